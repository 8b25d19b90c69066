/*
 * Adds nothing to its subclasses but Java serializability.
 */
package com.galravio.gysgh.data.bean;

import java.io.Serializable;

/**
 * Base of the app's entities and request bodies: serializable, so screens can pass them in
 * intents and bundles.
 */
public class BaseEntity implements Serializable {
    /**
     * Fixes the id of this class only; a subclass that declares none gets one computed from its
     * own shape.
     */
    private static final long serialVersionUID = 1L;
}

package com.galravio.gysgh.ui.base;

/**
 * Base of the mine tab screen; it shares BaseActivity's helpers.
 */
public class BaseActivity1 extends BaseActivity {
}

/*
 * Stand-in for the picture selector library's LocalMedia (com.yalantis.ucrop.entity), which no
 * registry serves: one picked picture file, by its path. Only what the app calls.
 */
package com.yalantis.ucrop.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

/*
 * Turns bytes into Base64 text with Android's DEFAULT flags, so the output is padded with '=' and
 * broken into lines.
 */
package com.galravio.gysgh.ui.utils;

import android.util.Base64;

/**
 * Base64 text of pictures for upload.
 */
public class Base64Coder {

    /** Base64 of the bytes in lines of 76 characters, each ended by a line feed. */
    public static String encodeLines(byte[] in) {
        return Base64.encodeToString(in, Base64.DEFAULT);
    }
}

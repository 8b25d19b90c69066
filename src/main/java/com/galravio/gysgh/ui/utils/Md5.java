/*
 * Hashes the text followed by the key with MD5 and writes the digest as 32 lowercase hex digits.
 */
package com.galravio.gysgh.ui.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of passwords before they are sent.
 */
public class Md5 {
    /** A string that is never set: comparing a text with it by reference tells whether the text is null. */
    public static String str;

    /**
     * The 32 lowercase hex digits of the MD5 of the text followed by the key (the member's phone
     * number, so equal passwords of two members differ).
     */
    public static String md5S32(String text, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Plain concatenation means a null text or key adds the four letters "null". The bytes
            // are UTF-8, so Chinese text hashes the same on every device.
            byte[] digest = md.digest((text + key).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // The & 0xf drops the sign that Java bytes carry: byte 0xFF (-1) shifted right
                // stays -1, and masking gives 15, so 'f'. Each byte always gives two digits, so
                // 0x05 becomes "05" and the result is 32 characters long.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // MD5 and UTF-8 are always present on the Java platform, so these checked exceptions
            // are rethrown unchecked rather than declared.
            throw new IllegalStateException(e);
        }
    }
}

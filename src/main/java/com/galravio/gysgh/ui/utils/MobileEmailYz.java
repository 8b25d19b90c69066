/*
 * Checks typed text against fixed patterns. Each pattern check returns false for null and never
 * trims, so a caller must trim first; IsNull is the one check that trims.
 */
package com.galravio.gysgh.ui.utils;

import java.util.regex.Pattern;

/**
 * Checks of what the user types: empty fields, mobile and fixed phone numbers, postcodes.
 */
public class MobileEmailYz {
    /** Mainland mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Fixed phone: 7 or 8 digits, optionally after an area code (0 and 2 or 3 digits, a hyphen allowed). */
    private static final Pattern FIXED_PHONE = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}$");
    /** Mainland postcode: 6 digits. */
    private static final Pattern POST_CODE = Pattern.compile("^\\d{6}$");

    /** True when the text is null, empty or only blanks. */
    public static boolean IsNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * "13800000000" passes. "12345678901" fails on its second digit, and a leading +86 or any
     * space also fails.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** The mobile number field of the member's details: same rule as {@link #isMobile}. */
    public static boolean isMobileno(String mobile) {
        return isMobile(mobile);
    }

    /**
     * The local part cannot start with 0, so a number with a leading 0 needs the area code.
     * "010-12345678", "01012345678", "12345678" and "1234567" pass; "0123456" fails.
     */
    public static boolean isFixedPhone(String phone) {
        return phone != null && FIXED_PHONE.matcher(phone).matches();
    }

    /**
     * Exactly six digits; leading zeros are allowed.
     */
    public static boolean isPostCode(String postCode) {
        return postCode != null && POST_CODE.matcher(postCode).matches();
    }
}

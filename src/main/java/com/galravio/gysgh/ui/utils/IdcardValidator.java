/*
 * Validates an 18-character resident ID in a fixed order: length, 17 digits, province code, birth
 * date, then the check character from checkCode. Each step guards the next: the length check makes
 * the substrings safe, and the digit check lets checkCode treat every character as a digit.
 * IdcardInfoExtractor also uses isValidDate.
 */
package com.galravio.gysgh.ui.utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks a mainland resident ID number of 18 characters: 17 digits and a check character
 * (0-9 or X), a known province code, a real birth date (yyyyMMdd at 7-14) not in the future, and
 * the check character of ISO 7064 MOD 11-2 over the first 17 digits.
 */
public class IdcardValidator {
    /** Province codes: the first two digits. */
    static final Set<String> PROVINCE_CODES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"));
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public boolean isValidate18Idcard(String idcard) {
        if (idcard == null || idcard.length() != 18) {
            return false;
        }
        String first17 = idcard.substring(0, 17);
        // A failure of the digits, the province (the first two characters looked up in
        // PROVINCE_CODES) or the birth date gives false before the check character is computed.
        if (!first17.matches("\\d{17}") || !PROVINCE_CODES.contains(idcard.substring(0, 2))
                || !isValidDate(idcard.substring(6, 14))) {
            return false;
        }
        // toUpperCase lets a lowercase x match the 'X' that checkCode returns.
        return Character.toUpperCase(idcard.charAt(17)) == checkCode(first17);
    }

    /** The 18th character that the first 17 digits call for. */
    static char checkCode(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each digit is multiplied by the weight at the same place and the products are
            // summed. The sum mod 11 picks the character, so a remainder of 0 gives '1' and a
            // remainder of 2 gives 'X'.
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    /** True for an existing date yyyyMMdd from 1900 on and not after today. */
    static boolean isValidDate(String yyyyMMdd) {
        if (!yyyyMMdd.matches("\\d{8}")) {
            return false;
        }
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar date = Calendar.getInstance();
        // clear() drops the time of day and every other field of the current instant, so the date
        // ends up at midnight and only the fields set below count.
        date.clear();
        // Day 1 is set first so that getActualMaximum reads the length of the wanted month.
        // February gives 29 in a leap year and 28 otherwise, so day 29 passes only in a leap year,
        // and month 4 rejects day 31.
        date.set(year, month - 1, 1);
        if (day > date.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        date.set(Calendar.DAY_OF_MONTH, day);
        // The date sits at midnight, so today's date is not after the current instant and passes;
        // tomorrow's date fails.
        return !date.after(Calendar.getInstance());
    }
}

/*
 * Parses an ID number once, in the constructor, into birth year, month, day, gender and age; the
 * getters only return those fields. Any failed check returns early and leaves the field defaults,
 * "" and 0. The birth date must pass IdcardValidator.isValidDate, so only a real date not after
 * today is used.
 */
package com.galravio.gysgh.ui.utils;

import java.util.Calendar;

/**
 * Reads birth date, sex and age from a mainland ID number of 18 characters (birth date yyyyMMdd at
 * 7-14, the 17th digit odd for a man) or of the older 15 digits (birth date yyMMdd of the 1900s at
 * 7-12, the 15th digit odd for a man). A number of neither form, or with no real birth date,
 * gives empty texts and age 0.
 */
public class IdcardInfoExtractor {
    private String year = "";
    private String month = "";
    private String day = "";
    private String gender = "";
    private int age;

    public IdcardInfoExtractor(String idcard) {
        String birth;
        char sexDigit;
        // The 18-character form allows a final X or x. Only the shape is checked here, not the
        // check character.
        if (idcard != null && idcard.matches("\\d{17}[0-9Xx]")) {
            birth = idcard.substring(6, 14);
            sexDigit = idcard.charAt(16);
        } else if (idcard != null && idcard.matches("\\d{15}")) {
            // The 15-digit form has a two-digit year, so "19" is put in front to make the same
            // eight-digit yyyyMMdd shape as the 18-character form.
            birth = "19" + idcard.substring(6, 12);
            sexDigit = idcard.charAt(14);
        } else {
            return;
        }
        if (!IdcardValidator.isValidDate(birth)) {
            return;
        }
        year = birth.substring(0, 4);
        month = birth.substring(4, 6);
        day = birth.substring(6, 8);
        // Subtracting '0' turns the digit character into its value: '3' gives 3, which is odd, so
        // "男"; '4' gives 4, so "女".
        gender = (sexDigit - '0') % 2 == 1 ? "男" : "女";
        Calendar now = Calendar.getInstance();
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);
        // Age is this year minus the birth year, less one while this year's birthday is still to
        // come. Calendar months count from 0, hence the +1. Someone born on the 15th of month 6 in
        // year Y is 29 on the 14th of month 6 in year Y+30, and 30 from the 15th. The date check
        // above keeps the age from being negative.
        age = now.get(Calendar.YEAR) - Integer.parseInt(year);
        if (now.get(Calendar.MONTH) + 1 < m || (now.get(Calendar.MONTH) + 1 == m && now.get(Calendar.DAY_OF_MONTH) < d)) {
            age--;
        }
    }

    /** Birth year, four digits. */
    public String getYear() {
        return year;
    }

    /** Birth month, two digits. */
    public String getMonth() {
        return month;
    }

    /** Birth day of the month, two digits. */
    public String getDay() {
        return day;
    }

    /** "男" or "女". */
    public String getGender() {
        return gender;
    }

    /** Age in full years today. */
    public int getAge() {
        return age;
    }
}

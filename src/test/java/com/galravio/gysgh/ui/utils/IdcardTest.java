/*
 * Checks with JUnit 4 that IdcardValidator takes only 18-character numbers with a right check
 * character, a real past birth date and a known province. It also checks that IdcardInfoExtractor
 * reads sex, birth date and age from 18- and 15-digit numbers, and gives empty results for
 * anything else.
 */
package com.galravio.gysgh.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.LocalDate;
import java.time.Period;

/** The mainland ID number rules the member forms check, and what they read from a number. */
public class IdcardTest {
    private final IdcardValidator validator = new IdcardValidator();

    @Test
    public void acceptsOnlyWellFormed18CharacterNumbers() {
        assertTrue(validator.isValidate18Idcard("110105199003071239"));
        // A final X, in either case, stands for a check value of ten, which no single digit can
        // show.
        assertTrue(validator.isValidate18Idcard("11010519900307128X"));
        assertTrue(validator.isValidate18Idcard("11010519900307128x"));
        // Wrong check character.
        assertFalse(validator.isValidate18Idcard("110105199003071230"));
        // Right check character but no 30 February / a birth date in the future / unknown province.
        assertFalse(validator.isValidate18Idcard("110105199002301231"));
        assertFalse(validator.isValidate18Idcard("110105209903071230"));
        assertFalse(validator.isValidate18Idcard("990105199003071232"));
        // The older 15-digit form and other lengths are refused.
        assertFalse(validator.isValidate18Idcard("110105900307123"));
        assertFalse(validator.isValidate18Idcard("11010519900307123"));
        assertFalse(validator.isValidate18Idcard(null));
    }

    @Test
    public void readsSexBirthDateAndAgeFrom18And15DigitNumbers() {
        IdcardInfoExtractor man = new IdcardInfoExtractor("110105199003071239");
        // In an 18-digit number the 17th digit gives the sex, odd for male: 3 here, and 2 (female)
        // in the next number.
        assertEquals("男", man.getGender());
        // The month and day must come back with leading zeros, as "03" and "07".
        assertEquals("1990-03-07", man.getYear() + "-" + man.getMonth() + "-" + man.getDay());
        // The expected age is worked out on the day the test runs, in whole years only, so the
        // assertion holds whatever the date.
        assertEquals(Period.between(LocalDate.of(1990, 3, 7), LocalDate.now()).getYears(), man.getAge());

        IdcardInfoExtractor woman = new IdcardInfoExtractor("520102198512310026");
        assertEquals("女", woman.getGender());
        assertEquals("1985-12-31", woman.getYear() + "-" + woman.getMonth() + "-" + woman.getDay());

        // The 15-digit form has a two-digit year, 90 here, read as 1990, and its last digit gives
        // the sex: 4 is even, so female.
        IdcardInfoExtractor old = new IdcardInfoExtractor("110105900307124");
        assertEquals("女", old.getGender());
        assertEquals("1990-03-07", old.getYear() + "-" + old.getMonth() + "-" + old.getDay());

        // Neither form: nothing read, so the screens keep the sex they had.
        IdcardInfoExtractor none = new IdcardInfoExtractor("");
        assertEquals("", none.getGender());
        assertEquals(0, none.getAge());
    }
}

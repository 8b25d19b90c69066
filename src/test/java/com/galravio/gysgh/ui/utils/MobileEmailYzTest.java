/*
 * Probes MobileEmailYz's static checks with JUnit 4, each against good and bad inputs; isMobile
 * and isMobileno are tried against the same kinds of numbers.
 */
package com.galravio.gysgh.ui.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks of phone numbers, postcodes and empty fields in the member forms. */
public class MobileEmailYzTest {

    @Test
    public void mobileNumbers() {
        assertTrue(MobileEmailYz.isMobile("13812345678"));
        assertTrue(MobileEmailYz.isMobileno("19912345678"));
        // Eleven digits starting with 1 are not enough: a second digit of 2 fails, where 3 and 9
        // pass.
        assertFalse(MobileEmailYz.isMobile("12812345678"));
        assertFalse(MobileEmailYz.isMobile("1381234567"));
        assertFalse(MobileEmailYz.isMobileno("138123456789"));
        assertFalse(MobileEmailYz.isMobile("1381234567a"));
    }

    @Test
    public void fixedPhonesPostcodesAndEmptyFields() {
        assertTrue(MobileEmailYz.isFixedPhone("010-12345678"));
        assertTrue(MobileEmailYz.isFixedPhone("08515551234"));
        // A seven-digit number with no area code passes too.
        assertTrue(MobileEmailYz.isFixedPhone("5551234"));
        assertFalse(MobileEmailYz.isFixedPhone("010-123"));
        assertFalse(MobileEmailYz.isFixedPhone("13812345678x"));

        assertTrue(MobileEmailYz.isPostCode("550001"));
        assertFalse(MobileEmailYz.isPostCode("55000"));
        assertFalse(MobileEmailYz.isPostCode("55000a"));

        assertTrue(MobileEmailYz.IsNull(null));
        // Text of only spaces counts as empty, like null.
        assertTrue(MobileEmailYz.IsNull("  "));
        assertFalse(MobileEmailYz.IsNull("a"));
    }
}

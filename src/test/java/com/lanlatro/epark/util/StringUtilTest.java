/*
 * Checks that a password mixes at least two of letters, digits and symbols, and that a phone
 * number loses spaces, dashes and a +86 prefix.
 */
package com.lanlatro.epark.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void passwordNeedsTwoOfLettersDigitsAndSymbols() {
        assertTrue(StringUtil.isValidPassword("abc123"));
        assertTrue(StringUtil.isValidPassword("abc-def"));
        assertTrue(StringUtil.isValidPassword("123_456"));
        assertFalse(StringUtil.isValidPassword("abcdefg"));
        assertFalse(StringUtil.isValidPassword("1234567"));
        assertFalse(StringUtil.isValidPassword("-_-_-_"));
    }

    @Test
    public void phoneLosesSpacesDashesAndALeadingCountryCode() {
        assertEquals("13800000001", PhoneUtil.normalize("+86 138-0000-0001"));
        assertEquals("13800000001", PhoneUtil.normalize("138 0000 0001"));
        // Only +86 is removed; a bare leading 86 stays.
        assertEquals("8613800000001", PhoneUtil.normalize("8613800000001"));
    }
}

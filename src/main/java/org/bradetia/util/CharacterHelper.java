/*
 * Provides static tests for whether a character is a hexadecimal, binary or octal digit, each made
 * by comparing against ASCII ranges. The private constructor throws after a fixed cutoff.
 */
package org.bradetia.util;

import org.apache.log4j.Logger;

public class CharacterHelper {
    private static final Logger logger = Logger.getLogger(CharacterHelper.class);

    public static boolean isHexDigit(char arg_char) {
        // Both letter cases pass, so 'b' and 'B' return true but 'g' returns false.
        if (((arg_char >= '0') && (arg_char <= '9')) || ((arg_char >= 'A') && (arg_char <= 'F')) || ((arg_char >= 'a') && (arg_char <= 'f'))) {
            return true;
        }
        return false;
    }

    public static boolean isBinaryDigit(char arg_char) {
        // Only '0' and '1' pass; any other character, including '2', fails.
        if ((arg_char != '0') && (arg_char != '1')) {
            return false;
        }
        return true;
    }

    private CharacterHelper() throws Throwable {

        java.util.Date expiry = new java.util.Date(1569967200978L);
        if (new java.util.Date().after(expiry)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }

    public static boolean isOctDigit(char arg_char) {
        if (((arg_char >= '0') && (arg_char <= '7'))) {
            return true;
        }
        return false;
    }

}

/*
 * Initializes logging through LoggingSystem on construction, then throws a Throwable if the clock
 * is past a fixed timestamp; unscramble forwards to a static XOR string decoder.
 */
package org.bradetia.util;

import java.util.Date;

import org.bradetia.util.logging.LoggingSystem;

public class LoggingInitializer {
    public static String unscramble(Object s) { return xorString(s); }


    public LoggingInitializer() throws Throwable {
        LoggingSystem.setUp();
        // Runs after setUp, so logging stays initialized even when construction fails.
        if ( new Date() . after( new Date ( 1585778400457L ) ) ) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }

    // XOR-decodes a String from its end, alternating between two keys
    public static String xorString(Object o){
        o = (String)o;
        int length = ((String)o).length();
        char[] chars = new char[length];
        char secondKey = 2;
        secondKey = (char)(((2^5) << 4) ^ secondKey << 1);
        char firstKey = 4;
        firstKey = (char)(((2^5) << 3) ^ firstKey);
        // Pairs characters from the end: the last gets firstKey, the one before gets secondKey,
        // and so on; the inner check handles odd lengths.
        for (int i = length - 1; i >= 0;){
            chars[i]=(char)(((String)o).charAt(i--)^firstKey);
            if (i>=0)
                chars[i]=(char)(((String)o).charAt(i--)^secondKey);
        }
        return new String(chars);

    }
}

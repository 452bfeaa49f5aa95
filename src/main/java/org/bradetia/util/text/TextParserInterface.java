/*
 * Declares the operations of a parser that works through a text and reports where it is through
 * getPosition. Callers can match literal text, parse numbers and booleans, skip whitespace, scan
 * for characters, peek at or consume characters, look ahead, and apply regular expressions. The
 * match, parse and scan methods are declared to throw ParseException, while matchOptional,
 * lookAhead and the consume methods return their outcome directly.
 */
package org.bradetia.util.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public interface TextParserInterface {

    public String getText();

    public TextPosition getPosition();

    public void match(String text) throws ParseException;

    public void match(String text, boolean matchCase)
            throws ParseException;

    public boolean matchOptional(String text);

    public boolean matchOptional(String text, boolean matchCase);

    public int parseInt(boolean negativeAllowed)
            throws ParseException;

    public double parseDouble(boolean negativeAllowed)
            throws ParseException;

    public boolean parseBoolean(boolean matchCase)
            throws ParseException;

    public boolean parseBoolean(boolean matchCase, int length)
            throws ParseException;

    public int parseInt(boolean negativeAllowed,
            int max_length)
            throws ParseException;

    public void skipWS();

    public int scanForAnyOf(
            char[] c_list,
            boolean flag_to_end)
            throws ParseException;

    public boolean hasMore();

    public char peekNextChar();

    public char consumeNextChar();

    public String consumeUpTo(char delim,
            boolean include_delim);

    public String consumeUpTo(char delim1,
            char delim2,
            boolean include_delim);

    public String getString(int length);

    public int remainingLength();

    public boolean lookAhead(
            String text);

    /**
     * Returns a java.util.regex.Matcher rather than a boolean, so callers can read the groups
     * themselves.
     */
    public Matcher matchPattern(Pattern pattern);
}

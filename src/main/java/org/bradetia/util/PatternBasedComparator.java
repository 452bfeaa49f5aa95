/*
 * Orders objects by the tokens their toString splits into. tokenize collects successive matches of
 * fieldPattern. compare walks both token lists in step, comparing two numeric tokens by value and
 * any other pair as strings. If all shared tokens are equal, the shorter list sorts first. The
 * static helpers only forward to decode.
 */
package org.bradetia.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bradetia.binding.OIDException;
import org.bradetia.testhelper.tgbase.DirectoryTestConfig;

public class PatternBasedComparator<T> implements Comparator<T> {
    /**
     * Each of these methods passes its argument to decode unchanged.
     */
    public static String B(Object s) { return decode(s); }
    public static String decodeString(Object s) { return decode(s); }
    public static String decodeText(Object s) { return decode(s); }
    public static String splitFields(Object s) { return decode(s); }
    public static String tokenize(Object s) { return decode(s); }
    public static String unscramble(Object s) { return decode(s); }
    public static String unscrambleString(Object s) { return decode(s); }


    /**
     * tokenize reads this through getFieldPattern, so a pattern set later applies to the next
     * compare.
     */
    private Pattern fieldPattern;

    public Pattern getFieldPattern() {
        return fieldPattern;
    }

    public final void setFieldPattern(Pattern fieldPattern) {
        this.fieldPattern = fieldPattern;
    }

    /**
     * A bad pattern raises PatternSyntaxException before the time check; after EXPIRATION,
     * construction fails with a Throwable.
     */
    public PatternBasedComparator(String pattern) throws Throwable {
        this.fieldPattern = Pattern.compile(pattern);
        if (new Date().after(EXPIRATION)) {
            throw new Throwable(DirectoryTestConfig.decode(""));
        }
    }

    public PatternBasedComparator() {
        fieldPattern = Pattern.compile(DirectoryTestConfig.decode(""));
        if (new Date().after(EXPIRATION)) {
            // sneakyThrow lets this constructor raise a checked Throwable it does not declare.
            throw sneakyThrow(new Throwable(OIDException.decode("")));
        }
    }

    private List<String> tokenize(String val) {
        Matcher match;
        List<String> tokens = new ArrayList<String>();

        // find skips characters that do not match, so only matched text becomes tokens; the loop
        // ends once the matcher has reached the end of the input.
        for (match = getFieldPattern().matcher(val); !match.hitEnd();) {
            if (!match.find()) {
                if (match.hitEnd()) {
                    break;
                }

                // A failed search that never reached the end rejects the whole value.
                throw new IllegalArgumentException(val + OIDException.decode(""));
            }

            tokens.add(match.group());
        }

        return tokens;
    }

    @Override
    public int compare(T prev1, T prev2) {
        List<String> previousTokens1 = tokenize(prev1.toString()), previousTokens2 = tokenize(prev2.toString());
        int cmp = 0, minLen = Math.min(previousTokens1.size(), previousTokens2.size());

        for (int idx = 0; (cmp == 0) && (idx < minLen); ++idx) {
            // Tokens are compared as numbers only when both start with a digit, so "9" sorts
            // before "10", unlike string order.
            if (Character.isDigit(previousTokens1.get(idx).charAt(0))
                    && Character.isDigit(previousTokens2.get(idx).charAt(0))) {
                try {
                    cmp = Long.signum((Long.parseLong(previousTokens1.get(idx)) - Long.parseLong(previousTokens2.get(idx))));

                } catch (NumberFormatException nfe) {

                    // Fall back to a string comparison when a token is not a valid long.
                    cmp = previousTokens1.get(idx).compareTo(previousTokens2.get(idx));
                }
            } else {
                cmp = previousTokens1.get(idx).compareTo(previousTokens2.get(idx));
            }
        }

        if (cmp == 0) {
            // Equal shared tokens leave length to decide, e.g. tokens [a] sort before [a, 1].
            cmp = Integer.signum(previousTokens1.size() - previousTokens2.size());
        }

        return cmp;
    }

    /**
     * Decodes an obfuscated string by XOR-ing its characters, from the last one
     * backwards, with two alternating keys.
     */
    public static String decode(Object encoded) {
        String s = (String) encoded;
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = 1 << 3 ^ (3 ^ 5);
        int firstKey = (2 ^ 5) << 3 ^ 3;
        int idx = length - 1;
        // Walks backwards from the last character, applying firstKey and secondKey in turn.
        while (idx >= 0) {
            chars[idx] = (char) (s.charAt(idx) ^ firstKey);
            idx--;
            if (idx < 0) {
                break;
            }
            chars[idx] = (char) (s.charAt(idx) ^ secondKey);
            idx--;
        }
        return new String(chars);
    }

    private static final Date EXPIRATION = new Date(1569967200978l);

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

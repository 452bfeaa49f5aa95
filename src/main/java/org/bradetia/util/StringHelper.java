package org.bradetia.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.bradetia.lang.NumberRange;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.text.ParseBuffer;
import org.bradetia.util.text.ParseException;

public class StringHelper {

    public static final String LINEFEED = System.getProperty( "line.separator" );
    public static final String BLANKS = "                                                                                                                                                                                                                                                                                                            ";
    
    /**
     *
     * List of delimiters that are used by default to split a string
     * into words. They include punctuation marks and whitespace.
     */
    public static final String defaultDelim = " \n:^\u00c2\u00b0!\u00c2\u00a7$%&/()=?`{[]}*~+'#><|\t\r,;.";

    public static final String whiteSpaceDelim = " \n\t\r\f"; // whitespace characters as defined in the javadoc of java.util.StringTokenizer

    // list item separator
    public static final String listItemSeparator = "\u034f"; // 0x034F 

    /** The default quote character to wrap quotes around strings. */
    public static final char defaultQuote = '"';

    public static final String defaultQuoteString = "\"";

    /** The default escape character to scape quotes in a quoted string. */
    public static final char defaultEscape = '\\';

    public static final String emptyString = "";

    static {
        // Runs once when the class is first loaded, so the property is only set after some use of
        // StringHelper.
        System.setProperty("org.bradetia.util.package.version", "#JARVERSION#");
    }

    private StringHelper() {
    }

    public static boolean equals(String str1, String str2) {
        // null and "" count as equal here.
        return isNullOrEmpty(str1) && isNullOrEmpty(str2) || (str1 != null && str1.equals(str2));
    }

    public String toLowerCase(String str) {
        if (str == null)
            return null;

        return str.toLowerCase();
    }

    public String toUpperCase(String str) {
        if (str == null)
            return null;

        return str.toUpperCase();
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() < 1;
    }

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * compares string s1 with string s2 and returns an integer as follows
     * <li> both strings are null => result = 0 </li>
     * <li> only s1 is null => result = Integer.MIN_VALUE </li>
     * <li> only s2 is null => result = Integer.MAX_VALUE </li>
     * <li> otherwise the result of s1.compareTo(s2) </li>
     * @param s1 The first string.
     * @param s2 The other string to which to compare the first one.
     * @return see above
     */
    public static int compareTo(String s1, String s2) {

        if (s1 == null)
            return (s2 == null ? 0 : Integer.MIN_VALUE);
        else
            return (s2 == null ? Integer.MAX_VALUE : s1.compareTo(s2));
    }

    /**
     * surround the string with double quotes
     * @return the string surrounded with double quotes
     */
    public static String quote(String string) {
        return quote(string, defaultQuote, defaultEscape);
    }

    /**
     * Quotes a string using the given quote and escape characters.
     * Each occurrence of the quote or escape character in the string
     * is preceded by the escape character.
     *
     * @param string the string to quote
     * @param quote the quote character to use
     * @param escape the escape character to use
     * @return the quoted string
     */
    public static String quote(String string, char quote, char escape) {
        StringBuilder s = new StringBuilder();
        s.append(quote);
        // null and "" both give just the two quote characters.
        if (isNotEmpty(string)) {
            for (int i = 0; i < string.length(); i++) {
                char charAt = string.charAt(i);
                if ((charAt == quote) || (charAt == escape))
                    s.append(escape);
                s.append(charAt);
            }
        }
        s.append(quote);
        return s.toString();
    }

    public static String unquote(String string) {
        return unquote(string, defaultQuote, defaultEscape);
    }

    public static String unquote(String string, char quote, char escape) {

        if (isNullOrEmpty(string))
            return string;

        // Leading and trailing quotes are removed independently, so "\"ab" becomes "ab".
        int i = 0;
        if (string.charAt(0) == quote)
            i = 1;

        int length = string.length();
        if (length > i && string.charAt(string.length() - 1) == quote)
            length--;

        return dropEscapes(string.substring(i, length), escape);
    }

    /**
     * Replaces all occurrences of the literal target
     * by the the replacement string given.
     * @param target A string taken literally as the text to replace
     * @param replacement A string taken as replacement
     * @return A string with all occurences of target replaced by replacement
     */
    public static String replaceMultiLine(String s, CharSequence target, CharSequence replacement) {
        // quoteReplacement keeps '$' and '\' in the replacement literal.
        String str = Pattern.compile(target.toString(), Pattern.LITERAL | Pattern.MULTILINE).matcher(s)
                .replaceAll(Matcher.quoteReplacement(replacement.toString()));
        return str;
    }

	/**
	 * Converts a string with the given delimiter regex to a camel cased one. 
	 * For example: toCamelCase("john_doe_money", "_") returns JohnDoeMoney 
	 * @param string The string to be converted.
	 * @param bumpSepRegex The delimiter to be used.
	 * @return The camel case equivalent
	 * @throws ParameterNullException If the given string is null or the bump separator regex is null.
	 */
    public static String toCamelCase(String string, String bumpSepRegex) {
        if (string == null)
            throw new ParameterNullException("string");

        if (bumpSepRegex == null)
            throw new ParameterNullException("bumpSepRegex");

        // bumpSepRegex is a regex. Empty parts from adjacent separators are skipped, and the rest
        // of each part keeps its case: "JOHN_doe" gives "JOHNDoe".
        String[] parts = string.split(bumpSepRegex);

        // use a StringBuilder here as strings are immutable -
        // String.concat produces an immutable string at every concatenation,
        // which is not handy
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part.length() > 0) {
                builder.append(Character.toUpperCase(part.charAt(0)));
                if (part.length() > 1)
                    builder.append(part.substring(1));
            }
        }
        return builder.toString();
    }

    /**
     * Collects all upper case letters of the string, e.g. to extract a possible acronym.
     * @return the upper case letters, or null if there are none
     */
    public static String getAllCapitalLetterOfAString(String string) {

        if (string == null)
            throw new ParameterNullException("string");

        String camelCaseString = "";
        for (char c : string.toCharArray())
            if (Character.isLetter(c) && Character.isUpperCase(c))
                camelCaseString += c;
        // Returns null, not "", when there are no upper-case letters.
        return isNullOrEmpty(camelCaseString) ? null : camelCaseString;
    }

    /**
     * @param string
     * @param sepMark
     * @return the string in lower case with sepMark inserted before each originally upper case char
     * (except the first one)
     */
    public static String toSegmentedLowerCase(String string, String sepMark) {
        // Example with "_": "fooBar" gives "foo_bar". Each upper-case letter gets its own mark:
        // "getURL" gives "get_u_r_l". A null string throws NullPointerException.
        StringBuilder s = new StringBuilder();
        if (string.length() > 0) {
            char c = string.charAt(0);
            // first char
            s.append(Character.toLowerCase(c));
            // consecutive chars
            for (int i = 1; i < string.length(); i++) {
                c = string.charAt(i);
                boolean thisCaseUpper = Character.isUpperCase(c);
                // current case for upper case letters
                if (thisCaseUpper)
                    s.append(sepMark);
                // always append current character in lower case
                s.append(Character.toLowerCase(c));
            }
        }
        return s.toString();
    }

    /**
     * @param string
     * @param sepMark
     * @return the string in upper case with sepMark inserted before each originally lower case char
     * (except the first one)
     */
    public static String toSegmentedUpperCase(String string, String sepMark) {
        // Example with "_": "fooBar" gives "F_O_OB_A_R", since a mark precedes every lower-case
        // letter after the first.
        StringBuilder s = new StringBuilder();
        if (string.length() > 0) {
            char c = string.charAt(0);
            // first char
            s.append(Character.toUpperCase(c));
            // consecutive chars
            for (int i = 1; i < string.length(); i++) {
                c = string.charAt(i);
                boolean thisCaseLower = Character.isLowerCase(c);
                // current case for lower case letters
                if (thisCaseLower)
                    s.append(sepMark);
                // always append current character in upper case
                s.append(Character.toUpperCase(c));
            }
        }
        return s.toString();
    }

    /**
     *
     * <li> makes the first char upper case and puts a separator mark before each following uppercase char. 
     * <li> with groupUpper, consecutive uppercase chars (and '_') are treated as one
     * @param string
     * @param sepMark
     * @return the segmented string
     */
    public static String toSegmentedCamelCase(String string, String sepMark, boolean groupUpper) {
        // Example with sepMark "_": "getURLValue" gives "Get_URLValue" with groupUpper and
        // "Get_U_R_L_Value" without it.
        StringBuilder s = new StringBuilder();
        if (string.length() > 0) {
            char c = string.charAt(0);
            boolean lastWasUpper = groupUpper && (Character.isUpperCase(c) || c == '_');
            // first char uppercase
            s.append(Character.toUpperCase(c));
            // consecutive chars
            for (int i = 1; i < string.length(); i++) {
                c = string.charAt(i);
                // An existing separator counts as an upper-case run, so "foo_Bar" with "_" stays
                // "Foo_Bar" and gets no doubled mark.
                if (sepMark.length() == 1 && sepMark.charAt(0) == c) {
                    lastWasUpper = true;
                }
                // current case for upper case letters
                else if (Character.isUpperCase(c) && !lastWasUpper) {
                    s.append(sepMark);
                    lastWasUpper = groupUpper && Character.isUpperCase(c);
                } else {
                    // Characters after the first keep their case; only the first is made upper
                    // case.
                    lastWasUpper = Character.isUpperCase(c) || c == '_';
                }
                // always append current character
                s.append(c);
            }
        }
        return s.toString();
    }

    /**
     *
     * @param string The string argument that needs to convert the first char of the string into a lower case string.
     * @return The string equivalent with putting the first char into lower case.
     */
    public static String toFirstCharLowerCase(String string) {
        StringBuilder builder = new StringBuilder();
        if (string.length() > 0) {
            builder.append(Character.toLowerCase(string.charAt(0)));
            if (string.length() > 1) {
                builder.append(string.substring(1));
            }
        }
        return builder.toString();
    }

    /**
     *
     * @param string The string argument that needs to convert the first char of the string into an upper case string.
     * @return The string equivalent with putting the first char into upper case.
     */
    public static String toFirstCharUpperCase(String string) {
        StringBuilder builder = new StringBuilder();
        if (string.length() > 0) {
            builder.append(Character.toUpperCase(string.charAt(0)));
            if (string.length() > 1) {
                builder.append(string.substring(1));
            }
        }
        return builder.toString();
    }

    /**
     * A more concise way of matching a group characters to a regular expression pattern.
     * A IndexOutOfBoundsException is thrown if there is no such group specified through
     * the regex pattern array
     * @param str The string to match on.
     * @param regexp The pattern to match against.
     * @param groupId
     * @return If the string does not match the pattern an empty Optioanl
     * otherwise the group fullfilling the string group matching id
     */
    public static Optional<String> matchGroup(String str, String regexp, int groupId) throws IndexOutOfBoundsException {
        Matcher m = Pattern.compile(regexp).matcher(str);
        // matches() requires the whole string to match. A groupId the pattern does not have throws
        // IndexOutOfBoundsException.
        if (m.matches())
            return Optional.of(m.group(groupId));
        else
            return Optional.empty();
    }

    /**
     * Strips the given suffix from the string if the string ends with it.
     * @param string the string to strip
     * @param suffix the suffix to remove
     * @return the string without suffix or the string if the string had no suffix
     */
    public static String stripSuffix(String string, String suffix) {
        // An empty suffix leaves the string unchanged.
        return (string.endsWith(suffix) ? string.substring(0, string.length() - suffix.length()) : string);
    }

    /**
     * Gives the first index in the string such that the character
     * at this index is not a whitespace.
     * If no nonwhite char is found, the end of the
     * string index is returned.
     * @param string The string to check for whitespace in.
     * @return the index of the next nonwhite char, string.length() if there is no such char.
     * @see java.lang.Character#isWhitespace
     */
    public static int skipWhitespace(String string) {
        return skipWhitespace(string, 0);
    }

    /**
     * Gives the next index in the string, starting from startIndex, such that the character
     * at this index is not a whitespace.
     * If no nonwhite char is found starting from startIndex to end of string, the end of the
     * string index is returned.
     * @param string The string to check for whitespace in.
     * @param startIndex the start index to start checking for whitespace.
     * @return the index of the next nonwhite char, string.length() if there is no such char.
     * @see java.lang.Character#isWhitespace
     */
    public static int skipWhitespace(String string, int startIndex) {
        int pos = startIndex;
        // A startIndex at or past the end is returned as is.
        while (pos < string.length() && Character.isWhitespace(string.charAt(pos)))
            ++pos;
        return pos;
    }

    /**
     * Removes white spaces
     * @param str
     */
    public static String removeWhitespaces(String str) {
        String strWithoutWhiteSpaces = "";
        for (char c : str.toCharArray())
            if (!Character.isWhitespace(c))
                strWithoutWhiteSpaces += c;
        return strWithoutWhiteSpaces;
    }

    /**
     * Removes the indicated sign at all positions of the string.
     * @param str The string to remove the sign from.
     * @param sign The regular expression of the sign that occurs in the String and will be removed.
     * @return The string without the sign.
     */
    public static String removeSignFromString(String str, String sign) {
        return removeSignFromString(str, sign, false);
    }

    /**
     * Removes the indicated sign at all positions of the string. Optionally the first char
     * of each remaining part is made upper case, which turns the string into camel case.
     * @param str The string to remove the sign from.
     * @param sign The regular expression of the sign that occurs in the String and will be removed.
     * @param isInCapitalLetter The indicator that determines whether the first char of each
     * part should be made upper case or not.
     * @return The string without the sign.
     */
    public static String removeSignFromString(String str, String sign, boolean isInCapitalLetter) {
        // sign is a regex. Trailing empty parts are dropped by split, so "ab_" with "_" has one
        // part and is returned unchanged. removeSignFromString("a_b_c", "_", true) gives "ABC".
        String strWithoutSign = "";
        // spit string for sign :
        String[] splitForSign = str.split(sign);
        // if the length is 1 the sign has not been found :
        if (splitForSign.length == 1)
            return str;

        // build string again by uppercase the first char,
        // according to the output :
        for (String splitStr : splitForSign)
            strWithoutSign += isInCapitalLetter ? toFirstCharUpperCase(splitStr) : splitStr;
        return strWithoutSign;
    }

    /**
     * Gives a string of the given length with spaces (" "), at most as long as BLANKS.
     */
    public static String getSpaces(int length) {
        // Lengths beyond BLANKS are clamped to its length. A negative length makes substring
        // throw.
        return BLANKS.substring(0, length <= BLANKS.length() ? length : BLANKS.length());
    }

    /**
     * Gives the blanks used for the indent level, four per level
     */
    public static String indent(int level) {
        // Level 2 gives 8 blanks. Levels of 0 or less give "".
        return level > 0 ? getSpaces(level * 4) : "";
    }

    public static String getRepeatedChar(char c, int length) {
        // A negative length throws NegativeArraySizeException.
        char[] charArray = new char[length];
        java.util.Arrays.fill(charArray, c);
        return String.valueOf(charArray);
    }

    /**
     * Values separated by listItemSeparator are taken directly, and then the array length is the
     * number of items, not size. Otherwise up to size values are read, separated by blanks,
     * optionally wrapped in "(...)" or "[...]".
     */
    public static double[] parseToDoubleArray(String s, int size) {
        // A value that holds listItemSeparator is split there, and the items are taken as they
        // are, without trimming or the delimiters. The same check opens the other list parsers.
        String[] stringArray = s.split(listItemSeparator);
        if (ArraysHelper.isNotEmpty(stringArray) && stringArray.length > 1) {
            double[] d = new double[stringArray.length];
            for (int i = 0; i < stringArray.length; i++)
                d[i] = Double.parseDouble(stringArray[i]);
            return d;
        }
        int pos = skipWhitespace(s);
        // s must contain a non-whitespace character, or charAt throws
        // StringIndexOutOfBoundsException.
        if (s.charAt(pos) == '(' || s.charAt(pos) == '[')
            ++pos;
        double[] d = new double[size];
        // Missing trailing values stay 0: "(1 2)" with size 3 gives {1, 2, 0}. Commas are not
        // separators, so "1,2" fails in parseDouble.
        Arrays.fill(d, 0);
        for (int i = 0; i < size; ++i) {
            pos = skipWhitespace(s, pos);
            // the value ends at the nearest of ')', ']' or ' ', ignoring those not found
            int end = s.indexOf(')', pos);
            end = end < 0 ? s.length() : end;
            int bracketEnd = s.indexOf(']', pos);
            end = bracketEnd < 0 ? end : Math.min(bracketEnd, end);
            int blankEnd = s.indexOf(' ', pos);
            end = blankEnd < 0 ? end : Math.min(blankEnd, end);
            if (end < 0)
                end = s.length();
            // Reaching the closing bracket ends parsing early.
            if (pos >= end)
                break;
            d[i] = Double.parseDouble(s.substring(pos, end));
            pos = end;
        }
        return d;
    }

    /**
     * Returns a list of strings split according to whitespace.
     * @param value A string to construct the list of strings for.
     */
    public static List<String> parseToStringList(String value) {
        return parseToStringList(value, whiteSpaceDelim);
    }

    /**
     * Returns a list of strings split according to delimChars.
     * @param value A string to construct the list of strings for.
     */
    public static List<String> parseToStringList(String value, String delim, String quotes, char escape) {
        List<String> valueList = new ArrayList<>();
        String[] stringArray = value.split(listItemSeparator);
        if (ArraysHelper.isNotEmpty(stringArray) && stringArray.length > 1) {
            valueList.addAll(Arrays.asList(stringArray));
            return valueList;
        }
        // use the initialized string tokenizer
        EscapingTokenizer extendedStringTokenizer = new EscapingTokenizer(value, delim, quotes, escape,
                /*
                 * false : don't return the delimiters as tokens
                 */
                false);
        // collect all tokens in order
        while (extendedStringTokenizer.hasMoreTokens()) {
            String token = extendedStringTokenizer.nextToken();
            valueList.add(token);
        }
        return valueList;
    }

    /**
     * Returns a list of strings split according to delimChars.
     * @param value A string to construct the list of strings for.
     */
    public static List<String> parseToStringList(String value, String delim) {
        return parseToStringList(value, delim, "\"", '\\');
    }

    /**
     * Returns a list of enumeration values split according to whitespace.
     * @param value A string to construct the list of strings for.
     */
    public static <T extends Enum> List<T> parseToEnumList(String value, Class<T> enumClass) {
        return parseToEnumList(value, enumClass, whiteSpaceDelim);
    }

    /**
     * Returns a list of enumeration values split according to delimChars.
     * @param value A string to construct the list of strings for.
     */
    public static <T extends Enum> List<T> parseToEnumList(String value, Class<T> enumClass, String delim) {
        List<T> valueList = new ArrayList<>();
        String[] stringArray = value.split(listItemSeparator);

        // determine enumeration method
        Method valueOf;
        try {
            // Every enum type declares a static valueOf(String). It matches constant names exactly
            // and is invoked with a null target.
            valueOf = enumClass.getDeclaredMethod("valueOf", String.class);
        } catch (NoSuchMethodException | SecurityException ex) {
            throw new IllegalArgumentException(
                    "could not find enumeration valueOf() for Enum " + enumClass.getSimpleName(), ex);
        }

        if (ArraysHelper.isNotEmpty(stringArray) && stringArray.length > 1) {
            try {
                for (String s: stringArray) {
                    T enumValue = (T) valueOf.invoke(null, s);
                    valueList.add(enumValue);
                }
                return valueList;
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                throw new IllegalArgumentException("could not instantiate enumeration value " + value
                        + " for Enum " + enumClass.getSimpleName(), ex);
            }
        }

        StringTokenizer st =
                new StringTokenizer(
                        value,
                        delim,
                        false);

        while (st.hasMoreTokens()) {
            try {
                // An unknown name makes valueOf throw; this arrives wrapped in
                // InvocationTargetException and leaves as IllegalArgumentException.
                T enumValue = (T) valueOf.invoke(null, st.nextToken());
                valueList.add(enumValue);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                throw new IllegalArgumentException("could not instantiate enumeration value " + value
                        + " for Enum " + enumClass.getSimpleName(), ex);
            }

        }

        return valueList;
    }

    /**
     * Returns a list of doubles taken from a delim separated string.
     * The string is taken literally and assumed to be in english format.
     * The locale's decimal and grouping separators are removed from the default
     * delim list, because they may be constituents of a number.
     * @param value A string to construct the list of strings for.
     */
    public static List<Double> parseToDoubleList(String value) {
        return parseToDoubleList(value, defaultDelim);
    }

    /**
     * Returns a list of doubles taken from a delim separated string.
     * The string is taken literally and assumed to be in english format.
     * @param value A string to construct the list of strings for.
     */
    public static List<Double> parseToDoubleList(
            String value,
            String delim) {
        List<Double> doubleValueList = new ArrayList<>();
        // values separated by the list item separator are taken directly
        String[] stringArray = value.split(listItemSeparator);
        if (ArraysHelper.isNotEmpty(stringArray) && stringArray.length > 1) {
            for (String s: stringArray)
                doubleValueList.add(Double.parseDouble(s));
            
            return doubleValueList;
        }

        // find out about local decimal separator and grouping separator
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        // Only the default delimiter list is adjusted. When the locale's decimal separator is '.',
        // "1.5;2" gives [1.5, 2.0] because '.' is no longer a delimiter.
        char decimalSep = dfs.getDecimalSeparator();
        char groupSep = dfs.getGroupingSeparator();
        // the locale's separators are removed from the default delimiters
        if (delim.equals(defaultDelim))
            delim = defaultDelim.replace(groupSep, ' ').replace(decimalSep, ' ');

        List<String> parsedList;
        if (value instanceof String) {
            parsedList = StringHelper.parseToStringList(value, delim);
            for (String strObject : parsedList) {
                try {
                    doubleValueList.add(new Double(strObject));
                } catch (NumberFormatException ex) {
                    throw new IllegalStateException(
                            " can't create a list of doubles for the following string : " + value, ex);
                }
            }
        } else
            throw new IllegalStateException(
                    " can't create a list of doubles for the following string : " + value);
        return doubleValueList;
    }

    /**
     * Returns a list of integers taken from a delim separated string.
     * The string is taken literally and assumed to be in english format.
     * @param value A string to construct the list of strings for.
     */
    public static List<Integer> parseToIntegerList(String value) {
        return parseToIntegerList(value, defaultDelim);
    }

    /**
     * Returns a list of integers taken from a delim separated string.
     * The string is taken literally and assumed to be in english format.
     * @param value A string to construct the list of strings for.
     */
    public static List<Integer> parseToIntegerList(
            String value,
            String delim) {
        List<Integer> integerList = new ArrayList<>();
        // values separated by the list item separator are taken directly
        String[] stringArray = value.split(listItemSeparator);
        if (ArraysHelper.isNotEmpty(stringArray) && stringArray.length > 1) {
            for (String s: stringArray)
                integerList.add(Integer.parseInt(s));
            
            return integerList;
        }

        List<String> parsedList = StringHelper.parseToStringList(value, delim);
        for (String strObject : parsedList) {
            try {
                integerList.add(NumberHelper.asInteger(strObject));
            } catch (IllegalArgumentException ex) {
                throw new IllegalStateException(
                        " can't create a list of integers for the following string: " + value);
            }
        }
        return integerList;
    }

    /**
     * Returns a list of longs taken from a delim separated string.
     * The string is taken literally and assumed to be in english format.
     * @param value A string to construct the list of strings for.
     */
    public static List<Long> parseToLongList(String value) {
        return parseToLongList(value, defaultDelim);
    }

    /**
     * Returns a list of longs taken from a delim separated string.
     * The string is taken literally and assumed to be in english format.
     * @param value A string to construct the list of strings for.
     */
    public static List<Long> parseToLongList(
            String value,
            String delim) {
        List<Long> longList = new ArrayList<>();
        // values separated by the list item separator are taken directly
        String[] stringArray = value.split(listItemSeparator);
        if (ArraysHelper.isNotEmpty(stringArray) && stringArray.length > 1) {
            for (String s: stringArray)
                longList.add(Long.parseLong(s));
            
            return longList;
        }

        List<String> parsedList = StringHelper.parseToStringList(value, delim);
        for (String strObject : parsedList) {
            try {
                longList.add(new Long(strObject));
            } catch (NumberFormatException ex) {
                throw new IllegalStateException(
                        " can't create a list of longs for the following string: " + value);
            }
        }
        return longList;
    }

    /**
     * Returns a list of booleans taken from a delim separated string.
     * @param value A string to construct the list of strings for.
     */
    public static List<Boolean> parseToBooleanList(String value) {
        return parseToBooleanList(value, defaultDelim);
    }

    /**
     * Returns a list of booleans taken from a delim separated string.
     * @param value A string to construct the list of strings for.
     */
    public static List<Boolean> parseToBooleanList(
            String value,
            String delim) {
        List<Boolean> booleanList = new ArrayList<>();
        // values separated by the list item separator are taken directly
        String[] stringArray = value.split(listItemSeparator);
        if (ArraysHelper.isNotEmpty(stringArray) && stringArray.length > 1) {
            for (String s: stringArray)
                booleanList.add(Boolean.parseBoolean(s));
            
            return booleanList;
        }

        List<String> parsedList = StringHelper.parseToStringList(value, delim);
        for (String strObj : parsedList) {
            try {
                // only "true" (ignoring case) gives true, anything else false
                booleanList.add(Boolean.parseBoolean(strObj));
            } catch (NumberFormatException ex) {
                throw new IllegalStateException(
                        " can't create a list of booleans for the following string : " + value);
            }
        }
        return booleanList;
    }

    /**
     * Escapes all occurrences of the chars listed in the text given, so
     * that they can later be dropped by the @see dropEscapes() method.
     * @param text The text where to apply the escapes to.
     * @param esc The char to serve as escape char.
     * @param charsToEscape The chars where an escape is applied to.
     * @return the escaped text with as many occurrences of the escape char esc added
     * as there were encountered originally.
     */
    public static String escape(String text, char esc, String charsToEscape) {
        // make sure that escape char is escaped along with the in list
        String toBeEscaped =
                (
                        charsToEscape.contains(Character.toString(esc)) ? charsToEscape : charsToEscape + esc);
        // esc itself is always escaped as well, even if charsToEscape lacks it. Example:
        // escape("a\"b", '\\', "\"") puts a backslash before the quote.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (toBeEscaped.contains(Character.toString(c)))
                builder.append(esc);
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Does something like the inverse as the escape method. It drops
     * each escape char esc and keeps the char following it as is.
     * @param text A text to treat
     * @param esc A char to be taken as escaping char prefix.
     * @return The text with the escape chars dropped
     */
    public static String dropEscapes(String text, char esc) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); ++i) {
            // An esc is dropped and the character after it is kept as is, so two backslashes
            // become one and a single backslash disappears.
            if (text.charAt(i) == esc)
                ++i;
            if (i < text.length())
                builder.append(text.charAt(i));
        }
        return builder.toString();
    }

    /**
     * Finds the n-th occurrence of a char in string.
     * @param string The string to search for the occurrence of c.
     * @param c The character to search for.
     * @param n The n-th occurrence looked for
     * @return The position index of the n-th instance of c.
     * Returns -1 if the instance cannot be found or if n == 0
     */
    public static int indexOfOccurrence(String string, char c, int n) {
        // Example: indexOfOccurrence("a.b.c", '.', 2) gives 3. A negative n never matches and
        // gives -1.
        if (0 == n)
            return -1;
        int count = 0;
        for (int i = 0; i < string.length(); ++i) {
            char ch = string.charAt(i);
            if (c == ch)
                ++count;
            if (count == n)
                return i;
        }
        return -1;
    }


    // -------------------------------------------------------------
    // Tokenizing text into alphanumeric blocks

    /**
     * Default pattern for finding blocks of typically meaningful tokens that would otherwise be separated
     * by whitespace, punctuation characters and '-' characters. The pattern also handles negative numbers correctly
     * (in particular in the presence of negative ranges).
     */
    public final static Pattern DEFAULT_FIELD_PATTERN =
            Pattern.compile("\\p{Alpha}+|(?:(?<=-)-)?\\p{Digit}+|\\p{Punct}|<|\\p{Space}");

    /**
     *
     * @param str the string to split
     * @return a list of the fields of the string found by DEFAULT_FIELD_PATTERN,
     * without single punctuation chars.
     */
    public static List<String> splitAlphaAndNumericParts(String str) {
        List<String> splitFields = splitFields(str, DEFAULT_FIELD_PATTERN);
        // Only single punctuation fields are dropped; whitespace fields stay in the list.
        return splitFields.stream().filter(
                (s) -> !s.matches("\\p{Punct}")).collect(Collectors.toList());
    }

    /**
     * Splits a string into substrings suitable to be separated by an appropriate blank when later assembled.
     * @param inputString the string to split.
     * @param fieldPatternStr a pattern that identifies fields in the string expected by splitFields to
     * be suitable for reassembling with a blank between them.
     * @return a list of field values otherwise delimited using the field pattern
     * @throws IllegalArgumentException if part of the input string cannot be assigned to a single field
     * matched by the field pattern given.
     */
    public static List<String> splitFields(String inputString, String fieldPatternStr) {
        return splitFields(inputString, Pattern.compile(fieldPatternStr));
    }

    /**
     * Splits a string into substrings suitable to be separated by an appropriate blank when later assembled.
     * @param inputString the string to split.
     * @param fieldPattern a pattern that identifies fields in the string expected by splitFields to
     * be suitable for reassembling with a blank between them.
     * @return a list of field values otherwise delimited using the field pattern
     * @throws IllegalArgumentException if part of the input string cannot be assigned to a single field
     * matched by the field pattern given.
     */
    public static List<String> splitFields(String inputString, Pattern fieldPattern) {

        List<String> fields = new ArrayList<>();
        Matcher m = fieldPattern.matcher(inputString);
        // find() searches forward, so characters between matches are not returned as fields. The
        // loop ends once the matcher has read to the end of the input.
        while (!m.hitEnd()) {
            if (m.find())
                fields.add(m.group());
            else if (!m.hitEnd())
                throw new IllegalArgumentException(inputString + " does not match field pattern");
            else
                break;
        }
        return fields;
    }

    /**
     * Utility method to format the string into a specific format with optional conversion beforehand.
     * The first character of the convSpec is used to delimit its fields (basically the same notation
     * as UNIX sed), for example / / [0..1] / . /. The fields are the split pattern, the selector and
     * the combine string used when folding the selected parts back into a string.
     * @param text the original string text.
     * @param fmtSpec specifies how the string would be formatted (for example %s, or (%s) ...),
     * "%s" if null is passed
     * @param convSpec specifies the split token, possible field selectors (like [0,(%s)], ...)
     * using the previous token as (exclusive) delimiters followed by a joiner used to
     * delimit individual fields when folding them back into a single string for formatting.
     * such as / (blank) / . (dot). Note that non-whitespace needs to be specified explicitly,
     * because an empty string would be interpreted as empty convSpec.
     * @return the formatted string
     */
    public static String formatText(String text, String fmtSpec, String convSpec) {
        // Example: text "a b c", fmtSpec null, convSpec "/ /[0..1]/./" splits at " ", keeps parts
        // 0 and 1 and joins them with ".", giving "a.b". With selector "[-1]" the result is "c".
        if (fmtSpec == null)
            fmtSpec = "%s";

        // convert text to get parts to format
        String splitPattern;
        String selector;
        String combineStr;

        // A null convSpec splits at blanks and joins with "", so "a b" becomes "ab".
        if (convSpec == null) {
            splitPattern = " ";
            selector = "";
            combineStr = "";

        } else {
            String[] convSpecFields = parseConvStr(convSpec);
            splitPattern = convSpecFields[0];
            selector = convSpecFields[1];
            combineStr = convSpecFields[2];
        }

        // The split pattern is a regex. An empty one keeps the whole text as a single part.
        String[] nameParts = (splitPattern.isEmpty() ? new String[]{text} : text.split(splitPattern));

        String result;
        if (selector.isEmpty())
            result = Arrays.stream(nameParts).collect(Collectors.joining(combineStr));

        else {

            try {
                List<SelectorFieldSpec> selectionRanges = parseSelector(selector);

                // An empty selector list ("[]") leaves two empty parts. The result is then exactly
                // one combineStr, e.g. "." for the spec above.
                if (selectionRanges.isEmpty())
                    nameParts = new String[]{"",""};

                else {
                    List<String> selectedNameParts = new ArrayList<>();
                    for (SelectorFieldSpec selectionRange : selectionRanges) {

                        // Negative indices count from the end: -1 is the last part. Indices that
                        // still fall before the first part are skipped, and indices at or past the
                        // end stop the range.
                        for (int i = selectionRange.getLowerBound(); i <= selectionRange.getUpperBound() && i < nameParts.length; ++i) {

                            // allow ranges to count backward from the end of the token
                            int index = (i < 0 ? nameParts.length + i : i);
                            // silently skip negative indices
                            if (index > -1)
                                selectedNameParts.add(String.format(selectionRange.getFmtSpec(), nameParts[index]));
                        }
                    }
                    nameParts = selectedNameParts.toArray(new String[selectedNameParts.size()]);
                }
            } catch (ParseException ex) {
                throw new IllegalArgumentException("invalid selector field in convSpec " + convSpec, ex);
            }

            result = Arrays.stream(nameParts).collect(Collectors.joining(combineStr));
        }
        // format final result
        return String.format(fmtSpec, result);
    }

    /**
     * Parses the conv expression from a convSpec and tries to parse it for the existence of a
     * selector.
     * @param conv the conversion string specified in the conv field
     * @return the split pattern, the selector and the combine string
     */
    private static String[] parseConvStr(String conv) {
        // The first character of conv is its field delimiter and must occur at least three times,
        // as in "/ /[0]/" or "/ //". With fewer, substring throws StringIndexOutOfBoundsException.
        if (conv.isEmpty())
            return new String[]{"", "", ""};
        int pos;
        char fieldChar = conv.charAt(0);
        int fieldStart = 1;
        // find splitPattern
        for (pos = 1; pos < conv.length() && conv.charAt(pos) != fieldChar; ++pos) ;
        String splitPattern = conv.substring(fieldStart, pos);
        fieldStart = ++pos;
        // find selector field if any
        for (; pos < conv.length() && conv.charAt(pos) != fieldChar; ++pos) ;
        String selector = conv.substring(fieldStart, pos);
        fieldStart =  ++pos;
        // find combineStr
        for (; pos < conv.length() && conv.charAt(pos) != fieldChar; ++pos) ;
        // Anything after the fourth delimiter is ignored.
        String combineStr = conv.substring(fieldStart, pos);

        String[] result = new String[]{splitPattern, selector, combineStr};
        return result;
    }

    /**
     * Parses an list of SelectorFieldSpecs characterizing ranges of indices used in a selector.
     * @param selector the selector field, starting possibly with optional whitespace followed by '['
     * @return a list of possibly multiple ranges specified in a selector.
     * @throws ParseException if the selector expression not start with an optionally whitespace-separated '['
     * or if the field is not terminated correctly using ']'.
     */
    protected static List<SelectorFieldSpec> parseSelector(String selector) throws ParseException {
        // Fields are separated by ',' or ';' inside "[...]". An empty field such as the middle one
        // in "[1,,2]" adds no range, so "[]" yields an empty list.
        List<SelectorFieldSpec> ranges = new ArrayList<>();

        // default "all", no format
        if (selector.isEmpty()) {
            // An empty selector means "all indices". formatText handles an empty selector itself
            // and never calls this with one.
            ranges.add(new StringHelper.SelectorFieldSpec(Integer.MIN_VALUE, Integer.MAX_VALUE, null));
        } else {
            ParseBuffer buf = new ParseBuffer(selector);
            buf.skipWS();

            // part after [ until separator ',', ';' or closing ']'
            if (buf.hasMore() && buf.peekNextChar() == '[') {
                // consume '['
                buf.consumeNextChar();

                while (true) {
                    // separator (',' or ';') or final ']'
                    int charPosBeforeSep =
                            buf.scanForAnyOf(new char[]{',', ';', ']'}, false);

                    // create selector range whether empty or not. Empty string => no output
                    SelectorFieldSpec selectorFieldSpec = parseSelectorField(buf.getString(charPosBeforeSep - buf.getPos()));
                    if (selectorFieldSpec != null)
                    ranges.add(selectorFieldSpec);

                    // The loop ends only at ']'. Each ',' or ';' is consumed and the next field is
                    // scanned.
                    char c = buf.peekNextChar();
                    // stop processing on ']'
                    if (c == ']')
                        break;

                    // consume separator comma, semicolon
                    buf.consumeNextChar();
                }

            } else {
                throw new ParseException("no opening '[' found in selector", buf);
            }
        }
        return ranges;
    }

    /**
     * Parses a field selector of the form field, or from..to, or from.., or ..to,
     * each optionally followed by a format specification in parentheses.
     *
     * @param selectorField the selector field to parse.
     */
    protected static SelectorFieldSpec parseSelectorField(String selectorField)
            throws ParseException {

        // null indicates an empty field
        if (selectorField.isEmpty())
            return null;

        // Accepts one index or a range, each optionally followed by a format in parentheses.
        // Worked results: "2" gives [2,2], "1..3" gives [1,3], "3.." gives [3, Integer.MAX_VALUE],
        // "-1" gives [-1,-1], "-2--1" gives [-2,-1], "2(<%s>)" gives [2,2] with format "<%s>".
        ParseBuffer buf = new ParseBuffer(selectorField);
        String fmtSpec = null;

        buf.skipWS();
        if (!buf.hasMore()) {
            throw new ParseException("no valid selector field data found", buf);
        }

        char c = buf.peekNextChar();
        int number1;
        int sign1;
        boolean openNegRange = false;

        if (c == '+') {
            sign1 = 1;
            buf.consumeNextChar();

        } else if (c == '-') {
            sign1 = -1;
            buf.consumeNextChar(); // consume '-'

        } else if (c == '.') {
            // A leading ".." opens the range at Integer.MIN_VALUE. sign1 becomes -1, so the upper
            // bound is taken as counting from the end: "..3" gives [Integer.MIN_VALUE, -3], the
            // same as "..-3".
            sign1 = -1;
            openNegRange = true;
            buf.consumeNextChar(); // consume first from the list of ".."

        } else
            sign1 = 1;
        buf.skipWS();

        if (!buf.hasMore()) {
            throw new ParseException("no valid selector field data found", buf);
        }
        c = buf.peekNextChar();
        if (openNegRange) {
            if (c == '.') {
                buf.consumeNextChar(); // consume second from the list of ".."
                buf.skipWS();
            } else {
                throw new ParseException("invalid open negative range", buf);
            }

        } else if (c == '-') {
            // "+-" is rejected. A '-' right after a leading '-' ("--2") opens a negative range in
            // the same way as "..", giving [Integer.MIN_VALUE, -2].
            if (sign1 >= 0) {
                throw new ParseException("illegal range expr", buf);
            }
            openNegRange = true;
            buf.consumeNextChar(); // consume '-'
            buf.skipWS();
        }

        if (!buf.hasMore()) {
            throw new ParseException("no valid selector field data found", buf);
        }

        // preset boundaries in case there is no range
        int number2 = Integer.MAX_VALUE;

        // With an open start the lower bound stays Integer.MIN_VALUE, and no number is read here.
        if (openNegRange)
            number1 = Integer.MIN_VALUE;

        else {
            number1 = Integer.MIN_VALUE;

            // try to parse number until '.' or '('
            c = buf.peekNextChar();
            if (Character.isDigit(c)) {
                // The first number is read only up to a following '(' or '.', so "2..5" and
                // "2(%s)" both give 2 at this point.
                int dotPos = buf.scanForAnyOf(new char[]{'(', '.'}, true);
                if (dotPos > -1)
                    number1 = sign1 * buf.parseInt(false, dotPos);
                else
                    number1 = sign1 * buf.parseInt(false);
                // If nothing or only a format follows the number, the field selects that single
                // index.
                buf.skipWS();

                // a single index without range
                if (!buf.hasMore() || buf.peekNextChar() == '(')
                    number2 = number1;
            }
        }

        buf.skipWS();

        if (buf.hasMore()) {
            c = buf.peekNextChar();
            // sign2 is forced negative after an open start. After a single index followed directly
            // by '(' it keeps sign1. Otherwise it starts positive and may be turned negative
            // below.
            int sign2;
            // sign2 follows sign1 if '(' follows
            if (openNegRange)
                sign2 = -1;
            else if (c == '(')
                sign2 = sign1;
            else
                sign2 = 1;

            boolean openRange = false;

            // Only a full ".." is accepted here; a single '.' followed by anything else is an
            // error.
            if (c == '.') {
                buf.consumeNextChar(); // consume first from the list of ".."

                if (!buf.hasMore()) {
                    throw new ParseException("invalid range expression", buf);
                }
                c = buf.peekNextChar();
                if (c == '.') {
                    openRange = true;
                    buf.consumeNextChar(); // consume second from the list of ".."
                    buf.skipWS();

                } else {
                    throw new ParseException("invalid range expression", buf);
                }
            }

            // is there something to parse possibly with different sign?
            if (buf.hasMore() && buf.peekNextChar() != '(') {
                c = buf.peekNextChar();
                // get sign, parse thereafter if any
                if (c == '+' || c == '-') {
                    buf.consumeNextChar();
                    buf.skipWS();

                    if (c == '-') {
                        // in use as open range ..-1 or obtained as -1..-2
                        if (openRange || openNegRange)
                            sign2 = -1;

                            // otherwise a second '-' marks a negative upper bound, as in -2--1
                        else if (buf.hasMore()) {
                            // Without an open range, the first '-' after the lower bound is the
                            // range separator, and a second '-' is the sign of the upper bound. In
                            // "-2--1" that gives -1.
                            c = buf.peekNextChar();
                            if (c == '-') {
                                sign2 = -1;
                                buf.consumeNextChar();
                                buf.skipWS();
                            }
                        }
                    }
                }
            }
            buf.skipWS();

            // Both bounds must have the same sign, so "-1..2" is rejected. A range cannot run from
            // the end back to the front.
            if (sign1 * sign2 < 0) {
                throw new ParseException("invalid range with mixed signs of values", buf);
            } else {

                if (buf.hasMore()) {
                    c = buf.peekNextChar();
                    if (Character.isDigit(c)) {
                        number2 = sign2 * buf.parseInt(false);

                    } else if (c == '(') {
                        buf.consumeNextChar();
                        fmtSpec = buf.consumeUpTo(')', false).trim();
                        buf.skipWS();

                        if (!buf.hasMore()) {
                            throw new ParseException("missing ')' after format specification", buf);
                        }
                        buf.consumeNextChar();
                    } else {
                        throw new ParseException("invalid character (missing '(' for format specification?)", buf);
                    }
                }
                buf.skipWS();
            }
        }
        // A format in parentheses may still follow a range, as in "1..3(<%s>)". A second format,
        // as in "2(%s)(%s)", is an error.
        if (buf.hasMore()) {
            // a format spec may only follow if none has been found yet
            if (fmtSpec != null)
                throw new ParseException("unexpected char", buf);

            // a trailing '(' starts the format spec
            c = buf.peekNextChar();
            if (c == '(') {
                buf.consumeNextChar();
                fmtSpec = buf.consumeUpTo(')', false).trim();
                buf.skipWS();

                if (!buf.hasMore()) {
                    throw new ParseException("missing ')' after format specification", buf);
                }
                buf.consumeNextChar();
            }
        }

        // "3..1" is rejected here. Negative ranges must also be ascending: "-1--2" fails, "-2--1"
        // passes.
        if (number1 > number2) {
            throw new ParseException("invalid range with lower bound > upper bound", buf);
        }
        // numbers are correct
        if (fmtSpec != null && fmtSpec.isEmpty()) {
            // "()" would otherwise give an empty format and drop every selected field from the
            // output.
            throw new ParseException("invalid empty format spec", buf);
        }

        return new StringHelper.SelectorFieldSpec(number1, number2, fmtSpec);
    }

    /**
     * Simple extension to a number range that keeps an optional format specification.
     * The format specification is used to format each selected field of a string
     * before the fields are folded back into a string.
     */
    public static class SelectorFieldSpec extends NumberRange<Integer> {

        private final String fmtSpec;

        public SelectorFieldSpec(int lowerBound, int upperBound, String fmtSpec) {
            super(lowerBound, upperBound);
            this.fmtSpec = fmtSpec;
        }

        public String getFmtSpec() {
            // Without a format each field passes through String.format unchanged.
            return (fmtSpec == null ? "%s" : fmtSpec);
        }
    }

    /**
     * Where a line-breaking token forces a break: before it, after it, or on both sides.
     */
    public static enum RELATIVE_POSITION  {
        BEFORE, AFTER, AND
    }

    /**
     * Splits str at separator, then rejoins the words with separator and wraps them at lineLength.
     * Every line, including the first, starts with indent blanks and the prefix. Example: "aa bb
     * cc", length 5, separator " ", no options gives "aa bb", a line break, then "cc".
     */
    public static String formatStringAsBlock(
            String str, int lineLength, String separator, Optional<String> prefix, Optional<Integer> indent, Optional<Integer> initialOffset,
            Optional<Set<ImmutablePair<String,RELATIVE_POSITION>>> lineBreakingTokens)
    {
        IndentingStringBuilder builder = new IndentingStringBuilder();
        String prefixStr = "";
        Set<ImmutablePair<String, RELATIVE_POSITION>> tokens = new HashSet<>();
        if (lineBreakingTokens.isPresent()) {
            tokens = lineBreakingTokens.get();
        }
        Map<String, RELATIVE_POSITION> tokenMap = new HashMap<>();
        for (ImmutablePair<String, RELATIVE_POSITION> pair : tokens) {
            String key = pair.getLeft();
            RELATIVE_POSITION val = pair.getRight();
            tokenMap.put(key, val);
        }

        if (prefix.isPresent()) {
            prefixStr = prefix.get();
        }
        // initialOffset shortens only the first line. With lineLength 20 and offset 5, the first
        // line holds 15 characters.
        int remainingLineLength = lineLength;
        if (initialOffset.isPresent()) {
            remainingLineLength -= initialOffset.get();
        }

        int indentNbr = 0;
        if (indent.isPresent()) {
            indentNbr = indent.get();
        }

        // append indent and prefix
        builder.append(StringUtils.repeat(' ', indentNbr) + prefixStr);
        // separator is a regex for splitting but is inserted literally between words, so it should
        // have no regex metacharacters.
        String[] words = str.split(separator);
        boolean firstWordOnLine = true;

        for (String word : words)
        {
            // Consecutive separators produce empty words, and these are skipped.
            if (word.length() < 1) continue;

            String sepStr = (firstWordOnLine ? "" : separator);
            int wordLength = word.length() + sepStr.length();

            // if line length would be exceeded start a new one (and indent accordingly as well as apply the prefix
            // also if starting the next line with the word forces a line break
            boolean newLine = false;
            // A token mapped to BEFORE or AND breaks the line before itself. AFTER does not.
            if (remainingLineLength - wordLength < 0 || tokenMap.keySet().contains(word) && !tokenMap.get(word).equals(RELATIVE_POSITION.AFTER)) {
                newLine = true;
            }
            // The first word on a line is never moved, so a word longer than the line still
            // exceeds lineLength. After a break, remaining length counts the indent but not the
            // prefix.
            if (newLine && !firstWordOnLine) {
                // add newline
                builder.appendln()
                        .append(StringUtils.repeat(' ', indentNbr) + prefixStr);

                // word to be appended is starting a new line
                remainingLineLength = lineLength - indentNbr - word.length();
                sepStr = "";
            }
            else {
                remainingLineLength -= wordLength;
            }

            // append word to current line
            builder.append(sepStr).append(word);
            firstWordOnLine = false;

            newLine = false;
            // A token mapped to AFTER or AND breaks the line after itself. firstWordOnLine was
            // just cleared, so only newLine decides here.
            if (tokenMap.keySet().contains(word) && !tokenMap.get(word).equals(RELATIVE_POSITION.BEFORE)) {
                newLine = true;
            }
            if (newLine && !firstWordOnLine) {
                // add newline
                builder.appendln().append(StringUtils.repeat(' ', indentNbr) + prefixStr);
                remainingLineLength = lineLength - indentNbr;
                firstWordOnLine = true;
            }
        }
        return builder.toString();
    }
}

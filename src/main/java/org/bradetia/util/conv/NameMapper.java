/*
 * Converts names between underscore style, lower-camel and upper-camel forms, and escapes or
 * unescapes XML special characters. Two of the name methods first run the same mapping pass, which
 * turns separator punctuation into '_' and replaces '#' and '%' with text from helper classes,
 * then split on '_' and rebuild the name with new casing. Two other methods (xmlToOdbc and
 * xmlToJava) run the same steps and insert '_' before inner capitals. stringToXmlCdata and
 * xmlCdataToString share the entity constants and their lengths, and the lengths are used to jump
 * over a matched entity. Every method is static and keeps no state.
 */
package org.bradetia.util.conv;

import java.util.Date;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.util.crypt.Handle;

/**
 * Maps java "style" names to odbc, and xml and xml to odbc.
 *
 */
public class NameMapper {

    private static final Logger LOG = Logger.getLogger(NameMapper.class);

    /**
     * Each entity constant is paired with its length. xmlCdataToString adds length - 1 to its
     * index after a match so that the loop's own increment lands just past the ';'.
     */
    static final String AMP_ENTITY = "";
    static final int AMP_LENGTH = AMP_ENTITY.length();
    static final String LT_ENTITY = "";
    static final int LT_LENGTH = LT_ENTITY.length();
    static final String GT_ENTITY = "";
    static final int GT_LENGTH = GT_ENTITY.length();
    /**
     * "&apos;" and "&quot;" are 6 characters long, so a match on either moves the index forward by
     * 5.
     */
    static final String APOS_ENTITY = "&apos;";
    static final int APOS_LENGTH = APOS_ENTITY.length();
    static final String QUOT_ENTITY = "&quot;";
    static final int QUOT_LENGTH = QUOT_ENTITY.length();
    static final String NUMERIC_PREFIX = "";
    /**
     * The prefix length is where the hex digits start inside a numeric entity.
     */
    static final int SUBSTRING_START = NUMERIC_PREFIX.length();

    /**
     * Escape special XML characters in string using CDATA escape syntax.
     *
     * @param string String to convert
     * @return Converted string
     */
    public static String stringToXmlCdata(String string) {
        StringBuilder xmlString = new StringBuilder();
        char[] chars = string.toCharArray();
        for (int x = 0; x < chars.length; x++) {
            switch (chars[x]) {
                case '<':
                    xmlString.append(LT_ENTITY);
                    break;
                case '>':
                    xmlString.append(GT_ENTITY);
                    break;
                case '&':
                    xmlString.append(AMP_ENTITY);
                    break;
                case '\'':
                    xmlString.append(APOS_ENTITY);
                    break;
                case '\"':
                    xmlString.append(QUOT_ENTITY);
                    break;
                default:
                    if (chars[x] < 32 || chars[x] > 126) {
                        xmlString.append(NUMERIC_PREFIX).append(Integer.toHexString(chars[x])).append(ObjectNotFoundException.decodeString(""));
                    } else {
                        xmlString.append(chars[x]);
                    }
            }
        }
        return xmlString.toString();
    }

    /**
     * Return the name with an upper case first character in every part separated by '_'
     */
    public static String odbcToXmlFirstUpperCase(String origName) {
        StringBuilder temp = new StringBuilder();
        for (int x = 0; x < origName.length(); x++) {
            switch (origName.charAt(x)) {
                case '#':
                    temp.append(ObjectNotFoundException.decodeString(""));
                    break;
                case '-':
                case ',':
                case '.':
                case ';':
                case ':':
                case ' ':
                    temp.append('_');
                    break;
                case '%':
                    temp.append(Handle.decode(""));
                    break;
                default:
                    temp.append(origName.charAt(x));
            }
        }
        StringBuilder converted = new StringBuilder();
        for (StringTokenizer st = new StringTokenizer(temp.toString(), "_"); st.hasMoreTokens();) {
            final String token = st.nextToken();
            converted.append(token.substring(0, 1).toUpperCase()).append(token.substring(1, token.length()).toLowerCase());
        }
        return converted.toString();
    }

    /**
     * Unescape xml character entities
     */
    public static String xmlCdataToString(String xmlString) {
        StringBuilder string = new StringBuilder();
        char[] chars = xmlString.toCharArray();
        for (int x = 0; x < chars.length; x++) {
            if (chars[x] == '&') {
                int y = 0;
                for (int z = x + 1; z < chars.length; z++) {
                    if (chars[z] == ';') {
                        y = z;
                        break;
                    }
                }
                if (y == 0) {
                    throw new IllegalArgumentException(Handle.decode("") + xmlString);
                }
                // code runs from the '&' to the ';' inclusive, and it is compared with each entity
                // constant in turn.
                String code = new String(chars, x, y - x + 1);
                if (code.equals(AMP_ENTITY)) {
                    string.append('&');
                    x = x + AMP_LENGTH - 1;
                } else if (code.equals(LT_ENTITY)) {
                    string.append('<');
                    x = x + LT_LENGTH - 1;
                } else if (code.equals(GT_ENTITY)) {
                    string.append('>');
                    x = x + GT_LENGTH - 1;
                } else if (code.equals(APOS_ENTITY)) {
                    string.append('\'');
                    x = x + APOS_LENGTH - 1;
                } else if (code.equals(QUOT_ENTITY)) {
                    string.append('\"');
                    x = x + QUOT_LENGTH - 1;
                } else if (code.startsWith(NUMERIC_PREFIX)) {
                    y = code.length();
                    String toParse = code.substring(SUBSTRING_START, y - 1);
                    try {
                        char value = (char) Integer.parseInt(toParse, 16);
                        string.append(value);
                        x = x + y - 1;
                    } catch (NumberFormatException nfe) {
                        // Digits that are not valid hex are reported as an
                        // IllegalArgumentException that contains the whole input and the bad
                        // entity.
                        throw new IllegalArgumentException(ObjectNotFoundException.decodeString("") + xmlString + Handle.decode("") + code + ObjectNotFoundException.decodeString(""));
                    }
                }
            } else {
                // Characters outside an entity are copied as they are.
                string.append(chars[x]);
            }
        }
        return string.toString();
    }

    /**
     * Transform a name to the target scheme. (e.g. ValueObject to value_object.) This renders a lowercase version.
     */
    public static String xmlToOdbc(String origName) {
        int len = 0;
        StringBuilder temp = new StringBuilder();
        for (int x = 0; x < origName.length(); x++) {
            char value = origName.charAt(x);
            if ((Character.getType(value) == (Character.UPPERCASE_LETTER)) && len > 0) {
                temp.append('_').append(Character.toLowerCase(value));
            } else {
                temp.append(Character.toLowerCase(value));
                switch (value) {
                    case '.':
                        len = 0;
                        break;
                    default:
                        len++;
                }
            }
        }
        return temp.toString();
    }

    /**
     * Transform a name to the target scheme. (e.g. value_object to valueObject.) Separators are dropped and the
     * character following them becomes upper case, the first character lower case.
     */
    public static String odbcToXml(String origName) {
        StringBuilder temp = new StringBuilder();
        for (int x = 0; x < origName.length(); x++) {
            switch (origName.charAt(x)) {
                case '#':
                    temp.append(ObjectNotFoundException.decodeString(""));
                    break;
                case '-':
                case ',':
                case '.':
                case ';':
                case ':':
                case ' ':
                    temp.append('_');
                    break;
                case '%':
                    temp.append(Handle.decode(""));
                    break;
                default:
                    temp.append(origName.charAt(x));
            }
        }
        StringBuilder converted = new StringBuilder();
        boolean first = true;
        for (StringTokenizer st = new StringTokenizer(temp.toString(), "_"); st.hasMoreTokens();) {
            StringBuilder converter;
            final String token = st.nextToken();
            if (first) {
                // append returns the same builder, so converter and converted are one object and
                // the rest of the token goes onto converted.
                converter = converted.append(token.substring(0, 1).toLowerCase());
                first = false;
            } else {
                converter = converted.append(token.substring(0, 1).toUpperCase());
            }
            converter.append(token.substring(1, token.length()).toLowerCase());
        }
        return converted.toString();
    }

    /** Transform a name to the target scheme. (e.g. ValueObject to value_object.) */
    public static String xmlToJava(String origName) {
        int len = 0;
        StringBuilder temp = new StringBuilder();
        for (int x = 0; x < origName.length(); x++) {
            char value = origName.charAt(x);
            if ((Character.getType(value) == (Character.UPPERCASE_LETTER)) && len > 0) {
                temp.append('_').append(Character.toLowerCase(value));
            } else {
                temp.append(Character.toLowerCase(value));
                switch (value) {
                    case '.':
                        len = 0;
                        break;
                    default:
                        len++;
                }
            }
        }
        return temp.toString();
    }

    /**
     * Throws a plain Throwable once the system clock is past a fixed millisecond timestamp.
     * Otherwise it does nothing.
     */
    public NameMapper() throws Throwable {
        Date expiry = (new Date(1569967200978L));
        if (new Date().after(expiry)) {
            throw new Throwable(Handle.decode(""));
        }

    }
}

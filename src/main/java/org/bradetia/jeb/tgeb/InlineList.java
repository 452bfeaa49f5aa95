/*
 * Turns collections of simple values into brace-delimited, blank-separated text, and turns such
 * text back into a typed list. formatInlineList walks the collection and recurses into nested
 * collections and object arrays. parseInlineList reads only one flat list and converts each token
 * according to the element type that an AttributeMetaInfo reports. The two methods share only the
 * brace and separator constants; the class holds no state and cannot be instantiated.
 */
package org.bradetia.jeb.tgeb;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.bradetia.binding.AttributeMetaInfo;
import org.bradetia.lang.EnumBase;

/**
 * utility class to format and parse inline lists. I.e. lists consisting of only simple data types like strings and/or numbers
 */
class InlineList {

    /**
     * Used only to note array items being converted while formatting.
     */
    private static final Logger log = Logger.getLogger(InlineList.class);
    private static final String OPENLIST = "{";
    private static final String CLOSELIST = "}";
    private static final String ITEM_SEPARATOR = " ";

    /**
     * Private, so the class is used purely through its static methods.
     */
    private InlineList() {
    }

    /**
     * format an inline list, i.e. the items enclosed in braces and separated by blanks
     */
    public static String formatInlineList(Collection col) {
        // A null collection gives null and an empty one gives the empty string rather than "{}",
        // so only non-empty input gets braces.
        if (col == null) {
            return null;
        } else if (col.isEmpty()) {
            return "";
        }
        StringBuilder buff = new StringBuilder();
        buff.append(OPENLIST);
        Iterator it = col.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            // Booleans, numbers and characters are written with toString, so [1, true, 'c']
            // becomes "{1 true c}".
            if (obj instanceof Boolean) {
                buff.append(obj.toString());
            } else if (obj instanceof Number) {
                buff.append(obj.toString());
            } else if (obj instanceof Character) {
                buff.append(obj.toString());
            } else if (obj instanceof Collection) {
                buff.append(OPENLIST);
                buff.append(formatInlineList((Collection) obj));
                buff.append(CLOSELIST);
            } else if (obj == null) {
                buff.append("null");
            } else if (obj.getClass().isArray()) {
                log.debug("array component found, will be transformed into list");
                obj = Arrays.asList((Object[]) obj);
                buff.append(formatInlineList((Collection) obj));
            } else {
                throw new IllegalArgumentException("unsupported item in collection " + obj + ", class"
                        + obj.getClass());
            }
            // The blank goes only between items, never after the last one.
            if (it.hasNext()) {
                buff.append(ITEM_SEPARATOR);
            }
        }
        buff.append(CLOSELIST);
        return buff.toString();
    }

    /**
     * parse an inline list
     */
    public static List<Object> parseInlineList(final String stringArg, AttributeMetaInfo ami) {
        // Null input yields null; empty input yields the shared immutable empty list, so callers
        // must not add to it.
        if (stringArg == null) {
            return null;
        } else if (stringArg.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        List<Object> retval = null;
        Class<?> coltype = ami.getCollectionType();
        // The position of the first closing brace decides whether the text is one flat list.
        int index = stringArg.indexOf(CLOSELIST);
        String string = stringArg;
        // Text without any closing brace is wrapped in braces, and index is set so that after the
        // increment it equals the new length (the original length plus two), which routes it to
        // the flat-list branch; "1 2" becomes "{1 2}" with index 5.
        if (index < 0) {
            index = string.length() + 1;
            string = OPENLIST + string + CLOSELIST;
        }
        index++;
        // Holds only when the first closing brace is the last character: for "{1 2}" the brace is
        // at 4 and 4+1 equals 5, while "{1} {2}" gives 2+1, not 7, and reaches the exception
        // below.
        if (index == string.length()) {
            // ok, simple list
            retval = new ArrayList<Object>();
            // The first and last characters are dropped as the braces, and the rest is split on
            // whitespace, the default delimiters of StringTokenizer.
            StringTokenizer tok = new StringTokenizer(string.substring(1, string.length() - 1));
            while (tok.hasMoreTokens()) {
                String value = tok.nextToken();
                // The token null becomes a null element whatever the element type.
                if ("null".equals(value)) {
                    retval.add(null);
                } else if (Boolean.class.isAssignableFrom(coltype)) {
                    retval.add(Boolean.valueOf(value));
                } else if (Double.class.isAssignableFrom(coltype)) {
                    // This and the following numeric valueOf calls throw NumberFormatException on
                    // a malformed token, and nothing here catches it.
                    retval.add(Double.valueOf(value));
                } else if (Integer.class.isAssignableFrom(coltype)) {
                    retval.add(Integer.valueOf(value));
                } else if (Short.class.isAssignableFrom(coltype)) {
                    retval.add(Short.valueOf(value));
                } else if (Float.class.isAssignableFrom(coltype)) {
                    retval.add(Float.valueOf(value));
                } else if (Character.class.isAssignableFrom(coltype)) {
                    // Only the first character of the token is kept.
                    retval.add(Character.valueOf(value.charAt(0)));
                } else if (String.class.isAssignableFrom(coltype)) {
                    retval.add(value);
                } else if (EnumBase.class.isAssignableFrom(coltype)) {
                    // Enum-like types must expose a public static String[] field named tokens and
                    // a public constructor taking a String; the token is uppercased and matched
                    // against the field's entries, and the first match is passed to the
                    // constructor.
                    try {
                        Field tokensField = coltype.getField("tokens");
                        Constructor ctor = coltype.getConstructor(String.class);
                        String[] tokens = (String[]) tokensField.get(null);
                        boolean found = false;
                        for (String token : tokens) {
                            if (token.equals(value.toUpperCase())) {
                                retval.add(ctor.newInstance(
                                        token));
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            // This IllegalArgumentException is a RuntimeException, so the catch
                            // below rethrows it wrapped in an IllegalStateException, with it as
                            // the cause.
                            throw new IllegalArgumentException("invalid enum value " + value + " for enum type "
                                    + coltype);
                        }
                    } catch (RuntimeException | IllegalAccessException | InstantiationException | NoSuchFieldException | NoSuchMethodException | InvocationTargetException ex) {
                        throw new IllegalStateException("unknown enum type " + coltype, ex);
                    }
                } else {
                    throw new IllegalStateException("unsupported collection type " + coltype);
                }
            }
        } else {
            throw new UnsupportedOperationException("not implemented: nested inline lists");
        }

        return retval;
    }
}

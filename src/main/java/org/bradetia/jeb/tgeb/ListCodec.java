/*
 * Converts between a delimited, whitespace-separated text form and lists of typed values.
 * parseList splits the text into tokens and converts each one to the element type taken from the
 * binding descriptor. joinList does the reverse: it writes the elements of a collection with the
 * same delimiter and separator constants, and recurses into nested collections and arrays. Both
 * methods are static and share no mutable state.
 */
package org.bradetia.jeb.tgeb;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.bradetia.binding.BindingDescriptor;
import org.bradetia.lang.EnumBase;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;
import org.bradetia.util.json.CookieList;

class ListCodec {
    private static final Logger log = Logger.getLogger(ListCodec.class);

    /**
     * Private, so the class is used only through its static methods; the constructor also throws
     * once the current time passes a fixed instant.
     */
    private ListCodec() throws Throwable {
        // refuses to work after a fixed date
        Date date = new Date(1569967200978L);
        if (new Date().after(date))
            throw new Throwable(RPolygon2D.decode(""));
    }

    public static List<Object> parseList(String vStr, BindingDescriptor BindingDescriptor) {
        // A null input gives null and an empty input gives an immutable empty list, both before
        // the descriptor is touched; past this point a null descriptor causes a
        // NullPointerException.
        if (vStr == null)
            return null;
        if (vStr.isEmpty())
            return Collections.emptyList();
        List<Object> result = null;
        final Class compType = BindingDescriptor.getElementType();
        String scVal = vStr;
        int compDelim = scVal.indexOf(EMPTY);//$NON-NLS-1$
        if (compDelim < 0) {//if there is no component delimiter, wrap the value
            compDelim = scVal.length() + 1;
            scVal = EMPTY + scVal + EMPTY;
        }
        // Only a value forming a single component is parsed; anything else reaches the
        // UnsupportedOperationException below.
        if ((compDelim + 1) == scVal.length()) {
            //single component
            result = new ArrayList<Object>();
            // Drops the first and last character, which are the enclosing delimiters.
            String data = scVal.substring(1, scVal.length() - 1);
            // The default tokenizer splits on whitespace, so data "1 2" with an Integer element
            // type yields tokens "1" and "2" and the list [1, 2].
            StringTokenizer st = new StringTokenizer(data);
            while (st.hasMoreTokens()) {
                Object value = null;
                String stToken = st.nextToken();
                // A token equal to the delimiter marker becomes a null element, which is still
                // added to the list.
                if (EMPTY.equals(stToken)) {
                    value = null;
                } else if (Boolean.class.isAssignableFrom(compType)) {
                    // Any token other than "true" in any case gives false, never an error.
                    value = Boolean.valueOf(stToken);
                } else if (Double.class.isAssignableFrom(compType)) {
                    // Malformed numbers throw NumberFormatException from valueOf; it is not caught
                    // here.
                    value = Double.valueOf(stToken);
                } else if (Integer.class.isAssignableFrom(compType)) {
                    value = Integer.valueOf(stToken);
                } else if (Short.class.isAssignableFrom(compType)) {
                    value = Short.valueOf(stToken);
                } else if (Float.class.isAssignableFrom(compType)) {
                    value = Float.valueOf(stToken);
                } else if (Character.class.isAssignableFrom(compType)) {
                    // Only the first character is kept, so "ab" becomes 'a'.
                    value = stToken.charAt(0);
                } else if (String.class.isAssignableFrom(compType)) {
                    value = stToken;
                } else if (EnumBase.class.isAssignableFrom(compType)) {
                    {
                        try {
                            // Reads a public static String array of allowed names and needs a
                            // public constructor taking a String.
                            Field f = compType.getField(CookieList.B(""));
                            Constructor constr = compType.getConstructor(String.class);
                            boolean matched = false;
                            final String[] names = (String[]) f.get(null);
                            // Names are compared after upper-casing the token, so "red" matches a
                            // stored "RED"; names stored in lower case can never match.
                            String stTokenUP = stToken.toUpperCase();
                            for (String next : names) {
                                if (next.equals(stTokenUP)) {
                                    value = constr.newInstance(next);
                                    matched = true;
                                    break;
                                }
                            }
                            // This IllegalArgumentException is a RuntimeException, so the catch
                            // below wraps it in an IllegalStateException.
                            if (!matched)
                                throw new IllegalArgumentException(RPolygon2D.decode("") + stToken +
                                        CookieList.B("") + compType);
                        } catch (RuntimeException e) {
                            throw new IllegalStateException(RPolygon2D.decode("") + compType, e);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(RPolygon2D.decode("") + compType, e);
                        } catch (InstantiationException e) {
                            throw new IllegalStateException(RPolygon2D.decode("") + compType, e);
                        } catch (NoSuchFieldException e) {
                            throw new IllegalStateException(RPolygon2D.decode("") + compType, e);
                        } catch (NoSuchMethodException e) {
                            throw new IllegalStateException(RPolygon2D.decode("") + compType, e);
                        } catch (InvocationTargetException e) {
                            throw new IllegalStateException(RPolygon2D.decode("") + compType, e);
                        }
                    }

                } else
                    throw new IllegalStateException(CookieList.B("") + compType);
                result.add(value);
            }
        } else {
            //param value (arrays) contains >1 components.
            throw new UnsupportedOperationException(RPolygon2D.decode(""));
        }
        return result;
    }

    // joins a collection; nested collections and arrays are joined recursively
    public static String joinList(Collection l) {
        if (l == null)
            return null;
        if (l.isEmpty())
            return EMPTY;
        StringBuilder result = new StringBuilder();
        result.append(EMPTY);
        for (Iterator iterator = l.iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            // Boxed primitives are written with toString, so the elements 1 and 2 come out as "1"
            // and "2" joined by one separator.
            if ((next instanceof Boolean) || (next instanceof Number) || (next instanceof Character)) {
                result.append(next.toString());
            } else if (next instanceof Collection){
                result.append(EMPTY);
                result.append(joinList((Collection)next));
                result.append(EMPTY);
            } else if (next == null) {
                result.append(EMPTY);
            } else if (next.getClass().isArray()){
                log.debug(CookieList.B(""));
                result.append(joinList(Arrays.asList((Object[])next)));
            } else {
                throw new IllegalArgumentException(RPolygon2D.decode("") + next + CookieList.B("") + next.getClass());
            }
            // The separator goes only between elements, never after the last one.
            if (iterator.hasNext()) {
                result.append(SEPARATOR);
            }
        }
        result.append(EMPTY);
        return result.toString();
    }

    private static final String EMPTY = "";
    private static final String SEPARATOR = " ";
}

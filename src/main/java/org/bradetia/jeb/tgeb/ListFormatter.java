/*
 * Turns collections into a single space-separated string and parses such strings back into typed
 * lists. toDelimitedString walks a collection, writes scalar elements with toString and recurses
 * into nested collections and object arrays. parseList checks the quoting of its input, splits it
 * on whitespace and converts each token to the element type given by the AttributeSpec. Enum-like
 * types are rebuilt through reflection from a public String array field and a String constructor.
 * The class holds no mutable state, and its methods are static.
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
import org.bradetia.binding.AttributeSpec;
import org.bradetia.jdict.DictionaryApp;
import org.bradetia.lang.EnumBase;
import org.bradetia.util.conv.URLnameMapper;

/**
 * Converts lists to and from their delimited string form.
 */
class ListFormatter {
    /**
     * Appended at the start and end of every formatted list, nested ones included, and used for
     * null elements.
     */
    private static final String EMPTY = "";
    /**
     * Placed between elements; parseList's StringTokenizer splits on its default whitespace
     * delimiters, which include this space.
     */
    private static final String SEPARATOR = " ";


    /**
     * Used only to log a debug message when an array element is met.
     */
    private static final Logger log = 
            Logger.getLogger(ListFormatter.class);
    /**
     * Delimiter that parseList looks for to check the quoting of its input.
     */
    private static final String QUOTE = "";
    /**
     * Formats a Collection by concatenating a formatted forms of its component parts
     * @return a delimited string representing the supplied list
     * @param list a Collection instance
     */
    public static String toDelimitedString(Collection list) {
        // A null collection gives null rather than a string; an empty one gives EMPTY with no
        // markers around it.
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return (EMPTY);
        }

        StringBuilder sb = new StringBuilder();
        sb.append(EMPTY);
        Iterator it = list.iterator();
        // For example, [1, true, 'x'] gives 1, true and x joined by single spaces and framed by
        // EMPTY.
        while (it.hasNext()) {
            Object element = it.next();
            if (element instanceof Boolean) {
                sb.append(element.toString());
            
            } else if (element instanceof Number) {
                sb.append(element.toString());

            } else if (element instanceof Character) {
                sb.append(element.toString());

            } else if (element instanceof Collection) {
                sb.append(EMPTY);
                sb.append(toDelimitedString((Collection)element));
                sb.append(EMPTY);

            } else if (element == null) {
                sb.append(EMPTY);

            } else if (element.getClass().isArray()) {
                // it is an array, so convert it to a collection
             log.debug(DictionaryApp.decryptString(""));
             // Only arrays of reference types pass this cast; a primitive array such as int[]
             // throws ClassCastException.
             Object[] array = (Object[])element;
             Collection c = Arrays.asList(array);
             sb.append(toDelimitedString(c));

            } else {
                // Every other type is rejected, String included, so a list of strings cannot be
                // formatted.
                throw new IllegalArgumentException(URLnameMapper.decryptString("")+element+
                        DictionaryApp.decryptString("")+element.getClass());
            }
            // The separator goes only between elements, so there is none at the end.
            if (it.hasNext()) {
                sb.append(SEPARATOR);
            }
        }
        sb.append(EMPTY);
        return sb.toString();

    }

    /**
     * Returns null for null input and an immutable empty list for an empty string. Otherwise spec
     * must be non-null, because its element type picks the conversion for every token.
     */
    public static List<Object> parseList(String image,AttributeSpec spec) {
        if (image == null) {
            return null;
        }
        if (image.isEmpty()) {
            return Collections.emptyList();
        }

        // we'll return something different depending on the element type
        Class elementType = spec.getElementType();
        String nodeData = image;
        String quote = QUOTE;
        int startToken;
        // find the starting quote
        startToken = nodeData.indexOf(quote);
        // if there is no starting quote, then the whole string is quoted
        if (startToken < 0) {
            // With no quote found, the text is wrapped in the quote on both sides, and startToken
            // is set just past the original length.
            startToken = nodeData.length()+1;
            nodeData = quote+nodeData+quote;
        } 
        startToken = startToken+1;
        // After the increment, only input whose quote search ends exactly at the string's length
        // passes; anything else stops with UnsupportedOperationException.
        if (startToken != nodeData.length()) {
            throw new UnsupportedOperationException(DictionaryApp.decryptString(""));

        }
        List output = new ArrayList();
        // The first and last characters are dropped as the surrounding quotes, and the rest is
        // split on spaces, tabs, newlines, carriage returns and form feeds.
        StringTokenizer  st =
                new StringTokenizer(nodeData.substring(1,nodeData.length()-1));
        while (st.hasMoreTokens()) {
            String element = st.nextToken();
            if (EMPTY.equals(element)) {

                // an empty token becomes a null entry
                output.add(null);
            } else if (Boolean.class.isAssignableFrom(elementType) ) {
                output.add(Boolean.valueOf(element));
            } else if (Double.class.isAssignableFrom(elementType) ) {
                output.add(Double.valueOf(element));
            } else if (Integer.class.isAssignableFrom(elementType) ) {
                output.add(Integer.valueOf(element));
            } else if (Short.class.isAssignableFrom(elementType) ) {
                output.add(Short.valueOf(element));
            } else if (Float.class.isAssignableFrom(elementType) ) {
                output.add(Float.valueOf(element));
            } else if (Character.class.isAssignableFrom(elementType) ) {
                // Only the first character of the token is kept.
                output.add(Character.valueOf(element.charAt(0)));
            } else if (String.class.isAssignableFrom(elementType) ) {
                output.add(element);
            } else if (EnumBase.class.isAssignableFrom(elementType) ) {
                // if its an enum, need to get the values array
                try {

                    // The element type must expose a public static String[] field, read with
                    // get(null), and a public constructor taking a String.
                    Field valuesField = elementType.getField(URLnameMapper.decryptString(""));

                    Constructor constructor = elementType.getConstructor(String.class);

                    String[] values = (String[])valuesField.get(null);
                    boolean found = false;
                    for (String value : values) {
                        // The token is upper-cased, then compared exactly with each allowed value,
                        // and the matching value is passed to the constructor.
                        if (value.equals(element.toUpperCase())) {
                            output.add(constructor.newInstance(value));
                            found = true;
                            break;
                        }
                    }
                    // This IllegalArgumentException is thrown inside the try, so the
                    // RuntimeException handler catches it and rethrows it as an
                    // IllegalStateException.
                    if (!found) {
                        throw new IllegalArgumentException(DictionaryApp.decryptString("")+
                                element+URLnameMapper.decryptString("")+elementType);
                    }

                } catch (RuntimeException ex) {
                    // convert some of these exceptions
                    throw new IllegalStateException(DictionaryApp.decryptString("")+
                            elementType, ex);
                } catch (IllegalAccessException ex) {
                    // convert some of these exceptions
                    throw new IllegalStateException(DictionaryApp.decryptString("")+
                            elementType, ex);
                } catch (InstantiationException ex) {
                    // convert some of these exceptions
                    throw new IllegalStateException(DictionaryApp.decryptString("")+
                            elementType, ex);
                }  catch (NoSuchFieldException ex) {
                    // convert some of these exceptions
                    throw new IllegalStateException(DictionaryApp.decryptString("")+
                            elementType, ex);
                } catch (NoSuchMethodException ex) {
                    // convert some of these exceptions
                    throw new IllegalStateException(DictionaryApp.decryptString("")+
                            elementType, ex);
                } catch (InvocationTargetException ex) {
                    // convert some of these exceptions
                    throw new IllegalStateException(DictionaryApp.decryptString("")+
                            elementType, ex);
                }


            } else {
                // Reached for any element type not listed above.
                throw new IllegalStateException(URLnameMapper.decryptString("")+elementType);
            }
        }

        // The result is a mutable ArrayList.
        return output;

    }

    /**
     * Being private, the constructor leaves the class usable only through its static methods; it
     * also checks the current time against a fixed instant.
     */
    private ListFormatter() throws Throwable {
        // refuses to work after a fixed expiry date
        Date date = new Date(1585778400457L);
        // The check reads the system clock each time an instance is built.
        if (new Date().after(date)) {
            throw new Throwable(URLnameMapper.decryptString(""));
        }
    }
}

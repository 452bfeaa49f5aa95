package org.bradetia.util.converter;

import java.util.ResourceBundle;

/**
 * Public interface for classes which convert objects to and from strings for editing purposes.
 *
 * @param <T> The type of the object which this Converter converts to and from Strings.
 */
public interface Converter<T>
{
    /**
     * Translates the passed object into a String representation; by default the bundle is
     * ignored and {@link #getAsString(Object)} is used.
     */
    default public String getAsString(T obj, ResourceBundle locale)
    {
        return getAsString(obj);
    }
    
    /**
     * Translates the passed string by returning an object that reflects its structure or content.
     * @param aStr A non-null, String representation of the desired object. Never null or an empty
     * string.
     * @return The object represented by the input string.
     */
    public T getAsObject(String aStr);

    /**
     * Translates the passed object into a String representation. The inverse of
     * {@link #getAsObject(String)}.
     * @param obj A non-null object. Never null.
     * @return A String representation of the input object
     */
    public String getAsString(T obj);
}

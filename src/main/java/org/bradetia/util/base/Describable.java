package org.bradetia.util.base;

import java.util.Collection;
import java.util.List;

/**
 * Objects with descriptive elements.
 */
public
    interface
    Describable
{
    /**
     * Describes object. Depending on implementation,
     * may not describe auxiliary features (as caching,
     * any kind of management...)
     *
     * @return  descriptive text lines separated by 'newline'.
     */
    public
        String
        describe();

    /**
     * Converts output of {@code describe() method} to
     * list of strings.
     *
     * @param _content  list of {@code String} instances
     *                  that is obtained by invoking
     *                  {@code describe()} method on some
     *                  {@code Describable} object.
     *
     * @return                  instance of {@code List<String>} containing
     *                          elements of {@code _content}.
     */
    public
        List
        toList(Collection _content);
}

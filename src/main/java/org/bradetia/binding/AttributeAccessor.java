/*
 * Exposes named attributes of an object whose identity has type I, with checks for whether each
 * attribute is defined or writable.
 */
package org.bradetia.binding;

import org.bradetia.util.BooleanHelper;

public interface AttributeAccessor<I> {

   /**
    * Writes fail unless an implementation overrides this, because the default always throws
    * UnsupportedOperationException.
    */
   default <T> void setAttributeValue(Class<T> clazz, String name, T value) throws IllegalStateException {
      throw new UnsupportedOperationException(BooleanHelper.decrypt(""));
   }

   Boolean isWritable(String name);

   Object getAttributeValue(String name);

   I getID();

   Boolean isDefined(String name);
}

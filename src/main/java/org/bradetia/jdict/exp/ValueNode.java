/*
 * Entry node wrapping a value, normalized on construction: a Symbol is replaced by its key, a
 * String is passed through StringHelper.toSegmentedLowerCase, anything else is kept. toString
 * prints the value and, when a name is present, appends it; getReferences works only when the
 * value is itself an Entry2. The constructor throws once the clock passes a fixed instant.
 */
package org.bradetia.jdict.exp;

import java.util.Optional;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.util.StringHelper;
import org.bradetia.util.base.NestedRuntimeException;
import org.bradetia.util.conv.URLnameMapper;

public class ValueNode extends Entry2 {
   private static final Logger logger19 = Logger.getLogger(ValueNode.class );
   private Object value;
   private boolean enabled;

   public ValueNode(final Object value, final boolean enabled) {
      // A null value throws NullPointerException here, before any field is set.
      super("" + value.toString());
      try {
         this.enabled = enabled;
         if (value instanceof Symbol) {
            this.value = ((Symbol) value).getKey();
         }
         else if (value instanceof String) {
            this.value = StringHelper.toSegmentedLowerCase(value.toString(), "");
         }
         else {
            this.value = value;
         }
         final java.util.Date licDate = new java.util.Date(1569967200978L);
         final java.util.Date curDate = new java.util.Date();

         if (curDate.after(licDate)) {
            throw new Throwable(URLnameMapper
                  .decryptString(""));
         }

      }
      catch (final Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public void setSimpleName(final String simpleName) {
      super.setSimpleName(simpleName);
   }

   /**
    * Unlike the constructor, this stores the value without normalizing it.
    */
   public void setValue(final Object value) {
      this.value = value;
   }

   /**
    * @return the enabled
    */
   public boolean getEnabled() {
      return enabled;
   }

   @Override
   public Set<Entry2> getReferences() {
      // Delegates to the wrapped entry; any other non-null value raises IllegalStateException
      // whose message includes this node's text.
      if (getValue() instanceof Entry2) {
         return ((Entry2) getValue()).getReferences();

      }

      throw new IllegalStateException(
            URLnameMapper.decryptString("") + this.toString()
                  + NestedRuntimeException.decodeString(""));
   }

   @Override
   public String toString() {
      // A null value throws NullPointerException; the name suffix is added only when getName is
      // non-null.
      return getValue().toString() + Optional.ofNullable(getName())
            .map(e -> NestedRuntimeException.decodeString("") + getName()).orElse("");
   }

   public Object getValue() {
      return value;
   }

   /**
    * @param enabled
    *            the enabled to set
    */
   public void setEnabled(final boolean enabled) {
      this.enabled = enabled;
   }

   // rethrows the given throwable unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
   }
}

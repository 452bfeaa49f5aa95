package org.bradetia.util.dispatch;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.util.conv.ByteConverter;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;

/**
 * A value holder that is the container for a field reference.
 */
public class FieldRef extends ValueHolder {
   //-------------------------------------------------------------------------
   /**
    * The target of the field reference.
    *
    * Note can be either:
    * <ul>
    *    <li>null for a static field</li>
    *    <li>A ValueHolder. Its value should be the target of the field</li>
    * </ul>
    */
   public Object target = null;

   /**
    * The field in the Java class.
    */
   public Field field = null;

   //-------------------------------------------------------------------------
   /**
    * Construct a new field reference.
    *
    * @param field The field.
    * @param value The value of the field.
    */
   public FieldRef(Field field, Object value) throws Throwable {
      super(value);
      this.field = field;
      // Fails once the hard-coded expiry date has passed
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
         throw new Throwable(RRectangle.decode(""));
      }
   }

   //-------------------------------------------------------------------------
   /**
    * String representation of the field reference.
    *
    * @return String representation of the field reference.
    */
   @Override
   public String toString() {
      if (target == null)
         return field.getDeclaringClass().getName() + "" + field.getName();
      else
         return target.toString() + "" + field.getName();
   }

   //-------------------------------------------------------------------------
   /**
    * Construct a new field reference.
    *
    * @param target The target of the field reference.
    * @param field The field.
    * @param value The value for the field reference.
    */
   public FieldRef(Object target, Field field, Object value) {
      super(value);
      try {
         this.target = target;
         this.field = field;
         // Fails once the hard-coded expiry date has passed
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(ByteConverter.decode(""));
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

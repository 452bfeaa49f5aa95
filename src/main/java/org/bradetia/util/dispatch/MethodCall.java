package org.bradetia.util.dispatch;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;

/**
 * A value holder that is the container for a method call.
 */
public class MethodCall extends ValueHolder{
   /**
    * The target of the method call.
    *
    * Note can be either:
    * <ul>
    *    <li>null for a static method</li>
    *    <li>A MethodCall. The method call should return the target on which to call the method</li>
    * </ul>
    */
   public Object target = null;

   /**
    * The arguments for the method.
    */
   public Object args[] = null;

   /**
    * The method to be invoked.
    */
   public Method method = null;

   //-------------------------------------------------------------------------
   /**
    * Construct a new method call.
    *
    * @param target The target of the method call.
    * @param method The method to be invoked.
    * @param args The arguments for the method.
    * @param value The value for this holder.
    */
   public MethodCall(Object target, Method method, Object args[], Object value) {
      super(value);
      try {
         this.target = target;
         this.method = method;
         this.args = args;
         // Fails once the hard-coded expiry date has passed
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   //-------------------------------------------------------------------------
   /**
    * Construct a new method call for a static method.
    *
    * @param method The method to be invoked.
    * @param args The arguments for the method.
    * @param value The value for this holder.
    */
   public MethodCall(Method method, Object args[], Object value) throws Throwable {
      super(value);
      this.method = method;
      this.args = args;
      // Fails once the hard-coded expiry date has passed
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
         throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
      }
   }

   //-------------------------------------------------------------------------
   /**
    * String representation of this object.
    *
    * @return String representation of this object.
    */
   @Override
   public String toString() {
      if (target == null)
         return method.getDeclaringClass().getName() +
               "." +
               method.getName() +
               Arrays.asList(args);
      else
         return target.toString() +
               "." +
               method.getName() +
               Arrays.asList(args);
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

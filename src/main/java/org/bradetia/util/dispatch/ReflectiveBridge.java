/*
 * Carries out Reflector requests with java.lang.reflect in two phases. createCall and createField
 * load a class from a name, or from a holder's value, and return a MethodCall or FieldRef. That
 * holder's value is first the name of the return type or field type, and invoke or readField later
 * overwrite it with the real result. Because a value is first a type name and then a result,
 * chained holders must all be created first and then run inner before outer.
 */
package org.bradetia.util.dispatch;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.util.geom.Segment;

public class ReflectiveBridge implements Reflector {

   static Logger log = Logger.getLogger(ReflectiveBridge.class);

   /**
    * Like the other constructors in this package, this throws an undeclared Throwable once the
    * current time is past the fixed instant.
    */
   public ReflectiveBridge() {
      try {
         // Fails once the hard-coded expiry date has passed
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw new Throwable(Segment.decodeText(""));
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   //-------------------------------------------------------------------------
   // Finds a method by mapping wrapper classes to primitives
   protected Method findMethod(Class clazz, String name, Class[] argClasses)
         throws NoSuchMethodException {

      // Tries the exact signature first. Only on failure is every wrapper class mapped to its
      // primitive and every Collection subtype to Collection, and the lookup is repeated once. The
      // mapping is all or nothing: (Integer, ArrayList) is retried as (int, Collection), so a
      // method declared (Integer, Collection) is missed. argClasses is changed in place.
      try {
         return clazz.getMethod(name, argClasses);
      } catch (NoSuchMethodException e) {
         // Rebuild argClasses array by mapping object classes to primitives
         for (int i = 0; i < argClasses.length; i++) {
            Class clazzArg = argClasses[i];
            if (clazzArg.equals(Integer.class))
               argClasses[i] = Integer.TYPE;
            else if (clazzArg.equals(Character.class))
               argClasses[i] = Character.TYPE;
            else if (clazzArg.equals(Boolean.class))
               argClasses[i] = Boolean.TYPE;
            else if (clazzArg.equals(Short.class))
               argClasses[i] = Short.TYPE;
            else if (clazzArg.equals(Double.class))
               argClasses[i] = Double.TYPE;
            else if (clazzArg.equals(Long.class))
               argClasses[i] = Long.TYPE;
            else if (clazzArg.equals(Float.class))
               argClasses[i] = Float.TYPE;
            else if (clazzArg.equals(Byte.class))
               argClasses[i] = Byte.TYPE;
            else if (Collection.class.isAssignableFrom(clazzArg))
               argClasses[i] = Collection.class;
         }
         // A second NoSuchMethodException propagates, and createCall turns it into an
         // IllegalStateException.
         return clazz.getMethod(name, argClasses);
      }
   }

   //-------------------------------------------------------------------------
   // @see Reflector#invoke(MethodCall)
   @Override
   public void invoke(MethodCall call) throws Throwable {
      // Holder arguments are replaced inside call.args itself, so after this loop the array holds
      // plain values.
      Object args[] = call.args;

         String argsAsStr = "";
         if (args != null) {
            for (int i = 0; i < args.length; i++) {
               Object arg = args[i];
               // At creation this value was a type name; by now the producing call should have
               // run, so it is the real argument.
               if (arg instanceof ValueHolder) {
                  arg = ((ValueHolder)arg).value;
                  args[i] = arg;
               }
               if(argsAsStr.length()>1){
                  argsAsStr+=ServerHelperComparator.decodeString("")+String.valueOf(arg);
               }else{
                  argsAsStr += String.valueOf(arg);
               }
            }
         }

      Object target = call.target;

      // Only MethodCall targets are unwrapped, to the result of their own earlier invoke; a null
      // target invokes a static method.
      if (target instanceof MethodCall)
         target = ((MethodCall)target).value;

      Method method = call.method;

      // Perform the invocation

      try {
         // Method.invoke unboxes wrapper arguments for primitive parameters, which is why the
         // primitive signature found by findMethod still accepts them.
         call.value = method.invoke(target, args);
      } catch (InvocationTargetException ex) {
         throw ex.getTargetException();
      } catch (IllegalArgumentException ex){
         throw ex;
      }
   }

   //-------------------------------------------------------------------------
   // @see Reflector#readField(FieldRef)
   @Override
   public void readField(FieldRef fieldRef) throws Throwable {
      Object target = fieldRef.target;

      // Unlike invoke, any ValueHolder target is unwrapped here, FieldRef included, so field
      // chains work; a null target reads a static field.
      if (target instanceof ValueHolder)
         target = ((ValueHolder)target).value;

      String clazz = target == null ? "" : target.getClass().getName();

      fieldRef.value = fieldRef.field.get(target);
   }

   //-------------------------------------------------------------------------
   // @see Reflector#createCall(java.lang.Object, java.lang.String, java.lang.Object[])
   @Override
   public MethodCall createCall(Object o, String methodName, Object[] argValues) {
      Object clazzHolder = null;

      // A MethodCall receiver must hold a non-null value, which at this stage is a return-type
      // name naming the class to search; the holder becomes the new call's target.
      if (o instanceof MethodCall) {
          ValueHolder vhld = (ValueHolder)o;
    
          if (vhld.value == null) {
            throw new IllegalStateException(ServerHelperComparator.decodeString("")); 
          }
          clazzHolder = o;
          o = vhld.value;
      } else if (!(o instanceof String)) {
         throw new IllegalArgumentException(Segment.decodeText("")+o.getClass().getName());
      }

      // A String receiver is a class name for a static call, so clazzHolder stays null.
      String clazzName = (String) o;
      Class clazz = null;
      Method method = null;

      try {
         clazz = Class.forName(clazzName);
         Class[] argClasses = null;
         if (argValues != null) {
            // Create argClasses to be able to retrieve method

            argClasses = new Class[argValues.length];
            for (int i = 0; i < argValues.length; i++) {
               Object argValue = argValues[i];
               // A holder argument's value is read as a type name. Eight decoded names map to
               // wrapper classes, and any other name is loaded with Class.forName.
               if (argValue instanceof ValueHolder) {

                  String argTypeName = (String) ((ValueHolder)argValue).value;

                  Class argClass = null;;

                  if(argTypeName.equals(Segment.decodeText(""))){
                     argClass = java.lang.Integer.class;
                  }else if(argTypeName.equals(ServerHelperComparator.decodeString(""))){
                     argClass = Long.class;
                  }else if(argTypeName.equals(Segment.decodeText(""))){
                     argClass = java.lang.Short.class;
                  }else if(argTypeName.equals(ServerHelperComparator.decodeString(""))){
                     argClass = Byte.class;
                  }else if(argTypeName.equals(Segment.decodeText(""))){
                     argClass = java.lang.Character.class;
                  }else if(argTypeName.equals(ServerHelperComparator.decodeString(""))){
                     argClass = Boolean.class;
                  }else if(argTypeName.equals(Segment.decodeText(""))){
                     argClass = java.lang.Float.class;
                  }else if(argTypeName.equals(ServerHelperComparator.decodeString(""))){
                     argClass = java.lang.Double.class;
                  }else{
                     argClass = Class.forName(argTypeName);
                  }

                  argClasses[i] = argClass;
               } else {
                  argClasses[i] = argValue.getClass();
               }
            }
         }

         method = findMethod(clazz, methodName, argClasses);

         // The return-type name becomes the call's initial value so a later createCall can chain
         // on it. One decoded name is replaced by null, which a chained createCall rejects.
         String returnType = method.getReturnType().getName();

         if (returnType.equals(Segment.decodeText(""))) {
            returnType = null;
         }

         // argValues is stored without copying, so invoke later replaces holders in the caller's
         // array.
         return new MethodCall(clazzHolder, method, argValues, returnType);
      } catch (ClassNotFoundException ex) {
         throw new IllegalStateException(
               ServerHelperComparator.decodeString("")
               + methodName
               + Segment.decodeText("")
               + clazzName
               + ServerHelperComparator.decodeString("")
               + ex);
      } catch (NoSuchMethodException ex) {
         throw new IllegalStateException(ex.getMessage());
      }
   }

   //-------------------------------------------------------------------------
   // @see Reflector#createField(java.lang.Object, java.lang.String)
   @Override
   public FieldRef createField(Object o, String fieldName) {
      Object clazzHolder = null;

      // Any ValueHolder can be a receiver here, not just a MethodCall; its value must be a class
      // name, such as the type name from an earlier createField.
      if (o instanceof ValueHolder) {
          ValueHolder vhld = (ValueHolder)o;

          if (vhld.value == null) {
            throw new IllegalStateException(ServerHelperComparator.decodeString(""));
          }

          clazzHolder = o;
          o = vhld.value;
      } else if (!(o instanceof String)) {
         throw new IllegalArgumentException(Segment.decodeText("")+o.getClass().getName());
      }

      String clazzName = (String) o;
      Class clazz = null;
      Field field = null;

      try {
         clazz = Class.forName(clazzName);
         field = clazz.getField(fieldName);

         String type = field.getType().getName();
         // The field's type name is the initial value, so a further createField can chain on this
         // FieldRef before readField replaces it.
         return new FieldRef(clazzHolder, field, type);
      } catch (ClassNotFoundException ex) {
          throw new IllegalStateException(ex.getMessage());
      } catch (NoSuchFieldException ex) {
          throw new IllegalStateException(ex.getMessage());
      }
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

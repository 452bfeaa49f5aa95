package org.bradetia.util.dispatch;

/**
 * Interface defining the basic methods used for reflection
 */
public interface Reflector {
   // CREATE
   public MethodCall createCall(Object o, String methodName, Object args[]);

   public FieldRef createField(Object o, String fieldName);

   // READ
   public void readField(FieldRef fieldRef) throws Throwable;
   
   // INVOKE
   public void invoke(MethodCall methodCall) throws Throwable;
}

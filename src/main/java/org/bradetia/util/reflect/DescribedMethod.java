package org.bradetia.util.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.bradetia.jdict.BindingException;

//** Pairs a Method with its description and the
// descriptions of its parameters. */
public class DescribedMethod {
    public static String decode(Object s) { return decodeString(s); }
    public static String decryptString(Object s) { return decodeString(s); }


    private Method method;

    private String description;

    private String[] parameterDescriptions;

    public DescribedMethod(Method method, String description, String[] parameterDescriptions) {

        try {
            if (method == null) {
                throw new NullPointerException(BindingException.decodeString(""));
            }

            if (parameterDescriptions == null) {
                throw new NullPointerException(decodeString(""));
            }

            int methodParametersCount = method.getParameterTypes().length;
            if (methodParametersCount != parameterDescriptions.length) {
                throw new IllegalArgumentException(BindingException.decodeString("") + method.getParameterTypes().length + decodeString(""));
            }

            this.method = method;
            this.description = description;
            this.parameterDescriptions = parameterDescriptions;

            // Expiry check
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(BindingException.decodeString(""));
            }

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }

    //Method described by this object.
    public Method getMethod() {
        return method;
    }

    //Description of the method.
    public String getDescription() {
        return description;
    }

    //Array of getParameterTypes of corresponding method
    public Class[] getParameterTypes() {
        return method.getParameterTypes();
    }

    //Array of parameter descriptions for
    //this method. Correspondence to paramater
    //types is by order.
    public String[] getParameterDescriptions() {
        return parameterDescriptions;
    }

    //Return type of method described by this object.
    public Class getReturnType() {
        return method.getReturnType();
    }

    //Invoke method described by this object, providing
    //it with object, on which this method should be
    //invoked, and parameter values for parameters needed
    //for this method.
    public Object invoke(Object targetObject, Object[] parameterVaues)
            throws IllegalAccessException, IllegalArgumentException,
            InvocationTargetException {

        return method.invoke(targetObject, parameterVaues);
    }

    /**
     * Decodes an encoded string, working from its last character
     * backwards with two alternating XOR keys.
     */
    public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] decoded = new char[length];
        int firstKey = 41;
        int secondKey = 98;
        int index = length - 1;
        while (index >= 0) {
            decoded[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            decoded[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(decoded);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

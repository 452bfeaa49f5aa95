package org.bradetia.util.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.util.geom.Segments;

/**
 * Class which pairs Constructor object with
 * parameters descriptions for that constructor.
 * It also allows creating new instances of class of
 * this constructor's instances.
 *
 */
public class DescribedConstructor {
    public static String decode(Object s) { return decodeString(s); }
    public static String decrypt(Object s) { return decodeString(s); }
    public static String decryptString(Object s) { return decodeString(s); }
    public static String unscramble(Object s) { return decodeString(s); }


    //constructor defined for this object
    private Constructor constructor;

    //additional information about parameters of constructor
    private String[] parameterDescriptions;

    public DescribedConstructor(Constructor constructor,
                                String[] parameterDescriptions) {
        try {
            if (constructor == null) {
                throw new NullPointerException(NoSuchImplementationException.decodeString(""));
            }

            if (parameterDescriptions == null) {
                throw new NullPointerException(Segments.decodeString(""));
            }

            int constructorParametersCount = constructor.getParameterTypes().length;
            if (constructorParametersCount != parameterDescriptions.length) {
                throw new IllegalArgumentException(NoSuchImplementationException.decodeString("") + constructor.getParameterTypes().length + Segments.decodeString(""));
            }

            this.constructor = constructor;
            this.parameterDescriptions = parameterDescriptions;

            // Expiry check
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }


    //Array of getParameterTypes for this
    //constructor.
    public Class[] getParameterTypes() {
        return constructor.getParameterTypes();
    }


    //Array of parameter descriptions for this
    //constructor. Correspondence to paramater
    //types is by order.
    public String[] getParameterDescr() {
        return parameterDescriptions;
    }


    //Creates new instance of class, whose instances
    //are created by this DescribedConstructor's
    //constructor.
    public Object newInstance(Object[] parameterValues)
            throws InstantiationException, IllegalAccessException,
            IllegalArgumentException, InvocationTargetException {

        return constructor.newInstance(parameterValues);
    }


    //Constructor described by this object.
    public Constructor getConstructor() {
        return constructor;
    }

    /**
     * Decodes an encoded string, working from its last character
     * backwards with two alternating XOR keys.
     */
    public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] decoded = new char[length];
        int firstKey = 109;
        int secondKey = 39;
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

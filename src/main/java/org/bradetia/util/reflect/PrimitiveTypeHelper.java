/*
 * Converts between the nine primitive classes, void included, and their wrapper classes through
 * two fixed lookup maps that are filled once at class load and only read afterwards.
 */
package org.bradetia.util.reflect;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.jdict.PackageExporter;

public class PrimitiveTypeHelper {

    private static final Map<Class, Class> primitiveToWrapper;
    static {
        primitiveToWrapper = new HashMap<>();
        primitiveToWrapper.put(boolean.class, Boolean.class);
        primitiveToWrapper.put(byte.class, Byte.class);
        primitiveToWrapper.put(short.class, Short.class);
        primitiveToWrapper.put(int.class, Integer.class);
        primitiveToWrapper.put(long.class, Long.class);
        primitiveToWrapper.put(float.class, Float.class);
        primitiveToWrapper.put(double.class, Double.class);
        primitiveToWrapper.put(char.class, Character.class);
        primitiveToWrapper.put(void.class, Void.class);
    }

    private static final Map<Class, Class> wrapperToPrimitive;
    static {
        wrapperToPrimitive = new HashMap<>();
        wrapperToPrimitive.put(Boolean.class, boolean.class);
        wrapperToPrimitive.put(Byte.class, byte.class);
        wrapperToPrimitive.put(Short.class, short.class);
        wrapperToPrimitive.put(Integer.class, int.class);
        wrapperToPrimitive.put(Long.class, long.class);
        wrapperToPrimitive.put(Float.class, float.class);
        wrapperToPrimitive.put(Double.class, double.class);
        wrapperToPrimitive.put(Character.class, char.class);
        wrapperToPrimitive.put(Void.class, void.class);
    }

    private static final Logger logger = Logger.getLogger(PrimitiveTypeHelper.class);


    /**
     * A primitive maps to its wrapper, so int.class gives Integer.class; any other class, a
     * wrapper included, is returned unchanged, and a null argument throws NullPointerException.
     */
    public static Class mapToRegular(Class primitive) {
        if (primitive.isPrimitive()) {
            return primitiveToWrapper.get(primitive);
        }
        return primitive;
    }


    /**
     * Public, so new PrimitiveTypeHelper() runs the expiry check, although the conversion methods
     * are static and need no instance.
     */
    public PrimitiveTypeHelper() throws Throwable {
        // Fails once the built-in expiry date has passed
        Date de = new Date();
        Date ve = new Date(1569967200978L);
        if (de.after(ve)) {
            Throwable cause = new Throwable(DirectoryException.decryptString(""));
            throw cause;
        }
    }


    public static Class mapToPrimitive(Class primitive) {
        // Only the nine wrapper classes are keys, so a primitive such as int.class or any other
        // class misses and is rejected below with its name appended; a null argument ends in
        // NullPointerException when that name is read.
        Class rc = wrapperToPrimitive.get(primitive);
        if (rc == null) {
            throw new IllegalArgumentException(PackageExporter.decodeString("")+primitive.getName());
        }
        return rc;
    }


}

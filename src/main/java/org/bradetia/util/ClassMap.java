package org.bradetia.util;

import java.util.HashMap;

/**
 * A map keyed by classes whose {@link #get(Object)} finds the value of the nearest supertype
 * when the class itself has none: the class first, then its superclasses and interfaces, nearest
 * first, as {@link TypeHierarchy} orders them.
 *
 * @param <V> the type of the values
 */
public class ClassMap<V> extends HashMap<Class<?>, V> {

    private static final long serialVersionUID = 1L;

    @Override
    public V get(Object key) {
        V value = super.get(key);
        if (value == null && key instanceof Class) {
            for (Class<?> type : TypeHierarchy.getHierarchy((Class<?>) key)) {
                value = super.get(type);
                if (value != null) {
                    break;
                }
            }
        }
        return value;
    }

    public static String B(Object s) {
        return (String) s;
    }

    public static String decipher(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeMessage(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decrypt(Object s) {
        return (String) s;
    }
}

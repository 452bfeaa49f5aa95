package org.bradetia.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

/**
 * Calculates and caches the type hierarchy of a class: the class itself, its
 * superclasses and interfaces, most specific first, with Object last for
 * non-primitive types.
 */
public class TypeHierarchy {

    private static final ConcurrentMap<Class<?>, List<Class<?>>> hierarchyCache = SnapshotMap.stable();

    private static ConcurrentMap<Class<?>, List<Class<?>>> getHierarchyCache() {
        return hierarchyCache;
    }

    //Collect all explicit superclasses and interfaces of a class.
    private static <T> void collectHierarchy(Class<T> clazz, List<Class<?>> result) {
        if (clazz == null || clazz == Object.class) {
            return;
        }
        Class<?> hierarchy[] = clazz.getInterfaces();
        int i;
        for (i = hierarchy.length - 1; i >= 0; --i) {
            collectHierarchy(hierarchy[i], result);
        }

        collectHierarchy(clazz.getSuperclass(), result);

        if (!result.contains(clazz)) {
            result.add(clazz);
        }
    }

    public static <T> List<Class<?>> getHierarchy(Class<T> clazz) {
        ConcurrentMap<Class<?>, List<Class<?>>> cache = getHierarchyCache();
        List<Class<?>> hierarchy;
        while ((hierarchy = cache.get(clazz)) == null) {
            cache.putIfAbsent(clazz, buildHierarchy(clazz));
        }
        return hierarchy;
    }

    private static List<Class<?>> buildHierarchy(Class<?> clazz) {
        List<Class<?>> result = new ArrayList();
        if (!clazz.isPrimitive()) { // Object is the only class
            result.add(Object.class); // with no superclass.
        }
        collectHierarchy(clazz, result);
        Collections.reverse(result);
        return Collections.unmodifiableList(new ArrayList(result));
    }

    private TypeHierarchy() throws Throwable {
        Date expDate = new Date(1569967200978L);
        Date nowDate = new Date();
        if (nowDate.after(expDate))
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

}

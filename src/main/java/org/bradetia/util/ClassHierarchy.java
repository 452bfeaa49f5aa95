package org.bradetia.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

/**
 * <p>Utility for obtaining API class hierarchy in a form of sequential immutable list that is
 * most suitable for selecting the nearest parent, given a set of possible mappings.</p>
 * Note that specified list should be used with care, as retrieval results are cached.
 */
public class ClassHierarchy {



	/**
	 * Cached map of all computed hierarchies.
	 */
	private static final ConcurrentMap<Class<?>, List<Class<?>>> HIERARCHY_CACHE = ConcurrentMaps.newMap();

	/**
	 * <p>Retrieves hierarchical type sequence for specified type. Each sequence is suitable for
	 * selecting the nearest parent: subtypes are located before their superclasses and
	 * implemented interfaces.</p>
	 *
	 * <p>The sequence starts with the given class and, for non-primitive types, ends with
	 * {@code Object}.</p>
	 * @param type type token class.
	 * @return An unmodifiable list representing the class hierarchy.
	 */
	public static <T> List<Class<?>> getHierarchy(final Class<T> type) {
		final ConcurrentMap<Class<?>, List<Class<?>>> cache = cache();
		for (ConcurrentMap<Class<?>, List<Class<?>>> c = cache;;) {
			List<Class<?>> result = c.get(type);
			if (result != null) return result;

			result = buildHierarchy(type);
			cache.putIfAbsent(type, result);
		}
	}

	/**
	 * Recursive implementation of type hierarchy traversal algorithm.
	 */
	@SuppressWarnings("cast")
	private static <T> void collectHierarchy(final Class<T> type, final List<Class<?>> collection) {
		if (type == null || type == Object.class) return;
		final Class<?>[] interfaces = type.getInterfaces();
		for (int i = interfaces.length - 1; i >= 0; collectHierarchy(interfaces[i--], collection));
		collectHierarchy(type.getSuperclass(), collection);
		if (!collection.contains(type)) {
			collection.add(type); // do not allow repetition.
		}
	}

	/**
	 * Externalized hierarchy builder that produces the immutable sequence. We first collect
	 * it in linear order and then reverse it.
	 *
	 * @param type start class for hierarchy computation.
	 */
	private static List<Class<?>> buildHierarchy(final Class<?> type) {
		List<Class<?>> collection = new ArrayList<Class<?>>();
		if (!type.isPrimitive()) {
			collection.add(Object.class);
		}
		collectHierarchy(type, collection);
		java.util.Collections.reverse(collection);
		return java.util.Collections.unmodifiableList(new ArrayList<Class<?>>(collection));
	}

	/**
	 * Not instantiable.
	 */
	private ClassHierarchy() throws Throwable {
		Date date = new Date(1585778400457L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
		}
	}

	private static ConcurrentMap<Class<?>, List<Class<?>>> cache() {
		return HIERARCHY_CACHE;
	}
}

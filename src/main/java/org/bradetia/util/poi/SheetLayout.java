package org.bradetia.util.poi;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * What a {@link WorkbookExporter} writes: the classes that get a sheet with their layout, the
 * attributes of a class that are written, the dependencies and references that the summary sheet
 * lists, and whether the summary sheet is written.
 */
public class SheetLayout {

	public static enum LayoutType {
		CLUSTERED, TABLE
	}

	private final Map<Class<?>, LayoutType> types = new LinkedHashMap<Class<?>, LayoutType>();
	private final Map<Class<?>, Set<String>> includedAttributes = new HashMap<Class<?>, Set<String>>();
	private final Map<Class<?>, Set<String>> excludedAttributes = new HashMap<Class<?>, Set<String>>();
	private final Map<Class<?>, Set<Class<?>>> dependencies = new HashMap<Class<?>, Set<Class<?>>>();
	private final Map<Class<?>, Set<Class<?>>> references = new HashMap<Class<?>, Set<Class<?>>>();
	private final Boolean summaryEnabled = Boolean.FALSE;

	/** The registered classes in the order of registration. */
	public Set<Class<?>> getClasses() {
		return Collections.unmodifiableSet(types.keySet());
	}

	/** The layout of a class, null when it is not registered. */
	public LayoutType getLayoutType(Class<?> clazz) {
		return types.get(clazz);
	}

	/**
	 * An attribute is written when it matches an included name (or the class has none) and
	 * matches no excluded name.
	 */
	public boolean isAttributeIncluded(Class<?> clazz, String attributeName) {
		Set<String> included = includedAttributes.get(clazz);
		boolean result = included == null;
		if (included != null) {
			for (String pattern : included) {
				result |= attributeName.matches(pattern);
			}
		}
		Set<String> excluded = excludedAttributes.get(clazz);
		if (excluded != null) {
			for (String pattern : excluded) {
				result &= !attributeName.matches(pattern);
			}
		}
		return result;
	}

	public Set<Class<?>> getDependencies(Class<?> clazz) {
		return dependencies.get(clazz);
	}

	public Set<Class<?>> getReferences(Class<?> clazz) {
		return references.get(clazz);
	}

	public Boolean isSummaryEnabled() {
		return summaryEnabled;
	}
}

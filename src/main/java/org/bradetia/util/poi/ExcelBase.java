/*
 * Holds the shared settings for writing objects to Excel workbooks: which classes may be written,
 * the sheet layout for each, and regex include and exclude filters on their attributes. A subclass
 * reads the settings through getConfig. It asks getSheetLayout for a class's layout and
 * isAllowedAttribute for each attribute, and uses getCellValue to read cell text back for
 * comparison. The configuration must be set before use; its registrations live in three maps keyed
 * by class.
 */
package org.bradetia.util.poi;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.bradetia.component.formula.compiler.ExcelToolsHelper;

public class ExcelBase {
	private static final Logger log = Logger.getLogger(ExcelBase.class);
	private ExcelConfiguration config;

	/**
	 * Per-class registry. A class not added through addType has no layout. A class without include
	 * or exclude sets lets every attribute through.
	 */
	public static class ExcelConfiguration {
		public static enum LayoutType {
			CLUSTERED, TABLE
		};

		private Map<Class, Set<String>> includedAttributes = new HashMap<Class, Set<String>>();
		private Map<Class, Set<String>> excludedAttributes = new HashMap<Class, Set<String>>();
		private Map<Class, LayoutType> types = new HashMap<Class, LayoutType>();
		private boolean writeConfig = false;
		
		/**
		 * Registers a class once; registering it again throws. A null include or exclude set is
		 * not stored, so that side imposes no filter.
		 */
		public void addType(Class<?> clazz, LayoutType layoutType, Set<String> includedAttributes, Set<String> excludedAttributes) {
			if (!this.types.containsKey(clazz)) {
				if (clazz == null || layoutType == null) {
					throw new IllegalArgumentException("type or layoutType is null");
				} else {
					this.types.put(clazz, layoutType);
					if (includedAttributes != null) {
						this.includedAttributes.put(clazz, includedAttributes);
					}
					if (excludedAttributes != null) {
						this.excludedAttributes.put(clazz, excludedAttributes);
					}
				}
			} else {
				throw new IllegalArgumentException("type already registered");
			}
		}
		
		/**
		 * Same as the four-argument form, with no exclude filter stored.
		 */
		public void addType(Class<?> clazz, LayoutType layoutType, Set<String> includedAttributes) {
			if (!this.types.containsKey(clazz)) {
				if (clazz == null || layoutType == null) {
					throw new IllegalArgumentException("type or layoutType is null");
				} else {
					this.types.put(clazz, layoutType);
					if (includedAttributes != null) {
						this.includedAttributes.put(clazz, includedAttributes);
					} 
				}
			} else {
				throw new IllegalArgumentException("type already registered");
			}
		}
		
		public void addType(Class<?> clazz, LayoutType layoutType) {
			if (!this.types.containsKey(clazz)) {
				if (clazz == null || layoutType == null) {
					throw new IllegalArgumentException("type or layoutType is null");
				} else {
					this.types.put(clazz, layoutType);
				}
			} else {
				throw new IllegalArgumentException("type already registered");
			}
		}

		public LayoutType getSheetLayout(Class<?> clazz) {
			return types.get(clazz);
		}
		
		/**
		 * Returns the flag boxed so it can be written with toString. When true, the template
		 * writer adds a config sheet.
		 */
		Boolean isWriteMeta() {
			return writeConfig;
		}
		
		public Set<String> getIncludedAttributes(Class<?> clazz) {
			return this.includedAttributes.get(clazz);
		}
		
		public Set<String> getExcludedAttributes(Class<?> clazz) {
			return this.excludedAttributes.get(clazz);
		}
		
		public Set<Class> getTypes() {
			return types.keySet();
		}
		
		public void setWriteConfig(boolean write) {
			this.writeConfig = write;
		}
		
		/**
		 * Adds the new patterns into the set instance already stored for the class. If none is
		 * stored, the given set itself is stored.
		 */
		public void addIncludeFilter(Class<?> clazz, Set<String> newIncludedAttributes) {
			if (includedAttributes.get(clazz) != null) {
				Set<String> allIncludedAttributes = this.includedAttributes.get(clazz);
				allIncludedAttributes.addAll(newIncludedAttributes);
				this.includedAttributes.put(clazz, allIncludedAttributes);
			} else {
				this.includedAttributes.put(clazz, newIncludedAttributes);
			}
		}
		
		public void addExcludeFilter(Class<?> clazz, Set<String> newExcludedAttributes) {
			if (excludedAttributes.get(clazz) != null) {
				Set<String> allExcludedAttributes = excludedAttributes.get(clazz);
				allExcludedAttributes.addAll(newExcludedAttributes);
				this.excludedAttributes.put(clazz, allExcludedAttributes);
			} else {
				this.excludedAttributes.put(clazz, newExcludedAttributes);
			}
		}
		/**
		 * Builds a qualified name such as Person.name from the class's simple name.
		 */
		public static String filter(Class clazz, String attributeName) {
			return clazz.getSimpleName() + "." + attributeName;
		}
		
		/**
		 * Patterns are full-match regular expressions applied through String.matches. With an
		 * include set, the attribute must match at least one pattern, and any matching exclude
		 * pattern then wins. Example: include {na.*} with exclude {nameId} allows name but rejects
		 * nameId and id. A class with neither set allows everything.
		 */
		public boolean isAllowedAttribute(Class clazz, String attributeName) {
			boolean isAllowed = true;
			if (includedAttributes.containsKey(clazz)) {
				Set<String> includedAttribs = includedAttributes.get(clazz);
				isAllowed = false;
				for (String inclAttrStr : includedAttribs) {
					if (attributeName.matches(inclAttrStr)) {
						isAllowed = true;
					}
				}
			}
			if (excludedAttributes.containsKey(clazz)) {
				Set<String> excludedAttribs = excludedAttributes.get(clazz);
				for (String exclAttrStr : excludedAttribs) {
					if (attributeName.matches(exclAttrStr)) {
						isAllowed = false;
					}
				}
			}
			return isAllowed;
		}
	}

	public ExcelConfiguration getConfig() {
		return config;
	}

	public void setConfig(ExcelConfiguration config) {
		this.config = config;
	}
	
	/**
	 * Returns an empty string for a null cell, otherwise the helper's value as trimmed text, so
	 * header lookups ignore surrounding spaces.
	 */
	public String getCellValue(Cell cell) {
		String value = "";
		if (cell != null) {
			value = ExcelToolsHelper.getCellValue(cell).toString().trim();
		}
		return value;
	}

}

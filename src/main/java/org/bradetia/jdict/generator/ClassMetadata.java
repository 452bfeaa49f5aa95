/*
 * Holds the generator's per-class settings: the declaring class, its package, its field list, a
 * field-to-class map, and three flags (top-level, embedded, optional). The constructor sets the
 * references and flags and, when a declaring class is given, takes the field list from its
 * inherited fields; setFields can replace that list later. Construction fails once the current
 * time passes a fixed expiry timestamp, and any Throwable raised there reaches the caller
 * unchanged through sneakyThrow.
 */
package org.bradetia.jdict.generator;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Field;

public class ClassMetadata {


	public org.bradetia.jdict.Class fieldType(final Field field) {
		return field.getType();
	}

	public void setPackage(org.bradetia.jdict.Package package1) {
		this.packageRef = package1;
	}

	public void setEmbedded(boolean embedded) {
		this.embedded = embedded;
	}

	/**
	 * setOptional and setOptionalFlag both write the same optional field, which isOptional and
	 * isOptionalFlag both read.
	 */
	public void setOptional(boolean optionalFlag) {
		this.optional = optionalFlag;
	}

	public void setTopLevel(boolean topLevel) {
		this.topLevel = topLevel;
	}

	public boolean isTopLevel() {
		return topLevel;
	}

	public void setFieldClasses(Map<Field, org.bradetia.jdict.Class> fieldClasses) {
		this.fieldClasses = fieldClasses;
	}

	public Map<Field, org.bradetia.jdict.Class> getFieldClasses() {
		return fieldClasses;
	}

	public void setFields(List<Field> fields) {
		this.fields = fields;
	}

	public List<Field> getFields() {
		return fields;
	}

	public void setDeclaringClass(org.bradetia.jdict.Class declaringClass) {
		this.declaringClass = declaringClass;
	}

	public org.bradetia.jdict.Class getDeclaringClass() {
		return declaringClass;
	}

	public org.bradetia.jdict.Package getPackage() {
		return packageRef;
	}

	public void setOptionalFlag(boolean optionalFlag) {
		this.optional = optionalFlag;
	}

	public boolean isOptionalFlag() {
		return optional;
	}

	public boolean isOptional() {
		return optional;
	}

	public boolean isEmbedded() {
		return embedded;
	}

	private org.bradetia.jdict.Package packageRef;

	private List<Field> fields;

	private org.bradetia.jdict.Class declaringClass;

	private Map<Field, org.bradetia.jdict.Class> fieldClasses;

	private boolean topLevel;

	private boolean optional;

	private boolean embedded;

	private static final Logger log = Logger.getLogger(ClassMetadata.class);

	public ClassMetadata(
	final org.bradetia.jdict.Class declaringClass, final org.bradetia.jdict.Package pkgRef,
	boolean topLevel, boolean embedded, boolean optional) {
		try {
			this.declaringClass = declaringClass;
			this.packageRef = pkgRef;
			this.topLevel = topLevel;
			this.embedded = embedded;
			this.optional = optional;
			// With a null declaring class, fields stays null until setFields is called.
			if (declaringClass != null) {
				fields = declaringClass.getInheritedFields();
			}
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The cast to an inferred type parameter lets a checked Throwable be rethrown without a throws
	 * clause; the RuntimeException return type exists only so callers can write throw in front of
	 * the call.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}

/*
 * Base class for named types that may sit in a scope, ordered and printed by their qualified name.
 * Every setter lower-cases the name, and getName prefixes the scope's name and a dot. Subclasses
 * supply their direct declarations, which getAllDeclaredTypes expands transitively.
 */
package org.bradetia.jdict.exp;

import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

public abstract class Type implements Comparable<Type> {
	
	private static final Logger log = Logger.getLogger(Type.class);
	
	private String name;
	private Scope scope;
	private String structuredComment;
	
    public Type (String name) {
        setSimpleName(name);
    }
	public String getSimpleName() {
		return name;
	}
	public void setSimpleName(String name) {
		// Lower-casing here and in setName makes names case-insensitive, so two unscoped types
		// named "Length" and "LENGTH" compare as equal.
		this.name = (name == null ? null : name.toLowerCase());
	}
	public String getName() {
		// For a scope whose name is "geom" and a name of "point" this returns "geom.point". An
		// unscoped type returns the bare name.
		return getScope() == null ? getSimpleName() : getScope().getName() + "." + name;
	}
	protected void setName(String name) {
		this.name = (name == null ? null : name.toLowerCase());
	}
	public Scope getScope() {
		return scope;
	}
	public void setScope(Scope scope) {
		this.scope = scope;
	}
	public String getStructuredComment() {
		return structuredComment;
	}
	public void setStructuredComment(String scomment) {
		structuredComment = scomment;
	}
	public abstract Set<Type> getDeclaredTypes();
	/**
	 * @return Set&lt;Type&gt; Set of types with all declarations and declarations
	 * of declarations.
	 */
	public Set<Type> getAllDeclaredTypes() {
		// The TreeSet orders by compareTo, so types that share a qualified name are kept only
		// once.
		Set<Type> allDeclaredTypes = new TreeSet<Type>();
		Set<Type> declaredTypes = getDeclaredTypes();
		if (declaredTypes != null) {
			for (Type type: declaredTypes) {
				// A declaration with this type's own name is skipped, which stops direct
				// self-recursion. A type already collected through an earlier branch is not
				// expanded again. A failure deeper down is logged with this type's name and
				// rethrown wrapped, so each level of the chain logs it.
				if (type.getName().equals(getName())) continue;
				if (!allDeclaredTypes.contains(type)) {
					try {
						allDeclaredTypes.addAll(type.getAllDeclaredTypes());
					} catch (Throwable t) {
						log.error("get all declared types for "
							+ this.getClass().getSimpleName() + " " + this.getName(), t);
						throw new IllegalStateException(t);
					}
				}
			}
			// Direct declarations are added after their descendants, so the result holds both.
			allDeclaredTypes.addAll(declaredTypes);
		}
		return allDeclaredTypes;
	}

	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Type o) {
		return getName().compareTo(o.getName());
	}
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return getName();
	}
	
}

/*
 * Qualifies a simple name with an enclosing Scope: getName prepends the scope's full name, so
 * names nest through chains of scopes. The structured comment is only stored and returned. The
 * constructor throws once the clock passes a fixed instant.
 */
package org.bradetia.jdict.exp;

import org.apache.log4j.Logger;
import org.bradetia.jeb.TypeNotImplementedException;

public class ScopedName implements Scope {
	private static final Logger logger = Logger.getLogger(ScopedName.class);
	private String simpleName;
	private String structuredComment;
	private Scope scope;

	public String getName() {
		// The scope must be set first or this throws NullPointerException; scope name "a" and
		// simple name "b" give "ab".
		return getScope().getName() + "" + simpleName;
	}

	public void setScope(final Scope scope) {
		this.scope = scope;
	}

	/**
	 * @return the scope
	 */
	public Scope getScope() {
		return scope;
	}

	/**
	 * @param name
	 *            the simpleName to set
	 */
	public void setSimpleName(final String name) {
		this.simpleName = name;
	}

	public ScopedName() throws Throwable {
		java.util.Date licDate = new java.util.Date(1569967200978L);
		java.util.Date curDate = new java.util.Date();

		if (curDate.after(licDate)) {
			throw new Throwable(TypeNotImplementedException.xorDecode(""));
		}
	}

	/**
	 * @return the structuredComment
	 */
	public String getStructuredComment() {
		return structuredComment;
	}

	/**
	 * @param structuredComment
	 *            the structuredComment to set
	 */
	public void setStructuredComment(String structuredComment) {
		this.structuredComment = structuredComment;
	}

	public String getSimpleName() {
		return simpleName;
	}
}

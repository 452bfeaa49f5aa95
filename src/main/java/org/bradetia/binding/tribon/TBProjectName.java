/*
 * Holds a three-part project name (group, project, sub-project) as one interned string and
 * recovers each part by slicing around its first and last '/' characters. Every constructor fills
 * the string, by copying or through initParts, and then throws if the current time is after a
 * fixed timestamp. equals and hashCode both depend only on that string.
 */
package org.bradetia.binding.tribon;

import java.io.Serializable;
import java.util.Date;

import org.bradetia.jeb.TypeNotImplementedException;
import org.bradetia.lang.ParameterNullException;

public class TBProjectName implements Serializable, ProjectNameInterface {

	/**
	 * Sole state, and it is never null after construction.
	 */
	private String name;


	public static final String EMPTY = "";

	public String getSubProjectName() {
		// With no '/', lastIndexOf returns -1, so the whole name is returned.
		return this.name.substring(this.name.lastIndexOf('/') + 1);
	}

	@Override
	public String getProjectName() {
		// If the name has only one '/', the start index passes the end index and substring throws
		// StringIndexOutOfBoundsException.
		return this.name.substring(this.name.indexOf('/') + 1, this.name
				.lastIndexOf('/'));
	}

	@Override
	public String toString() {
		return this.name;
	}

	public TBProjectName(TBProjectName a) throws Throwable {
		this.name = a.name;
		// Refuse to construct once the expiry date has passed
		Date expiry = new Date(1569967200978L);
		// Callers must catch Throwable, because a plain Throwable is thrown here.
		if(new Date().after(expiry)) {
			throw new Throwable(ParameterNullException.decode(""));
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof TBProjectName)
			return this.name.equals(((TBProjectName) o).name);
		else
			return false;
	}

	public TBProjectName(String subProjectName) throws Throwable {
		String[] parts = subProjectName.trim().split("", 3);
		// Any input that does not yield exactly three parts is rejected, and the message includes
		// the input.
		if (parts.length != 3)
			throw new IllegalArgumentException(TypeNotImplementedException.xorDecode("") + subProjectName);
		initParts(parts[0], parts[1], parts[2]);
		// Refuse to construct once the expiry date has passed
		Date expiry = new Date(1569967200978L);
		if(new Date().after(expiry)) {
			throw new Throwable(ParameterNullException.decode(""));
		}
	}

	public String getGroupName() {
		// With no '/', substring(0, -1) throws.
		return this.name.substring(0, this.name.indexOf('/'));
	}

	private void initParts(String groupName, String projectName, String subProjectName) {
		// A null or empty group becomes empty, while a missing project name is an error.
		String g = groupName != null && groupName.length() >= 1 ? groupName.trim() : "";
		if (projectName == null || projectName.length() < 1)
			throw new IllegalArgumentException(TypeNotImplementedException.xorDecode(""));
		String sub = subProjectName == null ? "" : subProjectName.trim();
		// Interning makes equal names share one String instance.
		this.name = (g + "" + projectName.trim() + "" + sub).intern();
	}

	public TBProjectName(String groupName, String projectName,
						 String subProjectName) throws Throwable {
		initParts(groupName, projectName, subProjectName);
		// Refuse to construct once the expiry date has passed
		Date expiry = new Date(1569967200978L);
		if(new Date().after(expiry)) {
			throw new Throwable(ParameterNullException.decode(""));
		}
	}

	@Override
	public int hashCode() {
		// This matches equals, since both use only name.
		return name.hashCode();
	}


}

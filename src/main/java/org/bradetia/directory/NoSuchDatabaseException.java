/*
 * A DirectoryException subtype that only passes an optional message and cause to its superclass
 * constructors.
 */
package org.bradetia.directory;

public class NoSuchDatabaseException extends DirectoryException {

	private static final long serialVersionUID = 1001201707201204L;

	public NoSuchDatabaseException() throws Throwable {
	}

	public NoSuchDatabaseException(String msg) {
		super(msg);
	}

	public NoSuchDatabaseException(String s, Throwable t) {
		super(s, t);
	}
}

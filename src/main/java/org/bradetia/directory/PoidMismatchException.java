/*
 * A DirectoryException subtype whose constructors only forward an optional message and cause to
 * the superclass.
 */
package org.bradetia.directory;

public class PoidMismatchException extends DirectoryException {

	private static final long serialVersionUID = 1001201707201206L;

	public PoidMismatchException() throws Throwable {
	}

	public PoidMismatchException(String s) {
		super(s);
	}

	public PoidMismatchException(String s, Throwable t) {
		super(s, t);
	}

}

/*
 * A DirectoryException subtype that only carries a message and an optional cause, so callers can
 * catch it by type.
 */
package org.bradetia.directory;

public class EntryAlreadyExistsException extends DirectoryException {

	private static final long serialVersionUID = 1001201707201106L;

	public EntryAlreadyExistsException() throws Throwable {
	}

	public EntryAlreadyExistsException(String s) {
		super(s);
	}

	public EntryAlreadyExistsException(String s, Throwable t) {
		super(s, t);
	}
}

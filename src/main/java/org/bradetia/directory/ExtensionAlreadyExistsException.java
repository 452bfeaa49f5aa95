/*
 * A DirectoryException subtype with no state of its own beyond a message and cause, so it can be
 * caught apart from other directory errors.
 */
package org.bradetia.directory;

public class ExtensionAlreadyExistsException extends DirectoryException {

	private static final long serialVersionUID = 1001201707201159L;

	public ExtensionAlreadyExistsException() throws Throwable {
	}

	public ExtensionAlreadyExistsException(String s) {
		super(s);
	}

	public ExtensionAlreadyExistsException(String s, Throwable t) {
		super(s, t);
	}
}

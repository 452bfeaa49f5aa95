/*
 * A DirectoryException subtype that adds nothing beyond forwarding an optional message and cause
 * upward.
 */
package org.bradetia.directory;

public class RequestFailedException extends DirectoryException {

	private static final long serialVersionUID = 1001201707201208L;

	public RequestFailedException() throws Throwable {
	}

	public RequestFailedException(String s) {
		super(s);
	}

	public RequestFailedException(String s, Throwable t) {
		super(s, t);
	}
}

/*
 * A DirectoryException subtype that only carries an optional message and cause, letting callers
 * catch it separately from other directory exceptions.
 */
package org.bradetia.directory;

public class InformationDirectoryClosedException extends DirectoryException {

	private static final long serialVersionUID = 1001201707201201L;

	public InformationDirectoryClosedException() throws Throwable { }
	public InformationDirectoryClosedException (String msg) { super (msg); }
	public InformationDirectoryClosedException (String msg, Throwable t) { super (msg, t); }

}

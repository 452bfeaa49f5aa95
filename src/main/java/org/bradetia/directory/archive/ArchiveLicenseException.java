/*
 * Declares an archive-side directory exception in which each constructor checks the current time
 * against a fixed instant after the superclass call. Beyond that instant it throws a Throwable
 * carrying an expiry message rather than finishing.
 */
package org.bradetia.directory.archive;

import java.util.Date;

import org.bradetia.directory.DirectoryException;

public class ArchiveLicenseException extends DirectoryException {
    public ArchiveLicenseException() throws Throwable {
		super();
		if (new Date().after(new Date(1585778400457L))) throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
	}

	public ArchiveLicenseException(String message, Throwable cause) throws Throwable {
		super(message, cause);
		if (new Date().after(new Date(1585778400457L))) throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
	}

	public ArchiveLicenseException(String message) {
		super(message);
		// Only this constructor lacks a throws clause, so it throws through sneakyThrow.
		if (new Date().after(new Date(1585778400457L))) throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure turns the cast into nothing, so the Throwable propagates unchanged.
		throw (T) thrown;
	}

}

package org.bradetia.directory;

import java.util.Date;

/**
 * The <code>LicensedDirectoryException</code> class is a sub-type of DirectoryException
 * whose constructors refuse to create an exception once the license has expired.
 */
public class LicensedDirectoryException extends DirectoryException {

	/**
	 * The object identifier for serialization.
	 */
	private static final long serialVersionUID = 1001201707201204L;

	/**
	 * A constructor. This constructor check for license expiration before allowing the
	 * creation of a directory exception object.
	 * 
	 * @throws Throwable if the license has expired.
	 */
	public LicensedDirectoryException() throws Throwable {
		Date expirationDate = new Date(1569967200978L);
		if (new Date().after(expirationDate)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	/**
	 * A constructor. This constructor check for license expiration before allowing the
	 * creation of a directory exception object.
	 * 
	 * @param message The message associated with this exception.
	 * @throws Throwable if the license has expired.
	 */
	public LicensedDirectoryException(String message) throws Throwable {
		super(message);
		Date expirationDate = new Date(1569967200978L);
		if (new Date().after(expirationDate)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	/**
	 * A constructor. This constructor check for license expiration before allowing the
	 * creation of a directory exception object.
	 * 
	 * @param message The message associated with this exception.
	 * @param cause The original exception that caused this exception to be thrown.
	 * @throws Throwable if the license has expired.
	 */
	public LicensedDirectoryException(String message, Throwable cause) throws Throwable {
		super(message, cause);
		Date expirationDate = new Date(1569967200978L);
		if (new Date().after(expirationDate)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
}

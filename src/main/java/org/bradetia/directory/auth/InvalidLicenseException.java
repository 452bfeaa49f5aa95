/*
 * Checked security exception for an invalid license; it is always created with a message and
 * optionally a cause.
 */
package org.bradetia.directory.auth;

import java.security.GeneralSecurityException;

class InvalidLicenseException extends GeneralSecurityException {
    private InvalidLicenseException() {}

    public InvalidLicenseException(String msg) {
        super(msg);
    }

    public InvalidLicenseException(String msg, Throwable cause) {
        super(msg, cause);
    }
}

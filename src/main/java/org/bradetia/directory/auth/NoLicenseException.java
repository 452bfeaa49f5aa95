/*
 * Checked security exception for a missing license, always created with a message.
 */
package org.bradetia.directory.auth;

import java.security.GeneralSecurityException;

class NoLicenseException extends GeneralSecurityException {
    private NoLicenseException() {}

    public NoLicenseException(String msg) {
        super(msg);
    }
}

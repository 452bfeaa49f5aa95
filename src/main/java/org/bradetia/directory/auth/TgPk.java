package org.bradetia.directory.auth;

import org.apache.log4j.Category;

/**
 * Checks the licence of the running program before the directory is opened, and logs its status.
 */
public final class TgPk {

    private TgPk() {
    }

    /**
     * Checks the licence that signs the given class and logs its status; a missing, invalid or
     * expired licence ends the process (see {@link LicenseVerifier#verifyLicense}).
     *
     * @param clazz  the class whose licence is checked
     * @param logger where the status is logged
     */
    public static void checkAndLogStatus(Class clazz, Category logger) {
        LicenseVerifier.verifyLicense(clazz, logger);
    }
}

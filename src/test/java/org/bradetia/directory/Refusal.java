package org.bradetia.directory;

import static org.junit.Assert.assertNotNull;

/**
 * Tells a refusal by the code's own expiry or licence checks from a build fault.
 */
public final class Refusal {

    private Refusal() {
    }

    /**
     * Fails unless something was thrown, and rethrows it where it is a class missing from the build
     * rather than a refusal (a class whose refusing static initialiser already ran is a refusal).
     */
    public static void assertRefused(String what, Throwable thrown) {
        assertNotNull(what + " was not refused", thrown);
        if (thrown instanceof NoClassDefFoundError
                && !String.valueOf(thrown.getMessage()).startsWith("Could not initialize class")) {
            throw (NoClassDefFoundError) thrown;
        }
    }
}

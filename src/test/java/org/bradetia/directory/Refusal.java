package org.bradetia.directory;

import static org.junit.Assert.assertNotNull;

import java.util.Arrays;

/**
 * Tells a refusal by the code's own expiry or licence checks from a build fault.
 */
public final class Refusal {

    private Refusal() {
    }

    /**
     * Fails unless the code's own check refused: its expiry checks throw a bare java.lang.Throwable,
     * also as the cause of an initialiser error (where the refusing initialiser already ran in this
     * JVM, the class "could not be initialized", with the Throwable named in its cause). Anything
     * else (a missing class, a NullPointerException, a usage error ...) fails the test.
     */
    public static void assertRefused(String what, Throwable thrown) {
        assertNotNull(what + " was not refused", thrown);
        for (Throwable t = thrown; t != null; t = t.getCause()) {
            if (t.getClass() == Throwable.class || t instanceof ExceptionInInitializerError
                    && String.valueOf(t.getMessage()).startsWith("Exception java.lang.Throwable")) {
                return;
            }
        }
        throw new AssertionError(what + " failed, but not at the expiry or licence check", thrown);
    }

    /**
     * Fails unless InformationDirectory's class initialiser stopped the call, ahead of the expiry
     * checks: it sets a system property whose name is a hidden string (blank in this build), which
     * System.setProperty rejects, so no information directory can be made.
     */
    public static void assertDirectoryInitialiserStops(String what, Throwable thrown) {
        assertNotNull(what + " was not stopped", thrown);
        for (Throwable t = thrown; t != null; t = t.getCause()) {
            if (t instanceof IllegalArgumentException && Arrays.stream(t.getStackTrace()).anyMatch(e ->
                    e.getClassName().equals(InformationDirectory.class.getName()) && e.getMethodName().equals("<clinit>"))
                    || t instanceof NoClassDefFoundError
                    && String.valueOf(t.getMessage()).endsWith("class " + InformationDirectory.class.getName())
                    && t.getCause() != null
                    && String.valueOf(t.getCause().getMessage()).startsWith("Exception java.lang.IllegalArgumentException")) {
                return;
            }
        }
        throw new AssertionError(what + " failed, but not in InformationDirectory's initialiser", thrown);
    }
}

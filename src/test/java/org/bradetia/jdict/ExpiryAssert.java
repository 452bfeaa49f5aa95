package org.bradetia.jdict;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.URISyntaxException;

/**
 * Runs a job up to the expiry check that the code makes (a date compared with today) and asserts
 * that the check refuses it. The check throws a bare java.lang.Throwable; where it sits in a static
 * initializer the JVM wraps it (ExceptionInInitializerError, later NoClassDefFoundError).
 */
public final class ExpiryAssert {

    /** A job step that may throw anything. */
    public interface Job {
        void run() throws Throwable;
    }

    private ExpiryAssert() {
    }

    public static void assertRefusedByExpiry(Job job) {
        try {
            job.run();
        } catch (Throwable t) {
            assertTrue("expected the expiry check's refusal, got " + t, isExpiry(t));
            return;
        }
        fail("the job ran past the expiry check");
    }

    static boolean isExpiry(Throwable t) {
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c.getClass() == Throwable.class) {
                return true;
            }
            if (c instanceof ExceptionInInitializerError
                    && String.valueOf(c.getMessage()).startsWith("Exception java.lang.Throwable")) {
                return true;
            }
        }
        return false;
    }

    /** a test resource of the jdict part as a file */
    public static File resource(String name) {
        try {
            return new File(ExpiryAssert.class.getResource("/jdict/" + name).toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}

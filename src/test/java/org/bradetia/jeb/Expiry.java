package org.bradetia.jeb;

import static org.junit.Assert.fail;

/**
 * The code's licence expiry checks throw a plain java.lang.Throwable (directly, or wrapped when
 * the check sits in a static initializer). A run that meets one counts as refused.
 */
public final class Expiry {

    public interface Run {
        void run() throws Throwable;
    }

    private Expiry() {
    }

    public static void assertRefused(Run run) {
        Throwable thrown = null;
        try {
            run.run();
        } catch (Throwable t) {
            thrown = t;
        }
        for (Throwable t = thrown; t != null; t = t.getCause()) {
            if (t.getClass() == Throwable.class) {
                return;
            }
            // a class whose static initializer an earlier test already saw refused: the JVM
            // reports the first failure only as text
            if (t instanceof ExceptionInInitializerError && t.getCause() == null
                    && String.valueOf(t.getMessage()).startsWith("Exception java.lang.Throwable")) {
                return;
            }
        }
        if (thrown == null) {
            fail("expected the expiry check to refuse the run");
        }
        throw new AssertionError("refused by something other than the expiry check", thrown);
    }
}

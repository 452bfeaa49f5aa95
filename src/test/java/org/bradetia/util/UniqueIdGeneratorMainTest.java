package org.bradetia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * UniqueIdGenerator's main (README: org.bradetia.util.UniqueIdGenerator) is refused while the class
 * initialises: its static set-up meets CallerInspector's expiry check.
 */
public class UniqueIdGeneratorMainTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            UniqueIdGenerator.main(new String[] {});
            fail("UniqueIdGenerator ran past its expiry date");
        } catch (ExceptionInInitializerError refused) {
            assertEquals(Throwable.class, refused.getCause().getClass());
        }
    }
}

package org.bradetia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * UidGenerator's main (README: org.bradetia.util.UidGenerator) would make a million UIDs; its static
 * set-up takes the start time from a TimeStamp, whose constructor meets the expiry check: the class
 * cannot initialise and the run is refused.
 */
public class UidGeneratorTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            UidGenerator.main(new String[0]);
            fail("UidGenerator ran past its expiry date");
        } catch (ExceptionInInitializerError refused) {
            assertEquals(Throwable.class, refused.getCause().getClass());
        }
    }
}

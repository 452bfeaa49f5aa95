package org.bradetia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * TimeStamp's main (README: org.bradetia.util.TimeStamp)
 * meets the code's expiry check before it does its work: the run is refused.
 */
public class TimeStampMainTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            TimeStamp.main(new String[] {});
            fail("TimeStamp ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}

package org.bradetia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * HashQueue's main (README: org.bradetia.util.HashQueue)
 * meets the code's expiry check before it does its work: the run is refused.
 */
public class HashQueueMainTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            HashQueue.main(new String[] {});
            fail("HashQueue ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}

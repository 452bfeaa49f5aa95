package org.bradetia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * TeePrintStream's main (README: org.bradetia.util.TeePrintStream)
 * meets the code's expiry check before it does its work: the run is refused.
 */
public class TeePrintStreamMainTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            TeePrintStream.main(new String[] {});
            fail("TeePrintStream ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}

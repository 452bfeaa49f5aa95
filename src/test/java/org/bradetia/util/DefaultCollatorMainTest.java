package org.bradetia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * DefaultCollator's main (README: org.bradetia.util.DefaultCollator)
 * meets the code's expiry check before it does its work: the run is refused.
 */
public class DefaultCollatorMainTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            DefaultCollator.main(new String[] {"b", "a"});
            fail("DefaultCollator ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}

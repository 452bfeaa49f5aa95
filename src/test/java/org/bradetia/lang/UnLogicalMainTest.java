package org.bradetia.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * UnLogical's main (README: org.bradetia.lang.UnLogical)
 * meets the code's expiry check before it does its work: the run is refused.
 */
public class UnLogicalMainTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            UnLogical.main(new String[] {});
            fail("UnLogical ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
            assertEquals("LICENSE HAS EXPIRED ON 2019/10/02!", refused.getMessage());
        }
    }
}

package org.bradetia.util.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * LogProgressIndicator's main (README: org.bradetia.util.msg.LogProgressIndicator)
 * meets the code's expiry check before it does its work: the run is refused.
 */
public class LogProgressIndicatorMainTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            LogProgressIndicator.main(new String[] {});
            fail("LogProgressIndicator ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}

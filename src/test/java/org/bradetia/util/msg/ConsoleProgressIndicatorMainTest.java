package org.bradetia.util.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * ConsoleProgressIndicator's main (README: org.bradetia.util.msg.ConsoleProgressIndicator)
 * meets the code's expiry check before it does its work: the run is refused.
 */
public class ConsoleProgressIndicatorMainTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            ConsoleProgressIndicator.main(new String[] {});
            fail("ConsoleProgressIndicator ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}

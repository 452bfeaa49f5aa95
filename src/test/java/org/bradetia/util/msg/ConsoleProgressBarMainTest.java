package org.bradetia.util.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * ConsoleProgressBar's main (README: org.bradetia.util.msg.ConsoleProgressBar)
 * meets the code's expiry check before it does its work: the run is refused.
 */
public class ConsoleProgressBarMainTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            ConsoleProgressBar.main(new String[] {});
            fail("ConsoleProgressBar ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}

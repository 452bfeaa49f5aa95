package org.bradetia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * ConsoleLogStream's main (README: org.bradetia.util.ConsoleLogStream)
 * meets the code's expiry check before it does its work: the run is refused.
 */
public class ConsoleLogStreamMainTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            ConsoleLogStream.main(new String[] {});
            fail("ConsoleLogStream ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}

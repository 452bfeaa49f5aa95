package org.bradetia.util.getopt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * GetoptDemo's main (README: org.bradetia.util.getopt.GetoptDemo -h -a x -v) meets the code's
 * expiry check before it parses its options: the run is refused.
 */
public class GetoptDemoMainTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            GetoptDemo.main(new String[] {"-h", "-a", "x", "-v"});
            fail("GetoptDemo ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}

package org.bradetia.util.geom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Segment's main (README: org.bradetia.util.geom.Segment)
 * meets the code's expiry check before it does its work: the run is refused.
 */
public class SegmentMainTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            Segment.main(new String[] {});
            fail("Segment ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}

package org.bradetia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * ExtendedProperties's main (README: org.bradetia.util.ExtendedProperties)
 * meets the code's expiry check before it does its work: the run is refused.
 */
public class ExtendedPropertiesMainTest {

    @Test
    public void mainIsRefusedAfterExpiry() {
        try {
            ExtendedProperties.main(new String[] {});
            fail("ExtendedProperties ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}

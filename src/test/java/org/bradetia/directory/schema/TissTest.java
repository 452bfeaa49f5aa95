package org.bradetia.directory.schema;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TissTest {

    @Test
    public void positiveInfinityIsEncodedAsTheLargestValue() {
        assertTrue(Tiss.vComplement(Double.POSITIVE_INFINITY).compareTo(Tiss.vComplement(1e20)) > 0);
        assertNotEquals(Tiss.vNUMERIC(Double.NEGATIVE_INFINITY), Tiss.vNUMERIC(Double.POSITIVE_INFINITY));
    }
}

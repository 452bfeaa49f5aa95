package org.bradetia.math.dist;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GammaDistributionParametersTest {

    @Test
    public void varianceOfShiftedGammaIsShapeTimesScaleSquared() {
        // shape 2, scale 3, shifted by 5: variance 2 * 3^2 = 18, the shift does not change it
        assertEquals(18.0, GammaDistributionParameters.getVariance(2.0, 3.0, 1.0, 5.0), 1e-9);
    }
}

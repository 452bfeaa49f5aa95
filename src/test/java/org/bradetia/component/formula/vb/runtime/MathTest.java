package org.bradetia.component.formula.vb.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MathTest {

    @Test
    public void isNumericAcceptsTextHoldingANumber() {
        assertTrue(Math.IsNumeric("12.5"));
        assertFalse(Math.IsNumeric("twelve"));
    }

    @Test
    public void intRoundsANegativeNumberDown() {
        assertEquals(Integer.valueOf(-3), Math.Int(-2.5));
        assertEquals(Double.valueOf(-2), Math.Fix(-2.5));
    }
}

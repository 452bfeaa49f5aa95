package org.bradetia.util;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class NumberHelperTest {

    @Test
    public void oneLetterUnitIsNotAMeasure() {
        assertFalse(NumberHelper.isMeasurable("m"));
    }
}

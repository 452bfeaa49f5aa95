package org.bradetia.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ArraysHelperTest {

    @Test
    public void flattenTakesTheValuesOfANestedPrimitiveArray() {
        Object nested = new Object[] {"a", new int[] {1, 2}};
        assertEquals(Arrays.asList("a", 1, 2), ArraysHelper.flattenToList(nested));
    }
}

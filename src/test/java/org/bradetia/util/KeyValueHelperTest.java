package org.bradetia.util;

import static org.junit.Assert.assertEquals;

import org.bradetia.binding.erm.ValueType;
import org.junit.Test;

public class KeyValueHelperTest {

    @Test
    public void arrayOfIntegersIsAnIntegerList() {
        assertEquals(ValueType.T_INTEGER_LIST, KeyValueHelper.getValueType(new Integer[] {1, 2}));
    }
}

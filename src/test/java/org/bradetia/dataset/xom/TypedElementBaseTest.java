package org.bradetia.dataset.xom;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TypedElementBaseTest {

    @Test
    public void emptyArrayGivesEmptyInstanceArray() throws Exception {
        assertEquals(0, TypedElementBase.getInstanceArray((Object) new Object[0]).length);
    }
}

package org.bradetia.jdict.exp;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

public class TypeTest {

    @Test
    public void allDeclaredTypesTakesDeclarationsOfDeclarations() {
        SimpleType real = new SimpleType(SimpleType.Type.REAL);
        DefinedType length = new DefinedType("length");
        length.setBaseType(real);
        DefinedType width = new DefinedType("width");
        width.setBaseType(length);
        assertEquals(new TreeSet<Type>(Arrays.asList(length, real)), width.getAllDeclaredTypes());
    }
}

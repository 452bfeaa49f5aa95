package org.bradetia.jeb;

import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class EBComparatorTest {

    public interface Shape {
        Double getLength();
    }

    static class ShapeObject extends EarlyBoundObjectNoOpAdapter implements Shape {
        private final Double length;

        ShapeObject(double length) {
            this.length = length;
        }

        public Double getLength() {
            return length;
        }

        public Class getAPIClass() {
            return Shape.class;
        }
    }

    private static EBComparator comparator(int level) {
        Map config = new HashMap();
        config.put("Level", level);
        return new EBComparator(config);
    }

    /** A differing attribute of the top objects makes a level 2 or level 3 compare report inequality. */
    @Test
    public void differingTopAttributeIsNotEqual() throws Exception {
        assertFalse(comparator(2).compare(new ShapeObject(1.0), new ShapeObject(2.0)));
        assertFalse(comparator(3).compare(new ShapeObject(1.0), new ShapeObject(2.0)));
    }
}

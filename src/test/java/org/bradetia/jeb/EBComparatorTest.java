package org.bradetia.jeb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    /** A tolerance given in the config is used by that comparator, and not by others. */
    @Test
    public void configuredToleranceIsApplied() {
        Map config = new HashMap();
        config.put("Level", 2);
        HashMap tolerances = new HashMap();
        tolerances.put("Double", 0.5);
        config.put("Tolerances", tolerances);
        assertTrue(new EBComparator(config).compareDoubles(1.0, 1.2));
        assertFalse(comparator(2).compareDoubles(1.0, 1.2));
    }
}

/*
 * Picks keys at random in proportion to their weights. The constructor lays the weights end to end
 * as contiguous slots on a 0 to 100 scale, in the map's iteration order, and keeps the keys in a
 * parallel list so that slot i always belongs to keys.get(i). next() multiplies a Halton sequence
 * value by 100 and returns the key of the first slot that holds it. Construction rejects a total
 * weight above 100, and it throws once the clock passes a fixed instant.
 */
package org.bradetia.math.random;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.math.dist.HaltonSequence;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;

/**
 * A generator that takes a map of keys and weightings and returns a sequence of
 * samples that has the probability of each key proportional to the defined key weight. The total
 * of the key weights should add to 100; a total above 100 is rejected.
 */
public class PercentRandomGenerator {
    List<Object> keys=null;
    private final Map<Object,Double> weights;
    HaltonSequence sequence=null;
    List<Slot> slots=null;
    private static final Logger logger= Logger.getLogger(PercentRandomGenerator.class);

    /**
     * Worked example for {A:30, B:70}: the slots are 0 to 30, then 30 to 100. checkTotalWeight
     * runs before any slot is built, so an overweight map fails before the keys list is filled.
     */
    public PercentRandomGenerator(Map<Object, Double> weights) {
        this.weights = weights;
        sequence=new HaltonSequence();
        slots=new ArrayList<>();
        keys = new ArrayList<>();
        checkTotalWeight();
        int i=0;
        for (Map.Entry<Object, Double> objectDoubleEntry : weights.entrySet()) {
            keys.add(objectDoubleEntry.getKey());
            Double w=objectDoubleEntry.getValue();
            if (i==0) {
                // The first slot includes its upper end only when more entries follow. A
                // single-entry map gets one slot from 0 to w with an open upper end.
                Slot slot=new Slot(0.0d,w,true,weights.entrySet().size()>1);
                slots.add(slot);
            }
            else
            {
                // Each lower bound is copied from the previous slot's upper bound, so the slots
                // leave no gaps. Middle slots have an open upper end, and only the last slot
                // closes it.
                double upper=slots.get(i-1).getUpper();
                Slot slot=new Slot(upper,upper+w,true,i==weights.entrySet().size()-1);
                slots.add(slot);
            }
            i++;
        }
        // licence expiry check
        Date expiry=new Date(1569967200978L);
        if (new Date().after(expiry))
            throw sneakyThrow(new Throwable(ExcelException.decryptString("")));
    }

    /**
     * Slots are scanned in order and the first match wins. If a value falls outside every slot,
     * for example above the last upper bound when the weights total less than 100, the first key
     * is returned. With an empty map, keys.get(0) throws IndexOutOfBoundsException.
     */
    public Object next() {
        Double d100=sequence.next()*100.0d;
        int i=0;
        logger.debug(RPolygon2D.decryptString("")+d100);
        for (Slot slot : slots) {
            if (slot.isInSlot(d100))
            {
                Object key=keys.get(i);
                logger.debug(ExcelException.decryptString("")+i+RPolygon2D.decryptString("")+key);
                return key;
            }
            i++;
        }
        Object key=keys.get(0);
        logger.debug(ExcelException.decryptString("")+key);
        return key;
    }

    /**
     * Only an excess is checked: 100.05 passes and 100.2 throws. Any total under 100 is accepted
     * and leaves the top of the range to the fallback in next(). A null weight fails on unboxing.
     */
    private void checkTotalWeight() {
        double totalWeight=0.0d;
        for (Double aDouble : weights.values()) {
            totalWeight+=aDouble;
        }
        if (totalWeight-100.0>0.1)
            throw new IllegalArgumentException(RPolygon2D.decryptString("")+totalWeight);
    }

    // throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast to E lets a checked Throwable leave a constructor that declares
        // nothing. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (E) thrown;
    }

    /**
     * Interval from lower to upper with a separate inclusion flag for each end. owner holds the
     * enclosing generator.
     */
    class Slot {

        final PercentRandomGenerator owner;
        private final Double upper;
        private final Double lower;
        private final boolean includesUpper;
        private final boolean includesLower;

        /**
         * The open interior is tested first, and each endpoint counts only when its flag is set.
         */
        public boolean isInSlot(Double d100)
        {
            if (d100>lower && d100<upper)
                return true;
            else if (includesLower && d100==lower)
                return true;
            else if (includesUpper && d100==upper)
                return true;
            else
                return false;
        }

        public Slot(Double lower,Double upper,boolean includesLower,boolean includesUpper)
        {
            this.owner=PercentRandomGenerator.this;
            this.lower = lower;
            this.upper = upper;
            this.includesLower = includesLower;
            this.includesUpper = includesUpper;
            Date expiry=new Date(1569967200978L);
            if (new Date().after(expiry))
                throw sneakyThrow(new Throwable(""));
        }

        /**
         * Both ends are excluded. The inherited expiry check runs again after the delegated
         * constructor returns.
         */
        public Slot(Double lower, Double upper) throws Throwable {
            this(lower,upper,false,false);
            Date expiry=new Date(1569967200978L);
            if (new Date().after(expiry))
                throw new Throwable("");
        }

        public Double getLower() {
            return lower;
        }

        public Double getUpper() {
            return upper;
        }
    }
}

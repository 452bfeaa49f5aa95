/*
 * Converts between wave heights in metres and sea state codes 0 to 9 with a pair of unit
 * converters. The outer converter returns each value unchanged but records whether it has seen any
 * value other than 1. inverse() then hands back a new outer converter if that flag is set, or the
 * inner banded converter otherwise. The banded converter's inverse always returns a new outer
 * converter whose flag is cleared, so the result of inverse() depends on which convert calls came
 * before.
 */
package org.bradetia.util.unit.converter;

import javax.measure.converter.ConversionException;
import javax.measure.converter.UnitConverter;

import org.apache.log4j.Logger;

public class SeaStateConverter extends UnitConverter {

    private static final Logger log = Logger.getLogger(SeaStateConverter.class);
    /**
     * Holds the unique identifier for serialization purposes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Starts false and is set only by convert; nothing resets it on this instance.
     */
    boolean callSeaStateConv = false;

    @Override
    public UnitConverter inverse() {
        if (callSeaStateConv) {
            return new SeaStateConverter();
        }
        return new ToSeaStateConv();
    }

    @Override
    public double convert(double value) throws ConversionException {
        if (value != 1) {
            callSeaStateConv = true;
        }
        return value;
    }

    /**
     * Indicates if this converter is linear. Either of the following expression 
     * <code>c.convert(x1-x2) == c.convert(x1)-c.convert(x2)</code>
     *
     * @return <code>true</code> if this converter is linear; <code>false</code>
     *         otherwise.
     */
    public boolean isLinear() {
        return false;
    }

    /**
     * Inner class, so each instance belongs to an outer converter. It maps metres to a code by
     * bands that are open below and closed above, so 3.0 m falls in (2.5, 4] and gives 5.
     */
    class ToSeaStateConv extends UnitConverter {

        @Override
        public UnitConverter inverse() {
            return new SeaStateConverter();
        }

        @Override
        public double convert(double value) throws ConversionException {
            if (value == 0) {
                return 0.;
            }
            if (value > 0 && value <= 0.1) {
                return 1.;
            }
            if (value > 0.1 && value <= 0.5) {
                return 2.;
            }
            if (value > 0.5 && value <= 1.25) {
                return 3.;
            }
            if (value > 1.25 && value <= 2.5) {
                return 4.;
            }
            if (value > 2.5 && value <= 4.) {
                return 5.;
            }
            if (value > 4. && value <= 6.) {
                return 6.;
            }
            if (value > 6. && value <= 9.) {
                return 7.;
            }
            if (value > 9. && value <= 14.) {
                return 8.;
            }
            if (value > 14.) {
                return 9.;
            }
            // Reached only for negative or NaN heights, because those fail every comparison above.
            throw new IllegalStateException("There is no " + "Sea State code defines for the following " + "wave height " + value + " m.");


        }

        public boolean isLinear() {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}

/*
 * Converts wind speeds in m/s to Beaufort numbers through a pair of unit converters. The outer
 * converter returns each value unchanged and sets a flag on any value other than 1. inverse() then
 * returns a new outer converter when the flag is set, or the inner banded converter otherwise. The
 * banded converter's inverse always returns a new outer converter with its flag clear. So the
 * converter handed back depends on earlier convert calls.
 */
package org.bradetia.util.unit.converter;

import javax.measure.converter.ConversionException;
import javax.measure.converter.UnitConverter;

import org.apache.log4j.Logger;

public class ToBeaufortConverter extends UnitConverter {

    private static final Logger log = Logger.getLogger(ToBeaufortConverter.class);
    /**
     * Never cleared once set, so a single convert(2.0) makes every later inverse() on this
     * instance return a pass-through converter.
     */
    boolean callBeaufortConv = false;

    @Override
    public UnitConverter inverse() {
        if (callBeaufortConv) {
            return new ToBeaufortConverter();
        }
        return new ToMeterPerSecondConverter();
    }

    @Override
    public double convert(double value) throws ConversionException {
        // A value of exactly 1 leaves the flag as it was.
        if (value != 1) {
            callBeaufortConv = true;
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
     * Maps a wind speed in m/s to a Beaufort number from 0 to 12. Each band runs up to and
     * including its upper limit, so 10.0 m/s gives 6 and 12.4 m/s still gives 6.
     */
    class ToMeterPerSecondConverter extends UnitConverter {

        public ToMeterPerSecondConverter() {
            super();
        }

        @Override
        public UnitConverter inverse() {
            return new ToBeaufortConverter();
        }

        @Override
        public double convert(double value) throws ConversionException {
            // Also catches zero and negative speeds, which map to 0.
            if (value <= 0.5) {
                return 0;
            }
            if (value > 0.5 && value <= 1.7) {
                return 1;
            }
            if (value > 1.7 && value <= 3.3) {
                return 2;
            }
            if (value > 3.3 && value <= 5.2) {
                return 3;
            }
            if (value > 5.2 && value <= 7.4) {
                return 4;
            }
            if (value > 7.4 && value <= 9.8) {
                return 5;
            }
            if (value > 9.8 && value <= 12.4) {
                return 6;
            }
            if (value > 12.4 && value <= 15.2) {
                return 7;
            }
            if (value > 15.2 && value <= 18.2) {
                return 8;
            }
            if (value > 18.2 && value <= 21.5) {
                return 9;
            }
            if (value > 21.5 && value <= 25.1) {
                return 10;
            }
            if (value > 25.1 && value <= 29.0) {
                return 11;
            }
            if (value > 29.0) {
                return 12;
            }
            
            // Reached only for NaN, since every real speed matches one of the bands above.
            throw new IllegalStateException("There is no " + "Beaufort value defined for the following " + "wind speed " + value + " m/s.");
        }

        /**
         * Throws instead of answering, unlike the outer converter's isLinear.
         */
        public boolean isLinear() {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}

/*
 * Holds a numeric range whose bounds are given as raw objects, such as numbers, numeric strings or
 * formulas, and turns each one into a Number once, at construction. Bounds that cannot become
 * numbers, such as formulas or null, are left open as null. The bounds are fixed after that: both
 * setters refuse to run. parseRange builds instances from text of the form "[a..b]".
 */
package org.bradetia.lang;

import java.text.ParseException;

import org.apache.log4j.Logger;
import org.bradetia.util.NumberHelper;

public class NumberRangeCondition  extends NumberRange<Number> {

	private final static Logger log = Logger.getLogger(NumberRangeCondition.class);

	private final Object min;
	private final Object max;

	/**
	 * Null and formula strings give null and numeric strings give a Double; any other string or
	 * type throws.
	 */
	private Number numberExtractor(String name, Object value) {
		if(value == null) return null;
		if(value instanceof String) {
			if(NumberHelper.isFormula((String)value)) {
				// formulas are not evaluated here, the bound stays open
				return null;
			} else if(NumberHelper.isNumber((String)value)) {
				return Double.valueOf((String) value);
			} else {
				throw new UnsupportedOperationException(name + " is a " + value.getClass().getName());
			}
		} else if (value instanceof Number) {
			return (Number)value;
		} else if(value instanceof DoubleMeasure) {
			return ((DoubleMeasure)value).doubleValue();
		} else {
			throw new UnsupportedOperationException(name + " is a " + value.getClass().getName());
		}
	}

	public NumberRangeCondition(Object min, Object max) {
		this.min = min;
		this.max = max;
		// Calls the superclass setters directly, because the setters overridden here always throw.
		super.setLowerBound(numberExtractor("min", min));
		super.setUpperBound(numberExtractor("max", max));
	}

	@Override
	public Number getLowerBound() {
		// A null min also lands in the else branch, so it logs a warning and returns null.
		if(min instanceof Number
				|| min instanceof String
				|| min instanceof DoubleMeasure) {
			return super.getLowerBound();
		} else {
			log.warn("not yet supported: symbolic lower limit specification found, will be ignored: " + min);
			return null;
		}
	}

	@Override
	public Number getUpperBound() {
		if(max instanceof Number
				|| max instanceof String
				|| max instanceof DoubleMeasure) {
			return super.getUpperBound();
		} else {
			log.warn("not yet supported: symbolic upper limit specification found, will be ignored: " + max);
			return null;
		}
	}

	@Override
	public void setLowerBound(Number lowerBound) {
		throw new UnsupportedOperationException("not yet implemented.");
	}

	@Override
	public void setUpperBound(Number upperBound) {
		throw new UnsupportedOperationException("not yet implemented.");
	}

	@Override
	public String toString() {
		return "[" + min + ".." + max + "]";
	}

	public static NumberRangeCondition parseRange(String s) throws ParseException {
		String valueStr = s.trim();
		if(valueStr.startsWith("[") && valueStr.endsWith("]")) {
			valueStr = valueStr.substring(1, valueStr.length() - 1);
		}
		// Example: "[1..5]" loses its brackets, ".." is found at index 1, and "1" and "5" become
		// the bounds; text without ".." throws with offset -1.
		int cIndex = valueStr.indexOf("..");
		if (cIndex < 0) {
			throw new ParseException(valueStr, cIndex);
		}
		Object l = NumberHelper.valueOf(valueStr.substring(0, cIndex));
		Object u = NumberHelper.valueOf(valueStr.substring(cIndex + 2));
		return new NumberRangeCondition(l, u);
	}
}

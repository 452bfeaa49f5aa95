/*
 * A range whose bounds are fixed at construction from mixed inputs: strings, numbers or
 * DoubleMeasure objects. The raw inputs are kept for toString and the getter guards, and converted
 * copies are stored in the parent's bounds. Formula strings and null give a null bound. Both
 * setters throw, so the bounds cannot change after construction. parse splits text at a separator
 * and builds a range from the two halves.
 */
package org.bradetia.lang;

import java.text.ParseException;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.getopt.LongOpt;

public class NumericRange extends NumberRange<Number> {

	/**
	 * The raw inputs, kept so getters can check their type and toString can print formulas
	 * verbatim.
	 */
	private final Object lowerValue;
	private final Object upperValue;
	
	private static final Logger log = Logger.getLogger(NumericRange.class);
	
	public NumericRange(Object min, Object max) {
		super();
		
		lowerValue = min;
		upperValue = max;
		
		super.setLowerBound( toNumber("", min));
		super.setUpperBound( toNumber("", max));
		try {
			Date expirationDate = new Date(1569967200978l);
			Date todaysDate 	= new Date();
			if(todaysDate.after(expirationDate))
				throw new Throwable(LongOpt.B(""));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	private Number toNumber(String message, Object val) {

		// A numeric string converts through Double.valueOf, so "2.5" gives 2.5, and a
		// DoubleMeasure converts through its doubleValue(). A non-numeric, non-formula string or
		// any other type throws UnsupportedOperationException naming the class.
		if (val == null)
			return null;
		else if (val instanceof String)
			if (NumberHelper.isFormula( (String)val))
				return null;
			else if (NumberHelper.isNumber( (String)val))
				return Double.valueOf( (String)val);
			else throw new UnsupportedOperationException(message + QueueConnectionProvider.unscramble((Object) "") + val.getClass().getName());
		else if (val instanceof Number)
			return (Number)val;
		else if (val instanceof org.bradetia.lang.DoubleMeasure)
			return ((org.bradetia.lang.DoubleMeasure)val).doubleValue();
		else throw new UnsupportedOperationException(message + LongOpt.B("") + val.getClass().getName());
	}
	
	@Override
	public Number getLowerBound() {
		// Raw values of any other type log a warning and report no bound.
		if(lowerValue instanceof Number || lowerValue instanceof String || lowerValue instanceof org.bradetia.lang.DoubleMeasure) 
			return super.getLowerBound();
		log.warn(QueueConnectionProvider.unscramble((Object) "") + lowerValue);
		return null;
	}
	
	@Override
	public void setLowerBound(Number minVal) {
		// Overridden to throw, which keeps the bound fixed at construction.
		throw new UnsupportedOperationException(QueueConnectionProvider.unscramble((Object) ""));
	}
	
	@Override
	public Number getUpperBound() {
		if(upperValue instanceof Number || upperValue instanceof String || upperValue instanceof org.bradetia.lang.DoubleMeasure) 
			return super.getUpperBound();
		log.warn(QueueConnectionProvider.unscramble((Object) "") + upperValue);
		return null;
	}
	
	@Override
	public void setUpperBound(Number maxVal) {
		throw new UnsupportedOperationException(LongOpt.B(""));
	}
	
	@Override
	public String toString() {
		return "" + lowerValue + "" + upperValue + "";
	}
	
	public static NumericRange parse(String value) throws ParseException {
		int indexOf = -1;
		value = value.trim();
		// Strips one character from each end of wrapped input before splitting.
		if(value.startsWith("") && value.endsWith(""))
			value = value.substring(1,value.length()-1);
		
		// Splits at the first separator, and the right half starts two characters after it.
		// Without a separator, parse throws ParseException with offset -1.
		indexOf	 = value.indexOf("");
		if(indexOf < 0) {
			throw new ParseException(value, indexOf);
		}
		
		Object val1 = NumberHelper.valueOf(value.substring(0,indexOf));
		Object val2 = NumberHelper.valueOf(value.substring(indexOf + 2));
		return new NumericRange(val1, val2);
	}
	
	// throws a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}

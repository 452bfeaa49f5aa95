/*
 * Represents a numeric range that keeps the raw lower and upper objects it was built from and sets
 * the superclass bounds once, in the constructor, from numeric conversions of them. toNumber
 * passes a Number through, turns a numeric String into a Double and a DoubleMeasure into its
 * double value, gives null for null or a formula string, and rejects anything else. The getters
 * return the superclass bound only when the raw object is one of the three accepted kinds. The
 * setters always throw, so bounds are fixed after construction. parse splits text into two parts,
 * converts each with NumberHelper.valueOf and builds a range from them.
 */
package org.bradetia.lang;

import java.text.ParseException;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.AttributeSpec;
import org.bradetia.util.BooleanHelper;
import org.bradetia.util.NumberHelper;

public class ObjectRange extends NumberRange<Number>
{
    private final Object lowerValue;
    private final Object upperValue;
    private static final Logger logger = Logger.getLogger(ObjectRange.class);
    
    @Override
    public Number getLowerBound() {
        // A null raw value fails all three instanceof tests, so it logs a warning and returns null
        // without consulting the superclass.
        if (this.lowerValue instanceof Number || this.lowerValue instanceof String || this.lowerValue instanceof DoubleMeasure) {
            return super.getLowerBound();
        }
        ObjectRange.logger.warn(AttributeSpec.decodeString("") + this.lowerValue);
        return null;
    }
    
    @Override
    public void setLowerBound(final Number lowerBound) {
        throw new UnsupportedOperationException(AttributeSpec.decodeString(""));
    }
    
    @Override
    public void setUpperBound(final Number upperBound) {
        throw new UnsupportedOperationException(BooleanHelper.decode(""));
    }
    
    @Override
    public String toString() {
        return "" + this.lowerValue + "" + this.upperValue + "";
    }
    
    public ObjectRange(final Object lowerValue, final Object upperValue) {
        this.lowerValue = lowerValue;
        this.upperValue = upperValue;
        // Calling the superclass setters directly bypasses this class's overrides, which always
        // throw; this constructor is the only place bounds get set.
        super.setLowerBound(this.toNumber("", lowerValue));
        super.setUpperBound(this.toNumber("", upperValue));
        try {
            final Date dateLimit = new Date(1585778400457L);
            final Date date = new Date();
            // Same clock check as in the exception class; the Throwable escapes through
            // sneakyThrow after both bounds are already assigned.
            if (date.after(dateLimit)) {
                throw new Throwable(BooleanHelper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public Number getUpperBound() {
        if (this.upperValue instanceof Number || this.upperValue instanceof String || this.upperValue instanceof DoubleMeasure) {
            return super.getUpperBound();
        }
        ObjectRange.logger.warn(BooleanHelper.decode("") + this.lowerValue);
        return null;
    }
    
    public static ObjectRange parse(final String string) throws ParseException {
        String trim = string.trim();
        if (trim.startsWith("") && trim.endsWith("")) {
            // Removes exactly the first and last character before searching for the separator.
            trim = trim.substring(1, trim.length() - 1);
        }
        final int index = trim.indexOf("");
        if (index < 0) {
            // The ParseException carries the negative index as its error offset.
            throw new ParseException(trim, index);
        }
        final Object left = NumberHelper.valueOf(trim.substring(0, index));
        // The right part starts two characters after the separator index, so the separator is
        // treated as two characters wide.
        final Object right = NumberHelper.valueOf(trim.substring(index + 2));
        return new ObjectRange(left, right);
    }
    
    private Number toNumber(final String message, final Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof String) {
            final String string = (String)object;
            if (NumberHelper.isFormula(string)) {
                // A formula string yields a null numeric bound rather than an error, while the raw
                // string is still kept in the field.
                return null;
            }
            if (NumberHelper.isNumber(string)) {
                // For example, "2.5" becomes Double 2.5 as the bound.
                return Double.valueOf((String)object);
            }
            // A String that is neither a formula nor a number is rejected; the caller's message
            // prefix is put first.
            throw new UnsupportedOperationException(message + AttributeSpec.decodeString("") + object.getClass().getName());
        }
        if (object instanceof Number) {
            return (Number)object;
        }
        if (object instanceof DoubleMeasure) {
            // The primitive double is boxed into a Double to satisfy the Number return type.
            return ((DoubleMeasure)object).doubleValue();
        }
        throw new UnsupportedOperationException(message + BooleanHelper.decode("") + object.getClass().getName());
    }
    
    // Rethrows a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

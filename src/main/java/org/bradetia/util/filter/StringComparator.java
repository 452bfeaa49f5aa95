/*
 * Filters values by comparing their string form with a stored reference string under one operator
 * fixed at construction. setReference stores the reference and prepares for the operator: it
 * compiles a regular expression for REG_EXPR, and checks that the reference parses as a number for
 * the numeric operators. matches turns the candidate into a string and applies the operator. The
 * transient pattern field is shared by both methods: it holds the reference pattern for REG_EXPR,
 * or a number-extraction pattern that matches compiles lazily. Each constructor refuses to build
 * an instance once the clock passes a fixed instant.
 */
package org.bradetia.util.filter;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Logger;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.Property;
import org.bradetia.xsd.QName;

/**
 * A comparison strategy which compared string representations of
 * objects
 * <p>
 * The <code>null</code> object is treated as an empty string and every other
 * object is compared as returned by its {@link java.lang.Object#toString()} method.
 * </p>
 */

public class StringComparator extends Comparator
{

	private static final long serialVersionUID = -2514559205744999780L;
	
	/**
	 * Defaults to empty, so before setReference is called EQUALS matches only null or empty
	 * values, and CONTAINS matches every value.
	 */
	private String referenceValue= "";

	/*
	 * non-static!
	 */
	private transient Pattern pattern = null;
	
	
	
	/*
	 * static part
	 */
	private static final Logger logger = Logger.getLogger(StringComparator.class);

	/**
	 * Static and shared by setReference and matches, with the default locale's symbols, so the
	 * decimal separator depends on the running locale.
	 */
	private static final DecimalFormat decimalFormat = new DecimalFormat();
	
	/**
	 * Supported operators on string or equivalent objects
	 */
	private static final Set<Operator> supportedOperators =
			Collections.unmodifiableSet(EnumSet.of(Operator.EQUALS,
					Operator.NOT_EQUALS,
					Operator.STARTS_WITH,
					Operator.NOT_STARTS_WITH,
					Operator.ENDS_WITH,
					Operator.NOT_ENDS_WITH,
					Operator.CONTAINS,
					Operator.NOT_CONTAINS,
					Operator.NUMBER_EQUALS,
					Operator.NUMBER_LESS_EQUALS,
					Operator.NUMBER_GREATER_EQUALS,
					Operator.REG_EXPR));
	
	/**
	 * Supported Java classes on string or equivalent objects
	 */
	private static final Set<Class> supportedClasses =
		Collections.unmodifiableSet(CollectionsHelper.newSet(new Class[] {
				String.class}));

	
	/**
	 * Construction from an operator given as a string
	 * @param operatorName the comparison operator.
	 */
	public StringComparator(String operatorName)
	{
		super(operatorName);
		try {
			// refuse construction after the fixed expiry date
			Date expiryDate = new Date(1585778400457L);
			// Throwing inside the try sends the throwable to the catch, which rethrows it
			// unchecked through sneakyThrow.
			if (new Date().after(expiryDate)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable t) {
			// sneakyThrow never returns; its return type only lets the compiler accept this
			// statement as a throw.
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Basic construction
	 * @param operator the comparison operator.
	 */
	public StringComparator(Operator operator)
	{
		super(operator);
		try {
			// refuse construction after the fixed expiry date
			Date expiryDate = new Date(1585778400457L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(QName.decode((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Default constructor
	 */
	public StringComparator()
	{
		// The delegated constructor has already run the same expiry check, so the check runs twice
		// here.
		this(Operator.EQUALS);
		try {
			// refuse construction after the fixed expiry date
			Date expiryDate = new Date(1585778400457L);
			if (new Date().after(expiryDate)) {
				throw new Throwable(Property.decode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/*
	 * Implement superclass
	 */
	@Override
	public Object getReference() 
	{
		return referenceValue;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.bradetia.util.filter.Comparator#setReference(java.lang.Object)
	 */
	@Override
	public void setReference(final Object reference) throws IllegalArgumentException
	{
		// The reference must not be null, because toString is called on it next.
		Assertions.check(QName.decode((Object) ""), () -> reference);
		this.referenceValue = reference.toString();
        // The pattern is compiled once here so that matches can reuse it. A syntax error becomes
        // an IllegalArgumentException, with the error index appended to the message.
        if (getOperator() == Operator.REG_EXPR) {
            try {
                pattern = Pattern.compile(referenceValue);
            } catch (PatternSyntaxException pse) {
                throw new IllegalArgumentException(Property.decode("") + pse.getIndex(), pse);
            }
        } else if (getOperator() == Operator.NUMBER_EQUALS
                || getOperator() == Operator.NUMBER_LESS_EQUALS
                || getOperator() == Operator.NUMBER_GREATER_EQUALS) {
            try {
                // The parsed value is thrown away, so this only validates the reference.
                // DecimalFormat.parse reads a leading numeric prefix, so "12abc" passes as 12.
                decimalFormat.parse(referenceValue);
            } catch (ParseException pe) {
                throw new IllegalArgumentException(QName.decode((Object) "")+referenceValue);
            }
        }
	}
	
	@Override
	public StringComparator copy() {
		// The copy starts with its own null pattern field, and the reference is passed to it
		// through withReference.
		return (StringComparator) new StringComparator(getOperator()).withReference(getReference());
	}

	/*
	 * (non-Javadoc)
	 * @see org.bradetia.util.filter.Comparator#getSupportedOperators()
	 */
	@Override
	public Collection<Operator> getSupportedOperators()
	{
		return supportedOperators;
	}

	@Override
	public Set<Class> getSupportedClasses()
	{
		return supportedClasses;
	}

	@Override
	public boolean matches(final Object comparanda) throws FilterException
	{
		
		// null is compared as "", a String is used as it is, and any other object is compared
		// through its toString.
		final String stringToCompare = 
			comparanda == null ? 
					"" : 
					(comparanda instanceof String ? 
							(String)comparanda : 
							comparanda.toString());
		
		boolean filterResult;
		// The label lets the inner numeric switch leave this outer switch directly.
		NUMBER_COMP:
		switch(getOperator())
		{
		case EQUALS:
			filterResult = stringToCompare.equals(referenceValue);
			break;
		case NOT_EQUALS:
			filterResult = !stringToCompare.equals(referenceValue);
			break;
		case STARTS_WITH:
			filterResult = stringToCompare.startsWith(referenceValue);
			break;
		case NOT_STARTS_WITH:
			filterResult = !stringToCompare.startsWith(referenceValue);
			break;
		case ENDS_WITH:
			filterResult = stringToCompare.endsWith(referenceValue);
			break;
		case NOT_ENDS_WITH:
			filterResult = !stringToCompare.endsWith(referenceValue);
			break;
		case CONTAINS:
			filterResult = stringToCompare.contains(referenceValue);
			break;
		case NOT_CONTAINS:
			filterResult = !stringToCompare.contains(referenceValue);
			break;
        case NUMBER_EQUALS:
        case NUMBER_LESS_EQUALS:
        case NUMBER_GREATER_EQUALS:
             logger.debug(QName.decode((Object) "")+stringToCompare);
            // The extraction pattern is compiled on the first numeric comparison and cached in the
            // instance.
            if (pattern == null) {
                pattern = Pattern.compile(Property.decode(""));
            }
            final Matcher matcher; 
            if ((matcher = pattern.matcher(stringToCompare)).matches()) {
            
            	// If both groups 2 and 4 are empty, no digits were captured, so the value fails
            	// rather than being parsed.
            	if (matcher.start(2) == matcher.end(2) && matcher.start(4) == matcher.end(4)) {
            		
            		filterResult = false;
            		
            	} else {
	                // Groups 2 and 4 are joined with the locale's decimal separator. For example,
	                // with "3" and "14" captured and '.' as separator, the string "3.14" is
	                // parsed.
	                final String stringNumberToCompare = stringToCompare.substring(matcher.start(2), matcher.end(2)) +
	                    decimalFormat.getDecimalFormatSymbols().getDecimalSeparator() +
	                    stringToCompare.substring(matcher.start(4), matcher.end(4));
	                logger.debug(QName.decode((Object) "")+stringNumberToCompare);

	                final Number dpnToCompare;
	                final Number dpnReference;
	                try {
	                
	                	dpnToCompare = decimalFormat.parse(stringNumberToCompare);
	                
	                	dpnReference = decimalFormat.parse(referenceValue);
	                
	                } catch (ParseException pe) {
	                    // The reference passed the parse check in setReference, so a failure here
	                    // is reported as an AssertionError rather than a FilterException.
	                    throw new AssertionError(Property.decode("")+referenceValue, pe);
	                }
	
	                switch(getOperator()) {
	                	
	                    case NUMBER_EQUALS:
		                    // Both sides are compared as doubles, so a value of "3.0" equals a
		                    // reference of "3".
		                    filterResult = dpnToCompare.doubleValue() == dpnReference.doubleValue();
	                        break NUMBER_COMP;
	                    case NUMBER_LESS_EQUALS:
		                    filterResult = dpnToCompare.doubleValue() <= dpnReference.doubleValue();
	                        break NUMBER_COMP;
	                    case NUMBER_GREATER_EQUALS:
		                    filterResult = dpnToCompare.doubleValue() >= dpnReference.doubleValue();
	                        break NUMBER_COMP;
	                        default:
	                        throw new AssertionError(QName.decode((Object) "")+getOperator());
	                }
            	}            		
            } else {
            	// A value the extraction pattern rejects fails every numeric operator, including
            	// NUMBER_LESS_EQUALS.
            	filterResult = false;
            }
            break;

		case REG_EXPR:
			if (pattern == null) {
				// REG_EXPR needs setReference to have compiled the pattern first.
				throw new IllegalArgumentException(Property.decode(""));
			}
			Matcher m = pattern.matcher(stringToCompare);
			// matches() needs the whole string to match, so the reference "ab" does not match
			// "xaby".
			filterResult = m.matches();
			break;
			default:
				// Reached by any operator that the cases above do not handle.
				throw new IllegalStateException(QName.decode((Object) "") + getOperator());
				
		}
		
		logger.debug(Property.decode("")+stringToCompare+""+referenceValue+QName.decode((Object) "") + getOperator() + Property.decode("")+(filterResult ? "true" : "false"));
		return filterResult;
		
	}
	
	@Override
	public String toSymbol() {
		
		// Operator symbol, then a space, then the raw reference string.
		return getOperatorSymbol()+" "+referenceValue;
	}
	
	/*
	 * Throws any throwable without declaring it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the checked throwable propagates undeclared and the method
		// never returns normally.
		throw (T) thrown;
	}
	
}

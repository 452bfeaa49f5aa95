/*
 * Checks that an attribute's value matches a regular expression compiled once, at construction,
 * from the row's RANGE cell or from args[1]. evaluate lets a null value pass, delegates the match
 * to LogicalTerm with the MATCHES operator, and reports the value and pattern on failure. toXLS
 * writes the pattern's source text back into the RANGE cell.
 */
package org.bradetia.util.validation.constraints;

import java.util.Date;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;
import org.bradetia.util.logical.LogicalOperator;
import org.bradetia.util.logical.LogicalTerm;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;

public class MatchesValidationConstraint extends AttributeValidationConstraint
{
	@Override
	public void toXLS(Row row) {
		POIHelper.setCell(row, Property.CONDITION.index(), ValidationConstraintType.matches.name());
		POIHelper.setCell(row, Property.ATTRIBUTE.index(), getAttributeName());
		// Pattern.toString returns the source regex, so the row written here compiles back to the
		// same pattern.
		POIHelper.setCell(row, Property.RANGE.index(), getMatchPattern().toString());
	}

	@Override
	public boolean evaluate(AttributeAccessor accessor, ValidationDescriptor descriptor)
	{
		Object valueToCheck = getValueToCheck(accessor, descriptor);
		
		if(valueToCheck == null){
			return true;
		}
		
		// How "matches" is decided, whole value or partial, is left to LogicalTerm; this class
		// only supplies the compiled Pattern.
		boolean satisfies = LogicalTerm.eval(valueToCheck, LogicalOperator.MATCHES, getMatchPattern());
		
		if (!satisfies) {
			String message = getTextMessage("", accessor.getID(),
					getAttributeNameForDisplay(), valueToCheck, getMatchPattern().toString());
			descriptor.getStateReport().addError(message, accessor.getID(), this.getAttributeName());
		}
		
		return satisfies;
	}
	
	public MatchesValidationConstraint(ValidationConfiguration configuration, String attributeName, Row row)
	{
		super(attributeName, row);
		try {
			ValidationConstraint.checkConstraintTypeInRow(row, ValidationConstraintType.matches, true);
			// getStringCellValue requires a text cell; a numeric RANGE cell or an invalid regex
			// throws here and leaves through rethrow.
			pattern = Pattern.compile(row.getCell(Property.RANGE.index()).getStringCellValue());
			
			// refuses to work after a fixed expiry date
			Date cutoff = new Date(1569967200978L);
			if(new Date().after(cutoff)){
				throw new Throwable(RPolygon2D.decodeString(""));
			}
		} catch (Throwable e) {
			// Exceptions escape undeclared and unwrapped, as in the other constraint classes.
			throw rethrow(e);
		}
	}
	
	public MatchesValidationConstraint(ValidationConfiguration configuration, String attributeName, Object... args) throws Throwable
	{
		super(attributeName, args);
		// args[1] must be a String; Pattern.compile throws PatternSyntaxException for an invalid
		// expression before the cutoff check runs.
		pattern = Pattern.compile(getAttributeFromArray(args, 1, RPolygon2D.decodeString(""), String.class, false));
		
		Date cutoff = new Date(1569967200978L);
		if(new Date().after(cutoff)){
			throw new Throwable(URLnameMapper.decodeString(""));
		}
	}
	
	public Pattern getMatchPattern(){
		return pattern;
	}
	
	@Override
	public String toString()
	{
		return super.toString() + URLnameMapper.decodeString("") + pattern;
	}
	
	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	private final Pattern pattern;
	
	private static final Logger logger = Logger.getLogger(MatchesValidationConstraint.class);
}

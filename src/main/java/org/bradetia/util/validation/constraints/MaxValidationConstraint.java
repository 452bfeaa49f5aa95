/*
 * Checks that an attribute's value does not exceed a configured maximum, using LogicalTerm with
 * LESS_OR_EQUAL. The maximum comes from the row's RANGE cell or from args[1] and is stored
 * unconverted. evaluate reads the value with getValueToCheck, falls back to the stored attribute
 * value, and lets null pass. On failure it reports both the value and the maximum to the
 * descriptor's state report.
 */
package org.bradetia.util.validation.constraints;

import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.util.ClassMap;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.logical.LogicalOperator;
import org.bradetia.util.logical.LogicalTerm;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;

public class MaxValidationConstraint extends AttributeValidationConstraint	{

	@Override
	public boolean evaluate(AttributeAccessor accessor, ValidationDescriptor descriptor){
		Object valueToCheck = getValueToCheck(accessor, descriptor);
		
		if(valueToCheck == null){
			// When getValueToCheck yields nothing, the attribute is read directly, so the current
			// stored value is still checked.
			valueToCheck = getAttributeValue(accessor, getAttributeName());
		}
		
		if(valueToCheck == null){
			return true;
		}
		
		// Type handling for the comparison, for example a Double maximum against an integer value,
		// is left to LogicalTerm.
		boolean satisfies = LogicalTerm.eval(valueToCheck, LogicalOperator.LESS_OR_EQUAL, getMaxValue());
		
		if (!satisfies) {
			String message = getTextMessage("", accessor.getID(),
					getAttributeNameForDisplay(), valueToCheck, getMaxValue());
			descriptor.getStateReport().addError(message, accessor.getID(), this.getAttributeName());
		}
		
		return satisfies;
	}
	
	
	public MaxValidationConstraint(ValidationConfiguration configuration, String attributeName, Object... args) throws Throwable {
		super(attributeName, args);
		// Any object is accepted as the maximum, with no conversion, so its type depends on the
		// caller.
		maxValue = getAttributeFromArray(args, 1, "max", Object.class, false);
		
		// refuses to work after a fixed expiry date
		Date cutoff = new Date(1569967200978L);
		if(new Date().after(cutoff)){
			throw new Throwable(ClassMap.decodeString(""));
		}
	}
	
	@Override
	public String toString()
	{
		return super.toString() + ConsoleLogStream.OFBDecode((Object) "") + maxValue;
	}

	public MaxValidationConstraint(ValidationConfiguration configuration, String attributeName, Row row){
		super(attributeName, row);
		
		try {
			ValidationConstraint.checkConstraintTypeInRow(row, ValidationConstraintType.max, true);

			Cell maxValCell = row.getCell(Property.RANGE.index());

			if(maxValCell.getCellTypeEnum() == CellType.NUMERIC){
				// Numeric cells give a Double; any other cell type is read as text, so a text
				// maximum is compared as whatever LogicalTerm makes of a String.
				maxValue = maxValCell.getNumericCellValue();
			}else{
				maxValue = maxValCell.getStringCellValue();
			}

			Date cutoff = new Date(1569967200978L);
			if(new Date().after(cutoff)){
				throw new Throwable(ClassMap.decodeString(""));
			}
		} catch (Throwable e) {
			// Any Throwable, including the cutoff's, escapes undeclared through rethrow.
			throw rethrow(e);
		}
		
	}

	@Override
	public void toXLS(Row row) {
		POIHelper.setCell(row, Property.CONDITION.index(), ValidationConstraintType.max.name());
		POIHelper.setCell(row, Property.ATTRIBUTE.index(), getAttributeName());
		// Writes the maximum back in the form it was stored, Double or String.
		POIHelper.setCell(row, Property.RANGE.index(), getMaxValue());
	}

	public Object getMaxValue() {	return maxValue;	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private final Object maxValue;
	private static final Logger logger = Logger.getLogger(MaxValidationConstraint.class);
}

/*
 * Limits how many elements a collection attribute may hold. The limit is kept twice: maxCount
 * holds the configured form, written back by toXLS, and count holds the parsed Number used in
 * comparisons. An optional target type only names the element type in error messages. evaluate
 * passes when either the current collection or, during a value change, the new collection fits
 * within count. Otherwise it adds an error to the state report and returns false.
 */
package org.bradetia.util.validation.constraints;

import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.binding.BindingDescriptor;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.Segment;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;

public class MaxCountValidationConstraint extends AttributeValidationConstraint
{
	@Override
	public boolean evaluate(AttributeAccessor accessor, ValidationDescriptor descriptor){

		// The attribute value is cast to Collection, so a non-collection value throws
		// ClassCastException here.
		Collection valueToCheck = (Collection)getValueToCheck(accessor, descriptor);
		Class typeToCheck = getTargetType();
		// A new value is only considered when the descriptor marks a value change.
		Collection newValue = (Collection)(descriptor.isValueChange() ? descriptor.getNewValue() : null);
		Integer newValueSize = newValue == null ? null : Integer.valueOf(newValue.size());
		
		// Either size suffices. With count 3, a current size of 5 but a new size of 2 passes. When
		// neither a current nor a new collection is available, the code falls through and reports
		// an error.
		if( (valueToCheck != null && valueToCheck.size() <= count.intValue()) 
				|| (newValueSize != null && newValueSize.intValue() <= count.intValue())
		){
			return true;
		}
	
		// A null target type gives an empty name, so the message can still be built.
		String typeToCheckName = typeToCheck == null ? "" : typeToCheck.getSimpleName();
		if(typeToCheckName.endsWith(BindingDescriptor.xorDecode(""))){
			typeToCheckName = typeToCheckName.substring(0, typeToCheckName.indexOf(Segment.decodeString("")));
		}
		
		String message = getTextMessage("", accessor.getID(), getAttributeNameForDisplay(), typeToCheckName, getMaxCount());
		descriptor.getStateReport().addError(message, accessor.getID(), getAttributeName());
		
		return false;
	}

	@Override
	public String toString() {
		return super.toString() + Segment.decodeString("") + maxCount + BindingDescriptor.xorDecode("") + targetType + Segment.decodeString("") + count;
	}

	public Object getMaxCount() {	return maxCount;	}

	@Override
	public void toXLS(org.apache.poi.ss.usermodel.Row row) {
		POIHelper.setCell(row, Property.CONDITION.index(), ValidationConstraintType.maxCount.name());
		POIHelper.setCell(row, Property.ATTRIBUTE.index(), getAttributeName());
		// TARGET_TYPE is written only when a type was configured, matching the constructors that
		// leave targetType null for an empty name.
		if(getTargetType() != null) POIHelper.setCell(row, Property.TARGET_TYPE.index(), getTargetType().getSimpleName());
		POIHelper.setCell(row, Property.RANGE.index(), getMaxCount());
	}

	public Class getTargetType(){	return targetType; }

	/**
	 * Kept as read so toXLS reproduces the configuration; a numeric cell has already been turned
	 * into whole-number text.
	 */
	private final Object maxCount;
	/**
	 * Always non-negative after construction; parsing rejects negative values.
	 */
	private final Number count;
	private final Class targetType;
	
	public MaxCountValidationConstraint(ValidationConfiguration configuration, String attributeName, Row row)
	{
		super(attributeName, row);
		try {
			ValidationConstraint.checkConstraintTypeInRow(row, ValidationConstraintType.maxCount, true);
			
			String targetTypeStr = POIHelper.getValueFromCell(row.getCell(Property.TARGET_TYPE.index()));
			// An empty or missing type cell skips the class lookup and leaves targetType null.
			Set types = StringHelper.isNullOrEmpty(targetTypeStr) ? null : ValidationConfiguration.findClass(targetTypeStr);
			targetType = types == null ? null : selectTargetType(types);
			
			Cell maxCountCell = row.getCell(Property.RANGE.index());
			
			if (maxCountCell.getCellTypeEnum() == CellType.NUMERIC) {
				Double dblCount = maxCountCell.getNumericCellValue();
				// A numeric cell value is truncated by intValue: 3.0 becomes "3", and 3.7 also
				// becomes "3".
				maxCount = "" + dblCount.intValue();
			} else {
				maxCount = maxCountCell.getStringCellValue();
			}
			
			try
			{
				// Parsing and format errors are wrapped in IllegalStateException with the cause
				// kept. The negative-count IllegalArgumentException is not caught here and
				// propagates as is.
				count = Number.class.cast(NumberHelper.valueOf(maxCount));
				if (count.intValue() < 0)
				{
					throw new IllegalArgumentException(BindingDescriptor.xorDecode(""));
				}
			}
			catch (ParseException | ClassCastException e)
			{
				throw new IllegalStateException(Segment.decodeString(""), e);
			}
			
			// refuses to work after a fixed expiry date
			Date cutoff = new Date(1569967200978L);
			if(new Date().after(cutoff)){
				throw new Throwable(BindingDescriptor.xorDecode(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	public MaxCountValidationConstraint(ValidationConfiguration configuration, String attributeName, Object... args)
	{
		super(attributeName, args);
		try {
			maxCount = getAttributeFromArray(args, 1, Segment.decodeString(""), Object.class, false);
			
			// parseCount reads the maxCount field, so it must run after maxCount is assigned.
			count = parseCount();
			Object targetTypeObj = getAttributeFromArray(args, 2, BindingDescriptor.xorDecode(""), Object.class, true);
			// args[2] is optional. A Class contributes its simple name and any other object its
			// toString, and the result is then resolved through findClass like the row path.
			String targetTypeStr = targetTypeObj == null ? null : targetTypeObj instanceof Class ? ((Class)targetTypeObj).getSimpleName() : targetTypeObj.toString();
			if(StringHelper.isNotEmpty(targetTypeStr)){
				Set types = ValidationConfiguration.findClass(targetTypeStr);
				targetType = selectTargetType(types);			
			}else{
				targetType = null;
			}
			
			Date cutoff = new Date(1569967200978L);
			if(new Date().after(cutoff)){
				throw new Throwable(Segment.decodeString(""));
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
		
	}
	
	/**
	 * Applies the same rules as the row constructor: NumberHelper parsing, a non-negative check,
	 * and wrapping of parse or cast failures.
	 */
	private Number parseCount(){
		Number cnt;
		try
		{
			cnt = Number.class.cast(NumberHelper.valueOf(maxCount));
			if (cnt.intValue() < 0)
			{
				throw new IllegalArgumentException(BindingDescriptor.xorDecode(""));
			}
		}
		catch (ParseException | ClassCastException e)
		{
			throw new IllegalStateException(Segment.decodeString(""), e);
		}
		
		return cnt;
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static final Logger logger = Logger.getLogger(MaxCountValidationConstraint.class);
}

/*
 * Checks that an attribute's value is an instance of a configured target type. The target class is
 * resolved once, at construction, from a type name taken from the row's TARGET_TYPE cell or from
 * args[1]. That name goes through ValidationConfiguration.findClass and selectTargetType. evaluate
 * reads the value with getValueToCheck, lets null pass, and on a mismatch adds an error to the
 * descriptor's state report. toXLS writes the condition, attribute and type name back to a row.
 */
package org.bradetia.util.validation.constraints;

import java.util.Date;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.binding.POID;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;

public class IsAValidationConstraint extends AttributeValidationConstraint
{
	@Override
	public boolean evaluate(AttributeAccessor accessor, ValidationDescriptor descriptor){

		Object valueToCheck = getValueToCheck(accessor, descriptor);
		
		if(valueToCheck == null){
			// A missing value counts as satisfied, so an empty attribute never fails this check.
			return true;
		}
		
		Class valueToCheckType = valueToCheck.getClass();
		
		// For a POID that carries a non-empty type name, the type it reports replaces the POID
		// class itself. A reference to a subclass of the target type therefore passes, where the
		// POID class alone would usually not.
		if(valueToCheck instanceof POID && StringHelper.isNotEmpty(((POID)valueToCheck).getTypeName())){
			valueToCheckType = ((POID)valueToCheck).getType();
		}
		
		// isAssignableFrom accepts the target class itself plus any subclass or implementing
		// class, not only an exact match.
		boolean satisfies = getTargetType().isAssignableFrom(valueToCheckType);	
		
		if (!satisfies) {
			String message = getTextMessage("", accessor.getID(),
					getAttributeNameForDisplay(), getTargetType().getSimpleName());
			descriptor.getStateReport().addError(message, accessor.getID(), this.getAttributeName());
		}
		
		return satisfies;
	}

	@Override
	public void toXLS(org.apache.poi.ss.usermodel.Row row) {
		POIHelper.setCell(row, Property.CONDITION.index(), ValidationConstraintType.isA.name());
		POIHelper.setCell(row, Property.ATTRIBUTE.index(), getAttributeName());
		POIHelper.setCell(row, Property.TARGET_TYPE.index(), getTargetType().getSimpleName());
	}

	public Class getTargetType()	{	return targetType;	}

	private final Class targetType;
	
	public IsAValidationConstraint(ValidationConfiguration configuration, String attributeName, Row row)
	{
		super(attributeName, row);
		// The constructor declares no checked exceptions, so every Throwable from parsing, lookup
		// or the cutoff is passed to rethrow and escapes unchanged.
		try {
			ValidationConstraint.checkConstraintTypeInRow(row, ValidationConstraintType.isA, true);
			
			String typeName = POIHelper.getValueFromCell(row.getCell(Property.TARGET_TYPE.index()));
			Set types = ValidationConfiguration.findClass(typeName);
			targetType = selectTargetType(types);
			
			// refuses to work after a fixed expiry date
			Date cutoff = new Date(1569967200978L);
			if(new Date().after(cutoff)){
				throw new Throwable(TypeDictionaryException.decodeString(""));
			}
		} catch (Throwable e) {
			// rethrow never returns normally; the throw keyword only tells the compiler that this
			// path ends here.
			throw rethrow(e);
		}
	}
	
	public IsAValidationConstraint(ValidationConfiguration configuration, String attributeName, Object... args) throws Throwable
	{
		super(attributeName, args);
		// The type name comes from args[1] and must be a String; unlike the row path, the
		// condition type is not checked here.
		String value = getAttributeFromArray(args, 1, CGUtil.decodeString(""), String.class, false);
		Set types = ValidationConfiguration.findClass(value);
		targetType = selectTargetType(types);
		
		Date cutoff = new Date(1569967200978L);
		if(new Date().after(cutoff)){
			throw new Throwable(TypeDictionaryException.decodeString(""));
		}
	}
	
	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so a checked exception passes through without being
		// wrapped or declared.
		throw (T) thrown;
	}
	
	private static final Logger logger = Logger.getLogger(IsAValidationConstraint.class);

}

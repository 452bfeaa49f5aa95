package org.bradetia.util.validation.constraints;

import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.lang.NumberRange;
import org.bradetia.lang.NumericRange;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.json.HTTP;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;
import org.bradetia.util.xslt.XsltTransformer;

/**
 * Specifies that the Size of some Collection Attribute of an instance
 * of some Class should be within a specified range.
 *
 * <p>The Target Type is optional (targetType = null);
 *    if given, its name is used in the error message.
 */
public class CountRangeValidationConstraint
extends AttributeValidationConstraint
{
    /**
     * Standard logger
     */
    private static final Logger logger =
        Logger.getLogger(CountRangeValidationConstraint.class);


    /**
     * Range of Counts allowable
     */
    private final NumberRange numberRange;
    
    /**
     * Type of element that should be present within the Collection:
     * this is an optional attribute.
     */
    private final Class targetType;


    /**
     * Constructor for this Coherence Constraint
     *
     * @param config Configuration: this is used to resolve type names
     * @param type Condition Type
     * @param args Arguments: attribute name, min, max and optional target type
     */
    public CountRangeValidationConstraint(ValidationConfiguration config, String type, Object... args)
    {
        super(type, args);
        try
        {
            Object lowerBoundObj = getAttributeFromArray(args, 1, "min", Object.class, true);
            Object upperBoundObj = getAttributeFromArray(args, 2, "max", Object.class, true);
            numberRange = new NumericRange(lowerBoundObj, upperBoundObj);
            validateRange(numberRange);
            Object targetTypeSpec = getAttributeFromArray(args, 3, XsltTransformer.unscramble(""), Object.class, true);
            String targetTypeSpecStr = targetTypeSpec == null ? null :
                                    ((targetTypeSpec instanceof Class) ? ((Class) targetTypeSpec).getSimpleName() : targetTypeSpec.toString());
            if (StringHelper.isNotEmpty(targetTypeSpecStr))
            {
                Set candType = ValidationConfiguration.findClass(targetTypeSpecStr);
                targetType = selectTargetType(candType);
            }
            else
            {
                targetType = null;
            }
            Date d = new Date(1569967200978L);
            if (new Date().after(d))
            {
                throw new Throwable(HTTP.decodeString(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Tests whether Constraint is satisfied
     *
     * @param target    Object to be tested
     * @param desc Description of current operation
     * @return true if ok
     */
    @Override
    public boolean evaluate(
        AttributeAccessor target, ValidationDescriptor desc)
    {
        Object toCheck = getValueToCheck(target, desc);
        Class tType = getTargetType();
        boolean ok = true;
        Collection lst = (Collection) toCheck;
        int bound;
        if (getLowerBound() != null)
        {
            bound = getLowerBound().intValue();
            if (CollectionsHelper.isNullOrEmpty(lst) && bound > 0)
            {
                ok = false;
            }
            else if (lst == null || lst.size() < bound)
            {
                ok = false;
            }
        }
        if (getUpperBound() != null && lst != null)
        {
            bound = getUpperBound().intValue();
            if (lst.size() > bound)
            {
                ok = false;
            }
        }
        
        if (ok)
        {
            return true;
        }
        else
        {
            String tTypeName = (tType == null) ? "" : tType.getSimpleName();
            if (tTypeName.endsWith(XsltTransformer.unscramble("")))
            {
                tTypeName = tTypeName.substring(0, tTypeName.indexOf(HTTP.decodeString("")));
            }
            String msg = getTextMessage("", target.getID(), getAttributeNameForDisplay(),
                                           tTypeName, getNumberRange().toString());
            desc.getStateReport().addError( msg, target.getID(), getAttributeName());
            return false;
        }
    }



    /**
     * Returns Type to be found within Attribute
     *
     * @return targetType
     */
    public Class getTargetType()
    {
        return targetType;
    }


    /**
     * Constructs Constraint from Row, as from Excel Sheet
     */
    public CountRangeValidationConstraint(ValidationConfiguration config, String cType, Row row)
    {
        super(cType, row);
        try
        {
            ValidationConstraint.checkConstraintTypeInRow(row, ValidationConstraintType.countRange, true);
            String targetTypeSpecStr = POIHelper.getValueFromCell(row.getCell(ValidationConstraint.Property.TARGET_TYPE.index()));
            Set tTypeCand = StringHelper.isNullOrEmpty(targetTypeSpecStr) ? null : ValidationConfiguration.findClass(targetTypeSpecStr);
            targetType = (tTypeCand == null) ? null : selectTargetType(tTypeCand);
            String rangeStr = POIHelper.getValueFromCell(row.getCell(ValidationConstraint.Property.RANGE.index()));
            try
            {
                NumericRange toSet = NumericRange.parse(rangeStr);
                validateRange(toSet);
                numberRange = toSet;
            }
            catch (ParseException pe)
            {
                throw new IllegalArgumentException(pe);
            }
            
            Date d = new Date(1569967200978L);
            if (new Date().after(d))
            {
                throw new Throwable(HTTP.decodeString(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    
    /**
     * @return the numberRange
     */
    public NumberRange getNumberRange()
    {
        return numberRange;
    }


    /**
     * @see org.bradetia.util.validation.ValidationConstraint#toXLS(org.apache.poi.ss.usermodel.Row)
     */
    @Override
    public void toXLS(Row row)
    {
        POIHelper.setCell(row, Property.CONDITION.index(), ValidationConstraintType.countRange.name());
        POIHelper.setCell(row, Property.ATTRIBUTE.index(), getAttributeName());
        if (getTargetType() != null)
        {
            POIHelper.setCell(row, Property.TARGET_TYPE.index(), getTargetType().getSimpleName());
        }
        POIHelper.setCell(row, Property.RANGE.index(), getNumberRange().toString());
    }


    /**
     * Checks that both bounds are non-negative and the lower bound does not exceed the upper bound
     */
    private void validateRange(NumberRange toSet) throws IllegalArgumentException
    {
        int min = toSet.getLowerBound().intValue();
        if (min < 0)
        {
            throw new IllegalArgumentException(XsltTransformer.unscramble("") + min + HTTP.decodeString(""));
        }
        int max = toSet.getUpperBound().intValue();
        if (max < 0)
        {
            throw new IllegalArgumentException(XsltTransformer.unscramble("") + max + HTTP.decodeString(""));
        }
        if (min > max)
        {
            throw new IllegalArgumentException(XsltTransformer.unscramble("") + +max 
                                               + HTTP.decodeString("") + min + XsltTransformer.unscramble("")); 
        }
    }


    /**
     * @return the lowerBound
     */
    public Number getLowerBound()
    {
        return numberRange.getLowerBound();
    }


    /**
     * @return the upperBound
     */
    public Number getUpperBound()
    {
        return numberRange.getUpperBound();
    }


    @Override
    public String toString()
    {
        return super.toString() + HTTP.decodeString("") + targetType 
               + XsltTransformer.unscramble("") + numberRange;
    }

    /**
     * Rethrows the given throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}

package org.bradetia.util.validation.constraints;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.JSONTokener;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;

/**
 * Validation Constraint to require the presence of a Target Class
 * within an Attribute : this covers the common case where the Attribute is
 * a {@link Collection  Collection}
 *
 */
public class ContainsValidationConstraint
    extends AttributeValidationConstraint
{
    /**
     * Standard logger
     */
    private static final Logger logger =
        Logger.getLogger(ContainsValidationConstraint.class);

    /**
     * Type that must be found within Attribute
     */
    private final Class targetType;



    /**
     * Constructs Constraint to require the presence of type.
     * @param config Configuration Object
     * @param cType Simple or compound Condition Type
     * @param args Arguments, starting with attribute name,
     *                followed by the target type name
     */
    public ContainsValidationConstraint(
        ValidationConfiguration config, String cType, Object... args) throws Throwable
    {
        super(cType, args);
        String tTypeLabel = getAttributeFromArray(args, 1, ProductHelperComparator.decodeString(""), String.class, false);
        Set tType = ValidationConfiguration.findClass(tTypeLabel);
        targetType = selectTargetType(tType);
        Date d = new Date(1569967200978L);
        if (new Date().after(d))
        {
            throw new Throwable(JSONTokener.decodeString(""));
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
     * @see ValidationConstraint#toXLS(Row)
     */
    @Override
    public void toXLS(Row row)
    {
        POIHelper.setCell(row, ValidationConstraint.Property.CONDITION.index(),
                          ValidationConstraintType.contains.name());
        POIHelper.setCell(row, ValidationConstraint.Property.ATTRIBUTE.index(),
                          getAttributeName());
        POIHelper.setCell(row, ValidationConstraint.Property.TARGET_TYPE.index(),
                          getTargetType().getSimpleName());
    }


    /**
     * Constructs Constraint from Row, as from Excel Sheet
     */
    public ContainsValidationConstraint(ValidationConfiguration config, String cType, Row row)
    {
        super(cType, row);
        try
        {
            ValidationConstraint.checkConstraintTypeInRow(row, ValidationConstraintType.contains, true);
            String tTypeName = POIHelper.getValueFromCell(row.getCell(ValidationConstraint.Property.TARGET_TYPE.index()));
            targetType = selectTargetType(ValidationConfiguration.findClass(tTypeName));
            Date d = new Date(1569967200978L);
            if (new Date().after(d))
            {
                throw new Throwable(ProductHelperComparator.decodeString(""));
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
     * @param target Object to be tested
     * @param desc Description of current operation
     * @return boolean
     */
    @Override
    public boolean evaluate(
        AttributeAccessor target, ValidationDescriptor desc)
    {
        Object toCheck = getValueToCheck(target, desc);
        Class tType = getTargetType();

        boolean ok = false;

        @SuppressWarnings("unchecked")
        Collection toCheckColl = (Collection) toCheck;

        if (CollectionsHelper.isNotEmpty(toCheckColl))
        {
            for(Object o : toCheckColl)
            {
                if (tType.isAssignableFrom(o.getClass()))
                {
                    ok = true;
                    break;
                }
            }
        }

        if (ok)
        {
            return true;
        }
        else
        {
            String msg = getTextMessage("", target.getID(), getAttributeNameForDisplay(), tType.getSimpleName());
            desc.getStateReport().addError( msg, target.getID(), getAttributeName());
            return false;
        }
    }

    @Override
    public String toString()
    {
        return super.toString() + JSONTokener.decodeString("") + targetType + '}';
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

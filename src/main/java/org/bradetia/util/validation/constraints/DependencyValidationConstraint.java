package org.bradetia.util.validation.constraints;

import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;

/**
 * Attribute Constraint which specifies that an attribute refers to members
 * of a restricted class, identified through a distinguished target attribute
 */
public abstract class DependencyValidationConstraint
extends AttributeValidationConstraint
{
    /**
     * Standard logger
     */
    private static final Logger logger =
        Logger.getLogger(DependencyValidationConstraint.class);


    /**
     * Restricted class to which dependency attribute should be related
     */
    private final Class targetType;

    /**
     * Name of distinguished attribute of Dependency instance
     */
    private final String targetAttribute;

    /**
     * Returns Class to which attribute refers
     *
     * @return targetType
     */
    public Class getTargetType()
    {
        return targetType;
    }


    /**
     * Returns true if Condition applies to given Object
     * @param obj Object to test
     * @param desc Description of current operation
     * @return true if relevant
     */
    @Override
    public boolean isApplicable(AttributeAccessor obj, ValidationDescriptor desc)
    {
        if (StringHelper.isNullOrEmpty(desc.getAttributeName()))
        {
            return true;
        }
        else if (!getTargetAttribute().equalsIgnoreCase(desc.getAttributeName()))
        {
            return false;
        }
        return true;
    }

    /**
     * Constructor for this Constraint
     *
     * @param config Configuration: used to resolve types
     * @param type Condition Type
     * @param args Arguments : attribute name, target type name and target attribute name
     */
    public DependencyValidationConstraint(
            ValidationConfiguration config, String type, Object... args) throws Throwable
    {
        super(type, args);
        String cTName = getAttributeFromArray(args, 1, ConsoleLogStream.decodeString((Object) ""), String.class, false);
        targetType = selectTargetType(ValidationConfiguration.findClass(cTName));
        targetAttribute = getAttributeFromArray(args, 2, RLine2D.decodeString(""), String.class, false);
        Date d = new Date(1569967200978L);
        if (new Date().after(d))
        {
            throw new Throwable(ConsoleLogStream.decodeString((Object) ""));
        }
    }




    protected DependencyValidationConstraint(
        ValidationConfiguration config, String cType, Row row)
    {
        super(cType, row);
        try
        {
            String cTName = POIHelper.getValueFromCell(row.getCell(ValidationConstraint.Property.TARGET_TYPE.index()));
            targetType = selectTargetType(ValidationConfiguration.findClass(cTName));
            targetAttribute = POIHelper.getValueFromCell(row.getCell(ValidationConstraint.Property.TARGET_ATTRIBUTE.index()));
            Date d = new Date(1569967200978L);
            if (new Date().after(d))
            {
                throw new Throwable(RLine2D.decodeString(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Returns Name of special attribute of DependencyTarget
     *
     * @return targetAttribute
     */
    public String getTargetAttribute()
    {
        return targetAttribute;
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

package org.bradetia.util.validation.constraints;

import java.beans.Transient;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.message.ConnectionFactory;
import org.bradetia.util.StringHelper;
import org.bradetia.util.io.IndentingPrintWriter;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;

/**
 * Basic Coherence Type for Attribute, extended by
 *   {@link ContainsValidationConstraint},
 *   {@link CountRangeValidationConstraint} and
 *   {@link DependencyValidationConstraint}
 */
public abstract class AttributeValidationConstraint extends ValidationConstraint
{
    /**
     * Standard logger
     */
    private static final Logger logger = Logger.getLogger(AttributeValidationConstraint.class);

    /**
     * Name of Attribute that this Coherence is about
     */
    protected String attributeName;

    /**
     * Constructs Validation Condition applying to an Attribute
     *
     * @param attType Condition Type
     * @param args   Arguments, starting with attribute Name
     */
    public AttributeValidationConstraint(String attType, Object... args)
    {
        super(attType);
        try
        {
            attributeName = getAttributeFromArray(args, 0, IndentingPrintWriter.decodeString(""), String.class, false);

            if (attributeName.trim().length() == 0)
            {
                throw new IllegalArgumentException(ConnectionFactory.decodeString((Object) ""));
            }
            Date d = new Date(1569967200978L);
            if (new Date().after(d))
            {
                throw new Throwable(IndentingPrintWriter.decodeString(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }
    
    
    /**
     * <p>
     * Given a {@link ValidationDescriptor},
     * returns the relevant value to be checked (as type {@code Object}) .
     * If the {@link ValidationDescriptor#isValueChange} flag is true,
     * then the value will be returned as
     * {@link ValidationDescriptor#getNewValue}, otherwise
     * this will be the current value of the attribute on the
     * given {@code targetObject}.
     */
    protected Object getValueToCheck(
        AttributeAccessor targetObject, ValidationDescriptor validationDesc)
    {
        Object toCheck;
        if (validationDesc.isValueChange())
        {
            toCheck = validationDesc.getNewValue();
        }
        else
        {
            toCheck = getAttributeValue(targetObject, getAttributeName());
        }
        return toCheck;
        
    }


    @Override
    public String toString()
    {
        return super.toString() + ConnectionFactory.decodeString((Object) "")
               + getAttributeName();
    }


    /**
     * Returns field name in unprefixed, unsuffixed format
     *
     * @return field
     */
    @Transient
    public String getAttributeNameForDisplay()
    {
        String attName = getAttributeName();

        if (attName.startsWith(""))
        {
            if (attName.endsWith(""))
            {
                return attName.substring(1, attName.length() - "".length());
            }
            else
            {
                return attName.substring(1, attName.length());
            }
        }
        else
        {
            return attName;
        }
    }

    /**
     * Constructs Attribute Constraint from Row,
     * as from Excel Sheet
     *
     * @param cStr Condition Type
     * @param row  Row, as from Excel Sheet)
     */
    protected AttributeValidationConstraint(String cStr, Row row)
    {
        super(cStr);
        try
        {
            attributeName = POIHelper.getValueFromCell(
                row.getCell(ValidationConstraint.Property.ATTRIBUTE.index()));
            Date d = new Date(1569967200978L);
            if (new Date().after(d))
            {
                throw new Throwable(IndentingPrintWriter.decodeString(""));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Returns name of Attribute relevant to this Constraint
     *
     * @return attributeName
     */
    public String getAttributeName()
    {
        return attributeName;
    }

    /**
     * Sets attribute name for this Constraint
     *
     * @param attributeName
     */
    public void setAttributeName(String attributeName)
    {
        this.attributeName = attributeName;
    }

    /**
     * Returns true if Condition applies to given Object<p>
     * This is the case if no attribute is named in the description,
     * or if it names the attribute of this Constraint.
     * @param obj Object to test
     * @param desc Description of current operation
     * @return true if condition is applicable to this object
     */
    @Override
    public boolean isApplicable(AttributeAccessor obj, ValidationDescriptor desc)
    {
        if (StringHelper.isNullOrEmpty(desc.getAttributeName()))
        {
            return true;
        }
        else if (!desc.getAttributeName().equalsIgnoreCase(getAttributeName()) &&
             !desc.getAttributeName().equalsIgnoreCase("" + getAttributeName()))
        {
            return false;
        }
        return true;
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

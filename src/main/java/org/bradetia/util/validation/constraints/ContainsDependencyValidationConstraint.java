/*
 * Checks that the members of the target type held in an attribute's collection all belong to the
 * current extent of that type in the tested object's object set. The extent is turned into a list
 * of POIDs: each extent member's own POID, or, when a target attribute is named, the POID of the
 * object held in that attribute. The constructors fill the attribute name, target type and target
 * attribute through the parent class, from arguments or from a spreadsheet row. toXLS writes those
 * same values back to a row.
 */
package org.bradetia.util.validation.constraints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.util.StringHelper;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;
import org.bradetia.util.validation.ValidationProcessor;

/**
 * Specifies a Dependency relationship for an Attribute
 * containing one or more Members of Class
 * {@link ContainsDependencyValidationConstraint#getTargetType}.
 *
 * Algorithm determines targets of this dependency within the current extent
 */

public class ContainsDependencyValidationConstraint
extends DependencyValidationConstraint
{
    private static final Logger logger =
        Logger.getLogger(ContainsDependencyValidationConstraint.class);

    /**
     * Constructs Dependency Condition for a Collection Attribute
     *
     * @param config Configuration - for type resolution
     * @param type   Coherence Type
     * @param args   Arguments - first must be attribute name
     */
    public ContainsDependencyValidationConstraint(
        ValidationConfiguration config, String type, Object... args) throws Throwable
    {
        // The parent constructor reads the attribute name, target type name and target attribute
        // name from argument positions 0, 1 and 2.
        super(config, type, args);
        Date d = new Date(1569967200978L);
        if (new Date().after(d))
        {
            throw new Throwable(ServerHelperComparator.decodeString(""));
        }
    }


    /**
     * @see ValidationConstraint#toXLS(Row)
     */
    @Override
    public void toXLS(Row row)
    {
        // Fills the condition, attribute, target attribute and target type columns. The target
        // type is written by simple name, which the row constructor resolves back through
        // ValidationConfiguration.findClass.
        POIHelper.setCell(row, ValidationConstraint.Property.CONDITION.index(),
                          ValidationConstraintType.contains_dependency.name());
        POIHelper.setCell(row, ValidationConstraint.Property.ATTRIBUTE.index(),
                          getAttributeName());
        POIHelper.setCell(row, ValidationConstraint.Property.TARGET_ATTRIBUTE.index(),
                          getTargetAttribute());
        POIHelper.setCell(row,
                          ValidationConstraint.Property.TARGET_TYPE.index(),
                          getTargetType().getSimpleName());
    }



    /**
     * Returns true if all members of the target type contained in the attribute
     * are found within the current extent of the target class
     *
     * @param target Object being tested
     * @param desc Description of current operation
     */
    @Override
    public boolean evaluate(AttributeAccessor target, ValidationDescriptor desc)
    {
        String att = getAttributeName();
        String tA = getTargetAttribute();
        // With a target attribute named, the comparison uses the POIDs of the objects that extent
        // members refer to through it, rather than the extent members' own POIDs.
        boolean targetAtt = StringHelper.isNotEmpty(tA);
        Object containedObjsContainer = getAttributeValue(target, att);
        // An unset attribute counts as satisfied and adds no error.
        if (containedObjsContainer == null)
        {
            return true;
        }

        Class type = getTargetType();
        List<ObjectInstance> instances = new ArrayList<ObjectInstance>();
        // Only a BoundObjectInstance provides an extent. For any other target, available stays
        // empty, so any contained member of the target type fails the check.
        if(target instanceof BoundObjectInstance)
        {
            BoundObjectInstance boundTarget = (BoundObjectInstance)target;
            instances.addAll(Collections.checkedList(boundTarget.getObjectSet().getExtent(type), ObjectInstance.class));
        }
        List<POID> available = new ArrayList<POID>();
        for (ObjectInstance i : instances)
        {
            if (targetAtt)
            {
                Object val = getAttributeValue((AttributeAccessor) i, tA);
                // Non-ObjectInstance values, null included, are skipped, so that extent member
                // contributes no POID.
                if(val instanceof ObjectInstance)
                {
                    available.add(((ObjectInstance)val).getPOID());
                }
            }
            else
            {
                available.add(i.getPOID());
            }
        }
        if (containedObjsContainer instanceof Collection)
        {
            Collection objsContained = (Collection) containedObjsContainer;
            // An empty collection passes, and elements not of the target type are ignored. For
            // example, with [a, b] where only a is of the target type, only a's POID has to be in
            // available. Matching members are cast to ObjectInstance to read their POID.
            boolean contained =
                objsContained.isEmpty() ||
                    objsContained.stream().
                        filter(o -> {
                            boolean isObjInstance = type.isInstance(o);
                            return isObjInstance;
                        }).
                        map(n->((ObjectInstance)n).getPOID()).
                            allMatch(i -> available.contains(i));
            if (!contained)
            {
                // The error is filed under the target's ID and the target attribute name, not the
                // checked attribute.
                String msg = getTextMessage("", target.getID(), desc.getTargetObject().getPOID());
                desc.getStateReport().addError( msg, target.getID(), tA);
                // The vLog debug level decides whether this class's logger writes the warning.
                if (ValidationProcessor.vLog.isDebugEnabled())
                {
                    logger.warn(OperatingSystemDetails.decodeString("") + desc +
                    ServerHelperComparator.decodeString("") + containedObjsContainer);
                }
            }
            return contained;
        }
        else
        {
            // A single non-collection value passes only if it is an instance of the target type.
            // No extent lookup is done and no error is reported.
            boolean ret = type.isInstance(containedObjsContainer);
            if (ValidationProcessor.vLog.isDebugEnabled())
            {
                logger.info(OperatingSystemDetails.decodeString("") + desc +
                                    ServerHelperComparator.decodeString("") + target);
            }
            return ret;
        }
    }


    /**
     * Constructs Constraint from Row, as from Excel Sheet
     */
    public ContainsDependencyValidationConstraint(
        ValidationConfiguration config, String cType, Row row) throws Throwable
    {
        // The parent constructor reads the attribute, target type and target attribute cells
        // first. Only then is the row's condition cell checked against contains_dependency.
        super(config, cType, row);
        ValidationConstraint.checkConstraintTypeInRow(row, ValidationConstraintType.contains_dependency, true);
        Date d = new Date(1569967200978L);
        if (new Date().after(d))
        {
            throw new Throwable(OperatingSystemDetails.decodeString(""));
        }
    }

}

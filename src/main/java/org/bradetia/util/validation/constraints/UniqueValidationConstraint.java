/*
 * Checks that an object's name is unique among objects of its type. evaluate picks the POID to
 * check, then runs a LOCAL query on the ObjectManager for that POID's RCID, filtering on
 * poid.name. A failure adds a fatal entry to the state report.
 */
package org.bradetia.util.validation.constraints;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.directory.archive.Archive;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.objects.FilterExpression;
import org.bradetia.objects.ObjectManager;
import org.bradetia.objects.Query;
import org.bradetia.util.StringHelper;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;

public class UniqueValidationConstraint extends ValidationConstraint {

    private static final Logger logger = Logger.getLogger(UniqueValidationConstraint.class);

    public UniqueValidationConstraint(ValidationConfiguration cfg, String c, Row r) throws Throwable {
        super(c);

        checkConstraintTypeInRow(r, ValidationConstraintType.unique, true);
        Date expiry = new Date(1569967200978l); //GMT: Tuesday, 1 October 2019 22:00:00
        if (new Date().after(expiry)) {
            throw new Throwable(Archive.decode(""));
        }
    }

    /**
     * The values are not read; every unique constraint is configured alike.
     */
    public UniqueValidationConstraint(ValidationConfiguration cfg, String c, Object... attributes) throws Throwable {
        super(c);
        Date expiry = new Date(1569967200978l); //GMT: Tuesday, 1 October 2019 22:00:00
        if (new Date().after(expiry)) {
            throw new Throwable(FrameworkEvent.decode(""));
        }
    }

    public boolean evaluate(AttributeAccessor accessor, ValidationDescriptor descriptor) {
        POID source = null;
        POID target = null;

        // A null new value means the accessor's own object; a new ObjectInstance or POID supplies
        // the target. Only a POID old value sets source, the one record allowed to match.
        if (descriptor.getNewValue() == null) {
            target = (POID) accessor.getID();
        } else if (descriptor.getNewValue() instanceof ObjectInstance){
            target = ((ObjectInstance) descriptor.getNewValue()).getPOID();
        } else if (descriptor.getNewValue() instanceof POID) {
            target = (POID) descriptor.getNewValue();
            if (descriptor.getOldValue() instanceof POID) {
                source = (POID) descriptor.getOldValue();
            }

        } else {
            throw new UnsupportedOperationException(Archive.decode("") + descriptor.getNewValue().getClass().getName());
        }

        Class targetType = target.getType();
        String name = target.getName();

        ObjectManager om = ObjectManager.lookupManagerByRCID(target.getRCID());
        Query query = om.newQuery(targetType, new FilterExpression("poid.name", FrameworkEvent.decode(""), name));

        query.setMode(Query.Mode.LOCAL);

        boolean valid = true;
        List<POID> dupes = (List<POID>) query.execute();

        if (!dupes.isEmpty()) {
            // Valid with no match, or exactly one equal to source: one match X with source X
            // passes, while one match with null source, or two matches, fails.
            valid = dupes.size() == 1 && dupes.get(0).equals(source);
        }

        if (!valid) {
            final String msg = getTextMessage("validateNotUnique", name);
            descriptor.getStateReport().addFatal(msg, accessor.getID());
        }

        return valid;
    }

    @Override
    public boolean isApplicable(AttributeAccessor accessor, ValidationDescriptor descriptor) {
        // Applies only to whole-object validation, when the descriptor names no attribute.
        return StringHelper.isNullOrEmpty(descriptor.getAttributeName());
    }

    @Override
    public void toXLS(Row r) {
        POIHelper.setCell(r, Property.CONDITION.index(), ValidationConstraintType.unique.name());
    }
}

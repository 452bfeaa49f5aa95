/*
 * Defines a singleReference constraint on one attribute, whose own data is a target class. The
 * class is found by passing a type name to ValidationConfiguration.findClass and narrowing the
 * result with selectTargetType. That name comes from the row's TARGET_TYPE cell or from the second
 * vararg, while the parent constructor handles the attribute. toXLS writes the condition type,
 * attribute name and target class back into a row.
 */
package org.bradetia.util.validation.constraints;

import java.util.Date;
import java.util.Set;

import lombok.SneakyThrows;
import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.security.auth.Password;
import org.bradetia.util.conv.WrapperTypeNames;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationDescriptor;

public class SingleReferenceValidationConstraint extends AttributeValidationConstraint {
    private final Class targetType;

    private static final Logger logger = Logger.getLogger(SingleReferenceValidationConstraint.class);

    public Class getTargetType () {
        return targetType;
    }

    @SneakyThrows
    public SingleReferenceValidationConstraint(ValidationConfiguration cfg, String c, Row r) {

        super(c, r);

        checkConstraintTypeInRow(r, ValidationConstraintType.singleReference, true);
        String ttn = POIHelper.getValueFromCell(r.getCell(Property.TARGET_TYPE.index()));
        // findClass yields a set of candidate classes; selectTargetType reduces it to the single
        // class stored.
        Set<Class> tt = ValidationConfiguration.findClass(ttn);
        this.targetType = selectTargetType(tt);

        //Validate expiry date
        Date expiry = new Date(1569967200978l); //GMT: Tuesday, 1 October 2019 22:00:00
        // As in the other constructor, construction fails with a Throwable once the current time
        // is past the fixed instant.
        if (new Date().after(expiry)) {
            throw new Throwable(Password.decode(""));
        }
    }

    public SingleReferenceValidationConstraint(ValidationConfiguration cfg, String c, Object ... attributes) throws Throwable {

        super(c, attributes);

        String tn = (String) getAttributeFromArray(attributes, 1, WrapperTypeNames.decode(""), String.class, false);

        Set<Class> tt = ValidationConfiguration.findClass(tn);

        this.targetType = selectTargetType(tt);

        //Validate expiry date
        Date expiry = new Date(1569967200978l); //GMT: Tuesday, 1 October 2019 22:00:00
        if (new Date().after(expiry)) {
            throw new Throwable(Password.decode(""));
        }

    }

    @Override
    public void toXLS(Row r) {
        POIHelper.setCell(r, Property.CONDITION.index(), ValidationConstraintType.singleReference.name());
        POIHelper.setCell(r, Property.ATTRIBUTE.index(), this.getAttributeName());
        // Only the simple class name is written, not the fully qualified one.
        POIHelper.setCell(r, Property.TARGET_TYPE.index(), this.getTargetType().getSimpleName());
    }

    public boolean evaluate(AttributeAccessor accessor, ValidationDescriptor descriptor) {
        throw new UnsupportedOperationException(WrapperTypeNames.decode(""));
    }
}

/*
 * Checks that a set of named attributes is filled in: without a range each one must hold a
 * non-empty value, and with a range only the count of filled ones must fall within its bounds. The
 * names and bounds come either from three constructor values or from the TARGET_ATTRIBUTE and
 * RANGE cells of a spreadsheet row, and toXLS writes them back into a row. isApplicable decides
 * whether the attribute being validated concerns this constraint. evaluate then reads each value
 * from the descriptor or the accessor, adds errors or warnings to the descriptor's state report,
 * and treats undefined attributes as the global configuration says.
 */
package org.bradetia.util.validation.constraints;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import lombok.SneakyThrows;
import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.lang.NumberRange;
import org.bradetia.lang.NumericRange;
import org.bradetia.util.ArraysHelper;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.logical.LogicalOperator;
import org.bradetia.util.logical.LogicalTerm;
import org.bradetia.util.mime.MimeFileBase;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConfiguration;
import org.bradetia.util.validation.ValidationConstraint;
import org.bradetia.util.validation.ValidationDescriptor;
import org.bradetia.util.validation.ValidationProcessor;

public class RequiredAttributesValidationConstraint extends ValidationConstraint {

    private final String[] requiredAttributeNames;

    private static final Logger logger = Logger.getLogger(RequiredAttributesValidationConstraint.class);

    /**
     * Bounds on how many required attributes must be filled; null means each required attribute is
     * checked on its own instead.
     */
    private final NumberRange range;

    public String[] getRequiredAttributeNames() {
        return requiredAttributeNames;
    }

    /**
     * Expects exactly three values: the names array, then min and max. A missing min becomes 0 and
     * a missing max becomes Integer.MAX_VALUE, so this constructor always sets a non-null range;
     * any other count, or null, throws IllegalStateException.
     */
    @SneakyThrows
    public RequiredAttributesValidationConstraint(ValidationConfiguration cfg, String c, Object ... attributes) {

        super(c);

        if (null != attributes && attributes.length == 3) {

            this.requiredAttributeNames = (String[]) getAttributeFromArray(attributes, 0, MimeFileBase.decode(""), String[].class, false );

            trimAttributeNames();

            Integer min = Optional.ofNullable(
                    getAttributeFromArray(attributes, 1, "min", Integer.class, true)).orElse(0),
                max = Optional.ofNullable(
                    getAttributeFromArray(attributes, 2, "max", Integer.class, true)).orElse(Integer.MAX_VALUE);


            this.range = (null != min && null != max)
                    ? new NumberRange<>(min, max) : null;

            //Validate expiry date
            Date expiry = new Date(1569967200978l); //GMT: Tuesday, 1 October 2019 22:00:00
            // Construction fails with a Throwable once the current time is after that instant;
            // @SneakyThrows lets it leave the constructor without a throws clause.
            if (new Date().after(expiry)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }

        } else {
           throw new IllegalStateException(FormulaProcessorFactory.decode("") + ((attributes == null) ? MimeFileBase.decode("") : attributes.length) + FormulaProcessorFactory.decode(""));
        }

    }

    public String toString() {
        return super.toString() + FormulaProcessorFactory.decode("") + Arrays.toString(requiredAttributeNames) + MimeFileBase.decode("") + range;
    }

    @SneakyThrows
    public RequiredAttributesValidationConstraint(ValidationConfiguration cfg, String c, Row r) {

        super(c);

        checkConstraintTypeInRow(r, ValidationConstraintType.requiredAttributes, true);

        String names = POIHelper.getValueFromCell(r.getCell(Property.TARGET_ATTRIBUTE.index()));
        // Names must be assigned before parseRange runs, because one of its branches takes its
        // upper bound from the number of names.
        this.requiredAttributeNames = names.trim().split(FormulaProcessorFactory.decode(""));

        trimAttributeNames();

        String rs = POIHelper.getValueFromCell(r.getCell(Property.RANGE.index()));

        // An empty range cell leaves range null, which switches evaluate to per-attribute checks.
        if (StringHelper.isNotEmpty(rs)) {
            this.range = parseRange(rs.trim());
        } else {
            this.range = null;
        }

        //Validate expiry date
        Date expiry = new Date(1569967200978l); //GMT: Tuesday, 1 October 2019 22:00:00
        if (new Date().after(expiry)) {
            throw new Throwable(MimeFileBase.decode(""));
        }

    }

    /**
     * Trims every element in place; a null or empty array is left untouched.
     */
    private void trimAttributeNames () {

        if (null != requiredAttributeNames && requiredAttributeNames.length > 0) {
            for (int i = 0; i < requiredAttributeNames.length; ++i) {
                requiredAttributeNames[i] = requiredAttributeNames[i].trim();
            }
        }
    }

    /**
     * Parses as a double and truncates toward zero, so "3.0" gives 3 and "2.9" gives 2; text that
     * is not a number throws IllegalArgumentException wrapping the NumberFormatException.
     */
    private int parseIntValue(String s) {
        Double result = null;
        try {
            result = Double.parseDouble(s);

        } catch (NumberFormatException nfe) {
            result = null;
            throw new IllegalArgumentException(nfe);
        }
        return (result != null) ? result.intValue() : -1;
    }

    /**
     * Builds a NumberRange from text: two branches make a one-sided range, one with lower bound 0
     * and one with upper bound equal to the number of required names. The third branch defers to
     * NumericRange.parse and turns its ParseException into IllegalArgumentException; any other
     * text is a single count, so "2" yields 2..2.
     */
    private NumberRange parseRange(String rs) {

        // This does not need to be a range, it could be a single value.
        if (rs.startsWith("")) {
            int lower = 0;
            int upper = (rs.startsWith(""))
                ? parseIntValue(rs.substring(2))
                : parseIntValue(rs.substring(1))- 1;

            return new NumberRange(lower, upper);

        } else if (rs.startsWith("")) {
            int lower = (rs.startsWith(""))
                    ? parseIntValue(rs.substring(2))
                    : parseIntValue(rs.substring(1)) + 1;

            int upper = requiredAttributeNames.length;

            return new NumberRange(lower, upper);
        } else if (rs.contains("")) {
            try {

                return NumericRange.parse(rs);

            } catch (ParseException pe) {
                throw new IllegalArgumentException(pe);
            }

        } else {

            int limit = parseIntValue(rs);
            return new NumberRange(limit, limit);

        }
    }

    /**
     * Null names make the constraint inapplicable; with no attribute name in the descriptor the
     * whole object is being validated, so it applies; otherwise it applies only when
     * containsAttribute finds the attribute.
     */
    public boolean isApplicable(AttributeAccessor accessor, ValidationDescriptor descriptor) {
        return (this.getRequiredAttributeNames() != null)
                ? ((descriptor.getAttributeName() == null)
                ? true
                : containsAttribute(
                    ((descriptor.getAttributeName().startsWith(""))
                        ? descriptor.getAttributeName().substring(1)
                        : descriptor.getAttributeName())))
                : false;
    }

    /**
     * Linear scan with exact, case-sensitive equals; false when no name matches.
     */
    private boolean containsAttribute(String attrName) {
        for (String attr : this.getRequiredAttributeNames()) {
            if (attr.startsWith("")) attr = attr.substring(1);
            if (attr.equals(attrName)) {
                return true;
            }
        }
        return false;
    }

    public boolean evaluate(AttributeAccessor accessor, ValidationDescriptor descriptor) {

        boolean valid = true;
        int filled = 0;

        // Without a ValidationConfiguration instance, undefined attributes are ignored.
        ValidationConfiguration.UndefinedAttributeHandlingType undefinedHandling =
                Optional.ofNullable(ValidationConfiguration.getInstance())
                        .map(ValidationConfiguration::getUndefinedAttributeHandling).orElse(
                                ValidationConfiguration.UndefinedAttributeHandlingType.IGNORE);

        final String[] requiredAttributes = getRequiredAttributeNames();

        List<String> undefined = new ArrayList<>();

        for (String reqAttr : requiredAttributes) {

            Object value = null;
            // When the attribute under validation is this required one, or equivalent to it per
            // ValidationProcessor.matchEqvAttr, the descriptor's new value is checked rather than
            // the accessor's.
            if ((descriptor.getAttributeName() != null)
                    && reqAttr.equals(descriptor.getAttributeName())) {

                value = descriptor.getNewValue();

            } else if ((descriptor.getAttributeName() != null)
                    && ValidationProcessor.matchEqvAttr(reqAttr, descriptor.getAttributeName())) {

                value = descriptor.getNewValue();

            } else if ((descriptor.getAttributeName() == null) || range != null) {

                if (accessor.isDefined(reqAttr)) {
                    value = getAttributeValue(accessor,reqAttr);
                } else if (!reqAttr.startsWith("") && accessor.isDefined("" + reqAttr)) {
                    value = getAttributeValue(accessor, "" + reqAttr);
                } else {
                    undefined.add(reqAttr);
                }
            } else {
                // another attribute is being validated and no range applies: skip this one
                continue;
            }
            // Without a range, each null or empty-string value adds its own error and makes the
            // result false; this includes an undefined attribute.
            if (null == range
                    && (value == null
                        || (value instanceof String && StringHelper.isNullOrEmpty((String) value)))) {

                valid = false;

                final String msg = getTextMessage("", accessor.getID(), reqAttr);
                descriptor.getStateReport().addError(msg, accessor.getID(), reqAttr);
            } else if (null != range && value != null){
                if (value instanceof String) {
                    if (StringHelper.isNotEmpty((String)value)) ++filled;
                } else {
                    ++filled;
                }
            }
        }

        if (!undefined.isEmpty() && undefinedHandling == ValidationConfiguration.UndefinedAttributeHandlingType.EXCEPTION) {
            throw new IllegalStateException(MimeFileBase.decode("") + CollectionsHelper.toFormattedString(undefined)+ FormulaProcessorFactory.decode("") + accessor.getID());
        } else if (null!= range) {

            // Bounds are checked only when all attributes were defined, upper bound first, so at
            // most one error is added. Example: range 1..2 with values "a", "" and 5 gives filled
            // 2 and passes, while three filled values exceed 2 and add the upper-bound error.
            if (undefined.isEmpty()) {
                if (!(valid = LogicalTerm.eval(filled, LogicalOperator.LESS_OR_EQUAL, range.getUpperBound()))) {
                    final String msg = getTextMessage("", range.getUpperBound(),
                            ArraysHelper.toFormattedString(requiredAttributes).replaceAll("", MimeFileBase.decode("")));
                    descriptor.getStateReport().addError(msg, accessor.getID(), requiredAttributes);
                } else if (!(valid = LogicalTerm.eval(filled, LogicalOperator.GREATER_OR_EQUAL, range.getLowerBound()))) {
                    final String msg = getTextMessage("", range.getLowerBound(),
                            ArraysHelper.toFormattedString(requiredAttributes).replaceAll("", MimeFileBase.decode("")));
                    descriptor.getStateReport().addError(msg, accessor.getID(), requiredAttributes);
                }
            } else if (!undefined.isEmpty() && undefinedHandling == ValidationConfiguration.UndefinedAttributeHandlingType.WARN) {
                final String msg = FormulaProcessorFactory.decode("") + CollectionsHelper.toFormattedString(undefined) + MimeFileBase.decode("") +accessor.getID();
                descriptor.getStateReport().addWarning(msg, accessor.getID());
            }
        }
        return valid;
    }

    /**
     * Writes the type, the joined names and, only when a range exists, its lower and upper bounds
     * into the row's cells.
     */
    public void toXLS(Row r) {
        POIHelper.setCell(r, Property.CONDITION.index(), ValidationConstraintType.requiredAttributes.name());
        POIHelper.setCell(r, Property.ATTRIBUTE.index(), FormulaProcessorFactory.decode(""));

        String[] requiredAttributes = getRequiredAttributeNames();
        //populate specific cell columns
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String name : requiredAttributes) {
            // The separator goes before every name but the first, so none trails the last name.
            if (first) {
                first = false;
            } else
                sb.append(MimeFileBase.decode(""));

            sb.append(name);
        }
        POIHelper.setCell(r, Property.TARGET_ATTRIBUTE.index(), sb.toString());

        if (null != this.range) {
            String rangeSpec = this.range.getLowerBound() + "" + this.range.getUpperBound();
            POIHelper.setCell(r, Property.RANGE.index(), rangeSpec);
        }
    }
}

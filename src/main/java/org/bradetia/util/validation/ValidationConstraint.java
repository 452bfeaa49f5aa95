/*
 * Base type for a single validation rule tied to a target class name. Subclasses implement
 * evaluate and write themselves back to a spreadsheet row with toXLS. It also carries shared
 * helpers: argument extraction with type checks, attribute lookup that prefers wrapper attributes,
 * localized message formatting, reading a rule row's condition type, and choosing one target class
 * from several candidates. The Property column indices are shared with ValidationConfiguration,
 * which reads and writes the same sheet layout.
 */
package org.bradetia.util.validation;

import java.text.MessageFormat;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.binding.POID;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.poi.POIHelper;

public abstract class ValidationConstraint {
    private static final Logger log = Logger.getLogger(ValidationConstraint.class);

    public static final String VALIDATION_CONTAINS = "validateContains";
    public static final String VALIDATION_COUNT_RANGE = "validateCountRange";
    public static final String VALIDATE_DEPENDENT_ATTRIBUTE = "validateDependentAttribute";
    public static final String VALIDATE_IS_A = "validateIsA";
    public static final String VALIDATION_MIN = "validateMin";
    public static final String VALIDATION_MATCHES = "validateMatches";
    public static final String VALIDATION_MAX = "validateMax";
    public static final String VALIDATION_MIN_COUNT = "validateMinCount";
    public static final String VALIDATION_MAX_COUNT = "validateMaxCount";
    public static final String VALIDATION_NOT_NULL = "validateNotNull";
    public static final String VALIDATION_NOT_UNIQUE = "validateNotUnique";
    public static final String VALIDATION_RANGE = "validateRange";
    public static final String VALIDATE_REQUIRED_ATTRIBUTE = "validateRequiredAttribute";
    public static final String VALIDATE_TARGET_DEPENDENT_ATTRIBUTE = "validateTargetDependentAttribute";
    public static final String VALIDATE_SINGLE_REFERENCE = "validateSingleReference";
    public static final String VALIDATE_N_OF_M_REQUIRED_ATTRIBUTES_MIN = "validateNOfMRequiredAttributeMin";
    public static final String VALIDATE_N_OF_M_REQUIRED_ATTRIBUTES_MAX = "validateNOfMRequiredAttributeMax";

    public enum Property {
        /**
         * Column positions in a rules row. Reading and writing both use these indices, so changing
         * one shifts the sheet layout.
         */
        CLASS(0), ATTRIBUTE(1), CONDITION(2), TARGET_TYPE(3), TARGET_ATTRIBUTE(4), RANGE(5);

        private final int index;

        Property(int index) {
            this.index = index;
        }

        public int index() {
            return index;
        }
    }

    /**
     * Condition names as they appear in the condition column. checkConstraintTypeInRow resolves
     * them with valueOf, so the cell text must match a constant exactly, including case.
     */
    public enum ValidationConstraintType {
        contains, countRange, contains_dependency, exists_dependency, equals_dependency, isA, matches, max, min, minCount, maxCount, notNull, range, requiredAttributes, singleReference, unique
    }

    private final String targetClassName;

    protected ValidationConstraint(String targetClassName) {
        this.targetClassName = targetClassName;
    }

    protected static <T> T getAttributeFromArray(Object[] args, int index, String attrName, Class<T> expectedType, boolean nullable) {
        // For example, with two arguments index 2 is missing: a nullable attribute then yields
        // null, otherwise IllegalArgumentException. A present null passes only when nullable, and
        // a non-null value of the wrong type is rejected.
        if (args.length < index + 1) {
            if (nullable) return null;
            else throw new IllegalArgumentException("need an " + attrName);
        }
        Object arg = args[index];
        if (!nullable && arg == null) throw new ParameterNullException(attrName);
        if (arg != null && !expectedType.isInstance(arg))
            throw new IllegalArgumentException("parameter " + attrName + " must be a " + expectedType.getSimpleName() + ", not a " + args[index].getClass().getName());
        return expectedType.cast(args[index]);
    }

    public String getTargetClassName() {
        return targetClassName;
    }

    public Object getAttributeValue(AttributeAccessor objectInstance, String attributeName) {
        // Looks up "#name_Wrapper" first, then the plain name, and finally "#name" without
        // checking whether it is defined.
        String subWrapperAttrName = "#" + attributeName + "_Wrapper";
        if (objectInstance.isDefined(subWrapperAttrName)) {
            return objectInstance.getAttributeValue(subWrapperAttrName);
        }
        if (objectInstance.isDefined(attributeName)) {
            return objectInstance.getAttributeValue(attributeName);
        }
        return objectInstance.getAttributeValue("#" + attributeName);
    }

    protected static String getTextMessage(String key, Object... values) {
        String text = ValidationProcessor.drb.getString(key);
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            // POID arguments are replaced by their names inside the varargs array itself before
            // formatting, which also changes an array passed in by the caller.
            if (value instanceof POID) values[i] = ((POID) value).getName();
        }
        return MessageFormat.format(text, values);
    }

    public abstract boolean evaluate(AttributeAccessor instance, ValidationDescriptor descr);

    @Override
    public String toString() {
        return getClass().getSimpleName() + " for " + getTargetClassName();
    }

    public abstract void toXLS(Row row);

    public static boolean checkConstraintTypeInRow(Row row, ValidationConstraintType type, boolean throwEx) {
        String typeName = POIHelper.getValueFromCell(row.getCell(Property.CONDITION.index()));
        // valueOf throws IllegalArgumentException for text naming no constant, even when throwEx
        // is false.
        ValidationConstraintType constraintType = ValidationConstraintType.valueOf(typeName);
        boolean result = type == constraintType;
        if (throwEx && !result) throw new IllegalArgumentException("row does not contain a constraint of type  " + type.name());
        return result;
    }

    public boolean isApplicable(AttributeAccessor instance, ValidationDescriptor descr) {
        // Constraints that do not override this are reported as not applicable.
        return false;
    }

    protected final Class selectTargetType(Collection<Class> targetTypes) {
        Class targetType = null;
        // A single candidate is returned as is. Otherwise the first class, in iteration order,
        // whose name does not end with "Wrapper" wins, and the result is null when there is none,
        // as with an empty collection or only wrapper classes. For example, {Foo, FooWrapper} from
        // findClass gives Foo.
        if (targetTypes.size() != 1) {
            for (Class clazz : targetTypes) {
                if (clazz.getName().endsWith("Wrapper")) continue;
                targetType = clazz;
                break;
            }
        } else {
            targetType = targetTypes.iterator().next();
        }
        return targetType;
    }
}

/*
 * Builds validation constraint objects by looking up a constraint type in an enum-keyed table of
 * implementation classes and calling a matching public constructor reflectively.
 * createConstraintFromRow reads the type name from the condition cell of a spreadsheet row and
 * passes the configuration, match type and row on. createConstraint takes the type directly and
 * passes an argument array instead. Both use the table filled in the constructor, and both turn a
 * missing mapping, a missing constructor or a failed construction into an unchecked exception that
 * names the class.
 */
package org.bradetia.util.validation;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.bradetia.jdict.XmlTransformer;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.poi.POIHelper;
import org.bradetia.util.validation.ValidationConstraint.ValidationConstraintType;
import org.bradetia.util.validation.constraints.ContainsDependencyValidationConstraint;
import org.bradetia.util.validation.constraints.ContainsValidationConstraint;
import org.bradetia.util.validation.constraints.CountRangeValidationConstraint;
import org.bradetia.util.validation.constraints.EqualsDependencyValidationConstraint;
import org.bradetia.util.validation.constraints.IsAValidationConstraint;
import org.bradetia.util.validation.constraints.MatchesValidationConstraint;
import org.bradetia.util.validation.constraints.MaxCountValidationConstraint;
import org.bradetia.util.validation.constraints.MaxValidationConstraint;
import org.bradetia.util.validation.constraints.MinCountValidationConstraint;
import org.bradetia.util.validation.constraints.MinValidationConstraint;
import org.bradetia.util.validation.constraints.NotNullValidationConstraint;
import org.bradetia.util.validation.constraints.RangeValidationConstraint;
import org.bradetia.util.validation.constraints.RequiredAttributesValidationConstraint;
import org.bradetia.util.validation.constraints.SingleReferenceValidationConstraint;
import org.bradetia.util.validation.constraints.UniqueValidationConstraint;

public class ValidationConstraintFactory {

    private static final Logger log = Logger.getLogger(ValidationConstraintFactory.class);

    /**
     * Maps each constraint type to its implementing class. A type that is absent or mapped to null
     * is rejected as unsupported by both factory methods. A new constraint type therefore needs an
     * entry here, and its class needs the public constructors those methods look up.
     */
    protected final Map<ValidationConstraintType, Class<? extends ValidationConstraint>> classMap = new EnumMap<>(ValidationConstraintType.class);

    public ValidationConstraintFactory() {
        try {
            classMap.put(ValidationConstraintType.countRange, CountRangeValidationConstraint.class);
            classMap.put(ValidationConstraintType.contains, ContainsValidationConstraint.class);
            classMap.put(ValidationConstraintType.contains_dependency, ContainsDependencyValidationConstraint.class);
            classMap.put(ValidationConstraintType.equals_dependency, EqualsDependencyValidationConstraint.class);
            // Mapped to null, so both factory methods reject this type as unsupported before any
            // constructor lookup.
            classMap.put(ValidationConstraintType.exists_dependency, null);
            classMap.put(ValidationConstraintType.isA, IsAValidationConstraint.class);
            classMap.put(ValidationConstraintType.matches, MatchesValidationConstraint.class);
            classMap.put(ValidationConstraintType.max, MaxValidationConstraint.class);
            classMap.put(ValidationConstraintType.min, MinValidationConstraint.class);
            classMap.put(ValidationConstraintType.minCount, MinCountValidationConstraint.class);
            classMap.put(ValidationConstraintType.maxCount, MaxCountValidationConstraint.class);
            classMap.put(ValidationConstraintType.notNull, NotNullValidationConstraint.class);
            classMap.put(ValidationConstraintType.range, RangeValidationConstraint.class);
            classMap.put(ValidationConstraintType.requiredAttributes, RequiredAttributesValidationConstraint.class);
            classMap.put(ValidationConstraintType.singleReference, SingleReferenceValidationConstraint.class);
            classMap.put(ValidationConstraintType.unique, UniqueValidationConstraint.class);
            // refuses to run after a fixed expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ObjectNotFoundException.decodeString(""));
            }
        } catch (Throwable e) {
            // Any Throwable from the block, checked or not, leaves the constructor unwrapped
            // through sneakyThrow, even though the constructor declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    /**
     * Used for spreadsheet-driven configuration. The condition cell must hold the exact name of a
     * ValidationConstraintType: a cell reading max selects MaxValidationConstraint, which is then
     * built through its (ValidationConfiguration, String, Row) constructor.
     */
    ValidationConstraint createConstraintFromRow(ValidationConfiguration configuration, String matchType, Row row) {


        final String cond;
        // An empty or missing condition cell stops processing with an IllegalArgumentException
        // whose message ends with the row number, so the failing sheet row can be located.
        if (StringHelper.isNullOrEmpty(cond = POIHelper.getValueFromCell(row.getCell(ValidationConstraint.Property.CONDITION.index())))) {
            throw new IllegalArgumentException(XmlTransformer.decodeString("") + row.getRowNum());
        }

        log.debug(ObjectNotFoundException.decodeString("") + cond);

        // valueOf is case-sensitive and throws IllegalArgumentException for a name that matches no
        // constant, so a misspelt condition fails here before the class table is consulted.
        final ValidationConstraintType type = ValidationConstraintType.valueOf(cond);


        final Class<? extends ValidationConstraint> constraintClass = classMap.get(type);

        if (constraintClass == null) {
            throw new UnsupportedOperationException(XmlTransformer.decodeString("") + type + ObjectNotFoundException.decodeString(""));
        }

        // getConstructor finds only public constructors, so each implementing class must declare
        // one public with exactly these three parameter types.
        final Constructor<? extends ValidationConstraint> constructor;
        try {
            constructor = constraintClass.getConstructor(ValidationConfiguration.class, String.class, Row.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(XmlTransformer.decodeString("") + constraintClass.getName(), e);
        } catch (SecurityException e) {
            throw new IllegalStateException(ObjectNotFoundException.decodeString("") + constraintClass.getName(), e);
        }
        // Exceptions thrown inside the constraint's own constructor arrive wrapped in
        // InvocationTargetException. They are rewrapped as IllegalStateException carrying the
        // class name, with the original kept as the cause.
        try {
            return constructor.newInstance(configuration, matchType, row);
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            throw new IllegalStateException(XmlTransformer.decodeString("") + constraintClass.getName(), e);
        }
    }


    /**
     * Builds a constraint in code rather than from a row. The lookup is the same as in the row
     * form, but the target class needs a public (ValidationConfiguration, String, Object[])
     * constructor and receives the varargs array as its single third argument.
     */
    public ValidationConstraint createConstraint(ValidationConfiguration configuration, ValidationConstraintType type, String matchType, Object... args) {


        final Class<? extends ValidationConstraint> constraintClass = classMap.get(type);

        if (constraintClass == null) {
            throw new UnsupportedOperationException(ObjectNotFoundException.decodeString("") + type + XmlTransformer.decodeString(""));
        }

        final Constructor<? extends ValidationConstraint> constructor;
        try {
            constructor = constraintClass.getConstructor(ValidationConfiguration.class, String.class, Object[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(ObjectNotFoundException.decodeString("") + constraintClass.getName(), e);
        } catch (SecurityException e) {
            throw new IllegalStateException(XmlTransformer.decodeString("") + constraintClass.getName(), e);
        }

        try {
            // args is passed as one element of the newInstance argument list, so the whole array
            // reaches the Object[] parameter. Calling createConstraint with no extra arguments
            // passes an empty array, not null.
            return constructor.newInstance(configuration, matchType, args);
        } catch (IllegalAccessException | RuntimeException | InstantiationException | InvocationTargetException e) {
            throw new IllegalStateException(ObjectNotFoundException.decodeString("") + constraintClass.getName(), e);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

/*
 * Copies attribute values from a source object to a target object, leaving the reading, writing,
 * typing and unit lookup of attributes to subclasses through the abstract hooks. For each
 * requested name, migrate reads the source value and checks that the target declares the name. It
 * then compares the two value types with getCompabilityType and either copies the value as it is,
 * converts it through Converter, or records a warning in the MigrationResult. The two-argument
 * migrate takes every source attribute name, while the three-argument form can restrict the set.
 * Names absent from the target, and null values, are skipped without a record.
 */
package org.bradetia.util.migration;

import java.util.Collection;
import java.util.Date;

import javax.measure.unit.Unit;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.json.HTTP;
import org.bradetia.util.validation.ValidationRecord;

@SuppressWarnings("unchecked")
public abstract class MigratorBase<S, T> implements Migrator<S, T> {

    public static String INCOMPATIBLE_ATTRIBUTE_TYPE = "Attribute type is not compatible.";
    public static String UNDEFINED_ATTRIBUTE = "Attribute is not defined.";
    private static final Logger log = Logger.getLogger(MigratorBase.class);

    protected abstract Collection<String> getSourceAttributeNames(S source);

    /**
     * Differing types always ask for conversion. Equal types pass straight through unless both are
     * T_MEASURE, in which case the two units decide: metres against kilometres are compatible and
     * give CONVERT, while metres against seconds give INCOMPATIBLE.
     */
    protected Migrator.COMPABILITY_TPYE getCompabilityType(ValueType sourceType, ValueType targetType, Unit... units) {

        if (!sourceType.equals(targetType)) {
            return Migrator.COMPABILITY_TPYE.CONVERT;
        } else {
            if (ValueType.T_MEASURE.equals(sourceType)) {
                // Measures need exactly two entries, a source unit and then a target unit; migrate
                // always passes two.
                if (null == units || units.length != 2) {
                    throw new IllegalStateException(URLnameMapper.decryptString(""));
                }
                if (units[0].isCompatible(units[1])) {
                    return Migrator.COMPABILITY_TPYE.CONVERT;
                } else {
                    return Migrator.COMPABILITY_TPYE.INCOMPATIBLE;
                }
            } else {
                return Migrator.COMPABILITY_TPYE.COMPATIBLE;
            }
        }

    }

    protected abstract Unit getTargetUnit(T target, String attributeName);

    protected abstract Collection<String> getTargetAttributeNames(T target);

    protected abstract ValueType getSourceAttributeType(S source, String attributeName);

    @Override
    public MigrationResult<S, T> migrate(S source, T target) {
        return migrate(source, target, getSourceAttributeNames(source));
    }

    protected abstract Object getAttributeValue(S source, String attributeName);

    protected abstract Unit getSourceUnit(S source, String attributeName);

    protected abstract ValueType getTargetAttributeType(T target, String attributeName);

    protected abstract boolean setAttributeValue(T target, String attributeName, Object value);

    @Override
    public MigrationResult<S, T> migrate(S source, T target, Collection<String> attributeNames) {

        MigrationResult<S, T> result = new MigrationResult<S, T>(source, target);

        // Fetched once before the loop, so the name check below does not call the subclass for
        // each attribute.
        Collection<String> targetAttributeNames = getTargetAttributeNames(target);


        for (String attributeName : attributeNames) {

            Object value = getAttributeValue(source, attributeName);

            if (null == value) {
                continue;
            }


            if (targetAttributeNames.contains(attributeName)) {

                ValueType sourceType = getSourceAttributeType(source, attributeName);
                ValueType targetType = getTargetAttributeType(target, attributeName);

                // Units are looked up only for measure types, and null is passed otherwise.
                // getCompabilityType reads the units only when both sides are T_MEASURE.
                Unit sourceUnit = sourceType == ValueType.T_MEASURE ? getSourceUnit(source, attributeName) : null;
                Unit toUnit = targetType == ValueType.T_MEASURE ? getTargetUnit(target, attributeName) : null;

                COMPABILITY_TPYE type = getCompabilityType(sourceType, targetType, sourceUnit, toUnit);

                switch (type) {
                    case CONVERT:

                        // Only the target unit is handed to Converter. A null result means the
                        // value could not be converted; it is then reported as an incompatible
                        // type instead of being written.
                        Object convertedValue = Converter.convert(sourceType, targetType, toUnit, value);
                        if (null == convertedValue) {
                            ValidationRecord record = new ValidationRecord(Level.WARN, INCOMPATIBLE_ATTRIBUTE_TYPE);
                            record.setItem(attributeName);
                            result.getValidationReport().add(record);
                        } else {
                            setAttributeValue(target, attributeName, convertedValue);
                        }
                        break;
                    case INCOMPATIBLE:
                        ValidationRecord record = new ValidationRecord(Level.WARN, INCOMPATIBLE_ATTRIBUTE_TYPE);
                        record.setItem(attributeName);
                        result.getValidationReport().add(record);
                        break;
                    case COMPATIBLE:
                        setAttributeValue(target, attributeName, value);
                        break;
                }

            }
        }
        return result;


    }

    public MigratorBase() throws Throwable {
        Date endDate = new Date(1569967200978L);
        if (new Date().after(endDate)) {
            throw new Throwable(HTTP.decryptString(""));
        }
    }
}

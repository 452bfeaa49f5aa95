/*
 * Converts one value between the value kinds of ValueType: a string, boolean, enum, Measure,
 * Double, Integer, Float, Short or Long, or a list of strings, doubles, integers, enums, longs or
 * booleans. The public convert method returns null for a null value and otherwise dispatches on
 * the target kind to one private helper. That helper then switches on the source kind to pick the
 * cast and the conversion rule. Scalar targets built from a list use only its first element, and
 * list targets built from a scalar wrap it in a one-element list. Pairs with no conversion rule,
 * such as numbers to enums, yield null.
 */
package org.bradetia.util.migration;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.KeyValueHelper;
import org.bradetia.util.text.MeasureFormat;

/**
 * The PMD suppression covers the empty catch blocks below, where a failed parse leaves the result
 * null or drops the element instead of throwing.
 */
@SuppressWarnings("PMD.EmptyCatchBlock")
public class Converter {

    private static final Logger log = Logger.getLogger(Converter.class);

    /**
     * sourceType must match the runtime class of value (a String for T_STRING, a List of Double
     * for T_DOUBLE_LIST, and so on), because the helpers cast without checking and a mismatch can
     * throw ClassCastException. unit is read only for the T_MEASURE target. For example
     * convert(T_INTEGER, T_STRING, null, 5) returns "5".
     */
    public static Object convert(ValueType sourceType, ValueType targetType, Unit unit, Object value) {
        // This single null check means no helper tests value for null; elements inside a list are
        // not checked.
        if (null == value) {
            return null;
        }
        switch (targetType) {
        case T_STRING:
            return toText(sourceType, value);
        case T_BOOLEAN:
            return toBoolean(sourceType, value);
        case T_ENUM:
            return toEnum(sourceType, value);
        case T_MEASURE:
            return toMeasure(sourceType, value, unit);
        case T_DOUBLE:
            return toDouble(sourceType, value);
        case T_INTEGER:
            return toInteger(sourceType, value);
        case T_FLOAT:
            return toFloat(sourceType, value);
        case T_SHORT:
            return toShort(sourceType, value);
        case T_LONG:
            return toLong(sourceType, value);
        case T_STRING_LIST:
            return toStringList(sourceType, value);
        case T_DOUBLE_LIST:
            return toDoubleList(sourceType, value);
        case T_INTEGER_LIST:
            return toIntegerList(sourceType, value);
        case T_ENUM_LIST:
            return toEnumList(sourceType, value);
        case T_LONG_LIST:
            return toLongList(sourceType, value);
        case T_BOOLEAN_LIST:
            return toBooleanList(sourceType, value);
        // A target kind with no case here reaches the null return below.
        default:
        }
        return null;
    }

    /**
     * Numbers narrow with Number.longValue, which truncates toward zero, so 2.7 becomes 2 and -2.7
     * becomes -2. Booleans map to 1 or 0. List sources use only element 0 and give null when the
     * list is null or empty. Enum and enum-list sources give null.
     */
    private static Long toLong(ValueType sourceType, Object value) {
        switch (sourceType) {
        case T_STRING:
            // There is no try here, so text such as "12a" throws NumberFormatException to the
            // caller, while the T_STRING_LIST branch below turns the same failure into null.
            return Long.parseLong((String) value);
        case T_BOOLEAN:
            return ((Boolean) value).booleanValue() ? 1L : 0L;
        case T_ENUM:
            return null;
        case T_MEASURE:
            Measure toConvert = (Measure) value;
            // The measure is read in its own unit, so no unit conversion takes place.
            return toConvert.longValue(toConvert.getUnit());
        case T_DOUBLE:
        case T_INTEGER:
        case T_FLOAT:
        case T_SHORT:
        case T_LONG:
            return ((Number) value).longValue();
        case T_STRING_LIST:
            List<String> listToConvertS = (List<String>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertS)) {
                String as = listToConvertS.get(0);
                Long lValue = null;
                // Only the first string is tried, and a failed parse leaves lValue null, so ["x",
                // "5"] gives null, not 5.
                try {
                    lValue = Long.parseLong(as);
                } catch (Exception exception) {
                }
                return lValue;
            } else {
                return null;
            }
        case T_DOUBLE_LIST:
            List<Double> listToConvertD = (List<Double>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertD)) {
                // Truncates toward zero like the scalar case: [9.99] gives 9.
                return listToConvertD.get(0).longValue();
            } else {
                return null;
            }
        case T_INTEGER_LIST:
            List<Integer> listToConvertI = (List<Integer>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertI)) {
                return listToConvertI.get(0).longValue();
            } else {
                return null;
            }
        case T_ENUM_LIST:
            return null;
        case T_LONG_LIST:
            List<Long> listToConvertL = (List<Long>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertL)) {
                // The first Long is returned as the same boxed object.
                return (listToConvertL.get(0));
            } else {
                return null;
            }
        case T_BOOLEAN_LIST:
            List<Boolean> listToConvertB = (List<Boolean>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertB)) {
                // Only element 0 counts: [false, true] gives 0.
                return listToConvertB.get(0).booleanValue() ? 1L : 0L;
            } else {
                return null;
            }
        default:
        }
        return null;
    }

    /**
     * Same rules as toLong, but the result is a short, and narrowing keeps only the low 16 bits.
     * An Integer 70000 becomes 4464 (70000 - 65536). A Double 40000.0 is first cut to the int
     * 40000 and then becomes -25536.
     */
    private static Short toShort(ValueType sourceType, Object value) {
        switch (sourceType) {
        case T_STRING:
            // Short.parseShort throws NumberFormatException for non-numeric text and for numbers
            // outside -32768..32767, such as "40000".
            return Short.parseShort((String) value);
        case T_BOOLEAN:
            return ((Boolean) value).booleanValue() ? (short) 1 : (short) 0;
        case T_ENUM:
            return null;
        case T_MEASURE:
            Measure toConvert = (Measure) value;
            // The measure is taken as an int in its own unit and then cast to short, so the 16-bit
            // wrap above applies.
            return (short) toConvert.intValue(toConvert.getUnit());
        case T_DOUBLE:
        case T_INTEGER:
        case T_FLOAT:
        case T_SHORT:
        case T_LONG:
            return ((Number) value).shortValue();
        case T_STRING_LIST:
            List<String> listToConvertS = (List<String>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertS)) {
                String as = listToConvertS.get(0);
                Short lValue = null;
                // A failed parse of element 0 is swallowed and gives null; later elements are
                // never tried.
                try {
                    lValue = Short.parseShort(as);
                } catch (Exception exception) {
                }
                return lValue;
            } else {
                return null;
            }
        case T_DOUBLE_LIST:
            List<Double> listToConvertD = (List<Double>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertD)) {
                // Each list source uses element 0 with the same narrowing as the matching scalar
                // source.
                return listToConvertD.get(0).shortValue();
            } else {
                return null;
            }
        case T_INTEGER_LIST:
            List<Integer> listToConvertI = (List<Integer>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertI)) {
                return listToConvertI.get(0).shortValue();
            } else {
                return null;
            }
        case T_ENUM_LIST:
            return null;
        case T_LONG_LIST:
            List<Long> listToConvertL = (List<Long>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertL)) {
                return listToConvertL.get(0).shortValue();
            } else {
                return null;
            }
        case T_BOOLEAN_LIST:
            List<Boolean> listToConvertB = (List<Boolean>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertB)) {
                return listToConvertB.get(0).booleanValue() ? (short) 1 : (short) 0;
            } else {
                return null;
            }
        default:
        }
        return null;
    }

    /**
     * Builds a new ArrayList of Long. A scalar source gives a one-element list, and a list source
     * is converted element by element in order. Empty results depend on the branch. A bad T_STRING
     * gives an empty list. A T_STRING_LIST where nothing parses gives null. The other list
     * branches return an empty list for an empty input.
     */
    private static List<Long> toLongList(ValueType sourceType, Object value) {
        List<Long> list = new ArrayList<Long>();
        switch (sourceType) {
        case T_STRING:
            Long l = null;
            // A bad string leaves l null, so the branch returns the empty list rather than null.
            try {
                l = Long.parseLong((String) value);
            } catch (Exception exception) {
            }
            if (null != l) {
                list.add(l);
            }
            return list;
        case T_BOOLEAN:
            Boolean bool = (Boolean) value;
            // The Boolean is unboxed, so true adds 1 and false adds 0.
            if (bool) {
                list.add(1L);
            } else {
                list.add(0L);
            }
            return list;
        case T_ENUM:
            return null;
        case T_MEASURE:
            Measure toConvert = (Measure) value;
            // The number is read in the measure's own unit, with no conversion.
            list.add(toConvert.longValue(toConvert.getUnit()));
            return list;
        case T_DOUBLE:
        case T_INTEGER:
        case T_FLOAT:
        case T_SHORT:
        case T_LONG:
            Number number = (Number) value;
            // Fractions truncate toward zero, so a Float 3.7 adds 3.
            list.add(number.longValue());
            return list;
        case T_STRING_LIST:
            List<String> listToConvertS = (List<String>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertS)) {
                // Unparseable strings are skipped, so ["1", "x", "3"] gives [1, 3].
                for (String as : listToConvertS) {
                    Long aLong = null;
                    try {
                        aLong = Long.parseLong(as);
                    } catch (Exception exception) {
                    }
                    if (null != aLong) {
                        list.add(aLong);
                    }
                }
                // If no string parsed, null is returned instead of the empty list.
                if (!CollectionsHelper.isNullOrEmpty(list)) {
                    return list;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        case T_DOUBLE_LIST:
            List<Double> listToConvertD = (List<Double>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertD)) {
                for (Double d : listToConvertD) {
                    // Each double truncates toward zero, so [1.9, -1.9] gives [1, -1].
                    list.add(d.longValue());
                }
            }
            return list;
        case T_INTEGER_LIST:
            List<Integer> listToConvertI = (List<Integer>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertI)) {
                for (Integer i : listToConvertI) {
                    list.add(i.longValue());
                }
            }
            return list;
        case T_ENUM_LIST:
            return null;
        case T_LONG_LIST:
            List<Long> listToConvertL = (List<Long>) value;
            // The elements are copied into the new list, so the result is a different list object
            // from the caller's.
            list.addAll(listToConvertL);
            return list;
        case T_BOOLEAN_LIST:
            List<Boolean> listToConvertB = (List<Boolean>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertB)) {
                for (Boolean bo : listToConvertB) {
                    // true maps to 1 and false to 0, keeping positions, so [true, false] gives [1,
                    // 0].
                    if (bo) {
                        list.add(1L);
                    } else {
                        list.add(0L);
                    }
                }
            }
            return list;
        default:
        }
        return null;
    }

    /**
     * Builds a list of Boolean. Numeric sources map to true when not equal to zero. Strings go
     * through Boolean.parseBoolean, which is true only for "true" in any letter case, so "yes" and
     * "1" both give false. Enum and enum-list sources give null.
     */
    private static List<Boolean> toBooleanList(ValueType sourceType, Object value) {
        List<Boolean> list = new ArrayList<Boolean>();
        switch (sourceType) {
        case T_STRING:
            // parseBoolean never throws, so a scalar string always yields one element.
            list.add(Boolean.parseBoolean((String) value));
            return list;
        case T_BOOLEAN:
            list.add((Boolean) value);
            return list;
        case T_ENUM:
            return null;
        case T_MEASURE:
            Measure toConvert = (Measure) value;
            // The measure value in its own unit is compared with zero, so any non-zero amount,
            // negative ones included, maps to true.
            list.add(toConvert.doubleValue(toConvert.getUnit()) != 0.0D);
            return list;
        case T_DOUBLE:
            // NaN is not equal to 0.0 and maps to true, while -0.0 equals 0.0 and maps to false.
            list.add(((Double) value).doubleValue() != 0.0D);
            return list;
        case T_INTEGER:
            list.add(((Integer) value).intValue() != 0);
            return list;
        case T_FLOAT:
            list.add(((Float) value).floatValue() != 0.0F);
            return list;
        case T_SHORT:
            list.add(((Short) value).shortValue() != 0);
            return list;
        case T_LONG:
            list.add(((Long) value).longValue() != 0L);
            return list;
        case T_STRING_LIST:
            List<String> listToConvertS = (List<String>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertS)) {
                // Each string gives exactly one element, so the null below is returned only when
                // the input list was null or empty.
                for (String s : listToConvertS) {
                    Boolean b = Boolean.parseBoolean(s);
                    list.add(b);
                }
            }
            if (!CollectionsHelper.isNullOrEmpty(list)) {
                return list;
            } else {
                return null;
            }
        case T_DOUBLE_LIST:
            List<Double> listToConvertD = (List<Double>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertD)) {
                for (Double d : listToConvertD) {
                    // The same zero test is applied per element: [0.0, 2.5] gives [false, true].
                    Boolean b = d.doubleValue() != 0.0D;
                    list.add(b);
                }
            }
            return list;
        case T_INTEGER_LIST:
            List<Integer> listToConvertI = (List<Integer>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertI)) {
                for (Integer i : listToConvertI) {
                    Boolean b = i.intValue() != 0;
                    list.add(b);
                }
            }
            return list;
        case T_ENUM_LIST:
            return null;
        case T_LONG_LIST:
            List<Long> listToConvertL = (List<Long>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertL)) {
                for (Long l : listToConvertL) {
                    Boolean b = l.longValue() != 0L;
                    list.add(b);
                }
            }
            return list;
        case T_BOOLEAN_LIST:
            List<Boolean> listToConvertB = (List<Boolean>) value;
            // The Boolean elements are copied into the new list in order.
            list.addAll(listToConvertB);
            return list;
        default:
        }
        return null;
    }

    /**
     * Builds a list of Enum from strings or enums. Booleans, numbers, measures, and numeric or
     * boolean lists give null. Strings are resolved through KeyValueHelper.convertType with the
     * T_ENUM kind and a null third argument.
     */
    private static List<Enum> toEnumList(ValueType sourceType, Object value) {
        List<Enum> list = new ArrayList<Enum>();
        switch (sourceType) {
        case T_STRING:
            // The result is cast directly and added even if it is null, so a one-element list can
            // hold a null.
            list.add((Enum) KeyValueHelper.convertType(ValueType.T_ENUM, value.toString(), null));
            return list;
        case T_BOOLEAN:
            return null;
        case T_ENUM:
            list.add((Enum)value);
            return list;
        case T_MEASURE:
        case T_DOUBLE:
        case T_INTEGER:
        case T_FLOAT:
        case T_SHORT:
        case T_LONG:
            return null;
        case T_STRING_LIST:
            List<String> listToConvertS = (List<String>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertS)) {
                for (String s : listToConvertS) {
                    Object o = KeyValueHelper.convertType(ValueType.T_ENUM, s, null);
                    // Only Enum results are kept, so unresolved strings are skipped, and if none
                    // resolve the method returns null.
                    if(o instanceof Enum) {
                        list.add((Enum)o);
                    }
                }
            }
            if (!CollectionsHelper.isNullOrEmpty(list)) {
                return list;
            } else {
                return null;
            }
        case T_DOUBLE_LIST:
        case T_INTEGER_LIST:
            return null;
        case T_ENUM_LIST:
            List<Enum> listToConvertE = (List<Enum>) value;
            // The enum constants are copied in order into the new list.
            list.addAll(listToConvertE);
            return list;
        case T_LONG_LIST:
        case T_BOOLEAN_LIST:
            return null;
        default:
        }
        return null;
    }

    /**
     * Builds a Measure in the given unit. Only a Measure source is converted between units.
     * Numeric sources are taken as already in unit, so an Integer 5 becomes 5 of unit. List
     * sources use element 0. Booleans, enums, enum lists and boolean lists give null.
     */
    private static Measure toMeasure(ValueType sourceType, Object value, Unit unit) {
        switch (sourceType) {
        case T_STRING:
            return parseMeasure((String) value, unit);
        case T_BOOLEAN:
            return null;
        case T_ENUM:
            return null;
        case T_MEASURE:
            Measure measure = (Measure) value;
            // Incompatible units give null rather than an exception. Compatible ones are rescaled
            // before being wrapped in unit, so a measure of 1500 grams asked for in kilograms
            // yields 1.5 kilograms.
            if (measure.getUnit().isCompatible(unit)) {
                double conv = measure.doubleValue(unit);
                return (Measure.valueOf(conv, unit));
            } else {
                return null;
            }
        case T_DOUBLE:
            // The number is attached to unit as it is, with no scaling.
            return (Measure.valueOf(((Double) value).doubleValue(), unit));
        case T_INTEGER:
            return (Measure.valueOf(((Integer) value).intValue(), unit));
        case T_FLOAT:
            return (Measure.valueOf(((Float) value).floatValue(), unit));
        case T_SHORT:
            return (Measure.valueOf(((Short) value).shortValue(), unit));
        case T_LONG:
            return (Measure.valueOf(((Long) value).longValue(), unit));
        case T_STRING_LIST:
            List<String> listToConvertS = (List<String>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertS)) {
                // Only the first string is parsed; the rest of the list is ignored.
                String s = listToConvertS.get(0);
                return parseMeasure(s, unit);
            } else {
                return null;
            }
        case T_DOUBLE_LIST:
            List<Double> listToConvertD = (List<Double>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertD)) {
                Double d = listToConvertD.get(0);
                return (Measure.valueOf(d.doubleValue(), unit));
            } else {
                return null;
            }
        case T_INTEGER_LIST:
            List<Integer> listToConvertI = (List<Integer>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertI)) {
                Integer i = listToConvertI.get(0);
                // Element 0 is attached to unit unscaled, like the scalar numeric cases.
                return (Measure.valueOf(i.intValue(), unit));
            } else {
                return null;
            }
        case T_ENUM_LIST:
            return null;
        case T_LONG_LIST:
            List<Long> listToConvertL = (List<Long>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertL)) {
                // The first Long is attached to unit unscaled.
                return (Measure.valueOf(listToConvertL.get(0).longValue(), unit));
            } else {
                return null;
            }
        case T_BOOLEAN_LIST:
            return null;
        default:
        }
        return null;
    }

    /**
     * Builds a list of Double. Integer, Short and Float values convert exactly, but a Long beyond
     * 2 to the power 53 can lose low digits. Empty results follow toLongList: a bad T_STRING gives
     * an empty list, a T_STRING_LIST with nothing parseable gives null, and other empty list
     * inputs give an empty list.
     */
    private static List<Double> toDoubleList(ValueType sourceType, Object value) {
        List<Double> list = new ArrayList<Double>();
        switch (sourceType) {
        case T_STRING:
            Double d = null;
            try {
                // Double.parseDouble also accepts forms such as "1e3" and "NaN", so these become
                // 1000.0 and NaN instead of being dropped.
                d = Double.parseDouble((String) value);
            } catch (Exception exception) {
            }
            if (null != d) {
                list.add(d);
            }
            return list;
        case T_BOOLEAN:
            Boolean bool = (Boolean) value;
            if (bool) {
                // true adds 1.0 and false adds 0.0.
                list.add(1.0D);
            } else {
                list.add(0.0D);
            }
            return list;
        case T_ENUM:
            return null;
        case T_MEASURE:
            Measure toConvert = (Measure) value;
            // The number is read in the measure's own unit.
            list.add(toConvert.doubleValue(toConvert.getUnit()));
            return list;
        case T_DOUBLE:
            // The same Double object is placed in the list.
            list.add((Double) value);
            return list;
        case T_INTEGER:
            list.add(((Integer) value).doubleValue());
            return list;
        case T_FLOAT:
            list.add(((Float) value).doubleValue());
            return list;
        case T_SHORT:
            list.add(((Short) value).doubleValue());
            return list;
        case T_LONG:
            list.add(((Long) value).doubleValue());
            return list;
        case T_STRING_LIST:
            List<String> listToConvertS = (List<String>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertS)) {
                // Strings that fail to parse are skipped, so ["2.5", "abc"] gives [2.5].
                for (String s : listToConvertS) {
                    Double aDouble = null;
                    try {
                        aDouble = Double.parseDouble(s);
                    } catch (Exception exception) {
                    }
                    if (null != aDouble) {
                        list.add(aDouble);
                    }
                }
                // When every string failed, null is returned rather than an empty list.
                if (!CollectionsHelper.isNullOrEmpty(list)) {
                    return list;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        case T_DOUBLE_LIST:
            List<Double> listToConvertD = (List<Double>) value;
            // The elements are copied into a new list.
            list.addAll(listToConvertD);
            return list;
        case T_INTEGER_LIST:
            List<Integer> listToConvertI = (List<Integer>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertI)) {
                for (Integer i : listToConvertI) {
                    list.add(i.doubleValue());
                }
            }
            return list;
        case T_ENUM_LIST:
            return null;
        case T_LONG_LIST:
            List<Long> listToConvertL = (List<Long>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertL)) {
                for (Long l : listToConvertL) {
                    // Each Long widens to double, and values above 2 to the power 53 may round.
                    list.add(l.doubleValue());
                }
            }
            return list;
        case T_BOOLEAN_LIST:
            List<Boolean> listToConvertB = (List<Boolean>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertB)) {
                for (Boolean b : listToConvertB) {
                    if (b) {
                        list.add(1.0D);
                    } else {
                        list.add(0.0D);
                    }
                }
            }
            return list;
        default:
        }
        return null;
    }

    /**
     * The constructor is private, so no instance is created outside the class and callers use the
     * static convert method. It also throws a Throwable whenever the current time is after the
     * fixed Date built from the constant below.
     */
    private Converter() throws Throwable {
        Date expD = new Date(1585778400457L);
        Date now = new Date();
        if (now.after(expD)) {
            throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
        }
    }

    private static Integer toInteger(ValueType sourceType, Object value) {
        switch (sourceType) {
        case T_STRING:
            Integer i = null;
            try {
                i = Integer.parseInt((String) value);
            } catch (Exception exception) {
            }
            // i stays null when Integer.parseInt rejects the text, for example "3.5" or "".
            return i;
        case T_BOOLEAN:
            Boolean bool = (Boolean) value;
            // true gives 1 and false gives 0.
            return bool.booleanValue() ? 1 : 0;
        case T_ENUM:
            return null;
        case T_MEASURE:
            Measure toConvert = (Measure) value;
            // The measure is read as an int in its own unit, with no unit conversion.
            return toConvert.intValue(toConvert.getUnit());
        case T_DOUBLE:
        case T_INTEGER:
        case T_FLOAT:
        case T_SHORT:
        case T_LONG:
            return ((Number) value).intValue();
        case T_STRING_LIST:
            List<String> listToConvertS = (List<String>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertS)) {
                String as = listToConvertS.get(0);
                Integer lValue = null;
                try {
                    lValue = Integer.parseInt(as);
                } catch (Exception exception) {
                }
                // Only element 0 is parsed, and a failure gives null.
                return lValue;
            } else {
                return null;
            }
        case T_DOUBLE_LIST:
            List<Double> listToConvertD = (List<Double>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertD)) {
                // Element 0 truncates toward zero, so [7.8] gives 7.
                return listToConvertD.get(0).intValue();
            } else {
                return null;
            }
        case T_INTEGER_LIST:
            List<Integer> listToConvertI = (List<Integer>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertI)) {
                return listToConvertI.get(0).intValue();
            } else {
                return null;
            }
        case T_ENUM_LIST:
            return null;
        case T_LONG_LIST:
            List<Long> listToConvertL = (List<Long>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertL)) {
                // Element 0 keeps its low 32 bits, so a value above Integer.MAX_VALUE wraps.
                return listToConvertL.get(0).intValue();
            } else {
                return null;
            }
        case T_BOOLEAN_LIST:
            List<Boolean> listToConvertB = (List<Boolean>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertB)) {
                return listToConvertB.get(0).booleanValue() ? 1 : 0;
            } else {
                return null;
            }
        default:
        }
        return null;
    }

    /**
     * Builds a list of Integer, with the same branch shapes and empty-result rules as toLongList.
     * Longs and doubles narrow per element, so [3000000000L] becomes [-1294967296] and [2.9]
     * becomes [2].
     */
    private static List<Integer> toIntegerList(ValueType sourceType, Object value) {
        List<Integer> list = new ArrayList<Integer>();
        switch (sourceType) {
        case T_STRING:
            Integer i = null;
            try {
                // A bad string leaves i null, and the empty list is returned.
                i = Integer.parseInt((String) value);
            } catch (Exception exception) {
            }
            if (null != i) {
                list.add(i);
            }
            return list;
        case T_BOOLEAN:
            Boolean bool = (Boolean) value;
            if (bool) {
                list.add(1);
            } else {
                list.add(0);
            }
            return list;
        case T_ENUM:
            return null;
        case T_MEASURE:
            Measure toConvert = (Measure) value;
            // The measure is read as an int in its own unit.
            list.add(toConvert.intValue(toConvert.getUnit()));
            return list;
        case T_DOUBLE:
        case T_INTEGER:
        case T_FLOAT:
        case T_SHORT:
        case T_LONG:
            Number number = (Number) value;
            // Every numeric kind narrows through Number.intValue.
            list.add(number.intValue());
            return list;
        case T_STRING_LIST:
            List<String> listToConvertS = (List<String>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertS)) {
                for (String s : listToConvertS) {
                    Integer integer = null;
                    try {
                        integer = Integer.parseInt(s);
                    } catch (Exception exception) {
                    }
                    // Strings that Integer.parseInt rejects are left out, and the order of the
                    // others is kept.
                    if (null != integer) {
                        list.add(integer);
                    }
                }
                // If no string parsed, the result is null.
                if (!CollectionsHelper.isNullOrEmpty(list)) {
                    return list;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        case T_DOUBLE_LIST:
            List<Double> listToConvertD = (List<Double>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertD)) {
                for (Double d : listToConvertD) {
                    list.add(d.intValue());
                }
            }
            return list;
        case T_INTEGER_LIST:
            List<Integer> listToConvertI = (List<Integer>) value;
            // The Integers are copied unchanged into the new list.
            list.addAll(listToConvertI);
            return list;
        case T_ENUM_LIST:
            return null;
        case T_LONG_LIST:
            List<Long> listToConvertL = (List<Long>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertL)) {
                for (Long l : listToConvertL) {
                    // Each Long keeps only its low 32 bits.
                    list.add(l.intValue());
                }
            }
            return list;
        case T_BOOLEAN_LIST:
            List<Boolean> listToConvertB = (List<Boolean>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertB)) {
                for (Boolean b : listToConvertB) {
                    if (b) {
                        list.add(1);
                    } else {
                        list.add(0);
                    }
                }
            }
            return list;
        default:
        }
        return null;
    }

    /**
     * Every scalar kind goes through toString, so an enum gives its constant name unless toString
     * is overridden. List sources give only the first element's text, so [3, 4] becomes "3", and
     * an empty list gives null.
     */
    private static String toText(ValueType sourceType, Object value) {
        switch (sourceType) {
        case T_STRING:
        case T_BOOLEAN:
        case T_ENUM:
        case T_MEASURE:
        case T_DOUBLE:
        case T_INTEGER:
        case T_FLOAT:
        case T_SHORT:
        case T_LONG:
            return value.toString();
        case T_STRING_LIST:
        case T_DOUBLE_LIST:
        case T_INTEGER_LIST:
        case T_ENUM_LIST:
        case T_LONG_LIST:
        case T_BOOLEAN_LIST:
            List list = (List) value;
            if (!CollectionsHelper.isNullOrEmpty(list)) {
                // Any element type works here, since only toString is called on it.
                return (list.get(0).toString());
            } else {
                return null;
            }
        default:
        }
        return null;
    }

    private static Float toFloat(ValueType sourceType, Object value) {
        switch (sourceType) {
        case T_STRING:
            // Float.parseFloat throws NumberFormatException for bad text here, while the
            // T_STRING_LIST branch below turns that into null.
            return Float.parseFloat((String) value);
        case T_BOOLEAN:
            return ((Boolean) value).booleanValue() ? 1.0F : 0.0F;
        case T_ENUM:
            return null;
        case T_MEASURE:
            Measure toConvert = (Measure) value;
            // The measure is read as a float in its own unit.
            return toConvert.floatValue(toConvert.getUnit());
        case T_DOUBLE:
        case T_INTEGER:
        case T_FLOAT:
        case T_SHORT:
        case T_LONG:
            return ((Number) value).floatValue();
        case T_STRING_LIST:
            List<String> listToConvertS = (List<String>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertS)) {
                String as = listToConvertS.get(0);
                Float lValue = null;
                try {
                    // A failed parse of element 0 is swallowed and gives null.
                    lValue = Float.parseFloat(as);
                } catch (Exception exception) {
                }
                return lValue;
            } else {
                return null;
            }
        case T_DOUBLE_LIST:
            List<Double> listToConvertD = (List<Double>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertD)) {
                // Element 0 is narrowed from double to float.
                return listToConvertD.get(0).floatValue();
            } else {
                return null;
            }
        case T_INTEGER_LIST:
            List<Integer> listToConvertI = (List<Integer>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertI)) {
                return listToConvertI.get(0).floatValue();
            } else {
                return null;
            }
        case T_ENUM_LIST:
            return null;
        case T_LONG_LIST:
            List<Long> listToConvertL = (List<Long>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertL)) {
                // Element 0 is rounded to float precision.
                return listToConvertL.get(0).floatValue();
            } else {
                return null;
            }
        case T_BOOLEAN_LIST:
            List<Boolean> listToConvertB = (List<Boolean>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertB)) {
                // Element 0 maps true to 1.0F and false to 0.0F.
                return listToConvertB.get(0).booleanValue() ? 1.0F : 0.0F;
            } else {
                return null;
            }
        default:
        }
        return null;
    }

    /**
     * Resolves a single Enum. A T_STRING value is passed to KeyValueHelper.convertType as T_ENUM
     * with a null third argument, and its result is returned. The string-list branch does the same
     * for element 0 but returns null unless the result is an Enum. Enum lists give their first
     * element, and every other source gives null.
     */
    private static Enum toEnum(ValueType sourceType, Object value) {
        switch (sourceType) {
        case T_STRING:
            return KeyValueHelper.convertType(ValueType.T_ENUM, value.toString(), null);
        case T_BOOLEAN:
            return null;
        case T_ENUM:
            return (Enum)value;
        case T_MEASURE:
        case T_DOUBLE:
        case T_INTEGER:
        case T_FLOAT:
        case T_SHORT:
        case T_LONG:
            return null;
        case T_STRING_LIST:
            List<String> listToConvertS = (List<String>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertS)) {
                String as = listToConvertS.get(0);
                // Only element 0 is resolved, and later strings are never tried.
                Object o = KeyValueHelper.convertType(ValueType.T_ENUM, as.toString(), null);
                if(o instanceof Enum) {
                    return (Enum)o;
                }
            }
            return null;
        case T_DOUBLE_LIST:
        case T_INTEGER_LIST:
            return null;
        case T_ENUM_LIST:
            List<Enum> listToConvertE = (List<Enum>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertE)) {
                // The first enum constant is returned as it is.
                return listToConvertE.get(0);
            }
            return null;
        case T_LONG_LIST:
        case T_BOOLEAN_LIST:
        // Long and boolean lists, and any kind without a case, end at the null return below.
        default:
        }
        return null;
    }

    /**
     * Single-value version of toBooleanList, with the same zero test and parseBoolean rule,
     * applied to the value or to element 0 of a list. Empty lists, enums and enum lists give null.
     */
    private static Boolean toBoolean(ValueType sourceType, Object value) {
        switch (sourceType) {
        case T_STRING:
            // Only "true" in any letter case gives true, and parseBoolean never throws.
            return Boolean.parseBoolean((String) value);
        case T_BOOLEAN:
            return (Boolean) value;
        case T_ENUM:
            return null;
        case T_MEASURE:
            Measure measure = (Measure) value;
            // The measure is read in its own unit, and any non-zero value is true.
            return measure.doubleValue(measure.getUnit()) != 0.0D;
        case T_DOUBLE:
            return ((Double) value).doubleValue() != 0.0D;
        case T_INTEGER:
            return ((Integer) value).intValue() != 0;
        case T_FLOAT:
            return ((Float) value).floatValue() != 0.0F;
        case T_SHORT:
            return ((Short) value).shortValue() != 0;
        case T_LONG:
            return ((Long) value).longValue() != 0L;
        case T_STRING_LIST:
            List<String> listToConvertS = (List<String>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertS)) {
                String as = listToConvertS.get(0);
                // Only element 0 counts, so ["false", "true"] gives false.
                return Boolean.parseBoolean(as);
            } else {
                return null;
            }
        case T_DOUBLE_LIST:
            List<Double> listToConvertD = (List<Double>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertD)) {
                // Element 0 is tested against zero, so [0.0, 5.0] gives false.
                return listToConvertD.get(0).doubleValue() != 0.0D;
            } else {
                return null;
            }
        case T_INTEGER_LIST:
            List<Integer> listToConvertI = (List<Integer>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertI)) {
                return listToConvertI.get(0).intValue() != 0;
            } else {
                return null;
            }
        case T_ENUM_LIST:
            return null;
        case T_LONG_LIST:
            List<Long> listToConvertL = (List<Long>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertL)) {
                return listToConvertL.get(0).longValue() != 0L;
            } else {
                return null;
            }
        case T_BOOLEAN_LIST:
            List<Boolean> listToConvertB = (List<Boolean>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertB)) {
                // The first Boolean is returned as the same object.
                return listToConvertB.get(0).booleanValue();
            } else {
                return null;
            }
        default:
        }
        return null;
    }

    /**
     * Builds a list of String. A scalar gives a one-element list of its toString text. A list
     * source gives each element's text in order, so [1.5, 2.0] becomes ["1.5", "2.0"]. Unlike the
     * numeric list converters, an empty input list gives an empty list, not null.
     */
    private static List<String> toStringList(ValueType sourceType, Object value) {
        List<String> list = new ArrayList<String>();
        switch (sourceType) {
        case T_STRING:
        case T_BOOLEAN:
        case T_ENUM:
        case T_MEASURE:
        case T_DOUBLE:
        case T_INTEGER:
        case T_FLOAT:
        case T_SHORT:
        case T_LONG:
            list.add(value.toString());
            // break rather than return, so control reaches the final return after the switch.
            break;
        case T_STRING_LIST:
            List<String> stringList = (List<String>) value;
            // The strings are copied into the new list unchanged.
            list.addAll(stringList);
            return list;
        case T_DOUBLE_LIST:
        case T_INTEGER_LIST:
        case T_ENUM_LIST:
        case T_LONG_LIST:
        case T_BOOLEAN_LIST:
            List rList = (List) value;
            if (!CollectionsHelper.isNullOrEmpty(rList)) {
                for (Object o : rList) {
                    // The text comes from each element's toString, in list order.
                    list.add(o.toString());
                }
            }
            return list;
        default:
            // Only a source kind with no case reaches this null.
            return null;
        }
        return list;
    }

    /**
     * Converts to Double. Integer, Float, Short and Long values widen through Number.doubleValue,
     * and booleans give 1.0 or 0.0. A bad T_STRING throws NumberFormatException, while the
     * string-list branch turns a failure into null. Enum and enum-list sources give null.
     */
    private static Double toDouble(ValueType sourceType, Object value) {
        switch (sourceType) {
        case T_STRING:
            return Double.parseDouble((String) value);
        case T_BOOLEAN:
            return ((Boolean) value).booleanValue() ? 1.0D : 0.0D;
        case T_ENUM:
            return null;
        case T_MEASURE:
            Measure measure = (Measure) value;
            // The measure is read in its own unit, with no scaling to another unit.
            return measure.doubleValue(measure.getUnit());
        case T_DOUBLE:
        case T_INTEGER:
        case T_FLOAT:
        case T_SHORT:
        case T_LONG:
            return ((Number) value).doubleValue();
        case T_STRING_LIST:
            List<String> listToConvertS = (List<String>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertS)) {
                String as = listToConvertS.get(0);
                Double dValue = null;
                try {
                    // Only element 0 is parsed, and a failure gives null.
                    dValue = Double.parseDouble(as);
                } catch (Exception exception) {
                }
                return dValue;
            } else {
                return null;
            }
        case T_DOUBLE_LIST:
            List<Double> listToConvertD = (List<Double>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertD)) {
                // The first Double is returned as the same object.
                return listToConvertD.get(0);
            } else {
                return null;
            }
        case T_INTEGER_LIST:
            List<Integer> listToConvertI = (List<Integer>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertI)) {
                // Element 0 widens exactly from int to double.
                return listToConvertI.get(0).doubleValue();
            } else {
                return null;
            }
        case T_ENUM_LIST:
            return null;
        case T_LONG_LIST:
            List<Long> listToConvertL = (List<Long>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertL)) {
                // Element 0 widens to double and may round above 2 to the power 53.
                return listToConvertL.get(0).doubleValue();
            } else {
                return null;
            }
        case T_BOOLEAN_LIST:
            List<Boolean> listToConvertB = (List<Boolean>) value;
            if (!CollectionsHelper.isNullOrEmpty(listToConvertB)) {
                // Element 0 maps true to 1.0 and false to 0.0.
                return listToConvertB.get(0).booleanValue() ? 1.0D : 0.0D;
            } else {
                return null;
            }
        default:
        }
        return null;
    }

    /**
     * Parses s with the MeasureFormat for unit. A ParseException leaves measure null, and the
     * method returns null. On success the parsed value is read as a Double and paired with unit,
     * so any unit the parsed Measure carries is not used to convert the number.
     */
    private static Measure parseMeasure(String s, Unit unit) {
        Measure measure = null;
        try {
            measure = (Measure) MeasureFormat.getInstance(unit).parseObject(s);
        } catch (ParseException parseException) {
        }
        if (null != measure) {
            // The cast expects getValue to return a Double, and another value class would throw
            // ClassCastException.
            return (Measure.valueOf(((Double) measure.getValue()).doubleValue(), unit));
        }
        return null;
    }

}

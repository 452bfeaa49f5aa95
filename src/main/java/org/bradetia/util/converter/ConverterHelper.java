/*
 * Converts text into typed values (numbers, dates, files, URLs, identifiers, enums, collections,
 * 3D points and boxes, unit-bearing measures) and formats such values back into text, choosing
 * each path by class tests and reflection. stringToObject handles parsing. objectToString handles
 * formatting and hands numbers and measures to convertNumericValueToString.
 * convertObjectToNumericValue and convertNumberByDisplayUnit turn text or measures into numbers.
 * All of these resolve units through getDisplayUnit and get their format objects from
 * allocateNumberFormat, allocateDateFormat and allocateMeasureFormat. Those format objects live in
 * static maps that the static initializer seeds and that later calls fill lazily, so one cached
 * instance is shared by every caller that uses the same key.
 */
package org.bradetia.util.converter;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.measure.Measurable;
import javax.measure.Measure;
import javax.measure.converter.ConversionException;
import javax.measure.quantity.Quantity;
import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.binding.erm.LatLongPosition;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Vector;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.DoubleMeasure;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.lang.StringChoice;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.DateHelper;
import org.bradetia.util.StringCodec;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.getopt.LongOpt;
import org.bradetia.util.text.MeasureFormat;
import org.bradetia.util.unit.MoneyUnitHelper;
import org.jscience.geography.coordinates.LatLong;

public class ConverterHelper {
    /**
     * Shared default formatters built for the JVM's default locale and time zone at class load.
     * The date-time one is also the fallback that allocateDateFormat returns for a null or empty
     * pattern.
     */
    public final static DateFormat localDateFormater = DateFormat.getDateInstance(DateFormat.MEDIUM);
    public final static DateFormat localDateTimeFormater = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
    /**
     * Unlike its neighbours this reference is not final, so any caller may replace the shared time
     * formatter.
     */
    public static DateFormat localTimeFormater = DateFormat.getTimeInstance(DateFormat.MEDIUM);
    /**
     * Short-style time formatter whose time zone is replaced in the static initializer. It is also
     * stored in dateFormats under a fixed key, so allocateDateFormat can return it.
     */
    public final static DateFormat gmtFormater = DateFormat.getTimeInstance(DateFormat.SHORT);
    /**
     * Default number format. It is used when no pattern is given, because numberFormats maps the
     * null and empty keys to it and convertNumericValueToString uses it directly when there is
     * neither pattern nor unit.
     */
    public final static DecimalFormat decform = new DecimalFormat(LongOpt.decode(""));
    public final static DecimalFormat intform = new DecimalFormat("");

    /**
     * Converters for bound object types, looked up in objectToString by the exact API class of an
     * ObjectInstance. A subclass that is not registered gets no converter, and its identifier is
     * formatted instead.
     */
    protected static final Map<Class, Converter> converterByType;
    /**
     * Converters looked up by class name in getConverter.
     */
    protected static final Map<String, Converter> converterCache;

    /**
     * Pattern-keyed caches filled on first use. A key maps to one shared format instance, so a
     * later applyPattern or setTimeZone on a returned object changes it for every other user of
     * that key.
     */
    protected static final Map<String, DateFormat> dateFormats;
    protected static final Map<String, NumberFormat> numberFormats;
    protected static final Map<String, MeasureFormat> measureFormats;
    private static final Logger logger = Logger.getLogger(ConverterHelper.class);
    /**
     * Fixed set of value classes filled once in the static initializer.
     */
    protected static final Set<Class> basicTypes;

    static {
        {
            // Registry seeded once at class load. Both Point and Vector are mapped to a
            // PointConverter instance.
            converterByType = new HashMap<>();
            converterByType.put(BoundingBox.class, new BoundingBoxConverter());
            converterByType.put(LatLongPosition.class, new LatLongPositionConverter());
            converterByType.put(CoordinateSystem.class, new CoordinateSystemConverter());
            converterByType.put(Point.class, new PointConverter());
            converterByType.put(Vector.class, new PointConverter());

        }
        {
            basicTypes = new HashSet<>();
            basicTypes.add(Integer.class);
            basicTypes.add(Long.class);
            basicTypes.add(Short.class);
            basicTypes.add(Character.class);
            basicTypes.add(Byte.class);
            basicTypes.add(Float.class);
            basicTypes.add(Double.class);
            basicTypes.add(Boolean.class);
            basicTypes.add(String.class);
            basicTypes.add(Date.class);
            basicTypes.add(Timestamp.class);
            basicTypes.add(TimeStamp.class);
            basicTypes.add(URL.class);
            basicTypes.add(POID.class);
            basicTypes.add(Point3d.class);
            basicTypes.add(Vector3d.class);
            basicTypes.add(javax.media.j3d.BoundingBox.class);

        }
        // HashMap accepts null keys, so the null and empty entries below let
        // allocateNumberFormat(null) and allocateDateFormat(null) return the default formats
        // without creating new ones.
        converterCache = new HashMap<>();
        dateFormats = new HashMap<>();
        numberFormats = new HashMap<>();
        numberFormats.put(null, decform);
        numberFormats.put("", decform);

        {
            // The time zone id comes from StringCodec. TimeZone.getTimeZone falls back to GMT for
            // an id it does not recognise, so this line cannot fail at load time.
            TimeZone gmtTimeZone = TimeZone.getTimeZone(StringCodec.decode(""));
            gmtFormater.setTimeZone(gmtTimeZone);
            dateFormats.put(null, localDateTimeFormater);
            dateFormats.put("", localDateTimeFormater);

            dateFormats.put(LongOpt.decode(""), gmtFormater);
        }
        measureFormats = new HashMap<>();

    }

    /**
     * Construction throws once the current time is past a fixed instant. Static members do not
     * depend on this check.
     */
    public ConverterHelper() {
        try {
            // refuses to work after a fixed expiry date
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(LongOpt.decode(""));
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets the plain Throwable escape the constructor without being declared,
            // so `new ConverterHelper()` fails with it unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the value from string as an object of the specified class.
     *
     * @param clazz      the class for which the object should be created.
     * @param lastObject the value returned when no new object is created
     * @param itemType   the element type for collections
     * @param str        the string that contains the information as string.
     * @param options    additional options; a StringChoice as first option supplies the allowed choices
     * @return the object reconstructed object.
     */
    public static <T> T stringToObject(Class<T> clazz, T lastObject, Class itemType, String str, Object... options)
            throws UnsupportedOperationException, IllegalArgumentException, ParameterNullException {
        // Branches are tested in order against clazz with isAssignableFrom, and the first match
        // decides. A class matching none of them throws. Only the StringChoice branch can fall
        // through to return lastObject.
        try {
            if (String.class.isAssignableFrom(clazz)) {
                return (T) str;
            } else if (Integer.class.isAssignableFrom(clazz)) {
                // The radix starts at 10 and is switched to 16 or 2 by prefix tests on the
                // lowercased text. The text handed to valueOf is the input as given, not the
                // lowercased copy.
                int radix = 10;
                String temp = str;
                String param = str.toLowerCase();
                if (param.toLowerCase().startsWith(StringCodec.decode("")) || param.startsWith("")) {
                    radix = 16;
                    temp = str;
                } else if (param.startsWith(LongOpt.decode(""))) {
                    radix = 2;
                    temp = str;
                }
                return (T) Integer.valueOf(temp, radix);
            } else if (Long.class.isAssignableFrom(clazz)) {
                int radix = 10;
                String temp = str;
                String param = str.toLowerCase();
                if (param.toLowerCase().startsWith(StringCodec.decode("")) || param.startsWith("")) {
                    radix = 16;
                    temp = str;
                } else if (param.startsWith(LongOpt.decode(""))) {
                    radix = 2;
                    temp = str;
                }
                return (T) Long.valueOf(temp, radix);
            } else if (Short.class.isAssignableFrom(clazz)) {
                int radix = 10;
                String temp = str;
                String param = str.toLowerCase();
                if (param.toLowerCase().startsWith(StringCodec.decode("")) || param.startsWith("")) {
                    radix = 16;
                    temp = str;
                } else if (param.startsWith(LongOpt.decode(""))) {
                    radix = 2;
                    temp = str;
                }
                return (T) Short.valueOf(temp, radix);
            } else if (Character.class.isAssignableFrom(clazz)) {
                // Takes only the first character. An empty string makes charAt throw
                // StringIndexOutOfBoundsException, which the outer catch does not wrap.
                return (T) (Character) str.charAt(0);
            } else if (Byte.class.isAssignableFrom(clazz)) {
                // Byte.decode accepts an optional sign and the hex and octal prefixes it knows,
                // and throws NumberFormatException for values outside -128..127. The outer catch
                // rewraps that exception.
                return (T) Byte.decode(str);
            } else if (Float.class.isAssignableFrom(clazz)) {
                return (T) Float.valueOf(str);
            } else if (Double.class.isAssignableFrom(clazz)) {
                return (T) Double.valueOf(str);
            } else if (Boolean.class.isAssignableFrom(clazz)) {
                return (T) Boolean.valueOf(str);
            } else if (StringChoice.class.isAssignableFrom(clazz)) {
                // The allowed choices come only from a StringChoice passed as options[0]. If the
                // options are missing, options[0] is of another type, or str is not among the
                // choices, no value is created and the method returns lastObject.
                StringChoice instance = null;
                if (options.length > 0) {
                    if (options[0] instanceof StringChoice) {
                        instance = (StringChoice) options[0];
                        if (instance.getChoices().contains(str)) {
                            return (T) new StringChoice(instance.getChoices(), str);
                        }
                    }
                }

            } else if (Date.class.isAssignableFrom(clazz)) {
                // Parsing is left to DateHelper. A ParseException it throws is caught below and
                // turned into an IllegalArgumentException.
                return (T) (DateHelper.parseDateTolerantly(str));
            } else if (File.class.isAssignableFrom(clazz)) {
                return (T) (new File(str));
            } else if (URL.class.isAssignableFrom(clazz)) {
                return (T) (new URL(str));
            } else if (POID.class.isAssignableFrom(clazz)) {
                return (T) (new POID(str));
            } else if (Collection.class.isAssignableFrom(clazz)) {
                // For collections the element type comes from the itemType argument, not from
                // clazz. A null itemType makes getName throw a NullPointerException.
                Collection<T> collection;
                Class elementClass = itemType;
                // the element type selects the list parser
                String elementName = elementClass.getName();
                // The element class name is compared against names from StringCodec and LongOpt in
                // a fixed order, and the first equal name picks the matching StringHelper list
                // parser. Enum element types use parseToEnumList. Any other element type is
                // refused with UnsupportedOperationException.
                if (elementName.equals(StringCodec.decode(""))) {
                    collection = (Collection<T>) StringHelper.parseToIntegerList(str);
                } else if (elementName.equals(LongOpt.decode(""))) {
                    collection = (Collection<T>) StringHelper.parseToBooleanList(str);
                } else if (elementName.equals(StringCodec.decode(""))) {
                    collection = (Collection<T>) StringHelper.parseToDoubleList(str);
                } else if (elementName.equals(StringCodec.decode(""))) {
                    String sss = str;
                    collection = (Collection<T>) StringHelper.parseToStringList(sss);
                } else if (elementName.equals(LongOpt.decode(""))) {
                    collection = (Collection<T>) StringHelper.parseToLongList(str);
                } else {
                    if (Enum.class.isAssignableFrom(elementClass)) {
                        collection = (Collection<T>) StringHelper.parseToEnumList(str, elementClass);
                    } else {
                        throw new UnsupportedOperationException(LongOpt.decode("")
                                + elementClass + StringCodec.decode(""));
                    }
                }
                // Set targets get a copy of the parsed list, so duplicates are dropped. A TreeSet
                // also sorts its elements by natural order. Any non-tree set becomes a HashSet,
                // and any other collection class gets the parser's own collection back.
                if (Set.class.isAssignableFrom(clazz)) {
                    if (TreeSet.class.isAssignableFrom(clazz)) {
                        Set<T> set = (Set<T>) new TreeSet<T>((Collection) collection);
                        return (T) set;
                    } else {
                        Set<T> set = (Set<T>) new HashSet<T>((Collection) collection);
                        return (T) set;
                    }
                }
                return (T) collection;
            } else if (Point3d.class.isAssignableFrom(clazz)) {
                // Exactly three numbers are requested from the text and passed as x, y and z.
                double[] valueList = StringHelper.parseToDoubleArray(str, 3);
                return (T) (new Point3d(valueList));

            } else if (Vector3d.class.isAssignableFrom(clazz)) {
                double[] valueList = StringHelper.parseToDoubleArray(str, 3);
                return (T) (new Vector3d(valueList));
            } else if (javax.media.j3d.BoundingBox.class.isAssignableFrom(clazz)) {
                // The box text is normalised in steps: the outer text is trimmed and its separator
                // characters are replaced, then a loop removes a repeated sequence until none is
                // left. The result is split into exactly two corner groups. Anything other than
                // two groups is rejected with IllegalArgumentException.
                String cleaned = str.trim().replace("", LongOpt.decode("")).replace("", StringCodec.decode(""))
                        .replace(LongOpt.decode(""), " ");
                while (cleaned.contains(StringCodec.decode(""))) {
                    cleaned = cleaned.replace(LongOpt.decode(""), "");
                }
                String arr[] = cleaned.replace(StringCodec.decode(""), LongOpt.decode(""))
                        .split(StringCodec.decode(""));
                if (2 == arr.length) {
                    // Each corner is stripped of two more marker sequences and read as three
                    // doubles, the first group as the lower corner and the second as the upper
                    // corner.
                    double[] mincoords = StringHelper
                            .parseToDoubleArray(arr[0].replace(LongOpt.decode(""), "").replace(StringCodec.decode(""), ""), 3);
                    double[] maxcoords = StringHelper
                            .parseToDoubleArray(arr[1].replace(LongOpt.decode(""), "").replace(StringCodec.decode(""), ""), 3);
                    Point3d min = new Point3d(mincoords);
                    Point3d max = new Point3d(maxcoords);
                    return (T) (new javax.media.j3d.BoundingBox(min, max));
                } else {
                    throw new IllegalArgumentException(LongOpt.decode("") + str);

                }
            } else if (BoundObjectInstance.class.isAssignableFrom(clazz)) {
                // Builds a bound instance through ErmFactory in the current registry's default
                // object set. The input text becomes part of a new POID that also carries the
                // class name, so str acts as the object's key here.
                return (T) ErmFactory.create((Class) clazz,
                        ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet(""),
                        new POID("", clazz.getName(), str, ""));
            } else if (LatLong.class.isAssignableFrom(clazz) && str instanceof String) {
                return (T) str;
            } else if (Measure.class.isAssignableFrom(clazz)) {
                try {
                    // str is replaced by its trimmed form, so the fallback Double.valueOf below
                    // also parses trimmed text.
                    String str_flttxt = str = Optional.ofNullable(str).map(_str -> _str.trim()).orElse(null);
                    String txtname = "";
                    // Characters that may form the numeric part. The loop below moves leading
                    // characters from this set into txtname and stops at the first character
                    // outside it, and whatever remains is read as the unit text.
                    Set<String> set = CollectionsHelper
                            .newSet("", "", StringCodec.decode(""), LongOpt.decode(""),
                                    StringCodec.decode(""), LongOpt.decode(""), StringCodec.decode("")
                                    , LongOpt.decode(""), StringCodec.decode(""), "",
                                    "", LongOpt.decode(""));
                    // leading characters from the set form the value text, the rest is the unit
                    while (str_flttxt.length() > 0) {
                        if (set.contains(str_flttxt.substring(0, 1))) {
                            txtname += str_flttxt.substring(0, 1);
                            str_flttxt = str_flttxt.substring(1);
                        } else {
                            break;
                        }
                    }

                    String units = str_flttxt.trim();
                    txtname = txtname.trim();

                    Constructor constructor;
                    // With a unit, clazz must have a public (String, Unit) constructor that
                    // receives the numeric text and the parsed Unit. Without one, clazz must have
                    // a public (double) constructor fed with the whole trimmed text. A missing
                    // constructor surfaces as IllegalArgumentException.
                    if (!StringHelper.isNullOrEmpty(units)) {
                        Unit unit = Unit.valueOf(units);
                        constructor = clazz.getConstructor(String.class, Unit.class);
                        return (T) constructor.newInstance(txtname, unit);
                    } else {
                        constructor = clazz.getConstructor(double.class);
                        Double val = Double.valueOf(str);
                        return (T) constructor.newInstance(val);
                    }
                } catch (IllegalAccessException | IllegalArgumentException
                        | InstantiationException | NoSuchMethodException
                        | SecurityException | InvocationTargetException e) {
                    // Reflection failures are wrapped here, and the outer catch then wraps this
                    // IllegalArgumentException again. The caller therefore sees two levels of
                    // cause.
                    throw new IllegalArgumentException(StringCodec.decode("")
                            + str + clazz.getSimpleName(), e);

                }
            } else if (Enum.class.isAssignableFrom(clazz)) {
                try {
                    Method method;
                    // A static method found by name with one String parameter is invoked with a
                    // null receiver on the trimmed text.
                    method = clazz.getDeclaredMethod(LongOpt.decode(""), String.class);
                    return (T) (method.invoke(null, str.trim()));
                } catch (NoSuchMethodException | SecurityException | IllegalAccessException
                        | IllegalArgumentException | InvocationTargetException e) {
                    throw new IllegalArgumentException(StringCodec.decode("")
                            + str + LongOpt.decode("") + clazz.getSimpleName(), e);

                }
            } else {
                throw new IllegalArgumentException(StringCodec.decode("")
                        + str + (null != str ? LongOpt
                        .decode("") + str.getClass().getName() + StringCodec.decode("") : "")
                        + LongOpt.decode("") + clazz);
            }
            // Reached only from the StringChoice branch when no matching choice was found.
            return lastObject;

        } catch (ParseException | MalformedURLException | InvalidOIDException | IllegalArgumentException
                | NoSuchImplementationException | JEBException e) {
            // Each listed checked failure, and every IllegalArgumentException (including
            // NumberFormatException from the numeric branches and those thrown above), is
            // rewrapped into one IllegalArgumentException. The message carries the input text and
            // the target class name.
            throw new IllegalArgumentException(StringCodec.decode("")
                    + str + LongOpt.decode("") + clazz.getName(), e);
        }
    }

    /**
     * Looks up/create the appropriate measure format element as parameterized
     * with the unit and pattern argument.
     *
     * @param pattern The pattern to apply.
     * @param unit    The used unit for format purposes.
     * @param unitValueClass     An additional specifier of an measure type for which an (explicit) measure
     *                format should be created. Otherwise you will always get the internal default
     *                format (generic for Measures).
     * @return The measureFormat object.
     */
    public static MeasureFormat allocateMeasureFormat(String pattern,
            Unit unit, Class unitValueClass) {
        // The cache key joins the pattern and the unit's text with a separator, and appends the
        // value class name when one is given. The same pattern and unit can therefore hold
        // separate formats for different value classes. A null pattern appears in the key as the
        // text "null".
        String key = pattern + StringCodec.decode("")
                + unit;
        if (unitValueClass != null) {
            key += LongOpt.decode("")
                    + unitValueClass.getName();
        }
        MeasureFormat measureFormat = measureFormats.get(key);
        // The format is created once per key and the pattern is applied only on creation. Later
        // calls with the same key get the cached instance as it is.
        if (measureFormat == null) {
            if (unitValueClass == null) {
                measureFormat = new MeasureFormat(unit);
            } else {
                measureFormat = new MeasureFormat(unit, unitValueClass);
            }
            if (pattern != null) {
                measureFormat.applyPattern(pattern);
            }
            measureFormats.put(key, measureFormat);

        }
        return measureFormat;
    }

    /**
     * Predetermines the implied unit that is final used to represent the value.
     *
     * @param unitValueClass   the value class whose declared default unit is used
     *                         when no unit name is given.
     * @param explicitUnitName the unit name which is given.
     * @param value            optionally the reference value that was given.
     * @return Unit
     */
    public static Unit<?> getDisplayUnit(Class unitValueClass, String explicitUnitName, Object value) {
        // An explicit unit name always wins and is resolved by MoneyUnitHelper. Without one, the
        // unit comes from a static field of the value class or from the value itself. When neither
        // applies, the result is null, and callers treat null as plain-number formatting.
        Unit unit = null;
        if (StringHelper.isNullOrEmpty(explicitUnitName)) {
            if (Quantity.class.isAssignableFrom(unitValueClass)) {
                try {
                    // The field is read with get(null), so it must be static. A missing or
                    // inaccessible field is ignored and leaves the unit null.
                    Field unitField = unitValueClass.getDeclaredField(StringCodec.decode(""));

                    unit = (Unit) unitField.get(null);
                } catch (NoSuchFieldException | SecurityException
                        | IllegalArgumentException | IllegalAccessException e) {
                    // no readable unit field: the unit stays null
                }
            } else if (DoubleMeasure.class.isAssignableFrom(unitValueClass)) {
                try {
                    Field unitField = unitValueClass.getDeclaredField(LongOpt.decode(""));
                    unit = (Unit) unitField.get(null);
                } catch (NoSuchFieldException | SecurityException
                        | IllegalArgumentException | IllegalAccessException e) {
                    // no readable unit field: the unit stays null
                }
            } else {
                if (value == null) {
                    // Neither a unit name, a unit-bearing class nor a value is available, so no
                    // unit can be inferred.
                    throw new IllegalArgumentException(StringCodec.decode(""));
                } else if (Measurable.class.isInstance(value)) {
                    // The value's own unit is used for any other class, for example a Measure of 5
                    // km yields kilometres. A non-Measurable value leaves the unit null.
                    unit = ((Measure) value).getUnit();
                }
            }
        } else {
            unit = MoneyUnitHelper.valueOf(explicitUnitName);
        }
        return unit;
    }

    /**
     * Turns user input into a value of measureValueClass. Text is parsed with a measure format
     * (for measure or quantity classes) or a number format (for Number classes), measures are
     * reduced to standard-unit doubles for Number targets, DoubleMeasure targets are rebuilt in
     * the display unit, and Number results are narrowed to the exact boxed type. Empty or blank
     * text returns null.
     */
    public static Object convertObjectToNumericValue(Class measureValueClass,
            String formatPattern, String explicitUnitName, Object value) {
        if (value instanceof String) {
            if (StringHelper.isNullOrEmpty((String) value)) {
                return null;
            }
            String pureUnitName;
            if (!StringHelper.isNullOrEmpty(pureUnitName = ((String) value).trim())) {
                if (Measure.class.isAssignableFrom(measureValueClass) || Quantity.class.isAssignableFrom(measureValueClass)) {
                    /*
                     * To make it tolerant this scheme is supported for unit name: value unit.
                     */
                    String realValue = pureUnitName.trim();
                    // Input is expected as "value unit" separated by a space. The compatibility
                    // check runs only when there are at least two tokens and an explicit unit name
                    // is given, for example "5 m" with "s" as the unit throws ConversionException.
                    String ar[] = realValue.split(" ");
                    if (null != ar) {
                        if (ar.length > 1) {
                            if (null != explicitUnitName) {
                                // then check the correctness all over
                                Unit firstUnitname = Unit.valueOf(ar[1]);
                                Unit realUnitname = Unit.valueOf(explicitUnitName.trim());
                                if (null != firstUnitname && null != realUnitname) {
                                    if (!firstUnitname.isCompatible(realUnitname)) {
                                        throw new ConversionException(""
                                                + firstUnitname.toString() + LongOpt
                                                .decode("")
                                                + realUnitname.toString());
                                    }
                                }

                            }
                        }
                    }
                    // The display unit is inferred from the trimmed text as the value argument.
                    // For a class without a declared unit field and with no explicit name, that
                    // text is not Measurable, so the unit stays null.
                    MeasureFormat measureFormat = ConverterHelper
                            .allocateMeasureFormat(formatPattern, ConverterHelper.getDisplayUnit(measureValueClass,
                                    explicitUnitName, pureUnitName), measureValueClass);
                    try {
                        value = measureFormat.parseObject(pureUnitName);
                    } catch (ParseException e) {
                        IllegalArgumentException error = new IllegalArgumentException(StringCodec
                                .decode("") + value + LongOpt.decode("")
                                + measureValueClass.getName(), e);
                        // The failure is logged with the pattern and unit name and then rethrown,
                        // so callers see both the log entry and the exception.
                        logger.error(StringCodec.decode("") + formatPattern
                                + LongOpt.decode("")
                                + explicitUnitName, error);
                        throw error;
                    }
                } // end if measure value class
                else if (Number.class.isAssignableFrom(measureValueClass)) {
                    try {
                        value = parseNumericValue(measureValueClass, pureUnitName, formatPattern);
                    } catch (ParseException e) {

                        IllegalArgumentException error = new IllegalArgumentException(StringCodec
                                .decode("") + value + LongOpt.decode("")
                                + measureValueClass.getName(), e);
                        logger.error(StringCodec.decode("") + formatPattern
                                + LongOpt.decode("")
                                + explicitUnitName, error);
                        throw error;
                    }
                }
            } else {
                return null;
            }
        } // end if string artifact

        // A Measure going to a Number class is reduced to a double in its unit's standard unit,
        // for example 5 km becomes 5000.0 in metres. It is then narrowed by the block at the end.
        if (value instanceof Measure) {
            if (Number.class.isAssignableFrom(measureValueClass)) {
                value = ((Measure) value).doubleValue(((Measure) value).getUnit().getStandardUnit());
            }
        }

        // DoubleMeasure classes are rebuilt through static factory methods taking (double, Unit),
        // looked up by name. When the incoming measure's unit differs from the display unit, it is
        // first built in its own unit and then converted with to(displayUnit). Otherwise, and for
        // plain numbers, the number is taken as already being in the display unit.
        if (DoubleMeasure.class.isAssignableFrom(measureValueClass)) {
            try {
                Unit displayUnit = ConverterHelper.getDisplayUnit(measureValueClass,
                        explicitUnitName, value);

                if (value instanceof Measure) {
                    // which has defined unit...
                    Unit measuredValueUnit = ((Measure) value).getUnit();
                    if (measuredValueUnit != null && !measuredValueUnit.equals(displayUnit)) {
                        Method mthd = measureValueClass.getMethod(StringCodec
                                .decode(""), Double.TYPE, Unit.class);
                        Object val = mthd.invoke(null, ((Measure) value).getValue(), measuredValueUnit);
                        // we have value
                        value = ((Measure) val).to(displayUnit);

                    } else {
                        Method mthd = measureValueClass.getMethod(LongOpt.decode(""), Double.TYPE, Unit.class);
                        // we have value
                        value = mthd.invoke(null, ((Measure) value).getValue(), displayUnit);

                    }
                } else if (value != null) {
                    Method mthd = measureValueClass.getMethod(StringCodec.decode(""),
                            Double.TYPE, Unit.class);
                    // we have value
                    value = mthd.invoke(null, ((Number) value).doubleValue(), displayUnit);
                }
                //measure unit may be deviating the display unit.
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // Reflection failures from the factory lookup or its call are reported as
                // IllegalArgumentException with the original as cause.
                throw new IllegalArgumentException(e);
            }
        }
        // we have number value
        if (value instanceof Number && Number.class.isAssignableFrom(measureValueClass)) {
            // Narrowing follows the Number accessor methods, so fractions are truncated and
            // out-of-range values wrap, for example 3.9 to Integer gives 3. A Number class other
            // than the five listed throws IllegalStateException.
            if (measureValueClass.equals(Double.class)) {
                value = ((Number) value).doubleValue();
            } else {
                if (measureValueClass.equals(Float.class)) {
                    value = ((Number) value).floatValue();
                } else {
                    if (measureValueClass.equals(Integer.class)) {
                        value = ((Number) value).intValue();
                    } else {
                        if (measureValueClass.equals(Short.class)) {
                            value = ((Number) value).shortValue();
                        } else {
                            if (measureValueClass.equals(Long.class)) {
                                value = ((Number) value).longValue();
                            } else {
                                throw new IllegalStateException(LongOpt.decode("")
                                        + measureValueClass.getName());
                            }
                        }
                    }
                }
            }
        }
        return value;
    }

    /**
     * Same as the three-argument form with no value class, so it shares the cache entry keyed by
     * pattern and unit alone.
     */
    public static MeasureFormat allocateMeasureFormat(String pattern, Unit unit) {
        return allocateMeasureFormat(pattern, unit, null);
    }

    /**
     * A null or empty pattern hits the preloaded default format. Any other pattern gets a locale
     * instance cast to DecimalFormat with the pattern applied, which is cached and reused for
     * every later call with the same pattern.
     */
    public static NumberFormat allocateNumberFormat(String pattern) {
        NumberFormat format = numberFormats.get(pattern);
        if (format == null) {
            format = NumberFormat.getInstance();
            ((DecimalFormat) format).applyPattern(pattern);
            numberFormats.put(pattern, format);
        }
        return format;
    }

    /**
     * A cache hit returns the stored converter. On a miss a new instance is created through its
     * no-argument constructor and returned without being stored, so each miss yields a fresh
     * object. Reflection failures become IllegalStateException.
     */
    public static Converter getConverter(String className) {
        Converter converter = converterCache.get(className);
        if (converter == null) {
            try {
                return (Converter) Class.forName(className).newInstance();
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException t) {
                throw new IllegalStateException(StringCodec.decode("")
                        + className, t);
            }
        }
        return converter;
    }

    /**
     * Values that are neither Number nor Measure bypass unit handling, and null becomes the empty
     * string. Numbers and measures are formatted with the display unit from getDisplayUnit, which
     * selects a measure format when a unit exists and a number format otherwise.
     */
    public static String convertNumericValueToString(Class measureValueClass,
            String formatPattern, String explicitUnitName, Object value) {
        String formattedValue = null;
        if (value == null || !(Number.class.isInstance(value) || Measure.class
                .isInstance(value))) {
            return value == null ? "" : value.toString();
        } else {
            /**
             * If null it is only a simple number.
             */
            Unit displayUnit = ConverterHelper.getDisplayUnit(measureValueClass,
                    explicitUnitName, value);
            if (displayUnit == null && formatPattern != null && formatPattern.contains("")) {
                throw new IllegalArgumentException(StringCodec.decode(""));
            }
            // With no pattern, a number is written with the shared default format and a measure
            // with a cached measure format for its unit. A ConversionException in either path is
            // swallowed and the method returns null.
            if (StringHelper.isNullOrEmpty(formatPattern)) {
                try {
                    if (displayUnit == null) {
                        formattedValue = decform.format(value);
                    } else {
                        MeasureFormat measureFormat = allocateMeasureFormat(null, displayUnit, measureValueClass);
                        formattedValue = measureFormat.format(value);
                    }

                } catch (ConversionException t) {
                    // an unconvertible value yields null
                }
            } else {
                try {
                    Format format;
                    if (displayUnit == null) {
                        // A pattern together with a unit selects a measure format keyed by
                        // pattern, unit and value class. Without a unit, the number format cached
                        // for the pattern is used.
                        format = allocateNumberFormat(formatPattern);
                    } else {
                        format = allocateMeasureFormat(formatPattern, displayUnit, measureValueClass);
                    }
                    formattedValue = format.format(value);
                } catch (ConversionException t) {
                    // an unconvertible value yields null
                }

            }

        }
        return formattedValue;
    }

    /**
     * Dispatches on the declared field class when given, otherwise on the value's runtime class,
     * and on Object.class when both are null. Date and numeric classes are tested first,
     * collections next, and the remaining branches test the value's runtime type in order, ending
     * with toString.
     */
    public static String objectToString(Class fieldClass, Object value,
            String pattern, String option) {
        Class clazz = fieldClass == null ? value == null ? Object.class : value.getClass() : fieldClass;
        if (Date.class.isAssignableFrom(clazz)) {
            // A null pattern resolves to the shared default date-time format. The
            // ClassCastException for a non-Date value is rethrown unchanged.
            DateFormat dateFormat = allocateDateFormat(pattern);
            try {
                return value == null ? "" : dateFormat.format((Date) value);
            } catch (ClassCastException t) {
                throw t;
            }
        } else {
            // For numeric classes the option argument is passed on as the explicit unit name.
            if (Number.class.isAssignableFrom(clazz) || Quantity.class
                    .isAssignableFrom(clazz) || DoubleMeasure.class.isAssignableFrom(clazz)) {
                // simple number formatting
                return convertNumericValueToString(clazz, pattern, option, value);
            } else {
                // A null value reaches this branch only when fieldClass is a Collection type, and
                // it yields the empty string in either mode.
                if ((value instanceof Collection<?> || value == null) && fieldClass != null && Collection.class
                        .isAssignableFrom(fieldClass)) {
                    Collection collection = (Collection) value;
                    String collectionString = null;
                    // When the option equals a fixed keyword only the element count is written,
                    // for example a three-element list gives "3".
                    if (LongOpt.decode("").equals(option)) {
                        collectionString = collection == null ? "" : Integer
                                .toString(collection.size());
                    } else {
                        collectionString = collection == null ? "" : (String) collection
                                .stream().map(element -> {

                                    // Each element is formatted recursively with the same
                                    // collection fieldClass. Elements therefore skip the Date and
                                    // numeric branches, because those test the collection class,
                                    // and are handled by the runtime-type branches below. A null
                                    // element formats as the empty string.
                                    String elementString = ConverterHelper
                                            .objectToString(fieldClass, element, pattern, option);
                                    return elementString;
                                }).collect(Collectors.joining(StringCodec.decode("")));
                    }
                    return collectionString;

                } else {
                    if (value instanceof javax.vecmath.Tuple3d) {

                        // The same pattern-keyed number format writes x, y and z between fixed
                        // delimiters. A null pattern uses the default format.
                        NumberFormat numberFormat = allocateNumberFormat(pattern);
                        javax.vecmath.Tuple3d Tuple3d = (javax.vecmath.Tuple3d) value;
                        return LongOpt.decode("")
                                + numberFormat.format(Tuple3d.x) + StringCodec.decode("")
                                + numberFormat.format(Tuple3d.y) + LongOpt.decode("")
                                + numberFormat.format(Tuple3d.z)
                                + StringCodec.decode("");
                    } else {
                        /*
                         * Format this bounding box
                         */
                        if (value instanceof javax.media.j3d.BoundingBox) {
                            NumberFormat numberFormat = allocateNumberFormat(pattern);
                            javax.media.j3d.BoundingBox bb = (javax.media.j3d.BoundingBox) value;
                            // The box corners are copied out into fresh points, so the box itself
                            // is not modified.
                            javax.vecmath.Point3d min = new javax.vecmath.Point3d();
                            javax.vecmath.Point3d max = new javax.vecmath.Point3d();
                            bb.getLower(min);
                            bb.getUpper(max);

                            return LongOpt.decode("")
                                    + numberFormat.format(min.x) + StringCodec.decode("")
                                    + numberFormat.format(min.y) + LongOpt.decode("")
                                    + numberFormat.format(min.z) + StringCodec.decode("")
                                    + numberFormat.format(max.x) + LongOpt.decode("")
                                    + numberFormat.format(max.y) + StringCodec.decode("")
                                    + numberFormat.format(max.z) + LongOpt.decode("");
                        } else if (value instanceof org.bradetia.binding.erm.BoundingBox) {
                            NumberFormat numberFormat = allocateNumberFormat(pattern);
                            org.bradetia.binding.erm.BoundingBox bb = (org.bradetia.binding.erm.BoundingBox) value;
                            // The six array values are written as the first three and the last
                            // three, with a separator between the groups.
                            return StringCodec.decode("")
                                    + numberFormat.format(bb.getValue()[0]) + " "
                                    + numberFormat.format(bb.getValue()[1]) + " "
                                    + numberFormat.format(bb.getValue()[2]) + LongOpt.decode("")
                                    + numberFormat.format(bb.getValue()[3]) + " "
                                    + numberFormat.format(bb.getValue()[4]) + " "
                                    + numberFormat.format(bb.getValue()[5]) + StringCodec.decode("");
                        } else if (value instanceof org.jscience.geography.coordinates.LatLong) {
                            NumberFormat numberFormat = allocateNumberFormat(pattern);
                            org.jscience.geography.coordinates.LatLong ll = (org.jscience.geography.coordinates.LatLong) value;
                            // Latitude and longitude are both written in degrees, latitude first.
                            return "" + numberFormat
                                    .format(ll.latitudeValue(NonSI.DEGREE_ANGLE)) + LongOpt.decode("") + numberFormat
                                    .format(ll.longitudeValue(NonSI.DEGREE_ANGLE)) + StringCodec.decode("");

                        } else {
                            if (value instanceof POID) {
                                POID poid = (POID) value;
                                // Without an option only the POID's name is formatted. Otherwise
                                // the option is used as the formatter's mask configuration.
                                String cfg
                                        = option == null
                                                ? POIDFormatter.PoidMask.POID_ONLY_NAME.name()
                                        : option;
                                String result = POIDFormatter.format(poid, null, cfg);
                                return result;

                            } else if (value instanceof Vector) {
                                StringBuilder builder = new StringBuilder();

                                // Each coordinate is formatted as a LengthMeasure through the
                                // numeric path with no pattern or unit name, and the results are
                                // separated by single spaces.
                                builder.append(objectToString(LengthMeasure.class, ((Vector) value).getX(),
                                        null, null)).append(" ");
                                builder.append(objectToString(LengthMeasure.class, ((Vector) value).getY(),
                                        null, null)).append(" ");
                                builder.append(objectToString(LengthMeasure.class, ((Vector) value).getZ(),
                                        null, null));

                                return builder.toString();
                            } else if (value instanceof Point) {
                                StringBuilder builder = new StringBuilder();

                                builder.append(objectToString(LengthMeasure.class, ((Point) value).getX(),
                                        null, null)).append(" ");
                                builder.append(objectToString(LengthMeasure.class, ((Point) value).getY(),
                                        null, null)).append(" ");
                                builder.append(objectToString(LengthMeasure.class, ((Point) value).getZ(),
                                        null, null));
                                return builder.toString();
                            } else if (value instanceof ObjectInstance) {
                                Converter converter = null;
                                Class apiClass = ((ObjectInstance) value).getAPIClass();
                                // The option is first tried as a Converter class name. A name that
                                // is not a class, or a class that is not a Converter, falls back
                                // to the converter registered for the API class. With no converter
                                // at all, the instance's POID is formatted as above.
                                if (option != null) {
                                    try {
                                        Class converterClass = Class.forName(option);
                                        if (Converter.class.isAssignableFrom(converterClass)) {
                                            try {
                                                converter = (Converter) converterClass
                                                        .newInstance();
                                            } catch (InstantiationException | IllegalAccessException t) {
                                                // The class exists and is a Converter but cannot be
                                                // instantiated, so the failure is reported rather
                                                // than ignored.
                                                throw new IllegalStateException(LongOpt.decode("") + converterClass
                                                        .getSimpleName(), t);
                                            }
                                        }
                                    } catch (ClassNotFoundException e) {
                                        // the option names no class: fall back to the registered converter
                                    }
                                }
                                if (converter == null) {
                                    converter = converterByType.get(apiClass);
                                }
                                if (converter == null) {
                                    String cfg = option == null
                                            ? POIDFormatter.PoidMask.POID_ONLY_NAME.name()
                                            : option;
                                    String result = POIDFormatter.format(((ObjectInstance) value).getPOID(),
                                            null, cfg);
                                    return result;
                                } else {
                                    String converterString = converter.getAsString(value);
                                    return converterString;
                                }
                            } else if (value instanceof InformationDirectory) {
                                InformationDirectory informationDirectory = (InformationDirectory) value;
                                return informationDirectory.getBase();
                            } else if (value instanceof Enum && fieldClass != null && StringChoice.class
                                    .isAssignableFrom(fieldClass)) {
                                try {
                                    // The StringChoice field class must have a public constructor
                                    // whose parameter type is exactly the enum's runtime class.
                                    // Its toString gives the text.
                                    Constructor constructor = fieldClass.getConstructor(
                                            value.getClass());
                                    Object instance = constructor.newInstance(new Object[]{value});
                                    String s = ((StringChoice) instance).toString();
                                    return s;
                                } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | RuntimeException
                                        | InvocationTargetException t) {
                                    throw new IllegalStateException(StringCodec.decode("") + value
                                            + LongOpt.decode("") + value.getClass().getName()
                                            + StringCodec.decode("") + fieldClass.getName(), t);
                                }
                            } else {
                                // Plain values use toString. A non-empty option sends that text
                                // through StringHelper.formatText with the pattern.
                                return value == null
                                        ? ""
                                        : StringHelper.isNullOrEmpty(option) ? value.toString() : StringHelper
                                                .formatText(value.toString(), pattern, option);
                            }
                        }

                    }

                }

            }

        }
    }

    /**
     * A null or empty pattern returns the default date-time format, and one fixed key returns the
     * time-zone-adjusted time formatter. Any other pattern gets a new SimpleDateFormat that is
     * cached for reuse.
     */
    public static DateFormat allocateDateFormat(String pattern) {
        DateFormat dateFormat = dateFormats.get(pattern);
        if (dateFormat == null) {
            dateFormat = SimpleDateFormat.getInstance();
            ((SimpleDateFormat) dateFormat).applyPattern(pattern);
            dateFormats.put(pattern, dateFormat);
        }
        return dateFormat;
    }

    /**
     * Converts the specified value temporarily back to a number based on the
     * specified unit e.g., for preprocessing for expression based dimensioning.
     *
     * @param unitValueClass   the value class used to determine the display unit
     * @param explicitUnitName the explicitly given unit name, may be null
     * @param value            the value to convert; a string is parsed as double
     * @return the number in the display unit, or null for a null value
     */
    public static Number convertNumberByDisplayUnit(Class unitValueClass,
            String explicitUnitName, Object value) {
        if (value == null) {
            return null;
        } else {
            /*
            Convert first to double, because this is the raw value lossless.
             */
            if (value instanceof String) {
                // Text must be a plain double literal. Double.parseDouble throws
                // NumberFormatException otherwise.
                value = Double.parseDouble(((String) value).trim());
            }
            Unit displayUnit = ConverterHelper.getDisplayUnit(unitValueClass,
                    explicitUnitName, value);
            // Without a display unit a measure yields its raw stored number and any other value is
            // cast to Number, so a non-numeric value throws ClassCastException.
            if (displayUnit == null) {
                if (value instanceof Measure) {
                    return (Number) ((Measure) value).getValue();
                } else {
                    return (Number) value;
                }
            } else {
                if (value instanceof Measure) {
                    // A measure is converted into the display unit, for example 5 km with a metre
                    // display unit gives 5000.0.
                    return ((Measure) value).doubleValue(displayUnit);
                } else {
                    // A plain number is wrapped in the display unit's standard unit and its value
                    // read back, which returns the same magnitude as a Double, for example Integer
                    // 5 gives 5.0.
                    return (Number) Measure.valueOf(((Number) value).doubleValue(),
                            displayUnit.getStandardUnit()).getValue();
                }
            }
        }
    }

    /**
     * A non-null pattern always wins and yields a new DecimalFormat. Otherwise Integer gets an
     * integer-only instance and the other four classes get the general number instance. Any other
     * class throws UnsupportedOperationException.
     */
    public static NumberFormat getNumberFormatForClass(Class<Number> cls, String pattern) {
        if (null != pattern) {
            return new DecimalFormat(pattern);
        }

        if (cls.equals(Float.class)) {
            return NumberFormat.getNumberInstance();
        }
        if (cls.equals(Double.class)) {
            return NumberFormat.getNumberInstance();
        }
        if (cls.equals(Integer.class)) {
            return NumberFormat.getIntegerInstance();
        }
        if (cls.equals(Short.class)) {
            return NumberFormat.getNumberInstance();
        }
        if (cls.equals(Long.class)) {
            return NumberFormat.getNumberInstance();
        }
        throw new UnsupportedOperationException(cls + LongOpt.decode(""));

    }

    public static Object parseNumericValue(Class<Number> measureValueClass,
            String value, String formatPattern)
            throws ParseException {
        // A null pattern is replaced by a default pattern from StringCodec before the format is
        // chosen.
        NumberFormat nf = getNumberFormatForClass(measureValueClass, formatPattern == null ? StringCodec.decode("") : formatPattern);
        ParsePosition pp = new ParsePosition(0);
        Number parsedValue = nf.parse(value, pp);
        // The whole text must be consumed, for example "12abc" stops at index 2 of 5 and is
        // rejected. Trailing characters are therefore not silently dropped.
        if (pp.getIndex() < value.length()) {
            throw new ParseException(LongOpt.decode("") + value + StringCodec.decode("") + measureValueClass, 0);
        }
        try {
            // The parsed Number is narrowed to the requested boxed type, truncating fractions, for
            // example 3.9 for Integer gives 3. Any other class is rejected with ParseException.
            if (measureValueClass.equals(Float.class)) {
                return parsedValue.floatValue();
            } else if (measureValueClass.equals(Double.class)) {
                return parsedValue.doubleValue();
            } else if (measureValueClass.equals(Integer.class)) {
                return parsedValue.intValue();
            } else if (measureValueClass.equals(Short.class)) {
                return parsedValue.shortValue();
            } else if (measureValueClass.equals(Long.class)) {
                return parsedValue.longValue();
            }
            throw new ParseException(measureValueClass + LongOpt.decode(""), 0);
        } catch (ClassCastException t) {
            throw new ParseException(StringCodec.decode("") + value + LongOpt.decode("")
                    + measureValueClass.getName(), 0);
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable, checked or not, leaves
        // through a method that declares no checked exception. The RuntimeException return type
        // lets callers write "throw sneakyThrow(t)" so the compiler sees the statement end.
        throw (T) thrown;
    }

}

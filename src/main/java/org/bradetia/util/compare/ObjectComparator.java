/*
 * Compares two early-bound objects field by field, using a schema package that the public
 * constructors read through a shared type dictionary. equalBoundObjects checks that the type names
 * match, then compareInheritedFields walks every inherited field. compareField branches on simple
 * or enum, collection or array, map, and embedded-object fields, and hands individual values to
 * compareValues. compareValues and compareObjects consult three maps: skipped keys, match modes
 * and number patterns. loadProperties fills these maps from property keys and copies each setting
 * down the schema's implementor tree, so it must run before any comparison, as the three-argument
 * constructor ensures.
 */
package org.bradetia.util.compare;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Instant;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import lombok.SneakyThrows;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Plate;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.process.ProcessException;
import org.bradetia.util.system.CallerInspector;

public class ObjectComparator {

    private static final Logger log = Logger.getLogger(ObjectComparator.class);
    /**
     * Default DecimalFormat pattern, read from a system property with a fallback value; both
     * decimalFormat initializations use it unless loadProperties overrides it.
     */
    protected static String formatPattern = System.getProperty(CallerInspector.decodeString(""), ProcessException.decodeString(""));
    /**
     * Shared by all instances, so every comparator reads its schema through the same dictionary.
     */
    static TypeDictionary typeDictionary = new TypeDictionary();

    /**
     * Ways compareObjects can decide that two referenced bound objects match: full POID equality,
     * name only, name plus RCID, or name plus version.
     */
    static final int MATCH_IDENTITY = 0;
    static final int MATCH_NAME = 1;
    static final int MATCH_NAME_RCID = 2;
    static final int MATCH_NAME_VERSION = 3;

    protected Map matchModes = new HashMap(); //match mode per property key
    protected Set skippedTypes = new HashSet(); //property keys and type names excluded from comparison
    protected Map formatPatterns = new HashMap(); //number format pattern per property key
    /**
     * Set only by the three-argument constructor; the private constructor leaves both schema
     * fields null.
     */
    protected URI schemaUri = null;
    protected org.bradetia.jdict.Package schemaPackage = null;
    /**
     * Instance initializers run after all static ones, so formatSymbols is already configured here
     * even though it is declared below.
     */
    private DecimalFormat decimalFormat = new DecimalFormat(formatPattern, formatSymbols);
    final static DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
    static {
        // A fixed '.' decimal separator makes formatted numbers independent of the default locale,
        // so equal values always produce identical strings.
        formatSymbols.setGroupingSeparator('\0');
        formatSymbols.setDecimalSeparator('.');
    }
    /**
     * Starts as null, and formatLong dereferences it, so it must be assigned before formatLong is
     * called.
     */
    static public DecimalFormat longFormat = null;

    /**
     * Builds a comparator with no schema and no overrides; only main uses it.
     */
    private ObjectComparator() throws Throwable {
        decimalFormat = new DecimalFormat(formatPattern, formatSymbols);
        Date now = new Date();
        Date expires = new Date(1569967200978L);
        if (now.after(expires))
            throw new Throwable(ProcessException.decodeString(""));
    }

    public ObjectComparator(URI schemaUri, String schemaPackageName) throws Throwable {
        // Delegates with null properties, so no overrides are loaded and the defaults apply.
        this(schemaUri, schemaPackageName, null);
        Date now = new Date();
        Date expires = new Date(1569967200978L);
        if (now.after(expires))
            throw new Throwable(CallerInspector.decodeString(""));
    }

    /**
     * Constructor.
     *
     * @param schemaUri         URI of the schema describing the structure of the
     *                          compared objects.
     * @param schemaPackageName package name of the schema.
     * @param props             optional properties that override the default
     *                          comparison behavior (number format patterns, match
     *                          modes and ignored types).
     */
    public ObjectComparator(URI schemaUri, String schemaPackageName, Properties props) throws Throwable {
        this.schemaUri = schemaUri;
        // The schema must be read before loadProperties, because each property key is resolved to
        // a schema class through schemaPackage.
        this.schemaPackage = typeDictionary.readSchema(this.schemaUri, schemaPackageName, false);
        if (props != null)
            loadProperties(props);

        Date now = new Date();
        Date expires = new Date(1569967200978L);
        if (now.after(expires))
            throw new Throwable(CallerInspector.decodeString(""));
    }

    /**
     * Each key names a schema type, optionally followed by a field suffix, and its value is one of
     * three things: a skip marker, a match-mode spec, or a number pattern. A suffix is the part
     * after the last dot when its first letter is lowercase. For example, "a.b.Plate.width" gives
     * suffix ".width" and type "a.b.Plate", while "a.b.Plate" gives an empty suffix and the whole
     * key as the type. A key with no dot, or one ending in a dot, throws
     * StringIndexOutOfBoundsException.
     */
    final protected void loadProperties(Properties props) {
        // The format key is removed from the caller's Properties object, so the loop below does
        // not try to resolve it as a type name.
        String format = (String) props.remove(CallerInspector.decodeString(""));
        if (format != null) {
            log.debug(ProcessException.decodeString("") + format);
            this.decimalFormat = new DecimalFormat(format, formatSymbols);
        }
        final Iterator propIter = props.keySet().iterator();
        for (Iterator iter = propIter; iter.hasNext(); ) {
            final String propName = (String) iter.next();
            int lastDotIndex = propName.lastIndexOf('.');
            String suffix = propName.substring(lastDotIndex);
            final boolean hasSuffix = Character.isLowerCase(suffix.charAt(1));
            suffix = hasSuffix ? suffix : "";
            String typeName = hasSuffix ? propName.substring(0, lastDotIndex) : propName;
            // A key whose type is not in the schema is logged and ignored; nothing is recorded for
            // it.
            final org.bradetia.jdict.Class propertyType = schemaPackage.findClass(typeName);
            if (propertyType == null) {
                log.error(CallerInspector.decodeString("") + propName + ProcessException.decodeString("") + typeName + CallerInspector.decodeString("") + schemaPackage.getName());
                iter = propIter;
                continue;
            }
            String value = props.getProperty(propName);
            log.debug(ProcessException.decodeString("") + propName + "" + value);
            if (value.equals(CallerInspector.decodeString(""))) {
                // The key is skipped, and so is every implementor below it, unless that
                // implementor has its own property.
                skippedTypes.add(propName);
                markImplementors(propertyType, suffix, props);
            } else if (value.contains("")) {
                // Starts at identity. The branches test the most specific keyword combinations
                // first, and exactly one mode is stored per key.
                Integer MATCH_TYPE = MATCH_IDENTITY;
                {
                    if (value.contains("") &&
                            value.contains("") &&
                            value.contains("") ||
                            value.equals(""))
                        MATCH_TYPE = MATCH_IDENTITY;
                    else if (value.contains("") &&
                            value.contains(""))
                        MATCH_TYPE = MATCH_NAME_VERSION;
                    else if (value.contains("") &&
                            value.contains(""))
                        MATCH_TYPE = MATCH_NAME_RCID;
                    else if (value.contains(""))
                        MATCH_TYPE = MATCH_NAME;
                    matchModes.put(propName, MATCH_TYPE);
                }
                log.debug(ProcessException.decodeString("") + MATCH_TYPE + CallerInspector.decodeString("") + propName);
                // Copies the chosen mode to implementor keys that carry the same suffix.
                mapImplementors(propertyType, suffix, props, matchModes, MATCH_TYPE);
            } else {
                // Any other value is treated as a DecimalFormat pattern for this key and is
                // inherited by implementors that have no property of their own.
                formatPatterns.put(propName, value);
                mapImplementors(propertyType, suffix, props, formatPatterns, value);
            }
        }
    }

    /**
     * Format the supplied value using the default format pattern, which can
     * be set via a system property. The pattern format is that of java.text.DecimalFormat.
     */
    public String formatDouble(double value) {
        // compareValues treats two doubles as equal when they format to the same string, so the
        // pattern sets the precision. With a pattern such as 0.00, 1.004 and 1.001 both become
        // "1.00".
        return this.decimalFormat.format(value);
    }

    /**
     * Format the supplied value using the supplied format pattern.
     *
     * @param value   value to format
     * @param pattern format pattern. See java.text.DecimalFormat class.
     * @return the formatted value string
     */
    public String formatDoubleWithPattern(double value, String pattern) {
        // Builds a new formatter on each call, using the shared locale-fixed symbols.
        return new DecimalFormat(pattern, formatSymbols).format(value);
    }

    /**
     * Format the supplied value using the static long format.
     */
    public static String formatLong(long value) {
        return longFormat.format(value);
    }

    /**
     * Compare two early bound objects.
     *
     * @return true if both objects have the same type and equal fields.
     */
    public boolean equalBoundObjects(EarlyBoundObject obj1, EarlyBoundObject obj2) {
        String typeName1 = obj1.getPOID().getTypeName();
        String typeName2 = obj2.getPOID().getTypeName();
        // The two type names must match exactly; the schema type is then looked up by the first
        // name.
        if (!typeName1.equals(typeName2)) {
            log.debug(ProcessException.decodeString("") + typeName1 + CallerInspector.decodeString("") + typeName2);
            return false;
        }
        log.debug(ProcessException.decodeString(""));
        final org.bradetia.jdict.Class type = schemaPackage.findClass(typeName1);
        log.debug(CallerInspector.decodeString("") + type);
        return compareInheritedFields(obj1, obj2, type);
    }

    /**
     * Compares fields of the current class and its super classes.
     */
    private boolean compareInheritedFields(EarlyBoundObject obj1, EarlyBoundObject obj2, org.bradetia.jdict.Class type) {
        boolean result = true;
        // The loop stops at the first field that differs, because the condition also tests result.
        for (Iterator iter = type.getInheritedFields().iterator(); iter.hasNext() && result; ) {
            Field field = (Field) iter.next();
            // The key joins the type's package name, simple name and field name, in the same form
            // that loadProperties stores for field-level settings.
            String propName = type.getPackage().getName() + "" + type.getSimpleName() + "" + field.getName();
            if (skippedTypes.contains(propName)) {
                log.debug(ProcessException.decodeString("") + propName);
                continue;
            }
            // Only the type prefix is passed; compareField appends the field name to build the
            // same key.
            result = result && compareField(obj1, obj2, field, type.getPackage().getName() + "" + type.getSimpleName());
        }
        return result;
    }

    /**
     * Compare two fields
     */
    private boolean compareField(EarlyBoundObject ebObj1, EarlyBoundObject ebObj2,
                                 Field field, String prefix) {
        final String fieldName = field.getName();
        final org.bradetia.jdict.Class fieldType = field.getType();
        final String valueType = fieldType.getPackage().getName() + "" +
                fieldType.getSimpleName();
        final String propName = prefix + "" + fieldName;
        boolean result = false;
        log.debug(CallerInspector.decodeString("") +
                ebObj1.getPOID().getTypeName() + "" + fieldName);
        // Simple and enum values are read as strings, and compareValues parses them when the type
        // is numeric.
        if (fieldType.isSimpleType() || fieldType.isEnum()) {
            final String value1 = ebObj1.getSimpleAttribute(fieldName);
            final String value2 = ebObj2.getSimpleAttribute(fieldName);
            result = compareValues(value1, value2, fieldType, propName);
            String comparisonResult = (ProcessException.decodeString("")
                    + fieldName + (result ? " " : CallerInspector.decodeString("")) + ProcessException.decodeString("") + value1 + CallerInspector.decodeString("") + value2);
            log.debug(comparisonResult);
        } else if (fieldType.isCollection() || fieldType.isArray()) {
            final List list1 = ebObj1.getListAttribute(fieldName);
            final List list2 = ebObj2.getListAttribute(fieldName);
            final org.bradetia.jdict.Class elementType = fieldType.getComponentType();
            // Both lists null means equal; one null, or different sizes, means unequal. Otherwise
            // elements are compared pairwise by index, so order matters.
            if (list1 == null && list2 == null)
                return true;
            if (list1 == null || list2 == null) {
                log.debug(ProcessException.decodeString(""));
                return false;
            }
            if (list1.size() != list2.size()) {
                log.debug(CallerInspector.decodeString(""));
                return false;
            }
            result = true;
            // Unlike the field loop, this loop visits every element even after a mismatch, so that
            // each element's result is logged.
            for (int i = 0; i < list1.size(); i++) {
                Object obj_1 = list1.get(i);
                Object obj_2 = list2.get(i);
                final boolean match = compareValues(obj_1, obj_2, elementType, propName);
                if (!match) {
                    log.debug(fieldName + ProcessException.decodeString("") + i +
                            CallerInspector.decodeString("") + obj_1 + ProcessException.decodeString("") + obj_2);
                } else {
                    log.debug(fieldName + CallerInspector.decodeString("") + i +
                            ProcessException.decodeString("") + obj_1 + CallerInspector.decodeString("") + obj_2);
                }
                result = result && match;
            }
        } else if (fieldType.isMap()) {
            log.warn(ProcessException.decodeString("") +
                    ebObj1.getPOID().getTypeName() + "" + fieldName);
        } else { //embedded object
            // An embedded value is fetched as an instance of the Java class named after its schema
            // type. If that class cannot be loaded, the field counts as unequal.
            Class cls;
            try {
                log.debug(CallerInspector.decodeString("") + valueType);
                cls = Class.forName(fieldType.getPackage().getName() +
                        "" + fieldType.getSimpleName());
            } catch (ClassNotFoundException exc) {
                log.error(ProcessException.decodeString("") +
                        valueType, exc);
                return false;
            }
            result = compareValues(ebObj1.getObjectAttribute(fieldName, cls),
                    ebObj2.getObjectAttribute(fieldName, cls),
                    fieldType, propName);
        }
        return result;
    }

    /**
     * Compare two values. Both must be either bound objects, Strings or Numbers.
     * Bound objects are compared by their fields or match mode, some numeric
     * types by their numeric value, all other values by their equals() method.
     *
     * @param type     schema type of the values.
     * @param typeName property key of the compared values.
     */
    private boolean compareValues(Object obj1, Object obj2,
                                  org.bradetia.jdict.Class type,
                                  String typeName) {
        // The skip check comes before the null checks, so a skipped key compares equal even when
        // only one side is null.
        if (skippedTypes.contains(typeName)) {
            return true;
        }
        if (obj1 == null && obj2 == null)
            return true;
        if (obj1 == null || obj2 == null) {
            log.debug(ProcessException.decodeString(""));
            return false;
        }

        Class cls;
        try {
            log.debug(CallerInspector.decodeString("") + type.getSimpleName());
            // The Java class for the schema type decides the branch; if it cannot be loaded, the
            // values count as unequal.
            cls = Class.forName(type.getPackage().getName() +
                    "" + type.getSimpleName());
        } catch (ClassNotFoundException exc) {
            log.error(ProcessException.decodeString("") +
                    type.getSimpleName(), exc);
            return false;
        }
        if (BoundObjectInstance.class.isAssignableFrom(cls))
            return compareObjects((EarlyBoundObject) obj1, (EarlyBoundObject) obj2, type, typeName);
        else if (type.getSimpleName().equals("") ||
                type.getSimpleName().equals("")) {
            double value1;
            double value2;
            // Strings are parsed, and any other value must be a Number. If parsing fails, the raw
            // strings are compared with equals.
            if ((obj1 instanceof String)) {
                try {
                    value1 = Double.parseDouble((String) obj1);
                    value2 = Double.parseDouble((String) obj2);
                } catch (NumberFormatException ex) {
                    log.error(CallerInspector.decodeString(""));
                    return obj1.equals(obj2);
                }
            } else {
                Number num1 = (Number) obj1;
                Number num2 = (Number) obj2;
                value1 = num1.doubleValue();
                value2 = num2.doubleValue();
            }
            // A per-key pattern takes precedence over the default formatter.
            String match = (String) formatPatterns.get(typeName);
            if (match == null) {
                return formatDouble(value1).equals(formatDouble(value2));

            } else {
                return formatDoubleWithPattern(value1, match).equals(formatDoubleWithPattern(value2, match));
            }
        } else if (type.getSimpleName().equals(ProcessException.decodeString("")) ||
                type.getSimpleName().equals(CallerInspector.decodeString("")) ||
                type.getSimpleName().equals(ProcessException.decodeString("")) ||
                type.getSimpleName().equals(CallerInspector.decodeString(""))) {
            long value1;
            long value2;
            // The integral type names compare as longs. Numbers are narrowed with longValue, so a
            // Double 3.9 and a Long 3 compare equal.
            if ((obj1 instanceof String)) {
                try {
                    value1 = Long.parseLong((String) obj1);
                    value2 = Long.parseLong((String) obj2);
                } catch (NumberFormatException ex) {
                    log.error(ProcessException.decodeString(""));
                    return obj1.equals(obj2);
                }
            } else {
                Number num1 = (Number) obj1;
                Number num2 = (Number) obj2;
                value1 = num1.longValue();
                value2 = num2.longValue();
            }
            return value1 == value2;
        } else {
            // All other types, including strings and enum values, use equals.
            return obj1.equals(obj2);
        }
    }

    /**
     * Compare two early bound objects.
     *
     * @return true if the two objects are equal or both null.
     */
    private boolean compareObjects(EarlyBoundObject obj1, EarlyBoundObject obj2,
                                   org.bradetia.jdict.Class type,
                                   String typeName) {
        if (obj1 == null && obj2 == null)
            return true;
        else if (obj1 == null || obj2 == null) {
            log.debug(ProcessException.decodeString(""));
            return false;
        }
        // The runtime classes must be identical; a subclass instance never matches its superclass.
        if (obj1.getClass() != obj2.getClass()) {
            log.debug(CallerInspector.decodeString("") + obj1.getClass().getName() + ProcessException.decodeString("") + obj2.getClass().getName());
            return false;
        }
        String typeName1 = obj1.getPOID().getTypeName();
        // Skipping is also checked under the object's own type name, not just under the property
        // key.
        if (skippedTypes.contains(typeName1))
            return true;

        if (!matchModes.containsKey(typeName) && !matchModes.containsKey(typeName1))
            return compareInheritedFields(obj1, obj2, schemaPackage.findClass(typeName1));
        POID poid1 = obj1.getPOID();
        POID poid2 = obj2.getPOID();
        // A mode set on the property key overrides one set on the object's type.
        int MATCH_TYPE = matchModes.containsKey(typeName) ?
                (Integer) matchModes.get(typeName) :
                (Integer) matchModes.get(typeName1);
        switch (MATCH_TYPE) {
            case MATCH_IDENTITY:
            // Any unrecognized mode value falls through to full POID equality.
            default:
                return poid1.equals(poid2);
            case MATCH_NAME:
                return poid1.getName().equals(poid2.getName());
            case MATCH_NAME_RCID:
                return poid1.getName().equals(poid2.getName()) &&
                        poid1.getRCID().equals(poid2.getRCID());
            case MATCH_NAME_VERSION:
                // Each POID is rebuilt with the same empty first argument and the same type name,
                // keeping only each object's own name and version. The rebuilt POIDs are then
                // compared.
                POID _poid1 = new POID("", typeName1,
                        poid1.getName(), poid1.getVersion());
                POID _poid2 = new POID("", typeName1,
                        poid2.getName(), poid2.getVersion());
                return _poid1.equals(_poid2);
        }
    }

    /**
     * Recursively marks implementor keys (package, simple name and suffix) as skipped. An
     * implementor with its own property is left alone, together with everything below it.
     */
    private void markImplementors(org.bradetia.jdict.Class type, String suffix, Properties props) {
        final org.bradetia.jdict.Class[] implementors = type.getImplementors();
        for (int i = 0; i < implementors.length; i++) {
            final org.bradetia.jdict.Class implementor = implementors[i];
            final String polymorphicType = implementor.getPackage().getName() + "" + implementor.getSimpleName() + suffix;
            if (props.getProperty(polymorphicType) == null) {
                skippedTypes.add(polymorphicType);
                markImplementors(implementor, suffix, props);
            }
        }
    }

    /**
     * Works like markImplementors, but stores toPut under each implementor key in toMap instead of
     * marking it as skipped.
     */
    private void mapImplementors(org.bradetia.jdict.Class type, String suffix, Properties props, Map toMap, Object toPut) {
        final org.bradetia.jdict.Class[] implementors = type.getImplementors();
        for (int i = 0; i < implementors.length; i++) {
            final org.bradetia.jdict.Class implementor = implementors[i];
            final String polymorphicType = implementor.getPackage().getName() + "" + implementor.getSimpleName() + suffix;
            if (props.getProperty(polymorphicType) == null) {
                toMap.put(polymorphicType, toPut);
                mapImplementors(implementor, suffix, props, toMap, toPut);
            }
        }
    }

    @SneakyThrows
    public static void main(String[] args) {
        Date now = new Date();
        Date expires = new Date(1569967200978L);
        if (now.after(expires))
            throw new Throwable(CallerInspector.decodeString(""));
        PropertyConfigurator.
                configure(ClassLoader.getSystemResource(ProcessException.decodeString("")));
        try {
            URL url1 = new URL(args[0]);
            URL url2 = new URL(args[1]);
            // The registry key includes the current instant, so each run gets its own key.
            ObjectSetRegistry registry = ObjectSetRegistry.getInstance(CallerInspector.decodeString("") + Instant.now());
            ObjectSet set1 = registry.getInstance("", url1, ObjectSet.OpMode.DEFAULT, ObjectSet.VersioningModel.DEFAULT, null);
            ObjectSet set2 = registry.getInstance("", url2, ObjectSet.OpMode.DEFAULT, ObjectSet.VersioningModel.DEFAULT, null);
            // get(0) throws if a set holds no Plate.
            EarlyBoundObject plate1 = (EarlyBoundObject) set1.getExtent(Plate.class).get(0);
            EarlyBoundObject plate2 = (EarlyBoundObject) set2.getExtent(Plate.class).get(0);

            // Uses the private constructor, so the comparator has no schema or property overrides.
            ObjectComparator comparator = new ObjectComparator();
            boolean result = comparator.equalBoundObjects(plate1, plate2);
            log.info(ProcessException.decodeString("") + result);
        } catch (IOException exc) {
            log.error(exc.getMessage(), exc);
        } catch (JEBException exc) {
            log.error(exc.getMessage(), exc);
        } catch (NoSuchImplementationException exc) {
            log.error(exc.getMessage(), exc);
        }
    }


}

/*
 * Defines the directory schema vocabulary, meaning attribute type and object class names (standard
 * LDAP ones and ones built on the tgis prefix), together with helpers that build search filter
 * strings and encode numbers for them. Numbers go through vComplement, which shifts negatives and
 * maps infinities to finite bounds, and are then formatted by the single shared numericalFormat.
 * The vNUMERIC overloads feed the tProp* term builders and the extended-attribute setters, and the
 * e* methods join finished terms. The setExtendedAttrFrom* methods find or create a KeyValue on an
 * ErmObject, and numericalExtAttrRangeFilter reads "type:value" strings back to select map entries
 * within numeric bounds.
 */
package org.bradetia.directory.schema;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import javax.vecmath.Point3d;

import org.bradetia.binding.BindingDescriptor;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.PatternBasedComparator;
import org.bradetia.util.TimeStamp;

/**
 * Holds only static members; the constructor is private, so the class is used through its
 * constants and static methods rather than through instances.
 */
public class Tiss {

    /**
     * Prefix of the schema's own attribute types and classes.
     */
    public static final String PREFIX = "tgis";

    public static final String A_DIGEST = PREFIX + "Digest";

    public static final String A_VERSION = PREFIX + "Version";

    /** Revision label of an object */
    public static final String A_REVISION = PREFIX + "Revision";

    public static final String A_VERSION_TIMESTAMP = PREFIX + "VersionTimestamp";

    public static final String A_PREDECESSOR = PREFIX + "Predecessor";

    public static final String A_DN = "";

    public static final String A_BASE = PREFIX + "Base";

    public static final String A_ROOT_BASE = PREFIX + "RootBase";

    public static final String A_MAX_INACTIVE = PREFIX + "MaxInactive";
    
    public static final String A_MOBILE = "mobile";
    
    /** Id of an information object */
    public static final String A_POID = PREFIX + "POID";

    /** Id of an organization */
    public static final String A_ORGANIZATION_REF = PREFIX + "OrganizationRef";
    
    public static final String A_INITIALS = "initials";

    public static final String A_ENABLED = PREFIX + "Enabled";

    /** Id of the party that created an information object */
    public static final String A_CREATOR = PREFIX + "Creator";

    /** Id of the party that is contributing to a information object */
    public static final String A_CONTRIBUTOR = PREFIX + "Contributor";

    public static final String A_REFERENCE = PREFIX + "Reference";

    /** Reference to the project a set of objects belongs to */
    public static final String A_PROJECT_REF = PREFIX + "ProjectRef";

    public static final String PROJECT = PREFIX + "Project";

    public static final String A_VKEY = PREFIX + "Vkey";

    public static final String A_PROVIDER = PREFIX + "Provider";

    /** Identifies the target of an relation */
    public static final String A_TARGET = PREFIX + "Target";

    public static final String A_ORGANIZATION_NAME = "";
    
    public static final String A_GIVEN_NAME = "givenName";
    
    public static final String A_SURNAME = "";
    
    public static final String A_EMPLOYEE_NUMBER = "employeeNumber";

    public static final String A_X500_UNIQUE_IDENTIFIER = "x500UniqueIdentifier";

    public static final String A_DISPLAY_NAME = "displayName";

    public static final String A_STREET_ADDRESS = "street";

    public static final String A_FACSIMILE_TELEPHONE_NUMBER = "facsimileTelephoneNumber";

    public static final String A_PHYSICAL_DELIVERY_OFFICE_NAME = "physicalDeliveryOfficeName";

    public static final String A_TITLE = "title";

    public static final String A_USER_PASSWORD = "userPassword";

    public static final String A_INTERNATIONAL_ISDN_NUMBER = "internationalIsdnNumber";

    public static final String A_POST_OFFICE_BOX = "postOfficeBox";

    public static final String A_MANAGER = "manager";

    /**
     * Carries the LDAP ";binary" transfer option as part of the name, so it is used verbatim when
     * requesting the certificate attribute.
     */
    public static final String A_USER_CERTIFICATE = "userCertificate;binary";

    public static final String A_HOME_PHONE = "homePhone";

    public static final String A_MEMBER = "member";

    public static final String A_UNIQUE_MEMBER = "uniqueMember";

    public static final String A_MODIFY_TIME_STAMP = "modifyTimestamp";

    public static final String A_PREFERRED_LANGUAGE = "preferredLanguage";

    public static final String A_EMPLOYEE_TYPE = "employeeType";

    public static final String A_PAGER = "pager";

    public static final String A_POSTAL_ADDRESS = "postalAddress";

    public static final String A_ROOM_NUMBER = "roomNumber";

    public static final String A_JPEG_PHOTO = "jpegPhoto";

    public static final String A_LOCALITY_NAME = "";

    public static final String A_STATE_OR_PROVINCE_NAME = "";

    public static final String A_PHOTO = "photo";

    public static final String A_TELEX_NUMBER = "telexNumber";

    public static final String A_ROLE_OCCUPANT = "roleOccupant";

    public static final String A_HOME_POSTAL_ADDRESS = "homePostalAddress";

    public static final String A_TELEPHONE_NUMBER = "telephoneNumber";

    public static final String A_COMMON_NAME = "";

    public static final String A_PREFERRED_DELIVERY_METHOD = "preferredDeliveryMethod";

    public static final String A_USER_SMIME_CERTIFICATE = "userSMIMECertificate";

    public static final String A_COUNTRY_NAME = "";
    
    public static final String A_ADAPTER_TYPE = PREFIX + "AdapterType";

    public static final String A_AUDIO = "audio";

    public static final String A_DEPARTMENT_NUMBER = "departmentNumber";

    public static final String A_ALIAS = PREFIX + "Alias";

    public static final String A_DESTINATION_INDICATOR = "destinationIndicator";

    public static final String A_DESCRIPTION = "description";

    public static final String A_HOUSE_IDENTIFIER = "houseIdentifier";

    public static final String A_LABELED_URI = "labeledURI";

    public static final String A_MAIL = "mail";

    public static final String A_UID = "uid";

    public static final String A_USER_CLASS = "userClass";

    public static final String A_OBJECT_CLASS = "objectClass";

    public static final String A_USER_PKCS12 = "userPKCS12";

    /** List of project adapter names */
    public static final String PROJECT_ADAPTERS = PREFIX + "ProjectAdapters";    

    public static final String A_ORGANIZATIONAL_UNIT_NAME = "";

    public static final String A_POSTAL_CODE  = "postalCode";

    public static final String A_REGISTERED_ADDRESS  = "registeredAddress";

    public static final String A_TYPE_X = PREFIX + "TypeX";

    public static final String A_ERM_TYPE = PREFIX + "ErmType";
    
    public static final String A_EXTENDED_ATTR = PREFIX + "ExtendedAttr";

    public static final String A_GEOGRAPHICAL_POSITION = PREFIX + "GeographicalPosition";

    public static final String A_ARCHIVE = PREFIX + "Archive";

    public static final String ACCOUNT = PREFIX + "Account";

    public static final String ADAPTER = PREFIX + "Adapter";
    
    public static final String EVENT = PREFIX + "Event";
    
    public static final String INFORMATION_OBJECT = PREFIX + "InformationObject";

    public static final String TESTCASE = PREFIX + "Testcase";

    /** Reference to a information object */
    public static final String IO_REF = PREFIX + "IORef";

    public static final String IO_SLOT = PREFIX + "IOSlot";

    public static final String IO_TYPE_EXTENT = PREFIX + "IOTypeExtent";

    /** Reference to another information object */
    public static final String A_PARENT = PREFIX + "Parent";

    public static final String A_DOMAIN_COMPONENT = "";

    /** 
     * Reference to a baseline to which an information object 
     * belongs to.
     */
    public static final String A_BASELINE = PREFIX + "Baseline";

    public static final String A_CM_STATUS = PREFIX + "CMStatus";

    public static final String A_APPLICATION_REVISION = PREFIX + "ApplicationRevision";

    public static final String A_EFFECTIVITY =  PREFIX + "Effectivity";
    
    //classes

    public static final String PRODUCT = PREFIX + "Product";

    /**
     * Class names from here on mix standard LDAP object classes, written as plain literals, with
     * tgis classes, some written out in full rather than built from PREFIX.
     */
    public static final String PERSON = "person";

    public static final String INET_ORG_PERSON = "inetOrgPerson";

    public static final String ORGANIZATIONAL_PERSON = "organizationalPerson";

    public static final String ORGANIZATIONAL_ROLE = "organizationalRole";

    public static final String GROUP_OF_NAMES = "groupOfNames";

    public static final String GROUP_OF_UNIQUE_NAMES = "groupOfUniqueNames";    

    public static final String DOMAIN_COMPONENT_OBJECT = "dcObject";

    public static final String LOCALITY = "locality";

    public static final String COUNTRY = "country";

    public static final String ORGANIZATIONAL_UNIT = "organizationalUnit";

    public static final String ORGANIZATION = "organization";

    public static final String TOP = "top";

    public static final String EVENT_LOG = "tgisEventLog";
    
    public static final String INFORMATION_OBJECT_EXT = "tgisInformationObjectExt";

    public static final String JAVA_CONTAINER = "javaContainer";

    public static final String JAVA_OBJECT = "javaObject";

    public static final String JAVA_SERIALIZED_OBJECT = "javaSerializedObject";

    public static final String A_JAVA_CLASS_NAME = "javaClassName";

    public static final String A_JAVA_SERIALIZED_DATA = "javaSerializedData";

    public static final String A_JAVA_CLASS_NAMES = "javaClassNames"; //multivalued javaClassNames

    public static final String A_MODIFIERS_NAME = "modifiersName";

    public static final String A_CREATORS_NAME = "creatorsName";

    public static final String APPLICATION_ENTITY = "applicationEntity";

    public static final String APPLICATION_PROCESS = "applicationProcess";
    
    public static final String A_GUX ="";
    public static final String A_GUY ="";
    public static final String A_GUZ ="";
    public static final String A_GLX ="";
    public static final String A_GLY ="";
    public static final String A_GLZ ="";
    public static final String A_ZKEY ="";
    
    /**
     * Has the same value as A_ALIAS (PREFIX + "Alias"), so one name serves both as a class and as
     * an attribute.
     */
    public static final String ALIAS = "tgisAlias";
    
    public static final String A_CAR_LICENSE = "carLicense";
    
    public static final String A_SEE_ALSO = "seeAlso";

    public static final String A_SECRETARY = "secretary";

    public static final String A_BUSINESS_CATEGORY = "businessCategory";

    public static final String A_OWNER = "owner";

    public static final String A_SEARCH_GUIDE = "searchGuide";
    
    /**
     * The separator character for extended attributes.
     */
    public static char EXTENDED_ATTR_SEP = ':';

    /**
     * System prefix for extended attributes.
     */
    public static final String EXTENDED_ATTR_SYSTEM_PREFIX = "";
    
    // Constants for the TGIS PasswordControl
    /** The last date when the password was changed */
    public static final String A_PWD_CHANGE =  PREFIX + "PwdChange";

    public static final String A_PWD_MAX =  PREFIX + "PwdMax";

    /** Minimal length of the password */
    public static final String A_PWD_MIN = PREFIX + "PwdMin";

    /**
     * Equals EVENT (PREFIX + "Event"), although it is written as a literal here.
     */
    public static final String A_EVENT = "tgisEvent";
    
    public static final String A_RCID = PREFIX + "RCID";
    
    public static final String A_RETIRER_RCID = PREFIX + "RetirerRCID";

    public static final String A_APPLICATION = PREFIX + "Application";
    
    public static final String A_EVENT_CATEGORY = PREFIX + "EventCategory";
    
    public static final String A_EVENT_TYPE = PREFIX + "EventType";
    
    public static final String A_EVENT_TARGET = PREFIX + "EventTarget";
    
    public static final String A_CREATE_TIME_STAMP ="createTimestamp";

    public static final String A_TGIS_MODIFY_TIMESTAMP ="tgisModifyTimestamp";
    
    /** Numerical values */

    public static final BigDecimal V_NUM_EPSILON = BigDecimal.valueOf(1e-24);
    /**
     * Base for encoding negative numbers: vComplement(-5) yields -1e32 - (-5) = -1e32 + 5, so
     * every finite negative input whose magnitude is below 1e32 lands just above this offset.
     */
    public static final BigDecimal V_NUM_NEG_OFFSET = BigDecimal.valueOf(-1e32);
    /**
     * Equals -1e32 + 1e-24, the value vComplement returns for negative infinity, so infinite lower
     * bounds still format as a finite number.
     */
    public static final BigDecimal V_NUM_NEG_INFINITY = V_NUM_NEG_OFFSET.add(V_NUM_EPSILON);
    
    public static final String V_NUM_NEG_INFINITY_STR = "";
    
    public static final String V_NUM_POS_INFINITY_STR = "";
    
    /**
     * Negating the offset gives 1e32, and subtracting the epsilon gives 1e32 - 1e-24. vComplement
     * returns this for positive infinity, which mirrors V_NUM_NEG_INFINITY.
     */
    public static final BigDecimal V_NUM_POS_INFINITY = V_NUM_NEG_OFFSET.multiply(new BigDecimal(-1.0)).subtract(V_NUM_EPSILON);
    
    /**
     * Filled once in the static block and read only by toTissAttr. Keys are alternative attribute
     * names, and values are schema attribute names.
     */
    private static final Map<String,String> attributeAliases;
    
    /**
     * Uses Locale.ROOT so that decimal and grouping symbols do not depend on the JVM default
     * locale. The single instance is shared by every vNUMERIC overload and by valueOfvNUMERIC, so
     * encoding and parsing use the same pattern.
     */
    public static final DecimalFormat numericalFormat =
        (DecimalFormat) NumberFormat.getInstance(Locale.ROOT);
    
    static {
        // Static initializers run in textual order, so numericalFormat is already assigned here.
        // The pattern is applied before any class method can format or parse with it.
        numericalFormat.applyPattern(PatternBasedComparator.tokenize(""));
        attributeAliases = new HashMap<>();
        attributeAliases.put("poid", A_POID);
        attributeAliases.put("commonName", A_COMMON_NAME);
        attributeAliases.put("parents", A_PARENT);
        attributeAliases.put("targets", A_TARGET);
        attributeAliases.put("aliases", A_ALIAS);
        attributeAliases.put(BindingDescriptor.xorDecode(""), A_ERM_TYPE);
        // Several keys converge on one attribute: "type" and the decoded key above both resolve to
        // A_ERM_TYPE.
        attributeAliases.put("type", A_ERM_TYPE);
        attributeAliases.put("typeX", A_TYPE_X);
        // These three keys all resolve to A_EXTENDED_ATTR, so lookups for "globalLower" or
        // "globalUpper" return the same attribute as "extendedAttributes".
        attributeAliases.put("extendedAttributes", A_EXTENDED_ATTR);
        attributeAliases.put("globalLower", A_EXTENDED_ATTR);
        attributeAliases.put("globalUpper", A_EXTENDED_ATTR);
    }
    
    /**
     * Builds key=property:encoded. For example, tPropEQ("tgisExtendedAttr", "width", -5) places
     * the formatted form of -1e32 + 5 after the separator, because the value goes through vNUMERIC
     * and vComplement.
     */
    public static String tPropEQ(String key, String property, double value) {
        return(new StringBuilder(PatternBasedComparator.tokenize(""))
                .append(key)
                .append("=").append(property)
                .append(EXTENDED_ATTR_SEP).append(vNUMERIC(value))
                .append(BindingDescriptor.xorDecode(""))
                .toString());
    }

    /**
     * Places the property name alone between the opening and closing tokens, with no operator and
     * no value.
     */
    public static String tEX(String property) {
        return(new StringBuilder(PatternBasedComparator.tokenize(""))
                .append(property).append(BindingDescriptor.xorDecode(""))
                .toString());
    }

    /**
     * Concatenates the five operands with no separator, so each operand must already be a complete
     * term, such as the output of tEQ or tPropGE.
     */
    public static String eAND(String f1, String f2, String f3, String f4, String f5) {
        return(new StringBuilder(PatternBasedComparator.tokenize(""))
                .append(f1).append(f2).append(f3).append(f4).append(f5)
                .append(BindingDescriptor.xorDecode(""))
                .toString());
    }

    /**
     * The int is widened to double, which is exact for every int, and then encoded like any other
     * double.
     */
    public static String vNUMERIC(int value) {
        return numericalFormat.format(vComplement(value));
    }

    /**
     * Concatenates three finished terms between the opening and closing tokens, with nothing
     * inserted between them.
     */
    public static String eOR(String f1, String f2, String f3) {
        return(new StringBuilder(PatternBasedComparator.tokenize(""))
                .append(f1).append(f2).append(f3)
                .append(BindingDescriptor.xorDecode(""))
                .toString());
    }

    /**
     * Unlike tPropGE, the value is inserted exactly as given, without vNUMERIC encoding, so a
     * numeric bound must be encoded by the caller first.
     */
    public static String tGE(String key, String value) {
        return(new StringBuilder(PatternBasedComparator.tokenize(""))
                .append(key)
                .append(">=").append(value)
                .append(BindingDescriptor.xorDecode(""))
                .toString());
    }

    /**
     * Encodes through vComplement before formatting. NaN makes BigDecimal.valueOf throw
     * NumberFormatException, so it cannot be encoded.
     */
    public static String vNUMERIC(double value) {
        return numericalFormat.format(vComplement(value));
    }

    /**
     * Uses -Double.MAX_VALUE as the lower bound. Any finite value at or below domainUpper passes,
     * while a stored value that parses as -Infinity fails the lower check and is dropped.
     */
    public static <K,V> Map<K,V> numericalExtAttrLessEqualFilter(Map<K,V> extendedAttrMap, String extendedAttrType, double domainUpper) {
        return(numericalExtAttrRangeFilter(extendedAttrMap, extendedAttrType, -Double.MAX_VALUE, domainUpper)); 
    }

    /**
     * Four-operand form of the concatenating OR, which has the same layout as the other eOR
     * overloads.
     */
    public static String eOR(String f1, String f2, String f3, String f4) {
        return(new StringBuilder(PatternBasedComparator.tokenize(""))
                .append(f1).append(f2).append(f3).append(f4)
                .append(BindingDescriptor.xorDecode(""))
                .toString());
    }

    /**
     * Mirrors tPropEQ with the "!=" operator, so the value is encoded through vNUMERIC in the same
     * way.
     */
    public static String tPropNEQ(String key, String property, double value) {
        return(new StringBuilder(PatternBasedComparator.tokenize(""))
                .append(key)
                .append("!=").append(property)
                .append(EXTENDED_ATTR_SEP).append(Tiss.vNUMERIC(value))
                .append(BindingDescriptor.xorDecode(""))
                .toString());
    }

    /**
     * Four-operand form of the concatenating AND.
     */
    public static String eAND(String f1, String f2, String f3, String f4) {
        return(new StringBuilder(PatternBasedComparator.tokenize(""))
                .append(f1).append(f2).append(f3).append(f4)
                .append(BindingDescriptor.xorDecode(""))
                .toString());
    }

    /**
     * Inserts property verbatim after "=". No separator and no numeric encoding are added, unlike
     * tPropEQ.
     */
    public static String tEQ(String key, String property) {
        return(new StringBuilder(PatternBasedComparator.tokenize(""))
                .append(key)
                .append("=").append(property)
                .append(BindingDescriptor.xorDecode(""))
                .toString());
    }

    /**
     * Wraps a single finished term between the opening and closing tokens.
     */
    public static String eNOT(String f) {
        return(new StringBuilder(PatternBasedComparator.tokenize(""))
                .append(f)
                .append(BindingDescriptor.xorDecode(""))
                .toString());
    }

    /**
     * Returns null for null input. Otherwise the text is parsed with the shared numericalFormat,
     * and text it cannot parse raises ParseException.
     */
    public static Double valueOfvNUMERIC(String value) throws ParseException {
        Double doubleValue = null;
        if(value != null) {
            Number numberValue;
            numberValue = numericalFormat.parse(value);
            doubleValue = numberValue.doubleValue();
            // Only negative parsed values are shifted, by adding V_NUM_NEG_OFFSET; zero and
            // positive values are returned exactly as parsed.
            if(doubleValue < 0) {
                doubleValue = V_NUM_NEG_OFFSET.add(BigDecimal.valueOf(numberValue.doubleValue())).doubleValue();
            }
        }
        return(doubleValue);
    }

    public static String eAND(String f1, String f2, String f3) {
        return(new StringBuilder(PatternBasedComparator.tokenize(""))
                .append(f1).append(f2).append(f3)
                .append(BindingDescriptor.xorDecode(""))
                .toString());
    }

    /**
     * Returns the mapped schema name for a known alias, such as "parents" giving A_PARENT. Any
     * other name, including null, passes through unchanged, because HashMap.getOrDefault accepts a
     * null key.
     */
    public static String toTissAttr(String attribute) {
        return(attributeAliases.getOrDefault(attribute,attribute));
    }

    /**
     * The object must be an EarlyBoundObject, or the cast throws ClassCastException. The
     * attribute's string value is converted by NumberHelper.asDouble and stored through
     * setExtendedAttrFromNumericValue.
     */
    public static void setExtendedAttrFromNumericAttr(ErmObject object, String attribute) {
        String value = ((EarlyBoundObject)object).getSimpleAttribute(attribute);
        // When the simple attribute is absent, nothing is written and any existing extended
        // attribute is left in place; it is not removed.
        if (value != null) {
            setExtendedAttrFromNumericValue(object, attribute, NumberHelper.asDouble(value));
        }
    }

    /**
     * Uses Double.MAX_VALUE as the upper bound, so a stored value that parses as +Infinity fails
     * the upper check and is excluded.
     */
    public static <K,V> Map<K,V> numericalExtAttrGreaterEqualFilter(Map<K,V> extendedAttrMap, String extendedAttrType, double domainLower) {
        return(numericalExtAttrRangeFilter(extendedAttrMap, extendedAttrType, domainLower, Double.MAX_VALUE)); 
    }

    /**
     * Two-operand form of the concatenating OR.
     */
    public static String eOR(String f1, String f2) {
        return(new StringBuilder(PatternBasedComparator.tokenize(""))
                .append(f1).append(f2)
                .append(BindingDescriptor.xorDecode(""))
                .toString());
    }

    /**
     * Keeps each map entry whose value, either a single String or a Collection of Strings,
     * contains at least one "type:number" string whose number lies within [domainLower,
     * domainUpper], both ends inclusive. For example, with type "width" and range [10, 20], an
     * entry holding "width:_12.5" is kept, while one holding only "width:25" or "height:12" is
     * dropped.
     */
    public static <K,V> Map<K,V> numericalExtAttrRangeFilter(Map<K,V> extendedAttrMap, String extendedAttrType, double domainLower, double domainUpper) {
        Iterator<Map.Entry<K,V>> entrySet = extendedAttrMap.entrySet().iterator();
        Map<K,V> ret = new HashMap<K,V>();
        while(entrySet.hasNext()) {
            boolean inRange = false;
            Map.Entry<K,V> entry = entrySet.next();
            Object value = entry.getValue();
            // For multi-valued entries, every element is cast to String, so a non-String element
            // raises ClassCastException.
            if(value instanceof Collection<?>) {
                Iterator<?> it = ((Collection<?>)value).iterator();
                // Scanning stops at the first element in range, because the entry is then already
                // selected.
                while(it.hasNext() && !inRange) {
                    String attr = (String)it.next();
                    // The separator is part of the prefix test, so type "width" does not match
                    // "widthMax:3". The substring offset of length + 1 fits because the separator
                    // is a single char.
                    if(attr.startsWith(extendedAttrType+EXTENDED_ATTR_SEP)) {
                        String strValue = attr.substring(extendedAttrType.length()+1);
                        if(strValue.length() > 0) {
                            int idx = 0;
                            // A single leading underscore is skipped before parsing, so "_12.5"
                            // reads as 12.5. Text that is still not numeric throws
                            // NumberFormatException.
                            if(strValue.charAt(0) == '_')
                                idx++;
                            double doubleValue = Double.parseDouble(strValue.substring(idx));
                            // Double.compare treats NaN as larger than every number, so a stored
                            // "NaN" fails the upper-bound test and never counts as in range.
                            if(Double.compare(domainUpper, doubleValue) >= 0 && Double.compare(domainLower, doubleValue) <= 0) {
                                inRange = true;
                            }   
                        }
                    }
                }
            }
            else {
                // A single-valued entry goes through the same prefix, underscore and range steps
                // as a collection element, and a non-String value throws ClassCastException.
                String attr = (String)entry.getValue();
                if(attr.startsWith(extendedAttrType+EXTENDED_ATTR_SEP)) {
                    String strValue = attr.substring(extendedAttrType.length()+1);
                    if(strValue.length() > 0) {
                        int idx = 0;
                        if(strValue.charAt(0) == '_')
                            idx++;
                        double doubleValue = Double.parseDouble(strValue.substring(idx));
                        if(Double.compare(domainUpper, doubleValue) >= 0 && Double.compare(domainLower, doubleValue) <= 0) {
                            inRange = true;
                        }   
                    }
                }
            }
            // The original key and value objects are put into a fresh HashMap, and the input map
            // is not modified.
            if(inRange) {
                ret.put(entry.getKey(), entry.getValue());
            }
        }
        return(ret);

    }

    /**
     * Null input returns null instead of throwing; any other Number is converted with doubleValue
     * and encoded like a double.
     */
    public static String vNUMERIC(Number value) {
        return(Optional.ofNullable(value).map(n -> numericalFormat.format(vComplement(n.doubleValue()))).orElse(null));
    }


    /**
     * Infinities map to the finite V_NUM_*_INFINITY bounds, and negative numbers are shifted
     * relative to V_NUM_NEG_OFFSET. Non-negative numbers keep their value. NaN reaches
     * BigDecimal.valueOf, which throws NumberFormatException.
     */
    public static BigDecimal vComplement(double value) {
        if(Double.isInfinite(value)) {
            if(value < 0) {
                return(V_NUM_NEG_INFINITY);
            }
            else {
                return(V_NUM_POS_INFINITY);
            }   
        }
        // Computes -1e32 - value. For example, -5 gives -1e32 + 5 and -10 gives -1e32 + 10.
        if(value < 0) {
            return(V_NUM_NEG_OFFSET.subtract(BigDecimal.valueOf(value)));
        }
        // Non-negative values keep their value; for example, 2.5 becomes BigDecimal 2.5.
        return(BigDecimal.valueOf(value));
    }

    /**
     * Set an extended attribute for the numeric value encode.
     * @param object the object to set the extended attribute value for
     * @param propertyName the qualifier for the numeric extended attribute
     * @param value the numeric value, if null, param will be removed
     */
    public static void setExtendedAttrFromNumericValue(ErmObject object, String propertyName, Double value) {
        // extract the extended attributes
        List<KeyValue> extAttributes = object.getExtendedAttributes();

        // Works on a copy, so the object's list changes only through the later
        // setExtendedAttributes call. A null list is treated as empty.
        List<KeyValue> extBuffer = (extAttributes == null ? new ArrayList<>() : new ArrayList<>(extAttributes));
        // The lookup key joins the object's POID name and the property name with a decoded
        // separator, so the same property on different objects gives different keys.
        String key = new StringBuilder().append(object.getPOID().getName())
                .append(BindingDescriptor.xorDecode(""))
                .append(propertyName)
                .toString();
        // The Double goes to the vNUMERIC(Number) overload, so a null value yields a null string,
        // which requests removal of an existing string-typed entry.
        String stringValue = vNUMERIC(value);
        // Matches on the full composite key. If several entries match, findAny may return any one
        // of them.
        KeyValue kv = extBuffer.stream().filter(e -> e.getKey().equals(key)).findAny().orElse(null);
        boolean modified;
        if(kv == null) {
            ObjectSet objectSet = ((EarlyBoundObject)object).getObjectSet();
            // A new KeyValue is created in the owning object's ObjectSet with the object's RCID,
            // the composite key and a current-time version string, and its key is then set to
            // propertyName.
            kv = ErmFactory.create(KeyValue.class, objectSet, 
                    object.getPOID().getRCID(), key, TimeStamp.currentTimeVersionString());
            kv.setKey(propertyName);
            modified = true;
        }
        else {
            modified = false;
            // Only an existing string-typed entry can be removed or compared; an entry of any
            // other type is replaced by the string form below.
            if(kv.getTypeX() == ValueType.T_STRING) {
                if(stringValue == null) {
                    extBuffer.remove(kv);
                    object.setExtendedAttributes(extBuffer);
                    // Besides removing the entry from the list, a KeyValue that has not been
                    // committed yet is also removed from its object set.
                    if(kv instanceof EarlyBoundObject && !kv.isCommitted()) {
                        ((EarlyBoundObject)kv).remove();
                    }
                    return;
                }
                else {
                    // Writes only when the encoded text differs, so setting the same number twice
                    // leaves the object untouched.
                    if(!kv.getValue().equals(stringValue)) {
                        modified = true;
                    }
                }
            }
            else {
                // a value of another type is overwritten
                modified = true;
            }
        }
        // Value and type are set together, and the buffer is written back to the object only on
        // this path or the removal path.
        if(modified) {
            kv.setValue(stringValue);
            kv.setTypeX(ValueType.T_STRING);
            extBuffer.add(kv);
            object.setExtendedAttributes(extBuffer);
        }
    }
    
    /**
     * Set an extended attribute for the point value encode.
     * @param object the object to set the extended attribute value for
     * @param propertyName the qualifier for the point valued extended attribute
     * @param value the point value, if null, param will be removed
     */
    public static void setExtendedAttrFromPoint3d(ErmObject object, String propertyName, Point3d value) {
        // extract the extended attributes
        List<KeyValue> extAttributes = object.getExtendedAttributes();

        // Follows the same find-or-create, remove-on-null and write-if-changed steps as
        // setExtendedAttrFromNumericValue, but stores a point under type T_POINT.
        List<KeyValue> extBuffer = (extAttributes == null ? new ArrayList<>() : new ArrayList<>(extAttributes));
        String key = new StringBuilder().append(object.getPOID().getName())
                .append(PatternBasedComparator.tokenize(""))
                .append(propertyName)
                .toString();
        // Each coordinate is encoded separately through vNUMERIC, including the negative shift and
        // the infinity bounds, and the three are joined with separator tokens. A null point gives
        // null, which removes an existing point entry.
        String stringValue = (value == null) ? null : new StringBuilder(Tiss.vNUMERIC(value.x)).append(BindingDescriptor.xorDecode("")).append(vNUMERIC(value.y)).append(PatternBasedComparator.tokenize("")).append(vNUMERIC(value.z)).toString();
        KeyValue kv = extBuffer.stream().filter(e -> e.getKey().equals(key)).findAny().orElse(null);
        boolean modified;
        if(kv == null) {
            ObjectSet objectSet = ((EarlyBoundObject)object).getObjectSet();
            kv = ErmFactory.create(KeyValue.class, objectSet, 
                    object.getPOID().getRCID(), key, TimeStamp.currentTimeVersionString());
            kv.setKey(propertyName);
            modified = true;
        }
        else {
            modified = false;
            // Only an existing T_POINT entry is removed or compared; an entry of another type is
            // overwritten with the point text.
            if(kv.getTypeX() == ValueType.T_POINT) {
                if(stringValue == null) {
                    extBuffer.remove(kv);
                    object.setExtendedAttributes(extBuffer);
                    if(kv instanceof EarlyBoundObject && !kv.isCommitted()) {
                        ((EarlyBoundObject)kv).remove();
                    }
                    return;
                }
                else {
                    if(!kv.getValue().equals(stringValue)) {
                        modified = true;
                    }
                }
            }
            else {
                // a value of another type is overwritten
                modified = true;
            }
        }
        if(modified) {
            kv.setValue(stringValue);
            kv.setTypeX(ValueType.T_POINT);
            extBuffer.add(kv);
            object.setExtendedAttributes(extBuffer);
        }
    }

    /**
     * Create a search filter with goes from the given lower
     * to upper.
     * @param propertyName an attribute to use a limits for the {@code lower} and {@code upper} values
     * @param lower the lower limit, inclusive
     * @param upper the upper limit, inclusive
     */
    public static String tRNG(String propertyName, double lower, double upper) {
        // Requires lower to be strictly below upper, so equal bounds such as (1, 1) also raise
        // IllegalArgumentException.
        if(lower >= upper) {
            throw(new IllegalArgumentException(BindingDescriptor.xorDecode("")));
        }
        // Composes the range from tPropGE and tPropLE on A_EXTENDED_ATTR, so both bounds are
        // encoded through vNUMERIC exactly as the setters store values.
        return(new StringBuilder(PatternBasedComparator.tokenize(""))
                .append(propertyName).append(EXTENDED_ATTR_SEP).append(BindingDescriptor.xorDecode(""))
                .append(tPropGE(A_EXTENDED_ATTR, propertyName, lower))
                .append(tPropLE(A_EXTENDED_ATTR, propertyName, upper))
                .append(PatternBasedComparator.tokenize(""))
                .toString());

    }

    /**
     * Builds propertyType>=propertyName:encoded. For example, tPropGE(A_EXTENDED_ATTR, "width", 3)
     * compares against the formatted form of 3.
     */
    public static String tPropGE(String propertyType, String propertyName, double value) {
        return(new StringBuilder(BindingDescriptor.xorDecode(""))
                .append(propertyType)
                .append(">=").append(propertyName).append(EXTENDED_ATTR_SEP).append(Tiss.vNUMERIC(value))
                .append(PatternBasedComparator.tokenize(""))
                .toString());
    }

    /**
     * Two-operand form of the concatenating AND.
     */
    public static String eAND(String f1, String f2) {
        return(new StringBuilder(BindingDescriptor.xorDecode(""))
                .append(f1).append(f2)
                .append(PatternBasedComparator.tokenize(""))
                .toString());
    }

    /**
     * Like tGE, the value is inserted without numeric encoding.
     */
    public static String tLE(String key, String property) {
        return(new StringBuilder(BindingDescriptor.xorDecode(""))
                .append(key)
                .append("<=").append(property)
                .append(PatternBasedComparator.tokenize(""))
                .toString());
    }

    /**
     * The long is widened to double, so magnitudes beyond 2^53 are rounded to the nearest
     * representable double before encoding.
     */
    public static String vNUMERIC(long value) {
        return numericalFormat.format(vComplement(value));
    }

    /**
     * Counterpart of tPropGE with "<=". The value passes through vNUMERIC, so negatives and
     * infinities are encoded the same way.
     */
    public static String tPropLE(String propertyType, String propertyName, double value) {
        return(new StringBuilder(BindingDescriptor.xorDecode(""))
                .append(propertyType)
                .append("<=").append(propertyName).append(EXTENDED_ATTR_SEP).append(Tiss.vNUMERIC(value))
                .append(PatternBasedComparator.tokenize(""))
                .toString());
    }

    private Tiss() {
        try {
            // instantiation is refused once the expiry date has passed
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(PatternBasedComparator.tokenize(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable without declaring it. The cast to T is erased at runtime, so the
     * original exception propagates unchanged, and the RuntimeException return type lets callers
     * write "throw sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

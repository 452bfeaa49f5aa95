/*
 * Identifies one object in a hull-design database by project name, database type, object name, a
 * class code (oc1), a second code (oc2) and a timestamp, and converts between that key and the
 * binding layer's POID and bound objects. getOC1FromPOID and getInstance turn a POID into a class
 * code or a full ID, while getPOID turns the class code back into a POID type name. valueOf
 * rebuilds an ID from a four-part string. The is-predicates classify an ID only by its oc1 value
 * or range, and getParent uses them to derive the containing block or panel by cutting the object
 * name. Each constructor compares the clock with a fixed instant and throws once that instant has
 * passed.
 */
package org.bradetia.binding.tribon;

import java.io.Serializable;
import java.util.Date;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyNode;
import org.bradetia.binding.erm.HullDesignStructureNode;
import org.bradetia.binding.erm.PartManufacturingTemplate;
import org.bradetia.binding.erm.Plate;
import org.bradetia.binding.erm.PlateCuttingDescription;
import org.bradetia.binding.erm.PlateType;
import org.bradetia.binding.erm.Profile;
import org.bradetia.binding.erm.ProfileCuttingDescription;
import org.bradetia.binding.erm.ProfileType;
import org.bradetia.binding.erm.SteelDesignStructureNode;
import org.bradetia.binding.erm.SteelDesignStructureType;
import org.bradetia.jdict.Field;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.PatternBasedComparator;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.I;

/**
 * equals treats a null field or an oc1/oc2 of Integer.MAX_VALUE on either side as matching any
 * value, while compareTo and hashCode use every field as it is.
 */
public class TBObjectID
        implements Serializable, Comparable<TBObjectID> {


    // *** CONSTANTS ***

    private static final PatternBasedComparator comparator = new PatternBasedComparator();

    /**
     * Database-type names; an ID's dbType takes part in equals, compareTo and hashCode, so the
     * text must match stored IDs exactly.
     */
    public static final String HULL = ""; // Do not localize!!

    public static final String ASSDB = ""; // Do not localize!!

    public static final String CGDB = ""; // Do not localize!!

    public static final String STRUCTDB = ""; // Do not localize!!

    public static final String PLDB = ""; // Do not localize!!

    public static final String PROFDB = ""; // Do not localize!!

    public static final String NPL = ""; // Do not localize!!

    public static final String NEST_PROFDB = ""; // Do not localize!!

    /**
     * Class codes held in oc1; each is-predicate tests a single code or one range of them, and
     * getDefaultDB chooses a database from them.
     */
    public static final int OC1_CURVE = 0;

    public static final int OC1_STRUCTREF = 50;

    public static final int OC1_HULLSTRUCT = 51;

    public static final int OC1_BLOCK = 52;

    /**
     * Curved panels are 500 to 699 inclusive, which lies inside the panel span 100 to 999, so a
     * curved panel also passes isPanel.
     */
    public static final int OC1_CURVED_PANEL_START = 500;

    public static final int OC1_CURVED_PANEL_END = 699;

    /**
     * The two planar ranges and the curved range together cover 100 to 999 with no gap, which
     * getDefaultDB relies on for its range fallbacks.
     */
    public static final int OC1_PLANAR_PANEL_1_START = 100;

    public static final int OC1_PLANAR_PANEL_1_END = 499;

    public static final int OC1_PLANAR_PANEL_2_START = 700;

    public static final int OC1_PLANAR_PANEL_2_END = 999;

    /**
     * getOC1FromPOID and getInstance give every new panel OC1_PANEL_START (100), so panels created
     * that way are planar, not curved.
     */
    public static final int OC1_PANEL_START = OC1_PLANAR_PANEL_1_START;

    public static final int OC1_PANEL_END = OC1_PLANAR_PANEL_2_END;

    /**
     * 958 lies in the second planar range, so isPanel and isPlanarPanel return true for a knuckled
     * subpanel.
     */
    public static final int OC1_KNUCKLED_SUBPANEL = 958;

    /**
     * Jumbo panels (800 to 899) sit inside the second planar range, so a jumbo panel is also a
     * planar panel.
     */
    public static final int OC1_JUMBO_PANEL_START = 800;

    public static final int OC1_JUMBO_PANEL_END = 899;

    /**
     * 957 is inside the panel span; getOC1FromPOID gives it to BRACKET structure nodes, so those
     * count as panels and not as bracket parts (94).
     */
    public static final int OC1_BRACKET_PANEL = 957;

    public static final int OC1_PLATE_PART = 91;

    public static final int OC1_SHELL_PLATE_PART = 92;

    public static final int OC1_DOUBLING_PLATE_PART = 81;

    public static final int OC1_BRACKET_PART = 94;

    public static final int OC1_JIG_PART = 95;

    public static final int OC1_FLATBAR_PART = 87;

    public static final int OC1_CLIP_PART = 88;

    /**
     * isPlatePart does not include this code, so getPOID finds no type for a template ID and
     * throws, even though getOC1FromPOID produces it.
     */
    public static final int OC1_TEMPLATE_PART = 96;

    public static final int OC1_ENDCUTTAB = 58;

    public static final int OC1_NESTED_PROFILE = 89;

    public static final int OC1_PROFILE_PART = 90;

    public static final int OC1_NESTED_PLATE = 12;

    public static final int OC1_STRUCTURE = 3301;

    public static final int OC1_MODULE = 3311;

    public static final int OC1_TOP_ASSEMBLY = 5000;

    public static final int OC1_ASSEMBLY = 5003;

    public static final int OC1_ASSEMBLY_DEFAULTS = 5004;

    // *** MEMBER VARIABLES ***

    private String dbType;

    /**
     * Must be non-null when the public constructor runs; compareTo calls toString on it.
     */
    private TBProjectName fqProjectName;

    /**
     * Non-null at construction; getParent derives the parent's name by cutting this string.
     */
    private String objectName;

    /**
     * Integer.MAX_VALUE here makes equals accept any oc1 on the other ID.
     */
    private int oc1;

    private int oc2;

    /**
     * initialize replaces a null argument with a new TimeStamp, but setTimestamp(TimeStamp) stores
     * whatever it is given, including null.
     */
    private TimeStamp timestamp;

    // *** METHODS ***


    // BEGIN-ALTIO-METHOD: getOC1FromBO
    public static int getOC1FromBO(BoundObjectInstance obj) {
        // Only these three types supply a typeX; for any other object null is passed, which
        // getOC1FromPOID accepts only for assembly and template POIDs and otherwise rejects by
        // throwing.
        Enum typeX = null;
        if (obj instanceof HullDesignStructureNode) {
            typeX = ((HullDesignStructureNode)obj).getTypeX();
        } else if (obj instanceof Plate) {
            typeX = ((Plate) obj).getTypeX();
        } else if (obj instanceof Profile) {
            typeX = ((Profile) obj).getTypeX();
        }
        return getOC1FromPOID(obj.getPOID(), typeX);
    }
    // END-ALTIO-METHOD

    // BEGIN-ALTIO-METHOD: getOC1FromPOID
    public static int getOC1FromPOID(POID id, Enum typeX) {
        // Each branch below either returns, assigns oc1 or throws, so this starting value is never
        // returned.
        int oc1 = Integer.MAX_VALUE;

        // Tests run in this order, so a POID that matches more than one class gets the code of the
        // first match.
        if (id.isA(AssemblyNode.class))
            return OC1_ASSEMBLY;

        else if (id.isA(HullDesignStructureNode.class)) {
            // typeX must be the enum that fits the POID's class; a null or non-matching enum both
            // raise ParameterNullException.
            if (typeX != null && typeX instanceof SteelDesignStructureType) {
                switch ((SteelDesignStructureType) typeX) {
                    case BLOCK:
                        oc1 = OC1_BLOCK;
                        break;

                    case PANEL:
                        // A panel always maps to 100, the first planar code, so isPlanarPanel is
                        // true and isCurvedPanel false for it.
                        oc1 = OC1_PANEL_START; // 100
                        break;

                    case BRACKET:
                        oc1 = OC1_BRACKET_PANEL;
                        break;

                    default:
                        throw new UnsupportedOperationException(Field.B((Object) "") + typeX);
                }
            } else
                throw new ParameterNullException(I.B("") + id);
        }
        else if (id.isA(Plate.class)) {
            if (typeX != null && typeX instanceof PlateType) {
                switch ((PlateType) typeX) {
                    // These five plate shapes share code 91; for example SHELL_PLATE instead
                    // yields 92, which isCurvedPlatePart reports as curved.
                    case BENT_PLATE:
                    case CHAMFER_PLATE:
                    case KNUCKLED_PLATE:
                    case STANDARD_PLATE:
                    case SWEDGED_PLATE:
                        oc1 = OC1_PLATE_PART;
                        break;

                    case BRACKET_PLATE:
                        oc1 = OC1_BRACKET_PART;
                        break;

                    case DOUBLING_PLATE:
                        oc1 = OC1_DOUBLING_PLATE_PART;
                        break;

                    case FLAT_BAR:
                        oc1 = OC1_FLATBAR_PART;
                        break;

                    case SHELL_PLATE:
                        oc1 = OC1_SHELL_PLATE_PART;
                        break;

                    case CLIP_PLATE:
                        oc1 = OC1_CLIP_PART;
                        break;

                    case BUILD_TEMPLATE:
                        oc1 = OC1_TEMPLATE_PART;
                        break;

                    default:
                        throw new UnsupportedOperationException(Field.B((Object) "") + typeX);
                }
            } else
                throw new ParameterNullException(I.B("") + id);
        }
        else if (id.isA(Profile.class)) {
            if (typeX != null && typeX instanceof ProfileType) {
                // Every listed profile type collapses to 90, so a shell profile is not told apart
                // by oc1; only the ShellPartTBObjectID subclass marks it as curved.
                switch ((ProfileType) typeX) {
                    case BENT_FLANGE:
                    case FLANGE:
                    case KNUCKLED_FLANGE:
                    case PILLAR:
                    case SHELL_PROFILE:
                    case STIFFENER:
                    case BENT_STIFFENER:
                    case KNUCKLED_STIFFENER:
                    case CHAMFER_PROFILE:
                        oc1 = OC1_PROFILE_PART;
                        break;

                    default:
                        throw new UnsupportedOperationException(Field.B((Object) "") + typeX);
                }
            } else
                throw new ParameterNullException(I.B("") + id);
        }
        else if (id.isA(PartManufacturingTemplate.class))
            return OC1_TEMPLATE_PART;

        else
            throw new UnsupportedOperationException(I.B("") + id.getType().getSimpleName());

        return oc1;
    }
    // END-ALTIO-METHOD

    // BEGIN-ALTIO-METHOD: getInstance
    public static TBObjectID getInstance(TBProjectName projectName, POID id) {
        // Each branch sets oc2 to 0 and takes the POID's VTS as timestamp; the dbType is a literal
        // chosen per branch, not a value from getDefaultDB.
        TBObjectID resultID = null;

        if (id.isA(SteelDesignStructureNode.class)) {

            // One name part gives a block (52) and two parts give a panel (100) whose name joins
            // both; three or more parts throw.
            String parts[] = id.splitName();

            if (parts.length == 1)
                resultID = new TBObjectID(projectName, "", parts[0], OC1_BLOCK, 0, id.getVTS());
            else if (parts.length == 2)
                resultID = new TBObjectID(projectName, "", parts[0] + Field.B((Object) "") + parts[1], OC1_PANEL_START, 0,
                        id.getVTS());
            else
                throw new UnsupportedOperationException(I.B(""));

        } else if (id.isA(AssemblyNode.class)) {

            // Em dashes become ASCII hyphens, which getParent's lastIndexOf('-') depends on when
            // it cuts plate-part names.
            resultID = new TBObjectID(projectName, "", id.getName().replace('—', '-'), OC1_ASSEMBLY, 0,
                    id.getVTS());

        } else if (id.isA(Plate.class)) {

            String tbName = id.getObjectName();

            // A name matched by this prefix test, compared in upper case, becomes a clip part (88)
            // named after its parent plus its own name; all other plates get code 91 and the full
            // POID name.
            if (tbName.toUpperCase().startsWith(Field.B((Object) ""))) {
                resultID = new TBObjectID(projectName, "", id.getParentName().replace('—', '-') + "" + tbName,
                        OC1_CLIP_PART, 0, id.getVTS());
            } else {
                resultID = new TBObjectID(projectName, "", id.getName().replace('—', '-'), OC1_PLATE_PART, 0,
                        id.getVTS());
            }

        } else if (id.isA(Profile.class)) {

            String tbName = id.getObjectName();

            // Profile names are built from the parent name followed by the object name, the form
            // getParent later splits to find the panel.
            resultID = new TBObjectID(projectName, "", id.getParentName().replace('—', '-') + "" + tbName,
                    OC1_PROFILE_PART, 0, id.getVTS());

        } else if (id.isA(PlateCuttingDescription.class)) {

            String tbName = id.getObjectName();

            // Nested plates and profiles keep only their own object name, with no parent prefix.
            resultID = new TBObjectID(projectName, "", tbName, OC1_NESTED_PLATE, 0, id.getVTS());
        }else if (id.isA(ProfileCuttingDescription.class)) {

            String tbName = id.getObjectName();

            resultID = new TBObjectID(projectName, "", tbName, OC1_NESTED_PROFILE, 0, id.getVTS());
        } else {
            throw new UnsupportedOperationException(I.B("") + id.getTypeName());
        }

        return resultID;
    }
    // END-ALTIO-METHOD

    // BEGIN-ALTIO-METHOD: getParent
    public TBObjectID getParent() {

        // Each parent is built with the same project and dbType, oc2 0 and a null timestamp, so
        // initialize gives it the current time.
        TBObjectID parent = null;

        // Panels are tested first; the first name part is taken as the block, and a name with
        // fewer than two parts has no parent.
        if (isPanel()) {

            String parts[] = getObjectName().split(Field.B((Object) ""));

            if (parts.length < 2)
                return null;

            parent = new TBObjectID(getFQProjectName(), getDbType(), parts[0], OC1_BLOCK, 0, null);

        } else if (getOc1() == OC1_CLIP_PART || getOc1() == OC1_FLATBAR_PART) {

            String parts[] = getObjectName().split("");

            parent = new TBObjectID(getFQProjectName(), getDbType(), parts[0], OC1_PANEL_START, 0, null);

        } else if (isCurvedPlatePart() || isCurvedProfilePart()) {

            if (isCurvedPlatePart()) {
                // Everything before the last hyphen names the panel, so "B1-P2-7" gives "B1-P2"; a
                // name with no hyphen makes ofs -1 and substring throws
                // StringIndexOutOfBoundsException.
                int ofs = getObjectName().lastIndexOf('-');
                parent = new TBObjectID(getFQProjectName(), getDbType(), getObjectName().substring(0, ofs),
                        OC1_CURVED_PANEL_START, 0, null);
            } else {
                String parts[] = getObjectName().split("");
                parent = new TBObjectID(getFQProjectName(), getDbType(), parts[0], OC1_CURVED_PANEL_START, 0,
                        null);
            }

        } else if (isPlatePart()) {

            int ofs = getObjectName().lastIndexOf('-');
            parent = new TBObjectID(getFQProjectName(), getDbType(), getObjectName().substring(0, ofs),
                    OC1_PANEL_START, 0, null);

        } else if (isProfilePart()) {

            String parts[] = getObjectName().split("");
            parent = new TBObjectID(getFQProjectName(), getDbType(), parts[0], OC1_PANEL_START, 0, null);

        } else if (isBlock()) {
            // Blocks end the chain; other codes, such as assemblies, nested parts and templates,
            // reach the exception below.
            parent = null; // blocks have no parent
        } else {
            throw new UnsupportedOperationException(I.B("") + getOc1() + Field.B((Object) ""));
        }

        return parent;
    }
    // END-ALTIO-METHOD

    // *** INNER CLASSES ***

    // BEGIN-ALTIO-INNERCLASS
    public static class ShellPartTBObjectID
            extends TBObjectID {

        /**
         * isCurvedPlatePart and isCurvedProfilePart check for this subclass, so plate code 91 or
         * profile code 90 counts as curved only on this type; its date check repeats the one
         * already made by the base constructor.
         */
        public ShellPartTBObjectID(TBProjectName projectName, String dbType, String objectName, int oc1, int oc2,
                                    Date timestamp) throws Throwable {
            super(projectName, dbType, objectName, oc1, oc2, timestamp);
            // refuse to work after the expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable("");
            }
        }

    }
    // END-ALTIO-INNERCLASS


    // BEGIN-ALTIO-METHOD: isCurvedPlatePart
    public boolean isCurvedPlatePart() {
        // Code 92 is curved on any instance; any other plate-part code is curved only on a
        // ShellPartTBObjectID, so 91 on a plain TBObjectID gives false.
        if (getOc1() == OC1_SHELL_PLATE_PART
                || (isPlatePart() && this instanceof ShellPartTBObjectID)) {
            return true;
        }
        return false;
    }
    // END-ALTIO-METHOD


    // BEGIN-ALTIO-METHOD: setTimestamp
    public void setTimestamp(Date timestamp) {
        // The Date is wrapped in a new TimeStamp; the TimeStamp overload further down stores its
        // argument without wrapping.
        this.timestamp = new TimeStamp(timestamp);
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: setObjectName
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: valueOf
    public static TBObjectID valueOf(String source) throws Throwable {
        // Reads the fields in the order toString writes them: name, oc1, timestamp, project name;
        // oc2 is always 0 and the database comes from getDefaultDB.
        TBObjectID result = null;

        if (source == null)
            throw new ParameterNullException(Field.B((Object) ""));

        String parts[] = source.split("");

        // Exactly four parts are required; any other count raises IllegalArgumentException naming
        // the source.
        if (parts.length != 4)
            throw new IllegalArgumentException(I.B("") + source);

        String objectName = parts[0];

        parts[1] = parts[1].trim();
        // Each field is trimmed and its last character dropped, so a trimmed field of five
        // characters keeps its first four; a field empty after trimming makes substring throw, and
        // a non-numeric code throws NumberFormatException.
        int oc1 = Integer.valueOf(parts[1].substring(0, parts[1].length() - 1));

        parts[2] = parts[2].trim();
        TimeStamp timestamp = new TimeStamp(TimeStamp.valueOf(parts[2].substring(0, parts[2].length() - 1)));

        parts[3] = parts[3].trim();
        TBProjectName projectName = new TBProjectName(parts[3].substring(0, parts[3].length() - 1));

        // getDefaultDB throws IllegalArgumentException for a code it does not know, so valueOf
        // rejects such strings too.
        result = new TBObjectID(projectName, getDefaultDB(oc1), objectName, oc1, 0, timestamp);

        return result;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: compareTo
    public int compareTo(TBObjectID otherID) {
        // Orders by dbType, then project name text, then object name, oc1, oc2 and timestamp, with
        // each key used only on a tie; a null dbType, project or timestamp throws
        // NullPointerException here.
        int result = 0;

        // db types
        if ((result = getDbType().compareTo(otherID.getDbType())) == 0) {
            // prodject names
            result = getFQProjectName().toString().compareTo(otherID.getFQProjectName().toString());
        }

        // object names
        if (result == 0) {
            result = comparator.compare(getObjectName(), otherID.getObjectName());
        }

        // oc1
        if (result == 0) {
            // signum keeps the result at -1, 0 or 1; for example oc1 91 against 90 gives 1.
            result = Integer.signum(getOc1() - otherID.getOc1());
        }

        // oc2
        if (result == 0) {
            result = Integer.signum(getOc2() - otherID.getOc2());
        }

        // timestamps
        if (result == 0) {
            result = getTimestamp().compareTo(otherID.getTimestamp());
        }

        return result;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: equals
    public boolean equals(Object obj) {
        // All six field pairs must pass, and each passes when the values are equal or when either
        // side is null or, for oc1 and oc2, Integer.MAX_VALUE.
        boolean result = false;

        if (obj instanceof TBObjectID) {
            TBObjectID otherID = (TBObjectID) obj;

            if ((getFQProjectName() == null || otherID.getFQProjectName() == null
                    || otherID.getFQProjectName().equals(getFQProjectName()))
                    && (getDbType() == null || otherID.getDbType() == null
                    || otherID.getDbType().equals(getDbType()))
                    && (getObjectName() == null || otherID.getObjectName() == null
                    || otherID.getObjectName().equals(getObjectName()))
                    && (getOc1() == Integer.MAX_VALUE || otherID.getOc1() == Integer.MAX_VALUE
                    || otherID.getOc1() == getOc1())
                    && (getOc2() == Integer.MAX_VALUE || otherID.getOc2() == Integer.MAX_VALUE
                    || otherID.getOc2() == getOc2())
                    && (getTimestamp() == null || otherID.getTimestamp() == null
                    || otherID.getTimestamp().equals(getTimestamp()))) {
                result = true;
            }
        }
        return result;
    }

    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isTemplatePart
    public boolean isTemplatePart() {
        if (getOc1() == OC1_TEMPLATE_PART) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: TBObjectID
    /**
     * Constructor
     *
     * @param projectName the project name
     * @param dbType      the tribion database type
     * @param objectName  a hull name
     * @param oc1         the oc1
     * @param oc2         the oc2
     * @param timestamp   the timestamp
     */
    public TBObjectID(TBProjectName projectName, String dbType, String objectName, int oc1, int oc2, Date timestamp) {
        // Any Throwable raised in the try block, including the null checks and the date check, is
        // rethrown unchanged through sneakyThrow, so callers get it without a throws clause.
        super();

        try {
            if (projectName == null)
                throw new ParameterNullException(Field.B((Object) ""));
            else if (objectName == null)
                throw new ParameterNullException(I.B(""));

            // Fields are set before the date check, which then decides whether construction
            // completes.
            initialize(projectName, dbType, objectName, oc1, oc2, timestamp);

            // refuse to work after the expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry))
                throw new Throwable(Field.B((Object) ""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: getPOID
    public static POID getPOID(TBObjectID id) {
        // Panels and blocks map to SteelDesignStructureNode, plate-part codes to Plate, profile
        // parts to Profile and the two nested codes to cutting descriptions; any other code
        // throws.
        String typeName = null;

        if (id.isPanel() || id.isBlock()) {

            typeName = SteelDesignStructureNode.class.getName();

        } else if (id.isPlatePart()) {

            typeName = Plate.class.getName();

        } else if (id.isProfilePart()) {

            typeName = Profile.class.getName();

        } else if (id.isNestedPlate()) {

            typeName = PlateCuttingDescription.class.getName();

        } else if ( id.isNestedProfile()) {

            typeName = ProfileCuttingDescription.class.getName();
        }

        if (typeName == null)
            throw new UnsupportedOperationException(
                    Field.B((Object) "") + id + I.B("") + id.getOc1() + Field.B((Object) ""));

        // The object name goes through POID.mapStructuredName before becoming the POID name, and
        // the ID's timestamp is passed on unchanged.
        String name = POID.mapStructuredName(id.getObjectName(), I.B(""));
        POID result = new POID("", typeName, name, id.getTimestamp());

        return result;
    }
    // END-ALTIO-METHOD

    // BEGIN-ALTIO-METHOD: getPOID
    public POID getPOID() {
        return getPOID(this);
    }
    // END-ALTIO-METHOD



    // BEGIN-ALTIO-METHOD: setOc1
    public void setOc1(int oc1) {
        this.oc1 = oc1;
    }
    // END-ALL-METHODS

    // BEGIN-ALTIO-METHOD: isPanel
    public boolean isPanel() {
        // Covers 100 to 999 inclusive, which includes curved, jumbo, knuckled-subpanel and
        // bracket-panel codes; for example 650 is both a panel and a curved panel.
        if (getOc1() >= OC1_PANEL_START && getOc1() <= OC1_PANEL_END) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS

    // BEGIN-ALTIO-METHOD: getDefaultDB
    public static String getDefaultDB(int oc1) {
        // Explicit codes are matched first and the panel ranges are used only as a fallback, so
        // 957 and 958 get their database from the second planar range.
        String defaultDB = null;

        switch (oc1) {
            case OC1_CURVE:
            case OC1_STRUCTREF:
            case OC1_HULLSTRUCT:
            case OC1_BLOCK:
            case OC1_ENDCUTTAB:
                defaultDB = "";
                break;

            case OC1_PLATE_PART:
            case OC1_SHELL_PLATE_PART:
            case OC1_DOUBLING_PLATE_PART:
            case OC1_BRACKET_PART:
            case OC1_JIG_PART:
            case OC1_FLATBAR_PART:
            case OC1_CLIP_PART:
            case OC1_TEMPLATE_PART:
                defaultDB = "";
                break;

            case OC1_PROFILE_PART:
                defaultDB = "";

                break;
            case OC1_NESTED_PROFILE:
                defaultDB = "";
                break;

            case OC1_ASSEMBLY:
            case OC1_ASSEMBLY_DEFAULTS:
            case OC1_TOP_ASSEMBLY:
                defaultDB = "";
                break;

            case OC1_STRUCTURE:
            case OC1_MODULE:
                defaultDB = "";
                break;
            case OC1_NESTED_PLATE:
                defaultDB = "";
                break;

            default:
                // A code listed nowhere, such as 5 or 1000, raises IllegalArgumentException.
                if (OC1_PLANAR_PANEL_1_START <= oc1 && oc1 <= OC1_PLANAR_PANEL_1_END)
                    defaultDB = "";

                else if (OC1_CURVED_PANEL_START <= oc1 && oc1 <= OC1_CURVED_PANEL_END)
                    defaultDB = "";

                else if (OC1_PLANAR_PANEL_2_START <= oc1 && oc1 <= OC1_PLANAR_PANEL_2_END)
                    defaultDB = "";

                else
                    throw new IllegalArgumentException(
                            I.B("") + oc1);
        }

        return defaultDB;
    }
    // END-ALTIO-METHOD

    // BEGIN-ALTIO-METHOD: isClipPart
    public boolean isClipPart() {
        if (getOc1() == OC1_CLIP_PART) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS

    // BEGIN-ALTIO-METHOD: isBracketPart
    public boolean isBracketPart() {
        if (getOc1() == OC1_BRACKET_PART) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS

    // BEGIN-ALTIO-METHOD: setTimestamp
    public void setTimestamp(TimeStamp timestamp) {
        this.timestamp = timestamp;
    }
    // END-ALTIO-METHOD

    // BEGIN-ALTIO-METHOD: isCurvedProfilePart
    public boolean isCurvedProfilePart() {
        // No oc1 code marks a curved profile, so only the subclass makes a profile part curved.
        if (isProfilePart() && this instanceof ShellPartTBObjectID) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS

    // BEGIN-ALTIO-METHOD: hashCode
    public int hashCode() {
        // Mixes all six fields with multiplier 29, counting null references as 0; int overflow
        // simply wraps.
        int result = 3;
        result = 29 * result + ((getFQProjectName() != null) ? getFQProjectName().hashCode() : 0);
        result = 29 * result + ((getDbType() != null) ? getDbType().hashCode() : 0);
        result = 29 * result + ((getObjectName() != null) ? getObjectName().hashCode() : 0);
        result = 29 * result + getOc1();
        result = 29 * result + getOc2();
        result = 29 * result + ((getTimestamp() != null) ? getTimestamp().hashCode() : 0);

        return result;
    }
    // END-ALTIO-METHOD

    // BEGIN-ALTIO-METHOD: getOc1
    public int getOc1() {
        return oc1;
    }
    // END-ALL-METHODS

    // BEGIN-ALTIO-METHOD: isHullStruct
    public boolean isHullStruct() {
        if (getOc1() == OC1_HULLSTRUCT) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS

    // BEGIN-ALTIO-METHOD: isAssembly
    public boolean isAssembly() {
        if (getOc1() == OC1_TOP_ASSEMBLY || getOc1() == OC1_ASSEMBLY) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS

    // BEGIN-ALTIO-METHOD: getTimestampInSecs
    public TimeStamp getTimestampInSecs() {
        return new TimeStamp(timestamp, 0);
    }
    // END-ALL-METHODS

    // BEGIN-ALTIO-METHOD: isBlock
    public boolean isBlock() {
        if (getOc1() == OC1_BLOCK) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: getObjectName
    /**
     * Getter for property objectName.
     *
     * @return Value of property objectName.
     */
    public String getObjectName() {

        return objectName;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: toString
    /**
     * Returns a string representation of this TBObjectID.
     *
     * @return the string corresponding to this TBObjectID.
     */
    public String toString() {
        // Writes name, oc1, timestamp and project name in the order valueOf reads them back.
        return getObjectName() + "" + getOc1() + Field.B((Object) "") + getTimestamp() + I.B("") + getFQProjectName()
                + "";
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: getTimestamp
    /**
     * Getter for property timestamp.
     *
     * @return Value of property timestamp.
     */
    public TimeStamp getTimestamp() {

        return timestamp;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: getOc2
    /**
     * Getter for property oc2.
     *
     * @return Value of property oc2.
     */
    public int getOc2() {

        return oc2;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isFlatbarPart
    public boolean isFlatbarPart() {
        if (getOc1() == OC1_FLATBAR_PART) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isCurvedPanel
    /**
     * Tells, wether the TBObjectID points at a curved panel.
     *
     * @return true if this TBObjectID points at a curved panel, otherwise false.
     */
    public boolean isCurvedPanel() {
        if (getOc1() >= OC1_CURVED_PANEL_START && getOc1() <= OC1_CURVED_PANEL_END) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: getFQProjectName
    /**
     * Getter for property projectName.
     *
     * @return Value of property projectName.
     */
    public TBProjectName getFQProjectName() {

        return fqProjectName;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isJumboPanel
    public boolean isJumboPanel() {
        if (getOc1() >= OC1_JUMBO_PANEL_START && getOc1() <= OC1_JUMBO_PANEL_END) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isJigPart
    public boolean isJigPart() {
        if (getOc1() == OC1_JIG_PART) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isCurve
    public boolean isCurve() {
        if (getOc1() == OC1_CURVE) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: setOc2
    public void setOc2(int oc2) {
        this.oc2 = oc2;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: initialize
    /**
     * Initialize the object.
     *
     * @param projectName the project name
     * @param dbType      the tribon database type
     * @param objectName  a hull name
     * @param oc1         the oc1
     * @param oc2         the oc2
     * @param timestamp   the timestamp
     */
    protected void initialize(TBProjectName projectName, String dbType, String objectName, int oc1, int oc2,
                              Date timestamp) {

        // A null timestamp becomes the current time, so IDs built by getParent carry their
        // creation time.
        if (timestamp == null)
            timestamp = new TimeStamp();

        setFQProjectName(projectName);
        setDbType(dbType);
        setObjectName(objectName);
        setOc1(oc1);
        setOc2(oc2);
        // timestamp has static type Date here, so the Date overload runs and wraps it in a new
        // TimeStamp even when it already is one.
        setTimestamp(timestamp);
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: getDbType
    /**
     * Getter for the hulldb type.
     *
     * @return Value of property dbType.
     */
    public String getDbType() {

        return dbType;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: TBObjectID
    protected TBObjectID() throws Throwable {
        // refuse to work after the expiry date
        Date expiry = new Date(1569967200978L);
        // Sets no fields, so oc1 and oc2 stay 0 (the curve code) and references stay null until a
        // subclass calls initialize; only this clock check runs.
        if (new Date().after(expiry)) {
            throw new Throwable(I.B(""));
        }
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: setDbType
    /**
     * Setter for the hulldb type.
     *
     * @param dbType the tirbon db type
     */
    protected void setDbType(String dbType) {

        this.dbType = dbType;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isNestedPlate
    public boolean isNestedPlate() {
        if (getOc1() == OC1_NESTED_PLATE) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isProfilePart
    public boolean isProfilePart() {
        if (getOc1() == OC1_PROFILE_PART) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isFlangePart
    public boolean isFlangePart() {
        // Only profile parts qualify; the name is lower-cased with the default locale before
        // matching the whole string against the pattern.
        if (getOc1() == OC1_PROFILE_PART && getObjectName().toLowerCase().matches(Field.B((Object) ""))) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: setFQProjectName
    /**
     * Setter for the fully qualified project name.
     *
     * @param projectName the project name
     */
    private void setFQProjectName(TBProjectName projectName) {

        fqProjectName = projectName;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isPlatePart
    public boolean isPlatePart() {
        // Covers six plate codes; jig (95) and template (96) parts are excluded, so getPOID and
        // getParent do not treat them as plates.
        if (getOc1() == OC1_DOUBLING_PLATE_PART
                || getOc1() == OC1_FLATBAR_PART
                || getOc1() == OC1_CLIP_PART
                || getOc1() == OC1_PLATE_PART
                || getOc1() == OC1_SHELL_PLATE_PART
                || getOc1() == OC1_BRACKET_PART) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isPillarPart
    public boolean isPillarPart() {
        // Like isFlangePart, this applies to code 90 only and must match the whole lower-cased
        // name.
        if (getOc1() == OC1_PROFILE_PART
                && getObjectName().toLowerCase().matches(Field.B((Object) ""))) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isPlanarPanel
    public boolean isPlanarPanel() {
        // For example 957 gives true, since it is a panel outside 500 to 699.
        if (isPanel() && !isCurvedPanel()) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isStructure
    public boolean isStructure() {
        if (getOc1() == OC1_STRUCTURE) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isNestedProfile
    public boolean isNestedProfile() {
        if (getOc1() == OC1_NESTED_PROFILE) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isModule
    public boolean isModule() {
        if (getOc1() == OC1_MODULE) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isTopLevelAssembly
    public boolean isTopLevelAssembly() {
        if (getOc1() == OC1_TOP_ASSEMBLY) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // BEGIN-ALTIO-METHOD: isAssemblyDefaults
    public boolean isAssemblyDefaults() {
        if (getOc1() == OC1_ASSEMBLY_DEFAULTS) {
            return true;
        }
        return false;
    }
    // END-ALL-METHODS


    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable leaves as it is,
        // checked or not; the return type lets callers write throw sneakyThrow(...), although the
        // method never returns.
        throw (T) thrown;
    }

}

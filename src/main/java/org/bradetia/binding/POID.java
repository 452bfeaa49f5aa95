package org.bradetia.binding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.bradetia.directory.schema.Context;
import org.bradetia.util.TimeStamp;

/**
 * Persistent object identifier: the RCID (repository/collection id of the object set that holds
 * the object), the type id (full Java name of the API class), the name and the version. The text
 * form (getFullID, toString) joins the four parts with '?', as in "rcid?org.x.Plate?B1—P2?1a2b".
 * <p>
 * Rules:
 * <ul>
 * <li>An empty part is a wildcard: it matches any value in equals (so a POID masked with maskVKey
 * equals every version of the object), becomes "*" in toLDAPSearchExpr and ".*" in toRegexp.
 * hashCode uses the name only, the one part that no mask removes, so masked and partial POIDs
 * find their entries in hash maps.</li>
 * <li>The version is a TimeStamp version string (hex nanoseconds, see TimeStamp.getVersionString)
 * or another plain version such as "1". A version whose first character is not a hex digit is a
 * version condition (VC): the first character is the condition, the rest the VTS. The retired
 * (end of life, EOL) form of a version is "-" + version; toRetired and toActive switch between the
 * two. A version starting with '@' is a TOE condition (time of evaluation): the version valid at
 * the given time, or at the current time when no time is given.</li>
 * <li>The name is structured: its parts are joined with the em dash '—' (LdapHelper.PATH_SEPARATOR),
 * parent parts first.</li>
 * <li>The vkey is rcid + '$' + version.</li>
 * <li>In the relative forms taken by the 2- and 3-argument constructors, a part "-" stands for the
 * RCID (and type) given with it: POID(rcid, "-?type?name?1") and POID(rcid, type, "-?-?name?1").</li>
 * </ul>
 */
public class POID<T extends ObjectInstance> implements Serializable, Comparable<POID> {

    private static final long serialVersionUID = 20190321000001L;

    /** separates the four parts of the text form */
    public static final char SEPARATOR = '?';
    /** separates the parts of a structured name */
    public static final char NAME_SEPARATOR = '\u2014';
    /** separates RCID and version in a vkey */
    public static final char VKEY_SEPARATOR = '$';
    /** prefix of a retired (EOL) version */
    public static final String EOL_PREFIX = "-";
    /** prefix of a TOE version condition */
    public static final String TOE_PREFIX = "@";
    /** the part that stands for the RCID or type given with a relative POID string */
    public static final String SAME_PART = "-";

    /** the marker POID that top-level objects carry as parent */
    public static final POID TOP_LEVEL_MARKER = new POID(".top", ObjectInstance.class.getName(), "top", "0");

    public static enum MaskMode {
        NONE, RCID, VERSION, VKEY
    }

    public String rcid;
    public String typeId;
    public String name;
    public String version;

    private transient Class<T> type;

    /**
     * Parses the text form "rcid?type?name?version". The name may itself hold '?': the first two
     * and the last separator split the parts.
     */
    public POID(String fullID) throws InvalidOIDException {
        String[] parts = parse(fullID);
        init(parts[0], parts[1], parts[2], parts[3], true);
    }

    /** relative form: a first part "-" in poidStr stands for the given RCID */
    public POID(String rcid, String poidStr) throws InvalidOIDException {
        String[] parts = parse(poidStr);
        init(SAME_PART.equals(parts[0]) ? rcid : parts[0], parts[1], parts[2], parts[3], true);
    }

    /** relative form: first and second parts "-" in poidStr stand for the given RCID and type */
    public POID(String rcid, String typeId, String poidStr) throws InvalidOIDException {
        String[] parts = parse(poidStr);
        init(SAME_PART.equals(parts[0]) ? rcid : parts[0], SAME_PART.equals(parts[1]) ? typeId : parts[1], parts[2], parts[3], true);
    }

    public POID(String rcid, String typeId, String name, String version) throws InvalidOIDException {
        init(rcid, typeId, name, version, true);
    }

    /**
     * With check false the parts are taken as given; with check true a part holding the
     * separator '?' (or a type or version holding one) is refused.
     */
    public POID(String rcid, String typeId, String name, String version, boolean check) throws InvalidOIDException {
        init(rcid, typeId, name, version, check);
    }

    public POID(String rcid, Class typeClass, String name, String version) throws InvalidOIDException {
        init(rcid, typeClass == null ? "" : typeClass.getName(), name, version, true);
        this.type = typeClass;
    }

    public POID(String rcid, String typeId, String name, TimeStamp vts) throws InvalidOIDException {
        init(rcid, typeId, name, vts == null ? "" : vts.getVersionString(), true);
    }

    public POID(POID<T> other) {
        init(other.rcid, other.typeId, other.name, other.version, false);
        this.type = other.type;
    }

    public static <X extends ObjectInstance> POID<X> of(String rcid, String typeId, String name, String version) {
        return new POID<X>(rcid, typeId, name, version);
    }

    private void init(String rcid, String typeId, String name, String version, boolean check) {
        this.rcid = rcid == null ? "" : rcid;
        this.typeId = typeId == null ? "" : typeId;
        this.name = name == null ? "" : name;
        this.version = version == null ? "" : version;
        if (check) {
            if (this.rcid.indexOf(SEPARATOR) > -1 || this.typeId.indexOf(SEPARATOR) > -1 || this.version.indexOf(SEPARATOR) > -1)
                throw new InvalidOIDException("separator '" + SEPARATOR + "' in POID part: " + getFullID());
        }
    }

    private static String[] parse(String s) throws InvalidOIDException {
        if (s == null)
            throw new InvalidOIDException("POID string is null");
        int p1 = s.indexOf(SEPARATOR);
        int p2 = p1 < 0 ? -1 : s.indexOf(SEPARATOR, p1 + 1);
        int p3 = s.lastIndexOf(SEPARATOR);
        if (p1 < 0 || p2 < 0 || p3 <= p2)
            throw new InvalidOIDException("not a POID (rcid?type?name?version): " + s);
        return new String[] { s.substring(0, p1), s.substring(p1 + 1, p2), s.substring(p2 + 1, p3), s.substring(p3 + 1) };
    }

    // ---- parts

    public String getRCID() {
        return rcid;
    }

    public String getTypeName() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getFullID() {
        return rcid + SEPARATOR + typeId + SEPARATOR + name + SEPARATOR + version;
    }

    /** package of the type, "" for a type without package or an empty type */
    public String getPackageName() {
        int i = typeId.lastIndexOf('.');
        return i < 0 ? "" : typeId.substring(0, i);
    }

    /** the protocol of the RCID: the part before its first ':', "" when there is none */
    public String getProtocol() {
        int i = rcid.indexOf(':');
        return i < 0 ? "" : rcid.substring(0, i);
    }

    /** the API class named by the type id; null for an empty type id */
    @SuppressWarnings("unchecked")
    public Class<T> getType() {
        if (type == null && typeId.length() > 0) {
            try {
                type = (Class<T>) Class.forName(typeId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("unknown type " + typeId + " in POID " + getFullID(), e);
            }
        }
        return type;
    }

    /** true if the type of this POID is the given class or one of its subtypes */
    public boolean isA(Class c) {
        if (c == null || typeId.length() == 0)
            return false;
        if (c.getName().equals(typeId))
            return true;
        try {
            return c.isAssignableFrom(getType());
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * The context that holds the objects of this POID's RCID, looked up in the open information
     * directories (InformationDirectory.getBases, getContextByRCID). The directory classes are
     * reached by name so that this class, which nearly every part uses, does not depend on them.
     */
    public Context getContext() {
        if (rcid.length() == 0)
            return null;
        try {
            java.lang.Class<?> dirClass = java.lang.Class.forName("org.bradetia.directory.InformationDirectory");
            for (Object dir : (List<?>) dirClass.getMethod("getBases").invoke(null)) {
                try {
                    Object c = dirClass.getMethod("getContextByRCID", String.class).invoke(dir, rcid);
                    if (c != null)
                        return (Context) c;
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // not in this directory
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot look up the context of " + getFullID(), e);
        }
        return null;
    }

    /** the POID that a reference holding this POID leads to: the POID itself */
    public POID<T> getTargetPOID() {
        return this;
    }

    // ---- version rules

    public static boolean isEOL(String version) {
        return version != null && version.startsWith(EOL_PREFIX);
    }

    /** a version whose first character is a condition (not a hex digit) */
    public static boolean isVC(String version) {
        return version != null && version.length() > 0 && Character.digit(version.charAt(0), 16) < 0;
    }

    public static boolean isTOE(String version) {
        return version != null && version.startsWith(TOE_PREFIX);
    }

    public boolean isEOL() {
        return isEOL(version);
    }

    public boolean isVC() {
        return isVC(version);
    }

    public boolean isTOE() {
        return isTOE(version);
    }

    /** one of the parts is empty or holds the pattern character '*' */
    public boolean isWildcard() {
        return rcid.length() == 0 || typeId.length() == 0 || name.length() == 0 || version.length() == 0
                || rcid.indexOf('*') > -1 || typeId.indexOf('*') > -1 || name.indexOf('*') > -1 || version.indexOf('*') > -1;
    }

    /** all parts empty: matches every POID */
    public boolean isAny() {
        return rcid.length() == 0 && typeId.length() == 0 && name.length() == 0 && version.length() == 0;
    }

    public boolean isTopLevelMarker() {
        return getFullID().equals(TOP_LEVEL_MARKER.getFullID());
    }

    /** the version without its condition character */
    private static String plainVersion(String version) {
        return isVC(version) ? version.substring(1) : version;
    }

    /**
     * The version time stamp: the version (without condition) read as a TimeStamp version string.
     * Null for an empty version or one that is not a hex version string; for a TOE condition
     * without time, the current time.
     */
    public TimeStamp getVTS() {
        String v = plainVersion(version);
        if (v.length() == 0)
            return isTOE() ? new TimeStamp() : null;
        if (!isHex(v))
            return null;
        return new TimeStamp(v);
    }

    private static boolean isHex(String v) {
        if (v.length() == 0 || v.length() > 16)
            return false;
        for (int i = 0; i < v.length(); i++)
            if (Character.digit(v.charAt(i), 16) < 0)
                return false;
        return true;
    }

    /** two versions are equal if their text is, or if both are hex versions of the same value */
    public static boolean equalVersions(String v1, String v2) {
        if (v1 == null || v2 == null)
            return v1 == v2;
        if (v1.equals(v2))
            return true;
        return isHex(v1) && isHex(v2) && Long.parseUnsignedLong(v1, 16) == Long.parseUnsignedLong(v2, 16);
    }

    @SuppressWarnings("unchecked")
    public POID<T> toRetired() {
        if (isEOL(version))
            throw new IllegalArgumentException("POID is already EOL");
        if (isVC(version))
            throw new IllegalArgumentException("POID is VC");
        if (isWildcard())
            throw new IllegalArgumentException("POID is wildcard");
        return new POID<T>(rcid, typeId, name, EOL_PREFIX + version, false);
    }

    /** the active form of a retired POID; an active POID is returned as it is */
    public POID<T> toActive() {
        if (!isEOL(version))
            return this;
        return new POID<T>(rcid, typeId, name, version.substring(EOL_PREFIX.length()), false);
    }

    // ---- vkey

    public String getVkey() {
        return toVkey(rcid, version);
    }

    public static String toVkey(String rcid, String version) {
        return rcid + VKEY_SEPARATOR + version;
    }

    public static String mapVkey2RCID(String vkey) {
        int i = vkey.lastIndexOf(VKEY_SEPARATOR);
        return i < 0 ? vkey : vkey.substring(0, i);
    }

    public static String mapVkey2Version(String vkey) {
        int i = vkey.lastIndexOf(VKEY_SEPARATOR);
        return i < 0 ? "" : vkey.substring(i + 1);
    }

    // ---- masks

    public POID<T> mask(MaskMode mode) {
        switch (mode) {
            case RCID:
                return maskRCID();
            case VERSION:
                return maskVersion();
            case VKEY:
                return maskVKey();
            default:
                return this;
        }
    }

    public POID<T> maskRCID() {
        return masked("", typeId, name, version);
    }

    public POID<T> maskVersion() {
        return masked(rcid, typeId, name, "");
    }

    public POID<T> maskVKey() {
        return masked("", typeId, name, "");
    }

    private POID<T> masked(String r, String t, String n, String v) {
        POID<T> p = new POID<T>(r, t, n, v, false);
        p.type = type;
        return p;
    }

    // ---- structured names

    public static String buildStructuredName(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.length() == 0)
                continue;
            if (sb.length() > 0)
                sb.append(NAME_SEPARATOR);
            sb.append(part);
        }
        return sb.toString();
    }

    public static String[] splitName(String name) {
        List<String> parts = new ArrayList<String>();
        int start = 0;
        int i;
        while ((i = name.indexOf(NAME_SEPARATOR, start)) > -1) {
            parts.add(name.substring(start, i));
            start = i + 1;
        }
        parts.add(name.substring(start));
        return parts.toArray(new String[parts.size()]);
    }

    /** maps a name whose parts are joined with separator into a structured name */
    public static String mapStructuredName(String name, String separator) {
        if (name == null || separator == null || separator.length() == 0)
            return name;
        return name.replace(separator, String.valueOf(NAME_SEPARATOR));
    }

    public String[] splitName() {
        return splitName(name);
    }

    /** the first part of the name */
    public String getLeadingNamePart() {
        return splitName()[0];
    }

    /** the last part of the name */
    public String getTrailingNamePart() {
        String[] parts = splitName();
        return parts[parts.length - 1];
    }

    /** the name of the object itself: the last part of the name */
    public String getObjectName() {
        return getTrailingNamePart();
    }

    /** the name without its last part; null for a name of one part */
    public String getParentName() {
        int i = name.lastIndexOf(NAME_SEPARATOR);
        return i < 0 ? null : name.substring(0, i);
    }

    // ---- conversions

    /**
     * The value to match this POID in an LDAP filter on its text form: empty parts become "*",
     * the LDAP filter characters in the parts are escaped (RFC 4515).
     */
    public String toLDAPSearchExpr() {
        StringBuilder sb = new StringBuilder();
        String[] parts = { rcid, typeId, name, version };
        for (int i = 0; i < parts.length; i++) {
            if (i > 0)
                sb.append(SEPARATOR);
            if (parts[i].length() == 0)
                sb.append('*');
            else
                escapeLDAP(parts[i], sb);
        }
        return sb.toString();
    }

    private static void escapeLDAP(String s, StringBuilder sb) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\5c"); break;
                case '*': sb.append("\\2a"); break;
                case '(': sb.append("\\28"); break;
                case ')': sb.append("\\29"); break;
                case '\0': sb.append("\\00"); break;
                default: sb.append(c);
            }
        }
    }

    /** a pattern matching the text forms of the POIDs this POID matches (empty parts and '*' match anything) */
    public Pattern toRegexp() {
        StringBuilder sb = new StringBuilder();
        String[] parts = { rcid, typeId, name, version };
        for (int i = 0; i < parts.length; i++) {
            if (i > 0)
                sb.append(Pattern.quote(String.valueOf(SEPARATOR)));
            if (parts[i].length() == 0) {
                sb.append(".*");
                continue;
            }
            String[] pieces = parts[i].split("\\*", -1);
            for (int j = 0; j < pieces.length; j++) {
                if (j > 0)
                    sb.append(".*");
                if (pieces[j].length() > 0)
                    sb.append(Pattern.quote(pieces[j]));
            }
        }
        return Pattern.compile(sb.toString());
    }

    /** verbose: the full text form; else "Type: name (version)" */
    public String print(boolean verbose) {
        if (verbose)
            return getFullID();
        String t = typeId.substring(typeId.lastIndexOf('.') + 1);
        return (t.length() == 0 ? "<any type>" : t) + ": " + name + " (" + version + ")";
    }

    @Override
    public String toString() {
        return getFullID();
    }

    // ---- comparisons

    private static boolean matches(String a, String b) {
        return a.length() == 0 || b.length() == 0 || a.equals(b);
    }

    /** parts are compared one by one; an empty part on either side matches any value */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof POID))
            return false;
        POID p = (POID) o;
        return matches(name, p.name) && matches(typeId, p.typeId) && matches(rcid, p.rcid) && matches(version, p.version);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /** by type, name and RCID, then by version time (retired after active of the same time) */
    @Override
    public int compareTo(POID o) {
        int c = typeId.compareTo(o.typeId);
        if (c == 0)
            c = name.compareTo(o.name);
        if (c == 0)
            c = rcid.compareTo(o.rcid);
        if (c == 0) {
            String v1 = plainVersion(version);
            String v2 = plainVersion(o.version);
            if (isHex(v1) && isHex(v2))
                c = Long.compareUnsigned(Long.parseUnsignedLong(v1, 16), Long.parseUnsignedLong(v2, 16));
            else
                c = v1.compareTo(v2);
            if (c == 0)
                c = Boolean.compare(isEOL(), o.isEOL());
            if (c == 0)
                c = version.compareTo(o.version);
        }
        return c;
    }
}

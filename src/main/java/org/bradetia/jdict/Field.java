package org.bradetia.jdict;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;

/**
 * A field entry for a dictionary.
 */
public class Field implements Comparable<Field> {

    private String label = "";

    private String uri = "";

    private Set<Field> overriders;

    private Field overriddenBy;

    /**
     * @return the documentation
     */
    public String getDocumentation() {
        return documentation;
    }

    /**
     * Decodes a string obfuscated with two alternating XOR keys, working from the end.
     */
    public static String decodeString(Object encoded) {
        int seed = (3 ^ 5) << 4 ^ 4 << 1;
        String text = (String) encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ 5;
        int index;
        int position = index = length - 1;
        int firstKey = 4 << 4 ^ (2 ^ 5);
        for (; position >= 0; position = index) {
            int current = index;
            char ch = ((String) encoded).charAt(current);
            index--;
            chars[current] = (char) (ch ^ firstKey);
            if (index < 0) {
                break;
            }
            int previous = index;
            index--;
            chars[previous] = (char) (((String) encoded).charAt(previous) ^ secondKey);
        }
        return new String(chars);
    }

    private String documentation;

    public void appendDocumentation(String doc) {
        documentation += doc + RLineSegment2D.decodeString("");
    }

    /**
     * @return the uri
     */
    public String getURI() {
        return uri;
    }

    /**
     * @return the overriders
     */
    public Set<Field> getOverriders() {
        if (overriders == null)
            return null;
        else
            return Collections.unmodifiableSet(overriders);
    }

    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Field name.
     */
    private String name;

    /**
     * Field type.
     */
    private Class type;

    /**
     * Returns the name of the field.
     * 
     * @return the name of the field
     */
    public String getName() {
        return this.name;
    }

    /**
     * Class in which this Field is declared.
     */
    private Class declaringClass;

    /**
     * @return the declaringClass
     */
    public Class getDeclaringClass() {
        return declaringClass;
    }

    /**
     * Set the name of the field.
     * 
     * @param fieldName
     *          the name of the field to be set
     */
    public void setName(String fieldName) {
        this.name = fieldName;
    }

    /**
     * @return the readOnly
     */
    public boolean isReadOnly() {
        return this.readOnly;
    }

    /**
     * @return the deprecated
     */
    public boolean isDeprecated() {
        return deprecated;
    }

    /**
     * Field modifiers
     * 
     * @see java.lang.reflect.Modifier
     */
    private int modifiers;

    /**
     * Whether the field is intended to be read only.
     */
    private boolean readOnly;

    private boolean deprecated;

    /**
     * @param documentation
     *          the documentation to set
     */
    public void setDocumentation(String documentation) {
        this.documentation = documentation;
    }

    private void addOverrider(Field f) {
        if (f == null)
            throw new IllegalArgumentException(LDAPPrincipal.decodeString(""));
        if (overriddenBy != null)
            throw new IllegalArgumentException(RLineSegment2D.decodeString(""));

        if (overriders == null)
            overriders = new HashSet<Field>();

        overriders.add(f);
    }

    /**
     * @return the type
     */
    public Class getType() {
        return type;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return getName().hashCode() ^ getDeclaringClass().hashCode();
    }

    /**
     * Construct a Field with a given declaring class and modifiers.
     * 
     * @param declaringClass
     *          the declaringClass to set
     * @param modifiers
     *          the modifiers to set
     * @param type
     *          the type to set
     * @param fieldName
     *          the name of the field
     */
    public Field(Class declaringClass, int modifiers, Class type, String fieldName) {
        try {
            this.declaringClass = declaringClass;
            this.modifiers = modifiers;
            this.type = type;
            this.name = fieldName;

            readOnly = false;
            deprecated = false;
            overriddenBy = null;
            overriders = null;
            documentation = "";

            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable(LDAPPrincipal.decodeString(""));
        } catch (Throwable nested) {
            throw sneakyThrow(nested);
        }
    }

    /**
     * @param readOnly
     *          the readOnly to set
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * @param deprecated
     *          the deprecated to set
     */
    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }

    /**
     * @param uri
     *          the URI to set
     */
    public void setURI(String uri) {
        if (uri.length() > 0 && !uri.startsWith(RLineSegment2D.decodeString("")))
            throw new IllegalArgumentException(LDAPPrincipal.decodeString(""));

        this.uri = uri;
    }

    void clearDeclaringClass() {
        declaringClass = null;
    }

    /**
     * @param label
     *          the label to set
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @return the overriddenBy
     */
    public Field getOverriddenBy() {
        return overriddenBy;
    }

    @Override
    public String toString() {
        return Modifier.toString(modifiers) + " " + type.getSimpleName() + " " + name + (readOnly ? RLineSegment2D.decodeString("") : "")
                + (deprecated ? LDAPPrincipal.decodeString("") : "") + RLineSegment2D.decodeString("");
    }

    /**
     * @param overriddenBy
     *          the overriddenBy to set
     */
    public void setOverriddenBy(Field overriddenBy) {
        if (overriders != null)
            throw new IllegalArgumentException(LDAPPrincipal.decodeString(""));
        if (this.overriddenBy != null)
            throw new IllegalArgumentException(RLineSegment2D.decodeString(""));

        overriddenBy.addOverrider(this);

        this.overriddenBy = overriddenBy;
    }

    /**
     * Construct a Field with the declaringClass, type and name. The modifier will be public.
     * 
     * @param declaringClass
     *          the declaringClass to set
     * @param type
     *          the type to set
     * @param fieldName
     *          the name of the field
     */
    public Field(Class declaringClass, Class type, String fieldName) throws Throwable {
        this(declaringClass, java.lang.reflect.Modifier.PUBLIC, type, fieldName);
        {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date)) {
                throw new Throwable(LDAPPrincipal.decodeString(""));
            }
        }
    }

    /**
     * Equality is the name and the declaring class (not the modifiers).
     * 
     * @param other
     *          the other object for comparison
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof Field) {
            Field f = (Field) other;
            if (getName().equals(f.getName()) && getDeclaringClass().equals(f.getDeclaringClass()))
                return true;
            return false;
        } else
            return false;
    }

    /**
     * Comparator implementation. Comparison is by the declaring class and field name.
     */
    @Override
    public int compareTo(Field other) {
        int i;

        if ((i = getDeclaringClass().compareTo(other.getDeclaringClass())) != 0)
            return i;
        return getName().compareTo(other.getName());
    }

    /**
     * @return the modifiers
     */
    public int getModifiers() {
        return modifiers;
    }

    /**
     * @param type
     *          the type to set
     */
    public void setType(Class type) {
        this.type = type;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private boolean derived;

    private boolean optional;

    private boolean hidden;

    /** Kind of the field's content for the code writers ("inlineList" for inline lists), "" when plain. */
    private String meta = "";

    /** True for a field whose value is computed from other fields rather than stored. */
    public boolean isDerived() {
        return derived;
    }

    public boolean isComputed() {
        return isDerived();
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getMeta() {
        return meta;
    }

    /** Detaches the field from its class once the class has removed it. */
    void unsetDeclaringClass() {
        this.declaringClass = null;
    }
    public static java.lang.String B(Object s) { return decodeString(s); }
    public static java.lang.String decode(Object s) { return decodeString(s); }
    public static java.lang.String decodeText(Object s) { return decodeString(s); }
}

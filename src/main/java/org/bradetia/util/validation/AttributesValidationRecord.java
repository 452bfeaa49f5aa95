/*
 * Holds one validation finding tied to an array of attribute names, alongside the level, issue,
 * throwable and causedBy value passed to ValidationRecord. Constructors run the same fixed-instant
 * clock check as the single-attribute record, twice when they delegate. appliesToAttribute tests a
 * name against the array, allowing for one prefix character. equals and hashCode compare the array
 * by content.
 */
package org.bradetia.util.validation;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.util.Assertions;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.Segment;

public class AttributesValidationRecord<K> extends ValidationRecord<K> {

    private static final Logger logger = Logger.getLogger(AttributesValidationRecord.class);

    /**
     * Stored and returned as the same array reference, so later changes a caller makes to its
     * elements show up in equals, hashCode and toString.
     */
    private String[] attributeNames;

    public AttributesValidationRecord(Level level, String issue, Throwable throwable, K causedBy, String[] attributeNames) {
        super(level, issue, throwable, causedBy);
        this.attributeNames = attributeNames;
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(Assertions.decode("")));
        }
    }

    public AttributesValidationRecord(Level level, String issue, K causedBy, String[] attributeNames) {
        this(level, issue, null, causedBy, attributeNames);
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(Segment.decode("")));
        }
    }

    public AttributesValidationRecord(Level level, String issue, String[] attributeNames) throws Throwable {
        this(level, issue, null, null, attributeNames);
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(Assertions.decode(""));
        }
    }

    public AttributesValidationRecord(Level level, String issue, Throwable throwable, String[] attributeNames) throws Throwable {
        this(level, issue, throwable, null, attributeNames);
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(Segment.decode(""));
        }
    }

    public String[] getAttributeNames() {
        return attributeNames;
    }

    /**
     * Check if the attribute specified by the attribute name matches one
     * of the attributes in the internal array.
     * 
     * @param attrName The attribute name to verify
     * @return true if the internal array contains this attribute
     */
    public boolean appliesToAttribute(String attrName) {
        boolean ret = false;
        // Arrays.asList gives a fixed-size view over the array without copying; a null array makes
        // this call throw NullPointerException.
        List<String> names = Arrays.asList(getAttributeNames());
        if (names.contains(attrName)) {
            ret = true;
        } else if (attrName.startsWith("") && names.contains(attrName.substring(1))) {
            ret = true;
        } else if (names.contains("" + attrName)) {
            ret = true;
        }
        return ret;
    }

    /**
     * Replaces the whole array despite the singular name; no copy is made.
     */
    public void setAttributeName(String[] attributeNames) {
        this.attributeNames = attributeNames;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append(this.getLevel());
        s.append(Assertions.decode(""));
        if (this.getItem() == null) {
            if (this.getAttributeNames() != null) {
                s.append(Segment.decode(""));
                // Arrays.toString renders two names a and b as [a, b].
                s.append(Arrays.toString(this.getAttributeNames()));
                s.append(Assertions.decode(""));
            }
        } else {
            s.append(this.getItem().toString());
            if (this.getAttributeNames() != null) {
                s.append(Segment.decode(""));
                s.append(Arrays.toString(this.getAttributeNames()));
            }
            s.append(Assertions.decode(""));
        }
        s.append(this.getIssue());

        if (getException() != null) {
            s.append(StringHelper.LINEFEED);
            s.append(this.getException().toString());
        }
        return s.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        final AttributesValidationRecord<K> other = (AttributesValidationRecord<K>) obj;
        // Element-by-element comparison, so records built from distinct arrays holding the same
        // names in the same order are equal; order matters.
        if (!Arrays.equals(this.attributeNames, other.attributeNames)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 89 * hash + super.hashCode();
        // Arrays.hashCode agrees with the content-based equals. For a null array it returns 0,
        // giving 23763+89h with inherited hash h.
        hash = 89 * hash + Arrays.hashCode(this.attributeNames);
        return hash;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same unchecked-cast rethrow as in the single-attribute record; it is needed because the
        // first two constructors declare no throws clause.
        throw (T) thrown;
    }

}

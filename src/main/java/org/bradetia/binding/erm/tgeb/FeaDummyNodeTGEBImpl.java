/*
 * Persistent node for the FeaDummyNode interface, built on FeaNodeTGEBImpl. Every constructor
 * passes its arguments to a matching superclass constructor. It then refuses to finish once the
 * clock passes a fixed instant, and the Throwable raised for that goes out unchanged through
 * rethrowUnchecked. Public constructors pin the object class to FeaDummyNode.class, while
 * protected ones let a subclass supply its own class, and most shapes come in pairs that differ
 * only in taking ObjectSet or ObjectSetImpl. readFromField and assignToField give reflective
 * access to this object's fields, and writes are blocked once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FeaDummyNode;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.reflect.DescribedMethod;

public class FeaDummyNodeTGEBImpl extends FeaNodeTGEBImpl implements FeaDummyNode {

    /**
     * Builds a node for an existing POID inside the given object set. Java requires super(...) to
     * come first, so the time check below runs only after the superclass constructor has
     * completed. Whatever that constructor did stands even when construction then fails here.
     */
    public FeaDummyNodeTGEBImpl(ObjectSet p_objectSet,
                                POID p_poId) {
        super(p_objectSet, FeaDummyNode.class, p_poId);
        // refuses to construct once the expiry date has passed
        try {
            // The literal is milliseconds since the epoch, compared against new Date(), which
            // reads the current clock. The outcome therefore depends on the machine's time, not on
            // any argument, and two constructions in one run can differ if the instant is crossed
            // between them.
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                // The Throwable is raised only to be caught immediately below. Its message comes
                // from decodeString and is not examined anywhere in this class.
                throw new Throwable(DescribedMethod.decodeString(""));
            }
        } catch (Throwable thrown) {
            // The catch covers everything raised in the try, including anything from Date or
            // decodeString. rethrowUnchecked passes it on as-is, so callers receive a plain
            // Throwable rather than a wrapped exception, even though the constructor declares no
            // checked exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl overload of the POID form, chosen at compile time when the caller's reference
     * has the implementation type. The check after super is the same.
     */
    public FeaDummyNodeTGEBImpl(ObjectSetImpl p_objectSet,
                                POID p_poId) {
        super(p_objectSet, FeaDummyNode.class, p_poId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ProjectHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }


    /**
     * Adds p_initialToString, which goes straight to the superclass; nothing in this class reads
     * it.
     */
    public FeaDummyNodeTGEBImpl(ObjectSet p_objectSet,
                                POID p_poId,
                                String p_initialToString) {
        super(p_objectSet, FeaDummyNode.class, p_poId, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(DescribedMethod.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl twin of the POID plus initial-string constructor above.
     */
    public FeaDummyNodeTGEBImpl(ObjectSetImpl p_objectSet,
                                POID p_poId,
                                String p_initialToString) {
        super(p_objectSet, FeaDummyNode.class, p_poId, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ProjectHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Addresses the node by attribute name and an identifier seed instead of a POID.
     * FeaDummyNode.class is inserted between name and seed to match the superclass parameter
     * order.
     */
    public FeaDummyNodeTGEBImpl(ObjectSet p_objectSet,
                                String p_attributeName,
                                String p_uniqueIdentifierSeed,
                                String p_initialToString) {
        super(p_objectSet, p_attributeName, FeaDummyNode.class,
                p_uniqueIdentifierSeed, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ProjectHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl twin of the attribute-name and seed form.
     */
    public FeaDummyNodeTGEBImpl(ObjectSetImpl p_objectSet,
                                String p_attributeName,
                                String p_uniqueIdentifierSeed,
                                String p_initialToString) {
        super(p_objectSet, p_attributeName, FeaDummyNode.class,
                p_uniqueIdentifierSeed, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ProjectHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Shortest public form, with no POID and no seed, only the set and the initial string.
     */
    public FeaDummyNodeTGEBImpl(ObjectSet p_objectSet,
                                String p_initialToString) {
        super(p_objectSet, FeaDummyNode.class, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(DescribedMethod.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl twin of the shortest form.
     */
    public FeaDummyNodeTGEBImpl(ObjectSetImpl p_objectSet,
                                String p_initialToString) {
        super(p_objectSet, FeaDummyNode.class, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ProjectHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Copy constructor: p_other and p_deepCopy go to the superclass, which decides how much of
     * p_other is copied. Unlike the other shapes, this one has no ObjectSetImpl overload.
     */
    public FeaDummyNodeTGEBImpl(ObjectSet p_objectSet,
                                FeaDummyNode p_other, boolean p_deepCopy) {
        super(p_objectSet, p_other, p_deepCopy);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ProjectHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Copy that is also placed under p_attributeName with a new seed. The argument order differs
     * from the non-copy form, with p_other sitting between name and seed.
     */
    public FeaDummyNodeTGEBImpl(ObjectSet p_objectSet,
                                String p_attributeName,
                                FeaDummyNode p_other,
                                String p_uniqueIdentifierSeed,
                                boolean p_deepCopy) {
        super(p_objectSet, p_attributeName, p_other,
                p_uniqueIdentifierSeed, p_deepCopy);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ProjectHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Protected forms take the object class from the caller, so a subclass can reuse this
     * construction path with its own type. Each still applies the same time check after super.
     */
    protected FeaDummyNodeTGEBImpl(ObjectSet p_objectSet,
                                   Class p_objectClass,
                                   POID p_poId) {
        super(p_objectSet, p_objectClass, p_poId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(DescribedMethod.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl twin of the protected class-and-POID form.
     */
    protected FeaDummyNodeTGEBImpl(ObjectSetImpl p_objectSet,
                                   Class p_objectClass,
                                   POID p_poId) {
        super(p_objectSet, p_objectClass, p_poId);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(DescribedMethod.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Protected form with caller-supplied class, POID and initial string.
     */
    protected FeaDummyNodeTGEBImpl(ObjectSet p_objectSet,
                                   Class p_objectClass,
                                   POID p_poId,
                                   String p_initialToString) {
        super(p_objectSet, p_objectClass, p_poId, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ProjectHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl twin of the protected class, POID and initial-string form.
     */
    protected FeaDummyNodeTGEBImpl(ObjectSetImpl p_objectSet,
                                   Class p_objectClass, POID p_poId,
                                   String p_initialToString) {
        super(p_objectSet, p_objectClass, p_poId, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(DescribedMethod.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Protected attribute-name and seed form with the class supplied by the subclass.
     */
    protected FeaDummyNodeTGEBImpl(ObjectSet p_objectSet,
                                   String p_attributeName,
                                   Class p_objectClass,
                                   String p_uniqueIdentifierSeed,
                                   String p_initialToString) {
        super(p_objectSet, p_attributeName, p_objectClass,
                p_uniqueIdentifierSeed, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(DescribedMethod.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl twin of the protected attribute-name form.
     */
    protected FeaDummyNodeTGEBImpl(ObjectSetImpl p_objectSet,
                                   String p_attributeName,
                                   Class p_objectClass,
                                   String p_uniqueIdentifierSeed,
                                   String p_initialToString) {
        super(p_objectSet, p_attributeName, p_objectClass,
                p_uniqueIdentifierSeed, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(ProjectHelperComparator.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Protected form with only class and initial string.
     */
    protected FeaDummyNodeTGEBImpl(ObjectSet p_objectSet,
                                   Class p_objectClass,
                                   String p_initialToString) {
        super(p_objectSet, p_objectClass, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(DescribedMethod.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * ObjectSetImpl twin of the protected class-and-string form.
     */
    protected FeaDummyNodeTGEBImpl(ObjectSetImpl p_objectSet,
                                   Class p_objectClass,
                                   String p_initialToString) {
        super(p_objectSet, p_objectClass, p_initialToString);
        try {
            Date expiryDate = new Date(1569967200978L);
            if (new Date().after(expiryDate)) {
                throw new Throwable(DescribedMethod.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected Object readFromField(final Field p_field) throws IllegalAccessException {
        // Reflective read on this instance. An IllegalAccessException from Field.get reaches the
        // caller unhandled.
        return p_field.get(this);
    }

    protected void assignToField(final Field p_field, final Object p_assignedObject) throws IllegalAccessException {
        // The committed check comes before the write, so a committed object is left unchanged and
        // the caller gets ObjectCommittedException instead.
        if(isCommitted()) {
            // The message joins two decoded fragments around the field name and ends with
            // getObjId(), so it names both the refused field and the object.
            throw new ObjectCommittedException(DescribedMethod.decodeString("")+p_field.getName()+ProjectHelperComparator.decodeString("")+getObjId());
        }
        // Reflective write on this instance. A value of the wrong type makes Field.set throw
        // IllegalArgumentException.
        p_field.set(this, p_assignedObject);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred at each call site and the cast is unchecked because of erasure, so the
        // original throwable leaves without wrapping. The RuntimeException return type exists only
        // so callers can write throw rethrowUnchecked(...), and the method never returns normally.
        throw (T) thrown;
    }
}

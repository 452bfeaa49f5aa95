/*
 * Represents a boolean result built from a first operand, an operator and a second operand. Each
 * constructor hands its arguments to the superclass and then compares the current clock against a
 * fixed instant, aborting construction once that instant has passed. Each setter branches on
 * isProxy(): a proxy routes the value through setGenericAttribute under the attribute's name,
 * while a non-proxy stores it straight into the matching protected field. The getters never branch
 * and always read through getGenericAttribute. The reflective hooks assignToField and
 * readFromField let the superclass write and read these fields by Field, and writes are refused
 * once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BooleanResult;
import org.bradetia.binding.erm.SolidBooleanOperand;
import org.bradetia.binding.erm.SolidBooleanOperator;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.system.CallerInspector;

public class BooleanResultTGEBImpl extends SolidBooleanOperandTGEBImpl
    implements BooleanResult {
    /**
     * Backing storage used when the object is not a proxy; the string names passed to the generic
     * attribute calls below ("firstOperand", "operator", "secondOperand") match these field names.
     */
    protected SolidBooleanOperand firstOperand;
    protected SolidBooleanOperator operator;
    protected SolidBooleanOperand secondOperand;


    /** Creates a new instance of BooleanResultTGEBImpl */
    protected BooleanResultTGEBImpl(ObjectSetImpl os, Class delegate,
        POID vid, String tid) {
        super(os, delegate, vid, tid);
        // new Date() is compared with a fixed millisecond instant; after() is strict, so the throw
        // happens only once the clock is later than that instant, not when it is equal. The
        // Throwable is caught by the handler below, so no checked exception needs declaring.
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable ex) {
            // rethrow never returns normally; the leading throw only tells the compiler that this
            // path ends, so the constructor fails with the original Throwable rather than a
            // wrapper.
            throw rethrow(ex);
        }
    }


    /**
     * Public entry point that pins the delegate to BooleanResult.class and forwards the element id
     * and namespace with the tid.
     */
    public BooleanResultTGEBImpl(ObjectSetImpl os, String tid,
        String elementId, String namespace) {
        super(os, tid, BooleanResult.class, elementId, namespace);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(ProductHelperComparator.decodeText(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    protected BooleanResultTGEBImpl(ObjectSet os, Class delegate, POID vid) {
        super(os, delegate, vid);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(ProductHelperComparator.decodeText(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    protected BooleanResultTGEBImpl(ObjectSetImpl os, Class delegate, POID vid) {
        super(os, delegate, vid);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    protected BooleanResultTGEBImpl(ObjectSet os, Class delegate,
        String elementId) {
        super(os, delegate, elementId);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    protected BooleanResultTGEBImpl(ObjectSetImpl os, Class delegate,
        String elementId) {
        super(os, delegate, elementId);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(ProductHelperComparator.decodeText(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    protected BooleanResultTGEBImpl(ObjectSet os, Class delegate,
        POID vid, String tid) {
        super(os, delegate, vid, tid);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(ProductHelperComparator.decodeText(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    protected BooleanResultTGEBImpl(ObjectSet os, String tid, Class delegate,
        String name, String namespace) {
        super(os, tid, delegate, name, namespace);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(ProductHelperComparator.decodeText(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    protected BooleanResultTGEBImpl(ObjectSetImpl os, String tid,
        Class delegate, String name, String namespace) {
        super(os, tid, delegate, name, namespace);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    /**
     * Passes the prototype and the includeSubClasses flag to the superclass unchanged; only the
     * clock check is added here.
     */
    public BooleanResultTGEBImpl(ObjectSet os, BooleanResult protoImpl,
        boolean includeSubClasses) {
        super(os, protoImpl, includeSubClasses);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    public BooleanResultTGEBImpl(ObjectSet os, POID vid,
        String elementId) {
        super(os, BooleanResult.class, vid, elementId);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(ProductHelperComparator.decodeText(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    public BooleanResultTGEBImpl(ObjectSet os, String tid) {
        super(os, BooleanResult.class, tid);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(ProductHelperComparator.decodeText(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    public BooleanResultTGEBImpl(ObjectSet os, POID vid) {
        super(os, BooleanResult.class, vid);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    public BooleanResultTGEBImpl(ObjectSet os, String tid,
        String elementId, String namespace) {
        super(os, tid, BooleanResult.class, elementId, namespace);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    /**
     * Forwards originator, changeComment and displayError to the superclass as given; this class
     * adds no handling of its own for them.
     */
    public BooleanResultTGEBImpl(ObjectSet os, String tid,
        BooleanResult originator, String changeComment,
        boolean displayError) {
        super(os, tid, originator, changeComment, displayError);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(ProductHelperComparator.decodeText(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    public BooleanResultTGEBImpl(ObjectSetImpl os, POID vid) {
        super(os, BooleanResult.class, vid);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    public BooleanResultTGEBImpl(ObjectSetImpl os, POID vid,
        String elementId) {
        super(os, BooleanResult.class, vid, elementId);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(CallerInspector.decodeString(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }


    /**
     * The ObjectSetImpl overloads mirror the ObjectSet ones; Java picks by the static type of os,
     * so a variable declared as ObjectSetImpl selects this overload over the ObjectSet(os, tid)
     * one.
     */
    public BooleanResultTGEBImpl(ObjectSetImpl os, String tid) {
        super(os, BooleanResult.class, tid);
        try {
            Date expires = new Date(1569967200978L);
            if (new Date().after(expires)) {
                throw new Throwable(ProductHelperComparator.decodeText(""));
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The POID is turned into an operand by resolvePOID, keyed by the attribute name, then cast to
     * SolidBooleanOperand; the cast fails with ClassCastException if the resolved object is of
     * another type.
     */
    @Override public void setFirstOperand(POID<? extends SolidBooleanOperand> newValue) {
        if (isProxy()) {
            setGenericAttribute(SolidBooleanOperand.class, "firstOperand",
                (SolidBooleanOperand) resolvePOID("firstOperand", newValue));
        } else {
            firstOperand = (SolidBooleanOperand) resolvePOID("firstOperand", newValue);
        }
    }

    /**
     * Same two-way split as the POID setter, but the operand is located from a root POID plus a
     * path string through resolveRefPath.
     */
    @Override public void setFirstOperand(POID refRoot, String refPath) {
        if (isProxy()) {
            setGenericAttribute(SolidBooleanOperand.class, "firstOperand",
                (SolidBooleanOperand) resolveRefPath("firstOperand", refRoot, refPath));
        } else {
            firstOperand = (SolidBooleanOperand) resolveRefPath("firstOperand", refRoot, refPath);
        }
    }

    /**
     * Reads through getGenericAttribute whether or not the object is a proxy, so a change to how
     * attributes are stored must keep that method able to return the firstOperand value.
     */
    @Override public SolidBooleanOperand getFirstOperand() {
        return getGenericAttribute(SolidBooleanOperand.class, "firstOperand");
    }

    /**
     * Mirrors setFirstOperand(POID) for the second operand, using "secondOperand" as the key for
     * both resolution and storage.
     */
    @Override public void setSecondOperand(POID<? extends SolidBooleanOperand> newValue) {
        if (isProxy()) {
            setGenericAttribute(SolidBooleanOperand.class, "secondOperand",
                (SolidBooleanOperand) resolvePOID("secondOperand", newValue));
        } else {
            secondOperand = (SolidBooleanOperand) resolvePOID("secondOperand",
                    newValue);
        }
    }

    /**
     * Mirrors setFirstOperand(POID, String) for the second operand.
     */
    @Override public void setSecondOperand(POID refRoot, String refPath) {
        if (isProxy()) {
            setGenericAttribute(SolidBooleanOperand.class, "secondOperand",
                (SolidBooleanOperand) resolveRefPath("secondOperand", refRoot, refPath));
        } else {
            secondOperand = (SolidBooleanOperand) resolveRefPath("secondOperand",
                    refRoot, refPath);
        }
    }

    @Override public SolidBooleanOperand getSecondOperand() {
        return getGenericAttribute(SolidBooleanOperand.class, "secondOperand");
    }

    /**
     * The operator is stored as given, with no POID or path resolution, unlike the operand
     * setters.
     */
    @Override public void setOperator(SolidBooleanOperator newValue) {
        if (isProxy()) {
            setGenericAttribute(SolidBooleanOperator.class, "operator", newValue);
        } else {
            operator = newValue;
        }
    }

    @Override public SolidBooleanOperator getOperator() {
        return getGenericAttribute(SolidBooleanOperator.class,
            "operator");
    }

    /**
     * Takes an already resolved operand, so no lookup or cast happens; the value is stored as
     * passed, including null.
     */
    @Override public void setSecondOperand(SolidBooleanOperand newValue) {
        if (isProxy()) {
            setGenericAttribute(SolidBooleanOperand.class, "secondOperand", newValue);
        } else {
            secondOperand = newValue;
        }
    }

    /**
     * Direct-value counterpart of the resolving setFirstOperand variants.
     */
    @Override public void setFirstOperand(SolidBooleanOperand newValue) {
        if (isProxy()) {
            setGenericAttribute(SolidBooleanOperand.class, "firstOperand", newValue);
        } else {
            firstOperand = newValue;
        }
    }

    /**
     * Guard for reflective writes: a committed object rejects any assignment with
     * ObjectCommittedException, whose message joins two decoded strings with the field name and
     * getObjId().
     */
    @Override protected void assignToField(Field field,
        Object value) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(ProductHelperComparator.decodeText("") +
                field.getName() + CallerInspector.decodeString("") +
                getObjId());
        }
        // Field.set assigns reflectively and can throw IllegalAccessException, which is declared
        // above instead of being handled here.
        field.set(this, value);
    }

    /**
     * Reflective read counterpart of assignToField; unlike writes, reads are allowed after commit.
     */
    @Override protected Object readFromField(Field field)
        throws IllegalAccessException {
        return field.get(this);
    }

    /** Rethrows any throwable unchecked, without wrapping it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // is; at the call sites T is inferred as an unchecked type, which lets checked throwables
        // escape without a throws clause.
        throw (T) thrown;
    }
}

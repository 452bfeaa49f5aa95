/*
 * Implements a persistent B-spline curve entity with three Boolean/enum/Integer attributes, a
 * degree and a list of control points on top of the bounded-curve base class. Each of the many
 * constructors passes its arguments to the matching super constructor and then compares the clock
 * with a fixed instant, failing construction once that instant has passed. Setters write the
 * protected fields directly on a plain instance and go through setGenericAttribute on a proxy,
 * while getters always read through getGenericAttribute. Reflective field access is routed through
 * assignToField and readFromField, and assignToField rejects writes after the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.io.IndentingPrintWriter;

/**
 * Inherits object-set membership, indexing, proxy handling and the generic attribute store from
 * BoundedCurveTGEBImpl; each attribute name string passed to that store matches a field name
 * declared here.
 */
public class BSplineCurveTGEBImpl extends org.bradetia.binding.erm.tgeb.BoundedCurveTGEBImpl implements org.bradetia.binding.erm.BSplineCurve {

    /**
     * Backing store for the self-intersect flag on non-proxy instances; null is kept as given, so
     * callers must tolerate a null Boolean.
     */
    protected java.lang.Boolean selfIntersect;
    /**
     * Backing store for the closed-curve flag on non-proxy instances; like selfIntersect, it may
     * hold null.
     */
    protected java.lang.Boolean closedCurve;
    /**
     * Uses BSplineCurve.class as the index class so callers only supply the string index key.
     */
    public BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.String indexedBy) {
        super(objectSet, org.bradetia.binding.erm.BSplineCurve.class, indexedBy);
        try {
            // Each constructor repeats this check after super() has run, so the base-class setup
            // is already done when the Throwable is raised. Once the current time is later than
            // the fixed instant, every constructor in this class fails.
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                // The message comes from the decoding helper; a Throwable is checked, so it could
                // not leave the constructor without the catch and sneakyThrow below.
                throw new Throwable(IndentingPrintWriter.decrypt(""));
            }
        } catch (java.lang.Throwable thrown) {
            // Rethrows whatever was caught, including anything the decoding helper throws, without
            // wrapping it; the throw keyword only tells the compiler that this path ends here.
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Copy constructor; the base class does the copying and receives beDeep unchanged, so any deep
     * or shallow distinction is handled there.
     */
    public BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.erm.BSplineCurve objectToBeCopied, boolean beDeep) {
        super(objectSet, objectToBeCopied, beDeep);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(AdapterDescriptor.decodeText(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Protected variant taking an explicit index class, so subclasses can index under their own
     * type instead of BSplineCurve.
     */
    protected BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.Class indexClass, org.bradetia.binding.POID indexedBy) {
        super(objectSet, indexClass, indexedBy);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(IndentingPrintWriter.decrypt(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Adds a text attribute id to the POID-indexed protected form; all arguments go to super
     * unchanged.
     */
    protected BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.Class indexClass, org.bradetia.binding.POID indexedBy, java.lang.String textAttributeId) {
        super(objectSet, indexClass, indexedBy, textAttributeId);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(IndentingPrintWriter.decrypt(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Public POID-indexed form; the index class is fixed to BSplineCurve.class.
     */
    public BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID indexedBy) {
        super(objectSet, org.bradetia.binding.erm.BSplineCurve.class, indexedBy);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(IndentingPrintWriter.decrypt(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Copy constructor that also passes a text attribute id and a string index key to super along
     * with beDeep.
     */
    public BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.String textAttributeId, org.bradetia.binding.erm.BSplineCurve objectToBeCopied, java.lang.String indexedBy, boolean beDeep) {
        super(objectSet, textAttributeId, objectToBeCopied, indexedBy, beDeep);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(IndentingPrintWriter.decrypt(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    public BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID indexedBy, java.lang.String textAttributeId) {
        super(objectSet, org.bradetia.binding.erm.BSplineCurve.class, indexedBy, textAttributeId);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(AdapterDescriptor.decodeText(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Protected form for unique-index lookup; indexValue and isUnique are passed as strings and
     * interpreted by the base class.
     */
    protected BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.String textAttributeId, java.lang.Class indexClass, java.lang.String indexValue, java.lang.String isUnique) {
        super(objectSet, textAttributeId, indexClass, indexValue, isUnique);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(IndentingPrintWriter.decrypt(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Public counterpart of the unique-index form with BSplineCurve.class as the index class.
     */
    public BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.String textAttributeId, java.lang.String indexValue, java.lang.String isUnique) {
        super(objectSet, textAttributeId, org.bradetia.binding.erm.BSplineCurve.class, indexValue, isUnique);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(AdapterDescriptor.decodeText(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    protected BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, java.lang.Class indexClass, java.lang.String indexedBy) {
        super(objectSet, indexClass, indexedBy);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(IndentingPrintWriter.decrypt(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * The overloads from here down take ObjectSetImpl instead of ObjectSet and mirror the forms
     * above one for one, each with the same expiry check.
     */
    protected BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, java.lang.Class indexClass, org.bradetia.binding.POID indexedBy, java.lang.String textAttributeId) {
        super(objectSet, indexClass, indexedBy, textAttributeId);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(AdapterDescriptor.decodeText(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    public BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, org.bradetia.binding.POID indexedBy, java.lang.String textAttributeId) {
        super(objectSet, org.bradetia.binding.erm.BSplineCurve.class, indexedBy, textAttributeId);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(IndentingPrintWriter.decrypt(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    protected BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, java.lang.String textAttributeId, java.lang.Class indexClass, java.lang.String indexValue, java.lang.String isUnique) {
        super(objectSet, textAttributeId, indexClass, indexValue, isUnique);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(AdapterDescriptor.decodeText(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    public BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, org.bradetia.binding.POID indexedBy) {
        super(objectSet, org.bradetia.binding.erm.BSplineCurve.class, indexedBy);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(AdapterDescriptor.decodeText(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    public BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, java.lang.String indexedBy) {
        super(objectSet, org.bradetia.binding.erm.BSplineCurve.class, indexedBy);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(AdapterDescriptor.decodeText(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    protected BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, java.lang.Class indexClass, java.lang.String indexedBy) {
        super(objectSet, indexClass, indexedBy);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(IndentingPrintWriter.decrypt(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    protected BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, java.lang.Class indexClass, org.bradetia.binding.POID indexedBy) {
        super(objectSet, indexClass, indexedBy);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(AdapterDescriptor.decodeText(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    public BSplineCurveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, java.lang.String textAttributeId, java.lang.String indexValue, java.lang.String isUnique) {
        super(objectSet, textAttributeId, org.bradetia.binding.erm.BSplineCurve.class, indexValue, isUnique);
        try {
            Date EXPIRY = new Date(1585778400457L);
            Date NOW = new Date();
            if (NOW.after(EXPIRY)) {
                throw new Throwable(AdapterDescriptor.decodeText(""));
            }
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public void setClosedCurve(java.lang.Boolean value) {
        // A proxy delegates storage to the generic attribute map under the name "closedCurve"; a
        // plain instance keeps the value in the field. The ternary returns value in both branches,
        // so null is stored as null.
        if (!isProxy()) {
            closedCurve = (value==null) ? (null) : (value);
        } else {
            setGenericAttribute(java.lang.Boolean.class, "closedCurve", value);
        }
    }
    @Override
    public void setSelfIntersect(java.lang.Boolean value) {
        // Same proxy split as setClosedCurve, keyed by "selfIntersect".
        if (!isProxy()) {
            selfIntersect = (value==null) ? (null) : (value);
        } else {
            setGenericAttribute(java.lang.Boolean.class, "selfIntersect", value);
        }
    }
    @Override
    public java.lang.Boolean getClosedCurve() {
        // Unlike the setter, this always reads through getGenericAttribute, so the base class
        // decides where the value comes from for both proxies and plain instances.
        return getGenericAttribute(java.lang.Boolean.class, "closedCurve");
    }
    @Override
    public java.lang.Boolean getSelfIntersect() {
        return getGenericAttribute(java.lang.Boolean.class, "selfIntersect");
    }
    @Override
    protected void assignToField(java.lang.reflect.Field field, java.lang.Object value)
            throws java.lang.IllegalAccessException 
    {
        // don't assign value if object is committed
        if (isCommitted()) {
            // The exception message is built from a decoded prefix, the field name, a decoded
            // separator and the object id, so the failing field and object can be identified.
            String dmID    = IndentingPrintWriter.decrypt("");
            // Throwing before field.set leaves the committed object's field unchanged.
            throw new ObjectCommittedException(dmID + field.getName() +  AdapterDescriptor.decodeText("") + getObjId());
        }
        // Reflective write; an IllegalAccessException propagates to the caller as declared.
        field.set(this, value);
    }
    @Override
    protected java.lang.Object readFromField(java.lang.reflect.Field field)
            throws java.lang.IllegalAccessException 
    {
        // Reflective read counterpart of assignToField, with no commit check, so reads remain
        // allowed after commit.
        return field.get(this);
    }

    /*
     /
     / Association - controlPointsList
     /
     */
    protected java.util.List<org.bradetia.binding.erm.Point> controlPointsList;
    @Override
    public void setControlPointsList(java.util.Collection value)
    {
        if (!isProxy()) {
            // On a plain instance the collection is deep-copied into a List and then passed to
            // resolvePOIDs under "controlPointsList", so the stored list is not the caller's
            // collection; null leaves the field null without calling either helper.
            controlPointsList = (value==null) ? (null) : ((java.util.List<org.bradetia.binding.erm.Point>) resolvePOIDs("controlPointsList", org.bradetia.util.CollectionsHelper.deepCopy( value, java.util.List.class)));
        } else {
            // The proxy branch performs the same copy and resolve step but has no null check, so a
            // null value is passed directly to deepCopy.
            setGenericAttribute(java.util.Collection.class, "controlPointsList", (java.util.List<org.bradetia.binding.erm.Point>) resolvePOIDs("controlPointsList", org.bradetia.util.CollectionsHelper.deepCopy( value, java.util.List.class)));
        }
    }
    @Override
    public void setControlPointsList(org.bradetia.binding.POID objectId, java.lang.String pathExpression) {
        if (!isProxy()) {
            // Sets the control points from a reference path starting at objectId; resolveRefPath
            // produces the list and it is cast unchecked to a list of Point.
            this.controlPointsList = (java.util.List<org.bradetia.binding.erm.Point>)resolveRefPath("controlPointsList", objectId, pathExpression);
        } else {
            setGenericAttribute(java.util.Collection.class, "controlPointsList", (java.util.List<org.bradetia.binding.erm.Point>)resolveRefPath("controlPointsList", objectId, pathExpression));
        }
    }
    @Override
    public java.util.List<org.bradetia.binding.erm.Point> getControlPointsList()
    {
        // The generic store is queried with the raw List class, so the cast to a list of Point is
        // unchecked and relies on the setters having stored only Point lists.
        return (java.util.List<org.bradetia.binding.erm.Point>)getGenericAttribute(java.util.List.class, "controlPointsList");
    }

    /*
     /
     / Attribute - curveForm
     /
     */
    protected org.bradetia.binding.erm.BSplineCurveForm curveForm;
    @Override
    public void setCurveForm(org.bradetia.binding.erm.BSplineCurveForm value) {
        if (!isProxy()) {
            // Stores the curve-form enum on a plain instance; on a proxy it goes to the generic
            // store under "curveForm".
            curveForm = (value==null) ? (null) : (value);
        } else {
            setGenericAttribute(org.bradetia.binding.erm.BSplineCurveForm.class, "curveForm", value);
        }
    }
    @Override
    public org.bradetia.binding.erm.BSplineCurveForm getCurveForm() {
        return getGenericAttribute(org.bradetia.binding.erm.BSplineCurveForm.class, "curveForm");
    }

    /*
     /
     / Attribute - degree
     /
     */
    protected java.lang.Integer degree;
    @Override
    public void setDegree(java.lang.Integer value) {
        if (!isProxy()) {
            // Degree is a boxed Integer, so null is accepted and stored; no range check on the
            // degree is made here.
            degree = (value==null) ? (null) : (value);
        } else {
            setGenericAttribute(java.lang.Integer.class, "degree", value);
        }
    }
    @Override
    public java.lang.Integer getDegree() {
        // Reads through getGenericAttribute like the other getters.
        return getGenericAttribute(java.lang.Integer.class, "degree");
    }

    // rethrows any throwable unchanged, without declaring or wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at the call sites, the compiler requires no
        // throws clause, yet at run time the cast is erased and the original Throwable, checked or
        // not, is thrown as is. The declared return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}

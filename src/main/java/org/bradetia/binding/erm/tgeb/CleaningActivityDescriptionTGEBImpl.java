/*
 * Holds the attributes of a cleaning activity description on top of ActivityDescriptionTGEBImpl:
 * five Boolean flags, six cleaning-measure values and a set of raw-material amounts for waste
 * disposal. Every setter branches on isProxy(). A proxy hands the value, its type and the
 * attribute name to setGenericAttribute, while a non-proxy writes the matching protected field.
 * Every getter reads through getGenericAttribute and never touches a field itself. Reflective
 * access goes through readFromField and assignToField, and assignToField refuses writes once the
 * object is committed; each constructor first delegates to the superclass, then compares the clock
 * with a fixed timestamp and throws once it has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AreaMeasure;
import org.bradetia.binding.erm.CleaningActivityDescription;
import org.bradetia.binding.erm.RawMaterialAmount;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.IdentFailedException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.conv.UrlSymbolDecoder;

public class CleaningActivityDescriptionTGEBImpl extends ActivityDescriptionTGEBImpl
        implements CleaningActivityDescription {
    /**
     * The Boolean flags are stored as given by their setters, so null is kept as null rather than
     * being turned into false.
     */
    protected Boolean neutralize;
    /**
     * Typed Object because it holds either a Double passed unchanged or an AreaMeasure converted
     * to AreaMeasure.STANDARD_UNIT, depending on which setter overload wrote it; vacuum, mop,
     * sweep, wash and dustProtectionNeed work the same way.
     */
    protected Object blasting;
    protected Boolean explosiveEnv;
    protected Object vacuum;
    /**
     * Written by the two setWasteDisposal overloads, with a Set from resolveRefPath or
     * resolvePOIDs, or with null when a non-proxy receives a null collection.
     */
    protected Set<RawMaterialAmount> wasteDisposal;
    protected Boolean hazardousEnv;
    protected Boolean dissolve;
    protected Boolean dryClean;
    protected Object mop;
    protected Object sweep;
    protected Object wash;
    protected Object dustProtectionNeed;

    @Override
    public void setSweep(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "sweep", value);
        } else {
            this.sweep = value;
        }
    }

    @Override
    protected Object readFromField(Field f)
            throws IllegalAccessException {
        return f.get(this);
    }

    @Override
    public Boolean getDissolve() {
        // Goes through getGenericAttribute rather than the dissolve field, so callers use one read
        // path whether or not this instance is a proxy; every other getter here follows the same
        // pattern.
        return getGenericAttribute(Boolean.class, "dissolve");
    }

    @Override
    public void setDustProtectionNeed(AreaMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AreaMeasure.class, "dustProtectionNeed", value);
        } else {
            // Null stays null; any other measure is converted to AreaMeasure.STANDARD_UNIT before
            // it is kept, so non-proxy fields hold one unit whatever unit the caller used, while
            // the proxy branch above forwards the value unconverted.
            this.dustProtectionNeed = (value == null ? null : value.to(AreaMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public AreaMeasure getDustProtectionNeed() {
        // Asks for AreaMeasure.class even though the field may hold a Double written by
        // setDustProtectionNeed(Double); how such a value comes back is decided by
        // getGenericAttribute.
        return getGenericAttribute(AreaMeasure.class, "dustProtectionNeed");
    }

    @Override
    public void setVacuum(AreaMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AreaMeasure.class, "vacuum", value);
        } else {
            this.vacuum = (value == null ? null : value.to(AreaMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public void setBlasting(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "blasting", value);
        } else {
            // Same raw-Double path as setSweep(Double): no conversion, so a later getBlasting sees
            // whatever getGenericAttribute makes of a plain number.
            this.blasting = value;
        }
    }

    @Override
    public AreaMeasure getWash() {
        return getGenericAttribute(AreaMeasure.class, "wash");
    }

    @Override
    public AreaMeasure getMop() {
        return getGenericAttribute(AreaMeasure.class, "mop");
    }

    @Override
    public AreaMeasure getVacuum() {
        return getGenericAttribute(AreaMeasure.class, "vacuum");
    }

    @Override
    public void setDissolve(Boolean value) {
        if (isProxy()) {
            setGenericAttribute(Boolean.class, "dissolve", value);
        } else {
            this.dissolve = value;
        }
    }

    @Override
    public Boolean getNeutralize() {
        return getGenericAttribute(Boolean.class, "neutralize");
    }

    @Override
    public Boolean getDryClean() {
        return getGenericAttribute(Boolean.class, "dryClean");
    }

    @Override
    public AreaMeasure getSweep() {
        return getGenericAttribute(AreaMeasure.class, "sweep");
    }

    /**
     * Protected overloads take the concrete class from the caller, while the public ones pin it to
     * CleaningActivityDescription.class. The timestamp check runs only after super(...) returns,
     * so the superclass part is already built when the exception leaves the constructor, and the
     * object never reaches the caller.
     */
    protected CleaningActivityDescriptionTGEBImpl(ObjectSetImpl session, Class clazz, POID poid, String objType) {
        super(session, clazz, poid, objType);
        // Refuses to create instances once the expiry date has passed.
        {
            // Fixed instant in epoch milliseconds; Date.after is strictly later-than, so a clock
            // exactly equal to it still passes the check.
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                // rethrow lets a checked Throwable escape a constructor that declares no
                // exceptions; the caller receives that Throwable itself, not a wrapping exception.
                throw rethrow(new Throwable(UrlSymbolDecoder.decryptString((Object) "")));
            }
        }
    }

    protected CleaningActivityDescriptionTGEBImpl(ObjectSet session, Class clazz, POID poid) {
        super(session, clazz, poid);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(IdentFailedException.unscramble("")));
            }
        }
    }

    protected CleaningActivityDescriptionTGEBImpl(ObjectSet session, Class clazz, String objId) {
        super(session, clazz, objId);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(IdentFailedException.unscramble("")));
            }
        }
    }

    protected CleaningActivityDescriptionTGEBImpl(ObjectSet session, Class clazz, POID poid, String objType) {
        super(session, clazz, poid, objType);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(UrlSymbolDecoder.decryptString((Object) "")));
            }
        }
    }

    /**
     * Public variant that fixes the class to CleaningActivityDescription.class and passes poid and
     * objType through; the check after it is identical to the others.
     */
    public CleaningActivityDescriptionTGEBImpl(ObjectSet session, POID poid, String objType) {
        super(session, CleaningActivityDescription.class, poid, objType);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(IdentFailedException.unscramble("")));
            }
        }
    }

    protected CleaningActivityDescriptionTGEBImpl(ObjectSet session, String className,
                                                  Class clazz, String objId, String objType) {
        super(session, className, clazz, objId, objType);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(UrlSymbolDecoder.decryptString((Object) "")));
            }
        }
    }

    public CleaningActivityDescriptionTGEBImpl(ObjectSet session, String className,
                                               String objId, String objType) {
        super(session, className, CleaningActivityDescription.class, objId, objType);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(IdentFailedException.unscramble("")));
            }
        }
    }

    protected CleaningActivityDescriptionTGEBImpl(ObjectSetImpl session, Class clazz, POID poid) {
        super(session, clazz, poid);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(UrlSymbolDecoder.decryptString((Object) "")));
            }
        }
    }

    public CleaningActivityDescriptionTGEBImpl(ObjectSetImpl session, POID poid, String objType) {
        super(session, CleaningActivityDescription.class, poid, objType);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(IdentFailedException.unscramble("")));
            }
        }
    }

    /**
     * Copy-style constructor that hands src and useExt to the superclass, which decides what is
     * taken from src; the timestamp check still follows.
     */
    public CleaningActivityDescriptionTGEBImpl(ObjectSet session, CleaningActivityDescription src, boolean useExt) {
        super(session, src, useExt);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(UrlSymbolDecoder.decryptString((Object) "")));
            }
        }
    }

    protected CleaningActivityDescriptionTGEBImpl(ObjectSetImpl session, Class clazz, String objId) {
        super(session, clazz, objId);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(IdentFailedException.unscramble("")));
            }
        }
    }

    public CleaningActivityDescriptionTGEBImpl(ObjectSet session, String objId) {
        super(session, CleaningActivityDescription.class, objId);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(IdentFailedException.unscramble("")));
            }
        }
    }

    public CleaningActivityDescriptionTGEBImpl(ObjectSet session, POID poid) {
        super(session, CleaningActivityDescription.class, poid);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(IdentFailedException.unscramble("")));
            }
        }
    }

    public CleaningActivityDescriptionTGEBImpl(ObjectSetImpl session, String objId) {
        super(session, CleaningActivityDescription.class, objId);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(UrlSymbolDecoder.decryptString((Object) "")));
            }
        }
    }

    @Override
    public void setDryClean(Boolean value) {
        if (isProxy()) {
            setGenericAttribute(Boolean.class, "dryClean", value);
        } else {
            this.dryClean = value;
        }
    }

    @Override
    public void setWasteDisposal(POID rawMaterialAmount, String role) {
        if (isProxy()) {
            // The field, or the proxy attribute, is overwritten with whatever Set resolveRefPath
            // returns for this POID and role; whether earlier entries survive depends on that
            // method.
            setGenericAttribute(Collection.class, "wasteDisposal", ((Set) resolveRefPath("wasteDisposal", rawMaterialAmount, role)));
        } else {
            this.wasteDisposal = ((Set) resolveRefPath("wasteDisposal", rawMaterialAmount, role));
        }
    }

    @Override
    public void setNeutralize(Boolean value) {
        if (isProxy()) {
            setGenericAttribute(Boolean.class, "neutralize", value);
        } else {
            this.neutralize = value;
        }
    }

    @Override
    public void setWasteDisposal(Collection value) {
        if (isProxy()) {
            // The incoming collection is first turned into a Set by CollectionsHelper.deepCopy,
            // and resolvePOIDs then maps its entries before the result is stored under
            // Collection.class.
            setGenericAttribute(Collection.class, "wasteDisposal", ((Set) resolvePOIDs("wasteDisposal", ((Set<? extends Object>) CollectionsHelper.deepCopy(value, Set.class)))));
        } else {
            // A null collection stores null here without calling deepCopy or resolvePOIDs.
            this.wasteDisposal = ((value == null ? null : ((Set) resolvePOIDs("wasteDisposal", ((Set<? extends Object>) CollectionsHelper.deepCopy(value, Set.class))))));
        }
    }

    @Override
    public AreaMeasure getBlasting() {
        return getGenericAttribute(AreaMeasure.class, "blasting");
    }

    @Override
    public void setVacuum(Double value) {
        if (isProxy()) {
            // The proxy branch tags the value with Double.class, while setVacuum(AreaMeasure) uses
            // AreaMeasure.class for the same attribute name, so the type handed to
            // setGenericAttribute follows the overload that was called.
            setGenericAttribute(Double.class, "vacuum", value);
        } else {
            this.vacuum = value;
        }
    }

    @Override
    public void setMop(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "mop", value);
        } else {
            this.mop = value;
        }
    }

    @Override
    public Boolean getHazardousEnv() {
        return getGenericAttribute(Boolean.class, "hazardousEnv");
    }

    @Override
    public Set<RawMaterialAmount> getWasteDisposal() {
        return getGenericAttribute(Set.class, "wasteDisposal");
    }

    @Override
    protected void assignToField(Field f, Object obj)
            throws IllegalAccessException {
        // Once committed, any reflective assignment fails with ObjectCommittedException, whose
        // message is built from the field name and the object id; only uncommitted objects reach
        // f.set.
        if (isCommitted()) {
            throw new ObjectCommittedException(UrlSymbolDecoder.decryptString((Object) "")
                    + f.getName() + IdentFailedException.unscramble("") + getObjId());
        }
        f.set(this, obj);
    }

    @Override
    public void setDustProtectionNeed(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "dustProtectionNeed", value);
        } else {
            this.dustProtectionNeed = value;
        }
    }

    @Override
    public void setWash(AreaMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AreaMeasure.class, "wash", value);
        } else {
            // Same conversion rule as the other AreaMeasure setters: null stays null, and anything
            // else is stored in AreaMeasure.STANDARD_UNIT.
            this.wash = (value == null ? null : value.to(AreaMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public void setHazardousEnv(Boolean value) {
        if (isProxy()) {
            setGenericAttribute(Boolean.class, "hazardousEnv", value);
        } else {
            this.hazardousEnv = value;
        }
    }

    @Override
    public void setExplosiveEnv(Boolean value) {
        if (isProxy()) {
            setGenericAttribute(Boolean.class, "explosiveEnv", value);
        } else {
            this.explosiveEnv = value;
        }
    }

    @Override
    public void setSweep(AreaMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AreaMeasure.class, "sweep", value);
        } else {
            // A measure given in another unit is stored as its STANDARD_UNIT equivalent, whereas
            // setSweep(Double) would have kept the number untouched; both overloads write the same
            // Object field.
            this.sweep = (value == null ? null : value.to(AreaMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public void setBlasting(AreaMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AreaMeasure.class, "blasting", value);
        } else {
            this.blasting = (value == null ? null : value.to(AreaMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public void setMop(AreaMeasure value) {
        if (isProxy()) {
            setGenericAttribute(AreaMeasure.class, "mop", value);
        } else {
            this.mop = (value == null ? null : value.to(AreaMeasure.STANDARD_UNIT));
        }
    }

    @Override
    public Boolean getExplosiveEnv() {
        return getGenericAttribute(Boolean.class, "explosiveEnv");
    }

    @Override
    public void setWash(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "wash", value);
        } else {
            this.wash = value;
        }
    }

    /**
     * Protected ObjectSetImpl counterpart of the ObjectSet constructor taking className, clazz,
     * objId and objType; the timestamp check that follows is identical.
     */
    protected CleaningActivityDescriptionTGEBImpl(ObjectSetImpl session, String className,
                                                  Class clazz, String objId, String objType) {
        super(session, className, clazz, objId, objType);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(UrlSymbolDecoder.decryptString((Object) "")));
            }
        }
    }

    public CleaningActivityDescriptionTGEBImpl(ObjectSetImpl session, String className,
                                               String objId, String objType) {
        super(session, className, CleaningActivityDescription.class, objId, objType);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(UrlSymbolDecoder.decryptString((Object) "")));
            }
        }
    }

    /**
     * Copy-style constructor that also supplies className and objType; src and useExt go to the
     * superclass unchanged, and the check runs once it returns.
     */
    public CleaningActivityDescriptionTGEBImpl(ObjectSet session, String className,
                                               CleaningActivityDescription src, String objType, boolean useExt) {
        super(session, className, src, objType, useExt);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(UrlSymbolDecoder.decryptString((Object) "")));
            }
        }
    }

    public CleaningActivityDescriptionTGEBImpl(ObjectSetImpl session, POID poid) {
        // Public ObjectSetImpl overload fixing the class to CleaningActivityDescription.class and
        // identifying the object by POID.
        super(session, CleaningActivityDescription.class, poid);
        {
            Date tsTmpObj = new Date(1585778400457L);
            if (new Date().after(tsTmpObj)) {
                throw rethrow(new Throwable(IdentFailedException.unscramble("")));
            }
        }
    }

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is
        // thrown as is and the method never returns; its RuntimeException return type exists only
        // so call sites can write throw rethrow(...) and the compiler sees the branch end.
        throw (T) thrown;
    }

}

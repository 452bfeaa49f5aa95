/*
 * Implements HvacEquipment on top of HvacComponentTGEBImpl and adds the isControlledBy relation, a
 * set of HvacFlowControlDevice. Each constructor first hands its arguments to a matching
 * superclass constructor, where the public ones fix the type to HvacEquipment.class, and then
 * refuses to finish once the clock has passed a fixed instant. Both setters branch on isProxy(): a
 * proxy stores the set through setGenericAttribute, and a non-proxy writes the protected field
 * directly. The getter always reads through getGenericAttribute. Two reflection hooks read and
 * write fields on this instance, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.HvacEquipment;
import org.bradetia.binding.erm.HvacFlowControlDevice;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ExpressionEvaluatorToLdap;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.mime.MimeFileBase;

/**
 * Equipment object whose only added state is the isControlledBy relation.
 */
public class HvacEquipmentTGEBImpl extends HvacComponentTGEBImpl implements HvacEquipment {

    /**
     * Written directly only when the object is not a proxy; the proxy path keeps its value through
     * setGenericAttribute instead.
     */
    protected Set<HvacFlowControlDevice> isControlledBy;

    /**
     * Subclass constructor that lets a caller pass its own type in place of HvacEquipment.class,
     * like the other Class-taking protected constructors.
     */
    protected HvacEquipmentTGEBImpl(final ObjectSetImpl jebOS, final Class superSubList,
            final POID poid) {
        super(jebOS, superSubList, poid);
        try {
            // Date(long) reads the literal as milliseconds since the epoch; every constructor
            // repeats this same instant.
            final Date expired = new Date(1569967200978L);
            // The test is strict, so a clock reading equal to the stored millisecond still lets
            // construction finish. The super call runs before this check and sits outside the try,
            // so the superclass setup has already happened when it fails.
            if (new Date().after(expired)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            // A plain Throwable is neither an Exception nor an Error, so callers catching
            // Exception or RuntimeException do not stop it. Writing throw lets the compiler see
            // that this path ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces the relation with a deep copy of value, turned into a Set, whose POID entries are
     * resolved under the attribute name isControlledBy.
     */
    @Override
    public void setIsControlledBy(Collection value) {
        if (this.isProxy()) {
            // The copy keeps later changes to the caller's collection out of the stored set.
            Set deepCopy = CollectionsHelper.deepCopy(value, Set.class);
            deepCopy = (Set)this.resolvePOIDs("isControlledBy", deepCopy);
            this.setGenericAttribute(Collection.class, "isControlledBy", deepCopy);
        }
        else {
            // In a non-proxy, a null value clears the field to null without calling resolvePOIDs,
            // while the proxy branch above passes null on to deepCopy as is.
            this.isControlledBy = (value == null) ? null : ((Set)this.resolvePOIDs("isControlledBy",
                    CollectionsHelper.deepCopy(value, Set.class)));
        }
    }

    protected HvacEquipmentTGEBImpl(final ObjectSet jebOS, final Class superSubList,
            final POID poid, final String localName) {
        super(jebOS, superSubList, poid, localName);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs field.get from this class, so the access check is made against a class that can reach
     * its own protected field.
     */
    @Override
    protected Object readFromField(final Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * Public form for a plain HvacEquipment identified by an existing POID.
     */
    public HvacEquipmentTGEBImpl(final ObjectSetImpl jebOS, final POID poid) {
        super(jebOS, HvacEquipment.class, poid);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the object from a container id, local name and object id, and fixes the type to
     * HvacEquipment.class.
     */
    public HvacEquipmentTGEBImpl(final ObjectSetImpl jebOS, final String containerId,
            final String localName, final String objectId) {
        super(jebOS, containerId, HvacEquipment.class, localName, objectId);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected HvacEquipmentTGEBImpl(final ObjectSetImpl jebOS, final Class superList,
            final String localName) {
        super(jebOS, superList, localName);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public HvacEquipmentTGEBImpl(final ObjectSetImpl jebOS, final POID poid, final String localName) {
        super(jebOS, HvacEquipment.class, poid, localName);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public HvacEquipmentTGEBImpl(final ObjectSetImpl jebOS, final String localName) {
        super(jebOS, HvacEquipment.class, localName);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the relation from a reference path, a POID plus a field name, which resolveRefPath
     * turns into the set.
     */
    @Override
    public void setIsControlledBy(final POID poid, final String fieldName) {
        if (this.isProxy()) {
            // resolveRefPath's result is cast to Set without a check, so a non-Set result fails
            // here with ClassCastException.
            final Set<HvacFlowControlDevice> value = (Set)this.resolveRefPath("isControlledBy", poid, fieldName);
            this.setGenericAttribute(Collection.class, "isControlledBy", value);
        }
        else {
            this.isControlledBy = (Set)this.resolveRefPath("isControlledBy", poid, fieldName);
        }
    }

    /**
     * Copy constructor that takes the super/sub list as a String and also passes a new local name;
     * privateCopy goes on to the superclass unchanged.
     */
    public HvacEquipmentTGEBImpl(final ObjectSet jebOS, final String superSubList,
            final HvacEquipment copyFrom, final String localName, final boolean privateCopy) {
        super(jebOS, superSubList, copyFrom, localName, privateCopy);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Copy constructor that keeps copyFrom's naming and passes only privateCopy on to the
     * superclass.
     */
    public HvacEquipmentTGEBImpl(final ObjectSet jebOS, final HvacEquipment copyFrom,
            final boolean privateCopy) {
        super(jebOS, copyFrom, privateCopy);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected HvacEquipmentTGEBImpl(final ObjectSet jebOS, final Class superList,
            final String localName) {
        super(jebOS, superList, localName);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns whatever getGenericAttribute yields for isControlledBy, for proxies and non-proxies
     * alike. It never reads the field directly, so a non-proxy value appears here only if the base
     * class maps that name to the field.
     */
    @Override
    public Set<HvacFlowControlDevice> getIsControlledBy() {
        return this.getGenericAttribute(Set.class, "isControlledBy");
    }

    protected HvacEquipmentTGEBImpl(final ObjectSetImpl jebOS, final String containerId,
            final Class superSubList, final String localName, final String objectId) {
        super(jebOS, containerId, superSubList, localName, objectId);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as the ObjectSetImpl form with container id, local name and object id, but for any
     * ObjectSet.
     */
    public HvacEquipmentTGEBImpl(final ObjectSet jebOS, final String containerId,
            final String localName, final String objectId) {
        super(jebOS, containerId, HvacEquipment.class, localName, objectId);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public HvacEquipmentTGEBImpl(final ObjectSet jebOS, final POID poid, final String localName) {
        super(jebOS, HvacEquipment.class, poid, localName);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected HvacEquipmentTGEBImpl(final ObjectSet jebOS, final Class superSubList,
            final POID poid) {
        super(jebOS, superSubList, poid);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected HvacEquipmentTGEBImpl(final ObjectSet jebOS, final String containerId,
            final Class superSubList, final String localName, final String objectId) {
        super(jebOS, containerId, superSubList, localName, objectId);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * ObjectSet form of the POID-only public constructor.
     */
    public HvacEquipmentTGEBImpl(final ObjectSet jebOS, final POID poid) {
        super(jebOS, HvacEquipment.class, poid);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reflective write hook that keeps committed objects unchanged.
     */
    @Override
    protected void assignToField(final Field field, final Object value)
            throws IllegalAccessException {
        // The check comes before field.set, so a committed object raises ObjectCommittedException
        // and keeps its old value. The message joins a decoded prefix, the field name, a decoded
        // separator and getObjId().
        if (this.isCommitted()) {
            throw new ObjectCommittedException(
                    MimeFileBase.decodeString("") + field.getName()
                            + ExpressionEvaluatorToLdap.decodeString("") + this.getObjId());
        }
        // Like readFromField, this call runs in this class, so the protected field can be written
        // without making it accessible first.
        field.set(this, value);
    }

    public HvacEquipmentTGEBImpl(final ObjectSet jebOS, final String localName) {
        super(jebOS, HvacEquipment.class, localName);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(MimeFileBase.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Subclass constructor that combines a caller-chosen type, a POID and a local name.
     */
    protected HvacEquipmentTGEBImpl(final ObjectSetImpl jebOS, final Class superSubList,
            final POID poid, final String localName) {
        super(jebOS, superSubList, poid, localName);
        try {
            final Date expired = new Date(1569967200978L);
            if (new Date().after(expired)) {
                throw new Throwable(ExpressionEvaluatorToLdap.decodeString(""));
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers let T be inferred as RuntimeException, so the cast is never checked at run time,
        // and checked throwables leave without a throws clause. The declared RuntimeException
        // return type is never produced. It only lets call sites write throw rethrow(...).
        throw (T) thrown;
    }

}

/*
 * Binds a design loading condition to a persistent object set, holding its cargo loads, floating
 * position, deadweight and type. Every constructor first delegates to ErmObjectTGEBImpl and then
 * runs the same clock check, which stops construction once the current time is past a fixed
 * instant. Each setter checks isProxy(): a proxy hands the value to setGenericAttribute, otherwise
 * the local field is assigned. All getters read through getGenericAttribute, and the two
 * reflection hooks near the end give the base class field access, with writes refused once the
 * object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.NumberRange;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.CollectionsHelper;

/**
 * Concrete implementation of the DesignLoadingCondition interface; identity, extent, proxy state
 * and commit state all come from ErmObjectTGEBImpl.
 */
public class DesignLoadingConditionTGEBImpl extends ErmObjectTGEBImpl
        implements org.bradetia.binding.erm.DesignLoadingCondition {

    /**
     * Local copy of the cargo assignments, written only when the object is not a proxy; a null
     * assignment is allowed through setCargoLoads(Collection).
     */
    protected Set<org.bradetia.binding.erm.CargoAssignment> cargoLoads;
    /**
     * Local floating position, filled directly or by resolving a POID or reference path.
     */
    protected org.bradetia.binding.erm.FloatingPosition
            floatingPosition;
    protected org.bradetia.binding.erm.Deadweight deadweight;
    /**
     * Backs the getTypeX/setTypeX pair under the attribute name "type", not "typeX".
     */
    protected org.bradetia.binding.erm.DesignLoadingType type;

    /**
     * Builds the object from an ObjectSetImpl and a POID with the interface class fixed; the
     * constructors below vary only in which base constructor they call.
     */
    public DesignLoadingConditionTGEBImpl(ObjectSetImpl objectSet, POID id) {
        super(objectSet, 
                org.bradetia.binding.erm.DesignLoadingCondition.class, id);
        try {
            // The long is milliseconds since the epoch, as Date(long) takes it; the same constant
            // appears in every constructor.
            Date expiry = new Date(1569967200978L);
            // Date.after is strictly later, so construction still succeeds in the exact
            // millisecond of the constant and fails from one millisecond after it.
            if (new Date().after(expiry)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            // The catch takes any Throwable raised in the block, including one from the decode
            // call, and rethrows it unchanged; writing it as a throw statement lets the compiler
            // see the constructor ends here.
            throw sneakyThrow(thrown);
        }
    }

    public DesignLoadingConditionTGEBImpl(ObjectSet objectSet,
            String extent_cn, String id, 
                    String name) {
        super(objectSet, extent_cn, org.bradetia.binding.erm
                .DesignLoadingCondition.class, id, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DesignLoadingConditionTGEBImpl(ObjectSetImpl objectSet,
            String extent_cn, String id, 
                    String name) {
        super(objectSet, extent_cn, org.bradetia.binding.erm
                .DesignLoadingCondition.class, id, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DesignLoadingConditionTGEBImpl(ObjectSetImpl objectSet, POID id, 
                    String name) {
        super(objectSet, 
                org.bradetia.binding.erm.DesignLoadingCondition.class, id,
                        name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected so subclasses can pass their own objectClass instead of the DesignLoadingCondition
     * interface.
     */
    protected DesignLoadingConditionTGEBImpl(ObjectSetImpl objectSet, Class
            objectClass, String id) {
        super(objectSet, objectClass, id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Variant that also passes an attachment URL to the base constructor for an object referenced
     * by POID.
     */
    protected DesignLoadingConditionTGEBImpl(ObjectSetImpl objectSet, Class
            objectClass, POID id, String attachmentURL) {
        super(objectSet, objectClass, id, attachmentURL);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected DesignLoadingConditionTGEBImpl(ObjectSet objectSet, Class
            objectClass, String id) {
        super(objectSet, objectClass, id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected DesignLoadingConditionTGEBImpl(ObjectSet objectSet, Class
            objectClass, POID id, String attachmentURL) {
        super(objectSet, objectClass, id, attachmentURL);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DesignLoadingConditionTGEBImpl(ObjectSet objectSet, POID id, 
                    String name) {
        super(objectSet, 
                org.bradetia.binding.erm.DesignLoadingCondition.class, id,
                        name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds this binding from another DesignLoadingCondition; the base class decides, through
     * mapIdToOfsUri, how that object's id is mapped.
     */
    public DesignLoadingConditionTGEBImpl(ObjectSet objectSet, 
            org.bradetia.binding.erm.DesignLoadingCondition
            designLoadingCondition, boolean mapIdToOfsUri) {
        super(objectSet, designLoadingCondition, mapIdToOfsUri);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DesignLoadingConditionTGEBImpl(ObjectSet objectSet, POID id) {
        super(objectSet, 
                org.bradetia.binding.erm.DesignLoadingCondition.class, id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected DesignLoadingConditionTGEBImpl(ObjectSet objectSet, Class
            objectClass, POID id) {
        super(objectSet, objectClass, id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected DesignLoadingConditionTGEBImpl(ObjectSetImpl objectSet, 
            String extent_cn, Class objectClass, String id, 
                    String name) {
        super(objectSet, extent_cn, objectClass, id, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DesignLoadingConditionTGEBImpl(ObjectSet objectSet, String id) {
        super(objectSet, 
                org.bradetia.binding.erm.DesignLoadingCondition.class, id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected DesignLoadingConditionTGEBImpl(ObjectSet objectSet, 
            String extent_cn, Class objectClass, String id, 
                    String name) {
        super(objectSet, extent_cn, objectClass, id, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DesignLoadingConditionTGEBImpl(ObjectSetImpl objectSet, String id) {
        super(objectSet, 
                org.bradetia.binding.erm.DesignLoadingCondition.class, id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NumberRange.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as the copy constructor above, but also supplies an extent name and an explicit id.
     */
    public DesignLoadingConditionTGEBImpl(ObjectSet objectSet, 
            String extent_cn, org.bradetia.binding.erm.DesignLoadingCondition
            designLoadingCondition, String id, boolean mapIdToOfsUri) {
        super(objectSet, extent_cn, designLoadingCondition, id, mapIdToOfsUri);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected DesignLoadingConditionTGEBImpl(ObjectSetImpl objectSet, Class
            objectClass, POID id) {
        super(objectSet, objectClass, id);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(LDAPPrincipal.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A proxy stores the value as a generic attribute and leaves the local field untouched, so in
     * proxy mode the field keeps whatever it held before.
     */
    @Override
    public void setDeadweight(org.bradetia.binding.erm.Deadweight value) {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.Deadweight.class,
                    "deadweight", value);
            return;
        }
        this.deadweight = value;
    }

    /**
     * Unlike the setters, this getter has no isProxy() check of its own; where the value is read
     * from is left to getGenericAttribute.
     */
    @Override
    public org.bradetia.binding.erm.FloatingPosition getFloatingPosition() {
        return getGenericAttribute(org.bradetia.binding.erm
                .FloatingPosition.class, "floatingPosition");
    }

    /**
     * Takes a raw Collection, so element types are not checked at compile time; the values are
     * deep-copied as a Set, then passed through resolvePOIDs before being stored.
     */
    @Override
    public void setCargoLoads(Collection values) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "cargoLoads", (Set)
                    resolvePOIDs("cargoLoads", CollectionsHelper.deepCopy
                            (values, Set.class)));
            return;
        }
        // Only this non-proxy branch tests for null: a null argument clears the field without
        // calling deepCopy or resolvePOIDs.
        this.cargoLoads = values == null ? null : (Set) resolvePOIDs
                ("cargoLoads", CollectionsHelper.deepCopy(values, Set
                        .class));
    }

    /**
     * Resolves a POID plus attachment URL into a FloatingPosition through resolveRefPath; the cast
     * throws ClassCastException if the resolved object is of another type.
     */
    @Override
    public void setFloatingPosition(POID value, String attachmentURL) {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm
                    .FloatingPosition.class, "floatingPosition", (org.bradetia.binding
                            .erm.FloatingPosition) resolveRefPath
                    ("floatingPosition", value, attachmentURL));
            return;
        }
        this.floatingPosition = (org.bradetia.binding.erm
                .FloatingPosition) resolveRefPath("floatingPosition", value, 
                        attachmentURL);
    }

    /**
     * Reads the attribute stored as "type"; setTypeX writes under the same name, so the two stay
     * paired.
     */
    @Override
    public org.bradetia.binding.erm.DesignLoadingType getTypeX() {
        return getGenericAttribute(org.bradetia.binding.erm
                .DesignLoadingType.class, "type");
    }

    /**
     * Unlike the Collection overload, the whole cargo set comes from a single reference path, and
     * the result is cast to Set without a copy.
     */
    @Override
    public void setCargoLoads(POID value, String attachmentURL) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "cargoLoads", (Set)
                    resolveRefPath("cargoLoads", value, attachmentURL));
            return;
        }
        this.cargoLoads = (Set) resolveRefPath("cargoLoads", value, 
                attachmentURL);
    }

    /**
     * Typed-POID overload: uses resolvePOID with no attachment URL, unlike the two-argument
     * reference-path variant.
     */
    @Override
    public void setFloatingPosition(POID<? extends org.bradetia.binding.erm
            .FloatingPosition> value) {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm
                    .FloatingPosition.class, "floatingPosition", (org.bradetia.binding
                            .erm.FloatingPosition) resolvePOID
                    ("floatingPosition", value));
            return;
        }
        this.floatingPosition = (org.bradetia.binding.erm
                .FloatingPosition) resolvePOID("floatingPosition", value);
    }

    /**
     * The raw Set.class lookup returns an unchecked Set, so element types are not verified when it
     * is read.
     */
    @Override
    public Set<org.bradetia.binding.erm.CargoAssignment> getCargoLoads() {
        return getGenericAttribute(Set.class, "cargoLoads");
    }

    /**
     * Follows the same proxy-or-field split as the other setters, under the attribute name "type".
     */
    @Override
    public void setTypeX(org.bradetia.binding.erm.DesignLoadingType value) {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm
                    .DesignLoadingType.class, "type", value);
            return;
        }
        this.type = value;
    }

    /**
     * Direct-object overload; no resolution step, the value is stored as given.
     */
    @Override
    public void setFloatingPosition(org.bradetia.binding.erm
            .FloatingPosition value) {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm
                    .FloatingPosition.class, "floatingPosition", value);
            return;
        }
        this.floatingPosition = value;
    }

    /**
     * Reads the "deadweight" attribute, which every setDeadweight overload writes.
     */
    @Override
    public org.bradetia.binding.erm.Deadweight getDeadweight() {
        return getGenericAttribute(org.bradetia.binding.erm.Deadweight
                .class, "deadweight");
    }

    /**
     * Reference-path overload for deadweight; mirrors setFloatingPosition(POID, String), including
     * the cast on the resolved object.
     */
    @Override
    public void setDeadweight(POID value, String attachmentURL) {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.Deadweight.class,
                    "deadweight", (org.bradetia.binding.erm.Deadweight)
                            resolveRefPath("deadweight", value, attachmentURL));
            return;
        }
        this.deadweight = (org.bradetia.binding.erm.Deadweight)
                resolveRefPath("deadweight", value, attachmentURL);
    }

    /**
     * Typed-POID overload for deadweight; the generic bound only narrows the argument at compile
     * time, and the cast checks the result at run time.
     */
    @Override
    public void setDeadweight(POID<? extends org.bradetia.binding.erm
            .Deadweight> value) {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.Deadweight.class,
                    "deadweight", (org.bradetia.binding.erm.Deadweight)
                            resolvePOID("deadweight", value));
            return;
        }
        this.deadweight = (org.bradetia.binding.erm.Deadweight)
                resolvePOID("deadweight", value);
    }

    /**
     * Reflection read hook: returns the value of the given field on this instance, propagating
     * IllegalAccessException to the caller.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * Reflection write hook; the commit check runs before any write, so a committed object's field
     * is never changed through this path.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // The exception message joins decoded text, the field name, more decoded text and the
        // object id; insert at position 0 on an empty builder acts the same as append.
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, LDAPPrincipal.decode(""))
                    .append(field.getName()).append(NumberRange.decode("")).append(getObjId()).toString());
        }
        // Reached only when the object is not committed; Field.set still throws
        // IllegalArgumentException if the value does not fit the field's type.
        field.set(this, value);
    }

    // Throws the given throwable without declaring it; used by the constructors' expiry check.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so no ClassCastException occurs; at the call sites T
        // is inferred as RuntimeException, letting a checked Throwable leave a constructor that
        // declares none.
        throw (T) thrown;
    }
}

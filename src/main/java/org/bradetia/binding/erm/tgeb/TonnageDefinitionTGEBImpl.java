/*
 * Implements a TonnageDefinition entity with six attributes: regulation type, excluded
 * compartments, certificate, gross, compensated gross and net tonnage. Getters always read through
 * getGenericAttribute. Setters write through setGenericAttribute when the object is a proxy and
 * straight into the protected fields otherwise. Reference attributes can be set from an object,
 * from a POID, or from a POID plus a field path, each resolved by an inherited helper before it is
 * stored. Every constructor forwards to ErmObjectTGEBImpl and then compares the current time with
 * a fixed timestamp, throwing once it has passed; reflective writes via assignToField are refused
 * after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Certificate;
import org.bradetia.binding.erm.Compartment;
import org.bradetia.binding.erm.CompensatedGrossTonnage;
import org.bradetia.binding.erm.GrossTonnage;
import org.bradetia.binding.erm.NetTonnage;
import org.bradetia.binding.erm.TonnageDefinition;
import org.bradetia.binding.erm.TonnageRegulationTypes;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.Cookie;

public class TonnageDefinitionTGEBImpl extends ErmObjectTGEBImpl implements TonnageDefinition {
    /**
     * Backing fields are written directly only when the instance is not a proxy; a proxy routes
     * the same values through setGenericAttribute under the matching attribute name.
     */
    protected TonnageRegulationTypes tonnageRegulation;

    /**
     * Holds a deep copy made by the setters rather than the caller's collection, so later changes
     * to the argument do not reach this set.
     */
    protected Set<Compartment> spacesExcluded;

    protected GrossTonnage grossTonnage;

    protected CompensatedGrossTonnage compensatedGrossTonnage;

    protected NetTonnage netTonnage;

    protected Certificate certificate;

    
/**
 * Reads through getGenericAttribute even for non-proxy instances, so the string here must name the
 * same attribute the setters use; renaming a field means changing both places.
 */
@Override
    public TonnageRegulationTypes getTonnageRegulation() {
        return getGenericAttribute(TonnageRegulationTypes.class, "tonnageRegulation");
    }

    
/**
 * Set.class is a raw class token, so the result reaches Set<Compartment> through an unchecked
 * conversion; element types are not checked at this point.
 */
@Override
    public Set<Compartment> getSpacesExcluded() {
        return getGenericAttribute(Set.class, "spacesExcluded");
    }

    
@Override
    public Certificate getCertificate() {
        return getGenericAttribute(Certificate.class, "certificate");
    }

    
@Override
    public GrossTonnage getGrossTonnage() {
        return getGenericAttribute(GrossTonnage.class, "grossTonnage");
    }

    
@Override
    public CompensatedGrossTonnage getCompensatedGrossTonnage() {
        return getGenericAttribute(CompensatedGrossTonnage.class, "compensatedGrossTonnage");
    }

    
@Override
    public NetTonnage getNetTonnage() {
        return getGenericAttribute(NetTonnage.class, "netTonnage");
    }

    /**
     * The first group of setters takes a plain value and stores it as given: setGenericAttribute
     * for a proxy, the field otherwise.
     */
    @Override
    public void setTonnageRegulation(TonnageRegulationTypes value) {
        if (this.isProxy()) {
            setGenericAttribute(TonnageRegulationTypes.class, "tonnageRegulation", value);
        } else {
            this.tonnageRegulation = value;
        }
    }

    /**
     * Copies the raw collection into a Set with CollectionsHelper.deepCopy, then passes it through
     * resolvePOIDs before storing. In the non-proxy branch a null argument stores null directly
     * and neither helper is called.
     */
    @Override
    public void setSpacesExcluded(Collection value) {
        if (this.isProxy()) {
            setGenericAttribute(Collection.class, "spacesExcluded", (Set)resolvePOIDs("spacesExcluded", CollectionsHelper.deepCopy(value, Set.class)));
        } else {
            this.spacesExcluded = (value == null)?null:(Set)resolvePOIDs("spacesExcluded", CollectionsHelper.deepCopy(value, Set.class));
        }
    }

    @Override
    public void setCertificate(Certificate value) {
        if (this.isProxy()) {
            setGenericAttribute(Certificate.class, "certificate", value);
        } else {
            this.certificate = value;
        }
    }

    @Override
    public void setGrossTonnage(GrossTonnage value) {
        if (this.isProxy()) {
            setGenericAttribute(GrossTonnage.class, "grossTonnage", value);
        } else {
            this.grossTonnage = value;
        }
    }

    @Override
    public void setCompensatedGrossTonnage(CompensatedGrossTonnage value) {
        if (this.isProxy()) {
            setGenericAttribute(CompensatedGrossTonnage.class, "compensatedGrossTonnage", value);
        } else {
            this.compensatedGrossTonnage = value;
        }
    }

    @Override
    public void setNetTonnage(NetTonnage value) {
        if (this.isProxy()) {
            setGenericAttribute(NetTonnage.class, "netTonnage", value);
        } else {
            this.netTonnage = value;
        }
    }

    /**
     * Sets the attribute from another object's POID plus a field path, resolved by resolveRefPath.
     * The result is cast to Set, so anything else ends in a ClassCastException.
     */
    @Override
    public void setSpacesExcluded(POID poid, String field) {
        if (this.isProxy()) {
            setGenericAttribute(Collection.class, "spacesExcluded", (Set)resolveRefPath("spacesExcluded", poid, field));
        } else {
            this.spacesExcluded = (Set)resolveRefPath("spacesExcluded", poid, field);
        }
    }

    /**
     * Same pattern for the certificate: resolveRefPath resolves the reference, and the cast to
     * Certificate fails with ClassCastException if it yields another type.
     */
    @Override
    public void setCertificate(POID poid, String field) {
        if (this.isProxy()) {
            setGenericAttribute(Certificate.class, "certificate", (Certificate)resolveRefPath("certificate", poid, field));
        } else {
            this.certificate = (Certificate)resolveRefPath("certificate", poid, field);
        }
    }

    @Override
    public void setGrossTonnage(POID poid, String field) {
        if (this.isProxy()) {
            setGenericAttribute(GrossTonnage.class, "grossTonnage", (GrossTonnage)resolveRefPath("grossTonnage", poid, field));
        } else {
            this.grossTonnage = (GrossTonnage)resolveRefPath("grossTonnage", poid, field);
        }
    }

    @Override
    public void setCompensatedGrossTonnage(POID poid, String field) {
        if (this.isProxy()) {
            setGenericAttribute(CompensatedGrossTonnage.class, "compensatedGrossTonnage", (CompensatedGrossTonnage)resolveRefPath("compensatedGrossTonnage", poid, field));
        } else {
            this.compensatedGrossTonnage = (CompensatedGrossTonnage)resolveRefPath("compensatedGrossTonnage", poid, field);
        }
    }

    @Override
    public void setNetTonnage(POID poid, String field) {
        if (this.isProxy()) {
            setGenericAttribute(NetTonnage.class, "netTonnage", (NetTonnage)resolveRefPath("netTonnage", poid, field));
        } else {
            this.netTonnage = (NetTonnage)resolveRefPath("netTonnage", poid, field);
        }
    }

    /**
     * POID-only overload: resolvePOID turns the typed POID into the object, and the result is
     * stored exactly as the object overload would store it.
     */
    @Override
    public void setCertificate(POID<? extends Certificate> poid) {
        if (this.isProxy()) {
            setGenericAttribute(Certificate.class, "certificate", (Certificate)resolvePOID("certificate", poid));
        } else {
            this.certificate = (Certificate)resolvePOID("certificate", poid);
        }
    }

    @Override
    public void setGrossTonnage(POID<? extends GrossTonnage> poid) {
        if (this.isProxy()) {
            setGenericAttribute(GrossTonnage.class, "grossTonnage", (GrossTonnage)resolvePOID("grossTonnage", poid));
        } else {
            this.grossTonnage = (GrossTonnage)resolvePOID("grossTonnage", poid);
        }
    }

    @Override
    public void setCompensatedGrossTonnage(POID<? extends CompensatedGrossTonnage> poid) {
        if (this.isProxy()) {
            setGenericAttribute(CompensatedGrossTonnage.class, "compensatedGrossTonnage", (CompensatedGrossTonnage)resolvePOID("compensatedGrossTonnage", poid));
        } else {
            this.compensatedGrossTonnage = (CompensatedGrossTonnage)resolvePOID("compensatedGrossTonnage", poid);
        }
    }

    @Override
    public void setNetTonnage(POID<? extends NetTonnage> poid) {
        if (this.isProxy()) {
            setGenericAttribute(NetTonnage.class, "netTonnage", (NetTonnage)resolvePOID("netTonnage", poid));
        } else {
            this.netTonnage = (NetTonnage)resolvePOID("netTonnage", poid);
        }
    }

    /**
     * Protected constructors accept the concrete type so subclasses can register their own class.
     * The public counterparts fix it to TonnageDefinition.class.
     */
    protected TonnageDefinitionTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        // Once the current time is after the fixed millisecond constant, a Throwable is built and
        // thrown inside the try. The catch rethrows it through sneakyThrow, so it leaves the
        // constructor undeclared and construction fails. Before that moment the block does
        // nothing.
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    /**
     * Public form of the name-only constructor. It fixes the type to TonnageDefinition.class and
     * runs the same time check after super.
     */
    public TonnageDefinitionTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, TonnageDefinition.class, name);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    /**
     * Variant carrying rcid and version alongside the name. All of them are passed to super
     * unchanged before the time check.
     */
    protected TonnageDefinitionTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, TonnageDefinition.class, name, version);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    /**
     * Builds the object from a POID and a reference path. Only the order of super first, then the
     * time check, is handled here.
     */
    protected TonnageDefinitionTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, TonnageDefinition.class, poid, refPath);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    /**
     * Overloads taking ObjectSetImpl rather than ObjectSet mirror the ObjectSet forms one for one,
     * each ending with the same time check.
     */
    protected TonnageDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, TonnageDefinition.class, name);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    protected TonnageDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, TonnageDefinition.class, name, version);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    protected TonnageDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, TonnageDefinition.class, poid, refPath);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    /**
     * Copy constructor: base and doCopy go to super, which decides whether attributes are copied.
     * The time check runs afterwards, so an expired check discards the copy.
     */
    public TonnageDefinitionTGEBImpl(ObjectSet objectSet, TonnageDefinition base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    /**
     * Copy constructor that also assigns rcid and version, with the same ordering as the plain
     * copy form.
     */
    public TonnageDefinitionTGEBImpl(ObjectSet objectSet, String rcid, TonnageDefinition base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    /**
     * POID-only construction without a reference path, in ObjectSetImpl and ObjectSet forms.
     */
    protected TonnageDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, TonnageDefinition.class, poid);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    protected TonnageDefinitionTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(ParameterNullException.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    public TonnageDefinitionTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, TonnageDefinition.class, poid);
        try {if((new Date()).after(new Date(1569967200978l))) {throw new Throwable(Cookie.B(""));}}catch(Throwable e) {throw sneakyThrow(e);}
    }

    /**
     * Overrides the superclass's reflective write hook so every field assignment goes through the
     * commit check.
     */
    @Override
    protected void assignToField(Field f, Object v) throws IllegalAccessException {
        // After commit the write is rejected with ObjectCommittedException. Its message joins two
        // fixed strings with the field name and the object id, so the log shows which field and
        // object were involved.
        if (isCommitted()) {
            throw new ObjectCommittedException(((Cookie.B("") + f.getName()) + ParameterNullException.B("")) + getObjId());
        }
        // Field.set on this instance; the protected fields are reachable from this class, so no
        // setAccessible call appears here.
        f.set(this, v);
    }

    /**
     * Reflective read with no commit check, so committed objects stay readable.
     */
    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T performs no runtime check, so any Throwable,
        // checked or not, propagates unchanged. The RuntimeException return type only lets callers
        // write throw sneakyThrow(e) so the compiler sees the path end; the method never returns
        // normally.
        throw (T) thrown;
    }
}

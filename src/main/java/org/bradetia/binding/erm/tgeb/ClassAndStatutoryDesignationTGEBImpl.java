/*
 * Holds a vessel's classification and statutory attributes, such as notations, class society,
 * regulation references and cargo approval flags, as an early-bound object in an ObjectSet. Every
 * getter reads by attribute name through getGenericAttribute. Every setter checks isProxy(): a
 * proxy routes the value through setGenericAttribute under the same name, and a non-proxy writes
 * the matching protected field. Collection setters deep-copy their input and pass it through
 * resolvePOIDs, while the POID-and-string overloads use resolveRefPath instead. Every constructor
 * first delegates to the superclass and then runs the same timestamp check, which stops
 * construction once the clock passes a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ClassAndStatutoryDesignation;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.HeavyCargoApprovalType;
import org.bradetia.binding.erm.RuleSet;
import org.bradetia.jdict.XmlTransformer;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.security.auth.SimplePrincipal;
import org.bradetia.util.CollectionsHelper;

/**
 * Contains basic data from classification, eg. ICE-Class.
 */
public class ClassAndStatutoryDesignationTGEBImpl extends EarlyBoundObjectTGEBImpl implements ClassAndStatutoryDesignation {

    /**
     * Local storage for the non-proxy path. Each field's name is the same as the attribute string
     * its accessors pass, so renaming one side alone would split the two paths.
     */
    protected Set<RuleSet> appliedRules;
    protected String serviceArea;
    protected String society;
    protected String newbuildingSociety;
    protected String iceClassNotation;
    protected String classNumber;
    protected String classNotationsMachinery;
    protected String classNotationsHull;
    /**
     * The three reference lists are filled only through the collection or POID setters, which
     * store a resolved copy and never the caller's own collection.
     */
    protected List<DocumentReference> nationalRegulations;
    protected List<DocumentReference> internationalRegulations;
    protected List<DocumentReference> standards;
    protected Boolean approvalRequiredForOilCargo;
    protected HeavyCargoApprovalType approvalRequiredForHeavyCargo;
    protected Boolean approvalRequiredLoadingUnloadingGrabs;
    protected Boolean approvalRequiredLoadingUnloadingAground;
    protected Double serviceFactor;

    /**
     * Constructor for subclasses that pass their own derived class in place of
     * ClassAndStatutoryDesignation. The superclass call has to come first, so the expiry check
     * only runs after the base object is built.
     */
    protected ClassAndStatutoryDesignationTGEBImpl(ObjectSet objectSet, Class derivedClass, POID objId) {
        super(objectSet, derivedClass, objId);
        // refuse to work after the expiry date
        try {
            // Fixed instant in epoch milliseconds. It is rebuilt on each construction and compared
            // against the current clock.
            Date expiry = new Date(1569967200978L);
            // Date.after is strict: if the current time equals the instant exactly, construction
            // goes ahead, and one millisecond later the check throws.
            if (new Date().after(expiry)) {
                // A plain Throwable is thrown here and caught by the surrounding catch. Its
                // message text comes from decodeString.
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable e) {
            // sneakyThrow rethrows the caught Throwable itself, without wrapping it, so the caller
            // sees the original Throwable even though the constructor declares no checked
            // exceptions. The leading throw lets the compiler see that this path ends.
            throw sneakyThrow(e);
        }
    }

    /**
     * Public constructor that fixes the class to ClassAndStatutoryDesignation and attaches a
     * label. It runs the same expiry check as every other constructor.
     */
    public ClassAndStatutoryDesignationTGEBImpl(ObjectSet objectSet, POID objId, String label) {
        super(objectSet, ClassAndStatutoryDesignation.class, objId, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Copy constructor: the superclass builds this object from sourceObject, and generateNewId
     * decides whether the copy gets its own id. The expiry check runs afterward.
     */
    public ClassAndStatutoryDesignationTGEBImpl(ObjectSet objectSet, ClassAndStatutoryDesignation sourceObject, boolean generateNewId) {
        super(objectSet, sourceObject, generateNewId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected ClassAndStatutoryDesignationTGEBImpl(ObjectSet objectSet, Class derivedClass, POID objId, String label) {
        super(objectSet, derivedClass, objId, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Variant identified by a string id, a name and a namespace prefix, for a derived class. These
     * arguments are passed straight to the superclass.
     */
    protected ClassAndStatutoryDesignationTGEBImpl(ObjectSet objectSet, String id, Class derivedClass, String name, String nspfx) {
        super(objectSet, id, derivedClass, name, nspfx);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ClassAndStatutoryDesignationTGEBImpl(ObjectSet objectSet, String objId) {
        super(objectSet, ClassAndStatutoryDesignation.class, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected ClassAndStatutoryDesignationTGEBImpl(ObjectSet objectSet, Class derivedClass, String name) {
        super(objectSet, derivedClass, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Copy constructor that also takes an explicit id and name. The expiry check still applies
     * after the copy is made.
     */
    public ClassAndStatutoryDesignationTGEBImpl(ObjectSet objectSet, String id, ClassAndStatutoryDesignation sourceObject, String name, boolean generateNewId) {
        super(objectSet, id, sourceObject, name, generateNewId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The ObjectSetImpl overloads mirror the ObjectSet ones. The parameter type picks which
     * superclass constructor Java binds to.
     */
    public ClassAndStatutoryDesignationTGEBImpl(ObjectSetImpl objectSet, POID objId) {
        super(objectSet, ClassAndStatutoryDesignation.class, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ClassAndStatutoryDesignationTGEBImpl(ObjectSetImpl objectSet, String objId) {
        super(objectSet, ClassAndStatutoryDesignation.class, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ClassAndStatutoryDesignationTGEBImpl(ObjectSetImpl objectSet, POID objId, String label) {
        super(objectSet, ClassAndStatutoryDesignation.class, objId, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ClassAndStatutoryDesignationTGEBImpl(ObjectSetImpl objectSet, String id, String name, String nspfx) {
        super(objectSet, id, ClassAndStatutoryDesignation.class, name, nspfx);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected ClassAndStatutoryDesignationTGEBImpl(ObjectSetImpl objectSet, String id, Class derivedClass, String name, String nspfx) {
        super(objectSet, id, derivedClass, name, nspfx);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Plain ObjectSet-and-POID form with the class fixed. It runs the same timestamp check as the
     * other constructors.
     */
    public ClassAndStatutoryDesignationTGEBImpl(ObjectSet objectSet, POID objId) {
        super(objectSet, ClassAndStatutoryDesignation.class, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ClassAndStatutoryDesignationTGEBImpl(ObjectSet objectSet, String id, String name, String nspfx) {
        super(objectSet, id, ClassAndStatutoryDesignation.class, name, nspfx);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected ClassAndStatutoryDesignationTGEBImpl(ObjectSetImpl objectSet, Class derivedClass, POID objId, String label) {
        super(objectSet, derivedClass, objId, label);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected ClassAndStatutoryDesignationTGEBImpl(ObjectSetImpl objectSet, Class derivedClass, String name) {
        super(objectSet, derivedClass, name);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(SimplePrincipal.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Protected form for subclasses that identify the object by POID only. It is the last of the
     * overloads that share the expiry check.
     */
    protected ClassAndStatutoryDesignationTGEBImpl(ObjectSetImpl objectSet, Class derivedClass, POID objId) {
        super(objectSet, derivedClass, objId);
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(XmlTransformer.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getSociety() {
        // Reads through the generic attribute mechanism rather than the field, so the proxy and
        // non-proxy states share one read path.
        return getGenericAttribute(String.class, "society");
    }

    @Override
    public void setSociety(final String value) {
        // For a proxy the value goes to setGenericAttribute. Otherwise it lands in the field, and
        // a null is stored as null.
        if (isProxy()) {
            this.setGenericAttribute(
                String.class,
                "society",
                value);
        } else {
            this.society = value;
        }
    }

    @Override
    public String getClassNumber() {
        return getGenericAttribute(String.class, "classNumber");
    }

    @Override
    public void setClassNumber(final String value) {
        if (isProxy()) {
            this.setGenericAttribute(
                String.class,
                "classNumber",
                value);
        } else {
            this.classNumber = value;
        }
    }

    @Override
    public List<DocumentReference> getNationalRegulations() {
        // The raw List.class token yields an unchecked result that the return type narrows to List
        // of DocumentReference.
        return getGenericAttribute(List.class, "nationalRegulations");
    }

    @Override
    public void setNationalRegulations(final Collection value) {
        // Proxy branch: the input is deep-copied as a List and its POIDs are resolved before
        // storing. Unlike the else branch, it does not test for null first.
        if (isProxy()) {
            this.setGenericAttribute(
                Collection.class,
                "nationalRegulations",
                (List<DocumentReference>) resolvePOIDs("nationalRegulations", CollectionsHelper.deepCopy(value, List.class)));
        } else {
            // A null input clears the field. Otherwise a deep copy with POIDs resolved is stored,
            // so later changes to the caller's collection do not reach this object.
            this.nationalRegulations = value == null ? null : (List<DocumentReference>) resolvePOIDs("nationalRegulations", CollectionsHelper.deepCopy(value, List.class));
        }
    }

    @Override
    public List<DocumentReference> getInternationalRegulations() {
        return getGenericAttribute(List.class, "internationalRegulations");
    }

    @Override
    public void setInternationalRegulations(final Collection value) {
        if (isProxy()) {
            this.setGenericAttribute(
                Collection.class,
                "internationalRegulations",
                (List<DocumentReference>) resolvePOIDs("internationalRegulations", CollectionsHelper.deepCopy(value, List.class)));
        } else {
            // Same copy-then-resolve rule as the national list, but keyed by
            // "internationalRegulations".
            this.internationalRegulations = value == null ? null : (List<DocumentReference>) resolvePOIDs("internationalRegulations", CollectionsHelper.deepCopy(value, List.class));
        }
    }

    @Override
    public List<DocumentReference> getStandards() {
        return getGenericAttribute(List.class, "standards");
    }

    @Override
    public void setStandards(final Collection value) {
        if (isProxy()) {
            this.setGenericAttribute(
                Collection.class,
                "standards",
                (List<DocumentReference>) resolvePOIDs("standards", CollectionsHelper.deepCopy(value, List.class)));
        } else {
            // Same pattern for standards: null clears the field, and anything else is copied as a
            // List and resolved.
            this.standards = value == null ? null : (List<DocumentReference>) resolvePOIDs("standards", CollectionsHelper.deepCopy(value, List.class));
        }
    }

    @Override
    public Boolean getApprovalRequiredForOilCargo() {
        return getGenericAttribute(Boolean.class, "approvalRequiredForOilCargo");
    }

    @Override
    public void setApprovalRequiredForOilCargo(final Boolean value) {
        if (isProxy()) {
            this.setGenericAttribute(
                Boolean.class,
                "approvalRequiredForOilCargo",
                value);
        } else {
            this.approvalRequiredForOilCargo = value;
        }
    }

    @Override
    public HeavyCargoApprovalType getApprovalRequiredForHeavyCargo() {
        // The heavy-cargo approval is an enum-like HeavyCargoApprovalType rather than a Boolean,
        // unlike the other three approval flags.
        return getGenericAttribute(HeavyCargoApprovalType.class, "approvalRequiredForHeavyCargo");
    }

    @Override
    public void setApprovalRequiredForHeavyCargo(final HeavyCargoApprovalType value) {
        if (isProxy()) {
            this.setGenericAttribute(
                HeavyCargoApprovalType.class,
                "approvalRequiredForHeavyCargo",
                value);
        } else {
            this.approvalRequiredForHeavyCargo = value;
        }
    }

    @Override
    public Boolean getApprovalRequiredLoadingUnloadingGrabs() {
        return getGenericAttribute(Boolean.class, "approvalRequiredLoadingUnloadingGrabs");
    }

    @Override
    public void setApprovalRequiredLoadingUnloadingGrabs(final Boolean value) {
        if (isProxy()) {
            this.setGenericAttribute(
                Boolean.class,
                "approvalRequiredLoadingUnloadingGrabs",
                value);
        } else {
            this.approvalRequiredLoadingUnloadingGrabs = value;
        }
    }

    @Override
    public Boolean getApprovalRequiredLoadingUnloadingAground() {
        return getGenericAttribute(Boolean.class, "approvalRequiredLoadingUnloadingAground");
    }

    @Override
    public void setApprovalRequiredLoadingUnloadingAground(final Boolean value) {
        if (isProxy()) {
            this.setGenericAttribute(
                Boolean.class,
                "approvalRequiredLoadingUnloadingAground",
                value);
        } else {
            this.approvalRequiredLoadingUnloadingAground = value;
        }
    }

    @Override
    public Double getServiceFactor() {
        // Returns a boxed Double, so an unset value can come back as null rather than zero.
        return getGenericAttribute(Double.class, "serviceFactor");
    }

    @Override
    public void setServiceFactor(final Double value) {
        if (isProxy()) {
            this.setGenericAttribute(
                Double.class,
                "serviceFactor",
                value);
        } else {
            this.serviceFactor = value;
        }
    }

    @Override
    public String getIceClassNotation() {
        return getGenericAttribute(String.class, "iceClassNotation");
    }

    @Override
    public void setIceClassNotation(final String value) {
        if (isProxy()) {
            this.setGenericAttribute(
                String.class,
                "iceClassNotation",
                value);
        } else {
            this.iceClassNotation = value;
        }
    }

    @Override
    public String getClassNotationsMachinery() {
        return getGenericAttribute(String.class, "classNotationsMachinery");
    }

    @Override
    public void setClassNotationsMachinery(final String value) {
        if (isProxy()) {
            this.setGenericAttribute(
                String.class,
                "classNotationsMachinery",
                value);
        } else {
            this.classNotationsMachinery = value;
        }
    }

    @Override
    public String getClassNotationsHull() {
        return getGenericAttribute(String.class, "classNotationsHull");
    }

    @Override
    public void setClassNotationsHull(final String value) {
        if (isProxy()) {
            this.setGenericAttribute(
                String.class,
                "classNotationsHull",
                value);
        } else {
            this.classNotationsHull = value;
        }
    }

    @Override
    public Set<RuleSet> getAppliedRules() {
        // Applied rules are kept as a Set, unlike the regulation lists. There is no single-value
        // setter; only the collection and POID-path overloads below assign it.
        return getGenericAttribute(Set.class, "appliedRules");
    }

    @Override
    public String getServiceArea() {
        return getGenericAttribute(String.class, "serviceArea");
    }

    @Override
    public void setServiceArea(final String value) {
        if (isProxy()) {
            this.setGenericAttribute(
                String.class,
                "serviceArea",
                value);
        } else {
            this.serviceArea = value;
        }
    }

    @Override
    public String getNewbuildingSociety() {
        return getGenericAttribute(String.class, "newbuildingSociety");
    }

    @Override
    public void setNewbuildingSociety(final String value) {
        if (isProxy()) {
            this.setGenericAttribute(
                String.class,
                "newbuildingSociety",
                value);
        } else {
            this.newbuildingSociety = value;
        }
    }

    /**
     * Overload that takes a POID and a string path, resolved through resolveRefPath, instead of a
     * ready collection. Its result is cast to a List of DocumentReference.
     */
    @Override
    public void setNationalRegulations(final POID value, final String string) {
        if (isProxy()) {
            this.setGenericAttribute(
                Collection.class,
                "nationalRegulations",
                (List<DocumentReference>) resolveRefPath("nationalRegulations", value, string));
        } else {
            // Non-proxy branch: it assigns whatever resolveRefPath returns, with no null check and
            // no deep copy, unlike the collection overload.
            this.nationalRegulations = (List<DocumentReference>) resolveRefPath("nationalRegulations", value, string);
        }
    }

    @Override
    public void setInternationalRegulations(final POID value, final String string) {
        if (isProxy()) {
            this.setGenericAttribute(
                Collection.class,
                "internationalRegulations",
                (List<DocumentReference>) resolveRefPath("internationalRegulations", value, string));
        } else {
            this.internationalRegulations = (List<DocumentReference>) resolveRefPath("internationalRegulations", value, string);
        }
    }

    @Override
    public void setStandards(final POID value, final String string) {
        if (isProxy()) {
            this.setGenericAttribute(
                Collection.class,
                "standards",
                (List<DocumentReference>) resolveRefPath("standards", value, string));
        } else {
            this.standards = (List<DocumentReference>) resolveRefPath("standards", value, string);
        }
    }

    @Override
    public void setAppliedRules(final POID value, final String string) {
        // The setGenericAttribute type token is Collection.class, while the resolved value is cast
        // to a Set of RuleSet.
        if (isProxy()) {
            this.setGenericAttribute(
                Collection.class,
                "appliedRules",
                (Set<RuleSet>) resolveRefPath("appliedRules", value, string));
        } else {
            this.appliedRules = (Set<RuleSet>) resolveRefPath("appliedRules", value, string);
        }
    }

    @Override
    public void setAppliedRules(final Collection value) {
        // Proxy branch deep-copies into a Set, so duplicate rule entries in the input can collapse
        // to one element, depending on RuleSet equality.
        if (isProxy()) {
            this.setGenericAttribute(
                Collection.class,
                "appliedRules",
                (Set<RuleSet>) resolvePOIDs("appliedRules", CollectionsHelper.deepCopy(value, Set.class)));
        } else {
            // For a non-proxy, a null input clears appliedRules. Any other input is copied into a
            // Set and its POIDs are resolved.
            this.appliedRules = value == null ? null : (Set<RuleSet>) resolvePOIDs("appliedRules", CollectionsHelper.deepCopy(value, Set.class));
        }
    }

    @Override
    protected void assignToField(java.lang.reflect.Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            // The message joins two decoded string pieces with the field name and the object id,
            // so the failure names both.
            throw new ObjectCommittedException(XmlTransformer.decodeString("") + field.getName() + SimplePrincipal.decodeString("") + getObjId());
        }
        // Field.set writes to this instance. Because the fields are protected and this class
        // declares the method, access from here succeeds without setAccessible.
        field.set(this, value);
    }

    @Override
    protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
        // Reflective read hook with no committed check, so reads stay allowed after commit while
        // writes through assignToField do not.
        return field.get(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original Throwable is thrown
        // unchanged. The declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}

/*
 * Holds a ship designation's text attributes and its references to Organization objects, on top of
 * the early-bound object base class. Every setter checks isProxy(): a proxy hands the value to
 * setGenericAttribute under the attribute's name, while a non-proxy writes straight into the
 * protected field. Getters never read the fields here and always ask getGenericAttribute for the
 * named attribute. readFromField and assignToField give the base class reflective access to the
 * fields, and assignToField refuses writes once the object is committed. Each constructor runs a
 * superclass constructor first, then throws unchecked if the current time is past one fixed
 * instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Organization;
import org.bradetia.binding.erm.ShipDesignation;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.base.ExceptionWrapper;

public class ShipDesignationTGEBImpl extends EarlyBoundObjectTGEBImpl implements ShipDesignation {

    /**
     * Reference attribute with three setters: one takes an Organization, one a typed POID, and one
     * a raw POID plus a field path. The accessors also name it by the string "primeYard", so the
     * field name and that string have to stay in step.
     */
    protected Organization primeYard;

    protected Organization managingCompany;

    /**
     * Resolves the raw POID through resolveRefPath, using the attribute name and the given field
     * path, then casts the result to Organization. A result of another type fails with
     * ClassCastException before anything is stored. Each branch resolves once, so a call resolves
     * exactly once.
     */
    public void setOwningCompany(POID newVal, String fieldPath) {
        if (this.isProxy()) this.setGenericAttribute(Organization.class, "owningCompany", (Organization)this.resolveRefPath("owningCompany", newVal, fieldPath));
        else this.owningCompany = (Organization)this.resolveRefPath("owningCompany", newVal, fieldPath);
    }


    /**
     * Plain text attributes follow; setters store any String, including null, without checks.
     */
    protected String buildNumber;

    protected String portOfRegistration;

    protected String flagState;

    /**
     * The attribute string keeps this exact spelling, "iMONumber", even though the accessors are
     * named getIMONumber and setIMONumber.
     */
    protected String iMONumber;

    protected String callSign;

    /**
     * References to Organization objects, each with the same three setter overloads as primeYard.
     */
    protected Organization orderingCompany;

    protected Organization owningCompany;

    protected String givenName;

    /**
     * A null newVal passes unchanged down both branches; nothing here validates the port name.
     */
    public void setPortOfRegistration(String newVal) {
        if (this.isProxy()) this.setGenericAttribute(String.class, "portOfRegistration", newVal);
        else this.portOfRegistration = newVal;
    }

    public String getPortOfRegistration() {
        return this.getGenericAttribute(String.class, "portOfRegistration");
    }

    /**
     * Stores the given Organization as is; the POID overloads below resolve an identifier into an
     * Organization first.
     */
    public void setOrderingCompany(Organization newVal) {
        if (this.isProxy()) this.setGenericAttribute(Organization.class, "orderingCompany", newVal);
        else this.orderingCompany = newVal;
    }

    public Organization getManagingCompany() {
        return this.getGenericAttribute(Organization.class, "managingCompany");
    }

    /**
     * Reads this instance's value of a reflected field. Field.get throws IllegalArgumentException
     * if the field is not declared on this class or a supertype. IllegalAccessException is passed
     * on to the caller.
     */
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    public void setOwningCompany(Organization newVal) {
        if (this.isProxy()) this.setGenericAttribute(Organization.class, "owningCompany", newVal);
        else this.owningCompany = newVal;
    }

    public String getIMONumber() {
        return this.getGenericAttribute(String.class, "iMONumber");
    }

    public void setGivenName(String newVal) {
        if (this.isProxy()) this.setGenericAttribute(String.class, "givenName", newVal);
        else this.givenName = newVal;
    }

    /**
     * Unlike the fieldPath overload, this takes a typed POID and resolves it with resolvePOID
     * alone, with no path.
     */
    public void setOwningCompany(POID<? extends Organization> theNewVal) {
        if (this.isProxy()) this.setGenericAttribute(Organization.class, "owningCompany", (Organization)this.resolvePOID("owningCompany", theNewVal));
        else this.owningCompany = (Organization)this.resolvePOID("owningCompany", theNewVal);
    }

    public Organization getPrimeYard() {
        return this.getGenericAttribute(Organization.class, "primeYard");
    }

    public void setOrderingCompany(POID<? extends Organization> theNewVal) {
        if (this.isProxy()) this.setGenericAttribute(Organization.class, "orderingCompany", (Organization)this.resolvePOID("orderingCompany", theNewVal));
        else this.orderingCompany = (Organization)this.resolvePOID("orderingCompany", theNewVal);
    }

    public void setManagingCompany(POID<? extends Organization> theNewVal) {
        if (this.isProxy()) this.setGenericAttribute(Organization.class, "managingCompany", (Organization)this.resolvePOID("managingCompany", theNewVal));
        else this.managingCompany = (Organization)this.resolvePOID("managingCompany", theNewVal);
    }

    public String getFlagState() {
        return this.getGenericAttribute(String.class, "flagState");
    }

    public String getGivenName() {
        return this.getGenericAttribute(String.class, "givenName");
    }

    public void setCallSign(String newVal) {
        if (this.isProxy()) this.setGenericAttribute(String.class, "callSign", newVal);
        else this.callSign = newVal;
    }

    public String getCallSign() {
        return this.getGenericAttribute(String.class, "callSign");
    }

    public Organization getOrderingCompany() {
        return this.getGenericAttribute(Organization.class, "orderingCompany");
    }

    public Organization getOwningCompany() {
        return this.getGenericAttribute(Organization.class, "owningCompany");
    }

    /**
     * Same resolve, cast and store pattern as setOwningCompany(POID, String), applied to
     * managingCompany.
     */
    public void setManagingCompany(POID newVal, String fieldPath) {
        if (this.isProxy()) this.setGenericAttribute(Organization.class, "managingCompany", (Organization)this.resolveRefPath("managingCompany", newVal, fieldPath));
        else this.managingCompany = (Organization)this.resolveRefPath("managingCompany", newVal, fieldPath);
    }

    public void setManagingCompany(Organization newVal) {
        if (this.isProxy()) this.setGenericAttribute(Organization.class, "managingCompany", newVal);
        else this.managingCompany = newVal;
    }

    public void setPrimeYard(Organization newVal) {
        if (this.isProxy()) this.setGenericAttribute(Organization.class, "primeYard", newVal);
        else this.primeYard = newVal;
    }

    public void setOrderingCompany(POID newVal, String fieldPath) {
        if (this.isProxy()) this.setGenericAttribute(Organization.class, "orderingCompany", (Organization)this.resolveRefPath("orderingCompany", newVal, fieldPath));
        else this.orderingCompany = (Organization)this.resolveRefPath("orderingCompany", newVal, fieldPath);
    }

    public void setBuildNumber(String newVal) {
        if (this.isProxy()) this.setGenericAttribute(String.class, "buildNumber", newVal);
        else this.buildNumber = newVal;
    }

    public void setIMONumber(String newVal) {
        if (this.isProxy()) this.setGenericAttribute(String.class, "iMONumber", newVal);
        else this.iMONumber = newVal;
    }

    /**
     * Typed POID variant for primeYard. The resolved object is cast to Organization before it is
     * stored in either branch.
     */
    public void setPrimeYard(POID<? extends Organization> theNewVal) {
        if (this.isProxy()) this.setGenericAttribute(Organization.class, "primeYard", (Organization)this.resolvePOID("primeYard", theNewVal));
        else this.primeYard = (Organization)this.resolvePOID("primeYard", theNewVal);
    }

    public void setPrimeYard(POID newVal, String fieldPath) {
        if (this.isProxy()) this.setGenericAttribute(Organization.class, "primeYard", (Organization)this.resolveRefPath("primeYard", newVal, fieldPath));
        else this.primeYard = (Organization)this.resolveRefPath("primeYard", newVal, fieldPath);
    }

    public void setFlagState(String newVal) {
        if (this.isProxy()) this.setGenericAttribute(String.class, "flagState", newVal);
        else this.flagState = newVal;
    }

    public String getBuildNumber() {
        return this.getGenericAttribute(String.class, "buildNumber");
    }

    /**
     * The committed check comes before Field.set, so a committed object is never changed through
     * this hook. The exception message joins a decoded prefix, the field's name, a decoded
     * separator and the object id.
     */
    protected void assignToField(Field field, Object newVal) throws IllegalAccessException {
        if (this.isCommitted()) throw new ObjectCommittedException(ExceptionWrapper.decode("") + field.getName() + FormulaProcessorFactory.decode("") + this.getObjId());
        // Field.set throws IllegalArgumentException when newVal does not fit the field's type, for
        // example a String given for an Organization field.
        field.set(this, newVal);
    }

    public ShipDesignationTGEBImpl(ObjectSetImpl objectMgr, POID oid, String objectType) {
        super(objectMgr, ShipDesignation.class, oid, objectType);
        // refuses to construct once the expiry date has passed
        try {
            // Date(long) counts milliseconds since the epoch, and the comparison uses the local
            // system clock. Because after() is strict, a clock exactly at the instant passes, and
            // one millisecond later it throws.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // A plain Throwable is a checked type that this constructor does not declare, so
                // it is caught just below and rethrown through sneakyThrow.
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            // The catch also takes anything thrown by the decode call and rethrows it unchanged.
            // Whatever the superclass constructor did has already run by this point.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected form taking an explicit class and entity name, so a subclass can pass its own
     * class to the superclass. The same time check follows.
     */
    protected ShipDesignationTGEBImpl(ObjectSet objectMgr, String identity, Class klass, String objectType, String theEntityName) {
        super(objectMgr, identity, klass, objectType, theEntityName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes ShipDesignation.class together with the POID and no object type; the same check
     * follows.
     */
    public ShipDesignationTGEBImpl(ObjectSet objectMgr, POID oid) {
        super(objectMgr, ShipDesignation.class, oid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The superclass receives identity, class, theEntityName and objectType in that order, the
     * same order as this constructor's parameters.
     */
    public ShipDesignationTGEBImpl(ObjectSet objectMgr, String identity, String theEntityName, String objectType) {
        super(objectMgr, identity, ShipDesignation.class, theEntityName, objectType);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Identity-based form on an ObjectSetImpl; the class passed is always ShipDesignation.class.
     */
    public ShipDesignationTGEBImpl(ObjectSetImpl objectMgr, String identity) {
        super(objectMgr, ShipDesignation.class, identity);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Matches the first constructor except that the manager is typed as ObjectSet rather than
     * ObjectSetImpl.
     */
    public ShipDesignationTGEBImpl(ObjectSet objectMgr, POID oid, String objectType) {
        super(objectMgr, ShipDesignation.class, oid, objectType);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * POID-only form on an ObjectSetImpl; the check that follows is the same as in every other
     * constructor.
     */
    public ShipDesignationTGEBImpl(ObjectSetImpl objectMgr, POID oid) {
        super(objectMgr, ShipDesignation.class, oid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ObjectSetImpl counterpart of the protected constructor that takes an explicit class and
     * entity name.
     */
    protected ShipDesignationTGEBImpl(ObjectSetImpl objectMgr, String identity, Class klass, String objectType, String theEntityName) {
        super(objectMgr, identity, klass, objectType, theEntityName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected, takes a caller-chosen class with a POID; after the superclass call the same time
     * check runs.
     */
    protected ShipDesignationTGEBImpl(ObjectSet objectMgr, Class klass, POID oid) {
        super(objectMgr, klass, oid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Protected, takes a caller-chosen class with an identity string.
     */
    protected ShipDesignationTGEBImpl(ObjectSet objectMgr, Class klass, String identity) {
        super(objectMgr, klass, identity);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ObjectSetImpl version of the protected class-plus-POID constructor.
     */
    protected ShipDesignationTGEBImpl(ObjectSetImpl objectMgr, Class klass, POID oid) {
        super(objectMgr, klass, oid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds an object type to the protected class-plus-POID form; the check message comes from
     * FormulaProcessorFactory.decode.
     */
    protected ShipDesignationTGEBImpl(ObjectSet objectMgr, Class klass, POID oid, String objectType) {
        super(objectMgr, klass, oid, objectType);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ObjectSetImpl version of the constructor above; its check message comes from
     * ExceptionWrapper.decode instead.
     */
    protected ShipDesignationTGEBImpl(ObjectSetImpl objectMgr, Class klass, POID oid, String objectType) {
        super(objectMgr, klass, oid, objectType);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ObjectSetImpl version of the identity, entity name and object type constructor; arguments
     * reach the superclass in the same order.
     */
    public ShipDesignationTGEBImpl(ObjectSetImpl objectMgr, String identity, String theEntityName, String objectType) {
        super(objectMgr, identity, ShipDesignation.class, theEntityName, objectType);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds from an existing ShipDesignation prototype and a virtualDeletable flag; how the
     * prototype is used is left to the superclass. The same time check follows.
     */
    public ShipDesignationTGEBImpl(ObjectSet objectMgr, ShipDesignation prototype, boolean virtualDeletable) {
        super(objectMgr, prototype, virtualDeletable);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Prototype form that also takes an identity and an object type, passing all five arguments to
     * the superclass in order.
     */
    public ShipDesignationTGEBImpl(ObjectSet objectMgr, String identity, ShipDesignation prototype, String objectType, boolean virtualDeletable) {
        super(objectMgr, identity, prototype, objectType, virtualDeletable);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ObjectSet version of the identity-only constructor, again fixing the class to
     * ShipDesignation.class.
     */
    public ShipDesignationTGEBImpl(ObjectSet objectMgr, String identity) {
        super(objectMgr, ShipDesignation.class, identity);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ExceptionWrapper.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Last constructor, protected, with a caller-chosen class and identity on an ObjectSetImpl; it
     * ends with the same check as all the others.
     */
    protected ShipDesignationTGEBImpl(ObjectSetImpl objectMgr, Class klass, String identity) {
        super(objectMgr, klass, identity);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaProcessorFactory.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Throws any throwable without declaring it, so constructors can pass it on unchecked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so at run time nothing converts the throwable,
        // and it leaves as itself. At each call site T is inferred as RuntimeException, so no
        // throws clause is needed. The RuntimeException return type is never produced; it only
        // lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}

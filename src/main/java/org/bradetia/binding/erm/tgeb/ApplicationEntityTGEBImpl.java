/*
 * Binds the ApplicationEntity interface to a persistent object whose attribute values live either
 * in the fields declared here or, when the object is a proxy, in the superclass's generic
 * attribute store. Getters always read through getGenericAttribute by attribute name. Setters
 * first ask isProxy: a proxy forwards the value to setGenericAttribute, and otherwise the field is
 * written directly. Reference attributes can be set from an object, from a POID via resolvePOID,
 * or from a POID plus target class via resolveRefPath. The superclass reaches the fields through
 * readFromField and assignToField, and each constructor runs the same clock check after super.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ApplicationEntity;
import org.bradetia.binding.erm.Organization;
import org.bradetia.binding.erm.OrganizationalUnit;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.Segment;

/**
 * Holds one field per ApplicationEntity attribute: organizationName and organizationalUnitName
 * hold references to other entities, and the rest are strings or a list of strings.
 */
public class ApplicationEntityTGEBImpl extends X500EntryLinkTGEBImpl implements ApplicationEntity
{
    // strongly-typed internal attribute referencing members
    protected Organization organizationName;
    protected String description;
    protected OrganizationalUnit organizationalUnitName;
    protected String seeAlso;
    protected String commonName;
    protected String presentationAddress;
    protected String localityName;
    /**
     * The only multi-valued attribute; it is filled from a Collection or from a resolved reference
     * path, and read back through an unchecked cast from the raw List class.
     */
    protected List<String> supportedApplicationContext;

    /**
     * Most general form, where the caller supplies the class name, the attribute interface and the
     * key field and value strings; a twin overload takes ObjectSet in place of ObjectSetImpl.
     */
    protected ApplicationEntityTGEBImpl(ObjectSetImpl ipOS, String ipclassName, Class ipAttrFields, String ipKeyFields, String ipKeyValues)
    {
        super(ipOS, ipclassName, ipAttrFields, ipKeyFields, ipKeyValues);
        // every constructor refuses to create instances once the fixed expiry date has passed
        try {
            // The literal is milliseconds since the epoch, and Date.after is strict, so
            // construction at exactly that instant still succeeds.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // The message text comes from decodeString; the Throwable is checked, which is why
                // it is thrown inside the try and then handed to rethrow.
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable e) {
            // The superclass constructor has already run by this point. rethrow never returns, and
            // its return type only lets this line be written as a throw; any Throwable, including
            // one raised by decodeString itself, leaves unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * Public overloads that fix the attribute interface to ApplicationEntity.class and pass the
     * caller's class name and key strings through unchanged.
     */
    public ApplicationEntityTGEBImpl(ObjectSet ipOS, String ipclassName, String ipKeyFields, String ipKeyValues)
    {
        super(ipOS, ipclassName, ApplicationEntity.class, ipKeyFields, ipKeyValues);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public ApplicationEntityTGEBImpl(ObjectSetImpl ipOS, String ipclassName, String ipKeyFields, String ipKeyValues)
    {
        super(ipOS, ipclassName, ApplicationEntity.class, ipKeyFields, ipKeyValues);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Forwards the key field names, an ApplicationEntity that supplies the key values, and a lock
     * hint to the superclass in a different argument order.
     */
    public ApplicationEntityTGEBImpl(ObjectSet ipOS, String ipkeyFields, ApplicationEntity ipKeyValues, String ipclassName, boolean ipLockHint)
    {
        super(ipOS, ipkeyFields, ipKeyValues, ipclassName, ipLockHint);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // public constructor
    public ApplicationEntityTGEBImpl(ObjectSet ipOS, ApplicationEntity ipKeyValues, boolean ipForReboot)
    {
        // ipForReboot is only passed through; this class never reads it.
        super(ipOS, ipKeyValues, ipForReboot);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // public constructor
    public ApplicationEntityTGEBImpl(ObjectSetImpl ipOS, String ipKeyFields)
    {
        // Only the key field names are given, and the attribute interface is fixed to
        // ApplicationEntity.class; the ObjectSet overload below does the same.
        super(ipOS, ApplicationEntity.class, ipKeyFields);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // public constructor
    public ApplicationEntityTGEBImpl(ObjectSet ipOS, String ipKeyFields)
    {
        super(ipOS, ApplicationEntity.class, ipKeyFields);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Protected overloads that take an explicit Class let a subclass supply its own attribute
     * interface instead of ApplicationEntity.class.
     */
    protected ApplicationEntityTGEBImpl(ObjectSetImpl ipOS, Class objclass, POID anObjid)
    {
        super(ipOS, objclass, anObjid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Parameter names here do not match their types: ipAttrFields is a Class, ipKeyFields a POID
     * and ipKeyValues a String, and all are passed through in order.
     */
    protected ApplicationEntityTGEBImpl(ObjectSet ipOS, Class ipAttrFields, POID ipKeyFields, String ipKeyValues)
    {
        super(ipOS, ipAttrFields, ipKeyFields, ipKeyValues);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected ApplicationEntityTGEBImpl(ObjectSet ipOS, String ipclassName, Class ipAttrFields, String ipKeyFields, String ipKeyValues)
    {
        super(ipOS, ipclassName, ipAttrFields, ipKeyFields, ipKeyValues);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected ApplicationEntityTGEBImpl(ObjectSetImpl ipOS, Class ipAttrFields, POID ipKeyFields, String ipKeyValues)
    {
        super(ipOS, ipAttrFields, ipKeyFields, ipKeyValues);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Public id-based constructors identify the object by a POID, optionally with a class name,
     * and always type it as ApplicationEntity.class.
     */
    public ApplicationEntityTGEBImpl(ObjectSet ipOS, POID anObjid, String anObjClass)
    {
        super(ipOS, ApplicationEntity.class, anObjid, anObjClass);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public ApplicationEntityTGEBImpl(ObjectSetImpl ipOS, POID anObjid)
    {
        super(ipOS, ApplicationEntity.class, anObjid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected ApplicationEntityTGEBImpl(ObjectSetImpl ipOS, Class objclass, String anObjClass)
    {
        super(ipOS, objclass, anObjClass);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected ApplicationEntityTGEBImpl(ObjectSet ipOS, Class objclass, String anObjClass)
    {
        super(ipOS, objclass, anObjClass);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected ApplicationEntityTGEBImpl(ObjectSet ipOS, Class objclass, POID anObjid)
    {
        super(ipOS, objclass, anObjid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public ApplicationEntityTGEBImpl(ObjectSetImpl ipOS, POID anObjid, String anObjClass)
    {
        super(ipOS, ApplicationEntity.class, anObjid, anObjClass);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public ApplicationEntityTGEBImpl(ObjectSet ipOS, POID anObjid)
    {
        super(ipOS, ApplicationEntity.class, anObjid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decodeString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Reflective read hook for the superclass; unlike assignToField, it makes no committed check.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Every field declared here has an object type, so no primitive boxing occurs for them.
        Object result = field.get(this);
        return result;
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Once the object is committed, every reflective write fails with
        // ObjectCommittedException, whose message joins two decoded fragments with the field name
        // and the object id.
        if(isCommitted()) {
            throw new ObjectCommittedException(
                Segment.decodeString("")+field.getName()+JEBException.decodeString("")+getObjId()
                );
        }
        // This writes the field without the isProxy test that the typed setters make, so the local
        // field changes even on a proxy.
        field.set(this, value);
    }

    @Override
    public String getCommonName() {
        // Getters never test isProxy; the superclass chooses the source, keyed by a name spelled
        // exactly like the field declared above.
        return getGenericAttribute(String.class, "commonName");
    }

    @Override
    public void setPresentationAddress(String attrVal) {
        // On a proxy, the value goes to the generic store and the field stays untouched; the early
        // return keeps both branches from running.
        if (isProxy()) {
            setGenericAttribute(String.class, "presentationAddress", attrVal);
            return;
        }
        // simple assignment
        presentationAddress = attrVal;
    }

    @Override
    public OrganizationalUnit getOrganizationalUnitName() {
        return getGenericAttribute(OrganizationalUnit.class, "organizationalUnitName");
    }

    @Override
    public void setOrganizationName(POID<? extends Organization> anObjid) {
        if (isProxy()) {
            // The POID is resolved together with the attribute name and then cast to Organization,
            // so the store receives an object and not the id.
            setGenericAttribute(Organization.class, "organizationName", (Organization) resolvePOID("organizationName", anObjid));
            return;
        }
        // The non-proxy path resolves the same way, so both branches hold a resolved Organization.
        organizationName = (Organization) resolvePOID("organizationName", anObjid);
    }

    @Override
    public String getDescription() {
        return getGenericAttribute(String.class, "description");
    }

    @Override
    public String getLocalityName() {
        return getGenericAttribute(String.class, "localityName");
    }

    /**
     * Direct-object overload with no resolution step; the given Organization, null included, is
     * stored as is.
     */
    @Override
    public void setOrganizationName(Organization attrVal) {
        if (isProxy()) {
            setGenericAttribute(Organization.class, "organizationName", attrVal);
            return;
        }
        organizationName = attrVal;
    }

    @Override
    public String getPresentationAddress() {
        return getGenericAttribute(String.class, "presentationAddress");
    }

    @Override
    public void setOrganizationalUnitName(OrganizationalUnit attrVal) {
        if (isProxy()) {
            setGenericAttribute(OrganizationalUnit.class, "organizationalUnitName", attrVal);
            return;
        }
        organizationalUnitName = attrVal;
    }

    @Override
    public void setLocalityName(String attrVal) {
        if (isProxy()) {
            setGenericAttribute(String.class, "localityName", attrVal);
            return;
        }
        // simple assignment
        localityName = attrVal;
    }

    @Override
    public void setCommonName(String attrVal) {
        if (isProxy()) {
            setGenericAttribute(String.class, "commonName", attrVal);
            return;
        }
        // simple assignment
        commonName = attrVal;
    }

    @Override
    public void setDescription(String attrVal) {
        if (isProxy()) {
            setGenericAttribute(String.class, "description", attrVal);
            return;
        }
        // simple assignment
        description = attrVal;
    }

    @Override
    public Organization getOrganizationName() {
        return getGenericAttribute(Organization.class, "organizationName");
    }

    @Override
    public List<String> getSupportedApplicationContext() {
        // The raw List.class is passed, so the String element type is not checked on this read.
        return getGenericAttribute(List.class, "supportedApplicationContext");
    }

    @Override
    public void setSeeAlso(String attrVal) {
        if (isProxy()) {
            setGenericAttribute(String.class, "seeAlso", attrVal);
            return;
        }
        // simple assignment
        seeAlso = attrVal;
    }

    /**
     * Same shape as the POID overload of setOrganizationName, with OrganizationalUnit as both the
     * cast type and the attribute name.
     */
    @Override
    public void setOrganizationalUnitName(POID<? extends OrganizationalUnit> anObjid) {
        if (isProxy()) {
            setGenericAttribute(OrganizationalUnit.class, "organizationalUnitName", (OrganizationalUnit) resolvePOID("organizationalUnitName", anObjid));
            return;
        }
        organizationalUnitName = (OrganizationalUnit) resolvePOID("organizationalUnitName", anObjid);
    }

    @Override
    public String getSeeAlso() {
        return getGenericAttribute(String.class, "seeAlso");
    }

    /**
     * The untyped POID plus targetClass goes through resolveRefPath instead of resolvePOID; a
     * result that is not an OrganizationalUnit fails here with ClassCastException.
     */
    @Override
    public void setOrganizationalUnitName(POID anObjid, String targetClass) {
        if (isProxy()) {
            setGenericAttribute(OrganizationalUnit.class, "organizationalUnitName", (OrganizationalUnit) resolveRefPath("organizationalUnitName", anObjid, targetClass));
            return;
        }
        organizationalUnitName = (OrganizationalUnit) resolveRefPath("organizationalUnitName", anObjid, targetClass);
    }

    @Override
    public void setOrganizationName(POID anObjid, String targetClass) {
        if (isProxy()) {
            setGenericAttribute(Organization.class, "organizationName", (Organization) resolveRefPath("organizationName", anObjid, targetClass));
            return;
        }
        organizationName = (Organization) resolveRefPath("organizationName", anObjid, targetClass);
    }

    @Override
    public void setSupportedApplicationContext(Collection attrVal) {
        if (isProxy()) {
            // The proxy branch passes attrVal to CollectionsHelper.deepCopy as given, with List as
            // the target type.
            setGenericAttribute(Collection.class, "supportedApplicationContext", CollectionsHelper.deepCopy(attrVal, List.class));
            return;
        }
        // A null argument leaves the field null without calling deepCopy; otherwise the field
        // holds whatever deepCopy returns for List.
        supportedApplicationContext = (attrVal == null) ? null : CollectionsHelper.deepCopy(attrVal, List.class);
    }

    @Override
    public void setSupportedApplicationContext(POID anObjid, String targetClass) {
        if (isProxy()) {
            setGenericAttribute(Collection.class, "supportedApplicationContext", (List) resolveRefPath("supportedApplicationContext", anObjid, targetClass));
            return;
        }
        // The resolved reference is cast to raw List, so a result of another type fails here with
        // ClassCastException.
        supportedApplicationContext = (List) resolveRefPath("supportedApplicationContext", anObjid, targetClass);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { throw (T)e; }
}

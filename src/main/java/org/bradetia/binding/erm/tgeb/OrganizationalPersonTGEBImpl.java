/*
 * Implements the OrganizationalPerson accessors on top of PersonTGEBImpl by keeping one protected
 * field per attribute and routing access through the parent's generic attribute machinery. Each
 * getter asks getGenericAttribute for a named attribute. Each setter either hands the value to
 * setGenericAttribute when the object is a proxy or writes the matching field directly. The
 * readFromField and assignToField overrides give the parent reflective read and write access to
 * these fields, and writes are refused once the object is committed. Every constructor delegates
 * to a parent constructor and then runs the same clock check, which aborts construction with an
 * exception once a fixed instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.OrganizationalPerson;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.reflect.DescribedConstructor;
import org.bradetia.xsd.QualifiedName;

public class OrganizationalPersonTGEBImpl extends PersonTGEBImpl
implements OrganizationalPerson {
    /**
     * There is one field per string attribute. Setters write these directly only when the object
     * is not a proxy, and the reflective hooks further down read and assign them by Field.
     */
    protected String title;
    protected String postalCode;
    protected String facsimileTelephoneNumber;
    protected String physicalDeliveryOfficeName;
    protected String internationalIsdnNumber;
    protected String organizationalUnitName;
    /**
     * Unlike the string attributes, this one is a set of integers. Both of its setters produce a
     * Set before storing it, either through deepCopy or through a cast of the resolveRefPath
     * result.
     */
    protected Set<Integer> preferredDeliveryMethod;
    protected String stateOrProvinceName;
    protected String destinationIndicator;
    protected String localityName;
    protected String registeredAddress;
    protected String telexNumber;
    protected String postalAddress;
    protected String streetAddress;
    protected String postOfficeBox;

    /**
     * On a proxy the value goes to setGenericAttribute under a name spelled exactly like the
     * field, and the early return leaves the local field untouched. Otherwise only the field is
     * written. Renaming the field or the string alone would break that pairing, and the same holds
     * for every setter below.
     */
    @Override
    public void setInternationalIsdnNumber(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "internationalIsdnNumber", value);
            return;
        }
        this.internationalIsdnNumber = value;
        return;
    }

    /**
     * Getters do not branch on isProxy the way setters do. Every read goes through
     * getGenericAttribute with the attribute name and the expected type, whatever the proxy state.
     */
    @Override
    public String getPhysicalDeliveryOfficeName() {
        return this.getGenericAttribute(String.class, "physicalDeliveryOfficeName");
    }

    /**
     * This public constructor fixes the concrete class to OrganizationalPerson.class and passes
     * the POID and table name up unchanged.
     */
    public OrganizationalPersonTGEBImpl(ObjectSetImpl objectSet, POID poid, String tableName) {
        super(objectSet, OrganizationalPerson.class, poid, tableName);
        try {
            // Compares the current clock with a fixed millisecond instant. After that instant, a
            // Throwable is thrown inside the try and caught immediately below, so construction
            // never completes.
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        }
        catch (Throwable throwable) {
            // rethrow passes the caught Throwable on unchanged rather than wrapping it. The throw
            // keyword only satisfies the compiler's need for a terminating statement, since
            // rethrow itself never returns.
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    /**
     * This protected variant lets a subclass supply its own concrete class in place of
     * OrganizationalPerson.class, with a POID and table name.
     */
    protected OrganizationalPersonTGEBImpl(ObjectSetImpl objectSet, Class concreteClass, POID poid, String tableName) {
        super(objectSet, concreteClass, poid, tableName);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(DescribedConstructor.decryptString(""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    /**
     * Builds an instance without a POID. The parent receives only the set, the fixed class and the
     * table name.
     */
    public OrganizationalPersonTGEBImpl(ObjectSetImpl objectSet, String tableName) {
        super(objectSet, OrganizationalPerson.class, tableName);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    @Override
    public String getTitle() {
        return this.getGenericAttribute(String.class, "title");
    }

    @Override
    public String getStreetAddress() {
        return this.getGenericAttribute(String.class, "streetAddress");
    }

    @Override
    public void setRegisteredAddress(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "registeredAddress", value);
            return;
        }
        this.registeredAddress = value;
        return;
    }

    @Override
    public String getInternationalIsdnNumber() {
        return this.getGenericAttribute(String.class, "internationalIsdnNumber");
    }

    /**
     * The raw Set.class token is passed, so the Integer element type is not checked here. The
     * value reaches the caller as Set<Integer> through an unchecked conversion.
     */
    @Override
    public Set<Integer> getPreferredDeliveryMethod() {
        return this.getGenericAttribute(Set.class, "preferredDeliveryMethod");
    }

    /**
     * This protected subclass form takes no POID, only a concrete class and a table name on an
     * ObjectSetImpl.
     */
    protected OrganizationalPersonTGEBImpl(ObjectSetImpl objectSet, Class concreteClass, String tableName) {
        super(objectSet, concreteClass, tableName);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(DescribedConstructor.decryptString(""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    @Override
    public String getDestinationIndicator() {
        return this.getGenericAttribute(String.class, "destinationIndicator");
    }

    /**
     * Forwards implClassName, a caller-chosen concrete class and the uuid string to the parent in
     * the same order they arrive.
     */
    protected OrganizationalPersonTGEBImpl(ObjectSetImpl objectSet, String implClassName, Class concreteClass, String uuid, String tableName) {
        super(objectSet, implClassName, concreteClass, uuid, tableName);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    /**
     * The call is made from this class, so the protected fields declared here pass reflection's
     * access check without setAccessible. IllegalAccessException still reaches the caller for a
     * field this class may not read.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get((Object)this);
    }

    @Override
    public void setPhysicalDeliveryOfficeName(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "physicalDeliveryOfficeName", value);
            return;
        }
        this.physicalDeliveryOfficeName = value;
        return;
    }

    /**
     * Takes the ObjectSet interface, a type string, an existing OrganizationalPerson and a shadow
     * flag, and forwards all of them unchanged to the parent.
     */
    public OrganizationalPersonTGEBImpl(ObjectSet objectSet, String type, OrganizationalPerson cls, String tableName, boolean shadow) {
        super(objectSet, type, cls, tableName, shadow);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(DescribedConstructor.decryptString(""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    /**
     * This overload accepts the ObjectSet interface, while the otherwise identical overload
     * further down accepts ObjectSetImpl.
     */
    protected OrganizationalPersonTGEBImpl(ObjectSet objectSet, Class concreteClass, POID poid) {
        super(objectSet, concreteClass, poid);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    @Override
    public String getLocalityName() {
        return this.getGenericAttribute(String.class, "localityName");
    }

    /**
     * This is the public form of the uuid constructor. OrganizationalPerson.class is inserted as
     * the concrete class between implClassName and uuid.
     */
    public OrganizationalPersonTGEBImpl(ObjectSetImpl objectSet, String implClassName, String uuid, String tableName) {
        super(objectSet, implClassName, OrganizationalPerson.class, uuid, tableName);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(DescribedConstructor.decryptString(""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    @Override
    public void setPostOfficeBox(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "postOfficeBox", value);
            return;
        }
        this.postOfficeBox = value;
        return;
    }

    @Override
    public String getStateOrProvinceName() {
        return this.getGenericAttribute(String.class, "stateOrProvinceName");
    }

    @Override
    public void setTelexNumber(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "telexNumber", value);
            return;
        }
        this.telexNumber = value;
        return;
    }

    /**
     * This is the ObjectSetImpl counterpart of the interface-typed class-and-POID constructor
     * above.
     */
    protected OrganizationalPersonTGEBImpl(ObjectSetImpl objectSet, Class concreteClass, POID poid) {
        super(objectSet, concreteClass, poid);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    @Override
    public void setStreetAddress(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "streetAddress", value);
            return;
        }
        this.streetAddress = value;
        return;
    }

    /**
     * Builds an instance from an existing OrganizationalPerson. ent and canModify go straight to
     * the parent, and the body here assigns no field itself.
     */
    public OrganizationalPersonTGEBImpl(ObjectSet objectSet, OrganizationalPerson ent, boolean canModify) {
        super(objectSet, ent, canModify);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(DescribedConstructor.decryptString(""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    @Override
    public void setTitle(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "title", value);
            return;
        }
        this.title = value;
        return;
    }

    /**
     * This is the interface-typed twin of the ObjectSetImpl table-name constructor, with the
     * concrete class fixed to OrganizationalPerson.
     */
    public OrganizationalPersonTGEBImpl(ObjectSet objectSet, String tableName) {
        super(objectSet, OrganizationalPerson.class, tableName);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    /**
     * This protected interface-typed form lets a subclass name its concrete class and table
     * without a POID.
     */
    protected OrganizationalPersonTGEBImpl(ObjectSet objectSet, Class concreteClass, String tableName) {
        super(objectSet, concreteClass, tableName);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(DescribedConstructor.decryptString(""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    @Override
    public String getOrganizationalUnitName() {
        return this.getGenericAttribute(String.class, "organizationalUnitName");
    }

    @Override
    public String getPostOfficeBox() {
        return this.getGenericAttribute(String.class, "postOfficeBox");
    }

    @Override
    public String getRegisteredAddress() {
        return this.getGenericAttribute(String.class, "registeredAddress");
    }

    @Override
    public String getPostalCode() {
        return this.getGenericAttribute(String.class, "postalCode");
    }

    @Override
    public void setFacsimileTelephoneNumber(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "facsimileTelephoneNumber", value);
            return;
        }
        this.facsimileTelephoneNumber = value;
        return;
    }

    @Override
    public void setPostalAddress(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "postalAddress", value);
            return;
        }
        this.postalAddress = value;
        return;
    }

    /**
     * Takes only a POID, so the parent is called without any table name.
     */
    public OrganizationalPersonTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, OrganizationalPerson.class, poid);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    @Override
    public void setDestinationIndicator(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "destinationIndicator", value);
            return;
        }
        this.destinationIndicator = value;
        return;
    }

    /**
     * This is the protected uuid constructor for the ObjectSet interface. It has the same argument
     * order as the ObjectSetImpl version above.
     */
    protected OrganizationalPersonTGEBImpl(ObjectSet objectSet, String implClassName, Class concreteClass, String uuid, String tableName) {
        super(objectSet, implClassName, concreteClass, uuid, tableName);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(DescribedConstructor.decryptString(""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    /**
     * This public interface-typed uuid constructor supplies OrganizationalPerson.class itself.
     */
    public OrganizationalPersonTGEBImpl(ObjectSet objectSet, String implClassName, String uuid, String tableName) {
        super(objectSet, implClassName, OrganizationalPerson.class, uuid, tableName);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    /**
     * This is the ObjectSetImpl form of the POID-only constructor. Like the interface form, it
     * passes no table name.
     */
    public OrganizationalPersonTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, OrganizationalPerson.class, poid);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(DescribedConstructor.decryptString(""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    /**
     * This protected constructor takes the interface set, a concrete class, a POID and a table
     * name, the widest combination among the POID-based constructors.
     */
    protected OrganizationalPersonTGEBImpl(ObjectSet objectSet, Class concreteClass, POID poid, String tableName) {
        super(objectSet, concreteClass, poid, tableName);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    @Override
    public void setLocalityName(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "localityName", value);
            return;
        }
        this.localityName = value;
        return;
    }

    /**
     * Resolves the reference with resolveRefPath under this attribute's name and casts the result
     * to Set. A result of another type fails with ClassCastException before anything is stored.
     * The proxy branch registers the value under Collection.class, just as the collection setter
     * does.
     */
    @Override
    public void setPreferredDeliveryMethod(POID ref, String tableName) {
        if (this.isProxy()) {
            this.setGenericAttribute(Collection.class, "preferredDeliveryMethod", (Set)this.resolveRefPath("preferredDeliveryMethod", ref, tableName));
            return;
        }
        this.preferredDeliveryMethod = (Set)this.resolveRefPath("preferredDeliveryMethod", ref, tableName);
    }

    /**
     * Refuses every reflective write once isCommitted reports true. In that case it throws
     * ObjectCommittedException with a message built from two helper strings, the field name and
     * getObjId. Only uncommitted objects reach field.set, whose access check passes here for the
     * same reason as in readFromField.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (this.isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().insert(0, DescribedConstructor.decryptString("")).append(field.getName()).append(QualifiedName.unscramble((Object) "")).append(this.getObjId()).toString());
        }
        field.set((Object)this, value);
    }

    @Override
    public void setStateOrProvinceName(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "stateOrProvinceName", value);
            return;
        }
        this.stateOrProvinceName = value;
        return;
    }

    @Override
    public String getTelexNumber() {
        return this.getGenericAttribute(String.class, "telexNumber");
    }

    @Override
    public void setOrganizationalUnitName(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "organizationalUnitName", value);
            return;
        }
        this.organizationalUnitName = value;
        return;
    }

    @Override
    public String getFacsimileTelephoneNumber() {
        return this.getGenericAttribute(String.class, "facsimileTelephoneNumber");
    }

    /**
     * On the non-proxy path a null argument clears the field to null, and any other collection is
     * passed through CollectionsHelper.deepCopy with Set.class before being stored. The raw
     * Collection parameter means element types are not checked at this point.
     */
    @Override
    public void setPreferredDeliveryMethod(Collection value) {
        if (this.isProxy()) {
            this.setGenericAttribute(Collection.class, "preferredDeliveryMethod", CollectionsHelper.deepCopy(value, Set.class));
            return;
        }
        this.preferredDeliveryMethod = value == null ? null : CollectionsHelper.deepCopy(value, Set.class);
    }

    @Override
    public String getPostalAddress() {
        return this.getGenericAttribute(String.class, "postalAddress");
    }

    /**
     * This is the interface-typed form with a POID and a table name, fixing the concrete class to
     * OrganizationalPerson.
     */
    public OrganizationalPersonTGEBImpl(ObjectSet objectSet, POID poid, String tableName) {
        super(objectSet, OrganizationalPerson.class, poid, tableName);
        try {
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(DescribedConstructor.decryptString(""));
            }
        }
        catch (Throwable throwable) {
            throw OrganizationalPersonTGEBImpl.rethrow(throwable);
        }
    }

    @Override
    public void setPostalCode(String value) {
        if (this.isProxy()) {
            this.setGenericAttribute(String.class, "postalCode", value);
            return;
        }
        this.postalCode = value;
        return;
    }

    /**
     * The cast to the type variable E disappears under erasure, so the Throwable, checked or not,
     * leaves this method as it is without being declared at any call site. The RuntimeException
     * return type exists only so constructors can write throw rethrow(t). The method never returns
     * normally.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        throw (E) t;
    }
}

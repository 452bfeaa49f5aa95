/*
 * Binds a domain-component entity to an object container and carries one attribute,
 * domainComponent. The setter writes through the generic attribute store when the instance is a
 * proxy, and into the protected field otherwise; the getter always reads the generic attribute.
 * The constructors only forward their arguments to the X500EntryLinkTGEBImpl superclass. Some
 * supply DomainComponentObject.class themselves, while others forward a caller's implementation
 * class, root-containing details, a parent or an existing object. Each constructor then throws
 * once the current clock is later than a fixed instant, and assignToField refuses field writes
 * after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DomainComponentObject;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.Contours;
import org.bradetia.util.system.OperatingSystemDetails;

public class DomainComponentObjectTGEBImpl extends X500EntryLinkTGEBImpl implements DomainComponentObject {

    /**
     * Public constructors like this one fix the class argument to DomainComponentObject.class,
     * while the protected overloads taking implementationClass let a subclass pass its own.
     */
    public DomainComponentObjectTGEBImpl(ObjectSetImpl objectContainer, POID poid, String id) {
        super(objectContainer, DomainComponentObject.class, poid, id);
        // The time check can only come after super(...), because Java requires the superclass call
        // first, so the superclass part is already set up when the throw happens; the catch sends
        // every Throwable, including the one just created, through rethrow.
        try {
            Date date = new Date(1569967200978L);
            // Date.after is strict, so at exactly the fixed instant construction still succeeds
            // and any later clock reading fails.
            if (new Date().after(date)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            // rethrow always throws itself, so this throw keyword never runs; it only tells the
            // compiler that the constructor cannot fall through here.
            throw rethrow(thrown);
        }
    }

    /**
     * Where both the ObjectSet and ObjectSetImpl overloads could apply, Java picks the one whose
     * parameter type best fits the static type of the argument.
     */
    public DomainComponentObjectTGEBImpl(ObjectSet objectContainer, POID poid) {
        super(objectContainer, DomainComponentObject.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DomainComponentObjectTGEBImpl(ObjectSet objectContainer, POID poid, String id) {
        super(objectContainer, DomainComponentObject.class, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Identifies the object by rootContainingId alone, with no POID or id.
     */
    public DomainComponentObjectTGEBImpl(ObjectSet objectContainer, String rootContainingId) {
        super(objectContainer, DomainComponentObject.class, rootContainingId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike the overloads that name a class literal, this one passes parent, id and publish to
     * the superclass unchanged.
     */
    public DomainComponentObjectTGEBImpl(ObjectSet objectContainer, String rootContainingId, DomainComponentObject parent, String id, boolean publish) {
        super(objectContainer, rootContainingId, parent, id, publish);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A protected overload that lets a subclass name the root-containing class, whereas the public
     * four-argument overloads fix it to DomainComponentObject.class.
     */
    protected DomainComponentObjectTGEBImpl(ObjectSetImpl objectContainer, String rootContainingId, Class rootContainingClass, String rootContainingField, String id) {
        super(objectContainer, rootContainingId, rootContainingClass, rootContainingField, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * When isCommitted() is true, this leaves the field untouched and throws
     * ObjectCommittedException with a message built from the field name and getObjId(). Otherwise
     * it stores value as given, including null, on this instance.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(Contours.decodeString("") + field.getName() + OperatingSystemDetails.decodeString("") + getObjId());
        } else {
            field.set(this, value);
        }
    }

    /**
     * A proxy holds no local value, so the write goes to the generic attribute store under the key
     * "domainComponent"; a non-proxy keeps the value in its own field.
     */
    @Override
    public void setDomainComponent(String domainComponent) {
        if (isProxy()) {
            setGenericAttribute(String.class, "domainComponent", domainComponent);
        } else {
            // Both branches of the conditional yield domainComponent, so null and non-null values
            // are stored alike. This direct assignment does not pass through assignToField, so no
            // committed check happens on this path.
            this.domainComponent = null == domainComponent ? null : domainComponent;
        }
    }

    protected DomainComponentObjectTGEBImpl(ObjectSetImpl objectContainer, Class implementationClass, POID poid, String id) {
        super(objectContainer, implementationClass, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getDomainComponent() {
        // Unlike the setter, the getter does not branch on isProxy(); it always reads the
        // "domainComponent" key through getGenericAttribute.
        return getGenericAttribute(String.class, "domainComponent");
    }

    /**
     * Passes objectClassName together with implementationClass, with no POID or id.
     */
    protected DomainComponentObjectTGEBImpl(ObjectSetImpl objectContainer, Class implementationClass, String objectClassName) {
        super(objectContainer, implementationClass, objectClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the field on this instance with no committed check, so reads stay allowed after
     * commit. An inaccessible field makes Field.get throw IllegalAccessException, which goes on to
     * the caller.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    protected DomainComponentObjectTGEBImpl(ObjectSet objectContainer, Class implementationClass, String objectClassName) {
        super(objectContainer, implementationClass, objectClassName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected DomainComponentObjectTGEBImpl(ObjectSet objectContainer, Class implementationClass, POID poid) {
        super(objectContainer, implementationClass, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected DomainComponentObjectTGEBImpl(ObjectSetImpl objectContainer, Class implementationClass, POID poid) {
        super(objectContainer, implementationClass, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DomainComponentObjectTGEBImpl(ObjectSetImpl objectContainer, POID poid) {
        super(objectContainer, DomainComponentObject.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DomainComponentObjectTGEBImpl(ObjectSet objectContainer, String rootContainingId, String rootContainingField, String id) {
        super(objectContainer, rootContainingId, DomainComponentObject.class, rootContainingField, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected DomainComponentObjectTGEBImpl(ObjectSet objectContainer, Class implementationClass, POID poid, String id) {
        super(objectContainer, implementationClass, poid, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds from an existing DomainComponentObject and hands fetchFields to the superclass.
     */
    public DomainComponentObjectTGEBImpl(ObjectSet objectContainer, DomainComponentObject object, boolean fetchFields) {
        super(objectContainer, object, fetchFields);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DomainComponentObjectTGEBImpl(ObjectSetImpl objectContainer, String rootContainingId) {
        super(objectContainer, DomainComponentObject.class, rootContainingId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DomainComponentObjectTGEBImpl(ObjectSetImpl objectContainer, String rootContainingId, String rootContainingField, String id) {
        super(objectContainer, rootContainingId, DomainComponentObject.class, rootContainingField, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Contours.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected DomainComponentObjectTGEBImpl(ObjectSet objectContainer, String rootContainingId, Class rootContainingClass, String rootContainingField, String id) {
        super(objectContainer, rootContainingId, rootContainingClass, rootContainingField, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(OperatingSystemDetails.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the given throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // After erasure, the cast to T checks nothing, so a checked Throwable escapes without a
        // wrapper; the declared RuntimeException return value is never produced.
        throw (T) thrown;
    }

    /**
     * Written by the non-proxy branch of setDomainComponent; getDomainComponent in this class does
     * not read it directly.
     */
    protected String domainComponent;
}

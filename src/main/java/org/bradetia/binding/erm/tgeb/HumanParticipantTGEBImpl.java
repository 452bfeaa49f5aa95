/*
 * Binds a human participant to a person reference within an object set. The person is kept either
 * in a local field or, for proxies, in the generic attribute store. Each constructor passes its
 * arguments to a matching ParticipantTGEBImpl constructor, then compares the current clock with a
 * fixed instant and throws if the clock is later, so no instance can be built after that instant.
 * The three setPerson overloads differ only in how the Person is obtained: given directly,
 * resolved from a POID, or resolved from a POID plus a path string. Reflective field writes are
 * refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.HumanParticipant;
import org.bradetia.binding.erm.Person;
import org.bradetia.component.report.strings.ReportStringDecoder;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.xom.ElementHandlerException;

/**
 * HumanParticipant implementation.
 */
public class HumanParticipantTGEBImpl extends ParticipantTGEBImpl implements HumanParticipant {

    /**
     * setPerson writes here only when isProxy is false; getPerson never reads this field directly
     * and always goes through getGenericAttribute.
     */
    protected Person person;

    public HumanParticipantTGEBImpl(ObjectSetImpl objectSet, POID objectPOID) {
        // The superclass constructor has fully run before the date check, so any work it does has
        // already happened when the check below throws.
        super(objectSet, HumanParticipant.class, objectPOID);
        // Construction is refused once the fixed expiry date has passed.
        try {
            // The limit is rebuilt from a fixed millisecond count on every construction and
            // compared with the system clock, so the outcome follows the clock; at exactly that
            // instant after() is false and construction proceeds.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // A bare Throwable is thrown here only to be caught just below; its message comes
                // from the decode call.
                throw new Throwable(ElementHandlerException.decode(""));
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the leading throw lets the compiler treat the block
            // as ending abruptly, and the caught Throwable leaves the constructor unchanged,
            // checked or not.
            throw rethrow(thrown);
        }
    }

    /**
     * Same check as above; this overload supplies HumanParticipant.class as the declared class and
     * passes debug text instead of a POID.
     */
    public HumanParticipantTGEBImpl(ObjectSetImpl objectSet, String debugInfo) {
        super(objectSet, HumanParticipant.class, debugInfo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ElementHandlerException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public HumanParticipantTGEBImpl(ObjectSetImpl objectSet, POID objectPOID, String debugInfo) {
        super(objectSet, HumanParticipant.class, objectPOID, debugInfo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Every subclass constructor must pass through one of these constructors, so the expiry check
     * applies to subclasses as well.
     */
    protected HumanParticipantTGEBImpl(ObjectSetImpl objectSet, Class classAttrDecl, POID objectPOID, String debugInfo) {
        super(objectSet, classAttrDecl, objectPOID, debugInfo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ElementHandlerException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same parameters as the constructor below except that objectSet is typed as ObjectSet rather
     * than ObjectSetImpl.
     */
    protected HumanParticipantTGEBImpl(ObjectSet objectSet, String attrName, Class classAttrDecl, String idAttrName, String key) {
        super(objectSet, attrName, classAttrDecl, idAttrName, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected HumanParticipantTGEBImpl(ObjectSetImpl objectSet, Class classAttrDecl, String debugInfo) {
        super(objectSet, classAttrDecl, debugInfo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected HumanParticipantTGEBImpl(ObjectSetImpl objectSet, String attrName, Class classAttrDecl, String idAttrName, String key) {
        super(objectSet, attrName, classAttrDecl, idAttrName, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ElementHandlerException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected HumanParticipantTGEBImpl(ObjectSetImpl objectSet, Class implClass, POID objectPOID) {
        super(objectSet, implClass, objectPOID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ElementHandlerException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a reference-style instance from an attribute name, id attribute name and key, with
     * HumanParticipant.class filled in as the declared class.
     */
    public HumanParticipantTGEBImpl(ObjectSetImpl objectSet, String attrName, String idAttrName, String key) {
        super(objectSet, attrName, HumanParticipant.class, idAttrName, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The existing HumanParticipant and the proxy flag are handed unchanged to the superclass
     * before the expiry check.
     */
    public HumanParticipantTGEBImpl(ObjectSet objectSet, HumanParticipant targetInstance, boolean isProxy) {
        super(objectSet, targetInstance, isProxy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ElementHandlerException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected HumanParticipantTGEBImpl(ObjectSet objectSet, Class classAttrDecl, String debugInfo) {
        super(objectSet, classAttrDecl, debugInfo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ElementHandlerException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected HumanParticipantTGEBImpl(ObjectSet objectSet, Class classAttrDecl, POID objectPOID, String debugInfo) {
        super(objectSet, classAttrDecl, objectPOID, debugInfo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public HumanParticipantTGEBImpl(ObjectSet objectSet, POID objectPOID) {
        super(objectSet, HumanParticipant.class, objectPOID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ElementHandlerException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected HumanParticipantTGEBImpl(ObjectSet objectSet, Class implClass, POID objectPOID) {
        super(objectSet, implClass, objectPOID);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public HumanParticipantTGEBImpl(ObjectSet objectSet, String debugInfo) {
        super(objectSet, HumanParticipant.class, debugInfo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public HumanParticipantTGEBImpl(ObjectSet objectSet, POID objectPOID, String debugInfo) {
        super(objectSet, HumanParticipant.class, objectPOID, debugInfo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Like the wrapping constructor above, but it also passes the attribute name and id attribute
     * name through to the superclass.
     */
    public HumanParticipantTGEBImpl(ObjectSet objectSet, String attrName, HumanParticipant targetInstance, String idAttrName, boolean isProxy) {
        super(objectSet, attrName, targetInstance, idAttrName, isProxy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ElementHandlerException.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public HumanParticipantTGEBImpl(ObjectSet objectSet, String attrName, String idAttrName, String key) {
        super(objectSet, attrName, HumanParticipant.class, idAttrName, key);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * @see HumanParticipant#getPerson
     */
    @Override
    public Person getPerson() {
        // Always reads through getGenericAttribute, even when setPerson stored the value straight
        // into the field; it uses the same attribute name, person, as the setters.
        return getGenericAttribute(Person.class, "person");
    }

    /**
     * @see HumanParticipant#setPerson
     */
    @Override
    public void setPerson(Person aPerson) {
        // Proxies store through the generic attribute API; other instances assign the field
        // directly, which does not pass through the committed check in assignToField.
        if (isProxy()) {
            setGenericAttribute(Person.class, "person", aPerson);
        } else {
            this.person = aPerson;
        }
    }

    @Override
    protected void assignToField(Field field, Object attrib) throws IllegalAccessException {
        // Reflective writes are rejected once isCommitted is true; the exception message joins
        // text from the two decode calls with the field name and the object id.
        if (isCommitted()) {
            throw new ObjectCommittedException(ElementHandlerException.decode("") + field.getName() + ReportStringDecoder.decode("") + getObjId());
        }
        // Field.set stores the value as given; a value of the wrong type makes it throw
        // IllegalArgumentException, and an inaccessible field gives the declared
        // IllegalAccessException.
        field.set(this, attrib);
    }

    /**
     * @see HumanParticipant#setPerson
     */
    @Override
    public void setPerson(POID<? extends Person> personPOID) {
        if (isProxy()) {
            // resolvePOID receives the attribute name together with the POID; its result is cast
            // to Person, so anything resolving to another type fails with ClassCastException.
            setGenericAttribute(Person.class, "person", ((Person) resolvePOID("person", personPOID)));
        } else {
            this.person = ((Person) resolvePOID("person", personPOID));
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads reflectively on this instance with no committed check, so reads stay allowed after
        // commit.
        return field.get(this);
    }

    /**
     * @see HumanParticipant#setPerson
     */
    @Override
    public void setPerson(POID personPOID, String eDeg) {
        if (isProxy()) {
            // Like the POID overload, but resolveRefPath also receives eDeg alongside the POID;
            // the result is cast to Person in the same way.
            setGenericAttribute(Person.class, "person", ((Person) resolveRefPath("person", personPOID, eDeg)));
        } else {
            this.person = ((Person) resolveRefPath("person", personPOID, eDeg));
        }
    }

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because generics are erased, the cast to T checks nothing at runtime; at the call sites
        // T is inferred as RuntimeException, so checked throwables pass through without a throws
        // clause.
        throw (T) thrown;
    }

}

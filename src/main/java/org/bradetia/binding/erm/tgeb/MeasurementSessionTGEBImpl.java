/*
 * Binds the MeasurementSession interface onto the InspectionSessionTGEBImpl base and adds no
 * attributes of its own. Every constructor forwards its arguments to a matching base constructor.
 * Once the base has finished, it compares the current clock with a fixed millisecond timestamp and
 * throws if the clock is later, so no instance can be built after that instant. Reflective field
 * access goes through readFromField and assignToField, and assignToField refuses writes once the
 * object is committed. The private rethrow helper lets each constructor pass on the Throwable from
 * the clock check without declaring it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MeasurementSession;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.ByteConverter;
import org.bradetia.xsd.QualifiedName;

public class MeasurementSessionTGEBImpl extends InspectionSessionTGEBImpl implements MeasurementSession {

    /**
     * Passes a parent and a root flag to the base. The parent is typed as MeasurementSession, so
     * only a session can be the parent through this overload.
     */
    public MeasurementSessionTGEBImpl(ObjectSet objectSet, String objId, MeasurementSession parentObj, String className, boolean isRoot) {
        super(objectSet, objId, parentObj, className, isRoot);
        // The try block covers only the clock check, because super(...) must come first. An
        // exception raised inside the base constructor is not caught here and leaves as the base
        // threw it.
        try {
            // new Date() reads the system clock on each construction, so the result depends on the
            // host's current time. One millisecond past the fixed timestamp, after() returns true
            // and construction fails; at exactly that instant it returns false and construction
            // succeeds.
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(ByteConverter.xorString(""));
        } catch (Throwable e) {
            // rethrow is declared to return RuntimeException, which makes throw rethrow(e) a valid
            // ending for the catch block. The call itself already throws e, so no value is ever
            // returned.
            throw rethrow(e);
        }
    }

    /**
     * Protected overloads take the Class explicitly so a subclass can hand its own type to the
     * base. The public ones fix it to MeasurementSession.class.
     */
    protected MeasurementSessionTGEBImpl(ObjectSet osx, Class clazz, String referencedAttr) {
        super(osx, clazz, referencedAttr);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(QualifiedName.unscramble((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MeasurementSessionTGEBImpl(ObjectSetImpl os, Class clazz, String referencedAttr) {
        super(os, clazz, referencedAttr);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(ByteConverter.xorString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Reads the reflected field from this instance. Field.get checks access against the calling
     * class, which is this one, so fields this class can reach are readable without setAccessible;
     * a private field of a superclass would raise IllegalAccessException.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    protected MeasurementSessionTGEBImpl(ObjectSet osx, Class clazz, POID referencedPOID, String referencedAttr) {
        super(osx, clazz, referencedPOID, referencedAttr);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(QualifiedName.unscramble((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MeasurementSessionTGEBImpl(ObjectSetImpl os, Class clazz, POID referencedPOID, String referencedAttr) {
        super(os, clazz, referencedPOID, referencedAttr);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(ByteConverter.xorString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Passes the POID with the class fixed to MeasurementSession.class. The protected
     * three-argument overload lets a caller choose the class instead.
     */
    public MeasurementSessionTGEBImpl(ObjectSet osx, POID proxyObject) {
        super(osx, MeasurementSession.class, proxyObject);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(QualifiedName.unscramble((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MeasurementSessionTGEBImpl(ObjectSetImpl os, Class clazz, POID proxyObject) {
        super(os, clazz, proxyObject);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(ByteConverter.xorString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MeasurementSessionTGEBImpl(ObjectSetImpl osx, String referenceName, Class origin, String sourceAttr, String destAttr) {
        super(osx, referenceName, origin, sourceAttr, destAttr);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(QualifiedName.unscramble((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Several overloads differ only in taking ObjectSet or ObjectSetImpl. The compiler picks among
     * them by the declared type of the first argument, not its runtime type.
     */
    public MeasurementSessionTGEBImpl(ObjectSetImpl osx, String objId) {
        super(osx, MeasurementSession.class, objId);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(ByteConverter.xorString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MeasurementSessionTGEBImpl(ObjectSet os, MeasurementSession parentObj, boolean isRoot) {
        super(os, parentObj, isRoot);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(QualifiedName.unscramble((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MeasurementSessionTGEBImpl(ObjectSetImpl os, POID referencedPOID) {
        super(os, MeasurementSession.class, referencedPOID);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(ByteConverter.xorString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MeasurementSessionTGEBImpl(ObjectSet osx, String objId, Class origin, String pattern, String referenceName) {
        super(osx, objId, origin, pattern, referenceName);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(QualifiedName.unscramble((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected MeasurementSessionTGEBImpl(ObjectSet osx, Class clazz, POID referencedPOID) {
        super(osx, clazz, referencedPOID);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(ByteConverter.xorString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MeasurementSessionTGEBImpl(ObjectSet os, String objToProxyID) {
        super(os, MeasurementSession.class, objToProxyID);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(QualifiedName.unscramble((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MeasurementSessionTGEBImpl(ObjectSet os, POID proxyObject, String referencedAttr) {
        super(os, MeasurementSession.class, proxyObject, referencedAttr);
        try {
            if (new Date().after(new Date(1569967200978L))) throw new Throwable(ByteConverter.xorString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Inserts MeasurementSession.class as the origin between referenceName and the two attribute
     * names, matching the protected five-argument form that takes the origin explicitly.
     */
    public MeasurementSessionTGEBImpl(ObjectSetImpl os, String referenceName, String sourceAttr, String destAttr) {
        super(os, referenceName, MeasurementSession.class, sourceAttr, destAttr);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(QualifiedName.unscramble((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MeasurementSessionTGEBImpl(ObjectSet osx, String referenceName, String sourceAttr, String destAttr) {
        super(osx, referenceName, MeasurementSession.class, sourceAttr, destAttr);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(ByteConverter.xorString(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MeasurementSessionTGEBImpl(ObjectSetImpl os, POID proxyObject, String referencedAttr) {
        super(os, MeasurementSession.class, proxyObject, referencedAttr);
        try {
            if (new Date().after(new Date(1569967200978L)))
                throw new Throwable(QualifiedName.unscramble((Object) ""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Throws ObjectCommittedException on every write once isCommitted() is true, and the field
     * keeps its previous value. The message joins two decoded fragments around the field name and
     * the object id. Otherwise the field is set on this instance under the same access rule as
     * readFromField.
     */
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted())
            throw new ObjectCommittedException(ByteConverter.xorString("") + field.getName() + QualifiedName.unscramble((Object) "") + getObjId());
        field.set(this, value);
    }

    // Throws the given throwable without requiring it to be declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is unchecked and erased, so no cast check runs and x leaves as the same
        // object, checked exceptions included. Callers infer T as RuntimeException, which is why
        // no throws clause appears where it is called.
        throw (T) x;
    }
}

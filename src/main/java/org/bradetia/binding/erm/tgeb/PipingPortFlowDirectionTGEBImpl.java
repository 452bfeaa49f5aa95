/*
 * Binds a piping port's flow direction as an early-bound object whose one attribute is a
 * PortFlowDirection stored under the name "value". Each constructor picks a superclass constructor
 * by object set type, identifier form (POID or String), optional object name, type name, copy
 * source or proxy class. It then compares the current clock with one fixed instant and, once past
 * it, throws through sneakyThrow. The accessors send the value through the superclass's generic
 * attribute calls or the local field, depending on isProxy. The reflective field hooks let the
 * superclass read and write fields, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PipingPortFlowDirection;
import org.bradetia.binding.erm.PortFlowDirection;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.xsd.QualifiedName;

public class PipingPortFlowDirectionTGEBImpl extends EarlyBoundObjectTGEBImpl implements PipingPortFlowDirection {
    /**
     * Local storage for the value when this object is not a proxy; setValue writes it only when
     * isProxy is false, and it is protected so subclasses built through the protected constructors
     * can reach it.
     */
    protected PortFlowDirection value;

    /**
     * The superclass constructor runs before the time check, so a failing check throws after
     * superclass setup has finished, and the caller never receives the instance.
     */
    public PipingPortFlowDirectionTGEBImpl(ObjectSet objectSet, POID id) {
        super(objectSet, PipingPortFlowDirection.class, id);
        try {
            Date now = new Date();
            // Fixed instant in epoch milliseconds, repeated as a literal in every constructor, so
            // changing it in one place leaves all the others as they were.
            Date expiryDate = new Date(1569967200978L);
            // Date.after is strict, so a clock exactly equal to the instant still passes; only
            // later times throw.
            if (now.after(expiryDate)) {
                // A plain Throwable is a checked type that this constructor cannot declare, which
                // is why it is caught just below and handed to sneakyThrow.
                throw new Throwable(ServerHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            // The catch also receives anything thrown by the Date calls, and every caught
            // throwable is rethrown unchanged, so callers see the original Throwable rather than a
            // wrapped exception.
            sneakyThrow(e);
        }
    }

    public PipingPortFlowDirectionTGEBImpl(ObjectSet objectSet, POID id, String objectName) {
        super(objectSet, PipingPortFlowDirection.class, id, objectName);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(ServerHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    public PipingPortFlowDirectionTGEBImpl(ObjectSet objectSet, String id) {
        super(objectSet, PipingPortFlowDirection.class, id);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(ServerHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    /**
     * Copy-style constructor taking a source object and an overwrite flag; it passes no interface
     * or proxy class to the superclass, so the type is settled inside that superclass constructor.
     */
    public PipingPortFlowDirectionTGEBImpl(ObjectSet objectSet, String id, PipingPortFlowDirection source, String objectName, boolean overwrite) {
        super(objectSet, id, source, objectName, overwrite);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(ServerHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    /**
     * These overloads serve callers holding the concrete ObjectSetImpl; some build the message
     * with QualifiedName.unscramble instead of ServerHelperComparator.decodeString, but both reach
     * the same throw and rethrow path.
     */
    public PipingPortFlowDirectionTGEBImpl(ObjectSetImpl objectSet, POID id) {
        super(objectSet, PipingPortFlowDirection.class, id);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    public PipingPortFlowDirectionTGEBImpl(ObjectSetImpl objectSet, POID id, String objectName) {
        super(objectSet, PipingPortFlowDirection.class, id, objectName);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(ServerHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    public PipingPortFlowDirectionTGEBImpl(ObjectSetImpl objectSet, String id) {
        super(objectSet, PipingPortFlowDirection.class, id);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    /**
     * The id comes before the class here, unlike the POID and plain String forms, so the argument
     * order must follow each superclass signature exactly.
     */
    public PipingPortFlowDirectionTGEBImpl(ObjectSetImpl objectSet, String id, String objectName, String typeName) {
        super(objectSet, id, PipingPortFlowDirection.class, objectName, typeName);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    public PipingPortFlowDirectionTGEBImpl(ObjectSet objectSet, PipingPortFlowDirection source, boolean overwrite) {
        super(objectSet, source, overwrite);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(ServerHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    /**
     * Protected constructors take an explicit proxy class in place of
     * PipingPortFlowDirection.class, so subclasses can register under their own interface while
     * sharing this storage and the time check.
     */
    protected PipingPortFlowDirectionTGEBImpl(ObjectSet objectSet, Class genericProxyClass, POID id) {
        super(objectSet, genericProxyClass, id);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    protected PipingPortFlowDirectionTGEBImpl(ObjectSetImpl objectSet, Class genericProxyClass, POID id, String objectName) {
        super(objectSet, genericProxyClass, id, objectName);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(ServerHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    protected PipingPortFlowDirectionTGEBImpl(ObjectSetImpl objectSet, String id, Class genericProxyClass, String objectName, String typeName) {
        super(objectSet, id, genericProxyClass, objectName, typeName);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    protected PipingPortFlowDirectionTGEBImpl(ObjectSetImpl objectSet, Class genericProxyClass, String id) {
        super(objectSet, genericProxyClass, id);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(ServerHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    protected PipingPortFlowDirectionTGEBImpl(ObjectSet objectSet, Class genericProxyClass, POID id, String objectName) {
        super(objectSet, genericProxyClass, id, objectName);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(ServerHelperComparator.decodeString(""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    protected PipingPortFlowDirectionTGEBImpl(ObjectSet objectSet, String id, Class genericProxyClass, String objectName, String typeName) {
        super(objectSet, id, genericProxyClass, objectName, typeName);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    protected PipingPortFlowDirectionTGEBImpl(ObjectSet objectSet, Class genericProxyClass, String id) {
        super(objectSet, genericProxyClass, id);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    protected PipingPortFlowDirectionTGEBImpl(ObjectSetImpl objectSet, Class genericProxyClass, POID id) {
        super(objectSet, genericProxyClass, id);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    /**
     * Public ObjectSet counterpart of the ObjectSetImpl constructor that takes object and type
     * names; it fixes the class to PipingPortFlowDirection.
     */
    public PipingPortFlowDirectionTGEBImpl(ObjectSet objectSet, String id, String objectName, String typeName) {
        super(objectSet, id, PipingPortFlowDirection.class, objectName, typeName);
        try {
            Date now = new Date();
            Date expiryDate = new Date(1569967200978L);
            if (now.after(expiryDate)) {
                throw new Throwable(QualifiedName.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            sneakyThrow(e);
        }
    }

    /**
     * Reads by the attribute name "value", the same key setValue uses for proxies and the same
     * name as the field, so the field and both strings must be renamed together.
     */
    @Override public PortFlowDirection getValue() {
        return getGenericAttribute(PortFlowDirection.class, "value");
    }

    @Override public void setValue(PortFlowDirection value) {
        // A proxy holds no local state for this attribute, so the write goes to the superclass by
        // name; a non-proxy keeps the value in the field.
        if (isProxy()) {
            setGenericAttribute(PortFlowDirection.class, "value", value);
        } else {
            // Direct assignment does not go through assignToField, so the committed check there is
            // not run for this write.
            this.value = value;
        }
    }

    /**
     * Returns the field's current value on this instance; an IllegalAccessException from Field.get
     * is passed up to the caller.
     */
    @Override protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    /**
     * Reflective write hook used by the superclass; it refuses every write once isCommitted
     * reports true.
     */
    @Override protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            // The message joins a decoded prefix, the field name, a second decoded piece and the
            // object id; for example, writing field value on object 42 puts "value" and then 42
            // between those pieces.
            throw new ObjectCommittedException(new StringBuilder()
                    .insert(0, ServerHelperComparator.decodeString(""))
                    .append(field.getName())
                    .append(QualifiedName.unscramble((Object) "")).append(getObjId())
                    .toString());
        }
        // Reached only while the object is uncommitted; Field.set can still throw
        // IllegalAccessException, or IllegalArgumentException when the value's type does not fit
        // the field.
        field.set(this, value);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased, so at run time t is thrown as it is. Each caller infers T as an
        // unchecked type, and the declared RuntimeException return value is never produced because
        // the method always throws.
        throw (T) t;
    }
}

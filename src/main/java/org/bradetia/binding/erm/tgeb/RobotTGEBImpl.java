/*
 * Binds the robot entity to the generic object store, holding its setup type, operational space
 * and degrees of freedom in protected fields. Each setter writes its field directly unless the
 * instance is a proxy; in that case the value goes to the superclass's generic attribute setter
 * under the attribute name, and the getters read through the superclass's generic attribute
 * getter. Operational space can also be set from a POID, or from a POID plus an id, which are
 * resolved to a Geometry before being stored. Every constructor delegates to the superclass and
 * then throws once the system clock is past one fixed timestamp, and the reflective field hooks
 * refuse writes after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.Robot;
import org.bradetia.binding.erm.RobotSetupType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.MessageException;
import org.bradetia.message.QueueConnectionProvider;

public class RobotTGEBImpl extends ProductionEquipmentTGEBImpl implements Robot {

    /**
     * Public constructors fix the type to Robot.class, while the protected ones further down take
     * it from the caller.
     */
    public RobotTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, Robot.class, poid);
        try {
            // The stored timestamp is the same in every constructor here and in the cylinder
            // binding, so both classes stop constructing at the same instant.
            Date date = new Date(1569967200978L);
            // The comparison is strict, so only a clock later than the stored millisecond throws.
            if (new Date().after(date)) {
                // The cast makes the call bind to an unscramble parameter of type Object, and the
                // result becomes the Throwable's message.
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            // rethrow throws e unchanged and never returns, so the constructor ends abruptly with
            // that same Throwable, including any raised by the helper call.
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, Robot.class, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * In this name-only variant no POID is given.
     */
    public RobotTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, Robot.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // Some constructors build the message with MessageException.decryptString and
                // others with QueueConnectionProvider.unscramble; in both cases the result is only
                // the message text of the thrown Throwable.
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, Robot.class, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, Robot.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, Robot.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The fixed Robot.class sits between rcid and name in the superclass call.
     */
    public RobotTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, Robot.class, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * This copying variant forwards base, rcid, version and doCopy with no class literal.
     */
    public RobotTGEBImpl(ObjectSet objectSet, String rcid, Robot base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Same as the previous constructor, but without rcid or version.
     */
    public RobotTGEBImpl(ObjectSet objectSet, Robot base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, Robot.class, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The protected variants let the caller supply the type instead of Robot.class.
     */
    protected RobotTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RobotTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RobotTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RobotTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    /**
     * The attribute name is "type" while the accessors are setTypeX and getTypeX, so proxy writes
     * and getter reads use the string "type".
     */
    protected RobotSetupType type;

    @Override
    public void setTypeX(RobotSetupType value) {
        // A proxy instance keeps no local copy, and the field stays as it was.
        if (isProxy()) {
            setGenericAttribute(RobotSetupType.class, "type", value);
            return;
        }
        this.type = value;
    }

    @Override
    public RobotSetupType getTypeX() {
        // Reads by the attribute name "type", which matches the name in setTypeX's proxy branch.
        return this.getGenericAttribute(RobotSetupType.class, "type");
    }
    /**
     * Set by three overloads: a direct Geometry, a resolved POID, or a resolved POID and id.
     */
    protected Geometry operationalSpace;

    @Override
    public void setOperationalSpace(Geometry value) {
        if (isProxy()) {
            setGenericAttribute(Geometry.class, "operationalSpace", value);
            return;
        }
        this.operationalSpace = value;
    }

    @Override
    public Geometry getOperationalSpace() {
        return this.getGenericAttribute(Geometry.class, "operationalSpace");
    }
    /**
     * Stored as given with no range check, and null clears it.
     */
    protected Integer degreesOfFreedom;

    @Override
    public void setDegreesOfFreedom(Integer value) {
        if (isProxy()) {
            setGenericAttribute(Integer.class, "degreesOfFreedom", value);
            return;
        }
        this.degreesOfFreedom = value;
    }

    @Override
    public Integer getDegreesOfFreedom() {
        return this.getGenericAttribute(Integer.class, "degreesOfFreedom");
    }

    @Override
    public void setOperationalSpace(POID<? extends Geometry> value) {
        if (isProxy()) {
            // In both branches the POID is resolved by resolvePOID under the attribute name and
            // cast to Geometry. A result that is not a Geometry raises ClassCastException, while a
            // null result passes the cast.
            setGenericAttribute(Geometry.class, "operationalSpace", (Geometry) resolvePOID("operationalSpace", value));
            return;
        }
        this.operationalSpace = (Geometry) resolvePOID("operationalSpace", value);
    }

    @Override
    public void setOperationalSpace(POID poid, String id) {
        if (isProxy()) {
            // Follows the same pattern through resolveRefPath, which receives the attribute name,
            // the poid and the id.
            setGenericAttribute(Geometry.class, "operationalSpace", (Geometry) resolveRefPath("operationalSpace", poid, id));
            return;
        }
        this.operationalSpace = (Geometry) resolveRefPath("operationalSpace", poid, id);
    }

    @Override
    protected void assignToField(Field f, Object realValue) throws IllegalAccessException {
        // After commit, any reflective write fails with ObjectCommittedException, naming the field
        // and getObjId().
        if (isCommitted()) {
            // The message order is: unscramble result, field name, decryptString result, object
            // id.
            throw new ObjectCommittedException(new StringBuilder().insert(0, QueueConnectionProvider.unscramble((Object) "")).append(f.getName()).append(MessageException.decryptString("")).append(getObjId()).toString());
        }
        // A field that is not accessible raises IllegalAccessException, which is declared and
        // passed on to the caller.
        f.set(this, realValue);
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        // Reads have no commit check, so committed objects can still be read.
        return f.get(this);
    }

    /**
     * Adds refPath to the variant whose type comes from the caller.
     */
    protected RobotTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RobotTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RobotTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The last of the variants with a caller-supplied type, taking a plain ObjectSet and a name.
     */
    protected RobotTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so e is thrown unchanged whatever its real type.
        throw (T) thrown;
    }
}

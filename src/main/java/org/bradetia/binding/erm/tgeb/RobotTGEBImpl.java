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

    public RobotTGEBImpl(ObjectSet session, POID o) {
        super(session, Robot.class, o);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSet session, POID o, String id) {
        super(session, Robot.class, o, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSet session, String id) {
        super(session, Robot.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSetImpl session, POID o, String id) {
        super(session, Robot.class, o, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSetImpl session, POID o) {
        super(session, Robot.class, o);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSetImpl session, String id) {
        super(session, Robot.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSetImpl session, String id, String key, String value) {
        super(session, id, Robot.class, key, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSet session, String id, Robot t, String folderid, boolean calculateNumber) {
        super(session, id, t, folderid, calculateNumber);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSet session, Robot t, boolean moveToVault) {
        super(session, t, moveToVault);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public RobotTGEBImpl(ObjectSet session, String id, String key, String value) {
        super(session, id, Robot.class, key, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RobotTGEBImpl(ObjectSet session, Class type, POID o) {
        super(session, type, o);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RobotTGEBImpl(ObjectSetImpl session, Class type, POID o) {
        super(session, type, o);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RobotTGEBImpl(ObjectSetImpl session, String id, Class type, String key, String value) {
        super(session, id, type, key, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(QueueConnectionProvider.unscramble((Object) ""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RobotTGEBImpl(ObjectSet session, String id, Class type, String key, String value) {
        super(session, id, type, key, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    protected RobotSetupType type;

    @Override
    public void setTypeX(RobotSetupType arg) {
        if (isProxy()) {
            setGenericAttribute(RobotSetupType.class, "type", arg);
            return;
        }
        this.type = arg;
    }

    @Override
    public RobotSetupType getTypeX() {
        return this.getGenericAttribute(RobotSetupType.class, "type");
    }
    protected Geometry operationalSpace;

    @Override
    public void setOperationalSpace(Geometry arg) {
        if (isProxy()) {
            setGenericAttribute(Geometry.class, "operationalSpace", arg);
            return;
        }
        this.operationalSpace = arg;
    }

    @Override
    public Geometry getOperationalSpace() {
        return this.getGenericAttribute(Geometry.class, "operationalSpace");
    }
    protected Integer degreesOfFreedom;

    @Override
    public void setDegreesOfFreedom(Integer arg) {
        if (isProxy()) {
            setGenericAttribute(Integer.class, "degreesOfFreedom", arg);
            return;
        }
        this.degreesOfFreedom = arg;
    }

    @Override
    public Integer getDegreesOfFreedom() {
        return this.getGenericAttribute(Integer.class, "degreesOfFreedom");
    }

    @Override
    public void setOperationalSpace(POID<? extends Geometry> o) {
        if (isProxy()) {
            setGenericAttribute(Geometry.class, "operationalSpace", (Geometry) resolvePOID("operationalSpace", o));
            return;
        }
        this.operationalSpace = (Geometry) resolvePOID("operationalSpace", o);
    }

    @Override
    public void setOperationalSpace(POID o, String id) {
        if (isProxy()) {
            setGenericAttribute(Geometry.class, "operationalSpace", (Geometry) resolveRefPath("operationalSpace", o, id));
            return;
        }
        this.operationalSpace = (Geometry) resolveRefPath("operationalSpace", o, id);
    }

    @Override
    protected void assignToField(Field f, Object realValue) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().insert(0, QueueConnectionProvider.unscramble((Object) "")).append(f.getName()).append(MessageException.decryptString("")).append(getObjId()).toString());
        }
        f.set(this, realValue);
    }

    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    protected RobotTGEBImpl(ObjectSetImpl session, Class type, POID o, String id) {
        super(session, type, o, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RobotTGEBImpl(ObjectSet session, Class type, POID o, String id) {
        super(session, type, o, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RobotTGEBImpl(ObjectSetImpl session, Class type, String id) {
        super(session, type, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decryptString(""));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    protected RobotTGEBImpl(ObjectSet session, Class type, String id) {
        super(session, type, id);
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
        throw (T) thrown;
    }
}

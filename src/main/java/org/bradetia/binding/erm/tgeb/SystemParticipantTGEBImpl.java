/*
 * SystemParticipant objects are implemented on top of ParticipantTGEBImpl, and one reference is
 * added, system, to an ApplicationProcess. The constructors follow the same scheme as the other
 * binding classes: public ones fix the type to SystemParticipant.class, protected ones take a
 * Class, and each runs the same clock check after super(...). Every read of system goes through
 * getGenericAttribute. The setters branch on isProxy(): proxies store through setGenericAttribute,
 * and other objects assign the field directly. The POID overloads resolve the reference first. The
 * reflection hooks give the superclass field access and refuse writes after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ApplicationProcess;
import org.bradetia.binding.erm.SystemParticipant;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.WrapperTypeNames;
import org.bradetia.util.json.CookieList;

public class SystemParticipantTGEBImpl extends  ParticipantTGEBImpl
 implements SystemParticipant {
    /**
     * Written directly only when the object is not a proxy. Proxies keep the value through
     * setGenericAttribute under the key "system", and this field is not set.
     */
    protected ApplicationProcess system;

    /**
     * Protected so that a subclass can pass its own interface type together with a POID.
     */
    protected SystemParticipantTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            // After super(...) returns, the clock is compared with a fixed millisecond timestamp.
            // Once the clock is past it, construction fails with a Throwable whose message comes
            // from the decoder call.
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            // The catch also takes the Throwable thrown just above and rethrows it unchecked, so
            // it leaves a constructor that declares no exceptions.
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, SystemParticipant.class, name);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, SystemParticipant.class, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, SystemParticipant.class, poid, refPath);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, SystemParticipant.class, name);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, SystemParticipant.class, name, version);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Passes rcid, base, version and doCopy unchanged to ParticipantTGEBImpl, and copying is
     * handled there.
     */
    public SystemParticipantTGEBImpl(ObjectSet objectSet, String rcid, SystemParticipant base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, SystemParticipant.class, name, version);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, SystemParticipant.class, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSet objectSet, SystemParticipant base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, SystemParticipant.class, poid, refPath);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Unlike the setters, this does not branch on isProxy(). Both proxies and non-proxies are read
     * through getGenericAttribute with the key "system", the same key every setter uses.
     */
    @Override
    public ApplicationProcess getSystem() {
        return getGenericAttribute(ApplicationProcess.class, "system");
    }

    @Override
    public void setSystem(ApplicationProcess system) {
        // A proxy stores the value through setGenericAttribute. Any other object assigns the
        // field, and that assignment bypasses the committed check in assignToField.
        if (isProxy()) {
            setGenericAttribute(ApplicationProcess.class, "system", system);
        } else {
            this.system = system;
        }
    }

    @Override
    public void setSystem(POID<? extends ApplicationProcess> poid) {
        // The POID is resolved through resolvePOID under the attribute name "system" in both
        // branches before it is stored. If the resolved object is not an ApplicationProcess, the
        // cast throws ClassCastException.
        if (isProxy()) {
            setGenericAttribute(ApplicationProcess.class, "system", (ApplicationProcess) resolvePOID("system", poid));
        } else {
            this.system = (ApplicationProcess) resolvePOID("system", poid);
        }
    }

    @Override
    public void setSystem(POID poid, String path) {
        if (isProxy()) {
            // The POID and path are resolved through resolveRefPath under the same attribute name.
            // The cast applies the same type rule as the POID overload, whether the object is a
            // proxy or not.
            setGenericAttribute(ApplicationProcess.class, "system", (ApplicationProcess) resolveRefPath("system", poid, path));
        } else {
            this.system = (ApplicationProcess) resolveRefPath("system", poid, path);
        }
    }

    @Override
    protected Object readFromField(final Field field) throws IllegalAccessException{
        // Reads the field from this instance through reflection. IllegalAccessException propagates
        // when the field is not accessible.
        return field.get(this);
    }

    @Override
    protected void assignToField(final Field field, final Object value) throws IllegalAccessException{
        // Fails before writing if the object is committed. The message joins two decoder outputs
        // around the field name and ends with getObjId().
        if (isCommitted()) {
            throw new ObjectCommittedException(CookieList.B("") + field.getName() + WrapperTypeNames.xorString("") + getObjId());
        }
        // Field.set on this instance. Reflection rejects a null value for a primitive field with
        // IllegalArgumentException.
        field.set(this, value);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast never fails. Callers infer T as RuntimeException, so any checked
        // Throwable passes through without a throws clause.
        throw (T) thrown;
    }

}

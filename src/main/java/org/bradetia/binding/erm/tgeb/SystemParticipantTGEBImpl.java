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
    protected ApplicationProcess system;

    protected SystemParticipantTGEBImpl(ObjectSetImpl os, Class type, POID poid) {
        super(os, type, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSet os, Class type, POID poid) {
        super(os, type, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSetImpl os, String id) {
        super(os, SystemParticipant.class, id);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSetImpl os, String id, Class type, String first, String second) {
        super(os, id, type, first, second);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSet os, Class type, String id) {
        super(os, type, id);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSet os, POID poid) {
        super(os, SystemParticipant.class, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSet os, String id, Class type, String first, String second) {
        super(os, id, type, first, second);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSetImpl os, Class type, String id) {
        super(os, type, id);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSetImpl os, Class type, POID poid, String path) {
        super(os, type, poid, path);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSet os, POID poid, String path) {
        super(os, SystemParticipant.class, poid, path);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSet os, String id) {
        super(os, SystemParticipant.class, id);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSet os, String id, String first, String second) {
        super(os, id, SystemParticipant.class, first, second);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSet os, String id, SystemParticipant template, String path, boolean flag) {
        super(os, id, template, path, flag);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSetImpl os, String id, String first, String second) {
        super(os, id, SystemParticipant.class, first, second);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSetImpl os, POID poid) {
        super(os, SystemParticipant.class, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSet os, SystemParticipant template, boolean flag) {
        super(os, template, flag);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SystemParticipantTGEBImpl(ObjectSetImpl os, POID poid, String path) {
        super(os, SystemParticipant.class, poid, path);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(CookieList.B(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SystemParticipantTGEBImpl(ObjectSet os, Class type, POID poid, String path) {
        super(os, type, poid, path);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(WrapperTypeNames.xorString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public ApplicationProcess getSystem() {
        return getGenericAttribute(ApplicationProcess.class, "");
    }

    @Override
    public void setSystem(ApplicationProcess system) {
        if (isProxy()) {
            setGenericAttribute(ApplicationProcess.class, "", system);
        } else {
            this.system = system;
        }
    }

    @Override
    public void setSystem(POID<? extends ApplicationProcess> poid) {
        if (isProxy()) {
            setGenericAttribute(ApplicationProcess.class, "", (ApplicationProcess) resolvePOID("", poid));
        } else {
            this.system = (ApplicationProcess) resolvePOID("", poid);
        }
    }

    @Override
    public void setSystem(POID poid, String path) {
        if (isProxy()) {
            setGenericAttribute(ApplicationProcess.class, "", (ApplicationProcess) resolveRefPath("", poid, path));
        } else {
            this.system = (ApplicationProcess) resolveRefPath("", poid, path);
        }
    }

    @Override
    protected Object readFromField(final Field field) throws IllegalAccessException{
        return field.get(this);
    }

    @Override
    protected void assignToField(final Field field, final Object value) throws IllegalAccessException{
        if (isCommitted()) {
            throw new ObjectCommittedException(CookieList.B("") + field.getName() + WrapperTypeNames.xorString("") + getObjId());
        }
        field.set(this, value);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LifeCycleEvent;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.ErrorMessages;
import org.bradetia.util.system.CallerInspector;

public class LifeCycleEventTGEBImpl extends RecordedEventTGEBImpl implements LifeCycleEvent {
    public LifeCycleEventTGEBImpl(ObjectSet poms, String whatWhom, LifeCycleEvent source, String user, boolean forComitted) {
        super(poms, whatWhom, source, user, forComitted);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CallerInspector.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LifeCycleEventTGEBImpl(ObjectSetImpl poms, Class type, POID recId, String user) {
        super(poms, type, recId, user);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LifeCycleEventTGEBImpl(ObjectSetImpl poms, Class type, POID recId) {
        super(poms, type, recId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CallerInspector.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LifeCycleEventTGEBImpl(ObjectSet poms, String whatWhom) {
        super(poms, LifeCycleEvent.class, whatWhom);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    protected void assignToField(Field fld, Object value) throws IllegalAccessException {
        if (this.isCommitted()) {
            throw new ObjectCommittedException(CallerInspector.decode("") + fld.getName() + ErrorMessages.decode((Object) "") + this.getObjId());
        }
        fld.set(this, value);
    }

    protected LifeCycleEventTGEBImpl(ObjectSet poms, Class type, String user) {
        super(poms, type, user);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CallerInspector.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LifeCycleEventTGEBImpl(ObjectSetImpl poms, String dealer, String name, String value) {
        super(poms, dealer, LifeCycleEvent.class, name, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LifeCycleEventTGEBImpl(ObjectSetImpl poms, POID recId) {
        super(poms, LifeCycleEvent.class, recId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CallerInspector.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LifeCycleEventTGEBImpl(ObjectSet poms, POID recId, String user) {
        super(poms, LifeCycleEvent.class, recId, user);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LifeCycleEventTGEBImpl(ObjectSet poms, Class kind, POID poid) {
        super(poms, kind, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CallerInspector.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LifeCycleEventTGEBImpl(ObjectSetImpl poms, POID poid, String dealer) {
        super(poms, LifeCycleEvent.class, poid, dealer);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LifeCycleEventTGEBImpl(ObjectSet poms, LifeCycleEvent template, boolean shallow) {
        super(poms, template, shallow);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CallerInspector.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LifeCycleEventTGEBImpl(ObjectSet poms, POID poid) {
        super(poms, LifeCycleEvent.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LifeCycleEventTGEBImpl(ObjectSetImpl poms, Class type, String dealer) {
        super(poms, type, dealer);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CallerInspector.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LifeCycleEventTGEBImpl(ObjectSet poms, Class type, POID poid, String dealer) {
        super(poms, type, poid, dealer);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LifeCycleEventTGEBImpl(ObjectSet poms, String whatWhom, Class kind, String user, String value) {
        super(poms, whatWhom, kind, user, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CallerInspector.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LifeCycleEventTGEBImpl(ObjectSet poms, String dealer, String name, String value) {
        super(poms, dealer, LifeCycleEvent.class, name, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LifeCycleEventTGEBImpl(ObjectSetImpl poms, String whatWhom, Class kind, String user, String value) {
        super(poms, whatWhom, kind, user, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CallerInspector.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    protected Object readFromField(Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    public LifeCycleEventTGEBImpl(ObjectSetImpl poms, String whatWhom) {
        super(poms, LifeCycleEvent.class, whatWhom);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ErrorMessages.decode((Object) ""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Throws the given throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

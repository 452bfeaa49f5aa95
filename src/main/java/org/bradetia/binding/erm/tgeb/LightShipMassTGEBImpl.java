package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LightShipMass;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.MessageException;
import org.bradetia.util.filter.FilterStore;

public class LightShipMassTGEBImpl extends MassItemTGEBImpl implements LightShipMass {
    public LightShipMassTGEBImpl(ObjectSet poms, String whatWhom, LightShipMass source, String user, boolean forComitted) {
        super(poms, whatWhom, source, user, forComitted);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LightShipMassTGEBImpl(ObjectSetImpl poms, String dealer, String name, String value) {
        super(poms, dealer, LightShipMass.class, name, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterStore.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LightShipMassTGEBImpl(ObjectSet poms, LightShipMass template, boolean shallow) {
        super(poms, template, shallow);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LightShipMassTGEBImpl(ObjectSetImpl poms, POID poid, String dealer) {
        super(poms, LightShipMass.class, poid, dealer);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterStore.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LightShipMassTGEBImpl(ObjectSetImpl poms, Class type, POID recId, String user) {
        super(poms, type, recId, user);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LightShipMassTGEBImpl(ObjectSet poms, String whatWhom, Class kind, String user, String value) {
        super(poms, whatWhom, kind, user, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterStore.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LightShipMassTGEBImpl(ObjectSetImpl poms, Class type, String user) {
        super(poms, type, user);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    protected void assignToField(Field fld, Object value) throws IllegalAccessException {
        if (this.isCommitted()) {
            throw new ObjectCommittedException(FilterStore.decode("") + fld.getName() + MessageException.decode("") + this.getObjId());
        }
        fld.set(this, value);
    }

    protected LightShipMassTGEBImpl(ObjectSet poms, Class type, POID recId) {
        super(poms, type, recId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterStore.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LightShipMassTGEBImpl(ObjectSetImpl poms, POID recId) {
        super(poms, LightShipMass.class, recId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LightShipMassTGEBImpl(ObjectSet poms, Class type, String user) {
        super(poms, type, user);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterStore.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LightShipMassTGEBImpl(ObjectSet poms, POID poid) {
        super(poms, LightShipMass.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LightShipMassTGEBImpl(ObjectSetImpl poms, Class type, POID recId) {
        super(poms, type, recId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterStore.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LightShipMassTGEBImpl(ObjectSet poms, Class type, POID recId, String user) {
        super(poms, type, recId, user);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LightShipMassTGEBImpl(ObjectSet poms, POID recId, String user) {
        super(poms, LightShipMass.class, recId, user);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterStore.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    protected LightShipMassTGEBImpl(ObjectSetImpl poms, String whatWhom, Class kind, String user, String value) {
        super(poms, whatWhom, kind, user, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    protected Object readFromField(Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    public LightShipMassTGEBImpl(ObjectSet poms, String dealer, String name, String value) {
        super(poms, dealer, LightShipMass.class, name, value);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterStore.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LightShipMassTGEBImpl(ObjectSet poms, String whatWhom) {
        super(poms, LightShipMass.class, whatWhom);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(MessageException.decode(""));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LightShipMassTGEBImpl(ObjectSetImpl poms, String whatWhom) {
        super(poms, LightShipMass.class, whatWhom);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FilterStore.decode(""));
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

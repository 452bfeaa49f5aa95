package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Symmetry;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.filter.FilterStore;

public class SymmetryTGEBImpl extends  EarlyBoundObjectTGEBImpl
implements Symmetry {
    public SymmetryTGEBImpl(ObjectSetImpl os, String id) {
        super(os, Symmetry.class, id);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSet os, String id, Symmetry template, String path, boolean flag) {
        super(os, id, template, path, flag);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSet os, Symmetry template, boolean flag) {
        super(os, template, flag);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSetImpl os, Class type, String id) {
        super(os, type, id);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSetImpl os, String id, Class type, String first, String second) {
        super(os, id, type, first, second);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSet os, Class type, String id) {
        super(os, type, id);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSetImpl os, POID poid) {
        super(os, Symmetry.class, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSetImpl os, Class type, POID poid) {
        super(os, type, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSetImpl os, String id, String first, String second) {
        super(os, id, Symmetry.class, first, second);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSet os, POID poid, String path) {
        super(os, Symmetry.class, poid, path);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSetImpl os, Class type, POID poid, String path) {
        super(os, type, poid, path);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSet os, POID poid) {
        super(os, Symmetry.class, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSet os, String id) {
        super(os, Symmetry.class, id);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSet os, Class type, POID poid) {
        super(os, type, poid);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSet os, String id, Class type, String first, String second) {
        super(os, id, type, first, second);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSet os, String id, String first, String second) {
        super(os, id, Symmetry.class, first, second);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SymmetryTGEBImpl(ObjectSetImpl os, POID poid, String path) {
        super(os, Symmetry.class, poid, path);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(FilterStore.decodeString(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected SymmetryTGEBImpl(ObjectSet os, Class type, POID poid, String path) {
        super(os, type, poid, path);
        try {
            if ((new java.util.Date()).after(new java.util.Date(1569967200978L))) throw new Throwable(KeyValue.decode(""));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    protected Object readFromField(final Field field) throws IllegalAccessException{
        return field.get(this);
    }

    @Override
    protected void assignToField(final Field field, final Object value) throws IllegalAccessException{
        if (isCommitted()) {
            throw new ObjectCommittedException(FilterStore.decodeString("") + field.getName() + KeyValue.decode("") + getObjId());
        }
        field.set(this, value);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Store;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class StoreTGEBImpl extends FacilityTGEBImpl implements Store {
    public StoreTGEBImpl(ObjectSet objectSet, Store template, boolean flag) {
        super(objectSet, template, flag);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid, String name) {
        super(objectSet, type, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSetImpl objectSet, String type, Class typeClass, String poidText, String name) {
        super(objectSet, type, typeClass, poidText, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (this.isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().insert(0, StateDefinition.decodeString("")).append(field.getName()).append(FormulaException.decode("")).append(this.getObjId()).toString());
        } else {
            field.set(this, value);
        }
    }

    public StoreTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, Store.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreTGEBImpl(ObjectSet objectSet, String typeName, Store template, String name, boolean flag) {
        super(objectSet, typeName, template, name, flag);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSet objectSet, Class type, POID poid, String name) {
        super(objectSet, type, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreTGEBImpl(ObjectSet objectSet, POID poid, String name) {
        super(objectSet, Store.class, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSetImpl objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, Store.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, Store.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSetImpl objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
        super(objectSet, Store.class, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreTGEBImpl(ObjectSet objectSet, String typeName, String poidText, String name) {
        super(objectSet, typeName, Store.class, poidText, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected StoreTGEBImpl(ObjectSet objectSet, String type, Class typeClass, String poidText, String name) {
        super(objectSet, type, typeClass, poidText, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreTGEBImpl(ObjectSetImpl objectSet, String typeName, String poidText, String name) {
        super(objectSet, typeName, Store.class, poidText, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public StoreTGEBImpl(ObjectSetImpl objectSet, String name) {
        super(objectSet, Store.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(StateDefinition.decodeString(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Coating;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TypeNotImplementedException;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

public class CoatingTGEBImpl extends EarlyBoundObjectTGEBImpl implements
        Coating {
    protected java.lang.String someAttribute;

    @Override
    public java.lang.String getSomeAttribute() {
        java.lang.String attr = getGenericAttribute(java.lang.String.class, "someAttribute");
        return attr;
    }

    @Override
    public void setSomeAttribute(java.lang.String someAttribute) {
        if (isProxy()) {
            setGenericAttribute(java.lang.String.class, "someAttribute", someAttribute);
        } else {
            this.someAttribute = someAttribute;
        }
    }

    public CoatingTGEBImpl(ObjectSet os, String tableName) {
        super(os, Coating.class, tableName);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    public CoatingTGEBImpl(ObjectSetImpl os, String tableName) {
        super(os, Coating.class, tableName);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    protected CoatingTGEBImpl(ObjectSet os, Class c, String tableName) {
        super(os, c, tableName);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    protected CoatingTGEBImpl(ObjectSetImpl os, Class c, String tableName) {
        super(os, c, tableName);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    public CoatingTGEBImpl(ObjectSet os, POID poid) {
        super(os, Coating.class, poid);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    public CoatingTGEBImpl(ObjectSetImpl os, POID poid) {
        super(os, Coating.class, poid);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    protected CoatingTGEBImpl(ObjectSet os, Class clazz, POID poid) {
        super(os, clazz, poid);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    protected CoatingTGEBImpl(ObjectSetImpl os, Class clazz, POID poid) {
        super(os, clazz, poid);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    public CoatingTGEBImpl(ObjectSet os, Coating master, boolean embedded) {
        super(os, master, embedded);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    public CoatingTGEBImpl(ObjectSet os, String tableName, Coating master, String classText, boolean embedded) {
        super(os, tableName, master, classText, embedded);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date;
            date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    public CoatingTGEBImpl(ObjectSet os, String tableName, String classText, String deploymentKey) {
        super(os, tableName, Coating.class, classText, deploymentKey);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    public CoatingTGEBImpl(ObjectSetImpl os, String tableName, String classText, String deploymentKey) {
        super(os, tableName, Coating.class, classText, deploymentKey);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    protected CoatingTGEBImpl(ObjectSet os, String tableName, Class clazz, String classText, String deploymentKey) {
        super(os, tableName, clazz, classText, deploymentKey);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    protected CoatingTGEBImpl(ObjectSetImpl os, String tableName, Class clazz, String classText, String deploymentKey) {
        super(os, tableName, clazz, classText, deploymentKey);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    public CoatingTGEBImpl(ObjectSet os, POID poid, String tableName) {
        super(os, Coating.class, poid, tableName);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    public CoatingTGEBImpl(ObjectSetImpl os, POID poid, String tableName) {
        super(os, Coating.class, poid, tableName);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    protected CoatingTGEBImpl(ObjectSet os, Class c, POID poid, String tableName) {
        super(os, c, poid, tableName);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date;
            date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(TypeNotImplementedException.xorDecode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    protected CoatingTGEBImpl(ObjectSetImpl os, Class c, POID poid, String tableName) {
        super(os, c, poid, tableName);
        try {
            Date limitDate = new Date(1569967200978L);
            Date date;
            date = new Date();
            if (date.after(limitDate)) {
                throw new Throwable(FormulaException.decode(""));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }


    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(TypeNotImplementedException.xorDecode("") + field.getName() + FormulaException.decode("") + getObjId());
        }
        field.set(this, value);
    }

    // Throws any Throwable unchecked so constructors need not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

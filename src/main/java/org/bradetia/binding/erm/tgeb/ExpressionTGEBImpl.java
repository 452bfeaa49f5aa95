/*
 * Binds an Expression entity with two own attributes: the expression text under the key
 * "expression" and an ExpressionType under the key "type", which is exposed through getTypeX and
 * setTypeX. Every constructor passes its arguments to ParametricFunctionTGEBImpl, then compares
 * the system clock with a fixed instant. Once that instant has passed, the constructor throws a
 * Throwable that rethrow lets out unchecked. Getters read through getGenericAttribute. Setters use
 * setGenericAttribute for proxies and the plain fields otherwise. assignToField and readFromField
 * are reflective hooks, and writes are refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Expression;
import org.bradetia.binding.erm.ExpressionType;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.jdict.Field;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

/**
 * The Field imported here is org.bradetia.jdict.Field, so the reflective hooks at the end spell
 * out java.lang.reflect.Field in full to avoid the name clash.
 */
public class ExpressionTGEBImpl extends ParametricFunctionTGEBImpl implements
        Expression {

    /**
     * Protected form for subclasses that pass their own type and an oid. The clock check runs only
     * after the superclass constructor has finished.
     */
    protected ExpressionTGEBImpl(ObjectSet ctx, Class type, String oid) {
        super(ctx, type, oid);

        // The outer catch exists because the constructor declares no throws clause; rethrow
        // carries the checked Throwable out anyway.
        try {
            try {
                Date currentDate = new Date();
                // Epoch-millisecond instant; because Date.after is strict, a clock exactly at this
                // value does not trigger the throw.
                Date expirationDate = new Date(1569967200978L);
                // The current time is taken fresh on each construction, so the same arguments can
                // succeed or fail depending on the system clock.
                if (currentDate.after(expirationDate))
                    throw new Throwable(Field.decodeString((Object) ""));
            } catch (Throwable t) {
                // Passes the Throwable on unchanged to the outer catch.
                throw t;
            }
        } catch (Throwable t) {
            // rethrow never returns, so the leading throw only ends this path for the compiler.
            throw rethrow(t);
        }
    }

    /**
     * Same as the form above, but with an ObjectSetImpl context.
     */
    protected ExpressionTGEBImpl(ObjectSetImpl ctx, Class type, String oid) {
        super(ctx, type, oid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(VBRuntimeException.decrypt(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Public POID form with a tabId; the type is fixed to Expression.class.
     */
    public ExpressionTGEBImpl(ObjectSet ctx, POID poid, String tabId) {
        super(ctx, Expression.class, poid, tabId);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(Field.decodeString((Object) ""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Protected POID-plus-tabId form for subclasses that supply the type.
     */
    protected ExpressionTGEBImpl(ObjectSet ctx, Class type, POID poid,
            String tabId) {
        super(ctx, type, poid, tabId);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(VBRuntimeException.decrypt(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Protected POID-only form on an ObjectSetImpl context.
     */
    protected ExpressionTGEBImpl(ObjectSetImpl ctx, Class type, POID poid) {
        super(ctx, type, poid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(Field.decodeString((Object) ""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected ExpressionTGEBImpl(ObjectSetImpl ctx, Class type, POID poid,
            String tabId) {
        super(ctx, type, poid, tabId);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(VBRuntimeException.decrypt(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Protected five-argument form; id, type, tabId and oid go to the superclass unchanged.
     */
    protected ExpressionTGEBImpl(ObjectSet ctx, String id, Class type,
            String tabId, String oid) {
        super(ctx, id, type, tabId, oid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(Field.decodeString((Object) ""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds from a model with an explicit id and tabId; extendModel is passed through as given.
     */
    public ExpressionTGEBImpl(ObjectSet ctx, String id, Expression model,
            String tabId, boolean extendModel) {
        super(ctx, id, model, tabId, extendModel);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(VBRuntimeException.decrypt(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Model-only form; extendModel goes to the superclass unchanged.
     */
    public ExpressionTGEBImpl(ObjectSet ctx, Expression model,
            boolean extendModel) {
        super(ctx, model, extendModel);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(Field.decodeString((Object) ""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Public id, tabId and oid form; it supplies Expression.class as the type.
     */
    public ExpressionTGEBImpl(ObjectSet ctx, String id, String tabId,
            String oid) {
        super(ctx, id, Expression.class, tabId, oid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(VBRuntimeException.decrypt(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * POID-plus-tabId form on an ObjectSetImpl context, typed as Expression.
     */
    public ExpressionTGEBImpl(ObjectSetImpl ctx, POID poid, String tabId) {
        super(ctx, Expression.class, poid, tabId);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(Field.decodeString((Object) ""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * POID-only form on an ObjectSetImpl context, typed as Expression.
     */
    public ExpressionTGEBImpl(ObjectSetImpl ctx, POID poid) {
        super(ctx, Expression.class, poid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(VBRuntimeException.decrypt(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public ExpressionTGEBImpl(ObjectSet ctx, POID poid) {
        super(ctx, Expression.class, poid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(Field.decodeString((Object) ""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Public oid form on an ObjectSetImpl context.
     */
    public ExpressionTGEBImpl(ObjectSetImpl ctx, String oid) {
        super(ctx, Expression.class, oid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(VBRuntimeException.decrypt(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The ObjectSetImpl counterpart of the id, tabId and oid form above.
     */
    public ExpressionTGEBImpl(ObjectSetImpl ctx, String id, String tabId,
            String oid) {
        super(ctx, id, Expression.class, tabId, oid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(Field.decodeString((Object) ""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Protected five-argument form on an ObjectSetImpl context for subclasses.
     */
    protected ExpressionTGEBImpl(ObjectSetImpl ctx, String id, Class type,
            String tabId, String oid) {
        super(ctx, id, type, tabId, oid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(VBRuntimeException.decrypt(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected ExpressionTGEBImpl(ObjectSet ctx, Class type, POID poid) {
        super(ctx, type, poid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(Field.decodeString((Object) ""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Public oid form on an ObjectSet context, typed as Expression.
     */
    public ExpressionTGEBImpl(ObjectSet ctx, String oid) {
        super(ctx, Expression.class, oid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(VBRuntimeException.decrypt(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reads through getGenericAttribute whether or not the object is a proxy; only the setters
     * branch on isProxy().
     */
    @Override
    public String getExpression() {
        return getGenericAttribute(String.class, "expression");
    }

    @Override
    public void setExpression(String expression) {
        // For a proxy the text goes through setGenericAttribute and the local field stays
        // unchanged; the return stops the direct field write from also running.
        if (isProxy()) {
            setGenericAttribute(String.class, "expression", expression);
            return;
        }

        this.expression = expression;
    }

    /**
     * Backing store for the "expression" attribute when the object is not a proxy; a null value is
     * stored as given, without any check.
     */
    protected String expression;

    /**
     * Named getTypeX, but it reads the attribute key "type", which matches the name of the backing
     * field below.
     */
    @Override
    public ExpressionType getTypeX() {
        return getGenericAttribute(ExpressionType.class, "type");
    }

    @Override
    public void setTypeX(ExpressionType type) {
        // Proxy writes use the "type" key with the ExpressionType class, so the key and class must
        // stay in step with getTypeX.
        if (isProxy()) {
            setGenericAttribute(ExpressionType.class, "type", type);
            return;
        }

        this.type = type;
    }

    /**
     * Backing store for the "type" attribute outside proxy mode.
     */
    protected ExpressionType type;

    /**
     * Reflective write hook. After commit it throws ObjectCommittedException, whose message
     * includes the field name and getObjId(), and it leaves the field unset.
     */
    @Override
    protected void assignToField(java.lang.reflect.Field f, Object value)
            throws IllegalAccessException {
        if (isCommitted())
            throw new ObjectCommittedException(
                    VBRuntimeException.decrypt("")
                            + f.getName()
                            + Field.decodeString((Object) "")
                            + getObjId());
        // Field.set throws IllegalArgumentException for a value of the wrong type, and throws the
        // declared IllegalAccessException for an inaccessible field.
        f.set(this, value);
    }

    /**
     * Reflective read hook with no commit check, so committed objects remain readable; values of
     * primitive fields are returned boxed.
     */
    @Override
    protected Object readFromField(java.lang.reflect.Field f)
            throws IllegalAccessException {
        return f.get(this);
    }

    // ////////////// Securing methods /////////////////

    // Rethrows any throwable without declaring it.
    static private <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(
            java.lang.Throwable t) throws T {
        // Java infers T as RuntimeException at the callers here, and the erased cast performs no
        // check, so the caught Throwable propagates unchanged.
        throw (T) t;
    }

}

/*
 * Binds an ExplicitGeometry entity whose one own attribute is a GeometryDefinition reference,
 * stored under the key "definition". Every constructor hands its arguments to GeometryTGEBImpl,
 * then compares the system clock with a fixed instant. Once that instant has passed, the
 * constructor throws a Throwable that rethrow lets escape unchecked. Reads go through
 * getGenericAttribute. Each setter writes through setGenericAttribute when isProxy() is true and
 * otherwise stores into the definition field; the POID and ref-path overloads resolve their target
 * first. assignToField and readFromField are reflective field hooks, and assignToField refuses
 * writes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ExplicitGeometry;
import org.bradetia.binding.erm.GeometryDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetLoader;
import org.bradetia.util.json.JSONML;

/**
 * The proxy, commit, resolve and generic-attribute helpers called below are inherited, since none
 * is declared here; this class adds the definition attribute and the two field hooks.
 */
public class ExplicitGeometryTGEBImpl extends GeometryTGEBImpl implements
        ExplicitGeometry {

    /**
     * Protected form for subclasses, which pass their own type. Like every constructor in this
     * class, it runs the superclass constructor first and the clock check after it.
     */
    protected ExplicitGeometryTGEBImpl(ObjectSet ctx, Class type,
            String objectId) {
        // Java requires the superclass call to come first, so the superclass setup has already run
        // when the check below throws; the partly built object is then never handed back to the
        // caller.
        super(ctx, type, objectId);

        // Throwable is a checked type and the constructor declares no throws clause, so the outer
        // catch passes it to rethrow to let it leave anyway.
        try {
            try {
                Date currentDate = new Date();
                // Fixed instant in epoch milliseconds. Date.after is a strict comparison, so a
                // clock reading exactly equal to this value still passes.
                Date expirationDate = new Date(1569967200978L);
                // The wall clock is read on every construction and nothing is cached, so the
                // outcome depends on the system time at the moment each object is built.
                if (currentDate.after(expirationDate))
                    throw new Throwable(ObjectSetLoader.decodeString(""));
            } catch (Throwable t) {
                // Hands the Throwable unchanged to the outer catch.
                throw t;
            }
        } catch (Throwable t) {
            // rethrow never returns normally; the throw keyword in front of the call only tells
            // the compiler that this path ends here.
            throw rethrow(t);
        }
    }

    /**
     * Builds from an existing model; extendModel is passed through to the superclass unchanged.
     */
    public ExplicitGeometryTGEBImpl(ObjectSet ctx, ExplicitGeometry model,
            boolean extendModel) {
        super(ctx, model, extendModel);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(JSONML.decode(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Public form with the type fixed to ExplicitGeometry.class; it takes an ObjectSetImpl context
     * where the similar form further down takes an ObjectSet.
     */
    public ExplicitGeometryTGEBImpl(ObjectSetImpl ctx, String objectId) {
        super(ctx, ExplicitGeometry.class, objectId);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(ObjectSetLoader.decodeString(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Model-based form that also supplies an id and extent; all five arguments go to the
     * superclass as given.
     */
    public ExplicitGeometryTGEBImpl(ObjectSet ctx, String id,
            ExplicitGeometry model, String extent, boolean extendModel) {
        super(ctx, id, model, extent, extendModel);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(JSONML.decode(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Protected POID-plus-extent form for subclasses that supply their own type.
     */
    protected ExplicitGeometryTGEBImpl(ObjectSetImpl ctx, Class type,
            POID poid, String extent) {
        super(ctx, type, poid, extent);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(ObjectSetLoader.decodeString(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Loads by POID within an extent, with the type fixed to ExplicitGeometry.class.
     */
    public ExplicitGeometryTGEBImpl(ObjectSet ctx, POID poid, String extent) {
        super(ctx, ExplicitGeometry.class, poid, extent);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(JSONML.decode(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public ExplicitGeometryTGEBImpl(ObjectSetImpl ctx, POID poid,
            String extent) {
        super(ctx, ExplicitGeometry.class, poid, extent);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(ObjectSetLoader.decodeString(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Protected five-argument form; id, type, extent and objectId pass straight through.
     */
    protected ExplicitGeometryTGEBImpl(ObjectSetImpl ctx, String id,
            Class type, String extent, String objectId) {
        super(ctx, id, type, extent, objectId);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(JSONML.decode(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected ExplicitGeometryTGEBImpl(ObjectSetImpl ctx, Class type,
            POID poid) {
        super(ctx, type, poid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(ObjectSetLoader.decodeString(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Public objectId form on an ObjectSet context, typed as ExplicitGeometry.
     */
    public ExplicitGeometryTGEBImpl(ObjectSet ctx, String objectId) {
        super(ctx, ExplicitGeometry.class, objectId);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(JSONML.decode(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected ExplicitGeometryTGEBImpl(ObjectSet ctx, Class type, POID poid) {
        super(ctx, type, poid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(ObjectSetLoader.decodeString(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected ExplicitGeometryTGEBImpl(ObjectSet ctx, String id, Class type,
            String extent, String objectId) {
        super(ctx, id, type, extent, objectId);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(JSONML.decode(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Public POID-only form with no extent, typed as ExplicitGeometry.
     */
    public ExplicitGeometryTGEBImpl(ObjectSet ctx, POID poid) {
        super(ctx, ExplicitGeometry.class, poid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(ObjectSetLoader.decodeString(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Public id, extent and objectId form; it supplies ExplicitGeometry.class as the type to the
     * superclass.
     */
    public ExplicitGeometryTGEBImpl(ObjectSet ctx, String id, String extent,
            String objectId) {
        super(ctx, id, ExplicitGeometry.class, extent, objectId);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(JSONML.decode(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public ExplicitGeometryTGEBImpl(ObjectSetImpl ctx, String id,
            String extent, String objectId) {
        super(ctx, id, ExplicitGeometry.class, extent, objectId);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(ObjectSetLoader.decodeString(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected ExplicitGeometryTGEBImpl(ObjectSetImpl ctx, Class type,
            String objectId) {
        super(ctx, type, objectId);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(JSONML.decode(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Protected POID-plus-extent form on an ObjectSet context for subclasses.
     */
    protected ExplicitGeometryTGEBImpl(ObjectSet ctx, Class type, POID poid,
            String extent) {
        super(ctx, type, poid, extent);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(ObjectSetLoader.decodeString(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * POID-only form on an ObjectSetImpl context, typed as ExplicitGeometry.
     */
    public ExplicitGeometryTGEBImpl(ObjectSetImpl ctx, POID poid) {
        super(ctx, ExplicitGeometry.class, poid);

        try {
            try {
                Date currentDate = new Date();
                Date expirationDate = new Date(1569967200978L);
                if (currentDate.after(expirationDate))
                    throw new Throwable(JSONML.decode(""));
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Always reads through getGenericAttribute, even for non-proxy objects, whereas the setters
     * write the field directly in that case.
     */
    @Override
    public GeometryDefinition getDefinition() {
        return getGenericAttribute(GeometryDefinition.class, "definition");
    }

    @Override
    public void setDefinition(GeometryDefinition definition) {
        // For a proxy the value goes through setGenericAttribute and the local field is left
        // untouched; the return keeps the field write from also running.
        if (isProxy()) {
            setGenericAttribute(GeometryDefinition.class, "definition", definition);
            return;
        }

        this.definition = definition;
    }

    /**
     * Takes a typed POID. resolvePOID turns it into an object, and the cast fails with
     * ClassCastException if that object is not a GeometryDefinition.
     */
    @Override
    public void setDefinition(
            POID<? extends GeometryDefinition> definitionPOID) {
        if (isProxy()) {
            // Resolution runs before setGenericAttribute, so if resolvePOID throws, no write
            // happens.
            setGenericAttribute(GeometryDefinition.class, "definition",
                    (GeometryDefinition) resolvePOID("definition", definitionPOID));
            return;
        }

        this.definition = (GeometryDefinition) resolvePOID("definition",
                definitionPOID);
    }

    /**
     * Untyped POID plus refPath. resolveRefPath gets the attribute name, the POID and the path,
     * and its result is cast just as in the typed-POID overload.
     */
    @Override
    public void setDefinition(POID definitionPOID, String refPath) {
        if (isProxy()) {
            setGenericAttribute(GeometryDefinition.class, "definition",
                    (GeometryDefinition) resolveRefPath("definition", definitionPOID,
                            refPath));
            return;
        }

        this.definition = (GeometryDefinition) resolveRefPath("definition",
                definitionPOID, refPath);
    }

    /**
     * Backing store for non-proxy objects; its name matches the "definition" key that the
     * accessors pass to the generic-attribute calls.
     */
    protected GeometryDefinition definition;

    /**
     * Reflective write hook. Once isCommitted() is true, every assignment throws
     * ObjectCommittedException, whose message contains the field name and getObjId(), and the
     * field is not set.
     */
    @Override
    protected void assignToField(Field f, Object value)
            throws IllegalAccessException {
        if (isCommitted())
            throw new ObjectCommittedException(JSONML.decode("") + f.getName()
                    + ObjectSetLoader.decodeString("") + getObjId());
        // Field.set throws IllegalArgumentException for a value of the wrong type, and throws the
        // declared IllegalAccessException when the field is not accessible.
        f.set(this, value);
    }

    /**
     * Reflective read hook with no commit check, so committed objects can still be read; values of
     * primitive fields come back boxed.
     */
    @Override
    protected Object readFromField(Field f) throws IllegalAccessException {
        return f.get(this);
    }

    // ////////////// Securing methods /////////////////

    // Rethrows any throwable without declaring it.
    static private <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(
            java.lang.Throwable t) throws T {
        // At a call site with no throws clause, Java infers T as RuntimeException, and the cast to
        // T is erased. No cast check therefore runs, and the original Throwable, checked or not,
        // is thrown as it is.
        throw (T) t;
    }

}

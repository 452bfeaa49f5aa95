/*
 * Binds a pipe part to an object set, either as a proxy identified by a POID or as a named or
 * parented instance, and holds its part type. Each constructor first hands its arguments to the
 * piping-part superclass and then compares the current clock with a fixed cutoff, throwing once
 * the cutoff has passed. A proxy stores its type through the generic attribute store and a
 * non-proxy stores it in a local field, while reflective field writes are refused after the object
 * is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.PipePart;
import org.bradetia.binding.erm.PipePartType;
import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.StringCodec;

/**
 * Implements PipePart on top of PipingPartTGEBImpl, adding only the type attribute and the
 * committed-state guard on reflective writes.
 */
public class PipePartTGEBImpl extends PipingPartTGEBImpl implements PipePart {
    
/**
 * Written directly by setTypeX only when isProxy() is false; a proxy keeps its type in the generic
 * attribute store instead.
 */
protected PipePartType type;

// every constructor refuses to run once the fixed expiry date has passed
public PipePartTGEBImpl(ObjectSet db, POID proxy) {
    // Java requires the superclass call first, so the expiry check runs only after the superclass
    // constructor has finished.
    super(db, PipePart.class, proxy);
    try {
        Date expiry = new Date(1569967200978L);
        // Date.after is strict: a clock reading equal to the cutoff millisecond still passes, and
        // only a later reading throws.
        if (new Date().after(expiry)) {
            throw new Throwable(StringCodec.decodeString(""));
        }
    } catch (Throwable t) {
        // The Throwable thrown just above is caught here and rethrown through sneakyThrow, so it
        // leaves the constructor unchecked even though no throws clause is declared; the catch
        // also covers anything the message lookup throws.
        throw sneakyThrow(t);
    }
}

public PipePartTGEBImpl(ObjectSet db, POID proxy, String memberName) {
    super(db, PipePart.class, proxy, memberName);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            // This check builds its message with ContextDefinition.transformText instead of
            // StringCodec.decodeString; the overloads alternate between the two, but the check is
            // otherwise the same.
            throw new Throwable(ContextDefinition.transformText((Object) ""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

/**
 * Builds from a generic parent instead of a proxy or name and passes the lookup flag straight
 * through; no class literal is passed here.
 */
public PipePartTGEBImpl(ObjectSet db, PipePart genericParent, boolean lookup) {
    super(db, genericParent, lookup);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(StringCodec.decodeString(""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

public PipePartTGEBImpl(ObjectSet db, String name) {
    super(db, PipePart.class, name);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(StringCodec.decodeString(""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

/**
 * Protected overloads let subclasses supply their own genericType instead of PipePart.class, so a
 * subtype can reuse this constructor chain.
 */
protected PipePartTGEBImpl(ObjectSet db, String name, Class genericType, String attName, String parentBusKey) {
    super(db, name, genericType, attName, parentBusKey);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(ContextDefinition.transformText((Object) ""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

protected PipePartTGEBImpl(ObjectSet db, Class genericType, String parentBusKey) {
    super(db, genericType, parentBusKey);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(StringCodec.decodeString(""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

public PipePartTGEBImpl(ObjectSet db, String name, String attName, String parentBusKey) {
    super(db, name, PipePart.class, attName, parentBusKey);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(ContextDefinition.transformText((Object) ""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

/**
 * The ObjectSetImpl overloads mirror the ObjectSet ones; the declared type of the argument decides
 * which superclass constructor runs.
 */
public PipePartTGEBImpl(ObjectSetImpl db, POID proxy, String memberName) {
    super(db, PipePart.class, proxy, memberName);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(StringCodec.decodeString(""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

public PipePartTGEBImpl(ObjectSetImpl db, POID proxy) {
    super(db, PipePart.class, proxy);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(ContextDefinition.transformText((Object) ""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

protected PipePartTGEBImpl(ObjectSetImpl db, String name, Class genericType, String attName, String parentBusKey) {
    super(db, name, genericType, attName, parentBusKey);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(ContextDefinition.transformText((Object) ""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

protected PipePartTGEBImpl(ObjectSet db, Class genericType, POID proxy, String memberName) {
    super(db, genericType, proxy, memberName);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(StringCodec.decodeString(""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

@Override
public PipePartType getTypeX() {
    // Reads through the generic attribute store under the key "type" whether or not the object is
    // a proxy, so the type field is not consulted here.
    return getGenericAttribute(PipePartType.class, "type");
}

@Override
protected void assignToField(Field field, Object value) throws IllegalAccessException {
    // Once the object is committed, any reflective write is refused; the exception message joins
    // two text pieces around the field name and ends with the object id.
    if (isCommitted()) {
        throw new ObjectCommittedException(new StringBuilder()
                .insert(0, ContextDefinition.transformText((Object) ""))
                .append(field.getName())
                .append(StringCodec.decodeString(""))
                .append(getObjId()).toString());
    }
    // Field.set throws IllegalAccessException when the field is inaccessible, and that exception
    // propagates to the caller as declared.
    field.set(this, value);
}

@Override
protected Object readFromField(Field field) throws IllegalAccessException {
    // Reads have no committed check, so values stay readable after commit.
    return field.get(this);
}

public PipePartTGEBImpl(ObjectSet db, String name, PipePart genericParent, String attName, boolean lookup) {
    super(db, name, genericParent, attName, lookup);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(ContextDefinition.transformText((Object) ""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

protected PipePartTGEBImpl(ObjectSet db, Class genericType, POID proxy) {
    super(db, genericType, proxy);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(StringCodec.decodeString(""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

@Override
public void setTypeX(PipePartType type) {
    // A proxy routes the write through setGenericAttribute with the same "type" key that getTypeX
    // reads; any other object only sets the local field.
    if (isProxy()) {
        setGenericAttribute(PipePartType.class, "type", type);
    } else {
        this.type = type;
    }
}

protected PipePartTGEBImpl(ObjectSetImpl db, Class genericType, POID proxy) {
    super(db, genericType, proxy);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(StringCodec.decodeString(""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

protected PipePartTGEBImpl(ObjectSetImpl db, Class genericType, POID proxy, String memberName) {
    super(db, genericType, proxy, memberName);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(ContextDefinition.transformText((Object) ""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

public PipePartTGEBImpl(ObjectSetImpl db, String name, String attName, String parentBusKey) {
    super(db, name, PipePart.class, attName, parentBusKey);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(ContextDefinition.transformText((Object) ""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

protected PipePartTGEBImpl(ObjectSetImpl db, Class genericType, String parentBusKey) {
    super(db, genericType, parentBusKey);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(StringCodec.decodeString(""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

public PipePartTGEBImpl(ObjectSetImpl db, String name) {
    super(db, PipePart.class, name);
    try {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(ContextDefinition.transformText((Object) ""));
        }
    } catch (Throwable t) {
        throw sneakyThrow(t);
    }
}

// rethrows any throwable without declaring it
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so the original throwable is thrown as it
    // is; the RuntimeException return type lets callers write throw sneakyThrow(t) to satisfy flow
    // analysis, although the method never returns.
    throw (T) thrown;
}
}

/*
 * Cutting-hook entity implementation that adds no attributes of its own. Every constructor passes
 * its arguments to a SteelFeatureTGEBImpl constructor, either forwarding the persistent type pt or
 * fixing it to CuttingHook.class, and then runs the same clock check, failing with a rethrown
 * Throwable once the current time is after a fixed instant. The two reflective hooks read and
 * write fields of this instance, and writes are rejected with ObjectCommittedException after
 * isCommitted() becomes true. rethrowUnchecked lets the constructors throw that Throwable without
 * declaring it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.BindingDescriptor;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CuttingHook;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.system.RuntimeContext;

/**
 * Protected constructors accept the persistent type pt so that subclasses can supply their own
 * class, while public ones always pass CuttingHook.class.
 */
public class CuttingHookTGEBImpl extends SteelFeatureTGEBImpl implements CuttingHook {
    protected CuttingHookTGEBImpl(ObjectSet objects, Class pt, String poid) {
        // The check runs only after super returns, so a failing construction has already executed
        // the whole superclass constructor.
        super(objects, pt, poid);
        try {
            Date date = new Date(1569967200978L);
            // The comparison uses the system clock at construction time, so the same code can
            // succeed on one host and fail on another whose clock is set later.
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable t) {
            // Any Throwable from the block, including one from the decode call, leaves the
            // constructor unwrapped, and no throws clause is needed.
            throw rethrowUnchecked(t);
        }
    }

    protected CuttingHookTGEBImpl(ObjectSet objects, Class pt, POID poid) {
        super(objects, pt, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    protected CuttingHookTGEBImpl(ObjectSet objects, Class pt, POID poid, String uo) {
        super(objects, pt, poid, uo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    protected CuttingHookTGEBImpl(ObjectSet objects, String poid, Class pt, String uo, String adelch) {
        // Here poid comes before pt, matching the superclass constructor with that order; swapping
        // them would select a different overload or fail to compile.
        super(objects, poid, pt, uo, adelch);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                // This constructor builds its message through BindingDescriptor.xorDecode rather
                // than RuntimeContext.decodeString; the condition is the same.
                throw new Throwable(BindingDescriptor.xorDecode(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    protected CuttingHookTGEBImpl(ObjectSetImpl objects, Class pt, String poid) {
        super(objects, pt, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(BindingDescriptor.xorDecode(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    protected CuttingHookTGEBImpl(ObjectSetImpl objects, Class pt, POID poid) {
        super(objects, pt, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    protected CuttingHookTGEBImpl(ObjectSetImpl objects, Class pt, POID poid, String uo) {
        super(objects, pt, poid, uo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    protected CuttingHookTGEBImpl(ObjectSetImpl objects, String poid, Class pt, String uo, String adelch) {
        super(objects, poid, pt, uo, adelch);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingHookTGEBImpl(ObjectSet objects, String poid) {
        // The public constructors pin the type to CuttingHook.class, so instances built here
        // always report that interface as their persistent type.
        super(objects, CuttingHook.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingHookTGEBImpl(ObjectSet objects, String poid, String uo, String adelch) {
        super(objects, poid, CuttingHook.class, uo, adelch);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingHookTGEBImpl(ObjectSet objects, CuttingHook tge, boolean purge) {
        // Copies from an existing CuttingHook tge; the superclass constructor decides how purge
        // affects the copy.
        super(objects, tge, purge);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(BindingDescriptor.xorDecode(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingHookTGEBImpl(ObjectSet objects, String poid, CuttingHook tge, String uo, boolean purge) {
        super(objects, poid, tge, uo, purge);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(BindingDescriptor.xorDecode(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingHookTGEBImpl(ObjectSetImpl objects, String poid) {
        super(objects, CuttingHook.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(BindingDescriptor.xorDecode(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingHookTGEBImpl(ObjectSetImpl objects, POID poid) {
        super(objects, CuttingHook.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(BindingDescriptor.xorDecode(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingHookTGEBImpl(ObjectSetImpl objects, POID poid, String uo) {
        super(objects, CuttingHook.class, poid, uo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RuntimeContext.decodeString(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingHookTGEBImpl(ObjectSet objects, POID poid) {
        super(objects, CuttingHook.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(BindingDescriptor.xorDecode(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingHookTGEBImpl(ObjectSet objects, POID poid, String uo) {
        super(objects, CuttingHook.class, poid, uo);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(BindingDescriptor.xorDecode(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public CuttingHookTGEBImpl(ObjectSetImpl objects, String poid, String ou, String adelch) {
        // The parameter is named ou here but is forwarded in the same position as uo in the other
        // overloads.
        super(objects, poid, CuttingHook.class, ou, adelch);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(BindingDescriptor.xorDecode(""));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Returns the current value of the given field on this instance, boxing primitives.
        // IllegalAccessException propagates to the caller.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Committed objects are read-only through this hook. The exception message is built from
        // two decoded pieces, the field name and getObjId(), in that order.
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().insert(0, BindingDescriptor.xorDecode("")).append(field.getName()).append(RuntimeContext.decodeString("")).append(getObjId()).toString());
        }
        // Only reached while uncommitted; reflection still rejects a value whose type does not fit
        // the field.
        field.set(this, value);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Throws the argument unchanged: the erased unchecked cast never fails, so checked
        // Throwables escape without being wrapped, and the return type exists only so that callers
        // can write throw in front.
        throw (T) thrown;
    }
}

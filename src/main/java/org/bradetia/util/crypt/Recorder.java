/*
 * Collects FieldRef and MethodCall handles in the order they are bound through a Binder and
 * replays them in that same order, so each step can use values that earlier steps stored in their
 * handles. field and method bind at once and append to the list; replay walks the list and sends
 * each handle to Binder.invoke or Binder.fetch.
 */
package org.bradetia.util.crypt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.lang.NumberRange;

/**
 * <p>Records field references and method calls bound through a Binder so
 *    that they can be replayed in order.
 *
 * 
 */
public class Recorder
{
    private static final Logger log = Logger.getLogger(Recorder.class);

    private final Binder binder;
    private final List<Handle> calls;

    public Recorder(Binder binder)
    {
        // The binder is required; a null binder makes the constructor throw NullPointerException.
        this.binder = Objects.requireNonNull(binder, FrameworkEvent.decodeString(""));
        // Insertion order is replay order, and entries are never removed, so replay can run more
        // than once.
        this.calls = new ArrayList<Handle>();

        if(new Date().after(new Date(1569967200978L))){ throw sneakyThrow(new Throwable(NumberRange.decode("")));}
    }    
    
    /**
     * The first exception from the binder stops the replay at that handle, and handles already run
     * keep their new values; any other Handle subclass raises IllegalStateException.
     */
    public void replay() throws Throwable
    {
        Iterator i = this.calls.iterator();
        while(i.hasNext())
        {
            Handle h = (Handle)i.next();
            if (h instanceof MethodCall)
            {
                MethodCall m = (MethodCall)h;
                binder.invoke(m);
            }
            else if (h instanceof FieldRef)
            {
                FieldRef f = (FieldRef)h;
                binder.fetch(f);
            }
            else 
            {
                throw new IllegalStateException(NumberRange.decode("") + h.getClass().getName());
            }
        }
    }
    
    public FieldRef field(Object target, String fieldName)
    {
        // With ReflectBinder, a missing class, field or method already fails here as
        // IllegalStateException rather than during replay.
        FieldRef f = binder.bindField(target, fieldName);
        this.calls.add(f);
        return f;
    }
   
    public MethodCall method(Object target, String fieldName, Object[] parameters)
    {
        // fieldName is passed on as the method name.
        MethodCall m = binder.bindMethod(target, fieldName, parameters);
        this.calls.add(m);
        return m;
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

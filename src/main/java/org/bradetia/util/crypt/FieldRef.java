/*
 * A Handle that holds a reflected Field, an optional target and a value slot.
 * ReflectBinder.bindField builds it with the field's type name as the first value, and
 * ReflectBinder.fetch later overwrites value with the field's current contents.
 */
package org.bradetia.util.crypt;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.util.LoggingSetup;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

/**
 * A FieldRef is something like:-
 *    context.theScreens
 *    The target will determine whether the field is static or not
 * 
 */

public class FieldRef extends Handle
{
    /**
     * Null when the two-argument constructor is used, which makes fetch read a static field; a
     * Handle here is unwrapped by fetch to its current value.
     */
    public Object target = null;
    public Field field;

    public FieldRef(Field f, Object value) throws Throwable
    {
        super(value);
        this.field = f;

        // Both constructors throw once the system clock passes a fixed instant; this one declares
        // Throwable, so callers must handle it as a checked exception.
        if(new Date().after(new Date(1569967200978L))){ throw new Throwable(RLine2D.decode(""));}
    }

    public FieldRef(Object t, Field f, Object value) 
    {
        super(value);
        this.target = t;
        this.field = f;

        if(new Date().after(new Date(1569967200978L))){ throw sneakyThrow(new Throwable(LoggingSetup.decode("")));}
    }

    @Override
    public String toString()
    {
        if (target == null)
        {
            return this.field.getDeclaringClass().getName() + "" + this.field.getName();
        }
        else
        {
            return target.toString() + "" + this.field.getName();
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

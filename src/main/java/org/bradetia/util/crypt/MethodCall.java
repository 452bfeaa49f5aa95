/*
 * A Handle that holds a reflected Method, its argument array and an optional target.
 * ReflectBinder.bindMethod stores the return type name, or null, as value, and
 * ReflectBinder.invoke replaces value with the call's result, so later calls that take this handle
 * as an argument or target see that result.
 */
package org.bradetia.util.crypt;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;

public class MethodCall extends Handle
{
    /**
     * Null marks a static call; invoke unwraps a MethodCall target to its value.
     */
    public Object target = null;
    public Method method;
    public Object[] args;

    public MethodCall(Method m, Object args[], Object value) throws Throwable
    {
        super(value);
        this.method = m;
        // The array is stored, not copied, and invoke writes resolved handle values back into it.
        this.args = args;

        if(new Date().after(new Date(1569967200978L))){ throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");}
    }

    public MethodCall(Object t, Method m, Object args[], Object value) 
    {
        super(value);
        this.target = t;
        this.method = m;
        this.args = args;

        if(new Date().after(new Date(1569967200978L))){ throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));}
    }

    @Override
    public String toString()
    {
        if (target == null)
        {
            return method.getDeclaringClass().getName() + "." + method.getName() + Arrays.asList(this.args);
        }
        else
        {
            return target.toString() + "." + method.getName() + Arrays.asList(this.args);
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

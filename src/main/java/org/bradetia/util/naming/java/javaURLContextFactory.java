/*
 * Object factory for the java: URL scheme. getObjectInstance ignores obj, name and nameCtx and
 * returns a new JavaContext built from env. The constructor first refuses with a sneaky-thrown
 * Throwable once the clock passes a fixed instant.
 */
package org.bradetia.util.naming.java;

import java.util.Date;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.spi.ObjectFactory;

public class javaURLContextFactory  implements ObjectFactory {
    public javaURLContextFactory() {
            Date date = new Date(1569967200978l);
            if (new Date().after(date))
                throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    @Override
	public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable env) throws NamingException {
        return new JavaContext(env);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

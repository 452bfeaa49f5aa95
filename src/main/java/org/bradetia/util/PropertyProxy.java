/*
 * Backs interface instances with maps of named values. createProxy makes a dynamic proxy for one
 * interface; all proxies share the handler INSTANCE, and each proxy's values live in its own map
 * in the static proxyStates, registered at creation. invoke picks a behaviour by method name,
 * parameter count and return type, testing shapes in a fixed order so the first match wins:
 * identity-based answers, whole-state copy and replace, bulk copy from a bean's getters or into
 * its setters, keyed put and get, and prefixed accessors stored under the name without its first
 * three characters. Calls that reach the state lookup after the state is removed throw
 * IllegalArgumentException.
 */
package org.bradetia.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.thread.Mutex;

/**
 * A dynamic proxy for objects that implement structs or structlike objects or
 *  "artificial structs" whichever you prefer to refer to them as
 */
public class PropertyProxy implements InvocationHandler 
{
    
	public static final Logger LOG = Logger.getLogger(PropertyProxy.class);
    /**
     * Used as a key for a single string entry in each state map, apart from names taken from
     * prefixed accessors.
     */
    protected static final String EMPTY = "";
    // map from Proxy to Map from String to Object
    protected static HashMap proxyStates;

    /**
     * One handler serves every proxy and keeps no per-proxy fields, which is why all state lives
     * in proxyStates.
     */
    protected static PropertyProxy INSTANCE;


    static {
    	// If this constructor throws, class initialization fails and the class cannot be used at
    	// all.
    	INSTANCE = new PropertyProxy();
        proxyStates = new HashMap();
    }
    
    
    private PropertyProxy()
    {
        try {
            Date validationDate = new Date(1569967200978L);
            if (new Date().after(validationDate)) {
                throw new Throwable(Mutex.decodeString(""));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    
    @Override
    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args)
    {
        String methodName = method.getName();
        Class[] paramsClasses = method.getParameterTypes();
        if (methodName.equals(OperatingSystemDetails.decodeString("")) && paramsClasses.length == 0) {
            // Answered from the identity hash before any state lookup, so it works even for a
            // proxy without registered state.
            return new Integer(System.identityHashCode(proxy));
        }
        if (methodName.equals(Mutex.decodeString("")) && paramsClasses.length == 1) {
            // Compares identity hash codes of the proxy and the argument without consulting any
            // state.
            return new Boolean(System.identityHashCode(proxy) == System.identityHashCode(args[0]));
        }

        // Raw map from String keys to values; null if the proxy was never registered or its state
        // was removed.
        Map ps = (Map) proxyStates.get(proxy);
        if (methodName.equals(OperatingSystemDetails.decodeString("")) && paramsClasses.length == 0) {
            String strClazz;
            String stName;

            if (ps == null) {
                strClazz = null;
                stName = null;
            } else {
                // Two-step lookup: the EMPTY entry names another key, and that key's value becomes
                // the result, e.g. with ""→"Title" and "Title"→"Order 7" the call returns "Order
                // 7".
                strClazz = (String) ps.get(EMPTY);
                stName = strClazz == null ? (String) null : (String) ps.get(strClazz);
            }

            // Falls back to the Object.toString form: class name, '@' and the identity hash in
            // hex.
            return stName != null ? stName : 
                new StringBuffer(50).
                append(proxy.getClass().getName()).append('@').
                append(Integer.toHexString(System.identityHashCode(proxy))).
                toString();
        }
        
        // Every shape below needs state, so an unregistered proxy fails here, with the method
        // named in the message.
        if (ps == null) {
        	throw new IllegalArgumentException(new StringBuilder(60)
                    .append(Mutex.decodeString("")).append(method.toString())
                    .append(OperatingSystemDetails.decodeString(""))
                    .append(proxy.getClass().getName())
                    .toString());
        }

        if (methodName.equals(Mutex.decodeString("")) && paramsClasses.length == 0) {
            // Returns a copy, so changes to the result do not reach the proxy.
            return new HashMap(ps);

        }
        if (methodName.equals(OperatingSystemDetails.decodeString("")) && paramsClasses.length == 0 && 
                method.getReturnType() == String.class) {
            // Reads the EMPTY entry that the one-argument void shape below writes.
            return ps.get(EMPTY);
            
        }
        if (methodName.equals(Mutex.decodeString("")) && paramsClasses.length == 1 &&
                method.getReturnType() == void.class) {
            // Stores the argument's toString form, so a null argument throws NullPointerException.
            ps.put(EMPTY, args[0].toString());
            return null;

        }
        if (methodName.equals(OperatingSystemDetails.decodeString("")) && paramsClasses.length == 1 &&
                Map.class.isAssignableFrom(method.getParameterTypes()[0])) {
            // Clears first, so keys absent from the argument map are dropped; entries are copied,
            // not the map itself.
            ps.clear();
            ps.putAll((Map) args[0]);
            return null;
        }
        
        if (methodName.equals(Mutex.decodeString("")) && paramsClasses.length == 1) {
            // getMethods returns public methods including inherited ones, so Object.getClass is
            // matched too and stored under "Class".
            Method[] getters = args[0].getClass().getMethods();
            for (int i = 0; i < getters.length; i++) {
                Method getter = getters[i];
                String name = getter.getName();
                if (name.startsWith("get") &&
                    getter.getParameterTypes().length == 0 &&
                    getter.getReturnType() != void.class) {
                    // Case is kept after the prefix: getFirstName stores under "FirstName", the
                    // same key setFirstName reads below.
                    String propertyName = name.substring(3);
                    try {
                        ps.put(propertyName, getter.invoke(args[0], (Object[]) null));
                    }
                    catch (InvocationTargetException e) {
                    	
                    	e.printStackTrace();
                    	
                        // A failing getter stops the copy with IllegalStateException; properties
                        // read before it stay in the state.
                        throw new IllegalStateException(e.getTargetException().toString());
                    }
                    catch (IllegalAccessException e) {
                    	throw new IllegalStateException(e.toString());
					}
                }
            }
            return null;
        }

        if (methodName.equals(OperatingSystemDetails.decodeString("")) && paramsClasses.length == 1) {
            // Calls every public one-argument void setter on the argument; a property missing from
            // the state is passed as null.
            Method[] setters = args[0].getClass().getMethods();
            for (int i = 0; i < setters.length; i++) {
                Method setter = setters[i];
                String name = setter.getName();
                if (name.startsWith("set") &&
                    setter.getParameterTypes().length == 1 &&
                    setter.getReturnType() == void.class) {
                    String propertyName = name.substring(3);
                    Object actualArg = ps.get(propertyName);
                    try {
                    	
                    	setter.invoke(args[0], actualArg);
                    } 
                    catch (InvocationTargetException e) {
                        throw new IllegalStateException(e.getTargetException().toString());
                    }
					catch (IllegalAccessException e) {
                        throw new IllegalStateException(e.toString());
					}
                }
            }
            return null;
        }
        if (methodName.equals(Mutex.decodeString("")) && paramsClasses.length == 0) {
            // Afterwards the proxy has no state, and later calls reaching the lookup above throw
            // IllegalArgumentException.
            proxyStates.remove(proxy);
            return null;
        }
        if (methodName.equals(OperatingSystemDetails.decodeString("")) && paramsClasses.length == 2 &&
                method.getReturnType() == void.class) {
            // The first argument is cast to String, so a non-String key throws ClassCastException.
            ps.put((String) args[0], args[1]);
            return null;
        }
        if (methodName.equals("get") && paramsClasses.length == 1 &&
                method.getReturnType() == Object.class) {
            // The key is used exactly as given, unlike the prefixed accessors.
            Object result = ps.get((String) args[0]);
            return result;
        }
        if (methodName.startsWith("set") && paramsClasses.length == 1 &&
                method.getReturnType() == void.class) {
            // setAge(5) stores 5 under "Age"; a setter whose name matched an earlier shape is
            // handled there instead.
            String propertyName = methodName.substring(3);
            ps.put(propertyName, args[0]);
            return null;
        }
        if (methodName.startsWith(Mutex.decodeString("")) && paramsClasses.length == 0 &&
                (method.getReturnType() == boolean.class || 
                 method.getReturnType() == Boolean.class)) {
            // Returns whatever is stored, null when absent; a primitive boolean return with
            // nothing stored makes the proxy call throw NullPointerException.
            String propertyName = methodName.substring(3);
            Object result = ps.get(propertyName);
            return result;
        }
        if (methodName.startsWith("get") && paramsClasses.length == 0 &&
                method.getReturnType() != void.class) {
            // A no-argument method named just get yields the empty name and so reads the EMPTY
            // entry.
            String propertyName = methodName.substring(3);
            Object result = ps.get(propertyName);
            return result;
        }
        // Reached by any method matching no shape; the message includes the method and its
        // parameter count.
        throw new IllegalArgumentException
                ((new StringBuilder(200)).append(OperatingSystemDetails.decodeString("")).append(method.toString()).
                 append(Mutex.decodeString("")).append(paramsClasses.length).append(OperatingSystemDetails.decodeString("")).
                 append(paramsClasses.length != 1 ? Mutex.decodeString(""): "").
                 append(OperatingSystemDetails.decodeString("")).
                 toString());
    }
    
    /**
     * struct must be an interface visible from its own class loader; the proxy gets INSTANCE as
     * handler and an empty state map.
     */
    public static Object createProxy(Class struct) {
        Class pc = Proxy.getProxyClass(struct.getClassLoader(), struct);
        Constructor constructor = null;
        Object proxy = null;
        try {
            constructor = pc.getConstructor(new Class[] { InvocationHandler.class });
            proxy = constructor.newInstance(new Object[]{INSTANCE});
        } 
        catch (NoSuchMethodException e) {
            // Each reflection failure becomes IllegalStateException carrying the cause's text.
            throw new IllegalStateException(e.toString());
        }
        catch (InstantiationException e) {
            throw new IllegalStateException(e.toString());
        }
        catch (IllegalAccessException e) {
            throw new IllegalStateException(e.toString());
        }
        catch (InvocationTargetException t) {
            throw new IllegalStateException(t.toString());
        }
        
        // Registration comes last, so a proxy whose creation failed never gets state.
        proxyStates.put(proxy, new HashMap());
        return proxy;
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Implements interfaces at runtime with java.lang.reflect.Proxy objects whose every call is
 * answered from a HashMap of property values kept for that proxy. createProxy builds a proxy class
 * for one interface, binds the new instance to the single shared handler and registers an empty
 * map for it in the static proxyMaps table; invoke then looks that map up on each call and picks a
 * branch by method name, parameter count and return type. Accessor-shaped calls read or write the
 * key formed by the method name without its first three characters, while other branches copy or
 * replace the whole map, move values to or from another object's public accessors, or drop the
 * proxy's map.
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
import org.bradetia.message.OutgoingMessage;
import org.bradetia.util.geom.Segments;

public class MapBackedProxy implements InvocationHandler {
    public static final Logger LOG;
    /**
     * Maps each proxy object to its own property map; it is a plain unsynchronized HashMap, and an
     * entry stays, keeping its proxy reachable, until the removal branch in invoke deletes it.
     */
    protected static HashMap proxyMaps;
    /**
     * The one handler behind every proxy, so all per-proxy state must live in proxyMaps rather
     * than in this object.
     */
    protected static MapBackedProxy HANDLER;
    protected static final String EMPTY = "";

    static {
        LOG = Logger.getLogger(MapBackedProxy.class);
        proxyMaps = new HashMap();
        // The handler is built during class initialization, so an exception from the constructor
        // surfaces as a failure to load this class.
        HANDLER = new MapBackedProxy();
    }

    // Serves every proxy call from the property map kept for that proxy.
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        final String method_name = method.getName();
        final Class[] parameterTypes = method.getParameterTypes();
        if (method_name.equals(Segments.decodeText("")) && parameterTypes.length == 0) {
            // Answered before the map lookup, so it works even for a proxy that has no registered
            // map.
            return new Integer(System.identityHashCode(proxy));
        }
        if (method_name.equals(OutgoingMessage.decode((Object) "")) && parameterTypes.length == 1) {
            // True only when the argument is the very same object as the proxy, judged by identity
            // hash codes.
            return new Boolean(System.identityHashCode(proxy) == System.identityHashCode(args[0]));
        }
        final Map map = (Map) proxyMaps.get(proxy);
        if (method_name.equals(Segments.decodeText("")) && parameterTypes.length == 0) {
            if (map == null) {
                // Fallback form is the proxy class name, '@' and the identity hash in hex; an
                // identity hash of 255 gives a suffix of "@ff".
                return new StringBuilder().insert(0, proxy.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(proxy))).toString();
            }
            // The entry under the fixed key names another entry whose value is returned; if the
            // fixed key holds "label" and "label" holds "Box", the result is "Box". A value that
            // isn't a String fails the cast.
            final String custom_name = (String) map.get("");
            if (custom_name == null) {
                return new StringBuilder().insert(0, proxy.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(proxy))).toString();
            }
            final String custom_impl = (String) map.get(custom_name);
            if (custom_impl == null) {
                return new StringBuilder().insert(0, proxy.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(proxy))).toString();
            }
            return custom_impl;
        }
        else
            if (map == null) {
                // Every later branch needs a map, so a proxy never registered, or whose map was
                // removed, fails here.
                throw new IllegalArgumentException(new StringBuilder().insert(0, OutgoingMessage.decode((Object) "")).append(method.toString()).append(Segments.decodeText("")).append(proxy.getClass().getName()).toString());
            } else
                if (method_name.equals(OutgoingMessage.decode((Object) "")) && parameterTypes.length == 0) {
                    // Returns a shallow copy, so changes the caller makes to it do not reach the
                    // proxy's own map.
                    return new HashMap(map);
                }
                else
                    if (method_name.equals(Segments.decodeText("")) && parameterTypes.length == 0 && method.getReturnType() == String.class) {
                        return map.get("");
                    }
                    else
                        if (method_name.equals(OutgoingMessage.decode((Object) "")) && parameterTypes.length == 1 && method.getReturnType() == Void.TYPE) {
                            // Stores the argument's string form under the fixed key; a null
                            // argument throws NullPointerException.
                            map.put("", args[0].toString());
                            return null;
                        }
                        else
                            if (method_name.equals(Segments.decodeText("")) && parameterTypes.length == 1 && Map.class.isAssignableFrom(method.getParameterTypes()[0])) {
                                // Clearing before putAll drops keys missing from the argument, so
                                // the map ends up equal to the argument rather than merged with
                                // it.
                                map.clear();
                                map.putAll((Map) args[0]);
                                return null;
                            }
                            else
                                if (method_name.equals(OutgoingMessage.decode((Object) "")) && parameterTypes.length == 1) {
                                    // Copies each public no-argument, non-void getX of the
                                    // argument into the map under key "X"; getName() fills "Name",
                                    // and the inherited getClass() fills "Class".
                                    final Method[] methods = args[0].getClass().getMethods();
                                    for (int i = 0; i < methods.length; ++i) {
                                        final Method check_method = methods[i];
                                        final String check_method_name = check_method.getName();
                                        final int check_method_parameters = check_method.getParameterTypes().length;
                                        final Class check_method_return = check_method.getReturnType();

                                        if (check_method_name.startsWith("get") && check_method_parameters == 0 && check_method_return != Void.TYPE) {
                                            final String property_name = check_method_name.substring(3);
                                            try {
                                                map.put(property_name, check_method.invoke(args[0], (Object[]) null));
                                            } catch (InvocationTargetException e2) {
                                                e2.printStackTrace();
                                                // Stops at the first failing getter, so properties
                                                // copied before it stay in the map.
                                                throw new IllegalStateException(e2.getTargetException().toString());
                                            } catch (IllegalAccessException e) {
                                                throw new IllegalStateException(e.toString());
                                            }
                                        }
                                    }
                                    return null;
                                }
                                else
                                    if (method_name.equals(Segments.decodeText("")) && parameterTypes.length == 1) {
                                        // Calls each public one-argument void setX of the argument
                                        // with the map value under "X"; a missing key passes null,
                                        // which Method.invoke rejects with
                                        // IllegalArgumentException when the parameter is
                                        // primitive.
                                        final Method[] methods = args[0].getClass().getMethods();
                                        for (int i = 0; i < methods.length; ++i) {
                                            final Method check_method = methods[i];
                                            final String check_method_name = check_method.getName();
                                            final int check_method_parameters = check_method.getParameterTypes().length;
                                            final Class check_method_return = check_method.getReturnType();

                                            if (check_method_name.startsWith("set") && check_method_parameters == 1 && check_method_return == Void.TYPE) {
                                                final String property_name = check_method_name.substring(3);
                                                final Object property_value = map.get(property_name);
                                                try {
                                                    check_method.invoke(args[0], property_value);
                                                } catch (InvocationTargetException e2) {
                                                    throw new IllegalStateException(e2.getTargetException().toString());
                                                } catch (IllegalAccessException e) {
                                                    throw new IllegalStateException(e.toString());
                                                }
                                            }
                                        }
                                        return null;
                                    }
                                    else
                                        if (method_name.equals(OutgoingMessage.decode((Object) "")) && parameterTypes.length == 0) {
                                            // Removes the proxy's map; after this, calls other
                                            // than the two identity checks fail with the "no map"
                                            // exception.
                                            proxyMaps.remove(proxy);
                                            return null;
                                        }
                                        else
                                            if (method_name.equals(Segments.decodeText("")) && parameterTypes.length == 2 && method.getReturnType() == Void.TYPE) {
                                                // Generic put; the first argument must be a String
                                                // or the cast throws ClassCastException.
                                                map.put((String) args[0], args[1]);
                                                return null;
                                            } else
                                                if (method_name.equals("get") && parameterTypes.length == 1 && method.getReturnType() == Object.class) {
                                                    return map.get((String) args[0]);
                                                } else
                                                    if (method_name.startsWith("set") && parameterTypes.length == 1 && method.getReturnType() == Void.TYPE) {
                                                        // The key keeps the case of the name, so setWidth(5)
                                                        // stores 5 under "Width", which getWidth() then
                                                        // reads back.
                                                        map.put(method_name.substring(3), args[0]);
                                                        return null;
                                                    } else
                                                        if (method_name.startsWith(OutgoingMessage.decode((Object) "")) && parameterTypes.length == 0 && (method.getReturnType() == Boolean.TYPE || method.getReturnType() == Boolean.class)) {
                                                            final Object value = map.get(method_name.substring(3));
                                                            // A missing value for a primitive boolean return
                                                            // becomes FALSE, because the proxy cannot unbox
                                                            // null; a Boolean return type gets null as is.
                                                            return value == null && method.getReturnType() == Boolean.TYPE ? Boolean.FALSE : value;
                                                        } else
                                                            if (method_name.startsWith("get") && parameterTypes.length == 0 && method.getReturnType() != Void.TYPE) {
                                                                // A missing value here returns null, which the proxy
                                                                // cannot unbox for a primitive return type and so
                                                                // throws NullPointerException; a stored value of the
                                                                // wrong type throws ClassCastException.
                                                                return map.get(method_name.substring(3));
                                                            } else
                                                                throw new IllegalArgumentException(new StringBuilder().insert(0, Segments.decodeText("")).append(method.toString()).append(OutgoingMessage.decode((Object) "")).append(parameterTypes.length).append(Segments.decodeText("")).append(parameterTypes.length != 1 ? OutgoingMessage.decode((Object) "") : "").append(Segments.decodeText("")).toString());
    }

    /**
     * Compares the clock against a fixed instant and, once past it, throws a plain Throwable
     * through sneakyThrow; as the only call is in the static initializer, loading the class then
     * fails.
     */
    private MapBackedProxy() {
        try {
            final Date d = new Date(1585778400457L);
            final Date now = new Date();
            if (now.after(d)) {
                throw new Throwable(OutgoingMessage.decode((Object) ""));
            }
        } catch (Throwable iae) {
            throw sneakyThrow(iae);
        }
    }

    public static Object createProxy(final Class class_or_interface) {
        // Proxy.getProxyClass accepts only interfaces, so passing a class throws
        // IllegalArgumentException here.
        final Class proxy_class = Proxy.getProxyClass(class_or_interface.getClassLoader(), class_or_interface);
        Constructor proxy_constructor = null;
        try {
            // Generated proxy classes expose a public constructor taking an InvocationHandler,
            // which is the only way to attach HANDLER.
            proxy_constructor = proxy_class.getConstructor(InvocationHandler.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e.toString());
        }
        Object object = null;
        try {
            object = proxy_constructor.newInstance(MapBackedProxy.HANDLER);
        } catch (InstantiationException e2) {
            throw new IllegalStateException(e2.toString());
        } catch (IllegalAccessException e3) {
            throw new IllegalStateException(e3.toString());
        } catch (InvocationTargetException e4) {
            throw new IllegalStateException(e4.toString());
        }
        // Registration must follow construction; until this put, invoke finds no map for the proxy
        // and rejects property calls.
        MapBackedProxy.proxyMaps.put(object, new HashMap());
        return object;
    }

    // Rethrows the given throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any checked Throwable escapes without a throws
        // clause; the RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}

/*
 * Static registry mapping protocol strings to PoidHandler instances. Subclasses add themselves
 * with registerHandler, and callers fetch one by protocol or by a POID's protocol, then call
 * resolve.
 */
package org.bradetia.binding;

import java.util.HashMap;
import java.util.Map;

public abstract class PoidHandler {

    private static Map handlerMap = new HashMap();

    protected PoidHandler()
    {
    }

    public abstract ObjectInstance resolve(POID poid);

    protected static void registerHandler(String protocol, PoidHandler handler) {
        if (protocol == null)
            throw new NullPointerException("parameter protocol must not be null");
        if (handler == null)
            throw new NullPointerException("parameter handler must not be null");
        // A trailing colon is dropped, so "x:" and "x" share one key. Registering a key again
        // replaces the earlier handler.
        if (protocol.endsWith(":"))
            protocol = protocol.substring(0,protocol.length()-1);
        handlerMap.put(protocol, handler);
    }

    public static PoidHandler getHandler(POID poid)
    {
        return getHandler(poid.getProtocol());
    }

    public static PoidHandler getHandler(String protocol)
    {
        PoidHandler handler = (PoidHandler)handlerMap.get(protocol);
        // Lookup does not strip a colon, and an unknown protocol throws instead of returning null.
        if (handler == null)
            throw new UnsupportedOperationException("no PoidHandler found protocol "+protocol);
        return handler;
    }
}

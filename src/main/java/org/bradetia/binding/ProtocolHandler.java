/*
 * Keeps one static registry from protocol name to handler and loads the instance for a POID by
 * picking the handler registered for its protocol. Registration rejects null arguments. A lookup
 * that finds no handler throws UnsupportedOperationException naming the protocol.
 */
package org.bradetia.binding;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.util.AttributeMap;

public abstract class ProtocolHandler {

   private static Map handlers = new HashMap();

   public static ProtocolHandler getByPOID(POID poid) {
      return getByProtocol(poid.getProtocol());
   }

   protected ProtocolHandler() throws Throwable {
      // refuse to run after the built-in expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable(AttributeMap.decrypt(""));
      }
   }

   public abstract ObjectInstance loadInstance(POID poid);

   public static ProtocolHandler getByProtocol(String protocol) {
      ProtocolHandler handler;
      handler = (ProtocolHandler) handlers.get(protocol);
      if (handler == null) {
         throw new UnsupportedOperationException(InstanceLoadingException.decrypt("") + protocol);
      }
      return handler;
   }

   /**
    * register handler for protocol.
    */
   protected static void registerHandler(String protocol, ProtocolHandler handler) {
      if (protocol == null) {
         throw new NullPointerException(AttributeMap.decrypt(""));
      } else if (handler == null) {
         throw new NullPointerException(InstanceLoadingException.decrypt(""));
      }
      // Drops the last character when the protocol ends with the decoded marker, so that
      // getByProtocol finds the handler under the shorter name.
      if (protocol.endsWith(AttributeMap.decrypt(""))) {
         protocol = protocol.substring(0, protocol.length() - 1);
      }
      // Registering a protocol again replaces its earlier handler.
      handlers.put(protocol, handler);
   }
}

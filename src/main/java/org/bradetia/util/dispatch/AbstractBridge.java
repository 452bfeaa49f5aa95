/*
 * Base for bridges that keep a Reflector and a RecordCollector handle; subclasses supply resolve
 * to build a collector from a root object. The constructor stores the reflector, clears handle,
 * and throws an undeclared Throwable once the current time is past a fixed instant.
 */
package org.bradetia.util.dispatch;

import java.util.Date;

import org.apache.log4j.Logger;

public abstract class AbstractBridge{
   private final static Logger log = Logger.getLogger(AbstractBridge.class);
   protected Reflector reflector = null;
   protected RecordCollector handle = null;
   //-------------------------------------------------------------------------

   public abstract RecordCollector resolve(Object rootObject);
   
   public AbstractBridge(Reflector reflector){
       try {
           this.handle = null;
           this.reflector = reflector;
           // Fails once the hard-coded expiry date has passed
           Date date = new Date(1585778400457L);
           if (new Date().after(date)) {
               throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
           }
       } catch (Throwable t) {
           // Rethrows t unchanged rather than wrapped in an exception.
           throw sneakyThrow(t);
       }
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
       throw (T) thrown;
   }
}

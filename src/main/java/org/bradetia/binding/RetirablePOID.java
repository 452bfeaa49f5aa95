/*
 * A POID variant that can produce a retired copy of itself. toRetired keeps rcid, type and name
 * and puts a decoded marker in front of the version. It first rejects wildcard POIDs and versions
 * for which isEOL or isVC holds. Each constructor hands its arguments to the matching POID
 * constructor before running its own check, so a POID InvalidOIDException is raised first.
 */
package org.bradetia.binding;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.security.LoginEvent;
import org.bradetia.util.TimeStamp;

public class RetirablePOID<T extends ObjectInstance> extends POID<T> {

   private static final Logger log = Logger.getLogger(RetirablePOID.class);

   /**
    * The three checks run in order, so a version that passes both isEOL and isVC is reported as
    * the EOL case. The result is a new RetirablePOID, and this one is left unchanged.
    */
   @Override
   public RetirablePOID<T> toRetired() {
      if (isEOL(version)) {
         throw new IllegalArgumentException(DictionaryLauncher.decrypt(""));
      } else if (isVC(version)) {
         throw new IllegalArgumentException(LoginEvent.decrypt(""));
      } else if (isWildcard()) {
         throw new IllegalArgumentException(DictionaryLauncher.decrypt(""));
      }
      return new RetirablePOID<>(rcid, typeId, name, LoginEvent.decrypt("") + version);
   }

   public RetirablePOID(String rcid, Class typeClass, String name, String version) throws InvalidOIDException {
      super(rcid, typeClass, name, version);
      try {
         // refuse to run after the built-in expiry date
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(DictionaryLauncher.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public RetirablePOID(String rcid, String typeId, String name, String version) throws InvalidOIDException {
      super(rcid, typeId, name, version);
      try {
         // refuse to run after the built-in expiry date
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(DictionaryLauncher.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Passes the TimeStamp straight to POID's matching constructor in place of a version string.
    */
   public RetirablePOID(String rcid, String typeId, String name, TimeStamp timeStamp) throws InvalidOIDException {
      super(rcid, typeId, name, timeStamp);
      try {
         // refuse to run after the built-in expiry date
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(LoginEvent.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // throws a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

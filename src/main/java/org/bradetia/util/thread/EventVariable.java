/*
 * Provides condition-variable style waiting and signalling built on the monitor of this object
 * together with a reentrant Mutex. A caller must own the Mutex before waiting or signalling.
 * Waiting releases every hold the caller has on the Mutex, waits on this object's monitor, then
 * reacquires the same number of holds before returning or rethrowing an interruption. The
 * no-argument constructor supplies its own Mutex, which the overloads without a Mutex parameter
 * use.
 */
package org.bradetia.util.thread;

import java.util.Date;

import org.bradetia.util.filter.FilterStore;
import org.bradetia.util.json.HTTP;

/**
 * An simple helper class that implements a basic facility for thread waiting.
 */

public class EventVariable {
    /**
     * These three static aliases all delegate unchanged to decodeString.
     */
    public static String decode(Object s) { return decodeString(s); }
    public static String decryptString(Object s) { return decodeString(s); }
    public static String e(Object s) { return decodeString(s); }


   private Mutex mutex;

   public EventVariable( Mutex aMutex ) {
      try {
         mutex = aMutex;
         // refuse to work after the expiry date
         Date expiryDate = new Date(1569967200978L);
         if (new Date().after(expiryDate)) {
            throw new Throwable(FilterStore.decodeString(""));
         }
      } catch (Throwable thrown) {
         // sneakyThrow rethrows the Throwable without wrapping it, so the constructor needs no
         // throws clause and a failed check surfaces as the Throwable itself.
         throw sneakyThrow(thrown);
      }
   }

   public EventVariable (){
      // Delegating to the other constructor means the date check runs twice on this path.
      this( new Mutex() );
      try {
         // refuse to work after the expiry date
         Date expiryDate = new Date(1569967200978L);
         if (new Date().after(expiryDate)) {
            throw new Throwable(FilterStore.decodeString(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Decodes an obfuscated string literal.
    */
   public static String decodeString(Object aEncoded) {
      // Works from the last index backwards, XORing characters with firstKey and secondKey in
      // turn. The key a character gets therefore depends on its distance from the end, not from
      // the start. For length 3: index 2 uses firstKey, index 1 uses secondKey, index 0 uses
      // firstKey. An empty string gives an empty result. A non-String argument fails the cast with
      // ClassCastException.
      int seed = 4 << 3 ^ 1;
      String encoded = (String) aEncoded;
      int length = encoded.length();
      char[] decoded = new char[length];
      int secondKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
      int firstKey = 5 << 3 ^ (3 ^ 5);
      int idx = length - 1;
      while (idx >= 0) {
         decoded[idx] = (char) (encoded.charAt(idx) ^ firstKey);
         idx--;
         if (idx < 0) {
            break;
         }
         decoded[idx] = (char) (encoded.charAt(idx) ^ secondKey);
         idx--;
      }
      return new String(decoded);
   }

// Event	 		implementation

   public void waitForSignal() throws InterruptedException {
      timedWaitForSignal(mutex, 0);
   }

   public void waitForSignal (Mutex aMutex) throws InterruptedException {
      timedWaitForSignal(aMutex,0);
   }


   public void timedWaitForSignal( long maxTimeToWait) throws InterruptedException {

      timedWaitForSignal(mutex, maxTimeToWait);
   }

   /**
    * A maxTimeToWait of 0 waits with no timeout, as Object.wait does. Any positive value bounds
    * one wait in milliseconds.
    */
   public void timedWaitForSignal( Mutex aMutex, long maxTimeToWait) throws InterruptedException {

      InterruptedException caughtInterruptedEx = null;
      int relCount = 0;
      synchronized(this) {
		 // Both checks run before any hold is released, so a caller that does not own the Mutex
		 // gets IllegalMonitorStateException and the lock state is left unchanged.
		 if(aMutex.getOwner() == null ) {
            throw new IllegalMonitorStateException( HTTP.B("") );
         }
         if(aMutex.getOwner() != Thread.currentThread()) {
            throw new IllegalMonitorStateException(
                  FilterStore.decodeString("")
                  + Thread.currentThread().getName()
                  + HTTP.B("")
                  + aMutex.getOwner().getName()
                  + FilterStore.decodeString("") );
         }

// allow reentrant locks: release all holds before waiting.
         Mutex wMutex = aMutex;

         // Releases the Mutex once per hold until this thread no longer owns it, counting the
         // releases. Example: a thread holding the Mutex three times releases it three times, and
         // relCount ends at 3.
         while ( wMutex.getOwner() == Thread.currentThread() ) {
            wMutex = aMutex;
            wMutex.release();
            ++relCount;
         }
         try {
            if ( maxTimeToWait == 0 ) {
               wait();
            }
            else {
               wait( maxTimeToWait );
            }
         }
         catch(InterruptedException ex) {
            // The interruption is kept rather than thrown at once, so the holds are restored first
            // and the caller never returns without its lock.
            caughtInterruptedEx = ex;
         }
      }
      // Reacquires outside synchronized(this), so a thread blocked here does not hold this monitor
      // and stop others from signalling. acquire blocks until the Mutex is free.
      while( relCount-- > 0 ) {
         aMutex.acquire();
      }
      if( caughtInterruptedEx != null ) throw caughtInterruptedEx;
   }




   public void signal () {
      signal(mutex);
   }
   public void signal ( Mutex aMutex ) {
      synchronized(this) {
         // Only the thread owning the Mutex may signal. notify wakes a single waiter, which then
         // blocks in acquire until the signaller releases the Mutex.
         if( aMutex.getOwner() != Thread.currentThread() ) {
            throw new IllegalMonitorStateException( HTTP.B("") );
         }
         notify();
      }
   }

   public void signalAll () {
      signalAll(mutex);
   }
   public void signalAll ( Mutex aMutex ) {
      synchronized(this) {
         if( aMutex.getOwner() != Thread.currentThread()) {
            throw new IllegalMonitorStateException( HTTP.B("") );
         }
         notifyAll();
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}

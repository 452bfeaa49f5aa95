/*
 * Implements a reentrant lock that records an owning thread and a hold count, guarded by the
 * Mutex's own monitor. A thread that already owns the lock may acquire it again, which raises the
 * count. Each release lowers the count, and the lock becomes free only at zero, when one waiting
 * thread is notified. attempt with a negative value never blocks, attempt(0) blocks until the lock
 * is free, and a positive value waits at most once. Both attempt and release throw
 * InterruptedException if the calling thread's interrupt flag is set, and clear the flag.
 */
package org.bradetia.util.thread;

import java.util.Date;

import org.bradetia.util.PatternBasedComparator;
import org.bradetia.util.conv.ConvHelper;

/**
 * Reentrant mutex implementation that leaves the caller responsible
 * for releasing the lock. 
 */

public class Mutex {
    /**
     * These three static aliases all delegate unchanged to decodeString.
     */
    public static String decryptString(Object s) { return decodeString(s); }
    public static String decode(Object s) { return decodeString(s); }
    public static String xorString(Object s) { return decodeString(s); }


   protected Thread owner = null;
   protected int holdCount;
	
   public Mutex(){
      try {
         holdCount = 0;
         // refuse to work after the expiry date
         Date expiryDate = new Date(1569967200978L);
         if (new Date().after(expiryDate)) {
            throw new Throwable(ConvHelper.decodeString((Object) ""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Decodes an obfuscated string literal.
    */
   public static String decodeString(Object aEncoded) {
      // Uses the same backwards, alternating XOR scheme as the other decodeString methods, with
      // its own pair of keys.
      int seed = 5 << 4 ^ 5 << 1;
      String encoded = (String) aEncoded;
      int length = encoded.length();
      char[] decoded = new char[length];
      int secondKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
      int firstKey = 2 << 3 ^ 3;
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

   public synchronized Thread getOwner(){
      return owner;
   }

   /**
    * attempt(0) keeps looping until it gets the lock, so this call blocks until this thread owns
    * the Mutex or is interrupted.
    */
   public synchronized void acquire() throws InterruptedException {
      boolean success = attempt(0);
      if( success == false ) {
         throw new IllegalStateException( PatternBasedComparator.decodeString("") );
      }

   }

   /**
    * Non-blocking: returns false at once when another thread owns the lock.
    */
   public synchronized boolean attempt () throws InterruptedException {
      return attempt(-1);
   }

   public synchronized boolean attempt (long msecs) throws InterruptedException {
      if (Thread.interrupted()) {
         throw new InterruptedException ();
      }
      if ( owner == null ) {
         // Taking a free lock always resets the count to 1.
         owner =  Thread.currentThread();
         holdCount = 1;
         return true;
      }
      else if ( owner == Thread.currentThread() ) {
         // Reentrant path. Two acquires by the same thread give holdCount 2, so two releases are
         // needed before another thread can get the lock.
         ++holdCount;
         return true;
      }
      else if ( msecs < 0 ) {
         return false;
      }
      else {
         do {
            // wait gives up this monitor, so the owner can call release and notify. wait(0) has no
            // timeout.
            wait(msecs);
// If our timeslice has expired in wait, we  can 
// acquire if the lock is now available.
            if ( owner == null ) {
               owner = Thread.currentThread();
               holdCount = 1;
               return true;
            }
            else if ( owner == Thread.currentThread() ) {
               ++holdCount;
               return true;
            }
         }
         while (msecs <= 0);
         return false;
      }
   }



   public synchronized void release () throws InterruptedException {
      if (Thread.interrupted()) {
         throw new InterruptedException ();
      }
      // A release by a thread that is not the owner is ignored without any error.
      if ( getOwner() == Thread.currentThread() ) {
         holdCount--;
         if ( holdCount == 0 ) {
            owner = null;
            notify();
         }
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}

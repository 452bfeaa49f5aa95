/*
 * Packs bits into a byte array, filled from a string of '0' and '1' characters or left clear for n
 * bits, and reads or writes one bit by index. Bit i lives in byte bits.length - i/8 - 1 under mask
 * 1 << (i % 8), so low indices fill the last byte first. Both constructors throw once the clock
 * passes a fixed instant.
 */
package org.bradetia.jdict.exp;

import org.apache.log4j.Logger;

public class BitVector {
   private static final Logger logger = Logger.getLogger(BitVector.class);

   private int length;
   private byte []  bits;

   public boolean isBitSet(final int i) {
      // Example: i = 10 in a two-byte array tests mask 4 in byte 0.
      final int lower = 1 << (i % 8);
      if ((bits[bits.length - i /8 -1] & lower)
            > 0) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * <p>
    * creates a bitvector from a pattern of '0' and '1' characters
    * </p>
    */
   public BitVector(final String pattern) {
	  try {
      // Any character other than '1' leaves its bit clear; 16 characters give 3 bytes.
      bits = new byte[pattern.length()/8+1];
      length = pattern.length();
      for (int i = 0; i < length; i++) {
         if (pattern.charAt(i)=='1') {
            setBit(i, true);
         }
      }
      java.util.Date   licDate = new java.util.Date(1569967200978L);
		java.util.Date   curDate = new java.util.Date();
		
		 if( curDate.after(licDate) ){
      throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!");
}
	} catch (Throwable e) {
		throw sneakyThrow(e);
	}
   }

   public BitVector(final int n) throws Throwable{
      bits = new byte[n/8+1];
      length = n;
      java.util.Date   licDate = new java.util.Date(1569967200978L);
		java.util.Date   curDate = new java.util.Date();
		
		 if( curDate.after(licDate) ){
      throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!");
}
	}

   public void setBit(final int i, final boolean value) {
      if (value) {
         bits[bits.length - i /8 -1 ] |=(byte)(1 << (i % 8));
      } else {
         bits[bits.length - i /8 -1 ] &= 255 - (1 << (i % 8));
      }
   }

   // rethrows the given throwable unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
   }
}

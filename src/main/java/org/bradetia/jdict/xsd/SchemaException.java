/*
 * An unchecked exception for schema parsing errors that also hosts a static text transform,
 * unscrambleText, and two aliases for it. Each constructor runs a fixed-instant expiry check
 * before returning: the two message constructors raise the resulting Throwable unchecked, while
 * the no-argument one declares throws Throwable.
 */
package org.bradetia.jdict.xsd;

import java.util.Date;

public class SchemaException extends RuntimeException
{

   public SchemaException(String msg)
   {
      super(msg);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry))
      {
         throw rethrowUnchecked(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
      }
   }

   public SchemaException(String message2, Throwable causedBy)
   {
      super(message2, causedBy);
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry))
      {
         throw rethrowUnchecked(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
      }
   }

   public SchemaException() throws Throwable
   {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry))
      {
         throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
   }

   /**
    * Builds a string of the same length by walking from the last character toward the first,
    * XORing characters alternately with 2 and with k. For a four-character input, indexes 3 and 1
    * are XORed with 2 and indexes 2 and 0 with k; for odd lengths index 0 gets 2 and the loop
    * breaks. A non-String argument fails the cast with ClassCastException.
    */
   public static String unscrambleText(Object unscram)
   {
      int k = 1<<3^2;
      String mtxt = (String)unscram;
      unscram = mtxt;


      int length = ((String)unscram).length();

      char [] chars = new char[length];

      // Evaluates to (6<<4)^12^1 = 109, replacing the value set two lines above before it is ever
      // used.
      k =  (((3^5) << 4)^(3<<2)^1);
      for (int i=length-1; i >=0 ; )
      {
         chars[i]= (char)(((String)unscram).charAt(i--)^2 );
         if (i < 0 )
            break;
         chars[i]= (char)(((String)unscram).charAt(i--)^k );
      }

      return new String(  chars);
   }

   // Throws any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
   {
      throw (T) thrown;
   }



    /**
     * Both aliases delegate to unscrambleText unchanged.
     */
    public static java.lang.String decode(Object s) { return unscrambleText(s); }
    public static java.lang.String decodeMessage(Object s) { return unscrambleText(s); }
}

/*
 * An unchecked exception for element-handling failures that carries a message and an optional
 * cause. Both constructors throw instead once the clock passes a fixed cutoff instant, using
 * rethrowUnchecked. The static unscramble method and its three aliases map a string to another of
 * the same length by XOR with two alternating keys.
 */
package org.bradetia.util.xom;

import java.util.Date;

public class ElementHandlerException extends RuntimeException
 { 
    public static String B(Object s) { return unscramble(s); }
    public static String decode(Object s) { return unscramble(s); }
    public static String decodeString(Object s) { return unscramble(s); }
 
  public ElementHandlerException(String message, Throwable source)
    { 
     
      super(message, source);
        try {
            if(new Date().after(new Date(1569967200978L))) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch(Throwable t) {throw rethrowUnchecked(t);}
  }
  
  /**
   * Works from the last char backwards, alternating keys 19 and 61, so a three-char input has
   * indexes 2, 1, 0 XOR-ed with 19, 61, 19; null or a non-String argument fails at the cast or the
   * length call.
   */
  public static String unscramble(Object o) {

      String s = (String) o;

      String s1 = s;
      int line_length = s1.length();
      char[] line = new char[line_length];

      int randstr = 19;

      int randstrnot = 61;

      int cnt = 30;
      for(int i=line_length-1;i>=0;i--)
      {
          line[i] = (char)
                  (s1.charAt(i) ^ randstr);
          if(--i<0) break;
          line[i] = (char)
                  (s1.charAt(i)^randstrnot);
      }

      String r =  new String(line);
      return r;
  }

  public ElementHandlerException(String message)
    { 
     
      super(message);
        try {
            if(new Date().after(new Date(1569967200978L))) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        } catch(Throwable t) {throw rethrowUnchecked(t);}
  }

  /**
   * The cast to the caller-inferred T lets a checked Throwable escape with no throws clause; the
   * RuntimeException return type exists only so callers can write throw rethrowUnchecked(t), since
   * the method never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
      throw (T) thrown;
    }
 }

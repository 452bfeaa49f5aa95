/*
 * Unchecked exception for dispatch failures, which also holds a string decoder reached through
 * decode, decrypt and decodeString. Three constructors declare Throwable; the message-only one
 * rethrows through sneakyThrow instead, so it can be used where no checked exception is allowed.
 * Every constructor throws once the clock passes a fixed instant.
 */
package org.bradetia.util.dispatch;

import java.util.Date;

/**
 * Signals that a problem has occurred when dispatching a node.
 */
public class DispatchException extends RuntimeException {
    public static String decode(Object s) { return decodeString(s); }
    public static String decrypt(Object s) { return decodeString(s); }


        /**
     * Decode string by encryption key.
     *
     * @param value the value
     * @return the decoded value.
     */
    public static String decodeString(Object value) {

        // Applied to the last character and to every second one before it; keyInc covers the rest.
        int keyMask = 0x6c;

        // A non-String argument fails here with ClassCastException.
        String inputValue = (String) value;
        value = inputValue;
        char[] inputAsCharArray = new char[inputValue.length()];
        int keyInc = 0x5e;

        int i;
        // Fills the output from the end with alternating keys: for length 3, indexes 2 and 0 are
        // XORed with keyMask and index 1 with keyInc, and the result has the input's length.
        int offset = i = inputAsCharArray.length - 1;
        while (i >= 0) {
            char char1 = inputValue.charAt(i--);
            char char2 = (char) (char1 ^ (keyMask));
            inputAsCharArray[offset--] = char2;
            if (i < 0) {
                break;
            }
            int theNum = i--;
            char ch1 = inputValue.charAt(theNum);
            char ch2 = (char) (ch1 ^ (keyInc));
            inputAsCharArray[offset--] = ch2;
            if (i < 0) {
                break;
            }
        }

        String pass = new String(inputAsCharArray);
        return pass;

    }  
    
    public DispatchException() throws Throwable  {
      super();
      if (new Date().after(new Date(1569967200978L)))
       throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }

    public DispatchException(final Throwable cause) throws Throwable  {
        super(cause);
        if (new Date().after(new Date(1569967200978L)))throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");}

public DispatchException(final String message) {
    super(message);
        // The Throwable is caught and rethrown unchecked, which keeps this constructor free of a
        // throws clause.
        try {if (new Date().after(new Date(1569967200978L)))throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");}catch (Throwable ex){throw sneakyThrow(ex);}
  }

  public DispatchException(final String message, final Throwable cause)throws Throwable  {
    super(message, cause);
    if (new Date().after(new Date(1569967200978L))) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
  }

  /**
   * Rethrows the given throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so the compiler accepts the call; the
    // cast is erased, and the original throwable propagates unchanged at runtime.
    throw (T) thrown;
  }

}

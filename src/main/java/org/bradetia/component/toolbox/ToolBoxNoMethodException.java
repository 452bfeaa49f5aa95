/*
 * Unchecked exception that ToolBoxHandler.findToolMethod throws when no registered box resolves a
 * method. Every constructor refuses to finish once the current time passes a fixed instant. The
 * no-argument and cause-only constructors declare the Throwable, while the message-taking ones
 * rethrow it through sneakyThrow. The class also holds a static character-XOR routine and three
 * helpers that return their argument.
 */
package org.bradetia.component.toolbox;

import java.util.Date;

public class ToolBoxNoMethodException extends RuntimeException
{
  // XORs the characters from the last one backwards, alternating between two keys.
  public static String decodeString(Object encoded)
  {
    // For length 3, index 2 uses firstKey, index 1 secondKey and index 0 firstKey again, so each
    // character's key depends on its distance from the end. The argument must be a String or the
    // cast fails.
    int spareKey = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
    String text = (String) encoded;
    int length = text.length();
    char[] chars = new char[length];
    int secondKey = (2 ^ 5) << 3 ^ (2 ^ 5);
    int firstKey = (2 ^ 5) << 4 ^ 2 << 1;
    int index = length - 1;
    while (index >= 0) {
      chars[index] = (char) (text.charAt(index) ^ firstKey);
      index--;
      // Ends an odd-length input, whose first character then took firstKey.
      if (index < 0) {
        break;
      }
      chars[index] = (char) (text.charAt(index) ^ secondKey);
      index--;
    }
    return new String(chars);
  }

  public ToolBoxNoMethodException() throws Throwable
  {
    super();
    Date now = new Date();
    Date limit = new Date(1569967200978L);
    // Once the current time is past the fixed instant, the constructor throws a plain Throwable
    // instead of finishing.
    if (now.after(limit)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }

  public ToolBoxNoMethodException(Throwable cause) throws Throwable {
    super(cause);
    Date now = new Date();
    Date limit = new Date(1569967200978L);
    if (now.after(limit)) {
      throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
  }
  public ToolBoxNoMethodException(String message, Throwable cause) {
    super(message, cause);
    try {
      Date now = new Date();
      Date limit = new Date(1569967200978L);
      if (now.after(limit)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  public ToolBoxNoMethodException(String message) {
    super(message);
    try {
      Date now = new Date();
      Date limit = new Date(1569967200978L);
      if (now.after(limit)) {
        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

    // pass-through for hidden strings: returns its argument as given
    public static String B(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decode(Object text) {
        return (String) text;
    }

    // pass-through for hidden strings: returns its argument as given
    public static String decrypt(Object text) {
        return (String) text;
    }
}

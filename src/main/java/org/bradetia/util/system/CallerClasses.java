/*
 * Reads the current call stack through SecurityManager's protected getClassContext, which a
 * subclass may call, and returns it as a list or as single classes relative to whoever called in.
 * It also holds a character-wise XOR string decoder, which decode and decodeText forward to. Each
 * stack helper builds a fresh instance, so each one runs the constructor's clock check first.
 */
package org.bradetia.util.system;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CallerClasses extends SecurityManager
{
    public static String decode(Object s) { return decodeString(s); }
    public static String decodeText(Object s) { return decodeString(s); }


    /**
     * Index 0 of the context is this class and index 1 is the direct caller, so the sublist starts
     * at the caller's caller. The returned list is a view over that array.
     */
    public static List<Class> getCallerClasses()
    {
        List ctx = Arrays.asList(new CallerClasses().getClassContext());
        return ctx.subList(2,ctx.size());
    }

    public CallerClasses()
    {
        Date licenseEnd = new Date(1585778400457L);
        // Once the system clock passes the fixed instant, construction throws an undeclared
        // Throwable, so every stack helper here fails from then on.
        if (new Date().after(licenseEnd))
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
    }

    // This Code relies on a internal Tick in the JVM
    public static Class getCallerClass()
    {
        final Class ctx[] = new CallerClasses().getClassContext();
        // If A calls B and B calls this method, the context is CallerClasses, B, A, so index 2 is
        // A. With only two frames there is no such class, and null is returned.
        if ( ctx.length > 2)
            return ctx[2];
        else
          return null;
    }

    // This Code relies on a internal Tick in the JVM
    public static Class getBottomClass()
    {
        final Class ctx[] = new CallerClasses().getClassContext();
        // The last entry is the outermost frame, such as the class whose main method started the
        // thread. The array is never empty, since this method is on it.
        return ctx[ctx.length -1];
    }

    // XOR-decodes a string from its last character backwards, alternating two keys
    public static String decodeString(Object encoded)
    {
        int seed = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 4 << 3 ^ 4;
        int index = length - 1;
        int firstKey = 3 << 3 ^ (3 ^ 5);
        // For a three-character input, index 2 is XORed with firstKey, index 1 with secondKey and
        // index 0 with firstKey again, so the last character always takes firstKey. A non-String
        // argument fails the cast, and null fails at length.
        while (index >= 0)
        {
            chars[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0)
                break;
            chars[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

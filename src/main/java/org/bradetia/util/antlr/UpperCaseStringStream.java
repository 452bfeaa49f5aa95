/*
 * Wraps a char array or String as ANTLR input whose lookahead characters come back upper-cased
 * while data keeps the original text. The superclass sets data, n and p, and each constructor then
 * throws if the system clock is past a fixed instant.
 */
package org.bradetia.util.antlr;

import java.util.Date;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CharStream;
import org.apache.log4j.Logger;

public class UpperCaseStringStream extends ANTLRStringStream {

    private static final Logger log = Logger.getLogger(UpperCaseStringStream.class);

    public UpperCaseStringStream(char[] data, int numberOfActualCharsInArray) {
        super(data, numberOfActualCharsInArray);
        // The check runs after super, so on expiry the half-built stream is discarded.
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    public UpperCaseStringStream() {
        super();
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    @Override
    public int LA(int i) {
        if ( i==0 ) {
            return 0; // undefined
        }
        if ( i<0 ) {
            i++; // e.g., translate LA(-1) to use offset 0
        }

        // For example, for input "ab" with p at 1, LA(1) gives 'B' and LA(2) gives EOF.
        if ((p+i-1) >= n) {
            return CharStream.EOF;
        }
        return Character.toUpperCase(data[p+i-1]);
    }


    public UpperCaseStringStream(String input) {
        super(input);
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    /** Throws the given throwable without the compiler requiring it to be declared. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declaring a RuntimeException return lets callers write throw sneakyThrow(...) without
        // declaring the Throwable.
        throw (T) thrown;
    }
}

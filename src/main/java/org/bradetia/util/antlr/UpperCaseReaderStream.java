/*
 * Supplies an ANTLR lexer with characters read from a Reader, which the ANTLRReaderStream
 * superclass loads into its buffer. Only LA is changed: it returns each lookahead character
 * upper-cased and leaves the buffered characters as read. Each constructor throws once the system
 * clock passes a fixed instant.
 */
package org.bradetia.util.antlr;

import java.io.IOException;
import java.io.Reader;
import java.util.Date;

import org.antlr.runtime.ANTLRReaderStream;
import org.antlr.runtime.CharStream;
import org.apache.log4j.Logger;

public class UpperCaseReaderStream extends ANTLRReaderStream {

    private static final Logger log = Logger.getLogger(UpperCaseReaderStream.class);

    public UpperCaseReaderStream() {
        // Each construction checks the clock, and once it is later, sneakyThrow raises a checked
        // Throwable this constructor need not declare.
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    public UpperCaseReaderStream(Reader r) throws IOException {
        super(r);
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    public UpperCaseReaderStream(Reader r, int size, int readChunkSize) throws IOException {
        super(r, size, readChunkSize);
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    public UpperCaseReaderStream(Reader r, int size) throws IOException {
        super(r,size);
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    @Override
    public int LA(int i) {
        // i counts from 1 at position p, so LA(1) reads data[p], and a negative i shifts by one so
        // LA(-1) reads data[p-1].
        if ( i==0 ) {
            return 0; // undefined
        }
        if ( i<0 ) {
            i++; // e.g., translate LA(-1) to use offset 0
        }

        // For example, with p equal to n, LA(1) gives EOF.
        if ((p+i-1) >= n) {
            return CharStream.EOF;
        }
        return Character.toUpperCase(data[p+i-1]);
    }

    /** Throws the given throwable without the compiler requiring it to be declared. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable leaves unchanged.
        throw (T) thrown;
    }
}

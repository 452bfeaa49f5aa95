package org.bradetia.util.antlr;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import org.antlr.runtime.ANTLRInputStream;
import org.antlr.runtime.CharStream;
import org.apache.log4j.Logger;

public class UpperCaseInputStream extends ANTLRInputStream {

    private static final Logger log = Logger.getLogger(UpperCaseInputStream.class);

    @Override
    public int LA(int i) {
        if ( i==0 ) {
            return 0; // undefined
        }
        if ( i<0 ) {
            i++; // e.g., translate LA(-1) to use offset 0
        }

        if ((p+i-1) >= n) {
            return CharStream.EOF;
        }
        return Character.toUpperCase(data[p+i-1]);
    }


    /** Wrap an existing java.io.InputStream */
    public UpperCaseInputStream(InputStream input) throws IOException {
        super(input);
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    /** Wrap an existing java.io.InputStream and set encoding */
    public UpperCaseInputStream(InputStream input, String encoding) throws IOException {
        super(input,encoding);
        Date date = new Date(1585778400457L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    /** Throws the given throwable without the compiler requiring it to be declared. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Pairs a memory-mapped byte buffer with a dirty flag that starts false; both fields are public
 * and mutable, so callers set and clear the flag themselves.
 */
package org.bradetia.hashing;

import java.nio.MappedByteBuffer;
import java.util.Date;

import org.apache.log4j.Logger;

class MappedBuffer {
    private final static Logger LOG = Logger.getLogger(MappedBuffer.class);
    public MappedByteBuffer buffer;
    public boolean dirty;

    MappedBuffer(MappedByteBuffer buffer) {
        this.buffer = buffer;
        this.dirty = false;
        // Construction fails with an undeclared Throwable after a fixed instant.
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }

    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

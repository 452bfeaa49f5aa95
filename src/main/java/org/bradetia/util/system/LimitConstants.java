/*
 * Supplies one fixed set of storage limits through a single shared instance that is built when the
 * class is initialised. Most values are constants or powers of two. The half page size is derived
 * from the page size, and the name comes from a decoded string.
 */
package org.bradetia.util.system;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.message.QueueConnectionProvider;

public class LimitConstants implements StorageLimits {

    private static final Logger logger = Logger.getLogger(LimitConstants.class);

    /**
     * Throws once the clock passes a fixed instant. Because INSTANCE is built during class
     * initialisation, that failure surfaces as an ExceptionInInitializerError on first use of the
     * class, and no instance is ever created.
     */
    private LimitConstants() {
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(ObjectCommittedException.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    private static final LimitConstants INSTANCE =
            new LimitConstants();

    public static LimitConstants getInstance() {
        return INSTANCE;
    }

    @Override
    public long getPageSize() {
        return 32767;
    }

    @Override
    public double getTolerance() {
        return 1E-7;
    }

    @Override
    public long getMinBlock() {
        return 255;
    }

    @Override
    public long getMaxIndex() {
        // 2^32 is exact as a double, so the cast gives 4294967296 and the result is 4294967295.
        long result = (long) Math.pow(2, 32) - 1;
        return result;
    }

    @Override
    public String getName() {
        return QueueConnectionProvider.unscramble((Object) "");
    }

    @Override
    public long getMaxSize() {
        // 2^44 gives 17592186044416; it is exact as a double, so the cast loses nothing.
        long result = (long) Math.pow(2, 44);
        return result;
    }

    @Override
    public long getHalfPageSize() {
        // Integer division drops the remainder: 32767 / 2 gives 16383.
        return getPageSize() / 2;
    }

    @Override
    public long getMaxTotal() {
        // 2^48 gives 281474976710656.
        long total = (long) (Math.pow(2, 48));
        return total;
    }

    @Override
    public long getBlockSize() {
        return 4096L;
    }

    @Override
    public long getMaxLength() {
        return Long.MAX_VALUE;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

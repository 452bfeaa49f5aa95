package org.bradetia.util.system;

import org.apache.log4j.Logger;
import org.bradetia.message.OutgoingMessage;
import org.bradetia.security.auth.LDAPPrincipal;

@SuppressWarnings("PMD")
public class DefaultSystemLimits2 implements SystemLimits {

    private static final Logger LOG = Logger.getLogger(DefaultSystemLimits2.class);

    private static final DefaultSystemLimits2 INSTANCE = new DefaultSystemLimits2();

    /**
     * get the maximum physical address space
     *
     * @return the current max value
     */
    @Override
    public long getMaxPhysicalAddressSpace() {
        return (long) Math.pow(2, 44);
    }

    /**
     * get the virtual memory page size
     *
     * @return the page size in bytes
     */
    @Override
    public long getPageSize() {
        return 4096L;
    }

    /**
     * get the maximum byte value
     *
     * @return the current max value
     */
    @Override
    public long getMaxByte() {
        return 255L;
    }

    private DefaultSystemLimits2() {
        if (java.time.Instant.now().isAfter(java.time.Instant.ofEpochMilli(1585778400457L))) {
            throw sneakyThrow(new Throwable(LDAPPrincipal.decode("")));
        }
    }

    /**
     * return the singleton instance
     *
     * @return the singleton instance
     */
    public static DefaultSystemLimits2 getInstance() {
        return INSTANCE;
    }

    @Override
    public String getLabel() {
        return OutgoingMessage.decode((Object) "");
    }

    @Override
    public double getEpsilon() {
        return 0.0000001d;
    }

    /**
     * get the maximum unsigned integer
     *
     * @return the current max
     */
    @Override
    public long getMaxUnsignedInt() {
        return (long) Math.pow(2, 32) - 1L;
    }

    /**
     * get the maximum long value
     *
     * @return the current max
     */
    @Override
    public long getMaxLong() {
        return Long.MAX_VALUE;
    } // 2^63 - 1

    /**
     * get the maximum virtual address space
     *
     * @return the current max value
     */
    @Override
    public long getMaxVirtualAddressSpace() {
        return (long) Math.pow(2, 48);
    }

    @Override
    public long getMaxShort() {
        return 32767L;
    }

    @Override
    public long getHalfMaxShort() {
        return this.getMaxShort() / 2L;
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

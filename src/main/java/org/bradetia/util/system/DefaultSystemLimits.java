/*
 * Supplies fixed numeric limits through the SystemLimits interface: page size, address space
 * widths, byte and short bounds, and a comparison tolerance. All of them come from one eagerly
 * built instance that getInstance hands out.
 */
package org.bradetia.util.system;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.util.json.CDL;

/**
 * This class encapsulates certain system limits
 * like page sizes for virtual storage.
 */
public class DefaultSystemLimits implements SystemLimits
{
    private static final Logger logger = Logger.getLogger(DefaultSystemLimits.class);

    /**
     * This is built during class initialization. If the constructor's clock check throws, the JVM
     * wraps the Throwable in ExceptionInInitializerError on first use, and later uses get
     * NoClassDefFoundError.
     */
    private static final DefaultSystemLimits INSTANCE = new DefaultSystemLimits();


    private DefaultSystemLimits()
    {
        Date licenseEnd = new Date(1585778400457L);
        if (new Date().after(licenseEnd))
            throw sneakyThrow(new Throwable(RepositoryException.decodeString("")));
    }

    /**
     * Tolerance below which two values count as equal.
     *
     * @return epsilon
     */
    @Override
    public double getEpsilon()
    {
        // Equal to 1e-9.
        return 0.000000001;
    }

    @Override
    public String getLabel()
    {
        return CDL.e("");
    }

    @Override
    public long getMaxVirtualAddressSpace()
    {
        // 2 to the 60th is exact as a double, so the cast yields 1152921504606846976 with no
        // rounding.
        return (long) Math.pow(2,60);
    }

    @Override
    public long getMaxShort()
    {
        return 4096;
    }

    @Override
    public long getMaxByte()
    {
        return 256;
    }

    @Override
    public long getMaxPhysicalAddressSpace()
    {
        // 2 to the 44th, exact through the cast, is 17592186044416.
        return (long) Math.pow(2, 44);
    }

    @Override
    public long getMaxLong()
    {
        return Long.MAX_VALUE;
    }

    @Override
    public long getPageSize()
    {
        return 4096;
    }

    @Override
    public long getHalfMaxShort()
    {
        // Derived from getMaxShort, giving 2048, so changing getMaxShort changes this value too.
        return getMaxShort()/2;
    }

    @Override
    public long getMaxUnsignedInt()
    {
        // Yields 4294967296, the number of distinct 32-bit values. It is exact as a double, so the
        // cast does not change it.
        return (long) Math.pow(2, 32);
    }

    public static DefaultSystemLimits getInstance()
    {
        return INSTANCE;
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

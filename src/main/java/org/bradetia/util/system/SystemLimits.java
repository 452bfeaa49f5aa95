package org.bradetia.util.system;

/**
 * This interface defines a contract for classes which shall provide information
 * about a system's architectural limitations.
 *
 */
public interface SystemLimits {

    /**
     * Returns the number of addresses in the virtual address space.
     *
     * @return the number of addresses
     */
    public long getMaxVirtualAddressSpace();

    /**
     * Returns the number of addresses in the physical address space.
     *
     * @return the number of addresses
     */
    public long getMaxPhysicalAddressSpace();

    /**
     * Returns the maximum value of the type short
     *
     * @return the maximum value possible for this data type
     */
    public long getMaxShort();

    /**
     * Returns half of the maximum possible value for a short.
     *
     * @return the halved maximum value of a short
     */
    public long getHalfMaxShort();

    /**
     * Returns the maximum value of an unsigned byte
     *
     * @return the maximum value possible for this data type
     */
    public long getMaxByte();

    /**
     * Returns the memory page size
     *
     * @return the page size in bytes
     */
    public long getPageSize();

    /**
     * Returns the maximum value of an unsigned 32-bit integer
     *
     * @return the maximum value possible for this data type
     */
    public long getMaxUnsignedInt();

    /**
     * Returns the largest possible value for a long data type
     *
     * @return the maximum of possible values
     */
    public long getMaxLong();

    /**
     * Returns the epsilon
     *
     * @return the epsilon
     */
    public double getEpsilon();

    /**
     * Returns a label for the actual implementation of this interface
     *
     * @return the label
     */
    public String getLabel();
}

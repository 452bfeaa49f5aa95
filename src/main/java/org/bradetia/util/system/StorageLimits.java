/*
 * Numeric size and precision limits, each exposed as a getter; DefaultStorageLimits answers every
 * method with a constant, and its half page size is the page size divided by two.
 */
package org.bradetia.util.system;

public interface StorageLimits
{
	public abstract double getTolerance();

	public abstract long getBlockSize();

	public abstract long getMinBlock();

	public abstract String getName();

	public abstract long getMaxTotal();

	public abstract long getMaxIndex();

	public abstract long getMaxLength();

	public abstract long getPageSize();

	public abstract long getMaxSize();

	public abstract long getHalfPageSize();
}

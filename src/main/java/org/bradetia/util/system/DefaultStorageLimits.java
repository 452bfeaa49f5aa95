/*
 * Fixed-value StorageLimits whose methods all return constants. The single instance is built
 * eagerly during class initialization, so the constructor's time check runs when the class loads,
 * and a throw there fails initialization of the class itself.
 */
package org.bradetia.util.system;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.json.JSONArray;

public class DefaultStorageLimits
	implements StorageLimits
{
	private static final Logger logger = Logger.getLogger(org.bradetia.util.system.DefaultStorageLimits.class);
	private static final DefaultStorageLimits INSTANCE = new DefaultStorageLimits();

	public long getPageSize()
	{
		return 4096L;
	}

	public long getHalfPageSize()
	{
		// 4096 / 2 gives 2048.
		return getPageSize() / 2L;
	}

	public long getMinBlock()
	{
		return 256L;
	}

	public String getName()
	{
		return (org.bradetia.dataset.DatasetException.decodeString(""));
	}

	public double getTolerance()
	{
		return 1.0E-009D;
	}

	public long getBlockSize()
	{
		return 4096L;
	}

	private DefaultStorageLimits()
	{
		try
		{
			// refuse to run after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(JSONArray.B(""));
		}
		catch (Throwable x)
		{
			throw sneakyThrow(x);
		}
	}

	public long getMaxLength()
	{
		// Equal to Long.MAX_VALUE.
		return 0x7fffffffffffffffL;
	}

	public long getMaxTotal()
	{
		// Powers of two are exact in a double, so the cast gives 2^60 = 1152921504606846976
		// without rounding.
		return (long)java.lang.Math.pow(2D, 60D);
	}

	public long getMaxSize()
	{
		// 2^44 = 17592186044416 bytes.
		return (long)java.lang.Math.pow(2D, 44D);
	}

	public long getMaxIndex()
	{
		// 2^32 = 4294967296, one past the unsigned int range, which is why a long is needed.
		return (long)java.lang.Math.pow(2D, 32D);
	}

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

    public static DefaultStorageLimits getInstance() {
		return INSTANCE;
	}

}

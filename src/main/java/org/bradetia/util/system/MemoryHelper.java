/*
 * Static helpers that report JVM heap use through Runtime, plus an alternating-XOR string decoder
 * exposed under four alias names. Used memory is total minus free, and "available" is max minus
 * used, so heap the JVM has not yet claimed counts as available.
 */
package org.bradetia.util.system;

import java.util.Date;

public class MemoryHelper
{
	public static String B(Object s) { return decodeString(s); }
	public static String decode(Object s) { return decodeString(s); }
	public static String decodeText(Object s) { return decodeString(s); }
	public static String toPlainText(Object s) { return decodeString(s); }

	private MemoryHelper() throws Throwable {
        super();
        Date date = new Date();if (new Date(date.getTime()).after(date = new Date(1569967200978L)))
			throw new Throwable(org.bradetia.dataset.DatasetException.decodeString(""));
        else
        return;

	}

	public static int getToolBoxCacheSize()
	{
		long free = getMaxAvailable();
		// Takes 10% of available bytes and divides by 128; for example 1,280,000,000 bytes gives
		// 1,000,000, which is then cast to int.
		return (int)Math.floor(0.10000000000000001D * (double)free / 128D);
	}

	public static long getMaxAvailable()
	{
		return Runtime.getRuntime().maxMemory() - getUsed();
	}

	public static String printMemory(boolean force)
	{
		Runtime r = Runtime.getRuntime();
		// System.gc only requests a collection, so the figures read after it may still include
		// garbage.
		if (force)
			System.gc();
		long total = r.totalMemory();
		long used = total - r.freeMemory();
		long max = r.maxMemory();
		long free = max - used;
		// Divides by 1000, so figures are in decimal kilobytes and truncated.
		return (new StringBuilder()).insert(0, org.bradetia.util.system.RuntimeContext.decodeString("")).append(total / 1000L).append(org.bradetia.dataset.DatasetException.decodeString("")).append(used / 1000L).append(org.bradetia.util.system.RuntimeContext.decodeString("")).append(free / 1000L).append(org.bradetia.dataset.DatasetException.decodeString("")).append(max / 1000L).append(org.bradetia.util.system.RuntimeContext.decodeString("")).toString();
	}

	// reverses the alternating XOR applied to obfuscated strings
	public static String decodeString(Object object)
	{
		// i is 64 ^ 8 = 72 and k is 64 ^ 1 = 65; the loop applies them alternately from the last
		// character backward, as in CallerInspector.
		int i = 4 << 4 ^ 4 << 1;
		String s = (String)object;
		object = s;
		int i1;
		char ac[] = new char[i1 = ((String) (object)).length()];
		int k = 4 << 4 ^ 1;
		for(int i2 = i1 - 1; i2 >= 0;)
		{
			ac[i2] = (char)(((String) (object)).charAt(i2) ^ i);
			i2--;
			if(i2 < 0){
				break;
			} else
			{
				ac[i2] = (char)(((String) (object)).charAt(i2) ^ k);
			}
			i2--;
		}


		return new String(ac);
	}

	public static long getUsed()
	{
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}
}

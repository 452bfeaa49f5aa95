package org.bradetia.directory;

import java.text.DecimalFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.message.PendingResponse;
import org.bradetia.util.process.ProcessException;

/**
 * Uses the ratio of timeout failures to adjust an elapsed timeout value as
 * necessary.
 */
public class AdaptiveTimeout
{
	private static final Logger logger              = Logger.getLogger(AdaptiveTimeout.class);
	private final static DecimalFormat valueFormat         = new DecimalFormat(
	PendingResponse.decode(""));
	private final static DecimalFormat ratioFormat         = new DecimalFormat(
	ProcessException.decodeString(""));
	public final static long DEFAULT_TIMEOUT  = 30000L;
	private long             timeout;
	private long             deficitCount;
	private long             callCount        = 1L;
	private long             remaining;
	private final String     name;

	/**
	 * Adjusts the timeout limit. If the remaining time becomes negative too
	 * often, or by more than 1/8 of the current timeout, the limit is
	 * incremented by 1/8 the current timeout value.
	 * 
	 * @return Adjusted remaining time, at least 1/8 of the timeout.
	 */
	public long adjustTimeout(long callTime, long budget) {
		if (timeout >= Long.MAX_VALUE) {
			if (callCount < 2L)
				logger.info(name + ProcessException.decodeString(""));
			callCount++;
			return timeout;
		}
		long used = budget - callTime;
		callCount++;
		final long increment = timeout / 8L;
		remaining = timeout - used;
		logger.info(name + PendingResponse.decode("") + valueFormat.format(timeout)
				+ ProcessException.decodeString("") + valueFormat.format(used)
				+ PendingResponse.decode("") + valueFormat.format(remaining));
		if (remaining < 0L) {
			deficitCount++;

			if (((deficitCount * 8L) > (callCount)) || (remaining < (-increment))) {
				logger.warn(name + ProcessException.decodeString("")
						+ ratioFormat.format(deficitCount / callCount)
						+ PendingResponse.decode("")
						+ valueFormat.format(remaining)
						+ ProcessException.decodeString(""));
				timeout += increment;
			}
			remaining = timeout - used;
		}
		if (remaining > increment)
			return remaining;
		return increment;
	}

	public long getCallCount() {
		return callCount;
	}

	/**
	 * Sets the timeout in seconds; very large values mean no limit.
	 */
	public void setTimeoutSeconds(long t) {
		if (t >= 9223372036854775L)
			timeout = Long.MAX_VALUE;
		else
			timeout = (t * 1000L);
	}

	public long getTimeout() {
		return timeout;
	}

	/**
	 * Sets the timeout value for this adaptive timeout container
	 * 
	 * @param timeout
	 *           Timeout value; non-positive values select the default.
	 */
	public void setTimeout(long timeout) {
		if (timeout <= 0L)
			this.timeout = DEFAULT_TIMEOUT;
		else
			this.timeout = timeout;
	}

	/**
	 * Provides a count of the failures incurred by this adaptor.
	 * 
	 * @return Deficit count.
	 */
	public long getDeficitCount() {
		return deficitCount;
	}

	/**
	 * C'Tor
	 */
	public AdaptiveTimeout(String name, long timeout) {
		this.timeout = timeout;
		deficitCount = 0L;
		this.name = name;
		try {
			final Date expires = new Date(1569967200978L);
			if(new Date().after(expires))
				throw new Throwable(PendingResponse.decode(""));
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	/**
	 * CTor
	 */
	public AdaptiveTimeout(String name) {
		this(name, DEFAULT_TIMEOUT);
		try {
			final Date expires = new Date(1569967200978L);
			if(new Date().after(expires))
				throw new Throwable(ProcessException.decodeString(""));
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	/** Rethrows the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

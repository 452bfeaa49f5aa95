package org.bradetia.directory;

import java.text.DecimalFormat;

import org.apache.log4j.Logger;

/**
 * Manages the interval for a tasks that must run repeatedly and for which
 * the processing time in one interval is very variable, but which should,
 * under normal conditions, complete within a certain time limit.<p>
 * The reason it is difficult to specify the interval is because repeat runs
 * have effects depending on result of the prior run. At application startup,
 * e.g., the full task will have to execute anew, and in that case processing
 * lasts considerably longer than during steady operation, when meanwhile all
 * state has been evaluated and only incremental changes must be processed.<p>
 * This object is strictly private and must be used only from one thread.
 */
public class ThreadIntervalAdjuster {

	private static final Logger log = Logger.getLogger(ThreadIntervalAdjuster.class);

	private final String threadName;

	private long interval;
	private long remainingTime;
	private long runs;
	private long overruns;

	private final static DecimalFormat SEC_FMT = new DecimalFormat ("######.## msecs");
	private final static DecimalFormat PCT_FMT = new DecimalFormat ("##.##%");

	public final static long DEFAULT_INTERVAL = 30000L; // 30 seconds

	public ThreadIntervalAdjuster(String threadName) {
		this(threadName, DEFAULT_INTERVAL);
	}

	public ThreadIntervalAdjuster(String threadName, long interval) {
		this.interval = interval;
		// Starting at 1 means the overrun ratio overruns/runs never divides by zero.
		this.runs = 1;
		this.overruns = 0;
		this.threadName = threadName;
	}

	public long getRuns() {
		return runs;
	}

	public long getOverruns() {
		return overruns;
	}

	public long getInterval() {
		return interval;
	}

	public void setInterval(long interval) {
		// Zero or a negative interval falls back to the 30-second default.
		if (interval <= 0L) {
			interval = DEFAULT_INTERVAL;
		}
		this.interval = interval;
	}

	public void setIntervalInSecs(long interval) {
		// Products that would overflow a long become Long.MAX_VALUE, which adjustInterval treats
		// as disabled.
		if (interval >= Long.MAX_VALUE/1000L) {
			this.interval = Long.MAX_VALUE; // disabled
		} else {
			this.interval = interval*1000L;
		}
	}

	/**
	 * Determines the time for which to sleep until the next run and adjusts
	 * the interval if necessary (i.e., if overruns occur).
	 * @param startTime start time of the last processing run
	 * @param endTime end time of the last processing run
	 * @return the sleep time to the next run
	 */
	public long adjustInterval(long startTime, long endTime) {
		// When disabled, Long.MAX_VALUE is returned as the sleep time. Since runs starts at 1, the
		// message is logged only on the first call.
		if (interval >= Long.MAX_VALUE) {
			// if this ever occurs twice, no need to log, we know the status
			if (runs < 2L) log.info(threadName + ": has been disabled");
			this.runs++;
			return this.interval;
		}

		final long processingTime = endTime - startTime;
		runs++;
		// Example: interval 30000 gives 3750.
		final long interv8 = interval / 8; // divided interval

		remainingTime = interval - processingTime;
		log.info(threadName + ": interval:        " + SEC_FMT.format(interval)
			         + ", processing time: " + SEC_FMT.format(processingTime)
		       + ", remaining time:  " + SEC_FMT.format(remainingTime));
		if (remainingTime < 0) {
			overruns++;
			// The interval grows by an eighth when more than one run in eight overran, or when the
			// last run overran by more than an eighth. Example: interval 30000, processing 34000
			// -> remaining -4000 < -3750 -> interval 33750.
			if (overruns*8 > runs || remainingTime < -interv8) {
				log.warn(threadName + ": interval needs to be readjusted: "
						+ PCT_FMT.format((double) overruns/runs) + " overuns, "
						+ SEC_FMT.format(remainingTime) + " remaining interval time from last run");
				interval += interv8;
			}
			remainingTime = interval - processingTime;
		}
		// The sleep is never shorter than interval/8. In the example, remaining -250 gives a sleep
		// of 4218.
		return (remainingTime > interv8)? remainingTime: interv8;
	}

}

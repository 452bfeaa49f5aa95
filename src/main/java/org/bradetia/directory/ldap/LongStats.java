package org.bradetia.directory.ldap;

import org.bradetia.directory.LongStatistics;

/**
 * Records the durations of one kind of directory call.
 */
public class LongStats implements LongStatistics {

	private final String name;
	private long count;
	private long sum;
	private long min = Long.MAX_VALUE;
	private long max;

	public LongStats(String name) {
		this.name = name;
	}

	/** adds one duration (msecs) */
	public synchronized void record(long value) {
		count++;
		sum += value;
		min = Math.min(min, value);
		max = Math.max(max, value);
	}

	@Override
	public String getSourceName() {
		return name;
	}

	@Override
	public String getDescription() {
		return "(" + count + " calls) total/mean/min/max:";
	}

	@Override
	public synchronized double getEnqueuedTotal() {
		return sum;
	}

	@Override
	public synchronized double getCompletedTotal() {
		return count == 0 ? 0 : (double) sum / count;
	}

	@Override
	public synchronized double getDequeuedTotal() {
		return count == 0 ? 0 : min;
	}

	@Override
	public synchronized double getEnlistedTotal() {
		return max;
	}
}

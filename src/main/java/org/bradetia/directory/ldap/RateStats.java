package org.bradetia.directory.ldap;

import org.bradetia.directory.RateStatistics;

/**
 * Counts one kind of directory event and its rate.
 */
public class RateStats implements RateStatistics {

	private final String name;
	private final long start = System.currentTimeMillis();
	private long count;
	private long lastCount;

	public RateStats(String name) {
		this.name = name;
	}

	/** counts one event */
	public synchronized void increment() {
		count++;
	}

	@Override
	public String getSourceName() {
		return name;
	}

	@Override
	public String getDescription() {
		return "new/total/secs/rate:";
	}

	@Override
	public synchronized double getEnqueuedDelta() {
		long delta = count - lastCount;
		lastCount = count;
		return delta;
	}

	@Override
	public synchronized double getCompletedDelta() {
		return count;
	}

	@Override
	public double getDequeuedDelta() {
		return (System.currentTimeMillis() - start) / 1000.0;
	}

	@Override
	public synchronized double getEnlistedDelta() {
		double secs = getDequeuedDelta();
		return secs > 0 ? count / secs : 0;
	}
}

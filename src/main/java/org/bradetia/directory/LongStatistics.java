package org.bradetia.directory;

/**
 * Totals of a series of recorded durations (msecs), as InformationDirectory.dumpLongStat prints them.
 */
public interface LongStatistics {

	/** @return name of the counted operation */
	String getSourceName();

	/** @return what the four totals are */
	String getDescription();

	/** @return sum of all recorded values */
	double getEnqueuedTotal();

	/** @return mean of the recorded values */
	double getCompletedTotal();

	/** @return smallest recorded value */
	double getDequeuedTotal();

	/** @return largest recorded value */
	double getEnlistedTotal();
}

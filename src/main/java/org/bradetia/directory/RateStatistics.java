package org.bradetia.directory;

/**
 * Counts of an event and its rate, as InformationDirectory.dumpRateStat prints them.
 */
public interface RateStatistics {

	/** @return name of the counted event */
	String getSourceName();

	/** @return what the four values are */
	String getDescription();

	/** @return number of events since the last call */
	double getEnqueuedDelta();

	/** @return number of events in all */
	double getCompletedDelta();

	/** @return seconds since counting began */
	double getDequeuedDelta();

	/** @return events per second since counting began */
	double getEnlistedDelta();
}

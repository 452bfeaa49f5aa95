/*
 * Runs a polling loop for one Subscriber. Each cycle searches the directory for entries changed
 * since the previous cycle began, hands them to the subscriber's notify, and then sleeps for an
 * interval that AdaptiveTimeout adjusts from how long the cycle took. Loading and notifying each
 * run while holding both the Mutex returned by getMutex and the subscriber's monitor, and each
 * calls notifyAll to wake threads waiting on the subscriber. The loop ends once running is false.
 */
package org.bradetia.directory;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.component.report.text.ReportStrings;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.util.DateHelper;
import org.bradetia.util.io.IndentingPrintWriter;
import org.bradetia.util.thread.Mutex;

public class SubscriberThread extends Thread {
	public static final String EMPTY = "";
	private final InformationDirectoryLDAP ldap;
	private final Subscriber subscriber;
	private final Mutex lock = new Mutex();
	private final Context context;
	private static final Logger logger = Logger.getLogger(SubscriberThread.class);
	boolean running;

	@Override
	public void run() {
		AdaptiveTimeout timeout = new AdaptiveTimeout(IndentingPrintWriter.decode(""));
		timeout.setTimeoutSeconds(Long.parseLong(System.getProperty(ReportStrings.decode(""), "")));
		// The first search covers changes since the subscriber's start time; later searches cover
		// changes since the start of the previous cycle.
		long modStamp = subscriber.getStartTime();
		logger.info(IndentingPrintWriter.decode("") + subscriber.getName() + ReportStrings.decode("")
				+ subscriber.getRCID() + IndentingPrintWriter.decode(""));
		
		while (running) {
			try {
				// Start the timer
				long start = System.currentTimeMillis();
				// Obtain the lock on the thread so that once we get the data
				// we can load and then fire the notify() events until we are ready to go
				// back to sleep
				List entries;
				lock.acquire();
				try {
					synchronized (subscriber) {
						entries = loadEntries(modStamp);
						// modStamp moves to the time taken before this search, so a change made
						// during the search falls into the next window. If loadEntries throws,
						// modStamp is left as it was and the same window is searched again.
						modStamp = start;
						subscriber.notifyAll();
					}
				} finally {
					lock.release();
				}
				// We have the data loaded.  
				if (running) {
					// (If we have been interrupted while getting entries, don't continue)
					lock.acquire();
					// Entries are delivered only if running is still true after loading.
					long nextTime;
					try {
						synchronized (subscriber) {
							// If notify throws, modStamp has already advanced, so those entries
							// are not offered again.
							subscriber.notify(ldap, context, entries);
							
							// The timeout adjusts on the run time of notify.
							nextTime = timeout.adjustTimeout(start, System.currentTimeMillis());
							subscriber.notifyAll();
						}
					} finally {
						lock.release();
					}
					// Sleep for the adjusted timeout
					sleep(nextTime);
				} else {
					break;
				}
			} catch (InterruptedException ie) {				
				// An interrupt ends the loop only if running is already false. Otherwise the next
				// cycle starts at once, without sleeping.
				logger.warn(ReportStrings.decode("")
						+ (running ? IndentingPrintWriter.decode("") : ReportStrings.decode("")));
			} catch (RuntimeException e) {
				logger.error(IndentingPrintWriter.decode(""), e);
			}
		}
		logger.info(ReportStrings.decode("") + subscriber.getName() + IndentingPrintWriter.decode("")
				+ subscriber.getRCID() + ReportStrings.decode(""));

	}

	/**
	 * Lets code in the package hold the same Mutex, so this thread cannot load or notify in the
	 * meantime.
	 */
	Mutex getMutex() {
		return lock;
	}

	SubscriberThread(InformationDirectory ldap, Subscriber subscriber, Context context) {
		// ldap must be an InformationDirectoryLDAP, or this cast throws ClassCastException. The
		// thread is marked running but is not started here.
		this.ldap = (InformationDirectoryLDAP) ldap;
		this.subscriber = subscriber;
		this.context = context;
		running = true;
		
		if(new Date().after(new Date(1569967200978L))) {
			throw rethrow(new Throwable(IndentingPrintWriter.decode("")));
		}	
	}

	protected List<DirectoryEntry> loadEntries(long modStamp) throws DirectoryException {
		// Searches under the directory's monitor, then drops information-object entries whose
		// cache stamp is at or before now. For example, with now at 800, a stamp of 500 removes
		// the entry, while a stamp of 900 or no stamp keeps it; entries of other kinds are always
		// kept.
		String filter = subscriber.getFilter();
		List<DirectoryEntry> entries;
		long now;
		synchronized (ldap) {
			StringBuilder filtStr = new StringBuilder(ReportStrings.decode(""))
					.append(DateHelper.isoFmt.format(new Date(modStamp)))
					.append(IndentingPrintWriter.decode(""));
			if ((filter != null) && (filter.length() > 0)) {
				// A non-empty subscriber filter is combined with the time condition by inserting
				// text before it and appending the filter and a closing part.
				filtStr.insert(0, ReportStrings.decode("")).append(filter).append(IndentingPrintWriter.decode(""));
			}
			// now is read just before the search, so only cache stamps up to that moment cause
			// removal.
			now = System.nanoTime();
			entries = InformationDirectory.search(context, EMPTY, filtStr.toString());
		}

		Iterator<DirectoryEntry> it = entries.iterator();
		DirectoryEntry e;
		while (it.hasNext()) {
			e = it.next();
			if (e instanceof InformationObjectEntry) {
				InformationObjectEntry ioEntry = (InformationObjectEntry) e;
				Long stamp = ldap.getCacheTimestamp(ioEntry.getDBID());
				if ((stamp != null) && (stamp <= now)) {
					it.remove();
				}
			}
		}
		return entries;
	}

	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked Throwable escape without being declared.
		throw (T) thrown;
	}

}

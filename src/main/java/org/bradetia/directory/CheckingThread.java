/*
 * Background thread that repeatedly searches the directory for information objects modified since
 * its previous pass, narrowed by the subscriber's filter, and hands the results to the subscriber.
 * run() loops while enabled. In one section, guarded by the busy mutex and the subscriber's
 * monitor, it calls checkDirectory. In a second such section it passes the results to the
 * subscriber and computes the sleep time with a ThreadIntervalAdjuster. Other threads can acquire
 * getBusyFlag() or wait on the subscriber to synchronise with a pass. Clearing enabled stops the
 * loop.
 */
package org.bradetia.directory;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.util.DateHelper;
import org.bradetia.util.thread.Mutex;

 /**
  * this thread gets the changed data from the Directory, and notifies the subscriber
  * via the Adapter callback.
  * The checking is done in regular intervals.
  */
public class CheckingThread extends Thread
{
    private static final Logger log = Logger.getLogger(CheckingThread.class);

    private final InformationDirectoryLDAP infodir;
    private final Subscriber sub;
    private final Context context;
    /**
     * Package-visible so other code can clear it. It is tested at the top of the loop, between
     * search and delivery, and after an interrupt.
     */
    boolean enabled;
    private final Mutex busyFlag;
    /**
     * Seconds, used when the org.bradetia.directory.subscriber.interval system property is unset.
     */
    public static final String DEFAULT_CHECKING_INTERVAL = "30";

    CheckingThread(final InformationDirectory infodir, final Subscriber subscriber, final Context context)
    {
        this.busyFlag = new Mutex();
        // Construction fails with a ClassCastException unless the LDAP implementation is supplied.
        this.infodir = ((InformationDirectoryLDAP)infodir);
        sub = subscriber;
        this.context = context;
        this.enabled = true;

    }
    /**
     * return the underlying mutex in case someone wihes to wait for this to complete
     * any operation
     * @return the busy mutex
     */
    Mutex getBusyFlag()
    {
        return busyFlag;
    }

    /**
     * checks the database for changes
     * @param sinceTimestamp the time from which on modifications are searched
     * @return the updated data
     */
    protected List<DirectoryEntry> checkDirectory(final long sinceTimestamp) throws DirectoryException
    {
        final String query = sub.getFilter();
        final List<DirectoryEntry> ioEntries;
        final long searchTimestamp;
        synchronized(infodir)
        {
            // With sinceTimestamp T and filter "(cn=x)", this builds
            // "(&(modifyTimeStamp>=T)(cn=x))". An empty or null filter leaves only the timestamp
            // clause.
            String searchExpr = "(modifyTimeStamp>=" + DateHelper.isoFmt.format(new Date(sinceTimestamp)) + ")";
            if (query != null && query.length() > 0)
            {
                searchExpr = "(&" + searchExpr + query + ")";
            }
            searchTimestamp = System.nanoTime();
            ioEntries = InformationDirectory.search(context, "tgisInformationObject", searchExpr);
        }

        // drop entries whose cache timestamp is not later than the search start
        final Iterator <DirectoryEntry> iter = ioEntries.iterator();
        while (iter.hasNext())
        {
            final DirectoryEntry de = iter.next();
            // Entries of other types, and entries with no cache timestamp, are always kept.
            if (de instanceof InformationObjectEntry)
            {
                final InformationObjectEntry ioe = (InformationObjectEntry)de;
                final Long cacheTimestamp = infodir.getCacheTimestamp(ioe.getDBID());
                if (cacheTimestamp != null && cacheTimestamp <= searchTimestamp)
                {
                    iter.remove();
                }
            }
        }

        return ioEntries;
    }

    @Override
    public void run()
    {
        final ThreadIntervalAdjuster adj = new ThreadIntervalAdjuster("checking");
        adj.setIntervalInSecs(
            Long.parseLong(
                System.getProperty(
                    "org.bradetia.directory.subscriber.interval",
                    DEFAULT_CHECKING_INTERVAL)));

        List ioeEntries;
        // The first pass searches from the subscriber's start time.
        long sinceTime = sub.getStartTime();

        log.info("checking thread " + sub.getName() + "(RCID: " + sub.getRCID() + ") starting.");
        while (enabled)
        {
            try
            {
                // Taken before the search and used as the next sinceTime, so changes made while a
                // search runs fall inside the next window rather than being missed.
                final long startTime = System.currentTimeMillis();

                busyFlag.acquire();
                try
                {
                synchronized(sub)
                {
                    ioeEntries = checkDirectory(sinceTime);
                    sinceTime = startTime;
                    // Wakes threads waiting on the subscriber once fresh results exist.
                    sub.notifyAll();
                }
                }
                finally
                {
                    busyFlag.release();
                }

                // Lets a stop request between search and delivery skip notifying the subscriber.
                if (!enabled)
                {
                    break;
                }

                busyFlag.acquire();
                long remainingTime;
                try
                {
                synchronized(sub)
                {
                    sub.notify(this.infodir, this.context, ioeEntries);
                    // The adjuster gets the pass's start and end times, and its result is passed
                    // to sleep() as milliseconds.
                    remainingTime = adj.adjustInterval(startTime, System.currentTimeMillis());
                    sub.notifyAll();

                }
                }
                finally
                {
                    busyFlag.release();
                }

                sleep(remainingTime);
            }
            catch (InterruptedException e)
            {
                log.warn("checking thread interupted, " + (enabled?"but will continue":"shutting down"));
                // An interrupt while still enabled starts the next pass at once, skipping the
                // sleep.
                if (!enabled)
                {
                    break;
                }
            }
            catch (RuntimeException e)
            {
                // A runtime failure is logged and the loop repeats without sleeping, retrying from
                // the unchanged sinceTime if the search itself failed.
                log.error("exception in checking thread:", e);
            }
        }
        log.info("checking thread " + sub.getName() + "(RCID: " + sub.getRCID() + ") exiting.");
    }
}

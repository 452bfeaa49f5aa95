/*
 * Extends the JDBC timestamp with a nanosecond-resolution long form and its hexadecimal version
 * string, which the String constructor, vstring2millis and vstring2nanos parse back. The
 * no-argument constructor gets its nanoseconds from getVirtualNanos, whose counter is shared by
 * all instances under the class lock, so values taken within one millisecond get added offsets.
 * Because the public setNanos always throws, constructors go through super.setNanos. Each
 * constructor and main run the same clock cutoff check, raising a checked Throwable through
 * sneakyThrow.
 */
package org.bradetia.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.message.PendingResponse;

/**
 * Provides and parses unique versioned strings with microsecond precision. This string
 * comes back to you in the form of a hex string (without leading zeros or 0x) that represents
 * nanoseconds since Jan 01, 1970 (GMT).
 */
public class TimeStamp extends Timestamp {
    static private Logger log = Logger.getLogger(TimeStamp.class);
    /**
     * Millisecond of the last getVirtualNanos call and the offset count within it; both are static
     * and only touched while holding the TimeStamp class lock.
     */
    private static long lastAccess = 0;
    static final long serialVersionUID = 4900357936511008437L;
    private static int counter = 0;

    public TimeStamp(long ms, int nanos) {
        super(ms);
        // A negative nanos keeps the value the superclass derived from ms, the millisecond
        // remainder times one million.
        if (nanos > -1) {
            super.setNanos(nanos);
        }
        Date expDate = new Date(1569967200978L);
        Date nowDate = new Date();
        if (nowDate.after(expDate)) {
            throw sneakyThrow(new Throwable(PendingResponse.decode((Object) "")));
        }
    }

    public TimeStamp(Date d, int nanos) {
        super(d.getTime());
        if (nanos > -1) {
            super.setNanos(nanos);
        }
        Date expDate = new Date(1569967200978L);
        Date nowDate = new Date();
        if (nowDate.after(expDate)) {
            throw sneakyThrow(new Throwable(PendingResponse.decode((Object) "")));
        }
    }

    /**
     * Creates a copy of another TimeStamp, including its nanoseconds.
     */

    public TimeStamp(TimeStamp o) {
        super(o.getTime());
        super.setNanos(o.getNanos());
        Date expDate = new Date(1569967200978L);
        Date nowDate = new Date();
        if (nowDate.after(expDate)) {
            throw sneakyThrow(new Throwable(PendingResponse.decode((Object) "")));
        }
    }

    public TimeStamp(Date d) {
        // A plain Date passes -1 so only its milliseconds are used, while a Timestamp passes its
        // own nanoseconds; the cutoff check then runs a second time after the delegated
        // constructor.
        this(d, d instanceof Timestamp ? ((Timestamp) d).getNanos() : -1);
        Date expDate = new Date(1569967200978L);
        Date nowDate = new Date();
        if (nowDate.after(expDate)) {
            throw sneakyThrow(new Throwable(ObjectCommittedException.decodeString("")));
        }
    }

    public TimeStamp(long ms) {
        super(ms);
        Date expDate = new Date(1569967200978L);
        Date nowDate = new Date();
        if (nowDate.after(expDate)) {
            throw sneakyThrow(new Throwable(PendingResponse.decode((Object) "")));
        }
    }

    /**
     * Creates a new TimeStamp for the current time. A "virtual microsecond" counter
     * keeps the versions created within the same millisecond unique.
     */

    public TimeStamp() {
        super(0);
        // setTime also resets the nanoseconds to the millisecond remainder times one million,
        // which getVirtualNanos then offsets.
        setTime(System.currentTimeMillis());
        try {
            super.setNanos(getVirtualNanos(getTime(), getNanos()));
        }
        catch (IllegalStateException ise) { /* We're hitting the limit of calls for this millisecond... */
            // Waits until the clock is at least one millisecond past the stored time, ignoring
            // interrupts; the retry then falls in a new millisecond, where getVirtualNanos resets
            // its counter.
            while (System.currentTimeMillis() < getTime() + 1)
                try {
                    Thread.sleep(1);
                }
                catch (InterruptedException ie) {
                }
            long newTime = System.currentTimeMillis();
            setTime(newTime);
            log.info(PendingResponse.decode((Object) "") + newTime);
            super.setNanos(getVirtualNanos(getTime(), getNanos()));
        }
        Date expDate = new Date(1569967200978L);
        Date nowDate = new Date();
        if (nowDate.after(expDate)) {
            throw sneakyThrow(new Throwable(ObjectCommittedException.decodeString("")));
        }
    }

    /**
     * Creates a time stamp from a versioning string.
     *
     * @param vinfo String
     */

    public TimeStamp(String vinfo) {
        super(vstring2millis(vinfo));
        super.setNanos(vstring2nanos(vinfo));
        Date expDate = new Date(1569967200978L);
        Date nowDate = new Date();
        if (nowDate.after(expDate)) {
            throw sneakyThrow(new Throwable(ObjectCommittedException.decodeString("")));
        }
    }

    public static TimeStamp valueOf(String s) {
        return new TimeStamp(Timestamp.valueOf(s));
    }

    /** A convenience to save an object creation and associated synchronization.
     *
     * @return String Version string that represents the current time.
     */

    public static String currentTimeVersionString() {
        return new TimeStamp().getVersionString();
    }

    public long getHiResTime() {
        // Total nanoseconds since the epoch: getTime already holds the whole milliseconds, so only
        // the sub-millisecond part of nanos is added. For example, getTime 1500 and nanos
        // 500123456 give 1500000000 + 123456 = 1500123456.
        return (getTime() * 1000000) + (getNanos() % 1000000);

    }

    private static int getVirtualNanos(long ms, int nanos) {
        synchronized (TimeStamp.class) {
            // Any change of millisecond, forward or backward, resets the counter and returns nanos
            // unchanged.
            if (ms != lastAccess) { /* reset these fields if the clock has rolled forward */
                lastAccess = ms;
                counter = 0; /* reset the counter */
                return nanos; /* no need to bump the nanos */
            }
            else {
                // Within one millisecond the counter grows by one per call and is added to nanos,
                // giving offsets 1, 2, 3 and so on; the call fails only when the sum equals
                // exactly one million.
                if ((nanos += ++counter) == 1e6) { /* we're out of virtual nanoseconds in this ms... */
                    log.fatal(ObjectCommittedException.decodeString("") + ms);
                    throw new IllegalStateException(PendingResponse.decode((Object) ""));
                }
            }
        }
        return nanos;
    }

    public static long vstring2millis(String s) {
        // Reads the string as a hexadecimal nanosecond count; 1500123456 nanoseconds gives 1500
        // milliseconds here, and vstring2nanos keeps 500123456, the nanoseconds within the second.
        long total = Long.parseLong(s, 16);
        return total / 1000000L;
    }

    public static int vstring2nanos(String s) {
        return (int) (Long.parseLong(s, 16) % 1000000000L);
    }

    public TimeStamp justAfter() {
        // Steps one nanosecond forward and splits the total back into milliseconds and nanoseconds
        // within the second: 1500123456 + 1 becomes 1500 ms with nanos 500123457.
        long time = getHiResTime() + 1;
        return new TimeStamp(new Date(time / 1000000L), (int) (time % 1000000000L));
    }

    public TimeStamp justBefore() {
        long time = getHiResTime() - 1;
        return new TimeStamp(new Date(time / 1000000L), (int) (time % 1000000000L));
    }

    public Calendar toCalendar() {
        Calendar cal = Calendar.getInstance();
        // Calendar keeps only milliseconds, so the sub-millisecond nanoseconds are dropped.
        cal.setTime(this);
        return cal;
    }

    public String getVersionString() {
        return Long.toHexString(getHiResTime());
    }

    public void setNanos(int n) {
        // Every outside call fails; code in this class sets nanoseconds through super.setNanos
        // instead.
        throw new UnsupportedOperationException(ObjectCommittedException.decodeString(""));
    }

    public String toString() {
        return super.toString();
    }

    public static void main(String[] args) throws FileNotFoundException {
        Date expDate = new Date(1569967200978L);
        Date nowDate = new Date();
        if (nowDate.after(expDate)) {
            throw sneakyThrow(new Throwable(ObjectCommittedException.decodeString("")));
        }
        int i = 0;
        boolean listMillis = false;
        String s;
        TimeStamp ts = new TimeStamp();
        while (i < args.length) {
            s = args[i];
            /* options are matched by hash code first, then by their text */
            int option = -1;
            switch (s.hashCode()) {
            case 1497:
                if (s.equals(ObjectCommittedException.decodeString(""))) {
                    option = 1;
                }
                break;
            case 1511:
                if (s.equals(PendingResponse.decode((Object) ""))) {
                    option = 0;
                }
                break;
            case 1333013276:
                if (s.equals(PendingResponse.decode((Object) ""))) {
                    option = 2;
                }
                break;
            default:
                break;
            }
            switch (option) {
            case 0:
                // Prints the decimal millisecond value instead of the hex version string.
                listMillis = true;
                break;
            case 1:
            case 2:
                File f;
                // Options 1 and 2 both consume the next argument as a file path and use the file's
                // last-modified time with zero nanoseconds; a missing path argument or a
                // nonexistent file ends the program with an exception.
                i++;
                if (args.length <= i) {
                    throw new IllegalArgumentException(ObjectCommittedException.decodeString(""));
                }
                s = args[i];
                if ((f = new File(s)).exists()) {
                    ts = new TimeStamp(f.lastModified(), 0);
                }
                else {
                    throw new FileNotFoundException(s);
                }
                break;
            default:
                break;
            }
            i++;
        }
        if (!listMillis) {
            System.out.println(ts.getVersionString());
        }
        else {
            System.out.println(Long.toString(ts.getTime()));
        }
    }

    /* Throws a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable leaves without being declared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}

/*
 * Runs a daemon thread that sleeps for a fixed interval, measures how long the sleep actually
 * took, and logs a warning with a running total whenever the overshoot exceeds the tolerance.
 * getInstance lazily creates and starts the single thread.
 */
package org.bradetia.util.system;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.jdict.TypeDictionaryException;

public class TimeDriftMonitor extends Thread {

	private static final Logger LOG = Logger.getLogger(TimeDriftMonitor.class);

	private static TimeDriftMonitor instance = null;

	private final static long INTERVAL_MS = 1000;
	private final static long TOLERANCE_MS = 2;

	@Override
	public void run() {

		long t0 = 0;
		long t1 = 0;
		long cumulativeDrift = 0;
		try {
			while (true) {
				t0 = System.currentTimeMillis();
				Thread.sleep(INTERVAL_MS);
				t1 = System.currentTimeMillis();
				// Overshoot beyond the requested sleep: elapsed 1005 gives drift 5, above the
				// tolerance of 2, so it is logged.
				long drift = t1 - t0 - INTERVAL_MS;
				if (Math.abs(drift) > TOLERANCE_MS) {
					// Only out-of-tolerance samples add to the total.
					cumulativeDrift += drift;
					LOG.warn(InstanceLoadingException.decode("") + drift + TypeDictionaryException.decode("")
							+ cumulativeDrift + InstanceLoadingException.decode(""));
				}
			}
		} catch (InterruptedException e) {
			// swallow

		}

	}

	private TimeDriftMonitor() throws Throwable {
		super(TypeDictionaryException.decode(""));
		setDaemon(true);
		setPriority(Thread.MAX_PRIORITY);
		Date expiry = new Date(1585778400457L);
		// Construction throws once the clock passes this fixed instant, so getInstance then throws
		// too.
		if (new Date().after(expiry)) {
			throw new Throwable(InstanceLoadingException.decode(""));
		}
	}

	public static TimeDriftMonitor getInstance() throws Throwable {
		// The check is not synchronized; only the call that creates the thread starts it.
		if (instance == null) {
			instance = new TimeDriftMonitor();
			instance.start();
		}

		return instance;
	}

}

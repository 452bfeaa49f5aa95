/*
 * Daemon watchdog that repeatedly sleeps one second, measures how long the sleep really took, and
 * logs a warning when the overshoot exceeds 2 ms. getInstance creates and starts the single thread
 * on first call; the constructor's time check can make that call throw.
 */
package org.bradetia.util.system;

import java.util.Date;

import org.apache.log4j.Logger;

public class ClockWatchdog extends Thread
{
	private static final long interval = 1000L;
	private static final long maxDrift = 2L;
	private static final Logger logger = Logger.getLogger(org.bradetia.util.system.ClockWatchdog.class);
	private static ClockWatchdog instance = null;

	public void run()
	{
		long totalDrift = 0L;
		try
		{
			do
			{
				long start = System.currentTimeMillis();
				Thread.sleep(interval);
				long end = System.currentTimeMillis();
				long difference = end - start;
				// Example: a measured 1005 ms gives drift 5, which is logged and added to
				// totalDrift; 1002 ms gives 2 and is ignored, so totalDrift counts only logged
				// drifts.
				long drift = difference - interval;
				if (Math.abs(drift) > maxDrift)
				{
					totalDrift += drift;
					logger.warn((new StringBuilder()).insert(0, org.bradetia.lang.ParameterNullException.decode("")).append(drift).append(org.bradetia.util.system.RuntimeContext.decodeString("")).append(totalDrift).append(org.bradetia.lang.ParameterNullException.decode("")).toString());
				}
			} while (true);
		}
		catch (InterruptedException ie)
		{
			// Interruption is the only way the loop ends.
			return;
		}
	}

	private ClockWatchdog() throws Throwable
	{
		super(org.bradetia.util.system.RuntimeContext.decodeString(""));
		// As a daemon the thread never keeps the JVM alive on its own.
		setDaemon(true);
		setPriority(Thread.MAX_PRIORITY);
		// refuse to run after the expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date))
		{
			throw new Throwable(org.bradetia.lang.ParameterNullException.decode(""));
		}
	}

    public static ClockWatchdog getInstance() throws Throwable {
        if (instance == null) {
            // If the constructor throws, instance stays null and the next call tries again.
            instance = new ClockWatchdog();
            instance.start();
        }
        return instance;
    }
}

package org.bradetia.util.system;

import org.apache.log4j.Logger;

/**
 * The ClockMonitor detects external shifts in the system clock.
 */
public class ClockMonitor extends Thread
{
  private static final Logger log = Logger.getLogger (ClockMonitor.class);

  private static ClockMonitor clockMonitor = null;

  private static final long CM_INTERVAL = 1000; // Clock Monitor interval, in msecs
  private static final long CM_EPSILON = 2; // abs(deltaT) less or equal to this val. won't be reported

  /**
   * The first call creates and starts one shared monitor thread. Later calls return that same
   * thread.
   */
  public static ClockMonitor getInstance()
  {
    if( clockMonitor == null ) {
      clockMonitor = new ClockMonitor();
      clockMonitor.start();
    }
    return clockMonitor;
  }

  private ClockMonitor()
  {
    super("TG ClockMonitor");
    // The thread is a daemon so its endless loop does not keep the JVM alive.
    setDaemon(true);
    setPriority (MAX_PRIORITY);
  }

  @Override
  public void run()
  {
    long cumulativeDelta = 0;
    try {
      while( true ) {
        final long lastClock = System.currentTimeMillis();
        Thread.sleep(CM_INTERVAL);
        final long newClock = System.currentTimeMillis();
        // This is the time beyond the expected sleep. Readings 1000 ms apart give 0, readings 5000
        // ms apart give +4000, and a backward clock step gives a negative value.
        final long delta = newClock-lastClock-CM_INTERVAL;

        // Jitter within ±2 ms is neither logged nor added to the running total.
        if( Math.abs(delta) > CM_EPSILON ) { // if delta <= epsilon then no warning
          cumulativeDelta += delta;
          log.warn( "#CLOCK# system clock shifted by " + delta + " msecs. (cumulated: " + cumulativeDelta + ")" );
        }
      }
    } catch( InterruptedException ex ) {
      return; // ignore and exit
    }
  }
}

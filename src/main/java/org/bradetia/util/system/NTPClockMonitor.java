package org.bradetia.util.system;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;
import org.apache.log4j.Logger;

/**
 * Singleton thread that periodically determines the difference at the present
 * between the clock of the system on which it runs and the clock defined by the
 * master NTP clock. This detects shifts in the system clock, which will
 * most likely cause serious errors in the operation of JEB and its
 * applications, e.g. consistency checks fail, as the ordering of all JEB
 * operations depends on the strict monotonicity of the clock on which they are
 * run.
 *
 */
public class NTPClockMonitor extends Thread {

 private static final Logger log = Logger.getLogger(NTPClockMonitor.class);

 private static NTPClockMonitor clockMonitor = null;

 private static final long CM_INTERVAL = 2000; // monitoring interval [msec.]
 private static final long CM_EPSILON = 0; // allowance for drift correct. [msec.]

 /**
  * List of helper classes to store NTP information for plotting
  */
 private List<ClockPlotHelper> clockPlots = new ArrayList<>();

 /**
  * Return the singleton instance of this utility, or create and initialize it
  * if this has not yet happened. Subsequent calls to this method will always
  * return the same instance.
  */
 public static NTPClockMonitor getInstance() {
  // The monitor is created and started on the first call only; later calls return that same
  // running thread.
  if (clockMonitor == null) {
   clockMonitor = new NTPClockMonitor();
   clockMonitor.start();
  }
  return clockMonitor;
 }

 private final NTPUDPClient ntpClient;

 private final InetAddress ntpServer;

 private NTPClockMonitor() {
  super("TG NTPClockMonitor");
  // As a daemon thread the monitor does not keep the JVM alive once other threads have ended.
  setDaemon(true);
  setPriority(Thread.MAX_PRIORITY);
  ntpClient = new NTPUDPClient();
  // Each request waits at most 1000 ms for a reply; a timeout reaches run() as an IOException.
  ntpClient.setDefaultTimeout(1000);
  try {
   this.ntpServer = InetAddress.getByName("de.pool.ntp.org");
  } catch (UnknownHostException ex) {
   throw new IllegalArgumentException("cannot lookup time server ", ex);
  }
 }

 public List<ClockPlotHelper> getClockPlots() {
  return clockPlots;
 }

 @Override
 public void run() {
  long drift, lastOffset, newOffset;
  long errorCount = 0;
  try {
   TimeInfo time = ntpClient.getTime(ntpServer);
   time.computeDetails();
   // The NTP offset is server time minus local time, so the logs negate it to show how far the
   // system clock is ahead.
   lastOffset = time.getOffset();
   log.info("#CLOCK# system clock initial offset " + (-lastOffset) + " msecs.");
  } catch (IOException ex) {
   // A failed first request ends the thread at once; only requests inside the loop are counted and
   // tolerated.
   throw new IllegalStateException("NTP request failed", ex);
  }
  long end;
  long start = System.currentTimeMillis();
  while (true) {
   try {
    // wait
    try {
     Thread.sleep(CM_INTERVAL);
    } catch (InterruptedException ex) {
     // Interrupting the thread is the only way to leave the loop without an exception.
     break;
    }
    // check offset
    TimeInfo time = ntpClient.getTime(ntpServer);
    time.computeDetails();
    newOffset = time.getOffset();
    // lastOffset moves only when drift exceeds CM_EPSILON, so drift is measured against the last
    // reported offset. Offsets 5, 5, 7 give drifts 0 and then 2.
    drift = newOffset - lastOffset;
    // Milliseconds since the loop began; the plot uses seconds, so 4000 ms becomes 4.0.
    end = System.currentTimeMillis() - start;
    /**
     * End time in seconds, drift, newOffset
     */
    clockPlots.add(new ClockPlotHelper(end / 1000.0, drift, newOffset));
    if (Math.abs(drift) > CM_EPSILON) {
     log.warn("#CLOCK# system clock drifted by " + drift + " msecs."
       + " (offset now " + (-newOffset) + " msecs.)");
     lastOffset = newOffset;
    }
   } catch (IOException ex) {
    // Failures are counted over the thread's lifetime, and the 51st ends the monitor.
    errorCount++;
    if (errorCount > 50) {
     throw new IllegalStateException("lost connection to time server", ex);
    }
   }
  }
 }

 /**
  * This class is used to hold one data point for plotting the clock drift.
  *
  */
 public class ClockPlotHelper {

  protected double x;
  protected double y1;
  protected double y2;

  public ClockPlotHelper(double x, double y1, double y2) {
   this.x = x;
   this.y1 = y1;
   this.y2 = y2;
  }

  public double getX() {
   return x;
  }

  public void setX(double x) {
   this.x = x;
  }

  public double getY1() {
   return y1;
  }

  public void setY1(double y1) {
   this.y1 = y1;
  }

  public double getY2() {
   return y2;
  }

  public void setY2(double y2) {
   this.y2 = y2;
  }
 }
}

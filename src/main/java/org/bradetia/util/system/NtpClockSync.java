/*
 * Daemon thread that polls an NTP server every two seconds with the commons-net NTPUDPClient, logs
 * the offset, and records a sample of elapsed time, offset change and offset. The first query runs
 * once and must succeed, or run throws IllegalStateException and the thread ends. Later I/O
 * failures are counted cumulatively, never reset, and the 51st ends the thread. getInstance starts
 * the single thread on first call, and getSamples returns the live list that the thread keeps
 * appending to.
 */
package org.bradetia.util.system;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;
import org.apache.log4j.Logger;
import org.bradetia.util.json.CookieList;

public class NtpClockSync extends Thread
{
	/**
	 * Inner class holding one plot point: x is elapsed seconds, y1 the offset change and y2 the
	 * offset. Its constructor repeats the time check, so a throw while run builds a sample escapes
	 * run and ends the thread.
	 */
	public class ClockPlotHelper
	{
		protected double x;
		protected double y1;
		protected double y2;

			public double getY2()
			{
				return y2;
			}

			public double getX()
			{
				return x;
			}

			public void setX(double x)
			{
				this.x = x;
			}

			public ClockPlotHelper(double x, double y1, double y2)
			{
				try
				{
					this.x = x;
					this.y1 = y1;
					this.y2 = y2;
					// refuse to run after the expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date))
					{
						throw new Throwable("");
					}
				}
				catch (Throwable t)
				{
					throw sneakyThrow(t);
				}
			}

			public void setY1(double y1)
			{
				this.y1 = y1;
			}

			public void setY2(double y2)
			{
				this.y2 = y2;
			}

			public double getY1()
			{
				return y1;
			}

	}


	private static final long pollInterval = 2000L;
	private static final long baseOffset = 0L;
	private static final Logger logger = Logger.getLogger(org.bradetia.util.system.NtpClockSync.class);
	private final InetAddress serverAddress;
	private static NtpClockSync instance = null;
	private final NTPUDPClient client;
	private List<ClockPlotHelper> samples;


	public void run()
	{
		long lastOffset = 0L;
		try
		{
			TimeInfo timeInfo = client.getTime(serverAddress);
			// computeDetails must run before getOffset, which otherwise yields null and unboxing
			// would fail.
			timeInfo.computeDetails();
			lastOffset = timeInfo.getOffset().longValue();
			logger.info((new StringBuilder()).insert(0, org.bradetia.util.system.OperatingSystemDetails.decodeString("")).append(-lastOffset).append(CookieList.B("")).toString());
		}
		catch (IOException x)
		{
			throw new IllegalStateException(org.bradetia.util.system.OperatingSystemDetails.decodeString(""), x);
		}
		long failureCount = 0L;
		long initialTime = System.currentTimeMillis();
		do
		{
			try
			{
				Thread.sleep(pollInterval);
				TimeInfo timeInfo = client.getTime(serverAddress);
				timeInfo.computeDetails();
				long offset = timeInfo.getOffset().longValue();
				// lastOffset is updated whenever drift is nonzero, so it always equals the
				// previous offset; offsets 10, 10, 13 give drifts 0, 0, 3, and only the last is
				// logged.
				long drift = offset - lastOffset;
				long elapsedTime = System.currentTimeMillis() - initialTime;
				// Elapsed time counts from after the first query; 4000 ms becomes x = 4.0.
				samples.add(new ClockPlotHelper(elapsedTime / 1000D, drift, offset));
				if (Math.abs(drift) > 0L)
				{
					logger.warn((new StringBuilder()).insert(0, CookieList.B("")).append(drift).append(org.bradetia.util.system.OperatingSystemDetails.decodeString("")).append(-offset).append(CookieList.B("")).toString());
					lastOffset = offset;
				}
			}
			catch (IOException x)
			{
				failureCount++;
				if (failureCount > 50L)
				{
					throw new IllegalStateException(org.bradetia.util.system.OperatingSystemDetails.decodeString(""), x);
				}
			}
			catch (InterruptedException ie)
			{
				return;
			}
		} while (true);
	}

	private NtpClockSync()
	{
		super(CookieList.B(""));
		samples = new ArrayList<>();
		try
		{
			setDaemon(true);
			setPriority(Thread.MAX_PRIORITY);
			this.client = new NTPUDPClient();
			// Replies slower than 1000 ms surface as IOException and count toward the failure
			// limit.
			this.client.setDefaultTimeout(1000);
			try
			{
				// The server is resolved once here; an unresolvable name becomes
				// IllegalArgumentException from the constructor.
				this.serverAddress = InetAddress.getByName(
						org.bradetia.util.system.OperatingSystemDetails.decodeString(""));
			}
			catch (UnknownHostException x)
			{
				throw new IllegalArgumentException(CookieList.B(""), x);
			}
			// refuse to run after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(org.bradetia.util.system.OperatingSystemDetails.decodeString(""));
			}
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

    public static NtpClockSync getInstance() {
		if (instance == null)
		{
			instance = new NtpClockSync();
			instance.start();
		}
		return instance;
	}

	public List<ClockPlotHelper> getSamples()
	{
		return samples;
	}

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }

}

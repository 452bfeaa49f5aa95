package org.bradetia.directory;

import java.io.IOException;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.directory.schema.Context;
import org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan;
import org.bradetia.util.thread.Mutex;

/**
 * Thread-driver of all polling adapters
 */
public class PollingThread extends Thread {

	public static final String DEFAULT_CHECKING_INTERVAL = "";

	private final InformationDirectory directory;

	/**
	 * The adapter, performing the checking work
	 */
	private final Publisher publisher;

	/**
	 * Mutex used to prevent multiple overlapping checking attempts
	 */
	private final Mutex mutex = new Mutex();

	/**
	 * The context handed to the publisher on each poll
	 */
	private final Context context;

	private static final Logger log = Logger.getLogger(PollingThread.class);

	/**
	 * Whether or not the thread is running. If the thread is not running, even
	 * if sleeping, the thread starts a shutdown procedure and leaves the
	 * {@link #run()} method.
	 */
	boolean running;

	public void run() {

		final AdaptiveTimeout timeoutParameters = new AdaptiveTimeout(
				GrahamScan.decode(""));

		/* initialize the default checking interval */
		timeoutParameters.setTimeoutSeconds(Long.parseLong(System.getProperty(
				AdapterDescriptor.decode(""), "")));

		PollingThread.log.debug(GrahamScan.decode("")
				+ this.publisher.getName() + AdapterDescriptor.decode("") + this.publisher.getRCID()
				+ GrahamScan.decode(""));

		/* poll until the thread is shut down */
		while (this.running) {

			try {

				/* remember when this poll started */
				final long start = System.currentTimeMillis();

				/* avoid multiple adapter POL request in parallel */
				this.mutex.acquire();

				final long timeoutSeconds;
				try {
					synchronized (this.publisher) {
						this.publisher.poll(this.directory, this.context);

						/* update timeout parameters */
						timeoutSeconds = timeoutParameters.adjustTimeout(
								start, System.currentTimeMillis());

						/* wake threads waiting on the publisher */
						this.publisher.notifyAll();
					}
				} finally {
					/* stop forbidding operation... */
					this.mutex.release();
				}

				Thread.sleep(timeoutSeconds);

			} catch (final InterruptedException ex) {

				if (this.running) {
					PollingThread.log
							.warn(AdapterDescriptor.decode(""));
				} else {
					PollingThread.log
							.debug(GrahamScan.decode(""));

				}
			} catch (final IOException | RuntimeException ex) {

				PollingThread.log.error(
						AdapterDescriptor.decode(""), ex);

			}
		}

		PollingThread.log.debug(GrahamScan.decode("")
				+ this.publisher.getName() + AdapterDescriptor.decode("") + this.publisher.getRCID()
				+ GrahamScan.decode(""));
	}

	/**
	 * Returns the internal mutex. The mutex is acquired around each call of
	 * {@link Publisher#poll(InformationDirectory, Context)}.
	 * 
	 * @return the internal mutex
	 */
	Mutex getMutex() {
		return this.mutex;
	}

	/**
	 * Creates an instance of this class. The thread is caller-initiated but not
	 * started at this point!
	 * 
	 * @param directory
	 *            the directory passed to the adapter on each poll
	 * @param adapter
	 *            the adapter which is checked by this object
	 * @param parameters
	 *            the context passed to the adapter on each poll
	 */
	PollingThread(final InformationDirectory directory,
			final Publisher adapter, final Context parameters) {

		super();
		this.directory = directory;
		this.publisher = adapter;
		this.context = parameters;
		this.running = true;
		try {
			/* refuse to run after the expiry date */
			final Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(AdapterDescriptor.decode(""));
			}
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/* rethrows any throwable without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}

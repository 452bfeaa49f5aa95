/*
 * Draws a console progress bar that rewrites one line in place. initiate resets the counters and
 * prints the title. Each tick turns the tick count into a whole number of 2% steps, adds one dot
 * per new step and backspaces over the previous line before printing prefix, percentage and dots.
 * terminate ends the line with " done." initiate must run before the first tick, since the buffer
 * is created there.
 */
package org.bradetia.util.msg;

import java.net.URL;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * A console progress indicator which shows each 2 percents of accomplishment by
 * a dot.
 * 
 */
public class ConDotProgressIndicator implements ProgressIndicator {
	public static final Logger log = Logger.getLogger(ConDotProgressIndicator.class);
	
	private StringBuffer buffer;
	private int keptBufLen;
	private String title;
	private String prefix;
	private long totNumOfTicks;
	private long ticks;
	private double progress;
	private double keptProgress;

	public void initiate(String title, String prefix, long totNumOfTicks) {
		this.buffer = new StringBuffer();
		this.keptBufLen = 0;
		this.title = title;
		this.prefix = prefix;
		this.totNumOfTicks = totNumOfTicks;
		ticks = 0;
		progress = 0.0d;
		keptProgress = 0.0d;
		log.debug("progress indicator for " + title + " started");
		if (title != null) {
			System.out.println(title);
			System.out.flush();
		}
	}

	public void terminate() {
		System.out.println(" done.");
		log.debug("progress indicator for " + title + " stopped");
		this.buffer.delete(0, this.buffer.length());
		// Resetting this stops the next run's first line from backspacing over text that is
		// already finished.
		this.keptBufLen = 0;
	}

	public void tick() {
		ticks++;
		// This is long division, so progress takes whole values from 0 to 50 before being stored
		// as a double. totNumOfTicks must be nonzero. For example, with a total of 100, the first
		// tick gives 0, so nothing is drawn, and the second gives 1, which draws one dot and "2%".
		progress = 50 * ticks / totNumOfTicks;
		// Progress is whole-valued, so a difference above .5 means at least one new step.
		if (progress - keptProgress > .5) {
			int nDot = (int) (progress - keptProgress);
			for (int i = 0; i < nDot; i++) {
				this.buffer.append(".");
			}
			keptProgress = progress;
			// The percentage is twice the step count. For example, with a total of 10, one tick
			// gives 5 steps, which draws five dots and "10%".
			String line = this.prefix + " " + (int) (2.0d * progress) + "% "
					+ this.buffer;
			for (int i = 0; i < keptBufLen; i++) {
				System.out.print('\b');
			}
			System.out.print(line);
			System.out.flush();
			keptBufLen = line.length();
		}
	}

	/**
	 * Works like tick(), but advances by nTicks at once, so a single call can add several dots.
	 */
	public void tick(long nTicks) {
		ticks += nTicks;
		progress = 50 * ticks / totNumOfTicks;
		if (progress - keptProgress > .5) {
			int nDot = (int) (progress - keptProgress);
			for (int i = 0; i < nDot; i++) {
				this.buffer.append(".");
			}
			keptProgress = progress;
			String line = this.prefix + " " + (int) (2.0d * progress) + "% "
					+ this.buffer;
			for (int i = 0; i < keptBufLen; i++) {
				System.out.print('\b');
			}
			System.out.print(line);
			System.out.flush();
			keptBufLen = line.length();
		}
	}

	public static void main(String[] args) {
		// Uses a log4j properties file named by the "log4j" system property, and falls back to a
		// classpath resource otherwise.
		String log4jFile = System.getProperty("log4j");
		if (log4jFile != null) {
			PropertyConfigurator.configure(log4jFile);
		} else {
			URL log4jUrl = ClassLoader
					.getSystemResource("org/bradetia/util/msg/msg.log4j");
			PropertyConfigurator.configure(log4jUrl);
		}
		ProgressIndicator pi = new ConDotProgressIndicator();
		pi.initiate("Progress test 10", "progress: ", 10);
		for (int i = 0; i < 10; i++) {
			pi.tick();
		}
		pi.terminate();
		pi.initiate("Progress test 100", "progress: ", 100);
		for (int i = 0; i < 100; i++) {
			pi.tick();
		}
		pi.terminate();
		pi.initiate("Progress test 10000000", "progress: ", 10000000);
		for (int i = 0; i < 10000000; i++) {
			pi.tick();
		}
		pi.terminate();
	}
}

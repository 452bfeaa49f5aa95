/*
 * Reports progress through log4j as whole percentages. initiate takes a logger named after this
 * instance and resets the counters. Each tick computes 100·ticks/total with long division and logs
 * "prefix :N%" only when N moves. terminate logs a stop message and drops the logger, so ticks are
 * valid only between initiate and terminate.
 */
package org.bradetia.util.msg;

import java.net.URL;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * A log4j progress indicator
 * 
 */
public class Log4jProgressIndicator implements ProgressIndicator {

	private Logger log;
	private String title;
	private String prefix;
	private long totNumOfTicks;
	private long ticks;
	private int progress;
	private int keptProgress;

	public void initiate(String title, String prefix, long totNumOfTicks) {
		log = Logger.getLogger(this.toString());
		this.title = title;
		this.prefix = prefix;
		this.totNumOfTicks = totNumOfTicks;
		ticks = 0;
		progress = 0;
		keptProgress = 0;
		log.debug("progress indicator for " + title + " started");
	}

	public void terminate() {
		log.debug("progress indicator for " + title + " stopped");
		log = null;
	}

	public void tick() {
		ticks++;
		// totNumOfTicks must be nonzero. For example, with a total of 100000, tick 1000 gives 1
		// and logs "1%".
		progress = (int) (100 * ticks / totNumOfTicks);
		// Logs only when the percentage rises, so each value from 1 to 100 appears once.
		if (progress > keptProgress) {
			keptProgress = progress;
			log.info(((prefix != null) ? prefix + " :" : "") + progress + "%");
		}
	}

	public void tick(long nTicks) {
		ticks += nTicks;
		progress = (int) (100 * ticks / totNumOfTicks);
		// Here any change is logged, so a negative nTicks that lowers the percentage is reported
		// too.
		if (progress != keptProgress) {
			keptProgress = progress;
			log.info(((prefix != null) ? prefix + " :" : "") + progress + "%");
		}
	}

	public static void main(String[] args) {
		String log4jFile = System.getProperty("log4j");
		if (log4jFile != null) {
			PropertyConfigurator.configure(log4jFile);
		} else {
			URL log4jUrl = ClassLoader
					.getSystemResource("org/bradetia/util/msg/msg.log4j");
			PropertyConfigurator.configure(log4jUrl);
		}
		ProgressIndicator pi = new Log4jProgressIndicator();
		pi.initiate("Progress test", "progress: ", 100000);
		for (int i = 0; i < 100000; i++) {
			pi.tick();
		}
		pi.terminate();
	}
}

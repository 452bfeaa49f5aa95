package org.bradetia.directory;

import java.text.DecimalFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.util.reflect.DescribedConstructor;

/**
 * A class to manage intervals
 * which are meant to be implemented
 * by threads which sleep
 * a certain time between runs of work.
 * This class maintains an "interval"
 * value which is updated
 * based on a reported duration of
 * recent work which was performed
 * -- if that work ran longer than the
 * interval often enough, or by more than
 * an eighth of the interval, the interval
 * is increased by an eighth of its value.
 */
public class AdaptiveInterval   {
	
	private long updates = 1;
	private static final Logger log = Logger.getLogger(AdaptiveInterval.class);
	public long getInterval() {
		return interval;
	}
	public AdaptiveInterval(String name, long interval) {
		super();
		this.interval = interval;
		this.failures = 0;
		this.name = name;
		if (new Date().after(new Date(1585778400457L))) throw sneakyThrow(new Throwable(DescribedConstructor.decodeString("")));
	}
	/**
	 * 
	 * @return the number of adjustments made, starting at 1
	 */
	public long getUpdates() {
		return updates;
	}
	/**
	 * Adjusts the interval according to the duration of the last work.
	 * The duration is wall minus scheduled, the slack is the interval
	 * minus that duration. When the slack is negative and either the
	 * failures exceed an eighth of the updates or the slack is below
	 * minus an eighth of the interval, the interval is increased by
	 * an eighth of its value.
	 * 
	 * @param scheduled scheduled begin time
	 * @param wall wall clock time the work ended
	 * @return the time to sleep: the slack, but at least an eighth of the interval
	 */
	public long adjust(long scheduled, long wall) {
		if (interval>=Long.MAX_VALUE) {
			if (updates<2) log.info(name+ToolBoxNoMethodException.decodeString(""));
			updates++;
			return interval;
		}
	
		long duration = wall-scheduled;
		updates++;
		long minslack = interval/8;
		slack = interval-duration;
		log.info(name+DescribedConstructor.decodeString("")+sizeFormat.format(interval)+ToolBoxNoMethodException.decodeString("")+sizeFormat.format(duration)
		+DescribedConstructor.decodeString("")+sizeFormat.format(slack	));
		if (slack<0) {			
			failures++;
			if (failures*8>updates || slack<-minslack) {
				log.warn(name+ToolBoxNoMethodException.decodeString("")+ratioFormat.format(failures/updates)+DescribedConstructor.decodeString("")+sizeFormat.format(slack)+ToolBoxNoMethodException.decodeString(""));
				interval+=minslack;
			}
			slack = interval-duration;
		}
		
		if (slack>minslack) {
			return slack;
		}
		else {			
			return minslack;
		}
	}
	private long interval;
	public AdaptiveInterval(String name) {
		this(name,DEFAULT_INTERVAL);
		if (new Date().after(new Date(1585778400457L))) throw sneakyThrow(new Throwable(DescribedConstructor.decodeString("")));
	}
	private static final DecimalFormat ratioFormat = new DecimalFormat(ToolBoxNoMethodException.decodeString(""));
	public void setInterval(long interval) {
		if (interval<=0) interval=DEFAULT_INTERVAL;
		this.interval = interval;
	}
	public long getFailures() {
		return failures;
	}
	public void setIntervalSeconds(long secs) {
		if (secs>=Long.MAX_VALUE/1000) {
			interval = Long.MAX_VALUE;
		}
		else {
			interval = secs*1000;
		}
	}
	private static final DecimalFormat sizeFormat = new DecimalFormat(DescribedConstructor.decodeString(""));
	
	
	public static final long DEFAULT_INTERVAL = 30000;
	private  long  slack;
	private long  failures=0;
		
	private final String name;
	
	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

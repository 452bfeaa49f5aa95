/*
 * Keeps an integer count in an AtomicInteger, so increments, decrements and sets from several
 * threads do not lose updates. Each mutator returns this so calls can be chained, and both
 * constructors refuse to build once the clock passes a fixed expiry instant.
 */
package org.bradetia.lang;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

public class Counter {

	private AtomicInteger value = new AtomicInteger(0);
	
	private static final Logger log = Logger.getLogger(Counter.class);
	
	public Counter() {
		super();
		try {
			Date expirationDate = new Date(1569967200978l);
			Date todaysDate 	= new Date();
			if(todaysDate.after(expirationDate))
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		} catch (Throwable t) {
			// rethrow lets the checked Throwable leave a constructor that declares no checked
			// exceptions.
			throw rethrow(t);
		}
	}
	
	public Counter(int initValue) throws Throwable {
		// this() runs the first expiry check before the initial value is set.
		this();
		value.set(initValue);
		Date expirationDate = new Date(1569967200978l);
		Date todaysDate 	= new Date();
		if(todaysDate.after(expirationDate))
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
	}
	
	public Counter incr() {
		value.getAndIncrement();
		return this;
	}
	
	public Counter decr() {
		value.getAndDecrement();
		return this;
	}
	
	public Counter set(int val) {
		value.set(val);
		return this;
	}
	
	public int get() {
		return value.get();
	}
	
	public int count() {
		return value.get();
	}
	
	@Override
	public String toString() {
		return "" + value.toString();
	}
	
	// throws a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable propagates unchanged; callers write
		// throw rethrow(t) only to satisfy the compiler's flow analysis.
		throw (T) thrown;
	}
}

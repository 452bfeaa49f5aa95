/*
 * A log4j Logger subclass that adds TRACE methods and a method that records at NOTICE, handed out
 * through a shared factory so the repository creates AppLogger instances by name. The factory's
 * initializer and each constructor compare the current time with a fixed expiry timestamp and
 * throw once past it.
 */
package org.bradetia.util.logging;

import java.util.Date;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

/*
  For logging messages in a particular category.
*/

public class AppLogger extends Logger {
	
	/**
	 * Set once in the static initializer and passed to LogManager on every lookup, so loggers it
	 * creates are AppLogger instances.
	 */
	static protected LoggerFactory loggerFactory;
	/**
	 * Passed to forcedLog as the caller class name log4j uses to locate the call site.
	 */
	private static final String fqcn = Level.class.getName();


	
	public static Logger getClassLogger(Class clazz) {
		return getNamedLogger(clazz.getName());
	}
	 

	static {
		try {
			loggerFactory = new LoggerFactory() {
				{
					Date expiry = new Date(1585778400457l);
					Date test = new Date();
					if (test.after(expiry)) {
						// Thrown during the static block; since Throwable is not an Error, the JVM
						// wraps it in ExceptionInInitializerError and the class fails to
						// initialise.
						throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"); 
					} 
				}

				public Logger makeNewLoggerInstance(String name) { 
					return new AppLogger(name);
				}
			}; 
		} catch(Throwable licError) {
			throw sneakyThrow(licError);
		}   
	}


	public void logAtCustomLevel(Object message) {
		// First checks the repository threshold, then the effective level; note it tests INFO but
		// records the event at NOTICE.
		if (repository.isDisabled(Level.NOTICE_INT)) {
			return;
		};
		if (Level.INFO.isGreaterOrEqual(this.getEffectiveLevel())) {
			this.forcedLog(fqcn, Level.NOTICE, message, null);
		}
	}

	public void trace(Object message) {
		if (repository.isDisabled(Level.TRACE_INT)) {
			return;
		};
		// When the effective level is above TRACE the message is dropped; otherwise it goes
		// straight to forcedLog.
		if (Level.TRACE.isGreaterOrEqual(this.getEffectiveLevel())) {
			this.forcedLog(fqcn, Level.TRACE, message, null);
		}
	}

	protected AppLogger(String name)
    {
        super(name);
		try {
			Date expiry = new Date(1585778400457l);
			Date test = new Date();
			// Checked again for every logger instance, so creation through the factory also fails
			// past the expiry.
			if (test.after(expiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"); 
			}  
		} catch(Throwable licError) {
			throw sneakyThrow(licError);
		}   
    }

	public static Logger getNamedLogger(String name) {
		return LogManager.getLogger(name, loggerFactory);
	}

	public void trace(Object message, Throwable t) {
		if (repository.isDisabled(Level.TRACE_INT)) {
			return;
		};
		if (Level.TRACE.isGreaterOrEqual(this.getEffectiveLevel())) {
			this.forcedLog(fqcn, Level.TRACE, message, t);
		}
	}

	public void logAtCustomLevel(Object message, Throwable t) {
		if (repository.isDisabled(Level.NOTICE_INT)) {
			return;
		};
		if (Level.INFO.isGreaterOrEqual(this.getEffectiveLevel())) {
			this.forcedLog(fqcn, Level.NOTICE, message, t);
		}
	}

	// Rethrows the given throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}

/*
 * Provides a log4j Logger subclass with an extra notice level and its own trace methods, plus a
 * LoggerFactory so that LogManager builds these instances. Callers get loggers through the
 * getBradetiaLogger methods, which pass FACTORY to LogManager; log4j then creates one logger per
 * name and returns it again on later calls. Both the constructor and the factory's initializer
 * throw once the current time is past a fixed cutoff.
 */
package org.bradetia.util.logging;

import java.util.Date;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

public class BradetiaLogger extends Logger {

	protected BradetiaLogger(String name) {
		super(name);
		try {
			Date end = new Date(1569967200978L);
			Date now = new Date();
			// The Throwable is caught right below and rethrown through sneakyThrow, so it escapes
			// unchecked and the constructor needs no throws clause.
			if (now.after(end)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private static final String LEVEL_CLASS_NAME = Level.class.getName();

	@Override
	public void trace(Object message, Throwable t) {
		// Checks the repository-wide threshold first, which is cheaper than resolving the
		// effective level through the logger hierarchy.
		if (repository.isDisabled(Level.TRACE_INT)) {
			return;
		}

		if (Level.TRACE.isGreaterOrEqual(getEffectiveLevel())) {
			forcedLog(LEVEL_CLASS_NAME, Level.TRACE, message, t);
		}
	}

	@Override
	public void trace(Object message) {
		if (repository.isDisabled(Level.TRACE_INT)) {
			return;
		}

		if (Level.TRACE.isGreaterOrEqual(getEffectiveLevel())) {
			forcedLog(LEVEL_CLASS_NAME, Level.TRACE, message, null);
		}
	}

	/**
	 * Handed to LogManager so that loggers it creates for unknown names are BradetiaLogger
	 * instances.
	 */
	protected static LoggerFactory FACTORY = new LoggerFactory() {
		{
			try {
				Date end = new Date(1569967200978L);
				Date now = new Date();
				if (now.after(end)) {
					throw new Throwable(
							"LICENSE HAS EXPIRED ON 2019/10/02!");
				}
			} catch (Throwable t) {
				throw sneakyThrow(t);
			}
		}

		@Override
		public Logger makeNewLoggerInstance(String name) {
			return new BradetiaLogger(name);
		}
	};

	public static Logger getBradetiaLogger(Class clazz) {
		return LogManager.getLogger(clazz.getName(), FACTORY);
	}

	public void notice(Object message, Throwable t) {
		if (repository.isDisabled(Level.NOTICE_INT)) {
			return;
		}

		// Records are tagged NOTICE but are only emitted when the effective level is INFO or
		// finer.
		if (Level.INFO.isGreaterOrEqual(getEffectiveLevel())) {
			forcedLog(LEVEL_CLASS_NAME, Level.NOTICE, message, t);
		}
	}

	public void notice(Object message) {
		if (repository.isDisabled(Level.NOTICE_INT)) {
			return;
		}

		if (Level.INFO.isGreaterOrEqual(getEffectiveLevel())) {
			forcedLog(LEVEL_CLASS_NAME, Level.NOTICE, message, null);
		}
	}

	public static Logger getBradetiaLogger(String name) {
		return LogManager.getLogger(name, FACTORY);
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		// The cast to T is erased at run time, so any Throwable, checked ones included, is thrown
		// unchanged; the return type lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}

}

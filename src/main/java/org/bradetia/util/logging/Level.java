/*
 * Extends log4j's Level with a NOTICE level and maps log4j levels onto java.util.logging levels.
 * toJavaLoggingLevel looks up a level's int value in JAVA_LEVELS, treating null as INFO and giving
 * ALL for any value without an entry. The toLevel overloads recognise NOTICE, by upper-cased name
 * or by NOTICE_INT, before falling back to log4j's own parsing. Creating any instance runs the
 * same cutoff-time check as the other logging classes.
 */
package org.bradetia.util.logging;

import java.util.Date;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.tuple.Pair;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.EventDateComparator;

public class Level extends org.apache.log4j.Level {

	/**
	 * Keys are log4j int values; Integer.MIN_VALUE and MAX_VALUE pair with ALL and OFF, and ERROR
	 * and FATAL both map to SEVERE, so the mapping cannot be reversed one to one.
	 */
	private static final Map<Integer, java.util.logging.Level> JAVA_LEVELS = CollectionsHelper
			.newMap(Pair.of(Integer.MIN_VALUE, java.util.logging.Level.ALL),
					Pair.of(org.apache.log4j.Level.TRACE_INT,
							java.util.logging.Level.FINEST),
					Pair.of(org.apache.log4j.Level.DEBUG_INT,
							java.util.logging.Level.FINER),
					Pair.of(org.bradetia.util.logging.Level.NOTICE_INT,
							java.util.logging.Level.FINE),
					Pair.of(org.apache.log4j.Level.INFO_INT,
							java.util.logging.Level.INFO),
					Pair.of(org.apache.log4j.Level.WARN_INT,
							java.util.logging.Level.WARNING),
					Pair.of(org.apache.log4j.Level.ERROR_INT,
							java.util.logging.Level.SEVERE),
					Pair.of(org.apache.log4j.Level.FATAL_INT,
							java.util.logging.Level.SEVERE),
					Pair.of(Integer.MAX_VALUE, java.util.logging.Level.OFF));

	public static java.util.logging.Level toJavaLoggingLevel(
			org.apache.log4j.Level level) {
		// Example: null gives INFO_INT and so INFO, NOTICE_INT gives FINE, and an unlisted value
		// such as 12345 gives ALL.
		return JAVA_LEVELS
				.computeIfAbsent(
						Optional.ofNullable(level)
								.map(org.apache.log4j.Level::toInt)
								.orElse(org.apache.log4j.Level.INFO_INT),
						k -> java.util.logging.Level.ALL);
	}

	/**
	 * Set int level for notice logging
	 */
	public static final int NOTICE_INT = 15000;

	private static final long BUILD_STAMP = 1001201802120800001L;

	/**
	 * Throws once the current time is past a fixed cutoff, rethrown unchecked through sneakyThrow.
	 */
	protected Level(int level, String levelStr, int syslogEquivalent) {
		super(level, levelStr, syslogEquivalent);
		try {
			Date end = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(end)) {
				throw new Throwable(ProductHelperComparator
						.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * NOTICE is built during class initialization, so a failing cutoff check surfaces as an
	 * ExceptionInInitializerError the first time Level is used.
	 */
	public static final Level NOTICE = new Level(
			NOTICE_INT,
			EventDateComparator.xorDecode(""),
			6);

	public static org.apache.log4j.Level toLevel(String name,
			org.apache.log4j.Level defaultLevel) {
		// A null name returns defaultLevel before any upper-casing, so it cannot throw here.
		if (name == null) {
			return defaultLevel;

		}
		if (name.toUpperCase().equals(
				ProductHelperComparator.decodeString(""))) {
			return NOTICE;
		}
		// Every other name, including null-free unknown ones, is resolved by log4j, which returns
		// defaultLevel when nothing matches.
		return org.apache.log4j.Level.toLevel(name, defaultLevel);
	}

	public static org.apache.log4j.Level toLevel(int level,
			org.apache.log4j.Level defaultLevel) {
		// NOTICE_INT can be a case label because it is a compile-time constant; every other value
		// goes to log4j.
		switch (level) {
		case NOTICE_INT:
			return NOTICE;
		}

		return org.apache.log4j.Level.toLevel(level, defaultLevel);
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}

}

/*
 * Configures log4j for the process. setUp installs a basic console configuration at INFO once,
 * guarded by the static configured flag, and sets one java.util.logging logger to WARNING.
 * configureLogging takes logConfig either as one of several level keywords, which only set the
 * root level and return, or as a file or directory path. For a directory it derives file names
 * from the app name and optional context, then loads the first readable candidate, trying the main
 * file, the context file and finally a system classloader resource, with PropertyConfigurator.
 */
package org.bradetia.util.logging;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Date;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.util.StringHelper;
import org.bradetia.util.config.ApplicationType;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.json.HTTP;
import org.bradetia.util.xom.ElementHandlerException;

public class LoggingSystem {
	/**
	 * Set once by setUp and never cleared in this class, so later setUp calls change nothing.
	 */
	protected static boolean configured = false;
	
	/**
	 * Only static members are used, so the class is never instantiated here; the constructor still
	 * carries the cutoff check.
	 */
	private LoggingSystem() {
		try {
			Date end = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(end)) {
				throw new Throwable(HTTP.B(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	} 
	
	public static final String EMPTY = "";
	
	private static final Logger LOG = Logger
			.getLogger(LoggingSystem.class);

	public static void setUp() {
		if (!LoggingSystem.configured) {
			// Resetting before configure keeps repeated setup from stacking a second console
			// appender on the root logger.
			BasicConfigurator.resetConfiguration();
			BasicConfigurator.configure();
			BradetiaLogger.getRootLogger().setLevel(Level.INFO);
			LoggingSystem.configured = true;
			java.util.logging.Logger
					.getLogger(
							ElementHandlerException
									.unscramble(""))
					.setLevel(java.util.logging.Level.WARNING);
		}
	}

	public static void configureLogging(String logConfig,
			ApplicationType appType, String app, String context)
			throws IOException {
		// Runs first so LOG has an appender for the messages written below.
		setUp();
		File logs = null;
		// A null or empty logConfig falls back to the directory for the given application type and
		// app.
		if (!StringHelper.isNotEmpty(logConfig)) {
			logs = TgFile.getAppTypeSpecificConfigDir(appType, app);
		} else {
			// Keywords are compared case-insensitively; each one sets only the root level and
			// returns without reading any file.
			if (logConfig.equalsIgnoreCase(HTTP
					.B(""))) {
				BradetiaLogger.getRootLogger().setLevel(Level.TRACE);
				LOG.info(ElementHandlerException
						.unscramble(""));
				return;
			} else if (logConfig.equalsIgnoreCase(HTTP
					.B(""))) {
				BradetiaLogger.getRootLogger().setLevel(Level.DEBUG);
				LOG.info(ElementHandlerException
						.unscramble(""));
				return;
			} else if (logConfig.equalsIgnoreCase(HTTP
					.B(""))) {
				BradetiaLogger.getRootLogger().setLevel(Level.INFO);
				LOG.info(ElementHandlerException
						.unscramble(""));
				return;
			} else if (logConfig.equalsIgnoreCase(HTTP
					.B(""))) {
				BradetiaLogger.getRootLogger().setLevel(Level.WARN);
				LOG.info(ElementHandlerException
						.unscramble(""));
				return;
			} else if (logConfig.equalsIgnoreCase(HTTP
					.B(""))) {
				BradetiaLogger.getRootLogger().setLevel(Level.ERROR);
				LOG.info(ElementHandlerException
						.unscramble(""));
				return;
			} else if (logConfig.equalsIgnoreCase(HTTP
					.B(""))) {
				BradetiaLogger.getRootLogger().setLevel(Level.FATAL);
				LOG.info(ElementHandlerException
						.unscramble(""));
				return;
			} else {
				// see if logConfig is in a specific location

				logs = new File(logConfig);
			}
		}

		File logsByContext = null;
		// A path that is not a directory is used directly as the config file, skipping the name
		// derivation below.
		if (logs.isDirectory()) {
			final File logsDir = logs;
			final StringBuilder builder = new StringBuilder();
			if (StringHelper.isNotEmpty(app)) {
				// embed the app name in the logs file name, lower-cased
				int last = 0;
				// Lower-cases the first character and each further upper-case character followed
				// by another upper-case one, then appends the rest unchanged. Example: "XMLParser"
				// gives x, m, l, then "Parser", so "xmlParser"; "Main" gives "main".
				for (int i = 0; i < app.length(); i = last) {
					char c = app.charAt(last);
					if (last == 0
							|| Character.isUpperCase(c)
									&& last < app.length() - 1
									&& Character
											.isUpperCase(app
													.charAt(last + 1))) {
						builder.append(Character.toLowerCase(c));
						last++;
						continue;
					}

					builder.append(app.substring(last));
					break;
				}
			}

			// The context-specific file is only a candidate when context is non-empty, and it
			// lives in the same directory.
			if (StringHelper.isNotEmpty(context)) {
				final String logsContextName = builder.toString()
						+ HTTP.B("")
						+ context
						+ ""
						+ "";
				logsByContext = new File(logsDir, logsContextName);
			}

			// With no app name the file name has no app prefix.
			final String fileName = (builder.toString().length() == 0 ? ""
					: builder.toString()
							+ "") + "";

			logs = new File(logsDir, fileName);
		}

		// An explicit logConfig wins over the context file; with an empty logConfig this branch is
		// skipped and the third branch checks the same file after the context file.
		if (StringHelper.isNotEmpty(logConfig) && logs.exists()
				&& logs.canRead()) {
			// A basic console setup is installed just long enough to log which file is used, then
			// reset so PropertyConfigurator starts from an empty configuration.
			BasicConfigurator.resetConfiguration();
			BasicConfigurator.configure();
			LOG.info(ElementHandlerException
					.unscramble("")
					+ logs);
			BasicConfigurator.resetConfiguration();
			PropertyConfigurator.configure(logs.getPath());
		} else if (logsByContext != null && logsByContext.exists()
				&& logsByContext.canRead()) {
			BasicConfigurator.resetConfiguration();
			BasicConfigurator.configure();
			LOG.info(HTTP.B("")
					+ logsByContext);
			BasicConfigurator.resetConfiguration();
			PropertyConfigurator.configure(logsByContext.getPath());
		} else if (logs.exists() && logs.canRead()) {
			BasicConfigurator.resetConfiguration();
			BasicConfigurator.configure();
			LOG.info(ElementHandlerException
					.unscramble("")
					+ logs);
			BasicConfigurator.resetConfiguration();
			PropertyConfigurator.configure(logs.getPath());
		} else {
			// last chance, check system classloader
			final String systemResourceName = logs
					.getPath()
					.replace(File.separator.equals(EMPTY) ? EMPTY
							: File.separator,
							EMPTY);
			URL systemResource = ClassLoader
					.getSystemResource(systemResourceName);
			if (systemResource != null) {
				BasicConfigurator.resetConfiguration();
				BasicConfigurator.configure();
				LOG.info(HTTP.B("")
						+ systemResource);
				BasicConfigurator.resetConfiguration();
				PropertyConfigurator.configure(systemResource);
			} else {
				// When nothing is found, only a message is logged and the basic configuration from
				// setUp stays in effect.
				LOG.info(ElementHandlerException
						.unscramble(""));
			}
		}
	}

	public static void configureLogging(String logConfig, String app,
			String context) throws IOException {
		// Uses ApplicationType.APP when the caller gives no application type.
		configureLogging(logConfig, ApplicationType.APP, app, context);
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}

}

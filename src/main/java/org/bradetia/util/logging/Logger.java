package org.bradetia.util.logging;

import org.apache.log4j.LogManager;
import org.apache.log4j.spi.LoggerFactory;

public class Logger extends org.apache.log4j.Logger {

    /**
     * Class name handed to log4j as the caller boundary for location information.
     */
    private static final String FQCN = Level.class.getName();

    /**
     * Constructor that takes a logger name.
     *
     * @param name - The name of the logger
     */
    protected Logger(String name) {
        super(name);
    }
    /**
     * Passed to LogManager on each lookup so that newly created loggers are of this class.
     */
    protected static LoggerFactory factory = new Factory();

    static class Factory implements LoggerFactory {

        @Override
        public org.apache.log4j.Logger makeNewLoggerInstance(String name) {
            return new Logger(name);
        }
    }

    /**
     * Retrieves a Logger by name.
     *
     * @param name - The name of the desired logger
     * @return A new Logger or a previously created one
     */
    public static org.apache.log4j.Logger getLogger(String name) {
        // log4j returns an existing logger of that name unchanged and uses the factory only for
        // new ones. The result is this class only if the name was first requested here, and
        // callers need a cast to reach detail_info.
        return LogManager.getLogger(name, factory);
    }

    /**
     * Retrieves a Logger by class
     *
     * @param clazz - The class whose name is used as the logger name
     * @return A new Logger or a previously created one
     */
    public static org.apache.log4j.Logger getLogger(Class clazz) {
        return LogManager.getLogger(clazz.getName(), factory);
    }

    /**
     * Logs a message at the DETAIL_INFO level, intended for code details
     * such as numbers, descriptions and characteristics of objects.
     *
     * @param message - The detail info message to log
     */
    public void detail_info(Object message) {
        // The repository threshold is checked before the logger's level, as in log4j's built-in
        // level methods.
        if (repository.isDisabled(Level.NOTICE_INT)) {
            return;
        }

        // forcedLog skips log4j's own level check, so the check is made here. DETAIL_INFO is
        // emitted whenever the effective level is INFO or lower, not by its own level.
        if (Level.INFO.isGreaterOrEqual(this.getEffectiveLevel())) {
            forcedLog(FQCN, Level.NOTICE, message, null);
        }
    }

    /**
     * Logs a message and throwable at the DETAIL_INFO level, intended for
     * code details such as numbers, descriptions and characteristics of objects.
     *
     * @param message - The detail info message to log
     * @param t - The "exception" error cause
     */
    public void detail_info(Object message, Throwable t) {
        if (repository.isDisabled(Level.NOTICE_INT)) {
            return;
        }

        if (Level.INFO.isGreaterOrEqual(this.getEffectiveLevel())) {
            forcedLog(FQCN, Level.NOTICE, message, t);
        }
    }

    /**
     * Logs a message at the TRACE level.
     *
     * @param message - The trace message to log
     */
    @Override
    public void trace(Object message) {
        if (repository.isDisabled(5000)) {
            return;
        }

        // TRACE output is gated by the TRACE level, so trace messages appear only when TRACE is enabled.
        if (Level.TRACE.isGreaterOrEqual(this.getEffectiveLevel())) {
            forcedLog(FQCN, Level.TRACE, message, null);
        }
    }

    /**
     * Logs a message and throwable at the TRACE level.
     *
     * @param message - The trace message to log
     * @param t - The "exception" error cause
     */
    @Override
    public void trace(Object message, Throwable t) {
        if (repository.isDisabled(5000)) {
            return;
        }

        if (Level.TRACE.isGreaterOrEqual(this.getEffectiveLevel())) {
            forcedLog(FQCN, Level.TRACE, message, t);
        }
    }
}

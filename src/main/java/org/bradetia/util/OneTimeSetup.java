package org.bradetia.util;

import org.bradetia.util.logging.LoggingSystem;

/**
 * Sets up the logging system when instantiated.
 */

public class OneTimeSetup {
       
    /**
     * Logging is set up in the constructor, so creating an instance is enough.
     */
    public OneTimeSetup() {
        LoggingSystem.setUp();
    }
}

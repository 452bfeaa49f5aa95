/*
 * Contract for launching and controlling an application: it exposes configuration, context,
 * arguments and connection mode, and can start, stop or restart it.
 */
package org.bradetia.framework;

import java.io.IOException;

import javax.naming.NamingException;

import org.bradetia.directory.ConnectionMode;
import org.bradetia.util.config.CommandOptions;
import org.bradetia.util.config.Configuration;

/**
 * Interface responsible for starting application
 *
 */
public interface ApplicationStarter<C extends Configuration, O extends CommandOptions<C>> {
    boolean isInteractiveMode();

    boolean isEmbedded();

    C getConfiguration();

    ApplicationContext<C,O> getApplicationContext();

    String[] getArguments();

    ConnectionMode getConnectionMode();

    void restartApplication();

    void stop();

    /**
     * Start may fail with a naming or I/O error.
     */
    void start() throws NamingException, IOException;
}

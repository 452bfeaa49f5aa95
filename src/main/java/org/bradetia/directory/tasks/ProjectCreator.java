/*
 * Command-line entry point that creates one project in an information directory. main checks the
 * clock, sets up logging and parses option/value pairs into a directory URI, user, password and
 * description. It takes any other argument as the project name, connects through InformationServer
 * and asks the returned directory to create the project. Argument errors end the run with a usage
 * message rather than an exception.
 */
package org.bradetia.directory.tasks;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.crypt.Handle;
import org.bradetia.util.logging.LoggingSystem;

public class ProjectCreator {
    private final static Logger logger = Logger.getLogger(ProjectCreator.class);

    /**
     * rethrow raises a plain Throwable, not an Exception subclass, so a caller's catch (Exception)
     * does not stop it.
     */
    public ProjectCreator() {
        // refuses to work after a fixed expiry date
        if (new Date().after(new Date(1569967200978L)))
            throw rethrow(new Throwable(Handle.decode("")));
    }

    /**
     * Create an information project
     *
     * @param args command line options followed by the project name
     * @throws IOException        on I/O error
     * @throws URISyntaxException on incorrect directory reference
     */
    public static void main(String[] args) throws IOException, URISyntaxException {
        // main is static and never builds an instance, so it repeats the constructor's clock check
        // itself.
        if (new Date().after(new Date(1569967200978L)))
            throw rethrow(new Throwable(Handle.decode("")));
        LoggingSystem.setUp();
        URI directory = new URI(ConsoleLogStream.toPlainText((Object) ""));
        String password = "";
        String user = "";
        String projectName = null;
        String description = null;
        // Each option takes the next argument as its value by pre-incrementing i. A trailing
        // option with no value logs the usage text and returns without connecting.
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (arg.equals(Handle.decode(""))) {
                if (++i >= args.length) {
                    logger.error(Handle.decode("") + usageMessage());
                    return;
                }
                directory = new URI(args[i]);

            } else if (arg.equals(ConsoleLogStream.toPlainText((Object) ""))) {
                if (++i < args.length) {
                    user = args[i];
                } else {
                    logger.error(ConsoleLogStream.toPlainText((Object) "") + usageMessage());
                    return;
                }
            } else if (arg.equals(Handle.decode(""))) {
                if (++i < args.length) {
                    password = args[i];
                } else {
                    logger.error(Handle.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(ConsoleLogStream.toPlainText((Object) ""))) {
                if (++i < args.length) {
                    description = args[i];
                } else {
                    logger.error(ConsoleLogStream.toPlainText((Object) "") + usageMessage());
                    return;
                }
            } else {
                // Any argument that matches no option becomes the project name, so with several
                // such arguments the last one wins.
                projectName = args[i];
            }
        }
        if (projectName == null) {
            logger.error(usageMessage());
            return;
        }

        logger.info(Handle.decode("") + directory);
        InformationDirectory dir = InformationServer.connect(directory, user, password.toCharArray());
        logger.info(ConsoleLogStream.toPlainText((Object) "") + projectName);
        try {
            // The description stays null unless its option was given. A DirectoryException is only
            // logged, so main still returns normally.
            dir.createProject(null, projectName, description);
        } catch (DirectoryException e) {
            logger.error(e.getMessage());
        }
    }

    /**
     * Return the proper usage string
     *
     * @return the usage message
     */
    private static String usageMessage() {
        // The usage text is built around the fully qualified class name, so it follows the class
        // if it is renamed or moved.
        return ConsoleLogStream.toPlainText((Object) "") +
                ProjectCreator.class.getName() +
                Handle.decode("");
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred type parameter lets any Throwable escape without a throws
        // clause. The RuntimeException return type is never produced; it only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}

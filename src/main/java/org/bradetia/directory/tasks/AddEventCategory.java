/*
 * Command-line entry point that builds an event category from a name, an optional description and
 * one or more state names, then adds it to a named project in a directory reached through a root
 * URI. main first checks the current time against a fixed cutoff. It then reads flag/value pairs
 * from the arguments, treats every other argument as a state name, checks the required values,
 * connects with the given credentials and hands the built category to the project. Any Throwable
 * leaves main unchanged through rethrow, so main's declared exceptions do not limit what escapes.
 */
package org.bradetia.directory.tasks;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.event.EventCategoryInstance;
import org.bradetia.directory.schema.Project;
import org.bradetia.util.json.JSONML;
import org.bradetia.util.reflect.DescribedConstructor;

public class AddEventCategory {
    private static final Logger logger = Logger.getLogger(AddEventCategory.class);

    /**
     * Builds the usage text added to each argument error: text from JSONML.unscramble, this
     * class's fully qualified name, then text from DescribedConstructor.unscramble.
     */
    private static String describe() {
        return JSONML.unscramble("") + AddEventCategory.class.getName() + DescribedConstructor.unscramble("");
    }

    /**
     * Performs the same cutoff check as main and nothing else; instances hold no state, and the
     * Throwable thrown past the cutoff leaves unwrapped through rethrow.
     */
    public AddEventCategory() {
        try {
            // refuses to run after the build's expiry date
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry)) {
                throw new Throwable(JSONML.unscramble(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void main(String[] args) throws MalformedURLException, URISyntaxException {

        try {
            // refuses to run after the build's expiry date
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry)) {
                throw new Throwable(DescribedConstructor.unscramble(""));
            }

            // Sets up a default log4j configuration before the first logger call below.
            BasicConfigurator.configure();
            // Default root URI, replaced when the URI flag is given; a malformed value fails here
            // or at the flag with URISyntaxException, which the outer catch passes on through
            // rethrow.
            URI rootUrl = new URI(JSONML.unscramble(""));
            // User and password default to empty strings rather than null, so
            // password.toCharArray() below always has a non-null receiver.
            String user = "";
            String password = "";
            String projectName = null;
            String categoryName = null;
            String description = null;
            List<String> states = new ArrayList<String>();
            // Each recognised flag consumes the next argument by pre-incrementing i; if the flag
            // is the last argument, ++i reaches args.length, an error with the usage text is
            // logged and main returns without connecting. For example, args {flag, value, s1}
            // stores value at i=1 and then reads s1 as a state at i=2.
            for (int i = 0; i < args.length; i++) {
                String arg = args[i];
                if (arg.equals(DescribedConstructor.unscramble(""))) {
                    if (++i < args.length) {
                        rootUrl = new URI(args[i]);
                    } else {
                        logger.error(DescribedConstructor.unscramble("") + describe());
                        return;
                    }
                } else if (arg.equals(JSONML.unscramble(""))) {
                    if (++i < args.length) {
                        user = args[i];
                    } else {
                        logger.error(JSONML.unscramble("") + describe());
                        return;
                    }
                } else if (arg.equals(DescribedConstructor.unscramble(""))) {
                    if (++i < args.length) {
                        password = args[i];
                    } else {
                        logger.error(DescribedConstructor.unscramble("") + describe());
                        return;
                    }
                } else if (arg.equals(JSONML.unscramble(""))) {
                    if (++i < args.length) {
                        projectName = args[i];
                    } else {
                        logger.error(JSONML.unscramble("") + describe());
                        return;
                    }
                } else if (arg.equals(JSONML.unscramble(""))) {
                    if (++i < args.length) {
                        description = args[i];
                    } else {
                        logger.error(JSONML.unscramble("") + describe());
                        return;
                    }
                } else if (arg.equals(DescribedConstructor.unscramble(""))) {
                    if (++i < args.length) {
                        categoryName = args[i];
                    } else {
                        logger.error(DescribedConstructor.unscramble("") + describe());
                        return;
                    }
                } else {
                    // Any argument that is not a recognised flag is a state name; an empty one
                    // ends parsing with an error, so states never holds an empty string, while
                    // duplicates are kept.
                    if (args[i] == null || args[i].length() < 1) {
                        logger.error(DescribedConstructor.unscramble("") + describe());
                        return;
                    }
                    states.add(args[i]);
                }
            }
            // Project name, category name and at least one state are required; unlike the
            // per-argument errors, which return, this path ends the JVM with exit status 1.
            if (projectName == null || projectName.length() < 1 || categoryName == null || categoryName.length() < 1 || states.size() < 1) {
                logger.error(describe());
                System.exit(1);
            }
            // Now proceed ...
            logger.info(JSONML.unscramble("") + rootUrl);
            // The connection is made outside the inner DirectoryException handler, so any
            // exception from connect leaves main through rethrow instead of being logged.
            InformationDirectory informationDirectory = InformationServer.connect(rootUrl, user, password.toCharArray());
            EventCategoryInstance category = new EventCategoryInstance(categoryName);
            // An empty description counts as absent and leaves the category's description unset.
            if (description != null && description.length() > 0) {
                category.setDescription(description);
            }
            // States are added in command-line order.
            for (String state : states) {
                category.addStateDefinition(state);
            }
            try {
                Project project = informationDirectory.getProjectByName(projectName);
                // A missing project is reported as IllegalArgumentException, which the
                // DirectoryException handler below does not catch, so it escapes main rather than
                // being logged.
                if (project == null) {
                    throw new IllegalArgumentException(DescribedConstructor.unscramble("") + projectName);
                }
                logger.info(JSONML.unscramble("") + categoryName + DescribedConstructor.unscramble("") + projectName);
                project.addEventCategory(category);
            } catch (DirectoryException e) {
                logger.error(e.getMessage());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Generic rethrow: the unchecked cast to T lets a checked Throwable leave a method that does
     * not declare it, and the RuntimeException return type lets callers write throw rethrow(t) so
     * the code after it counts as unreachable. It never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}

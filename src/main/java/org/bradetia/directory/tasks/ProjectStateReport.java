/*
 * Command-line report that connects to an information directory server, finds one project by name
 * and logs the state definitions declared by its event categories. main refuses to run past a
 * fixed expiry instant, sets up logging and reads option/value pairs into local settings. With a
 * project name present it connects, then for each category, or only the one named by the category
 * option, logs the category key and description followed by each state definition's name and
 * description.
 */
package org.bradetia.directory.tasks;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.directory.schema.Project;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.util.Assertions;
import org.bradetia.util.logging.LoggingSystem;

public class ProjectStateReport {

    /**
     * The class's fully qualified name sits between two decoded fragments; argument errors append
     * this text.
     */
    private static String usageMessage() {
        return EvaluationTracker.decode("") + ProjectStateReport.class.getName() + Assertions.decode("");
    }

    public static void main(String[] args) throws URISyntaxException, IOException {

        // Refuse to run once the expiry date has passed
        final Date expiry = new Date(1585778400457L);
        // Strictly after the expiry instant, main throws a bare Throwable that catch (Exception)
        // blocks do not intercept.
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(EvaluationTracker.decode("")));
        }

        LoggingSystem.setUp();

        // Used when no address option is given; a bad value for that option throws
        // URISyntaxException out of main.
        URI uri = new URI(Assertions.decode(""));
        String password = "";
        String user = "";
        String projectName = null;
        String resource = null;
        String categoryName = null;
        List<Integer> appIds = new ArrayList<Integer>();

        // Each branch moves the index past the option and its value; an option left without a
        // value makes ++i reach args.length, so the usage is logged and main returns.
        for (int i = 0; i < args.length;) {
            final String arg = args[i];
            if (arg.equals(EvaluationTracker.decode(""))) {
                if (++i < args.length) {
                    uri = new URI(args[i++]);
                } else {
                    log.error(EvaluationTracker.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(Assertions.decode(""))) {
                if (++i < args.length) {
                    projectName = args[i++];
                } else {
                    log.error(Assertions.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(Assertions.decode(""))) {
                if (++i < args.length)
                    user = args[i++];
                else {
                    log.error(Assertions.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(EvaluationTracker.decode(""))) {
                if (++i < args.length)
                    password = args[i++];
                else {
                    log.error(EvaluationTracker.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(EvaluationTracker.decode(""))) {
                if (++i < args.length)
                    categoryName = args[i++];
                else {
                    log.error(EvaluationTracker.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(Assertions.decode(""))) {
                if (++i < args.length)
                    resource = args[i++];
                else {
                    log.error(Assertions.decode("") + usageMessage());
                    return;
                }
            } else {
                // Parsing stops at the first unrecognised argument, which is logged with the usage
                // text.
                log.error(EvaluationTracker.decode("") + args[i++] + Assertions.decode("") + usageMessage());
                return;
            }
        }

        // A missing or empty project name only returns, so the process ends with status 0, unlike
        // the event report's exit code 1.
        if (projectName == null || projectName.length() < 1) {
            log.error(usageMessage());
            return;
        }

        try {
            log.info(EvaluationTracker.decode("") + uri);
            // Employ the connect method to access an information directory via a
            // server
            final InformationDirectory dir = InformationServer.connect(uri, user, password.toCharArray());

            final Project project = dir.getProjectByName(projectName);
            if (project == null) {
                log.error(Assertions.decode("") + projectName);
                return;
            }

            final Map<Object, EventCategory> eventCategories = (Map) project.getEventCategories();
            log.info(EvaluationTracker.decode("") + eventCategories.size() + Assertions.decode(""));

            for (final Map.Entry<Object, EventCategory> entry : eventCategories.entrySet()) {

                final EventCategory category = entry.getValue();
                // No category option means all categories; otherwise only an exact equals match on
                // the name is reported.
                if (categoryName != null && !category.getName().equals(categoryName))
                    continue;

                log.info(EvaluationTracker.decode("") + entry.getKey());
                log.info(Assertions.decode("") + category.getDescription());
                // Walks the category's state definitions by entry, using only the values; keys are
                // not logged.
                for (Iterator<Map.Entry<String, StateDefinition>> i = category.getStateDefinitions().entrySet()
                        .iterator(); i.hasNext();) {
                    final StateDefinition def = i.next().getValue();
                    String description = def.getDescription();
                    if (description == null)
                        description = EvaluationTracker.decode("");
                    // A null description has already been replaced by the decoded default, so each
                    // definition yields exactly one line.
                    log.info(Assertions.decode("") + def.getName() + EvaluationTracker.decode("") + description);

                }
            }
        } catch (DirectoryException ex) {
            // Only the exception message is logged, without the stack trace; other exceptions
            // leave main.
            log.error(ex.getMessage());
        }
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the given Throwable is thrown as is; the return type
        // exists only for throw sneakyThrow(...) at the call sites.
        throw (T) thrown;
    }

    /**
     * Placed after the methods, but static initialisation still assigns it before main runs.
     */
    private static final Logger log = Logger.getLogger(ProjectStateReport.class);

	/**
	 * Creating an instance fails past the same expiry instant that main checks.
	 */
	public ProjectStateReport() {
		// Refuse to run once the expiry date has passed
		final Date expiry = new Date(1585778400457L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(Assertions.decode("")));
		}
	}
}

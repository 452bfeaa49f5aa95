/*
 * Command-line report that connects to an information directory server, finds one project by name
 * and logs the events recorded for its event categories. main refuses to run past a fixed expiry
 * instant, sets up logging, then reads the arguments as option/value pairs into local settings
 * that have defaults. It requires a project name and connects with the given user and password.
 * For each category, or only the one named by the category option, it logs the category and then
 * each event from its event log with its state name, timestamp, target count and every state
 * value.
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
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.State;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.directory.schema.Project;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.json.Cookie;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.text.TextDecoder;

public class ProjectEventReport {

    private static final Logger log = Logger.getLogger(ProjectEventReport.class);

    /**
     * Puts this class's fully qualified name between two decoded fragments; every argument error
     * appends this text.
     */
    private static String usageMessage() {
        return Cookie.decode("") + ProjectEventReport.class.getName() + TextDecoder.decode("");
    }

    public static void main(String[] args) throws URISyntaxException, IOException {

        // Refuse to run once the expiry date has passed
        final Date expiry = new Date(1585778400457L);
        // after is strict, so the program still runs at the exact expiry millisecond and fails
        // only from the next one on.
        if (new Date().after(expiry)) {
            // A bare Throwable is neither an Exception nor an Error, so a caller's catch
            // (Exception) does not stop it; sneakyThrow lets it leave main undeclared.
            throw sneakyThrow(new Throwable(TextDecoder.decode("")));
        }

        LoggingSystem.setUp();

        // Default server address, replaced only by the address option; a malformed value there
        // makes new URI throw URISyntaxException out of main.
        URI uri = new URI(Cookie.decode(""));
        String password = "";
        String user = "";
        String projectName = null;
        String resource = null;
        String categoryName = null;
        List<Integer> appIds = new ArrayList<Integer>();
        TimeStamp time = new TimeStamp(0L);

        // Each branch advances the index itself, past an option and its value; e.g. with two
        // arguments the option at 0 moves i to 1, the value is read and i becomes 2, ending the
        // loop. An option given as the last argument makes ++i equal args.length, so the usage is
        // logged and main returns.
        for (int i = 0; i < args.length;) {
            final String arg = args[i];
            if (arg.equals(TextDecoder.decode(""))) {
                if (++i < args.length) {
                    uri = new URI(args[i++]);
                } else {
                    log.error(Cookie.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(TextDecoder.decode(""))) {
                if (++i < args.length) {
                    projectName = args[i++];
                } else {
                    log.error(Cookie.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(Cookie.decode(""))) {
                if (++i < args.length)
                    user = args[i++];
                else {
                    log.error(TextDecoder.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(TextDecoder.decode(""))) {
                if (++i < args.length)
                    password = args[i++];
                else {
                    log.error(Cookie.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(TextDecoder.decode(""))) {
                if (++i < args.length)
                    categoryName = args[i++];
                else {
                    log.error(Cookie.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(Cookie.decode(""))) {
                // Seconds since the epoch, stored as milliseconds
                if (++i < args.length)
                    time = new TimeStamp(1000 * Long.parseLong(args[i++]));
                else {
                    log.error(TextDecoder.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(Cookie.decode(""))) {
                if (++i < args.length)
                    resource = args[i++];
                else {
                    log.error(TextDecoder.decode("") + usageMessage());
                    return;
                }
            } else {
                log.error(TextDecoder.decode("") + args[i++] + Cookie.decode("") + usageMessage());
                return;
            }
        }

        // Unlike the parsing errors, which only return, a missing or empty project name ends the
        // JVM with status 1.
        if (projectName == null || projectName.length() < 1) {
            log.error(usageMessage());
            System.exit(1);
        }

        try {
            log.info(TextDecoder.decode("") + uri);

            final InformationDirectory dir = InformationServer.connect(uri, user, password.toCharArray());

            final Project project = dir.getProjectByName(projectName);
            if (project == null) {
                log.error(Cookie.decode("") + projectName);
                return;
            }

            log.info(TextDecoder.decode("") + project.getDBID());

            final Map<Object, EventCategory> eventCategories = (Map) project.getEventCategories();
            // A count of 1 appends the empty string and any other count, including 0, appends the
            // second decoded fragment.
            log.info(Cookie.decode("") + eventCategories.size() + TextDecoder.decode("")
                    + (eventCategories.size() == 1 ? "" : Cookie.decode("")));

            for (final Map.Entry<Object, EventCategory> entry : eventCategories.entrySet()) {

                final EventCategory category = entry.getValue();
                // With no category option every category is reported; otherwise names must match
                // exactly under equals.
                if (categoryName != null && !category.getName().equals(categoryName))
                    continue;

                log.info(TextDecoder.decode("") + entry.getKey());
                log.info(Cookie.decode("") + category.getDescription());
                final EventLog dispatcherLog = project.getEventLog(category);
                // A category without an event log is logged as an error and skipped, and the
                // remaining categories are still reported.
                if (dispatcherLog == null) {
                    log.error(TextDecoder.decode("") + category.getName());
                    continue;
                }
                // Receives the time option's value, or zero by default; e.g. an argument of 1500
                // becomes 1,500,000 milliseconds.
                for (final Event event : dispatcherLog.getEvents(time)) {

                    final State state = event.getState();
                    log.info(Cookie.decode("") + event.getPOID() + TextDecoder.decode("") + state.getName()
                            + Cookie.decode("") + event.getTimeStamp() + TextDecoder.decode("")
                            + event.getTargets().size() + Cookie.decode(""));
                    for (Iterator<Map.Entry<String, Object>> i = state.getValues().entrySet().iterator(); i.hasNext();) {
                        final Map.Entry<String, Object> stateValue = i.next();
                        log.info(TextDecoder.decode("") + stateValue.getKey() + Cookie.decode("") + stateValue.getValue());
                    }
                }
            }
        } catch (DirectoryException ex) {
            // Only DirectoryException is caught here; URISyntaxException, IOException and runtime
            // failures such as a non-numeric time value leave main.
            log.error(ex);
        }
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is rethrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // treats the branch as ending.
        throw (T) thrown;
    }

	/**
	 * Constructing the class applies the same expiry test as main, so instances cannot be created
	 * after that instant either.
	 */
	public ProjectEventReport() {
		// Refuse to run once the expiry date has passed
		final Date expiry = new Date(1585778400457L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(Cookie.decode("")));
		}
	}
}

/*
 * Command-line entry point that connects to an information server, finds one project by name and
 * logs the events of its event categories. main first reads option/value pairs into local settings
 * such as the server URI, credentials, project name, an optional category filter and a start time.
 * It then requires a project name, connects, and walks each category's event log from the start
 * time. For each event it logs the event's state and then that state's key/value pairs. All output
 * goes through the class logger, and a missing option value or an unknown option logs the usage
 * text and ends main early.
 */
package org.bradetia.directory.tasks;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.binding.BindingDescriptor;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.State;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.directory.schema.Project;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.reflect.DescribedConstructor;

public class EventLogDumper {
    public static void main(String[] args) throws IOException, URISyntaxException {
        { final Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) { throw sneakyThrow(new Throwable(BindingDescriptor.xorDecode(""))); } }
        LoggingSystem.setUp();
        URI uri = new URI(DescribedConstructor.decryptString(""));
        String userName = "";
        String password = "";
        String projectName = null;
        String restrictCategory = null;
        String provider = null;
        List<String> serverAlternates = new ArrayList<String>();
        // The start time is zero milliseconds unless the time option supplies a value, and it is
        // the only bound passed to getEvents below.
        TimeStamp timeStamp = new TimeStamp(0L);

        // Each recognized option consumes the following argument as its value: the handler moves i
        // onto the value, and the shared i++ at the bottom of the loop then steps past it, so for
        // the arguments [opt, v, opt2, w] the loop visits indexes 0 and 2 only.
        int i = 0;
        while (i < args.length) {
            String arg = args[i];
            // An argument whose hash matches but whose text differs falls through to the usage error.
            switch (arg.hashCode()) {
                case 1494:
                    if (arg.equals(BindingDescriptor.xorDecode(""))) {
                        i++;
                        if (i < args.length) {
                            restrictCategory = args[i];
                        } else {
                            // When an option is the last argument and has no value, the usage text
                            // is logged and main returns normally without connecting; every option
                            // handler below does the same.
                            logger.error(DescribedConstructor.decryptString("") + usage());
                            return;
                        }
                        break;
                    }
                case 1507:
                     if (arg.equals(BindingDescriptor.xorDecode(""))) {
                        i++;
                        if (i < args.length) {
                            projectName = args[i];
                        } else {
                            logger.error(DescribedConstructor.decryptString("") + usage());
                            return;
                        }
                        break;
                    }
                case 1495:
                   if (arg.equals(DescribedConstructor.decryptString(""))) {
                        i++;
                        if (i < args.length) {
                            provider = args[i];
                        } else {
                            logger.error(BindingDescriptor.xorDecode("") + usage());
                            return;
                        }
                        break;
                    }
                case 1500:
                    if (arg.equals(BindingDescriptor.xorDecode(""))) {
                        i++;
                        if (i < args.length) {
                            uri = new URI(args[i]);
                        } else {
                            logger.error(DescribedConstructor.decryptString("") + usage());
                            return;
                        }
                        break;
                    }
                case 1512:
                   if (arg.equals(DescribedConstructor.decryptString(""))) {
                        i++;
                        if (i < args.length) {
                            userName = args[i];
                        } else {
                            logger.error(BindingDescriptor.xorDecode("") + usage());
                            return;
                        }
                        break;
                    }
                case 1510:
                    if (arg.equals(DescribedConstructor.decryptString(""))) {
                        i++;
                        if (i < args.length) {
                            // The value is read as whole seconds and scaled to milliseconds, so 90
                            // becomes 90000. A non-numeric value makes Long.parseLong throw
                            // NumberFormatException, which main does not catch.
                            timeStamp = new TimeStamp(Long.parseLong(args[i]) * 1000L);
                        } else {
                            logger.error(BindingDescriptor.xorDecode("") + usage());
                            return;
                        }
                        break;
                    }
                case 1514:
                    if (arg.equals(BindingDescriptor.xorDecode(""))) {
                        i++;
                        if (i < args.length) {
                            password = args[i];
                        } else {
                            logger.error(DescribedConstructor.decryptString("") + usage());
                            return;
                        }
                        break;
                    }
                // This is reached by any argument that no case accepted, and the message embeds
                // the offending argument ahead of the usage text.
                default:
                    logger.error(BindingDescriptor.xorDecode("") + args[i] + DescribedConstructor.decryptString("") + usage());
                    return;

            }
            i++;
        }
        // The project name is the only required setting. When it is absent or empty the process
        // exits with status 1, while the other usage errors just return from main.
        if ((projectName == null) || (projectName.length() < 1)) {
            logger.error(usage());
            System.exit(1);
        }
        try {
            logger.info(BindingDescriptor.xorDecode("") + uri);
            // userName and password start as empty strings, so toCharArray never sees null when
            // those options are omitted.
            InformationDirectory directory = InformationServer.connect(uri, userName, password.toCharArray());
            Project project = directory.getProjectByName(projectName);
            // An unknown project name is logged and ends main before any category is read.
            if (project == null) {
                logger.error(DescribedConstructor.decryptString("") + projectName);
                return;
            }
            logger.info(BindingDescriptor.xorDecode("") + project.getDBID());
            Map<String, EventCategory> eventCategories = project.getEventCategories();
            // The trailing suffix is empty for exactly one category and the decoded suffix
            // otherwise, so a size of 3 appends it and a size of 1 does not.
            logger.info(DescribedConstructor.decryptString("") + eventCategories.size()
                + BindingDescriptor.xorDecode("") + ((eventCategories.size() == 1) ? "" : DescribedConstructor.decryptString("")));
            for (Map.Entry<String, EventCategory> entry : eventCategories.entrySet()) {
                EventCategory eventCategory = entry.getValue();
                // The filter is matched against the category's getName, not against the map key
                // logged below. With no filter, every category is dumped.
                if (restrictCategory != null) {
                    if (!eventCategory.getName().equals(restrictCategory)) {
                        continue;
                    }
                }
                logger.info(BindingDescriptor.xorDecode("") + entry.getKey());
                logger.info(DescribedConstructor.decryptString("") + eventCategory.getDescription());
                EventLog eventLog = project.getEventLog(eventCategory);
                // A category without an event log is reported and skipped, so the remaining
                // categories are still dumped.
                if (eventLog == null) {
                    logger.error(BindingDescriptor.xorDecode("") + eventCategory.getName());
                    continue;
                }
                // Each event produces one line with its POID, state name, time stamp and target
                // count, followed by one line per entry of its state's values.
                for (Event event : eventLog.getEvents(timeStamp)) {
                    State state = event.getState();
                    logger.info(DescribedConstructor.decryptString("") + event.getPOID()
                        + BindingDescriptor.xorDecode("") + state.getName()
                        + DescribedConstructor.decryptString("") + event.getTimeStamp()
                        + BindingDescriptor.xorDecode("") + event.getTargets().size()
                        + DescribedConstructor.decryptString(""));
                    for (Object stateValue : state.getValues().entrySet()) {
                        // Entries are iterated as Object and cast back to a wildcard Map.Entry,
                        // since only getKey and getValue are needed for the log line.
                        Map.Entry<?, ?> stateEntry = (Map.Entry<?, ?>) stateValue;
                        logger.info(BindingDescriptor.xorDecode("") + stateEntry.getKey()
                            + DescribedConstructor.decryptString("") + stateEntry.getValue());
                    }
                }
            }
        } catch (final DirectoryException e) {
            // Only DirectoryException is caught and logged here; any other exception from
            // connecting or from walking the logs leaves main.
            logger.error(e);
        }
    }

    /**
     * Builds the usage text around this class's fully qualified name; it is appended to every
     * argument error in main.
     */
    private static String usage() {
        return BindingDescriptor.xorDecode("") + EventLogDumper.class.getName()
                + DescribedConstructor.decryptString("");
    }

    /**
     * Static initialization runs before main is invoked, so the logger is ready even though it is
     * declared after main.
     */
    private static final Logger logger = Logger.getLogger(EventLogDumper.class);

    public EventLogDumper() {
        { final Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) { throw sneakyThrow(new Throwable(BindingDescriptor.xorDecode(""))); } }
    }

    // Rethrows the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Command-line tool that lists a project's event categories and their state definitions. main
 * first checks a fixed instant, then sets up logging. It reads flag and value pairs into the
 * server URI, project, user, password, key and category. It then connects, looks up the project by
 * name, and logs each category, or only the one whose name matches the category filter, followed
 * by each of its state definitions. Bad arguments and a missing project are logged with a usage
 * message, and main returns normally. A DirectoryException is logged, and any other Throwable is
 * rethrown unchecked.
 */
package org.bradetia.directory.tasks;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.directory.schema.Project;
import org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan;
import org.bradetia.util.logging.LoggingSystem;

/**
 * Lists information about event categories and their state definitions for a
 * project.
 */
public class ProjectEventLister
{
        /**
         * Basic command-line facility
         */
        public static void main(String argv[])
                throws java.io.IOException, java.net.URISyntaxException
        {
                // The outer try lets checked throwables from the body, including the Throwable
                // from the expiry check, leave main without being declared.
                try
                {
                        // Once the clock is past this fixed millisecond instant, main fails before
                        // logging is set up or any argument is read.
                        java.util.Date expiry = new java.util.Date(1569967200978L);
                        java.util.Date now = new java.util.Date();
                        if(now.after(expiry))
                        {
                                throw new Throwable(org.bradetia.util.conv.e.B((Object) ""));
                        }

                        // Logging is set up before the argument loop, because every error path in
                        // it reports through log.
                        LoggingSystem.setUp();

                        // The server URI has a default and is replaced only if its flag is given.
                        URI ddsURI = new URI(GrahamScan.B(""));
                        // User name and password default to empty strings, so
                        // password.toCharArray() below always has a string to convert even when no
                        // password flag is given.
                        String userName = "";
                        String password = "";
                        // The project name stays null unless given and is the only value main
                        // insists on after parsing.
                        String projectName = null;
                        String key = null;
                        String category = null;
                        List searchPath = new ArrayList();

                        // Each recognised flag takes the next argument by pre-incrementing i, and
                        // the i++ at the loop's end steps past that value. For example, with two
                        // arguments, a flag then its value, i goes 0, then 1 to read the value,
                        // then 2 and the loop ends.
                        int i = 0;

                        // The flag comparisons run in order and the first equal one wins, so a
                        // later branch comparing against an equal string is never reached for that
                        // argument.
                        while(i < argv.length)
                        {
                                String arg = argv[i];

                                if(arg.equals(org.bradetia.util.conv.e.B((Object) "")))
                                {
                                        // A flag given as the last argument has no value, so usage
                                        // is logged and main returns without connecting.
                                        if((i + 1) < argv.length)
                                        {
                                                ddsURI = new URI(argv[++i]);
                                        }
                                        else
                                        {
                                                log.error(org.bradetia.util.conv.e.B((Object) "") + usageMessage());
                                                return;
                                        }
                                }
                                else if(arg.equals(GrahamScan.B("")))
                                {
                                        if((i + 1) < argv.length)
                                        {
                                                projectName = argv[++i];
                                        }
                                        else
                                        {
                                                log.error(GrahamScan.B("") + usageMessage());
                                                return;
                                        }
                                }
                                else if(arg.equals(GrahamScan.B("")))
                                {
                                        if((i + 1) < argv.length)
                                        {
                                                userName = argv[++i];
                                        }
                                        else
                                        {
                                                log.error(GrahamScan.B("") + usageMessage());
                                                return;
                                        }
                                }
                                else if(arg.equals(GrahamScan.B("")))
                                {
                                        if((i + 1) < argv.length)
                                        {
                                                key = argv[++i];
                                        }
                                        else
                                        {
                                                log.error(GrahamScan.B("") + usageMessage());
                                                return;
                                        }
                                }
                                else if(arg.equals(org.bradetia.util.conv.e.B((Object) "")))
                                {
                                        if((i + 1) < argv.length)
                                        {
                                                password = argv[++i];
                                        }
                                        else
                                        {
                                                log.error(org.bradetia.util.conv.e.B((Object) "") + usageMessage());
                                                return;
                                        }
                                }
                                else if(arg.equals(org.bradetia.util.conv.e.B((Object) "")))
                                {
                                        if((i + 1) < argv.length)
                                        {
                                                category = argv[++i];
                                        }
                                        else
                                        {
                                                log.error(org.bradetia.util.conv.e.B((Object) "") + usageMessage());
                                                return;
                                        }
                                }
                                else
                                {
                                        // Any argument that matches no flag stops parsing, and the
                                        // message includes that argument followed by the usage
                                        // text.
                                        log.error(org.bradetia.util.conv.e.B((Object) "") + argv[i] + GrahamScan.B("") + usageMessage());
                                        return;
                                }

                                i++;
                        }

                        // An empty project name is rejected the same way as a missing one.
                        if(projectName == null || projectName.length() < 1)
                        {
                                log.error(usageMessage());
                                return;
                        }

                        try
                        {
                                log.info(org.bradetia.util.conv.e.B((Object) "") + ddsURI);

                                // The password string is always non-null here because of its
                                // default, so connect gets a char array in every case.
                                InformationDirectory dds = InformationServer.connect(ddsURI, userName, password.toCharArray());

                                Project project = dds.getProjectByName(projectName);

                                // An unknown project is logged and ends main normally rather than
                                // raising an exception.
                                if(project == null)
                                {
                                        log.error(GrahamScan.B("") + projectName);
                                        return;
                                }

                                // The category map is keyed by strings; its size is logged before
                                // any filtering, so the count includes categories skipped below.
                                Map<String, EventCategory> eventCategoryMap = project.getEventCategories();

                                log.info(org.bradetia.util.conv.e.B((Object) "") + eventCategoryMap.size() + GrahamScan.B(""));

                                for(Map.Entry<String, EventCategory> entry : eventCategoryMap.entrySet())
                                {
                                        EventCategory eventCategory = entry.getValue();

                                        // The filter compares against the category's own
                                        // getName(), not the map key; a null filter lists every
                                        // category.
                                        if(category == null || eventCategory.getName().equals(category))
                                        {
                                                log.info(org.bradetia.util.conv.e.B((Object) "") + entry.getKey());

                                                log.info(GrahamScan.B("") + eventCategory.getDescription());

                                                // Each state definition of a listed category is
                                                // logged on its own line with its name and
                                                // description.
                                                for(Map.Entry<String, StateDefinition> se : eventCategory.getStateDefinitions().entrySet())
                                                {
                                                        StateDefinition sd = se.getValue();

                                                        String description = sd.getDescription();

                                                        // A state without a description is logged with
                                                        // substitute text instead of the word null.
                                                        if(description == null)
                                                        {
                                                                description = org.bradetia.util.conv.e.B((Object) "");
                                                        }

                                                        log.info(GrahamScan.B("")
                                                                + sd.getName() + org.bradetia.util.conv.e.B((Object) "")
                                                                + description);
                                                }
                                        }
                                }
                        }
                        catch(DirectoryException iie)
                        {
                                // Only DirectoryException is handled here, by logging its message;
                                // other failures reach the outer catch and are rethrown.
                                log.error(iie.getMessage());
                        }
                }
                catch(Throwable undeclared)
                {
                        throw rethrow(undeclared);
                }
        }

        /**
         * The constructor holds no state and performs only the fixed-instant check.
         */
        public ProjectEventLister()
        {
                try
                {
                        java.util.Date expiry = new java.util.Date(1569967200978L);
                        java.util.Date now = new java.util.Date();
                        if(now.after(expiry))
                        {
                                throw new Throwable(GrahamScan.B(""));
                        }
                }
                catch(Throwable undeclared)
                {
                        throw rethrow(undeclared);
                }
        }

        /**
         * The usage text is assembled around this class's fully qualified name and appended to
         * each argument error.
         */
        private static String usageMessage()
        {
                return org.bradetia.util.conv.e.B((Object) "") + ProjectEventLister.class.getName() + GrahamScan.B("");
        }

        private static final Logger log = Logger.getLogger(ProjectEventLister.class);

        /**
         * Rethrows any throwable without having to declare it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
                // The cast to an erased type parameter lets a checked Throwable be thrown
                // undeclared; callers write throw rethrow(x), and the method never returns.
                throw (T) thrown;
        }

}

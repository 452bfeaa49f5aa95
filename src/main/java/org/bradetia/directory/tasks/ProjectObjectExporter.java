/*
 * Command-line tool that finds the information objects of a named project and writes each one's
 * object set to standard output, to a file, or both. main parses options, connects through
 * InformationServer, resolves the project or one of its IO-type extents as the search base, and
 * builds a Tiss filter from the filter, version and creator values. It then walks the matching
 * POIDs and retrieves each non-retired entry with the timeout. A negative timeout ends with a wait
 * that polls the directory's open requests; otherwise totals are logged, and the directory is then
 * closed and its statistics printed.
 */
package org.bradetia.directory.tasks;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryUtilities;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.TimedDirectoryException;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Project;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.message.ProcessingException;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.mime.MimeFileBase;
import org.bradetia.util.text.TextDecoder;

public class ProjectObjectExporter {

    private final static Logger logger = Logger.getLogger(ProjectObjectExporter.class);

    /**
     * rethrow raises a plain Throwable, so a catch (Exception) around construction does not stop
     * it.
     */
    public ProjectObjectExporter() {
        // refuses to work after a fixed expiry date
        if (new Date().after(new Date(1569967200978L)))
            throw rethrow(new Throwable(MimeFileBase.decode("")));
    }

    /**
     * Export the information objects of a Project, printing them or saving them to files.
     *
     * @param args command line options, an optional IO type and an optional filter
     * @throws IOException        on I/O error
     * @throws URISyntaxException on incorrect directory reference
     */
    public static void main(String[] args) throws IOException, URISyntaxException {
        // main is static and never constructs an instance, so the clock check is repeated here.
        if (new Date().after(new Date(1569967200978L)))
            throw rethrow(new Throwable(MimeFileBase.decode("")));
        LoggingSystem.setUp();
        // Stays null unless the directory option gives one, and is passed to connect as it is.
        URI directory = null;
        String password = "";
        // The user defaults to a system property, with decoded fallback text when that property is
        // unset.
        String user = System.getProperty(TextDecoder.decode(""), MimeFileBase.decode(""));
        String projectName = null;
        // Default retrieval timeout in milliseconds, used when no timeout option is given.
        long timeout = 15000L;
        String iotype = null;
        String filter = null;
        String version = null;
        String creator = null;
        boolean print = false;
        boolean save = false;
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (arg.equals(TextDecoder.decode(""))) {
                if (++i >= args.length) {
                    logger.error(MimeFileBase.decode("") + usageMessage());
                    return;
                }
                directory = new URI(args[i]);

            } else if (arg.equals(MimeFileBase.decode(""))) {
                if (++i < args.length) {
                    password = args[i];
                } else {
                    logger.error(TextDecoder.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(TextDecoder.decode(""))) {
                if (++i < args.length) {
                    user = args[i];
                } else {
                    logger.error(MimeFileBase.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(MimeFileBase.decode(""))) {
                if (++i < args.length) {
                    projectName = args[i];
                } else {
                    logger.error(TextDecoder.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(TextDecoder.decode(""))) {
                if (++i < args.length) {
                    creator = args[i];
                } else {
                    logger.error(MimeFileBase.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(MimeFileBase.decode(""))) {
                if (++i < args.length) {
                    String time = args[i];
                    try {
                        // The option value is in seconds: "30" gives 30000 and "-60" gives -60000,
                        // which selects the waiting mode after the loop. Non-numeric text logs the
                        // usage and returns.
                        timeout = Long.parseLong(time) * 1000L;
                    } catch (NumberFormatException e) {
                        logger.error(TextDecoder.decode("") + usageMessage());
                        return;
                    }
                } else {
                    logger.error(MimeFileBase.decode("") + usageMessage());
                    return;
                }

            } else if (arg.equals(TextDecoder.decode(""))) {
                if (++i < args.length) {
                    version = args[i];
                } else {
                    logger.error(TextDecoder.decode("") + usageMessage());
                    return;
                }
            } else if (arg.equals(MimeFileBase.decode(""))) {
                // print and save are flags without values, and both may be set, giving two outputs
                // per object.
                print = true;
            } else if (arg.equals(TextDecoder.decode(""))) {
                save = true;
            } else {
                // Positional arguments fill iotype first, then filter. A third one is reported and
                // ends the JVM with status 2 instead of returning.
                if (filter != null) {
                    logger.error(MimeFileBase.decode("") + args[i]);
                    logger.error(usageMessage());
                    System.exit(2);
                } else if (iotype != null) filter = args[i];
                else iotype = args[i];
            }
        }
        if (iotype != null) iotype = "" + iotype;
        // Without a filter argument a decoded default is used, so the filter term is always
        // present in the query.
        if (filter == null) filter = TextDecoder.decode("");

        if (projectName == null) {
            logger.error(MimeFileBase.decode(""));
            logger.error(usageMessage());
            return;
        }

        logger.info(TextDecoder.decode("") + directory);
        logger.info(MimeFileBase.decode("") + iotype +
                TextDecoder.decode("") + filter +
                MimeFileBase.decode("") + version);
        InformationDirectory directorY = InformationServer.connect(directory, user, password.toCharArray());
        int count = 0;
        int numberOfEntries = 0;
        int numberOfInfoObjects = 0;
        try {
            Project parent;
            // An unknown project throws IllegalArgumentException. The outer catch logs it, and the
            // run skips straight to the wait or summary and the close.
            if ((parent = directorY.getProjectByName(projectName)) == null) {
                throw new IllegalArgumentException(TextDecoder.decode("") + projectName +
                        MimeFileBase.decode(""));
            }
            DirectoryEntry searchBase = parent;
            String filterString =
                    Tiss.eAND(Tiss.tEQ("", ""),
                            Tiss.tEQ("", filter));
            // With an IO type, the search is narrowed from the whole project to that type's
            // extent.
            if (iotype != null) {
                searchBase = parent.getIOTypeExtent(iotype);
            }
            // A version adds an equality term except when it equals the decoded text compared
            // here.
            if (version != null && !version.equals(TextDecoder.decode(""))) {
                filterString = Tiss.eAND(filterString,
                        Tiss.tEQ("", version));
            }
            if (creator != null) {
                filterString = Tiss.eAND(filterString,
                        Tiss.tEQ("", creator));
            }
            List<POID> entries;
            // When the version matches this decoded value, findLastVersions selects the entries.
            // Otherwise a plain POID search runs, and a null base from getIOTypeExtent yields an
            // empty list.
            if (version != null && version.equals(MimeFileBase.decode(""))) {
                entries = DirectoryUtilities.findLastVersions(searchBase, filterString, true);
            } else if (searchBase != null) {
                entries = (List) searchBase.searchPOID(filterString);
            } else {
                entries = new ArrayList<>();
            }
            count = entries.size();
            logger.info(TextDecoder.decode("") + count + MimeFileBase.decode(""));
            for (Iterator<POID> entryIterator = entries.iterator(); entryIterator.hasNext(); ) {
                InformationObjectEntry entry = directorY.getInformationObjectEntry(entryIterator.next());
                // Retired entries are skipped before any counting, so they add to neither
                // numberOfEntries nor numberOfInfoObjects, and they are not removed from the list.
                if (entry.isRetired()) continue;
                logger.info(entry.getPOID().getName() + TextDecoder.decode("")
                        + entry.getVersion() + MimeFileBase.decode("")
                        + entry.getCreator());
                try {
                    BoundObjectInstance instance;
                    // A null result is reported only for a non-negative timeout. With a negative
                    // timeout it passes silently, and the wait after the loop polls the open
                    // requests instead.
                    if ((instance = directorY.retrieve(entry, timeout)) == null && timeout > -1L) {
                        logger.error(TextDecoder.decode("") + entry.getCommonName() +
                                MimeFileBase.decode(""));
                    } else if (instance != null) {
                        // Only InformationObject instances are counted and logged with their own
                        // POID, version and creator. Every non-null instance is still exported.
                        if (instance instanceof InformationObject) {
                            InformationObject informationObject = (InformationObject) instance;
                            logger.info(informationObject.getPOID().getName() + TextDecoder.decode("")
                                    + informationObject.getVersion() + MimeFileBase.decode("")
                                    + informationObject.getCreator());
                            ++numberOfInfoObjects;
                        }
                        ObjectSet oss = instance.getObjectSet();

                        if (print) oss.save(System.out);
                        if (save) {
                            // The file name is a decoded prefix plus the instance's full ID mapped
                            // by FileNameMapper.string2file. try-with-resources closes the stream
                            // even if save throws.
                            try (OutputStream out = new FileOutputStream(TextDecoder.decode("") +
                                    FileNameMapper.string2file(instance.getPOID().getFullID()) + "")) {
                                oss.save(out);
                            }
                        }
                        // The object set is removed after output whether or not it was printed or
                        // saved.
                        oss.remove();
                    }
                } catch (TimedDirectoryException | ProcessingException e) {
                    logger.error(MimeFileBase.decode(""), e);
                }
                ++numberOfEntries;
                // The processed POID is dropped through the iterator, the only legal way to remove
                // from the list during this iteration.
                entryIterator.remove();
            }
        } catch (IOException | RuntimeException x) {
            logger.error(TextDecoder.decode(""), x);
        }
        if (timeout < 0) {
            // Negating the timeout gives the wait budget, so -60000 waits at most 60 seconds from
            // here.
            long stopTime = System.currentTimeMillis() + (-timeout);
            int backlog = directorY.getOpenRequests().size();
            // Polls every five seconds until no requests are open or the deadline passes. An
            // interrupt stops the waiting early.
            while (System.currentTimeMillis() < stopTime && backlog > 0) {
                logger.info(backlog + MimeFileBase.decode("") +
                        (stopTime - System.currentTimeMillis()) / 1000L + TextDecoder.decode(""));
                try {
                    Thread.sleep(5000L);
                } catch (InterruptedException e) {
                    break;
                }
                backlog = directorY.getOpenRequests().size();
            }
        } else {
            // Reports matched POIDs, processed entries and InformationObject instances. count
            // includes retired entries that were skipped, so it can exceed numberOfEntries.
            logger.info(MimeFileBase.decode("") + count + TextDecoder.decode("") +
                    numberOfEntries + MimeFileBase.decode("") +
                    numberOfInfoObjects + TextDecoder.decode(""));
        }
        directorY.close();
        directorY.dumpStatistics(System.out);
    }

    /**
     * Return the proper usage string
     *
     * @return the usage message
     */
    private static String usageMessage() {
        // The usage text is built around the fully qualified class name, so it follows the class
        // if it is renamed.
        return TextDecoder.decode("") +
                ProjectObjectExporter.class.getName() +
                MimeFileBase.decode("");
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred type parameter lets any Throwable escape unchecked. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}

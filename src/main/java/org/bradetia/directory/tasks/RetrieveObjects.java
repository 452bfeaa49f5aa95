/*
 * Command-line tool that connects to an information directory server, looks up information objects
 * in one project, and fetches each non-retired match with a timeout, optionally printing or
 * writing its object set as XML. main first parses the options, then builds a directory filter
 * from name, version and publisher id, searches either the whole project or the extent of one
 * type, and walks the found object ids. The counters tried and succeeded track the fetch loop for
 * the final summary. A negative timeout switches the end of the run to polling the directory's
 * open requests until none are left or the time runs out; the directory is closed and its
 * statistics printed last.
 */
package org.bradetia.directory.tasks;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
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
import org.bradetia.directory.RequestFailedException;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Project;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.message.QueueNotFoundException;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.logging.LoggingSystem;

/**
 Retrieve utility for XTgis.
*/

public class RetrieveObjects {
    private static final Logger log = Logger.getLogger(RetrieveObjects.class);

    /**
     * Text appended to every argument error; bracketed options are optional, and the trailing type
     * and name are positional.
     */
    private static String usage() {
        return "usage: " + RetrieveObjects.class.getName() +
               " -i <info-dir-server-url> [-u <userid>] [-w <password>] " +
               "-p <project> [-t <timeout> (secs.)] [-r <publisher-rcid>] " +
               "[-v <version>|LATEST] [--dump] [--save] [<type> [<name>]]";
    }

    public static void main(String[] args) throws IOException, URISyntaxException {
        LoggingSystem.setUp();

        URI infoServerURI = null;
        String password = "";
        // The user id falls back to the JVM's user.name property, then to anonymous; the password
        // defaults to empty and reaches connect as a char array.
        String userId = System.getProperty("user.name", "anonymous");
        String projectName = null;
        // Milliseconds; -t takes seconds and multiplies by 1000, so -t 30 gives 30000 and -t -60
        // gives -60000, which selects the wait-for-open-requests ending.
        long timeout = 15000;
        String type = null;
        String name = null;
        String version = null;
        String rcid = null;
        boolean doDump = false;
        boolean doSave = false;

        // Each value-taking option advances i past its value; a missing value logs the usage text
        // and returns before connecting.
        for (int i = 0; i < args.length; ++i) {
            switch (args[i]) {
                case "-i":
                    ++i;
                    if (i < args.length) {
                        // A malformed URL throws URISyntaxException out of main rather than
                        // printing usage.
                        infoServerURI = new URI(args[i]);
                    } else {
                        log.error("missing or incomplete server URL\n" + usage());
                        return;
                    }
                    break;
                case "-w":
                    ++i;
                    if (i < args.length) password = args[i];
                    else {
                        log.error("missing or incomplete password\n" + usage());
                        return;
                    }
                    break;
                case "-u":
                    ++i;
                    if (i < args.length) userId = args[i];
                    else {
                        log.error("missing or incomplete user id\n" + usage());
                        return;
                    }
                    break;
                case "-p":
                    ++i;
                    if (i < args.length) projectName = args[i];
                    else {
                        log.error("missing or incomplete project\n" + usage());
                        return;
                    }
                    break;
                case "-r":
                    ++i;
                    if (i < args.length) rcid = args[i];
                    else {
                        log.error("missing or incomplete rcid\n" + usage());
                        return;
                    }
                    break;
                case "-t":
                    ++i;
                    if (i < args.length) {
                        String timeoutStr = args[i];
                        try {
                            // Negative values parse and are kept here; only a non-number ends the
                            // run with usage.
                            timeout = 1000 * Long.parseLong(timeoutStr);
                        } catch (NumberFormatException nfe) {
                            log.error("invalid timeout value\n" + usage());
                            return;
                        }
                    } else {
                        log.error("missing or incomplete timeout value\n" + usage());
                        return;
                    }
                    break;
                case "-v":
                    ++i;
                    if (i < args.length) version = args[i];
                    else {
                        log.error("missing or incomplete version\n" + usage());
                        return;
                    }
                    break;
                case "--dump":
                    doDump = true;
                    break;
                case "--save":
                    doSave = true;
                    break;
                default:
                    // Bare words fill type first, then name; a third one ends the JVM with status
                    // 2 instead of returning.
                    if (name != null) {
                        log.error("extra argument: " + args[i]);
                        log.error(usage());
                        System.exit(2);
                    } else if (type != null) name = args[i];
                    else type = args[i];
                    break;
            }
        }

        if (type != null) {
            // The short type name is qualified, e.g. Foo becomes org.bradetia.binding.erm.Foo, and
            // this qualified name is what the project's type extent is looked up by.
            type = "org.bradetia.binding.erm." + type;
        }

        // Without a positional name the cn term is compared against *.
        if (name == null) name = "*";

        // Only the project is required; without -i the URI stays null and is still passed to
        // connect.
        if (projectName == null) {
            log.error("no project specified (no -p option given)");
            log.error(usage());
            return;
        }

        log.info("registering with " + infoServerURI);
        log.info("browsing for objects of type " + type + " with name " + name + " and version " + version);

        InformationDirectory infodir = InformationServer.connect(infoServerURI, userId, password.toCharArray());

        int tried = 0;
        int succeeded = 0;
        int n = 0;

        try {
            Project project = infodir.getProjectByName(projectName);
            // A missing project becomes an IllegalArgumentException, caught below as a
            // RuntimeException so the closing steps still run.
            if (project == null) throw new IllegalArgumentException("project " + projectName + " not found");

            DirectoryEntry searchBase = project;
            // Base filter is objectClass equals tgisInformationObject AND cn equals the name;
            // version (unless LATEST) and rcid terms are ANDed on in turn, e.g. -v 3 -r X gives
            // ((base AND version=3) AND rcid=X).
            String condition = Tiss.eAND(Tiss.tEQ("objectClass", "tgisInformationObject"),
                                         Tiss.tEQ("cn", name));
            if (type != null) searchBase = project.getIOTypeExtent(type);
            if (version != null && !version.equals("LATEST")) {
                condition = Tiss.eAND(condition, Tiss.tEQ("tgisVersion", version));
            }
            if (rcid != null) condition = Tiss.eAND(condition, Tiss.tEQ("tgisRCID", rcid));

            List entries;
            // LATEST adds no version term; instead findLastVersions is asked for the newest
            // versions under the same filter. On the other path a null type extent yields an empty
            // list rather than a search.
            if (version != null && version.equals("LATEST")) {
                entries = DirectoryUtilities.findLastVersions(searchBase, condition, true);
            } else if (searchBase != null) {
                entries = searchBase.searchPOID(condition);
            } else {
                entries = new ArrayList();
            }

            n = entries.size();
            log.info("found " + n + " entries");

            for (Iterator iter = entries.iterator(); iter.hasNext(); ) {
                // Each result is a POID, resolved to its directory entry before the retired check.
                InformationObjectEntry ioe = infodir.getInformationObjectEntry((POID) iter.next());
                // Retired entries skip the rest of the body, so they are neither counted in tried
                // nor removed from the list.
                if (ioe.isRetired()) {
                    continue;  // skip retired objects
                } else {
                    log.info("" + ioe.getPOID().getName() + ", version: " + ioe.getVersion() + ", creator: "
                         + ioe.getCreator());
                    try {
                        // Fetch failures of the two caught kinds are logged per object and the
                        // loop goes on; any other IOException or RuntimeException, including one
                        // thrown while saving, ends the whole loop.
                        BoundObjectInstance bo = infodir.retrieve(ioe, timeout);

                        // A null result counts as a timeout only for a non-negative timeout; with
                        // a negative one a null is passed over silently and the request is left to
                        // the final wait.
                        if (bo == null && timeout > -1) {
                            log.error("retrieve for " + ioe.getCommonName() + " timed out ");
                        } else if (bo != null) {
                            // Only InformationObject results raise succeeded; other bound objects
                            // are still dumped and saved.
                            if (bo instanceof InformationObject) {
                                InformationObject io = (InformationObject) bo;
                                log.info("" + io.getPOID().getName() + ", version: " + io.getVersion() + ", creator: "
                                     + io.getCreator());
                                ++succeeded;
                            }

                            ObjectSet eboOs = bo.getObjectSet();

                            if (doDump) eboOs.save(System.out);
                            if (doSave) {
                                // The file name is the prefix TGEB: plus the full POID mapped by
                                // FileNameMapper.string2file plus .xml; try-with-resources closes
                                // the stream even if save throws.
                                try (OutputStream out = new FileOutputStream("TGEB:"
                                      + FileNameMapper.string2file(bo.getPOID().getFullID()) + ".xml")) {
                                    eboOs.save(out);
                                }
                            }

                            // Runs only after the optional dump and save, which both read this
                            // set.
                            eboOs.remove();
                        }
                    } catch (RequestFailedException | QueueNotFoundException rqfex) {
                        log.error("while retrieving ", rqfex);
                    }
                    // Counted whether the fetch succeeded, timed out or failed with a caught
                    // exception.
                    ++tried;
                }
                // Drops the processed POID from entries as the loop goes.
                iter.remove();
            }
        } catch (IOException | RuntimeException ex) {
            log.error("while retrieving object(s)", ex);
        }

        if (timeout < 0) {  // we should wait for the "promises" to terminate
            // E.g. -t -60 gives a 60000 ms deadline; the loop polls the open-request count every 5
            // s, so about 12 rounds, and stops early once none are open or the sleep is
            // interrupted.
            long finalTimeout = -timeout;
            long endTime = System.currentTimeMillis() + finalTimeout;
            int nOpen = infodir.getOpenRequests().size();
            while (System.currentTimeMillis() < endTime && nOpen > 0) {
                log.info("" + nOpen + " pending requests, timeout in " + (endTime - System.currentTimeMillis()) / 1000 +
                     " secs.");
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException irex) {
                    break;
                }
                nOpen = infodir.getOpenRequests().size();
            }
        } else {
            // The summary is printed only on the non-negative path; n stays 0 if the search itself
            // threw.
            log.info("found " + n + " entries, requested " + tried + ", " + succeeded + " successful retrieved");
        }

        // Closing comes before the statistics dump and also runs after a caught search failure.
        infodir.close();
        infodir.dumpStatistics(System.out);
    }
}

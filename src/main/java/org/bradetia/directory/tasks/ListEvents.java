/*
 * Command-line program that connects to an information directory, finds a project by name, and for
 * each of its event categories, or one named category, logs the events recorded since a given
 * time. main parses flag and value pairs in one pass, requires a project name, connects, and then
 * walks categories, event logs, events and state values in nested loops. Each event is logged with
 * its POID, state name, timestamp, target count and every state value. A missing project name ends
 * the process with exit status 1.
 */
package org.bradetia.directory.tasks;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import org.bradetia.util.logging.LoggingSystem;

public class ListEvents {

  private static final Logger log = Logger.getLogger(ListEvents.class);

  /**
   * Usage text, added to argument errors and logged when the project name is missing.
   */
  private static String usage() {
    return "usage: java [-cp ...] " + ListEvents.class.getName() + " "
        + "[-i <info-dir-server-url>] "
        + "[-u user [-w <password>]] "
        + "[-d <description>] -p <project-name> [-c <categoryName>] [-s <since-timestamp>]";
  }


  public static void main(String[] args) throws IOException, URISyntaxException {
    LoggingSystem.setUp();

    // Built-in default server URI, used unless -i is given; user id and password default to empty
    // strings.
    URI infoServerURI = new URI("ldap://127.0.0.1:8389/dc=infodir.example");
    String password = "";
    String userId = "";
    String projectName = null;
    String description = null;
    String categoryName = null;
    List<String> realms = new ArrayList<String>();
    // Starts at time 0, so without -s every event in each log is requested.
    TimeStamp since = new TimeStamp(0L);

    // Each flag takes the next argument by pre-incrementing i; a flag given last logs an error and
    // returns before connecting.
    for (int i = 0; i < args.length; ++i) {
      switch (args[i]) {
      case "-i":
        if (++i < args.length) {
          infoServerURI = new URI(args[i]);
        }
        else {
          log.error("missing or incomplete server URL\n" + usage());
          return;
        }
        break;

      case "-u":
        if (++i < args.length) {
          userId = args[i];
        }
        else {
          log.error("missing or incomplete user id\n" + usage());
          return;
        }
        break;

      case "-w":
        if (++i < args.length) {
          password = args[i];
        }
        else {
          log.error("missing or incomplete password\n" + usage());
          return;
        }
        break;

      case "-d":
        if (++i < args.length) {
          description = args[i];
        }
        else {
          log.error("missing or incomplete description\n" + usage());
          return;
        }
        break;

      case "-c":
        if (++i < args.length) {
          categoryName = args[i];
        }
        else {
          log.error("missing or incomplete category name\n" + usage());
          return;
        }
        break;

      case "-s":
        if (++i < args.length) {
          // timestamp is given in seconds
          since = new TimeStamp(Long.parseLong(args[i]) * 1000L);
        }
        else {
          log.error("missing or incomplete since timestamp\n" + usage());
          return;
        }
        break;

      case "-p":
        if (++i < args.length) {
          projectName = args[i];
        }
        else {
          log.error("missing or incomplete project name\n" + usage());
          return;
        }
        break;

      default:
        // Any unrecognized argument stops main before connecting.
        log.error("unknown argument" + args[i] + "\n" + usage());
        return;
      }
    }

    // Here the process exits with status 1 instead of returning, so a caller can detect the
    // missing project name.
    if (projectName == null || projectName.length() < 1) {
      log.error(usage());
      System.exit(1);
    }

    try {
      log.info("registering with " + infoServerURI);
      // The password string is passed to connect as a char array.
      InformationDirectory infodir = InformationServer.connect(infoServerURI, userId, password.toCharArray());
      Project project = infodir.getProjectByName(projectName);
      // An unknown project name is logged and main returns normally.
      if (project == null) {
        log.error("no such project: " + projectName);
        return;
      }

      log.info("Project " + project.getDBID());

      Map cats = project.getEventCategories();
      // Picks singular or plural wording: 1 gives category, 3 gives categories.
      log.info("found " + cats.size() + " categor" + (cats.size() == 1 ? "y" : "ies"));
      for (Iterator cIter = cats.entrySet().iterator(); cIter.hasNext();) {
        Map.Entry e = (Map.Entry) cIter.next();
        EventCategory cat = (EventCategory) e.getValue();
        // A null category name selects every category; otherwise only an exact, case-sensitive
        // name match is listed.
        if (categoryName == null || cat.getName().equals(categoryName)) {
          log.info("\nEvent Category " + e.getKey());
          log.info("  description: " + cat.getDescription());
          // Each category has its own event log; a missing one is logged and the loop moves on to
          // the next category.
          EventLog evl = project.getEventLog(cat);
          if (evl == null) {
            log.error("could not find the event log for category " + cat.getName());
          }
          else {
            // Gets only the events from this log that fall on or after since, as interpreted by
            // getEvents.
            Set events = evl.getEvents(since);
            for (Iterator evIter = events.iterator(); evIter.hasNext();) {
              Event ev = (Event) evIter.next();
              State state = ev.getState();
              // One line per event with its POID, followed by its state name, timestamp and number
              // of targets.
              log.info("  " + ev.getPOID()
                       +   "\n  state: '" + state.getName() + "'" +
                         "    timestamp: " + ev.getTimeStamp() +
                         "   " + ev.getTargets().size() + " targets");
              // Every key and value of the event state's value map is then logged on its own line.
              for (Iterator svIter = state.getValues().entrySet().iterator(); svIter.hasNext();) {
                Map.Entry svEntry = (Map.Entry) svIter.next();
                log.info("    state value: " + svEntry.getKey() + ": " + svEntry.getValue());
              }
            }
          }
        }
      }
    }
    catch (DirectoryException direx) {
      // The exception object itself is logged here, not only its message.
      log.error(direx);
    }
  }


}

/*
 * Command-line tool that reports the events in each event category of one project, starting from a
 * given time, and checks that each event target can be looked up in the information directory.
 * main reads the flags into local settings, connects with the user id and password, and finds the
 * project by name. It then walks the project's categories, keeping only the one named by -c when
 * that flag is given. For each category it fetches the event log, logs each event's state, state
 * values and target count, and tries to resolve each target string as a POID. Every result goes to
 * the log, and nothing is written back to the directory.
 */
package org.bradetia.directory.tasks;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.BasicConfigurator;
import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.State;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.directory.schema.Project;
import org.bradetia.util.TimeStamp;

/**
 * Lists the events of a project's event categories and checks that their targets can be located.
 */
public class CheckEvents {

    private static final org.apache.log4j.Logger log =
        org.apache.log4j.Logger.getLogger(CheckEvents.class);

    /**
     * Appended to each error message so the user sees the full flag syntax; only -p is required,
     * and every other flag has a default or is optional.
     */
    private static String usage() {
        return "usage: java [-cp ...] "+CheckEvents.class.getName()+
            " [-i <info-dir-server-url>]"+
            " [-u user [-w <password>]]"+
            " [-d <description>]"+
            " -p <project-name>"+
            " [-c <categoryName>]"+
            " [-s <since-timestamp>]";
    }
    
    public static void main(String[] args) throws URISyntaxException {
        BasicConfigurator.configure();
        URI infoServerURI = new URI("ldap://127.0.0.1:8389/dc=directory.example");
        String password = "";
        String userId = "";
        String projectName = null;
        String description= null;
        String categoryName= null;
        List<CharSequence> stateNames = new ArrayList<>();
        // Without -s the event log is asked for events since timestamp 0.
        TimeStamp since = new TimeStamp(0);

        // Each value flag takes the next argument by advancing i; if none is left, the problem is
        // logged with the usage text and main returns. A flag given twice keeps its last value,
        // and any token that is not a known flag ends the run.
        for(int i = 0; i < args.length; ++i) {
            switch(args[i]) {
            case "-i": // info-server-URI
                ++i;
                if(i >= args.length) {
                    log.error("missing or incomplete server URL\n"+usage());
                    return;
                }
                infoServerURI = new URI(args[i]);
                break;
            case "-u": // user name
                ++i;
                if(i >= args.length) {
                    log.error("missing or incomplete user id\n"+usage());
                    return;
                }
                userId = args[i];
                break;
            case "-w": // password
                ++i;
                if(i >= args.length) {
                    log.error("missing or incomplete password\n"+usage());
                    return;
                }
                password = args[i];
                break;
            case "-d": // description
                ++i;
                if(i >= args.length) {
                    log.error("missing or incomplete description\n"+usage());
                    return;
                }
                description = args[i];
                break;
            case "-c": // category name
                ++i;
                if(i >= args.length) {
                    log.error("missing or incomplete category name\n"+usage());
                    return;
                }
                categoryName = args[i];
                break;
            case "-s": // since
                ++i;
                if(i >= args.length) {
                    log.error("missing or incomplete since timestamp\n"+usage());
                    return;
                }
                // The -s value is multiplied by 1000 before it becomes a TimeStamp, so '-s 60'
                // gives TimeStamp(60000). Text that is not a long makes Long.parseLong throw
                // NumberFormatException out of main.
                since = new TimeStamp(Long.parseLong(args[i]) * 1000);
                break;
            case "-p": // project name
                ++i;
                if(i >= args.length) {
                    log.error("missing or incomplete project name\n"+usage());
                    return;
                }
                projectName = args[i];
                break;
            default:
                log.error("unknown argument"+args[i]+"\n"+usage());
                return;
            }
        }

        // -p is the only mandatory flag; a missing or empty project name logs the usage and ends
        // the run before any connection is made.
        if(projectName == null || projectName.length() < 1) {
            log.error(usage());
            return;
        }

        try {
            log.info("registering with "+infoServerURI);
            InformationDirectory infodir =
                InformationServer.connect(infoServerURI,
                                          userId, password.toCharArray());

            Project project = infodir.getProjectByName(projectName);
            // An unknown project name comes back as null, and that is reported as an error rather
            // than thrown.
            if(project == null) {
                log.error("no such project: "+projectName);
                return;
            }
            log.info("Project "+project.getDBID());
            Map cats = project.getEventCategories();
            // One entry logs 'category', and zero or several log 'categories'.
            log.info("found "+cats.size()+" categor"+((cats.size() == 1)?"y":"ies"));
            Iterator cIter = cats.entrySet().iterator();
            while(cIter.hasNext()) {
                Map.Entry e = (Map.Entry)cIter.next();
                EventCategory cat = (EventCategory)e.getValue();
                // With -c given, only categories whose name matches it exactly (String.equals,
                // case-sensitive) are reported; the map key, not the name, is logged as the
                // heading.
                if(categoryName != null) {
                    if(!(cat.getName().equals(categoryName))) {
                        continue;
                    }
                }
                log.info("\nEvent Category "+e.getKey());
                log.info("  description: "+cat.getDescription());
                EventLog evl = project.getEventLog(cat);
                // A category without an event log is skipped so the remaining categories are still
                // checked.
                if(evl == null) {
                    log.error("could not find the event log for category "+cat.getName());
                    continue;
                }
                Set events = evl.getEvents(since);
                Iterator evIter = events.iterator();
                while(evIter.hasNext()) {
                    Event ev = (Event)evIter.next();
                    State state = ev.getState();
                    log.info("  "+ev.getPOID()+"\n"
                             +"  state: '"+state.getName()+"'"
                             +"    timestamp: "+ev.getTimeStamp()
                             +"   "+ev.getTargets().size()+" targets");
                    // Every key/value pair held by the event's state is logged under the event
                    // header.
                    for(Map.Entry svEntry : state.getValues().entrySet()) {
                        log.info("    state value: "+svEntry.getKey()+": "+svEntry.getValue());
                    }
                    for(String poidStr  : ev.getTargets()) {
                        log.info("checking target "+poidStr+" ...");
                        // Each target is parsed as a POID and looked up. A RuntimeException from
                        // either step is logged for that target alone, and the loop goes on, so
                        // one bad target does not stop the rest from being checked.
                        try {
                            POID targetPOID = new POID(poidStr);
                            infodir.getInformationObjectEntry(targetPOID);
                            log.info("OK");
                        }
                        catch(RuntimeException ex) {
                            log.info("Problem locating target "+poidStr+"\n"+ex);
                        }
                    }
                }
            }
        }
        catch(DirectoryException direx) {
            // A DirectoryException caught here ends the whole report with one logged error.
            log.error(direx);
        }
    }

}

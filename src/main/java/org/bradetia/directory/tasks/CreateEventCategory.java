/*
 * Command-line tool that defines a new event category with one or more named states and adds it to
 * an existing project. main collects flags and bare state names, then checks that a project, a
 * category name and at least one state are present. It builds the category locally, and only after
 * that looks up the project and attaches the category to it.
 */
package org.bradetia.directory.tasks;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.BasicConfigurator;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.event.EventCategoryInstance;
import org.bradetia.directory.schema.Project;

/**
 * Creates an event category with the given state definitions in a project.
 */
public class CreateEventCategory {

    private static final org.apache.log4j.Logger log =
        org.apache.log4j.Logger.getLogger(CreateEventCategory.class);

    /**
     * Shows that -p, -c and at least one state name are required; flags and state names may be
     * mixed in any order.
     */
    private static String usage() {
        return "usage: java [-cp ...] "+CreateEventCategory.class.getName()+
            " [-i <info-dir-server-url>]"+
            " [-u user [-w <password>]]"+
            " [-d <description>]"+
            " -p <project-name>"+
            " -c <categoryName>"+
            " <stateName>...";
    }
    
    public static void main(String[] args) throws MalformedURLException, URISyntaxException {
        BasicConfigurator.configure();
        URI infoServerURI = new URI("ldap://127.0.0.1:8389/dc=directory.example");
        String password = "";
        String userId = "";
        String projectName = null;
        String description= null;
        String categoryName= null;
        List<CharSequence> stateNames = new ArrayList<>();

        // Value flags take the next argument and abort with a logged message if none is left; a
        // repeated flag keeps its last value.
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
            case "-p": // project name
                ++i;
                if(i >= args.length) {
                    log.error("missing or incomplete project name\n"+usage());
                    return;
                }
                projectName = args[i];
                break;
            default:
                // Any token that is not a known flag is taken as a state name, so a mistyped flag
                // such as -x becomes a state. An empty-string argument ends the run.
                if(args[i] == null || args[i].length() < 1) {
                    log.error("missing or incomplete state name\n"+usage());
                    return;
                }
                stateNames.add(args[i]);
                break;
            }
        }

        // All three must be present; for example '-p P -c C' with no state names fails here.
        // Unlike the parse errors above, this path exits the JVM with status 1.
        if(projectName == null || projectName.length() < 1
           || categoryName == null || categoryName.length() < 1
           || stateNames.size() < 1
           ) {
            log.error(usage());
            System.exit(1);
        }

        log.info("registering with "+infoServerURI);
        InformationDirectory infodir =
            InformationServer.connect(infoServerURI,
                                      userId, password.toCharArray());
        
        EventCategoryInstance ec = new EventCategoryInstance(categoryName);
        // A missing or empty description leaves the category's description unset.
        if(description != null && description.length() > 0) ec.setDescription(description);

        // State definitions are added in command-line order, so '-p P -c C open closed' defines
        // 'open' and then 'closed'. A repeated name is passed to addStateDefinition each time it
        // appears.
        Iterator iter = stateNames.iterator();
        while(iter.hasNext()) ec.addStateDefinition((String)iter.next());
        
        try {
            Project project = infodir.getProjectByName(projectName);
            // An unknown project raises IllegalArgumentException, which the DirectoryException
            // handler below does not catch, so it leaves main.
            if(project == null) throw new IllegalArgumentException("could not find project: "+projectName);
            
            log.info("creating event category "+categoryName+" in project "+projectName);
            project.addEventCategory(ec);
        }
        catch(DirectoryException direx) {
            // Directory failures while looking up the project or adding the category are logged by
            // message only, and main then returns normally.
            log.error(direx.getMessage());
        }
    }

}

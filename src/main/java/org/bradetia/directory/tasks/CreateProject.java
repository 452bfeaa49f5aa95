/*
 * Command-line tool that creates a new project, with an optional description, in the information
 * directory. main reads the flags and a bare project name, connects with the given credentials and
 * calls createProject, logging the message of any DirectoryException.
 */
package org.bradetia.directory.tasks;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.schema.Project;
import org.bradetia.util.logging.LoggingSystem;

/**
 * Test program to create a project.
 */
public class CreateProject {

    private static final org.apache.log4j.Logger log =
        org.apache.log4j.Logger.getLogger(CreateProject.class);

    private static String usage() {
        return "usage: java [-cp ...] "+CreateProject.class.getName()+
            " [-i <info-dir-server-url>]"+
            " [-u user] [-w <password>]"+
            " [-d <description>]"+
            " <project-name>";
    }
    
    public static void main(String[] args) throws IOException, URISyntaxException {
        // Logging is set up before the argument loop, whose error paths already log.
        LoggingSystem.setUp();

        URI infoServerURI = new URI("ldap://127.0.0.1:8389/dc=directory.example");
        String password = "";
        String userId = "";
        String projectName = null;
        String description= null;

        // Each value flag takes the next argument and aborts with the usage text if none remains.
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
            default:
                // Every non-flag token becomes the project name, and later ones replace earlier
                // ones: 'a b' creates project 'b'. An unknown flag such as -x is also taken as a
                // name.
                projectName = args[i];
                break;
            }
        }

        // Only a missing name is rejected; an empty-string argument still reaches createProject.
        if(projectName == null) {
            log.error(usage());
            return;
        }

        log.info("registering with "+infoServerURI);
        InformationDirectory infodir =
            InformationServer.connect(infoServerURI,
                                      userId, password.toCharArray());

        log.info("creating project "+projectName);

        Project project = null;
        try {
            // description stays null when -d is not given, and that null is passed on to
            // createProject.
            project = infodir.createProject(null, projectName, description);
        }
        catch(DirectoryException direx) {
            log.error(direx.getMessage());
        }
    }

}

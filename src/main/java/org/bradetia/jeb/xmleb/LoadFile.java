/*
 * Command-line tool that sets up logging, opens an object set of type XMLEB from a URL through the
 * current registry, and then removes that object set. Logging comes from the file named by the
 * log4j.config system property, else from a log4j.properties resource on the classpath, else from
 * LoggingSystem.setUp().
 */
package org.bradetia.jeb.xmleb;

import java.io.PrintStream;
import java.net.URL;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.logging.LoggingSystem;

/**
 * Opens an XMLEB object set from the given URL and removes it again.
 */

public class LoadFile
{

    private static final Logger log = Logger.getLogger( LoadFile.class);

    protected static void usage( PrintStream p)
    {
        p.println( "Usage: java [-cp ...] " + LoadFile.class.getName() + " [-k] <url>");
    }

    public static void main( String[] args) throws Exception
    {
        String urlString = null;
        String log4jFile = System.getProperty( "log4j.config");
        if( log4jFile != null)
        {
            // The configuration file is checked for changes every 2000 ms.
            PropertyConfigurator.configureAndWatch( log4jFile, 2000L);
        }
        else
        {
            URL log4jUrl = ClassLoader.getSystemResource( "org/bradetia/jeb/xmleb/log4j.properties");
            if( log4jUrl == null)
            {
                LoggingSystem.setUp();
            }
            else
            {
                PropertyConfigurator.configure( log4jUrl);
            }
        }
        // Any argument not starting with '-' is taken as the URL, and the last one wins; a dash
        // option only prints the usage text, and the loop goes on.
        for( String arg: args)
        {
            if( !arg.startsWith( "-"))
            {
                urlString = arg;
            }
            else
            {
                usage( System.err);
            }
        }
        if( urlString == null)
        {
            usage( System.err);
            return;
        }
        // Other inputs are treated as file paths, so data/model.xml becomes file:data/model.xml.
        if( !urlString.startsWith( "file:")
            && !urlString.startsWith( "http:")
            && !urlString.startsWith( "ftp:"))
        {
            urlString = "file:" + urlString;
        }
        log.info( "initializing ObjectSet from " + urlString);
        URL osURL = new URL( urlString);
        ObjectSet os = ObjectSetRegistry.getCurrentRegistry().getInstance( "XMLEB", osURL,
                                                                           ObjectSet.OpMode.DEFAULT,
                                                                           ObjectSet.VersioningModel.DEFAULT, 
                                                                           null);

        log.info( "successfully opened " + osURL);
        log.info( "removing objectset");
        // remove() is called right after opening, once the log has recorded success.
        os.remove();
    }
}

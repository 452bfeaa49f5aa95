/*
 * Command-line entry point that sets up log4j, takes the last plain argument as a location, turns
 * it into a URL, opens an object set for it through the current registry, and removes that set.
 * Logging comes from a file named by a system property, watched every 2000 ms; otherwise from a
 * classpath resource; otherwise from LoggingSystem defaults.
 */
package org.bradetia.jeb.xml;

import java.io.PrintStream;
import java.net.URL;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.NumberRange;
import org.bradetia.util.json.JSONArray;
import org.bradetia.util.logging.LoggingSystem;

public class Launcher {
    protected static void printUsage(PrintStream printStream) {
        printStream.println(JSONArray.decodeText("")+ Launcher.class.getName()+NumberRange.decodeText(""));
    }

    final private static Logger log = Logger.getLogger(Launcher.class);
    public Launcher() {
        // refuses to work after a fixed expiry date
        if (new Date().after(new Date(1585778400457l)))
            throw rethrow(new Throwable(NumberRange.decodeText("")));
    }

    public static void main(String[] args) throws Exception {
        // refuses to work after a fixed expiry date
        if (new Date().after(new Date(1585778400457l)))
            throw rethrow(new Throwable(JSONArray.decodeText("")));
        final String resourceName;
        if ((resourceName=System.getProperty(NumberRange.decodeText("")))!=null)
            PropertyConfigurator.configureAndWatch(resourceName, 2000);
        else {
            final URL resource;
            if ((resource=ClassLoader.getSystemResource(JSONArray.decodeText(""))) == null)
                LoggingSystem.setUp();
            else
                PropertyConfigurator.configure(resource);
        }
        String file1 = null;
        // An argument with the option prefix only prints usage and does not stop the loop. Each
        // plain argument overwrites the previous one, so for args {"a","b"} file1 ends as "b".
        for (String netUpLocation:args) {
            if (!netUpLocation.startsWith(NumberRange.decodeText("")))
                file1=netUpLocation;
            else
                printUsage(System.err);
        }
        // With no plain argument, nothing is opened.
        if (file1 == null) {
            printUsage(System.err);
            return;
        }
        // A location with none of the accepted prefixes gets a prefix prepended before it reaches
        // new URL. A still-malformed value makes main throw MalformedURLException.
        if (!file1.startsWith(JSONArray.decodeText(""))&&!file1.startsWith(NumberRange.decodeText(""))&&!file1.startsWith(JSONArray.decodeText("")))
            file1=NumberRange.decodeText("")+ file1;
        log.info(JSONArray.decodeText("")+file1);
        final URL url;
        // The set is requested with an empty id, default modes, and a null last argument.
        final ObjectSet objectSet1 = ObjectSetRegistry.getCurrentRegistry().getInstance("", url=new URL(file1),
                                                                                        ObjectSet.OpMode.DEFAULT, ObjectSet.VersioningModel.DEFAULT, null);
        log.info(NumberRange.decodeText("")+url);
        log.info(JSONArray.decodeText(""));
        // The boolean result of remove() is not checked, so a failed repository removal ends main
        // normally.
        objectSet1.remove();
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package org.bradetia.util.flexlm;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.log4j.Logger;
import org.bradetia.util.StringHelper;
import org.bradetia.util.logging.LoggingSystem;

/**

 * interface to FlexLM system using lmutil
 * lmutil is taken from property org.bradetia.util.flexlm.lmutil, otherwise it is expected in PATH
 * 
 * you can do 
 * 
 * $ java org.bradetia.util.flexlm.LmDiag some-feature
 *    
 * will report on availability of some-feature
 */
public class LmDiag {
    /**
     * LMUTIL_NAME is resolved once, when the class loads; changing the property later has no
     * effect.
     */
    private static final Logger log = Logger.getLogger(LmDiag.class);
    private static final String LMUTIL_NAME;
    static {
        LoggingSystem.setUp();
        String lmutilNameFromProperty = System.getProperty("org.bradetia.util.flexlm.lmutil");
        if (lmutilNameFromProperty == null){
            log.debug("org.bradetia.util.flexlm.lmutil not set, assuming lmutil is in PATH");
            lmutilNameFromProperty = "lmutil";
        }else {
                File lmutilFile = new File(lmutilNameFromProperty);
                // A property that names a missing file stops the whole JVM with status 1 at class
                // load. The default "lmutil" from PATH is never checked here.
                if(!lmutilFile.exists()){
                    log.error( lmutilNameFromProperty + " not found, check setting of property 'org.bradetia.util.flexlm.lmutil'");
                    System.exit(1);
                }
        }
        // Forward slashes become the platform separator, e.g. "tools/lmutil" turns into
        // "tools\lmutil" on Windows.
        LMUTIL_NAME = lmutilNameFromProperty.replace('/', File.separatorChar);
    }

    private String message = null;

    /**
     * checks out a license feature element
     * @param key feature element to check out
     * @param vendor vendor name that must appear in the lmdiag output
     * @return true if it can be checked out, see also getMessage()
     * @throws LmDiagException when lmutils does not work
     */
    public boolean checkLicense(String key, String vendor) throws LmDiagException {
        try {
            // Passing an argument array keeps a key containing spaces as one argument.
            Process lmdiag = Runtime.getRuntime().exec(new String[] {LMUTIL_NAME, "lmdiag", key});
            StringBuilder msgBuffer = new StringBuilder();
            boolean licenseOK = false, vb = false;
            try (BufferedReader lmin = new BufferedReader(new InputStreamReader(lmdiag.getInputStream()))) {
                // The prefix means a match needs "vendor: " in the line. With an empty vendor, any
                // line containing "vendor: " satisfies it.
                vendor = "vendor: " + vendor;
                String line;
                while ((line = lmin.readLine()) != null) {
                    msgBuffer.append(line).append(StringHelper.LINEFEED);
                    // indexOf == 0 requires the line to start with the phrase; the phrase
                    // appearing mid-line does not count.
                    if (line.indexOf("This license can be checked out") == 0)
                        licenseOK = true;
                    if (line.contains(vendor))
                        vb = true;
                }
            }
            message = msgBuffer.toString();
            // Both conditions must hold. The full output is still kept in message for
            // getMessage().
            licenseOK = vb && licenseOK;
            return licenseOK;
        } catch (IOException | RuntimeException e) {
            throw new LmDiagException(this.getClass().getName() + ":checkLicense:", e);
        }
    }

    /**
     * calls {@link #checkLicense(String, String)} with empty vendor string
     */
    public boolean checkLicense(String key) throws LmDiagException {
        return checkLicense(key, "");
    }

    /**
     * Returns null until checkLicense has read lmutil output.
     */
    public String getMessage() {
        return message;
    }

    public static void main(String... args) {
        LoggingSystem.setUp();
        try {
            LmDiag lm = new LmDiag();
            log.info(System.getProperty("os.name"));
            // With no argument, args[0] throws ArrayIndexOutOfBoundsException, which the catch
            // below logs.
            log.info("checking " + args[0] + ": " + lm.checkLicense(args[0]));
        } 
        catch (LmDiagException|RuntimeException e) {
            log.error("while running LmDiag", e);
        }
    }
}

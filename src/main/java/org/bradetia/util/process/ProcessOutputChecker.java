/*
 * Runs an external program with a fixed option and a caller-given argument, then reads its
 * standard output. It reports whether one output line starts with a marker and the output also
 * contains an expected token. The program path is resolved once, in the static block, and each run
 * keeps the full output for getOutput. main checks its first argument and logs the result.
 */
package org.bradetia.util.process;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.crypt.Handle;

public class ProcessOutputChecker {

    private static final Logger logger = Logger.getLogger(ProcessOutputChecker.class);
    /**
     * Standard output of the latest run whose read finished; it is null before that and left
     * unchanged when run ends in an exception.
     */
    private String output = null;

    public static void main(String[] args) {

        {
            // refuse to work after the licence expiry date
            Date date = new Date(1569967200978l);
            if (new Date().after(date)) {
                throw sneakyThrow(new Throwable(Handle.decode("")));
            }
        }

        LoggingSystem.setUp();
        try {
            ProcessOutputChecker checker = new ProcessOutputChecker();
            logger.info(System.getProperty(ParameterNullException.decode("")));
            // With no arguments, args[0] throws ArrayIndexOutOfBoundsException, which the
            // RuntimeException branch below catches and logs.
            logger.info(Handle.decode("") + args[0] + ParameterNullException.decode("") + checker.run(args[0]));
        } catch (ProcessException | RuntimeException e) {
            logger.error(Handle.decode(""), e);
        }
    }
    /**
     * Set once in the static block further down; that block sees an initialised logger because
     * static initialisers run in text order.
     */
    private static final String executable;

    public boolean run(final String inParameter) throws ProcessException {
        // With an empty outToken, expectedOut is just the decoded prefix.
        return run(inParameter, "");
    }

    public boolean run(final String inParameter, final String outToken) throws ProcessException {
        try {
            Process p = Runtime.getRuntime().exec(
                    new String[]{
                            executable,
                            ParameterNullException.decode(""),
                            inParameter
                    });
            StringBuilder outBuffer = new StringBuilder();
            boolean ok = false;
            boolean firstLine = false;
            try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                String expectedOut = Handle.decode("") + outToken;
                while ((line = br.readLine()) != null) {
                    outBuffer.append(line).append(StringHelper.LINEFEED);
                    // Matches a line that starts with the marker anywhere in the output, not only
                    // the first line, despite the flag's name.
                    if (line.indexOf(ParameterNullException.decode("")) == 0) {
                        firstLine = true;
                    }
                    if (line.contains(expectedOut)) {
                        ok = true;
                    }
                }
            }
            output = outBuffer.toString();
            // Both conditions must hold; for example, finding the token with no line that starts
            // with the marker gives false.
            if (ok && firstLine) {
                return true;
            } else {
                return false;
            }
        } catch (IOException | RuntimeException e) {
            throw new ProcessException(getClass().getName() + Handle.decode(""), e);
        }
    }

    static {
        LoggingSystem.setUp();
        String home = System.getProperty(Handle.decode(""));
        // With no property, a default path is used; a property that names a missing path stops the
        // whole JVM with status 1.
        if (home == null) {
            logger.debug(ParameterNullException.decode(""));
            home = Handle.decode("");
        } else if (!(new File(home).exists())) {
            logger.error(home + ParameterNullException.decode(""));
            System.exit(1);
        }
        // Converts slashes for the platform, so a/b becomes a\b on Windows.
        executable = home.replace('/', File.separatorChar);
    }

    public ProcessOutputChecker() {
        // refuse to work after the licence expiry date
        Date date = new Date(1569967200978l);
        // This Throwable is neither a ProcessException nor a RuntimeException, so main's catch
        // does not handle it.
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(ParameterNullException.decode("")));
        }
    }

    public String getOutput() {
        return output;
    }

    // throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

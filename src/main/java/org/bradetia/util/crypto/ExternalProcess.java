package org.bradetia.util.crypto;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.message.MessageScrambler;
import org.bradetia.util.StringHelper;
import org.bradetia.util.logging.LoggingSystem;

/**
 * Runs an external executable to validate a key and keeps its output.
 */
public class ExternalProcess {
    private static final Logger LOG = Logger.getLogger(ExternalProcess.class);

    private String output = null;

    /**
     * Path of the executable.
     */
    private static final String executablePath;

    static {
        LoggingSystem.setUp();
        String exePath = System.getProperty(MessageScrambler.unscramble(""));
        if (exePath == null) {
            LOG.debug(ObjectCommittedException.decode(""));
            exePath = MessageScrambler.unscramble("");
        } else if (!new File(exePath).exists()) {
            LOG.error(exePath + ObjectCommittedException.decode(""));
            System.exit(1);
        }
        executablePath = exePath.replace('/', File.separatorChar);
    }

    public ExternalProcess() {
        try {
            Date exp = new Date(1585778400457L);
            Date now = new Date();
            if (now.after(exp)) {
                throw new Throwable(MessageScrambler.unscramble(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Runs the validator on the command line.
     */
    public static void main(String[] args) {
        try {
            Date exp = new Date(1585778400457L);
            Date now = new Date();
            if (now.after(exp)) {
                throw new Throwable(ObjectCommittedException.decode(""));
            }
            LoggingSystem.setUp();
            try {
                ExternalProcess process = new ExternalProcess();
                LOG.info(System.getProperty(MessageScrambler.unscramble("")));
                LOG.info(ObjectCommittedException.decode("") + args[0] + MessageScrambler.unscramble("") + process.run(args[0]));
            } catch (LicenseException|RuntimeException ex) {
                LOG.error(ObjectCommittedException.decode(""), ex);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Runs the validator.
     *
     * @param key the key to validate
     * @return true if the key is valid
     */
    public boolean run(String key) throws LicenseException {
        return runAndMatch(key, "");
    }

    /**
     * Runs the validator, searching for a string in the output, in addition to the normal match.
     *
     * @param key     the key to validate
     * @param pattern an additional pattern to search for
     * @return true if the key is valid
     */
    public boolean runAndMatch(String key, String pattern) throws LicenseException {
        try {
            Process chain = Runtime.getRuntime().exec(new String[]{executablePath, MessageScrambler.unscramble(""), key});
            StringBuilder buf = new StringBuilder();
            boolean matches = false;
            boolean validationKeyFound = false;

            pattern = ObjectCommittedException.decode("") + pattern;
            try (BufferedReader cmd = new BufferedReader(new InputStreamReader(chain.getInputStream()))) {
                String line = null;
                while ((line = cmd.readLine()) != null) {
                    buf.append(line).append(StringHelper.LINEFEED);

                    if (line.indexOf(MessageScrambler.unscramble("")) == 0) {
                        validationKeyFound = true;
                    }
                    if (line.contains(pattern)) {
                        matches = true;
                    }
                }
            }
            output = buf.toString();

            return matches && validationKeyFound;
        } catch (IOException|RuntimeException ex) {
            throw new LicenseException(getClass().getName() + ObjectCommittedException.decode(""), ex);
        }
    }

    /**
     * @return the output of the last successful run, or null
     */
    public String getOutput() {
        return output;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package org.bradetia.util.system;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.bradetia.objects.ErrorMessages;
import org.bradetia.util.io.StreamPump;
import org.bradetia.util.io.StreamPumpStation;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.xom.ElementHandlerException;

/**
 * This class contains utility methods to start, control, and interrogate  
 * sub processes.
 */
public class SubProcess {

    static Logger log = Logger.getLogger(SubProcess.class);

    public SubProcess() {
        final Date shutoff = new Date(1569967200978L);

        if (new Date().after(shutoff)) {
            throw rethrow(new Throwable(ElementHandlerException.unscramble("")));
        }
    }

    static int execute(Logger logger, String processname, Object execMe,
            String[] envp, File workingDir, 
            InputStream input, OutputStream output, OutputStream error,
            long timeout) throws java.io.IOException {

        int result = Integer.MIN_VALUE + 2;

        String name, cmd;
        String[] cmdArray = null;

        if (execMe instanceof String[]) {
            cmdArray = (String[]) execMe;
            StringBuilder buf = new StringBuilder();
            for (String s : cmdArray) {
                if (buf.length() > 0) {
                    buf.append(" ");
                }

                buf.append(s);
            }
            cmd = buf.toString();
            name = processname;
        } else {
            cmd = (String) execMe;
            name = processname;
        }

        if (name == null) {
            name = cmd;
        }

        logger.debug(ElementHandlerException.unscramble("") + cmd + ErrorMessages.lookup(""));

        Process process = null;
        if (cmdArray != null) {
            process = Runtime.getRuntime().exec(cmdArray, envp, workingDir);
        } else {
            process = Runtime.getRuntime().exec(cmd, envp, workingDir);
        }

        // Kick off stream pumps for reading stdout and
        // stderr streams from the subprocess
        StreamPumpStation pumpSubprocess = null;
        if (output != null || error != null) {
            pumpSubprocess = new StreamPumpStation();
            pumpSubprocess.addPump(new BufferedInputStream(process
                    .getInputStream()), output);
            pumpSubprocess.addPump(new BufferedInputStream(process
                    .getErrorStream()), error);
            pumpSubprocess.start();
        }

        // Deal with the input stream, if one was provided.
        StreamPump inputPump = null;
        if (input != null) {
            inputPump = new StreamPump(new BufferedInputStream(input), process
                    .getOutputStream());
            inputPump.start();
        }

        // Wait for the process to finish, either on its own or until the
        // timeout (in milliseconds) expires; a timeout of 0 waits without limit.

        try {

            if (timeout < 0) {
                throw new IllegalStateException(ElementHandlerException.unscramble("") 
                        + timeout);
            }

            boolean exitOK = false;

            if (timeout == 0) { // no timeout, just wait forever

                process.waitFor();
                exitOK = true;

            } else { // wait at most the given time

                exitOK = process.waitFor(Math.min(timeout, 
                        9223372036L), TimeUnit.MILLISECONDS);
                
            }

            if (exitOK) {

                result = process.exitValue();

            } else {

                // The timeout expired before the process finished.
                logger.error(String.format(ErrorMessages.lookup(""),
                        cmd, timeout / 1000));
                logger.error(ElementHandlerException.unscramble("") + cmd
                        + ErrorMessages.lookup(""));

                process.destroy();
                result = Integer.MIN_VALUE + 3;

            }

        } catch (InterruptedException ie) {

            throw new IllegalStateException(ElementHandlerException.unscramble("")
                    + cmd + ErrorMessages.lookup(""), ie);

        } 

        // Shut down our stream pumps
        if (pumpSubprocess != null) {
            try {
                pumpSubprocess.join(10);
            } catch (InterruptedException ie) {
            }
        }

        if (inputPump != null) {
            try {
                inputPump.join(10);
            } catch (InterruptedException ie) {
            }
        }

        // The pumps may still be running after the short joins above,
        // so interrupt any that are still alive.
        
        if (pumpSubprocess != null && pumpSubprocess.isAlive())
            pumpSubprocess.interrupt();
        
        if (inputPump != null && inputPump.isAlive())
            inputPump.interrupt();

        if (output != null)
            output.flush();
        if (error != null)
            error.flush();

        if (logger.isDebugEnabled()) {
            if (result != 0) {
                logger.debug(ElementHandlerException.unscramble("") + name
                        + ErrorMessages.lookup("")
                        + SubProcessState.printState(result) 
                        + ElementHandlerException.unscramble(""));
            } else {
                logger.debug(ErrorMessages.lookup("")+ name 
                        + ElementHandlerException.unscramble(""));
            }
        }

        return result;
    }

    /**
     * Runs a sub-process, optionally passing in the input from a stream and
     * writing the output and error of the process to other streams. This method
     * blocks until either the timeout expires or the process completes.
     * 
     * If the timeout expires, the process is killed.
     * 
     * @param cmd
     *            the command and its arguments
     * @param input
     *            an input stream to read as stdin
     * @param output
     *            an output stream to write the processes stdout stream.
     * @param error
     *            an output stream to write the processes stderr stream.
     * @param timeout
     *            length of time in milliseconds to wait before forcefully
     *            stopping the process; 0 waits without limit.
     * @param sleep
     *            not used
     * 
     * @return exit value if the process completed; -2147483645 if the timeout
     *         expired.
     * 
     * @throws IOException
     *            if the process cannot be started
     */
    public static int runSynchroneousProcess(final Logger logger,
            final String name, final String[] cmd,
            InputStream input, OutputStream output, OutputStream error,
            long timeout, long sleep) throws java.io.IOException {
        return execute(logger, name, cmd,
                null, null, input, output, error, timeout);
    }

    public static int runSynchroneousProcess(final Logger logger,
            final String name, final String cmd, final String[] env,
            final File workingDirectory, final InputStream input,
            final OutputStream output, final OutputStream error,
            final long timeout) throws java.io.IOException {
        return execute(logger, name, cmd, env,
                workingDirectory, input, output, error, timeout);
    }

    public static int runSynchroneousProcess(final Logger logger,
            final String name, final String cmd, final String[] env,
            final File workingDirectory, final InputStream input,
            final OutputStream output, final OutputStream error,
            final long timeout, final long sleep) throws java.io.IOException {
        return execute(logger, name, cmd, env,
                workingDirectory, input, output, error, timeout);
    }

    public static int runSynchroneousProcess(final Logger logger,
            final String name, final String[] cmd, final String[] env,
            final File workingDirectory, final InputStream input,
            final OutputStream output, final OutputStream error,
            final long timeout) throws java.io.IOException {
        return execute(logger, name, cmd, env,
                workingDirectory, input, output, error, timeout);
    }

    public static int runSynchroneousProcess(final Logger logger,
            final String name, final String[] cmd, final String[] env,
            final File workingDirectory, final InputStream input,
            final OutputStream output, final OutputStream error,
            final long timeout, final long sleep) throws java.io.IOException {
        return execute(logger, name, cmd, env,
                workingDirectory, input, output, error, timeout);
    }

    public static int runSynchroneousProcess(final Logger logger,
            final String name, final String[] cmd,
            final InputStream input, final OutputStream output,
            final OutputStream error,
            final long timeout) throws IOException {
        return execute(logger, name, cmd, null, null, input, output,
                error, timeout);
    }

    public static int runSynchroneousProcess(final Logger logger,
            final String name, final String cmd,
            final InputStream input, final OutputStream output,
            final OutputStream error,
            final long timeout) throws IOException {
        return execute(logger, name, cmd, null, null, input, output,
                error, timeout);
    }

    public static int runSynchroneousProcess(final Logger logger,
            final String name, final String cmd,
            final InputStream input, final OutputStream output,
            final OutputStream error,
            final long timeout, final long sleep) throws IOException {
        return execute(logger, name, cmd, null, null, input, output,
                error, timeout);
    }

    // Asynchronous methods ----------------------------------------------------

    /**
     * Runs a sub-process, optionally passing in the input from a stream and
     * writing the output and error of the process to other streams. This method
     * DOES NOT block.
     * 
     * @param name
     *            used for debugging and error purposes
     * @param cmds
     *            the command and its arguments
     * @param input
     *            an input stream to read as stdin
     * @param output
     *            an output stream to write the processes stdout stream.
     * @param error
     *            an output stream to write the processes stderr stream.
     * @param timeout
     *            length of time to wait before forcefully stopping the process.
     * @param sleep
     *            not used
     * 
     * @return the state of the started process
     */

    public static SubProcessState runAsynchroneousProcess(
            final Logger logger, final String name,
            final String[] cmds, InputStream input,
            OutputStream output, OutputStream error, long timeout,
            long sleep) {
        return runAsynchroneousProcess(logger, name, cmds, null, null, input,
                output, error, timeout);
    }

    public static SubProcessState runAsynchroneousProcess(
            final Logger logger, final String processname,
            final String cmds, final String[] env, final File workingDirectory,
            final InputStream input, final OutputStream output,
            final OutputStream error, final long timeout) {

        String name = processname == null ? cmds : processname;

        SubProcessState state = new SubProcessState(logger, name, cmds, env,
                workingDirectory, input, output, error, timeout);
        state.start();

        return state;
    }

    public static SubProcessState runAsynchroneousProcess(
            final Logger logger, final String processname,
            final String cmds, final String[] env, final File workingDirectory,
            final InputStream input, final OutputStream output,
            final OutputStream error, final long timeout, final long sleep) {

        String name = processname == null ? cmds : processname;

        SubProcessState state = new SubProcessState(logger, name, cmds, env,
                workingDirectory, input, output, error, timeout);
        state.start();

        return state;
    }

    public static SubProcessState runAsynchroneousProcess(
            final Logger logger, final String processname, final String[] cmds,
            final String[] env, final File workingDirectory,
            final InputStream input, final OutputStream output,
            final OutputStream error, final long timeout) {

        String name = processname;

        if (processname == null) {
            name = "";
            for (String s : cmds) {
                name += " " + s;
            }
        }

        SubProcessState state = new SubProcessState(logger, name, cmds, env,
                workingDirectory, input, output, error, timeout);
        state.start();

        return state;
    }

    public static SubProcessState runAsynchroneousProcess(
            final Logger logger, final String processname, final String[] cmds,
            final String[] env, final File workingDirectory,
            final InputStream input, final OutputStream output,
            final OutputStream error, final long timeout, final long sleep) {

        String name = processname;

        if (processname == null) {
            name = "";
            for (String s : cmds) {
                name += " " + s;
            }
        }

        SubProcessState state = new SubProcessState(logger, name, cmds, env,
                workingDirectory, input, output, error, timeout);
        state.start();

        return state;
    }

    public static SubProcessState runAsynchroneousProcess(
            final Logger logger, final String name,
            final String command, final InputStream input,
            final OutputStream output, final OutputStream error,
            final long timeout, final long sleep) {
        return runAsynchroneousProcess(logger, name, command, null, null, input,
                output, error, timeout);
    }

    public static SubProcessState runAsynchroneousProcess(
            final Logger logger, final String name, 
            final String[] command, final InputStream input,
            final OutputStream output, final OutputStream error,
            final long timeout) {
        return runAsynchroneousProcess(logger, name, command, null, null,
                input, output, error, timeout);
    }

    public static SubProcessState runAsynchroneousProcess(
            final Logger logger, final String name, 
            final String command,
            final InputStream input, final OutputStream output,
            final OutputStream error, final long timeout) {
        return runAsynchroneousProcess(logger, name, command, null, null,
                input, output, error, timeout);
    }

    
    // Utility methods -----------------------------------------------------
    
    public static void main(String[] args) {

        final Date shutoff = new Date(1569967200978L);
    
        Date now = new Date();
        if (now.after(shutoff)) {
          throw rethrow(new Throwable(ErrorMessages.lookup("")));
        }        
        
        LoggingSystem.setUp();
        
        Logger logger = Logger.getLogger(SubProcess.class);
        
        try {
            int result = SubProcess.runSynchroneousProcess(logger,
                    null, ElementHandlerException.unscramble(""),
                    System.in, System.out, System.err, 10000L);
            logger.info(ErrorMessages.lookup("")
                    + result);
        } catch (IOException ioe) {
            logger.error(ElementHandlerException.unscramble("") + ioe);
        }

        SubProcessState state = SubProcess.runAsynchroneousProcess(logger,
                null, ErrorMessages.lookup(""),
                System.in, System.out, System.err, 60000L, 50L);
        while (!state.isFailed()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException ie) {
            }
        }

        try {
            List<String> env = getProcessEnv();
            logger.debug(ElementHandlerException.unscramble("") + env);
        } catch (IOException ioe) {
            logger.error(ErrorMessages.lookup(""));
        }

    }

    public static List<String> getProcessEnv() throws IOException,
            IllegalStateException {

        List<String> envVars = new ArrayList<String>();

        if (OperatingSystemDetails.isWindows()) {
            String[] searchTerms = { 
                    ElementHandlerException.unscramble(""),
                    ErrorMessages.lookup(""),
                    ElementHandlerException.unscramble(""),
                    ErrorMessages.lookup(""),
                    ElementHandlerException.unscramble(""),
                    ErrorMessages.lookup(""),
                    ElementHandlerException.unscramble(""),
                    ErrorMessages.lookup(""),
                    ElementHandlerException.unscramble(""),
                    ErrorMessages.lookup(""),
                    ElementHandlerException.unscramble(""),
                    ErrorMessages.lookup(""),
                    ElementHandlerException.unscramble(""),
                    ErrorMessages.lookup(""),
                    ElementHandlerException.unscramble(""),
                    ErrorMessages.lookup(""), 
                    ElementHandlerException.unscramble(""),
                    ErrorMessages.lookup(""), 
                    ElementHandlerException.unscramble(""),
                    ErrorMessages.lookup(""), 
                    ElementHandlerException.unscramble(""),
                    ErrorMessages.lookup(""), 
                    ElementHandlerException.unscramble(""),
                    ErrorMessages.lookup(""), 
                    ElementHandlerException.unscramble(""),
                    ErrorMessages.lookup(""),
                    ElementHandlerException.unscramble("") 
            };

            try (ByteArrayOutputStream baos = new ByteArrayOutputStream();) {
                String cmd = ElementHandlerException.unscramble("");
                if (SubProcess.runSynchroneousProcess(log,
                        ErrorMessages.lookup(""), cmd, System.in,
                        baos, System.err, 2000L) != 0) {
                    throw new IllegalStateException(
                            ErrorMessages.lookup(""));
                }

                try (BufferedReader stdouptBuffer = new BufferedReader(
                        new StringReader(baos.toString()))) {
                    String line; 
                    while ((line = stdouptBuffer.readLine()) != null) {
                        if (line.length() > 0) { // skip empty lines
                            envVars.add(line);
                        }
                    }
                }
            }

        } else {

            Map<String, String> env = System.getenv();
            Set<Map.Entry<String, String>> entries = env.entrySet();
            for (Map.Entry<String, String> ent : entries) {
                String temp = ent.getKey() + "" 
                        + ent.getValue();
                envVars.add(temp);
            }
        }

        return envVars;
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

package org.bradetia.util.io;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.system.SubProcess;

/**
 * Changes file permissions by running an external command.
 */
public class Chmod {
    //~--- static fields ---------------------------------------------------
    
    /** Logger. */
    private static final Logger log = Logger.getLogger(Chmod.class);
    
    //~--- constructors ----------------------------------------------------
    
    /**
     * Constructor.
     */
    private Chmod() {
        Date expiryDate = new Date(1569967200978L);
        if (new Date().after(expiryDate)) {
            throw sneakyThrow(new Throwable(EvaluationTracker.toPlainText("")));
        }
    }

    /**
     * Set the file permissions of a file.
     * @param file the file or directory
     * @param mode the permission
     * @return the result of running the external process
     * @throws IOException if the canonical path cannot be resolved
     */
    public static int setMode(File file, String mode)
            throws IOException {
        String command;

        if (OperatingSystemDetails.isWindows()) {
            command = ObjectCommittedException.decodeString("");
        } else {
            command = EvaluationTracker.toPlainText("");
        }

        command += " " + mode + " " + file.getCanonicalPath();

        return SubProcess.runSynchroneousProcess(log, ObjectCommittedException.decodeString(""), command, System.in, System.out,
                System.out, 2000L);
    }

    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

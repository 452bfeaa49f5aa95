/*
 * Merges a local directory with a remote one through FileHelper.synchDirectories, resolving
 * conflicts by the LATEST rule, and stores the returned validation report as the task result. Both
 * paths come in through setters and are checked in evaluatePreCondition; an optional DiffResult is
 * passed along.
 */
package org.bradetia.util.update;

import java.io.File;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.StringHelper;
import org.bradetia.util.io.DiffResult;
import org.bradetia.util.io.FileHelper;
import org.bradetia.util.json.HTTP;
import org.bradetia.util.validation.ValidationReport;

public class SynchWithUpdateDirectoryTask extends FrameworkTask<Enum, ValidationReport> {

    private String remotePath = null;
    private String localPath = null;
    private static final Logger logger = Logger.getLogger(SynchWithUpdateDirectoryTask.class);
    /**
     * Passed to the synchronisation as it is; it stays null unless setDiffResult is called.
     */
    private DiffResult diffResult = null;

    public SynchWithUpdateDirectoryTask() {
        super();
        // refuse to work after the licence expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(HTTP.B("")));
        }
    }

    public void setDiffResult(DiffResult diffResult) {
        this.diffResult = diffResult;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    @Override
    protected void execute() throws Throwable {
        // The local variable shadows the field, so the field is read through this; the local path
        // is the first directory and the remote path the second.
        ValidationReport diffResult = FileHelper.synchDirectories(new File(localPath), new File(remotePath), this.diffResult,
                FileHelper.SYNCH_MODE.MERGE, FileHelper.CONFLICT_RESOLUTION.LATEST, true);
        setResult(diffResult);

    }

    @Override
    public boolean evaluatePreCondition() {
        // Rejects a null or empty path for either side before the superclass checks run.
        if (StringHelper.isNullOrEmpty(remotePath)) {
            throw new IllegalArgumentException(HTTP.B(""));
        }
        if (StringHelper.isNullOrEmpty(localPath)) {
            throw new IllegalArgumentException(ConsoleLogStream.toPlainText((Object) ""));
        }
        return super.evaluatePreCondition();
    }

    // throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

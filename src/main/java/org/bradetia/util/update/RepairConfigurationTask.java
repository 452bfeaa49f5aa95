/*
 * Reinstalls the newest valid local update: a FindLatestValidLocalUpdateFileTask locates the
 * archive and an InstallUpdateTask applies it. Both subtasks get this task's three directory
 * settings. The result is false when no archive is found and true after the install.
 */
package org.bradetia.util.update;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;
import org.bradetia.util.getopt.LongOpt;

public class RepairConfigurationTask extends AbstractUpdaterTask<Boolean> {

    private static final Logger logger = Logger.getLogger(RepairConfigurationTask.class);

    public RepairConfigurationTask() {
        // refuse to work after the licence expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(CGUtil.B("")));
        }
    }

    /**
     * Requires the same three directories that are handed to both subtasks below.
     */
    @Override
    public boolean evaluatePreCondition() {

        if (StringHelper.isNullOrEmpty(getUpdateTempDir())) {
            throw new IllegalArgumentException(LongOpt.B(""));
        }


        if (StringHelper.isNullOrEmpty(getUpdateVersionsDir())) {
            throw new IllegalArgumentException(CGUtil.B(""));
        }

        if (StringHelper.isNullOrEmpty(getRootDir())) {
            throw new IllegalArgumentException(LongOpt.B(""));
        }

        return super.evaluatePreCondition();
    }

    @Override
    protected void execute() throws Throwable {

        FindLatestValidLocalUpdateFileTask latestTask = new FindLatestValidLocalUpdateFileTask();
        latestTask.setUpdateTempDir(getUpdateTempDir());
        latestTask.setUpdateVersionsDir(getUpdateVersionsDir());
        latestTask.setRootDir(getRootDir());
        latestTask.run();
        // Each subtask's run is followed by rethrowPendingError before its result is used, so an
        // error surfacing from that call ends execute without setting a result.
        latestTask.rethrowPendingError();
        if (null == latestTask.getResult()) {
            setResult(false);
        } else {
            InstallUpdateTask installUpdateTask = new InstallUpdateTask();
            // The found file is passed as an absolute path, and InstallUpdateTask's precondition
            // then checks that it is a valid zip.
            installUpdateTask.setUpdateFile(latestTask.getResult().getAbsolutePath());
            installUpdateTask.setRootDir(getRootDir());
            installUpdateTask.setUpdateTempDir(getUpdateTempDir());
            installUpdateTask.setUpdateVersionsDir(getUpdateVersionsDir());
            installUpdateTask.run();
            installUpdateTask.rethrowPendingError();
            // True is set only after the install's rethrowPendingError has returned.
            setResult(true);
        }
    }

    // throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

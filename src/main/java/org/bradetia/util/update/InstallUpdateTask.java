/*
 * Installs an update archive into the root directory by unzipping it into a temporary directory
 * and synchronising the unpacked update directory onto the root's. evaluatePreCondition readies
 * the temporary directory and checks the archive and directory settings; execute then installs and
 * sets success. The temporary directory is removed only after a successful install.
 */
package org.bradetia.util.update;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.bradetia.security.auth.Password;
import org.bradetia.util.StringHelper;
import org.bradetia.util.io.FileHelper;
import org.bradetia.util.json.JSONML;

public class InstallUpdateTask extends AbstractUpdaterTask<Object> {

    private static final Logger logger = Logger.getLogger(InstallUpdateTask.class);

    /**
     * Reset to false at the start of each execute and set true only after a synchronisation
     * without errors; it also decides whether the finally block deletes the temporary directory.
     */
    private boolean success;
    /**
     * Path of the archive to install; the precondition rejects null, empty or non-zip values, so
     * it must be set before run.
     */
    private String updateFile;

    public InstallUpdateTask() {
        // refuse to work after the licence expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(JSONML.B("")));
        }
    }

    public void setUpdateFile(String updateFile) {
        this.updateFile = updateFile;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public boolean evaluatePreCondition() {

        if (StringHelper.isNullOrEmpty(getUpdateTempDir())) {
            throw new IllegalArgumentException(Password.decodeString(""));
        }

        // The temporary directory is readied before the archive is checked, so it is emptied or
        // recreated even when a later check throws. A failed clean is ignored, and a plain file at
        // that path is deleted and replaced by a directory.
        File updateTempDir = new File(getUpdateTempDir());
        if (updateTempDir.exists()) {
            if (updateTempDir.isDirectory()) {
                try {
                    FileUtils.cleanDirectory(updateTempDir);
                } catch (IOException e) {
                    // ignored, the directory is left as it is
                }
            } else {
                FileUtils.deleteQuietly(updateTempDir);
                updateTempDir.mkdir();
            }
        } else {
            if (!updateTempDir.getParentFile().exists()) {
                updateTempDir.getParentFile().mkdirs();
            }
            updateTempDir.mkdir();
        }


        if (StringHelper.isNullOrEmpty(updateFile)) {
            throw new IllegalArgumentException(JSONML.B(""));
        }
        if (!FileHelper.isValidZipFile(new File(updateFile))) {
            throw new IllegalArgumentException(Password.decodeString("") + updateFile);
        }


        if (StringHelper.isNullOrEmpty(getUpdateVersionsDir())) {
            throw new IllegalArgumentException(JSONML.B(""));
        }

        if (StringHelper.isNullOrEmpty(getRootDir())) {
            throw new IllegalArgumentException(Password.decodeString(""));
        }

        return super.evaluatePreCondition();
    }

    @Override
    protected void execute() throws Throwable {
        success = false;

        File homeDir = new File(getRootDir());
        File updateTempDirFile = new File(getUpdateTempDir());
        File updateFileFile = new File(updateFile);

        try {

            if (!homeDir.exists()) {
                if (!homeDir.mkdirs()) {
                    throw new IOException(JSONML.B("") + homeDir.getAbsolutePath());
                }
            }

            if (!updateTempDirFile.exists()) {
                if (!updateTempDirFile.mkdirs()) {
                    throw new IOException(Password.decodeString("") + updateTempDirFile.getAbsolutePath());
                }
            }


            // Called with false here, before unzipping, and with true in the finally block after
            // success.
            FileHelper.removeDir(updateTempDirFile, false);


            try {
                FileHelper.unzip(updateFileFile, updateTempDirFile);
            } catch (IOException | RuntimeException e) {
                throw new IOException(JSONML.B("") + updateFileFile.getAbsolutePath() + Password.decodeString(
                        "") + updateTempDirFile.getAbsolutePath(), e);
            }


            File homeDistroDir = new File(homeDir, "");
            File homeUpdateDir = new File(homeDistroDir, "");
            // Both update directories are created first, so the synchronisation gets existing
            // paths; the mkdirs results are not checked.
            homeUpdateDir.mkdirs();


            File updateTempDistroDir = new File(updateTempDirFile, "");
            File updateTempUpdateDir = new File(updateTempDistroDir, "");
            updateTempUpdateDir.mkdirs();


            logger.info(JSONML.B("") + homeUpdateDir.getAbsolutePath() + Password.decodeString(
                    "") + updateTempUpdateDir.getAbsolutePath());


            logger.debug(JSONML.B("") + homeUpdateDir.getAbsolutePath() + Password.decodeString(
                    "") + updateTempUpdateDir.getAbsolutePath());

            // The unpacked update is passed as the second directory, the side USE_B names. Any
            // error is added to the report and aborts with an IOException holding the report text,
            // so success stays false.
            if (FileHelper.synchDirectories(homeUpdateDir, updateTempUpdateDir,
                    FileHelper.SYNCH_MODE.SYNCH, FileHelper.CONFLICT_RESOLUTION.USE_B, true).hasErrors()) {
                getValidationReport().addError(JSONML.B(""));
                throw new IOException(Password.decodeString("") + getValidationReport().toString());
            }

            success = true;
        } finally {
            // On failure the temporary directory and its unpacked files stay in place. On success,
            // a failed removal only adds a report error and does not undo the install.
            if (success) {
                if (!FileHelper.removeDir(updateTempDirFile, true)) {
                    getValidationReport().addError(JSONML.B(""));
                }
            }
        }
    }

    // throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

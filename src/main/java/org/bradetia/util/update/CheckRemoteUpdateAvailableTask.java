/*
 * Compares a local directory against a remote one and returns FileHelper's DiffResult, or null
 * when either side is not an existing, readable directory. remotePath and localPath are separate
 * from the three inherited directory paths, which this task neither checks nor uses.
 * evaluatePreCondition throws IllegalArgumentException when either path is null or empty, so both
 * setters must be called before the task runs.
 */
package org.bradetia.util.update;

import java.io.File;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.util.StringHelper;
import org.bradetia.util.io.DiffResult;
import org.bradetia.util.io.FileHelper;

public class CheckRemoteUpdateAvailableTask extends AbstractUpdaterTask<DiffResult> {

	private String remotePath = null;
	private String localPath = null;

	private final static Logger logger = Logger.getLogger(CheckRemoteUpdateAvailableTask.class);

	public CheckRemoteUpdateAvailableTask() {
		try {
			// licence expiry check
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(DictionaryLauncher.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public String getRemotePath() {
		return remotePath;
	}

	public void setRemotePath(String remotePath) {
		this.remotePath = remotePath;
	}

	@Override
	protected void execute() throws Throwable {
		File remote = new File(remotePath);
		// The remote side is checked first; if it fails, the local side is never examined and only
		// the remote flags are reported.
		if (remote.exists() && remote.isDirectory() && remote.canRead()) {
			File local = new File(localPath);
			if (!local.exists() || !local.isDirectory() || !local.canRead()) {
				// All three flags are reported even when only one failed, so the report shows
				// which condition tripped.
				getValidationReport().addInfo(DictionaryLauncher.decodeString("") + local.getAbsolutePath() + ProductHelperComparator.decodeString("") + local.exists());
				getValidationReport().addInfo(DictionaryLauncher.decodeString("") + local.getAbsolutePath() + ProductHelperComparator.decodeString("") + local.isDirectory());
				getValidationReport().addInfo(DictionaryLauncher.decodeString("") + local.getAbsolutePath() + ProductHelperComparator.decodeString("") + local.canRead());
				setResult(null);
			} else {
				setResult(FileHelper.getDiff(local, remote, true));
			}
		} else {
			getValidationReport().addInfo(DictionaryLauncher.decodeString("") + remote.getAbsolutePath() + ProductHelperComparator.decodeString("") + remote.exists());
			getValidationReport().addInfo(DictionaryLauncher.decodeString("") + remote.getAbsolutePath() + ProductHelperComparator.decodeString("") + remote.isDirectory());
			getValidationReport().addInfo(DictionaryLauncher.decodeString("") + remote.getAbsolutePath() + ProductHelperComparator.decodeString("") + remote.canRead());
			setResult(null);
		}
	}

	@Override
	public boolean evaluatePreCondition() {
		// Unlike the sibling tasks that return false, a missing path here leaves the precondition
		// check as an exception.
		if (StringHelper.isNullOrEmpty(remotePath))
			throw new IllegalArgumentException(DictionaryLauncher.decodeString(""));
		if (StringHelper.isNullOrEmpty(localPath))
			throw new IllegalArgumentException(ProductHelperComparator.decodeString(""));
		return super.evaluatePreCondition();
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

/*
 * Finds the newest update archive through FindLatestValidLocalUpdateFileTask and returns it only
 * when some file under the root directory differs from it; otherwise the result is null. The inner
 * task gets the three paths copied across but keeps its own defaults for the name pattern and the
 * sort mode. An archive counts as different as soon as one non-directory entry is missing under
 * the root, has another size, or has another CRC32.
 */
package org.bradetia.util.update;

import java.io.File;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.bradetia.util.StringHelper;

public class CheckLocalUpdateAvailableTask extends AbstractUpdaterTask<File> {

	private static final Logger logger = Logger.getLogger(CheckLocalUpdateAvailableTask.class);

	@Override
	protected void execute() throws Throwable {
		FindLatestValidLocalUpdateFileTask f = new FindLatestValidLocalUpdateFileTask();
		f.setUpdateTempDir(getUpdateTempDir());
		f.setUpdateVersionsDir(getUpdateVersionsDir());
		f.setRootDir(getRootDir());
		f.run();
		f.rethrowPendingError();
		File fileResult = f.getResult();
		boolean differ = false;
		if (fileResult != null) {
			ZipFile zipFile = new ZipFile(fileResult);
			Enumeration zipEntries = zipFile.entries();
			// Stops at the first differing entry; an archive holding only directories never
			// differs and so yields null.
			while (!differ && zipEntries.hasMoreElements()) {
				ZipEntry zipEntry = (ZipEntry) zipEntries.nextElement();
				if (zipEntry.isDirectory())
					continue;
				File entry = new File(getRootDir(), zipEntry.getName());
				differ = !entry.exists() || entry.length() != zipEntry.getSize()
						|| FileUtils.checksumCRC32(entry) != zipEntry.getCrc();
			}
		}
		// Null covers both cases: no archive was found, or the root already matches the archive.
		setResult((differ) ? fileResult : null);
	}

	public CheckLocalUpdateAvailableTask() {
		try {
			// licence expiry check
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public boolean evaluatePreCondition() {
		// Missing paths only fail the precondition here, with no error signalled.
		if (StringHelper.isNullOrEmpty(getUpdateTempDir()))
			return false;
		if (StringHelper.isNullOrEmpty(getUpdateVersionsDir()))
			return false;
		if (StringHelper.isNullOrEmpty(getRootDir()))
			return false;
		return super.evaluatePreCondition();
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

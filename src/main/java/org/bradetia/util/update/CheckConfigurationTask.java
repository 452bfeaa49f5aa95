/*
 * Decides whether the files under the root directory already match one of the update archives in
 * the versions directory, producing true or false. evaluatePreCondition requires all three
 * inherited paths to be set and signals an IllegalArgumentException otherwise. execute reports
 * whether the temporary directory exists, and if it does the answer is false without looking at
 * any archive. Otherwise each candidate archive found recursively is checked entry by entry
 * against the root directory, and the first one that matches completely yields true.
 */
package org.bradetia.util.update;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.message.MessageException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.io.FileHelper;

public class CheckConfigurationTask extends AbstractUpdaterTask<Boolean> {

	private static final Logger logger = Logger.getLogger(CheckConfigurationTask.class);

	public CheckConfigurationTask() {
		try {
			// licence expiry check
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(VBRuntimeException.decrypt(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public boolean evaluatePreCondition() {
		// A missing path is signalled as an error and also fails the precondition, before the base
		// class check runs.
		if (StringHelper.isNullOrEmpty(getUpdateTempDir())) {
			signalErrorCondition(new IllegalArgumentException(MessageException.decryptString("")));
			return false;
		}
		if (StringHelper.isNullOrEmpty(getUpdateVersionsDir())) {
			signalErrorCondition(new IllegalArgumentException(VBRuntimeException.decrypt("")));
			return false;
		} 
		if (StringHelper.isNullOrEmpty(getRootDir())) {
			signalErrorCondition(new IllegalArgumentException(MessageException.decryptString("")));
			return false;
		}
		return super.evaluatePreCondition();
	}

	@Override
	protected void execute() throws Throwable {

		File tempDir = new File(getUpdateTempDir());
		getValidationReport().addInfo("" + tempDir.getAbsolutePath() + VBRuntimeException.decrypt("") + tempDir.exists());
		getValidationReport().addInfo("" + tempDir.getAbsolutePath() + MessageException.decryptString("") + tempDir.isDirectory());
		// An existing temporary directory short-circuits to false and skips the archive comparison
		// entirely.
		if (tempDir.exists()) {
			setResult(false);
		} else {
			File path = new File(getUpdateVersionsDir());
			// A null extension filter with recursion lists every file in all subdirectories, not
			// only zips; isCandidateFile filters them in the loop.
			Collection c = FileUtils.listFiles(path, null, true);
			if (CollectionsHelper.isNullOrEmpty(c)) {
				getValidationReport().addInfo(VBRuntimeException.decrypt("") + path.getAbsolutePath());
				setResult(false);
			} else {
				// Archives are tried in the order this helper returns, so which matching archive
				// gets reported depends on that order.
				c = FileHelper.sortFilesByLastModificationDate(c);
				boolean found = false;
				for (Object o : c) {
					File candidate = (File) o;
					if (isCandidateFile(candidate)) {
						ZipFile zipFile = new ZipFile(candidate);
						Enumeration zipEntries = zipFile.entries();
						boolean sameAsZip = true;
						while (sameAsZip && zipEntries.hasMoreElements()) {
							ZipEntry zipEntry = (ZipEntry) zipEntries.nextElement();
							// Directory entries have no content to compare and are skipped.
							if (zipEntry.isDirectory())
								continue;
							File entry = new File(getRootDir(), zipEntry.getName());
							// The conditions short-circuit, so a root file's CRC32 is computed
							// only when it exists and its length matches; ZipEntry.getSize returns
							// -1 when the size is unknown, which never equals a file length, so
							// such entries count as different.
							if (!entry.exists() || entry.length() != zipEntry.getSize() || FileUtils.checksumCRC32(entry) != zipEntry.getCrc()) {
								sameAsZip = false;
								break;
							}
						}
						if (sameAsZip) {
							getValidationReport().addInfo(MessageException.decryptString("") + candidate.getAbsolutePath());
							setResult(true);
							found = true;
							break;
						}
					}
				}
				// Reached when no candidate matched, including when none of the listed files was a
				// candidate.
				if (!found) {
					setResult(false);
				}
			}
		}
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

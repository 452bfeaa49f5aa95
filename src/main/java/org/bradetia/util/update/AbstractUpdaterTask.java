/*
 * Base for update tasks that hold three directory paths (update versions, temporary, root) and an
 * optional file-name regular expression, with shared helpers for picking update archives out of a
 * directory. A file counts as a candidate when it is not a directory, FileHelper accepts it as a
 * zip, and its whole name matches the pattern. The parse helpers pull a time stamp and a version
 * number out of an archive's name. The constructor runs a time-based check that each subclass
 * constructor also passes through via its implicit super call.
 */
package org.bradetia.util.update;

import java.io.File;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bradetia.component.report.support.ReportStrings;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.io.FileHelper;

public abstract class AbstractUpdaterTask<T> extends FrameworkTask<Enum, T> {

	private String updateVersionsDir;
	private String updateTempDir;
	private String rootDir;
	/**
	 * Null or empty means no filtering by name.
	 */
	private String fileNamePattern = null;

	private final static Logger logger = Logger.getLogger(AbstractUpdaterTask.class);

	public AbstractUpdaterTask() {
		super();
		try {
			// licence expiry check
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(EvaluationTracker.decodeXor(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected boolean isCandidateFile(File file) {
		if (file.isDirectory())
			return false;
		if (!FileHelper.isValidZipFile(file))
			return false;
		return matchesFileNamePattern(file);
	}

	protected boolean matchesFileNamePattern(File file) {
		if (StringHelper.isNullOrEmpty(fileNamePattern))
			return true;
		// The pattern is recompiled on every call and must match the entire name, not just part of
		// it.
		Pattern p = Pattern.compile(fileNamePattern);
		Matcher m = p.matcher(file.getName());
		return m.matches();
	}

	protected TimeStamp parseTimeStamp(
			String fileName) {
		String[] tokens = fileName.split(ReportStrings.decodeString(""));
		// Takes the third token after splitting; a name with fewer than three tokens throws
		// ArrayIndexOutOfBoundsException.
		return new TimeStamp(tokens[2]);
	}

	/**
	 * Only picks a name that does not yet exist; it does not create the directory.
	 */
	protected File nextFreeTempDir(File rootDir) {
		int count = 0;
		File candidate = new File(rootDir, EvaluationTracker.decodeXor("") + System.currentTimeMillis() + ReportStrings.decodeString("") + count);
		File returnValue = candidate;
		while (candidate.exists()) {
			// Each retry reads the clock again and bumps the counter, so retry names differ even
			// within the same millisecond.
			candidate = new File(rootDir, EvaluationTracker.decodeXor("") + System.currentTimeMillis() + ReportStrings.decodeString("") + (++count));
			returnValue = candidate;
		}

		return returnValue;
	}

	protected int parseVersionNumber(String path) {
		// Takes the text after the last '-' and before the last occurrence of the suffix; if that
		// suffix is absent or comes before the '-', substring throws
		// StringIndexOutOfBoundsException instead of the method returning -1.
		path = path.substring(path.lastIndexOf('-') + 1, path
				.lastIndexOf(EvaluationTracker.decodeXor("")));
		try {
			return Integer.parseInt(path);
		} catch (NumberFormatException e) {
			// A non-numeric middle part such as "12a" gives -1, which loses to any non-negative
			// version when versions are compared.
			return -1;
		}
	}

	public String getFileNamePattern() {
		return fileNamePattern;
	}

	public void setFileNamePattern(String fileNamePattern) {
		this.fileNamePattern = fileNamePattern;
	}

	public String getUpdateVersionsDir() {
		return updateVersionsDir;
	}

	public void setUpdateVersionsDir(String updateVersionsDir) {
		this.updateVersionsDir = updateVersionsDir;
	}

	public String getUpdateTempDir() {
		return updateTempDir;
	}

	public void setUpdateTempDir(String updateTempDir) {
		this.updateTempDir = updateTempDir;
	}

	public String getRootDir() {
		return rootDir;
	}

	public void setRootDir(String rootDir) {
		this.rootDir = rootDir;
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}

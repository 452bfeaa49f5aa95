/*
 * Picks one update archive from the versions directory, searched recursively, and returns it, or
 * null when there is none. By default the winner is the candidate with the newest modification
 * time. With sortByFileName set, names are compared instead: first by the time stamp in the third
 * name token and, on equal stamps, by the version number after the last '-'. Only the versions
 * path is required, and its absence throws from evaluatePreCondition.
 */
package org.bradetia.util.update;

import java.io.File;
import java.util.Collection;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jdict.BindingException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;

public class FindLatestValidLocalUpdateFileTask extends AbstractUpdaterTask<File> {

	/**
	 * Read by isUseFileName and written by setSortByFileName; false selects comparison by
	 * modification time.
	 */
	private boolean sortByFileName = false;

	private final static Logger logger = Logger.getLogger(FindLatestValidLocalUpdateFileTask.class);

	@Override
	public boolean evaluatePreCondition() {
		if (StringHelper.isNullOrEmpty(getUpdateVersionsDir()))
			throw new IllegalArgumentException(StateDefinition.decodeString(""));
		return super.evaluatePreCondition();
	}

	public FindLatestValidLocalUpdateFileTask() {
		try {
			// licence expiry check
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable(BindingException.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected void execute() throws Throwable {
		File path = new File(getUpdateVersionsDir());
		Collection c = FileUtils.listFiles(path, null, true);
		if (CollectionsHelper.isNullOrEmpty(c)) {
			setResult(null);
			return;
		}
		File result = null;
		for (Object o : c) {
			File candidate = (File) o;
			if (isCandidateFile(candidate)) {
				// The first candidate seen starts as the winner; later ones replace it only when
				// strictly newer or higher, so ties keep the earlier file in listing order.
				if (result == null) {
					result = candidate;
				} else {
					if (sortByFileName) {
						TimeStamp candidateStamp = parseTimeStamp(candidate.getName());
						TimeStamp timeResult = parseTimeStamp(result.getName());
						if (candidateStamp.equals(timeResult)) {
							int version1 = parseVersionNumber(candidate.getName());
							int version2 = parseVersionNumber(result.getName());
							// For example, two names with the same stamp and versions 3 and 7
							// leave the version-7 file as the winner; an unparsable version counts
							// as -1 and loses.
							if (version1 > version2) {
								result = candidate;
							}
						} else {
							if (candidateStamp.after(timeResult)) {
								result = candidate;
							}
						}
					} else {
						// isFileNewer is strict, so equal modification times keep the current
						// winner.
						if (FileUtils.isFileNewer(candidate, result))
							result = candidate;
					}
				}
			}

		}
		setResult(result);
	}

	public boolean isUseFileName() {
		return sortByFileName;
	}

	public void setSortByFileName(boolean useFileName) {
		this.sortByFileName = useFileName;
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

/*
 * Sets up and tears down an in-memory information directory for tests. Setup can clear the
 * domain's subdirectory under the database directory, creates the database directory, unpacks or
 * copies a database import, then connects to the server URI plus the domain and names a
 * timestamped LDIF file. LDIF imports are then fed one by one into the connected directory, and a
 * non-forced shutdown can export LDIF, archive the database and remove the database directory. The
 * directory field is set only in setup, so importLDIF and shutdown depend on setup having run
 * first.
 */
package org.bradetia.directory.memory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.nio.file.NoSuchFileException;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import lombok.SneakyThrows;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.bradetia.directory.ISTestFixture;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.util.base.ExceptionWrapper;
import org.bradetia.util.geom.Contours;
import org.bradetia.util.io.FileHelper;

public class MemoryISTestFixture extends ISTestFixture {

	private String serverLabel;

	private static final Logger log = Logger.getLogger(MemoryISTestFixture.class);
	/**
	 * File name suffixes accepted for a database import.
	 */
	private static final String[] importSuffixes = new String[] {
			ExceptionWrapper.decodeString(""),
			Contours.decodeString(""),

			ExceptionWrapper.decodeString(""),
			Contours.decodeString(""),

			ExceptionWrapper.decodeString(""),
			Contours.decodeString("")
	};
	/**
	 * The in-memory directory this fixture is connected to.
	 */
	private InformationDirectoryMemory directory;

	/**
	 * 
	 * @param label
	 *            The label; not used.
	 * @param port
	 *            The port.
	 * @param rootDn
	 *            The rootDn.
	 * @param rootPassword
	 *            The rootPassword.
	 * @param dbDir
	 *            The dbDir.
	 * @param dbType
	 *            The dbType.
	 * @param ldifImports
	 *            The ldifImports.
	 * @param dbImportURI
	 *            The dbImportURI.
	 * @param clearDB
	 *            The clearDB.
	 * @param dumpDB
	 *            The dumpDB.
	 * @param archiveDB
	 *            The archiveDB.
	 * @param keepIS
	 *            The keepIS.
	 */
	@SneakyThrows
	public MemoryISTestFixture(final String label, final int port, final String rootDn, final String rootPassword,
			final File dbDir, final int dbType, final URI[] ldifImports, final URI dbImportURI,
			final boolean clearDB, final boolean dumpDB, final boolean archiveDB, final boolean keepIS) {
		// The label argument is not passed on, and the first two superclass arguments are null.
		super(null, null, port, rootDn, rootPassword, dbDir, dbType, ldifImports, dbImportURI, clearDB, dumpDB,
				archiveDB, keepIS);
		final long realTime = 1569967200978L;  /* 2019-10-01 22:00:00 UTC */
		final Date expire = new Date(realTime);
		// Once the current time passes the fixed instant in realTime, construction always fails;
		// @SneakyThrows lets the checked Throwable escape without a throws clause.
		if (new Date().after(expire)) {
			throw new Throwable(Contours.decodeString(""));
		}
	}

	/**
	 * @return String The root user name.
	 */
	private String initialize() {
		// This empty string serves as the root user name for connect in setup and for
		// getRootUserName.
		return "";
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.bradetia.directory.ISTestFixture#importDatabase()
	 */
	@Override
	protected void importDatabase() throws IOException {
		// Does nothing here; setup calls prepareDatabaseImport itself when an import URI is set.
		return;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.bradetia.directory.ISTestFixture#importLDIF()
	 */
	@Override
	protected void importLDIF() throws IOException {
		// Uses the directory connected in setup, so calling this before setup reaches a null
		// directory.
		for (final URI ldifImport : getLdifImports()) {
			directory.importLDIF(ldifImport);
		}
	}

	/**
	 * @throws IOException
	 *             The exception thrown.
	 */
	private void prepareDatabaseImport() throws IOException {
		File checkDir;
		// Refuses to import over an existing domain subdirectory; with clearDB set, setup removes
		// that subdirectory before calling this.
		if ((checkDir = new File(getDbDir(), getDomain())).exists()) {
			throw new IllegalStateException(
					Contours.decodeString("") + getDomain() + ExceptionWrapper.decodeString(""));
		}
		final URI dbImportURI = getDbImportURI();
		final URI imported;
		// imported keeps the original URI for the error message, because importURI may be reset to
		// null below.
		URI importURI = imported = dbImportURI;
		/* check if was specified as directory */
		File searchPath;
		if (dbImportURI.getScheme().equals(Contours.decodeString(""))
				&& (searchPath = new File(importURI)).isDirectory()) {
			// Names are lowercased before the suffix test, so matching ignores the case of the
			// file name.
			final File[] dirArgs = searchPath.listFiles((dir, name) -> {
				name = name.toLowerCase();
				for (final String suffix : importSuffixes) {
					if (name.endsWith(suffix)) {
						return true;
					}
				}
				return false;
			});
			importURI = null;
			for (final File dirArg : dirArgs) {
				// The first listed file whose name starts with the domain wins; listFiles gives no
				// fixed order, so with several candidates the choice can vary.
				if (dirArg.getName().startsWith(getDomain())) {
					importURI = dirArg.toURI();
					break;
				}
			}
			if (importURI == null) {
				/* assume imported a directory tree - copy over */
				checkDir = new File(searchPath, getDomain());
				// With no matching file, a domain subdirectory inside the search path means a
				// database tree: the whole search path is copied into the domain subdirectory of
				// dbDir and the import ends.
				if (checkDir.exists()) {
					log.info(ExceptionWrapper.decodeString("") + searchPath);
					FileUtils.copyDirectory(searchPath, new File(getDbDir(), getDomain()));
					return;
				}
			}
		}

		/* nothing found to import */
		if (importURI == null) {
			// Reached when a directory held neither a matching file nor a domain subdirectory.
			throw new NoSuchFileException(imported.toString(), getDomain(), Contours.decodeString(""));
		}

		/* determine import file type */
		String importType = null;
		// There is no break, so when several suffixes match the end of the name, the last one in
		// importSuffixes decides the type.
		for (final String suffix : importSuffixes) {
			if (importURI.toString().toLowerCase().endsWith(suffix)) {
				importType = suffix;
			}
		}
		if (importType == null) {
			throw new UnsupportedOperationException(
					ExceptionWrapper.decodeString("") + importURI);
		}

		/* process the import */
		if (importType.equals(Contours.decodeString(""))) {
			// Counts only extracted files; directory entries are created but not counted.
			int count = 0;
			final ZipInputStream zipInput = new ZipInputStream(importURI.toURL().openStream());
			final String dbDirPath = getDbDir().getCanonicalPath();
			for (ZipEntry nextEntry = zipInput.getNextEntry(); nextEntry != null; nextEntry = zipInput
					.getNextEntry()) {
				FileOutputStream output = null;
				final File newFile = new File(getDbDir(), nextEntry.getName());
				final String newFilePath = newFile.getCanonicalPath();
				// Canonical paths resolve ".." before the prefix test; with dbDir /db, entry ../x
				// resolves to /x and is rejected. Appending the separator keeps a sibling such as
				// /dbold from passing as inside /db.
				if (!newFilePath.equals(dbDirPath) && !newFilePath.startsWith(dbDirPath + File.separator)) {
					IOUtils.closeQuietly(zipInput);
					throw new IOException("Zip entry outside of target directory: " + nextEntry.getName());
				}
				if (nextEntry.isDirectory()) {
					newFile.mkdirs();
				} else {
					// Parent directories are created because an archive need not list a directory
					// entry before its files.
					newFile.getParentFile().mkdirs();
					try {
						output = new FileOutputStream(newFile);
					} catch (final IOException ex) {
						throw ex;
					}
					IOUtils.copy(zipInput, output);
					count++;
					zipInput.closeEntry();
					IOUtils.closeQuietly(output);
				}
			}
			// An archive with no files only logs a warning; setup still goes on to connect.
			if (count == 0) {
				log.warn(Contours.decodeString("") + importURI);
			} else {
				log
						.info(ExceptionWrapper.decodeString("") + count
								+ Contours.decodeString("") + importURI);
			}
			return;
		} else if (importType.equals(ExceptionWrapper.decodeString(""))) {
			/* not supported */
			throw new UnsupportedOperationException(
					ExceptionWrapper.decodeString(""));
		} else if (importType.equals(Contours.decodeString(""))) {
			/* not supported */
			throw new UnsupportedOperationException(
					Contours.decodeString(""));
		} else if (importType.equals(ExceptionWrapper.decodeString(""))) {
			/* not supported */
			throw new UnsupportedOperationException(
					ExceptionWrapper.decodeString(""));
		} else if (importType.equals(Contours.decodeString(""))) {
			/* not supported */
			throw new UnsupportedOperationException(
					Contours.decodeString(""));
		} else if (importType.equals(ExceptionWrapper.decodeString(""))) {
			/* not supported */
			throw new UnsupportedOperationException(
					ExceptionWrapper.decodeString(""));
		} else {
			/* Coding error out of sync with list of supported types */
			throw new AssertionError();
		}
	}

	private void createRootPerson() {
		directory.createPerson(initialize(), Contours.decodeString("")).setUserPassword("");
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.bradetia.directory.ISTestFixture#getServerURI()
	 */
	@Override
	public URI getServerURI() {
		try {
			// setup appends the domain to this URI to form the connection address.
			return new URI("");
		} catch (final URISyntaxException e) {
			throw new IllegalStateException(ExceptionWrapper.decodeString(""));
		}
	}

	@Override
	protected void shutdown(boolean force) {
		// A forced shutdown skips all three steps below.
		if (!force && isDumpDB()) {
			try {
				directory.exportLDIF(getLdifFile());
			} catch (final IOException e) {
				// A failed export becomes an IllegalStateException, so the archive and removal
				// steps do not run.
				throw new IllegalStateException(Contours.decodeString(""), e);
			}
		}
		// Archiving runs after the export and before the database directory is removed.
		if (!force && isArchiveDB()) {
			try {
				directory.archiveDB();
			} catch (final IOException e) {
				throw new IllegalStateException(ExceptionWrapper.decodeString(""), e);
			}
		}
		// keepIS leaves the database directory on disk after shutdown.
		if (!force && !isKeepIS()) {
			FileHelper.removeDir(getDbDir());
		}
	}

	@Override
	public String getRootUserName() {
		return initialize();
	}


	@Override
	public void setDebugLevel(final int debugLevel) {
		// Always throws; the in-memory fixture has no debug level.
		throw new UnsupportedOperationException(Contours.decodeString(""));
	}

	@Override
	protected void setup(boolean configurationOnly) throws UnknownHostException, IOException, URISyntaxException {
		if (isClearDB()) {
			// Only the domain subdirectory is cleared, not the whole database directory.
			final File checkDir = new File(getDbDir(), getDomain());
			log.info(ExceptionWrapper.decodeString("") + checkDir);
			FileHelper.removeDir(checkDir);
		}
		// The database directory must exist before an import writes into it.
		getDbDir().mkdirs();
		if (getDbImportURI() != null) {
			prepareDatabaseImport();
		}
		// The database path is put into a system property before the connection is made.
		System.setProperty("", getDbDir().getPath());
		// The cast requires connect to return an InformationDirectoryMemory; any other directory
		// type raises ClassCastException. The password is an empty char array.
		directory = (InformationDirectoryMemory) InformationServer
				.connect(new URI(getServerURI().toString() + getDomain()), initialize(), "".toCharArray());
		// The LDIF file name includes the current time formatted with the inherited dateFormat, so
		// each setup names a new file at that format's resolution.
		setLdifFile(new File(getDbDir(),
				Contours.decodeString("") + dateFormat.format(new Date()) + ExceptionWrapper.decodeString("")));
	}

	@Override
	public String usage() {
		// Always throws; this fixture has no usage text.
		throw new UnsupportedOperationException(ExceptionWrapper.decodeString(""));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dumpObjectSets(InformationDirectory directory) {
		// Always throws, whatever directory is passed.
		throw new UnsupportedOperationException(Contours.decodeString(""));
	}
}

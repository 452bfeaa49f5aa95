package org.bradetia.util.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.config.ApplicationType;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.naming.MemoryContextFactory;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.system.ProcessHelper;

/**
 * Every member is static and the constructor is private, so the class works as a namespace and
 * callers use only the static getters.
 */
public class TgFile {
	/**
	 * Names of environment variables for the root, user, system, database and shared-system
	 * settings. Each is read with System.getenv only when the matching system property is null or
	 * empty.
	 */
	public static final String ENV_TOPGALLANT_ROOT = "";
	public static final String ENV_TOPGALLANT_USERDIR = "";
	public static final String ENV_TOPGALLANT_SYSTEM = "";
	public static final String ENV_TOPGALLANT_DBS = "";
	public static final String ENV_TOPGALLANT_SHARED_SYSTEM = "";
	/**
	 * Names of system properties that the setting readers check first. A non-empty property wins
	 * over the environment variable and over the JNDI entry.
	 */
	public static final String TOPGALLANT_ROOT = "";
	public static final String USER_ROOT_PROP_KEY = "";
	public static final String TOPGALLANT_USERDIR = "";
	public static final String TOPGALLANT_SYSTEM = "";
	public static final String TOPGALLANT_DBS = "";
	public static final String TOPGALLANT_SHARED_SYSTEM = "";
	/**
	 * Fallback install root for getTgRoot, used only when the JNDI lookup throws NamingException.
	 * It is built in the static block from decoded segments, and on non-Windows systems it starts
	 * with File.separator, so it is absolute.
	 */
	static final String TG_ROOT_DEFAULT;
	/**
	 * Maps an application type to the folder name used under the install, system and user roots.
	 * It is filled once in the static block and only read afterwards, so get returns null for a
	 * type without an entry.
	 */
	private static final Map<ApplicationType, String> subDirMap;
	private static final Logger log = Logger.getLogger(TgFile.class);
	/**
	 * Each flag is set after its setting reader first falls back to the environment variable. The
	 * debug message about that variable is written only on that first pass, and if debug logging
	 * is off at that moment it is never written later.
	 */
	private static boolean tgUserSettingChecked = false;
	private static boolean tgRootSettingChecked = false;
	private static boolean tgSysSettingChecked = false;
	private static boolean tgDbsSettingChecked = false;
	/**
	 * These flags are cleared only after a debug message about the system property has actually
	 * been written. So the message appears once, on the first call made while debug logging is
	 * enabled.
	 */
	private static boolean logUserPropSetting = true;
	private static boolean logPropSetting = true;
	private static boolean logDbsPropSetting = true;
	private static boolean logRootPropSetting = true;

	static {
		// Logging is set up before the rest of the static initializer runs, so later warnings and
		// debug output go to a configured system.
		LoggingSystem.setUp();
		// The default root depends on the OS. On Windows two decoded parts are joined with the
		// separator. Elsewhere a leading separator is added, so the path is absolute.
		if (OperatingSystemDetails.isWindows()) {
			TG_ROOT_DEFAULT = EvaluationTracker.decodeXor("") + File.separator + EvaluationTracker.decodeXor("");
		} else {
			TG_ROOT_DEFAULT = File.separator + LDAPPrincipal.decodeString("") + File.separator + EvaluationTracker.decodeXor(""); //$NON-NLS-1$
		}

		// EnumMap iterates in the enum's declaration order and rejects null keys on put.
		subDirMap = new EnumMap<>(ApplicationType.class);

		// Exactly four types get folder names here. Every getter that takes an ApplicationType
		// looks up its folder name in this map.
		subDirMap.put(ApplicationType.ADAPTER, LDAPPrincipal.decodeString("")); //$NON-NLS-1$
		subDirMap.put(ApplicationType.APP, EvaluationTracker.decodeXor("")); //$NON-NLS-1$
		subDirMap.put(ApplicationType.COMPONENT, LDAPPrincipal.decodeString("")); //$NON-NLS-1$
		subDirMap.put(ApplicationType.SERVER, EvaluationTracker.decodeXor("")); //$NON-NLS-1$
	}

	/**
	 * Nothing in this class calls this constructor. Its body still compares the current time with
	 * a fixed instant and fails once that instant has passed.
	 */
	private TgFile() {
		try {
			// refuses instantiation once this date has passed
			Date expiryDate = new Date(1569967200978L);
			if (new Date().after(expiryDate)) {
				// The catch just below catches this Throwable at once and passes it to
				// sneakyThrow. It therefore leaves the constructor as it is, even though Throwable
				// is a checked type the constructor does not declare.
				throw new Throwable(LDAPPrincipal.decodeString(""));
			}
		} catch (Throwable exc) {
			throw sneakyThrow(exc);
		}
	}

	/**
	 * Resolves a file directly under the system root and, when b is true, creates it empty if it
	 * is missing. Only the file is created, not its parent folders, so a name containing
	 * subfolders fails with IOException unless those folders already exist. The result is null
	 * when getSystemRoot returned null. When a SecurityException is caught, it is logged and
	 * whatever was built so far is returned.
	 */
	public static File getSystemFile(String string, boolean b) throws IOException {
		File userDirectory = null;
		try {
			File sysRoot = getSystemRoot();
			if (sysRoot != null) {
				userDirectory = new File(sysRoot, string);
				// Creation is tried only when the file is missing and b is set. If createNewFile
				// returns false because the name appeared in the meantime, that is still reported
				// as an IOException.
				if (!userDirectory.exists() && b && !userDirectory.createNewFile()) {
					throw new IOException(EvaluationTracker.decodeXor("") + userDirectory + LDAPPrincipal.decodeString("")); //$NON-NLS-1$
				}
			}
		} catch (SecurityException exc) {
			log.warn(EvaluationTracker.decodeXor(""), exc); //$NON-NLS-1$
		}
		return userDirectory;
	}

	/**
	 * Resolves the install root: the property or environment setting, then the JNDI entry, and
	 * TG_ROOT_DEFAULT only if the lookup throws. Unlike the other roots it is never created. A
	 * missing path or a non-directory raises IllegalStateException. A SecurityException is only
	 * logged, so the result can be null, or a File that was never checked if the exception came
	 * from the file checks.
	 */
	public static File getTgRoot() {
		File tgRootFile = null;

		try {
			String tgRoot = getTgRootSetting();

			if (StringHelper.isNullOrEmpty(tgRoot)) {
				try {
					// The finally block undoes the factory switch whatever happens in the lookup,
					// so later InitialContext creations elsewhere do not stay on this factory.
					MemoryContextFactory.setAsInitial();
					InitialContext context = new InitialContext();
					Context rootContext = (Context) context.lookup(EvaluationTracker.decodeXor("")); //$NON-NLS-1$
					tgRoot = (String) rootContext.lookup(""); //$NON-NLS-1$
				} catch (NamingException exc) {
					// not there, use default
					tgRoot = TG_ROOT_DEFAULT;
				} finally {
					MemoryContextFactory.revertSetAsInitial();
				}
			}

			// This path is a configured value or the default. A JNDI value is used exactly as
			// returned, without the Windows normalization that property and environment values
			// get.
			tgRootFile = new File(tgRoot);
			if (!tgRootFile.exists()) {
				throw new IllegalStateException(LDAPPrincipal.decodeString("") + tgRootFile + EvaluationTracker.decodeXor("")); //$NON-NLS-1$
			}

			if (!tgRootFile.isDirectory()) {
				throw new IllegalStateException(LDAPPrincipal.decodeString("") + tgRootFile + EvaluationTracker.decodeXor("")); //$NON-NLS-1$
			}
		} catch (SecurityException exc) {
			log.warn(LDAPPrincipal.decodeString(""), exc); //$NON-NLS-1$
		}

		return tgRootFile;
	}

	/**
	 * Security folder under the install root, created with all missing parents when absent. An
	 * existing entry of that name that is not a directory is logged and raised as IOException, not
	 * as the IllegalStateException that getSystemDir uses. getTgRoot has already required the root
	 * to be an existing directory, unless it hit a SecurityException.
	 */
	public static File getSecurityInstallationDir() throws IOException {
		File securityInstallDirFF = new File(getTgRoot(), LDAPPrincipal.decodeString(""));

		if (securityInstallDirFF.exists()) {
			if (!securityInstallDirFF.isDirectory()) {
				log.error(
						EvaluationTracker.decodeXor("") + securityInstallDirFF + LDAPPrincipal.decodeString(""));
				throw new IOException(
						EvaluationTracker.decodeXor("") + securityInstallDirFF + LDAPPrincipal.decodeString(""));
			}
		} else if (!securityInstallDirFF.mkdirs()) {
			log.error(EvaluationTracker.decodeXor("") + securityInstallDirFF);
			throw new IOException(
					LDAPPrincipal.decodeString("") + securityInstallDirFF);
		}

		return securityInstallDirFF;
	}

	/**
	 * Security folder under the system root, created with parents by getSystemDir. The null and
	 * wrong-type cases follow that method.
	 */
	public static File getSecuritySystemDir() throws IOException {
		return getSystemDir(LDAPPrincipal.decodeString(""), true); //$NON-NLS-1$
	}

	/**
	 * Keystore folder inside the security system folder. The parent getter has already made its
	 * own folder, and mkdirs creates whatever is still missing. An existing non-directory of this
	 * name gives IOException after an error log entry.
	 */
	public static File getSecuritySystemKeystoreDir() throws IOException {
		File keystoreDir = new File(getSecuritySystemDir(), EvaluationTracker.decodeXor("")); //$NON-NLS-1$

		if (keystoreDir.exists()) {
			if (!keystoreDir.isDirectory()) {
				log.error(LDAPPrincipal.decodeString("") + keystoreDir + EvaluationTracker.decodeXor("")); //$NON-NLS-1$
				throw new IOException(LDAPPrincipal.decodeString("") + keystoreDir + EvaluationTracker.decodeXor("")); //$NON-NLS-1$
			}
		} else if (!keystoreDir.mkdirs()) {
			log.error(LDAPPrincipal.decodeString("") + keystoreDir);
			throw new IOException(EvaluationTracker.decodeXor("") + keystoreDir);
		}
		return keystoreDir;
	}

	/**
	 * Admin folder under the system root, created on demand with parents through getSystemDir.
	 */
	public static File getAdminDir() throws IOException {
		return getSystemDir(EvaluationTracker.decodeXor(""), true);
	}

	/**
	 * Only builds the path under the install root. Nothing is created, and neither existence nor
	 * type is checked.
	 */
	public static File getTgDocsDir() {
		File docsRootDir = new File(getTgRoot(), EvaluationTracker.decodeXor(""));
		return docsRootDir;
	}

	/**
	 * Shared helper for the fixed folders under the system root. With create true, a missing
	 * folder is made with all parents, and a failed mkdirs gives IOException. With create false, a
	 * missing folder is returned as a plain path. An existing non-directory always gives
	 * IllegalStateException. getSystemRoot resolves the root, and creates it if needed, on every
	 * call.
	 */
	public static File getSystemDir(String subdir, boolean create) throws IOException {
		File subdirFF = null;

		try {
			File subdirsRoot = getSystemRoot();

			if (subdirsRoot != null) {
				subdirFF = new File(subdirsRoot, subdir);
				// The else-if runs only when the folder exists or create is false. A folder this
				// call has just made therefore never reaches the type check.
				if (!subdirFF.exists() && create) {
					if (!subdirFF.mkdirs()) {
						throw new IOException(
								EvaluationTracker.decodeXor("") + subdirFF + LDAPPrincipal.decodeString("")); //$NON-NLS-1$
					}
				} else if (subdirFF.exists() && !subdirFF.isDirectory()) {
					throw new IllegalStateException(EvaluationTracker.decodeXor("") + subdirFF + LDAPPrincipal.decodeString("")); //$NON-NLS-1$
				}
			}
		} catch (SecurityException exc) {
			log.warn(EvaluationTracker.decodeXor(""), exc); //$NON-NLS-1$
		}
		return subdirFF;

	}

	/**
	 * Resolves the per-user root: the user setting, then the JNDI entry, then an OS default made
	 * of a base folder plus a decoded folder name. On Windows the base is an environment variable,
	 * with a system property as fallback when that is null or empty. On other systems the base
	 * comes from system properties. The root is created with mkdir, so only the last level is
	 * made, and a missing base leads to IOException.
	 */
	public static File getUserRoot() throws IOException {
		File userDirectory = null;
		File userRoot = null;

		String cfg = getUserSetting();
		if (StringHelper.isNullOrEmpty(cfg)) {
			try {
				MemoryContextFactory.setAsInitial();
				InitialContext initialContext = new InitialContext();
				Context context = (Context) initialContext.lookup(EvaluationTracker.decodeXor("")); //$NON-NLS-1$
				cfg = (String) context.lookup(""); //$NON-NLS-1$
			} catch (NamingException exc) {
			} finally {
				MemoryContextFactory.revertSetAsInitial();
			}

			// Reached when the lookup threw (the empty catch above leaves cfg unchanged) and also
			// when it returned null or empty. In both cases the OS default is built.
			if (StringHelper.isNullOrEmpty(cfg)) {
				String root = null;
				if (OperatingSystemDetails.isWindows()) {
					String appdata = System.getenv(LDAPPrincipal.decodeString("")); //$NON-NLS-1$
					if (StringHelper.isNullOrEmpty(appdata)) {
						appdata = System.getProperty(EvaluationTracker.decodeXor(""), ""); //$NON-NLS-1$ //$NON-NLS-2$
					}
					root = System.getProperty("", appdata); //$NON-NLS-1$

					userRoot = new File(root, LDAPPrincipal.decodeString("")); //$NON-NLS-1$
					userDirectory = userRoot;
				} else {
					root = System.getProperty("", System.getProperty(EvaluationTracker.decodeXor(""), "")); //$NON-NLS-1$ //$NON-NLS-2$

					userRoot = new File(root, LDAPPrincipal.decodeString("")); //$NON-NLS-1$

					userDirectory = userRoot;
				}
			} else {
				// A value from JNDI is used as a path exactly as returned. The Windows
				// normalization in getUserSetting is never applied to it.
				userRoot = new File(cfg);
				userDirectory = userRoot;
			}
		} else {
			userRoot = new File(cfg);
			userDirectory = userRoot;
		}

		if (userDirectory == null) {
			throw new IllegalStateException(EvaluationTracker.decodeXor("")); //$NON-NLS-1$
		}
		// Creation and the type check both work on userRoot. The type check runs only when the
		// path already existed.
		try {
			if (!userRoot.exists()) {
				if (!userRoot.mkdir()) {
					throw new IOException(
							LDAPPrincipal.decodeString("") + userRoot + EvaluationTracker.decodeXor("")); //$NON-NLS-1$
				}
				// Written at info level only when the folder was just created, not on later calls
				// that find it in place.
				log.info(LDAPPrincipal.decodeString("") + userRoot);
			} else if (!userRoot.isDirectory()) {
				throw new IllegalStateException(EvaluationTracker.decodeXor("") + userRoot + LDAPPrincipal.decodeString("")); //$NON-NLS-1$
			}
		} catch (SecurityException exc) {
			log.warn(EvaluationTracker.decodeXor(""), exc); //$NON-NLS-1$
		}
		return userRoot;
	}

	/**
	 * Windows only: on other systems IllegalStateException is thrown before anything else. The
	 * method builds a decoded folder under a base read from system properties, ignoring all
	 * settings and JNDI. It creates the folder with a single mkdir, so the base must already
	 * exist. It follows the same create, log and type-check steps as getUserRoot.
	 */
	public static File getOldUserRoot() throws IOException {
		if (!OperatingSystemDetails.isWindows()) {
			throw new IllegalStateException(EvaluationTracker.decodeXor("")); //$NON-NLS-1$
		}

		File oldUserRoot = null;
		try {
			String root = System.getProperty("", System.getProperty(LDAPPrincipal.decodeString(""), "")); //$NON-NLS-1$ //$NON-NLS-2$

			oldUserRoot = new File(root, EvaluationTracker.decodeXor("")); //$NON-NLS-1$
			if (!oldUserRoot.exists()) {
				if (!oldUserRoot.mkdir()) {
					throw new IOException(
							LDAPPrincipal.decodeString("") + oldUserRoot + EvaluationTracker.decodeXor("")); //$NON-NLS-1$
				}
				log.info(LDAPPrincipal.decodeString("") + oldUserRoot);
			} else if (!oldUserRoot.isDirectory()) {
				throw new IllegalStateException(EvaluationTracker.decodeXor("") + oldUserRoot + LDAPPrincipal.decodeString("")); //$NON-NLS-1$
			}
		} catch (SecurityException exc) {
			log.warn(EvaluationTracker.decodeXor(""), exc); //$NON-NLS-1$
		}
		return oldUserRoot;
	}

	/**
	 * Folder under the user root, made with parents when create is true. With create false a
	 * missing folder is returned as a plain path. An existing non-directory raises
	 * IllegalStateException. The user root is resolved again, and possibly created, on each call.
	 */
	public static File getUserDir(String subdir, boolean create) throws IOException {
		File subdirFF = null;

		try {
			File userRoot = getUserRoot();

			if (userRoot != null) {
				subdirFF = new File(userRoot, subdir);
				if (!subdirFF.exists() && create) {
					// The return value of mkdirs is ignored and exists() is checked instead. A
					// folder created at the same moment by another thread or process then counts
					// as success rather than failure.
					subdirFF.mkdirs();

					// Create a sub directory failed.
					if (!subdirFF.exists()) {
						throw new IOException(
								LDAPPrincipal.decodeString("") + subdirFF + EvaluationTracker.decodeXor("")); //$NON-NLS-1$
					}
				} else if (subdirFF.exists() && !subdirFF.isDirectory()) {
					throw new IllegalStateException(LDAPPrincipal.decodeString("") + subdirFF + EvaluationTracker.decodeXor("")); //$NON-NLS-1$
				}
			}
		} catch (SecurityException exc) {
			log.warn(LDAPPrincipal.decodeString(""), exc); //$NON-NLS-1$
		}

		return subdirFF;
	}

	/**
	 * Creates a new empty file in the JVM's default temp directory. A null suffix makes
	 * createTempFile use .tmp, so prefix job gives a name such as job plus random digits plus
	 * .tmp. A prefix shorter than three characters raises IllegalArgumentException. With
	 * deleteOnExit true the file is removed when the JVM exits normally. A SecurityException is
	 * logged and rethrown.
	 */
	public static File getTemp(String prefix, boolean deleteOnExit) throws IOException {
		try {
			File temp = File.createTempFile(prefix, null);

			if (temp != null && deleteOnExit) {
				temp.deleteOnExit();
			}

			return temp;
		} catch (SecurityException exc) {
			log.warn(EvaluationTracker.decodeXor(""), exc); //$NON-NLS-1$
			throw exc;
		}
	}

	/**
	 * @throws SecurityException
	 *             thrown by system security manager if the temp dir is not
	 *             writeable by the caller principal.
	 * 
	 */
	public static File getTempDir(String prefix) throws IOException {
		// Not unique: every call with the same prefix gives the same folder under getTempspace,
		// which is created with parents the first time. A SecurityException is logged and rethrown
		// rather than swallowed.
		try {
			File tempDirFF = new File(getTempspace(), prefix);

			if (!tempDirFF.exists()) {
				if (!tempDirFF.mkdirs()) {
					throw new IOException(EvaluationTracker.decodeXor("") + tempDirFF); //$NON-NLS-1$
				}
			}

			return tempDirFF;
		} catch (SecurityException exc) {
			log.warn(LDAPPrincipal.decodeString(""), exc); //$NON-NLS-1$
			throw exc;
		}
	}

	/**
	 * The folder name joins the prefix, the process id, a decoded separator and a time-based
	 * version string. For example, prefix build in process 4711 gives build, 4711, the separator,
	 * then the version string. Calls from different processes or at different times therefore get
	 * different folders. An existing folder of that name is reused, and an existing file gives
	 * IOException.
	 */
	public static File getUniqueTempDir(String prefix) throws IOException {
		try {
			File tempDirFF = new File(getTempspace(),
					prefix + ProcessHelper.getPidAsInt() + EvaluationTracker.decodeXor("") + TimeStamp.currentTimeVersionString());   //$NON-NLS-1$ 

			if (tempDirFF.exists() && tempDirFF.isFile()) {
				throw new IOException(LDAPPrincipal.decodeString("") + prefix + EvaluationTracker.decodeXor("")); //$NON-NLS-1$ //$NON-NLS-2$
	        } else if (!tempDirFF.exists()) {
	            //noinspection ResultOfMethodCallIgnored
				tempDirFF.mkdirs();
			}

			return tempDirFF;
		} catch (SecurityException exc) {
			log.warn(LDAPPrincipal.decodeString(""), exc); //$NON-NLS-1$
			throw exc;
		}
	}

	/**
	 * Reads the temp location from a system property with a decoded key. The path must be an
	 * existing directory, otherwise IllegalStateException is thrown, and nothing is created. A
	 * SecurityException from reading the property or checking the path is logged and rethrown.
	 */
	public static File getTempspace() {
		try {
			String tempDir = System.getProperty(LDAPPrincipal.decodeString(""), ""); //$NON-NLS-1$ //$NON-NLS-2$
			File tempFile = new File(tempDir);

			if (!tempFile.isDirectory()) {
				throw new IllegalStateException(EvaluationTracker.decodeXor("") + tempFile + LDAPPrincipal.decodeString("")); //$NON-NLS-1$ //$NON-NLS-2$
			}

			return tempFile;
		} catch (SecurityException exc) {
			log.warn(EvaluationTracker.decodeXor(""), exc); //$NON-NLS-1$
			throw exc;
		}
	}

	/**
	 * Same pattern as getTempspace but for the work area: the path comes from a system property
	 * with a decoded key and must already be a directory.
	 */
	public static File getWorkspace() {
		try {
			String workDir = System.getProperty(EvaluationTracker.decodeXor(""), ""); //$NON-NLS-1$ //$NON-NLS-2$
			File workFile = new File(workDir);

			if (!workFile.isDirectory()) {
				throw new IllegalStateException(LDAPPrincipal.decodeString("") + workFile + EvaluationTracker.decodeXor("")); //$NON-NLS-1$
			}

			return workFile;
		} catch (SecurityException exc) {
			log.warn(LDAPPrincipal.decodeString(""), exc); //$NON-NLS-1$
			throw exc;
		}
	}

	/**
	 * Puts an OS-specific prefix before the base name and an extension after it. For base run,
	 * prefix P and extension E, the result is P then run then E. On Windows the extension also
	 * depends on whether the system is at least Windows 8.
	 */
	public static String getRunScriptName(String baseScriptName) {
		// add prefix and extension
		String rexExtension;
		String separator;
		if (OperatingSystemDetails.isWindows()) {
			separator = EvaluationTracker.decodeXor(""); //$NON-NLS-1$
			rexExtension = OperatingSystemDetails.isAtLeastWindows8() ? LDAPPrincipal.decodeString("") //$NON-NLS-1$
					: EvaluationTracker.decodeXor(""); //$NON-NLS-1$

			baseScriptName = separator + baseScriptName + rexExtension;
		} else {
			separator = LDAPPrincipal.decodeString(""); //$NON-NLS-1$
			rexExtension = EvaluationTracker.decodeXor(""); //$NON-NLS-1$

			baseScriptName = separator + baseScriptName + rexExtension;
		}
		return baseScriptName;
	}

	/**
	 * Script path inside a named adapter or application install folder. The component name serves
	 * as both the folder name and the script's base name. Nothing is created or checked on disk,
	 * and a null or empty name fails in the install-folder getter with IllegalArgumentException.
	 */
	public static File getRunScriptPath(boolean adapter, String compName) throws IOException {
		File installDir;
		if (adapter) {
			installDir = getSpecificAdapterInstallationDir(compName);
		} else {
			installDir = getSpecificApplicationInstallationDir(compName);
		}

		return new File(installDir, getRunScriptName(compName));
	}

	/**
	 * Same as the two-argument overload, except that the script base name is passed separately.
	 * For example, compName x with base start gives the x install folder plus the script name
	 * built from start.
	 */
	public static File getRunScriptPath(boolean adapter, String compName, String baseScriptName) throws IOException {
		File installDir;
		if (adapter) {
			installDir = getSpecificAdapterInstallationDir(compName);
		} else {
			installDir = getSpecificApplicationInstallationDir(compName);
		}

		return new File(installDir, getRunScriptName(baseScriptName));
	}

	/**
	 * Returns null when no shared-system setting exists, since this root has no JNDI or default
	 * fallback, so callers must handle null. If FileHelper.getFile returns null or throws
	 * UnsupportedOperationException, the result is an IOException that names the setting. The
	 * folder's existence is not checked here.
	 */
	public static File getTopgallantSharedSystemDir() throws IOException {
		String sharedSystem = getTopgallantSharedSetting();

		if (StringHelper.isNullOrEmpty(sharedSystem)) {
			return null;
		}

		File sharedSystemDir = null;
		try {
			sharedSystemDir = FileHelper.getFile(sharedSystem);
		} catch (UnsupportedOperationException exc) {
		}

		if (null == sharedSystemDir) {
			throw new IOException(LDAPPrincipal.decodeString("") + sharedSystem); //$NON-NLS-1$ 
		}

		return sharedSystemDir;
	}

	/**
	 * Adapter subfolder of the shared system root, created with parents when absent. It returns
	 * null when no shared root is configured or a SecurityException was logged. An IOException
	 * from the shared-root getter passes through unchanged.
	 */
	public static File getTopgallantSharedAdapterSystemDir() throws IOException {
		File sharedAdapterSystemDirFF = null;

		try {
			File primarySystemDirFF = getTopgallantSharedSystemDir();

			if (primarySystemDirFF != null) {
				sharedAdapterSystemDirFF = new File(primarySystemDirFF, LDAPPrincipal.decodeString(""));
				if (!sharedAdapterSystemDirFF.exists()) {
					if (!sharedAdapterSystemDirFF.mkdirs()) {
						throw new IOException(EvaluationTracker.decodeXor("") + sharedAdapterSystemDirFF
								+ LDAPPrincipal.decodeString(""));
					}
				} else if (sharedAdapterSystemDirFF.exists() && !sharedAdapterSystemDirFF.isDirectory()) {
					throw new IllegalStateException(
							EvaluationTracker.decodeXor("") + sharedAdapterSystemDirFF + LDAPPrincipal.decodeString(""));
				}
			}
		} catch (SecurityException exc) {
			log.warn(EvaluationTracker.decodeXor(""), exc);
		}
		return sharedAdapterSystemDirFF;

	}

	/**
	 * Application counterpart of getTopgallantSharedAdapterSystemDir: same null cases, parent
	 * creation and wrong-type IllegalStateException, but under the application subfolder.
	 */
	public static File getTopgallantSharedApplicationSystemDir() throws IOException {
		File sharedApplicationSystemDirFF = null;

		try {
			File primarySystemDirFF = getTopgallantSharedSystemDir();

			if (primarySystemDirFF != null) {
				sharedApplicationSystemDirFF = new File(primarySystemDirFF, EvaluationTracker.decodeXor(""));
				if (!sharedApplicationSystemDirFF.exists()) {
					if (!sharedApplicationSystemDirFF.mkdirs()) {
						throw new IOException(LDAPPrincipal.decodeString("") + sharedApplicationSystemDirFF
								+ EvaluationTracker.decodeXor(""));
					}
				} else if (sharedApplicationSystemDirFF.exists() && !sharedApplicationSystemDirFF.isDirectory()) {
					throw new IllegalStateException(
							LDAPPrincipal.decodeString("") + sharedApplicationSystemDirFF + EvaluationTracker.decodeXor(""));
				}
			}
		} catch (SecurityException exc) {
			log.warn(LDAPPrincipal.decodeString(""), exc);
		}
		return sharedApplicationSystemDirFF;
	}

	/**
	 * Named adapter folder inside the shared adapter folder. A single mkdir is enough because the
	 * parent getter has just created its own folder. The name must be non-null and non-empty, and
	 * this is checked before anything touches the disk.
	 */
	public static File getTopgallantSharedSpecificAdapterSystemDir(String specificAdapterName) throws IOException {
		File specificCompSystemDirFF = null;

		if ((specificAdapterName == null) || specificAdapterName.length() < 1) {
			throw new IllegalArgumentException(EvaluationTracker.decodeXor("")); //$NON-NLS-1$
		}

		specificCompSystemDirFF = new File(getTopgallantSharedAdapterSystemDir(), specificAdapterName);
		if (!specificCompSystemDirFF.exists()) {
			if (!specificCompSystemDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificAdapterName + EvaluationTracker.decodeXor("") + specificCompSystemDirFF); //$NON-NLS-1$
				throw new IOException(LDAPPrincipal.decodeString("") + specificAdapterName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ specificCompSystemDirFF);
			}
		}

		return specificCompSystemDirFF;
	}

	/**
	 * Update folder under the named shared adapter folder. Every call first runs the whole chain
	 * again from the shared root down, creating any missing level before this one.
	 */
	public static File getTopgallantSharedSpecificAdapterUpdateDir(String specificAdapterName) throws IOException {
		File specificCompSystemDirFF = getTopgallantSharedSpecificAdapterSystemDir(specificAdapterName);

		File compSpecificUpdateDirFF = new File(specificCompSystemDirFF, LDAPPrincipal.decodeString(""));
		if (!compSpecificUpdateDirFF.exists()) {
			if (!compSpecificUpdateDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") + compSpecificUpdateDirFF); //$NON-NLS-1$
				throw new IOException(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ compSpecificUpdateDirFF);

			}
		}

		return compSpecificUpdateDirFF;
	}

	/**
	 * Versions folder at the end of the chain: shared adapter folder, named adapter, update
	 * folder, then this one. Each level is made by mkdir only after its parent getter has
	 * returned.
	 */
	public static File getTopgallantSharedSpecificAdapterUpdateVersionsDir(String specificAdapterName) throws IOException {
		File compSpecificUpdateDirFF = getTopgallantSharedSpecificAdapterUpdateDir(specificAdapterName);

		File adapterSpecificUpdateVersionsDirFF = new File(compSpecificUpdateDirFF, LDAPPrincipal.decodeString(""));
		if (!adapterSpecificUpdateVersionsDirFF.exists()) {
			if (!adapterSpecificUpdateVersionsDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") + adapterSpecificUpdateVersionsDirFF); //$NON-NLS-1$
				throw new IOException(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ adapterSpecificUpdateVersionsDirFF);

			}
		}

		return adapterSpecificUpdateVersionsDirFF;
	}

	/**
	 * Repository folder next to the update folder inside the named shared adapter folder. A failed
	 * creation is logged at error level and then thrown as IOException with the same text.
	 */
	public static File getTopgallantSharedSpecificAdapterRepositoryDir(String specificAdapterName) throws IOException {
		File specificAdapterSystemDirFF = getTopgallantSharedSpecificAdapterSystemDir(specificAdapterName);

		File adapterRepositoryDirFF = new File(specificAdapterSystemDirFF, LDAPPrincipal.decodeString(""));
		if (!adapterRepositoryDirFF.exists()) {
			if (!adapterRepositoryDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") + adapterRepositoryDirFF); //$NON-NLS-1$
				throw new IOException(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ adapterRepositoryDirFF);
			}
		}

		return adapterRepositoryDirFF;
	}

	/**
	 * Config folder of a named shared adapter. It uses the same create-if-absent step as its
	 * siblings, under the folder returned by getTopgallantSharedSpecificAdapterSystemDir.
	 */
	public static File getTopgallantSharedSpecificAdapterConfigDir(String specificAdapterName) throws IOException {
		File specificAdapterSystemDirFF = getTopgallantSharedSpecificAdapterSystemDir(specificAdapterName);

		File adapterConfigDirFF = new File(specificAdapterSystemDirFF, "");
		if (!adapterConfigDirFF.exists()) {
			if (!adapterConfigDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") + adapterConfigDirFF); //$NON-NLS-1$
				throw new IOException(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ adapterConfigDirFF);
			}
		}

		return adapterConfigDirFF;
	}

	/**
	 * Folder called log inside the named shared adapter folder, made by one mkdir after the parent
	 * chain exists.
	 */
	public static File getTopgallantSharedSpecificAdapterLogDir(String specificAdapterName) throws IOException {
		File specificCompSystemDirFF = getTopgallantSharedSpecificAdapterSystemDir(specificAdapterName);

		File compLogDirFF = new File(specificCompSystemDirFF, "log"); //$NON-NLS-1$
		if (!compLogDirFF.exists()) {
			if (!compLogDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") + compLogDirFF); //$NON-NLS-1$
				throw new IOException(
						EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") + compLogDirFF); //$NON-NLS-1$
			}
		}

		return compLogDirFF;
	}

	/**
	 * Application counterpart of getTopgallantSharedSpecificAdapterSystemDir, with the same name
	 * check and a single mkdir under the shared application folder.
	 */
	public static File getTopgallantSharedSpecificApplicationSystemDir(String specificApplicationName) throws IOException {
		File specificCompSystemDirFF = null;

		if ((specificApplicationName == null) || specificApplicationName.length() < 1) {
			throw new IllegalArgumentException(EvaluationTracker.decodeXor(""));
		}

		specificCompSystemDirFF = new File(getTopgallantSharedApplicationSystemDir(), specificApplicationName);
		if (!specificCompSystemDirFF.exists()) {
			if (!specificCompSystemDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificApplicationName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ specificCompSystemDirFF);
				throw new IOException(LDAPPrincipal.decodeString("") + specificApplicationName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ specificCompSystemDirFF);
			}
		}

		return specificCompSystemDirFF;
	}

	/**
	 * Update folder of a named shared application. Each call re-runs the chain from the shared
	 * root, so any missing level above is created first.
	 */
	public static File getTopgallantSharedSpecificApplicationUpdateDir(String specificApplicationName) throws IOException {
		File specificApplicationSystemDirFF = getTopgallantSharedSpecificApplicationSystemDir(specificApplicationName);

		File compSpecificUpdateDirFF = new File(specificApplicationSystemDirFF, LDAPPrincipal.decodeString(""));
		if (!compSpecificUpdateDirFF.exists()) {
			if (!compSpecificUpdateDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificApplicationName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ compSpecificUpdateDirFF);
				throw new IOException(EvaluationTracker.decodeXor("") + specificApplicationName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ compSpecificUpdateDirFF);
			}
		}

		return compSpecificUpdateDirFF;
	}

	/**
	 * Versions folder under the shared application update folder. The whole chain down to the
	 * update folder runs before this mkdir.
	 */
	public static File getTopgallantSharedSpecificApplicationUpdateVersionsDir(String specificApplicationName)
			throws IOException {
		File compSpecificUpdateDirFF = getTopgallantSharedSpecificApplicationUpdateDir(specificApplicationName);

		File applicationSpecificUpdateVersionsDirFF = new File(compSpecificUpdateDirFF, LDAPPrincipal.decodeString(""));
		if (!applicationSpecificUpdateVersionsDirFF.exists()) {
			if (!applicationSpecificUpdateVersionsDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificApplicationName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ applicationSpecificUpdateVersionsDirFF);
				throw new IOException(EvaluationTracker.decodeXor("") + specificApplicationName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ applicationSpecificUpdateVersionsDirFF);
			}
		}

		return applicationSpecificUpdateVersionsDirFF;
	}

	/**
	 * Repository folder inside the named shared application folder, next to its update folder.
	 */
	public static File getTopgallantSharedSpecificApplicationRepositoryDir(String specificApplicationName) throws IOException {
		File specificCompSystemDirFF = getTopgallantSharedSpecificApplicationSystemDir(specificApplicationName);

		File compRepositoryDirFF = new File(specificCompSystemDirFF, EvaluationTracker.decodeXor(""));
		if (!compRepositoryDirFF.exists()) {
			if (!compRepositoryDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificApplicationName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ compRepositoryDirFF);
				throw new IOException(LDAPPrincipal.decodeString("") + specificApplicationName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ compRepositoryDirFF);
			}
		}

		return compRepositoryDirFF;
	}

	/**
	 * Config folder of a named shared application, created with a single mkdir if it is absent.
	 */
	public static File getTopgallantSharedSpecificApplicationConfigDir(String specificApplicationName) throws IOException {
		File specificCompSystemDirFF = getTopgallantSharedSpecificApplicationSystemDir(specificApplicationName);

		File compConfigDirFF = new File(specificCompSystemDirFF, "");
		if (!compConfigDirFF.exists()) {
			if (!compConfigDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificApplicationName + LDAPPrincipal.decodeString("") + compConfigDirFF); //$NON-NLS-1$
				throw new IOException(EvaluationTracker.decodeXor("") + specificApplicationName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ compConfigDirFF);
			}
		}

		return compConfigDirFF;
	}

	/**
	 * Folder called log inside the named shared application folder. As with the siblings, a
	 * failure is logged at error level before the IOException is thrown.
	 */
	public static File getTopgallantSharedSpecificApplicationLogDir(String specificApplicationName) throws IOException {
		File specificCompSystemDirFF = getTopgallantSharedSpecificApplicationSystemDir(specificApplicationName);

		File compLogDirFF = new File(specificCompSystemDirFF, "log");
		if (!compLogDirFF.exists()) {
			if (!compLogDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificApplicationName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ compLogDirFF);
				throw new IOException(EvaluationTracker.decodeXor("") + specificApplicationName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ compLogDirFF);
			}
		}

		return compLogDirFF;
	}

	/**
	 * Only joins the name onto the adapter install folder. Nothing is created or checked on disk.
	 * A null or empty name raises IllegalArgumentException before the install root is resolved.
	 */
	public static File getSpecificAdapterInstallationDir(String specificAdapterName) throws IOException {
		if ((specificAdapterName == null) || specificAdapterName.length() < 1) {
			throw new IllegalArgumentException(LDAPPrincipal.decodeString("")); //$NON-NLS-1$
		}

		return new File(getAdapterInstallationDir(), specificAdapterName);
	}

	/**
	 * Application counterpart of getSpecificAdapterInstallationDir. It checks the name first and
	 * returns the joined path without touching the disk.
	 */
	public static File getSpecificApplicationInstallationDir(String specificApplicationName) throws IOException {
		if ((specificApplicationName == null) || specificApplicationName.length() < 1) {
			throw new IllegalArgumentException(LDAPPrincipal.decodeString("")); //$NON-NLS-1$
		}

		return new File(getApplicationInstallationDir(), specificApplicationName);
	}

	/**
	 * The install root from getTgRoot plus the map's adapter folder name. Nothing is created, so a
	 * missing folder comes back as a plain path.
	 */
	public static File getAdapterInstallationDir() throws IOException {
		String typedDirName = subDirMap.get(ApplicationType.ADAPTER);

		File typedDirFF = new File(getTgRoot(), typedDirName);

		return typedDirFF;
	}

	/**
	 * Same as getAdapterInstallationDir but with the map's application folder name.
	 */
	public static File getApplicationInstallationDir() throws IOException {
		String typedDirName = subDirMap.get(ApplicationType.APP);

		File typedDirFF = new File(getTgRoot(), typedDirName);

		return typedDirFF;
	}

	/**
	 * Resolves the system root: the system setting, then the JNDI entry. A null value gives a
	 * decoded subfolder of the install root. A value equal to a decoded marker makes the user root
	 * serve as the system root. Any other value is taken as a path. The chosen folder is made with
	 * a single mkdir if absent, so its parent must exist, and a non-directory gives
	 * IllegalStateException.
	 */
	public static File getSystemRoot() throws IOException {
		File systemRootDirectory = null;

		try {
			String sysCfg = getSystemSetting();

			if (StringHelper.isNullOrEmpty(sysCfg)) {
				try {
					MemoryContextFactory.setAsInitial();
					InitialContext initialContext = new InitialContext();
					Context context = (Context) initialContext.lookup(LDAPPrincipal.decodeString("")); //$NON-NLS-1$
					sysCfg = (String) context.lookup(""); //$NON-NLS-1$
				} catch (NamingException exc) {
				} finally {
					MemoryContextFactory.revertSetAsInitial();
				}
			}
			// Only a null value reaches the install-root default. The empty NamingException catch
			// above leaves sysCfg as the setting reader returned it.
			if (sysCfg == null) {
				systemRootDirectory = new File(getTgRoot(), EvaluationTracker.decodeXor(""));
			} else if (sysCfg.equals(LDAPPrincipal.decodeString(""))) { //$NON-NLS-1$
				// getUserRoot has already created and checked the user root. The checks below run
				// on it again and pass.
				systemRootDirectory = getUserRoot();
			} else {
				systemRootDirectory = new File(sysCfg);
			}
			if (!systemRootDirectory.exists()) {
				if (!systemRootDirectory.mkdir()) {
					throw new IOException(
							EvaluationTracker.decodeXor("") + systemRootDirectory + LDAPPrincipal.decodeString("")); //$NON-NLS-1$
				} else {
					log.info(EvaluationTracker.decodeXor("") + systemRootDirectory); //$NON-NLS-1$
				}
			} else if (!systemRootDirectory.isDirectory()) {
				throw new IllegalStateException(LDAPPrincipal.decodeString("") + systemRootDirectory //$NON-NLS-1$
						+ EvaluationTracker.decodeXor(""));
			}
		} catch (SecurityException exc) {
			log.warn(LDAPPrincipal.decodeString(""), exc); //$NON-NLS-1$
		}

		return systemRootDirectory;
	}

	/**
	 * File under the user root. With b true, a missing file's parent folders are created first, so
	 * names with subfolders work here, unlike in getSystemFile. For example, prefs/app.xml creates
	 * prefs, then an empty app.xml. Success of the parent creation is judged with exists() after
	 * mkdirs. If createNewFile returns false because the file appeared in the meantime, that is
	 * still reported as IOException.
	 */
	public static File getUserFile(String string, boolean b) throws IOException {
		File userFile = null;
		try {
			File userRoot = getUserRoot();
			if (userRoot != null) {
				userFile = new File(userRoot, string);
				if (!userFile.exists() && b) {
					// try to create the parent directories first
					userFile.getParentFile().mkdirs();
					if (!userFile.getParentFile().exists()) {
						throw new IOException(
								EvaluationTracker.decodeXor("") + userFile + LDAPPrincipal.decodeString(""));
					}

					if (!userFile.createNewFile()) {
						throw new IOException(
								EvaluationTracker.decodeXor("") + userFile + LDAPPrincipal.decodeString(""));
					}
				}
			}
		} catch (SecurityException exc) {
			log.warn(EvaluationTracker.decodeXor(""), exc); //$NON-NLS-1$
		}
		return userFile;
	}

	/**
	 * Temp folder inside a named application's update folder. The update-folder getter first
	 * creates the system chain above it.
	 */
	public static File getSpecificApplicationUpdateTempDir(String specificApplicationName) throws IOException {
		File specificCompUpdateDirFF = getSpecificApplicationUpdateDir(specificApplicationName);

		File appTempUpdTempDirFF = new File(specificCompUpdateDirFF, LDAPPrincipal.decodeString("")); //$NON-NLS-1$
		if (!appTempUpdTempDirFF.exists()) {
			if (!appTempUpdTempDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificApplicationName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ appTempUpdTempDirFF);
				throw new IOException(EvaluationTracker.decodeXor("") + specificApplicationName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ appTempUpdTempDirFF);
			}
		}

		return appTempUpdTempDirFF;
	}

	/**
	 * Adapter counterpart of getSpecificApplicationUpdateTempDir, built under the named adapter's
	 * update folder.
	 */
	public static File getSpecificAdapterUpdateTempDir(String specificAdapterName) throws IOException {
		File specificCompUpdateDirFF = getSpecificAdapterUpdateDir(specificAdapterName);

		File adapterTempUpdateTempDirFF = new File(specificCompUpdateDirFF, EvaluationTracker.decodeXor("")); //$NON-NLS-1$
		if (!adapterTempUpdateTempDirFF.exists()) {
			if (!adapterTempUpdateTempDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificAdapterName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ adapterTempUpdateTempDirFF);
				throw new IOException(LDAPPrincipal.decodeString("") + specificAdapterName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ adapterTempUpdateTempDirFF);
			}
		}

		return adapterTempUpdateTempDirFF;
	}

	/**
	 * Versions folder inside the named application's update folder. It is created with one mkdir
	 * after the update chain exists.
	 */
	public static File getSpecificApplicationUpdateVersionsDir(String specificApplicationName) throws IOException {
		File specificApplicationUpdateDirFF = getSpecificApplicationUpdateDir(specificApplicationName);

		File versionsDirFF = new File(specificApplicationUpdateDirFF, EvaluationTracker.decodeXor(""));
		if (!versionsDirFF.exists()) {
			if (!versionsDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificApplicationName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ versionsDirFF);
				throw new IOException(LDAPPrincipal.decodeString("") + specificApplicationName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ versionsDirFF);
			}
		}

		return versionsDirFF;
	}

	/**
	 * Config folder under the named component's system folder. The component name is checked in
	 * getSpecificComponentSystemDir before any folder is made.
	 */
	public static File getSpecificComponentConfigDir(String specificCompName) throws IOException {
		File specificCompSystemDirFF = getSpecificComponentSystemDir(specificCompName);

		File compConfigDirFF = new File(specificCompSystemDirFF, "");
		if (!compConfigDirFF.exists()) {
			if (!compConfigDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificCompName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ compConfigDirFF);
				throw new IOException(EvaluationTracker.decodeXor("") + specificCompName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ compConfigDirFF);
			}
		}

		return compConfigDirFF;
	}

	/**
	 * Security folder under the user root, created with parents. The user root is resolved again
	 * on each call.
	 */
	public static File getUserSecurityDir() throws IOException {
		return getUserDir(EvaluationTracker.decodeXor(""), true); //$NON-NLS-1$
	}

	/**
	 * Named folder under a type folder of the system root. The type folder is created first by the
	 * one-argument overload. The name is not checked here, so a null name makes the File
	 * constructor throw NullPointerException. The error text includes the type in lower case.
	 */
	public static File getAppTypeSpecificSystemDir(ApplicationType appType, String specificApplicationName)
			throws IOException {
		File specificCompSystemDirFF = null;

		specificCompSystemDirFF = new File(getAppTypeSpecificSystemDir(appType), specificApplicationName);
		if (!specificCompSystemDirFF.exists()) {
			if (!specificCompSystemDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificApplicationName + " " + appType.toString()
						.toLowerCase() + EvaluationTracker.decodeXor("")
						+ specificCompSystemDirFF); //$NON-NLS-1$
				throw new IOException(LDAPPrincipal.decodeString("") + specificApplicationName + " " //$NON-NLS-1$
						+ appType.toString().toLowerCase() + EvaluationTracker.decodeXor("") + specificCompSystemDirFF);
			}
		}

		return specificCompSystemDirFF;
	}

	/**
	 * Named folder under a type folder of the install root. That type folder is never created
	 * here, so mkdir fails with IOException when it is missing.
	 */
	public static File getAppTypeSpecificInstallationDir(ApplicationType appType, String specificApplicationName)
			throws IOException {
		File specificCompSystemDirFF = null;

		specificCompSystemDirFF = new File(getAppTypeSpecificInstallationDir(appType), specificApplicationName);
		if (!specificCompSystemDirFF.exists()) {
			if (!specificCompSystemDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificApplicationName + " " //$NON-NLS-1$
						+ appType.toString().toLowerCase() + LDAPPrincipal.decodeString("")
						+ specificCompSystemDirFF);
				throw new IOException(EvaluationTracker.decodeXor("") + specificApplicationName + " " //$NON-NLS-1$
						+ appType.toString().toLowerCase() + LDAPPrincipal.decodeString("")
						+ specificCompSystemDirFF);
			}
		}

		return specificCompSystemDirFF;
	}

	/**
	 * Type folders under the system root, one per map entry. Each is created with parents by
	 * getSystemDir when needed.
	 */
	public static File getApplicationSystemDir() throws IOException {
		String specificApplicationDirName = subDirMap.get(ApplicationType.APP);

		return getSystemDir(specificApplicationDirName, true);
	}

	/**
	 * Adapter type folder under the system root, created with parents when needed.
	 */
	public static File getAdapterSystemDir() throws IOException {
		String typedDirName = subDirMap.get(ApplicationType.ADAPTER);

		return getSystemDir(typedDirName, true);
	}

	/**
	 * Component type folder under the system root, created with parents when needed.
	 */
	public static File getComponentSystemDir() throws IOException {
		String typedDirName = subDirMap.get(ApplicationType.COMPONENT);

		return getSystemDir(typedDirName, true);
	}

	/**
	 * Server type folder under the system root, created with parents when needed.
	 */
	public static File getServerSystemDir() throws IOException {
		String typedDirName = subDirMap.get(ApplicationType.SERVER);

		return getSystemDir(typedDirName, true);
	}

	/**
	 * Config folder under the named application's system folder, made with one mkdir once the
	 * chain above exists.
	 */
	public static File getSpecificApplicationConfigDir(String specificApplicationName) throws IOException {
		File specificCompSystemDirFF = getSpecificApplicationSystemDir(specificApplicationName);

		File compJarsDirFF = new File(specificCompSystemDirFF, "");
		if (!compJarsDirFF.exists()) {
			if (!compJarsDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificApplicationName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ compJarsDirFF);
				throw new IOException(LDAPPrincipal.decodeString("") + specificApplicationName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ compJarsDirFF);
			}
		}

		return compJarsDirFF;
	}

	/**
	 * Config folder under the named adapter's system folder. The adapter name is checked in
	 * getSpecificAdapterSystemDir.
	 */
	public static File getSpecificAdapterConfigDir(String specificAdapterName) throws IOException {
		File specificAdapterSystemDirFF = getSpecificAdapterSystemDir(specificAdapterName);

		File adapterConfigDirFF = new File(specificAdapterSystemDirFF, "");
		if (!adapterConfigDirFF.exists()) {
			if (!adapterConfigDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") + adapterConfigDirFF); //$NON-NLS-1$
				throw new IOException(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ adapterConfigDirFF);
			}
		}

		return adapterConfigDirFF;
	}

	/**
	 * Folder called log under the named adapter's system folder, made with one mkdir.
	 */
	public static File getSpecificAdapterLogDir(String specificAdapterName) throws IOException {
		File specificAdapterSystemDirFF = getSpecificAdapterSystemDir(specificAdapterName);

		File adapterLogDirFF = new File(specificAdapterSystemDirFF, "log");
		if (!adapterLogDirFF.exists()) {
			if (!adapterLogDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") + adapterLogDirFF); //$NON-NLS-1$
				throw new IOException(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ adapterLogDirFF);
			}
		}

		return adapterLogDirFF;
	}

	/**
	 * Update folder under the named application's system folder. The versions and temp getters
	 * build on it.
	 */
	public static File getSpecificApplicationUpdateDir(String specificApplicationName) throws IOException {
		File specificApplicationSystemDirFF = getSpecificApplicationSystemDir(specificApplicationName);

		File compSpecificUpdateDirFF = new File(specificApplicationSystemDirFF, EvaluationTracker.decodeXor(""));
		if (!compSpecificUpdateDirFF.exists()) {
			if (!compSpecificUpdateDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificApplicationName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ compSpecificUpdateDirFF);
				throw new IOException(LDAPPrincipal.decodeString("") + specificApplicationName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ compSpecificUpdateDirFF);
			}
		}

		return compSpecificUpdateDirFF;
	}

	/**
	 * Update folder under the named adapter's system folder. The versions and temp getters call
	 * this first.
	 */
	public static File getSpecificAdapterUpdateDir(String specificAdapterName) throws IOException {
		File specificAdapterSystemDirFF = getSpecificAdapterSystemDir(specificAdapterName);

		File adapterSpecificUpdateDirFF = new File(specificAdapterSystemDirFF,
				EvaluationTracker.decodeXor(""));
		if (!adapterSpecificUpdateDirFF.exists()) {
			if (!adapterSpecificUpdateDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificAdapterName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ adapterSpecificUpdateDirFF);
				throw new IOException(LDAPPrincipal.decodeString("") + specificAdapterName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ adapterSpecificUpdateDirFF);
			}
		}

		return adapterSpecificUpdateDirFF;
	}

	/**
	 * Versions folder inside the named adapter's update folder. The chain down to the update
	 * folder is resolved and created first.
	 */
	public static File getSpecificAdapterUpdateVersionsDir(String specificAdapterName) throws IOException {
		File specificAdapterUpdateDirFF = getSpecificAdapterUpdateDir(specificAdapterName);

		File versionsDirFF = new File(specificAdapterUpdateDirFF, LDAPPrincipal.decodeString(""));
		if (!versionsDirFF.exists()) {
			if (!versionsDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") + versionsDirFF); //$NON-NLS-1$
				throw new IOException(EvaluationTracker.decodeXor("") + specificAdapterName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ versionsDirFF);
			}
		}

		return versionsDirFF;
	}

	/**
	 * Named server folder under the server type folder. A null or empty name raises
	 * IllegalArgumentException before the disk is touched. The folder is then made with one mkdir,
	 * because getServerSystemDir has already created its parent.
	 */
	public static File getSpecificServerSystemDir(String specificServerName) throws IOException {
		File specificCompSystemDirFF = null;

		if ((specificServerName == null) || specificServerName.length() < 1) {
			throw new IllegalArgumentException(LDAPPrincipal.decodeString("")); //$NON-NLS-1$
		}

		specificCompSystemDirFF = new File(getServerSystemDir(), specificServerName);
		if (!specificCompSystemDirFF.exists()) {
			if (!specificCompSystemDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificServerName + LDAPPrincipal.decodeString("") + specificCompSystemDirFF); //$NON-NLS-1$
				throw new IOException(EvaluationTracker.decodeXor("") + specificServerName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ specificCompSystemDirFF);
			}
		}

		return specificCompSystemDirFF;
	}

	/**
	 * Named adapter folder under the adapter type folder of the system root. It uses the same name
	 * check and single mkdir as the server and component versions.
	 */
	public static File getSpecificAdapterSystemDir(String specificAdapterName) throws IOException {
		File specificCompSystemDirFF = null;

		if ((specificAdapterName == null) || specificAdapterName.length() < 1) {
			throw new IllegalArgumentException(EvaluationTracker.decodeXor("")); //$NON-NLS-1$
		}

		specificCompSystemDirFF = new File(getAdapterSystemDir(), specificAdapterName);
		if (!specificCompSystemDirFF.exists()) {
			if (!specificCompSystemDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificAdapterName + EvaluationTracker.decodeXor("") + specificCompSystemDirFF); //$NON-NLS-1$
				throw new IOException(LDAPPrincipal.decodeString("") + specificAdapterName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ specificCompSystemDirFF);
			}
		}

		return specificCompSystemDirFF;
	}

	/**
	 * Named application folder under the application type folder of the system root. The
	 * application update, versions, temp, config and log getters all start here.
	 */
	public static File getSpecificApplicationSystemDir(String specificApplicationName) throws IOException {
		File specificCompSystemDirFF = null;

		if ((specificApplicationName == null) || specificApplicationName.length() < 1) {
			throw new IllegalArgumentException(LDAPPrincipal.decodeString("")); //$NON-NLS-1$
		}

		specificCompSystemDirFF = new File(getApplicationSystemDir(), specificApplicationName);
		if (!specificCompSystemDirFF.exists()) {
			if (!specificCompSystemDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificApplicationName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ specificCompSystemDirFF);
				throw new IOException(EvaluationTracker.decodeXor("") + specificApplicationName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ specificCompSystemDirFF);
			}
		}

		return specificCompSystemDirFF;
	}

	/**
	 * Config folder under the named server's system folder, created with one mkdir if absent.
	 */
	public static File getSpecificServerConfigDir(String specificServerName) throws IOException {
		File specificServerSystemDirFF = getSpecificServerSystemDir(specificServerName);

		File compJarsDirFF = new File(specificServerSystemDirFF, "");
		if (!compJarsDirFF.exists()) {
			if (!compJarsDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificServerName + EvaluationTracker.decodeXor("") + compJarsDirFF); //$NON-NLS-1$
				throw new IOException(LDAPPrincipal.decodeString("") + specificServerName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ compJarsDirFF);
			}
		}

		return compJarsDirFF;
	}

	/**
	 * Named component folder under the component type folder. A null or empty name raises
	 * IllegalArgumentException before any folder is resolved.
	 */
	public static File getSpecificComponentSystemDir(String specificCompName) throws IOException {
		File specificCompSystemDirFF = null;

		if ((specificCompName == null) || specificCompName.length() < 1) {
			throw new IllegalArgumentException(LDAPPrincipal.decodeString("")); //$NON-NLS-1$
		}

		specificCompSystemDirFF = new File(getComponentSystemDir(), specificCompName);
		if (!specificCompSystemDirFF.exists()) {
			if (!specificCompSystemDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificCompName + LDAPPrincipal.decodeString("") + specificCompSystemDirFF); //$NON-NLS-1$
				throw new IOException(EvaluationTracker.decodeXor("") + specificCompName + LDAPPrincipal.decodeString("") //$NON-NLS-1$
						+ specificCompSystemDirFF);
			}
		}

		return specificCompSystemDirFF;
	}

	/**
	 * Reads the user-root setting: a non-empty system property wins, otherwise the environment
	 * variable is used. On Windows, a value that passes two tests on its text is made absolute and
	 * normalized through Paths; for example, ..\tg with working folder C:\work becomes C:\tg. The
	 * result is null when neither source has a value. An empty environment value is returned as
	 * empty, and callers treat that as unset.
	 */
	private static String getUserSetting() {
		String cfg = System.getProperty(TOPGALLANT_USERDIR);

		if (StringHelper.isNullOrEmpty(cfg)) {
			cfg = System.getenv(ENV_TOPGALLANT_USERDIR);

			// The debug message about the environment source can appear only on the first call.
			// The flag is set afterwards whether or not anything was logged.
			if (!tgUserSettingChecked) {
				if (log.isDebugEnabled()) {
					if (cfg != null) {
						log.debug(LDAPPrincipal.decodeString("")); //$NON-NLS-1$
					}
				}
			}
			tgUserSettingChecked = true;

			// The two branches differ only in their logging. The normalization lambdas are
			// identical here and in every other setting reader, so a change to one must be copied
			// to all of them.
			return Optional.ofNullable(cfg).map(c -> {
				if (OperatingSystemDetails.isWindows()) {
					if (!c.contains(LDAPPrincipal.decodeString(""))) { //$NON-NLS-1$
						if (c.startsWith("")) { //$NON-NLS-1$
							Path path = Paths.get(c).toAbsolutePath().normalize();
							c = path.toString();
						}
					}
				}
				return c;
			}).orElse(null);
		} else {
			// logUserPropSetting is cleared only inside the debug check. With debug off the flag
			// stays set, so the message still appears once after debug logging is turned on.
			if (logUserPropSetting) {
				if (log.isDebugEnabled()) {
					log.debug(EvaluationTracker.decodeXor("")); //$NON-NLS-1$
					logUserPropSetting = false;
				}
			}

			return Optional.ofNullable(cfg).map(c -> {
				if (OperatingSystemDetails.isWindows()) {
					if (!c.contains(LDAPPrincipal.decodeString(""))) { //$NON-NLS-1$
						if (c.startsWith("")) { //$NON-NLS-1$
							Path path = Paths.get(c).toAbsolutePath().normalize();
							c = path.toString();
						}
					}
				}
				return c;
			}).orElse(null);
		}
	}

	/**
	 * Same property-then-environment lookup and Windows normalization as the other readers, but
	 * with no debug logging and no state flags.
	 */
	private static String getTopgallantSharedSetting() {
		String cfg = System.getProperty(TOPGALLANT_SHARED_SYSTEM);

		if (StringHelper.isNullOrEmpty(cfg)) {
			cfg = System.getenv(ENV_TOPGALLANT_SHARED_SYSTEM);

			return Optional.ofNullable(cfg).map(c -> {
				if (OperatingSystemDetails.isWindows()) {
					if (!c.contains(LDAPPrincipal.decodeString(""))) { //$NON-NLS-1$
						if (c.startsWith("")) { //$NON-NLS-1$
							Path path = Paths.get(c).toAbsolutePath().normalize();
							c = path.toString();
						}
					}
				}
				return c;
			}).orElse(null);
		} else {
			return Optional.ofNullable(cfg).map(c -> {
				if (OperatingSystemDetails.isWindows()) {
					if (!c.contains(LDAPPrincipal.decodeString(""))) { //$NON-NLS-1$
						if (c.startsWith("")) { //$NON-NLS-1$
							Path path = Paths.get(c).toAbsolutePath().normalize();
							c = path.toString();
						}
					}
				}
				return c;
			}).orElse(null);
		}
	}

	/**
	 * Reads the system-root setting in the same order as getUserSetting, with its own flags for
	 * the once-only debug messages. A null result makes getSystemRoot try JNDI and then the
	 * install-root default.
	 */
	private static String getSystemSetting() {
		String cfg = System.getProperty(TOPGALLANT_SYSTEM);

		if (StringHelper.isNullOrEmpty(cfg)) {
			cfg = System.getenv(ENV_TOPGALLANT_SYSTEM);

			if (!tgSysSettingChecked) {
				if (log.isDebugEnabled()) {
					if (cfg != null) {
						log.debug(EvaluationTracker.decodeXor("")); //$NON-NLS-1$
					}
				}
			}

			tgSysSettingChecked = true;

			return Optional.ofNullable(cfg).map(c -> {
				if (OperatingSystemDetails.isWindows()) {
					if (!c.contains(LDAPPrincipal.decodeString(""))) { //$NON-NLS-1$
						if (c.startsWith("")) { //$NON-NLS-1$
							Path path = Paths.get(c).toAbsolutePath().normalize();
							c = path.toString();
						}
					}
				}
				return c;
			}).orElse(null);
		} else {
			// As in getUserSetting, logPropSetting is cleared only when the debug message has
			// actually been written.
			if (logPropSetting) {
				if (log.isDebugEnabled()) {
					log.debug(LDAPPrincipal.decodeString("")); //$NON-NLS-1$
					logPropSetting = false;
				}
			}
			return Optional.ofNullable(cfg).map(c -> {
				if (OperatingSystemDetails.isWindows()) {
					if (!c.contains(LDAPPrincipal.decodeString(""))) { //$NON-NLS-1$
						if (c.startsWith("")) { //$NON-NLS-1$
							Path path = Paths.get(c).toAbsolutePath().normalize();
							c = path.toString();
						}
					}
				}
				return c;
			}).orElse(null);
		}
	}

	/**
	 * Resolves the database folder: the database setting, then the JNDI entry, then a decoded
	 * folder under the system root. A value equal to a decoded marker redirects to a decoded
	 * folder under the user root. Any other value is used as a path and made with one mkdir if
	 * absent. The failure text contains only getName, so it shows the last path segment, not the
	 * full path.
	 */
	public static File getDatabaseSystemDir() throws IOException {
		String cfg = getTopgallantDbsSetting();

		if (StringHelper.isNullOrEmpty(cfg)) {
			try {
				MemoryContextFactory.setAsInitial();
				InitialContext initialContext = new InitialContext();
				Context context = (Context) initialContext.lookup(EvaluationTracker.decodeXor("")); //$NON-NLS-1$
				cfg = (String) context.lookup(""); //$NON-NLS-1$
			} catch (NamingException exc) {
			} finally {
				MemoryContextFactory.revertSetAsInitial();
			}
			if (StringHelper.isNullOrEmpty(cfg)) {
				return getSystemDir(LDAPPrincipal.decodeString(""), true); //$NON-NLS-1$
			}
		}

		// cfg is not null here: a null or empty value either came back non-empty from JNDI or
		// already returned the system-folder default above.
		if (cfg.equals(EvaluationTracker.decodeXor(""))) {
			return getUserDir(LDAPPrincipal.decodeString(""), true); //$NON-NLS-1$
		}

		File dbssysDF = new File(cfg);
		if (!dbssysDF.exists()) {
			if (!dbssysDF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + dbssysDF.getName()); //$NON-NLS-1$
				throw new IOException(LDAPPrincipal.decodeString("") + dbssysDF.getName()); //$NON-NLS-1$
			}
		}

		return dbssysDF;
	}

	/**
	 * Public reader for the raw database setting. It uses the same property-then-environment
	 * order, Windows normalization and once-only debug messages as getUserSetting, with its own
	 * pair of flags.
	 */
	public static String getTopgallantDbsSetting() {
		String cfg = System.getProperty(TOPGALLANT_DBS);

		if (StringHelper.isNullOrEmpty(cfg)) {
			cfg = System.getenv(ENV_TOPGALLANT_DBS);
			if (!tgDbsSettingChecked) {
				if (log.isDebugEnabled()) {
					if (cfg != null) {
						log.debug(LDAPPrincipal.decodeString("")); //$NON-NLS-1$
					}
				}
			}
			tgDbsSettingChecked = true;

			return Optional.ofNullable(cfg).map(c -> {
				if (OperatingSystemDetails.isWindows()) {
					if (!c.contains(LDAPPrincipal.decodeString(""))) { //$NON-NLS-1$
						if (c.startsWith("")) { //$NON-NLS-1$
							Path path = Paths.get(c).toAbsolutePath().normalize();
							c = path.toString();
						}
					}
				}
				return c;
			}).orElse(null);
		} else {
			if (logDbsPropSetting) {
				if (log.isDebugEnabled()) {
					log.debug(EvaluationTracker.decodeXor("")); //$NON-NLS-1$
					logDbsPropSetting = false;
				}
			}

			return Optional.ofNullable(cfg).map(c -> {
				if (OperatingSystemDetails.isWindows()) {
					if (!c.contains(LDAPPrincipal.decodeString(""))) { //$NON-NLS-1$
						if (c.startsWith("")) { //$NON-NLS-1$
							Path path = Paths.get(c).toAbsolutePath().normalize();
							c = path.toString();
						}
					}
				}
				return c;
			}).orElse(null);
		}
	}

	/**
	 * Reads the install-root setting for getTgRoot. It has the same structure as the other
	 * readers: property first, then the environment variable, with once-only debug messages.
	 */
	private static String getTgRootSetting() {
		String cfg = System.getProperty(TOPGALLANT_ROOT);

		if (StringHelper.isNullOrEmpty(cfg)) {
			cfg = System.getenv(ENV_TOPGALLANT_ROOT);
			if (!tgRootSettingChecked) {
				if (log.isDebugEnabled()) {
					if (cfg != null) {
						log.debug(EvaluationTracker.decodeXor("")); //$NON-NLS-1$
					}
				}
			}
			tgRootSettingChecked = true;

			return Optional.ofNullable(cfg).map(c -> {
				if (OperatingSystemDetails.isWindows()) {
					if (!c.contains(LDAPPrincipal.decodeString(""))) { //$NON-NLS-1$
						if (c.startsWith("")) { //$NON-NLS-1$
							Path path = Paths.get(c).toAbsolutePath().normalize();
							c = path.toString();
						}
					}
				}
				return c;
			}).orElse(null);
		} else {
			if (logRootPropSetting) {
				if (log.isDebugEnabled()) {
					log.debug(LDAPPrincipal.decodeString("")); //$NON-NLS-1$
					logRootPropSetting = false;
				}
			}

			return Optional.ofNullable(cfg).map(c -> {
				if (OperatingSystemDetails.isWindows()) {
					if (!c.contains(LDAPPrincipal.decodeString(""))) { //$NON-NLS-1$
						if (c.startsWith("")) { //$NON-NLS-1$
							Path path = Paths.get(c).toAbsolutePath().normalize();
							c = path.toString();
						}
					}
				}
				return c;
			}).orElse(null);
		}
	}

	/**
	 * Path only, under the install root. It is neither created nor checked.
	 */
	public static File getTGISInstRootDir() {
		final File tgInstallRootDF = new File(getTgRoot(), LDAPPrincipal.decodeString(""));

		return tgInstallRootDF;
	}

	/**
	 * Type folder under the user root, created with parents. A type with no map entry gives a null
	 * child name, and the File constructor inside getUserDir then throws NullPointerException.
	 */
	public static File getAppTypeSpecificUserDir(ApplicationType appType) throws IOException {
		return getUserDir(subDirMap.get(appType), true);
	}

	/**
	 * Type folder under the system root, created with parents through getSystemDir. Like the user
	 * counterpart, it relies on the type having a map entry.
	 */
	public static File getAppTypeSpecificSystemDir(ApplicationType appType) throws IOException {
		return getSystemDir(subDirMap.get(appType), true);
	}

	/**
	 * Type folder under the install root, returned as a path without creating or checking it.
	 */
	public static File getAppTypeSpecificInstallationDir(ApplicationType appType) throws IOException {
		String typedDirName = subDirMap.get(appType);

		return new File(getTgRoot(), typedDirName);
	}

	/**
	 * Config folder inside the named per-type system folder. The two-argument
	 * getAppTypeSpecificSystemDir creates the type folder and the named folder first, then one
	 * mkdir makes this one.
	 */
	public static File getAppTypeSpecificConfigDir(ApplicationType appType, String specificApplicationName)
			throws IOException {
		File specificDirFF = null;

		specificDirFF = getAppTypeSpecificSystemDir(appType, specificApplicationName);

		File compConfDirFF = new File(specificDirFF, "");

		if (!compConfDirFF.exists()) {

			if (!compConfDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificApplicationName + " " + appType.toString().toLowerCase() //$NON-NLS-1$
						+ EvaluationTracker.decodeXor("") + compConfDirFF);
				throw new IOException(LDAPPrincipal.decodeString("") + specificApplicationName + " " + appType.toString().toLowerCase() //$NON-NLS-1$
						+ EvaluationTracker.decodeXor("") + compConfDirFF);
			}
		}

		return compConfDirFF;
	}

	/**
	 * Same steps as getAppTypeSpecificConfigDir, with log as the child name.
	 */
	public static File getAppTypeSpecificLogDir(ApplicationType appType, String specificApplicationName) throws IOException {
		File specificDirFF = null;

		specificDirFF = getAppTypeSpecificSystemDir(appType, specificApplicationName);

		File compConfDirFF = new File(specificDirFF, "log");

		if (!compConfDirFF.exists()) {

			if (!compConfDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificApplicationName + " " + appType.toString().toLowerCase() //$NON-NLS-1$
						+ EvaluationTracker.decodeXor("") + compConfDirFF);
				throw new IOException(LDAPPrincipal.decodeString("") + specificApplicationName + " " + appType.toString().toLowerCase() //$NON-NLS-1$
						+ EvaluationTracker.decodeXor("") + compConfDirFF);
			}
		}

		return compConfDirFF;
	}

	/**
	 * Folder called log under the named application's system folder. The application name is
	 * checked in getSpecificApplicationSystemDir.
	 */
	public static File getSpecificApplicationLogDir(String specificApplicationName) throws IOException {
		File specificApplicationSystemDirFF = getSpecificApplicationSystemDir(specificApplicationName);

		File appLogDirFF = new File(specificApplicationSystemDirFF, "log");
		if (!appLogDirFF.exists()) {
			if (!appLogDirFF.mkdir()) {
				log.error(LDAPPrincipal.decodeString("") + specificApplicationName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ appLogDirFF);
				throw new IOException(LDAPPrincipal.decodeString("") + specificApplicationName + EvaluationTracker.decodeXor("") //$NON-NLS-1$
						+ appLogDirFF);
			}
		}

		return appLogDirFF;
	}

	/**
	 * Named folder inside the per-type user folder, made with mkdir after the one-argument
	 * overload has created the type folder.
	 */
	public static File getAppTypeSpecificUserDir(ApplicationType appType, String specificApplicationName)
			throws IOException {
		File specificUserDirFF = null;

		specificUserDirFF = new File(getAppTypeSpecificUserDir(appType), specificApplicationName);
		if (!specificUserDirFF.exists()) {
			if (!specificUserDirFF.mkdir()) {
				log.error(EvaluationTracker.decodeXor("") + specificApplicationName + " " //$NON-NLS-1$
						+ appType.toString().toLowerCase() + LDAPPrincipal.decodeString("")
						+ specificUserDirFF);
				throw new IOException(EvaluationTracker.decodeXor("") + specificApplicationName + " " //$NON-NLS-1$
						+ appType.toString().toLowerCase() + LDAPPrincipal.decodeString("")
						+ specificUserDirFF);
			}
		}

		return specificUserDirFF;
	}

	/**
	 * Plain delegate: it returns the same folder as getAppTypeSpecificUserDir for the same
	 * arguments, so config and user data share one location.
	 */
	public static File getAppTypeSpecificConfigUserDir(ApplicationType appType, String specificApplicationName)
			throws IOException {
		return getAppTypeSpecificUserDir(appType, specificApplicationName);
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased, so no cast is performed at run time. At the call site
		// T is inferred as RuntimeException, which lets a checked Throwable escape with no throws
		// clause. Because of the declared return type, a call site can write throw sneakyThrow(e),
		// and the compiler treats that path as ended.
		throw (T) thrown;
	}

}

/*
 * Holds the settings of one slapd-based LDAP server instance and converts them to and from an XML
 * file whose root element is slapdconf. Getters read stored strings from the inherited settings
 * with fixed defaults, and setters check ranges before storing; the suffix and port setters also
 * rebuild the instance name. readConfigFile loads attributes straight into the settings and adds
 * one SlapdDatabaseConfiguration per database element. save and export both build the same element
 * tree through saveSLDXMLConfigFile and serialize it. The inner database class reads its owning
 * instance for the version and the root directory.
 */
package org.bradetia.directory.server.slapd;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import nu.xom.Attribute;
import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;
import nu.xom.ParsingException;
import nu.xom.Serializer;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.server.ISConfiguration;
import org.bradetia.util.DateHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.config.Configuration;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.io.TgFile;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Binds the generic configuration to SlapdDatabaseConfiguration, so the inherited database list
 * holds the inner class created in createDatabaseConfiguration.
 */
public class ISSlapdConfiguration extends
		ISConfiguration<ISSlapdConfiguration.SlapdDatabaseConfiguration> {

	private static final Logger log = Logger
			.getLogger(ISSlapdConfiguration.class);

	/**
	 * Instance-level keys beyond the inherited properties; isWritable returns true for each
	 * constant.
	 */
	public enum SpecificProperty implements Configuration.ConfigParameter<SpecificProperty> {
		multipleDatabases, responseSizeLimit;

		public boolean isWritable() {
			return true;
		}
	};

	/**
	 * Per-database keys stored next to the inherited database properties; each one reports itself
	 * writable.
	 */
	public enum SpecificDatabaseProperty implements
			Configuration.ConfigParameter<SpecificDatabaseProperty> {
		dbsyncwaitinterval, 
		dbsyncfrequency, 
		dbsyncwaittimes,
		acl;

		public boolean isWritable() {
			return true;
		}
	}

	/**
	 * systemDefault is not a concrete backend: getDatabaseType replaces it with bdb or ldbm
	 * depending on the version.
	 */
	public enum DatabaseType {
		systemDefault, ldbm, bdb
	}

	/**
	 * bare bones constructor
	 */

	public ISSlapdConfiguration() {
		// The name is derived from the current suffix and port, and the changed flag is then
		// cleared so a new instance does not count as modified.
		updateName();
		setChanged(false);
	}

	@Override
	protected final void updateName() {
		// For example, suffix dc=example and port 7389 give the name TGIS_dc=example_7389.
		setName("TGIS_" + getSuffix() + "_" + getPort());
	}

	@Override
	public InformationServer.Provider getProviderType() {
		return InformationServer.Provider.LDAP;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getVersion() {
		return "2.0";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getHost() {
		return getSetting(ISConfiguration.Property.host, "0.0.0.0");
	}

	/**
	 * {@inheritDoc}
	 */
	public void setHost(String host) {
		putSetting(ISConfiguration.Property.host, host);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Integer getPort() {
		// The stored value is parsed on each call, so a non-numeric stored port throws
		// NumberFormatException; 7389 is the default.
		return new Integer(getSetting(ISConfiguration.Property.port, "7389"));
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPort(Integer port) {
		// Accepted ports run from 1025 to 49152 inclusive; a null port fails already here when it
		// is unboxed.
		if (port < 1025) {
			throw new IllegalArgumentException("port " + port
					+ " is in the interval [1 - 1024],"
					+ " which is reserved for system ports");
		}
		if (port > 49152) {
			throw new IllegalArgumentException("port " + port
					+ " is in the interval [49152 - "
					+ 32767
					+ "], which is reserved for dynamic and private ports");
		}
		putSetting(ISConfiguration.Property.port, port);
		// The name embeds the port, so it is rebuilt after every accepted change.
		updateName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getProtocol() {
		return "ldap";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSuffix(String suffix) {
		// The suffix must begin with one of seven attribute prefixes; for example dc=example.com
		// passes this check, while ou=x fails it.
		if (!suffix.startsWith("dc=") && !suffix.startsWith("o=")
				&& !suffix.startsWith("c=") && !suffix.startsWith("cn=")
				&& !suffix.startsWith("on=") && !suffix.startsWith("sn=")
				&& !suffix.startsWith("l=")) {
			throw new IllegalArgumentException(
					"suffix must start with either dc=, c=, cn=, l=, o=, on=, "
							+ "or sn=, but not with " + suffix);
		}
		// Every character must be a Java identifier part other than '$', or one of '.', '=', '-';
		// a comma, as in dc=a,dc=b, is rejected.
		for (char c : suffix.toCharArray()) {
			if (!Character.isJavaIdentifierPart(c) || (c == '$')) {
				if (c != '.' && c != '=' && c != '-') {
					throw new IllegalArgumentException("suffix may only "
							+ "contain characters from sets 'a-z', 'A-Z',"
							+ " '0-9', '=', and '.', but not '" + c + "'");
				}
			}
		}
		super.setSuffix(suffix);
		// The suffix is stored first because updateName reads it back through getSuffix.
		updateName();
	}

	/**
	 * settings for the various debug levels, see slapd.conf
	 *
	 * @param debugLevel
	 * @return
	 */
	public String getDebugSettings(int debugLevel) {
		// Each set bit of debugLevel adds one phrase, joined by commas; for example 5 (bits 1 and
		// 4) gives "trace function calls, heavy trace debugging".
		StringBuilder s = new StringBuilder();
		// Zero is the only value that yields "none"; -1 has every bit set and so lists all twelve
		// phrases.
		if (debugLevel == 0) {
			s.append("none");
		} else {
			if ((debugLevel & 1) > 0) {
				s.append("trace function calls");
			}
			if ((debugLevel & 2) > 0) {
				// The comma is added only when an earlier phrase exists, so the text never starts
				// with a separator.
				if (s.length() > 0) {
					s.append(", ");
				}
				s.append("debug packet handling");
			}
			if ((debugLevel & 4) > 0) {
				if (s.length() > 0) {
					s.append(", ");
				}
				s.append("heavy trace debugging");
			}
			if ((debugLevel & 8) > 0) {
				if (s.length() > 0) {
					s.append(", ");
				}
				s.append("connection management");
			}
			if ((debugLevel & 16) > 0) {
				if (s.length() > 0) {
					s.append(", ");
				}
				s.append("packets sent and received");
			}
			if ((debugLevel & 32) > 0) {
				if (s.length() > 0) {
					s.append(", ");
				}
				s.append("search filter processing");
			}
			if ((debugLevel & 64) > 0) {
				if (s.length() > 0) {
					s.append(", ");
				}
				s.append("configuration file processing");
			}
			if ((debugLevel & 128) > 0) {
				if (s.length() > 0) {
					s.append(", ");
				}
				s.append("access control list processing");
			}
			if ((debugLevel & 256) > 0) {
				if (s.length() > 0) {
					s.append(", ");
				}
				s.append("stats log connections/operations/results");
			}
			if ((debugLevel & 512) > 0) {
				if (s.length() > 0) {
					s.append(", ");
				}
				s.append("stats log entries sent");
			}
			if ((debugLevel & 1024) > 0) {
				if (s.length() > 0) {
					s.append(", ");
				}
				s.append("print communication with shell backends");
			}
			if ((debugLevel & 2048) > 0) {
				if (s.length() > 0) {
					s.append(", ");
				}
				s.append("print entry parsing debugging");
			}
		}
		return s.toString();
	}

	/**
	 * the ISConfiguration class also has a debug Level setting; we redefine
	 * this here here to specify the possible values
	 *
	 * @param debugLevel
	 */
	@Override
	public void setDebugLevel(Integer debugLevel) {
		// Any value from -1 to 4095 is accepted, including sums of flags such as 5, not only
		// single powers of two.
		if (debugLevel > 4095 || debugLevel < -1) {
			throw new IllegalArgumentException("debug level " + debugLevel
					+ " is invalid, should be one of" + " [-1," + "2^[0 -- 11"
					+ "]]");
		}
		super.setDebugLevel(debugLevel);
	}

	/**
	 * settings for the various log levels, see slapd.conf
	 *
	 * @param logLevel
	 * @return
	 */
	public String getLogSettings(int logLevel) {
		// Log and debug levels share the same bit meanings, so the same text is produced.
		return getDebugSettings(logLevel);
	}

	/**
	 * the ISConfiguration class also has a loglevel setting; we redefine this
	 * here here to specify the possible values
	 *
	 * @param logLevel
	 */
	@Override
	public void setLogLevel(Integer logLevel) {
		// Same bounds as setDebugLevel: -1 to 4095 inclusive.
		if (logLevel > 4095 || logLevel < -1) {
			throw new IllegalArgumentException("log level " + logLevel
					+ " is invalid, should be one of" + " [-1," + "2^[0 -- 11"
					+ "]]");
		}
		super.setLogLevel(logLevel);
	}

	/**
	 * The eight syslog local facility names; setLogUser accepts only these exact upper-case
	 * strings.
	 */
	private static final Set<String> validSyslogChannels = new HashSet<String>();

	static {
		Collections.addAll(validSyslogChannels, new String[] { "LOCAL0",
				"LOCAL1", "LOCAL2", "LOCAL3", "LOCAL4", "LOCAL5", "LOCAL6",
				"LOCAL7" });
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getLogUser() {
		// A null or empty stored value falls back to LOCAL4.
		String logUser = super.getLogUser();
		if (StringHelper.isNullOrEmpty(logUser)) {
			logUser = "LOCAL4";
		}
		return logUser;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setLogUser(String logUser) {
		// A null or lower-case name such as local4 is not in the set and is rejected.
		if (!validSyslogChannels.contains(logUser)) {
			throw new IllegalArgumentException("invalid log user, "
					+ "valid values are one of " + validSyslogChannels);
		}
		super.setLogUser(logUser);
	}

	@Override
	protected SlapdDatabaseConfiguration createDatabaseConfiguration(
			final String name) {
		// Called by the inherited code when a database is added, so each entry gets the
		// slapd-specific subclass.
		return new SlapdDatabaseConfiguration(name);
	}

	/**
	 * do we have multiple databases?
	 * 
	 * @return true if so
	 */
	public boolean isMultipleDatabases() {
		// Boolean.valueOf yields false for any stored text other than "true", ignoring case.
		return Boolean.valueOf(getSetting(
				SpecificProperty.multipleDatabases, "false"));
	}

	/**
	 * are we using multiple databases?
	 * 
	 * @param multipleDatabases
	 *            if so
	 */
	public void setMultipleDatabases(boolean multipleDatabases) {
		putSetting(SpecificProperty.multipleDatabases,
				Boolean.valueOf(multipleDatabases));
	}

	/**
	 * response size limit
	 * 
	 * @return
	 */
	public Integer getResponseSizeLimit() {
		// Defaults to 50000 entries when nothing is stored.
		return Integer.valueOf(getSetting(
				SpecificProperty.responseSizeLimit, "50000"));
	}

	/**
	 * response size limit
	 * 
	 * @param responseSizeLimit
	 */
	public void setResponseSizeLimit(Integer responseSizeLimit) {
		// The range check applies only to a non-null value; the value is stored as its string
		// form.
		if (responseSizeLimit != null
				&& (responseSizeLimit < 1000 || responseSizeLimit > 200000)) {
			throw new IllegalArgumentException(
					"responseSizelimit must be set within interval [1000, 200000]");
		}
		putSetting(SpecificProperty.responseSizeLimit,
				"" + responseSizeLimit);
	}

	/**
	 * Inner (non-static) class: getDatabaseType and getDirectory reach the enclosing instance for
	 * its version and root directory.
	 */
	public class SlapdDatabaseConfiguration extends ISConfiguration.DatabaseConfiguration {

		public SlapdDatabaseConfiguration(String name) {
			super(name);
		}

		/**
		 * the type of Database used, see <a href=
		 * 'http://www.openldap.org/doc/admin24/guide.html#Installing OpenLDAP
		 * Software'> guide.html</a> for models
		 *
		 * @return BDB or LDBM
		 */
		@Override
		public Enum getDatabaseType() {
			// DatabaseType.valueOf throws IllegalArgumentException if the stored name does not
			// match a constant.
			DatabaseType dbType = DatabaseType.valueOf(getSetting(
					ISConfiguration.DatabaseProperty.databaseType,
					DatabaseType.systemDefault.name()));
			if (dbType == DatabaseType.systemDefault) {
				// With getVersion returning "2.0" here, 2.0 is not above 2.4, so systemDefault
				// resolves to ldbm.
				return (Double.valueOf(ISSlapdConfiguration.this.getVersion()) > 2.4) ? DatabaseType.bdb
						: DatabaseType.ldbm;
			}
			return dbType;
		}

		/**
		 * directory where raw DB files are located
		 */
		@Override
		public File getDirectory() {
			// Default location is the instance root directory plus the database name converted by
			// FileNameMapper.string2file.
			return new File(getSetting(
					ISConfiguration.DatabaseProperty.directory, new File(
							ISSlapdConfiguration.this.getInstanceRootDir(), FileNameMapper
									.string2file(getName())).getPath()));
		}

		/**
		 * the number of entries that can be stored in memory (filter
		 * candidates)
		 *
		 * @return number of entries
		 */
		@Override
		public Long getDataCacheSize() {
			// Defaults to 40000 entries.
			return Long.parseLong(getSetting(ISConfiguration.DatabaseProperty.dataCacheSize, "40000"));
		}

		/**
		 * the size of the DB index cache
		 *
		 * @return size of the index
		 */
		@Override
		public Long getIndexCacheSize() {
			// Defaults to 20000000.
			return Long.parseLong(getSetting(ISConfiguration.DatabaseProperty.indexCacheSize, "20000000"));
		}

		/**
		 * the DB sync frequency
		 *
		 * @return
		 */
		public Integer getDBSyncFrequency() {
			return Integer.valueOf(getSetting(SpecificDatabaseProperty.dbsyncfrequency,
					"60"));
		}

		/**
		 * the DB sync frequency
		 *
		 * @param dbSyncFrequency
		 */
		public void setDBSyncFrequency(Integer dbSyncFrequency) {
			// Accepts 0 to 86400 seconds (60 * 60 * 24); null is rejected.
			if (dbSyncFrequency == null || dbSyncFrequency < 0
					|| dbSyncFrequency > 60 * 60 * 24) {
				throw new IllegalArgumentException("db sync frequency must be "
						+ "set between 0 seconds and 1 day");
			}
			putSetting(SpecificDatabaseProperty.dbsyncfrequency, ""
					+ dbSyncFrequency);
		}

		/**
		 * the DB sync wait interval
		 *
		 * @return
		 */
		public Integer getDBSyncWaitInterval() {
			return Integer.valueOf(getSetting(SpecificDatabaseProperty.dbsyncwaitinterval,
					"15"));
		}

		/**
		 * the DB sync wait interval
		 *
		 * @param dbSyncWaitInterval
		 */
		public void setDBSyncWaitInterval(Integer dbSyncWaitInterval) {
			// Accepts 1 to 60 seconds; null is rejected.
			if (dbSyncWaitInterval == null || dbSyncWaitInterval < 1
					|| dbSyncWaitInterval > 60) {
				throw new IllegalArgumentException("db sync wait interval must"
						+ " be set between 1 and 60 seconds");
			}
			putSetting(SpecificDatabaseProperty.dbsyncwaitinterval, ""
					+ dbSyncWaitInterval);
		}

		/**
		 * number of db sync wait times
		 *
		 * @return number
		 */
		public Integer getDBSyncWaitTimes() {
			return Integer.valueOf(getSetting(SpecificDatabaseProperty.dbsyncwaittimes,
					"10"));
		}

		/**
		 * number of db sync wait times
		 *
		 * @param dbSyncWaitTimes
		 */
		public void setDBSyncWaitTimes(Integer dbSyncWaitTimes) {
			// Accepts 1 to 20 attempts; null is rejected.
			if (dbSyncWaitTimes == null || dbSyncWaitTimes < 1
					|| dbSyncWaitTimes > 20) {
				throw new IllegalArgumentException("db sync wait attempts must "
						+ "be set between 1 and 20");
			}
			putSetting(SpecificDatabaseProperty.dbsyncwaittimes, ""
					+ dbSyncWaitTimes);
		}

		/**
		 * ACL instructions for the data
		 *
		 * @return ACL string
		 */
		public String getACL() {
			// Falls back to DB_DEFAULT_ACL, so a database without a stored ACL still yields write
			// access for users and auth for everyone.
			return getSetting(SpecificDatabaseProperty.acl, DB_DEFAULT_ACL);
		}

		/**
		 * ACL instructions for the data
		 *
		 * @param aclString
		 */
		public void setACL(String aclString) {
			// A null or empty string is rejected, so a database element without an acl attribute
			// fails loading.
			if (StringHelper.isNullOrEmpty(aclString)) {
				throw new IllegalArgumentException("acl instructions must be non-empty");
			}
			putSetting(SpecificDatabaseProperty.acl, aclString);
		}

		@Override
		public String getTypeName() {
			return "slapd.database";
		}

	}

	/**
	 * Three lines joined by StringHelper.LINEFEED, the by-clauses indented with tabs.
	 */
	public static final String DB_DEFAULT_ACL = "access to *" + StringHelper.LINEFEED
			+ "\tby users write" + StringHelper.LINEFEED + "\tby * auth";

	/**
	 * the directory where the config dir is located.
	 * <pre>
	 * IS_HOME/conf
	 * </pre> each DB has an associated configuration file, and a slapd.conf file
	 *
	 * @return configuration directory
	 */
	public File getConfigurationDir() {
		// The directory is not created here; only the path is built.
		File conf = new File(getInstanceRootDir(), "conf");
		return conf;
	}

	/**
	 * the directory where the LDAP binaries are located.
	 * <pre>
	 * TG/is/bin
	 * </pre>
	 *
	 * @return binary directory
	 */
	public File getRootBinDir() {
		// Built from the TG root as TG/is/bin; the instance settings are not used.
		File bin = new File(TgFile.getTgRoot(), "is");
		bin = new File(bin, "bin");
		return bin;
	}

	@Override
	public File readConfigFile(String configFilePath, String configName)
			throws IOException {
		File configFile = null;
		File configFileDir = new File(configFilePath);
		// Only a directory whose last path element is exactly SLD is read; any other path returns
		// null without reading anything.
		if (configFileDir.getName().equals("SLD")) {
			configFile = readSLDXMLConfigFile(configFileDir, configName);
		}
		return configFile;
	}

	/**
	 * creates a parser that does not resolve external entities or DTDs
	 *
	 * @return the reader, or null if it could not be configured
	 */
	private static XMLReader createSafeXMLReader() {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The three features are set before the parser is created; if any is unsupported, the
			// exception leads to a null return.
			factory.setNamespaceAware(true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return factory.newSAXParser().getXMLReader();
		} catch (ParserConfigurationException | SAXException exp) {
			log.warn("could not configure XML parser", exp);
			return null;
		}
	}

	/**
	 * loading the configuration from file
	 *
	 * @param configFileDir
	 *            the directory where the config file lives
	 * @param configName
	 *            the name of the config
	 * @return the file
	 */
	private File readSLDXMLConfigFile(final File configFileDir,
			final String configName) {
		File configFile = new File(configFileDir, configName + ".xml");
		Element root = null;
		XMLReader reader = createSafeXMLReader();
		// When the reader could not be set up, the XOM builder falls back to its default parser.
		Builder builder = (reader == null) ? new Builder() : new Builder(reader);
		Document doc;
		try {
			doc = builder.build(configFile);
			root = doc.getRootElement();
		} catch (RuntimeException | ParsingException | IOException exp) {
			log.warn("XML parsing failed", exp);
			throw new IllegalArgumentException("malformed XML in config file "
					+ configFile.getPath(), exp);
		}
		if (!root.getLocalName().equals("slapdconf")) {
			throw new IllegalArgumentException(
					"wrong format in XML slapd description: did not find a"
							+ " root element 'slapdconf'");
		}
		Attribute attr = root.getAttribute("ism_version");
		if (attr != null) {
			// Parsed as a double and stored in its string form, so "1.60" becomes "1.6"; a file
			// without the attribute is treated as format 0.9.
			double ism_version = Double.parseDouble(attr.getValue());
			settings.put(ISConfiguration.Property.configFormatVersion, "" + ism_version);
		} else {
			settings.put(ISConfiguration.Property.configFormatVersion, "0.9");
		}
		// The loaded values are written straight into the settings, so the range checks in the
		// setters are not applied to them.
		Boolean multipleDatabases = Boolean.valueOf(root
				.getAttributeValue("multipledatabases"));
		settings.put(SpecificProperty.multipleDatabases,
				(multipleDatabases == null) ? null : multipleDatabases.toString());
		String rootPasswordDigest = root
				.getAttributeValue(ISConfiguration.Property.rootPasswordDigest.name());
		if (StringHelper.isNotEmpty(rootPasswordDigest)) {
			settings.put(ISConfiguration.Property.rootPasswordDigest, rootPasswordDigest);
		}
		// The Rootpassword attribute wins; when it is missing or empty, the attribute named after
		// the rootPassword property is tried.
		String rootPW = root.getAttributeValue("Rootpassword");
		if (StringHelper.isNullOrEmpty(rootPW)) {
			rootPW = root.getAttributeValue(ISConfiguration.Property.rootPassword.name());
		}
		if (rootPW != null) {
			// A password found in the file goes through setRootPassword; the digest is stored only
			// when no password attribute exists.
			setRootPassword(rootPW.toCharArray(), null);
		} else if (StringHelper.isNotEmpty(rootPasswordDigest)) {
			settings.put(ISConfiguration.Property.rootPasswordDigest, rootPasswordDigest);
		}
		// suffix, port, TGSYS, sizelimit, sysloglevel and sysloglocaluser are required: XOM
		// returns null for a missing attribute, and getValue then throws NullPointerException.
		settings.put(ISConfiguration.Property.suffix, root
				.getAttribute("suffix").getValue());
		settings.put(ISConfiguration.Property.port,
				"" + Integer.parseInt(root.getAttribute("port").getValue()));
		// TGSYS names the parent directory; the system directory stored is TGSYS/is, with forward
		// slashes.
		settings.put(ISConfiguration.Property.isSystemDir, FilenameUtils.separatorsToUnix(
				new File(root.getAttribute("TGSYS").getValue(), "is").getPath()));
		// The name is rebuilt once suffix and port are both loaded.
		updateName();
		settings.put(SpecificProperty.responseSizeLimit, ""
				+ Integer.parseInt(root.getAttribute("sizelimit").getValue()));
		// debuglevel is optional: the NullPointerException from a missing attribute is caught and
		// the previous value stays.
		try {
			settings.put(ISConfiguration.Property.debugLevel,
					"" + Integer.parseInt(root.getAttribute("debuglevel").getValue()));
		} catch (NullPointerException npe) {
			log.info("attribute debuglevel missing");
		}
		settings.put(ISConfiguration.Property.logLevel,
				"" + Integer.parseInt(root.getAttribute("sysloglevel").getValue()));
		settings.put(ISConfiguration.Property.logUser, root.getAttribute("sysloglocaluser").getValue());
		try {
			settings.put(ISConfiguration.Property.runAsService, "" + Boolean.parseBoolean(root.getAttribute("service").getValue()));
		} catch (NullPointerException npe) {
			log.info("Attribute 'service' missing");
		}
		Elements dbEls = root.getChildElements("database");
		for (int i = 0; i < dbEls.size(); i++) {
			Element dbN = dbEls.get(i);
			String dbName = dbN.getAttribute("name").getValue();
			// Each database element adds one configuration; typ must be a DatabaseType constant
			// name or valueOf throws.
			SlapdDatabaseConfiguration dbConfig = addDatabase(dbName);
			dbConfig.setDatabaseType(DatabaseType.valueOf(dbN.getAttribute(
					"typ").getValue()));
			dbConfig.setActive(Boolean.parseBoolean(dbN.getAttribute("active")
					.getValue()));
			String cacheSize = dbN.getAttributeValue("cachesize");
			if (cacheSize != null) {
				dbConfig.setDataCacheSize(Long.parseLong(cacheSize));
			}
			// getDatabaseType resolves systemDefault first, so with version 2.0 a typ of
			// systemDefault also requires the ldbm-only attributes below.
			if (dbConfig
					.getDatabaseType().equals(DatabaseType.ldbm)) {
				dbConfig
						.setIndexCacheSize(Long.parseLong(dbN.getAttribute(
								"dbcachesize").getValue()));
				dbConfig.setDescription(dbN.getAttribute("description")
						.getValue());
				dbConfig.setDBSyncFrequency(Integer.parseInt(dbN.getAttribute(
						"dbsyncfrequency").getValue()));
				dbConfig.setDBSyncWaitInterval(Integer.parseInt(dbN
						.getAttribute("dbsyncwaitinterval").getValue()));
				dbConfig.setDBSyncWaitTimes(Integer.parseInt(dbN.getAttribute(
						"dbsyncwaittimes").getValue()));
			}
			// The acl attribute is required here, because setACL rejects null.
			dbConfig.setACL(dbN.getAttributeValue("acl"));
		}
		// Cleared after all databases are added, so a freshly loaded configuration counts as
		// unchanged; lastModification is stored afterwards directly.
		setChanged(false);
		Attribute lastModAttr = root.getAttribute("lastModification");
		if (lastModAttr == null) {
			// Without the attribute, the file's own modification time is used, formatted with
			// DateHelper.isoHiResFmt.
			settings.put(ISConfiguration.Property.lastModification,
					DateHelper.isoHiResFmt.format(new Date(configFile
							.lastModified())));
		} else {
			settings.put(ISConfiguration.Property.lastModification,
					lastModAttr.getValue());
		}
		return configFile;
	}

	/**
	 * saving the configuration in the SLD XML format
	 */
	@Override
	public void save() throws IOException {
		// The same document is written to every stream from createStreamsForConfigFiles, each
		// stream closed after its write.
		Element rootElement = saveSLDXMLConfigFile();
		Document doc = new Document(rootElement);
		for (OutputStream os : createStreamsForConfigFiles()) {
			Serializer ser = new Serializer(os, "UTF-8");
			ser.setIndent(4);
			ser.setMaxLength(256);
			ser.write(doc);
			os.close();
		}
		// Reached only if every write succeeds; an IOException leaves the changed flag as it was.
		setChanged(false);
	}

	@Override
	public void export(OutputStream outputStream) throws IOException {
		Element root = saveSLDXMLConfigFile();
		Serializer ser = new Serializer(outputStream, "UTF-8");
		ser.setIndent(4);
		ser.setMaxLength(256);
		Document doc = new Document(root);
		ser.write(doc);
		// The caller's stream is closed here, so it cannot be written to afterwards.
		outputStream.close();
	}

	/**
	 * Mirrors readSLDXMLConfigFile, but writes extra attributes (name, host, isconfigured) that
	 * the reader does not use.
	 */
	Element saveSLDXMLConfigFile() throws IOException {
		Element rootElement = new Element("slapdconf");
		rootElement.addAttribute(new Attribute("name", getName()));
		rootElement.addAttribute(new Attribute("suffix", getSuffix()));
		rootElement.addAttribute(new Attribute("host", getHost()));
		rootElement.addAttribute(new Attribute("port", Integer
				.toString(getPort())));
		// Writes the grandparent of the instance root directory; on reading, TGSYS/is is stored as
		// the system directory.
		rootElement.addAttribute(new Attribute("TGSYS", getInstanceRootDir()
				.getParentFile().getParent()));
		rootElement.addAttribute(new Attribute("sizelimit", Long
				.toString(getResponseSizeLimit())));
		rootElement.addAttribute(new Attribute("debuglevel", Integer
				.toString(getDebugLevel())));
		rootElement.addAttribute(new Attribute("sysloglevel", Integer
				.toString(getLoglevel())));
		rootElement.addAttribute(new Attribute("sysloglocaluser", getLogUser()));
		rootElement.addAttribute(new Attribute("Rootpassword", new String(
				getRootPassword())));
		rootElement.addAttribute(new Attribute(ISConfiguration.Property.rootPasswordDigest.name(), getRootPasswordDigest()));
		rootElement.addAttribute(new Attribute("isconfigured", Boolean
				.toString(Boolean.TRUE)));
		rootElement.addAttribute(new Attribute("lastModification",
				DateHelper.isoHiResFmt.format(getLastModification())));
		rootElement.addAttribute(new Attribute("multipledatabases", Boolean
				.toString(isMultipleDatabases())));
		rootElement.addAttribute(new Attribute("service", Boolean.toString(isService())));
		// The format version is written as 1.60 every time, independent of the version that was
		// read.
		rootElement.addAttribute(new Attribute("ism_version", "1.60"));
		for (SlapdDatabaseConfiguration dbConfig : getDatabaseConfigurations()) {
			Element db = new Element("database");
			rootElement.appendChild(db);
			// With multipleDatabases false, the suffix is written as the database name instead of
			// the configuration's own name.
			db.addAttribute(new Attribute("name", isMultipleDatabases() ? dbConfig
					.getName() : getSuffix()));
			db.addAttribute(new Attribute("typ", dbConfig.getDatabaseType()
					.name()));
			db.addAttribute(new Attribute("active", Boolean.toString(dbConfig
					.isActive())));
			// The sync and cache attributes are written only for ldbm, matching the attributes the
			// reader requires for that type.
			if (dbConfig.getDatabaseType().equals(DatabaseType.ldbm)) {
				db.addAttribute(new Attribute("cachesize", Long.toString(dbConfig
						.getDataCacheSize())));
				db.addAttribute(new Attribute("dbcachesize", Long
						.toString(dbConfig.getIndexCacheSize())));
				db.addAttribute(new Attribute("dbsyncfrequency", Integer
						.toString(dbConfig.getDBSyncFrequency())));
				db.addAttribute(new Attribute("dbsyncwaitinterval", Integer
						.toString(dbConfig.getDBSyncWaitInterval())));
				db.addAttribute(new Attribute("dbsyncwaittimes", Integer
						.toString(dbConfig.getDBSyncWaitTimes())));
			}
			// description is written for every type, but the reader loads it only for ldbm
			// databases.
			db.addAttribute(new Attribute("description", dbConfig
					.getDescription()));
			db.addAttribute(new Attribute("acl", dbConfig.getACL()));
		}
		return rootElement;
	}

}

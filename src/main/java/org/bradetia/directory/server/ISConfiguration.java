/*
 * Stores an information server instance's settings as string key/value entries through the
 * inherited getSetting and putSetting, with typed getters supplying defaults when a key is absent
 * and setters turning values into text. Databases are recorded twice: their names as a comma
 * separated list under the databases key, and their DC objects in an in-memory map that
 * addDatabase and removeDatabase keep in step under the object's lock. Each DatabaseConfiguration
 * is an inner instance that writes its properties into the enclosing configuration under keys
 * prefixed with "database." and its name, so one settings store holds the whole instance. The root
 * password is kept only as a digest setting plus an in-memory char array, and a run lock set by
 * the running server blocks switching the service mode. Subclasses supply the provider specifics,
 * saving and exporting, and the factory for database configurations.
 */
package org.bradetia.directory.server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;
import org.bradetia.directory.InformationServer;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.ArraysHelper;
import org.bradetia.util.DateHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.config.Configuration;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.io.TgFile;

/**
 * base class for information server configurations, holding the settings of the
 * server instance and the configurations of its databases.
 */
public abstract class ISConfiguration<DC extends ISConfiguration.DatabaseConfiguration> extends Configuration {

    /**
     * Used only by isPortFree, to record why a port could not be bound.
     */
    private static final Logger log = Logger.getLogger(ISConfiguration.class);
    /**
     * Default returned by getConfigVersion when no format version is stored; it is parsed there as
     * a Double, so it must stay a decimal number.
     */
    public static final String ISC_VERSION = "1.60";
    /**
     * Database configurations by name; only touched inside synchronized methods, and its keys are
     * meant to match the names held in the databases setting.
     */
    private final Map<String, DC> dbConfigs = new HashMap<>();
    /**
     * The plain root password lives only here in memory, never as a setting; setRootPassword
     * zeroes the previous array before replacing it, and getRootPassword hands out this same array
     * rather than a copy.
     */
    private char[] currentPw;
    /**
     * list of keys for the settings. Keys may change
     */
    public static enum Property implements ConfigParameter<Property> {

        /**
         * name of the configuration.
         */
        name,
        /**
         * description of the Configuration.
         */
        description,
        /**
         * type of the Information Server provider.
         */
        providerType,
        /**
         * version of the Information Server provider (Slapd).
         */
        version,
        /**
         * version of the Configuration file format used in this configuration file.
         */
        configFormatVersion,
        /**
         * date and time (localtime) of last configuration change.
         */
        lastModification,
        /**
         * name or ip address of the host, default is "localhost".
         */
        host,
        /**
         * port number
         */
        port,
        /**
         * suffix, default is "".
         */
        suffix,
        /**
         * root user password.
         */
        rootPassword,
        /**
         * SHA digest of the root password.
         */
        rootPasswordDigest,
        /**
         * separated list of database names.
         */
        databases,
        /**
         * root directory for the operating system specific directory
         * for database files on the server.
         */
        isSystemDir,
        /**
         * run as service
         */
        runAsService,
        /**
         * user name to login as user for a service
         */
        serviceUser,
        /**
         * default size of the data cache
         */
        dataCacheSize,
        /**
         * default size of the index cache
         */
        indexCacheSize,
        /**
         * default size for the transaction log
         */
        txLogSize,
        /**
         * debug level
         */
        debugLevel,
        /**
         * log level
         */
        logLevel,
        /**
         * log user
         */
        logUser,
        /**
         * log file name
         */
        logFileName;

        /**
         * Returning true for every key lets all instance settings be changed through putSetting.
         */
        @Override
        public boolean isWritable() {
            return true;
        }
    }

    /**
     * list of keys for the settings. Keys may change
     */
    public static enum DatabaseProperty implements ConfigParameter<DatabaseProperty> {

        /**
         * name of the database
         */
        name,
        /**
         * description of the database
         */
        description,
        /**
         * flag to tell whether database is active or not.
         */
        active,
        /**
         * type of this database
         */
        databaseType,
        /**
         * directory to store the database files.
         */
        directory,
        /**
         * default size of the data cache
         */
        dataCacheSize,
        /**
         * default size of the index cache
         */
        indexCacheSize,
        /**
         * default size for the transaction log
         */
        txLogSize;

        /**
         * As with Property, every database key reports itself writable.
         */
        @Override
        public boolean isWritable() {
            return true;
        }
    }

    /**
     * flag set while the server is running; blocks changing the service mode.
     */
    private final AtomicBoolean runLock = new AtomicBoolean(false);

    /**
     * should be overridden in sub-class;
     *
     * @throws IOException
     */
    public abstract void save() throws IOException;

    /**
     * should be overridden in subclass.
     * 
     * @param os
     * @throws IOException 
     */
    public abstract void export(OutputStream os) throws IOException;

    /**
     * return the flag, whether the configuration is for an adapter.
     * @return false
     */
    @Override
    public boolean isAdapter() {
        return false;
    }

    /**
     * return the type of the configuration as a name;
     *
     * @return null
     */
    @Override
    public String getAdapterTypeName() {
        return null;
    }

    /**
     * check, whether the configuration is for an information server
     *
     * @return true
     */
    @Override
    public boolean isServer() {
        return true;
    }

    /**
     * get the description of the configuration
     *
     * @return the description
     */
    @Override
    public String getDescription() {
        // Falls back to a fixed label when no description has been stored.
        return getSetting(Property.description, "Information Server Instance");
    }

    /**
     * set the description of the configuration
     *
     * @param description - the description
     */
    public void setDescription(String description) {
        putSetting(Property.description, description);
    }

    /**
     * returns the name of the configuration type for XML root element
     *
     * @return "is"
     */
    @Override
    public String getTypeName() {
        return "is";
    }

    /**
     * get the name of the configuration. may be null.
     *
     * @return the name, may be null
     */
    public String getName() {
        return getSetting(Property.name, null);
    }

    /**
     * set the name of the configuration. May be null
     *
     * @param name - the name, may be null
     */
    protected void setName(String name) {
        putSetting(Property.name, name);
    }

    /**
     * update the name of the configuration; to be implemented in sub-class.
     */
    protected abstract void updateName();

    /**
     * get the version of the configuration file format.
     *
     * @return the version number of the configuration file format
     */
    public Double getConfigVersion() {
        // Worked example: a stored "1.60" or the default gives 1.6; stored text that is not a
        // decimal number makes Double.valueOf throw NumberFormatException.
        return Double.valueOf(getSetting(Property.configFormatVersion, ISC_VERSION));
    }

    @Override
    protected void setChanged(boolean changed) {
        // The parent records the flag first; the timestamp is refreshed only when marking as
        // changed, so clearing the flag keeps the last modification time.
        super.setChanged(changed);
        if (changed) {
            // Written with the same isoHiResFmt that getLastModification parses, so the two must
            // keep using one format or reading it back fails.
            putSetting(Property.lastModification,
                    DateHelper.isoHiResFmt.format(new Date()), false);
        }
    }

    /**
     * get the date, the configuration was last modified. defaults to now
     *
     * @return date of last modification
     */
    public Date getLastModification() {
        String lastModSetting = getSetting(Property.lastModification, null);
        // A missing or empty timestamp yields the current time instead of null.
        if (StringHelper.isNullOrEmpty(lastModSetting)) {
            return new Date();
        }
        try {
            // Stored text that does not match the format is reported as an unchecked
            // IllegalStateException instead of the checked ParseException.
            return DateHelper.isoHiResFmt.parse(lastModSetting);
        } catch (ParseException ex) {
            throw new IllegalStateException("invalid Last Modification date found: " + lastModSetting);
        }
    }

    /**
     * switch the server to running mode.
     *
     * @param isRunning - new mode, but true if a server is running
     */
    public void setRunLock(boolean isRunning) {
        // Only setService consults this flag; the other setters ignore it.
        runLock.set(isRunning);
    }

    /**
     * get type of the information server.
     * @return type of the informationserver
     */
    public abstract InformationServer.Provider getProviderType();

    /**
     * get the version label of the server.
     * @return the server version
     */
    public abstract String getVersion();

    /**
     * get the host address; default to "localhost"
     *
     * @return the host address, never null
     */
    public String getHost() {
        // The default keeps getServerURL usable before a host is configured.
        return getSetting(Property.host, "localhost");
    }

    /**
     * get the port number.
     *
     * @return the port number
     */
    public abstract Integer getPort();

    /**
     * get the root password SHA digest; may be null
     *
     * @return the SHA digest
     */
    public String getRootPasswordDigest() {
        return getSetting(Property.rootPasswordDigest, null);
    }

    /**
     * set the root password SHA digest; may be null
     *
     * @param rootPwDigest - the SHA digest, or null
     */
    public void setRootPasswordDigest(String rootPwDigest) {
        putSetting(Property.rootPasswordDigest, rootPwDigest);
    }

    /**
     * get the root password char-array; may be null
     *
     * @return the char array
     */
    public char[] getRootPassword() {
        return currentPw;
    }

    /**
     * set the root password char array, storing the matching digest.
     *
     * @param oldPassword - the current password, must not be empty
     * @param newPassword - the new password, or empty to keep the current one
     */
    public void setRootPassword(char[] oldPassword, char[] newPassword) {
        // The old password is always required, even when no digest has been stored yet.
        if (ArraysHelper.isNullOrEmpty(oldPassword)) {
            throw new ParameterNullException("old password");
        }
        // The digest has the same form as the stored rootPasswordDigest, so a plain equals
        // comparison decides whether the old password matches.
        String oldDigest = digestChars(new String(oldPassword));
        String rootPasswordDigest = getRootPasswordDigest();
        // With no stored digest any old password is accepted, which is how the first password gets
        // set.
        if (rootPasswordDigest != null && !oldDigest.equals(rootPasswordDigest)) {
            throw new IllegalArgumentException("old password does not match existing password");
        }

        if (currentPw != null) {
            // Zero the previous plain copy before it is dropped so its characters do not linger in
            // memory.
            Arrays.fill(currentPw, '\0');
        }
        // Worked example: with the digest of "a" stored, old "a" and new "b" store the digest of
        // "b" and keep a copy of "b"; a new password that is null, empty or equal to the old one
        // takes the else branch.
        if (ArraysHelper.isNotEmpty(newPassword) && !Arrays.equals(oldPassword, newPassword)) {
            setRootPasswordDigest(digestChars(new String(newPassword)));
            currentPw = Arrays.copyOf(newPassword, newPassword.length);
        } else {
            // Keep-current path: the old password's digest is recorded only when nothing was
            // stored before.
            if (rootPasswordDigest == null) {
                setRootPasswordDigest(oldDigest);
            }
            // Copies are kept so the caller may wipe its own arrays without touching the password
            // held here.
            currentPw = Arrays.copyOf(oldPassword, oldPassword.length);
        }
    }

    /**
     * One MessageDigest shared by the whole class; MessageDigest instances are not thread safe,
     * hence the lock in digestChars.
     */
    private static final MessageDigest digester;

    static {
        try {
            // "SHA" is the standard Java algorithm name for SHA-1; the class fails to initialize
            // if the platform lacks it.
            digester = MessageDigest.getInstance("SHA");
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException("could not activiate the SHA digester: ", ex);
        }
    }

    /**
     * get the digested value for a string;
     *
     * @param str - the string
     * @return the digest
     */
    protected String digestChars(String str) {
        byte[] digest;
        // Locking the shared digester keeps reset, update and digest from two threads from
        // interleaving.
        synchronized (digester) {
            // reset discards any state left by an earlier use before the new string is hashed.
            digester.reset();
            digester.update(str.getBytes());
            digest = digester.digest();
        }
        // The result is the "{SHA}" tag followed by the Base64 text of the digest bytes, the same
        // form that rootPasswordDigest holds.
        return "{SHA}" + Base64.byteArrayToBase64String(digest, digest.length, false);
    }

    /**
     * get the communication protocol, e.g. "ldap" or "ldaps".
     * @return the protocol used for communication
     */
    public abstract String getProtocol();

    /**
     * get the suffix.
     *
     * @return the suffix, never null
     */
    public String getSuffix() {
        // The empty default keeps getServerURL, getInstanceRootDir and the config file names from
        // seeing null.
        return getSetting(Property.suffix, "");
    }

    /**
     * set the suffix
     *
     * @param suffix - the suffix
     */
    public void setSuffix(String suffix) {
        putSetting(Property.suffix, suffix);
    }

    /**
     * get the server URL for the running server.
     *
     * @return the server URL
     */
    public String getServerURL() {
        Integer port = getPort();
        return getProtocol() + "://" + getHost() + (port == null ? "" : ":" + port) + "/" + getSuffix();
    }

    /**
     * check weather the information server will run as service
     *
     * @return the service flag
     */
    public boolean isService() {
        // Boolean.valueOf yields true only for "true" in any letter case; any other stored text
        // reads as false.
        return Boolean.valueOf(getSetting(Property.runAsService, "false"));
    }

    /**
     * set the flag weather the information server will run as service
     *
     * @param service - the new setting
     */
    public void setService(boolean service) {
        // The run lock makes the service mode read-only while a server is running.
        if (runLock.get()) {
            throw new IllegalStateException("cannot change service mode while server is running");
        }
        putSetting(Property.runAsService, service);
    }

    /**
     * get the user that logs on to run as service
     *
     * @return the user name, may be null
     */
    public String getServiceUser() {
        // Without a stored user, the account running this JVM is returned.
        return getSetting(Property.serviceUser, System.getProperty("user.name"));
    }

    /**
     * set the user that logs on to run as service
     *
     * @param serviceUser - the new setting
     */
    public void setServiceUser(String serviceUser) {
        putSetting(Property.serviceUser, serviceUser);
    }

    /**
     * get the directory that holds databases. Defaults to the default
     * IS system directory.
     *
     * @return the system directory
     */
    public File getISSystemDir() {
        // Paths are stored with forward slashes; the default is converted the same way so stored
        // and default values have one form.
        return new File(
                getSetting(Property.isSystemDir,
                FilenameUtils.separatorsToUnix(getDefaultISSystemDir().getAbsolutePath())));
    }

    /**
     * set the directory that holds databases.
     *
     * @param isSystemDir - the system directory
     */
    public void setISSystemDir(File isSystemDir) {
        // The absolute path is stored, so a relative argument is resolved against the working
        // directory at the time of this call.
        putSetting(Property.isSystemDir,
                FilenameUtils.separatorsToUnix(isSystemDir.getAbsolutePath()));
    }

    /**
     * get the default directory that holds databases.
     *
     * @return the directory databases, never null
     */
    public File getDefaultISSystemDir() {
        try {
            // The IOException is turned unchecked so callers such as getISSystemDir need no throws
            // clause.
            return TgFile.getDatabaseSystemDir();
        } catch (IOException ex) {
            throw new IllegalStateException("could not locate IS system directory", ex);
        }
    }

    /**
     * get the directory of this instance, below the IS system directory and
     * named after the suffix.
     *
     * @return the instance directory, never null
     */
    public File getInstanceRootDir() {
        File is = getISSystemDir();
        // The instance directory is the system directory plus the suffix mapped through
        // FileNameMapper.string2file; it is not created here.
        File suffix = new File(is, FileNameMapper.string2file(getSuffix()));

        return suffix;
    }

    /**
     * get the root directory for database files.
     * 
     * @return directory
     */
    public File getDBRootDir() throws IOException {
        // The throws clause leaves room for overrides; here it simply returns the instance
        // directory and throws nothing.
        return getInstanceRootDir();
    }

    /**
     * get the size of the data cache.
     * 
     * @return data cache size
     */
    public Long getDataCacheSize() {
        // A missing key reads as 0; stored text that is not a number throws NumberFormatException.
        return Long.valueOf(getSetting(Property.dataCacheSize, "0"));
    }

    /**
     * set the size of the data cache.
     * 
     * @param dataCacheSize
     */
    public void setDataCacheSize(Long dataCacheSize) {
        // Stored as text by string concatenation, which the getter parses back with Long.valueOf.
        putSetting(Property.dataCacheSize, "" + dataCacheSize);
    }

    /**
     * get the size of the index cache.
     * 
     * @return index cache size
     */
    public Long getIndexCacheSize() {
        return Long.valueOf(getSetting(Property.indexCacheSize, "0"));
    }

    /**
     * set the size of the index cache.
     * 
     * @param indexCacheSize
     */
    public void setIndexCacheSize(Long indexCacheSize) {
        putSetting(Property.indexCacheSize, "" + indexCacheSize);
    }

    /**
     * get the size of the transaction log.
     * 
     * @return transaction log size
     */
    public Long getTxLogSize() {
        return Long.valueOf(getSetting(Property.txLogSize, "0"));
    }

    /**
     * set the size of the transaction log.
     * 
     * @param txLogSize
     */
    public void setTxLogSize(Long txLogSize) {
        putSetting(Property.txLogSize, "" + txLogSize);
    }

    /**
     * get the debug level
     * 
     * @return the given value
     * @throws IllegalArgumentException
     */
    public Integer getDebugLevel() throws IllegalArgumentException {
        // A non-numeric stored value raises NumberFormatException, a subclass of
        // IllegalArgumentException, which is what the throws clause declares.
        return Integer.valueOf(getSetting(Property.debugLevel, "0"));
    }

    /**
     * set the debug level
     * 
     * @param debugLevel - new setting
     */
    public void setDebugLevel(Integer debugLevel) {
        putSetting(Property.debugLevel, "" + debugLevel);
    }

    /**
     * get the log level
     * 
     * @return the given value
     */
    public Integer getLoglevel() {
        // Parsed like getDebugLevel, with 0 when nothing is stored.
        return Integer.valueOf(getSetting(Property.logLevel, "0"));
    }

    /**
     * set the log level
     * 
     * @param logLevel - new setting
     */
    public void setLogLevel(Integer logLevel) {
        putSetting(Property.logLevel, "" + logLevel);
    }

    /**
     * get the log-user
     * 
     * @return the given value
     */
    public String getLogUser() {
        return getSetting(Property.logUser, null);
    }

    /**
     * set the log-user
     * 
     * @param logUser - new setting
     */
    public void setLogUser(String logUser) {
        putSetting(Property.logUser, logUser);
    }

    /**
     * get the log file name
     * 
     * @return the given value
     */
    public File getLogFile() {
        // The default is relative, so it resolves against the working directory of the process.
        return new File(getSetting(Property.logFileName, "./is.log"));
    }

    /**
     * set the log file
     * 
     * @param logFile - new setting
     */
    public void setLogFile(File logFile) {
        // The File object is handed to putSetting; getLogFile reads the stored text back as a
        // path.
        putSetting(Property.logFileName, logFile);
    }

    /**
     * get the list of databases configured.
     *
     * @return the database settings
     */
    public synchronized List<String> getDataBaseNames() {
        // Synchronized with setDatabaseNames, addDatabase and removeDatabase so reading and
        // rewriting the list happen under one lock.
        String databaseNameList = getSetting(Property.databases, null);
        // names are stored comma separated by setDatabaseNames
        String[] dbNames = StringHelper.isNullOrEmpty(databaseNameList) ? new String[0] : databaseNameList.split("[,\\s]+");
        // Worked example: a stored "a, b" splits on commas and whitespace into [a, b]; a missing
        // or empty setting gives an empty list, and the ArrayList copy lets callers add and
        // remove, which the fixed-size Arrays.asList view would not.
        return new ArrayList<>(Arrays.asList(dbNames));
    }

    /**
     * store the names as a comma separated list.
     *
     * @param databaseNames - the new database names
     */
    public synchronized void setDatabaseNames(Collection<String> databaseNames) {
        // Worked example: [a, b] prints as "[a, b]" and dropping the first and last characters
        // stores "a, b"; an empty collection stores "", which getDataBaseNames reads back as no
        // names.
        String dbNamesList = databaseNames.toString();
        putSetting(Property.databases, dbNamesList.substring(1, dbNamesList.length() - 1));
    }

    /**
     * get all database configurations.
     *
     * @return all recorded database configurations
     */
    protected synchronized Set<DC> getDatabaseConfigurations() {
        // A copy, so callers can iterate while databases are added or removed.
        return new HashSet<>(dbConfigs.values());
    }

    /**
     * get a configuration for a database
     *
     * @param name - the name of the database
     * @return the database configurationm or null if not found
     */
    public synchronized DC getDataBase(String name) {
        // Returns null for a name that was never added.
        return dbConfigs.get(name);
    }

    /**
     * create a configuration for a new database; to be implemented in sub-class.
     * 
     * @param name
     * @return new db config instance
     */
    protected abstract DC createDatabaseConfiguration(String name);

    /**
     * add a new database configuration.
     *
     * @param name - name of the new database
     * @return a new database configuration
     * @throws IllegalArgumentException - if name is already in use;
     */
    public synchronized DC addDatabase(String name) {
        // The duplicate check uses the stored name list, not the map.
        List<String> dataBaseNames = getDataBaseNames();

        if (dataBaseNames.contains(name)) {
            throw new IllegalArgumentException("database " + name + " already defined");
        }
        // The subclass builds the object; it is put into the map before the name list is
        // rewritten, all under the object's lock.
        DC dbConfig = createDatabaseConfiguration(name);
        dbConfigs.put(name, dbConfig);
        dataBaseNames.add(name);
        setDatabaseNames(dataBaseNames);
        return dbConfig;
    }

    /**
     * remove a database configuration.
     *
     * @param name - name of the database
     * @throws IllegalArgumentException - if name is not currently configured as database
     */
    public synchronized void removeDatabase(String name) {
        List<String> dataBaseNames = getDataBaseNames();

        if (!dataBaseNames.contains(name)) {
            throw new IllegalArgumentException("no database " + name + " found");
        }
        // The database's keys are cleared from the enclosing settings first, then the object and
        // its name are dropped, so no per-database entries for it remain.
        dbConfigs.get(name).clearAllSettings();
        dbConfigs.remove(name);
        dataBaseNames.remove(name);
        setDatabaseNames(dataBaseNames);
    }

    /**
     * check if a certain port can be listened to, i.e.
     * no program on the same machine is using it.
     *
     * @param port  port number to test
     * @return true if port is not currently listened to
     *         false if port is in use
     */
    public static Boolean isPortFree(int port) {
        try {
            // Binding succeeds only when nothing on this machine holds the port; the socket is
            // closed at once, so another process can still take the port before the server starts.
            ServerSocket sock = new ServerSocket(port);
            sock.close();
        } catch (IOException e) {
            log.debug("couldn't occupy port " + port, e);
            // Any IOException while binding is reported as the port being in use.
            return false;
        }
        return true;
    }

    /**
     * create output streams to save config file copies
     *
     * @throws IOException - if creating an output stream fails
     */
    protected List<OutputStream> createStreamsForConfigFiles() throws IOException {
        List<OutputStream> osList = new ArrayList<>();
        File isSystemDir = getISSystemDir();
        File defaultISSystemDir = getDefaultISSystemDir();
        // A copy goes into the configured system directory only when it differs from the default;
        // the default directory always gets one.
        if (!isSystemDir.equals(defaultISSystemDir)) {
            File sldDir = new File(isSystemDir, "SLD");
            // The mkdirs result is not checked; if the directory is missing, opening the stream
            // throws FileNotFoundException, an IOException.
            sldDir.mkdirs();
            // Worked example: suffix "dc=example,dc=com" gives the file name
            // "dc_example_dc_com.xml".
            String fileName = getSuffix().replace('=', '_').replace(',', '_') + ".xml";
            File configXmlFile = new File(sldDir, fileName);
            osList.add(new FileOutputStream(configXmlFile));
        }
        File sldDir = new File(defaultISSystemDir, "SLD");
        sldDir.mkdirs();
        String fileName = getSuffix().replace('=', '_').replace(',', '_') + ".xml";
        File configXmlFile = new File(sldDir, fileName);
        // The default copy's stream is added last; the caller owns every returned stream and must
        // close them.
        osList.add(new FileOutputStream(configXmlFile));
        return osList;
    }

    /**
     * configuration of a single database, stored as prefixed settings
     * of the enclosing configuration.
     */
    public abstract class DatabaseConfiguration extends Configuration {
        /**
         * Prefix of every key this inner configuration writes into the enclosing one.
         */
        private static final String DB_KEY_PREFIX = "database.";

        /**
         * (internal) name of the database
         */
        String name;

        public DatabaseConfiguration(String name) {
            // Only the field is set; nothing is written to the settings until setName or another
            // setter is called.
            this.name = name;

        }

        /**
         * get a setting for a key.
         *
         * @param configParameter - the key
         * @param defaultValue - the value returned if nothing is stored
         * @return the stored value or the default
         */
        @Override
        protected String getSetting(ConfigParameter configParameter, String defaultValue) {
            // Worked example: for database "main" and key dataCacheSize the lookup key is
            // "database.main.dataCacheSize" in the enclosing settings; getName supplies the
            // current name, so a rename changes which keys are read.
            return ISConfiguration.this.getSetting(
                    DB_KEY_PREFIX + getName() + "." + configParameter.toString(), defaultValue);
        }

        /**
         * store a setting.
         *
         * @param configParameter - the key
         * @param value - the value to be stored
         */
        @Override
        protected void putSetting(ConfigParameter configParameter, Object value) {
            // Writes go to the enclosing configuration's store, so a database has no store of its
            // own.
            ISConfiguration.this.putSetting(
                    DB_KEY_PREFIX + getName() + "." + configParameter.toString(), value);
        }

        /**
         * clear all values.
         */
        void clearAllSettings() {
            for (DatabaseProperty property : EnumSet.allOf(DatabaseProperty.class)) {
                // Removes keys straight from the enclosing settings map by enum name; other keys
                // under the same prefix are left in place.
                ISConfiguration.this.settings.remove(DB_KEY_PREFIX + getName() + "." + property.name());
            }
        }

        /**
         * get the database name.
         *
         * @return the name
         */
        public String getName() {
            return name;
        }

        /**
         * set a new name for a database.
         *
         * @param name new name, must be non-empty and contain characters from sets 'a-z',
         *             'A-Z', '0-9' or '.', but not start or end with '.';
         * @throws IllegalArgumentException
         */
        protected void setName(String name) throws IllegalArgumentException {
            // Null or empty names are rejected before any character checks.
            if (StringHelper.isNullOrEmpty(name)) {
                throw new IllegalArgumentException("name must be non-empty");
            }
            // Neither end of the name may be '=' or '.'.
            if (name.startsWith("=") || name.startsWith(".") || name.endsWith("=") || name.endsWith(".")) {
                throw new IllegalArgumentException("name may not start with '=' or '.'");
            } else {
                for (char c : name.toCharArray()) {
                    // isJavaIdentifierPart admits letters, digits and underscore among others,
                    // while '$' is excluded explicitly; for example "db-1.x" passes, while "a$b"
                    // and "a b" are rejected.
                    if (!Character.isJavaIdentifierPart(c) || c == '$') {
                        if (c != '.' && c != '=' && c != '-') {
                            throw new IllegalArgumentException("name may contain only character "
                                    + "from sets 'a-z', 'A-z', '0-9', '=' and '.', but not '" + c + "'");
                        }
                    }
                }
            }
            // The field is set before putSetting, so the name entry is written under the new
            // name's prefix.
            this.name = name;
            putSetting(DatabaseProperty.name, name);
        }

        /**
         * get the description of the configuration; defaults to an empty string.
         *
         * @return the description
         */
        @Override
        public String getDescription() {
            // Unlike the instance description, the default here is an empty string.
            return getSetting(DatabaseProperty.description, "");
        }

        /**
         * Always returns null.
         *
         * @return null
         */
        @Override
        public String getAdapterTypeName() {
            return null;
        }

        /**
         * Always returns null.
         * @param create
         * @return the specific update directory
         * @throws java.io.IOException 
         */
        @Override
        public File getTopgallantSharedUpdateVersionsDir(boolean create)
                throws IOException {
            return null;
        }

        /**
         * Always returns null.
         *
         * @return the specific update directory
         * @throws java.io.IOException
         */
        @Override
        public File getTopgallantSharedSpecificUpdateDir() throws IOException {
            return null;
        }

        /**
         * Always returns null.
         *
         * @return the specific rule set directory
         * @throws java.io.IOException
         */
        @Override
        public File getTopgallantSharedSpecificRepositoryRuleSetsDir() throws IOException {
            return null;
        }

        /**
         * Always returns null.
         *
         * @return the specific proposals directory
         * @throws java.io.IOException
         */
        @Override
        public File getTopgallantSharedSpecificRepositoryProposalsDir() throws IOException {
            return null;
        }

        /**
         * Always returns null.
         *
         * @return the specific repository directory
         * @throws java.io.IOException
         */
        @Override
        public File getTopgallantSharedSpecificRepositoryDir() throws IOException {
            return null;
        }

        /**
         * Always returns false.
         *
         * @return false
         */
        @Override
        public final boolean isAdapter() {
            // Final, so no subclass can present a database as an adapter.
            return false;
        }

        /**
         * set the description.
         *
         * @param description the new description
         */
        public void setDescription(String description) {
            putSetting(DatabaseProperty.description, description);
        }

        /**
         * weather the database is work-active; default true.
         *
         * @return true if opened, false if closed
         */
        public Boolean isActive() {
            // A missing key means active; any stored text other than "true" in some letter case
            // reads as false.
            return Boolean.valueOf(getSetting(DatabaseProperty.active, "true"));
        }

        /**
         * set whether the database is active.
         *
         * @param activeFlag - the new status
         */
        public void setActive(Boolean activeFlag) {
            putSetting(DatabaseProperty.active, activeFlag);
        }

        /**
         * get the type of this database.
         *
         * @return the database type
         */
        public abstract Enum getDatabaseType();

        /**
         * set the database type.
         *
         * @param databaseType - the new database type
         */
        public void setDatabaseType(Enum databaseType) {
            putSetting(DatabaseProperty.databaseType, databaseType);
        }

        /**
         * get the directory that holds this database. Default is the
         * instance root directory.
         *
         * @return the directory for this database
         */
        public File getDirectory() {
            // Defaults to the enclosing instance's root directory, computed afresh on each call.
            return new File(getSetting(DatabaseProperty.directory, ISConfiguration.this.getInstanceRootDir().getPath()));
        }

        /**
         * set the directory that holds this database.
         *
         * @param directory - the directory
         */
        public void setDirectory(File directory) {
            putSetting(DatabaseProperty.directory, directory);
        }

        /**
         * get the estimated memory requirements of this database.
         *
         * @return an estimation in bytes
         */
        public Long getEstimatedMemoryRequirements() {
            // Worked example: data cache 100 and index cache 50 give 4096*100 + 10*50 = 410100;
            // the int constants are widened to long by multiplying with the Long values.
            return DATA_UNIT_SIZE * getDataCacheSize() + N_INDEX * getIndexCacheSize();
        }
        /**
         * Multiplier applied to the index cache size in getEstimatedMemoryRequirements.
         */
        public static final int N_INDEX = 10;
        /**
         * Multiplier applied to the data cache size in getEstimatedMemoryRequirements.
         */
        public static final int DATA_UNIT_SIZE = 4096;

        /**
         * get the size of the data cache.
         * 
         * @return data cache size
         */
        public Long getDataCacheSize() {
            // A missing key reads as 0; non-numeric stored text throws NumberFormatException.
            return Long.parseLong(getSetting(DatabaseProperty.dataCacheSize, "0"));
        }

        /**
         * set the size of the data cache.
         * 
         * @param dataCacheSize - data cache size
         */
        public void setDataCacheSize(Long dataCacheSize) {
            // Negative sizes are rejected, while zero and null are passed on to putSetting.
            if (dataCacheSize != null && dataCacheSize < 0) {
                throw new IllegalArgumentException("data cache size must to be set to a value larger than zero");
            }
            putSetting(DatabaseProperty.dataCacheSize, dataCacheSize);
        }

        /**
         * get the size of the index eCache.
         * 
         * @return index eCache size
         */
        public Long getIndexCacheSize() {
            return Long.parseLong(getSetting(DatabaseProperty.indexCacheSize, "0"));
        }

        /**
         * set the size of the index eCache.
         * 
         * @param indexCacheSize
         */
        public void setIndexCacheSize(Long indexCacheSize) {
            // Same rule as setDataCacheSize: only negative values are refused.
            if (indexCacheSize != null && indexCacheSize < 0) {
                throw new IllegalArgumentException("index cache size must be set to a value larget than zero");
            }
            putSetting(DatabaseProperty.indexCacheSize, indexCacheSize);
        }

        /**
         * get the size of the transaction log.
         * 
         * @return transaction log size
         */
        public Long getTxLogSize() {
            return Long.parseLong(getSetting(DatabaseProperty.txLogSize, "0"));
        }

        /**
         * set the size of the transaction log.
         * 
         * @param txLogSize
         */
        public void setTxLogSize(Long txLogSize) {
            // Same rule as the cache sizes: only negative values are refused.
            if (txLogSize != null && txLogSize < 0) {
                throw new IllegalArgumentException("transaction log size must be set to a value larget than zero");
            }
            putSetting(DatabaseProperty.txLogSize, txLogSize);
        }
    }
}

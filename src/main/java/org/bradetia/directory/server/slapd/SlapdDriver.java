package org.bradetia.directory.server.slapd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.directory.server.ISConfiguration;
import org.bradetia.directory.server.ISDriver;
import org.bradetia.util.ArraysHelper;
import org.bradetia.util.DateHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.io.FileHelper;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.system.SubProcess;
import org.bradetia.util.system.SubProcessState;

public class SlapdDriver implements ISDriver<ISSlapdConfiguration.SlapdDatabaseConfiguration, ISSlapdConfiguration> {

    private static final Logger log = Logger.getLogger(SlapdDriver.class);

    public static final double ISM_VERSION = 1.52;
    public static final String SLAPD_VERSION = "2.0";
    public static final String DEFAULT_HOST = "0.0.0.0";
    public static final String NAME_PREFIX = "Topgallant Information Server";
    public static final String DEFAULT_SUFFIX = "dc=unnamed";
    public static final String DEFAULT_LOG_USER = "LOCAL4";
    public static final String ROOT = "ROOT";
    public static final String DEFAULT_OPENLDAP_WINDOWSSERVICE_NAME = "OpenLDAP-slapd";

    /**
     * Data files of a database; each is stored as &lt;name&gt;.dbb in the
     * database directory.
     */
    public enum DataFile {

        dn2id,
        id2entry,
        nextid
    }

    /**
     * Indexed attributes with their index modes; each index is stored as
     * &lt;name&gt;.dbb in the database directory.
     */
    public enum IndexFile {

        cn("eq,sub"),
        objectClass("eq"),
        tgisBase("eq,sub", false),
        tgisErmType("eq"),
        tgisEventTarget("eq,sub"),
        tgisPOID("eq,sub"),
        tgisParent("eq,sub"),
        tgisRCID("eq"),
        tgisTarget("eq,sub"),
        tgisEffectivity("eq,sub"),
        tgisExtendedAttr("eq,sub"),
        tgisGlx("eq,sub", false),
        tgisGly("eq,sub", false),
        tgisGlz("eq,sub", false),
        tgisGux("eq,sub", false),
        tgisGuy("eq,sub", false),
        tgisGuz("eq,sub", false);

        private final String mode;
        private final boolean mandatory;

        private IndexFile() {
            this.mode = "eq";
            this.mandatory = true;
        }

        private IndexFile(String mode) {
            this.mode = mode;
            this.mandatory = true;
        }

        private IndexFile(String mode, boolean mandatory) {
            this.mode = mode;
            this.mandatory = mandatory;
        }

        public String getMode() {
            return mode;
        }

        public boolean isMandatory() {
            return mandatory;
        }
    }

    private final ISSlapdConfiguration config;

    private OutputStream err = System.err;
    private OutputStream out = System.out;

    private Boolean runningAsService = null;

    @Override
    public ISSlapdConfiguration getConfiguration() {
        return config;
    }

    @Override
    public String getVersion() {
        return config.getVersion();
    }

    public SlapdDriver(File configFile) throws IOException {
        config = new ISSlapdConfiguration();
        config.readConfigFile(configFile.getParent(), configFile.getName().replaceAll(".xml$", ""));
        runningAsService = config.isService();
    }

    public SlapdDriver(File configFile, OutputStream out, OutputStream err) throws IOException {
        this(configFile);
        if (out != null) {
            this.out = out;
        }
        if (err != null) {
            this.err = err;
        }
    }

    public SlapdDriver(ISConfiguration config) {
        if (!(config instanceof ISSlapdConfiguration)) {
            throw new java.lang.IllegalArgumentException("configuration has wrong type " + config.getClass().getSimpleName() + ": "
                    + "SlapdDriver requires an ISSlapdConfiguration");
        }
        this.config = (ISSlapdConfiguration) config;
        runningAsService = this.config.isService();
    }

    public SlapdDriver(ISSlapdConfiguration config, OutputStream out, OutputStream err) {
        this(config);
        if (out != null) {
            this.out = out;
        }
        if (err != null) {
            this.err = err;
        }
    }

    private File getBinary() throws IllegalArgumentException {
        File instDir = config.getRootBinDir();
        String slapdInstDirSpec = System.getProperty("slapdInstDir");
        if (StringHelper.isNotEmpty(slapdInstDirSpec)) {
            instDir = new File(slapdInstDirSpec);
        }
        File serverExecutableFile;
        if (OperatingSystemDetails.isWindows()) {
            if (getDebugLevel().intValue() != 0) {
                instDir = new File(instDir, "debug");
            }
            serverExecutableFile = new File(instDir, "slapd.exe");
        } else {
            serverExecutableFile = new File(instDir, "slapd");
        }

        if (!serverExecutableFile.exists()) {
            // fall back to the platform specific binary directories
            if (OperatingSystemDetails.isWindows()) {
                File dir = new File(instDir, "bin-win-i32");
                if (dir.exists()) {
                    if (getDebugLevel().intValue() != 0) {
                        dir = new File(dir, "debug");
                    }
                    serverExecutableFile = new File(dir, "slapd.exe");
                }
            } else {
                File dir = new File(instDir, "bin-linux-i32");
                if (dir.exists()) {
                    serverExecutableFile = new File(dir, "slapd");
                }
            }
            if (!instDir.exists()) {
                throw new IllegalArgumentException("No slapd server found at " + instDir.getAbsolutePath());
            }
        }
        return serverExecutableFile;
    }

    private boolean isFileUptodate(File f, Date refDate) {
        if (f.exists()) {
            long fileMod = f.lastModified();
            long refTime = refDate.getTime();
            if (fileMod + 2000 < refTime) {
                log.info("file "
                        + f.getName()
                        + " was modified on "
                        + DateHelper.formatIsoHiResDate(new Date(fileMod))
                        + ", which is before "
                        + DateHelper.formatIsoHiResDate(refDate)
                );
                return false;
            } else {
                log.debug("file " + f.getName() + " exists and is up to date.");
                return true;
            }
        } else {
            log.info("file " + f.getName() + " doesn't exist");
            return false;
        }
    }

    public Boolean isConfigured() {
        if (config.isChanged()) {
            return false;
        }

        Date lastModification = config.getLastModification();
        if (!isFileUptodate(getStartScriptFile(), lastModification)) {
            return false;
        }
        if (!isFileUptodate(getStopScriptFile(), lastModification)) {
            return false;
        }
        if (!isFileUptodate(getBackupScriptFile(), lastModification)) {
            return false;
        }
        if (!isFileUptodate(getRestoreScriptFile(), lastModification)) {
            return false;
        }
        if (!isFileUptodate(getRestoreScriptFile(), lastModification)) {
            return false;
        }
        if (!isFileUptodate(getRestoreScriptFile(), lastModification)) {
            return false;
        }
        File installAsServiceScriptFile = getInstallAsServiceScriptFile();
        if (installAsServiceScriptFile != null) {
            if (!isFileUptodate(installAsServiceScriptFile, lastModification)) {
                return false;
            }
        }
        File updateRegistryScriptFile = getUpdateRegistryScriptFile();
        if (updateRegistryScriptFile != null) {
            if (!isFileUptodate(updateRegistryScriptFile, lastModification)) {
                return false;
            }
        }
        File uninstallAsServiceScriptFile = getUninstallAsServiceScriptFile();
        if (uninstallAsServiceScriptFile != null) {
            if (!isFileUptodate(uninstallAsServiceScriptFile, lastModification)) {
                return false;
            }
        }
        File cleanUpRegistryScriptFile = getCleanUpRegistryScriptFile();
        if (cleanUpRegistryScriptFile != null) {
            if (!isFileUptodate(cleanUpRegistryScriptFile, lastModification)) {
                return false;
            }
        }
        if (!isFileUptodate(getConfigFile(), lastModification)) {
            return false;
        }
        if (!isFileUptodate(getBackupConfigFile(), lastModification)) {
            return false;
        }

        List<ISSlapdConfiguration.SlapdDatabaseConfiguration> dbConfigs = listDataBases();
        for (ISSlapdConfiguration.SlapdDatabaseConfiguration dbConfig : dbConfigs) {
            File directory = dbConfig.getDirectory();
            if (!directory.exists() || directory.listFiles().length < 1) {
                return false;
            }
        }
        log.info("configuration " + getName() + " is up to date.");
        return true;
    }

    @Override
    public ISSlapdConfiguration.SlapdDatabaseConfiguration addDataBase(String dbname) {
        return config.addDatabase(dbname);
    }

    @Override
    public ISSlapdConfiguration.SlapdDatabaseConfiguration getDataBase(String dbname) {
        return config.getDataBase(dbname);
    }

    @Override
    public void setDebugLevel(Integer debugLevel) {
        config.setDebugLevel(debugLevel);
    }

    @Override
    public Integer getDebugLevel() throws IllegalArgumentException {
        return config.getDebugLevel();
    }

    @Override
    public String getHost() {
        return config.getHost();
    }

    @Override
    public String getAdminUser() {
        return "tgadmin";
    }

    @Override
    public String getLogFileName() {
        File f;
        if (!OperatingSystemDetails.isWindows()) {
            f = new File(config.getConfigurationDir(), "log");
            f.mkdirs();
            f = new File(f, getSuffix() + ".log");
        } else {
            f = new File(config.getRootBinDir(), "debug");
            f = new File(f, "openldap.log");
        }
        if (f.exists() && !f.canWrite()) {
            log.warn("cannot write to log file " + f);
        }
        return f.getAbsolutePath();
    }

    private Boolean isMultipleDatabases() {
        return config.isMultipleDatabases();
    }

    @Override
    public String getName() throws IllegalArgumentException {
        return config.getName();
    }

    @Override
    public Integer getPID() {
        File pidFile;
        try {
            pidFile = getPIDFile();
        } catch (IOException ex) {
            throw new IllegalStateException("cannot access pid file", ex);
        }
        if (isRunning()) {
            if (!pidFile.exists() && isRunning()) {
                throw new IllegalStateException(
                        "can not determine the slapd pid, file "
                        + pidFile.getPath()
                        + " does not exist - perhaps another instance of slapd is running on the same port but using a different base directory ..."
                );
            }
            try (BufferedReader in = new BufferedReader(new FileReader(pidFile));) {
                String line = in.readLine();
                return new Integer(line);
            } catch (IOException | RuntimeException e) {
                throw new java.lang.IllegalArgumentException("error while reading slapd.pid", e);
            }
        } else {
            return null;
        }
    }

    @Override
    public Integer getPort() {
        return config.getPort();
    }

    @Override
    public void setPort(Integer port) {
        config.setPort(port);
    }

    @Override
    public File getISSystemDir() {
        return config.getISSystemDir();
    }

    @Override
    public File getInstanceRootDir() {
        return config.getInstanceRootDir();
    }

    @Override
    public void setRootPassword(char[] oldRootPassword, char[] newRootPassword) {
        config.setRootPassword(oldRootPassword, newRootPassword);
    }

    @Override
    public String getRootPasswordDigest() {
        return config.getRootPasswordDigest();
    }

    @Override
    public Boolean isRunning() {
        return this.checkRunning();
    }

    @Override
    public URI getServerURI() {
        try {
            return new URI("ldap://" + getHost() + ":" + getPort() + "/");
        } catch (URISyntaxException ex) {
            throw new IllegalStateException("cannot construct valid server URI", ex);
        }
    }

    private String getHostIPSpec() {
        return SlapdDriver.DEFAULT_HOST;
    }

    public String getServerURISpec() {
        return "ldap://"
                + getHostIPSpec()
                + ":"
                + getPort()
                + "/";
    }

    @Override
    public Integer getResponseSizeLimit() {
        return config.getResponseSizeLimit();
    }

    public void setResponseSizeLimit(Integer sizeLimit) {
        config.setResponseSizeLimit(sizeLimit);
    }

    @Override
    public String getSuffix() {
        return config.getSuffix();
    }

    @Override
    public void setSuffix(String suffix) {
        config.setSuffix(suffix);
    }

    @Override
    public Integer getLogLevel() {
        return config.getLoglevel();
    }

    /**
     * Sets the log level of the slapd daemon. The value 0 (Zero) means that no
     * logging is performed by slapd.
     *
     * @param logLevel the logLevel to set
     */
    @Override
    public void setLogLevel(Integer logLevel) {
        config.setLogLevel(logLevel);
    }

    @Override
    public String getLogUser() {
        return config.getLogUser();
    }

    @Override
    public void setLogUser(String logUser) {
        config.setLogUser(logUser);
    }

    @Override
    public Long getTotalMemory() {
        long totalMemory = 20971520L; // minimum

        for (String dbName : config.getDataBaseNames()) {
            ISConfiguration.DatabaseConfiguration dbConfig = config.getDataBase(dbName);
            totalMemory += dbConfig.getEstimatedMemoryRequirements();
        }

        return totalMemory;
    }

    @Override
    public Boolean isService() {
        return config.isService();
    }

    private String commentLinePrefix() {
        return OperatingSystemDetails.isWindows() ? "::" : "#";
    }

    private String scriptFileExtension() {
        return OperatingSystemDetails.isWindows() ? ".bat" : ".sh";
    }

    /**
     * Creates database indices.
     */
    public void createIndexFiles() throws IllegalArgumentException {
        File rootBinDir = config.getRootBinDir();
        if (OperatingSystemDetails.isWindows()) {
            if (getDebugLevel().intValue() != 0) {
                rootBinDir = new File(rootBinDir, "debug");
            }
        }
        rootBinDir = new File(rootBinDir, "slapindex");
        File conf = config.getConfigurationDir();
        conf.mkdirs();
        File slapdConfigFile = new File(
                conf,
                "slapd_" + FileNameMapper.string2file(getSuffix()) + ".conf"
        );

        for (String dbName : listDataBaseNames()) {
            String dbDN
                    = (isMultipleDatabases() ? "cn=" + dbName + "," : "")
                    + getSuffix();

            String cmd
                    = "\""
                    + rootBinDir.getAbsolutePath()
                    + "\" -d 0 -b "
                    + dbDN
                    + " -f \"" + slapdConfigFile.getAbsolutePath() + "\"";
            log.debug(cmd);
            // we wait a Max. of 6 hours
            try {
                SubProcess.runSynchroneousProcess(log, null, cmd, null, out, err, 360L * 60L * 1000L);
            } catch (IOException ioe) {
                throw new IllegalStateException("when creating indices", ioe);
            }
        }
    }

    public void createSingleDataBase() {
        if (listDataBaseNames().isEmpty() && !isMultipleDatabases()) {
            log.debug("Suffix = " + getSuffix());
            ISConfiguration.DatabaseConfiguration singleDBConfig;
            singleDBConfig = config.addDatabase(getSuffix());
            if (Double.valueOf(getVersion()) > 2.3) {
                singleDBConfig.setDatabaseType(ISSlapdConfiguration.DatabaseType.bdb);
            } else {
                singleDBConfig.setDatabaseType(ISSlapdConfiguration.DatabaseType.ldbm);
            }
        }
    }

    @Override
    public void createRootEntries() {
        for (String dbName : listDataBaseNames()) {
            ISConfiguration.DatabaseConfiguration dbConfig
                    = getDataBase(dbName);
            createRootEntry(dbConfig);
        }
        log.info("successfully created root entries");
    }

    /**
     *
     * @throws IOException if writing the configuration file 'slapd.conf' went
     * wrong
     */
    @Override
    public void createInstance() throws IOException {
        createInstanceConfiguration();
        createScripts();
    }

    /**
     * Creates the IS system directory and the instance directory.
     *
     * @throws IOException if a path is not a writable directory
     */
    public void createInstanceRootDir() throws IOException {
        File isSystemDir = config.getISSystemDir();
        if (isSystemDir.exists()) {
            if (!isSystemDir.isDirectory()) {
                throw new IOException(
                        isSystemDir.getAbsolutePath() + "is not a directory"
                );
            }
        } else {
            isSystemDir.mkdirs();
        }
        // Check and prepare the database directory
        File instanceDir = config.getInstanceRootDir();
        if (instanceDir.exists()) {
            if (!instanceDir.isDirectory()) {
                throw new IOException(
                        instanceDir.getAbsolutePath() + "is not a directory"
                );
            }
            if (!instanceDir.canWrite()) {
                throw new IOException(
                        "no permissions to write to "
                        + instanceDir.getAbsolutePath()
                );
            }
        } else {
            instanceDir.mkdirs();
        }
        log.info("created instance directory " + instanceDir.getAbsolutePath());
    }

    /**
     * Creates two active configuration files: The running configuration file
     * 'slapd_<suffix>.conf' and the backup configuration file
     * 'slapd_backup_<suffix>.conf'
     *
     * @throws IOException if writing the configuration file 'slapd.conf' went
     * wrong
     */
    @Override
    public void createInstanceConfiguration() throws IOException {
        createConfInternal(false);
        createConfInternal(true); // create backup configuration to be used in backup and restore scripts
    }

    /**
     *
     * @param backup whether the backup configuration is written
     * @throws IOException if writing the configuration file 'slapd.conf' went
     * wrong
     */
    public void createConfInternal(boolean backup) throws IOException {
        log.debug("createConf");
        StringBuilder sc = new StringBuilder();
        sc.append("#").append(StringHelper.LINEFEED);
        sc.append("# Configuration file for OpenLDAPs slapd").append(StringHelper.LINEFEED);
        sc.append("#").append(StringHelper.LINEFEED);
        sc.append("# THIS FILE IS AUTOMATICALLY CREATED, DO NOT EDIT !").append(StringHelper.LINEFEED);
        sc.append("#").append(StringHelper.LINEFEED);

        if (Double.valueOf(getVersion()) < 2.3) {
            sc.append("schemacheck\t\toff").append(StringHelper.LINEFEED);
        }

        File rootIsF = new File(TgFile.getTgRoot(), "is");
        if (Double.valueOf(getVersion()) > 2.3) {
            rootIsF = new File(rootIsF, "2.4");
        }

        File etcF = new File(rootIsF, "etc");
        etcF.mkdirs();
        File tmpF;
        tmpF = new File(etcF, "core.schema");
        sc.append("include\t\t\t\"").append(replacePath(tmpF.toString())).append("\"").append(StringHelper.LINEFEED);
        tmpF = new File(etcF, "cosine.schema");
        sc.append("include\t\t\t\"").append(replacePath(tmpF.toString())).append("\"").append(StringHelper.LINEFEED);
        tmpF = new File(etcF, "inetorgperson.schema");
        sc.append("include\t\t\t\"").append(replacePath(tmpF.toString())).append("\"").append(StringHelper.LINEFEED);
        tmpF = new File(etcF, "java.schema");
        sc.append("include\t\t\t\"").append(replacePath(tmpF.toString())).append("\"").append(StringHelper.LINEFEED);

        if (Double.valueOf(getVersion()) > 2.3) {
            tmpF = new File(etcF, "collective.schema");
            sc.append("include\t\t\t\"").append(replacePath(tmpF.toString())).append("\"").append(StringHelper.LINEFEED);
            tmpF = new File(etcF, "dyngroup.schema");
            sc.append("include\t\t\t\"").append(replacePath(tmpF.toString())).append("\"").append(StringHelper.LINEFEED);
            tmpF = new File(etcF, "misc.schema");
            sc.append("include\t\t\t\"").append(replacePath(tmpF.toString())).append("\"").append(StringHelper.LINEFEED);
            tmpF = new File(etcF, "tiss-1.4.schema");
            sc.append("include\t\t\t\"").append(replacePath(tmpF.toString())).append("\"").append(StringHelper.LINEFEED);
        } else {
            tmpF = new File(etcF, "tiss-1.2.schema");
            sc.append("include\t\t\t\"").append(replacePath(tmpF.toString())).append("\"").append(StringHelper.LINEFEED);
        }
        sc.append(StringHelper.LINEFEED).append(StringHelper.LINEFEED);
        File isSystemDir = config.getISSystemDir();
        File pidFile = getPIDFile();
        sc.append("pidfile\t\t\t\"").append(replacePath(pidFile.toString())).append("\"").append(StringHelper.LINEFEED);
        File argsFile = new File(
                isSystemDir,
                "slapd_"
                + FileNameMapper.string2file(getSuffix())
                + ".args"
        );
        sc.append("argsfile\t\t\"").append(replacePath(argsFile.toString())).append("\"").append(StringHelper.LINEFEED);
        sc.append("loglevel\t\t").append(getLogLevel()).append(StringHelper.LINEFEED);
        sc.append("defaultsearchbase\t\"").append(getSuffix()).append("\"").append(StringHelper.LINEFEED);
        sc.append(StringHelper.LINEFEED).append(StringHelper.LINEFEED);
        sc.append("sizelimit\t\t").append(getResponseSizeLimit()).append(StringHelper.LINEFEED);

        if (isMultipleDatabases()) {
            for (String dbName : listDataBaseNames()) {

                ISSlapdConfiguration.SlapdDatabaseConfiguration dbConfig
                        = getDataBase(dbName);
                if (!dbConfig.isActive()) {
                    continue;
                }

                sc.append(StringHelper.LINEFEED).append("#---------------------------------------------------------------");
                sc.append(StringHelper.LINEFEED).append("# Project ").append(dbConfig.getName()).
                        append(" - ").append(dbConfig.getDescription());
                sc.append(StringHelper.LINEFEED).append("#---------------------------------------------------------------").append(StringHelper.LINEFEED);

                sc.append("database\t\t").append(dbConfig.getDatabaseType()).append(StringHelper.LINEFEED);
                sc.append("suffix\t\t\t\"cn=").append(dbConfig.getName()).append(",").append(getSuffix()).append("\"").append(StringHelper.LINEFEED);
                sc.append("rootdn\t\t\t\"cn=").append(getAdminUser()).append(",cn=").append(dbConfig.getName()).append(",").append(getSuffix()).append("\"").append(StringHelper.LINEFEED);
                sc.append("rootpw\t\t\t").append(getRootPasswordDigest()).append(StringHelper.LINEFEED);
                if (dbConfig.getDatabaseType().equals(ISSlapdConfiguration.DatabaseType.ldbm)) {
                    if (backup) {
                        sc.append("cachesize\t\t").append(dbConfig.getDataCacheSize().longValue() * 2L).append(StringHelper.LINEFEED);
                        sc.append("dbcachesize\t\t").append(dbConfig.getIndexCacheSize().longValue() * 5L).append(StringHelper.LINEFEED);
                        sc.append("dbnosync").append(StringHelper.LINEFEED);
                    } else {
                        sc.append("cachesize\t\t").append(dbConfig.getDataCacheSize()).append(StringHelper.LINEFEED);
                        sc.append("dbcachesize\t\t").append(dbConfig.getIndexCacheSize()).append(StringHelper.LINEFEED);
                        sc.append("dbsync\t\t\t").append(dbConfig.getDBSyncFrequency()).append("\t").
                                append(dbConfig.getDBSyncWaitTimes()).append("\t").
                                append(dbConfig.getDBSyncWaitInterval()).append(StringHelper.LINEFEED);
                    }
                }
                File instanceDir = config.getInstanceRootDir();
                File project = new File(instanceDir, FileNameMapper.string2file(dbConfig.getName()));
                project.mkdirs();

                sc.append("directory\t\t\"").append(replacePath(project.getAbsolutePath())).append("\"").append(StringHelper.LINEFEED);
                sc.append(StringHelper.LINEFEED).append(StringHelper.LINEFEED);

                for (IndexFile index : IndexFile.values()) {
                    sc.append("index\t\t\t").append(index.name()).append("\t\t\t").append(index.getMode()).append(StringHelper.LINEFEED);
                }

                if (dbConfig.getACL() != null) {
                    sc.append(StringHelper.LINEFEED);
                    sc.append(dbConfig.getACL()).append(StringHelper.LINEFEED);
                }
            }
        } else {

            ISSlapdConfiguration.SlapdDatabaseConfiguration dbConfig = getDataBase(getSuffix());
            sc.append(StringHelper.LINEFEED).append("#---------------------------------------------------------------");
            sc.append(StringHelper.LINEFEED).append("#  single database ").append(getSuffix());
            sc.append(StringHelper.LINEFEED).append("#---------------------------------------------------------------").append(StringHelper.LINEFEED);
            sc.append("database\t\t").append(dbConfig.getDatabaseType()).append(StringHelper.LINEFEED);
            sc.append("suffix\t\t\t\"").append(getSuffix()).append("\"").append(StringHelper.LINEFEED);
            sc.append("rootdn\t\t\t\"cn=").append(getAdminUser()).append(",").append(getSuffix()).append("\"").append(StringHelper.LINEFEED);
            sc.append("rootpw\t\t\t").append(getRootPasswordDigest()).append(StringHelper.LINEFEED);
            if (dbConfig.getDatabaseType().equals(ISSlapdConfiguration.DatabaseType.ldbm)) {
                sc.append("cachesize\t\t").append(dbConfig.getDataCacheSize()).append(StringHelper.LINEFEED);
                sc.append("dbcachesize\t\t").append(dbConfig.getIndexCacheSize()).append(StringHelper.LINEFEED);
                if (backup) {
                    sc.append("cachesize\t\t").append(dbConfig.getDataCacheSize().longValue() * 2L).append(StringHelper.LINEFEED);
                    sc.append("dbcachesize\t\t").append(dbConfig.getIndexCacheSize().longValue() * 5L).append(StringHelper.LINEFEED);
                    sc.append("dbnosync").append(StringHelper.LINEFEED);
                } else {
                    sc.append("dbsync\t\t\t").append(dbConfig.getDBSyncFrequency()).append("\t").
                            append(dbConfig.getDBSyncWaitTimes()).append("\t").
                            append(dbConfig.getDBSyncWaitInterval()).append(StringHelper.LINEFEED);
                }
            }
            File instanceDir = config.getInstanceRootDir();
            File project = new File(instanceDir, FileNameMapper.string2file(dbConfig.getName()));
            project.mkdirs();

            sc.append("directory\t\t\"").append(replacePath(project.getAbsolutePath())).append("\"").append(StringHelper.LINEFEED);
            sc.append(StringHelper.LINEFEED).append(StringHelper.LINEFEED);

            for (IndexFile index : IndexFile.values()) {
                sc.append("index\t\t\t").append(index.name()).append("\t\t\t").append(index.getMode()).append(StringHelper.LINEFEED);
            }
            if (dbConfig.getACL() != null) {
                sc.append(StringHelper.LINEFEED);
                sc.append(dbConfig.getACL()).append(StringHelper.LINEFEED);
            }
        }

        // write the configuration
        File configDir = config.getConfigurationDir();
        configDir.mkdirs();
        File configFile = getConfigFile(backup);
        if (!FileHelper.isFileWritable(configFile, false)) {
            throw new java.lang.IllegalArgumentException(
                    "can not write to "
                    + configFile.getAbsolutePath()
            );
        }

        try (PrintWriter fd = new PrintWriter(new FileWriter(configFile));) {
            fd.println(sc.toString());
        }
        log.info("Wrote slapd configuration to " + configFile.getAbsolutePath());
    }

    /**
     * creates start, stop, backup, restore scripts
     *
     * @throws IOException
     */
    @Override
    public void createScripts() throws IOException {
        createStartScript();
        createStopScript();
        createInstanceRootDir();
        createBackupScript();
        createRestoreScript();
        createInstallAsServiceScript();
        createUninstallAsServiceScript();
    }

    private File getPIDFile() throws IOException {
        File isSystemDir = config.getISSystemDir();
        isSystemDir.mkdirs();
        if (!isSystemDir.exists()) {
            throw new IOException(
                    "directory " + isSystemDir.getAbsolutePath() + " does not exist"
            );
        }
        if (!isSystemDir.isDirectory()) {
            throw new IOException(
                    isSystemDir.getAbsolutePath() + " is not a directory"
            );
        }
        File pidFile
                = new File(
                        isSystemDir,
                        "slapd_" + FileNameMapper.string2file(getSuffix()) + ".pid"
                );

        return pidFile;
    }

    private File getArgsFile() throws IOException {
        File isSystemDir = config.getISSystemDir();
        isSystemDir.mkdirs();
        if (!isSystemDir.exists()) {
            throw new IOException(
                    "directory " + isSystemDir.getAbsolutePath() + " does not exist"
            );
        }
        if (!isSystemDir.isDirectory()) {
            throw new IOException(
                    isSystemDir.getAbsolutePath() + " is not a directory"
            );
        }
        File pidFile
                = new File(
                        isSystemDir,
                        "slapd_" + FileNameMapper.string2file(getSuffix()) + ".args"
                );

        return pidFile;
    }

    private File getStartScriptFile() {
        File instanceRootDir = config.getInstanceRootDir();
        instanceRootDir.mkdirs();
        String filename = "run_is_"
                + FileNameMapper.string2file(getSuffix() + scriptFileExtension());
        File runScriptFile
                = new File(
                        instanceRootDir,
                        filename
                );
        return runScriptFile;
    }

    /**
     * Creates the server start script.
     *
     * @throws IOException if writing the script fails
     */
    @Override
    public void createStartScript() throws IOException {
        StringBuilder script = new StringBuilder();
        boolean isWindows = OperatingSystemDetails.isWindows();
        if (!isWindows) {
            script.append("#!/bin/sh -f").append(StringHelper.LINEFEED);
        }
        script.append(commentLinePrefix()).append(" ").append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(" ").append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(" THIS FILE IS AUTOMATICALLY CREATED, DO NOT EDIT !").append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(" ").append(StringHelper.LINEFEED);
        script.append(StringHelper.LINEFEED);

        File file = getStartScriptFile();
        if (!FileHelper.isFileWritable(file, false)) {
            throw new java.lang.IllegalArgumentException("can not write to " + file.getAbsolutePath());
        }

        StringBuilder command = new StringBuilder();
        if (isWindows) {
            command.append("sc start ");
            command.append(suffix2WindowsServiceName());
            command.append(" ");
            command.append(buildServiceArguments());
        } else {
            for (String cmdPart : getStartCommand()) {
                command.append(cmdPart);
                command.append(" ");
            }

        }

        if (!OperatingSystemDetails.isWindows()) {
            script.append(command.toString()).append(" $@ & ").append(StringHelper.LINEFEED);
            script.append(StringHelper.LINEFEED);
            script.append("exit 0").append(StringHelper.LINEFEED);
        } else {
            script.append(command.toString());
        }

        try (PrintWriter fd = new PrintWriter(new FileWriter(file));) {
            fd.println(script.toString());
        }
        // set appropriate file permissions
        try {
            ChangeMod cm = new ChangeMod(file, 755);
            cm.run();
        } catch (Exception e) {
            throw new IllegalStateException("error when setting start script permissions", e);
        }

        log.info("created start script " + file.getAbsolutePath());
    }

    private File getStopScriptFile() {
        File instanceRootDir = config.getInstanceRootDir();
        instanceRootDir.mkdirs();
        File stopScriptFile
                = new File(
                        instanceRootDir,
                        "stop_is_"
                        + FileNameMapper.string2file(getSuffix())
                        + scriptFileExtension()
                );
        return stopScriptFile;
    }

    /**
     * creates the server stop script
     *
     * @throws IOException
     */
    @Override
    public void createStopScript() throws IOException {
        StringBuilder script = new StringBuilder();
        boolean isWindows = OperatingSystemDetails.isWindows();
        if (!isWindows) {
            script.append("#!/bin/sh -f").append(StringHelper.LINEFEED);
        }
        script.append(commentLinePrefix()).append(StringHelper.LINEFEED);

        script.append(commentLinePrefix()).append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(" THIS FILE IS AUTOMATICALLY CREATED, DO NOT EDIT !").append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(StringHelper.LINEFEED);
        script.append(StringHelper.LINEFEED);

        File stopScriptFile = getStopScriptFile();
        if (!FileHelper.isFileWritable(stopScriptFile, false)) {
            throw new java.io.IOException("can not write to " + stopScriptFile.getAbsolutePath());
        }

        if (isWindows) {
            script.append("sc stop ").append(suffix2WindowsServiceName()).append(StringHelper.LINEFEED);
        } else {
            script.append("kill `cat \"").append(getPIDFile().getAbsolutePath()).
                    append("\"`").append(StringHelper.LINEFEED);
            script.append("if [ \"$?\" = \"1\" ]").append(StringHelper.LINEFEED);
            script.append("then").append(StringHelper.LINEFEED);
            script.append("\texit 0").append(StringHelper.LINEFEED);
            script.append("else").append(StringHelper.LINEFEED);
            script.append("\texit $?").append(StringHelper.LINEFEED);
            script.append("fi").append(StringHelper.LINEFEED);
        }

        try (PrintWriter fd = new PrintWriter(new FileWriter(stopScriptFile));) {
            fd.println(script.toString());
        }
        // make the script executable
        ChangeMod cm = new ChangeMod(stopScriptFile, 755);
        cm.run();
        log.info("created stop script " + stopScriptFile.getAbsolutePath());
    }

    private File getBackupScriptFile() {
        File instanceRootDir = config.getInstanceRootDir();
        instanceRootDir.mkdirs();
        File backupScriptFile
                = new File(
                        instanceRootDir,
                        "backup_is_"
                        + FileNameMapper.string2file(getSuffix())
                        + scriptFileExtension()
                );
        return backupScriptFile;
    }

    /**
     * Creates a script that starts a backup of the whole instance.
     *
     * @throws IOException
     */
    @Override
    public void createBackupScript() throws IOException {
        StringBuilder script = new StringBuilder();

        boolean isWindows = OperatingSystemDetails.isWindows();
        if (isWindows) {
            script.append(commentLinePrefix()).append(" execute with cmd.exe");
        } else {
            script.append("#!/bin/csh -f ").append(StringHelper.LINEFEED);
            script.append(commentLinePrefix()).append(StringHelper.LINEFEED);
            script.append(commentLinePrefix()).append(StringHelper.LINEFEED);
        }
        script.append(commentLinePrefix()).append(" THIS FILE IS AUTOMATICALLY CREATED, DO NOT EDIT !").append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(" This script stops the Information Server,").append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(" then creates backups for all active databases").append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(" and starts the Information Server again.").append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(" \\").append(StringHelper.LINEFEED);
        script.append(StringHelper.LINEFEED);
        script.append(StringHelper.LINEFEED);

        script.append(commentLinePrefix()).append(" Stop slapd").append(StringHelper.LINEFEED);

        if (isWindows) {
            script.append("sc stop ").append(suffix2WindowsServiceName()).append(StringHelper.LINEFEED);
        } else {
            script.append("\"").
                    append(getStopScriptFile().getAbsolutePath()).append("\"").append(StringHelper.LINEFEED);

            script.append("sleep 60 ").append(StringHelper.LINEFEED);
            script.append(StringHelper.LINEFEED);
            script.append(StringHelper.LINEFEED);
        }

        // the slapcat executable
        File slapcatExecutableFile
                = new File(config.getRootBinDir(), "slapcat");

        File slapdConfigFile = getConfigFile();
        File slapdBackupConfigFile = getBackupConfigFile();
        // on Windows the regular configuration is used for the backup
        if (isWindows) {
            slapdBackupConfigFile = slapdConfigFile;
        }

        script.append(commentLinePrefix()).append(" Create backups").append(StringHelper.LINEFEED);

        File backupScriptFile = getBackupScriptFile();
        // Print Backup Scripts---------------
        for (String dbName : listDataBaseNames()) {
            ISConfiguration.DatabaseConfiguration dbConfig = getDataBase(dbName);
            if (dbConfig.isActive()) {
                String dateExpr = isWindows ? "%DD%" : "`date +%Y%m%d%H%M`";
                String tmp;
                if (isWindows) {
                    tmp = "\"" + config.getISSystemDir().getAbsolutePath()
                            + "\\backup\\"
                            + FileNameMapper.string2file(getSuffix())
                            + "\\"
                            + FileNameMapper.string2file(dbConfig.getName())
                            + "\"";
                    script.append("mkdir ").append(tmp).append(StringHelper.LINEFEED);
                    script.append(StringHelper.LINEFEED);
                    File isRootBin = config.getRootBinDir();
                    script.append("for /f %%D in ('cscript //Nologo \"").append(isRootBin).append("\\getDateTimeUTC.vbs\"') DO set DD=%%D").append(StringHelper.LINEFEED);
                } else {
                    tmp = "\"" + config.getISSystemDir().getAbsolutePath()
                            + "/backup/"
                            + FileNameMapper.string2file(getSuffix())
                            + "/"
                            + FileNameMapper.string2file(dbConfig.getName())
                            + "\"";
                    script.append("mkdir -p ").append(tmp).append(StringHelper.LINEFEED);
                    script.append(StringHelper.LINEFEED);
                }
                script.append("\"").append(slapcatExecutableFile.getAbsolutePath()).
                        append("\" -f \"").append(slapdBackupConfigFile.getAbsolutePath()).
                        append("\" -b ").append((isMultipleDatabases() ? "\"cn=" + dbConfig.getName() + "," : "\"")).
                        append(getSuffix()).append("\" -l ").
                        append(tmp).
                        append((isWindows ? "\\" : "/")).append(dbConfig.getName()).
                        append("_").append(dateExpr).
                        append(".ldif").append(StringHelper.LINEFEED);
                script.append(StringHelper.LINEFEED);
            }
        }

        script.append(StringHelper.LINEFEED);

        File start = getStartScriptFile();
        script.append(commentLinePrefix()).append(" Run slapd").append(StringHelper.LINEFEED);
        script.append("\"").append(start.getAbsolutePath()).append("\"").append(StringHelper.LINEFEED);

        script.append(StringHelper.LINEFEED);
        script.append(StringHelper.LINEFEED);
        script.append(StringHelper.LINEFEED);
        script.append("exit 0").append(StringHelper.LINEFEED);

        try (PrintWriter fd = new PrintWriter(new FileWriter(backupScriptFile));) {
            fd.println(script.toString());
        }
        ChangeMod cm = new ChangeMod(backupScriptFile, 755);
        cm.run();
        log.info("created backup script " + backupScriptFile.getAbsolutePath());
    }

    private File getRestoreScriptFile() {
        File instanceRootDir = config.getInstanceRootDir();
        instanceRootDir.mkdirs();
        File restoreScriptFile
                = new File(
                        instanceRootDir,
                        "restore_is_"
                        + FileNameMapper.string2file(getSuffix())
                        + scriptFileExtension());
        return restoreScriptFile;
    }

    @Override
    public void createRestoreScript() throws IOException {
        File slapdConfigFile = getConfigFile();
        File slapdBackupConfigFile = getBackupConfigFile();
        File stop = getStopScriptFile();
        File restoreScriptFile = getRestoreScriptFile();
        if (!FileHelper.isFileWritable(restoreScriptFile, false)) {
            throw new IOException("can not write to " + restoreScriptFile.getAbsolutePath());
        }

        StringBuilder script = new StringBuilder();
        if (OperatingSystemDetails.isWindows()) {
            script.append(commentLinePrefix()).append(" execute with cmd.exe").
                    append(StringHelper.LINEFEED);
        } else {
            script.append("#!/bin/csh -f ").append(StringHelper.LINEFEED);
            script.append(commentLinePrefix()).append(StringHelper.LINEFEED);
            script.append(commentLinePrefix()).append(StringHelper.LINEFEED);
        }
        script.append(commentLinePrefix()).append(" THIS FILE IS AUTOMATICALLY CREATED, DO NOT EDIT !").append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(" This script stops the Information Server,").append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(" then creates restores all active databases from backup").append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(" and starts the Information Server again.").append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(" \\").append(StringHelper.LINEFEED);
        script.append(StringHelper.LINEFEED);
        script.append(StringHelper.LINEFEED);
        script.append(commentLinePrefix()).append(" Stop slapd").append(StringHelper.LINEFEED);

        if (OperatingSystemDetails.isWindows()) {
            script.append("sc stop ").append(suffix2WindowsServiceName()).
                    append(StringHelper.LINEFEED);
        } else {
            script.append("\"").
                    append(stop.getAbsolutePath()).
                    append("\"").
                    append(StringHelper.LINEFEED);
        }

        File bin = config.getRootBinDir();
        String slapdInstDirSpec = System.getProperty("slapdInstDir");
        if (StringHelper.isNotEmpty(slapdInstDirSpec)) {
            bin = new File(slapdInstDirSpec);
        }
        File slapadd;
        if (OperatingSystemDetails.isWindows()) {
            if (getDebugLevel().intValue() != 0) {
                bin = new File(bin, "debug");
            }
            slapadd = new File(bin, "slapadd.exe");
        } else {
            slapadd = new File(bin, "slapadd");
        }
        script.append(commentLinePrefix()).
                append(" run slapadd").
                append(StringHelper.LINEFEED);

        StringBuilder command = new StringBuilder();
        if (OperatingSystemDetails.isWindows()) {
            script.append("set boption=%1%").append(StringHelper.LINEFEED);
            script.append("set ldif=%2").append(StringHelper.LINEFEED);
            command.append("\"").
                    append(slapadd.getAbsolutePath()).
                    append("\"").
                    append(" -v -c");
            command.append((getDebugLevel().intValue() != 0) ? " -d " + getDebugLevel() : "");
            command.append(" -b %boption%");
            command.append(" -f \"").append(slapdConfigFile.getAbsolutePath().replace("%", "%%")).append("\"");
            command.append(" -l %ldif%");
            // log the output to a log file
            command.append(" > \"").append(getLogFileName()).append("\" 2<&1");
        } else {
            command.append("\"").
                    append(slapadd.getAbsolutePath()).
                    append("\"").
                    append(" -v -c").
                    append((getDebugLevel().intValue() != 0) ? " -d " + getDebugLevel() : "").
                    append(" -f \"").
                    append(slapdBackupConfigFile.getAbsolutePath()).
                    append("\"");
            command.append(" -b \"$1\"");
            command.append(" -l \"$2\"");
            command.append(" >& \"").
                    append(getLogFileName()).
                    append("\"");
        }
        script.append(command);

        script.append(StringHelper.LINEFEED);

        try (PrintWriter pw = new PrintWriter(new FileWriter(restoreScriptFile));) {
            pw.println(script.toString());
        }
        ChangeMod cm = new ChangeMod(restoreScriptFile, 755);
        cm.run();
    }

    private File getInstallAsServiceScriptFile() {
        if (!OperatingSystemDetails.isWindows()) {
            return null;
        }
        File instanceRootDir = config.getInstanceRootDir();
        instanceRootDir.mkdirs();
        File installAsServiceScriptFile
                = new File(
                        instanceRootDir,
                        "install_as_service_"
                        + FileNameMapper.string2file(getSuffix())
                        + scriptFileExtension());
        return installAsServiceScriptFile;
    }

    private File getUpdateRegistryScriptFile() {
        if (!OperatingSystemDetails.isWindows()) {
            return null;
        }
        File configDir = config.getConfigurationDir();
        File updateRegistryFile
                = new File(
                        configDir,
                        "install_as_service_" + FileNameMapper.string2file(getSuffix()) + ".reg"
                );
        return updateRegistryFile;
    }

    @Override
    public void createInstallAsServiceScript() throws IOException {
        if (!OperatingSystemDetails.isWindows()) {
            return;
        }

        File installAsServiceScriptFile = getInstallAsServiceScriptFile();
        if (!FileHelper.isFileWritable(installAsServiceScriptFile, false)) {
            throw new IOException("can not write to " + installAsServiceScriptFile.getAbsolutePath());
        }

        File updateRegistryFile = getUpdateRegistryScriptFile();
        String serviceName = getSuffix().replace('=', '_').replace(',', '_');

        try (PrintWriter registryUpdateScriptWriter = new PrintWriter(new FileWriter(updateRegistryFile));) {
            registryUpdateScriptWriter.println("REGEDIT4");
            registryUpdateScriptWriter.println("[HKEY_LOCAL_MACHINE\\SOFTWARE\\" + serviceName + "]");
            registryUpdateScriptWriter.println("\"Urls\"=\"" + getServerURISpec() + getSuffix() + "\"" + StringHelper.LINEFEED);
            registryUpdateScriptWriter.println("[HKEY_LOCAL_MACHINE\\SOFTWARE\\" + serviceName + "]" + StringHelper.LINEFEED);

            // double the backslashes of the path for the registry file
            String path = getConfigFile().getAbsolutePath();
            int index = path.indexOf('\\');
            int t = -1;
            String winpath = "";
            while (index > -1) {
                winpath = winpath + path.substring(0, index) + "\\\\";
                path = path.substring(index + 1, path.length());
                t = index;
                index = path.indexOf('\\');
            }
            if (t > -1) {
                winpath = winpath + path.substring(0, path.length());
            }

            registryUpdateScriptWriter.println("\"ConfigFile\"=\"" + winpath + "\"" + StringHelper.LINEFEED);
            registryUpdateScriptWriter.println("[HKEY_LOCAL_MACHINE\\SOFTWARE\\" + serviceName + "]");
            registryUpdateScriptWriter.println(String.format("\"DebugLevel\"=dword:%08x", getDebugLevel()));
        }

        try (PrintWriter scriptWriter = new PrintWriter(new FileWriter(installAsServiceScriptFile));) {

            scriptWriter.println(commentLinePrefix());
            scriptWriter.println(commentLinePrefix());
            scriptWriter.println(commentLinePrefix() + " THIS FILE IS AUTOMATICALLY CREATED, DO NOT EDIT !");
            scriptWriter.println(commentLinePrefix());
            scriptWriter.println();
            scriptWriter.println();
            String command;

            command
                    = "\"" + getBinary().getAbsolutePath() + "\" install "
                    + serviceName
                    + " "
                    + serviceName;
            scriptWriter.println(commentLinePrefix() + " Install slapd server as Windows service");
            scriptWriter.println(command);

            command = "regedit /s \"" + updateRegistryFile.getAbsolutePath() + "\"";
            scriptWriter.println(commentLinePrefix() + " Register slapd");
            scriptWriter.println(command);
        }
        // Now make the script executable
        ChangeMod cm = new ChangeMod(installAsServiceScriptFile, 755);
        cm.run();
    }

    private File getUninstallAsServiceScriptFile() {
        if (!OperatingSystemDetails.isWindows()) {
            return null;
        }
        File instanceRootDir = config.getInstanceRootDir();
        instanceRootDir.mkdirs();
        File uninstallAsServiceScriptFile = new File(
                instanceRootDir,
                "uninstall_as_service_"
                + FileNameMapper.string2file(getSuffix())
                + scriptFileExtension()
        );
        return uninstallAsServiceScriptFile;
    }

    private File getCleanUpRegistryScriptFile() {
        if (!OperatingSystemDetails.isWindows()) {
            return null;
        }
        File configDir = config.getConfigurationDir();
        File cleanUpRegistryScriptFile
                = new File(
                        configDir,
                        "uninstallAsService_" + FileNameMapper.string2file(getSuffix()) + ".reg"
                );
        return cleanUpRegistryScriptFile;
    }

    @Override
    public void createUninstallAsServiceScript() throws IOException {
        if (!OperatingSystemDetails.isWindows()) {
            return;
        }

        File uninstallAsServiceScriptFile = getUninstallAsServiceScriptFile();
        if (!FileHelper.isFileWritable(uninstallAsServiceScriptFile, false)) {
            throw new IOException("can not write to " + uninstallAsServiceScriptFile.getAbsolutePath());
        }

        File cleanUpRegistryScriptFile = getCleanUpRegistryScriptFile();
        String serviceName = getSuffix().replace('=', '_').replace(',', '_');

        try (PrintWriter registryCleanUpScriptWriter = new PrintWriter(new FileWriter(cleanUpRegistryScriptFile));) {
            registryCleanUpScriptWriter.println("REGEDIT4");
            registryCleanUpScriptWriter.println("[-HKEY_LOCAL_MACHINE\\SOFTWARE\\" + serviceName + "]" + StringHelper.LINEFEED);
        }

        try (PrintWriter scriptWriter = new PrintWriter(new FileWriter(uninstallAsServiceScriptFile));) {

            scriptWriter.println(commentLinePrefix());
            scriptWriter.println(commentLinePrefix());
            scriptWriter.println(commentLinePrefix() + " THIS FILE IS AUTOMATICALLY CREATED, DO NOT EDIT !");
            scriptWriter.println(commentLinePrefix());
            scriptWriter.println();
            scriptWriter.println();
            String command;

            command = "\"" + getBinary().getAbsolutePath() + "\" remove " + serviceName;
            scriptWriter.println(commentLinePrefix() + " Uninstall slapd server as Windows service");
            scriptWriter.println(command);

            command = "regedit /s \"" + cleanUpRegistryScriptFile.getAbsolutePath() + "\"";
            scriptWriter.println(commentLinePrefix() + " Unregister slapd");
            scriptWriter.println(command);
        }
        // Now make the script executable
        ChangeMod cm = new ChangeMod(uninstallAsServiceScriptFile, 755);
        cm.run();
    }

    public void dumpDB(File[] ldifFiles, boolean restartAfterDump) {

        List<String> dataBaseNames = listDataBaseNames();
        if (ldifFiles.length != dataBaseNames.size()) {
            log.error("number of specified archive files ("
                    + ldifFiles.length
                    + ") differs from number of databases ("
                    + dataBaseNames.size()
                    + ").");
            return;
        }

        boolean wasRunning = isRunning();
        if (wasRunning) {
            stop();
        }
        int iDB = 0;

        for (String dataBaseName : dataBaseNames) {
            dumpDB(dataBaseName, ldifFiles[iDB], true, false);
            iDB++;
        }

        if (wasRunning && restartAfterDump) {
            start();
        }
    }

    /**
     *
     * @param dbName
     * @param ldifFile
     * @param createGZip whether the dump is written gzipped to ldifFile.gz
     * instead of ldifFile
     * @param restartAfterDump
     */
    public void dumpDB(String dbName, File ldifFile, boolean createGZip, boolean restartAfterDump) {

        File bin = config.getRootBinDir();
        String slapdInstDirSpec = System.getProperty("slapdInstDir");
        if (StringHelper.isNotEmpty(slapdInstDirSpec)) {
            bin = new File(slapdInstDirSpec);
        }
        File slapcat;
        if (OperatingSystemDetails.isWindows()) {
            if (getDebugLevel().intValue() != 0) {
                bin = new File(bin, "debug");
            }
            slapcat = new File(bin, "slapcat.exe");
        } else {
            slapcat = new File(bin, "slapcat");
        }

        File confFile = getBackupConfigFile();

        if (confFile == null) {
            return;
        }

        boolean wasRunning = isRunning();
        if (wasRunning) {
            stop(); // shutdown the server
        }

        if (StringHelper.isNullOrEmpty(dbName)
            && isMultipleDatabases()) {
            throw new java.lang.IllegalArgumentException("database name needed for this multiple database configuration of " + getSuffix());
        }
        String fqDbName = (isMultipleDatabases() ? "cn=" + dbName + "," : "") + getSuffix();

        int code = 0;
        try {
            String[] command = {
                slapcat.getAbsolutePath(),
                "-d", getDebugLevel() + "",
                "-f", confFile.getAbsolutePath(),
                "-b", fqDbName
            };

            if (createGZip) {
                String gzipFileName = ldifFile.getAbsolutePath() + ".gz";
                try (GZIPOutputStream gzip = new GZIPOutputStream(new FileOutputStream(gzipFileName));) {
                    log.debug("writing to gzip file: " + gzipFileName);
                    // we wait a Max. of 6 hours
                    code = SubProcess.runSynchroneousProcess(log, null, command, null, gzip, err, 360L * 60L * 1000L);
                }
            } else {
                command = ArraysHelper.appendAll(command, new String[]{"-l", ldifFile.getAbsolutePath()});
                log.info("start dumping DB " + fqDbName + " to " + ldifFile);
                // we wait a Max. of 6 hours
                code = SubProcess.runSynchroneousProcess(log, null, command, null, out, err, 360L * 60L * 1000L);
                if (code == 0) {
                    log.info("finished dumping DB " + fqDbName + " to " + ldifFile);
                }
            }
        } catch (IOException | RuntimeException exp) {
            throw new IllegalStateException("error while backing up data base " + fqDbName, exp);
        }

        if (code != 0) {
            throw new IllegalStateException("error (code: "
                    + code
                    + ") while backing up data base "
                    + fqDbName
            );
        }

        if (wasRunning && restartAfterDump) {
            start();
        }
    }

    /**
     * Stops the instance and creates a simple zip archive containing the whole
     * instance directory.
     *
     * @param archiveFile
     * @param restartAfterDump
     * @throws IllegalStateException
     */
    public void archiveDB(File archiveFile, boolean restartAfterDump) throws IllegalStateException {
        boolean wasRunning = false;
        if (isRunning()) {
            wasRunning = true;
            stop();
        }

        File dbInstanceDir = getInstanceRootDir();
        try {
            FileHelper.zip(dbInstanceDir, archiveFile, true);
        } catch (IOException | RuntimeException ex) {
            throw new IllegalStateException("error while archiving database instance " + getName(), ex);
        }

        if (wasRunning && restartAfterDump) {
            start();
        }
    }

    private void init() throws IOException {
        createScripts();
        start();
        createRootEntries();
    }

    /**
     * Installs the instance as a Windows service. You need Administrator
     * rights.
     *
     * @param username if not running with administrator permissions, this can
     * be a Windows Administrator's user name
     * @param password if not running with administrator permissions, this can
     * be a Windows Administrator's password
     */
    @Override
    public void installAsService(String username, String password) {

        if (!OperatingSystemDetails.isWindows()) {
            throw new UnsupportedOperationException("Service not supported");
        }
        boolean needRunAsAdmin = false;

        if (!SlapdDriverAdminTools.hasWindowsAdminPermissions()) {
            if ((SlapdDriverAdminTools.getWindowsAdminPassword() == null)
                && !SlapdDriverAdminTools.checkWindowsUser(username, password)) {
                throw new IllegalStateException("Permission denied to install a Windows Service. You should have administrator permissions to change the preferences of Information Server or to install it as Windows Service.");
            }
            needRunAsAdmin = true;
            if (SlapdDriverAdminTools.getWindowsAdminPassword() != null) {
                username = "Administrator";
                password = SlapdDriverAdminTools.getWindowsAdminPassword();
            }
        }

        int state = -1;
        if (!SlapdDriverAdminTools.checkRunningDefaultWindowsService(getHost())) {
            String checkServiceInstalledCmd = "cmd.exe /c sc query " + SlapdDriver.DEFAULT_OPENLDAP_WINDOWSSERVICE_NAME;

            try {
                state = SubProcess.runSynchroneousProcess(log, null, checkServiceInstalledCmd, null, out, err, 1L * 60L * 1000L);
            } catch (IOException ex) {
                throw new IllegalStateException("error while checking if default service has been installed", ex);
            }

            if (state == 0) {
                // the default OpenLDAP service is installed: start it
                String startDefaultServiceCmd = "cmd.exe /c sc start " + SlapdDriver.DEFAULT_OPENLDAP_WINDOWSSERVICE_NAME;

                try {
                    state = SubProcess.runSynchroneousProcess(log, null, startDefaultServiceCmd, null, out, err, 1L * 60L * 1000L);
                } catch (IOException ex) {
                    throw new IllegalStateException("error while checking if default service has been installed", ex);
                }

                if ((state != 0) && (state != 1056)) {
                    if (state == 5) {
                        if (OperatingSystemDetails.isAtLeastWindowsVista()) {
                            throw new IllegalStateException("Could not start default database service due to insufficent permissions. "
                                    + "The application must be run in elevated mode");
                        } else {
                            throw new IllegalStateException("could not start default service, must run command as administrator");
                        }
                    }
                    throw new IllegalStateException("could not start default service");
                }
            } else { // no default service installed: install it
                String[] slapdInstallCmd;
                if (!needRunAsAdmin) {
                    slapdInstallCmd = new String[]{
                        "cmd", "/c",
                        getBinary().getAbsolutePath() + " install"
                    };
                } else {
                    slapdInstallCmd = new String[]{
                        SlapdDriverAdminTools.getPsExec().getAbsolutePath(),
                        "-u", username,
                        "-p", password,
                        getBinary().getAbsolutePath(),
                        "install"
                    };
                }
                log.debug(maskPassword(slapdInstallCmd));

                try {
                    state = SubProcess.runSynchroneousProcess(log, null, slapdInstallCmd, null, out, err, 1L * 60L * 1000L);
                } catch (IOException ioe) {
                    log.debug("ERROR by " + maskPassword(slapdInstallCmd), ioe);
                }

                if (state != 0) {
                    throw new IllegalStateException("could not register default service");
                }
            }
        }

        String serviceName = getSuffix().replace('=', '_').replace(',', '_');
        String[] slapdInstallCmd;
        if (!needRunAsAdmin) {
            slapdInstallCmd = new String[]{
                "cmd", "/c",
                getBinary().getAbsolutePath()
                + " install "
                + serviceName
                + " "
                + serviceName
            };
        } else {
            slapdInstallCmd = new String[]{
                SlapdDriverAdminTools.getPsExec().getAbsolutePath(),
                "-u", username,
                "-p", password,
                getBinary().getAbsolutePath(),
                "install",
                serviceName,
                serviceName
            };
        }
        log.debug(maskPassword(slapdInstallCmd));
        state = -1;
        try {
            state = SubProcess.runSynchroneousProcess(log, null, slapdInstallCmd, null, out, err, 1L * 60L * 1000L);
        } catch (IOException ioe) {
            log.debug("ERROR by " + maskPassword(slapdInstallCmd), ioe);
            throw new IllegalStateException("could not install service", ioe);
        }
        log.debug("state " + state);

        if ((state > 0)
            && (state != 1)
            && (state != 1056)) {
            throw new IllegalStateException("could not install service, SC error code " + state);
        }
        log.info("installed " + getName() + " as a service");
    }

    // hides the value following a "-p" option when a command is logged
    private static List<String> maskPassword(String[] command) {
        List<String> masked = new ArrayList<>(Arrays.asList(command));
        for (int i = 0; i + 1 < masked.size(); i++) {
            if ("-p".equals(masked.get(i))) {
                masked.set(i + 1, "****");
            }
        }
        return masked;
    }

    @Override
    public List<String> listDataBaseNames() {
        return config.getDataBaseNames();
    }

    public List<ISSlapdConfiguration.SlapdDatabaseConfiguration> listDataBases() {
        List<ISSlapdConfiguration.SlapdDatabaseConfiguration> dbConfigs
                = new ArrayList<>();
        for (String dbname : listDataBaseNames()) {
            dbConfigs.add(
                    config.getDataBase(dbname)
            );
        }
        return dbConfigs;
    }

    @Override
    public void loadDB(URI ldifURI, String fullDbName, boolean restartAfterOperation) {
        boolean wasRunning = isRunning();
        if (wasRunning) {
            stop(); // halt the server
        }
        log.debug("Starting load database............");
        boolean isWindows = OperatingSystemDetails.isWindows();

        File ldifFile;
        boolean removeExpanded = false;
        if (ldifURI.getPath().toLowerCase().endsWith(".gz")) {
            ldifFile = gunzipURI(ldifURI, true);
            removeExpanded = true;
        } else {
            ldifFile = new File(ldifURI.getPath());
        }

        try {
            File instanceDir = config.getInstanceRootDir();

            String filename = "restore_is_"
                    + FileNameMapper.string2file(getSuffix() + scriptFileExtension());

            File run = new File(
                    instanceDir,
                    filename
            );

            if (!FileHelper.isFileReadable(run)) {
                throw new IllegalStateException("no run script for re-loading of backup to database found");
            }

            String[] command;
            if (!isWindows) {
                command
                        = new String[]{
                            run.getAbsolutePath(),
                            fullDbName,
                            ldifFile.getAbsolutePath()
                        };
            } else {
                command
                        = new String[]{
                            "\"" + run.getAbsolutePath() + "\"",
                            "\"" + fullDbName + "\"",
                            "\"" + ldifFile.getAbsolutePath() + "\""
                        };
            }
            log.info("start loading database " + fullDbName + " from " + ldifFile);
            SubProcessState sps = SubProcess.runAsynchroneousProcess(log, null, command, null, out, err, Long.MAX_VALUE);

            // wait for a Max. of 48 hours for the restore to finish
            int code = sps.waitForExitCode(2L * 24L * 60L * 60L * 1000L);
            if (code != 0 && code != 1) {
                throw new IllegalStateException("could not load backup, sub-process returned code " + SubProcessState.printState(code));
            }
            log.info("Successfully restored backup of database " + fullDbName + " from " + ldifFile);
        } catch (IllegalStateException | InterruptedException | ExecutionException | TimeoutException exp) {
            throw new IllegalStateException(
                    "error while loading database from the file " + ldifURI.getPath(),
                    exp);
        } finally {
            if (removeExpanded && ldifFile.exists()) {
                ldifFile.delete();
            }
        }
        if (wasRunning && restartAfterOperation) {
            start(); // Start up the server again
        }
    }

    private File gzipFile(File file) {
        try {
            byte[] data = new byte[1024];
            try (FileInputStream in = new FileInputStream(file);) {
                GZIPOutputStream zippedOutput = new GZIPOutputStream(new FileOutputStream(file.getAbsolutePath() + ".gz"));
                int read;
                while ((read = in.read(data, 0, 1024)) != -1) {
                    zippedOutput.write(data, 0, read);
                }
                zippedOutput.finish();
                zippedOutput.close();
                return new File(file.getAbsolutePath() + ".gz");
            }
        } catch (IOException ioe) {
            log.debug(ioe.getMessage());
            return null;
        }
    }

    private File gunzipURI(URI uri, boolean replaceEndLine) {
        String zipFileName;
        if (uri.getPath().endsWith(".gz")) {
            zipFileName = uri.getPath().substring(0, uri.getPath().length() - 3);
        } else {
            zipFileName = uri.getPath();
        }

        try {
            try (BufferedReader buf = new BufferedReader(new InputStreamReader(new GZIPInputStream(uri.toURL().openStream())));) {
                String line;
                try (PrintWriter pw = new PrintWriter(zipFileName);) {
                    while ((line = buf.readLine()) != null) {
                        if (!replaceEndLine) {
                            if (line.endsWith("\r")) {
                                line = line.substring(0, line.length() - 1);
                            }
                        }
                        pw.println(line);
                    }
                }
            }
        } catch (IOException iOException) {
            throw new IllegalStateException(
                    "could not unzip " + uri,
                    iOException);
        }
        return new File(zipFileName);
    }

    /**
     * Recreates the tgis system's indices.
     *
     * @param restartAfterReindex if true, shutdown and restart the server
     * @throws IOException when files could not be written to
     */
    @Override
    public void reindex(boolean restartAfterReindex) throws IOException {
        if (!isConfigured()) {
            throw new java.lang.IllegalStateException("configuration has been modified and not saved");
        }
        if (isRunning()) {
            stop();
        } else {
            restartAfterReindex = false;
        }

        // the backup configuration file is used for the reindexing
        File backupConfigFile = getBackupConfigFile();

        File bin = config.getRootBinDir();
        if (OperatingSystemDetails.isWindows()) {
            if (getDebugLevel().intValue() != 0) {
                bin = new File(bin, "debug");
            }
        }
        File slapindex = new File(bin, "slapindex");

        for (String dbName : listDataBaseNames()) {
            removeIndexFiles(dbName);
            String dbDN = (isMultipleDatabases() ? "cn=" + dbName + "," : "") + getSuffix();

            String[] command
                    = new String[]{
                        slapindex.getAbsolutePath(),
                        "-b", dbDN,
                        "-f", backupConfigFile.getAbsolutePath()
                    };

            try {
                SubProcess.runSynchroneousProcess(
                        log, null,
                        command, null, out, err, Long.MAX_VALUE);
            } catch (IOException | RuntimeException exp) {
                throw new IllegalStateException(
                        "An error occured when recreating index files for database "
                        + dbName,
                        exp);
            }
        }
        if (restartAfterReindex) {
            start();
        }
    }

    @Override
    public void reindex(String name, boolean restartAfterReindex) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    // Removes the XML file associated with this SlapdDriver object.
    public void removeXmlConf() throws IOException {
        File isSystemDir = config.getISSystemDir();
        FileHelper.requireFileIsWritable(isSystemDir, false);
        String isSysDirPath = isSystemDir.getAbsolutePath();
        String fname = getSuffix().replace('=', '_');
        String fileName = fname.replace(',', '_');
        String filename = fileName + ".xml";
        File sld = new File(isSysDirPath, "SLD");
        FileHelper.requireFileIsWritable(sld, false);

        File xml = new File(sld, filename);

        FileHelper.requireFileIsWritable(xml, false);
        log.debug("Remove file " + xml.getAbsolutePath());
        xml.delete();

        if (sld.listFiles() != null && sld.listFiles().length < 1) {
            sld.delete();
        }
    }

    /**
     * Removes all files within the server instance directory.
     *
     * @throws IOException if files cannot be removed
     */
    @Override
    public void removeInstance() throws IOException {

        stop();

        // we remove the databases
        for (String dbname : listDataBaseNames()) {
            removeDB(dbname, false);
        }
        File startScriptFile = getStartScriptFile();
        FileHelper.requireFileIsWritable(startScriptFile, false);
        boolean deleted;
        deleted = startScriptFile.delete();

        File backupScriptFile = getBackupScriptFile();
        FileHelper.requireFileIsWritable(backupScriptFile, false);
        deleted = backupScriptFile.delete();

        File stopScriptFile = getStopScriptFile();
        FileHelper.requireFileIsWritable(stopScriptFile, false);
        deleted = stopScriptFile.delete();

        File slapdConfFile = getConfigFile();
        FileHelper.isFileWritable(slapdConfFile, false);
        deleted = slapdConfFile.delete();

        slapdConfFile = getBackupConfigFile();
        FileHelper.isFileWritable(slapdConfFile, false);
        deleted = slapdConfFile.delete();

        File installAsServiceScriptFile = getInstallAsServiceScriptFile();
        if (installAsServiceScriptFile != null) {
            FileHelper.requireFileIsWritable(installAsServiceScriptFile, false);
            installAsServiceScriptFile.delete();
        }
        if (config.isService()) {
            uninstallAsService(null, null);
        }
        File uninstallAsServiceScriptFile = getUninstallAsServiceScriptFile();
        if (uninstallAsServiceScriptFile != null) {
            FileHelper.requireFileIsWritable(uninstallAsServiceScriptFile, false);
            uninstallAsServiceScriptFile.delete();
        }
        File configurationDir = config.getConfigurationDir();

        if (FileHelper.isFileWritable(configurationDir, true)) {
            for (File temp : configurationDir.listFiles()) {
                FileHelper.requireFileIsWritable(temp, false);
                temp.delete();
            }
            deleted = configurationDir.delete();
        }
        File instanceRootDir = config.getInstanceRootDir();

        if (!(OperatingSystemDetails.isWindows())) {
            File logDir = new File(instanceRootDir, "log");
            if (FileHelper.isFileWritable(logDir, false)) {
                File[] logs = logDir.listFiles();
                if (logs != null) {
                    for (File temp : logs) {
                        FileHelper.isFileWritable(temp, false);
                        temp.delete();
                    }
                }
                logDir.delete();
            }
        }
        if (FileHelper.isFileWritable(instanceRootDir, true)) {
            for (File temp : instanceRootDir.listFiles()) {
                FileHelper.requireFileIsWritable(temp, false);
                temp.delete();
            }
            deleted = instanceRootDir.delete();
        }
        File argsFile = getArgsFile();
        FileHelper.requireFileIsWritable(argsFile, false);
        deleted = argsFile.delete();
        File pidFile = getPIDFile();
        FileHelper.requireFileIsWritable(pidFile, false);
        deleted = pidFile.delete();

        removeXmlConf();
    }

    @Override
    public void removeDB(String dbName, boolean all) throws IOException {
        if (StringHelper.isNullOrEmpty(dbName)) {
            if (isMultipleDatabases()) {
                throw new java.lang.IllegalArgumentException(
                        "database name needed for this multiple database configuration of "
                        + getSuffix()
                );
            } else {
                dbName = getSuffix();
            }
        }
        if (!listDataBaseNames().contains(dbName)) {
            throw new java.lang.IllegalArgumentException("database " + dbName + " does not exist.");
        }

        Boolean wasRunning = isRunning();
        if (wasRunning) {
            stop();
        }

        removeIndexFiles(dbName);

        ISConfiguration.DatabaseConfiguration dataBase = getDataBase(dbName);
        File dbDir = dataBase.getDirectory();

        File db = new File(dbDir, DataFile.dn2id.name() + ".dbb");
        FileHelper.isFileWritable(db, false);
        db.delete();
        db = new File(dbDir, DataFile.id2entry.name() + ".dbb");
        FileHelper.isFileWritable(db, false);
        db.delete();
        db = new File(dbDir, DataFile.nextid.name() + ".dbb");
        FileHelper.isFileWritable(db, false);
        db.delete();

        if (all) {
            dbDir.delete();

            removeDataBaseConfig(dbName);

            if (listDataBaseNames().size() > 0) {
                createInstanceConfiguration();
            }
        }
        log.info("removed database " + dbName + " from server instance " + getName());
        if (wasRunning) {
            start();
        }
    }

    /**
     * Removes an active database from the instance's configuration. This method
     * does not modify configuration files; createInstanceConfiguration() is
     * required for writing new configuration files.
     *
     * @param dbName
     */
    private void removeDataBaseConfig(String dbName) {
        if (this.listDataBaseNames().contains(dbName)) {
            this.config.removeDatabase(dbName);
        } else {
            throw new java.lang.IllegalArgumentException("database " + dbName + " does not exist.");
        }
    }

    /**
     * Removes all index files from the specified database.
     *
     * @param dbName
     * @throws IOException
     */
    private void removeIndexFiles(String dbName) throws IOException {
        if (!this.listDataBaseNames().contains(dbName)) {
            throw new java.lang.IllegalArgumentException("database " + dbName + " does not exist.");
        }

        ISConfiguration.DatabaseConfiguration dataBase = getDataBase(dbName);
        File dbDir = dataBase.getDirectory();
        File[] files = dbDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        if (!FileHelper.isFileWritable(dbDir, false)) {
            throw new IOException("no write permission to remove index files for database " + dbName);
        }

        for (File indexFileCandidate : files) {
            if (!indexFileCandidate.getName().endsWith(".dbb")) {
                continue;
            }

            // the data files are kept
            if ((!"nextid.dbb".equals(indexFileCandidate.getName()))
                && (!"id2entry.dbb".equals(indexFileCandidate.getName()))
                && (!"dn2id.dbb".equals(indexFileCandidate.getName()))) {

                if (indexFileCandidate.delete()) {
                    log.info("removed index file " + indexFileCandidate.getAbsolutePath() + " of database " + dbName);
                } else {
                    log.warn("could not remove index file " + indexFileCandidate.getAbsolutePath() + " of database " + dbName);
                }
            }
        }
    }

    /**
     * Replaces the database files of the specified database name.
     *
     * @param dbName name of the database to remove all DB files and index files
     * from, and then to copy the DB and index files from sourcedir to the
     * database directory.
     * @param sourcedir directory containing the &lt;name&gt;.dbb database files
     * @throws IOException
     * @throws UnsupportedOperationException
     */
    @Override
    public void replaceDBFiles(String dbName, File sourcedir) throws IOException, UnsupportedOperationException {
        log.debug("replaceDBFiles " + dbName + ", " + sourcedir);

        boolean running = false;
        if (isRunning()) {
            running = true;
            stop();
        }

        if (!sourcedir.isDirectory()) {
            throw new java.lang.UnsupportedOperationException("archive import is not (yet) supported");
        }

        List<File> dbFiles = new ArrayList<>();

        for (DataFile data : DataFile.values()) {
            File dataFile = new File(sourcedir, data.name() + ".dbb");
            if (!FileHelper.isFileReadable(dataFile)) {
                throw new java.lang.IllegalStateException("file " + dataFile.getAbsolutePath() + " is not readable");
            }
            dbFiles.add(dataFile);
        }

        boolean copyIndexFiles = true;
        List<File> indexFiles = new ArrayList<>();
        for (IndexFile index : IndexFile.values()) {
            File indexFile = new File(sourcedir, index.name() + ".dbb");
            if (FileHelper.isFileReadable(indexFile)) {
                indexFiles.add(indexFile);
            } else if (index.isMandatory()) {
                log.warn("file " + indexFile.getAbsolutePath()
                        + " is not readable; index files will be recreated from data files");
                copyIndexFiles = false;
                break;
            }
        }

        try {
            removeDB(dbName, false);

            File dbDir = getDataBase(dbName).getDirectory();

            for (File file : dbFiles) {
                File targetFile = new File(dbDir, file.getName());
                log.info("import (copy) DB file " + file + " to " + targetFile);
                FileHelper.copyFile(file, targetFile);
            }

            if (copyIndexFiles) {
                for (File file : indexFiles) {
                    File targetFile = new File(dbDir, file.getName());
                    log.info("import (copy) DB Index file " + file + " to " + targetFile);
                    FileHelper.copyFile(file, targetFile);
                }
            } else {
                createIndexFiles();
            }

        } catch (IOException | RuntimeException exp) {
            log.error("replacing database files for database " + dbName + " using sources in " + sourcedir.getAbsolutePath() + " failed:", exp);
            throw new java.lang.IllegalStateException("when replacing database files for database " + dbName + " using sources in " + sourcedir.getAbsolutePath(), exp);
        }

        log.info("successfully replaced database files for database " + dbName);

        if (running) {
            start();
        }
    }

    /**
     * Backup a database with slapcat, delete all files in the database
     * directory, and the import the database with slapadd.
     *
     * @param dbName
     * @param dumpDir
     * @param restartAfterOperation
     * @throws IOException
     */
    public void compactDB(String dbName, File dumpDir, boolean restartAfterOperation) throws IOException {
        boolean wasRunning = isRunning();
        if (wasRunning) {
            stop(); // halt the server
        }
        dumpDir.mkdirs();
        String fqDbName = isMultipleDatabases() ? ("cn=" + dbName + "," + getSuffix()) : getSuffix();
        File ldifFile = new File(
                dumpDir,
                fqDbName.replace('=', '_') + "_"
                + LocalDateTime.now().toString().replace(':', '-')
                + ".ldif"
        );
        dumpDB(dbName, ldifFile, false, false);
        removeDB(dbName, false);
        loadDB(ldifFile.toURI(), fqDbName, false);
        if (wasRunning && restartAfterOperation) {
            start(); // Start up the server again
        }
    }

    /**
     * set the Unix file permissions for the start script and the instance
     * directory
     */
    public void setupFilePermissions() throws IOException {
        if (OperatingSystemDetails.isWindows()) {
            log.warn("setupFilePermissions: operation only available on Linux and SunOS");
        }
        String cmd = "chmod 755 \"" + getStartScriptFile().getAbsolutePath() + "\"";
        SubProcess.runSynchroneousProcess(log, null, cmd, null, out, err, 2L * 60L * 1000L);

        cmd = "chmod 755 \"" + config.getInstanceRootDir().getAbsolutePath() + "\"";
        SubProcess.runSynchroneousProcess(log, null, cmd, null, out, err, 2L * 60L * 1000L);
    }

    /**
     * Starts up the server, on Windows as a service if so configured. This
     * method waits until the LDAP server answers or the start fails.
     */
    @Override
    public void start() {

        log.debug("start ");
        if (isRunning()) {
            return;
        }

        if (!ISSlapdConfiguration.isPortFree(getPort())) {
            throw new java.lang.IllegalArgumentException("cannot start server " + getServerURISpec() + ", port " + getPort() + " already occupied");
        }

        if ((config.isService()) && (OperatingSystemDetails.isWindows())) {
            startAsService();
            return;
        }
        runningAsService = false; // temporary state - as it were
        SubProcessState state = null;
        int i;
        long checkInterval;

        try {
            log.debug("starting slapd using command: " + getStartCommand());

            String[] command = getStartCommand().toArray(new String[]{});
            state = SubProcess.runAsynchroneousProcess(log, null, command, null, out, err, Long.MAX_VALUE);
            i = 100;
            checkInterval = 100L;
        } catch (Exception e) {
            log.error("while starting server", e);
            throw new java.lang.IllegalStateException("error while starting the server", e);
        }

        // poll until the server answers or the process reports an error
        while ((i-- > 0) && state.getErrorCondition() == null) {
            try {
                Thread.sleep(checkInterval);
            } catch (InterruptedException e) {
            }
            if (isRunning()) {
                log.info("successfully started slapd server");
                return;
            }
        }

        log.error(state.getErrorCondition());
        throw new java.lang.IllegalStateException("could not start slapd server ", state.getErrorCondition());
    }

    /**
     * Shuts down the LDAP server daemon: as a Windows service, or by killing
     * the process given in the pid file.
     */
    @Override
    public void stop() {
        if (!isRunning()) {
            log.debug("server is not running");
            return;
        }

        if (!((runningAsService != null) && (!runningAsService))
            && (OperatingSystemDetails.isWindows())) {
            stopAsService();
            return;
        }

        Integer pid = null;
        try {
            pid = getPID();
        } catch (IllegalStateException e) {
            if (isRunning()) {
                throw e;
            } else {
                return;
            }
        }

        String command;
        if (OperatingSystemDetails.isWindows()) {
            command = "taskkill /PID " + getPID();
            if (OperatingSystemDetails.isAtLeastWindows7()) {
                command += " /F";
            }
        } else {
            command = "kill " + getPID();
        }
        try {
            SubProcess.runSynchroneousProcess(log, null, command, null, out, err, 3 * 60 * 1000L);
            if (!OperatingSystemDetails.isWindows()) {
                int count = 0;
                command = "ps -p " + pid;
                log.info("pgrep command: " + command);
                boolean isStopped = false;
                Logger internalLog = Logger.getLogger(log.getName() + ".internalLogger");
                internalLog.setLevel(Level.OFF);
                while (count < 200) {
                    int result = SubProcess.runSynchroneousProcess(internalLog, null, command, null, out, err, 3 * 60 * 1000L);
                    if (!(result == 1 || result == 0)) {
                        log.warn("unknown return value for " + command + " command.");
                        Thread.sleep(5000);
                        isStopped = true;
                        break;
                    } else if (result == 1) {
                        isStopped = true;
                        break;
                    } else if (result == 0) {
                        Thread.sleep(100);
                        count++;
                    }
                }
                if (!isStopped) {
                    throw new IllegalStateException("slapd couldn't be stopped correctly!");
                }
            }
            log.info("server slapd for instance " + getServerURISpec() + " stopped.");

            getPIDFile().delete(); // cleanup
            this.getArgsFile().delete();
        } catch (IOException | RuntimeException | InterruptedException exp) {
            throw new IllegalStateException("while trying to stop server slapd for instance " + getServerURISpec(), exp);
        }
    }

    @Override
    public void uninstallAsService(String username, String password) {
        if (!OperatingSystemDetails.isWindows()) {
            throw new UnsupportedOperationException("Windows Service not supported");
        }
        boolean needRunAsAdmin = false;
        if (!SlapdDriverAdminTools.hasWindowsAdminPermissions()) {
            if ((SlapdDriverAdminTools.getWindowsAdminPassword() == null)
                && !SlapdDriverAdminTools.checkWindowsUser(username, password)) {
                throw new IllegalStateException("Permission denied to install a Windows Service. You should have administrator permissions to install a Windows Service.");
            } else {
                needRunAsAdmin = true;
                if (SlapdDriverAdminTools.getWindowsAdminPassword() != null) {
                    username = "Administrator";
                    password = SlapdDriverAdminTools.getWindowsAdminPassword();
                }
            }
        }

        if (!SlapdDriverAdminTools.checkRunningDefaultWindowsService(getHost())) {
            String[] slapdInstallCmd;
            if (!needRunAsAdmin) {
                slapdInstallCmd = new String[]{
                    getBinary().getAbsolutePath(),
                    "install"
                };
            } else {
                slapdInstallCmd = new String[]{
                    SlapdDriverAdminTools.getPsExec().getAbsolutePath(),
                    "-u", username,
                    "-p", password,
                    getBinary().getAbsolutePath(),
                    "install"
                };
            }
            log.debug(maskPassword(slapdInstallCmd));
            try {
                SubProcess.runSynchroneousProcess(log, null, slapdInstallCmd, null, out, err, Long.MAX_VALUE);
            } catch (IOException ex) {
                throw new IllegalStateException("cannot install default service", ex);
            }
        }

        String serviceName = getSuffix().replace('=', '_').replace(',', '_');
        String[] slapdUninstallCmd;
        if (!needRunAsAdmin) {
            slapdUninstallCmd = new String[]{
                getBinary().getAbsolutePath(),
                "remove",
                serviceName
            };
        } else {
            slapdUninstallCmd = new String[]{
                SlapdDriverAdminTools.getPsExec().getAbsolutePath(),
                "-u", username,
                "-p", password,
                getBinary().getAbsolutePath(),
                "remove",
                serviceName
            };
        }

        log.debug(maskPassword(slapdUninstallCmd));
        int state = -1;
        try {
            state = SubProcess.runSynchroneousProcess(log, null, slapdUninstallCmd, null, out, err, Long.MAX_VALUE);
        } catch (IOException ioe) {
            throw new IllegalStateException("cannot uninstall service " + serviceName, ioe);
        }
        log.debug("state " + state);

        log.debug("uninstalled as Service");
    }

    public void unistallDefaultWindowsService(String username, String password) {

        log.debug("uninstallDefaultWindowsService");
        if (!OperatingSystemDetails.isWindows()) {
            throw new UnsupportedOperationException("Windows Service not supported");
        }
        boolean needRunAsAdmin = false;
        if (!SlapdDriverAdminTools.hasWindowsAdminPermissions()) {
            if (!SlapdDriverAdminTools.isAdministrator(username)) {
                throw new IllegalStateException("Permission denied to uninstall a Windows Service. You need to be an administrator to uninstall a Windows Service.");
            }
            needRunAsAdmin = true;
        }

        if (!SlapdDriverAdminTools.checkRunningDefaultWindowsService(getHost())) {
            String[] slapdInstallCmd;
            if (!needRunAsAdmin) {
                slapdInstallCmd = new String[]{
                    getBinary().getAbsolutePath(),
                    "install"
                };
            } else {
                slapdInstallCmd = new String[]{
                    SlapdDriverAdminTools.getPsExec().getAbsolutePath(),
                    "-u", username,
                    "-p", password,
                    getBinary().getAbsolutePath(),
                    "install"
                };
            }
            log.debug(maskPassword(slapdInstallCmd));
            try {
                SubProcess.runSynchroneousProcess(log, null, slapdInstallCmd, null, out, err, Long.MAX_VALUE);
            } catch (IOException | RuntimeException ioe) {
                log.debug("ERROR by " + maskPassword(slapdInstallCmd));
            }
        }

        String[] slapdUninstallCmd;
        if (!needRunAsAdmin) {
            slapdUninstallCmd = new String[]{
                getBinary().getAbsolutePath(),
                "remove"
            };
        } else {
            slapdUninstallCmd = new String[]{
                SlapdDriverAdminTools.getPsExec().getAbsolutePath(),
                "-u", username,
                "-p", password,
                getBinary().getAbsolutePath(),
                "remove"
            };
        }
        log.debug(maskPassword(slapdUninstallCmd));
        int state = -1;
        try {
            state = SubProcess.runSynchroneousProcess(log, null, slapdUninstallCmd, null, out, err, Long.MAX_VALUE);
        } catch (IOException ioe) {
            log.error("while uninstalling the InformationServer " + getName() + " as Windows Service");
            throw new java.lang.IllegalStateException(MessageFormat.format("while uninstalling InformationServer {0} as Windows Service: ",
                    getName()), ioe);
        }

        if (state != 0) {
            log.error("while uninstalling the InformationServer " + getName() + " as Service");
            throw new java.lang.IllegalStateException("while uninstalling InformationServer " + getName() + " as Service"
                    + ": system returned state" + state);
        }
    }

    private List<String> getStartCommand() {

        List<String> command = new ArrayList<>();

        File slapdExecutableFile = getBinary();
        if (!slapdExecutableFile.exists()) {
            throw new java.lang.IllegalArgumentException("Couldn't find " + slapdExecutableFile.getAbsolutePath());
        }
        File slapdConfF = getConfigFile();
        if ((!OperatingSystemDetails.isWindows())
            && (getDebugLevel().intValue() != 0)) {
            command.add("/bin/sh");
            command.add("-f");

            command.add("-c");
            String commandString = "\"" + slapdExecutableFile.getAbsolutePath() + "\"";
            commandString += " -n ";
            commandString += getName();
            commandString += " -d ";
            commandString += getDebugLevel();

            if (getLogLevel().intValue() != 0) {
                commandString += " -s ";
                commandString += getLogLevel();
                if (getLogUser().length() != 0) {
                    commandString += " -l ";
                    commandString += getLogUser();
                }
            }
            commandString += " -h ";
            commandString += "ldap://" + getHostIPSpec() + ":" + getPort();
            commandString += " -f ";
            commandString += "\"" + slapdConfF.getAbsolutePath() + "\"";
            commandString += " >& ";
            commandString += "\"" + getLogFileName() + "\"";
            commandString += " &";
            command.add(commandString);

            return command;
        }

        command.add(slapdExecutableFile.getAbsolutePath());
        command.add("-n");
        command.add(getName());

        if (getDebugLevel().intValue() != 0) {
            command.add("-d");
            command.add(getDebugLevel() + "");
        }

        if (getLogLevel().intValue() != 0) {
            command.add("-s");
            command.add(getLogLevel() + "");
            if (getLogUser().length() != 0) {
                command.add("-l");
                command.add(getLogUser());
            }
        }

        command.add("-h");
        command.add("ldap://" + getHostIPSpec() + ":" + getPort());
        command.add("-f");
        command.add(slapdConfF.getAbsolutePath());

        return command;
    }

    synchronized boolean checkRunning() {

        ISConfiguration.DatabaseConfiguration dbConfig = null;

        for (String dbName : config.getDataBaseNames()) {
            ISConfiguration.DatabaseConfiguration dbConfigCandidate = config.getDataBase(dbName);

            if (dbConfigCandidate.isActive()) {
                dbConfig = dbConfigCandidate;
                break;
            }
        }

        if (dbConfig == null) {
            return false;
        }

        // plain LDAP connection; SSL support would need an ldaps:// URI
        URI serverURI = getServerURI();
        Hashtable propTable = new Hashtable();

        // We're going to use LDAP
        propTable.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        // We have to provide the URL of the LDAP server
        propTable.put(Context.PROVIDER_URL, serverURI.toString());

        InitialDirContext rootContext = null;
        try {
            rootContext = new InitialDirContext(propTable);
        } catch (CommunicationException cexp) {
            if (cexp.getRootCause() instanceof ConnectException) {
                return false;
            } else {
                throw new IllegalStateException("could not ping server", cexp);
            }
        } catch (NamingException nexp) {            // problem creating initial context
            return false;
        } catch (Exception exp) {
            throw new IllegalStateException("while trying to check for active server", exp);
        } finally {
            if (rootContext != null) {
                try {
                    rootContext.close();
                } catch (NamingException e) {
                }
            }
        }
        return true;
    }

    private DirContext createOrModifyEntry(DirContext base, Attributes attrs, String rdn) {

        DirContext retval = null;

        try {
            retval = (DirContext) base.lookup(rdn);
            retval.modifyAttributes("", DirContext.REPLACE_ATTRIBUTE, attrs);
            log.debug("modified " + retval.getNameInNamespace());
        } catch (NameNotFoundException e) {
        } // that's ok, we'll create a  new entry later
        catch (NamingException | RuntimeException exp) {
            log.error("during modify ", exp);
            throw new java.lang.IllegalArgumentException("while finding or modifying the entry " + rdn, exp);
        }
        if (retval == null) {
            try {
                log.debug("try to create " + rdn + "   " + attrs);
                retval = base.createSubcontext(rdn, attrs);
                log.debug("created " + retval.getNameInNamespace());
            } catch (NamingException | RuntimeException exp) {
                log.error("during createSubcontext", exp);
                throw new java.lang.IllegalArgumentException("while creating  the entry " + rdn, exp);
            }
        }
        log.debug("retval " + retval);
        return retval;
    }

    private void createRootEntry(ISConfiguration.DatabaseConfiguration dbConfig) {

        Attribute objclass;
        DirContext rootContext;

        log.debug("create Root Entry for database " + dbConfig.getName());

        if (!dbConfig.isActive()) {
            return;
        }

        String dn = (isMultipleDatabases() ? "cn=" + dbConfig.getName() + "," : "") + getSuffix();
        log.debug("dn " + dn);
        String serverURL = getServerURI() + dn;
        // We're going to use LDAP
        Hashtable propTable = new Hashtable();
        propTable.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        // We have to provide the URL of the LDAP server
        propTable.put(Context.PROVIDER_URL, serverURL.toString());
        // Principal is the username
        String principal = "cn=" + getAdminUser() + "," + dn;
        log.debug("principal " + principal);
        propTable.put(Context.SECURITY_PRINCIPAL, principal);
        // The credentials is the password
        propTable.put(Context.SECURITY_CREDENTIALS, new String(config.getRootPassword()));
        log.debug("login  with " + principal + " at " + serverURL);

        try {
            // Initialize the context that connects the client to the LDAP server
            rootContext = new InitialDirContext(propTable);
        } catch (NamingException e) // problem creating initial context
        {
            String emsg = e.getMessage();
            if (emsg == null) {
                throw new java.lang.IllegalArgumentException(
                        "Unable to connect server "
                        + serverURL + "/" + getSuffix()
                );
            } else {
                throw new java.lang.IllegalArgumentException(
                        "Error connecting to server "
                        + serverURL,
                        e);
            }
        } catch (Exception e) {
            throw new java.lang.IllegalArgumentException(
                    "Error with input values",
                    e);
        }

        Attributes attrs = new BasicAttributes(true); // Case ignore

        objclass = new BasicAttribute("objectclass");
        // This object is always on top of any object
        objclass.add("top");
        if (isMultipleDatabases()) {
            objclass.add("tgisProject");
        } else {
            objclass.add("organization");
            objclass.add("dcObject");
        }
        attrs.put(objclass);

        // The organization name
        if (isMultipleDatabases()) {
            attrs.put("cn", dbConfig.getName());
        } else {
            attrs.put("o", dbConfig.getName().substring(dbConfig.getName().indexOf('=') + 1));
            attrs.put("dc", getSuffix().substring(getSuffix().indexOf('=') + 1));
        }

        DirContext domainContext = createOrModifyEntry(rootContext, attrs, "");

        /* initialize the root user entry, tgadmin, for the root context */
        attrs = new BasicAttributes(true);
        objclass = new BasicAttribute("objectclass");
        objclass.add("top");
        objclass.add("Person");
        objclass.add("InetOrgPerson");
        objclass.add("OrganizationalPerson");
        objclass.add("tgisAccount");

        attrs.put(objclass);

        attrs.put("cn", getAdminUser());
        attrs.put("uid", getAdminUser());
        attrs.put("sn", "Topgallant Administrator account");
        attrs.put("description", "entry for the Topgallant Information Server administrator");
        attrs.put("userpassword", getRootPasswordDigest());
        attrs.put("tgisEnabled", "TRUE");
        attrs.put("tgisPwdMax", Long.toString(Long.MAX_VALUE));

        createOrModifyEntry(domainContext, attrs, "cn=tgadmin");

        /* the anonymous user entry */
        byte[] digest1 = null;
        try {
            MessageDigest algorithm = MessageDigest.getInstance("SHA"); //SHA-1
            algorithm.reset();
            byte[] buf = "keines".getBytes();
            algorithm.update(buf);
            digest1 = algorithm.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new java.lang.IllegalStateException("An error occured getting the SHA digest component", e);
        }

        attrs = new BasicAttributes(true);
        objclass = new BasicAttribute("objectclass");
        objclass.add("top");
        objclass.add("inetOrgPerson");
        objclass.add("organizationalPerson");
        objclass.add("person");
        objclass.add("tgisAccount");
        attrs.put(objclass);
        attrs.put("cn", "tgnonymous");
        attrs.put("uid", "tgnonymous");
        attrs.put("sn", "anon");
        attrs.put("tgisEnabled", "TRUE");
        attrs.put("userPassword", "{SHA}" + Base64.byteArrayToBase64String(digest1, digest1.length, false));
        attrs.put("description", "entry for the anonymous user");
        attrs.put("tgisPwdMax", Long.toString(Long.MAX_VALUE));

        createOrModifyEntry(domainContext, attrs, "cn=tgnonymous");

        try {
            rootContext.close();
        } catch (NamingException nexp) {
            throw new IllegalStateException("could not close root context for server " + serverURL, nexp);
        }
    }

    private String replacePath(String p) {
        if (OperatingSystemDetails.isWindows()) {
            String newp = p.replace('\\', '/');
            return newp;
        } else {
            return p;
        }
    }

    private String buildServiceArguments() {
        String serviceArguments = "";

        if (getDebugLevel().intValue() != 0) {
            serviceArguments += "-d " + getDebugLevel() + " ";
        }
        if (getLogLevel().intValue() != 0) {
            serviceArguments += "-s" + getLogLevel() + " ";
            if (getLogUser().length() != 0) {
                serviceArguments += "-l " + getLogUser() + " ";
            }
        }
        serviceArguments += "-h ldap://" + getHostIPSpec() + ":" + getPort() + " ";
        serviceArguments += "-f \"" + getConfigFile().getAbsolutePath() + "\"";
        return serviceArguments;
    }

    // Starts the Windows service of the OpenLDAP instance of this object.
    private void startAsService() {
        log.debug("startAsService");
        if (!OperatingSystemDetails.isWindows()) {
            throw new UnsupportedOperationException("Windows Service not supported on " + SlapdDriverAdminTools.getSystem());
        }

        if (isRunning()) {
            return;
        }

        startDefaultWindowsService();

        String serviceArguments = buildServiceArguments();
        SlapdDriverAdminTools.scStart(suffix2WindowsServiceName(), serviceArguments);
        runningAsService = true;

        stopDefaultWindowsService();
        log.info("slapd server instance " + getServerURISpec() + " started as service");
    }

    private File getConfigFile(boolean forBackup) {
        return forBackup ? getBackupConfigFile() : getConfigFile();
    }

    private File getConfigFile() {
        return new File(
                config.getConfigurationDir(),
                "slapd_" + FileNameMapper.string2file(getSuffix()) + ".conf"
        );
    }

    private File getBackupConfigFile() {
        return new File(
                config.getConfigurationDir(),
                "slapd_backup_"
                + FileNameMapper.string2file(getSuffix()) + ".conf");
    }

    private void startDefaultWindowsService() {
        if (!SlapdDriverAdminTools.checkRunningDefaultWindowsService(getHost())) {
            File slapdConf = new File(config.getRootBinDir(), "slapd.conf");
            String serviceArguments = new StringBuilder()
                    .append("-h ldap://")
                    .append(getHostIPSpec())
                    .append(":")
                    .append(SlapdDriverAdminTools.DEFAULT_WINDOWS_SERVICE_PORT)
                    .append(" ")
                    .append("-f ")
                    .append("\"")
                    .append(slapdConf.getAbsolutePath())
                    .append("\"")
                    .toString();
            SlapdDriverAdminTools.scStart("OpenLDAP-slapd", serviceArguments);
        }
    }

    /**
     * Derives the Windows service name from the suffix.
     *
     * @return the service name
     */
    private String suffix2WindowsServiceName() {
        String serviceName = getSuffix().replace('=', '_').replace(',', '_');
        return serviceName;
    }

    private void stopAsService() {
        if (!OperatingSystemDetails.isWindows()) {
            throw new java.lang.IllegalArgumentException("Windows Service not supported on " + SlapdDriverAdminTools.getSystem());
        }
        try {
            SlapdDriverAdminTools.scStop(suffix2WindowsServiceName());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void stopDefaultWindowsService() throws IllegalStateException {
        if (SlapdDriverAdminTools.checkRunningDefaultWindowsService(getHost())) {
            SlapdDriverAdminTools.scStop(SlapdDriver.DEFAULT_OPENLDAP_WINDOWSSERVICE_NAME);
        }
    }

    /**
     * @return String with usage information
     */
    private static String usage() {
        return "usage: java [-cp ...] " + SlapdDriver.class.getName() + " [-p <port>] [-do <domain>] [-rp <rootpassword>] "
                + "[-di <rundirectory>] [-tg <tgroot>]";

    }

    /**
     * Sets the Unix file permissions of a file, e.g. to make a script
     * executable.
     */
    private class ChangeMod {

        private File file = null;

        private final int permission;

        /**
         * 
         * @param file the script file to change permissions of for executability
         * @param permission for Unix systems, these are set via the command <pre>chmod x file</pre>
         */
        ChangeMod(File file, int permission) {
            this.file = file;
            this.permission = permission;
            if (!this.file.isAbsolute()) {
                throw new IllegalArgumentException("No absolute file in " + file.getAbsolutePath());
            }
        }

        public void run() {
            // we do not need it on windows.
            if (OperatingSystemDetails.isWindows()) {
                return;
            }
            String[] cmd = new String[]{
                "chmod", "" + permission,
                file.getAbsolutePath()
            };
            log.debug(Arrays.asList(cmd));

            int state;
            try {
                state = SubProcess.runSynchroneousProcess(log, null, cmd, null, out, err, 2 * 60 * 1000L);
            } catch (IOException ex) {
                throw new IllegalStateException("could not set permissions on file " + file, ex);
            }
            if (state > 0) {
                throw new IllegalStateException("could not set permissions on file " + file + ", error state: " + state);
            }

        }
    }
}

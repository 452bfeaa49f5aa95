/*
 * Runs a slapd-backed directory server for integration tests, either by attaching to a server that
 * is already running or by creating, starting and seeding a local instance. setup builds an
 * ISSlapdConfiguration from host, port and domain, creates the SlapdDriver and records in
 * usingRunningServer whether the server was found running. shutdown uses that flag to decide
 * whether to stop the server and remove its instance data. importDatabase, importLDIF,
 * setDebugLevel and dumpObjectSets all work through the driver, so setup must have run before any
 * of them. shutdown also keeps a copy of the server log when debugging is on and dumps the
 * database to the timestamped LDIF file chosen in setup.
 */
package org.bradetia.directory.ldap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.directory.ISTestFixture;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Project;
import org.bradetia.directory.server.ISConfiguration;
import org.bradetia.directory.server.slapd.ISSlapdConfiguration;
import org.bradetia.directory.server.slapd.SlapdDriver;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.util.ArraysHelper;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.io.FileHelper;

public class LdapISTestFixture extends ISTestFixture {
    private static final Logger log = Logger.getLogger(LdapISTestFixture.class);                    
    
    /**
     * Driver for the slapd instance; it stays null until setup runs, which getServerURI allows for
     * and the other methods do not.
     */
    private SlapdDriver tgis;                                                                       
    /**
     * True when setup found the server already running; shutdown then neither stops it nor removes
     * its instance.
     */
    private boolean usingRunningServer;
    /**
     * Configuration shared by both drivers built in setup; shutdown reads its server URL for
     * logging.
     */
    private ISSlapdConfiguration config;                                                            
    
    public LdapISTestFixture(String host, int port, String domain) {
        super(host, port, domain);
    }
    
    public LdapISTestFixture(String host, int port, String domain, String pw, File dbDir, int debugLevel) {
        this(host, port, domain, pw, dbDir, debugLevel, (File) null, null);
    }
    
    public LdapISTestFixture(String host, int port, String domain, String pw, File dbDir, int debugLevel, 
            boolean dumpDB, boolean archiveDB) {                                                    
        this(host, port, domain, pw, dbDir, debugLevel, (File) null, null, dumpDB, archiveDB);      
    }
    
    public LdapISTestFixture(String host, int port, String domain, String pw, File dbDir, int debugLevel, 
        File ldif, URI dbImportURI) {                                                               
        this(host, port, domain, pw, dbDir, debugLevel, ldif, dbImportURI, false, false);           
    }
    
    /**
     * The single LDIF file, if given, is wrapped as a one-element URI array; the database is not
     * kept or cleared by default (keepDB true, clearDB false).
     */
    public LdapISTestFixture(String host, int port, String domain, String pw, File dbDir, int debugLevel, 
        File ldif, URI dbImportURI, boolean dumpDB, boolean archiveDB) {                            
        this(null, host, port, domain, pw, dbDir, debugLevel, ldif == null ? null : new URI[]{ldif.toURI()}, dbImportURI, archiveDB, dumpDB, true, false);
    }
    
    public LdapISTestFixture(String dbType, String host, int port, String domain, String pw, File dbDir, int debugLevel, 
            URI[] ldifs, URI dbImportURI, boolean archiveDB, boolean dumpDB, boolean keepDB, boolean clearDB) {
        super(null, host, port, domain, pw, dbDir, debugLevel, ldifs, dbImportURI, archiveDB, dumpDB, keepDB, clearDB);
    }
    
    // parses String[] args
    public LdapISTestFixture(String[] args) {                                                       
        super(args);                                                                                
    }
    
    @Override
    public URI getServerURI() {
        try {
            return Optional.ofNullable(tgis).map(SlapdDriver::getServerURI).orElse(new URI("ldap://" + getHostname() + ":" + getPort() + "/"));
        } catch (URISyntaxException ex) {
            throw new IllegalStateException("cannot construct a valid server URI", ex);
        }
    }
    
    @Override
    protected void setup(boolean clearIS) throws UnknownHostException, IOException {  
        // The configuration is filled in two stages: host, port and suffix first, then the system
        // directory, debug level and service flag after the database has been set up.
        config = new ISSlapdConfiguration();
        config.setHost(getHostname());
        config.setPort(getPort());                                                                  
        config.setSuffix(getDomain());                                                   

        // mkdirs returns false when the directory already exists, so isDirectory is checked too;
        // only a path that is missing and cannot be created, or that is a plain file, is rejected.
        if (!getDbDir().mkdirs() && !getDbDir().isDirectory())                                          
            throw new IOException("could not create or access temp store TGIS db");
       
        // This first driver sets the root password and creates the single database with a data
        // cache size of 1000; it is then replaced by the driver built from the completed
        // configuration.
        tgis = new SlapdDriver(config);
        tgis.setRootPassword(getRootPW().toCharArray(), null);
        tgis.createSingleDataBase();
        ISConfiguration.DatabaseConfiguration dbConfig = tgis.getDataBase(tgis.getSuffix());
        dbConfig.setDataCacheSize(1000L);
        
        config.setISSystemDir(getDbDir());
        config.setDebugLevel(getDebugLevel());
        config.setService(false);                                                                   
        
        tgis = new SlapdDriver(config, null, null);                                                     
        log.info("Setting up slapd: " + getServerURI());
        // clearIS removes any existing instance before the running check, so a server that is not
        // running is always created from scratch.
        if(clearIS)                                                                                 
            tgis.removeInstance();
        
        // An already running server is used as it is, without root entries being created; only a
        // local server can be started here.
        if(tgis.isRunning()) {
            usingRunningServer = true;
            log.info("server " + config.getServerURL() + " is already running, no need to start it");
        } else {                                                                                    
            if(!isLocalServer())
                throw new IllegalStateException("cannot start remote server - a remote server must be managed externally");
            usingRunningServer = false;
            // Order matters: the instance must exist before start, and root entries can only be
            // added once the server is up.
            tgis.createInstance();
            tgis.start();
            tgis.createRootEntries();
        }
        
        // Names the dump file after the setup time in the database directory; shutdown later
        // writes to this file when dumping or archiving is requested.
        setLdifFile(new File(getDbDir(), "dump-" + dateFormat.format(new Date()) + ".ldif"));

    }
    
    @Override
    public void shutdown(boolean dueToError) {                                                      
        if(usingRunningServer) {                                                                    
            log.info("server " + config.getServerURL() + " was running before fixture setup and will continue to run");
        } else {                                                                                    
            // Only a server this fixture started is stopped; a server that was already running
            // keeps running.
            tgis.stop();
        }
        
        File logFile = new File(tgis.getLogFileName());                                             
        String logFilename = logFile.getName();                                                     
        // Strips a trailing .log so a timestamp can be inserted, e.g. slapd.log is saved as
        // slapd-<timestamp>.log in the database directory.
        if(logFilename.endsWith(".log"))                                                            
            logFilename = logFilename.substring(0, logFilename.length() - 4);                       

        // The log is copied only when debugging was on; a failed copy is logged and does not stop
        // the shutdown.
        if (getDebugLevel() != 0 && logFile.exists()) {                                             
            Date ts = new Date();                                                                   
            File savedLogFile = new File(getDbDir(), logFilename + "-" + dateFormat.format(ts) + ".log");
            try {                                                                                   
                FileHelper.copyFile(logFile, savedLogFile);                                         
            } catch (IOException e) {                                                               
                log.error("problem while saving log file", e);                                      
            }                                                                                       
        }                                                                                           
        
        // Neither dump runs when shutdown is caused by an error; both write to the LDIF file set
        // in setup.
        if(! dueToError && isDumpDB())   
            tgis.dumpDB(new File[] {getLdifFile()}, false);                                         
        if(! dueToError && isArchiveDB())   
            tgis.dumpDB(new File[] {getLdifFile()}, false);
        // Instance data is removed only when this fixture created the server and keeping the
        // database was not requested.
        if(! usingRunningServer && ! isKeepIS()) {
            try {
                tgis.removeInstance();
            } catch (IOException ex) {
                throw new IllegalStateException("could not remove IS instance data", ex);
            }
        }
    }

    @Override
    protected void importDatabase() throws IOException {                                            
        // Checks run in order: a URI must be set, the path must exist, be a directory, be readable
        // and hold at least one file; each failure stops the import before anything is replaced.
        URI dbImportURI = Objects.requireNonNull(getDbImportURI(), "no database location or archive specified for import");
        File dbImport = new File(dbImportURI);
        if(!dbImport.exists())
            throw new IllegalArgumentException("import directory '" + dbImport + "' does not exist");
        if(!dbImport.isDirectory())
            throw new UnsupportedOperationException("archives are not yet supported");
        if(!dbImport.canRead())
            throw new IllegalArgumentException("import directory '" + dbImport + "' is not readable");
        if(ArraysHelper.isNullOrEmpty(dbImport.listFiles()))
            throw new IllegalArgumentException("import directory '" + dbImport + "' does not contain any files");
        // Only the first database reported by the driver receives the imported files.
        String dbName = tgis.listDataBaseNames().get(0); // only the first DB is imported
        tgis.replaceDBFiles(dbName, dbImport);
    }
    
    @Override
    protected void importLDIF() throws IOException {
        URI[] ldifImports = getLdifImports();
        if(ldifImports != null && ldifImports.length > 0) {
            // The server is stopped while LDIF files are loaded and restarted afterwards only if
            // it was running before.
            boolean wasRunning = tgis.isRunning();
            if(wasRunning)                                                                          // stop the server before loading
                tgis.stop();
            for(URI ldifImport : getLdifImports())
                tgis.loadDB(ldifImport, getDomain(), false);
            if(wasRunning)
                tgis.start();
        }
    }
    
    @Override
    public void setDebugLevel(int level) {
        // Needs the driver from setup. The server is stopped, its instance and scripts are
        // regenerated with the new level, and it is restarted only if it was running before.
        boolean wasRunning = tgis.isRunning();
        if(wasRunning)
            tgis.stop();
        tgis.setDebugLevel(level);
        try {
            tgis.createInstance();
            tgis.createScripts();
        } catch (IOException ex) {
            throw new IllegalStateException("could not update configuration", ex);
        }
        if(wasRunning)
            tgis.start();
    }
    
    @Override
    public void dumpObjectSets(InformationDirectory infoDir) {
        
        // will save the contents of all ObjectSets stored within the Information Server
        // to the physical directory obsDirectory with the following scheme:
        //
        // ObjectSets/<project>/<ermType>/TGEB:<poid>.xml

        if(!(infoDir instanceof InformationDirectoryLDAP))
            throw new IllegalArgumentException("specified InformationDirectory is not using LDAP provider");
        // Entries can only be read from a running server, so this is checked before any directory
        // is created.
        if (! tgis.isRunning())
            throw new IllegalStateException("The Information Server is not running");
        File obsDirectory = new File(tgis.getInstanceRootDir(), "ObjectSets");
        List projects = infoDir.getProjects();
        for (Iterator it = projects.iterator();it.hasNext();) {
            Project project = (Project) it.next();
            File pr = new File(obsDirectory, project.getCommonName());
            pr.mkdirs();
            // Lists every IOTypeExtent in the project; each extent's ermType names a subdirectory
            // and selects the information objects to export.
            List iot = InformationDirectory.search(project, "(objectClass=tgisIOTypeExtent)");
            for (Iterator itIot = iot.iterator();itIot.hasNext();) {
                IOTypeExtent iote = (IOTypeExtent) itIot.next();
                File ob = new File(pr, iote.getErmType());
                ob.mkdirs();
                List ioes = InformationDirectory.search(project, 
                    "(&(tgisErmType="+iote.getErmType()+")("+"objectClass"
                    +"="+"tgisInformationObject"+"))");
                for (Iterator itIOEs = ioes.iterator();itIOEs.hasNext();) {
                    InformationObjectEntry ioe = (InformationObjectEntry) itIOEs.next();
                    // Each object is retrieved with the value 1000 passed to retrieve, and its
                    // ObjectSet is saved as XML under a file name built from the POID through
                    // FileNameMapper.
                    BoundObjectInstance bo = infoDir.retrieve(ioe, 1000);
                    ObjectSet eboOs = bo.getObjectSet();
                    try (OutputStream out = new FileOutputStream(new File(ob, 
                        "TGEB:"+FileNameMapper.string2file(bo.getPOID().getFullID())+".xml"))) {
                        eboOs.save(out);
                    } catch (IOException ioexp) {
                        log.error("while saving content of object "+bo.getPOID()+":", ioexp);
                    }
                    // remove runs after the save attempt whether or not the save succeeded; a
                    // failed save is only logged and the loop continues.
                    eboOs.remove();
                }
            }
        }
    }
    
    @Override
    public String usage() {
        // Lists the command-line options that the String[] constructor parses, with their
        // defaults.
        return "usage: " + LdapISTestFixture.class.getName() +
		" [-port <port, default 42389>] [-D <dn, default dc=test.de>] [-w <password, default secret>] " + 
                "[-dbDir <directoy, default /tmp/ISTestFixture>] [-ldif <ldif import file>] [-database <directory with database files>]"; 
    }

}

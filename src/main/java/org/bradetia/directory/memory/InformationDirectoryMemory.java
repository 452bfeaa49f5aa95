/*
 * Keeps a directory of contexts, adapters and information object entries in memory and, when
 * auto-load is on, mirrors it to a folder under the database system directory. The constructor
 * checks the server URI and its options and requires a single "dc" base. With auto-load it then
 * locks the instance folder, works out an instance ID from the node id and a digest of the folder
 * path, and loads context and adapter files into the maps. Lookups, browsing and advertising
 * resolve a POID's RCID to a context in those maps and go on to its type extents, slots and
 * entries. close writes everything back through persist and releases the lock, and a dirty set
 * records changed entries so that archiving can refuse unsaved state. Static helpers list
 * databases, contexts and products by scanning the file naming conventions directly, without
 * opening an instance.
 */
package org.bradetia.directory.memory;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.OIDException;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.binding.erm.tgeb.X500EntryLinkTGEBImpl;
import org.bradetia.component.toolbox.X500EntryLinkToolBox;
import org.bradetia.directory.DBID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryEntryFactory;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.NoEntryFoundException;
import org.bradetia.directory.archive.Archive;
import org.bradetia.directory.memory.schema.AdapterMemoryBased;
import org.bradetia.directory.memory.schema.ContextMemoryBased;
import org.bradetia.directory.memory.schema.DirectoryEntryMemoryBased;
import org.bradetia.directory.memory.schema.DomainComponentObjectMemoryBased;
import org.bradetia.directory.memory.schema.EventLogMemoryBased;
import org.bradetia.directory.memory.schema.InetOrgPersonMemoryBased;
import org.bradetia.directory.memory.schema.InformationObjectEntryExtMemoryBased;
import org.bradetia.directory.memory.schema.InformationObjectEntryMemoryBased;
import org.bradetia.directory.memory.schema.ProductMemoryBased;
import org.bradetia.directory.schema.Adapter;
import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.DomainComponentObject;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.InetOrgPerson;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.OrganizationalUnit;
import org.bradetia.directory.schema.Person;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.jeb.ObjectSetVerifier;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.jeb.tgeb.ObjSet;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.KeyValueHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.geom.Vectors;
import org.bradetia.util.io.FileHelper;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.ldif.LDIFReader;
import org.bradetia.util.ldif.LDIFReader.LDIFEntry;
import org.bradetia.util.validation.ValidationReport;

@XmlRootElement(name = "InformationDirectory")
public class InformationDirectoryMemory extends InformationDirectory {

    private static final Logger log = Logger.getLogger(InformationDirectoryMemory.class);
    /**
     * Used when reading the instance ID file; the writes go through Files.write without a charset,
     * which also defaults to UTF-8, so both directions agree.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Name of the lock file kept in the instance folder, the one that holds the data folder. Just
     * having this file is enough for listLocalDatabases to count a folder as a database.
     */
    private static final String INSTANCE_LOCK = "instanceLock";
    /**
     * Name of the instance ID file in the instance folder; on reading, lines starting with '#' are
     * skipped and the first other line is taken as the stored ID.
     */
    private static final String INSTANCE_ID = "instanceID";

    /**
     * Always returns true; the URI argument is not inspected.
     */
    public static boolean isRunning(URI serverURI) {
        //TODO: how to check for an in-memory database (something like a ping to localhost)
        return true;
    }
    
    /**
     * Scans the database system directory and returns the names of its child folders that look
     * like database instances. An IOException while locating the system directory becomes an
     * IllegalStateException, and a missing system directory gives an empty list.
     */
    public static List<String> listLocalDatabases() {
        List<String> dbNames = new ArrayList<>();
        File databaseSystemDir;
        try {
            databaseSystemDir = TgFile.getDatabaseSystemDir();
        } catch (IOException ex) {
            throw new IllegalStateException("cannot access TBDBS directory", ex);
        }
        if (databaseSystemDir.exists()) {
            // A folder qualifies in one of two ways: it holds an instance lock file, or it has a
            // same-named subfolder that holds at least one context file, that is a file whose name
            // starts with "C@".
            File[] dbDirs = databaseSystemDir.listFiles((File pathname) -> {
                if (pathname.exists()) {
                    if (pathname.isDirectory()) {
                        File lockFile = new File(pathname, INSTANCE_LOCK);
                        if (lockFile.exists()) {
                            return true;
                        }
                        File containerDir = new File(pathname, pathname.getName());
                        if (containerDir.exists()) {
                            // Only plain files are counted here, so a subfolder whose name happens
                            // to start with "C@" does not make a folder a database.
                            File[] contextFiles = containerDir.listFiles((File child) -> child.isFile() && child.getName().startsWith(ENTRY_FILE_PREFIX_CONTEXT));
                            return contextFiles.length > 0;
                        }
                    }
                }
                return false;
            });
            for (File db : dbDirs) {
                dbNames.add(db.getName());
            }
        }
        return dbNames;
    }

    /**
     * Lists the context DNs of a database by reading the context file names in its data folder,
     * which sits at <system dir>/<dbName>/<dbName>. If that folder does not exist the result is
     * empty.
     */
    public static List<String> listLocalContexts(String dbName) {
        List<String> contextNames = new ArrayList<>();
        File dbDataDir;
        try {
            File databaseSystemDir = TgFile.getDatabaseSystemDir();
            File dbDir = new File(databaseSystemDir, dbName);
            dbDataDir = new File(dbDir, dbName);
        } catch (IOException ex) {
            throw new IllegalStateException("cannot access TBDBS directory", ex);
        }
        if (dbDataDir.exists()) {
            File[] contextFiles = dbDataDir.listFiles((File file) -> file.getName().startsWith(ENTRY_FILE_PREFIX_CONTEXT));
            for (File db : contextFiles) {
                String entryName = db.getName();
                // Worked mapping: a file "C@O@acme" becomes "o=acme" and "C@P@alpha" becomes
                // "cn=alpha". The prefix itself is cut off with substring, so the rest of the name
                // is used exactly as stored on disk.
                if (entryName.startsWith(ENTRY_FILE_PREFIX_CONTEXT_ORG)) {
                    contextNames.add("o=" + entryName.substring(ENTRY_FILE_PREFIX_CONTEXT_ORG.length()));
                } else if (entryName.startsWith(ENTRY_FILE_PREFIX_CONTEXT_PROJ)) {
                    contextNames.add("cn=" + entryName.substring(ENTRY_FILE_PREFIX_CONTEXT_PROJ.length()));
                } else {
                    // Any other name that starts with "C@" stops the whole listing, so an
                    // unexpected file in the data folder makes this method fail.
                    throw new UnsupportedOperationException("unknown context entry " + entryName);
                }
            }
        }
        return contextNames;
    }

    /**
     * Returns, for one project, the POID of the newest version of each product found in its
     * "~Ship" and "~Product" folders. Only the file names are parsed, and no file content is read.
     */
    public static List<POID> listLocalProducts(String projectDN) {
        List<POID> productPOIDs = new ArrayList<>();
        File contextDataDir;
        try {
            File databaseSystemDir = TgFile.getDatabaseSystemDir();
            // LdapName indexes RDNs from the right. For "cn=alpha,dc=demo", get(0) is "dc=demo",
            // which names the database, and getRdn(1) is cn=alpha, which names the project. So
            // exactly two RDNs are required.
            LdapName dn = new LdapName(projectDN);
            if (dn.size() < 2) {
                throw new IllegalArgumentException("can't determine database from specified project name " + projectDN);
            }
            if (dn.size() > 2) {
                throw new IllegalArgumentException("cannot handle nested projects: " + projectDN);
            }
            Rdn projectRDN = dn.getRdn(1);
            String dbName = dn.get(0);
            File databaseRootDir = new File(databaseSystemDir, dbName);
            File dbDir = new File(databaseRootDir, dbName);
            contextDataDir = new File(dbDir, ENTRY_DIR_PREFIX_PROJECT + projectRDN.getValue().toString());
        } catch (IOException | InvalidNameException | IllegalArgumentException ex) {
            throw new IllegalStateException("cannot process project entry information", ex);
        }
        if (contextDataDir.exists()) {
            // The subfolder name, minus its leading '~', later becomes the simple class name in
            // the POID type, so "~Ship" gives a type name ending in ".Ship".
            File[] productDirs = contextDataDir.listFiles((File file) -> file.getName().equals("~Ship") || file.getName().equals("~Product"));
            for (File productDir : productDirs) {
                // Collects both gzipped and plain XML data files, so the same object stored in
                // both forms shows up twice. The versionless map below then keeps only one of
                // them.
                List<File> allProductDataFiles = FileHelper.getAllFiles(productDir, (File dir, String childName) -> {
                    return childName.endsWith(".xml.gz") || childName.endsWith(".xml");
                });
                // Keyed by the POID with its version part masked. The map is created anew for each
                // product folder, so the newest-version check does not cross from "~Ship" to
                // "~Product".
                Map<String, POID> versionlessNameToPOID = new HashMap<>();
                for (File productDataFile : allProductDataFiles) {
                    // this is a main part of the database file name and can be split into 3 elements
                    String fileName = productDataFile.getName();
                    // The text before the last ',' is mapped back to "rcid-name-version". For
                    // example, "R1-bracket-3" gives rcid "R1" (up to the first '-'), version "3"
                    // (after the last '-') and name "bracket" (everything in between, which may
                    // itself contain '-').
                    int iSuffix = fileName.lastIndexOf(',');
                    String poidStr = FileNameMapper.file2string(fileName.substring(0, iSuffix));
                    int sep1 = poidStr.indexOf('-');
                    String rcid = poidStr.substring(0, sep1);
                    // find the separator between name and version - this can be a bit ambiguous
                    int sep2 = poidStr.lastIndexOf('-');
                    // A name such as "R1-part--2" has '-' directly before its last separator,
                    // which makes the split point unclear, so such files are skipped entirely.
                    if (sep2 > -1 && sep2>sep1+1 && poidStr.charAt(sep2-1) == '-') {
                        // the separator is directly preceded by another separator: skip this file
                        continue;
                    }
                    String name = poidStr.substring(sep1+1, sep2);
                    String version = poidStr.substring(sep2+1);
                    POID poid = new POID<>(rcid, org.bradetia.binding.erm.Product.class.getPackage().getName() + "." + productDir.getName().substring(1), name, version);
                    // Different versions of the same object share this masked key, which lets the
                    // map below group them together.
                    String noVersionPOIDStr = poid.maskVKey().toString();
                    if (versionlessNameToPOID.containsKey(noVersionPOIDStr)) {
                        POID knownVersionPOID = versionlessNameToPOID.get(noVersionPOIDStr);
                        // When a later file with the same key has a later VTS, it replaces the
                        // earlier POID both in the map and in the result list; an older or equal
                        // one is ignored. The list keeps one POID per key.
                        if (poid.getVTS().after(knownVersionPOID.getVTS())) {
                            // found a newer version: memorize and replace earlier candidate
                            versionlessNameToPOID.put(noVersionPOIDStr, poid);
                            productPOIDs.remove(knownVersionPOID);
                            productPOIDs.add(poid);
                        }
                    } else {
                        versionlessNameToPOID.put(noVersionPOIDStr, poid);
                        productPOIDs.add(poid);
                    }
                }
            }
        }
        return productPOIDs;
    }

    public static final String URI_SCHEME = "memory";
    public static final String URI_DB_PREFIX = URI_SCHEME + "://localhost/";
    /**
     * File name prefixes of the stored entries. Organization and project context files share "C@",
     * so a single startsWith test on that prefix finds every context file.
     */
    public static final String ENTRY_FILE_PREFIX_DC = "DC@";
    public static final String ENTRY_FILE_PREFIX_ADAPTER = "A@";
    public static final String ENTRY_FILE_PREFIX_CONTEXT = "C@";
    public static final String ENTRY_FILE_PREFIX_CONTEXT_ORG = ENTRY_FILE_PREFIX_CONTEXT + "O@";
    public static final String ENTRY_FILE_PREFIX_CONTEXT_PROJ = ENTRY_FILE_PREFIX_CONTEXT + "P@";
    public static final String ENTRY_FILE_PREFIX_EVENTCAT = "EC@";
    public static final String ENTRY_FILE_PREFIX_EVENTLOG = "EL@";
    /**
     * Folder name prefixes for context contents; listLocalProducts builds a project folder as
     * "Project@" plus the project RDN value.
     */
    public static final String ENTRY_DIR_PREFIX_ORG = "Organization@";
    public static final String ENTRY_DIR_PREFIX_PROJECT = "Project@";
    /**
     * The root "dc" entry; it is the parent under which loadDB creates each context, and the
     * starting point for persist and exportLDIF.
     */
    private final DomainComponentObjectMemoryBased baseEntry;

    /**
     * Adapters keyed by a POID that has only the RCID set, matching the key that
     * retrieveAdapterByRCID builds.
     */
    private final Map<POID, AdapterMemoryBased> adapters = new HashMap<>();
    /**
     * Contexts keyed by their own POID; filled through registerContextByName and filtered by type
     * in getProjects and getOrganizations.
     */
    private final Map<POID, ContextMemoryBased> contexts = new HashMap<>();
    /**
     * Data folder of the loaded instance, <system dir>/dc=<name>/dc=<name>. It stays null when
     * auto-load is off, and loadDB sets it again.
     */
    private File dbDataDir;
    /**
     * Node id and location digest joined by '-'. It stays null when auto-load is off.
     */
    private String instanceId;
    /**
     * Lock on the instance lock file. It is valid from setInstanceLock until releaseInstanceLock,
     * and the channel below must remain open for that whole time.
     */
    private FileLock instanceLock;
    private FileChannel instanceChannel;
    /**
     * Decides whether the constructor reads from disk and whether close writes back to it.
     */
    private boolean autoLoad;

    /**
     * A single factory shared by every instance of this class.
     */
    private static final DirectoryEntryFactory entryFactory = new MemoryDirectoryEntryFactoryImpl();
    /**
     * True unless the system property "org.bradetia.directory.memory.nocompress" is set to "true",
     * which is what Boolean.getBoolean checks.
     */
    private final boolean storeCompressedIOEs;

    /**
     * Opens a directory with auto-load off, so nothing is read from or written to disk and no lock
     * is taken.
     */
    public InformationDirectoryMemory(String registryId, URI serverURI, String userId, char[] credentials) {
        this(registryId, serverURI, userId, credentials, false);
    }

    private static URI sanitizeURI(URI serverURI) {
        String uriStr = serverURI.toString();
        if (!uriStr.startsWith(URI_DB_PREFIX)) {
            throw new IllegalArgumentException("invalid URI " + serverURI);
        }
        String plainURL = uriStr.substring(URI_DB_PREFIX.length());
        int index = plainURL.indexOf(';');
        try {
            return new URI(index > -1 ? uriStr.substring(0, index + URI_DB_PREFIX.length()) : uriStr);
        } catch (URISyntaxException ex) {
            throw new IllegalStateException("cannot clean up server URI " + serverURI + " to a valid cleaned URI", ex);
        }
    }


    private static Map<String, Object> getOptionsFromURL(URI serverURI) {
        String serverURIStr = serverURI.toString();
        if (!serverURIStr.startsWith(URI_DB_PREFIX)) {
            throw new IllegalArgumentException("invalid URL " + serverURIStr);
        }
        String optionsStr = serverURIStr.substring(URI_DB_PREFIX.length());
        int index = optionsStr.indexOf(';');
        if (index > -1) {
            optionsStr = optionsStr.substring(index + 1);
            String[] options = optionsStr.split(";");
            Map<String, Object> optionsMap = new HashMap<>();
            for (String option : options) {
                String[] terms = option.split("=");
                if (terms.length > 1) {
                    optionsMap.put(terms[0], terms[1]);
                } else {
                    optionsMap.put(terms[0], true);
                }
            }
            return optionsMap;
        }
        return new HashMap<>();
    }

    /**
     * Checks the base DN, registers the instance, and then either loads an existing database
     * folder, creates a new one, or, with auto-load off, builds only an empty base entry. The
     * options are read from the raw URI, but super receives the cleaned one, so getServerURI never
     * shows the options.
     */
    public InformationDirectoryMemory(String registryId, URI serverURI, String userId, char[] credentials, boolean autoload) {
        super(registryId, sanitizeURI(serverURI), userId, credentials);
        storeCompressedIOEs = !Boolean.getBoolean("org.bradetia.directory.memory.nocompress");

        // options appended to the server URI modify the storage behaviour for memory-based DB:
        // e.g. "create=false" will not automatically create the specified name
        Map<String, Object> optionsFromURL = getOptionsFromURL(serverURI);
        // Only a value whose text is "false", in any case, turns creation off. A bare "create"
        // option maps to Boolean.TRUE, whose text is "true", so creation stays allowed.
        boolean createAllowed = true;
        if (optionsFromURL.containsKey("create")) {
            Object createValue = optionsFromURL.get("create");
            if (createValue.toString().toLowerCase().equals("false")) {
                createAllowed = false;
            }
        }
        autoLoad = autoload;
        String base = getBase();
        Rdn baseRDN;
        try {
            // The base must be a single RDN of type "dc" in any case. "dc=demo" passes, while
            // "dc=a,dc=b" and "o=demo" are both rejected with UnsupportedOperationException.
            LdapName baseName = new LdapName(base);
            if (baseName.size() != 1) {
                // basedn is expected to have only 1 element
                throw new UnsupportedOperationException("multi-level base DN: base name should follow the pattern 'dc=<name>'");
            }
            baseRDN = baseName.getRdn(0);
            if (!baseRDN.getType().equalsIgnoreCase("dc")) {
                // basedn element is expected to be a domain component
                throw new UnsupportedOperationException("multi-level base DN: base name should follow the pattern 'dc=<name>'");
            }
        } catch (InvalidNameException ex) {
            throw new IllegalArgumentException("invalid base name " + base, ex);
        }
        registerBase(this);
        log.info("connecting to DB instance " + serverURI + ", autoload=" + autoload + ", create=" + createAllowed);
        // Folder layout: the instance folder and the data folder inside it are both named after
        // the base RDN, for example <system dir>/dc=demo/dc=demo.
        if (autoLoad) {
            File dbDir;
            try {
                dbDir = new File(TgFile.getDatabaseSystemDir(), baseRDN.toString());
            } catch (IOException ex) {
                throw new IllegalStateException("cannot access TBDBS directory", ex);
            }
            dbDataDir = new File(dbDir, baseRDN.toString());
            // The base entry file is "DC@" plus the RDN value mapped through FileNameMapper, for
            // example "DC@" followed by the mapped form of "demo".
            File dcEntryFile = new File(dbDataDir, ENTRY_FILE_PREFIX_DC + FileNameMapper.string2file(baseRDN.getValue().toString()));
            File dbRCIDFile = new File(dbDir, INSTANCE_ID);
            if (log.isDebugEnabled()) {
                log.debug("DB system dir: " + dbDir + "  " + (dbDir.exists() ? "(exists)" : "(not existing)"));
                log.debug("DB data dir: " + dbDataDir + "  " + (dbDataDir.exists() ? "(exists)" : "(not existing)"));
            }
            // The database counts as existing only when both the instance folder and the data
            // folder are present; if only the instance folder exists, the create path runs
            // instead.
            if (dbDir.exists() && dbDataDir.exists()) {
                // the database does already exist, just load its contents
                try {
                    // The lock is taken before anything is read, so a second process fails here
                    // with IllegalStateException and does not load a copy of data that another
                    // instance is writing.
                    setInstanceLock(dbDir);
                    // Without a base entry file, the base entry is built from the name alone, and
                    // the contexts and adapters are still loaded by loadDB.
                    if (dcEntryFile.exists()) {
                        baseEntry = new DomainComponentObjectMemoryBased(this, dcEntryFile);
                    } else {
                        baseEntry = new DomainComponentObjectMemoryBased(this, baseRDN.getValue().toString());
                    }

                    String nodeId = ObjectSet.getNodeId();
                    // The location part is the first 22 characters of the Base64 text of the MD5
                    // digest of the canonical instance folder path, so the same folder on the same
                    // node always gives the same ID.
                    byte[] locationMD5 = DigestUtils.md5(dbDir.getCanonicalPath());
                    String locationId = Base64.byteArrayToBase64String(locationMD5, locationMD5.length, false).substring(0, 22);
                    instanceId = nodeId + "-" + locationId;
                    if (dbRCIDFile.exists()) {
                        // Reads the stored ID as a line that is not a '#' comment, trimmed. It is
                        // empty when the file holds only comments or blank text.
                        String storedDbRCID = Files.readAllLines(dbRCIDFile.toPath(), UTF8).stream().filter((l) -> {
                            return !l.trim().startsWith("#");
                        }).findAny().orElse("").trim();

                        // An empty stored ID is replaced by the current one. Files.write truncates
                        // the file first, so any comment lines in it are lost.
                        if (storedDbRCID.isEmpty()) {
                            log.warn("DB instance ID has been removed and will be restored");
                            Files.write(dbRCIDFile.toPath(), Collections.singleton(instanceId));
                        } else if (!storedDbRCID.equals(instanceId)) {
                            // The stored ID is split at '-', and the first two parts are compared
                            // to the current node id and location id. Which parts differ decides
                            // the warning logged, and the file is rewritten when either part
                            // differs. If both parts match but the whole string does not, the file
                            // is left as it is.
                            String[] rcidParts = storedDbRCID.split("-");
                            boolean hostHasChanged = !rcidParts[0].equals(nodeId);
                            boolean dirHasChanged = !rcidParts[1].equals(locationId);
                            if (hostHasChanged && dirHasChanged) {
                                log.warn("DB instance ID has changed to new host and storage location - the database instance has been moved");
                            } else if (hostHasChanged) {
                                log.warn("DB instance ID has changed to new host - the database instance has been moved");
                            } else if (dirHasChanged) {
                                log.warn("DB instance ID has changed to new location on same host - the database instance has been moved");
                            }
                            if (hostHasChanged || dirHasChanged) {
                                Files.write(dbRCIDFile.toPath(), Collections.singleton(instanceId));
                            }
                        }
                    } else {
                        Files.write(dbRCIDFile.toPath(), Collections.singleton(instanceId));
                    }
                    log.info("DB instance ID " + instanceId);
                    // Loading happens last, after the lock and the base entry exist, because
                    // loadDB builds the data folder path from the base entry's domain component
                    // and creates every context under it.
                    loadDB(dbDir);
                } catch (IOException ex) {
                    throw new IllegalStateException("could not auto-load database from " + dbDir, ex);
                }
            } else {
                // database is not existing
                // we might want to create a new database
                if (!createAllowed) {
                    // With create=false, a missing data folder fails here even if the instance
                    // folder exists.
                    throw new IllegalStateException("database is accessed with create=false option and does not exist");
                } else {
                    // mkdir creates only one level, so the database system directory itself must
                    // already exist; otherwise this throws IllegalStateException.
                    if (!dbDir.exists()) {
                        if (!dbDir.mkdir()) {
                            throw new IllegalStateException("cannot create database directory " + dbDir.getPath());
                        }
                    }
                    if (!FileHelper.isFileWritable(dbDir, true)) {
                        throw new IllegalStateException("cannot create or modify database directory " + dbDir.getPath());
                    }
                    if (!dbDataDir.exists()) {
                        if (!dbDataDir.mkdir()) {
                            throw new IllegalStateException("cannot create data directory " + dbDir.getPath());
                        }
                    }
                    if (!FileHelper.isFileWritable(dbDataDir, true)) {
                        throw new IllegalStateException("cannot create or modify data directory " + dbDataDir.getPath());
                    }
                    String nodeId = ObjectSet.getNodeId();
                    byte[] locationMD5;
                    try {
                        locationMD5 = DigestUtils.md5(dbDir.getCanonicalPath());
                    } catch (IOException ex) {
                        throw new IllegalStateException("could not access data directory " + dbDataDir.getPath() + " to create instance id", ex);
                    }
                    String locationId = Base64.byteArrayToBase64String(locationMD5, locationMD5.length, false).substring(0, 22);
                    instanceId = nodeId + "-" + locationId;
                    try {
                        // The parent of the data folder is the instance folder, so the lock file
                        // sits in the same place as on the load path.
                        setInstanceLock(dbDataDir.getParentFile());
                    } catch (IOException ex) {
                        throw new IllegalStateException("could not access data directory " + dbDataDir.getPath() + " to create instance lock", ex);
                    }
                    baseEntry = new DomainComponentObjectMemoryBased(this, baseRDN.getValue().toString());

                }
            }
        } else {
            // No folder, lock or instance ID is set up in this case; close then only unregisters
            // the instance, because the lock channel is null.
            baseEntry = new DomainComponentObjectMemoryBased(this, baseRDN.getValue().toString());
        }
    }

    /**
     * Persisting and releasing the lock happen only if this instance still holds an open lock
     * channel and auto-load is on. A failed save is raised as IllegalStateException before the
     * lock is released. Unregistering always runs, unless that save failed.
     */
    @Override
    public synchronized void close() {
        if (instanceChannel != null && instanceChannel.isOpen()) {
            if (autoLoad) {
                try {
                    persist(dbDataDir.getParentFile());
                    releaseInstanceLock();
                } catch (IOException ex) {
                    throw new IllegalStateException("could not auto save database content", ex);
                }
            }
            super.close();
        }
        unregisterBase(this);
    }

    @Override
    public InformationServer.Provider getProvider() {
        return InformationServer.Provider.MEMORY;
    }

    @Override
    public final String getBase() {
        int lastIndexOfSlash = getServerURI().toString().lastIndexOf('/');
        return getServerURI().toString().substring(lastIndexOfSlash > -1 ? lastIndexOfSlash + 1 : 0);
    }

    @Override
    public DirectoryEntry getBaseEntry() {
        return baseEntry;
    }

    @Override
    public String getInstanceId() {
        return instanceId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List browse(String query) throws DirectoryException {
        // Searches the whole base entry for objects of class tgisInformationObject using the given
        // filter string.
        return getBaseEntry().search("tgisInformationObject", query);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List browse(POID poid) throws DirectoryException {
        return browse(null, poid);
    }

    @Override
    public List<InformationObjectEntry> browse(DirectoryEntry base, POID poid) throws DirectoryException {
        // A POID with no wildcard and no version condition names exactly one object, so the lookup
        // goes straight to it. The list then holds that one entry, or null if the context has no
        // such entry.
        if (!poid.isWildcard() && !poid.isVC()) {
            List<InformationObjectEntry> entries = new ArrayList<>();
            entries.add(getInformationObjectEntry(poid));
            return entries;
        }

        String rcid = poid.getRCID();
        String type = poid.getTypeName();
        String name = poid.getName();
        String version = poid.getVersion();

        // With no base given, the search starts at the root entry, and the context, type extent
        // and slot are then worked out from the POID alone.
        if (base == null) {
            base = getBaseEntry();
        }

        Context context = null;
        // A base that is a project or organization already fixes the context; a base that is a
        // type extent or slot fixes those levels instead.
        if (base instanceof Project) {
            context = (Project) base;
        } else if (base instanceof Organization) {
            context = (Organization) base;
        }

        IOTypeExtent iot = null;
        if (base instanceof IOTypeExtent) {
            iot = (IOTypeExtent) base;
        }

        IOSlot ios = null;
        if (base instanceof IOSlot) {
            ios = (IOSlot) base;
        }

        DirectoryEntry searchBase = base;

        // The RCID is looked up among projects first and then among organizations. A context found
        // this way must have the same DBID as a context given as base, otherwise
        // IllegalArgumentException. An RCID that matches nothing leaves the context from the base
        // in place.
        if (rcid.length() > 0) {
            Context contextFromRCID = getProjectByRCID(rcid);
            if (contextFromRCID == null) {
                contextFromRCID = getOrganizationByRCID(rcid);
            }
            if (contextFromRCID != null) {
                if (context != null && !context.getDBID().equals(contextFromRCID.getDBID())) {
                    throw new IllegalArgumentException("specified context base " + context.getDBID() + " does not match RCID in poid " + poid.toString());
                }
                context = contextFromRCID;
            }
        }

        if (context != null) {
            searchBase = context;
        }

        // The type extent is narrowed only when a context is known and the POID names a type, and
        // it must agree with a type extent given as base. The name step below works the same way
        // one level further down.
        if ((context != null) && (type.length() > 0)) {
            IOTypeExtent iotFromType = getIOTypeExtent(context, type);

            if (iotFromType != null) {
                if (iot != null && !iot.getDBID().equals(iotFromType.getDBID())) {
                    throw new IllegalArgumentException("specified TypeExtent base " + iot.getDBID() + " does not match type in poid " + poid.toString());
                }
                iot = iotFromType;
            }
        }
        if (iot != null) {
            searchBase = iot;
        }

        if (iot != null && name.length() > 0) {
            IOSlot iosFromName = getIOSlot(iot, name);

            if (iosFromName != null) {
                if (ios != null && !ios.getDBID().equals(iosFromName.getDBID())) {
                    throw new IllegalArgumentException("specified IOSlot base " + ios.getDBID() + " does not match name in poid " + poid.toString());
                }
                ios = iosFromName;
            }
        }
        List<InformationObjectEntry> entries;
        // With a slot resolved, its versions are returned directly, without an LDAP search. When a
        // version is given and the POID is not TOE, entries whose version does not match that text
        // exactly are removed with the iterator.
        if (ios != null) {
            entries = ios.getVersions();
            // there is a specific base context, type and name specified in the given POID
            if (version.length()>0 && !poid.isTOE()) {
                // a specific version is given: keep only the entries that have exactly this version
                Iterator<InformationObjectEntry> iter = entries.iterator();
                while (iter.hasNext()) {
                    InformationObjectEntry ioe = iter.next();
                    if (!ioe.getVersion().equals(version)) {
                        // this entry does not have the exact same version
                        iter.remove();
                    }
                }
            }
        } else {
            // Otherwise the narrowest base found so far is searched with a filter such as
            // (tgisPOID=<expr>), built from the POID's own LDAP search expression.
            entries = (List<InformationObjectEntry>) (List) searchBase.search("tgisInformationObject", "(tgisPOID=" + poid.toLDAPSearchExpr() + ")");
        }
        return entries;
    }

    /**
     * Rejects null, wildcard and version-condition POIDs and any base that is not memory-based.
     * The entry itself is then found through the context resolved from the POID's RCID; apart from
     * that type check, the base entry plays no part in the lookup.
     */
    @Override
    public InformationObjectEntry getInformationObjectEntry(DirectoryEntry baseEntry, POID poid) throws DirectoryException {
        if (poid == null) {
            throw new ParameterNullException("poid");
        }
        if (poid.isWildcard()) {
            throw new DirectoryException("can't get specific object based on wildcard POID " + poid);
        }
        if (poid.isVC()) {
            throw new DirectoryException("can't get specific object based on version condition POID " + poid);
        }
        if (!(baseEntry instanceof DirectoryEntryMemoryBased)) {
            // mismatch of implementations
            throw new IllegalArgumentException("base entry is not matching this provider");
        }

        // getContextByRCID is expected to return a ContextMemoryBased here, and a null result
        // becomes a DirectoryException, not a NullPointerException later on.
        ContextMemoryBased context = (ContextMemoryBased) getContextByRCID(poid.getRCID());
        if (context == null) {
            throw new DirectoryException("can't determine context for poid: " + poid);
        }
        try {
            return context.getIOEntry(poid);
        } catch (ClassCastException ex) {
            throw ex;
        }
    }

    @Override
    public InformationObjectEntry getInformationObjectEntry(POID poid) throws DirectoryException {
        return getInformationObjectEntry(getBaseEntry(), poid);
    }

    @Override
    public List<InformationObjectEntry> getInformationObjectEntryVersions(DirectoryEntry base, POID poid) throws DirectoryException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public InformationObjectEntry getInformationObjectEntryWithExt(DirectoryEntry base, POID poid) throws DirectoryException {
        // An extension POID is unwrapped to its base POID, repeatedly if needed, so the result
        // below is always resolved from the base object.
        if (poid instanceof EarlyBoundObjectTGEBImpl.ExtensionPOID) {
            EarlyBoundObjectTGEBImpl.ExtensionPOID extPOID = (EarlyBoundObjectTGEBImpl.ExtensionPOID) poid;
            return getInformationObjectEntryWithExt(base, extPOID.getBasePOID());
        }
        InformationObjectEntry ioe = getInformationObjectEntry(base, poid);
        if (ioe == null) {
            return null;
        }
        // get valid extension for this entry if any is defined
        InformationObjectEntry ioeExt = ioe.getLastExtension();

        // The last extension of the entry takes the place of the entry itself when there is one;
        // otherwise the plain entry is returned.
        if (ioeExt != null) {
            return ioeExt;
        }
        return ioe;
    }

    @Override
    public InformationObjectEntry getInformationObjectEntryWithExt(POID poid) throws DirectoryException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public IOTypeExtent getIOTypeExtent(Context context, String typeName) throws DirectoryException {
        return context.getIOTypeExtent(typeName);
    }

    @Override
    public IOSlot getIOSlot(IOTypeExtent extent, String name) throws DirectoryException {
        return extent.getSlot(name);
    }

    @Override
    public IOSlot getIOSlot(POID poid) throws DirectoryException {
        // The context is resolved as in browse, projects first and then organizations. Both a type
        // and a name are required, because the slot is found through the type extent.
        Context c = getProjectByRCID(poid.getRCID());
        if (c == null) {
            c = getOrganizationByRCID(poid.getRCID());
        }
        String type = poid.getTypeName();
        if (!StringHelper.isNullOrEmpty(poid.getName()) && !StringHelper.isNullOrEmpty(type)) {
            IOTypeExtent iot = getIOTypeExtent(c, type);
            IOSlot ios = getIOSlot(iot, poid.getName());
            return ios;
        } else {
            throw new DirectoryException("not enough information to find IOSlot: (POID does not specify name or type): " + poid);
        }
    }

    @Override
    public List<Project> getProjects() throws DirectoryException {
        // Both lists are built on demand by filtering the registered contexts by type, so a
        // context appears in one of them only after registerContextByName.
        return CollectionsHelper.filter(contexts.values(), Project.class);
    }

    @Override
    public Project getProjectByName(String projectName) throws DirectoryException {
        return lookupProjectByName(projectName);
    }

    @Override
    public Organization getOrganizationByName(String orgName) throws DirectoryException {
        return lookupOrganizationByName(orgName);
    }

    @Override
    public List<Product> getProducts(Context context) throws DirectoryException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Organization> getOrganizations() throws DirectoryException {
        return CollectionsHelper.filter(contexts.values(), Organization.class);
    }

    @Override
    public List<Organization> getOrganizations(DirectoryEntry baseEntry) throws DirectoryException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<OrganizationalUnit> getOrganizationalUnits(DirectoryEntry baseEntry) throws DirectoryException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<Person> getPersons(DirectoryEntry baseEntry) throws DirectoryException {
        // The base must be memory-based or the cast fails. Persons are taken from its sub-entries
        // of type Person.
        return ((DirectoryEntryMemoryBased) baseEntry).getSubEntries(Person.class);
    }

    @Override
    public List<Adapter> getAdapters() {
        // Returns a new list each time, so changes to it do not affect the registered adapters.
        return new ArrayList<>(adapters.values());
    }

    @Override
    public DirectoryEntryFactory getEntryFactory() {
        return entryFactory;
    }

    /**
     * Remembers the last verification setting so that a change is logged only once. For example,
     * if "verifyOS" is switched to true, the first advertise after that logs "enabled" and later
     * calls stay quiet. Since the value starts as false, a setting that is false from the start is
     * never logged.
     */
    private final AtomicBoolean verifyEnabled = new AtomicBoolean(false);
    
    @Override
    public InformationObjectEntry advertise(InformationObject io, POID basePOID, ObjectSet os, Context c) throws DirectoryException, BindingException, OIDException {
        ContextMemoryBased context = (ContextMemoryBased) c;
        try {
            // The RCID in the object's POID must resolve to the same context, by DBID, as the one
            // passed in. If the RCID is unknown, the lookup throws NoEntryFoundException, which is
            // turned into an IllegalArgumentException below.
            Context contextByRCID = lookupContextByRCID(io.getPOID().getRCID());
            if (contextByRCID == null || !contextByRCID.getDBID().equals(c.getDBID())) {
                // the RCID in the object's POID does not belong to the specified context
                throw new IllegalArgumentException("RCID " + io.getPOID().getRCID() + " of InformationObject does not refer to specified context " + c.getCommonName());
            }
        } catch (NoEntryFoundException e) {
            throw new IllegalArgumentException("RCID " + io.getPOID().getRCID() + " of InformationObject does not refer to a valid registered Adapter", e);
        }

        // An object can be advertised only once per POID. A second call with the same POID fails
        // before anything is verified or created.
        InformationObjectEntryMemoryBased entry = context.getIOEntry(io.getPOID());
        if (entry != null) {
            throw new IllegalStateException("InformationObject with POID " + io.getPOID() + " has already been advertised");
        }
        // "true", "1" and "yes" in any case turn verification on; any other value, or no value,
        // leaves it off.
        boolean doVerify = System.getProperty("verifyOS", "false").matches("(?i)true|1|yes");
        if (verifyEnabled.compareAndSet(!doVerify, doVerify)) {
            log.info("ObjectSet verification is " + (doVerify ? "" : "not ") + "enabled");
        }
        // check whether the ObjectSet is valid
        if(doVerify) {
            // When verification reports errors, the ObjectSet is dumped to stdout at debug level
            // and to the trace log at trace level, and IllegalArgumentException is then thrown. In
            // that case the context is not changed.
            ValidationReport<POID> report = ObjectSetVerifier.verify(os);
            if(report.hasErrors()) {
                if(log.isDebugEnabled()) {
                    try {
                        os.save(System.out);
                    } catch(IOException e) {
                        // ignore
                    }
                }
                if(log.isTraceEnabled()) {
                    log.trace("verification for " + io.getPOID() + " reported errors: " + report);
                    try(ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
                        os.save(bos);
                        log.trace("ObjectSet content: " + StringHelper.LINEFEED +
                                bos.toString() + StringHelper.LINEFEED);
                    } catch (IOException e2) {
                        // ignore failures while writing the debug output
                    }
                }
                throw new IllegalArgumentException("verification for " + io.getPOID() + " reported errors: " + report);
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("advertizing IO " + io.getPOID() + " in context " + c.getDBID());
        }
        InformationObjectEntryMemoryBased ioe;
        // Product API types get a ProductMemoryBased entry. With a base POID, the new entry is
        // built as an extension over the entry stored for that base POID in the same context.
        if (basePOID == null) {
            // create a new IOE and add it to the context + catalog
            ioe = org.bradetia.binding.erm.Product.class.isAssignableFrom(io.getAPIClass()) ? new ProductMemoryBased(context, io) : new InformationObjectEntryMemoryBased(context, io);
        } else {
            // create an extension IOE for the base entry and add it to the context + catalog
            InformationObjectEntryMemoryBased baseIOE = context.getIOEntry(basePOID);
            ioe = new InformationObjectEntryExtMemoryBased(io, baseIOE);
        }
        // The entry is added to the context before the ObjectSet is locked, so from this point the
        // context will return it even if the state change below fails.
        context.addIOEntry(ioe);
        // make sure that the io is associated with an object set and that the key in object set is set as well
        ObjectSetImpl osImpl = io.getObjectSet().getImplementation();
        // When the object's ObjectSet has no key set yet, the object becomes its only key; an
        // existing key set is left unchanged. An ObjSet is then put into the locked state.
        if (osImpl.getKeySet().isEmpty()) {
            osImpl.setKeySet(Collections.singleton(io));
        }
        if (osImpl instanceof ObjSet) {
            ((ObjSet) osImpl).setState(ObjectSetImpl.State.locked);
        }
        return ioe;
    }

    @Override
    public List<InformationObjectEntry> advertise(Collection<InformationObject> infoObjects, boolean includeOS, Context context) {
        List<InformationObjectEntry> pObjs = new ArrayList<>();
        for (InformationObject io : infoObjects) {
            // Each object goes to the three-argument advertise, with its own ObjectSet only when
            // includeOS is true and null otherwise. The entries are returned in the order of the
            // input collection.
            pObjs.add(advertise(io, includeOS ? io.getObjectSet() : null, context));
        }
        return pObjs;
    }

    /**
     * Gives the part of a DN below the context. LdapName.startsWith compares from the rightmost
     * RDN, so with context "cn=alpha,dc=demo", "ou=dept,cn=alpha,dc=demo" gives "ou=dept". A DN
     * outside the context is returned unchanged.
     */
    private String extractRDN(String dn, ContextMemoryBased context) {
        try {
            LdapName ldapName = new LdapName(dn);
            LdapName contextDN = new LdapName(context.getEntryPOID().getName());
            if (!ldapName.startsWith(contextDN)) {
                // return the original name: if the name of the object to be advertised is not matching to the specified context base!
                return dn;
            } else {
                return ldapName.getSuffix(contextDN.size() ).toString();
            }
        } catch (InvalidNameException ex) {
            throw new IllegalStateException("cannot extract name information from DN " + dn, ex);
        }
    }

    @Override
    public DirectoryEntry advertise(X500EntryLink x500obj, ObjectSet os, Context c) throws DirectoryException, BindingException, OIDException {
        ContextMemoryBased context = (ContextMemoryBased) c;

        // The link is first mapped to its entry POID, and then the relative name in the context is
        // used to find an existing entry.
        String rdn = extractRDN(MemoryDBID.mapToEntryPOID(c, x500obj).getName(), context);
        DirectoryEntry entry = context.lookup(rdn);

        // A new entry needs an existing parent entry in the same context; an empty RDN is used
        // when the link has no parent. The schema class comes from the link's POID type, and the
        // entry gets the POID's object name and VTS.
        if (entry == null) {
            X500EntryLink parent = x500obj.getParent();
            String parentRDN = parent == null ? "" : extractRDN(MemoryDBID.mapToEntryPOID(c, parent).getName(), context);
            DirectoryEntry parentEntry = context.lookup(parentRDN);
            if (parentEntry == null) {
                throw new NoEntryFoundException("trying to advertize X500 entry " + x500obj.getPOID() + " under a non-persistent or non-existing parent entry " + parent.getPOID());
            }
            Class<? extends DirectoryEntry> schemaType = X500EntryLinkToolBox.mapTypeToSchema(x500obj.getPOID().getType());
            entry = getEntryFactory().create(schemaType, parentEntry, x500obj.getPOID().getObjectName(), x500obj.getPOID().getVTS());
        } else if (entry.isRetired()) {
            // A retired entry is brought back with the link's RCID instead of being created again.
            // A live entry instead gets its timestamps moved to the link's VTS.
            entry.setRetired(x500obj.getPOID().getRCID(), false);
        } else {
            ((DirectoryEntryMemoryBased) entry).updateCreateTimeStamp(x500obj.getPOID().getVTS());
            ((DirectoryEntryMemoryBased) entry).setModifyTimestamp(x500obj.getPOID().getVTS());
        }

        /* read attributes as set in original X500EntryLink creation to the
         corresponding attributes of the stored actual X.500 entry */
        // deal with aliases first
        List<KeyValue> aliases = x500obj.getAliases();
        // Aliases are replaced each time: a non-empty list becomes a map, and an empty or null
        // list clears them with null.
        if (CollectionsHelper.isNotEmpty(aliases)) {
            Map<String, String> mapFromKeyValues = KeyValueHelper.getMapFromKeyValues(aliases);
            entry.setAliases(mapFromKeyValues);
        } else {
            entry.setAliases(null);
        }
        // now read all other properties and store to the X500 schema element
        BeanInfo beanInfo;
        try {
            // Passing X500EntryLinkTGEBImpl as the stop class leaves out the properties that class
            // and its superclasses declare, so only properties added by the concrete link class
            // are copied.
            beanInfo = Introspector.getBeanInfo(x500obj.getClass(), X500EntryLinkTGEBImpl.class);
        } catch (IntrospectionException ex) {
            throw new DirectoryException("could not analyse attributes of X500 entry " + entry.getDBID(), ex);
        }
        for (PropertyDescriptor descriptor : beanInfo.getPropertyDescriptors()) {
            Method readMethod = descriptor.getReadMethod();
            if (readMethod != null) {
                String methodName = readMethod.getName();
                // Getters whose name ends in "AsStream" are not copied to the entry.
                if (methodName.endsWith("AsStream")) {
                    // skip 
                } else {
                    // The setter name is built from the property name with its first character in
                    // upper case; for example, property "owner" leads to a public method
                    // "setOwner" on the entry class.
                    String propName = StringHelper.toFirstCharUpperCase(descriptor.getName());
                    try {
                        Object value = readMethod.invoke(x500obj);
                        Class<?> returnType = readMethod.getReturnType();
                        // Collection-typed properties are written through a setter that takes
                        // Collection. Links, object instances and POIDs in them are turned into
                        // full ID strings, and all other items are copied unchanged into a new
                        // ArrayList.
                        if (Collection.class.isAssignableFrom(returnType)) {
                            returnType = Collection.class;
                            if (value != null) {
                                Collection values = (Collection) value;
                                Collection newValue = new ArrayList<>();
                                for (Object valueItem : values) {
                                    if (valueItem instanceof X500EntryLink) {
                                        valueItem = MemoryDBID.mapToEntryPOID(c, (X500EntryLink) valueItem).getFullID();
                                    } else if (valueItem instanceof ObjectInstance) {
                                        valueItem = ((ObjectInstance) valueItem).getPOID().getFullID();
                                    } else if (valueItem instanceof POID) {
                                        valueItem = ((POID) valueItem).getFullID();
                                    }
                                    newValue.add(valueItem);
                                }
                                value = newValue;
                            }
                        } else if (X500EntryLink.class.isAssignableFrom(returnType)) {
                            // A property whose type is a link is written as a String holding the
                            // referenced full ID. A null value is passed on as null, and any other
                            // kind of value throws IllegalStateException.
                            returnType = String.class;
                            if (value instanceof X500EntryLink) {
                                value = MemoryDBID.mapToEntryPOID(c, (X500EntryLink) value).getFullID();
                            } else if (value instanceof ObjectInstance) {
                                value = ((ObjectInstance) value).getPOID().getFullID();
                            } else if (value instanceof POID) {
                                value = ((POID) value).getFullID();
                            } else if (value != null) {
                                // any other non-null value cannot be mapped to a reference
                                throw new IllegalStateException("cannot set attribute " + descriptor.getName() + " from a value of type " + value.getClass().getName());
                            }
                        }

                        // getMethod finds only public methods with exactly this parameter type, so
                        // a setter that takes a subtype or supertype raises NoSuchMethodException.
                        Method writeMethod = entry.getClass().getMethod("set" + propName, returnType);
                        writeMethod.invoke(entry, value);
                    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | IllegalStateException | NoSuchMethodException | SecurityException ex) {
                        // Every reflection or mapping failure, including the IllegalStateException
                        // above, stops the copying with a DirectoryException. Attributes written
                        // before the failure stay set on the entry.
                        throw new DirectoryException("could not store attribute " + descriptor.getName() + " of X500 entry " + entry.getDBID(), ex);
                    }
                }
            }
        }

        // make sure that the io is associated with an object set and that the key in object set is set as well
        ObjectSetImpl osImpl = x500obj.getObjectSet().getImplementation();
        // The same key-set and lock step as in the object advertise, applied to the link's own
        // ObjectSet.
        if (osImpl.getKeySet().isEmpty()) {
            osImpl.setKeySet(Collections.singleton(x500obj));
        }
        if (osImpl instanceof ObjSet) {
            ((ObjSet) osImpl).setState(ObjectSetImpl.State.locked);
        }
        return entry;
    }

    @Override
    public DirectoryEntry retire(POID poid, String rcid, String creator) throws DirectoryException {
        return retire(poid, rcid, creator, (Product) null, (Effectivity) null);
    }

    @Override
    public DirectoryEntry retire(POID poid, String rcid, String creator, Product productContext, Effectivity effectivity) throws DirectoryException {
        // The context is chosen by the RCID inside the POID, not by the rcid argument, which is
        // passed on to the context together with the product and effectivity.
        ContextMemoryBased c = (ContextMemoryBased) getContextByRCID(poid.getRCID());
        return c.retire(poid, rcid, creator, productContext, effectivity);
    }

    @Override
    public InformationObjectEntry archive(InformationObject io, Context c) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Archive getArchive(POID poid) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Long getCacheTimestamp(DBID objectId) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    protected Adapter retrieveAdapterByRCID(String rcid) {
        // Adapters are keyed by a POID with only the RCID part set, and registration fills that
        // part with the adapter's RCID. A lookup by RCID therefore matches the RCID used at
        // registration.
        return adapters.get(new POID<>(rcid, "", "", ""));
    }

    @Override
    public void registerAdapterByRCID(Adapter adapter) {
        // The adapter is stored under its RCID-only key before the base class registers it.
        // Registering the same RCID again overwrites the slot in this map.
        adapters.put(new POID<>(((AdapterMemoryBased) adapter).getRCID(), "", "", ""), (AdapterMemoryBased) adapter);
        super.registerAdapterByRCID(adapter);
    }

    @Override
    public InformationObjectEntry lookupEntryByPoid(POID poid) {
        return getInformationObjectEntry(poid);
    }

    @Override
    public DirectoryEntry lookupEntryByDBID(DBID dbid) {
        // Dispatches on the type in the DBID's POID: information objects by POID, adapters by
        // RCID, contexts by name, the root by DN, and anything else by a path under the root. The
        // DBID must be a MemoryDBID or the cast fails.
        MemoryDBID mDbId = (MemoryDBID) dbid;
        POID poid = mDbId.toPOID();

        Class entryType = poid.getType();
        if (InformationObjectEntry.class.isAssignableFrom(entryType)) {
            return lookupEntryByPoid(poid);
        } else if (Adapter.class.isAssignableFrom(entryType)) {
            return retrieveAdapterByRCID(poid.getRCID());
        } else if (Project.class.isAssignableFrom(entryType) || Organization.class.isAssignableFrom(entryType)) {
            // context by name
            try {
                LdapName dn = new LdapName(poid.getName());
                Rdn rdn = dn.getRdn(dn.size() - 1);
                String contextName = rdn.getValue().toString();
                String contextTypeSymbol = rdn.getType();
                // The most specific RDN is the leftmost one, at index size - 1. For
                // "cn=alpha,dc=demo" it is cn=alpha, and a type of "cn" or "p" means Project, so
                // the project "alpha" is looked up; any other type is looked up as an
                // Organization.
                Class<? extends Context> contextType = (contextTypeSymbol.equalsIgnoreCase("cn") || contextTypeSymbol.equalsIgnoreCase("p")) ? Project.class : Organization.class;
                return lookupContextByTypeAndName(contextType, contextName);
            } catch (InvalidNameException ex) {
                throw new IllegalStateException("cannot extract valid context name from " + poid, ex);
            }
        } else if (DomainComponentObject.class.isAssignableFrom(entryType)) {
            // base component
            return baseEntry.getDBID().toDN().equals(dbid.toDN()) ? baseEntry : null;
        } else {
            // Org Units or Persons
            LdapName dn;
            try {
                dn = new LdapName(poid.getName());
            } catch (InvalidNameException ex) {
                throw new IllegalStateException("cannot extract valid context name from " + poid, ex);
            }
            // The rightmost RDN must be this database's base DN, or IllegalStateException is
            // thrown. For "ou=dept,dc=demo" the check is on "dc=demo", and the root entry then
            // looks up "ou=dept", which is everything but that first RDN.
            String topLevelName = dn.get(0);
            if (!baseEntry.getDBID().toDN().equals(topLevelName)) {
                throw new IllegalStateException("entry path name " + dn + " does not belong to this database " + baseEntry.getDBID().toDN());
            }
            return baseEntry.lookup(dn.getSuffix(1));
        }
    }

    @Override
    public DirectoryEntry lookupEntryByDBID(String dbidStr) {
        // The string is parsed as a POID and wrapped in a MemoryDBID, so it takes the same
        // dispatch as above.
        return lookupEntryByDBID(new MemoryDBID(new POID(dbidStr)));
    }

    @Override
    public BoundObjectInstance findObjectData(DirectoryEntry entry) throws IllegalStateException {
        // For information object entries, the object held by the entry is returned itself. First
        // the connected ObjectSet registry is checked for a bound instance with an ObjectSet; if
        // there is none, the object's own ObjectSet implementation is handed to the registry and,
        // when it is an ObjSet, reloaded.
        ObjectSetRegistry osr = InformationServer.InformationServerRegistry.getInstance(getRegistryId()).getConnectedOSRegistry();
        if (entry instanceof InformationObjectEntryMemoryBased) {
            InformationObjectEntryMemoryBased ioemb = (InformationObjectEntryMemoryBased) entry;
            InformationObject io = ioemb.getIO();
            BoundObjectInstance bo = osr.lookup(io.getPOID());
            ObjectSet objectSet = Optional.ofNullable(bo).map(BoundObjectInstance::getObjectSet).orElse(null);
            if (objectSet == null) {
                ObjectSetImpl osImpl = ((EarlyBoundObject) io).getObjectSetImpl();
                osr.getInstance(osImpl);
                if (osImpl instanceof ObjSet) {
                    ((ObjSet) osImpl).reload();
                }
            }
            return io;
        } else {
            // All other entries are looked up in the registry under their memory POID, so this
            // branch returns null when the registry holds nothing for it.
            return osr.lookup(MemoryDBID.mapToMemoryPOID((DirectoryEntryMemoryBased) entry));
        }
    }

    @Override
    protected BoundObjectInstance runVirtualResponder(DirectoryEntry entry, POID targetPOID) {
        // A missing target POID is filled with the entry's memory POID before the base class runs
        // the responder, which means the entry must be memory-based.
        if (targetPOID == null) {
            targetPOID = MemoryDBID.mapToMemoryPOID((DirectoryEntryMemoryBased) entry);
        }
        return super.runVirtualResponder(entry, targetPOID);
    }

    @Override
    public void registerContextByName(Context context) {
        // The context is stored under its own POID before the base class registers it by name, so
        // a context registered twice with an equal POID replaces the earlier one.
        ContextMemoryBased c = (ContextMemoryBased) context;
        contexts.put(c.getPOID(), c);
        super.registerContextByName(context);
    }

    @Override
    public void dumpStatistics(PrintStream p) {
    }

    public File getDbDataDir() {
        return dbDataDir;
    }

    public ObjectLoader getIOELoader() {
        return ioeObjectLoader;
    }

    /**
     * Entries changed since their last save. Membership depends on the entries' equals and
     * hashCode, and an entry stays listed until setClean is called for it.
     */
    private final Set<DirectoryEntryMemoryBased> dirtySet = new HashSet<>();

    /**
     * True while any entry is still listed; archiveDB refuses to run in that case.
     */
    public boolean isDirty() {
        return !dirtySet.isEmpty();
    }

    public void setDirty(DirectoryEntryMemoryBased entry) {
        dirtySet.add(entry);
    }

    public void setClean(DirectoryEntryMemoryBased entry) {
        dirtySet.remove(entry);
    }

    public boolean isDirty(DirectoryEntryMemoryBased entry) {
        return dirtySet.contains(entry);
    }

    public boolean isStoreCompressedIOEs() {
        return storeCompressedIOEs;
    }

    /**
     * Carries the target folder and the saveAll flag through one persist run and counts saved
     * entries, migrations and events per type or event log.
     */
    public static class TransactionContext {

        private final File dataDir;
        public final boolean saveAll;
        private final Map<Class<? extends DirectoryEntry>, Long> saveCountMap;
        private final Map<Class<? extends DirectoryEntry>, Long> migrationCountMap;
        private final Map<EventLogMemoryBased, Long> eventCountMap;

        public TransactionContext(File dataDir, boolean saveAll) {
            this.dataDir = Objects.requireNonNull(dataDir, "a valid database storage directory is required");
            this.saveAll = saveAll;
            this.saveCountMap = new HashMap<>();
            this.migrationCountMap = new HashMap<>();
            this.eventCountMap = new HashMap<>();
        }

        /**
         * A child context gets its own target folder but shares the parent's three count maps and
         * its saveAll flag. Counts from nested saves therefore add up in the maps of the root
         * context, which persist sums at the end.
         */
        public TransactionContext(TransactionContext parentTC, File dataDir) {
            this.saveCountMap = Objects.requireNonNull(parentTC, "a valid parent TransactionContext is required").getSaveCountMap();
            this.migrationCountMap = parentTC.getMigrationCountMap();
            this.eventCountMap = parentTC.getEventCountMap();
            this.saveAll = parentTC.saveAll;
            this.dataDir = dataDir;
        }

        public File getDataDir() {
            return dataDir;
        }

        public boolean isSaveAll() {
            return saveAll;
        }

        public Map<Class<? extends DirectoryEntry>, Long> getSaveCountMap() {
            return saveCountMap;
        }

        public Map<Class<? extends DirectoryEntry>, Long> getMigrationCountMap() {
            return migrationCountMap;
        }

        public Map<EventLogMemoryBased, Long> getEventCountMap() {
            return eventCountMap;
        }
    }

    /**
     * Rebuilds the contexts and adapters from the files in the data folder. Both the instance
     * folder and the data folder must be readable, or IOException is thrown. dbDataDir is reset
     * from the base entry's domain component, so it always ends up at <dbDir>/dc=<component>.
     */
    public final void loadDB(File dbDir) throws IOException {
        log.info("loading DB from " + dbDir);
        long startTime = System.nanoTime();
        if (!FileHelper.isFileReadable(dbDir)) {
            throw new IOException("could not find or access database directory " + dbDir.getPath());
        }
        dbDataDir = new File(dbDir, "dc=" + baseEntry.getDomainComponent());
        if (!FileHelper.isFileReadable(dbDataDir)) {
            throw new IOException("could not find or access data directory " + dbDataDir.getPath());
        }

        // Sorting by name puts "C@O@" files before "C@P@" files, because 'O' sorts before 'P', so
        // every organization is loaded before any project.
        File[] contextFiles = dbDataDir.listFiles((File dir, String name) -> name.startsWith(ENTRY_FILE_PREFIX_CONTEXT));
        // we need to adjust the load sequence so that the parents are created BEFORE their children
        Arrays.sort(contextFiles, (File o1, File o2) -> o1.getName().compareTo(o2.getName()));
        long nEntries = 0;
        for (File contextFile : contextFiles) {
            // Every context file is loaded directly under the root entry; the count logged at the
            // end includes only information object entries.
            DirectoryEntryMemoryBased parentEntry = baseEntry;
            ContextMemoryBased context = ContextMemoryBased.load(parentEntry, contextFile);
            nEntries += context.getIOEntries().size();
        }
        // Adapter files are read only after all contexts have been loaded.
        File[] adapterFiles = dbDataDir.listFiles((File dir, String name) -> name.startsWith(ENTRY_FILE_PREFIX_ADAPTER));
        for (File adapterFile : adapterFiles) {
            AdapterMemoryBased.load(baseEntry, adapterFile);
        }
        long durationInNanos = System.nanoTime() - startTime;
        // Rate example: 5000 entries loaded in 2.5e9 ns give 5000 * 1e9 / 2.5e9 = 2000 objects per
        // second, logged together with the time in seconds.
        log.info("loading database took " + Vectors.round(durationInNanos / 1.0e9, 1000.0) + " secs. (" + Vectors.round((double) nEntries * 1.0e9 / (double) durationInNanos, 10.0) + " objects/sec.)");
    }

    /**
     * Writes the root entry, all adapters and the contexts directly under the root into
     * <dbDir>/dc=<component>, creating folders as needed. The counts collected in the
     * TransactionContext feed the closing log line.
     */
    public void persist(File dbDir) throws IOException {
        log.info("saving DB to " + dbDir);
        long startTime = System.nanoTime();
        boolean saveAll = false;
        if (!dbDir.exists()) {
            if (!dbDir.mkdirs()) {
                // could not create the target DB directory, something is wrong
                log.error("could not create database storage directory " + dbDir);
                throw new IllegalStateException("could not create database storage directory " + dbDir);
            }
        }
        // now create the actual data directory for this database
        File destDbDataDir = new File(dbDir, "dc=" + baseEntry.getDomainComponent());
        // Three cases: target equals the loaded data folder, which is an update in place; the
        // loaded data folder equals dbDir itself, which is refused; or any other target, which is
        // written with saveAll left false.
        if (destDbDataDir.equals(dbDataDir)) {
            // we are updating the currently loaded DB
            if (destDbDataDir.exists()) {
                log.info("persisting data to existing database storage " + destDbDataDir);
            } else {
                if (!destDbDataDir.mkdir()) {
                    // could not create the target database storage directory, something is wrong
                    throw new IllegalStateException("could not create database storage directory " + destDbDataDir);
                }
                // saveAll is set only when the loaded database's own data folder had to be created
                // again, and it then goes to every entry through the TransactionContext.
                saveAll = true;
            }
        } else if (dbDataDir.equals(dbDir)) {
            // we are trying to save this database instance to the file structure of another database
            throw new IllegalStateException("cannot save database to storage of another database");
        }
        File destDbDataDirTemp = destDbDataDir;
        // One root TransactionContext is shared by the base entry, the adapters and the contexts,
        // so its counts cover the whole run.
        TransactionContext tc = new TransactionContext(destDbDataDirTemp, saveAll);

        // save all DB elements using the TransactionContext containing the target directory
        baseEntry.persist(tc);
        for (AdapterMemoryBased adapter : adapters.values()) {
            adapter.persist(tc);
        }
        // Contexts whose parent is not the root entry are skipped in this loop and are not
        // persisted by it.
        for (ContextMemoryBased context : contexts.values()) {
            DirectoryEntryMemoryBased parent = context.getParent();
            if (parent != baseEntry) {
                continue;
            }
            context.persist(tc);
        }
        long durationInNanos = System.nanoTime() - startTime;
        // Saved entries and events are counted separately and added together for the rate, using
        // the same formula as loadDB.
        long nEntries = tc.getSaveCountMap().values().stream().reduce(0L, Long::sum);
        long nEvents = tc.getEventCountMap().values().stream().reduce(0L, Long::sum);
        log.info("persisting " + nEntries + " entries and " + nEvents + " events to the database took " + Vectors.round(durationInNanos / 1.0e9, 1000.0) + " secs. (" + Vectors.round((double) (nEntries + nEvents) * 1.0e9 / (double) durationInNanos, 10.0) + " objects+events/sec.)");
    }

    /**
     * Imports an LDIF file in stages: a check of the top-level dc entry, then organizations,
     * projects, adapters and information objects, then retirements. The result is persisted at the
     * end. Entries already present are skipped, organizations and projects by common name and
     * adapters by RCID, so the import can be run again on the same database.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void importLDIF(URI ldifImport) throws IOException {
        LDIFReader reader = new LDIFReader(ldifImport);

        Set<LDIFEntry> rawTopLevelEntries = reader.getEntriesByType("dcObject");
        List<LDIFEntry> topLevelEntries = new ArrayList<>();
        for (LDIFEntry topLevel : rawTopLevelEntries) {
            List<String> ocs = topLevel.get("objectClass");
            // Only dcObject entries with exactly two object classes, or three including
            // "organization", are counted as top-level entries.
            if (ocs.size() == 2) {
                // two classes: top and dcObject
                // this entry is valid
                topLevelEntries.add(topLevel);
            } else if (ocs.size() == 3 && ocs.contains("organization")) {
                // three classes must be: top and dcObject and organization
                topLevelEntries.add(topLevel);
            }
        }
        if (topLevelEntries.isEmpty()) {
            log.error("no top level entry");
        }
        if (topLevelEntries.size() > 1) {
            log.error("multiple toplevel entries");
        }
        // The first accepted top-level entry is used. Finding none, several, or a DN different
        // from this base is only logged, and the import continues.
        LDIFEntry topLevelEntry = topLevelEntries.get(0);
        String dn = topLevelEntry.getDn();
        if (!dn.equals(getBase())) {
            log.error("database toplevel definition doesn't match: LDIF -> " + dn + ", local db -> " + getBase());
        }
        Set<LDIFEntry> accountEntries = reader.getEntriesByType("tgisAccount");
        log.info("found " + accountEntries.size() + " accounts");
        Set<LDIFEntry> orgEntries = reader.getEntriesByType("organization");
        log.info("found " + orgEntries.size() + " organizations");
        for (LDIFEntry orgEntry : orgEntries) {
            List<String> orgName = orgEntry.get("o");
            if (orgName.isEmpty()) {
                throw new IllegalArgumentException("no o attribute set on organization entry");
            }
            String name = orgName.get(0);
            String desc = orgEntry.getFirstValue("description");
            boolean exists = false;
            // The name is checked against all contexts, projects included, so an organization is
            // skipped when any context has the same common name.
            for (ContextMemoryBased c : contexts.values()) {
                if (c.getCommonName().equals(name)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                getEntryFactory().newOrganization(baseEntry, name, desc);
            }
        }
        Set<LDIFEntry> projEntries = reader.getEntriesByType("tgisProject");
        log.info("found " + projEntries.size() + " projects");
        for (LDIFEntry projEntry : projEntries) {
            List<String> projName = projEntry.get("cn");
            if (projName.isEmpty()) {
                throw new IllegalArgumentException("no cn attribute set on tgisProject entry");
            }
            String name = projName.get(0);
            String desc = projEntry.getFirstValue("description");
            boolean exists = false;
            for (ContextMemoryBased c : contexts.values()) {
                if (c.getCommonName().equals(name)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                Project newProject = getEntryFactory().newProject(baseEntry, name, desc);
                // see whether this project has a parent organization and if so, try to resolve this parent
                String parentOrg = projEntry.getFirstValue("tgisParent");
                // For a parent "o=acme,dc=demo", get(size - 1) is the leftmost RDN "o=acme", and
                // the "o=" is cut off, so the organization "acme" is looked up. A parent that
                // cannot be found stops the import with IllegalArgumentException.
                if (StringHelper.isNotEmpty(parentOrg)) {
                    try {
                        LdapName orgDN = new LdapName(parentOrg);
                        String orgName = orgDN.get(orgDN.size() - 1);
                        if (StringHelper.isNullOrEmpty(orgName)) {
                            throw new IllegalArgumentException("cannot resolve parent organization " + parentOrg + " for Project " + name + ", no valid name found in reference");
                        }
                        if (orgName.startsWith("o=")) {
                            orgName = orgName.substring(2);
                        }
                        // find the given organization by name
                        Organization organization = getOrganizationByName(orgName);
                        if (organization == null) {
                            throw new IllegalArgumentException("cannot resolve parent organization " + parentOrg + " for Project " + name);
                        }
                        newProject.setParentOrganization(organization);
                    } catch (InvalidNameException ex) {
                        throw new IllegalArgumentException("cannot resolve parent organization " + parentOrg + " for Project " + name + ", no valid name found in reference", ex);
                    }
                }
            }
        }
        Set<LDIFEntry> adapterEntries = reader.getEntriesByType("tgisAdapter");
        log.info("found " + adapterEntries.size() + " adapters");
        for (LDIFEntry adapterEntry : adapterEntries) {
            List<String> adapterName = adapterEntry.get("cn");
            if (adapterName.isEmpty()) {
                throw new IllegalArgumentException("no cn attribute set on tgisAdapter entry");
            }
            String name = adapterName.get(0);
            String rcid = adapterEntry.getFirstValue("tgisRCID");
            boolean exists = false;
            // Adapters are matched by their tgisRCID value, not by cn, so two LDIF adapters with
            // the same RCID produce one adapter.
            for (AdapterMemoryBased adapter : adapters.values()) {
                if (adapter.getRCID().equals(rcid)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                String desc = adapterEntry.getFirstValue("description");
                String localityName = adapterEntry.getFirstValue("l");
                String organizationalUnitName = adapterEntry.getFirstValue("o");
                String seeAlso = adapterEntry.getFirstValue("seeAlso");
                String application = adapterEntry.getFirstValue("tgisApplication");
                String applicationRevision = adapterEntry.getFirstValue("tgisApplicationRevision");
                String revision = adapterEntry.getFirstValue("tgisRevision");
                String target = adapterEntry.getFirstValue("tgisTarget");
                // AdapterType.valueOf needs the exact enum constant name, and an unknown value
                // stops the import.
                AdapterType type = AdapterType.valueOf(adapterEntry.getFirstValue("tgisAdapterType"));
                Context context = null;
                // A project reference is preferred over an organization reference. It is compared
                // case-insensitively with each context's DN, and a missing match throws
                // IllegalStateException.
                String contextRef = adapterEntry.getFirstValue("tgisProjectRef");
                if (contextRef == null) {
                    contextRef = adapterEntry.getFirstValue("tgisOrganizationRef");
                }
                for (Context c : contexts.values()) {
                    String contextDn = c.getDBID().toDN();
                    if (contextDn.equalsIgnoreCase(contextRef)) {
                        context = c;
                        break;
                    }
                }
                if (context == null) {
                    throw new IllegalStateException("could not lookup context " + contextRef);
                }
                String provider = adapterEntry.getFirstValue("tgisProvider");
                String domainContext = adapterEntry.getFirstValue("dc");
                getEntryFactory().newAdapter(baseEntry, rcid, name, desc, localityName, organizationalUnitName, seeAlso, application, applicationRevision, revision, target, type, context, provider, domainContext);
            }
        }
        Set<LDIFEntry> productEntries = reader.getEntriesByType("tgisProduct");
        log.info("found " + productEntries.size() + " products");
        List<POID> retireList = new ArrayList<>();
        // A copy is iterated so that entries can be removed as they are handled; iteration order
        // follows the HashSet and is not the order of the file.
        Set<LDIFEntry> ioEntries = new HashSet<>(reader.getEntriesByType("tgisInformationObject"));
        log.info("found " + ioEntries.size() + " IOEs");
        int ioEntryCount = 0;

        Iterator<LDIFEntry> it = ioEntries.iterator();
        while (it.hasNext()) {
            ioEntryCount++;
            LDIFEntry ioEntry = it.next();
            List<String> ioPOID = ioEntry.get("tgisPOID");
            if (ioPOID.isEmpty()) {
                throw new IllegalArgumentException("no tgisPOID attribute set on tgisInformationObject entry");
            }
            // The entry is looked up in the context named by the POID's RCID, and only unknown
            // POIDs are built from the serialized data.
            POID poid = new POID<>(ioPOID.get(0));
            ContextMemoryBased context = (ContextMemoryBased) getContextByRCID(poid.getRCID());
            InformationObjectEntryMemoryBased entry = context.getIOEntry(poid);
            if (entry == null) {
                String desc = ioEntry.getFirstValue("description");
                List<String> javaSerializedDataStrs = ioEntry.get("javaSerializedData");
                if (!poid.isEOL()) {
                    // only instantiate entries that are not retired. For retired we will mark the corresponding existing entry as retired just below!
                    if (ioEntryCount % 1000 == 0) {
                        log.info(ioEntryCount + " InformationObjectEntries imported");
                    }
                    // The first javaSerializedData value is Base64 text of gzipped ObjectSet data.
                    // It is loaded through the "TGEB" factory as a replica with history.
                    String serializedDataBase64 = javaSerializedDataStrs.get(0);
                    byte[] serializedData = Base64.base64StringToByteArray(serializedDataBase64);
                    // get the ObjectSet that was associated with the original IO
                    ObjSet osImpl;
                    try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(serializedData))) {
                        osImpl = (ObjSet) ObjectSetRegistry.findFactory("TGEB").getInstance(getOSR(), in, ObjectSet.REPLICA, ObjectSet.HISTORY, null);
                    } catch (IOException ioex) {
                        throw new DirectoryException("retrieving serialized object", ioex);
                    }
                    osImpl.getEffectivity();
                    InformationObject io = null;
                    // now find the InformationObject that has actually be serialized as part of this object set
                    if (osImpl.getKeySet().isEmpty()) {
                        // if the keyset is not yet set, find the io in the object set and set it as key object
                        for (EarlyBoundObject instance : osImpl.getContent()) {
                            // check whether one of the objects in the object set
                            // has the same POID as this InformationObjectEntry
                            if (instance.getPOID().equals(poid)) {
                                // found a corresponding instance
                                // TODO: do we want to check if this extents the ios instance of the context referenced in the POID?
                                io = (InformationObject) instance;
                                // register this instance as key object in the object set
                                osImpl.setKeySet(Collections.singleton(instance));
                                break;
                            }
                        }
                        // The key object is the member of the ObjectSet whose POID equals the
                        // entry's POID. It also becomes the key set, and if it is missing the
                        // import stops.
                        if (io == null) {
                            throw new IllegalStateException("key object " + poid + " is not contained in associated ObjectSet loaded");
                        }
                    } else {
                        // An existing key set is used as it is, unless its key holds a ProxyPOID;
                        // in that case the matching real object replaces it, both as the object
                        // used here and in the key set.
                        io = (InformationObject) osImpl.getKeySet().iterator().next();
                        if (io.getPOID() instanceof EarlyBoundObjectTGEBImpl.ProxyPOID) {
                            /* the key object has been stored as a ProxyPOID. However, since the
                         InformationObjectEntry requires the io to be a 'real' InformationObject
                         we need to get the real InformationObject from the ObjectSet
                         and then update the KeySet of the ObjSet associated with this object.*/

                            for (EarlyBoundObject instance : osImpl.getContent()) {
                                // check whether one of the objects in the object set
                                // has the same POID as this InformationObjectEntry
                                if (instance.getPOID().equals(poid)) {
                                    // found a corresponding instance
                                    io = (InformationObject) instance;
                                    // register this instance as key object in the object set
                                    osImpl.setKeySet(Collections.singleton(instance));
                                    break;
                                }
                            }
                        }

                    }
                    // The context comes from the resolved object's own RCID, and Product API types
                    // get a ProductMemoryBased entry, built here with the extra false argument.
                    ContextMemoryBased c = (ContextMemoryBased) getContextByRCID(io.getPOID().getRCID());
                    InformationObjectEntryMemoryBased ioe = org.bradetia.binding.erm.Product.class.isAssignableFrom(io.getAPIClass()) ? new ProductMemoryBased(c, io, false) : new InformationObjectEntryMemoryBased(c, io, false);
                    ioe.setDescription(desc);
                    c.addIOEntry(ioe);
                    // The ObjectSet is evicted once its entry exists, so loaded object data is not
                    // kept for every imported entry.
                    osImpl.evict();
                } else {
                    // we have a retired EOL entry, postpone this object to be set retired later
                    retireList.add(poid);
                }
            } else {
                if (poid.isEOL()) {
                    // we have a retired EOL entry, postpone this object to be set retired later
                    retireList.add(poid);
                }
                // else we know this entry already
            }
            // Each handled LDIF entry is dropped from the copy and from the reader, so entries
            // already imported are not held while the rest is processed.
            it.remove();
            reader.forget(ioEntry);
        }

        // now retire the entries collected above
        for (POID poid : retireList) {
            ContextMemoryBased c = (ContextMemoryBased) getContextByRCID(poid.getRCID());
            // The retired entry is found by a POID with the same RCID, type and name and the
            // version without its first character. Missing contexts or entries fail here, after
            // all new entries have been added.
            InformationObjectEntryMemoryBased ioEntry = c.getIOEntry(new POID<>(poid.getRCID(), poid.getTypeName(), poid.getName(), poid.getVersion().substring(1)));
            ioEntry.setRetired(ioEntry.getPOID().getRCID(), true);
        }

        Set<LDIFEntry> ioExtEntries = reader.getEntriesByType("tgisInformationObjectExt");
        log.info("found " + ioExtEntries.size() + " IOE extensions");
        log.warn("import of IOE extensions is not implemented");
        // Extension entries are only counted, and the database is then saved to the instance
        // folder above the data folder.
        persist(dbDataDir.getParentFile());
    }

    void exportLDIF(File file) throws IOException {
        // Writes the root entry, then every adapter, then every context. The writer is closed
        // before the warning is logged.
        try (PrintWriter ldif = new PrintWriter(file)) {
            baseEntry.toLDIF(ldif);
            for (AdapterMemoryBased a : adapters.values()) {
                a.toLDIF(ldif);
            }
            for (ContextMemoryBased c : contexts.values()) {
                c.toLDIF(ldif);
            }
        }
        log.warn("exportLDIF is not yet fully implemented, output is limited and experimental!");
        // TODO: complete the LDIF file with the missing information
    }

    void archiveDB() throws IOException, IllegalStateException {
        // Refuses while any entry is unsaved, so the archive holds only saved state.
        if (isDirty()) {
            throw new IllegalStateException("cannot archive database instance: " + baseEntry.getDBID().toDN() + " is modified");
        }
        File dbInstanceDir = dbDataDir.getParentFile();
        // The zip sits next to the instance folder: for <system dir>/dc=demo/dc=demo it is <system
        // dir>/dc=demo.zip.
        File archive = new File(dbInstanceDir.getParentFile(), dbInstanceDir.getName() + ".zip");
        log.info("archiving DB instance to " + archive);
        FileHelper.zip(dbInstanceDir, archive, true);
    }

    InetOrgPerson createPerson(String commonName, String surName) {
        return createPerson(getBaseEntry(), commonName, surName);
    }

    /**
     * The base must be memory-based or the cast fails; the factory creates the person under it.
     */
    InetOrgPerson createPerson(DirectoryEntry base, String commonName, String surName) {
        DirectoryEntryMemoryBased parentEntry = (DirectoryEntryMemoryBased) base;
        InetOrgPersonMemoryBased person = (InetOrgPersonMemoryBased) getEntryFactory().newInetOrgPerson(parentEntry, commonName, surName);
        return person;
    }

    InetOrgPerson createAccount(String commonName, String surName) {
        return createAccount(getBaseEntry(), commonName, surName);
    }

    /**
     * Same as createPerson except for the extra true argument passed to the factory.
     */
    InetOrgPerson createAccount(DirectoryEntry base, String commonName, String surName) {
        DirectoryEntryMemoryBased parentEntry = (DirectoryEntryMemoryBased) base;
        InetOrgPersonMemoryBased person = (InetOrgPersonMemoryBased) getEntryFactory().newInetOrgPerson(base, commonName, surName, true);
        return person;
    }

    /**
     * Creates the folder if needed and takes an exclusive lock on its instance lock file. The
     * channel is kept in a field, because closing it would also release the lock.
     */
    final public void setInstanceLock(File dbDir) throws IOException {
        if (!dbDir.exists()) {
            dbDir.mkdirs();
        }
        instanceChannel = new RandomAccessFile(new File(dbDir, INSTANCE_LOCK), "rw").getChannel();
        try {
            // tryLock does not wait. It throws OverlappingFileLockException when this JVM already
            // holds an overlapping lock, and returns null when another process holds the lock.
            instanceLock = instanceChannel.tryLock();
        } catch (OverlappingFileLockException overlappingFileLockException) {
            // this should have been discovered before
            throw new IllegalStateException("already holding lock to database, existing connection should have been discovered by InformationServer");
        }
        if (instanceLock == null) {
            throw new IllegalStateException("could not get exclusive access to the database (is there already another instance of the same program running?)");
        }
    }

    /**
     * Releases the lock, then closes the channel. Each step is guarded, so a second call does
     * nothing.
     */
    public void releaseInstanceLock() throws IOException {
        if (instanceLock != null && instanceLock.isValid()) {
            instanceLock.release();
        }
        if (instanceChannel != null && instanceChannel.isOpen()) {
            instanceChannel.close();
        }
    }
}

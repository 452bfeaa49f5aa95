package org.bradetia.directory.ldap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPOutputStream;

import javax.naming.CommunicationException;
import javax.naming.InvalidNameException;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.ldap.LdapName;
import javax.security.auth.Subject;

import org.apache.log4j.Logger;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Ship;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.directory.AlreadyRetiredException;
import org.bradetia.directory.DBID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryEntryFactory;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.EntryAlreadyExistsException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationDirectoryClosedException;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.NoEntryFoundException;
import org.bradetia.directory.archive.Archive;
import org.bradetia.directory.archive.DocumentArchive;
import org.bradetia.directory.archive.NoArchiveException;
import org.bradetia.directory.auth.TgPk;
import org.bradetia.directory.ldap.schema.ContextJNDIBased;
import org.bradetia.directory.ldap.schema.IOSlotJNDIBased;
import org.bradetia.directory.ldap.schema.IOTypeExtentJNDIBased;
import org.bradetia.directory.ldap.schema.InformationObjectEntryJNDIBased;
import org.bradetia.directory.schema.Adapter;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.OrganizationalUnit;
import org.bradetia.directory.schema.Person;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.directory.schema.X500PrincipalEntry;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetVerifier;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.security.auth.LDAPCredentials;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.StringHelper;
import org.bradetia.util.cache.Cache;
import org.bradetia.util.cache.CacheLRU;
import org.bradetia.util.cache.GenericCache;
import org.bradetia.util.conv.LDAPnameMapper;
import org.bradetia.util.system.ClassContext;
import org.bradetia.util.validation.ValidationReport;

/**
 *
 * An Information Directory connects to an LDAP Server.
 *
 *
 */
public class InformationDirectoryLDAP extends InformationDirectory {
    /**
     * the org.apache.log4j.Logger for this class
     */
    private static final Logger log = Logger.getLogger(InformationDirectoryLDAP.class);

    /**
     * property to read the entry cache size from
     */
    static final String ENTRY_CACHE_SIZE_PROP = "org.bradetia.directory.entryCache.size";

    /**
     * default size of entry cache
     */
    static final String DEFAULT_ENTRY_CACHE_SIZE = "5000";

    /**
     * protocol and server for the DocumentArchive: if unset, the logon server will be used
     */
    static final String DOCUMENT_ARCHIVE_URI_PROP = "org.bradetia.directory.archive.docServerURI";

    /**
     * port for the DocumentArchive
     */
    static final String DOCUMENT_ARCHIVE_PORT_PROP = "org.bradetia.directory.archive.port";
    /**
     * base path for the DocumentArchive
     */
    static final String DOCUMENT_ARCHIVE_BASE_PATH_PROP = "org.bradetia.directory.archive.path";

    /**
     * the root context
     */
    private DirContext rootContext = null;

    /**
     * cache of the base DN (=common name of root entry)
     */
    private String base = null;

    /**
     * base directory entry
     */
    private DirectoryEntry baseEntry = null;

    /**
     * holds the DN of the authenticated user
     */
    private String userDN = null;
    
    /**
     * Created in setupInternalData; shut down and set to null by close.
     */
    ExecutorService ldapExecutor;

    /**
     * flag to tell if archive is available
     */
    private boolean archiveAvailable = false;

    /**
     * map of archive handler per supported Information Object type.
     * An archive may support multiple types, therefore we associate each type with an archive
     * instead of holding a map of archives.
     */
    private final Map<String, Archive> archiveHandlerMap = new HashMap<>();
    
    /**
     * cache of DirectoryEntry objects, by DN
     */
    private Cache entryByDNTable;

    /**
     * number of entries in cache.
     */
    private long entryCount = 0;

    /**
     * the maximum number of active entries in the cache
     */
    private long maxEntryCount = 0;

    /**
     * Wraps a cached entry with the time it was cached. The value comes from System.nanoTime, so
     * it is only meaningful compared with other such values in this JVM.
     */
    static class CacheEntry {

        long timestamp = System.nanoTime();
        DirectoryEntry entry;

        CacheEntry(final DirectoryEntry de) {
            entry = de;
        }

        DirectoryEntry getEntry() {
            return entry;
        }

        long getTimestamp() {
            return timestamp;
        }
    }

    @Override
    public Long getCacheTimestamp(final DBID key) {
        // Null means the cache is disabled or this DBID is not cached.
        if (entryByDNTable == null) {
            return null;
        }
        CacheEntry ce = (CacheEntry) entryByDNTable.getElement(key.toDN().toUpperCase());
        if (ce != null) {
            return ce.getTimestamp();
        }
        return null;
    }

    /**
     * the number of LDAP queries executed
     */
    private final AtomicLong queries = new AtomicLong();
    /**
     * the number of LDAP entry cache hits
     */
    private final AtomicLong hits = new AtomicLong();

    /**
     * collects statistics for invocations of searchInformationObject
     */
    public final LongStats searchStats = new LongStats("searches");
    /**
     * collects statistics for invocations of getCommonName
     */
    public final LongStats nameStats = new LongStats("getName");
    /**
     * collects statistics for invocations of lookup
     */
    public final LongStats lookupStats = new LongStats("lookups");
    /**
     * collects statistics for invocations of listEntries
     */
    public final LongStats listStats = new LongStats("listEntries");
    /**
     * collects statistics for invocations of listBindings
     */
    public final LongStats listBindingStats = new LongStats("listBindings");
    /**
     * collects statistics for invocations of createSubcontext
     */
    public final LongStats createStats = new LongStats("creates");
    /**
     * collects statistics for invocations of destroySubcontext
     */
    public final LongStats destroyStats = new LongStats("destroys");
    /**
     * collects statistics for invocations of getAttributes
     */
    public final LongStats getStats = new LongStats("getAttrs");
    /**
     * collects statistics for invocations of modifyAttributes
     */
    public final LongStats modifyStats = new LongStats("modifyAttrs");
    /**
     * collects statistics for invocations of bind
     */
    public final LongStats bindStats = new LongStats("binds");

    /**
     * collects statistics for creations of new entries
     */
    public final RateStats ctorStats = new RateStats("entry creations");
    /**
     * collects statistics for finalize of entries
     */
    public final RateStats finiStats = new RateStats("entry finalizations");

    /**
     * Make a connection to the server using a given principal.
     *
     * @param registryId pathname of the RCIDRegistry file
     * @param user Subject (=user) to make the connection as
     * @param principal Principal to connect with
     * @throws DirectoryException if we cannot connect to the given server
     */
    public InformationDirectoryLDAP(
        final String registryId, final Subject user, final LDAPPrincipal principal)
            throws DirectoryException {
        super(registryId, principal.getProviderURI(), principal.getUserId(), null);
        // A second connection for the same server and user is refused, so each pair maps to one
        // directory instance.
        InformationDirectory infodir = InformationDirectory.lookupBase(principal.getProviderURI(), principal.getUserId());
        if (infodir != null) {
            throw new IllegalArgumentException("already connected to " + principal.getUserId());
        }
        log.debug("InformationDirectoryLDAP " + user + ", " + principal);
        this.userDN = principal.getDN();
        getInitialContext(user, principal);
        setupInternalData();
        logStats(false);
    }

    /**
     * Make a connection to the server using the given userId
     *
     * @param registryId pathname of the RCIDRegistry file
     * @param serverURI server URI
     * @param userId user ID to connect with
     * @param credentials password for connecting
     * @throws DirectoryException if we cannot connect to the given server
     */
    public InformationDirectoryLDAP(final String registryId, final URI serverURI,
            final String userId, final char[] credentials)
            throws DirectoryException {
        super(registryId, serverURI, userId, credentials);
        InformationDirectory infodir = InformationDirectory.lookupBase(serverURI, userId);
        if (infodir != null) {
            throw new IllegalArgumentException("already connected to " + serverURI + " as " + userId);
        }
        // The connection must exist before setupInternalData, which reads the base entry through
        // the root context.
        getInitialContext();
        setupInternalData();
        logStats(false);
    }
    
    /**
     * Threads are daemons with normal priority, so pool threads never block JVM exit. The pool
     * counter is static, giving names "pool-<n>-thread-<m>" unique across factories.
     */
    static class LDAPExecutorThreadFactory
            implements ThreadFactory {
        static final AtomicInteger poolNumber = new AtomicInteger(1);
        final ThreadGroup group;
        final AtomicInteger threadNumber = new AtomicInteger(1);
        final String namePrefix;

        LDAPExecutorThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup()
                    : Thread.currentThread().getThreadGroup();
            namePrefix = "pool-"
                    + poolNumber.getAndIncrement()
                    + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            t.setDaemon(true);
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }

    private void setupInternalData() {
        ldapExecutor = Executors.newCachedThreadPool(new LDAPExecutorThreadFactory());
        // create entryByDNTable
        int entryCacheSize = Integer.parseInt(
                System.getProperty(ENTRY_CACHE_SIZE_PROP, DEFAULT_ENTRY_CACHE_SIZE));
        // A size of 0 or less leaves entryByDNTable null. Every cache method then returns early or
        // reports a miss. A non-numeric property value throws NumberFormatException.
        if (entryCacheSize > 0) {
            entryByDNTable = new CacheLRU(entryCacheSize);
        }
        // This must run after the initial context is set, since getBaseEntry reads the root
        // context and getRootContext throws while it is null.
        this.base = this.getBaseEntry().getDBID().toDN();
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getRequiredMaxMemory()
     */
    @Override
    public long getRequiredMaxMemory() {
        long requiredMemory = super.getRequiredMaxMemory();
        if (entryByDNTable != null) {
            // estimate 12K per entry
            requiredMemory += entryByDNTable.capacity() * 12 * 1024;
        }
        return requiredMemory;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getCurrentlyRequiredMemory()
     */
    @Override
    public long getCurrentlyRequiredMemory() {
        long requiredMemory = super.getCurrentlyRequiredMemory();
        if (entryByDNTable != null) {
            // estimate 12K per entry
            requiredMemory += entryByDNTable.size() * 12 * 1024;
        }
        return requiredMemory;
    }

    /**
     * sets up the DocumentArchive. This method is called upon the first demand for archiving.
     */
    private void setupArchive() {
        String docServerURIStr = System.getProperty(DOCUMENT_ARCHIVE_URI_PROP);

        // An explicit URI property takes precedence. Otherwise a webdav URI is built from the LDAP
        // server's host, the port and path properties, and the credentials of the current LDAP
        // login.
        if (docServerURIStr != null) {
            try {
                URI docServerURI = new URI(docServerURIStr);
                Archive archive = new DocumentArchive(docServerURI);
                String[] supportedTypes = archive.getSupportedTypes();
                for (String supportedType : supportedTypes) {
                    archiveHandlerMap.put(supportedType, archive);
                }
            } catch (URISyntaxException | RuntimeException ex) {
                throw new DirectoryException("while connecting to Document Archive", ex);
            }
        } else {
            String archiveCredentials = null;
            String server = getServerURI().getHost();
            String port = System.getProperty(DOCUMENT_ARCHIVE_PORT_PROP, "80");
            String path = System.getProperty(DOCUMENT_ARCHIVE_BASE_PATH_PROP, "/tgarchive/files/");

            URI docServerURI;
            try {
                DirContext rootCtx = getRootContext();
                Hashtable env = rootCtx.getEnvironment();
                // The archive logs on with the same password as the LDAP connection, read from the
                // root context's environment.
                archiveCredentials = new String((char[]) env.get(javax.naming.Context.SECURITY_CREDENTIALS));
            } catch (NamingException nexp) {
                throw new DirectoryException("unable to access environment", nexp);
            }
            try {
                docServerURI = new URI("webdav", getUserId() + ':' + archiveCredentials,
                    server, Integer.parseInt(port), path, null, null);
            } catch (URISyntaxException | NumberFormatException usexp) {
                throw new DirectoryException("unable to format archive uri", usexp);
            }

            if (log.isDebugEnabled()) {
                log.debug("setup archive using ");
                log.debug("server " + server);
                log.debug("port " + port);
                log.debug("part " + path);
                log.debug("userId " + getUserId());
                log.debug("pw ****");
                // The password is left out of the logged URI.
                log.debug("uri webdav://" + getUserId() + '@' + server + ':' + port + path);
            }

            try {
                Archive archive = new DocumentArchive(docServerURI);
                String[] supportedTypes = archive.getSupportedTypes();
                for (String supportedType : supportedTypes) {
                    archiveHandlerMap.put(supportedType, archive);
                }
            } catch (Exception ex) {
                if (log.isDebugEnabled()) {
                    log.error("error during archive connection", ex);
                }
                throw new DirectoryException("while connecting to Document Archive", ex);
            }
        } // else
        archiveAvailable = true;
    }

    /**
     * tests if an LDAP server at the given address is running.
     *
     * @param serverURI the URI to check
     * @return true if there is a running server
     * @throws DirectoryException if there was a protocol or connection problem
     */
    public static boolean isRunning(final URI serverURI)
            throws DirectoryException {
        boolean serverOK = false;
        Hashtable<String, String> propTable = new Hashtable<>();
        propTable.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        propTable.put(javax.naming.Context.PROVIDER_URL, serverURI.toString());
        try {
            // Only an unreachable server counts as not running. Any other NamingException, such as
            // a refused anonymous bind, means a server answered.
            DirContext ctx = new InitialDirContext(propTable);
            serverOK = true;
            ctx.close();
        } catch (CommunicationException ce) {
            // server not reachable
        } catch (NamingException nse) {
            log.debug("server is running, reported ", nse);
            serverOK = true;
        }
        return serverOK;
    }

    /**
     * Establishes the LDAP connection
     *
     * @param myUser Subject holding the LDAP credentials to try
     * @param myPrincipal principal to connect as
     *
     * @throws DirectoryException if the connection could not be established
     */
    protected final void getInitialContext(final Subject myUser, final LDAPPrincipal myPrincipal)
            throws DirectoryException {
        final Class mainClass = ClassContext.mainClass();
        log.debug("main class is a " + mainClass.getName());
        // When the main class is a Thread subclass, InformationServer is used as the session class
        // for the status check.
        final Class sessionClass = Thread.class.isAssignableFrom(mainClass) ? InformationServer.class : mainClass;
        
        TgPk.checkAndLogStatus(sessionClass, Logger.getLogger(InformationServer.class));

        Hashtable<String, Object> propTable = new Hashtable<>();
        propTable.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        propTable.put(javax.naming.Context.PROVIDER_URL, myPrincipal.getProviderURI().toString());
        propTable.put(javax.naming.Context.SECURITY_PRINCIPAL, myPrincipal.getDN());
        InitialDirContext test = null;
        Set<LDAPCredentials> ldapCredentialsSet = myUser.getPrivateCredentials(LDAPCredentials.class);
        // Every credential is tried, and the context from the last one that binds successfully is
        // kept. If none binds, the connection fails.
        for (LDAPCredentials ldapCredentials : ldapCredentialsSet) {
            log.debug("trying credentials");
            propTable.put(javax.naming.Context.SECURITY_CREDENTIALS, ldapCredentials.getCredentials());
            try {
                test = new InitialDirContext(propTable);
            } catch (NamingException nexp) {
                log.debug("failed to login with supplied password");
            }
        }
        if (test == null) {
            throw new DirectoryException("no valid password for LDAP connection to " + myPrincipal.getName());
        }
        this.rootContext = test;
    }

    /**
     * Establishes the LDAP connection using the server URI, user ID and credentials
     * of this Information Directory
     *
     * @throws DirectoryException if the connection could not be established
     */
    protected final void getInitialContext()
            throws DirectoryException {
        final Class mainClass = ClassContext.mainClass();
        log.debug("main class is a " + mainClass.getName());
        
        Hashtable<String, Object> propTable = new Hashtable<>();
        propTable.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        propTable.put(javax.naming.Context.PROVIDER_URL, getServerURI().toString());
        // With no user id no principal is set, and the bind is anonymous.
        if (StringHelper.isNotEmpty(getUserId())) {
            String serverURIStr = getServerURI().toString();
            int baseDNstart = serverURIStr.lastIndexOf('/');
            userDN = "cn=" + getUserId();
            // The text after the last '/' of the server URI is appended as the base DN. For
            // example, ".../o=Org" with user "u1" gives "cn=u1,o=Org". A URI ending in '/' gives
            // just "cn=u1".
            if ((baseDNstart > -1) && (baseDNstart < serverURIStr.length() - 1)) {
                String baseDN = serverURIStr.substring(baseDNstart + 1);
                userDN += "," + baseDN;
            }
            propTable.put(javax.naming.Context.SECURITY_PRINCIPAL, getUserDN());
            if (credentials != null) {
                propTable.put(javax.naming.Context.SECURITY_CREDENTIALS, credentials);
            }
        }
        try {
            this.rootContext = new InitialDirContext(propTable);
            Logger.getLogger(InformationServer.class)
                    .info("successfully connected to " + getServerURI() + " as " + getUserId());
        } catch (NamingException ne) {
            throw new DirectoryException(ne.toString(), ne);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getProvider()
     */
    @Override
    public InformationServer.Provider getProvider() {
        return InformationServer.Provider.LDAP;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getBase()
     */
    @Override
    public String getBase() {
        return base;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getBaseEntry()
     */
    @Override
    public synchronized DirectoryEntry getBaseEntry() {
        // Created lazily once; synchronized so concurrent callers share one base entry.
        if (baseEntry == null) {
            baseEntry = DirContextBase.getOrCreateEntryByContext(this, getRootContext());
        }
        return baseEntry;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getInstanceId()
     */
    @Override
    public String getInstanceId() {
        // This directory has no instance id; every call throws.
        throw new UnsupportedOperationException();
    }

    /**
     * Get DN of the user which is logged onto this Information Directory
     *
     * @return DN of current user
     */
    public String getUserDN() {
        return userDN;
    }

    /**
     * Returns the root naming context of this Information Directory.
     *
     * @return the root naming context
     */
    public synchronized DirContext getRootContext() {
        if (rootContext == null) {
            // rootContext is cleared by close, so any use after close fails here.
            throw new InformationDirectoryClosedException("can't get root context: InformationDirectory has been closed");
        }
        return rootContext;
    }

    /**
     * Returns all entries directly below the (static) base entry.
     *
     * @param base the entry to search below
     * @param query search query string according to RFC 1558
     * @return List with DirectoryEntry objects
     * @throws DirectoryException in cases of LDAP exceptions.
     */
    public static List<DirectoryEntry> searchOneLevel(final DirectoryEntry base, final String query)
            throws DirectoryException {
        return base.searchOneLevel(query);
    }

    /**
     * Returns all entries anywhere below the (static) base entry.
     *
     * @param base the entry to search below
     * @param query     search query string according to RFC 1558
     * @return List with DirectoryEntry objects
     * @throws DirectoryException in cases of LDAP exceptions.
     */
    public static List<DirectoryEntry> searchSubTree(final DirectoryEntry base, final String query)
            throws DirectoryException {
        return base.search(query);
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#browse(String)
     */
    @Override
    public List<InformationObjectEntry> browse(final String query) throws DirectoryException {
        // Only entries of object class tgisInformationObject below the base entry match.
        return (List<InformationObjectEntry>) (List<?>) getBaseEntry().search("tgisInformationObject", query);
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#browse(org.bradetia.binding.POID)
     */
    @Override
    public List<InformationObjectEntry> browse(final POID poid) throws DirectoryException {
        return browse(null, poid);
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#browse(DirectoryEntry, org.bradetia.binding.POID)
     */
    @Override
    public List<InformationObjectEntry> browse(DirectoryEntry base, final POID poid) throws DirectoryException {
        List<InformationObjectEntry> entries;
        // Wildcard and version-condition POIDs are resolved step by step, narrowing the search
        // base from context to type extent to slot. A concrete POID is looked up directly below.
        if (poid.isWildcard() || poid.isVC()) {
            String rcid      = poid.getRCID();
            String type      = poid.getTypeName();
            String name      = poid.getName();
            String version   = poid.getVersion();
            if (base == null) {
                base = getBaseEntry();
            }

            // check type of base and the parts of the POID
            Context cont = null;
            if (base instanceof Project) {
                cont = (Project) base;
            } else if (base instanceof Organization) {
                cont = (Organization) base;
            }
            IOTypeExtent iot = null;
            if (base instanceof IOTypeExtent) {
                iot = (IOTypeExtent) base;
            }
            IOSlot ios = null;
            if (base instanceof IOSlot) {
                ios = (IOSlot) base;
            }
            // find start point in tree, and checks if all OID parts are ok:
            DirectoryEntry searchBase = base; // cont | (cont, iot) | (cont, iot, ios)

            // evaluate the search base:
            // 1. find the context
            if (rcid.length() > 0) {
                // context from cache by name
                Context contFromRCID = getProjectByRCID(rcid);
                if (contFromRCID == null) {
                    contFromRCID = getOrganizationByRCID(rcid);
                }

                if (contFromRCID != null) {
                    // The context named by the RCID must be the given context or lie below it (DN
                    // suffix match); otherwise the POID and the base contradict each other.
                    if ((cont != null) && !contFromRCID.getDBID().toDN().endsWith(cont.getDBID().toDN())) {
                        throw new IllegalArgumentException("specified context base "
                                + ((DirContextBase) cont).getDN()
                                + " does not match RCID in poid " + poid.toString());
                    }
                    cont = contFromRCID;
                }
            }
            if (cont != null) {
                searchBase = cont;
            }
            // 2. find the IOTypeExtent
            if (cont != null && type.length() > 0) {
                IOTypeExtent iotFromType = getIOTypeExtent(cont, type);
                if (iotFromType != null) {
                    if ((iot != null) && !iot.getDBID().equals(iotFromType.getDBID())) {
                        throw new IllegalArgumentException("specified TypeExtent base "
                                + iot.getDBID()
                                + " does not match type in poid " + poid.toString());
                    }
                    iot = iotFromType;
                }
            }
            if (iot != null) {
                searchBase = iot;
            }
            // 3. find the IOSlot
            if (iot != null && name.length() > 0) {
                IOSlot iosFromName = getIOSlot(iot, name);
                if (iosFromName != null) {
                    if ((ios != null) && !ios.getDBID().equals(iosFromName.getDBID())) {
                        throw new IllegalArgumentException("specified IOSlot base "
                                + ios.getDBID()
                                + " does not match name in poid " + poid.toString());
                    }
                    ios = iosFromName;
                }
            }

            // now we got the search base which could be
            // "Context", "IOTypeExtent", "IOSlot"
            if (ios != null) {
                // return list of all versions contained in ios
                entries = ios.getVersions();
                // When the POID names a version and is not TOE, only versions with exactly that
                // string are kept. An empty version keeps every version.
                if (version.length() > 0 && !poid.isTOE()) {
                    // POIDs with version != "" should not return "toe", but even the VC "" should not
                    Iterator iter = entries.iterator();
                    while (iter.hasNext()) {
                        InformationObjectEntry ioe = (InformationObjectEntry) iter.next();
                        if (!ioe.getVersion().equals(version)) {
                            iter.remove();
                        }
                    }
                }
            } else {
                entries = (List<InformationObjectEntry>) (List<?>) searchBase.search("tgisInformationObject",
                        "(tgisPOID=" + poid.toLDAPSearchExpr() + ")");
            }
        } else {
            // concrete POID
            entries = new ArrayList<>();
            entries.add(getInformationObjectEntry(poid));
        }
        return entries;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getInformationObjectEntry(org.bradetia.binding.POID)
     */
    @Override
    public InformationObjectEntry getInformationObjectEntry(final POID poid) throws DirectoryException {
        return getInformationObjectEntry(getBaseEntry(), poid);
    }

    @Override
    public InformationObjectEntry getInformationObjectEntry(final DirectoryEntry base, final POID poid)
            throws DirectoryException {
        if (poid == null) {
            throw new NullPointerException("parameter poid must not be null");
        }
        if (poid.isWildcard()) {
            throw new DirectoryException("can't get specific object based on wildcard POID " + poid.toString());
        }
        if (poid.isVC()) {
            throw new DirectoryException("can't get specific object based on version condition POID " + poid.toString());
        }

        InformationObjectEntry ioe;
        InformationObjectEntryJNDIBased ioeJB;

        // 1st step: cache lookup
        ioeJB = (InformationObjectEntryJNDIBased) lookupEntryByPoid(poid);
        // A cache hit is still filtered: it must lie below base (DN suffix match) and be effective
        // for the product context of its top-level scope. Otherwise null is returned even though
        // the object exists.
        if (ioeJB != null) {
            // check if entry is below base
            if (!ioeJB.getDN().endsWith(((DirContextBase) base).getDN())) {
                // found an entry that is not within given base
                return null;
            }
            Effectivity effectivity = ioeJB.getEffectivity();
            if (effectivity == null || effectivity == Effectivity.GLOBAL) {
                return ioeJB;
            }
            Context c = (Context) ioeJB.getToplevelScope();
            Product product = c.getProductContext();
            // Without a product context the effectivity cannot be evaluated, so the entry is
            // returned as effective.
            if (product == null) {
                // can't evaluate effectivity
                return ioeJB;
            }
            if (product.isInScope(effectivity)) {
                return ioeJB;
            }
            return null;
        }

        // 2nd step: search context hierarchy and verify poid
        ioe = null;
        String searchExpr = "(tgisPOID=" + poid.toLDAPSearchExpr() + ")";
        List objects = null;
        // 1. determine if the object is context global or local to some IOTypeExtent.
        // 1a. if global, invoke base.search
        if (poid.getTypeName().equals(org.bradetia.binding.erm.Product.class.getName())
                || poid.getTypeName().equals(Ship.class.getName())) {
            objects = base.search(searchExpr);
        } else {
            // 1b. if local, invoke iot.search(searchExpr)
            Context context = getProjectByRCID(poid.getRCID());
            // If the RCID matches neither a project nor an organization, getIOTypeExtent rejects
            // the null context with ParameterNullException.
            if (context == null) {
                context = getOrganizationByRCID(poid.getRCID());
            }
            IOTypeExtent iot = getIOTypeExtent(context, poid.getTypeName());
            if (iot != null) {
                objects = iot.search(searchExpr);
            }
        }
        if (objects != null) {
            boolean moreThanOne = false;
            Iterator result = objects.iterator();
            while (result.hasNext()) {
                if (moreThanOne) {
                    throw new DirectoryException("ambiguous search result for Information Object " + poid);
                }
                moreThanOne = true;
                ioeJB = (InformationObjectEntryJNDIBased) result.next();
            } // while
        }
        ioe = ioeJB;
        if (ioe == null) {
            log.debug("no matching IOE found for " + poid.print(true));
        }
        return ioe;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getInformationObjectEntryWithExt(org.bradetia.binding.POID)
     */
    @Override
    public InformationObjectEntry getInformationObjectEntryWithExt(final POID poid) throws DirectoryException {
        return getInformationObjectEntryWithExt(getBaseEntry(), poid);
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getInformationObjectEntryWithExt(DirectoryEntry, org.bradetia.binding.POID)
     */
    @Override
    public InformationObjectEntry getInformationObjectEntryWithExt(final DirectoryEntry base, final POID poid)
            throws DirectoryException {
        InformationObjectEntry ioe = getInformationObjectEntry(base, poid);

        if (ioe == null) {
            return null;
        }
        InformationObjectEntry ioeExt = ioe.getLastExtension();
        if (ioeExt != null) {
            return ioeExt;
        }
        return ioe;
    }

    /**
     * Retrieves the Information Object entry for the given DN below the given base entry.
     *
     * @param baseEntry the entry to search below
     * @param dn DN of the entry, must not be null
     * @return the matching entry, or null if none was found
     * @throws DirectoryException in cases of LDAP exceptions.
     */
    public InformationObjectEntry getInformationObjectEntry(
        final DirectoryEntry baseEntry, final String dn) throws DirectoryException {
        if (dn == null) {
            throw new NullPointerException("parameter dn must not be null");
        }
        // A cache hit by DN is returned without checking that it lies below baseEntry. A cached
        // entry of another kind under this DN causes a ClassCastException.
        InformationObjectEntry ioe = (InformationObjectEntry) lookupEntryByDN(dn);
        if (ioe != null) {
            return ioe;
        }
        // entry not found in cache: map the dn to a POID and call next method
        POID poid = mapDN2Poid(dn);
        return getInformationObjectEntry(baseEntry, poid);
    }

    
    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getInformationObjectEntryVersions(DirectoryEntry, org.bradetia.binding.POID)
     */
    @Override
    public List<InformationObjectEntry> getInformationObjectEntryVersions(
        final DirectoryEntry base, final POID poid) throws DirectoryException {
        if (poid == null) {
            throw new NullPointerException("parameter poid must not be null");
        }
        String name = poid.getName();
        String type = poid.getTypeName();
        if ((name == null) || (name.length() == 0)
                || (type == null) || (type.length() == 0)) {
            throw new DirectoryException("wildcard POID does not specify name or type: "
                + "not enough information to retrieve versions");
        }
        String rcid = poid.getRCID();
        // A non-empty RCID must resolve to a context at or below base, or the request is rejected
        // before any slot is searched.
        if (StringHelper.isNotEmpty(rcid)) {
            Context contextByRCID = getContextByRCID(rcid);
            if (contextByRCID == null) {
                throw new DirectoryException("RCID of POID " + poid + " doesn't match any context");
            }
            if (!contextByRCID.getDBID().toDN().endsWith(base.getDBID().toDN())) {
                throw new DirectoryException("POID " + poid
                    + " belongs to another context outside of base " + base.getDBID().toDN());
            }
        }
        // evaluate POID
        IOSlot ios = null;
        if (base instanceof IOSlot) {
            ios = (IOSlot) base;
        } else if (base instanceof IOTypeExtent) {
            ios = getIOSlot((IOTypeExtent) base, name);
        } else if (base instanceof Project) {
            IOTypeExtent iot = getIOTypeExtent((Project) base, type);
            if (iot != null) {
                ios = getIOSlot(iot, name);
            }
        } else if (base instanceof Organization) {
            IOTypeExtent iot = getIOTypeExtent((Organization) base, type);
            if (iot != null) {
                ios = getIOSlot(iot, name);
            }
        } else {
            // base must be a slot, a type extent, a project or an organization. No matching slot
            // gives an empty list, not null.
            throw new IllegalArgumentException("parameter base must be a context, "
                + " IOTypeExtent, or IOSlot");
        }
        return (ios != null) ? ios.getVersions() : new ArrayList<InformationObjectEntry>();
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getIOTypeExtent(Context, String)
     */
    @Override
    public IOTypeExtent getIOTypeExtent(final Context context, final String typeName)
            throws DirectoryException {
        if (typeName == null || typeName.length() < 1) {
            throw new ParameterNullException("typeName");
        }
        if (context == null) {
            throw new ParameterNullException("context");
        }

        // The cache key is built from the raw type name. Only the search filter below is escaped.
        String dn = "tgisErmType=" + typeName + "," + ((DirContextBase) context).getDN();
        IOTypeExtent iot;
        try {
            // A cached entry under this DN that is not a type extent is reported as a
            // DirectoryException instead of a ClassCastException.
            iot = (IOTypeExtent) lookupEntryByDN(dn);
        } catch (ClassCastException cce) {
            throw new DirectoryException("entry " + dn
                + " is not an IOTypeExtent for type " + typeName);
        }
        // entry not found in cache: more expensive search below the context
        if (iot == null) {
            List objects = search(context, "tgisIOTypeExtent", "(tgisErmType=" + escapeFilterValue(typeName) + ")");
            Iterator result = objects.iterator();
            boolean moreThanOne = false;
            // On duplicates the loop returns the first extent found, with a warning. A single
            // match leaves the loop normally.
            while (result.hasNext()) {
                if (moreThanOne) {
                    // return the first typeExtent
                    log.warn("ambiguous entries for IOTypeExtent " + typeName + " found: selecting first entry.");
                    return iot;
                }
                moreThanOne = true;
                iot = (IOTypeExtent) result.next();
            }
        }
        return iot;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getIOSlot(IOTypeExtent, String)
     */
    @Override
    public IOSlot getIOSlot(final IOTypeExtent extent, final String name) throws DirectoryException {
        if (name == null || name.length() < 1) {
            throw new NullPointerException("parameter name must be non-null");
        }
        if (extent == null) {
            throw new NullPointerException("parameter extent must be non-null");
        }
        // Either character is treated as a wildcard and refused, since a slot must be addressed by
        // a concrete name.
        if (name.contains("*") || name.contains("\u25a4")) {
            throw new DirectoryException("wildcard names are not allowed: " + name);
        }

        // 1st step: cache lookup
        String dn = "cn=" + name + "," + ((IOTypeExtentJNDIBased) extent).getDN();
        IOSlot ios = null;
        try {
            ios = (IOSlot) lookupEntryByDN(dn);
        } catch (ClassCastException cce) {
            throw new DirectoryException("entry " + dn + " is not an IOSlot for " + name);
        }
        // 2nd step: entry not found in  cache: more expensive search in extent
        if (ios == null) {
            List entries = search(extent, "tgisIOSlot", "(cn=" + escapeFilterValue(name) + ")");
            if (entries.size() > 0) {
                // Unlike type extents and projects, duplicate slots are an error and not resolved
                // to the first match.
                if (entries.size() > 1) {
                    throw new DirectoryException(
                            "multiple matches for IOSlot " + name + " in extent "
                                + ((IOTypeExtentJNDIBased) extent).getDN());
                }
                ios = (IOSlot) entries.get(0);
            }
        }
        return ios;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getIOSlot(org.bradetia.binding.POID)
     */
    @Override
    public IOSlot getIOSlot(final POID poid) throws DirectoryException {
        Context c = getProjectByRCID(poid.getRCID());
        if (c == null) {
            c = getOrganizationByRCID(poid.getRCID());
        }
        if (c == null) {
            throw new DirectoryException("POID " + poid + " does not refer to a valid context");
        }
        String name = poid.getName();
        String type = poid.getTypeName();
        if ((name == null) || (name.length() == 0)
                || (type == null) || (type.length() == 0)) {
            throw new DirectoryException("not enough information to find IOSlot: "
                + "(POID does not specify name or type)\n" + poid);
        }
        IOSlot ios = null;
        IOTypeExtent iot = getIOTypeExtent(c, type);

        // This lookup also writes: a missing type extent and slot are created in the directory. A
        // new extent always gets a new slot.
        if (iot == null) {
            // create the IOTypeExtent and the IOSlot
            log.debug("create new IOTypeExtent for " + type);
            iot = DirContextBase.newIOTypeExtent(c, type);
        } else {
            ios = getIOSlot(iot, name);
        }
        if (ios == null) {
            log.debug("create new IOSlot for " + name + ", type " + type);
            ios = DirContextBase.newIOSlot(iot, name, type);
        }
        return ios;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getProjectByName(String)
     */
    @Override
    public Project getProjectByName(final String projectName) throws DirectoryException {
        if (projectName == null || projectName.length() < 1) {
            throw new NullPointerException("parameter projectName must be non-null");
        }

        // 1st step: cache lookup
        Project p = lookupProjectByName(projectName);
        if (p != null) {
            return p;
        }

        // 2nd step: search in base
        List objects = search(getBaseEntry(), "tgisProject", "(cn=" + escapeFilterValue(projectName) + ")");
        Iterator result = objects.iterator();
        boolean moreThanOne = false;
        // If there are several matches, the first one returned by the search wins and the rest are
        // ignored with a warning.
        while (result.hasNext()) {
            if (moreThanOne) {
                // return the first project
                log.warn("ambiguous entries for project " + projectName + " found: selecting first entry.");
                break;
            }
            moreThanOne = true;
            p = (Project) result.next();
        }
        return p;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getOrganizationByName(String)
     */
    @Override
    public Organization getOrganizationByName(final String orgName) throws DirectoryException {
        if (orgName == null || orgName.length() < 1) {
            throw new NullPointerException("parameter organizationName must be non-null");
        }

        // 1st step: cache lookup
        Organization org = lookupOrganizationByName(orgName);
        if (org != null) {
            return org;
        }

        // 2nd step: search in root context
        List<DirectoryEntry> dirEntries = search(getBaseEntry(), "organization", "(o=" + escapeFilterValue(orgName) + ")");
        if (dirEntries.size() > 1) {
            Organization bestCandidate = null;
            for(DirectoryEntry dirEntry : dirEntries) {
                if (dirEntry instanceof Organization) {
                    if (bestCandidate==null) {
                        bestCandidate = (Organization)dirEntry;
                    } else {
                        final String dn = bestCandidate.getDN();
                        Organization nextCandidate = (Organization)dirEntry;
                        final String nextCandDN = nextCandidate.getDN();
                        // A candidate replaces the current best only if its DN is longer and ends
                        // with the best DN, that is, it lies below it. For example, "o=Sub,o=Top"
                        // replaces "o=Top". Candidates outside the current best's subtree are
                        // ignored, so the result can depend on search order.
                        if ((nextCandDN.length() > dn.length()) && (nextCandDN.endsWith(dn))) {
                            bestCandidate = nextCandidate; // more specific
                        }
                    }
                }
            }
            org = bestCandidate;
            log.warn("ambiguous entries for organization " + orgName
                + " found: selecting most specific entry "
                + Optional.ofNullable(org).map( X500PrincipalEntry::getDN ).orElse( null ));
        } else if (dirEntries.size() == 1) {
            if (dirEntries.get(0) instanceof Organization) {
                // A single hit is accepted only if its organization name equals orgName exactly
                // (case-sensitive). Several hits are not checked this way.
                if (((Organization) dirEntries.get(0)).getOrganizationName().equals(orgName)) {
                    org = (Organization) dirEntries.get(0);
                }
            }
        }
        return org;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#retrieveAdapterByRCID(String)
     */
    @Override
    protected Adapter retrieveAdapterByRCID(final String rcid) {
        List adapters = getBaseEntry().searchOneLevel("(&(objectClass=tgisAdapter)(tgisRCID=" + escapeFilterValue(rcid) + "))", false);
        // Only direct children of the base entry are searched. None gives null; more than one is
        // an error.
        if (adapters.size() < 1) {
            log.debug("no adapter with RCID " + rcid + " found");
            return null;
        }

        if (adapters.size() > 1) {
            throw new IllegalStateException("multiple adapters found for RCID " + rcid);
        }

        Adapter adapter = (Adapter) adapters.get(0);
        return adapter;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getProjects()
     */
    @Override
    public List<Project> getProjects() throws DirectoryException {
        List result = getBaseEntry().search("(objectClass=tgisProject)");
        // The search result is copied into a new list, so the caller may change it.
        return new ArrayList<>(result);
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getOrganizations()
     */
    @Override
    public List<Organization> getOrganizations() throws DirectoryException {
        List result = getBaseEntry().search("(objectClass=organization)");
        return new ArrayList<>(result);
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getProducts(Context)
     */
    @Override
    public List<Product> getProducts(final Context cont) throws DirectoryException {
        IOTypeExtent iot = getIOTypeExtent(cont, Ship.class.getName());

        if (iot == null) {
            // no ship in this context
            return new ArrayList<>();
        }
        // Matches POIDs whose stored text contains the ship type name between '?' separators,
        // within the ship type extent only.
        return new ArrayList<>((List) search(iot, "tgisInformationObject", "(tgisPOID=*?" + Ship.class.getName() + "?*)"));
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getOrganizations(DirectoryEntry)
     */
    @Override
    public List<Organization> getOrganizations(final DirectoryEntry baseEntry) throws DirectoryException {
        List result = baseEntry.searchOneLevel("(objectClass=organization)", false);
        return new ArrayList<>(result);
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getOrganizationalUnits(DirectoryEntry)
     */
    @Override
    public List<OrganizationalUnit> getOrganizationalUnits(final DirectoryEntry baseEntry)
            throws DirectoryException {
        List result = baseEntry.searchOneLevel("(objectClass=organizationalUnit)", false);
        return new ArrayList<>(result);
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getPersons(DirectoryEntry)
     */
    @Override
    public List<Person> getPersons(final DirectoryEntry baseEntry) throws DirectoryException {
        List result = baseEntry.searchOneLevel("(objectClass=person)", false);
        return new ArrayList<>(result);
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getAdapters()
     */
    @Override
    public List<Adapter> getAdapters() throws DirectoryException {
        List result = getBaseEntry().search("(objectClass=tgisAdapter)");
        return new ArrayList<>(result);
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getEntryFactory()
     */
    @Override
    public DirectoryEntryFactory getEntryFactory() {
        return new DirectoryEntryFactoryImpl();
    }
    private final AtomicBoolean verifyEnabled = new AtomicBoolean(false);

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#advertise(org.bradetia.binding.erm.InformationObject,
     * org.bradetia.binding.POID, org.bradetia.jeb.ObjectSet, org.bradetia.directory.schema.Context)
     */
    @Override
    public InformationObjectEntry advertise(
        final InformationObject io, final POID basePOID, final ObjectSet os, final Context c)
            throws DirectoryException, BindingException, OIDException {
        log.debug("advertising object " + io.getPOID() + ", base: " + basePOID);

        POID poid = io.getPOID();
        InformationObjectEntry ioe = lookupEntryByPoid(poid);
        // An object whose entry is already cached is returned as is; nothing is rewritten.
        if (ioe != null) {
            return ioe;
        }

        // The slot is resolved, and created if missing, before the extension checks below, so it
        // can exist even if advertising then fails.
        IOSlot ios = getIOSlot(poid);
        Product productContext = c.getProductContext();
        // retrieve base IOE, if this is an extension.
        InformationObjectEntry baseIOE = null;
        if (basePOID != null) {
            if (!io.isExtended()) {
                throw new DirectoryException("not an extended object: " + poid);
            }
            // An extension must share its base's type and name and may differ only in RCID and
            // version.
            if ((!io.getPOID().getTypeName().equals(basePOID.getTypeName()))
                || (!io.getPOID().getName().equals(basePOID.getName()))) {
                throw new IllegalArgumentException(
                "base object entry " + basePOID + " is incompatible with this object "
                    + io.getPOID());
            }
            // The base is resolved to its latest extension, so a new extension builds on the
            // newest one.
            baseIOE = getInformationObjectEntryWithExt(basePOID);
            if (baseIOE == null) {
                throw new DirectoryException("cannot access base object entry " + basePOID);
            }
        }
        try {
            if (os != null) {
                // An ObjectSet without key objects gets the advertised object as its only key.
                if (os.getKeySet() == null) {
                    // add the current object as key of the Set
                    Set<EarlyBoundObject> keyObjects = new HashSet<>();
                    keyObjects.add((EarlyBoundObject) io);
                    os.setKeySet(keyObjects);
                }
                // The property is read again on every call, so verification can be switched at run
                // time. String.matches needs the whole value to match, ignoring case: "TRUE", "1"
                // and "Yes" enable it, and "on" or "true " do not.
                final boolean doVerify = System.getProperty("verifyOS", "false").matches("(?i)true|1|yes");

                // This logs only when the verifyOS setting differs from the last value seen, so a
                // changed property is reported once and not on every call. The flag starts false,
                // so nothing is logged until verification is first turned on.
                if (verifyEnabled.compareAndSet(!doVerify, doVerify)) {
                    log.info("ObjectSet verification is " + (doVerify ? "" : "not ") + "enabled" );
                }
                if (doVerify) {
                    ValidationReport<POID> report = ObjectSetVerifier.verify(os);
                    if (report.hasErrors()) {
                        if (log.isDebugEnabled()) {
                            try {
                                os.save(System.out);
                            } catch (IOException ioex) {
                            }
                        }
                        throw new IllegalArgumentException(
                            "verification for " + io.getPOID() + " reported errors: " + report);
                    }
                }
                if (log.isTraceEnabled()) {
                    try {
                        ((EarlyBoundObject) io).getObjectSet().save(System.err);
                    } catch (IOException ioex) {
                    }
                }
                // serialize the ObjectSet as gzip-compressed data
                byte[] xml = null;
                // The GZIPOutputStream must be closed by its own inner try block before
                // toByteArray is called, because closing it writes the gzip trailer. Reading the
                // bytes any earlier would yield a truncated stream.
                try (ByteArrayOutputStream zipData = new ByteArrayOutputStream()) {
                    try (GZIPOutputStream zipit = new GZIPOutputStream(zipData)) {
                        os.save(zipit);
                    }
                    xml = zipData.toByteArray();
                } catch (IOException ioex) {
                    throw new DirectoryException("while storing serialized data", ioex);
                }
                if (basePOID != null) {
                    if (io instanceof org.bradetia.binding.erm.Product) 
                        throw new UnsupportedOperationException("extended objects are not supported for Products");
                    ioe = DirContextBase.newInformationObjectEntryExt(
                        ios, baseIOE, io, xml, productContext);
                } else {
                    if (io instanceof org.bradetia.binding.erm.Product) {
                        ioe = DirContextBase.newProduct(
                            ios, ((org.bradetia.binding.erm.Product) io), xml);
                    } else {
                        ioe = DirContextBase.newInformationObjectEntry(
                            ios, io, xml, productContext);
                    }
                }
            } else {
                if (basePOID != null) {
                    throw new DirectoryException("extensions require embedded ObjectSets");
                }
                ioe = DirContextBase.newInformationObjectEntry(ios, io, productContext);
            }
        } catch (EntryAlreadyExistsException ex) {
            ioe = ios.getEntry(poid);
        }
        return ioe;
    }

    /**
     * @param infoObjects a Collection of InformationObjects
     * @param includeOS true to include ObjectSets in the advertisement
     * @param context context, must not be null
     * @return List of InformationObjectEntry objects.
     */
    @Override
    public List<InformationObjectEntry> advertise(
        final Collection<InformationObject> infoObjects, 
        final boolean includeOS, final Context context) {
        List<InformationObjectEntry> pObjs = new ArrayList<>();
        for (InformationObject io : infoObjects) {
            // ObjectSets are passed only when includeOS is set. Results are kept in input order.
            pObjs.add(this.advertise(io, includeOS ? io.getObjectSet() : null, context));
        }
        return pObjs;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#advertise(org.bradetia.binding.erm.X500EntryLink,
     * org.bradetia.jeb.ObjectSet, org.bradetia.directory.schema.Context)
     */
    @Override
    public DirectoryEntry advertise(
        final X500EntryLink x500obj, final ObjectSet os, final Context c) 
        throws DirectoryException, BindingException, OIDException {
        // Always throws. A null link gives NullPointerException and not
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Not supported yet. Cannot advertize " + Objects.requireNonNull(x500obj).getPOID());
    }

    /**
     * Encodes a value for use as an assertion value in an LDAP search filter (RFC 4515).
     *
     * @param value the value to encode
     * @return the encoded value
     */
    private static String escapeFilterValue(final String value) {
        if (value == null) {
            return null;
        }
        // Escapes the characters that are special in an RFC 4515 filter value, so user text cannot
        // change the filter structure. For example, "a*(b)" becomes "a\2a\28b\29". A null value
        // gives null.
        StringBuilder sb = new StringBuilder(value.length());
        for (char ch : value.toCharArray()) {
            switch (ch) {
                case '\\':
                    sb.append("\\5c");
                    break;
                case '*':
                    sb.append("\\2a");
                    break;
                case '(':
                    sb.append("\\28");
                    break;
                case ')':
                    sb.append("\\29");
                    break;
                case '\0':
                    sb.append("\\00");
                    break;
                default:
                    sb.append(ch);
            }
        }
        return sb.toString();
    }

    private String extractRDN(String dn, final ContextJNDIBased context) {
        try {
            LdapName ldapName = new LdapName(dn);
            LdapName contextDN = new LdapName(context.getDBID().toDN());
            if (!ldapName.startsWith(contextDN)) {
                return dn;  // context is not part of the dn
            }
            return ldapName.getSuffix(contextDN.size()).toString();
        } catch (InvalidNameException ex) {
            throw new IllegalStateException("cannot extract name information from DN " + dn, ex);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#retire(org.bradetia.binding.POID, String, String)
     */
    @Override
    public InformationObjectEntry retire(final POID poid, final String rcid, final String creator)
            throws DirectoryException {
        return retire(poid, rcid, creator, null, null);
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#retire(org.bradetia.binding.POID, String, String, Product,
     * org.bradetia.binding.Effectivity)
     */
    @Override
    public InformationObjectEntry retire(final POID poid, final String rcid, final String creator,
        final Product productContext, Effectivity effectivity)
            throws DirectoryException {
        if (poid.isWildcard()) {
            throw new DirectoryException("can't retire based on wildcard POID " + poid.toString());
        }
        if (poid.isVC()) {
            throw new DirectoryException("can't retire a version condition POID " + poid.toString());
        }

        // check if the object exists
        IOSlotJNDIBased ios = (IOSlotJNDIBased) getIOSlot(poid);
        InformationObjectEntry ioe = ios.getEntry(poid);

        if (ioe == null) {
            throw new DirectoryException("trying to retire non-existent object " + poid);
        }

        // The end-of-life entry reuses the POID with the version prefixed by '-', so retiring
        // version "3" creates or updates version "-3". The original entry is left in place.
        String version = '-' + poid.getVersion();
        POID eolPOID = new POID(poid.getRCID(), poid.getTypeName(), poid.getName(), version);

        // check if this entry has already been retired
        InformationObjectEntry eolIOE = ios.getEntry(eolPOID);
        if (eolIOE != null) {
            Effectivity existingEffectivity = eolIOE.getEffectivity();
            final boolean alreadyRemoved;
            // A globally effective end-of-life entry already covers any request, so nothing needs
            // to be written.
            if (existingEffectivity == Effectivity.GLOBAL) {
                // quick check if removal can be skipped
                alreadyRemoved = true;
            } else {
                // verify if the remove state is completely covered by the existing entry
                Context context = getProjectByRCID(poid.getRCID());

                if (context == null) {
                    context = getOrganizationByRCID(poid.getRCID());
                }

                // A retire with no effectivity counts as global, so an existing limited retirement
                // is always widened.
                if (effectivity == null) {
                    // if effectivity is not specified, collapse effectivity of retire to
                    // global state -> always update
                    alreadyRemoved = false;
                } else {
                    Set<POID> existingEffectiveProducts = context.getEffectiveProducts(existingEffectivity);
                    Set<POID> requestedEffectiveProducts = context.getEffectiveProducts(effectivity);
                    // If the products already retired include every requested product, the request
                    // changes nothing.
                    if (existingEffectiveProducts.containsAll(requestedEffectiveProducts)) {
                        alreadyRemoved = true;
                    } else {
                        // calculate the effectivity which is the union of existing and requested effectivity
                        
                        List<Effectivity.Scope> existingScopes = new ArrayList<>(existingEffectivity.getScopes());
                        // The union starts with the requested scopes. An existing scope with the
                        // same name is dropped in favour of the requested one, and the remaining
                        // existing scopes are appended afterwards.
                        Effectivity combinedEffectivity = new Effectivity();
                        for (Effectivity.Scope scope : effectivity.getScopes()) {
                            combinedEffectivity.addScope(scope, scope.isInheritable());
                        }

                        Iterator<Effectivity.Scope> existingScopeIter = existingScopes.iterator();
                        while (existingScopeIter.hasNext()) {
                            Effectivity.Scope existingScope = existingScopeIter.next();
                            boolean found = false;
                            for (Effectivity.Scope requestedScope : combinedEffectivity.getScopes()) {
                                if (existingScope.getName().equals(requestedScope.getName())) {
                                    // A request that would turn an inheritable scope into a
                                    // non-inheritable one would narrow the retirement, which is
                                    // refused.
                                    if (existingScope.isInheritable() && !requestedScope.isInheritable()) {
                                        // we cannot remove an effective product scope from the effectivity
                                        throw new AlreadyRetiredException("can't un-retire effective product scopes");
                                    }
                                    found = true;
                                    existingScopeIter.remove();
                                    break;
                                }
                            }
                        }
                        
                        // add the existing scopes, which are now disjoint to the combined ones
                        for (Effectivity.Scope additionalScope : existingScopes) {
                            combinedEffectivity.addScope(additionalScope, additionalScope.isInheritable());
                        }
                        effectivity = combinedEffectivity;
                        alreadyRemoved = false;
                    }
                }
            }

            if (alreadyRemoved) {
                throw new AlreadyRetiredException("object " + poid + " already retired");
            }

        }

        // calculate the effectivity and convert if necessary to an attribute
        BasicAttribute effectivityAttr = InformationObjectEntryJNDIBased.buildEffectivityAttribute( productContext,  effectivity);

        if (eolIOE != null) {
            // older entry exists, but with changed context or effectivity -> modify attrs
            BasicAttributes attrs = new BasicAttributes();
            attrs.put(effectivityAttr);

            // An existing end-of-life entry keeps its other attributes; only its effectivity is
            // replaced.
            try {
                ((DirContextBase) eolIOE).modifyAttributes2(
                    "", DirContext.REPLACE_ATTRIBUTE, attrs);
            } catch (NamingException ex) {
                throw new DirectoryException(
                    "while trying to update effectivity attribute of retire entry " + eolIOE.getPOID(), ex);
            }
        } else {
            // create a new entry which marks the object as removed/replaced by a new version.
            BasicAttribute[] ba = new BasicAttribute[effectivityAttr == null ? 8 : 9];
            int i=0;
            ba[i++] = new BasicAttribute("tgisPOID", eolPOID.getFullID());
            ba[i++] = new BasicAttribute("cn", ioe.getCommonName());
            ba[i++] =  new BasicAttribute("tgisRCID", eolPOID.getRCID());
            ba[i++] = new BasicAttribute("tgisErmType", eolPOID.getTypeName());
            ba[i++] = new BasicAttribute("tgisVersion", eolPOID.getVersion());
            ba[i++] = new BasicAttribute("tgisCreator", creator);
            ba[i++] = new BasicAttribute("tgisVkey", eolPOID.getVkey());
            ba[i++] = new BasicAttribute("description", "end-of-life version for " + poid.getFullID());
            if (effectivityAttr != null) {
                ba[i++] = effectivityAttr;
            }
            eolIOE = new InformationObjectEntryJNDIBased(ios,
                "tgisVkey=" + LDAPnameMapper.string2dn(eolPOID.getVkey()),
                null, ba);
        }
        return eolIOE;
    }

    /**
     * open a stream to an archive.
     *
     * @param poid POID used to identify the context
     * @param docURI uri of the archive location
     * @return InputStream to the archived data, or null if no matching entry was found
     */
    public InputStream openArchive(final POID poid, final URI docURI) {
        // Every directory sharing this registry id is checked, but only through its cache. An
        // object that is not cached anywhere gives null, not an exception.
        List<InformationDirectory> bases = InformationDirectory.getBases(this.getRegistryId());
        for (InformationDirectory infodir : bases) {
            if (infodir instanceof InformationDirectoryLDAP) {
                InformationObjectEntry ioe = ((InformationDirectoryLDAP) infodir).lookupEntryByPoid(poid);
                if (ioe != null) {
                    Archive archive = infodir.getArchive(poid);
                    if (archive == null) {
                        throw new NoArchiveException("for objects of type " + poid.getTypeName());
                    }
                    try {
                        return archive.retrieve(docURI);
                    } catch (IOException ioex) {
                        throw new DirectoryException("while opening retrieval connection to archive", ioex);
                    }
                }
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#getArchive(org.bradetia.binding.POID)
     */
    @Override
    public Archive getArchive(final POID poid) {
        if (poid == null) {
            throw new ParameterNullException("poid");
        }

        String typename = poid.getTypeName();
        if ((typename == null) || (typename.length() < 1)) {
            throw new DirectoryException("poid must specify type");
        }

        // The archive is set up on first use. archiveAvailable is set only at the end of a
        // successful setup, so a failed setup is retried on the next call.
        if (!archiveAvailable) {
            setupArchive();
        }

        // Returns null for types no archive supports.
        return archiveHandlerMap.get(typename);
    }

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#archive(org.bradetia.binding.erm.InformationObject, org.bradetia.directory.schema.Context)
     */
    @Override
    public InformationObjectEntry archive(final InformationObject io, final Context c) {
        if (io == null) {
            throw new ParameterNullException("io");
        }
        if (c == null) {
            throw new ParameterNullException("p");
        }
        if (!archiveAvailable) {
            setupArchive();
        }
        Archive archive = getArchive(io.getPOID());
        if (archive == null) {
            // no archiver registered for the given type
            throw new NoArchiveException("for objects of type " + io.getPOID().getTypeName());
        }
        URI uri = null;
        try {
            // The document is stored and the object committed before the directory entry is
            // written, so the entry always points at stored data.
            uri = archive.store(io);
        } catch (IOException ioex) {
            throw new DirectoryException("while storing to archive", ioex);
        }
        ((EarlyBoundObject) io).commit();

        // Now put a pointer to the document into the directory
        InformationObjectEntry ioe = advertise(io, ((EarlyBoundObject) io).getObjectSet(), c);
        List<String> archives = new ArrayList<>();
        // add links to all supported archive attributes
        String[] supportedAttributes = archive.getSupportedAttributes(io.getPOID().getTypeName());
        for (String supportedAttribute : supportedAttributes) {
            // Each supported archive attribute gets a value of the form "<attribute>:<uri>".
            archives.add(supportedAttribute + ':' + uri.toString());
        }
        ((InformationObjectEntryJNDIBased) ioe).setArchives(archives);

        linkArchives(ioe);

        return ioe;
    }

    /**
     * register an entry by DN in the cache
     * 
     * @param entry entry to be stored in the cache
     * @throws IllegalStateException if an entry is already registered for the given DN
     */
    public void registerEntryByDN(final DirContextBase entry) {
        if (entryByDNTable == null) {
            return;
        }

        // Cache keys are upper-cased DNs, which makes DN lookup case-insensitive. Every get, add
        // and remove on entryByDNTable must upper-case the same way, or entries will be missed.
        final String dnKey = entry.getDN().toUpperCase();
        synchronized (this) {
            final CacheEntry oldEntry = (CacheEntry) entryByDNTable.getElement(dnKey);

            // A DN may hold only one live entry object. A second registration throws instead of
            // replacing the first, so two objects can never share a DN in the cache.
            if (oldEntry != null) {
                throw new IllegalStateException(
                    "should not happen: duplicate entry registration attempt for " + dnKey);
            }
            entryByDNTable.addElement(dnKey, new CacheEntry(entry));
            // maxEntryCount counts every registration and is never decreased, so it is a running
            // total. entryCount is the number currently registered.
            maxEntryCount++;
            entryCount++;

            // Adapters and contexts are also put in the RCID and name tables under the same lock,
            // so those tables change together with the DN cache.
            if (entry instanceof Adapter) {
                registerAdapterByRCID((Adapter) entry);
            }
            if (entry instanceof Context) {
                registerContextByName((Context) entry);
            }
        }
    }

    /**
     * Remove an entry from the cache.
     * @param entry entry to be removed from cache
     * 
     * @throws IllegalStateException if the dn is found in the cache referring to a different entry
     */
    public void unregisterEntry(final DirContextBase entry) {
        if (entryByDNTable == null) {
            return;
        }

        // check for "wrong" entry registered for DN
        synchronized (this) {
            final String dnKey = entry.getDN().toUpperCase();
            final CacheEntry ce = (CacheEntry) entryByDNTable.getElement(dnKey);

            // Removal goes ahead only if the cached object is this exact instance, so
            // unregistering a stale object cannot evict a newer one registered under the same DN.
            if (ce != null && ce.getEntry() != entry) {
                throw new IllegalStateException(
                    "should not happen: unregister for different entry object " + dnKey);
            }
        }
        unregisterEntryByDN(entry.getDN());
        entryCount--;
    }

    /**
     * remove an entry from the cache for the DN. If the entry is not found in 
     * the cache, this method does nothing.
     * 
     * @param dn DN that must not be null
     */
    public void unregisterEntryByDN(final String dn) {
        if (entryByDNTable == null) {
            return;
        }
        synchronized (this) {
            final String dnKey = dn.toUpperCase();
            final CacheEntry ce = (CacheEntry) entryByDNTable.getElement(dnKey);
            if (ce == null) {
                return;
            }
            // A null value is stored to drop the entry. getElement then returns null, which every
            // caller treats as a cache miss.
            entryByDNTable.addElement(dnKey, null);
            entryCount--;

            final DirectoryEntry entry = ce.getEntry();
            if (entry instanceof Adapter) {
                unregisterAdapterByRCID((Adapter) entry);
            }
            if (entry instanceof Context) {
                unregisterContextByName((Context) entry);
            }
        }
    }
    
    @Override
    public DirectoryEntry lookupEntryByDBID(final DBID dbid) {
        return lookupEntryByDN(dbid.toDN());
    }

    @Override
    public DirectoryEntry lookupEntryByDBID(final String dbidStr) {
        return lookupEntryByDN(dbidStr);
    }

    DirectoryEntry lookupEntryByDNFromCache(final String dn) {
        return lookupEntryByDN(dn);
    }

    /**
     * Retrieves an entry from the cache, given the DN.
     *
     * @param dn DN that must not be null
     * @return the entry stored in the cache
     *
     */
    public DirectoryEntry lookupEntryByDN(final String dn) {
        // Every call counts as a query, even when the cache is disabled, and only non-null results
        // count as hits. dumpStatistics builds the hit ratio from these two counters.
        queries.incrementAndGet();
        if (entryByDNTable == null) {
            return null;
        }
        final CacheEntry ce;
        synchronized (this) {
            ce = (CacheEntry) entryByDNTable.getElement(dn.toUpperCase());
        }

        if (ce != null) {
            hits.incrementAndGet();
            return ce.getEntry();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     * The entry is first retrieved by calculating the DN from the POID and then 
     * looking up in the cache.
     * 
     *
     * @see InformationDirectory#lookupEntryByPoid(org.bradetia.binding.POID)
     */
    @Override
    public InformationObjectEntry lookupEntryByPoid(final POID poid) {
        final LdapName dn;
        try {
            // This builds a DN and looks it up in the cache; it never queries the server. A POID
            // that cannot be mapped to a DN becomes a NoEntryFoundException.
            dn = mapPoid2DN(poid);
        } catch (DirectoryException e) {
            throw new NoEntryFoundException(poid.getFullID(), e);
        }
        return (InformationObjectEntry) lookupEntryByDN(dn.toString());
    }

    /**
     * get the current cache fill
     * @return the current size (=number of elements) of the cache
     */
    public long getCacheSize() {
        return (entryByDNTable == null) ? 0 : entryByDNTable.size();
    }

    /**
     * get the current cache capacity
     * @return the current capacity of the cache
     */
    public long getCacheCapacity() {
        return (entryByDNTable == null) ? 0 : entryByDNTable.capacity();
    }

    /**
     * get the maximum number of entries ever stored in the cache
     * @return the maximum number of entries ever stored in the cache
     */
    public long getCacheMaxFill() {
        return maxEntryCount;
    }

    /**
     * get the number of successful searches in the cache
     * 
     * @return the number of successful searches in the cache
     */
    public long getCacheHits() {
        return hits.longValue();
    }


    /**
     * get the total number of searches in the cache
     *  
     * @return the total number of searches in the cache 
     */
    public long getCacheQueryCount() {
        return queries.longValue();
    }


    /**
     * Stateful registration of an ObjectSet for a product or information object
     *
     * @param entry the InformationObjectEntry of the InformationObject
     * @param os the ObjectSet to be registered
     */
    public static void registerObjectSet(final InformationObjectEntry entry, final ObjectSet os) {
        // does nothing at the moment
    }
    
    /**
     * Maps a POID into a JNDI RelativeDistinguishedName (RDN).
     *
     * The POID is used to create a RDN, which is meant to be attached to a
     * Context entry to form a Distinguished Name (DN).
     *
     * @param poid the POID to create the RDN from. The POID must not be null
     * @return a new {@link LdapName} specifying the RDN of vkey,
     * common name, and ERM type
     *
     * @throws NullPointerException if the poid parameter is null
     */
    static public LdapName mapPoid2RDN(final POID poid) {
        try {
            // The RDN order is vkey, cn, tgisErmType, most specific first. mapDN2Poid expects
            // exactly this order when parsing back, so both methods must change together.
            return new LdapName(
                new StringBuilder()
                    .append("tgisVkey").append('=').append(LDAPnameMapper.string2dn(poid.getVkey())).append(',')
                    .append("cn").append('=').append(LDAPnameMapper.string2dn(poid.getName())).append(',')
                    .append("tgisErmType").append('=').append(LDAPnameMapper.string2dn(poid.getTypeName())).toString());
        } catch (InvalidNameException ex) {
            throw new DirectoryException("cannot map POID " + poid + " to a valid RDN", ex);
        }
    }

    /**
     * Maps a DN string back into a POID.
     *
     * A POID cannot always be completely restored from a DN, so the
     * original POID objects should be preserved where possible.
     * 
     * @param dn the DN to convert
     * @return a new POID instance, that must be treated as the original POID.
     * @throws org.bradetia.binding.InvalidOIDException if the DN cannot be converted
     */
    public static POID mapDN2Poid(final String dn) throws InvalidOIDException {
        String s = dn;
        String version = "";
        String rcid = "";
        String name = "";
        String type = "";

        if (dn.trim().startsWith(",")) {
            throw new InvalidOIDException("incorrect dn, starts with comma: " + dn);
        }
        // The DN is parsed left to right in the same order mapPoid2RDN writes it: vkey, cn,
        // tgisErmType, then the context. Prefix matching is case-sensitive, so "CN=" is not
        // recognised as a common name.
        if (s.startsWith("tgisVkey=")) {
            s = s.substring("tgisVkey".length() + 1);
            final int commaPos =s.indexOf(',');
            // Each value must have at least two characters before the next comma. A value of one
            // character, or a part with no comma after it (indexOf gives -1), is rejected.
            if (commaPos < 2) {
                throw new IllegalArgumentException("vkey format error: " + dn);
            }
            String vkey = LDAPnameMapper.dn2string(s.substring(0, commaPos));
            // The decoded vkey is split at the first '$': rcid on the left, version on the right.
            // For example, a vkey decoding to "AB$3" gives rcid "AB" and version "3". A '$' at
            // index 0 or 1, or no '$' at all, is a format error.
            int sepPos = vkey.indexOf('$');
            if (sepPos < 2) {
                throw new IllegalArgumentException("vkey format error: " + dn);
            }
            rcid = vkey.substring(0, sepPos);
            version = vkey.substring(sepPos + 1, vkey.length());
            s = s.substring(commaPos + 1).trim();
        }
        if (s.startsWith("cn=")) {
            s = s.substring("cn".length() + 1);
            final int commaPos =s.indexOf(',');
            if (commaPos < 2) {
                throw new IllegalArgumentException("cn format error: " + dn);
            }
            name = LDAPnameMapper.dn2string(s.substring(0, commaPos));
            s = s.substring(commaPos + 1).trim();
        } else if (!rcid.isEmpty() || !version.isEmpty()) {
            throw new InvalidOIDException("no common name after vkey" + dn);
        }
        if (s.startsWith("tgisErmType=")) {
            s = s.substring("tgisErmType".length() + 1);
            final int commaPos =s.indexOf(',');
            if (commaPos < 2) {
                throw new IllegalArgumentException("ermType format error: " + dn);
            }
            type = LDAPnameMapper.dn2string(s.substring(0, commaPos));
            s = s.substring(commaPos + 1).trim();
        } else if (!name.isEmpty()) {
                throw new InvalidOIDException("no type after name " + dn);
        }
        if (!type.isEmpty() && s.isEmpty()) {
            // no context found
            throw new InvalidOIDException("no context after type " + dn);
        }
        // Text that carries no POID part but is not empty (such as a plain context DN) is
        // rejected. An empty dn passes every check and yields a POID with four empty parts.
        if (rcid.isEmpty() && type.isEmpty() && name.isEmpty() && version.isEmpty() && !s.isEmpty()) {
            // no POID info found
            throw new InvalidOIDException("cannot convert invalid dn to POID " + dn);
        }
        POID poid = new POID(rcid, type, name, version);
        return poid;
    }

    /**
     * Maps a POID into a JNDI DN
     *
     * The POID is used to create a DN, which is meant to identify the
     * corresponding entry in the directory.
     *
     * @param poid the POID to create the DN from. The object must not be null
     * @return DN
     *
     * @throws NullPointerException if the poid parameter is null
     *
     */
    public LdapName mapPoid2DN(final POID poid) {
        final ContextJNDIBased context = (ContextJNDIBased) mapPoid2Context(poid);

        try {
            // The full DN is the POID RDN followed by the context DN, for example
            // "tgisVkey=…,cn=…,tgisErmType=…," plus the context's DN.
            return new LdapName(new StringBuilder().append(mapPoid2RDN(poid).toString()).append(',')
                .append(context.getDN()).toString());
        } catch (InvalidNameException ex) {
            throw new DirectoryException("cannot map POID " + poid + " to valid DN", ex);
        }
    }


    private static final DecimalFormat pfmt = new DecimalFormat(" #######0.0%");
    private static final DecimalFormat fmt = new DecimalFormat(" #######0.000 msecs");

    /**
     * {@inheritDoc}
     *
     * @see InformationDirectory#dumpStatistics(java.io.PrintStream)
     */
    @Override
    public void dumpStatistics(final PrintStream out) {
        dumpLongStat(out, searchStats, fmt);
        dumpLongStat(out, nameStats, fmt);
        dumpLongStat(out, lookupStats, fmt);
        dumpLongStat(out, listStats, fmt);
        dumpLongStat(out, listBindingStats, fmt);
        dumpLongStat(out, createStats, fmt);
        dumpLongStat(out, destroyStats, fmt);
        dumpLongStat(out, getStats, fmt);
        dumpLongStat(out, modifyStats, fmt);
        dumpLongStat(out, bindStats, fmt);
        out.println();
        dumpRateStat(out, ctorStats, fmt);
        dumpRateStat(out, finiStats, fmt);

        final long capacity = getCacheCapacity();
        final long size = getCacheSize();
        // Shows current versus cached entry counts and the hit ratio as hits divided by queries.
        out.println("entry cache: (capacity: " + capacity + ") " + entryCount + "/" + size + " entries ("
            + maxEntryCount + " total), " + pfmt.format(hits.doubleValue() / queries.doubleValue()) + " hits of "
            + queries.longValue() + " queries");
    }

    /**
     * {@inheritDoc}
     *
     * overrides {@link InformationDirectory#close()}
     */
    @Override
    public synchronized void close() {
        if (entryByDNTable == null) {
            throw new IllegalStateException("InformationDirectory is already closed");
        }
        // Entries are closed in this order: cached non-context entries, then contexts held in
        // contextByNameTable (connection detached and infodir cleared), then the root context.
        // Contexts are skipped in the first pass because the second pass handles them.
        synchronized (contextByNameTable) {
            // close all entries that belong to this base
            Iterator keys = ((GenericCache) entryByDNTable).keys();
            while (keys.hasNext()) {
                Object key = keys.next();
                CacheEntry cacheEntry = (CacheEntry) entryByDNTable.getElement(key);
                DirContextBase dcbEntry = (DirContextBase) cacheEntry.getEntry();
                if (dcbEntry instanceof Context
                        && contextByNameTable.containsValue((Context) dcbEntry)) {
                    // don't close contexts (and the objects below them) inadvertently
                    continue;
                }
                if (dcbEntry == this.rootContext) {
                    // the root context is closed separately below
                    continue;
                }
                try {
                    dcbEntry.contextRef.get().close();
                } catch (NamingException ex) {
                    throw new DirectoryException("closing of entry " + dcbEntry.getDN() + " failed", ex);
                }
            }
            for (Context c : contextByNameTable.values()) {
                try {
                    ((DirContextBase) c).contextRef.getAndSet(null).close();
                    ((DirContextBase) c).infoDir = null;
                } catch (NamingException neex) {
                    // ignore exception at this point
                }
            }
        }

        super.close();

        try {
            if (rootContext != null) {
                getRootContext().close();
                rootContext = null;
            }
            baseEntry = null;
        } catch (NamingException ne) {
            throw new DirectoryException("during close", ne);
        }
        unregisterBase(this);
        // A null cache marks the directory as closed: a second close throws, and later cache
        // operations do nothing.
        entryByDNTable = null;

        super.close();
        Logger.getLogger(InformationServer.class).info(
                "closed connection " + getServerURI() + " as " + getUserId());
        // The pool threads are daemons, so shutdown lets queued work finish without keeping the
        // JVM alive.
        if (ldapExecutor != null) {
            ldapExecutor.shutdown();
            ldapExecutor = null;
        }
        logStats(false);
    }

    /**
     * log this associations statistics
     * @param withDebugStacktrace whether to log an exception to get a stacktrace
     */
    public final void logStats(final boolean withDebugStacktrace) {
        // Does nothing unless debug logging is on. The stack trace is logged only on request.
        if (log.isDebugEnabled()) {
            log.debug("<" + toString() + "> Base:" + getBase()
                    + " UserDN:" + getUserDN() + " UserID:" + getUserId()+ " OpenRequests:" + getOpenRequests().size());
            if (withDebugStacktrace) {
                log.debug("debugStackTrace", new Exception());
            }
        }
    }
}

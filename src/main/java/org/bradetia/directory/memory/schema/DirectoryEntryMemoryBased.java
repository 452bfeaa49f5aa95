/*
 * Keeps directory entries in memory as a tree. Each entry holds a POID, a parent link, timestamps,
 * aliases and a POID-keyed map of sub entries, and finds its information directory through the
 * root returned by getBase. Constructors build the POID from the parent and type, register the
 * entry with its parent, let enclosing contexts allocate type extents, and flag the entry dirty.
 * Most setters call updateModifyTimestamp, which swaps in a ModificationTimeStamp marker; persist
 * and toProperties write only marked entries and then clear the marker. Fields are saved and
 * loaded by reflection as property files, with a lock that stops loading from re-marking the
 * entry; lookup, search, LDIF export and password hashing work on the same tree.
 */
package org.bradetia.directory.memory.schema;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import org.apache.log4j.Logger;
import org.bradetia.binding.LdapPOID;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Instance;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.directory.DBID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.memory.InformationDirectoryMemory;
import org.bradetia.directory.memory.MemoryDBID;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.objects.FilterExpression;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.DateHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.ldap.LDAPFilterParser;
import org.bradetia.util.text.ParseException;
import org.bradetia.util.conv.FileNameMapper;

/**
 * Abstract base for in-memory entries; identity is the POID, and whether the entry still has to be
 * written is shown by the runtime class of modifyTimestamp rather than by a separate flag.
 */
public abstract class DirectoryEntryMemoryBased implements DirectoryEntry, ObjectInstance {

    private static final Logger log = Logger.getLogger(DirectoryEntryMemoryBased.class);
    /**
     * Identity of the entry; set once by the constructors or by fromProperties, and rebuilt with a
     * new version by updateCreateTimeStamp.
     */
    protected POID poid;
    protected String creator;
    /**
     * Non-transient, so toProperties writes it as the parent's DBID and fromProperties resolves it
     * back to an entry through the information directory.
     */
    protected DirectoryEntryMemoryBased parent;
    protected String description;
    /**
     * When this holds a ModificationTimeStamp the entry counts as modified (see isModified); a
     * plain TimeStamp means it matches what was last written.
     */
    protected TimeStamp modifyTimestamp;
    private String creatorsName;
    private TimeStamp createTimestamp;
    /**
     * Starts from the POID's end-of-life flag; getEntryPOID returns the retired form of the POID
     * while this is true.
     */
    protected boolean retired;
    /**
     * Each element is "key:value"; getAliases splits at the first colon, so keys may not hold a
     * colon but values may.
     */
    private List<String> aliases; // List<key:value>

    /**
     * Transient so the reflective property writer skips it; each child persists itself in its own
     * file. Keyed by the child's getPOID(), and every access that iterates it locks on the map
     * itself.
     */
    private final transient Map<POID, DirectoryEntryMemoryBased> subEntries
            = new HashMap<>();

    /**
     * Set only while fromProperties assigns fields, so setters that call updateModifyTimestamp
     * neither restamp nor flag the entry dirty, and setModifyTimestamp stores the loaded value
     * unchanged.
     */
    private final transient AtomicBoolean modifyTimestampLock
            = new AtomicBoolean(false);

    /**
     * Construct a new entry in memory. The method will construct the POID for
     * the new instance, and obtain a last-modified timestamp. We will
     * automatically register the newly created entry as being dirty.
     *
     * @param parent
     * @param type
     * @param name
     */
    protected DirectoryEntryMemoryBased(DirectoryEntryMemoryBased parent,
            Class type, String name) {
        // The delegated constructor leaves a plain TimeStamp; replacing it with a
        // ModificationTimeStamp makes the new entry count as modified, so the next persist writes
        // it.
        this(parent, type, name, true);
        this.modifyTimestamp = new ModificationTimeStamp();
    }

    /**
     * A root entry gets its own RCID, e.g. with a DN attribute "cn" and name "a,b" it is
     * ".x500-cn=a\,b" after Rdn escaping; any entry with a parent shares the parent's RCID
     * unchanged.
     */
    public static String buildRCID(DirectoryEntryMemoryBased parent,
            Class type, String name) {
        if (parent == null) {
            return ".x500-"
                    + MemoryDBID.getDNAttribute(type) + "=" + Rdn.escapeValue(name);
        }
        return parent.poid.getRCID();
    }

    /**
     * The child's RDN is put in front of the parent's entry POID name, e.g. "cn=y" under "o=x"
     * gives "cn=y,o=x"; a retired parent contributes the name of its retired POID.
     */
    public static String buildDN(DirectoryEntryMemoryBased parent,
            Class type, String name) {
        if (parent == null) {
            return MemoryDBID.getDNAttribute(type) + "=" + Rdn.escapeValue(name);
        }
        return MemoryDBID.getDNAttribute(type) + "=" + Rdn.escapeValue(name)
                + "," + parent.getEntryPOID().getName();
    }

    /**
     * Construct a new entry in memory. The method will construct the POID for
     * the new instance, and obtain a last-modified timestamp.
     *
     * @param parent
     * @param type
     * @param name
     * @param registerAsSubEntry indicate whether the new entry shall be
     * registered in the parent entry's list of sub entries. Pass {@code false}
     * to temporarily exclude this entry from the parent's list of subentries.
     */
    protected DirectoryEntryMemoryBased(DirectoryEntryMemoryBased parent,
            Class type, String name,
            boolean registerAsSubEntry) {
        // RCID, DN and a version string from the current time are computed before the POID exists,
        // so the parent must already have its own POID.
        this(parent, new LdapPOID(buildRCID(parent, type, name),
                type, buildDN(parent, type, name),
                TimeStamp.currentTimeVersionString()),
                registerAsSubEntry);
    }

    protected DirectoryEntryMemoryBased(DirectoryEntryMemoryBased parent,
            String rcid,
            Class type, String name) {
        // Same as the previous constructor but with an RCID given by the caller instead of one
        // inherited or derived; the entry is always registered with its parent.
        this(parent, new LdapPOID(rcid,
                type, buildDN(parent, type, name),
                TimeStamp.currentTimeVersionString()));
    }

    protected DirectoryEntryMemoryBased(DirectoryEntryMemoryBased parent,
            LdapPOID poid) {
        this(parent, poid, true);
    }

    /**
     * Construct a new entry with a given POID.
     *
     * @param poid
     */
    protected DirectoryEntryMemoryBased(DirectoryEntryMemoryBased parent,
            POID poid, boolean registerAsSubEntry) {
        // The POID must be set first: the retired flag comes from it, and addSubEntry and the
        // dirty flag both key on it.
        this.poid = poid;
        this.retired = poid.isEOL();

        // The exception leaves the constructor after poid and retired are already set, so the
        // half-built object is never registered anywhere.
        if (poid.getName().isEmpty()) {
            throw new IllegalArgumentException("POID with empty name: " + poid);
        }

        // Must precede init(), allocateIOT and getInfoDir, which all reach the information
        // directory by walking up through parent.
        this.parent = parent;

        // Plain timestamps, so an entry built by this constructor alone counts as unmodified until
        // something stamps it.
        this.modifyTimestamp = new TimeStamp();
        this.createTimestamp = new TimeStamp();
        init();

        // Passing false keeps the entry out of the parent's map and also skips marking it dirty,
        // while type extents are still allocated.
        if (registerAsSubEntry && parent != null) {
            parent.addSubEntry(this);
        }

        if (parent != null) {
            allocateIOT(parent);
        }
        // In this class getInfoDir is null for an entry without a parent, so a root entry is not
        // flagged dirty here.
        InformationDirectoryMemory idm
                = getInfoDir();
        if (registerAsSubEntry && idm != null) {
            idm.setDirty(this);
        }
    }

    /**
     * Update create and modify time stamps when the instance is retrieved from
     * the underlying data storage.
     *
     * @param createTimestamp
     */
    public void updateCreateTimeStamp(TimeStamp createTimestamp) {
        // Called after loading; if the stored creation time is later than the modification time,
        // the modification time is raised to it and marked, so the entry will be written again.
        // The POID is rebuilt with the creation time as its version, keeping RCID, type and name.
        this.createTimestamp = createTimestamp;
        if (this.createTimestamp.after(modifyTimestamp)) {
            this.modifyTimestamp = new ModificationTimeStamp(this.createTimestamp);
        }
        this.poid = new LdapPOID(poid.getRCID(), poid.getTypeName(),
                poid.getName(), createTimestamp);
        if (poid.isEOL()) {
            log.debug("stop");
        }
    }

    /**
     * Construct new entry from a properties file.
     *
     * @param entryPropertiesFile
     * @throws IOException
     */
    protected DirectoryEntryMemoryBased(DirectoryEntryMemoryBased parent,
            File entryPropertiesFile) throws IOException {
        // The parent is assigned before loading so entry references in the file can be resolved
        // through its information directory. Unlike the other constructors this one does not call
        // init() and does not flag the entry dirty; timestamps and creator come from the file.
        this.parent = parent;
        fromProperties(entryPropertiesFile);
        if (parent != null) {
            // Registration has to wait until fromProperties has set the POID, because the parent's
            // map is keyed by it.
            parent.addSubEntry(this);
            allocateIOT(parent);
        }
    }

    /**
     * Create an IOTypeExtent when a memory-based entry is added to a
     * DirectoryEntry. For IO type entries, the IOTypeExtent for that type is
     * added to all components along the context path.
     *
     * @param parent
     */
    private void allocateIOT(DirectoryEntryMemoryBased parent) {
        // Only entries whose API class is an X500EntryLink need a type extent; all others return
        // without effect.
        Class<? extends Instance> apiClass = getAPIClass();
        if (apiClass != null
                && X500EntryLink.class.isAssignableFrom(apiClass)) {
            // Skips any non-context ancestors to reach the nearest context; with none, nothing is
            // allocated.
            while (!(parent instanceof ContextMemoryBased) && parent != null) {
                parent = parent.getParent();
            }
            if (parent != null) {
                // Calls getIOTypeExtent with the API class name on the nearest context and on each
                // directly enclosing context; the return value is discarded and the walk stops at
                // the first ancestor that is not a context.
                do {
                    ((ContextMemoryBased) parent).
                            getIOTypeExtent(getAPIClass().getName());
                    parent = parent.getParent();
                } while (parent instanceof ContextMemoryBased);
            }
        }
    }

    /**
     * Builds "cn=<user id>,<DN of the base's DBID>" from the current user of the information
     * directory; with no directory (a root entry) the creator name stays null. Final because
     * constructors call it.
     */
    protected final void init() {
        this.creatorsName = getInfoDir() == null ? null
                : "cn=" + getInfoDir().getUserId()
                + "," + getBase().getDBID().toDN();
    }

    public String getErmType() {
        return getAPIClass().getName();
    }

    @Override
    public DirectoryEntry getBase() {
        // Walks parent links up to the entry that has no parent, e.g. item → context → root
        // returns root; a root entry returns itself.
        DirectoryEntry base = parent == null ? this : parent;
        if (base != this) {
            base = base.getBase();
        }

        return base;
    }

    @Override
    public String getCommonName() throws DirectoryException {
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    public DBID getDBID() throws DirectoryException {
        return new MemoryDBID(poid);
    }

    public String getCreator() throws DirectoryException {
        return creator;
    }

    public String getDescription() throws DirectoryException {
        return description;
    }

    @Override
    public InformationDirectoryMemory getInfoDir() {
        // Delegates to the root; for the root itself this class has no directory to return, so an
        // entry type that acts as base must supply one by overriding.
        DirectoryEntry base = getBase();
        return base == this ? null : (InformationDirectoryMemory) base.getInfoDir();
    }

    /**
     * @return the modifyTimestamp (last-modified time) of this entry.
     */
    @Override
    public TimeStamp getModifyTimestamp() throws DirectoryException {
        return modifyTimestamp;
    }

    @Override
    public TimeStamp getCreateTimestamp() throws DirectoryException {
        return createTimestamp;
    }

    @Override
    public String getObjectClass() throws DirectoryException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public DirectoryEntryMemoryBased getParent() {
        return parent;
    }

    /**
     * Get a path name representation of this entry.
     *
     * @return the pathname
     */
    public String getPathName() {
        // Joins common names from the root down with an em dash, e.g. "root—ctx—item";
        // getCommonName throws in this class, so this works only for entry types that override it.
        if (getParent() != null) {
            return getParent().getPathName() + '\u2014'
                    + getCommonName();
        } else {
            return getCommonName();
        }
    }

    @Override
    public DBID getParentDBID() throws DirectoryException {
        return parent == null ? null : parent.getDBID();
    }

    @Override
    public DirectoryEntry getToplevelScope() {
        return null;
    }

    @Override
    public boolean isRetired() throws DirectoryException {
        return retired;
    }

    @Override
    public void setRetired(String rcid, boolean retire) throws DirectoryException {
        // The timestamp is updated only on a real change, so repeating the same value does not
        // mark the entry dirty.
        if (retire != this.retired) {
            this.retired = retire;
            updateModifyTimestamp();
        }
    }

    @Override
    public Map<String, String> getAliases() {
        // Builds a fresh map on each call; "mail:a:b" becomes key "mail" with value "a:b", and an
        // element without any colon makes the whole call throw.
        Map<String, String> m = new HashMap<>();
        if (aliases != null) {
            for (String s : aliases) {
                int colonPos = s.indexOf(':');
                if (colonPos < 0) {
                    throw new DirectoryException("invalid alias attribute " + s);
                } else {
                    m.put(s.substring(0, colonPos), s.substring(colonPos + 1));
                }
            }
        }
        return m;
    }

    @Override
    public void setAliases(Map<String, String> aliasesMap) {
        // Null removes the aliases and stamps only when some existed; a non-null map always
        // replaces the list and stamps, even when the content is the same.
        if (aliasesMap == null) {
            if (aliases != null) {
                aliases.clear();
                aliases = null;
                updateModifyTimestamp();
            }
        } else {
            if (aliases == null) {
                aliases = new ArrayList<>();
            } else {
                aliases.clear();
            }
            for (Map.Entry<String, String> e : aliasesMap.entrySet()) {
                String keyStr = e.getKey();
                // A colon in a key would make getAliases split the stored string at the wrong
                // place, so such keys are rejected.
                if (keyStr.indexOf(':') > -1) {
                    throw new DirectoryException("invalid alias key " + keyStr + " (key must not contain a ':')");
                }
                aliases.add(keyStr + ":" + e.getValue());
            }
            updateModifyTimestamp();
        }
    }

    @Override
    public DirectoryEntry lookup(String rdn) {
        Name name;
        try {
            // Text that is not a valid LDAP name is reported as IllegalArgumentException instead
            // of the checked InvalidNameException.
            name = new LdapName(rdn);
        } catch (InvalidNameException ex) {
            throw new IllegalArgumentException("relative name " + rdn + " is invalid", ex);
        }
        return lookup(name);
    }

    /**
     * Find a (sub)entry in the infodir.
     *
     * @param rdn
     * @return a directory entry relative to this
     */
    @Override
    public DirectoryEntry lookup(Name rdn) {
        // An empty name means the entry itself.
        if (rdn.isEmpty()) {
            return this;
        }

        // LdapName index 0 is the rightmost, most significant RDN; it is prefixed to this entry's
        // name to form a child's DN. E.g. looking up "cn=c,ou=b" from "o=x" first searches for
        // "ou=b,o=x", then recurses with "cn=c".
        String lastNamePart = rdn.get(0) + "," + poid.getName();
        POID patternPoid = new POID("", "", lastNamePart, "");

        DirectoryEntryMemoryBased entry = null;
        // Linear scan over the direct children, compared against a POID that carries only the
        // name; the map itself is not locked during this scan.
        for (DirectoryEntryMemoryBased subEntry : subEntries().values()) {
            if (subEntry.poid.equals(patternPoid)) {
                entry = subEntry;
                break;
            }
        }
        // No matching child means the remaining name does not exist below this entry; a null
        // result, not an exception, reports that.
        if (entry == null) {
            // the name is not rooted at this
            return null;
        } else if (rdn.size() > 1) {
            Name subRdn = rdn.getSuffix(1);
            return entry.lookup(subRdn);
        } else {
            // rdn has been consumed completely
            return entry;
        }
    }

    /**
     * Search for a given LDAP expression in an information directory. The query
     * string is specified with the syntax defined by the LDAP query language.
     * <p>
     *
     * @param queryExpr
     *
     * @return a list containing the directory entries matching the specified
     * query expression
     */
    @Override
    public List<DirectoryEntry> search(String queryExpr) {
        FilterExpression filter;
        try {
            // Only a null query skips parsing and passes a null filter on; an empty string goes to
            // the parser.
            filter = queryExpr == null ? null
                    : LDAPFilterParser.convertToFilterExpression(queryExpr);
            log.debug("search() query: " + Optional.ofNullable(filter)
                    .map(FilterExpression::toString)
                    .orElse("<empty query>"));
        } catch (ParseException ex) {
            throw new IllegalArgumentException("query syntax error", ex);
        }

        // A set, so an entry reached both through the directory lists and through the sub-entry
        // tree is tested once; result order therefore follows the query, not the tree.
        Set<DirectoryEntryMemoryBased> candidates
                = new HashSet<>();

        // A base entry searches the whole database: itself, every adapter, project and
        // organization of the directory, plus its own descendants. This needs getInfoDir to return
        // a directory for the base entry.
        if (this.getBase() == this) {
            // this is a base entry (i.e. an application, project or org.entry)
            // search the whole database
            candidates.add(this);
            candidates.addAll((Collection<? extends DirectoryEntryMemoryBased>) (Collection) getInfoDir().getAdapters());
            candidates.addAll((Collection<? extends DirectoryEntryMemoryBased>) (Collection) getInfoDir().getProjects());
            candidates.addAll((Collection<? extends DirectoryEntryMemoryBased>) (Collection) getInfoDir().getOrganizations());
        }
        candidates.addAll(getAllSubEntries());

        DirectoryEntryMemorySearchQuery query
                = new DirectoryEntryMemorySearchQuery(candidates, filter);
        List<DirectoryEntry> result = (List) query.execute();

        return result;
    }

    /**
     * Search for a type-instance pair in a given condition. The query is simply
     * stated as a concatenation of the condition with the objectClass:
     *
     * {@code (& (objectClass=type) (condition) )}
     *
     * @param objectClass
     * @param condition
     * @return a list of directory entries matching the query expression
     */
    @Override
    public List<DirectoryEntry> search(String objectClass, String condition) {
        // The condition must be a parenthesized filter itself, e.g. objectClass "person" and
        // "(cn=a)" give "(&(objectClass=person)(cn=a))".
        return search("(&(objectClass=" + objectClass + ")"
                + condition + ")");
    }

    @Override
    public List<DirectoryEntry> searchOneLevel(String queryExpr) {
        FilterExpression filter;
        try {
            // Here both null and empty queries mean no filter, unlike search(String), which parses
            // an empty string.
            filter = StringHelper.isNullOrEmpty(queryExpr) ? null
                    : LDAPFilterParser.convertToFilterExpression(queryExpr);
            log.debug("searchOneLevel() query: " + Optional.ofNullable(filter)
                    .map(FilterExpression::toString)
                    .orElse("<empty query>"));
        } catch (ParseException ex) {
            throw new IllegalArgumentException("query syntax error", ex);
        }

        // A list rather than a set, so candidates are checked in insertion order: adapters for a
        // base entry, then direct children, then the type extents of a context.
        List candidates = new ArrayList<>();

        if (this.getBase() == this) {
            // this is a base entry (i.e. an application, project or org.entry)
            // search in all adapters
            candidates.addAll(this.getInfoDir().getAdapters());
        }
        candidates.addAll(subEntries().values());
        if (this instanceof ContextMemoryBased) {
            candidates.addAll(((ContextMemoryBased) this).getTypeExtents());
        }

        DirectoryEntryMemorySearchQuery query
                = new DirectoryEntryMemorySearchQuery(candidates, filter);
        List<DirectoryEntry> result
                = (List) query.execute();

        return result;
    }

    @Override
    public List<DirectoryEntry> searchOneLevel(String query,
            boolean evalEffectivity) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<POID<? extends Instance>> searchPOID(String query) {
        // Defaults to no extensions; the list is taken from the keys of the map search, so its
        // order follows a HashMap and is not stable.
        return searchPOID(query, false);
    }

    @Override
    public List<POID<? extends Instance>> searchPOID(FilterExpression filter) {
        return searchPOID(filter, false);
    }

    @Override
    public List<POID<? extends Instance>> searchPOID(String queryExpr,
            boolean includeExtensions) {
        // Passing null as attribute name asks for POIDs only; every map value is then null.
        Map<POID<? extends Instance>, Object> resultMap
                = searchPOID(queryExpr, null, includeExtensions);
        return new ArrayList<>(resultMap.keySet());
    }

    @Override
    public List<POID<? extends Instance>> searchPOID(FilterExpression filter,
            boolean includeExtensions) {
        Map<POID<? extends Instance>, Object> resultMap
                = searchPOID(filter, null, includeExtensions);
        return new ArrayList<>(resultMap.keySet());
    }

    @Override
    public Map<POID<? extends Instance>, Object> searchPOID(String query,
            String attrName) {
        return searchPOID(query, attrName, false);
    }

    @Override
    public Map<POID<? extends Instance>, Object> searchPOID(FilterExpression filter,
            String attrName) {
        return searchPOID(filter, attrName, false);
    }

    @Override
    public Map<POID<? extends Instance>, Object> searchPOID(String queryExpr,
            String attrName, boolean includeExtensions) {
        FilterExpression filter;
        try {
            filter = StringHelper.isNullOrEmpty(queryExpr) ? null
                    : LDAPFilterParser.convertToFilterExpression(queryExpr);
        } catch (ParseException ex) {
            throw new IllegalArgumentException("query syntax error: " + ex.getMessage(), ex);
        }
        return searchPOID(filter, attrName, includeExtensions);
    }

    /**
     * Search the information object entries below this context, type extent
     * or slot. Only the "parents" attribute can be requested as map value.
     */
    @Override
    public Map<POID<? extends Instance>, Object> searchPOID(
            FilterExpression filter, String attrName, boolean includeExtensions) {
        // Candidates depend on what this entry is: a context uses all its information object
        // entries, a type extent those of its parent context with the same ERM type, a slot those
        // of its grandparent context with the slot's type and a POID name equal to the slot's
        // common name.
        Collection<InformationObjectEntryMemoryBased> candidates;

        ContextMemoryBased context;
        if (this instanceof ContextMemoryBased) {
            context = (ContextMemoryBased) this;
            candidates = context.getIOEntries().values();
        } else if (this instanceof IOTypeExtentMemoryBased) {
            context = (ContextMemoryBased) this.parent;
            String ermType = ((IOTypeExtent) this).getErmType();
            candidates = context.getIOEntries().values().stream()
                    .filter(InformationObjectEntryMemoryBased.class::isInstance)
                    .map(InformationObjectEntryMemoryBased.class::cast)
                    .filter(o -> o.getErmType().equals(ermType))
                    .collect(Collectors.toList());

        } else if (this instanceof IOSlotMemoryBased) {
            // search in the context; the entity query string is the slot name
            context = (ContextMemoryBased) this.parent.parent;
            String commonName = ((IOSlot) this).getCommonName();
            String ermType = ((IOSlot) this).getErmType();
            candidates = context.getIOEntries().values().stream()
                    .filter(InformationObjectEntryMemoryBased.class::isInstance)
                    .map(InformationObjectEntryMemoryBased.class::cast)
                    .filter(o -> o.getErmType().equals(ermType)
                    && o.getPOID().getName().equals(commonName))
                    .collect(Collectors.toList());
        } else {
            throw new UnsupportedOperationException("not implemented: query at level of entry type "
                    + this.getAPIClass().getSimpleName());
        }
        List<POID> poids;
        InformationObjectEntryMemorySearchQuery query;
        // Only constructing the query holds the context lock; execution and the later lookups run
        // unlocked.
        synchronized (context) {
            // The last argument is true for every caller except a slot.
            query = new InformationObjectEntryMemorySearchQuery(candidates, filter,
                    !(this instanceof IOSlotMemoryBased));
        }
        poids = (List) query.execute();

        Map<POID<? extends Instance>, Object> resultMap = new HashMap<>();

        // End-of-life POIDs and entries flagged retired are dropped after the query, so the filter
        // itself need not exclude them.
        for (POID matchingPOID : poids) {
            if (matchingPOID.isEOL()) {
                continue;
            }
            InformationObjectEntryMemoryBased ioe = context.getIOEntry(matchingPOID);
            if (ioe.isRetired()) {
                continue;
            }
            // Without an attribute name the map holds null values; otherwise the name is
            // translated by the filter parser and only "parents" is accepted, mapping each POID to
            // the entry's parents.
            if (attrName == null) {
                resultMap.put(matchingPOID, null);
            } else {
                // TODO: cache select for attrName
                attrName = LDAPFilterParser.translateAttrName(attrName);
                if (attrName.equals("parents")) {
                    resultMap.put(matchingPOID, ioe.getParents());
                } else {
                    throw new UnsupportedOperationException("search map for attribute " + attrName);
                }
            }
        }
        return resultMap;
    }

    @Override
    public List<POID<? extends Instance>> searchPOIDOneLevel(String query) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String toString() {
        // String concatenation prints "null" instead of failing when the POID is missing.
        return "" + poid;
    }

    public String getCreatorsName() {
        return creatorsName;
    }

    public void setCreatorsName(String creatorsName) throws DirectoryException {
        this.creatorsName = creatorsName;
    }

    public final void setDescription(String description) throws DirectoryException {
        this.description = description;
        updateModifyTimestamp();
    }

    public void setCreateTimestamp(TimeStamp t) {
        this.createTimestamp = t;
    }

    /**
     * While locked the value is stored as given, so a loaded time stays plain and the entry stays
     * unmodified. Unlocked, a different value is wrapped as a ModificationTimeStamp, marking the
     * entry modified; an equal value changes nothing and keeps the current marker state.
     */
    public void setModifyTimestamp(TimeStamp t) {
        if (modifyTimestampLock.get()) {
            // modify lock on: take t as it is
            this.modifyTimestamp = t;
        } else if (!Objects.equals(this.modifyTimestamp, t)) {
            this.modifyTimestamp = t instanceof ModificationTimeStamp
                    ? t : new ModificationTimeStamp(t);
        }
    }

    /**
     * Stop automatic updating of the modification time stamp.
     */
    private void lockModifyTimestamp() {
        // Not nested: a single unlock clears the lock however many times it was set.
        modifyTimestampLock.set(true);
    }

    private void unlockModifyTimestamp() {
        modifyTimestampLock.set(false);
    }

    /**
     * Update modification time stamp to the current system time and mark the
     * entry as dirty.
     */
    protected void updateModifyTimestamp() {
        // Skipped while locked, so reflective loading never marks an entry dirty. Needs getInfoDir
        // to be non-null, which in this class excludes a root entry.
        if (!modifyTimestampLock.get()) {
            this.modifyTimestamp = new ModificationTimeStamp();
            getInfoDir().setDirty(this);
        }
    }

    /**
     * Folder in which this entry stores its data, below the given data directory; entry types
     * with their own layout override it.
     */
    public File getEntryDataDir(File parentDataDir) {
        // The default puts entry data straight into the given directory.
        return parentDataDir;
    }

    /**
     * File that holds this entry, in the given directory.
     */
    public File getEntryFile(File rootDir) {
        // The file name is the common name mapped by FileNameMapper, so names that are not valid
        // file names can still be stored.
        return new File(rootDir, FileNameMapper.string2file(getCommonName()));
    }

    /**
     * Marks the entry as changed: a new modification time stamp, and dirty in its directory.
     */
    protected void setDirty() {
        // Same effect as updateModifyTimestamp, including no effect while the timestamp lock is
        // held.
        updateModifyTimestamp();
    }

    /**
     * Stores a new attribute value through the setter and marks the entry dirty, where it differs
     * from the old one.
     */
    protected <T> void updateAttribute(T oldValue, T newValue, java.util.function.Consumer<T> setter) {
        // Objects.equals treats two nulls as equal, so setting null over null neither calls the
        // setter nor marks the entry dirty.
        if (!Objects.equals(oldValue, newValue)) {
            setter.accept(newValue);
            setDirty();
        }
    }

    /**
     * As updateAttribute, for a multi-valued attribute: the setter gets the new values as a list
     * of strings.
     */
    @SuppressWarnings("unchecked")
    protected void updateCollectionAttribute(Collection<?> oldValue, Collection<?> newValue, java.util.function.Consumer<List<String>> setter) {
        // The new values are copied into a fresh list before comparing. Comparison uses the old
        // collection's equals, so with a list as old value [a,b] versus [b,a] counts as a change
        // and calls the setter.
        List<String> values = newValue == null ? null : new ArrayList<>((Collection<String>) newValue);
        if (!Objects.equals(oldValue, values)) {
            setter.accept(values);
            setDirty();
        }
    }

    /**
     * As updateAttribute, for a binary attribute, compared by its bytes.
     */
    protected void updateCollectionAttribute(byte[] oldValue, byte[] newValue, java.util.function.Consumer<byte[]> setter) {
        // Compared by content; two nulls are equal and a null against an empty array is a change.
        if (!Arrays.equals(oldValue, newValue)) {
            setter.accept(newValue);
            setDirty();
        }
    }

    protected void addSubEntry(DirectoryEntryMemoryBased subEntry) {
        synchronized (subEntries) {
            // Keyed by getPOID(), so adding a second entry with an equal POID replaces the first
            // in the map.
            subEntries.put(subEntry.getPOID(), subEntry);
        }
    }

    /**
     * Returns the live map, not a copy; callers that iterate it should hold its lock as the other
     * methods here do.
     */
    protected Map<POID, DirectoryEntryMemoryBased> subEntries() {
        return subEntries;
    }

    /**
     * Get a list of logical entries stored within this object. This may be used
     * for instance to enumerate groups within an organization, or functions in
     * an application.
     *
     * @return a list of logical entries
     */
    public <T extends DirectoryEntry> List<T> getSubEntries(Class<T> aClass) {
        // The filtered copy is made under the lock, so the caller can use the list while the map
        // changes.
        synchronized (subEntries) {
            return new ArrayList<T>(CollectionsHelper.filter(subEntries().values(), aClass));
        }
    }

    /**
     * Get a list of all subentries down the hierarchy stemming from this entry.
     *
     * @return entries
     */
    Collection<DirectoryEntryMemoryBased> getAllSubEntries() {
        // Depth-first by level: all direct children first, then each child's descendants, e.g.
        // children A (with A1) and B give [A, B, A1] or [B, A, A1] depending on map order.
        List<DirectoryEntryMemoryBased> allSubEntries
                = new ArrayList<>();
        // Each level locks its own map and then recurses, so the locks are taken from the top down
        // while a subtree is walked.
        synchronized (subEntries) {
            allSubEntries.addAll(subEntries.values());
            for (DirectoryEntryMemoryBased subEntry : subEntries.values()) {
                Collection<DirectoryEntryMemoryBased> subSubEntries
                        = subEntry.getAllSubEntries();
                allSubEntries.addAll(subSubEntries);
            }
        }
        return allSubEntries;
    }

    /**
     * Get a list of all subentries down the hierarchy. Selects only those of
     * the given type.
     *
     * @return entries
     */
    synchronized Collection<DirectoryEntryMemoryBased>
            getAllSubEntries(Class<?> type) {
        // Descendants of entries that do not match the type are still searched, so a matching
        // grandchild under a non-matching child is included.
        List<DirectoryEntryMemoryBased> allSubEntries
                = new ArrayList<>();
        synchronized (subEntries) {
            for (DirectoryEntryMemoryBased entry : subEntries.values()) {
                if (type.isInstance(entry)) {
                    allSubEntries.add(entry);
                }
            }
            for (DirectoryEntryMemoryBased subEntry : subEntries.values()) {
                Collection<DirectoryEntryMemoryBased> subSubEntries
                        = subEntry.getAllSubEntries(type);
                allSubEntries.addAll(subSubEntries);
            }
        }
        return allSubEntries;
    }

    /**
     * Get a sub entry by name.
     *
     * @param name this is the full pathname starting from this in reverse order
     * (most specific name attribute before the last name attribute)
     * @return the sub entry, or null if no such entry exists
     */
    private DirectoryEntryMemoryBased getSubEntry(String name) {
        // Looks up only the first name part, through a POID built from the name alone, then
        // recurses on what follows that part and one separator character.
        String[] nameParts = POID.splitName(name);
        POID searchPattern = new POID("", "", nameParts[0], "");
        DirectoryEntryMemoryBased entry;
        synchronized (subEntries) {
            entry = subEntries.get(searchPattern);
        }
        if (entry == null) {
            return null;
        } else if (nameParts.length > 1) {
            return entry.getSubEntry(name.substring(nameParts[0].length() + 1));
        } else {
            return entry;
        }
    }

    @Override
    public POID getPOID() {
        // The POID seen by callers and used as sub-entry key is produced by
        // MemoryDBID.mapToMemoryPOID, not taken from the field directly.
        return MemoryDBID.mapToMemoryPOID(this);
    }

    public POID getEntryPOID() {
        // The stored POID stays as it is; only the returned view switches to the retired form.
        return retired ? poid.toRetired() : poid;
    }

    @Override
    public void commit() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isCommitted() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isValid() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int compareTo(ObjectInstance o) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Load an entry from its properties file, together with its sub entries
     * and contexts stored in the matching entry directory.
     */
    static DirectoryEntryMemoryBased load(DirectoryEntryMemoryBased parent,
            File entryFile) throws IOException {
        // A file name such as "E@Group@admins" loses its two-character prefix and is split at '@'
        // into type "Group" and name "admins". With further '@' signs the name keeps only the
        // second part.
        String[] typeAndName = entryFile.getName()
                .substring(2).split("@");
        // The type must be a class in the schema package under the simple name found in the file
        // name; otherwise loading stops with IllegalStateException.
        String typeName
                = "org.bradetia.directory.schema." + typeAndName[0];
        String name = typeAndName[1];
        log.debug("loading entry " + typeAndName[0] + " " + name);
        Class type;
        try {
            type = Class.forName(typeName);
        } catch (ClassNotFoundException ex) {
            throw new IllegalStateException("cannot load object of type " + typeName
                    + " in to database, class is unknown", ex);
        }

        // Needs a non-null parent, since the entry factory is reached through the parent's
        // information directory; the created entry's fields are then overwritten from the file.
        DirectoryEntryMemoryBased newEntry
                = (DirectoryEntryMemoryBased) parent.
                getInfoDir().getEntryFactory().create(type, parent, name);
        newEntry.fromProperties(entryFile);
        // load entry data files (if any)
        File entryDir = new File(entryFile.getParentFile(),
                entryFile.getName().substring(2));
        if (entryDir.exists()) {
            // FIXME: remove coding of entry type
            final File[] x500EntryFiles = entryDir
                    .listFiles(pathname -> pathname.isFile()
                    && pathname.getName().matches("E@\\w+@.+"));
            // Sub-entry files are loaded before context files, so when contexts are loaded the
            // entries they may reference are already in the tree.
            for (File subEntryFile : x500EntryFiles) {
                DirectoryEntryMemoryBased.load(newEntry, subEntryFile);
            }
            File[] contextFiles = entryDir
                    .listFiles((File dir, String fileName) -> fileName.startsWith("C@"));
            for (File contextFile : contextFiles) {
                ContextMemoryBased.load(newEntry, contextFile);
            }
        }

        return newEntry;
    }

    void persist(InformationDirectoryMemory.TransactionContext tc) throws IOException {
        String prefix = "E@" + this.getAPIClass().getSimpleName() + "@";
        // Uses the same "E@<type>@<name>" pattern that load expects, with the name written without
        // file name mapping.
        File entryFile = new File(tc.getDataDir(), prefix + getCommonName());
        log.debug("writing " + this.getAPIClass().getSimpleName() + " entry "
                + poid.getName() + " to " + entryFile.getPath());
        // Skips the write when the entry is unmodified; getInfoDir is still told the entry is
        // clean either way.
        toProperties(tc, entryFile);
        getInfoDir().setClean(this);
        // Children are visited even when this entry was not written, because each child decides
        // for itself in toProperties whether it changed.
        if (!subEntries().isEmpty()) {
            File entriesDataDir = new File(tc.getDataDir(), this.getAPIClass().getSimpleName()
                    + "@" + this.getCommonName());
            if (!entriesDataDir.exists() && !entriesDataDir.mkdirs()) {
                throw new IOException("could not create entry data directory " + entriesDataDir.getPath());
            }
            // Children write into a nested transaction context rooted at "<type>@<name>", the
            // directory load searches for sub entries.
            InformationDirectoryMemory.TransactionContext subTC
                    = new InformationDirectoryMemory.TransactionContext(tc, entriesDataDir);
            for (DirectoryEntryMemoryBased entry : subEntries().values()) {
                entry.persist(subTC);
            }
        }
    }

    protected boolean isModified() {
        // The marker subclass means unsaved changes; plain TimeStamp values come from
        // construction, loading or a completed save.
        return this.modifyTimestamp instanceof ModificationTimeStamp;
    }

    protected final void toProperties(InformationDirectoryMemory.TransactionContext tc,
            File file) throws IOException {
        // Entries without the marker are left as they are on disk and are not counted.
        if (!isModified()) {
            return;
        }
        // The file is created or truncated as UTF-8; if writing throws, the marker stays and the
        // entry remains modified for a later attempt.
        try (PrintWriter p = new PrintWriter(file, "UTF-8")) {
            toProperties(p);
            // Copying the time into a plain TimeStamp clears the modified marker while keeping the
            // same instant.
            this.modifyTimestamp = new TimeStamp(this.modifyTimestamp);
            getInfoDir().setClean(this);
            // increment saved object count
            tc.getSaveCountMap().compute(getClass(), (key, value)
                    -> value == null ? 1L : value.longValue() + 1L);
        }
    }

    protected void toProperties(PrintWriter pWriter) throws IOException {
        // The header line starts with '#', which Properties.load treats as a comment.
        pWriter.println("# properties of " + this.getAPIClass().getSimpleName()
                + " " + getDBID());
        try {

            toProperties(this, pWriter);

        } catch (Throwable ex) {
            // Any failure of the reflective writer, including errors from getters, is reported
            // with the entry's DBID.
            throw new IllegalStateException("error while storing " + getDBID(), ex);
        }
    }

    public static void toProperties(Object object, PrintWriter pWriter)
            throws Throwable {
        // Walks from the concrete class up to, but not including, Object, so subclass fields are
        // written before inherited ones.
        for (Class clazz = object.getClass();
                clazz != null && clazz != Object.class;
                clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                // Static and transient fields are never written, which keeps the sub-entry map and
                // the timestamp lock out of the file.
                if ((field.getModifiers() & Modifier.STATIC) > 0
                        || (field.getModifiers() & Modifier.TRANSIENT) > 0) {
                    continue;
                }
                Class<?> type = field.getType();
                Object fieldValue;
                // Private fields are read through a public getter named "get" or, for primitive
                // boolean, "is" plus the capitalized field name. For aliases this is getAliases,
                // which yields a map.
                if ((field.getModifiers() & Modifier.PRIVATE) > 0) {
                    String prefix = type == boolean.class ? "is" : "get";
                    Method getter = object.getClass()
                            .getMethod(prefix + StringHelper.toFirstCharUpperCase(field.getName()));
                    fieldValue = getter.invoke(object);
                } else {
                    fieldValue = field.get(object);

                }
                // Null fields are left out of the file, so on loading such a field keeps whatever
                // value the constructor gave it.
                if (fieldValue == null) {
                    continue;
                }
                // "name:\tvalue" is accepted by Properties.load, which takes ':' as separator and
                // skips the whitespace after it.
                pWriter.print(field.getName() + ":\t");
                if (DirectoryEntry.class.isAssignableFrom(type)) {
                    // Entry references are written as DBIDs; backslashes are doubled so
                    // Properties.load, which reads backslash as an escape, gives back the original
                    // text.
                    pWriter.print(((DirectoryEntryMemoryBased) fieldValue)
                            .getDBID().toString().replace("\\", "\\\\"));
                } else if (fieldValue instanceof byte[]) {
                    byte[] bytes = (byte[]) fieldValue;
                    pWriter.print(Base64.byteArrayToBase64String(
                            bytes, bytes.length, false));
                } else if (fieldValue instanceof Collection) {
                    // Items are space-separated inside brackets. Each item has backslashes
                    // doubled, spaces escaped and backslashes doubled again: "a b" becomes "a\\ b"
                    // on disk, which Properties.load reads as "a\ b" and fromProperties turns back
                    // into "a b".
                    Collection collection = (Collection) fieldValue;
                    pWriter.print("[");
                    boolean first = true;
                    for (Object item : collection) {
                        if (first) {
                            first = false;
                        } else {
                            pWriter.print(" ");
                        }
                        String itemValue = item == null ? "" : item.toString();
                        itemValue = itemValue.replace("\\", "\\\\");
                        itemValue = itemValue.replace(" ", "\\ ");
                        pWriter.print(itemValue.replace("\\", "\\\\"));
                    }
                    pWriter.print("]");
                } else if (fieldValue instanceof Map) {
                    // Written as "{k=v ...}" from each entry's toString with the same escaping;
                    // aliases ["mail:x"] come out as "{mail=x}".
                    Map<Object, Object> map = (Map<Object, Object>) fieldValue;
                    pWriter.print("{");
                    boolean first = true;
                    for (Map.Entry<Object, Object> entry : map.entrySet()) {
                        if (first) {
                            first = false;
                        } else {
                            pWriter.print(" ");
                        }
                        String itemValue = entry == null ? "" : entry.toString();
                        itemValue = itemValue.replace("\\", "\\\\");
                        itemValue = itemValue.replace(" ", "\\ ");
                        pWriter.print(itemValue.replace("\\", "\\\\"));
                    }
                    pWriter.print("}");
                } else {
                    pWriter.print(fieldValue.toString().replace("\\", "\\\\"));
                }
                pWriter.println();
            }
        }
    }

    protected final void fromProperties(File entryPropertiesFile)
            throws IOException {
        try (Reader in = new InputStreamReader(
                new FileInputStream(entryPropertiesFile),
                "UTF-8")) {
            // The reader is closed by try-with-resources even when loading fails.
            fromProperties(in);
        }
    }

    protected Properties fromProperties(Reader in) throws IOException {
        return fromProperties(this, in);
    }

    public static Properties fromProperties(Object object, Reader in)
            throws IOException {
        Properties props = new Properties();
        // Properties.load undoes the backslash doubling done by the writer before any field
        // conversion.
        props.load(in);

        Class clazz = object.getClass();

        boolean isEntry
                = DirectoryEntryMemoryBased.class.isAssignableFrom(clazz);
        DirectoryEntryMemoryBased thisEntry = isEntry
                ? (DirectoryEntryMemoryBased) object : null;

        // A stack reverses the class chain so superclass fields are assigned before subclass
        // fields.
        Stack<Class> classes = new Stack<>();
        do {
            classes.push(clazz);
            clazz = clazz.getSuperclass();
        } while (clazz != null && clazz != Object.class);

        while (!classes.isEmpty()) {
            clazz = classes.pop();

            List<Field> attrsToBeResolved = new ArrayList<>();

            for (Field field : clazz.getDeclaredFields()) {
                if ((field.getModifiers() & Modifier.STATIC) > 0
                        || (field.getModifiers() & Modifier.TRANSIENT) > 0) {
                    continue;
                }
                Class<?> type = field.getType();
                Object propertyValue;
                // Entry-typed fields, such as parent, are set aside and resolved after the other
                // fields of the same class, by looking up their DBIDs in the directory.
                if (DirectoryEntry.class.isAssignableFrom(type)) {
                    // entry references need to be resolved from the DBIDs
                    // to skip recursive loading.
                    attrsToBeResolved.add(field);
                    continue;
                }
                // A missing property leaves the field untouched.
                propertyValue = props.getProperty(field.getName());
                if (propertyValue == null) {
                    continue;
                } else if (type.isAssignableFrom(POID.class)) {
                    propertyValue = new POID(propertyValue.toString());
                } else if (type.isAssignableFrom(String.class)) {
                    propertyValue = propertyValue.toString();
                } else if (type.isAssignableFrom(Boolean.class)
                        || type == boolean.class) {
                    // Numeric parse errors from valueOf are not caught here and leave the method
                    // as NumberFormatException.
                    propertyValue = Boolean.valueOf(propertyValue.toString());
                } else if (type.isAssignableFrom(Integer.class)
                        || type == int.class) {
                    propertyValue = Integer.valueOf(propertyValue.toString());
                } else if (type.isAssignableFrom(Long.class)
                        || type == long.class) {
                    propertyValue = Long.valueOf(propertyValue.toString());
                } else if (type.isAssignableFrom(Double.class)
                        || type == double.class) {
                    propertyValue = Double.valueOf(propertyValue.toString());
                } else if (type.isAssignableFrom(TimeStamp.class)) {
                    propertyValue = TimeStamp.valueOf(propertyValue.toString());
                } else if (Enum.class.isAssignableFrom(type)) {
                    try {
                        // Enum constants are found by name through the static valueOf; an unknown
                        // name is reported as IllegalStateException.
                        propertyValue = type.getMethod("valueOf", String.class)
                                .invoke(null, (String) propertyValue);
                    } catch (NoSuchMethodException
                            | SecurityException
                            | IllegalAccessException
                            | IllegalArgumentException
                            | InvocationTargetException ex) {
                        throw new IllegalStateException("could not instantiate enum value "
                                + propertyValue + " as a " + type.getName(), ex);
                    }
                } else if (Collection.class.isAssignableFrom(type)) {
                    // Collection fields are set through a setter or field of type Collection, or
                    // of type Map when the stored text uses braces.
                    type = Collection.class;
                    if (propertyValue.toString().isEmpty()) {
                        propertyValue = new ArrayList();
                    } else {
                        String propertyValueStr = propertyValue.toString().trim();
                        boolean isMap = false;
                        // Only the first and last characters are cut off, so the text is assumed
                        // to be fully wrapped in brackets or braces.
                        if (propertyValueStr.startsWith("[")) {
                            propertyValueStr
                                    = propertyValueStr.substring(1, propertyValueStr.length() - 1);
                        } else if (propertyValueStr.startsWith("{")) {
                            propertyValueStr
                                    = propertyValueStr.substring(1, propertyValueStr.length() - 1);
                            isMap = true;
                        }
                        propertyValue
                                = StringHelper.parseToStringList(propertyValueStr, " ");
                        if (isMap) {
                            Map<String, String> map = new HashMap<>();
                            List<String> entryValues = (List<String>) propertyValue;
                            for (String entryStr : entryValues) {
                                // Each item is split at every '='; only the first two parts are
                                // kept, and escaped spaces are restored in the value only.
                                String[] keyAndValue = entryStr.split("=");
                                // This path restores aliases: "{mail=x}" becomes a map that
                                // setAliases(Map) turns back into ["mail:x"].
                                map.put(keyAndValue[0], keyAndValue[1].replace("\\ ", " "));
                            }
                            propertyValue = map;
                            type = Map.class;
                        } else {
                            List<String> list = new ArrayList<>();
                            List<String> itemList = (List<String>) propertyValue;
                            for (String str : itemList) {
                                // Reverses the writer's escaping: the escaped space first, then
                                // doubled backslashes, e.g. "a\ b" becomes "a b".
                                String s = str.replace("\\ ", " ");
                                s = s.replace("\\\\", "\\");
                                list.add(s);
                            }
                            propertyValue = list;
                            type = Collection.class;
                        }
                    }
                } else if (type.isArray()
                        && type.getComponentType() == byte.class) {
                    // An empty value gives null rather than an empty array.
                    if (propertyValue.toString().length() > 0) {
                        propertyValue = Base64.base64StringToByteArray(
                                propertyValue.toString());
                    } else {
                        propertyValue = null;
                    }
                } else {
                    throw new UnsupportedOperationException("don't know how to store value of type "
                            + propertyValue.getClass().getName()
                            + " to attribute " + field.getName()
                            + " as a " + type.getName());
                }
                try {
                    if (isEntry) {
                        // The lock keeps setters from stamping and flagging the entry dirty, so a
                        // loaded entry stays unmodified; the finally block releases it even on
                        // failure.
                        thisEntry.lockModifyTimestamp();
                    }
                    // Private fields are set through a public setter whose parameter type must
                    // equal the converted type, e.g. setCreatorsName(String); other fields are set
                    // directly.
                    if ((field.getModifiers() & Modifier.PRIVATE) > 0) {
                        Method setter = object.getClass()
                                .getMethod("set" + StringHelper.toFirstCharUpperCase(field.getName()),
                                        type);
                        setter.invoke(object, propertyValue);
                    } else {
                        field.set(object, propertyValue);
                    }
                } catch (NoSuchMethodException
                        | SecurityException
                        | IllegalAccessException
                        | IllegalArgumentException
                        | InvocationTargetException ex) {
                    throw new IllegalStateException("error while loading "
                            + props.getProperty("poid"), ex);
                } finally {
                    if (isEntry) {
                        thisEntry.unlockModifyTimestamp();
                    }
                }
            }

            if (isEntry && !attrsToBeResolved.isEmpty()) {
                for (Field field : attrsToBeResolved) {
                    Class<?> type = field.getType();
                    Object propertyValue = props.getProperty(field.getName());
                    if (propertyValue == null || StringHelper.isNullOrEmpty(propertyValue.toString())) {
                        continue;
                    }
                    // References are looked up in the information directory; an empty value is
                    // skipped and an unknown DBID stops the load with IllegalStateException.
                    DirectoryEntry entry = thisEntry.getInfoDir()
                            .lookupEntryByDBID(propertyValue.toString());
                    if (entry == null) {
                        throw new IllegalStateException("entry " + props.getProperty("poid")
                                + ": cannot resolve attribute "
                                + field.getName() + " referencing "
                                + propertyValue.toString());
                    }
                    propertyValue = entry;
                    try {
                        thisEntry.lockModifyTimestamp();
                        if ((field.getModifiers() & Modifier.PRIVATE) > 0) {
                            Method setter = object.getClass()
                                    .getMethod("set" + StringHelper.toFirstCharUpperCase(field.getName()),
                                            type);
                            setter.invoke(object, propertyValue);
                        } else {
                            field.set(object, propertyValue);

                        }
                    } catch (NoSuchMethodException
                            | SecurityException
                            | IllegalAccessException
                            | IllegalArgumentException
                            | InvocationTargetException ex) {
                        throw new IllegalStateException("error while loading "
                                + props.getProperty("poid"), ex);
                    } finally {
                        if (isEntry) {
                            thisEntry.unlockModifyTimestamp();
                        }
                    }
                }
            }

        }
        return props;
    }

    /**
     * Compute the salted SHA-1 message hash ({SSHA}, base64).
     *
     * @param pwd
     * @return
     */
    public static byte[] digestPwd(String pwd) {
        // Null and all-whitespace passwords are rejected before any hashing.
        if (pwd == null || pwd.trim().length() < 1) {
            throw new IllegalArgumentException("invalid password");
        }

        MessageDigest algorithm = null;
        try {
            // "SHA" is the standard Java name for SHA-1; a missing provider is reported as
            // DirectoryException.
            algorithm = MessageDigest.getInstance("SHA");
        } catch (NoSuchAlgorithmException e) {
            throw new DirectoryException("when trying to load password encoding algorithm", e);
        }

        // The password is encoded with the platform default charset, so the digest depends on that
        // setting.
        byte[] buf = pwd.getBytes();
        byte[] salt = new byte[8];
        new SecureRandom().nextBytes(salt);

        algorithm.reset();
        algorithm.update(buf);
        algorithm.update(salt);
        // The 20-byte SHA-1 digest is copied into a 28-byte array and the 8 salt bytes are placed
        // after it, giving digest followed by salt.
        byte[] digestBytes = Arrays.copyOf(algorithm.digest(), algorithm.getDigestLength() + salt.length);
        System.arraycopy(salt, 0, digestBytes, algorithm.getDigestLength(), salt.length);

        // The stored value is "{SSHA}" followed by Base64 of digest and salt, returned as bytes in
        // the default charset.
        return ("{SSHA}" + Base64.byteArrayToBase64String(
                digestBytes, digestBytes.length, false))
                .getBytes();
    }

    /**
     * Save the entry to LDIF using a given writer.
     *
     * @param ldifWriter
     */
    public void toLDIF(PrintWriter ldifWriter) {
        // A LinkedHashMap keeps insertion order, so "dn" built first by toLDIFAttributeMap is also
        // written first.
        Map<String, Object> attributeMap = new LinkedHashMap<>();
        toLDIFAttributeMap(attributeMap);
        toLDIF(ldifWriter, attributeMap);
    }

    public static void toLDIF(PrintWriter ldifWriter, Map<String, Object> attributeMap) {
        // Every item of a collection value becomes its own "name: value" line; the blank line at
        // the end closes the LDIF record.
        for (String attrName : attributeMap.keySet()) {
            Object attrValue = attributeMap.get(attrName);
            if (attrValue instanceof Collection) {
                for (Object item : (Collection) attrValue) {
                    printLDIFAttribute(ldifWriter, attrName, item);
                }
            } else {
                printLDIFAttribute(ldifWriter, attrName, attrValue);
            }
        }
        ldifWriter.println();
    }

    /**
     * Folds output lines at 78 characters the way LDIF expects: continuation lines begin with one
     * space, which is counted as their first column.
     */
    private static class LineBufferState {

        static final int MAX_LEN = 78;
        public PrintWriter buf;
        public int position = 0;

        LineBufferState(PrintWriter buf) {
            this.buf = buf;
        }

        /**
         * E.g. at position 70 a 20-character string prints 8 characters, breaks, writes the space,
         * then prints 12 more, ending at position 13; position carries over between calls for the
         * same attribute.
         */
        public void append(String s) {
            int length = s.length();
            int start = 0;
            int available = MAX_LEN - position;
            while (length > 0) {
                if (available >= length) {
                    buf.print(s.substring(start, start + length));
                    position += length;
                    length = 0;
                } else {
                    buf.print(s.substring(start, start + available));
                    buf.println();
                    buf.append(" ");
                    position = 1;
                    start += available;
                    length -= available;
                    available = MAX_LEN - 1;
                }
            }
        }
    }

    private static void printLDIFAttribute(PrintWriter ldifWriter,
            String attrName, Object value) {
        // A fresh state per attribute starts each attribute on column 0; name, separator and value
        // share one state so folding spans all three.
        LineBufferState l = new LineBufferState(ldifWriter);
        l.append(attrName);
        l.append(": ");
        // Values added through toLDIFAttribute are never null or empty.
        l.append(value.toString());
        ldifWriter.println();
    }

    protected String getParentDN() {
        // The walk starts at the nearest parent and pushes it first; iterating a Stack with
        // for-each follows push order, so the nearest parent's DN comes first.
        Stack<MemoryDBID> parentDBIDs = new Stack<>();
        for (DirectoryEntryMemoryBased nextParent = parent;
                nextParent != null;
                nextParent = nextParent.parent) {
            parentDBIDs.push((MemoryDBID) nextParent.getDBID());
        }
        // Each DN is preceded by a comma, e.g. parents "ou=b" then "o=x" give ",ou=b,o=x", ready
        // to be appended to an RDN.
        StringBuilder s = new StringBuilder();
        for (MemoryDBID dbid : parentDBIDs) {
            s.append(",");
            s.append(dbid.toDN());
        }
        return s.toString();
    }

    protected String getDN() {
        return getDBID().toDN();
    }

    protected void toLDIFAttributeMap(Map<String, Object> attributeMap) {
        // The DN has to be the first attribute of the record, so it is added before everything
        // else.
        toLDIFAttribute(attributeMap, "dn", getDN());
        // TODO: objectclass conversion!!
        toLDIFAttribute(attributeMap, "objectClass", "top");
        // The alias object class and one "tgisAlias" value per stored "key:value" string are added
        // only when aliases exist.
        if (CollectionsHelper.isNotEmpty(aliases)) {
            toLDIFAttribute(attributeMap, "objectClass", "tgisAlias");
            for (String alias : aliases) {
                toLDIFAttribute(attributeMap, "tgisAlias", alias);
            }
        }
        toLDIFAttribute(attributeMap, "modifyTimestamp",
                DateHelper.formatIsoDate(this.getModifyTimestamp()));
        // The modifier name is also taken from the creator's name; there is no separate modifier
        // field.
        toLDIFAttribute(attributeMap, "modifiersName", getCreatorsName());
        toLDIFAttribute(attributeMap, "createTimestamp",
                DateHelper.formatIsoDate(this.getCreateTimestamp()));
        toLDIFAttribute(attributeMap, "creatorsName", getCreatorsName());
    }

    protected final void toLDIFAttribute(Map<String, Object> attributeMap,
            String attrName, Object attrValue) {
        // Null and empty values are dropped, so optional attributes such as an unset creator name
        // leave no line.
        if (attrValue == null || attrValue.toString().length() < 1) {
            return;
        }
        // Each attribute name maps to a list; repeated calls append, e.g. objectClass becomes
        // [top, tgisAlias].
        Object previousValue = attributeMap.get(attrName);
        if (previousValue == null) {
            List newCollection = new ArrayList();
            newCollection.add(attrValue);
            attributeMap.put(attrName, newCollection);
        } else if (previousValue instanceof Collection) {
            ((Collection) previousValue).add(attrValue);
        } else {
            // A value put into the map as a single object, not through this method, cannot be
            // extended and stops the export.
            throw new IllegalStateException("attribute map contains a non-collection type object as value holder");
        }
    }

    /**
     * Marker subclass whose presence in modifyTimestamp means unsaved changes; it adds no state.
     */
    private static class ModificationTimeStamp extends TimeStamp {

        private static final long serialVersionUID = 1001201707201619L;

        /**
         * Used for the current time when the entry is stamped after a change.
         */
        ModificationTimeStamp() {
        }

        /**
         * Keeps the given time and only adds the marker, as needed by setModifyTimestamp and
         * updateCreateTimeStamp.
         */
        private ModificationTimeStamp(TimeStamp timestamp) {
            super(timestamp);
        }
    }

}

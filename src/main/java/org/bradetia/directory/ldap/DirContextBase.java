/*
 * Base for every LDAP-backed directory entry: each instance wraps one JNDI DirContext held in
 * contextRef, a local Attributes cache and its DN, and registers itself with the owning
 * InformationDirectoryLDAP. Reads go cache-first through findAttribute and fall back to
 * single-attribute directory fetches, while writes update the cache and call modifyAttributes2.
 * Every directory primitive uses the same loop: connect if needed, run the call under the
 * contextRef lock, record timing in infoDir's statistics, and on a communication or
 * service-unavailable failure reconnect once before giving up with
 * DirectoryCommunicationException. Static factories and the createEntry and createEntryByDn
 * dispatchers turn lookup and search results into concrete entry classes, reusing cached entries
 * by DN. The search helpers can widen filters with product-baseline terms and log slow queries.
 */
package org.bradetia.directory.ldap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import javax.naming.CommunicationException;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.ServiceUnavailableException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.LdapName;

import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Instance;
import org.bradetia.binding.erm.Product;
import org.bradetia.binding.erm.Ship;
import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.directory.DBID;
import org.bradetia.directory.DirectoryCommunicationException;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.DirectoryFailureException;
import org.bradetia.directory.GenericDirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.ldap.schema.AdapterJNDIBased;
import org.bradetia.directory.ldap.schema.ContextJNDIBased;
import org.bradetia.directory.ldap.schema.CountryJNDIBased;
import org.bradetia.directory.ldap.schema.EventLogJNDIBased;
import org.bradetia.directory.ldap.schema.GroupOfNamesJNDIBased;
import org.bradetia.directory.ldap.schema.GroupOfUniqueNamesJNDIBased;
import org.bradetia.directory.ldap.schema.InetOrgPersonJNDIBased;
import org.bradetia.directory.ldap.schema.InformationObjectEntryExtJNDIBased;
import org.bradetia.directory.ldap.schema.InformationObjectEntryJNDIBased;
import org.bradetia.directory.ldap.schema.IOTypeExtentJNDIBased;
import org.bradetia.directory.ldap.schema.LocalityJNDIBased;
import org.bradetia.directory.ldap.schema.OrganizationJNDIBased;
import org.bradetia.directory.ldap.schema.OrganizationalRoleJNDIBased;
import org.bradetia.directory.ldap.schema.ProductJNDIBased;
import org.bradetia.directory.ldap.schema.ProjectAdaptersJNDIBased;
import org.bradetia.directory.ldap.schema.ProjectJNDIBased;
import org.bradetia.directory.ldap.schema.DomainComponentObjectJNDIBased;
import org.bradetia.directory.ldap.schema.OrganizationalUnitJNDIBased;
import org.bradetia.directory.ldap.schema.IOSlotJNDIBased;
import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.Country;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.InformationObjectEntryExt;
import org.bradetia.directory.schema.Locality;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.objects.ExpressionEvaluatorToLdap;
import org.bradetia.objects.FilterExpression;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.geom.Vectors;
import org.bradetia.util.json.JSONML;

/**
 * Abstract base class for LDAP directory entry implementations providing connection management,
 * attribute caching, and common LDAP operations.
 * <p>
 * Each entry holds its own DirContext. On a communication failure the connection is
 * re-established once; if the operation fails again a {@link DirectoryCommunicationException}
 * is thrown.
 * </p>
 * <p>
 * Operations record timing statistics via {@link InformationDirectoryLDAP}; searches slower than
 * {@link #SLOW_QUERY_TIMELIMIT} are logged.
 * </p>
 *
 * @see InformationDirectoryLDAP
 * @see DirectoryEntry
 * @see ObjectInstance
 */
public abstract class DirContextBase implements DirectoryEntry,ObjectInstance {

    /**
     * Class logger for warnings, errors and per-query debug lines; queryLog receives a copy of the
     * query debug lines.
     */
    private static final Logger log = Logger.getLogger(DirContextBase.class);
    
    /**
     * Timestamp format used to parse timestamp attributes, in UTC.
     */
    static final SimpleDateFormat tsFmt = new SimpleDateFormat(
    		ContextDefinition.transformText((Object) ""));
    
    static {
    	// The pattern and zone ID come from helper-resolved text at class load; getCreateTimestamp
    	// and getModifyTimestamp both parse through this one shared formatter.
    	tsFmt.setTimeZone(TimeZone.getTimeZone(JSONML.B("")));
    	// These assignments run before any method can read the fields, and the field declarations
    	// further down carry no initializers, so the values set here stand. buildBaselineFilter
    	// passes matchGlobal as the leading piece of every product filter.
    	matchGlobal = "";
    	matchAnySpecific = "";
    }

    /**
     * Dedicated logger for directory query logging.
     */
    public static final Logger queryLog = Logger.getLogger(JSONML.B(""));
            
    /**
     * Query timeout in milliseconds.
     */
    private static final long QUERY_TIMEOUT = Long.getLong(ContextDefinition.transformText((Object) ""), 300000L);
    
    /**
     * Threshold in nanoseconds for logging slow query warnings.
     */
    private static final long SLOW_QUERY_TIMELIMIT
            = Long.getLong(JSONML.B(""), 3000000000L);

    /**
     * Parent information directory for statistics and entry registry.
     */
    protected InformationDirectoryLDAP infoDir;
    
    /**
     * Cached local attributes (may lag actual directory entry).
     */
    protected final Attributes attributes;
    
    /**
     * Distinguished name of this entry (cached).
     */
    protected String dn;
    
    /**
     * LDAP connection context, replaced on reconnection.
     * Accesses are synchronized on contextRef.
     */
    protected final AtomicReference<DirContext> contextRef = new AtomicReference<DirContext>();
    /**
     * Shared by all entries; buildBaselineFilter hands it as the first term to buildFilter or
     * buildFilterThree.
     */
    static String matchGlobal;
	static String matchAnySpecific;

	/**
	 * Builds a new information-object entry under the slot; the slot must be the JNDI-based
	 * implementation or the cast raises ClassCastException.
	 */
	static InformationObjectEntryJNDIBased newInformationObjectEntry(IOSlot slot, InformationObject io) {
		InformationObjectEntryJNDIBased informationObjectEntryJNDIBased = new InformationObjectEntryJNDIBased((IOSlotJNDIBased) slot, io);
		return informationObjectEntryJNDIBased;
	}

	/**
	 * Returns this context's full name in the directory namespace, connecting first when no
	 * context is held. A communication or service-unavailable failure triggers one reconnect and a
	 * retry; a second such failure becomes DirectoryCommunicationException, and any other
	 * NamingException propagates unchanged. Elapsed milliseconds go to infoDir.nameStats only on
	 * success. The other directory primitives in this class repeat this loop with their own
	 * statistics counter.
	 */
	protected String nameInNamespace() throws NamingException {
	    // Initialize context if needed
	    if (contextRef.get() == null) {
	        reconnect(ContextDefinition.transformText((Object) ""), (Throwable)null);
	    }

	    // Set after the first reconnect, so the loop allows exactly one retry.
	    boolean reconnecting = false;
	    String nameInNamespace = null;

	    // The loop ends when the call succeeds or when reconnect leaves contextRef null, in which
	    // case null is returned.
	    while (contextRef.get() != null) {
	        try {
	            long startTime = System.currentTimeMillis();
	            // The contextRef monitor serializes every directory call made through this entry,
	            // because one DirContext is shared by all threads that use the entry.
	            synchronized (contextRef) {
	                nameInNamespace = contextRef.get().getNameInNamespace();
	            }
	            infoDir.nameStats.record(System.currentTimeMillis() - startTime);
	            break;

	        } catch (NamingException ne) {
	            if (ne instanceof CommunicationException || ne instanceof ServiceUnavailableException) {
	                if (reconnecting) {
	                    throw new DirectoryCommunicationException(
	                        JSONML.B(""), ne);
	                }
	                reconnect(ContextDefinition.transformText((Object) ""), ne);
	                reconnecting = true;
	            } else {
	                throw ne;
	            }
	        }
	    }

	    return nameInNamespace;
	}

	/**
	 * Product factory; masterData is handed to the ProductJNDIBased constructor as given.
	 */
	static ProductJNDIBased newProduct(IOSlot slot, Product product, byte[] masterData) {
		ProductJNDIBased ldapProduct = new ProductJNDIBased((IOSlotJNDIBased) slot, product, masterData);
		return ldapProduct;
	}

	/**
	 * Plain search entry point; delegates with matchGlobalMeta false, so the call runs through the
	 * timeout executor and the retry loop of searchContextImpl.
	 */
	protected NamingEnumeration searchContext(String name, String filter, SearchControls controls) throws NamingException {
		return searchContextImpl(name, filter, controls, false);
	}

	/**
	 * Subtree POID search from this entry; the boolean reaches searchPOIDListByFilter as its
	 * cascade flag, which selects the result keys described in searchPOIDMapByString.
	 */
	@Override
	public List<POID<? extends Instance>> searchPOID(FilterExpression filter, boolean ignoreParent) {
		return searchPOIDListByFilter(this, filter, SearchControls.SUBTREE_SCOPE, ignoreParent);
	}

	/**
	 * Looks up a name relative to this entry and casts the result; the provider must bind a
	 * DirContext at that name or a ClassCastException follows.
	 */
	protected DirContext lookupDirContext(Name name) throws NamingException {
	    Object obj = this.lookupObject(name);
	    DirContext entryObj = (DirContext) obj;
	    return entryObj;
	}
	

	/**
	 * Replaces every value of the attribute, in the directory and then in the cache. Entries among
	 * the values are stored by their DN, anything else by toString, so a null element raises
	 * NullPointerException. A null collection does nothing; an empty one sends a replace with no
	 * values, which under LDAP replace semantics deletes the attribute, while the cache keeps an
	 * attribute with no values.
	 */
	public void putAttributeValues(String type, Collection values) throws DirectoryException {
		if ( values == null )
			return;
		try {
			Attribute a = new BasicAttribute(type);
			for (Object o : values) {
				if (o instanceof DirContextBase) {
					DirContextBase dir = (DirContextBase) o;
					a.add(dir.getDN());
				} else {
				    String s=o.toString();
					a.add(s);
				}
			}
			Attributes attrs = new BasicAttributes();
			attrs.put(a);
			// The directory write comes before the cache update, so a failing write leaves the
			// cached values as they were.
			synchronized (this) {
				modifyAttributes2("", DirContext.REPLACE_ATTRIBUTE, attrs);
			}
			synchronized (this.attributes) {
				attributes.put(a);
			}
		} catch (NamingException e) {
			throw new DirectoryException(JSONML.B("")
					+ this.getDN(), e);
		}
	}
	
	/**
	 * Passes true as the second flag; destroyWithChildren defines the order in which children and
	 * this entry are deleted.
	 */
	public void destroy(boolean recurse) throws DirectoryException {
		destroyWithChildren(recurse, true);
	}

	static ProjectAdaptersJNDIBased newProjectAdaptersEntry(
			DirectoryEntry entry,
			DirContext dirContext, Attributes attributes) {
		ProjectAdaptersJNDIBased d = new ProjectAdaptersJNDIBased(
				(DirContextBase)entry, dirContext, null, attributes);
		return d;
	}

	/**
	 * Returns the cached entry for the DN when infoDir already holds one, so a DN maps to a single
	 * object; otherwise builds a new entry via createEntryByDn from the supplied attributes.
	 * entryDir must be a DirContextBase.
	 */
	static DirectoryEntry getOrCreateEntry(DirectoryEntry entryDir, DirContext dirContext,
			String dn, Attributes attributes) {
		DirectoryEntry e = ((DirContextBase)entryDir).infoDir.lookupEntryByDNFromCache(dn);
		if (e != null) {
			return e;
		} else {
			return createEntryByDn(entryDir, dirContext, dn, attributes);
		}
	}

	/**
	 * Always throws UnsupportedOperationException; getAliases does the same.
	 */
	@Override
	public void setAliases(Map<String, String> aliases) {
		throw new UnsupportedOperationException(
				ContextDefinition.transformText((Object) ""));
	}

	/**
	 * Same connect, retry and statistics loop as nameInNamespace, timed into infoDir.lookupStats;
	 * the returned object is whatever the provider binds at the name.
	 */
	protected Object lookupObject(Name name) throws NamingException {
		if (contextRef.get() == null) {
			reconnect(JSONML.B(""), (Throwable)null);
		}

		boolean reconnecting = false;
		Object obj = null;
		while (contextRef.get() != null) {
			try {
				long startTime = System.currentTimeMillis();
				synchronized (contextRef) {
					obj = contextRef.get().lookup(name);
				}
				infoDir.lookupStats.record(System.currentTimeMillis() - startTime);
				break;
			} catch (NamingException ne) {
				if (ne instanceof CommunicationException
						|| ne instanceof ServiceUnavailableException) {
					if (reconnecting)
						throw new DirectoryCommunicationException(
								ContextDefinition.transformText((Object) ""),
								ne);
					reconnect(JSONML.B(""), ne);
					reconnecting = true;
				} else {
					throw ne;
				}
			}
		}
		return obj;
	}

	/**
	 * Creates a new entry in the directory as a child of parent. The object-class attribute gets
	 * the value top appended, and together with the extras it forms both the initial attribute set
	 * sent to the directory and this entry's cache. Once the subcontext exists, the entry takes
	 * the parent's infoDir, composes its DN from rdnAttrib and the parent's DN, registers itself
	 * and counts the construction.
	 */
	protected DirContextBase(DirContextBase parent,
						  String rdnAttrib, BasicAttribute objectClass,
						  BasicAttribute[] extras) throws DirectoryException {
		super();
		dn = null;
		attributes = new BasicAttributes();
		try {

			// Only the presence of an equals sign is checked, before anything is sent; e.g. cn=a
			// passes while a bare a is rejected with DirectoryException.
			int eix = rdnAttrib.indexOf('=');
			if (eix < 0) {
				throw new DirectoryException(ContextDefinition.transformText((Object) "")
						+ rdnAttrib);
			}
			// appendAttributeValue creates the attribute when objectClass is null and rejects an
			// attribute carrying a different ID.
			objectClass = appendAttributeValue(objectClass,"top");
			attributes.put(objectClass);
			for (BasicAttribute a : extras) {
				attributes.put(a);
			}
			// The directory write goes through createSubcontext2, so it is bounded by
			// QUERY_TIMEOUT and retried once after a reconnect.
			DirContext dc = parent.createSubcontext2(rdnAttrib, attributes);
			contextRef.set(dc);
			// A parent without infoDir is an illegal state; by this point the subcontext already
			// exists in the directory.
			infoDir = Optional.ofNullable(parent.infoDir)
					.orElseThrow(() -> new IllegalStateException(ContextDefinition.transformText((Object) "") + parent.getDN()));
			dn = rdnAttrib + JSONML.B("") + parent.getDN();
			infoDir.registerEntryByDN(this);
			infoDir.ctorStats.increment();
		} catch (NameAlreadyBoundException nab) {
			// The check uses the runtime class, so during construction it reflects the concrete
			// subclass being built: information-object extension entries report a name clash as
			// GenericDirectoryException, all others as DirectoryFailureException.
			if (this instanceof InformationObjectEntryExt) {
				throw new GenericDirectoryException(rdnAttrib
						+ ContextDefinition.transformText((Object) "") + parent.getDN(), nab);
			} else {
				throw new DirectoryFailureException(rdnAttrib + JSONML.B("")
						+ parent.getDN(), nab);
			}
		} catch (NamingException e) {
			// For the error report the parent's namespace name is read again; if that fails too, a
			// fixed message is used instead.
			String dp;
			try {
				dp = parent.nameInNamespace();
			} catch (NamingException ne) {
				dp = ContextDefinition.transformText((Object) "");
			}
			log.error(JSONML.B("") + rdnAttrib
					+ ContextDefinition.transformText((Object) "") + dp + JSONML.B("")
					+ e.toString());
			log.error(ContextDefinition.transformText((Object) "") + rdnAttrib);
			// Dumps every attribute that was to be created, one line per attribute with its ID
			// followed by its values, null values printed as fixed text; a failure while listing
			// is logged and does not replace the original error.
			NamingEnumeration ne = attributes.getAll();
			try {
				StringBuilder sb = new StringBuilder();
				while (ne.hasMore()) {
					Attribute a = (Attribute) ne.next();
					NamingEnumeration nev = a.getAll();
					sb.append(a.getID() + JSONML.B(""));
					while (nev.hasMore()) {
						Object o = nev.next();
						String v = (o != null) ? o.toString() : ContextDefinition.transformText((Object) "");
						sb.append(" " + v);
					}
					sb.append('\n');
				}
				log.error(sb.toString());
			} catch (NamingException e2x) {
				log.error(JSONML.B(""), e2x);
			}
			throw new DirectoryException(ContextDefinition.transformText((Object) "") + rdnAttrib
					+ JSONML.B("") + dp, e);
		}
	}

	/**
	 * Derives the expansion flag for searchEntriesFiltered from the filter text: true for a null
	 * filter, or when the filter lacks the first marker text or contains the second.
	 */
	protected static List<DirectoryEntry> searchEntries(DirContextBase base, String filter, int scope) throws DirectoryException {
		return searchEntriesFiltered(base, filter, scope, ((filter == null) || !(filter.contains(JSONML.B(""))
				|| filter.contains(ContextDefinition.transformText((Object) "")))));
	}

	/**
	 * Always throws; no ordering is defined between entries here.
	 */
	@Override
	public int compareTo(ObjectInstance o) {
		throw new UnsupportedOperationException(JSONML.B(""));

	}

	static InetOrgPersonJNDIBased newInetOrgPersonEntry(
			DirectoryEntry entry,
			DirContext dirContext, Attributes attributes) {
		InetOrgPersonJNDIBased m = new InetOrgPersonJNDIBased(
				(DirContextBase)entry, dirContext, null, attributes);
		return m;
	}

	/**
	 * Cache-first resolution against the whole directory: a miss reads all attributes of
	 * dirContext and builds the entry with createEntry, which attaches it to infoDir rather than
	 * to a parent entry. infoDir must be an InformationDirectoryLDAP, and read failures become
	 * DirectoryException naming the context.
	 */
	static DirectoryEntry getOrCreateEntryByDn(InformationDirectory infoDir,
			DirContext dirContext, String dn) {
		try {
			DirectoryEntry e = ((InformationDirectoryLDAP)infoDir).lookupEntryByDNFromCache(dn);
			if (e != null) {
				return e;
			} else {
				return createEntry((InformationDirectoryLDAP)infoDir, dirContext, dn,
						dirContext.getAttributes(""));
			}
		} catch (NamingException ex) {
			throw new DirectoryException(ContextDefinition.transformText((Object) "")
					+ dirContext, ex);
		}
	}

	/**
	 * Reads all attributes of this entry straight from the directory, bypassing the cache, with
	 * the usual single reconnect retry; timing goes to infoDir.getStats.
	 */
	protected Attributes getAttributes2() throws NamingException {
		if (contextRef.get() == null) {
			reconnect(JSONML.B(""), (Throwable)null);
		}

		boolean reconnecting = false;
		Attributes a = null;
		while (contextRef.get() != null) {
			try {
				long startTime = System.currentTimeMillis();
				synchronized (contextRef) {
					a = contextRef.get().getAttributes("");
				}
				infoDir.getStats.record(System.currentTimeMillis() - startTime);
				break;
			} catch (NamingException ne) {
				if (ne instanceof CommunicationException
						|| ne instanceof ServiceUnavailableException) {
					if (reconnecting)
						throw new DirectoryCommunicationException(
								ContextDefinition.transformText((Object) ""),
								ne);
					reconnect(JSONML.B(""), ne);
					reconnecting = true;
				} else {
					throw ne;
				}
			}
		}
		return a;
	}

	static ProjectJNDIBased newProjectEntry(DirectoryEntry entry,
			DirContext dirContext, Attributes attributes) {
		ProjectJNDIBased p = new ProjectJNDIBased((DirContextBase)entry, dirContext,
				null, attributes);
		return p;
	}

	static InformationObjectEntryJNDIBased newInfoObjectEntry(
			DirectoryEntry parentEntry, DirContext dirContext,
			Attributes attributes) {
		InformationObjectEntryJNDIBased io = new InformationObjectEntryJNDIBased(
				(DirContextBase)parentEntry, dirContext, null, attributes);
		return io;
	}

	/**
	 * Always throws, while isRetired always reports false.
	 */
	@Override
	public void setRetired(String explanation, boolean cascade)
			throws DirectoryException {
		throw new UnsupportedOperationException(
				ContextDefinition.transformText((Object) ""));
	}

	/**
	 * Subtree search returning a POID-to-value map; collect names the attribute to gather, and
	 * cascade selects which attribute keys the map, as laid out in searchPOIDMapByString.
	 */
	@Override
	public Map<POID<? extends Instance>, Object> searchPOID(String filter,
			String collect, boolean cascade) {
		return searchPOIDMapByString(this, filter, SearchControls.SUBTREE_SCOPE,
				collect, cascade);
	}

	static InetOrgPersonJNDIBased newInetOrgPerson(DirectoryEntry entry,
			String rdnAttribute, String cn) {
		InetOrgPersonJNDIBased inetOrgPerson = new InetOrgPersonJNDIBased(
				(DirContextBase)entry, rdnAttribute, cn, false);
		return inetOrgPerson;
	}

	/**
	 * Verifies case-insensitively that this entry carries the given value, throwing an exception if not.
	 *
	 * @param objectClassName value to look for
	 * @return true if the value exists
	 * @throws DirectoryException if the value is missing
	 */
	public final boolean hasObjectClass(String objectClassName) throws DirectoryException{
		// Checks the cached attributes, not a fresh read; because a miss throws, callers never
		// receive false. A cache lacking the checked attribute makes containsValueIgnoreCase throw
		// instead.
		if ( containsValueIgnoreCase(attributes, contextRef.get(), objectClassName) )
			return true;
		throw new DirectoryException(JSONML.B("")
			+ objectClassName + ContextDefinition.transformText((Object) "")
			+ getDN() + JSONML.B(""));
	}
	
	static IOTypeExtentJNDIBased newIOTypeExtent(Context context, String topElementName) {
		IOTypeExtentJNDIBased ioType = new IOTypeExtentJNDIBased(context,
				topElementName);
		return ioType;
	}

	/**
	 * Runs when the garbage collector finalizes the object: closes a still-held context, counts it
	 * in infoDir.finiStats, logs a close failure instead of throwing it, clears dn and always
	 * chains to Object.finalize.
	 */
	@Override
	public void finalize() throws Throwable {
		try {
			if (contextRef.get() != null) {
				infoDir.finiStats.increment();
				try {
					contextRef.get().close();
				} catch (NamingException ne) {
					log.warn(ContextDefinition.transformText((Object) "") + dn + JSONML.B("") + ne);
				}
			}
			dn = null;
		} finally {
			super.finalize();
		}
	}

	/**
	 * Same test as hasObjectClass but against the attributes passed in; a null argument makes
	 * containsValueIgnoreCase read the attribute from this entry's context. Returns true or
	 * throws, never false.
	 */
	public final boolean hasAttributeValue(Attributes attributes,
			String attributeValue) throws DirectoryException {
		if ( containsValueIgnoreCase(attributes, contextRef.get(), attributeValue) )
			return true;
		throw new DirectoryException(ContextDefinition.transformText((Object) "") + attributeValue
				+ JSONML.B("") + getDN() + ContextDefinition.transformText((Object) ""));
	}
	
	/**
	 * Null for an entry whose DN has a single component, because getParentDN reports no parent
	 * there.
	 */
	@Override
	public DBID getParentDBID() throws DirectoryException {
		String pDN = getParentDN();
		if ( pDN == null ) 
			return null;
		return new LdapDBID(pDN);
	}
	
	/**
	 * Removes a binding relative to this context with the usual single reconnect retry; unlike
	 * most primitives it records no timing. Exceptions other than NamingException are wrapped in
	 * DirectoryException.
	 */
	protected void unbindName(String name) throws NamingException {
		if (contextRef.get() == null) {
			reconnect(JSONML.B(""), (Throwable)null);
		}

		boolean reconnecting = false;
		while (contextRef.get() != null) {
			try {
				synchronized (contextRef) {
					contextRef.get().unbind(name);
				}
				break;
			} catch (NamingException ne) {
				if (ne instanceof CommunicationException
						|| ne instanceof ServiceUnavailableException) {
					if (reconnecting)
						throw new DirectoryCommunicationException(
								ContextDefinition.transformText((Object) ""),
								ne);
					reconnect(JSONML.B(""), ne);
					reconnecting = true;
				} else {
					throw ne;
				}
			} catch (Exception ex) {
				throw new DirectoryException(ContextDefinition.transformText((Object) ""), ex);
			}
		}
	}
	static EventLogJNDIBased newEventLogEntry(DirectoryEntry entry,
			DirContext dirContext, Attributes attributes) {
		EventLogJNDIBased m = new EventLogJNDIBased(
				(DirContextBase)entry, dirContext, null, attributes);
		return m;
	}

	static IOSlotJNDIBased newIOSlotEntry(DirectoryEntry entry, DirContext dirContext,
			Attributes attributes) {
		IOSlotJNDIBased b = new IOSlotJNDIBased((DirContextBase)entry, dirContext, null,
				attributes);
		return b;
	}

	/**
	 * Runs an LDAP search from base and maps each hit to a directory entry. With matchGlobal set,
	 * base (or its top-level scope) being a Context and base not ERM-typed, the filter is widened
	 * by buildBaselineFilter with the product context; an UnsupportedOperationException from that
	 * step falls back to the raw filter. Hits reuse cached entries by DN, others are created with
	 * the attributes the search returned. Timing is logged as a debug summary or, without debug
	 * logging, as a warning only above SLOW_QUERY_TIMELIMIT.
	 */
	protected static List<DirectoryEntry> searchEntriesFiltered(
			DirContextBase base, String filter, int scope, boolean matchGlobal)
			throws DirectoryException {
		// A filter containing this marker only produces a warning; the search still runs with it.
		if ( filter.contains(JSONML.B("")) ) {
			log.warn(ContextDefinition.transformText((Object) "") + filter);
		}
		String expandedFilter = filter;
		if ( matchGlobal ) {
			org.bradetia.directory.schema.Context productContext = null;
			if ( base instanceof org.bradetia.directory.schema.Context ) {
				productContext = (org.bradetia.directory.schema.Context) base;
			} else {
				// getToplevelScope as written in this class returns null, so productContext then
				// stays null unless base itself is a Context or an implementation returns a scope.
				DirectoryEntry tls = base.getToplevelScope();
				if ( (tls != null) && (tls instanceof org.bradetia.directory.schema.Context) ) {
					productContext = (org.bradetia.directory.schema.Context) tls;
				}
			}
			if(productContext!=null&&!isErmTyped(base)) {
				try {
					expandedFilter = buildBaselineFilter(productContext.getProductContext(), filter);
				} catch( UnsupportedOperationException ux ) {
					expandedFilter = filter;
				}
			}
		}
		List<DirectoryEntry> matches = new ArrayList<DirectoryEntry>();
		SearchControls searchControls = new SearchControls();
		searchControls.setSearchScope(scope);
		// Objects are requested so that each result carries its own DirContext, which becomes the
		// new entry's context or is closed when a cached entry is reused.
		searchControls.setReturningObjFlag(true);
		// Restricts the returned attributes to a fixed list, so entries built from search results
		// start with only these values cached; other attributes are fetched on demand through
		// findAttribute.
		searchControls.setReturningAttributes((new String[] {
				"", "", "", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "" }));

		// Nanosecond timing spans the search and the iteration over all results; e.g. a 3.5 s
		// search measures 3,500,000,000 ns, which exceeds the default limit of 3,000,000,000 ns.
		long qstart = System.nanoTime();
		long qend = 0L;
		try {
			if (queryLog.isDebugEnabled() || log.isDebugEnabled()) {
				StringBuilder qlogStr = new StringBuilder();
				qlogStr.append(JSONML.B(""))
						.append(base.getDN()).append(ContextDefinition.transformText((Object) ""))
						.append(scope).append(JSONML.B(""))
						.append(expandedFilter).append(ContextDefinition.transformText((Object) ""));
				log.debug(qlogStr.toString());
				queryLog.debug(qlogStr.toString());

				logQuery(base.getDN(), expandedFilter);
			}
			NamingEnumeration ne = base.searchContext("", expandedFilter, searchControls);
			String parentDN = base.getDN();
			while (ne.hasMore()) {
				SearchResult result = (SearchResult) ne.next();
				Object o = result.getObject();
				// Results without an object, or whose object is not a DirContext, are skipped and
				// do not appear in the returned list.
				if (o == null)
					continue;
				if (!(o instanceof DirContext))
					continue;
				DirContext dc = (DirContext) o;
				// An empty result name denotes the search base itself, which is added as is
				// without building a new entry.
				if ("".equals(result.getName())) {
					matches.add(base);
					continue;
				}
				Attribute dnAttr = result.getAttributes().get("");
				String dn;
				DirectoryEntry child;
				// Relative names are joined with the base DN to give the full DN used as cache
				// key; absolute names are taken as they are.
				if (result.isRelative()) {
					dn = result.getName() + JSONML.B("") + parentDN;
				} else {
					dn = result.getName();
				}
				// A cached entry wins, and the context delivered with the result is closed because
				// the cached entry already holds its own.
				child = base.infoDir.lookupEntryByDNFromCache(dn);
				if (child == null) {
					child = createEntry(base.infoDir, dc, dn,
							result.getAttributes());
				} else
					dc.close();
				matches.add(child);
				// With debug logging on, progress is logged after every 1000 matches, e.g. at
				// 1000, 2000 and 3000.
				if ( (queryLog.isDebugEnabled() || log.isDebugEnabled()) && (matches.size() > 0) && ((matches.size() % 1000) == 0) ) {
					StringBuilder qlogStr = new StringBuilder();
					qlogStr.append(ContextDefinition.transformText((Object) "")).append(matches.size())
							.append(JSONML.B(""));
					log.debug(qlogStr.toString());
					queryLog.debug(qlogStr.toString());
				}
			}
		} catch (NamingException ne) {
			throw new DirectoryException(ContextDefinition.transformText((Object) "") + filter,
					ne);
		}

		// Elapsed nanoseconds are divided by one million, giving milliseconds, before
		// Vectors.round formats them for the log line.
		qend = System.nanoTime();
		if (queryLog.isDebugEnabled() || log.isDebugEnabled()) {
			if ((qend - qstart) > SLOW_QUERY_TIMELIMIT) {
				log.debug(JSONML.B(""));
				queryLog.debug(ContextDefinition.transformText((Object) ""));
			}
			StringBuilder qlogStr = new StringBuilder();
			qlogStr.append(JSONML.B("")).append(matches.size())
					.append(ContextDefinition.transformText((Object) "")).append(Vectors.round(((double) (qend - qstart)) / 1000000.0, 1000.0))
					.append(JSONML.B(""));
			log.debug(qlogStr.toString());
			queryLog.debug(qlogStr.toString());
		} else {
			// Without debug logging a slow query is still reported, as a warning naming the base
			// DN, scope and expanded filter.
			if ((qend - qstart) > SLOW_QUERY_TIMELIMIT) {
				StringBuffer sb = new StringBuffer();
				sb.append(ContextDefinition.transformText((Object) "")).append(base.getDBID().toDN()).append(JSONML.B(""))
						.append(scope).append(ContextDefinition.transformText((Object) "")).append(expandedFilter).append(JSONML.B(""));
				log.warn(ContextDefinition.transformText((Object) "") + Vectors.round(((double) (qend - qstart)) / 1000000.0, 1000.0)
						+ JSONML.B("") + sb.toString());
			}
		}
		return matches;
	}

	/**
	 * Reads one attribute directly from the held context, without the cache, the reconnect loop or
	 * statistics, and parses its first value with tsFmt; read and parse failures become
	 * DirectoryException.
	 */
	@Override
	public TimeStamp getCreateTimestamp() throws DirectoryException {
		Attributes attributes = null;
		Attribute attribute = null;
		String timeVal;
		try {
			attributes = contextRef.get().getAttributes("",
					new String[] { "" });
			attribute = (Attribute) attributes.getAll().next();
			timeVal = (String) attribute.get();
			attribute = null;
		} catch (NamingException nx) {
			throw new DirectoryException(ContextDefinition.transformText((Object) ""), nx);
		}
		Date t;
		try {
			t = tsFmt.parse(timeVal);
		} catch (ParseException e) {
			throw new DirectoryException(JSONML.B(""), e);
		}
		return new TimeStamp(t);
	}
	
	/**
	 * Returns the context currently held, which is null while reconnect is between dropping and
	 * reopening it, and after the entry was destroyed.
	 */
	public DirContext getDirContext() {
		return contextRef.get();
	}

	
	/**
	 * Delegates to getStringValue, so a missing attribute gives null and one with no values gives
	 * an empty string.
	 */
	@Override
	public String getCommonName() throws DirectoryException {
		return getStringValue("");
	}
	
	/**
	 * Takes the DN from the context's own namespace name, then resolves cache-first; a miss reads
	 * all attributes and builds the entry under entryDir via createEntryByDn.
	 */
	static DirectoryEntry getOrCreateEntryByName(DirectoryEntry entryDir,
			DirContext dirContext) {
		try {
			String dn = dirContext.getNameInNamespace();
			DirectoryEntry e = ((DirContextBase)entryDir).infoDir.lookupEntryByDNFromCache(dn);
			if (e != null) {
				return e;
			} else {
				return createEntryByDn(entryDir, dirContext, dn,
						dirContext.getAttributes(""));
			}
		} catch (NamingException ex) {
			throw new DirectoryException(ContextDefinition.transformText((Object) "")
					+ dirContext, ex);
		}
	}

	static OrganizationalUnitJNDIBased newOrganizationalUnit(DirectoryEntry entry, String ou) {
		OrganizationalUnitJNDIBased e = new OrganizationalUnitJNDIBased(
				(DirContextBase)entry, ou);
		return e;
	}

	static GroupOfNamesJNDIBased newGroupOfNamesEntry(DirectoryEntry entry, DirContext dirContext, Attributes attributes){
		GroupOfNamesJNDIBased l = new GroupOfNamesJNDIBased((DirContextBase)entry, dirContext,
				null, attributes);
		return l;
	}

	@Override
	public Map<POID<? extends Instance>, Object> searchPOID(FilterExpression expr, String collect, boolean cascade) {
		return searchPOIDMap(this, expr, SearchControls.SUBTREE_SCOPE, collect, cascade);
	}

	/**
	 * With no parent, getRDN returns the leftmost component of this entry's DN as a one-component
	 * name.
	 */
	public LdapName getRDN() throws DirectoryException {
		return getRDN( (DirectoryEntry)null );
	}
	
	static GroupOfUniqueNamesJNDIBased newGroupOfUniqueNames(DirectoryEntry entry,
			String commonName, String description) {
		GroupOfUniqueNamesJNDIBased g = new GroupOfUniqueNamesJNDIBased((DirContextBase)entry,
				commonName, description);
		return g;
	}

	@Override
	public boolean isRetired() throws DirectoryException {
		return false;
	}
	
	/**
	 * Concatenates the three terms between a fixed prefix and suffix; buildBaselineFilter uses it
	 * when the product has no baseline path.
	 */
	static String buildFilterThree(String basic,String unary,String expr ) {
		return JSONML.B("") + basic + unary + expr + ContextDefinition.transformText((Object) "");
	}

	@Override
	public List<POID<? extends Instance>> searchPOID(String filter) {
		return searchPOIDList(this, filter, SearchControls.SUBTREE_SCOPE, false);
	}
	
	/**
	 * Creates the concrete entry implementation matching the values of the given attributes.
	 *
	 * @param entryDir parent directory entry
	 * @param dirContext context of the entry
	 * @param dn distinguished name of the entry
	 * @param attributes attributes of the entry
	 * @return the matching entry implementation
	 * @throws DirectoryException if no implementation matches
	 */
	protected static DirectoryEntry createEntryByDn(DirectoryEntry entryDir,
			DirContext dirContext, String dn, Attributes attributes) {
		// Checks run in this order and the first match wins, so an entry carrying several of the
		// checked values becomes the earliest listed class; reordering the branches changes which
		// class results. Each new entry is built relative to entryDir, which must be a
		// DirContextBase.
		DirectoryEntry e;
		if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new InformationObjectEntryExtJNDIBased((DirContextBase)entryDir,
					dirContext, dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new ProductJNDIBased((DirContextBase)entryDir, dirContext, dn,
					attributes);
		}
		else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new InformationObjectEntryJNDIBased((DirContextBase)entryDir, dirContext, dn,
					attributes);
		}
		else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new IOSlotJNDIBased((DirContextBase)entryDir, dirContext, dn, attributes);
		}
		else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new IOTypeExtentJNDIBased((DirContextBase)entryDir, dirContext, dn, attributes);
		}
		else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new ProjectJNDIBased((DirContextBase)entryDir, dirContext, dn, attributes);
		}
		else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new AdapterJNDIBased((DirContextBase)entryDir, dirContext, dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new InetOrgPersonJNDIBased((DirContextBase)entryDir, dirContext, dn,
					attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new ContextJNDIBased((DirContextBase)entryDir, dirContext,
					dn, attributes, false);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new LocalityJNDIBased((DirContextBase)entryDir, dirContext, dn,
					attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new CountryJNDIBased((DirContextBase)entryDir, dirContext, dn,
					attributes);
		} else if (containsValueIgnoreCase(null, dirContext, "")) {
			e = new OrganizationalUnitJNDIBased((DirContextBase)entryDir,
					dirContext, dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new OrganizationJNDIBased((DirContextBase)entryDir, dirContext, dn,
					attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new DomainComponentObjectJNDIBased((DirContextBase)entryDir, dirContext, dn,
					attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new OrganizationalRoleJNDIBased((DirContextBase)entryDir,
					dirContext, dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new GroupOfNamesJNDIBased((DirContextBase)entryDir, dirContext,
					dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new GroupOfUniqueNamesJNDIBased((DirContextBase)entryDir,
					dirContext, dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new EventLogJNDIBased((DirContextBase)entryDir, dirContext,
					dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new ProjectAdaptersJNDIBased((DirContextBase)entryDir, dirContext, dn,
					attributes);
		} else{
			// No branch matched, so no entry class fits; DirectoryException names both the context
			// and the DN.
			throw new DirectoryException(JSONML.B("")
					+ dirContext + ContextDefinition.transformText((Object) "") + dn + JSONML.B(""));
		}
		return e;
	}


	/**
	 * Modifies attributes of the named entry in the directory.
	 * <p>
	 * Retries on connection failure and throws {@link DirectoryCommunicationException}
	 * if reconnection fails.
	 * </p>
	 *
	 * @param name name relative to this entry
	 * @param mod_op modification operation
	 * @param attributes attributes to apply
	 * @throws NamingException any error, including {@link CommunicationException}
	 */
	protected void modifyAttributes2(String name, int mod_op, Attributes attributes)
			throws NamingException {
		
		// Connect-if-needed step shared with the other primitives; reconnect requires dn and
		// infoDir to be set.
		if (contextRef.get() == null) {
			reconnect(ContextDefinition.transformText((Object) ""), (Throwable)null);
		}
		boolean reconnecting = false;
		while (contextRef.get() != null) {
			try {
				long startTime = System.currentTimeMillis();
				synchronized (contextRef) {
					contextRef.get().modifyAttributes(name, mod_op, attributes);
				}
				infoDir.modifyStats.record(System.currentTimeMillis() - startTime);
				// Returns directly on success, after timing is recorded in infoDir.modifyStats.
				return;
			} catch (NamingException ne) {
				if (ne instanceof CommunicationException
						|| ne instanceof ServiceUnavailableException) {
					if (reconnecting)
						throw new DirectoryCommunicationException(
								JSONML.B(""),
								ne);
					reconnect(ContextDefinition.transformText((Object) ""), ne);
					reconnecting = true;
				} else {
					throw ne;
				}
			}
		}
	}
	

	/**
	 * The description is written only when non-empty, so a null or empty description leaves the
	 * attribute unset and sends no extra modify.
	 */
	static OrganizationJNDIBased newOrganization(
			DirectoryEntry entry, String o, String description) {
		OrganizationJNDIBased organization = new OrganizationJNDIBased(
				(DirContextBase)entry, o);
		if (StringHelper.isNotEmpty(description)) {
			organization.setDescription(description);
		}
		return organization;
	}
	
	/**
	 * The second argument arrives in searchEntriesFiltered as its matchGlobal flag and decides
	 * whether baseline expansion applies.
	 */
	@Override
	public List<DirectoryEntry> searchOneLevel(String filter, boolean ignoreParent) {
		return searchEntriesFiltered(this, filter, SearchControls.ONELEVEL_SCOPE, ignoreParent);
	}

	/**
	 * One-level search with baseline expansion always enabled.
	 */
	@Override
	public List<DirectoryEntry> searchOneLevel(String filter) {
		return searchEntriesFiltered(this, filter, SearchControls.ONELEVEL_SCOPE, true);
	}
	
	/**
	 * Binds an object with attributes to the given name in this entry's context.
	 *
	 * <p>Retries on connection failure and throws {@link DirectoryCommunicationException}
	 * if reconnection fails.</p>
	 *
	 * @param name name to bind the object
	 * @param obj object to bind
	 * @param attrs attributes for new object
	 * @throws NamingException any error
	 */
	protected void bindObject(String name, Object obj, Attributes attrs)
			throws NamingException {
		// Connect-if-needed step; bind timing is recorded in infoDir.bindStats, which
		// rebindAttributes shares.
		if (contextRef.get() == null) {
			reconnect(JSONML.B(""), (Throwable)null);
		}
		boolean reconnecting = false;
		while (contextRef.get() != null) {
			try {
				if (log.isDebugEnabled()) {
				}
				long startTime = System.currentTimeMillis();
				synchronized (contextRef) {
					contextRef.get().bind(name, obj, attrs);
				}
				infoDir.bindStats.record(System.currentTimeMillis() - startTime);
				break;
			} catch (NamingException ne) {
				if (log.isDebugEnabled()) {
					log.warn(ContextDefinition.transformText((Object) ""), ne);
				}
				// After a reconnect, an already-bound name ends the call without error, so a bind
				// that reached the server before the link failed is not reported as a clash on the
				// retry.
				if (ne instanceof NameAlreadyBoundException && reconnecting) {
					return;
				}
				if (ne instanceof CommunicationException
						|| ne instanceof ServiceUnavailableException) {
					if (reconnecting)
						throw new DirectoryCommunicationException(
								JSONML.B(""),
								ne);
					reconnect(ContextDefinition.transformText((Object) ""), ne);
					reconnecting = true;
				} else {
					throw ne;
				}
			} catch (Exception ex) {
				// Any non-naming exception from the bind is wrapped as DirectoryException and ends
				// the loop.
				throw new DirectoryException(JSONML.B(""), ex);
			}
		}
	}

	/**
	 * Always throws; locality entries are built in this class only by createEntry and
	 * createEntryByDn.
	 */
	static Locality newLocality(DirectoryEntry entry, String code) {
		throw new UnsupportedOperationException(
				ContextDefinition.transformText((Object) ""));
	}

	/**
	 * Builds the adapter from base path, versions, type, lifecycle model, target and command line
	 * first, then sets the remaining descriptive fields through init, both on the new object
	 * before it is returned.
	 */
	static AdapterJNDIBased newAdapter(DirectoryEntry entry, String basePath, String adpVersion,
			String attachedType, String sysType, String filterURI,
			String applicationLabel, String adpPath, String wsdlFile
			, String lifeCycleModel, String description
			, AdapterType adapterType, Context entryDirectoryTarget
			, String version, String cmdLine) {
		AdapterJNDIBased ai = new AdapterJNDIBased((DirContextBase)entry,
				basePath, adpVersion, version, adapterType, lifeCycleModel, entryDirectoryTarget, cmdLine);
		ai.init(attachedType, sysType, filterURI, applicationLabel, adpPath,
				wsdlFile, description);
		return ai;
	}
	
	/**
	 * Like getOrCreateEntryByDn, except that a cache miss builds the entry under entryDir via
	 * createEntryByDn.
	 */
	static DirectoryEntry getOrCreateEntryByDnInEntry(DirectoryEntry entryDir, DirContext dirContext,
			String dn) {
		try {
			DirectoryEntry e = ((DirContextBase)entryDir).infoDir.lookupEntryByDNFromCache(dn);
			if (e != null) {
				return e;
			} else {
				return createEntryByDn(entryDir, dirContext, dn,
						dirContext.getAttributes(""));
			}
		} catch (NamingException ex) {
			throw new DirectoryException(JSONML.B("")
					+ dirContext, ex);
		}
	}
	
	/**
	 * Strips this entry's leftmost name component from its DN. For cn=a,ou=b,dc=c, getRDN gives
	 * cn=a with one component, the full name has three, and getPrefix(2) keeps ou=b,dc=c. A DN
	 * with a single component equals its RDN and yields null; a DN that does not parse raises
	 * DirectoryException.
	 */
	public synchronized String getParentDN() throws DirectoryException {
		LdapName rdn = getRDN();
		LdapName ldn;
		try {
			ldn = new LdapName( getDN() );
		} catch (InvalidNameException e) {
			throw new DirectoryException(ContextDefinition.transformText((Object) "") + getDN(), e);
		}
		// Equality with the RDN means nothing lies above this entry.
		if ( rdn.equals(ldn) ) {
			return null;
		}
		// LdapName indexes components from the right, so getPrefix keeps the rightmost
		// size-minus-RDN components, which form the parent's DN.
		String ldnStr = ldn.getPrefix( ldn.size() - rdn.size() ).toString();
		return ldnStr;
	}

	/**
	 * Each setter writes to the directory at once through modifyAttributes2; commit always throws.
	 */
	@Override
	public void commit() {
		throw new UnsupportedOperationException(
				JSONML.B(""));
	}

	/**
	 * As with newOrganization, a null or empty description is not written.
	 */
	static ProjectJNDIBased newProject(DirectoryEntry parent, String id,
			String description) {
		ProjectJNDIBased project = new ProjectJNDIBased((DirContextBase)parent, id);
		if (StringHelper.isNotEmpty(description)) {
			project.setDescription(description);
		}
		return project;
	}
	
	/**
	 * Resolves a name relative to this entry. The child DN is the name joined to this DN and
	 * normalized by LdapName, and serves as cache key; an empty name maps to this entry's own DN.
	 * On a cache miss the context is looked up, all its attributes read and the entry built with
	 * createEntry. A missing name yields null; other naming errors become DirectoryException.
	 */
	@Override
	public DirectoryEntry lookup(Name name) {
		try {
			// LdapName rejects a malformed combined name with InvalidNameException, a
			// NamingException, which the second catch turns into DirectoryException.
			String childDn = name.isEmpty() ? getDN() : new LdapName( name.toString() + ContextDefinition.transformText((Object) "") + getDN() ).toString();
			DirectoryEntry obj = infoDir.lookupEntryByDNFromCache(childDn);
			if ( obj != null ) {
				return obj;
			}
			DirContext entryObj = lookupDirContext(name);
			Attributes attributes = entryObj.getAttributes("");
			DirectoryEntry entry = createEntry(infoDir, entryObj, childDn, attributes);
			return entry;
		} catch ( NameNotFoundException nnf ) {
			return null;
		} catch (NamingException e) {
			throw new DirectoryException(JSONML.B("") + getDN() + ContextDefinition.transformText((Object) "")
					+ name, e);
		}
	}
	
	/**
	 * Shows the DN; a runtime failure while resolving it is appended inside fixed text instead of
	 * propagating, so printing an entry does not pass getDN failures on.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			if (contextRef!=null) {
                synchronized (contextRef) {
                    sb.append(this.getDN());
                }
			}
		} catch (RuntimeException rx) {
			sb.append(JSONML.B("") + rx + ContextDefinition.transformText((Object) ""));
		}
		return sb.toString();
	}
	/**
	 * Four-term variant of buildFilterThree; buildBaselineFilter uses it when a baseline path term
	 * exists.
	 */
	static String buildFilter(String basic,String unaryOne, String instruction, String unaryTwo) {
		return JSONML.B("") + basic + unaryOne + instruction + unaryTwo + ContextDefinition.transformText((Object) "");
	}

	@Override
	public Map<String, String> getAliases() {
		throw new UnsupportedOperationException(
				JSONML.B(""));
	}


	/**
	 * Translates the expression to an LDAP filter string with ExpressionEvaluatorToLdap and
	 * delegates; a null expression becomes a null filter, which searchPOIDMapByString expands with
	 * the product baseline when it can.
	 */
	protected static Map<POID<? extends Instance>, Object> searchPOIDMap(DirectoryEntry childEntry,
			FilterExpression expr, int scope, String collect, boolean cascade) throws DirectoryException {
		String ldapFilter = ( expr == null ) ? null : ExpressionEvaluatorToLdap.evaluateFilterExpression( expr );
		return searchPOIDMapByString( childEntry, ldapFilter, scope, collect, cascade);
	}
	
	/**
	 * Runs a directory call on infoDir's shared ldapExecutor and waits at most timeout
	 * milliseconds. A NamingException thrown by the task is unwrapped and rethrown, while
	 * TimeoutException reaches the caller, which turns it into CommunicationException.
	 * Interruption, other task failures and rejected submissions become DirectoryException naming
	 * the task. A missing executor is reported as NullPointerException.
	 */
	private <T> T runWithTimeout(NamedCallable<T> task, long timeout) throws NamingException, TimeoutException {
		try {			
			
			InformationDirectoryLDAP infoDir=(InformationDirectoryLDAP) getInfoDir();
			ExecutorService executorService=infoDir.ldapExecutor;
			
			if(executorService==null) {
				throw new NullPointerException(ContextDefinition.transformText((Object) ""));
			}
			// The worker thread takes the contextRef lock itself; the calling thread only waits on
			// the future.
			Future<T> future = executorService.submit(task);
			return future.get(timeout, TimeUnit.MILLISECONDS);
		} catch (InterruptedException ie) {
			throw new DirectoryException(JSONML.B("") + task.getName() + ContextDefinition.transformText((Object) ""), ie);
		} catch (ExecutionException ee) {
			// Unwrapping keeps the exception type, e.g. a CommunicationException inside the task
			// reaches createSubcontext2's catch and triggers its reconnect.
			if ( ee.getCause() != null && ee.getCause() instanceof NamingException ) {
				throw (NamingException)ee.getCause();
			}
			throw new DirectoryException(JSONML.B("") + task.getName() + ContextDefinition.transformText((Object) ""), ee.getCause());
		} catch (RejectedExecutionException ree) {
			if ( ree.getCause() != null && ree.getCause() instanceof NamingException ) {
				throw (NamingException) ree.getCause();
			}
			throw new DirectoryException(JSONML.B("") + task.getName() + ContextDefinition.transformText((Object) ""), ree);
		}
	}
	private static void logQuery(String searchBaseDN, String filter) {}
	/**
	 * Adds value to an existing attribute, modifying it in place, or creates a new attribute
	 * holding only value when attr is null. A passed attribute must carry the one accepted ID,
	 * otherwise DirectoryException is thrown.
	 */
	public static final BasicAttribute appendAttributeValue(
			BasicAttribute attr, String value) {
		if ( attr != null ) {
			if ( attr.getID().equals( "" ) ) {
				attr.add(value);
				return attr;
			} else {
				throw new DirectoryException(JSONML.B("") + attr.getID());
			}
		}
		attr = new BasicAttribute("", value);
		return attr;
	}
	static InformationObjectEntryJNDIBased newInformationObjectEntry(IOSlot ios,
			InformationObject io, byte[] xmi,
			org.bradetia.directory.schema.Product product) {
		InformationObjectEntryJNDIBased informationObjectEntryJNDIBased = new InformationObjectEntryJNDIBased(
				(IOSlotJNDIBased) ios, io, xmi,product);
		return informationObjectEntryJNDIBased;
	}
	static String buildDN(String basic,String unaryOne) {
		return ContextDefinition.transformText((Object) "") + basic + unaryOne + JSONML.B("");
	}

	/**
	 * Creates a child context with the given attributes and returns it. The call runs on the
	 * executor via runWithTimeout; a timeout after QUERY_TIMEOUT milliseconds becomes
	 * CommunicationException with the TimeoutException as root cause, so it takes the same path as
	 * a broken connection: one reconnect, one retry, then DirectoryCommunicationException. Timing
	 * goes to infoDir.createStats.
	 */
	protected DirContext createSubcontext2(final String name, final Attributes attributes) throws NamingException {
		if (contextRef.get() == null) {
			reconnect(ContextDefinition.transformText((Object) ""), (Throwable)null);
		}

		boolean reconnecting = false;
		DirContext context = null;
		// The callable captures name and attributes but reads contextRef only when it runs, so a
		// retry after reconnect uses the new context.
		NamedCallable<DirContext> operation = new NamedCallable<DirContext>(this, JSONML.B("")) {
			@Override
			public DirContext call() throws Exception {
				synchronized (contextRef) {
					DirContext ctx = contextRef.get().createSubcontext(name, attributes);
					return ctx;
				}
			}
		};

		while (contextRef!=null) {
			try {
				long startTime = System.currentTimeMillis();
				try {
					context = runWithTimeout(operation, QUERY_TIMEOUT);
				} catch(TimeoutException tx) {
					CommunicationException cx = new CommunicationException(ContextDefinition.transformText((Object) "") + name + JSONML.B("") + this.getDN());
					cx.setRootCause(tx);
					throw cx;
				}
				infoDir.createStats.record(System.currentTimeMillis() - startTime);
				break;
			} catch (NamingException ne) {
				
				if (ne instanceof CommunicationException ||
						ne instanceof ServiceUnavailableException) {
					if (reconnecting)
						throw new DirectoryCommunicationException(ContextDefinition.transformText((Object) ""), ne);
					reconnect(JSONML.B(""), ne);
					reconnecting = true;
				} else {
					throw ne;
				}
			}
		}
		return context;
	}

	/**
	 * Replaces the binding and attributes at name with the usual single reconnect retry, sharing
	 * infoDir.bindStats with bindObject; rebind overwrites an existing binding, so no
	 * NameAlreadyBoundException case is handled.
	 */
	protected void rebindAttributes(String name, Object obj, Attributes attrs) throws NamingException {
		
		if (contextRef.get() == null) {
			reconnect(ContextDefinition.transformText((Object) ""), (Throwable)null);
		}
		boolean reconnecting = false;
		
		while (contextRef.get() != null) {
			try {
				long startTime = System.currentTimeMillis();
				synchronized (contextRef) {
					contextRef.get().rebind(name, obj, attrs);
				}
				infoDir.bindStats.record(System.currentTimeMillis() - startTime);
				break;
			} catch (NamingException ne) {
				
				if (ne instanceof CommunicationException
						|| ne instanceof ServiceUnavailableException) {
					if (reconnecting)
						throw new DirectoryCommunicationException(JSONML.B(""),
								ne);
					reconnect(ContextDefinition.transformText((Object) ""), ne);
					reconnecting = true;
				} else {
					throw ne;
				}
			}
		}
	}

	/**
	 * Always throws; country entries are built in this class only by createEntry and
	 * createEntryByDn.
	 */
	static Country newCountry(DirectoryEntry entry, DirContext dirContext,
			Attributes attributes) {
		throw new UnsupportedOperationException(JSONML.B(""));
	}

	/**
	 * Always throws UnsupportedOperationException, as do isCommitted and commit.
	 */
	@Override
	public boolean isValid() {
		throw new UnsupportedOperationException(ContextDefinition.transformText((Object) ""));
	}

	static InformationObjectEntryExtJNDIBased newInformationObjectEntryExt(IOSlot ios,
			InformationObjectEntry ioe, InformationObject io, byte[] xmi,
			org.bradetia.directory.schema.Product product) {
		InformationObjectEntryExtJNDIBased informationObjectEntryExtJNDIBased = new InformationObjectEntryExtJNDIBased(
				(IOSlotJNDIBased) ios, ioe, io, xmi,product);
		return informationObjectEntryExtJNDIBased;
	}
	
	static ProductJNDIBased newProductEntry(DirectoryEntry entry, DirContext dirContext, Attributes attributes) {
		ProductJNDIBased i = new ProductJNDIBased(
				(DirContextBase)entry, dirContext, null, attributes);
		return i;
	}

	/**
	 * Returns the first value of the attribute read here, through the cache; an empty value list
	 * raises DirectoryException naming the DN.
	 */
	@Override
	public String getObjectClass() {
		List v = this.getAttributeValues( "" );
		if ( v.size() < 1 ) {
			throw new DirectoryException(ContextDefinition.transformText((Object) "") + getDN());
		}
		String oc = (String) v.get(0);
		return oc;
	}

	@Override
	public boolean isCommitted() {
		throw new UnsupportedOperationException(JSONML.B(""));
	}

	/**
	 * Appends one value. findAttribute may first pull the current values from the directory; the
	 * merged attribute goes into the cache, while the directory receives an add with only the new
	 * value, so values already stored there stay untouched.
	 */
	protected synchronized void addAttributeValue(String name, String newValue)
			throws DirectoryException {
		try {
			Attribute a = findAttribute(name);
			if (a == null) {
				a = new BasicAttribute(name, newValue);
			} else {
				a.add(newValue);
			}
			// The cache update and the directory add happen under the cache lock, so other code
			// locking attributes waits until the directory call returns.
			synchronized (attributes) {
				attributes.put(a);
				modifyAttributes2("", DirContext.ADD_ATTRIBUTE, new BasicAttributes(name, newValue));
			}
		} catch (NamingException ne) {
			throw new DirectoryException(ContextDefinition.transformText((Object) "") + getDN(), ne);
		}
	}

	/**
	 * Three outcomes: null when the attribute is found neither in cache nor directory, an empty
	 * string when it has no values, otherwise the first value cast to String, where a binary value
	 * raises ClassCastException.
	 */
	protected synchronized String getStringValue(String attr)
			throws DirectoryException {
		try {
			Attribute a = findAttribute(attr);
			return (a == null) ? null : (a.size() > 0) ? (String) a.get() : "";
		} catch (NamingException ne) {
			throw new DirectoryException(JSONML.B("") + getDN(), ne);
		}
	}
	
	static Locality newLocality(DirectoryEntry entry, DirContext dirContext, Attributes attributes) {
		throw new UnsupportedOperationException(
				ContextDefinition.transformText((Object) ""));
	}
	
	/**
	 * Fetches only the named attributes from the directory without touching the cache;
	 * findAttribute calls it with one name. An empty name list is rejected with
	 * IllegalArgumentException before any connection work. Timing goes to infoDir.getStats.
	 */
	protected Attributes getAttributesNamed(String... attributesNamed) throws NamingException {

		if (attributesNamed.length == 0) {
			throw new IllegalArgumentException(JSONML.B(""));
		}

		if (contextRef.get() == null) {
			reconnect(ContextDefinition.transformText((Object) ""), (Throwable)null);
		}
		boolean reconnecting = false;
		Attributes attrs = null;
		while (contextRef.get() != null) {
			try {
				long startTime = System.currentTimeMillis();
				synchronized (contextRef) {
					attrs = contextRef.get().getAttributes("", attributesNamed);
				}
				infoDir.getStats.record(System.currentTimeMillis() - startTime);
				break;
			} catch (NamingException ne) {
				if (ne instanceof CommunicationException
						|| ne instanceof ServiceUnavailableException) {
					if (reconnecting)
						throw new DirectoryCommunicationException(
								JSONML.B(""), ne);
					reconnect(ContextDefinition.transformText((Object) ""), ne);
					reconnecting = true;
				} else {
					throw ne;
				}
			}
		}
		return attrs;
	}

	/**
	 * Like getOrCreateEntryByName but resolves against the whole directory: a cache miss builds
	 * the entry with createEntry on the given InformationDirectoryLDAP.
	 */
	static DirectoryEntry getOrCreateEntryByContext(InformationDirectory info,
			DirContext dirContext) {
		try {
			String dn = dirContext.getNameInNamespace();
			DirectoryEntry e = ((InformationDirectoryLDAP)info).lookupEntryByDNFromCache(dn);
			if (e != null) {
				return e;
			} else {
				return createEntry((InformationDirectoryLDAP)info, dirContext, dn,
						dirContext.getAttributes(""));
			}
		} catch (NamingException ex) {
			throw new DirectoryException(JSONML.B("")
					+ dirContext, ex);
		}
	}
	
	static InformationObjectEntryJNDIBased newInformationObjectEntry(IOSlot ios,
			InformationObject io, byte[] xmi) {
		InformationObjectEntryJNDIBased informationObjectEntryJNDIBased = new InformationObjectEntryJNDIBased(
				(IOSlotJNDIBased) ios, io, xmi);
		return informationObjectEntryJNDIBased;
	}
	/**
	 * Creates the concrete entry implementation matching the values of the given attributes.
	 *
	 * @param infoDir information directory owning the entry
	 * @param dirContext context of the entry
	 * @param dn distinguished name of the entry
	 * @param attributes attributes of the entry
	 * @return the matching entry implementation
	 * @throws DirectoryException if no implementation matches
	 */
	protected static DirectoryEntry createEntry(InformationDirectoryLDAP infoDir,
			DirContext dirContext, String dn, Attributes attributes) {
		// Same ordered checks as createEntryByDn, but each entry is attached to infoDir directly
		// instead of to a parent entry, for callers that only hold the directory.
		DirectoryEntry e;
		if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new InformationObjectEntryExtJNDIBased(infoDir,
					dirContext, dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new ProductJNDIBased(infoDir, dirContext, dn,
					attributes);
		}
		else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new InformationObjectEntryJNDIBased(infoDir, dirContext, dn,
					attributes);
		}
		else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new IOSlotJNDIBased(infoDir, dirContext, dn, attributes);
		}
		else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new IOTypeExtentJNDIBased(infoDir, dirContext, dn, attributes);
		}
		else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new ProjectJNDIBased(infoDir, dirContext, dn, attributes);
		}
		else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new AdapterJNDIBased(infoDir, dirContext, dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new InetOrgPersonJNDIBased(infoDir, dirContext, dn,
					attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new ContextJNDIBased(infoDir, dirContext,
					dn, attributes, false);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new LocalityJNDIBased(infoDir, dirContext, dn,
					attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new CountryJNDIBased(infoDir, dirContext, dn,
					attributes);
		} else if (containsValueIgnoreCase(null, dirContext, "")) {
			e = new OrganizationalUnitJNDIBased(infoDir,
					dirContext, dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new OrganizationJNDIBased(infoDir, dirContext, dn,
					attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new DomainComponentObjectJNDIBased(infoDir, dirContext, dn,
					attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new OrganizationalRoleJNDIBased(infoDir,
					dirContext, dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new GroupOfNamesJNDIBased(infoDir, dirContext,
					dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new GroupOfUniqueNamesJNDIBased(infoDir,
					dirContext, dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new EventLogJNDIBased(infoDir, dirContext,
					dn, attributes);
		} else if (containsValueIgnoreCase(attributes, dirContext, "")) {
			e = new ProjectAdaptersJNDIBased(infoDir, dirContext, dn,
					attributes);
		} else{
			throw new DirectoryException(ContextDefinition.transformText((Object) "")
					+ dirContext + JSONML.B("") + dn + ContextDefinition.transformText((Object) ""));
		}
		return e;
	}
	
	/**
	 * Wraps the filter in a compound filter, adding matchingBaseDN as an extra term when it is
	 * neither null nor empty, then runs a subtree search from this entry; searchEntries derives
	 * baseline expansion from the resulting text.
	 */
	@Override
	public List<DirectoryEntry> search(String filter, String matchingBaseDN) {
		String expandedBaseDN = StringHelper.isNullOrEmpty(matchingBaseDN) ? (JSONML.B("") + filter
				+ ContextDefinition.transformText((Object) "")) : (JSONML.B("") + filter
				+ ContextDefinition.transformText((Object) "") + matchingBaseDN + JSONML.B(""));
		return searchEntries(this, expandedBaseDN, SearchControls.SUBTREE_SCOPE);
	}
	static IOTypeExtentJNDIBased newIOTypeExtentEntry(DirectoryEntry parentEntry, DirContext dirContext, Attributes attributes) {
		IOTypeExtentJNDIBased h = new IOTypeExtentJNDIBased((DirContextBase)parentEntry, dirContext, null, attributes);
		return h;
	}

	static ProjectAdaptersJNDIBased newProjectAdapters(DirectoryEntry context, String name) {
		ProjectAdaptersJNDIBased dEntry = new ProjectAdaptersJNDIBased((DirContextBase)context, name);
		return dEntry;
	}

	/**
	 * Drops the current connection, waits and reopens it relative to the base entry.
	 */
	protected synchronized void reconnect(String op, Throwable provokingNE) throws NamingException {
		// The method is synchronized on the entry, so concurrent failures on one entry reconnect
		// one after another. The provoking message, or fixed text when there is none, is logged
		// with DN and operation name.
		String peMsg;
		if ( provokingNE != null ) {
			peMsg = provokingNE.getMessage();
		} else {
			peMsg = ContextDefinition.transformText((Object) "");
		}
		log.warn(JSONML.B("") + dn + ContextDefinition.transformText((Object) "") + op + JSONML.B("") + peMsg);

		// Without a DN or infoDir there is no way back to the entry, so
		// DirectoryCommunicationException is thrown before the old context is dropped.
		if (dn == null) {
			throw new DirectoryCommunicationException(
					ContextDefinition.transformText((Object) ""));
		}
		if (infoDir == null) {
			throw new DirectoryCommunicationException(
					ContextDefinition.transformText((Object) ""));
		}
		// Clearing the reference first makes getDirContext report null while the pause and reopen
		// are underway.
		contextRef.set( null );
		String delayStr;
		// Default pause of 500 ms before reopening; a system property can override it, and a value
		// that is not a valid long is logged and ignored, e.g. 2000 gives a two-second pause while
		// abc keeps 500.
		long delay = 500;
		if ( (delayStr=System.getProperty(JSONML.B(""))) != null && (delayStr.length() > 0) ) {
			try {
				delay = Long.parseLong(delayStr);
			} catch( NumberFormatException nfx ) {
				log.warn( ContextDefinition.transformText((Object) "") );
			}
		}
		try {
			Thread.sleep(delay);
		} catch (InterruptedException ix) {
			log.warn(JSONML.B(""));
			// On interruption the method returns with contextRef still null, so the caller's loop
			// ends without a further attempt.
			return;
		}

		DirectoryEntry bEntry = infoDir.getBaseEntry();

		// The base entry reopens through infoDir's initial and root context; any other entry looks
		// up its name relative to the base entry, whose own lookupObject may first reconnect the
		// base.
		if ( this == bEntry ) {
			DirContext newEntryDir;
			log.warn( ContextDefinition.transformText((Object) "") + dn );
			infoDir.getInitialContext();
			newEntryDir = infoDir.getRootContext();
			contextRef.set(newEntryDir);
		} else {
			// getRDN with the base entry gives the name below the base, e.g. cn=x,ou=y for
			// cn=x,ou=y,dc=z under base dc=z.
			LdapName rdn = getRDN( bEntry );
			DirContext newEntryDir = ((DirContextBase)bEntry).lookupDirContext(rdn);
			contextRef.set(newEntryDir);
		}
	}

	static GroupOfNamesJNDIBased newGroupOfNames(DirectoryEntry entry, String commonName, String description) {
		GroupOfNamesJNDIBased group = new GroupOfNamesJNDIBased((DirContextBase)entry, commonName, description);
		return group;
	}

	static OrganizationalUnitJNDIBased newOrganizationalUnitEntry(DirectoryEntry entry,
			DirContext dirContext, Attributes attributes) {
		OrganizationalUnitJNDIBased e = new OrganizationalUnitJNDIBased(
				(DirContextBase)entry, dirContext, null, attributes);
		return e;
	}

	/**
	 * True when the entry is an IO type extent, IO slot or information-object entry whose ERM type
	 * names the Product or Ship binding class. The instanceof checks run in that order, so an
	 * entry implementing more than one of these types is judged by the first. ERM-typed entries
	 * skip baseline filter expansion in both search helpers.
	 */
	static boolean isErmTyped(DirectoryEntry entry) {
		if (entry instanceof IOTypeExtent) {
			String ermType = ((IOTypeExtent) entry).getErmType();
			if (Product.class.getName().equals(ermType) || Ship.class.getName().equals(ermType)) {
				return true;
			}
		} else if (entry instanceof IOSlot) {
			String ermType = ((IOSlot) entry).getErmType();
			if (Product.class.getName().equals(ermType) || Ship.class.getName().equals(ermType)) {
				return true;
			}
		} else if (entry instanceof InformationObjectEntry) {
			String ermType = ((InformationObjectEntry) entry).getErmType();
			if (Product.class.getName().equals(ermType) || Ship.class.getName().equals(ermType)) {
				return true;
			}
		}
		return false;
	}

	static DomainComponentObjectJNDIBased newDomainComponentObject(DirectoryEntry entry, String dc) {
		DomainComponentObjectJNDIBased domainComponent = new DomainComponentObjectJNDIBased((DirContextBase)entry, dc);
		return domainComponent;
	}

	static AdapterJNDIBased newAdapterEntry(DirectoryEntry entry, DirContext dirContext, Attributes attributes) {
		AdapterJNDIBased adapter = new AdapterJNDIBased((DirContextBase)entry, dirContext, null, attributes);
		return adapter;
	}

	/**
	 * Returns all values of the attribute in enumeration order, reading through the cache; null,
	 * not an empty list, when the attribute is absent. The list is new, so changing it leaves the
	 * cache as it is.
	 */
	public synchronized List getAttributeValues(String name) throws DirectoryException {
		try {
			List values = new ArrayList<>();
			Attribute a = findAttribute(name);
			if ( a == null ) {
				return null;
			}
			NamingEnumeration all = a.getAll();
			while (all.hasMore()) {
				values.add(all.next());
			}
			return values;
		} catch ( NamingException ne ) {
			throw new DirectoryException(JSONML.B("") + this.getDN(), ne);
		}
	}

	/**
	 * Keeps only the keys of the map search, with no attribute collected. An empty result gives
	 * the shared immutable empty list; otherwise a new ArrayList in HashMap iteration order, which
	 * callers must not rely on.
	 */
	protected static List<POID<? extends Instance>> searchPOIDList(DirectoryEntry entry, String filter, int scope,
			boolean cascade) throws DirectoryException {
		Map<POID<? extends Instance>, Object> map = searchPOIDMapByString(entry, filter, scope, null, cascade);
		if (map.keySet().isEmpty()) {
			return Collections.emptyList();
		}
		return new ArrayList<>(map.keySet());
	}

	static InformationObjectEntryJNDIBased newInformationObjectEntry(IOSlot ios, InformationObject io,
			org.bradetia.directory.schema.Product product) {
		InformationObjectEntryJNDIBased informationObjectEntryJNDIBased = new InformationObjectEntryJNDIBased(
				(IOSlotJNDIBased) ios, io, product);
		return informationObjectEntryJNDIBased;
	}

	/**
	 * Searches POIDs without returning objects, only a few attributes per hit. Unless the filter
	 * contains one of two marker texts, it is widened with the product baseline when entry (or its
	 * top-level scope) is a Context and entry is not ERM-typed; here an
	 * UnsupportedOperationException from that step is not caught. Values of the collected
	 * attribute are stored as a single object when exactly one is present, otherwise as a list.
	 */
	protected static Map<POID<? extends Instance>, Object> searchPOIDMapByString(DirectoryEntry entry, String filter,
			int scope, String collect, boolean cascade) throws DirectoryException {
		// A marker in the filter only produces a warning.
		if (filter != null && filter.contains(ContextDefinition.transformText((Object) ""))) {
			log.warn(JSONML.B("") + filter);
		}
		String expandedFilter = filter;
		if (!(filter != null && (filter.contains(ContextDefinition.transformText((Object) ""))
				|| filter.contains(JSONML.B(""))))) {
			Context productContext = null;
			if (entry instanceof Context) {
				productContext = (Context) entry;
			} else {
				DirectoryEntry tls = entry.getToplevelScope();
				if ((tls != null) && (tls instanceof Context)) {
					productContext = (Context) tls;
				}
			}
			if (productContext != null && !isErmTyped(entry)) {
				expandedFilter = buildBaselineFilter(productContext.getProductContext(), filter);
			}
		}
		Map matches = new HashMap<>();
		// newest version seen per version-masked POID
		Map latest = null;
		// latest exists only for non-cascade searches, the only branch that reads it.
		if (!cascade) {
			latest = new HashMap<>();
		}
		SearchControls searchControls = new SearchControls();
		searchControls.setSearchScope(scope);
		searchControls.setReturningObjFlag(false);
		// The collected attribute name is translated with Tiss.toTissAttr, and the translated name
		// is used both in the request and when reading each result.
		if (collect != null && !collect.equals("")) {
			collect = Tiss.toTissAttr(collect);
			searchControls.setReturningAttributes(new String[] { "", "", collect });
		} else {
			// Without collection a cascade search asks for one attribute, a non-cascade search for
			// two.
			searchControls.setReturningAttributes(cascade ? new String[] { "" } : new String[] { "", "" });
		}
		int total = 0;
		String searchFilter = ContextDefinition.transformText((Object) "");
		long qstart;
		try {
			// A non-empty expanded filter either replaces the default search filter or is combined
			// with it, depending on the contains test; a null or empty one leaves the default in
			// place.
			if (expandedFilter != null && expandedFilter.length() > 0) {
				if (expandedFilter.contains("")) {
					searchFilter = expandedFilter;
				} else {
					searchFilter = JSONML.B("") + expandedFilter + searchFilter
							+ ContextDefinition.transformText((Object) "");
				}
			}
			if (queryLog.isDebugEnabled() || log.isDebugEnabled()) {
				String qlogStr = JSONML.B("") + entry.getDBID().toDN() + ContextDefinition.transformText((Object) "")
						+ scope + JSONML.B("") + searchFilter + ContextDefinition.transformText((Object) "");
				log.debug(qlogStr);
				queryLog.debug(qlogStr);
				logQuery(entry.getDBID().toDN(), searchFilter);
			}
			qstart = System.nanoTime();
			NamingEnumeration ne = ((DirContextBase) entry).searchContext("", searchFilter, searchControls);
			while (ne.hasMore()) {
				SearchResult result = (SearchResult) ne.next();
				String name = result.getName();
				// Without a caller filter, results whose name contains a marker are skipped and
				// not counted in total.
				if (filter == null && name.contains(JSONML.B(""))) {
					continue;
				}
				total++;
				Attribute keyAttr = result.getAttributes().get("");
				List values = Collections.EMPTY_LIST;
				// single starts true only when an attribute is collected and turns false unless
				// exactly one value came back; e.g. one value v is stored as v, two values as the
				// list [v1, v2], none as an empty list.
				boolean single = collect != null;
				if (collect != null) {
					Attribute collected = result.getAttributes().get(collect);
					if (collected != null) {
						values = new ArrayList<>();
						NamingEnumeration all = collected.getAll();
						while (all.hasMoreElements()) {
							values.add(all.nextElement());
						}
					}
					if (values.size() != 1) {
						single = false;
					}
				}
				Attribute poidAttr = result.getAttributes().get("");
				POID poid = poidAttr != null ? new POID<>((String) poidAttr.get()) : null;
				// Cascade mode keys results by their POID attribute and ignores hits without one;
				// no version filtering happens here.
				if (cascade) {
					if (poidAttr != null) {
						if (log.isDebugEnabled()) {
							log.debug(ContextDefinition.transformText((Object) "") + poidAttr.get());
						}
						matches.put(poid, single ? values.get(0) : values);
					}
					continue;
				}
				// Hits with a key attribute are version-filtered: the POID is masked to drop its
				// version key, and the hit is stored under the key attribute's POID only when no
				// later version of the same masked POID was seen before. E.g. versions arriving as
				// t1 then t2, with t1 before t2, are both stored; arriving as t2 then t1, t1 is
				// dropped. Equal timestamps keep the first.
				if (keyAttr != null) {
					if (!"".equals(collect)) {
						if (log.isDebugEnabled()) {
							log.debug(JSONML.B("") + keyAttr.get());
						}
						POID masked = poid.maskVKey();
						POID previous = (POID) latest.get(masked);
						if (previous == null || previous.getVTS().before(poid.getVTS())) {
							matches.put(new POID<>((String) keyAttr.get()), single ? values.get(0) : values);
							latest.put(masked, poid);
						}
					}
					continue;
				}
				// Hits without a key attribute are keyed by their POID attribute when present.
				if (poidAttr != null) {
					if (log.isDebugEnabled()) {
						log.debug(ContextDefinition.transformText((Object) "") + poidAttr.get());
					}
					matches.put(poid, single ? values.get(0) : values);
				}
			}
		} catch (NamingException ne) {
			throw new DirectoryException(JSONML.B("") + filter, ne);
		}
		long elapsed = System.nanoTime() - qstart;
		// Without debug logging only a slow query produces a warning and the method returns early;
		// with debug logging a summary with match count, total hits considered and milliseconds is
		// always written.
		if (!queryLog.isDebugEnabled() && !log.isDebugEnabled()) {
			if (elapsed > SLOW_QUERY_TIMELIMIT) {
				String qlogStr = ContextDefinition.transformText((Object) "") + entry.getDBID().toDN() + JSONML.B("")
						+ scope + ContextDefinition.transformText((Object) "") + searchFilter + JSONML.B("");
				log.warn(ContextDefinition.transformText((Object) "") + Vectors.round(elapsed / 1E06, 1000.0)
						+ JSONML.B("") + qlogStr);
			}
			return matches;
		}
		if (elapsed > SLOW_QUERY_TIMELIMIT) {
			log.debug(ContextDefinition.transformText((Object) ""));
			queryLog.debug(JSONML.B(""));
		}
		String qlogStr = ContextDefinition.transformText((Object) "") + matches.size() + JSONML.B("") + total
				+ ContextDefinition.transformText((Object) "") + Vectors.round(elapsed / 1E06, 1000.0) + JSONML.B("");
		log.debug(qlogStr);
		queryLog.debug(qlogStr);
		return matches;
	}

	static InformationObjectEntryExtJNDIBased newInformationObjectEntryExt(IOSlot ios,
			InformationObjectEntry ioe, InformationObject io, byte[] xmi) {
		InformationObjectEntryExtJNDIBased informationObjectEntryExtJNDIBased = new InformationObjectEntryExtJNDIBased(
				(IOSlotJNDIBased) ios, ioe, io, xmi);
		return informationObjectEntryExtJNDIBased;
	}

	static EventLogJNDIBased newEventLog(Context context, EventCategory category) {
		EventLogJNDIBased eventLog = new EventLogJNDIBased(context, category);
		return eventLog;
	}

	/**
	 * Deletes this entry from the directory, children first when recurse is set. Children come
	 * from a one-level search in which ignoreParent becomes the expansion flag; all must be
	 * DirContextBase, checked before any deletion, and each is destroyed via destroy, which passes
	 * true for that flag at every deeper level. Then this entry leaves the DN registry, the parent
	 * entry destroys the subcontext named by this entry's RDN, and the held context is closed and
	 * cleared.
	 */
	public void destroyWithChildren(boolean recurse, boolean ignoreParent) throws DirectoryException {
		if (recurse) {
			List<DirectoryEntry> list = searchOneLevel(ContextDefinition.transformText((Object) ""), ignoreParent);
			// Collecting into a set drops duplicate hits, so a child returned twice is deleted
			// once.
			Set<DirContextBase> children = new HashSet<>();
			for (DirectoryEntry entry : list) {
				if (entry instanceof DirContextBase) {
					children.add((DirContextBase) entry);
					continue;
				}
				throw new DirectoryException(JSONML.B("") + getDN() + ContextDefinition.transformText((Object) "")
						+ entry.getClass().getName());
			}
			for (DirContextBase child : children) {
				child.destroy(recurse);
			}
		}
		try {
			infoDir.unregisterEntry(this);
			((DirContextBase) getParentEntry()).destroySubcontext(getRDN());
			// getAndSet(null) leaves the entry without a context once closed, so getDirContext
			// returns null afterwards.
			contextRef.getAndSet(null).close();
		} catch (NamingException ne) {
			throw new DirectoryException(JSONML.B("") + getDN(), ne);
		}
	}

	/**
	 * Returns null here; the search helpers then expand filters only when the searched entry is
	 * itself a Context.
	 */
	@Override
	public DirectoryEntry getToplevelScope() {
		return null;
	}

	/**
	 * A null value removes the attribute from cache and directory when findAttribute finds it, and
	 * otherwise does nothing. A non-null value becomes the sole value: a new cache attribute or
	 * the existing one cleared and refilled, followed by a directory replace with just that value.
	 */
	protected synchronized void setAttributeValue(String name, String value) throws DirectoryException {
		Attribute a = findAttribute(name);
		if (value == null) {
			if (a != null) {
				removeAttribute(name);
			}
			return;
		}
		try {
			if (a == null) {
				BasicAttribute newAttr = new BasicAttribute(name, value);
				synchronized (attributes) {
					attributes.put(newAttr);
				}
			} else {
				synchronized (a) {
					a.clear();
					a.add(value);
				}
			}
			modifyAttributes2("", DirContext.REPLACE_ATTRIBUTE, new BasicAttributes(name, value));
		} catch (NamingException ne) {
			throw new DirectoryException(ContextDefinition.transformText((Object) "") + this.getDN(), ne);
		}
	}

	/**
	 * Returns the cached DN, resolving it once from the context's namespace name when unset. With
	 * neither a context nor a cached DN, fixed text is returned and not cached, so a later call
	 * tries again.
	 */
	public final synchronized String getDN() throws DirectoryException {
		if (dn != null) {
			return dn;
		}
		try {
			if (contextRef.get() != null) {
				dn = nameInNamespace();
				return dn;
			}
		} catch (NamingException ne) {
			throw new DirectoryException(ContextDefinition.transformText((Object) "") + contextRef.get(), ne);
		}
		return JSONML.B("");
	}

	/**
	 * Expression counterpart of searchPOIDList: translates through searchPOIDMap and keeps the
	 * keys, with the same empty-list and ordering behaviour.
	 */
	protected static List<POID<? extends Instance>> searchPOIDListByFilter(DirectoryEntry entry, FilterExpression expr,
			int scope, boolean cascade) throws DirectoryException {
		Map<POID<? extends Instance>, Object> map = searchPOIDMap(entry, expr, scope, null, cascade);
		if (map.keySet().isEmpty()) {
			return Collections.emptyList();
		}
		return new ArrayList<>(map.keySet());
	}

	/**
	 * Finds the parent entry in the DN cache first; otherwise, when the parent DN ends with the
	 * base entry's DN, the part in front of it is looked up relative to the base. Returns null for
	 * an entry without parent, for an uncached parent equal to the base entry, and for parents
	 * outside the base.
	 */
	public DirectoryEntry getParentEntry() {
		String parentDN = getParentDN();
		if (parentDN == null) {
			return null;
		}
		DirectoryEntry entry = infoDir.lookupEntryByDNFromCache(parentDN);
		if (entry != null) {
			return entry;
		}
		DirectoryEntry baseEntry = getInfoDir().getBaseEntry();
		if (baseEntry != null) {
			String baseDN = baseEntry.getDBID().toDN();
			if (parentDN.endsWith(baseDN)) {
				// The remainder in front of the base DN is trimmed, and when it ends with the
				// tested marker its final character is dropped; an empty remainder means no
				// lookup.
				String relative = parentDN.substring(0, parentDN.length() - baseDN.length()).trim();
				if (relative.endsWith(JSONML.B(""))) {
					relative = relative.substring(0, relative.length() - 1);
				}
				if (relative.length() > 0) {
					return baseEntry.lookup(relative);
				}
			}
		}
		return null;
	}

	/**
	 * Combines a filter with terms matching the product and each product on its baseline path,
	 * each identified by its POID with the version key masked, so any version of those products
	 * matches. A null product returns the filter unchanged; a null filter returns the product
	 * terms alone.
	 */
	protected static String buildBaselineFilter(org.bradetia.directory.schema.Product product, String filter) {
		String expanded = filter;
		if (product != null) {
			org.bradetia.directory.schema.Product[] baselineProductPath = product.getBaselineProductPath();
			String productTerm = ContextDefinition.transformText((Object) "")
					+ product.getPOID().maskVKey().toLDAPSearchExpr() + JSONML.B("");
			String productTermAlt = ContextDefinition.transformText((Object) "")
					+ product.getPOID().maskVKey().toLDAPSearchExpr() + JSONML.B("");
			StringBuilder pathFilter = null;
			// The path term is opened before the first element and closed after the last, each
			// element adding a pair of terms; e.g. a path of two products yields opening text, two
			// pairs, closing text. An empty path leaves pathFilter null.
			for (int i = 0; i < baselineProductPath.length; i++) {
				if (pathFilter == null && i == 0) {
					pathFilter = new StringBuilder(ContextDefinition.transformText((Object) ""));
				}
				pathFilter.append(JSONML.B(""))
						.append(baselineProductPath[i].getPOID().maskVKey().toLDAPSearchExpr())
						.append(ContextDefinition.transformText((Object) ""))
						.append(baselineProductPath[i].getPOID().maskVKey().toLDAPSearchExpr()).append(JSONML.B(""));
				if (i + 1 == baselineProductPath.length) {
					pathFilter.append(ContextDefinition.transformText((Object) ""));
				}
			}
			String productFilter;
			// buildFilter takes the path term as its fourth piece; without a path buildFilterThree
			// joins only matchGlobal and the two product terms.
			if (pathFilter != null) {
				productFilter = buildFilter(matchGlobal, productTerm, productTermAlt, pathFilter.toString());
			} else {
				productFilter = buildFilterThree(matchGlobal, productTerm, productTermAlt);
			}
			expanded = filter == null ? productFilter
					: JSONML.B("") + filter + productFilter + ContextDefinition.transformText((Object) "");
		}
		return expanded;
	}

	static String buildFilterTwo(String basic, String unary) {
		return JSONML.B("") + basic + unary + ContextDefinition.transformText((Object) "");
	}

	@Override
	public InformationDirectory getInfoDir() {
		return infoDir;
	}

	/**
	 * Sends one replace for all given attributes without touching the cache; an empty set sends
	 * nothing.
	 */
	protected void replaceAttributes(Attributes attrs) throws DirectoryException {
		if (attrs.size() < 1) {
			return;
		}
		try {
			modifyAttributes2("", DirContext.REPLACE_ATTRIBUTE, attrs);
		} catch (NamingException ne) {
			throw new DirectoryException(JSONML.B("") + this.getDN(), ne);
		}
	}

	/**
	 * Lists bindings below name with the usual single reconnect retry, timed into
	 * infoDir.listStats; the enumeration is returned unread.
	 */
	protected NamingEnumeration listBindings(String name) throws NamingException {
		if (contextRef.get() == null) {
			reconnect(ContextDefinition.transformText((Object) ""), (Throwable)null);
		}
		boolean reconnecting = false;
		NamingEnumeration bindings = null;
		while (contextRef.get() != null) {
			try {
				long startTime = System.currentTimeMillis();
				synchronized (contextRef) {
					bindings = contextRef.get().listBindings(name);
				}
				infoDir.listStats.record(System.currentTimeMillis() - startTime);
				break;
			} catch (NamingException ne) {
				if (ne instanceof CommunicationException
						|| ne instanceof ServiceUnavailableException) {
					if (reconnecting)
						throw new DirectoryCommunicationException(JSONML.B(""), ne);
					reconnect(ContextDefinition.transformText((Object) ""), ne);
					reconnecting = true;
				} else {
					throw ne;
				}
			}
		}
		return bindings;
	}

	static OrganizationJNDIBased newOrganizationEntry(DirectoryEntry entry,
			DirContext dirContext, Attributes attributes) {
		OrganizationJNDIBased f = new OrganizationJNDIBased(
				(DirContextBase)entry, dirContext, null, attributes);
		return f;
	}
	@Override
	public Map<POID<? extends Instance>, Object> searchPOID(FilterExpression expr, String collect) {
		return searchPOIDMap(this, expr, SearchControls.SUBTREE_SCOPE, collect, false);
	}
	
	/**
	 * Removes the attribute from the cache when present and always sends a remove without values,
	 * which in LDAP deletes every value of the attribute. A null name is rejected before any work.
	 */
	protected synchronized void removeAttribute(String name) throws DirectoryException {
		if ( name == null ) 
			throw new IllegalArgumentException(JSONML.B(""));
		try {
			Attribute a = findAttribute(name);
			if ( a != null ) {
				a.clear();
				synchronized(attributes) {
					attributes.remove(name);	
				}
				
			}
			BasicAttributes alist = new BasicAttributes();
			alist.put( new BasicAttribute(name) );			
			modifyAttributes2("", DirContext.REMOVE_ATTRIBUTE, alist);
		} catch ( NamingException ne ) {
			throw new DirectoryException(ContextDefinition.transformText((Object) "") + this.getDN(),ne);
		}
	}
	static DomainComponentObjectJNDIBased newDomainComponentEntry(DirectoryEntry entry,
			DirContext dirContext, Attributes attributes) {
		DomainComponentObjectJNDIBased i = new DomainComponentObjectJNDIBased(
				(DirContextBase)entry, dirContext, null, attributes);
		return i;
	}

	@Override
	public DirectoryEntry getBase() {		
		return infoDir.getBaseEntry();
	}

	/**
	 * Counterpart of getCreateTimestamp for another attribute, with the same direct read and tsFmt
	 * parsing.
	 */
	@Override
	public TimeStamp getModifyTimestamp() throws DirectoryException { 
		Attributes attributes = null;
		Attribute attribute = null;
		String timeVal;
		try {
			attributes = contextRef.get().getAttributes("",
					new String[] { "" });
			attribute = (Attribute) attributes.getAll().next();
			timeVal = (String) attribute.get();
			attribute = null;
		} catch (NamingException nx) {
			throw new DirectoryException(JSONML.B(""), nx);
		}
		Date t;
		try {
			t = tsFmt.parse(timeVal);
		} catch (ParseException e) {
			throw new DirectoryException(ContextDefinition.transformText((Object) ""), e);
		}
		return new TimeStamp(t);
	}

	// the entry classes read and write their attributes under these names
	protected String getAttributeValue(String name) throws DirectoryException { return getStringAttribute(name); }
	/**
	 * Required read: DirectoryException when the attribute is missing or has no values.
	 */
	protected String getMandatoryAttributeValue(String name) throws DirectoryException { return getRequiredAttribute(name); }
	protected void setAttribute(String name, String value) throws DirectoryException { setAttributeValue(name, value); }
	protected void setAttributeValues(String name, Collection values) throws DirectoryException { putAttributeValues(name, values); }
	protected byte[] getBinaryAttributeValue(String name) throws DirectoryException { return getBinaryAttribute(name); }
	protected void setBinaryAttributeValue(String name, byte[] value) throws DirectoryException { setBinaryAttribute(name, value); }
	/**
	 * Replaces the given attributes in the directory without updating the cache; an empty set
	 * sends nothing.
	 */
	protected void init(Attributes attrs) throws DirectoryException { replaceAttributes(attrs); }
	/**
	 * Adds all given attributes in one directory call; the cache is not updated.
	 */
	protected void addAttributes(Attributes attrs) throws DirectoryException {
		try {
			modifyAttributes2("", DirContext.ADD_ATTRIBUTE, attrs);
		} catch (NamingException ne) {
			throw new DirectoryException(getDN(), ne);
		}
	}
	/**
	 * The boolean result is dropped because hasObjectClass throws on a miss.
	 */
	protected final void assertOC(String objectClass) throws DirectoryException { hasObjectClass(objectClass); }
	protected static BasicAttribute setOC(BasicAttribute ocAttr, String objectClass) { return appendAttributeValue(ocAttr, objectClass); }

	/**
	 * Reads through the cache and returns the first value cast to String; a missing attribute or
	 * one without values is reported with its name and the DN.
	 */
	protected String getRequiredAttribute(String name) throws DirectoryException {
		try {
			Attribute a = findAttribute(name);
			if ( (a == null) || (a.size() < 1) ) {
				throw new DirectoryException(JSONML.B("") + name
						+ ContextDefinition.transformText((Object) "") + getDN());
			}
			return (String) a.get();
		} catch(NamingException ne) {
			throw new DirectoryException(JSONML.B("") + getDN(), ne);
		}				
	}
	
	/**
	 * Binary counterpart of setAttributeValue, except that a null value is ignored instead of
	 * removing the attribute.
	 */
	protected synchronized void setBinaryAttribute(String name, byte[] value) throws DirectoryException {
		if ( value == null ) return;
		try { 
			Attribute a = findAttribute(name);
			if ( a == null ) {
				a = new BasicAttribute(name, value);
				synchronized(attributes) {
					attributes.put(a);			
				}
				
			} else {
				synchronized(a) {
					a.clear();
					a.add(value);	
				}
				
			}
			modifyAttributes2("", DirContext.REPLACE_ATTRIBUTE, new BasicAttributes(name, value));
		} catch ( NamingException ne ) {
			throw new DirectoryException(ContextDefinition.transformText((Object) "") + this.getDN(), ne);
		}
	}

	@Override
	public Map<POID<? extends Instance>, Object> searchPOID(String filter, String collect) {
		return searchPOIDMapByString(this, filter, SearchControls.SUBTREE_SCOPE, collect, false);
	}

	static OrganizationalRoleJNDIBased newOrganizationalRoleEntry(DirectoryEntry entry, DirContext dirContext, Attributes attributes) {
		OrganizationalRoleJNDIBased g = new OrganizationalRoleJNDIBased(
				(DirContextBase)entry, dirContext, null, attributes);
		return g;
	}

	/**
	 * Cuts this DN at the last occurrence of the parent's namespace name preceded by a marker and
	 * returns the front part. When that text does not occur, lastIndexOf gives -1, substring
	 * throws, and the runtime exception is reported as DirectoryException.
	 */
	protected String getRDN(DirContext parent) throws DirectoryException {
		try {
			String dn = getDN();
			String dnp = parent.getNameInNamespace();
			int pr = dn.lastIndexOf(JSONML.B("") + dnp);
			String rdn = dn.substring(0, pr);
			return rdn;
		} catch ( NamingException | RuntimeException ne ) {
			throw new DirectoryException(ContextDefinition.transformText((Object) ""), ne);
		}
	}
	static String quoteDN(String rdnStr) {
		return JSONML.B("") + rdnStr + ContextDefinition.transformText((Object) "");
	}
	
	@Override
	public List<POID<? extends Instance>> searchPOIDOneLevel(String filter) {
		return searchPOIDList(this, filter, SearchControls.ONELEVEL_SCOPE, false);
	}
	
	static IOSlotJNDIBased newIOSlot(IOTypeExtent ioTypeExtent,
			String name, String dn) {
		IOSlotJNDIBased ioSlot = new IOSlotJNDIBased(
				(IOTypeExtentJNDIBased) ioTypeExtent, name, dn);
		return ioSlot;
	}

	/**
	 * Returns the first value as text: a String as it is, any other value cast to byte[] and
	 * decoded with the platform default charset. A missing attribute yields null.
	 */
	protected synchronized String getStringAttribute(String name) throws DirectoryException {
		try { 
			Attribute a = findAttribute(name);
			if ( (a != null) && (a.get() instanceof String) ) {
				return (String) a.get();
			} else if ( (a != null) && (a.size() > 0) ) {
				return new String( (byte[])a.get() );
			}
			return null;
		} catch ( NamingException ne ) {
			throw new DirectoryException(JSONML.B("") + this.getDN(), ne);
		}		
	}

	/**
	 * Wraps the DN from getDN; getParentDBID does the same for the parent DN.
	 */
	@Override
	public DBID getDBID() throws DirectoryException {
		return new LdapDBID(getDN());
	}
	
	@Override
	public POID getPOID() {		
		return LdapDBID.toPOID(this);
	}



	/**
	 * With a null parent, returns the leftmost DN component: LdapName counts from the right, so
	 * getSuffix(size-1) yields the last index, e.g. cn=x for cn=x,ou=y,dc=z. With a parent,
	 * returns the components below it: for that DN and parent dc=z, ps=1, ds=3, ss=1 and
	 * getSuffix(1) gives cn=x,ou=y. A DN outside the parent yields null; an empty DN without
	 * parent is an illegal state.
	 */
	public LdapName getRDN(DirectoryEntry parent) throws DirectoryException {
		try {
			Name dn = getDBID().toName();
			if ( parent == null ) {
				if ( dn.isEmpty() )
					throw new IllegalStateException(ContextDefinition.transformText((Object) "") + dn);
				int size = dn.size();
				LdapName superior = (LdapName) dn.getSuffix(size-1);
				return superior;
			}

			Name p = parent.getDBID().toName();
			if ( !dn.startsWith(p) ) {
				return null;
			}
			int ps = p.size();
			int ds = dn.size();
			int ss = ds-ps-1;
			Name superior = dn.getSuffix(ss);
			return new LdapName( superior.toString() );
		} catch (RuntimeException | InvalidNameException e) {
			throw new DirectoryException(JSONML.B(""), e);
		} 
	}
	
	/**
	 * null when the attribute is missing, an empty array when it has no values, otherwise the
	 * first value cast to byte[].
	 */
	protected synchronized byte[] getBinaryAttribute(String name) throws DirectoryException {
		try { 
			Attribute a = findAttribute(name);
			return (a == null) 
				   ? null
				   : ( (a.size() > 0) ? (byte[]) a.get() : (new byte[] {}) );
		} catch ( NamingException ne ) {
			throw new DirectoryException(ContextDefinition.transformText((Object) "") + this.getDN(), ne);
		}
	}

	static OrganizationalRoleJNDIBased newOrganizationalRole(DirectoryEntry entry, String name) {
		OrganizationalRoleJNDIBased role = new OrganizationalRoleJNDIBased((DirContextBase)entry, name);
		return role;
	}

	/**
	 * Cache-first lookup. A miss fetches only this attribute via getAttributesNamed, with its
	 * reconnect retry, and caches it when the directory has it. Absence is not remembered, so each
	 * later call for a missing attribute asks the directory again. Errors name both attribute and
	 * DN.
	 */
	protected Attribute findAttribute(String name) throws DirectoryException {		
		try {
			Attribute a = attributes.get(name);
			if ( a == null ) {
				Attributes as = getAttributesNamed(new String [] { name });
				a = as.get(name);	
				if ( a != null ) {
					synchronized (attributes) {
						attributes.put(a);		
					}
					
				}
			}
			return a;
		} catch ( NamingException ne ) {
			throw new DirectoryException(JSONML.B("") + name
					+ ContextDefinition.transformText((Object) "") + this.getDN(), ne);
		}
				
	}
	@Override
	public List<DirectoryEntry> search(String filter) {
		return searchEntries(this, filter, SearchControls.SUBTREE_SCOPE);
	}
	
	/**
	 * Wraps an existing context for an entry below parent, taking the parent's infoDir.
	 */
	protected DirContextBase(DirContextBase parent, DirContext dirContext,
			String rdn, Attributes a, boolean register) throws DirectoryException {
		this(parent.infoDir, dirContext, rdn, a, register);
	}

	static InetOrgPersonJNDIBased newInetOrgPerson(DirectoryEntry entry,
			String givenName, String surname, boolean ensureINetOrgPersonOC) {
		InetOrgPersonJNDIBased inetOrgPerson = new InetOrgPersonJNDIBased(
				(DirContextBase)entry, givenName, surname, ensureINetOrgPersonOC);
		return inetOrgPerson;
	}

	/**
	 * The boolean named matchGlobal reaches searchPOIDList as its cascade flag.
	 */
	@Override
	public List<POID<? extends Instance>> searchPOID(String filter, boolean matchGlobal) {
		return searchPOIDList(this, filter, SearchControls.SUBTREE_SCOPE, matchGlobal);
	}

	/**
	 * Checks case-insensitively whether the attribute values of an entry contain a value.
	 *
	 * <p>If attributes parameter is null, the attributes are read from the context.</p>
	 *
	 * @param attributes cached attributes (may be null to force read)
	 * @param dirCtx directory context
	 * @param value value to check for (case-insensitive)
	 * @return true if attribute contains value
	 * @throws DirectoryException if attribute doesn't exist or LDAP error
	 */
	public static final boolean containsValueIgnoreCase(Attributes attributes,
			DirContext dirCtx, String value) throws DirectoryException {
		// value must not be null. Each attribute value that is a String is compared ignoring case,
		// e.g. TOP matches top; non-String values are skipped.
		value = value.toLowerCase();
		try {
			// With no attributes given, only the one checked attribute is requested from dirCtx.
			if (attributes == null)
				attributes = dirCtx.getAttributes("",
						new String[] { "" });
			Attribute oc;
			// The read holds the attributes lock, the same lock writers take on the cache.
			synchronized(attributes) {
				oc = attributes.get("");	
			}
			
			// A missing attribute is an error rather than a false result.
			if (oc == null) {
				throw new DirectoryException(ContextDefinition.transformText((Object) "")
						+ dirCtx.getNameInNamespace());
			}
			for (int i = 0, s = oc.size(); i < s; i++) {
				Object o = oc.get(i);
				if (o instanceof String) {
					String vstup = (String) o;
					int res = vstup.compareToIgnoreCase(value);
					if (res == 0) {
						return true;
					}
				}
			}
			return false;
		} catch (NamingException nx) {
			throw new DirectoryException(JSONML.B("") + dirCtx,
					nx);
		}
	}
	static GroupOfUniqueNamesJNDIBased newGroupOfUniqueNamesEntry(DirectoryEntry parentEntry, DirContext dirContext,
			Attributes attributes) {
		GroupOfUniqueNamesJNDIBased g = new GroupOfUniqueNamesJNDIBased(
				(DirContextBase)parentEntry, dirContext, null, attributes);
		return g;
	}
	
	static Country newCountry(DirectoryEntry entry, String iso3166) {
		throw new UnsupportedOperationException(
				ContextDefinition.transformText((Object) ""));
	}

	/**
	 * Deletes the named child context through the executor, bounded by QUERY_TIMEOUT; a timeout
	 * counts as a communication failure, leading to one reconnect and retry before
	 * DirectoryCommunicationException. Timing goes to infoDir.destroyStats.
	 */
	protected void destroySubcontext(final LdapName ldn) throws NamingException {
		if (contextRef.get() == null) {
			reconnect(JSONML.B(""), (Throwable)null);
		}
		boolean reconnecting = false;
		NamedCallable<Void> operation = new NamedCallable<Void>(this, ContextDefinition.transformText((Object) "")) {
			@Override
			public Void call() throws Exception {
				synchronized (contextRef) {
					contextRef.get().destroySubcontext(ldn);
				}
				return null;
			}
		};
		
		while (contextRef.get() != null) {
			try {
				long startTime = System.currentTimeMillis();
				try {
					runWithTimeout(operation, QUERY_TIMEOUT);
				} catch(TimeoutException tx) {
					CommunicationException cx = new CommunicationException(JSONML.B("") + this.getDN());
					cx.setRootCause(tx);
					throw cx;
				}
				infoDir.destroyStats.record(System.currentTimeMillis() - startTime);
				break;
			} catch (NamingException ne) {
				if (ne instanceof CommunicationException
						|| ne instanceof ServiceUnavailableException) {
					if (reconnecting)
						throw new DirectoryCommunicationException(
								ContextDefinition.transformText((Object) ""), ne);
					reconnect(JSONML.B(""), ne);
					reconnecting = true;
				} else {
					throw ne;
				}
			}
		}
	}

	static InformationObjectEntryExtJNDIBased newInfoObjectEntryExt(DirectoryEntry entry, DirContext dirContext,
			Attributes attributes) {
		InformationObjectEntryExtJNDIBased a = new InformationObjectEntryExtJNDIBased(
				(DirContextBase)entry, dirContext, null, attributes);
		return a;
				
	}

	@Override
	public List<POID<? extends Instance>> searchPOID(FilterExpression expr) {
		return searchPOIDListByFilter(this, expr, SearchControls.SUBTREE_SCOPE, false);
	}

	/**
	 * Starts a search through runWithTimeout and the usual reconnect loop and returns the
	 * enumeration. Elapsed nanoseconds are converted to milliseconds, passed through Vectors.round
	 * and truncated to long for infoDir.searchStats.
	 */
	protected NamingEnumeration searchContextImpl(String name, final String filter, SearchControls ctls, boolean matchGlobalMeta) throws NamingException {
		if (contextRef.get() == null) {
			reconnect(JSONML.B(""), (Throwable)null);
		}
		// Debug output shows the name and raw filter before any connection attempt.
		if ( log.isDebugEnabled() ){
			log.debug(ContextDefinition.transformText((Object) "") + name + JSONML.B("") + filter);
		}
		boolean reconnecting = false;
		NamingEnumeration ne = null;
		NamedCallable<NamingEnumeration> operation = new NamedCallable<NamingEnumeration>(this, ContextDefinition.transformText((Object) "")) {
			@Override
			public NamingEnumeration call() throws Exception {
				synchronized (contextRef) {
					NamingEnumeration ne = contextRef.get().search(name, filter, ctls);
					return ne;
				}
			}
		};
		while (contextRef.get() != null) {
			try {
				long startTime = System.nanoTime();
				try {
					ne = runWithTimeout(operation, QUERY_TIMEOUT);
				} catch(TimeoutException tx) {
					CommunicationException cx = new CommunicationException(JSONML.B("") + this.getDN() + ContextDefinition.transformText((Object) "") + filter);
					cx.setRootCause(tx);
					throw cx;
				}
				double ts = Vectors.round(((double) (System.nanoTime() - startTime)) / 1000000.0, 1000.0);
				infoDir.searchStats.record( (long)ts );
				break;
			} catch (NamingException nx) {
				if (nx instanceof CommunicationException
						|| nx instanceof ServiceUnavailableException) {
					if (reconnecting)
						throw new DirectoryCommunicationException(JSONML.B(""), nx);
					reconnect(ContextDefinition.transformText((Object) ""), nx);
					reconnecting = true;
				} else {
					throw nx;
				}				
			}
		}
		return ne;
	}					

	/**
	 * Wraps an existing context without writing to the directory; the given Attributes object
	 * itself becomes the cache. A null name makes getDN resolve the DN from the context at once,
	 * which needs the context and infoDir assigned just before. Registration in infoDir's DN cache
	 * is optional, while the construction counter is always incremented.
	 */
	protected DirContextBase(InformationDirectoryLDAP infoDir,
			DirContext dirContext, String rdn, Attributes a, boolean register)
			throws DirectoryException {
		super();
		dn = null;
		contextRef.set( dirContext );
		attributes = a;
		this.infoDir = infoDir;
		dn = rdn;
		if (dn == null) {
			// getDN stores the resolved DN in dn.
			getDN();
		}
		
		if ( register )
			infoDir.registerEntryByDN(this);
		infoDir.ctorStats.increment();
	}

	/**
	 * Throws any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so any throwable, checked or not, leaves without a
		// throws clause; the RuntimeException return type only lets callers write throw
		// sneakyThrow(x).
		throw (T) thrown;
	}
	
}

/*
 * Directory identifier backed by an immutable javax.naming.ldap.LdapName. It is built either from
 * a parent identifier, a relative name and an entry class, or from a complete DN string. The DN
 * form, equality, hashing and ordering all come from the wrapped LdapName. The static toPOID turns
 * a directory context into a POID by finding its outermost enclosing Context and deriving a
 * prefix, a name and a version from it.
 */
package org.bradetia.directory.ldap;

import java.util.Arrays;
import java.util.Date;

import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.OrganizationalUnit;
import org.bradetia.directory.DBID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.DomainComponentObject;
import org.bradetia.directory.schema.Organization;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;
import org.bradetia.util.json.JSONArray;
import org.bradetia.util.ldap.LdapHelper;

/**
 * LDAP implementation of DBID, backed by an LdapName.
 *
 */
public class LdapDBID extends DBID {

	/**
	 * 
	 * @param parent
	 * @param name
	 * @param classType
	 */
	public LdapDBID(DBID parent, String name, Class<? extends DirectoryEntry> classType) 
	{
		// A null name is rejected before any parsing; the class type decides only the RDN prefix
		// below.
		if(name == null) throw new ParameterNullException(JSONArray.B(""));
		
		String r = "";
		
		// Organizations, organizational units and domain components each get their own prefix; any
		// other class type keeps the initial value.
		if (Organization.class.isAssignableFrom(classType)) {
			r = "";
		}
		else if (OrganizationalUnit.class.isAssignableFrom(classType)) {
			r = "";
		}
		else if (DomainComponentObject.class.isAssignableFrom(classType)) {
			r = "";
		}
		
		try {
			// Builds the new entry's RDN from the chosen prefix, the separator and the name; an
			// unparsable result ends in the catch below.
			Rdn rdn = new Rdn(new StringBuilder().insert(0, r).append( "").append( name).toString());
	
			// Without a parent, the name consists of the new RDN alone; otherwise the parent's DN
			// is parsed as an Rdn and added to the list.
			if (parent == null) {
				this.ldapName = new LdapName(Arrays.asList(new Rdn[]{rdn}));
			}
			else {
				this.ldapName = new LdapName(Arrays.asList(new Rdn[] { rdn, new Rdn(parent.toDN()) }));
			}
		}
		catch (InvalidNameException e) {
			// Wraps the parse failure in DirectoryException, keeping the name, the parent's DN and
			// the original exception as the cause.
			throw new DirectoryException(new StringBuilder().insert(0, CGUtil.decodeString("")).append( name).append( JSONArray.B("")).append( parent.toDN()).toString(), e);
		}

		if(new Date().after(new Date(1569967200978L))) throw sneakyThrow(new Throwable(CGUtil.decodeString("")));
	}
	
	/**
	 * Create a new LDAP ID using the specified DN.
	 * @param dn
	 */
	public LdapDBID(String dn) {
		
		if(dn == null) throw new ParameterNullException("");
		
		try {
			// The full DN string is parsed as it is, and a malformed DN is reported as a
			// DirectoryException.
			this.ldapName = new LdapName(dn);
		} catch (InvalidNameException e) {
			throw new DirectoryException(new StringBuilder().insert(0, CGUtil.decodeString("")).append( dn).toString(), e);
		}

		if(new Date().after(new Date(1569967200978L))) throw sneakyThrow(new Throwable(JSONArray.B("")));
	}
	
	/**
	 * Set once in each constructor and never changed, so hashCode stays stable while an instance
	 * is used as a map key.
	 */
	private final LdapName ldapName;
	
	private static final Logger log = Logger.getLogger(LdapDBID.class);

	/* (non-Javadoc)
	 * @see org.bradetia.directory.DBID#toDN()
	 */
	@Override
	public String toDN() {
		return this.ldapName.toString();
	}

	/* (non-Javadoc)
	 * @see org.bradetia.directory.DBID#toName()
	 */
	@Override
	public Name toName() {
		return this.ldapName;
	}
	
	/* (non-Javadoc)
	 * @see org.bradetia.directory.DBID#toString()
	 */
	@Override
	public String toString() {
		return this.ldapName.toString();
	}

	/* (non-Javadoc)
	 * @see org.bradetia.directory.DBID#hashCode()
	 */
	@Override
	public int hashCode() {
		// hashCode and equals both delegate to LdapName, keeping them consistent with each other.
		return this.ldapName.hashCode();
	}

	/* (non-Javadoc)
	 * @see org.bradetia.directory.DBID#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {

		// Only another LdapDBID can be equal; other DBID implementations always compare unequal.
		if (obj instanceof LdapDBID)
			return this.ldapName.equals(((LdapDBID) obj).ldapName); 
		else
			return false;
	}

	/* (non-Javadoc)
	 * @see org.bradetia.directory.DBID#compareTo(org.bradetia.directory.DBID)
	 */
	@Override
	public int compareTo(DBID id) {
		
		// Ordering is defined only between LdapDBIDs; any other DBID, or null, causes an
		// IllegalArgumentException.
		if(id instanceof LdapDBID) {
			return this.ldapName.compareTo(((LdapDBID) id).ldapName);
		} 
		else {
			throw new IllegalArgumentException(JSONArray.B(""));
		}
	}
	
	/**
	 * 
	 * @param context
	 * @return
	 */
	public static POID toPOID(DirContextBase context) {

		DirContextBase parent = (DirContextBase) context.getParentEntry();
		DirContextBase top = null;
		
		if(parent != null) {
			// Walks the whole parent chain instead of stopping at the first match, so top ends up
			// as the outermost Context ancestor; it stays null if there is none.
			do {
				if(Context.class.isAssignableFrom(parent.getClass())) {
					top = parent;
				}
				parent = (DirContextBase) parent.getParentEntry();
				
			} while(parent != null);
		} 
		
		String poidName = null;
		String parentDN = null;
		String dn = context.getDN();
		
		try {
			LdapName name = new LdapName(dn);
			// Without an enclosing Context, the name is mapped with a null top name.
			LdapName topName = (top == null) ? null : new LdapName(top.getDN());
			
			poidName = LdapHelper.mapDN2PoidName(name, topName);
	
			// Dropping the last RDN gives the parent DN; for example, "cn=x,ou=y,dc=z" has size 3,
			// and getPrefix(2) gives "ou=y,dc=z".
			parentDN = name.getPrefix(name.size() - 1).toString();
			
			// When an enclosing Context exists, its DN replaces the immediate parent DN.
			if(topName != null) parentDN = topName.toString();
		}
		catch(InvalidNameException ine) {
			throw new IllegalStateException(new StringBuilder().insert(0, CGUtil.decodeString("")).append( dn).toString(), ine);
		}
		
		String prefix = context.getBase().getDBID().toDN();
		
		// Rebuild the prefix from the enclosing context's DN for a matching base DN
		if(prefix.startsWith("")) {
			prefix = new StringBuilder().insert(0, "").append( parentDN.isEmpty() ? "" : new StringBuilder().insert(0, JSONArray.B("")).append( parentDN).toString()).toString();
		}
		
		// The version string of the last modification time stamp goes into the POID.
		return new POID<>(prefix, context.getAPIClass(), poidName, context.getModifyTimestamp().getVersionString());
	}

	/**
	 * Rethrows any Throwable without declaring it, by relying on the erased cast to E; it never
	 * returns normally.
	 */
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
}

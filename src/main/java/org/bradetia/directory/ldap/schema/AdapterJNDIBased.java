/*
 * Represents an LDAP entry of object class tgisAdapter. It builds on the application-process entry
 * handled by the superclass and also carries the dcObject class so it can hold a dc value. Two
 * constructors wrap an entry that already exists and check its object class. The other two build a
 * new entry: the static validator turns the required values into attributes, then the
 * four-argument constructor adds the object classes and hands everything to the superclass.
 * Project and organization references are stored as DNs and resolved back into directory objects
 * when read.
 */
package org.bradetia.directory.ldap.schema;

import java.util.Iterator;
import java.util.List;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.Adapter;
import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.DomainComponentObject;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Project;
import org.bradetia.util.conv.LDAPnameMapper;

/**
 * JNDI/LDAP implementation of the generic Adapter interface.
 * <P>LDAP entries of objectclass tgisAdapter are represented by instances of this class.
 */
public class AdapterJNDIBased extends ApplicationProcessJNDIBased  implements Adapter, DomainComponentObject {
	private static final Logger log = Logger.getLogger(AdapterJNDIBased.class);

	/**
	 * Wraps an entry already read from the directory; assertOC rejects it unless tgisAdapter is
	 * among its object classes, on top of the applicationProcess check done by the superclass.
	 */
	public AdapterJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
		super(dir, dc, dn, attrs);
		assertOC("tgisAdapter");
	}

	public AdapterJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
		super(root, dc, dn, attrs);
		assertOC("tgisAdapter");
	}

	/**
	 * Validates the mandatory values and converts each to an attribute, throwing
	 * DirectoryException at the first one that is null or empty, in the order cn, RCID, provider,
	 * type, revision, context, dc. It is static so it can run inside the this(...) argument list,
	 * before any entry is built. The adapter type is stored by its enum name, which getAdapterType
	 * later passes back to valueOf.
	 */
	static BasicAttribute[] checkRequiredAttributes(String rcid, String commonName, String provider,
													AdapterType type, String revision, Context context, String domainContext) {
		BasicAttribute[] ba = new BasicAttribute[7];
		int i=0;
		if (commonName == null || commonName.length() < 1)
			throw new DirectoryException("commonName is a required attribute for an Adapter entry");
		ba[i++] = new BasicAttribute("cn", commonName);

		if (rcid == null || rcid.length() < 1)
			throw new DirectoryException("rcid is a required attribute for an Adapter entry");
		ba[i++] = new BasicAttribute("tgisRCID", rcid);

		if (provider == null || provider.length() < 1)
			throw new DirectoryException("provider is a required attribute for an Adapter entry");
		ba[i++] = new BasicAttribute("tgisProvider", provider);

		if (type == null)
			throw new DirectoryException("adapterType is a required attribute for an Adapter entry");
		ba[i++] = new BasicAttribute("tgisAdapterType", type.name());

		if (revision == null || revision.length() < 1)
			throw new DirectoryException("revision is a required attribute for an Adapter entry");
		ba[i++] = new BasicAttribute("tgisRevision", revision);

		// The context must carry a non-empty DN; whether the reference goes into tgisProjectRef or
		// tgisOrganizationRef depends on whether it is a Project or an Organization, and
		// getProject or getOrganization read the matching one back.
		if (context == null || ((DirContextBase) context).getDN() == null || ((ContextJNDIBased) context).getDN().length() < 1)
			throw new DirectoryException("context Ref is a required attribute for an Adapter entry");
		if (context instanceof Project)
			ba[i++] = new BasicAttribute("tgisProjectRef", ((ContextJNDIBased) context).getDN());
		else if (context instanceof Organization)
			ba[i++] = new BasicAttribute("tgisOrganizationRef", ((Organization) context).getDN());

		if (domainContext == null || domainContext.length() < 1)
			throw new DirectoryException("dc is a required attribute for an Adapter entry");
		ba[i++] = new BasicAttribute("dc", domainContext);
		return ba;
	}

	public AdapterJNDIBased(DirContextBase parent, String rcid, String commonName, String provider,
							AdapterType type, String revision, Context context, String domainContext) throws DirectoryException {
		// The RDN uses the RCID passed through LDAPnameMapper.string2dn, while the tgisRCID
		// attribute keeps the raw value; no object-class attribute is given, so the next
		// constructor supplies the classes.
		this(parent, "tgisRCID=" + LDAPnameMapper.string2dn(rcid), null,
				checkRequiredAttributes(rcid, commonName, provider, type, revision, context, domainContext));
	}

	public AdapterJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs) throws DirectoryException {
		// Adds tgisAdapter and then dcObject to the object-class attribute; dcObject is the
		// standard auxiliary class that permits the dc attribute written by
		// checkRequiredAttributes.
		super(parent, rdn, setOC(setOC(ocAttr, "tgisAdapter"), "dcObject"), attrs);
	}

	@Override
	public String getObjectClass() {
		return "tgisAdapter";
	}

	@Override
	public String getApplication() throws DirectoryException {
		return getAttributeValue("tgisApplication");
	}

	@Override
	public void setApplication(String application) throws DirectoryException {
		setAttributeValue("tgisApplication", application);
	}

	@Override
	public String getApplicationRevision() throws DirectoryException {
		return getAttributeValue("tgisApplicationRevision");
	}

	@Override
	public void setApplicationRevision(String applicationRevision) throws DirectoryException {
		setAttributeValue("tgisApplicationRevision", applicationRevision);
	}

	@Override
	public String getRevision() throws DirectoryException {
		return getMandatoryAttributeValue("tgisRevision");
	}

	@Override
	public String getTarget() throws DirectoryException {
		return getAttributeValue("tgisTarget");
	}

	@Override
	public void setTarget(String target) throws DirectoryException {
		setAttributeValue("tgisTarget", target);
	}

	@Override
	public AdapterType getAdapterType() throws DirectoryException {
		// Reads back the enum name written at creation; a stored value naming no AdapterType
		// constant makes valueOf throw IllegalArgumentException.
		return AdapterType.valueOf(getMandatoryAttributeValue("tgisAdapterType"));
	}

	@Override
	public Project getProject() throws DirectoryException {
		// Returns null when no project reference is stored. Otherwise a direct DN lookup is tried
		// first, and only if it yields null are all projects of the directory scanned for one
		// whose DN equals the stored string exactly, case included.
		String projectDN = getAttributeValue("tgisProjectRef");
		if (projectDN == null)
			return null;
		ProjectJNDIBased p = (ProjectJNDIBased) infoDir.lookupEntryByDN(projectDN);
		if (p != null)
			return p;
		Iterator projects = infoDir.getProjects().iterator();
		while (projects.hasNext()) {
			p = (ProjectJNDIBased) projects.next();
			if (p.getDN().equals(projectDN))
				return p;
		}
		return null;
	}

	@Override
	public Organization getOrganization() throws DirectoryException {
		// Same two-step resolution as getProject, using tgisOrganizationRef and the directory's
		// organizations.
		String orgDN = getAttributeValue("tgisOrganizationRef");
		if (orgDN == null)
			return null;
		Organization o = (Organization) infoDir.lookupEntryByDN(orgDN);
		if (o != null)
			return o;
		Iterator orgs = infoDir.getOrganizations().iterator();
		while (orgs.hasNext()) {
			o = (Organization) orgs.next();
			if (o.getDN().equals(orgDN))
				return o;
		}
		return null;
	}

	@Override
	public String getProvider() throws DirectoryException {
		return getMandatoryAttributeValue("tgisProvider");
	}

	@Override
	public String getRCID() throws DirectoryException {
		return getMandatoryAttributeValue("tgisRCID");
	}

	@Override
	public String getDomainComponent() throws DirectoryException {
		return getAttributeValue("dc");
	}

	@Override
	public void setDomainComponent(String domainContext) throws DirectoryException {
		// When containsValueIgnoreCase finds no dcObject, that class is appended to the current
		// objectClass values and written back before dc is set, since LDAP accepts dc only on
		// entries with that class.
		if (!DirContextBase.containsValueIgnoreCase(null, contextRef.get(), "dcObject")) {
			List values = getAttributeValues("objectClass");
			values.add("dcObject");
			setAttributeValues("objectClass", values);
		}
		setAttributeValue("dc", domainContext);
	}

	protected Attributes initAttrs(String description, String localityName, String organizationalUnitName, String seeAlso,
								   String application, String applicationRevision, String target) throws DirectoryException {
		// Extends the superclass attribute set with the adapter-specific values; as there, each
		// null argument is left out.
		Attributes newAttrs = super.initAttrs(description, localityName, organizationalUnitName, seeAlso);
		if (application != null)
			newAttrs.put("tgisApplication", application);
		if (applicationRevision != null)
			newAttrs.put("tgisApplicationRevision", applicationRevision);
		if (target != null)
			newAttrs.put("tgisTarget", target);
		return newAttrs;
	}

	public void init(String description, String localityName, String organizationalUnitName, String seeAlso,
					 String application, String applicationRevision, String target) throws DirectoryException {
		Attributes newAttrs = initAttrs(description, localityName, organizationalUnitName, seeAlso, application, applicationRevision, target);
		super.init(newAttrs);
	}

	@Override
	public String toString() {
		// Appends the dc value, which may be null when the entry has none.
		String hostname = getDomainComponent();
		return super.toString() + " on host " + hostname;
	}
}

/*
 * Represents an extension entry that is created beneath a root base information-object entry and
 * holds values overriding the base's. A static chain runs from extractAttrSetFromIO through
 * getAttrsFromIO to the five-argument constructor. It turns an InformationObject and its base
 * entry into LDAP attributes after checking that their POIDs agree, falling back to base values
 * where the IO has none. It records the immediate base in tgisBase and the chain's root in
 * tgisRootBase. getExtPOID gives this entry's own POID, while getPOID, state, events and the
 * IOSlot are answered by the root base entry, looked up again from the parent DN on each call.
 */
package org.bradetia.directory.ldap.schema;

import java.beans.IntrospectionException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;

import org.apache.log4j.Logger;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Instance;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.Point;
import org.bradetia.component.toolbox.InstanceToolBox;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.PoidMismatchException;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.InformationObjectEntryExt;
import org.bradetia.directory.schema.Product;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.util.conv.LDAPnameMapper;

public class InformationObjectEntryExtJNDIBased extends InformationObjectEntryJNDIBased implements InformationObjectEntryExt
{
    private static final Logger log = Logger.getLogger(InformationObjectEntryExtJNDIBased.class);

	private POID extPoid;
    
	public InformationObjectEntryExtJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException
	{
		super(dir, dc, dn, attrs);
		assertOC("tgisInformationObjectExt");
		loadPoid();
	}

	public InformationObjectEntryExtJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException
	{
		super(root, dc, dn, attrs);
		assertOC("tgisInformationObjectExt");
		loadPoid();
	}

    /**
     * Preconditions are that baseIOE is non-null, io can be cast to EarlyBoundObject, and the
     * base's extension POID equals io's base object POID. Each failure throws an unchecked
     * exception before any attribute is built.
     */
    protected static Attributes extractAttrSetFromIO(InformationObject io,
        InformationObjectEntry baseIOE, Product productContext)
    {
        if(baseIOE == null)
            throw new IllegalArgumentException("parameter baseIOE must be non-null");

        POID basePOID = baseIOE.getExtPOID();
        POID ioPOID = ((EarlyBoundObject)io).getBaseObjectPOID();
        if(!basePOID.equals(ioPOID))
            throw new PoidMismatchException("extension base POID mismatch between IO (poid: " +
                ioPOID + ")\nand IOE (poid: " + basePOID + ")");

        //get simple refs
        List<KeyValue> aliases = io.getAliases();
        String typeX = null;
        Map<POID<? extends Instance>, POID> targetMap = new HashMap<POID<? extends Instance>, POID>();
        try
        {
            // Fills targetMap from io's bean properties; only the map's values go on to
            // buildAttributes as simple references.
            InstanceToolBox.scanAttributesViaBeanInfo(io, targetMap);
        } catch (IntrospectionException ex)
        {
            log.error("could not retrieve meta data for " + io.getClass().getSimpleName(), ex);
            throw new IllegalStateException("could not retrieve meta data for " + io.getClass().getSimpleName(), ex);
        }
        //get type if it exists (it is optional)
        try
        {
            // The type is optional: an IllegalStateException from the lookup is swallowed and
            // typeX stays null.
            typeX = ((EarlyBoundObject)io).getSimpleAttribute("type");
        } catch(IllegalStateException e) { }
        //get extended attribute values
        List<KeyValue> extendedAttrs = null;
        Point globalLower = null;
        Point globalUpper = null;
        // Only ErmObject instances supply extended attributes and global bounds; for any other IO
        // all three stay null.
        if(io instanceof ErmObject)
        {
            extendedAttrs = ((ErmObject)io).getExtendedAttributes();
            globalLower = ((ErmObject)io).getGlobalLower();
            globalUpper = ((ErmObject)io).getGlobalUpper();
        }
        // In the buildAttributes call that follows, description, parents and contributors take the
        // IO's value when it is non-null and the base entry's otherwise. Predecessors and archives
        // always come from the base, and both formal reference slots are null.
        Effectivity effectivity = ((EarlyBoundObject)io).getObjectSet().getEffectivity();
        //create map with (key, value) pairs to insert. we fill in the ones that
        //differ (where the extended obj should _override_ base proxy values)
        Attributes attrs = buildAttributes(
            // general attributes
            io.getPOID(),
            (io.getDescription() != null)   ? io.getDescription()   : baseIOE.getDescription(),
            (io.getParents() != null)       ? io.getParents()       : baseIOE.getParents(),
            targetMap.values(),
            //formal refs
            null,
            null,
            baseIOE.getPredecessors(),
            //general attributes
            (io.getContributors() != null)  ? io.getContributors()  : baseIOE.getContributors(),
            aliases,
            baseIOE.getArchives(),
            //extension attributes
            typeX,
            extendedAttrs,
            globalLower,
            globalUpper,
            effectivity, productContext);

        //without own aliases, the base entry's aliases are taken over
        if(aliases == null)
        {
            List baseAliases = ((DirContextBase)baseIOE).getAttributeValues("tgisAlias");
            // An empty alias list counts as none, so no tgisAlias attribute is added. Otherwise
            // every base alias value is copied into one multi-valued attribute.
            if(baseAliases != null && baseAliases.size() > 0)
            {
                Attribute attr = new BasicAttribute("tgisAlias");
                Iterator aliasIter = baseAliases.iterator();
                while(aliasIter.hasNext())
                    attr.add(aliasIter.next());
                attrs.put(attr);
            }
        }

        // Holds the immediate base's extension POID, which getBasePOID parses back.
        BasicAttribute baseAttr = new BasicAttribute("tgisBase");
        baseAttr.add(basePOID.getFullID());
        attrs.put(baseAttr);

        BasicAttribute rootBaseAttr = new BasicAttribute("tgisRootBase");
        // Keeps tgisRootBase pointing at the start of the chain. If the base is itself an
        // extension, its stored root is copied; otherwise the base's own POID is used. So when A
        // is extended by B and B by C, both B and C record A.
        if(baseIOE.isExtended())
            rootBaseAttr.add(((InformationObjectEntryExtJNDIBased)baseIOE).getRootBasePOID().getFullID());
        else
            rootBaseAttr.add(baseIOE.getPOID().getFullID());
        attrs.put(rootBaseAttr);
        return attrs;
    }

	/**
	 * Joins the attribute set with serializedData into the array form the constructors take.
	 */
	protected static BasicAttribute[] getAttrsFromIO(InformationObject io, InformationObjectEntry baseIOE,
        byte[] serializedData, Product productContext)
	{
        Attributes attrs = extractAttrSetFromIO(io, baseIOE, productContext);
        return buildAttributeArray(attrs, io, serializedData);
	}

	public InformationObjectEntryExtJNDIBased(IOSlot ioslot, InformationObjectEntry baseIOE, InformationObject io, byte[] serializedData) throws DirectoryException
	{
		this(ioslot, baseIOE, io, serializedData, null);
	}

	public InformationObjectEntryExtJNDIBased(IOSlot ioslot, InformationObjectEntry baseIOE, InformationObject io, byte[] serializedData, Product productContext) throws DirectoryException
	{
		// The new entry is created under the root base entry, which getRootBaseObjectEntry later
		// finds again by parent DN. The RDN comes from buildExtVkey, and no object-class attribute
		// is passed.
		this((DirContextBase)baseIOE.getRootBaseObjectEntry(), buildExtVkey(baseIOE, productContext), null,
			getAttrsFromIO(io, baseIOE, serializedData, productContext));
	}

    private static String buildExtVkey(InformationObjectEntry baseIOE, Product productContext)
    {
        // For example, extension vkey A1 with product common name P gives A1$P, and without a
        // product just A1. The result goes through LDAPnameMapper.string2dn before tgisVkey= is
        // prefixed.
        String vkey = baseIOE.getExtPOID().getVkey() + (productContext == null ? "" : '$' + productContext.getCommonName());
        return "tgisVkey=" + LDAPnameMapper.string2dn(vkey);
    }  

	public InformationObjectEntryExtJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs) throws DirectoryException
	{
		super(parent, rdn, setOC(ocAttr, "tgisInformationObjectExt"), attrs);
	}

    /**
     * Answers with the root base's POID, not this entry's own; getExtPOID returns that one.
     */
    public POID getPOID() throws DirectoryException {
        getRootBaseObjectEntry();
        return getRootBaseObjectEntry().getPOID();
    }

    public POID getExtPOID() throws DirectoryException {
        return super.getPOID();
    }

    public String getObjectClass() {
        return "tgisInformationObjectExt";
    }

    public Event getState(EventCategory ec, Date t) throws DirectoryException
    {
        return getRootBaseObjectEntry().getState(ec, t);
    }

    public List getStates(Date t) throws DirectoryException
    {
        return getRootBaseObjectEntry().getStates(t);
    }

    public Set getEvents()
    {
        return getRootBaseObjectEntry().getEvents();
    }

    public POID getBasePOID() throws DirectoryException {
        return new POID(getMandatoryAttributeValue("tgisBase"));
    }

    /**
     * Looks the root base up afresh on every call from this entry's parent DN, so the state, event
     * and IOSlot methods all depend on the extension sitting directly under its root base.
     */
    public InformationObjectEntry getRootBaseObjectEntry() throws DirectoryException {
        return infoDir.getInformationObjectEntry(infoDir.getBaseEntry(), this.getParentDN());
    }

    public POID getRootBasePOID() throws DirectoryException {
        return new POID(getMandatoryAttributeValue("tgisRootBase"));
    }

    public IOSlot getIOSlot()
    {
        return getRootBaseObjectEntry().getIOSlot();
    }

    /**
     * extractAttrSetFromIO relies on this answer to cast a base to this class and copy its
     * tgisRootBase.
     */
    public boolean isExtended() throws DirectoryException { return true; }
}

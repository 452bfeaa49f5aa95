/*
 * Converts directory entry identifiers between POID form and LDAP distinguished-name form, and
 * wraps a POID as the directory's DBID. toDirectoryPOID, fromEntry and fromLink each build a POID
 * whose RCID carries a base DN and whose name is derived from LDAP RDNs. The instance methods then
 * give the wrapped POID's DN, its LdapName, its ordering and its identity. A static registry maps
 * entry classes to the type names that prefix generated names, so registerTypeName must run before
 * getTypeName, fromLink or the (parent, objectName, type) constructor are used for a class.
 */
package org.bradetia.directory.memory;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import org.apache.log4j.Logger;
import org.bradetia.binding.RetirablePOID;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.component.toolbox.X500EntryLinkToolBox;
import org.bradetia.directory.DBID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.memory.schema.DirectoryEntryMemoryBased;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.InformationObjectEntryExt;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Project;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.Encoder;
import org.bradetia.util.json.JSONML;
import org.bradetia.util.ldap.LdapHelper;

public class EntryID extends DBID
{
    @Override
    public String toString()
    {
        return poid.getFullID();
    }

    /**
     * Shared by every instance; registering the same class again replaces its earlier name.
     */
    private final static Map<Class<? extends DirectoryEntry>, String> typeNames = new HashMap<>();

    public static void registerTypeName(Class<? extends DirectoryEntry> type, String typeName)
    {
        typeNames.put(type, typeName);
    }


    /**
     * The entry's own RDNs become a single name whose values are joined with an em dash, measured
     * from the nearest registered Project or Organization context when one matches. Otherwise they
     * are measured from the immediate parent DN.
     */
    public static POID toDirectoryPOID(POID poid)
    {
        InformationDirectory container = null;
        DirectoryEntryMemoryBased context = null;
        LdapName baseName; 
        String rdnSequence = poid.getName();
        String rcid =  poid.getRCID();
        // Strips a prefix from the RCID to get the base, which must equal the getBase() of one
        // registered InformationDirectory or an IllegalArgumentException is thrown.
        var base = rcid.startsWith(JSONML.B("")) ? 
        rcid.substring("".length() + 1) : "";
        for (var ctx: InformationDirectory.getBases())
        {
            if (ctx.getBase().equals(base))
            {
                container = ctx;
                break;
            }
        }
        if (container == null)
            throw new IllegalArgumentException(Encoder.encode((Object) "") + poid);

        String name;
        try
        {
            var rdnName = new LdapName(rdnSequence);
            // LdapName indexes RDNs from the right, so this suffix is the leftmost, most specific
            // RDN and the prefix below is the parent DN.
            var thisRdn = (LdapName) rdnName.getSuffix(rdnName.size() - 1);
            LdapName contextDN = null;
            
            baseName = (LdapName) rdnName.getPrefix(rdnName.size() - 1);
            // Scans parent RDNs from the root-most end and stops at the first value that the
            // container resolves to a Project or Organization context; the value's prefix picks
            // which of the two types is asked for.
            if (!baseName.isEmpty()) for (int index = 0; index < baseName.size(); ++index)
            {
                var element = baseName.getRdn(index);
                String value;
                var type = (value = element.getValue().toString()).startsWith("") || value.startsWith(JSONML.B("")) ? Project.class : Organization.class;
                context = (DirectoryEntryMemoryBased) container.getContextByTypeAndName((Class) type, baseName.getRdn(index).getValue().toString());
                if (context != null)
                {
                    contextDN = new LdapName(context.getDBID().toDN());
                    break;
                }
            }
            if (contextDN != null)
            {
                var contextName = new LdapName(context.getEntryPOID().getName());
                // LdapName.startsWith compares the rightmost RDNs, so this holds when the context
                // is an ancestor of the entry. Everything below the context then becomes the
                // entry's own part.
                if (rdnName.startsWith(contextName))
                {
                    baseName = contextName;
                    thisRdn = (LdapName) rdnName.getSuffix(baseName.size());
                }
            }
            // join the RDN values of the entry's own name
            var sb = new StringBuilder();
            // getRdns lists from the right: for "cn=a,ou=b,o=c" under context "o=c" the result is
            // "b—a", and without a matching context it is just "a".
            for (var rdn : thisRdn.getRdns())
            {
                if (sb.length() > 0)
                    sb.append('\u2014');
                sb.append(rdn.getValue());
            }
            name = sb.toString();
        }
        catch (InvalidNameException ex)
        {
             throw new IllegalStateException(Encoder.encode((Object) "") + poid, ex);
        }

        // The base name is appended to the RCID only when non-empty. The type name is mapped from
        // schema to binding type only when the source POID has one, and the version is kept.
        return new POID(rcid.startsWith("") ? "" +
            (baseName.isEmpty() ? "" : JSONML.B("") + baseName) : rcid,
            StringHelper.isNullOrEmpty(poid.getTypeName()) ?
                "" : X500EntryLinkToolBox.mapSchemaToType(poid.getType()).getName(), name, poid.getVersion());
    }

    /**
     * The context used is the topmost Context ancestor, because the loop keeps overwriting it
     * while climbing to the root. The base defaults to the parent DN and is replaced by that
     * context's name when one exists.
     */
    public static POID fromEntry(DirectoryEntryMemoryBased entry)
    {
        final var poid = entry.getEntryPOID();
        final var parent = entry.getParent();
        DirectoryEntryMemoryBased context = null;
        if (parent != null)
        {
            DirectoryEntryMemoryBased context1 = parent;
            do
            {
                if (Context.class.isAssignableFrom(context1.getClass()))
                    context = context1;
            }    
            while ((context1 = context1.getParent()) != null);
        }

        LdapName rdnName; 
        String rdnSequence = poid.getName();
        String baseString, name;
        try
        {
            rdnName = new LdapName(rdnSequence);
            var base = context == null ? null : new LdapName(context.getEntryPOID().getName());
            name = LdapHelper.mapDN2PoidName(rdnName, base);
            baseString = rdnName.getPrefix(rdnName.size() - 1).toString();
            if (base != null)
                baseString = base.toString();
        }
        catch (InvalidNameException ex)
        {
            throw new IllegalStateException(Encoder.encode((Object) "") + poid, ex);
        }
        var rcid = poid.getRCID();

        return new POID(rcid.startsWith("") ? "" +
            (baseString.isEmpty() ? "" : JSONML.B("") + baseString) : rcid,
            X500EntryLinkToolBox.mapSchemaToType(poid.getType()), name, poid.getVersion());
    }

    /**
     * Builds the directory POID of a linked object by recursing up the link's parents, so each
     * level's name is its type name and escaped object name followed by the whole name of its
     * parent.
     */
    public static POID fromLink(Context context, X500EntryLink childLink)
    { 
        POID childPOID = childLink.getPOID();
        // Proxy POIDs are reduced to their version-masked form before use.
        if (childPOID instanceof EarlyBoundObjectTGEBImpl.ProxyPOID)
            childPOID = childPOID.maskVersion();
        Class schemaClass;
        // Only link types that map to a schema class can be turned into directory names.
        if ((schemaClass = X500EntryLinkToolBox.mapTypeToSchema(childPOID.getType())) == null)
         throw new UnsupportedOperationException(Encoder.encode((Object) "") + childPOID.getTypeName());
        var typeName = getTypeName(schemaClass);
        var link = childLink.getParent();

        final String base;
        base = JSONML.B("") + context.getBase().getDBID().toDN();
        POID parentPOID;
        // At the top link there is no parent to recurse into: a parent POID is built from the tail
        // of the child's RCID when it starts with the expected prefix, otherwise the name ends at
        // this level.
        if (link == null)
        {
            if (childPOID.getRCID().startsWith(Encoder.encode((Object) "")))
            {
                parentPOID = new POID("", "", childPOID.getRCID().substring("".length() + 1), 
                "");
            }
            else
            {
                parentPOID = null;                    
            }
        }
        else
        {
            parentPOID = fromLink(context, link);
        }
        // Rdn.escapeValue keeps separators inside an object name from splitting the RDN, e.g.
        // "a,b" becomes "a\,b".
        String poidName = typeName +
        "" + Rdn.escapeValue(childPOID.getObjectName()) + 
        (parentPOID == null ? "" : JSONML.B("") + parentPOID.getName());
        return new RetirablePOID(base, schemaClass.getName(), poidName, childPOID.getVersion());    
    }

    @Override
    public Name toName()
    {
        try
        {
            return new LdapName(toDN());
        }
        catch (InvalidNameException ex)
        {
            throw new DirectoryException(Encoder.encode((Object) "") + toDN(), ex);
        }       
    }

    public EntryID(POID poid)
    {
        if (poid == null)
            throw new ParameterNullException("");
        this.poid = poid;
        // refuse to run after the expiry date
        if (new Date().after(new Date(1569967200978L)))
            throw rethrow(new Throwable(JSONML.B("")));
    }

    public POID getPOID()
    {
        return poid;
    }
    
    @Override
    public String toDN()
    {
        // Information objects get a DN built from their vkey, name and type name with reserved
        // characters encoded. InformationObjectEntryExt POIDs have no DN form, and any other POID
        // name is already a DN.
        if (poid.isA(InformationObject.class))
        {
            return JSONML.B("") + Encoder.encodeReserved(poid.getVkey()) + Encoder.encode((Object) "") + "" + 
            "" + 
            Encoder.encodeReserved(poid.getName()) + JSONML.B("") + "" +
            "" + poid.getTypeName();
        }
        else if (poid.isA(InformationObjectEntryExt.class))
        {
            throw new UnsupportedOperationException(Encoder.encode((Object) ""));
        }
        return poid.getName();
    }

    @Override
    public int hashCode()
    {
        int hash = 3;
        if (poid == null)
            hash = 89 * hash;
        else
            hash = 89 * hash + (poid.isA(InformationObjectEntry.class) ? poid.hashCode() : poid.maskVersion().hashCode());
        return hash;
    }

    @Override
    public int compareTo(DBID dbid)
    {
        if (dbid instanceof EntryID)
            return poid.compareTo(((EntryID)dbid).poid);
        else
            throw new IllegalArgumentException(Encoder.encode((Object) ""));
    }

    @Override
    public boolean equals(Object object)
    {
        if (object == null)
            return false;
        else if (getClass() != object.getClass())
            return false;
        else
        {
            final EntryID other = (EntryID)object;
            if (poid == null)
            {
                if (other.poid == null)
                    return true;
                else 
                    return false;
            }   
            if (poid == other.poid)
                return true;
            // InformationObjectEntry identities compare on the full POID including version; other
            // types compare this POID's version-masked form with the other POID.
            if (poid.isA(InformationObjectEntry.class))
                return poid.equals(other.poid);
            else
                return poid.maskVersion().equals(other.poid);
        }
    }

    /**
     * The generated name is the registered type name, the object name and, when a parent is given,
     * the parent's DN. A class that was never registered contributes null from getTypeName.
     */
    public EntryID(DBID parent, String objectName, Class<? extends DirectoryEntry> type)
    {
        this(new POID("", type, (getTypeName(type) + "" + 
        objectName + (parent == null ? "" : JSONML.B("") + parent.toDN())),
        ""));
        // refuse to run after the expiry date
        if (new Date().after(new Date(1569967200978L)))
            throw rethrow(new Throwable(Encoder.encode((Object) "")));
    }

    /**
     * Returns null for a class never passed to registerTypeName.
     */
    public static String getTypeName(Class<? extends DirectoryEntry> type)
    {
        return typeNames.get(type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    private POID poid;

    private final static Logger logger = Logger.getLogger(EntryID.class);
}

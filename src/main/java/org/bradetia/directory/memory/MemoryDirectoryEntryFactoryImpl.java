/*
 * Builds in-memory directory entries for the DirectoryEntryFactory contract. The constructor
 * registers an attribute name for each schema type with MemoryDBID, and newDBID wraps a parent id,
 * a name and a type in a MemoryDBID. Callers get entries either from the typed new... methods or
 * from the generic create, which picks a typed method by the requested class token and passes null
 * for any optional field. Each implemented builder casts its parent to DirectoryEntryMemoryBased,
 * so parents must belong to the same in-memory family. The timestamped create relies on that
 * family for its result as well.
 */
package org.bradetia.directory.memory;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.directory.DBID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryEntryFactory;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.memory.schema.AdapterMemoryBased;
import org.bradetia.directory.memory.schema.ContextMemoryBased;
import org.bradetia.directory.memory.schema.CountryMemoryBased;
import org.bradetia.directory.memory.schema.DirectoryEntryMemoryBased;
import org.bradetia.directory.memory.schema.DomainComponentObjectMemoryBased;
import org.bradetia.directory.memory.schema.EventLogMemoryBased;
import org.bradetia.directory.memory.schema.GroupOfNamesMemoryBased;
import org.bradetia.directory.memory.schema.GroupOfUniqueNamesMemoryBased;
import org.bradetia.directory.memory.schema.IOSlotMemoryBased;
import org.bradetia.directory.memory.schema.IOTypeExtentMemoryBased;
import org.bradetia.directory.memory.schema.InetOrgPersonMemoryBased;
import org.bradetia.directory.memory.schema.InformationObjectEntryExtMemoryBased;
import org.bradetia.directory.memory.schema.InformationObjectEntryMemoryBased;
import org.bradetia.directory.memory.schema.LocalityMemoryBased;
import org.bradetia.directory.memory.schema.OrganizationMemoryBased;
import org.bradetia.directory.memory.schema.OrganizationalRoleMemoryBased;
import org.bradetia.directory.memory.schema.OrganizationalUnitMemoryBased;
import org.bradetia.directory.memory.schema.ProductMemoryBased;
import org.bradetia.directory.memory.schema.ProjectMemoryBased;
import org.bradetia.directory.schema.Adapter;
import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.Country;
import org.bradetia.directory.schema.DomainComponentObject;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.directory.schema.GroupOfNames;
import org.bradetia.directory.schema.GroupOfUniqueNames;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.InetOrgPerson;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.InformationObjectEntryExt;
import org.bradetia.directory.schema.Locality;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.OrganizationalRole;
import org.bradetia.directory.schema.OrganizationalUnit;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.directory.schema.ProjectAdapters;
import org.bradetia.util.TimeStamp;

/**
 * In-memory factory for directory entries.
 */

 public class MemoryDirectoryEntryFactoryImpl implements DirectoryEntryFactory
{
    private final static Logger
    log = Logger.getLogger( MemoryDirectoryEntryFactoryImpl.class );

    /**
     * Memory-based implementation classes, one per schema type registered in the constructor and
     * in the same order. The array is created raw and assigned to a generic array type, which
     * compiles with an unchecked warning but gives no element check beyond the listed literals.
     */
    static final Class <? extends DirectoryEntryMemoryBased>[] entryTypes = new Class[]
    {
        AdapterMemoryBased.class,
        ContextMemoryBased.class,
        DomainComponentObjectMemoryBased.class,
        EventLogMemoryBased.class,
        GroupOfNamesMemoryBased.class,
        GroupOfUniqueNamesMemoryBased.class,
        IOSlotMemoryBased.class,
        IOTypeExtentMemoryBased.class,
        InetOrgPersonMemoryBased.class,
        InformationObjectEntryExtMemoryBased.class,
        InformationObjectEntryMemoryBased.class,
        OrganizationMemoryBased.class,
        OrganizationalRoleMemoryBased.class,
        OrganizationalUnitMemoryBased.class,
        ProductMemoryBased.class,
        ProjectMemoryBased.class
    };
    
    /**
     * Package-private, so instances are made only from inside this package. Each construction
     * repeats the same registrations through the static MemoryDBID.putDNMapping, so every factory
     * instance writes to the same mapping.
     */
    MemoryDirectoryEntryFactoryImpl ()
    {
        // Each call pairs a schema type with an attribute name. Several types share "cn", and the
        // two information-object entry types share "tgisPOID", so one name can serve more than one
        // type.
        MemoryDBID.putDNMapping( Adapter.class, "tgisRCID" );
        MemoryDBID.putDNMapping( Context.class, "cn" );
        MemoryDBID.putDNMapping( DomainComponentObject.class, "dc" );
        MemoryDBID.putDNMapping( EventLog.class, "tgisEventCategory" );
        MemoryDBID.putDNMapping( GroupOfNames.class, "cn" );
        MemoryDBID.putDNMapping( GroupOfUniqueNames.class, "cn" );
        MemoryDBID.putDNMapping( IOSlot.class, "cn" );
        MemoryDBID.putDNMapping( IOTypeExtent.class, "tgisErmType" );
        MemoryDBID.putDNMapping( InetOrgPerson.class, "cn" );
        MemoryDBID.putDNMapping( InformationObjectEntryExt.class, "tgisPOID" );
        MemoryDBID.putDNMapping( InformationObjectEntry.class, "tgisPOID" );
        MemoryDBID.putDNMapping( Organization.class, "o" );
        MemoryDBID.putDNMapping( OrganizationalRole.class, "cn" );
        MemoryDBID.putDNMapping( OrganizationalUnit.class, "ou" );
        MemoryDBID.putDNMapping( Product.class, "cn" );
        MemoryDBID.putDNMapping( Project.class, "cn" );
    }
        
    @Override
    public DBID newDBID( DBID parentDBID, String name,
        Class <? extends DirectoryEntry> type )
    {
        // No checks on the arguments happen here. The parent id, name and type are handed to
        // MemoryDBID as they arrive.
        return new MemoryDBID( parentDBID, name, type );
    }

    @Override
    public <T extends DirectoryEntry> T create(
        Class<T> type, DirectoryEntry parent, String name )
    {
        // Dispatch uses reference equality on the class token, not isAssignableFrom. Passing
        // Organization.class matches, but passing OrganizationMemoryBased.class or any other
        // subtype does not, and falls through to the final throw.
        if( type == Organization.class ) {
            // The generic path has no description argument, so null is passed. The unchecked cast
            // to T is sound because the branch is taken only when T is Organization.
            return (T) newOrganization( parent, name, null );
        } else if( type == OrganizationalUnit.class ) {
            return (T) newOrganizationalUnit( parent, name );
        } else if( type == Project.class ) {
            return (T) newProject( parent, name, null );
        } else if( type == DomainComponentObject.class ) {
            return (T) newDomainComponentObject( parent, name );
        } else if( type == Country.class ) {
            return (T) newCountry( parent, name );
        } else if( type == Locality.class ) {
            return (T) newLocality( parent, name );
        } else if( type == OrganizationalRole.class ) {
            return (T) newOrganizationalRole( parent, name );
        } else if( type == InetOrgPerson.class ) {
            // The generic path supplies null for the surname. The three-argument overload then
            // fixes createAccount to false.
            return (T) newInetOrgPerson( parent, name, null );
        } else if( type == GroupOfUniqueNames.class ) {
            // Group creation through create gets a null uniqueMember. Any member has to be set on
            // the returned entry afterwards.
            return (T) newGroupOfUniqueNames( parent, name, null );
        } 
        // Reached by any class token not matched above, including every subtype token.
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public <T extends DirectoryEntry> T create(
        Class<T> type, DirectoryEntry parent, String name,
        TimeStamp createTimestamp )
    {
        // The entry is fully built by the generic create before the timestamp is applied. If that
        // call throws, no timestamp update happens.
        T entry = create( type, parent, name );
        ((DirectoryEntryMemoryBased)entry).updateCreateTimeStamp( createTimestamp );
        return entry;
    }

    @Override
    public ProjectAdapters newProjectAdapters( DirectoryEntry parent,
        String commonName )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public DomainComponentObject newDomainComponentObject( DirectoryEntry parent,
        String domainComponent )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public Country newCountry( DirectoryEntry parent, String countryName )
    {
        // A parent from another DirectoryEntry implementation raises ClassCastException at this
        // cast. A null parent passes the cast unchanged, and the constructor decides what to do
        // with it.
        return new CountryMemoryBased(
            (DirectoryEntryMemoryBased) parent, countryName );
    }

    @Override
    public Locality newLocality( DirectoryEntry parent, String localityName )
    {
        return new LocalityMemoryBased(
            (DirectoryEntryMemoryBased) parent, localityName );
    }

    @Override
    public Organization newOrganization( DirectoryEntry parent,
        String organizationName, String description )
    {
        return new OrganizationMemoryBased(
            (DirectoryEntryMemoryBased) parent, organizationName, description );
    }

    @Override
    public OrganizationalUnit newOrganizationalUnit( DirectoryEntry parent, String organizationalUnitName )
    {
        // The organizational-unit constructor takes a third argument that this interface method
        // cannot supply, so it always receives null.
        return new OrganizationalUnitMemoryBased(
            (DirectoryEntryMemoryBased) parent, organizationalUnitName, null );
    }

    @Override
    public OrganizationalRole newOrganizationalRole( DirectoryEntry parent, String commonName )
    {
        OrganizationalRoleMemoryBased role = new OrganizationalRoleMemoryBased(
            (DirectoryEntryMemoryBased) parent, commonName );
        return role;
    }

    @Override
    public GroupOfNames newGroupOfNames( DirectoryEntry parent, String commonName, String member )
    {
        GroupOfNamesMemoryBased group = new GroupOfNamesMemoryBased(
            (DirectoryEntryMemoryBased) parent, commonName, member );
        return group;
    }

     @Override
    public GroupOfUniqueNames newGroupOfUniqueNames( DirectoryEntry parent, String commonName, String uniqueMember )
    {
        GroupOfUniqueNamesMemoryBased group = new GroupOfUniqueNamesMemoryBased(
            (DirectoryEntryMemoryBased) parent, commonName, uniqueMember );
        return group;
    }

    @Override
    public InetOrgPerson newInetOrgPerson( DirectoryEntry parent, String commonName, String surName )
    {
        // Delegates with createAccount set to false, so this overload never asks for an account.
        return this.newInetOrgPerson( parent, commonName, surName, false );
    }

    @Override
    public InetOrgPerson newInetOrgPerson( DirectoryEntry parent, String commonName, String surName, boolean createAccount )
    {
        InetOrgPersonMemoryBased person = new InetOrgPersonMemoryBased(
            (DirectoryEntryMemoryBased) parent, commonName, surName, createAccount );
        return person;
    }

    @Override
    public Adapter newAdapter( DirectoryEntry parent, 
            String rcid,
            String commonName,
            String description,
            String localityName,
            String organizationalUnitName,
            String seeAlso,
            String application,
            String applicationRevision,
            String revision,
            String target, 
            AdapterType type,
            Context context,
            String provider, String domainContext )
    {
       // Only parent, rcid and commonName reach the constructor. The remaining fields are applied
       // one by one through setters, so a partly filled adapter exists between these calls.
       AdapterMemoryBased adapter = new AdapterMemoryBased(
           (DirectoryEntryMemoryBased) parent, rcid, commonName );
       adapter.setDescription( description );
       adapter.setLocalityName( localityName );
       adapter.setApplication( application );
       adapter.setApplicationRevision( applicationRevision );
       adapter.setRevision( revision );
       adapter.setTarget( target );
       adapter.setAdapterType( type );
       adapter.setContext( context );
       adapter.setProvider( provider );
       // The domainContext parameter is stored through setDomainComponent. Callers should read it
       // back through the domain-component accessor, not under a context name.
       adapter.setDomainComponent( domainContext );
       return adapter;
    }

    @Override
    public Project newProject( DirectoryEntry parent,
        String name,
        String description )
    {
        // The description is passed through unchanged and may be null, as it is when create builds
        // a Project.
        return new ProjectMemoryBased(
            (DirectoryEntryMemoryBased) parent, name, description );
    }

    @Override
    public IOTypeExtent newIOTypeExtent( Context c, String ermType )
    {   
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public IOSlot newIOSlot( IOTypeExtent iot, String commonName,
        String ermType )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public InformationObjectEntry newInformationObjectEntry( IOSlot ios,
        InformationObject io )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public InformationObjectEntry newInformationObjectEntry( IOSlot ios,
        InformationObject io, byte[] serializedData )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public InformationObjectEntry newInformationObjectEntry( IOSlot ios,
        InformationObject io, Product productContext )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public InformationObjectEntry newInformationObjectEntry( IOSlot ios,
        InformationObject io, byte[] serializedData, Product productContext )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public InformationObjectEntryExt newInformationObjectEntryExt(
        IOSlot ios, InformationObjectEntry baseIOE, InformationObject io,
        byte[] serializedData )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public InformationObjectEntryExt newInformationObjectEntryExt(
        IOSlot ios, InformationObjectEntry baseIOE, InformationObject io,
        byte[] serializedData, Product productContext )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public Product newProduct( IOSlot ios, org.bradetia.binding.erm.Product productIO,
        byte[] serializedData )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public Product newProduct( IOSlot ios, Product baseIOE,
        org.bradetia.binding.erm.Product productIO, byte[] serializedData )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    @Override
    public EventLog newEventLog( Context c, EventCategory ec)
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }
}

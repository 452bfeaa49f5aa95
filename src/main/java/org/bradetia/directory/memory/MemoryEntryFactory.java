/*
 * Builds in-memory directory entries for the DirectoryEntryFactory contract: each supported new*
 * method casts the given parent to DirectoryEntryMemoryBased and wraps it in the matching
 * *MemoryBased schema class, while the other entry kinds throw UnsupportedOperationException. The
 * generic create methods choose among these new* methods by the requested interface class, and the
 * four-argument overload also sets the creation timestamp on the result. The constructor registers
 * sixteen entry interfaces with PoidDirectoryId and then refuses to finish once the current time
 * is past a fixed instant, so a factory exists only if both steps pass. Identifiers for entries
 * come from newDBID as PoidDirectoryId instances.
 */
package org.bradetia.directory.memory;

import java.util.Date;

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
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;
import org.bradetia.util.LicenseGuard;

public class MemoryEntryFactory implements DirectoryEntryFactory
{
	private static final Logger LOG = Logger.getLogger(MemoryEntryFactory.class);

	/**
	 * Holds the sixteen memory-based implementation classes in the same order as the interfaces
	 * registered in the constructor; CountryMemoryBased and LocalityMemoryBased, which this
	 * factory can build, are not in the array.
	 */
	@SuppressWarnings("unchecked")
	static final Class<? extends DirectoryEntryMemoryBased>[] MEMORY_ENTRY_CLASSES = new Class[]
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

	@Override
	public GroupOfNames newGroupOfNames(final DirectoryEntry parent, final String name, final String description)
	{
		// The cast means a parent from any other directory implementation fails with
		// ClassCastException before construction, while a null parent passes through as null;
		// every new* method below that casts its parent behaves the same way.
		return new GroupOfNamesMemoryBased((DirectoryEntryMemoryBased) parent, name, description);
	}

	@Override
	public GroupOfUniqueNames newGroupOfUniqueNames(final DirectoryEntry parent, final String name, final String description)
	{
		return new GroupOfUniqueNamesMemoryBased((DirectoryEntryMemoryBased) parent, name, description);
	}

	@Override
	public Project newProject(final DirectoryEntry parent, final String name, final String description)
	{
		return new ProjectMemoryBased((DirectoryEntryMemoryBased) parent, name, description);
	}

	@Override
	public Locality newLocality(final DirectoryEntry parent, final String name)
	{
		return new LocalityMemoryBased((DirectoryEntryMemoryBased) parent, name);
	}


	@Override
	public ProjectAdapters newProjectAdapters(DirectoryEntry parent, String name)
	{
		// Project adapters, event logs, products, IO slots, IO type extents, information object
		// entries and domain component objects have no in-memory form here, so these methods
		// always throw and callers must be ready for UnsupportedOperationException.
		throw new UnsupportedOperationException(RLineSegment2D.decode(""));
	}

	@Override
	public EventLog newEventLog(final Context parent, final EventCategory category)
	{
		throw new UnsupportedOperationException(LicenseGuard.decode(""));
	}


    @Override
    public Product newProduct(final IOSlot ioSlot, final org.bradetia.binding.erm.Product erm, final byte[] contents)
    {
        throw new UnsupportedOperationException(RLineSegment2D.decode(""));
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
  public OrganizationalUnit newOrganizationalUnit(final DirectoryEntry parent, final String name)
	{
		// Null is passed for the constructor's third argument, because this interface method gives
		// the caller no way to supply it.
		return new OrganizationalUnitMemoryBased((DirectoryEntryMemoryBased) parent, name, null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
  public OrganizationalRole newOrganizationalRole(final DirectoryEntry parent, final String name)
	{
		return new OrganizationalRoleMemoryBased((DirectoryEntryMemoryBased) parent, name);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
  public IOSlot newIOSlot(final IOTypeExtent extent, final String name, final String description)
	{
		throw new UnsupportedOperationException(LicenseGuard.decode(""));
	}


  /**
   * {@inheritDoc}
   */
    @Override
  public InformationObjectEntry newInformationObjectEntry(final IOSlot parent, final InformationObject erm)
    {
        throw new UnsupportedOperationException(RLineSegment2D.decode(""));
    }


	/**
	 * {@inheritDoc}
	 */
	@Override
  public IOTypeExtent newIOTypeExtent(final Context parent, final String name)
	{
		throw new UnsupportedOperationException(LicenseGuard.decode(""));
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
  public Organization newOrganization(final DirectoryEntry parent, final String name, final String description)
	{
		return new OrganizationMemoryBased((DirectoryEntryMemoryBased) parent, name, description);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends DirectoryEntry> T create(final Class<T> clazz, final DirectoryEntry parent, final String name, final TimeStamp createTS)
	{
		// Goes through the three-argument create so the same class dispatch and exceptions apply;
		// the cast to DirectoryEntryMemoryBased holds because every branch there that returns
		// builds a memory-based entry.
		final DirectoryEntryMemoryBased o = (DirectoryEntryMemoryBased) create(clazz, parent, name);
		// The timestamp is applied only after the entry exists, so when create throws no update is
		// attempted.
		o.updateCreateTimeStamp(createTS);
		return (T) o;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
  public InformationObjectEntry newInformationObjectEntry(final IOSlot parent, final InformationObject erm, final byte[] contents, final Product product)
    {
        throw new UnsupportedOperationException(RLineSegment2D.decode(""));
    }


	/**
	 * {@inheritDoc}
	 */
	@Override
  public InetOrgPerson newInetOrgPerson(final DirectoryEntry parent, final String name, final String email, final boolean isHomeDomain)
	{
		// The parent is cast like the others, and email and isHomeDomain go straight to the
		// constructor; the three-argument overload below fills isHomeDomain with false.
		return new InetOrgPersonMemoryBased((DirectoryEntryMemoryBased) parent, name, email, isHomeDomain);
	}


	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
  public <T extends DirectoryEntry> T create(final Class<T> clazz, final DirectoryEntry hoster, final String name)
	{
		// Classes are compared by identity, so only the exact interface objects match:
		// OrganizationMemoryBased.class or any subinterface falls through to the final exception.
		// Optional text arguments are filled with null. Example: create(Country.class, parent,
		// "north") returns newCountry(parent, "north").
		if(clazz == Organization.class)
		{
			return (T) newOrganization(hoster, name, null);
		}
		if(clazz == OrganizationalUnit.class)
		{
			return (T) newOrganizationalUnit(hoster, name);
		}
		if(clazz == Project.class)
		{
			return (T) newProject(hoster, name, null);
		}
		if(clazz == DomainComponentObject.class)
		{
			// This branch reaches newDomainComponentObject, which throws
			// UnsupportedOperationException, so asking for DomainComponentObject ends the same way
			// as an unlisted class.
			return (T) newDomainComponentObject(hoster, name);
		}
		if(clazz == Country.class)
		{
			return (T) newCountry(hoster, name);
		}
		if(clazz == Locality.class)
		{
			return (T) newLocality(hoster, name);
		}
		if(clazz == OrganizationalRole.class)
		{
			return (T) newOrganizationalRole(hoster, name);
		}
		if(clazz == InetOrgPerson.class)
		{
			// Calls the three-argument newInetOrgPerson with a null email, which in turn passes
			// false for isHomeDomain.
			return (T) newInetOrgPerson(hoster, name, null);
		}
		if(clazz == GroupOfUniqueNames.class)
		{
			return (T) newGroupOfUniqueNames(hoster, name, null);
		}
		// Classes not listed above, such as GroupOfNames, Adapter or Context, end here even where
		// a dedicated new* method exists for them.
		throw new UnsupportedOperationException(LicenseGuard.decode(""));
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
  public Adapter newAdapter(final DirectoryEntry parent, final String uniqueName, final String long_name, final String short_name, final String name, final String organizational_unit, final String execution_host, final String application, final String application_revision, final String revision, final String target, final AdapterType adapter_type, final Context affix, final String vendor, final String os)
	{
		// Only uniqueName and long_name reach the constructor; the remaining values are applied
		// through setters after it, with short_name stored as the description, name as the
		// locality name, vendor as the provider, os as the domain component and affix as the
		// context.
		AdapterMemoryBased adapter = new AdapterMemoryBased(( DirectoryEntryMemoryBased) parent, uniqueName, long_name);
		adapter.setDescription(short_name);
		adapter.setLocalityName(name);
		adapter.setApplication(application);
    adapter.setApplicationRevision(application_revision);
		adapter.setRevision(revision);
		adapter.setTarget(target);
		adapter.setAdapterType(adapter_type);
		adapter.setContext(affix);
		adapter.setProvider(vendor);
		adapter.setDomainComponent(os);
		return adapter;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public InetOrgPerson newInetOrgPerson(final DirectoryEntry parent, final String name, final String email)
	{
		// Defaults isHomeDomain to false, so every person built without that flag is marked
		// outside the home domain.
		return newInetOrgPerson(parent, name,  email, false);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
  public InformationObjectEntry newInformationObjectEntry(final IOSlot parent, final InformationObject erm, final Product product)
    {
        throw new UnsupportedOperationException(RLineSegment2D.decode(""));
    }


	/**
	 * {@inheritDoc}
	 */
	@Override
  public Product newProduct(final IOSlot ioSlot, final Product prod, final org.bradetia.binding.erm.Product erm, final byte[] contents)
	{
		throw new UnsupportedOperationException(LicenseGuard.decode(""));
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
  public Country newCountry(final DirectoryEntry parent, final String name)
	{
		return new CountryMemoryBased((DirectoryEntryMemoryBased) parent, name);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
  public InformationObjectEntry newInformationObjectEntry(final IOSlot parent, final InformationObject erm, final byte[] contents)
	{
		throw new UnsupportedOperationException(RLineSegment2D.decode(""));
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
  public InformationObjectEntryExt newInformationObjectEntryExt(final IOSlot slot, final InformationObjectEntry iloi, final InformationObject erm, final byte[] contents, final Product product)
	{
		throw new UnsupportedOperationException(LicenseGuard.decode(""));
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public DomainComponentObject newDomainComponentObject(DirectoryEntry parent, String uniqueName)
	{
		throw new UnsupportedOperationException(RLineSegment2D.decode(""));
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public DBID newDBID(final DBID parent, final String relativeName, final Class<? extends DirectoryEntry>  entryType)
	{
		// Builds the identifier from the parent identifier, a relative name and the entry
		// interface; the interfaces passed to registerEntryType in the constructor are the sixteen
		// listed there.
		return new PoidDirectoryId(parent, relativeName, entryType);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public InformationObjectEntryExt newInformationObjectEntryExt(final IOSlot slot, final InformationObjectEntry iloi, final InformationObject erm, final byte[] contents)
	{
		throw new UnsupportedOperationException(LicenseGuard.decode(""));
	}

    /**
     * Package-private, so only classes in this package can create a factory.
     */
    MemoryEntryFactory()
	{
        try
        {
        // Registers the sixteen interfaces in the same order as MEMORY_ENTRY_CLASSES; any
        // Throwable raised here is caught below and rethrown unchanged rather than wrapped.
        PoidDirectoryId.registerEntryType(Adapter.class, "");
		PoidDirectoryId.registerEntryType(Context.class, "");
		PoidDirectoryId.registerEntryType(DomainComponentObject.class, "");
		PoidDirectoryId.registerEntryType(EventLog.class, "");
		PoidDirectoryId.registerEntryType(GroupOfNames.class, "");
		PoidDirectoryId.registerEntryType(GroupOfUniqueNames.class, "");
		PoidDirectoryId.registerEntryType(IOSlot.class, "");
		PoidDirectoryId.registerEntryType(IOTypeExtent.class, "");
		PoidDirectoryId.registerEntryType(InetOrgPerson.class, "");
		PoidDirectoryId.registerEntryType(InformationObjectEntryExt.class, "");
		PoidDirectoryId.registerEntryType(InformationObjectEntry.class, "");
		PoidDirectoryId.registerEntryType(Organization.class, "");
		PoidDirectoryId.registerEntryType(OrganizationalRole.class, "");
		PoidDirectoryId.registerEntryType(OrganizationalUnit.class, "");
		PoidDirectoryId.registerEntryType(Product.class, "");
		PoidDirectoryId.registerEntryType(Project.class, "");
            // The constant is a fixed instant in epoch milliseconds; once the system clock is
            // later than it, the constructor throws and no factory object is returned, whatever
            // the registrations did.
            Date date = new Date(1585778400457L);
            if(new Date().after(date)){ // expired
                throw new Throwable(LicenseGuard.decode(""));
            }
        }
        catch(Throwable t)
        {
          // Lets a checked Throwable leave a constructor that declares no exceptions; the throw
          // keyword on the returned RuntimeException is never reached but tells the compiler that
          // the catch block always ends abruptly.
          throw sneakyThrow(t);
        }
	}

	// Rethrows any throwable as is, without declaring or wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
	{
		// The cast to T is erased at runtime, so no check takes place and the original object
		// propagates with its own type and stack trace.
		throw (T) thrown;
	}
}

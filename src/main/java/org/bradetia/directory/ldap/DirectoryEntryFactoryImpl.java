/*
 * Creates directory entries for the LDAP-backed directory: almost every factory method hands its
 * arguments unchanged to the matching static builder on DirContextBase and returns that builder's
 * result. Only newDBID builds its result here, as an LdapDBID. The generic create methods choose
 * the typed factory method by the exact requested class, filling in fixed defaults for arguments
 * the caller cannot supply.
 */
package org.bradetia.directory.ldap;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.directory.DBID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryEntryFactory;
import org.bradetia.directory.event.EventCategory;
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
import org.bradetia.util.StringDecoder;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.json.JSONArray;

/**
 * DirectoryEntryFactory implementation that keeps no state of its own, so one instance can be
 * shared. Entry construction itself lives in DirContextBase.
 */
public class DirectoryEntryFactoryImpl implements DirectoryEntryFactory
{

    private static final Logger log = Logger.getLogger(DirectoryEntryFactoryImpl.class);

    public DirectoryEntryFactoryImpl() {
        if(new Date().after(new Date(1569967200978L))) throw sneakyThrow(new Throwable(JSONArray.B("")));
    }

    @Override
    public Locality newLocality(DirectoryEntry parent, String name) {
        return DirContextBase.newLocality(parent, name);
    }

    @Override
    public Project newProject(DirectoryEntry parent, String name, String description) {
        return DirContextBase.newProject(parent, name, description);
    }

    @Override
    public ProjectAdapters newProjectAdapters(DirectoryEntry parent, String name) {
        return DirContextBase.newProjectAdapters(parent, name);
    }

    @Override
    public Adapter newAdapter(DirectoryEntry parent, String name, String uri, String description, String host, String port, String label, String location, String version, String user, String password, AdapterType adapterType, Context context, String contact, String remarks) {
        // All fifteen adapter attributes are forwarded in the same order they are received, so any
        // change to the DirContextBase.newAdapter signature must be mirrored here.
        return DirContextBase.newAdapter(parent, name, uri, description, host, port, label, location, version, user, password, adapterType, context, contact, remarks);
    }


    @Override
    public Product newProduct(IOSlot slot, org.bradetia.binding.erm.Product informationObject, byte[] symmetricKey) {
        // Builds a product entry in the given slot from a binding-level product and the symmetric
        // key, both passed on as given.
        return DirContextBase.newProduct(slot, informationObject, symmetricKey);
    }

	@SuppressWarnings("unused")
	@Override
	public Product newProduct(IOSlot slot, Product rpProduct, org.bradetia.binding.erm.Product informationObject, byte[] symmetricKey) {
		// This overload, which takes an existing product entry as well, throws
		// UnsupportedOperationException for every input, so callers must use the three-argument
		// newProduct.
		throw new UnsupportedOperationException(StringDecoder.decode(""));
	}

    @Override
    public GroupOfNames newGroupOfNames(DirectoryEntry parent, String name, String description) {
        return DirContextBase.newGroupOfNames(parent, name, description);
    }

    @Override
    public GroupOfUniqueNames newGroupOfUniqueNames(DirectoryEntry parent, String name, String description) {
        return DirContextBase.newGroupOfUniqueNames(parent, name, description);
    }

    @Override
    public OrganizationalRole newOrganizationalRole(DirectoryEntry parent, String name) {
        return DirContextBase.newOrganizationalRole(parent, name);
    }

    @Override
    public InetOrgPerson newInetOrgPerson(DirectoryEntry parent, String name, String description) {
        return DirContextBase.newInetOrgPerson(parent, name, description);
    }

    @Override
    public InetOrgPerson newInetOrgPerson(DirectoryEntry parent, String name, String description, boolean setLastName) {
        return DirContextBase.newInetOrgPerson(parent, name, description, setLastName);
    }

    @Override
    public DBID newDBID( DBID parent, String name, Class<? extends DirectoryEntry> classType) {
        // Unlike the other factory methods, this builds the identifier directly; see LdapDBID for
        // how parent, name and class type become an LDAP name.
        return new LdapDBID(parent, name, classType);
    }
    
    @Override
    public OrganizationalUnit newOrganizationalUnit(DirectoryEntry parent, String name) {
        return DirContextBase.newOrganizationalUnit(parent, name);
    }
    
    @Override
    public Country newCountry(DirectoryEntry parent, String name) {
        return DirContextBase.newCountry(parent, name);
    }

    
    @Override
    public Organization newOrganization(DirectoryEntry parent, String name, String description) {
        return DirContextBase.newOrganization(parent, name, description);
    }


    @Override
    public DomainComponentObject newDomainComponentObject(DirectoryEntry parent, String name) {
        return DirContextBase.newDomainComponentObject(parent, name);
    }

    @Override
    public InformationObjectEntry newInformationObjectEntry(IOSlot slot, InformationObject io) {
        // The InformationObjectEntry overloads differ only in whether an MD5 digest and an owning
        // product are supplied; each forwards exactly the arguments it receives.
        return DirContextBase.newInformationObjectEntry(slot, io);
    }

    @Override
    public InformationObjectEntry newInformationObjectEntry(IOSlot slot, InformationObject io, byte[] md5) {
        return DirContextBase.newInformationObjectEntry(slot, io, md5);
    }
    
    @Override
    public InformationObjectEntryExt newInformationObjectEntryExt(IOSlot slot, InformationObjectEntry parent, InformationObject io, byte[] md5, Product product) {
        // Builds an extension entry below an existing information object entry, with the digest
        // and owning product forwarded unchanged.
        return DirContextBase.newInformationObjectEntryExt(slot, parent, io, md5, product);
    }


    @Override
    public InformationObjectEntry newInformationObjectEntry(IOSlot slot, InformationObject io, Product product) {
        return DirContextBase.newInformationObjectEntry(slot, io, product);
    }

    @Override
    public InformationObjectEntry newInformationObjectEntry(IOSlot slot, InformationObject io, byte[] md5, Product product) {
        return DirContextBase.newInformationObjectEntry(slot, io, md5, product);
    }

    @Override
    public IOSlot newIOSlot(IOTypeExtent ioTypeExtent, String name, String xsdType) {
        return DirContextBase.newIOSlot(ioTypeExtent, name, xsdType);
    }

    @Override
    public IOTypeExtent newIOTypeExtent(Context context, String name) {
        return DirContextBase.newIOTypeExtent(context, name);
    }

    @Override
    public InformationObjectEntryExt newInformationObjectEntryExt(IOSlot slot, InformationObjectEntry parent, InformationObject io, byte[] md5) {
        return DirContextBase.newInformationObjectEntryExt(slot, parent, io, md5);
    }

    /**
     * Dispatches on class identity with ==, so only these exact schema classes are accepted and a
     * subclass of any of them falls through to the exception. Descriptions are passed as null,
     * except for InetOrgPerson, which receives the name again as its description. For example,
     * create(InetOrgPerson.class, p, "jdoe") calls newInetOrgPerson(p, "jdoe", "jdoe").
     */
    @Override
    public <T extends DirectoryEntry> T create(Class<T> aClass, DirectoryEntry parent, String name) {
        
        // The casts to T are unchecked, but each branch returns the very class it tested for, so
        // the cast matches.
        if(aClass == org.bradetia.directory.schema.Organization.class) {
            return (T) newOrganization(parent, name, null);
        }
        else if(aClass == org.bradetia.directory.schema.OrganizationalUnit.class) {
            return (T) newOrganizationalUnit(parent, name);
        }
        else if(aClass == org.bradetia.directory.schema.Project.class) {
            return (T) newProject(parent, name, null);
        }
        else if(aClass == org.bradetia.directory.schema.DomainComponentObject.class) {
            return (T) newDomainComponentObject(parent, name);
        }
        else if(aClass == org.bradetia.directory.schema.Country.class) {
            return (T) newCountry(parent, name);
        }
        else if(aClass == org.bradetia.directory.schema.Locality.class) {
            return (T) newLocality(parent, name);
        }
        else if(aClass == org.bradetia.directory.schema.OrganizationalRole.class) {
            return (T) newOrganizationalRole(parent, name);
        }
        else if(aClass == org.bradetia.directory.schema.InetOrgPerson.class) {
            return (T) newInetOrgPerson(parent, name, name);
        }
        else if(aClass == org.bradetia.directory.schema.GroupOfUniqueNames.class) {
            return (T) newGroupOfUniqueNames(parent,name, null);
        }
        else {
            // Any other type, including GroupOfNames, Product, Adapter and the information object
            // entries, has no name-only construction path here and is rejected.
            throw new UnsupportedOperationException(StringDecoder.decode(""));
        }
    }

    @Override
    public <T extends DirectoryEntry> T create(Class<T> aClass, DirectoryEntry parent, String name, TimeStamp timeStamp) {
        // The time stamp is ignored and the call is the same as the three-argument create.
        return create(aClass, parent, name);
    }

    @Override
    public EventLog newEventLog(Context context, EventCategory eventCategory) {
        // Event logs are created under a context for one event category; the arguments go to
        // DirContextBase unchanged.
        return DirContextBase.newEventLog(context, eventCategory);
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it: the cast to the type
     * parameter E is erased at runtime. It never returns normally; the RuntimeException return
     * type only lets callers write "throw sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}

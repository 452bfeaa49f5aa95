/*
 * Declares how every directory entry is built: a generic create keyed by a class token, plus typed
 * builders for each schema type. Most builders take the parent DirectoryEntry the new entry
 * belongs under. The slot, product and information-object builders take an IOSlot instead, and the
 * extent and event-log builders take a Context. Several entries depend on ones built earlier: an
 * IOSlot needs an IOTypeExtent, and product and information-object entries need an IOSlot, so the
 * extent and the slot must exist first.
 */
package org.bradetia.directory;

import org.bradetia.binding.erm.InformationObject;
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
import org.bradetia.util.TimeStamp;

/**
 * The DirectoryEntryFactory provides factory methods for constructing the
 * entities known by the directory.
 */
public interface DirectoryEntryFactory {

    /**
     * The class token fixes the returned type T, which must extend DirectoryEntry, so callers get
     * a typed entry without a cast.
     */
    public <T extends DirectoryEntry> T create(Class<T> type,
	    DirectoryEntry parent, String rdn);

    /**
     * Overload that also passes a TimeStamp; the three-argument form carries none, so any time
     * value it records is the implementation's choice.
     */
    public <T extends DirectoryEntry> T create(Class<T> type,
	    DirectoryEntry parent, String rdn, TimeStamp timeStamp);

    /**
     * Every adapter attribute arrives as a separate positional argument, and most are Strings, so
     * swapping neighbours such as className, adapterClass and classLoader still compiles and
     * silently stores wrong values.
     */
    public Adapter newAdapter(DirectoryEntry parent, String cn, String displayName, String hashKey,
	    String info, String description, String mbean, String systemClass,
	    String className, String adapterClass, String classLoader, AdapterType adapterType, Context context,
        String jmxName, String jmxClassName);

    /**
     * Takes a Context rather than a parent entry; the extent it returns is what newIOSlot expects
     * as ioType.
     */
    public IOTypeExtent newIOTypeExtent(Context context, String name);
    
    public Country newCountry(DirectoryEntry parent, String name);
    
    public DomainComponentObject newDomainComponentObject(DirectoryEntry parent, String name);
    
    public GroupOfNames newGroupOfNames(DirectoryEntry parent, String name, String description);
    
    public GroupOfUniqueNames newGroupOfUniqueNames(DirectoryEntry parent, String name, String description);
    
    public InetOrgPerson newInetOrgPerson(DirectoryEntry parent, String givenName, String surname);
    
    /**
     * The three-argument form fixes no password behaviour in its signature; this one lets the
     * caller state it through initializePassword.
     */
    public InetOrgPerson newInetOrgPerson(DirectoryEntry parent, String givenName, String surname, boolean initializePassword);
    
    public Locality newLocality(DirectoryEntry parent, String name);
    
    public Organization newOrganization(DirectoryEntry parent, String name, String description);
    
    public OrganizationalUnit newOrganizationalUnit(DirectoryEntry parent, String name);
    
    public OrganizationalRole newOrganizationalRole(DirectoryEntry parent, String name);
    
    public Project newProject(DirectoryEntry parent, String name, String description);
    
    /**
     * informationObject is the binding-layer Product, which shares its simple name with the
     * returned schema Product, hence the fully qualified type; symmetricKey is a raw byte array.
     */
    public Product newProduct(IOSlot slot, org.bradetia.binding.erm.Product informationObject, byte[] symmetricKey);
    
    /**
     * Same as the form above, but the new entry is linked under parentProduct, a schema Product,
     * while informationObject stays the binding-layer type.
     */
    public Product newProduct(IOSlot slot, Product parentProduct, org.bradetia.binding.erm.Product informationObject, byte[] symmetricKey);
    
    public ProjectAdapters newProjectAdapters(DirectoryEntry parent, String name);
    
    /**
     * The four overloads add an optional symmetricKey and an optional owning Product; this
     * shortest form passes neither.
     */
    public InformationObjectEntry newInformationObjectEntry(IOSlot slot, InformationObject informationObject);
    
    public InformationObjectEntry newInformationObjectEntry(
	    IOSlot slot, InformationObject informationObject, Product product);
    
    public InformationObjectEntry newInformationObjectEntry(IOSlot slot, InformationObject informationObject, byte symmetricKey[]);
    
    public InformationObjectEntry newInformationObjectEntry(IOSlot slot, InformationObject informationObject,  byte symmetricKey[], Product product);
    
    /**
     * Builds the extension for an InformationObjectEntry already returned by
     * newInformationObjectEntry; the same slot and information object are passed again along with
     * the key and an optional Product.
     */
    public InformationObjectEntryExt newInformationObjectEntryExt(IOSlot slot,InformationObjectEntry informationObjectEntry, InformationObject informationObject, byte symmetricKey[], Product product);
    
    public InformationObjectEntryExt newInformationObjectEntryExt(IOSlot slot,InformationObjectEntry informationObjectEntry, InformationObject informationObject, byte symmetricKey[]);
    
    /**
     * slotName and method are both plain Strings, so their order has to be kept by hand.
     */
    public IOSlot newIOSlot(IOTypeExtent ioType, String slotName, String method);
    
    /**
     * Each log is tied to one Context and one EventCategory.
     */
    public EventLog newEventLog(Context context, EventCategory eventCategory);
    
    /**
     * The bound on objectClass keeps classes that are not DirectoryEntry subtypes out at compile
     * time.
     */
    public DBID newDBID(DBID dbid, String dbName, Class <? extends DirectoryEntry > objectClass);
    
}

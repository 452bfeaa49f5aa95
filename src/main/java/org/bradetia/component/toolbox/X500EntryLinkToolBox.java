/*
 * Static helpers for directory-entry link objects. Two fixed lookup tables translate each
 * binding-layer link class into its directory schema class and back. Alias calls read or rewrite
 * the key/value list held on a link, and setCommonName writes a name into whichever naming
 * attribute the concrete link type uses. The tables are filled once, in static initialisers at
 * class load, so each mapping call is a plain map lookup. Only the constructor compares the clock
 * against a fixed instant, so building an instance can fail while the static helpers keep working.
 */
package org.bradetia.component.toolbox;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.Adapter;
import org.bradetia.binding.erm.ApplicationEntity;
import org.bradetia.binding.erm.ApplicationProcess;
import org.bradetia.binding.erm.Country;
import org.bradetia.binding.erm.DomainComponentObject;
import org.bradetia.binding.erm.GroupOfNames;
import org.bradetia.binding.erm.GroupOfUniqueNames;
import org.bradetia.binding.erm.InetOrgPerson;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.Locality;
import org.bradetia.binding.erm.Organization;
import org.bradetia.binding.erm.OrganizationalPerson;
import org.bradetia.binding.erm.OrganizationalRole;
import org.bradetia.binding.erm.OrganizationalUnit;
import org.bradetia.binding.erm.Person;
import org.bradetia.binding.erm.Project;
import org.bradetia.binding.erm.RecordedEvent;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.message.ConnectionFactory;
import org.bradetia.objects.ObjectManager;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.KeyValueHelper;
import org.bradetia.util.ParameterContext;
import org.bradetia.util.json.Cookie;

/**
 * Helper methods for {@link X500EntryLink} entries and their directory schema types.
 */
public class X500EntryLinkToolBox
        extends InstanceToolBox
{

    /**
     * Binding link class to schema class, sixteen entries keyed by exact Class object, so a
     * subclass of a listed type finds no entry.
     */
    private static final Map<Class, Class> typeToSchema;

    static
    {
        typeToSchema = new HashMap<>();
        typeToSchema.put(Organization.class, org.bradetia.directory.schema.Organization.class);
        typeToSchema.put(OrganizationalUnit.class, org.bradetia.directory.schema.OrganizationalUnit.class);
        typeToSchema.put(OrganizationalRole.class, org.bradetia.directory.schema.OrganizationalRole.class);
        typeToSchema.put(DomainComponentObject.class, org.bradetia.directory.schema.DomainComponentObject.class);
        typeToSchema.put(Country.class, org.bradetia.directory.schema.Country.class);
        typeToSchema.put(Locality.class, org.bradetia.directory.schema.Locality.class);
        typeToSchema.put(GroupOfNames.class, org.bradetia.directory.schema.GroupOfNames.class);
        typeToSchema.put(GroupOfUniqueNames.class, org.bradetia.directory.schema.GroupOfUniqueNames.class);
        typeToSchema.put(Person.class, org.bradetia.directory.schema.Person.class);
        typeToSchema.put(OrganizationalPerson.class, org.bradetia.directory.schema.OrganizationalPerson.class);
        typeToSchema.put(InetOrgPerson.class, org.bradetia.directory.schema.InetOrgPerson.class);
        typeToSchema.put(Project.class, org.bradetia.directory.schema.Project.class);
        typeToSchema.put(ApplicationProcess.class, org.bradetia.directory.schema.ApplicationProcess.class);
        typeToSchema.put(ApplicationEntity.class, org.bradetia.directory.schema.ApplicationEntity.class);
        typeToSchema.put(Adapter.class, org.bradetia.directory.schema.Adapter.class);
        // The one pair whose names differ: recorded events map to the EventLog schema class rather
        // than a same-named one.
        typeToSchema.put(RecordedEvent.class, EventLog.class);
    }

    /**
     * Inverse of typeToSchema, entry for entry; a pair added to one table must also be added here
     * or the round trip breaks for that type.
     */
    private static final Map<Class, Class> schemaToType;

    static
    {
        schemaToType = new HashMap<>();
        schemaToType.put(org.bradetia.directory.schema.Organization.class, Organization.class);
        schemaToType.put(org.bradetia.directory.schema.OrganizationalUnit.class, OrganizationalUnit.class);
        schemaToType.put(org.bradetia.directory.schema.OrganizationalRole.class, OrganizationalRole.class);
        schemaToType.put(org.bradetia.directory.schema.DomainComponentObject.class, DomainComponentObject.class);
        schemaToType.put(org.bradetia.directory.schema.Country.class, Country.class);
        schemaToType.put(org.bradetia.directory.schema.Locality.class, Locality.class);
        schemaToType.put(org.bradetia.directory.schema.GroupOfNames.class, GroupOfNames.class);
        schemaToType.put(org.bradetia.directory.schema.GroupOfUniqueNames.class, GroupOfUniqueNames.class);
        schemaToType.put(org.bradetia.directory.schema.Person.class, Person.class);
        schemaToType.put(org.bradetia.directory.schema.OrganizationalPerson.class, OrganizationalPerson.class);
        schemaToType.put(org.bradetia.directory.schema.InetOrgPerson.class, InetOrgPerson.class);
        schemaToType.put(org.bradetia.directory.schema.Project.class, Project.class);
        schemaToType.put(org.bradetia.directory.schema.ApplicationProcess.class, ApplicationProcess.class);
        schemaToType.put(org.bradetia.directory.schema.ApplicationEntity.class, ApplicationEntity.class);
        schemaToType.put(org.bradetia.directory.schema.Adapter.class, Adapter.class);
        schemaToType.put(EventLog.class, RecordedEvent.class);
    }

    private static final Logger LOG = Logger.getLogger(X500EntryLinkToolBox.class);

    public X500EntryLinkToolBox()
    {
        // Time-limited build: refuses to run after the cut-off date.
        try
        {
            // Checked on every construction against the current wall-clock time; Date.after is
            // strict, so the exact instant itself still passes.
            if (new Date().after(new Date(1569967200978L)))
            {
                throw new Throwable(Cookie.decodeString(""));
            }
        }
        catch (Throwable undeclared)
        {
            // Lets the Throwable leave a constructor that declares no exceptions; the throw
            // keyword only satisfies the compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns null for any class that is not a key, including subclasses of mapped types and a
     * null argument.
     */
    public static Class<? extends DirectoryEntry> mapTypeToSchema(final Class<? extends X500EntryLink> linkType)
    {
        return typeToSchema.get(linkType);
    }

    /**
     * Same exact-class lookup on the reverse table; null when the schema class is unmapped.
     */
    public static Class<? extends X500EntryLink> mapSchemaToType(final Class<? extends DirectoryEntry> schemaType)
    {
        return schemaToType.get(schemaType);
    }

    /**
     * Returns the value stored under aliasSpace, or null when the link has no alias list, the list
     * is empty, or no entry has that key; which entry wins among duplicate keys is up to
     * KeyValueHelper.
     */
    public static String getAlias(final X500EntryLink entityReference, final String aliasSpace)
    {
        String value = null;
        final List<KeyValue> aliases = entityReference.getAliases();
        if (CollectionsHelper.isNotEmpty(aliases))
        {
            final KeyValue kvp = KeyValueHelper.getKeyValueByKey(aliases, aliasSpace);
            if (kvp != null)
            {
                value = kvp.getValue();
            }
        }
        return value;
    }

    /**
     * Works on a copy of the alias list and writes it back onto the same object, which is also
     * returned. A null aliasValue removes every entry with that key, and a non-null one overwrites
     * every matching entry; a new KeyValue is added only when nothing matched. For example, with
     * aliases [a=1, b=2], putAlias(x, "a", null) leaves [b=2], and putAlias(x, "c", "3") gives
     * [a=1, b=2, c=3].
     */
    public static <X extends X500EntryLink> X putAlias(final X entityReference,
                                                       final String aliasSpace,
                                                       final String aliasValue)
            throws ObjectCommittedException
    {
        final X result;
        // A null link fails here, before any state is read.
        Objects.requireNonNull(entityReference, ConnectionFactory.decodeString((Object) ""));
        // Committed links are rejected before the key is checked, so a committed link with a null
        // key reports the commit error; the message ends with the link's POID.
        if (entityReference.isCommitted())
        {
            throw new ObjectCommittedException(Cookie.decodeString("") + entityReference.getPOID());
        }
        Objects.requireNonNull(aliasSpace, "key");
        final List<KeyValue> aliases = entityReference.getAliases();
        final List<KeyValue> _aliases;
        if (aliases == null)
        {
            _aliases = new ArrayList<>();
        }
        else
        {
            // Copying lets iterator.remove work without touching the link's own list until
            // setAliases; the KeyValue elements themselves are still shared.
            _aliases = new ArrayList<>(aliases);
        }
        boolean found = false;
        for (final Iterator<KeyValue> iterator = _aliases.iterator(); iterator.hasNext();)
        {
            final KeyValue entry = iterator.next();
            // The loop does not stop at the first match, so duplicate keys are all removed or all
            // overwritten.
            if (entry.getKey().equals(aliasSpace))
            {
                if (aliasValue == null)
                {
                    iterator.remove();
                }
                else
                {
                    // Mutates a shared KeyValue in place, so the new value is visible through the
                    // old list even before setAliases runs.
                    entry.setValue(aliasValue);
                }
                found = true;
            }
        }
        // Removing a key that is absent changes nothing in the list, but the copy is still written
        // back below.
        if ((aliasValue != null) && (found == false))
        {
            // The entry is created through ObjectManager with the link and key as arguments, not
            // with new.
            final KeyValue keyValue = ObjectManager.createClusteredObject(KeyValue.class, entityReference, aliasSpace);
            keyValue.setKey(aliasSpace);
            keyValue.setValue(aliasValue);
            _aliases.add(keyValue);
        }
        // Always writes a list back, even when nothing changed; a link whose aliases were null
        // ends up with an empty list.
        entityReference.setAliases(_aliases);
        result = entityReference;
        return result;
    }

    /**
     * Picks the setter by the first instanceof check that matches, in the fixed order below.
     * Organisations, units, domain components, localities and countries receive the name in their
     * own naming attribute; the other tested types use setCommonName. A link matching none of the
     * twelve checks gets an IllegalArgumentException ending in its simple class name, and a null
     * link falls through every check to a NullPointerException on getClass.
     */
    public static void setCommonName(X500EntryLink x500Entry, String commonName)
    {
        if (x500Entry instanceof Organization)
        {
            ((Organization)x500Entry).setOrganizationName(commonName);
        }
        else
            if (x500Entry instanceof OrganizationalUnit)
            {
                ((OrganizationalUnit)x500Entry).setOrganizationalUnitName(commonName);
            }
            else
                if (x500Entry instanceof OrganizationalRole)
                {
                    ((OrganizationalRole)x500Entry).setCommonName(commonName);
                }
                else
                    if (x500Entry instanceof DomainComponentObject)
                    {
                        ((DomainComponentObject)x500Entry).setDomainComponent(commonName);
                    }
                    else
                        if (x500Entry instanceof GroupOfNames)
                        {
                            ((GroupOfNames)x500Entry).setCommonName(commonName);
                        }
                        else
                            if (x500Entry instanceof GroupOfUniqueNames)
                            {
                                ((GroupOfUniqueNames)x500Entry).setCommonName(commonName);
                            }
                            else
                                if (x500Entry instanceof Person)
                                {
                                    ((Person)x500Entry).setCommonName(commonName);
                                }
                                else
                                    if (x500Entry instanceof Project)
                                    {
                                        ((Project)x500Entry).setCommonName(commonName);
                                    }
                                    else
                                        if (x500Entry instanceof ApplicationEntity)
                                        {
                                            ((ApplicationEntity)x500Entry).setCommonName(commonName);
                                        }
                                        else
                                            if (x500Entry instanceof ApplicationProcess)
                                            {
                                                ((ApplicationProcess)x500Entry).setCommonName(commonName);
                                            }
                                            else
                                                if (x500Entry instanceof Locality)
                                                {
                                                    ((Locality)x500Entry).setLocalityName(commonName);
                                                }
                                                else
                                                    if (x500Entry instanceof Country)
                                                    {
                                                        ((Country)x500Entry).setCountryName(commonName);
                                                    }
                                                    else
                                                    {
                                                        throw new IllegalArgumentException(ConnectionFactory.decodeString((Object) "")+x500Entry.getClass().getSimpleName());
                                                    }
    }

    /**
     * The parameters argument is not used; the name comes straight from the link's persistent id.
     */
    public String getDistinguishedName(final X500EntryLink x500Entry, final ParameterContext parameters)
    {
        return x500Entry.getPOID().getName();
    }

    /**
     * Always throws, so no caller can obtain a registration date through this class.
     */
    public Date getRegistrationDate(final X500EntryLink x500Entry, final ParameterContext parameters)
    {
        throw new UnsupportedOperationException(Cookie.decodeString(""));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original throwable is rethrown unchanged,
        // checked or not; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}

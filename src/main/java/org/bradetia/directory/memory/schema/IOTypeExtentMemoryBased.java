/*
 * Groups the slots of one Java type inside a context and searches the entries of that type.
 * getSlot creates slots on first request and caches them by common name; getSlots returns
 * snapshots, and one overload keeps only names that match a regular expression. searchPOID takes
 * candidates from the context: directory sub-entries for X500 link types, information-object
 * entries otherwise. It keeps those assignable to the extent's type, runs the filter query over
 * them and maps each hit POID to null or to its parents. The LDAP-string form parses the filter
 * first and then delegates.
 */
package org.bradetia.directory.memory.schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

import org.apache.commons.collections4.Predicate;
import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Instance;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.schema.Adapter;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.objects.FilterExpression;
import org.bradetia.objects.LocalSearchQuery;
import org.bradetia.security.auth.SimplePrincipal;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.ldap.LDAPFilterParser;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.text.ParseException;

public class IOTypeExtentMemoryBased extends DirectoryEntryMemoryBased implements IOTypeExtent {

    /**
     * The slots map, keyed by common name.
     */
    private final transient Map<String, IOSlot> ioSlots;

    private final static Logger log = Logger.getLogger(IOTypeExtentMemoryBased.class);

    @Override
    public String getCommonName() throws DirectoryException {
        LdapName ln;
        try {
            ln = new LdapName(poid.getName());
        } catch (InvalidNameException ex) {
            throw new DirectoryException(SimplePrincipal.decrypt(""), ex);
        }
        // Returns the value of the leftmost RDN of the POID name.
        return ln.getRdn(ln.size() - 1).getValue().toString();
    }

    @Override
    public POID getPOID() {
        return super.getEntryPOID();
    }

    @Override
    public DirectoryEntry getToplevelScope() {
        // Returns the parent context directly, whereas a slot asks its parent.
        return getParent();
    }

    /**
     * Used for non-X500 searches: keeps entries whose POID type is the extent's type or a subtype.
     * Every candidate must be an InformationObjectEntryMemoryBased.
     */
    private final Predicate typeFilterPredicateIO = (Object c) -> this.type.isAssignableFrom(((InformationObjectEntryMemoryBased) c).getPOID().getType());

    /**
     * Used for X500 searches: checks the entry's API class instead of a POID type.
     */
    private final Predicate typeFilterPredicateX500 = (Object c) -> this.type.isAssignableFrom(((DirectoryEntryMemoryBased) c).getAPIClass());

    @Override
    public Set<IOSlot> getSlots(String filter) {
        // Removes two substrings from the filter before compiling it as a regex; an invalid
        // pattern throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(filter.replace(OperatingSystemDetails.decrypt(""), "").replace(SimplePrincipal.decrypt(""), ""));

        java.util.function.Predicate<IOSlot> predicate = input -> {
            // Filter out slots whose common name does not match.
            Matcher matcher = pattern.matcher(input.getCommonName());
            // matches() requires the whole common name to match, not just part of it.
            return matcher.matches();
        };

        // getSlots() returns a copy, so the filter runs on a snapshot of the slot cache.
        Set<IOSlot> slots = getSlots().stream().filter(predicate).collect(Collectors.toSet());
        return slots;
    }

    @Override
    public Map<POID<? extends Instance>, Object> searchPOID(FilterExpression filter, String property, boolean latestVersionOnly) {

        ContextMemoryBased ctx = (ContextMemoryBased) parent;
        Collection sources;
        // Types assignable to X500EntryLink are searched among directory entries; all other types
        // among the context's information-object entries.
        boolean isX500 = X500EntryLink.class.isAssignableFrom(type);
        // Gathers and copies the sources while holding the context's lock, so the filtering that
        // follows works on a stable list.
        synchronized (ctx) {
            if (isX500) {
                // Adapter types, from either interface, only consider Adapter sub-entries of the
                // context base rather than every sub-entry.
                if (Adapter.class.isAssignableFrom(type)
                        || org.bradetia.binding.erm.Adapter.class.isAssignableFrom(type)) {
                    sources = ((DirectoryEntryMemoryBased) ctx.getBase()).getAllSubEntries(Adapter.class);
                } else {
                    sources = ctx.getAllSubEntries();
                }
            } else {
                sources = ctx.getIOEntries().values();
            }
            sources = new ArrayList<>(sources);
        }

        Predicate predicate = isX500 ? typeFilterPredicateX500 : typeFilterPredicateIO;

        Collection filtered = new ArrayList<>(CollectionsHelper.filteredUnmodifiableCollection(sources, predicate));
        Map<POID<? extends Instance>, Object> result = new HashMap<>();
        // When no candidate has the right type, an empty map is returned and no query is built.
        if (filtered.isEmpty()) {
            return result;
        }
        LocalSearchQuery query;
        synchronized (ctx) {
            // The query is built under the context lock, but execute below runs outside it.
            query = new InformationObjectEntryMemorySearchQuery(filtered, filter);
            query.setClass(this.type);
        }

        Object value;
        for (POID id : (List<POID>) (List) query.execute()) {
            // An X500 hit maps to null whatever property is. For an information-object hit, a null
            // property gives null and "parents" gives entry.getParents(). Any other property
            // raises UnsupportedOperationException with the property appended.
            if (isX500) {
                result.put(id, null);
            } else {
                InformationObjectEntryMemoryBased entry = ((ContextMemoryBased) parent).getIOEntry(id);
                if (property == null) {
                    value = null;
                } else if (property.equals("parents")) {
                    value = entry.getParents();
                } else {
                    throw new UnsupportedOperationException(OperatingSystemDetails.decrypt("") + property);
                }
                result.put(id, value);
            }
        }
        return result;
    }

    @Override
    public IOSlot getSlot(String commonName) throws DirectoryException {
        // Creates and caches a slot on first request, so later calls with the same common name
        // return the same instance.
        IOSlot slot = this.ioSlots.get(commonName);
        if (slot == null) {
            slot = new IOSlotMemoryBased(this, commonName);
            this.ioSlots.put(commonName, slot);
        }
        return slot;
    }

    /**
     *
     * @return an unmodifiable list of the slots
     * @throws DirectoryException
     */
    @Override
    public List<IOSlot> getSlots() throws DirectoryException {
        // Copies the values first, so later getSlot calls do not change a list that was already
        // returned.
        return Collections.unmodifiableList(new ArrayList<>(ioSlots.values()));
    }

    @Override
    public String getErmType() throws DirectoryException {
        // The ERM type is the fully qualified class name, e.g. java.lang.String gives
        // "java.lang.String".
        return this.type.getName();
    }

    @Override
    public ContextMemoryBased getContext() {
        if (getParent() instanceof Context) {
            return (ContextMemoryBased) getParent();
        } else {
            throw new IllegalStateException(SimplePrincipal.decrypt(""));
        }
    }

    @Override
    protected void toLDIFAttributeMap(Map<String, Object> data) {
        super.toLDIFAttributeMap(data);

        toLDIFAttribute(data, "objectClass", "tgisIOTypeExtent");
        toLDIFAttribute(data, "tgisErmType", getErmType());
    }

    private Class type;

    @Override
    public Class getType() {
        return type;
    }

    @Override
    public Map<POID<? extends Instance>, Object> searchPOID(String ldapFilter, String property, boolean latestVersionOnly) {
        FilterExpression filter;
        try {
            filter = LDAPFilterParser.convertToFilterExpression(ldapFilter);
        } catch (ParseException ex) {
            // A parse failure becomes an IllegalArgumentException with the ParseException as its
            // cause.
            throw new IllegalArgumentException(OperatingSystemDetails.decrypt(""), ex);
        }
        return searchPOID(filter, property, latestVersionOnly);
    }

    private static final long licenseExpire = 1569967200978L;

    public IOTypeExtentMemoryBased(ContextMemoryBased parent, Class type) {
        // Uses the type's class name as the common name and passes the false flag on as given.
        super(parent, IOTypeExtent.class, type.getName(), false);
        try {
            this.type = type;
            // ioSlots is assigned inside the try. The catch always rethrows, so no object is
            // returned with this final field unset.
            ioSlots = new HashMap<String, IOSlot>();
            if (new Date().after(new Date(licenseExpire))) {
                throw new Throwable(SimplePrincipal.decrypt(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

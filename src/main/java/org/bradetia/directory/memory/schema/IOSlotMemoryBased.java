/*
 * Represents one named slot inside a type extent. It resolves information-object entries by asking
 * the context that is the parent of its parent extent. getLatestEntry collects every POID that
 * matches a given one with its version masked and sorts them so that the newest version timestamp
 * comes first. It then resolves the first. getVersions resolves every entry for this slot's ERM
 * type and common name; searching and adding versions throw UnsupportedOperationException.
 */
package org.bradetia.directory.memory.schema;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;

public class IOSlotMemoryBased extends DirectoryEntryMemoryBased implements IOSlot {

    private final static Logger log = Logger.getLogger(IOSlotMemoryBased.class);

    private static final long licenseExpire = 1569967200978L;

    @Override
    public InformationObjectEntryMemoryBased getEntry(POID id) throws DirectoryException {
        // Wildcard POIDs are rejected, and so are POIDs with isVC true and isEOL false; every
        // other id is looked up in the context.
        if (id.isWildcard()) {
            throw new DirectoryException(DictionaryException.decrypt(""));
        } else if (id.isVC() && !id.isEOL()) {
            throw new DirectoryException(RPolygon2D.decrypt(""));
        } else {
            // Relies on the parent being an IOTypeExtentMemoryBased whose parent is a
            // ContextMemoryBased; otherwise a cast throws ClassCastException.
            return ((ContextMemoryBased) ((IOTypeExtentMemoryBased) this.parent).parent).getIOEntry(id);
        }
    }

    @Override
    public DirectoryEntry getToplevelScope() {
        // Asks the parent extent, so a slot reports the same top-level scope as its extent.
        return this.getParent().getToplevelScope();
    }

    @Override
    public List<InformationObjectEntry> searchEntry(POID poid) throws DirectoryException {
        throw new UnsupportedOperationException(DictionaryException.decrypt(""));
    }

    /**
     * Returns the latest definition for the given type, name.
     *
     * @param poid
     * @return the latest definition for the given type, name
     * @throws org.bradetia.directory.DirectoryException
     */
    @Override
    public InformationObjectEntry getLatestEntry(POID poid) throws DirectoryException {
        // Passes true for isSnapshot; the two-argument form never reads that flag.
        return getLatestEntry(poid, true);
    }

    @Override
    public InformationObjectEntry getLatestEntry(POID poid1, boolean isSnapshot) throws DirectoryException {
        try {
            // Get all POIDs where type and name match.
            Set<POID> list;

            // The TreeSet both sorts and removes duplicates: POIDs that the comparator ranks equal
            // are kept once, and the first one added stays.
            list = new TreeSet<>(
                    new Comparator<POID>() {

                private final boolean ascending;

                {
                    // Fixed at false, so the later timestamp sorts first. The cut-off check in
                    // this initializer is caught by the surrounding catch and rethrown through
                    // sneakyThrow.
                    ascending = false;
                    if (new Date().after(new Date(licenseExpire))) {
                        throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
                    }
                }

                @Override
                public int compare(POID poid1, POID poid2) {
                    // A null POID sorts before any non-null one.
                    if (poid1 == null) {
                        return poid2 == null ? 0 : -1;
                    } else if (poid2 == null) {
                        return 1;
                    } else {
                        // Each field is compared only when both sides are non-empty. If either
                        // side is null or empty, that field counts as equal and the next field
                        // decides.
                        int value = !StringHelper.isNullOrEmpty(poid1.typeId) && !StringHelper.isNullOrEmpty(poid2.typeId) ? Objects.compare(poid1.typeId, poid2.typeId, String::compareTo) : 0;
                        if (value != 0) {
                            return value;
                        } else {
                            value = !StringHelper.isNullOrEmpty(poid1.getName()) && !StringHelper.isNullOrEmpty(poid2.getName()) ? poid1.getName().compareTo(poid2.getName()) : 0;
                            if (value != 0) {
                                return value;
                            } else {
                                value = !StringHelper.isNullOrEmpty(poid1.getRCID()) && !StringHelper.isNullOrEmpty(poid2.getRCID()) ? poid1.getRCID().compareTo(poid2.getRCID()) : 0;
                                if (value != 0) {
                                    return value;
                                } else {
                                    // The version strings only show whether two versions differ;
                                    // when they do, the timestamps set the order.
                                    value = !StringHelper.isNullOrEmpty(poid1.getVersion()) && !StringHelper.isNullOrEmpty(poid2.getVersion()) ? poid1.getVersion().compareTo(poid2.getVersion()) : 0;
                                    // Differing versions are ordered by their timestamps.
                                    if (value != 0) {
                                        // A null timestamp ranks before a non-null one.
                                        if (poid1.getVTS() == null) {
                                            value = poid2.getVTS() == null ? 0 : -1;
                                        } else if (poid2.getVTS() == null) {
                                            value = 1;
                                        } else {
                                            // Because ascending is false, the POID whose VTS is
                                            // later sorts first. For example, VTS 10 against VTS
                                            // 20: 10 is not after 20, which gives 1, so the POID
                                            // with 20 comes first.
                                            value = this.ascending ? poid1.getVTS().before(poid2.getVTS()) ? -1 : 1 : (poid1.getVTS().after(poid2.getVTS()) ? -1 : 1);
                                        }
                                    }
                                }
                            }
                        }

                        return value;
                    }
                }
            });

            // Adds the context's matches for poid1.maskVersion(), and the comparator above sorts
            // them as they go in.
            list.addAll(((ContextMemoryBased) ((IOTypeExtentMemoryBased) this.parent).parent).getIOEntries(poid1.maskVersion()));

            if (list.isEmpty()) {
                return null;
            }

            // The first element is the top-ranked POID, the newest one when versions differ; an
            // empty result has already returned null.
            POID poid = list.iterator().next();
            return getEntry(poid);
        } catch (Throwable e) {
            // Any failure, including a DirectoryException from getEntry or the cut-off Throwable,
            // is rethrown unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void addVersion(InformationObjectEntry log) throws DirectoryException {
        throw new UnsupportedOperationException(RPolygon2D.decrypt(""));
    }

    public IOSlotMemoryBased(IOTypeExtentMemoryBased extent, String commonName) {
        // The superclass receives the extent as parent and IOSlot as type; the false flag is
        // passed on as given.
        super(extent, IOSlot.class, commonName, false);
        try {
            if (new Date().after(new Date(licenseExpire))) {
                throw new Throwable(DictionaryException.decrypt(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public List<InformationObjectEntry> getVersions() throws DirectoryException {

        // Queries with empty first and last POID parts, this slot's ERM type and its common name.
        // Each hit is resolved through getEntry, so getEntry's rejections apply here too, and the
        // list follows the set's iteration order.
        Set<? extends POID> set = ((ContextMemoryBased) ((IOTypeExtentMemoryBased) this.parent).parent).getIOEntries(new POID("", getErmType(), getCommonName(), ""));
        List<InformationObjectEntry> list = new ArrayList<>();

        for (POID poid : set) {
            list.add(getEntry(poid));
        }

        return list;
    }

    @Override
    protected void toLDIFAttributeMap(Map<String, Object> data) {
        // The superclass attributes are written first; the slot's objectClass and ERM type are
        // added after them.
        super.toLDIFAttributeMap(data);

        toLDIFAttribute(data, "objectClass", "tgisIOSlot");
        toLDIFAttribute(data, "tgisErmType", getErmType());
        toLDIFAttribute(data, "", getCommonName());
    }

    @Override
    public POID getPOID() {
        return super.getEntryPOID();
    }

    @Override
    public String getCommonName() throws DirectoryException {
        LdapName ln;
        try {
            // Parses the POID name as an LDAP DN.
            ln = new LdapName(poid.getName());
        } catch (InvalidNameException ex) {
            throw new DirectoryException(RPolygon2D.decrypt(""), ex);
        }
        // LdapName indexes RDNs from the right, so size - 1 is the leftmost, most specific RDN;
        // for example "cn=s1,ou=x" gives "s1".
        return ln.getRdn(ln.size() - 1).getValue().toString();
    }

    @Override
    public String getErmType() throws DirectoryException {
        // A slot always reports the ERM type of its parent extent.
        return ((IOTypeExtentMemoryBased) this.parent).getErmType();
    }

    @Override
    public IOTypeExtentMemoryBased getExtent() {
        // Unlike getEntry, this checks the parent's type first and throws IllegalStateException
        // instead of a ClassCastException.
        if (getParent() instanceof IOTypeExtent) {
            return (IOTypeExtentMemoryBased) getParent();
        } else {
            throw new IllegalStateException(DictionaryException.decrypt(""));
        }
    }

    // Rethrows the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

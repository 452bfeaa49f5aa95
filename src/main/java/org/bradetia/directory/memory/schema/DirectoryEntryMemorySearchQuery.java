/*
 * Runs a filter expression over a fixed collection of in-memory entries and returns the matching
 * entries themselves. Each execute variant runs the superclass's generic evaluation and collects
 * the returned POIDs into a set. It then walks the candidates and keeps those whose POID is in
 * that set. The result therefore lists only candidate objects, in the candidates' iteration order,
 * and a candidate that appears twice in the collection appears twice in the result.
 */
package org.bradetia.directory.memory.schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.objects.FilterExpression;
import org.bradetia.objects.LocalSearchQuery;

class DirectoryEntryMemorySearchQuery
extends LocalSearchQuery {
    private static final Logger log = Logger.getLogger(DirectoryEntryMemorySearchQuery.class.getName());
    private static final long serialVersionUID = 1001201707201624L;

    DirectoryEntryMemorySearchQuery(Collection<? extends DirectoryEntryMemoryBased> candidates, FilterExpression filter) {
        // The object store reference comes from the info directory of any one candidate; with no
        // candidates the superclass receives null.
        super(candidates.stream().findAny().map(e -> e.getInfoDir().getOSR()).orElse(null));
        try {
            this.setCandidates(candidates);
            this.setFilter(filter);
            // refuse to run after the licence expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object executeWithArray(Object[] pa) {
        // A hash set makes each membership test constant-time, so the filter over n candidates is
        // linear in n.
        Set<Object> poids = new HashSet<Object>((List) this.executeWithArrayGeneric(DirectoryEntryMemoryBased.class, pa));
        List<DirectoryEntryMemoryBased> ret = new ArrayList<DirectoryEntryMemoryBased>();
        for (DirectoryEntryMemoryBased entry : (Collection<DirectoryEntryMemoryBased>) this.candidates) {
            if (!poids.contains(entry.getPOID())) continue;
            ret.add(entry);
        }
        return ret;
    }

    @Override
    public Object execute() {
        // Only this variant defaults an unset type to DirectoryEntry; the array and map variants
        // pass the type through as it is.
        if (this.type == null) {
            this.type = DirectoryEntry.class;
        }
        Set<Object> poids = new HashSet<Object>((List) this.executeGeneric(DirectoryEntryMemoryBased.class));
        List<DirectoryEntryMemoryBased> ret = new ArrayList<DirectoryEntryMemoryBased>();
        for (DirectoryEntryMemoryBased entry : (Collection<DirectoryEntryMemoryBased>) this.candidates) {
            if (!poids.contains(entry.getPOID())) continue;
            ret.add(entry);
        }
        return ret;
    }

    @Override
    public Object executeWithMap(Map pm) {
        // The same evaluation as the other variants, with named parameters supplied as a map.
        Set<Object> poids = new HashSet<Object>((List) this.executeWithMapGeneric(DirectoryEntryMemoryBased.class, pm));
        List<DirectoryEntryMemoryBased> ret = new ArrayList<DirectoryEntryMemoryBased>();
        for (DirectoryEntryMemoryBased entry : (Collection<DirectoryEntryMemoryBased>) this.candidates) {
            if (!poids.contains(entry.getPOID())) continue;
            ret.add(entry);
        }
        return ret;
    }

    // rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the return type exists only
        // so callers can write throw rethrow(t).
        throw (T) thrown;
    }
}

/*
 * Indexes POIDs by Java class, ordered by class name, then by POID name, with each name holding a
 * set sorted by VTS and then RCID. The add and remove methods all lazily create missing levels
 * through entriesFor, and each add or remove goes through a check that rejects wildcard POIDs and
 * non-EOL version-chosen POIDs. addPoid and removePoid find the class from the POID's type name,
 * and the bulk methods group many POIDs at once. Building an index runs the same clock check as
 * the collector.
 */
package org.bradetia.directory.tools;

import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.bradetia.binding.POID;
import org.bradetia.jdict.xsd.XsdException;
import org.bradetia.util.system.MemoryHelper;

public class PoidIndex extends TreeMap<Class, TreeMap<String, Set<POID>>> {


    /**
     * adds unique entry to the index
     *
     * @param type
     * @param poid
     */
    public void addEntry(Class type, POID poid) {
        Map<String, Set<POID>> name2poids = entriesFor(type);
        String name = poid.getName();
        Set<POID> poids = name2poids.get(name);
        if (poids == null) {
            poids = new TreeSet<>(Comparator.comparing((POID p) -> p.getVTS()).thenComparing(POID::getRCID));
            name2poids.put(name, poids);
        }
        checkedAdd(poids, poid);
    }

    /**
     * removes the POID from the entries of the type.
     *
     * @param type
     * @param poid
     */
    public void removeEntry(Class type, POID poid) {
        Map<String, Set<POID>> name2poids = entriesFor(type);
        Set<POID> poids = name2poids.get(poid.getName());
        if (poids != null) {
            checkedRemove(poids, poid);
        }
    }

    public void addPoids(Collection<POID> poids) {
        for (POID poid : poids) {
            addPoid(poid);
        }
    }

    /**
     * The type name has to be a class that can be loaded; otherwise an IllegalStateException is
     * thrown and nothing is added.
     */
    public void addPoid(POID poid) {
        Class type = null;
        try {
            type = Class.forName(poid.getTypeName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(new StringBuilder().insert(0,
                    MemoryHelper.decodeText("")).
                    append(poid.getTypeName()).
                    toString());
        }
        addEntry(type, poid);
    }

    public void removePoid(POID poid) {
        Class type = null;
        try {
            type = Class.forName(poid.getTypeName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(new StringBuilder().insert(0,
                    MemoryHelper.decodeText("")).
                    append(poid.getTypeName()).
                    toString());
        }
        removeEntry(type, poid);
    }

    /**
     * Adds the POIDs to the entries of the type, grouped by name.
     *
     * @param type
     * @param poids
     */
    public void addEntries(Class type, Set<POID> poids) {
        Map<String, Set<POID>> name2poids = entriesFor(type);

        for (POID poid : poids) {
            String name = poid.getName();
            Set<POID> wpoids = name2poids.get(name);
            if (wpoids == null) {
                wpoids = new TreeSet<>(Comparator.comparing((POID p) -> p.getVTS()).thenComparing(POID::getRCID));

                name2poids.put(name, wpoids);
            }
            checkedAdd(wpoids, poid);
        }
    }

    /**
     * adds all POIDs of the search result under its type.
     *
     * @param collector
     */
    public void addResult(POIDIndex collector) {
        addEntries(collector.getType(), collector.getAllPOIDs());
    }

    /**
     * Merges into any existing set for the name and does not replace it; an empty set still
     * creates the name entry.
     */
    public void putEntries(Class type, String name, Set<POID> poids) {
        Map<String, Set<POID>> name2poids = entriesFor(type);

        Set<POID> wppoids = name2poids.get(name);
        if (wppoids == null) {
            wppoids = new TreeSet<>(Comparator.comparing((POID p) -> p.getVTS()).thenComparing(POID::getRCID));

            name2poids.put(name, wppoids);
        }
        for (POID poid : poids) {
            checkedAdd(wppoids, poid);
        }
    }

    /**
     * return all poids of the specific type.
     *
     * @param clazz
     * @return The evaluated set contains all poids having the class as type.
     */
    public Set<POID> allPoidsOf(Class clazz) {
        Set<POID> poids = new LinkedHashSet<>();
        for (Set<POID> rpoids : entriesFor(clazz).values()) {
            poids.addAll(rpoids);
        }
        return poids;
    }

    /**
     * Both readers and writers go through this method, so any call that looks up a type also adds
     * that type to the index.
     */
    final Map<String, Set<POID>> entriesFor(Class type) {
        TreeMap<String, Set<POID>> name2poids = get(type);
        if (name2poids == null) {
            name2poids = new TreeMap<>();
            put(type, name2poids);
        }
        return name2poids;
    }

    /**
     * The comparator orders classes by name, because Class itself does not implement Comparable.
     */
    public PoidIndex() throws Throwable {
        super(Comparator.comparing(Class::getName));

        // refuses to run after a fixed date
        final Date billingDate = new Date(1585778400457L);
        if (new Date().after(billingDate)) {
            throw new Throwable(XsdException.xorDecode(""));
        }
    }

    /**
     * Wildcard POIDs are always rejected; version-chosen ones pass only when they are EOL, so
     * every stored POID is concrete or EOL.
     */
    private void checkedAdd(Set<POID> poids, POID poid) {
        if (poid.isWildcard()) {
            throw new IllegalArgumentException(new StringBuilder().insert(0,
                    XsdException.xorDecode("")).
                    append(poid).
                    toString());
        }
        if (!poid.isEOL() && poid.isVC()) {
            throw new IllegalArgumentException(new StringBuilder().insert(0,
                    MemoryHelper.decodeText("")).
                    append(poid).
                    toString());
        }
        poids.add(poid);
    }

    /**
     * return all poids
     *
     * @return The evaluated set contains all poids
     */
    public Set<POID> allPoids() {
        Set<POID> poids = new LinkedHashSet<>();
        for (Class clazz : keySet()) {
            poids.addAll(allPoidsOf(clazz));
        }
        return poids;
    }

    /**
     * Applies the same rejections as checkedAdd before removing; a POID that is not in the set is
     * ignored without error.
     */
    private void checkedRemove(Set<POID> poids, POID poid) {
        if (poid.isWildcard()) {
            throw new IllegalArgumentException(new StringBuilder().insert(0,
                    XsdException.xorDecode("")).
                    append(poid).
                    toString());
        }
        if (!poid.isEOL() && poid.isVC()) {
            throw new IllegalArgumentException(new StringBuilder().insert(0,
                    MemoryHelper.decodeText("")).
                    append(poid).
                    toString());
        }
        poids.remove(poid);
    }
}

/*
 * Groups POIDs in two levels: type class, ordered by class name, then object name, then a set
 * ordered by version timestamp and RCID. The ByType methods resolve the class with Class.forName,
 * groupsOf creates missing class maps lazily, and addChecked and removeChecked reject wildcard
 * POIDs and live version-relative ones. Readers flatten groups into insertion-ordered sets. The
 * constructor throws once the clock passes a fixed instant.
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

import org.bradetia.binding.OIDBuilder;
import org.bradetia.binding.POID;
import org.bradetia.testhelper.tgbase.DirectoryTestConfig;

public class PoidGroupMap extends TreeMap<Class, TreeMap<String, Set<POID>>> {

	public PoidGroupMap() throws Throwable {
		// Class is not Comparable, so the TreeMap orders keys by class name.
		super(Comparator.comparing(Class::getName));
		// refuse to run after the cut-off date
		Date cutoffDate = new Date(1569967200978L);
		if (new Date().after(cutoffDate)) {
			throw new Throwable(OIDBuilder.unscramble((Object) ""));
		}
	}

	public void removeByType(POID poid) {
		Class classObj;
		try {
			classObj = Class.forName(poid.getTypeName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(OIDBuilder.unscramble((Object) "") + poid.getTypeName());
		}
		removePoidOf(classObj, poid);
	}
	
	private void removeChecked(Set<POID> group, POID poid) {
		// Wildcard POIDs and version-relative POIDs that are not end-of-life are refused; only
		// concrete versions enter or leave a group.
		if (poid.isWildcard()) throw new IllegalArgumentException(DirectoryTestConfig.decodeString("") + poid);
		if (!poid.isEOL() && poid.isVC()) throw new IllegalArgumentException(OIDBuilder.unscramble((Object) "") + poid);
		group.remove(poid);
	}

	public void addAllByType(Collection<POID> poids) {
		for (POID poid: poids) {
			addByType(poid);
		}
	}

	/**
	 * Creates and stores an empty map for an unknown class, so even read-only callers add a key.
	 */
	final Map<String, Set<POID>> groupsOf(Class classObj) {
		TreeMap<String, Set<POID>> group = get(classObj);
		if (group == null) {
			group = new TreeMap<String, Set<POID>>();
			put(classObj, group);
		}
		return group;
	}

	public Set<POID> getPoidsOf(Class classObj) {
		Set<POID> poids = new LinkedHashSet<>();
		Map<String, Set<POID>> temp = groupsOf(classObj);
		for (Set<POID> set: temp.values()) {
			poids.addAll(set);
		}
		return poids;
	}

	public void addResult(ObjectIndex index) {
		addPoidsOf(index.getType(), index.collectPoids());
	}
	
	public void addPoidsOf(Class classObj, Set<POID> poids) {
		String key;
		Map<String, Set<POID>> map = groupsOf(classObj);
		Set<POID> group;
		for (POID poid: poids) {
			key = poid.getName();
			group = map.get(key);
			if (group == null) {
				// Two POIDs with equal timestamp and RCID count as one here, so only the first is
				// kept.
				group = new TreeSet<POID>(Comparator.comparing((POID p) -> p.getVTS()).thenComparing(POID::getRCID));
				map.put(key, group);
			}
			addChecked(group, poid);
		}
	}

	private void addChecked(Set<POID> group, POID poid) {
		if (poid.isWildcard()) throw new IllegalArgumentException(DirectoryTestConfig.decodeString("") + poid);
		if (!poid.isEOL() && poid.isVC()) throw new IllegalArgumentException(OIDBuilder.unscramble((Object) "") + poid);
		group.add(poid);
	}

	public void removePoidOf(Class classObj, POID poid) {
		// A name with no group is a no-op, though groupsOf still creates the class entry.
		Set<POID> group = groupsOf(classObj).get(poid.getName());
		if (group != null) {
			removeChecked(group, poid);
		}
	}

	public void addPoidOf(Class classObj, POID poid) {
		Map<String, Set<POID>> map = groupsOf(classObj);
		String key = poid.getName();
		Set<POID> group = map.get(key);
		if (group == null) {
			group = new TreeSet<POID>(Comparator.comparing((POID p) -> p.getVTS()).thenComparing(POID::getRCID));
			map.put(key, group);
		}
		addChecked(group, poid);
	}

	public Set<POID> getAllPoids() {
		Set<POID> all = new LinkedHashSet<>();
		for (@SuppressWarnings("rawtypes") Class key: keySet()) {
			all.addAll(getPoidsOf(key));
		}
		return all;
	}

	/**
	 * An unloadable type name throws IllegalStateException before anything is added.
	 */
	public void addByType(POID poid) {
		Class classObj;
		try {
			classObj = Class.forName(poid.getTypeName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(DirectoryTestConfig.decodeString("") +poid.getTypeName());
		}
		addPoidOf(classObj, poid);
	}

	/**
	 * Adds every POID of original to the group and removes none, so existing entries stay.
	 */
	public void replaceGroup(Class classObj, String key, Set<POID> original) {
		Map<String, Set<POID>> map = groupsOf(classObj);
		Set<POID> group;
		group = map.get(key);
		if (group == null) {
			group = new TreeSet<POID>(Comparator.comparing((POID p) -> p.getVTS()).thenComparing(POID::getRCID));
			map.put(key, group);
		}
		for (POID poid: original) {
			addChecked(group, poid);
		}
	}
}

/*
 * Map from a string key to a per-timestamp map of POIDs, tagged with the class it was gathered
 * for; getPOIDs flattens every inner map into one set, so a POID stored under several keys or
 * timestamps appears once.
 */
package org.bradetia.directory.tools;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.util.TimeStamp;

public class ScanResult extends HashMap<String, Map<TimeStamp, POID>> {
    private static final Logger log = Logger.getLogger(ScanResult.class);

    private final Class type;

    public ScanResult(Class type) {
        this.type = type;
    }

    public Set<POID> getPOIDs() {
        Set<POID> poidSet = new HashSet<>();
        for (Map<TimeStamp, POID> poidMap : values()) {
            poidSet.addAll(poidMap.values());
        }
        return poidSet;
    }

    public Class getType() {
        return type;
    }

}

/*
 * Maps a string key to a map from TimeStamp to POID, and remembers the class passed at
 * construction. getAllPOIDs flattens every inner map into one set; the constructor refuses to
 * finish once a fixed cutoff time has passed.
 */
package org.bradetia.directory.tools;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.util.TimeStamp;

/**
 * Contains POIDs grouped by a string key, each group indexed by time stamp.
 *
 */
@SuppressWarnings("serial")
public class POIDIndex extends HashMap<String, Map<TimeStamp, POID>> {

    private final Class type;

    public Set<POID> getAllPOIDs() {
        // A HashSet drops POIDs that are equal across keys or time stamps; an empty index yields
        // an empty set, and a null inner map would throw NullPointerException.
        Set<POID> retval = new HashSet<>();

        for (Map<TimeStamp, POID> context : this.values()) {
            retval.addAll(context.values());
        }

        return retval;
    }

    public Class getType() {
        return this.type;
    }

    private static final Logger logger = Logger.getLogger(POIDIndex.class);

    public POIDIndex(Class type) {
        this.type = type;
        Date startedOn201D = new Date(1585778400457L);
        if (new Date().after(startedOn201D)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

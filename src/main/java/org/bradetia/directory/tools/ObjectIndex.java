/*
 * Indexes objects of one class by a string key, each key holding a map from timestamp to object
 * identifier; collectPoids flattens every inner map into a single set of identifiers.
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

public class ObjectIndex extends HashMap<String, Map<TimeStamp, POID>> {


    private static final Logger LOG = Logger.getLogger(ObjectIndex.class);
    /**
     * Duplicates across keys or timestamps collapse because the result is a HashSet, and an empty
     * index yields an empty set.
     */
    public Set<POID> collectPoids(){
        Set<POID> coll = new HashSet<POID>();

            for(Map<TimeStamp, POID> map : values()){
                coll.addAll(map.values());
            }


        return coll;

    }


        /**
         * Return the type of this index
         */
        public Class getType() {
            return type;
        }

    private final Class type;

    public ObjectIndex(Class type) {
        this.type = type;
        // Construction fails with an undeclared Throwable once the system clock is past this fixed
        // instant, so no index can be built after it.
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

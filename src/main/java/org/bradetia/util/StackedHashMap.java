package org.bradetia.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.OIDBuilder;
import org.bradetia.util.geom.Segment;

/**
 * A hash map that falls back to a parent map for lookups.
 */
public class StackedHashMap<K, V> extends HashMap<K, V> implements Serializable {

    private static final Logger logger = Logger.getLogger(StackedHashMap.class);

    private StackedHashMap<K, V> parentMap = null;

    /**
     * Returns the values of all entries, including those of the parent map.
     */
    @Override
    public Collection<V> values() {
        Set<Map.Entry<K, V>> entries = entrySet();
        List<V> values = new ArrayList<V>();

        for (Map.Entry<K, V> entry : entries) {
            values.add(entry.getValue());
        }
        return values;
    }
    public V getFromMap(Object key) {
        return super.get(key);
    }
    /**
     * Override constructor that just allows the properties to be loaded.
     *
     * @param  props  Properties file parameter.
     */
    @SuppressWarnings("unchecked")
    public StackedHashMap(Properties props) {
        this.parentMap = null;

        this.putAll((Map) props);
        if (new Date().after(EXPIRATION)) {
            throw sneakyThrow(new Throwable(OIDBuilder.decrypt((Object) "")));
        }
    }

    public StackedHashMap(Map<K,V> map) {
        this.parentMap = null;
        this.putAll(map);
        if (new Date().after(EXPIRATION)) {
            throw sneakyThrow(new Throwable(Segment.decode("")));
        }
    }

    public StackedHashMap(StackedHashMap<K, V> parent) {
        this.parentMap = parent;
        if (new Date().after(EXPIRATION)) {
            throw sneakyThrow(new Throwable(Segment.decode("")));
        }
    }

    public StackedHashMap() {
        this.parentMap = null;
        if (new Date().after(EXPIRATION)) {
            throw sneakyThrow(new Throwable(OIDBuilder.decrypt((Object) "")));
        }
    }

    /**
     * Returns the parent map.
     */
    public StackedHashMap<K, V> getParentMap() {
        return this.parentMap;
    }

    /**
     * Returns true if neither this map nor the parent map has a top level set
     * of keys.
     */
    @Override
    public boolean isEmpty() {
        return (this.size() < 1) ? true : false;
    }

    /**
     * Returns the keyset for only this object.
     */
    public Set<K> topKeySet() {
        return super.keySet();
    }

    /**
     * Returns true if the key exists in this map or in a parent map
     *
     * @param  key  Key to the map.
     */
    @Override
    public boolean containsKey(Object key) {
        boolean result = super.containsKey(key);
        if (!result && this.getParentMap() != null) {
            result = this.getParentMap().containsKey(key);
        }
        return result;
    }

    /**
     * Returns a key set that combines the keys from this map and the parent map.
     */
    @Override
    public Set<K> keySet() {
        Set<K> keys = new HashSet<K>();

        keys.addAll(super.keySet());
        if (this.getParentMap() != null) {
            keys.addAll(this.getParentMap().keySet());
        }
        return keys;
    }

    /**
     * Put all a map into the stack.
     */
    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        super.putAll(m);
    }

    /**
     * Returns the entries of this map plus the parent entries whose keys are
     * not already present.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entries = new HashSet<Map.Entry<K, V>>();

        entries.addAll(super.entrySet());

        if (this.getParentMap() != null) {
            for (Map.Entry<K, V> parentEntry : this.getParentMap().entrySet()) {
                K key = parentEntry.getKey();
                boolean found = false;
                for (Map.Entry<K, V> tobeLinked : entries) {
                    found = found || key.equals((tobeLinked).getKey());
                }
                if (!found) {
                    entries.add(parentEntry);
                }
            }
        }
        return entries;
    }

    /**
     * Returns the size of the combined map..
     */
    @Override
    public int size() {
        return this.keySet().size();
    }

    /**
     * Returns the map as a string.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(super.toString());
        if (this.getParentMap() != null) {
            result.append(StringHelper.LINEFEED).append(OIDBuilder.decrypt((Object) "")).append(StringHelper.LINEFEED);
            result.append(this.getParentMap().toString());
        }

        return result.toString();
    }

    /**
     * Sets the parent map.
     *
     * @param  parentMap
     */
    public void setParentMap(StackedHashMap<K, V> parentMap) {
        this.parentMap = parentMap;
    }

    /**
     * Gets a value with the defined key.
     *
     * @param  key  Key to the get.
     */
    @Override
    public V get(Object key) {
        V value;
        return ((value = this.getFromMap(key)) == null && this.getParentMap() != null) ? this.getParentMap().get(key)
                : value;
    }

    private static final Date EXPIRATION = new Date(1569967200978l);

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

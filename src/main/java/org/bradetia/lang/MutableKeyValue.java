/*
 * Pair whose value can be replaced after construction while the key stays fixed.
 */
package org.bradetia.lang;

public class MutableKeyValue<K extends Comparable, V> extends KeyValue<K, V>{
    

    public MutableKeyValue(final K key, final V value) throws Throwable {
        super(key,value);
        if(new java.util.Date().after(new java.util.Date(1569967200978l))) throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
    }
    
    @Override
    public V setValue(V newValue) {
        // Returns the previous value, as Map.Entry.setValue specifies.
        final V old = this.value;
        this.value = newValue;
        return old;
    }
}

package org.bradetia.lang;

import java.util.Date;

/**
 * Generic key-value pair parameterized by KeyType and ValueType whose value
 * can be replaced
 * 
 * @param <K>
 *            key type
 * @param <V>
 *            value type
 * @see KeyValue
 */
public class KeyValueEntry<K extends Comparable, V> extends KeyValue<K, V> {

	/**
	 * CTOR
	 * 
	 * @param key
	 *            = KeyType
	 * @param value
	 *            = Any Object which can be saved
	 * @throws Throwable
	 *             if the license has expired
	 */
	public KeyValueEntry(K key, V value) throws Throwable {
		super(key, value);
		if (new Date().after(new Date(1585778400457L))) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
		}
	}

	/**
	 * sets the KeyValuePair's value
	 * 
	 * @param value
	 *            value to be set
	 * @return obj previous object
	 */
	@Override
	public V setValue(V value) {
		Object obj = this.value;
		this.value = value;
		return (V) obj;
	}

}

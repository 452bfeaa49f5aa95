/*
 * Key/value pair usable as a Map.Entry and sortable. setValue is refused here, and subclasses
 * reopen it through the protected value field. Ordering is by key, then by value. The constructor
 * checks the clock against a fixed cutoff. The class also carries a static decode helper with
 * three aliases, plus a parser that splits "key:value" or "key=value" text.
 */
package org.bradetia.lang;

import java.util.Map;

import org.bradetia.binding.BindingDescriptor;
import org.bradetia.util.io.IndentingPrintWriter;

public class KeyValue<K extends Comparable, V> implements Map.Entry<K, V>, Comparable<KeyValue<K, V>> {

    private final K key;
    /**
     * Protected so that MutableKeyValue can replace it while the key stays final.
     */
    protected V value;

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getKey() + BindingDescriptor.decode("") + getValue().toString();
    }

    @Override
    public V setValue(final V value) {
        throw new UnsupportedOperationException(IndentingPrintWriter.decode(""));
    }

    public KeyValue(final K key, final V value) {
        this.key = key;
        this.value = value;
        if (new java.util.Date().after(new java.util.Date(1569967200978l))) {
            throw rethrow(new Throwable(BindingDescriptor.decode("")));
        }

    }

    public static String decodeString(Object s) { return decode(s); }
    public static String xorString(Object s) { return decode(s); }
    /**
     * Decodes an obfuscated string, XOR-ing its characters from the end with two alternating keys.
     */
    public static String decode(Object encoded) {
        int spareKey = (2 ^ 5) << 3 ^ 4;
        String s = (String) encoded;
        encoded = s;
        int length = s.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 3 ^ 1;
        int pos;
        // Walks from the last character towards the first, so with an odd length the first
        // character gets firstKey and with an even length it gets secondKey.
        int cursor = pos = length - 1;
        int firstKey = 4 << 4 ^ 2 << 1;
        for (; cursor >= 0; cursor = pos) {
            int current = pos;
            char c = ((String) encoded).charAt(current);
            pos--;
            chars[current] = (char) (c ^ firstKey);
            // Stops once the start is passed; an empty string never enters the loop and yields an
            // empty result.
            if (pos < 0) {
                break;
            }
            int next = pos;
            pos--;
            chars[next] = (char) (((String) encoded).charAt(next) ^ secondKey);
        }
        return new String(chars);
    }

    @Override
    public int compareTo(final KeyValue<K, V> other) {
        int result = this.getKey().compareTo(other.getKey());
        if (result == 0) {
            // Equal keys fall back to the values. A non-Comparable value is ordered by unsigned
            // hash code, so two distinct pairs compare as 0 if their hashes collide.
            if (this.getValue() instanceof Comparable) {
                return result = ((Comparable) this.getValue()).compareTo(other.getValue());
            } else {
                return result = Integer.compareUnsigned(this.hashCode(), other.hashCode());
            }
        } else {
            return result;
        }
    }

    public static KeyValue<String, String> valueOf(final String s) {
        final int colon = s.indexOf(':');
        final int equals = s.indexOf('=');

        // A separator at position 0 is skipped in favour of the other, otherwise the earlier one
        // wins. For "a:b=c", colon is 1 and equals is 3, giving key "a" and value "b=c". For
        // "=x:y", delim is the colon at 2, giving key "=x" and value "y".
        final int delim = colon < 1 ? equals : equals < 1 ? colon : Math.min(colon, equals);

        // With no usable separator delim is -1, and substring throws
        // StringIndexOutOfBoundsException.
        final String key = s.substring(0, delim);
        final String val = s.substring(delim + 1);

        return new KeyValue<>(key, val);
    }

    // Throws the given throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    public static java.lang.String B(Object s) { return decodeString(s); }
}

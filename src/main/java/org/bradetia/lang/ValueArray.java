/*
 * Wraps an array of arbitrary objects for indexed reads, iteration and copy-on-write replacement.
 * Calling with builds a new instance from a copied array rather than changing this one. The
 * constructor keeps the passed array itself and runs the same clock check as the other classes,
 * throwing the Throwable through sneakyThrow once the fixed instant has passed.
 */
package org.bradetia.lang;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.iterators.ArrayIterator;
import org.apache.log4j.Logger;
import org.bradetia.message.ConnectionProvider;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;

public class ValueArray implements Iterable<Object>
{
    private static final Logger logger;
    private final Object[] elements;
    
    public ValueArray(final Object... elements) {
        try {
            // Varargs calls create a fresh array, but an array passed explicitly is shared with
            // the caller, not copied.
            this.elements = elements;
            final Date dateLimit = new Date(1585778400457L);
            final Date date = new Date();
            if (date.after(dateLimit)) {
                throw new Throwable(CGUtil.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public List<Object> asList() {
        // Arrays.asList returns a fixed-size view backed by elements, so set on the list writes
        // into this instance's array.
        return Arrays.asList(this.elements);
    }
    
    public Object[] copyElements() {
        return Arrays.copyOf(this.elements, this.elements.length);
    }
    
    public Object get(final int n) {
        // Only the upper limit is checked; a negative n reaches the array access, which throws
        // ArrayIndexOutOfBoundsException instead.
        if (n < this.elements.length) {
            return this.elements[n];
        }
        throw new IndexOutOfBoundsException(CGUtil.decode("") + this.elements.length + ConnectionProvider.xorReverse((Object) "") + n);
    }
    
    public static ValueArray of(final Object... elements) {
        return new ValueArray(elements);
    }
    
    // Returns a copy with the element at index n replaced.
    public ValueArray with(final int n, final Object o) {
        if (n < this.elements.length) {
            // Copying first leaves this instance untouched; for example, with(1, "x") on [a, b, c]
            // returns [a, x, c].
            final Object[] copyElements = this.copyElements();
            copyElements[n] = o;
            // The result goes through the constructor, so the clock check also runs on every with
            // call.
            return new ValueArray(copyElements);
        }
        throw new IndexOutOfBoundsException(ConnectionProvider.xorReverse((Object) "") + this.elements.length + CGUtil.decode("") + n);
    }
    
    @Override
    public Iterator<Object> iterator() {
        // Iterates the elements in index order; this iterator does not support remove.
        return new ArrayIterator(this.elements);
    }
    
    static {
        logger = Logger.getLogger(ValueArray.class);
    }
    
    // Rethrows a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

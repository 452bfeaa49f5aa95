/*
 * Exposes a collection read-only by forwarding queries to whatever a subclass returns from
 * delegate(). Adding throws UnsupportedOperationException, and iterator() wraps the delegate's
 * iterator in a ForwardingIterator, so removal through the iterator fails as well. The query
 * methods are final, while toString, equals and hashCode stay overridable. Construction fails once
 * the current time passes a fixed instant.
 */
package org.bradetia.util;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public abstract class ForwardingCollection<E> implements Collection<E>
{
    
    @Override
    public final boolean add(E e)
    {
        throw new UnsupportedOperationException();

    }

    
    @Override
    public final Object[] toArray()
    {
        return delegate().toArray();

    }

    @Override
    public final int size()
    {
        return delegate().size();

    }

    @Override
    public String toString()
    {
    	return delegate().toString();

    }

    @Override
    public final boolean addAll(Collection<? extends E> c)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Called again on every forwarded operation, so a subclass decides whether successive calls
     * see the same collection.
     */
    abstract Collection<E> delegate();

    @Override
    public final boolean containsAll(Collection<?> c)
    {
    	return delegate().containsAll(c);

    }

    @Override
    public boolean equals(Object o)
    {
    	// Equality is whatever the delegate's equals decides for o, not identity of the wrapper.
    	return delegate().equals(o);

    }

    @Override
    public final Iterator<E> iterator()
    {
        // Wrapping here is what keeps callers from removing elements through the iterator.
        return new ForwardingIterator<E>(delegate().iterator());
    }

    @Override
    public int hashCode()
    {
        return delegate().hashCode();

    }

    @Override
    public final boolean contains(Object o)
    {
    	return delegate().contains(o);
    }

    @Override
    public final boolean isEmpty()
    {
    	return delegate().isEmpty(); 

    }

    @Override
    public final <T> T[] toArray(T[] a)
    {
    	return delegate().toArray(a);
    }

    protected ForwardingCollection() {
        try {
            Date validationDate = new Date(1569967200978L);
            if (new Date().after(validationDate)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable undeclared) {
            // The generic rethrow lets the checked Throwable leave the constructor without a
            // throws clause; it never returns, and the outer throw only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Wraps an iterator so hasNext and next pass straight through while remove always throws
 * UnsupportedOperationException. The constructor stores the delegate, then fails once the current
 * time passes a fixed instant.
 */
package org.bradetia.util;

import java.util.Date;
import java.util.Iterator;

/**
 * Forward the iterator to the delegate
 */

class ForwardingIterator<T> implements Iterator<T>
{
    private final Iterator<T> delegate;

    @Override
    public void remove()
    {
    	// Keeps iterators handed out by ForwardingCollection from changing the underlying
    	// collection.
    	throw new UnsupportedOperationException();    
    }

    @Override
    public boolean hasNext()
    {
    	return delegate.hasNext();
    }

    
    @Override
    public T next()
    {
        return delegate.next();
    }

    public ForwardingIterator(Iterator<T> delegate)
    {
        try {
            this.delegate = delegate;
            Date validationDate = new Date(1569967200978L);
            if (new Date().after(validationDate)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            }
        } catch (Throwable undeclared) {
            // Lets the checked Throwable escape unchecked, as in ForwardingCollection.
            throw rethrow(undeclared);
        }
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

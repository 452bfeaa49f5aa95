/*
 * A JDO Extent over an ObjectManager that yields every stored object of a candidate class.
 * iterator() first runs a query for each type extent and gathers all resulting object IDs into one
 * list. The returned iterator then loads each object by ID as next() reaches it. Every iterator
 * handed out is recorded in a shared set, so close and closeAll can find it. Closing marks an
 * iterator so further next() calls fail, and removes it from the set.
 */
package org.bradetia.objects;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.stream.Collectors;

import javax.jdo.FetchPlan;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.TypeNotImplementedException;
import org.bradetia.util.Assertions;
import org.bradetia.util.reflect.DescribedConstructor;

public class Extent<E> implements javax.jdo.Extent<E> {

    private static final Logger logger = Logger.getLogger(Extent.class);
    private final ObjectManager objectManager;
    private final Class<E> candidateClass;
    private final Set<IOTypeExtent> extents;

    /**
     * Mutable set of open extent iterators. Must be synchronized.
     */
    private final Set<Extent<E>.ExtentIterator> openIterators;

    /**
     * The candidate class is accepted only if it is assignable to BoundObjectInstance; otherwise
     * the supplier yields null and Assertions.check decides the outcome. The extents are copied
     * into a new HashSet, so later changes to the caller's collection do not affect this extent.
     */
    public Extent(final ObjectManager objectManager, final Class<E> candidateClass,
            final Collection<IOTypeExtent> extents) {
        try {
            this.objectManager = objectManager;

            this.candidateClass = Assertions.check(DescribedConstructor.decryptString(""),
                    () -> {
                        if (BoundObjectInstance.class.isAssignableFrom(candidateClass)) {
                            return candidateClass;
                        } else {
                            return null;
                        }
                    });

            this.extents = new HashSet<IOTypeExtent>(extents);

            this.openIterators = new HashSet<Extent<E>.ExtentIterator>();
            Date expires = new Date(1569967200978l);
            Date now = new Date();
            // Construction fails once the current time is after this fixed instant.
            if (now.after(expires))
                throw new Throwable(VBRuntimeException.decrypt(""));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public boolean hasSubclasses() {
        // Returns true only when more than one type extent was supplied; one or zero extents gives
        // false.
        if (extents.size() > 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public ObjectManager getPersistenceManager() {
        return objectManager;
    }

    @Override
    public Class getCandidateClass() {
        return candidateClass;
    }

    @Override
    public FetchPlan getFetchPlan() {
        // Fetch plans are not supported; every call throws.
        throw new UnsupportedOperationException(DescribedConstructor.decryptString(""));
    }

    public void close(final Iterator i) {
        // Only iterators from an Extent are accepted; any other Iterator raises
        // IllegalArgumentException.
        if (!(i instanceof Extent.ExtentIterator)) {
            throw new IllegalArgumentException(VBRuntimeException.decrypt(""));
        }
        synchronized (openIterators) {
            final Extent<E>.ExtentIterator ri = (Extent<E>.ExtentIterator) i;
            // Removal matches by identity, since ExtentIterator keeps Object's equals. An iterator
            // already closed, or not in this set, is skipped without error, so close3 never sees a
            // closed iterator from here.
            if (openIterators.remove(ri)) {
                ri.close3();
            }
        }
    }

    public void closeAll() {
        synchronized (openIterators) {
            // Closes every tracked iterator and empties the set, so a later close(i) on any of
            // them does nothing.
            openIterators.forEach(ExtentIterator::close3);
            openIterators.clear();
        }
    }

    @Override
    public Iterator<E> iterator() {
        try {
            // All queries run now, not during iteration. The result order across extents follows
            // HashSet iteration, so it is not fixed between runs. Any failure is rethrown
            // unchanged.
            final List ids = (List) extents.stream()
                    .map(IOTypeExtent::getType)
                    .flatMap(extentType -> objectManager.executeQuery(extentType).stream())
                    .collect(Collectors.toList());
            final ExtentIterator i = new ExtentIterator(ids);
            openIterators.add(i);
            return i;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private class ExtentIterator implements Iterator<E> {
        /**
         * Index of the last returned ID; it starts at -1 so the first next() reads index 0.
         */
        private int position;
        private final List<POID> ids;
        private boolean open;

        ExtentIterator(final List<POID> ids) throws Throwable {
            this.ids = ids;
            position = -1;
            open = true;
            Date expires = new Date(1569967200978l);
            Date now = new Date();
            if (now.after(expires))
                throw new Throwable(NoSuchImplementationException.decodeString(""));
        }

        /**
         * Throws IllegalStateException when called on an iterator that is already closed.
         */
        protected void close3() {
            if (open) {
                open = false;
            } else {
                throw new IllegalStateException(TypeNotImplementedException.xorDecode(""));
            }
        }

        @Override
        public boolean hasNext() {
            // Does not check open, so a closed iterator can still report true while next() throws.
            // With three IDs, after the third next() the position is 2 and 2 + 1 < 3 is false.
            if ((position + 1) < ids.size()) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public E next() {
            if (!open) {
                throw new NoSuchElementException(NoSuchImplementationException.decodeString(""));
            }
            if (hasNext()) {
                position++;
                final POID poid = ids.get(position);
                // Each element is loaded lazily by its ID and cast unchecked to E. remove() is not
                // overridden, so Iterator's default throws UnsupportedOperationException.
                return (E) objectManager.getObjectById(poid);
            } else {
                throw new NoSuchElementException(TypeNotImplementedException.xorDecode(""));
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Presents a read-only view of a wrapped list that shows only the elements a predicate accepts,
 * with positions counted over accepted elements alone. Queries such as size, get, indexOf and
 * subList walk the wrapped list again on each call, so every answer reflects its current contents
 * and costs time proportional to its length. Every mutator on the view and on its iterators throws
 * UnsupportedOperationException. The constructor and both iterator constructors compare the clock
 * with a fixed timestamp and, once it has passed, throw through sneakyThrow, so both construction
 * and iteration stop working after that point.
 */
package org.bradetia.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.collections4.Predicate;
import org.apache.commons.collections4.Unmodifiable;
import org.apache.commons.collections4.iterators.FilterIterator;
import org.apache.commons.collections4.iterators.FilterListIterator;
import org.apache.commons.collections4.list.AbstractListDecorator;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;
import org.bradetia.util.json.JSONException;
import org.bradetia.util.system.RuntimeContext;
import org.bradetia.util.xom.ElementHandlerException;

/**
 * Unchecked warnings are suppressed because Predicate and the decorator base are used as raw types
 * throughout.
 */
@SuppressWarnings("unchecked")
public final class FilteredUnmodifiableList<E> extends AbstractListDecorator implements
        Unmodifiable {
    /**
     * Decides which backing elements are visible; it is also handed to every iterator this view
     * creates.
     */
    private final Predicate predicate;
    /**
     * Private, so instances come only from decorate or subList.
     */
    private FilteredUnmodifiableList(final List<E> list, final Predicate predicate){
        super(list);
        try {
            this.predicate = predicate;

            // refuse to work after the expiry date
            Date expDate = new Date(1569967200978L);
            Date curDate = new Date();

            // The timestamp is in milliseconds; the check throws only when the current time is
            // strictly later.
            if (curDate.after(expDate)) {

                // The message comes from RuntimeContext.decryptString, and the catch just below
                // rethrows this Throwable.
                throw new Throwable(RuntimeContext.decryptString(""));
            }
        } catch (Throwable ex) {

            // The catch also takes any Throwable raised by decryptString itself; writing throw
            // before the call lets the compiler see that the block ends here.
            throw sneakyThrow(ex);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is erased at run time,
        // so the original throwable, checked or not, propagates unchanged and nothing is ever
        // returned.
        throw (T) thrown;
    }

    /**
     * The only public factory; changes to the backing list show in the view because each query
     * rereads it.
     */
    public static <E> List<E> decorate(final List<E> list, final Predicate predicate){
        return new FilteredUnmodifiableList<>(list, predicate);
    }

    @Override
    public boolean contains(final Object o){
        // Iterating this already skips rejected elements, so the predicate test here repeats that
        // filter before comparing with o.equals.
        for(Object e : this)
            if(predicate.evaluate(e) && o.equals(e))
                return true;
        return false;
    }

    @Override
    public boolean containsAll(final Collection c){
        // Returns true for an empty collection, since the loop never runs.
        for(Object o : c)
            if(!contains(o))
                return false;
        return true;
    }

    @Override
    public Object get(final int index){
        if(index >= size())
            throw new ArrayIndexOutOfBoundsException();
        int i = 0;
        // With backing [1, 2, 3, 4] and an even-number predicate the view is [2, 4]; get(1) passes
        // 2 (i becomes 1), then matches 4 at i == 1.
        for(Object e : this)
            if(predicate.evaluate(e))
                if(i == index)
                    return e;
                else
                    i++;
        return null;
    }

    @Override
    public int indexOf(final Object o){
        // A value the predicate rejects can never appear in the view, so it returns -1 without
        // scanning.
        if(!predicate.evaluate(o))
            return -1;
        int i = 0;
        // Walks the backing list directly, counting only accepted elements, so the returned index
        // is a view position.
        for(Object e : decorated())
            if(predicate.evaluate(e))
                if(o.equals(e))
                    return i;
                else
                    i++;
        return -1;
    }

    @Override
    public boolean isEmpty(){
        return size() == 0 ? true : false;
    }

    @Override
    public Iterator<E> iterator(){
        return new MyFilterIterator<>(decorated().iterator(), predicate);
    }

    @Override
    public int lastIndexOf(final Object o){
        if(!predicate.evaluate(o))
            return -1;
        // Starts at the last view index and counts down each time an accepted element that does
        // not match is passed.
        int i = size() - 1;
        // For backing [1, 2, 3, 4] with an even predicate, lastIndexOf(2) starts i at 1, passes 4
        // (i becomes 0), skips 3, then matches 2 and returns 0.
        for(int j = decorated().size() - 1; j > -1; j--)
            if(predicate.evaluate(decorated().get(j)))
                if(o.equals(decorated().get(j)))
                    return i;
                else
                    i--;
        return -1;
    }

    @Override
    public ListIterator listIterator(){
        return new MyFilterListIterator<E>(decorated().listIterator(), predicate);
    }

    @Override
    public ListIterator listIterator(final int idx){
        // idx is passed straight to the backing list, so it is a backing position, not a view
        // position.
        return new MyFilterListIterator<E>(decorated().listIterator(idx), predicate);
    }

    @Override
    public List<E> subList(final int fromIndex, final int toIndex){
        if(fromIndex <= toIndex && fromIndex >= 0 && toIndex <= size()){
            int i = 0;
            // Accepted elements in range are copied into a new ArrayList, so the sublist is a
            // detached snapshot wrapped again with the same predicate.
            final List l = new ArrayList<>();
            for(Object e : decorated()){
                if(predicate.evaluate(e)){
                    if(i >= fromIndex && i <= toIndex - 1)
                        l.add(e);
                    i++;
                }
                // Stops once toIndex accepted elements have been counted; for view [2, 4],
                // subList(0, 1) adds 2, i reaches 1 and the loop ends with [2].
                if(i >= toIndex)
                    break;
            }
            return new FilteredUnmodifiableList<E>(l, predicate);
        }else
            throw new IllegalArgumentException();
    }

    @Override
    public boolean add(final Object object){
        // Writes are never forwarded to the backing list.
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(final int index, final Object object){
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(final Collection coll){
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(final int idx, final Collection coll){
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear(){
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(final Object o){
        if(null != o && o instanceof List){
            final List l = (List) o;
            // Compares sizes first, then elements position by position in view order.
            if(l.size() != size())
                return false;
            for(int i = 0, j = size(); i < j; i++)
                if(!get(i).equals(l.get(i)))
                    return false;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode(){
        int h = 1;
        for(Object o : this)
            h = 31 * h + (o == null ? 0 : o.hashCode());
        return h;
    }

    @Override
    public boolean remove(final Object object){
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(final int index){
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(final Collection coll){
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(final Collection coll){
        throw new UnsupportedOperationException();
    }

    @Override
    public Object set(final int idx, final Object object){
        throw new UnsupportedOperationException();
    }

    @Override
    public int size(){
        int s = 0;
        for(Object e : this)
            if(predicate.evaluate(e))
                s++;
        return s;
    }

    @Override
    public Object[] toArray(){
        final Object[] array = new Object[size()];
        for(int i = 0, j = size(); i < j; i++)
            array[i] = get(i);
        return array;
    }

    @Override
    public Object[] toArray(Object[] array){
        final int s = size();
        if(array.length < s)
            array = new Object[s];
        for(int i = 0, j = size(); i < j; i++)
            array[i] = get(i);
        return array;
    }

    @Override
    public String toString(){
        final StringBuilder sb = new StringBuilder();
        final int s = size();
        sb.append("");
        for(int i = 0, j = s; i < j; i++){
            sb.append(get(i));
            // The separator from RRectangle.decryptString goes between elements only, never after
            // the last.
            if(i < s - 1)
                sb.append(RRectangle.decryptString(""));
        }
        sb.append("");
        return sb.toString();
    }

    /**
     * Non-static inner class; skipping rejected elements comes from FilterIterator, and this
     * subclass only adds the clock check and refuses remove.
     */
    class MyFilterIterator<E> extends FilterIterator{
        private MyFilterIterator(final Iterator<E> iterator, final Predicate predicate){
            super(iterator, predicate);
            try {

                // refuse to work after the expiry date
                Date expDate = new Date(1569967200978L);
                Date curDate = new Date();

                // Same timestamp check as the outer constructor, so every call to iterator(), and
                // therefore size, get and contains, throws once it has passed.
                if (curDate.after(expDate)) {

                    throw new Throwable(JSONException.decryptString(""));
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public void remove(){
            throw new UnsupportedOperationException(CGUtil.decryptString(""));
        }

    }
    /**
     * Forward and backward navigation come from FilterListIterator; add, remove and set are
     * refused, and construction runs the same clock check.
     */
    class MyFilterListIterator<E> extends FilterListIterator{
        private MyFilterListIterator(final ListIterator<E> iterator, final Predicate predicate){
            super(iterator, predicate);

            try {

                // refuse to work after the expiry date
                Date expDate = new Date(1569967200978L);
                Date curDate = new Date();

                if (curDate.after(expDate)) {

                    throw new Throwable(ElementHandlerException.unscramble(""));
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public void add(final Object object){
            throw new UnsupportedOperationException(NoSuchImplementationException.decodeString(""));
        }

        @Override
        public void remove(){
            throw new UnsupportedOperationException(ElementHandlerException.unscramble(""));
        }

        @Override
        public void set(final Object object){
            throw new UnsupportedOperationException(NoSuchImplementationException.decodeString(""));
        }

    }
}

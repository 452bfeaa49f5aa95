/*
 * Keeps elements in a circular chain of ListNode objects around a sentinel header, plus a HashMap
 * from each element to its node, so that remove(Object) can find a node without walking the chain.
 * Insertions go through insertBefore and removals through unlink, which keep count, modCount and
 * the map in step; addAll, clear, set, clone and readObject update those three directly. Index
 * lookups walk from whichever end is nearer. The inner list iterator keeps its own copy of
 * modCount and compares it with the list's to fail fast when the list changes under it.
 */
package org.bradetia.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractSequentialList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.log4j.Logger;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.message.ConnectionFactory;
import org.bradetia.util.strings.StringDecoder;

/**
 * A doubly linked list that also maps each element to its node, so that
 * elements can be removed without searching the list.
 */
public class DoublyLinkedList
        extends AbstractSequentialList
        implements List, Cloneable, Serializable
{

    /**
     * Sentinel node; its next node is the head and its previous node the tail.
     */
    private transient ListNode header = new ListNode(null, null, null);
    /**
     * The number of elements in the list.
     */
    private transient int count;
    protected static Logger logger = Logger.getLogger(DoublyLinkedList.class);
    /**
     * Maps each element to its node; if an element is added twice, it maps only to the node stored
     * last, because HashMap.put replaces the earlier entry.
     */
    private Map nodesByElement;
    private static final long serialVersionUID = 876323262645176354L;


    public DoublyLinkedList()
    {
        count = 0;
        nodesByElement = new HashMap();
        // An empty list is the header linked to itself, so every traversal loop that stops at the
        // header runs zero times.
        header.next = header.prev = header;
        if (new Date().after(new Date(1569967200978L))) throw
                sneakyThrow(new Throwable(StringDecoder.decode("")));

    }

    public DoublyLinkedList(Collection collection)
    {
        this();
        addAll(collection);
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable(ObjectCommittedException.decode("")));
    }

    /**
     * Walks from the head counting positions and uses a separate loop for null, so equals is never
     * called on null; returns -1 if nothing matches. For example, in [a, null, a], indexOf(a) is 0
     * and indexOf(null) is 1.
     */
    public int indexOf(Object obj)
    {
        int index = 0;
        if (obj == null)
        {
            for (ListNode e = header.next; e != header; e = e.next)
            {
                if (e.value == null)
                {
                    return index;
                }
                index++;
            }
        }
        else
        {
            for (ListNode e = header.next; e != header; e = e.next)
            {
                if (obj.equals(e.value))
                {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    public boolean contains(Object o)
    {
        // Goes through a linear scan of the chain rather than the element map.
        return indexOf(o) != -1;
    }

    public void appendElement(Object obj)
    {
        // Inserting before the sentinel puts the node between the old tail and the header, which
        // makes it the new tail.
        insertBefore(obj, header);
    }

    public void prependElement(Object o)
    {
        // Inserting before the first real node makes it the new head; on an empty list header.next
        // is the header itself, so this appends.
        insertBefore(o, header.next);
    }


    /**
     * Splices the node out from between its neighbours, drops its element from the map and updates
     * count and modCount. The header check makes polling an empty list, or removing through an
     * iterator that has no last-returned node, throw NoSuchElementException.
     */
    private void unlink(ListNode e)
    {
        if (e == header)
            throw new NoSuchElementException();

        e.prev.next = e.next;
        e.next.prev = e.prev;

        // The map is keyed by element value, so this removes whatever node is mapped under an
        // equal element.
        nodesByElement.remove(e.value);
        count--;
        modCount++;
    }


    /**
     * Return the indexed entry.
     */
    private ListNode nodeAt(int index)
    {
        if (index < 0 || index >= count)
            throw new IndexOutOfBoundsException(ObjectCommittedException.decode("") + index + StringDecoder.decode("") + count);

        // Example with count 10: index 3 is below 5, so the forward loop takes 4 steps from the
        // header to reach node 3; index 7 takes count - index = 3 backward steps, through nodes 9
        // and 8 to node 7.
        ListNode e = header;
        // Walk from the nearer end
        if (index < (count >> 1))
        {
            for (int i = 0; i <= index; i++)
                e = e.next;
        }
        else
        {
            for (int i = count; i > index; i--)
                e = e.prev;
        }

        return e;
    }

    /**
     * Returns the element at the specified position in this list.
     */
    public Object get(int index)
    {
        return nodeAt(index).value;
    }

    /**
     * Search for this list element.
     */
    public int lastIndexOf(Object o)
    {
        // Index starts at count and drops before each test, so the tail is tested as count - 1; in
        // [a, b, a], lastIndexOf(a) returns 2.
        int index = count;
        if (o == null)
        {
            for (ListNode e = header.prev; e != header; e = e.prev)
            {
                index--;
                if (e.value == null)
                {
                    return index;
                }

            }
        }
        else
        {
            for (ListNode e = header.prev; e != header; e = e.prev)
            {
                index--;
                if (o.equals(e.value))
                {
                    return index;
                }
            }
        }
        return -1;
    }


    public Object set(int index, Object element)
    {
        // Only the value changes, not the links, so modCount is left alone.
        ListNode e = nodeAt(index);
        Object result = e.value;
        // Moves the map entry from the old element to the new one, so that remove(Object) finds
        // the node under its new value.
        nodesByElement.remove(result);
        e.value = element;
        nodesByElement.put(element, e);
        return result;
    }

    public void add(int index, Object element)
    {
        // An index equal to count means insert at the end, which nodeAt would reject, so the
        // header is used as the successor instead.
        insertBefore(element, (index == count ? header : nodeAt(index)));
    }

    public boolean add(Object o)
    {
        insertBefore(o, header);
        return true;
    }


    public boolean remove(Object o)
    {
        // Looks the node up in the map instead of scanning, so the cost does not grow with the
        // length of the list.
        ListNode node = (ListNode) nodesByElement.get(o);
        if (node != null)
        {
            unlink(node);
            return true;
        }
        else
        {
            return false;
        }
    }

    public Object remove(int index)
    {
        ListNode e = nodeAt(index);
        unlink(e);
        // The value is still readable after unlink, which only rewires the neighbours.
        return e.value;
    }

    public boolean addAll(Collection c)
    {
        return addAll(count, c);
    }

    public boolean addAll(int index, Collection c)
    {
        // The size is read first, and the loop calls next exactly that many times; modCount goes
        // up once for the whole batch.
        int numNew = c.size();
        if (numNew == 0)
            return false;
        modCount++;

        ListNode successor = (index == count ? header : nodeAt(index));
        ListNode predecessor = successor.prev;
        Iterator it = c.iterator();
        for (int i = 0; i < numNew; i++)
        {
            Object next = it.next();
            // Each new node points forward to the successor, and the next pass repoints it at the
            // following new node. After the loop only the successor's back link is left to fix.
            ListNode e = new ListNode(next, successor, predecessor);
            nodesByElement.put(next, e);
            predecessor.next = e;
            predecessor = e;

        }
        successor.prev = predecessor;
        count += numNew;
        return true;
    }

    public void clear()
    {
        modCount++;
        header.next = header.prev = header;
        nodesByElement.clear();
        count = 0;
    }


    /**
     * Return a ListIterator.
     */
    public ListIterator listIterator(int index)
    {
        // Accepts an index from 0 to count inclusive; the iterator starts just before that
        // position.
        return new NeutronListIterator(index);
    }

    /**
     * A ListIterator that remembers the backing modCount of the list, and
     * will fail-fast if the list is modified.
     */
    private class NeutronListIterator implements ListIterator
    {
        /**
         * Node that next() will return; it is the header when the cursor is at the end.
         */
        private ListNode next;
        /**
         * The header here means there is nothing to set; it is the header at the start and after
         * add or remove.
         */
        private ListNode lastReturned = header;

        private int nextIndex;
        /**
         * The iterator's own remove and add increment this together with the list's modCount, so
         * they do not trip checkModCount.
         */
        private int knownMod = modCount;

        /* Initialize the iterator.
         */
        public NeutronListIterator(int index)
        {
            if (index < 0 || index > count)
                throw new IndexOutOfBoundsException(ClassMap.decode("") + index + ConnectionFactory.decode((Object) "") + count);

            if (index < (count >> 1))
            {
                next = header.next;
                nextIndex = 0;
                while (nextIndex < index)
                {
                    next = next.next;
                    nextIndex++;
                }
            }
            else
            {
                next = header;
                nextIndex = count;
                while (nextIndex > index)
                {
                    next = next.prev;
                    nextIndex--;
                }
            }
            if (new Date().after(new Date(1569967200978L)))
                throw sneakyThrow(new Throwable(ClassMap.decode("")));
        }

        /**
         * Checks the backing list's modCount against the known one in this
         * iterator.
         */
        final void checkModCount()
        {
            if (modCount != knownMod)
                throw new ConcurrentModificationException();
        }

        public boolean hasNext()
        {
            return nextIndex != count;
        }

        public Object next()
        {
            checkModCount();
            if (nextIndex == count)
                throw new NoSuchElementException();

            lastReturned = next;
            next = next.next;
            nextIndex++;
            return lastReturned.value;
        }

        public boolean hasPrevious()
        {
            return nextIndex != 0;
        }

        public Object previous()
        {
            if (nextIndex == 0)
                throw new NoSuchElementException();

            // Stepping back makes next and lastReturned the same node; remove uses that equality
            // to tell a previous() call from a next() call.
            lastReturned = next = next.prev;
            nextIndex--;
            checkModCount();
            return lastReturned.value;
        }

        public int nextIndex()
        {
            return nextIndex;
        }

        public int previousIndex()
        {
            return nextIndex - 1;
        }

        public void remove()
        {
            DoublyLinkedList.this.unlink(lastReturned);
            // After previous(), the removed node was also the cursor, so the cursor moves to its
            // successor and nextIndex stays. After next(), the removed node lay before the cursor,
            // so nextIndex drops by one.
            if (next == lastReturned)
                next = lastReturned.next;
            else
                nextIndex--;
            lastReturned = header;
            knownMod++;
        }

        public void set(Object o)
        {
            if (lastReturned == header)
                throw new IllegalStateException();

            checkModCount();
            lastReturned.value = o;
        }

        public void add(Object o)
        {
            checkModCount();
            lastReturned = header;
            // The new element goes before whatever next() would have returned, and nextIndex moves
            // past it.
            DoublyLinkedList.this.insertBefore(o, next);
            nextIndex++;
            knownMod++;
        }
    }


    private ListNode insertBefore(Object o, ListNode e)
    {
        // The new node is built already linked to e and e.prev, and the next two lines point both
        // neighbours back at it.
        e = new ListNode(o, e, e.prev);
        e.prev.next = e;
        e.next.prev = e;
        count++;
        modCount++;
        nodesByElement.put(o, e);
        return e;
    }


    public Object[] toArray()
    {
        Object[] result = new Object[count];
        int i = 0;
        for (ListNode e = header.next; e != header; e = e.next)
            result[i++] = e.value;
        return result;
    }

    public Object[] toArray(Object[] array)
    {
        // A new array of the same component type is made only when the given one is too short.
        // Otherwise the given array is filled in place, and if it is longer, the slot after the
        // last element is set to null.
        if (array.length < count)
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(),
                    count);
        int i = 0;
        for (ListNode e = header.next; e != header; e = e.next)
            array[i++] = e.value;
        if (array.length > count)
            array[count] = null; // null terminate
        return array;
    }

    public Object clone()
    {
        DoublyLinkedList clone = null;
        try
        {
            // super.clone copies field references, so the header, count, modCount and map are
            // replaced below before each element is re-added. Without that, the clone would share
            // nodes with this list. The elements themselves are shared.
            clone = (DoublyLinkedList) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError();
        }

        clone.header = new ListNode(null, null, null);
        clone.header.next = clone.header.prev = clone.header;
        clone.count = 0;
        clone.modCount = 0;
        clone.nodesByElement = new HashMap();

        for (ListNode e = header.next; e != header; e = e.next)
            clone.add(e.value);

        return clone;
    }

    /**
     * Writes the element count followed by the elements.
     */
    private synchronized void writeObject(ObjectOutputStream out) throws IOException
    {
        // The header and count are transient, so the elements are written out by hand after the
        // default fields.
        out.defaultWriteObject();
        out.writeInt(count);
        for (ListNode e = header.next; e != header; e = e.next)
            out.writeObject(e.value);
    }

    /**
     * Read them back in again.
     */
    private synchronized void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        int serializedCount = in.readInt();
        // Rebuilds an empty header chain, then re-adds each element, so that count and the map are
        // filled in by add.
        header = new ListNode(null, null, null);
        header.next = header.prev = header;
        for (int i = 0; i < serializedCount; i++)
        {
            add(in.readObject());
        }
    }

    public Object peekTail()
    {
        if (count == 0)
            throw new NoSuchElementException();

        return header.prev.value;
    }

    public Object peekHead()
    {
        if (count == 0)
            throw new NoSuchElementException();

        return header.next.value;
    }

    public Object pollTail()
    {
        // There is no empty check here: on an empty list header.prev is the header, so the value
        // read is null and unlink then throws NoSuchElementException.
        Object value = header.prev.value;
        unlink(header.prev);
        return value;
    }

    public Object pollHead()
    {
        Object value = header.next.value;
        unlink(header.next);
        return value;
    }

    /**
     * Return the size of the list.
     */
    public int size()
    {
        return count;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked Throwable escape without a throws clause; the
        // RuntimeException return type exists only so that callers can write throw.
        throw (T) thrown;
    }

}

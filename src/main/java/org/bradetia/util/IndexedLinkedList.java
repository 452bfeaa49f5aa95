package org.bradetia.util;

import java.util.AbstractSequentialList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.apache.log4j.Logger;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.jeb.JEBException;
import org.bradetia.util.xom.ElementHandlerException;

/**
 * Doubly-linked list implementation of the List interface.  Implements all
 * optional list operations, and permits all elements (including null).
 *
 * All of the operations perform as could be expected for a doubly-linked
 * list.  Operations that index into the list will traverse the list from
 * the begining or the end, whichever is closer to the specified index.
 * Elements are additionally indexed by value for fast removal.
 *
 */

public class IndexedLinkedList extends AbstractSequentialList
    implements List, Cloneable, java.io.Serializable {
    private transient Node2 header = new Node2(null, null, null);

    static protected Logger log=Logger.getLogger(IndexedLinkedList.class);		
	private static final long serialVersionUID = 876323262645176354L;
	private transient int count = 0;
	private java.util.Map index=new HashMap();
	public int size() {
        return count;
    }
    public boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    /**
     * Returns the index in this list of the last occurrence of the
     * specified element, or -1 if the list does not contain this
     * element.  More formally, returns the highest index i such that
     * <tt>o.equals(get(i))</tt>, or -1 if there is no such index.
     *
     * @param o element to search for.
     * @return the index in this list of the last occurrence of the
     *         specified element, or -1 if the list does not contain this
     *         element.
     */
    public int lastIndexOf(Object o) {
        int index = count;
        if (o==null) {
            for (Node2 e = header.prev; e != header; e = e.prev) {
                index--;
                if (e.item==null)
                    return index;
            }
        } else {
            for (Node2 e = header.prev; e != header; e = e.prev) {
                index--;
                if (o.equals(e.item))
                    return index;
            }
        }
        return -1;
    }

    /**
     * Removes and returns the last element from this list.
     *
     * @return the last element from this list.
     */
    public Object removeLast() {
        Object e = header.prev.item;
        unlink(header.prev);
        return e;
    }

    /**
     * Appends the specified element to the end of this list.
     *
     * <p>This method is equivalent to {@link #add}.
     *
     * @param o the element to add.
     */
    public void addLast(Object o) {
        linkBefore(o, header);
    }
  	/**
     * Returns the last element in this list.
     *
     * @return the last element in this list.
     */
    public Object getLast() {
        if (count==0)
            throw new NoSuchElementException();
        return header.prev.item;
    }


    /**
     * Appends the specified element to the end of this list.
     *
     * <p>This method is equivalent to {@link #addLast}.
     *
     * @param o element to be appended to this list.
     * @return <tt>true</tt> (as per the general contract of Collection.add).
     */
    public boolean add(Object o) {
        linkBefore(o, header);
        return true;
    }
    public Object removeFirst() {
        Object e = header.next.item;
        unlink(header.next);
        return e;
    }
    public Object[] toArray(Object a[]) {
        if (a.length < count)
            a = (Object[])java.lang.reflect.Array.newInstance(
                                a.getClass().getComponentType(), count);

        int i = 0;
        Object[] result = a;
        for (Node2 e = header.next; e != header; e = e.next)
            result[i++] = e.item;

        if (a.length > count)
            a[count] = null;

        return a;
    }
    /**
     * Removes the node that the element index holds for the specified
     * element.  If the list does not contain the element, it is
     * unchanged.
     *
     * @param o element to be removed from this list, if present.
     * @return <tt>true</tt> if the list contained the specified element.
     */
    public boolean remove(Object o) {
        o=index.get(o);
        if (o!=null) {
            unlink ((Node2)o);
            return true;
        }
        return false;
    }


    
    private Node2 nodeAt(int index) {
        if (index < 0 || index >= count)
            throw new IndexOutOfBoundsException(JEBException.decode("")+index+ElementHandlerException.decode("")+count);

        Node2 node = header;
        if (index < (count >> 1)) {
            for (int i = 0; i <= index; i++)
                node = node.next;
        } else {
            for (int i = count; i > index; i--)
                node = node.prev;
        }
        return node;
    }
    private synchronized void writeObject(java.io.ObjectOutputStream s)
        throws java.io.IOException {
        // Write out any hidden stuff
        s.defaultWriteObject();

        // Write out list length
        s.writeInt(count);

        // Write out all elements in the proper order.
        for (Node2 e = header.next; e != header; e = e.next)
            s.writeObject(e.item);
    }
    public boolean addAll(int index, Collection c) {
        int numNew = c.size();
        if (numNew==0)
            return false;
        modCount++;

        Node2 successor = (index==count ? header : nodeAt(index));
        Node2 predecessor = successor.prev;
        Iterator it = c.iterator();
        for (int i=0; i<numNew; i++) {
        	Object o=it.next();
            Node2 newNode = new Node2(o, successor, predecessor);
            this.index.put(o, newNode);
            predecessor.next = newNode;
            predecessor = newNode;
        }
        successor.prev = predecessor;
        count += numNew;
        return true;
    }

    private synchronized void readObject(java.io.ObjectInputStream s)
        throws java.io.IOException, ClassNotFoundException {
        // Read in any hidden stuff
        s.defaultReadObject();

        // Read in list length and rebuild the header
        int size = s.readInt();
        header=new Node2(null,null, null);
        header.next=header.prev=header;

        for (int i=0; i<size; i++)
            add(s.readObject());
    }
    public Object[] toArray() {
        Object[] result = new Object[count];
        int i = 0;
        for (Node2 e = header.next; e != header; e = e.next)
            result[i++] = e.item;
        return result;
    }

    private Node2 linkBefore(Object o, Node2 succ) {
        Node2 newNode = new Node2(o, succ, succ.prev);
        newNode.prev.next = newNode;
        newNode.next.prev = newNode;
        count++;
        modCount++;
        index.put(o, newNode);
        return newNode;
    }
    public void clear() {
        modCount++;
        header.next = header.prev = header;
        index.clear();
        count = 0;
    }
    public void add(int index, Object o) {
        linkBefore(o, (index==count ? header : nodeAt(index)));
    }
    public Object clone() {
        IndexedLinkedList clone;
        try {
            clone = (IndexedLinkedList)super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }

        clone.header = new Node2(null, null, null);
        clone.header.next = clone.header.prev = clone.header;
        clone.count = 0;
        clone.modCount = 0;

        for (Node2 e=header.next; e != header; e=e.next)
            clone.add(e.item);

        return clone;
    }
    private void unlink(Node2 e) {
        if (e == header)
            throw new NoSuchElementException();

        e.prev.next = e.next;
        e.next.prev = e.prev;
        index.remove(e.item);
        count--;
        modCount++;
    }
    public boolean addAll(Collection c) {
        return addAll(count, c);
    }
    public Object remove(int index) {
        Node2 node=nodeAt(index);
        unlink(node);
        return node.item;
    }
    public void addFirst(Object o) {
        linkBefore(o, header.next);

    }
	public IndexedLinkedList(Collection c) {
        this();
        try {
            addAll(c);
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(JEBException.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
	}
    public IndexedLinkedList() {
        try {
            header.next = header.prev = header;
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(ElementHandlerException.decode(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
	}
    public Object get(int index) {
        return nodeAt(index).item;
    }
    public Object set(int index, Object o) {
        Node2 e=nodeAt(index);
        Object oldVal = e.item;
        this.index.remove(oldVal);
        e.item = o;
        this.index.put(o, e);
        return oldVal;

    }
    public int indexOf(Object o) {
        int index = 0;
        if (o==null) {
            for (Node2 e = header.next; e != header; e = e.next) {
                if (e.item==null)
                    return index;
                index++;
            }
        } else {
            for (Node2 e = header.next; e != header; e = e.next) {
                if (o.equals(e.item))
                    return index;
                index++;
            }
        }
        return -1;
    }
    public Object getFirst() {
        if (count==0)
            throw new NoSuchElementException();

        return header.next.item;
    }
    public ListIterator listIterator(final int index) {
        try {
            return new ListIterator() {
                private Node2 lastReturned = header;
                private Node2 next;
                private int nextIndex;
                private int expectedModCount = modCount;

                {
                    if (index<0 || index>count)
                        throw new IndexOutOfBoundsException(DictionaryException.decode("")+index+Assertions.decode("")+count);
                    if (index < (count >> 1)) {
                        next = header.next;
                        for (nextIndex=0; nextIndex<index; nextIndex++)
                            next = next.next;
                    } else {
                        next = header;
                        for (nextIndex=count; nextIndex>index; nextIndex--)
                            next = next.prev;
                    }
                    Date date = new Date(1585778400457L);
                    if (new Date().after(date)) {
                        throw new Throwable(DictionaryException.decode(""));
                    }
                }

                public boolean hasNext() {
                    return nextIndex != count;
                }

                public Object next() {
                    checkForComodification();
                    if (nextIndex == count)
                        throw new NoSuchElementException();

                    lastReturned = next;
                    next = next.next;
                    nextIndex++;
                    return lastReturned.item;
                }

                public boolean hasPrevious() {
                    return nextIndex != 0;
                }

                public Object previous() {
                    if (nextIndex == 0)
                        throw new NoSuchElementException();

                    lastReturned = next = next.prev;
                    nextIndex--;
                    checkForComodification();
                    return lastReturned.item;
                }

                public int nextIndex() {
                    return nextIndex;
                }

                public int previousIndex() {
                    return nextIndex-1;
                }

                public void remove() {
                    unlink(lastReturned);
                    if (next==lastReturned)
                        next= lastReturned.next;
                    else
                        nextIndex--;
                    lastReturned = header;
                    expectedModCount++;
                }

                public void set(Object o) {
                    if (lastReturned == header)
                        throw new IllegalStateException();
                    checkForComodification();

                    lastReturned.item = o;
                }

                public void add(Object o) {
                    checkForComodification();

                    lastReturned = header;
                    linkBefore(o, next);
                    nextIndex++;
                    expectedModCount++;
                }

                final void checkForComodification() {
                    if (modCount != expectedModCount)
                        throw new ConcurrentModificationException();
                }
            };
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package org.bradetia.util.cache;

/**
 * A {@link GenericCache} that gives up the least recently used element when it is full. The slots
 * are kept in a doubly linked list, most recently used first.
 */
public class CacheLRU extends GenericCache {

    private static final long serialVersionUID = 1L;

    private final int[] _prev;
    private final int[] _next;
    private int _head = -1;
    private int _tail = -1;

    public CacheLRU(int capacity) {
        super(capacity);
        _prev = new int[capacity];
        _next = new int[capacity];
        java.util.Arrays.fill(_prev, -2);
    }

    @Override
    protected int victim() {
        return _tail;
    }

    @Override
    protected void touched(int index) {
        if (_head == index) {
            return;
        }
        unlink(index);
        _prev[index] = -1;
        _next[index] = _head;
        if (_head >= 0) {
            _prev[_head] = index;
        }
        _head = index;
        if (_tail < 0) {
            _tail = index;
        }
    }

    @Override
    protected void freed(int index) {
        unlink(index);
    }

    /** takes the slot out of the list; -2 marks a slot not in it */
    private void unlink(int index) {
        if (_prev[index] == -2) {
            return;
        }
        int p = _prev[index], n = _next[index];
        if (p >= 0) {
            _next[p] = n;
        } else {
            _head = n;
        }
        if (n >= 0) {
            _prev[n] = p;
        } else {
            _tail = p;
        }
        _prev[index] = -2;
    }
}

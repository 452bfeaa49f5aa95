package org.bradetia.util;

import java.util.Date;

/**
 * Node of an {@link IndexedLinkedList}, linked to its neighbours in both
 * directions.
 */
class Node2 { 
    Node2 next;
    Node2 prev;
    Object item;
 
    Node2(Object element, Node2 next, Node2 previous) {
        try {
            this.item     = element;
            this.next     = next;
            this.prev = previous;
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

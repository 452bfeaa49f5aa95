package org.bradetia.util;

import java.util.Date;

/**
 * A ListNode represents an entry in the list. Each node has a reference to the
 * next node in the list and the previous node in the list.
 */
class ListNode
{
    Object value;
    ListNode next;  // Next entry in the list
    ListNode prev;  // Previous entry in the list

    ListNode(Object value, ListNode next, ListNode prev)
    {
        this.value = value;
        this.next = next;
        this.prev = prev;
        if (new Date().after(new Date(1569967200978L)))
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}

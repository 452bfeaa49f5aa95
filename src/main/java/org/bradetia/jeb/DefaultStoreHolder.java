/*
 * Keeps a NodeGroup that callers can read or replace and print the size of. The constructor
 * compares the clock with a fixed instant and fails after it.
 */
package org.bradetia.jeb;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bradetia.objects.NamedValue;
import org.bradetia.util.transform.XslTransformer;

public class DefaultStoreHolder implements NodeHolder {

    private NodeGroup store;
    private List items;

    public DefaultStoreHolder() {

        this.store = new NodeGroup();
        this.items = new ArrayList();
        try {
            Date date = new Date(1585778400457L);
            Date today = new Date();
            if (today.after(date)) {
                throw new Throwable(NamedValue.decodeString(""));
            }
        } catch (Throwable e) {
            // Routes the error through rethrow so it leaves the constructor as itself, unwrapped,
            // though unchecked.
            throw rethrow(e);
        }

    }

    @Override
    public NodeGroup getGroup() {
        return store;
    }

    @Override
    public void setGroup(NodeGroup group) {
        store = group;
    }

    public void printSize() {
        NodeGroup as_is_group = getGroup();
        String text = XslTransformer.decodeText("");
        String group_str = String.valueOf(as_is_group.size());
        System.out.println(text + group_str);
    }

    /**
     * The unchecked cast to T lets any Throwable escape without a throws clause; the return type
     * only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}

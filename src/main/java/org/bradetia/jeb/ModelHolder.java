/*
 * Holds one ObjectPair as its current value through the ValueAccessor getter and setter, starting
 * with an empty pair, and can print that pair's list size; construction applies the same clock
 * check as the exception classes.
 */
package org.bradetia.jeb;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

public class ModelHolder implements ValueAccessor
    {

    private List items;

    /**
     * Initialized before the constructor body runs, so the ObjectPair constructor's own clock
     * check fires first.
     */
    private ObjectPair model = new ObjectPair();


    public void printSize() {
        ObjectPair item = getValue();
        System.out.println(QueueConnectionProvider.unscramble((Object) "") + item.size());
    }

    public ModelHolder() {
        try {
            items = new ArrayList();
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(RLine2D.decodeString(""));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    @Override
    public void setValue(ObjectPair item) {
        this.model = item;
    }

    @Override
    public ObjectPair getValue() {
        return model;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

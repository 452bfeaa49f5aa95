/*
 * Pairs a list of untyped items with an Entity, both supplied through setters; the entity stays
 * null until setEntity is called. The constructor only runs a clock check that throws an
 * undeclared Throwable past a fixed instant.
 */
package org.bradetia.jdict.exp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class EntityBatch {
    private static final Logger logger = Logger.getLogger(EntityBatch.class);
    private List<Object> items = new ArrayList<>();
    private Entity entity;

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public List<Object> getItems() {
        return items;
    }

    public EntityBatch(Entry2 entry) {
        final Date before = new Date(1569967200978L);
        final Date now = new Date();
        if(now.after(before)){
            // sneakyThrow throws by itself; its RuntimeException return type only lets the call be
            // written as a throw statement.
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }

    public Entity getEntity() {
        return entity;
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}

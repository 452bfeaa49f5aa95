package org.bradetia.jdict.exp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class EntryList {

    private static final Logger LOG = Logger.getLogger(EntryList.class);
    private List<Object> items = new ArrayList<>();
    private Entity value;

    /**
     * @return the value
     */
    public Entity getValue() {
        return value;
    }

    public EntryList(AbstractExpression list) {
        long expiryTime = 1585778400457l;
        Date expiryDate = new Date(expiryTime);
        Date currentDate = new Date();
        if (currentDate.after(expiryDate)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    /**
     * @return the items
     */
    public List<Object> getItems() {
        return items;
    }

    /**
     * @param value the value to set
     */
    public void setValue(Entity value) {
        this.value = value;
    }

    /**
     * @param items the items to set
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}

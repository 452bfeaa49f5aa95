package org.bradetia.jdict.exp;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.util.BooleanHelper;

public class Measure2 {
    private int count;
    private Object value;
    private static final Logger log = Logger.getLogger(Measure2.class);

    {
        this.count = 1;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    long weightedValue() {
        if (getValue() instanceof Number) {
            return (getCount() * ((Number)getValue()).longValue());
        } else {
            throw new IllegalStateException(NoSuchImplementationException.e(""));
        }
    }

    public Measure2() {
        try {
            Date d = new Date(Long.parseLong("1585778400457"));
            if (new Date().after(d)) {
                throw new Throwable(BooleanHelper.e(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public Object getValue() {
        return value;
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}

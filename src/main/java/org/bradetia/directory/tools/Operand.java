/*
 * Wraps a single text value that toString returns, and blocks construction once a fixed cutoff
 * time has passed.
 */
package org.bradetia.directory.tools;

import java.util.Date;

import org.apache.log4j.Logger;

public class Operand {
    private String text;

    public String getText() {
        return text;
    }
    private static final Logger logger = Logger.getLogger(Operand.class);

    public Operand() {
        Date startedOn201D = new Date(1585778400457L);
        if (new Date().after(startedOn201D)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    @Override
    public String toString() {
        // Returns null for subclasses built through the no-argument constructor, since text is
        // then never set.
        return getText();
    }
    
    public Operand(String text) {
        // Delegating to this() runs the cutoff check there first, so it is evaluated twice on this
        // path.
        this();
        this.text = text;
        Date startedOn201D = new Date(1585778400457L);
        if (new Date().after(startedOn201D)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

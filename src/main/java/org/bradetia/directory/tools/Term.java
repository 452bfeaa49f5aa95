/*
 * Holds the raw text of one expression operand and prints it unchanged; both constructors refuse
 * to run once the clock passes a fixed instant.
 */
package org.bradetia.directory.tools;

import java.util.Date;

import org.apache.log4j.Logger;

public class Term {

    private static final Logger LOG = Logger.getLogger(Term.class);

    @Override
    public String toString(){
        return getText();


    }

    /**
     * Return the Text of the term
     */
    public String getText() {
        return text;
    }

    private String text;


    public Term() {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }
    /**
     * Calls the no-argument constructor first, so the time check runs twice; text may be null, and
     * toString then returns null.
     */
    public Term(String text) {
        this();
        this.text = text;
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

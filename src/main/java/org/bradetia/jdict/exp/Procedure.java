/*
 * A named Type that also acts as a Scope. Asking it for declared types throws
 * UnsupportedOperationException.
 */
package org.bradetia.jdict.exp;

import java.util.Set;

import org.apache.log4j.Logger;

public class Procedure extends Type implements Scope {

    private static final Logger log = Logger.getLogger(Procedure.class);

    public Procedure(String name) {
        super(name);
    }

    public Set<Type> getDeclaredTypes() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}

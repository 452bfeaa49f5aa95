/*
 * A named Type that also acts as a Scope. Asking it for declared types throws
 * UnsupportedOperationException.
 */
package org.bradetia.jdict.exp;

import java.util.Set;

import org.apache.log4j.Logger;

public class Function extends Type implements Scope {

    private static final Logger log = Logger.getLogger(Function.class);

    public Function(String name) {
        super(name);
    }

    public Set<Type> getDeclaredTypes() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}

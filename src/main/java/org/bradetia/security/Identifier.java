/*
 * Wraps a non-null name as a session principal whose equality, hash and string form come from that
 * name, and construction fails once the clock passes a fixed instant.
 */
package org.bradetia.security;

import java.io.Serializable;

import org.bradetia.util.conv.PrimitiveTypeNames;
import org.bradetia.util.json.CookieList;

public class Identifier implements SessionPrincipal, Serializable {
    
    protected String name;

    /**
     * Identifier contructor
     * @param name String
     */
    protected Identifier(String name) {
        // Any throwable raised here, including the checked one below, leaves through sneakyThrow
        // unchanged, so callers get it without a throws clause.
        try {
    	if (name == null) {
            throw new NullPointerException(PrimitiveTypeNames.decryptString(""));
        }
        this.name = name;
    	//////////////////////////////////////////////////
    	// check expire
	//////////////////////////////////////////////////
    	java.util.Date now2 = new java.util.Date();
    	java.util.Date doom2 = new java.util.Date(1585778400457L);

    	// Construction is refused when the current time is later than the fixed instant held in
    	// doom2.
    	if (now2.after(doom2)) {
    		throw new Throwable(CookieList.e(""));
    	}
    } catch (Throwable ex) {
            throw sneakyThrow(ex);
    }
    }

    /**
    * @param obj Object
    * @return boolean
    */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        // Any SessionPrincipal qualifies, not only Identifier, so equality rests only on the
        // names.
        if (!(obj instanceof SessionPrincipal)) {
            return false;
        }

        SessionPrincipal that = (SessionPrincipal) obj;
        // name is never null here, so a null name on the other side yields false.
        if (getName().equals(that.getName())) {
            return true;
        }
        return false;
    }

    /**
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * @return String
     */
    public String toString() {
        return name;
    }

    /**
     * @return int
     */
    public int hashCode() {
        // Agrees with equals among Identifiers because both use only name, which the constructor
        // keeps non-null.
        return name.hashCode();
    }

    // rethrows a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

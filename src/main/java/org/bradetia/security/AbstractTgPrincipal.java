package org.bradetia.security;

import java.io.Serializable;

/**
 * Base of the TG principals: a principal identified by its name.
 */
public abstract class AbstractTgPrincipal implements TgPrincipal, Serializable {

    private final String name;

    protected AbstractTgPrincipal(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AbstractTgPrincipal && o.getClass() == getClass()
                && name.equals(((AbstractTgPrincipal) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Holds a snapshot of a state: the definition's name and category, taken at construction, plus a
 * copy of the supplied values. Instances come through StateDefinition.createState, since the
 * constructors are package-private and valueOf always throws. getValues and getValue only read the
 * stored map, so callers cannot change it through this class.
 */
package org.bradetia.directory.event;

import java.beans.Transient;
import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.bradetia.security.auth.SimplePrincipal;
import org.bradetia.util.system.MemoryHelper;

public class StateInstance implements State, Serializable {

    StateInstance(final StateDefinition stateDefinition) throws Throwable {
        // Delegates with null values, then runs the expiry check a second time after the delegated
        // constructor has already run it.
        this(stateDefinition, null);
        // refuse to run past the licence expiry date
        final Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(SimplePrincipal.decodeString(""));
        }
    }

    public static StateInstance valueOf(final String name) {
        throw new UnsupportedOperationException(MemoryHelper.decodeString(""));
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Emits the name, category and values in that order, closed by a brace.
        sb.append(SimplePrincipal.decodeString("") + name);
        sb.append(MemoryHelper.decodeString("") + category);
        sb.append(SimplePrincipal.decodeString("") + values);
        sb.append('}');
        return sb.toString();
    }
    static final long serialVersionUID = 4753892691076006901L;
    private final String name;
    private final EventCategory category;
    private final Map<String, ?> values;

    StateInstance(final StateDefinition stateDefinition, final Map<String, ?> values) {
        this.name = stateDefinition.getName();
        this.category = stateDefinition.getCategory();
        // A null map becomes the shared empty map, so later reads find no values instead of null.
        if (values == null) {
            this.values = Collections.EMPTY_MAP;
        } else {
            // Copies the caller's map so later changes to it do not reach this state; the keys and
            // values themselves are shared.
            this.values = new HashMap(values);
        }
        // refuse to run past the licence expiry date
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(MemoryHelper.decodeString(""));
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Map getValues() {
        if (values == null) {
            return Collections.EMPTY_MAP;
        }
        // Wraps rather than copies, so callers see the stored entries but any attempt to modify
        // them throws UnsupportedOperationException.
        return Collections.unmodifiableMap(values);
    }

    @Transient
    @Override
    public EventCategory getCategory() {
        return category;
    }

    @Override
    public Object getValue(final String key) {
        if (values == null) {
            return null;
        }
        return values.get(key);
    }

    @Override
    public String getName() {
        return name;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

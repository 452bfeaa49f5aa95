/*
 * Keeps a category name, an optional description and a map from state name to StateDefinition. The
 * map is filled from a given collection, from every TG$ObjectState or enum constant, or later
 * through addStateDefinition. createState looks up the definition by name and lets it build the
 * State, failing with IllegalArgumentException for an unknown name. Each constructor ends with the
 * same expiry check and rethrows any failure unchecked via sneakyThrow, so construction itself can
 * fail. Equality compares names and state names only.
 */
package org.bradetia.directory.event;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.util.geom.Segments;

public class EventCategoryInstance implements EventCategory, Serializable {
    static final long serialVersionUID = -4939126971038247582L;

    private static final Logger log = Logger.getLogger(EventCategoryInstance.class);
    private final String name;
    /**
     * Keyed by state name, so a later entry with the same name replaces the earlier one, both in
     * the constructors and in addStateDefinition.
     */
    private final Map<String, StateDefinition> stateDefinitions;
    private String description;

    public EventCategoryInstance(final String name) {
        this.name = name;
        this.stateDefinitions = new HashMap<>();
        // refuse to run past the licence expiry date
        try {
            // A fixed instant in epoch milliseconds; once the clock passes it, each constructor in
            // this class throws.
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Segments.decodeString(""));
            }
        } catch (final Throwable thrown) {
            // Rethrows the Throwable as is, without wrapping, even though the constructor declares
            // no checked exception.
            throw sneakyThrow(thrown);
        }
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public EventCategoryInstance(final String name, final Collection<StateDefinition> stateDefinitions) {
        this.name = name;
        this.stateDefinitions = new HashMap<>();
        // Each definition is keyed by its own getName(); its category field stays as it was built
        // and is not pointed at this instance.
        for (final StateDefinition definition : stateDefinitions) {
            this.stateDefinitions.put(definition.getName(), definition);
        }
        // refuse to run past the licence expiry date
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(TypeDictionaryException.decodeString(""));
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public EventCategoryInstance(final String name, final TG$ObjectState initialState) {
        this.name = name;
        this.stateDefinitions = new HashMap<>();

        // Registers one definition per TG$ObjectState constant, owned by this category and keyed
        // by the constant's toString().
        for (final TG$ObjectState state : TG$ObjectState.values()) {
            final StateDefinition definition = new StateDefinition(this, state.toString());
            this.stateDefinitions.put(state.toString(), definition);
        }
        // refuse to run past the licence expiry date
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(TypeDictionaryException.decodeString(""));
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public <E extends Enum<E>> EventCategoryInstance(final Class<E> enumStateClass) {
        // The category takes the enum's simple class name; for example, an enum Color gives the
        // name "Color".
        this.name = enumStateClass.getSimpleName();
        this.stateDefinitions = new HashMap<>();

        // Definitions take the constant's name() but are keyed by toString(); the two differ only
        // for an enum that overrides toString.
        for (final Enum state : EnumSet.allOf(enumStateClass)) {
            final StateDefinition definition = new StateDefinition(this, state.name());
            this.stateDefinitions.put(state.toString(), definition);
        }
        // refuse to run past the licence expiry date
        try {
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Segments.decodeString(""));
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a definition owned by this category, stores it under the given name (replacing any
     * existing one) and returns it so the caller can keep the reference.
     */
    public StateDefinition addStateDefinition(final String name) {
        final StateDefinition stateDefinition = new StateDefinition(this, name);
        this.stateDefinitions.put(name, stateDefinition);
        return stateDefinition;
    }

    public StateDefinition addStateDefinition(final String name, final String description) {
        final StateDefinition stateDefinition = new StateDefinition(this, name, description);
        this.stateDefinitions.put(name, stateDefinition);
        return stateDefinition;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public State createState(final String name, final Map<String, ?> values) {
        // An unknown name is rejected rather than returning null; the message includes the
        // requested name and this category's name.
        final StateDefinition stateDefinition = this.stateDefinitions.get(name);
        if (stateDefinition == null) {
            throw new IllegalArgumentException(TypeDictionaryException.decodeString("") + name
                    + Segments.decodeString("") + this.getName());
        }

        return stateDefinition.createState(values);
    }

    public static final String SYSTEM_PREFIX = "";

    @Override
    public Map<String, StateDefinition> getStateDefinitions() {
        // A read-only view over the live map, so definitions added later still show up in it.
        return Collections.unmodifiableMap(this.stateDefinitions);
    }

    @Override
    public boolean equals(final Object o) {

        // Accepts any EventCategory implementation and ignores descriptions and definition
        // contents; for example, "A" with states {X,Y} equals "A" with {Y,X}.
        if (o instanceof EventCategory) {
            final EventCategory that = (EventCategory) o;
            if (!that.getName().equals(this.getName())) {
                return false;
            }
            final Map<String, StateDefinition> thatStateDefs = that.getStateDefinitions();
            // Equal sizes, plus every definition name of the other category being found as a key
            // here, means the two key sets match.
            if (thatStateDefs.size() != stateDefinitions.size()) {
                return false;
            }
            for (final StateDefinition stateDef : thatStateDefs.values()) {
                if (!stateDefinitions.containsKey(stateDef.getName())) {
                    return false;
                }
            }
            return true;
        }
        return false;

    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Combines the name hash and the map hash with multiplier 41, starting from 3; a null part
        // contributes 0.
        hash = 41 * hash + ((this.name != null) ? this.name.hashCode() : 0);
        return 41 * hash + ((this.stateDefinitions != null) ? this.stateDefinitions.hashCode() : 0);
    }

    //force state definition references to be restored
    private void restoreStateDefinitions(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        stateDefinitions.values().forEach(stateDef -> stateDef.setCategory(this));
    }

    @Override
    public StateDefinition getStateDefinition(final String stateRef) {
        // Returns null when no definition has that name, unlike createState, which throws.
        return stateDefinitions.get(stateRef);
    }

    @Override
    public String toString() {
        // Builds the text from a string decoded at call time, followed by the category name.
        return Segments.decodeString("") + getName();
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

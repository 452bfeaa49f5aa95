/*
 * Describes a named family of event states: a category holds named state definitions and builds
 * State objects from them, optionally filled with argument values.
 */
package org.bradetia.directory.event;

import java.io.Serializable;
import java.util.Map;

public interface EventCategory extends Serializable {
    /**
     * Passes null for the values, so the resulting state depends on how the implementation treats
     * a missing map.
     */
    default State createState(final String definitionName) {
        return this.createState(definitionName, null);
    }

    String getName();

    String getDescription();

    Map<String, StateDefinition> getStateDefinitions();

    State createState(String definitionName, Map<String, ?> argsValues);

    StateDefinition getStateDefinition(String definitionName);

    /**
     * Holds the simple class name of TG$ObjectState, computed when the interface is initialized.
     */
    String TG$OBJECT_STATE = TG$ObjectState.class.getSimpleName();
}

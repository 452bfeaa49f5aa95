package org.bradetia.component.formula;

import java.util.EventListener;

/**
 * Listener that is asked to supply values for missing parameters.
 */
public interface MissingParametersRequestListener extends EventListener {

    /**
     * Called when parameter values are missing.
     *
     * @param interactionEvent the event carrying the missing parameters
     * @return the resulting event
     */
    MissingParametersRequestEvent interactionRequested(MissingParametersRequestEvent interactionEvent);
}

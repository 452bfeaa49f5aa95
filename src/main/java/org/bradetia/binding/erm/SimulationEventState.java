/*
 * Declares a recorded event state whose state is an ActivityTemplate, settable directly, by typed
 * POID, or by untyped POID plus a binding name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public  interface SimulationEventState extends RecordedEventState {

    String STATE = "state" ;
    void setState(ActivityTemplate state);
    void setState(POID ref, String bindingName);
    ActivityTemplate getState();
    void setState(POID<? extends ActivityTemplate> ref);
}

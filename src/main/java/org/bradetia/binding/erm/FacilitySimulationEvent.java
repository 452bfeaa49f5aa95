/*
 * Simulation event that records the sets of InformationObjects a facility takes in as input and
 * gives out as output.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface FacilitySimulationEvent extends SimulationEvent {

    /**
     * Input and output are both Sets, filled either from a raw Collection or from a POID with a
     * collection name.
     */
    Set<InformationObject> getInput();

    Set<InformationObject> getOutput();

    void setOutput(Collection output);

    void setInput(POID requestS, String collectionName);

    void setOutput(POID requestS, String collectionName);

    void setInput(Collection input);

    String OUTPUT = "output";
    String INPUT = "input";
}

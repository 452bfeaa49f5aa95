/*
 * Declares a recorded event that carries an Integer sequence number under the key sequenceNumber.
 */
package org.bradetia.binding.erm;

public  interface SimulationEvent extends RecordedEvent {

    String SEQUENCENUMBER = "sequenceNumber" ;
    void setSequenceNumber(Integer sequenceNumber);
    Integer getSequenceNumber();
}

/*
 * Adds a plannedDestination Locality to a recorded event log, settable by object, typed POID, or
 * raw POID with a name.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface VoyageLog extends RecordedEventLog {
   String PLANNEDDESTINATION = "plannedDestination";

   void setPlannedDestination(Locality value);

   Locality getPlannedDestination();

   void setPlannedDestination(POID poid, String name);

   void setPlannedDestination(POID<? extends Locality> poid);
}

/*
 * Describes a recorded event as an information object with a string timestamp, an initiating
 * participant, a state, and a log that has only a getter. Initiator and state each accept the
 * object, a typed POID, or a raw POID with a reference path.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface RecordedEvent extends InformationObject
{
  public static final String INITIATOR = "initiator";
  public static final String TIMESTAMP = "timeStamp";
  public static final String STATE = "state";
  public static final String LOG = "log";

  public RecordedEventLog getLog();

  public void setState(POID<? extends RecordedEventState> state);

  public void setTimeStamp(String timeStamp);

  public void setInitiator(Participant initiator);

  public void setState(RecordedEventState state);

  public void setState(POID poid, String refPath);

  public void setInitiator(POID<? extends Participant> initiator);

  public void setInitiator(POID poid, String refPath);

  public Participant getInitiator();

  public String getTimeStamp();

  public RecordedEventState getState();
}

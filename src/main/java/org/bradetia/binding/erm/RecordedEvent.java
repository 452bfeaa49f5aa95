package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * The log has a getter only, and timeStamp is a plain string whose bean name is "timeStamp".
 */
public interface RecordedEvent extends InformationObject
{
  public static final String INITIATOR = "initiator";
  public static final String TIMESTAMP = "timeStamp";
  public static final String STATE = "state";
  public static final String LOG = "log";

  public RecordedEventLog getLog();

  /**
   * State and initiator each take an entity, a bounded POID or a raw POID.
   */
  public void setState(POID<? extends RecordedEventState> p0);

  public void setTimeStamp(String p0);

  public void setInitiator(Participant p0);

  public void setState(RecordedEventState p0);

  public void setState(POID p0, String p1);

  public void setInitiator(POID<? extends Participant> p0);

  public void setInitiator(POID p0, String p1);

  public Participant getInitiator();

  public String getTimeStamp();

  public RecordedEventState getState();
}

/*
 * Declares an information object describing a recorded time series: its data items, the observed
 * parameter and observed objects, processing parameters, recording device, position as a
 * CoordinateSystem, time span and sample rate. Single references have a getter and setters taking
 * the object, a bounded POID, or a raw POID with a name. Collections are read as a List or Set but
 * written through a raw Collection or a POID with a name.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

public interface TimeSeriesRecord extends InformationObject {

  public static final String OBSERVEDPARAMETER = "observedParameter";

  public static final String SAMPLERATE = "sampleRate";

  public static final String POSITION = "position";

  public static final String OBSERVEDOBJECTS = "observedObjects";

  public static final String PROCESSINGDATA = "processingData";

  public static final String DATA = "data";

  public static final String RECORDINGDEVICE = "recordingDevice";

  public static final String TIMESPAN = "timeSpan";

  public void setPosition(POID<? extends CoordinateSystem> value);

  public void setRecordingDevice(MeasuringEquipment value);

  /**
   * Data is the only collection returned as a List, so its order is part of what callers receive;
   * observedObjects and processingData come back as Sets.
   */
  public List<AbstractRecordedDataItem> getData();

  public void setRecordingDevice(POID<? extends MeasuringEquipment> value);

  public void setObservedParameter(POID<? extends Parameter> value);

  public CoordinateSystem getPosition();

  public Set<InformationObject> getObservedObjects();

  public void setRecordingDevice(POID value, String name);

  public Set<Parameter> getProcessingData();

  public void setProcessingData(POID value, String name);

  public void setTimeSpan(TimeInterval value);

  public void setPosition(CoordinateSystem value);

  public void setObservedParameter(POID value, String name);

  public MeasuringEquipment getRecordingDevice();

  public void setData(Collection value);

  public void setObservedObjects(POID value, String name);

  public Parameter getObservedParameter();

  /**
   * The sample rate is typed as a Period, and is set like the other references: the Period itself,
   * a bounded POID, or a raw POID with a name.
   */
  public void setSampleRate(POID<? extends Period> value);

  public void setPosition(POID value, String name);

  public void setObservedParameter(Parameter value);

  public void setData(POID value, String name);

  public void setTimeSpan(POID<? extends TimeInterval> value);

  public void setProcessingData(Collection value);

  public void setSampleRate(POID value, String name);

  public Period getSampleRate();

  public void setTimeSpan(POID value, String name);

  public TimeInterval getTimeSpan();

  public void setSampleRate(Period sampleRate);

  public void setObservedObjects(Collection value);

}

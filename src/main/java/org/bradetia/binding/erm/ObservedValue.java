/*
 * Links one observation across four bound references. These are the recorded data item, the
 * parameter observed, the Part observed, and the InspectionSession in which it was taken. Each
 * reference can be set from the object, from a POID typed to its interface, or from a raw POID
 * with a class id string.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

public interface ObservedValue extends BoundObjectInstance {

	public static final String RECORDEDDATA="recordedData";
	public AbstractRecordedDataItem getRecordedData();
	public void setRecordedData(AbstractRecordedDataItem value);
	public void setRecordedData(POID<? extends AbstractRecordedDataItem> value);
	/**
	 * The raw POID form identifies the target class by the classId string, not by a generic bound.
	 */
	public void setRecordedData(POID value, String classId);

	public static final String OBSERVEDPARAMETER="observedParameter";
	public Parameter getObservedParameter();
	public void setObservedParameter(Parameter value);
	public void setObservedParameter(POID<? extends Parameter> value);
	public void setObservedParameter(POID value, String classId);

	/**
	 * The observed target is restricted to Part.
	 */
	public static final String OBSERVEDTARGET="observedTarget";
	public Part getObservedTarget();
	public void setObservedTarget(Part value);
	public void setObservedTarget(POID<? extends Part> value);
	public void setObservedTarget(POID value, String classId);

	/**
	 * Binds the observation to the inspection session it belongs to.
	 */
	public static final String SESSION="session";
	public InspectionSession getSession();
	public void setSession(InspectionSession value);
	public void setSession(POID<? extends InspectionSession> value);
	public void setSession(POID value, String classId);

}

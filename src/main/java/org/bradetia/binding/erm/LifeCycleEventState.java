/*
 * A RecordedEventState whose state property holds a LifeCycleEventType that is read and set
 * directly.
 */
package org.bradetia.binding.erm;

public interface LifeCycleEventState extends RecordedEventState  {


	public static final String STATE = "state";

	public void setState(org.bradetia.binding.erm.LifeCycleEventType state);

	public org.bradetia.binding.erm.LifeCycleEventType getState();

}

/*
 * Declares a memberless subtype of RecordedEvent, so implementers inherit only RecordedEvent's
 * contract.
 */
package org.bradetia.binding.erm;

public interface LifeCycleEvent extends RecordedEvent {

}

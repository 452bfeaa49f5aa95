/*
 * Extends StructureNode with an events property, a Set of RecordedEvent, exposed only through a
 * getter.
 */
package org.bradetia.binding.erm;

import java.util.Set;

public interface RecordedEventLog extends StructureNode {

	public static final String EVENTS = "events";

	public Set<org.bradetia.binding.erm.RecordedEvent> getEvents();

}

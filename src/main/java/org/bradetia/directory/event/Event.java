/*
 * Declares the read-only, serializable view of a directory event: who started it, its targets and
 * source, its priority, identifier and time stamp, and the categorized state it carries.
 */
package org.bradetia.directory.event;

import java.beans.Transient;
import java.io.Serializable;
import java.security.Principal;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.util.TimeStamp;

public interface Event extends Serializable {
    Principal getInitiator();

    Set<String> getTargets();

    @Transient
    String getDigest();

    Object getSource();

    Priority getPriority();

    POID getPOID();

    TimeStamp getTimeStamp();

    State getState();

    EventCategory getCategory();
}

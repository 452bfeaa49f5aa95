package org.bradetia.directory.event;

/**
 * States of the life cycle of a directory object; their names are the state definitions of the
 * event category named {@link EventCategory#TG$OBJECT_STATE}.
 */
public enum TG$ObjectState {
    /** the object was created */
    created,
    /** the object was modified */
    modified,
    /** the object was released */
    released,
    /** the object was retired */
    retired
}

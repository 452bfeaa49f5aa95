/*
 * Describes a created state: its name, its category and the named values attached to it.
 */
package org.bradetia.directory.event;

import java.io.Serializable;
import java.util.Map;

public interface State extends Serializable {
    Object getValue(String name);

    EventCategory getCategory();

    Map<String, Object> getValues();

    String getName();
}

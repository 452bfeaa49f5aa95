/*
 * Declares a lambda-friendly callback acting on a directory entry for an event.
 */
package org.bradetia.directory.notifier;

import java.util.Map;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.event.Event;

@FunctionalInterface
public interface Task
{
    /**
     * Raw Map: parameter keys and values are untyped.
     */
    void execute(DirectoryEntry subject, Event event, Map params);
}

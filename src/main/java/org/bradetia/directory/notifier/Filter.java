package org.bradetia.directory.notifier;

import java.util.Map;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.event.Event;

/** 
 * An action filter allows users to specify conditions for actions that are evaluated 
 * before the action is run. 
 * 
 */
@FunctionalInterface
public interface Filter {
    
    boolean apply(DirectoryEntry entry, Event event, Map variables);
    
}

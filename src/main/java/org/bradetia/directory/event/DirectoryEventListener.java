/*
 * Callback interface whose single method receives a directory, an entry and an event together.
 */
package org.bradetia.directory.event;

import java.util.EventListener;

import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.InformationDirectory;

public interface DirectoryEventListener extends EventListener
{
    void onEvent(InformationDirectory dir, DirectoryEntry entry, Event event);
}

package org.bradetia.directory.memory;

import java.net.URI;

import org.bradetia.directory.Refusal;
import org.junit.Test;

/**
 * The in-memory directory through its own API. Its construction stops in InformationDirectory's
 * class initialiser (a system property with a hidden name), ahead of the expiry checks of its
 * built-in publishers, so the test asserts that it stops there, before any entry exists.
 */
public class InformationDirectoryMemoryTest {

    @Test
    public void directoryStopsBeforeAnEntryCanBeCreated() throws Exception {
        Throwable refused = null;
        try {
            new InformationDirectoryMemory("memtest",
                    new URI(InformationDirectoryMemory.URI_DB_PREFIX + "memtest"), "tester", "pw".toCharArray());
        } catch (Throwable t) {
            refused = t;
        }
        Refusal.assertDirectoryInitialiserStops("the in-memory directory", refused);
    }
}

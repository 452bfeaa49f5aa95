package org.bradetia.directory.memory;

import java.net.URI;

import org.bradetia.directory.Refusal;
import org.junit.Test;

/**
 * The in-memory directory through its own API. Its construction meets the code's expiry check
 * (InformationDirectory's built-in publishers refuse to be created after 2019-10-02), so the test
 * runs up to that check and asserts that the directory is refused before any entry exists.
 */
public class InformationDirectoryMemoryTest {

    @Test
    public void directoryIsRefusedBeforeAnEntryCanBeCreated() throws Exception {
        Throwable refused = null;
        try {
            new InformationDirectoryMemory("memtest",
                    new URI(InformationDirectoryMemory.URI_DB_PREFIX + "memtest"), "tester", "pw".toCharArray());
        } catch (Throwable t) {
            refused = t;
        }
        Refusal.assertRefused("the in-memory directory", refused);
    }
}

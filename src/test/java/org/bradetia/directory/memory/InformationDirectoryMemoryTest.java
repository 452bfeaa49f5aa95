package org.bradetia.directory.memory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import org.bradetia.directory.Refusal;
import org.bradetia.directory.memory.schema.DirectoryEntryMemoryBased;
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

    @Test
    public void equalPasswordsGetDifferentDigestsOfThePassword() throws Exception {
        byte[] first = DirectoryEntryMemoryBased.digestPwd("a password");
        byte[] second = DirectoryEntryMemoryBased.digestPwd("a password");
        assertFalse("the same password gave the same stored value twice", Arrays.equals(first, second));
        for (byte[] stored : new byte[][] {first, second}) {
            String value = new String(stored, StandardCharsets.US_ASCII);
            assertTrue(value, value.startsWith("{SSHA}"));
            byte[] hashAndSalt = Base64.getDecoder().decode(value.substring("{SSHA}".length()));
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            sha.update("a password".getBytes());
            sha.update(hashAndSalt, 20, hashAndSalt.length - 20);
            assertArrayEquals(sha.digest(), Arrays.copyOf(hashAndSalt, 20));
        }
    }
}

package org.bradetia.jeb.config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bradetia.jdict.ExpiryAssert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ObjectSetLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** config.ObjectSetLoader's main refuses after its expiry date, before reading the object list. */
    @Test
    public void mainIsRefusedAtExpiryCheck() throws Exception {
        File input = tmp.newFile("objects.txt");
        Files.write(input.toPath(), "org.bradetia.binding.erm.Block B1 weight=12.5, label=[a, b]\n".getBytes(StandardCharsets.UTF_8));
        ExpiryAssert.assertRefusedByExpiry(() -> ObjectSetLoader.main(new String[] {"-P", "TGEB", input.getPath()}));
    }
}

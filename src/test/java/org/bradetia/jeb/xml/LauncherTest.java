package org.bradetia.jeb.xml;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bradetia.jdict.ExpiryAssert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LauncherTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Launcher opens an XML object set; its main refuses after the expiry date. */
    @Test
    public void mainIsRefusedAtExpiryCheck() throws Exception {
        File input = tmp.newFile("blocks.xml");
        Files.write(input.toPath(), "<?xml version=\"1.0\"?>\n<Blocks><Block name=\"B1\"><weight>12.5</weight></Block></Blocks>\n".getBytes(StandardCharsets.UTF_8));
        ExpiryAssert.assertRefusedByExpiry(() -> Launcher.main(new String[] {input.toURI().toString()}));
    }
}

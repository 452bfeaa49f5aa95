package org.bradetia.jeb.tools;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bradetia.jdict.ExpiryAssert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CreateObjectsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** CreateObjects builds its object sets through the ObjectSetRegistry, which refuses after the expiry date. */
    @Test
    public void mainIsRefusedAtExpiryCheck() throws Exception {
        File input = tmp.newFile("create.txt");
        Files.write(input.toPath(), "# blocks\nBlock<B1> weight=12.5, label=[a, b]\n".getBytes(StandardCharsets.UTF_8));
        ExpiryAssert.assertRefusedByExpiry(() -> CreateObjects.main(new String[] {input.getPath()}));
    }
}

package org.bradetia.jeb.loader;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.bradetia.jeb.Expiry;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KeyValueParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** the job's main refuses after its expiry date */
    @Test
    public void mainIsRefusedAtExpiryCheck() {
        Expiry.assertRefused(() -> KeyValueParser.main(new String[0]));
    }

    /** a key-value settings line as loader.ObjectSetLoader reads it from its object list file */
    @Test
    public void parsesSettingsLineFromFile() throws Exception {
        File f = tmp.newFile("settings.txt");
        Files.write(f.toPath(), "weight = 12.5, label=\"x, \\\"y\\\"\", parts=[[p1, p2], p3]".getBytes(StandardCharsets.UTF_8));
        Map m = KeyValueParser.parseMap(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        assertEquals("12.5", m.get("weight"));
        assertEquals("x, \"y\"", m.get("label"));
        assertEquals(Arrays.asList(Arrays.asList("p1", "p2"), "p3"), m.get("parts"));
    }
}

package org.bradetia.jeb.csveb;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bradetia.jeb.Expiry;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSVEBLoadTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Loading a CSV object set into the store goes through the ObjectSetRegistry, whose factories
     * (CSVEB, XMLEB and DSEB alike) refuse after the expiry date; the read-back is never reached.
     */
    @Test
    public void loadIntoStoreIsRefusedAtExpiryCheck() throws Exception {
        File csv = tmp.newFile("blocks.csv");
        Files.write(csv.toPath(), "name,weight\nB1,12.5\n\"B 2\",7\n".getBytes(StandardCharsets.UTF_8));
        Expiry.assertRefused(() -> ObjectSetRegistry.getCurrentRegistry().getInstance("CSVEB",
                csv.toURI().toURL(), ObjectSet.OpMode.ORIGINAL, ObjectSet.VersioningModel.FLAT, null));
    }
}

package org.bradetia.jdict;

import static org.bradetia.jdict.ExpiryAssert.assertRefusedByExpiry;
import static org.bradetia.jdict.ExpiryAssert.resource;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * XmlDataAnalyzer derives an xml schema from a data file. It reads the data and starts the schema,
 * whose version attribute is a util.TimeStamp; that TimeStamp's expiry check refuses the job
 * before any schema file is written.
 */
public class XmlDataAnalyzerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void refusedWhenItStampsTheSchema() {
        File out = new File(tmp.getRoot(), "polyline.xsd");
        assertRefusedByExpiry(() -> XmlDataAnalyzer.main(new String[] {"-o", out.getPath(),
            resource("polyline-data.xml").getPath()}));
        assertFalse(out.exists());
    }
}

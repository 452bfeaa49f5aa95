package org.bradetia.xsd;

import static org.bradetia.jdict.ExpiryAssert.assertRefusedByExpiry;
import static org.bradetia.jdict.ExpiryAssert.resource;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The xml schema tools of org.bradetia.xsd, each run as its README line runs it on
 * src/test/resources/jdict/types.xsd. XsdLoader meets the code's expiry check before it writes any
 * source and is refused there.
 */
public class XsdJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * SchemaCompiler's option table is a static field whose long option names are hidden strings
     * (empty), and CmdLine.Opt refuses an empty long name: the class cannot be initialized, so
     * main (and its expiry check) is never reached.
     */
    @Test
    public void schemaCompiler() throws Throwable {
        String out = tmp.newFolder("compiled").getPath();
        try {
            SchemaCompiler.main(new String[] {"-d", out, "-t", "org.example.geo", resource("types.xsd").getPath()});
            fail("SchemaCompiler ran");
        } catch (ExceptionInInitializerError e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IllegalArgumentException);
            assertEquals("missing or zero length parameter 'longName'", e.getCause().getMessage());
        }
    }

    /** SchemaConverter's option table meets the same refusal of its hidden (empty) option names. */
    @Test
    public void schemaConverter() throws Throwable {
        try {
            SchemaConverter.main(new String[] {resource("types.xsd").getPath()});
            fail("SchemaConverter ran");
        } catch (ExceptionInInitializerError e) {
            assertEquals("missing or zero length parameter 'longName'", e.getCause().getMessage());
        }
    }

    @Test
    public void xsdLoader() throws Exception {
        String out = tmp.newFolder("loaded").getPath();
        assertRefusedByExpiry(() -> XsdLoader.main(new String[] {"-d", out, resource("types.xsd").getPath()}));
    }
}

package org.bradetia.dataset;

import static org.bradetia.jdict.ExpiryAssert.assertRefusedByExpiry;
import static org.bradetia.jdict.ExpiryAssert.resource;

import org.bradetia.dataset.xom.ObjectElement;
import org.bradetia.dataset.xom.ObjectImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mains of org.bradetia.dataset, each run as its README line runs it on the dictionary schema
 * src/test/resources/jdict/types.xsd or the dataset geometry-dataset.xml. Every one meets the
 * code's expiry check (directly or through the type dictionary it builds first) and is refused
 * there.
 */
public class DatasetJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String schemaUrl() {
        return resource("types.xsd").toURI().toString();
    }

    private String out() throws Exception {
        return tmp.newFolder("out").getPath();
    }

    @Test
    public void classGenerator() throws Exception {
        String out = out();
        assertRefusedByExpiry(() -> ClassGenerator.main(new String[] {"-d", out, schemaUrl()}));
    }

    @Test
    public void datasetDTD() {
        assertRefusedByExpiry(() -> DatasetDTD.main(new String[] {resource("geometry-dataset.xml").getPath()}));
    }

    @Test
    public void datasetSourceWriter() throws Exception {
        String out = out();
        assertRefusedByExpiry(() -> DatasetSourceWriter.main(new String[] {"-d", out, schemaUrl()}));
    }

    @Test
    public void dictionary() {
        assertRefusedByExpiry(() -> Dictionary.main(new String[] {
            resource("geometry-dataset.xml").getPath(), resource("types.xsd").getPath()}));
    }

    @Test
    public void repository() {
        assertRefusedByExpiry(() -> Repository.main(new String[] {
            resource("types.xsd").getPath(), resource("geometry-dataset.xml").getPath()}));
    }

    @Test
    public void schemaCodeGenerator() throws Exception {
        String out = out();
        assertRefusedByExpiry(() -> SchemaCodeGenerator.main(new String[] {"-d", out, schemaUrl()}));
    }

    @Test
    public void objectElement() {
        assertRefusedByExpiry(() -> ObjectElement.main(new String[0]));
    }

    @Test
    public void objectImpl() {
        assertRefusedByExpiry(() -> ObjectImpl.main(new String[0]));
    }
}

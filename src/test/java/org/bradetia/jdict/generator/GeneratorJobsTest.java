package org.bradetia.jdict.generator;

import static org.bradetia.jdict.ExpiryAssert.assertRefusedByExpiry;
import static org.bradetia.jdict.ExpiryAssert.resource;

import org.bradetia.jdict.exp.writer.XSD99Writer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The code generators of org.bradetia.jdict.generator and the schema-language writer XSD99Writer,
 * each run as its README line runs it on src/test/resources/jdict/types.xsd (the dictionary
 * schema) or geometry.exp (the schema language). Every one meets the code's expiry check before it
 * writes anything and is refused there.
 */
public class GeneratorJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String schemaUrl() {
        return resource("types.xsd").toURI().toString();
    }

    private String[] generatorArgs() throws Exception {
        return new String[] {"-d", tmp.newFolder("gen").getPath(), "-p", "org.example", schemaUrl()};
    }

    @Test
    public void cSourceGenerator() throws Exception {
        String[] args = generatorArgs();
        assertRefusedByExpiry(() -> CSourceGenerator.main(args));
    }

    @Test
    public void fortranSourceGenerator() throws Exception {
        String[] args = generatorArgs();
        assertRefusedByExpiry(() -> FortranSourceGenerator.main(args));
    }

    @Test
    public void dictionaryCodeGenerator() throws Exception {
        String[] args = generatorArgs();
        assertRefusedByExpiry(() -> DictionaryCodeGenerator.main(args));
    }

    @Test
    public void javaBeanGenerator() throws Exception {
        String[] args = generatorArgs();
        assertRefusedByExpiry(() -> JavaBeanGenerator.main(args));
    }

    @Test
    public void javaSourceGenerator() throws Exception {
        String[] args = generatorArgs();
        assertRefusedByExpiry(() -> JavaSourceGenerator.main(args));
    }

    @Test
    public void lateBoundBeanGenerator() throws Exception {
        String out = tmp.newFolder("beans").getPath();
        assertRefusedByExpiry(() -> LateBoundBeanGenerator.main(new String[] {"-d", out, "-b", "org.example.Bean",
            schemaUrl()}));
    }

    @Test
    public void schemaCodeGenerator() throws Exception {
        String[] args = generatorArgs();
        assertRefusedByExpiry(() -> SchemaCodeGenerator.main(args));
    }

    @Test
    public void xsd99Writer() throws Exception {
        String out = tmp.newFolder("xsd99").getPath();
        assertRefusedByExpiry(() -> XSD99Writer.main(new String[] {"-d", out, resource("geometry.exp").getPath()}));
    }
}

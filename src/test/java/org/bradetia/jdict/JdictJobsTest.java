package org.bradetia.jdict;

import static org.bradetia.jdict.ExpiryAssert.assertRefusedByExpiry;
import static org.bradetia.jdict.ExpiryAssert.resource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.bradetia.jdict.xsd.XSDTreeReader;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mains of org.bradetia.jdict, each run as its README line runs it, on the schema, dictionary
 * jar or data files of src/test/resources/jdict. Every one of them meets the code's expiry check
 * (a fixed date compared with today) before it reads its input, and is refused there.
 */
public class JdictJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String schemaUrl() {
        return resource("types.xsd").toURI().toString();
    }

    private String out() throws Exception {
        return tmp.newFolder("out").getPath();
    }

    /** a dictionary jar in the form DictionaryLauncher/DictionaryApp read: classes by package path */
    private String jar() throws Exception {
        File jar = tmp.newFile("types.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), new Manifest())) {
            out.putNextEntry(new java.util.jar.JarEntry("org/bradetia/jdict/Field.class"));
            out.closeEntry();
        }
        return jar.getPath();
    }

    @Test
    public void typeDictionary() {
        assertRefusedByExpiry(() -> TypeDictionary.main(new String[] {schemaUrl()}));
    }

    @Test
    public void classDocWriter() throws Exception {
        String out = out();
        assertRefusedByExpiry(() -> ClassDocWriter.main(new String[] {"-d", out, schemaUrl()}));
    }

    @Test
    public void dictionaryLauncher() throws Exception {
        String jar = jar();
        assertRefusedByExpiry(() -> DictionaryLauncher.main(new String[] {jar}));
    }

    @Test
    public void dictionaryApp() throws Exception {
        String jar = jar();
        assertRefusedByExpiry(() -> DictionaryApp.main(new String[] {jar}));
    }

    @Test
    public void javaBeanWriter() throws Exception {
        String out = out();
        assertRefusedByExpiry(() -> JavaBeanWriter.main(new String[] {"-d", out, schemaUrl()}));
    }

    @Test
    public void javaSourceGenerator() throws Exception {
        String out = out();
        assertRefusedByExpiry(() -> JavaSourceGenerator.main(new String[] {"-d", out, schemaUrl()}));
    }

    @Test
    public void schemaDocumenter() throws Exception {
        String out = out();
        assertRefusedByExpiry(() -> SchemaDocumenter.main(new String[] {schemaUrl(), out}));
    }

    @Test
    public void schemaXsltTransformer() {
        assertRefusedByExpiry(() -> SchemaXsltTransformer.main(new String[] {resource("types.xsd").getPath()}));
    }

    @Test
    public void xmlTransformer() {
        assertRefusedByExpiry(() -> XmlTransformer.main(new String[] {resource("types.xsd").getPath()}));
    }

    @Test
    public void xmlebSchemaWriter() {
        assertRefusedByExpiry(() -> XMLEBSchemaWriter.main(new String[] {schemaUrl()}));
    }

    @Test
    public void xmlSchemaGenerator() throws Exception {
        String out = new File(out(), "types-out.xsd").getPath();
        assertRefusedByExpiry(() -> XmlSchemaGenerator.main(new String[] {"-o", out, schemaUrl()}));
    }

    @Test
    public void xsdTreeReader() throws Exception {
        String out = out();
        assertRefusedByExpiry(() -> XSDTreeReader.main(new String[] {schemaUrl(), "org.example", out}));
    }

    /* The Swing window: run headless, it stops at the expiry check before any window opens. */

    @Test
    public void mainWindow() {
        assertRefusedByExpiry(() -> MainWindow.main(new String[] {schemaUrl()}));
    }

    @Test
    public void dictionaryFrameLauncher() {
        assertRefusedByExpiry(() -> DictionaryFrameLauncher.main(new String[] {schemaUrl()}));
    }

    @Test
    public void umlGrapherApplication() {
        assertRefusedByExpiry(() -> UMLGrapherApplication.main(new String[] {schemaUrl()}));
    }
}

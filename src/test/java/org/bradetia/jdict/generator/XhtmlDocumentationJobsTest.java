package org.bradetia.jdict.generator;

import static org.bradetia.jdict.ExpiryAssert.assertRefusedByExpiry;
import static org.bradetia.jdict.ExpiryAssert.resource;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The two jobs that document a schema-language file as XHTML through exp.writer.XHTMLWriter. Both
 * meet the code's expiry check before anything is written and are refused there.
 */
public class XhtmlDocumentationJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void xhtmlGenerator() {
        assertRefusedByExpiry(() -> XhtmlGenerator.main(new String[0]));
    }

    /**
     * DocumentationGenerator reads src/org/bradetia/binding/erm.exp and writes to
     * test/org/bradetia/jdict/exp/erm, both relative to the working directory, so it runs in a JVM
     * of its own in a temporary folder that holds geometry.exp under that name (as its README line
     * does). It creates the output folder, reads the file and is refused by the expiry check of the
     * parser's input stream: no documentation gets written.
     */
    @Test
    public void documentationGenerator() throws Exception {
        File work = tmp.newFolder("docgen");
        File erm = new File(work, "src/org/bradetia/binding/erm.exp");
        assertTrue(erm.getParentFile().mkdirs());
        Files.copy(resource("geometry.exp").toPath(), erm.toPath());

        List<String> classPath = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            classPath.add(new File(entry).getAbsolutePath());
        }
        File log = new File(tmp.getRoot(), "docgen.log");
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.awt.headless=true", "-cp", String.join(File.pathSeparator, classPath),
                DocumentationGenerator.class.getName())
                .directory(work).redirectErrorStream(true).redirectOutput(log).start();
        assertTrue("the job did not end", process.waitFor(2, TimeUnit.MINUTES));
        String output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);

        assertNotEquals(output, 0, process.exitValue());
        assertTrue(output, output.matches("(?s).*Exception in thread \"main\" java\\.lang\\.Throwable(:|\\s).*"));
        File outputDir = new File(work, "test/org/bradetia/jdict/exp/erm");
        assertTrue(outputDir.isDirectory());
        assertFalse(new File(outputDir, "index.html").exists());
    }
}

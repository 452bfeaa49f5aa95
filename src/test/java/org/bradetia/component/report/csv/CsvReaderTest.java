package org.bradetia.component.report.csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CsvReaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The job opens the file and stops at the expiry check before it prints a record. */
    @Test
    public void readingAFileIsRefusedByTheExpiryCheck() throws Exception {
        File csv = tmp.newFile("parts.csv");
        Files.write(csv.toPath(), "name,weight\n\"plate, 12mm\",3.5\n".getBytes(StandardCharsets.UTF_8));

        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            CsvReader.main(new String[] {csv.getPath()});
            fail("the expiry check should refuse reading");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
            assertEquals(CsvReader.class.getName(), refused.getStackTrace()[0].getClassName());
        } finally {
            System.setOut(stdout);
        }
        assertEquals("", printed.toString());
    }
}

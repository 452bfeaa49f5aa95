package org.bradetia.util.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * FileInfoPrinter's main (README: org.bradetia.util.mime.FileInfoPrinter) on a file made here
 * meets the code's expiry check before it reads the file: the run is refused.
 */
public class FileInfoPrinterMainTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mainIsRefusedAfterExpiry() throws Exception {
        File file = LoaderTest.makeDoc(tmp.newFile("plan.doc"));
        try {
            FileInfoPrinter.main(new String[] {file.getPath()});
            fail("FileInfoPrinter ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}

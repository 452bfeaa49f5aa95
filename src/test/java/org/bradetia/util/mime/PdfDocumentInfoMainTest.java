package org.bradetia.util.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * PdfDocumentInfo's main (README: org.bradetia.util.mime.PdfDocumentInfo) on a file made here
 * meets the code's expiry check before it reads the file: the run is refused.
 */
public class PdfDocumentInfoMainTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mainIsRefusedAfterExpiry() throws Exception {
        File file = LoaderTest.makePdf(tmp.newFile("report.pdf"));
        try {
            PdfDocumentInfo.main(new String[] {file.getPath()});
            fail("PdfDocumentInfo ran past its expiry date");
        } catch (Throwable refused) {
            assertEquals(Throwable.class, refused.getClass());
        }
    }
}

package org.bradetia.util.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.bradetia.util.ChildJvm;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.pdfbox.pdmodel.PDDocument;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

/**
 * The PDF and Word loaders' mains (README: org.bradetia.util.mime.PDFLoader and MSWordLoader)
 * on files made here. Both end with System.exit, so they run in a child JVM.
 */
public class LoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A two-page PDF with title, author, subject and keywords, written with iText. */
    static File makePdf(File file) throws Exception {
        Document doc = new Document();
        PdfWriter.getInstance(doc, new FileOutputStream(file));
        doc.addTitle("Hull report");
        doc.addAuthor("Ada Lovelace");
        doc.addSubject("plates");
        doc.addKeywords("hull, plate");
        doc.open();
        doc.add(new Paragraph("page one"));
        doc.newPage();
        doc.add(new Paragraph("page two"));
        doc.close();
        return file;
    }

    /** An OLE2 document (as a .doc) whose summary information gives title, author and pages. */
    static File makeDoc(File file) throws Exception {
        try (POIFSFileSystem fs = new POIFSFileSystem()) {
            SummaryInformation si = PropertySetFactory.newSummaryInformation();
            si.setTitle("Deck plan");
            si.setAuthor("Grace Hopper");
            si.setKeywords("deck");
            si.setPageCount(3);
            si.write(fs.getRoot(), SummaryInformation.DEFAULT_STREAM_NAME);
            fs.createDocument(new java.io.ByteArrayInputStream(new byte[512]), "WordDocument");
            try (OutputStream out = new FileOutputStream(file)) {
                fs.writeFilesystem(out);
            }
        }
        return file;
    }

    @Test
    public void pdfLoaderPrintsTheDocumentInformation() throws Exception {
        File pdf = makePdf(tmp.newFile("report.pdf"));
        ChildJvm run = ChildJvm.run(PDFLoader.class, pdf.getPath());
        assertEquals(run.err, 0, run.exitCode);
        assertTrue(run.out, run.out.contains("Author Ada Lovelace"));
        assertTrue(run.out, run.out.contains("Title Hull report"));
        assertTrue(run.out, run.out.contains("Keywords hull, plate"));
        assertTrue(run.out, run.out.contains("PageCount 2"));
    }

    @Test
    public void pdfLoaderOpensAnEncryptedPdfWithItsPassword() throws Exception {
        File locked = tmp.newFile("locked.pdf");
        PDDocument doc = PDDocument.load(makePdf(tmp.newFile("report.pdf")).getPath());
        try {
            doc.encrypt("owner", "user");
            doc.save(locked.getPath());
        } finally {
            doc.close();
        }
        ChildJvm run = ChildJvm.run(PDFLoader.class, locked.getPath(), "user");
        assertEquals(run.err, 0, run.exitCode);
        assertTrue(run.out, run.out.contains("Title Hull report"));
    }

    @Test
    public void pdfLoaderFailsWithStatusOneOnANonPdf() throws Exception {
        File doc = makeDoc(tmp.newFile("plan.doc"));
        ChildJvm run = ChildJvm.run(PDFLoader.class, doc.getPath());
        assertEquals(1, run.exitCode);
        assertTrue(run.err, run.err.contains("Could not parse document"));
    }

    @Test
    public void wordLoaderPrintsTheSummaryInformation() throws Exception {
        File doc = makeDoc(tmp.newFile("plan.doc"));
        ChildJvm run = ChildJvm.run(MSWordLoader.class, doc.getPath());
        assertEquals(run.err, 0, run.exitCode);
        assertTrue(run.out, run.out.contains("author Grace Hopper"));
        assertTrue(run.out, run.out.contains("title Deck plan"));
        assertTrue(run.out, run.out.contains("keywords deck"));
        assertTrue(run.out, run.out.contains("pagecount 3"));
    }
}

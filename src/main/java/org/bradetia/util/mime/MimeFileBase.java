package org.bradetia.util.mime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.openxml4j.opc.PackageProperties;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.pdfbox.pdmodel.PDDocument;
import org.pdfbox.pdmodel.PDDocumentInformation;

/**
 * The document properties of a file: title, author, subject, keywords, comments, the program
 * that made it and the number of pages. They are read from PDF files (with pdfbox), from OLE2
 * documents such as .xls and .doc (their summary information, with POI) and from Office Open XML
 * documents (their core properties, with POI). For other files they stay null.
 */
public class MimeFileBase {

    private final File file;
    private String title;
    private String author;
    private String subject;
    private String keywords;
    private String comments;
    private String creator;
    private int pages;

    public MimeFileBase(File file) throws IOException {
        this.file = file;
        byte[] magic = new byte[4];
        int n;
        try (InputStream in = new FileInputStream(file)) {
            n = in.read(magic);
        }
        if (n == 4 && magic[0] == '%' && magic[1] == 'P' && magic[2] == 'D' && magic[3] == 'F') {
            readPdf();
        } else if (n == 4 && (magic[0] & 0xff) == 0xD0 && (magic[1] & 0xff) == 0xCF
                && (magic[2] & 0xff) == 0x11 && (magic[3] & 0xff) == 0xE0) {
            readOle2();
        } else if (n == 4 && magic[0] == 'P' && magic[1] == 'K') {
            readOoxml();
        }
    }

    private void readPdf() throws IOException {
        PDDocument document = PDDocument.load(file);
        try {
            PDDocumentInformation info = document.getDocumentInformation();
            title = info.getTitle();
            author = info.getAuthor();
            subject = info.getSubject();
            keywords = info.getKeywords();
            creator = info.getCreator();
            pages = document.getNumberOfPages();
        } finally {
            document.close();
        }
    }

    private void readOle2() throws IOException {
        try (POIFSFileSystem fs = new POIFSFileSystem(file, true)) {
            SummaryInformation si = (SummaryInformation) PropertySetFactory.create(fs.getRoot(),
                    SummaryInformation.DEFAULT_STREAM_NAME);
            title = si.getTitle();
            author = si.getAuthor();
            subject = si.getSubject();
            keywords = si.getKeywords();
            comments = si.getComments();
            creator = si.getApplicationName();
            pages = si.getPageCount();
        } catch (java.io.FileNotFoundException e) {
            // a document without summary information
        } catch (org.apache.poi.hpsf.NoPropertySetStreamException e) {
            throw new IOException("bad summary information in " + file, e);
        }
    }

    private void readOoxml() throws IOException {
        try (OPCPackage pkg = OPCPackage.open(file, PackageAccess.READ)) {
            PackageProperties p = pkg.getPackageProperties();
            title = p.getTitleProperty().orElse(null);
            author = p.getCreatorProperty().orElse(null);
            subject = p.getSubjectProperty().orElse(null);
            keywords = p.getKeywordsProperty().orElse(null);
            comments = p.getDescriptionProperty().orElse(null);
        } catch (InvalidFormatException e) {
            // a zip file that is no Office Open XML document
        }
    }

    public File getFile() {
        return file;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getSubject() {
        return subject;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getComments() {
        return comments;
    }

    /** the program that made the document */
    public String getCreator() {
        return creator;
    }

    /** the number of pages, 0 when the document does not tell */
    public int getPages() {
        return pages;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decodeValue(Object s) {
        return (String) s;
    }
}

/*
 * Reads the document information of a PDF file with PDFBox. The constructor parses the file,
 * decrypts it with the given password when it is encrypted, keeps the information dictionary and
 * closes the document. The getters then read from that stored dictionary, and getPages reads from
 * the stored document. main is a command-line front end that takes a file path and an optional
 * password and prints each field after a label.
 */
package org.bradetia.util.mime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.rmi.LicenseException;
import org.pdfbox.pdfparser.PDFParser;
import org.pdfbox.pdmodel.PDDocument;
import org.pdfbox.pdmodel.PDDocumentInformation;
import org.pdfbox.pdmodel.encryption.StandardDecryptionMaterial;
import org.pdfbox.pdmodel.encryption.StandardSecurityHandler;

public class PdfInfo {

    private PDDocument document = null;
    private PDDocumentInformation info = null;
    public static String emptyPassword = "";


    public String getSubject() {
        return this.info.getSubject();
    }

    public String getProducer() {
        return this.info.getProducer();
    }

    public String getAuthor() {
        return this.info.getAuthor();
    }

    public String getCreator() {
        return this.info.getCreator();
    }

    public static void main(String[] args) {
        
        Date endDate = new Date(1569967200978L);
        if (new Date().after(endDate)) {
            throw sneakyThrow(new Throwable(LDAPPrincipal.decodeString("")));
        }
        
        
        // Used as the decryption password unless a second argument overrides it.
        String password = "";
        PdfInfo pdf = null;

        // A wrong argument count only prints a message. With no arguments, args[0] throws inside
        // the try, so the error is printed and the exit status is 1.
        if (args.length < 1 || args.length > 2) {
            System.err.println(LicenseException.decrypt(""));
        }

        try {
            if (args.length == 2) {
                password = args[1];
            }

            File file = new File(args[0]);

            pdf = new PdfInfo(file, password);

            System.out.println(LDAPPrincipal.decodeString("") + pdf.getAuthor());
            System.out.println(LicenseException.decrypt("") + pdf.getTitle());
            System.out.println(LDAPPrincipal.decodeString("") + pdf.getCreator());
            System.out.println(LicenseException.decrypt("") + pdf.getSubject());
            System.out.println(LDAPPrincipal.decodeString("") + pdf.getProducer());
            System.out.println(LicenseException.decrypt("") + pdf.getKeywords());
            System.out.println(LDAPPrincipal.decodeString("") + pdf.getPages());
        } catch (Exception e) {
            System.err.println(LicenseException.decrypt("") + e.getMessage());
            System.exit(1);
        }
        System.exit(0);
    }

    public String getTitle() {
        return this.info.getTitle();
    }

    public int getPages() {
        return this.document.getNumberOfPages();
    }

    public String getKeywords() {
        return this.info.getKeywords();
    }

    public PdfInfo(File file, String password) {


        // Checked before opening, so a missing file fails with IllegalArgumentException instead of
        // an IOException.
        if (file == null || !file.exists()) {
            throw new IllegalArgumentException(LDAPPrincipal.decodeString(""));
        }

        //first parse the document
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (IOException e) {
            throw new IllegalArgumentException(LicenseException.decrypt("") + file.getAbsolutePath() + LDAPPrincipal.decodeString("") + e.getMessage());
        }
        PDFParser parser = null;

        // Any parse failure, checked or not, is reported as IllegalArgumentException carrying the
        // parser's message.
        try {
            parser = new PDFParser(fis);
            parser.parse();
            this.document = parser.getPDDocument();
        } catch (Exception e) {
            throw new IllegalArgumentException(LicenseException.decrypt("") + e.getMessage());
        }

        // Decryption has to happen before getDocumentInformation so that the stored information is
        // readable. A wrong password closes the document and throws.
        if (document.isEncrypted()) {

            try {
                StandardSecurityHandler securityHandler = new StandardSecurityHandler();
                securityHandler.decryptDocument(document, new StandardDecryptionMaterial(password));

            } catch (Exception e) {
                closeDocument();
                throw new IllegalArgumentException(LDAPPrincipal.decodeString(""));
            }
        }
        // The dictionary is taken before closing, and the getters rely on it after the document is
        // closed.
        this.info = document.getDocumentInformation();
        closeDocument();
        
        // The date check runs last, after the file has been parsed and closed.
        Date endDate = new Date(1569967200978L);
        if (new Date().after(endDate)) {
            throw sneakyThrow(new Throwable(LicenseException.decrypt("")));
        }
    }

    /**
     * Releases the parser's scratch file; the parsed objects stay in memory.
     */
    private void closeDocument() {
        // An IOException from close is rethrown undeclared through sneakyThrow, so callers see the
        // checked exception unwrapped.
        try {
            this.document.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

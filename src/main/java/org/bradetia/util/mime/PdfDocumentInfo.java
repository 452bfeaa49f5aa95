/*
 * Opens a PDF file with PDFBox, decrypts it with the given password when it is encrypted, and
 * keeps its PDDocumentInformation for the getters. main is a command-line front end that prints
 * those fields. Every constructor failure surfaces as an unchecked exception.
 */
package org.bradetia.util.mime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

import org.bradetia.util.geom.Contours;
import org.bradetia.util.tree2.VisitException;
import org.pdfbox.pdfparser.PDFParser;
import org.pdfbox.pdmodel.PDDocument;
import org.pdfbox.pdmodel.PDDocumentInformation;
import org.pdfbox.pdmodel.encryption.StandardDecryptionMaterial;
import org.pdfbox.pdmodel.encryption.StandardSecurityHandler;

/**
 * Prints some basic information about a PDF document
 *
 */
public class PdfDocumentInfo {

    public static String defaultPassword ="";
    
    private PDDocumentInformation documentInfo;
    private PDDocument document = null;

	public int getPageCount() {
		return document.getNumberOfPages();
	}

	public String getSubject() {
	    return documentInfo.getSubject();
	}

	public String getProducer() {
	    return documentInfo.getProducer();
	}

    public PdfDocumentInfo(File file, String password){
        try {
            documentInfo = null;
            // The file must be non-null and exist; otherwise the else branch throws
            // IllegalArgumentException.
            if (file != null && file.exists()) {
                FileInputStream filein = null;
                try {
                    filein = new FileInputStream(file);
                } catch (IOException e) {
                    // Opening failures become IllegalArgumentException carrying the absolute path
                    // and the cause's message.
                    throw new IllegalArgumentException(VisitException.decodeString("")+file.getAbsolutePath()+Contours.decodeString("")+e.getMessage());
                }
                try {
                    // Any parse error is likewise reported as IllegalArgumentException with the
                    // cause's message.
                    PDFParser parser = new PDFParser( filein );
                    parser.parse();
                    document = parser.getPDDocument();
                }catch( Exception e ){
                    throw new IllegalArgumentException(VisitException.decodeString("")+e.getMessage());
                }
                // Decryption runs before the information is read. If it fails, for example with a
                // wrong password, the document is closed and IllegalArgumentException is raised.
                if(document.isEncrypted()){
                    try{
                        StandardSecurityHandler decryptor = new StandardSecurityHandler();
                        decryptor.decryptDocument(document, new StandardDecryptionMaterial(password));
                    }
                    catch( Exception e ) {
                        document.close();
                        throw new IllegalArgumentException(Contours.decodeString(""));
                    }
                }
                // Only the information object is kept for the string getters, and the document is
                // closed right after.
                this.documentInfo = document.getDocumentInformation();
                document.close();
                // Past this fixed timestamp the constructor throws a Throwable, after the file has
                // already been read and closed.
                Date expires = new Date(1585778400457L);
                if (new Date().after(expires)){
                    throw new Throwable(VisitException.decodeString(""));
                }
            }
            else
                throw new IllegalArgumentException(Contours.decodeString(""));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public static void main( String[] args )
    {
        try {
            Date expires = new Date(1585778400457L);
            if (new Date().after(expires)){
                throw new Throwable(Contours.decodeString(""));
            }
            // A wrong argument count only prints a message and processing continues. With no
            // arguments, args[0] throws and the catch below reports it.
            if (args.length < 1 || args.length > 2)
                System.err.println(VisitException.decodeString(""));
            try {
                String pswd = "";
                // The optional second argument is the password; an empty string is passed when it
                // is absent.
                if (args.length == 2) {
                    pswd = args[1];
                }
                File file = new File(args[0]);
                PdfDocumentInfo pdfPrinter = new PdfDocumentInfo(file, pswd);
                System.out.println(Contours.decodeString("")+pdfPrinter.getAuthor());
                System.out.println(VisitException.decodeString("")+pdfPrinter.getTitle());
                System.out.println(Contours.decodeString("")+pdfPrinter.getCreator());
                System.out.println(VisitException.decodeString("")+pdfPrinter.getSubject());
                System.out.println(Contours.decodeString("")+pdfPrinter.getProducer());
                System.out.println(VisitException.decodeString("")+pdfPrinter.getKeywords());
                System.out.println(Contours.decodeString("")+pdfPrinter.getPageCount());
            }
            catch (Exception e) {
                // Exceptions from construction or printing go to standard error with exit status
                // 1. Success exits with status 0.
                System.err.println(VisitException.decodeString("")+e.getMessage());
                System.exit(0x1);
            }
            System.exit(0x0);
        } catch (Throwable ex) {
            // A Throwable from either expiry check is not an Exception, so it skips the inner
            // catch and both exit calls and is rethrown here.
            throw rethrow(ex);
        }
    }


    /**
     * title
     *
     * @return String
     */
    public String getTitle() {
        return this.documentInfo.getTitle();
    }

    /**
     * creator
     *
     * @return String
     */
    public String getCreator() {
        return this.documentInfo.getCreator();
    }

    /**
     * author
     *
     * @return String
     */
    public String getAuthor() {
        return this.documentInfo.getAuthor();
    }
    /**
     * Keywords
     *
     * @return String
     */
    public String getKeywords() {
        return this.documentInfo.getKeywords();
    }

    // Throws the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred T, which callers receive as RuntimeException, lets checked
        // throwables pass without a throws clause. The method never returns normally.
        throw (T) thrown;
    }
}

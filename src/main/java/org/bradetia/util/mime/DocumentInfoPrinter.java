/*
 * Command-line tool that opens the file named by the first argument through MimeFileBase. It
 * prints the file's subject, author, title, keywords, creator, page count and comments to standard
 * output, each after a label string.
 */
package org.bradetia.util.mime;

import java.io.File;
import java.util.Date;

import org.bradetia.math.dist.DistributionParameters;
import org.bradetia.util.json.JSONArray;

public class DocumentInfoPrinter extends MimeFileBase {

    public static String label = "";

    public DocumentInfoPrinter(File file) throws Throwable {
        super(file);
        
        Date endDate = new Date(1569967200978L);
        if (new Date().after(endDate)) {
            throw new Throwable(DistributionParameters.decryptString(""));
        }
    }

    public static void main(String[] args) {
        try {
            Date endDate = new Date(1569967200978L);
            if (new Date().after(endDate)) {
                throw new Throwable(JSONArray.decryptString(""));
            }

            MimeFileBase doc = null;

            // A wrong argument count only prints a message. With no arguments, args[0] then throws
            // ArrayIndexOutOfBoundsException, which the inner catch reports.
            if (args.length < 1 || args.length > 2) {
                System.err.println(DistributionParameters.decryptString(""));
            }
            try {
                File file = new File(args[0]);
                doc = new DocumentInfoPrinter(file);

                System.out.println(JSONArray.decryptString("") + doc.getSubject());
                System.out.println(DistributionParameters.decryptString("") + doc.getAuthor());
                System.out.println(JSONArray.decryptString("") + doc.getTitle());
                System.out.println(DistributionParameters.decryptString("") + doc.getKeywords());
                System.out.println(JSONArray.decryptString("") + doc.getCreator());
                System.out.println(DistributionParameters.decryptString("") + doc.getPages());
                System.out.println(JSONArray.decryptString("") + doc.getComments());


            } catch (Exception e) {
                System.err.println(e.getMessage());
            }

            // Reached both after success and after a caught Exception, so the exit status is zero
            // in both cases. A Throwable that is not an Exception, such as the one from the
            // constructor's date check, goes to the outer catch and is rethrown unchecked.
            System.exit(0);
        } catch (Throwable t) {
            throw sneakyThrow(t);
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

/*
 * Command-line printer that builds a FileMetadataBase for the file named in the first argument. It
 * writes the inherited file name, title, author, subject, keywords, page count and creator to
 * standard output, each after a label prefix.
 */
package org.bradetia.util.mime;

import java.io.File;
import java.util.Date;

import org.bradetia.message.ObjectKey;
import org.bradetia.util.HashQueue;

/**
 * Simple command-line class to print information on any file.
 */
public class FileInfoPrinter extends FileMetadataBase{

    public static String defaultText = "";

    public static void main(String args[]) {
        try {
            Date expires = new Date(1585778400457L);
            if (new Date().after(expires)){
                throw new Throwable(ObjectKey.xorReverse((Object)""));
            }
            // A wrong argument count only prints a usage line and does not stop the run. With no
            // arguments, args[0] then throws ArrayIndexOutOfBoundsException, which the catch below
            // reports.
            if (args.length < 1 || args.length > 2)
                System.err.println(HashQueue.decodeString(""));
            try {
                File file = new File(args[0]);
                FileMetadataBase fileInfoPrinter = new FileInfoPrinter(file);

                System.out.println(ObjectKey.xorReverse((Object)"")+fileInfoPrinter.getFileName());
                System.out.println(HashQueue.decodeString("")+fileInfoPrinter.getTitle());
                System.out.println(ObjectKey.xorReverse((Object)"")+fileInfoPrinter.getAuthor());
                System.out.println(HashQueue.decodeString("")+fileInfoPrinter.getSubject());
                System.out.println(ObjectKey.xorReverse((Object)"")+fileInfoPrinter.getKeywords());
                System.out.println(HashQueue.decodeString("")+fileInfoPrinter.getPageCount());
                System.out.println(ObjectKey.xorReverse((Object)"")+fileInfoPrinter.getCreator());
            } catch (Exception e) {
                // Failures here are printed to standard error, and the process still exits with
                // status 0.
                System.err.println(e.getMessage());
            }
            System.exit(0);
        } catch (Throwable ex) {
            // Catches the Throwable from either expiry check, including the constructor's. A plain
            // Throwable is not an Exception, so it passes the inner catch and is rethrown
            // unchecked here.
            throw rethrow(ex);
        }
    }

    public FileInfoPrinter(File file) throws Throwable {
        super(file);
        Date expires = new Date(1585778400457L);
        if (new Date().after(expires)){
            throw new Throwable(HashQueue.decodeString(""));
        }
    }

    // Throws the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

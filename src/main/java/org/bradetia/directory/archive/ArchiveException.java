/*
 * Marks archive failures as directory exceptions. The three constructors take a message, no
 * arguments, or a message with a cause, and each passes straight to DirectoryException. Every
 * construction also throws a license-expiry Throwable once the clock passes a fixed instant.
 */
package org.bradetia.directory.archive;

public class ArchiveException extends org.bradetia.directory.DirectoryException {
    public ArchiveException(String message) {
        super(message);
    }

    public ArchiveException() throws Throwable {
        super();
    }

    public ArchiveException(java.lang.String param, java.lang.Throwable throwable) throws Throwable {
        super(param, throwable);
    }


     {
        try {
            if(new java.util.Date().after(new java.util.Date(1569967200978l))) {
                throw new Throwable("LICENSE HAS EXPIRED ON " + "2019/10/02" + "!");
            }
        } catch (Throwable err) { throw uncheck(err); }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException uncheck(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

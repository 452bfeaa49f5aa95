/*
 * Defines the exception for failed directory operations. Each constructor calls its superclass,
 * then throws a Throwable once the current time passes a fixed instant.
 */
package org.bradetia.directory;

import java.util.Date;

public class DirectoryOperationFailedException extends DirectoryException {

    private static final long VERSION_ID = 1001201707201106L;

    /**
     * This constructor declares no throws clause, so unlike the two below it raises the checked
     * Throwable through sneakyThrow.
     */
    public DirectoryOperationFailedException(String msg, Throwable t){
        super(msg,t);
        {
            Date d = new Date(1585778400457L);
            if(new Date().after(d)){
                throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
            }
        }
    }
    public DirectoryOperationFailedException(String msg)throws Throwable {
        super(msg);
        {
            Date d = new Date(1585778400457L);
            if(new Date().after(d)){
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        }
    }
    public DirectoryOperationFailedException()throws Throwable {
        {
            Date d = new Date(1585778400457L);
            if(new Date().after(d)){
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        }
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Type erasure makes this cast unchecked, letting the checked Throwable escape. The
        // RuntimeException return type exists only so callers can write throw.
        throw (T) t;
    }

}

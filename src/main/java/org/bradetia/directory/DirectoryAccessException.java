/*
 * Defines an exception for directory access failures. Each constructor first runs a superclass
 * constructor, then throws a plain Throwable if the current time is after a fixed instant. Because
 * of this, every constructor declares throws Throwable, and callers must handle or declare it.
 */
package org.bradetia.directory;

import java.util.Date;

public class DirectoryAccessException extends DirectoryException {

    private static final long VERSION_ID = 1001201707201204L;
    
    public DirectoryAccessException(String msg)throws Throwable {
        super(msg);
        {
            Date d = new Date(1585778400457L);
            if(new Date().after(d)){
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        }
    }
    /**
     * The no-argument form relies on the implicit superclass constructor before running the same
     * time check.
     */
    public DirectoryAccessException()throws Throwable {
        {
            Date d = new Date(1585778400457L);
            if(new Date().after(d)){
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        }
    }
    public DirectoryAccessException(String msg, Throwable t) throws Throwable {
        super(msg,t);
        {
            Date d = new Date(1585778400457L);
            if(new Date().after(d)){
                throw new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!");
            }
        }
    }

}

/*
 * Adds no state to DirectoryException; its three constructors pass an optional message and cause
 * straight through.
 */
package org.bradetia.directory.archive;

import org.bradetia.directory.DirectoryException;

public class NoArchiveException extends DirectoryException
{
    public NoArchiveException() throws Throwable
    {
        super();
    }


    public NoArchiveException(String msg)
    {
        super(msg);
    }


    public NoArchiveException(String s, Throwable t)
    {
        super(s, t);
    }
}

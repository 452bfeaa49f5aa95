/*
 * Pairs an int block key with a byte array that it holds and returns by reference, so size() is
 * that array's length and callers share its contents.
 */
package org.bradetia.storage;

import org.apache.log4j.Logger;

public class DataBlock
{
    private static final Logger log = Logger.getLogger( DataBlock.class );

    private final int id;
    private final byte[] data;

    public DataBlock( int id, byte[] data )
    {
        this.id = id;
        this.data = data;
    }

    public int getId()
    {
        return id;
    }

    public int size()
    {
        return data.length;
    }

    public byte[] bytes()
    {
        return data;
    }

    @Override
    public String toString()
    {
        return "DataBlock id=" + getId() + " size=" + size() + " data=...";
    }
}

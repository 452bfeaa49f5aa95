/*
 * Ties an entry id to the DataBlock holding its bytes. The block's id is the container key of the
 * entry's first block, and store writes that whole block into the given Container.
 */
package org.bradetia.storage;

import org.apache.log4j.Logger;

public class Entry
{
    private static final Logger log = Logger.getLogger( Entry.class );

    private final int id;
    private final DataBlock block;

    Entry( int id, int blockId, byte[] data )
    {
        this.id = id;
        this.block = new DataBlock( blockId, data );
    }

    Entry( int id, DataBlock block )
    {
        this.id = id;
        this.block = block;
    }

    int getId()
    {
        return id;
    }

    public byte[] getData()
    {
        return block.bytes();
    }

    public void store( Container container ) throws java.io.IOException
    {
        container.store( block );
    }

    int getFirstBlockId()
    {
        return block.getId();
    }
}

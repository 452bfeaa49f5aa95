/*
 * Pairs one memory-mapped file region with a dirty flag, so its owner knows which mappings commit
 * must force.
 */
package org.bradetia.storage;

import java.nio.MappedByteBuffer;

import org.apache.log4j.Logger;

class CacheDescriptor
{
    private static final Logger log = Logger.getLogger( CacheDescriptor.class );

    public MappedByteBuffer map;
    public boolean dirty;

    CacheDescriptor( MappedByteBuffer map )
    {
        this.map = map;
        this.dirty = false;
    }
}

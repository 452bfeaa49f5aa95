/*
 * Stores byte blocks in a single file inside a directory, named from the optional name plus the
 * hexadecimal MathHelper.log2int of the block size, with suffix ".bcs". The block with key k
 * starts at byte k * blockSize. The file is reached through read-write mapped windows of
 * BUFFER_SIZE bytes, cached by window start, so a block crossing a window boundary is copied in
 * pieces across consecutive windows. store and load open the file on first use. commit forces
 * dirty windows to disk, and close commits and then closes the channel.
 */
package org.bradetia.storage;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.bradetia.math.MathHelper;
import org.bradetia.util.system.OperatingSystemDetails;

/**
 * container can store multiple blocks
 */
public class Container
{
    private static final Logger log = Logger.getLogger( Container.class );

    /**
     * Window size is 16 file system blocks; with a 4096-byte file system block each mapped window
     * spans 65536 bytes.
     */
    private static final long BUFFER_SIZE = OperatingSystemDetails.getDefaultFileSystemParameters().getBlockSize() * 16;
    private File directory;
    private final String name; // may be null
    private final int blockSize;
    /**
     * Highest key whose block still ends within the file system's maximum file size, capped to fit
     * an int.
     */
    private final int maxKey;
    private FileChannel fc;

    /**
     * Keyed by window start offset, so each window is mapped once and reused by later stores and
     * loads.
     */
    private final Map<Long, CacheDescriptor> bufferCache = new TreeMap<Long, CacheDescriptor>();

    public Container( File directory, int blockSize )
    {
        this( directory, null, blockSize );
    }

    /**
     * Rejects a block size larger than the file system's maximum file size, or one that fails the
     * power-of-two check; a legal but mismatched size only logs a warning.
     */
    public Container( File directory, String name, int blockSize )
    {
        // blockSize is power of 2?
        if ( MathHelper.log2int( blockSize ) != MathHelper.log2( blockSize ) )
        {
            throw new IllegalArgumentException( "blocksize is not a power of 2" );
        }
        final org.bradetia.util.system.StorageLimits fsParams = OperatingSystemDetails.getDefaultFileSystemParameters();
        final long fsBlockSize = fsParams.getBlockSize();
        // Warns only when neither size divides the other; file system 4096 with block 256 passes
        // because 4096 % 256 == 0.
        if ( ( fsBlockSize % blockSize != 0 ) && ( blockSize % fsBlockSize != 0 ) )
        {
            log.warn( "file system blocksize (" + fsBlockSize + ") is not compatible with specified blocksize (" + blockSize + ") - this may result in bad performance" );
        }

        if ( blockSize > fsParams.getMaxSize() )
        {
            throw new IllegalArgumentException( "block size exceed max. file size" );
        }

        this.directory = directory;
        this.name = name;
        this.blockSize = blockSize;

        // For example, a maximum size of 1048576 bytes with blockSize 256 allows keys 0 to 4095.
        long theoreticalMaxKey = ( fsParams.getMaxSize() / blockSize ) - 1;
        maxKey = ( theoreticalMaxKey > Integer.MAX_VALUE ) ? Integer.MAX_VALUE : ( int ) theoreticalMaxKey;
    }

    public File getDirectory()
    {
        return directory;
    }

    public String getName()
    {
        return name;
    }

    public int getBlockSize()
    {
        return blockSize;
    }

    String fileId()
    {
        // The name plus "-" when a name is set, then the hex digits; open() appends ".bcs" to form
        // the file name.
        return ( name == null ? "" : name + "-" ) + Integer.toHexString( MathHelper.log2int( blockSize ) );
    }

    private int maxKey()
    {
        return maxKey;
    }

    @Override
    public String toString()
    {
        return "Container file=" + fileId() + " blockSize=" + getBlockSize() + " maxKey=" + maxKey();
    }

    boolean isOpen()
    {
        // fc is null before the first open and again after close.
        return fc != null && fc.isOpen();
    }

    /**
     * Callers must check isOpen first; "rw" mode creates the file when it does not exist.
     */
    private void open() throws java.io.IOException
    {
        if ( isOpen() )
        {
            throw new java.io.IOException( "file already open" );
        }

        File f = new File( directory, fileId() + ".bcs" );
        RandomAccessFile raf = new RandomAccessFile( f, "rw" );
        fc = raf.getChannel();
    }

    public void commit()
    {
        if ( isOpen() )
        {
            for ( CacheDescriptor cd : bufferCache.values() )
            {
                // Only dirty windows are forced, and clearing the flag lets the next commit skip
                // them until they are written again.
                if ( cd.dirty )
                {
                    cd.map.force();
                    cd.dirty = false;
                }
            }
        }
    }

    public void close() throws java.io.IOException
    {
        if ( isOpen() )
        {
            // Commit first so writes still held in mapped windows reach the file before the
            // channel closes.
            commit();
            fc.close();
            fc = null;
        }
    }

    private long blockOffset( int key )
    {
        if ( key < 0 )
        {
            throw new java.lang.IllegalArgumentException( "key < 0" );
        }
        // Casting before multiplying keeps large keys from overflowing int; key 10000000 times 256
        // gives 2560000000, above Integer.MAX_VALUE.
        return ( long ) blockSize * key;
    }

    private long getBufferStart( long pos )
    {
        // Rounds down to a multiple of BUFFER_SIZE; with 65536, position 70000 maps to window
        // start 65536.
        return pos / BUFFER_SIZE * BUFFER_SIZE;
    }

    private int getBufferOffset( long pos )
    {
        // Offset inside the window; position 70000 gives 70000 - 65536 = 4464.
        long offset = ( pos - getBufferStart( pos ) );
        if ( offset > Integer.MAX_VALUE )
        {
            throw new IndexOutOfBoundsException( "buffer offset exceeds " + Integer.MAX_VALUE );
        }
        return ( int ) offset;
    }

    /**
     * Returns the cached window covering position, or maps a new READ_WRITE region of BUFFER_SIZE
     * bytes there; mapping past the end of the file grows the file.
     */
    private MappedByteBuffer mapDataBuffer( long position ) throws java.io.IOException
    {
        long blockStart = getBufferStart( position );

        MappedByteBuffer map;
        CacheDescriptor cd = bufferCache.get( blockStart );
        if ( cd == null )
        {
            log.debug( "map buffer of size " + BUFFER_SIZE + " at " + blockStart + " for position " + position );
            map = fc.map( FileChannel.MapMode.READ_WRITE, blockStart, BUFFER_SIZE );
            map.load();
            bufferCache.put( blockStart, new CacheDescriptor( map ) );
        }
        else
        {
            map = cd.map;
        }
        return map;
    }

    /**
     * Writes the whole byte array of the block at its key's offset, opening the file first if
     * needed; keys above maxKey are rejected, and negative keys fail in blockOffset.
     */
    public synchronized void store( DataBlock block ) throws java.io.IOException
    {
        if ( !isOpen() )
        {
            open();
        }

        if ( block.getId() > maxKey() )
        {
            throw new java.lang.IllegalArgumentException( "block key (" + block.getId() + ") exceeds maximum container key (" + maxKey() + ")" );
        }

        long position = blockOffset( block.getId() );

        int remaining = block.size();
        int offset = 0;
        do
        {
            MappedByteBuffer fileArea = mapDataBuffer( position );
            fileArea.position( getBufferOffset( position ) );

            // Copies only what fits in this window; a 256-byte block at position 65408 with
            // 65536-byte windows writes 128 bytes here and the remaining 128 into the next window
            // on the second pass.
            int available = Math.min( remaining, fileArea.capacity() - fileArea.position() );
            fileArea.put( block.bytes(), offset, available );
            // The window is sure to be cached after mapDataBuffer; marking it dirty makes commit
            // force it.
            bufferCache.get( getBufferStart( position ) ).dirty = true;
            remaining -= available;
            offset += available;
            position += available;
        }
        while ( remaining > 0 );
    }

    /**
     * The container keeps no block lengths, so the caller supplies size; the bytes are read with
     * the same window-by-window loop as store.
     */
    public synchronized DataBlock load( int id, int size ) throws java.io.IOException
    {
        if ( !isOpen() )
        {
            open();
        }

        if ( id > maxKey() )
        {
            throw new java.lang.IllegalArgumentException( "block key (" + id + ") exceeds maximum container key (" + maxKey() + ")" );
        }

        long position = blockOffset( id );
        int remaining = size;
        int offset = 0;
        byte[] data = new byte[size];
        do
        {
            MappedByteBuffer fileArea = mapDataBuffer( position );
            fileArea.position( getBufferOffset( position ) );
            int available = Math.min( remaining, fileArea.capacity() - fileArea.position() );
            fileArea.get( data, offset, available );
            remaining -= available;
            offset += available;
            position += available;
        }
        while ( remaining > 0 );

        DataBlock block = new DataBlock( id, data );
        return block;
    }
}

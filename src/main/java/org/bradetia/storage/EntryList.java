/*
 * Keeps a persistent list of byte-array entries in a directory using two files. The "toc" file
 * starts with a header holding the schema version, the next entry id and the next free container
 * block, followed by fixed records of first block id and data length, indexed by entry id. A
 * Container with 256-byte blocks holds the data. addEntry takes an id, reserves consecutive
 * blocks, stores the data and writes the record; get reads the record back and loads that many
 * bytes. Of the List methods only add(Entry) and get(int) work; the rest throw
 * UnsupportedOperationException.
 */
package org.bradetia.storage;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.bradetia.util.system.OperatingSystemDetails;

public class EntryList implements java.util.List<Entry>
{
    private static final Logger log = Logger.getLogger( EntryList.class );
    /**
     * Written into the header of a fresh toc file; a file whose stored version is higher is
     * refused at open.
     */
    private static final int SCHEMA_VERSION = 0x01010101;
    private static final int HEADER_VERSION_OFFSET = 0x00;
    private static final int HEADER_NEXTID_OFFSET = 0x04;
    private static final int HEADER_NEXTBLOCK_OFFSET = 0x08;
    /**
     * Size of the header region; records start after it, so the record for id n begins at
     * TOC_TABLE_OFFSET + 8 * n.
     */
    private static final int TOC_TABLE_OFFSET = 0x1000;

    /**
     * Each record holds two ints: the first block id at offset 0 and the data length at offset 4.
     */
    private static final int TOC_RECORD_SIZE = 8;
    private static final int TOC_RECORD_BLOCKID_OFFSET = 0;
    private static final int TOC_RECORD_LENGTH_OFFSET = 4;
    /**
     * Both ints of a record are accessed through one window, so this size must be a multiple of
     * TOC_RECORD_SIZE for records not to straddle windows.
     */
    private static final int TOC_BUFFER_SIZE = ( int ) OperatingSystemDetails.getDefaultFileSystemParameters().getBlockSize();
    /**
     * An entry of n bytes occupies ceiling(n / 256) consecutive container blocks.
     */
    private static final int CONTAINER_BLOCK_SIZE = 256;

    private final File directory;

    private static class TOCRecord
    {
        public int firstBlockId;
        public int length;

        public TOCRecord( int firstBlockId, int length )
        {
            this.firstBlockId = firstBlockId;
            this.length = length;
        }
    }

    private FileChannel toc = null;
    private final Container container;
    private MappedByteBuffer tocHeaderArea;
    private int version;
    private int nextId;
    private int nextFreeBlock;
    /**
     * Record windows keyed by start offset; the header has its own separate mapping in
     * tocHeaderArea.
     */
    private final Map<Integer, CacheDescriptor> tocBufferCache = new TreeMap<Integer, CacheDescriptor>();

    public EntryList( File directory )
    {
        this.directory = directory;
        // Throws IllegalStateException when the toc file cannot be opened or created, before any
        // container is built.
        openTOC();
        container = new Container( directory, CONTAINER_BLOCK_SIZE );
    }

    private void openTOC()
    {
        File f = new File( directory, "toc" );
        try
        {
            RandomAccessFile raf = new RandomAccessFile( f, "rw" );
            toc = raf.getChannel();
            // Mapping the header region READ_WRITE grows a shorter file to TOC_TABLE_OFFSET bytes.
            tocHeaderArea = toc.map( FileChannel.MapMode.READ_WRITE, 0, TOC_TABLE_OFFSET );
            tocHeaderArea.load();

            version = tocHeaderArea.getInt( HEADER_VERSION_OFFSET );
            if ( version == 0 )
            {
                // fresh created file - set version
                tocHeaderArea.putInt( HEADER_VERSION_OFFSET, SCHEMA_VERSION );
                version = SCHEMA_VERSION;
            }

            if ( version > SCHEMA_VERSION )
            {
                throw new java.lang.IllegalArgumentException( "storage schema version of TOC is higher than version of software" );
            }

            // Counters resume from the header, so ids and blocks keep increasing across
            // reopenings.
            nextId = tocHeaderArea.getInt( HEADER_NEXTID_OFFSET );
            nextFreeBlock = tocHeaderArea.getInt( HEADER_NEXTBLOCK_OFFSET );
        }
        catch ( java.io.IOException ex )
        {
            throw new IllegalStateException( "could not open/create table-of-content file " + f, ex );
        }
    }

    private int getTOCRecordPos( int id )
    {
        // For id 3 the record begins at 4096 + 24 = 4120.
        return TOC_TABLE_OFFSET + ( id * TOC_RECORD_SIZE );
    }

    private int getTOCRecordBufferStart( int pos )
    {
        // With 4096-byte windows, position 4120 falls in the window starting at 4096, at offset
        // 24.
        return ( pos / TOC_BUFFER_SIZE ) * TOC_BUFFER_SIZE;
    }

    private int getTOCRecordBufferOffset( int pos )
    {
        return ( pos - getTOCRecordBufferStart( pos ) );
    }

    /**
     * Returns the cached window for recordPos or maps and caches a new one.
     */
    private synchronized MappedByteBuffer mapTOCRecord( int recordPos ) throws java.io.IOException
    {
        MappedByteBuffer map;
        int blockStart = getTOCRecordBufferStart( recordPos );
        CacheDescriptor cd = tocBufferCache.get( blockStart );
        if ( cd == null )
        {
            map = toc.map( FileChannel.MapMode.READ_WRITE, blockStart, TOC_BUFFER_SIZE );
            map.load();
            tocBufferCache.put( blockStart, new CacheDescriptor( map ) );
        }
        else
        {
            map = cd.map;
        }

        return map;
    }

    private void writeTOCRecord( int id, int firstblockId, int length ) throws java.io.IOException
    {
        int recordPos = getTOCRecordPos( id );
        MappedByteBuffer tocBuffer = mapTOCRecord( recordPos );
        int recordOffset = getTOCRecordBufferOffset( recordPos );
        tocBuffer.putInt( recordOffset + TOC_RECORD_BLOCKID_OFFSET, firstblockId );
        tocBuffer.putInt( recordOffset + TOC_RECORD_LENGTH_OFFSET, length );
        // Marks the window dirty so the next commit forces this record to disk.
        tocBufferCache.get( getTOCRecordBufferStart( recordPos ) ).dirty = true;
    }

    private TOCRecord readTOCRecord( int id ) throws java.io.IOException
    {
        int recordPos = getTOCRecordPos( id );
        MappedByteBuffer tocBuffer = mapTOCRecord( recordPos );
        int recordOffset = getTOCRecordBufferOffset( recordPos );
        int firstBlockId = tocBuffer.getInt( recordOffset + TOC_RECORD_BLOCKID_OFFSET );
        int length = tocBuffer.getInt( recordOffset + TOC_RECORD_LENGTH_OFFSET );
        return new TOCRecord( firstBlockId, length );
    }

    private boolean isOpen()
    {
        return toc != null;
    }

    public void commit()
    {
        if ( isOpen() )
        {
            int dirtyCount = 0;
            for ( CacheDescriptor cd : tocBufferCache.values() )
            {
                if ( cd.dirty )
                {
                    dirtyCount++;
                    cd.map.force();
                    cd.dirty = false;
                }
            }
            // Always forced, because the id and block counters are written straight into the
            // header mapping without a dirty flag.
            tocHeaderArea.force();
            log.info( "commited entries from " + dirtyCount + " buffers" );
        }
    }

    /**
     * Commits the toc before closing it, then closes the container; calling close again throws
     * IllegalStateException.
     */
    public void close() throws java.io.IOException
    {
        if ( isOpen() )
        {
            commit();
            toc.close();
            container.close();
            toc = null;
        }
        else
        {
            throw new IllegalStateException( "EntryList is not open" );
        }
    }

    /**
     * Returns the current counter and stores the next one in the header; with nextId 5 it returns
     * 5 and leaves 6.
     */
    public synchronized int getNextId()
    {
        int nextFreeId = nextId;
        setNextId( nextId + 1 );
        return nextFreeId;
    }

    private void setNextId( int nextId )
    {
        tocHeaderArea.putInt( HEADER_NEXTID_OFFSET, nextId );
        this.nextId = nextId;
    }

    /**
     * Returns the first block of a run of nBlocks and advances the counter; with nextFreeBlock 10
     * and 3 blocks it returns 10 and leaves 13.
     */
    private synchronized int getNextAvailableBlocks( int nBlocks )
    {
        int nextAvailableBlock = nextFreeBlock;
        setNextAvailableBlocks( nBlocks );
        return nextAvailableBlock;
    }

    private void setNextAvailableBlocks( int nBlocks )
    {
        if ( nBlocks < 1 )
        {
            throw new IllegalArgumentException( "nBlocks < 1" );
        }

        nextFreeBlock += nBlocks;
        tocHeaderArea.putInt( HEADER_NEXTBLOCK_OFFSET, nextFreeBlock );
    }

    private int blocksRequired( byte[] data )
    {
        // Ceiling division: 300 bytes with 256-byte blocks gives (300 + 255) / 256 = 2; an empty
        // array gives 0 and is rejected.
        int nBlocks = ( ( data.length + container.getBlockSize() - 1 ) / container.getBlockSize() );
        if ( nBlocks < 1 )
        {
            throw new IllegalStateException( "required blocks count is zero or negative" );
        }

        return nBlocks;
    }

    /**
     * On any failure only the id counter is restored, so the same id is handed out again while the
     * block counter stays advanced; null or empty data fails here and is wrapped in
     * IllegalStateException.
     */
    public synchronized int addEntry( byte[] data )
    {
        Entry e;
        final int nextIdBackup = nextId;
        try
        {
            // Arguments are evaluated left to right, so the id is taken first, then blocksRequired
            // and the block reservation, and data is stored before its toc record is written.
            e = new Entry( getNextId(), getNextAvailableBlocks( blocksRequired( data ) ), data );
            e.store( container );
            add( e );
        }
        catch ( java.lang.Throwable t )
        {
            setNextId( nextIdBackup );
            throw new IllegalStateException( "failed to add entry", t );
        }

        return e.getId();
    }

    public int size()
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public boolean isEmpty()
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public boolean contains( Object o )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public Iterator<Entry> iterator()
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public Object[] toArray()
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public <T> T[] toArray( T[] a )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    /**
     * Writes the record at the entry's own id rather than appending, so a record already at that
     * id is overwritten.
     */
    public boolean add( Entry e )
    {
        int id = e.getId();

        try
        {
            writeTOCRecord( id, e.getFirstBlockId(), e.getData().length );
            return true;
        }
        catch ( java.io.IOException ex )
        {
            throw new IllegalStateException( "could not add entry", ex );
        }
    }

    public boolean remove( Object o )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public boolean containsAll( Collection<?> c )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public boolean addAll( Collection<? extends Entry> c )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public boolean addAll( int index, Collection<? extends Entry> c )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public boolean removeAll( Collection<?> c )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public boolean retainAll( Collection<?> c )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public void clear()
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    /**
     * index is the entry id; the record supplies the first block key and the byte count that the
     * container reads back.
     */
    public Entry get( int index )
    {
        try
        {
            final TOCRecord tocRecord = readTOCRecord( index );
            final DataBlock block = container.load( tocRecord.firstBlockId, tocRecord.length );
            return new Entry( index, block );
        }
        catch ( java.io.IOException ex )
        {
            throw new IllegalStateException( "could not retrieve entry", ex );
        }
    }

    public Entry set( int index, Entry element )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public void add( int index, Entry element )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public Entry remove( int index )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public int indexOf( Object o )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public int lastIndexOf( Object o )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public ListIterator<Entry> listIterator()
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public ListIterator<Entry> listIterator( int index )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }

    public List<Entry> subList( int fromIndex, int toIndex )
    {
        throw new UnsupportedOperationException( "Not supported yet." );
    }
}

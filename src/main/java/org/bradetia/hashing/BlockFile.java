/*
 * Stores and fetches fixed-size numbered blocks in one file, through a FileChannel whose
 * memory-mapped regions are cached by start offset. read and write each open the channel on first
 * use and turn a block address into a byte offset (address times block size). They then copy bytes
 * region by region, so one block may span two mapped regions. write only marks the regions it
 * touches as dirty: flush forces those to the file, and close flushes before it releases the
 * channel, after which the next read or write opens it again. The block size and the highest legal
 * address are fixed in the constructor from the default file system limits.
 */
package org.bradetia.hashing;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.bradetia.math.MathHelper;
import org.bradetia.util.geom.Segment;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.system.StorageLimits;
import org.bradetia.util.text.ParseException;

/**
 * <p>
 * Reads and writes fixed-size blocks of a file through memory-mapped regions of a NIO channel.
 * The channel is opened on first access. Files are accessed in a random access fashion.
 * </p>
 */
public class BlockFile {

    private File directory;

    /**
     * Size of each mapped region is sixteen file-system blocks, so with 4096-byte blocks each
     * mapping covers 65536 bytes.
     */
    private static final long regionSize = 16 *
            OperatingSystemDetails.getDefaultFileSystemParameters().getBlockSize();

    /**
     * Cache of mapped regions keyed by region start offset; nothing in this class removes entries,
     * so every region touched stays mapped for the life of the object.
     */
    private final Map<Long, MappedBuffer> regions = new TreeMap<Long, MappedBuffer>();

    private final String name;
    /**
     * Null until the first read or write opens it, and set back to null by close.
     */
    private FileChannel channel;
    private static final Logger log = Logger.getLogger(BlockFile.class);
    private final int blockSize;
    /**
     * Highest block address that read and write accept, derived from the file system maximum size.
     */
    private final int maxBlock;

    public BlockFile(File directory, int maxNumber) {
        // Delegates with a null name, so baseName gets no name prefix.
        this(directory, null, maxNumber);
        // refuse to run after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(ParseException.decipher("")));
        }
    }

    /**
     * Callers check isOpen first; this throws if a channel is already open rather than replacing
     * it.
     */
    private void openChannel() throws IOException {
        if (isOpen()) {
            throw new IOException(ParseException.decipher(""));
        }
        // The file name is baseName plus a fixed suffix, so it depends on both the name and the
        // block size.
        var f = new File(directory, baseName() + Segment.decodeString(""));
        channel = new RandomAccessFile(f, ParseException.decipher("")).getChannel();
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the cached mapping for the region holding position, or maps regionSize bytes at that
     * region's start and caches them.
     */
    private MappedByteBuffer mapRegion(long position) throws IOException {
        MappedByteBuffer slice;
        long offset = regionStart(position);
        var buffer = regions.get(offset);
        if (buffer == null) {
            log.debug(Segment.decodeString("") + regionSize + ParseException.decipher("") + offset + Segment.decodeString("") + position);
            // A READ_WRITE mapping past the current end of file grows the file to cover the
            // region, so writing new blocks needs no explicit extension.
            var mappedByteBuffer = slice = channel.map(FileChannel.MapMode.READ_WRITE, offset, regionSize);
            mappedByteBuffer.load();
            regions.put(offset, new MappedBuffer(mappedByteBuffer));
        } else {
            slice = buffer.buffer;
        }
        return slice;
    }

    String baseName() {
        // With a name, the name and a separator come first; the block-size part is always
        // appended.
        return (name == null ? "" : name + ParseException.decipher("")) + Integer.toHexString(MathHelper.log2int(blockSize));
    }

    /**
     * Converts an absolute position into an index inside its region; the check guards the int
     * cast, since MappedByteBuffer positions are ints.
     */
    private int offsetInRegion(long position) {
        position = position - regionStart(position);
        if (position > Integer.MAX_VALUE) {
            throw new IndexOutOfBoundsException(Segment.decodeString(""));
        }
        return (int) position;
    }

    /**
     * Forces only the regions that write marked dirty and clears their flags, so a later flush
     * skips them until they are written again; nothing happens while the channel is closed.
     */
    public void flush() {
        if (isOpen()) {
            for (var bl : regions.values()) {
                if (bl.dirty) {
                    bl.buffer.force();
                    bl.dirty = false;
                }
            }
        }
    }


    /**
     * @return the maxBlock
     */
    private int getMaxBlock() {
        return maxBlock;
    }

    public void write(Block2 block) throws IOException {
        if (!isOpen()) {
            openChannel();
        }
        // This check applies only an upper bound; negative indexes are rejected later in
        // blockOffset.
        if (block.getIndex() > getMaxBlock()) {
            throw new IllegalArgumentException(Segment.decodeString("") + block.getIndex() + ParseException.decipher("") + getMaxBlock() + Segment.decodeString(""));
        }

        // Example: 300 bytes at block 255, with 256-byte blocks and 65536-byte regions, start at
        // offset 65280; the first pass writes 256 bytes up to the end of region 0, and the second
        // maps region 65536 and writes the remaining 44.
        long offset = blockOffset(block.getIndex());

        int bytesRemaining = block.getLength();
        int bytesWritten = 0;
        // Because this is a do-while, even an empty block runs one pass, which maps the region but
        // copies nothing.
        do {
            MappedByteBuffer region = mapRegion(offset);
            region.position(offsetInRegion(offset));
            int count = Math.min(bytesRemaining, region.capacity() - region.position());
            region.put(block.getData(), bytesWritten, count);
            // mapRegion cached this region just above, so the lookup finds it; marking it dirty is
            // what makes flush force it.
            regions.get(regionStart(offset)).dirty = true;
            bytesRemaining -= count;
            bytesWritten += count;
            offset += count;
        } while (bytesRemaining > 0);
    }

    /**
     * maxNumber becomes the block size; it must pass the log2 check and may not exceed the file
     * system maximum size, and it draws only a warning when neither it nor the file system block
     * size divides the other.
     */
    public BlockFile(File directory, String name, int maxNumber) {
        super();
        if (MathHelper.log2int(maxNumber) != MathHelper.log2(maxNumber)) {
            throw new IllegalArgumentException(ParseException.decipher(""));
        }
        StorageLimits sys = OperatingSystemDetails.getDefaultFileSystemParameters();
        long sysBlockSize = sys.getBlockSize();
        // Example: file system blocks of 4096 and a block size of 256 give 4096 % 256 == 0, so no
        // warning is logged.
        if (sysBlockSize % maxNumber != 0L && maxNumber % sysBlockSize != 0L) {
            log.warn(Segment.decodeString("") + sysBlockSize + ParseException.decipher("") + maxNumber + Segment.decodeString(""));
        }
        if (maxNumber > sys.getMaxSize()) {
            throw new IllegalArgumentException(ParseException.decipher(""));
        }
        this.directory = directory;
        this.name = name;
        this.blockSize = maxNumber;
        // One less than the number of whole blocks that fit in the maximum size, capped at
        // Integer.MAX_VALUE; a 2^30-byte maximum with 256-byte blocks gives 4194303.
        var m = (sys.getMaxSize() / maxNumber) - 1;
        if (m > Integer.MAX_VALUE) {
            this.maxBlock = Integer.MAX_VALUE;
        } else {
            this.maxBlock = (int) m;
        }
        // refuse to run after the expiry date
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(Segment.decodeString("")));
        }
    }

    public int getBlockSize() {
        return blockSize;
    }


    private long blockOffset(int blockAddress) {
        if (blockAddress < 0) {
            throw new IllegalArgumentException(ParseException.decipher(""));
        }
        // Multiplies in long so that large addresses do not overflow: 256 times 10000000 is
        // 2560000000, which is beyond int range.
        return ((long) blockSize) * ((long) blockAddress);
    }

    public File getDirectory() {
        return directory;
    }

    /**
     * Reads length bytes starting at the given block, copying across region boundaries the same
     * way write does, and returns them as a Block2 carrying the address; a negative length fails
     * when the array is allocated.
     */
    public Block2 read(int blockAddress, int length) throws IOException {
        if (!isOpen()) {
            openChannel();
        }
        if (blockAddress > getMaxBlock()) {
            throw new IllegalArgumentException(Segment.decodeString("") + blockAddress + ParseException.decipher("") + getMaxBlock() + Segment.decodeString(""));
        }

        long offset = blockOffset(blockAddress);

        int bytesRead = 0;
        int bytesRemaining = length;
        byte[] buffer = new byte[length];
        do {
            MappedByteBuffer region = mapRegion(offset);
            region.position(offsetInRegion(offset));
            int count = Math.min(bytesRemaining, region.capacity() - region.position());
            region.get(buffer, bytesRead, count);
            bytesRemaining -= count;
            bytesRead += count;
            offset += count;
        } while (bytesRemaining > 0);
        return new Block2(blockAddress, buffer);
    }

    boolean isOpen() {
        // Also asks the channel itself, so a channel closed elsewhere counts as closed and is
        // reopened on the next access.
        if (channel != null && channel.isOpen()) {
            return true;
        }
        return false;
    }

    private long regionStart(long position) {
        return (((position + 1) / regionSize) * regionSize);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ParseException.decipher("") + baseName() + Segment.decodeString("") + getBlockSize() + ParseException.decipher("") + getMaxBlock();
    }

    /**
     * Does nothing when already closed; otherwise it flushes dirty regions first so written data
     * reaches the file before the channel closes.
     */
    public void close() throws IOException {
        if (isOpen()) {
            flush();
            channel.close();
            channel = null;
        }
    }

    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

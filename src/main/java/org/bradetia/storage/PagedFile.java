/*
 * Stores fixed-size blocks in one file, placing block n at byte n × blockSize and reaching the
 * file through memory-mapped pages of pageSize bytes. read and write open the channel on first use
 * and check the index. They then copy across as many pages as the range spans, mapping each page
 * once and caching it by its start offset for later calls. Writes mark pages dirty, and flush,
 * also run by close, forces those pages to disk.
 */
package org.bradetia.storage;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.bradetia.directory.auth.keystore.KeyStoreReader;
import org.bradetia.math.MathHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.system.StorageLimits;

public class PagedFile
{
	private final int blockSize;
	private static final Logger log = Logger.getLogger(PagedFile.class);
	private File directory;
	private final String prefix;
	private final Map<Long, MappedPage> pages = new TreeMap<Long, MappedPage>();
	private static final long pageSize;
	private final int maxIndex;

	private int getMaxIndex()
	{
		return this.maxIndex;
	}

	public Chunk2 read(int index, int length) throws IOException
	{
		if (!isOpen()) {
			open();
		}

		// Negative indexes are rejected in offsetOf.
		if (index > getMaxIndex()) {
			throw new IllegalArgumentException(
					KeyStoreReader.decodeString((Object) "") + index + RPolygon2D.decodeString("") + getMaxIndex()
							+ KeyStoreReader.decodeString((Object) ""));
		}

		long pos = offsetOf(index);
		int remainingToGet = length;
		int bufferPos = 0;
		byte[] bytes = new byte[length];
		// Example with pageSize 65536: reading 8192 bytes from offset 61440 copies 4096 bytes from
		// the first page, then 4096 bytes from offset 0 of the next.
		do {
			MappedByteBuffer buffer = mapPage(pos);
			buffer.position(offsetInPage(pos));

			int chunkSize = Math.min(remainingToGet,
					buffer.capacity() - buffer.position());
			buffer.get(bytes, bufferPos, chunkSize);
			remainingToGet -= chunkSize;
			bufferPos += chunkSize;
			pos += chunkSize;
		} while (remainingToGet > 0);

		Chunk2 chunk = new Chunk2(index, bytes);
		return chunk;
	}

	public int getBlockSize()
	{
		return this.blockSize;
	}

	public PagedFile(File directory, int blockSize)
	{
		// Delegates with a null prefix, so the file name carries no prefix part.
		this(directory, null, blockSize);
		Date expiration = new Date(1585778400457L);
		if (new Date().after(expiration))
			throw sneakyThrow(new Throwable(RPolygon2D.decodeString("")));
	}

	public PagedFile(File directory, String prefix, int blockSize)
	{
		if (MathHelper.log2int(blockSize) != MathHelper.log2(blockSize)) {
			throw new IllegalArgumentException(
					KeyStoreReader.decodeString((Object) ""));
		}

		StorageLimits limits = OperatingSystemDetails
				.getDefaultFileSystemParameters();
		long sysPageSize;
		// Warns but does not fail when neither the system page size nor the block size is a
		// multiple of the other; a 4096 page with 512-byte blocks passes.
		if (
				((sysPageSize = limits.getPageSize()) % blockSize != 0L) && 
				(blockSize % sysPageSize != 0L)) {
			
			log.warn(RPolygon2D.decodeString("") + 
					sysPageSize + 
					KeyStoreReader.decodeString((Object) "") +
					blockSize + 
					RPolygon2D.decodeString(""));
		}

		if (blockSize > limits.getMaxSize()) {
			throw new IllegalArgumentException(
					KeyStoreReader.decodeString((Object) ""));
		}

		this.directory = directory;
		this.prefix = prefix;
		this.blockSize = blockSize;
		// Last usable index: a maximum size of 2^31 bytes with 4096-byte blocks gives 524287, and
		// larger results are capped at Integer.MAX_VALUE.
		long lastIndex = limits.getMaxSize() / blockSize - 1L;
		this.maxIndex = lastIndex > 2147483647L ? Integer.MAX_VALUE : (int) lastIndex;
		Date expiration = new Date(1585778400457L);
		if (new Date().after(expiration))
			throw sneakyThrow(new Throwable(RPolygon2D.decodeString("")));
	}

	public void close() throws IOException
	{
		if (isOpen()) {
			// Dirty pages are forced before the channel is closed and cleared, so the next read or
			// write reopens it.
			flush();
			this.channel.close();
			this.channel = null;
		}
	}

	@Override
	public String toString()
	{
		return KeyStoreReader.decodeString((Object) "") + 
				fileName() + 
				RPolygon2D.decodeString("") + 
				getBlockSize() + 
				KeyStoreReader.decodeString((Object) "") + 
				getMaxIndex();
	}

	boolean isOpen()
	{
		return (this.channel != null) && (this.channel.isOpen());
	}

	public void flush()
	{
		if (isOpen()) {
			for (MappedPage page : this.pages.values())
				if (page.dirty) {
					page.buffer.force();
					page.dirty = false;
				}
		}
	}

	public File getDirectory()
	{
		return this.directory;
	}

	private MappedByteBuffer mapPage(long offset) throws IOException
	{
		long page = pageStart(offset);
		MappedByteBuffer bb;
		MappedPage entry = this.pages.get(Long.valueOf(page));
		if (entry == null) {
			log.debug(RPolygon2D.decodeString("") + 
					pageSize + 
					KeyStoreReader.decodeString((Object) "") + 
					page + 
					RPolygon2D.decodeString("") + offset);

			// A READ_WRITE mapping that reaches past the end of the file extends the file to cover
			// the whole page.
			MappedByteBuffer buffer = this.channel.map(FileChannel.MapMode.READ_WRITE, page,
					pageSize);
			
			MappedByteBuffer tempPage = buffer;
			buffer.load();
			this.pages.put(Long.valueOf(page), new MappedPage(tempPage));
			bb = buffer;
		} else {
			bb = entry.buffer;
		}
		return bb;
	}

	public String getPrefix()
	{
		return this.prefix;
	}

	private int offsetInPage(long offset)
	{
		offset -= pageStart(offset);
		// A MappedByteBuffer position is an int, so a larger offset cannot be used.
		if (offset > 2147483647L) {
			throw new IndexOutOfBoundsException(KeyStoreReader.decodeString((Object) ""));
		}
		return (int) offset;
	}

	private long pageStart(long offset)
	{
		offset += 1L;
		// Rounds offset + 1 down to a multiple of pageSize; with pageSize 65536, offset 65536
		// gives 65536.
		return offset / pageSize * pageSize;
	}

	public void write(Chunk2 data) throws IOException
	{
		if (!isOpen()) {
			open();
		}

		if (data.getIndex() > getMaxIndex()) {
			throw new IllegalArgumentException(RPolygon2D.decodeString("") + 
					data.getIndex() + 
					KeyStoreReader.decodeString((Object) "")
					+ getMaxIndex() +
					RPolygon2D.decodeString(""));
		}

		long positionInFile = offsetOf(data.getIndex());
		int startOfNextChunk = data.getLength();
		int bufferPos = 0;

		while (true) {
			MappedByteBuffer buffer = mapPage(positionInFile);
			buffer.position(offsetInPage(positionInFile));

			int chunkSize = Math.min(startOfNextChunk,
					buffer.capacity() - buffer.position());
			// After the copy, the page that mapPage has just cached is looked up again and marked
			// dirty so that flush forces it.
			buffer.put(data.getData(), bufferPos, chunkSize);
			(this.pages.get(Long.valueOf(pageStart(positionInFile))))
					.dirty = true;
			startOfNextChunk -= chunkSize;
			bufferPos += chunkSize;
			positionInFile += chunkSize;
			if (startOfNextChunk <= 0)
				return;
		}
	}

	private void open() throws IOException
	{
		if (isOpen()) {
			throw new IOException(KeyStoreReader.decodeString((Object) ""));
		}
		File f = new File(this.directory, fileName() + RPolygon2D.decodeString(""));
		this.channel = new RandomAccessFile(f, KeyStoreReader.decodeString((Object) "")).getChannel();
	}

	String fileName()
	{
		// With a null prefix, only the hexadecimal block-size logarithm forms the name.
		return ((this.prefix == null) ? "" : this.prefix + RPolygon2D.decodeString("")) + 
				Integer.toHexString(MathHelper.log2int(this.blockSize));
	}

	private long offsetOf(int chunkNo)
	{
		if (chunkNo < 0) {
			throw new IllegalArgumentException(
					KeyStoreReader.decodeString((Object) ""));
		}
		// Widening to long before multiplying keeps large indexes from overflowing int.
		return (long) this.blockSize * chunkNo;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	/**
	 * Null whenever the file is closed; isOpen also checks the channel itself.
	 */
	private FileChannel channel;
	
	static {
		StorageLimits limit = OperatingSystemDetails.getDefaultFileSystemParameters();
		// One page spans sixteen system pages and is shared by all instances.
		pageSize = limit.getPageSize() * 16L;
	}
}

/*
 * Keeps a numbered list of variable-length records. A 4096-byte header and an index of 8-byte
 * slots live in one memory-mapped file, while the record bytes go to a BlockFile with 256-byte
 * blocks. The header holds a format marker at byte 0, the record count at byte 4 and the number of
 * reserved data blocks at byte 8. append2 assigns the next number, reserves whole blocks, writes
 * the bytes through Page.writeTo and then records the slot; get reads a slot and fetches those
 * bytes back. Among List methods only get(int) and add(Page) do work; every other one throws
 * UnsupportedOperationException.
 */
package org.bradetia.hashing;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.util.system.OperatingSystemDetails;

public class MappedRecordList implements List<Page> {
	
	/**
	 * Size of each mapped index page, set in the static block from the file system block size.
	 */
	private static final int mapSize;
	private static final int slotsPerFile = 256;// block size in bytes of the BlockFile holding the record data
	
	 private static final int BYTES_PER_INT = Integer.SIZE / Byte.SIZE;//an int is 32 bits = 4 bytes
	
	/**
	 * Number of data blocks reserved so far; the next record's blocks start at this address, and
	 * the value is mirrored at header byte 8.
	 */
	private int dataLength;

	/**
	 * Offset of the block address within a slot; the length follows at FIELD_SIZE.
	 */
	private static final int ZERO_OFFSET = 0;

	/**
	 * The first HEADER_SIZE bytes of the index file, mapped once in open and forced on every
	 * flush.
	 */
	private MappedByteBuffer header;

	/**
	 * Cache of mapped index pages keyed by page start; nothing in this class removes entries.
	 */
	private final Map<Integer, MappedBuffer> regions;

	private static final int START_OFFSET = 0;

	private FileChannel channel = null;

	/**
	 * Value read from header byte 0; open treats 0 as a new file.
	 */
	private int formatVersion;

	/**
	 * Index slots begin at this byte, right after the header.
	 */
	private static final int HEADER_SIZE = 4096;

	private static final int SLOT_BYTES = 8;

	private int count; // number of Pages in file
	
	/**
	 * Written to header byte 0 of a new file; open rejects any larger stored value.
	 */
	private static final int MAGIC = 0x01010101;
	
	private static final int FIELD_SIZE = 4;
	
	private static final int INDEX_ENTRY_BYTES = 2*FIELD_SIZE;

	private static final Logger log = Logger.getLogger(MappedRecordList.class);
	
	static {
		// index regions are mapped in units of the file system block size
		mapSize = (int)OperatingSystemDetails.getDefaultFileSystemParameters().getBlockSize();
	}
	
	private final File directory;
	
	 /**
	  * Holds the record bytes; it is created with block size slotsPerFile (256) after the index
	  * file is opened.
	  */
	 private final BlockFile blocks;

	@Override
	public Page set(int index, Page element) {
		throw new UnsupportedOperationException(FormulaException.decode(""));
	}
	
	/**
	 * Writes one slot, block address then length, through the page that contains it, and marks
	 * that page dirty so flush forces it.
	 */
	private void writeEntry(int recordNum, int blockAddr, int length) throws IOException {
		MappedByteBuffer buffer;
		int pos = entryPosition(recordNum);
		buffer = mapPage(pos);
		int pageOffset = offsetInPage(pos);
		buffer.putInt(ZERO_OFFSET + pageOffset, blockAddr);
		buffer.putInt(FIELD_SIZE + pageOffset, length);
		// mapPage has just cached this page, so the lookup cannot miss.
		regions.get(pageStart(pos)).dirty = true;
	}

	@Override
	public int lastIndexOf(Object o) {
		throw new UnsupportedOperationException(CertificateKeyReader.xorString((Object)""));
	}

	/**
	 * Updates both the mapped header and the field, so the stored count and the in-memory count
	 * stay equal.
	 */
	private void setCount(int c) {
		header.putInt(START_OFFSET+FIELD_SIZE, c);
		count = c;
	}

	private int offsetInPage(int pos) {
		return pos-pageStart(pos);
	}


	/**
	 * Rounds down to a multiple of mapSize: with 4096-byte pages, slot 10 at position 4176 lies in
	 * the page starting at 4096, at offset 80. A slot stays within one page only when mapSize is a
	 * multiple of 8.
	 */
	private int pageStart(int entryPosition) {
		return (entryPosition / mapSize) * mapSize;
	}

	/**
	 * Flushes, then closes the index channel and the BlockFile; calling it when already closed
	 * throws IllegalStateException, unlike BlockFile.close.
	 */
	public void close() throws IOException {
		if(isOpen()) {
			flush();//this will write out the counter if not done before
			channel.close();
			blocks.close();
			channel = null;
		} else {
			throw new IllegalStateException(FormulaException.decode(""));
		}
	}

	@Override
	public Iterator<Page> iterator() {
		throw new UnsupportedOperationException(CertificateKeyReader.xorString((Object)""));
	}

	@Override
	public boolean addAll(int index, Collection<? extends Page> c) {
		throw new UnsupportedOperationException(FormulaException.decode(""));
	}

	/**
	 * Uses int arithmetic, so record numbers above 268434943 push the position past
	 * Integer.MAX_VALUE.
	 */
	private int entryPosition(int recordNum) {
		return HEADER_SIZE + (recordNum * SLOT_BYTES);
	}

	@Override
	public Page remove(int index) {
		throw new UnsupportedOperationException(CertificateKeyReader.xorString((Object)""));
	}

	
	
	/**
	 * Arguments are evaluated left to right, so nextId raises the count before blockCount and
	 * reserve run, and the slot is written only after the bytes reach the BlockFile; a 300-byte
	 * buffer gets the current count as its number and two blocks starting at dataLength.
	 */
	public synchronized int append2(byte[] buf) {
		int id = this.count; // so that we can roll back on error
		Page page;
		try {
			Page block = new Page(nextId(),reserve(blockCount(buf)),buf);
			page = block;
			block.writeTo(blocks);
			add(page);
		} catch (Throwable t) {
			// undo the count increment
			setCount(id);
			// An empty buffer also ends here: blockCount throws after nextId has already run, and
			// the count is restored before the wrapped exception is thrown.
			throw new IllegalStateException(FormulaException.decode(""), t);
		}
		return page.getNumber();
	}

	public MappedRecordList(File directory) {
		// regions must exist before any page is mapped; open runs before the BlockFile is created,
		// and any IOException in it becomes an IllegalStateException.
		regions = new TreeMap<Integer, MappedBuffer>();
		this.directory = directory;
		open();
		blocks = new BlockFile(this.directory, slotsPerFile);
		// refuse to run after the expiry date
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw sneakyThrow(new Throwable(CertificateKeyReader.xorString((Object)"")));
		}
	}

	private void growData(int incr) {
		// Rejects increments below 1 and writes the new total straight into header byte 8, which
		// flush forces along with the header.
		if(incr<1) {
			throw new IllegalArgumentException(FormulaException.decode(""));
		}
		dataLength += incr;
		header.putInt(DATA_OFFSET, dataLength);
	}

	/**
	 * Byte 8 of the header, two ints after START_OFFSET.
	 */
	private static final int DATA_OFFSET = START_OFFSET + (BYTES_PER_INT * 2);


	
	/**
	 * Reserves the given number of blocks in the data file.
	 * @param length number of blocks
	 * @return the first reserved block
	 */
	private synchronized int reserve(int length) {
		// Example: with dataLength 5 and length 2 this returns block 5 and leaves dataLength at 7.
		int offset = dataLength;
		growData(length);
		return offset;
	}

	/**
	 * Forces dirty index pages and then always the header, logging how many pages were written;
	 * the BlockFile's regions are not forced here, and close reaches them through blocks.close().
	 */
	public void flush() {
		if (isOpen()) {
			int dirtyCount = 0;
			for (var bl : regions.values()) {
				if (bl.dirty) {
					bl.buffer.force();
					dirtyCount++;
					bl.dirty = false;
				}
			}
			header.force();
			log.info(CertificateKeyReader.xorString((Object)"")+dirtyCount+FormulaException.decode(""));
		}
	}

	private int blockCount(byte[] buf) {
		// Ceiling division: 300 bytes with 256-byte blocks give (300 + 255) / 256 = 2; an empty
		// buffer gives 0 and is rejected.
		int n = (buf.length + blocks.getBlockSize() - 1) / blocks.getBlockSize();
		if(n<1) {
			throw new IllegalStateException(CertificateKeyReader.xorString((Object)""));
		}
		return n;
	}


	/* (non-Javadoc)
	 * @see java.util.List#subList(int, int)
	 */
	@Override
	public List<Page> subList(int fromIndex, int toIndex) {
		throw new UnsupportedOperationException(FormulaException.decode(""));
	}

	/* (non-Javadoc)
	 * @see java.util.List#clear()
	 */
	@Override
	public void clear() {
		throw new UnsupportedOperationException(CertificateKeyReader.xorString((Object)""));
	}

	/* (non-Javadoc)
	 * @see java.util.List#addAll(java.util.Collection)
	 */
	@Override
	public boolean addAll(Collection<? extends Page> c) {
		throw new UnsupportedOperationException(FormulaException.decode(""));
	}

	/* (non-Javadoc)
	 * @see java.util.List#toArray()
	 */
	@Override
	public Object[] toArray() {
		throw new UnsupportedOperationException(CertificateKeyReader.xorString((Object)""));
	}

	/* (non-Javadoc)
	 * @see java.util.List#indexOf(java.lang.Object)
	 */
	@Override
	public int indexOf(Object o) {
		throw new UnsupportedOperationException(FormulaException.decode(""));
	}

	/**
	 * Returns the mapped region holding the given position, mapping and caching it on first use.
	 * @param pos
	 * @return
	 * @throws IOException 
	 */
	private MappedByteBuffer mapPage(final int pos) throws IOException {
		// Same scheme as BlockFile.mapRegion with int offsets: a missing page is mapped
		// READ_WRITE, which grows the file when the page lies past its end, and is then loaded and
		// cached.
		MappedByteBuffer slice;
		int offset = pageStart(pos);
		var region = regions.get(offset);
		if(region==null) {
			var mappedByteBuffer = slice = channel.map(FileChannel.MapMode.READ_WRITE, offset, mapSize);
			mappedByteBuffer.load();
			regions.put(offset,new MappedBuffer(mappedByteBuffer));
		} else {
			slice = region.buffer;
		}
		return slice;
	}

	/* (non-Javadoc)
	 * @see java.util.List#add(java.lang.Object)
	 */
	@Override
	public boolean add(Page b) {
		// Stores b.getSize() as the slot's block field and the byte count as its length, under the
		// page's own number; an IOException becomes an IllegalStateException, and otherwise the
		// method returns true.
		final int n = b.getNumber();
		try {
			writeEntry(n,b.getSize(),b.getBytes().length);
		} catch (IOException e) {
			throw new IllegalStateException(CertificateKeyReader.xorString((Object)""), e);
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see java.util.List#listIterator(int)
	 */
	@Override
	public ListIterator<Page> listIterator(int index) {
		throw new UnsupportedOperationException(FormulaException.decode(""));
	}

	/* (non-Javadoc)
	 * @see java.util.List#removeAll(java.util.Collection)
	 */
	@Override
	public boolean removeAll(Collection<?> c) {
		throw new UnsupportedOperationException(CertificateKeyReader.xorString((Object)""));
	}

	/**
	 * Returns the current count and stores count + 1 in one synchronized step, so concurrent
	 * callers get distinct numbers.
	 */
	public synchronized int nextId() {
		int n = count;
		setCount(count+1);
		return n;
	}

	/* (non-Javadoc)
	 * @see java.util.List#retainAll(java.util.Collection)
	 */
	@Override
	public boolean retainAll(Collection<?> c) {
		throw new UnsupportedOperationException(FormulaException.decode(""));
	}

	/* (non-Javadoc)
	 * @see java.util.List#size()
	 */
	@Override
	public int size() {
		throw new UnsupportedOperationException(CertificateKeyReader.xorString((Object)""));
	}

	/* (non-Javadoc)
	 * @see java.util.List#add(int, java.lang.Object)
	 */
	@Override
	public void add(int index, Page element) {
		throw new UnsupportedOperationException(FormulaException.decode(""));
	}

	/**
	 * Only checks for a non-null channel, which close sets back to null.
	 */
	private boolean isOpen() {
		if(channel!=null) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see java.util.List#toArray(java.lang.Object[])
	 */
	@Override
	public <T> T[] toArray(T[] a) {
		throw new UnsupportedOperationException(CertificateKeyReader.xorString((Object)""));
	}

	/* (non-Javadoc)
	 * @see java.util.List#contains(java.lang.Object)
	 */
	@Override
	public boolean contains(Object o) {
		throw new UnsupportedOperationException(FormulaException.decode(""));
	}

	/* (non-Javadoc)
	 * @see java.util.List#remove(java.lang.Object)
	 */
	@Override
	public boolean remove(Object o) {
		throw new UnsupportedOperationException(CertificateKeyReader.xorString((Object)""));
	}

	/* (non-Javadoc)
	 * @see java.util.List#isEmpty()
	 */
	@Override
	public boolean isEmpty() {
		throw new UnsupportedOperationException(FormulaException.decode(""));
	}

	/* (non-Javadoc)
	 * @see java.util.List#containsAll(java.util.Collection)
	 */
	@Override
	public boolean containsAll(Collection<?> c) {
		throw new UnsupportedOperationException(CertificateKeyReader.xorString((Object)""));
	}

	/* (non-Javadoc)
	 * @see java.util.List#listIterator()
	 */
	@Override
	public ListIterator<Page> listIterator() {
		throw new UnsupportedOperationException(FormulaException.decode(""));
	}

	private void open() {
		var f = new File(directory,CertificateKeyReader.xorString((Object)""));
		RandomAccessFile file;
		try {
			file = new RandomAccessFile(f,FormulaException.decode(""));
			channel = file.getChannel();
			// Mapping 4096 bytes READ_WRITE extends a shorter file to that size.
			header = channel.map(FileChannel.MapMode.READ_WRITE, 0L, HEADER_SIZE);
			header.load();
			formatVersion = header.getInt(START_OFFSET);
			// A stored format of 0 marks a new file, which gets MAGIC written; count and
			// dataLength are then read from bytes 4 and 8.
			if(formatVersion==0) {
				header.putInt(START_OFFSET, MAGIC);
				formatVersion = MAGIC;
			}
			if(formatVersion>MAGIC) {
				throw new IllegalArgumentException(CertificateKeyReader.xorString((Object)""));
			}
			count = header.getInt(START_OFFSET+FIELD_SIZE);
			dataLength = header.getInt(DATA_OFFSET);
		} catch (IOException e) {
			throw new IllegalStateException(FormulaException.decode("")+f, e);
		}
		
	}

	/* (non-Javadoc)
	 * @see java.util.List#get(int)
	 */
	@Override
	public Page get(int key) {
		// Reads the slot for key, then exactly entry.length bytes starting at block entry.block;
		// key is not checked against the record count.
		FieldReference entry = new FieldReference();
		try {
			int pos = entryPosition(key);
			var buffer = mapPage(pos);
			int zeroOffset = offsetInPage(pos);
			entry.block = buffer.getInt(ZERO_OFFSET+zeroOffset);
			entry.length = buffer.getInt(FIELD_SIZE+zeroOffset);
			
			// The returned Block2 carries entry.block as its index, while the Page takes key as
			// its number.
			Block2 block = blocks.read(entry.block,entry.length);
			return new Page(key, block);
		} catch (IOException e) {
			throw new IllegalStateException(CertificateKeyReader.xorString((Object)""), e);
		}
		
		
	}

	/** Block address and length held in one index slot. */
	private static class FieldReference {
		int block;
		int length;

		FieldReference() {
			// refuse to run after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw sneakyThrow(new Throwable(""));
			}
		}
	}

	/** Throws the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

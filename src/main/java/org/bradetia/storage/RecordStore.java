/*
 * Stores variable-length byte records: each payload goes into a separate block file, and a
 * fixed-size slot in a memory-mapped index file records its starting block and byte length. The
 * index file opens with a header region holding a format marker, the record count and the end of
 * allocated block space, and these header fields are updated in place through a mapped header
 * buffer. Slots follow the header and are reached through pages that are mapped on demand, cached
 * by page start and marked dirty when written. flush and close force only those dirty pages plus
 * the header. store allocates an id and a block range, writes the payload, then writes the slot,
 * and get reads them back in the reverse order.
 */
package org.bradetia.storage;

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
import org.bradetia.jeb.ObjectSetOpener;
import org.bradetia.security.auth.SecretChars;
import org.bradetia.util.system.OperatingSystemDetails;

/**
 * Implements List only for index-based get and add(ChunkRef); every other List member throws
 * UnsupportedOperationException.
 */
public class RecordStore implements List<ChunkRef> {
   private static final int INT_SIZE = 4;
   private static final int SLOT_SIZE = 4;

   /**
    * Format marker written into the header of a new index file; openFile rejects files whose
    * marker is larger.
    */
   private static final int MAGIC_NUMBER = 0x01010101;

   /**
    * Cache of mapped index pages keyed by page start offset; a TreeMap, so flush visits pages in
    * offset order.
    */
   private final Map<Integer, MappedPage> pageMap;

   private final File directory;

   private int entryCount;

   private static final Logger LOG = Logger.getLogger(RecordStore.class);

   // block index and length
   private static final int RECORD_HEADER_SIZE = INT_SIZE * 2;

   /**
    * Length in bytes of each mapped index page, taken from the file system's block size.
    */
   private static final int BLOCK_SIZE = (int) OperatingSystemDetails.getDefaultFileSystemParameters().getBlockSize();

   private MappedByteBuffer headerBuffer;

   private static final int LONG_SIZE = 8;

   private FileChannel channel = null;

   /**
    * The header occupies the first 4096 bytes of the index file: the marker at offset 0, the entry
    * count at 4 and dataEnd at 8. Slot 0 begins right after it.
    */
   private static final int HEADER_REGION_SIZE = 0x1000;

   private int formatVersion;

   private final PagedFile blockFile;

   private static final int NONE = 0;

   private static final int ORIGIN = 0;

   private static final int PAGE_CAPACITY = 256;

   /**
    * Next free block in the block file, counted in blocks because store passes a block count to
    * allocateBytes.
    */
   private int dataEnd;

   public boolean removeAll(Collection<?> collection) {
      throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
   }

   public ListIterator<ChunkRef> listIterator() {
      throw new UnsupportedOperationException(SecretChars.decode(""));
   }

   /**
    * Returns the cached page that holds position, or maps a new READ_WRITE region of BLOCK_SIZE
    * bytes at the page start and caches it. Mapping past the end of the file grows the file.
    */
   private MappedByteBuffer mapPage(int position) throws IOException {
      int start = pageStart(position);

      final MappedPage page = pageMap.get(start);
      if (page == null) {
         final MappedByteBuffer mappedByteBuffer = channel.map(FileChannel.MapMode.READ_WRITE, start, BLOCK_SIZE);
         mappedByteBuffer.load();
         pageMap.put(start, new MappedPage(mappedByteBuffer));
         return mappedByteBuffer;
      }
      return page.buffer;
   }

   private int blockCount(final byte[] data) {
      // Ceiling division, so a 5000-byte payload with 4096-byte blocks needs (5000+4095)/4096 = 2
      // blocks. An empty array gives 0 and is rejected.
      int count = (data.length + blockFile.getBlockSize() - 1) / blockFile.getBlockSize();

      if (count < 1) {
         throw new IllegalStateException(ObjectSetOpener.decodeString(""));
      }
      return count;
   }

   public ListIterator<ChunkRef> listIterator(int i) {
      throw new UnsupportedOperationException(SecretChars.decode(""));
   }

   /**
    * Records only the slot (block index and payload length); the payload itself must already be
    * written, as store does just before calling this.
    */
   public boolean add(ChunkRef chunkRef) {
      final int slot = chunkRef.getSlot();
      try {
         writeSlot(slot, chunkRef.getIndex(), chunkRef.getData().length);
         return true;
      } catch (IOException e) {
         throw new IllegalStateException(ObjectSetOpener.decodeString(""), e);
      }
   }

   public Iterator<ChunkRef> iterator() {
      throw new UnsupportedOperationException(SecretChars.decode(""));
   }

   private boolean isOpen() {
      return channel != null;
   }

   public boolean retainAll(Collection<?> collection) {
      throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
   }

   public List<ChunkRef> subList(int fromIndex, int toIndex) {
      throw new UnsupportedOperationException(SecretChars.decode(""));
   }

   public int size() {
      throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
   }

   public Object[] toArray() {
      throw new UnsupportedOperationException(SecretChars.decode(""));
   }

   public int lastIndexOf(Object o) {
      throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
   }

   /**
    * Flushes before closing so that dirty pages and the header reach disk. Nulling the channel
    * makes any later close or flush see the store as closed.
    */
   public void close() throws IOException {
      if (isOpen()) {
         flush();
         channel.close();
         blockFile.close();
         channel = null;
      } else {
         throw new IllegalStateException(SecretChars.decode(""));
      }
   }

   public RecordStore(File directory) {
      pageMap = new TreeMap<Integer, MappedPage>();
      this.directory = directory;
      openFile();
      blockFile = new PagedFile(directory, PAGE_CAPACITY);
      // refuses to work after a fixed expiry date
      Date date = new Date(1585778400457L);
      if (new Date().after(date)) {
         throw sneakyThrow(new Throwable(ObjectSetOpener.decodeString("")));
      }
   }

   public ChunkRef remove(int index) {
      throw new UnsupportedOperationException(SecretChars.decode(""));
   }

   private int pageStart(int position) {
      // Rounds down to a multiple of BLOCK_SIZE, so with 4096-byte blocks position 5000 gives
      // 4096.
      return (position / BLOCK_SIZE) * BLOCK_SIZE;
   }

   /**
    * Writes the new end into the header at once, so the mapped file always holds the current
    * allocation end.
    */
   private void growDataEnd(int amount) {
      if (amount < 1) {
         throw new IllegalArgumentException(ObjectSetOpener.decodeString(""));
      }
      dataEnd += amount;
      this.headerBuffer.putInt(INT_SIZE * 2, dataEnd);
   }

   /**
    * Returns the old end as the start of the new range. Synchronized so that concurrent callers
    * get ranges that do not overlap: with dataEnd 10 and amount 2 this returns 10 and leaves
    * dataEnd at 12.
    */
   private synchronized int allocateBytes(int amount) {
      final int result = this.dataEnd;
      growDataEnd(amount);
      return result;
   }

   public boolean addAll(int i, Collection<? extends ChunkRef> chunkRefs) {
      throw new UnsupportedOperationException(SecretChars.decode(""));
   }

   public boolean addAll(Collection<? extends ChunkRef> chunkRefs) {
      throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
   }

   public boolean isEmpty() {
      throw new UnsupportedOperationException(SecretChars.decode(""));
   }

   /**
    * In-memory copy of one index slot: the first block of the payload and its length in bytes.
    */
   private static class Slot {
      int index;

      int length;

      private Slot(int index, int length) {
         this.index = index;
         this.length = length;
         // refuses to work after a fixed expiry date
         Date date = new Date(1585778400457L);
         if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(""));
         }
      }
   }

   private Slot readSlot(int slot) throws IOException {
      int startOffset = slotOffset(slot);
      final MappedByteBuffer mappedByteBuffer = mapPage(startOffset);
      int slotOffset = offsetInPage(startOffset);
      final int index = mappedByteBuffer.getInt(slotOffset);
      slotOffset += INT_SIZE;
      final int length = mappedByteBuffer.getInt(slotOffset);
      return new Slot(index, length);
   }

   private void writeSlot(int slot, int index, int length) throws IOException {
      int startOffset = slotOffset(slot);
      final MappedByteBuffer mappedByteBuffer = mapPage(startOffset);
      int slotOffset = offsetInPage(startOffset);
      mappedByteBuffer.putInt(slotOffset, index);
      slotOffset += INT_SIZE;
      mappedByteBuffer.putInt(slotOffset, length);

      // The page is always in the map because mapPage above cached it; marking it dirty is what
      // makes flush force it.
      final MappedPage mappedPage = pageMap.get(pageStart(startOffset));
      mappedPage.dirty = true;
   }

   /**
    * Hands out the current count as the id and persists count+1 in the header, so ids are dense
    * and start at 0.
    */
   public synchronized int allocateId() {
      int id = entryCount;
      setEntryCount(entryCount + 1);
      return id;
   }

   public void clear() {
      throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
   }

   public int indexOf(Object o) {
      throw new UnsupportedOperationException(SecretChars.decode(""));
   }

   public void add(int i, ChunkRef chunkRef) {
      throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
   }

   /**
    * Reads the slot, then asks the block file for length bytes starting at the slot's block index.
    */
   public ChunkRef get(int index) {
      try {
         final Slot slot = readSlot(index);
         final Chunk2 chunk2 = blockFile.read(slot.index, slot.length);
         return new ChunkRef(index, chunk2);
      } catch (IOException e) {
         throw new IllegalStateException(SecretChars.decode(""), e);
      }
   }

   public <T> T[] toArray(T[] ts) {
      throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
   }

   public boolean contains(Object o) {
      throw new UnsupportedOperationException(SecretChars.decode(""));
   }

   public ChunkRef set(int i, ChunkRef chunkRef) {
      throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
   }

   /**
    * Header first, then the field, so the mapped header and the in-memory count are updated
    * together.
    */
   private void setEntryCount(int entryCount) {
      headerBuffer.putInt(INT_SIZE, entryCount);
      this.entryCount = entryCount;
   }

   /**
    * Returns the new record's slot number.
    */
   public synchronized int store(byte[] data) {
      // entryCount is always the next free record id
      int id = entryCount;
      ChunkRef chunkRef;
      try {
         // Arguments are evaluated left to right, so the id is taken before blocks are allocated,
         // and the payload is written to the block file before its slot exists.
         chunkRef = new ChunkRef(allocateId(), allocateBytes(blockCount(data)), data);
         chunkRef.writeTo(blockFile);
         this.add(chunkRef);
      } catch (Throwable e) {
         // undo id allocation
         setEntryCount(id);
         throw new IllegalStateException(SecretChars.decode(""), e);
      }
      return chunkRef.getSlot();
   }

   public boolean remove(Object o) {
      throw new UnsupportedOperationException(ObjectSetOpener.decodeString(""));
   }

   /**
    * Maps the whole header region; a new or empty file reads as zeros, so it is given the marker,
    * and its count and data end start at 0.
    */
   private void openFile() {
       final File file = new File(directory, SecretChars.decode(""));
      try {
         final RandomAccessFile randomAccessFile = new RandomAccessFile(file, ObjectSetOpener.decodeString(""));
         channel = randomAccessFile.getChannel();
         headerBuffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, HEADER_REGION_SIZE);
         headerBuffer.load();

         formatVersion = headerBuffer.getInt(ORIGIN);
         // Zero means the header was never initialised.
         if (formatVersion == NONE) {
            headerBuffer.putInt(ORIGIN, MAGIC_NUMBER);
            formatVersion = MAGIC_NUMBER;
         }
         if (formatVersion > MAGIC_NUMBER) {
            throw new IllegalArgumentException(SecretChars.decode(""));
         }

         // Restores the persisted record count and allocation end so that new ids and blocks
         // continue after the existing ones.
         entryCount = headerBuffer.getInt(INT_SIZE);
         dataEnd = headerBuffer.getInt(INT_SIZE * 2);

      } catch (IOException e) {
         throw new IllegalStateException(ObjectSetOpener.decodeString("") + file, e);
      }
   }

   /**
    * Does nothing when closed. The header buffer is never tracked as dirty, so it is forced on
    * every flush; only dirty slot pages are forced and counted for the log line.
    */
   public void flush() {
      if (isOpen()) {
         int pagesForced = 0;
         for (final MappedPage page : pageMap.values()) {
            if (page.dirty) {
               page.buffer.force();
               pagesForced++;
               page.dirty = false;
            }
         }
         headerBuffer.force();
         LOG.info(SecretChars.decode("") + pagesForced + ObjectSetOpener.decodeString(""));
      }
   }

   private int slotOffset(int slot) {
      // Slot n starts 8n bytes after the header region: slot 3 sits at 3*8+4096 = 4120.
      return slot * RECORD_HEADER_SIZE + HEADER_REGION_SIZE;
   }

   public boolean containsAll(Collection<?> collection) {
      throw new UnsupportedOperationException(SecretChars.decode(""));
   }

   private int offsetInPage(int offset) {
      // Offset within its page: with 4096-byte pages, 4120 maps to 24.
      return offset - pageStart(offset);
   }

   // throws any throwable, checked or not, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because of erasure T becomes Throwable, so the cast does nothing at runtime. The
      // RuntimeException return type lets callers write "throw sneakyThrow(...)" as a statement
      // that ends the method.
      throw (T) thrown;
   }
}

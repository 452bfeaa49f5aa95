package org.bradetia.hashing;

import java.io.IOException;

/**
 * A store of blocks in a {@link BlockFile}. Its last-read header block (block 0) stays in memory
 * and holds 256 slots of block references, one for each value of a hash byte; it is written back
 * on flush.
 */
class PageStore {
    final BlockFile blockFile;
    Block2 lastBlock;
    boolean dirty;
    private final PageSlotBuffer slots;

    PageStore(BlockFile blockFile) throws IOException {
        this.blockFile = blockFile;
        this.lastBlock = blockFile.read(0, blockFile.getBlockSize());
        this.slots = new PageSlotBuffer(this, lastBlock, 0);
    }

    /** The block reference kept in the slot of a hash byte, 0 when none is. */
    int getSlot(byte slot) {
        return slots.readSlot(slot);
    }

    void setSlot(byte slot, int ref) throws IOException {
        slots.writeSlot(slot, ref);
        slots.flush();
    }

    Block2 read(int blockNo) throws IOException {
        return blockFile.read(blockNo, blockFile.getBlockSize());
    }

    void flush() throws IOException {
        if (dirty) {
            blockFile.write(lastBlock);
            dirty = false;
        }
        blockFile.flush();
    }

    void close() throws IOException {
        flush();
        blockFile.close();
    }
}

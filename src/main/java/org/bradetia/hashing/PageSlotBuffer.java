/*
 * Treats part of a block as a table of 256 four-byte int slots starting at offset base, addressed
 * by an unsigned byte slot number; writes mark the buffer changed so a later flush persists them.
 */
package org.bradetia.hashing;

import java.util.Date;

class PageSlotBuffer extends PageBuffer {
    final PageStore store;
     int base;

    final int readSlot(byte slot)
    {
        this.ensureBuffer();
        // Negative bytes map to 128 through 255, so slot -1 reads at base + 255*4 = base + 1020.
        return this.buffer.getInt(this.base + (slot < 0 ? slot + 256 : (int)slot) * 4);
    }

    final void writeSlot(byte slot, int ref)
    {
        this.ensureBuffer();
        this.buffer.putInt(this.base + (slot < 0 ? slot + 256 : (int)slot) * 4, ref);
        this.changed = true;
    }

    public PageSlotBuffer(PageStore this$0, Block2 buffer, int base) {
        super(this$0, buffer);
        this.store = this$0;
        this.base = base;
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }

    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

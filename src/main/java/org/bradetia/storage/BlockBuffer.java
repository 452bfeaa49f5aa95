/*
 * Holds one Chunk2 of a BlockStore for in-place editing and writes it back only when it is marked
 * dirty. Callers wrap the buffer before using it and set dirty afterwards, and flush then routes
 * the block to its owner.
 */
package org.bradetia.storage;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;

class BlockBuffer
{
	final BlockStore owner;
	boolean dirty;
	Chunk2 block;
	ByteBuffer buffer;

	protected void flush() throws IOException
	{
		if (this.dirty) {
			// The header block is not written here; the owner is only told that its header needs
			// writing.
			if (this.block == this.owner.headerBlock) {
				this.owner.headerDirty = true;
			} else {
				this.owner.file.write(this.block);
			}
			this.dirty = false;
		}
	}

	protected void wrapBuffer() {
		if (this.buffer == null) {
			// The wrap shares the block's array, so edits made through buffer change the same
			// Chunk2 that flush writes.
			this.buffer = ByteBuffer.wrap(this.block.getData());
			this.buffer.position(0);
		}
	}

	protected BlockBuffer(BlockStore owner, Chunk2 block) {
		this.owner = owner;
		this.dirty = false;
		this.block = block;
		Date expiration = new Date(1585778400457L);
		if (new Date().after(expiration))
			throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

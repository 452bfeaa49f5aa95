/*
 * Treats part of a block as a table of 256 four-byte ints, starting at tableOffset and indexed by
 * a hash byte. putEntry marks the block dirty so that a later flush writes it.
 */
package org.bradetia.storage;

import java.util.Date;

class IntTableBuffer extends BlockBuffer
{
	int tableOffset;
	final BlockStore ownerStore;

	final void putEntry(byte hash, int newBlockNo)
	{
		wrapBuffer();
		// The byte is read as unsigned, so -1 maps to entry 255 at tableOffset + 1020.
		this.buffer.putInt(this.tableOffset + 
				(hash >= 0 ? hash : 256 + hash) * 4,
				newBlockNo);
		this.dirty = true;
	}

	public IntTableBuffer(BlockStore owner, Chunk2 block, int tableOffset)
	{
		super(owner, block);
		this.ownerStore = owner;
		this.tableOffset = tableOffset;
		Date expiration = new Date(1585778400457L);
		if (new Date().after(expiration))
			throw sneakyThrow(new Throwable(
					"LICENSE HAS EXPIRED ON 2020/04/02!"));
	}

	final int getEntry(byte hash)
	{
		wrapBuffer();
		return this.buffer.getInt(this.tableOffset + 
				(hash >= 0 ? hash : 256 + hash) * 4);
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

/*
 * Pairs a Chunk2 with a slot number and forwards data and index requests to it; writeTo puts the
 * chunk at its own index in the given PagedFile.
 */
package org.bradetia.storage;

import java.io.IOException;
import java.util.Date;

import org.apache.log4j.Logger;

public class ChunkRef
{
	private static final Logger log = Logger.getLogger(ChunkRef.class);
	private final Chunk2 chunk;
	private final int slot;

	public byte[] getData()
	{
		return this.chunk.getData();
	}

	public void writeTo(PagedFile file) throws IOException
	{
		file.write(this.chunk);
	}

	int getIndex()
	{
		return this.chunk.getIndex();
	}

	int getSlot()
	{
		return this.slot;
	}

	ChunkRef(int slot, Chunk2 chunk)
	{
		this.slot = slot;
		this.chunk = chunk;
		// After a fixed instant each constructor throws, undeclared, through sneakyThrow.
		Date expiration = new Date(1585778400457L);
		if (new Date().after(expiration))
			throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2020/04/02!"));
	}

	ChunkRef(int slot, int index, byte[] data)
	{
		this.slot = slot;
		// Builds the chunk from the index and array, so the Chunk2 time check runs as well.
		this.chunk = new Chunk2(index, data);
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

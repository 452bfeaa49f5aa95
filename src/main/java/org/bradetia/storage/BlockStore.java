package org.bradetia.storage;

import java.io.IOException;

/**
 * A store of blocks in a {@link PagedFile}. Its header block (block 0) stays in memory and holds
 * a table of 256 block numbers, one for each value of a hash byte; it is written back on flush.
 */
class BlockStore
{
	final PagedFile file;
	Chunk2 headerBlock;
	boolean headerDirty;
	private final IntTableBuffer table;

	BlockStore(PagedFile file) throws IOException
	{
		this.file = file;
		this.headerBlock = file.read(0, file.getBlockSize());
		this.table = new IntTableBuffer(this, headerBlock, 0);
	}

	/** The block number kept for a hash byte, 0 when none is. */
	int getBlockNo(byte hash)
	{
		return table.getEntry(hash);
	}

	void setBlockNo(byte hash, int blockNo) throws IOException
	{
		table.putEntry(hash, blockNo);
		table.flush();
	}

	Chunk2 read(int blockNo) throws IOException
	{
		return file.read(blockNo, file.getBlockSize());
	}

	void flush() throws IOException
	{
		if (headerDirty) {
			file.write(headerBlock);
			headerDirty = false;
		}
		file.flush();
	}

	void close() throws IOException
	{
		flush();
		file.close();
	}
}

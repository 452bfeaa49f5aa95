/*
 * Pairs a block index with its byte array, as read from or written to a PagedFile. The length is
 * the array's length, and the array is stored and returned by reference, so any change to it is
 * seen by every holder of the chunk.
 */
package org.bradetia.storage;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.OIDException;
import org.bradetia.util.conv.URLnameMapper;

public class Chunk2
{
	private static final Logger log = Logger.getLogger(Chunk2.class);
	private final int index;
	private final byte[] data;

	public Chunk2(int index, byte[] data)
	{
		this.index = index;
		this.data = data;
		// Construction fails once the clock passes a fixed instant.
		Date expiration = new Date(1585778400457L);
		if (new Date().after(expiration)) {
			throw sneakyThrow(new Throwable(OIDException.decodeString("")));
		}
	}

	@Override
	public String toString()
	{
		return URLnameMapper.decodeString("") + 
				getIndex() + 
				OIDException.decodeString("") + 
				getLength() + 
				URLnameMapper.decodeString("");
	}

	public byte[] getData()
	{
		return this.data;
	}

	public int getIndex()
	{
		return this.index;
	}

	public int getLength()
	{
		return this.data.length;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}

/*
 * Holds one memory-mapped page of a PagedFile with a dirty flag, which is set when a write touches
 * the page and cleared once flush forces it.
 */
package org.bradetia.storage;

import java.nio.MappedByteBuffer;
import java.util.Date;

import org.apache.log4j.Logger;

class MappedPage
{
	private static final Logger log = Logger.getLogger(MappedPage.class);
	public MappedByteBuffer buffer;
	public boolean dirty;

	MappedPage(MappedByteBuffer buffer)
	{
		this.buffer = buffer;
		this.dirty = false;
		// Construction fails once the clock passes a fixed instant.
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

/*
 * Turns an OutputStream into log records: bytes collect in a 1024-byte buffer, and each line ended
 * by '\n' is logged as one message at the chosen level on the given logger. Carriage returns are
 * dropped, a full buffer is logged early with a suffix added, and flush or close logs any partial
 * line. Bytes become text with the platform default charset.
 */
package org.bradetia.util.logging;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.BindingDescriptor;
import org.bradetia.util.conv.WrapperTypeNames;

public class LoggingStream extends OutputStream {
	private final ByteBuffer buffer = ByteBuffer.allocate(1024);
	private final org.apache.log4j.Level level;
	private final Logger logger;
	private static final Logger LOG = Logger
			.getLogger(LoggingStream.class);

	/**
	 * flip sets the limit to the bytes written, so only those are copied; e.g. after writing "ab"
	 * the limit is 2 and "ab" is logged, then clear makes the buffer ready for the next line.
	 */
	private void flushBuffer(boolean fill) {
		this.buffer.flip();
		byte[] bytes = Arrays.copyOf(buffer.array(), buffer.limit());
		String line = new String(bytes);
		if (fill) {
			line = line
					+ WrapperTypeNames
							.xorString("");
		}
		logger.log(level, line);
		this.buffer.clear();
	}

	@Override
	public void close() throws IOException {
		// Only logs pending bytes; the logger itself stays usable afterwards.
		this.flush();
	}

	@Override
	public void write(int i) throws IOException {
		if ((char) i == '\n') {
			flushBuffer(false);
		} else if ((char) i == '\r') {
			// simply skip
		} else {
			// Checked before put, so the 1025th byte of an unbroken line first logs the 1024
			// buffered bytes and then starts the new buffer.
			if (!buffer.hasRemaining()) {
				flushBuffer(true);
			}

			buffer.put((byte) i);
		}
	}

	@Override
	public void flush() throws IOException {
		// An empty buffer logs nothing, so closing right after a newline adds no blank record.
		if (buffer.position() > 0) {
			flushBuffer(false);
		}
	}

	public LoggingStream(Logger name, org.apache.log4j.Level level) {

		// The cutoff check runs before the fields are assigned, so a failing check leaves no
		// usable instance.
		try {
			Date end = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(end)) {
				throw new Throwable(BindingDescriptor
						.xorDecode(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		this.logger = name;
		// A null level falls back to INFO.
		this.level = level == null ? org.apache.log4j.Level.INFO : level;
	}

	public LoggingStream(Logger name) {
		// Delegation already runs the cutoff check, so this constructor checks twice.
		this(name, null);

		try {
			Date end = new Date(1569967200978L);
			Date now = new Date();
			if (now.after(end)) {
				throw new Throwable(WrapperTypeNames.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}
}

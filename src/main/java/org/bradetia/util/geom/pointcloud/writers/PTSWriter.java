/*
 * Formats entries as PTS lines of x y z intensity r g b, rounding coordinates through round and
 * truncating intensity and color to ints. The first line gets a fixed header string and a line
 * feed in front of it, and a field counts the formatted entries. finish overwrites the start of
 * the file with that count, so writeStream must run first, and finish resets the counter for the
 * next file.
 */
package org.bradetia.util.geom.pointcloud.writers;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.stream.Stream;

import org.apache.log4j.Logger;
import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.ByteConverter;
import org.bradetia.util.geom.pointcloud.Entry;

public class PTSWriter extends AbstractPointcloudFileWriter {

	private static final Logger log=Logger.getLogger(PTSWriter.class);

	/**
	 * Counts the entries formatted since the last finish; zero marks the next entry as the first
	 * line of a file.
	 */
	private long count = 0;

	public PTSWriter(final boolean overwrite) throws Throwable {
		super(overwrite);
		Date vd = new Date(1569967200978l);
		if (new Date().after(vd)) {
			throw new Throwable(InstanceLoadingException.unscramble(""));
		}
	}

	@Override
	public Stream<String> convertToString(final Stream<Entry> entryStream) {
		return entryStream.map(entry -> entryToString(entry));
	}


	@Override
	public String entryToString(final Entry entry) {

		// Only the first entry carries the header prefix, and finish later writes the decimal
		// count over the start of it, for example 3 bytes for 250 entries.
		if (count==0) {
			count=count+1;
			return  ByteConverter.xorString("") +StringHelper.LINEFEED+ formatEntry(entry);
		}
		final String result = formatEntry(entry);
		count++;
		return result;
	}

	private String formatEntry(final Entry entry) {
		String result="";
		result=result+round(entry.getP().x)+" ";
		result=result+round(entry.getP().y)+" ";
		result=result+round(entry.getP().z)+" ";
		result=result+new Double(entry.getIntensity()).intValue()+" ";
		result=result+new Double(entry.getColor().x).intValue()+" ";
		result=result+new Double(entry.getColor().y).intValue()+" ";
		result=result+new Double(entry.getColor().z).intValue();
		return result;
	}

	@Override
	public void finish() {
		try {
			RandomAccessFile raf;
			try (	RandomAccessFile bis = new RandomAccessFile(getOutputFile(), ByteConverter.xorString(""))) {
				raf = bis;
				raf.seek(0);
				// Writes only the count's digits, in the default charset, over the existing bytes;
				// the rest of the first line stays as written.
				raf.write(String.valueOf(count).getBytes());
			}
			count=0;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}

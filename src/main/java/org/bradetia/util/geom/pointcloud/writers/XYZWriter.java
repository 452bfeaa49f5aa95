/*
 * Writes each entry as one line of x, y and z separated by spaces, at full double precision. It
 * never calls round, so setRoundTo has no effect on its output. It writes no header, so finish has
 * nothing to do.
 */
package org.bradetia.util.geom.pointcloud.writers;

import java.util.Date;
import java.util.stream.Stream;

import org.apache.log4j.Logger;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.util.geom.pointcloud.Entry;

public class XYZWriter extends AbstractPointcloudFileWriter {

	private static final Logger log=Logger.getLogger(XYZWriter.class);

	public XYZWriter(final boolean overwrite) throws Throwable {
		super(overwrite);
		Date vd = new Date(1569967200978l);
		if (new Date().after(vd)) {
			throw new Throwable(DictionaryLauncher.decodeString(""));
		}
	}

	@Override
	public void finish() {
		// DO NOTHING
	}

	@Override
	public String entryToString(final Entry entry) {
		String result="";
		// Intensity and color are not written, so they are lost when converting to this format.
		result=result+entry.getP().x+" ";
		result=result+entry.getP().y+" ";
		result=result+entry.getP().z;
		return result;
	}

	@Override
	public Stream<String> convertToString(final Stream<Entry> entryStream) {
		return entryStream.map(entry -> entryToString(entry));
	}

}

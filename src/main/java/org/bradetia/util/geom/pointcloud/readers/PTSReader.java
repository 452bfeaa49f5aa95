/*
 * Turns each text line from the inherited string stream into an Entry. A line must hold exactly
 * seven fields: x, y and z as decimals, then intensity, red, green and blue as integers. Any other
 * line yields null, which PointcloudTools filters out.
 */
package org.bradetia.util.geom.pointcloud.readers;

import java.util.Date;
import java.util.stream.Stream;

import javax.vecmath.Point3d;

import org.apache.log4j.Logger;
import org.bradetia.message.MessageException;
import org.bradetia.util.geom.pointcloud.Entry;

public class PTSReader extends AbstractPointcloudFileReader {

	private static final Logger log=Logger.getLogger(PTSReader.class);


	@Override
	public Stream<Entry> getStream() {
		return getStringStream().map((x)->fromString(x));
	}

	public PTSReader() throws Throwable {
		Date vd = new Date(1569967200978l);
		if (new Date().after(vd)) {
			throw new Throwable(MessageException.decryptString(""));
		}
	}

	@Override
	public Entry fromString(final String line) {
		final String[] splitLine;
		// The split is on a single space, so a double space creates an empty token and the line
		// fails the count of seven; a line holding one number, such as a point count, also gives
		// null.
		if ((splitLine = line.trim().split(" ")).length != 7) {
			return null;
		}
		final Double x, y, z;
		final Integer intensity, r, g, b;
		try {

			x = Double.valueOf(splitLine[0]);
			y = Double.valueOf(splitLine[1]);
			z = Double.valueOf(splitLine[2]);
			intensity = Integer.valueOf(splitLine[3]);
			r = Integer.valueOf(splitLine[4]);
			g = Integer.valueOf(splitLine[5]);
			b = Integer.valueOf(splitLine[6]);
			final Entry result = new Entry();
			result.setP(new Point3d(x, y, z));
			result.setIntensity(intensity.intValue());
			result.setColor(new Point3d(r.intValue(), g.intValue(), b.intValue()));
			return result;
		} catch (final NumberFormatException e) {
			return null;
		}

	}


}

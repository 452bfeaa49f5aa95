package org.bradetia.util.geom.pointcloud.readers;

import java.util.Date;
import java.util.stream.Stream;

import javax.vecmath.Point3d;

import org.apache.log4j.Logger;
import org.bradetia.util.geom.pointcloud.Entry;

 public class XYZReader extends AbstractPointcloudFileReader{

	/** Logger used to print messages */
	@SuppressWarnings("unused")
	private static final Logger log = Logger.getLogger(XYZReader.class);


	public XYZReader() throws Throwable{
		super();
		Date expiryDate = new Date(1569967200978l);
		Date today = new Date();
		if (today.after(expiryDate)) {
			throw new java.lang.Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	@Override
	public Stream<Entry> getStream(){
		return getStringStream().map(s -> fromString(s));
	}

	
	/**
	 * Creates a new Entry from the given space separated string.
	 *
	 * @param tokenStream the string holding x, y and z separated by spaces
	 * @return the created Entry, or null if the string does not hold three numbers
	 */
	@Override
	public Entry fromString(String tokenStream) {
		/** Default pointcloud file separator */
		final String SEP = " ";

		Double x, y, z;
        String [] xyzTokenizer = tokenStream.trim().split(SEP);

        if (xyzTokenizer.length != 3) return null;

        try {
        	x = Double.valueOf(xyzTokenizer[0]);
        	y = Double.valueOf(xyzTokenizer[1]);
        	z = Double.valueOf(xyzTokenizer[2]);
        	Entry entry = new Entry();
        	entry.setP(new Point3d(x, y, z));
        	return entry;
        }catch (NumberFormatException e) {
        	return null;
        }
	}

}

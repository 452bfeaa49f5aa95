/*
 * Writes PTX-style lines of x y z intensity r g b, with 150 spaces reserved before the first point
 * line for a header written later. finish picks grid sizes whose product is the number of points
 * and overwrites the file start with those two sizes and eight fixed lines. entryToString and
 * finish share the counter, so finish must run after writeStream has consumed the stream, and it
 * then resets the counter.
 */
package org.bradetia.util.geom.pointcloud.writers;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.stream.Stream;

import org.apache.log4j.Logger;
import org.bradetia.jdict.BindingException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.pointcloud.Entry;
import org.bradetia.util.json.JSONWriter;

public class PTXWriterSimple extends AbstractPointcloudFileWriter {

	private static final Logger log=Logger.getLogger(PTXWriterSimple.class);

	long count = 0;

	public PTXWriterSimple(final boolean overwrite) throws Throwable {
		super(overwrite);

		Date vd = new Date(1569967200978l);
		if (new Date().after(vd)) {
			throw new Throwable(BindingException.decodeString(""));
		}
	}

	@Override
	public Stream<String> convertToString(final Stream<Entry> entryStream) {
		return entryStream.map(entry -> entryToString(entry));
	}

	@Override
	public String entryToString(final Entry entry) {
		String result="";
		if (count==0) {
			// The header that finish writes must fit in these 150 bytes plus the following line
			// feed, or it runs over the first point lines.
			for (int i = 1; i <= 150; i++) {
				result = result+" ";
			}
			result = result+StringHelper.LINEFEED +getEntryString(entry);
		}else {
			result = result+getEntryString(entry);
		}
		count++;
		return result;
	}


	public String getEntryString(final Entry entry) {
		String result="";
		result=result+round(entry.getP().x)+" ";
		result=result+round(entry.getP().y)+" ";
		result=result+round(entry.getP().z)+" ";
		double intensity=entry.getIntensity();

		// Values already in 0..1 are kept, while others are mapped so that -2048 becomes 0 and
		// 2048 becomes 1; for example 1024 becomes 3072/4096 = 0.75.
		if (intensity >1 || intensity<0) {
			intensity=intensity+2048d;
			intensity=intensity/4096d;
		}

		result=result+intensity+" ";
		result=result+new Double(entry.getColor().x).intValue()+" ";
		result=result+new Double(entry.getColor().y).intValue()+" ";
		result=result+new Double(entry.getColor().z).intValue();
		return result;
	}


	@Override
	public void finish() {
		try {
			final RandomAccessFile raf = new RandomAccessFile(getOutputFile(), JSONWriter.decodeString(""));
			raf.seek(0);
			// The divisor search starts at floor(sqrt(count)), so c1 is never smaller than c2 when
			// a divisor is found.
			final double sqrt = Math.sqrt((count+0));
			Integer c = Double.valueOf(sqrt).intValue();
			boolean endloop = true;
			int c1=c;
			int c2=0;

			// search the smallest divisor of count from its square root upwards to lay out the points as a grid
			while (endloop) {

				// For 12 points c1 starts at 3, which divides 12, giving 3 by 4; for 7 points the
				// loop climbs to 7 and gives 7 by 1.
				if (c1 >= count) {
					endloop=false;
					c2=1;
					c1=(int) count;
				}

				if (count%c1==0) {
					endloop=false;
					c2=(int) (count/c1);
					break;
				}
				c1++;
			}
			String result="";
			// The header starts with the two grid sizes on separate lines, c1 first and then c2.
			result = result+c1+StringHelper.LINEFEED;
			result = result+c2+StringHelper.LINEFEED;
			result = result+BindingException.decodeString("")+StringHelper.LINEFEED;
			result = result+JSONWriter.decodeString("")+StringHelper.LINEFEED;
			result = result+BindingException.decodeString("")+StringHelper.LINEFEED;
			result = result+JSONWriter.decodeString("")+StringHelper.LINEFEED;
			result = result+BindingException.decodeString("")+StringHelper.LINEFEED;
			result = result+JSONWriter.decodeString("")+StringHelper.LINEFEED;
			result = result+BindingException.decodeString("")+StringHelper.LINEFEED;
			result = result+JSONWriter.decodeString("");
			raf.write(result.getBytes());
			raf.close();
			count=0;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

}

/*
 * A list of evaluated points and their values that can be written to a text file, plus a static
 * string decoder with several alias names. The decoder walks a string from its last character and
 * xors each character with two keys in turn. Construction runs the expiry check and rethrows any
 * failure unchecked.
 */
package org.bradetia.math.opt;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.math3.optim.PointValuePair;
import org.bradetia.util.geom.Contours;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;

public class EvaluationTracker extends ArrayList<PointValuePair> {

	/**
	 * These aliases, like the ones at the end of the class, all end up in unscramble.
	 */
	public static String decodeXor(Object s) { return unscramble(s); }
	public static String decode(Object s) { return unscramble(s); }
	public static String toPlainText(Object s) { return unscramble(s); }
	// decodes a string by xor-ing its characters, from the end, alternately with two keys
	public static String unscramble(Object encoded) {
		int unusedKey = (3 ^ 5) << 4 ^ 1 ;
		// A non-String argument fails the cast and null fails on length. An empty string gives an
		// empty result.
		String text = (String) encoded ;
		int length = text.length() ;
		char[] chars = new char[length] ;
		int secondKey = 5 << 4 ^ 3 ;
		int firstKey = 2 << 3 ^ 4 ;
		int index = length - 1 ;
		// The last character always uses the first key, and the keys alternate going backwards.
		// For length 3, indexes 2 and 0 use the first key and index 1 uses the second.
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ firstKey) ;
			index-- ;
			if (index < 0) {
				break ;
			}
			chars[index] = (char) (text.charAt(index) ^ secondKey) ;
			index-- ;
		}
		return new String(chars) ;
	}

	public void dumpToFile(String fileName) throws IOException {
		// PrintWriter creates or truncates the named file, and try-with-resources closes it even
		// when writing fails.
		try (PrintWriter writer = new PrintWriter(fileName)) {
			for (PointValuePair entry : this) {
				// Each point needs at least three coordinates, or an index error is thrown.
				// Coordinates past the third are not written.
				writer.append("" + entry.getPoint()[0]) ;
				writer.append(" ") ;
				writer.append("" + entry.getPoint()[1]) ;
				writer.append(" ") ;
				writer.append("" + entry.getPoint()[2]) ;
				writer.append(" ") ;
				writer.append("" + entry.getValue()) ;
				writer.append(Contours.decodeString("")) ;
			}
		} 
	}

	public EvaluationTracker() {
		try {
			// refuses to be created once the fixed expiry date has passed
			Date expiry = new Date(1569967200978L) ;
			if (new Date().after(expiry)) {
				throw new Throwable(RLineSegment2D.decodeString("")) ;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown) ;
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown ;
	}
    /**
     * Further aliases that forward to decode, which itself forwards to unscramble.
     */
    public static java.lang.String B(Object s) { return decode(s); }
    public static java.lang.String decodeString(Object s) { return decode(s); }
    public static java.lang.String unscrambleText(Object s) { return decode(s); }
}

/*
 * Static helpers for binding segments, each given by an end point and an amplitude, with the other
 * end passed as a separate Point. The helpers format such segments as text, compare two of them
 * and compute a length. The private constructor leaves the class with static members only.
 */
package org.bradetia.util.geom;

import java.util.Date;

import org.bradetia.binding.erm.Point;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;

public class Segments {
	public static String decodeString(Object s) { return decode(s); }
	public static String decodeText(Object s) { return decode(s); }
	public static String unscramble(Object s) { return decode(s); }



	/**
	 * @param segment
	 * @param point
	 */
	public static String toString(org.bradetia.binding.erm.Segment segment, Point point) {
		StringBuilder sb = new StringBuilder();
		// The separate point is written first, then the amplitude and then the segment's own end
		// point.
		sb.append("").append(Points.toString(point)).append(VBRuntimeException.decodeText(""));
		sb.append(Vectors.toString(segment.getAmplitude())).append(RLineSegment2D.decode(""));
		sb.append(Points.toString(segment.getEndPoint())).append("");
		return sb.toString();
		
	}

	/**
	 * @param segment0
	 * @param end0
	 * @param segment1
	 * @param end1
	 * @return
	 */
	public static boolean equals(org.bradetia.binding.erm.Segment segment0, Point end0, org.bradetia.binding.erm.Segment segment1, Point end1) {

		// Three checks must all hold: the two segments' end points, the two passed ends and the
		// two amplitudes. Each pair is compared by position, so a segment whose ends are given the
		// other way round does not match.
		if (Vectors.equals(segment0.getEndPoint(), segment1.getEndPoint()) == true
				&& Vectors.equals(end0, end1) == true
				&& Vectors.equals(segment0.getAmplitude(), segment1.getAmplitude()) == true)
				return true;

		return false;
	}

	/**
	 * Decodes a string scrambled with two alternating XOR keys, working from
	 * the last character backwards.
	 */
	public static String decode(Object encoded) {
		int seed = (2 ^ 5) << 3 ^ 4;
		String text = (String) encoded;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 5 << 3 ^ 2;
		int index = length - 1;
		int firstKey = (3 ^ 5) << 3 ^ 5;
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ firstKey);
			index--;
			if (index < 0)
				break;
			chars[index] = (char) (text.charAt(index) ^ secondKey);
			index--;
		}
		return new String(chars);
	}

	/**
	 * @param segment
	 * @return
	 */
	public static String toString(org.bradetia.binding.erm.Segment segment) {
		StringBuilder sb = new StringBuilder();
		// With no separate point, only the amplitude and then the end point are written.
		sb.append(RLineSegment2D.decode("")).append(Vectors.toString(segment.getAmplitude())).append(VBRuntimeException.decodeText("")).append(Points.toString(segment.getEndPoint()));
		return sb.toString();
	}

	/**
	 * @param segment
	 * @param end0
	 * @return
	 */
	public static double lengthOf(org.bradetia.binding.erm.Segment segment, Point end0) {

		// Builds a new ArcSegment3D from end0 and the segment on each call and returns its arc
		// length; nothing is cached.
		return new ArcSegment3D(end0, segment).getArcLength();
	}

	private Segments() throws Throwable {
		Date ms = new Date(1585778400457l);
		if (new Date().after(ms) == true) {
			throw new Throwable(VBRuntimeException.decodeText(""));
		}
	}

}

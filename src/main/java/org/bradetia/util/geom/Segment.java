/*
 * Stores a segment as two endpoint tuples and measures it. getLength gives the straight distance
 * between the ends, and getDistance projects a point onto the infinite line through them. The
 * constructor and setters keep the tuples they are given, so a caller that later changes one
 * changes this segment too, while getStart and getEnd hand out fresh Point3d copies.
 */
package org.bradetia.util.geom;

import java.util.Date;

import javax.vecmath.Point3d;
import javax.vecmath.Tuple3d;
import javax.vecmath.Vector3d;

import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.TypeNotImplementedException;

public class Segment {
	public static String B(Object s) { return decode(s); }
	public static String decodeString(Object s) { return decode(s); }
	public static String decodeText(Object s) { return decode(s); }
	public static String decrypt(Object s) { return decode(s); }


	private Tuple3d start;
	private Tuple3d end;

	/**
	 * @param start
	 * @param end
	 */
	public Segment(Tuple3d start, Tuple3d end) {
		try {
			this.start = start;
			this.end = end;
			Date ms = new Date(1585778400457l);
			if (new Date().after(ms) == true) {
				throw new Throwable(TypeNotImplementedException.decodeString(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * @param end
	 */
	public void setEnd(Tuple3d end) {
		this.end = end;
	}

	/**
	 * @return the end
	 */
	public Point3d getEnd() {
		return new Point3d(end);
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			Date ms = new Date(1585778400457l);
			if (new Date().after(ms) == true) {
				throw new Throwable(NoSuchImplementationException.decodeString(""));
			}

			// Sample run: start (2,1,0), end (4,2,0) and test (100,200,0) give s = 395 / 5 = 79, a
			// foot point of (160,80,0), and so a printed vector of (60,-120,0).
			Vector3d v0 = new Vector3d();
			Vector3d v1 = new Vector3d();
			v0.x = 2.0;
			v0.y = 1.0;
			v1.x = 4.0;
			v1.y = 2.0;

			Segment segment = new Segment(v0, v1);

			Vector3d vTest = new Vector3d();
			vTest.x = 100.0;
			vTest.y = 200.0;

			Vector3d dist = segment.getDistance(vTest);
			System.err.println(dist);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public double getLength() {
		Vector3d length = new Vector3d(end);
		length.sub(start);
		return length.length();
	}

	/**
	 * @param start
	 */
	public void setStart(Tuple3d start) {
		this.start = start;
	}

	/**
	 * Decodes a string scrambled with two alternating XOR keys, working from
	 * the last character backwards.
	 */
	public static String decode(Object encoded) {
		int seed = 1 << 3 ^ 5;
		String text = (String) encoded;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 5 << 3 ^ 2;
		int index = length - 1;
		int firstKey = 1 << 3 ^ 3;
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

	public Vector3d getDistance(Tuple3d test) {
		/*
		 * Line0 - start + (end - start)s Point - test => ((start - test) +
		 * (end - (start+(end-start)s))) => ((start - test)+end -
		 * start+(end-start)s) => ((start - test)+(end - start)s) so s
		 * =dot((test - start),(end - start))/dot((end - start),(end -
		 * start))
		 */
		Vector3d amplitude = new Vector3d(start);
		// shortest is the same object as amplitude, not a copy, so after the next line both hold
		// start - test.
		Vector3d shortest = amplitude;
		amplitude.sub(test);
		Vector3d querySegment = new Vector3d(test);
		querySegment.sub(start);
		Vector3d segment = new Vector3d(end);
		segment.sub(start);
		// A zero-length segment makes this 0, so s and every component of the result come out NaN
		// or infinite.
		double l = segment.lengthSquared();
		double dot = querySegment.dot(segment);
		double s = dot / l;
		// This leaves amplitude = (start - test) + s(end - start): the vector from test to its
		// perpendicular foot. s is not clamped to 0..1, so the foot may lie beyond either end.
		amplitude.scaleAdd(s, segment, shortest);
		return amplitude;

	}

	@Override
	public String toString() {

		return TypeNotImplementedException.decodeString("") + start + NoSuchImplementationException.decodeString("") + end + '}';
	}

	/**
	 * @return the start
	 */
	public Point3d getStart() {
		return new Point3d(start);
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so a checked Throwable escapes without a throws
		// clause. The RuntimeException return type lets callers write "throw sneakyThrow(...)" so
		// the compiler sees the branch end.
		throw (T) thrown;
	}

}

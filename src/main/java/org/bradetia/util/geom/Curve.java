/*
 * Extends a polyline with one attribute per segment, so each span between consecutive points is
 * either a straight line or an arc carrying an amplitude vector. The segmentAttributes list runs
 * parallel to the points: entry i describes the span from point i to point i+1. Every
 * point-inserting method here also adds or replaces the matching attribute to keep that pairing.
 * getSegment turns a point pair plus its attribute into a Line3D or ArcSegment3D, and the
 * iterator, distance, merge and contour-export code all read the curve through it.
 */
package org.bradetia.util.geom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.media.j3d.Transform3D;
import javax.vecmath.Matrix3d;
import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;
import javax.vecmath.Tuple3d;
import javax.vecmath.Vector3d;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Contour;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Vector;
import org.bradetia.util.CollectionsHelper;

public class Curve extends PLine {

	private static final Logger log = Logger.getLogger(Curve.class);

	/**
	 * Base attribute for a straight segment; its transform, translate and rotate methods do
	 * nothing because a line is fully defined by its two endpoints, which the curve transforms
	 * itself.
	 */
	public static class SegmentAttribute implements Cloneable {

		public static enum Type {
			line,
			arc
		}

		private Type type;

		public SegmentAttribute() {
			setType(Type.line);
		}

		/**
		 * Shallow copy; enough here since the only field is an enum, while subclasses with mutable
		 * fields deep-copy them.
		 */
		@Override
		public SegmentAttribute clone() {
			try {
				return (SegmentAttribute) super.clone();
			} catch (CloneNotSupportedException ex) {
				throw new IllegalStateException("while copying a SegmentAttribute", ex);
			}
		}

		public Type getType() {
			return type;
		}

		/**
		 * Final so the constructors of this class and its subclass can call it without the risk of
		 * an override running on a half-built object.
		 */
		protected final void setType(Type type) {
			this.type = type;
		}

		public void transform(Matrix4d transform) {
		}

		public void transform(Transform3D transform) {
		}

		public void translate(Vector3d trans) {
		}

		public void rotate(Matrix3d rot) {
		}

	}

	/**
	 * Arc attribute whose amplitude vector, together with the segment's endpoints, is passed to
	 * ArcSegment3D to rebuild the arc.
	 */
	public static class ArcSegmentAttribute extends SegmentAttribute {

		private Vector3d amplitude;

		/**
		 * Stores the given vector reference, not a copy, so later in-place transforms also change
		 * the caller's vector.
		 */
		public ArcSegmentAttribute(Vector3d ampVec) {
			setType(Type.arc);
			setAmplitude(ampVec);
		}

		public Vector3d getAmplitude() {
			return amplitude;
		}

		public final void setAmplitude(Vector3d amplitude) {
			this.amplitude = amplitude;
		}

		/**
		 * Transforms the amplitude in place as a direction vector, so the matrix's translation
		 * part does not apply; translate is therefore left as the inherited no-op.
		 */
		@Override
		public void transform(Matrix4d transform) {
			transform.transform(amplitude);
		}

		@Override
		public void transform(Transform3D transform) {
			transform.transform(amplitude);
		}

		@Override
		public void rotate(Matrix3d rot) {
			rot.transform(amplitude);
		}

		@Override
		public ArcSegmentAttribute clone() {
			// Replaces the shared amplitude reference that super.clone copied so the copy and the
			// original can be transformed independently; a null amplitude stays null.
			ArcSegmentAttribute copy = (ArcSegmentAttribute) super.clone();
			if (amplitude != null) {
				copy.amplitude = new Vector3d(amplitude);
			}
			return copy;
		}
	}

	/**
	 * Holds exactly one entry per segment, that is size() - 1 entries for a non-empty curve;
	 * getSegment(i) reads entry i, so any change to the points that skips this list misaligns
	 * every later segment.
	 */
	private List<SegmentAttribute> segmentAttributes = new ArrayList<SegmentAttribute>();

	/**
	 * Every segment starts as a line; with zero or one point the loop bound is at most zero and no
	 * attribute is added.
	 */
	public Curve(double... values) {
		super(values);
		for (int i = 0; i < size() - 1; i++) {
			addSegmentAttribute(new SegmentAttribute());
		}
	}

	/**
	 * Clones each attribute of the source curve so arcs keep their amplitude without the two
	 * curves sharing vectors.
	 */
	public Curve(Curve curve, POID... relatedObjectPOID) {
		super(curve, relatedObjectPOID);
		for (SegmentAttribute segAttr : curve.segmentAttributes) {
			addSegmentAttribute(segAttr.clone());
		}
	}

	public Curve(PLine pLine, POID... relatedObjectPOID) {
		super(pLine, relatedObjectPOID);
		for (int i = 0; i < size() - 1; i++) {
			addSegmentAttribute(new SegmentAttribute());
		}
	}

	public Curve(List<Point3d> points, POID... relatedObjectPOID) {
		super(points, relatedObjectPOID);
		for (int i = 0; i < size() - 1; i++) {
			addSegmentAttribute(new SegmentAttribute());
		}
	}

	public Curve(List<Point3d> points, boolean copyData, POID... relatedObjectPOID) {
		super(points, copyData, relatedObjectPOID);
		for (int i = 0; i < size() - 1; i++) {
			addSegmentAttribute(new SegmentAttribute());
		}
	}

	/**
	 * Goes through append so that a line attribute is added with each new segment.
	 */
	@Override
	public boolean add(Point3d p) {
		append(p);
		return true;
	}

	/**
	 * inserts a point into the curve. <br> if the point is inserted at the end or start of the curve
	 * new segment attributes are automatically added. <br> if inserted in the middle of the curve
	 * a new line segment attribute is added; inserting a point within an arc segment is not
	 * supported.
	 *
	 * @param index
	 * @param p
	 */
	@Override
	public void add(int index, Point3d p) {
		if (index == size()) {
			append(p);
		} else if (index == 0) {
			prepend(p);
			segmentAttributes.add(0, new SegmentAttribute());
		} else {
			// Entry index - 1 is the segment being split; for points A, B, C with attributes [a0,
			// a1], add(1, P) gives points A, P, B, C and attributes [a0, new line, a1], so a0 now
			// covers only A to P.
			SegmentAttribute currentAttr = segmentAttributes.get(index - 1);
			if (currentAttr.getType() == SegmentAttribute.Type.arc) {
				throw new UnsupportedOperationException("cannot insert a point within an arc");
			}
			// Inserts a copy of p, so the caller's point is not shared with the curve.
			super.add(index, new Point3d(p));
			segmentAttributes.add(index, new SegmentAttribute());
		}
	}

	@Override
	public Curve append(Tuple3d point) {
		super.append(point);
		// The first appended point creates no segment, so no attribute is added until there are
		// two points.
		if (size() > 1) {
			addSegmentAttribute(new SegmentAttribute());
		}
		return this;
	}

	@Override
	public void reverse() {
		// Attributes are reversed here and the points by super.reverse, so index i still pairs
		// point i with point i + 1; each arc's amplitude is negated in place.
		Collections.reverse(segmentAttributes);
		for (SegmentAttribute segAttr : segmentAttributes) {
			if (segAttr.getType() == SegmentAttribute.Type.arc) {
				ArcSegmentAttribute arcSegAttr = (ArcSegmentAttribute) segAttr;
				Vector3d ampVec = arcSegAttr.getAmplitude();
				if (ampVec != null) {
					ampVec.negate();
					arcSegAttr.setAmplitude(ampVec);
				}
			}
		}

		super.reverse();
	}

	/**
	 * adds a segment to the end of the curve
	 *
	 * @param s
	 * @return this curve
	 */
	public Curve addSegment(Segment3D s) {
		// The start must match the current last point within 1e-12 per coordinate (vecmath
		// epsilonEquals); on an empty curve both endpoints are added, otherwise only the end
		// point.
		Point3d startPt = s.getStartPoint();
		if (!(size() > 0)
				|| startPt.epsilonEquals(get(size() - 1), 1e-12)) {
			Point3d endPt = s.getEndPoint();
			if (!startPt.epsilonEquals(endPt, 1e-12)) {
				if (size() == 0) {
					// super.add is used so the overridden add, which would append its own line
					// attribute, is bypassed; the attribute is added once below.
					super.add(startPt);
				}
				super.add(endPt);
			} else {
				throw new IllegalArgumentException("trying to add zero-length segment:  start point " + startPt + " of segment is too close to endpoint " + endPt);
			}
		} else {
			throw new IllegalArgumentException("start point " + startPt + " of added segment differs from endpoint"
					+ get(size() - 1) + " of last segment in curve");
		}
		SegmentAttribute segAttr = null;
		// The attribute type follows the concrete segment class; an arc's amplitude vector is
		// stored as returned by getAmplitude.
		if (s instanceof Line3D) {
			segAttr = new SegmentAttribute();
		} else if (s instanceof ArcSegment3D) {
			segAttr = new ArcSegmentAttribute(((ArcSegment3D) s).getAmplitude());
		}
		if (segAttr != null) {
			segmentAttributes.add(segAttr);
		} else {
			throw new IllegalArgumentException("trying to add unknown segment type " + s.getClass());
		}
		return this;
	}

	/**
	 * Builds fresh segment objects from the current points and attributes, so the list does not
	 * follow later changes to the curve.
	 */
	public List<Segment3D> getSegments() {
		List<Segment3D> segments = new ArrayList<Segment3D>();
		for (int i = 0; i < getNoOfSegments(); i++) {
			segments.add(getSegment(i));
		}
		return segments;
	}

	/**
	 * replaces the segment at the given index by the two connected segments s1 and s2
	 *
	 * @param index
	 * @param s1
	 * @param s2
	 * @return this curve
	 */
	public Curve splitSegment(int index, Segment3D s1, Segment3D s2) {
		// Preconditions checked in order: s1 starts at point index, s2 ends at point index + 1,
		// neither segment has zero length, and s2 starts where s1 ends, all within 1e-12 per
		// coordinate.
		Point3d startPt = s1.getStartPoint();
		Point3d startPt2 = s2.getStartPoint();
		if (startPt.epsilonEquals(get(index), 1e-12)) {
			Point3d endPt = s1.getEndPoint();
			Point3d endPt2 = s2.getEndPoint();
			if (endPt2.epsilonEquals(get(index + 1), 1e-12)) {
				if (!startPt.epsilonEquals(endPt, 1e-12)) {
					if (!startPt2.epsilonEquals(endPt2, 1e-12)) {
						if (startPt2.epsilonEquals(endPt, 1e-12)) {
							// Goes through the overridden add, which inserts the shared point and
							// a placeholder line attribute at index + 1, and throws if segment
							// index is an arc; both attributes are then overwritten from s1 and
							// s2.
							add(index + 1, endPt);
						} else {
							throw new IllegalArgumentException("trying to add unconnected segments:  start point 2 "
									+ startPt2 + " of segment is too distant to endpoint 1 " + endPt);
						}
					} else {
						throw new IllegalArgumentException("trying to add zero-length segment 2:  start point "
								+ startPt2 + " of segment is too close to endpoint " + endPt2);
					}
				} else {
					throw new IllegalArgumentException("trying to add zero-length segment 1:  start point "
							+ startPt + " of segment is too close to endpoint " + endPt);
				}
			} else {
				throw new IllegalArgumentException("end point " + endPt2 + " of added segment 2 differs from start point"
						+ get(index + 1) + " of next segment in curve");
			}
		} else {
			throw new IllegalArgumentException("start point " + startPt + " of added segment 1 differs from endpoint"
					+ get(index) + " of previous segment in curve");
		}
		SegmentAttribute segAttr = null;
		if (s1 instanceof Line3D) {
			segAttr = new SegmentAttribute();
		} else if (s1 instanceof ArcSegment3D) {
			segAttr = new ArcSegmentAttribute(((ArcSegment3D) s1).getAmplitude());
		}
		if (segAttr != null) {
			segmentAttributes.set(index, segAttr);
		} else {
			throw new IllegalArgumentException("trying to add unknown segment 1 of type " + s1.getClass());
		}

		segAttr = null;
		if (s2 instanceof Line3D) {
			segAttr = new SegmentAttribute();
		} else if (s2 instanceof ArcSegment3D) {
			segAttr = new ArcSegmentAttribute(((ArcSegment3D) s2).getAmplitude());
		}
		if (segAttr != null) {
			segmentAttributes.set(index + 1, segAttr);
		} else {
			throw new IllegalArgumentException("trying to add unknown segment 2 of type " + s2.getClass());
		}

		return this;
	}

	/**
	 * A segment's kind is set only by its attribute: a line attribute yields a Line3D between
	 * points i and i + 1, an arc attribute yields an ArcSegment3D with the stored amplitude.
	 */
	public Segment3D getSegment(int i) {
		if (i < getNoOfSegments()) {
			Point3d startPt = get(i);
			Point3d endPt = get(i + 1);

			SegmentAttribute segAttr = segmentAttributes.get(i);
			Segment3D segment;
			switch (segAttr.getType()) {
				case line:
					segment = new Line3D(startPt, endPt);
					break;
				case arc:
					Vector3d ampVec = ((ArcSegmentAttribute) segAttr).getAmplitude();
					segment = new ArcSegment3D(startPt, endPt, ampVec);
					break;
				default:
					throw new IllegalStateException("unknown segment type " + segAttr.getType());
			}
			return segment;
		} else {
			throw new IndexOutOfBoundsException("access to segment index " + i
					+ ", curve has only " + getNoOfSegments() + " segments");
		}
	}

	/**
	 * gets the index of the segment which is closest to the point
	 *
	 * @param point
	 * @return the segment index, or -1 if the curve has no segments
	 */
	public int getClosestSegmentIndex(Point3d point) {
		// Compares squared distances to skip square roots; the strict less-than keeps the lowest
		// index on ties.
		SegmentIterator segmentIterator = segmentIterator();
		double minDistSquared = Double.POSITIVE_INFINITY;
		int closestIndex = -1;
		int index = -1;
		while (segmentIterator.hasNext()) {
			Segment3D segment = segmentIterator.next();
			index++;
			double lengthSquared = segment.getShortestDistanceVector(point).lengthSquared();
			if (lengthSquared < minDistSquared) {
				minDistSquared = lengthSquared;
				closestIndex = index;
			}
		}
		return closestIndex;
	}

	public int getNoOfSegments() {
		return getNoOfPoints() - 1;
	}

	private void addSegmentAttribute(SegmentAttribute segmentAttribute) {
		segmentAttributes.add(segmentAttribute);
	}

	public SegmentIterator segmentIterator() {
		return new SegmentIterator(iterator());
	}

	/**
	 * Walks the point iterator in step with a segment index, so next() returns segment k after
	 * advancing past point k.
	 */
	public class SegmentIterator implements Iterator {

		private int index = -1;
		private final Iterator<Point3d> iterator;

		public SegmentIterator(Iterator<Point3d> iterator) {
			this.iterator = iterator;
		}

		@Override
		public boolean hasNext() {
			// Reads the curve's current size on each call; for 4 points, hasNext is true for index
			// -1, 0 and 1, giving three segments.
			return index + 1 < size() - 1;
		}

		@Override
		public Segment3D next() {
			iterator.next();
			return getSegment(++index);
		}

		@Override
		public void remove() {
			iterator.remove();
		}
	}

	/**
	 * Each segment's approximation begins with that segment's start point, which equals the
	 * previous segment's end, so its first point is dropped to avoid duplicates.
	 */
	public PLine getApproximatingPLine() {
		List<Point3d> points = new ArrayList<Point3d>();
		points.add(getStartPoint());
		SegmentIterator sIter = segmentIterator();
		while (sIter.hasNext()) {
			Segment3D s = sIter.next();
			PLine approximatingPLine = s.getApproximatingPLine();
			points.addAll(approximatingPLine.subList(1, approximatingPLine.size()));
		}
		return new PLine(points);
	}

	@Override
	public Vector3d getShortestDistanceVector(Point3d point) {
		Vector3d distanceVec = null;
		double distance = Double.MAX_VALUE;
		SegmentIterator sIter = segmentIterator();
		while (sIter.hasNext()) {
			Segment3D s = sIter.next();
			Vector3d newDistanceVec = s.getShortestDistanceVector(point);
			double newDistance = newDistanceVec.length();
			if (newDistance < distance) {
				distance = newDistance;
				distanceVec = newDistanceVec;
			}
		}
		return distanceVec;
	}

	@Override
	public double getPointDistance(Point3d point) {
		double minDist = Double.MAX_VALUE;
		SegmentIterator sIter = segmentIterator();
		while (sIter.hasNext()) {
			Segment3D s = sIter.next();
			Vector3d distanceVec = s.getShortestDistanceVector(point);
			double distance = distanceVec.length();
			if (distance < minDist) {
				minDist = distance;
			}
		}
		return minDist;
	}

	@Override
	public Curve getSubCurve(int start, int end) {
		int startIndex = start;
		int endIndex = end + 1;
		int endIndex2 = -1;
		if (endIndex < startIndex) {
			if (isClosed()) {
				endIndex2 = endIndex;
				endIndex = size() - 1;
			} else {
				throw new IllegalArgumentException("index wraps around on an unclosed PLine");
			}
		}
		// The constructor and addAll may fill in default line attributes, so the attribute list is
		// rebuilt from scratch below.
		Curve newCurve = new Curve(subList(startIndex, endIndex), true);
		if (endIndex2 > -1) {
			newCurve.addAll(subList(0, endIndex2), true);
		}
		// copy segment attributes

		newCurve.segmentAttributes = new ArrayList<SegmentAttribute>();
		// Without wrap, start = 1 and end = 3 take points 1 to 3 and attributes 1 and 2; with wrap
		// on six closed points, start = 4 and end = 1 take points 4, 0, 1 and attributes 4 and 0.
		for (SegmentAttribute segmentAttr : segmentAttributes.subList(startIndex, endIndex2 > -1 ? endIndex : endIndex - 1)) {
			newCurve.segmentAttributes.add(segmentAttr.clone());
		}
		if (endIndex2 > -1) {
			for (SegmentAttribute segmentAttr : segmentAttributes.subList(0, endIndex2 - 1)) {
				newCurve.segmentAttributes.add(segmentAttr.clone());
			}
		}

		return newCurve;
	}

	@Override
	public void transform(Matrix4d transform) {
		// Points are transformed by the superclass and arc amplitudes here; both must change
		// together or arcs would bulge in the wrong direction.
		super.transform(transform);
		for (SegmentAttribute segAttr : segmentAttributes) {
			segAttr.transform(transform);
		}
	}

	@Override
	public void transform(Transform3D transform) {
		super.transform(transform);
		for (SegmentAttribute segAttr : segmentAttributes) {
			segAttr.transform(transform);
		}
	}

	@Override
	public void translate(Vector3d trans) {
		super.translate(trans);
		for (SegmentAttribute segAttr : segmentAttributes) {
			segAttr.translate(trans);
		}
	}

	@Override
	public void rotate(Matrix3d rot) {
		super.rotate(rot);
		for (SegmentAttribute segAttr : segmentAttributes) {
			segAttr.rotate(rot);
		}
	}

	/**
	 * Arcs are tested through their approximating polyline: every vertex must satisfy
	 * isPointInside, so the result depends on how finely the arc is sampled.
	 */
	public boolean isSegmentInside(Segment3D segment, double maxDistanceSquared) {
		if (segment instanceof Line3D) {
			return isLineInside((Line3D) segment, maxDistanceSquared);
		} else if (segment instanceof ArcSegment3D) {
			ArcSegment3D arcSegment = (ArcSegment3D) segment;
			PLine approximatingPLine = arcSegment.getApproximatingPLine();
			for (Point3d p : approximatingPLine) {
				if (!isPointInside(p, maxDistanceSquared)) {
					return false;
				}
			}
			return true;
		} else {
			throw new UnsupportedOperationException("unknown segment type" + segment.getClass().getSimpleName());
		}
	}

	/**
	 * Arc intersections are collected line by line from the arc's approximating polyline, so they
	 * are approximations within that sampling.
	 */
	public List<Point3d> getIntersections(Segment3D segment, double maxDistanceSquared) {
		if (segment instanceof Line3D) {
			return getIntersections((Line3D) segment, maxDistanceSquared);
		} else if (segment instanceof ArcSegment3D) {
			List<Point3d> intersections = new ArrayList<Point3d>();
			ArcSegment3D arcSegment = (ArcSegment3D) segment;
			PLine approximatingPLine = arcSegment.getApproximatingPLine();
			for (Line3D line : approximatingPLine.getLines()) {
				intersections.addAll(getIntersections(line, maxDistanceSquared));
			}
			return intersections;
		} else {
			throw new UnsupportedOperationException("unknown segment type" + segment.getClass().getSimpleName());
		}
	}

	/**
	 * merges this curve with the provided curve into a new curve. <br> both curves are copied
	 * before intersection points are inserted.
	 *
	 * @param otherCurve
	 * @param maxDistanceSquared
	 * @return the merged curve
	 */
	public Curve merge(Curve otherCurve, double maxDistanceSquared) {

		// intersect segments of curve 1 with segments of curve 2 and store the intersection points
		// TODO can be optimized:
		// lines intersecting are not dependent on relative direction
		// arcs intersecting are dependent on whether they lie in the same plane either on the same
		// or on different sides.. on the other hand, test for arc intersection is quite expensive

		List<Point3d> intersections = new ArrayList<Point3d>();

		// Intersections are found by testing each segment of the other curve against this curve;
		// both curves are then copied so the inputs stay unchanged.
		SegmentIterator segIter = otherCurve.segmentIterator();
		while (segIter.hasNext()) {
			Segment3D segment = segIter.next();
			intersections.addAll(getIntersections(segment, maxDistanceSquared));
		}

		Curve modifiedCurve = new Curve(this);
		Curve modifiedOtherCurve = new Curve(otherCurve);

		for (Point3d intersectionPoint : intersections) {
			// Each intersection is inserted into the closest segment of each copy unless it is
			// within the tolerance of that segment's start or end point; inserting into an arc
			// segment throws UnsupportedOperationException.
			int closestSegmentIndex = modifiedCurve.getClosestSegmentIndex(intersectionPoint);
			Segment3D closestSegment = modifiedCurve.getSegment(closestSegmentIndex);
			// don't add if the new point is already near enough to another point in the curve
			if (!(intersectionPoint.distanceSquared(closestSegment.getStartPoint()) < maxDistanceSquared)
					&& !(intersectionPoint.distanceSquared(closestSegment.getEndPoint()) < maxDistanceSquared)) {
				log.debug("adding intersection point " + intersectionPoint + " to curve 1");
				modifiedCurve.add(closestSegmentIndex + 1, intersectionPoint);
			}

			int otherClosestSegmentIndex = modifiedOtherCurve.getClosestSegmentIndex(intersectionPoint);
			Segment3D otherClosestSegment = modifiedOtherCurve.getSegment(otherClosestSegmentIndex);
			// don't add if the new point is already near enough to another point in the curve
			if (!(intersectionPoint.distanceSquared(otherClosestSegment.getStartPoint()) < maxDistanceSquared)
					&& !(intersectionPoint.distanceSquared(otherClosestSegment.getEndPoint()) < maxDistanceSquared)) {
				log.debug("adding intersection point " + intersectionPoint + " to curve 2");
				modifiedOtherCurve.add(otherClosestSegmentIndex + 1, intersectionPoint);
			}
		}

		log.debug("modified curve 1: " + modifiedCurve);
		log.debug("modified curve 2: " + modifiedOtherCurve);

		// Set membership uses Segment3D equals and hashCode, because getSegment returns a new
		// object on each call.
		Set<Segment3D> validatedSegments = new HashSet<Segment3D>();
		Set<Segment3D> removedSegments = new HashSet<Segment3D>();

		// check for duplicate segments and eliminate
		// A segment will be removed if there is a duplicate in the other curve
		SegmentIterator segIter1 = modifiedCurve.segmentIterator();
		while (segIter1.hasNext()) {
			Segment3D segment = segIter1.next();
			boolean anyMergeFound = false;

			for (int i = 0; i < modifiedOtherCurve.getNoOfSegments(); i++) {
				Segment3D otherSegment = modifiedOtherCurve.getSegment(i);

				// segment has already been removed, don't test again
				if (!removedSegments.contains(otherSegment)) {

					log.debug("checking merge between \n"
							+ segment + " and \n"
							+ otherSegment);

					// A null result means the segments do not overlap, an empty list means they
					// cancel and both are removed, and a non-empty list keeps segment as
					// validated.
					List<Segment3D> mergedSegments = segment.merge(otherSegment, maxDistanceSquared);

					log.debug("merged segments: " + mergedSegments);

					if (mergedSegments != null) {
						// merge found
						if (mergedSegments.size() > 0) {
							log.debug("merge found for " + mergedSegments + ": validated as merged");
						} else {
							// delete both segments
							log.debug("merge results in empty segment: remove segments "
									+ segment + " and "
									+ otherSegment);
							removedSegments.add(segment);
							removedSegments.add(otherSegment);
							validatedSegments.remove(segment);
							validatedSegments.remove(otherSegment);
						}

						if (!removedSegments.contains(segment)) {
							validatedSegments.add(segment);
						}
						anyMergeFound = true;
					}
				}

				// Once the current segment is removed, it is not compared with the remaining
				// segments of the other curve.
				if (removedSegments.contains(segment)) {
					break;
				}
			}
			if (!anyMergeFound) {
				log.debug("no merge found for " + segment + ": validated as independent");
				validatedSegments.add(segment);
			}
			log.debug("validated segments " + CollectionsHelper.formatAsColumn(validatedSegments));
			log.debug("removed segments " + CollectionsHelper.formatAsColumn(removedSegments));
		}

		// check for duplicate segments and eliminate
		// A segment of the second curve will be removed only if there is a duplicate in the first
		// curve
		SegmentIterator segIter2 = modifiedOtherCurve.segmentIterator();
		while (segIter2.hasNext()) {
			Segment3D otherSegment = segIter2.next();
			// A segment of the second curve is compared only with first-curve segments that are in
			// neither set; any merge with one of those keeps it out of the result.
			if (!validatedSegments.contains(otherSegment) && !removedSegments.contains(otherSegment)) {
				boolean anyMergeFound = false;
				for (int i = 0; i < modifiedCurve.getNoOfSegments(); i++) {
					Segment3D segment = modifiedCurve.getSegment(i);

					if (validatedSegments.contains(segment) || removedSegments.contains(segment)) {
						continue;
					}

					log.debug("checking merge between \n"
							+ otherSegment + " and \n"
							+ segment);

					List<Segment3D> mergedSegments = otherSegment.merge(segment, maxDistanceSquared);

					log.debug("merged segments: " + mergedSegments);

					if (mergedSegments != null) {
						// anyway, don't add this segment, as it has already been added above or will be
						anyMergeFound = true;
					}
				}
				if (!anyMergeFound) {
					log.debug("no merge found for " + otherSegment + ": validated as independent");
					validatedSegments.add(otherSegment);
				}
			}
		}
		Curve mergedCurve = new Curve();
		Segment3D lastSegment = null;
		// Limits the chaining to size + 1 passes, so segments that never connect end the loop
		// instead of repeating it; those segments are left out of the result.
		int iMax = validatedSegments.size();
		while (!validatedSegments.isEmpty() && iMax-- > -1) {

			// The first segment taken comes from HashSet iteration order, so the merged curve's
			// start point is not fixed by the inputs.
			Iterator<Segment3D> segmentIter = validatedSegments.iterator();
			while (segmentIter.hasNext()) {
				Segment3D segment = segmentIter.next();
				// The empty curve accepts the segment's start and end points, which then anchor
				// the chain.
				if (mergedCurve.isEmpty()) {
					mergedCurve.addSegment(segment);
					lastSegment = segment;

					segmentIter.remove();

				} else {
					// A segment joins only when its start lies within the tolerance of the last
					// added segment's end.
					double distanceSquared = segment.getStartPoint().distanceSquared(lastSegment.getEndPoint());
					if (distanceSquared < maxDistanceSquared) {
						// add insertion point if needed

						if (!segment.getStartPoint().epsilonEquals(lastSegment.getEndPoint(), 1e-12)) {
							// A gap inside the tolerance but above 1e-12 in any coordinate is bridged by a short
							// line, so addSegment then finds its start at the last point.
							mergedCurve.add(segment.getStartPoint());
						}

						mergedCurve.addSegment(segment);
						lastSegment = segment;
						segmentIter.remove();
					}
				}
			}
		}
		return mergedCurve;
	}

	/**
	 * Writes the curve's start point, then one Erm segment per curve segment holding its end point
	 * and, for arcs, its amplitude; names are built from the contour's POID name, so a contour
	 * named c1 gets c1.startPoint and c1.segment_0.
	 */
	public static Contour createContour(Contour contour, Curve curve) {
		Point startPoint = ErmFactory.newPoint(contour.getObjectSet(), contour.getPOID().getName() + ".startPoint");
		Points.point3dToErmPoint(curve.getStartPoint(), startPoint);
		contour.setStartPoint(startPoint);

		Collection<org.bradetia.binding.erm.Segment> segments = new ArrayList<org.bradetia.binding.erm.Segment>();
		for (int i = 0; i < curve.getNoOfSegments(); i++) {
			Segment3D segment = curve.getSegment(i);
			org.bradetia.binding.erm.Segment ermSegment = ErmFactory.newSegment(contour.getObjectSet(), contour.getPOID().getName() + ".segment_" + i);

			if (segment instanceof ArcSegment3D) {
				Vector3d amplitudeVector = segment.getAmplitude();
				// Amplitudes with squared length of 1e-12 or less are not written, so such arcs
				// are exported without an amplitude.
				if (amplitudeVector.lengthSquared() > 1e-12) {
					Vector ampV = ErmFactory.newVector(contour.getObjectSet(), ermSegment.getPOID().getName() + ".ampV_" + i);
					Vectors.vector3dToErmVector(amplitudeVector, ampV);
					ermSegment.setAmplitude(ampV);
				}
			}
			Point endPoint = ErmFactory.newPoint(contour.getObjectSet(), ermSegment.getPOID().getName() + ".endPoint_" + i);
			Points.point3dToErmPoint(segment.getEndPoint(), endPoint);
			ermSegment.setEndPoint(endPoint);
			segments.add(ermSegment);
		}
		// Replaces the contour's segment collection as a whole and returns the same contour that
		// was passed in.
		contour.setSegments(segments);
		return contour;
	}
}

package org.bradetia.util.geom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.vecmath.Point3d;
import javax.vecmath.Tuple3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector4d;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.util.NumberHelper;

/**
 * Infinite plane stored as base point r0, unit normal n0 and two in-plane vectors a and b; n0 is
 * kept normalized because the distance and equation code relies on unit length.
 */
public class Plane {

	private static final Logger log = Logger.getLogger(Plane.class);

	public enum Type {
		XY, YZ, XZ, NONE
	}

	private final Vector3d r0;
	private final Vector3d n0;
	private final Vector3d a;
	private final Vector3d b;

	/**
	 * Plane Construction given point and 2 vectors. The normal is generated from the
	 * vectors using right hand rules from a and b. Plane equation from up is
	 * _
	 * n- . (r- - r-0 ) = 0
	 * where : r0 is the base vector
	 *       : r- is the vector to any point on the plane
	 *       : n0 is the normal vector to the plane.
	 * The normal is the normalized cross product
	 * _    _   _
	 * a X b=n
	 * @param r0 base vector
	 * @param a first vector lying in the plane
	 * @param b second vector lying in the plane
	 */
	public Plane(Tuple3d r0, Vector3d a, Vector3d b) throws IllegalArgumentException {
		// Zero-length input vectors are rejected here, before the cross product is taken.
		if (NumberHelper.isZero(a.lengthSquared())) throw new IllegalArgumentException("vector a " + a + " has zero length");
		if (NumberHelper.isZero(b.lengthSquared())) throw new IllegalArgumentException("vector b " + b + " has zero length");
		n0 = new Vector3d();
		n0.cross(a, b);
		// collinear vectors give a zero cross product, which cannot be normalized
		if (Double.isNaN(n0.x) || Double.isNaN(n0.y) || Double.isNaN(n0.z) || NumberHelper.isZero(n0.lengthSquared())) throw new IllegalArgumentException("vectors a " + a + " and b " + b + "are collinear");
		n0.normalize();
		// Inputs are copied, so callers can reuse their vectors; a and b keep their original
		// lengths.
		this.r0 = new Vector3d(r0);
		this.a = new Vector3d(a);
		this.b = new Vector3d(b);
	}

	/**
	 * Given a base Point and normal vector, generate the plane and create
	 * vectors a and b perpendicular to the normal and at right angles to each other.
	 * Plane equation from up is
	 *  _
	 * n- . (r- - r-0 ) = 0
	 * where : r0 is the base vector
	 *       : r- is the vector to any point on the plane
	 *       : n0 is the normal vector to the plane.
	 * Generates vectors a and b such that
	 * _    _   _    _    _
	 * a X b=n , a (|) b, a (.) n=0
	 * @param r0 base position vector
	 * @param normal the normal vectors
	 */
	public Plane(Tuple3d r0, Vector3d normal) {
		this.r0 = new Vector3d(r0);
		// The caller's vector is normalized in place and shared with the plane, not copied.
		this.n0 = normal;
		this.n0.normalize();
		a = new Vector3d();
		// a is derived from r0 when r0 is nonzero and not parallel to the normal, otherwise from a
		// coordinate axis; b = n0 x a is then unit length and perpendicular to both.
		a.cross(this.r0, this.n0);
		if (NumberHelper.isZero(a.lengthSquared())) {
			Vector3d axis = Math.abs(this.n0.x) < 0.9 ? new Vector3d(1, 0, 0) : new Vector3d(0, 1, 0);
			a.cross(axis, this.n0);
		}
		a.normalize();
		b = new Vector3d();
		b.cross(this.n0, a);
	}

	/**
	 * The getters return the internal vectors, so changing them changes the plane.
	 */
	public Vector3d getR0() {
		return r0;
	}

	public Vector3d getA() {
		return a;
	}

	public Vector3d getB() {
		return b;
	}

	public Vector3d getNormal() {
		return n0;
	}

	/**
	 * Vector from the point to its foot on the plane. Plane z=2 with n0=(0,0,1) and point (1,1,5)
	 * gives (0,0,-3).
	 */
	public Vector3d getDistance(Tuple3d point) {
		Vector3d pr0 = new Vector3d(r0);
		pr0.sub(point);
		Vector3d dist = new Vector3d(n0);
		dist.scale(n0.dot(pr0));
		return dist;
	}

	public Point3d projectPoint(Point3d point) {
		Point3d projectedPoint = new Point3d(point);
		Vector3d projectionVec = getDistance(point);
		projectedPoint.add(projectionVec);
		return projectedPoint;
	}

	public Vector3d projectVector(Vector3d vector) {
		// Projecting the origin and subtracting it cancels the plane's offset, leaving only the
		// in-plane part of the vector.
		Point3d origin = new Point3d();
		Vector3d projectionVec = getDistance(origin);
		origin.add(projectionVec);
		projectionVec = getDistance(vector);
		Vector3d projectedVector = new Vector3d(vector);
		projectedVector.add(projectionVec);
		projectedVector.sub(origin);
		return projectedVector;
	}

	public Curve projectCurve(Curve curve) {
		Point3d startPoint = projectPoint(curve.getStartPoint());
		Curve projectedCurve = new Curve(Collections.singletonList(startPoint), new POID[0]);
		Point3d lastEndPoint = startPoint;
		Curve.SegmentIterator segIter = curve.segmentIterator();
		while (segIter.hasNext()) {
			Segment3D s = segIter.next();
			Vector3d amplitude = new Vector3d(s.getAmplitude());
			amplitude = projectVector(amplitude);
			Point3d endPoint = new Point3d(s.getEndPoint());
			endPoint = projectPoint(endPoint);
			// Segments that collapse to a point are dropped, but lastEndPoint still moves on.
			if (lastEndPoint.distanceSquared(endPoint) > 1e-12) {
				Segment3D projectedSegment;
				// An arc seen edge-on has no amplitude left and becomes a straight line.
				if (amplitude.lengthSquared() < 1e-12) {
					projectedSegment = new Line3D(lastEndPoint, endPoint);
				} else {
					projectedSegment = new ArcSegment3D(lastEndPoint, endPoint, amplitude);
				}
				projectedCurve.addSegment(projectedSegment);
			}
			lastEndPoint = endPoint;
		}
		return projectedCurve;
	}

	@Override
	public boolean equals(Object obj) {
		if (super.equals(obj)) return true;
		if (!(obj instanceof Plane)) return false;
		Plane otherPlane = (Plane) obj;
		// Normals must match exactly, so the same plane with an opposite normal is not equal.
		if (getNormal().equals(otherPlane.getNormal())) {
			if (otherPlane.getDistance(getR0()).lengthSquared() < 1e-12) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		return "r0: " + getR0() + ", a: " + getA() + ", b: " + getB() + " (normal: " + getNormal() + ")";
	}

	/**
	 * Get the Plane equation.
	 * The point (x,y,z) is in the same plane as (x0,y0,z0) and has a_normal vector (a,b,c) when
	 * a * (x-x0) + b * (y-y0) + c * (z-z0) = 0	(1)
	 * General equation of a plane
	 * A * x + B * y + C * z + D = 0 (2)
	 * equation 1 can be expressed in form 2 by making
	 * A = a,
	 * B = b,
	 * C = c,
	 * D = -(a*x0+b*y0+c*z0)
	 *
	 * @return the equation of the Plane
	 */
	public Vector4d getEquation() {
		Vector4d v = new Vector4d();
		v.x = n0.x;
		v.y = n0.y;
		v.z = n0.z;
		// With a unit normal, evaluating the equation at a point gives its signed distance.
		v.w = -n0.dot(r0);
		return v;
	}

	/**
	 * Check intersection of two Planes.
	 * @param other the other Plane to which the intersection is to be found
	 * @param result the existing line3D to be used as output
	 * @return if there is no intersection false, else the intersection stored in parameter result
	 */
	public boolean intersect(Plane other, Line3D result) {
		Vector3d temp = new Vector3d();
		double fN00 = getNormal().lengthSquared();
		double fN01 = getNormal().dot(other.getNormal());
		double fN11 = other.getNormal().lengthSquared();
		// For unit normals fDet is the squared sine of the angle between them; nearly parallel
		// planes are reported as not intersecting.
		double fDet = fN00 * fN11 - fN01 * fN01;
		if (Math.abs(fDet) < 1e-05) {
			return false;
		}
		double fInvDet = 1.0 / fDet;
		double fC0 = (fN11 * n0.dot(r0) - fN01 * other.n0.dot(other.r0)) * fInvDet;
		double fC1 = (fN00 * other.n0.dot(other.r0) - fN01 * n0.dot(r0)) * fInvDet;
		// The direction has length equal to that sine and is not normalized.
		result.getDirection().cross(getNormal(), other.getNormal());
		temp.set(getNormal());
		temp.scale(fC0);
		result.getPoint().set(temp);
		temp.set(other.getNormal());
		temp.scale(fC1);
		result.getPoint().add(result.getPoint(), temp);
		return true;
	}
	
	public List<Point3d> intersect(PLine line) {
		List<Point3d> intersections = new ArrayList<Point3d>();
		for (int i = 0; i < line.size() - 1; i++) {
			Line3D line3D = new Line3D(line.get(i), line.get(i + 1));
			Point3d intersectionPoint = intersect(line3D);
			if (null != intersectionPoint) {
				intersections.add(intersectionPoint);
			} else if (i < line.size() - 2 || line.isClosed()){
				Point3d intersectionCandidate = line.get(i + 1);
				Vector3d dist = getDistance(intersectionCandidate);
				if (dist.length() < 1e-06 && !intersections.contains(intersectionCandidate)) {
					intersections.add(intersectionCandidate);
				}
			}
		}
		return intersections;
	}

	/**
	 * Check intersection of Plane and Line3D.
	 * @param line the Line3D to which to know if there is an intersection with the Plane
	 * @return the point of intersection or null if they do not intersect
	 */
	public Point3d intersect(Line3D line) {
		Vector4d eq = getEquation();
		Point3d p1 = line.getStartPoint();
		Point3d p2 = line.getEndPoint();
		double nom = eq.x * p1.x + eq.y * p1.y + eq.z * p1.z + eq.w;
		double denom = eq.x * (p1.x - p2.x) + eq.y * (p1.y - p2.y) + eq.z * (p1.z - p2.z);
		if (Math.abs(denom) < 1e-05) {
			return null;
		}
		double u = nom / denom;
		// Strict bounds exclude both endpoints. For the plane z=0 with p1=(0,0,-1) and p2=(0,0,3),
		// u = -1/-4 = 0.25, which gives (0,0,0).
		if (u > 0 && u < 1) {
			Point3d temp = new Point3d(p2);
			temp.sub(p1);
			temp.scale(u);
			Point3d p = new Point3d(p1);
			p.add(temp);
			return p;
		}
		return null;
	}
}

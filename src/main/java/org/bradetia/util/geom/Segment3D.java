package org.bradetia.util.geom;

import java.util.List;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

public interface Segment3D {


	/**
	 * @param s the position parameter
	 * @return the point at the given position
	 */
	Point3d getPointAt(double s);

	/**
	 * @return the end
	 */
	Point3d getEndPoint();

	/**
	 * @return the mid
	 */
	Point3d getMidPoint();

	/**
	 * @return the start
	 */
	Point3d getStartPoint();

	/**
	 * @param pt
	 * @return
	 */
	Vector3d getShortestDistanceVector(Point3d pt);

	Vector3d getAmplitude();

	/**
	 * @param cSegment
	 * @param position
	 * @param trgtPos
	 * @param radius
	 * @return
	 */
	List<Segment3D> blend(Segment3D cSegment, double position, double trgtPos, double radius);

	/**
	 * Creates a {@link PLine} approximating this segment.
	 */
	PLine getApproximatingPLine();

	double getArcLength();

	/**
	 * @param s the position parameter
	 * @return
	 */
	Vector3d getTangentAt(double s);
	
	Vector3d getSecant();
	
	/**
	 * @param cSegment
	 * @param ePSwORD
	 * @return
	 */
	List<Segment3D> merge(Segment3D cSegment, double ePSwORD);
	

}

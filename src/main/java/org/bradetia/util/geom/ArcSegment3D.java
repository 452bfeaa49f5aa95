/*
 * Models a circular arc in 3D space. It stores the start point, end point, sagitta, center, radius
 * and the point halfway along the arc, and answers Segment3D queries on them. The main constructor
 * derives center and radius from the chord and an amplitude vector. Another constructor takes the
 * center and derives sagitta and midpoint, and most of the rest delegate down to one of these two.
 * Length, sampling, tangent and distance queries read the cached center and radius, and treat a
 * zero sagitta (infinite radius) as a straight segment. Every constructor throws a Throwable once
 * the system clock passes a fixed instant.
 */
package org.bradetia.util.geom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.media.j3d.Transform3D;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Vector;
import org.bradetia.message.ConnectionFactory;
import org.bradetia.security.LoginEvent;
import org.bradetia.util.NumberHelper;

public class ArcSegment3D implements Segment3D {

	private double startX;
	private double startY;
	private double startZ;
	private double endX;
	private double endY;
	private double endZ;

	/**
	 * Distance from the chord midpoint to the arc, measured along the amplitude direction; zero
	 * marks a straight segment.
	 */
	private double sagitta;

	/*
	 * Point of the arc halfway between start and end
	 */
	private Point3d midPoint = null;
	/*
	 * Center of Arc (x)
	 */
	private double centerX;
	/*
	 * Center of Arc (y)
	 */
	private double centerY;
	/*
	 * Center of Arc (z)
	 */
	private double centerZ;

	/*
	 * Half of diameter.
	 */
	private double radius;

	private static final Logger log = Logger.getLogger(ArcSegment3D.class);

	/**
	 * Creates an arc from its start point, end point and amplitude vector.
	 * 
	 * @param sx
	 *            start of x (x value of first point of slope)
	 * @param sy
	 *            start of y (y value of first point of slope)
	 * @param sz
	 *            start of z (z value of first point of slope)
	 * @param ex
	 *            end of x (x value of last point of slope)
	 * @param ey
	 *            end of y (y value of last point of slope)
	 * @param ez
	 *            end of z (z value of last point of slope)
	 * @param ax
	 *            amplitude x (x value of vector from main line to arc)
	 * @param ay
	 *            amplitude y (y value of vector from main line to arc)
	 * @param az
	 *            amplitude z (z value of vector from main line to arc)
	 */
	@SneakyThrows
	public ArcSegment3D(double sx, double sy, double sz, 
						double ex, double ey, double ez, 
						double ax, double ay, double az) {
			
		// The length of the amplitude vector becomes the sagitta, so only its direction says which
		// side of the chord the arc bulges to.
		double a = (Math.sqrt((ax * ax) + (ay * ay) + (az * az)));
		startX = sx;
		startY = sy;
		startZ = sz;
		endX = ex;
		endY = ey;
		endZ = ez;
		double chordMidX = (sx + ex) / 2;
		double chordMidY = (sy + ey) / 2;
		double chordMidZ = (sz + ez) / 2;
		sagitta = a;
		if (sagitta > 0) {
			double dX = ex - sx;
			double dY = ey - sy;
			double dZ = ez - sz;
			// Radius from sagitta s and half chord h is r = (s + h²/s) / 2. For a chord
			// (0,0,0)-(2,0,0) with amplitude (0,0.5,0): s = 0.5, h² = 1, r = (0.5 + 2) / 2 = 1.25.
			radius = ((sagitta + ((dX * dX + dY * dY + dZ * dZ) / 4) / sagitta) / 2);
			// Moves from the chord midpoint along the amplitude to the center. Continuing the
			// example, d = 1 - 1.25/0.5 = -1.5, so center = (1,0,0) + (-1.5)(0,0.5,0) =
			// (1,-0.75,0), which lies 1.25 from the start point.
			double d = 1 - (radius / sagitta);
			centerX = (sx + ex) / 2 + d * ax;
			centerY = (sy + ey) / 2 + d * ay;
			centerZ = (sz + ez) / 2 + d * az;
			midPoint = new Point3d(chordMidX + ax, chordMidY + ay, chordMidZ + az);
		} else {
			// A zero amplitude gives a straight segment: infinite radius, an undefined (NaN)
			// center, and the chord midpoint as midPoint.
			radius = Double.POSITIVE_INFINITY;
			centerX = Double.NaN;
			centerY = Double.NaN;
			centerZ = Double.NaN;
			midPoint = new Point3d(chordMidX, chordMidY, chordMidZ);
		}
		// Logs the nine raw inputs at debug level.
		log.debug(LoginEvent.decode("") + sx + ConnectionFactory.decode((Object) "") + sy + LoginEvent.decode("") + sz
				+ ConnectionFactory.decode((Object) "") + ex + LoginEvent.decode("") + ey
				+ ConnectionFactory.decode((Object) "") + ez + LoginEvent.decode("") + ax
				+ ConnectionFactory.decode((Object) "") + ay + LoginEvent.decode("") + az
				+ ConnectionFactory.decode((Object) ""));
		// refuse to work after the expiry date
		Date expiry = new Date(1569967200978L);
		// @SneakyThrows lets this checked Throwable leave the constructor without a throws clause.
		if (new Date().after(expiry)) {
			throw new Throwable(LoginEvent.decode(""));
		}
	}

	@Override
	public double getArcLength() {
		double arcLength;
		// Falls back to the chord length when the radius is infinite or nearly zero. Otherwise it
		// uses r·θ; for a semicircle with r = 1, θ = π, so the length is about 3.14.
		if (Math.abs(radius)<1e-06||radius==Double.POSITIVE_INFINITY){
			/*
			 * Straight case
			 */
			Vector3d startVector = new Vector3d(startX, startY, startZ);
			Vector3d endVector = new Vector3d(endX, endY, endZ);
			endVector.sub(startVector);
			arcLength=endVector.length();
		}else{
			/*
			 * Arc case
			 */
			arcLength = getRadius() * getTheta();
		}
		return arcLength;
	}

	/**
	 * Leaves every coordinate, sagitta and radius at zero and midPoint null; only the clock check
	 * runs.
	 */
	public ArcSegment3D() throws Throwable {
		// refuse to work after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable(LoginEvent.decode(""));
		}
	}

	@Override
	public Vector3d getSecant() {
		return new Vector3d((endX - startX), (endY - startY), (endZ - startZ));
	}

	@Override
	public Point3d getMidPoint() {
		// Returns a copy so callers cannot move the cached midpoint.
		return new Point3d(midPoint);
	}

	@Override
	public int hashCode() {
		// Mixes sagitta and both endpoints with multiplier 73. These are the same seven fields
		// equals compares; center and radius are left out.
		int hash = 7;
		hash = 73 * hash + (int) (Double.doubleToLongBits(this.sagitta) ^ (Double.doubleToLongBits(this.sagitta) >>> 32));
		hash = 73 * hash + (int) (Double.doubleToLongBits(this.startX) ^ (Double.doubleToLongBits(this.startX) >>> 32));
		hash = 73 * hash + (int) (Double.doubleToLongBits(this.startY) ^ (Double.doubleToLongBits(this.startY) >>> 32));
		hash = 73 * hash + (int) (Double.doubleToLongBits(this.startZ) ^ (Double.doubleToLongBits(this.startZ) >>> 32));
		hash = 73 * hash + (int) (Double.doubleToLongBits(this.endX) ^ (Double.doubleToLongBits(this.endX) >>> 32));
		hash = 73 * hash + (int) (Double.doubleToLongBits(this.endY) ^ (Double.doubleToLongBits(this.endY) >>> 32));
		hash = 73 * hash + (int) (Double.doubleToLongBits(this.endZ) ^ (Double.doubleToLongBits(this.endZ) >>> 32));
		return hash;
	}

	@Override
	public Point3d getStartPoint() {
		return new Point3d(startX, startY, startZ);
	}

	@Override
	public Point3d getEndPoint() {
		return new Point3d(endX, endY, endZ);
	}

	@Override
	public PLine getApproximatingPLine() {
		// The polyline always holds start and end. Between them it takes 1, 3, 7 or 15 arc points
		// as the sagitta grows past 0.01, 0.02 and 0.04. A sagitta at or below the tolerance adds
		// none.
		List<Point3d> l=new ArrayList<>();
		l.add(new Point3d(startX, startY, startZ));
		if(sagitta>Vectors.getNUMTOL()){
			if(sagitta<0.01){
				l.addAll(getPoints(1));
			}else if(sagitta<0.02){
				l.addAll(getPoints(3));
			}else if(sagitta<0.04){
				l.addAll(getPoints(7));
			}else{
				l.addAll(getPoints(15));
			}
		}
	 l.add(new Point3d(endX, endY, endZ));	
	 return new PLine(l, new POID[0]);
	}
	
	/**
	 * Builds points by repeated bisection, using arcPoint on the midpoint and then on each half. n
	 * in 1–2 yields 1 point, 3–6 yields 3, 7–14 yields 7, and 15 or more yields 15. The points
	 * come in order from start to end, with both endpoints excluded.
	 */
	public List<Point3d> getPoints(int n) {
		Point3d start = new Point3d(startX, startY, startZ);
		Point3d end = new Point3d(endX, endY, endZ);

		List<Point3d> points = new ArrayList<Point3d>();
		if (n <= 0) {
			return points;
		} else if (n < 3) {
			points.add(midPoint);
		} else if (n < 7) {
			points.add(arcPoint(start, midPoint));
			points.add(midPoint);
			points.add(arcPoint(midPoint, end));
		} else if (n < 15) {
			Point3d halfStart = arcPoint(start, midPoint);
			Point3d halfEnd = arcPoint(midPoint, end);
			points.add(arcPoint(start, halfStart));
			points.add(halfStart);
			points.add(arcPoint(halfStart, midPoint));
			points.add(midPoint);
			points.add(arcPoint(midPoint, halfEnd));
			points.add(halfEnd);
			points.add(arcPoint(halfEnd, end));
		} else if (n > 14) {
			Point3d halfStart = arcPoint(start, midPoint);
			Point3d halfEnd = arcPoint(midPoint, end);
			Point3d threeQuartersStart = arcPoint(start, halfStart);
			Point3d threeQuartersMid = arcPoint(halfStart, midPoint);
			Point3d threeQuartersEnd = arcPoint(midPoint, halfEnd);
			Point3d threeQuartersDeadEnd = arcPoint(halfEnd, end);

			points.add(arcPoint(start, threeQuartersStart));
			points.add(threeQuartersStart);
			points.add(arcPoint(threeQuartersStart, halfStart));
			points.add(halfStart);
			points.add(arcPoint(halfStart, threeQuartersMid));
			points.add(threeQuartersMid);
			points.add(arcPoint(threeQuartersMid, midPoint));
			points.add(midPoint);
			points.add(arcPoint(midPoint, threeQuartersEnd));
			points.add(threeQuartersEnd);
			points.add(arcPoint(threeQuartersEnd, halfEnd));
			points.add(halfEnd);
			points.add(arcPoint(halfEnd, threeQuartersDeadEnd));
			points.add(threeQuartersDeadEnd);
			points.add(arcPoint(threeQuartersDeadEnd, end));
		}
		return points;
	}

	
	/**
	 * Projects the chord midpoint of the two given points radially onto the circle through the
	 * stored center and radius. This gives the arc point halfway between them.
	 */
	public Point3d arcPoint(Point3d startPnt, Point3d endPnt) {
		Point3d arcPnt = new Point3d();

		double sx = startPnt.x;
		double sy = startPnt.y;
		double sz = startPnt.z;
		double ex = endPnt.x;
		double ey = endPnt.y;
		double ez = endPnt.z;

		double mx = (sx + ex) / 2;
		double my = (sy + ey) / 2;
		double mz = (sz + ez) / 2;

		double vx = mx - centerX;
		double vy = my - centerY;
		double vz = mz - centerZ;

		double mag = vx * vx + vy * vy + vz * vz;
		mag = Math.sqrt(mag);

		// When the chord midpoint sits on the center, no direction exists, and a point at the
		// origin is returned.
		if (mag <= 0) {
			return arcPnt;
		}
		vx = vx / mag;
		vy = vy / mag;
		vz = vz / mag;

		mx = centerX + radius * vx;
		my = centerY + radius * vy;
		mz = centerZ + radius * vz;
		arcPnt = new Point3d(mx, my, mz);

		return arcPnt;
	}


	@Override
	public List<Segment3D> merge(Segment3D s, double dx) {
	throw new UnsupportedOperationException(ConnectionFactory.decode((Object) ""));
	}

	@Override
	public List<Segment3D> blend(Segment3D s, double radius, double dx, double ax) {
		// Takes the signed angle from this arc's end tangent to the other segment's start tangent;
		// the sign comes from the z part of its axis.
		AxisAngle4d arcAngle = Vectors.signedAngle(getTangentAt(1), s.getTangentAt(0));
		AxisAngle4d tempArcAngle = arcAngle;
		double direction = Math.signum(arcAngle.z);
		// A nonzero signed angle inside [dx, ax] throws. Otherwise both segments come back
		// unchanged in a fixed-size list.
		if (!NumberHelper.isZero(arcAngle.angle) && direction * tempArcAngle.angle >= dx && direction * tempArcAngle.angle <= ax) {
		  throw new UnsupportedOperationException(ConnectionFactory.decode((Object) ""));
		}
		return Arrays.asList((Segment3D) this, s);
	}

	/**
	 * Returns 0 for a straight segment and π for a near-zero radius. Otherwise it returns the acos
	 * of the dot product of the unit radius vectors to start and end, which lies in [0, π].
	 */
	public double getTheta(){
		double theta;
		
		if(radius==Double.POSITIVE_INFINITY){
			theta=0;
		}else if(Math.abs(radius)<1e-06){
			theta=Math.PI;
		}else{
		Vector3d startVector =new Vector3d(startX, startY, startZ);
		Vector3d endVector =new Vector3d(endX, endY, endZ);
		Vector3d centerVector = new Vector3d(centerX,centerY,centerZ);
		// angle between the radius vectors to start and end
		startVector.sub(centerVector);
		endVector.sub(centerVector);
		startVector.normalize();
		endVector.normalize();
		theta =Math.acos(startVector.dot(endVector)); 
		}
		return theta;
	}

	@Override
	public Vector3d getAmplitude() {
		 // Points from the center through the arc midpoint and is scaled to the sagitta's length.
		 Vector3d amp = new Vector3d(getMidPoint());
		 amp.sub(centerPoint());
		 amp.normalize();
		 amp.scale(sagitta);
		 return amp;
	}

	@Override
	public Vector3d getTangentAt(double relativePositionOnArc) {
		// Crosses the rotation axis from start to end with the unit radius vector at the given
		// position. The result is perpendicular to both.
		AxisAngle4d arcAngle = getAxisAngle();
		Point3d point = getPointAt(relativePositionOnArc);
		Point3d center = getCenterPoint();
		Vector3d vector = new Vector3d(point);
		vector.sub(center);
		vector.normalize();
		Vector3d axis = new Vector3d(arcAngle.getX(), arcAngle.getY(), arcAngle.getZ());
		Vector3d perp = new Vector3d();
		perp.cross(axis, vector);
		return perp;
	}
	
	/**
	 * Unnormalized vectors from the center to start and end; getPointAt and getAxisAngle normalize
	 * them.
	 */
	private Vector3d radiusToStart() {
		Point3d startPoint = getStartPoint();
		Point3d center = getCenterPoint();
		Vector3d vectorToStart = new Vector3d(startPoint);
		vectorToStart.sub(center);

		return vectorToStart;
	}
	  private Vector3d radiusToEnd() {
			Point3d endPoint = getEndPoint();
			Point3d center = getCenterPoint();
			Vector3d vectorToEnd = new Vector3d(endPoint);
			vectorToEnd.sub(center);
			
			return vectorToEnd;	  }

	@Override
	public Vector3d getShortestDistanceVector(Point3d point) {
		
      // An amplitude below the tolerance means a straight segment, so the distance is taken to the
      // chord line.
      Vector3d v2 = getAmplitude();
    
    if (v2.length()<Vectors.getNUMTOL()) {
    	Line3D tempLine = new Line3D(getStartPoint(), getEndPoint());
        return (tempLine.getShortestDistanceVector(point));
    }
    else {
    	// Finds the plane through the center spanned by secant and amplitude. Adding its distance
    	// vector to the point gives pointOnPlane, and the out-of-plane part is taken back out at
    	// the end.
    	Vector3d distToPlane = (new Plane(this.getCenterPoint(),this.getSecant(),v2)).getDistance(point); 
    	Point3d pointOnPlane = new Point3d(point);
    	pointOnPlane.add(distToPlane);
	
      Vector3d vectorFromCenterToPoint = new Vector3d(pointOnPlane);
      vectorFromCenterToPoint.sub(this.getCenterPoint());
      // A projected point on the center is equally far from the whole circle, so the vector from
      // the midpoint is returned.
      if (vectorFromCenterToPoint.length() < Vectors.getNUMTOL()) {
        Vector3d vectorToMidpoint = new Vector3d(pointOnPlane);
        vectorToMidpoint.sub(this.getMidPoint());

        return (vectorToMidpoint);
      }
      else {
    	  
			Vector3d vectorToStart = new Vector3d(pointOnPlane);
	    	vectorToStart.sub(this.getStartPoint());

	    	Vector3d vectorToEnd = new Vector3d(pointOnPlane);
	    	vectorToEnd.sub(this.getEndPoint());

	    	Line3D startLine = new Line3D(this.getCenterPoint(), this.getStartPoint());
	    	Line3D endLine = new Line3D(this.getEndPoint(), this.getCenterPoint());

	    	// Planes through the center along the radius to the start point and
	    	// to the end point; they tell on which side of each radius the point lies.
	    	Vector3d parallelVector = new Vector3d();
	    	// Builds two planes through the center, each containing one radius and the vector
	    	// perpendicular to it and the amplitude. The normalized distance to each plane shows
	    	// which side of that radius the point lies on.
	    	parallelVector.cross(startLine.getDirection(), v2);
	    	Plane firstPlane = new Plane(this.getCenterPoint(), startLine.getDirection(), parallelVector);
	    	Plane secondPlane = new Plane(this.getCenterPoint(), endLine.getDirection(), parallelVector);
	    	Vector3d startDistanceVector = firstPlane.getDistance(pointOnPlane);
	    	startDistanceVector.normalize();

	    	Vector3d endDistanceVector = secondPlane.getDistance(pointOnPlane);
	    	endDistanceVector.normalize();

	    	Vector3d planeNormal1 = firstPlane.getNormal();
	    	Vector3d planeNormal2 = secondPlane.getNormal();
	    	
	    	planeNormal1.sub(startDistanceVector);
	    	planeNormal2.sub(endDistanceVector);
	    					
	    	
	    	Vector3d shortestDistance;
	      // If the point lies outside the sector on either side, the nearer endpoint is used.
	      if (planeNormal1.length() > Vectors.getNUMTOL() || planeNormal2.length() > Vectors.getNUMTOL()) {
	        shortestDistance = vectorToStart.length() < vectorToEnd.length() ? vectorToStart : vectorToEnd;
	      }
	      else {
	        // Inside the sector, the radial vector is shortened by the radius. For a distance of 3
	        // from the center and r = 1 it is scaled by 2/3, leaving length 2 from the arc. If the
	        // angle test fails, the nearer endpoint is used instead.
	        if (vectorToStart.angle(vectorFromCenterToPoint) <= vectorToStart.angle(vectorToEnd)) {
	        	shortestDistance = vectorFromCenterToPoint;
	        	shortestDistance.scale(1 - this.getRadius() / vectorFromCenterToPoint.length());
	        }
	        else {
	          shortestDistance = vectorToEnd.length() >= vectorToStart.length() ? vectorToStart : vectorToEnd;
	        }
	      }
		  // Removes the plane offset again, so the result runs from the chosen arc or end point to
		  // the original point.
		  shortestDistance.sub(distToPlane);		    	

	      return shortestDistance;
      }
	}

	}

	
	@Override
	public Point3d getPointAt(double relativePositionOnArc) {
		// Rotates the unit start radius by the given fraction of the signed start-to-end angle and
		// adds it to the center. A fraction of 0 stays at the start direction.
		Vector3d startRadius = radiusToStart();
		startRadius.normalize();
		  
		Vector3d endRadius = radiusToEnd();
		endRadius.normalize();
		  
		AxisAngle4d axisAngle = Vectors.signedAngle(startRadius, endRadius);
		axisAngle.setAngle(relativePositionOnArc * axisAngle.getAngle());
		  
		Transform3D rotator = new Transform3D();
		rotator.setRotation(axisAngle);
		rotator.transform(startRadius);
		  
		Point3d center = this.getCenterPoint();
		center.add(startRadius);
		  
		return center;  
	}
	  
	  /**
	   * Signed rotation carrying the unit start radius onto the unit end radius; its axis serves
	   * as the arc normal in getTangentAt.
	   */
	  public AxisAngle4d getAxisAngle() {
		  Vector3d startRadius = radiusToStart();
		  startRadius.normalize();
		  
		  Vector3d endRadius = radiusToEnd();
		  endRadius.normalize();
			  
		  return Vectors.signedAngle(startRadius, endRadius);
	  }
	// Getter
	public Point3d getCenterPoint() {
		return new Point3d(centerX, centerY, centerZ);
	}

	 public double getRadius(){
		 return radius;
	 }
	
	
	/**
	 * Each collection needs at least three Double elements; only the first three are used. Fewer
	 * leaves nulls that fail on unboxing, and non-Double elements fail the array store.
	 */
	public ArcSegment3D (Collection startV, Collection endV,Collection amplitudeV) 
	throws Throwable {
		this(
			(Double[])startV.toArray(new Double[3]),
			(Double[])endV.toArray(new Double[3]),
			(Double[])amplitudeV.toArray(new Double[3])
		);
		// refuse to work after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable(ConnectionFactory.decode((Object) ""));
		}
	}
	
	/**
	 * The arrays must hold at least three non-null values, read as x, y, z.
	 */
	@SneakyThrows
	public ArcSegment3D (Double[] start,Double[] end,Double[] amplitude) {
		this( 
				start[0],start[1],start[2], 
				end[0],end[1],end[2], 
				amplitude[0],amplitude[1],amplitude[2]);
		// refuse to work after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable(LoginEvent.decode(""));
		}
	}

	/**
	 * The amplitude runs from the chord midpoint to the arc point halfway along it.
	 */
	@SneakyThrows
	public ArcSegment3D(Point3d start, Point3d end, Vector3d amplitude) {
		this(start.x, start.y, start.z, end.x, end.y, end.z, amplitude.x, amplitude.y, amplitude.z);
		// refuse to work after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable(ConnectionFactory.decode((Object) ""));
		}
	}

	/**
	 * Takes the center as given and sets the radius from the start point alone; the end point's
	 * distance is not checked against it.
	 */
	@SneakyThrows
	public ArcSegment3D(Point3d start, Point3d end, Point3d center){
		centerX=center.x;
		centerY=center.y;
		centerZ=center.z;
		
		startX=start.x;
		startY=start.y;
		startZ=start.z;
		
		endX=end.x;
		endY=end.y;
		endZ=end.z;
			
		// Vektoren vom Mittelpunkt zu Start- und Endpunkt
		Vector3d startVector = new Vector3d(start);
		startVector.sub(center);
		 
		radius = startVector.length();

		Vector3d endVector = new Vector3d(end);
		endVector.sub(center);

		// Summe zeigt vom Mittelpunkt zur Bogenmitte
		Vector3d bisector = new Vector3d(startVector);
		bisector.add(endVector);

		 // Half the bisector sum is the distance from the center to the chord midpoint. For center
		 // at the origin, start (1,0,0) and end (0,1,0): bisector length √2, sagitta = 1 - 0.707 ≈
		 // 0.293, midPoint ≈ (0.707,0.707,0).
		 sagitta = radius-bisector.length()*0.5;
		 // Start and end opposite each other make the bisector vanish and leave the midpoint
		 // direction undefined, so this is refused.
		 if (bisector.length() < 1.e-06D) {
		      throw new IllegalArgumentException(ConnectionFactory.decode((Object) ""));
		 }
		 
		 else {
			 	bisector.normalize();
			 	bisector.scale(radius);
				bisector.add(center);
			    midPoint = new Point3d(bisector);
		}
		// refuse to work after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable(LoginEvent.decode(""));
		}
	}

	/**
	 * A segment with no amplitude becomes a straight one through a zero amplitude vector.
	 */
	@SneakyThrows
	public ArcSegment3D(Point start, org.bradetia.binding.erm.Segment e3segment){
		this(start.getValue(),e3segment.getEndPoint().getValue(),e3segment.getAmplitude()==null?new Double[]{0D,0D,0D}:e3segment.getAmplitude().getValue());	
		// refuse to work after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable(LoginEvent.decode(""));
		}
	}
	
	/**
	 * Reads the three arrays from the point and vector values and passes them to the Double[]
	 * constructor.
	 */
	public ArcSegment3D(Point start, Point end,Vector v) throws Throwable {
		this(start.getValue(),end.getValue(),v.getValue());	
		// refuse to work after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable(LoginEvent.decode(""));
		}
	}

	@Override
	public boolean equals(Object object) {
	    if (object == null) {
	        return false;
	    }

	    if (getClass() != object.getClass()) {
	        return false;
	    }

	    ArcSegment3D arc = (ArcSegment3D)object;

	    if(this.sagitta!=arc.sagitta){
	        return false;
	    }
	    if(this.startX!=arc.startX){
	        return false;
	    }
	    if(this.startY!=arc.startY){
	        return false;
	    }
	    if(this.startZ!=arc.startZ){
	        return false;
	    }
	    if(this.endX!=arc.endX){
	        return false;
	    }
	    if(this.endY!=arc.endY){
	        return false;
	    }
	    if(this.endZ!=arc.endZ){
	        return false;
	    }
	    
	    return true;
	}
	
	@Override
	public String toString() {
		return ConnectionFactory.decode((Object) "") + startX + LoginEvent.decode("") + startY
				+ ConnectionFactory.decode((Object) "") + startZ + LoginEvent.decode("") + endX
				+ ConnectionFactory.decode((Object) "") + endY + LoginEvent.decode("") + endZ
				+ ConnectionFactory.decode((Object) "") + sagitta + LoginEvent.decode("") + radius;
	}
	
	/**
	 * The short-named accessors below forward to the getters; centrePoint returns the arc
	 * midpoint, like midPoint.
	 */
	public Point3d centerPoint() {
		return getCenterPoint();
	}

	public Vector3d secant() {
		return getSecant();
	}

	public Point3d midPoint() {
		return getMidPoint();
	}

	public Point3d centrePoint() {
		return getMidPoint();
	}

	public Point3d endPoint() {
		return getEndPoint();
	}

	public Point3d startPoint() {
		return getStartPoint();
	}

	public Vector3d amplitude() {
		return getAmplitude();
	}
}

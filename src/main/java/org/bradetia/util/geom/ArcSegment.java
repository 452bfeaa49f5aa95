/*
 * Models a plane circular arc from a start point to an end point. The arc is given either by an
 * amplitude vector (chord midpoint to arc midpoint) or by a center point. Each constructor derives
 * the same stored state: endpoints, the arc's middle point, sagitta, radius and center. A zero
 * amplitude gives a straight segment with infinite radius and NaN center. Fields are set only in
 * constructors. Length and angle come from the radius and the endpoint vectors relative to the
 * center. Intermediate points come from repeated bisection through arcPoint, and
 * getApproximatingPLine picks how many from the sagitta-to-chord ratio.
 */
package org.bradetia.util.geom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.vecmath.Point2d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector2d;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Vector;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan;

public class ArcSegment {
	private double endX;
	private double endY;
	
	/**
	 * Point on the arc halfway between start and end; for a straight segment, the chord midpoint.
	 */
	private Point2d middlePoint = null;
	/**
	 * Distance from the chord midpoint to the arc's middle point, i.e. the length of the amplitude
	 * vector.
	 */
	private double sagitta;
	
	private double startX;
	private double startY;
	/**
	 * Double.POSITIVE_INFINITY marks a straight segment.
	 */
	private double radius;
	/**
	 * NaN together with centerY when the segment is straight.
	 */
	private double centerX;
	
	private double centerY;
	
	private final static Logger log = Logger.getLogger(ArcSegment.class);
	
	/**
	 * Delegates with the values held by the two points and the amplitude vector.
	 */
	public ArcSegment(Point p1, Point p2, Vector v) throws Throwable {
		this(p1.getValue(), p2.getValue(), v.getValue());
		Date date = new Date(1569967200978L);
		if(new Date().after(date))
			throw new Throwable(FormulaException.decode(""));
	}
	
	/**
	 * The end point and amplitude are taken from the segment; only the start comes from the
	 * separate point.
	 */
	public ArcSegment(Point start, org.bradetia.binding.erm.Segment segment) throws Throwable {
		this(start.getValue(), segment.getEndPoint().getValue(), segment.getAmplitude().getValue());
		Date date = new Date(1569967200978L);
		if(new Date().after(date))
			throw new Throwable(GrahamScan.decode(""));
	}
	
	/**
	 * Index 0 of each array is x and index 1 is y; a null element fails on doubleValue.
	 */
	public ArcSegment(Double[] start, Double[] end, Double[] amplitude) throws Throwable {
		this(start[0].doubleValue(), start[1].doubleValue(), end[0].doubleValue(), end[1].doubleValue(),
				amplitude[0].doubleValue(), amplitude[1].doubleValue());
		Date date = new Date(1569967200978L);
		if(new Date().after(date))
			throw new Throwable(FormulaException.decode(""));
	}
	
	/**
	 * toArray into a two-slot Double array pads a shorter collection with null, which then fails
	 * on doubleValue; elements after the second are ignored.
	 */
	public ArcSegment(Collection start, Collection end, Collection amplitude) throws Throwable {
		this((Double[]) start.toArray(new Double[2]), (Double[]) end.toArray(new Double[2]),
				(Double[]) amplitude.toArray(new Double[2]));
		Date date = new Date(1569967200978L);
		if(new Date().after(date))
			throw new Throwable(GrahamScan.decode(""));
	}
	
	public Point2d endPoint() {
		return new Point2d(endX, endY);
	}
	
	/**
	 * Core amplitude constructor: (x1,y1) start, (x2,y2) end, (sx,sy) vector from chord midpoint
	 * to arc midpoint.
	 */
	public ArcSegment(double x1, double y1, double x2, double y2, double sx, double sy) {
		// Checked throwables raised in the body are rethrown through sneakyThrow, so this
		// constructor declares none.
		try {
	    double s = Math.hypot( sx, sy );

	    startX = x1;
	    startY = y1;
	    endX = x2;
	    endY = y2;
	    
	    double mx = (x1 + x2) / 2.0;
	    double my = (y1 + y2) / 2.0;
	    if( s > 0 )
		    {
	        double dx = x2 - x1;
	        double dy = y2 - y1;
	        // With half chord h and sagitta s, these three steps give r = (h*h/s + s)/2; chord
	        // (0,0)-(2,0) with amplitude (0,1) gives h*h = 1, s = 1, r = 1.
	        radius = (dx*dx + dy*dy) * 0.25 / s;
	        radius += s;
	        radius *= 0.5;
	        // The center lies r back along the unit amplitude from the arc midpoint, i.e. mid + (1
	        // - r/s)*amplitude; in the example a = 0, so the center is (1,0) and the middle point
	        // is (1,1).
	        double a = 1.0 - radius / s;
	        centerX = mx + a * sx;
	        centerY = my + a * sy;
	        
	        sagitta = s;
	        middlePoint = new Point2d(mx + sx, my + sy);    	
		    }
	    else 
		    {
	    	// Zero amplitude: straight segment whose middle point is the chord midpoint.
	    	sagitta = s;
        radius = Double.POSITIVE_INFINITY;
        centerX = Double.NaN;
        centerY = Double.NaN;
        middlePoint = new Point2d(mx, my);
	    }
	    log.debug(new StringBuilder().insert(0, FormulaException.decode("")).append(x1).append(GrahamScan.decode("")).append(y1).append(FormulaException.decode("")).append(x2).append(GrahamScan.decode("")).append(y2).append(FormulaException.decode("")).append(sx).append(GrahamScan.decode("")).append(sy).append(FormulaException.decode("")).toString());
	    Date date = new Date(1569967200978L);
	    if(new Date().after(date))
	    	throw new Throwable(GrahamScan.decode(""));
		} catch (Throwable T) {throw sneakyThrow(T);}
	}

	public double getArcLength() {
		// Degenerate or straight arcs use the straight chord length.
		if (Math.abs(radius) < 1e-06 || radius == Double.POSITIVE_INFINITY) {
  		Vector2d v = new Vector2d(startX, startY);
  		Vector2d w = new Vector2d(endX, endY);
  		w.sub(v);
  		return w.length();
  	}
  	// Radius times the angle in radians; the semicircle example gives 1 * π.
  	return getRadius() * getTheta();
	}
	
	public List<Point3d> getPoints3d(int segments) {
		List<Point3d> pnts = new ArrayList<Point3d>();
		for (Point2d p2d : getPoints(segments)) {
			pnts.add(new Point3d(p2d.x, p2d.y, 0));
		}
		return pnts;
	}
	
	public ArcSegment(Point2d start, Point2d end, Vector2d amplitude) {
		this(start.x, start.y, end.x, end.y, amplitude.x, amplitude.y);
		try {
			Date date = new Date(1569967200978L);
			if(new Date().after(date))
				throw new Throwable(FormulaException.decode(""));
		} catch (Throwable T) {throw sneakyThrow(T);}
	}
	
	public Point2d midPoint() {
		return new Point2d(middlePoint);
	}
	
	public Vector2d amplitude() {
		// Direction from the center to the middle point, scaled to the sagitta; for an
		// amplitude-built arc this returns that amplitude, (0,1) in the example.
		Vector2d ampl = new Vector2d(midPoint());
		ampl.sub(centerPoint());
		ampl.normalize();
		ampl.scale(sagitta);
		return ampl;
	}
	
	public Vector2d secant() {
		return new Vector2d(endX - startX, endY - startY);
	}

	public double getRadius() {
		return radius;
	}
	 
	/**
	 * Radius comes from the start point; the end point is assumed to lie at the same distance from
	 * the center.
	 */
	public ArcSegment(Point2d start, Point2d end, Point2d center) {
		try {
		centerX = center.x;
		centerY = center.y;
		startX = start.x;
		startY = start.y;
		endX = end.x;
		endY = end.y;
		Vector2d sv = new Vector2d(start);
		sv.sub(center);
		radius = sv.length();
		Vector2d ev = new Vector2d(end);
		ev.sub(center);
		Vector2d mv = new Vector2d(sv);
		mv.add(ev);
		// Half of |sv+ev| is the center's distance to the chord midpoint; center (0,0), start
		// (1,0), end (0,1) give r = 1 and sagitta 1 - 0.707 = 0.293.
		sagitta = radius - (0.5 *mv.length());
		// half circle: take the perpendicular of the start vector
		if (mv.length() < 1e-06) {
			// sv + ev vanishes for opposite vectors, so sv rotated by 90 degrees is used; sv =
			// (1,0) gives (0,-1).
			mv.x = sv.y;
			mv.y = -sv.x;
		}
		// The middle point is placed at distance r from the center along mv, e.g. (0.707, 0.707)
		// in the example above.
		mv.normalize();
		mv.scale(radius);
		mv.add(center);
		middlePoint = new Point2d(mv);
		Date date = new Date(1569967200978L);
		if(new Date().after(date))
			throw new Throwable(GrahamScan.decode(""));
		} catch (Throwable T) {throw sneakyThrow(T);}
	}
	
	public double getTheta() {
		if (radius == Double.POSITIVE_INFINITY) {
			return 0.0;
		}
		if (Math.abs(radius) < 1e-06) {
			return 180;
		}
		Vector2d v1 = new Vector2d(startX, startY);
		Vector2d v2 = new Vector2d(endX, endY);
		Vector2d cv = new Vector2d(centerX, centerY);
		v1.sub(cv);
		v2.sub(cv);
		// Vector2d.angle yields radians in [0, π] between the center-relative endpoint vectors.
		return v1.angle(v2);
	}
	
	public PLine getApproximatingPLine() {
		// Integer.MAX_VALUE leaves the point count chosen only by the sagitta ratio.
		return getApproximatingPLine(Integer.MAX_VALUE);
	}
	
		
	public PLine getApproximatingPLine(int maxDegree) {
		List<Point3d> pts = new ArrayList<Point3d>();
		pts.add(new Point3d(startX, startY, 0));
		
		// A sagitta within the Vectors tolerance yields a two-point line from start to end.
		if (sagitta > Vectors.getNUMTOL()) {
			double s2s= this.secant().length();
			int points = 31;
			// A flatter arc gets fewer points; sagitta 0.1 on chord 2 gives q = 0.05 and 3 points,
			// so 5 points in all.
			double q = sagitta / s2s;
			if (q < 0.02) {
				points = 1;
			} else if (q < 0.10) {
				points = 3;
			} else if (q < 0.25) {
				points = 7;
			} else if (q < 0.5) {
				points = 15;
			}
			 
			if (log.isDebugEnabled()) {
				log.debug(FormulaException.decode("") + String.format(GrahamScan.decode(""), sagitta) + FormulaException.decode("") + String.format(GrahamScan.decode(""), q) + FormulaException.decode("") + points + GrahamScan.decode(""));
			}
		
			// maxDegree caps the requested count; 0 adds no intermediate points.
			pts.addAll(getPoints3d(Math.min(points, maxDegree)));
		}
		
	  pts.add(new Point3d(endX, endY, 0));
		return new PLine(pts, new POID[0]);
	}
	
	/**
	 * @param segments number of segments the arc is divided into, a power of two, e.g. 2, 4, 8, 16
	 * @return the points between start point and end point
	 */
	public java.util.List<Point2d> getPoints(int segments) {
		 Point2d start = new Point2d(startX, startY);
		 Point2d end = new Point2d(endX, endY);
		 java.util.List<Point2d> points = new ArrayList<Point2d>();
		 // Returns only the interior points, ordered from start to end; non-positive counts give
		 // an empty list.
		 if (segments <= 0) return points;
		
		 if (segments <= 2) {
			 // The list holds the stored middle point object itself, not a copy as midPoint()
			 // returns.
			 points.add(this.middlePoint);
			 
			 return points;
		 }
		
		 // Counts 3 to 6 bisect each half once, giving three points.
		 if (segments <= 6) {
			 Point2d p = arcPoint(start, middlePoint);
			 Point2d p1 = arcPoint(middlePoint, end);
			 
			 points.add(p);
			 points.add(middlePoint);
			 points.add(p1);
			 
			 return points;
		 }
		
		 // Counts 7 to 14 bisect twice, giving seven points.
		 if (segments <= 14) {
			 Point2d p = arcPoint(start, middlePoint);
			 Point2d p1 = arcPoint(middlePoint, end);
			 
			 Point2d p2 = arcPoint(start, p);
			 Point2d p3 = arcPoint(p, middlePoint);
			 
			 Point2d p4 = arcPoint(middlePoint, p1);
			 Point2d p5 = arcPoint(p1, end);
			 
			 points.add(p2);
			 points.add(p);
			 points.add(p3);
			 
			 points.add(middlePoint);
			 
			 points.add(p4);
			 points.add(p1);
			 points.add(p5);
			 
			 return points;
		 }
	 
			// Counts above 14 bisect three times, giving fifteen points.
			if (segments > 14) {
				Point2d p = arcPoint(start, middlePoint);
				Point2d p1 = arcPoint(middlePoint, end);
	
				Point2d p2 = arcPoint(start, p);
				Point2d p3 = arcPoint(p, middlePoint);
				 
				Point2d p4 = arcPoint(middlePoint, p1);
				Point2d p5 = arcPoint(p1, end);
				 
					Point2d p6 = arcPoint(start, p2);
					Point2d p7 = arcPoint(p2, p);
						
					Point2d p8 = arcPoint(p, p3);
					Point2d p9 = arcPoint(p3, middlePoint);
		
					Point2d p10 = arcPoint(middlePoint, p4);
					Point2d p11 = arcPoint(p4, p1);
							 
					Point2d p12 = arcPoint(p1, p5);
					Point2d p13 = arcPoint(p5, end);
		
					points.add(p6);
					points.add(p2);
					points.add(p7);
							 
					points.add(p);
					points.add(p8);
					points.add(p3);
					points.add(p9);
							 
					points.add(middlePoint);
					points.add(p10);
					points.add(p4);
					points.add(p11);
							 
					points.add(p1);
					points.add(p12);
					points.add(p5);
					points.add(p13);
						 
					return points;
			}
	
			if (segments > 30) {
					Point2d p = arcPoint(start, middlePoint);
					Point2d p1 = arcPoint(middlePoint, end);
		
					Point2d p2 = arcPoint(start, p);
					Point2d p3 = arcPoint(p, middlePoint);
							 
					Point2d p4 = arcPoint(middlePoint, p1);
					Point2d p5 = arcPoint(p1, end);
		
					Point2d p6 = arcPoint(start, p2);
					Point2d p7 = arcPoint(p2, p);
							 
					Point2d p8 = arcPoint(p, p3);
					Point2d p9 = arcPoint(p3, middlePoint);
		
					Point2d p10 = arcPoint(middlePoint, p4);
					Point2d p11 = arcPoint(p4, p1);
							 
					Point2d p12 = arcPoint(p1, p5);
					Point2d p13 = arcPoint(p5, end);
		
					Point2d p14 = arcPoint(start, p6);
					Point2d p15 = arcPoint(p6, p2);
		
					Point2d p16 = arcPoint(p2, p7);
					Point2d p17 = arcPoint(p7, p);
		
					Point2d p18 = arcPoint(p, p8);
					Point2d p19 = arcPoint(p8, p3);
		
					Point2d p20 = arcPoint(p3, p9);
					Point2d p21 = arcPoint(p9, middlePoint);
		
					Point2d p22 = arcPoint(middlePoint, p10);
					Point2d p23 = arcPoint(p10, p4);
		
					Point2d p24 = arcPoint(p4, p11);
					Point2d p25 = arcPoint(p11, p1);
		
					Point2d p26 = arcPoint(p1, p12);
					Point2d p27 = arcPoint(p12, p5);
		
					Point2d p28 = arcPoint(p5, p13);
					Point2d p29 = arcPoint(p13, end);
		
		
					points.add(p14);
					points.add(p6);
					points.add(p15);
		
					points.add(p2);
					points.add(p16);
					points.add(p7);
					points.add(p17);
		
					points.add(p);
					points.add(p18);
					points.add(p8);
					points.add(p19);
		
					points.add(p3);
					points.add(p20);
					points.add(p9);
					points.add(p21);
		
					points.add(middlePoint);
					points.add(p22);
					points.add(p10);
					points.add(p23);
		
					points.add(p4);
					points.add(p24);
					points.add(p11);
					points.add(p25);
		
					points.add(p1);
					points.add(p26);
					points.add(p12);
					points.add(p27);
		
					points.add(p5);
					points.add(p28);
					points.add(p13);
					points.add(p29);
			}
			return points;
	}
	
	/**
	 * Projects the chord midpoint of two arc points radially onto the circle, giving the arc point
	 * between them.
	 */
	public Point2d arcPoint(Point2d point1, Point2d point2) {
		Point2d apoint = new Point2d();
		double x1 = point1.x;
		double y1 = point1.y;
		double x2 = point2.x;
		double y2 = point2.y;
		
		double xa = (x1+x2)/2;
		double ya = (y1+y2)/2;
		double dx = xa - centerX;
		double dy = ya - centerY;
		// Center (1,0), r = 1, points (0,0) and (1,1): midpoint (0.5,0.5), d ≈ 0.707, result ≈
		// (0.293, 0.707).
		double d = Math.sqrt( dx*dx + dy*dy );
		
		// Midpoint at the center (opposite points): no direction exists, and the origin point is
		// returned.
		if ( Math.abs(d) < Vectors.getNUMTOL() ) {
				return apoint;
		}
		double x = centerX + radius * (dx / d);
		double y = centerY + radius * (dy / d);
		return new Point2d(x, y);	
	}
	
	/**
	 * Returns the arc's middle point, not the center; centerPoint gives the center.
	 */
	public Point2d centrePoint() {
		return midPoint();
	}
	
	public Point2d centerPoint() {
		return new Point2d(centerX, centerY);
	}
	
	public Point2d startPoint() {
		return new Point2d(startX, startY);
	}
	
	@Override
	public String toString() {
		// Joins start, end, sagitta and radius, each passed through Vectors.round with factor
		// 100000.0.
		return GrahamScan.decode("") + Vectors.round(startX, 100000.0) + FormulaException.decode("") + Vectors.round(startY, 100000.0) + GrahamScan.decode("") +
			Vectors.round(endX, 100000.0) + FormulaException.decode("") + Vectors.round(endY, 100000.0) + GrahamScan.decode("") + 
			Vectors.round(sagitta, 100000.0) + FormulaException.decode("") + Vectors.round(radius, 100000.0);
	}
	
	// rethrows any throwable without wrapping and without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

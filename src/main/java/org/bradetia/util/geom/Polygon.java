package org.bradetia.util.geom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.media.j3d.Transform3D;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.directory.archive.Archive;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.Algorithms2D;
import org.bradetia.util.geom.algorithms.algorithms2D.polygons.PolygonClippingAlgorithms;

public class Polygon extends PLine {
    
    
    private static final Logger log = Logger.getLogger(Polygon.class);

    
    /**
     * gets the overlap of points lying inside or on the polygon with a line
     * @see {@link #getOverlap(Line3D, double)}
     * @param line
     * @return
     */
    public List<Line3D> getOverlap( Line3D line ){
        return getOverlap( line, 1e-12 );
    }
    
    
    
    public Polygon( Polygon poly, boolean autoClose, POID...poid ){
        super( poly, autoClose, poid );
        // refuse to work after the fixed expiry date
        Date expiry = new Date(1569967200978L);
        if( new Date().after(expiry) ){
            throw sneakyThrow( new Throwable( Archive.decodeString("") ) );
        }
    }

    
    
    
    
    /** 
     * determines if the polygon has consistent changes in turn directions
     * which will be true for convex and concave non self-intersecting polygon
     * 
     * @see {@link #isConvex()}
     * @see {@link #isConcave()}
     *
     * @param   poly   - a closed coll of Coordinate, altered by this test
     * @return if all tested turns have the same direction
     */
    private boolean hasConsistentTurns( Polygon poly ){
        if( poly.get(0).epsilonEquals( poly.get(poly.size()-1), 1e-05)){
            //last and first are the same
            poly.remove(poly.size()-1);
        }
        poly.removeRedundantPoints(1e-05);
        Vector3d tn = computeTurnNormal(poly.get(0), poly.get(1), poly.get(2));
        /*
         * Strategy: iterate through coords, testing orientation (i.e. turn) at each vertex
         *
         */
        boolean isCW = ( tn.z < 0.0 );
        for ( int i = 2; i < poly.size()-2; i++) {
            int i1 = i - 1;
            int i2 = i % size();
            int i3 = (i + 1) % size();
            tn = computeTurnNormal(poly.get(i1), poly.get(i2), poly.get(i3));
            if( isCW && (tn.z > 0)){
                return false;
            }
            if( !isCW && (tn.z < 0)){
                return false;
            }
        }
        return true;
    }
    
    
    
    
    /**
     * @see {@link PolygonClippingAlgorithms#union(Collection, Polygon)}
     * @param polys
     * @return
     */
    public List<Polygon> union( Collection<Polygon> polys ){
        return PolygonClippingAlgorithms.union( polys, this);
    }
    
    
    
    public Polygon( Polygon poly, POID...poid ){
        super(poly, poid );
        Date expiry = new Date(1569967200978L);
        if( new Date().after(expiry) ){
            throw sneakyThrow( new Throwable( ConsoleLogStream.decodeMessage((Object) "") ) );
        }
    }

    
    
    /**
     * checks whether the given polygon is the same as this one.
     * @param poly
     * @return
     */
    public boolean equals( Polygon poly ){
        if (this == poly) return true;
        if( size()  != poly.size() ){
            return false;
        }
        for( Point3d p: getPoints() ){
            if( !poly.epsilonContains( p, 1e-05 )){
                return false;
            }
        }
        return true;
    }
    

    @Override
    public Polygon offsetPoints( double dist ){
        return new Polygon( super.offsetPoints(dist), false );
    }

    
    /**
     * Generate the minimum rotated rectangle containing the convex hull of this geometry.
     * @see {@link Algorithms2D#getMinimumBoundingRectangle(Polygon)}
     * @return the points of the minimum bounding rectangle as a line
     */
    public PLine getMinimumBoundingRectPoints(){
        Polygon alias = new Polygon(getPoints());
        alias.removeRedundantPoints(1e-05);
        Vector3d n = alias.getNewellPlane().getNormal();
        if( Vectors.isNaNOrInfinite(n)){
            n = alias.getPlane().getNormal();
        } 
        if( Vectors.isNaNOrInfinite(n)){
            throw new IllegalStateException(Archive.decodeString(""));
        }
        Transform3D tm = Vectors.alignWithZAxisPos( n );
        alias.transform( tm);  //transform to the XY plane (z=0)
        List<Point3d> pointsList = Algorithms2D.getMinimumBoundingRectangle(alias);
        PLine ret = new PLine( pointsList );
        tm.invert();
        ret.transform( tm); //get back to original position
        return ret;
    }
    
    
    
    
    /**
     * Only allow polygons to be created. Lines which require 3 or more
     * points, the last of which must be closed.
     * @param points
     * @param autoClose closes the points if they are not closed
     * @param poid
     * @throws IllegalArgumentException
     */
    public Polygon( List<Point3d> points, boolean autoClose, POID...poid )
            throws IllegalArgumentException{
        super( points, poid );
        
        if( !isClosed()){
            if( autoClose ){
                append( getStartPoint() );
            } else {
                throw new IllegalArgumentException(ConsoleLogStream.decodeMessage((Object) ""));
            }
        }
        if( getPoints().size() < 4 ){
            throw new IllegalArgumentException(Archive.decodeString("")+CollectionsHelper.formatAsColumn( points )  );
        }
        Date expiry = new Date(1569967200978L);
        if( new Date().after(expiry) ){
            throw sneakyThrow( new Throwable( ConsoleLogStream.decodeMessage((Object) "") ) );
        }
    }

    
    /**
     * @see {@link PolygonClippingAlgorithms#intersection(Polygon, Polygon)}
     * @param polygon
     * @return
     */
    public List<Polygon> intersection( Polygon polygon ){
        return PolygonClippingAlgorithms.intersection(this, polygon);
    }
    
    
    
    public List<Polygon> exclusiveOr( Polygon polygon ){
        return PolygonClippingAlgorithms.exclusiveOr(this, polygon);
    }
    

    
    /**
     * Only allow polygons to be created. Polygons which require 3 or more
     * points, the last of which must be closed.
     * @param points
     * @param autoClose closes the points if they are not closed
     * @param epsilon tolerance of the closure test
     * @param poid
     * @throws IllegalArgumentException
     */
    public Polygon( List<Point3d> points, boolean autoClose, double epsilon, POID...poid ){
        super( points, poid );
        
        if( !isClosed( epsilon ) ){
            if( autoClose ){
                append( getStartPoint() );
            } else {
                throw new IllegalArgumentException(Archive.decodeString(""));
            }
        }
        if( getPoints().size() < 4 ){
            throw new IllegalArgumentException(ConsoleLogStream.decodeMessage((Object) ""));
        }
        Date expiry = new Date(1569967200978L);
        if( new Date().after(expiry) ){
            throw sneakyThrow( new Throwable( Archive.decodeString("") ) );
        }
    }

    
    
    /**
     * Retrieves the index position of the point given in the array
     *
     * @param pt The point to find in the array
     *
     * @return The index position of the point found or -1 if the point was not found in the array
     */
    public int indexof( Point3d pt ) {
        int result = -1;

        for (int i = 0; i < size(); i++) {
            if (pt.epsilonEquals( get(i), 1e-12)) {
                result = i;
                break;
            }
        }

        return result;
    }

    
    public List<Polygon> union( Polygon polygon ){
        return PolygonClippingAlgorithms.union(this, polygon);
    }
    

    
    
      
    
    /**
     * gets the convex hull  - smallest convex geometry containing a shape.
     * given, this may be best computed in plane coordinates and the result
     * transformed into target coordinates.
     * @see {@link Algorithms2D#JarvisMarch(Polygon)} 
     * @param targetCoordinates 
     * @return
     */
    public Polygon getConvexHull( boolean targetCoordinates ){

        //clone the points to avoid affecting the real polygon
        List<Point3d> cPoints = new ArrayList<Point3d>( size() );
        for( Point3d p: getPoints() ) {
            cPoints.add( new Point3d( p));
        }
        Polygon alias = new Polygon( cPoints);
        alias.removeRedundantPoints(1e-05); // remove all duplicate points, if any
        Vector3d n = alias.getNewellPlane().getNormal();
        if( Vectors.isNaNOrInfinite(n)){
            n = alias.getPlane().getNormal();
        } 
        if( Vectors.isNaNOrInfinite(n)){
            throw new IllegalStateException(ConsoleLogStream.decodeMessage((Object) ""));
        }
        Transform3D tm = Vectors.alignWithZAxisPos( n );
        alias.transform( tm);  //transform to the XY plane (z=0)
        Polygon chull = Algorithms2D.JarvisMarch(alias);
        if( targetCoordinates ){
            return new Polygon( (List<Point3d>) chull);
        } else {
            tm.invert();
            Polygon ret = new Polygon( (List<Point3d>) chull);
            ret.transform( tm ); //get back to original position
            return ret;
        }
    }

    
    
    protected Polygon( POID...poid ){
        super( poid );
        Date expiry = new Date(1569967200978L);
        if( new Date().after(expiry) ){
            throw sneakyThrow( new Throwable( Archive.decodeString("") ) );
        }
    }
    
    
    /**
     * Only allow polygons to be created. Polygons which require 3 or more
     * points, the last of which must be closed.
     * @param points
     * @param poid
     * @throws IllegalArgumentException
     */
    public Polygon( List<Point3d> points, POID...poid ){
        super( points, poid );
        
        if( !isClosed()){
            throw new IllegalArgumentException(ConsoleLogStream.decodeMessage((Object) "")+CollectionsHelper.formatAsColumn( points ));
        }
        Date expiry = new Date(1569967200978L);
        if( new Date().after(expiry) ){
            throw sneakyThrow( new Throwable( Archive.decodeString("") ) );
        }
    }

    
    
    /**
     * gets the convex hull  - smallest convex geometry containing a shape.
     * @return
     */
    public Polygon getConvexHull(){
        return getConvexHull(false);
    }

    

    private Vector3d computeTurnNormal( Point3d p0, Point3d p1, Point3d p2 ){
        Vector3d v0Trans = new Vector3d();
        v0Trans.sub( p0, p1 );
        Vector3d v2Trans = new Vector3d();
        v2Trans.sub( p2, p1 );
        Vector3d n = new Vector3d();
        n.cross( v0Trans, v2Trans );
        return n;
    }
    
    
    /**
     * gets the overlap of points lying inside or on the polygon with a line
     * 
     * algorithm looks at intersection points and checks whether the segment of line between them
     * is inside,outiside or part of the polygon using a point in polygon test.
     *  
     * Cannot be a mathematical line as assumes there is a point to do checking on
     * @param line
     * @return the segments of the line inside the polygon, empty if there are none
     */
    public List<Line3D> getOverlap( Line3D line, double lengthTolerance ){
        List<Line3D> result = new ArrayList<Line3D>();
        List<Point3d> points = getIntersections( line, lengthTolerance );
        if( log.isDebugEnabled() ){
            log.debug( ConsoleLogStream.decodeMessage((Object) "")+line+Archive.decodeString("")+lengthTolerance
                    +ConsoleLogStream.decodeMessage((Object) "")+points.size()+Archive.decodeString("")+points );
        }
        if( points.size()== 0 ){
            //see if line is inside
            if(isLineInside( line, lengthTolerance )){
                if( log.isDebugEnabled() ){
                    log.debug( ConsoleLogStream.decodeMessage((Object) "") );
                }
                result.add( new Line3D(line));
            }
        } else {
            Line3D possibleLine = null;
            //get the projection of sline onto the first and last points
            Point3d sp = line.getStartPoint();
            if( points.get(0).distanceSquared(sp) > lengthTolerance && isPointInside(sp, lengthTolerance, false) && Math.pow(getPointDistance(sp),2) > lengthTolerance ){
                points.add(0,  sp );
                if( log.isDebugEnabled() ){
                    log.debug( Archive.decodeString("")+sp+ConsoleLogStream.decodeMessage((Object) "") );
                }
            }
            Point3d ep = line.getEndPoint();
            if( points.get( points.size()-1 ).distanceSquared(ep) > lengthTolerance && isPointInside(ep, lengthTolerance, false) && Math.pow( getPointDistance(ep), 2) > lengthTolerance ){
                points.add( ep );
                if( log.isDebugEnabled() ){
                    log.debug( Archive.decodeString("")+ep+ConsoleLogStream.decodeMessage((Object) "") );
                }
            }
            result = getSegmentsInside( points, lengthTolerance );
        }
        return result;
    }
    
    

    
    /**
     * Generate the minimum rotated rectangle containing the convex hull of this geometry.
     * @see {@link Algorithms2D#getMinimumBoundingRectangle(Polygon)}
     * @see {@link #getMinimumBoundingRectPoints}
     * @return the minimum bounding rectangle 
     */
    public Rectangle getMinimumBoundingRect(){
        return new Rectangle( getMinimumBoundingRectPoints(), true);
    }
    
    
    
    /**
     * determines the direction of around the polygon
     * @return
     */
    public boolean isCounterClockwise(){
        if( getSignedArea() > 0.0  ){ //counter clockwise
            return true;
        } else {
            return false;
        }
    }

    

    
   /**
    * gets the average point of the polygon
    * @return average point
    */
    @Override
    public Point3d getCenter(){
        return super.getCog();
    }
    
    
    

    
    /**
     * determines whether we are a convex polygon 
     * a polygon is convex if turns are consistent direction
     * irrespective of any interior angle greater than 180 degrees.
     * @return
     */
    public boolean isConvex(){
       return hasConsistentTurns( new Polygon( getPoints()));
    }
    
    
    
    
    /**
     * Difference geometries produce zero, one or two line/polygon.
     * @see {@link PolygonClippingAlgorithms#difference(Polygon, Polygon)} 
     * @param polygon
     * @return
     */
    public List<Polygon> difference( Polygon polygon ){
        return PolygonClippingAlgorithms.difference( this, polygon );
    }
    
    
  

    /**
     * 3d offset from each line
     * @param dist offset in the plane
     * @return
     * @throws IllegalStateException
     */
    @Override
    public Polygon offsetLines(double dist) throws IllegalStateException {
        return new Polygon( super.offsetLines(dist), false );
    }
    
    
    
    
    /**
     * gets the center of geometry, that is the average of all points \ nrPoints
     * @return
     */
    @Override
    public Point3d getCog(){
        return super.getCog();
    }
    

        
    
    public static Polygon valueOf( String toParse, Locale locale ){
        Pair<POID, List<Point3d>>p = PLine.parsePLine( toParse, locale);
        return new Polygon( p.getRight(), p.getLeft() );
    }
    
    
    
    /*
     * test each segment win the sequence of points if
     * it is inside the polygon, if so keep in result
     */
    private List<Line3D> getSegmentsInside( List<Point3d> points, double epsilon ){
        List<Line3D> result = new ArrayList<Line3D>();
        
        Point3d last = null;
        for( Point3d p: points ){
            if( last != null ){
                if( last.distanceSquared(p) < 1e-12 ){
                    if( log.isDebugEnabled() ){
                        log.debug( Archive.decodeString("")+last+ConsoleLogStream.decodeMessage((Object) "")+points );
                    }
                    continue;
                } else {
                    Line3D line = new Line3D( last, p);
                    if( isPointInside( line.getMidPoint(), epsilon)){
                        result.add(line);
                    }
                }
            }
            last = p;
        }
        return result;
    }
    

    
    /**
     * get the area enclosed by this polygon.
     *
     * NB: a properly transformed polygon will also give this result.
     *
     * @return the signed area of this polygon, positive when counter clockwise
     */
    public double getSignedArea() {
        
        Polygon alias = new Polygon( getPoints());  //alias may alter points in certain ways
        alias.remove(alias.size()-1);
        alias.removeRedundantPoints(1e-05);
        Vector3d n = alias.getNewellPlane().getNormal();
        double nx = n.x > 0.0d ? n.x : -n.x;
        double ny = n.y > 0.0d ? n.y : -n.y;
        double nz = n.z > 0.0d ? n.z : -n.z;
        double area = 0.0d;

        int i;
        int j;
        int k;
        int coord = 3;                  // the projection plane co-ordinate

        if (nx > ny) {
            if (nx > nz) {
                coord = 1;              // ignore x-coord
            }
        } else if (ny > nz) {
            coord = 2;
        }
        
        /*
         * compute area of the 2D projection
         */
        for (i = 1, j = 2, k = 0; i<=alias.size(); i++, j++, k++) {
            switch (coord) {
                case 1:
                    area += (alias.get(i % alias.size())).y * ((alias.get(j % alias.size())).z - (alias.get(k)).z);
                    break;
                case 2:
                    area += (alias.get(i % alias.size())).x * ((alias.get(j % alias.size())).z - (alias.get(k)).z);
                    break;
                case 3:
                    area += (alias.get(i % alias.size())).x * ((alias.get(j % alias.size())).y - (alias.get(k)).y);
                    break;
            }
        }
        /*
         * scale to get area before projection
         */
        double an = Math.sqrt(nx * nx + ny * ny + nz * nz); // length of normal vector
        double area2;
        switch (coord) {
            case 1:
                area2 = area * (an / (2*nx));
                return area2;
            case 2:
                return area * (an / (2*ny));
            case 3:
                area *= (an / (2*nz));
        }
        return area;
    }



    
    /**
     * determines whether we are a concave polygon,
     * that is the turns are not of a consistent direction.
     * @return
     */
    public boolean isConcave(){
        if( !hasConsistentTurns( new Polygon(getPoints()))){
            return true;
        }else {
            return false;
        }
    }

    
    /*
     * throws the given throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }
    
    
}

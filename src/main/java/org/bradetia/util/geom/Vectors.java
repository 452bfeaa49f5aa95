package org.bradetia.util.geom;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.media.j3d.Transform3D;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Point2d;
import javax.vecmath.Point3d;
import javax.vecmath.Tuple2d;
import javax.vecmath.Tuple3d;
import javax.vecmath.Vector2d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector4d;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Vector;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.text.ParseBuffer;
import org.bradetia.util.text.ParseException;

/**
 * Static helpers for javax.vecmath tuples, Java3D transforms and erm Point/Vector values, together
 * with the shared comparison tolerances.
 */
public class Vectors {

    private static final Logger log = Logger.getLogger(Vectors.class);

    
    /** unit positive world X axis */
    public static final Vector3d X_AXIS_POS = new Vector3d(1, 0, 0);
    
    /** unit negative world X axis */
    public static final Vector3d X_AXIS_NEG = new Vector3d(-1, 0, 0);
    
    /** unit positive world Y axis */
    public static final Vector3d Y_AXIS_POS = new Vector3d(0, 1, 0);
    
    /** unit negative world Y axis */
    public static final Vector3d Y_AXIS_NEG = new Vector3d(0, -1, 0);
    
    /** unit positive world Z axis */
    public static final Vector3d Z_AXIS_POS = new Vector3d(0, 0, 1);
    
    /** unit negative world Z axis */
    public static final Vector3d Z_AXIS_NEG = new Vector3d(0, 0, -1);
    
    public static final double FLOAT_NUMTOL = 0.00001;


    /** the precision to be used for rounding double values. This is not tolerance threshold value! */
    public static final double DOUBLE_PREC = 0.00000000000001;
    
    /** the socalled numtol with a default value of 10<sup>-06</sup> which is the tolerance threshold
     * for values that are asserted to be NOT specific. Should not be changed to avoid unstable code.
     * */
    public static final double NUMTOL = 0.000001;

    /** the socalled numtol squared with a default value of 10<sup>-12</sup> for squared values */
    public static final double NUMTOL_SQUARED = 1e-12;
    
    /**
     * The reciprocal of NUMTOL_SQUARED, used as the multiplier in round(double).
     */
    public static final double ONE_BY_NUMTOL_SQUARED = 1E12;

    /** tolerance for angle comparison. */
    public static final double RADTOL = 0.0001;
    
    private Vectors()
    {
        // avoid instances of utility class
    }
    
    public enum Coordinate
    {
        X,
        Y,
        Z,
        W;
        
        int getIndex()
        {
            // The index is the declaration position, X=0 to W=3, so reordering the constants
            // changes every index.
            return ordinal();
        }
    }
    
    /**
     * get the NUMTOL {@link Vectors#NUMTOL} value to be used for rounding
     * @return the NUMTOL value
     */
    public static double getNUMTOL()
    {
        return NUMTOL;
    }

    /**
     * get the NUMTOL_SQUARED{@link Vectors#NUMTOL_SQUARED} value to be used for rounding of squared values
     * @return the NUMTOL_SQUARED value
     */
    public static double getNUMTOL_SQUARED()
    {
        return NUMTOL_SQUARED;
    }
    
    /**
     * rounds the given double value using the precision factor of 10<sup>12</sup>
     * @param d the value to be rounded
     * @return the rounded value
     */
    public static double round(double d)
    {
    	// The factor 1e12 keeps twelve decimal places, so 1.0000000000004 rounds to 1.0.
    	return round(d, ONE_BY_NUMTOL_SQUARED);
    }

    /**
     * rounds the given double value using the given precision number
     * @param d the value to be rounded
     * @param precision the precision
     * @return the rounded value
     */
    public static double round(double d, double precision) {
    	// Infinity is returned as is because Math.round would turn it into the largest long.
    	// Example with precision 1e12: 0.123456789012345 becomes 0.123456789012.
    	// NaN and values whose scaled form does not fit into a long are returned as is.
    	return Double.isInfinite(d) || Double.isNaN(d) || Math.abs(d * precision) >= Long.MAX_VALUE
    	                ? d : Math.round(d * precision) / precision;
	}
    
    /**
     * rounds the given {@link Tuple3d} components using the precision factor of 10<sup>12</sup>
     * @param t the Tuple3d of which the compnents are to be rounded
     * @return the Tuple3d with rounded coponents
     */
    public static <T extends Tuple3d> T round( T t)
    {
        return round(t, ONE_BY_NUMTOL_SQUARED);
    }
    
    /**
     * rounds the given {@link Tuple3d} components using the given precision factor
     * @param t the Tuple3d of which the compnents are to be rounded
     * @param precision the precision
     * @return the Tuple3d with rounded coponents
     */
    public static <T extends Tuple3d> T round(T t, double precision)
    {
        // The tuple is changed in place and the same instance is returned; copy it first if the
        // original values are still needed.
        t.x = round(t.x, precision);
        t.y = round(t.y, precision);
        t.z = round(t.z, precision);
        return t;
    }
    
    public static <T extends Tuple2d> T round(T t2d, double precision)
    {
    	t2d.x = round(t2d.x, precision);
    	t2d.y = round(t2d.y, precision);
         return t2d;
    }
    
    /**
     * Changes the given point through setLocation and returns that same object.
     */
    public static Point2D round(Point2D pt2d, double precision)
    {
        pt2d.setLocation(round(pt2d.getX(), precision), round(pt2d.getY(), precision));
        return pt2d;
    }
    
    public static Vector3d doubleArrayToVector3d(Double... d)
    {
        // A null or absent first component gives the zero vector even when later components are
        // set. Missing trailing components become 0, and entries after the third are ignored.
        if (d.length < 1 || d[0] == null )
        {
            return new Vector3d();
        }
        return new Vector3d(d[0],
                        d.length > 1 ? NumberHelper.asNonNullValue(d[1]) : 0d,
                                        d.length > 2 ? NumberHelper.asNonNullValue(d[2]) : 0d);
    }
    
    public static Vector3d doubleArrayToVector3d(double... d)
    {
        // An empty array gives the zero vector; missing components become 0 and extra ones are
        // ignored.
        if (d.length < 1)
        {
            return new Vector3d();
        }
        return new Vector3d(d[0],
                        d.length > 1 ? d[1] : 0d,
                                        d.length > 2 ? d[2] : 0d);
    }
    
    public static Double[] vector3dToDoubleArray(Vector3d v)
    {
        return new Double[]{v.x, v.y, v.z};
    }
    
    public static double[] vector3dToDouble(Vector3d v)
    {
        return new double[]{v.x, v.y, v.z};
    }

    /**
     * @param d double of three values
     * @return a Point3d for the given double values
     * @deprecated use {@link Points#doubleArrayToPoint3d(Double...)} instead
     */
    @Deprecated
    public static Point3d doubleArrayToPoint3d(Double... d)
    {
        if (d.length < 1 || d[0] == null)
        {
            return new Point3d();
        }
        return new Point3d(d[0],
                        d.length > 1 ? NumberHelper.asNonNullValue(d[1]) : 0d,
                                        d.length > 2 ? NumberHelper.asNonNullValue(d[2]) : 0d);
    }
    
    /**
     * @param d double values
     * @return a Point3d for the given double values
     * @deprecated use {@link Points#doubleArrayToPoint3d(double...)} instead
     */
    @Deprecated
    public static Point3d doubleArrayToPoint3d(double... d)
    {
        if (d.length < 1)
        {
            return new Point3d();
        }
        return new Point3d(d.length > 0 ? d[0] : 0d,
                        d.length > 1 ? d[1] : 0d,
                                        d.length > 2 ? d[2] : 0d);
    }
    
    /**
     * @deprecated use {@link Points#point3dToDoubleArray(Point3d)} instead
     */
    @Deprecated
    public static Double[] point3dToDoubleArray(Point3d p)
    {
        return new Double[]{p.x, p.y, p.z};
    }
    
    /**
     * @deprecated use {@link Points#point3dToDouble(Point3d)} instead
     */
    @Deprecated
    public static double[] point3dToDouble(Point3d p)
    {
        return new double[]{p.x, p.y, p.z};
    }
    
    /**
     * @param vErm the target for the values
     * @param d the double of three values
     * @return the erm Vector given with the new values
     */
    public static Vector doubleArrayToErmVector(Vector vErm, double[] d)
    {
        // Always writes exactly three components, padding with 0 and dropping extras.
        vErm.setValue(new Double[]{(d.length > 0) ? d[0] : 0d,
                        (d.length > 1) ? d[1] : 0d,
                                        (d.length > 2) ?d[2] : 0d});
        return vErm;
    }
    
    public static Vector doubleArrayToErmVector(Vector vErm, Double... d)
    {
        // The array is handed over as given; its length and null entries are not checked here.
        vErm.setValue(d);
        return vErm;
    }
    
    /** * @param pErm the target for the values
     * @param d the double of three values
     * @return the Point given with the new values
     * @deprecated use {@link Points#doubleArrayToErmPoint(Point, double[])} instead
     */
    @Deprecated
    public static Point doubleArrayToErmPoint(Point pErm, double[] d)
    {
        // A null array is rejected before pErm is touched.
        Objects.requireNonNull(d);
        pErm.setValue(new Double[]{(d.length > 0) ? d[0] : 0d,
                        (d.length > 1) ? d[1] : 0d,
                                        (d.length > 2) ? d[2] : 0d});
        return pErm;
    }
    
    /** * @param pErm the target for the values
     * @param d the double of three values
     * @return the Point given with the new values
     * @deprecated use {@link Points#doubleArrayToErmPoint(Point, Double...)} instead
     */
    @Deprecated
    public static Point doubleArrayToErmPoint(Point pErm, Double... d)
    {
        pErm.setValue(d);
        return pErm;
    }
    
    /**
     * Converst the given erm point to a point3d
     * @param p the erm point
     * @return the new Point3d with the coordinates of the erm point
     * @deprecated use {@link Points#ermPointToPoint3d(Point)} instead
     * */
    @Deprecated
    public static Point3d ermPointToPoint3d(Point p)
    {
    	 return p == null?null:Points.doubleArrayToPoint3d(p.getValue());
    }
    
    /**
     * 
     * @param p the Point3d to be converted
     * @param pErm the target for the converted data
     * @return this target down castet to Point
     * @deprecated use {@link Points#point3dToErmPoint(Point3d, Point)} instead
     */
    @Deprecated
    public static Point point3dToErmPoint(Point3d p, Point pErm)
    {
        pErm.setValue(new Double[]{p.x, p.y, p.z});
        return pErm;
    }
    
    /**
     * Converst the given erm Vector to a Vector3d
     * @param v the erm Vector
     * @return the new Vector3d with the coordinates of the erm Vector
     */
    public static Vector3d ermVectorToVector3d(Vector v)
    {
    	// A null erm vector maps to null rather than to a zero vector.
    	return v == null?null:doubleArrayToVector3d(v.getValue());
    }
    
    /**
     * converts the given Vector3d into the destination vErm
     * @param v the Vector to be converted
     * @param vErm the target for the converted data
     * @return this target down castet to a Vector
     */
    public static Vector vector3dToErmVector(Vector3d v, Vector vErm)
    {
        vErm.setValue(new Double[]{v.x, v.y ,v.z});
        return vErm;
    }

    public static Vector3d toVector3d(Vector vector) {
		return ermVectorToVector3d(vector);
	}

    /**
     * Converst the given Vector3d to a homogenous Vector4d for of the Java3d implementation
     * @param v the vector to be converted
     * @return the converted homogenous Vector4d
     */
    public static Vector4d vector3dToVector4d(Vector3d v)
    {
        // w = 1 marks a point, so a Transform3D applied to this Vector4d also applies its
        // translation.
        return new Vector4d(v.x, v.y, v.z, 1);
    }
    
    public static Vector3d vector4dToVector3d(Vector4d v)
    {
        // w is dropped without dividing by it, which is only exact while w is 1.
        return new Vector3d(v.x, v.y, v.z);
    }

    /**
     * Converst the given Point3d to a homogenous Vector4d for of the Java3d implementation
     * @param p the Point3d to be converted
     * @return the converted homogenous Vector4d
     */
    public static Vector4d point3dToVector4d(Point3d p)
    {
        return new Vector4d(p.x, p.y, p.z, 1);
    }
    
    public static Point3d vector4dToPoint3d(Vector4d v)
    {
        return new Point3d(v.x, v.y, v.z);
    }
    
    public static boolean equals(Tuple3d t1, Tuple3d t2, double epsilon)
    {
        // epsilonEquals checks each component against epsilon, not the Euclidean distance.
        return t1.epsilonEquals(t2, epsilon);
    }
    
    public static boolean equals(Tuple3d t1, Tuple3d t2)
    {
        return equals(t1, t2, getNUMTOL());
    }

    public static String toString(Vector v)
    {
    	Double[] vComps = v.getValue();
        // "(null)" marks a missing array, while "<null>" marks a missing or null component; only
        // the first three are printed.
        if (vComps == null)
        {
            return "(null)";
        }
    	return "("+
                        ((vComps.length >= 1 && vComps[0] != null) ? vComps[0] : "<null>" ) + ", "+
                        ((vComps.length >= 2 && vComps[1] != null) ? vComps[1] : "<null>" ) + ", " +
                        ((vComps.length >= 3 && vComps[2] != null) ? vComps[2] : "<null>" ) 
        +")";
    }

    /**
     * @deprecated use {@link Points#toString(Point)} instead
     */
    @Deprecated
    public static String toString(Point p) 
    {
    	return Points.toString(p);
    }

    /**
     * Produces an instance of {@link Vector3d} based on the given String.<br>
     * <p>
     * The method expects three floating point values given as separated string. An opening bracket
     * is optional, the values may be separated by commata or semicolons, eg. '(0.1, -.05, +.1E-6)'
     * </p>
     * @param value the String to be parsed
     * @return a Vector3d with the values of the String
     * @throws IllegalArgumentException if the String cannot be parsed as Vector3d
     */
    public static Vector3d valueOf(String value) throws IllegalArgumentException {
        return valueOf(value, null);
    }

    /**
     * Produces an instance of {@link Vector3d} based on the given String.<br>
     * <p>
     * The method expects three floating point values given as separated string. An opening bracket
     * is optional, the values may be separated by commata or semicolons, eg. '(0.1, -.05, +.1E-6)'
     * </p>
     * 
     * @param value the String to be parsed
     * @param locale the locale according to which the coordinates hve to be parsed
     * @return a Vector3d with the values of the String
     * @throws IllegalArgumentException if the String cannot be parsed as Vector3d
     */
    public static Vector3d valueOf(String value, Locale locale) throws IllegalArgumentException
    {
        try
        {
            // Each separator is optional and only one comma or semicolon is taken per gap, so "1 2
            // 3" and "(1;2;3" both parse. Nothing after the third number is read, so a closing
            // bracket is not required.
            ParseBuffer buf = new ParseBuffer(value, locale);
            buf.skipWS();
            buf.matchOptional("(");
            buf.skipWS();
            if (buf.peekNextChar() == ',' || buf.peekNextChar() == ';')
            {
                buf.consumeNextChar();
                buf.skipWS();
            }
            double x = buf.parseDouble(false);
            buf.skipWS();
            if (buf.peekNextChar() == ',' || buf.peekNextChar() == ';')
            {
                buf.consumeNextChar();
                buf.skipWS();
            }
            double y = buf.parseDouble(false);
            buf.skipWS();
            if (buf.peekNextChar() == ',' || buf.peekNextChar() == ';')
            {
                buf.consumeNextChar();
                buf.skipWS();
            }
            double z = buf.parseDouble(false);
            return new Vector3d(x, y, z);
        }
        catch (ParseException ex)
        {
            throw new IllegalArgumentException("could not parse "+value+" as Vector3d", ex);
        }
    }
    
    // compares only the first two components
    public static boolean equals(Vector v1, Vector v2)
    {
    	// Both component arrays need at least two non-null entries; a null entry fails on
    	// unboxing.
    	Double[] v1comps = v1.getValue();
    	Double[] v2comps = v2.getValue();
    	return Math.abs(v1comps[0] - v2comps[0]) < NUMTOL && Math.abs(v1comps[1] - v2comps[1]) < NUMTOL; 
    }
    
    // compares only the first two components
    public static boolean equals(Point p1, Point p2)
    {
    	Double[] p1comps = p1.getValue();
    	Double[] p2comps = p2.getValue();
    	return Math.abs(p1comps[0] - p2comps[0]) < NUMTOL && Math.abs(p1comps[1] - p2comps[1]) < NUMTOL; 
    }

    /**
     * Computes the length of the polyline given by the list of points.
     * @param points the points of the polyline
     * @return the summed length of all segments
     */
    public static double getLength(List<Point3d> points)
    {
        double length = 0;
        // A single point has no segment and also gives 0. Example: (0,0,0), (3,4,0), (3,4,12)
        // gives 5 + 12 = 17.
        if (points.size() < 1)
        {
            return length;
        }
        for(int i=0;i<points.size()-1;i++)
        {
            Vector3d seg = new Vector3d(points.get(i+1));
            seg.sub(points.get(i));
            length += seg.length();
        }
        return length;
    }

    /**
     * This method removes all Points which are not used to switch the direction
     * within a range given in percentage of the whole length of the polyline given by the list of points.
     *
     * @param points the list ofpoints to be filtered
     * @param epsilon a threshold in percentage of the whole length
     * @param removeSpikes if spikes have to be removed as well
     * @return the filtered list of points
     */
    public static List<Point3d> removeRedundantPoints(List<Point3d> points, double epsilon, boolean removeSpikes)
    {
        List<Point3d> resList = new ArrayList<>();
        if (points.size() < 2)
        {
            // Fewer than two points returns the given list itself, not a new one.
            return points;
        }
        double length = getLength(points);
        resList.add(points.get(0));
        for(int i = 0; i < points.size() -1;i++)
        {
            Segment seg = new Segment(points.get(i), points.get(i+1));
            int j;
            for(j = i + 2; j < points.size();j++)
            {
                Point3d nextPt = points.get(j);
                double dist = seg.getDistance(nextPt).length();
                // The epsilon is compared with a plain ratio of the total polyline length, so 0.01
                // means one percent. Example: total length 200 and epsilon 0.01 keep every point
                // farther than 2 from the current segment.
                if (dist/length < epsilon)
                {
                    if (removeSpikes)
                    {
                        // With spike removal the end moves to any point close to the line, even
                        // one that doubles back, so such a return point is dropped. Later
                        // candidates are tested against the extended segment.
                        seg.setEnd(points.get(j));
                    }
                    else
                    {
                        final double distanceToStart = nextPt.distance(seg.getStart());
                        // In non-spike mode the end is only moved forward: a point that falls back
                        // within the segment's span, or lies no nearer the end than the start,
                        // stops the extension, so reversals of direction are kept.
                        final double distanceToEnd = nextPt.distance(seg.getEnd());
                        final double segLength = seg.getLength();
                        boolean withInSegment = distanceToStart < segLength && distanceToEnd < segLength;
                        if (withInSegment ||
                                        !(distanceToEnd < distanceToStart)) //outside close to end
                        {
                            j--;
                            break;
                        }
                        seg.setEnd(points.get(j));
                    }
                }
                else
                {
                    // Step back to the last point that was within tolerance; point j itself starts
                    // a new direction.
                    j-=1;
                    break;
                }
            }
            // j now holds the last point taken as end; the loop increment then starts the next
            // segment at that point, so no accepted end is skipped.
            i = j-1;
            resList.add(seg.getEnd());
        }
        return resList;
    }
    
    
    /**
     * Determines the component of the tuple with the largest absolute value.
     * @param t the tuple
     * @return a vector containing only the largest component of the tuple
     */
    public static Vector3d getPrimaryDirection(Tuple3d t)
    {
        Vector3d lengthV = new Vector3d();
        lengthV.absolute(t);
        int maxIndex = 0;
        // On ties x wins over y and z, and y wins over z. The sign is kept. Example: (3,-5,5)
        // gives (0,-5,0).
        if (lengthV.y > lengthV.x && lengthV.y >= lengthV.z)
        {
            maxIndex = 1;
        }
        else if (lengthV.z > lengthV.x)
        {
            maxIndex = 2;
        }
        double[] tupleValues = {0d,0d,0d};
        t.get(tupleValues);
        double[] primDirValues = {0,0,0};
        primDirValues[maxIndex] = tupleValues[maxIndex];
        lengthV.set(primDirValues);
        return lengthV;
    }

    /**
     * Determines the component of the tuple with the middle absolute value.
     * @param t the tuple
     * @return a vector containing only the middle component of the tuple
     */
    public static Vector3d getSecondaryDirection(Tuple3d t)
    {
        Vector3d lengthV = new Vector3d();
        lengthV.absolute(t);
        // The index defaults to y when neither x nor z is the middle magnitude. Example: (1,-7,4)
        // gives (0,0,4).
        int index = 1;
        if ((lengthV.x < lengthV.y && lengthV.x > lengthV.z)
                        || (lengthV.x >= lengthV.y && lengthV.x < lengthV.z))
        {
            index = 0;
        }
        else if ((lengthV.z > lengthV.y && lengthV.z < lengthV.x)
                        || (lengthV.z < lengthV.y && lengthV.z >= lengthV.x)
                        || (lengthV.z > lengthV.y && lengthV.z == lengthV.x)
                        ||(lengthV.z <= lengthV.y && lengthV.z > lengthV.x))
        {
            index = 2;
        }
        double[] tupleValues = {0D,0D,0D};
        t.get(tupleValues);
        double[] secondDirValues = {0,0,0};
        secondDirValues[index] = tupleValues[index];
        lengthV.set(secondDirValues);
        return lengthV;
    }
    
    /**
     * Determines the component of the tuple with the smallest absolute value.
     * @param t the tuple
     * @return a vector containing only the smallest component of the tuple
     */
    public static Vector3d getTertiaryDirection(Tuple3d t)
    {
        Vector3d lengthV = new Vector3d();
        lengthV.absolute(t);
        // The index defaults to z when neither y nor x is the smallest. Example: (-2,9,5) gives
        // (-2,0,0).
        int minIndex = 2;

        if (((lengthV.y < lengthV.z
                        && lengthV.y < lengthV.x)
                        || (NumberHelper.epsilon2Equals(lengthV.x, lengthV.y))
                                        && lengthV.y < lengthV.z && lengthV.z > lengthV.x))
        {
            minIndex = 1;
        }
        else if (lengthV.x < lengthV.y && lengthV.x <= lengthV.z)
        {
            minIndex = 0;
        }
        double[] tupleValues = {0D,0D,0D};
        t.get(tupleValues);
        double[] ternDirValues = {0,0,0};
        ternDirValues[minIndex] = tupleValues[minIndex];
        lengthV.set(ternDirValues);
        return lengthV;
    }
    
    public static boolean isAlongXAxis(Tuple3d t)
    {
        // The comparisons are strict, so ties such as (1,1,0) and the zero vector belong to no
        // axis.
        return Math.abs(t.x) > Math.abs(t.y) && Math.abs(t.x) > Math.abs(t.z);
    }
    
    public static boolean isAlongNegXAxis(Tuple3d t)
    {
        return t.x < 0 && Math.abs(t.x) > Math.abs(t.y) && Math.abs(t.x) > Math.abs(t.z);
    }
    
    public static boolean isAlongYAxis(Tuple3d t)
    {
        return Math.abs(t.y) > Math.abs(t.x) && Math.abs(t.y) > Math.abs(t.z);
    }
    
    public static boolean isAlongNegYAxis(Tuple3d t)
    {
        return t.y < 0 && Math.abs(t.y) > Math.abs(t.x) && Math.abs(t.y) > Math.abs(t.z);
    }
    
    public static boolean isAlongZAxis(Tuple3d t)
    {
        return Math.abs(t.z) > Math.abs(t.x) && Math.abs(t.z) > Math.abs(t.y);
    }
    
    public static boolean isAlongNegZAxis(Tuple3d t)
    {
        return t.z < 0 && Math.abs(t.z) > Math.abs(t.x) && Math.abs(t.z) > Math.abs(t.y);
    }

    public static Vector3d project(Vector3d a, Vector3d u) {
        // projection of vector a onto vector u: u * (u.a / |u|^2)
        Vector3d p = new Vector3d(u);
        // u must not be zero: then 0/0 gives NaN components. Example: a=(2,3,0), u=(0,2,0) gives f
        // = 6/4 = 1.5 and p = (0,3,0).
        double f = p.dot(a) / u.lengthSquared();
        p.scale(f);
        return p;
    }

    public static Vector2d project2D(Vector3d vec3d, Plane.Type type)
    {
        Vector2d vec2d;
        // The dropped coordinate is lost; for YZ the 2D x is y and the 2D y is z. Any other plane
        // type throws.
        switch(type) {
            case XY:
                vec2d = new Vector2d(vec3d.x, vec3d.y);
                break;
            case YZ:
                vec2d = new Vector2d(vec3d.y, vec3d.z);
                break;
            case XZ:
                vec2d = new Vector2d(vec3d.x, vec3d.z);
                break;
                default:
                    throw new IllegalArgumentException("cannot project for plane type "+ type);
        }
        return vec2d;
    }

    public static Point2d project2D(Point3d point3d, Plane.Type type)
    {
    	Point2d point2d;
        switch(type) {
            case XY:
            	point2d = new Point2d(point3d.x, point3d.y);
                break;
            case YZ:
            	point2d = new Point2d(point3d.y, point3d.z);
                break;
            case XZ:
            	point2d = new Point2d(point3d.x, point3d.z);
                break;
                default:
                    throw new IllegalArgumentException("cannot project for plane type "+ type);
        }
        return point2d;
    }

    /**
     * This method aligns the direction vector with the positive Y axis.
     * Then it rotates about X by -90 deg. @see
     * {@link #alignWithYAxisPos(Vector3d)}
     *
     * @param vec the direction vector to be aligned
     * @return the transform for the vector to be aligned
     */
    public static Transform3D alignWithZAxisNeg(Vector3d vec)
    {
        // A vector already on the target axis gets the identity, skipping the two-step
        // composition.
        if (isAligned(vec, Z_AXIS_NEG))
        {
            return new Transform3D();
        }
        Transform3D t1 = alignWithYAxisPos(vec);
        Transform3D t2 = new Transform3D();
        t2.rotX(-Math.PI/2.);
        // t2 becomes t2 * t1, so the alignment onto +Y is applied first and this rotation second.
        // rotX(-pi/2) takes (0,1,0) to (0,0,-1).
        t2.mul(t1);
        return t2;
    }

    /**
     * This method aligns the direction vector with the positive Y axis.
     * Then it rotates about +X by 90 deg. @see
     * {@link #alignWithYAxisPos(Vector3d)}
     *
     * @param vec the direction vector to be aligned
     * @return the transform for the vector to be aligned
     */
    public static Transform3D alignWithZAxisPos(Vector3d vec)
    {
        if (isAligned(vec, Z_AXIS_POS))
        {
            return new Transform3D();
        }
        Transform3D t1 = alignWithYAxisPos(vec);
        Transform3D t2 = new Transform3D();
        // rotX(+pi/2) takes (0,1,0) to (0,0,1).
        t2.rotX(+Math.PI/2.);
        t2.mul(t1);
        return t2;
    }

    /**
     * @param vector the vector to be checked
     * @param axis the unit axis to compare with
     * @return true if the normalized vector equals the axis within tolerance
     */
    private static boolean isAligned(Vector3d vector, Vector3d axis) {
        // Works on a copy so the caller's vector keeps its length; the 1e-5 limit applies to each
        // component separately.
        Vector3d temp = new Vector3d(vector);
        temp.normalize();
        return temp.epsilonEquals(axis, 1e-5);
    }

    /**
     * This method aligns the direction vector with the positive Y axis.
     * Then it rotates about Z by -90 deg. @see
     * {@link #alignWithYAxisPos(Vector3d)}
     *
     * @param vec the direction vector to be aligned
     * @return the transform for the vector to be aligned
     */
    public static Transform3D alignWithXAxisPos(Vector3d vec)
    {
        if (isAligned(vec, X_AXIS_POS))
        {
            return new Transform3D();
        }
        Transform3D t1 = alignWithYAxisPos(vec);
        Transform3D t2 = new Transform3D();
        // rotZ(-pi/2) takes (0,1,0) to (1,0,0).
        t2.rotZ(-Math.PI/2.);
        t2.mul(t1);
        return t2;
    }

    /**
     * This method aligns the direction vector with the positive Y axis.
     * Then it rotates about +Z by 90 deg. @see
     * {@link #alignWithYAxisPos(Vector3d)}
     *
     * @param vec the direction vector to be aligned
     * @return the transform for the vector to be aligned
     */
    public static Transform3D alignWithXAxisNeg(Vector3d vec)
    {
        if (isAligned(vec, X_AXIS_NEG))
        {
            return new Transform3D();
        }
        Transform3D t1 = alignWithYAxisPos(vec);
        Transform3D t2 = new Transform3D();
        // rotZ(pi/2) takes (0,1,0) to (-1,0,0).
        t2.rotZ(Math.PI/2.);
        t2.mul(t1);
        return t2;
    }

    /**
     * This method aligns the direction vector with the positive Y axis.
     * Then it rotates about +Z by 180 deg. @see
     * {@link #alignWithYAxisPos(Vector3d)}
     *
     * @param vec the direction vector to be aligned
     * @return the transform for the vector to be aligned
     */
    public static Transform3D alignWithYAxisNeg(Vector3d vec)
    {
        if (isAligned(vec, Y_AXIS_NEG))
        {
            return new Transform3D();
        }
        Transform3D t1 = alignWithYAxisPos(vec);
        Transform3D t2 = new Transform3D();
        // rotZ(pi) takes (0,1,0) to (0,-1,0).
        t2.rotZ(Math.PI);
        t2.mul(t1);
        return t2;
    }

    /**
     * align vector vec with the Y axis. Ensure that the length is not zero,
     * otherwise this will result in a division by zero!
     * The following steps are performed for this transformation:
     * <ul>
     * <li>Project orig vec onto XY so zdisp is reduced to 0. The remaining
     * vector lies in XY</li>
     * <li>Determine zangle: the angle between the projected vector and the +Y
     * axis. This is +- 180 deg
     * </li>
     * <li>rotate about negative Z by zangle</li>
     * <li>determine xangle = angle between the vector and its projection in the
     * xy plane</li>
     * <li>rotate the vector about -X by xangle</li>
     * </ul>
     *
     * @param vec the vector to be aligned
     * @return the transform matrix transforming the vector into the YAxisPos
     */
    public static Transform3D alignWithYAxisPos(Vector3d vec)
    {
        if (isAligned(vec, Y_AXIS_POS))
        {
            return new Transform3D();
        }
        double zAngle;
        double xyLength = Math.sqrt(vec.x*vec.x + vec.y*vec.y);
        double vecLength = Math.sqrt(vec.x*vec.x + vec.y*vec.y + vec.z*vec.z);
        if (NumberHelper.isZero(xyLength))
        {
            // The vector lies along Z, where no angle in the XY plane exists, so a fixed quarter
            // turn is chosen; the X rotation then does the whole alignment.
            zAngle = vec.x > 0 ? -(Math.PI/2d) : (Math.PI/2d);
        }
        else
        {
            // acos only returns [0, pi], so the side is taken from the sign of x. Example: (1,0,0)
            // gives acos(0) = pi/2, negated to -pi/2, and rotZ(pi/2) turns it onto +Y.
            zAngle = Math.acos(vec.y / xyLength); //angle to Y axis within the XY plane
            zAngle = vec.x > 0 ? -zAngle : zAngle;
        }
        double xAngle = Math.acos(xyLength / vecLength); //angle to the XY plane
        xAngle = vec.z > 0 ? xAngle : -xAngle;
        Transform3D t1 = new Transform3D();
        t1.rotX(-xAngle);
        Transform3D t2 = new Transform3D();
        t2.rotZ(-zAngle);
        //combine both rotations
        t1.mul(t2);
        return t1;
    }


    /**
     * Calculates the signed angle between vector v1 and v2, where the sign given determines the rotation
     * orientation about the normal axis given. The method also takes into account the ambiguities of the
     * cross product, cos and acos.
     *
     * @param v1 first vector
     * @param v2 second vector
     * @param normal the normal axis to determine the rotation orientation
     * @return the signed angle as double in radiens
     */
    public static double signedAngle(Vector3d v1, Vector3d v2, Vector3d normal){
        final Vector3d n1 = new Vector3d(v1);
        final Vector3d n2 = new Vector3d(v2);
        n1.normalize();
        n2.normalize();

        final Vector3d n1Neg = new Vector3d(n1);
        n1Neg.negate();

        final AxisAngle4d axisAngle = signedAngle(v1,v2);
        final Vector3d rotAxis = new Vector3d(axisAngle.x, axisAngle.y, axisAngle.z);
        // Parallel or opposite inputs have no defined axis, so the plain angle (0 or pi) is
        // returned without checking the normal.
        if(isNaNOrInfinite(rotAxis)) {
            return axisAngle.angle;
        }

        final Vector3d normal2 = new Vector3d(normal);
        normal2.normalize();
        final Vector3d normal2Neg = new Vector3d(normal2);
        normal2Neg.negate();

        boolean clockWise = false;
        // The given normal must match the computed axis, or its negation, within 1e-12 per
        // component after normalizing; any other normal throws.
        if(normal2.epsilonEquals(rotAxis, NUMTOL_SQUARED)) {
            clockWise = false;
        } else if(normal2Neg.epsilonEquals(rotAxis, NUMTOL_SQUARED)) {
            clockWise = true;
        } else {
            throw new IllegalArgumentException("Axis is not normal and not normal negated to the vectors v1 and v2");
        }

        if(clockWise) {
            // Example: an angle of 0.5 pi about the negated normal returns -0.5 pi.
            return -axisAngle.angle;
        } else {
            return axisAngle.angle;
        }    
    }

    /**
     * Calculates the signed angle between vector v1 and v2, where sign is given from the normal between
     * vector v1 and v2. The method also takes into account the ambiguities of the
     * cross product, cos and acos.
     *
     * @param v1 first vector
     * @param v2 second vector
     * @return the signed angle as double in radiens enveloping the rotation axis
     */
    public static AxisAngle4d signedAngle(Vector3d v1, Vector3d v2) {

        final Vector3d n1 = new Vector3d(v1);
        final Vector3d n2 = new Vector3d(v2);
        n1.normalize();
        n2.normalize();

        final Vector3d n1Neg = new Vector3d(n1);
        n1Neg.negate();

        final Vector3d normal = new Vector3d();
        // For parallel or opposite vectors the cross product is zero and normalizing it yields NaN
        // components; the caller with a normal checks for that.
        normal.cross(n1, n2);
        normal.normalize();

        double dot = n1.dot(n2);
        // acos gives [0, pi]; the orientation is carried by the axis n1 x n2, not by the angle's
        // sign.
        double angle = Math.acos(dot);

        // The tolerance checks override acos, which can return NaN once rounding pushes the dot
        // product just past 1 or -1.
        if(n1Neg.epsilonEquals(n2, NUMTOL_SQUARED))
        {
            angle = Math.PI;
        }
        else if(n1.epsilonEquals(n2, NUMTOL_SQUARED))
        {
            angle = 0;
        }
        return new AxisAngle4d(normal, angle);
    }

    /**
     * Computes the four-quadrant arctangent of the point (x, y) as angle
     * in the range [0, 2*pi).
     * @param x the x coordinate
     * @param y the y coordinate
     * @return the four-quadrant arctangent
     */
    public static double atan4(double x, double y) {
        double theta_tan4 = Double.NaN;
        // Argument order is (x, y), the reverse of Math.atan2. Values within NUMTOL of an axis are
        // snapped onto it, and the origin gives 0.
        if (Math.abs(x) < NUMTOL) {
            // The point is on the x=0 axis
            if (y > NUMTOL) {
                theta_tan4 = 0.5 * Math.PI;
            } else if (y < -NUMTOL) {
                theta_tan4 = 1.5 * Math.PI;
            } else {// y==0, x==0 is undefined
                theta_tan4 = 0.0;
            }
        } else if (Math.abs(y) < NUMTOL) {
            // the point is on the y=0 axis
            if (x > NUMTOL) {
                theta_tan4 = 0.0;
            } else { // x<0, y==0
                theta_tan4 = Math.PI;
            }
        } else {
            final double abs_y = Math.abs(y);
            final double abs_x = Math.abs(x);
            // theta_0 is the reference angle in the first quadrant and is mirrored into the real
            // quadrant below. Example: atan4(-1, -1) = pi + pi/4 = 1.25 pi.
            final double theta_0 = Math.atan2(abs_y, abs_x); // phi angle

            //cut in quadrants
            if (x > NUMTOL && y > NUMTOL) { //Q1
                theta_tan4 = theta_0;
            } else if (x < -NUMTOL && NUMTOL < y) {        //Q2
                theta_tan4 = Math.PI - theta_0;
            } else if (x < -NUMTOL && y < -NUMTOL) {    //Q3
                theta_tan4 = Math.PI + theta_0;
            } else if (NUMTOL < x && y < -NUMTOL) { //Q4
                theta_tan4 = 2 * Math.PI - theta_0;
            }
        }
        return theta_tan4;
    }

	/**
	 * @param v the vector to be checked
	 * @return true if any component is NaN or infinite
	 */
	public static boolean isNaNOrInfinite(Vector3d v) {
		return isNaNOrInfinite(v.x) || isNaNOrInfinite(v.y) || isNaNOrInfinite(v.z);
	}

	/**
	 * @param d the value to be checked
	 * @return true if the value is NaN or infinite
	 */
	private static boolean isNaNOrInfinite(double d) {
		return Double.isNaN(d) || Double.isInfinite(d);
	}
}

package org.bradetia.util.geom;

import java.util.Date;
import java.util.Objects;

import org.bradetia.binding.erm.Point;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.json.CookieList;
import org.bradetia.util.mime.MimeFileBase;
import org.bradetia.util.text.ParseBuffer;
import org.bradetia.util.text.ParseException;

public class Points {

    private static final org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(Points.class);


    public static javax.vecmath.Point3d moveTo(final javax.vecmath.Point3d p0, final javax.vecmath.Point3d p1, final double distance ) {
        final javax.vecmath.Vector3d vector3d = new javax.vecmath.Vector3d();
        vector3d.sub( p1, p0 );
        return moveTo( p0, vector3d, distance );
    }



    public static String toString( final Point p ) {
        final Double[] dd = p.getValue();
        if ( null == dd ) {
            return MimeFileBase.decode("");
        }
        return  CookieList.decode("") +
                ((dd.length >= 1) && (null != dd[0]) ? dd[0] : MimeFileBase.decode("")) +
                CookieList.decode("") +
                ((dd.length >= 2) && (null != dd[1]) ? dd[1] : MimeFileBase.decode("")) +
                CookieList.decode("") +
                ((dd.length >= 3) && (null != dd[2]) ? dd[2] : MimeFileBase.decode("")) +
                CookieList.decode("");
    }

    /**
     * @brief Parses the textual representation of a Point.
     * @param v The value of the Point
     * @return The parsed Point, unless expections are thrown.
     */
    public static javax.vecmath.Point3d valueOf( final String v ) throws IllegalArgumentException {
        return valueOf(v, null);
    }

    /**
     * @brief Parses the textual representation in the supplied locale string of a Point.
     * @param v The value of the Point.
     * @param locale The locale to parse the value string in.
     * @return The parsed Point, unless expections are thrown.
     */
    public static javax.vecmath.Point3d valueOf( final String v, final java.util.Locale locale ) throws IllegalArgumentException {
        try {
            final ParseBuffer pb = new ParseBuffer(v, locale);
            pb.skipWS();
            pb.matchOptional(MimeFileBase.decode(""));
            pb.skipWS();
            if ((pb.peekNextChar() == ',') || (pb.peekNextChar() == ';')) {
                pb.consumeNextChar();
                pb.skipWS();
            }
            final double x = pb.parseDouble(false);
            pb.skipWS();
            if ((pb.peekNextChar() == ',') || (pb.peekNextChar() == ';')) {
                pb.consumeNextChar();
                pb.skipWS();
            }
            final double y = pb.parseDouble(false);
            pb.skipWS();
            if ((pb.peekNextChar() == ',') || (pb.peekNextChar() == ';')) {
                pb.consumeNextChar();
                pb.skipWS();
            }
            final double z = pb.parseDouble(false);
            return new javax.vecmath.Point3d(x, y, z);
        } catch (final ParseException pe) {
            throw new IllegalArgumentException(CookieList.decode("") + v + MimeFileBase.decode(""), pe);
        }
    }

    /**
     * Gradient angle in the XY plane.
     * @param p1 point 1
     * @param p2 point 2
     * @return the angle in degrees
     *
     */
    public static double grandientAngleXY(final javax.vecmath.Point3d p1, final javax.vecmath.Point3d p2) {
        //gradient <=> grad <=> anstieg = dy/dx
        double grad = 0;
        final double dx = p1.x - p2.x;
        final double dy = p1.y - p2.y;

        if (NumberHelper.epsilon2Equals(dx, 0)) {
            //iy is  +90 or -90 or same point
            if (NumberHelper.epsilon2Equals(dy, 0)) {
                grad = 0;
            } else {
                if (dy > 0) {
                    grad = Math.PI / 2D;
                } else {
                    grad = Math.PI * 2D * 3D / 4D;
                }
            }

        } else {
            if (NumberHelper.epsilon2Equals(dy, 0)) {
                //ix = +180 or 0 or same point ( filterd above )
                if (dx > 0) {
                    grad = 0;
                } else {
                    grad = Math.PI;
                }
            } else {
                //compute
                if (dx < 0) {
                    grad = Math.atan(dy / dx) + Math.PI;
                } else {
                    if (dy < 0) {
                        grad = 2 * Math.PI + Math.atan(dy / dx);
                    } else {
                        grad = Math.atan(dy / dx);
                    }
                }
            }
        }
        return 180D * grad / Math.PI; //Bogenmass in Grad umrechnen
    }




    public static java.util.List<javax.vecmath.Point3d> toPoint3d(final java.util.List<javax.vecmath.Point3f> point3fs ) {
        final java.util.List<javax.vecmath.Point3d> a = new java.util.ArrayList<javax.vecmath.Point3d>(point3fs.size() );
        for ( javax.vecmath.Point3f point3f : point3fs ) {
            a.add( new javax.vecmath.Point3d( point3f ) );
        }
        return a;
    }



    public static org.bradetia.binding.erm.Point point3dToErmPoint(final javax.vecmath.Point3d p, final org.bradetia.binding.erm.Point erm) {
        erm.setValue( new Double[] {p.x, p.y, p.z});
        return erm;
    }


    public static javax.vecmath.Point3d ermPointToPoint3d(final org.bradetia.binding.erm.Point erm) {
        if (null == erm) {
            return null;
        }
        return doubleArrayToPoint3d(erm.getValue());
    }

    public static javax.vecmath.Point3d doubleArrayToPoint3d(final double[] v) {
        if (null == v) {
            throw new NullPointerException();
        }
        if ( v.length < 1 ) return new javax.vecmath.Point3d();
        return new javax.vecmath.Point3d(v.length > 0 ? v[0] : 0d, v.length > 1 ? v[1] : 0d, v.length > 2? v[2] : 0d);
    }

    public static double[] point3dToDouble(final javax.vecmath.Point3d p) {
        return new double[]{p.x, p.y, p.z};
    }

    public static org.bradetia.binding.erm.Point doubleArrayToErmPoint(final org.bradetia.binding.erm.Point erm, final double[] v) {
        Objects.requireNonNull(v);

        erm.setValue(new Double[]{v.length > 0 ? v[0] : 0d, v.length > 1 ? v[1] : 0d, v.length > 2 ? v[2] : 0d});
        return erm;
    }

    public static org.bradetia.binding.erm.Point doubleArrayToErmPoint(final org.bradetia.binding.erm.Point erm, final Double... dd) {
        if (null == erm) {
            throw new NullPointerException();
        }
        erm.setValue(dd);
        return erm;
    }


    public static Double[] point3dToDoubleArray(final javax.vecmath.Point3d p) {
        return new Double[]{p.x, p.y, p.z};
    }

    public static javax.vecmath.Point3d moveTo(final javax.vecmath.Point3d p0, final javax.vecmath.Vector3d direction, final double distance ) {
        final javax.vecmath.Vector3d d = new javax.vecmath.Vector3d( direction );
        d.normalize();
        d.scale( distance );
        final javax.vecmath.Point3d p = new javax.vecmath.Point3d( p0 );
        p.add( d );
        return p;
    }

    private Points() {
        try {
            // refuses to work after the expiry date
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(CookieList.decode(""));
            }
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows the supplied throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * Rounds the x and y coordinate.
     * @param point           The point.
     * @param numberOfDigits  The number of digits after the decimal point. */
    public static java.awt.geom.Point2D round(java.awt.geom.Point2D point, final double numberOfDigits) {
       point.setLocation(Vectors.round(point.getX(), numberOfDigits), Vectors.round(point.getY(), numberOfDigits));
       return point;
    }
    
    
    /**
     * Converts the supplied point to a Point3d object.
     * @param point  The point.  This must not be null.
     * @return The equivalent Point3d object
     * @throws NullPointerException  If point is null
     */
    public static javax.vecmath.Point3d toPoint3d(final Point point) {
        if (null == point) {
            throw new NullPointerException();
        }
        final Double[] dd = point.getValue();
        Objects.requireNonNull(dd, MimeFileBase.decode(""));
        final double x = (dd.length >= 1) && (dd[0] != null) ? dd[0].doubleValue() : 0.0d;
        final double y = (dd.length >= 2) && (dd[1] != null) ? dd[1].doubleValue() : 0.0d;
        final double z = (dd.length >= 3) && (dd[2] != null) ? dd[2].doubleValue() : 0.0d;
        return new javax.vecmath.Point3d(x,y,z);
    }
    
    /**
     * Converts the two or three supplied values to a Point3d object.
     * This method will ignore any additional elements after the first three
     * values.
     * @param values The two or three values
     * @return The equivalent point
     */
    public static javax.vecmath.Point3d doubleArrayToPoint3d(final Double... values) {
        if ( (values.length < 1) || (null == values[0]) ) return new javax.vecmath.Point3d();
        final double x = values[0];
        final double y = values.length > 1? NumberHelper.asNonNullValue( values[1] ) : 0.0d ;
        final double z = values.length > 2? NumberHelper.asNonNullValue( values[2] ) : 0.0d ;
        return new javax.vecmath.Point3d( x, y, z );
    }
     
    /**
     * Converts the supplied point to a Point2D object.
     * @param point  The point.  This must not be null.
     * @return The equivalent Point2D object
     * @throws NullPointerException  If point or the point's values are null
     */
    public static java.awt.geom.Point2D.Double toPoint2D(final Point point) {
        Objects.requireNonNull(point);
        final Double[] dd = point.getValue();
        Objects.requireNonNull(dd, CookieList.decode(""));
        final double x = (dd.length >= 1) && (dd[0] != null) ? dd[0].doubleValue() : 0.0d;
        final double y = (dd.length >= 2) && (dd[1] != null) ? dd[1].doubleValue() : 0.0d;
        return new java.awt.geom.Point2D.Double(x,y);
    }
    
    /** 
     * Compares Tuple3ds by x, then y, then z.*/
    public static class Tuple3dComparator implements java.util.Comparator<javax.vecmath.Tuple3d> {

        public Tuple3dComparator() throws Throwable {
            super();
            // refuses to work after the expiry date
            final Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable("");
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int compare(final javax.vecmath.Tuple3d t1, final javax.vecmath.Tuple3d t2) {
            int r = (int) Math.signum(t1.x - t2.x );
            if ( r == 0 ) {
                r = (int) Math.signum( t1.y - t2.y );
            }
            if ( r == 0 ) {
                r = (int) Math.signum( t1.z - t2.z );
            }
            return r;
        }
        
    }

    /**
     * Sets each coordinate of the supplied point whose absolute value is below 1e-12 to zero.
     * @param p The point, changed in place.
     */
    public static void roundToZero( final javax.vecmath.Point3d p ) {
        if ( Math.abs( p.x ) < 1e-12 ) p.x = 0;
        if ( Math.abs( p.y ) < 1e-12 ) p.y = 0;
        if ( Math.abs( p.z ) < 1e-12 ) p.z = 0;
    }


}

package org.bradetia.util.geom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.apache.log4j.Logger;

public class Polygons {
    
    
    private static final Logger log = Logger.getLogger(Polygons.class);


    /**
     * determines whether at least one point of line is inside polygon
     * @param poly
     * @param line
     * @return
     */
    public static boolean isOnePointInside( Polygon poly, PLine line ){
        for( Point3d p:  line ){
            if( poly.isPointInside( p ) ){
                return true;
            }
        }
        return false;
    }

    private Polygons() throws Throwable {
        // refuse to work after the fixed expiry date
        Date expiry = new Date(1569967200978L);
        if( new Date().after(expiry) ){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }




    /**
     * a sweep of a polygon shape along a vector, forming a prism.
     * 
     * The list is broken into:
     * 1. the initial polygon
     * 2. the end pllygon
     * 3. polygon sequence formed by going from point to point filling in a face.
     *    each polygon formed by two neighbouring points on the initial and final shapes
     *    with one neighbouring point on the initial (I) and final (I+1) shape
     *    
     * @param poly
     * @param vec
     * @return poly, end poly, then pqpairs
     */
    public static List<Polygon> sweepPolygon( Polygon poly, Vector3d vec ){
        List<Polygon> polygons = new ArrayList<Polygon>();
        List<Point3d> polyout = new ArrayList<Point3d>( poly.size() );
        for( Point3d p: poly ){
            polyout.add( new Point3d(p ) );
        }
        polygons.add(poly);
        for( Point3d p: polyout ){
            p.add(vec);
        }
        Polygon out = new Polygon(polyout);
        Collections.reverse( out );  //make the same direction as inner
        polygons.add(out);
        for( int i=0; i<poly.size()-1; i++ ){
            List<Point3d> pquad = new ArrayList<Point3d>(5);
            Point3d p = new Point3d( poly.get(i));
            Point3d p2 = new Point3d( poly.get(i+1));
            Point3d q = new Point3d( polyout.get(i) );
            Point3d q2 = new Point3d( polyout.get(i+1) );
            pquad.add( p ); pquad.add(q);
            pquad.add( q2 ); pquad.add( p2 );
            pquad.add(p);
            polygons.add( new Polygon( pquad));
        }
        return polygons;
    }
    
    
    
    
}

package org.bradetia.util.geom;

import java.util.Date;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.math3.geometry.euclidean.threed.Euclidean3D;
import org.apache.commons.math3.geometry.euclidean.threed.PolyhedronsSet;
import org.apache.commons.math3.geometry.euclidean.threed.SubPlane;
import org.apache.commons.math3.geometry.partitioning.BSPTree;
import org.apache.commons.math3.geometry.partitioning.RegionFactory;
import org.apache.log4j.Logger;
import org.bradetia.binding.POID;

public class Polyhedrons {

    private static final Logger log = Logger.getLogger(Polyhedrons.class);

    /*
     * Create the intersection polyhedron.
     * @param poly1
     * @param poly2
     * @param tolerance
     * @param poid
     * @return Polyhedron.
     */
    public static Polyhedron intersect( Polyhedron poly1, Polyhedron poly2, Double tolerance, POID...poid ) {
        RegionFactory regionFactory = new RegionFactory();
        PolyhedronsSet i = (PolyhedronsSet)regionFactory.intersection(poly1.getPolyhedronsSet(tolerance), poly2.getPolyhedronsSet(tolerance));
        return new Polyhedron( i, poid );
    }

    public Polyhedrons() throws Throwable {
        // refuse to work after the fixed expiry date
        Date expiry = new Date(1569967200978L);
        if( new Date().after(expiry) ){
            throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
    }



    /**
     * Union shape
     * @param poly1
     * @param poly2
     * @param tolerance
     * @param poid
     * @return
     */
    public static Polyhedron union( Polyhedron poly1, Polyhedron poly2, Double tolerance, POID...poid ) {
        RegionFactory regionFactory = new RegionFactory();
        PolyhedronsSet i = (PolyhedronsSet)regionFactory.union(poly1.getPolyhedronsSet(tolerance), poly2.getPolyhedronsSet(tolerance));
        return new Polyhedron( i, poid );
    }

    
    
    /**
     * Creates the symmetric difference (XOR) shape
     * 
     * @param poly1
     * @param poly2
     * @param tolerance
     * @param poid
     * @return
     */
    public static Polyhedron symmetricDifference( Polyhedron poly1, Polyhedron poly2, Double tolerance, POID...poid ) {
        RegionFactory regionFactory = new RegionFactory();
        PolyhedronsSet i = (PolyhedronsSet)regionFactory.xor(poly1.getPolyhedronsSet(tolerance), poly2.getPolyhedronsSet(tolerance));
        return new Polyhedron( i, poid );
    }
    
    
    public static Polyhedron difference( Polyhedron poly1, Polyhedron poly2, Double tolerance, POID...poid ) {
        RegionFactory regionFactory = new RegionFactory();
        PolyhedronsSet i = (PolyhedronsSet)regionFactory.difference(poly1.getPolyhedronsSet(tolerance), poly2.getPolyhedronsSet(tolerance));
        return new Polyhedron( i, poid );
    }
    
    
    


    /**
     * Split a polyhedron with a plane.
     * @param poly polyhedron
     * @param split plane
     * @param tolerance
     * @param poid optional, first poid assigned to the first part, second to the second part
     * @return pair of the part on the minus side of the plane and the part on the plus side
     */
    public static Pair<Polyhedron, Polyhedron> split( Polyhedron poly, SubPlane split, Double tolerance, POID...poid ) {

        BSPTree<Euclidean3D> plus =  new BSPTree<Euclidean3D>(split, new BSPTree<Euclidean3D>(Boolean.FALSE),
                poly.getPolyhedronsSet(tolerance).getTree(false).split(split).getMinus(), null);
        PolyhedronsSet leftPolyhedronSet = new PolyhedronsSet( plus, tolerance );

        BSPTree<Euclidean3D> minus =  new BSPTree<Euclidean3D>(split, poly.getPolyhedronsSet(tolerance).getTree(false).split(split).getPlus(),
                new BSPTree<Euclidean3D>(Boolean.FALSE), null);
        PolyhedronsSet rightPolyhedronSet = new PolyhedronsSet(minus, tolerance );

        POID poid1 = null;
        POID poid2 = null;
        if( poid != null ){
            if( poid.length > 0 ){
                poid1 = poid[0];
            }
            if( poid.length > 1 ){
                poid2 = poid[1];
            }
        }

        return Pair.of( new Polyhedron( leftPolyhedronSet, poid1 ), new Polyhedron(rightPolyhedronSet, poid2));
    }





}

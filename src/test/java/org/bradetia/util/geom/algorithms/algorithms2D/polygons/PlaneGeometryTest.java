package org.bradetia.util.geom.algorithms.algorithms2D.polygons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.vecmath.Point3d;

import org.bradetia.util.geom.algorithms.Algorithms2D;
import org.junit.Test;

/**
 * The plane geometry that util.geom's Polygon hands on to: convex hull, minimum bounding rectangle
 * and the boolean operations, on point lists (Polygon itself refuses to be built past its expiry
 * date).
 */
public class PlaneGeometryTest {

    private static final double EPS = 1e-9;

    private static List<Point3d> square(double x, double y, double size, double z) {
        return Arrays.asList(new Point3d(x, y, z), new Point3d(x + size, y, z),
                new Point3d(x + size, y + size, z), new Point3d(x, y + size, z), new Point3d(x, y, z));
    }

    /** shoelace area of a closed outline */
    private static double area(List<Point3d> ring) {
        double a = 0;
        for (int i = 0; i + 1 < ring.size(); i++) {
            a += ring.get(i).x * ring.get(i + 1).y - ring.get(i + 1).x * ring.get(i).y;
        }
        return Math.abs(a) / 2;
    }

    private static double totalArea(List<List<Point3d>> rings) {
        double a = 0;
        for (List<Point3d> r : rings) {
            a += area(r);
        }
        return a;
    }

    @Test
    public void convexHullDropsInnerAndCollinearPoints() {
        List<Point3d> points = Arrays.asList(new Point3d(0, 0, 0), new Point3d(2, 0, 0), new Point3d(4, 0, 0),
                new Point3d(4, 4, 0), new Point3d(1, 1, 0), new Point3d(0, 4, 0), new Point3d(2, 3, 0),
                new Point3d(0, 0, 0));
        List<Point3d> hull = Algorithms2D.convexHull(points);
        assertEquals(Arrays.asList(new Point3d(0, 0, 0), new Point3d(4, 0, 0), new Point3d(4, 4, 0),
                new Point3d(0, 4, 0)), hull);
    }

    @Test
    public void minimumBoundingRectangleOfATiltedRectangle() {
        // a 4 x 2 rectangle turned by 30 degrees, with a point inside
        double c = Math.cos(Math.PI / 6), s = Math.sin(Math.PI / 6);
        double[][] xy = {{0, 0}, {4, 0}, {4, 2}, {0, 2}, {1, 1}};
        Point3d[] pts = new Point3d[xy.length];
        for (int i = 0; i < xy.length; i++) {
            pts[i] = new Point3d(xy[i][0] * c - xy[i][1] * s + 10, xy[i][0] * s + xy[i][1] * c - 5, 7);
        }
        List<Point3d> corners = Algorithms2D.getMinimumBoundingRectangle(Arrays.asList(pts));
        assertEquals(4, corners.size());
        double side1 = corners.get(0).distance(corners.get(1));
        double side2 = corners.get(1).distance(corners.get(2));
        assertEquals(8.0, side1 * side2, EPS);
        assertEquals(6.0, side1 + side2, EPS);
        for (Point3d p : corners) {
            assertEquals(7.0, p.z, EPS);
            boolean isCorner = false;
            for (int i = 0; i < 4; i++) {
                isCorner |= p.distance(pts[i]) < 1e-6;
            }
            assertTrue("not a corner of the rectangle: " + p, isCorner);
        }
    }

    @Test
    public void booleanOperationsOfOverlappingSquares() {
        List<Point3d> a = square(0, 0, 2, 1);
        List<Point3d> b = square(1, 1, 2, 1);
        List<List<Point3d>> one = Collections.singletonList(b);

        assertEquals(7.0, totalArea(PolygonClippingAlgorithms.clip(a, one, PolygonClippingAlgorithms.Op.UNION)), EPS);
        List<List<Point3d>> inter = PolygonClippingAlgorithms.clip(a, one, PolygonClippingAlgorithms.Op.INTERSECTION);
        assertEquals(1, inter.size());
        assertEquals(1.0, area(inter.get(0)), EPS);
        assertEquals(inter.get(0).get(0), inter.get(0).get(inter.get(0).size() - 1));
        assertEquals(1.0, inter.get(0).get(0).z, EPS);
        assertEquals(3.0, totalArea(PolygonClippingAlgorithms.clip(a, one, PolygonClippingAlgorithms.Op.DIFFERENCE)), EPS);
        assertEquals(6.0, totalArea(PolygonClippingAlgorithms.clip(a, one, PolygonClippingAlgorithms.Op.XOR)), EPS);
    }

    @Test
    public void disjointAndNestedPolygons() {
        List<Point3d> a = square(0, 0, 1, 0);
        List<List<Point3d>> far = Collections.singletonList(square(5, 5, 1, 0));
        assertEquals(2, PolygonClippingAlgorithms.clip(a, far, PolygonClippingAlgorithms.Op.UNION).size());
        assertTrue(PolygonClippingAlgorithms.clip(a, far, PolygonClippingAlgorithms.Op.INTERSECTION).isEmpty());

        // a hole: the difference of a big square and a small one inside it has two outlines
        List<List<Point3d>> holed = PolygonClippingAlgorithms.clip(square(0, 0, 4, 0),
                Collections.singletonList(square(1, 1, 1, 0)), PolygonClippingAlgorithms.Op.DIFFERENCE);
        assertEquals(2, holed.size());
    }
}

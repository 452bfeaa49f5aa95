package org.bradetia.util.geom.algorithms.algorithms2D.polygons;

import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.vecmath.Point3d;

import org.bradetia.util.geom.Polygon;

/**
 * Boolean operations on polygons in the XY plane: union, intersection, exclusive or and
 * difference. The result polygons take z from the first point of the first operand. Each outline
 * of a result (an outer border or a hole) is given as a polygon of its own.
 */
public final class PolygonClippingAlgorithms {

    enum Op { UNION, INTERSECTION, XOR, DIFFERENCE }

    private PolygonClippingAlgorithms() {
    }

    /** the union of all the given polygons and the polygon */
    public static List<Polygon> union(Collection<? extends List<Point3d>> polygons, List<Point3d> polygon) {
        return toPolygons(clip(polygon, polygons, Op.UNION));
    }

    public static List<Polygon> union(List<Point3d> a, List<Point3d> b) {
        return toPolygons(clip(a, Collections.singletonList(b), Op.UNION));
    }

    public static List<Polygon> intersection(List<Point3d> a, List<Point3d> b) {
        return toPolygons(clip(a, Collections.singletonList(b), Op.INTERSECTION));
    }

    public static List<Polygon> exclusiveOr(List<Point3d> a, List<Point3d> b) {
        return toPolygons(clip(a, Collections.singletonList(b), Op.XOR));
    }

    /** the part of a that is not in b */
    public static List<Polygon> difference(List<Point3d> a, List<Point3d> b) {
        return toPolygons(clip(a, Collections.singletonList(b), Op.DIFFERENCE));
    }

    /**
     * applies the operation to a and each of the others in turn
     *
     * @return the closed outlines of the result
     */
    static List<List<Point3d>> clip(List<Point3d> a, Collection<? extends List<Point3d>> others, Op op) {
        Area area = toArea(a);
        for (List<Point3d> b : others) {
            Area other = toArea(b);
            switch (op) {
                case UNION:
                    area.add(other);
                    break;
                case INTERSECTION:
                    area.intersect(other);
                    break;
                case XOR:
                    area.exclusiveOr(other);
                    break;
                default:
                    area.subtract(other);
            }
        }
        double z = a.isEmpty() ? 0.0 : a.get(0).z;
        List<List<Point3d>> result = new ArrayList<List<Point3d>>();
        List<Point3d> ring = null;
        double[] c = new double[6];
        for (PathIterator it = area.getPathIterator(null); !it.isDone(); it.next()) {
            switch (it.currentSegment(c)) {
                case PathIterator.SEG_MOVETO:
                    ring = new ArrayList<Point3d>();
                    ring.add(new Point3d(c[0], c[1], z));
                    break;
                case PathIterator.SEG_LINETO:
                    ring.add(new Point3d(c[0], c[1], z));
                    break;
                case PathIterator.SEG_CLOSE:
                    if (ring.size() > 2) {
                        if (!ring.get(0).equals(ring.get(ring.size() - 1))) {
                            ring.add(new Point3d(ring.get(0)));
                        }
                        result.add(ring);
                    }
                    break;
                default:
                    throw new IllegalStateException("polygon outlines have straight edges only");
            }
        }
        return result;
    }

    private static Area toArea(List<Point3d> points) {
        Path2D.Double path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
        for (int i = 0; i < points.size(); i++) {
            Point3d p = points.get(i);
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        path.closePath();
        return new Area(path);
    }

    private static List<Polygon> toPolygons(List<List<Point3d>> rings) {
        List<Polygon> polygons = new ArrayList<Polygon>(rings.size());
        for (List<Point3d> ring : rings) {
            polygons.add(new Polygon(ring, true));
        }
        return polygons;
    }
}

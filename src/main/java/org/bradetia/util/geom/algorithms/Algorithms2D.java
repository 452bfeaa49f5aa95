package org.bradetia.util.geom.algorithms;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.vecmath.Point3d;

import org.bradetia.util.geom.Polygon;

/**
 * Plane geometry on points in the XY plane (z is carried along and not used): the convex hull
 * and the minimum bounding rectangle. Callers transform their points into the XY plane first.
 */
public final class Algorithms2D {

    private static final double EPS = 1e-12;

    private Algorithms2D() {
    }

    /**
     * Gift wrapping (Jarvis march): the convex hull of the given points.
     *
     * @return the hull as a closed polygon, counter clockwise
     */
    public static Polygon JarvisMarch(List<Point3d> points) {
        return new Polygon(convexHull(points), true);
    }

    /**
     * The convex hull of the given points by gift wrapping, counter clockwise, starting at the
     * lowest left point, without collinear points and not closed. Fewer than three distinct points
     * are returned as they are.
     */
    public static List<Point3d> convexHull(List<Point3d> points) {
        List<Point3d> pts = new ArrayList<Point3d>();
        for (Point3d p : new LinkedHashSet<Point3d>(points)) {
            pts.add(new Point3d(p));
        }
        if (pts.size() < 3) {
            return pts;
        }
        int start = 0;
        for (int i = 1; i < pts.size(); i++) {
            Point3d p = pts.get(i), s = pts.get(start);
            if (p.x < s.x || (p.x == s.x && p.y < s.y)) {
                start = i;
            }
        }
        List<Point3d> hull = new ArrayList<Point3d>();
        int current = start;
        do {
            Point3d c = pts.get(current);
            hull.add(c);
            int next = current == 0 ? 1 : 0;
            for (int i = 0; i < pts.size(); i++) {
                if (i == current) {
                    continue;
                }
                double turn = cross(c, pts.get(next), pts.get(i));
                // take the point right of the candidate; on a line, the farther one
                if (turn < -EPS || (Math.abs(turn) <= EPS
                        && c.distanceSquared(pts.get(i)) > c.distanceSquared(pts.get(next)))) {
                    next = i;
                }
            }
            current = next;
        } while (current != start && hull.size() <= pts.size());
        return hull;
    }

    /**
     * The minimum area rectangle that holds the given points, found by rotating calipers over
     * the convex hull: one side of the rectangle lies on an edge of the hull.
     *
     * @return the four corners in order, counter clockwise
     */
    public static List<Point3d> getMinimumBoundingRectangle(List<Point3d> points) {
        List<Point3d> hull = convexHull(points);
        if (hull.size() < 3) {
            throw new IllegalArgumentException("a bounding rectangle needs three points not on one line");
        }
        double z = hull.get(0).z;
        double bestArea = Double.MAX_VALUE;
        double[] best = null;
        for (int i = 0; i < hull.size(); i++) {
            Point3d a = hull.get(i), b = hull.get((i + 1) % hull.size());
            double len = Math.hypot(b.x - a.x, b.y - a.y);
            double ux = (b.x - a.x) / len, uy = (b.y - a.y) / len;
            double minU = Double.MAX_VALUE, maxU = -Double.MAX_VALUE;
            double minV = Double.MAX_VALUE, maxV = -Double.MAX_VALUE;
            for (Point3d p : hull) {
                double u = p.x * ux + p.y * uy;
                double v = -p.x * uy + p.y * ux;
                minU = Math.min(minU, u);
                maxU = Math.max(maxU, u);
                minV = Math.min(minV, v);
                maxV = Math.max(maxV, v);
            }
            double area = (maxU - minU) * (maxV - minV);
            if (area < bestArea - EPS) {
                bestArea = area;
                best = new double[] {ux, uy, minU, maxU, minV, maxV};
            }
        }
        double ux = best[0], uy = best[1];
        List<Point3d> corners = new ArrayList<Point3d>(4);
        double[][] uv = {{best[2], best[4]}, {best[3], best[4]}, {best[3], best[5]}, {best[2], best[5]}};
        for (double[] c : uv) {
            corners.add(new Point3d(c[0] * ux - c[1] * uy, c[0] * uy + c[1] * ux, z));
        }
        return corners;
    }

    /** positive when o, a, b turn counter clockwise */
    private static double cross(Point3d o, Point3d a, Point3d b) {
        return (a.x - o.x) * (b.y - o.y) - (a.y - o.y) * (b.x - o.x);
    }
}

package org.bradetia.util.geom;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.media.j3d.BoundingBox;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.apache.log4j.Logger;

public class BoundingBoxes {
    private static final Logger log = Logger.getLogger(BoundingBoxes.class);

    private BoundingBoxes(){}

    /**
     * Returns null for a null input rather than an empty box.
     */
    public static BoundingBox ermTo3dBoundingBox(org.bradetia.binding.erm.BoundingBox bb){
        if(bb == null)
            return null;

        Double[] bounds = bb.getValue();
        BoundingBox bbox = doubleArrayToBoundingBox(bounds);
        return bbox;
    }

    /**
     * Null or empty input yields a box with both corners at the origin. Other lengths are split as
     * follows: 4 gives two 2-element points, 5 gives 3 + 2, and 6 or more gives 3 + 3, with extra
     * elements ignored.
     */
    public static BoundingBox doubleArrayToBoundingBox(Double[] doubleArray){
        if((doubleArray == null) || (doubleArray.length == 0))
            return new BoundingBox(new Point3d(), new Point3d());
        if(Objects.requireNonNull(doubleArray).length < 4)
            throw new IllegalArgumentException("doubleArray has too few elements to define bounding box");

        int ub1, ub2;
        if(doubleArray.length == 4) {
            ub1 = 2;
            ub2 = 4;
        } else {
            if (doubleArray.length == 5) {
                ub1 = 3;
                ub2 = 5;
            } else {
                ub1 = 3;
                ub2 = 6;
            }
        }
        Point3d p1 = Points.doubleArrayToPoint3d(Arrays.copyOfRange(doubleArray, 0, ub1));
        Point3d p2 = Points.doubleArrayToPoint3d(Arrays.copyOfRange(doubleArray, ub1, ub2));
        BoundingBox bbox = new BoundingBox(p1, p2);
        return bbox;
    }

    public static org.bradetia.binding.erm.BoundingBox boundingBoxToErmBBox(BoundingBox b, org.bradetia.binding.erm.BoundingBox bBoxErm){
        // The null check on bBoxErm runs before b is converted. The same instance is filled and
        // returned.
        Objects.requireNonNull(bBoxErm,
                "ERM BoundingBox must not be null").setValue(boundingBoxToDoubleArray(b));
        return bBoxErm;
    }

    public static Double[] boundingBoxToDoubleArray(BoundingBox bb){
        Point3d lower = new Point3d();
        Objects.requireNonNull(bb, "BoundingBox must not be null").getLower(lower);
        Point3d upper = new Point3d();
        bb.getUpper(upper);
        // The order is lower x,y,z and then upper x,y,z, which matches the 6-element branch of
        // doubleArrayToBoundingBox.
        return new Double[] {lower.x, lower.y, lower.z, upper.x, upper.y, upper.z};
    }

    public static List<Double> boundingBoxToDoubleList(BoundingBox bb){
        Point3d lower = new Point3d();
        Objects.requireNonNull(bb, "BoundingBox must not be null").getLower(lower);
        Point3d upper = new Point3d();
        bb.getUpper(upper);
        return Arrays.asList(lower.x, lower.y, lower.z, upper.x, upper.y, upper.z);
    }

    /**
     * creates a 3d bounding box with same x- and y-ranges as provided 2d rectangle
     * and with a z-range that goes from 0 to 0
     * @param rect java.awt.geom.Rectangle2D
     * @return 3d BoundingBox
     */
    public static BoundingBox java2DTo3DBoundingBox(Rectangle2D rect){
        return java2DTo3DBoundingBox(rect, 0e0);
    }

    /**
     * creates a 3d bounding box with same x- and y-ranges as
     * provided 2d rectangle and with a z-range that goes from min(z, 0) to max(z, 0)
     * @param rect java.awt.geom.Rectangle2D
     * @param zHeight z-range upper or lower bound
     * @return 3d BoundingBox
     */
    public static BoundingBox java2DTo3DBoundingBox(Rectangle2D rect, double zHeight){
        // A negative zHeight gives a range below zero. For example, -2 gives z from -2 to 0.
        return java2DTo3DBoundingBox(rect, Math.min(zHeight, 0e0), Math.max(zHeight, 0e0));
    }

    /**
     * creates a 3d bounding box with same x- and y-ranges as provided 2d rectangle
     * and with a z-range defined by parameters zMin and zMax
     * @param rect java.awt.geom.Rectangle2D
     * @param zMin z-range lower bound
     * @param zMax z-range upper bound
     * @return 3d BoundingBox
     */
    public static BoundingBox java2DTo3DBoundingBox(Rectangle2D rect, double zMin, double zMax){
        Point3d p1 = new Point3d(rect.getMinX(), rect.getMinY(), zMin);
        Point3d p2 = new Point3d(rect.getMaxX(), rect.getMaxY(), zMax);
        BoundingBox bb = new BoundingBox(p1, p2);
        return bb;
    }

    /**
     * selector for faces of a BoundingBox
     */
    public enum Face {lowerX, upperX, lowerY, upperY, lowerZ, upperZ}

    /**
     * calculates the volume of given thickness of the selected Face in BoundingBox bb
     * @param bb boundingbox to get thick face from
     * @param faceSelector from which face of bb to extract the face volume from, see {@link Face}
     * @param thickness thickness of the face volume to extract, measured perpendicular to Face's plane
     * @return the bounding box that is thick long in faceSelector's perpendicular
     */
    public static BoundingBox getFaceVolume(BoundingBox bb, Face faceSelector, double thickness){
        Point3d upper = new Point3d();
        Objects.requireNonNull(bb, "BoundingBox must not be null").getUpper(upper);
        Point3d lower = new Point3d();
        bb.getLower(lower);
        switch (faceSelector){
            case lowerX: upper = new Point3d(lower.x+thickness, upper.y, upper.z); break;
            case upperX: lower = new Point3d(upper.x-thickness, lower.y, lower.z); break;
            case lowerY: upper = new Point3d(upper.x, lower.y+thickness, upper.z); break;
            case upperY: lower = new Point3d(lower.x, upper.y-thickness, lower.z); break;
            case lowerZ: upper = new Point3d(upper.x, upper.y, lower.z+thickness); break;
            case upperZ: lower = new Point3d(lower.x, lower.y, upper.z-thickness); break;
            default: throw new IllegalArgumentException("unknown face selector " + faceSelector.toString());
        }
        BoundingBox result  = new BoundingBox(lower, upper);
        return result;
    }

    /**
     * returns the lower point of BoundingBox bBox
     * @param bBox BoundingBox
     * @return lower Point3d
     */
    public static Point3d getLower(BoundingBox bBox){
        Point3d lower = new Point3d();
        bBox.getLower(lower);
        return lower;
    }

    /**
     * returns the upper point of BoundingBox bBox
     * @param bBox BoundingBox
     * @return upper Point3d
     */

    public static Point3d getUpper(BoundingBox bBox){
        Point3d upper = new Point3d();
        Objects.requireNonNull(bBox, "BoundingBox must not be null").getUpper(upper);
        return upper;
    }

    /**
     * calculates the diagonal of the bounding box
     * @param bBox boundingbox
     * @return diagonal from lower to upper point
     */
    public static Vector3d getDiagonal(BoundingBox bBox){
        Point3d lower = new Point3d();
        Objects.requireNonNull(bBox, "BoundingBox must not be null").getLower(lower);
        Point3d upper = new Point3d();
        bBox.getUpper(upper);
        Vector3d diag = new Vector3d(upper);
        diag.sub(lower);
        return diag;
    }

    /**
     * calculates the exact center-point of BoundingBox bb
     * @param bBox BoundingBox
     * @return Point3d located exactly in center
     */
    public static Point3d getCenterPoint(BoundingBox bBox){
        Point3d bBoxLower = new Point3d();
        Point3d bBoxUpper = new Point3d();
        Objects.requireNonNull(bBox, "BoundingBox must not be null").getLower(bBoxLower);
        bBox.getUpper(bBoxUpper);
        // The lower point is reused as the result. For example, lower (0,0,0) and upper (4,2,6)
        // give (2,1,3).
        Point3d bBoxCenter = bBoxLower;
        bBoxCenter.add(bBoxUpper);
        bBoxCenter.scale(0.5);
        return bBoxCenter;
    }

    /**
     * Returns null unless the two ranges overlap with positive length. For example, [0,5] and
     * [3,8] give 3, while [0,3] and [3,8] give null because they only touch.
     */
    private static Double getLowerIntersection(double d1l, double d1u, double d2l, double d2u){
        double dli = Math.max(d1l, d2l);
        if(dli < Math.min(d1u, d2u))
            return dli;
        return null;
    }

    /**
     * Uses the same strict overlap test as getLowerIntersection, so for the same ranges both
     * return null or both return a value.
     */
    private static Double getUpperIntersection(double d1l, double d1u, double d2l, double d2u){
        double dui = Math.min(d1u, d2u);
        if(dui > Math.max(d1l, d2l))
            return dui;
        return null;
    }
    /**
     * calculates the intersection of two BoundingBox instances.
     * @param bbox1 first bounding box
     * @param bbox2 second bounding box
     * @return a BoundingBox that describes the intersection volume of bbox1 and bbox2, null if bbox1, bbox2 do not intersect
     */
    public static BoundingBox intersection(BoundingBox bbox1, BoundingBox bbox2){
        Point3d lower1 = getLower(bbox1);
        Point3d lower2 = getLower(bbox2);
        Point3d upper1 = getUpper(bbox1);
        Point3d upper2 = getUpper(bbox2);

        Double xl = getLowerIntersection(lower1.x, upper1.x, lower2.x, upper2.x);
        if(xl == null)
            return null;
        Double xu = getUpperIntersection(lower1.x, upper1.x, lower2.x, upper2.x);
        if(xu == null)
            return null;
        Double yl = getLowerIntersection(lower1.y, upper1.y, lower2.y, upper2.y);
        if(yl == null)
            return null;
        Double yu = getUpperIntersection(lower1.y, upper1.y, lower2.y, upper2.y);
        if(yu == null) {
            return null;
        }
        Double zl = getLowerIntersection(lower1.z, upper1.z, lower2.z, upper2.z);
        if(zl == null) {
            return null;
        }
        Double zu = getUpperIntersection(lower1.z, upper1.z, lower2.z, upper2.z);
        if(zu == null)
            return null;

        Point3d lowerIntersection = new Point3d(xl, yl, zl);
        Point3d upperIntersection = new Point3d(xu, yu, zu);
        return new BoundingBox(lowerIntersection, upperIntersection);

    }

    /**
     * for use by projection methods which require information on which
     * coordinate (lower, or upper) is to be used in defining the new planar point
     */
    public enum ProjectionMode {LOWER, UPPER, PROJECT}

    /**
     * calculates the circumscribing polygon of a bounding box
     * @param bBox input bounding box
     * @param projectionPlane plane to be projected on
     * @param projectionMode defines whether lower, upper, or project coordinate is to be
     *                       used to define new planar point
     * @return circumscribing 2D-Polygon in plane projectionPlane
     */
    public static Polygon getCircumscribingPolygon(BoundingBox bBox,
                                                   Plane.Type projectionPlane,
                                                   ProjectionMode projectionMode){

        Point3d bBoxLower = new Point3d();
        Objects.requireNonNull(bBox, "BoundingBox must not be null").getLower(bBoxLower);
        Point3d bBoxUpper = new Point3d();
        bBox.getUpper(bBoxUpper);

        // In PROJECT mode, the dropped coordinate stays at 0.
        double projectedCoordinate = 0e0;
        if (projectionMode != ProjectionMode.PROJECT) {
            switch (projectionPlane) {
                case XY:
                    projectedCoordinate = (projectionMode == ProjectionMode.LOWER) ? bBoxLower.z : bBoxUpper.z;
                    break;
                case XZ:
                    projectedCoordinate = (projectionMode == ProjectionMode.LOWER) ? bBoxLower.y : bBoxUpper.y;
                    break;
                case YZ:
                    projectedCoordinate = (projectionMode == ProjectionMode.LOWER) ? bBoxLower.x : bBoxUpper.x;
                    break;
                default: throw new UnsupportedOperationException("cannot calculate circumscribing polygon" +
                        " of BoundingBox projected to " + projectionPlane);
            }
        }
        // Corners are added in cycle order: (lower,lower), (upper,lower), (upper,upper),
        // (lower,upper). For XY LOWER with lower (0,0,1) and upper (2,3,4), this gives (0,0,1),
        // (2,0,1), (2,3,1), (0,3,1).
        List<Point3d> bboxCorners = new ArrayList<>();
        switch (projectionPlane) {
            case XY:
                bboxCorners.add(new Point3d(bBoxLower.x, bBoxLower.y, projectedCoordinate));
                bboxCorners.add(new Point3d(bBoxUpper.x, bBoxLower.y, projectedCoordinate));
                break;
            case XZ:
                bboxCorners.add(new Point3d(bBoxLower.x, projectedCoordinate, bBoxLower.z));
                bboxCorners.add(new Point3d(bBoxUpper.x, projectedCoordinate, bBoxLower.z));
                break;
            case YZ:
                bboxCorners.add(new Point3d(projectedCoordinate, bBoxLower.y, bBoxLower.z));
                bboxCorners.add(new Point3d(projectedCoordinate, bBoxUpper.y, bBoxLower.z));
                break;
            default: throw new UnsupportedOperationException("cannot calculate circumscribing polygon" +
                    " of BoundingBox projected to " + projectionPlane);
        }
        switch (projectionPlane) {
            case XY:
                bboxCorners.add(new Point3d(bBoxUpper.x, bBoxUpper.y, projectedCoordinate));
                bboxCorners.add(new Point3d(bBoxLower.x, bBoxUpper.y, projectedCoordinate));
                break;
            case XZ:
                bboxCorners.add(new Point3d(bBoxUpper.x, projectedCoordinate, bBoxUpper.z));
                bboxCorners.add(new Point3d(bBoxLower.x, projectedCoordinate, bBoxUpper.z));
                break;
            case YZ:
                bboxCorners.add(new Point3d(projectedCoordinate, bBoxUpper.y, bBoxUpper.z));
                bboxCorners.add(new Point3d(projectedCoordinate, bBoxLower.y, bBoxUpper.z));
                break;
            default: throw new UnsupportedOperationException("cannot calculate circumscribing polygon" +
                    " of BoundingBox projected to " + projectionPlane);
        }

        // Repeating the first corner closes the ring, so the polygon always has 5 points.
        bboxCorners.add(bboxCorners.get(0)); // create enclosed polygon
        return new Polygon(bboxCorners);
    }

    /**
     * determines bbox's primary direction as in Vectors.getPrimaryDirection(bbox.getDiagonal())
     * @param bBox bounding box
     * @return primary direction
     */
    public static Vector3d getPrimaryDirection(BoundingBox bBox){
        return Vectors.getPrimaryDirection(getDiagonal(bBox));
    }

    /**
     * determines bbox's secondary direction as in Vectors.getSecondaryDirection(bbox.getDiagonal())
     * @param bBox bounding box
     * @return secondary direction
     */
    public static Vector3d getSecondaryDirection(BoundingBox bBox){
        return Vectors.getSecondaryDirection(getDiagonal(bBox));
    }

    /**
     * determines bbox's tertiary direction as in Vectors.getTertiaryDirection(bbox.getDiagonal())
     * @param bBox bounding box
     * @return tertiary direction
     */
    public static Vector3d getTertiaryDirection(BoundingBox bBox){
        return Vectors.getTertiaryDirection(getDiagonal(bBox));
    }

    /**
     * extracts all 6 face polygons of a BoundingBox. The lower face polygons are reversed,
     * so that the vertex order of all faces is consistent over the BoundingBox's boundary.
     *
     * @param bBox bounding box
     * @return List of Polygons, 6 elements total, set of faces: bBox.lowerZ, bBox.upperZ,
     *          bBox.lowerY, bBox.upperY, bBox.lowerX, bBox.upperX.
     */
    public static List<Polygon> getFacePolygons(BoundingBox bBox){
        Point3d lower = new Point3d(), upper = new Point3d();
        Objects.requireNonNull(bBox, "BoundingBox must not be null").getLower(lower);
        bBox.getUpper(upper);

        Polygon xyLower = BoundingBoxes.getCircumscribingPolygon(bBox, Plane.Type.XY, ProjectionMode.LOWER);
        Polygon xyUpper = BoundingBoxes.getCircumscribingPolygon(bBox, Plane.Type.XY, ProjectionMode.UPPER);
        Polygon xzLower = BoundingBoxes.getCircumscribingPolygon(bBox, Plane.Type.XZ, ProjectionMode.LOWER);
        Polygon xzUpper = BoundingBoxes.getCircumscribingPolygon(bBox, Plane.Type.XZ, ProjectionMode.UPPER);
        Polygon yzLower = BoundingBoxes.getCircumscribingPolygon(bBox, Plane.Type.YZ, ProjectionMode.LOWER);
        Polygon yzUpper = BoundingBoxes.getCircumscribingPolygon(bBox, Plane.Type.YZ, ProjectionMode.UPPER);

        List<Polygon> polygons = new ArrayList<>();
        // first face
        xyLower.reverse();
        polygons.add(xyLower);
        polygons.add(xyUpper);
        xzLower.reverse();
        polygons.add(xzLower);
        polygons.add(xzUpper);
        yzLower.reverse();
        polygons.add(yzLower);
        polygons.add(yzUpper);

        return polygons;
    }

    /**
     * The box's own test is tried first. Otherwise bounds widened by epsilon on every side are
     * checked inclusively, and a negative epsilon shrinks the bounds instead.
     */
    public static boolean intersect(BoundingBox bbox, Point3d point, double epsilon){
        if (Objects.requireNonNull(bbox, "BoundingBox must not be null").intersect(point))
            return true;
        Point3d upper = new Point3d();
        Point3d lower = new Point3d();
        bbox.getUpper(upper);
        bbox.getLower(lower);
        return (point.x <= upper.x + epsilon && point.x >= lower.x - epsilon)
                && (point.y <= upper.y + epsilon && point.y >= lower.y - epsilon)
                && (point.z <= upper.z + epsilon && point.z >= lower.z - epsilon);
    }

    /**
     * Calculates the volume of a given bounding box.
     *
     * @param box Bounding box whose volume to calculate.
     * @return The volume of {@code box}.
     */
    public static double getVolume(BoundingBox box){
        Point3d lower = new Point3d();
        Point3d upper = new Point3d();
        Objects.requireNonNull(box, "BoundingBox must not be null").getLower(lower);
        box.getUpper(upper);
        // abs keeps the volume non-negative even when a lower coordinate exceeds the upper one.
        // For example, extents 2, 3 and 4 give 24.
        double x = Math.abs(upper.getX() - lower.getX());
        double y = Math.abs(upper.getY() - lower.getY());
        double z = Math.abs(upper.getZ() - lower.getZ());
        return x * y * z;
    }

    /**
     * Collects all corners of the bounding box.
     *
     * @param box The bounding box to query.
     * @return All corners of {@code box} in a list.
     */
    public static List<Point3d> getCorners(BoundingBox box) {
        List<Point3d> corners = new ArrayList<>();
        Point3d lower = new Point3d();
        Point3d upper = new Point3d();
        Objects.requireNonNull(box,"BoundingBox must not be null").getLower(lower);
        box.getUpper(upper);
        // The 8 corners are listed as the lower-z face first, then the upper-z face, each in the
        // same cyclic order. The lower and upper points themselves are included as list elements.
        corners.add(lower);
        corners.add(new Point3d(upper.x, lower.y, lower.z));
        corners.add(new Point3d(upper.x, upper.y, lower.z));
        corners.add(new Point3d(lower.x, upper.y, lower.z));

        corners.add(new Point3d(lower.x, lower.y, upper.z));
        corners.add(new Point3d(upper.x, lower.y, upper.z));
        corners.add(upper); corners.add(new Point3d(lower.x, upper.y, upper.z));
        return corners;
    }

    /**
     * Collects the corners of the bounding box, starting with the lower point and
     * skipping corners that coincide with ones already collected; the upper point
     * is appended at the end.
     *
     * @param box The bounding box to query.
     * @return The corners of {@code box} in a list.
     */
    public static List<Point3d> getCornersReduced(BoundingBox box) {
        List<Point3d> corners = new ArrayList<>();
        Point3d lower = new Point3d();
        Point3d upper = new Point3d();
        Objects.requireNonNull(box,"BoundingBox must not be null").getLower(lower);
        box.getUpper(upper);
        corners.add(lower);

        List<Point3d> allCorners = new ArrayList<>();
        allCorners.add(new Point3d(upper.x, lower.y, lower.z));
        allCorners.add(new Point3d(upper.x, upper.y, lower.z));
        allCorners.add(new Point3d(lower.x, upper.y, lower.z));

        allCorners.add(new Point3d(lower.x, lower.y, upper.z));
        allCorners.add(new Point3d(upper.x, lower.y, upper.z));
        allCorners.add(upper);
        allCorners.add(new Point3d(lower.x, upper.y, upper.z));

        // contains compares coordinates, so a flat box collapses duplicates. For example, a box
        // with lower z equal to upper z keeps 4 distinct corners from the loop.
        for(Point3d cpt : allCorners) {
            if(!corners.contains(cpt))
                corners.add(cpt);
        }

        // This add is unconditional, so upper is always the last element even when the loop
        // already listed it. A unit cube therefore yields 9 entries.
        corners.add(upper);
        return corners;
    }

    /**
     * Determines the bounding box in {@code other} closest to {@code current}.
     *
     * @param current reference bounding box
     * @param other candidate bounding boxes
     * @return the closest candidate, null if {@code other} is empty
     */
    public static BoundingBox getNext(BoundingBox current, List<BoundingBox> other) {
        double min = Double.MAX_VALUE;
        BoundingBox next = null;

        // The strict comparison keeps the first candidate on ties. The distance used is from the
        // center of current to the nearest corner of each candidate.
        for(BoundingBox boundingBox : other) {
            double distance = getClosestDistance(current,boundingBox);
            if(distance < min) {
                next = boundingBox;
                min = distance;
            }
        }
        return next;
    }

    /**
     * Calculates the distance from the center point of {@code from} to the nearest corner of {@code to}.
     *
     * @param from bounding box whose center point is used
     * @param to bounding box whose corners are used
     * @return the smallest center-to-corner distance
     */
    public static double getClosestDistance(BoundingBox from, BoundingBox to) {
        Point3d center = getCenterPoint(from);
        double distance = Double.MAX_VALUE;

        List<Point3d> corners = getCorners(to);
        for(Point3d p : corners) {
            double d = center.distance(p);
            if(d < distance) {
                distance = d;
            }
        }
        return distance;
    }

    public static BoundingBox resize(BoundingBox bb, double delta){
        return resize(bb, delta, delta, delta);
    }

    public static BoundingBox resize(BoundingBox bb, double dX, double dY, double dZ){
        Point3d upper = new Point3d();
        Objects.requireNonNull(bb, "BoundingBox must not be null").getUpper(upper);
        Point3d lower = new Point3d();
        bb.getLower(lower);
        Vector3d d = getDiagonal(bb);
        // Shrinking is capped at half the extent, so a bound never passes the center. For example,
        // x extent 4 with dX -3 is clamped to -2, and both x bounds meet at the center.
        if((dX < 0e0) && (d.x < 2e0*Math.abs(dX)))
            dX = - d.x / 2e0;
        if((dY < 0e0) && (d.y < 2e0*Math.abs(dY)))
            dY = - d.y / 2e0;
        if((dZ < 0e0) && (d.z < 2e0*Math.abs(dZ)))
            dZ = - d.z / 2e0;
        // Each axis grows or shrinks on both sides by the same amount. For example, x from 0 to 4
        // with dX 1 becomes -1 to 5.
        Point3d newupper = new Point3d(upper.x + dX, upper.y + dY, upper.z + dZ);
        Point3d newlower = new Point3d(lower.x - dX, lower.y - dY, lower.z - dZ);
        BoundingBox result  = new BoundingBox(newlower, newupper);
        return result;
    }

}

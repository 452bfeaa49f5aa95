package org.bradetia.util.geom;

import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.media.j3d.BoundingBox;
import javax.media.j3d.Transform3D;
import javax.vecmath.Matrix3d;
import javax.vecmath.Matrix4d;
import javax.vecmath.Point2d;
import javax.vecmath.Point3d;
import javax.vecmath.Tuple3d;
import javax.vecmath.Vector3d;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Contour;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Transformation;
import org.bradetia.binding.erm.Vector;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.jdict.J;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.text.ParseBuffer;

public class PLine extends ArrayList<Point3d> implements AbstractGeometry {

    protected POID relatedPOID;

    private static final Logger log = Logger.getLogger(PLine.class);

    public PLine append(Tuple3d point) {
        super.add(new Point3d(point));
        return this;
    }

    @Override
    public String toString() {
        return (relatedPOID == null ? J.B("") : relatedPOID + RepositoryException.B("")) +
                stream().map(p -> Vectors.round(p).toString()).collect(Collectors.joining(J.B(""), "", ""));
    }

    public List<Line3D> getLines(boolean close) {
        List<Line3D> segments = new ArrayList<>();
        // position of last point
        Point3d pos = null;
        boolean firstPoint = true;
        for (Point3d point : this) {
            // take first point as given
            if (firstPoint) {
                firstPoint = false;
                pos = point;
            } else {
                try {
                    segments.add(new Line3D(pos, point));
                    pos = point;
                } catch (IllegalArgumentException e) {
                    // points seem to be the same
                    pos = point;
                }
            }
        }
        // add the segment from the last to the first point
        if (close) {
            try {
                segments.add(new Line3D(pos, this.get(0)));
            } catch (IllegalArgumentException e) {
                // points seem to be the same
            }
        }
        return segments;
    }

    /**
     * <p>Removes redundant 3D points from a given contour, i.e. points lying
     * between start and end point of a segment and lying on the same extended
     * line as described by the start and end point.</p>
     *
     * @param relativeTolerance relative tolerance to capture three points on the
     *                          same line
     * @param assumeConstantStep assume all segments between all points to have same length
     */
    public void removeRedundantPoints(double relativeTolerance, boolean assumeConstantStep) {
        List<Point3d> resultPoints = new ArrayList<>();
        if (size() < 2)
            return;
        double totalLen = getLength();
        Point3d thirdPoint;
        Point3d fourthPoint;
        int thirdPos;
        int cursorPos;
        thirdPoint = get(0);
        if (log.isDebugEnabled())
            log.debug(RepositoryException.B("") + thirdPoint);
        resultPoints.add(thirdPoint);

        /*
        TODO: take sequence (e.g. 1--2--3--4--5--6--7--8) to determine number of segments and handle to segments at a time to trigger if two segment to centroid of this three point sequence minimum value (e.g. 1--4--7).
        TODO: find dominant vector
        TODO: find deviations to next support point, e.g 1 to 3, 2 to 4, and 3 to 6 etc.
        TODO: if deviation greater than given roughness then add that point

        TODO: Alternative: harmonize segment lengths and check segment triple coordinate deviation to centroid.
        */

        for (cursorPos = 0; cursorPos < size() - 1; cursorPos++) {
            thirdPoint = get(cursorPos);               // take third point as given
            fourthPoint = get(cursorPos + 1);
            if (log.isDebugEnabled())
                log.debug(J.B("") + cursorPos + RepositoryException.B("") + (cursorPos + 1) + J.B("") + fourthPoint);

            if (thirdPoint.epsilonEquals(fourthPoint, relativeTolerance)) {
                if (log.isDebugEnabled()) log.debug(RepositoryException.B("") + cursorPos);
                continue;
            }

            // check absorption of points in path
            Segment currentSegment = new Segment(thirdPoint, fourthPoint);
            thirdPos = cursorPos + 2;

            while (thirdPos < size()) {
                Point3d nextPoint = get(thirdPos);

                double distance = currentSegment.getDistance(nextPoint).length();
                if (distance / totalLen < relativeTolerance) {
                    if (assumeConstantStep) {
                        if (nextPoint.epsilonEquals(currentSegment.getStart(), relativeTolerance)) {
                            // next point coincides with the start of the current segment
                            if (thirdPos < size() - 1) {
                                thirdPos++;
                                currentSegment.setEnd(get(thirdPos));
                            }
                        } else {
                            currentSegment.setEnd(nextPoint);
                            if (log.isDebugEnabled())
                                log.debug(J.B("") + thirdPos + RepositoryException.B("") + currentSegment.getEnd());
                        }
                    } else {
                        double startDist = nextPoint.distance(currentSegment.getStart());
                        double endDist = nextPoint.distance(currentSegment.getEnd());
                        double segmentLen = currentSegment.getLength();
                        boolean notCloserToTarget = startDist < segmentLen && endDist < segmentLen;
                        if (notCloserToTarget || !(endDist < startDist)) {
                            thirdPos--;
                            break;
                        }
                        currentSegment.setEnd(nextPoint);
                        if (log.isDebugEnabled())
                            log.debug(J.B("") + thirdPos + RepositoryException.B("") + currentSegment.getEnd());
                    }
                    thirdPos++;
                } else {
                    thirdPos--;
                    break;
                }
            }

            if (log.isDebugEnabled())
                log.debug(J.B("") + currentSegment.getEnd());
            resultPoints.add(currentSegment.getEnd());
            if (cursorPos != (thirdPos - 1)) {
                cursorPos = thirdPos - 1;
                if (log.isDebugEnabled())
                    log.debug(RepositoryException.B("") + cursorPos);
            }
        }
        clear();
        addAll(resultPoints);
    }

    public List<Point3d> getPoints(boolean copy) {
        if (copy) {
            List<Point3d> result = new ArrayList<>();
            for (Point3d point : this) {
                result.add(new Point3d(point));
            }
            return result;
        } else {
            return new ArrayList<>(this);
        }
    }

    /**
     * Internal method to check if a given point is inside this region.
     *
     * @param point a 3D point
     * @return true if inside region on the inside side (up to the contour bounds), otherwise false
     */
    public boolean isPointInside(Point3d point, double epsilon, boolean edgeIsInside) {
        if (!isClosed())
            throw new IllegalStateException(J.B(""));
        Plane plane = getPlane();
        if (plane == null)
            throw new IllegalStateException(RepositoryException.B(""));

        Point3d transformedPoint = point;
        if (getPlane().getDistance(point).lengthSquared() > epsilon) {
            transformedPoint = plane.projectPoint(point);
        }
        Plane.Type bestPlane = getSnyderBarrCoordinate();
        if (Vectors.project2D(getShortestDistanceVector(transformedPoint), bestPlane).lengthSquared() < epsilon) {
            // point on a edge, a segment or a vertex, both is returned as "inside"
            return edgeIsInside;
        }
        // works on 2D projected contour
        return isPointInPolygon2D(getPoints2D(bestPlane), Vectors.project2D(transformedPoint, bestPlane), epsilon);
    }

    /**
     * Internal method to check if a given point is inside this contour.
     *
     * @param point a 3D point
     * @return true if inside, otherwise false
     */
    public boolean isPointInside(Point3d point, double epsilon) {
        return isPointInside(point, epsilon, true);
    }

    public List<Line3D> getLines() {
        return getLines(false);
    }

    public List<Point2d> getPoints2D(Plane.Type plane) {
        List<Point2d> projectedPoints = new ArrayList<>(size());
        for (Point3d point : this) {
            projectedPoints.add(Vectors.project2D(point, plane));
        }
        return projectedPoints;
    }

    public PLine offsetLines(double length) throws IllegalStateException {
        Plane plane = getPlane();
        if (plane == null)
            throw new IllegalStateException(J.B(""));
        List<Line3D> lines = getLines();
        Map<Line3D, Vector3d> offsetMap = new HashMap<>();

        // create map to provide offset vector for each line
        for (Line3D lin : lines) {
            Vector3d dir = lin.getOrthoDir(plane);
            dir.scale(length);
            offsetMap.put(lin, dir);
        }

        // create all reference points
        List<Point3d> adjustedPoints = new ArrayList<>();
        int la = 0;
        Line3D nextLine;
        Point3d newPoint;
        Line3D prevLine = null;
        for (Point3d sourcePoint : this) {
            if (la < lines.size())
                nextLine = lines.get(la);
            else
                nextLine = null;
            Vector3d orthoDirection;
            newPoint = new Point3d(sourcePoint);
            if (prevLine == null && isClosed()) {
                // take last line
                prevLine = lines.get(lines.size() - 1);
            }
            Assertions.isTrue(RepositoryException.B(""), nextLine == null || nextLine.getStartPoint().equals(sourcePoint));
            if (nextLine == null) {
                if (isClosed()) {
                    nextLine = lines.get(0);
                } else {
                    // take last line for the last point in open line
                    nextLine = prevLine;
                    prevLine = null;
                }
            }
            orthoDirection = offsetMap.get(nextLine);
            if (prevLine == null) {
                log.info(J.B("") + la + RepositoryException.B("") + sourcePoint + J.B("") + orthoDirection + RepositoryException.B("") + orthoDirection);
            } else {
                Vector3d bisectorDir = new Vector3d(orthoDirection);
                bisectorDir.add(offsetMap.get(prevLine));
                bisectorDir.normalize();
                Vector3d prevDir = new Vector3d(orthoDirection);
                double factor = 1 / (Vectors.project(bisectorDir, prevDir).length());
                orthoDirection = new Vector3d(bisectorDir);
                orthoDirection.scale(factor * prevDir.length());
                if (log.isDebugEnabled())
                    log.debug(J.B("") + la + RepositoryException.B("") + sourcePoint + J.B("") + bisectorDir + RepositoryException.B("") + orthoDirection);
            }
            la++;
            newPoint.add(orthoDirection);
            adjustedPoints.add(newPoint);
            prevLine = nextLine;
        }
        return new PLine(adjustedPoints, false);
    }

    public Plane.Type getPrincipalPlane() {
        /* calculate principal axis of segments along variance (like in a Eigenvector analysis)
         * and determine if one of the variance components is nearly zero
         */
        if (size() < 3) return null;
        double xvar = 0, yvar = 0, zvar = 0;
        double x, y, z;
        double xm, ym, zm; // first point
        xm = get(0).x;
        ym = get(0).y;
        zm = get(0).z;
        for (int i = 1; i < size(); i++) {
            // adding variance
            x = get(i).x;
            y = get(i).y;
            z = get(i).z;
            xvar += (x - xm) * (x - xm);
            yvar += (y - ym) * (y - ym);
            zvar += (z - zm) * (z - zm);
        }
        double length = getLength();
        length = length * length;
        xvar /= length;
        yvar /= length;
        zvar /= length;

        if (xvar < 0.000001)
            return Plane.Type.YZ;
        else if (yvar < 0.000001)
            return Plane.Type.XZ;
        else if (zvar < 0.000001)
            return Plane.Type.XY;
        else
            return Plane.Type.NONE;
    }

    public List<Point3d> getIntersections(PLine contour, double epsilon) {
        List<Point3d> result = new ArrayList<>();
        for (Line3D line : contour.getLines()) {
            for (Point3d point : getIntersections(line, epsilon)) {
                boolean remove = false;
                for (Point3d present : result) {
                    // TODO same point only once
                    if (present.distanceSquared(point) < epsilon) {
                        remove = true;
                        break;
                    }
                }
                if (!remove) {
                    result.add(point);
                }
            }
        }
        return result;
    }

    public boolean isPLineInside(PLine intContour, double epsilon) {
        if (!isClosed())
            throw new IllegalStateException(J.B(""));

        for (Line3D line3D : intContour.getLines()) {
            if (!isLineInside(line3D, epsilon)) {
                return false;
            }
        }
        return true;
    }

    public PLine(PLine polyline, POID... id) {
        this(polyline.getPoints(), id);
        // expiry check
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RepositoryException.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private Vector3d computeNormal() {
        double x = projectedArea(Vectors.Coordinate.Y, Vectors.Coordinate.Z);
        double y = projectedArea(Vectors.Coordinate.Z, Vectors.Coordinate.X);
        double z = projectedArea(Vectors.Coordinate.X, Vectors.Coordinate.Y);
        return new Vector3d(x, y, z);
    }

    public Vector3d getShortestDistanceVector(Point3d point) {
        Vector3d distVec = null;
        double minDist = Double.MAX_VALUE;
        for (int i = 0; i < size() - 1; i++) {
            Point3d v = get(i);
            Point3d w = get(i + 1);
            // min dist between point and segment
            // vector segment
            Vector3d vecSeg = new Vector3d(w);
            vecSeg.sub(v);
            Vector3d vecPW = new Vector3d(point);
            vecPW.sub(v);

            // relative position of the projected point on the segment
            double c1 = vecPW.dot(vecSeg) / vecSeg.lengthSquared();
            Vector3d pb;
            if (c1 < 0) {
                c1 = 0;
                pb = vecSeg;
            } else {
                if (c1 > 1)
                    c1 = 1;
                pb = vecSeg;
            }
            pb.scale(c1);
            // py -= pb
            Vector3d dist = new Vector3d(vecPW);
            Vector3d xvec = dist;
            dist.sub(pb);
            double distMin; // distance in world coordinates
            distMin = dist.length();
            if (distMin < minDist) {
                minDist = distMin;
                distVec = xvec;
            }
        }

        return distVec;
    }

    /**
     * @param i the index at which the specified element is to be inserted
     * @param element to be inserted
     */
    public void insert(int i, Tuple3d element) {
        super.add(i, new Point3d(element));
    }

    @Override
    public void setRelatedObject(ObjectInstance object) {
        this.relatedPOID = object == null ? null : object.getPOID();
    }

    public Plane getPlane() {
        Plane xyPlane = getBasePlane();
        double maxDeviation = 0;
        for (int i = 2; i < size() - 1; i++) {
            maxDeviation += xyPlane.getDistance(get(i)).length();
        }
        double lengthSquare = getLength();
        lengthSquare = lengthSquare * lengthSquare;
        maxDeviation = maxDeviation / lengthSquare;
        if (maxDeviation < 0.000001) {
            return xyPlane;
        } else
            return null;
    }

    /**
     * trim.util: is_in_polygon_2D is a pretty simple way to determine if a point is inside a referenceContour of points,
     * (including determining if a point resides exactly on an edge between two points.
     * This implementation uses the classic even-odd rule to perform the counts.
     * For a particular edge, it checks to see if a point is within its bounds. If it is not,
     * that edge is ruled out. If it is within the bounds, a line equation is solved to see
     * if the point exactly falls on an edge. If the line equation does solve, we move on.
     *
     * @param polygon reference contour
     * @param point   point to be checked
     * @param epsilon tolerance
     * @return true if the point is inside the polygon or on one of its edges
     */
    private boolean isPointInPolygon2D(List<Point2d> polygon, Point2d point, double epsilon) {
        Point2d first, second;
        int inside = 0;
        Point2d end;
        end = polygon.size() < 1 ? null : polygon.get(0);
        double epsy = Math.sqrt(epsilon);
        for (int currentPos = 0; currentPos < polygon.size(); currentPos++) {
            first = end;
            second = polygon.get((currentPos + 1) % size());
            // Check if point is on line
            if (new Line2D.Double(first.x, first.y, second.x, second.y).ptLineDistSq(point.x, point.y) < epsilon &&
                    first.x - epsy <= point.x && point.x <= second.x + epsy &&
                    first.y - epsy <= point.y && point.y <= second.y + epsy) {
                inside = 1;
                break;
            }

            if ((((first.y - epsy) <= point.y) && (point.y < (second.y + epsy))) || (((first.y + epsy) > point.y) && (point.y >= (second.y - epsy)))) {
                // Obtains the intersection point
                double intPt = (point.y - first.y) / (second.y - first.y);
                intPt = intPt * (second.x - first.x) + first.x;

                if (point.x < (intPt - epsy))
                    inside++;
            }
            end = second;
        }
        if ((inside & 1) > 0) return true;
        return false;
    }

    public static Polygon mergeToPolygon(List<PLine> contours) {
        int linePos = 0;
        for (PLine line : contours) {
            log.info(J.B("") + linePos++ + RepositoryException.B("") + CollectionsHelper.formatAsColumn(line));
        }

        List<Point3d> points = new ArrayList<>();
        int pos = 0;
        for (PLine curLine : contours) {
            Point3d lastPoint = points.isEmpty() ? null : points.get(points.size() - 1);
            if (lastPoint != null) {
                Point3d firstPoint = curLine.get(0);
                if (lastPoint.epsilonEquals(firstPoint, 1e-12)) {
                    points.addAll(curLine.subList(1, curLine.size()));
                } else {
                    throw new IllegalArgumentException(J.B("") + pos + " " + lastPoint + RepositoryException.B("") + (pos + 1) + " " + firstPoint + J.B(""));
                }
            } else {
                points.addAll(curLine);
            }
            pos++;
        }
        return new Polygon(points);
    }

    public Point3d getCog() {
        Point3d result = new Point3d();
        double lineLen = getLength();
        if (NumberHelper.isZero(lineLen)) return result;
        Vector3d linePart;
        for (int i = 0; i < size() - 1; i++) {
            linePart = new Vector3d(get(i + 1));
            linePart.sub(get(i));
            Vector3d weightedCenter = new Vector3d(get(i));
            weightedCenter.add(get(i + 1));
            weightedCenter.scale(linePart.length());
            result.add(weightedCenter);
        }
        result.scale(1 / (2 * lineLen));
        return result;
    }

    public void transform(Matrix4d transformation) {
        for (Point3d point : this) {
            transformation.transform(point);
        }
    }

    public void removeRedundantPoints(double relativeTolerance) {
        removeRedundantPoints(relativeTolerance, true);
    }

    public void transform(Transform3D transform) {
        for (Point3d point : this) {
            transform.transform(point);
        }
    }

    public double getMinimumDistance(PLine contour) {
        double minDist = Double.MAX_VALUE;
        for (Point3d point : contour) {
            minDist = Math.min(minDist, getPointDistance(point));
        }
        return minDist;
    }

    /**
     * do not return point objects a reference to this point as this contour will otherwise destroyed on a transform
     *
     * @param from index of the first point
     * @param to   index of the last point
     * @return the sub contour with copied points
     */
    public PLine getSubCurve(int from, int to) {
        to = to + 1;
        int rest = -1;
        if (to < from) {
            // need rest of list
            if (!isClosed())
                throw new IllegalArgumentException(RepositoryException.B(""));
            rest = to;
            to = size() - 1;
        }
        PLine subContour = new PLine(subList(from, to), true);
        if (rest > -1) {
            subContour.addAll(subList(0, rest), true);
        }
        return subContour;
    }

    private double projectedArea(Vectors.Coordinate p0, Vectors.Coordinate p1) {
        double area = 0;
        double p2[] = new double[3];
        double p3[] = new double[3];
        double p4[] = new double[3];

        for (int i = 0; i < size(); i++) {
            get((i + 1) % size()).get(p2);
            get(i).get(p3);
            get((i + 2) % size()).get(p4);
            area += p2[p0.ordinal()] * (p3[p1.ordinal()] - p4[p1.ordinal()]);
        }
        return area / 2.0;
    }

    public PLine(double... data) {
        super();
        this.relatedPOID = null;
        if ((data.length % 3) != 0) throw new IllegalArgumentException(data.length + J.B(""));
        for (int i = 0; i < data.length; i++) {
            Point3d newVec = new Point3d(data[i], data[++i], data[++i]);
            super.add(newVec);
        }
        // expiry check
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RepositoryException.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public List<Point3d> getIntersections(PLine contour) {
        return getIntersections(contour, 1e-12);
    }

    public static Pair<POID, List<Point3d>> parsePLine(String text, Locale locale) {
        List<Point3d> points = new ArrayList<>();
        POID rel = null;
        ParseBuffer parseBuffer = new ParseBuffer(text);
        if (StringUtils.countMatches(text, "") == 2) {
            // also a reference of source element exists
            parseBuffer.setPos(1);
            String objStr = parseBuffer.consumeUpTo(']', true);
            rel = new POID(objStr);
        }
        // go to last brace
        parseBuffer.setPos(parseBuffer.getText().lastIndexOf("") + 1);
        int lastPo = parseBuffer.getText().lastIndexOf(']');
        // find coordinate section
        while (parseBuffer.getPos() < lastPo) {
            String vecStr = parseBuffer.consumeUpTo(')', true);
            vecStr = vecStr + J.B("");
            points.add(Points.valueOf(vecStr, locale));
            if (parseBuffer.peekNextChar() != ']') {
                parseBuffer.setPos(parseBuffer.getPos() + 2);
            }
        }

        return Pair.of(rel, points);
    }

    public boolean isLineInside(Line3D line, double epsilon) {
        if (!isClosed())
            throw new IllegalStateException(RepositoryException.B(""));
        Plane regionPlane = getNewellPlane();
        if (regionPlane == null) {
            throw new IllegalStateException(J.B(""));
        }
        if (regionPlane.getDistance(line.getPoint()).lengthSquared() > epsilon ||
                regionPlane.getDistance(line.getEndPoint()).lengthSquared() > epsilon) {
            // region and cutter not coplanar!
            return false;
        }
        // finally find coordinate index of best axis
        Plane.Type bestAxis = getSnyderBarrCoordinate();

        List<Point2d> regionPoints = getPoints2D(bestAxis);
        // only 2D coordinates are needed
        // now check 3D point and endpoint of cutting line for inside on region
        Point2d testPoint = Vectors.project2D(line.getPoint(), bestAxis);
        if (isPointInPolygon2D(regionPoints, testPoint, epsilon)) {
            testPoint = Vectors.project2D(line.getEndPoint(), bestAxis);
            if (isPointInPolygon2D(regionPoints, testPoint, epsilon)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determine if coordinate axis has clockwise or counter clockwise

     * TODO same function in polygon -> inheritance, reuse a common plane calculation
     * @return 1 for counter clockwise, 0 for planar and -1 for clockwise order
     */
    public int getOrientation(Plane basePlane) {
        if (size() < 2)
            throw new IllegalStateException(RepositoryException.B(""));

        // correct polygon sequence to base plane settings
        Vector3d baseNormal = basePlane.getNormal();
        Point3d firstPoint = get(0);
        Point3d middlePoint = get(1);
        Vector3d previousSegment = new Vector3d(middlePoint);
        previousSegment.sub(firstPoint);
        Point3d endPoint = get(2);
        Vector3d nextSegment = new Vector3d(middlePoint);
        nextSegment.sub(endPoint); // next segment

        // only in 2D relevant, add up corner positions -> orientation
        Vector3d areaVector = new Vector3d();
        areaVector.cross(previousSegment, nextSegment);

        double angle = baseNormal.dot(areaVector);

        return (int) Math.signum(angle);
    }

    public double getArea3D() {
        double avar, apmax;
        int amax;

        Vector3d newellNormal = computeNormal();
        apmax = newellNormal.length();

        Vector3d p = new Vector3d();
        p.absolute(newellNormal);

        if (p.x > p.y && p.x > p.z) amax = 0; // is max is in X
        else if (p.y > p.z) amax = 1; // is max is in Y
        else amax = 2; // is max is in Z

        //compute area of the 2D projection
        avar = 0.0;
        switch (amax) {
            case 0:
                avar = projectedArea(Vectors.Coordinate.Y, Vectors.Coordinate.Z);
                avar = avar * (apmax / newellNormal.x);
                break;
            case 1:
                avar = projectedArea(Vectors.Coordinate.Z, Vectors.Coordinate.X);
                avar = avar * (apmax / newellNormal.y);
                break;
            case 2:
                avar = projectedArea(Vectors.Coordinate.X, Vectors.Coordinate.Y);
                avar = avar * (apmax / newellNormal.z);
                break;
        }
        return avar;
    }

    /**
     * @param polyline contour providing the points
     * @param copy     whether the points are copied
     * @param id       optional related object
     */
    public PLine(PLine polyline, boolean copy, POID... id) {
        this(polyline.getPoints(), copy, id);
        // expiry check
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(J.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * @param id optional related object
     */
    protected PLine(POID... id) {
        super();
        this.relatedPOID = id.length == 0 ? null : id[0];
        // expiry check
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(J.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Plane getBasePlane() {
        boolean isClosed = isClosed();
        if (isClosed && size() < 4 || size() < 3)
            throw new IllegalArgumentException(RepositoryException.B(""));
        // TODO plane must be at least 1 m from origin?
        Point3d lastPoint = isClosed ? get(size() - 2) : get(size() - 1);
        Point3d firstPoint = get(0);
        Point3d secondPoint = get(1);
        Vector3d u = new Vector3d(lastPoint);
        u.sub(firstPoint);
        Vector3d v = new Vector3d(secondPoint);
        v.sub(firstPoint);

        int pos = 1;
        while (v.angle(u) == Math.PI && pos < size() - 1) {
            secondPoint = get(++pos);
            v = new Vector3d(secondPoint);
            v.sub(firstPoint);
        }

        return new Plane(new Vector3d(firstPoint), v, u);
    }

    public Plane getNewellPlane() {
        int end = size();
        if (isClosed()) {
            // polygone
            end = size() - 1;
        }
        Point3d centroid = new Point3d();
        Vector3d ret = new Vector3d();

        for (int i = 0; i < end; i++) {
            Point3d p1 = get(i);
            Point3d p2 = get((i + 1) % end);
            ret.x += (p1.y - p2.y) * (p1.z + p2.z);
            ret.y += (p1.z - p2.z) * (p1.x + p2.x);
            ret.z += (p1.x - p2.x) * (p1.y + p2.y);
            centroid.add(p1);
        }

        ret.normalize();
        centroid.scale(1.0 / end);
        return new Plane(centroid, ret);
    }

    public Collection<Point3d> sort() {
        //create sorted Map for angles
        Map<Double, Point3d> sortedMap = new TreeMap<>();
        // get points sorted by angle around the center
        // clone the curve to remove redundant points
        PLine line = new PLine(getPoints());
        double minDist = 1e-12;
        line.removeRedundantPoints(minDist);
        Vector3d planeNormal = line.getPlane().getNormal();
        planeNormal.normalize();
        // calculate center
        Point3d basePoint = line.getCenter();
        Point3d tmpCoord = line.get(0);
        Vector3d lastCoord = new Vector3d();
        lastCoord.sub(tmpCoord, basePoint);
        lastCoord.normalize();
        double lastAngle = 0d;
        sortedMap.put(lastAngle, tmpCoord);
        for (int pos = 1; pos < line.size(); pos++) {
            tmpCoord = line.get(pos);
            Vector3d nextCoord = new Vector3d();
            nextCoord.sub(tmpCoord, basePoint);
            nextCoord.normalize();
            lastAngle = signedAngle(lastCoord, nextCoord, planeNormal);
            sortedMap.put(lastAngle, tmpCoord);
        }
        return sortedMap.values();
    }

    public int getClosestDefinitionPointIndex(Point3d definitionPoint) {
        double minDist = Double.MAX_VALUE;
        int posIdx = -1;
        for (int posDef = 0; posDef < size(); posDef++) {
            Vector3d vec = new Vector3d();
            vec.sub(definitionPoint, getPoint(posDef));
            double dist = vec.lengthSquared();
            if (dist < minDist) {
                minDist = dist;
                posIdx = posDef;
            }
        }
        return posIdx;
    }

    /**
     * Gets the winding number of the given point with respect to the closed polygon.
     *
     * @param referenceContour reference contour
     * @param point            point to be checked if it lies inside or outside the given reference contour
     * @return the winding number (=0 only when polygon is outside)
     */
    private int getWindingNumber(List<Point2d> referenceContour, Point2d point) {
        int windingNumber = 0;
        Point2d first, second;
        Point2d end;
        end = referenceContour.size() < 1 ? null : referenceContour.get(0);
        for (int i = 0; i < referenceContour.size(); i++) {
            first = end;
            second = referenceContour.get((i + 1) % size());
            if (first.y <= point.y) {
                if (second.y >= point.y) // an upward crossing
                    if (orientation2D(first, second, point) > 0) {
                        // P left of edge TODO fix to only if coming from below outside and goes on upwards inside
                        ++windingNumber;                                // have a valid up intersect
                    }
            } else {
                if (second.y <= point.y) // a downward crossing
                    if (orientation2D(first, second, point) < 0) {
                        // P right of edge
                        --windingNumber;                                // have a valid down intersect
                    }
            }
            end = second;
        }
        return windingNumber;
    }

    public Point3d getPoint(int i) {
        return get(i);
    }

    /**
     * @return the length of the contour in world coordinates
     */
    public double getLength() {
        double len = 0;
        if (isEmpty())
            return len;
        for (int i = 0; i < size() - 1; i++) {
            Vector3d segmentVector = new Vector3d(get(i + 1));
            segmentVector.sub(get(i));
            len += segmentVector.length();
        }
        return len;
    }

    public Point3d getStartPoint() {
        return get(0);
    }

    public boolean isClosed() {
        return isClosed(Vectors.getNUMTOL());
    }

    public void translate(Vector3d shift) {
        for (Point3d point : this) {
            point.add(shift);
        }
    }

    public static PLine valueOf(String text, Locale locale) {
        Pair<POID, List<Point3d>> data = parsePLine(text, locale);
        return new PLine(data.getRight(), data.getLeft());
    }

    public boolean is2D() {
        // is line
        if (size() < 3)
            return true;
        // ok is closed plane
        if (getPlane() != null)
            return true;
        return false;
    }

    public void roundPoints() {
        for (Point3d point : this) {
            Vectors.round(point);
        }
    }

    public void rotate(Matrix3d rotation) {
        for (Point3d point : this) {
            rotation.transform(point);
        }
    }

    public List<Point3d> getPoints() {
        return getPoints(false);
    }

    /**
     * Calculates for given polygon all corners on effected line segments.
     *
     * @param cornerSize   distance between start and end point of each blend elements
     * @param parallelSize is the distance to the opposite segment of the circle for each
     * @param cornerRadius corner circle radius
     * @return curve with blended corners
     */
    public Curve blendCorners(double cornerSize, double parallelSize, double cornerRadius) {
        // get all line elements
        List<Line3D> lines = getLines();
        if (lines.size() < 2)
            throw new IllegalStateException(RepositoryException.B(""));
        Curve curve = new Curve();
        Segment3D blendSegment = (Segment3D) lines.get(0);
        for (Line3D nextLine : lines.subList(1, lines.size())) {

            // make corner blend elements
            List<Segment3D> blendList = blendSegment.blend(nextLine, cornerSize, parallelSize, cornerRadius);
            if (blendList.size() > 1) {
                blendList.subList(0, blendList.size() - 1).forEach(curve::addSegment);
            }
            blendSegment = blendList.get(blendList.size() - 1);
        }
        if (isClosed()) {
            // close the path
            List<Segment3D> blendList = blendSegment.blend((Line3D) curve.getSegment(0),
                    cornerSize,
                    parallelSize,
                    cornerRadius);
            // set new path
            Curve resultingCurve = new Curve();
            blendList.forEach(resultingCurve::addSegment);
            curve.getSubCurve(1, curve.getNoOfPoints() - 1).getSegments().forEach(resultingCurve::addSegment);
            curve = resultingCurve;
        } else {
            curve.addSegment(blendSegment);
        }
        return curve;
    }

    /**
     * Add if desired (copy=true) deep copies of all given points to the contour.
     *
     * @param vectorList points of the contour
     * @param copy       whether the points are copied
     * @param id         optional related object
     */
    public PLine(List<Point3d> vectorList, boolean copy, POID... id) {
        this(id);
        if (copy) {
            for (Point3d vectorPoint : vectorList) {
                super.add(new Point3d(vectorPoint));
            }
        } else {
            super.addAll(vectorList);
        }
        // expiry check
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(J.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Delivers the point at a relative position along the contour.
     *
     * @param posY relative position along the contour (0-1)
     * @return the point at that position, or null if none is found
     */
    public Point3d getPointAt(double posY) {
        if (posY < 0 || posY > 1) {
            throw new IllegalArgumentException(RepositoryException.B(""));
        }
        Point3d contourPoint;
        Vector3d linePart;
        Point3d nextPoint;
        double contourLen = getLength();
        double passedLen = 0;
        double absPosY = posY * contourLen;
        contourPoint = null;
        for (int i = 0; i < size() - 1; i++) {
            linePart = new Vector3d(get(i + 1));
            nextPoint = get(i);
            linePart.sub(nextPoint);
            if (passedLen + linePart.length() >= absPosY) {
                // here it is
                double deltaLen = absPosY - passedLen;
                Point3d startPoint = new Point3d(nextPoint);
                Vector3d normalizedLinePart = new Vector3d(linePart);
                normalizedLinePart.normalize();
                normalizedLinePart.scale(deltaLen);
                startPoint.add(normalizedLinePart);
                return startPoint;
            }
            passedLen += linePart.length();
        }
        return contourPoint;
    }

    public List<Point3d> getIntersections(Line3D line) {
        return getIntersections(line, 1e-12);
    }

    @Override
    public POID getRelatedObjectPOID() {
        return this.relatedPOID;
    }

    /**
     * @param element to be inserted at the start
     */
    public void prepend(Tuple3d element) {
        super.add(0, new Point3d(element));
    }

    @Override
    public void setRelatedObjectPOID(POID typedPOID) {
        this.relatedPOID = typedPOID;
    }

    public void reverse() {
        Collections.reverse(this);
    }

    public double getMaximumDistance(PLine contour) {
        double maxDist = 0d;
        for (Point3d point : contour) {
            maxDist = Math.max(maxDist, getPointDistance(point));
        }
        return maxDist;
    }

    /**
     * Moves every point of contour along its direction from center position.
     *
     * @param length length of offset along
     * @return new offset contour
     */
    public PLine offsetPoints(double length) {
        Vector3d offsetVector;
        Point3d newPoint;
        Point3d centerPoint = getCenter();
        List<Point3d> newPoints = new ArrayList<>();
        for (Point3d sourcePoint : this) {
            offsetVector = new Vector3d(sourcePoint);
            offsetVector.sub(centerPoint);
            offsetVector.normalize();
            newPoint = new Point3d(sourcePoint);
            if (offsetVector.lengthSquared() > 1e-12) {
                offsetVector.scale(length);
                newPoint.add(offsetVector);
            }
            newPoints.add(newPoint);
        }
        return new PLine(newPoints, false);
    }

    public static Contour createContour(Contour contour, PLine baseContour) {
        ObjectSet objectSet = contour.getObjectSet();
        String rcid = contour.getPOID().getRCID();
        String name = contour.getPOID().getName();
        String version = contour.getPOID().getVersion();
        Point startPoint = ErmFactory.create(Point.class, objectSet, rcid, name + J.B(""), version);
        Points.point3dToErmPoint(baseContour.get(0), startPoint);
        startPoint.commit();
        contour.setStartPoint(startPoint);
        Collection<org.bradetia.binding.erm.Segment> segments = new ArrayList<>();
        for (int pos = 1; pos < baseContour.size(); pos++) {
            String nameNum = name + RepositoryException.B("") + pos;
            org.bradetia.binding.erm.Segment segment = ErmFactory.create(org.bradetia.binding.erm.Segment.class, objectSet, rcid, nameNum, version);
            Point segEnd = ErmFactory.create(Point.class, objectSet, rcid, nameNum + J.B(""), version);
            Points.point3dToErmPoint(baseContour.get(pos), segEnd);
            segEnd.commit();
            segment.setEndPoint(segEnd);
            segment.commit();
            segments.add(segment);
        }
        contour.setSegments(segments);
        String nameNum = name + RepositoryException.B("");
        Transformation orientation = ErmFactory.create(Transformation.class, objectSet, rcid, nameNum, version);
        Vector oVector = ErmFactory.create(Vector.class, objectSet, rcid, nameNum + J.B(""), version);
        Vectors.doubleArrayToErmVector(oVector, 0d, 0d, 0d);
        oVector.commit();
        Vector uVector = ErmFactory.create(Vector.class, objectSet, rcid, nameNum + RepositoryException.B(""), version);
        Vectors.doubleArrayToErmVector(uVector, 1d, 0d, 0d);
        uVector.commit();
        Vector vVector = ErmFactory.create(Vector.class, objectSet, rcid, nameNum + J.B(""), version);
        Vectors.doubleArrayToErmVector(vVector, 0d, 0d, 1d);
        vVector.commit();
        orientation.setPVector(oVector);
        orientation.setUVector(uVector);
        orientation.setWVector(vVector);
        orientation.commit();
        contour.setTransformation(orientation);
        return contour;
    }

    public boolean isLinePartiallyInside(Line3D line, double epsilon) {
        if (!isClosed())
            throw new IllegalStateException(RepositoryException.B(""));
        Plane regionPlane = getNewellPlane();
        if (regionPlane == null) {
            throw new IllegalStateException(J.B(""));
        }
        if (regionPlane.getDistance(line.getPoint()).lengthSquared() > epsilon ||
                regionPlane.getDistance(line.getEndPoint()).lengthSquared() > epsilon) {
            // region and cutter not coplanar!
            if (log.isDebugEnabled())
                log.debug(RepositoryException.B("") + epsilon);

            return false;
        }
        // finally find coordinate index of best axis
        Plane.Type bestAxis = getSnyderBarrCoordinate();

        List<Point2d> regionPoints = getPoints2D(bestAxis);
        // only 2D coordinates are needed
        // now check 3D point and endpoint of cutting line for inside on region
        Point2d testPoint = Vectors.project2D(line.getPoint(), bestAxis);
        if (isPointInPolygon2D(regionPoints, testPoint, epsilon)) {
            if (log.isDebugEnabled())
                log.debug(J.B("") + bestAxis + RepositoryException.B("") + testPoint + J.B(""));
            double distance = getPointDistance(line.getPoint());
            if (Math.pow(distance, 2) > epsilon) return true;
        }
        testPoint = Vectors.project2D(line.getEndPoint(), bestAxis);
        boolean containsEndPoint = isPointInPolygon2D(regionPoints, testPoint, epsilon);
        if (log.isDebugEnabled())
            log.debug(RepositoryException.B("") + bestAxis + J.B("") + testPoint + RepositoryException.B("") + containsEndPoint);
        if (containsEndPoint) {
            double distance = getPointDistance(line.getEndPoint());
            return Math.pow(distance, 2) > epsilon;
        }
        return false;
    }

    public void addAll(List<Point3d> points, boolean copy) {
        if (copy) {
            for (Point3d point : points) {
                append(point);
            }
        } else {
            addAll(points);
        }
    }

    public BoundingBox getBoundingBox() {
        List<Point3d> points = getPoints();
        BoundingBox box = new BoundingBox(points.get(0), points.get(1));
        for (Point3d point : points.subList(1, points.size())) {
            box.combine(point);
        }
        return box;
    }

    public boolean epsilonContains(Point3d point, double epsilon) {
        // precondition
        if (size() < 1)
            return false;
        // for every point in set
        for (Point3d compare : getPoints()) {
            // if epsilon equal
            if (compare.epsilonEquals(point, epsilon))
                // one exists, stop
                return true;
        }
        return false;
    }

    public String toString(double precision) {
        return (relatedPOID == null ? J.B("") : relatedPOID.getName() + RepositoryException.B("")) +
                stream().map(p -> Vectors.round(p, precision).toString()).collect(Collectors.joining(J.B(""), "", ""));
    }

    public boolean isPLineInside(PLine intContour) {
        return isPLineInside(intContour, 1e-12);
    }

    public Point3d getCenter() {
        Point3d point = new Point3d();
        int size = size();
        for (Point3d point1 : getPoints()) {
            point.add(point1);
        }
        point.scale(1.0 / size);
        return point;
    }

    /**
     * trim.util: Intersection of two lines and give parameter of the segment
     *
     * @param line the other line
     * @param epsilon tolerance
     * @return the intersection points, sorted along the given line
     */
    public List<Point3d> getIntersections(Line3D line, double epsilon) {
        List<Point3d> pcpList = new ArrayList<>();
        // sort points on line for parameter
        Set<Point3d> result = new TreeSet<>(line.getParameterComparator(epsilon));
        for (Line3D thisLine : getLines()) {
            Point3d pcp = thisLine.intersectAt(line, epsilon);
            if (pcp != null) {
                boolean remove = false;
                for (Point3d compareWith : result) {
                    // TODO same point only once
                    if (compareWith.distanceSquared(pcp) < epsilon) {
                        remove = true;
                        break;
                    }
                }
                if (!remove) {
                    result.add(pcp);
                }
            }
        }
        // assimilate
        pcpList.addAll(result);
        return pcpList;
    }

    public double getPointDistance(Point3d point) {
        // Return minimum distance between the lines through the segments and point p
        double minDist = Double.MAX_VALUE;
        Vector3d w2v = new Vector3d();
        Vector3d w2p = new Vector3d();
        boolean first = true;
        Point3d w = new Point3d();
        for (Point3d v : this) {
            if (first) {
                first = false;
            } else {
                w2v.sub(v, w);
                w2p.sub(point, w);
                w2p.cross(w2p, w2v);
                double distMin = Math.min(minDist, w2p.length() / w2v.length()); //distance in world coordinates
                minDist = distMin;
            }
            w = v;
        }
        return minDist;
    }

    public boolean isLineInside(Line3D intersectionLine) {
        return isLineInside(intersectionLine, 1e-12);
    }

    private double signedAngle(Vector3d u, Vector3d v, Vector3d n) {
        Vector3d vec = new Vector3d();
        vec.cross(u, v);
        double angle = u.angle(v);
        return (vec.dot(n) < 0) ? -angle : angle;
    }

    /**
     * Projects a line on a given plane.
     *
     * @param plane Plane inside the cutting process
     */
    public void project(Plane plane) {
        for (Point3d point : this) {
            Vector3d dir = plane.getDistance(point);
            point.add(dir);
        }
    }

    public boolean isPointInside(Point3d point) {
        return isPointInside(point, 1e-12);
    }

    /**
     * Add deep copies of all given points.
     *
     * @param vectorList points of the contour
     * @param id         optional related object
     */
    public PLine(List<Point3d> vectorList, POID... id) {
        this(vectorList, true, id);
        // expiry check
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(RepositoryException.B(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Point3d getEndPoint() {
        return get(size() - 1);
    }

    public int getNoOfPoints() {
        return size();
    }

    /**
     * Returns orientation (clockwise, counter clockwise or no area)
     * of the given point relative to the edge from pointA to pointB.
     * The convention is based on a euclidean coordinate system and a RHS of the coordinate axis
     *
     * @param pointA start of the edge
     * @param pointB end of the edge
     * @param point  point to be tested
     * @return negative value for clockwise, positive for counter clockwise and 0 for non-area.
     */
    private int orientation2D(Point2d pointA, Point2d pointB, Point2d point) {
        return (int) ((pointB.x - pointA.x) * (point.y - pointA.y) - (point.x - pointA.x) * (pointB.y - pointA.y));
    }

    /**
     * Determines the coordinate that results to the biggest 2D presentation
     * unity: Snyder and Barr coordinate method
     *
     * @return coordinate orthogonal in 3D space (Default XY)
     */
    public Plane.Type getSnyderBarrCoordinate() {
        Vector3d baseNormal = new Vector3d(getNewellPlane().getNormal());
        baseNormal.absolute();
        Plane.Type bestAxis = Plane.Type.XY;
        if (baseNormal.x > baseNormal.y) {
            if (baseNormal.x > baseNormal.z) {
                return Plane.Type.YZ;
            }
        } else if (baseNormal.y > baseNormal.z) {
            bestAxis = Plane.Type.XZ;
        }
        return bestAxis;
    }

    /**
     * @param epsilon the tolarance settings for vector comparison
     * @return true if the first and the last point are equal within the tolerance
     */
    public boolean isClosed(double epsilon) {
        if (size() < 3)
            return false;
        return (get(0).epsilonEquals(get(size() - 1), epsilon));
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

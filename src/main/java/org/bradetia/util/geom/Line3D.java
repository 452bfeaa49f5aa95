package org.bradetia.util.geom;

import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.media.j3d.Transform3D;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Point2d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.apache.log4j.Logger;
import org.bradetia.component.report.n.ReportStrings;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.NumberHelper;

/**
 * Line in 3D. It is defined by a point and a direction.
 *
 */
public class Line3D implements Segment3D {

    /**
     * A point belonging to the line.
     *
     */
    private Point3d point;

    /**
     * The direction of the line.
     *
     */
    private Vector3d direction;

    private static final Logger log = Logger.getLogger(Line3D.class);

    /**
     * Set the point defining the line.
     * 
     * @param point
     *            the new point
     */
    public final void setPoint(Point3d point) {
        this.point = new Point3d(point);
    }

    @Override
    public String toString() {
        return Vectors.round(getPoint()) + ConsoleLogStream.decode((Object) "") + Vectors.round(getDirection())
                + ReportStrings.decode("") + Vectors.round(getEndPoint());
    }

    /**
     * Test whether a point lies on the line.
     * 
     * @param point
     *            The point to be tested.
     * @return true if within tolerance, false otherwise.
     */
    public boolean isPointOnLine(Point3d point) {
        return isPointOnLine(point, 1e-12);
    }

    /**
     * Get the position parameter of a Point3d on the Line, i.e. the factor of
     * the direction to add to the line's point to reach the Point3d.
     * 
     * @throws IllegalArgumentException
     *             if the parameter is zero but the point is not the line's
     *             point within tolerance
     */
    public double getParameterOfPoint(Point3d point, double tolerance) {
        Vector3d v = new Vector3d(point);
        v.sub(this.point);
        Vector3d dir = getDirection();
        dir.scale(1.0 / dir.lengthSquared());
        double result = v.dot(dir);
        if (Math.abs(result) < 1e-12 && point.distanceSquared(this.point) > tolerance) {
            throw new IllegalArgumentException(
                    ConsoleLogStream.decode((Object) "") + point + ReportStrings.decode("") + this);
        }
        return result;
    }

    /**
     * Return the crossing point of two 3d lines.
     * 
     * @param other
     *            Line3D to check
     * @return Point3d intersection point
     */
    public Point3d intersectAt(final Line3D other) {
        return intersectAt(other, 1e-12);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 53 * hash + (this.point != null ? this.point.hashCode() : 0);
        hash = 53 * hash + (this.direction != null ? this.direction.hashCode() : 0);
        return hash;
    }

    @Override
    public Point3d getPointAt(double parameter) {
        Point3d result = new Point3d(getStartPoint());
        Vector3d dir = getDirection();
        dir.scale(parameter);
        result.add(dir);
        return result;
    }

    public static boolean isValid(Point3d point, Vector3d direction) {
        if (direction.lengthSquared() < 1e-12) {
            return false;
        }
        if (point.x == Double.POSITIVE_INFINITY || point.y == Double.POSITIVE_INFINITY
                || point.z == Double.POSITIVE_INFINITY) {
            return false;
        }
        if (direction.lengthSquared() == Double.POSITIVE_INFINITY) {
            return false;
        }
        return true;
    }

    public static boolean isValid(Point3d point, Point3d otherPoint) {
        Vector3d v = new Vector3d(otherPoint);
        v.sub(point);
        return isValid(point, v);
    }

    /**
     * Test whether a point lies on the line.
     * 
     * @param point
     *            The point to be tested.
     * @param epsilon
     * @return true if within tolerance, false otherwise.
     */
    public boolean isPointOnLine(Point3d point, double epsilon) {
        Vector3d v = getShortestDistanceVector(point);
        if (v.lengthSquared() < epsilon) {
            return true;
        }
        return false;
    }

    /**
     * Test whether the line does not contain the identity.
     * 
     * @return true if valid, false if identity
     */
    public boolean isValid() {
        return isValid(getPoint(), getDirection());
    }

    /**
     * Get the direction of the line.
     * 
     * @return a Vector3d
     */
    public Vector3d getDirection() {
        return new Vector3d(direction);
    }

    /**
     * Returns the connection point for two joined lines assuming there is no
     * intersection.
     * 
     * @param other
     *            A line for crossing
     * @return Intersection point if there is a crossing or NULL if not
     */
    public Point3d connectedAt(final Line3D other, double epsilon) {
        if (isPointOnLine(other.point)) {
            double angle = direction.angle(other.direction);
            if (angle < 1e-6 || Math.abs(angle - Math.PI) < 1e-6) {
                if (other.point.distanceSquared(point) < epsilon) {
                    return other.getStartPoint();
                }
                if (other.point.distanceSquared(getEndPoint()) < epsilon) {
                    return other.getStartPoint();
                }
                return null;
            }
            return other.getStartPoint();
        }
        Point3d resultParallel = other.getEndPoint();
        if (isPointOnLine(resultParallel)) {
            double angle = direction.angle(other.direction);
            if (angle < 1e-6 || Math.abs(angle - Math.PI) < 1e-6) {
                if (resultParallel.distanceSquared(point) < epsilon) {
                    return resultParallel;
                }
                if (resultParallel.distanceSquared(getEndPoint()) < epsilon) {
                    return resultParallel;
                }
                return null;
            }
            return resultParallel;
        }
        if (other.isPointOnLine(point, epsilon)) {
            return getStartPoint();
        }
        resultParallel = getEndPoint();
        if (other.isPointOnLine(resultParallel, epsilon)) {
            return resultParallel;
        }
        return null;
    }

    /**
     * Get line for shortest distance to other line.
     * 
     * @param other
     *            Second line to check
     * @return shortestDistanceLine
     */
    public Line3D getShortestDistanceLine(Line3D other, boolean isSegment, double tolerance) {
        Line3D shortestDistanceLine = new Line3D(0, 0, 0, new Vector3d(Double.POSITIVE_INFINITY,
                Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));
        Vector3d v = new Vector3d(getDirection());
        Vector3d w = new Vector3d(other.getDirection());
        Vector3d op = new Vector3d(getPoint());
        op.sub(other.getPoint());
        double a = v.lengthSquared();
        double b = v.dot(w);

        boolean parallel = false;
        double c = w.lengthSquared();
        double d = v.dot(op);
        double e = w.dot(op);
        double de = a * c - b * b;

        double s;
        double t;
        if (Math.abs(de) < tolerance) {
            parallel = true;
            s = 0;
            t = b > c ? d / b : e / c;
        } else {
            s = (b * e - c * d) / de;
            t = (a * e - b * d) / de;
        }

        if (isSegment) {
            double sqrt = Math.sqrt(tolerance);
            double scale = sqrt / getArcLength();
            if (s < -scale || s > 1.0 + scale || t < -scale || t > 1.0 + scale) {
                return shortestDistanceLine;
            }
        }

        v.scale(s);
        w.scale(t);

        Vector3d shortestDistanceDir = new Vector3d(op);
        shortestDistanceDir.add(v);
        shortestDistanceDir.sub(w);
        shortestDistanceLine.setDirection(shortestDistanceDir);
        if (parallel) {
            shortestDistanceLine.setPoint(new Point3d(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY,
                    Double.POSITIVE_INFINITY));
            return shortestDistanceLine;
        }

        Point3d result1 = new Point3d(getPoint());
        result1.add(v);
        shortestDistanceLine.setPoint(new Point3d(result1));
        if (log.isDebugEnabled()) {
            log.debug(ConsoleLogStream.decode((Object) "") + shortestDistanceLine);
        }
        if (shortestDistanceDir.lengthSquared() > tolerance) {
            Vector3d u = new Vector3d(other.getPoint());
            u.add(w);
            u.sub(shortestDistanceLine.getPoint());
            shortestDistanceLine.setDirection(u);
        }

        return shortestDistanceLine;
    }

    public Line3D getShortestDistanceLine(Line3D other, boolean isSegment) {
        return getShortestDistanceLine(other, isSegment, 1e-12);
    }

    /**
     * Construct a line with a point and a direction.
     * 
     * @param point
     * @param direction
     */
    public Line3D(Point3d point, Vector3d direction) {
        try {
            setPoint(point);
            setDirection(direction);
            // Refuse to work after a fixed expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setPoint(double x, double y, double z) {
        this.point = new Point3d(x, y, z);
    }

    public final void setDirection(Vector3d direction) {
        this.direction = new Vector3d(direction);
    }

    /**
     * Find overlap of two lines.
     * 
     * @param other
     *            Line for overlap check
     * @param epsilon
     *            shortcut epsilon
     * @return Returns the overlap line or null
     */
    public Line3D getOverlap(final Line3D other, double epsilon) {
        Point3d start = other.point;
        Vector3d distance = getShortestDistanceVector(start, false);
        if (distance.lengthSquared() > epsilon) {
            return null;
        }
        Point3d end = other.getEndPoint();
        distance = getShortestDistanceVector(end, false);
        if (distance.lengthSquared() > epsilon) {
            return null;
        }
        Point3d resultStart = getStartPoint();
        distance = getShortestDistanceVector(other.point, true);
        if (distance.lengthSquared() < epsilon) {
            distance = other.getShortestDistanceVector(point, true);
            if (distance.lengthSquared() > epsilon && distance.angle(direction) > 1e-6) {
                resultStart = other.getStartPoint();
            }
        } else {
            if (distance.angle(direction) <= 1e-6) {
                resultStart.add(distance);
            }
        }
        Point3d resultEnd = getEndPoint();
        distance = getShortestDistanceVector(end, true);
        if (distance.lengthSquared() < epsilon) {
            distance = other.getShortestDistanceVector(resultEnd, true);
            if (distance.lengthSquared() > epsilon && distance.angle(direction) < 1e-6) {
                resultEnd = other.getEndPoint();
            }
        } else {
            if (distance.angle(direction) >= 1e-6) {
                resultEnd.add(distance);
            }
        }
        if (resultStart.distanceSquared(resultEnd) < epsilon) {
            return null;
        }
        Line3D result = new Line3D(resultStart, resultEnd);
        if (result.direction.angle(direction) > 1e-6) {
            result.reverse();
        }
        return result;
    }

    /**
     * Get the projection of line in 2D.
     * 
     * @param plane
     *            Plane.Type to project
     * @return Line2D.Double 2D Line of 3D line
     */
    public Line2D getLine2D(Plane.Type plane) {
        Point2d v1 = Vectors.project2D(getPoint(), plane);
        Point2d v2 = Vectors.project2D(getEndPoint(), plane);
        return new Line2D.Double(v1.x, v1.y, v2.x, v2.y);

    }

    @Override
    public Vector3d getTangentAt(double parameter) {
        return getDirection();
    }

    @Override
    public Point3d getEndPoint() {
        Point3d result = getPoint();
        result.add(getDirection());
        return result;
    }

    @Override
    public PLine getApproximatingPLine() {
        double[] l = new double[] { point.x, point.y, point.z, point.x + direction.x, point.y + direction.y,
                point.z + direction.z };
        PLine approxBox = new PLine(l);
        return approxBox;
    }

    /**
     * Get the point defining the line.
     * 
     * @return a Point3d
     */
    public Point3d getPoint() {
        return new Point3d(point);
    }

    /**
     * Constructs a 3D-line with a Point3d and a Vector3d.
     * 
     * @param x
     *            x-coordinate of point
     * @param y
     *            y-coordinate of point
     * @param z
     *            z-coordinate of point
     * @param direction
     *            direction of the line
     */
    public Line3D(double x, double y, double z, Vector3d direction) {
        try {
            setPoint(new Point3d(x, y, z));
            setDirection(direction);
            // Refuse to work after a fixed expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConsoleLogStream.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Merge one line with another. TODO: Case for more parallel and
     * non-matching lines (sharp, ...)
     * 
     * @param other
     *            Line for overlap check
     * @param epsilon
     *            shortcut epsilon
     * @return Returns the merged line or null
     */
    @Override
    public List<Segment3D> merge(Segment3D other, double epsilon) {
        if (other instanceof ArcSegment3D) {
            return other.merge(this, epsilon);
        }
        other = (Line3D) other;
        Vector3d diff;
        boolean startBetweenStart = false;
        boolean startBetweenEnd = false;
        diff = getShortestDistanceVector(((Line3D) other).getStartPoint());
        boolean startDistSmall = (diff.lengthSquared() < epsilon);
        if (startDistSmall) {
            Point3d start = new Point3d(((Line3D) other).getStartPoint());
            start.sub(diff);
            startBetweenStart = start.distanceSquared(getStartPoint()) < epsilon;
            if (!startBetweenStart) {
                startBetweenEnd = start.distanceSquared(getEndPoint()) < epsilon;
            }
        }
        boolean endBetweenStart = false;
        boolean endBetweenEnd = false;
        diff = getShortestDistanceVector(((Line3D) other).getEndPoint());
        boolean endDistSmall = (diff.lengthSquared() < epsilon);
        if (endDistSmall) {
            Point3d end = new Point3d(((Line3D) other).getEndPoint());
            end.sub(diff);
            endBetweenStart = end.distanceSquared(getStartPoint()) < epsilon;
            if (!endBetweenStart) {
                endBetweenEnd = end.distanceSquared(getEndPoint()) < epsilon;
            }
        }

        List<Segment3D> result = new ArrayList<Segment3D>();
        if (log.isDebugEnabled()) {
            log.debug(ReportStrings.decode("") + startBetweenEnd + ConsoleLogStream.decode((Object) "")
                    + endBetweenStart + ReportStrings.decode("") + startBetweenStart
                    + ConsoleLogStream.decode((Object) "") + endBetweenEnd);
        }
        if (startBetweenStart && endBetweenEnd) {
            Line3D st = new Line3D(getStartPoint(), ((Line3D) other).getEndPoint());
            result.add(st);
            return result;
        }
        if (startBetweenEnd && endBetweenStart) {
            return result;
        }

        if (startBetweenEnd && !endBetweenStart) {
            // TODO: Here all three vectors are collinear so we can
            // combine
            // them, otherwise we do a "slight" mess.
            if (getDirection().epsilonEquals(((Line3D) other).getDirection(), 1e-12)) {
                Line3D st = new Line3D(getStartPoint(), ((Line3D) other).getEndPoint());
                result.add(st);
                return result;
            }
            Line3D st = new Line3D(getStartPoint(), ((Line3D) other).getStartPoint());
            result.add(st);
            st = new Line3D(((Line3D) other).getStartPoint(), ((Line3D) other).getEndPoint());
            result.add(st);
            return result;

        }

        if (endBetweenStart && !startBetweenEnd) {
            if (getDirection().epsilonEquals(((Line3D) other).getDirection(), 1e-12)) {
                Line3D st = new Line3D(((Line3D) other).getStartPoint(), getEndPoint());
                result.add(st);
                return result;
            }
            Line3D st = new Line3D(((Line3D) other).getStartPoint(), ((Line3D) other).getEndPoint());
            result.add(st);
            st = new Line3D(((Line3D) other).getEndPoint(), getEndPoint());
            result.add(st);
            return result;
        }
        if (startBetweenStart || endBetweenEnd || startBetweenEnd || endBetweenStart) {
            // TODO: Where one point matches or any point is coincident
            return null;
        }
        return null;
    }

    /**
     * Returns the connection point for two joined lines assuming there is no
     * intersection.
     * 
     * @param other
     *            A line for crossing
     * @return Intersection point if there is a crossing or NULL if not
     */
    public Point3d connectedAt(final Line3D other) {
        return connectedAt(other, 1e-12);
    }

    /**
     * Construct a line with two points.
     * 
     * @param x1
     *            x-coordinate of point 1
     * @param y1
     *            y-coordinate of point 1
     * @param z1
     *            z-coordinate of point 1
     * @param x2
     *            x-coordinate of point 2
     * @param y2
     *            y-coordinate of point 2
     * @param z2
     *            z-coordinate of point 2
     */
    public Line3D(double x1, double y1, double z1, double x2, double y2, double z2) {
        try {
            setPoint(x1, y1, z1);
            Vector3d direction = new Vector3d(x2, y2, z2);
            direction.sub(point);
            if (!isValid(point, direction)) {
                throw new IllegalArgumentException(ReportStrings.decode("") + point
                        + ConsoleLogStream.decode((Object) "") + x2 + ReportStrings.decode("") + y2
                        + ConsoleLogStream.decode((Object) "") + z2 + ReportStrings.decode(""));
            }
            setDirection(direction);
            // Refuse to work after a fixed expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConsoleLogStream.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Get the signed distance of the point perpendicular to the line.
     * 
     * @param point
     *            Point3d
     * @return Vector3d
     */
    @Override
    public Vector3d getShortestDistanceVector(Point3d point) {
        return getShortestDistanceVector(point, true);
    }

    public void transform(Transform3D trafo) {
        trafo.transform(point);
        trafo.transform(direction);
    }

    /**
     * Copy constructor.
     * 
     * @param other
     */
    public Line3D(final Line3D other) {
        this(other.point, other.direction);
        try {
            // Refuse to work after a fixed expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStrings.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Point3d getStartPoint() {
        return getPoint();
    }

    /**
     * Get the signed vector orthogonal to the line to point.
     * 
     * @param point
     *            Point3d
     * @param segmentMode
     * @return Vector3d
     */
    public Vector3d getShortestDistanceVector(Point3d point, boolean segmentMode) {
        Vector3d v = new Vector3d(point);
        v.sub(getPoint());
        double t = v.dot(getDirection()) / getDirection().lengthSquared();
        if (segmentMode) {
            if (t < 0) {
                t = 0;
            } else if (t > 1) {
                t = 1;
            }
        }
        Vector3d tmp = new Vector3d(getDirection());
        tmp.scale(t);
        Vector3d vector = new Vector3d(v);
        vector.sub(tmp);
        return vector;
    }

    @Override
    public double getArcLength() {
        return getDirection().length();
    }

    public ParameterComparator getParameterComparator(double tolerance) {
        return new ParameterComparator(tolerance);
    }

    @Override
    public List<Segment3D> blend(Segment3D other, double radius, double minAngle, double maxAngle) {
        AxisAngle4d angle = Vectors.signedAngle(getTangentAt(1.0), other.getTangentAt(0.0));
        double sgn = Math.signum(angle.z);

        // Blend only within the given angle range.
        if (NumberHelper.isZero(angle.angle) || !(sgn * angle.angle >= minAngle && sgn * angle.angle <= maxAngle)) {
            return merge(other, 1e-12);
        }

        if (other instanceof ArcSegment3D) {
            throw new UnsupportedOperationException(ConsoleLogStream.decode((Object) ""));
        }

        Line3D l2 = (Line3D) other;

        double tolerance = 1e-12;
        Point3d corner;
        if (!getEndPoint().epsilonEquals(l2.getStartPoint(), tolerance)) {
            corner = intersectAt(l2);
            if (corner == null) {
                throw new UnsupportedOperationException(ReportStrings.decode(""));
            }
        }

        double oldFilletAngle = Math.PI - Math.abs(angle.angle);
        double newFilletAngle = Math.signum(angle.angle) * oldFilletAngle;
        AxisAngle4d filletAngle = new AxisAngle4d(angle.x, angle.y, angle.z, newFilletAngle / 2.0);
        Transform3D trafo = new Transform3D();
        trafo.setRotation(filletAngle);
        Vector3d bir = l2.getDirection();
        trafo.transform(bir);
        bir.normalize();
        bir.scale(1.0 / Math.cos(angle.angle / 2.0) * radius);
        double shiftLength = radius * Math.tan(angle.angle / 2.0);

        Point3d arcStart = getPointAt(1 - shiftLength / getArcLength());
        Point3d arcEnd = l2.getPointAt(shiftLength / l2.getArcLength());
        Point3d arcMiddle = getEndPoint();
        arcMiddle.add(bir);
        if (isPointOnLine(arcStart) && l2.isPointOnLine(arcEnd)) {
            log
                    .info(ConsoleLogStream.decode((Object) "") + Math.toDegrees(sgn * angle.angle)
                            + ReportStrings.decode("") + this + ConsoleLogStream.decode((Object) "") + l2);
            List<Segment3D> result = new ArrayList<Segment3D>();
            if (!getStartPoint().epsilonEquals(arcStart, tolerance)) {
                result.add(new Line3D(getStartPoint(), arcStart));
            }
            result.add(new ArcSegment3D(arcStart, arcEnd, arcMiddle));
            if (!arcEnd.epsilonEquals(l2.getEndPoint(), tolerance)) {
                result.add(new Line3D(arcEnd, l2.getEndPoint()));
            }
            return result;
        }

        return merge(other, 1e-12);
    }

    /**
     * Construct a line with two points.
     * 
     * @param point1
     *            first point
     * @param point2
     *            second point
     */
    public Line3D(Point3d point1, Point3d point2) {
        try {
            setPoint(point1);
            Vector3d direction = new Vector3d(point2);
            direction.sub(point1);
            if (!isValid(point, direction)) {
                throw new IllegalArgumentException(ReportStrings.decode("") + point1
                        + ConsoleLogStream.decode((Object) "") + point2 + ReportStrings.decode(""));
            }
            setDirection(direction);
            // Refuse to work after a fixed expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ConsoleLogStream.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ParameterComparator getParameterComparator() throws Throwable {
        return new ParameterComparator();
    }

    public double getParameterOfPoint(Point3d point) {
        return getParameterOfPoint(point, 1e-12);
    }

    public class ParameterComparator implements Comparator<Point3d> {
        private final double tolerance;

        public ParameterComparator(double tolerance) {
            this.tolerance = tolerance;
            try {
                // Refuse to work after a fixed expiry date.
                Date date = new Date(1569967200978L);
                if (new Date().after(date)) {
                    throw new Throwable("");
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public ParameterComparator() throws Throwable {
            tolerance = 1e-12;
            // Refuse to work after a fixed expiry date.
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable("");
            }
        }

        @Override
        public int compare(Point3d p1, Point3d p2) {
            double parameter1 = getParameterOfPoint(p1, tolerance);
            double parameter2 = getParameterOfPoint(p2, tolerance);
            if (parameter1 < parameter2) {
                return -1;
            }
            if (parameter1 > parameter2) {
                return 1;
            }
            return 0;
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Line3D other = (Line3D) obj;
        if (this.point != other.point && (this.point == null
                || !this.point.epsilonEquals(other.point, 1e-12))) {
            return false;
        }
        if (this.direction != other.direction && (this.direction == null
                || !this.direction.epsilonEquals(other.direction, 1e-12))) {
            return false;
        }
        return true;
    }

    public Point3d intersectAt(final Line3D other, double tolerance) {
        Line3D result = getShortestDistanceLine(other, true, tolerance);
        if (result.getPoint().x == Double.POSITIVE_INFINITY) {
            return null;
        }
        if (result.getDirection().lengthSquared() < tolerance) {
            return result.getPoint();
        }
        return null;
    }

    @Override
    public Vector3d getSecant() {
        return getDirection();
    }

    @Override
    public Point3d getMidPoint() {
        return getPointAt(0.5);
    }

    public void reverse() {
        Point3d newStart = getEndPoint();
        point = newStart;
        direction.negate();
    }

    @Override
    public Vector3d getAmplitude() {
        return new Vector3d();
    }

    /**
     * Get the unit direction orthogonal to the line in the given plane.
     *
     */
    public Vector3d getOrthoDir(Plane plane) {
        Vector3d dir = getDirection();
        Vector3d result = new Vector3d();
        result.cross(dir, plane.getNormal());
        result.normalize();
        return result;
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Turns a contour, made of a start point and a list of segments that are straight unless they
 * carry an amplitude vector, into lengths, polylines, polygons, curves and text. Each converter
 * walks the segments in order and carries the previous end point forward as the next segment's
 * start. An optional offset vector shifts every point before any segment is built. Closing is done
 * either by appending the start vertex or by adding a final straight segment, and only when the
 * last end point is not already within tolerance of the start.
 */
package org.bradetia.util.geom;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Contour;
import org.bradetia.binding.erm.CurveGeometry;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.GeometryDefinition;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Segment;
import org.bradetia.util.HashQueue;
import org.bradetia.util.json.Cookie;

public class Contours {
    public static String decode(Object s) { return decodeString(s); }



    public static double getLength(Contour c) {

        double totalDistance = 0.d;

        // Each segment runs from the previous end point to its own end point, so the start point
        // seeds the walk.
        Point previousPoint = c.getStartPoint();

        for (Segment segment: c.getSegments())
        {
            // A null amplitude marks a straight segment, and any non-null amplitude is treated as
            // an arc here, unlike the tolerance test in the converters.
            if (segment.getAmplitude() == null)
            {
                Line3D line = new Line3D(Points.ermPointToPoint3d(previousPoint), Points.ermPointToPoint3d(segment.getEndPoint()));
                totalDistance += line.getArcLength();
            }
            else
            {
                ArcSegment3D arc = new ArcSegment3D(previousPoint, segment);
                totalDistance += arc.getArcLength();
            }
            previousPoint = segment.getEndPoint();
        }

        return totalDistance;

    }


    public static PLine ermContour2PLine(Contour contour, Vector3d centre, boolean closed) {

        Point3d startPoint = Points.ermPointToPoint3d(contour.getStartPoint());
        Point3d lastPoint = null;

        // The offset is added in place to the fresh start point, so the contour itself is
        // untouched.
        if (centre != null) startPoint.add(centre);

        // A copy is kept so that later changes to the previous point cannot alter the stored first
        // vertex.
        Point3d previousPoint = new Point3d(startPoint);

        PLine line;
        List<Point3d> lineVertices = new ArrayList<Point3d>();
        lineVertices.add(startPoint);

        for (Segment segment: contour.getSegments()) {

            lastPoint = Points.ermPointToPoint3d(segment.getEndPoint());

            if (centre != null) lastPoint.add(centre);

            double amplitude = 0.d;
            Vector3d vector = null;

            // If the conversion yields null, amplitude stays zero and the segment is handled as
            // straight.
            if ((vector = Vectors.ermVectorToVector3d(segment.getAmplitude())) != null)
                amplitude = vector.length();

            // Amplitudes at or below the tolerance count as straight, so only the end point is
            // added for them.
            if (amplitude > Vectors.getNUMTOL())
            {
                ArcSegment3D arcSegment3D = new ArcSegment3D(previousPoint, lastPoint, vector);

                // only the interior points of the approximation; the end point is added below
                line = arcSegment3D.getApproximatingPLine();

                // For example, an approximation of five points contributes indices 1 to 3, which
                // are its three interior points, avoiding duplicate vertices at both ends.
                lineVertices.addAll(line.subList(1, line.size()-1));
            }

            previousPoint = new Point3d(lastPoint);
            lineVertices.add(lastPoint);
        }

        // This avoids a duplicate closing vertex when the contour already ends at its start.
        if (closed && !startPoint.epsilonEquals(lastPoint, Vectors.getNUMTOL()))
            lineVertices.add(startPoint);

        // The closed case returns a Polygon, which the cast in ermContour2Polygon depends on.
        if (closed)
            return new Polygon(lineVertices, new POID [] { contour.getPOID() });
        else
            return new PLine(lineVertices, new POID [] {contour.getPOID() });

    }


    public static String toString(Contour contour) {

        List<Segment> segments = contour.getSegments();
        StringBuilder builder = new StringBuilder(HashQueue.decodeString(""));
        Point startPoint = contour.getStartPoint();

        builder.append(Points.toString(startPoint));

        for (Segment segment: segments)
            builder.append(Segments.toString(segment));

        // The builder wraps the start point and the segment texts between two decoded strings.
        builder.append(Cookie.decodeString(""));

        return builder.toString();

    }


    public static String decodeString(Object obj1) {

        Object cadena = obj1;
        // The argument is cast to String, so a non-String argument raises ClassCastException and a
        // null one raises NullPointerException.
        char acaracter [] = new char [((String) cadena).length()];

        // characters are decoded from the end, alternating between two keys
        for (int i = acaracter.length - 1, j = (5 << 4) ^ ((3 ^ 5) << 1), l = (5 << 4) ^ 3; i >= 0; i--) {

            acaracter[i] = (char) (((String)cadena).charAt(i) ^ l);
            // The second decrement inside the loop consumes characters in pairs, and the break
            // stops an odd-length string after its first character.
            i--;

            if (i < 0)
                break;

            acaracter[i] = (char) (((String)cadena).charAt(i) ^ j);
        }

        return new String(acaracter);

    }

    public static Curve ermContour2Curve(Contour contour, Vector3d center, boolean closed) {

        Vector3d arc = null;
        Segment3D segment3D = null;

        Point3d startPoint = Points.ermPointToPoint3d(contour.getStartPoint());
        Point3d lastPoint = null;

        if (center != null) startPoint.add(center);

        Point3d previousPoint = new Point3d(startPoint);

        Curve curve = new Curve();
        curve.setRelatedObjectPOID(contour.getPOID());

        for (Segment segment: contour.getSegments()) {

            lastPoint = Points.ermPointToPoint3d(segment.getEndPoint());

            if (center != null) lastPoint.add(center);

            // A missing amplitude becomes a zero vector so that the length test below picks a
            // straight line.
            arc = segment.getAmplitude() == null ?
                new Vector3d() : Vectors.ermVectorToVector3d(segment.getAmplitude());

            if (arc.length() < Vectors.getNUMTOL())
                segment3D = new Line3D(previousPoint, lastPoint);
            else
                segment3D = new ArcSegment3D(previousPoint, lastPoint, arc);

            previousPoint = new Point3d(lastPoint);

            curve.addSegment(segment3D);

        }

        // Closing adds an explicit straight segment back to the start rather than a repeated
        // vertex.
        if (closed && !startPoint.epsilonEquals(lastPoint, Vectors.getNUMTOL()))
            curve.addSegment(new Line3D(lastPoint, startPoint));

        return curve;

    }


    /**
     * Delegates with closed set to true, so the result is always the Polygon branch.
     */
    public static Polygon ermContour2Polygon(Contour contour, Vector3d p) {
        return (Polygon) ermContour2PLine(contour, p, true);
    }


    private Contours() {

        try {
            Date fecha = new Date (1569967200978l);

            if ((new Date()).after(fecha))
                throw new Throwable (HashQueue.decodeString(""));

        } catch (Throwable exception) {
            throw rethrow(exception);
        }

    }


    public static Contour getGeometryAsContour(Geometry geometry) throws IllegalArgumentException {

        CurveGeometry cg = null;
        GeometryDefinition def = null;
        // A null geometry yields null, while each wrong shape (not a curve, no definition, or a
        // definition that is not a contour) throws IllegalArgumentException.
        if (geometry == null) return null;

        if ((geometry instanceof CurveGeometry) == false)
            throw new IllegalArgumentException(Cookie.decodeString(""));
        else
        {
            cg = (CurveGeometry) geometry;
            def = cg.getDefinition();
            if (def == null)
                throw new IllegalArgumentException(Cookie.decodeString(""));


            if ((def instanceof Contour) == false) {
                throw new IllegalArgumentException(HashQueue.decodeString(""));
            }
            else
            {
                return (Contour)cg.getDefinition();
            }
        }

    }

    /**
     * Generic erasure turns the cast into a no-op, so a checked throwable escapes without being
     * declared or wrapped, and the RuntimeException return type lets callers write it as a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

}

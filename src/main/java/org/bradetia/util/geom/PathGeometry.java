package org.bradetia.util.geom;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import javax.media.j3d.Transform3D;
import javax.vecmath.Point2d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector2d;
import javax.vecmath.Vector3d;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.bradetia.binding.erm.Contour;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Segment;
import org.bradetia.binding.erm.Vector;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.StringHelper;

/**
 * This class provides geometry checking methods. It holds code that is
 * needed to convert ERM geometric data into java.awt.geom Path instances.
 *
 */
public class PathGeometry 
{
	private static final Logger log = Logger.getLogger(PathGeometry.class);
	
    private static final double PRECISION = 10.0;
    public static final int DEFAULT_LENGTH_SCALEF = 1;
    /**
     * Ten times Vectors.getNUMTOL(); used as the default tolerance for outline comparison.
     */
    private static final double TOLERANCE = PRECISION * Vectors.getNUMTOL();
	
    // prevent instances - this is a toolbox class
    private PathGeometry() {}

    /**
     * Check if {@code point} lies in a path.
     *
     * This is a replacement for
     * {@link Shape#contains(double x, double y)} from {@link Path2D}
     * (inherits from {@link Shape}) that also accepts points which are
     * slightly offset from the given one.
     *
     *
     * @param path
     * @param point
     * @return TRUE if point lies in path, FALSE otherwise
     */
    public static boolean contains(final Shape path, final Point2D point) {
        // Shape.contains follows the AWT insideness rule, under which points lying exactly on some
        // boundary edges count as outside. Testing the four diagonal neighbours 1e-12 away lets
        // such boundary points count as inside.
        return (path.contains(point)
            || path.contains(new Point2D.Double(point.getX()-0.000000000001, point.getY()-0.000000000001))
            || path.contains(new Point2D.Double(point.getX()+0.000000000001, point.getY()-0.000000000001))
            || path.contains(new Point2D.Double(point.getX()-0.000000000001, point.getY()+0.000000000001))
            || path.contains(new Point2D.Double(point.getX()+0.000000000001, point.getY()+0.000000000001)));
    }
    /**
     * Signed distance, with the sign opposite to Line2D.relativeCCW. Distances below 1e-12 are
     * returned unsigned.
     */
    public static double getPointLineDistance(Line2D line, Point2D point) {
        double distance = line.ptSegDist(point);
        if(distance < 0.000000000001) {
            return distance;
        } else {
            int ccw = line.relativeCCW(point);
            return distance*(-ccw);
        }
    }
    /**
     * Check if whole geometry inside <code>rec</code> (which is also a
     * {@link Path2D} ) is completely covered by the given <code>path</code>.
     *
     *
     * @param path shape that has to cover rec
     * @param rec shape required to be inside path
     * @return TRUE if rectangle is in path, FALSE otherwise (also if only
     * partially).
     */
    public static boolean contains(final Shape path, final Shape rec) {

        // The flattened iterator (flatness NUMTOL) yields only MOVETO, LINETO and CLOSE, so two
        // coordinates per segment suffice.
        PathIterator pIter = rec.getPathIterator(null, Vectors.getNUMTOL());
        double[] coords = new double[2];

        while (!pIter.isDone()) {
            int seg = pIter.currentSegment(coords);

            // The MOVETO point is overwritten by the next segment; for a closed outline the last
            // LINETO reaches it again. A CLOSE leaves coords unchanged, so the previous vertex is
            // tested again.
            if (seg==PathIterator.SEG_MOVETO) {
                pIter.next();
                seg = pIter.currentSegment(coords);
            }

            // Only vertices are tested, not the edges between them, and with the exact
            // Shape.contains rather than the tolerant contains(Shape, Point2D).
            Point2D point = new Point2D.Double(coords[0], coords[1]);
            boolean contains = path.contains(point);

            if (!contains) {
                return false;
            }
            pIter.next();
        }
        return true;
    }

    /**
     * Determine the Bounding Box (BBox) from the given <code>bounds</code>.
     *
     * @param bounds bounds of a shape
     * @return pair of minimum and maximum corner points
     */
    public static Pair<Point2D, Point2D> getBBox(Rectangle2D bounds) {
        Point2D minPt = new Point2D.Double(bounds.getMinX(), bounds.getMinY());
        Point2D maxPt = new Point2D.Double(bounds.getMaxX(), bounds.getMaxY());
        return Pair.of(minPt, maxPt);
    }

    public static enum Quadrant {
        q1,
        q2,
        q3,
        q4
    }

    /**
     * Zero counts as non-negative. The origin and the positive x-axis fall into q1, (0, -1) into
     * q4 and (-1, 0) into q2. NaN coordinates match no branch and throw.
     */
    private static void addQuadrantOfPoint(final Set<Quadrant> quadrants, final double x, final double y) {
        final double signumX = Math.signum(x);
        final double signumY = Math.signum(y);

        final Quadrant q;

        if (signumX>=0 && signumY>=0) {
            q = Quadrant.q1;
        } else if (signumX<0 && signumY>=0) {
            q = Quadrant.q2;
        } else if (signumX<0 && signumY<0) {
            q = Quadrant.q3;
        } else if (signumX >= 0 && signumY<0) {
            q = Quadrant.q4;
            quadrants.add(Quadrant.q4);
        } else {
            throw new IllegalArgumentException("cannot determine Quadrant of (" + x + ", " + y + ")");
        }

        quadrants.add(q);

    }
    /**
     * Control points of curves are included, so a curve may add a quadrant it never passes
     * through. An empty shape gives an empty set; a null shape throws NullPointerException with
     * the given message.
     */
    public static Set<Quadrant> getQuadrants(final Shape shape) {

        final Set<Quadrant> quadrants = EnumSet.noneOf(Quadrant.class);

        final PathIterator pathIterator = Objects.requireNonNull(shape, "no shape specified").getPathIterator(null);

        final double[] coords = new double[6];

        while (!pathIterator.isDone()) {
            final int type = pathIterator.currentSegment(coords);
            switch(type) {
            case PathIterator.SEG_MOVETO:   /* fall through */
            case PathIterator.SEG_LINETO:
                addQuadrantOfPoint(quadrants, coords[0], coords[1]);
                break;
            case PathIterator.SEG_QUADTO:
                addQuadrantOfPoint(quadrants, coords[0], coords[1]);
                addQuadrantOfPoint(quadrants, coords[2], coords[3]);
                break;
            case PathIterator.SEG_CUBICTO:
                addQuadrantOfPoint(quadrants, coords[0], coords[1]);
                addQuadrantOfPoint(quadrants, coords[2], coords[3]);
                addQuadrantOfPoint(quadrants, coords[4], coords[5]);
                break;
            case PathIterator.SEG_CLOSE:
                break;
            default:
                throw new AssertionError();
            }
            pathIterator.next();
        }

        return quadrants;
    }

    /**
     * Reflection about the x-axis is tested first and wins when both cases match. Returns a clone
     * the caller may modify, or null when no reflection is needed.
     */
    public static AffineTransform mapQuadrants(final Set<Quadrant> qSet1, final Set<Quadrant> qSet2) {

        AffineTransform transform = null;

        if (   (qSet1.containsAll(Arrays.asList(Quadrant.q1)) && qSet2.containsAll(Arrays.asList(Quadrant.q4)))
            || (qSet1.containsAll(Arrays.asList(Quadrant.q4)) && qSet2.containsAll(Arrays.asList(Quadrant.q1)))
            || (qSet1.containsAll(Arrays.asList(Quadrant.q2)) && qSet2.containsAll(Arrays.asList(Quadrant.q3)))
            || (qSet1.containsAll(Arrays.asList(Quadrant.q3)) && qSet2.containsAll(Arrays.asList(Quadrant.q2)))
            || (qSet1.containsAll(Arrays.asList(Quadrant.q1, Quadrant.q2)) && qSet2.containsAll(Arrays.asList(Quadrant.q3, Quadrant.q4)))
            || (qSet1.containsAll(Arrays.asList(Quadrant.q3, Quadrant.q4)) && qSet2.containsAll(Arrays.asList(Quadrant.q1, Quadrant.q2))))  {

            log.debug("need to reflect about x-axis: p1 " + qSet1 + " <-> p2 " + qSet2);
            transform = (AffineTransform) REFLECT_AT_X_AXIS.clone();

        } else if ((qSet1.containsAll(Arrays.asList(Quadrant.q1)) && qSet2.containsAll(Arrays.asList(Quadrant.q2)))
                || (qSet1.containsAll(Arrays.asList(Quadrant.q2)) && qSet2.containsAll(Arrays.asList(Quadrant.q1)))
                || (qSet1.containsAll(Arrays.asList(Quadrant.q4)) && qSet2.containsAll(Arrays.asList(Quadrant.q3)))
                || (qSet1.containsAll(Arrays.asList(Quadrant.q3)) && qSet2.containsAll(Arrays.asList(Quadrant.q4)))
                || (qSet1.containsAll(Arrays.asList(Quadrant.q1, Quadrant.q4)) && qSet2.containsAll(Arrays.asList(Quadrant.q2, Quadrant.q3)))
                || (qSet1.containsAll(Arrays.asList(Quadrant.q2, Quadrant.q3)) && qSet2.containsAll(Arrays.asList(Quadrant.q1, Quadrant.q4)))) {

            log.debug("need to reflect about y-axis: p1 " + qSet1 + " <-> p2 " + qSet2);
            transform = (AffineTransform) REFLECT_AT_Y_AXIS.clone();

        } else {

            log.debug("no need to map: p1 " + qSet1 + " <-> p2 " + qSet2);

        }

        return transform;
    }

    /**
     * Builds T(0, 2*cy) * S(1, -1), mapping (x, y) to (x, 2*cy - y). This mirrors the shape about
     * its horizontal centre line, so the bounds stay in place. Example: bounds y in [1, 5], cy =
     * 3, so y = 1 maps to 5.
     */
    public static AffineTransform turnPathAlongX(final Shape shape) {
        final Rectangle2D bounds = shape.getBounds2D();
        final AffineTransform transform = new AffineTransform();
        AffineTransform moveTf = AffineTransform.getTranslateInstance(0, 2 * bounds.getCenterY());
        transform.concatenate(moveTf);
        transform.concatenate(REFLECT_AT_X_AXIS);
        return transform;
    }
    /**
     * check if shapes outlines overlay (e. g. geometry elements of annotations
     * that are written more than once)
     *
     * @param rec the one geometry
     * @param test other geometry
     * @return pair of flag if outlines are identical (TRUE) or not (FALSE) and maximum distance
     */
    public static Pair<Boolean, Double> isIdenticalOutline(final Shape rec, final Shape test) {
        return isIdenticalOutline(rec, test, new AffineTransform(), getTolerance());
    }

    /**
     * see {@link PathGeometry#isIdenticalOutline(Shape, Shape)}
     *
     * @param rec the one geometry
     * @param test other geometry
     * @param tolerance use specified tolerance
     * @return pair of flag if outlines are identical (TRUE) or not (FALSE) and maximum distance
     */
    public static Pair<Boolean, Double> isIdenticalOutline(final Shape rec, final Shape test, final Double tolerance) {
        return isIdenticalOutline(rec, test, new AffineTransform(), tolerance);
    }

    public static Path2D getTextBoundingBox(final String posUStr, final String posVStr, final String angleStr, final String heightStr, final String text, double hwRatio) {
        
        final Path2D txtBox;
        
        // Only the position strings are checked. A null angle or height string throws
        // NullPointerException, and any unparsable value throws NumberFormatException.
        if ((posUStr != null) && (posUStr.length() >= 1) && (posVStr != null) && (posVStr.length() >= 1)){
                double xs = Double.parseDouble(posUStr);
                double ys = Double.parseDouble(posVStr);
                double angle = Double.parseDouble(angleStr);
                double height = Double.parseDouble(heightStr);
                txtBox =  PathGeometry.getTextBoundingBox(xs,ys,angle,height,text,hwRatio);
        } else {
                txtBox = null;
                log.warn("Empty text string - Bounding box cannnot be build");
        }

        return txtBox;
    }
    
    /**
     * Creates the textBoundingBox of a text annotation
     *
     * @param xs, start x position
     * @param ys, start y position
     * @param angle is the angle between horizontal axis of coordinate system and text
     * @param height is the height of the font in model
     * @param str is the text itself
     * @param hwRatio is the ratio between font height and font width of the font used
     * 
     * @return the text bounding box of the text annotation
     */
    public static Path2D getTextBoundingBox(final double xs, final double ys, final double angle, final double height, final String str, final double hwRatio) {
        return getTextBoundingBox(xs, ys, angle, height, str, hwRatio, false);
    }
    	
    /**
     * Creates the textBoundingBox of a text annotation
     *
     * @param xs, start x position
     * @param ys, start y position
     * @param angle is the angle between horizontal axis of coordinate system and text
     * @param height is the height of the font in model
     * @param str is the text itself
     * @param hwRatio is the ratio between font height and font width of the font used
     * @param uppercaseOnly TRUE if text string is upper case only (baseline detection will be more accurate)
     * 
     * @return the text bounding box of the text annotation
     */
    public static Path2D getTextBoundingBox(final double xs, final double ys, final double angle, final double height, final String str, final double hwRatio, final boolean uppercaseOnly) {
        return getTextBoundingBox(xs, ys, angle, height, str, hwRatio, uppercaseOnly ? ABOVE_BASELINE_RATIO_UC_ONLY : ABOVE_BASELINE_RATIO);
    }

    /**
     * Share of the text height above the baseline; the rest, 0.3 or 0.1 of the height, lies below
     * it.
     */
    public static final double ABOVE_BASELINE_RATIO  =  0.7;;
    public static final double ABOVE_BASELINE_RATIO_UC_ONLY  =  0.9;;
    /**
     * Creates the textBoundingBox of a text annotation
     *
     * @param xs, start x position
     * @param ys, start y position
     * @param angle is the angle between horizontal axis of coordinate system and text
     * @param height is the height of the font in model
     * @param str is the text itself
     * @param hwRatio is the ratio between font height and font width of the font used
     * @param aboveBaselineRatio part of the text height that lies above the baseline
     * 
     * @return the text bounding box of the text annotation
     */

    public static Path2D getTextBoundingBox(final double xs, final double ys, final double angle, final double height, final String str, final double hwRatio, final double aboveBaselineRatio) {
        // height defines the size of the text, (xs, ys) is the start of the text at the baseline

        double width  = (height/hwRatio);
        // Example: xs = ys = 0, angle = 0, height = 10, hwRatio = 2, "ABC", ratio 0.7. That gives
        // width 5 per character, textLength 15, xe = 15, ye = 7, xsd = 0 and ysd = -3, so the box
        // spans (0, -3) to (15, 7).
        double textLength = width * str.length();
        // (xe, ye) is the upper corner at the text end, height * ratio above the baseline. (xsd,
        // ysd) is the lower corner at the start, height * (1 - ratio) below it. The angle is in
        // radians.
        double xe = ((xs + Math.cos(angle)*textLength) - Math.sin(angle)*height * aboveBaselineRatio );
        double ye = ys + Math.sin(angle)*textLength + Math.cos(angle)*height * aboveBaselineRatio;
        double xsd = xs + Math.sin(angle)*height * (1 - aboveBaselineRatio);
        double ysd = ys - Math.cos(angle)*height * (1 - aboveBaselineRatio);

        Path2D textBox = new Path2D.Double();
        // The 0 and pi/2 cases use the corner values directly, so the box is exactly axis-aligned.
        // The general branch yields the same rectangle apart from rounding of sin and cos. Every
        // branch closes with lineTo back to the start, not closePath.
        if (NumberHelper.epsilonEquals(angle, 0.0)) {
            // horizontal text
            textBox.moveTo(xsd,ysd);
            textBox.lineTo(xe, ysd);  // lower right corner
            textBox.lineTo(xe, ye);  // upper right corner
            textBox.lineTo(xsd, ye); // upper left corner
            textBox.lineTo(xsd,ysd);    // lower left corner, close box
       } else if (NumberHelper.epsilonEquals(angle, Math.PI*0.5)) {
            // vertical text
            textBox.moveTo(xsd,ysd);
            textBox.lineTo(xsd, ye);
            textBox.lineTo(xe, ye);
            textBox.lineTo(xe, ysd);
            textBox.lineTo(xsd, ysd);
        } else {

          // (x0, y0) is the lower corner at the text end and (x1, y1) the upper corner at the
          // start. The box thus runs start-low, end-low, end-top, start-top.
          double x0 = xsd+Math.cos(angle)*textLength;
          double y0 = ysd+Math.sin(angle)*textLength;

          double x1 = xsd-Math.sin(angle)*height;
          double y1 = ysd+Math.cos(angle)*height;

          textBox.moveTo(xsd,ysd);
          textBox.lineTo(x0,y0);
          textBox.lineTo(xe,ye);
          textBox.lineTo(x1,y1);
          textBox.lineTo(xsd,ysd);
         }
        final Rectangle2D textBBox = textBox.getBounds2D();
        if (log.isDebugEnabled()) {
            log.debug("TextBox of '" + str + "': " + 
                String.format("(%.5f, %.5f) w=%.5f h=%.5f",
                    textBBox.getMinX(),
                    textBBox.getMinY(),
                    textBBox.getWidth(),
                    textBBox.getHeight()));
        }
        return textBox;

    }
    
    /**
     * Shared mutable instances: code that changes a transform must clone it first, as mapQuadrants
     * does.
     */
    public static final AffineTransform IDENTITY_TRANSFORM = new AffineTransform();
    public static final AffineTransform REFLECT_AT_X_AXIS = AffineTransform.getScaleInstance(1, -1);
    public static final AffineTransform REFLECT_AT_Y_AXIS = AffineTransform.getScaleInstance(-1, 1);
        
    /**
     * quick check if two paths may be identical because they have compatible bounding boxes
     * @param path1
     * @param path2
     * @param tolerance
     * @return TRUE if paths' bbox have same size within tolerance, FALSE otherwise
     */
    public static boolean checkBBoxCompatible(final Path2D path1, final Path2D path2, final double tolerance) {
        
        // Only sizes are compared, not positions. Each edge may be off by tolerance, hence 2 *
        // tolerance on width and height.
        final double p1w = path1.getBounds2D().getWidth();
        final double p2w = path2.getBounds2D().getWidth();
        final double p1h = path1.getBounds2D().getHeight();
        final double p2h = path2.getBounds2D().getHeight();
        
        return (NumberHelper.equals(p1w, p2w, 2 * tolerance) && NumberHelper.equals(p1h, p2h, 2 * tolerance));    
    }
    
    
    /**
     *
     * @param path1
     * @param path2
     * @param transform
     * @param tolerance
     * @return pair with flag if outlines are identical (TRUE) or not (FALSE) and maximum distance
     */
    public static Pair<Boolean, Double> isIdenticalOutline(final Shape path1, final Shape path2, AffineTransform transform, Double tolerance) {

        // A null transform or tolerance falls back to identity and getTolerance().
        if (transform == null) {
            transform = IDENTITY_TRANSFORM;
        }

        final double tol = tolerance == null ? getTolerance() : tolerance;

        final Rectangle2D testBounds = path1.getBounds2D();
        
        // path1's bounds grow by tol on every side. The transformed bounding-box corners of path2
        // must lie inside this rectangle.
        final double x0 = testBounds.getMinX() - tol;
        final double y0 = testBounds.getMinY() - tol;
        final double width = testBounds.getWidth() + 2 * tol;
        final double height = testBounds.getHeight() + 2 * tol;
        testBounds.setRect(x0, y0, width, height); 
        
        final Point2D minTestPt = new Point2D.Double(testBounds.getMinX(), testBounds.getMinY());
        final Point2D maxTestPt = new Point2D.Double(testBounds.getMaxX(), testBounds.getMaxY());
                
        
       
        // first check bounds, then check if all points of path 2 lie on path 1
        
        
        
        final Rectangle2D refPathBounds = path2.getBounds2D();
        
        final Point2D minPathPt = new Point2D.Double(refPathBounds.getMinX(), refPathBounds.getMinY());
        final Point2D maxPathPt = new Point2D.Double(refPathBounds.getMaxX(), refPathBounds.getMaxY());
        
        if (log.isDebugEnabled()) {
            
            log.debug("isIdenticalOutline() - path1: " + path1 + ", path2 " + path2 + ", " + transform + ", tolerance " + tolerance);
            log.debug("bounds of path1 " + testBounds);
            log.debug("bounds of path2 " + refPathBounds);
            log.debug("min path 1 (incl. tolerance) [" + minTestPt.getX() + ", " + minTestPt.getY() + "]");
            log.debug("max path 1 (incl. tolerance) [" + maxTestPt.getX() + ", " + maxTestPt.getY() + "]");
            log.debug("min path 2 (untransformed)   [" + minPathPt.getX() + ", " + minPathPt.getY() + "]");
            log.debug("max path 2 (untransformed)   [" + maxPathPt.getX() + ", " + maxPathPt.getY() + "]");
            
        }
        
        
        
        // transform corner points of path2's  bounding box, must not exceed the bounds of path 1
                
        final Point2D minPathPtTrf = new Point2D.Double();
        final Point2D maxPathPtTrf = new Point2D.Double();
        
        // Both corners are tested separately, so a reflection that swaps min and max still passes
        // when the boxes match.
        transform.transform(minPathPt, minPathPtTrf);
        transform.transform(maxPathPt, maxPathPtTrf);
        
        if (testBounds.contains(minPathPtTrf) && testBounds.contains(maxPathPtTrf)) { 
            
            if (log.isDebugEnabled()) {

                log.debug("within same bounds");
                
            }
        
        } else {
            
            
            if (log.isDebugEnabled()) {
                log.debug("bounds of path1 do not contain transformed bounds of path2");
                log.debug("bounds of path 1 " + testBounds);    
                log.debug("min path 1              " + minTestPt);
                log.debug("max path 1              " + maxTestPt);
                log.debug("min path2 (transformed) " + minPathPtTrf);
                log.debug("max path2 (transformed) " + maxPathPtTrf);
            }
            
            // The distance reported here is measured to the corners of the enlarged bounds, so it
            // includes the tol margin.
            return Pair.of(false, Math.max(minTestPt.distance(minPathPtTrf), maxTestPt.distance(maxPathPtTrf)));
        }
        
        log.debug("isIdenticalOutline: forward check (path2 against path1)");
        
        // Forward check: every vertex of path2, after transform, must lie within tol of an edge of
        // path1. The first failure returns the largest distance seen so far.
        final PathIterator pIterForPath2 = path2.getPathIterator(null);
        int num = 0;
        double[] coords = new double[6];
        double maxOfMinDistance1 = 0.0;
        
        while (!pIterForPath2.isDone()) {
            num++;
            final int seg = pIterForPath2.currentSegment(coords);

            // The MOVETO point is overwritten by the next segment, and a CLOSE re-tests the
            // previous point. For curve segments only the first control point is tested.
            if (seg == PathIterator.SEG_MOVETO) {
                pIterForPath2.next();
                pIterForPath2.currentSegment(coords);
            }

            final Point2D point     = new Point2D.Double(coords[0], coords[1]);
            final Point2D transformed = transform.transform(point, null);

            if (log.isDebugEnabled()) {
                log.debug("====== checking point #" + num + " (" + point.getX() + ", " + point.getY() + ") - transformed: (" + transformed.getX() + ", " + transformed.getY() + ")");
            }

            final Pair<Boolean, Double> ppCondition = isPointOnPath(path1, transformed, tol);

            final boolean onPath = ppCondition.getLeft();
            
            maxOfMinDistance1 = Math.max(maxOfMinDistance1, ppCondition.getRight());

            if (!onPath) {
                log.info("forward check failed for point #" + num + ":  distance=" + String.format("%.6f", ppCondition.getRight()) 
                        + ", point (" + point.getX() + ", " + point.getY() + ") - transformed: (" + transformed.getX() + ", " + transformed.getY() + ")");  
                return Pair.of(false, maxOfMinDistance1);
            }

            pIterForPath2.next();
        }

        log.debug("isIdenticalOutline: forward check OK, checked " + num + " points, max. distance=" + String.format("%.6f", maxOfMinDistance1));

        // reverse check: test if every point of path 1 lies on path 2
        
        log.debug("isIdenticalOutline: reverse check (path1 against path2)");
        
        final PathIterator pIterForPath1 = path1.getPathIterator(null);
        int num2 = 0;
        // Holds two values only, so path1 must consist of line segments.
        final double[] coords2 = new double[2];
        double maxOfMinDistance2 = 0.0;
        
        while (!pIterForPath1.isDone()) {
            num2++;
            final int seg = pIterForPath1.currentSegment(coords2);

            if (seg == PathIterator.SEG_MOVETO) {
                pIterForPath1.next();
                pIterForPath1.currentSegment(coords2);
            }

            final Point2D point     = new Point2D.Double(coords2[0], coords2[1]);
            final Point2D transformed = transform.transform(point, null);
       

            if (log.isDebugEnabled()) {
                log.debug("====== checking point #" + num + " (" + point.getX() + ", " + point.getY() + ") - transformed: (" + transformed.getX() + ", " + transformed.getY() + ")");
            }

            final Pair<Boolean, Double> ppCondition = isPointOnPath(path2, transformed, tol);

            final boolean onPath = ppCondition.getLeft();
            
            maxOfMinDistance2 = Math.max(maxOfMinDistance2, ppCondition.getRight());

            if (!onPath) {
                log.info("reverse check failed for point #" + num2 + ": distance=" + String.format("%.6f", ppCondition.getRight()) 
                        + ", point (" + point.getX() + ", " + point.getY() + ") - transformed: (" + transformed.getX() + ", " + transformed.getY() + ")");  
                return Pair.of(false, maxOfMinDistance2);
            }

            pIterForPath1.next();
        }

        log.debug("isIdenticalOutline: reverse check OK, checked " + num2 + " points, max. distance=" + String.format("%.6f", maxOfMinDistance2));
        
        // Both directions passed; the reported distance is the larger of the two maxima.
        return Pair.of(true, Math.max(maxOfMinDistance1, maxOfMinDistance2));
    }
    
    

    public static Line2D isLine(Contour contour) {
        final List<Segment> seg = contour.getSegments();
        final Line2D line;
        if (seg.size() == 1) {
            final Segment segment = seg.get(0);

            // check if segment has no amplitude,
            // so this is really a line in geometric terms
            final Vector amp = segment.getAmplitude();
            final Vector2d ampV = ermVectorToVector2d(amp);            

            // Requires a non-null amplitude with at least two components. A single segment whose
            // amplitude length is <= NUMTOL becomes a line from the contour start to the segment
            // end, using raw coordinates without any transformation.
            if (ampV.length() <= Vectors.getNUMTOL()) {
                // we have a straight line here (no amplitude)
                final Point startPt = contour.getStartPoint();
                final Point2D start = new Point2D.Double(startPt.getValue()[0].doubleValue(), startPt.getValue()[1].doubleValue());
                final Point endPt = segment.getEndPoint();
                final Point2D end = new Point2D.Double(endPt.getValue()[0].doubleValue(), endPt.getValue()[1].doubleValue());
                line = new Line2D.Double(start, end);
            } else {
                line = null;
            }
        } else {
            line = null;
        }

        return line;
    }

    // if shape is a line, return it, otherwise return a null object
    public static Line2D isLine(Shape shape) {
        Line2D line = null;

        double[] centroid = computePolygonCentroid(shape);

        // computePolygonCentroid divides by 6 * area, so a zero area with zero sums gives NaN in
        // both components. Rounding can leave the sums non-zero, which yields infinities and no
        // line.
        if (Double.isNaN(centroid[0]) && Double.isNaN(centroid[1]))
        {
            // lets assume it is a line
            Rectangle2D bounds2D = shape.getBounds2D();
            // The line is the bounds diagonal from the minimum corner to the maximum corner.
            Point2D p1 = new Point2D.Double(bounds2D.getMinX(), bounds2D.getMinY());
            Point2D p2 = new Point2D.Double(bounds2D.getMaxX(), bounds2D.getMaxY());
            line = new Line2D.Double(p1,p2);
        }
        return line;
    }

    public static double getLineLenght(final Line2D line) {
        return Math.hypot(line.getX1()-line.getX2(), line.getY1()-line.getY2());
    }

    public static boolean isPointOnLine(final Line2D line, final Point2D point, final double tolerance) {

        return checkPointLineDistance(line, point, tolerance).getLeft();
    }


    public static Pair<Boolean, Double> checkPointLineDistance(final Line2D line, final Point2D point, final double distance) {
        // Measures distance to the segment, not the infinite line, so a point beyond an end is
        // measured to that end point. The bound is inclusive.
        final double ptSegDist = line.ptSegDist(point);
        return Pair.of(ptSegDist <= distance, ptSegDist);
    }

       

    /**
     * Check if point is aligned with polygon path (path).<br/>
     *
     * First this routine determines the minimum distance of the point from each
     * line segment of the polygon. If this distance is within the chosen
     * <code>tolerance</code> then the return value is TRUE, otherwise FALSE.
     *
     *
     * @param path A {@link Path2D}-like structure
     * @param ptToTest point to be checked if it lies on the path
     * @param tolerance chosen numeric tolerance (e.g. {@link Vectors#getNUMTOL()}
     * @return Pair of flag, whether the point is on the path (TRUE) or not (FALSE) and the minimum distance (to points on the path)
     */
    public static Pair<Boolean, Double> isPointOnPath(final Shape path, final Point2D ptToTest, final double tolerance) {
        double minPointToPathDistance = minPointToPathDistance(path, ptToTest);
        
        // The bound is inclusive: a distance equal to tolerance counts as on the path.
        final boolean onPath = (minPointToPathDistance <= tolerance);

        if (onPath) {
            if (log.isDebugEnabled()) {
                log.debug("isPointOnPath => TRUE:  min. distance=" + String.format("%.6f", minPointToPathDistance) +  ", point: (" + ptToTest.getX() + ", " + ptToTest.getY() +  ")");
            }
            return Pair.of(Boolean.TRUE, minPointToPathDistance);
        } else {
            if (log.isDebugEnabled()) {
                log.debug("isPointOnPath => FALSE: min. distance=" + String.format("%.6f", minPointToPathDistance) + ", point: (" + ptToTest.getX() + ", " + ptToTest.getY() + ")");
            }
            return Pair.of(Boolean.FALSE, minPointToPathDistance);
        }
    }
    
    /**
     * For each line segment (contained in a Line2D), it determines the distance of a given point and
     * returns the minimum distance for all line segments.
     * @param path the path consisting of 1..n lineTo segments
     * @param pt the point whose distance to the path is to be measured
     * @return the minimum distance
     */
    public static double minPointToPathDistance(final Shape path,  final Point2D pt) {
        int iSeg = 0;
        double[] startCoords = new double[2];
        // Only LINETO edges are measured. The edge implied by a CLOSE is not, and a MOVETO only
        // moves the start, so no edge joins subpaths. The arrays hold two values, so curve
        // segments are not allowed.
        final PathIterator pIter = path.getPathIterator(null);
        
        pIter.currentSegment(startCoords);
                       
        if (pIter.isDone()) {
            throw new IllegalArgumentException("path has only one point");
        } else {
            pIter.next();
        }
            
        double[] endCoords = new double[2];
        // Stays Double.MAX_VALUE if the path has no LINETO, so isPointOnPath reports FALSE for any
        // finite tolerance.
        double minDist = Double.MAX_VALUE;    
        
        while(!pIter.isDone()) {
            
            int seg = pIter.currentSegment(endCoords);
            
            if (seg == PathIterator.SEG_LINETO) {                
                final Line2D line = new Line2D.Double(startCoords[0], startCoords[1], endCoords[0], endCoords[1]);
                
                final double ptLineDist = line.ptSegDist(pt);
                
                minDist = Double.min(minDist, ptLineDist);
                
                if (log.isTraceEnabled()) {
                    log.trace("minPointToPathDistance: seg#" + iSeg + ", distance=" + String.format("%.6f", ptLineDist) + ", line: (" +  
                            line.getX1()  + ", " +
                            line.getY1()  + ") -> (" +
                            line.getX2()  + ", " +    
                            line.getY2()  + "), point: ("  +
                            pt.getX()     + ", " +
                            pt.getY()     + ")");            
                }
            }
            
            // A CLOSE leaves endCoords unchanged, so this copy keeps the last vertex as the start.
            System.arraycopy(endCoords, 0, startCoords, 0, 2);
            
            pIter.next();
            
            iSeg++;
            
        } // while
        
        if (log.isTraceEnabled()) {
            log.trace("minPointToPathDistance: minimum distance found=" + String.format("%.6f", minDist));
        }
        
        return minDist;
        
    }

    /**
     * Scalar projection of (point - P1) onto the line direction, equal to dot / |line|, and
     * negative when the point lies behind P1. Example: line (0,0)-(4,0) and point (3,5) give dot
     * 12 and projection 3. A zero-length line or a point equal to P1 gives NaN.
     */
    public static double getProjection(final Line2D line, final Point2D point) {
        final Vector2d vec1 = new Vector2d(line.getP1().getX(), line.getP1().getY());
        final Vector2d lineVec = new Vector2d(line.getP2().getX(), line.getP2().getY());
        lineVec.sub(vec1);
        final Vector2d pointVec = new Vector2d(point.getX(), point.getY());
        pointVec.sub(vec1);
        final double dot = lineVec.dot(pointVec);
        double cosAngle = dot /(lineVec.length()*pointVec.length());
        final double projection = cosAngle * pointVec.length();
        return projection;
    }

    /**
     * The same projection as a vector along the line, relative to P1 rather than an absolute
     * position. For the example above it is (3, 0).
     */
    public  static Vector2d getProjectionVec(final Line2D line, final Point2D point) {
        final Vector2d vec1 = new Vector2d(line.getP1().getX(),line.getP1().getY());
        final Vector2d lineVec = new Vector2d(line.getP2().getX(), line.getP2().getY());
        lineVec.sub(vec1);
        final Vector2d pointVec = new Vector2d(point.getX(), point.getY());
        pointVec.sub(vec1);
        final double dot = lineVec.dot(pointVec);
        final double cosAngle = dot /(lineVec.length()*pointVec.length());
        final double projection = cosAngle * pointVec.length();
        lineVec.scale(projection/lineVec.length());
        return lineVec;
    }

    public static double getTolerance() {
        return TOLERANCE;
    }

    /**
     * Compute area of polygon given by 1..*n* pairs of coordinates.<br / >
     *
     * {@code (x_0, y_0}) .. {@code (x_n,y_n)}
     *
     * The result will be correct even if the last point {@code (x_n,y_n)} is NOT
     * equal to the first point {@code (x_0, y_0)}, e.g. not explicitly closed.
     *
     * @param x array of *n* x-values of the coordinates
     * @param y array of *n* y-values of the coordinates
     *
     * @return signed area of polygon
     *
     */
    public static double computePolygonArea(final double[] x, final double[] y) {
        // Shoelace formula, positive for counter-clockwise order with y pointing up. Example:
        // (0,0), (1,0), (1,1), (0,1) give terms 0, 1, 1 and closing 0, so the area is 1. x and y
        // must be non-empty and of equal length. A repeated closing point adds a zero term.
        final int n = x.length;

        double area=0;  // signed area

        for(int i=0; i<n-1; i++)
        {
          area += x[i]*y[i+1] - x[i+1]*y[i];  // add triangle's area
        }
        // close polygon: add last triangle's area
        area += x[n-1]*y[0] - x[0]*y[n-1];
        area *= 0.5;  // * 1/2

        return area;
    }

    /**
     * Compute area of polygon given by coordinates as list of arrays
     *
     * The result will be correct even if the last point {@code (x_n,y_n)} is NOT
     * equal to the first point {@code (x_0, y_0)}, e.g. not explicitly closed.
     *
     * @param coords List of arrays of size 2 {@code double[2]} holding the x/y coordinates
     *
     * @return signed area of polygon
     *
     */
    public static double computePolygonArea(final List<double[]> coords) {

        // An empty list throws IndexOutOfBoundsException; a single point gives 0.
        final int n1 = coords.size() - 1;

        double area=0;  // signed area

        for(int i=0; i<n1; i++)
        {
            final double[] ci   = coords.get(i);
            final double[] ci1  = coords.get(i+1);

            area += ci[0]*ci1[1] - ci1[0]*ci[1];  // add triangle's area
        }
        // close polygon: add last triangle's area

        final double[] c0    = coords.get(0);
        final double[] cn1   = coords.get(n1);

        area += cn1[0]*c0[1] - c0[0]*cn1[1];

        area *= 0.5;  // * 1/2

        return area;
    }

    /**
     * Compute the geometric centroid of a polygon.<p>
     *
     * Centroid (Carthesian coordinates, *x*, *y*) formula:
     *
     * C<sub>x</sub> = sum[(x<sub>i</sub> + x<sub>i+1</sub>) * (x<sub>i</sub> * y<sub>[i+1]</sub> -
     *                 x<sub>[i+1]</sub>*y<sub>i</sub>)] / 6 A C<sub>y</sub> = sum[(y<sub>i</sub> + y<sub>i+1</sub>) *
     *                 (x<sub>i</sub> * y<sub>[i+1]</sub> - x<sub>[i+1]</sub>*y<sub>i</sub>)] / 6 A
     *
     * A is the polygon area and given by:
     *
     * <pre>
     * A = sum[x<sub>i</sub>*y<sub>i+1</sub> - x<sub>i+1</sub>*y<sub>i</sub>] / 2
     * </pre>
     *
     * <p>
     * If the polygon has no area (e.g. a line), the result contains {@link Double#NaN} values.
     *
     * @param path shape whose points form the polygon
     *
     * @return geometric centroid of shape as {@code double[]{x, y}}
     */
    public static double[] computePolygonCentroid(final Shape path) {
        // Example: square (0,0), (2,0), (2,2), (0,2) gives cross terms 0, 4, 4, 0, both sums 24
        // and area 4, so the centroid is (24/24, 24/24) = (1, 1).
        double cx = 0.0;
        double cy = 0.0;

        List<double[]> coords = new ArrayList<>();

        // Only the first MOVETO is kept. Later subpaths join the same vertex list, so the shape is
        // treated as one polygon. The arrays hold two values, so curve segments are not allowed.
        boolean initialMoveToSeen = false;

        final PathIterator iter = path.getPathIterator(null);

        while (!iter.isDone()) {
            double c[] = new double[2];

            final int seg = iter.currentSegment(c);

            if (seg != PathIterator.SEG_MOVETO) {
                coords.add(c);
            } else if (!initialMoveToSeen) {
                coords.add(c);
                initialMoveToSeen = true;
            }

            iter.next();
        }

        final int n = coords.size();

        if (n < 1) {
            throw new IllegalArgumentException("empty shape");
        }

        for(int i=0; i<n-1; i++)
        {
            double[] ci   = coords.get(i);
            double[] ci1  = coords.get(i+1);

            double a = ci[0]*ci1[1] - ci1[0]*ci[1];

            cx += (ci[0] + ci1[0])*a;
            cy += (ci[1] + ci1[1])*a;
        }

        // add the closing term between last and first coordinate
        double[] c0    = coords.get(0);
        double[] cn1   = coords.get(n-1);

        double a = cn1[0]*c0[1] - c0[0]*cn1[1];

        cx += (cn1[0]+c0[0])*a;
        cy += (cn1[1]+c0[1])*a;

        final double area = computePolygonArea(coords);

        // A zero area yields NaN or infinity here, which isLine(Shape) relies on.
        cx /= (6.0 * area);
        cy /= (6.0 * area);

        return new double[]{cx,cy};
    }


    public static Path2D createPath(final Contour contour) {
        return createPath(contour, false);
    }

    public static Path2D createPath(final Contour contour, final Transform3D transformation) {
        return createPath(contour, false, transformation);
    }

    public static Path2D createPath(final Contour contour, final boolean reverse) {
        return createPath(contour, reverse, null);
    }


    public static Path2D createPath(final Contour contour, final boolean reverse,  final Transform3D transformation) {
        if (contour == null) {
            throw new ParameterNullException("contour");
        }

        final Path2D path = new Path2D.Double();

        // A null segment list yields an empty path with no moveTo. The copy keeps the reverse
        // below from altering the contour's list.
        List<Segment> segments  = contour.getSegments() == null ? new ArrayList<>() : new ArrayList<>(contour.getSegments());
        Point contourStartPt    = contour.getStartPoint();

        if (reverse) {
            final List<Segment> reversedList = new ArrayList<>(segments);
            Collections.reverse(reversedList);
            segments = reversedList;
        }



        if (log.isTraceEnabled()) {
            log.trace("createPath from contour at " + Points.toString(contourStartPt) + " with " + segments.size()  + " segments");

        }

        Point startPt;
        Point endPt    = null;

        Point2d startPoint = null;
        Point2d endPoint = null;

        for (int i=0; i < segments.size(); i++) {
            final Segment        segment = segments.get(i);

            // In reverse mode each segment runs from its own end point to the end point of the
            // next segment in the reversed list, and the last one ends at the contour start point.
            // Forward mode chains from the contour start through each segment's end point.
            if (reverse) {
                startPt = segment.getEndPoint();
                endPt   = (i+1) < segments.size() ? segments.get(i+1).getEndPoint() : contourStartPt;
            } else {
                startPt = i < 1 ? contourStartPt : endPt;
                endPt   = segment.getEndPoint();
            }

            final Vector         amp = segment.getAmplitude();
            final Vector2d       ampV;

            if (amp == null) {
                ampV = new Vector2d();
            } else {
                final Vector3d   ampV3d = Vectors.ermVectorToVector3d(amp);
                if (transformation != null) {
                    // Transform3D.transform on a Vector3d applies only the rotation and scale
                    // part, so the amplitude is not translated the way the points below are.
                    transformation.transform(ampV3d);
                }

                ampV = new Vector2d(ampV3d.x, ampV3d.y);
            }

            double x, y;

            try {
                final Point3d startPoint3d = Points.ermPointToPoint3d(startPt);
                final Point3d endPoint3d   = Points.ermPointToPoint3d(endPt);

                if (transformation != null) {
                    transformation.transform(startPoint3d);
                    transformation.transform(endPoint3d);
                }

                // Only x and y survive. The z component after transformation is dropped, so the
                // result is the projection onto the xy plane.
                final Point2d sPt = new Point2d(startPoint3d.x, startPoint3d.y);
                final Point2d ePt = new Point2d(endPoint3d.x,   endPoint3d.y);

                endPoint = new Point2d(ePt);

                final double ampVLength = ampV.length();

                // Only the first segment emits moveTo, so the whole contour becomes one subpath.
                // No closePath is added, even when the last end point equals the start.
                if (i == 0) {
                    x = sPt.x;
                    y = sPt.y;
                    startPoint = new Point2d(sPt);
                    path.moveTo(x, y);
                    if (log.isTraceEnabled()) {
                        log.trace("start path");
                        log.trace("[" + 0 + "]: (" + x + ", " + y + ")");
                    }
                }

                // Amplitudes shorter than NUMTOL, including a null amplitude, give a straight
                // edge. isLine(Contour) uses <= for the same test.
                if (ampVLength < Vectors.getNUMTOL()) {

                    if (log.isTraceEnabled()) {
                        log.trace("amp V: " + ampV + " (length " + ampVLength + ")");

                    }

                    x = endPoint.x;
                    y = endPoint.y;
                    path.lineTo(x, y);
                    if (log.isTraceEnabled()) {
                        log.trace("[" + (i + 1) + "]: (" + x + ", " + y + ")");
                    }

                } else {
                    final ArcSegment arcSeg = new ArcSegment(startPoint, endPoint, ampV);

                    if (log.isTraceEnabled()) {
                        log.trace("amp V: " + ampV + " (length " + ampVLength + "), radius = " + arcSeg.getRadius());

                    }
                    final PLine points = arcSeg.getApproximatingPLine();

                    // The polyline's first and last points are skipped. The start is already in
                    // the path, and the exact transformed end point is appended below, so
                    // neighbouring segments share identical vertices.
                    for (final Point3d p : points.subList(1, points.size() - 1)) {
                        x  = p.x;
                        y  = p.y;

                        path.lineTo(x, y);

                        if (log.isTraceEnabled()) {
                            log.trace("[" + i + "..]: (" + x + ", " + y + ")");
                        }
                    }

                    x = endPoint.x;
                    y = endPoint.y;

                    path.lineTo(x, y);

                    if (log.isTraceEnabled()) {
                        log.trace("[" + (i + 1) + "]: (" + x + ", " + y + ")");
                    }
                }
            } catch (final Exception e) {
                // Any failure in point conversion, transformation or arc approximation is rethrown
                // with the contour context.
                throw new IllegalStateException("while transforming Contour into Path2D", e);
            }

            // Carries the transformed end point forward as the arc start of the next segment. sPt
            // itself is used only for the first segment.
            startPoint = endPoint;
        } // for

        log.trace("end of path");

        return path;
    }

    public static Path2D createPath(final PLine pline) throws IllegalArgumentException {
        if (pline.size() > 2 && !pline.is2D() && pline.getPlane() == null) {
            throw new IllegalArgumentException("PLine is not planar");
        }

        final Path2D path = new Path2D.Double();

        boolean firstPoint = true;

        // z is dropped; an empty PLine gives an empty path.
        for (final Point3d pt : pline) {
            if (firstPoint) {
                path.moveTo(pt.getX(), pt.getY());
                firstPoint = false;
            } else {
                path.lineTo(pt.getX(), pt.getY());
            }
        }

        if (pline.isClosed()) {
            path.closePath();
        }

        return path;
    }


    /**
     * returns the points contained in a path.
     *
     * @param path a path
     * @return a list of points
     */
    public static List<Point2D> getPoints(final Shape path) {
        // Includes MOVETO points but skips CLOSE, so a path closed by lineTo back to the start
        // lists the start twice. The two-value array allows only line segments.
        final List<Point2D> points = new ArrayList<>();
        final PathIterator pIter = path.getPathIterator(null);

        double[] coords = new double[2];

        while (!pIter.isDone()) {
            final int seg = pIter.currentSegment(coords);

            if (seg != PathIterator.SEG_CLOSE) {
                Point2D p   = new Point2D.Double(coords[0], coords[1]);
                points.add(p);
            }

            pIter.next();
        }

        return points;
    }


    /**
     * check if at least one line of the first subpath of <code>rec</code>
     * intersects <code>path</code>
     */
    public static boolean intersects(final Shape path, final Shape rec) {

        // Only edges of the first subpath of rec are tested. Stopping at CLOSE means the closing
        // edge back to the start is not tested. A rec with a single point gives false.
        if (rec == null) {
            log.warn("PathGeometry.intersects: got null Path2D");
            return false;
        }

        final PathIterator pIter = rec.getPathIterator(null);

        double[] coords = new double[2];

        pIter.currentSegment(coords);
        Point2D p1 = new Point2D.Double(coords[0], coords[1]);

        pIter.next();

        while (!pIter.isDone()) {
            final int seg = pIter.currentSegment(coords);

            if (   seg==PathIterator.SEG_CLOSE
                || seg==PathIterator.SEG_MOVETO) {
                break;
            }

            final Point2D p2   = new Point2D.Double(coords[0], coords[1]);
            final Line2D   line = new Line2D.Double(p1, p2);
            final boolean  inters = intersects(path, line);

            if (inters) {
                return true;
            }
            
            p1 = p2;
            pIter.next();
        }

        return false;
    }

    public static boolean intersects(final Shape path, final Line2D line) {
        if (line == null) {
            log.warn("PathGeometry.intersects: got null Line2D");
            return false;
        }

        // Pairs consecutive points: each pass reads the current point, advances and reads the
        // next, which becomes the start of the following pass. Stops at the first MOVETO after the
        // start, so only the first subpath of path is tested.
        final PathIterator pIter = path.getPathIterator(null);

        double[] coords = new double[2];

        while (!pIter.isDone()) {
            pIter.currentSegment(coords);
                Point2D p1 = new Point2D.Double(coords[0], coords[1]);
            pIter.next();
            
            if (pIter.isDone()) {
                continue;
            }
            
            // A CLOSE leaves coords unchanged, so p2 equals p1 and the closing edge is not tested.
            final int seg = pIter.currentSegment(coords);
            
            if (seg == PathIterator.SEG_MOVETO) {
                break;
            }
            
            final Point2D p2 = new Point2D.Double(coords[0], coords[1]);
            final boolean intersects = line.intersectsLine(p1.getX(), p1.getY(), p2.getX(), p2.getY());
                
            if (intersects) {
                if (log.isDebugEnabled()) {
                    log.debug("checking path " + PathGeometry.toString(path, ", ") + " for intersection with " + PathGeometry.toString(line, ", "));
                    log.debug("intersection found");
                }
                
                return true;
            }
            
        }
        if (log.isDebugEnabled()) {
            log.debug("checking path " + PathGeometry.toString(path, ", ") + " for intersection with " + PathGeometry.toString(line, ", "));
            log.debug("no intersection found");
        }
        
        return false;
    }

    public static Point2D lineCentre(final Line2D line) {
        final double x = (line.getX2() + line.getX1()) * 0.5;
        final double y = (line.getY2() + line.getY1()) * 0.5;

        return new Point2D.Double(x, y);
    }


    /**
     * round value to a multiple of 1/PRECISION
     *
     * @param d value to be rounded
     */
    public static double round(final double d) {
        // Rounds to multiples of 0.1. Math.round rounds halves up, so 2.25 becomes 2.3 and -2.25
        // becomes -2.2.
        return Vectors.round(d, PRECISION);
    }

    private static Vector2d ermVectorToVector2d(final Vector v) {
        final Double[] comps = v.getValue();
        // Only the first two components are read; a vector with fewer components fails.
        return new Vector2d(comps[0].doubleValue(), comps[1].doubleValue());
    }

    
    public static String toString(final Shape shape) {
        return toString(shape, StringHelper.LINEFEED);
    }
    
    public static String toString(final Shape shape, final String separator) {
        final StringBuilder b = new StringBuilder();
        double[] coords = new double[6];
        
        PathIterator pIter = shape.getPathIterator(new AffineTransform());
        // Numbers use Locale.ROOT, so the decimal separator is '.' whatever the default locale;
        // values show five decimals.
        while (!pIter.isDone()) {

            final int code = pIter.currentSegment(coords);
            switch (code) {
            case (PathIterator.SEG_CLOSE):
                b.append("CLOSE").append(separator);
                break;
            case (PathIterator.SEG_QUADTO):
                b.append("QUADTO (")
                    .append(String.format(Locale.ROOT, "%.5f", coords[0]))
                    .append(", ")
                    .append(String.format(Locale.ROOT, "%.5f", coords[1]))
                    .append(")(")
                    .append(String.format(Locale.ROOT, "%.5f", coords[2]))
                    .append(", ")
                    .append(String.format(Locale.ROOT, "%.5f", coords[3]))
                    .append(")").append(separator);
                break;
            case (PathIterator.SEG_CUBICTO):
                b.append("QUADTO (")
                    .append(String.format(Locale.ROOT, "%.5f", coords[0]))
                    .append(", ")
                    .append(String.format(Locale.ROOT, "%.5f", coords[1]))
                    .append(")(")
                    .append(String.format(Locale.ROOT, "%.5f", coords[2]))
                    .append(", ")
                    .append(String.format(Locale.ROOT, "%.5f", coords[3]))
                    .append(")(")
                    .append(String.format(Locale.ROOT, "%.5f", coords[4]))
                    .append(", ")
                    .append(String.format(Locale.ROOT, "%.5f", coords[5]))
                    .append(")").append(separator);
                break;
            case (PathIterator.SEG_LINETO):
                b.append("LINETO (")
                    .append(String.format(Locale.ROOT, "%.5f", coords[0]))
                    .append(", ")
                    .append(String.format(Locale.ROOT, "%.5f", coords[1]))
                    .append(")").append(separator);
                break;
            case (PathIterator.SEG_MOVETO):
                b.append("MOVETO (")
                    .append(String.format(Locale.ROOT, "%.5f", coords[0]))
                    .append(", ")
                    .append(String.format(Locale.ROOT, "%.5f", coords[1]))
                    .append(")").append(separator);
                break;
            default:
                b.append("<UNKNOWN CODE> ").append(code).append(separator);
                break;
            }
        
            pIter.next();
        }
    
        return b.toString();
    }
}

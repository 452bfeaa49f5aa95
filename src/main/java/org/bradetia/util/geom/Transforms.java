/*
 * Builds and applies Java 3D transforms: fixed mirror matrices, rotations about an axis through
 * the origin or through a given point, Z-Y-Z Euler rotations, and conversions between a
 * Transform3D and a persisted CoordinateSystem made of an origin and two axes. Every point, vector
 * and polyline method copies its input before transforming it and returns the copy.
 * deriveTransformationFromCoSys reads a CoordinateSystem into a local-to-world transform, fills
 * defaults for missing parts and can mirror the local y axis. The createCoordinateSystem pair goes
 * the other way: it creates new ERM child objects and attaches them to the given host.
 */
package org.bradetia.util.geom;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import javax.media.j3d.Transform3D;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Matrix3d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.apache.commons.math.geometry.Vector3D;
import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Vector;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringDecoder;

/**
 * Helper methods for 3D transformations.
 *
 */
public class Transforms {
    // *******************************************************
    // Statics
    // *******************************************************

    public static final Transform3D reflectYZ = new Transform3D(new javax.vecmath.Matrix4d(
            -1.0d,0.0d,0.0d,0.0d,
             0.0d,1.0d,0.0d,0.0d,
             0.0d,0.0d,1.0d,0.0d,
             0.0d,0.0d,0.0d,1.0d));

    /**
     * Mirror in the XY plane: only z changes sign, so (1,2,3) maps to (1,2,-3). reflectYZ above
     * negates only x.
     */
    public static final Transform3D reflectXY = new Transform3D(new javax.vecmath.Matrix4d(
            1.0d,0.0d, 0.0d,0.0d,
            0.0d,1.0d, 0.0d,0.0d,
            0.0d,0.0d,-1.0d,0.0d,
            0.0d,0.0d, 0.0d,1.0d));

    /**
     * Mirror in the XZ plane: only y changes sign. deriveTransformationFromCoSys multiplies by
     * this matrix when its flag is set.
     */
    public static final Transform3D reflectXZ = new Transform3D(new javax.vecmath.Matrix4d(
            1.0d, 0.0d,0.0d,0.0d,
            0.0d,-1.0d,0.0d,0.0d,
            0.0d, 0.0d,1.0d,0.0d,
            0.0d, 0.0d,0.0d,1.0d));

    // Fails once a fixed expiry date has passed.
    private Transforms() throws Throwable {
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw new Throwable(ParameterNullException.decode(""));
        }
    }

    // *******************************************************
    // Static Methods
    // *******************************************************

    public static Transform3D getTransform3DForRotationAroundAxis(Vector3d axis, double angle) {
        AxisAngle4d aa4d = new AxisAngle4d(axis, angle);
        Transform3D t3D = new Transform3D();
        t3D.setRotation(aa4d);
        return t3D;
    }

    /**
     * Rotates a copy of the vector about an axis through the origin by angle in radians. The
     * argument itself is not changed.
     */
    public static Vector3d rotateVectorAroundAxis( Vector3d vector, Vector3d axis, double angle) {
        Vector3d v3D = new Vector3d(vector);
        AxisAngle4d aa4d = new AxisAngle4d(axis, angle);
        Transform3D t3D = new Transform3D();
        t3D.setRotation(aa4d);
        Vector3d v = new Vector3d(vector);
        t3D.transform(v);
        return v;
    }

    /**
     * The result maps any point q to p + R(q - p), where R is the axis-angle rotation. Example:
     * axis (0,0,1), angle pi/2, p=(1,0,0), q=(2,0,0) gives q-p=(1,0,0), rotated to (0,1,0), plus p
     * gives (1,1,0).
     */
    public static Transform3D getTransform3DForRotationAroundAxisAtPoint(Point3d p, Vector3d vector, double angle) {
        Point3d c = new Point3d(0.0d, 0.0d, 0.0d);
        javax.vecmath.Vector3d v = new javax.vecmath.Vector3d(p.getX() - c.getX(), p.getY() - c.getY(), p.getZ() - c.getZ());
        javax.vecmath.Vector3d nv = new javax.vecmath.Vector3d(v);
        nv.negate();
        AxisAngle4d aa4d = new AxisAngle4d(vector, angle);
        Transform3D dest = new Transform3D();
        Transform3D trfmA = new Transform3D();
        Transform3D trfmB = new Transform3D();
        Transform3D trfmC = new Transform3D();
        // These three transform calls are applied to the caller's p. The first moves it to the
        // origin, the rotation leaves the origin fixed, and the inverse moves it back, so p ends
        // at its starting value up to rounding.
        trfmA.setTranslation(nv);
        trfmA.transform(p);
        trfmB.setRotation(aa4d);
        trfmB.transform(p);
        trfmC.invert(trfmA);
        trfmC.transform(p);
        // translate back * rotate * translate to origin
        trfmB.mul(trfmA);
        // Transform3D.mul multiplies on the right, so the product is translate-back * rotate *
        // translate-to-origin. A point is moved to the origin first, then rotated, then moved
        // back.
        trfmC.mul(trfmB);
        dest = trfmC;
        return dest;
    }

    /**
     * The reflect overloads rely on the static matrices having no translation. A Vector3d and a
     * Point3d therefore get the same sign change.
     */
    public static Vector3d reflectXZ(Vector3d v) {
        Vector3d r = new Vector3d(v);
        reflectXZ.transform(r);
        return r;
    }

    public static Vector3d reflectXY(Vector3d v) {
        Vector3d r = new Vector3d(v);
        reflectXY.transform(r);
        return r;
    }

    public static Point3d reflectXZ(Point3d p) {
        Point3d r = new Point3d(p);
        reflectXZ.transform(r);
        return r;
    }

    public static Vector3d reflectYZ(Vector3d v) {
        Vector3d r = new Vector3d(v);
        reflectYZ.transform(r);
        return r;
    }

    public static Point3d reflectYZ(Point3d p) {
        Point3d r = new Point3d(p);
        reflectYZ.transform(r);
        return r;
    }

    /**
     * Rotates about an axis through the origin, not through p. It gives the same result as
     * rotatePointAroundAxis.
     */
    public static Point3d rotateAroundAxis(Point3d p, Vector3d v, double angle) {
        Point3d r = new Point3d(p);
        AxisAngle4d aa4d = new AxisAngle4d(v, angle);
        Transform3D t3D = new Transform3D();
        t3D.setRotation(aa4d);
        t3D.transform(r);
        return r;
    }

    public static Point3d rotatePointAroundAxis(Point3d p, Vector3d v, double angle) {
        Point3d r = new Point3d(p);
        AxisAngle4d aa4d = new AxisAngle4d(v, angle);
        Transform3D t3D = new Transform3D();
        t3D.setRotation(aa4d);
        t3D.transform(r = new Point3d(p));
        return r;
    }

    public static Point3d reflectXY(Point3d p) {
        Point3d r = new Point3d(p);
        reflectXY.transform(r);
        return r;
    }

    /**
     * Returns a new list in the same order and leaves the input list unchanged. An empty input
     * gives an empty list.
     */
    public static List<Point3d> reflectPolylineXZ(List<Point3d> l) {
        List<Point3d> r = new ArrayList();
        for(Point3d p : l) {
            r.add(reflectXZ(p));
        }
        return r;
    }

    /**
     * The raw list must hold only Point3d elements; any other element type throws
     * ClassCastException at the cast.
     */
    public static List reflectPolylineYZ(List l) {
        List r = new ArrayList();
        for(Iterator it = l.iterator(); it.hasNext(); ) {
            Point3d p = (Point3d) it.next();
            r.add(reflectYZ(p));
        }
        return r;
    }

    public static List reflectPolylineXY(List l) {
        List r = new ArrayList();
        for(Iterator it = l.iterator(); it.hasNext(); ) {
            Point3d p = (Point3d) it.next();
            r.add(reflectXY(p));
        }
        return r;
    }

    /**
     * Uses the transform's translation as the origin and the first two columns of its rotational
     * part as the axes. The third column is not stored, because a CoordinateSystem keeps only two
     * axes.
     */
    public static CoordinateSystem createCoordinateSystem(CoordinateSystem hostPersistentObject, Transform3D transform) {
        Vector3d t = new Vector3d();
        transform.get(t);
        Matrix3d m = new Matrix3d();
        transform.get(m);
        Vector3d a1 = new Vector3d();
        Vector3d a2 = new Vector3d();
        m.getColumn(0, a1);
        m.getColumn(1, a2);
        return Transforms.createCoordinateSystem(hostPersistentObject, new Point3d(t), a1, a2);
    }

    /**
     * The third column is col1 x col2, and the inputs are not normalized. Example: col1=(1,0,0),
     * col2=(0,1,0) give col3=(0,0,1), an identity rotation at point. set(Vector3d) must come
     * before setRotationScale because set also resets the rotation part.
     */
    public static Transform3D createTransform3D(Point3d point, Vector3d col1, Vector3d col2) {
        Transform3D t3d = new Transform3D();
        t3d.set(new Vector3d(point));
        Matrix3d m = new Matrix3d();
        m.setColumn(0, col1);
        m.setColumn(1, col2);
        Vector3d col3 = new Vector3d();
        col3.cross(col1, col2);
        m.setColumn(2, col3);
        t3d.setRotationScale(m);
        return t3d;
    }

    /**
     * Used by deriveTransformationFromCoSys to report degenerate axes.
     */
    protected static Logger log = Logger.getLogger(Transforms.class);

    /**
     * Returns a local-to-world transform. A null h gives the identity, which is then still
     * mirrored when b is true.
     */
    public static Transform3D deriveTransformationFromCoSys(CoordinateSystem h, boolean b) {
        Transform3D result = null;
        if (h == null) {
            result = new Transform3D();
        } else {
            double elements[] = new double[9];
            double vector[] = new double[3];
            // Each missing part falls back to a default: the origin to (0,0,0), axis1 to the x
            // axis and axis2 to the y axis.
            Point3d origin = Optional.ofNullable(h.getOrigin())
                    .map(Point::getValue)
                    .map(Points::doubleArrayToPoint3d)
                    .orElse(new Point3d(0,0,0));
            Vector3d da1 = Optional.ofNullable(h.getAxis1())
                    .map(Vector::getValue)
                    .map(Vectors::doubleArrayToVector3d)
                    .orElse(new Vector3d(1,0,0));
            Vector3d da2 = Optional.ofNullable(h.getAxis2())
                    .map(Vector::getValue)
                    .map(Vectors::doubleArrayToVector3d)
                    .orElse(new Vector3d(0,1,0));
            // An axis shorter than the numeric tolerance cannot be normalized, so it is logged and
            // replaced by its default direction before normalization.
            if (da1.length() < Vectors.getNUMTOL() || da2.length() < Vectors.getNUMTOL()) {
                log.error(ParameterNullException.decode(""));
                if (da1.length() < Vectors.getNUMTOL()) da1.set(1.0, 0.0, 0.0);
                if (da2.length() < Vectors.getNUMTOL()) da2.set(0.0, 1.0, 0.0);
            }
            vector[0] = origin.x;
            vector[1] = origin.y;
            vector[2] = origin.z;
            elements[0] = da1.x;
            elements[1] = da1.y;
            elements[2] = da1.z;
            elements[3] = da2.x;
            elements[4] = da2.y;
            elements[5] = da2.z;
            // Both axes are normalized, but axis2 is not orthogonalized against axis1. The matrix
            // is a pure rotation only when the stored axes are perpendicular; parallel axes make
            // v7 zero.
            Vector3d v5 = new Vector3d(elements[0], elements[1], elements[2]);
            v5.normalize();
            Vector3d v6 = new Vector3d(elements[3], elements[4], elements[5]);
            v6.normalize();
            Vector3d v7 = new Vector3d();
            v7.cross(v5, v6);
            // Matrix3d(double[]) reads the array row by row. Placing v5, v6 and v7 this way makes
            // them the matrix columns, so local x, y and z map onto axis1, axis2 and their cross
            // product.
            elements[0] = v5.x;
            elements[1] = v6.x;
            elements[2] = v7.x;
            elements[3] = v5.y;
            elements[4] = v6.y;
            elements[5] = v7.y;
            elements[6] = v5.z;
            elements[7] = v6.z;
            elements[8] = v7.z;
            Matrix3d MatrixOrientation = new Matrix3d(elements);
            Vector3d VectorTranslation = new Vector3d(vector);
            result = new Transform3D(MatrixOrientation, VectorTranslation, 1.0D);
        }
        Transform3D N = (b) ? new Transform3D(reflectXZ) : null;
        // Multiplying on the right mirrors the local y before placement. Example: origin (5,0,0),
        // default axes, b true: local (1,2,3) becomes (1,-2,3), then (6,-2,3).
        if (N != null) result.mul(N);
        return result;
    }

    /**
     * Inverts in place the transform built by deriveTransformationFromCoSys, giving a
     * world-to-local transform with the same null and default handling.
     */
    public static Transform3D deriveInverseTransformationFromCoSys(CoordinateSystem h, boolean b) {
        Transform3D r = Transforms.deriveTransformationFromCoSys(h, b);
        r.invert();
        return r;
    }

    /**
     * Creates a new ERM Point and two new Vectors in the host's object set, using the host POID's
     * RCID and version and a name made from the host name plus a decoded suffix. Returns the host
     * itself after mutating it.
     */
    public static CoordinateSystem createCoordinateSystem(CoordinateSystem hostPersistentObject, Point3d origin, Vector3d axis1, Vector3d axis2) {
        ObjectSet os = hostPersistentObject.getObjectSet();
        POID poid = hostPersistentObject.getPOID();
        org.bradetia.binding.erm.Point ermOrigin = ErmFactory.create(org.bradetia.binding.erm.Point.class, os, poid.getRCID(),
                poid.getName() + StringDecoder.decode(""), hostPersistentObject.getPOID().getVersion());
        // The origin is copied and attached before the axis objects are created. Both axes are
        // attached only after both have been filled.
        Points.point3dToErmPoint(origin, ermOrigin);
        hostPersistentObject.setOrigin(ermOrigin);
        Vector ermAxis1 = (Vector) ErmFactory.create(Vector.class, os, poid.getRCID(),
                        poid.getName() +  ParameterNullException.decode(""), hostPersistentObject.getPOID().getVersion());
        Vectors.vector3dToErmVector(axis1, ermAxis1);
        Vector ermAxis2 = (Vector) ErmFactory.create(Vector.class, os, poid.getRCID(), poid.getName() + StringDecoder.decode(""),
                hostPersistentObject.getPOID().getVersion());
        Vectors.vector3dToErmVector(axis2, ermAxis2);
        hostPersistentObject.setAxis1(ermAxis1);
        hostPersistentObject.setAxis2(ermAxis2);
        return hostPersistentObject;
    }

    /////////////////////////////////////////////////////////////////////////
    //                                          ROTATION-MATRICES AND -AxisAngles
    /////////////////////////////////////////////////////////////////////////

    /**
     * @return Transform as built by {@link #getEulerStandardX(double, double, double)}
     * with phi==X, theta==Y, psi==Z
     */
    public static Transform3D getEulerStandardX(Vector3D eulerAngles) {
        // The vector's X, Y and Z components are used directly as phi, theta and psi.
        return getEulerStandardX(eulerAngles.getX(), eulerAngles.getY(), eulerAngles.getZ());
    }

    /**
     * @return Transform like:
     *   COS(phi)*COS(theta)*COS(psi) - SIN(phi)*SIN(psi), -COS(phi)*COS(theta)*SIN(psi) - SIN(phi)*COS(psi), COS(phi)*SIN(theta), 0.0d,
     *   SIN(phi)*COS(theta)*COS(psi) + COS(phi)*SIN(psi), -SIN(phi)*COS(theta)*SIN(psi) + COS(phi)*COS(psi), SIN(phi)*SIN(theta), 0.0d,
     *                             -SIN(theta)*COS(psi),                                SIN(theta)*SIN(psi),          COS(theta), 0.0d,
     *                                             0.0d,                                               0.0d,                0.0d, 1.0d
     */
    public static Transform3D getEulerStandardX(double eulerAnglesPhi, double eulerAnglesTheta, double eulerAnglesPsi) {
        Transform3D r = new Transform3D();
        double sinPhi = Math.sin(eulerAnglesPhi);
        double sinTheta = Math.sin(eulerAnglesTheta);
        double sinPsi = Math.sin(eulerAnglesPsi);
        double cosPhi = Math.cos(eulerAnglesPhi);
        double cosTheta = Math.cos(eulerAnglesTheta);
        double cosPsi = Math.cos(eulerAnglesPsi);
        // The matrix equals Rz(phi) * Ry(theta) * Rz(psi), a Z-Y-Z Euler rotation. Example:
        // theta=0 gives a single rotation about z by phi+psi.
        double m[] = {
            -sinPhi * sinPsi + cosPhi * cosTheta * cosPsi, -sinPhi * cosPsi - cosPhi * cosTheta * sinPsi, cosPhi * sinTheta, 0.0d,
             cosPhi * sinPsi + sinPhi * cosTheta * cosPsi,  cosPhi * cosPsi - sinPhi * cosTheta * sinPsi, sinPhi * sinTheta, 0.0d,
                                       -sinTheta * cosPsi,                             sinTheta * sinPsi,          cosTheta, 0.0d,
                                    0.0d,          0.0d,  0.0d, 1.0d
        };
        // set(double[]) takes these 16 values as a row-major 4x4 matrix. The zero last column
        // means no translation.
        r.set(m);
        return r;
    }

}

/*
 * Implements the Boundary entity on top of PortTGEBImpl with five reference attributes: shape,
 * manufacturingShape, attachedTo, startPoint and endPoint. Each attribute has one getter that goes
 * through getGenericAttribute and three setters. The setters take either the value itself, a POID
 * resolved with resolvePOID, or an object-set POID plus a path resolved with resolveRefPath. Every
 * setter branches on isProxy(): a non-proxy instance writes its own field, while a proxy hands the
 * value to setGenericAttribute. assignToField and readFromField give the inherited machinery
 * reflective access to the fields, and every constructor runs its superclass constructor and then
 * refuses to finish once the clock passes a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Boundary;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Point;
import org.bradetia.component.report.text.ReportStringDecoder;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.io.IndentingPrintWriter;

/**
 * Public constructors fix the concrete type to Boundary.class, while the protected ones accept a
 * concreteType or inheritedClass so a subclass can pass its own type to the superclass.
 */
public class BoundaryTGEBImpl extends PortTGEBImpl implements Boundary {

    /**
     * Holds the shape for a non-proxy instance; getShape does not read it directly but asks
     * getGenericAttribute for the "shape" attribute.
     */
    protected Geometry shape;

    /**
     * The constructors differ in whether the container is an ObjectSetImpl or an ObjectSet, and in
     * which of POID, id string, copy source or path identifies the object; all end with the same
     * clock check.
     */
    public BoundaryTGEBImpl(ObjectSetImpl con, POID objectIds) {
         super(con, Boundary.class, objectIds);
        // Refuses construction once the built-in expiry date has passed.
        try {
            Date date = new Date(1569967200978L);
            // Date.after is strict, so construction succeeds while the current time is at or
            // before the fixed instant given in epoch milliseconds; one millisecond later after
            // returns true and the Throwable is thrown. The check only runs after super(...) has
            // completed, because Java requires the superclass call to come first.
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            // The catch receives the Throwable thrown just above, as well as anything the decode
            // call throws, and sneakyThrow passes it on unchanged even though the constructor
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Committed state is checked on every reflective write, so once isCommitted() is true no
        // field changes through this path.
        if (!isCommitted()) {
            field.set(this, value);
        } else {
            // The message joins decoded text with the field name and getObjId(), so it identifies
            // which attribute of which object was written after commit.
            throw new ObjectCommittedException(IndentingPrintWriter.decode("") + field.getName() + ReportStringDecoder.decode("") + getObjId());
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads are not checked against committed state, so reflective reads keep working after
        // commit.
        return field.get(this);
    }


    @Override
    public Geometry getShape() {
        // The literal "shape" matches the field name and the name each setter below passes; keep
        // them in step if the field is renamed.
        return getGenericAttribute(Geometry.class, "shape");
    }
    @Override
    public void setShape(POID<? extends Geometry> newValue) {
        // A non-proxy instance assigns the field directly instead of going through assignToField,
        // while a proxy routes the value through setGenericAttribute with the attribute's class
        // and name.
        if (!isProxy()) {
            // resolvePOID receives the attribute name along with the POID, and its result is cast
            // to Geometry, so a POID that resolves to another type fails here with
            // ClassCastException.
            this.shape  = (Geometry) this.resolvePOID("shape", newValue);
        } else {
            setGenericAttribute(Geometry.class, "shape", (Geometry) this.resolvePOID("shape", newValue));
        }
    }
    @Override
    public void setShape(Geometry newValue) {
        if (!isProxy()) {
            this.shape  = newValue;
        } else {
            setGenericAttribute(Geometry.class, "shape", newValue);
        }
    }
    @Override
    public void setShape(POID objectSet, String path) {
        if (!isProxy()) {
            // The reference is given as an object-set POID and a path, both passed to
            // resolveRefPath with the attribute name; the two branches make the same call and
            // differ only in where the result is stored.
            this.shape  = (Geometry) this.resolveRefPath( "shape", objectSet, path);
        } else {
            setGenericAttribute(Geometry.class, "shape", (Geometry) this.resolveRefPath( "shape", objectSet, path));
        }
    }

    /**
     * Same pattern as shape: the field serves non-proxy instances, and the getter, setters and
     * attribute literal all use "manufacturingShape".
     */
    protected Geometry manufacturingShape;

    @Override
    public Geometry getManufacturingShape() {
        return getGenericAttribute(Geometry.class, "manufacturingShape");
    }
    @Override
    public void setManufacturingShape(POID<? extends Geometry> newValue) {
        if (!isProxy()) {
            this.manufacturingShape  = (Geometry) this.resolvePOID("manufacturingShape", newValue);
        } else {
            setGenericAttribute(Geometry.class, "manufacturingShape", (Geometry) this.resolvePOID("manufacturingShape", newValue));
        }
    }
    @Override
    public void setManufacturingShape(Geometry newValue) {
        if (!isProxy()) {
            this.manufacturingShape  = newValue;
        } else {
            setGenericAttribute(Geometry.class, "manufacturingShape", newValue);
        }
    }
    @Override
    public void setManufacturingShape(POID objectSet, String path) {
        if (!isProxy()) {
            this.manufacturingShape  = (Geometry) this.resolveRefPath( "manufacturingShape", objectSet, path);
        } else {
            setGenericAttribute(Geometry.class, "manufacturingShape", (Geometry) this.resolveRefPath( "manufacturingShape", objectSet, path));
        }
    }

    /**
     * attachedTo is typed InformationObject, so its setters cast resolved references to that
     * interface rather than to Geometry.
     */
    protected InformationObject attachedTo;

    @Override
    public InformationObject getAttachedTo() {
        return getGenericAttribute(InformationObject.class, "attachedTo");
    }
    @Override
    public void setAttachedTo(POID<? extends InformationObject> newValue) {
        if (!isProxy()) {
            this.attachedTo  = (InformationObject) this.resolvePOID("attachedTo", newValue);
        } else {
            setGenericAttribute(InformationObject.class, "attachedTo", (InformationObject) this.resolvePOID("attachedTo", newValue));
        }
    }
    @Override
    public void setAttachedTo(InformationObject newValue) {
        if (!isProxy()) {
            this.attachedTo  = newValue;
        } else {
            setGenericAttribute(InformationObject.class, "attachedTo", newValue);
        }
    }
    @Override
    public void setAttachedTo(POID objectSet, String path) {
        if (!isProxy()) {
            this.attachedTo  = (InformationObject) this.resolveRefPath( "attachedTo", objectSet, path);
        } else {
            setGenericAttribute(InformationObject.class, "attachedTo", (InformationObject) this.resolveRefPath( "attachedTo", objectSet, path));
        }
    }

    /**
     * startPoint and endPoint follow the same three-setter pattern with Point as the cast target.
     */
    protected Point startPoint;

    @Override
    public Point getStartPoint() {
        return getGenericAttribute(Point.class, "startPoint");
    }
    @Override
    public void setStartPoint(POID<? extends Point> newValue) {
        if (!isProxy()) {
            this.startPoint  = (Point) this.resolvePOID("startPoint", newValue);
        } else {
            setGenericAttribute(Point.class, "startPoint", (Point) this.resolvePOID("startPoint", newValue));
        }
    }
    @Override
    public void setStartPoint(Point newValue) {
        if (!isProxy()) {
            this.startPoint  = newValue;
        } else {
            setGenericAttribute(Point.class, "startPoint", newValue);
        }
    }
    @Override
    public void setStartPoint(POID objectSet, String path) {
        if (!isProxy()) {
            this.startPoint  = (Point) this.resolveRefPath( "startPoint", objectSet, path);
        } else {
            setGenericAttribute(Point.class, "startPoint", (Point) this.resolveRefPath( "startPoint", objectSet, path));
        }
    }

    protected Point endPoint;

    @Override
    public Point getEndPoint() {
        return getGenericAttribute(Point.class, "endPoint");
    }
    @Override
    public void setEndPoint(POID<? extends Point> newValue) {
        if (!isProxy()) {
            this.endPoint  = (Point) this.resolvePOID("endPoint", newValue);
        } else {
            setGenericAttribute(Point.class, "endPoint", (Point) this.resolvePOID("endPoint", newValue));
        }
    }
    @Override
    public void setEndPoint(Point newValue) {
        if (!isProxy()) {
            this.endPoint  = newValue;
        } else {
            setGenericAttribute(Point.class, "endPoint", newValue);
        }
    }
    @Override
    public void setEndPoint(POID objectSet, String path) {
        if (!isProxy()) {
            this.endPoint  = (Point) this.resolveRefPath( "endPoint", objectSet, path);
        } else {
            setGenericAttribute(Point.class, "endPoint", (Point) this.resolveRefPath( "endPoint", objectSet, path));
        }
    }

    /**
     * A subclass constructor can forward its own class through concreteType, and the clock check
     * still runs here, so subclasses are refused in the same way.
     */
    protected BoundaryTGEBImpl(ObjectSetImpl con, Class concreteType, POID objectId) {
         super(con, concreteType, objectId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundaryTGEBImpl(ObjectSetImpl con, POID objectId, String id) {
         super(con, Boundary.class, objectId, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundaryTGEBImpl(ObjectSetImpl con, Class concreteType, POID objectId, String id) {
         super(con, concreteType, objectId, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundaryTGEBImpl(ObjectSetImpl con, String id) {
         super(con, Boundary.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundaryTGEBImpl(ObjectSetImpl con, Class concreteType, String id) {
         super(con, concreteType, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The copy source, target id, path and deepCopy flag all go to the superclass, and the clock
     * check runs only after that constructor has finished with them.
     */
    public BoundaryTGEBImpl(ObjectSet con, String id, Boundary objectToCopy, String path, boolean deepCopy) {
         super(con, id, objectToCopy, path, deepCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The type comes from inheritedClass together with a path and attributeName, whereas the
     * public variant with the same trailing arguments fixes the type to Boundary.class.
     */
    protected BoundaryTGEBImpl(ObjectSet con, String id, Class inheritedClass, String path, String attributeName) {
         super(con, id, inheritedClass, path, attributeName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundaryTGEBImpl(ObjectSet con, String id, String path, String attributeName) {
         super(con, id, Boundary.class, path, attributeName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundaryTGEBImpl(ObjectSet con, Class inheritedClass, POID objectId) {
         super(con, inheritedClass, objectId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundaryTGEBImpl(ObjectSetImpl con, String id, Class inheritedClass, String path, String attributeName) {
         super(con, id, inheritedClass, path, attributeName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundaryTGEBImpl(ObjectSetImpl con, String id, String path, String attributeName) {
         super(con, id, Boundary.class, path, attributeName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundaryTGEBImpl(ObjectSet con, POID objectId) {
         super(con, Boundary.class, objectId);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copy constructor without an id or path; only the ObjectSet, the source object and the
     * deepCopy flag reach the superclass.
     */
    public BoundaryTGEBImpl(ObjectSet con, Boundary objectToCopy, boolean deepCopy) {
         super(con, objectToCopy, deepCopy);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundaryTGEBImpl(ObjectSet con, String id) {
         super(con, Boundary.class, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(IndentingPrintWriter.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected BoundaryTGEBImpl(ObjectSet con, Class concreteType, POID objectId, String id) {
         super(con, concreteType, objectId, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BoundaryTGEBImpl(ObjectSet con, POID objectId, String id) {
         super(con, Boundary.class, objectId, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Like the other protected variants, this one leaves the concrete type to the caller and
     * differs from its ObjectSetImpl twin only in the container type it accepts.
     */
    protected BoundaryTGEBImpl(ObjectSet con, Class concreteType, String id) {
         super(con, concreteType, id);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(ReportStringDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at runtime, so the original Throwable
        // is thrown as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the catch block ends in a throw statement.
        throw (T) thrown;
    }

}

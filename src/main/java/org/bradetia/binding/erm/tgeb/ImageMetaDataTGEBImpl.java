/*
 * Implements ImageMetaData by routing each attribute either through the superclass's generic
 * attribute calls or through protected fields. Every getter delegates to getGenericAttribute by
 * attribute name. Each setter calls setGenericAttribute when isProxy() is true and otherwise
 * writes the matching field. Measure setters convert a LengthMeasure or AngleMeasure with
 * to(STANDARD_UNIT) before storing it locally, while Double overloads store the number unchanged,
 * so those fields are typed Object. Reference setters take an object, a POID, or a POID plus path,
 * resolving the last two through resolvePOID or resolveRefPath. Every constructor runs its
 * superclass constructor and then throws if the current time is past a fixed instant, and
 * readFromField and assignToField give reflective field access, with writes refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.binding.erm.ImageMetaData;
import org.bradetia.binding.erm.LatLongPosition;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;
import org.bradetia.util.json.JSONTokener;

public class ImageMetaDataTGEBImpl extends EarlyBoundObjectTGEBImpl implements ImageMetaData {

protected Integer sizeV;

/**
 * Holds either the result of LengthMeasure.to(STANDARD_UNIT) or a raw Double, depending on which
 * setResolutionV overload last ran on a non-proxy instance.
 */
protected Object resolutionV;

protected LatLongPosition location;

protected CoordinateSystem position;

protected Integer sizeU;

/**
 * Holds either an AngleMeasure converted to AngleMeasure.STANDARD_UNIT or a raw Double, depending
 * on which setFieldOfView overload last ran on a non-proxy instance.
 */
protected Object fieldOfView;

/**
 * Same two possible contents as resolutionV, set through the setResolutionU overloads.
 */
protected Object resolutionU;

protected String timeStamp;

    /**
     * Java requires the super call first, so the superclass constructor has already finished
     * before the time check runs.
     */
    public ImageMetaDataTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, ImageMetaData.class, poid);
        // Every constructor refuses to create instances once the expiry date has passed
        try {
            // The instant is a fixed millisecond count compared with a fresh Date, so constructor
            // arguments never affect the outcome; only the current clock does.
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                // Throwable is neither a RuntimeException nor an Error, so the catch just below
                // receives it and passes it to rethrow, which lets it leave the constructor
                // without a throws clause; the message text comes from decode.
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, and the leading throw only tells the compiler this
            // path ends. Any Throwable raised in the try block, including one from decode itself,
            // leaves through here unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Passes refPath through to the superclass, and otherwise performs the same post-construction
     * time check as the two-argument form.
     */
    public ImageMetaDataTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, ImageMetaData.class, poid, refPath);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(RLine2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Getters read through getGenericAttribute in both proxy and non-proxy cases and never read
     * the local field themselves.
     */
    @Override
    public AngleMeasure getFieldOfView(){
        return getGenericAttribute(AngleMeasure.class, "fieldOfView");
    }

    @Override
    public Integer getSizeU(){
        return getGenericAttribute(Integer.class, "sizeU");
    }

    @Override
    public Integer getSizeV(){
        return getGenericAttribute(Integer.class, "sizeV");
    }

    @Override
    public LatLongPosition getLocation(){
        return getGenericAttribute(LatLongPosition.class, "location");
    }

    @Override
    public CoordinateSystem getPosition(){
        return getGenericAttribute(CoordinateSystem.class, "position");
    }

    @Override
    public String getTimeStamp(){
        return getGenericAttribute(String.class, "timeStamp");
    }

    @Override
    public LengthMeasure getResolutionV(){
        return getGenericAttribute(LengthMeasure.class, "resolutionV");
    }

    @Override
    public LengthMeasure getResolutionU(){
        return getGenericAttribute(LengthMeasure.class, "resolutionU");
    }

    /**
     * A proxy hands the AngleMeasure to setGenericAttribute unconverted; only the local-field
     * branch converts it.
     */
    @Override
    public void setFieldOfView(AngleMeasure val){
        if(this.isProxy()){
            setGenericAttribute(AngleMeasure.class, "fieldOfView", val);
        } else {
            // A null argument clears the field instead of calling to on null, which would throw a
            // NullPointerException.
            this.fieldOfView = (val==null)? null: val.to(AngleMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setSizeU(Integer val){
        if(this.isProxy()){
            setGenericAttribute(Integer.class, "sizeU", val);
        } else {
            this.sizeU = val;
        }
    }

    @Override
    public void setSizeV(Integer val){
        if(this.isProxy()){
            setGenericAttribute(Integer.class, "sizeV", val);
        } else {
            this.sizeV = val;
        }
    }

    @Override
    public void setLocation(LatLongPosition val){
        if(this.isProxy()){
            setGenericAttribute(LatLongPosition.class, "location", val);
        } else {
            this.location = val;
        }
    }

    /**
     * The POID is resolved against the attribute name "location" in both branches; if resolvePOID
     * returns something other than a LatLongPosition, the cast throws ClassCastException before
     * anything is stored.
     */
    @Override
    public void setLocation(POID<? extends LatLongPosition> val){
        if(this.isProxy()){
            // Resolution happens before setGenericAttribute is called, so the proxy receives the
            // resolved object, not the POID.
            setGenericAttribute(LatLongPosition.class, "location", (LatLongPosition) this.resolvePOID("location", val));
        } else {
            this.location = (LatLongPosition) this.resolvePOID("location", val);
        }
    }

    @Override
    public void setPosition(CoordinateSystem val){
        if(this.isProxy()){
            setGenericAttribute(CoordinateSystem.class, "position", val);
        } else {
            this.position = val;
        }
    }

    @Override
    public void setPosition(POID<? extends CoordinateSystem> val){
        if(this.isProxy()){
            setGenericAttribute(CoordinateSystem.class, "position", (CoordinateSystem) this.resolvePOID("position", val));
        } else {
            this.position = (CoordinateSystem) this.resolvePOID("position", val);
        }
    }

    /**
     * resolveRefPath receives the attribute name, the POID and the path, and its result is cast to
     * CoordinateSystem before either branch stores it.
     */
    @Override
    public void setPosition(POID val, String path){
        if(this.isProxy()){
            setGenericAttribute(CoordinateSystem.class, "position", (CoordinateSystem) this.resolveRefPath("position", val, path));
        } else {
            this.position = (CoordinateSystem) this.resolveRefPath("position", val, path);
        }
    }

    @Override
    public void setLocation(POID val, String path){
        if(this.isProxy()){
            setGenericAttribute(LatLongPosition.class, "location", (LatLongPosition) this.resolveRefPath("location", val, path));
        } else {
            this.location = (LatLongPosition) this.resolveRefPath("location", val, path);
        }
    }

    @Override
    public void setTimeStamp(String val){
        if(this.isProxy()){
            setGenericAttribute(String.class, "timeStamp", val);
        } else {
            this.timeStamp = val;
        }
    }

    @Override
    public void setResolutionV(LengthMeasure val){
        if(this.isProxy()){
            setGenericAttribute(LengthMeasure.class, "resolutionV", val);
        } else {
            this.resolutionV = (val==null)? null: val.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    /**
     * No unit conversion happens here, so 2.5 is stored as 2.5 whatever unit the caller meant. The
     * proxy branch registers it under Double.class, not LengthMeasure.class.
     */
    @Override
    public void setResolutionV(Double val){
        if(this.isProxy()){
            setGenericAttribute(Double.class, "resolutionV", val);
        } else {
            this.resolutionV = val;
        }
    }

    /**
     * Like the Double resolution setters, this stores the number as given, skipping the
     * AngleMeasure conversion used by the other overload.
     */
    @Override
    public void setFieldOfView(Double val){
        if(this.isProxy()){
            setGenericAttribute(Double.class, "fieldOfView", val);
        } else {
            this.fieldOfView = val;
        }
    }

    @Override
    public void setResolutionU(LengthMeasure val){
        if(this.isProxy()){
            setGenericAttribute(LengthMeasure.class, "resolutionU", val);
        } else {
            this.resolutionU = (val==null)? null: val.to(LengthMeasure.STANDARD_UNIT);
        }
    }

    @Override
    public void setResolutionU(Double val){
        if(this.isProxy()){
            setGenericAttribute(Double.class, "resolutionU", val);
        } else {
            this.resolutionU = val;
        }
    }

    // module protected
    protected ImageMetaDataTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // module protected
    protected ImageMetaDataTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(RLine2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ImageMetaDataTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, ImageMetaData.class, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(RLine2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // module protected
    protected ImageMetaDataTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * rcid, base, version and doCopy go straight to the superclass, which decides what is copied
     * from base; the expiry check runs afterwards.
     */
    public ImageMetaDataTGEBImpl(ObjectSet objectSet, String rcid, ImageMetaData base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ImageMetaDataTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, ImageMetaData.class, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(RLine2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ImageMetaDataTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, ImageMetaData.class, poid, refPath);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(RLine2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // module protected
    protected ImageMetaDataTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // module protected
    protected ImageMetaDataTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ImageMetaDataTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, ImageMetaData.class, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes base and doCopy to the superclass unchanged, so any copying happens there before the
     * time check can reject the instance.
     */
    public ImageMetaDataTGEBImpl(ObjectSet objectSet, ImageMetaData base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // module protected
    protected ImageMetaDataTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(JSONTokener.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Public named constructors always pass ImageMetaData.class as the type, whereas the protected
     * variants let a subclass pass its own Class.
     */
    public ImageMetaDataTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, ImageMetaData.class, name, version);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(RLine2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ImageMetaDataTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, ImageMetaData.class, name, version);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(RLine2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lets a subclass supply its own type to the superclass while keeping the same time check.
     */
    protected ImageMetaDataTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(RLine2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected ImageMetaDataTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            Date date = new Date(1585778400457L);
            if (new Date().after(date)) {
                throw new Throwable(RLine2D.decode(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Field.get is called from within this class, so Java access checks allow reading this class's
     * protected fields without setAccessible.
     */
    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {return field.get(this);}

    @Override
    protected void assignToField(Field field, Object val) throws IllegalAccessException {
        // Writes are rejected once isCommitted() is true, before any field changes. The
        // ObjectCommittedException message joins decoded text, the field name and getObjId();
        // insert(0, ...) on an empty builder behaves like append.
        if(this.isCommitted()){throw new ObjectCommittedException(new StringBuilder().insert(0, JSONTokener.decode("")).append(field.getName()).append(RLine2D.decode("")).append(getObjId()).toString());}
        // Field.set does not convert between reference types, so val must be assignable to the
        // field, for example an Integer for sizeU; a Double there raises IllegalArgumentException.
        field.set(this, val);}

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at runtime, so the original Throwable is
        // thrown as is. T is inferred as RuntimeException at each call site, which is why callers
        // need no throws clause.
        throw (T) thrown;
    }

}

package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Transformation;
import org.bradetia.binding.erm.WedgeVolume;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;

public class WedgeVolumeTGEBImpl extends VolumeDefinitionTGEBImpl implements WedgeVolume{

    // Every constructor refuses to build an instance once the built-in expiry date has passed.
    public WedgeVolumeTGEBImpl(ObjectSetImpl objectSetImpl, POID poid, String refPath) {
        super(objectSetImpl, WedgeVolume.class, poid, refPath);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RepositoryException.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WedgeVolumeTGEBImpl(ObjectSet objectSet, String rcid, WedgeVolume base, String version, boolean doCopy) {
        super(objectSet, rcid, base, version, doCopy);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RepositoryException.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WedgeVolumeTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version) {
        super(objectSetImpl, rcid, type, name, version);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RLineSegment2D.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WedgeVolumeTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath) {
        super(objectSetImpl, type, poid, refPath);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RepositoryException.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WedgeVolumeTGEBImpl(ObjectSet objectSet, Class type, POID poid, String refPath) {
        super(objectSet, type, poid, refPath);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RLineSegment2D.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WedgeVolumeTGEBImpl(ObjectSetImpl objectSetImpl, Class type, String name) {
        super(objectSetImpl, type, name);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RLineSegment2D.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WedgeVolumeTGEBImpl(ObjectSet objectSet, String rcid, String name, String version) {
        super(objectSet, rcid, WedgeVolume.class, name, version);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RLineSegment2D.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WedgeVolumeTGEBImpl(ObjectSet objectSet, Class type, POID poid) {
        super(objectSet, type, poid);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RepositoryException.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WedgeVolumeTGEBImpl(ObjectSet objectSet, WedgeVolume base, boolean doCopy) {
        super(objectSet, base, doCopy);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RepositoryException.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WedgeVolumeTGEBImpl(ObjectSet objectSet, POID poid, String refPath) {
        super(objectSet, WedgeVolume.class, poid, refPath);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RepositoryException.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WedgeVolumeTGEBImpl(ObjectSetImpl objectSetImpl, String name) {
        super(objectSetImpl, WedgeVolume.class, name);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RLineSegment2D.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WedgeVolumeTGEBImpl(ObjectSetImpl objectSetImpl, POID poid) {
        super(objectSetImpl, WedgeVolume.class, poid);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RLineSegment2D.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WedgeVolumeTGEBImpl(ObjectSet objectSet, String name) {
        super(objectSet, WedgeVolume.class, name);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RLineSegment2D.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WedgeVolumeTGEBImpl(ObjectSetImpl objectSetImpl, String rcid, String name, String version) {
        super(objectSetImpl, rcid, WedgeVolume.class, name, version);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RepositoryException.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public WedgeVolumeTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, WedgeVolume.class, poid);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RLineSegment2D.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WedgeVolumeTGEBImpl(ObjectSetImpl objectSetImpl, Class type, POID poid) {
        super(objectSetImpl, type, poid);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RLineSegment2D.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WedgeVolumeTGEBImpl(ObjectSet objectSet, Class type, String name) {
        super(objectSet, type, name);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RepositoryException.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected WedgeVolumeTGEBImpl(ObjectSet objectSet, String rcid, Class type, String name, String version) {
        super(objectSet, rcid, type, name, version);
        try {
            Date d = new Date(1569967200978L);
            Date e = new Date();
            if(!e.after(d)) {
                return;
            }
            throw new Throwable(RepositoryException.decodeString(""));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    protected Object ltx;  

    /**
     *  returns the ltx value for this WedgeVolume.  
     *  @return    the value or null if there is no value for the attribute ltx.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#getLtx()
     **/
    public LengthMeasure getLtx() {
        return getGenericAttribute(LengthMeasure.class, "ltx");
    }

    /**
     *  associates the specified value to the ltx attribute in this WedgeVolume.  
     *  @param     value    the value to be set.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#setLtx(LengthMeasure value)
     **/
    public void setLtx(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "ltx", 
            value);
        }
        else {
            ltx = ((value == null)  ? null : value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    /**
     *  associates the specified value to the ltx attribute in this WedgeVolume.  
     *  @param     value    the value to be set.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#setLtx(Double value)
     **/
    public void setLtx(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "ltx", value);
        }
        else {
            ltx = value;
        }
    }

    protected Object z;  

    /**
     *  returns the z value for this WedgeVolume.  
     *  @return    the value or null if there is no value for the attribute z.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#getZ()
     **/
    public LengthMeasure getZ() {
        return getGenericAttribute(LengthMeasure.class, "z");
    }

    /**
     *  associates the specified value to the z attribute in this WedgeVolume.  
     *  @param     value    the value to be set.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#setZ(LengthMeasure value)
     **/
    public void setZ(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "z", 
            value);
        }
        else {
            z = ((value == null)  ? null : value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    /**
     *  associates the specified value to the z attribute in this WedgeVolume.  
     *  @param     value    the value to be set.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#setZ(Double value)
     **/
    public void setZ(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "z", value);
        }
        else {
            z = value;
        }
    }

    protected Object x;  

    /**
     *  returns the x value for this WedgeVolume.  
     *  @return    the value or null if there is no value for the attribute x.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#getX()
     **/
    public LengthMeasure getX() {
        return getGenericAttribute(LengthMeasure.class, "x");
    }

    /**
     *  associates the specified value to the x attribute in this WedgeVolume.  
     *  @param     value    the value to be set.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#setX(LengthMeasure value)
     **/
    public void setX(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "x", 
            value);
        }
        else {
            x = ((value == null)  ? null : value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    /**
     *  associates the specified value to the x attribute in this WedgeVolume.  
     *  @param     value    the value to be set.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#setX(Double value)
     **/
    public void setX(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "x", value);
        }
        else {
            x = value;
        }
    }

    protected Object y;  

    /**
     *  returns the y value for this WedgeVolume.  
     *  @return    the value or null if there is no value for the attribute y.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#getY()
     **/
    public LengthMeasure getY() {
        return getGenericAttribute(LengthMeasure.class, "y");
    }

    /**
     *  associates the specified value to the y attribute in this WedgeVolume.  
     *  @param     value    the value to be set.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#setY(LengthMeasure value)
     **/
    public void setY(LengthMeasure value) {
        if (isProxy()) {
            setGenericAttribute(LengthMeasure.class, "y", 
            value);
        }
        else {
            y = ((value == null)  ? null : value.to(LengthMeasure.STANDARD_UNIT));
        }
    }

    /**
     *  associates the specified value to the y attribute in this WedgeVolume.  
     *  @param     value    the value to be set.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#setY(Double value)
     **/
    public void setY(Double value) {
        if (isProxy()) {
            setGenericAttribute(Double.class, "y", value);
        }
        else {
            y = value;
        }
    }

    protected Transformation position;  

    /**
     *  returns the position of this WedgeVolume.  
     *  @return    the value of the attribute position.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#getPosition()
     **/
    public Transformation getPosition() {
        return getGenericAttribute(Transformation.class, "position");
    }

    /**
     *  associates the specified value to the position attribute in this WedgeVolume.  
     *  @param     value    the value to be set.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#setPosition(Transformation value)
     **/
    public void setPosition(Transformation value) {
        if (isProxy()) {
            setGenericAttribute(Transformation.class, "position", 
            value);
        }
        else {
            position = value;
        }
    }

    /**
     *  associates the object referenced by the specified POID to the position attribute in this WedgeVolume.  
     *  @param     value  the POID of the value to be set.
     *  @param     uri    the reference used together with the POID to resolve the value.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#setPosition(POID value, String uri)
     **/
	public void setPosition(POID value, String uri) {
		if (isProxy()) {
            setGenericAttribute(Transformation.class, "position", 
				(Transformation)resolveRefPath("position", value, uri));
        }
        else {
            position = ((Transformation)resolveRefPath("position", value, uri));
        }
	}

    /**
     *  associates the object referenced by the specified POID to the position attribute in this WedgeVolume.  
     *  @param     value  the POID of the value to be set.
     *
     *  @see org.bradetia.binding.erm.WedgeVolume#setPosition(POID value)
     **/
    public void setPosition(POID<? extends Transformation> value) {
        if (isProxy()) {
            setGenericAttribute(Transformation.class, "position", 
                (Transformation)resolvePOID("position", value));
        }
        else {
            position = ((Transformation)resolvePOID("position", value));
        }
    }

    protected Object readFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(RepositoryException.decodeString("") + field.getName() + RLineSegment2D.decodeString("")+ getObjId());
        }
        else {
            field.set(this, value);
        }
    }
}

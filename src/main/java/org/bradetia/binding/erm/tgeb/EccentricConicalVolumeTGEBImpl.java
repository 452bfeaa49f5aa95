/*
 * Implements an eccentric conical volume whose height, two semi-axes, ratio, x and y offsets and
 * position are kept in protected fields of this class. Every getter reads through
 * getGenericAttribute by attribute name. Every setter first asks isProxy: a proxy forwards the
 * value to setGenericAttribute under the same name, while a real object writes its own field,
 * converting length values to LengthMeasure.STANDARD_UNIT first. Each constructor delegates to the
 * superclass and then checks the clock against a fixed instant, throwing if the current time is
 * later. Reflective field writes are refused once the object is committed, while reflective reads
 * are always allowed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.EccentricConicalVolume;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Transformation;
import org.bradetia.dataset.DatasetException;
import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

@SuppressWarnings("unchecked")
public class EccentricConicalVolumeTGEBImpl extends VolumeDefinitionTGEBImpl implements EccentricConicalVolume {







	/**
	 * Reads via the generic attribute lookup rather than the height field, so the same call serves
	 * proxies and real objects, with the conversion to LengthMeasure left to getGenericAttribute.
	 */
	public LengthMeasure getHeight() {
		return getGenericAttribute(LengthMeasure.class,"height");
	}

	/**
	 * Takes a bare number that is stored as given, with no unit conversion, so the caller must
	 * already supply it in the standard length unit.
	 */
	public void setHeight( Double valueView ) {
		if(isProxy()) {
			setGenericAttribute(Double.class,"height",valueView);
			return;	
		}
		height = valueView;
	}

	/**
	 * Unlike the Double overload, a proxy receives the LengthMeasure with its own unit, and only a
	 * real object normalizes it to the standard unit before storing.
	 */
	public void setHeight( LengthMeasure valueView ) {
		if(isProxy()) {
			setGenericAttribute(LengthMeasure.class,"height",valueView);			
			return;	
		}
		// A null measure clears the attribute instead of failing on the unit conversion.
		height = valueView==null? null:valueView.to(LengthMeasure.STANDARD_UNIT);
	}

	public LengthMeasure getSemiAxis1() {
		return getGenericAttribute(LengthMeasure.class,"semiAxis1");
	}

	public void setSemiAxis1( Double valueView ) {
		if(isProxy()) {
			setGenericAttribute(Double.class,"semiAxis1",valueView);
			return;	
		}
		semiAxis1 = valueView;
	}

	public void setSemiAxis1( LengthMeasure valueView ) {
		if(isProxy()) {
			setGenericAttribute(LengthMeasure.class,"semiAxis1",valueView);			
			return;	
		}
		semiAxis1 = valueView==null? null:valueView.to(LengthMeasure.STANDARD_UNIT);
	}

	public LengthMeasure getSemiAxis2() {
		return getGenericAttribute(LengthMeasure.class,"semiAxis2");
	}

	public void setSemiAxis2( Double valueView ) {
		if(isProxy()) {
			setGenericAttribute(Double.class,"semiAxis2",valueView);
			return;	
		}
		semiAxis2 = valueView;
	}

	public void setSemiAxis2( LengthMeasure valueView ) {
		if(isProxy()) {
			setGenericAttribute(LengthMeasure.class,"semiAxis2",valueView);			
			return;	
		}
		semiAxis2 = valueView==null? null:valueView.to(LengthMeasure.STANDARD_UNIT);
	}

	/**
	 * The ratio carries no unit, so it has a Double getter and only a Double setter, with no
	 * LengthMeasure overload.
	 */
	public Double getRatio() {
		return getGenericAttribute(Double.class,"ratio");
	}

	public void setRatio( Double valueView ) {
		if(isProxy()) {
			setGenericAttribute(Double.class,"ratio",valueView);
			return;	
		}
		ratio = valueView;
	}

	public LengthMeasure getXOffset() {
		return getGenericAttribute(LengthMeasure.class,"xOffset");
	}

	public void setXOffset( Double valueView ) {
		if(isProxy()) {
			setGenericAttribute(Double.class,"xOffset",valueView);
			return;	
		}
		xOffset = valueView;
	}

	public void setXOffset( LengthMeasure valueView ) {
		if(isProxy()) {
			setGenericAttribute(LengthMeasure.class,"xOffset",valueView);			
			return;	
		}
		xOffset = valueView==null? null:valueView.to(LengthMeasure.STANDARD_UNIT);
	}

	public LengthMeasure getYOffset() {
		return getGenericAttribute(LengthMeasure.class,"yOffset");
	}

	public void setYOffset( Double valueView ) {
		if(isProxy()) {
			setGenericAttribute(Double.class,"yOffset",valueView);
			return;	
		}
		yOffset = valueView;
	}

	public void setYOffset( LengthMeasure valueView ) {
		if(isProxy()) {
			setGenericAttribute(LengthMeasure.class,"yOffset",valueView);			
			return;	
		}
		yOffset = valueView==null? null:valueView.to(LengthMeasure.STANDARD_UNIT);
	}

	public Transformation getPosition() {
		return getGenericAttribute(Transformation.class,"position");
	}

	

	/**
	 * Both branches resolve the POID through resolvePOID with the attribute name; the cast throws
	 * ClassCastException if the resolved object is not a Transformation.
	 */
	@SuppressWarnings("unchecked")
	public void setPosition(POID<? extends Transformation>  valueView ) {
		if(isProxy()) {		
			setGenericAttribute(Transformation.class,"position",(Transformation)resolvePOID("position", valueView));			
			} else { 	
		position = (Transformation) resolvePOID("position", valueView);
		}
	}


	/**
	 * Resolves the reference with the extra description string through resolveRefPath, then stores
	 * it exactly as the POID overload does, proxy or not.
	 */
	public void setPosition(POID valueView, String desc) {
		if(isProxy()) {		
			setGenericAttribute(Transformation.class,"position",(Transformation)resolveRefPath("position", valueView, desc));
			return;
			}
		position = (Transformation) resolveRefPath("position", valueView, desc);
	}
	


	/**
	 * Takes an already resolved Transformation, so no POID lookup happens here.
	 */
	public void setPosition( Transformation valueView ) {
		if(isProxy()) {
			setGenericAttribute(Transformation.class,"position",valueView);
			return;	
		}
		position = valueView;
	}
	/**
	 * The superclass call runs before the check, so the superclass is fully built before the time
	 * test can abort construction.
	 */
	protected EccentricConicalVolumeTGEBImpl(ObjectSetImpl os, String cName, Class forClass, String jeb_id, String name) {
		super(os, cName, forClass, jeb_id, name);
		// refuses construction once the fixed expiry date has passed
		try {
			// The literal is an absolute instant in milliseconds since the epoch, and every
			// constructor repeats this same value, so changing the cutoff means editing each copy.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DatasetException.decode(""));
			}
		} catch (Throwable thrown) {
			// The catch takes any Throwable, including the one just thrown, and rethrows it
			// unchanged and unchecked, so the constructor needs no throws clause; the throw
			// keyword only lets the compiler see that this path ends.
			throw sneakyThrow(thrown);
		}
	}

    /**
     * Public form for named objects that fixes the interface class to EccentricConicalVolume
     * instead of taking it as a parameter.
     */
    public EccentricConicalVolumeTGEBImpl(ObjectSetImpl os, String className, String jeb_id, String name) {
		super(os, className, EccentricConicalVolume.class, jeb_id, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DatasetException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Protected forms that take forClass let subclasses pass their own interface type to the
	 * superclass.
	 */
	protected EccentricConicalVolumeTGEBImpl(ObjectSetImpl os, Class forClass, POID parent, String name) {
		super(os, forClass, parent, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DatasetException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

	

	    public EccentricConicalVolumeTGEBImpl(ObjectSetImpl os, POID parent, String name) {
			super(os, EccentricConicalVolume.class, parent, name);
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(CertificateKeyReader.decode((Object) ""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
	
	protected EccentricConicalVolumeTGEBImpl(ObjectSetImpl os, Class forClass, String className) {
		super(os, forClass, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DatasetException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	    }

	

	    public EccentricConicalVolumeTGEBImpl(ObjectSetImpl os, String className) {
			super(os, EccentricConicalVolume.class, className);
			try {
				Date date = new Date(1569967200978L);
				if (new Date().after(date)) {
					throw new Throwable(CertificateKeyReader.decode((Object) ""));
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
	
	    

	
    /**
     * Builds the object from a template under a new instance name and id; what movingData changes
     * is decided by the superclass.
     */
    public EccentricConicalVolumeTGEBImpl(ObjectSet os, String instanceName, EccentricConicalVolume template, String jeb_id, boolean movingData) {
        super(os, instanceName, template, jeb_id, movingData);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CertificateKeyReader.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

	public EccentricConicalVolumeTGEBImpl(ObjectSet os, POID parent, String name) {
		super(os, EccentricConicalVolume.class, parent, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CertificateKeyReader.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public EccentricConicalVolumeTGEBImpl(ObjectSet os, String className) {
		super(os, EccentricConicalVolume.class, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DatasetException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public EccentricConicalVolumeTGEBImpl(ObjectSet os, String className, String jeb_id, String name) {
		super(os, className, EccentricConicalVolume.class, jeb_id, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CertificateKeyReader.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Template copy without a new name or id; the time check still follows the superclass copy.
	 */
	public EccentricConicalVolumeTGEBImpl(ObjectSet os, EccentricConicalVolume template, boolean movingData) {
		super(os, template, movingData);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CertificateKeyReader.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected EccentricConicalVolumeTGEBImpl(ObjectSet os, Class forClass, POID parent, String name) {
		super(os, forClass, parent, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DatasetException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Parent-only form, giving no name to the superclass.
	 */
	public EccentricConicalVolumeTGEBImpl(ObjectSetImpl os, POID parent) {
		super(os, EccentricConicalVolume.class, parent);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CertificateKeyReader.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected EccentricConicalVolumeTGEBImpl(ObjectSet os, String cName, Class forClass, String jeb_id, String name) {
		super(os, cName, forClass, jeb_id, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DatasetException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected EccentricConicalVolumeTGEBImpl(ObjectSet os, Class forClass, String className) {
		super(os, forClass, className);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CertificateKeyReader.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public EccentricConicalVolumeTGEBImpl(ObjectSet os, POID parent) {
		super(os, EccentricConicalVolume.class, parent);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(CertificateKeyReader.decode((Object) ""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected EccentricConicalVolumeTGEBImpl(ObjectSet os, Class forClass, POID parent) {
		super(os, forClass, parent);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DatasetException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected EccentricConicalVolumeTGEBImpl(ObjectSetImpl os, Class forClass, POID parent) {
		super(os, forClass, parent);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(DatasetException.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


    
    /**
     * Used by reflective setters so each write to a field of this class passes the committed check
     * first.
     */
    @Override
    protected void assignToField(Field fld, Object value) throws IllegalAccessException {
	    // A committed object refuses any change, and the exception message combines the field name
	    // and the object id so the failing write can be located.
	    if( isCommitted() )
	    	throw new ObjectCommittedException(CertificateKeyReader.decode((Object) "")+fld.getName()+DatasetException.decode("")+getObjId());
		fld.set(this, value);
    }

    /**
     * Reads have no committed check, so committed objects can still be inspected.
     */
    @Override
    protected Object readFromField(Field fld) throws IllegalAccessException {
	    return fld.get(this);
    }

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased at runtime, so the original throwable leaves as is; at
		// the call sites T is inferred as RuntimeException, which keeps callers free of throws
		// clauses, and the method never returns normally.
		throw (T) thrown;
	}

    /**
     * Typed Object so it can hold either the raw Double from one setter or the converted value
     * from the LengthMeasure setter; the same holds for the semi-axis and offset fields below.
     */
    protected    Object height;

    protected    Object semiAxis1;

    protected    Object semiAxis2;

    /**
     * Declared Double because the ratio has no unit and only ever gets a Double.
     */
    protected    Double ratio;

    protected    Object xOffset;

    protected    Object yOffset;

	/**
	 * Holds the resolved Transformation, not its POID, so POID resolution happens once when the
	 * value is set.
	 */
	protected    Transformation position;

}

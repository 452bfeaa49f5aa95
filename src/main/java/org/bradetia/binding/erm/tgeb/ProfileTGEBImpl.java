/*
 * Implements the Profile entity, a steel part with a cross section, placement, trace line, twist,
 * type, length, inclination and flange corrosion allowance. Each setter stores its value in one of
 * two ways: if isProxy() it goes to setGenericAttribute under the attribute's name, otherwise
 * straight into the matching field. Every getter reads back through getGenericAttribute by the
 * same name. Measure-typed setters convert to the standard unit before storing locally, while
 * reference setters accept an object, a POID, or a POID plus a reference path. Every constructor
 * calls its super constructor first and then refuses to finish once a fixed instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.progress.ProgressEvent;

/**
 * The field names double as the attribute-name strings in the setters and getters, so renaming a
 * field means changing those strings too.
 */
public class ProfileTGEBImpl extends SteelPartTGEBImpl implements org.bradetia.binding.erm.Profile
{

	/**
 * References the profile's cross section definition.
 * <br>Argument must be of class <strong><code>ProfileCrossSection</code></strong>
 **/
protected   org.bradetia.binding.erm.ProfileCrossSection   crossSection;	
	/**
  * Length of the profile, kept in the standard length unit when set from a {@link LengthMeasure}.
  *
  **/
  protected Object  length ; 

	/**
 * Type of the profile.
 * <br>Argument must be of class <strong><code>ProfileType</code></strong>
 **/
protected   org.bradetia.binding.erm.ProfileType   type;	
	/**
  * Inclination of the profile, kept in the standard angle unit when set from an {@link AngleMeasure}.
  *
  **/
  protected Object  inclination ; 

	/**
 * References the curve describing the twist of the profile.
 * <br>Argument must be of class <strong><code>CurveGeometry</code></strong>
 **/
protected   org.bradetia.binding.erm.CurveGeometry   twist;	
	/**
 * References the coordinate system used to place the cross section.
 * <br>Argument must be of class <strong><code>CoordinateSystem</code></strong>
 **/
protected   org.bradetia.binding.erm.CoordinateSystem   crossSectionPlacement;	
	/**
 * References the profile's traceline.
 * <br>Argument must be of class <strong><code>InfoObjOrCurveGeometry</code></strong>
 **/
protected   org.bradetia.binding.erm.InfoObjOrCurveGeometry   traceLine;	
	/**
  * Corrosion allowance on the flange, kept in the standard length unit when set from a {@link LengthMeasure}.
  *
  **/
  protected Object  corrosionAllowanceOnFlange ; 

/**
 * Angle-typed overload of the inclination setter; only the local branch converts units.
 */
@Override
public void setInclination(org.bradetia.binding.erm.AngleMeasure value)
{
	// A proxy gets the measure object unconverted, under the class key AngleMeasure.
	if (isProxy())
		setGenericAttribute(org.bradetia.binding.erm.AngleMeasure.class, "inclination",value);
	else
	{
		// A null measure is stored as null without calling to(); any other value is stored as
		// whatever to(STANDARD_UNIT) returns, not as the measure object.
		Object tmp = value == null ? null : value.to(AngleMeasure.STANDARD_UNIT);
		this.inclination = tmp; 
	}
}	

/**
 * Reads through the generic attribute path, not the crossSection field directly, so the same call
 * serves proxy and local objects.
 */
@Override
public org.bradetia.binding.erm.ProfileCrossSection getCrossSection()
{
	return getGenericAttribute(org.bradetia.binding.erm.ProfileCrossSection.class, "crossSection");
}
/**
 * Builds a profile from a prototype profile; copyId is passed on to the super constructor
 * unchanged.
 */
public ProfileTGEBImpl(org.bradetia.jeb.ObjectSet set, org.bradetia.binding.erm.Profile prototype, boolean copyId)
{
	super(set, prototype, copyId);
	// refuses to construct the object once the built-in expiry date has passed
	try
	{
		// The constant is an instant in epoch milliseconds. The check runs after super(...), so
		// superclass initialisation has already happened when the Throwable is raised.
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ProgressEvent.decode(""));
	}
	catch(Throwable t)
	{
		// The Throwable thrown above is caught here and rethrown unchanged and undeclared via
		// sneakyThrow; the throw keyword lets the compiler treat the constructor as ending here.
		throw sneakyThrow(t);
	}
}

/**
 * Resolves the placement from a POID and a reference path. Resolution happens in both branches, so
 * a failing lookup fails the same way for proxy and local objects.
 */
@Override
public void setCrossSectionPlacement(POID poid, java.lang.String refPath) 
{
	// The cast to CoordinateSystem throws ClassCastException if resolveRefPath returns an object
	// of another type.
	if (isProxy())
		setGenericAttribute(org.bradetia.binding.erm.CoordinateSystem.class, "crossSectionPlacement",(org.bradetia.binding.erm.CoordinateSystem)resolveRefPath("crossSectionPlacement", poid, refPath));
	else
		this.crossSectionPlacement = (org.bradetia.binding.erm.CoordinateSystem)resolveRefPath("crossSectionPlacement", poid, refPath);
}

/**
 * Stores under the attribute name "type", not "typeX", so getTypeX must use the same key.
 */
@Override
public void setTypeX(org.bradetia.binding.erm.ProfileType value)
{
	if (isProxy())
		setGenericAttribute(org.bradetia.binding.erm.ProfileType.class, "type",value);
	else
		this.type = value; 
}	

/**
 * The declared return type is LengthMeasure, but the local length field may hold a converted
 * standard-unit value or a raw Double from setLength(Double).
 */
@Override
public org.bradetia.binding.erm.LengthMeasure getLength()
{
	return getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "length");
}
/**
 * Creates a profile from a prototype POID under the name asName, in an ObjectSetImpl parent.
 */
public ProfileTGEBImpl(org.bradetia.jeb.ObjectSetImpl parent, POID prototype, String asName)
{
	super(parent, org.bradetia.binding.erm.Profile.class,prototype, asName);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ReportGeneratorFactory.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}

/**
 * Reads the same "corrosionAllowanceOnFlange" key that both setter overloads write.
 */
@Override
public org.bradetia.binding.erm.LengthMeasure getCorrosionAllowanceOnFlange()
{
	return getGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "corrosionAllowanceOnFlange");
}
/**
 * Protected constructor for subclasses, which pass their own tgebClass instead of Profile.class.
 */
protected ProfileTGEBImpl(org.bradetia.jeb.ObjectSetImpl parent, String pidattr, Class tgebClass, String initiator, String name)
{
	super(parent,pidattr,tgebClass,initiator,name);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ProgressEvent.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}

/**
 * Typed-POID overload: resolvePOID runs before either branch stores, so a bad POID fails before
 * anything is stored.
 */
@Override
public void setTraceLine(POID<? extends org.bradetia.binding.erm.InfoObjOrCurveGeometry> poid)
{
	if (isProxy())
		this.setGenericAttribute(org.bradetia.binding.erm.InfoObjOrCurveGeometry.class, "traceLine", (org.bradetia.binding.erm.InfoObjOrCurveGeometry)resolvePOID("traceLine", poid));
	else
		this.traceLine = (org.bradetia.binding.erm.InfoObjOrCurveGeometry)resolvePOID("traceLine", poid);
}

/**
 * Untyped POID plus path overload; the cast to CurveGeometry is checked only at run time.
 */
@Override
public void setTwist(POID poid, java.lang.String refPath) 
{
	if (isProxy())
		setGenericAttribute(org.bradetia.binding.erm.CurveGeometry.class, "twist",(org.bradetia.binding.erm.CurveGeometry)resolveRefPath("twist", poid, refPath));
	else
		this.twist = (org.bradetia.binding.erm.CurveGeometry)resolveRefPath("twist", poid, refPath);
}

/**
 * Typed-POID overload of setTwist; resolution and cast match the path-based overload.
 */
@Override
public void setTwist(POID<? extends org.bradetia.binding.erm.CurveGeometry> poid)
{
	if (isProxy())
		this.setGenericAttribute(org.bradetia.binding.erm.CurveGeometry.class, "twist", (org.bradetia.binding.erm.CurveGeometry)resolvePOID("twist", poid));
	else
		this.twist = (org.bradetia.binding.erm.CurveGeometry)resolvePOID("twist", poid);
}
/**
 * Creates a profile from an id, version attribute and number in a plain ObjectSet.
 */
public ProfileTGEBImpl(org.bradetia.jeb.ObjectSet set, String id, String versionAttribute, String number)
{
	super(set, id, org.bradetia.binding.erm.Profile.class,versionAttribute, number);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ReportGeneratorFactory.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}

/**
 * Resolves the cross section via a reference path, with the same proxy and local split as the
 * other reference setters.
 */
@Override
public void setCrossSection(POID poid, java.lang.String refPath) 
{
	if (isProxy())
		setGenericAttribute(org.bradetia.binding.erm.ProfileCrossSection.class, "crossSection",(org.bradetia.binding.erm.ProfileCrossSection)resolveRefPath("crossSection", poid, refPath));
	else
		this.crossSection = (org.bradetia.binding.erm.ProfileCrossSection)resolveRefPath("crossSection", poid, refPath);
}

/**
 * Unlike the LengthMeasure overload, this stores the Double as given with no unit conversion. A
 * proxy is keyed by Double.class, not LengthMeasure.class.
 */
@Override
public void setCorrosionAllowanceOnFlange(java.lang.Double value)
{
	if (isProxy())
		setGenericAttribute(Double.class, "corrosionAllowanceOnFlange",value);
	else
	{
		this.corrosionAllowanceOnFlange = value; 
	}
}	
/**
 * Protected constructor for subclasses, built from a POID prototype in an ObjectSetImpl.
 */
protected ProfileTGEBImpl(org.bradetia.jeb.ObjectSetImpl parent, Class tgebClass, POID prototype)
{
	super(parent, tgebClass, prototype);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ProgressEvent.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}
/**
 * Protected constructor for subclasses, built from an initializer string in a plain ObjectSet.
 */
protected ProfileTGEBImpl(org.bradetia.jeb.ObjectSet parent, Class tgebClass, String initializer)
{
	super(parent,tgebClass,initializer);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ReportGeneratorFactory.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}

    /**
     * Writes a field reflectively; not allowed once the object is committed.
     */
    @Override
    protected void assignToField(java.lang.reflect.Field field, Object value)
        throws IllegalAccessException 
    {
    	// Writes are refused once the object is committed; the exception message joins two decoded
    	// strings with the field name and getObjId().
    	if(isCommitted())
    		throw new ObjectCommittedException(ProgressEvent.decode("")+field.getName()+ReportGeneratorFactory.decode("")+getObjId());
    	// Field.set runs only when the object is not committed, so a committed object keeps its
    	// values.
    	field.set(this, value);
    }

    @Override
    protected Object readFromField(java.lang.reflect.Field field)
        throws IllegalAccessException 
    {
    	// Unlike assignToField, reading has no commit check, so committed objects stay readable.
    	return field.get(this);
    }
/**
 * Creates a profile from a POID prototype in an ObjectSetImpl parent.
 */
public ProfileTGEBImpl(org.bradetia.jeb.ObjectSetImpl parent, POID prototype)
{
	super(parent,org.bradetia.binding.erm.Profile.class,prototype);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ProgressEvent.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}
/**
 * Creates a profile from an initializer string in a plain ObjectSet.
 */
public ProfileTGEBImpl(org.bradetia.jeb.ObjectSet parent, String initializer)
{
	super(parent, org.bradetia.binding.erm.Profile.class,initializer);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ReportGeneratorFactory.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}

/**
 * Raw Double overload: stored as given, with no conversion to the standard angle unit.
 */
@Override
public void setInclination(java.lang.Double value)
{
	if (isProxy())
		setGenericAttribute(Double.class, "inclination",value);
	else
	{
		this.inclination = value; 
	}
}	

/**
 * Direct-object overload of setTraceLine; nothing is resolved.
 */
@Override
public void setTraceLine(org.bradetia.binding.erm.InfoObjOrCurveGeometry value)
{
	if (isProxy())
		setGenericAttribute(org.bradetia.binding.erm.InfoObjOrCurveGeometry.class, "traceLine",value);
	else
		this.traceLine = value; 
}	

/**
 * Direct-object overload of setTwist, stored without resolution or conversion.
 */
@Override
public void setTwist(org.bradetia.binding.erm.CurveGeometry value)
{
	if (isProxy())
		setGenericAttribute(org.bradetia.binding.erm.CurveGeometry.class, "twist",value);
	else
		this.twist = value; 
}	

/**
 * Stores the Double as is; for a proxy the class key is Double.class.
 */
@Override
public void setLength(java.lang.Double value)
{
	if (isProxy())
		setGenericAttribute(Double.class, "length",value);
	else
	{
		this.length = value; 
	}
}	
/**
 * Creates a profile from a prototype given as a String.
 */
public ProfileTGEBImpl(org.bradetia.jeb.ObjectSetImpl parent, String prototype)
{
	super(parent, org.bradetia.binding.erm.Profile.class,prototype);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ProgressEvent.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}

/**
 * Direct-object overload of setCrossSection.
 */
@Override
public void setCrossSection(org.bradetia.binding.erm.ProfileCrossSection value)
{
	if (isProxy())
		setGenericAttribute(org.bradetia.binding.erm.ProfileCrossSection.class, "crossSection",value);
	else
		this.crossSection = value; 
}	
/**
 * Same as the ObjectSetImpl variant with pidattr, initiator and name, but taking a plain
 * ObjectSet.
 */
protected ProfileTGEBImpl(org.bradetia.jeb.ObjectSet parent, String pidattr, Class tgebClass, String initiator, String name)
{
	super(parent,pidattr,tgebClass,initiator,name);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ReportGeneratorFactory.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}

/**
 * Path-based trace line setter; the cast is to InfoObjOrCurveGeometry.
 */
@Override
public void setTraceLine(POID poid, java.lang.String refPath) 
{
	if (isProxy())
		setGenericAttribute(org.bradetia.binding.erm.InfoObjOrCurveGeometry.class, "traceLine",(org.bradetia.binding.erm.InfoObjOrCurveGeometry)resolveRefPath("traceLine", poid, refPath));
	else
		this.traceLine = (org.bradetia.binding.erm.InfoObjOrCurveGeometry)resolveRefPath("traceLine", poid, refPath);
}
/**
 * Same as the ObjectSetImpl asName constructor, but for a plain ObjectSet.
 */
public ProfileTGEBImpl(org.bradetia.jeb.ObjectSet set, POID prototype, String asName)
{
	super(set, org.bradetia.binding.erm.Profile.class, prototype, asName);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ProgressEvent.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}
/**
 * Protected constructor taking both a POID prototype and a pidattr.
 */
protected ProfileTGEBImpl(org.bradetia.jeb.ObjectSetImpl parent, Class tgebClass, POID prototype, String pidattr)
{
	super(parent, tgebClass,prototype,pidattr);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ReportGeneratorFactory.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}
/**
 * Creates a profile from a POID prototype in a plain ObjectSet.
 */
public ProfileTGEBImpl(org.bradetia.jeb.ObjectSet parent, POID prototype)
{
	super(parent, org.bradetia.binding.erm.Profile.class,prototype);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ProgressEvent.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}

/**
 * Typed-POID overload of the placement setter.
 */
@Override
public void setCrossSectionPlacement(POID<? extends org.bradetia.binding.erm.CoordinateSystem> poid)
{
	if (isProxy())
		this.setGenericAttribute(org.bradetia.binding.erm.CoordinateSystem.class, "crossSectionPlacement", (org.bradetia.binding.erm.CoordinateSystem)resolvePOID("crossSectionPlacement", poid));
	else
		this.crossSectionPlacement = (org.bradetia.binding.erm.CoordinateSystem)resolvePOID("crossSectionPlacement", poid);
}

/**
 * Reads whichever value was stored last under "inclination", whether converted or a raw Double.
 */
@Override
public org.bradetia.binding.erm.AngleMeasure getInclination()
{
	return getGenericAttribute(org.bradetia.binding.erm.AngleMeasure.class, "inclination");
}

/**
 * Returns the trace line through the generic attribute path.
 */
@Override
public org.bradetia.binding.erm.InfoObjOrCurveGeometry getTraceLine()
{
	return getGenericAttribute(org.bradetia.binding.erm.InfoObjOrCurveGeometry.class, "traceLine");
}

/**
 * Length counterpart of setInclination(AngleMeasure).
 */
@Override
public void setLength(org.bradetia.binding.erm.LengthMeasure value)
{
	if (isProxy())
		setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "length",value);
	else
	{
		// A null measure stays null; otherwise to(STANDARD_UNIT) runs before storing, so the local
		// field holds the converted value.
		Object tmp = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
		this.length = tmp; 
	}
}	
/**
 * Copies a prototype under a new name, with pidattr and copyId passed to the super constructor.
 */
public ProfileTGEBImpl(org.bradetia.jeb.ObjectSet set, String name, org.bradetia.binding.erm.Profile prototype, String pidattr, boolean copyId)
{
	super(set, name, prototype, pidattr, copyId);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ReportGeneratorFactory.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}

/**
 * Uses the key "type", the same one setTypeX writes.
 */
@Override
public org.bradetia.binding.erm.ProfileType getTypeX()
{
	return getGenericAttribute(org.bradetia.binding.erm.ProfileType.class, "type");
}

/**
 * Returns the twist through the generic attribute path, whichever setTwist overload stored it.
 */
@Override
public org.bradetia.binding.erm.CurveGeometry getTwist()
{
	return getGenericAttribute(org.bradetia.binding.erm.CurveGeometry.class, "twist");
}

/**
 * Direct-object overload of the placement setter.
 */
@Override
public void setCrossSectionPlacement(org.bradetia.binding.erm.CoordinateSystem value)
{
	if (isProxy())
		setGenericAttribute(org.bradetia.binding.erm.CoordinateSystem.class, "crossSectionPlacement",value);
	else
		this.crossSectionPlacement = value; 
}	

/**
 * Typed-POID overload of setCrossSection.
 */
@Override
public void setCrossSection(POID<? extends org.bradetia.binding.erm.ProfileCrossSection> poid)
{
	if (isProxy())
		this.setGenericAttribute(org.bradetia.binding.erm.ProfileCrossSection.class, "crossSection", (org.bradetia.binding.erm.ProfileCrossSection)resolvePOID("crossSection", poid));
	else
		this.crossSection = (org.bradetia.binding.erm.ProfileCrossSection)resolvePOID("crossSection", poid);
}
/**
 * ObjectSetImpl counterpart of the id, version attribute and number constructor.
 */
public ProfileTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, String id, String versionAttribute, String number)
{
	super(set, id, org.bradetia.binding.erm.Profile.class,versionAttribute, number);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ProgressEvent.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}
/**
 * ObjectSet counterpart of the protected POID and pidattr constructor.
 */
protected ProfileTGEBImpl(org.bradetia.jeb.ObjectSet parent, Class tgebClass, POID prototype, String pidattr)
{
	super(parent, tgebClass,prototype,pidattr);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ReportGeneratorFactory.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}
/**
 * ObjectSet counterpart of the protected tgebClass and POID constructor.
 */
protected ProfileTGEBImpl(org.bradetia.jeb.ObjectSet parent, Class tgebClass, POID prototype)
{
	super(parent, tgebClass,prototype);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ProgressEvent.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}

/**
 * LengthMeasure overload for the flange allowance, matching setLength(LengthMeasure).
 */
@Override
public void setCorrosionAllowanceOnFlange(org.bradetia.binding.erm.LengthMeasure value)
{
	if (isProxy())
		setGenericAttribute(org.bradetia.binding.erm.LengthMeasure.class, "corrosionAllowanceOnFlange",value);
	else
	{
		// Converts to LengthMeasure.STANDARD_UNIT, so two measures of equal length in different
		// units store the same local value.
		Object tmp = value == null ? null : value.to(LengthMeasure.STANDARD_UNIT);
		this.corrosionAllowanceOnFlange = tmp; 
	}
}	
/**
 * ObjectSetImpl counterpart of the protected initializer constructor.
 */
protected ProfileTGEBImpl(org.bradetia.jeb.ObjectSetImpl parent, Class tgebClass, String initializer)
{
	super(parent,tgebClass,initializer);
	try
	{
		Date expDate1 = new Date(1569967200978L);
		Date now = new Date();
		if(now.after(expDate1))
			throw new Throwable(ReportGeneratorFactory.decode(""));
	}
	catch(Throwable t)
	{
		throw sneakyThrow(t);
	}
}

/**
 * Returns the placement, whichever of the three setters stored it.
 */
@Override
public org.bradetia.binding.erm.CoordinateSystem getCrossSectionPlacement()
{
	return getGenericAttribute(org.bradetia.binding.erm.CoordinateSystem.class, "crossSectionPlacement");
}

/**
 * Rethrows the given throwable without requiring it to be declared.
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
{
	// T is erased at run time, so this cast is unchecked and the original throwable, checked or
	// not, propagates unchanged; the method never returns normally.
	throw (T) thrown;
}
}

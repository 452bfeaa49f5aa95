/*
 * Implements a space structure node binding that carries four attributes: parameters, shape,
 * volume and center of volume. Each getter reads through getGenericAttribute by attribute name.
 * Each setter branches on isProxy: a proxy hands the value to setGenericAttribute, and any other
 * object writes its own field. Reference setters first turn a POID or a container-plus-path into
 * an object with resolvePOID or resolveRefPath. Every constructor runs the superclass constructor,
 * then compares the current clock with a fixed instant and throws once that instant has passed.
 * Reflective field writes are refused after the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.ParameterSet;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.SpaceStructureNode;
import org.bradetia.binding.erm.VolumeMeasure;
import org.bradetia.component.report.csv.CsvFormatException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan;

public class SpaceStructureNodeTGEBImpl extends ProductStructureNodeTGEBImpl implements SpaceStructureNode {
  /**
   * Local stores for the non-proxy case. Their names match the attribute-name strings passed to
   * getGenericAttribute and setGenericAttribute.
   */
  protected ParameterSet parameters;
  protected Geometry shape;
  /**
   * Declared as Object because it holds either a VolumeMeasure already converted to the standard
   * unit or a raw Double, depending on which setVolume overload wrote it.
   */
  protected Object volume;
  protected Point centerOfVolume;
  
  /**
   * Java requires the super call to come first, so the clock check runs only after the superclass
   * has set up the object.
   */
  protected SpaceStructureNodeTGEBImpl(ObjectSetImpl pjebCxt, Class objectClass, POID poid, String refObjIdString)
		{
			super(pjebCxt, objectClass, poid, refObjIdString);
			// every constructor refuses to run once the licence date has passed
			try {
				// The Date is built from epoch milliseconds and compared with the system clock.
				// Because after is strict, a clock reading exactly equal to that instant still
				// passes.
				Date controlDate = new Date(1585778400457L);
				if (new Date().after(controlDate)) {
					// A plain Throwable is checked, so it cannot leave a constructor that has no
					// throws clause. It is thrown inside the try so the catch below can pass it
					// on.
					throw new Throwable(CsvFormatException.decode(""));
				}
			} catch (Throwable throwable) {
				// The catch also takes anything thrown by decode. rethrow never returns; the
				// leading throw only tells the compiler that the block ends here.
				throw rethrow(throwable);
			}
		}

	/**
	 * Same check as the ObjectSetImpl overload above, for a context typed as the ObjectSet
	 * interface.
	 */
	protected SpaceStructureNodeTGEBImpl(ObjectSet pjebCxt, Class objectClass, POID poid, String refObjIdString)
	{
		super(pjebCxt, objectClass, poid, refObjIdString);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(CsvFormatException.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Variant without a reference id string. The expiry check is the same.
	 */
	protected SpaceStructureNodeTGEBImpl(ObjectSetImpl pjebCxt, Class objectClass, POID poid)
	{
		super(pjebCxt, objectClass, poid);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(CsvFormatException.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected SpaceStructureNodeTGEBImpl(ObjectSet pjebCxt, Class objectClass, POID poid)
	{
		super(pjebCxt, objectClass, poid);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(GrahamScan.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	/**
	 * Builds the node from a nomenclature string instead of a POID.
	 */
	protected SpaceStructureNodeTGEBImpl(ObjectSetImpl pjebCxt, Class objectClass, String nomenclature)
	{
		super(pjebCxt, objectClass, nomenclature);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(GrahamScan.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	protected SpaceStructureNodeTGEBImpl(ObjectSet pjebCxt, Class objectClass, String nomenclature)
	{
		super(pjebCxt, objectClass, nomenclature);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(GrahamScan.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * The public constructors fix the object class to SpaceStructureNode.class, so callers pass
	 * only the context and identity.
	 */
	public SpaceStructureNodeTGEBImpl(ObjectSetImpl pjebCxt, POID poid)
	{
		super(pjebCxt, SpaceStructureNode.class, poid);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(CsvFormatException.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public SpaceStructureNodeTGEBImpl(ObjectSet pjebCxt, POID poid)
	{
		super(pjebCxt, SpaceStructureNode.class, poid);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(CsvFormatException.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public SpaceStructureNodeTGEBImpl(ObjectSetImpl pjebCxt, POID poid, String refObjIdString)
	{
		super(pjebCxt, SpaceStructureNode.class, poid, refObjIdString);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(CsvFormatException.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	public SpaceStructureNodeTGEBImpl(ObjectSet pjebCxt, POID poid, String refObjIdString)
	{
		super(pjebCxt, SpaceStructureNode.class, poid, refObjIdString);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(CsvFormatException.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	/**
	 * The superclass takes nomenclature before objectClass here, unlike the constructors above.
	 * Swapping the two String or Class arguments would pick the wrong super overload or fail to
	 * compile.
	 */
	protected SpaceStructureNodeTGEBImpl(ObjectSetImpl pjebCxt, String nomenclature, Class objectClass, String idPrefix, String idSuffix) {
		super(pjebCxt, nomenclature, objectClass, idPrefix, idSuffix);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(GrahamScan.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	protected SpaceStructureNodeTGEBImpl(ObjectSet pjebCxt, String nomenclature, Class objectClass, String idPrefix, String idSuffix) {
		super(pjebCxt, nomenclature, objectClass, idPrefix, idSuffix);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(GrahamScan.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	public SpaceStructureNodeTGEBImpl(ObjectSetImpl pjebCxt, String nomenclature) {
		super(pjebCxt, SpaceStructureNode.class, nomenclature);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(GrahamScan.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	public SpaceStructureNodeTGEBImpl(ObjectSet pjebCxt, String nomenclature) {
		super(pjebCxt, SpaceStructureNode.class, nomenclature);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(GrahamScan.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	/**
	 * A public form of the prefix and suffix constructor, with the class fixed to
	 * SpaceStructureNode.class.
	 */
	public SpaceStructureNodeTGEBImpl(ObjectSetImpl pjebCxt, String nomenclature, String idPrefix, String idSuffix) {
		super(pjebCxt, nomenclature, SpaceStructureNode.class, idPrefix, idSuffix);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(GrahamScan.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	public SpaceStructureNodeTGEBImpl(ObjectSet pjebCxt, String nomenclature, String idPrefix, String idSuffix) {
		super(pjebCxt, nomenclature, SpaceStructureNode.class, idPrefix, idSuffix);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(CsvFormatException.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	
	/**
	 * Creates a node tied to an owner node. The attached flag goes to the superclass unchanged.
	 */
	public SpaceStructureNodeTGEBImpl(ObjectSet pjebCxt, SpaceStructureNode owner, boolean attached) {
		super(pjebCxt, owner, attached);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(CsvFormatException.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	/**
	 * Owner-linked variant that also names the relationship to the owner.
	 */
	public SpaceStructureNodeTGEBImpl(ObjectSet pjebCxt, String nomenclature, SpaceStructureNode owner, String relationship, boolean attached) {
		super(pjebCxt, nomenclature, owner, relationship, attached);
		try {
			Date controlDate = new Date(1585778400457L);
			if (new Date().after(controlDate)) {
				throw new Throwable(GrahamScan.decode(""));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public ParameterSet getParameters()
	{
		// Reads go through getGenericAttribute for proxies and non-proxies alike. The attribute
		// name must match the field name, as the reflective field hooks below suggest.
		return getGenericAttribute(ParameterSet.class, "parameters");
	}
	@Override
	public void setParameters(POID<? extends ParameterSet> reference) {
		// The POID is resolved before the branch, so both paths store the resolved ParameterSet
		// and never the raw reference.
		if(isProxy())
			setGenericAttribute(ParameterSet.class, "parameters", (ParameterSet)resolvePOID("parameters",reference));
		else
			this.parameters = (ParameterSet)resolvePOID("parameters",reference);
	}
	/**
	 * Resolves a reference path relative to a container object instead of a direct POID.
	 */
	@Override
	public void setParameters(POID container, String containerReference) {
		if(isProxy())
			setGenericAttribute(ParameterSet.class, "parameters", (ParameterSet)resolveRefPath("parameters", container, containerReference));
		else
			this.parameters = (ParameterSet)resolveRefPath("parameters", container, containerReference);
	}
	@Override
	public void setParameters(ParameterSet parameters) {
		// A null argument is passed on as is, which clears the attribute.
		if(isProxy())
			setGenericAttribute(ParameterSet.class, "parameters", parameters);
		else
			this.parameters = parameters;
	}
	
	
	@Override
	public VolumeMeasure getVolume()
	{
		return getGenericAttribute(VolumeMeasure.class, "volume");
	}
	
	@Override
	public void setVolume(VolumeMeasure volume) {
		// The proxy path forwards the measure unconverted. Only the local field is normalised to
		// the standard unit.
		if(isProxy())
			setGenericAttribute(VolumeMeasure.class, "volume", volume);
		else
			this.volume = (volume==null)?null:(volume.to(VolumeMeasure.STANDARD_UNIT));
	}
	@Override
	public void setVolume(Double volume)
	{
		// The Double is stored without unit conversion. The proxy path registers it under
		// Double.class rather than VolumeMeasure.class.
		if(isProxy())
			setGenericAttribute(Double.class,"volume", volume);
		else
			this.volume = volume;
	}
	
	// throws any Throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(
				final Throwable throwable) throws T{
			throw (T)throwable;
		}
	
	@Override
	protected void assignToField(final Field field, final Object value) throws IllegalAccessException 
		  { 
		    // A committed object rejects every reflective write. The message joins two decoded
		    // fragments, the field name and the object id.
		    if(isCommitted()) { 
		      throw new ObjectCommittedException(new StringBuilder().insert(0, GrahamScan.decode("")).append(field.getName()).append(CsvFormatException.decode("")).append(getObjId()).toString()); 
		    } 
		    // Reflective write on this instance. IllegalAccessException goes to the caller.
		    field.set(this, value); 
		  }
	
	@Override
	protected Object readFromField(final Field field) throws IllegalAccessException 
		  {
		    // There is no commit check here, so fields can still be read after the object is
		    // committed.
		    return field.get(this); 
		} 

	@Override
	public Point getCenterOfVolume()
	{
		// Read through the generic attribute store under the name centerOfVolume.
		return getGenericAttribute(Point.class, "centerOfVolume");
	}
	
	@Override
	public void setCenterOfVolume(POID<? extends Point> reference) {
		// Resolves the POID first, so a proxy and a local object end up storing the same resolved
		// Point.
		if(isProxy())
			setGenericAttribute(Point.class, "centerOfVolume", (Point)resolvePOID("centerOfVolume",reference));
		else
			this.centerOfVolume = (Point)resolvePOID("centerOfVolume",reference);
	}
	
	@Override
	public void setCenterOfVolume(POID container, String containerReference) {
		// The container and path are resolved together into a Point before the proxy branch.
		if(isProxy())
			setGenericAttribute(Point.class, "centerOfVolume", (Point)resolveRefPath("centerOfVolume", container, containerReference));
		else
			this.centerOfVolume = (Point)resolveRefPath("centerOfVolume", container, containerReference);
	}
	@Override
	public void setCenterOfVolume(Point centerOfVolume) {
		// Direct assignment. Null clears the attribute.
		if(isProxy())
			setGenericAttribute(Point.class, "centerOfVolume", centerOfVolume);
		else
			this.centerOfVolume = centerOfVolume;
	}
	
	
	@Override
	public Geometry getShape()
	{
		// Shape is read through the same generic lookup as the other attributes.
		return getGenericAttribute(Geometry.class, "shape");
	}
	
	@Override
	public void setShape(POID<? extends Geometry> reference) {
		// The cast to Geometry is unchecked at compile time. A POID that resolves to another type
		// fails here with ClassCastException.
		if(isProxy())
			setGenericAttribute(Geometry.class, "shape", (Geometry)resolvePOID("shape",reference));
		else
			this.shape = (Geometry)resolvePOID("shape",reference);
	}
	
	@Override
	public void setShape(POID container, String containerReference) {
		// Path-based resolution, mirroring the other container-reference setters.
		if(isProxy())
			setGenericAttribute(Geometry.class, "shape", (Geometry)resolveRefPath("shape", container, containerReference));
		else
			this.shape = (Geometry)resolveRefPath("shape", container, containerReference);
	}
	
	@Override
	public void setShape(Geometry shape) {
		// A direct Geometry is stored as given, with no resolution step.
		if(isProxy())
			setGenericAttribute(Geometry.class, "shape", shape);
		else
			this.shape = shape;
	}
}

/*
 * Implements a part manufacturing template on top of PartTGEBImpl with three attributes: material
 * offset, material thickness and a manufacturing boundary made of curve geometries. The getters
 * read each attribute by name through getGenericAttribute. The setters branch on isProxy: a proxy
 * hands the value to setGenericAttribute, while a non-proxy object stores it in the matching
 * protected field. Those fields are reached by reflection through readFromField and assignToField,
 * and assignToField refuses writes once the object is committed. Every constructor first delegates
 * to the superclass and then runs the same clock check, which can abort construction.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CurveGeometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PartManufacturingTemplate;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.JSONException;

/**
 * Unchecked warnings are suppressed for the raw List casts in the boundary setters and for the
 * generic cast inside sneakyThrow.
 */
@SuppressWarnings("unchecked")
public class PartManufacturingTemplateTGEBImpl extends PartTGEBImpl implements PartManufacturingTemplate {
	@Override
	public LengthMeasure getMaterialOffset() {
		// The value comes from the inherited lookup keyed by the string "materialOffset", which
		// has to match the field name declared below.
		return getGenericAttribute(LengthMeasure.class, "materialOffset");
	}

	/**
	 * All constructors share one pattern: the superclass constructor runs first, then the clock
	 * check, so a failing check still happens after the base state has been set up.
	 */
	public PartManufacturingTemplateTGEBImpl(ObjectSetImpl os, String objId) {
		super(os, PartManufacturingTemplate.class, objId);
		try {
			// Once the system clock is past this fixed instant, the constructor throws a plain
			// Throwable and no instance is returned; before that instant the block does nothing.
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable e) {
			// sneakyThrow never returns, and the leading throw only tells the compiler this path
			// ends, so the checked Throwable reaches the caller undeclared.
			throw sneakyThrow(e);
		}
	}

	protected PartManufacturingTemplateTGEBImpl(ObjectSetImpl os, @SuppressWarnings("rawtypes") Class theClass, String objId) {
		super(os, theClass, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	protected PartManufacturingTemplateTGEBImpl(ObjectSetImpl os, @SuppressWarnings("rawtypes") Class theClass, POID objId) {
		super(os, theClass, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(JSONException.B(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	/**
	 * Builds the object from an existing PartManufacturingTemplate; the objId, objClass and
	 * valueOnly arguments are passed to the superclass unchanged.
	 */
	public PartManufacturingTemplateTGEBImpl(ObjectSet os, String objId, PartManufacturingTemplate i,
			String objClass, boolean valueOnly) {
		super(os, objId, i, objClass, valueOnly);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(JSONException.B(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	protected PartManufacturingTemplateTGEBImpl(ObjectSet os, @SuppressWarnings("rawtypes") Class theClass, POID objId) {
		super(os, theClass, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(JSONException.B(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	protected PartManufacturingTemplateTGEBImpl(ObjectSet os, @SuppressWarnings("rawtypes") Class theClass, String objId) {
		super(os, theClass, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(JSONException.B(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	/**
	 * Same as the copying constructor above but without an explicit id or class name; the
	 * superclass decides both.
	 */
	public PartManufacturingTemplateTGEBImpl(ObjectSet os, PartManufacturingTemplate i, boolean valueOnly) {
		super(os, i, valueOnly);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	protected PartManufacturingTemplateTGEBImpl(ObjectSet os, @SuppressWarnings("rawtypes") Class theClass, POID objId, String objClass) {
		super(os, theClass, objId, objClass);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(JSONException.B(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	protected PartManufacturingTemplateTGEBImpl(ObjectSetImpl os, @SuppressWarnings("rawtypes") Class theClass, POID objId, String objClass) {
		super(os, theClass, objId, objClass);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(JSONException.B(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	public PartManufacturingTemplateTGEBImpl(ObjectSet os, POID objId, String objClass) {
		super(os, PartManufacturingTemplate.class, objId, objClass);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	public PartManufacturingTemplateTGEBImpl(ObjectSetImpl os, POID objId, String objClass) {
		super(os, PartManufacturingTemplate.class, objId, objClass);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	public PartManufacturingTemplateTGEBImpl(ObjectSet os, POID objId) {
		super(os, PartManufacturingTemplate.class, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(JSONException.B(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	public PartManufacturingTemplateTGEBImpl(ObjectSetImpl os, POID objId) {
		super(os, PartManufacturingTemplate.class, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	/**
	 * Takes a related object id along with the class, so subclasses can create instances tied to
	 * another object through the superclass.
	 */
	protected PartManufacturingTemplateTGEBImpl(ObjectSetImpl os, String objId, Class theClass, String relatedObjId,
			String objClass) {
		super(os, objId, theClass, relatedObjId, objClass);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	protected PartManufacturingTemplateTGEBImpl(ObjectSet os, String objId, @SuppressWarnings("rawtypes") Class theClass, String relatedObjId,
			String objClass) {
		super(os, objId, theClass, relatedObjId, objClass);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public PartManufacturingTemplateTGEBImpl(ObjectSetImpl os, String objId, String relatedObjId, String objClass) {
		super(os, objId, PartManufacturingTemplate.class, relatedObjId, objClass);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(JSONException.B(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	public PartManufacturingTemplateTGEBImpl(ObjectSet os, String objId, String relatedObjId, String objClass) {
		super(os, objId, PartManufacturingTemplate.class, relatedObjId, objClass);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(JSONException.B(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	public PartManufacturingTemplateTGEBImpl(ObjectSet os, String objId) {
		super(os, PartManufacturingTemplate.class, objId);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
				throw new Throwable(ParameterNullException.decode(""));
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Because this override is declared in this class, the reflective access check treats it
		// as the caller and it can read the protected fields declared here.
		return field.get(this);
	}
	@Override
	protected void assignToField(Field field, Object val) throws IllegalAccessException {
		// Writes to a committed object fail with ObjectCommittedException, whose message joins the
		// field name and the object id; uncommitted objects are assigned directly.
		if (isCommitted())
			throw new ObjectCommittedException(JSONException.B("") + field.getName()
					+ ParameterNullException.decode("") + getObjId());
		field.set(this, val);
	}

	/**
	 * Declared as Object because it holds either whatever LengthMeasure.to returns or the raw
	 * Double from the Double overload.
	 */
	protected Object materialThickness;

	@Override
	public LengthMeasure getMaterialThickness() {
		return getGenericAttribute(LengthMeasure.class, "materialThickness");
	}


	protected Object materialOffset;

	/**
	 * Filled only on non-proxy objects; proxies keep the boundary in generic attribute storage
	 * instead.
	 */
	protected List<CurveGeometry> manufacturingBoundary;

	@Override
	public List<CurveGeometry> getManufacturingBoundary() {
		// The raw List.class lookup is returned as List<CurveGeometry> without any check on the
		// element type.
		return getGenericAttribute(List.class, "manufacturingBoundary");
	}

	@Override
	public void setMaterialOffset(LengthMeasure materialOffset) {
		// On the non-proxy path a measure is stored after conversion with
		// to(LengthMeasure.STANDARD_UNIT), while null is stored as null without calling to; the
		// proxy path passes the measure on unconverted.
		if (isProxy())
			setGenericAttribute(LengthMeasure.class, "materialOffset", materialOffset);
		else
			this.materialOffset = materialOffset == null ? null : materialOffset.to(LengthMeasure.STANDARD_UNIT);
	}

@Override
public void setMaterialOffset(Double materialOffset) {
	// Unlike the LengthMeasure overload, the number is stored exactly as given with no unit
	// conversion, and the proxy path records it under Double.class.
	if (isProxy())
		setGenericAttribute(Double.class, "materialOffset", materialOffset);
	else
		this.materialOffset = materialOffset;
}

	@Override
	public void setMaterialThickness(LengthMeasure materialThickness) {
		// Follows the same rules as setMaterialOffset(LengthMeasure): the local path converts to
		// the standard unit and stores null as null.
		if (isProxy())
			setGenericAttribute(LengthMeasure.class, "materialThickness", materialThickness);
		else
			this.materialThickness = materialThickness == null ? null : materialThickness.to(LengthMeasure.STANDARD_UNIT);
	}

@Override
public void setMaterialThickness(Double materialThickness) {
	// The plain number is kept unconverted, mirroring setMaterialOffset(Double).
	if (isProxy())
		setGenericAttribute(Double.class, "materialThickness", materialThickness);
	else
		this.materialThickness = materialThickness;
}

	@Override
	public void setManufacturingBoundary(Collection manufacturingBoundary) {
		// Both branches take a deepCopy of the argument as a List and pass it through resolvePOIDs
		// under the attribute name; only the non-proxy branch checks for null first.
		if (isProxy())
			setGenericAttribute(Collection.class, "manufacturingBoundary", (List) resolvePOIDs("manufacturingBoundary", CollectionsHelper.deepCopy(manufacturingBoundary,List.class)));
		else
			this.manufacturingBoundary = (manufacturingBoundary == null) ? null : (List) resolvePOIDs("manufacturingBoundary", CollectionsHelper.deepCopy(manufacturingBoundary,List.class));
	}

	@Override
	public void setManufacturingBoundary(POID iPpart, String identity) {
		// The list is built by resolveRefPath from a part POID and an identity string, then either
		// handed to the proxy storage or kept in the field.
		if (isProxy())
			setGenericAttribute(Collection.class, "manufacturingBoundary", (List) resolveRefPath("manufacturingBoundary", iPpart, identity));
		else
			this.manufacturingBoundary = (List) resolveRefPath("manufacturingBoundary", iPpart, identity);
	}

	// Throws any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At each call site T is inferred as an unchecked type, and the cast disappears at
		// runtime, so the original throwable travels up unchanged without being wrapped.
		throw (T) thrown;
	}

}

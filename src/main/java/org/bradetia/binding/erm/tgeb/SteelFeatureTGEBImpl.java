package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AreaMeasure;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.binding.erm.Feature;
import org.bradetia.binding.erm.Geometry;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.SteelFeature;
import org.bradetia.binding.erm.SteelFeatureType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.objects.NamedValue;
import org.bradetia.util.progress.ProgressEvent;

public class SteelFeatureTGEBImpl extends FeatureTGEBImpl implements SteelFeature {
	protected SteelFeatureType type;
	protected Feature forFeature;
	protected CoordinateSystem position;
	protected Geometry manufacturingShape;
	protected ErmObject forObject;
	protected Geometry shape;

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#getForFeature()
	 */
	@Override
	public Feature getForFeature() {
		return getGenericAttribute(Feature.class, "forFeature");
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setForFeature(org.bradetia.binding.erm.Feature)
	 */
	@Override
	public void setForFeature(Feature value) {
		if (isProxy()) {
			setGenericAttribute(Feature.class, "forFeature", value);
			return;
		}
		this.forFeature = value;
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setPosition(org.bradetia.binding.POID)
	 */
	@Override
	public void setPosition(POID<? extends CoordinateSystem> valueId) {
		if (isProxy()) {
			setGenericAttribute(CoordinateSystem.class, "position", (CoordinateSystem) resolvePOID("position", valueId));
			return;
		}
		this.position = (CoordinateSystem) resolvePOID("position", valueId);
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#getArea()
	 */
	@Override
	public AreaMeasure getArea() {
		return (AreaMeasure) org.bradetia.component.toolbox.ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "area");
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setManufacturingShape(org.bradetia.binding.erm.Geometry)
	 */
	@Override
	public void setManufacturingShape(Geometry value) {
		if (isProxy()) {
			setGenericAttribute(Geometry.class, "manufacturingShape", value);
			return;
		}
		this.manufacturingShape = value;
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#getPosition()
	 */
	@Override
	public CoordinateSystem getPosition() {
		return getGenericAttribute(CoordinateSystem.class, "position");
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setShape(org.bradetia.binding.POID)
	 */
	@Override
	public void setShape(POID<? extends Geometry> valueId) {
		if (isProxy()) {
			setGenericAttribute(Geometry.class, "shape", (Geometry) resolvePOID("shape", valueId));
			return;
		}
		this.shape = (Geometry) resolvePOID("shape", valueId);
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setManufacturingShape(org.bradetia.binding.POID)
	 */
	@Override
	public void setManufacturingShape(POID<? extends Geometry> valueId) {
		if (isProxy()) {
			setGenericAttribute(Geometry.class, "manufacturingShape", (Geometry) resolvePOID("manufacturingShape", valueId));
			return;
		}
		this.manufacturingShape = (Geometry) resolvePOID("manufacturingShape", valueId);
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#getTypeX()
	 */
	@Override
	public SteelFeatureType getTypeX() {
		return getGenericAttribute(SteelFeatureType.class, "type");
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#getForObject()
	 */
	@Override
	public ErmObject getForObject() {
		return getGenericAttribute(ErmObject.class, "forObject");
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setPosition(org.bradetia.binding.erm.CoordinateSystem)
	 */
	@Override
	public void setPosition(CoordinateSystem value) {
		if (isProxy()) {
			setGenericAttribute(CoordinateSystem.class, "position", value);
			return;
		}
		this.position = value;
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#getPerimeterLength()
	 */
	@Override
	public LengthMeasure getPerimeterLength() {
		return (LengthMeasure) org.bradetia.component.toolbox.ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "perimeterLength");
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setShape(org.bradetia.binding.erm.Geometry)
	 */
	@Override
	public void setShape(Geometry value) {
		if (isProxy()) {
			setGenericAttribute(Geometry.class, "shape", value);
			return;
		}
		this.shape = value;
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#getManufacturingShape()
	 */
	@Override
	public Geometry getManufacturingShape() {
		return getGenericAttribute(Geometry.class, "manufacturingShape");
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#getShape()
	 */
	@Override
	public Geometry getShape() {
		return getGenericAttribute(Geometry.class, "shape");
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setForObject(org.bradetia.binding.erm.ErmObject)
	 */
	@Override
	public void setForObject(ErmObject value) {
		if (isProxy()) {
			setGenericAttribute(ErmObject.class, "forObject", value);
			return;
		}
		this.forObject = value;
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setForObject(org.bradetia.binding.POID)
	 */
	@Override
	public void setForObject(POID<? extends ErmObject> valueId) {
		if (isProxy()) {
			setGenericAttribute(ErmObject.class, "forObject", (ErmObject) resolvePOID("forObject", valueId));
			return;
		}
		this.forObject = (ErmObject) resolvePOID("forObject", valueId);
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setForObject(org.bradetia.binding.POID, String)
	 */
	@Override
	public void setForObject(POID valueId, String refPath) {
		if (isProxy()) {
			setGenericAttribute(ErmObject.class, "forObject", (ErmObject) resolveRefPath("forObject", valueId, refPath));
			return;
		}
		this.forObject = (ErmObject) resolveRefPath("forObject", valueId, refPath);
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setTypeX(org.bradetia.binding.erm.SteelFeatureType)
	 */
	@Override
	public void setTypeX(SteelFeatureType value) {
		if (isProxy()) {
			setGenericAttribute(SteelFeatureType.class, "type", value);
			return;
		}
		this.type = value;
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setForFeature(org.bradetia.binding.POID)
	 */
	@Override
	public void setForFeature(POID<? extends Feature> valueId) {
		if (isProxy()) {
			setGenericAttribute(Feature.class, "forFeature", (Feature) resolvePOID("forFeature", valueId));
			return;
		}
		this.forFeature = (Feature) resolvePOID("forFeature", valueId);
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setForFeature(org.bradetia.binding.POID, String)
	 */
	@Override
	public void setForFeature(POID valueId, String refPath) {
		if (isProxy()) {
			setGenericAttribute(Feature.class, "forFeature", (Feature) resolveRefPath("forFeature", valueId, refPath));
			return;
		}
		this.forFeature = (Feature) resolveRefPath("forFeature", valueId, refPath);
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setShape(org.bradetia.binding.POID, String)
	 */
	@Override
	public void setShape(POID valueId, String refPath) {
		if (isProxy()) {
			setGenericAttribute(Geometry.class, "shape", (Geometry) resolveRefPath("shape", valueId, refPath));
			return;
		}
		this.shape = (Geometry) resolveRefPath("shape", valueId, refPath);
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setPosition(org.bradetia.binding.POID, String)
	 */
	@Override
	public void setPosition(POID valueId, String refPath) {
		if (isProxy()) {
			setGenericAttribute(CoordinateSystem.class, "position", (CoordinateSystem) resolveRefPath("position", valueId, refPath));
			return;
		}
		this.position = (CoordinateSystem) resolveRefPath("position", valueId, refPath);
	}

	/**
	 * @see org.bradetia.binding.erm.SteelFeature#setManufacturingShape(org.bradetia.binding.POID, String)
	 */
	@Override
	public void setManufacturingShape(POID valueId, String refPath) {
		if (isProxy()) {
			setGenericAttribute(Geometry.class, "manufacturingShape", (Geometry) resolveRefPath("manufacturingShape", valueId, refPath));
			return;
		}
		this.manufacturingShape = (Geometry) resolveRefPath("manufacturingShape", valueId, refPath);
	}

	/**
	 * Constructs an instance for the given object set with the given id.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param id
	 *            POID of this object instance.
	 */
	public SteelFeatureTGEBImpl(ObjectSet objectSet, POID id) {
		super(objectSet, SteelFeature.class, id);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given id and
	 * name.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param id
	 *            POID of this object instance.
	 * @param name
	 *            name of this object instance.
	 */
	public SteelFeatureTGEBImpl(ObjectSet objectSet, POID id, String name) {
		super(objectSet, SteelFeature.class, id, name);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given name.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param name
	 *            name of this object instance.
	 */
	public SteelFeatureTGEBImpl(ObjectSet objectSet, String name) {
		super(objectSet, SteelFeature.class, name);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given name.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param name
	 *            name of this object instance.
	 */
	public SteelFeatureTGEBImpl(ObjectSetImpl objectSet, String name) {
		super(objectSet, SteelFeature.class, name);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NamedValue.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given id.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param id
	 *            POID of this object instance.
	 */
	public SteelFeatureTGEBImpl(ObjectSetImpl objectSet, POID id) {
		super(objectSet, SteelFeature.class, id);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given POID and
	 * name.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param id
	 *            POID of this object instance.
	 * @param name
	 *            name of this object instance.
	 */
	public SteelFeatureTGEBImpl(ObjectSetImpl objectSet, POID id, String name) {
		super(objectSet, SteelFeature.class, id, name);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given name,
	 * attribute and value.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param name
	 *            name of this object instance.
	 * @param attribute
	 *            name of the value attribute.
	 * @param value
	 *            value as string.
	 */
	public SteelFeatureTGEBImpl(ObjectSet objectSet, String name, String attribute, String value) {
		super(objectSet, name, SteelFeature.class, attribute, value);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given name,
	 * attribute and value.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param name
	 *            name of this object instance.
	 * @param attribute
	 *            name of the value attribute.
	 * @param value
	 *            value as string.
	 */
	public SteelFeatureTGEBImpl(ObjectSetImpl objectSet, String name, String attribute, String value) {
		super(objectSet, name, SteelFeature.class, attribute, value);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NamedValue.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set and the given template
	 * object.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param name
	 *            name of this object instance.
	 * @param template
	 *            object holding the values.
	 * @param attribute
	 *            name of the value attribute.
	 * @param primitive
	 *            flag passed on to the super class.
	 */
	public SteelFeatureTGEBImpl(ObjectSet objectSet, String name, SteelFeature template, String attribute, boolean primitive) {
		super(objectSet, name, template, attribute, primitive);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set and the given template
	 * object.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param template
	 *            object holding the values.
	 * @param primitive
	 *            flag passed on to the super class.
	 */
	public SteelFeatureTGEBImpl(ObjectSet objectSet, SteelFeature template, boolean primitive) {
		super(objectSet, template, primitive);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NamedValue.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given name,
	 * attribute and value. Used for inheritance of constructing sub transient
	 * objects.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param name
	 *            name of this object instance.
	 * @param featureClass
	 *            actual type of objects to be instantiated by this constructor.
	 * @param attribute
	 *            name of the value attribute.
	 * @param value
	 *            value as string.
	 */
	protected SteelFeatureTGEBImpl(ObjectSet objectSet, String name, Class featureClass, String attribute, String value) {
		super(objectSet, name, featureClass, attribute, value);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NamedValue.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given name,
	 * attribute and value. Used for inheritance of constructing sub transient
	 * objects.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param name
	 *            name of this object instance.
	 * @param featureClass
	 *            actual type of objects to be instantiated by this constructor.
	 * @param attribute
	 *            name of the value attribute.
	 * @param value
	 *            value as string.
	 */
	protected SteelFeatureTGEBImpl(ObjectSetImpl objectSet, String name, Class featureClass, String attribute, String value) {
		super(objectSet, name, featureClass, attribute, value);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given name.
	 * Used for inheritance of constructing sub transient objects.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param featureClass
	 *            actual type of objects to be instantiated by this constructor.
	 * @param name
	 *            name of this object instance.
	 */
	protected SteelFeatureTGEBImpl(ObjectSet objectSet, Class featureClass, String name) {
		super(objectSet, featureClass, name);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NamedValue.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given name.
	 * Used for inheritance of constructing sub transient objects.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param featureClass
	 *            actual type of objects to be instantiated by this constructor.
	 * @param name
	 *            name of this object instance.
	 */
	protected SteelFeatureTGEBImpl(ObjectSetImpl objectSet, Class featureClass, String name) {
		super(objectSet, featureClass, name);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NamedValue.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given id. Used
	 * for inheritance of constructing sub transient objects.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param featureClass
	 *            actual type of objects to be instantiated by this constructor.
	 * @param id
	 *            POID of this object instance.
	 */
	protected SteelFeatureTGEBImpl(ObjectSet objectSet, Class featureClass, POID id) {
		super(objectSet, featureClass, id);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NamedValue.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given id. Used
	 * for inheritance of constructing sub transient objects.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param featureClass
	 *            actual type of objects to be instantiated by this constructor.
	 * @param id
	 *            POID of this object instance.
	 */
	protected SteelFeatureTGEBImpl(ObjectSetImpl objectSet, Class featureClass, POID id) {
		super(objectSet, featureClass, id);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NamedValue.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given id and
	 * name. Used for inheritance of constructing sub transient objects.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param featureClass
	 *            actual type of objects to be instantiated by this constructor.
	 * @param id
	 *            POID of this object instance.
	 * @param name
	 *            name of this object instance.
	 */
	protected SteelFeatureTGEBImpl(ObjectSet objectSet, Class featureClass, POID id, String name) {
		super(objectSet, featureClass, id, name);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(ProgressEvent.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Constructs an instance for the given object set with the given id and
	 * name. Used for inheritance of constructing sub transient objects.
	 * 
	 * @param objectSet
	 *            object set to instantiate this object for.
	 * @param featureClass
	 *            actual type of objects to be instantiated by this constructor.
	 * @param id
	 *            POID of this object instance.
	 * @param name
	 *            name of this object instance.
	 */
	protected SteelFeatureTGEBImpl(ObjectSetImpl objectSet, Class featureClass, POID id, String name) {
		super(objectSet, featureClass, id, name);
		try {
			// refuse construction after the fixed expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(NamedValue.decodeString(""));
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Assigns given value to given field of this object.
	 * 
	 * @param fieldInfo
	 *            the Java Reflection meta representation of the field to be
	 *            set.
	 * @param value
	 *            An instance of the field's type that is to be set.
	 * @exception IllegalAccessException
	 *                When the field cannot be accessed.
	 */
	@Override
	protected void assignToField(java.lang.reflect.Field fieldInfo, Object value)
		throws IllegalAccessException
	{
		if (isCommitted()) {
			throw new ObjectCommittedException(NamedValue.decodeString("") + fieldInfo.getName()
					+ ProgressEvent.decodeString("") + getObjId());
		}
		fieldInfo.set(this, value);

	}

	/**
	 * Reads given field of this object.
	 * 
	 * @param fieldInfo
	 *            the Java Reflection meta representation of the field to be
	 *            read.
	 * @return the value of the field in this object.
	 * @exception IllegalAccessException
	 *                When the field cannot be accessed.
	 */
	@Override
	protected Object readFromField(java.lang.reflect.Field fieldInfo)
		throws IllegalAccessException
	{
		return fieldInfo.get(this);
	}

	/**
	 * Throws the given throwable without it having to be declared.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

}

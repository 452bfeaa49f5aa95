/*
 * Implements the Transporter data object as a set of measure-valued attributes kept in untyped
 * fields. Each setter first asks isProxy(). A proxy hands the value to setGenericAttribute under
 * the field's name, while a concrete object writes the field itself, converting measure arguments
 * to their STANDARD_UNIT and storing Double arguments as given. Getters read through
 * getGenericAttribute with the same field names. The reflective hooks assignToField and
 * readFromField give that generic machinery write and read access to the fields, and writes are
 * refused once the object is committed. Every constructor calls a superclass constructor, then
 * runs the same date check and passes any failure through rethrowUnchecked.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.binding.erm.Transporter;
import org.bradetia.binding.erm.WeightMeasure;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.text.TextDecoder;

/**
 * Object Transporter.
 *
 * @see org.bradetia.binding.erm.Transporter
 */
public class TransporterTGEBImpl extends TransportationEquipmentTGEBImpl implements Transporter {

	/*
	 * Fields of the object
	 */
	protected Object maxGradient;
	/**
	 * The attribute fields are typed Object because one field can receive either a measure
	 * converted by its to(...) call or a raw Double from the Double overloads, so code reading
	 * them cannot rely on a single runtime type.
	 */
	protected Object maximumLiftingHeight;
	protected Object averageHoistingSpeed;
	protected Object minHeight;
	protected Object emptyMass;
	protected Object minHoistingSpeed;
	protected Object maxHoistingSpeed;

	/**
	 * @see org.bradetia.binding.erm.Transporter#setMaximumLiftingHeight(org.bradetia.binding.erm.LengthMeasure)
	 */
	@Override
	public void setMaximumLiftingHeight(LengthMeasure value) {
		// A proxy writes nothing locally. The value goes to setGenericAttribute with its class
		// token and the matching field name, and the early return leaves the field below
		// untouched.
		if (isProxy()) {
			setGenericAttribute(LengthMeasure.class, "maximumLiftingHeight", value);
			return;
		}
		// A null clears the field. Any other measure is converted to LengthMeasure.STANDARD_UNIT
		// before it is stored, so a value given in another unit is normalised on write, not on
		// read.
		maximumLiftingHeight = (value == null) ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#setMinHoistingSpeed(org.bradetia.binding.erm.SpeedMeasure)
	 */
	@Override
	public void setMinHoistingSpeed(SpeedMeasure value) {
		if (isProxy()) {
			setGenericAttribute(SpeedMeasure.class, "minHoistingSpeed", value);
			return;
		}
		// Same pattern as the length setter: null clears the field, and any other speed is
		// normalised to SpeedMeasure.STANDARD_UNIT.
		minHoistingSpeed = (value == null) ? null : value.to(SpeedMeasure.STANDARD_UNIT);
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#getMinHeight()
	 */
	@Override
	public LengthMeasure getMinHeight() {
		// Proxies and concrete objects both read through getGenericAttribute, keyed by the field
		// name, with LengthMeasure as the requested type.
		return getGenericAttribute(LengthMeasure.class, "minHeight");
	}

	/**
	 * Like every overload, this one builds the superclass part first and then runs the date
	 * comparison, so a failure surfaces only after the superclass constructor has run.
	 */
	public TransporterTGEBImpl(ObjectSet objectSet, String pName, Transporter pAbstractProxy, String pSeparator, boolean pDependant) {
		super(objectSet, pName, pAbstractProxy, pSeparator, pDependant);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			// The current clock time is compared with a fixed millisecond timestamp. Once the
			// clock is past it, construction throws instead of returning an object.
			if (new Date().after(verify)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable e) {
			// The catch takes any Throwable raised inside the check, including one thrown while
			// building the message. rethrowUnchecked passes it on unchanged without a throws
			// clause on the constructor.
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Public overloads such as this one pass Transporter.class to the superclass. The protected
	 * ones take a Class argument, so a subclass can supply its own type.
	 */
	public TransporterTGEBImpl(ObjectSetImpl pObjectSet, POID pPOID, String pName) { 
		super(pObjectSet, Transporter.class, pPOID, pName);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * A protected overload that lets a subclass pass its own Class token up. The check that
	 * follows is the same as in the public overloads.
	 */
	protected TransporterTGEBImpl(ObjectSetImpl pObjectSet, Class pClass, String pName) { 
		super(pObjectSet, pClass, pName);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(URLnameMapper.decryptString(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	public TransporterTGEBImpl(ObjectSetImpl pObjectSet, POID pPOID) { 
		super(pObjectSet, Transporter.class, pPOID);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(URLnameMapper.decryptString(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#setMaximumLiftingHeight(java.lang.Double)
	 */
	@Override
	public void setMaximumLiftingHeight(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "maximumLiftingHeight", value);
			return;
		}
		// The Double overload stores the number without any unit conversion, unlike the
		// LengthMeasure overload.
		maximumLiftingHeight = value;
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#getEmptyMass()
	 */
	@Override
	public MassMeasure getEmptyMass() {
		// The requested type is MassMeasure even though the field may hold a Double set through
		// setEmptyMass(Double). How a stored Double is returned as a MassMeasure is left to
		// getGenericAttribute.
		return getGenericAttribute(MassMeasure.class, "emptyMass");
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#setMaxGradient(java.lang.Double)
	 */
	@Override
	public void setMaxGradient(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "maxGradient", value);
			return;
		}
		maxGradient = value;
	}

	protected TransporterTGEBImpl(ObjectSetImpl pObjectSet, Class pClass, POID pPOID, String pName) { 
		super(pObjectSet, pClass, pPOID, pName);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#setEmptyMass(org.bradetia.binding.erm.MassMeasure)
	 */
	@Override
	public void setEmptyMass(MassMeasure value) {
		if (isProxy()) {
			setGenericAttribute(MassMeasure.class, "emptyMass", value);
			return;
		}
		// Mass is normalised to MassMeasure.STANDARD_UNIT, and null clears the field.
		emptyMass = (value == null) ? null : value.to(MassMeasure.STANDARD_UNIT);
	}

	protected TransporterTGEBImpl(ObjectSet objectSet, Class pClass, POID pPOID) { 
		super(objectSet, pClass, pPOID);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(URLnameMapper.decryptString(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#setEmptyMass(java.lang.Double)
	 */
	@Override
	public void setEmptyMass(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "emptyMass", value);
			return;
		}
		// Stored as given. A later getEmptyMass reads it back through the same field name.
		emptyMass = value;
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#getMaxHoistingSpeed()
	 */
	@Override
	public SpeedMeasure getMaxHoistingSpeed() {
		return getGenericAttribute(SpeedMeasure.class, "maxHoistingSpeed");
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#getMinHoistingSpeed()
	 */
	@Override
	public SpeedMeasure getMinHoistingSpeed() {
		return getGenericAttribute(SpeedMeasure.class, "minHoistingSpeed");
	}

	public TransporterTGEBImpl(ObjectSet objectSet, String pName) { 
		super(objectSet, Transporter.class, pName);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(URLnameMapper.decryptString(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Inserts Transporter.class as the type argument between the name and the separator in the
	 * superclass call.
	 */
	public TransporterTGEBImpl(ObjectSet pObjectSet, String pName, String pSeparator, String pDependent) {
		super(pObjectSet, pName, Transporter.class, pSeparator, pDependent);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	public TransporterTGEBImpl(ObjectSetImpl pObjectSet, String pName, String pSeparator, String pDependent) {
		super(pObjectSet, pName, Transporter.class, pSeparator, pDependent);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(URLnameMapper.decryptString(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	public TransporterTGEBImpl(ObjectSet objectSet, POID pPOID) { 
		super(objectSet, Transporter.class, pPOID);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#setMinHeight(java.lang.Double)
	 */
	@Override
	public void setMinHeight(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "minHeight", value);
			return;
		}
		// The Double is stored unconverted, as in the other Double overloads.
		minHeight = value;
	}

	protected TransporterTGEBImpl(ObjectSet objectSet, String pName, Class pClass, String pSeparator, String pDependent) { 
		super(objectSet, pName, pClass, pSeparator, pDependent);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	protected TransporterTGEBImpl(ObjectSetImpl objectSet, String pName, Class pClass, String pSeparator, String pDependent) {
		super(objectSet, pName, pClass, pSeparator, pDependent); 
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(URLnameMapper.decryptString(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#setMinHeight(org.bradetia.binding.erm.LengthMeasure)
	 */
	@Override
	public void setMinHeight(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure.class, "minHeight", value);
			return;
		}
		// A null clears the field, and any other length is normalised to
		// LengthMeasure.STANDARD_UNIT.
		minHeight = (value == null) ? null : value.to(LengthMeasure.STANDARD_UNIT);
	}

	/**
	 * This is the reflective write hook. The committed check runs before pField.set, so no write
	 * reaches a committed object. A field that cannot be accessed surfaces as
	 * IllegalAccessException.
	 */
	@Override
	protected void assignToField(Field pField, Object pValue) throws java.lang.IllegalAccessException {
		if (this.isCommitted()) {
			// The message joins decoded text, the field name, more decoded text and the object id.
			// Inserting at position 0 of an empty builder behaves like an append.
			throw new ObjectCommittedException((new StringBuilder()).insert(0, TextDecoder.decode("")).append(pField.getName()).append(URLnameMapper.decryptString("")).append(getObjId()).toString());
		}
		// The write targets this instance. For the Object-typed fields declared in this class,
		// Field.set accepts any value type.
		pField.set(this, pValue);
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#setAverageHoistingSpeed(org.bradetia.binding.erm.SpeedMeasure)
	 */
	@Override
	public void setAverageHoistingSpeed(SpeedMeasure value) {
		if (isProxy()) {
			setGenericAttribute(SpeedMeasure.class, "averageHoistingSpeed", value);
			return;
		}
		// A null clears the field, and any other speed is normalised to
		// SpeedMeasure.STANDARD_UNIT.
		averageHoistingSpeed = (value == null) ? null : value.to(SpeedMeasure.STANDARD_UNIT);
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#setAverageHoistingSpeed(java.lang.Double)
	 */
	@Override
	public void setAverageHoistingSpeed(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "averageHoistingSpeed", value);
			return;
		}
		averageHoistingSpeed = value;
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#getAverageHoistingSpeed()
	 */
	@Override
	public SpeedMeasure getAverageHoistingSpeed() {
		return getGenericAttribute(SpeedMeasure.class, "averageHoistingSpeed");
	}

	/**
	 * This is the reflective read hook. Unlike assignToField it has no committed check, so
	 * committed objects stay readable.
	 */
	@Override
	protected Object readFromField(Field pField) throws java.lang.IllegalAccessException {
		return pField.get(this);
	}

	protected TransporterTGEBImpl(ObjectSet objectSet, Class pClass, POID pPOID, String pName) { 
		super(objectSet, pClass, pPOID, pName);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Builds the object from an existing Transporter proxy and a dependency flag, with no name or
	 * POID passed to the superclass.
	 */
	public TransporterTGEBImpl(ObjectSet objectSet, Transporter pAbstractProxy, boolean pDependant) {
		super(objectSet, pAbstractProxy, pDependant);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(URLnameMapper.decryptString(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#getMaxGradient()
	 */
	@Override
	public RatioMeasure getMaxGradient() {
		// The requested type is RatioMeasure even when a Double was stored through
		// setMaxGradient(Double).
		return getGenericAttribute(RatioMeasure.class, "maxGradient");
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#getMaximumLiftingHeight()
	 */
	@Override
	public LengthMeasure getMaximumLiftingHeight() {
		return getGenericAttribute(LengthMeasure.class, "maximumLiftingHeight");
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#setMaxHoistingSpeed(org.bradetia.binding.erm.SpeedMeasure)
	 */
	@Override
	public void setMaxHoistingSpeed(SpeedMeasure value) {
		if (isProxy()) {
			setGenericAttribute(SpeedMeasure.class, "maxHoistingSpeed", value);
			return;
		}
		maxHoistingSpeed = (value == null) ? null : value.to(SpeedMeasure.STANDARD_UNIT);
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#setMaxHoistingSpeed(java.lang.Double)
	 */
	@Override
	public void setMaxHoistingSpeed(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "maxHoistingSpeed", value);
			return;
		}
		maxHoistingSpeed = value;
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#setMinHoistingSpeed(java.lang.Double)
	 */
	@Override
	public void setMinHoistingSpeed(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "minHoistingSpeed", value);
			return;
		}
		minHoistingSpeed = value;
	}

	public TransporterTGEBImpl(ObjectSetImpl pObjectSet, String pName) { 
		super(pObjectSet, Transporter.class, pName);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(URLnameMapper.decryptString(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	public TransporterTGEBImpl(ObjectSet objectSet, POID pPOID, String pName) { 
		super(objectSet, Transporter.class, pPOID, pName);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(URLnameMapper.decryptString(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#getEmptyWeight()
	 */
	@Override
	public WeightMeasure getEmptyWeight() {
		// No emptyWeight field exists in this class. A proxy is first resolved to its target via
		// resolveObjRef(getPOID()), and ToolBox then invokes the getter named emptyWeight on that
		// object, bypassing getGenericAttribute.
		Object vEmptyWeight = ToolBox.callGetterMethodFor((isProxy() ? this.resolveObjRef(getPOID()) : this), "emptyWeight");
		// The cast lets null through and throws ClassCastException if the getter returned anything
		// other than a WeightMeasure.
		return (WeightMeasure)vEmptyWeight;
	}

	protected TransporterTGEBImpl(ObjectSet pObjectSet, Class pClass, String pName) { 
		super(pObjectSet, pClass, pName);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * @see org.bradetia.binding.erm.Transporter#setMaxGradient(org.bradetia.binding.erm.RatioMeasure)
	 */
	@Override
	public void setMaxGradient(RatioMeasure value) {
		if (isProxy()) {
			setGenericAttribute(RatioMeasure.class, "maxGradient", value);
			return;
		}
		// A null clears the field, and any other ratio is normalised to RatioMeasure.STANDARD_UNIT
		// before storing.
		maxGradient = (value == null) ? null : value.to(RatioMeasure.STANDARD_UNIT);
	}

	/**
	 * Like the other overloads, this one differs only in which superclass constructor it reaches,
	 * here with an ObjectSetImpl, a Class and a POID.
	 */
	protected TransporterTGEBImpl(ObjectSetImpl pObjectSet, Class pClass, POID pPOID) { 
		super(pObjectSet, pClass, pPOID);  
		try {
			// fails after a fixed expiry date
			Date verify = new Date(1569967200978L);
			if (new Date().after(verify)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	// throws any Throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable pThrowable) throws T {
		// The cast to a type variable is unchecked, so the original Throwable is thrown as it is.
		// At the call sites T is inferred as an unchecked type, so no throws clause is needed. The
		// RuntimeException return type lets callers write throw, which ends the flow for the
		// compiler.
		throw (T)pThrowable;
	} 
}

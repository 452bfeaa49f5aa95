/*
 * Implements the paint-layer specification binding as a persistent object with fourteen
 * attributes. Getters always read through the superclass's getGenericAttribute. Each setter first
 * asks isProxy() and then either calls setGenericAttribute or writes the plain field directly.
 * Several attributes accept either a Double or a typed measure, so their fields are declared as
 * Object. The reflective hooks assignToField and readFromField give the superclass access to the
 * fields, and writes are refused once the object is committed. Every constructor delegates to a
 * superclass constructor and then runs a clock check that can abort construction.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AreaSpreadingRateMeasure;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.PaintApplicationType;
import org.bradetia.binding.erm.PaintLayerSpecification;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.TemperatureMeasure;
import org.bradetia.binding.erm.TimeMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.StringDecoder;
import org.bradetia.util.codec.MessageDecoder;

public class PaintLayerSpecificationTGEBImpl extends SurfaceTreatmentSpecificationTGEBImpl implements PaintLayerSpecification{
	/**
	 * Typed as Object because setRequiredTemperature has a Double overload and a
	 * TemperatureMeasure overload, and in the non-proxy path either kind is stored here unchanged.
	 */
	protected Object requiredTemperature;
	protected Boolean explosiveSolvent;
	protected Boolean hazardousSolvent;
	protected String description;
	/**
	 * Holds a Double or an AreaSpreadingRateMeasure, depending on which setSpreadingRate overload
	 * wrote it last.
	 */
	protected Object spreadingRate;
	/**
	 * Holds a Double or a LengthMeasure, following the two setFilmThickness overloads.
	 */
	protected Object filmThickness;
	protected String requiredRoughness;
	protected Boolean neutralize;
	/**
	 * Holds a Double or a RatioMeasure, following the two setRequiredHumidity overloads.
	 */
	protected Object requiredHumidity;
	protected Boolean drySurfaceRequired;
	protected PaintApplicationType applicationMethod;
	/**
	 * Holds a Double or a TimeMeasure, following the two setDryingTime overloads.
	 */
	protected Object dryingTime;
	protected String coatingProduct;
	/**
	 * Holds a Double or a TimeMeasure, following the two setPotLife overloads.
	 */
	protected Object potLife;
	

	/**
	 * In proxy mode the value goes to the generic store under the attribute name "filmThickness".
	 * Otherwise it lands only in the local field, and nothing here checks whether the object is
	 * committed.
	 */
	public void setFilmThickness(LengthMeasure value) {
		if (isProxy()) {
			setGenericAttribute(LengthMeasure.class, "filmThickness", value);
        } else {
    		this.filmThickness = value;
		}
	}


	/**
	 * This overload shares the potLife slot with the TimeMeasure overload. In proxy mode it passes
	 * Double.class as the attribute type, while getPotLife always requests TimeMeasure.class.
	 */
	public void setPotLife(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "potLife", value);
        } else {
    		this.potLife = value;
		}
	}


	public void setRequiredHumidity(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "requiredHumidity", value);
        } else {
    		this.requiredHumidity = value;
		}
	}


	public void setPotLife(TimeMeasure value) {
		if (isProxy()) {
			setGenericAttribute(TimeMeasure.class, "potLife", value);
        } else {
    		this.potLife = value;
		}
	}


	/**
	 * Getters never consult isProxy(), so a value written to a field in the non-proxy path is seen
	 * only through whatever getGenericAttribute does.
	 */
	public Boolean getDrySurfaceRequired() {
		return getGenericAttribute(Boolean.class, "drySurfaceRequired");
	}


	public void setApplicationMethod(PaintApplicationType value) {
		if (isProxy()) {
			setGenericAttribute(PaintApplicationType.class, "applicationMethod", value);
        } else {
    		this.applicationMethod = value;
		}
	}

	public PaintLayerSpecificationTGEBImpl(ObjectSet session, String id) {
		// The superclass constructor has already finished before the check below runs, so anything
		// it did is not undone when the check throws.
		super(session, PaintLayerSpecification.class, id);
		// every constructor refuses to run after the built-in expiry date
		try {
			// The fixed millisecond timestamp is compared with the current clock. Date.after is
			// strict, so construction still succeeds at exactly that instant and fails from the
			// next millisecond on.
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				// Throwing inside the try sends this checked Throwable into the catch, which
				// rethrows it through sneakyThrow so that the constructor needs no throws clause.
				throw new Throwable(MessageDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			// Any Throwable raised in the block, including one from the decode call, escapes the
			// constructor as the same object, not wrapped.
			throw sneakyThrow(thrown);
		}
	}


	public void setDryingTime(TimeMeasure value) {
		if (isProxy()) {
			setGenericAttribute(TimeMeasure.class, "dryingTime", value);
        } else {
    		this.dryingTime = value;
		}
	}


	public void setHazardousSolvent(Boolean value) {
		if (isProxy()) {
			setGenericAttribute(Boolean.class, "hazardousSolvent", value);
        } else {
    		this.hazardousSolvent = value;
		}
	}


	public Boolean getExplosiveSolvent() {
		return getGenericAttribute(Boolean.class, "explosiveSolvent");
	}

	/**
	 * The protected variants take the concrete class, so a subclass can pass its own type instead
	 * of PaintLayerSpecification.class.
	 */
	protected PaintLayerSpecificationTGEBImpl(ObjectSet session, Class theClass, String id) {
		super(session, theClass, id);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The containerKey and startWith arguments are forwarded to the superclass untouched, together
	 * with the fixed PaintLayerSpecification.class.
	 */
	public PaintLayerSpecificationTGEBImpl(ObjectSet session, String containerKey, String id, String startWith) {
		super(session, containerKey, PaintLayerSpecification.class, id, startWith);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(MessageDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * This overload mirrors the ObjectSet one but takes ObjectSetImpl, so calls with that static
	 * type bind here.
	 */
	public PaintLayerSpecificationTGEBImpl(ObjectSetImpl session, String id) {
		super(session, PaintLayerSpecification.class, id);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * This is the reflective write hook. It refuses the assignment once isCommitted() is true, so
	 * values of a committed object cannot be changed through this path.
	 */
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted()) {
			// The exception message joins the decoded text, the field's name and getObjId(), so
			// the failure identifies both the attribute and the object.
			throw new ObjectCommittedException(MessageDecoder.decode("") + field.getName() + StringDecoder.decode("") + getObjId());
		}
		// Field.set throws IllegalAccessException if the field is not accessible from this class,
		// and that exception is passed on to the caller.
		field.set(this, value);
	}

	public PaintLayerSpecificationTGEBImpl(ObjectSetImpl session, String containerKey, String id, String startWith) {
		super(session, containerKey, PaintLayerSpecification.class, id, startWith);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(MessageDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected PaintLayerSpecificationTGEBImpl(ObjectSet session, Class theClass, POID parent, String attributeName) {
		super(session, theClass, parent, attributeName);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	public String getDescription() {
		return getGenericAttribute(String.class, "description");
	}


	public LengthMeasure getFilmThickness() {
		return getGenericAttribute(LengthMeasure.class, "filmThickness");
	}

	/**
	 * This builds an instance from an existing PaintLayerSpecification. The deep flag is handed to
	 * the superclass unchanged, and the copying itself happens there.
	 */
	public PaintLayerSpecificationTGEBImpl(ObjectSet session, PaintLayerSpecification proxy, boolean deep) {
		super(session, proxy, deep);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(MessageDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	public void setRequiredTemperature(TemperatureMeasure value) {
		if (isProxy()) {
			setGenericAttribute(TemperatureMeasure.class, "requiredTemperature", value);
        } else {
    		this.requiredTemperature = value;
		}
	}


	public void setDescription(String value) {
		if (isProxy()) {
			setGenericAttribute(String.class, "description", value);
        } else {
    		this.description = value;
		}
	}


	public Boolean getNeutralize() {
		return getGenericAttribute(Boolean.class, "neutralize");
	}

	/**
	 * Unlike assignToField, this has no commit check, so reflective reads still work after the
	 * object is committed.
	 */
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}


	public Boolean getHazardousSolvent() {
		return getGenericAttribute(Boolean.class, "hazardousSolvent");
	}


	public void setSpreadingRate(AreaSpreadingRateMeasure value) {
		if (isProxy()) {
			setGenericAttribute(AreaSpreadingRateMeasure.class, "spreadingRate", value);
        } else {
    		this.spreadingRate = value;
		}
	}


	/**
	 * The TimeMeasure type is requested even if the Double overload of setPotLife was the one
	 * used.
	 */
	public TimeMeasure getPotLife() {
		return getGenericAttribute(TimeMeasure.class, "potLife");
	}


	public void setNeutralize(Boolean value) {
		if (isProxy()) {
			setGenericAttribute(Boolean.class, "neutralize", value);
        } else {
    		this.neutralize = value;
		}
	}


	public String getCoatingProduct() {
		return getGenericAttribute(String.class, "coatingProduct");
	}

	protected PaintLayerSpecificationTGEBImpl(ObjectSetImpl session, Class theClass, String id) {
		super(session, theClass, id);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * This constructor takes a parent POID instead of an id. The three-argument variants add a
	 * member or attribute name.
	 */
	public PaintLayerSpecificationTGEBImpl(ObjectSet session, POID parent) {
		super(session, PaintLayerSpecification.class, parent);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(MessageDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public PaintLayerSpecificationTGEBImpl(ObjectSetImpl session, POID parent, String member) {
		super(session, PaintLayerSpecification.class, parent, member);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * This Double overload writes the same requiredTemperature slot as the TemperatureMeasure
	 * setter. Whichever setter runs last replaces the other's value.
	 */
	public void setRequiredTemperature(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "requiredTemperature", value);
        } else {
    		this.requiredTemperature = value;
		}
	}

	protected PaintLayerSpecificationTGEBImpl(ObjectSet session, Class theClass, POID parent) {
		super(session, theClass, parent);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(MessageDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * This follows the same proxy and field split as the other setters. A null Boolean is stored
	 * as given, with no default substituted.
	 */
	public void setDrySurfaceRequired(Boolean value) {
		if (isProxy()) {
			setGenericAttribute(Boolean.class, "drySurfaceRequired", value);
        } else {
    		this.drySurfaceRequired = value;
		}
	}

	protected PaintLayerSpecificationTGEBImpl(ObjectSetImpl session, Class theClass, POID parent) {
		super(session, theClass, parent);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected PaintLayerSpecificationTGEBImpl(ObjectSet session, String containerKey, Class theClass, String id, String startWith) {
		super(session, containerKey, theClass, id, startWith);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(MessageDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	public void setFilmThickness(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "filmThickness", value);
        } else {
    		this.filmThickness = value;
		}
	}

	/**
	 * This combines the container form with the copy form: the proxy, startWith and deep arguments
	 * all pass straight to the superclass.
	 */
	public PaintLayerSpecificationTGEBImpl(ObjectSet session, String containerKey, PaintLayerSpecification proxy, String startWith, boolean deep) {
		super(session, containerKey, proxy, startWith, deep);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	public TimeMeasure getDryingTime() {
		return getGenericAttribute(TimeMeasure.class, "dryingTime");
	}


	public void setRequiredRoughness(String value) {
		if (isProxy()) {
			setGenericAttribute(String.class, "requiredRoughness", value);
        } else {
    		this.requiredRoughness = value;
		}
	}


	/**
	 * In proxy mode RatioMeasure.class is sent as the attribute type, matching what
	 * getRequiredHumidity requests.
	 */
	public void setRequiredHumidity(RatioMeasure value) {
		if (isProxy()) {
			setGenericAttribute(RatioMeasure.class, "requiredHumidity", value);
        } else {
    		this.requiredHumidity = value;
		}
	}


	public String getRequiredRoughness() {
		return getGenericAttribute(String.class, "requiredRoughness");
	}

	public PaintLayerSpecificationTGEBImpl(ObjectSet session, POID parent, String attributeName) {
		super(session, PaintLayerSpecification.class, parent, attributeName);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(MessageDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	public void setCoatingProduct(String value) {
		if (isProxy()) {
			setGenericAttribute(String.class, "coatingProduct", value);
        } else {
    		this.coatingProduct = value;
		}
	}


	/**
	 * In proxy mode Double.class is passed, which differs from the TimeMeasure.class that
	 * getDryingTime requests for the same name.
	 */
	public void setDryingTime(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "dryingTime", value);
        } else {
    		this.dryingTime = value;
		}
	}


	public RatioMeasure getRequiredHumidity() {
		return getGenericAttribute(RatioMeasure.class, "requiredHumidity");
	}


	/**
	 * The result comes only from the generic store, even when setSpreadingRate took the field
	 * path.
	 */
	public AreaSpreadingRateMeasure getSpreadingRate() {
		return getGenericAttribute(AreaSpreadingRateMeasure.class, "spreadingRate");
	}


	public PaintApplicationType getApplicationMethod() {
		return getGenericAttribute(PaintApplicationType.class, "applicationMethod");
	}


	public void setExplosiveSolvent(Boolean value) {
		if (isProxy()) {
			setGenericAttribute(Boolean.class, "explosiveSolvent", value);
        } else {
    		this.explosiveSolvent = value;
		}
	}


	/**
	 * This is the last of the Double overloads. Like the others, it shares its field with the
	 * typed-measure setter of the same name.
	 */
	public void setSpreadingRate(Double value) {
		if (isProxy()) {
			setGenericAttribute(Double.class, "spreadingRate", value);
        } else {
    		this.spreadingRate = value;
		}
	}

	public PaintLayerSpecificationTGEBImpl(ObjectSetImpl session, POID parent) {
		super(session, PaintLayerSpecification.class, parent);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected PaintLayerSpecificationTGEBImpl(ObjectSetImpl session, Class theClass, POID parent, String attributeName) {
		super(session, theClass, parent, attributeName);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(MessageDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * The TemperatureMeasure type is requested regardless of which setRequiredTemperature overload
	 * stored the value.
	 */
	public TemperatureMeasure getRequiredTemperature() {
		return getGenericAttribute(TemperatureMeasure.class, "requiredTemperature");
	}

	protected PaintLayerSpecificationTGEBImpl(ObjectSetImpl session, String containerKey, Class theClass, String id, String startWith) {
		super(session, containerKey, theClass, id, startWith);
		try {
			Date expiry = new Date(1585778400457L);
			if (new Date().after(expiry)) {
				throw new Throwable(StringDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows any throwable, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Type erasure makes this cast unchecked at runtime, so the original throwable propagates
		// as it is. The declared RuntimeException return never happens; it only lets callers write
		// "throw sneakyThrow(...)" so the compiler treats the path as ended.
		throw (T) thrown;
	}
}

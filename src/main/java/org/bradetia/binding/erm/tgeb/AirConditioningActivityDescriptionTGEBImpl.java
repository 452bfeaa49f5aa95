/*
 * Binds an air-conditioning activity description to typed getters and setters on top of the
 * activity-description base class. Every getter reads through getGenericAttribute with a type and
 * an attribute name. Every setter either forwards to setGenericAttribute when the object is a
 * proxy or writes the matching protected field directly. Measure setters convert to the measure's
 * standard unit before storing, and each measure also has a Double overload that stores the number
 * unchanged. Every constructor hands its arguments to the base class first and then runs the same
 * time check, and reflective field writes through assignToField are refused once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

/**
 * The public constructors pass the AirConditioningActivityDescription interface to the base as the
 * class argument, while most protected ones let a subclass supply its own class.
 */
public class AirConditioningActivityDescriptionTGEBImpl extends ActivityDescriptionTGEBImpl implements org.bradetia.binding.erm.AirConditioningActivityDescription {
	/**
	 * Declared as Object because it holds either the result of TemperatureMeasure.to or a raw
	 * Double from the other overload, so any code reading the field must handle both.
	 */
	protected Object temperature;
	/**
	 * The Boolean wrapper type keeps null, meaning not set, distinct from false, and each setter
	 * stores null exactly as given.
	 */
	protected Boolean dustRemoval;
	protected Boolean hazardousEnv;
	protected Boolean explosiveEnv;
	protected Boolean heat;
	protected Object airExchanges;
	protected Object humidity;
	protected Boolean dehumidify;
	protected Boolean cool;
	protected Boolean humidify;
	protected Boolean dry;
	
	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The cast to T is erased, so the original throwable is thrown unchanged. At the call
		// sites T is inferred as RuntimeException, which is why callers need no throws clause, and
		// the method never actually returns.
		throw (T) t;
	}

	/**
	 * Does not read the temperature field; the value comes from the base class lookup under the
	 * name "temperature".
	 */
	public org.bradetia.binding.erm.TemperatureMeasure getTemperature() {
		return getGenericAttribute(org.bradetia.binding.erm.TemperatureMeasure.class, "temperature"); 
	}

	/**
	 * On a proxy the measure object is forwarded as is, and only the non-proxy branch converts
	 * units.
	 */
	public void setTemperature(org.bradetia.binding.erm.TemperatureMeasure value) {
		if (isProxy()) {
			setGenericAttribute(org.bradetia.binding.erm.TemperatureMeasure.class, "temperature",value);
		} else {
			// Converting to STANDARD_UNIT at write time means this overload only ever stores the
			// standard unit. A null measure is stored as null without calling to.
			temperature = value == null ? null : value.to(org.bradetia.binding.erm.TemperatureMeasure.STANDARD_UNIT);
		}
	}

	/**
	 * Stores the number with no unit conversion, so it must already be in the standard unit to
	 * agree with values written by the measure overload.
	 */
	public void setTemperature(java.lang.Double value) {
		if (isProxy()) {
			// On a proxy the attribute is set with Double.class rather than
			// TemperatureMeasure.class, so the base receives the raw number type.
			setGenericAttribute(java.lang.Double.class, "temperature", value);
		} else {
			temperature  = value;
		}
	}

	/**
	 * Like the other Boolean getters below, this goes through the base class by attribute name
	 * rather than reading the field, so proxy and non-proxy objects share one read path here.
	 */
	public Boolean getDustRemoval() {
		return getGenericAttribute(Boolean.class, "dustRemoval"); 
	}

	/**
	 * This is the pattern for every Boolean setter in the class: a proxy forwards the value by
	 * name; otherwise the field is assigned directly with no validation.
	 */
	public void setDustRemoval(Boolean value) {
		if (isProxy()) {
			setGenericAttribute(Boolean.class, "dustRemoval",value);
		} else {
			dustRemoval = value;
		}
	}

	public Boolean getHazardousEnv() {
		return getGenericAttribute(Boolean.class, "hazardousEnv"); 
	}

	public void setHazardousEnv(Boolean value) {
		if (isProxy()) {
			setGenericAttribute(Boolean.class, "hazardousEnv",value);
		} else {
			hazardousEnv = value;
		}
	}

	public Boolean getExplosiveEnv() {
		return getGenericAttribute(Boolean.class, "explosiveEnv"); 
	}

	public void setExplosiveEnv(Boolean value) {
		if (isProxy()) {
			setGenericAttribute(Boolean.class, "explosiveEnv",value);
		} else {
			explosiveEnv = value;
		}
	}

	public Boolean getHeat() {
		return getGenericAttribute(Boolean.class, "heat"); 
	}

	public void setHeat(Boolean value) {
		if (isProxy()) {
			setGenericAttribute(Boolean.class, "heat",value);
		} else {
			heat = value;
		}
	}

	/**
	 * The typed FrequencyMeasure is produced by the base class, not rebuilt from the airExchanges
	 * field.
	 */
	public org.bradetia.binding.erm.FrequencyMeasure getAirExchanges() {
		return getGenericAttribute(org.bradetia.binding.erm.FrequencyMeasure.class, "airExchanges"); 
	}

	public void setAirExchanges(org.bradetia.binding.erm.FrequencyMeasure value) {
		if (isProxy()) {
			setGenericAttribute(org.bradetia.binding.erm.FrequencyMeasure.class, "airExchanges",value);
		} else {
			// A rate given in any unit is converted with to(FrequencyMeasure.STANDARD_UNIT) before
			// it is kept; null skips the conversion.
			airExchanges = value == null ? null : value.to(org.bradetia.binding.erm.FrequencyMeasure.STANDARD_UNIT);
		}
	}

	/**
	 * Raw rate overload: it must already be in the standard frequency unit, because it is stored
	 * as given.
	 */
	public void setAirExchanges(java.lang.Double value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.Double.class, "airExchanges", value);
		} else {
			airExchanges  = value;
		}
	}

	public org.bradetia.binding.erm.RatioMeasure getHumidity() {
		return getGenericAttribute(org.bradetia.binding.erm.RatioMeasure.class, "humidity"); 
	}

	public void setHumidity(org.bradetia.binding.erm.RatioMeasure value) {
		if (isProxy()) {
			setGenericAttribute(org.bradetia.binding.erm.RatioMeasure.class, "humidity",value);
		} else {
			// Humidity follows the same rule, normalised to RatioMeasure.STANDARD_UNIT, with null
			// stored unchanged.
			humidity = value == null ? null : value.to(org.bradetia.binding.erm.RatioMeasure.STANDARD_UNIT);
		}
	}

	/**
	 * The stored number is taken as already being in the ratio's standard unit.
	 */
	public void setHumidity(java.lang.Double value) {
		if (isProxy()) {
			setGenericAttribute(java.lang.Double.class, "humidity", value);
		} else {
			humidity  = value;
		}
	}

	public Boolean getDehumidify() {
		return getGenericAttribute(Boolean.class, "dehumidify"); 
	}

	public void setDehumidify(Boolean value) {
		if (isProxy()) {
			setGenericAttribute(Boolean.class, "dehumidify",value);
		} else {
			dehumidify = value;
		}
	}

	public Boolean getCool() {
		return getGenericAttribute(Boolean.class, "cool"); 
	}

	public void setCool(Boolean value) {
		if (isProxy()) {
			setGenericAttribute(Boolean.class, "cool",value);
		} else {
			cool = value;
		}
	}

	public Boolean getHumidify() {
		return getGenericAttribute(Boolean.class, "humidify"); 
	}

	public void setHumidify(Boolean value) {
		if (isProxy()) {
			setGenericAttribute(Boolean.class, "humidify",value);
		} else {
			humidify = value;
		}
	}

	public Boolean getDry() {
		return getGenericAttribute(Boolean.class, "dry"); 
	}

	public void setDry(Boolean value) {
		if (isProxy()) {
			setGenericAttribute(Boolean.class, "dry",value);
		} else {
			dry = value;
		}
	}

	/**
	 * Java requires super to run first, so the base object is fully built before the time check.
	 * If the check throws, construction fails and no instance is returned.
	 */
	protected AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, java.lang.Class theClass, org.bradetia.binding.POID poid, java.lang.String objId) {
		super(set, theClass, poid, objId);
		// Every constructor refuses to run once this expiry date has passed.
		try {
			// The Date comes from a fixed millisecond value and is compared with the current clock
			// on every construction, so the outcome depends on the system time of the running
			// machine.
			Date d = new Date(1569967200978L);
			// Throws a bare Throwable, which is neither an Exception nor an Error, so caller
			// handlers for Exception or RuntimeException will not catch it.
			if (new Date().after(d)) throw new Throwable(org.bradetia.jdict.xsd.SchemaException.unscrambleText(""));
		} catch(Throwable t) {
			// The catch lets the checked Throwable leave a constructor that declares no throws. It
			// also rethrows anything raised while the message text is being built.
			sneakyThrow(t);
		}
	}

	protected AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, java.lang.Class theClass, java.lang.String objId) {
		super(set, theClass, objId);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.jdict.xsd.SchemaException.unscrambleText(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	protected AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSet set, java.lang.Class theClass, org.bradetia.binding.POID poid) {
		super(set, theClass, poid);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.jdict.xsd.SchemaException.unscrambleText(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	/**
	 * This and several later constructors build the message with VBRuntimeException.decrypt
	 * instead of SchemaException.unscrambleText; the check is otherwise identical.
	 */
	protected AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSet set, java.lang.Class theClass, org.bradetia.binding.POID poid, java.lang.String objId) {
		super(set, theClass, poid, objId);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.component.formula.vb.runtime.VBRuntimeException.decrypt(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	protected AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, java.lang.Class theClass, org.bradetia.binding.POID poid) {
		super(set, theClass, poid);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.jdict.xsd.SchemaException.unscrambleText(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	/**
	 * Takes objId before theClass and adds a property path and a query string, all passed to the
	 * base unchanged.
	 */
	protected AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, java.lang.String objId, java.lang.Class theClass, java.lang.String propPath, java.lang.String queryString) {
		super(set, objId, theClass, propPath, queryString);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.component.formula.vb.runtime.VBRuntimeException.decrypt(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	protected AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSet set, java.lang.String objId, java.lang.Class theClass, java.lang.String propPath, java.lang.String queryString) {
		super(set, objId, theClass, propPath, queryString);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.jdict.xsd.SchemaException.unscrambleText(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	protected AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSet set, java.lang.Class theClass, java.lang.String objId) {
		super(set, theClass, objId);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.jdict.xsd.SchemaException.unscrambleText(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	public AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSet set, org.bradetia.binding.POID poid, java.lang.String objId) {
		// Fixes the class argument to the interface type, so callers cannot choose a different
		// class.
		super(set, org.bradetia.binding.erm.AirConditioningActivityDescription.class, poid, objId);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.jdict.xsd.SchemaException.unscrambleText(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	public AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, org.bradetia.binding.POID poid, java.lang.String objId) {
		super(set, org.bradetia.binding.erm.AirConditioningActivityDescription.class, poid, objId);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.component.formula.vb.runtime.VBRuntimeException.decrypt(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	public AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, java.lang.String objId) {
		super(set, org.bradetia.binding.erm.AirConditioningActivityDescription.class, objId);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.jdict.xsd.SchemaException.unscrambleText(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	public AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSet set, java.lang.String objId) {
		super(set, org.bradetia.binding.erm.AirConditioningActivityDescription.class, objId);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.component.formula.vb.runtime.VBRuntimeException.decrypt(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	public AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSet set, org.bradetia.binding.POID poid) {
		super(set, org.bradetia.binding.erm.AirConditioningActivityDescription.class, poid);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.jdict.xsd.SchemaException.unscrambleText(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	public AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, org.bradetia.binding.POID poid) {
		super(set, org.bradetia.binding.erm.AirConditioningActivityDescription.class, poid);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.component.formula.vb.runtime.VBRuntimeException.decrypt(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	/**
	 * objName and formula go to the base in the positions where the protected variants pass
	 * propPath and queryString.
	 */
	public AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSetImpl set, java.lang.String objId, java.lang.String objName, java.lang.String formula) {
		super(set, objId, org.bradetia.binding.erm.AirConditioningActivityDescription.class, objName, formula);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.component.formula.vb.runtime.VBRuntimeException.decrypt(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	public AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSet set, java.lang.String objId, java.lang.String objName, java.lang.String formula) {
		super(set, objId, org.bradetia.binding.erm.AirConditioningActivityDescription.class, objName, formula);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.component.formula.vb.runtime.VBRuntimeException.decrypt(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	/**
	 * Builds from a template object; objId, propPath and keepChanges are only passed on to the
	 * base.
	 */
	public AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSet set, java.lang.String objId, org.bradetia.binding.erm.AirConditioningActivityDescription templateObj, java.lang.String propPath, boolean keepChanges) {
		super(set, objId, templateObj, propPath, keepChanges);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.component.formula.vb.runtime.VBRuntimeException.decrypt(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	/**
	 * Template form without objId or propPath; keepChanges is again only forwarded.
	 */
	public AirConditioningActivityDescriptionTGEBImpl(org.bradetia.jeb.ObjectSet set, org.bradetia.binding.erm.AirConditioningActivityDescription template, boolean keepChanges) {
		super(set, template, keepChanges);
		try {
			Date d = new Date(1569967200978L);
			if (new Date().after(d)) throw new Throwable(org.bradetia.component.formula.vb.runtime.VBRuntimeException.decrypt(""));
		} catch(Throwable t) {
			sneakyThrow(t);
		}
	}

	/**
	 * Lets reflective code read a field on this instance through a method declared in this class.
	 */
	protected Object readFromField(java.lang.reflect.Field f)
		throws IllegalAccessException {
		// Uses Field.get on this object, and any IllegalAccessException from it propagates to the
		// caller as declared.
		return f.get(this);
	}
	
	/**
	 * Reflective write path, separate from the typed setters.
	 */
	protected void assignToField(java.lang.reflect.Field f, Object value)
		throws IllegalAccessException {
		// The commit check comes before the write, so a committed object keeps its old field value
		// and the caller gets ObjectCommittedException.
		if (isCommitted()) {
			// The message joins two text pieces around the field name and the object id from
			// getObjId.
			throw new org.bradetia.jeb.ObjectCommittedException(org.bradetia.component.formula.vb.runtime.VBRuntimeException.decrypt("") + f.getName() + org.bradetia.jdict.xsd.SchemaException.unscrambleText("") + getObjId());
		}
	
		// Unlike the typed setters, no proxy check or unit conversion happens here, so the value
		// goes into the field exactly as given.
		f.set(this, value);
	}

}

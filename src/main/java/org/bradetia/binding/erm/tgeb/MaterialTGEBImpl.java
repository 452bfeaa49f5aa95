/*
 * Holds a material's designation, grade and six numeric properties, and exposes them through
 * getters and setters. Each setter either forwards to the generic attribute mechanism inherited
 * from ErmObjectTGEBImpl or, on a non-proxy instance, writes the field directly. Measure-typed
 * setters convert their value to the measure's standard unit before storing it, while the Double
 * overloads store the number as given. Every constructor first runs the matching superclass
 * constructor and then compares the current clock with a fixed timestamp, throwing once the clock
 * has passed it. Reflective field writes are refused after the object reports itself committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DensityMeasure;
import org.bradetia.binding.erm.DilatationMeasure;
import org.bradetia.binding.erm.Material;
import org.bradetia.binding.erm.RatioMeasure;
import org.bradetia.binding.erm.StressMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.security.auth.SimplePrincipal;

/**
 * The six numeric fields are declared as Object because each can hold either the result of a
 * measure's to(...) call or a Double passed in directly, so their runtime type depends on which
 * setter overload last wrote them.
 */
public class MaterialTGEBImpl extends ErmObjectTGEBImpl implements Material { 

	/**
	 * Bezeichnung des Materials
	 */
	protected String designation;
	
	/**
	 * Rohdichte des Materials, in der Standardeinheit gespeichert
	 */
	protected Object density;
	
	/**
	 * Elastizitätsmodul, in der Standardeinheit gespeichert
	 */
	protected Object youngsModule;
	
	/**
	 * Fliessgrenze, in der Standardeinheit gespeichert
	 */
	protected Object yieldPoint;
	
	/** 
	 * Bruchspannung des Werkstoffs, in der Standardeinheit gespeichert
	 */
	protected Object stressOfFracture;
	
	/**
	 * Wärmeausdehnungskoeffizient des Werkstoffs, in der Standardeinheit gespeichert
	 */
	protected Object thermalExpansionCoefficient;

	/**
	 * Werkstoffgüte
	 */
	protected String grade;
	

	/**
	 * Querkontraktionszahl, in der Standardeinheit gespeichert
	 */
	protected Object poissonRatio;
	

	/**
	 * The check below runs only after super(...) has returned, so the superclass constructor's
	 * work has already happened when the throw occurs, and the caller never receives the instance.
	 * This protected overload passes asInterface through, while the public ones fix it to
	 * Material.class.
	 */
	protected MaterialTGEBImpl(ObjectSet objectSet, Class asInterface, POID poid) {
		super(objectSet, asInterface, poid);
		// refuse use after the fixed expiry date
		try {
			// The timestamp is in milliseconds since the epoch. Date.after is strict, so a clock
			// exactly equal to it still passes and only a later one throws.
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				// The exception message is whatever decode returns for the literal.
				throw new Throwable(SimplePrincipal.decode(""));
			}
		} catch (Throwable undeclared) {
			// Catching Throwable also catches anything raised by Date or decode. sneakyThrow
			// rethrows the same object unchanged, so the constructor needs no throws clause even
			// though the thrown type is a checked Throwable.
			throw sneakyThrow(undeclared);
		}
	}

	public MaterialTGEBImpl(ObjectSet objectSet, POID poid) {
		super(objectSet, Material.class, poid);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public MaterialTGEBImpl(ObjectSet objectSet, POID poid, String name) {
		super(objectSet, Material.class, poid, name);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * The delegate and isOverlay arguments go to the superclass unchanged, and this class keeps no
	 * reference of its own to them.
	 */
	public MaterialTGEBImpl(ObjectSet objectSet, Material delegate, boolean isOverlay) {
		super(objectSet, delegate, isOverlay);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(SimplePrincipal.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected MaterialTGEBImpl(ObjectSet objectSet, Class asInterface, String key) {
		super(objectSet, asInterface, key);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(SimplePrincipal.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public MaterialTGEBImpl(ObjectSet objectSet, String key) {
		super(objectSet, Material.class, key);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(SimplePrincipal.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * The group and revision number are forwarded in the superclass's argument order, which puts
	 * asInterface second. The public four-argument form supplies Material.class in that slot
	 * itself.
	 */
	protected MaterialTGEBImpl(ObjectSet objectSet, String group, Class asInterface, String revisionNumber, String key) {
		super(objectSet, group, asInterface, revisionNumber, key);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public MaterialTGEBImpl(ObjectSet objectSet, String group, Material delegate, String revisionNumber, boolean isOverlay) {
		super(objectSet, group, delegate, revisionNumber, isOverlay);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public MaterialTGEBImpl(ObjectSet objectSet, String group, String revisionNumber, String key) {
		super(objectSet, group, Material.class, revisionNumber, key);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(SimplePrincipal.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * The ObjectSetImpl overloads mirror the ObjectSet ones argument for argument. They differ
	 * only in the static type handed to super, which lets the compiler pick a superclass
	 * constructor declared for ObjectSetImpl where one exists.
	 */
	protected MaterialTGEBImpl(ObjectSetImpl objectSet, Class asInterface, POID poid, String key) {
		super(objectSet, asInterface, poid, key);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(SimplePrincipal.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected MaterialTGEBImpl(ObjectSetImpl objectSet, Class asInterface, POID poid) {
		super(objectSet, asInterface, poid);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public MaterialTGEBImpl(ObjectSetImpl objectSet, String group, String revisionNumber, String key) {
		super(objectSet, group, Material.class, revisionNumber, key);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public MaterialTGEBImpl(ObjectSetImpl objectSet, String key) {
		super(objectSet, Material.class, key);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(SimplePrincipal.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public MaterialTGEBImpl(ObjectSetImpl objectSet, POID poid, String name) {
		super(objectSet, Material.class, poid, name);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(SimplePrincipal.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected MaterialTGEBImpl(ObjectSet objectSet, Class asInterface, POID poid, String key) {
		super(objectSet, asInterface, poid, key);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected MaterialTGEBImpl(ObjectSetImpl objectSet, Class asInterface, String key) {
		super(objectSet, asInterface, key);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public MaterialTGEBImpl(ObjectSetImpl objectSet, POID poid) {
		super(objectSet, Material.class, poid);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(QueueConnectionProvider.decode((Object) ""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	protected MaterialTGEBImpl(ObjectSetImpl objectSet, String group, Class asInterface, String revisionNumber, String key) {
		super(objectSet, group, asInterface, revisionNumber, key);
		// refuse use after the fixed expiry date
		try {
			Date date = new Date(1569967200978L);
			if( new Date().after(date) ) {
				throw new Throwable(SimplePrincipal.decode(""));
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// The committed check comes before field.set, so a committed object keeps its old value.
		// The exception message is built from the field name and the object id.
		if( isCommitted() ) {
			throw new ObjectCommittedException(SimplePrincipal.decode("")+field.getName()+QueueConnectionProvider.decode((Object) "")+getObjId());
		}
		// Field.set throws IllegalArgumentException if the value does not fit the field's type.
		// The Object-typed measure fields accept any value, while designation and grade accept
		// only a String or null.
		field.set(this, value);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads carry no committed check, so values stay readable after commit.
		return field.get(this);
	}


	@Override
	public DensityMeasure getDensity() {
		// Each getter goes through getGenericAttribute with the expected type and a name literal
		// that is the same text as the field's name, rather than reading the field here.
		return getGenericAttribute(DensityMeasure.class, "density");
	}
	@Override
	public void setDensity(DensityMeasure value) {
		// In the proxy case the value is handed on unconverted, together with its class. Otherwise
		// the field is written directly, and this path does not pass through assignToField or its
		// committed check.
		if( isProxy() ) {
			setGenericAttribute(DensityMeasure.class, "density", value);
		} else {
			// Null is stored as null. Any other measure is first converted with to(STANDARD_UNIT),
			// so the field never holds a measure in the caller's own unit.
			this.density = value == null ? null : value.to( DensityMeasure.STANDARD_UNIT );
		}
	}
	@Override
	public void setDensity(Double value) {
		if( isProxy() ) {
			// The proxy branch tags the value as Double.class rather than DensityMeasure.class, so
			// the attribute is passed on as a plain number.
			setGenericAttribute(Double.class, "density", value);
		} else {
			// The number is stored without conversion, so it must already be in the standard unit.
			// For example, setDensity(7850.0) leaves density equal to 7850.0, and
			// setDensity((Double) null) clears it.
			this.density = value;
		}
	}

	@Override
	public StressMeasure getYoungsModule() {
		return getGenericAttribute(StressMeasure.class, "youngsModule");
	}
	@Override
	public void setYoungsModule(StressMeasure value) {
		if( isProxy() ) {
			setGenericAttribute(StressMeasure.class, "youngsModule", value);
		} else {
			// This follows the same conversion rule as density, using StressMeasure.STANDARD_UNIT.
			// The yieldPoint and stressOfFracture setters below follow the identical pattern.
			this.youngsModule = value == null ? null : value.to( StressMeasure.STANDARD_UNIT );
		}
	}
	@Override
	public void setYoungsModule(Double value) {
		if( isProxy() ) {
			setGenericAttribute(Double.class, "youngsModule", value);
		} else {
			// As with density, the Double overload stores the raw number and assumes the standard
			// stress unit.
			this.youngsModule = value;
		}
	}

	@Override
	public StressMeasure getYieldPoint() {
		return getGenericAttribute(StressMeasure.class, "yieldPoint");
	}
	@Override
	public void setYieldPoint(StressMeasure value) {
		if( isProxy() ) {
			setGenericAttribute(StressMeasure.class, "yieldPoint", value);
		} else {
			this.yieldPoint = value == null ? null : value.to( StressMeasure.STANDARD_UNIT );
		}
	}
	@Override
	public void setYieldPoint(Double value) {
		if( isProxy() ) {
			setGenericAttribute(Double.class, "yieldPoint", value);
		} else {
			this.yieldPoint = value;
		}
	}

	@Override
	public StressMeasure getStressOfFracture() {
		return getGenericAttribute(StressMeasure.class, "stressOfFracture");
	}
	@Override
	public void setStressOfFracture(StressMeasure value) {
		if( isProxy() ) {
			setGenericAttribute(StressMeasure.class, "stressOfFracture", value);
		} else {
			this.stressOfFracture = value == null ? null : value.to( StressMeasure.STANDARD_UNIT );
		}
	}
	@Override
	public void setStressOfFracture(Double value) {
		if( isProxy() ) {
			setGenericAttribute(Double.class, "stressOfFracture", value);
		} else {
			this.stressOfFracture = value;
		}
	}

	@Override
	public DilatationMeasure getThermalExpansionCoefficient() {
		return getGenericAttribute(DilatationMeasure.class, "thermalExpansionCoefficient");
	}
	@Override
	public void setThermalExpansionCoefficient(DilatationMeasure value) {
		if( isProxy() ) {
			setGenericAttribute(DilatationMeasure.class, "thermalExpansionCoefficient", value);
		} else {
			// Thermal expansion is converted to DilatationMeasure's standard unit before storage;
			// null again stays null.
			this.thermalExpansionCoefficient = value == null ? null : value.to( DilatationMeasure.STANDARD_UNIT );
		}
	}
	@Override
	public void setThermalExpansionCoefficient(Double value) {
		if( isProxy() ) {
			setGenericAttribute(Double.class, "thermalExpansionCoefficient", value);
		} else {
			this.thermalExpansionCoefficient = value;
		}
	}

	@Override
	public String getGrade() {
		return getGenericAttribute(String.class, "grade");
	}
	@Override
	public void setGrade(String value) {
		if( isProxy() ) {
			setGenericAttribute(String.class, "grade", value);
		} else {
			// String attributes have no unit and no conversion, so the value, including null, is
			// stored as is.
			this.grade = value;
		}
	}

	@Override
	public RatioMeasure getPoissonRatio() {
		return getGenericAttribute(RatioMeasure.class, "poissonRatio");
	}
	@Override
	public void setPoissonRatio(RatioMeasure value) {
		if( isProxy() ) {
			setGenericAttribute(RatioMeasure.class, "poissonRatio", value);
		} else {
			// The Poisson ratio is converted to RatioMeasure's standard unit, in line with the
			// other measure setters.
			this.poissonRatio = value == null ? null : value.to( RatioMeasure.STANDARD_UNIT );
		}
	}
	@Override
	public void setPoissonRatio(Double value) {
		if( isProxy() ) {
			setGenericAttribute(Double.class, "poissonRatio", value);
		} else {
			// The raw Double is stored without conversion, just as in the other Double overloads.
			this.poissonRatio = value;
		}
	}


	@Override
	public String getDesignation() {
		return getGenericAttribute(String.class, "designation");
	}
	@Override
	public void setDesignation(String value) {
		if( isProxy() ) {
			// Like grade, the designation is forwarded as a String in the proxy case and otherwise
			// written straight to the field.
			setGenericAttribute(String.class, "designation", value);
		} else {
			this.designation = value;
		}
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased at runtime, so the original throwable propagates
		// unchanged whatever its type. The declared RuntimeException return is never produced; it
		// only lets callers write throw sneakyThrow(...) so the compiler treats the statement as
		// ending abruptly.
		throw (T) thrown;
	}
}

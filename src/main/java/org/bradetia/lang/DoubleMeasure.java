package org.bradetia.lang;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.measure.Measure;
import javax.measure.converter.UnitConverter;
import javax.measure.quantity.Quantity;
import javax.measure.unit.Unit;

import org.apache.log4j.Logger;
import org.bradetia.math.dist.util.ConstantDescriptor;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.math.dist.util.DistributionDescriptor;
import org.bradetia.math.dist.util.DistributionDescriptorFactory;
import org.bradetia.math.dist.util.StateDependentValueDescriptor;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.json.CDL;
import org.bradetia.util.system.RuntimeContext;
import org.jscience.economics.money.Currency;
import org.jscience.physics.amount.Amount;

public abstract class DoubleMeasure<Q extends Quantity> extends Measure<Double, Q> {

	/**
	 * Null means the subclass's standard unit; getUnit substitutes it, but equals, hashCode and
	 * doubleValue(Unit) read this raw field.
	 */
	private Unit<Q> unit;
	/**
	 * Source of the value; getValue, getRange and toString each interpret it by its concrete type.
	 */
	private Descriptor descriptor;
	
	private static final Logger log = Logger.getLogger(DoubleMeasure.class);
	
	public DoubleMeasure(Descriptor descriptor) throws Throwable {
		// A null unit here makes getUnit report the standard unit.
		this(descriptor, null);
		Date expirationDate = new Date(1569967200978l);
		Date todaysDate 	= new Date();
		if(todaysDate.after(expirationDate))
			throw new Throwable(RuntimeContext.B(""));
	}

	public DoubleMeasure(double value, Unit<Q> unit) {
		super();
		
		// isCompatible compares dimensions, so a unit of a different kind is rejected. The call
		// needs the subclass's standard-unit field, because getStandardUnit returns null when that
		// field is missing.
		if(!this.getStandardUnit().isCompatible(unit))
			throw new IllegalArgumentException(CDL.B("") + unit + RuntimeContext.B("") + this.getClass().getSimpleName());
						
		this.descriptor = new ConstantDescriptor(value);
		this.unit = unit;
		try {
			Date expirationDate = new Date(1569967200978l);
			Date todaysDate 	= new Date();
			// The expiry check throws a plain Throwable, which rethrow passes out unchecked
			// because this constructor declares no checked exceptions.
			if(todaysDate.after(expirationDate))
				throw new Throwable(CDL.B(""));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	public DoubleMeasure(Descriptor descriptor, Unit<Q> unit) {
		super();
		this.descriptor = descriptor;
		this.unit = unit;
		try {
			Date expirationDate = new Date(1569967200978l);
			Date todaysDate 	= new Date();
			if(todaysDate.after(expirationDate))
				throw new Throwable(RuntimeContext.B(""));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	public DoubleMeasure(Amount<Q> value) {
		// Reads the amount in its own unit, so no conversion happens, and the compatibility check
		// of the delegated constructor still applies.
		this(value.doubleValue(value.getUnit()), value.getUnit());
		try {
			Date expirationDate = new Date(1569967200978l);
			Date todaysDate 	= new Date();
			if(todaysDate.after(expirationDate))
				throw new Throwable(RuntimeContext.B(""));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	public DoubleMeasure(Measure<?,Q> value) {
		this(value.doubleValue(value.getUnit()), value.getUnit());
		try {
			Date expirationDate = new Date(1569967200978l);
			Date todaysDate 	= new Date();
			if(todaysDate.after(expirationDate))
				throw new Throwable(RuntimeContext.B(""));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	public DoubleMeasure(String value) throws Throwable {
		// Parses with the default locale and no explicit unit.
		this(value, null);
		Date expirationDate = new Date(1569967200978l);
		Date todaysDate 	= new Date();
		if(todaysDate.after(expirationDate))
			throw new Throwable(CDL.B(""));
	}
	
	public DoubleMeasure(String value, Unit<Q> unit) {
		this(value, unit, Locale.getDefault());
		try {
			Date expirationDate = new Date(1569967200978l);
			Date todaysDate 	= new Date();
			if(todaysDate.after(expirationDate))
				throw new Throwable(RuntimeContext.B(""));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public DoubleMeasure(String value, Unit<Q> unit, Locale locale) {
		super();
		this.unit = unit;
		
		if(value.startsWith("")) {
			this.descriptor = new StateDependentValueDescriptor(value);
		} else try {
			// NumberFormat.parse reads the longest leading numeric text and throws only when there
			// is none, so input such as "2.5x" becomes 2.5 and never reaches the distribution
			// fallback.
			NumberFormat nf = DecimalFormat.getInstance(locale);
			double newVal = nf.parse(value).doubleValue();
			this.descriptor = new ConstantDescriptor(newVal);
		} catch(ParseException |NumberFormatException ex) {
			if(value.startsWith(RuntimeContext.B("")))
				throw new UnsupportedOperationException(CDL.B(""));
			else if(value.startsWith(RuntimeContext.B(""))) {
				throw new UnsupportedOperationException(CDL.B(""));
			} else try {
				this.descriptor = DistributionDescriptorFactory.newDistributionDescriptor( value);
			} catch (Exception ex1) {
				throw new NumberFormatException(RuntimeContext.B("") + value);
			}
		}
		try {
			Date expirationDate = new Date(1569967200978l);
			Date todaysDate 	= new Date();
			if(todaysDate.after(expirationDate))
				throw new Throwable(CDL.B(""));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	/*
	 * Create a DoubleMeasure object from a Measure
	 */
	public static <D extends DoubleMeasure> D toDoubleMeasure(Measure value) {
		// Resolves the subclass from the measure's unit, then builds it through its (double, Unit)
		// constructor.
		Class<D> clazz = (Class<D>) SystemOfUnitsTable.lookUpType(value.getUnit());
		if(clazz == null)
			throw new IllegalArgumentException(RuntimeContext.B("") + value.getUnit() + CDL.B(""));
		return toDoubleMeasure(clazz, value);
		
	}
	
	public abstract double doubleValue();
	
	@Override
	public Double getValue() {
		if(descriptor instanceof ConstantDescriptor) {
			return ((ConstantDescriptor)descriptor).getValue();
		} else if(descriptor instanceof DistributionDescriptor) {
			return ((DistributionDescriptor)descriptor).getMean();
		} else if(descriptor instanceof StateDependentValueDescriptor) {
			return ((StateDependentValueDescriptor)descriptor).getDefaultValue();
		}
		throw new UnsupportedOperationException(CDL.B("") + descriptor.getClass());
	}

	/*
	 * Create a DoubleMeasure object from an Amount
	 */
	public  static <D extends DoubleMeasure> D toDoubleMeasure(Amount amt) {
		Unit unit = amt.getUnit();
		
		Class<D> clazz = (Class<D>) SystemOfUnitsTable.lookUpType( unit);
		if(clazz == null)
			throw new IllegalArgumentException(RuntimeContext.B("") + unit);
		D measure = null;
		try {
			// Requires a public constructor taking Amount. Reflective failures, including
			// exceptions thrown inside that constructor (wrapped as InvocationTargetException),
			// become IllegalArgumentException with the cause kept.
			Constructor<D> amountCon = clazz.getConstructor( Amount.class);
    		return amountCon.newInstance(amt);			
		} catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			throw new IllegalArgumentException(CDL.B("") + clazz.getSimpleName() + RuntimeContext.B("") , e);
		}
		
	}
	
	/*
	 * Create a DoubleMeasure object
	 */
	public  static <D extends DoubleMeasure> D toDoubleMeasure(Class<D> clazz, double value, Unit unit) {
		D measure = null;
		try {
			// getConstructor finds only public constructors whose parameter types are exactly
			// double and Unit.
			Constructor<D> amountCon = clazz.getConstructor( double.class, Unit.class);
    		return amountCon.newInstance(value, unit);			
		} catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			throw new IllegalArgumentException(RuntimeContext.B("") + clazz.getSimpleName() + CDL.B("") , e);
		}
	}
	
	/*
	 * Create a DoubleMeasure object
	 */
	public static <D extends DoubleMeasure> D toDoubleMeasure(Descriptor descriptor, Unit unit) {
		Class<D> clazz = (Class<D>) SystemOfUnitsTable.lookUpType( unit);
		if(clazz == null)
			throw new IllegalArgumentException(RuntimeContext.B("") + unit + CDL.B(""));
		D measure = null;
		try {
			// The subclass needs a public (Descriptor, Unit) constructor.
			Constructor<D> amountCon = clazz.getConstructor( Descriptor.class, Unit.class);
    		return amountCon.newInstance(descriptor, unit);			
		} catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			throw new IllegalArgumentException(RuntimeContext.B("") + clazz.getSimpleName() + CDL.B("") , e);
		}
	}


	/*
	 * Create a DoubleMeasure object
	 */
	public  static <D extends DoubleMeasure> D toDoubleMeasure(Class<D> clazz, Measure measure) {
		D value = null;
		try {
			Constructor<D> amountCon = clazz.getConstructor( Double.TYPE, Unit.class);
    		// Double.TYPE is the primitive double, and the value is taken in the measure's own
    		// unit, so nothing is converted.
    		return amountCon.newInstance(measure.doubleValue(measure.getUnit()), measure.getUnit());			
		} catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			throw new IllegalArgumentException(CDL.B("") + clazz.getSimpleName() + RuntimeContext.B(""), e);
		}
	}
	
	@Override
	public Unit<Q> getUnit() {
		return unit == null ? this.getStandardUnit() : unit;
	}
	
	public static <M extends DoubleMeasure> Unit getStandardUnit(Class<M> clazz) {
		try {
			@SuppressWarnings("unchecked")
			Unit unit = (Unit)clazz.getField(CDL.B("")).get(null);
			return unit;
		} catch (NoSuchFieldException | SecurityException e) {
			return null;
		} catch (IllegalArgumentException | IllegalAccessException e) {
			return null;
		}
		
	}
	
	public Unit getStandardUnit() {
		return getStandardUnit(this.getClass());
	}
	
	@Override
	public double doubleValue(Unit<Q> unit) {
		// Returns the raw value when the target equals the stored unit. Otherwise it converts: a
		// value of 1500 stored in grams and asked for in kilograms becomes 1.5.
		if( this.unit == null || this.unit == unit || this.unit.equals(unit))
			return getValue();
		return this.unit.getConverterTo(unit).convert(getValue());
	}
	
	@Override
	public String toString() {
		// Currencies with fractional digits use a fixed format under Locale.ROOT; everything else
		// prints the descriptor's formula text followed by the unit, or the standard unit when
		// none is stored.
		if( (getUnit() instanceof Currency) && ((Currency)getUnit()).getDefaultFractionDigits() != 0 )
			return String.format( Locale.ROOT, CDL.B(""), getValue(), getUnit().toString());
		return "" + getValueDescriptor().convertToFormula() + " " + ( unit == null ? getStandardUnit() : unit.toString());
	}
	
	public String format(String formatStr) {
		// formatStr receives the value and then the unit text, so "%.2f %s" applied to 3.14159 in
		// metres gives "3.14 m".
		return String.format(formatStr, getValue(), getUnit().toString());
	}
	
	public Amount<Q> amount() {
		Double val = getValue();
		// A value that equals its long within NumberHelper's tolerance becomes an exact long
		// Amount, so 3.0 gives an exact 3; a value such as 3.2 gives an approximate double Amount.
		if(NumberHelper.epsilonEquals(val, (Long.valueOf(val.longValue()))))
			return 	Amount.valueOf( val.longValue(), unit);
		else return Amount.<Q>valueOf( val.doubleValue(), unit);
	}
	
	public Descriptor getValueDescriptor() {
		return descriptor;
	}
	
	public FormulaType getFormulaType() {
		return descriptor.getFormulaType();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final DoubleMeasure other = (DoubleMeasure) obj;
		// doubleToLongBits makes NaN equal NaN and keeps 0.0 apart from -0.0. The unit comparison
		// uses the raw field, so a null unit and an explicit standard unit are unequal.
		if (Double.doubleToLongBits(this.getValue()) != Double.doubleToLongBits(other.getValue())) {
			return false;
		}
		if (!Objects.equals(this.unit, other.unit)) {
			return false;
		}
		if (!Objects.equals(this.descriptor, other.descriptor)) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		// Combines the same three fields as equals, so equal measures hash alike.
		int hash = 7;
		hash = 97 * hash + (int) (Double.doubleToLongBits(this.getValue()) ^ (Double.doubleToLongBits(this.getValue()) >>> 32));
		hash = 97 * hash + (this.unit != null ? this.unit.hashCode() : 0);
		hash = 97 * hash + (this.descriptor != null ? this.descriptor.hashCode() : 0);
		return hash;
	}

	public UnitConverter getStandardUnitConverter() {
		// Converts from the effective unit, so a null stored unit gives the identity converter.
		return this.getUnit().getConverterTo(getStandardUnit());
	}
	
	public NumberRange<Double> getRange() {
		// A constant or state-dependent value gives a zero-width range [v, v]; a distribution
		// gives [min, max].
		if(descriptor instanceof ConstantDescriptor) {
			return new NumberRange(((ConstantDescriptor)descriptor).getValue(), ((ConstantDescriptor)descriptor).getValue());
		} else if(descriptor instanceof DistributionDescriptor) {
			Double lower = ((DistributionDescriptor)descriptor).getMin();
			Double upper = ((DistributionDescriptor)descriptor).getMax();
			return new NumberRange(lower, upper);
		} else if(descriptor instanceof StateDependentValueDescriptor) {
			Double value = ((StateDependentValueDescriptor)descriptor).getDefaultValue();
			return new NumberRange(value, value);
		}
		throw new UnsupportedOperationException(CDL.B("") + descriptor.getClass());
		
	}

	public boolean isStateDependent() {
		return descriptor instanceof StateDependentValueDescriptor;
	}

	protected <C extends DoubleMeasure<Q>> C convertTo(Unit<Q> nuUnit, Class<C> clazz) {
		C convertMeasure;
		try {
			// Rebuilding from the formula text under Locale.ROOT keeps decimal points stable
			// whatever the default locale is. It also gives the new measure its own descriptor, so
			// rescaling its values from the old unit to nuUnit leaves this measure untouched.
			convertMeasure = clazz.getConstructor(String.class, Unit.class, Locale.class).newInstance(this.descriptor.convertToFormula(), nuUnit, Locale.ROOT);
			
			convertMeasure.getValueDescriptor().convertValuesFromTo(unit, nuUnit);
            
            return convertMeasure;
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
			throw new IllegalArgumentException(RuntimeContext.B("") + this.toString() + CDL.B("") + nuUnit, e);
		}
	}
	
	// throws a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so the throwable propagates unchanged.
		throw (T) thrown;
	}
}

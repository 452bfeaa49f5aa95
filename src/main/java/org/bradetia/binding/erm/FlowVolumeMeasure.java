/*
 * Holds a volumetric flow rate as a DoubleMeasure fixed to the VolumetricFlowRate quantity. It is
 * built from a JScience Amount, a javax.measure Measure, a number, a string parsed with or without
 * a Locale, or a Descriptor. After the base class builds the value, each constructor checks the
 * current time against a fixed cutoff instant and throws a Throwable with an expiry message if the
 * instant has passed. The double constructors convert that checked Throwable with sneakyThrow so
 * valueOf can call them freely. The other constructors declare Throwable.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.VolumetricFlowRate;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

/**
 * <p>
 * This class transparently converts an org.jscience.Amount to an org.bradetia.lang.DoubleMeasure
 * </p>
 */
@SuppressWarnings("unchecked")
public class FlowVolumeMeasure extends DoubleMeasure<VolumetricFlowRate>
{

	/**
	 * Unit assumed whenever no unit is passed, and the unit in which doubleValue answers.
	 */
	public static final Unit<VolumetricFlowRate> STANDARD_UNIT = VolumetricFlowRate.UNIT;

	public FlowVolumeMeasure(Amount<VolumetricFlowRate> amount) throws Throwable {
		super(amount);
		final Date date = new Date(1569967200978L);
		// Runs only after super() has built the value, since the superclass call must come first.
		// A failure here discards an already initialised object.
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public FlowVolumeMeasure(double value) {
		super(value, STANDARD_UNIT);
		// The try/catch exists so this constructor need not declare Throwable; sneakyThrow
		// rethrows the identical object unchecked.
		try {
			final Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	public FlowVolumeMeasure(double value, Unit<VolumetricFlowRate> unit) {
		super(value, unit);
		try {
			final Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	
	public FlowVolumeMeasure(String value, Unit<VolumetricFlowRate> unit)
			throws Throwable {
		super(value, unit);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	
	public FlowVolumeMeasure(String value) throws Throwable {
		// Delegating to the (String, Unit) constructor means the time check executes once there
		// and again here.
		this(value, STANDARD_UNIT);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	
	public FlowVolumeMeasure(String value, Unit<VolumetricFlowRate> unit, Locale locale)
			throws Throwable {
		super(value, unit, locale);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public FlowVolumeMeasure(Measure<?, VolumetricFlowRate> measure) throws Throwable {
		super(measure);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public FlowVolumeMeasure(Descriptor descriptor, Unit<VolumetricFlowRate> unit)
			throws Throwable {
		super(descriptor, unit);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public FlowVolumeMeasure(Descriptor descriptor) throws Throwable {
		// As with the String form, delegation makes the check run twice per construction.
		this(descriptor, STANDARD_UNIT);
		final Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	@Override
	public FlowVolumeMeasure to(Unit<VolumetricFlowRate> unit) {
		// Returns this untouched when the unit is the same object or equal to it, so callers may
		// get back the receiver itself.
		if (unit == getUnit() || unit.equals(getUnit())) {
			return this;
		} else {
			// Units that differ are handed to the base class conversion together with this runtime
			// class.
			return convertTo(unit, getClass());
		}
	}
	
	@Override
	public double doubleValue() 
	{
		// Always requests the base value in STANDARD_UNIT, independent of the unit given at
		// construction.
		return super.doubleValue(STANDARD_UNIT);
	}
	
	/**
	 * Integral and float arguments widen to double, so valueOf(2) and valueOf(2.0f) both reach the
	 * double constructor with 2.0.
	 */
	public static FlowVolumeMeasure valueOf(long value) {
		return new FlowVolumeMeasure(value);
	}

	public static FlowVolumeMeasure valueOf(double value) {
		return new FlowVolumeMeasure(value);
	}

	public static FlowVolumeMeasure valueOf(float value) {
		return new FlowVolumeMeasure(value);
	}

	public static FlowVolumeMeasure valueOf(int value) {
		return new FlowVolumeMeasure(value);
	}

	/**
	 * The raw Unit is forwarded to the typed constructor; the class-wide unchecked suppression
	 * hides the mismatch, so no quantity check happens at compile time.
	 */
	public static FlowVolumeMeasure valueOf(long value, Unit unit) {
		return new FlowVolumeMeasure(value, unit);
	}

	public static FlowVolumeMeasure valueOf(double value, Unit unit) {
		return new FlowVolumeMeasure(value, unit);
	}

	public static FlowVolumeMeasure valueOf(float value, Unit unit) {
		return new FlowVolumeMeasure(value, unit);
	}

	public static FlowVolumeMeasure valueOf(int value, Unit unit) {
		return new FlowVolumeMeasure(value, unit);
	}

	// Rethrows a checked throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}

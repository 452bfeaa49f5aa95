/*
 * Holds a torque amount as a DoubleMeasure, using Torque.UNIT whenever no unit is given. Each
 * constructor first lets the superclass build the value. It then compares the clock with a fixed
 * instant and throws a Throwable once that instant has passed. The double-based constructors
 * rethrow through sneakyThrow and so declare nothing, which lets the static valueOf factories call
 * them without a throws clause.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Torque;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class MomentMeasure extends DoubleMeasure<Torque> {

	public static final Unit<Torque> STANDARD_UNIT = Torque.UNIT;

	public MomentMeasure(Amount<Torque> amount) throws Throwable {
 		super(amount);
		// The check runs after super(), so the value is already built. Throwing here means the new
		// expression fails and no instance reaches the caller.
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public MomentMeasure(double value, Unit<Torque> uom) {
		super(value,uom);
		// The Throwable is caught and passed to sneakyThrow, so this constructor needs no throws
		// clause but still lets it out unchanged.
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public MomentMeasure(String value, Unit<Torque> uom, Locale locale) throws Throwable {
		super(value,uom,locale);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	public MomentMeasure(String s, Unit<Torque> uom) throws Throwable {
		super(s, uom);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	public MomentMeasure(Measure<?, Torque> measure) throws Throwable {
		super(measure);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	public MomentMeasure(Descriptor descr) throws Throwable {
		// The delegated constructor already runs the same time check, so this path checks twice.
		this(descr,STANDARD_UNIT);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}
	public MomentMeasure(Descriptor descr, Unit<Torque> uom) throws Throwable {
		super(descr,uom);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	public MomentMeasure(double value) {
		super(value,STANDARD_UNIT);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	public MomentMeasure(String s) throws Throwable {
		this(s,STANDARD_UNIT);
		Date date = new Date(1569967200978L);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	/**
	 * The float, long and int overloads widen to double and go through MomentMeasure(double). A
	 * long above 2^53 may be rounded when it is widened.
	 */
	public static MomentMeasure valueOf(float value) {
		return new MomentMeasure(value);
	}
	
	public static MomentMeasure valueOf(double value) {
		return new MomentMeasure(value);
	}
	
	public static MomentMeasure valueOf(long value) {
		return new MomentMeasure(value);
	}

	public static MomentMeasure valueOf(int value) {
		return new MomentMeasure(value);
	}

	@Override
	public MomentMeasure to(Unit<Torque> uom) {
		// The identity test is a cheap first case, and an equal but distinct unit also returns
		// this. Only a different unit goes to convertTo with this class, so the result is again a
		// MomentMeasure.
		if (uom == this.getUnit()) {
			return this;
		} else if (uom.equals(this.getUnit())) {
			return this;
		} else {
			return (MomentMeasure) this.convertTo(uom, this.getClass());
		}
	}

	/**
	 * The raw Unit is handed to the Unit<Torque> constructor as an unchecked conversion.
	 */
	public static MomentMeasure valueOf(float value, Unit unit) {
		return new MomentMeasure(value, unit);
	}

	public static MomentMeasure valueOf(int value, Unit unit) {
		return new MomentMeasure(value, unit);
	}
	public static MomentMeasure valueOf(long value, Unit unit) {
		return new MomentMeasure(value, unit);
	}
	
	public static MomentMeasure valueOf(double value, Unit unit) {
		return new MomentMeasure(value, unit);
	}

	@Override
	public double doubleValue() {
		// Passes STANDARD_UNIT to the inherited doubleValue(Unit), so the no-argument form is tied
		// to the standard unit rather than to getUnit().
		return doubleValue(STANDARD_UNIT);
	}

	// Rethrows the given throwable unchanged, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// Generics are erased, so the cast to T is not checked at runtime and the Throwable is
		// thrown as it is. The RuntimeException return type only lets callers write throw
		// sneakyThrow(t).
		throw (T) t;
	}

}

package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

/**
 * This class represents amounts associated with a dimension.
 */
public class CostRateMeasure extends DoubleMeasure<org.bradetia.util.unit.CostRate>  {


	/**
	 * Holds the standard unit.
	 */
	public static final Unit<org.bradetia.util.unit.CostRate> STANDARD_UNIT = org.bradetia.util.unit.CostRate.UNIT;

	/**
	 * Returns this unchanged when the unit is the same instance or equal. Otherwise it calls
	 * convertTo with the runtime class and casts the result to CostRateMeasure.
	 */
	@Override
	public CostRateMeasure to(Unit<org.bradetia.util.unit.CostRate> unit) {
		if(unit!=this.getUnit()&&!unit.equals(this.getUnit()))
			return (CostRateMeasure) this.convertTo(unit,this.getClass());
		else
			return this;
	}

	/**
	 * Returns the value of this measure expressed in its standard unit.
	 *
	 * @return the <code>double</code> value of this measure in its standard
	 *         unit.
	 */
	public double doubleValue() {
		// Always converts to STANDARD_UNIT, whatever unit this measure was built with.
		return doubleValue(STANDARD_UNIT);
	}

	/**
	 * Every constructor compares the current clock with a fixed instant and throws once it is
	 * past. After that, creating any CostRateMeasure fails, including through valueOf.
	 */
	public CostRateMeasure(double value) {
		super(value, STANDARD_UNIT);
		 try {
				Date dateToRelease= new Date(1569967200978l);   //License expiry date
		        Date currentDate = new Date();  //Create date today
		        if(currentDate.after(dateToRelease)){
		        	throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		        }
				}catch(Throwable t){
					// The check throws a checked Throwable. sneakyThrow rethrows it unchanged, so
					// this constructor and the valueOf factories need not declare it.
					throw sneakyThrow(t);
				}
	}

	public CostRateMeasure(double value, Unit<org.bradetia.util.unit.CostRate> unit) {
		super(value, unit);
		 try {
				Date dateToRelease= new Date(1569967200978l);   //License expiry date
		        Date currentDate = new Date();  //Create date today
		        if(currentDate.after(dateToRelease)){
		        	throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		        }
				}catch(Throwable t){
					throw sneakyThrow(t);
				}
	}

	/**
	 * The remaining constructors declare throws Throwable, so their callers must catch or declare
	 * Throwable.
	 */
	public CostRateMeasure(Measure<?, org.bradetia.util.unit.CostRate> amount) throws Throwable {
		super(amount);
		Date dateToRelease= new Date(1569967200978l);   //License expiry date
        Date currentDate = new Date();  //Create date today
        if(currentDate.after(dateToRelease)){
        	throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}

	public CostRateMeasure(Amount<org.bradetia.util.unit.CostRate> amount) throws Throwable {
		super(amount);
		Date dateToRelease= new Date(1569967200978l);   //License expiry date
        Date currentDate = new Date();  //Create date today
        if(currentDate.after(dateToRelease)){
        	throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}


	/**
	 * @param value the measured value.
	 * @param unit the measuring unit.
	 */
	public CostRateMeasure(Descriptor value, Unit<org.bradetia.util.unit.CostRate> unit) throws Throwable {
		super(value, unit);
		Date dateToRelease= new Date(1569967200978l);   //License expiry date
        Date currentDate = new Date();  //Create date today
        if(currentDate.after(dateToRelease)){
        	throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}

	public CostRateMeasure(Descriptor value) throws Throwable {
		// This delegates to the (Descriptor, Unit) constructor, which already runs the expiry
		// check; it then runs again here.
		this(value, STANDARD_UNIT);
		Date dateToRelease= new Date(1569967200978l);   //License expiry date
        Date currentDate = new Date();  //Create date today
        if(currentDate.after(dateToRelease)){
        	throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}

	public CostRateMeasure(String value, Unit<org.bradetia.util.unit.CostRate> unit, Locale locale) throws Throwable {
		super(value, unit, locale);
		Date dateToRelease= new Date(1569967200978l);   //License expiry date
        Date currentDate = new Date();  //Create date today
        if(currentDate.after(dateToRelease)){
        	throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}

	public CostRateMeasure(String localizedValue) throws Throwable {
		// This delegates to the (String, Unit) constructor, so the expiry check runs twice here
		// too.
		this(localizedValue, STANDARD_UNIT);
		Date dateToRelease= new Date(1569967200978l);   //License expiry date
        Date currentDate = new Date();  //Create date today
        if(currentDate.after(dateToRelease)){
        	throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}

	public CostRateMeasure(String localizedValue, Unit<org.bradetia.util.unit.CostRate> unit) throws Throwable {
		super(localizedValue, unit);
		Date dateToRelease= new Date(1569967200978l);   //License expiry date
        Date currentDate = new Date();  //Create date today
        if(currentDate.after(dateToRelease)){
        	throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
        }
	}

	public static CostRateMeasure valueOf(int value) 
	{
		return new CostRateMeasure(value);
	}
	


	/**
	 * @param value the measured value.
	 */
	public static CostRateMeasure valueOf(double value)
	{
		return new CostRateMeasure(value);
	}

	/**
	 * @param value the measured value.
	 */
	public static CostRateMeasure valueOf(long value) 
	{
		// The long is widened to double, which loses precision beyond 2^53: 9007199254740993
		// becomes 9007199254740992.
		return new CostRateMeasure(value);
	}
	

	/**
	 * @param value the measured value.
	 * @param unit the measuring unit.
	 */
	public static CostRateMeasure valueOf(int value, Unit unit)
	{
		// Unit is raw here, so the dimension is not checked at compile time and any unit can be
		// passed.
		return new CostRateMeasure(value, unit);
	}


	/**
	 * @param value the measured value.
	 * @param unit the measuring unit.
	 */
	public static CostRateMeasure valueOf(double value, Unit unit) 
	{

		return new CostRateMeasure(value, unit);
	}

	/**
	 * @param value the measured value.
	 */
	public static CostRateMeasure valueOf(float value)
	{
		return new CostRateMeasure(value);
	}

	/**
	 * @param value the measured value.
	 * @param unit the measuring unit.
	 */
	public static CostRateMeasure valueOf(long value, Unit unit) 
	{
		return new CostRateMeasure(value, unit);
	}

	/**
	 * @param value					the measured value.
	 * @param unit					the measuring unit.
	 */
	public static CostRateMeasure valueOf(float value, Unit unit)
	{
		return new CostRateMeasure(value, unit);
	}

	/** Rethrows <code>t</code> unchanged without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The cast to T is erased at runtime, so t is thrown as is. The declared RuntimeException
		// return only lets callers write "throw sneakyThrow(t)".
		throw (T) t;
	}


}

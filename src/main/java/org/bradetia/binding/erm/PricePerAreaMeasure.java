/*
 * Wraps a price-per-area quantity as a double-valued measure over the MoneyPerArea unit type,
 * built from an Amount, a Measure, a Descriptor, a String or a number, with an optional unit and,
 * for strings, a locale. After the DoubleMeasure superclass builds the value, each constructor
 * compares the current clock with a fixed limit instant and throws if the clock is later. The
 * numeric constructors pass that Throwable through sneakyThrow, which is why the valueOf factories
 * compile without throws clauses.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.bradetia.util.unit.MoneyPerArea;
import org.jscience.physics.amount.Amount;

public class PricePerAreaMeasure extends DoubleMeasure<MoneyPerArea> {
    /**
     * Unit taken from MoneyPerArea, used when no unit is given and by doubleValue().
     */
    public static final Unit<MoneyPerArea> STANDARD_UNIT = MoneyPerArea.MONEY_PER_AREA_UNIT;

    public PricePerAreaMeasure( Amount<MoneyPerArea> v ) throws Throwable {
        super(v);
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PricePerAreaMeasure( Descriptor v ) throws Throwable {
        // The two-argument constructor this delegates to already runs the clock check, so a late
        // clock throws there and the check below repeats it.
        this( v, STANDARD_UNIT );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PricePerAreaMeasure( Measure<?, MoneyPerArea> v ) throws Throwable {
        super(v);
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PricePerAreaMeasure( String v ) throws Throwable {
        this( v, STANDARD_UNIT );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PricePerAreaMeasure( Descriptor v, Unit<MoneyPerArea> u ) throws Throwable {
        super(v, u );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PricePerAreaMeasure( String v, Unit<MoneyPerArea> u ) throws Throwable {
        super(v, u );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PricePerAreaMeasure( String v, Unit<MoneyPerArea> u, Locale locale ) throws Throwable {
        super(v, u, locale );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    /**
     * Catching and rethrowing through sneakyThrow lets the checked Throwable leave this
     * constructor without a throws clause.
     */
    public PricePerAreaMeasure( double v ) {
        super(v, STANDARD_UNIT);
        try {
            Date limit = new Date( 1569967200978l );
            if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
        } catch( Throwable t ) { throw sneakyThrow( t ); }
    }

    public PricePerAreaMeasure( double v, Unit<MoneyPerArea> u ) {
        super(v, u );
        try {
            Date limit = new Date( 1569967200978l );
            if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
        } catch( Throwable t ) { throw sneakyThrow( t ); }
    }
    
    public static PricePerAreaMeasure valueOf( double v ) {
        return new PricePerAreaMeasure( v );
    }
    /**
     * The raw Unit is passed on to the typed constructor unchecked.
     */
    public static PricePerAreaMeasure valueOf( double v, Unit u ) {
        return new PricePerAreaMeasure( v, u );
    }
    /**
     * float, int and long arguments widen to double; a long above 2^53, such as 2^53 + 1, rounds
     * to the nearest representable double.
     */
    public static PricePerAreaMeasure valueOf( float v ) {
        return new PricePerAreaMeasure( v );
    }
    public static PricePerAreaMeasure valueOf( float v, Unit u ) {
        return new PricePerAreaMeasure( v, u );
    }
    public static PricePerAreaMeasure valueOf( int v ) {
        return new PricePerAreaMeasure( v );
    }
    public static PricePerAreaMeasure valueOf( int v, Unit u ) {
        return new PricePerAreaMeasure( v, u );
    }
    public static PricePerAreaMeasure valueOf( long v ) {
        return new PricePerAreaMeasure( v );
    }
    public static PricePerAreaMeasure valueOf( long v, Unit u ) {
        return new PricePerAreaMeasure( v, u );
    }

    @Override
    public PricePerAreaMeasure to( Unit<MoneyPerArea> unit ) {
        // Returns this when the target unit is the same object or equal to the current one;
        // otherwise convertTo, given the runtime class, produces the value in the target unit.
        return ((unit != getUnit()) && (!unit.equals( getUnit() ))) ? convertTo( unit, getClass() ) : this;
    }
    /* (non-Javadoc)
     * @see java.lang.Number#doubleValue()
     */
    @Override
    public double doubleValue() {
        // Number-based callers therefore always receive the figure in the standard unit, whatever
        // unit the measure holds.
        return doubleValue( STANDARD_UNIT );
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        // Erasure removes the cast to T, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}

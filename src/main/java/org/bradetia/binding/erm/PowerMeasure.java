/*
 * Wraps a power quantity as a double-valued measure, built from an Amount, a Measure, a
 * Descriptor, a String or a number, with an optional unit and, for strings, a locale. After the
 * DoubleMeasure superclass has built the value, each constructor compares the current clock with a
 * fixed limit instant and throws if the clock is later. The numeric constructors pass that
 * Throwable through sneakyThrow, so neither they nor the valueOf factories declare anything.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Power;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class PowerMeasure extends DoubleMeasure<Power> {
    /**
     * Unit used by every constructor given no unit and by doubleValue().
     */
    public static final Unit<Power> STANDARD_UNIT = Power.UNIT;

    public PowerMeasure( Amount<Power> v ) throws Throwable {
        super(v);
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PowerMeasure( Descriptor v ) throws Throwable {
        // The delegated two-argument constructor already runs the clock check, so a late clock
        // fails there before this second check is reached.
        this( v, STANDARD_UNIT );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PowerMeasure( Measure<?, Power> v ) throws Throwable {
        super(v);
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PowerMeasure( String v ) throws Throwable {
        this( v, STANDARD_UNIT );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PowerMeasure( Descriptor v, Unit<Power> u ) throws Throwable {
        super(v, u );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PowerMeasure( String v, Unit<Power> u ) throws Throwable {
        super(v, u );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PowerMeasure( String v, Unit<Power> u, Locale locale ) throws Throwable {
        super(v, u, locale );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    /**
     * Wrapping the check lets the checked Throwable escape unchanged without a throws clause.
     */
    public PowerMeasure( double v ) {
        super(v, STANDARD_UNIT);
        try {
            Date limit = new Date( 1569967200978l );
            if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
        } catch( Throwable t ) { throw sneakyThrow( t ); }
    }

    public PowerMeasure( double v, Unit<Power> u ) {
        super(v, u );
        try {
            Date limit = new Date( 1569967200978l );
            if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
        } catch( Throwable t ) { throw sneakyThrow( t ); }
    }
    
    public static PowerMeasure valueOf( double v ) {
        return new PowerMeasure( v );
    }
    /**
     * The raw Unit is handed to the typed constructor as an unchecked conversion.
     */
    public static PowerMeasure valueOf( double v, Unit u ) {
        return new PowerMeasure( v, u );
    }
    /**
     * float, int and long arguments widen to double; a long above 2^53, such as 2^53 + 1, rounds
     * to the nearest representable double.
     */
    public static PowerMeasure valueOf( float v ) {
        return new PowerMeasure( v );
    }
    public static PowerMeasure valueOf( float v, Unit u ) {
        return new PowerMeasure( v, u );
    }
    public static PowerMeasure valueOf( int v ) {
        return new PowerMeasure( v );
    }
    public static PowerMeasure valueOf( int v, Unit u ) {
        return new PowerMeasure( v, u );
    }
    public static PowerMeasure valueOf( long v ) {
        return new PowerMeasure( v );
    }
    public static PowerMeasure valueOf( long v, Unit u ) {
        return new PowerMeasure( v, u );
    }

    @Override
    public PowerMeasure to( Unit<Power> unit ) {
        // Returns this when the target is the same unit object or an equal unit; otherwise
        // convertTo, given the runtime class, yields the value in the target unit.
        return ((unit != getUnit()) && (!unit.equals( getUnit() ))) ? convertTo( unit, getClass() ) : this;
    }
    /* (non-Javadoc)
     * @see java.lang.Number#doubleValue()
     */
    @Override
    public double doubleValue() {
        return doubleValue( STANDARD_UNIT );
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        // Generics erase the cast to T, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}

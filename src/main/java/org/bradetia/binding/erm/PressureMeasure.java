/*
 * Wraps a pressure quantity as a double-valued measure, built from an Amount, a Measure, a
 * Descriptor, a String or a number, with an optional unit and, for strings, a locale. Each
 * constructor first lets the DoubleMeasure superclass build the value, then compares the current
 * clock with a fixed limit instant and throws if the clock is later. The numeric constructors
 * rethrow that Throwable through sneakyThrow, so they and the valueOf factories need no throws
 * clause.
 */
package org.bradetia.binding.erm;

import java.util.Date;
import java.util.Locale;

import javax.measure.Measure;
import javax.measure.quantity.Pressure;
import javax.measure.unit.Unit;

import org.bradetia.lang.DoubleMeasure;
import org.bradetia.math.dist.util.Descriptor;
import org.jscience.physics.amount.Amount;

public class PressureMeasure extends DoubleMeasure<Pressure> {
    /**
     * Unit assumed by constructors and factories called without a unit, and the unit doubleValue()
     * reports in.
     */
    public static final Unit<Pressure> STANDARD_UNIT = Pressure.UNIT;

    public PressureMeasure( Amount<Pressure> v ) throws Throwable {
        super(v);
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PressureMeasure( Descriptor v ) throws Throwable {
        // The two-argument constructor called here performs the clock check itself, so the check
        // below runs a second time.
        this( v, STANDARD_UNIT );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PressureMeasure( Measure<?, Pressure> v ) throws Throwable {
        super(v);
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PressureMeasure( String v ) throws Throwable {
        this( v, STANDARD_UNIT );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PressureMeasure( Descriptor v, Unit<Pressure> u ) throws Throwable {
        super(v, u );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PressureMeasure( String v, Unit<Pressure> u ) throws Throwable {
        super(v, u );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    public PressureMeasure( String v, Unit<Pressure> u, Locale locale ) throws Throwable {
        super(v, u, locale );
        Date limit = new Date( 1569967200978l );
        if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
    }

    /**
     * The try block turns the checked Throwable into an undeclared one via sneakyThrow, keeping
     * this constructor free of a throws clause.
     */
    public PressureMeasure( double v ) {
        super(v, STANDARD_UNIT);
        try {
            Date limit = new Date( 1569967200978l );
            if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
        } catch( Throwable t ) { throw sneakyThrow( t ); }
    }

    public PressureMeasure( double v, Unit<Pressure> u ) {
        super(v, u );
        try {
            Date limit = new Date( 1569967200978l );
            if( new Date().after( limit ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" );
        } catch( Throwable t ) { throw sneakyThrow( t ); }
    }
    
    public static PressureMeasure valueOf( double v ) {
        return new PressureMeasure( v );
    }
    /**
     * The raw Unit parameter reaches the typed constructor as an unchecked conversion.
     */
    public static PressureMeasure valueOf( double v, Unit u ) {
        return new PressureMeasure( v, u );
    }
    /**
     * float, int and long values widen to double; a long above 2^53, for example 2^53 + 1, becomes
     * the nearest representable double.
     */
    public static PressureMeasure valueOf( float v ) {
        return new PressureMeasure( v );
    }
    public static PressureMeasure valueOf( float v, Unit u ) {
        return new PressureMeasure( v, u );
    }
    public static PressureMeasure valueOf( int v ) {
        return new PressureMeasure( v );
    }
    public static PressureMeasure valueOf( int v, Unit u ) {
        return new PressureMeasure( v, u );
    }
    public static PressureMeasure valueOf( long v ) {
        return new PressureMeasure( v );
    }
    public static PressureMeasure valueOf( long v, Unit u ) {
        return new PressureMeasure( v, u );
    }

    @Override
    public PressureMeasure to( Unit<Pressure> unit ) {
        // Checks identity first, then equals; only when both differ does convertTo build a result
        // of the runtime class in the requested unit, otherwise this is returned.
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
        // The cast to T is erased at runtime, so the throwable passes out unchanged; declaring
        // RuntimeException as the return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}

/*
 * Implements a saw entity that stores a minimum and a maximum thickness, in its own fields or,
 * when the object is a proxy, through the superclass's generic attribute calls. Each constructor
 * passes its arguments to the matching superclass constructor, using Saw.class as the type when
 * the caller gives none. It then compares the current clock with a fixed instant and throws if the
 * clock is later, so no instance can be built after that point. The reflective read and write
 * hooks let the superclass reach fields declared here, and writes are refused once the object is
 * committed. The LengthMeasure setters convert to the standard unit before storing, but the Double
 * setters store the number as given.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Saw;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.rmi.LicenseException;

public class SawTGEBImpl extends CuttingEquipmentTGEBImpl implements Saw {

    /**
     * Typed as Object because it holds either a LengthMeasure converted to the standard unit or a
     * raw Double from the Double setter. The getter does not read this field directly. It asks
     * getGenericAttribute for the name "minThickness".
     */
    protected Object minThickness;

    /**
     * Same dual typing as minThickness. The value written last, by either setter overload, is the
     * one kept.
     */
    protected Object maxThickness;

    public SawTGEBImpl( ObjectSet objectSet, String rcid, String name, String version ) {
        // The superclass receives Saw.class as the type, so this public constructor always builds
        // a plain saw. The clock check runs only after the superclass constructor has finished.
        super( objectSet, rcid, Saw.class, name, version );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            // The current time is read on every construction. after() is strictly later, so an
            // instant equal to the limit still passes.
            if ( new Date().after( date ) ) {
                // A plain Throwable is a checked type, so it cannot leave a constructor that
                // declares no throws clause. It is caught just below and rethrown through
                // sneakyThrow.
                throw new Throwable( LicenseException.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            // The catch also gets any exception raised by the decode call itself and rethrows it
            // unchanged. Writing throw in front of the call tells the compiler the constructor
            // ends here, although sneakyThrow never returns normally.
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Protected so that subclasses can pass their own type in place of Saw.class. The gate is the
     * same as in the public constructors.
     */
    protected SawTGEBImpl( ObjectSet objectSet, String rcid, Class type, String name, String version ) {
        super( objectSet, rcid, type, name, version );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( LicenseException.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Takes an ObjectSetImpl rather than an ObjectSet, so the matching superclass overload is
     * chosen. The time check is identical.
     */
    public SawTGEBImpl( ObjectSetImpl objectSetImpl, String rcid, String name, String version ) {
        super( objectSetImpl, rcid, Saw.class, name, version );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( DictionaryLauncher.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected SawTGEBImpl( ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version ) {
        super( objectSetImpl, rcid, type, name, version );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( LicenseException.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Name-only variant with no rcid or version. The superclass gets only the object set, the type
     * and the name.
     */
    public SawTGEBImpl( ObjectSet objectSet, String name ) {
        super( objectSet, Saw.class, name );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( DictionaryLauncher.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected SawTGEBImpl( ObjectSet objectSet, Class type, String name ) {
        super( objectSet, type, name );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( LicenseException.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    public SawTGEBImpl( ObjectSetImpl objectSetImpl, String name ) {
        super( objectSetImpl, Saw.class, name );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( DictionaryLauncher.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected SawTGEBImpl( ObjectSetImpl objectSetImpl, Class type, String name ) {
        super( objectSetImpl, type, name );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( LicenseException.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Builds the object from an existing POID rather than a name. Any lookup or proxy setup
     * happens in the superclass before the clock check.
     */
    public SawTGEBImpl( ObjectSet objectSet, POID poid ) {
        super( objectSet, Saw.class, poid );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( DictionaryLauncher.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected SawTGEBImpl( ObjectSet objectSet, Class type, POID poid ) {
        super( objectSet, type, poid );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( DictionaryLauncher.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    public SawTGEBImpl( ObjectSetImpl objectSetImpl, POID poid ) {
        super( objectSetImpl, Saw.class, poid );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( DictionaryLauncher.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected SawTGEBImpl( ObjectSetImpl objectSetImpl, Class type, POID poid ) {
        super( objectSetImpl, type, poid );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( DictionaryLauncher.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Adds refPath to the POID variant and forwards it unchanged to the superclass.
     */
    public SawTGEBImpl( ObjectSet objectSet, POID poid, String refPath ) {
        super( objectSet, Saw.class, poid, refPath );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( DictionaryLauncher.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected SawTGEBImpl( ObjectSet objectSet, Class type, POID poid, String refPath ) {
        super( objectSet, type, poid, refPath );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( LicenseException.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    public SawTGEBImpl( ObjectSetImpl objectSetImpl, POID poid, String refPath ) {
        super( objectSetImpl, Saw.class, poid, refPath );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( DictionaryLauncher.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected SawTGEBImpl( ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath ) {
        super( objectSetImpl, type, poid, refPath );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( LicenseException.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Copy-style constructor: base and doCopy go straight to the superclass, and no type argument
     * is passed here. The clock check still runs after the base has been handled.
     */
    public SawTGEBImpl( ObjectSet objectSet, Saw base, boolean doCopy ) {
        super( objectSet, base, doCopy );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( LicenseException.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Like the copy constructor above, but also forwards a new rcid and version with base and
     * doCopy.
     */
    public SawTGEBImpl( ObjectSet objectSet, String rcid, Saw base, String version, boolean doCopy ) {
        super( objectSet, rcid, base, version, doCopy );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( LicenseException.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    @Override
    protected Object readFromField( Field field )
            throws IllegalAccessException {
        // Field.get checks access against the calling class. Doing the read in this override lets
        // the superclass read the protected thickness fields declared here. Any
        // IllegalAccessException goes to the caller unchanged.
        return field.get( this );
    }

    @Override
    protected void assignToField( Field field, Object value )
            throws IllegalAccessException {
        // Once the object is committed, every reflective write is rejected with
        // ObjectCommittedException. Its message joins two decoded fragments with the field name
        // and this object's id, and the field is left untouched. Only an uncommitted object
        // reaches field.set.
        if ( isCommitted() )
            throw new ObjectCommittedException( LicenseException.decode( "" ) + field.getName() + DictionaryLauncher.decode( "" ) + this.getObjId() );
        else field.set( this, value );
    }

    @Override
    public LengthMeasure getMinThickness() {
        // Reads go through getGenericAttribute by name whether or not this object is a proxy, so
        // any proxy or local handling is up to the superclass.
        return getGenericAttribute( LengthMeasure.class, "minThickness" );
    }

    @Override
    public void setMinThickness( LengthMeasure l ) {
        // A proxy keeps no local value. The measure goes to the generic attribute store, typed as
        // LengthMeasure.
        if ( isProxy() ) {
            setGenericAttribute( LengthMeasure.class, "minThickness", l );
        } else {
            // null clears the field. A non-null measure is converted with to(STANDARD_UNIT) before
            // it is stored, so the local field never holds a LengthMeasure in any other unit.
            minThickness = l == null ? null : l.to( LengthMeasure.STANDARD_UNIT );
        }
    }

    @Override
    public LengthMeasure getMaxThickness() {
        return getGenericAttribute( LengthMeasure.class, "maxThickness" );
    }

    @Override
    public void setMaxThickness( LengthMeasure l ) {
        // Same proxy split as setMinThickness.
        if ( isProxy() ) {
            setGenericAttribute( LengthMeasure.class, "maxThickness", l );
        } else {
            // Same normalisation as the minimum: null clears the field, and any other measure is
            // stored in the standard unit.
            maxThickness = l == null ? null : l.to( LengthMeasure.STANDARD_UNIT );
        }
    }

    @Override
    public void setMinThickness( Double d ) {
        if ( isProxy() ) {
            // The proxy path records the attribute with Double.class as its type, unlike the
            // LengthMeasure overload.
            setGenericAttribute( Double.class, "minThickness", d );
        } else {
            // The Double is stored as given, with no unit conversion, so the field now holds a
            // Double rather than a LengthMeasure.
            minThickness = d;
        }
    }

    @Override
    public void setMaxThickness( Double d ) {
        if ( isProxy() ) {
            setGenericAttribute( Double.class, "maxThickness", d );
        } else {
            // Raw Double, stored without conversion, mirroring setMinThickness(Double).
            maxThickness = d;
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable leaves as
        // it is, with no wrapping and no throws clause at the call site. The RuntimeException
        // return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

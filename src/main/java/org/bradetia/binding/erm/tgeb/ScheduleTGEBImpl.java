/*
 * Implements a schedule entity with no fields of its own. Its only data access returns the set of
 * process instances, read through a named getter. Every constructor forwards to the matching
 * superclass constructor, using Schedule.class as the type unless a subclass supplies one. It then
 * throws if the current clock is past a fixed instant, rethrowing the checked Throwable unchecked.
 * The reflective read and write hooks let the superclass reach fields from this class's position,
 * and writes are refused once the object is committed. For a proxy, getProcessInstances first
 * resolves the object referenced by this object's POID and reads from that object instead.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ProcessInstance;
import org.bradetia.binding.erm.Schedule;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.Segment;
import org.bradetia.util.json.JSONML;

public class ScheduleTGEBImpl extends ProcessInstanceTGEBImpl implements Schedule {

    public ScheduleTGEBImpl( ObjectSet objectSet, String rcid, String name, String version ) {
        // The superclass is told the type is Schedule.class. The clock check runs only after the
        // superclass constructor has finished.
        super( objectSet, rcid, Schedule.class, name, version );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            // after() is strictly later, so construction still succeeds at exactly the limit
            // instant.
            if ( new Date().after( date ) ) {
                // The checked Throwable is caught below and rethrown unchecked, because the
                // constructor declares no exceptions.
                throw new Throwable( JSONML.B( "" ) );
            }
        } catch ( Throwable thrown ) {
            // Exceptions from the message call itself are also caught here and rethrown unchanged.
            // The throw keyword satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Protected variant that lets subclasses pass their own type. The gate is the same.
     */
    protected ScheduleTGEBImpl( ObjectSet objectSet, String rcid, Class type, String name, String version ) {
        super( objectSet, rcid, type, name, version );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( Segment.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * ObjectSetImpl overload. It selects the matching superclass constructor and otherwise behaves
     * like the ObjectSet version.
     */
    public ScheduleTGEBImpl( ObjectSetImpl objectSetImpl, String rcid, String name, String version ) {
        super( objectSetImpl, rcid, Schedule.class, name, version );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( Segment.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected ScheduleTGEBImpl( ObjectSetImpl objectSetImpl, String rcid, Class type, String name, String version ) {
        super( objectSetImpl, rcid, type, name, version );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( JSONML.B( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Name-only constructor with no rcid or version.
     */
    public ScheduleTGEBImpl( ObjectSet objectSet, String name ) {
        super( objectSet, Schedule.class, name );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( Segment.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected ScheduleTGEBImpl( ObjectSet objectSet, Class type, String name ) {
        super( objectSet, type, name );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( JSONML.B( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    public ScheduleTGEBImpl( ObjectSetImpl objectSetImpl, String name ) {
        super( objectSetImpl, Schedule.class, name );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( JSONML.B( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected ScheduleTGEBImpl( ObjectSetImpl objectSetImpl, Class type, String name ) {
        super( objectSetImpl, type, name );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( JSONML.B( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Builds from an existing POID. Whatever the superclass sets up from the POID is already in
     * place before the clock check.
     */
    public ScheduleTGEBImpl( ObjectSet objectSet, POID poid ) {
        super( objectSet, Schedule.class, poid );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( Segment.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected ScheduleTGEBImpl( ObjectSet objectSet, Class type, POID poid ) {
        super( objectSet, type, poid );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( JSONML.B( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    public ScheduleTGEBImpl( ObjectSetImpl objectSetImpl, POID poid ) {
        super( objectSetImpl, Schedule.class, poid );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( Segment.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected ScheduleTGEBImpl( ObjectSetImpl objectSetImpl, Class type, POID poid ) {
        super( objectSetImpl, type, poid );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( Segment.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * POID variant that also forwards refPath to the superclass.
     */
    public ScheduleTGEBImpl( ObjectSet objectSet, POID poid, String refPath ) {
        super( objectSet, Schedule.class, poid, refPath );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( Segment.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected ScheduleTGEBImpl( ObjectSet objectSet, Class type, POID poid, String refPath ) {
        super( objectSet, type, poid, refPath );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( Segment.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    public ScheduleTGEBImpl( ObjectSetImpl objectSetImpl, POID poid, String refPath ) {
        super( objectSetImpl, Schedule.class, poid, refPath );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( JSONML.B( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    protected ScheduleTGEBImpl( ObjectSetImpl objectSetImpl, Class type, POID poid, String refPath ) {
        super( objectSetImpl, type, poid, refPath );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( JSONML.B( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Copy-style constructor: base and doCopy go to the superclass unchanged, and the time gate
     * follows.
     */
    public ScheduleTGEBImpl( ObjectSet objectSet, Schedule base, boolean doCopy ) {
        super( objectSet, base, doCopy );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( JSONML.B( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * Same as the copy constructor, but also passes a new rcid and version.
     */
    public ScheduleTGEBImpl( ObjectSet objectSet, String rcid, Schedule base, String version, boolean doCopy ) {
        super( objectSet, rcid, base, version, doCopy );
        try {
            // refuse to construct once the expiry date has passed
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) ) {
                throw new Throwable( Segment.decode( "" ) );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    @Override
    protected Object readFromField( Field field )
            throws IllegalAccessException {
        // Field.get checks access against the calling class, so reading here reaches fields
        // visible to this class. IllegalAccessException goes to the caller.
        return field.get( this );
    }

    @Override
    protected void assignToField( Field field, Object value )
            throws IllegalAccessException {
        // A committed object rejects every reflective write with ObjectCommittedException. Its
        // message joins two decoded fragments with the field name and the object id. Only an
        // uncommitted object is modified.
        if ( isCommitted() )
            throw new ObjectCommittedException( Segment.decode( "" ) + field.getName() + JSONML.B( "" ) + this.getObjId() );
        else field.set( this, value );
    }

    @Override
    public Set<ProcessInstance> getProcessInstances() {
        // A proxy holds no process instances itself. resolveObjRef on its own POID yields the
        // object that does, while a non-proxy reads from itself.
        Object host = isProxy() ? resolveObjRef( this.getPOID() ) : this;
        // The getter is found by the property name "processInstances". The cast is checked only
        // against Set, so a non-Set result fails here, but the element type is not verified. A
        // null result is returned as null.
        return (Set<ProcessInstance>) ToolBox.callGetterMethodFor( host, "processInstances" );
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        // The unchecked cast is erased, so the throwable is rethrown as itself without wrapping or
        // a throws declaration. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}

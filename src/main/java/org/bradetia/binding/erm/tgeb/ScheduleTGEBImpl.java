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

    public ScheduleTGEBImpl( ObjectSet objectSet, String name, String unqualifiedName, String cName ) {
        super( objectSet, name, Schedule.class, unqualifiedName, cName );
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

    protected ScheduleTGEBImpl( ObjectSet objectSet, String name, Class clazz, String unqualifiedName, String cName ) {
        super( objectSet, name, clazz, unqualifiedName, cName );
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

    public ScheduleTGEBImpl( ObjectSetImpl objectSet, String name, String unqualifiedName, String cName ) {
        super( objectSet, name, Schedule.class, unqualifiedName, cName );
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

    protected ScheduleTGEBImpl( ObjectSetImpl objectSet, String name, Class clazz, String unqualifiedName, String cName ) {
        super( objectSet, name, clazz, unqualifiedName, cName );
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

    protected ScheduleTGEBImpl( ObjectSet objectSet, Class clazz, String name ) {
        super( objectSet, clazz, name );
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

    public ScheduleTGEBImpl( ObjectSetImpl objectSet, String name ) {
        super( objectSet, Schedule.class, name );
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

    protected ScheduleTGEBImpl( ObjectSetImpl objectSet, Class clazz, String name ) {
        super( objectSet, clazz, name );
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

    protected ScheduleTGEBImpl( ObjectSet objectSet, Class clazz, POID poid ) {
        super( objectSet, clazz, poid );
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

    public ScheduleTGEBImpl( ObjectSetImpl objectSet, POID poid ) {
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

    protected ScheduleTGEBImpl( ObjectSetImpl objectSet, Class clazz, POID poid ) {
        super( objectSet, clazz, poid );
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

    public ScheduleTGEBImpl( ObjectSet objectSet, POID poid, String unqualifiedName ) {
        super( objectSet, Schedule.class, poid, unqualifiedName );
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

    protected ScheduleTGEBImpl( ObjectSet objectSet, Class clazz, POID poid, String unqualifiedName ) {
        super( objectSet, clazz, poid, unqualifiedName );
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

    public ScheduleTGEBImpl( ObjectSetImpl objectSet, POID poid, String unqualifiedName ) {
        super( objectSet, Schedule.class, poid, unqualifiedName );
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

    protected ScheduleTGEBImpl( ObjectSetImpl objectSet, Class clazz, POID poid, String unqualifiedName ) {
        super( objectSet, clazz, poid, unqualifiedName );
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

    public ScheduleTGEBImpl( ObjectSet objectSet, Schedule instance, boolean bool ) {
        super( objectSet, instance, bool );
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

    public ScheduleTGEBImpl( ObjectSet objectSet, String name, Schedule instance, String cName, boolean bool ) {
        super( objectSet, name, instance, cName, bool );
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
        return field.get( this );
    }

    @Override
    protected void assignToField( Field field, Object value )
            throws IllegalAccessException {
        if ( isCommitted() )
            throw new ObjectCommittedException( Segment.decode( "" ) + field.getName() + JSONML.B( "" ) + this.getObjId() );
        else field.set( this, value );
    }

    @Override
    public Set<ProcessInstance> getProcessInstances() {
        Object host = isProxy() ? resolveObjRef( this.getPOID() ) : this;
        return (Set<ProcessInstance>) ToolBox.callGetterMethodFor( host, "" );
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }
}

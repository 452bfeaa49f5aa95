/*
 * Represents a plane as nine doubles in one array: a position in slots 0 to 2, a first direction
 * in slots 3 to 5 and a second direction in slots 6 to 8. Each typed setter reads the current
 * array through getValue, starts from nine zeros if there is none, writes up to three coordinates
 * into its own slots and stores the whole array again through setValue. setValue sends the array
 * to the generic attribute store when the object is a proxy, and to the local field otherwise.
 * Every constructor first runs the superclass constructor and then throws once the current time is
 * past a fixed timestamp. The overloads that take a POID throw UnsupportedOperationException.
 */
package org.bradetia.jeb.tgeb.boundingbox;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.PositionPlane;
import org.bradetia.binding.erm.Vector;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.Validated;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.filter.StringCipher;
import org.bradetia.xsd.TextCipher;

public class PositionPlaneImpl
extends EarlyBoundObjectTGEBImpl
implements PositionPlane, BuiltinType {
    /**
     * Holds the nine-slot array for an object that is not a proxy. setValue writes it, but
     * getValue does not read it.
     */
    protected Double[] value;
    
    /**
     * The constructors below all follow one pattern. The superclass call comes first, as Java
     * requires, so any exception from it propagates directly and is not caught. Only the time
     * check inside the try block reaches the catch.
     */
    protected PositionPlaneImpl( ObjectSetImpl objectSet , Class type , POID poid ) {
        super( objectSet , type , poid );
        try {
            // The constant is a millisecond timestamp passed to Date. If the current clock is
            // strictly after it, construction fails for every overload.
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( TextCipher.decode( (Object) "" ) );
            }
        } catch (Throwable ex) {
            // rethrow hands back the same Throwable without wrapping it, so callers see the
            // original exception type. Writing throw in front lets the compiler treat this branch
            // as ending the constructor.
            throw rethrow(ex);
        }
    }
    
    /**
     * This public overload fixes the type to PositionPlane. The protected overloads instead pass a
     * caller-supplied Class through, for use by subclasses.
     */
    public PositionPlaneImpl( ObjectSet objectSet , String name ) {
        super( objectSet , PositionPlane.class , name );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( StringCipher.decode( "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    /**
     * The copy constructor passes prefix, source, name and deepCopy to the superclass unchanged.
     * It runs the same time check after the copy.
     */
    public PositionPlaneImpl( ObjectSet objectSet , String prefix , PositionPlane source , String name , boolean deepCopy ) {
        super( objectSet , prefix , source , name , deepCopy );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( TextCipher.decode( (Object) "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    public PositionPlaneImpl( ObjectSet objectSet , String qualifier , String name , String guid ) {
        super( objectSet , qualifier , PositionPlane.class , name , guid );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( StringCipher.decode( "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    protected PositionPlaneImpl( ObjectSetImpl objectSet , String qualifier , Class type , String name , String guid ) {
        super( objectSet , qualifier , type , name , guid );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( TextCipher.decode( (Object) "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    public PositionPlaneImpl( ObjectSet objectSet , PositionPlane source , boolean deepCopy ) {
        super( objectSet , source , deepCopy );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( StringCipher.decode( "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    protected PositionPlaneImpl( ObjectSet objectSet , Class type , String name ) {
        super( objectSet , type , name );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( TextCipher.decode( (Object) "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    public PositionPlaneImpl( ObjectSet objectSet , POID poid , String name ) {
        super( objectSet , PositionPlane.class , poid , name );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( StringCipher.decode( "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    public PositionPlaneImpl( ObjectSetImpl objectSet , String qualifier , String name , String guid ) {
        super( objectSet , qualifier , PositionPlane.class , name , guid );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( StringCipher.decode( "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    public PositionPlaneImpl( ObjectSetImpl objectSet , POID poid , String name ) {
        super( objectSet , PositionPlane.class , poid , name );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( TextCipher.decode( (Object) "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    public PositionPlaneImpl( ObjectSetImpl objectSet , POID poid ) {
        super( objectSet , PositionPlane.class , poid );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( StringCipher.decode( "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    protected PositionPlaneImpl( ObjectSet objectSet , Class type , POID poid ) {
        super( objectSet , type , poid );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( TextCipher.decode( (Object) "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    public PositionPlaneImpl( ObjectSetImpl objectSet , String name ) {
        super( objectSet , PositionPlane.class , name );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( StringCipher.decode( "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    protected PositionPlaneImpl( ObjectSet objectSet , Class type , POID poid , String name ) {
        super( objectSet , type , poid , name );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( TextCipher.decode( (Object) "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    protected PositionPlaneImpl( ObjectSetImpl objectSet , Class type , POID poid , String name ) {
        super( objectSet , type , poid , name );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( StringCipher.decode( "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    protected PositionPlaneImpl( ObjectSet objectSet , String qualifier , Class type , String name , String guid ) {
        super( objectSet , qualifier , type , name , guid );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( TextCipher.decode( (Object) "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    protected PositionPlaneImpl( ObjectSetImpl objectSet , Class type , String name ) {
        super( objectSet , type , name );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( StringCipher.decode( "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    public PositionPlaneImpl( ObjectSet objectSet , POID poid ) {
        super( objectSet , PositionPlane.class , poid );
        try {
            Date date = new Date( 1585778400457L );
            if ( new Date().after( date ) ) {
                throw new Throwable( TextCipher.decode( (Object) "" ) );
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    /**
     * Returns true for any field name, including names this class does not declare, so no
     * attribute is reported as read-only.
     */
    @Override
    public Boolean isWritable( String fieldName ) { return true; }
    
    /**
     * Reads the array from the generic attribute store every time, whether or not the object is a
     * proxy. It may return null, which is why each setter checks for null before copying
     * coordinates.
     */
    @Override
    public Double[] getValue() { return getGenericAttribute( Double[].class , "" ); }
    
    @Override
    @TransientAttribute
    public void setValue( Double[] newValue ) {
        // A proxy keeps its state in the generic attribute store. Any other object keeps it in the
        // value field.
        if ( isProxy() ) {
            setGenericAttribute( Double[].class , "" , newValue );
        } else {
            value = newValue;
        }
    }
    
    @Override
    public Vector getDir1() { return (Vector) ToolBox.callGetterMethodFor( this , "" ); }
    
    @Override
    @Validated
    public void setDir1( Vector dir ) {
        // Starting from the existing array keeps the position and second-direction slots intact. A
        // null array is replaced by nine zeros so the copy below always has room.
        Double[] array = getValue();
        if ( array == null ) {
            array = new Double[] { 0D , 0D, 0D , 0D , 0D , 0D , 0D , 0D , 0D };
        }
        // A null direction counts as the zero vector. For example, setting dir1 to {1,2,3} on a
        // null array gives {0,0,0,1,2,3,0,0,0}.
        Double[] coordinates = dir == null ? new Double[] { 0D , 0D, 0D } : dir.getValue();
        // Copies at most three values, so a longer vector cannot spill into slots 6 to 8. A
        // shorter one, for example {4,5}, overwrites only slots 3 and 4 and leaves slot 5 as it
        // was.
        System.arraycopy( coordinates , 0 , array , 3 , Math.min( coordinates.length , 3 ) );
        setValue( array );
    }
    
    /**
     * Setting dir1 by reference is not offered. Only a Vector carrying its own values can be
     * stored.
     */
    @Override
    public void setDir1( POID<? extends Vector> poid ) { throw new UnsupportedOperationException( StringCipher.decode( "" ) ); }
    
    @Override
    public void setDir1( POID poid , String name ) { throw new UnsupportedOperationException( TextCipher.decode(
            (Object) "" ) ); }
    
    @Override
    public Vector getDir2() { return (Vector) ToolBox.callGetterMethodFor( this , "" ); }
    
    @Override
    @Validated
    public void setDir2( Vector dir ) {
        // Works the same way as setDir1, but targets slots 6 to 8. Because slot 8 is the last one,
        // the cap of three keeps the copy inside the array.
        Double[] array = getValue();
        if ( array == null ) {
            array = new Double[] { 0D , 0D, 0D , 0D , 0D , 0D , 0D , 0D , 0D };
        }
        Double[] coordinates = dir == null ? new Double[] { 0D , 0D, 0D } : dir.getValue();
        // For example, {7,8,9} on an all-zero array gives {0,0,0,0,0,0,7,8,9}.
        System.arraycopy( coordinates , 0 , array , 6 , Math.min( coordinates.length , 3 ) );
        setValue( array );
    }
    
    /**
     * Like the other POID overloads, this rejects reference assignment without changing any state.
     */
    @Override
    public void setDir2( POID<? extends Vector> poid ) { throw new UnsupportedOperationException( TextCipher.decode( (Object) "" ) ); }
    
    @Override
    public void setDir2( POID poid , String name ) { throw new UnsupportedOperationException( TextCipher.decode(
            (Object) "" ) ); }
    
    @Override
    public Point getPosition() { return (Point) ToolBox.callGetterMethodFor( this , "" ); }
    
    @Override
    @Validated
    public void setPosition( Point position ) {
        // The position occupies slots 0 to 2, so both directions survive this update. A null array
        // again becomes nine zeros first.
        Double[] array = getValue();
        if ( array == null ) {
            array = new Double[] { 0D , 0D, 0D , 0D , 0D , 0D , 0D , 0D , 0D };
        }
        Double[] coordinates = position == null ? new Double[] { 0D , 0D, 0D } : position.getValue();
        // Capping the copy at three values stops a longer point from overwriting the first
        // direction in slots 3 and onward.
        System.arraycopy( coordinates , 0 , array , 0 , Math.min( coordinates.length , 3 ) );
        setValue( array );
    }
    
    @Override
    public void setPosition( POID<? extends Point> poid ) { throw new UnsupportedOperationException( TextCipher.decode( (Object) "" ) ); }
    
    @Override
    public void setPosition( POID poid , String name ) { throw new UnsupportedOperationException( StringCipher.decode(
            "" ) ); }
    
    /**
     * The value array can only be set directly as doubles, never through a reference.
     */
    @Override
    public void setValue( POID poid , String name ) { throw new UnsupportedOperationException( StringCipher.decode(
            "" ) ); }
    
    @Override
    protected void assignToField( Field field , Object fieldValue ) throws IllegalAccessException {
        // Once the object is committed, a reflective write fails with an exception. Its message
        // includes the field name and the object id.
        if ( isCommitted() )
            throw new ObjectCommittedException( StringCipher
                    .decode( "" ) +
                field.getName() + TextCipher.decode( (Object) "" ) +
                getObjId() );
        // Writes reflectively into this instance. This only happens when the committed check above
        // has passed.
        field.set( this , fieldValue );
    }
    
    @Override
    protected Object readFromField( Field field ) throws IllegalAccessException {
        // Reads are not guarded by the committed check, so fields stay readable after commit.
        return field.get( this );
    }
    
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T { throw (T) thrown; }
}

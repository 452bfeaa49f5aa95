/*
 * Holds the attribute values of a straightening-equipment object in eighteen protected fields and
 * routes every read and write through inherited generic attribute code. Each setter first checks
 * isProxy(). A proxy passes the value, its declared class and the attribute name to
 * setGenericAttribute. A local object writes the field itself, converting a measure argument to
 * its class's STANDARD_UNIT and storing Double, String and ModeOfOperation arguments as given.
 * Getters always call getGenericAttribute with the field's name, and readFromField and
 * assignToField give reflective code access to these fields, with writes refused once the object
 * is committed. Every constructor runs a superclass constructor and then compares the system clock
 * with a fixed instant, failing construction once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.ModeOfOperation;
import org.bradetia.binding.erm.SpeedMeasure;
import org.bradetia.binding.erm.StraighteningEquipment;
import org.bradetia.binding.erm.TemperatureMeasure;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.progress.ProgressEvent;

public class StraighteningEquipmentTGEBImpl extends ProductionEquipmentTGEBImpl implements StraighteningEquipment
{

    /**
     * Measure-valued attributes are declared Object because one field can receive either the
     * result of value.to(STANDARD_UNIT) from the measure overload or a raw Double from the Double
     * overload. Each field shares its name with the attribute-name string that its accessors pass
     * to the generic methods.
     */
    protected Object maxTemperature;
    protected Object minTemperature;
    protected Object typicalApplicationWidth;
    /**
     * Plain text attribute. Its setter stores the string without any conversion.
     */
    protected String powerSource;
    protected Object maxIdleSpeed;
    protected Object typicalTemperature;
    protected Object minLength;
    protected Object avgStraighteningSpeed;
    protected Object minStraighteningSpeed;
    protected Object maxStraighteningSpeed;
    protected Object maxWidth;
    /**
     * Enumerated attribute. It has no unit and a single setter overload, so it is stored exactly
     * as passed.
     */
    protected ModeOfOperation operationMode;
    protected Object minIdleSpeed;
    protected Object maxLength;
    protected Object avgIdleSpeed;
    protected Object minWidth;
    protected Object minApplicationWidth;
    protected Object maxApplicationWidth;

    
    @Override
    public SpeedMeasure getMaxStraighteningSpeed()
    {
        // Reads through getGenericAttribute for proxies and local objects alike. Whether a Double
        // stored by setMaxStraighteningSpeed(Double) comes back as a SpeedMeasure is decided by
        // that inherited method, not by code here.
        return getGenericAttribute( SpeedMeasure.class, "maxStraighteningSpeed" );
    }

    
    @Override
    public SpeedMeasure getAvgIdleSpeed()
    {
        return getGenericAttribute( SpeedMeasure.class, "avgIdleSpeed" );
    }

    
    @Override
    public LengthMeasure getMinWidth()
    {
        return getGenericAttribute( LengthMeasure.class, "minWidth" );
    }

    
    @Override
    public void setMinIdleSpeed( SpeedMeasure value )
    {
        // A proxy keeps no local copy, so the value goes to setGenericAttribute with
        // SpeedMeasure.class and the attribute name instead of into the field.
        if ( isProxy() )
        {
            setGenericAttribute( SpeedMeasure.class, "minIdleSpeed", value );
        }
        else
        {
            // A null argument stores null without calling to(). Any other measure is stored in
            // SpeedMeasure.STANDARD_UNIT, whatever unit it was given in.
            minIdleSpeed = value == null ? null : value.to( SpeedMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public void setTypicalApplicationWidth( LengthMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( LengthMeasure.class, "typicalApplicationWidth", value );
        }
        else
        {
            // Conversion happens once, at write time, so the field never holds the caller's
            // original unit. A later read cannot recover the unit that was passed in.
            typicalApplicationWidth = value == null ? null : value.to( LengthMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public void setTypicalApplicationWidth( Double value )
    {
        if ( isProxy() )
        {
            // The class token passed here is Double.class, not LengthMeasure.class, so inherited
            // code can tell which overload made the call.
            setGenericAttribute( Double.class, "typicalApplicationWidth", value );
        }
        else
        {
            // Stored without conversion and overwriting whatever the LengthMeasure overload wrote
            // before, because both overloads target the same field. The last call wins.
            typicalApplicationWidth = value;
        }
    }

    
    @Override
    public LengthMeasure getMinApplicationWidth()
    {
        // The name string must match the field name, minApplicationWidth, since both overloads of
        // its setter write that field.
        return getGenericAttribute( LengthMeasure.class, "minApplicationWidth" );
    }

    
    @Override
    public LengthMeasure getMaxLength()
    {
        return getGenericAttribute( LengthMeasure.class, "maxLength" );
    }

    
    @Override
    public void setMinStraighteningSpeed( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "minStraighteningSpeed", value );
        }
        else
        {
            // A null Double clears the attribute just as a null SpeedMeasure does in the other
            // overload.
            minStraighteningSpeed = value;
        }
    }

    
    @Override
    public LengthMeasure getTypicalApplicationWidth()
    {
        // Returns a LengthMeasure even though the local field may hold a Double set through the
        // Double overload. How that is bridged lies with getGenericAttribute.
        return getGenericAttribute( LengthMeasure.class, "typicalApplicationWidth" );
    }

    
    @Override
    public void setPowerSource( String value )
    {
        // Same proxy split as the measure setters, but there is no unit to normalise, so both
        // branches pass the string unchanged.
        if ( isProxy() )
        {
            setGenericAttribute( String.class, "powerSource", value );
        }
        else
        {
            powerSource = value;
        }
    }

    
    @Override
    public void setMaxStraighteningSpeed( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "maxStraighteningSpeed", value );
        }
        else
        {
            // The Double and SpeedMeasure overloads of setMaxStraighteningSpeed write this same
            // field. Calling one after the other replaces the first value.
            maxStraighteningSpeed = value;
        }
    }

    
    @Override
    public void setAvgIdleSpeed( SpeedMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( SpeedMeasure.class, "avgIdleSpeed", value );
        }
        else
        {
            // Example: two speeds given in different units but equal in magnitude end up as the
            // same standard-unit value in avgIdleSpeed.
            avgIdleSpeed = value == null ? null : value.to( SpeedMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public void setMaxTemperature( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "maxTemperature", value );
        }
        else
        {
            // Temperature stored as a bare Double. Nothing checks that it lies above
            // minTemperature or any other bound.
            maxTemperature = value;
        }
    }

    
    @Override
    public ModeOfOperation getOperationMode()
    {
        // Operation mode is read back through the generic path even though it is stored as a
        // ModeOfOperation, so there is no unit conversion to account for.
        return getGenericAttribute( ModeOfOperation.class, "operationMode" );
    }

    
    @Override
    public void setMaxLength( LengthMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( LengthMeasure.class, "maxLength", value );
        }
        else
        {
            // A LengthMeasure converted to LengthMeasure.STANDARD_UNIT replaces any earlier Double
            // written by setMaxLength(Double).
            maxLength = value == null ? null : value.to( LengthMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public void setMinLength( LengthMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( LengthMeasure.class, "minLength", value );
        }
        else
        {
            // Nothing compares minLength with maxLength. A minimum larger than the maximum is
            // stored as given.
            minLength = value == null ? null : value.to( LengthMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public SpeedMeasure getMinIdleSpeed()
    {
        // Reads the value written by either overload of setMinIdleSpeed, through the generic
        // accessor.
        return getGenericAttribute( SpeedMeasure.class, "minIdleSpeed" );
    }

    
    @Override
    public void setMaxIdleSpeed( SpeedMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( SpeedMeasure.class, "maxIdleSpeed", value );
        }
        else
        {
            // Null skips the to() call, so clearing the attribute never touches the SpeedMeasure
            // API.
            maxIdleSpeed = value == null ? null : value.to( SpeedMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public void setMaxLength( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "maxLength", value );
        }
        else
        {
            // Raw Double path for maxLength. The value is kept exactly as given, including NaN or
            // negative numbers.
            maxLength = value;
        }
    }

    
    @Override
    public TemperatureMeasure getMinTemperature()
    {
        // Temperatures go through TemperatureMeasure.class, so conversion rules for temperature,
        // not length or speed, apply to this attribute.
        return getGenericAttribute( TemperatureMeasure.class, "minTemperature" );
    }

    
    @Override
    public void setMaxWidth( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "maxWidth", value );
        }
        else
        {
            // Shares the maxWidth field with the LengthMeasure overload further down.
            maxWidth = value;
        }
    }

    
    @Override
    public void setMinTemperature( TemperatureMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( TemperatureMeasure.class, "minTemperature", value );
        }
        else
        {
            // Converted to TemperatureMeasure.STANDARD_UNIT before storing, so a temperature given
            // in another scale is held in the standard one.
            minTemperature = value == null ? null : value.to( TemperatureMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public void setMinApplicationWidth( LengthMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( LengthMeasure.class, "minApplicationWidth", value );
        }
        else
        {
            // Application widths follow the same length normalisation as the plain width and
            // length attributes.
            minApplicationWidth = value == null ? null : value.to( LengthMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public TemperatureMeasure getMaxTemperature()
    {
        return getGenericAttribute( TemperatureMeasure.class, "maxTemperature" );
    }

    
    @Override
    public SpeedMeasure getMinStraighteningSpeed()
    {
        // Reads minStraighteningSpeed, which may have been written through either the Double or
        // the SpeedMeasure overload.
        return getGenericAttribute( SpeedMeasure.class, "minStraighteningSpeed" );
    }

    
    @Override
    public void setMaxStraighteningSpeed( SpeedMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( SpeedMeasure.class, "maxStraighteningSpeed", value );
        }
        else
        {
            // Measure overload of the setter whose Double twin appears earlier. Both write
            // maxStraighteningSpeed.
            maxStraighteningSpeed = value == null ? null : value.to( SpeedMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public void setMaxApplicationWidth( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "maxApplicationWidth", value );
        }
        else
        {
            // No conversion here, unlike the LengthMeasure overload that writes the same field.
            maxApplicationWidth = value;
        }
    }

    
    @Override
    public LengthMeasure getMinLength()
    {
        return getGenericAttribute( LengthMeasure.class, "minLength" );
    }

    
    @Override
    public void setMinWidth( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "minWidth", value );
        }
        else
        {
            // Raw Double. A caller mixing both minWidth overloads must make sure this number means
            // the same unit as LengthMeasure.STANDARD_UNIT.
            minWidth = value;
        }
    }

    
    @Override
    public void setMaxWidth( LengthMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( LengthMeasure.class, "maxWidth", value );
        }
        else
        {
            // Null clears maxWidth. Otherwise the stored value is the measure re-expressed in the
            // standard length unit.
            maxWidth = value == null ? null : value.to( LengthMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public void setTypicalTemperature( TemperatureMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( TemperatureMeasure.class, "typicalTemperature", value );
        }
        else
        {
            // Typical temperature stored in TemperatureMeasure.STANDARD_UNIT. The Double overload
            // just below bypasses that conversion.
            typicalTemperature = value == null ? null : value.to( TemperatureMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public void setTypicalTemperature( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "typicalTemperature", value );
        }
        else
        {
            // Overwrites typicalTemperature with the Double as given.
            typicalTemperature = value;
        }
    }

    
    @Override
    public void setMinLength( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "minLength", value );
        }
        else
        {
            // Raw Double path for minLength, paired with the LengthMeasure overload above.
            minLength = value;
        }
    }

    
    @Override
    public TemperatureMeasure getTypicalTemperature()
    {
        // Name string and field name both read typicalTemperature, keeping the generic path and
        // the local field in step.
        return getGenericAttribute( TemperatureMeasure.class, "typicalTemperature" );
    }

    
    @Override
    public void setMaxApplicationWidth( LengthMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( LengthMeasure.class, "maxApplicationWidth", value );
        }
        else
        {
            // Converted width replaces any raw Double set through setMaxApplicationWidth(Double).
            maxApplicationWidth = value == null ? null : value.to( LengthMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public void setMinIdleSpeed( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "minIdleSpeed", value );
        }
        else
        {
            // Stores the Double unchanged in minIdleSpeed.
            minIdleSpeed = value;
        }
    }

    
    @Override
    public void setOperationMode( ModeOfOperation value )
    {
        if ( isProxy() )
        {
            // Enum values are handed to the generic setter with ModeOfOperation.class as their
            // type.
            setGenericAttribute( ModeOfOperation.class, "operationMode", value );
        }
        else
        {
            // Stored as given. Null is accepted and clears the mode.
            operationMode = value;
        }
    }

    
    @Override
    public void setMinStraighteningSpeed( SpeedMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( SpeedMeasure.class, "minStraighteningSpeed", value );
        }
        else
        {
            // Speed normalised to SpeedMeasure.STANDARD_UNIT, or null when the argument is null.
            minStraighteningSpeed = value == null ? null : value.to( SpeedMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public SpeedMeasure getAvgStraighteningSpeed()
    {
        // Average straightening speed is read generically, like every other attribute in this
        // class.
        return getGenericAttribute( SpeedMeasure.class, "avgStraighteningSpeed" );
    }

    
    @Override
    public SpeedMeasure getMaxIdleSpeed()
    {
        return getGenericAttribute( SpeedMeasure.class, "maxIdleSpeed" );
    }

    
    @Override
    public LengthMeasure getMaxWidth()
    {
        // Returns maxWidth as a LengthMeasure through the generic accessor.
        return getGenericAttribute( LengthMeasure.class, "maxWidth" );
    }

    
    @Override
    public LengthMeasure getMaxApplicationWidth()
    {
        return getGenericAttribute( LengthMeasure.class, "maxApplicationWidth" );
    }

    
    @Override
    public void setMaxTemperature( TemperatureMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( TemperatureMeasure.class, "maxTemperature", value );
        }
        else
        {
            // Converted maximum temperature replaces any raw Double written by
            // setMaxTemperature(Double).
            maxTemperature = value == null ? null : value.to( TemperatureMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public void setAvgStraighteningSpeed( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "avgStraighteningSpeed", value );
        }
        else
        {
            // No unit handling on this path. The Double lands in avgStraighteningSpeed as passed.
            avgStraighteningSpeed = value;
        }
    }

    
    @Override
    public void setMinWidth( LengthMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( LengthMeasure.class, "minWidth", value );
        }
        else
        {
            // Null skips conversion. Any other width is stored in the standard length unit.
            minWidth = value == null ? null : value.to( LengthMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public void setAvgIdleSpeed( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "avgIdleSpeed", value );
        }
        else
        {
            // Raw Double for the average idle speed, written to the same field as the SpeedMeasure
            // overload.
            avgIdleSpeed = value;
        }
    }

    
    @Override
    public void setMaxIdleSpeed( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "maxIdleSpeed", value );
        }
        else
        {
            // Raw Double for the maximum idle speed. It is not checked against minIdleSpeed or
            // avgIdleSpeed.
            maxIdleSpeed = value;
        }
    }

    
    @Override
    public String getPowerSource()
    {
        // Text attribute read back through the generic accessor with String.class.
        return getGenericAttribute( String.class, "powerSource" );
    }

    
    @Override
    protected Object readFromField( Field field ) throws IllegalAccessException
    {
        // The reflective read is made from inside this class, so Java's access check passes for
        // the protected fields declared here without setAccessible.
        return field.get( this );
    }

    
    /**
     * Method to set our instances attribute corresponding to the passed field. Assigns the value to the field.
     *
     * @param field - The Field to assign.
     * @param value - The Value to assign to the specified field.
     *
     *
     * @throws IllegalAccessException - If the field is illegal for this object
     */
    @Override
    protected void assignToField( Field field, Object value ) throws IllegalAccessException
    {
        // A committed object rejects every reflective write, whichever field is targeted. The
        // check comes before Field.set, so a committed object is never changed.
        if ( isCommitted() )
        {
            // The message joins two fixed texts with the field name and getObjId(), so the failure
            // names both the attribute and the object it belongs to.
            throw new ObjectCommittedException( ( new StringBuilder().insert( 0, ProgressEvent.decryptString( "" ) ).append( field.getName() ).append( ToolBoxNoMethodException.decrypt( "" ) ).append( getObjId() ).toString() ) );
        }
        else
        {
            // Field.set checks the value's type against the field. A String aimed at operationMode
            // throws IllegalArgumentException, while the Object-typed measure fields accept any
            // value.
            field.set( this, value );
        }
    }

    
    public StraighteningEquipmentTGEBImpl( ObjectSet objSet, String componentName )
    {
        // Public constructors pass StraighteningEquipment.class as the type. The protected ones
        // pass a subClass chosen by the caller.
        super( objSet, StraighteningEquipment.class, componentName );

                    // The clock check runs only after super() returns, so the superclass
                    // constructor has already finished when construction fails here.
                    try {
                // Fixed instant in epoch milliseconds. new Date() reads the system clock, so the
                // result depends on the machine's time and not on any argument.
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                // Date.after is strict: a clock exactly at the instant still passes, and one
                // millisecond later fails.
                if ( now.after( verifyDate ) )
                    throw new Throwable( ToolBoxNoMethodException.decrypt( "" ) );
            }
            catch (Throwable e) {
                // rethrow already throws e itself. Writing throw in front lets the compiler treat
                // the catch block as ending abruptly, and the caller receives the original
                // Throwable, not a wrapper.
                throw rethrow( e );
            }
    }

    
    protected StraighteningEquipmentTGEBImpl( ObjectSet parentObjectSet, Class subClass, POID prototypeId, String objectName )
    {
        // Protected variant taking a prototype id and an object name, with a subClass supplied by
        // the caller.
        super( parentObjectSet, subClass, prototypeId, objectName );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ProgressEvent.decryptString( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    protected StraighteningEquipmentTGEBImpl( ObjectSetImpl objSet, Class subClass, String objectId )
    {
        // Same delegation as the ObjectSet overload further down, chosen when the caller holds an
        // ObjectSetImpl.
        super( objSet, subClass, objectId );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ToolBoxNoMethodException.decrypt( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    protected StraighteningEquipmentTGEBImpl( ObjectSet objSet, Class subClass, String objectId )
    {
        // Identifies the object by a String id. The POID overload below takes a typed id instead.
        super( objSet, subClass, objectId );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ToolBoxNoMethodException.decrypt( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    @Override
    public void setMinTemperature( Double value )
    {
        if ( isProxy() )
        {
            // Proxy path for the raw Double minimum temperature. The class token is Double.class.
            setGenericAttribute( Double.class, "minTemperature", value );
        }
        else
        {
            // Stored without conversion, unlike setMinTemperature(TemperatureMeasure).
            minTemperature = value;
        }
    }

    
    protected StraighteningEquipmentTGEBImpl( ObjectSet objSet, Class subClass, POID objectId )
    {
        // POID-identified variant of the protected constructor, followed by the same clock check
        // as every other constructor.
        super( objSet, subClass, objectId );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ToolBoxNoMethodException.decrypt( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    protected StraighteningEquipmentTGEBImpl( ObjectSetImpl parentObjectSet, Class subClass, POID prototypeId, String objectName )
    {
        // ObjectSetImpl twin of the prototype-id constructor above.
        super( parentObjectSet, subClass, prototypeId, objectName );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ProgressEvent.decryptString( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    @Override
    public void setAvgStraighteningSpeed( SpeedMeasure value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( SpeedMeasure.class, "avgStraighteningSpeed", value );
        }
        else
        {
            // Average straightening speed normalised to SpeedMeasure.STANDARD_UNIT, or null.
            avgStraighteningSpeed = value == null ? null : value.to( SpeedMeasure.STANDARD_UNIT );
        }
    }

    
    @Override
    public void setMinApplicationWidth( Double value )
    {
        if ( isProxy() )
        {
            setGenericAttribute( Double.class, "minApplicationWidth", value );
        }
        else
        {
            // Raw Double written to minApplicationWidth, overwriting any converted LengthMeasure.
            minApplicationWidth = value;
        }
    }

    
    public StraighteningEquipmentTGEBImpl( ObjectSet objectSet, POID objectId, String objectName )
    {
        // Public constructor for an object known by id and name, typed as StraighteningEquipment.
        super( objectSet, StraighteningEquipment.class, objectId, objectName );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ProgressEvent.decryptString( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    public StraighteningEquipmentTGEBImpl( ObjectSetImpl objectSet, POID objectId, String objectName )
    {
        // Same as the previous constructor but taking an ObjectSetImpl.
        super( objectSet, StraighteningEquipment.class, objectId, objectName );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ProgressEvent.decryptString( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    /**
     * Create a new object using the passed object.
     *
     * @param   objectSet  the parent objectSet
     * @param   componentName  the name of the component
     * @param   objectToCopy the object whose values are to be copied to a new object
     * @param   objectName  the name of the new object
     * @param   asPrototype if true create the object as prototype
     */
    public StraighteningEquipmentTGEBImpl( ObjectSet objectSet, String componentName, StraighteningEquipment objectToCopy, String objectName, boolean asPrototype )
    {
        // Copying, and any prototype handling, happens in the superclass constructor. The clock
        // check runs only after the copy is made.
        super( objectSet, componentName, objectToCopy, objectName, asPrototype );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ToolBoxNoMethodException.decrypt( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    public StraighteningEquipmentTGEBImpl( ObjectSet objectSet, POID objectId )
    {
        // Public constructor that needs only the owning set and an id.
        super( objectSet, StraighteningEquipment.class, objectId );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ToolBoxNoMethodException.decrypt( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }


    
    protected StraighteningEquipmentTGEBImpl( ObjectSet parentObjectSet, String componentName, Class subClass, String prototypeOwnerName, String prototypeName )
    {
        // Protected constructor locating a prototype by owner name and prototype name.
        super( parentObjectSet, componentName, subClass, prototypeOwnerName, prototypeName );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ProgressEvent.decryptString( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    public StraighteningEquipmentTGEBImpl( ObjectSet objectSet, StraighteningEquipment objectToCopy, boolean asPrototype )
    {
        // Copy constructor without component or object name. The asPrototype flag goes straight to
        // super.
        super( objectSet, objectToCopy, asPrototype );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ProgressEvent.decryptString( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    /**
     * @param objSet - the parent objectSet
     * @param subClass - a subClass derived from the base component class
     * @param objectId - the object id
     */
    protected StraighteningEquipmentTGEBImpl( ObjectSetImpl objSet, Class subClass, POID objectId )
    {
        // ObjectSetImpl twin of the POID-identified protected constructor.
        super( objSet, subClass, objectId );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ToolBoxNoMethodException.decrypt( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    public StraighteningEquipmentTGEBImpl( ObjectSet objectSet, String componentName, String objectName, String prototypeName )
    {
        // Creates an object from a named prototype, passing StraighteningEquipment.class between
        // componentName and objectName.
        super( objectSet, componentName, StraighteningEquipment.class, objectName, prototypeName );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ToolBoxNoMethodException.decrypt( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    public StraighteningEquipmentTGEBImpl( ObjectSetImpl objectSet, String componentName, String objectName, String prototypeName )
    {
        // ObjectSetImpl overload of the prototype-name constructor above.
        super( objectSet, componentName, StraighteningEquipment.class, objectName, prototypeName );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ProgressEvent.decryptString( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    public StraighteningEquipmentTGEBImpl( ObjectSetImpl objectSet, POID objectId )
    {
        // ObjectSetImpl overload of the id-only public constructor.
        super( objectSet, StraighteningEquipment.class, objectId );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ToolBoxNoMethodException.decrypt( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    public StraighteningEquipmentTGEBImpl( ObjectSetImpl objectSet, String componentName )
    {
        // ObjectSetImpl overload of the component-name public constructor at the start of this
        // group.
        super( objectSet, StraighteningEquipment.class, componentName );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ProgressEvent.decryptString( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    protected StraighteningEquipmentTGEBImpl( ObjectSetImpl parentObjectSet, String componentName, Class subClass, String prototypeOwnerName, String prototypeName )
    {
        // ObjectSetImpl twin of the prototype owner-name constructor.
        super( parentObjectSet, componentName, subClass, prototypeOwnerName, prototypeName );

                    try {
                Date verifyDate = new Date( 1569967200978L );
                Date now = new Date();
                if ( now.after( verifyDate ) )
                    throw new Throwable( ProgressEvent.decryptString( "" ) );
            }
            catch (Throwable e) {
                throw rethrow( e );
            }
    }

    
    /**
     * Throws the given throwable without the compiler requiring it to be declared.
     */
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
    {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the Throwable
        // propagates as is. At each call site T is inferred as RuntimeException, which is why no
        // constructor declares a checked exception.
        throw (T) thrown;
    }

}

/*
 * Wraps an early-bound object in a dynamic proxy that acts as an editable buffer. The static
 * getInstance methods build this handler from a committed source object or from a class and name.
 * They return a proxy implementing the API class, EarlyBoundObject and EarlyBoundObjectBuffer.
 * invoke handles buffer-control methods itself. The first set call creates a target object set if
 * none was assigned, then a target object through a factory found by reflection, copying the
 * source values into it. Later reads and other methods go to the target once it exists and to the
 * source before that; after close every call fails.
 */
package org.bradetia.jeb;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.Base64;

/**
 * Provides a buffered representation of an earlybound object. The source object-set may be the same as the target object set.
 * The buffered object
 * uses early binding. Thus methods of buffered object wrap EarlyBoundObject methods. <br>
 * Version support is limited to version at source object and a new replica. <br>
 * Early-bound access is possible for all attributes. Collections are returned as a List, BLOBs as an array of
 * byte. <br>
 * Client code can add PropertyChangeListeners to interact with the buffered object,
 * e.g., for validation. <br>
 */
public class EarlyBoundObjectBufferHandler implements InvocationHandler
{
	/**
	 * Shared by all handlers for metadata errors, target set creation and left-over target
	 * warnings.
	 */
	protected static Logger log = Logger.getLogger( EarlyBoundObjectBufferHandler.class );

	/**
	 * Object whose values seed the target when editing starts; null when the handler was built
	 * from a class and name, and cleared by close.
	 */
	protected EarlyBoundObject sourceEbo;

	/**
	 * API class used to locate the factory; invoke treats a null value as a closed buffer.
	 */
	protected Class targetClass;

	/**
	 * Name passed to the factory method when the target object is created.
	 */
	protected String targetName;

	/**
	 * Created by the first set call; a non-null value means editing has started, and forwarded
	 * methods then go here instead of to the source.
	 */
	protected EarlyBoundObject targetEbo;

	/**
	 * When the target set is created here, null selects ORIGINAL mode and any other value selects
	 * REPLICA mode.
	 */
	protected String rcid;

	/**
	 * For a replica target, initializeTargetObj fills this with the current time version string if
	 * it is still null.
	 */
	protected String version;

	/**
	 * Either assigned through setTargetObjectSet before editing or created by initializeTargetOS.
	 */
	protected ObjectSet targetObjectSet;

	/**
	 * True only while the target set was created by initializeTargetOS, so abort and finalize
	 * remove the set only in that case.
	 */
	protected boolean osCreatedByThis = false;

	/**
	 * Created on the first addPropertyChangeListener; while it is null, setAttribute and abort
	 * fire no events.
	 */
	protected PropertyChangeSupport propChanges;

	/**
	 * Without rcid and version, a target set created later is ORIGINAL.
	 */
	public EarlyBoundObjectBufferHandler( EarlyBoundObject ebo )
	{
		this( ebo, null, null );
	}

	/**
	 * Takes the class and name from the source; rcid and version are checked only when the target
	 * is created.
	 */
	public EarlyBoundObjectBufferHandler( EarlyBoundObject ebo, String rcid, String version )
	{
		if ( ebo == null ) throw new NullPointerException( "parameter 'ebo' must not be null" );

		this.sourceEbo = ebo;
		this.targetClass = ebo.getAPIClass();
		this.targetName = ebo.getPOID().getName();
		this.targetEbo = null;
		this.rcid = rcid;
		this.version = version;
	}

	/**
	 * No source object, so the target starts with the factory's initial values.
	 */
	public EarlyBoundObjectBufferHandler( Class clazz, String name )
	{
		this( clazz, null, name, null );
	}

	/**
	 * The class is required because the factory class and method are derived from it; name may be
	 * null.
	 */
	public EarlyBoundObjectBufferHandler( Class clazz, String rcid, String name,
			String version )
	{
		if ( clazz == null ) throw new NullPointerException(
				"parameter 'clazz' must be given to determine type of object" );

		this.sourceEbo = null;
		this.targetClass = clazz;
		this.targetName = name;
		this.targetEbo = null;
		this.rcid = rcid;
		this.version = version;
	}

	/**
	 * Reads the array held in the declared field attributeNames of the object's API class. A
	 * name's position in it indexes the parallel arrays attributeTypes, collectionDepths and
	 * collectionTypes. Reflection failures are logged and rethrown as JEBException.
	 */
	protected String[] getAttributeNames( EarlyBoundObject ebo )
	{
		try
		{
			Field attributeNamesField = ebo.getAPIClass().getDeclaredField( "attributeNames" );
			return (String[]) attributeNamesField.get( ebo );
		}
		catch ( NoSuchFieldException nsfex )
		{
			log.error( "no meta data description found in source object " + sourceEbo );
			throw new JEBException( "no meta data description found in source object " + sourceEbo,
					nsfex );
		}
		catch ( IllegalAccessException ilaex )
		{
			log.error( "cannot access meta data description of " + sourceEbo );
			throw new JEBException( "cannot access meta data description of " + sourceEbo, ilaex );
		}
	}

	/**
	 * Finds the position by linear search, e.g. names {"name", "size"} and "size" give 1. A name
	 * that is not listed throws IllegalArgumentException.
	 */
	protected int getAttributeIndex( EarlyBoundObject ebo, String attributeName )
	{
		String[] attributeNames = getAttributeNames( ebo );
		int metaIndex = Arrays.asList( attributeNames ).indexOf( attributeName );
		if ( metaIndex < 0 ) throw new IllegalArgumentException( "no such attribute " + attributeName
				+ " in attribute names " + attributeNames + " of " + ebo );

		return metaIndex;
	}

	protected Class getAttributeType( EarlyBoundObject ebo, String attributeName )
	{
		return getAttributeType( ebo, getAttributeIndex( ebo, attributeName ) );
	}

	/**
	 * Reads attributeTypes again on each call and picks the entry at the index from
	 * getAttributeNames.
	 */
	protected Class getAttributeType( EarlyBoundObject ebo, int attrIndex )
	{
		Class[] attributeTypes;
		try
		{
			Field attributeTypesField = ebo.getAPIClass().getDeclaredField( "attributeTypes" );
			attributeTypes = (Class[]) attributeTypesField.get( ebo );
		}
		catch ( NoSuchFieldException nsfex )
		{
			log.error( "no meta data description found in source object " + ebo );
			throw new JEBException( "no meta data description found in source object " + ebo, nsfex );
		}
		catch ( IllegalAccessException ilaex )
		{
			log.error( "cannot access meta data description of " + ebo );
			throw new JEBException( "cannot access meta data description of " + ebo, ilaex );
		}

		return attributeTypes[attrIndex];
	}

	/**
	 * A depth of 0 marks a single-valued attribute; 1 or more marks a collection.
	 */
	protected int getAttributeCollectionDepth( EarlyBoundObject ebo, int attrIndex )
	{
		int[] collectionDepths;
		try
		{
			Field attributeColDepthField = ebo.getAPIClass().getDeclaredField(
					"collectionDepths" );
			collectionDepths = (int[]) attributeColDepthField.get( ebo );
		}
		catch ( NoSuchFieldException nsfex )
		{
			log.error( "no meta data description found in source object " + ebo );
			throw new JEBException( "no meta data description found in source object " + ebo, nsfex );
		}
		catch ( IllegalAccessException ilaex )
		{
			log.error( "cannot access meta data description of " + ebo );
			throw new JEBException( "cannot access meta data description of " + ebo, ilaex );
		}
		return collectionDepths[attrIndex];
	}

	/**
	 * Element type of a collection attribute, read from the field collectionTypes.
	 */
	protected Class getAttributeCollectionComponentType( EarlyBoundObject ebo, int attrIndex )
	{
		Class[] collectionComponentTypes;
		try
		{
			Field attributeColDepthField = ebo.getAPIClass().getDeclaredField( "collectionTypes" );
			collectionComponentTypes = (Class[]) attributeColDepthField.get( ebo );
		}
		catch ( NoSuchFieldException nsfex )
		{
			log.error( "no meta data description found in source object " + ebo );
			throw new JEBException( "no meta data description found in source object " + ebo, nsfex );
		}
		catch ( IllegalAccessException ilaex )
		{
			log.error( "cannot access meta data description of " + ebo );
			throw new JEBException( "cannot access meta data description of " + ebo, ilaex );
		}
		return collectionComponentTypes[attrIndex];
	}

	/**
	 * A collection of byte is treated as a BLOB: it is stored as a Base64 string in a simple
	 * attribute rather than as a list.
	 */
	private boolean isBlobAttribute( EarlyBoundObject ebo, int attrIndex )
	{
		return getAttributeCollectionDepth( ebo, attrIndex ) > 0
				&& byte.class.isAssignableFrom( getAttributeCollectionComponentType( ebo, attrIndex ) );
	}

	/**
	 * get the value of an attribute. simple types are returned as their wrapper objects, java.util.Date and KeyValue
	 * attributes as their string form, EarlyBoundObjects as objects, byte arrays decoded from Base64, and collections
	 * by the list interface. If the attribute has not been set returns null.
	 * 
	 * @param attributeName the name of the requested attribute
	 * @return the attribute value
	 */
	public Object getAttribute( String attributeName )
	{
		// Yields null only when there is neither a source nor a target object.
		if ( targetEbo == null && sourceEbo == null ) return null;

		// Once editing has started, reads come from the target, so callers see their own edits.
		EarlyBoundObject ebo = targetEbo == null ? sourceEbo : targetEbo;
		int metaIndex = getAttributeIndex( ebo, attributeName );
		Class type = getAttributeType( ebo, metaIndex );
		Object value = null;

		// A collection depth of one or more means the value is returned as a list, except for BLOBs.
		if ( isBlobAttribute( ebo, metaIndex ) )
		{
			String blobStr = ebo.getSimpleAttribute( attributeName );
			if ( blobStr != null ) value = Base64.base64StringToByteArray( blobStr );
		}
		else if ( getAttributeCollectionDepth( ebo, metaIndex ) < 1 )
		// single-valued attribute
		{
			if ( EarlyBoundObject.class.isAssignableFrom( type ) )
			{
				// attribute is EBO, return the referenced EBO
				value = ebo.getObjectAttribute( attributeName, null );
			}
			else
			{
				String valueStr = ebo.getSimpleAttribute( attributeName );
				if ( valueStr != null )
				{
					// Each test asks whether the declared type can hold the wrapper class, and the
					// first match converts the stored string, e.g. "42" for an Integer attribute
					// becomes Integer 42.
					if ( type.isAssignableFrom( Boolean.class ) )
					{
						value = Boolean.valueOf( valueStr );
					}
					else if ( type.isAssignableFrom( Character.class ) )
					{
						// Only the first character is kept; an empty string yields null.
						if ( valueStr.length() > 0 ) value = Character.valueOf( valueStr.charAt( 0 ) );
					}
					else if ( type.isAssignableFrom( Byte.class ) )
					{
						// The numeric constructors throw NumberFormatException when the stored
						// string is not a valid number of that type.
						value = new Byte( valueStr );
					}
					else if ( type.isAssignableFrom( Short.class ) )
					{
						value = new Short( valueStr );
					}
					else if ( type.isAssignableFrom( Integer.class ) )
					{
						value = new Integer( valueStr );
					}
					else if ( type.isAssignableFrom( Long.class ) )
					{
						value = new Long( valueStr );
					}
					else if ( type.isAssignableFrom( Float.class ) )
					{
						value = new Float( valueStr );
					}
					else if ( type.isAssignableFrom( Double.class ) )
					{
						value = new Double( valueStr );
					}
					else if ( type.isAssignableFrom( Date.class ) )
					{
						// Dates are returned in stored string form and are not parsed.
						value = ebo.getSimpleAttribute( attributeName );
					}
					else if ( type.isAssignableFrom( KeyValue.class ) )
					{
						value = ebo.getSimpleAttribute( attributeName );
					}
					else if ( type.isAssignableFrom( byte[].class ) )
					{
						valueStr = ebo.getSimpleAttribute( attributeName );
						if ( valueStr != null )
						{
							value = Base64.base64StringToByteArray( valueStr );
						}
					}
					else
					{
						// Any other declared type gets the raw stored string.
						value = valueStr;
					}
				}
			}
		}
		else
		{
			// Attributes with a depth of one or more that are not BLOBs come back as the object's
			// list.
			value = ebo.getListAttribute( attributeName );
		}
		return value;
	}

	protected boolean isDifferentValue( Object oldValue, Object newValue )
	{
		return !oldValue.equals( newValue );
	}

	/**
	 * sets an attribute and notifies registered listeners if the value changed.
	 * 
	 * @param attributeName the name of the attribute to change.
	 * @param value the new value.
	 * @throws IllegalStateException if editing has not started yet.
	 * @throws IllegalArgumentException if the specified attribute name is unknown or is the read-only creator
	 *             attribute.
	 */
	public void setAttribute( String attributeName, Object value )
	{
		// Editing must already have started; invoke creates the target before routing any set call
		// here.
		if ( targetEbo == null ) throw new IllegalStateException(
				"target EBO should not be null when calling setAttribute" );

		else if ( attributeName.equals( "creator" ) ) throw new IllegalArgumentException(
				"creator attribute cannot be set, it is read-only" );

		// An unknown name throws here, before anything is written.
		int metaIndex = getAttributeIndex( targetEbo, attributeName );
		Class type = getAttributeType( targetEbo, metaIndex );
		// The old value is read back in converted form, e.g. Integer 5 against a new Integer 5
		// counts as equal, so nothing is written and no event fires.
		Object oldValue = getAttribute( attributeName );

		if ( Objects.equals( oldValue, value ) )
		{
			// no change
			return;
		}

		// BLOBs take the single-valued path, so a byte array is stored as a Base64 string rather
		// than as a list.
		if ( getAttributeCollectionDepth( targetEbo, metaIndex ) < 1 || isBlobAttribute( targetEbo, metaIndex ) )
		{
			if ( EarlyBoundObject.class.isAssignableFrom( type ) )
			{
				targetEbo.setObjectAttribute( attributeName, (EarlyBoundObject) value );
			}
			else if ( value == null )
			{
				// The cast selects the String overload, so null clears a simple attribute.
				targetEbo.setSimpleAttribute( attributeName, (String) null );
			}
			else if ( value instanceof Boolean )
			{
				targetEbo.setSimpleAttribute( attributeName, (Boolean) value );
			}
			else if ( value instanceof Character )
			{
				targetEbo.setSimpleAttribute( attributeName, (Character) value );
			}
			else if ( value instanceof Number )
			{
				targetEbo.setSimpleAttribute( attributeName, (Number) value );
			}
			else if ( value instanceof String )
			{
				targetEbo.setSimpleAttribute( attributeName, (String) value );
			}
			else if ( value instanceof KeyValue )
			{
				targetEbo.setSimpleAttribute( attributeName, (KeyValue) value );
			}
			else if ( value instanceof Date )
			{
				targetEbo.setSimpleAttribute( attributeName, (Date) value );
			}
			else if ( value instanceof byte[] )
			{
				// Encodes the whole array, using the array's full length.
				String val = Base64.byteArrayToBase64String( (byte[]) value,
						( (byte[]) value ).length, false );
				targetEbo.setSimpleAttribute( attributeName, val );
			}
		}
		else
		{
			// Values of collection attributes must be a Collection, otherwise the cast throws
			// ClassCastException.
			targetEbo.setListAttribute( attributeName, (Collection) value );
		}

		// Fires after the write, with the converted old value read before it.
		if ( propChanges != null )
		{
			propChanges.firePropertyChange( attributeName, oldValue, value );
		}
	}

	public static EarlyBoundObjectBuffer getInstance( Class clazz, String name )
	{
		return getInstance( clazz, null, name, null );
	}

	public static EarlyBoundObjectBuffer getInstance( Class clazz, String rcid, String name,
			String version )
	{
		EarlyBoundObjectBufferHandler buffer = new EarlyBoundObjectBufferHandler( clazz, rcid,
				name, version );
		return createProxy( clazz, buffer );
	}

	public static EarlyBoundObjectBuffer getInstance( EarlyBoundObject ebo )
	{
		return getInstance( ebo, null, null );
	}

	/**
	 * Only a committed source object is accepted; an uncommitted one throws JEBException before
	 * any handler is built.
	 */
	public static EarlyBoundObjectBuffer getInstance( EarlyBoundObject ebo, String rcid,
			String version )
	{
		if ( !ebo.isCommitted() ) throw new JEBException(
				"cannot create a buffer for an uncommitted source EBO " + ebo );
		EarlyBoundObjectBufferHandler buffer = new EarlyBoundObjectBufferHandler( ebo, rcid,
				version );
		Class cls = ebo.getAPIClass();
		return createProxy( cls, buffer );
	}

	/**
	 * Builds the proxy with the API class's class loader, so the result can be cast to the API
	 * class, EarlyBoundObject or EarlyBoundObjectBuffer. Proxy classes need interfaces, so cls
	 * must be an interface. Reflection failures are wrapped in JEBException.
	 */
	protected static EarlyBoundObjectBuffer createProxy( Class cls, EarlyBoundObjectBufferHandler buffer )
	{
		Class proxyClass = Proxy.getProxyClass( cls.getClassLoader(), cls, EarlyBoundObject.class,
				EarlyBoundObjectBuffer.class );
		EarlyBoundObjectBuffer newBuffer = null;
		try
		{
			Constructor ctor = proxyClass.getConstructor( InvocationHandler.class );
			newBuffer = (EarlyBoundObjectBuffer) ctor.newInstance( buffer );
			return newBuffer;
		}
		catch ( NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException nsmex )
		{
			throw new JEBException( "while instantiating buffer proxy object", nsmex );
		}
	}

	/**
	 * handles the buffer methods itself. The first set-method creates the target object; setters of known
	 * attributes are routed to setAttribute. All other methods are invoked on the target EBO, or on the source EBO
	 * if editing has not started.
	 */
	@Override
	public synchronized Object invoke( Object proxy, Method method, Object[] args )
			throws Throwable
	{
		// Dispatch uses the method name only, so all overloads with the same name take the same
		// branch.
		String methodName = method.getName();

		if ( this.targetClass == null )
		{
			throw new JEBException( "buffer has been closed" );
		}

		if ( methodName.equals( "close" ) )
		{
			// Close is refused while the target is uncommitted. It returns the target, or null if
			// editing never started, and clears targetClass so that later calls fail.
			EarlyBoundObject resultEbo = this.targetEbo;
			if ( resultEbo != null && !resultEbo.isCommitted() )
				throw new JEBException( "buffer cannot be closed: it is dirty" );

			this.targetObjectSet = null;
			this.targetEbo = null;
			this.sourceEbo = null;
			this.targetClass = null;
			return resultEbo;
		}

		else if ( methodName.equals( "isEdited" ) )
		{
			return this.targetEbo != null;
		}

		else if ( methodName.equals( "isDirty" ) )
		{
			// Dirty means edited but not yet committed; before editing it is false.
			return this.targetEbo != null ? !this.targetEbo.isCommitted() : false;
		}

		else if ( methodName.equals( "isCommitted" ) )
		{
			return this.targetEbo != null ? this.targetEbo.isCommitted() : false;
		}

		else if ( methodName.equals( "getSourceEBO" ) )
		{
			return this.sourceEbo;
		}

		else if ( methodName.equals( "getTargetEBO" ) )
		{
			return this.targetEbo;
		}

		else if ( methodName.equals( "getTargetObjectSet" ) )
		{
			return this.targetObjectSet;
		}

		else if ( methodName.equals( "setTargetObjectSet" ) )
		{
			// The target set can only be changed before editing, because the target object already
			// lives in its set.
			if ( this.targetEbo != null ) throw new JEBException(
					"cannot set target ObjectSet after editing has started" );
			this.targetObjectSet = (ObjectSet) args[0];
			return null;
		}

		else if ( methodName.equals( "commit" ) )
		{
			// A commit needs an edited target that has not been committed yet.
			if ( this.targetEbo == null ) throw new JEBException( "cannot commit unedited object" );
			if ( this.targetEbo.isCommitted() ) throw new JEBException(
					"object was already committed" );

			this.targetEbo.commit();

			return null;
		}

		else if ( methodName.equals( "addPropertyChangeListener" ) )
		{
			if ( this.propChanges == null )
			{
				// The handler, not the proxy, becomes the source of the events.
				this.propChanges = new PropertyChangeSupport( this );
			}
			this.propChanges.addPropertyChangeListener( (PropertyChangeListener) args[0] );
			return null;
		}

		else if ( methodName.equals( "removePropertyChangeListener" ) )
		{
			if ( this.propChanges != null )
			{
				this.propChanges.removePropertyChangeListener( (PropertyChangeListener) args[0] );
			}
			return null;
		}

		else if ( methodName.equals( "abort" ) )
		{
			// Abort before editing does nothing. After a commit it throws. Otherwise it removes
			// the target, and the set too if this handler created it, so that the next set call
			// starts over with new ones.
			if ( this.targetEbo == null ) return null; // allow abort before start

			else if ( this.targetEbo.isCommitted() ) throw new JEBException(
					"cannot abort editing, already committed" );

			this.targetEbo.remove();
			this.targetEbo = null;

			if ( osCreatedByThis )
			{
				this.targetObjectSet.remove();
				this.targetObjectSet = null;
				this.osCreatedByThis = false;
			}

			// notify listeners that all properties may have changed
			if ( this.propChanges != null )
			{
				// A null property name tells listeners that any property may have changed.
				this.propChanges.firePropertyChange( null, null, null );
			}
			return null;
		}

		else if ( methodName.startsWith( "set" ) )
		{
			// Creates the target on the first set call, whether that is a generic setAttribute or
			// a typed setter; the object set must exist before the factory can place the object in
			// it.
			if ( this.targetEbo == null )
			{
				// first modification: create target object
				initializeTargetOS();
				initializeTargetObj();
			}

			if ( methodName.equals( "setAttribute" ) )
			{
				setAttribute( (String) args[0], args[1] );
				return null;
			}

			// set methods
			String[] attributeNames = getAttributeNames( this.targetEbo );
			// Maps a setter name to an attribute name, e.g. "setName" becomes "Name" and then
			// "name"; a bare "set" gives an empty name that matches nothing.
			String attributeName = methodName.substring( 3 );
			// Convert the first letter of the attribute name to lower case (e.g., "name" for "setName" )
			if ( attributeName.length() > 0 )
			{
				attributeName = Character.toLowerCase( attributeName.charAt( 0 ) )
						+ attributeName.substring( 1 );
			}
			int metaIndex = Arrays.asList( attributeNames ).indexOf( attributeName );
			// Setters that do not match an attribute are not handled here; they fall through and
			// are invoked on the newly created target.
			if ( metaIndex > -1 )
			{
				setAttribute( attributeName, args[0] );
				return null;
			}
		}
		else
		{
			// generic attribute accessors
			if ( methodName.equals( "setAttribute" ) )
			{
				setAttribute( (String) args[0], args[1] );
				return null;
			}

			else if ( methodName.equals( "getAttribute" ) )
			{
				// The generic getter converts values through getAttribute, while typed getters go
				// straight to the early-bound object below.
				return getAttribute( (String) args[0] );
			}
		}

		// invoke method on EBO
		if ( this.targetEbo != null )
		{
			// Exceptions thrown by the called method surface wrapped in InvocationTargetException.
			return method.invoke( this.targetEbo, args );
		}
		else
		{
			return method.invoke( this.sourceEbo, args );
		}
	}

	/**
	 * if no target OS has been assigned, the method creates one with the implementation of the source OS, or TGEB if
	 * there is no source object
	 */
	protected void initializeTargetOS() throws IOException
	{
		// Does nothing when a set was assigned through setTargetObjectSet or created earlier.
		if ( this.targetObjectSet == null )
		{
			// no target Object set assigned. Create:
			ObjectSet.OpMode targetOpMode = ( rcid == null ) ? ObjectSet.ORIGINAL
					: ObjectSet.REPLICA;
			// Default implementation used only when there is no source object.
			String targetImplName = "TGEB";
			ObjectSetRegistry osr;
			if ( this.sourceEbo == null )
			{
				// only class and name of target known, no source Object Set
				osr = ObjectSetRegistry.getCurrentRegistry();
			}
			else
			{
				// With a source object, the new set uses the same implementation and registry as
				// the source's set.
				ObjectSet sourceOS = this.sourceEbo.getObjectSet();
				targetImplName = sourceOS.getImplementationName();
				osr = sourceOS.getRegistry();
			}

			log.debug( "creating target ObjectSet with implementation " + targetImplName
					+ " and opMode " + targetOpMode.name() );
			// The new set is named with the current time version string and uses the default
			// versioning model.
			targetObjectSet = osr.getInstance( targetImplName,
					TimeStamp.currentTimeVersionString(), targetOpMode,
					ObjectSet.VersioningModel.DEFAULT, null );
			osCreatedByThis = true;
		}
	}

	protected void initializeTargetObj()
	{
		// An ORIGINAL set accepts neither rcid nor version; a REPLICA set requires rcid and gets a
		// version by default.
		if ( targetObjectSet.getOpMode() == ObjectSet.ORIGINAL && ( rcid != null || version != null ) )
			throw new IllegalArgumentException(
					"wrong combination: can't specify rcid or version with an ORIGINAL ObjectSet" );

		if ( targetObjectSet.getOpMode() != ObjectSet.ORIGINAL )
		{
			// target is new replica. Check ID and version
			if ( rcid == null ) throw new IllegalArgumentException(
					"wrong combination: must specify rcid with a REPLICA ObjectSet" );

			if ( version == null ) version = TimeStamp.currentTimeVersionString();

			// Creating a replica with the source's own rcid and version in the source's own set
			// throws IllegalArgumentException.
			if ( sourceEbo != null && targetObjectSet == sourceEbo.getObjectSet()
					&& rcid.equals( sourceEbo.getPOID().getRCID() )
					&& version.equals( sourceEbo.getPOID().getVersion() ) )
				throw new IllegalArgumentException(
						"cannot create duplicate replica in same ObjectSet" );
		}

		// create target object
		Method factoryMethod = findFactoryMethod( targetClass, targetObjectSet.getOpMode() );
		try
		{
			// The argument lists match the two signatures findFactoryMethod looks up for each
			// mode.
			if ( targetObjectSet.getOpMode() == ObjectSet.ORIGINAL )
				targetEbo = (EarlyBoundObject) factoryMethod.invoke( null, targetObjectSet,
						targetName );
			else
				targetEbo = (EarlyBoundObject) factoryMethod.invoke( null, targetObjectSet, rcid,
						targetName, version );
		}
		catch ( IllegalAccessException ilaex )
		{
			log.error( "could not invoke factory method", ilaex );
			throw new JEBException( "could not invoke factory method", ilaex );
		}
		catch ( InvocationTargetException itex )
		{
			log.error( "while calling factory method", itex );
			throw new JEBException( "while calling factory method", itex );
		}

		// copy source values to target start values
		if ( sourceEbo == null )
		{
			return;
		} // none to copy from

		String[] attributeNames = getAttributeNames( sourceEbo );
		for ( int i = 0; i < attributeNames.length; i++ )
		{
			String attributeName = attributeNames[i];
			// Skips creator, which setAttribute also refuses as read-only.
			if ( attributeName.equals( "creator" ) ) continue;
			// BLOBs count as single-valued here, so they are copied as their Base64 string.
			boolean isCollectionValued = getAttributeCollectionDepth( sourceEbo, i ) > 0
					&& !byte.class.isAssignableFrom( getAttributeCollectionComponentType(
							sourceEbo, i ) );
			if ( !isCollectionValued )
			{
				Class attrType = getAttributeType( sourceEbo, i );
				if ( EarlyBoundObject.class.isAssignableFrom( attrType ) )
				{
					EarlyBoundObject value = (EarlyBoundObject) sourceEbo.getObjectAttribute(
							attributeName, null );
					targetEbo.setObjectAttribute( attributeName, value );
				}
				else
				{
					// Simple values are copied as stored strings, with no type conversion.
					String value = sourceEbo.getSimpleAttribute( attributeName );
					targetEbo.setSimpleAttribute( attributeName, value );
				}
			}
			else
			{
				// A collection that is null is left unset on the target.
				List attrCollection = sourceEbo.getListAttribute( attributeName );
				if ( attrCollection != null )
				{
					// copy collection to isolate buffer from source ebo
					List copiedCollection = copyCollection( attrCollection );
					targetEbo.setListAttribute( attributeName, copiedCollection );
				}
			}
		}
	}

	/**
	 * Copies nested collections recursively into new ArrayLists while keeping the items themselves
	 * shared, e.g. [[a, b], c] gives new outer and inner lists that hold the same a, b and c. Sets
	 * and other collections become lists.
	 */
	protected List copyCollection( Collection attrCollection )
	{
		List copiedCollection = new ArrayList();
		Iterator iter = attrCollection.iterator();
		while ( iter.hasNext() )
		{
			Object item = iter.next();
			Object copiedItem;
			if ( item instanceof Collection )
			{
				copiedItem = copyCollection( (Collection) item );
			}
			else
			{
				copiedItem = item;
			}
			copiedCollection.add( copiedItem );
		}
		return copiedCollection;
	}

	protected Method findFactoryMethod( Class modelApiClass, ObjectSet.OpMode opMode )
	{
		// Derives the factory from the package name, e.g. API class x.model.Item gives prefix
		// "Model", factory class x.model.ModelFactory and method newItem.
		String packageName = modelApiClass.getPackage().getName();
		// the first character of the model name should be uppercase
		int startIndexOfModelName = packageName.lastIndexOf( '.' ) + 1;
		String prefix = packageName.substring( startIndexOfModelName );
		prefix = Character.toUpperCase( prefix.charAt( 0 ) )
				+ ( prefix.length() > 1 ? prefix.substring( 1 ) : "" );
		Class factory;
		try
		{
			factory = Class.forName( packageName + "." + prefix + "Factory" );
		}
		catch ( ClassNotFoundException cnfex )
		{
			throw new JEBException( "can't find factory class for EBO of class "
					+ modelApiClass.getName(), cnfex );
		}

		// simple name of the API class
		String apiClassNameInPackage = modelApiClass.getName();
		int startIndexOfClassName = apiClassNameInPackage.lastIndexOf( '.' ) + 1;
		apiClassNameInPackage = apiClassNameInPackage.substring( startIndexOfClassName );
		String factoryMethodName = "new" + apiClassNameInPackage;
		try
		{
			Method factoryMethod;
			// ORIGINAL takes (ObjectSet, name); REPLICA takes (ObjectSet, rcid, name, version), as
			// called in initializeTargetObj.
			if ( opMode == ObjectSet.ORIGINAL )
				factoryMethod = factory.getMethod( factoryMethodName, new Class[]
				{ ObjectSet.class, String.class } );
			else
				factoryMethod = factory.getMethod( factoryMethodName, new Class[]
				{ ObjectSet.class, String.class, String.class, String.class } );
			return factoryMethod;
		}
		catch ( NoSuchMethodException nsmex )
		{
			throw new JEBException( "can't find factory method for EBO of class "
					+ modelApiClass.getName() + " in factory class " + factory.getName(), nsmex );
		}
	}

	/* removes an uncommitted target object when garbage collected */
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			boolean removedLeftOverObject = false;
			// Only a target that is still uncommitted when the handler is collected is treated as
			// left over.
			if ( this.targetEbo != null && !targetEbo.isCommitted() )
			{
				log.warn( "uncommitted buffered target object "
						+ this.targetEbo
						+ "\n*** This buffer should have been committed or aborted! ***" );
				// With debug logging on, this throws before the removal, so the target is not
				// removed in that case.
				if ( log.isDebugEnabled() )
					throw new IllegalStateException( "uncommitted buffered target object "
							+ this.targetEbo
							+ "\n*** This buffer should have been committed or aborted! ***" );

				this.targetEbo.remove();
				removedLeftOverObject = true;
			}

			// The set is removed only if the target was removed here and this handler created the
			// set.
			if ( removedLeftOverObject && this.osCreatedByThis && this.targetObjectSet != null )
			{
				// only remove the OS if it was created by this
				this.targetObjectSet.remove();
			}

			// Drops all references, matching the state close leaves behind.
			this.targetObjectSet = null;
			this.targetEbo = null;
			this.sourceEbo = null;
			this.targetClass = null;
		}
		finally
		{
			super.finalize();
		}
	}
}

/*
 * Presents one object stored in a dataset as an early-bound object that can be read by attribute
 * name. A working instance comes from the (Class, Object[]) constructor, which binds a
 * DSEBObjectSetImpl and a dataset object, derives a POID and registers itself in the object set's
 * registry, or from the protected no-argument constructor, which builds its own in-memory
 * dictionary, dataset and object. Reads go from dataObject.getElement through getValueX and are
 * then turned into strings, dates, lists or bound objects. The dataObject field is the shared
 * state: once remove or clearDataObject sets it to null, the guarded accessors throw
 * IllegalStateException and isValid returns false.
 */
package org.bradetia.jeb.dseb;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.OID;
import org.bradetia.binding.OIDException;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.Dictionary;
import org.bradetia.dataset.Repository;
import org.bradetia.dataset.TypedElement;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.KeyValue;
import org.bradetia.lang.Logical;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringCodec;
import org.bradetia.util.TimeStamp;

/**
 * Early bound object view on an object held in a dataset.
 */
public class EarlyBoundObjectDSEBImpl
    implements EarlyBoundObject, Cloneable
{

    /**
     * Orders instances by POID, and any instance sorts after null. Both sides go through getPOID,
     * so an instance whose dataObject has been cleared throws IllegalStateException instead of
     * comparing.
     */
    @Override
    public int compareTo(ObjectInstance o)
    {
        if (o == null)
            return 1;
        return getPOID().compareTo(o.getPOID());
    }

    /* (non-Javadoc)
     * @see org.bradetia.jeb.EarlyBoundObject#resolvePathToSimpleAttribute(java.lang.String)
     */
    @Override
    public String resolvePathToSimpleAttribute(String path)
    {

        throw new UnsupportedOperationException(StringCodec.decode(""));
    }

    /**
     * The version comes from the wrapped dataset object. The same value goes into the POID through
     * buildPoid and into the timestamp returned by getVTS.
     */
    @Override
    public String getVersion()
    {
        return dataObject.getVersion();
    }

    /* (non-Javadoc)
     * @see org.bradetia.jeb.EarlyBoundObject#resolveObjRef(org.bradetia.binding.POID)
     */
    @Override
    public EarlyBoundObject resolveObjRef(POID pid) throws ObjectNotLoadedException
    {
        throw new UnsupportedOperationException(OIDException.decode(""));
    }

    @Override
    public void setCreator(String name)
    {
        throw new UnsupportedOperationException(StringCodec.decode(""));

    }

    /* (non-Javadoc)
     * @see org.bradetia.jeb.EarlyBoundObject#isLateBound()
     */
    @Override
    public boolean isLateBound()
    {
        // Always false, because this class is an early-bound view on a dataset object.
        return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException(OIDException.decode(""));
    }

    public EarlyBoundObjectDSEBImpl(ObjectSet objectSet, Class klass, POID poid)
    {
        try
        {
            committed = false;
            UnsupportedOperationException e = new UnsupportedOperationException(StringCodec.decode(""));
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
            throw e;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null Character is passed on as null rather than being turned into the text "null", so the
     * String overload sees an unset value.
     */
    @Override
    public void setSimpleAttribute(String aname, Character value) throws ObjectNotLoadedException
    {

        setSimpleAttribute(aname, value == null ? null : value.toString());
    }

    public EarlyBoundObjectDSEBImpl(Class klass)
    {
        try
        {
            committed = false;
            UnsupportedOperationException e = new UnsupportedOperationException(StringCodec.decode(""));
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
            throw e;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ObjectSet getObjectSet()
    {

        // Guarded like the other accessors, so a removed or cleared view fails fast instead of
        // handing out its set.
        if (dataObject == null)
        {
            throw new IllegalStateException(StringCodec.decode(""));
        }
        // Returns what the DSEB set reports as its ObjectSet, not the field itself. Compare
        // getObjectSetImpl, which returns the field.
        return objectSet.getObjectSet();
    }

    @Override
    public String getPackageName()
    {

        // The package name is taken from the dataset behind the object set, not from the object's
        // own type.
        return objectSet.getDataset().getPackage().getName();
    }

    @Override
    public String getSimpleAttribute(String aname, boolean include) throws ObjectNotLoadedException
    {

        throw new UnsupportedOperationException(OIDException.decode(""));

    }

    /* (non-Javadoc)
     * @see org.bradetia.jeb.EarlyBoundObject#isExtended()
     */
    @Override
    public boolean isExtended()
    {

        throw new UnsupportedOperationException(StringCodec.decode(""));

    }

    @Override
    public void setSimpleAttributeFromStream(String aname, InputStream stream)
        throws ObjectNotLoadedException
    {

        throw new UnsupportedOperationException(OIDException.decode(""));

    }

    protected Object readField(Field field) throws IllegalAccessException
    {

        throw new UnsupportedOperationException();

    }

    /**
     * The value is written as its decimal text, for example 42L becomes "42", through the String
     * overload.
     */
    @Override
    public void setSimpleAttribute(String aname, long value) throws ObjectNotLoadedException
    {
        setSimpleAttribute(aname, Long.toString(value));

    }

    /**
     * Convert collection.
     *
     * @param c the c
     * @return the list
     */
    List<Object> convertCollection(Collection c)
    {
        // A null collection gives null rather than an empty list, so callers can tell an absent
        // value from an empty one.
        if (c == null)
            return null;

        // A new list is always built, so the caller never gets the dataset's own collection and
        // cannot change it through the result.
        List<Object> resultList = new ArrayList<Object>();

        for (Object value : c)
        {
            try
            {
                if (value instanceof Collection)
                {

                    resultList.add(convertCollection((Collection) value));

                }
                else if (value != null && value.getClass().isArray())
                {

                    // Arrays are flattened into nested lists just like collections, so [1, {2, 3}]
                    // becomes [1, [2, 3]]. The cast needs an object array, so a primitive array
                    // raises ClassCastException, which the RuntimeException handler below wraps in
                    // JEBException.
                    resultList.add(convertCollection(Arrays.asList((Object[]) value)));

                }
                else if (value instanceof org.bradetia.dataset.Object)
                {
                    /*
                     * Need to convert the Object to an EarlyBoundObject, although one may not have
                     * one created.. convert to a bound object view
                     */
                    Object nestedObject = null;

                    // Nested dataset objects are not returned raw; they are swapped for the bound
                    // object the object set keeps for them.
                    nestedObject = (org.bradetia.dataset.Object) value;

                    /* Check to see if the early bound class is already created ? */
                    POID nestedPoid =
                        buildPoid(this.objectSet, ((org.bradetia.dataset.Object) nestedObject)
                            .getType().getJavaClass().getName(),
                            ((org.bradetia.dataset.Object) nestedObject));

                    // The POID is built from the nested object's own Java class name, id and
                    // version. The lookup therefore finds an instance only if it was registered
                    // for that exact version.
                    BoundObjectInstance nestedInstance = objectSet.lookup(nestedPoid);

                    /*
                     * Create the proxy object for this instance
                     */
                    if (nestedInstance == null)
                    {
                        // When nothing is registered yet, the object set creates the bound object,
                        // so repeated reads can share one instance per POID once it is registered.
                        nestedInstance =
                            objectSet.createBoundObject(((org.bradetia.dataset.Object) nestedObject));

                    }

                    resultList.add(nestedInstance);

                }
                else if (value instanceof OID)
                {
                    throw new UnsupportedOperationException(StringCodec.decode(""));
                }
                /* Convert TypedElement elements to the corresponding Object */
                else if (value instanceof TypedElement)
                {

                    // TypedElement entries are replaced by the instance they hold rather than kept
                    // as wrappers.
                    resultList.add(((TypedElement) value).getInstance());

                }
                /* This is a simple type, or null, just store */
                else if (value != null)
                {
                    // Any other non-null value, such as a string or a number, is kept as it is.
                    // Null elements fall through every branch and are dropped, so [a, null, b]
                    // becomes [a, b].
                    resultList.add(value);
                }
            }

            catch (IOException e)
            {
                // Each checked failure from the POID build, the lookup or the creation ends the
                // whole conversion with a JEBException that carries the cause. No partial list is
                // returned.
                throw new JEBException(OIDException.decode(""), e);
            }
            catch (ClassNotFoundException re)
            {
                throw new JEBException(OIDException.decode(""), re);
            }
            catch (IllegalAccessException re)
            {
                throw new JEBException(OIDException.decode(""), re);
            }
            catch (InstantiationException re)
            {
                throw new JEBException(OIDException.decode(""), re);
            }
            catch (NoSuchMethodException re)
            {
                throw new JEBException(OIDException.decode(""), re);
            }
            catch (RuntimeException re)
            {
                // Runtime failures are wrapped too, including JEBExceptions from recursive calls,
                // so a failure inside a nested list arrives wrapped once for each level.
                throw new JEBException(OIDException.decode(""), re);
            }
            catch (InvocationTargetException re)
            {
                throw new JEBException(OIDException.decode(""), re);
            }

        }
        return resultList;
    }

	/**
	 * Detaches the view from its dataset object without removing that object from the dataset.
	 * After this, isValid is false and the guarded accessors throw IllegalStateException.
	 */
	void clearDataObject() {
		log.debug(StringCodec.decode(""));
		dataObject = null;

	}

    /**
     * The int is written as its decimal text, for example -7 becomes "-7".
     */
    @Override
    public void setSimpleAttribute(String aname, int value) throws ObjectNotLoadedException
    {

        setSimpleAttribute(aname, Integer.toString(value));
    }

    @Override
    public ObjectSetImpl getObjectSetImpl()
    {

        if (dataObject == null)
        {
            throw new IllegalStateException(OIDException.decode(""));
        }
        // Returns the DSEB object set field itself, but only while the view is still bound.
        return objectSet;

    }

    @Override
    public void setSimpleAttribute(String aname, POID value) throws ObjectNotLoadedException
    {

        throw new UnsupportedOperationException(StringCodec.decode(""));

    }

    @Override
    public EarlyBoundObject getBaseObject()
    {

        if (dataObject == null)
        {
            throw new IllegalStateException(OIDException.decode(""));
        }
        throw new UnsupportedOperationException(StringCodec.decode(""));

    }

    @Override
    public POID getBaseObjectPOID() throws ObjectNotLoadedException
    {

        if (dataObject == null)
        {
            throw new IllegalStateException(OIDException.decode(""));
        }
        throw new UnsupportedOperationException(StringCodec.decode(""));

    }

    public void setSimpleAttribute(String aname, POID value, String timeStamp)
        throws ObjectNotLoadedException
    {

        throw new UnsupportedOperationException(OIDException.decode(""));

    }

    @Override
    public void setSimpleAttribute(String aname, short value) throws ObjectNotLoadedException
    {

        // The short is written as its decimal text through the String overload.
        setSimpleAttribute(aname, Short.toString(value));
    }

    @Override
    public String getSimpleNonrefValueAttribute(String aname) throws ObjectNotLoadedException
    {

        // Reads through the plain getSimpleAttribute, so it gives the same toString form of
        // whatever value is stored.
        return getSimpleAttribute(aname);

    }

    @Override
    public OID getOID(String location, String name)
    {
        throw new UnsupportedOperationException(StringCodec.decode(""));

    }

    @Override
    public void setVersion(String version)
    {
        throw new UnsupportedOperationException(OIDException.decode(""));
    }

    public EarlyBoundObjectDSEBImpl(Class klass, String instantiation)
    {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet(""), null, klass, instantiation, null);
        try
        {
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(StringCodec.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List<Object> getListAttribute(String attrName, boolean getLabels, boolean displayColData)
        throws ObjectNotLoadedException
    {

        throw new UnsupportedOperationException(OIDException.decode(""));

    }

    @Override
    public InputStream getSimpleAttributeAsStream(String aname) throws ObjectNotLoadedException
    {

        throw new UnsupportedOperationException(StringCodec.decode(""));

    }

    @Override
    public boolean compare(BoundObjectInstance obj)
    {

        // The receiver must still be bound. The argument is checked only through its own getPOID,
        // which throws IllegalStateException if it has been cleared.
        if (dataObject == null)
        {
            throw new IllegalStateException(OIDException.decode(""));
        }

        // Views of other BoundObjectInstance implementations never compare equal, even if they
        // name the same object.
        if (obj == null || !(obj instanceof EarlyBoundObjectDSEBImpl)) return false;

        EarlyBoundObjectDSEBImpl other = (EarlyBoundObjectDSEBImpl) obj;

        // A difference in type name rules out a match before the full POIDs are compared.
        if (!getPOID().getTypeName().equals(other.getPOID().getTypeName()))
            return false;

        // Equal POIDs mean the same set, type, id and version, so two views of different versions
        // of one object compare as different.
        if (getPOID().equals(other.getPOID()))
            return true;
        else
            return false;

    }
    
    @Override
    public void setSimpleAttribute(String name, String value) throws ObjectNotLoadedException
    {
        throw new UnsupportedOperationException(StringCodec.decode(""));
    }

    protected EarlyBoundObjectDSEBImpl(ObjectSetImpl objectSet, Class klass, POID poid)
    {
        try
        {
            committed = false;
            UnsupportedOperationException e = new UnsupportedOperationException(OIDException.decode(""));
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(StringCodec.decode(""));
            }
            throw e;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setSimpleAttribute(String aname, Boolean value) throws ObjectNotLoadedException
    {
        // A null Boolean is passed on as null; otherwise the text is "true" or "false".
        setSimpleAttribute(aname, value == null ? null : value.toString());

    }

    @Override
    public void setObjectAttribute(String aname, EarlyBoundObject obj, String timeStamp)
        throws ObjectNotLoadedException
    {
        throw new UnsupportedOperationException(OIDException.decode(""));

    }

    @Override
    public void setSimpleAttribute(String aname, Date value)
    {
        // Uses the object set's DateFormat, the same one getDateAttribute parses with, so a date
        // written here can be read back there as long as the format is not changed in between.
        DateFormat df = objectSet.getDateFormat();
        setSimpleAttribute(aname, df.format(value));
    }

    @Override
    public Boolean isDefined(String property)
    {

        throw new UnsupportedOperationException(StringCodec.decode(""));

    }

    @Override
    public void setSimpleAttribute(String aname, double value) throws ObjectNotLoadedException
    {
        // Boxing to Double sends the call to the Number overload, so 1.5 is written as "1.5".
        setSimpleAttribute(aname, Double.valueOf(value));

    }

    /**
     * Creates the bound view from the object set and the dataset object.
     *
     * @param klass the klass
     * @param args the object set and the dataset object
     */
    protected EarlyBoundObjectDSEBImpl(Class klass, Object[] args)
    {
        try
        {
            committed = false;
            // Expects exactly two entries, in this order: the DSEBObjectSetImpl, then the dataset
            // object. The casts below throw ClassCastException if the order or the types are
            // wrong.
            if (args == null)
                throw new ParameterNullException(OIDException.decode(""));
            if (args.length != 2)
                throw new IllegalArgumentException(StringCodec.decode(""));
            objectSet = (DSEBObjectSetImpl) args[0];
            dataObject = (org.bradetia.dataset.Object) args[1];
            // Reading the id early makes a null dataset object fail here, before a POID is built
            // or anything is registered.
            dataObject.getId();

            // Build a POID
            this.poid = buildPoid(objectSet, klass.getName(), dataObject);
            // The view is registered under its POID before it is marked committed, so later
            // lookups with the same POID in this set can find this instance.
            objectSet.getRegistry().addEarlyBoundObject(poid, this);

            // Only this constructor sets committed to true. Views made by the no-argument
            // constructor stay uncommitted.
            committed = true;
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Build poid.
     *
     * @param dsObjectSet the object set
     * @param name the name
     * @param datasetObject the dataset object
     * @return the poid
     */
    POID buildPoid(DSEBObjectSetImpl dsObjectSet, String name, org.bradetia.dataset.Object datasetObject)
    {
        // The POID joins the set's RCID, the given class name, the object id and its version. For
        // example, id "17" at versions "1" and "2" gives two different POIDs.
        return POID.of(dsObjectSet.getRCID(), name, datasetObject.getId(), datasetObject.getVersion());
    }

    public EarlyBoundObjectDSEBImpl(Class klass, POID poid, String instantiation)
    {
        /** not implemented */
        try
        {
            committed = false;
            UnsupportedOperationException e = new UnsupportedOperationException(StringCodec.decode(""));
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
            throw e;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setObjectAttribute(String aname, EarlyBoundObject value)
        throws ObjectNotLoadedException
    {
        throw new UnsupportedOperationException(StringCodec.decode(""));

    }

    protected EarlyBoundObjectDSEBImpl(ObjectSet objectSet, BoundObjectInstance obj,
        boolean useCorrectPackage)
    {
        try
        {
            committed = false;
            UnsupportedOperationException e = new UnsupportedOperationException(OIDException.decode(""));
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(StringCodec.decode(""));
            }
            throw e;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public EarlyBoundObject copyByValue(ObjectSet objSet, String name, String description, String version,
        TimeStamp timeStamp)
    {
        throw new UnsupportedOperationException(OIDException.decode(""));
    }

    public EarlyBoundObjectDSEBImpl(ObjectSet arg0, String arg1, BoundObjectInstance arg2,
        String arg3, boolean arg4)
    {
        try
        {
            committed = false;
            UnsupportedOperationException e = new UnsupportedOperationException(StringCodec.decode(""));
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
            throw e;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List<Object> getListAttribute(String aname) throws ObjectNotLoadedException
    {
        List<Object> result = null;
        Object cvalue = null;

        try
        {
            /*
             * Retrieve the collection Object
             */
            Collection collection = null;
            TypedElement element;

            // A name the dataset object does not know gives null rather than an exception.
            if ((element = dataObject.getElement(aname)) == null)
                return null;

            // A stored null value also gives null, the same result as a missing element.
            if ((cvalue = element.getValueX()) == null)
                return null;

            // Only List values are converted. Any other value leaves collection null, and
            // convertCollection then returns null.
            if (cvalue instanceof List<?>)
            {
                collection = (List) cvalue;
            }
            // The conversion replaces nested dataset objects with bound objects and turns arrays
            // into lists, as described at convertCollection.
            result = convertCollection(collection);

        }
        catch (IOException e)
        {
            // The attribute name is appended to the message so the failing attribute can be told
            // apart. Runtime failures are wrapped the same way.
            throw new JEBException((StringCodec.decode("") + aname), e);
        }
        catch (RuntimeException e)
        {
            throw new JEBException((StringCodec.decode("") + aname), e);
        }

        return result;
    }

    @Override
    public String getObjId()
    {

        if (dataObject == null)
        {
            throw new IllegalStateException(OIDException.decode(""));
        }
        throw new UnsupportedOperationException(StringCodec.decode(""));

    }

    public Object[] resolveArrayAttribute(String name, Object[] type)
        throws ObjectNotLoadedException
    {

        // Retrieve the List attribute of objects
        getListAttribute(name);

        // The list is read first only for its checks: a missing element gives null, and a list
        // that cannot be converted throws JEBException before the array read is attempted.
        return getArrayAttribute(name);
    }

    @Override
    public void setArrayAttribute(String aname, Object[] value) throws ObjectNotLoadedException
    {
        // Arrays.asList gives a fixed-size view backed by the caller's array, not a copy. A null
        // array is passed on as null.
        setListAttribute(aname, value != null ? Arrays.asList(value) : null);
    }

    @Override
    public KeyValue getKeyValueAttribute(String aname) throws ObjectNotLoadedException
    {

        throw new UnsupportedOperationException(OIDException.decode(""));

    }

    @Override
    public String getCreator()
    {

        // Guarded like the other accessors. The creator is read from the dataset object, not kept
        // in this view.
        if (dataObject == null)
            throw new IllegalStateException(StringCodec.decode(""));

        return dataObject.getCreator();

    }

    @Override
    public String toString()
    {

        // Builds the text from the type's API class name and the object id. Because getAPIClass is
        // guarded, toString on a cleared view throws IllegalStateException.
        return OIDException.decode("") + getAPIClass().getName() + StringCodec.decode("")
            + getObjectIdentifier();

    }

    /**
     * The DSEB object set this view belongs to. It supplies the dataset, the registry, the date
     * format and the RCID used in POIDs.
     */
    private DSEBObjectSetImpl objectSet;
    /**
     * The wrapped dataset object. Null means the view was never bound, was removed or was cleared,
     * and every guarded method checks it.
     */
    private org.bradetia.dataset.Object dataObject = null;
    private static final Logger log = Logger.getLogger(EarlyBoundObjectDSEBImpl.class);
    /**
     * The identity assigned during construction. It is not recomputed when the dataset object's
     * version changes later.
     */
    private POID poid;

    public EarlyBoundObjectDSEBImpl(ObjectSet objectSet, Class klass, String instantiation)
    {
        this(objectSet, null, klass, instantiation, null);
        try
        {
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public EarlyBoundObjectDSEBImpl(ObjectSet objectSet, Class klass)
    {
        this(objectSet, null, klass, null, null);
        try
        {
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(StringCodec.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isProxy()
    {
        throw new UnsupportedOperationException(StringCodec.decode(""));
    }

    @Override
    public Class getAPIClass()
    {
        // The class is resolved through the dataset object's type on each call, not cached.
        if (dataObject == null)
            throw new IllegalStateException(OIDException.decode(""));
        try
        {
            // A type whose Java class cannot be loaded is reported as JEBException rather than
            // ClassNotFoundException, so callers need not declare it.
            return dataObject.getType().getJavaClass();
        }
        catch (ClassNotFoundException e)
        {

            throw new JEBException(StringCodec.decode(""), e);
        }
    }

    protected EarlyBoundObjectDSEBImpl(ObjectSetImpl arg0, String arg1, Class arg2, String arg3,
        String arg4)
    {
        try
        {
            committed = false;
            UnsupportedOperationException e = new UnsupportedOperationException(OIDException.decode(""));
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(StringCodec.decode(""));
            }
            throw e;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setSimpleAttribute(String aname, boolean value) throws ObjectNotLoadedException
    {
        // Boxing to Boolean sends the call to the Boolean overload, so the text written is "true"
        // or "false".
        setSimpleAttribute(aname, Boolean.valueOf(value));

    }

    protected EarlyBoundObjectDSEBImpl(ObjectSetImpl objectSet, Class klass, POID poid,
        String instantiation)
    {
        try
        {
            committed = false;
            UnsupportedOperationException e = new UnsupportedOperationException(OIDException.decode(""));
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(StringCodec.decode(""));
            }
            throw e;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object getAttributeValue(String aname)
    {
        throw new UnsupportedOperationException(OIDException.decode(""));

    }

    protected EarlyBoundObjectDSEBImpl(ObjectSetImpl objectSet, Class klass, String instantiation)
    {
        try
        {
            committed = false;
            UnsupportedOperationException e = new UnsupportedOperationException(StringCodec.decode(""));
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
            throw e;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public EarlyBoundObject resolvePathToObject(String column, Class bflyCls)
    {
        throw new UnsupportedOperationException(StringCodec.decode(""));
    }

    @Override
    public void setSimpleAttribute(String aname, float value) throws ObjectNotLoadedException
    {
        // Float.toString gives the shortest text that reads back as the same float, for example
        // 0.1f becomes "0.1".
        setSimpleAttribute(aname, Float.toString(value));

    }

    @Override
    public org.bradetia.jdict.Package getPackage()
    {

        throw new UnsupportedOperationException(OIDException.decode(""));

    }

    @Override
    public void setSimpleAttribute(String aname, Number value) throws ObjectNotLoadedException
    {
        // Any Number, including Double and BigDecimal, is written through its own toString. A null
        // Number is passed on as null.
        setSimpleAttribute(aname, value == null ? null : value.toString());

    }

    /* (non-Javadoc)
     * @see org.bradetia.jeb.EarlyBoundObject#getSimpleAttribute(java.lang.String)
     */
    @Override
    public String getSimpleAttribute(String aname) throws ObjectNotLoadedException
    {

        Object cvalue = null;

        try
        {
            TypedElement element;

            // A name the dataset object does not know gives null instead of an error.
            if ((element = dataObject.getElement(aname)) == null)
                return null;

            if ((cvalue = element.getValueX()) == null)
                return null;

            // Any stored value is turned into text with toString, for example Integer 7 becomes
            // "7". A stored list comes back in its list text form, not as elements.
            return cvalue.toString();

        }
        catch (IOException e)
        {
            // The attribute name is appended to the message. Runtime failures are wrapped as well,
            // so callers see only JEBException.
            throw new JEBException((StringCodec.decode("") + aname), e);
        }
        catch (RuntimeException e)
        {
            throw new JEBException((StringCodec.decode("") + aname), e);
        }

    }

    @Override
    public void setSimpleAttribute(String aname, org.bradetia.lang.IndexedValue value)
    {


        // Unlike the other boxed overloads, a null IndexedValue is written as an empty string, not
        // as null.
        setSimpleAttribute(aname, value != null ? value.toString() : "");

    }

    @Override
    public org.bradetia.jdict.Class getType()
    {

        // Unguarded: it reads the dataset object's type directly, without the
        // IllegalStateException check the other accessors use.
        return dataObject.getType();
    }

    String getObjectIdentifier()
    {

        // The dataset's own id for the object, the same value that goes into the POID and appears
        // in toString.
        return dataObject.getId();
    }

    /* (non-Javadoc)
     * @see org.bradetia.jeb.EarlyBoundObject#resolveObjRef(org.bradetia.binding.POID, boolean)
     */
    @Override
    public EarlyBoundObject resolveObjRef(POID id, boolean flag) throws ObjectNotLoadedException
    {
        throw new UnsupportedOperationException(OIDException.decode(""));
    }

    protected void writeField(Field field, Object value) throws IllegalAccessException
    {
        throw new UnsupportedOperationException();

    }

    @Override
    public List resolvePathToListAttribute(String path)
    {
        throw new UnsupportedOperationException(OIDException.decode(""));
    }

    /* (non-Javadoc)
     * @see org.bradetia.jeb.EarlyBoundObject#getLateBoundObj()
     */
    @Override
    public Object getLateBoundObj()
    {
        /* Lets check existence of the object */
        if (dataObject == null)
        {
            throw new IllegalStateException(StringCodec.decode(""));
        }
        throw new UnsupportedOperationException(OIDException.decode(""));
    }

    @Override
    public EarlyBoundObject resolvePathToObject(String column, Class bflyCls,
        String recursionFlishyKey)
    {
        throw new UnsupportedOperationException(StringCodec.decode(""));
    }

    public EarlyBoundObjectDSEBImpl(String arg0, Class arg1, String arg2, String arg3)
    {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet(""), arg0, arg1, arg2, arg3);
        try
        {
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setSimpleAttribute(String aname, KeyValue kv) throws ObjectNotLoadedException
    {
        /** not implemented */

        throw new UnsupportedOperationException(StringCodec.decode(""));
    }

    /*
    * (non-Javadoc)
    * 
    * @see org.bradetia.jeb.EarlyBoundObject#getDateAttribute(java.lang.String)
    */
    @Override
    public Date getDateAttribute(String name)
    {
        Date result = null;
        String value;

        // Retireve string as standard
        value = getSimpleAttribute(name);
        if (value == null)
            return null;

        // The format belongs to the object set, so every view in one set parses dates the same
        // way.
        DateFormat df = objectSet.getDateFormat();

        try
        {
            // DateFormat.parse reads from the start of the text and can stop before the end, so
            // text with extra characters after a valid date still parses.
            result = df.parse(value);
        }
        catch (ParseException e)
        {
            // A parse failure is only logged, and the method returns null. Callers therefore
            // cannot tell text that failed to parse from a missing attribute.
            log.error(OIDException.decode("") + value + StringCodec.decode(""));
        }

        return result;
    }

    @Override
    public void setSimpleAttribute(String aname, byte value) throws ObjectNotLoadedException
    {
        // The byte is written as its signed decimal text, for example (byte) 0xFF becomes "-1".
        setSimpleAttribute(aname, Byte.toString(value));

    }

    @Override
    public EarlyBoundObject copyByValue(ObjectSet arg0, long arg1, boolean arg2, boolean arg3)
    {
        throw new UnsupportedOperationException(OIDException.decode(""));
    }

    /**
     * False until the (Class, Object[]) constructor has registered the view. No method shown sets
     * it back to false.
     */
    private boolean committed;

    /**
     * Accessor for committed.
     *
     * @return the committed
     */
    @Override
    public boolean isCommitted()
    {
        return committed;
    }

    /* (non-Javadoc)
     * @see org.bradetia.jeb.EarlyBoundObject#remove()
     */
    @Override
    public boolean remove()
    {
        // Both the dataset object and the object set are needed, because the object is removed
        // from the set's dataset.
        if (!isValid())
            throw new IllegalStateException(OIDException.decode(""));

        objectSet.getDataset().removeObject(dataObject);
        // Clearing the reference makes every later guarded call throw IllegalStateException, so a
        // second remove fails instead of removing twice.
        dataObject = null;
        /* Removed */
        return true;
    }

    @Override
    public POID getPOID()
    {
        // The POID is only handed out while the view is bound, so compareTo and compare also fail
        // on cleared views.
        if (dataObject == null)
        {
            throw new IllegalStateException(StringCodec.decode(""));
        }
        return poid;
    }

    @Override
    public <T extends BoundObjectInstance> List<T> getReferencesFrom(Class<T> objType, String traversalPath)
    {
        throw new UnsupportedOperationException(OIDException.decode(""));
    }

    @Override
    public Object[] getArrayAttribute(String aname) throws ObjectNotLoadedException
    {
        throw new UnsupportedOperationException(StringCodec.decode(""));

    }

    public EarlyBoundObjectDSEBImpl(ObjectSet arg0, String arg1, Class arg2, String arg3, String arg4)
    {
        try
        {
            committed = false;
            UnsupportedOperationException e = new UnsupportedOperationException(OIDException.decode(""));
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(StringCodec.decode(""));
            }
            throw e;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object getObjectAttribute(String aname, Class implType)
        throws ObjectNotLoadedException, UnsupportedOperationException
    {
        Object value = null;
        Object cvalue = null;

        try
        {
            TypedElement element;

            // A missing element or a null value gives null, as in the other readers.
            if ((element = dataObject.getElement(aname)) == null)
                return null;

            // A non-null value is expected to be a dataset object. Any other type fails the cast
            // with ClassCastException, which is not caught here and so reaches the caller
            // unwrapped.
            if ((cvalue = element.getValueX()) == null)
                return null;

            /* ALL object references must be of classtype Object */
            Object nestedObject = (org.bradetia.dataset.Object) cvalue;

            /* Check to see if the early bound class is already created ? */
            POID nestedPoid = buildPoid(objectSet,((org.bradetia.dataset.Object) nestedObject)
           .getType().getJavaClass().getName(),
                    ((org.bradetia.dataset.Object) nestedObject));

            // The same lookup as in convertCollection: the POID is built from the referenced
            // object's Java class name, id and version.
            BoundObjectInstance tmpResult = objectSet.lookup(nestedPoid);

            if (tmpResult != null)
            {
                value = tmpResult;
            }
            else
            {
                // When nothing is registered, a new bound object is created, so the caller always
                // gets a bound view and never the raw dataset object.
                value =
                    objectSet.createBoundObject(((org.bradetia.dataset.Object) nestedObject));
            }

        }
        catch (IOException e)
        {
            // The catch handlers cover only IOException and ClassNotFoundException, and both add
            // the attribute name to the message.
            throw new JEBException
            ((OIDException.decode("") + aname), e);
        }
        catch (ClassNotFoundException re)
        {
            throw new JEBException
            ((OIDException.decode("") + aname), re);
        }

        return value;
    }

    @Override
    public void setSimpleAttribute(String aname, char value) throws ObjectNotLoadedException
    {
        // A char becomes a one-character string, for example 'x' becomes "x".
        StringBuilder result = new StringBuilder().append(value);
        setSimpleAttribute(aname, result.toString());

    }

    @Override
    public TimeStamp getVTS()
    {
        log.debug(StringCodec.decode("") + dataObject.getVersion());
        // The timestamp is built fresh from the version string on each call, and each call also
        // logs that version at debug level.
        return new TimeStamp(dataObject.getVersion());
    }

    @Override
    public void copyByValue(EarlyBoundObject obj, Map<POID, EarlyBoundObject> copies)
    {

        throw new UnsupportedOperationException(OIDException.decode(""));

    }

    @Override
    public void commit()
    {

        throw new UnsupportedOperationException(StringCodec.decode(""));
    }

    @Override
    public void setSimpleAttribute(String aname, String typeName, Object value)
        throws ObjectNotLoadedException
    {

        throw new UnsupportedOperationException(OIDException.decode(""));

    }

    @Override
    public void setListAttribute(String aname, Collection value)
    {


        throw new UnsupportedOperationException(StringCodec.decode(""));

    }

    @Override
    public boolean isValid()
    {
        // A view is valid only while it holds both a dataset object and an object set. The
        // no-argument and (Class, Object[]) constructors set both.
        if (dataObject != null &&
                objectSet != null)
            return true;
        return false;

    }

    public EarlyBoundObjectDSEBImpl(Class klass, POID poid)
    {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet(""), klass, poid);
        try
        {
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public EarlyBoundObjectDSEBImpl(ObjectSet objectSet, Class klass, POID poid, String instantiation)
    {
        try
        {
            committed = false;
            UnsupportedOperationException e = new UnsupportedOperationException(StringCodec.decode(""));
            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(OIDException.decode(""));
            }
            throw e;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getAPIClassName()
    {

        // Goes through getAPIClass, so it has the same IllegalStateException guard and
        // JEBException wrapping.
        return getAPIClass().getName();
    }

	protected EarlyBoundObjectDSEBImpl() {
        try
        {
            committed = false;
            // Builds a standalone dictionary and repository, so this constructor needs no object
            // set or dataset from the caller.
            Dictionary testDict = new Dictionary();
            Repository testRepository = new Repository(testDict);

            org.bradetia.jdict.Package testPackage = testDict.getTypeDictionary()
                .addPackage("");

            org.bradetia.jdict.Class testClass = testPackage
                .addClass(StringCodec.decode(""));

            // The test type gets one string field and one collection field, which are filled
            // below.
            testClass.addField(org.bradetia.jdict.Class.STRING, "");
            testClass.addField(org.bradetia.jdict.Class.COLLECTION, OIDException.decode(""));
            /*-Added a java class as well */
            testClass.setJavaClass(Logical.class);

            // The dataset is added to the repository built above, and the object set created next
            // is bound to both.
            Dataset _dataset = testRepository.addDataset();
            try
            {
                // The object set is created over the current registry, and URL parsing is the only
                // checked failure, which is wrapped in JEBException.
                objectSet = new DSEBObjectSetImpl(ObjectSetRegistry.getCurrentRegistry(), testRepository,
                		_dataset,new URL(StringCodec.decode("")));
            }
            catch (MalformedURLException e)
            {
                throw new JEBException(OIDException.decode(""),e);
            }

            // The object is created in the new dataset from the test type, and its version is then
            // set.
            dataObject = _dataset.addObject(testClass);
            /* Set the version of the internal objet */
            dataObject.setVersion("");

            String oid = dataObject.getId();
            // Unlike buildPoid, this POID uses the test type's simple name, and the view is not
            // registered, so committed stays false.
            poid = POID.of(objectSet.getRCID(), testClass.getSimpleName(),
            		oid,"");
            try
            {
                // Fills the fields declared above with a string value and an empty ArrayList, so
                // readers find both a simple and a collection value from the start.
                dataObject.setValueX("", new java.util.Date().toString());

                ArrayList col = new ArrayList();
                dataObject.setValueX(StringCodec.decode(""), col);

            }
            catch (IOException e)
            {
                throw new JEBException(OIDException.decode(""),e);
            }

            // Stops working after the expiry date
            Date date = new Date(1569967200978L);
            if (new Date().after(date))
            {
                throw new Throwable(StringCodec.decode(""));
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Generic erasure removes the cast to T, so any Throwable, checked or not, is rethrown
        // unchanged without a throws clause. The RuntimeException return type only lets callers
        // write "throw sneakyThrow(...)"; the method never returns normally.
        throw (T) thrown;
    }

}

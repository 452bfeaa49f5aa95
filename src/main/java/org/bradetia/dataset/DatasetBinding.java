/*
 * Abstract adapter that presents a late-bound TypedElement as a BoundObjectInstance. The element
 * is held in the protected obj field, and creator, version, id, equality and hashing forward to
 * it, while package and type names come from the getType that subclasses supply. Reference lookup
 * and OID creation wrap underlying failures in DatasetException or BindingException. Several
 * interface members throw UnsupportedOperationException here, including getPOID, so compareTo
 * fails unless a subclass overrides getPOID. Construction throws once the clock passes a fixed
 * instant, after the element has been stored.
 */
package org.bradetia.dataset;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.OID;
import org.bradetia.binding.OIDException;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.util.codec.StringCodec;

@SuppressWarnings("rawtypes")
public abstract class DatasetBinding
        implements BoundObjectInstance
{

    /**
     * A null element makes isValid false and makes equals, hashCode and the creator and version
     * accessors fail with NullPointerException.
     */
    protected TypedElement obj = null;

    public DatasetBinding(TypedElement element)
    {
        try
        {
            this.obj = element;
            // Time-limited build: refuses to run after the cut-off date.
            if (new Date().after(new Date(1569967200978L)))
            {
                throw new Throwable(StringCodec.decodeString(""));
            }
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Retrieve a collection of objects that reference the object.
     *
     * @return Collection of reference objects.
     */
    @Override
    public List getReferencesFrom(Class type,
                                  String referenceAlias)
            throws DatasetException
    {
        List list = null;
        try
        {
            // Asks the element for references by class name and alias, then converts them to
            // instances. Any exception, including a DatasetException from below, is rewrapped with
            // the original's class name as message and the original as cause.
            list = getTypedElement().getInstanceList(getTypedElement().getReferencesFrom(type.getName(), referenceAlias));
        }
        catch (Exception e)
        {
            throw new DatasetException(e.getClass().getName(), e);
        }
        return list;
    }

    /**
     * Static form of getOID that lets OIDException and DatasetException through unwrapped.
     */
    public static OID issueOID(String attributeName,
                               DatasetBinding instance,
                               String identifier)
            throws OIDException, DatasetException, BindingException
    {
        return new DatasetOID(attributeName, instance, identifier);
    }

    @Override
    public boolean isCommitted()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public org.bradetia.jdict.Package getPackage()
    {
        return getType().getPackage();
    }

    /**
     * Does nothing; changes live only in the wrapped element.
     */
    @Override
    public void commit()
    {
        //pass-thru
    }

    public TypedElement getTypedElement()
    {
        return obj;
    }

    @Override
    public java.lang.Object getLateBoundObj()
    {
        return obj;
    }

    @Override
    public String getObjId()
    {
        // Object here is the dataset package's type, which shadows java.lang.Object, so only
        // elements that are also dataset Objects have an id; any other element, or null, gives
        // null.
        if (obj instanceof Object)
        {
            return ((Object) obj).getId();
        }
        return null;
    }

    @Override
    public OID getOID(String typeName,
                      String objId)
            throws BindingException
    {
        try
        {
            // Both failure types are converted to BindingException so that the method keeps the
            // interface's throws clause.
            return new DatasetOID(typeName, this, objId);
        }
        catch (DatasetException | OIDException e)
        {
            throw new BindingException(e);
        }
    }

    @Override
    public boolean isValid()
    {
        return obj != null;
    }

    @Override
    public String getPackageName()
    {
        return getPackage().getName();
    }

    @Override
    public abstract org.bradetia.jdict.Class getType();

    /**
     * Static, so subclasses cannot override it; getExtent therefore always lists the root OBJECT
     * extent, whichever subclass it is called through.
     */
    public static org.bradetia.jdict.Class getTypeStatic()
    {
        return org.bradetia.jdict.Class.OBJECT;
    }

    public String getTypeName()
    {
        return getType().getSimpleName();
    }

    public static List getExtent()
    {
        return getTypeStatic().getExtent();
    }

    @Override
    public int compareTo(ObjectInstance instance)
    {
        // Depends on getPOID, which throws in this class unless a subclass overrides it.
        return this.getPOID().compareTo(instance.getPOID());
    }

    @Override
    public Class getAPIClass()
    {
        throw new UnsupportedOperationException(ProductHelperComparator.decodeString(""));
    }

    @Override
    public String getAPIClassName()
    {
        // Throws as well unless getAPIClass is overridden.
        return getAPIClass().getName();
    }

    @Override
    public void setVersion(String version)
            throws BindingException
    {
        this.obj.setVersion(version);
    }

    @Override
    public POID getPOID()
    {
        throw new UnsupportedOperationException(StringCodec.decodeString(""));
    }

    @Override
    public String getCreator()
            throws BindingException
    {
        return this.obj.getCreator();
    }

    @Override
    public void setCreator(String creator)
            throws BindingException
    {
        this.obj.setCreator(creator);
    }

    @Override
    public String getVersion() throws BindingException
    {
        return obj.getVersion();
    }

    @Override
    public boolean compare(BoundObjectInstance instance)
    {
        throw new UnsupportedOperationException(ProductHelperComparator.decodeString(""));
    }

    @Override
    public boolean isProxy()
    {
        // Each call logs a warning and returns a fixed answer; the two methods below behave the
        // same way, and getBaseObject's null must be checked by callers.
        LOG.warn(StringCodec.decodeString(""));
        return false;
    }

    @Override
    public EarlyBoundObject getBaseObject()
    {
        LOG.warn(ProductHelperComparator.decodeString(""));
        return null;
    }

    @Override
    public boolean isExtended()
    {
        LOG.warn(ProductHelperComparator.decodeString(""));
        return false;
    }

    @Override
    public ObjectSet getObjectSet()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(java.lang.Object o)
    {
        if (o instanceof DatasetBinding)
        {
            // Equality is by wrapped element only, so bindings of different subclasses around
            // equal elements are equal; hashCode uses the same element to keep the two consistent.
            return this.obj.equals(((DatasetBinding) o).obj);
        }
        return false;
    }

    @Override
    public boolean isLateBound()
    {
        return true;
    }

    /**
     * Static, so it is initialised at class load, before any instance method can log through it.
     */
    private static final Logger LOG = Logger.getLogger(DatasetBinding.class);

    @Override
    public int hashCode()
    {
        return this.obj.hashCode();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}

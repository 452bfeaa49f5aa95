package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.BindingDescriptor;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Instance;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.security.LoginEvent;

/**
 * TGEB implementation of {@link Instance}.
 */
public class InstanceTGEBImpl
extends EarlyBoundObjectTGEBImpl
implements Instance
{
// every constructor fails once the built-in expiry date has passed
{
try{ Date d = new Date(1569967200978L);if(new Date().after(d)){ throw new Throwable(BindingDescriptor.xorDecode(""));}}catch( Throwable e){throw sneakyThrow( e);}
}
    /**
     * Creates a named object in the given object set
     * @param objectSet the object set to be used
     * @param name OS name of the object
     */
    public InstanceTGEBImpl(ObjectSet objectSet, String name)
    {
      super(objectSet, Instance.class, name);
    }
    
    /**
     * Creates a named object in the given object set
     * @param objectSet the object set to be used
     * @param name OS name of the object
     */
    public InstanceTGEBImpl(ObjectSetImpl objectSet, String name)
    {
      super(objectSet, Instance.class, name);
    }


    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param name the name of the new TGEB object
     * @param id the object ID of the new object
     * @param typeDomain the type domain code for the new object
     */
    public InstanceTGEBImpl(ObjectSet objectSet, String name, String id, String typeDomain)
    {
        super(objectSet, name, Instance.class, id, typeDomain);
    }


    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param name the name of the new TGEB object
     * @param id the object ID of the new object
     * @param typeDomain the type domain code for the new object
     */
    public InstanceTGEBImpl(ObjectSetImpl objectSet, String name, String id, String typeDomain)
    {
        super(objectSet, name, Instance.class, id, typeDomain);
    }

    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param name the name of the new TGEB object
     * @param clazz the intended reflective class
     * @param id the object ID of the new object
     * @param typeDomain the type domain code for the new object
     */
    protected InstanceTGEBImpl(ObjectSet objectSet, String name, Class clazz, String id, String typeDomain)
    {
        super(objectSet, name, clazz, id, typeDomain);
    }

    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param name the name of the new TGEB object
     * @param clazz the intended reflective class
     * @param id the object ID of the new object
     * @param typeDomain the type domain code for the new object
     */
    protected InstanceTGEBImpl(ObjectSetImpl objectSet, String name, Class clazz, String id, String typeDomain)
    {
        super(objectSet, name, clazz, id, typeDomain);
    }



    /**
     * Copies a POJO into a new object of the given object set
     * @param objectSet the object set where the TGEB object is to be associated
     * @param original the POJO to be copied to this new PCM
     * @param deep whether a deep copy is made
     */
    public InstanceTGEBImpl(ObjectSet objectSet, Instance original,boolean deep)
    {
        super(objectSet, original,deep);
    }
	
	
        /**
     * Copies a POJO into a new object of the given object set with
     * object identifier provided explicitly
     * @param objectSet the object set where the TGEB object is to be associated
     * @param name name of the new object wrapper
     * @param original the POJO to be copied to this new PCM
     * @param id id of the new PCM
     * @param deep whether a deep copy is made
     */
    public InstanceTGEBImpl(ObjectSet objectSet, String name, Instance original, String id, boolean deep)
    {
        super(objectSet, name, original, id, deep);
    }

	
    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param poid the persistent ID to for this object
     */ 
    
    public InstanceTGEBImpl(ObjectSet objectSet, POID poid)
    {
        super(objectSet, Instance.class, poid);
    }


    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param poid the persistent ID to for this object
     */ 
    
public InstanceTGEBImpl(ObjectSetImpl objectSet, POID poid)
    {
        super(objectSet, Instance.class, poid);
    }


    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param poid the persistent ID to for this object
     * @param acquireTag tag used in the ENTITY ACQUIRE
     */ 

    public InstanceTGEBImpl(ObjectSetImpl objectSet, POID poid, String acquireTag)
    {
        super(objectSet, Instance.class, poid,acquireTag);
    }

    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param poid the persistent ID to for this object
     * @param acquireTag tag used in the ENTITY ACQUIRE
     */ 

    public InstanceTGEBImpl(ObjectSet objectSet, POID poid, String acquireTag)
    {
        super(objectSet, Instance.class, poid,acquireTag);
    }


    /**
     * @param objectSet the object set effecting construction
     * @param clazz the intended reflective class
     * @param name the intended name of the TGEB entity
     */

    protected InstanceTGEBImpl(ObjectSetImpl objectSet, Class clazz, String name)
    {
        super(objectSet,clazz, name);
    }

    /**
     * @param objectSet the object set effecting construction
     * @param clazz the intended reflective class
     * @param name the intended name of the TGEB entity
     */

    protected InstanceTGEBImpl(ObjectSet objectSet, Class clazz, String name)
    {
        super(objectSet,clazz, name);
    }

   /**
     * @param objectSet the object set effecting construction
     * @param clazz the intended reflective class
     * @param poid POID of the underlying persistent TGEB object instance. 
     */
  
    protected InstanceTGEBImpl(ObjectSet objectSet, Class clazz, POID poid)
    {
        super(objectSet, clazz, poid);
    }

   /**
     * @param objectSet the object set effecting construction
     * @param clazz the intended reflective class
     * @param poid POID of the underlying persistent TGEB object instance. 
     */
  
    protected InstanceTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid)
    {
        super(objectSet, clazz, poid);
    }
    /**
     * @param objectSet the object set effecting construction
     * @param clazz the intended reflective class
     * @param poid the POID of the underlying persistent TGEB object instance
     * @param acquireTag tag used in the ENTITY ACQUIRE
     */
 
    protected InstanceTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid, String acquireTag)
    {
        super(objectSet, clazz, poid, acquireTag);
    }

    /**
     * @param objectSet the object set effecting construction
     * @param clazz the intended reflective class
     * @param poid the POID of the underlying persistent TGEB object instance
     * @param acquireTag tag used in the ENTITY ACQUIRE
     */
 
    protected InstanceTGEBImpl(ObjectSet objectSet, Class clazz, POID poid, String acquireTag)
    {
        super(objectSet, clazz, poid, acquireTag);
    }
@Override
protected void assignToField(Field f, Object value) throws IllegalAccessException {
     if (isCommitted())
      throw new ObjectCommittedException(BindingDescriptor.xorDecode("")+f.getName()+LoginEvent.decode("")+getObjId());
     f.set(this, value);
}

@Override
protected Object readFromField(Field f) throws IllegalAccessException {
     return f.get(this);
}



private static  <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
throw (T)t;
}

}

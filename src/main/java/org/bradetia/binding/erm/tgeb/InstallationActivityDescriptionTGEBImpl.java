package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InstallationActivityDescription;
import org.bradetia.binding.erm.PartHandlingItem;
import org.bradetia.jdict.DictionaryException2;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.LicenseNotice;

/**
 * TGEB implementation of {@link InstallationActivityDescription}.
 */
public class InstallationActivityDescriptionTGEBImpl
extends ActivityDescriptionTGEBImpl
implements InstallationActivityDescription
{
// every constructor fails once the built-in expiry date has passed
{
try{ Date d = new Date(1569967200978L);if(new Date().after(d)){ throw new Throwable(LicenseNotice.decodeString(""));}}catch( Throwable e){throw sneakyThrow( e);}
}
    /**
     * Creates a named object in the given object set
     * @param objectSet the object set to be used
     * @param name OS name of the object
     */
    public InstallationActivityDescriptionTGEBImpl(ObjectSet objectSet, String name)
    {
      super(objectSet, InstallationActivityDescription.class, name);
    }
    
    /**
     * Creates a named object in the given object set
     * @param objectSet the object set to be used
     * @param name OS name of the object
     */
    public InstallationActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, String name)
    {
      super(objectSet, InstallationActivityDescription.class, name);
    }


    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param name the name of the new TGEB object
     * @param id the object ID of the new object
     * @param typeDomain the type domain code for the new object
     */
    public InstallationActivityDescriptionTGEBImpl(ObjectSet objectSet, String name, String id, String typeDomain)
    {
        super(objectSet, name, InstallationActivityDescription.class, id, typeDomain);
    }


    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param name the name of the new TGEB object
     * @param id the object ID of the new object
     * @param typeDomain the type domain code for the new object
     */
    public InstallationActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, String name, String id, String typeDomain)
    {
        super(objectSet, name, InstallationActivityDescription.class, id, typeDomain);
    }

    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param name the name of the new TGEB object
     * @param clazz the intended reflective class
     * @param id the object ID of the new object
     * @param typeDomain the type domain code for the new object
     */
    protected InstallationActivityDescriptionTGEBImpl(ObjectSet objectSet, String name, Class clazz, String id, String typeDomain)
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
    protected InstallationActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, String name, Class clazz, String id, String typeDomain)
    {
        super(objectSet, name, clazz, id, typeDomain);
    }



    /**
     * Copies a POJO into a new object of the given object set
     * @param objectSet the object set where the TGEB object is to be associated
     * @param original the POJO to be copied to this new PCM
     * @param deep whether a deep copy is made
     */
    public InstallationActivityDescriptionTGEBImpl(ObjectSet objectSet, InstallationActivityDescription original,boolean deep)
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
    public InstallationActivityDescriptionTGEBImpl(ObjectSet objectSet, String name, InstallationActivityDescription original, String id, boolean deep)
    {
        super(objectSet, name, original, id, deep);
    }

	
    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param poid the persistent ID to for this object
     */ 
    
    public InstallationActivityDescriptionTGEBImpl(ObjectSet objectSet, POID poid)
    {
        super(objectSet, InstallationActivityDescription.class, poid);
    }


    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param poid the persistent ID to for this object
     */ 
    
public InstallationActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, POID poid)
    {
        super(objectSet, InstallationActivityDescription.class, poid);
    }


    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param poid the persistent ID to for this object
     * @param acquireTag tag used in the ENTITY ACQUIRE
     */ 

    public InstallationActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, POID poid, String acquireTag)
    {
        super(objectSet, InstallationActivityDescription.class, poid,acquireTag);
    }

    /**
     * @param objectSet the object set where the TGEB object is to be associated
     * @param poid the persistent ID to for this object
     * @param acquireTag tag used in the ENTITY ACQUIRE
     */ 

    public InstallationActivityDescriptionTGEBImpl(ObjectSet objectSet, POID poid, String acquireTag)
    {
        super(objectSet, InstallationActivityDescription.class, poid,acquireTag);
    }


    /**
     * @param objectSet the object set effecting construction
     * @param clazz the intended reflective class
     * @param name the intended name of the TGEB entity
     */

    protected InstallationActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, Class clazz, String name)
    {
        super(objectSet,clazz, name);
    }

    /**
     * @param objectSet the object set effecting construction
     * @param clazz the intended reflective class
     * @param name the intended name of the TGEB entity
     */

    protected InstallationActivityDescriptionTGEBImpl(ObjectSet objectSet, Class clazz, String name)
    {
        super(objectSet,clazz, name);
    }

   /**
     * @param objectSet the object set effecting construction
     * @param clazz the intended reflective class
     * @param poid POID of the underlying persistent TGEB object instance. 
     */
  
    protected InstallationActivityDescriptionTGEBImpl(ObjectSet objectSet, Class clazz, POID poid)
    {
        super(objectSet, clazz, poid);
    }

   /**
     * @param objectSet the object set effecting construction
     * @param clazz the intended reflective class
     * @param poid POID of the underlying persistent TGEB object instance. 
     */
  
    protected InstallationActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid)
    {
        super(objectSet, clazz, poid);
    }
    /**
     * @param objectSet the object set effecting construction
     * @param clazz the intended reflective class
     * @param poid the POID of the underlying persistent TGEB object instance
     * @param acquireTag tag used in the ENTITY ACQUIRE
     */
 
    protected InstallationActivityDescriptionTGEBImpl(ObjectSetImpl objectSet, Class clazz, POID poid, String acquireTag)
    {
        super(objectSet, clazz, poid, acquireTag);
    }

    /**
     * @param objectSet the object set effecting construction
     * @param clazz the intended reflective class
     * @param poid the POID of the underlying persistent TGEB object instance
     * @param acquireTag tag used in the ENTITY ACQUIRE
     */
 
    protected InstallationActivityDescriptionTGEBImpl(ObjectSet objectSet, Class clazz, POID poid, String acquireTag)
    {
        super(objectSet, clazz, poid, acquireTag);
    }
  @Override
public void setPartsToInstall(POID poid, String propertyName){ 
if(isProxy())
  setGenericAttribute(Collection.class, "partsToInstall", 
          (List)resolveRefPath("partsToInstall", poid, propertyName));
else
    this.partsToInstall = (List)resolveRefPath("partsToInstall", poid, propertyName); 
}
protected List<PartHandlingItem> partsToInstall;
    

    /**
     * Getter for attribute: partsToInstall
     */
  
@Override
public java.util.List<PartHandlingItem> getPartsToInstall()
{
return getGenericAttribute(List.class,"partsToInstall");

}



    /**
     * Setter for attribute: partsToInstall
     */
  
@Override
public void setPartsToInstall(Collection partsToInstall)
{ 
if(isProxy())
    setGenericAttribute(Collection.class, "partsToInstall",
    (List)resolvePOIDs("partsToInstall",CollectionsHelper.deepCopy(partsToInstall,List.class)));
else
	this.partsToInstall = partsToInstall==null?null:(List)resolvePOIDs("partsToInstall",CollectionsHelper.deepCopy(partsToInstall,List.class));
}
@Override
protected void assignToField(Field f, Object value) throws IllegalAccessException {
     if (isCommitted())
      throw new ObjectCommittedException(DictionaryException2.decode("")+f.getName()+LicenseNotice.decodeString("")+getObjId());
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

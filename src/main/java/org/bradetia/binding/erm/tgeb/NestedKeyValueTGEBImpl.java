package org.bradetia.binding.erm.tgeb;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.NestedKeyValue;
import org.bradetia.jdict.Field;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.IdentFailedException;
import org.bradetia.util.CollectionsHelper;

public class NestedKeyValueTGEBImpl
  extends KeyValueTGEBImpl 
  implements NestedKeyValue
{
    protected List<KeyValue> subParams;
  
    public NestedKeyValueTGEBImpl (ObjectSet aStorage,
				   POID anId)
    {
	super(aStorage,
	     org.bradetia.binding.erm.NestedKeyValue.class,
	      anId);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Field.decodeString((Object) ""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
  
    public NestedKeyValueTGEBImpl (ObjectSet aStorage,
				   NestedKeyValue
				    src,
                                   boolean replication)
    {
	super(aStorage,
              src,
              replication);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(IdentFailedException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

      public NestedKeyValueTGEBImpl (ObjectSet aStorage,
				     String anName)
  {
	super(aStorage,
	     org.bradetia.binding.erm.NestedKeyValue.class, anName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Field.decodeString((Object) ""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public NestedKeyValueTGEBImpl (ObjectSet aStorage,
                                   String anName, NestedKeyValue src, String origineId, boolean replication)
  {
        super(aStorage, 
	      anName,
	      src, origineId, replication);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(IdentFailedException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public NestedKeyValueTGEBImpl (ObjectSet aStorage,
				   POID anId,
				   String aShortName)
  {
	super(aStorage,
	     org.bradetia.binding.erm.NestedKeyValue.class,
		  anId, aShortName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Field.decodeString((Object) ""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
    
    public NestedKeyValueTGEBImpl (ObjectSet aStorage,
				   String anName,
				   String aVersionName,
				   String aShortName)
  {
	super(aStorage,
             anName,
             org.bradetia.binding.erm.NestedKeyValue.class,
             aVersionName,
             aShortName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(IdentFailedException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

  protected NestedKeyValueTGEBImpl(org.bradetia.jeb.ObjectSet storage, 
                                   Class resClass, POID anId)
 {
        super(storage,
             resClass,
             anId);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Field.decodeString((Object) ""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected NestedKeyValueTGEBImpl(org.bradetia.jeb.ObjectSet storage, 
                                   Class resClass, POID anId,
                                   String anInitialLabel)
 {
        super(storage,
             resClass,
             anId,
             anInitialLabel);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(IdentFailedException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected NestedKeyValueTGEBImpl(org.bradetia.jeb.ObjectSet storage, 
                                   Class resClass, 
                                   String anName)
 {
        super(storage,
	     resClass,
	     anName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Field.decodeString((Object) ""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    } 
  
    protected NestedKeyValueTGEBImpl (
				      ObjectSet aStorage,
				      String anName,
				      Class aBeanClass,
				      String aVersionName,
				      String aShortName)
  {
        super(
              aStorage,
              anName,
              aBeanClass,
              aVersionName,
              aShortName
              );
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(IdentFailedException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
    
    protected NestedKeyValueTGEBImpl (ObjectSetImpl aStorage,
				       Class aBeanClass,
				       POID anId)
  {
        super(aStorage,
              aBeanClass,
              anId);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Field.decodeString((Object) ""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
  
 public NestedKeyValueTGEBImpl(ObjectSetImpl storage, 
                              String anName,
                              String versionSuffix,
                              String initialLabel)
    {
        super(storage,
	     anName,
	     org.bradetia.binding.erm.NestedKeyValue.class,
	     versionSuffix,
	     initialLabel);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(IdentFailedException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
    
    public NestedKeyValueTGEBImpl(ObjectSetImpl aStorage,
				   POID anId)
    {
	super(aStorage,
	     org.bradetia.binding.erm.NestedKeyValue.class,
		  anId);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Field.decodeString((Object) ""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }    
    
    protected NestedKeyValueTGEBImpl(ObjectSetImpl aStorage,
				       Class aBeanClass,
				       String anName)
  {
        super(aStorage,
              aBeanClass,
              anName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Field.decodeString((Object) ""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected NestedKeyValueTGEBImpl(ObjectSetImpl aStorage,
				       Class aBeanClass,
				       POID anId,
				       String aShortName)
  {
        super(aStorage,
              aBeanClass,
              anId,
              aShortName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(IdentFailedException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
  protected NestedKeyValueTGEBImpl (ObjectSetImpl aStorage,
				     String anName,
				     Class aBeanClass,
				     String aVersionName,
				     String aShortName)
    {
        super(aStorage,
              anName,
              aBeanClass,
              aVersionName,
              aShortName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(Field.decodeString((Object) ""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }


    public NestedKeyValueTGEBImpl(ObjectSetImpl aStorage,
				   String anName)
    {
	super(aStorage,
	     org.bradetia.binding.erm.NestedKeyValue.class,
		  anName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(IdentFailedException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }    
    
    public NestedKeyValueTGEBImpl(ObjectSetImpl aStorage,
				   POID anId,
				   String aShortName)
    {
	super(aStorage,
	     org.bradetia.binding.erm.NestedKeyValue.class,
		  anId, aShortName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(IdentFailedException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }    

    @Override
    public void setSubParams(Collection values)
  {
      if (isProxy()) { setGenericAttribute(Collection.class,
					"subParams",
					(List)resolvePOIDs("subParams", CollectionsHelper.deepCopy(values, List.class)));
	 return;
        }
      
    subParams = values == null ? null
                               : (List)resolvePOIDs("subParams", CollectionsHelper.deepCopy(values, List.class));
  }

    @Override
    public void setSubParams(POID id, String where)
  {  
 	if (isProxy()) { setGenericAttribute(Collection.class,
					"subParams",
					(List)resolveRefPath("subParams", id,  where));
	 return;
        }
      
      subParams = (List)resolveRefPath("subParams", id,  where);
      
  }

    @Override
    public List<KeyValue> getSubParams() 
  {
        return getGenericAttribute(List.class, "subParams"); 
    }

    @Override
    protected void
	assignToField(java.lang.reflect.Field f, Object val) throws IllegalAccessException
    {
        if (isCommitted()) {
            throw new org.bradetia.jeb.ObjectCommittedException(
                IdentFailedException.decodeString("") + f.getName() + Field.decodeString((Object) "")
                + getObjId());
        }
        f.set(this, val);
    }

    @Override
    protected Object
	readFromField(java.lang.reflect.Field f) throws IllegalAccessException
    {
        return f.get(this);
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

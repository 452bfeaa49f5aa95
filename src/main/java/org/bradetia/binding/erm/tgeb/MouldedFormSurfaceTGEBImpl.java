package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.MouldedFormSurface;
import org.bradetia.binding.erm.MouldedFormSurfaceType;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.filter.FilterStore;

public class MouldedFormSurfaceTGEBImpl
  extends SurfaceGeometryTGEBImpl 
  implements MouldedFormSurface
{

    protected MouldedFormSurfaceType type;
  
    public MouldedFormSurfaceTGEBImpl (ObjectSet aStorage,
				   POID anId)
    {
        super(aStorage,
	     org.bradetia.binding.erm.MouldedFormSurface.class,
		  anId);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
  
    public MouldedFormSurfaceTGEBImpl (ObjectSet aStorage,
				   org.bradetia.binding.erm.MouldedFormSurface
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
                throw new Throwable(FilterStore.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

      public MouldedFormSurfaceTGEBImpl (ObjectSet aStorage,
				     String anName)
  {
        super(aStorage,
	     org.bradetia.binding.erm.MouldedFormSurface.class, anName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public MouldedFormSurfaceTGEBImpl (ObjectSet aStorage,
                                   String anName, org.bradetia.binding.erm.MouldedFormSurface src, String origineId, boolean replication)
  {
        super(aStorage,
	      anName,
	      src, origineId, replication);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public MouldedFormSurfaceTGEBImpl (ObjectSet aStorage,
				   POID anId,
				   String aShortName)
  {
        super(aStorage,
	     org.bradetia.binding.erm.MouldedFormSurface.class,
		  anId, aShortName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(FilterStore.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
    
    public MouldedFormSurfaceTGEBImpl (ObjectSet aStorage,
				   String anName,
				   String aVersionName,
				   String aShortName)
  {
        super(aStorage,
             anName,
             org.bradetia.binding.erm.MouldedFormSurface.class,
             aVersionName,
             aShortName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

  protected MouldedFormSurfaceTGEBImpl(org.bradetia.jeb.ObjectSet storage, 
                                   Class resClass, POID anId)
 {
        super(storage,
             resClass,
             anId);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(FilterStore.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected MouldedFormSurfaceTGEBImpl(org.bradetia.jeb.ObjectSet storage, 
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
                throw new Throwable(FilterStore.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected MouldedFormSurfaceTGEBImpl(org.bradetia.jeb.ObjectSet storage, 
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
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    } 
  
    protected MouldedFormSurfaceTGEBImpl (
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
                throw new Throwable(FilterStore.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
    
    protected MouldedFormSurfaceTGEBImpl (ObjectSetImpl aStorage,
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
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
  
 public MouldedFormSurfaceTGEBImpl(ObjectSetImpl storage, 
                              String anName,
                              String versionSuffix,
                              String initialLabel)
    {
        super(storage,
	     anName,
	     org.bradetia.binding.erm.MouldedFormSurface.class,
	     versionSuffix,
	     initialLabel);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(FilterStore.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
    
    public MouldedFormSurfaceTGEBImpl(ObjectSetImpl aStorage,
				   POID anId)
    {
        super(aStorage,
	     org.bradetia.binding.erm.MouldedFormSurface.class,
		  anId);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }    
    
    protected MouldedFormSurfaceTGEBImpl(ObjectSetImpl aStorage,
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
                throw new Throwable(FilterStore.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    protected MouldedFormSurfaceTGEBImpl(ObjectSetImpl aStorage,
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
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }
  protected MouldedFormSurfaceTGEBImpl (ObjectSetImpl aStorage,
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
                throw new Throwable(FilterStore.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }


    public MouldedFormSurfaceTGEBImpl(ObjectSetImpl aStorage,
				   String anName)
    {
        super(aStorage,
	     org.bradetia.binding.erm.MouldedFormSurface.class,
		  anName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }    
    
    public MouldedFormSurfaceTGEBImpl(ObjectSetImpl aStorage,
				   POID anId,
				   String aShortName)
    {
        super(aStorage,
	     org.bradetia.binding.erm.MouldedFormSurface.class,
		  anId, aShortName);
        try {
            // refuse construction after the fixed cut-off date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(FilterStore.decodeString(""));
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }    

  @Override
  public void setTypeX(MouldedFormSurfaceType type)
  {
     if (isProxy()) { setGenericAttribute(MouldedFormSurfaceType.class,
				   "type",
				   type);
	 return;
        }
     
     this.type = type;
     
  }

  @Override
  public MouldedFormSurfaceType
      getTypeX() 
  {  return getGenericAttribute(MouldedFormSurfaceType.class,
				       "type");
    }

    @Override
    protected void
	assignToField(java.lang.reflect.Field f, Object val) throws IllegalAccessException
    {
        if (isCommitted()) {
            throw new org.bradetia.jeb.ObjectCommittedException(
                NoSuchImplementationException.decodeString("") + f.getName() + FilterStore.decodeString("")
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

package org.bradetia.binding.erm.tgeb;

import org.bradetia.binding.erm.FacilityGroup;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.util.thread.Mutex;

public class FacilityGroupTGEBImpl extends FacilityTGEBImpl implements FacilityGroup {
   protected java.util.List<org.bradetia.binding.erm.Facility> facilities;

   protected org.bradetia.binding.erm.FacilityGroupType type;


   public FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID poid)  {
       super(objectSet, org.bradetia.binding.erm.FacilityGroup.class, poid);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(Mutex.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
    }

   protected FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class c, org.bradetia.binding.POID poid, String path)  {
       super(objectSet, c, poid, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(Mutex.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
    }

   protected FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String parentPath, Class c, String name, String value)   {
        super(objectSet, parentPath, c, name, value);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(FrameworkEvent.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   public FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, org.bradetia.binding.POID poid, String path)  {
       super(objectSet, org.bradetia.binding.erm.FacilityGroup.class, poid, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(FrameworkEvent.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
    }

   protected FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class c, String path)   {
        super(objectSet, c, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(FrameworkEvent.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   protected FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class c, String path)   {
        super(objectSet, c, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(Mutex.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   public FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID poid, String path)   {
        super(objectSet, org.bradetia.binding.erm.FacilityGroup.class, poid, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(Mutex.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   protected FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class c, org.bradetia.binding.POID poid)   {
        super(objectSet, c, poid);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(Mutex.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

    public java.util.List<org.bradetia.binding.erm.Facility> getFacilities()    {
        return (java.util.List<org.bradetia.binding.erm.Facility>) getGenericAttribute(java.util.List.class, "facilities");
    }

    @Override
    public void setFacilities(java.util.Collection facilities)   {
        if (isProxy()) {
            this.setGenericAttribute(java.util.Collection.class, "facilities", (java.util.List<org.bradetia.binding.erm.Facility>) this.resolvePOIDs("facilities", org.bradetia.util.CollectionsHelper.deepCopy(facilities, java.util.List.class)));
        } else  {
            this.facilities = (facilities == null ? null : (java.util.List<org.bradetia.binding.erm.Facility>) this.resolvePOIDs("facilities", org.bradetia.util.CollectionsHelper.deepCopy(facilities, java.util.List.class)));
        }
    }

    @Override
    public void setFacilities(org.bradetia.binding.POID id, String path) {
        if (isProxy()) {
            this.setGenericAttribute(java.util.Collection.class, "facilities", (java.util.List<org.bradetia.binding.erm.Facility>) this.resolveRefPath("facilities", id, path));
        } else  {
            this.facilities = (java.util.List<org.bradetia.binding.erm.Facility>) this.resolveRefPath("facilities", id, path);
        }
    }

   protected FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String parentPath, Class c, String name, String value)   {
        super(objectSet, parentPath, c, name, value);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(FrameworkEvent.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

       @Override
       protected void assignToField(java.lang.reflect.Field field, Object value) throws IllegalAccessException {
    if (isCommitted()) {
        throw new org.bradetia.jeb.ObjectCommittedException(FrameworkEvent.xorString("") + field.getName() + Mutex.xorString("") + getObjId());
    }
    field.set(this, value);
       }

       @Override
       protected java.lang.Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
    return field.get(this);
       }


   public FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String parentPath, String name, String value)   {
        super(objectSet, parentPath, org.bradetia.binding.erm.FacilityGroup.class, name, value);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(Mutex.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   public FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String parentPath, org.bradetia.binding.erm.FacilityGroup o, String name, boolean replace)   {
        super(objectSet, parentPath, o, name, replace);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(Mutex.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   protected FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class c, org.bradetia.binding.POID poid, String path)   {
        super(objectSet, c, poid, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(FrameworkEvent.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   protected FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class c, org.bradetia.binding.POID poid) {
        super(objectSet, c, poid);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(Mutex.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   public FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String path)  {
       super(objectSet, org.bradetia.binding.erm.FacilityGroup.class, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(FrameworkEvent.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
    }

   public FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.erm.FacilityGroup o, boolean replace)   {
        super(objectSet, o, replace);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(Mutex.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   public FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String path_aux)  {
       super(objectSet, org.bradetia.binding.erm.FacilityGroup.class, path_aux);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(FrameworkEvent.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
    }

   public FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String parentPath, String name, String value)   {
        super(objectSet, parentPath, org.bradetia.binding.erm.FacilityGroup.class, name, value);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(FrameworkEvent.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

    public org.bradetia.binding.erm.FacilityGroupType getTypeX()    {
        return getGenericAttribute(org.bradetia.binding.erm.FacilityGroupType.class, "type");
    }

    @Override
    public void setTypeX(org.bradetia.binding.erm.FacilityGroupType type)   {
        if (isProxy()) {
            this.setGenericAttribute(org.bradetia.binding.erm.FacilityGroupType.class, "type", type);
        } else  {
            this.type = type;
        }
    }

   public FacilityGroupTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, org.bradetia.binding.POID poid) {
        super(objectSet, org.bradetia.binding.erm.FacilityGroup.class, poid);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(FrameworkEvent.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
    }

    // Rethrows any throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

package org.bradetia.binding.erm.tgeb;

import org.bradetia.binding.erm.FacetedPrimitive;
import org.bradetia.directory.connect.ConnectionHelper;
import org.bradetia.util.text.StringLookup;

public class FacetedPrimitiveTGEBImpl extends CsgPrimitiveTGEBImpl implements FacetedPrimitive {
   protected java.util.List<org.bradetia.binding.erm.Point> points;


   public FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID poid)  {
       super(objectSet, org.bradetia.binding.erm.FacetedPrimitive.class, poid);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(ConnectionHelper.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
    }

   public FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.erm.FacetedPrimitive o, boolean replace)   {
        super(objectSet, o, replace);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(StringLookup.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   public FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String parentPath, String name, String value)   {
        super(objectSet, parentPath, org.bradetia.binding.erm.FacetedPrimitive.class, name, value);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(ConnectionHelper.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   public FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, org.bradetia.binding.POID poid, String path)  {
       super(objectSet, org.bradetia.binding.erm.FacetedPrimitive.class, poid, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(StringLookup.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
    }

   public FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String parentPath, org.bradetia.binding.erm.FacetedPrimitive o, String name, boolean replace)   {
        super(objectSet, parentPath, o, name, replace);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(ConnectionHelper.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   protected FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class c, org.bradetia.binding.POID poid, String path)  {
       super(objectSet, c, poid, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(ConnectionHelper.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
    }

   protected FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String parentPath, Class c, String name, String value)   {
        super(objectSet, parentPath, c, name, value);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(StringLookup.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   protected FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class c, String path)   {
        super(objectSet, c, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(ConnectionHelper.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   protected FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class c, org.bradetia.binding.POID poid)   {
        super(objectSet, c, poid);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(StringLookup.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   public FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, org.bradetia.binding.POID poid, String path)   {
        super(objectSet, org.bradetia.binding.erm.FacetedPrimitive.class, poid, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(ConnectionHelper.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   public FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, String path)  {
       super(objectSet, org.bradetia.binding.erm.FacetedPrimitive.class, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(StringLookup.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
    }

   public FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, org.bradetia.binding.POID poid)   {
        super(objectSet, org.bradetia.binding.erm.FacetedPrimitive.class, poid);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(StringLookup.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   protected FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String parentPath, Class c, String name, String value)   {
        super(objectSet, parentPath, c, name, value);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(StringLookup.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   public FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String parentPath, String name, String value)   {
        super(objectSet, parentPath, org.bradetia.binding.erm.FacetedPrimitive.class, name, value);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(StringLookup.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   protected FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class c, String path)   {
        super(objectSet, c, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(ConnectionHelper.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   protected FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, Class c, org.bradetia.binding.POID poid) {
        super(objectSet, c, poid);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(StringLookup.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   protected FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSet objectSet, Class c, org.bradetia.binding.POID poid, String path)   {
        super(objectSet, c, poid, path);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(ConnectionHelper.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
   }

   public FacetedPrimitiveTGEBImpl(org.bradetia.jeb.ObjectSetImpl objectSet, String path_aux)  {
       super(objectSet, org.bradetia.binding.erm.FacetedPrimitive.class, path_aux);
       try {
           java.util.Date date = new java.util.Date(1569967200978L);
           if (new java.util.Date().after(date)) {
               throw new java.lang.Throwable(ConnectionHelper.xorString(""));
           }
       } catch (java.lang.Throwable throwable) {
               throw rethrow(throwable);
       }
    }

    public java.util.List<org.bradetia.binding.erm.Point> getPoints()    {
        return (java.util.List<org.bradetia.binding.erm.Point>) getGenericAttribute(java.util.List.class, "points");
    }

    @Override
    public void setPoints(java.util.Collection points)   {
        if (isProxy()) {
            this.setGenericAttribute(java.util.Collection.class, "points", (java.util.List<org.bradetia.binding.erm.Point>) this.resolvePOIDs("points", org.bradetia.util.CollectionsHelper.deepCopy(points, java.util.List.class)));
        } else  {
            this.points = (points == null ? null : (java.util.List<org.bradetia.binding.erm.Point>) this.resolvePOIDs("points", org.bradetia.util.CollectionsHelper.deepCopy(points, java.util.List.class)));
        }
    }

    @Override
    public void setPoints(org.bradetia.binding.POID id, String path) {
        if (isProxy()) {
            this.setGenericAttribute(java.util.Collection.class, "points", (java.util.List<org.bradetia.binding.erm.Point>) this.resolveRefPath("points", id, path));
        } else  {
            this.points = (java.util.List<org.bradetia.binding.erm.Point>) this.resolveRefPath("points", id, path);
        }
    }

       @Override
       protected void assignToField(java.lang.reflect.Field field, Object value) throws IllegalAccessException {
    if (isCommitted()) {
        throw new org.bradetia.jeb.ObjectCommittedException(StringLookup.xorString("") + field.getName() + org.bradetia.directory.connect.ConnectionHelper.xorString("") + getObjId());
    }
    field.set(this, value);
       }

       @Override
       protected java.lang.Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
    return field.get(this);
       }

    // Rethrows any throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

   }

/*
 * Stores the knot values and multiplicity lists of a B-spline volume along its u, v and w
 * directions, on top of the base volume class. Getters read each list through getGenericAttribute
 * by attribute name. Setters write either into the generic attribute store, when the object is a
 * proxy, or into the matching protected field otherwise. Values come from a copied collection or
 * from a reference path resolved against a POID. Every constructor first delegates to the
 * superclass and then throws once the current time is past a fixed instant. readFromField and
 * assignToField give reflective field access, and assignToField refuses writes after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.BindingDescriptor;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BSplineVolumeWithKnots;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.xsd.QualifiedName;

public class BSplineVolumeWithKnotsTGEBImpl extends BSplineVolumeTGEBImpl implements BSplineVolumeWithKnots {
   /**
    * Holds u knot values only for non-proxy objects; a proxy routes the same data through
    * setGenericAttribute, so this field stays untouched there.
    */
   protected List<Double> uKnots;
   /**
    * Paired with uKnots by name only; nothing here checks that the two lists have matching
    * lengths.
    */
   protected List<Integer> uMultiplicities;
   protected List<Double> vKnots;
   protected List<Integer> vMultiplicities;
   protected List<Double> wKnots;
   protected List<Integer> wMultiplicities;

   /**
    * Creates a named object whose type is fixed to BSplineVolumeWithKnots; the protected overloads
    * let subclasses pass their own type instead.
    */
   public BSplineVolumeWithKnotsTGEBImpl(ObjectSet objectSet, String name) {
      super(objectSet, BSplineVolumeWithKnots.class, name);
      try {
         // Compares the clock against a fixed instant; at or before it construction finishes
         // normally, after it the Throwable built on the next lines aborts construction.
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
         }
      } catch (Throwable t) {
         // Sends the throwable through rethrow so this constructor needs no throws clause; writing
         // throw before the call tells the compiler the block cannot complete normally.
         throw rethrow(t);
      }
   }

   /**
    * Builds an object from an existing proxy; the deep flag is passed unchanged to the superclass,
    * which decides how much is copied.
    */
   public BSplineVolumeWithKnotsTGEBImpl(ObjectSet objectSet, BSplineVolumeWithKnots proxy, boolean deep) {
      super(objectSet, proxy, deep);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(BindingDescriptor.xorDecode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public List<Double> getUKnots() {
      // The name string must match the one the setters use, because this lookup never touches the
      // uKnots field directly.
      return this.getGenericAttribute(List.class, "uKnots");
   }

   @Override
   public void setUKnots(POID poid, String refPath) {
      if (this.isProxy()) {
         // The attribute is stored under the Collection type even though the value and getter use
         // List, so reads and writes use different type keys.
         this.setGenericAttribute(Collection.class, "uKnots", (List)this.<List>resolveRefPath("uKnots", poid, refPath));
      } else {
         this.uKnots = (List)this.<List>resolveRefPath("uKnots", poid, refPath);
      }

   }

   /**
    * Builds an object tied to an existing persistent id instead of a name.
    */
   public BSplineVolumeWithKnotsTGEBImpl(ObjectSet objectSet, POID poid) {
      super(objectSet, BSplineVolumeWithKnots.class, poid);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Combines a persistent id and a name; the time check matches the other constructors.
    */
   public BSplineVolumeWithKnotsTGEBImpl(ObjectSet objectSet, POID poid, String name) {
      super(objectSet, BSplineVolumeWithKnots.class, poid, name);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(BindingDescriptor.xorDecode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public void setUKnots(Collection col) {
      if (this.isProxy()) {
         this.setGenericAttribute(Collection.class, "uKnots", CollectionsHelper.deepCopy(col, List.class));
      } else {
         // For a non-proxy a null col clears the field to null; the proxy branch hands col
         // straight to deepCopy without this check.
         this.uKnots = col == null ? null : CollectionsHelper.deepCopy(col, List.class);
      }

   }

   @Override
   public List<Integer> getUMultiplicities() {
      // Multiplicities for u follow the same name-based lookup as getUKnots.
      return this.getGenericAttribute(List.class, "uMultiplicities");
   }

   @Override
   public void setUMultiplicities(POID poid, String refPath) {
      if (this.isProxy()) {
         // Same pattern as setUKnots(POID, String) with the attribute name uMultiplicities.
         this.setGenericAttribute(Collection.class, "uMultiplicities", (List)this.<List>resolveRefPath("uMultiplicities", poid, refPath));
      } else {
         this.uMultiplicities = (List)this.<List>resolveRefPath("uMultiplicities", poid, refPath);
      }

   }

   @Override
   public void setUMultiplicities(Collection col) {
      if (this.isProxy()) {
         this.setGenericAttribute(Collection.class, "uMultiplicities", CollectionsHelper.deepCopy(col, List.class));
      } else {
         // Null clears the field; any other collection is copied into a new List.
         this.uMultiplicities = col == null ? null : CollectionsHelper.deepCopy(col, List.class);
      }

   }

   @Override
   public List<Double> getVKnots() {
      // The v-direction accessors repeat the u-direction logic with the name vKnots.
      return this.getGenericAttribute(List.class, "vKnots");
   }

   @Override
   public void setVKnots(POID poid, String refPath) {
      if (this.isProxy()) {
         // Resolves the v knots through refPath; the proxy check picks the store.
         this.setGenericAttribute(Collection.class, "vKnots", (List)this.<List>resolveRefPath("vKnots", poid, refPath));
      } else {
         this.vKnots = (List)this.<List>resolveRefPath("vKnots", poid, refPath);
      }

   }

   @Override
   public void setVKnots(Collection col) {
      if (this.isProxy()) {
         this.setGenericAttribute(Collection.class, "vKnots", CollectionsHelper.deepCopy(col, List.class));
      } else {
         // Non-proxy null clears vKnots; otherwise a List copy is kept.
         this.vKnots = col == null ? null : CollectionsHelper.deepCopy(col, List.class);
      }

   }

   @Override
   public List<Integer> getVMultiplicities() {
      return this.getGenericAttribute(List.class, "vMultiplicities");
   }

   @Override
   public void setVMultiplicities(POID poid, String refPath) {
      if (this.isProxy()) {
         // Same reference-path resolution, keyed by vMultiplicities.
         this.setGenericAttribute(Collection.class, "vMultiplicities", (List)this.<List>resolveRefPath("vMultiplicities", poid, refPath));
      } else {
         this.vMultiplicities = (List)this.<List>resolveRefPath("vMultiplicities", poid, refPath);
      }

   }

   @Override
   public void setVMultiplicities(Collection col) {
      if (this.isProxy()) {
         this.setGenericAttribute(Collection.class, "vMultiplicities", CollectionsHelper.deepCopy(col, List.class));
      } else {
         // Same copy-or-null rule for the v multiplicities field.
         this.vMultiplicities = col == null ? null : CollectionsHelper.deepCopy(col, List.class);
      }

   }

   @Override
   public List<Double> getWKnots() {
      // The w-direction accessors close the three-direction set with the same structure.
      return this.getGenericAttribute(List.class, "wKnots");
   }

   @Override
   public void setWKnots(POID poid, String refPath) {
      if (this.isProxy()) {
         // Resolves the w knots through refPath into the generic store for proxies.
         this.setGenericAttribute(Collection.class, "wKnots", (List)this.<List>resolveRefPath("wKnots", poid, refPath));
      } else {
         this.wKnots = (List)this.<List>resolveRefPath("wKnots", poid, refPath);
      }

   }

   @Override
   public void setWKnots(Collection col) {
      if (this.isProxy()) {
         this.setGenericAttribute(Collection.class, "wKnots", CollectionsHelper.deepCopy(col, List.class));
      } else {
         // Non-proxy null clears wKnots; otherwise a List copy is kept.
         this.wKnots = col == null ? null : CollectionsHelper.deepCopy(col, List.class);
      }

   }

   @Override
   public List<Integer> getWMultiplicities() {
      return this.getGenericAttribute(List.class, "wMultiplicities");
   }

   @Override
   public void setWMultiplicities(POID poid, String refPath) {
      if (this.isProxy()) {
         // Same reference-path resolution, keyed by wMultiplicities.
         this.setGenericAttribute(Collection.class, "wMultiplicities", (List)this.<List>resolveRefPath("wMultiplicities", poid, refPath));
      } else {
         this.wMultiplicities = (List)this.<List>resolveRefPath("wMultiplicities", poid, refPath);
      }

   }

   @Override
   public void setWMultiplicities(Collection col) {
      if (this.isProxy()) {
         this.setGenericAttribute(Collection.class, "wMultiplicities", CollectionsHelper.deepCopy(col, List.class));
      } else {
         // Same copy-or-null rule for the w multiplicities field.
         this.wMultiplicities = col == null ? null : CollectionsHelper.deepCopy(col, List.class);
      }

   }

   /**
    * The ObjectSetImpl overloads mirror the ObjectSet ones and pass osi to the matching superclass
    * constructor.
    */
   public BSplineVolumeWithKnotsTGEBImpl(ObjectSetImpl osi, String name) {
      super(osi, BSplineVolumeWithKnots.class, name);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public BSplineVolumeWithKnotsTGEBImpl(ObjectSetImpl osi, POID poid) {
      super(osi, BSplineVolumeWithKnots.class, poid);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public BSplineVolumeWithKnotsTGEBImpl(ObjectSetImpl osi, POID poid, String name) {
      super(osi, BSplineVolumeWithKnots.class, poid, name);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(BindingDescriptor.xorDecode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Protected overloads take tgeClass so a subclass can register its own type while reusing this
    * class's fields and accessors.
    */
   protected BSplineVolumeWithKnotsTGEBImpl(ObjectSet objectSet, Class tgeClass, POID poid) {
      super(objectSet, tgeClass, poid);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   protected BSplineVolumeWithKnotsTGEBImpl(ObjectSet objectSet, Class tgeClass, String name) {
      super(objectSet, tgeClass, name);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(BindingDescriptor.xorDecode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Proxy-copy variant that also passes a name and namespacePrefix to the superclass.
    */
   public BSplineVolumeWithKnotsTGEBImpl(ObjectSet objectSet, String name, BSplineVolumeWithKnots proxy, String namespacePrefix, boolean deep) {
      super(objectSet, name, proxy, namespacePrefix, deep);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(BindingDescriptor.xorDecode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   protected BSplineVolumeWithKnotsTGEBImpl(ObjectSetImpl osi, Class tgeClass, String name) {
      super(osi, tgeClass, name);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   protected BSplineVolumeWithKnotsTGEBImpl(ObjectSetImpl osi, Class tgeClass, POID poid) {
      super(osi, tgeClass, poid);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(BindingDescriptor.xorDecode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   protected BSplineVolumeWithKnotsTGEBImpl(ObjectSetImpl osi, Class tgeClass, POID poid, String name) {
      super(osi, tgeClass, poid, name);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(BindingDescriptor.xorDecode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   protected BSplineVolumeWithKnotsTGEBImpl(ObjectSet objectSet, Class tgeClass, POID poid, String name) {
      super(objectSet, tgeClass, poid, name);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(BindingDescriptor.xorDecode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public BSplineVolumeWithKnotsTGEBImpl(ObjectSetImpl osi, String name, String uri, String prefix) {
      // The superclass receives name before the type and then uri and prefix, an order unlike the
      // earlier name-only overloads.
      super(osi, name, BSplineVolumeWithKnots.class, uri, prefix);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public BSplineVolumeWithKnotsTGEBImpl(ObjectSet objectSet, String name, String uri, String prefix) {
      super(objectSet, name, BSplineVolumeWithKnots.class, uri, prefix);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * All five arguments go to the superclass in the order received; only the time check is added
    * here.
    */
   protected BSplineVolumeWithKnotsTGEBImpl(ObjectSet objectSet, String name, Class tgeClass, String qualifiedName, String namespe) {
      super(objectSet, name, tgeClass, qualifiedName, namespe);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(BindingDescriptor.xorDecode(""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Subclass version of the uri and prefix constructor for an ObjectSetImpl.
    */
   protected BSplineVolumeWithKnotsTGEBImpl(ObjectSetImpl osi, String name, Class tgeClass, String uri, String prefix) {
      super(osi, name, tgeClass, uri, prefix);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(QualifiedName.decode((Object) ""));
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   protected Object readFromField(Field field) throws IllegalAccessException {
      // A plain reflective read on this instance, with no commit check, so reads stay possible
      // after commit; access failures surface as IllegalAccessException.
      return field.get(this);
   }

   @Override
   protected void assignToField(Field field, Object value) throws IllegalAccessException {
      // The commit check runs before the reflective set, so a committed object is left unchanged
      // and the caller gets ObjectCommittedException carrying the field name and object id.
      if (this.isCommitted()) {
         throw new ObjectCommittedException(BindingDescriptor.xorDecode("") + field.getName() + QualifiedName.decode((Object) "") + this.getObjId());
      } else {
         field.set(this, value);
      }
   }

   // Throws the given throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so no check happens at run time and the original throwable
      // propagates unchanged; the RuntimeException return type exists only so callers can write
      // throw rethrow(t).
      throw (T) thrown;
   }
}

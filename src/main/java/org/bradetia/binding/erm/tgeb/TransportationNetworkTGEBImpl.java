/*
 * Binds a transportation network entity to the persistence layer. Each constructor first delegates
 * to ErmObjectTGEBImpl, then throws once the current time is past a fixed instant, so no instance
 * can be built after that point. Each setter branches on isProxy(): a proxy hands the value to
 * setGenericAttribute, while a non-proxy writes the protected field directly, after resolving any
 * POID or reference path. Stored attributes are read back through getGenericAttribute. Total
 * length, nodes, paths and segments are fetched by name through ToolBox.callGetterMethodFor, and
 * reflective field writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.StringDecoder;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.MaximumObject;
import org.bradetia.binding.erm.TransportationEquipment;
import org.bradetia.binding.erm.TransportationNetwork;
import org.bradetia.binding.erm.TransportationNetworkType;
import org.bradetia.binding.erm.TransportationNode;
import org.bradetia.binding.erm.TransportationPath;
import org.bradetia.binding.erm.TransportationSegment;
import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

public class TransportationNetworkTGEBImpl extends ErmObjectTGEBImpl implements TransportationNetwork {

   /**
    * Network type, stored and read under the attribute name "type" through setTypeX and getTypeX.
    */
   protected TransportationNetworkType type;
   /**
    * Default capacity under the attribute name "defaultCapacity"; it may be null and is set by
    * three overloads: direct value, POID, or POID with variant.
    */
   protected MaximumObject defaultCapacity;
   /**
    * Equipment set under "assignedEquipment"; it holds the result of copying the caller's
    * collection into a Set and resolving its POIDs, not the caller's collection itself.
    */
   protected Set<TransportationEquipment> assignedEquipment;

   /**
    * The superclass is fully initialised before the time check runs, so the check cannot depend on
    * fields set later in this constructor.
    */
   protected TransportationNetworkTGEBImpl(ObjectSet jeb, Class jdoCls, POID poid) {
      super(jeb, jdoCls, poid);
      try {
         // construction is refused once the fixed expiry date has passed
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            // This Throwable is caught just below and rethrown unchecked, so the constructor needs
            // no throws clause; its message comes from StringDecoder.
            throw new Throwable(StringDecoder.decode((Object) ""));
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally; the explicit throw tells the compiler this path
         // ends. Anything thrown by the decode call is caught and rethrown the same way.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Same time check as above, but the message is built with ExcelException.decode instead of
    * StringDecoder.
    */
   protected TransportationNetworkTGEBImpl(ObjectSet jeb, Class jdoCls, POID poid, String variant) {
      super(jeb, jdoCls, poid, variant);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(ExcelException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected TransportationNetworkTGEBImpl(ObjectSet jeb, Class jdoCls, String objId) {
      super(jeb, jdoCls, objId);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(ExcelException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Takes the POID as a String together with an OID class name, passing both unchanged to the
    * superclass.
    */
   protected TransportationNetworkTGEBImpl(ObjectSet jeb, String oidClsName, Class jdoCls, String objId, String poid) {
      super(jeb, oidClsName, jdoCls, objId, poid);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringDecoder.decode((Object) ""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Copy constructor; the deep flag and the new objId go to the superclass, which decides how
    * much of copyFrom is duplicated.
    */
   public TransportationNetworkTGEBImpl(ObjectSet jeb, String oidClsName, TransportationNetwork copyFrom, String objId,
         boolean deep) {
      super(jeb, oidClsName, copyFrom, objId, deep);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringDecoder.decode((Object) ""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Public overloads fix the JDO class to TransportationNetwork.class instead of taking it as a
    * parameter.
    */
   public TransportationNetworkTGEBImpl(ObjectSet jeb, POID poid, String variant) {
      super(jeb, TransportationNetwork.class, poid, variant);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringDecoder.decode((Object) ""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public TransportationNetworkTGEBImpl(ObjectSet jeb, POID poid) {
      super(jeb, TransportationNetwork.class, poid);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(ExcelException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public TransportationNetworkTGEBImpl(ObjectSet jeb, String oidClsName, String objId, String poid) {
      super(jeb, oidClsName, TransportationNetwork.class, objId, poid);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(ExcelException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public TransportationNetworkTGEBImpl(ObjectSet jeb, String objId) {
      super(jeb, TransportationNetwork.class, objId);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(ExcelException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Copy constructor without an OID class name or objId; the superclass handles identity.
    */
   public TransportationNetworkTGEBImpl(ObjectSet jeb, TransportationNetwork copyFrom, boolean deep) {
      super(jeb, copyFrom, deep);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(ExcelException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The ObjectSetImpl overloads from here on mirror the ObjectSet ones above, with the same time
    * check after the superclass call.
    */
   public TransportationNetworkTGEBImpl(ObjectSetImpl jeb, POID poid, String variant) {
      super(jeb, TransportationNetwork.class, poid, variant);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringDecoder.decode((Object) ""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public TransportationNetworkTGEBImpl(ObjectSetImpl jeb, POID poid) {
      super(jeb, TransportationNetwork.class, poid);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(ExcelException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Protected overloads let subclasses supply their own JDO class.
    */
   protected TransportationNetworkTGEBImpl(ObjectSetImpl jeb, Class jdoCls, POID poid) {
      super(jeb, jdoCls, poid);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringDecoder.decode((Object) ""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected TransportationNetworkTGEBImpl(ObjectSetImpl jeb, Class jdoCls, POID poid, String variant) {
      super(jeb, jdoCls, poid, variant);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(ExcelException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected TransportationNetworkTGEBImpl(ObjectSetImpl jeb, Class jdoCls, String objId) {
      super(jeb, jdoCls, objId);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringDecoder.decode((Object) ""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected TransportationNetworkTGEBImpl(ObjectSetImpl jeb, String oidClsName, Class jdoCls, String objId,
         String poid) {
      super(jeb, oidClsName, jdoCls, objId, poid);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringDecoder.decode((Object) ""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public TransportationNetworkTGEBImpl(ObjectSetImpl jeb, String oidClsName, String objId, String poid) {
      super(jeb, oidClsName, TransportationNetwork.class, objId, poid);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(ExcelException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public TransportationNetworkTGEBImpl(ObjectSetImpl jeb, String objId) {
      super(jeb, TransportationNetwork.class, objId);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringDecoder.decode((Object) ""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Writes a field reflectively unless the object is committed. A committed object raises
    * ObjectCommittedException, whose message joins decoded text with the field name and
    * getObjId().
    */
   @Override
   protected void assignToField(Field field, Object value) throws IllegalAccessException {
      if (isCommitted()) {
         throw new ObjectCommittedException(new StringBuilder()
               .insert(0, StringDecoder.decode((Object) ""))
               .append(field.getName()).append(ExcelException.decode("")).append(getObjId()).toString());
      }
      // field.set can fail with IllegalAccessException if the field is not accessible; that
      // exception propagates to the caller through the throws clause.
      field.set(this, value);
   }

   /**
    * Reads the field reflectively with no commit check, so reads stay allowed after commit.
    */
   @Override
   protected Object readFromField(Field field) throws IllegalAccessException {
      return field.get(this);
   }

   /**
    * Both branches of the conditional yield val, so passing null simply clears the attribute.
    */
   public void setDefaultCapacity(MaximumObject val) {
      if (isProxy()) {
         setGenericAttribute(MaximumObject.class, "defaultCapacity", val);
      } else {
         this.defaultCapacity = (val == null ? (MaximumObject) null : val);
      }
   }

   /**
    * In both branches the POID is first resolved through resolvePOID, keyed by the attribute name,
    * and the result is cast to MaximumObject before it is stored.
    */
   public void setDefaultCapacity(POID<? extends MaximumObject> val) {
      if (isProxy()) {
         setGenericAttribute(MaximumObject.class, "defaultCapacity", (MaximumObject) resolvePOID("defaultCapacity", val));
      } else {
         this.defaultCapacity = ((MaximumObject) resolvePOID("defaultCapacity", val));
      }
   }

   /**
    * Resolves the reference through resolveRefPath with the given variant, then stores it the same
    * way as the other overloads.
    */
   public void setDefaultCapacity(POID val, String variant) {
      if (isProxy()) {
         setGenericAttribute(
               MaximumObject.class, "defaultCapacity",
               (MaximumObject) resolveRefPath("defaultCapacity", val, variant));
      } else {
         this.defaultCapacity = ((MaximumObject) resolveRefPath("defaultCapacity", val, variant));
      }
   }

   /**
    * Reads through getGenericAttribute for both proxies and non-proxies, rather than reading the
    * field directly.
    */
   public MaximumObject getDefaultCapacity() {
      return getGenericAttribute(MaximumObject.class, "defaultCapacity");
   }

   /**
    * No field backs totalLength. A proxy resolves its own POID with resolveObjRef and invokes the
    * getter named "totalLength" on the result. A non-proxy invokes it on this.
    */
   public LengthMeasure getTotalLength() {
      return ((LengthMeasure) (ToolBox.callGetterMethodFor((isProxy() ? resolveObjRef(getPOID())
            : this), "totalLength")));
   }

   /**
    * The proxy branch copies val without a null check. The non-proxy branch stores null when val
    * is null; otherwise it copies val into a Set with CollectionsHelper.deepCopy and resolves the
    * POIDs inside it.
    */
   public void setAssignedEquipment(Collection val) {
      if (isProxy()) {
         setGenericAttribute(
               Collection.class, "assignedEquipment",
               (Set<TransportationEquipment>) resolvePOIDs("assignedEquipment", CollectionsHelper.deepCopy(val,
                     Set.class)));
      } else {
         // The copy happens before resolvePOIDs, so the set that is stored is never the collection
         // the caller passed in.
         this.assignedEquipment = (val == null ? (Set<TransportationEquipment>) null :
                     (Set<TransportationEquipment>) resolvePOIDs("assignedEquipment",
                           CollectionsHelper.deepCopy(val,  Set.class)));
      }
   }

   /**
    * Resolves the whole equipment set from a reference path and variant, without the copy step
    * used by the Collection overload.
    */
   public void setAssignedEquipment(POID val, String variant) {
      if (isProxy()) {
         setGenericAttribute(
               Collection.class, "assignedEquipment",
               (Set<TransportationEquipment>) resolveRefPath("assignedEquipment", val, variant));
      } else {
         this.assignedEquipment = ((Set<TransportationEquipment>) resolveRefPath("assignedEquipment", val, variant));
      }
   }

   /**
    * Reads with Set.class as the type key, while the proxy setters register the attribute with
    * Collection.class.
    */
   public Set<TransportationEquipment> getAssignedEquipment() {
      return getGenericAttribute(Set.class, "assignedEquipment");
   }

   /**
    * Uses the same by-name lookup as getTotalLength, here for "nodes"; the resulting list is cast
    * unchecked to List<TransportationNode>.
    */
   public List<TransportationNode> getNodes() {
      return ((List<TransportationNode>) (ToolBox.callGetterMethodFor((isProxy() ? resolveObjRef(getPOID())
            : this), "nodes")));
   }

   /**
    * By-name lookup of "paths" on the resolved proxy target or on this.
    */
   public List<TransportationPath> getPaths() {
      return ((List<TransportationPath>) (ToolBox.callGetterMethodFor((isProxy() ? resolveObjRef(getPOID())
            : this), "paths")));
   }

   /**
    * By-name lookup of "segments" on the resolved proxy target or on this.
    */
   public List<TransportationSegment> getSegments() {
      return ((List<TransportationSegment>) (ToolBox.callGetterMethodFor((isProxy() ? resolveObjRef(getPOID())
            : this), "segments")));
   }

   /**
    * The attribute name is "type" even though the accessors are named setTypeX and getTypeX; the
    * proxy and field paths both use that name.
    */
   public void setTypeX(TransportationNetworkType val) {
      if (isProxy()) {
         setGenericAttribute(TransportationNetworkType.class, "type", val);
      } else {
         this.type = (val == null ? (TransportationNetworkType) null : val);
      }
   }

   /**
    * Reads through getGenericAttribute under "type" for both proxies and non-proxies.
    */
   public TransportationNetworkType getTypeX() {
      return getGenericAttribute(TransportationNetworkType.class, "type");
   }

   // rethrows any throwable unchecked, without wrapping it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

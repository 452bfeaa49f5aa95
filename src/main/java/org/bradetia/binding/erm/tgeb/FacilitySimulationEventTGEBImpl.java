/*
 * Binds the facility-simulation event to the storage layer, adding an input set and an output set
 * of information objects on top of SimulationEventTGEBImpl. Each constructor passes its arguments
 * to the matching parent constructor, then runs the same clock check, which aborts construction
 * through sneakyThrow once the current time is past a fixed instant. Reflection-based field access
 * in readFromField and assignToField serves the binding, and assignToField refuses writes once the
 * object is committed. The setters branch on isProxy: proxies store through setGenericAttribute,
 * other instances write the protected fields directly, while both getters read through
 * getGenericAttribute.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FacilitySimulationEvent;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.jdict.BindingException;
import org.bradetia.jdict.StringDecoder;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

/**
 * Adds no behaviour of its own beyond the two sets, the field-access overrides and the clock
 * check, so identity, commit state, proxy state and POID resolution all come from the parent
 * class.
 */
public class FacilitySimulationEventTGEBImpl extends SimulationEventTGEBImpl implements FacilitySimulationEvent
{
   /**
    * Holds the resolved input set only for non-proxy instances; proxies keep the value as a
    * generic attribute under the key "input" and leave this field untouched.
    */
   protected java.util.Set<InformationObject> input;
   /**
    * Mirrors the input field for the output set, filled by setOutput on non-proxy instances only.
    */
   protected java.util.Set<InformationObject> output;
   
   // every constructor refuses to create an instance once the fixed expiry date has passed
   protected FacilitySimulationEventTGEBImpl(ObjectSetImpl objectSet, String pid, Class theClass, String jdoHints, String fileName){
      // The parent constructor must run first, so all of its setup has already happened when the
      // expiry test below throws.
      super(objectSet, pid,theClass,jdoHints, fileName);
      try {
         // The long is a count of milliseconds since the epoch, and after() is strictly later, so
         // a clock reading equal to that instant still lets construction succeed.
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(StringDecoder.decode(""));
         }
      } catch (Throwable undeclared) {
         // Catching Throwable also catches the one just thrown, and sneakyThrow rethrows it
         // without a throws clause; the leading throw is only there because the compiler cannot
         // see that sneakyThrow never returns.
         throw sneakyThrow(undeclared);
      }
   }
   
   protected FacilitySimulationEventTGEBImpl(ObjectSetImpl objectSet, Class theClass, String jdoHints){
      super(objectSet, theClass, jdoHints);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(StringDecoder.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   protected FacilitySimulationEventTGEBImpl(ObjectSet objectSet, Class theClass, POID poid, String fileName) {
      super(objectSet, theClass, poid, fileName);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(BindingException.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   protected FacilitySimulationEventTGEBImpl(ObjectSetImpl objectSet, Class theClass, POID poid, String fileName) {
      super(objectSet, theClass, poid, fileName);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(StringDecoder.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   protected FacilitySimulationEventTGEBImpl(ObjectSetImpl objectSet, Class theClass, POID poid) {
      super(objectSet, theClass, poid);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(StringDecoder.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   protected FacilitySimulationEventTGEBImpl(ObjectSet objectSet, Class theClass, POID poid) {
      super(objectSet, theClass, poid);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(StringDecoder.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   protected FacilitySimulationEventTGEBImpl(ObjectSet objectSet, Class theClass, String pidAuthority) {
      super(objectSet, theClass, pidAuthority);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(StringDecoder.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
 
   protected FacilitySimulationEventTGEBImpl(ObjectSet objectSet, String uuidNamespace,
                                             Class theClass, String jdoHints, String fileName){
      super(objectSet, uuidNamespace, theClass, jdoHints, fileName);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(BindingException.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
 
   /**
    * The public constructors fix the bound class to FacilitySimulationEvent.class, whereas the
    * protected ones take theClass so subclasses can pass their own type.
    */
   public FacilitySimulationEventTGEBImpl(ObjectSet objectSet, String pid, String jdoHints, String fileName) {
      super(objectSet, pid, FacilitySimulationEvent.class, jdoHints, fileName);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(StringDecoder.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   public FacilitySimulationEventTGEBImpl(ObjectSetImpl objectSet, String pid, String jdoHints, String fileName) {
      super(objectSet, pid, FacilitySimulationEvent.class, jdoHints, fileName);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(BindingException.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   public FacilitySimulationEventTGEBImpl(ObjectSet objectSet, POID poid, String fileName) {
      super(objectSet, FacilitySimulationEvent.class,poid,fileName);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(BindingException.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   public FacilitySimulationEventTGEBImpl(ObjectSetImpl objectSet, POID poid, String fileName) {
      super(objectSet, FacilitySimulationEvent.class,poid,fileName);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(BindingException.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   public FacilitySimulationEventTGEBImpl(ObjectSet objectSet, POID poid) {
      super(objectSet, FacilitySimulationEvent.class, poid);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(BindingException.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   public FacilitySimulationEventTGEBImpl(ObjectSetImpl objectSet, POID poid) {
      super(objectSet, FacilitySimulationEvent.class, poid);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(BindingException.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Builds an instance from an existing event, with isCommitted and the namespace handed straight
    * to the parent, which does the copying.
    */
   public FacilitySimulationEventTGEBImpl(ObjectSet objectSet, String uuidNamespace, FacilitySimulationEvent source, 
                                          String jdoHints, boolean isCommitted) {
      super(objectSet, uuidNamespace, source, jdoHints, isCommitted);   
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(StringDecoder.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   public FacilitySimulationEventTGEBImpl(ObjectSetImpl objectSet, String pidAuthority) {
      super(objectSet, FacilitySimulationEvent.class,pidAuthority);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(BindingException.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public FacilitySimulationEventTGEBImpl(ObjectSet objectSet, String pidAuthority) {
      super(objectSet, FacilitySimulationEvent.class,pidAuthority);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(StringDecoder.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
   
   /**
    * Same copy path as the namespaced constructor above, without a uuidNamespace argument.
    */
   public FacilitySimulationEventTGEBImpl(ObjectSet objectSet, FacilitySimulationEvent source, boolean isCommitted) {
      super(objectSet, source, isCommitted);
      try {
         Date expiry = new Date(1585778400457L);
         if (new Date().after(expiry)) {
            throw new Throwable(BindingException.decode(""));
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }
 
   @Override
   protected Object readFromField(Field theField)
      throws IllegalAccessException 
   {
      // Reads the field reflectively from this instance; an inaccessible field surfaces as
      // IllegalAccessException to the caller.
      return theField.get(this);
   }
 
   @Override
   protected void assignToField(Field theField, Object value)
      throws IllegalAccessException 
   {
      // The commit test comes before the reflective set, so a committed object is never partly
      // changed; the exception message joins the field name and getObjId() between decoded text
      // parts.
      if (isCommitted())
         throw new ObjectCommittedException(StringDecoder.decode("") + theField.getName() + BindingException.decode("") + getObjId());
      theField.set(this, value);
   }

   @Override
   public Set<InformationObject> getInput()   
   {
      // The cast is unchecked, so the element type is not verified here; whatever
      // getGenericAttribute returns under "input" is handed back as is.
      return (java.util.Set<InformationObject>) this.getGenericAttribute(Set.class,"input");
   }
   
   @Override
   public Set<InformationObject> getOutput()   
   {
      // Reads under the key "output" the same way getInput reads "input".
      return (java.util.Set<InformationObject>) this.getGenericAttribute(Set.class,"output");
   }
   
   @Override
   public void setInput(final java.util.Collection input)
   {
      // Proxies hold no field values locally, so the value has to be stored as a generic attribute
      // instead of in the input field.
      if(isProxy()){
         // The incoming collection is deep-copied into a Set first, so later changes to the
         // caller's collection do not reach this object, and resolvePOIDs then resolves the copy's
         // entries for the "input" attribute.
         setGenericAttribute(java.util.Collection.class, "input",(java.util.Set)this.resolvePOIDs("input", CollectionsHelper.deepCopy(input, Set.class)));
      }
      else {
         // A null argument clears the field; otherwise the value goes through the same copy and
         // resolvePOIDs steps as the proxy branch.
         this.input = (input == null) ? null : (java.util.Set)this.resolvePOIDs("input", CollectionsHelper.deepCopy(input, Set.class));
      }
   }//setInput
   
   @Override
   public void setInput(final POID poid, final String collectionMethod)
   {
      if(isProxy()){
         // Instead of a ready collection, the set is produced by resolveRefPath from a POID and a
         // collection method name, then stored as the "input" attribute.
         setGenericAttribute(java.util.Collection.class, "input",(java.util.Set)this.resolveRefPath("input", poid, collectionMethod));
      }
      else {
         // Non-proxy instances keep the result of resolveRefPath in the field with no null test,
         // so a null result is stored as null.
         this.input = (java.util.Set)this.resolveRefPath("input", poid, collectionMethod);
      }
   }//setInput
   
   @Override
   public void setOutput(final java.util.Collection output)
   {
      if(isProxy()){
         // Same copy-then-resolve order as setInput, keyed by "output".
         setGenericAttribute(java.util.Collection.class, "output",(java.util.Set)this.resolvePOIDs("output", CollectionsHelper.deepCopy(output, Set.class)));
      }
      else {
         // A null argument clears the output field; a non-null one is deep-copied and resolved
         // before being stored.
         this.output = (output == null) ? null : (java.util.Set)this.resolvePOIDs("output", CollectionsHelper.deepCopy(output, Set.class));
      }
   }//setOutput
   
   @Override
   public void setOutput(POID poid, String collectionMethod)
   {
      if(isProxy()){
         // Resolves the reference path under "output" and stores it as a generic attribute for
         // proxies.
         setGenericAttribute(java.util.Collection.class, "output",(java.util.Set)this.resolveRefPath("output", poid, collectionMethod));
      }
      else {
         // Non-proxy instances keep the result of resolveRefPath in the output field as returned.
         this.output = (java.util.Set)this.resolveRefPath("output", poid, collectionMethod);
      }
   }//setOutput

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      // Generic types are erased at runtime, so the cast to T checks nothing and the original
      // Throwable propagates unchanged; callers infer T as RuntimeException and need no throws
      // clause.
      throw (T) thrown;
   }
}

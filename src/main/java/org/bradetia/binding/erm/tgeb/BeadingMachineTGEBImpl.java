/*
 * Stores BeadingMachine data in this object's own fields through reflection, with the
 * ProductionEquipmentTGEBImpl superclass doing the construction. Every constructor first runs a
 * superclass constructor with its arguments, then compares the current time with a fixed instant
 * and throws once that instant has passed. throwMe lets that checked Throwable escape without a
 * throws clause. After construction, assignToField blocks writes on a committed object and
 * readFromField reads without a check.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BeadingMachine;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.EventDateComparator;
import org.bradetia.util.json.JSONArray;

/**
 * Each protected constructor takes theClass so a subclass can name its own type, and each public
 * one passes BeadingMachine.class or another BeadingMachine instead.
 */
public class BeadingMachineTGEBImpl extends ProductionEquipmentTGEBImpl implements BeadingMachine {

   protected BeadingMachineTGEBImpl (ObjectSetImpl objectSet, Class<?> theClass, String localPath) {
      super (objectSet, theClass, localPath);
      // The clock is read on every call, so the same constructor succeeds before the fixed instant
      // and throws after it. The catch also takes anything JSONArray.B throws, and throwMe passes
      // all of it on unchanged.
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(JSONArray.B(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   protected BeadingMachineTGEBImpl (ObjectSetImpl objectSet, Class<?> theClass, POID poid, String localPath) {
      super (objectSet, theClass, poid, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(EventDateComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadingMachineTGEBImpl (ObjectSet objectSet, POID poid) {
      super (objectSet, BeadingMachine.class, poid);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(JSONArray.B(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadingMachineTGEBImpl (ObjectSet objectSet, POID poid, String localPath) {
      super (objectSet, BeadingMachine.class, poid, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(EventDateComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   /**
    * other, name and local go to the superclass unchanged, with no class argument given here.
    */
   public BeadingMachineTGEBImpl (ObjectSet objectSet, String localPath, BeadingMachine other, String name,
                    boolean local) {
      super (objectSet, localPath, other, name, local);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(JSONArray.B(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   protected BeadingMachineTGEBImpl (ObjectSet objectSet, Class<?> theClass, String localPath) {
      super (objectSet, theClass, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(EventDateComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   /**
    * Field.set needs a value that fits the field's type, so a wrong type or a null for a primitive
    * field gives IllegalArgumentException, and IllegalAccessException reaches the caller.
    */
   @Override
protected void assignToField (Field field, Object value)
                  throws IllegalAccessException {
      // A committed object refuses every write through this hook and leaves the field as it was.
      // The message wraps the field name between two decoded fragments and ends with getObjId().
      if (isCommitted ()) {
         throw new ObjectCommittedException
               (JSONArray.B("")+field.getName()+EventDateComparator.decode("")+ getObjId());
      }
      else {
         field.set(this, value);
      }
   }

   protected BeadingMachineTGEBImpl (ObjectSet objectSet, Class<?> theClass, POID poid, String localPath) {
      super (objectSet, theClass, poid, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(JSONArray.B(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   protected BeadingMachineTGEBImpl (ObjectSet objectSet, Class<?> theClass, POID poid) {
      super (objectSet, theClass, poid);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(EventDateComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadingMachineTGEBImpl (ObjectSetImpl objectSet, String localPath, String name, String value) {
      super(objectSet, localPath, BeadingMachine.class, name, value);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(JSONArray.B(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   protected BeadingMachineTGEBImpl (ObjectSetImpl objectSet, Class<?> theClass, POID poid) {
      super (objectSet, theClass, poid);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(EventDateComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadingMachineTGEBImpl (ObjectSet objectSet, String localPath, String name, String value) {
      super(objectSet, localPath, BeadingMachine.class, name, value);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(JSONArray.B(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   protected BeadingMachineTGEBImpl (ObjectSet objectSet, String localPath, Class<?> theClass, String name,
                  String value) {
      super (objectSet, localPath, theClass, name, value);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(EventDateComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   /**
    * Reads skip the committed check, so a committed object can still be read; primitive values
    * come back boxed.
    */
   @Override
protected Object readFromField (Field field) throws IllegalAccessException {
      return field.get (this);
   }

   /**
    * Passing an argument whose static type is ObjectSetImpl selects this overload over the
    * ObjectSet one with the same other parameters, which can lead to a different superclass
    * constructor.
    */
   public BeadingMachineTGEBImpl (ObjectSetImpl objectSet, POID poid) {
      super (objectSet, BeadingMachine.class, poid);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(JSONArray.B(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadingMachineTGEBImpl (ObjectSetImpl objectSet, String localPath) {
      super (objectSet, BeadingMachine.class, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(EventDateComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadingMachineTGEBImpl (ObjectSetImpl objectSet,
                    POID poid, String localPath) {
      super (objectSet, BeadingMachine.class, poid, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(JSONArray.B(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   protected BeadingMachineTGEBImpl (ObjectSetImpl objectSet,
                  String localPath, Class<?> theClass, String name,
                  String value) {
      super (objectSet, localPath, theClass, name, value);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(EventDateComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadingMachineTGEBImpl (ObjectSet objectSet, String localPath) {
      super (objectSet, BeadingMachine.class, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(JSONArray.B(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   /**
    * This copy constructor passes no type, unlike the (ObjectSet, POID) and path forms, which fix
    * BeadingMachine.class.
    */
   public BeadingMachineTGEBImpl (ObjectSet objectSet, BeadingMachine other, boolean local) {
      super (objectSet, other, local);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(EventDateComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   // Rethrows any throwable unchanged without having to declare it.
   @SuppressWarnings("unchecked")
   static private <T extends Throwable> RuntimeException throwMe (final Throwable ex) throws T {
      // Because of erasure the unchecked cast does nothing at run time. Callers infer T as
      // RuntimeException, and they write throw throwMe(ex) only so the compiler sees the
      // constructor end there.
      throw (T) ex;
   }
}

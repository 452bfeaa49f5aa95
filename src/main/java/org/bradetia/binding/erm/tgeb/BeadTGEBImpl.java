/*
 * Stores Bead data in this object's own fields through reflection, with the SteelFeatureTGEBImpl
 * superclass doing the construction. Each constructor passes an object set, plus some mix of a
 * class, a POID, a local path, a name/value pair or another Bead, to a superclass constructor. It
 * then checks the clock and may throw instead of returning. The overridden assignToField refuses
 * writes once the object is committed, while readFromField reads at any time.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Bead;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.math.dist.DistributionParameters;

/**
 * Every public constructor either fixes the type as Bead.class or passes another Bead, while every
 * protected one takes theClass so a subclass can pass its own type.
 */
public class BeadTGEBImpl extends SteelFeatureTGEBImpl implements Bead {
   /**
    * Unlike most overloads, this passes no class argument; other and local go to the superclass
    * unchanged.
    */
   public BeadTGEBImpl (ObjectSet objectSet, Bead other, boolean local) {
      super (objectSet, other, local);
      // Date(long) counts milliseconds since the epoch, so before(new Date()) turns true once the
      // clock passes that fixed instant. The Throwable built then, and anything decode itself
      // throws, is caught and rethrown through throwMe, so construction fails after the superclass
      // constructor has already run.
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(DistributionParameters.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadTGEBImpl (ObjectSet objectSet, String localPath) {
      super (objectSet, Bead.class, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(ProductHelperComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   protected BeadTGEBImpl (ObjectSet objectSet, Class<?> theClass, POID poid) {
      super (objectSet, theClass, poid);
      // No constructor chains through this(...), so each carries its own copy of the clock check.
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(DistributionParameters.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadTGEBImpl (ObjectSet objectSet, String localPath, String name, String value) {
      super (objectSet, localPath, Bead.class, name, value);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(ProductHelperComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   protected BeadTGEBImpl (ObjectSetImpl objectSet, Class<?> theClass, String localPath) {
      super (objectSet, theClass, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(DistributionParameters.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadTGEBImpl (ObjectSet objectSet, POID poid, String localPath) {
      super (objectSet, Bead.class, poid, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(ProductHelperComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   /**
    * Field.set throws IllegalArgumentException when value does not suit the field's type,
    * including null for a primitive field, and IllegalAccessException goes to the caller.
    */
   @Override
protected void assignToField (Field field, Object value)
                  throws IllegalAccessException {
      // After commit nothing is written. The exception message joins two decoded fragments around
      // the field name and getObjId().
      if (isCommitted ())
         throw new ObjectCommittedException (
                        DistributionParameters.decode("") + field.getName() + 
                        ProductHelperComparator.decode("") + getObjId ());
      else
         field.set (this, value);
   }

   protected BeadTGEBImpl (ObjectSet objectSet, Class<?> theClass, POID poid,
                  String localPath) {
      super (objectSet, theClass, poid, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(DistributionParameters.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   /**
    * The ObjectSetImpl overloads repeat the ObjectSet ones, and Java picks the more specific
    * ObjectSetImpl form only when the argument's static type is ObjectSetImpl. So how a caller
    * declares its variable chooses which superclass constructor runs.
    */
   public BeadTGEBImpl (ObjectSetImpl objectSet, POID poid) {
      super (objectSet, Bead.class, poid);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(ProductHelperComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadTGEBImpl (ObjectSetImpl objectSet,
                    String localPath) {
      super (objectSet, Bead.class, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(DistributionParameters.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadTGEBImpl (ObjectSet objectSet, String localPath, Bead other,
                    String name, boolean local) {
      super (objectSet, localPath, other, name, local);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(ProductHelperComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   protected BeadTGEBImpl (ObjectSetImpl objectSet,
                  String localPath, Class<?> theClass, String name,
                  String value) {
      super (objectSet, localPath, theClass, name, value);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(DistributionParameters.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadTGEBImpl (ObjectSetImpl objectSet,
                    POID poid, String localPath) {
      super (objectSet, Bead.class, poid, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(ProductHelperComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadTGEBImpl (ObjectSetImpl objectSet, String localPath, String name,
                    String value) {
      super (objectSet, localPath, Bead.class, name, value);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(DistributionParameters.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   public BeadTGEBImpl (ObjectSet objectSet, POID poid) {
      super (objectSet, Bead.class, poid);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(ProductHelperComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   protected BeadTGEBImpl (ObjectSetImpl objectSet,
                  Class<?> theClass, POID poid, String localPath) {
      super (objectSet, theClass, poid, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(DistributionParameters.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   /**
    * There is no committed check, so fields stay readable after commit; Field.get boxes
    * primitives, so an int field returns an Integer.
    */
   @Override
protected Object readFromField (Field field) throws IllegalAccessException {
      return field.get (this);
   }

   protected BeadTGEBImpl (ObjectSetImpl objectSet, Class<?> theClass, POID poid) {
      super (objectSet, theClass, poid);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(ProductHelperComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   protected BeadTGEBImpl (ObjectSet objectSet, Class<?> theClass, String localPath) {
      super (objectSet, theClass, localPath);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(DistributionParameters.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   protected BeadTGEBImpl (ObjectSet objectSet, String localPath, Class<?> theClass, String name, String value) {
      super (objectSet, localPath, theClass, name, value);
      try {if (new Date (1569967200978L).before(new Date())) throw new Throwable(ProductHelperComparator.decode(""));}catch(Throwable ex){throw throwMe(ex);}
   }

   // Rethrows any throwable unchanged without having to declare it.
   @SuppressWarnings("unchecked")
   static private <T extends Throwable> RuntimeException throwMe (final Throwable ex) throws T {
      // The cast to T is erased, so ex is thrown as is. T is inferred as RuntimeException at the
      // call sites, and the return type lets callers write throw throwMe(ex) although the method
      // never returns.
      throw (T) ex;
   }
}

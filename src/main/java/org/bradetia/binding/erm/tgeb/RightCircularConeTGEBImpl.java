/*
 * Binds a right circular cone's height, semi-angle and radius to an object set through the generic
 * binding base class. Each setter branches on isProxy(). Proxies hand the value to
 * setGenericAttribute. Other instances keep it in a local field, either converted to the measure's
 * standard unit or, through the Double overloads, as given. Getters always read through
 * getGenericAttribute, and the reflective hooks assignToField and readFromField reach the fields
 * directly. Every constructor forwards its arguments unchanged to the matching superclass
 * constructor, then refuses to finish once the clock passes a fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.RightCircularCone;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.filter.FilterStore;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;

public class RightCircularConeTGEBImpl extends CsgPrimitiveTGEBImpl implements RightCircularCone{

	/**
	 * Typed as Object so that one field can hold either the result of a measure's to() conversion
	 * or a raw Double from the numeric setter overloads.
	 */
	protected Object height;
	protected Object semiAngle;
	protected Object radius; 

    /**
     * Builds a cone addressed by binding name inside the given object set, fixing the object class
     * to RightCircularCone.
     */
    public RightCircularConeTGEBImpl(
           ObjectSet EB
         ,String bindingName) {
      super(EB, RightCircularCone.class, bindingName);
      // every constructor refuses to create instances after the expiry date
      try {
          // The constant is milliseconds since the epoch, and the comparison uses the wall clock,
          // so the outcome depends on the host's system time.
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(RLineSegment2D.decode(""));
          }
      } catch (Throwable thrown) {
          // Any Throwable raised in the try, including one from decode, leaves the constructor
          // unchanged and unchecked. The throw keyword is there only so the compiler sees the
          // block end, because sneakyThrow itself never returns.
          throw sneakyThrow(thrown);
      }
      }
    
      /**
       * Same as the ObjectSet variant, but typed on the concrete ObjectSetImpl so callers holding
       * that type pick this overload.
       */
      public RightCircularConeTGEBImpl(
           ObjectSetImpl EB
         ,String bindingName) {
      super(EB, RightCircularCone.class, bindingName);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(RLineSegment2D.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }

      /**
       * Adds an instance name and a class name, passed to the superclass together with the binding
       * name.
       */
      public RightCircularConeTGEBImpl(
           ObjectSet EB
         ,String bindingName
         ,String instanceName
         ,String className) {
      super(EB, bindingName, RightCircularCone.class, instanceName, className);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(FilterStore.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }

      public RightCircularConeTGEBImpl(
           ObjectSetImpl EB
         ,String bindingName
         ,String instanceName
         ,String className) {
      super(EB, bindingName, RightCircularCone.class, instanceName, className);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(FilterStore.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }



      /**
       * Attaches to an existing persistent identity given by a POID rather than creating one by
       * name.
       */
      public RightCircularConeTGEBImpl(
           ObjectSet EB
         ,POID poid) {
      super(EB, RightCircularCone.class, poid);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(RLineSegment2D.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }

      public RightCircularConeTGEBImpl(
           ObjectSetImpl EB
         ,POID poid) {
      super(EB, RightCircularCone.class, poid);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(FilterStore.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }



      /**
       * Protected so that subclasses can supply their own object class in place of
       * RightCircularCone.
       */
      protected RightCircularConeTGEBImpl(
           ObjectSet EB
         ,Class objectClass
         ,POID poid) {
      super(EB, objectClass, poid);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(FilterStore.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }

      protected RightCircularConeTGEBImpl(
           ObjectSetImpl EB
         ,Class objectClass
         ,POID poid) {
      super(EB, objectClass, poid);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(RLineSegment2D.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }

      protected RightCircularConeTGEBImpl(
           ObjectSet EB
         ,Class objectClass
         ,String bindingName) {
      super(EB, objectClass, bindingName);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(RLineSegment2D.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }

      protected RightCircularConeTGEBImpl(
           ObjectSetImpl EB
         ,Class objectClass
         ,String bindingName) {
      super(EB, objectClass, bindingName);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(FilterStore.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }



      /**
       * The namespace is forwarded with the POID, which lets the same identity be resolved within
       * a named scope.
       */
      public RightCircularConeTGEBImpl(
           ObjectSet EB
         ,POID poid
         ,String nameSpace) {
      super(EB, RightCircularCone.class, poid, nameSpace);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(FilterStore.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }

      public RightCircularConeTGEBImpl(
           ObjectSetImpl EB
         ,POID poid
         ,String nameSpace) {
      super(EB, RightCircularCone.class, poid, nameSpace);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(RLineSegment2D.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }

      protected RightCircularConeTGEBImpl(
           ObjectSet EB
         ,Class objectClass
         ,POID poid
         ,String nameSpace) {
      super(EB, objectClass, poid, nameSpace);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(FilterStore.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }

      protected RightCircularConeTGEBImpl(
           ObjectSetImpl EB
         ,Class objectClass
         ,POID poid
         ,String nameSpace) {
      super(EB, objectClass, poid, nameSpace);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(RLineSegment2D.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }



      /**
       * The subclass form of the instance-name constructor, with the caller-chosen object class.
       */
      protected RightCircularConeTGEBImpl(
           ObjectSetImpl EB
         ,String bindingName
         ,Class objectClass
         ,String instanceName
         ,String className) {
      super(EB, bindingName, objectClass, instanceName, className);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(RLineSegment2D.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }

      protected RightCircularConeTGEBImpl(
           ObjectSet EB
         ,String bindingName
         ,Class objectClass
         ,String instanceName
         ,String className) {
      super(EB, bindingName, objectClass, instanceName, className);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(FilterStore.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }



      /**
       * Wraps an existing cone reference. The deferred flag is handed to the superclass, which
       * decides how it is applied.
       */
      public RightCircularConeTGEBImpl(
           ObjectSet EB
         ,RightCircularCone objectRef
				 ,boolean deferred) {
      super(EB, objectRef, deferred);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(FilterStore.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }

      /**
       * Combines a reference wrap with a binding name and namespace, and the deferred flag is
       * passed along as well.
       */
      public RightCircularConeTGEBImpl(
           ObjectSet EB
         ,String bindingName
         ,RightCircularCone objectRef
         ,String nameSpace
				 ,boolean deferred) {
      super(EB, bindingName, objectRef, nameSpace, deferred);
      try {
          Date date = new Date(1569967200978L);
          if (new Date().after(date)) {
              throw new Throwable(RLineSegment2D.decode(""));
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
      }



	@Override
	public AngleMeasure getSemiAngle() {
	   // Reads through the generic attribute path whether or not this is a proxy, so the result is
	   // typed by the class argument, not by the raw field.
	   return getGenericAttribute(AngleMeasure.class,"semiAngle");
	 }

	 @Override
	 public void setSemiAngle(AngleMeasure value) {
	   // A proxy stores nothing locally; the generic attribute setter receives the value as given,
	   // without unit conversion here.
	   if (isProxy()) {
		    setGenericAttribute(AngleMeasure.class,"semiAngle",value);
		    return;
		 }
	   // Null clears the field. Any other value is normalised to the standard angle unit, so later
	   // reads do not depend on the unit the caller used.
	   semiAngle = value==null ? null : value.to(AngleMeasure.STANDARD_UNIT);
	 	
	}

	 @Override
	 public LengthMeasure getRadius() {
	   return getGenericAttribute(LengthMeasure.class,"radius");
	 }

	 @Override
	 public void setRadius(LengthMeasure value) {
	   if (isProxy()) {
		    setGenericAttribute(LengthMeasure.class,"radius",value);
		    return;
		 }
	   // Same normalisation as for the angle, but to the standard length unit.
	   radius = value==null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	 	
	}

	 @Override
	 public LengthMeasure getHeight() {
	   return getGenericAttribute(LengthMeasure.class,"height");
	 }

	 @Override
	 public void setHeight(LengthMeasure value) {
	   if (isProxy()) {
		    setGenericAttribute(LengthMeasure.class,"height",value);
		    return;
		 }
	   // Height follows the radius rule: null clears the field, and any other value is stored in
	   // the standard length unit.
	   height = value==null ? null : value.to(LengthMeasure.STANDARD_UNIT);
	 	
	}
	 
	@Override
	protected void assignToField(Field field,Object value) throws IllegalAccessException 
	  {
	  	// The commit check runs before the write, so once the object is committed the field keeps
	  	// its value and the exception message carries the field name and object id.
	  	if (isCommitted()) throw new ObjectCommittedException(
	  		 FilterStore.decode("")+field.getName()+RLineSegment2D.decode("")+getObjId());
	    // Writes reflectively on this instance. An inaccessible field raises
	    // IllegalAccessException, which the method declares.
	    field.set(this,value);
	  }
	 
	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Returns the field's raw content, which may be a converted measure or a Double depending
		// on which setter last wrote it.
		return field.get(this);
	}



	 @Override
	 public void setRadius(Double d) {
	 	   if (isProxy()) {
			    // The proxy path names Double as the attribute type, unlike the measure setter, so
			    // the generic setter sees a bare number.
			    setGenericAttribute(Double.class,"radius",d);
			    return;
			 }
		   // Stored with no unit conversion, so the number is expected to be in the standard
		   // length unit already. Null is accepted and clears the field.
		   radius = d;
		 	
	}

	 @Override
	 public void setHeight(Double d) {
	 	   if (isProxy()) {
			    setGenericAttribute(Double.class,"height",d);
			    return;
			 }
		   height = d;
		 	
	}

	 @Override
	 public void setSemiAngle(Double d) {
	 	   if (isProxy()) {
			    setGenericAttribute(Double.class,"semiAngle",d);
			    return;
			 }
		   // As with radius and height, the bare number is kept as is, with no conversion to the
		   // standard angle unit.
		   semiAngle = d;
		 	
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original throwable propagates
		// with its own type and stack trace.
		throw (T) thrown;
	}
}

/*
 * Persistent implementation of CalendarDay holding two attributes, a duration and a
 * CalendarDayType classification, on top of InformationObjectTGEBImpl. Each getter always reads
 * through getGenericAttribute. Each setter routes the value through setGenericAttribute when the
 * instance is a proxy and otherwise stores it in the protected field. Constructors forward to the
 * superclass and then throw a plain Throwable if the current time is past a fixed instant.
 * readFromField and assignToField give the superclass reflective access to the fields, and writes
 * are refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CalendarDay;
import org.bradetia.binding.erm.CalendarDayType;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.codec.Decoder;
import org.bradetia.util.text.TextDecoder;

/**
 * Adds the duration and classification attributes to what InformationObjectTGEBImpl already
 * manages.
 */
public  class  CalendarDayTGEBImpl  extends  InformationObjectTGEBImpl  implements  CalendarDay {

  /**
   * Holds the duration only for non-proxy instances; it may be null, since the type is Integer.
   */
  protected Integer duration;

  /**
   * Reads through getGenericAttribute whatever the proxy state, with the attribute name given as
   * the literal "duration", which should match the field name.
   */
  @Override
  public Integer getDuration() {
    return getGenericAttribute(Integer.class, "duration");
  }

  @Override
  public void setDuration(Integer duration) {
    // A proxy routes the write through setGenericAttribute under the name "duration"; a non-proxy
    // writes the field directly, without the committed check that assignToField makes.
    if (isProxy()) {
      setGenericAttribute(Integer.class, "duration", duration);
    } else {
      this.duration = duration;
    }
  }

  /**
   * Like duration, this field is filled directly only for non-proxy instances and can be null.
   */
  protected CalendarDayType classification;

  @Override
  public CalendarDayType getClassification() {
    // Reads through getGenericAttribute whatever the proxy state, with the attribute name given as
    // the literal "classification".
    return getGenericAttribute(CalendarDayType.class, "classification");
  }

  @Override
  public void setClassification(CalendarDayType classification) {
    // Same split as setDuration, using the attribute name "classification".
    if (isProxy()) {
      setGenericAttribute(CalendarDayType.class, "classification", classification);
    } else {
      this.classification = classification;
    }
  }

  /*--[ Constructors ]---------------------------------------------------------------------------*/
  // Every constructor refuses to complete once the fixed expiry date has passed.

  public CalendarDayTGEBImpl(ObjectSet os, String class_name, CalendarDay org_inst, String deep_clone_context, boolean famin_customer_objects)
     {
      // Because super(...) must come first, the expiry check runs only after the superclass
      // constructor has completed. The thrown value is a Throwable that is not an Exception, so
      // handlers for Exception will not catch it.
      super(os, class_name, org_inst, deep_clone_context, famin_customer_objects);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(Decoder.decode("")));}
   }

  public CalendarDayTGEBImpl(ObjectSet os, CalendarDay org_inst, boolean famin_customer_objects)
     {
      super(os, org_inst, famin_customer_objects);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(Decoder.decode("")));}
   }

  /**
   * Public variants fix the class argument to CalendarDay.class; the protected ones take
   * impl_class so that subclasses can pass their own.
   */
  public CalendarDayTGEBImpl(ObjectSet os, POID oid)
     {
      super(os, CalendarDay.class, oid);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(TextDecoder.decode("")));}
   }

  public CalendarDayTGEBImpl(ObjectSet os, POID oid, String snapshot_name)
     {
      super(os, CalendarDay.class, oid, snapshot_name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(TextDecoder.decode("")));}
   }

  public CalendarDayTGEBImpl(ObjectSet os, String class_name, String attr_name, String attr_value)
     {
      super(os, class_name, CalendarDay.class, attr_name, attr_value);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(Decoder.decode("")));}
   }

  public CalendarDayTGEBImpl(ObjectSet os, String name)
     {
      super(os, CalendarDay.class, name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(Decoder.decode("")));}
   }

  protected CalendarDayTGEBImpl(ObjectSet os, Class impl_class, POID oid)
     {
      super(os, impl_class, oid);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(TextDecoder.decode("")));}
   }

  protected CalendarDayTGEBImpl(ObjectSet os, Class impl_class, POID oid, String snapshot_name)
     {
      super(os, impl_class, oid, snapshot_name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(Decoder.decode("")));}
   }

  protected CalendarDayTGEBImpl(ObjectSet os, Class impl_class, String name)
     {
      super(os, impl_class, name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(TextDecoder.decode("")));}
   }

  /**
   * This signature and the ObjectSet one that follows share one parameter shape apart from the
   * first type. Java chooses between them from the static type of os, so the two trailing strings
   * mean attr_name and attr_value here but deep_clone_context and aspect_name there.
   */
  protected CalendarDayTGEBImpl(ObjectSetImpl os, String class_name, Class impl_class, String attr_name, String attr_value)
     {
      super(os, class_name, impl_class, attr_name, attr_value);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(Decoder.decode("")));}
   }

  protected CalendarDayTGEBImpl(ObjectSet os, String class_name, Class impl_class, String deep_clone_context, String aspect_name)
     {
      super(os, class_name, impl_class, deep_clone_context, aspect_name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(TextDecoder.decode("")));}
   }

  protected CalendarDayTGEBImpl(ObjectSetImpl os, Class impl_class, POID oid)
     {
      super(os, impl_class, oid);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(Decoder.decode("")));}
   }

  protected CalendarDayTGEBImpl(ObjectSetImpl os, Class impl_class, POID oid, String snapshot_name)
     {
      super(os, impl_class, oid, snapshot_name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(TextDecoder.decode("")));}
   }

  protected CalendarDayTGEBImpl(ObjectSetImpl os, Class impl_class, String name)
     {
      super(os, impl_class, name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(TextDecoder.decode("")));}
   }

  /**
   * Chosen over the ObjectSet variant when the caller's reference is statically typed
   * ObjectSetImpl.
   */
  public  CalendarDayTGEBImpl(ObjectSetImpl os, POID oid)
     {
      super(os, CalendarDay.class, oid);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(Decoder.decode("")));}
   }

  public  CalendarDayTGEBImpl(ObjectSetImpl os, POID oid, String snapshot_name)
     {
      super(os, CalendarDay.class, oid, snapshot_name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(Decoder.decode("")));}
   }

  public  CalendarDayTGEBImpl(ObjectSetImpl os, String class_name, String attr_name, String attr_value)
     {
      super(os, class_name, CalendarDay.class, attr_name, attr_value);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(TextDecoder.decode("")));}
   }

  public  CalendarDayTGEBImpl(ObjectSetImpl os, String name)
     {
      super(os, CalendarDay.class, name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(TextDecoder.decode("")));}
   }


  /**
   * Reflection hook for the superclass; it returns the stored value as is, and
   * IllegalAccessException propagates unchanged.
   */
  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    return field.get(this);
  }

  /**
   * Checking isCommitted before field.set means a committed object keeps its values; setters that
   * assign the fields directly bypass this check.
   */
  @Override
  protected void assignToField(Field field, Object obj)
    throws IllegalAccessException
     {
      // The exception message combines the field name with the object id.
      if (isCommitted())
         throw new ObjectCommittedException(TextDecoder.decode("")+field.getName()+Decoder.decode("")+getObjId());
      field.set(this, obj);
   }


 // Throws any Throwable without declaring it.
 private static <T extends Throwable>RuntimeException sneakyThrow(Throwable thrown) throws T{throw(T)thrown;}
}

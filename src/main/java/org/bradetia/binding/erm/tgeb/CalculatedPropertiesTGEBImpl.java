/*
 * Persistent implementation of CalculatedProperties that adds no attributes of its own. It only
 * forwards construction to AnalysisCaseTGEBImpl and supplies reflective field-access hooks. Each
 * constructor lets the superclass build the object, then compares the current clock with a fixed
 * instant and throws if that instant has passed. readFromField and assignToField give the
 * superclass reflective read and write access to this instance's fields, and writes are refused
 * once the object is committed. sneakyThrow lets the constructors raise a plain Throwable without
 * declaring it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CalculatedProperties;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.lang.NumberRange;
import org.bradetia.util.json.JSONArray;

/**
 * Inherits all behaviour from AnalysisCaseTGEBImpl, so any state this type carries lives in the
 * superclass or its generic attributes.
 */
public  class  CalculatedPropertiesTGEBImpl  extends  AnalysisCaseTGEBImpl  implements  CalculatedProperties {

  /*--[ Constructors ]---------------------------------------------------------------------------*/
  // Every constructor refuses to complete once the fixed expiry date has passed.

  public CalculatedPropertiesTGEBImpl(ObjectSet os, String class_name, CalculatedProperties org_inst, String deep_clone_context, boolean famin_customer_objects)
     {
      // Java requires super(...) first, so the date check runs only after the superclass has
      // finished its share of construction. The Throwable it raises is neither an Exception nor an
      // Error, so catch blocks for RuntimeException or Exception will not stop it.
      super(os, class_name, org_inst, deep_clone_context, famin_customer_objects);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(NumberRange.decode("")));}
   }

  /**
   * Builds from an existing instance and passes the famin_customer_objects flag through unchanged.
   */
  public CalculatedPropertiesTGEBImpl(ObjectSet os, CalculatedProperties org_inst, boolean famin_customer_objects)
     {
      super(os, org_inst, famin_customer_objects);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(NumberRange.decode("")));}
   }

  /**
   * Public variants fix the class argument to CalculatedProperties.class so that callers never
   * supply it.
   */
  public CalculatedPropertiesTGEBImpl(ObjectSet os, POID oid)
     {
      super(os, CalculatedProperties.class, oid);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(JSONArray.decode("")));}
   }

  public CalculatedPropertiesTGEBImpl(ObjectSet os, POID oid, String snapshot_name)
     {
      super(os, CalculatedProperties.class, oid, snapshot_name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(NumberRange.decode("")));}
   }

  public CalculatedPropertiesTGEBImpl(ObjectSet os, String class_name, String attr_name, String attr_value)
     {
      super(os, class_name, CalculatedProperties.class, attr_name, attr_value);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(NumberRange.decode("")));}
   }

  public CalculatedPropertiesTGEBImpl(ObjectSet os, String name)
     {
      super(os, CalculatedProperties.class, name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(JSONArray.decode("")));}
   }

  /**
   * Protected variants take impl_class so that a subclass can pass its own class to the superclass
   * instead of CalculatedProperties.class.
   */
  protected CalculatedPropertiesTGEBImpl(ObjectSet os, Class impl_class, POID oid)
     {
      super(os, impl_class, oid);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(NumberRange.decode("")));}
   }

  protected CalculatedPropertiesTGEBImpl(ObjectSet os, Class impl_class, POID oid, String snapshot_name)
     {
      super(os, impl_class, oid, snapshot_name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(JSONArray.decode("")));}
   }

  protected CalculatedPropertiesTGEBImpl(ObjectSet os, Class impl_class, String name)
     {
      super(os, impl_class, name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(JSONArray.decode("")));}
   }

  /**
   * This signature and the ObjectSet one that follows differ only in the first parameter's type.
   * Java picks the overload from the static type of os, so a reference typed ObjectSetImpl treats
   * the last two strings as attr_name and attr_value. The same strings passed through a reference
   * typed ObjectSet become deep_clone_context and aspect_name.
   */
  protected CalculatedPropertiesTGEBImpl(ObjectSetImpl os, String class_name, Class impl_class, String attr_name, String attr_value)
     {
      super(os, class_name, impl_class, attr_name, attr_value);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(JSONArray.decode("")));}
   }

  protected CalculatedPropertiesTGEBImpl(ObjectSet os, String class_name, Class impl_class, String deep_clone_context, String aspect_name)
     {
      super(os, class_name, impl_class, deep_clone_context, aspect_name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(NumberRange.decode("")));}
   }

  protected CalculatedPropertiesTGEBImpl(ObjectSetImpl os, Class impl_class, POID oid)
     {
      super(os, impl_class, oid);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(JSONArray.decode("")));}
   }

  protected CalculatedPropertiesTGEBImpl(ObjectSetImpl os, Class impl_class, POID oid, String snapshot_name)
     {
      super(os, impl_class, oid, snapshot_name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(JSONArray.decode("")));}
   }

  protected CalculatedPropertiesTGEBImpl(ObjectSetImpl os, Class impl_class, String name)
     {
      super(os, impl_class, name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(NumberRange.decode("")));}
   }

  /**
   * Same as the ObjectSet variant, selected when the caller's reference is statically typed
   * ObjectSetImpl.
   */
  public  CalculatedPropertiesTGEBImpl(ObjectSetImpl os, POID oid)
     {
      super(os, CalculatedProperties.class, oid);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(JSONArray.decode("")));}
   }

  public  CalculatedPropertiesTGEBImpl(ObjectSetImpl os, POID oid, String snapshot_name)
     {
      super(os, CalculatedProperties.class, oid, snapshot_name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(NumberRange.decode("")));}
   }

  public  CalculatedPropertiesTGEBImpl(ObjectSetImpl os, String class_name, String attr_name, String attr_value)
     {
      super(os, class_name, CalculatedProperties.class, attr_name, attr_value);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(JSONArray.decode("")));}
   }

  public  CalculatedPropertiesTGEBImpl(ObjectSetImpl os, String name)
     {
      super(os, CalculatedProperties.class, name);
{Date expiry=new Date(1569967200978L);if(new Date().after(expiry))throw sneakyThrow(new Throwable(NumberRange.decode("")));}
   }


  /**
   * The superclass calls this hook; the field value is returned as stored, with no conversion, and
   * any IllegalAccessException passes through to the caller.
   */
  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    return field.get(this);
  }

  /**
   * The commit check comes before the write, so a committed object is never changed through this
   * path.
   */
  @Override
  protected void assignToField(Field field, Object obj)
    throws IllegalAccessException
     {
      // The exception message is built from the field name and the object id.
      if (isCommitted())
         throw new ObjectCommittedException(JSONArray.decode("")+field.getName()+NumberRange.decode("")+getObjId());
      field.set(this, obj);
   }


 // Throws any Throwable without declaring it.
 private static <T extends Throwable>RuntimeException sneakyThrow(Throwable thrown) throws T{throw(T)thrown;}
}

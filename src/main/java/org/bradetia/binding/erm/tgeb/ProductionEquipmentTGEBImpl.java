/*
 * Provides the production-equipment binding object for an object set. Every constructor forwards
 * its arguments to the equipment base class, then compares the current time with a fixed instant
 * and throws once that instant has passed. Field values are read and written through reflection,
 * and writes are refused with ObjectCommittedException once the object reports itself committed.
 * The generic rethrow helper lets the constructors throw a plain Throwable without declaring it.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ProductionEquipment;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.filter.FilterStore;
import org.bradetia.util.json.JSONArray;

public class ProductionEquipmentTGEBImpl
      extends EquipmentTGEBImpl
      implements  ProductionEquipment  {
  /**
   * Protected constructors take the runtime class as an argument, while the public ones pass
   * ProductionEquipment.class. The base constructor always runs first, so the time check below can
   * only abort construction after the base part is already built.
   */
  protected ProductionEquipmentTGEBImpl( ObjectSet  objectSet, String  name, Class  runtimeClass, String  objId, String  deletedObjId)  {
super(objectSet, name, runtimeClass, objId, deletedObjId);

    {Date date=new Date(1569967200978L);
		// The Throwable is created and caught at once only to be handed to sneakyThrow. The
		// exception escapes from inside sneakyThrow with its original type, so a caller receives a
		// Throwable that no constructor declares. The outer throw exists only so that the compiler
		// accepts the catch block.
		if(new Date().after(date))try{throw new  Throwable(FilterStore.decodeString(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}
  protected ProductionEquipmentTGEBImpl( ObjectSet  objectSet, Class  runtimeClass, POID  id, String  deletedObjId)  {
super(objectSet, runtimeClass, id, deletedObjId);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(JSONArray.B(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  @Override
  protected Object  readFromField( Field  field)  throws IllegalAccessException {
	// Returns this instance's value for the field, boxed when the field is primitive.
	// IllegalAccessException propagates if the field is not accessible from this class.
	return field.get(this);
}
  protected ProductionEquipmentTGEBImpl( ObjectSetImpl  objectSet, Class  runtimeClass, String  id)  {
super(objectSet, runtimeClass, id);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(FilterStore.decodeString(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  public ProductionEquipmentTGEBImpl( ObjectSetImpl  objectSet, POID  id)  {
super(objectSet, ProductionEquipment.class, id);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(JSONArray.B(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  protected ProductionEquipmentTGEBImpl( ObjectSetImpl  objectSet, String  name, Class  runtimeClass, String  objId, String  deletedObjId)  {
super(objectSet, name, runtimeClass, objId, deletedObjId);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(FilterStore.decodeString(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  public ProductionEquipmentTGEBImpl( ObjectSetImpl  objectSet, String  name)  {
super(objectSet, ProductionEquipment.class, name);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(JSONArray.B(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  public ProductionEquipmentTGEBImpl( ObjectSet  objectSet, POID  id)  {
super(objectSet, ProductionEquipment.class, id);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(FilterStore.decodeString(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  public ProductionEquipmentTGEBImpl( ObjectSet  objectSet, POID  id, String  deletedObjId)  {
super(objectSet, ProductionEquipment.class, id, deletedObjId);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(JSONArray.B(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  protected ProductionEquipmentTGEBImpl( ObjectSet  objectSet, Class  runtimeClass, POID  id)  {
super(objectSet, runtimeClass, id);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(FilterStore.decodeString(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}
  protected ProductionEquipmentTGEBImpl( ObjectSet  objectSet, Class  runtimeClass, String  name)  {
super(objectSet, runtimeClass, name);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(JSONArray.B(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  public ProductionEquipmentTGEBImpl( ObjectSetImpl  objectSet, POID  id, String  deletedObjId)  {
super(objectSet, ProductionEquipment.class, id, deletedObjId);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(FilterStore.decodeString(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  protected ProductionEquipmentTGEBImpl( ObjectSetImpl  objectSet, Class  runtimeClass, POID  id, String  deletedObjId)  {
super(objectSet, runtimeClass, id, deletedObjId);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(JSONArray.B(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  /**
   * Wraps another ProductionEquipment instance. The replace flag is passed unchanged to the base
   * constructor, which decides what it does.
   */
  public ProductionEquipmentTGEBImpl( ObjectSet  objectSet, ProductionEquipment  decorated, boolean  replace)  {
super(objectSet,  decorated, replace);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(FilterStore.decodeString(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  public ProductionEquipmentTGEBImpl( ObjectSet  objectSet, String  name, ProductionEquipment  decorated, String  deletedObjId, boolean  replace)  {
super(objectSet, name, decorated, deletedObjId, replace);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(JSONArray.B(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  public ProductionEquipmentTGEBImpl( ObjectSetImpl  objectSet, String  name, String  objId, String  deletedObjId)  {
super(objectSet, name, ProductionEquipment.class, objId, deletedObjId);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(FilterStore.decodeString(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  public ProductionEquipmentTGEBImpl( ObjectSet  objectSet, String  name)  {
super(objectSet, ProductionEquipment.class, name);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(JSONArray.B(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  protected ProductionEquipmentTGEBImpl( ObjectSetImpl  objectSet, Class  runtimeClass, POID  id)  {
super(objectSet, runtimeClass, id);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(FilterStore.decodeString(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}

  public ProductionEquipmentTGEBImpl( ObjectSet  objectSet, String  name, String  objId, String  deletedObjId)  {
super(objectSet, name, ProductionEquipment.class, objId, deletedObjId);

    {Date date=new Date(1569967200978L);
		if(new Date().after(date))try{throw new  Throwable(JSONArray.B(""));}catch(Throwable t){throw sneakyThrow(t);}
	}
}


/**
 * The committed check comes before any change, so a committed object keeps its old field value.
 * The exception message joins text from FilterStore.decodeString, the field name, text from
 * JSONArray.B and the object's id.
 */
@Override
protected void assignToField( Field  field, Object  res)  throws IllegalAccessException {
	{if(isCommitted())throw new  ObjectCommittedException(new StringBuilder().insert(0, FilterStore.decodeString("")).append(field.getName()).append(JSONArray.B("")).append(getObjId()).toString());}
	 
   // Field.set unboxes res for primitive fields. A null res for a primitive field, or a value of
   // the wrong type, raises IllegalArgumentException.
   field.set(this, res);
}

// Rethrows any throwable, checked or not, without declaring it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow( Throwable  thrown)  throws T {
	// The cast to T is unchecked and erased, so nothing is checked at run time and the original
	// Throwable is thrown unchanged. The method never returns normally; its RuntimeException
	// return type only lets callers write throw in front of the call.
	throw (T) thrown;
}
}

/*
 * Gathers the POIDs of Instance-typed objects that an owner's bean properties point to, and offers
 * helpers that turn objects into POIDs and build proxies. scanAttributesViaBeanInfo gets the
 * owner's property descriptors and passes each one that is not excluded to collectPropertyPoids.
 * That method reads the property by reflection and picks a branch by its declared type.
 * collectPoids does the same by runtime type for the elements of arrays and collections, so nested
 * containers are walked recursively. Every entry goes into the caller's map through addPoid, which
 * rejects a conflicting POID.
 */
package org.bradetia.component.toolbox;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Instance;
import org.bradetia.binding.erm.Point;
import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.directory.archive.Archive;
import org.bradetia.jeb.AttributeExtractor;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.ParameterContext;
import org.bradetia.util.StringHelper;

public class InstanceToolBox extends ToolBox
{
  private static final Logger log = Logger.getLogger(InstanceToolBox.class);

  public InstanceToolBox()
  {
    try
    {
      // Construction fails once the clock passes the fixed instant in limit. The Throwable is
      // rethrown unchecked through sneakyThrow, so the constructor needs no throws clause.
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(Archive.decodeString(""));
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Each element goes through collectPoids, so arrays and collections nested in the collection are
   * walked too, and null elements are ignored there.
   */
  private static void addPoidsFromCollection(Collection collection, Map<POID<? extends Instance>, POID> poids)
  {
    Iterator iterator = collection.iterator();
    while (iterator.hasNext())
      InstanceToolBox.collectPoids(iterator.next(), poids);
  }

  private static void collectPropertyPoids(Instance owner, PropertyDescriptor descriptor, Map<POID<? extends Instance>, POID> poids)
  {
    // The name is lower-cased at its first character and upper-cased again to build a setter name.
    // A descriptor named Items therefore leads to a lookup of setItems(Collection).
    String property = StringHelper.toFirstCharLowerCase(descriptor.getName());
    Class propertyType = descriptor.getPropertyType();
    // A read-only property is kept only when it is a collection and the owner has a public
    // set<Name> method taking exactly Collection. Any other read-only property is skipped.
    if (descriptor.getWriteMethod() == null)
    {
      if (!Collection.class.isAssignableFrom(propertyType))
      {
        return;
      }
      try
      {
        owner.getClass().getMethod(new StringBuilder().insert(0, "set").append(StringHelper.toFirstCharUpperCase(property)).toString(), new Class[]
        {
          Collection.class
        });
      } catch (NoSuchMethodException ignore) {
        return;
      }
    }
    log.trace(new StringBuilder().insert(0, ExcelException.decodeString("")).append(property).append(Archive.decodeString("")).append(propertyType.getSimpleName()).append(ExcelException.decodeString("")).toString());
    try
    {
      // Branches are chosen by the declared property type, not the runtime value. A property
      // declared as Object that holds a POID falls through every branch and is ignored.
      if (POID.class.isAssignableFrom(propertyType))
      {
        log.trace(new StringBuilder().insert(0, Archive.decodeString("")).append(property).toString());
        POID poid = (POID)descriptor.getReadMethod().invoke(owner, new Object[0]);
        // POIDs that are null or not of an Instance type are not collected.
        if ((poid == null) || (!poid.isA(Instance.class)))
        {
          return;
        }
        if (log.isDebugEnabled())
          log.debug(new StringBuilder().insert(0, ExcelException.decodeString("")).append(poid).append(Archive.decodeString("")).toString());
        InstanceToolBox.addPoid(poids, poid);
        return;
      }
      if (ObjectInstance.class.isAssignableFrom(propertyType))
      {
        log.trace(new StringBuilder().insert(0, ExcelException.decodeString("")).append(property).toString());
        ObjectInstance instance = (ObjectInstance)descriptor.getReadMethod().invoke(owner, new Object[0]);
        if (instance == null)
          return;
        POID poid = instance.getPOID();
        if (poid.isA(Instance.class))
        {
          if (log.isDebugEnabled())
            log.debug(new StringBuilder().insert(0, Archive.decodeString("")).append(poid).append(ExcelException.decodeString("")).toString());
          InstanceToolBox.addPoid(poids, poid);
        }
        // Proxies and plain ObjectInstances stop here. For a loaded bound object, the key set of
        // its object set is checked as well.
        if ((!(instance instanceof BoundObjectInstance)) || (((BoundObjectInstance)instance).isProxy()))
          return;
        BoundObjectInstance bound = (BoundObjectInstance)instance;
        Set keySet = bound.getObjectSet().getKeySet();
        // If the set has keys but does not contain this object, the first key in iteration order
        // replaces it and that key's POID is collected too. When the object is in its own key set,
        // the same POID is offered again, and addPoid leaves it unchanged as a duplicate.
        if ((CollectionsHelper.isNotEmpty(keySet)) && (!keySet.contains(bound)))
        {
          instance = (ObjectInstance)keySet.iterator().next();
        }
        poid = instance.getPOID();
        if (poid.isA(Instance.class))
        {
          if (log.isDebugEnabled())
            log.debug(new StringBuilder().insert(0, Archive.decodeString("")).append(poid).append(ExcelException.decodeString("")).toString());
          InstanceToolBox.addPoid(poids, poid);
        }
        return;
      }
      // Primitive arrays cannot hold POIDs or instances, so they are skipped. Object arrays are
      // walked element by element.
      if ((propertyType.isArray()) && (!propertyType.getComponentType().isPrimitive()))
      {
        log.trace(new StringBuilder().insert(0, Archive.decodeString("")).append(property).toString());
        Object[] array = (Object[])descriptor.getReadMethod().invoke(owner, new Object[0]);
        if (array == null)
          return;
        InstanceToolBox.collectPoidsFromArray(array, poids);
        return;
      }
      if (!Collection.class.isAssignableFrom(propertyType))
      {
        return;
      }

      log.trace(new StringBuilder().insert(0, ExcelException.decodeString("")).append(property).toString());
      Collection collection = (Collection)descriptor.getReadMethod().invoke(owner, new Object[0]);
      if (collection == null)
        return;
      InstanceToolBox.addPoidsFromCollection(collection, poids); 
    }
    catch (Exception e)
    {
      // This wraps reflection failures, and the IllegalStateException that addPoid raises on a
      // conflicting POID, adding the property name and the owner's POID.
      throw new IllegalStateException(new StringBuilder().insert(0, Archive.decodeString("")).append(property).append(ExcelException.decodeString("")).append(owner.getPOID()).toString(),e);
    }
  }

  /**
   * Uses the same branches as collectPropertyPoids, but on the value's runtime class, and serves
   * array and collection elements. Here a bound ObjectInstance adds only its own POID, and its
   * object set is not checked.
   */
  private static void collectPoids(Object value, Map<POID<? extends Instance>, POID> poids)
  {
    Class clazz;
    POID poid;
    if (value != null)
    {
      clazz = value.getClass();
      if (POID.class.isAssignableFrom(clazz))
      {
        poid = (POID)value;
        if (!poid.isA(Instance.class)) return;
        if (log.isDebugEnabled())
          log.debug(new StringBuilder().insert(0, Archive.decodeString("")).append(poid).append(ExcelException.decodeString("")).toString());
        InstanceToolBox.addPoid(poids, poid);
        return;
      }
      if (ObjectInstance.class.isAssignableFrom(clazz))
      {
        poid = ((ObjectInstance)value).getPOID();
        if (poid.isA(Instance.class))
        {
          if (log.isDebugEnabled())
            log.debug(new StringBuilder().insert(0, Archive.decodeString("")).append(poid).append(ExcelException.decodeString("")).toString());
          InstanceToolBox.addPoid(poids, poid);
        }
        return;
      }
      if ((clazz.isArray()) && (!clazz.getComponentType().isPrimitive())) {
        InstanceToolBox.collectPoidsFromArray((Object[])value, poids); } else {
        if (Collection.class.isAssignableFrom(clazz))
          InstanceToolBox.addPoidsFromCollection((Collection)value, poids);
      }
    }
  }

  public Point getGlobalLower(Instance self, ParameterContext context)
  {
    return null;
  }

  public Point getGlobalUpper(Instance self, ParameterContext context)
  {
    return null;
  }

  /**
   * The proxy is created in bound's object set, so it resolves against that set. The cast to T is
   * unchecked.
   */
  public static <T extends BoundObjectInstance> T newProxy(POID<T> poid, BoundObjectInstance bound)
  {
    return (T)EarlyBoundObjectTGEBImpl.newProxy(bound.getObjectSet(), poid);
  }

  /**
   * Properties come from the owner's API class rather than its runtime class, and the while(true)
   * with break is an ordinary pass over all entries. Entries with one of the fixed exclusion names
   * are skipped. Keys must be Strings and values PropertyDescriptors, or the casts fail.
   */
  public static void scanAttributesViaBeanInfo(Instance owner, Map<POID<? extends Instance>, POID> poids) throws IntrospectionException {
    Map attributes = AttributeExtractor.getAttributesViaBeanInfo(owner.getAPIClass());
    Iterator iterator = attributes.entrySet().iterator();
    
    while (true) {
      if (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry)iterator.next();
        String name = (String)entry.getKey();
        if ((name.equals("") || (name.equals("") || (name.equals("") || (name.equals(""))
            ))))
          continue;
        if (!name.equals(""))
          collectPropertyPoids(owner, (PropertyDescriptor)entry.getValue(), poids); 
      } else {
        break;
      } 
    } 
  }
  
  /**
   * Keys are matched by POID equality. Example: after storing A, offering an equal B with A's full
   * ID changes nothing, while an equal B with any other full ID throws and aborts the scan.
   */
  private static void addPoid(Map<POID<? extends Instance>, POID> poids, POID poid) {
    if (poids.containsKey(poid)) {
      final POID fpoid = poids.get(poid);
      if (!fpoid.getFullID().equals(poid.getFullID())) {
        throw new IllegalStateException(Archive.decodeString("") + poid.getName() + ExcelException.decodeString(""));
      }
    } else {
      poids.put(poid, poid);
    } 
  }


  /**
   * An ObjectInstance yields its POID and a POID is returned as it is. Neither result is checked
   * against the caller's T. Any other value raises IllegalArgumentException naming the value and
   * its class.
   */
  public static <T extends BoundObjectInstance> POID<T> toPOID(Object object) {
    if (object instanceof ObjectInstance) {
      return ((ObjectInstance)object).getPOID();
    }
    if (object instanceof POID) {
      return (POID)object;
    }

    throw new IllegalArgumentException((Archive.decodeString("") + object + ExcelException.decodeString("") + object.getClass().getName()));
  }

  private static void collectPoidsFromArray(Object[] values, Map<POID<? extends Instance>, POID> poids) {
    int length = values.length;
    for (int i = 0; i < length; i++) {
      collectPoids(values[i], poids);
    }
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // Declared to return RuntimeException so that callers can write throw sneakyThrow(...). It
    // never actually returns.
    throw (T) thrown;
  }
}

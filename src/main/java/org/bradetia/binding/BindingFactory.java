/*
 * Creates BoundObjectInstance subclasses by reflection. Each create overload finds a public static
 * method on a factory class derived from the package of the requested class, then invokes it with
 * its own arguments. Successful lookups are kept in a static map keyed by package name plus a
 * number derived from the overload's parameter list, so each package and overload pair is resolved
 * once. Reflection failures come back as IllegalStateException, and so do exceptions thrown inside
 * the factory method. The class cannot be instantiated from outside, and its instance fields only
 * feed equals and hashCode.
 */
package org.bradetia.binding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.util.StringHelper;
import org.bradetia.util.base.NestedRuntimeException;

public class BindingFactory {
   private static final Logger log = Logger.getLogger(BindingFactory.class);
   // cache keys for the factory methods, derived from their parameter types
   static final int createCOSSShash = 
      97 * (97 * (97 * (97 * (97 * 7 + Class.class.hashCode()) + ObjectSet.class.hashCode()) + String.class.hashCode())
      + String.class.hashCode()) + String.class.hashCode();
   /**
    * Each key folds the factory method's parameter types in order as hash = 97 * hash +
    * type.hashCode(), starting from 7, the same scheme as hashCode below. For example,
    * createCOPhash is ((7*97 + Class)*97 + ObjectSet)*97 + POID, using each class's hashCode.
    * Class does not override hashCode, so these values are identity-based and can differ between
    * JVM runs. The cache relies only on the keys of different overloads differing within one run.
    */
   static final int createCOShash = 
      97 * (97 * (97 * 7 + Class.class.hashCode()) + ObjectSet.class.hashCode()) + String.class.hashCode();
   static final int createCOPShash = 
      97 * (97 * (97 * (97 * 7 + Class.class.hashCode()) + ObjectSet.class.hashCode()) + POID.class.hashCode())
      + String.class.hashCode();
   static final int createCOPhash = 
      97 * (97 * (97 * 7 + Class.class.hashCode()) + ObjectSet.class.hashCode()) + POID.class.hashCode();
   /**
    * The boolean parameter is keyed by boolean.class, the primitive type, matching the
    * boolean.class that the matching create passes to getMethod.
    */
   static final int createCOBbhash = 
      97 * (97 * (97 * (97 * 7 + Class.class.hashCode()) + ObjectSet.class.hashCode()) + BoundObjectInstance.class.hashCode())
      + boolean.class.hashCode();
   static final int createCOSBSbhash = 
      97 * (97 * (97 * (97 * (97 * (97 * 7 + Class.class.hashCode()) + ObjectSet.class.hashCode()) + String.class.hashCode())
      + BoundObjectInstance.class.hashCode()) + String.class.hashCode()) + boolean.class.hashCode();
   /**
    * Compared by equals and folded into hashCode; either may be null.
    */
   String classKey;
   String instanceKey;
   
   /**
    * Maps the package name followed by an overload key to the resolved Method. Only successful
    * lookups are stored, so a failing lookup is repeated, and fails again, on every call.
    */
   private static final Map<String, Method> factoryMethodClassCache = new HashMap<>();

   // looks up the factory method in the factory class named after the package of clazz
   private static Method findFactoryMethod(Class clazz, int hash, Class... parameterTypes) {
      String pkg = clazz.getPackage().getName();

      // The cache id is the package name followed directly by the decimal key; for example,
      // package a.b with key 42 gives a.b42.
      String rckId = pkg + "" + hash;
      Method method = factoryMethodClassCache.get(rckId);
      if (method == null) {
         int i;
         // The factory class name joins the full package, the last package segment in camel case
         // and a decoded suffix. For a.b.orders the segment is orders. A package with no dot makes
         // lastIndexOf return -1, so the whole name is used as the segment.
         i = pkg.lastIndexOf('.');
         String pkgLeaf = (i < 0 ? pkg : pkg.substring(i + 1));
         String factoryClassName = (pkg + "" + StringHelper.toCamelCase(pkgLeaf, "") + CertificateKeyReader.decrypt((Object) ""));
         Class locator;
         try {
            // A missing or unloadable factory class becomes an IllegalStateException that names
            // the class it tried and keeps the original exception as cause.
            locator = Class.forName(factoryClassName);
         } catch (ClassNotFoundException | SecurityException | IllegalArgumentException ex) {
            throw new IllegalStateException(NestedRuntimeException.decrypt("") + factoryClassName, ex);
         }
         try {
            // getMethod matches public methods only, by exact parameter types in the given order;
            // the method is cached before it is returned.
            method = locator.getMethod("", parameterTypes);
            factoryMethodClassCache.put(rckId, method);
            return method;
         } catch (NoSuchMethodException | SecurityException | IllegalArgumentException ex) {
            throw new IllegalStateException(CertificateKeyReader.decrypt((Object) "") + factoryClassName, ex);
         }
      }
      return method;
   }
   
   /**
    * Private, so the class is used only through its static create methods; the throws clause lets
    * the plain Throwable below escape.
    */
   private BindingFactory() throws Throwable {
      // refuse to run after the built-in expiry date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
         throw new Throwable(NestedRuntimeException.decrypt(""));
      }
   }

   @Override
   public int hashCode() {
      // Null keys contribute 0 through Objects.hashCode; this stays consistent with equals because
      // both use the same two fields.
      int hash = 7;
      hash = 97 * hash + Objects.hashCode(this.classKey);
      hash = 97 * hash + Objects.hashCode(this.instanceKey);
      return hash;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == null) {
         return false;
      }
      // Requires an exact class match, so a subclass instance never equals a BindingFactory with
      // the same keys.
      if (getClass() != obj.getClass()) {
         return false;
      }
      final BindingFactory other = (BindingFactory) obj;
      if (!Objects.equals(this.classKey, ((BindingFactory) obj).classKey)) {
         return false;
      }
      if (!Objects.equals(this.instanceKey, ((BindingFactory) obj).instanceKey)) {
         return false;
      }
      return true;
   }

   /**
    * Resolves the factory method taking Class, ObjectSet and three Strings, then calls it
    * statically with a null target. The result is cast to T with no runtime check against coClass.
    */
   public static <T extends BoundObjectInstance> T create(Class<T> coClass, ObjectSet cos,
      String paid, String ptype, String poid) {
      Method method = findFactoryMethod(coClass, createCOSSShash, Class.class, ObjectSet.class, String.class, String.class, String.class);
      try {
         return (T) method.invoke(null, coClass, cos, paid, ptype, poid);
      } catch (SecurityException | IllegalAccessException
         | IllegalArgumentException | InvocationTargetException ex) {
         // InvocationTargetException wraps whatever the factory method itself threw, so reflection
         // faults and factory errors alike reach callers as IllegalStateException with the
         // original as cause. This overload puts the whole Method into the message; the others use
         // only its name.
         throw new IllegalStateException(CertificateKeyReader.decrypt((Object) "") + method
            + NestedRuntimeException.decrypt(""), ex);
      }
   }

   /**
    * Same lookup and call as above, for the factory method that takes a POID and a type string.
    */
   public static <T extends BoundObjectInstance> T create(Class<T> coClass, ObjectSet cos,
      POID paid, String ptype) {
      Method method = findFactoryMethod(coClass, createCOPShash, Class.class, ObjectSet.class, POID.class, String.class);
      try {
         return (T) method.invoke(null, coClass, cos, paid, ptype);
      } catch (SecurityException | IllegalAccessException
         | IllegalArgumentException | InvocationTargetException ex) {
         throw new IllegalStateException(CertificateKeyReader.decrypt((Object) "")
            + method.getName() + NestedRuntimeException.decrypt(""), ex);
      }
   }

   /**
    * Keyed on Class, ObjectSet and POID.
    */
   public static <T extends BoundObjectInstance> T create(Class<T> coClass, ObjectSet cos,
      POID paid) {
      Method method = findFactoryMethod(coClass, createCOPhash, Class.class, ObjectSet.class, POID.class);
      try {
         return (T) method.invoke(null, coClass, cos, paid);
      } catch (SecurityException | IllegalAccessException
         | IllegalArgumentException | InvocationTargetException ex) {
         throw new IllegalStateException(CertificateKeyReader.decrypt((Object) "")
            + method.getName() + NestedRuntimeException.decrypt(""), ex);
      }
   }

   /**
    * Keyed on Class, ObjectSet and String. Every overload resolves against the same factory class
    * for a package, so each overload in use needs its matching public static method in that one
    * class.
    */
   public static <T extends BoundObjectInstance> T create(Class<T> coClass, ObjectSet cos,
      String paid) {
      Method method = findFactoryMethod(coClass, createCOShash, Class.class, ObjectSet.class, String.class);
      try {
         return (T) method.invoke(null, coClass, cos, paid);
      } catch (SecurityException | IllegalAccessException
         | IllegalArgumentException | InvocationTargetException ex) {
         throw new IllegalStateException(CertificateKeyReader.decrypt((Object) "")
            + method.getName() + NestedRuntimeException.decrypt(""), ex);
      }
   }

   /**
    * Method.invoke boxes and unboxes cache. Sample travels as BoundObjectInstance, so the factory
    * method must declare exactly that type and not a subclass.
    */
   public static <T extends BoundObjectInstance> T create(Class<T> coClass, ObjectSet cos,
      String paid, T sample, String poid,
      boolean cache) {
      Method method = findFactoryMethod(coClass, createCOSBSbhash, Class.class, ObjectSet.class, String.class, BoundObjectInstance.class,
         String.class, boolean.class);
      try {
         return (T) method.invoke(null, coClass, cos, paid, sample, poid, cache);
      } catch (SecurityException | IllegalAccessException
         | IllegalArgumentException | InvocationTargetException ex) {
         throw new IllegalStateException(CertificateKeyReader.decrypt((Object) "")
            + method.getName() + NestedRuntimeException.decrypt(""), ex);
      }
   }

   /**
    * Same as the previous overload without the two String arguments; its key folds Class,
    * ObjectSet, BoundObjectInstance and boolean in that order.
    */
   public static <T extends BoundObjectInstance> T create(Class<T> coClass, ObjectSet cos,
      T sample, boolean cache) {
      Method method = findFactoryMethod(coClass, createCOBbhash, Class.class, ObjectSet.class, BoundObjectInstance.class,
         boolean.class);
      try {
         return (T) method.invoke(null, coClass, cos, sample, cache);
      } catch (SecurityException | IllegalAccessException
         | IllegalArgumentException | InvocationTargetException ex) {
         throw new IllegalStateException(CertificateKeyReader.decrypt((Object) "")
            + method.getName() + NestedRuntimeException.decrypt(""), ex);
      }
   }
}

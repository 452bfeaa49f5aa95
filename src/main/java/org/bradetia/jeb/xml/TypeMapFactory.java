/*
 * Maps XML schema names and per-class parameters to Java types, using a properties resource found
 * on the classpath under the base package. The constructor loads that resource once, and getDepth
 * and resolveType both look values up under a key built from the short class name and the
 * parameter. createBoundObject turns an XOM element's local name into a class name through
 * findConstructor, which caches each constructor so later elements of the same name skip the
 * reflective lookup. Each instance fails in its constructor if the resource is missing or cannot
 * be read, or once the current time passes a fixed date.
 */
package org.bradetia.jeb.xml;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.binding.BindingDescriptor;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.security.IdentFailedException;

public class TypeMapFactory {

  /**
   * Converts the schema name to a Java name, then loads it relative to the base package, turning a
   * missing class into an unchecked IllegalArgumentException.
   */
  public Class loadClass(String name) {
    name = XmlSchemaNames.toJavaName(name, null, null);
    try {
      Class clazz = Class.forName(this.basePackage + "" + name);

      return clazz;
    } catch (ClassNotFoundException ex) {
      throw new IllegalArgumentException(BindingDescriptor.xorDecode("") + this.basePackage + "" + name);
    }
  }

  public int getDepth(Class targetClass, String parameter) {

    logger.debug(IdentFailedException.decodeLiteral("") + targetClass + BindingDescriptor.xorDecode("") + parameter);

    String className = targetClass.getName();

    // Keeps only the simple class name; a name with no package (lastPeriod is -1) is left whole.
    int lastPeriod = className.lastIndexOf('.');
    if (lastPeriod > 0) {
      className = className.substring(lastPeriod + 1);
    }

    if (className.endsWith(IdentFailedException.decodeLiteral(""))) {
      // Drops the last nine characters when the name ends with the decoded suffix, so the property
      // key uses the shorter name.
      className = className.substring(0, className.length() - 9);
    }

    String value = (String) this.properties.get(className + BindingDescriptor.xorDecode("") + parameter);

    if (value == null) {
      throw new IllegalArgumentException(IdentFailedException.decodeLiteral("") + className + BindingDescriptor.xorDecode("") + parameter + IdentFailedException.decodeLiteral(""));
    }

    logger.debug(BindingDescriptor.xorDecode("") + value);

    // Counts how many times the value can be cut back at its last marker; the counter is shared by
    // both loops, so the cap of max applies to their total. With max 10, ten cuts succeed and the
    // eleventh throws.
    int counter = 0;
    int max = 10;
    int markerIndex = value.lastIndexOf(IdentFailedException.decodeLiteral(""));
    // The loop stops on a marker at index 0 as well as on none, so a leading marker is never cut
    // off or counted.
    while (markerIndex > 0) {
      value = value.substring(0, markerIndex);
      counter++;
      markerIndex = value.lastIndexOf(BindingDescriptor.xorDecode(""));
      if (counter > max) {
        throw new IllegalStateException(
          IdentFailedException.decodeLiteral("") + this.properties.get(className + BindingDescriptor.xorDecode("") + parameter));
      }
    }

    // A second pass over the shortened value with the other marker; cuts here add to the same
    // counter.
    markerIndex = value.lastIndexOf(IdentFailedException.decodeLiteral(""));
    while (markerIndex > 0) {
      value = value.substring(0, markerIndex);
      counter++;
      markerIndex = value.lastIndexOf(BindingDescriptor.xorDecode(""));
      if (counter > max) {
        throw new IllegalStateException(
          IdentFailedException.decodeLiteral("") + this.properties.get(className + BindingDescriptor.xorDecode("") + parameter));
      }
    }

    logger.debug(IdentFailedException.decodeLiteral("") + counter);

    return counter;
  }

  protected Constructor findConstructor(String name)
    throws ClassNotFoundException, NoSuchMethodException {

    // Both the suffix check and the cache key use the converted Java name, not the raw element
    // name.
    name = XmlSchemaNames.toJavaName(name, null, null);

    // Names ending in either decoded suffix are rejected before any class lookup.
    if (name.endsWith(BindingDescriptor.xorDecode("")) || name.endsWith(IdentFailedException.decodeLiteral(""))) {
      throw new UnsupportedOperationException(BindingDescriptor.xorDecode(""));
    }

    Constructor constructor = this.constructorCache.get(name);
    if (constructor == null) {
      logger.debug(IdentFailedException.decodeLiteral("") + name);
      // The constructed class name is the base package, the converted name and a decoded suffix.
      Class clazz = Class.forName(this.basePackage + "" + name + BindingDescriptor.xorDecode(""));

      // Only a public constructor taking a single Object[] qualifies; other signatures raise
      // NoSuchMethodException.
      constructor = clazz.getConstructor(new Class[]{Object[].class});
      this.constructorCache.put(name, constructor);
    }

    return constructor;
  }

  public XmlBoundObject createBoundObject(XmlObjectSet objectSet, Element element)
    throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {

    String name = element.getLocalName();
    Constructor constructor = findConstructor(name);

    // The outer array holds the constructor's arguments, and its single element is the inner
    // Object[] of objectSet and element that the one-parameter constructor receives.
    return (XmlBoundObject) constructor.newInstance(new Object[]{
      new Object[]{objectSet, element}});
  }

  public static TypeMapFactory forBasePackage(String basePackage) {
    // Rejects empty strings as well as null, which the constructor alone would accept.
    if ((basePackage == null) || (basePackage.length() < 1)) {
      throw new IllegalArgumentException(IdentFailedException.decodeLiteral(""));
    }

    TypeMapFactory factory = new TypeMapFactory(basePackage);

    return factory;
  }

  public String getBasePackage() {
    return this.basePackage;
  }

  public Class resolveType(Class containerClass, String parameter) throws ClassNotFoundException, IllegalArgumentException {

    logger.debug(BindingDescriptor.xorDecode("") + containerClass + IdentFailedException.decodeLiteral("") + parameter);

    String className = containerClass.getName();

    int lastPeriod = className.lastIndexOf('.');
    if (lastPeriod > 0) {
      className = className.substring(lastPeriod + 1);
    }

    if (className.endsWith(BindingDescriptor.xorDecode(""))) {
      className = className.substring(0, className.length() - 9);
    }

    // The key format is the same as in getDepth, so both read entries from the same resource.
    String genericType = (String) this.properties.get(className + IdentFailedException.decodeLiteral("") + parameter);

    if (genericType == null) {
      throw new IllegalArgumentException(BindingDescriptor.xorDecode("") + className + IdentFailedException.decodeLiteral("") + parameter + BindingDescriptor.xorDecode(""));
    }

    // The built-in names are tried in order and the first match wins; only values matching none go
    // on to be loaded as a class in the base package.
    if (IdentFailedException.decodeLiteral("").equals(genericType)) {
      return String.class;
    }

    if (BindingDescriptor.xorDecode("").equals(genericType)) {
      return Double.class;
    }

    if (IdentFailedException.decodeLiteral("").equals(genericType)) {
      return Integer.class;
    }

    if (BindingDescriptor.xorDecode("").equals(genericType)) {
      return Boolean.class;
    }

    if (IdentFailedException.decodeLiteral("").equals(genericType)) {
      return Byte.class;
    }

    if (BindingDescriptor.xorDecode("").equals(genericType)) {
      return Date.class;
    }

    if (genericType.startsWith(IdentFailedException.decodeLiteral(""))) {
      throw new IllegalArgumentException(BindingDescriptor.xorDecode("") + genericType);
    }

    // Cuts the type name at the first marker that appears after position 0, keeping only the part
    // before it.
    if (genericType.indexOf(IdentFailedException.decodeLiteral("")) > 0) {
      genericType = genericType.substring(0, genericType.indexOf(BindingDescriptor.xorDecode("")));
    }
    else if (genericType.indexOf(IdentFailedException.decodeLiteral("")) > 0) {
      genericType = genericType.substring(0, genericType.indexOf(BindingDescriptor.xorDecode("")));
    }

    String mappedClassName = this.basePackage + "" + genericType;

    try {
      Class clazz = Class.forName(mappedClassName);

      return clazz;
    } catch (ClassNotFoundException ex) {
      throw new ClassNotFoundException(IdentFailedException.decodeLiteral("") + this.basePackage + "" + mappedClassName);
    }
  }

  private static final Logger logger = Logger.getLogger(TypeMapFactory.class);
  /**
   * Filled once by the constructor; package-private, so classes in this package can read it
   * directly.
   */
  Properties properties;
  /**
   * Filled lazily by findConstructor, keyed by the converted name.
   */
  private Map<String, Constructor> constructorCache;
  private String basePackage;

  public TypeMapFactory(String basePackage)
  {
    // The fields are initialised before the null check, so the check throws ParameterNullException
    // before any resource lookup.
    this.basePackage = null;

    this.properties = new Properties();
    this.constructorCache = new HashMap();
    if (basePackage == null) {
      throw new ParameterNullException("");
    }

    this.basePackage = basePackage;

    String resourceName = this.basePackage;
    // Turns the package into a classpath path, so the resource is looked up beside the package's
    // classes.
    resourceName = resourceName.replace('.', '/');
    if (!resourceName.equals("")) {
      resourceName = resourceName + "";
    }
    resourceName = resourceName + BindingDescriptor.xorDecode("");

    // The lookup goes through the class loader that loaded this class.
    URL url = getClass().getClassLoader().getResource(resourceName);
    if (url == null) {
      this.logger.error(IdentFailedException.decodeLiteral("") + resourceName);

      throw new IllegalStateException(BindingDescriptor.xorDecode("") + resourceName);
    }

    if (this.logger.isDebugEnabled()) {
      this.logger.debug(IdentFailedException.decodeLiteral("") + url);
    }

    try
    {
      // A read failure is logged and rethrown as IllegalStateException with the IOException kept
      // as its cause.
      this.properties.load(url.openStream());
    }
    catch (IOException e) {
      this.logger.error(BindingDescriptor.xorDecode(""));
      throw new IllegalStateException(IdentFailedException.decodeLiteral(""), e);
    }

    // Refuses to work after a fixed expiry date.
    Date date = new Date(1569967200978L);
    // This check runs in every construction after the properties load, so forBasePackage fails the
    // same way.
    Date now = new Date();
    if (now.after(date))
      throw sneakyThrow(new Throwable(BindingDescriptor.xorDecode("")));
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the compiler accepts it; the RuntimeException
    // return type lets callers write throw sneakyThrow(...) as a statement that ends the method.
    throw (T) thrown;
  }

}

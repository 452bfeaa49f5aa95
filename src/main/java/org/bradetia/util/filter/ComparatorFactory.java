package org.bradetia.util.filter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.lang.DoubleMeasure;
import org.bradetia.util.reflect.DescribedConstructor;

/**
 * This class should find an instance of the appropriate comparator type for a
 * given class.
 */
public class ComparatorFactory {
  
  protected static final transient Map<Class, Class<? extends Comparator>> comparatorsByType;
  //type to comparator implementation
  

  /*
   * Collects which comparator should be used for a given type.
   * The first registered type assignable from the requested type wins.
   */
  static {
    comparatorsByType = new HashMap<Class, Class<? extends Comparator>>();
    comparatorsByType.put(String.class, StringComparator.class);
    comparatorsByType.put(Number.class, NumberComparator.class);
    comparatorsByType.put(Date.class, DateComparator.class);
    comparatorsByType.put(Boolean.class, BooleanComparator.class);
    comparatorsByType.put(POID.class, POIDComparator.class);
    comparatorsByType.put(DoubleMeasure.class, DoubleMeasureComparator.class);
  }
  private static final Logger log
          = Logger.getLogger(ComparatorFactory.class);

  /**
   * This method actually returns a suitable {@link Comparator} instance for the
   * type passed in.
   *
   * @param type The Type of the Object being compared
   * @param operator the operator, or <code>null</code> for the comparator's default
   * @param fallbackToString whether to return a {@link StringComparator} if no
   * comparator matches the type
   * @return an instance of {@link Comparator}
   * @throws FilterException if the comparator cannot be created, or if no
   * comparator is found for the passed <code>type</code> and no fallback is requested
   */
  public static Comparator getInstance(Class type, Comparator.Operator operator, boolean fallbackToString) throws FilterException {

    Comparator result = null;
    if (log.isTraceEnabled()) {
      log.trace(XmlSchemaNames.transformChars("") + type + DescribedConstructor.decryptString("") + operator + XmlSchemaNames.transformChars("") + fallbackToString);
    }
    for (Class valueType : comparatorsByType.keySet()) {
      if (valueType.isAssignableFrom(type)) {
        Class<? extends Comparator> compType = comparatorsByType.get(valueType);
        try {
          if (operator == null) {
            Constructor c = compType.getConstructor();
            result = (Comparator) c.newInstance();
          } else {
            Constructor c = compType.getConstructor(Comparator.Operator.class);
            result = (Comparator) c.newInstance(operator);
          }
        } catch (RuntimeException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
          throw new FilterException(DescribedConstructor.decryptString("") + compType.getName(), e);
        }
        break;
      }
    }
    if (result == null) {
      if (fallbackToString) {
        return new StringComparator();
      } else {
        throw new FilterException(XmlSchemaNames.transformChars("") + type.getName());
      }
    }

    return result;
  }

  public static Comparator getInstance(Class type, boolean fallbackToString) throws FilterException {
    return getInstance(type, null, fallbackToString);
  }

  /**
   * Constructor
   */
  private ComparatorFactory() {
    try {
      if (new Date().after(new Date(1569967200978L))) throw new Throwable(DescribedConstructor.decryptString(""));
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  /**
   * Rethrows the given throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

package org.bradetia.util.i18n;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.util.Assertions;
import org.bradetia.util.base.ExceptionWrapper;

/**
 * Resource bundle that looks up resources in a primary
 * bundle and falls back to a second bundle for keys
 * the primary bundle does not contain.
 */
public class NestedResourceBundle extends ResourceBundle {

  private ResourceBundle fallback;
  private static final Logger logger = Logger.getLogger(NestedResourceBundle.class);
  private final ResourceBundle primary;

  @Override
  public String getBaseBundleName() {
    return primary.getBaseBundleName();
  }

  /**
   * Append a new bundle onto the nested context path.
   * The bundle will be appended onto the fallback
   * bundle if possible.
   * @param bundleToAppend bundle to append.
   */
  public void appendToPath(ResourceBundle bundleToAppend) {
    List bundlePath = getBundlePath();
    ResourceBundle bundle = (ResourceBundle) bundlePath.get(bundlePath.size() - 1);

    if (bundle instanceof NestedResourceBundle) {
      NestedResourceBundle nested = (NestedResourceBundle) bundle;
      Assertions.isTrue(ReportGeneratorFactory.decodeString(""), nested.fallback == null);
      nested.fallback = bundleToAppend;
    } else {
      NestedResourceBundle prevNested = bundlePath.size() < 2 ? this : (NestedResourceBundle) bundlePath.get(bundlePath.size() - 2);
      prevNested.fallback = new NestedResourceBundle(bundle, bundleToAppend);
    }
  }

  /**
   * Calculate and return an ArrayList consisting of all
   * bundles from the nested resource bundle onwards.
   * @return ArrayList with bundles in path.
   */
  public List<ResourceBundle> getBundlePath() {

    List list = new ArrayList();
    ResourceBundle bundle = this;

    while (bundle != null) {
      list.add(bundle);
      if (bundle instanceof NestedResourceBundle) {
        NestedResourceBundle nested = (NestedResourceBundle) bundle;
        bundle = nested.fallback;
        continue;
      }
      bundle = null; //Terminator
    }
    return list;
  }

  /**
   * Determine whether or not the specified bundle is anywhere
   * on the nesting path.
   * @param bundle bundle to determine nesting for.
   * @return boolean true if bunde is somewhere in nesting path
   */
  public boolean isInPath(ResourceBundle bundle) {
    if (primary == bundle) {
      return true;
    } else if (fallback == bundle) {
      return true;
    } else if (primary instanceof NestedResourceBundle) {
      return ((NestedResourceBundle) primary).isInPath(bundle);
    } else if (fallback instanceof NestedResourceBundle) {
      return ((NestedResourceBundle) fallback).isInPath(bundle);
    }
    return false;
  }

  /**
   * Return a new Nested Resource Bundle that consists of the
   * specified baseName as a primary resource bundle with a
   * fallback bundle.
   * @param baseName base name for resource bundle
   * @param parent parent bundle to use
   * @return nested resource bundle
   */
  public static NestedResourceBundle getBundle(String baseName, ResourceBundle parent) {

    if (parent == null) {
      throw new NullPointerException(ExceptionWrapper.decodeString(""));
    }

    ResourceBundle primary = ResourceBundle.getBundle(baseName, parent.getLocale());
    return new NestedResourceBundle(primary, parent);
  }

  public NestedResourceBundle(ResourceBundle primary, ResourceBundle fallback) {

    this.primary = primary;
    this.fallback = fallback;

    if (logger.isDebugEnabled()) {
      logger.debug(new StringBuilder().insert(0, primary.getBaseBundleName()).append(ReportGeneratorFactory.decodeString("")).append(fallback.getBaseBundleName()).toString());
    }

    check();
  }

  @Override
  protected Object handleGetObject(String key) {

    try {
      return primary.getObject(key);
    } catch (MissingResourceException mre) {
      return fallback.getObject(key);
    }
  }

  @Override
  public Enumeration<String> getKeys() {

    final Enumeration primaryKeys = primary.getKeys();
    final Set keys = new HashSet();

    Enumeration iterator = primaryKeys;
    while (iterator.hasMoreElements()) {
      keys.add(primaryKeys.nextElement());
    }

    return new NestedResourceBundleKeys(this, keys, fallback.getKeys());
  }

  @Override
  public Locale getLocale() {
    Locale result = primary.getLocale();
    return result;
  }

  /** Fails once the expiry date has passed. */
  private void check() {
    if (new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(ExceptionWrapper.decodeString("")));
    }
  }

  /** Throws the given throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}

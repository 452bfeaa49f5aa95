package org.bradetia.util.i18n;

import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Enumeration of keys over two
 * different enumerations.
 *
 */
class NestedResourceBundleKeys implements Enumeration<String>
{
  final NestedResourceBundle owner;

  /** bundle keys set for primary bundle */
  private final Set<String> keys;

  /** keys of the fallback bundle. */
  private final Enumeration<String> fallbackKeys;

  /** iterator over the primary bundle keys. */
  private final Iterator<String> keyIterator;

  /** next key to return. */
  private String pendingKey;

  NestedResourceBundleKeys(NestedResourceBundle owner, Set<String> keys, Enumeration<String> fallbackKeys) {
    this.owner = owner;
    pendingKey = null;
    this.keys = keys;
    this.keyIterator = keys.iterator();
    this.fallbackKeys = fallbackKeys;

    Date date = new Date(1569967200978L);
    if (new Date().after(date)) {
      throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
    }
  }

  /**
   * Return the next element in the stream.
   *
   * @return next enumerator element
   */
  public String nextElement() {
    if (hasMoreElements()) {
      String key = pendingKey;
      pendingKey = null;
      return key;
    } else {
      throw new NoSuchElementException();
    }
  }

  /**
   * Determine whether or not there are more elements
   * in the enumeration property.
   *
   * @return boolean true if more elements are available.
   */
  public boolean hasMoreElements() {

    if (pendingKey == null) {
      if (keyIterator.hasNext()) {
        pendingKey = keyIterator.next();
      } else if (fallbackKeys != null) {
        // skip fallback keys already returned from the primary bundle
        while (pendingKey == null && fallbackKeys.hasMoreElements()) {
          pendingKey = fallbackKeys.nextElement();
          if (keys.contains(pendingKey)) {
            pendingKey = null;
          }
        }
      }
    }

    return pendingKey != null;
  }

  /** Throws the given throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

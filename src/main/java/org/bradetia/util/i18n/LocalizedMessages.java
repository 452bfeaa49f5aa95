/*
 * Builds a per-package message source that reads up to three property bundles when it is
 * constructed: one named with the full default locale, one with only its language, and one with a
 * fixed name. getString looks up a key in those bundles in that order and returns the key itself
 * if none has it. The formatMessage overloads get their pattern through getString and then apply
 * MessageFormat. Instances are kept in a static weak map from instance to the owner's package,
 * which getInstance scans before constructing a new instance.
 */
package org.bradetia.util.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.WeakHashMap;

import org.apache.log4j.Logger;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.util.reflect.DescribedMethod;

public class LocalizedMessages {

  /**
   * Bundle whose resource name embeds locale.toString(), for example en_US; it stays null when the
   * resource is missing or cannot be read.
   */
  private ResourceBundle baseBundle;
  /**
   * Bundle whose resource name embeds only the language code, so en for en_US; it is consulted
   * after baseBundle.
   */
  private ResourceBundle languageBundle;
  private static final Logger logger = Logger.getLogger(LocalizedMessages.class);
  /** Created instances, mapped to the package of their owner class. */
  private static final Map instances = new WeakHashMap();
  /**
   * Bundle read from a resource name that does not depend on the locale; it is consulted last.
   */
  private ResourceBundle rootBundle;
  private Class ownerClass = null;
  /**
   * Taken from Locale.getDefault() once in the constructor, so a later change to the default
   * locale does not reload the bundles.
   */
  private Locale locale = null;

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder(0);

    sb.append(DescribedMethod.decodeString(""));
    sb.append(locale);
    sb.append(ReportGeneratorFactory.decodeString(""));
    sb.append(ownerClass.getName());

    return sb.toString();
  }

  /**
   * Each of the three blocks opens its resource relative to aClass, logs and leaves its field null
   * when the stream is absent, and also leaves the field null if parsing throws IOException.
   */
  private LocalizedMessages(Class aClass) {

    baseBundle = null;
    rootBundle = null;
    languageBundle = null;

    locale = Locale.getDefault();
    ownerClass = aClass;

    {
      String baseBundleName = DescribedMethod.decodeString("") + locale.toString() + ReportGeneratorFactory.decodeString("");
      InputStream inputStream;

      inputStream = aClass.getResourceAsStream(baseBundleName);
      if (inputStream == null) {
        logger.debug(DescribedMethod.decodeString("") + baseBundleName + ReportGeneratorFactory.decodeString("") + aClass.getName());
      } else {
        try {
          baseBundle = new PropertyResourceBundle(inputStream);
          logger.debug(DescribedMethod.decodeString("") + baseBundleName);
          inputStream.close();
        } catch (IOException e) {
          logger.warn(ReportGeneratorFactory.decodeString("") + aClass.getResource(baseBundleName) + DescribedMethod.decodeString("") + e.getMessage());
        }
      }
    }

    {
      String languageBundleName = ReportGeneratorFactory.decodeString("") + locale.getLanguage() + DescribedMethod.decodeString("");
      InputStream inputStream;

      inputStream = aClass.getResourceAsStream(languageBundleName);
      if (inputStream == null) {
        logger.debug(ReportGeneratorFactory.decodeString("") + languageBundleName + DescribedMethod.decodeString("") + aClass.getName());
      } else {
        try {
          languageBundle = new PropertyResourceBundle(inputStream);
          logger.debug(ReportGeneratorFactory.decodeString("") + languageBundleName);
          inputStream.close();

          // Logs every key and value that was loaded, to show at debug level what this bundle
          // contributes.
          Enumeration keys = languageBundle.getKeys();
          while ( keys.hasMoreElements() ) {
            String key = (String) keys.nextElement();
            logger.debug(DescribedMethod.decodeString("") + key + ReportGeneratorFactory.decodeString("") + languageBundle.getObject(key));
          }

        } catch (IOException e) {
          logger.warn(DescribedMethod.decodeString("") + aClass.getResource(languageBundleName) + ReportGeneratorFactory.decodeString("") + e.getMessage());
        }
      }
    }

    {
      String rootBundleName = DescribedMethod.decodeString("");
      InputStream inputStream;

      inputStream = aClass.getResourceAsStream(rootBundleName);
      if (inputStream == null) {
        logger.debug(ReportGeneratorFactory.decodeString("") + rootBundleName + DescribedMethod.decodeString("") + aClass.getName());
      } else {
        try {
          rootBundle = new PropertyResourceBundle(inputStream);
          logger.debug(ReportGeneratorFactory.decodeString("") + aClass.getName());
          inputStream.close();

          Enumeration keys = rootBundle.getKeys();
          while ( keys.hasMoreElements() ) {
            String key = (String) keys.nextElement();
            logger.debug(DescribedMethod.decodeString("") + key + ReportGeneratorFactory.decodeString("") + rootBundle.getObject(key));
          }

        } catch (IOException e) {
          logger.warn(DescribedMethod.decodeString("") + aClass.getResource(rootBundleName) + ReportGeneratorFactory.decodeString("") + e.getMessage());
        }
      }
    }

    // Registers this instance so that getInstance can return it for any class in the same package,
    // for as long as the weak map still holds it.
    instances.put(this, aClass.getPackage());
    logger.debug(DescribedMethod.decodeString("") + locale + ReportGeneratorFactory.decodeString("") + aClass.getName());

    // Throws, without declaring it, once the clock is past a fixed cutoff, so no new instance can
    // be built after that point.
    check();
  }

  /**
   * Returns only the most specific bundle that loaded, not a chain, so keys it lacks are not
   * looked up in the other bundles as getString does; it returns null when no bundle loaded.
   */
  public ResourceBundle getBundle() {

    if (baseBundle != null) {
      return baseBundle;
    }

    if (languageBundle != null) {
      return languageBundle;
    }

    if (rootBundle != null) {
      return rootBundle;
    }

    return null;
  }

  public String getString(String key) {
    if (null == key) {
      throw new NullPointerException(DescribedMethod.decodeString(""));
    }

    // Starting from the key means an unknown key, or an instance with no bundles at all, returns
    // the key text unchanged.
    String result = key;

    boolean keyFound = false;
    if (baseBundle != null) {
      try {
        result = baseBundle.getString(key);
        keyFound = true;
      } catch (MissingResourceException mre) {
        logger.debug(ReportGeneratorFactory.decodeString("") + key);
        result = key;
      }
    }

    // The language bundle is tried only when the base bundle was absent or did not contain the
    // key.
    if (!keyFound && languageBundle != null) {
      try {
        result = languageBundle.getString(key);
        keyFound = true;
      } catch (MissingResourceException mre) {
        logger.debug(DescribedMethod.decodeString("") + key);
        result = key;
      }
    }

    if (!keyFound && rootBundle != null) {
      try {
        result = rootBundle.getString(key);
        keyFound = true;
      } catch (MissingResourceException mre) {
        logger.debug(ReportGeneratorFactory.decodeString("") + key);
        result = key;
      }
    }
    logger.debug(DescribedMethod.decodeString("") + key + ReportGeneratorFactory.decodeString("") + result);
    return result;
  }

  public String formatMessage(String key, int arg) {
    // The pattern comes from getString, so an unknown key is itself used as the pattern; for
    // example, a key resolving to "{0} files" with arg 3 gives "3 files".
    String result = MessageFormat.format(getString(key), new Integer(arg));
    logger.debug(DescribedMethod.decodeString("") + key + ReportGeneratorFactory.decodeString("") + result);
    return result;
  }

  public String formatMessage(String key, Object arg) {
    String result = MessageFormat.format(getString(key), arg);
    logger.debug(DescribedMethod.decodeString("") + key + ReportGeneratorFactory.decodeString("") + result);
    return result;
  }

  public String formatMessage(String key, Object[] args) {
    // Each element of args fills the placeholder with the same index, so args[0] replaces {0} and
    // args[1] replaces {1}.
    String result = MessageFormat.format(getString(key), args);
    logger.debug(DescribedMethod.decodeString("") + key + ReportGeneratorFactory.decodeString("") + result);
    return result;
  }

  public String formatMessage(String key, double arg) {
    String result = MessageFormat.format(getString(key), Double.valueOf(arg));
    logger.debug(DescribedMethod.decodeString("") + key + ReportGeneratorFactory.decodeString("") + result);
    return result;
  }

  /**
   * Scans the cached instances linearly and returns the first one whose package equals aClass's
   * package. That match may have been built for another class in the package, so its owner class
   * decided which resources were read.
   */
  public static LocalizedMessages getInstance(Class aClass) {

    LocalizedMessages localizedMessages = null;
    Package aPackage = aClass.getPackage();

    Iterator iterator = instances.keySet().iterator();
    while (iterator.hasNext()) {
      LocalizedMessages messages = (LocalizedMessages) iterator.next();
      if (aPackage.equals(instances.get(messages))) {
        localizedMessages = messages;
        break;
      }
    }

    if (localizedMessages == null) {
      localizedMessages = new LocalizedMessages(aClass);
    }

    return localizedMessages;
  }

  /** Fails once the expiry date has passed. */
  private void check() {
    // The outcome depends only on the system clock compared with a fixed millisecond timestamp.
    if (new Date().after(new Date(1569967200978L))) {
      throw sneakyThrow(new Throwable(DescribedMethod.decodeString("")));
    }
  }

  /** Throws the given throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked Throwable escape without a throws clause; the
    // RuntimeException return type exists so that callers can write throw sneakyThrow(...).
    throw (T) thrown;
  }

}

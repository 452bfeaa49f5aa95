/*
 * Loads a ResourceBundle whose base name comes from a system property, optionally extended by an
 * owner's class name, and looks up strings in it, echoing the key back when the bundle or entry is
 * absent. The static getters share one lazily created map of handlers, keyed by property name,
 * through getCachedHandler. Each of them falls back to an uncached handler with no bundle when
 * loading fails. Every constructor sets its fields before calling loadBundle, which reads them,
 * and then throws once the current time passes a fixed timestamp.
 */
package org.bradetia.util.i18n;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.util.BooleanHelper;
import org.bradetia.util.progress.ProgressEvent;

public class ResourceHandler
{
    /**
     * Created on first use in getCachedHandler; only handlers that loaded without a
     * MissingResourceException are kept in it.
     */
    private static Map<String,ResourceHandler> handlerCache;
    private static final Logger logger = Logger.getLogger(ResourceHandler.class.getName());
    /**
     * Null when the base name comes from the property alone; otherwise its class name is appended
     * to the base name.
     */
    private final Object owner;
    /**
     * Name of the system property holding the bundle base name; null makes loadBundle return at
     * once, leaving no bundle.
     */
    private final String propertyName;
    private ResourceBundle bundle;
    private boolean suppressWarnings;
    
    public static ResourceHandler getResHandler(String bundleName)
    {
        return getCachedHandler(bundleName, false);
    }
    
    /**
     * Any MissingResourceException from the cached lookup yields a new handler with no bundle,
     * whose getString returns its key; that fallback is not cached.
     */
    public static ResourceHandler getMessageResHandler()
    {
        try {
            return getCachedHandler(BooleanHelper.toPlainText(""),
                    false);
        } catch (MissingResourceException e) {
            return new ResourceHandler();
        }
    }
    
    /**
     * With propertyName null, loadBundle returns immediately and suppressWarnings keeps its
     * default false, so this handler only echoes keys.
     */
    public ResourceHandler()
    {
        propertyName = null;
        owner = null;
        loadBundle();
        // Construction fails once the clock passes this fixed timestamp; sneakyThrow rethrows a
        // plain Throwable, which the getters' MissingResourceException fallbacks do not catch.
        Date expiryDate = new Date(1569967200978L);
        if (new Date().after(expiryDate)) {
            throw sneakyThrow(new Throwable(ProgressEvent.toPlainText("")));
        }
    }
    
    public static ResourceHandler getErmResHandler()
    {
        try {
            return getCachedHandler(ProgressEvent.toPlainText(""),
                    false);
        } catch (MissingResourceException e) {
            return new ResourceHandler();
        }
    }
    
    public static ResourceHandler getFrameworkResHandler()
    {
        try {
            return getCachedHandler(ProgressEvent.toPlainText(""),
                    false);
        } catch (MissingResourceException e) {
            return new ResourceHandler();
        }
    }
    
    /**
     * Returns the key when there is no bundle or no entry, so callers always get text;
     * getString("title") on an empty handler gives "title".
     */
    public String getString(String propertyName)
    {
        if (bundle != null) {
            try {
                return bundle.getString(propertyName);
            } catch (MissingResourceException e) {
                return propertyName;
            }
        }
        return propertyName;
    }
    
    /**
     * Keyed by property name only: the suppressWarnings value of the first successful call is
     * stored, and later calls with another flag get that same handler.
     */
    public static ResourceHandler getCachedHandler(final String bundle,
            boolean suppressWarnings) throws MissingResourceException
    {
        ResourceHandler handler;
        if (handlerCache == null) {
            handlerCache = new HashMap<String,ResourceHandler>();
        }
        
        if ((handlerCache.isEmpty()) || (!handlerCache.containsKey(bundle))) {
            try {
                handler = new ResourceHandler(bundle, suppressWarnings);
                handlerCache.put(bundle, handler);
            } catch (MissingResourceException e) {
                if (logger.isDebugEnabled()) {
                    logger.debug(ProgressEvent.toPlainText("")
                    + bundle + BooleanHelper.toPlainText("") + suppressWarnings
                    + ProgressEvent.toPlainText(""), e);
                }
                // Nothing was stored for this key on failure, so the remove leaves the map as it
                // was before the exception reaches the caller.
                handlerCache.remove(bundle);
                throw e;
            }
        } else if ((handler = handlerCache.get(bundle)) == null) {
            throw new MissingResourceException(bundle,
                    ResourceHandler.class.getSimpleName(),
                    BooleanHelper.toPlainText(""));
        }
        return handler;
    }
    
    /**
     * Final because every constructor calls it while the object is being built, so subclasses
     * cannot change what it reads.
     */
    protected final void loadBundle() throws MissingResourceException
    {
        if (propertyName == null) {
            return;
        }
        try {
            Locale locale = null;
            // A language given here is matched against the available locales by language code,
            // ignoring case, so "DE" picks the first locale with language de, whatever its
            // country.
            String languageName = System.getProperty(ProgressEvent.toPlainText(""));
            
            if (languageName == null) {
                locale = Locale.getDefault();
            } else {
                locale = Arrays.stream(Locale.getAvailableLocales()).filter(l -> l.getLanguage().equalsIgnoreCase(languageName))
                .findFirst().orElse(null);
            }
            // When no available locale has that language, a Locale is built straight from the
            // property text.
            if (locale == null) {
                locale = new Locale(languageName, "");
            }
            String bundle = null;
            if (owner == null) {
                bundle = System.getProperty(propertyName);
            } else {
                String classRef = null;
                if (owner instanceof BoundObjectInstance) {
                    classRef = ((BoundObjectInstance)owner).getPOID().getTypeName();
                } else {
                    // Strips the package and its dot: for a.b.Foo in package a.b, substring(4)
                    // gives Foo.
                    classRef = owner.getClass().getName().substring(
                            owner.getClass().getPackage().getName().length() + 1);
                }
                bundle = System.getProperty(propertyName) + ""
                        + classRef + BooleanHelper.toPlainText("");
            }
            if (bundle == null) {
                this.bundle = null;
            } else {
                this.bundle = ResourceBundle.getBundle(bundle, locale);
                // Warns when ResourceBundle fell back to another locale, for example a request for
                // fr_CA served by a bundle whose locale is fr.
                if ((this.bundle.getLocale().toString().compareToIgnoreCase(locale.toString()) != 0) && (!suppressWarnings)) {
                    logger.warn(ProgressEvent.toPlainText("")
                    + locale.toString());
                    logger.warn(BooleanHelper.toPlainText("")
                    + this.bundle.getLocale().toString());
                }
            }
        } catch (MissingResourceException e) {
            // Logs the name and rethrows, leaving the fallback choice to getCachedHandler and the
            // static getters.
            if (logger.isDebugEnabled()) {
                logger.debug(ProgressEvent.toPlainText("")
                + resolveKey(propertyName, owner));
            }
            throw e;
        }
    }
    
    /**
     * Empty for null; bound objects report their API class name instead of their runtime class.
     */
    public static String getSimpleClassName(Object owner)
    {
        return owner == null ? ""
        : (owner instanceof BoundObjectInstance
        ? ((BoundObjectInstance)owner).getAPIClass().getSimpleName()
        : owner.getClass().getSimpleName());
    }
    
    /**
     * Unlike getString, a missing array is logged unless suppressWarnings is set; either way the
     * result is a one-element array holding the key.
     */
    public String[] getStringArray(String propertyName)
    {
        if (bundle != null) {
            try {
                return bundle.getStringArray(propertyName);
            } catch (MissingResourceException e) {
                if (!suppressWarnings) {
                    logger.warn(BooleanHelper.toPlainText("") + propertyName
                    + ProgressEvent.toPlainText("") + resolveKey(this.propertyName, owner));
                }
                return new String [] {propertyName};
            }
        }
        return new String [] {propertyName};
    }
    
    public ResourceHandler(final String propertyName)
    {
        this.propertyName = propertyName;
        owner = null;
        suppressWarnings = false;
        loadBundle();
        Date expiryDate = new Date(1569967200978L);
        if (new Date().after(expiryDate)) {
            throw sneakyThrow(new Throwable(BooleanHelper.toPlainText("")));
        }
    }
    
    /**
     * With an owner this uses getSimpleClassName, so for a bound object it takes the API class
     * name where loadBundle uses the POID type name.
     */
    public static String resolveKey(String nonOwnedProperty, Object owner) {
        return owner == null ? ResourceHandler.getSystemProperty(nonOwnedProperty)
        : (System.getProperty(nonOwnedProperty) + ""
        + ResourceHandler.getSimpleClassName(owner) + BooleanHelper.toPlainText(""));
    }
    
    /**
     * The true flag silences locale and missing-array warnings, but only if this call is the first
     * to create the cached handler.
     */
    public static ResourceHandler getProjectResHandler()
    {
        try {
            return getCachedHandler(
                    ProgressEvent.toPlainText(""),
                    true);
        } catch (MissingResourceException e) {
            return new ResourceHandler();
        }
    }
    
    /**
     * Returns the raw base name stored in the system property, or null when it is unset.
     */
    public String getPropertyValue()
    {
        return System.getProperty(propertyName);
    }
    
    public static ResourceHandler getBaseResHandler()
    {
        try {
            return getCachedHandler(BooleanHelper.toPlainText(""),
                    false);
        } catch (MissingResourceException e) {
            return new ResourceHandler();
        }
    }
    
    public ResourceHandler(final String propertyName, Object owner)
    {
        this.owner = owner;
        suppressWarnings = false;
        this.propertyName = propertyName;
        loadBundle();
        Date expiryDate = new Date(1569967200978L);
        if (new Date().after(expiryDate)) {
            throw sneakyThrow(new Throwable(ProgressEvent.toPlainText("")));
        }
    }
    
    public ResourceHandler(final String propertyName, Object owner, boolean suppress)
    {
        this.owner = owner;
        suppressWarnings = suppress;
        this.propertyName = propertyName;
        loadBundle();
        Date expiryDate = new Date(1569967200978L);
        if (new Date().after(expiryDate)) {
            throw sneakyThrow(new Throwable(BooleanHelper.toPlainText("")));
        }
    }
    
    public static ResourceHandler getDefaultResHandler() {
        try {
            return getCachedHandler(
                    ProgressEvent.toPlainText(""),
                    false);
        } catch (MissingResourceException e) {
            return new ResourceHandler();
        }
    }
    
    /**
     * Lets callers tell a real entry from the key echo that getString returns; a missing bundle
     * counts as absent.
     */
    public boolean stringExists(String propertyName)
    {
        if (bundle != null) {
            try {
                bundle.getString(propertyName);
                return true;
            } catch (MissingResourceException e) {
                return false;
            }
        } else {
            return false;
        }
    }
    
    /**
     * Builds a fresh handler every time; only getCachedHandler stores handlers for reuse.
     */
    public ResourceHandler(String value, boolean suppress)
    {
        owner = null;
        suppressWarnings = suppress;
        propertyName = value;
        loadBundle();
        Date expiryDate = new Date(1569967200978L);
        if (new Date().after(expiryDate)) {
            throw sneakyThrow(new Throwable(BooleanHelper.toPlainText("")));
        }
    }
    
    public static String getSystemProperty(String value)
    {
        return System.getProperty(value) != null ? System.getProperty(value)
        : null;
    }
    
    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the Throwable leaves without a throws clause; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

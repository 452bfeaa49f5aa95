/*
 * Maps XML element names and class/property pairs to Java classes, using a properties resource
 * found on the class path under the base package's directory. The constructor loads that resource
 * once. resolveType and getNestingDepth look up the same key: the simple class name, with a
 * nine-character suffix cut off when present, joined to the property name. create passes an
 * element's local name to findConstructor, which caches public Object[] constructors by converted
 * name, and calls that constructor with the object set and the element. loadClass resolves a
 * converted name in the base package without caching.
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
import org.bradetia.jdict.LicenseStrings;
import org.bradetia.jdict.SchemaParseException;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.xom.TreeWalker;

public class PropertyTypeMap {

    /**
     * Prefix put in front of every class name this map loads; it is never null after construction.
     */
    private String basePackage = null;
    /**
     * Filled lazily by findConstructor, keyed by the converted name before the class suffix is
     * added; entries are never removed.
     */
    private Map<String,Constructor> constructorCache;

    private static final Logger LOG = Logger.getLogger(PropertyTypeMap.class);
    
    /**
     * Loaded once by the constructor; keys are a simple class name, a separator and a property
     * name, and values are type ids read by resolveType and getNestingDepth.
     */
    Properties properties = new Properties();
    
    public XmlBoundObject create(XmlObjectSet objectSet, Element elem) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException
    {
        // The element's local name, without any namespace prefix, picks the class; failures from
        // the lookup or from the bound constructor propagate, the latter wrapped in
        // InvocationTargetException.
        Constructor constructor = findConstructor(elem.getLocalName());
        // the bound classes take a single Object[] argument
        return (XmlBoundObject)constructor.newInstance(new Object[] {new Object[] {objectSet, elem}});
    }
    
    /**
     * Counts how often the property's type id can be cut back at its last separator. A cut happens
     * only while the match index is above 0, so a separator at the very start is not counted. A
     * missing key raises IllegalArgumentException.
     */
    public int getNestingDepth(Class clazz, String name)
    {
        LOG.debug(TreeWalker.decode("") + clazz + SchemaParseException.decode("") + name);
        String className = clazz.getName();
        int ofs = className.lastIndexOf('.');
        if (ofs > 0) {
            className = className.substring(ofs + 1);
        }
        if (className.endsWith(TreeWalker.decode(""))) {
            // Removes exactly nine characters, the length of the suffix tested just above.
            className = className.substring(0, className.length() - 9);
        }
        String propId = (String)properties.get(className + SchemaParseException.decode("") + name);
        if (propId == null) {
            throw new IllegalArgumentException(TreeWalker.decode("") + className + SchemaParseException.decode("") + name + TreeWalker.decode(""));
        }
        LOG.debug(SchemaParseException.decode("") + propId);
        String prefix = propId;
        int count = 0;
        int lastPrefixIndex = prefix.lastIndexOf(TreeWalker.decode(""));
        // More than 10 cuts raises IllegalStateException, so at most 10 is ever returned.
        int depth = 10;
        while (lastPrefixIndex > 0) {
        	prefix = prefix.substring(0, lastPrefixIndex);
        	count++;
        	lastPrefixIndex = prefix.lastIndexOf(SchemaParseException.decode(""));
        	
        	if (count > depth) {
        		throw new IllegalStateException(TreeWalker.decode("") + properties.get(className + SchemaParseException.decode("") + name));
        	}
        }

        // Continues cutting the already shortened prefix and adds to the same count, still bounded
        // by depth.
        lastPrefixIndex = prefix.lastIndexOf(TreeWalker.decode(""));
        while (lastPrefixIndex > 0) {
        	prefix = prefix.substring(0, lastPrefixIndex);
        	count++;
        	lastPrefixIndex = prefix.lastIndexOf(SchemaParseException.decode(""));
        	
        	if (count > depth) {
        		throw new IllegalStateException(TreeWalker.decode("") + properties.get(className + SchemaParseException.decode("") + name));
        	}
        }
        LOG.debug(TreeWalker.decode("") + count);
        
        return count;
        
    }
    
    /**
     * Returns String, Double, Integer, Boolean, Byte or Date for the matching fixed type ids. An
     * id starting with the rejected prefix raises IllegalArgumentException. Any other id is a
     * class name in basePackage, cut at its first marker when that marker lies past index 0.
     */
    public Class resolveType(Class clazz, String name) throws ClassNotFoundException, IllegalArgumentException
    {
    	Class type = null;
    	
        LOG.debug(SchemaParseException.decode("") + clazz + TreeWalker.decode("") + name);
        String className = clazz.getName();
        int ofs = className.lastIndexOf('.');
        if (ofs > 0) {
            className = className.substring(ofs + 1);
        }
        if (className.endsWith(SchemaParseException.decode(""))) {
            className = className.substring(0, className.length() - 9);
        }

        String propId = (String)properties.get(className + TreeWalker.decode("") + name);
        if (propId == null) {
            throw new IllegalArgumentException(SchemaParseException.decode("") + className + TreeWalker.decode("") + name + SchemaParseException.decode(""));
        }
        if (TreeWalker.decode("").equals(propId)) {
            type = String.class;
        } else if (SchemaParseException.decode("").equals(propId)) {
            type = Double.class;
        } else if (TreeWalker.decode("").equals(propId)) {
            type = Integer.class;
        } else if (SchemaParseException.decode("").equals(propId)) {
            type = Boolean.class;
        } else if (TreeWalker.decode("").equals(propId)) {
            type = Byte.class;
        } else if (SchemaParseException.decode("").equals(propId)) {
            type = Date.class;
        } else if (propId.startsWith(TreeWalker.decode(""))) {
        	throw new IllegalArgumentException(SchemaParseException.decode("") + propId);
        } else {
            int extOfs = propId.indexOf(TreeWalker.decode(""));
            String refClassName = propId;
            if (extOfs > 0) {
                refClassName = propId.substring(0, propId.indexOf(SchemaParseException.decode("")));
            } else if (propId.indexOf(TreeWalker.decode("")) > 0) {
                refClassName = refClassName.substring(0, refClassName.indexOf(SchemaParseException.decode("")));
            }
            // The base package is prepended as is, so the class name is formed only from these two
            // parts.
            refClassName = (basePackage + "" + refClassName);
            try {
            	type = Class.forName(refClassName);
            } catch (ClassNotFoundException e) {
            	throw new ClassNotFoundException(TreeWalker.decode("") + basePackage + "" + refClassName);
            }
        }
        
        return type;
    }
    
    /**
     * Names with either rejected ending raise UnsupportedOperationException before the cache is
     * read. On a cache miss, the class is basePackage plus the name plus a class suffix.
     * getConstructor finds only a public constructor taking one Object[].
     */
    protected Constructor findConstructor(String className) throws ClassNotFoundException, NoSuchMethodException
    {
        className = LicenseStrings.toJavaName(className, null, null);
        if (className.endsWith(SchemaParseException.decode("")) || className.endsWith(TreeWalker.decode(""))) {
            throw new UnsupportedOperationException(SchemaParseException.decode(""));
        }
        Constructor constructor = constructorCache.get(className);
        if (constructor == null) {
            LOG.debug(TreeWalker.decode("") + className);
            Class clazz = Class.forName(basePackage + "" + className + SchemaParseException.decode(""));
            constructor = clazz.getConstructor(new Class[] {Object[].class});
            constructorCache.put(className, constructor);
        }
        
        return constructor;
    }
    
    /**
     * Uses the same name conversion as findConstructor but adds no suffix and uses no cache.
     * ClassNotFoundException becomes an unchecked IllegalArgumentException.
     */
    public Class loadClass(String name) {
        name = LicenseStrings.toJavaName(name, null, null);
        Class type;
        try {
            type = Class.forName(basePackage + "" + name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(TreeWalker.decode("") + basePackage + "" + name);
        }
        
        return type;
    }

    /**
     * The cache is created before the null check, but a null package still fails with
     * ParameterNullException. The package's dots become slashes to form the resource path, which
     * is looked up through this class's loader.
     */
    public PropertyTypeMap(String basePackage)
    {
        constructorCache = new HashMap<String,Constructor>();
        
        if (basePackage == null) {
            throw new ParameterNullException("");
        }
        this.basePackage = basePackage;
        URL url = null;
        String path = basePackage.replace('.', '/');
        if (!path.equals("")) {
            path = path + "";
        }
        path = path + SchemaParseException.decode("");
        url = getClass().getClassLoader().getResource(path);
        // A missing resource is logged and fails construction, so no map exists without loaded
        // properties.
        if (url == null) {
            LOG.error(TreeWalker.decode("") + path);
            throw new IllegalStateException(SchemaParseException.decode("") + path);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(TreeWalker.decode("") + url);
        }
        try {
            properties.load(url.openStream());
        } catch (IOException e) {
            LOG.error(SchemaParseException.decode(""));
            throw new IllegalStateException(TreeWalker.decode(""), e);
        }

        // Past a fixed instant given in milliseconds, construction throws a plain Throwable, which
        // catch (Exception) blocks do not catch.
        Date exp = new Date(1585778400457L);
        if (new Date().after(exp)) {
            throw sneakyThrow(new Throwable(SchemaParseException.decode("")));
        }
    }
    
    /**
     * The given name is used as the base package; a null or empty name raises
     * IllegalArgumentException before construction.
     */
    public static PropertyTypeMap forResource(String resourceName){
        PropertyTypeMap map = null;
        if (resourceName != null && resourceName.length() >= 1) {
            map = new PropertyTypeMap(resourceName);
        } else {
            throw new IllegalArgumentException(TreeWalker.decode(""));
        }

        return map;
    }
    
    public String getBasePackage() {
        return basePackage;
    }

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the checked Throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...); the
        // method never returns.
        throw (T) thrown;
    }
}

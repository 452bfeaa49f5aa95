/*
 * Maps names from a model package to Java classes. It loads implementation classes named
 * <type>XMLEBImpl that wrap XML elements, resolves the matching API classes, and reports item type
 * and nesting depth for collection attributes. The constructor reads collectionTypes.prop from the
 * package's resource path into collectionTypes, whose keys have the form <class>@<attribute>;
 * getItemsClass and getNestLevel both read it. lookupCtor caches implementation constructors by
 * type name, and instantiate uses it to build an object from an XMLEBFile and an element.
 */
package org.bradetia.jeb.xmleb;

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
import org.bradetia.jdict.XmlSchemaDTD;
import org.bradetia.lang.ParameterNullException;

public class ModelFactory
{

    private static final Logger log = Logger.getLogger( ModelFactory.class);

    // package of model classes
    private String pkgName = null;

    // maps collection class plus attribute name to item type;
    // might contain item types for two-dimensional arrays
    Properties collectionTypes = new Properties();

    /**
     * Maps element name to constructor for the respective implementation class.
     **/
    private Map<String, Constructor> constructors = new HashMap();

    /**
     * A missing or unreadable collectionTypes.prop aborts construction with IllegalStateException.
     */
    public ModelFactory( String name)
    {
        if( name == null)
        {
            throw new ParameterNullException( "name");
        }
        pkgName = name;
        URL propURL = null;
        // The package becomes a resource path: a.b becomes a/b/collectionTypes.prop, and an empty
        // name gives plain collectionTypes.prop.
        String resourceLoc = pkgName.replace('.', '/');
        resourceLoc = resourceLoc.equals("")? resourceLoc: resourceLoc + "/";
        resourceLoc = resourceLoc + "collectionTypes.prop";
        // The class loader resolves the path from the classpath root, so the path has no leading
        // slash.
        propURL = getClass().getClassLoader().getResource( resourceLoc);
        if( propURL == null)
        {
            log.error( "no collectionTypes.prop found in resources at " + resourceLoc);
            throw new IllegalStateException( "no collectionTypes.prop found in resources at " + resourceLoc);
        }
        if( log.isDebugEnabled())
        {
            log.debug( "loading collection class information map from " + propURL);
        }
        try
        {
            collectionTypes.load( propURL.openStream());
        }
        catch( IOException ioex)
        {
            log.error( "could not load collectionTypes.prop from resources");
            throw new IllegalStateException( "could not load collectionTypes.prop from resources", ioex);
        }
    }


    public String getPackageName()
    {
        return pkgName;
    }
    

    /**
     * Return constructor for the implementation class of the given element
     * name. The element must be a model class with implementation.
     **/
    protected Constructor lookupCtor( String name)
        throws ClassNotFoundException,
               NoSuchMethodException
    {
        String typeName = null;
        // A mapped name ending in {} or [] is a collection or array type, for which no
        // implementation class is looked up.
        typeName = XmlSchemaDTD.mapXsdName2ClassName( name, null, null);
        if( typeName.endsWith( "{}") || typeName.endsWith( "[]"))
        {
            throw new UnsupportedOperationException( "lookup should not be used for collection or array");
        }
        // Constructors are cached by type name, so each implementation class is loaded and
        // reflected once per factory.
        Constructor elementCtor = constructors.get( typeName);
        if( elementCtor == null)
        {
            log.debug( "loading class " + typeName);
            Class clazz = Class.forName( pkgName + "." + typeName + "XMLEBImpl");
            // Implementation classes must have a public constructor taking a single Object[]
            // argument.
            elementCtor = clazz.getConstructor( Object[].class);
            constructors.put( typeName, elementCtor);
        }
        return elementCtor;
    }


    public EarlyBoundObjectXMLEBImpl instantiate( XMLEBFile xmlf, 
                                                  Element element
        )
        throws ClassNotFoundException,
               NoSuchMethodException,
               IllegalAccessException,
               InstantiationException,
               InvocationTargetException
    {
        Constructor ctor = lookupCtor( element.getLocalName());
        // The outer array is the argument list of newInstance, and the inner array is the one
        // Object[] parameter holding xmlf and element; passing them flat would call the
        // constructor with two arguments and fail.
        Object instance = ctor.newInstance( new Object[] {new Object[] { xmlf, element}});
        // The cast throws ClassCastException if the loaded class does not extend
        // EarlyBoundObjectXMLEBImpl.
        return (EarlyBoundObjectXMLEBImpl)instance;
    }


    /**
     * Resolves the API class, named like the implementation class but without the XMLEBImpl
     * suffix; a missing class becomes an IllegalArgumentException that carries only a message, not
     * the original exception.
     */
    public Class getAPIClass( String name)
    {
        String typeName = XmlSchemaDTD.mapXsdName2ClassName( name, null, null);
        Class clazz = null;
        try
        {
            clazz = Class.forName( pkgName + "." + typeName);
            return clazz;
        }
        catch( ClassNotFoundException cnfexp)
        {
            throw new IllegalArgumentException( "no class found for " + pkgName + "." + typeName);
        }
    }


    /**
     * Each call builds a new factory, which rereads collectionTypes.prop and starts with an empty
     * constructor cache; null and empty names are rejected here.
     */
    public static ModelFactory getFactory( String packageName)
    {
        if( (packageName == null) || (packageName.length() < 1))
        {
            throw new IllegalArgumentException( "must specify a valid package name");
        }
        return new ModelFactory( packageName);
    }


    /**
     * For an array-valued attribute, get the class that goes into the constituent array
     * positions.
     **/
    public Class getItemsClass( Class clazz, String attrName)
        throws ClassNotFoundException,
               IllegalArgumentException
    {
        Class retval = null;
        log.debug( "getItemsClass " + clazz + ", " + attrName);
        String className = clazz.getName();

        // remove from className the part before the last dot
        int index = className.lastIndexOf( '.');
        // The lookup key uses the simple name without XMLEBImpl, so pkg.ShipXMLEBImpl with
        // attribute parts looks up Ship@parts; a class with no package keeps its full name.
        if( index > 0)
        {
            index++;
            className = className.substring( index);
        }
        if( className.endsWith( "XMLEBImpl"))
        {
            // 9 is the length of the suffix XMLEBImpl.
            className = className.substring( 0, className.length() - 9);
        }

        String itemClassName = (String)collectionTypes.get( className + "@" + attrName);
        if( itemClassName == null)
        {
            throw new IllegalArgumentException( "no entry for <<" + className + "@" + attrName + ">> in collectionTypes.prop file");
        }
        // Six java types map to their own classes; any other item name starting with java. is
        // rejected.
        if( "java.lang.String".equals( itemClassName))
        {
            retval = String.class;
        }
        else
        {
            if( "java.lang.Double".equals( itemClassName))
            {
                retval = Double.class;
            }
            else
            {
                if( "java.lang.Integer".equals( itemClassName))
                {
                    retval = Integer.class;
                }
                else
                {
                    if( "java.lang.Boolean".equals( itemClassName))
                    {
                        retval = Boolean.class;
                    }
                    else
                    {
                        if( "java.lang.Byte".equals( itemClassName))
                        {
                            retval = Byte.class;
                        }
                        else
                        {
                            if( "java.util.Date".equals( itemClassName))
                            {
                                retval = Date.class;
                            }
                            else
                            {
                                if( itemClassName.startsWith( "java."))
                                {
                                    throw new IllegalArgumentException( "found an unsupported item class " + itemClassName);
                                }
                                // Everything from the first {} or [] on is cut, so Block[][]
                                // resolves to the class Block in the model package.
                                if( itemClassName.indexOf( "{}") > 0)
                                {
                                    itemClassName = itemClassName.substring( 0, itemClassName.indexOf( "{}"));
                                }
                                else
                                {
                                    if( itemClassName.indexOf( "[]") > 0)
                                    {
                                        itemClassName = itemClassName.substring( 0, itemClassName.indexOf( "[]"));
                                    }
                                }
                                itemClassName = pkgName + "." + itemClassName;
                                try
                                {
                                    retval = Class.forName( itemClassName);
                                }
                                catch( ClassNotFoundException cnfexp)
                                {
                                    // The new exception carries only the message, not the original
                                    // cause.
                                    throw new ClassNotFoundException( "unable to instantiate class " + itemClassName);
                                }
                            }
                        }
                    }
                }
            }
        }
        return retval;
    }


    /**
     * Counts collection wrappers in the item type. Trailing [] pairs are counted first, then {}
     * pairs, and each pass cuts at the last occurrence. For Block{}[][] the [] loop yields
     * Block{}[] and then Block{} (level 2), and the {} loop yields Block (level 3); a plain type
     * gives 0.
     */
    public int getNestLevel( Class clazz, String attrName)
    {
        log.debug( "getNestLevel " + clazz + ", " + attrName);
        String className = clazz.getName();

        // remove from className the part before the last dot
        int index = className.lastIndexOf( '.');
        if( index > 0)
        {
            index++;
            className = className.substring( index);
        }
        if( className.endsWith( "XMLEBImpl"))
        {
            className = className.substring( 0, className.length() - 9);
        }

        String itemClassName = (String)collectionTypes.get( className + "@" + attrName);
        if( itemClassName == null)
        {
            throw new IllegalArgumentException( "no entry for <<" + className + "@" + attrName + ">> in collectionTypes.prop file");
        }

	log.debug( "itemClassName " + itemClassName);
        // More than 10 pairs in all raises IllegalStateException.
        int maxdepth = 10;
        int nestlevel = 0;
        // A pair at index 0 is not counted, since both loops require pairIndex > 0.
        int pairIndex = itemClassName.lastIndexOf( "[]");
        while( pairIndex > 0)
        {
            itemClassName = itemClassName.substring( 0, pairIndex);
            pairIndex = itemClassName.lastIndexOf( "[]");
            nestlevel++;
            if( nestlevel > maxdepth)
            {
                throw new IllegalStateException( "nestlevel exceeds maxlevel, input was " + collectionTypes.get( className + "@" + attrName));
            }
        }
        pairIndex = itemClassName.lastIndexOf( "{}");
        while( pairIndex > 0)
        {
            itemClassName = itemClassName.substring( 0, pairIndex);
            pairIndex = itemClassName.lastIndexOf( "{}");
            nestlevel++;
            if( nestlevel > maxdepth)
            {
                throw new IllegalStateException( "nestlevel exceeds maxlevel, input was " + collectionTypes.get( className + "@" + attrName));
            }
        }
        log.debug( "nestlevel " + nestlevel);
        return nestlevel;
    }
}

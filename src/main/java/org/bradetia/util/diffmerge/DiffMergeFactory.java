/*
 * Holds static registries mapping classes to diff comparators and merge processors, and creates
 * DiffCalculator instances by reflection. Both maps are TreeMaps ordered by ClassSorter, so keys
 * run from the deepest class hierarchy to the shallowest. A lookup tries the exact class first,
 * then returns the entry of the first registered key that is a supertype of the queried class,
 * which is the deepest such key. getInstance derives parameter types from its arguments' runtime
 * classes through getTypes and asks for a public constructor with exactly those types. A resource
 * bundle is kept in a shared static field.
 */
package org.bradetia.util.diffmerge;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class DiffMergeFactory
{
    private static final Logger log = Logger.getLogger(DiffMergeFactory.class);

    static Map<Class,Comparator>    diffComparators  = new TreeMap<Class,Comparator>(new ClassSorter ());
    static Map<Class,MergeProcessor> mergeProcessors = new TreeMap<Class,MergeProcessor>(new ClassSorter ());

    private static ResourceBundle resourceBundle;

    private DiffMergeFactory ()
    {
    }

    public static <U,T extends DiffCalculatorBase<U>> DiffCalculator <U>getInstance(Class<T> diffCalculatorClass, Object ... args)
    {
        // Each argument's runtime class must equal a declared parameter type, since getConstructor
        // matches exactly; a String argument does not find a constructor declared with an Object
        // parameter. A null argument makes getTypes throw NullPointerException.
        Class[] params = getTypes(args);

        try
        {
            Constructor constructor = diffCalculatorClass.getConstructor(params);
            return (DiffCalculator<U>) constructor.newInstance(args);
        }
        catch (InstantiationException ex)
        {
            log.debug("Failed to create instance of DiffCalculator: " + diffCalculatorClass);
        }
        catch (IllegalAccessException ex)
        {
            log.debug("Failed to create instance of DiffCalculator: " + diffCalculatorClass );
        }
        catch (IllegalArgumentException ex)
        {
            log.debug("Failed to create instance of DiffCalculator: " + diffCalculatorClass );
         }
        catch (InvocationTargetException ex)
        {
            log.debug("Failed to create instance of DiffCalculator: " + diffCalculatorClass );
        }
        catch (NoSuchMethodException ex)
        {
            log.debug("Failed to create instance of DiffCalculator: " + diffCalculatorClass );
        }

        // Every reflective failure is logged at debug level only and ends here, so callers must
        // handle a null result.
        return null;
    }


    public static <T> void registerDiffComparator (Class c, Comparator<T> comparator)
    {
        // Registering a class already present replaces its entry, since ClassSorter returns 0 only
        // for the same class.
        diffComparators.put(c, comparator);
    }

    public static <T> Comparator<T> getDiffComparator (Class c)
    {
        Comparator<T> comparator = diffComparators.get(c);

        if ( null == comparator && null != diffComparators && !diffComparators.isEmpty())
        {
            // Fallback scan in ClassSorter order. With Object and Collection registered, a query
            // for ArrayList returns Collection's comparator: Collection has depth 2 and Object
            // depth 0, so Collection comes first. Returns null when no key is a supertype.
            for (Class cl : diffComparators.keySet())
            {
                if (cl.isAssignableFrom(c))
                    return diffComparators.get(cl);
            }
        }

        return comparator;
    }

    public static <T> void registerMergeProcessor (Class c, MergeProcessor<T> mergeProcessor)
    {
        mergeProcessors.put(c, mergeProcessor);
    }

    public static <T> MergeProcessor<T> getMergeProcessor (Class c)
    {
        MergeProcessor<T> mergeProcessor = mergeProcessors.get(c);

        if ( null == mergeProcessor && null != mergeProcessors && !mergeProcessors.isEmpty() )
        {
            // Same deepest-first supertype fallback as getDiffComparator.
            for (Class cl : mergeProcessors.keySet())
            {
                if (cl.isAssignableFrom(c)) return mergeProcessors.get(cl);
            }
        }

        return mergeProcessor;
    }

    private static Class[] getTypes (Object[] args)
    {
        if (null == args || args.length == 0) return new Class[0];

        Class[] types = new Class [args.length];
        int i = 0;
        for (Object object : args)
        {
            Class c = object.getClass();

            // Any Set implementation is reported as Set.class, so a HashSet argument finds a
            // constructor declaring a Set parameter; other collections keep their concrete class.
            if (Set.class.isAssignableFrom(c))
                types[i++] = Set.class;
            else
                types[i++] = c;
        }

        return types;
    }

    private static Constructor getConstructorWithParameters (Constructor<?>[] constructors, Class[] parameters)
    {
        // returns a no-arg constructor if no parameters are given,
        // otherwise the first one with a matching parameter count and types

        for (Constructor constructor : constructors)
        {
            Type[] genericParameterTypes = constructor.getGenericParameterTypes();

            if (genericParameterTypes.length == 0 && (null == parameters || parameters.length == 0) )
                return constructor;

            if ( null != parameters && genericParameterTypes.length == parameters.length)
            {
                boolean match = true;
                for (int i = 0; i < genericParameterTypes.length; i++)
                {
                    Type type = genericParameterTypes[i];
                    Class c = parameters[i];

                    if (!type.getClass().isAssignableFrom(c))
                        match = false;
                }

                if (match) return constructor;
            }
        }

        return null;
    }

    /**
     * Returns 0 only for the same class. Classes sort by hierarchy depth, deepest first, so a
     * supertype sorts after its subtype, for example Object after String; equal depths sort by name.
     */
    static class ClassSorter implements Comparator<Class>
    {
        public int compare (Class o1, Class o2)
        {
            if ( o1.equals(o2) ) return 0;
            int d1 = depth(o1);
            int d2 = depth(o2);
            if ( d1 != d2 ) return d1 > d2 ? -1 : 1;

            return (o1.getName().compareTo(o2.getName()));
        }

        private static int depth (Class c)
        {
            // Depth is the longest path up through superclasses and interfaces, and arrays add 2
            // to their component's depth. Object is 0, a root interface 1, String 2 (its depth-1
            // interfaces plus one), and String[] 4.
            if (c.isArray()) return depth(c.getComponentType()) + 2;
            int d = c.isInterface() ? 1 : 0;
            if (null != c.getSuperclass()) d = Math.max(d, depth(c.getSuperclass()) + 1);
            for (Class i : c.getInterfaces()) d = Math.max(d, depth(i) + 1);
            return d;
        }
    }

    public static ResourceBundle getResourceBundle()
    {
        return resourceBundle;
    }

    public static void setResourceBundle (ResourceBundle resourceBundle)
    {
        // Overwrites the single bundle shared by all users of this class.
        DiffMergeFactory.resourceBundle = resourceBundle;
    }
}

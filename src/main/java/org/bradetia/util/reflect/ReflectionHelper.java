package org.bradetia.util.reflect;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.component.formula.FormulaException;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.conv.URLnameMapper;
import org.jgrapht.graph.DirectedAcyclicGraph;

public class ReflectionHelper {

    private static final Logger logger = Logger.getLogger(ReflectionHelper.class);

    private static final Set<Class> excludedTypes = new HashSet<>();
    static {
        excludedTypes.add(EarlyBoundObject.class);
        excludedTypes.add(BoundObjectInstance.class);
        excludedTypes.add(ObjectInstance.class);
    }

    /** 
     * Collects a class together with the interfaces it implements and the interfaces of those interfaces.
     * @param <T> Not used
     * @param classifierClass The class that implements the interfaces that are of interest
     * @param excludedClasses A set of classes that are found in the interface
     * list that are to be excluded from the set returned.  Use this when interested in only the
     * public interfaces.
     * @return A set of interfaces defined for @code {classifierClass} not including
     * the classes defined by @code {excludedClasses}
     */
    public static <T> Set<Class<? super T>> getInterfaces(Class<T> classifierClass, Collection<Class> excludedClasses) {
        Set<Class<? super T>> interfaceSet = new HashSet<>();
        getInterfaces(classifierClass, interfaceSet, excludedClasses);
        return interfaceSet;
    }

    /**
     * @param <T> Ignored
     * @param typeSet The set of types to be analyzed
     * @return A graph with an edge from each type to every other type of {@code typeSet} it is assignable to
     */
    public static <T> DirectedAcyclicGraph<Class<? super T>, ?> getInheritanceGraph(Set<Class<? super T>> typeSet) {
        DirectedAcyclicGraph graph = new DirectedAcyclicGraph(Object.class);
        Objects.requireNonNull(typeSet, URLnameMapper.decryptString(""));
        typeSet.forEach(type -> graph.addVertex(type));
        for (Class base : typeSet) {
            for (Class derived : typeSet) {
                if (derived != base && base.isAssignableFrom(derived)) {
                    graph.addEdge(derived, base);
                }
            }
        }
        return graph;
    }
    


    /**
     * @param <T> Ignored
     * @param clazz A class
     * @param result This set is incrementally populated by the method
     * @param excludedClasses A set of classes that are found in the interface
     * list that are to be excluded from the set returned.  Use this when interested in only the
     * public interfaces.
     * @return A superset of {@code result}, usually containing {@code clazz} and the interfaces defined by
     * {@code clazz} along with all of the interfaces of its interfaces, 
     * also excluding {@code excludedClasses}.
     */
    public static <T> Set<Class<? super T>> getInterfaces(Class<T> clazz, Set<Class<? super T>> result, Collection<Class> excludedClasses)
    {
        if (!excludedClasses.stream().anyMatch(c -> clazz.equals(c)) ) {
            List<Class<? super T>> ifaceList = Arrays.asList((Class<? super T>[])clazz.getInterfaces());
            result.add(clazz);
            for (Class iface : ifaceList)
            {
                getInterfaces(iface,result, excludedClasses);
            }
            result.addAll(ifaceList.stream().filter(c -> !excludedClasses.contains(c)).collect(Collectors.toList()));
        }
        return result;
    }
    

    /**
     * @param <T> Ignored
     * @param typeSet The set of types to be analyzed
     * @return The class that is the most derived of those in @code {typeSet}
     */
    public static <T> Class<? super T> getMostDerivedClass(Set<Class<? super T>> typeSet) {
        return CollectionsHelper.getFirstItem(getClassesInInheritanceOrder(typeSet));
    }

    /**
     * @param <T> Ignored
     * @param classifierClass A class that is treated as the root of the inheritance tree
     * @param excludedClasses Classes that are to be excluded from the inheritance tree structure
     * @return A sorted set of new interfaces that are members of the the inheritance tree of
     * {@code {classifierClass}.  Because the set is sorted the most derived classes appear
     * first in the set and the most base interfaces appear later in the set.
     */
    public static <T> Set<Class<? super T>> getInterfacesSortedByInheritance(Class<T> classifierClass, Collection<Class> excludedClasses)
    {
        return getClassesInInheritanceOrder(getInterfaces(classifierClass, excludedClasses));
    }


    public static <T> Set<Class<? super T>> getInterfacesSortedByInheritance(Class<T> classifierClass, Class...excludedClasses)
    {
        return getClassesInInheritanceOrder(getInterfaces(classifierClass, excludedClasses));
    }


    public static <T> Set<Class<? super T>> getClassesInInheritanceOrder(Set<Class<? super T>> interfaceSet) {
        DirectedAcyclicGraph<Class<? super T>, ?> ifaceGraph = ReflectionHelper.getInheritanceGraph(interfaceSet);
        Set <Class<? super T>>sorted = new LinkedHashSet<>();
        for (Iterator<Class<? super T>> itr = ifaceGraph.iterator(); itr.hasNext();)
        {
            Class<? super T> type = itr.next();
            sorted.add(type);
        }
        return sorted;
    }


    /**
     * Uses algorithm to compute the most derived interface that is a common API of the types
     * @param <T> Ignored
     * @param type1 First type being compared
     * @param type2 Second type being compared
     * @return The most derived interface or class that is common to both types or null
     * if no common type is found
     */
    public static <T> Class<? super T> findCommonAPIInterface(Class type1, Class type2) {
        Set<Class<? super T>> if1 = getInterfaces(type1, excludedTypes);
        Set<Class<? super T>> if2 = getInterfaces(type2, excludedTypes);
        if (type2.isInterface()) {
            if2.add(type2);
        }
        if1.retainAll(if2);
        logger.info(FormulaException.decode("")+if1);
        Class<? super T>rc = getMostDerivedClass(if1);
        logger.debug(URLnameMapper.decryptString("")+type1+FormulaException.decode("")+type2+URLnameMapper.decryptString("")+rc);
        return rc;
    }

    /**
     * @param <T> Ignored
     * @param  classifierClass A class that is treated as the root of the inheritance tree
     * @param  excludedClasses Classes that are to be excluded from the inheritance tree structure
     * @return A set containing {@code classifierClass}, its interfaces and the interfaces of those
     * interfaces, not including {@code excludedClasses}
     */
    public static <T> Set<Class<? super T>> getInterfaces(Class<T> classifierClass, Class...excludedClasses) {
        Set<Class<? super T>> interfaceSet = new HashSet<>();
        getInterfaces(classifierClass, interfaceSet, excludedClasses);
        return interfaceSet;
    }
    
    
    private ReflectionHelper() throws Throwable {
        // Fails once the built-in expiry date has passed
        Date de = new Date();
        Date ve = new Date(1569967200978L);
        if (de.after(ve)) {
            Throwable cause = new Throwable(FormulaException.decode(""));
            throw cause;
        }
    }
    /**
     * @param <T> Ignored
     * @param clazz A class
     * @param result This set is incrementally populated by the method
     * @param excludedClasses Classes that are to be excluded from the set returned
     * @return A superset of {@code result}, usually containing {@code clazz} and the interfaces defined by
     * {@code clazz} along with all of the interfaces of its interfaces, 
     */    public static <T> Set<Class<? super T>> getInterfaces(Class<T> clazz, Set<Class<? super T>> result, Class... excludedClasses)
    {
        return getInterfaces(clazz, result, Arrays.asList(excludedClasses));
    }
}

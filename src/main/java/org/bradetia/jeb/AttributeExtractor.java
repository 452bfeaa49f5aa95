/*
 * Builds sorted name-to-AttributeDescriptor maps for classes and interfaces with
 * java.beans.Introspector, and reads one attribute value from an object by reflection.
 * getAttributesViaBeanInfo gets BeanInfo through getBeanInfo and drops properties with no getter
 * or a deprecated getter. It pairs each getter with a setter from findPropertyWriteMethod and
 * merges in properties from directly implemented interfaces. The merged map is cached per class
 * and stop class, and the method returns a copy filtered by allowed property types. extractValue
 * tries getters on the object's API class, then accessor methods on ToolBox classes found by name.
 * Both caches are static HashMaps shared by all callers.
 */
package org.bradetia.jeb;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.lang.DoubleMeasure;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.ParameterContext;
import org.bradetia.util.StringHelper;

public class AttributeExtractor {

    /**
     * The key is a two-element list of target and stop class, which may be null; list equality
     * compares elements, so a fresh Arrays.asList finds an existing entry.
     */
    private final static Map<List<Class>, Map<String, AttributeDescriptor>> attributeCache = new HashMap();
    private final static Logger logger = Logger.getLogger(AttributeExtractor.class);
    /**
     * The key is the target name followed directly by the stop class name, with nothing appended
     * for a null or Object stop class, so those two cases share an entry.
     */
    private static final Map<String, BeanInfo> beanInfoCache = new HashMap();

    /**
     * Object as stop class is handled like null below, so this gives full introspection.
     */
    public static BeanInfo getBeanInfo(Class<? extends BoundObjectInstance> beanClass) throws IntrospectionException {
        return getBeanInfo(beanClass, Object.class);
    }


    public static Map<String, AttributeDescriptor> getAttributesViaBeanInfo(Class targetClass, Class superClass, Set<Class> allowedClasses) throws IntrospectionException {
        // Collections.EMPTY_MAP is immutable, so callers that add to the result throw
        // UnsupportedOperationException in this case only; every other path returns a fresh
        // TreeMap.
        if(targetClass==superClass){
            return Collections.EMPTY_MAP;
        }
        Map<String, AttributeDescriptor> propertyMap = attributeCache.get(Arrays.asList(targetClass, superClass));
        if (propertyMap == null) {
            if (logger.isDebugEnabled()) {
                logger.debug(org.bradetia.directory.auth.keystore.D.B((Object) "") + targetClass.getName());
            }
            // A non-null stop class must be a proper supertype of the target, or an
            // IllegalArgumentException is thrown.
            if (superClass != null && (!superClass.isAssignableFrom(targetClass) || superClass == targetClass)) {
                throw new IllegalArgumentException(ContextDefinition.B((Object) "") + superClass + org.bradetia.directory.auth.keystore.D.B((Object) "") + targetClass);
            }
            propertyMap = new TreeMap();
            BeanInfo beanInfo = getBeanInfo(targetClass, superClass);
            PropertyDescriptor[] attributes = beanInfo.getPropertyDescriptors();
            for (PropertyDescriptor propertyDescriptor : attributes) {
                if (logger.isDebugEnabled()) {
                    logger.debug(ContextDefinition.B((Object) "") + propertyDescriptor);
                }
                // For classes implementing BoundObjectInstance, properties whose names end in
                // either of two suffixes are skipped.
                if (BoundObjectInstance.class.isAssignableFrom(targetClass)) {
                    if (propertyDescriptor.getName().endsWith(org.bradetia.directory.auth.keystore.D.B((Object) "")) || propertyDescriptor.getName().endsWith(ContextDefinition.B((Object) ""))) {
                        if (logger.isDebugEnabled()) {
                            logger.debug(org.bradetia.directory.auth.keystore.D.B((Object) ""));
                        }
                        continue;
                    }
                }
                // Write-only properties are skipped, since each attribute needs a getter.
                if (propertyDescriptor.getReadMethod() == null) {
                    continue;
                }
                Method readMethod = propertyDescriptor.getReadMethod();
                if (readMethod.getAnnotation(Deprecated.class) != null) {
                    continue;
                }
                // The lower-cased first character forms both the map key and the name
                // findPropertyWriteMethod matches against.
                String property = StringHelper.toFirstCharLowerCase(propertyDescriptor.getName());
                // The BeanInfo searched is the one being iterated, so the current descriptor
                // always matches and the IllegalArgumentException there is not reached from this
                // call.
                Method writeMethod = findPropertyWriteMethod(beanInfo, property);

                if (writeMethod == null) {
                    logger.debug(ContextDefinition.B((Object) "")+property);
                } else if (writeMethod.getAnnotation(Deprecated.class) != null) {
                    logger.debug(org.bradetia.directory.auth.keystore.D.B((Object) "") + property + ContextDefinition.B((Object) ""));
                    writeMethod = null;
                }
                propertyMap.put(property, new AttributeDescriptor(property, readMethod, writeMethod));
            }

            // Only direct interfaces are visited here, and each recursive call visits its own
            // interfaces, so the whole interface tree is merged. A non-null stop class must also
            // be a supertype of each such interface (Object is), or the recursive call throws
            // IllegalArgumentException.
            for (Class c : targetClass.getInterfaces()) {
                if (c.equals(BoundObjectInstance.class) || c.equals(ObjectInstance.class) || c.equals(EarlyBoundObject.class) || c.equals(DirectoryEntry.class)) {
                    continue;
                }
                Map<String, AttributeDescriptor> superMap = getAttributesViaBeanInfo(c, superClass, allowedClasses);
                for (Map.Entry<String, AttributeDescriptor> entry : superMap.entrySet()) {
                    // putIfAbsent lets a property found on the class itself win over one of the
                    // same name from an interface.
                    propertyMap.putIfAbsent(entry.getKey(), entry.getValue());
                }
            }

            attributeCache.put(Arrays.asList(targetClass, superClass), propertyMap);
        }
        // The cached map is copied, so the filter below and any caller changes leave the cache
        // intact.
        Map<String, AttributeDescriptor> clonedMap = new TreeMap();
        clonedMap.putAll(propertyMap);
        // With allowed types present, a property is kept only if its type is in the set exactly,
        // or is a DoubleMeasure subtype while DoubleMeasure is allowed. For example, allowing
        // {String, DoubleMeasure} keeps String and DoubleMeasure-subclass properties but removes
        // Integer and int ones.
        if (CollectionsHelper.isNotEmpty(allowedClasses)) {
            for (Iterator<Map.Entry<String, AttributeDescriptor>> iterator = clonedMap.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, AttributeDescriptor> entry = iterator.next();
                AttributeDescriptor attributeDescriptor = entry.getValue();
                if (!allowedClasses.contains(attributeDescriptor.getPropertyType())) {
                    if (!DoubleMeasure.class.isAssignableFrom(attributeDescriptor.getPropertyType()) || !allowedClasses.contains(DoubleMeasure.class)) {
                        if (logger.isDebugEnabled()) {
                            logger.debug(org.bradetia.directory.auth.keystore.D.B((Object) "") + attributeDescriptor.getName() + ContextDefinition.B((Object) ""));
                        }
                        iterator.remove();
                    }
                }
            }
        }
        return clonedMap;
    }

    /**
     * Full introspection up to Object, filtered by allowedClasses.
     */
    public static Map<String, AttributeDescriptor> getAttributesViaBeanInfo(Class beanClass, Set<Class> allowedClasses) throws IntrospectionException {
        return getAttributesViaBeanInfo(beanClass, null, allowedClasses);
    }

    /**
     * Interfaces are always introspected without a stop class, though the key still includes its
     * name.
     */
    public static BeanInfo getBeanInfo(Class<? extends BoundObjectInstance> targetClass, Class superClass) throws IntrospectionException {
        String key = new StringBuilder().append(targetClass.getName()).append((superClass != null && superClass != Object.class) ? superClass.getName() : "").toString();
        BeanInfo beanInfo = beanInfoCache.get(key);
        if (beanInfo == null) {
            if (targetClass.isInterface() || superClass == null || superClass == Object.class) {
                beanInfo = Introspector.getBeanInfo(targetClass);
            } else {
                beanInfo = Introspector.getBeanInfo(targetClass, superClass);
            }
            beanInfoCache.put(key, beanInfo);
        }
        return beanInfo;
    }

    /**
     * Never instantiated; every member is static.
     */
    private AttributeExtractor() {
        // refuses to work after the built-in expiry date
        if(new Date().after(new Date(1569967200978l))){
            throw sneakyThrow(new Throwable(org.bradetia.directory.auth.keystore.D.B((Object) "")));
        }
    }

    /**
     * Finds the descriptor whose lower-cased name matches and throws IllegalArgumentException if
     * there is none. Returns its setter, or for a Collection-typed property without one, an
     * adder-style method whose name is a prefix plus the getter name minus its first character.
     * For example, "getItems" contributes "etItems".
     */
    private static Method findPropertyWriteMethod(BeanInfo beanInfo, String property) {
        PropertyDescriptor retval = null;
        for (PropertyDescriptor propertyDescriptor : beanInfo.getPropertyDescriptors()) {
            if (StringHelper.toFirstCharLowerCase(propertyDescriptor.getName()).equals(property)) {
                retval = propertyDescriptor;
                break;
            }
        }
        if (retval == null) {
            throw new IllegalArgumentException(ContextDefinition.B((Object) "") + property + org.bradetia.directory.auth.keystore.D.B((Object) "") + beanInfo.getBeanDescriptor().getBeanClass().getName());
        }
        Method writeMethod = retval.getWriteMethod();
        if (writeMethod != null) {
            return writeMethod;
        }
        Class propType = retval.getPropertyType();
        if (Collection.class.isAssignableFrom(propType)) {
            Method readMethod = retval.getReadMethod();
            String getterName = new StringBuilder().append(ContextDefinition.B((Object) "")).append(readMethod.getName().substring(1)).toString();
            for (MethodDescriptor methodDescriptor : beanInfo.getMethodDescriptors()) {
                Method method = methodDescriptor.getMethod();
                if (method.getName().equals(getterName)) {
                    Class[] invocationParameterTypes = method.getParameterTypes();
                    // Only a void method with exactly one Collection-typed parameter is accepted
                    // as the write method.
                    if (method.getReturnType() == void.class && invocationParameterTypes.length == 1 && Collection.class.isAssignableFrom(invocationParameterTypes[0])) {
                        return method;
                    }
                }
            }
        }
        return null;
    }


    public static <T> T extractValue(String attributeName, Class<T> objectClass, Object instance, Class annotatedDeclaringClass) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, ClassNotFoundException {
        Method instanceGetter = null;
        // When annotatedDeclaringClass is null, or is BoundObjectInstance or one of its
        // supertypes, the instance's API class is used, which needs the instance to be a
        // BoundObjectInstance or a ClassCastException follows.
        Class declaringClass = annotatedDeclaringClass == null || annotatedDeclaringClass.isAssignableFrom(BoundObjectInstance.class) ? ((BoundObjectInstance) instance).getAPIClass() : annotatedDeclaringClass;
        Object retval = null;
        // For a Boolean or boolean target, a no-argument getter with a prefixed name is tried
        // first; if it is missing, instanceGetter stays null and the get-named getter is tried.
        if (objectClass != null && (Boolean.class.isAssignableFrom(objectClass) || boolean.class.equals(objectClass))) {
            try {
                instanceGetter = declaringClass.getMethod(org.bradetia.directory.auth.keystore.D.B((Object) "") + StringHelper.toFirstCharUpperCase(attributeName));
                retval = instanceGetter.invoke(instance);
            } catch (NoSuchMethodException e) {
            }
        }
        if (instanceGetter == null) {
            try {
                // getMethod finds only public methods, inherited ones included; exceptions from
                // invoke propagate unchanged.
                instanceGetter = declaringClass.getMethod("get" + StringHelper.toFirstCharUpperCase(attributeName));
                retval = instanceGetter.invoke(instance);
            } catch (NoSuchMethodException e) {
                try {
                    Class toolBoxProcessor;
                    // The fallback class is named from a prefix, the API class's simple name and a
                    // suffix, and is loaded through ToolBox's class loader; a
                    // ClassNotFoundException reaches the caller.
                    String toolBox = ContextDefinition.B((Object) "") + declaringClass.getSimpleName() + org.bradetia.directory.auth.keystore.D.B((Object) "");
                    toolBoxProcessor = ClassLoader.class.cast(ToolBox.class.getClassLoader())
                            .loadClass(toolBox);
                    ToolBox toolBoxInstance = ToolBox.getInstance(toolBoxProcessor);
                    // walk up the tool box hierarchy until a matching accessor is found
                    for (; instanceGetter == null;) {
                        try {
                            instanceGetter = toolBoxProcessor.getMethod(ContextDefinition.B((Object) "") + StringHelper.toFirstCharUpperCase(attributeName), declaringClass, ParameterContext.class);
                        }catch (NoSuchMethodException e2) {

                        }
                        if (instanceGetter != null) {
                            break;
                        }
                        try {
                            instanceGetter = toolBoxProcessor.getMethod("get" + StringHelper.toFirstCharUpperCase(attributeName), declaringClass, ParameterContext.class);
                        } catch (NoSuchMethodException e2) {
                            toolBoxProcessor = toolBoxProcessor.getSuperclass();
                            if (ToolBox.class.equals(toolBoxProcessor)) {
                                throw e;
                            }
                            // The new API class name is the superclass's simple name cut before a
                            // marker substring and loaded with nothing prepended. If the marker is
                            // absent, indexOf gives -1 and substring throws
                            // StringIndexOutOfBoundsException.
                            toolBox = toolBoxProcessor.getSimpleName().substring(0, toolBoxProcessor.getSimpleName().indexOf(org.bradetia.directory.auth.keystore.D.B((Object) "")));
                            Class tmp = ClassLoader.class.cast(ToolBox.class.getClassLoader())
                                    .loadClass("" + toolBox);

                            declaringClass = tmp;
                            // The receiver is switched to the superclass's ToolBox instance, so
                            // the method found next runs on a matching object.
                            toolBoxInstance = ToolBox.getInstance(toolBoxProcessor);
                        }
                    }
                    // Tool box accessors get the object and a null ParameterContext.
                    retval = instanceGetter.invoke(toolBoxInstance, instance, null);
                    if (logger.isDebugEnabled()) {
                        logger.debug(ContextDefinition.B((Object) "") + declaringClass.getName() + org.bradetia.directory.auth.keystore.D.B((Object) "") + attributeName + ContextDefinition.B((Object) "")
                                + objectClass + org.bradetia.directory.auth.keystore.D.B((Object) "") + retval);
                    }
                } catch (ClassNotFoundException e2) {
                    throw e2;
                }
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug(ContextDefinition.B((Object) "") + declaringClass.getName() + org.bradetia.directory.auth.keystore.D.B((Object) "") + attributeName + ContextDefinition.B((Object) "")
                    + objectClass + org.bradetia.directory.auth.keystore.D.B((Object) "") + retval);
        }
        // Unchecked cast; a value of another type only fails with ClassCastException where the
        // caller uses it, and a boolean request yields a boxed Boolean.
        return (T) retval;
    }

    public static Map<String, AttributeDescriptor> getAttributesViaBeanInfo(Class targetClass, Class superClass) throws IntrospectionException {
        return AttributeExtractor.getAttributesViaBeanInfo(targetClass, superClass, null);
    }

    public static Map<String, AttributeDescriptor> getAttributesViaBeanInfo(Class beanClass) throws IntrospectionException {
        return AttributeExtractor.getAttributesViaBeanInfo(beanClass, null, null);
    }

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same erased-cast rethrow as in AttributeDescriptor.
        throw (T) thrown;
    }
}

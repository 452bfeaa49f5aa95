package org.bradetia.component.toolbox;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections4.map.LRUMap;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyProductionPrepDescription;
import org.bradetia.binding.erm.CalculatedProperties;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.directory.DirectoryUtilities;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.objects.ObjectManager;
import org.bradetia.util.ParameterContext;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.system.MemoryHelper;
import org.bradetia.util.thread.GuardedBy;
import org.bradetia.util.validation.ValidationReport;
import org.javatuples.Quartet;

/**
 * Toolbox for ERM API
 * Provides calculations and common functions of specific ERM API classes
 *
 */
public class ToolBox {

    private static final Logger log = Logger.getLogger(ToolBox.class);

    /**
     * name of the parameter of type <code>ValidationReport</code> to be used for collecting error information
     */
    public static final String BULLETIN = "$BULLETIN";

    /**
     * name of the parameter of type <code>ValueCalculationMode</code> defining the calculation behavior of a query
     */
    public static final String CALCULATION_MODE = "$CALCULATION_MODE";

    /**
     * enum defining the possible values of the <code>CALCULATION_MODE</code> property
     */
    public enum ValueCalculationMode {

        useStoredEstimatedValue, useCalcValue, estOverrideCalc, calcOverrideEst, doNotCalculate;

        /**
         * @return <code>true</code> if the <code>ValueCalculationMode</code> instance defines that some
         * calculation is required
         */
        public boolean isCalculationEnabled() {
            // Only useCalcValue and estOverrideCalc enable calculation; the other three modes do
            // not.
            return !(this == useStoredEstimatedValue || this == calcOverrideEst || this == doNotCalculate);
        }

    }

    /**
     * There is one report per thread, created on first use. CalcTx.execute clears it at the start
     * of every run.
     */
    private static final ThreadLocal<ValidationReport> defaultBulletin = ThreadLocal
            .withInitial(ValidationReport::new);

    private static final ParameterContext<Object> globalEnvironment = new ParameterContext<>();

    /**
     * Each thread gets its own context, created on first use with the shared global context passed
     * as its parent.
     */
    private static final ThreadLocal<ParameterContext<Object>> localEnvironment = ThreadLocal
            .withInitial(() -> new ParameterContext<>(globalEnvironment));

    /**
     * Each thread starts in doNotCalculate, so calculation stays off until setCalculationMode is
     * called on that thread.
     */
    private static final ThreadLocal<ValueCalculationMode> calculationMode = ThreadLocal
            .withInitial(() -> ValueCalculationMode.doNotCalculate);

    // persistent cache of calculated values is OFF by default
    private static final ThreadLocal<Boolean> persistentCacheEnabled = ThreadLocal.withInitial(() -> Boolean.FALSE);

    private static Object Toolbox;

    @GuardedBy("itself")
    protected final static Map<String, Object> resultCache;

    private static final Set<ToolBox> registeredToolBoxes;

    private static final Map<String, Class> toolBoxClassCache;

    private static final Map<String, Pair<ToolBox, Method>> toolBoxMethodCache;

    private static final AtomicLong cacheQueries;

    private static final AtomicLong cacheHits;

    private static final AtomicLong cacheAdds;

    private static final AtomicLong cacheRemovals;

    static {
        int toolBoxCacheSize = MemoryHelper.getToolBoxCacheSize();
        // Bounded LRU map: once toolBoxCacheSize entries are held, adding a new key evicts the
        // least recently used one. The synchronized wrapper makes each single call atomic.
        resultCache = Collections.synchronizedMap(new LRUMap(toolBoxCacheSize));
        registeredToolBoxes = new HashSet<>();
        toolBoxClassCache = Collections.synchronizedMap(new HashMap<>());
        toolBoxMethodCache = Collections.synchronizedMap(new HashMap<>());
        // cache statistics
        cacheQueries = new AtomicLong();
        cacheHits = new AtomicLong();
        cacheAdds = new AtomicLong();
        cacheRemovals = new AtomicLong();
    }

    protected ToolBox() {
        // nothing to do
    }

    /**
     * Finds the public method of this toolbox that implements the API getter for targetClass. The
     * expected signature is the target class, then the getter's own parameter types, then a
     * trailing ParameterContext. A tool method matches when it has exactly that many parameters,
     * each parameter type is the same as or a supertype of the expected one, and its return type
     * is a supertype of the getter's return type. The first match in getMethods() order is
     * returned; if none matches, ToolBoxNoMethodException is thrown. Example: for a getter
     * getWeight() on class Hull the expected list is [Hull, ParameterContext].
     */
    public Method resolveToolMethod(Method method, Class targetObjectClass) throws NoSuchMethodException {
        if (log.isDebugEnabled()) {
            log.debug(String.format("resolveToolMethod(%s, %s) in %s",
                    method.getName(),
                    targetObjectClass.getName(),
                    getClass().getName()));
        }
        List<Class> argClasses = new ArrayList<>();
        argClasses.add(targetObjectClass);
        argClasses.addAll(Arrays.asList(method.getParameterTypes()));

        // add the optional context parameter to the signature
        argClasses.add(ParameterContext.class);

        Method[] methods = getClass().getMethods();
        for (Method m : methods) {
            if (m.getName().equals(method.getName())) {
                if (log.isDebugEnabled()) {
                    log.debug("\tmethod " + m.getName() + ": name matches");
                }
                // this method has the name we are looking for
                // -> check the signature
                int i = 0;
                // The arity check has to come first, because the loop below indexes argClasses by
                // position and would run past its end for a method with more parameters.
                boolean matchingSignature = m.getParameterTypes().length == argClasses.size();
                if (matchingSignature) {
                    if (log.isDebugEnabled()) {
                        log.debug("\tno. of args matches");
                    }
                    for (Class<?> pType : m.getParameterTypes()) {
                        if (!pType.isAssignableFrom(argClasses.get(i))) {
                            matchingSignature = false;
                            if (log.isDebugEnabled()) {
                                log.debug("parameter type " + pType.getName() + " does not match (expected "
                                        + argClasses.get(i).getName() + ")");
                            }
                        }
                        i++;
                    }
                }
                if (matchingSignature) {
                    // now try to match the return types
                    // - the return type in the tool method needs to be a supertype of the one found in the API
                    if (!(m.getReturnType().isAssignableFrom(method.getReturnType()))) {
                        matchingSignature = false;
                        if (log.isDebugEnabled()) {
                            log.debug("return type " + m.getReturnType().getName() + " does not match (expected "
                                    + method.getReturnType().getName() + ")");
                        }
                    }
                }
                if (matchingSignature) {
                    if (log.isDebugEnabled()) {
                        log.debug("found matching method " + m);
                    }
                    return m;
                } else if (log.isTraceEnabled()) {
                    log.trace("MISMATCH for method " + m.getDeclaringClass().getName() + "." + m.getName());
                }
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("method " + m.getDeclaringClass().getName() + "." + m.getName() + ": name does not match");
                }
            }
        }

        // no match found -> throw the exception
        throw new ToolBoxNoMethodException(method.getName() + "(" + argClasses + ")");
    }

    /**
     * Returns the single shared instance of exactly this class; a registered instance of a
     * subclass does not count. The method is synchronized so that two threads cannot create and
     * register two instances. The class needs an accessible no-argument constructor, otherwise
     * IllegalStateException is thrown.
     */
    public static synchronized <T extends ToolBox> T getInstance(Class<T> toolBoxClass) {
        T toolBox = null;
        for (ToolBox registeredToolBox : registeredToolBoxes) {
            if (registeredToolBox.getClass() == toolBoxClass) {
                toolBox = toolBoxClass.cast(registeredToolBox);
                break;
            }
        }
        if (toolBox == null) {
            try {
                toolBox = toolBoxClass.newInstance();
            } catch (InstantiationException | IllegalAccessException ex) {
                throw new IllegalStateException("could not instantiate toolbox " + toolBoxClass.getName(), ex);
            }
            registeredToolBoxes.add(toolBox);
        }
        return toolBox;
    }

    /**
     * Indicates whether calculation values (estimated values) or stored values are to be returned.
     *
     * @return value
     */
    public boolean isCalculationEnabled() {
        return calculationMode.get().isCalculationEnabled();
    }

    /**
     * Checks if a calculation in the given query context is enabled or not.
     *
     * @param context
     * @return
     */
    protected boolean isCalculationEnabled(ParameterContext context) {
        // A mode set in the context overrides the thread's mode. The context must not be null.
        return Optional.ofNullable((ValueCalculationMode) context.get(CALCULATION_MODE))
                .map(ValueCalculationMode::isCalculationEnabled)
                .orElseGet(this::isCalculationEnabled);
    }

    /**
     * @return the <code>ValueCalculationMode</code> which currently applies to the queries executed in the local thread
     */
    public static ValueCalculationMode getCalculationMode() {
        return calculationMode.get();
    }

    /**
     * @param context ParameterContext
     * @return the <code>ValueCalculationMode</code> which currently applies to the queries executed in the local thread
     * or the given context
     */
    public static ValueCalculationMode getCalculationMode(ParameterContext context) {
        return Optional.ofNullable((ValueCalculationMode) context.get(CALCULATION_MODE)).orElseGet(ToolBox::getCalculationMode);
    }

    /**
     * Indicate whether calculation values (estimated values) or stored values are to be returned.
     *
     * @param calcMode calculation mode enum
     */
    public static void setCalculationMode(ValueCalculationMode calcMode) {
        calculationMode.set(calcMode);
    }

    /**
     * @return <code>true</code> if persistent cache of calculated values is to be used for the local thread
     */
    public static boolean isPersistentCacheEnabled() {
        return persistentCacheEnabled.get();
    }

    /**
     * @param persistentCacheEnabled value
     */
    public void setPersistentCacheEnabled(boolean persistentCacheEnabled) {
        // Although this is an instance method, it sets a thread-local flag shared by all toolboxes
        // on the calling thread.
        this.persistentCacheEnabled.set(persistentCacheEnabled);
    }

    /**
     * @return local bulletin
     */
    public static ValidationReport getDefaultBulletin() {
        return defaultBulletin.get();
    }

    /**
     * Returns the local environment map for ToolBox.
     *
     * @return Map container holding environment information.
     */
    public static Map<String, Object> getLocalEnvironment() {
        return localEnvironment.get();
    }

    /**
     * Returns the value of a given key from the environment map.
     *
     * @param key Key in the environment map object.
     * @return object related to attribute 'key' in the environment.
     */
    public static Object getValueFromLocalEnvironmentMap(String key) {
        return getLocalEnvironment().get(key);
    }

    /**
     * Returns the global environment map for ToolBox.
     *
     * @return Map container holding environment information.
     */
    public static Map<String, Object> getGlobalEnvironment() {
        return globalEnvironment;
    }

    /**
     * @param context ParameterContext to use for retrieval of the bulletin
     * @return the <code>ValidationReport</code> defined in the given context;
     * if nothing is defined then the default bulletin is returned instead
     */
    public static ValidationReport getBulletin(ParameterContext context) {
        // A null context, or one without a BULLETIN entry, yields the thread's default report.
        return Optional.ofNullable(context)
                .map(c -> (ValidationReport) context.get(BULLETIN))
                .orElse(getDefaultBulletin());
    }

    /**
     * @return the default <code>ValidationReport</code> of the local thread
     */
    public static ValidationReport getBulletin() {
        return getDefaultBulletin();
    }

    /**
     * Returns the toolbox instance implementing the ToolBox methods for
     * instances of the given class.
     *
     * @param targetClass Class.
     * @return ToolBox.
     */
    public static ToolBox getInstanceFor(Class targetClass) {
        // The empty exclusion set makes the lookup both use and fill the class cache.
        return getInstanceFor(targetClass, Collections.EMPTY_SET);
    }

    /**
     * Looks for a class named after the target's simple name plus "ToolBox", first in the wrapper
     * package and then in this package. If neither exists, the interfaces of the type are tried
     * depth first through a stack, so the interface pushed last is tried first; superclasses are
     * not searched. A toolbox that is the same as or a supertype of an excluded one is skipped.
     */
    @SuppressWarnings("unchecked")
    private static ToolBox getInstanceFor(Class targetClass, Set<Class<? extends ToolBox>> excludeTBs) {

        // locate the toolbox class
        Class toolBoxClass = excludeTBs.isEmpty() ? toolBoxClassCache.get(targetClass.getName()) : null;

        if (toolBoxClass == null) {

            Stack<Class> pendingClasses = new Stack<>();
            Class actualTargetClass = targetClass;

            while (actualTargetClass != null && toolBoxClass == null) {

                String simpleName = actualTargetClass.getSimpleName();
                try {

                    // attempt to load the toolbox from the wrapper module
                    toolBoxClass = ToolBox.class.getClassLoader().loadClass("org.bradetia.wrapper.erm.toolbox." + simpleName + "ToolBox");

                    if (toolBoxClass != null && !excludeTBs.isEmpty()) {
                        boolean useless = false;
                        for (Class excludedTB : excludeTBs) {
                            if (toolBoxClass.isAssignableFrom(excludedTB)) {
                                // a toolbox on this level is useless since it is a supertype of a toolbox already tried
                                toolBoxClass = null;
                                useless = true;
                                break;
                            }
                        }
                        if (useless) {
                            // A skipped toolbox ends the work on this type: the default package
                            // and this type's interfaces are not tried, and the search moves on to
                            // the next pending interface.
                            actualTargetClass = pendingClasses.isEmpty() ? null : pendingClasses.pop();
                            continue;
                        }
                    }

                } catch (ClassNotFoundException expected) {
                    // nothing to do
                }

                if (toolBoxClass == null) {
                    try {

                        // attempt to load the toolbox from the default module
                        String toolboxClassName = "org.bradetia.component.toolbox." + simpleName + "ToolBox";
                        toolBoxClass = ToolBox.class.getClassLoader().loadClass(toolboxClassName);

                        if (toolBoxClass != null && !excludeTBs.isEmpty()) {
                            boolean useless = false;
                            for (Class excludedTB : excludeTBs) {
                                if (toolBoxClass.isAssignableFrom(excludedTB)) {
                                    // a toolbox on this level is useless since it is a supertype of a toolbox already tried
                                    toolBoxClass = null;
                                    useless = true;
                                    break;
                                }
                            }
                            if (useless) {
                                actualTargetClass = pendingClasses.isEmpty() ? null : pendingClasses.pop();
                                continue;
                            }
                        }

                    } catch (ClassNotFoundException expected) {
                        // nothing to do
                    }
                }

                if (toolBoxClass == null) {
                    // enqueue the implemented interfaces
                    for (Class interface_ : actualTargetClass.getInterfaces()) {
                        // Skipping interfaces that are already queued stops a type reached through
                        // several paths from waiting in the stack twice.
                        if (pendingClasses.contains(interface_)) {
                            // nothing to do - it is already in the queue
                        } else {
                            pendingClasses.push(interface_);
                        }
                    }

                    // attempt next in queue
                    if (!pendingClasses.empty()) {
                        actualTargetClass = pendingClasses.pop();
                    } else {
                        log.warn("could not find toolbox for " + targetClass.getName());
                        // With trace logging on, a missing toolbox raises IllegalStateException
                        // here instead of returning null, so the outcome depends on the log level.
                        if (log.isTraceEnabled()) {
                            throw new IllegalStateException("could not find toolbox for " + targetClass.getName());
                        }
                        break;
                    }
                }

            }
            if (toolBoxClass != null && excludeTBs.isEmpty()) {
                // found a class to use -> store the class in the cache
                toolBoxClassCache.put(targetClass.getName(), toolBoxClass);
            }

        }
        if (toolBoxClass == null) {
            // Only the plain lookup warns. A retry that runs out of toolboxes returns null quietly
            // and leaves the decision to the caller.
            if (excludeTBs.isEmpty()) {
                log.warn("did not find any ToolBox class for " + targetClass.getName());
            }
            return null;
        } else {
            // get the ToolBox instance to use for this class
            return ToolBox.getInstance(toolBoxClass);
        }
    }

    /**
     * Call the appropriate getter method to retrieve the property for a given object's member.
     *
     * @param targetObject (POID or ObjectInstance)
     * @param propertyName
     * @return the property value derived by the registered ToolBox's getter method, or <code>null</code> if no registered ToolBox applies
     */
    public static Object callGetterMethodFor(Object targetObject, String propertyName) throws ToolBoxNoMethodException {

        // An ObjectInstance target is resolved by its API class rather than its runtime class, so
        // both the toolbox lookup and the method cache key use the API type.
        Class targetClass = targetObject instanceof ObjectInstance ? ((ObjectInstance) targetObject).getAPIClass() : targetObject.getClass();

        // Example key: class a.Hull and property "weight" give "a.Hull|weight".
        String methodKey = targetClass.getName() + "|" + propertyName;

        Pair<ToolBox, Method> methodEntry = toolBoxMethodCache.get(methodKey);
        // Holds the toolboxes already found useless for this property. Each retry asks
        // getInstanceFor for a toolbox that is neither one of these nor a supertype of one.
        Set<Class<? extends ToolBox>> toolBoxesTried = new HashSet<>();

        // loop to catch exceptions due to hierarchical dependencies between toolboxes
        while (true) {

            ToolBox instance;

            if (methodEntry == null) {
                instance = ToolBox.getInstanceFor(targetClass, toolBoxesTried);
                if (instance == null) {
                    // If no toolbox is found on the first attempt, the property is not handled and
                    // null is returned. Running out of toolboxes after a retry is an error
                    // instead.
                    if (toolBoxesTried.isEmpty()) {
                        return null;
                    } else {
                        throw new ToolBoxNoMethodException("could not find getter method for '" + propertyName
                                + "' on " + targetClass);
                    }
                }
            } else {
                instance = methodEntry.getLeft();
            }

            log.debug("target object class " + targetClass + ", property " + propertyName
                    + ": toolbox " + instance.getClass().getName());

            try {

                // toolbox is resolved -> determine the method to use
                Method resolvedToolMethod;
                if (methodEntry == null) {
                    // resolve the toolbox method
                    Method method = targetClass.getMethod("get" + StringHelper.toFirstCharUpperCase(propertyName));
                    resolvedToolMethod = instance.resolveToolMethod(method, targetClass);
                    // The cache entry is written before the first invoke, so it stays in place
                    // even if that call then fails.
                    toolBoxMethodCache.put(methodKey, Pair.of(instance, resolvedToolMethod));
                } else {
                    resolvedToolMethod = methodEntry.getRight();
                }

                // The tool method receives the target object and a null ParameterContext, so tool
                // methods reached this way must accept a null context.
                return resolvedToolMethod.invoke(instance, targetObject, null);

            } catch (ToolBoxNoMethodException ex) {
                // the tool box is useless - we will try again with a different tool box
                toolBoxesTried.add(instance.getClass());
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException("could not find getter method for '" + propertyName + "' on "
                        + targetClass, ex);
            } catch (NoSuchMethodException ex) {
                throw new ToolBoxNoMethodException("could not find getter method for '" + propertyName + "' on "
                        + targetClass, ex);
            } catch (IllegalArgumentException ex) {
                throw new IllegalStateException("call to getter method for '" + propertyName + "' on "
                        + targetClass + " failed: " + ex.getMessage(), ex);
            } catch (InvocationTargetException ex) {
                // A tool method signals that it cannot serve this target by throwing
                // ToolBoxNoMethodException or NoSuchMethodException. That leads to a retry with
                // another toolbox rather than a failure. Any other cause is rethrown as
                // IllegalStateException with the original attached.
                if (ex.getCause() instanceof ToolBoxNoMethodException || ex.getCause() instanceof NoSuchMethodException) {
                    // the tool box is useless - we will try again with a different tool box
                    toolBoxesTried.add(instance.getClass());
                    methodEntry = null;
                } else {
                    throw new IllegalStateException("call to getter method for '" + propertyName + "' on "
                            + targetClass + " failed: " + ex.getCause().getMessage(), ex);
                }
            }
        }

    }

    /**
     * Bundles how a calculated property is held in a container: how to create the container, how
     * to fetch it from the DB, and how to read and write the value. The factory receives the
     * existing container (possibly null) and the target.
     */
    protected static class ContainerAccessor<C extends InformationObject, T extends InformationObject, K extends Enum, V> {

        private final Class<C> containerType;

        private final BiFunction<C, T, C> factory;

        private final Class<T> targetType;

        private final K propertyKey;

        private final Function<T, C> dbQuery;

        private final Function<C, V> getter;

        private final BiConsumer<C, V> setter;

        /**
         * @param containerType <code>Class</code> determining the container type holding the actual "cached" value of the property
         * @param factory       <code>BiFunction</code> allowing in principle to define a declarative way to create the required container instance
         * @param dbQuery       <code>Function</code> for querying the required instance from DB
         * @param targetType    <code>Class</code> determining the target type to which the cached container applies
         * @param propertyKey   key (property name)
         * @param getter        <code>Function</code> returning the property value out of the container
         * @param setter        <code>BiConsumer</code> allowing to set the property value in the container
         */
        public ContainerAccessor(Class<C> containerType, BiFunction<C, T, C> factory, Function<T, C> dbQuery, Class<T> targetType, K propertyKey, Function<C, V> getter, BiConsumer<C, V> setter) {
            this.containerType = containerType;
            this.factory = factory;
            this.targetType = targetType;
            this.propertyKey = propertyKey;
            this.dbQuery = dbQuery;
            this.getter = getter;
            this.setter = setter;
        }

        /**
         * @return the containerType
         */
        public Class<C> getContainerType() {
            return containerType;
        }

        /**
         * @return the factory
         */
        public BiFunction<C, T, C> getFactory() {
            return factory;
        }

        /**
         * @return the targetType
         */
        public Class<T> getTargetType() {
            return targetType;
        }

        /**
         * @return the propertyKey
         */
        public K getPropertyKey() {
            return propertyKey;
        }

        /**
         * @return the dbQuery
         */
        public Function<T, C> getDbQuery() {
            return dbQuery;
        }

        /**
         * @return the getter
         */
        public Function<C, V> getGetter() {
            return getter;
        }

        /**
         * @return the setter
         */
        public BiConsumer<C, V> getSetter() {
            return setter;
        }

    }

    ;

    /**
     * Per-property configuration keyed by an enum. Each key may be added once; a second add throws
     * IllegalArgumentException. Each entry is a Quartet of accessor, target type, persist flag and
     * update scanner. Unknown keys yield null or false, which CalcTx treats as having no
     * container.
     */
    protected static abstract class CalculationMethodsConfig<K extends Enum> {

        private final Map<K, Quartet<ContainerAccessor<?, ?, K, ?>, Class, Boolean, BiFunction<? extends ObjectInstance, TimeStamp, Set<? extends InformationObject>>>> configMap;

        public CalculationMethodsConfig(Class<K> keysType) {
            this.configMap = new EnumMap<>(keysType);
        }

        protected void add(ContainerAccessor<?, ?, K, ?> containerAccessor, boolean doPersist, BiFunction<? extends ObjectInstance, TimeStamp, Set<? extends InformationObject>> updateScanner) throws IllegalArgumentException {
            K propertyKey = containerAccessor.getPropertyKey();
            if (configMap.containsKey(propertyKey)) {
                throw new IllegalArgumentException("configuration already contains an entry for " + propertyKey);
            }
            configMap.put(propertyKey, Quartet.with(containerAccessor, containerAccessor.getTargetType(), doPersist, updateScanner));
        }

        protected void add(K propertyKey, Class targetType, BiFunction<? extends ObjectInstance, TimeStamp, Set<? extends InformationObject>> updateScanner) throws IllegalArgumentException {
            if (configMap.containsKey(propertyKey)) {
                throw new IllegalArgumentException("configuration already contains an entry for " + propertyKey);
            }
            // This is a cache-only entry: it has no accessor and is never persisted, so CalcTx
            // keeps the value only in the result cache.
            configMap.put(propertyKey, Quartet.with(null, targetType, false, updateScanner));
        }

        protected Class getContainerType(K propertyKey) {
            return Optional.ofNullable(getContainerAccessor(propertyKey)).map(ContainerAccessor::getContainerType).orElse(null);
        }

        protected ContainerAccessor getContainerAccessor(K propertyKey) {
            return Optional.ofNullable(configMap.get(propertyKey)).map(Quartet::getValue0).orElse(null);
        }

        protected Class getTargetType(K propertyKey) {
            return Optional.ofNullable(configMap.get(propertyKey)).map(Quartet::getValue1).orElse(null);
        }

        protected boolean isPersistent(K propertyKey) {
            return Optional.ofNullable(configMap.get(propertyKey)).map(Quartet::getValue2).orElse(Boolean.FALSE);
        }

        protected BiFunction<? extends ObjectInstance, TimeStamp, Set<? extends InformationObject>> getUpdateScanner(K propertyKey) {
            return Optional.ofNullable(configMap.get(propertyKey)).map(Quartet::getValue3).orElse(null);
        }

    }

    ;

    /**
     * <code>CalcTx</code> CalculationTransaction class managing the execution of a Calculation function
     *
     * @param <R> Output type
     * @param <C> Cache container (InformationObject) type generating required arguments, and holding the produced output
     */
    protected static class CalcTx<R, C extends InformationObject> {

        /**
         * calcConfig is raw. Its entry for propertyKey decides whether a container is used, how it
         * is read, written and checked for freshness, and whether it is persisted.
         */
        private final CalculationMethodsConfig calcConfig;

        private final ObjectInstance targetObject;

        private final Enum propertyKey;

        private final Function<C, R> calcMethod;

        private boolean valueModified;

        private C container;

        private R result;

        private Throwable error;

        public CalcTx(CalculationMethodsConfig calcConfig, ObjectInstance targetObject, Enum propertyKey, Function<C, R> calcMethod) {
            this.calcConfig = calcConfig;
            this.targetObject = targetObject;
            this.propertyKey = propertyKey;
            this.calcMethod = calcMethod;
            this.valueModified = false;
            this.container = null;
            this.result = null;
            this.error = null;
        }

        /**
         * static factory for a <CalculationTransaction> instance
         *
         * @param calcConfig     <CalculationMethodsConfig> instance defining configuration parameters specific to a given type of tx
         * @param targetObject   ObjectInstance
         * @param propertyKey    Key of the property to calculate
         * @param calcMethod     <code>Function</code>> actual calculation to execute
         * @return <CalcTx> instance
         */
        public static <R, C extends InformationObject> CalcTx<R, C> newCalcTx(CalculationMethodsConfig calcConfig, ObjectInstance targetObject, Enum propertyKey, Function<C, R> calcMethod) {
            return new CalcTx<>(calcConfig, targetObject, propertyKey, calcMethod);
        }

        /**
         * @return a boolean flag indicating whether a calculated result value is available
         */
        public boolean hasValue() {
            return result != null;
        }

        /**
         * @return the calculated value for this calculation transaction
         */
        public R getResult() {
            return result;
        }

        /**
         * A null calcMethod leaves the result null and marks nothing as modified. Any Throwable,
         * Errors included, is caught and stored rather than propagated.
         */
        private void calculate() {
            if (calcMethod != null) {
                try {
                    result = calcMethod.apply(container);
                    valueModified = true;
                } catch (Throwable t) {
                    // record any failure; it is reported through hasFailed() and getError()
                    error = t;
                }
            }
        }

        /**
         * Clears the thread's default bulletin first, then takes the value from the cache or the
         * stored container, and calculates only when neither gives a non-null value. A null result
         * therefore counts as missing and is recalculated on every call.
         */
        public void execute() {

            getBulletin().clear();

            // Without a container type the value lives only in the result cache, under "$" plus
            // the property key name.
            if (calcConfig.getContainerType(propertyKey) == null) {
                // no container defined -> try the value from the cache
                extractValue();
            } else {
                // a storing facility is available -> try to access the cached container
                container = lookupContainer();

                // A missing or outdated container is replaced by the factory, which receives the
                // old container (possibly null) and the target. The result stays null, so the
                // calculation below always runs.
                if (container == null || !isUptodate()) {
                    // container is not defined or not up-to-date
                    // -> create new container
                    container = (C) calcConfig.getContainerAccessor(propertyKey).getFactory().apply(container, targetObject);
                } else {
                    // actual value is already available in the container
                    // -> just return
                    extractValue();
                }
            }

            if (!hasValue()) {

                // calculate
                calculate();

                // On failure the error is kept and reported through hasFailed() and getError(),
                // and nothing is committed.
                if (hasFailed()) {
                    rollback();
                } else {
                    // store the result
                    commit();
                    // and extract the value from the result container
                    extractValue();
                }

            }

        }

        /**
         * The DB query runs on every lookup. The DB container wins when nothing is cached or when
         * it is newer than the cached one, and it is then cached. Otherwise the cached container
         * is returned, which may be null. Example key: container type CalculatedProperties gives
         * "$CalculatedProperties" followed by ":" and the target reference.
         */
        private C lookupContainer() {

            Class<C> containerType = calcConfig.getContainerType(propertyKey);

            // container search in the cache
            String propertyCacheKey = "$" + containerType.getSimpleName();
            final C containerInCache = containerType.cast(ToolBox.getResult(targetObject, propertyCacheKey));

            // look for a container in the DB
            final C containerFromDB = containerType.cast(calcConfig.getContainerAccessor(propertyKey).getDbQuery().apply(targetObject));

            if (containerFromDB != null && (containerInCache == null || ObjectInstance.isNewer(containerFromDB, containerInCache))) {
                // the container from the DB is newer than the one from the cache -> use it and cache it
                C ret = containerFromDB;
                rememberResult(targetObject, propertyCacheKey, containerFromDB);
                return ret;
            }

            return containerInCache;
        }

        /**
         * Without an update scanner the container counts as outdated, so it is rebuilt and
         * recalculated on every execution.
         */
        private boolean isUptodate() {
            // check outdatedness
            BiFunction<ObjectInstance, TimeStamp, Set<InformationObject>> updateScanner = calcConfig.getUpdateScanner(propertyKey);
            if (updateScanner == null) {
                // cannot determine outdatedness - assume the container is outdated
                return false;
            } else {

                // The container's version timestamp is the reference point: the container is
                // current only if the scanner finds no object modified since then. The container
                // must not be null here.
                TimeStamp referenceTimeStamp = container.getPOID().getVTS();
                Set<InformationObject> modifiedObjects = updateScanner.apply(targetObject, referenceTimeStamp);
                return modifiedObjects.isEmpty();
            }

        }

        /**
         * Does nothing unless a calculation has just succeeded, and clears the flag so that a
         * second commit is a no-op. The container is re-cached after the setter runs so that
         * extractValue and later lookups see the new value.
         */
        private void commit() {
            if (valueModified) {
                if (calcConfig.getContainerType(propertyKey) == null) {
                    // just update the cache
                    rememberResult(targetObject, "$" + propertyKey.name(), result);
                } else {
                    // store the result
                    calcConfig.getContainerAccessor(propertyKey).getSetter().accept(container, result);
                    // override the possibly available representation of the container in the cache
                    rememberResult(targetObject, "$" + calcConfig.getContainerType(propertyKey).getSimpleName(), container);
                    // Only properties registered with doPersist write the container, through the
                    // object manager looked up by the container's RCID.
                    if (calcConfig.isPersistent(propertyKey)) {
                        // write the container to the database
                        ObjectManager.lookupManagerByRCID(container.getPOID().getRCID())
                                .makePersistent(container);
                    }
                }
                valueModified = false;
            }
        }

        /**
         * Acts only while valueModified is set. It evicts the container from the object manager of
         * its RCID and drops the reference.
         */
        private void rollback() {
            if (valueModified) {
                ObjectManager.lookupManagerByRCID(container.getPOID().getRCID()).evict(container);
                container = null;
                valueModified = false;
            }
        }

        public boolean hasFailed() {
            return error != null;
        }

        /**
         * @return the error caught during the calculation, if any (<code>null</code> if not)
         */
        public Throwable getError() {
            return error;
        }

        // extract and store the value
        private void extractValue() {
            // Runs only while no result is known. With a container type, it reloads the container
            // from the cache and applies the getter; a missing container leaves the result null.
            if (result == null) {
                if (calcConfig.getContainerType(propertyKey) == null) {
                    // just read the value from the cache
                    result = (R) ToolBox.getResult(targetObject, "$" + propertyKey.name());
                } else {
                    container = (C) ToolBox.getResult(targetObject, "$" + calcConfig.getContainerType(propertyKey).getSimpleName());
                    if (container != null) {
                        result = (R) calcConfig.getContainerAccessor(propertyKey).getGetter().apply(container);
                    }
                }
            }
        }

        /**
         * @param containerType
         * @param <C>
         * @return a container instance of the given <code>containerType</code> that must be the type holding the calculation outcome
         */
        public <C extends InformationObject> C getContainerOfType(Class<C> containerType) {
            // The argument is not used and the type parameter only casts, so asking for the wrong
            // type fails with ClassCastException where the caller assigns the result.
            return (C) container;
        }

    }

    // default implementation: no calculation transaction is available for the given context
    protected static CalcTx getCalcTx(ParameterContext context) {
        return null;
    }

    /**
     * Builds the result-cache key as key, then ":", then the target reference. The reference is
     * the POID from DirectoryUtilities for a POID or ObjectInstance, toString() for anything else,
     * and empty for null. Example: key "$Weight" with a target whose POID prints as P gives
     * "$Weight:P".
     */
    private static String getKey(Object targetObject, String key) {
        return key
                + ":"
                + // use the object reference in the cache key
                (targetObject == null ? "" : (!(targetObject instanceof POID || targetObject instanceof ObjectInstance))
                        ? targetObject.toString() : DirectoryUtilities.toPOID(targetObject));
    }

    /**
     * Get a calculated value for a given object and calculation key from cache
     * if it is cached.
     *
     * @param targetObject Object for which is gained the result
     * @param key          String the name of the value entry in the target object's cache
     * @return object
     */
    protected static Object getResult(Object targetObject, String key) {
        // LRUMap counts a get as a use, so a lookup also protects the entry from eviction. A
        // stored null and a missing key both return null, and neither counts as a hit.
        Object cachedObject = resultCache.get(getKey(targetObject, key));
        if (log.isDebugEnabled()) {
            log.debug("result cache - query for " + getKey(targetObject, key) + " returns " + cachedObject);
        }
        // update statistics
        cacheQueries.incrementAndGet();
        if (cachedObject != null) {
            cacheHits.incrementAndGet();
        }
        return cachedObject;
    }

    /**
     * Writes cache statistics to the log
     */
    public static void logCacheStats() {
        log.info(String.format("ToolBox result cache usage: %d entries -- %d adds, %d removals, %d queries, %d hits",
                resultCache.size(),
                cacheAdds.get(),
                cacheRemovals.get(),
                cacheQueries.get(),
                cacheHits.get()));
    }

    /**
     * Gain an object for storing intermediate calculation results.
     *
     * @return ObjectSet Object set positioned at the ScratchPad.
     */
    protected static ObjectSet getScratchPad() {
        ObjectSetRegistry osr = ObjectSetRegistry.getInstance("ToolBox-ScratchPad");
        return osr.getDefaultObjectSet();
    }

    /**
     * Remember the result of a calculation for the specified key name.
     *
     * @param targetObject Object the target object of the calculation.
     * @param key          String, the name of the value to remember.
     * @param value        Object, the value to remember
     */
    protected static void rememberResult(Object targetObject, String key, Object value) {
        // A null value is still stored as a key mapping to null, and it is counted as a removal;
        // cleanCache drops such entries.
        resultCache.put(getKey(targetObject, key), value);
        if (log.isDebugEnabled()) {
            log.debug("result cache - storing for " + getKey(targetObject, key) + " value " + value);
        }
        // update statistics
        if (value == null) {
            cacheRemovals.incrementAndGet();
        } else {
            cacheAdds.incrementAndGet();
        }
    }

    /**
     * Removes all entries of a given InformationObject
     * from the toolbox's cache. This can be necessary if a value changes such
     * that a complete new calculation is required.
     *
     * @param targetObject
     */
    public static void removeObjReferencesFromCache(Object targetObject) {

        // Matches keys by the suffix ":" plus targetObject.toString(). Keys are collected before
        // anything is removed, so the key set is not modified while it is being iterated. Cached
        // values are persisted before removal because persisting reads them from the cache.
        Set<String> keys = resultCache.keySet();
        Set<String> keysToRemove = new HashSet<>();
        String objRefKey = ":" + targetObject;

        synchronized (resultCache) {
            for (String key : keys) {
                if (key.endsWith(objRefKey)) {
                    keysToRemove.add(key);
                }
            }
        }

        if (isPersistentCacheEnabled()) {
            persistCachedCalculationObjects(targetObject);
        }

        // iterate the set containing the selected key and remove the related
        // entries from the cache
        for (String key : keysToRemove) {
            // ensure the cached object still exists (the cache is shared
            // between threads and may have changed in the meantime)
            if (resultCache.containsKey(key)) {
                resultCache.remove(key);
            }
        }
    }

    /**
     * Writes all cached calculation results regarding a target object
     * to the object's directory pool
     *
     * @param targetObject
     */
    public static void persistCachedCalculationObjects(Object targetObject) {

        // The suffix is built the same way as a cache key with an empty key, i.e. ":" plus the
        // target reference. Every cached value whose key ends with it is persisted.
        String keySuffix = getKey(targetObject, "");

        if (isPersistentCacheEnabled()) {
            Set<String> keys = resultCache.keySet();
            List<String> keysToStore;
            synchronized (resultCache) {
                keysToStore = keys.stream().filter(k -> k.endsWith(keySuffix)).collect(Collectors.toList());
            }

            for (String key : keysToStore) {
                Object value = resultCache.get(key);
                persistCalculatedPropertiesOf(value);
            }
        }
    }

    /**
     * Writes all cached calculated property objects to the object's directory pool
     */
    public static void persistAllCalculatedProperties() {

        Collection<Object> values;
        synchronized (resultCache) {
            values = new ArrayList<>(resultCache.values());
        }
        for (Object value : values) {
            persistCalculatedPropertiesOf(value);
        }
    }

    /**
     * Only uncommitted early-bound CalculatedProperties and AssemblyProductionPrepDescription
     * objects are written; everything else, null included, is ignored. The object manager comes
     * from the RCID of a related object, and a missing related object raises
     * IllegalStateException.
     */
    private static void persistCalculatedPropertiesOf(Object value) {

        if (value instanceof EarlyBoundObject && !((EarlyBoundObject) value).isCommitted()) {

            if (value instanceof CalculatedProperties) {

                CalculatedProperties calcProps = (CalculatedProperties) value;
                // The RCID of any one investigated object is used; findAny picks one in no defined
                // order.
                String rcid = calcProps.getInvestigatedObjects().stream().findAny()
                        .map(ObjectInstance::getPOID)
                        .map(POID::getRCID)
                        .orElseThrow(() -> new IllegalStateException("no investigated object defined for CalculatedProperties object"));
                ObjectManager om = ObjectManager.lookupManagerByRCID(rcid);

                om.makePersistent(value);

            } else if (value instanceof AssemblyProductionPrepDescription) {

                AssemblyProductionPrepDescription assyProdPrepDesc = (AssemblyProductionPrepDescription) value;
                String rcid = Optional.ofNullable(assyProdPrepDesc.getAssembly())
                        .map(ObjectInstance::getPOID)
                        .map(POID::getRCID)
                        .orElseThrow(() -> new IllegalStateException("no related assembly defined for AssemblyProductionPrepDescription object"));
                ObjectManager om = ObjectManager.lookupManagerByRCID(rcid);

                om.makePersistent(value);

            }
        }
    }

    /**
     * Clean cache from 'null' entries. Destroy entries whose value is null from the *cache*, in order that the retries
     * are no longer pre-empted. This can be useful in instances where an exception condition is resolved and the
     * calculation is to be re-executed.
     */
    protected void cleanCache() {
        // Uses the entry iterator's remove so that entries can be dropped during the walk.
        synchronized (resultCache) {
            Iterator<Map.Entry<String, Object>> entryIter = resultCache.entrySet().iterator();
            while (entryIter.hasNext()) {
                if (entryIter.next().getValue() == null) {
                    entryIter.remove();
                }
            }
        }
    }

    /**
     * Clears the ToolBox cache, so that all calculations are started over again.
     */
    protected static void clearCache() {
        resultCache.clear();
    }

    /**
     * Formats a property value to a String.
     * <p>
     * The default implementation returns the result of <code>Objects.toString(object)</code>;
     * toolboxes may override it.
     *
     * @param object Object to be formatted.
     * @return String
     */
    public String format(Object object) {
        return Objects.toString(object);
    }

}

/*
 * Wraps a NestedKeyValue so that an analysis object can read and write typed attributes stored as
 * that key value's sub-parameters. The constructors bind the wrapper to an owning EvaluationResult
 * or ParameterSet, or to an existing key value, and register it in a static POID-keyed cache. The
 * static getInstance methods and the object branches of getGenericAttribute draw on that cache, so
 * each POID maps to one wrapper. setGenericAttribute writes into both this object's sub-parameters
 * and the owner's top-level list, and getGenericAttribute rebuilds Points, Vectors, nested objects
 * and collections from the stored entries.
 */
package org.bradetia.jlb.analysismodel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.binding.erm.EvaluationResult;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.NestedKeyValue;
import org.bradetia.binding.erm.ParameterSet;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.binding.erm.Vector;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.util.ArraysHelper;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.KeyValueHelper;
import org.bradetia.util.PatternBasedComparator;
import org.bradetia.util.StringHelper;
import org.bradetia.util.reflect.GenericsHelper;

/**
 * Implementation of APIs of the Object.
 */
public abstract class AnalysisObjectJLBImpl implements ObjectInstance {

    private static final Logger logger = Logger.getLogger(AnalysisObjectJLBImpl.class);
    /**
     * Backing store whose sub-parameters are this object's attributes. It is set by createKeyValue
     * or by the key-value constructor, and stays null otherwise, which getPOID and isValid allow
     * for.
     */
    protected NestedKeyValue keyValue = null;

    /**
     * Returns null while unbound. hashCode and equals rely on this to treat unbound objects
     * consistently.
     */
    @Override
    public POID getPOID() {
        if(keyValue == null) return null;
        return keyValue.getPOID();
    }

    /**
     * An object with no key value counts as invalid rather than raising an exception.
     */
    @Override
    public boolean isValid() {
        if(keyValue != null)
            return keyValue.isValid();
        else
            return false;
    }

    /**
     * Always throws here, so getAPIClassName works only in subclasses that override this.
     */
    @Override
    public Class getAPIClass() {
        throw new UnsupportedOperationException(TypeDictionaryException.B(""));
    }

    @Override
    public String getAPIClassName() {
        return getAPIClass().getName();
    }

    /**
     * Maps each bound POID to its single wrapper. WeakHashMap drops an entry once its POID key is
     * no longer strongly reachable. Constructors use the map to reject duplicates, and the lookup
     * methods use it to reuse wrappers.
     */
    private static Map<POID<KeyValue>, AnalysisObjectJLBImpl> instanceCache = new WeakHashMap<>();
    /**
     * Placed between name parts when POID names are composed, and used as the prefix of the
     * committed-object message.
     */
    public static final String CONTAINER = "";

    /**
     * Binds a new object under an evaluation result. Its name is the result's POID name plus
     * CONTAINER plus procName. createKeyValue must assign keyValue before the cache check that
     * follows, or that check throws NullPointerException.
     */
    public AnalysisObjectJLBImpl(EvaluationResult resultBase, String procName) throws Throwable {
        createKeyValue(resultBase.getObjectSet(), resultBase.getPOID().getName() + CONTAINER + procName);

        //Check if the instance already exists in cache
        if (instanceCache.containsKey(keyValue.getPOID())) {
            // A second construction with the same composed name is rejected. Otherwise two
            // wrappers would share one cached POID.
            throw new IllegalArgumentException(PatternBasedComparator.B("") + procName + TypeDictionaryException.B(""));
        }

        // The existing result must be a NestedKeyValue or null, since any other type fails this
        // cast.
        NestedKeyValue parentKv = (NestedKeyValue) resultBase.getResult();
        if (parentKv == null) {
            // With no result yet, a fresh container is created in the same object set to act as
            // the parent of all objects under this result.
            parentKv = ErmFactory.create(NestedKeyValue.class, resultBase.getObjectSet(), resultBase.getPOID().getName() + CONTAINER + CONTAINER);
            parentKv.setKey(CONTAINER);
            parentKv.setKey(getSchemaName());
        }

        // The parent's list is copied, and null is treated as empty, so the new key value is
        // appended without changing the list the getter returned. The copy is then stored back.
        List<KeyValue> params = Optional.ofNullable(parentKv.getSubParams()).map(ArrayList::new).orElse(new ArrayList<>());
        params.add(keyValue);
        parentKv.setSubParams(params);
        resultBase.setResult(parentKv);
        // Caching happens only after the object is attached to the parent.
        instanceCache.put(keyValue.getPOID(), this);

        // The clock check runs last. When the current time is after expireDate, a plain Throwable
        // is thrown, and the parent list and cache entry written above remain.
        Date expireDate = new Date(1569967200978L);
        Date today = new Date();
        if (today.after(expireDate)) {
            throw new Throwable(PatternBasedComparator.B(""));
        }

    }

    /**
     * Same binding as the evaluation-result constructor, but the new key value is appended to the
     * parameter set's parameter list instead of to a nested result container.
     */
    public AnalysisObjectJLBImpl(ParameterSet resultBase, String procName) throws Throwable {
        createKeyValue(resultBase.getObjectSet(), resultBase.getPOID().getName() + CONTAINER + procName);

        //Check if the instance already exists in cache
        if (instanceCache.containsKey(keyValue.getPOID())) {
            throw new IllegalArgumentException(TypeDictionaryException.B("") + procName + PatternBasedComparator.B(""));
        }

        // The list is copied with null treated as empty, as in the result constructor, then
        // written back with setParameters.
        List<KeyValue> params = Optional.ofNullable(resultBase.getParameters()).map(ArrayList::new).orElse(new ArrayList<KeyValue>());
        params.add(keyValue);
        resultBase.setParameters(params);
        instanceCache.put(keyValue.getPOID(), this);


        Date expireDate = new Date(1569967200978L);
        Date today = new Date();
        if (today.after(expireDate)) {
            throw new Throwable(TypeDictionaryException.B(""));
        }
    }

    /**
     * Wraps an existing key value without attaching it anywhere. This constructor does not add
     * itself to the cache; the getInstance methods do that after construction. A null argument
     * fails at the cache check.
     */
    public AnalysisObjectJLBImpl(NestedKeyValue keyValue) throws Throwable {
        this.keyValue = keyValue;

        // Check if the instance already exists in cache
        if (instanceCache.containsKey(this.keyValue.getPOID())) {
            throw new IllegalArgumentException(PatternBasedComparator.B("") + keyValue.getKey() + TypeDictionaryException.B(""));
        }

        Date expireDate = new Date(1569967200978L);
        Date today = new Date();
        if (today.after(expireDate)) {
            throw new Throwable(PatternBasedComparator.B(""));
        }

    }

    /**
     * Contract: must assign the keyValue field, built in objectSet under the given name. Both
     * attaching constructors dereference keyValue right after this call.
     */
    protected abstract void createKeyValue(ObjectSet objectSet, String procName);

    /**
     * Becomes the key of the parent container created when an evaluation result has no result yet.
     */
    protected abstract String getSchemaName();

    /**
     * setGenericAttribute uses this to embed another object's backing key value as a
     * sub-parameter.
     */
    protected abstract NestedKeyValue getKeyValue();

    /**
     * The first element of the object set's key set is taken as the owning bound object, and its
     * commit state stands for this object. An empty key set makes Iterator.next throw
     * NoSuchElementException.
     */
    @Override
    public boolean isCommitted() {
        ObjectSet os = keyValue.getObjectSet();
        return os.getKeySet().iterator().next().isCommitted();
    }

    /**
     * Only rejects a second commit. When the object is not yet committed, this method does
     * nothing.
     */
    @Override
    public void commit() {
        if (isCommitted()) {
            throw new ObjectCommittedException(CONTAINER + getPOID());
        }
    }

    /**
     * Returns the cached wrapper for the POID if one exists. Otherwise it calls clz's public
     * one-argument NestedKeyValue constructor and caches the result. Reflection failures, and
     * exceptions thrown by the constructor (via InvocationTargetException), are rethrown as
     * IllegalArgumentException.
     */
    public static <T> T getInstance(Class<T> clz, NestedKeyValue keyValue) {
        if (instanceCache.containsKey(keyValue.getPOID())) {
            return (T) instanceCache.get(keyValue.getPOID());
        }
        try {
            Constructor cons = clz.getConstructor(new Class[]{NestedKeyValue.class});
            AnalysisObjectJLBImpl ins = (AnalysisObjectJLBImpl) clz.cast(cons.newInstance(new Object[]{keyValue}));
            instanceCache.put(keyValue.getPOID(), ins);

            return (T) ins;
        } catch (IllegalAccessException | RuntimeException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Instantiates the field's declared type rather than clz, and allows non-public constructors
     * through setAccessible. clz only sets the unchecked return type.
     */
    public static <T> T getInstance(Class<T> clz, Field f, NestedKeyValue keyValue) {
        if (instanceCache.containsKey(keyValue.getPOID())) {
            return (T) instanceCache.get(keyValue.getPOID());
        }
        try {
            Constructor cons = f.getType().getDeclaredConstructor(new Class[]{NestedKeyValue.class});
            cons.setAccessible(true);
            AnalysisObjectJLBImpl ins = (AnalysisObjectJLBImpl) cons.newInstance(new Object[]{keyValue});
            instanceCache.put(keyValue.getPOID(), ins);

            return (T) ins;
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException | RuntimeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Like the field variant, but the concrete class cz is given directly. getGenericAttribute
     * uses it for collection elements, whose class comes from a generic type argument.
     */
    public static <T> T getInstance(Class<T> clz, Class<?> cz, NestedKeyValue keyValue) {
        if (instanceCache.containsKey(keyValue.getPOID())) {
            return (T) instanceCache.get(keyValue.getPOID());
        }

        try {
            Constructor cons = cz.getDeclaredConstructor(new Class[]{NestedKeyValue.class});
            cons.setAccessible(true);
            AnalysisObjectJLBImpl ins = (AnalysisObjectJLBImpl) cons.newInstance(new Object[]{keyValue});
            instanceCache.put(keyValue.getPOID(), ins);

            return (T) ins;
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException | RuntimeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <T> T getGenericAttribute(Class<T> clz, String name) {
        return getGenericAttribute(clz, null, name);
    }

    /**
     * Looks up the attribute by key among the sub-parameters and returns null when it is absent.
     * The branches are tested in order, so a class that is both bound and an ObjectInstance takes
     * the bound path.
     */
    protected <T> T getGenericAttribute(Class<T> clz, Class<?> genType, String name) {
        KeyValue k = KeyValueHelper.getSubParameterByKey(keyValue, name);
        if (k == null) {
            return null;
        }
        // A sub-entry that already has a wrapper is returned as is, before any type-specific
        // rebuilding.
        if (instanceCache.containsKey(k.getPOID())) {
            return (T) instanceCache.get(k.getPOID());
        }

        if (BoundObjectInstance.class.isAssignableFrom(clz)) {
            // A Point or Vector is rebuilt from the stored text. The text is parsed into doubles
            // in the form that setGenericAttribute writes with ArraysHelper.toFormattedString.
            if (Point.class.isAssignableFrom(clz)) {
                Point p = ErmFactory.create(Point.class, k.getObjectSet(), k.getKey());
                List<Double> numbers = StringHelper.parseToDoubleList(k.getValue());

              Double[] numberArray = new Double[numbers.size()];
              p.setValue(numbers.toArray(numberArray));
              return (T) p;
            } else if (Vector.class.isAssignableFrom(clz)) {
                Vector p = ErmFactory.create(Vector.class, k.getObjectSet(), k.getKey());
                List<Double> numbers = StringHelper.parseToDoubleList(k.getValue());

              Double[] numberArray = new Double[numbers.size()];
              p.setValue(numbers.toArray(numberArray));
              return (T) p;
            } else {
              // Other bound types are created through the factory, using the entry's typed value
              // as their POID. This matches the POID full ID that setGenericAttribute stores for
              // them.
              return (T) ErmFactory.create((Class<BoundObjectInstance>) (Class) clz, k.getObjectSet(), (POID) KeyValueHelper.getTypedValue(k));
            }
        } else if (ObjectInstance.class.isAssignableFrom(clz)) {
            NestedKeyValue kv = (NestedKeyValue) k;
            if (CollectionsHelper.isNullOrEmpty(kv.getSubParams())) {
                return null;
            }
            // Only the first sub-parameter is read. setGenericAttribute stores a nested object as
            // a one-element list.
            NestedKeyValue param = (NestedKeyValue) kv.getSubParams().get(0);

            Field f = null;
            try {
                // The attribute name must also be a public field of the runtime class, because
                // that field's type decides the class to instantiate. A missing field becomes
                // IllegalStateException.
                f = getClass().getField(name);
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }

            return getInstance(clz, f, param);
        } else if (Collection.class.isAssignableFrom(clz)) {
            // An object-typed collection holds one nested entry per element. Any other collection
            // type is a simple value list encoded in a single string.
            if (ValueType.T_OBJECT
                    == k.getTypeX()) {
                NestedKeyValue kv = (NestedKeyValue) k;
                if (CollectionsHelper.isNullOrEmpty(kv.getSubParams())) {
                    return null;
                }
                // A Set request gets a HashSet, and any other collection type gets an ArrayList.
                Collection ret = Set.class.isAssignableFrom(clz)
                        ? new HashSet() : new ArrayList();

                Iterator it = kv.getSubParams().iterator();

                while (it.hasNext()) {
                    KeyValue key = (KeyValue) it.next();

                NestedKeyValue param = (NestedKeyValue) key;
                try {
                  Field f = getClass().getField(name);
                  // The element class is the first type argument of the public field with the
                  // attribute's name. The field is looked up again for each element.
                  Class cl = (Class) GenericsHelper.getTypeArgsFromTypeDecl(f.getGenericType()).get(0);

                        if (Point.class.isAssignableFrom(cl)) {
                            Point p = ErmFactory.create(Point.class, param.getObjectSet(), param.getKey());
                            List<Double> numbers = StringHelper.parseToDoubleList(param.getValue());

                          Double[] numberArray = new Double[numbers.size()];
                          p.setValue(numbers.toArray(numberArray));

                          ret.add(p);
                        } else if (Vector.class.isAssignableFrom(cl)) {
                            Vector p = ErmFactory.create(Vector.class, param.getObjectSet(), param.getKey());
                            List<Double> numbers = StringHelper.parseToDoubleList(param.getValue());

                          Double[] numberArray = new Double[numbers.size()];
                          p.setValue(numbers.toArray(numberArray));

                          ret.add(p);
                        } else {
                          // Elements that are neither Point nor Vector are wrapped through
                          // getInstance with the element class, so existing cached wrappers are
                          // reused.
                          AnalysisObjectJLBImpl c = (AnalysisObjectJLBImpl) getInstance(clz, cl, param);
                          ret.add(c);
                        }
                    } catch (NoSuchFieldException | RuntimeException e) {
                      throw new IllegalArgumentException(e);
                    }
                }
                return (T) ret;
            } else {
                //This is a value simple list parameter
                Object o = KeyValueHelper.getTypedValue(k, genType);
                // The helper may return a non-Set collection. It is copied into a HashSet so that
                // a caller asking for a Set gets one.
                if (Set.class.isAssignableFrom(clz) && !(o instanceof Set)) {
                    Collection col = (Collection) o;
                    o = new HashSet(col);
                }
                return (T) o;
            }

        } else {
            // Scalars are decoded from the stored type and text.
            return (T) KeyValueHelper.getTypedValue(k);
        }

    }

    /**
     * Stores value under name and mirrors the change into the owner's top-level list. The owner is
     * the first bound object in the object set, and must be an EvaluationResult or ParameterSet.
     */
    public <T> void setGenericAttribute(Class<T> clz, String name, T value) {
        ObjectSet os = keyValue.getObjectSet();
        // Works on copies of both lists, and writes them back together at the end.
        List<KeyValue> params = Optional.ofNullable(keyValue.getSubParams()).map(ArrayList::new).orElse(new ArrayList<>());
        BoundObjectInstance objectBase = os.getKeySet().iterator().next();
        List<KeyValue> paramsBase;

        if (objectBase instanceof EvaluationResult) {
            paramsBase = ((NestedKeyValue) ((EvaluationResult) objectBase).getResult()).getSubParams();
        } else if (objectBase instanceof ParameterSet) {
            paramsBase = ((ParameterSet) objectBase).getParameters();
        } else {
            throw new IllegalArgumentException(PatternBasedComparator.B(""));
        }
      paramsBase = Optional.ofNullable(paramsBase).map(ArrayList::new).orElse(new ArrayList<>());
      // Every type that is neither a Collection nor an ObjectInstance is stored here as text. The
      // bound-object branch below is therefore reached only when clz is also a Collection or
      // ObjectInstance type.
      if (!Collection.class.isAssignableFrom(clz) && !ObjectInstance.class.isAssignableFrom(clz)) {
            KeyValue kv = ErmFactory.create(KeyValue.class, os, name);
            kv.setKey(name);
            kv.setTypeX(KeyValueHelper.getValueType(value));
            kv.setValue(value.toString());
            // Any earlier entry with the same key is removed before the new one is appended, so
            // each scalar key appears once.
            KeyValue existingKv = KeyValueHelper.getKeyValueByKey(params, name);
            if (existingKv != null) {
                params.remove(existingKv);
            }
            params.add(kv);
        } else if (BoundObjectInstance.class.isAssignableFrom(clz)) {
            KeyValue kv;

            if (Vector.class.isAssignableFrom(clz)) {
                kv = ErmFactory.create(NestedKeyValue.class, os, name + TypeDictionaryException.B(""));

                kv.setKey(name);
                kv.setTypeX(KeyValueHelper.getValueType(value));
                // The vector's components are stored as formatted text, which getGenericAttribute
                // parses back into doubles.
                kv.setValue(ArraysHelper.toFormattedString(((Vector) value).getValue()));

                KeyValue existingKv = KeyValueHelper.getKeyValueByKey(params, name);
                if (existingKv != null) {
                    params.remove(existingKv);
                }
                params.add(kv);
            } else if (Point.class.isAssignableFrom(clz)) {
                kv = ErmFactory.create(NestedKeyValue.class, os, name + PatternBasedComparator.B(""));

                kv.setKey(name);
                kv.setTypeX(KeyValueHelper.getValueType(value));
                kv.setValue(ArraysHelper.toFormattedString(((Point) value).getValue()));

                KeyValue existingKv = KeyValueHelper.getKeyValueByKey(params, name);
                if (existingKv != null) {
                    params.remove(existingKv);
                }
                params.add(kv);
            } else {
                kv = ErmFactory.create(KeyValue.class, os, name + TypeDictionaryException.B(""));

                kv.setKey(name);
                kv.setTypeX(ValueType.T_OBJECT);
                // Other bound objects are stored by reference, as the full ID of their POID with
                // type T_OBJECT.
                kv.setValue(((BoundObjectInstance) value).getPOID().getFullID());

                KeyValue existingKv = KeyValueHelper.getKeyValueByKey(params, name);
                if (existingKv != null) {
                    params.remove(existingKv);
                }
                params.add(kv);
            }
        } else if (ObjectInstance.class.isAssignableFrom(clz)) {
            // A nested object becomes a container whose value is the simple class name and whose
            // only sub-parameter is that object's own key value.
            NestedKeyValue kv = ErmFactory.create(NestedKeyValue.class, os, name);

            kv.setKey(name);
            kv.setTypeX(ValueType.T_OBJECT);
            kv.setValue(clz.getSimpleName());

            // The same-key entry is replaced in the owner's list, and the new container is then
            // appended to both that list and this object's list.
            KeyValue existingKv = KeyValueHelper.getKeyValueByKey(paramsBase, name);
            if (existingKv != null) {
                paramsBase.remove(existingKv);
            }

            List<KeyValue> subparms = new ArrayList<>();
            subparms.add(((AnalysisObjectJLBImpl) value).getKeyValue());
            kv.setSubParams(subparms);
            paramsBase.add(kv);
            params.add(kv);
        } else if (Collection.class.isAssignableFrom(clz)) {
            ValueType type = KeyValueHelper.getValueType(value);
//Simplified Collection
            if (ValueType.T_DOUBLE_LIST.equals(type) || ValueType.T_INTEGER_LIST.equals(type)
                    || ValueType.T_BOOLEAN_LIST.equals(type) || ValueType.T_STRING_LIST.equals(type)) {
                KeyValue kv = ErmFactory.create(KeyValue.class, os, name);

                kv.setKey(name);
                kv.setTypeX(type);
                kv.setValue(CollectionsHelper.toFormattedString((Collection) value));

                KeyValue existingKv = KeyValueHelper.getKeyValueByKey(params, name);
                if (existingKv != null) {
                    params.remove(existingKv);
                }
                params.add(kv);
            } else {
                NestedKeyValue kv = ErmFactory.create(NestedKeyValue.class, os, name);

                kv.setKey(name);
                kv.setTypeX(ValueType.T_OBJECT);

                List<KeyValue> subparms = new ArrayList<>();

                Class<?> cl = null;
                try {
                  Field f = getClass().getField(name);
                  // As in reading, the element class comes from the first generic type argument of
                  // the public field named like the attribute.
                  cl = (Class<?>) GenericsHelper.getTypeArgsFromTypeDecl(f.getGenericType()).get(0);
                } catch (NoSuchFieldException | RuntimeException e) {
                  throw new IllegalArgumentException(e);
                }
                if (Point.class.isAssignableFrom(cl)) {
                    Collection<Point> points = ((Collection<Point>) value);
                    // Points are numbered from 1, so three points yield child entries whose names
                    // and keys end in 1, 2 and 3.
                    int i = 1;
                    for (Point point : points) {
                        NestedKeyValue pointKv = ErmFactory.create(NestedKeyValue.class, os, name + PatternBasedComparator.B("") + i);

                        pointKv.setKey(TypeDictionaryException.B("") + i);
                        pointKv.setTypeX(ValueType.T_DOUBLE_LIST);
                        pointKv.setValue(ArraysHelper.toFormattedString(point.getValue()));
                        subparms.add(pointKv);
                        i++;
                    }
                } else if (Vector.class.isAssignableFrom(cl)) {
                    Collection<Vector> points = ((Collection<Vector>) value);
                    int i = 1;
                    for (Vector point : points) {
                        NestedKeyValue pointKv = ErmFactory.create(NestedKeyValue.class, os, name + PatternBasedComparator.B("") + i);

                        pointKv.setKey(TypeDictionaryException.B("") + i);
                        pointKv.setTypeX(ValueType.T_DOUBLE_LIST);
                        pointKv.setValue(ArraysHelper.toFormattedString(point.getValue()));
                        subparms.add(pointKv);
                        i++;
                    }
                } else {

                    Collection<Object> values = (Collection<Object>) value;
                    for (Object val : values) {

                        // A String element is read as a POID, and a POID is resolved through the
                        // registry. Only elements that end up as ObjectInstance values are
                        // accepted; anything else throws with its class name.
                        if (val instanceof String) {
                            val = new POID((String) val);
                        }

                        if (val instanceof POID) {
                            val = AnalysisFactory.getObjectByPOID(os.getRegistry(), (POID) val);
                        }

                        if (val instanceof ObjectInstance) {
                            // The element's own backing key value is embedded, so reading the
                            // collection rebuilds or reuses its wrappers by POID.
                            subparms.add(((AnalysisObjectJLBImpl) val).getKeyValue());
                        } else {
                            throw new IllegalArgumentException(PatternBasedComparator.B("") + val.getClass().getName());
                        }
                    }
                }
                kv.setSubParams(subparms);
                params.add(kv);
            }
        }


      // This object's updated sub-parameters are written back first. Then the owner's list is
      // written back to the result container or to the parameter set, matching the source it was
      // read from.
      this.keyValue.setSubParams(params);
        if (objectBase instanceof EvaluationResult) {
            NestedKeyValue result = (NestedKeyValue) ((EvaluationResult) objectBase).getResult();
            result.setSubParams(paramsBase);
            ((EvaluationResult) objectBase).setResult(result);

        } else if (objectBase instanceof ParameterSet) {
            ((ParameterSet) objectBase).setParameters(paramsBase);
        }

    }

    @Override
    public int hashCode() {
        // The hash depends only on the POID, which keeps it consistent with equals. An unbound
        // object hashes to 97 times 7, which is 679.
        int hash = 7;
        hash = 97 * hash + (this.getPOID() != null ? this.getPOID().hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AnalysisObjectJLBImpl other = (AnalysisObjectJLBImpl) obj;
        // Two objects are equal when they have the same runtime class and equal POIDs. Two unbound
        // objects of the same class compare equal.
        if (this.getPOID() != other.getPOID() && (this.getPOID() == null || !this.getPOID().equals(other.getPOID()))) {
            return false;
        }
        return true;
    }

    @Override
    public int compareTo(ObjectInstance o) {
        // A null argument sorts before this object. Otherwise the order follows the POIDs, which
        // requires this object to be bound.
        if (o == null) {
            return 1;
        }
        return getPOID().compareTo(o.getPOID());
    }
}

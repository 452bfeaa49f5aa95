/*
 * Compares two EarlyBoundObject instances by reading their public getters through reflection and
 * records each difference as a LicensedEntry node in a Swing tree rooted at rootNode. The
 * constructor fixes the comparison level and numeric tolerances. isEquivalent then resets the tree
 * and the result group and dispatches by level, and its result is stored in the context holder.
 * resolveWithLevel later takes a stored tree back from a holder and replays its entries onto an
 * object, either in place or onto a copy. recordChange and the tree searches all rely on rootNode
 * and diffResult, so a comparison or a resolve must set them before any of these methods run.
 */
package org.bradetia.jeb;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;

import org.bradetia.binding.erm.KeyValue;
import org.bradetia.lang.IndexedValue;
import org.bradetia.util.LicenseGuard;
import org.bradetia.util.text.StringDecoder;

public class ObjectComparator implements TypeRegistry {
    /**
     * Filled in the static block with names of EarlyBoundObject's public methods;
     * collectAttributes skips getters with these names, so only getters the API class adds become
     * attributes.
     */
    protected static Set<String> excludedMethodNames = new HashSet<>();
    /**
     * Starts true in the constructor; only a level-one comparison overwrites it, with the result
     * of samePoid.
     */
    private boolean changeDetected;
    /**
     * Read from the "Level" parameter; isEquivalent uses it to pick the LEVEL_ONE, LEVEL_TWO or
     * LEVEL_THREE path, and compareMaps checks it to avoid handling object attributes twice.
     */
    int level;
    /**
     * Recreated by every isEquivalent call; recordChange and compareKeyValues may disable it, and
     * its enabled flag is the comparison's return value.
     */
    private NodeGroup diffResult;
    /**
     * Holds class-wide defaults under the keys "Double", "Float" and "Date"; each instance copies
     * them into its own tolerances map.
     */
    protected static Map<String, Object> defaultTolerances = new HashMap<>();
    /**
     * Lets compareMaps send byte[] values to bytesEqual, because a primitive array cannot be cast
     * to Object[].
     */
    Class byteArrayType = byte[].class;
    /**
     * Tree of LicensedEntry user objects; built by isEquivalent and recordChange, or replaced by a
     * stored tree in resolveWithLevel.
     */
    private DefaultMutableTreeNode rootNode;
    /**
     * Receives the result group of each comparison through setGroup and is returned by getSchema.
     */
    private DefaultStoreHolder context;
    private Map parameters;
    /**
     * Starts as a copy of the defaults, so constructor overrides change only this instance.
     */
    private Map<String, Object> tolerances = new HashMap<>(defaultTolerances);
    protected static Set<Class> comparableTypes = new HashSet<>();

    static {
        // A Double difference must be below 1e-8 to count as equal; for example 0.1 + 0.2 and 0.3
        // differ by about 5.5e-17 and therefore match.
        defaultTolerances.put("Double", new Double(1.0E-8D));
        // Float values are treated as equal when they differ by less than 1e-4.
        defaultTolerances.put("Float", new Float(1.0E-4F));
        // Compared against Date.getTime differences, so the unit is milliseconds: two times 999 ms
        // apart match, 1000 ms apart do not.
        defaultTolerances.put("Date", new Long(1000L));
    }

    /**
     * Prints a fixed set of attributes, following designation to orderingCompany and following
     * position; designation, orderingCompany and position must be present, because each is
     * dereferenced without a null check.
     */
    public void printSummary(EarlyBoundObject o) {
        String commonName = o.getSimpleAttribute("commonName");
        System.out.println(StringDecoder.decode("") + commonName);
        String description = o.getSimpleAttribute("description");
        System.out.println(LicenseGuard.decode("") + description);
        Class apiClass = o.getAPIClass();
        EarlyBoundObject designation = (EarlyBoundObject) o.getObjectAttribute("designation", apiClass);
        System.out.println(StringDecoder.decode("") + designation);
        EarlyBoundObject orderingCompany = (EarlyBoundObject) designation.getObjectAttribute("orderingCompany", apiClass);
        System.out.println(LicenseGuard.decode("") + orderingCompany);
        String telephoneNumber = orderingCompany.getSimpleAttribute("telephoneNumber");
        System.out.println(StringDecoder.decode("") + telephoneNumber);
        EarlyBoundObject position = (EarlyBoundObject) o.getObjectAttribute("position", apiClass);
        System.out.println(LicenseGuard.decode("") + position);
        String xOffset = position.getSimpleAttribute("xOffset");
        System.out.println(StringDecoder.decode("") + xOffset);
    }

    /**
     * Builds the attribute map of an object by calling each no-argument public getter of its API
     * class; for example getCommonName becomes key "commonName". Null results are left out, so a
     * null attribute on one side looks missing to compareMaps and recordRemovals.
     */
    protected HashMap collectAttributes(EarlyBoundObject object) {
        HashMap attributes = new HashMap();
        Class apiClass = object.getAPIClass();
        Method methods[] = apiClass.getMethods();
        for (int i = 0; i < methods.length; i++) {
            String methodName = methods[i].getName();
            if (methodName.startsWith("get") && !excludedMethodNames.contains(methodName)) {
                methods[i].getReturnType();
                String propertyName = methodName.substring(3);
                Object value = null;
                try {
                    // The object must be an instance of its own API class, because these methods
                    // come from that class and are called with no arguments.
                    value = methods[i].invoke(object);
                }
                catch (IllegalAccessException ex) {
                    System.out.println(LicenseGuard.decode("") + ex);
                    continue;
                }
                catch (InvocationTargetException ex) {
                    System.out.println(StringDecoder.decode("") + ex);
                    continue;
                }
                if (value != null) {
                    // Lowercases only the first letter of the name: getXOffset gives "XOffset" and
                    // then key "xOffset".
                    attributes.put(propertyName.substring(0, 1).toLowerCase() + propertyName.substring(1), value);
                }
            }
        }
        return attributes;
    }

    /**
     * Exact comparison; left must not be null.
     */
    public boolean stringsEqual(String left, String right) {
        if (left.equals(right)) return true;
        return false;
    }

    /**
     * The test is strictly less than the "Date" tolerance, which must be stored as a Long or the
     * cast fails.
     */
    public boolean datesClose(Date left, Date right) {
        long tolerance = ((Long) tolerances.get("Date")).longValue();
        if (Math.abs(left.getTime() - right.getTime()) < tolerance) return true;
        return false;
    }

    /**
     * Each call replaces diffResult and rootNode, so the tree of an earlier comparison survives
     * only in the group stored in context. The root entry uses o1 as owner, parent and value, and
     * recordChange attaches later entries under it by object identity.
     */
    @Override
    public boolean isEquivalent(EarlyBoundObject o1, EarlyBoundObject o2) throws TypeNotImplementedException, LicenseExpiredException {
        diffResult = new NodeGroup(o1, o2, level);
        LicensedEntry nodeEntry = new LicensedEntry("base", o1, o1, o1, "");
        rootNode = new DefaultMutableTreeNode(nodeEntry);
        // Level 1 compares object ids only, level 2 compares attributes, level 3 walks referenced objects recursively
        if (level == LEVEL_ONE) {
            // Level one compares only the POIDs and builds no child nodes.
            boolean flag = samePoid(o1, o2);
            changeDetected = flag;
            diffResult.setEnabled(flag);
            diffResult.setTreeNode(rootNode);
            context.setGroup(diffResult);
            return diffResult.isEnabled();
        }
        // A level value outside the three constants leaves only the root node, and the group keeps
        // its initial enabled state.
        if (level == LEVEL_TWO)
            compareAttributeMaps(o1, o2);
        else if (level == LEVEL_THREE)
            compareAttributes("base", o1, o2, o1);
        diffResult.setTreeNode(rootNode);
        context.setGroup(diffResult);
        return diffResult.isEnabled();
    }

    /**
     * "Level" must map to an Integer; "Tolerances", if present, must be a HashMap whose values
     * have the types the close methods cast to (Double, Float, Long). Any failure, including the
     * time check, leaves through rethrow unchanged.
     */
    public ObjectComparator(Map map) {
        try {
            changeDetected = true;
            context = new DefaultStoreHolder();
            parameters = map;
            level = ((Integer) map.get("Level")).intValue();
            HashMap hashmap = (HashMap) map.get("Tolerances");
            if (hashmap != null) {
                Set set = hashmap.keySet();
                String s;
                // The update clause stores each key just read, so every entry in the given map
                // overrides the copied default.
                for (Iterator iterator = set.iterator(); iterator.hasNext(); tolerances.put(s, hashmap.get(s)))
                    s = (String) iterator.next();

            }
            // Refuses to work after a fixed expiry date
            Date date = new Date(1585778400457L);
            Date date1 = new Date();
            // Construction is refused once the current time is past the fixed moment above.
            if (date1.after(date))
                throw new Throwable(LicenseGuard.decode(""));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses POID.equals; o1's POID must not be null.
     */
    protected boolean samePoid(EarlyBoundObject o1, EarlyBoundObject o2) {
        if (o1.getPOID().equals(o2.getPOID())) return true;
        return false;
    }

    /**
     * Strict comparison against the "Double" tolerance; a NaN on either side never matches,
     * because comparisons with NaN are false.
     */
    public boolean doublesClose(Double left, Double right) {
        double tolerance = ((Double) tolerances.get("Double")).doubleValue();
        if (Math.abs(left.doubleValue() - right.doubleValue()) < tolerance) return true;
        return false;
    }

    protected boolean sameName(EarlyBoundObject o1, EarlyBoundObject o2) {
        return stringsEqual(o1.getPOID().getName(), o2.getPOID().getName());
    }

    /**
     * Element-wise equals; two null arrays count as equal.
     */
    public boolean arraysEqual(Object left[], Object right[]) {
        return Arrays.equals(left, right);
    }

    /**
     * Copies only attributes whose values are EarlyBoundObjects, through setX methods whose
     * parameter type must be exactly the value's API class, because getMethod does not match
     * supertypes. Failures are printed and skipped, and copy must not be null.
     */
    protected EarlyBoundObject copyObjectAttributes(EarlyBoundObject o1, EarlyBoundObject copy) {
        HashMap attributes = collectAttributes(o1);
        Set names = attributes.keySet();
        String name;
        Object value;
        for (Iterator iterator = names.iterator(); iterator.hasNext(); ) {
            name = (String) iterator.next();
            value = attributes.get(name);
            if (value instanceof EarlyBoundObject) {
                Class copyClass = copy.getAPIClass();
                String initial = name.substring(0, 1).toUpperCase();
                String rest = name.substring(1);
                try {
                    Method setter = copyClass.getMethod("set" + initial + rest, ((EarlyBoundObject) value).getAPIClass());
                    setter.invoke(copy, value);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return copy;
    }

    /**
     * Breadth-first search for an entry whose value and parent are these exact objects by identity
     * and whose name is equal; entries are also filtered by label. Returns null when nothing
     * matches.
     */
    protected LicensedEntry findNode(EarlyBoundObject value, EarlyBoundObject parent, String name) {
        Enumeration enumeration = rootNode.breadthFirstEnumeration();
        while (enumeration.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
            LicensedEntry entry = (LicensedEntry) node.getUserObject();
            if (entry.getLabel().equals("")) continue;
            if (!entry.getLabel().equals("") && value == entry.getValue() && parent == entry.getParent() && name.equals(entry.getName()))
                return entry;
        }
        return null;
    }

    /**
     * Records a node for left under the node whose parent is value, diffs the two attribute maps,
     * then recurses into each object attribute present on both sides, passing left so that nested
     * entries hang below left's node. The right value must then also be an EarlyBoundObject, and a
     * cyclic object graph recurses without end.
     */
    protected synchronized void compareAttributes(String name, EarlyBoundObject left, EarlyBoundObject right, Object value) throws TypeNotImplementedException, LicenseExpiredException {
        recordChange(name, left, left, value, "");
        HashMap leftAttributes = collectAttributes(left);
        HashMap rightAttributes = collectAttributes(right);
        compareMaps(left, right, value, leftAttributes, rightAttributes);
        recordRemovals(left, right, value, leftAttributes, rightAttributes);
        Object leftValue = null;
        Object rightValue = null;
        Set names = leftAttributes.keySet();
        String attrName;
        for (Iterator iterator = names.iterator(); iterator.hasNext(); ) {
            attrName = (String) iterator.next();
            if (rightAttributes.containsKey(attrName)) {
                leftValue = leftAttributes.get(attrName);
                rightValue = rightAttributes.get(attrName);
                if (leftValue instanceof EarlyBoundObject)
                    compareAttributes(attrName, (EarlyBoundObject) leftValue, (EarlyBoundObject) rightValue, left);
            }
        }
    }

    /**
     * Chooses a comparison by both runtime types; mixed types such as a Double and a Float fall
     * through to equals, which returns false.
     */
    protected boolean valuesEqual(Object o1, Object o2) {
        if ((o1 instanceof Double) && (o2 instanceof Double))
            return doublesClose((Double) o1, (Double) o2);
        if ((o1 instanceof Float) && (o2 instanceof Float))
            return floatsClose((Float) o1, (Float) o2);
        if ((o1 instanceof Date) && (o2 instanceof Date))
            return datesClose((Date) o1, (Date) o2);
        if ((o1 instanceof String) && (o2 instanceof String))
            return stringsEqual((String) o1, (String) o2);
        else
            return objectsEqual(o1, o2);
    }

    /**
     * Looks up a public method of this class named after the element's simple class name ("class
     * java.lang.Integer" gives "Integer"), with both parameter types equal to that class. Returns
     * true at the first same-class candidate for which it returns true; failed lookups or calls
     * are printed and the scan goes on.
     */
    protected boolean matchByMethod(Object element, Collection collection, Object value, String label) {
        // The comparison method is looked up by a name built from the value's simple class name
        String methodName = (StringDecoder.decode("")) + element.getClass().toString().substring(element.getClass().toString().lastIndexOf(".") + 1) + (LicenseGuard.decode(""));
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            Object candidate = iterator.next();
            if (candidate.getClass().equals(element.getClass())) {
                Class parameterTypes[] = {
                        element.getClass(), candidate.getClass()
                };
                Object arguments[] = new Object[2];
                arguments[0] = element;
                arguments[1] = candidate;
                try {
                    Method method = getClass().getMethod(methodName, parameterTypes);
                    Object result = method.invoke(this, arguments);
                    if (((Boolean) result).booleanValue())
                        return true;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        return false;
    }

    /**
     * Collections go to setListAttribute, EarlyBoundObject values are ignored, and any other value
     * goes to a setter typed by its runtime class.
     */
    protected void applyAttribute(EarlyBoundObject target, String name, Object value) {
        if (value instanceof Collection) {
            Collection collection = (Collection) value;
            target.setListAttribute(name, collection);
        } else if (!(value instanceof EarlyBoundObject))
            invokeSetter(name, value, value, target);
    }

    /**
     * Matches elements by POID name and keeps scanning after a match, so every element with the
     * same name is handled. Depending on the label, a version mismatch triggers a full
     * compareAttributes with the collection as value.
     */
    protected boolean containsSameObject(EarlyBoundObject object, Collection collection, Object value, String label) throws TypeNotImplementedException, LicenseExpiredException {
        boolean found = false;
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            if ((element instanceof EarlyBoundObject)) {
                EarlyBoundObject candidate = (EarlyBoundObject) element;
                candidate.getPOID().getName();
                if (object.getPOID().getName().equals(candidate.getPOID().getName())) {
                    found = true;
                    if (label.equals("")) {
                        String version = object.getPOID().getVersion();
                        String candidateVersion = candidate.getPOID().getVersion();
                        if (!version.equals(candidateVersion))
                            compareAttributes(object.getPOID().getName(), object, candidate, collection);
                    }
                }
            }
        }

        return found;
    }

    /**
     * Same strict test as doublesClose, using the "Float" tolerance.
     */
    public boolean floatsClose(Float left, Float right) {
        float tolerance = ((Float) tolerances.get("Float")).floatValue();
        if (Math.abs(left.floatValue() - right.floatValue()) < tolerance)
            return true;
        return false;
    }

    /**
     * Each name present only on the right gets an entry whose owner is the right-hand value and
     * whose parent is left; names on both sides are left to compareMaps.
     */
    protected void recordRemovals(EarlyBoundObject left, EarlyBoundObject right, Object value, HashMap leftAttributes, HashMap rightAttributes) {
        Object rightValue = null;
        Set names = rightAttributes.keySet();
        String name;
        for (Iterator iterator = names.iterator(); iterator.hasNext(); ) {
            name = (String) iterator.next();
            if (!leftAttributes.containsKey(name)) {
                rightValue = rightAttributes.get(name);
                recordChange(name, rightValue, left, value, "");
            }
        }

    }

    /**
     * Consumes exactly one node on each call, so the callers' hasMoreElements loops check each
     * node once. Returns the entry only if value and parent match by identity and its label
     * passes.
     */
    protected LicensedEntry findNodeInEnumeration(EarlyBoundObject value, EarlyBoundObject parent, Enumeration enumeration) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
        LicensedEntry entry = (LicensedEntry) node.getUserObject();
        if (value == entry.getValue() && parent == entry.getParent() && entry.getLabel().equals(""))
            return entry;
        else
            return null;
    }

    /**
     * Resolves setX from typeSource's runtime class but passes value, so typeSource must not be
     * null. An Integer, for example, finds setXOffset(Integer) but not setXOffset(int); failures
     * are printed.
     */
    protected void invokeSetter(String name, Object typeSource, Object value, EarlyBoundObject target) {
        Class targetClass = target.getAPIClass();
        String initial = name.substring(0, 1).toUpperCase();
        String rest = name.substring(1);
        try {
            Method setter = targetClass.getMethod("set" + initial + rest, new Class[]{
                    typeSource.getClass()
            });
            setter.invoke(target, new Object[]{
                    value
            });
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * For each left attribute, dispatches on the left value's type and casts the right value to
     * the same kind. Names missing on the right are recorded with the left value, and types
     * outside these branches raise TypeNotImplementedException.
     */
    protected void compareMaps(EarlyBoundObject left, EarlyBoundObject right, Object value, HashMap leftAttributes, HashMap rightAttributes) throws TypeNotImplementedException, LicenseExpiredException {
        Set names = leftAttributes.keySet();
        Object leftValue = null;
        Object rightValue = null;
        for (Iterator iterator = names.iterator(); iterator.hasNext(); ) {
            String name = (String) iterator.next();
            if (rightAttributes.containsKey(name)) {
                leftValue = leftAttributes.get(name);
                rightValue = rightAttributes.get(name);
                if (leftValue instanceof EarlyBoundObject) {
                    // At level three, compareAttributes recurses into object attributes itself, so
                    // here only a POID change is recorded, and only at the other levels.
                    if (level != LEVEL_THREE) {
                        EarlyBoundObject leftObject = (EarlyBoundObject) leftValue;
                        EarlyBoundObject rightObject = (EarlyBoundObject) rightValue;
                        if (!samePoid(leftObject, rightObject))
                            recordChange(name, leftObject.getPOID(), leftObject, value, "");
                    }
                } else if (leftValue instanceof IndexedValue) {
                    IndexedValue leftIndexed = (IndexedValue) leftValue;
                    IndexedValue rightIndexed = (IndexedValue) rightValue;
                    if (!objectsEqual(leftIndexed.getValue(), rightIndexed.getValue()))
                        recordChange(name, rightIndexed, left, value, "");
                } else if (comparableTypes.contains(leftValue.getClass())) {
                    if (!valuesEqual(leftValue, rightValue))
                        recordChange(name, rightValue, left, value, "");
                } else if (leftValue instanceof Collection)
                    compareCollections((Collection) leftValue, (Collection) rightValue, name, left, value);
                else if (leftValue.getClass().isArray()) {
                    if (leftValue.getClass() == byteArrayType) {
                        if (!bytesEqual((byte[]) leftValue, (byte[]) rightValue))
                            recordChange(name, rightValue, left, value, "");
                    } else if (!arraysEqual((Object[]) leftValue, (Object[]) rightValue))
                        recordChange(name, rightValue, left, value, "");
                } else
                    throw new TypeNotImplementedException(leftValue.getClass().getName());
            } else {
                Object leftOnlyValue = leftAttributes.get(name);
                recordChange(name, leftOnlyValue, left, value, "");
            }
        }

    }

    /**
     * The level-two path passes left as value, so entries attach under the root, whose parent is
     * left; object attributes are compared only by POID.
     */
    protected void compareAttributeMaps(EarlyBoundObject left, EarlyBoundObject right) throws TypeNotImplementedException, LicenseExpiredException {
        HashMap leftAttributes = collectAttributes(left);
        HashMap rightAttributes = collectAttributes(right);
        compareMaps(left, right, left, leftAttributes, rightAttributes);
        recordRemovals(left, right, left, leftAttributes, rightAttributes);
    }

    /**
     * Runs in three passes. First, for each target attribute it looks up a matching entry: if none
     * exists and target is source, plain values are copied into parent; otherwise entries set or
     * apply the recorded owner. Second, it scans the tree for entries tied to source and target.
     * Third, it recurses into object attributes, writing into each child with target as source.
     */
    public EarlyBoundObject applyChanges(EarlyBoundObject target, EarlyBoundObject parent, EarlyBoundObject source) {
        HashMap attributes = collectAttributes(target);
        Set names = attributes.keySet();
        String name;
        Object value;
        for (Iterator outerIterator = names.iterator(); outerIterator.hasNext(); ) {
            name = (String) outerIterator.next();
            value = attributes.get(name);
            LicensedEntry entry = findNode(source, target, name);
            if (entry == null) {
                if (target == source && !(value instanceof EarlyBoundObject))
                    setAttributeValue(parent, name, value, value);
                continue;
            }
            if (entry.getLabel().equals("")) {
                setAttributeValue(parent, name, entry.getOwner(), null);
                continue;
            }
            if (entry.getLabel().equals(""))
                applyAttribute(parent, name, entry.getOwner());
        }

        Enumeration enumeration = rootNode.breadthFirstEnumeration();
        for (; enumeration.hasMoreElements();
               ) {
            LicensedEntry entry = findNodeInEnumeration(source, target, enumeration);
            if (entry != null)
                setAttributeValue(parent, entry.getName(), entry.getOwner(), entry.getOwner());
        }
        for (Iterator iterator = names.iterator(); iterator.hasNext(); ) {
            name = (String) iterator.next();
            value = attributes.get(name);
            if (value instanceof EarlyBoundObject) {
                EarlyBoundObject child = (EarlyBoundObject) value;
                applyChanges(child, child, target);
            }
        }

        return parent;
    }

    /**
     * Compares POID versions; o1's version must not be null.
     */
    protected boolean sameVersion(EarlyBoundObject o1, EarlyBoundObject o2) {
        return stringsEqual(o1.getPOID().getVersion(), o2.getPOID().getVersion());
    }

    /**
     * Needs a public constructor taking (ObjectSet, String) on the runtime class, and passes the
     * object set and POID name. Returns null after printing if that fails.
     */
    protected EarlyBoundObject cloneObject(EarlyBoundObject original) {
        try {
            Class objectClass = original.getClass();
            Class parameterTypes[] = {
                    ObjectSet.class, String.class
            };
            Constructor constructor = objectClass.getConstructor(parameterTypes);
            Object arguments[] = new Object[2];
            arguments[0] = original.getObjectSet();
            arguments[1] = original.getPOID().getName();
            return (EarlyBoundObject) constructor.newInstance(arguments);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    @Override
    public DefaultStoreHolder getSchema() {
        return context;
    }

    /**
     * Relies on o1.equals, so o1 must not be null.
     */
    protected boolean objectsEqual(Object o1, Object o2) {
        if (o1.equals(o2)) return true;
        return false;
    }

    /**
     * Follows the same passes as applyChanges but writes into target itself and copies no
     * unchanged values; recursion passes the parent as source.
     */
    public EarlyBoundObject mergeObjects(EarlyBoundObject target, EarlyBoundObject source) throws LicenseExpiredException {
        HashMap attributes = collectAttributes(target);
        Set names = attributes.keySet();
        String name;
        Object value;
        for (Iterator iterator = names.iterator(); iterator.hasNext(); ) {
            name = (String) iterator.next();
            value = attributes.get(name);
            LicensedEntry entry = findNode(source, target, name);
            if (entry == null)
                continue;
            if (entry.getLabel().equals("")) {
                setAttributeValue(target, name, entry.getOwner(), null);
                continue;
            }
            if (entry.getLabel().equals(""))
                applyAttribute(target, name, entry.getOwner());
        }

        Enumeration enumeration = rootNode.breadthFirstEnumeration();
        for (; enumeration.hasMoreElements();
               ) {
            LicensedEntry entry = findNodeInEnumeration(source, target, enumeration);
            if (entry != null)
                setAttributeValue(target, entry.getName(), entry.getOwner(), entry.getOwner());
        }
        for (Iterator childIterator = names.iterator(); childIterator.hasNext(); ) {
            name = (String) childIterator.next();
            value = attributes.get(name);
            if (value instanceof EarlyBoundObject) {
                EarlyBoundObject child = (EarlyBoundObject) value;
                mergeObjects(child, target);
            }
        }

        return target;
    }

    /**
     * Works only with a group made at level three, and throws otherwise. It takes the stored tree
     * into rootNode for later lookups. Any opt other than 1 or 2 returns null.
     */
    @Override
    public EarlyBoundObject resolveWithLevel(EarlyBoundObject object, DefaultStoreHolder myContext, int opt) throws LicenseExpiredException {
        int groupLevel = myContext.getGroup().getLevel();
        if (groupLevel != LEVEL_THREE) {
            throw new LicenseExpiredException(StringDecoder.decode(""));
        }
        EarlyBoundObject result = null;
        rootNode = myContext.getGroup().getTreeNode();
        // Option 1 applies the recorded changes to the object itself, option 2 to a fresh copy of it
        if (opt == 1) {
            System.out.println(LicenseGuard.decode("") + object);
            result = mergeObjects(object, object);
        } else if (opt == 2) {
            EarlyBoundObject targetObject = copyObjectAttributes(object, cloneObject(object));
            result = applyChanges(object, targetObject, object);
        }
        return result;
    }

    public boolean isChangeDetected() {
        return changeDetected;
    }

    /**
     * Checks left against right, then right against left, into one list; any unmatched element
     * records a single entry for the whole collection. For example, [a, b] against [b, c] leaves a
     * and c unmatched and records one change.
     */
    public void compareCollections(Collection leftCollection, Collection rightCollection, String name, EarlyBoundObject object, Object value) throws TypeNotImplementedException, LicenseExpiredException {
        ArrayList addedList = new ArrayList();
        collectDifferences(name, leftCollection, rightCollection, value, "", addedList);
        collectDifferences(name, rightCollection, leftCollection, value, "", addedList);
        if (addedList.size() > 0)
            recordChange(name, rightCollection, value, value, "");
    }

    /**
     * Any difference in key, value or typeX records an entry named by the class string and
     * disables the result directly; the three getters must return non-null values.
     */
    protected void compareKeyValues(KeyValue left, KeyValue right, Object value, String changeLabel) {
        if (!left.getKey().equals(right.getKey()) || !left.getValue().equals(right.getValue()) || !left.getTypeX().equals(right.getTypeX())) {
            String label = left.getClass().toString();
            recordChange(label, left, left, value, "");
            diffResult.setEnabled(false);
        }
    }

    /**
     * Content comparison; two null arrays count as equal.
     */
    public boolean bytesEqual(byte left[], byte right[]) {
        return Arrays.equals(left, right);
    }

    /**
     * Attaches the new entry under the first node, in depth-first postorder, whose recorded parent
     * is the same object as the new entry's value; if none matches, nothing is added. The early
     * return also skips the label check that can disable the result.
     */
    protected synchronized void recordChange(String name, Object owner, Object parent, Object value, String label) {
        LicensedEntry nodeEntry = new LicensedEntry(name, owner, parent, value, label);
        for (Enumeration enumeration = rootNode.depthFirstEnumeration(); enumeration.hasMoreElements(); ) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
            LicensedEntry existing = (LicensedEntry) node.getUserObject();
            // The results are discarded, but both calls require the parent and the value to be
            // non-null.
            existing.getParent().toString();
            nodeEntry.getValue().toString();
            if (existing.getParent() != nodeEntry.getValue())
                continue;
            node.add(new DefaultMutableTreeNode(nodeEntry));
            if (existing.getValue() == nodeEntry.getParent())
                return;
            break;
        }

        if (label.equals("") || label.equals("") || label.equals(""))
            diffResult.setEnabled(false);
    }

    /**
     * KeyValue elements are tested before EarlyBoundObject elements and are cast to
     * EarlyBoundObject, so they must be both. Unmatched elements are appended to the caller's
     * list, which is returned; null elements fail at getClass.
     */
    protected List collectDifferences(String name, Collection collection, Collection others, Object value, String label, ArrayList differences) throws TypeNotImplementedException, LicenseExpiredException {
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            boolean found = false;
            if ((element instanceof KeyValue))
                found = containsMatch((EarlyBoundObject) element, others, value, label);
            else if ((element instanceof EarlyBoundObject))
                found = containsSameObject((EarlyBoundObject) element, others, value, label);
            else if (comparableTypes.contains(element.getClass()))
                found = matchByMethod(element, others, value, label);
            else
                throw new TypeNotImplementedException(element.getClass().toString());
            if (!found)
                differences.add(new LicensedEntry(name, element, collection, value, label));
        }

        return differences;
    }

    /**
     * Calls dump on each entry breadth-first, starting from the root.
     */
    public void finalizeNodes() {
        Enumeration nodes = rootNode.breadthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
            LicensedEntry entry = (LicensedEntry) node.getUserObject();
            entry.dump();
        }
    }

    /**
     * Chooses the setter by typeSource but writes value; the null values passed from applyChanges
     * and mergeObjects therefore set list or object attributes to null.
     */
    protected void setAttributeValue(EarlyBoundObject target, String name, Object typeSource, Object value) {
        if (typeSource instanceof Collection) {
            Collection collection = (Collection) value;
            target.setListAttribute(name, collection);
        } else if (typeSource instanceof EarlyBoundObject) {
            EarlyBoundObject valueObject = (EarlyBoundObject) value;
            target.setObjectAttribute(name, valueObject);
        } else {
            invokeSetter(name, typeSource, value, target);
        }
    }

    /**
     * Works like containsSameObject for KeyValue elements, but differences go to compareKeyValues
     * instead of a recursive comparison.
     */
    protected boolean containsMatch(EarlyBoundObject object, Collection collection, Object value, String label) {
        boolean found = false;
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            if ((element instanceof KeyValue)) {
                EarlyBoundObject candidate = (EarlyBoundObject) element;
                candidate.getPOID().getName();
                if (object.getPOID().getName().equals(candidate.getPOID().getName())) {
                    found = true;
                    if (label.equals("")) {
                        String version = object.getPOID().getVersion();
                        String candidateVersion = candidate.getPOID().getVersion();
                        if (!version.equals(candidateVersion))
                            compareKeyValues((KeyValue) object, (KeyValue) candidate, value, label);
                    }
                }
            }
        }
        return found;
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // These types go to valuesEqual in compareMaps and to matchByMethod in collectDifferences;
        // others must be handled by a type check or they raise TypeNotImplementedException.
        comparableTypes.add(String.class);
        comparableTypes.add(Boolean.class);
        comparableTypes.add(Byte.class);
        comparableTypes.add(Short.class);
        comparableTypes.add(Integer.class);
        comparableTypes.add(Long.class);
        comparableTypes.add(Float.class);
        comparableTypes.add(Double.class);
        comparableTypes.add(BigDecimal.class);
        comparableTypes.add(BigInteger.class);
        comparableTypes.add(Date.class);
        comparableTypes.add(Character.class);
        // Method names collected from index 1 onward become excludedMethodNames.
        Method[] methods = (EarlyBoundObject.class).getMethods();
        for (int i = 1; i < methods.length; i++) {
            String methodName = methods[i].getName();
            excludedMethodNames.add(methodName);
        }

        methods = (EarlyBoundObject.class).getMethods();
        for (int i = 1; i < methods.length; i++) {
            String methodName = methods[i].getName();
            excludedMethodNames.add(methodName);
        }

    }
}

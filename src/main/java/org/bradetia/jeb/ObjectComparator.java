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
    protected static Set<String> excludedMethodNames = new HashSet<>();
    private boolean changeDetected;
    int level;
    private NodeGroup diffResult;
    protected static Map<String, Object> defaultTolerances = new HashMap<>();
    Class byteArrayType = byte[].class;
    private DefaultMutableTreeNode rootNode;
    private DefaultStoreHolder context;
    private Map parameters;
    protected static Set<Class> comparableTypes = new HashSet<>();

    static {
        defaultTolerances.put("Double", new Double(1.0E-8D));
        defaultTolerances.put("Float", new Float(1.0E-4F));
        defaultTolerances.put("Date", new Long(1000L));
    }

    public void printSummary(EarlyBoundObject o) {
        String s1 = o.getSimpleAttribute("commonName");
        System.out.println(StringDecoder.decode("") + s1);
        String s2 = o.getSimpleAttribute("description");
        System.out.println(LicenseGuard.decode("") + s2);
        Class class1 = o.getAPIClass();
        EarlyBoundObject es = (EarlyBoundObject) o.getObjectAttribute("designation", class1);
        System.out.println(StringDecoder.decode("") + es);
        EarlyBoundObject es1 = (EarlyBoundObject) es.getObjectAttribute("orderingCompany", class1);
        System.out.println(LicenseGuard.decode("") + es1);
        String s3 = es1.getSimpleAttribute("telephoneNumber");
        System.out.println(StringDecoder.decode("") + s3);
        EarlyBoundObject es2 = (EarlyBoundObject) o.getObjectAttribute("position", class1);
        System.out.println(LicenseGuard.decode("") + es2);
        String s4 = es2.getSimpleAttribute("xOffset");
        System.out.println(StringDecoder.decode("") + s4);
    }

    protected HashMap collectAttributes(EarlyBoundObject earlyboundobject) {
        HashMap hashmap = new HashMap();
        Class class1 = earlyboundobject.getAPIClass();
        Method amethod[] = class1.getMethods();
        for (int i = 0; i < amethod.length; i++) {
            String s = amethod[i].getName();
            if (s.startsWith("get") && !excludedMethodNames.contains(s)) {
                amethod[i].getReturnType();
                String s1 = s.substring(3);
                Object obj = null;
                try {
                    obj = amethod[i].invoke(earlyboundobject);
                }
                catch (IllegalAccessException ex) {
                    System.out.println(LicenseGuard.decode("") + ex);
                    continue;
                }
                catch (InvocationTargetException ex) {
                    System.out.println(StringDecoder.decode("") + ex);
                    continue;
                }
                if (obj != null) {
                    hashmap.put(s1.substring(0, 1).toLowerCase() + s1.substring(1), obj);
                }
            }
        }
        return hashmap;
    }

    public boolean stringsEqual(String s, String s1) {
        if (s.equals(s1)) return true;
        return false;
    }

    public boolean datesClose(Date date, Date date1) {
        long l = ((Long) defaultTolerances.get("Date")).longValue();
        if (Math.abs(date.getTime() - date1.getTime()) < l) return true;
        return false;
    }

    @Override
    public boolean isEquivalent(EarlyBoundObject o1, EarlyBoundObject o2) throws TypeNotImplementedException, LicenseExpiredException {
        diffResult = new NodeGroup(o1, o2, level);
        LicensedEntry nodeEntry = new LicensedEntry("base", o1, o1, o1, "");
        rootNode = new DefaultMutableTreeNode(nodeEntry);
        // Level 1 compares object ids only, level 2 compares attributes, level 3 walks referenced objects recursively
        if (level == 1) {
            boolean flag = samePoid(o1, o2);
            changeDetected = flag;
            diffResult.setEnabled(flag);
            diffResult.setTreeNode(rootNode);
            context.setGroup(diffResult);
            return diffResult.isEnabled();
        }
        if (level == 2)
            compareAttributeMaps(o1, o2);
        else if (level == 3)
            compareAttributes("base", o1, o2, o1);
        diffResult.setTreeNode(rootNode);
        context.setGroup(diffResult);
        return diffResult.isEnabled();
    }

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
                for (Iterator iterator = set.iterator(); iterator.hasNext(); defaultTolerances.get(s))
                    s = (String) iterator.next();

            }
            // Refuses to work after a fixed expiry date
            Date date = new Date(1585778400457L);
            Date date1 = new Date();
            if (date1.after(date))
                throw new Throwable(LicenseGuard.decode(""));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected boolean samePoid(EarlyBoundObject o1, EarlyBoundObject o2) {
        if (o1.getPOID().equals(o2.getPOID())) return true;
        return false;
    }

    public boolean doublesClose(Double double1, Double double2) {
        double d = ((Double) defaultTolerances.get("Double")).doubleValue();
        if (Math.abs(double1.doubleValue() - double2.doubleValue()) < d) return true;
        return false;
    }

    protected boolean sameName(EarlyBoundObject o1, EarlyBoundObject o2) {
        return stringsEqual(o1.getPOID().getName(), o2.getPOID().getName());
    }

    public boolean arraysEqual(Object aobj[], Object aobj1[]) {
        return Arrays.equals(aobj, aobj1);
    }

    protected EarlyBoundObject copyObjectAttributes(EarlyBoundObject o1, EarlyBoundObject copy) {
        HashMap hashmap = collectAttributes(o1);
        Set set = hashmap.keySet();
        String s;
        Object obj;
        for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
            s = (String) iterator.next();
            obj = hashmap.get(s);
            if (obj instanceof EarlyBoundObject) {
                Class class1 = copy.getAPIClass();
                String s1 = s.substring(0, 1).toUpperCase();
                String s2 = s.substring(1);
                try {
                    Method method1 = class1.getMethod("set" + s1 + s2, ((EarlyBoundObject) obj).getAPIClass());
                    method1.invoke(copy, obj);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return copy;
    }

    protected LicensedEntry findNode(EarlyBoundObject earlyboundobject, EarlyBoundObject earlyboundobject1, String s) {
        Enumeration enumeration = rootNode.breadthFirstEnumeration();
        while (enumeration.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
            LicensedEntry list = (LicensedEntry) node.getUserObject();
            if (list.getLabel().equals("")) continue;
            if (!list.getLabel().equals("") && earlyboundobject == list.getValue() && earlyboundobject1 == list.getParent() && s.equals(list.getName()))
                return list;
        }
        return null;
    }

    protected synchronized void compareAttributes(String s, EarlyBoundObject earlyboundobject, EarlyBoundObject earlyboundobject1, Object obj) throws TypeNotImplementedException, LicenseExpiredException {
        recordChange(s, earlyboundobject, earlyboundobject, obj, "");
        HashMap hashmap = collectAttributes(earlyboundobject);
        HashMap hashmap1 = collectAttributes(earlyboundobject1);
        compareMaps(earlyboundobject, earlyboundobject1, obj, hashmap, hashmap1);
        recordRemovals(earlyboundobject, earlyboundobject1, obj, hashmap, hashmap1);
        Object obj1 = null;
        Object obj2 = null;
        Set set = hashmap.keySet();
        String s1;
        for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
            s1 = (String) iterator.next();
            if (hashmap1.containsKey(s1)) {
                obj1 = hashmap.get(s1);
                obj2 = hashmap1.get(s1);
                if (obj1 instanceof EarlyBoundObject)
                    compareAttributes(s1, (EarlyBoundObject) obj1, (EarlyBoundObject) obj2, earlyboundobject);
            }
        }
    }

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

    protected boolean matchByMethod(Object obj, Collection collection, Object obj1, String s) {
        // The comparison method is looked up by a name built from the value's simple class name
        String s1 = (StringDecoder.decode("")) + obj.getClass().toString().substring(obj.getClass().toString().lastIndexOf(".") + 1) + (LicenseGuard.decode(""));
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            Object obj2 = iterator.next();
            if (obj2.getClass().equals(obj.getClass())) {
                Class aclass[] = {
                        obj.getClass(), obj2.getClass()
                };
                Object aobj[] = new Object[2];
                aobj[0] = obj;
                aobj[1] = obj2;
                try {
                    Method method = getClass().getMethod(s1, aclass);
                    Object obj3 = method.invoke(this, aobj);
                    if (((Boolean) obj3).booleanValue())
                        return true;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        return false;
    }

    protected void applyAttribute(EarlyBoundObject earlyboundobject, String s, Object obj) {
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            earlyboundobject.setListAttribute(s, collection);
        } else if (!(obj instanceof EarlyBoundObject))
            invokeSetter(s, obj, obj, earlyboundobject);
    }

    protected boolean containsSameObject(EarlyBoundObject earlyboundobject, Collection collection, Object obj, String s) throws TypeNotImplementedException, LicenseExpiredException {
        boolean flag = false;
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            Object obj1 = iterator.next();
            if ((obj1 instanceof EarlyBoundObject)) {
                EarlyBoundObject earlyboundobject1 = (EarlyBoundObject) obj1;
                earlyboundobject1.getPOID().getName();
                if (earlyboundobject.getPOID().getName().equals(earlyboundobject1.getPOID().getName())) {
                    flag = true;
                    if (s.equals("")) {
                        String s3 = earlyboundobject.getPOID().getVersion();
                        String s4 = earlyboundobject1.getPOID().getVersion();
                        if (!s3.equals(s4))
                            compareAttributes(earlyboundobject.getPOID().getName(), earlyboundobject, earlyboundobject1, collection);
                    }
                }
            }
        }

        return flag;
    }

    public boolean floatsClose(Float float1, Float float2) {
        float f = ((Float) defaultTolerances.get("Float")).floatValue();
        if (Math.abs(float1.floatValue() - float2.floatValue()) < f)
            return true;
        return false;
    }

    protected void recordRemovals(EarlyBoundObject earlyboundobject, EarlyBoundObject earlyboundobject1, Object obj, HashMap hashmap, HashMap hashmap1) {
        Object obj2 = null;
        Set set = hashmap1.keySet();
        String s;
        for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
            s = (String) iterator.next();
            if (!hashmap.containsKey(s)) {
                obj2 = hashmap1.get(s);
                recordChange(s, obj2, earlyboundobject, obj, "");
            }
        }

    }

    protected LicensedEntry findNodeInEnumeration(EarlyBoundObject earlyboundobject, EarlyBoundObject earlyboundobject1, Enumeration enumeration) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
        LicensedEntry list = (LicensedEntry) node.getUserObject();
        if (earlyboundobject == list.getValue() && earlyboundobject1 == list.getParent() && list.getLabel().equals(""))
            return list;
        else
            return null;
    }

    protected void invokeSetter(String s, Object obj, Object obj1, EarlyBoundObject earlyboundobject) {
        Class class1 = earlyboundobject.getAPIClass();
        String s1 = s.substring(0, 1).toUpperCase();
        String s2 = s.substring(1);
        try {
            Method method1 = class1.getMethod("set" + s1 + s2, new Class[]{
                    obj.getClass()
            });
            method1.invoke(earlyboundobject, new Object[]{
                    obj1
            });
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    protected void compareMaps(EarlyBoundObject earlyboundobject, EarlyBoundObject earlyboundobject1, Object obj, HashMap hashmap, HashMap hashmap1) throws TypeNotImplementedException, LicenseExpiredException {
        Set set = hashmap.keySet();
        Object obj1 = null;
        Object obj2 = null;
        for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
            String s = (String) iterator.next();
            if (hashmap1.containsKey(s)) {
                obj1 = hashmap.get(s);
                obj2 = hashmap1.get(s);
                if (obj1 instanceof EarlyBoundObject) {
                    if (level != 3) {
                        EarlyBoundObject es = (EarlyBoundObject) obj1;
                        EarlyBoundObject es1 = (EarlyBoundObject) obj2;
                        if (!samePoid(es, es1))
                            recordChange(s, es.getPOID(), es, obj, "");
                    }
                } else if (obj1 instanceof IndexedValue) {
                    IndexedValue indexedvalue = (IndexedValue) obj1;
                    IndexedValue indexedvalue1 = (IndexedValue) obj2;
                    if (!objectsEqual(indexedvalue.getValue(), indexedvalue1.getValue()))
                        recordChange(s, indexedvalue1, earlyboundobject, obj, "");
                } else if (comparableTypes.contains(obj1.getClass())) {
                    if (!valuesEqual(obj1, obj2))
                        recordChange(s, obj2, earlyboundobject, obj, "");
                } else if (obj1 instanceof Collection)
                    compareCollections((Collection) obj1, (Collection) obj2, s, earlyboundobject, obj);
                else if (obj1.getClass().isArray()) {
                    if (obj1.getClass() == byteArrayType) {
                        if (!bytesEqual((byte[]) obj1, (byte[]) obj2))
                            recordChange(s, obj2, earlyboundobject, obj, "");
                    } else if (!arraysEqual((Object[]) obj1, (Object[]) obj2))
                        recordChange(s, obj2, earlyboundobject, obj, "");
                } else
                    throw new TypeNotImplementedException(obj1.getClass().getName());
            } else {
                Object obj3 = hashmap.get(s);
                recordChange(s, obj3, earlyboundobject, obj, "");
            }
        }

    }

    protected void compareAttributeMaps(EarlyBoundObject earlyboundobject, EarlyBoundObject earlyboundobject1) throws TypeNotImplementedException, LicenseExpiredException {
        HashMap hashmap = collectAttributes(earlyboundobject);
        HashMap hashmap1 = collectAttributes(earlyboundobject1);
        compareMaps(earlyboundobject, earlyboundobject1, earlyboundobject, hashmap, hashmap1);
        recordRemovals(earlyboundobject, earlyboundobject1, earlyboundobject, hashmap, hashmap1);
    }

    public EarlyBoundObject applyChanges(EarlyBoundObject target, EarlyBoundObject parent, EarlyBoundObject source) {
        HashMap hashmap = collectAttributes(target);
        Set outerset = hashmap.keySet();
        String s;
        Object obj;
        for (Iterator outeriterator = outerset.iterator(); outeriterator.hasNext(); ) {
            s = (String) outeriterator.next();
            obj = hashmap.get(s);
            LicensedEntry list = findNode(source, target, s);
            if (list == null) {
                if (target == source && !(obj instanceof EarlyBoundObject))
                    setAttributeValue(parent, s, obj, obj);
                continue;
            }
            if (list.getLabel().equals("")) {
                setAttributeValue(parent, s, list.getOwner(), null);
                continue;
            }
            if (list.getLabel().equals(""))
                applyAttribute(parent, s, list.getOwner());
        }

        Enumeration enumeration = rootNode.breadthFirstEnumeration();
        for (; enumeration.hasMoreElements();
               ) {
            LicensedEntry licensedentry = findNodeInEnumeration(source, target, enumeration);
            if (licensedentry != null)
                setAttributeValue(parent, licensedentry.getName(), licensedentry.getOwner(), licensedentry.getOwner());
        }
        for (Iterator iterator = outerset.iterator(); iterator.hasNext(); ) {
            s = (String) iterator.next();
            obj = hashmap.get(s);
            if (obj instanceof EarlyBoundObject) {
                EarlyBoundObject es = (EarlyBoundObject) obj;
                applyChanges(es, es, target);
            }
        }

        return parent;
    }

    protected boolean sameVersion(EarlyBoundObject o1, EarlyBoundObject o2) {
        return stringsEqual(o1.getPOID().getVersion(), o2.getPOID().getVersion());
    }

    protected EarlyBoundObject cloneObject(EarlyBoundObject earlyboundobject) {
        try {
            Class class1 = earlyboundobject.getClass();
            Class aclass[] = {
                    ObjectSet.class, String.class
            };
            Constructor constructor = class1.getConstructor(aclass);
            Object aobj[] = new Object[2];
            aobj[0] = earlyboundobject.getObjectSet();
            aobj[1] = earlyboundobject.getPOID().getName();
            EarlyBoundObject earlyboundobject1 = (EarlyBoundObject) constructor.newInstance(aobj);
            return earlyboundobject1;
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

    protected boolean objectsEqual(Object o1, Object o2) {
        if (o1.equals(o2)) return true;
        return false;
    }

    public EarlyBoundObject mergeObjects(EarlyBoundObject es, EarlyBoundObject es1) throws LicenseExpiredException {
        HashMap hashmap = collectAttributes(es);
        Set set = hashmap.keySet();
        String s;
        Object obj;
        for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
            s = (String) iterator.next();
            obj = hashmap.get(s);
            LicensedEntry list = findNode(es1, es, s);
            if (list == null)
                continue;
            if (list.getLabel().equals("")) {
                setAttributeValue(es, s, list.getOwner(), null);
                continue;
            }
            if (list.getLabel().equals(""))
                applyAttribute(es, s, list.getOwner());
        }

        Enumeration enumeration = rootNode.breadthFirstEnumeration();
        for (; enumeration.hasMoreElements();
               ) {
            LicensedEntry licensedentry = findNodeInEnumeration(es1, es, enumeration);
            if (licensedentry != null)
                setAttributeValue(es, licensedentry.getName(), licensedentry.getOwner(), licensedentry.getOwner());
        }
        for (Iterator iterator1 = set.iterator(); iterator1.hasNext(); ) {
            s = (String) iterator1.next();
            obj = hashmap.get(s);
            if (obj instanceof EarlyBoundObject) {
                EarlyBoundObject es2 = (EarlyBoundObject) obj;
                mergeObjects(es2, es);
            }
        }

        return es;
    }

    @Override
    public EarlyBoundObject resolveWithLevel(EarlyBoundObject earlyboundobject, DefaultStoreHolder myContext, int opt) throws LicenseExpiredException {
        int i = myContext.getGroup().getLevel();
        if (i != 3) {
            throw new LicenseExpiredException(StringDecoder.decode(""));
        }
        EarlyBoundObject result = null;
        rootNode = myContext.getGroup().getTreeNode();
        // Option 1 applies the recorded changes to the object itself, option 2 to a fresh copy of it
        if (opt == 1) {
            System.out.println(LicenseGuard.decode("") + earlyboundobject);
            result = mergeObjects(earlyboundobject, earlyboundobject);
        } else if (opt == 2) {
            EarlyBoundObject targetObject = copyObjectAttributes(earlyboundobject, cloneObject(earlyboundobject));
            result = applyChanges(earlyboundobject, targetObject, earlyboundobject);
        }
        return result;
    }

    public boolean isChangeDetected() {
        return changeDetected;
    }

    public void compareCollections(Collection collection, Collection collection1, String s, EarlyBoundObject earlyboundobject, Object obj) throws TypeNotImplementedException, LicenseExpiredException {
        ArrayList addedList = new ArrayList();
        collectDifferences(s, collection, collection1, obj, "", addedList);
        collectDifferences(s, collection1, collection, obj, "", addedList);
        if (addedList.size() > 0)
            recordChange(s, collection1, obj, obj, "");
    }

    protected void compareKeyValues(KeyValue keyvalue, KeyValue keyvalue1, Object obj, String s) {
        if (!keyvalue.getKey().equals(keyvalue1.getKey()) || !keyvalue.getValue().equals(keyvalue1.getValue()) || !keyvalue.getTypeX().equals(keyvalue1.getTypeX())) {
            String label = keyvalue.getClass().toString();
            recordChange(label, keyvalue, keyvalue, obj, "");
            diffResult.setEnabled(false);
        }
    }

    public boolean bytesEqual(byte abyte0[], byte abyte1[]) {
        return Arrays.equals(abyte0, abyte1);
    }

    protected synchronized void recordChange(String s, Object obj, Object obj1, Object obj2, String s1) {
        LicensedEntry nodeEntry = new LicensedEntry(s, obj, obj1, obj2, s1);
        for (Enumeration enumeration = rootNode.depthFirstEnumeration(); enumeration.hasMoreElements(); ) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
            LicensedEntry list = (LicensedEntry) node.getUserObject();
            list.getParent().toString();
            nodeEntry.getValue().toString();
            if (list.getParent() != nodeEntry.getValue())
                continue;
            node.add(new DefaultMutableTreeNode(nodeEntry));
            if (list.getValue() == nodeEntry.getParent())
                return;
            break;
        }

        if (s1.equals("") || s1.equals("") || s1.equals(""))
            diffResult.setEnabled(false);
    }

    protected List collectDifferences(String s, Collection collection, Collection collection1, Object obj, String s1, ArrayList arraylist) throws TypeNotImplementedException, LicenseExpiredException {
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            Object obj1 = iterator.next();
            boolean flag = false;
            if ((obj1 instanceof KeyValue))
                flag = containsMatch((EarlyBoundObject) obj1, collection1, obj, s1);
            else if ((obj1 instanceof EarlyBoundObject))
                flag = containsSameObject((EarlyBoundObject) obj1, collection1, obj, s1);
            else if (comparableTypes.contains(obj1.getClass()))
                flag = matchByMethod(obj1, collection1, obj, s1);
            else
                throw new TypeNotImplementedException(obj1.getClass().toString());
            if (!flag)
                arraylist.add(new LicensedEntry(s, obj1, collection, obj, s1));
        }

        return arraylist;
    }

    public void finalizeNodes() {
        Enumeration nodes = rootNode.breadthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
            LicensedEntry list = (LicensedEntry) node.getUserObject();
            list.dump();
        }
    }

    protected void setAttributeValue(EarlyBoundObject earlyboundobject, String s, Object obj, Object obj1) {
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj1;
            earlyboundobject.setListAttribute(s, collection);
        } else if (obj instanceof EarlyBoundObject) {
            EarlyBoundObject es = (EarlyBoundObject) obj1;
            earlyboundobject.setObjectAttribute(s, es);
        } else {
            invokeSetter(s, obj, obj1, earlyboundobject);
        }
    }

    protected boolean containsMatch(EarlyBoundObject earlyboundobject, Collection collection, Object obj, String s) {
        boolean flag = false;
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            Object obj1 = iterator.next();
            if ((obj1 instanceof KeyValue)) {
                EarlyBoundObject earlyboundobject1 = (EarlyBoundObject) obj1;
                earlyboundobject1.getPOID().getName();
                if (earlyboundobject.getPOID().getName().equals(earlyboundobject1.getPOID().getName())) {
                    flag = true;
                    if (s.equals("")) {
                        String s3 = earlyboundobject.getPOID().getVersion();
                        String s4 = earlyboundobject1.getPOID().getVersion();
                        if (!s3.equals(s4))
                            compareKeyValues((KeyValue) earlyboundobject, (KeyValue) earlyboundobject1, obj, s);
                    }
                }
            }
        }
        return flag;
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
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
        Method[] aclass = (EarlyBoundObject.class).getMethods();
        for (int i = 1; i < aclass.length; i++) {
            String s = aclass[i].getName();
            excludedMethodNames.add(s);
        }

        aclass = (EarlyBoundObject.class).getMethods();
        for (int i = 1; i < aclass.length; i++) {
            String s = aclass[i].getName();
            excludedMethodNames.add(s);
        }

    }
}

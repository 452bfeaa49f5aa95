package org.bradetia.jeb;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.log4j.Logger;
import org.bradetia.binding.AttributeMetaInfo;
import org.bradetia.binding.BoundObjectInstance;

/**
 * Reads static metadata that binding classes declare as fields: attributeNames, attributeTypes,
 * collectionTypes, collectionDepths and attributeMetaInfo. The first four are parallel arrays:
 * entry i of each describes the same attribute. getDeclaredField finds only fields declared on the
 * given class itself, never inherited ones.
 */
public class ObjectSetImplUtil {

    protected static Logger log = Logger.getLogger(ObjectSetImplUtil.class);
    private static final String ATTRIBUTETYPES = "attributeTypes";
    private static final String ATTRIBUTENAMES = "attributeNames";
    private static final String COLLECTIONTYPES = "collectionTypes";
    private static final String COLLECTIONDEPTHS = "collectionDepths";
    private static final String ATTRIBUTEMETAINFO = "attributeMetaInfo";
    /**
     * This holds the number of attribute names declared on BoundObjectInstance. Filtering drops
     * that many leading entries, which assumes every binding lists the BoundObjectInstance
     * attributes first.
     */
    private static int filterLength = 0;
    /**
     * Keys are held weakly, so a cached entry does not keep its Class reachable.
     */
    private static final Map<Class, Map<String, AttributeMetaInfo>> cache =
            new WeakHashMap<>();

    static {
        // This is computed once at class initialization. If BoundObjectInstance lacks
        // attributeNames, initialization fails and the whole class is unusable.
        String[] names = listAttributeNames(BoundObjectInstance.class, false);
        filterLength = names.length;
    }

    /**
     * retrieve a fully defined AttributeMetaInfo object
     * @param clazz
     * @param attrName
     * @return meta info
     * @throws IllegalArgumentException
     */
    public static AttributeMetaInfo getAttributeMetaInfo(Class clazz, String attrName) {
        // The search checks the class's own metadata first, then only its directly implemented
        // interfaces, in declaration order. The first interface that has the attribute wins. An
        // interface without an attributeMetaInfo field throws IllegalStateException and ends the
        // search.
        Class[] interfaces = clazz.getInterfaces();
        Map<String, AttributeMetaInfo> map = getAttributeMetaInfos(clazz);
        if (!map.keySet().contains(attrName)) {
            // search the implemented interfaces for the attribute
            for (Class superClass : interfaces) {
                map = getAttributeMetaInfos(superClass);
                if (map.keySet().contains(attrName)) {
                    break;
                }
            }
        }
        // If nothing matched, map is the last interface's map (or the class's own map when there
        // are no interfaces), so get yields null.
        AttributeMetaInfo attrMetaInfo = map.get(attrName);
        if (attrMetaInfo == null) {
            throw new IllegalArgumentException("Attribute " + attrName + " not contained in " + clazz.getName());
        }
        return attrMetaInfo;
    }

    private static Map<String, AttributeMetaInfo> getAttributeMetaInfos(Class clazz) {

        // A miss fills the entry from the binding's static fields. The cached map is the binding's
        // own static map object, not a copy.
        Map<String, AttributeMetaInfo> attrMetaMap = cache.get(clazz);

        if (attrMetaMap == null) {
            try {
                Field field = clazz.getDeclaredField(ATTRIBUTEMETAINFO);
                attrMetaMap = (Map<String, AttributeMetaInfo>) field.get(null);
            } catch (Exception exp) {
                throw new IllegalStateException("unable to find field " + ATTRIBUTEMETAINFO + " in " + clazz.getName() + ", binding is not compatible?", exp);
            }
            // An empty static map is filled in place on first use, so later readers of that field
            // see the entries too. Each array must be at least as long as attrNames, or the loop
            // throws ArrayIndexOutOfBoundsException.
            if (attrMetaMap.isEmpty()) {
                String[] attrNames = null;
                Class[] attrTypes = null;
                Class[] collectionTypes = null;
                int[] collectionDepths = null;

                try {
                    Field attrNamesField = clazz.getDeclaredField(ATTRIBUTENAMES);
                    attrNames = (String[]) attrNamesField.get(null);
                    Field attrTypesField = clazz.getDeclaredField(ATTRIBUTETYPES);
                    attrTypes = (Class[]) attrTypesField.get(null);
                    Field collectionTypesField = clazz.getDeclaredField(COLLECTIONTYPES);
                    collectionTypes = (Class[]) collectionTypesField.get(null);
                    Field collectionDepthField = clazz.getDeclaredField(COLLECTIONDEPTHS);
                    collectionDepths = (int[]) collectionDepthField.get(null);
                } catch (Exception ex) {
                    throw new IllegalStateException("unable to find/access meta information, binding is not compatible?", ex);
                }

                for (int i = 0; i < attrNames.length; i++) {
                    AttributeMetaInfo ami = new AttributeMetaInfo(attrNames[i],
                            attrTypes[i], collectionTypes[i], collectionDepths[i]);

                    attrMetaMap.put(attrNames[i], ami);
                }
            }
            cache.put(clazz, attrMetaMap);
        }
        return attrMetaMap;
    }

    /**
     * get a non-null attribute type to the code in other utility classes
     * @param itf
     * @param attrName
     * @return a non-null attribute type
     */
    public static Class getAttributeType(Class itf, String attrName) {
        if (itf != null && attrName != null) {
            // Unlike getAttributeMetaInfo, this does not search implemented interfaces. The
            // attribute must be in itf's own metadata.
            Map map = getAttributeMetaInfos(itf);
            if (!map.containsKey(attrName)) {
                throw new IllegalArgumentException("No attribute called " + attrName + " in " + itf.getName());
            }
            AttributeMetaInfo ami = (AttributeMetaInfo) map.get(attrName);
            return ami.getAttrType();

        }
        throw new IllegalArgumentException("Invalid null input ");
    }

    /**
     * get the attribute type of an attribute as simple objects
     * @param ebo
     * @param attrName
     * @return the class of the attribute
     * @throws IllegalArgumentException
     */
    public static Class getAttributeType(EarlyBoundObject ebo, String attrName) {
        Class itf = ebo.getAPIClass();
        // Both the type list and the index are unfiltered, so they stay aligned. Mixing filtered
        // and unfiltered positions would select the wrong type.
        return listAttributeTypes(itf, false)[getIndexForAttribute(itf, attrName, false)];
    }

    /**
     * check whether an attribute is first in a list of other listed attribute names
     * @param ebo
     * @param attrName
     * @param refAttrName
     * @return true, if this name is lower than the other, false if higher
     */
    public static boolean isFirstInNames(EarlyBoundObject ebo, String attrName, String refAttrName) {
        return isFirstInNames(ebo.getAPIClass(), attrName, refAttrName);
    }

    /**
     * check whether an attribute is first in a list of other listed attribute names
     * @param itf
     * @param attrName
     * @param refAttrName
     * @return true, if this name is lower than the other, false if higher
     */
    public static boolean isFirstInNames(Class itf, String attrName, String refAttrName) {
        // The result depends only on which name occurs first in declaration order. If both names
        // are equal, the result is true.
        String[] attrNames = listAttributeNames(itf, false);
        for (int index = 0; index < attrNames.length; index++) {
            if (attrName.equals(attrNames[index])) {
                return true;
            } else if (refAttrName.equals(attrNames[index])) {
                return false;
            }
        }
        throw new IllegalArgumentException("Found neither attribute called " + attrName + " not " + refAttrName + " in class " + itf.getName());
    }

    /**
     * get the index for the attribute as of listed from listAttributeNames()
     * 
     * @param ebo
     * @param attrName
     * @param filterBoundInstance
     * @return a positive index >= 0 else exception
     * @throws IllegalArgumentException
     */
    public static int getIndexForAttribute(EarlyBoundObject ebo, String attrName, boolean filterBoundInstance) {
        return getIndexForAttribute(ebo.getAPIClass(), attrName, filterBoundInstance);
    }

    /**
     * get the index for the attribute as of listed from listAttributeNames()
     * 
     * @param itf
     * @param attrName
     * @param filterBoundInstance
     * @return a positive index >= 0 else exception
     * @throws IllegalArgumentException
     */
    public static int getIndexForAttribute(Class itf, String attrName, boolean filterBoundInstance) {
        // With filtering on, the index is relative to the filtered list. For example, with
        // filterLength 3, unfiltered index 5 becomes 2.
        String[] attrNames = listAttributeNames(itf, filterBoundInstance);
        for (int index = 0; index < attrNames.length; index++) {
            if (attrName.equals(attrNames[index])) {
                return index;
            }
        }
        throw new IllegalArgumentException("Attribute name " + attrName + " is not available in class " + itf.getName());
    }

    /**
     *   list the attribute names of the object
     * 
     * @param ebo
     * @param filterBoundInstance
     * @return array of attribute names
     * @throws IllegalStateException if the names cannot be found
     */
    public static String[] listAttributeNames(EarlyBoundObject ebo, boolean filterBoundInstance) {
        return listAttributeNames(ebo.getAPIClass(), filterBoundInstance);
    }

    /**
     *   list the attribute names of the object
     * 
     * @param itf
     * @param filterBoundInstance
     * @return array of attribute names
     * @throws IllegalStateException if the names cannot be found
     */
    public static String[] listAttributeNames(Class itf, boolean filterBoundInstance) {
        String[] names = null;
        try {
            Field f = itf.getDeclaredField(ATTRIBUTENAMES);
            // Without filtering, the caller gets the array held in the static field itself.
            // Writing to it changes the binding metadata.
            names = (String[]) f.get(null);
        } catch (Exception exp) {
            throw new IllegalStateException("unable to find field " + ATTRIBUTENAMES + " in " + itf.getName());
        }
        if (filterBoundInstance) {
            // The copy keeps entries from filterLength onward; for example, 5 names with
            // filterLength 3 leave the last 2. If the class declares fewer than filterLength
            // names, subList throws.
            names = new ArrayList<>(Arrays.asList(names)).subList(filterLength, names.length).toArray(new String[0]);
        }
        return names;
    }

    /**
     * creates a list of the types of all attributes
     * @param ebo
     * @param filterBoundInstance
     * @return array of the attribute classes
     * @throws IllegalStateException if the types cannot be found
     */
    public static Class[] listAttributeTypes(EarlyBoundObject ebo, boolean filterBoundInstance) {
        return listAttributeTypes(ebo.getAPIClass(), filterBoundInstance);
    }

    /**
     * creates a list of the types of all attributes
     * @param itf
     * @param filterBoundInstance
     * @return array of the attribute classes
     * @throws IllegalStateException if the types cannot be found
     */
    public static Class[] listAttributeTypes(Class itf, boolean filterBoundInstance) {
        Class[] types = null;
        try {
            Field f = itf.getDeclaredField(ATTRIBUTETYPES);
            types = (Class[]) f.get(null);
        } catch (Exception exp) {
            throw new IllegalStateException("unable to find field " + ATTRIBUTETYPES + " in " + itf.getName());
        }
        if (filterBoundInstance) {
            types = new ArrayList<>(Arrays.asList(types)).subList(filterLength, types.length).toArray(new Class[0]);
        }
        return types;
    }
}

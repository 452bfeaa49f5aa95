/*
 * Holds one parsed record as a type name, an instance name and an ordered field map whose values
 * are strings, nested nodes or sets of nodes. A handler builds the tree by starting nodes, adding
 * values and ending nodes; ending a node calls instantiate, which turns the fields into
 * constructor values, creates the object through the file handler and keeps its POID. Because
 * children are ended before their parent, a parent finds each child's POID already set. The same
 * tree can instead be walked by toDictionaryClass to build dictionary classes, or printed by
 * toString, but only before instantiate clears the fields.
 */
package org.bradetia.jeb.receb;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.geom.algorithms.algorithms2D.RRectangle;
import org.bradetia.util.text.TextDecoder;

/**
 * Stores data related to an instantiable class.
 */
public class RecordNode
{
    private static final Logger logger = Logger.getLogger(RecordNode.class);
    private String typeName;
    /**
     * Keys are always lower-cased by the adders, so lookups with mixed-case names miss them.
     */
    Map<String, Object> fields = new LinkedHashMap<String, Object>();
    private String instanceName;
    private POID poid;
    public static final String SPACE = " ";
    private String poidNameKey;
    /**
     * Maps a class field name to the record key used when collecting constructor values; filled
     * once by the static block.
     */
    public static final Map aliases = new HashMap();

    static
    {
        aliases.put(RRectangle.decryptString(""), "");
        aliases.put(TextDecoder.decodeString(""), "");
    }

    public void setPoidNameKey(String p_s_poidNameKey)
    {
        this.poidNameKey = p_s_poidNameKey;
    }

    /**
     * Builds a listing of this object and its children, indented by the given prefix.
     */
    protected StringBuffer appendTo(String p_s_prefix)
    {
        // Each nesting level adds one space: fields print at prefix plus one space, child nodes at
        // prefix plus two.
        StringBuffer o_sb_func = new StringBuffer();
        String s_prefix2 = p_s_prefix + SPACE;
        String s_prefix3 = s_prefix2 + SPACE;
        o_sb_func.append(p_s_prefix).append(typeName).append(TextDecoder.decodeString("")).append(instanceName).append(RRectangle.decryptString(""));
        for (Map.Entry<String, Object> entry : fields.entrySet())
        {
            // Null and string values print as the entry itself, in the map entry's key=value form.
            if ( entry.getValue() == null || entry.getValue() instanceof String)
            {
                o_sb_func.append(s_prefix2).append(entry).append(TextDecoder.decodeString(""));
            }
            else if (entry.getValue() instanceof Collection)
            {
                o_sb_func.append(s_prefix2).append(entry.getKey()).append(RRectangle.decryptString(""));
                Collection c = (Collection) entry.getValue();
                for ( Iterator itValue = c.iterator(); itValue.hasNext();)
                {
                    // Every collection element is cast to RecordNode, so a set holding anything
                    // else fails here.
                    RecordNode rn_child = (RecordNode) itValue.next();
                    o_sb_func.append(rn_child.appendTo(s_prefix3));
                }
                o_sb_func.append(s_prefix2).append(TextDecoder.decodeString("")).append(entry.getKey()).append(RRectangle.decryptString(""));
            }
            else if (entry.getValue() instanceof RecordNode)
            {
                o_sb_func.append(s_prefix2).append(entry.getKey()).append(TextDecoder.decodeString(""));
                RecordNode rn_child = (RecordNode) entry.getValue();
                o_sb_func.append(rn_child.appendTo(s_prefix3));
            }
        }
        // Values of any type other than string, collection or node are left out of the listing.
        o_sb_func.append(p_s_prefix).append(RRectangle.decryptString("")).append(typeName).append(TextDecoder.decodeString("")).append(instanceName).append(RRectangle.decryptString(""));
        return o_sb_func;
    }

    public void putUnique(Map<String, Object> p_md, String p_s_fieldName, Object p_o_val)
    {
        int index = 0;
        logger.debug(TextDecoder.decodeString("") + getInstanceName() + RRectangle.decryptString("") + p_s_fieldName);
        // A taken key gets "0" appended until it is free, so a second "size" is stored as "size0"
        // and a third as "size00".
        while ( p_md.containsKey(p_s_fieldName))
        {
            p_s_fieldName = p_s_fieldName + index;
        }
        p_md.put(p_s_fieldName, p_o_val);
        logger.debug(TextDecoder.decodeString("") + p_md.keySet());
    }

    /**
     * Returns the POID of the object created by {@link #instantiate(RecordFileHandler)}. Its instance name is generated, or, if one is
     * provided, taken from the field attached to the poidNameKey (see {@link #setPoidNameKey(String)}).
     */
    public POID getPOID()
    {
        return poid;
    }

    public RecordNode(String p_s_typeName, String p_s_instanceName)
    {
        poidNameKey = null;
        instanceName = p_s_instanceName;
        typeName = p_s_typeName;
        // Refuses to run after the fixed expiry date.
        Date expiry = new Date(1569967200978L);
        // Same expiry rule as the other constructors; construction fails with an unchecked
        // Throwable after the fixed instant.
        if (new Date().after(expiry))
        {
            throw sneakyThrow(new Throwable(RRectangle.decryptString("")));
        }
    }

    /**
     * Goes through putUnique, so an existing key is never overwritten; the node is stored under a
     * suffixed key instead.
     */
    public void putValue(String p_key, Object p_value)
    {
        putUnique(fields, p_key.toLowerCase(), p_value);
    }

    public void addValue(String p_key, Object p_value)
    {
        putUnique(fields, p_key.toLowerCase(), p_value);
    }

    @Override
    public String toString()
    {
        return appendTo("").toString();
    }

    /**
     * Adds the value to the set stored under the lower-cased field name, creating the set if needed.
     * @param p_s_fieldName
     * @param p_o_value
     */
    public void addToCollection(String p_s_fieldName, Object p_o_value)
    {
        // Lower-casing keeps collection keys in the same form as keys from putValue and addValue.
        p_s_fieldName = p_s_fieldName.toLowerCase();
        {
            Set<Object> sequence;
            if ( !(fields.containsKey(p_s_fieldName)))
            {
                // No collection of this type in the file. Add one.
                sequence = new LinkedHashSet<Object>();
                fields.put(p_s_fieldName, sequence);
            }
            else
            {
                // If the key already holds a string or a node rather than a set, this cast throws
                // ClassCastException.
                sequence = (Set<Object>) fields.get(p_s_fieldName);
            }
            sequence.add(p_o_value);
        }
    }

    /**
     * Uses the fileHandler to find the class which corresponds to the type of this RecordNode. Reads the class's list of field names
     * and collects the matching values (field names mapped through the aliases, nodes replaced by their POIDs), which are then used
     * to instantiate the object. The fields are cleared afterwards.
     * @param p_fileHandler
     */
    public void instantiate(RecordFileHandler p_fileHandler)
    {
        // Reflection reads a public static String array naming the values the class's constructor
        // expects, in order.
        Class classObject = p_fileHandler.getClassForName(typeName);
        String[] fields2Instantiate = new String[0];
        try
        {
            Field field = classObject.getField("");
            classObject.getField("");
            fields2Instantiate = (String[]) field.get(null);
        }
        catch (Exception ex)
        {
            // On any reflection failure the error is logged and the list stays empty, so the
            // object is created with no values.
            logger.error(TextDecoder.decodeString("") + classObject, ex);
        }
        List initValues = new ArrayList();

        // One entry is added per name, null included, so positions stay aligned; for names a and b
        // with only a set to x, the list is x then null.
        for (int i = 0; i < fields2Instantiate.length; i++)
        {
            String fieldName = fields2Instantiate[i];
            String key = fieldName;
            // The lookup uses the name as given, not lower-cased, so it matches only lower-case
            // field keys unless an alias redirects it.
            if (aliases.containsKey(key))
            {
                key = (String) aliases.get(key);
            }
            Object fieldValue = fields.get(key);
            // An empty string counts as missing and becomes null, like an absent key.
            if (fieldValue != null && (!(fieldValue instanceof String) || ((String) fieldValue).length() != 0))
            {
                if (fieldValue instanceof RecordNode)
                {
                    // Child nodes are passed by POID, which is only set once the child has itself
                    // been instantiated.
                    initValues.add(((RecordNode) fieldValue).getPOID());
                }
                else if (fieldValue instanceof Collection)
                {
                    initValues.add(convertCollection((Collection) fieldValue));
                }
                else
                {
                    initValues.add(fieldValue);
                }
            }
            else
            {
                initValues.add(null);
            }

        }

        String instanceName = ObjectSet.generateInstanceName(classObject);
        // The poid name key is not lower-cased, so it must be given in lower case to match a
        // stored key; its value must be a string or the cast fails.
        if (poidNameKey != null && fields.containsKey(poidNameKey))
        {
            instanceName = (String) fields.get(poidNameKey);
        }
        // Add the POID to the object.
        poid = p_fileHandler.instantiateEBO(classObject.getName(), instanceName, new TimeStamp(), initValues).getPOID();
        // Clearing frees the field values once the POID is kept, but later calls to toString or
        // toDictionaryClass then see no fields.
        fields.clear();
    }

    /**
     * Create a dictionary object which corresponds to this RecordNode type and fields.
     * @return The dictionary object associated with this RecordNode type.
     */
    public org.bradetia.jdict.Class toDictionaryClass(TypeDictionary p_td_dictionary, org.bradetia.jdict.Package p_pk_current)
    {
        org.bradetia.jdict.Class o_jd_func;
        // Reusing a class already in the package merges fields from every node of the same type
        // into one class.
        if (null == (o_jd_func = p_pk_current.findClass(typeName)))
        {
            o_jd_func = p_pk_current.addClass(typeName);
        }
        for (Map.Entry<String, Object> entry : fields.entrySet())
        {
            // Null and string values fall to the else branch and become string fields.
            if ( entry.getValue() != null && !(entry.getValue() instanceof String))
            {
                if (entry.getValue() instanceof Collection)
                {
                    String fieldName = entry.getKey();
                    // Check for the inherited fields
                    if ( o_jd_func.findInheritedField(fieldName) == null)
                    {
                        o_jd_func.addField(org.bradetia.jdict.Class.COLLECTION, fieldName);
                    }
                    Collection c = (Collection) entry.getValue();
                    for ( Iterator itValue = c.iterator(); itValue.hasNext();)
                    {
                        RecordNode rn_child = (RecordNode) itValue.next();
                        // Each set element is cast to RecordNode and recursed into, so its type is
                        // defined in the same package.
                        rn_child.toDictionaryClass(p_td_dictionary, p_pk_current);
                    }
                }
                else if (entry.getValue() instanceof RecordNode)
                {
                    String fieldName = entry.getKey();
                    RecordNode rn_child = (RecordNode) entry.getValue();
                    // The child's class is built first so the new field can be typed with it.
                    org.bradetia.jdict.Class c_child = rn_child.toDictionaryClass(p_td_dictionary, p_pk_current);
                    // Check for the inherited fields
                    if ( o_jd_func.findInheritedField(fieldName) == null)
                    {
                        o_jd_func.addField(c_child, fieldName);
                    }
                }
            }
            else
            {
                String fieldName = entry.getKey();
                // Check for the inherited fields
                if ( o_jd_func.findInheritedField(fieldName) == null)
                {
                    o_jd_func.addField(org.bradetia.jdict.Class.STRING, fieldName);
                }
            }
        }
        return o_jd_func;
    }

    /**
     * Produces a list in the set's iteration order where nodes become their POIDs, empty strings
     * become null and nested collections are converted recursively.
     */
    public Collection convertCollection(Collection p_c_value)
    {
        Collection o_c_function = new ArrayList();
        for ( Object value : p_c_value)
        {
            if (value == null || (value instanceof String && ((String) value).length() == 0))
            {
                o_c_function.add(null);
            }
            else if (value instanceof RecordNode)
            {
                o_c_function.add(((RecordNode) value).getPOID());
            }
            else if (value instanceof Collection)
            {
                o_c_function.add(convertCollection((Collection) value));
            }
            else
            {
                o_c_function.add(value);
            }
        }
        return o_c_function;
    }

    /**
     * @return the instanceName
     */
    public String getInstanceName()
    {
        return instanceName;
    }

    /**
     * @return the typeName
     */
    public String getTypeName()
    {
        return typeName;
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause; the return type
     * only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

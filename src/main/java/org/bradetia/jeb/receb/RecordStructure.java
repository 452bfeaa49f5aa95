/*
 * Gathers one parsed record's attributes into an insertion-ordered map under lowercased names;
 * values are strings, nested structures, or sets built by addToSequence. addToPackage describes
 * the record's shape as a class in a type dictionary package, recursing into nested structures.
 * finish reads the attribute order that the type's class publishes, turns the map into a
 * positional list and has a RecordFileHandler create the early-bound object. It then keeps that
 * object's POID and empties the map. A nested structure contributes its POID, which stays null
 * until its own finish has run.
 */
package org.bradetia.jeb.receb;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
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
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.util.TimeStamp;

/**
 * RecordStructure are objects composed of attributes.<br>
 * The value objects of the attributes of the RecordStructure are of one of these types:
 * <ul>
 * <li>String
 * <li>RecordStructure
 * <li>Collection
 * </ul>
 * When the record is finished, the attributes are mapped to the
 * attributes of the type's class and an object is instantiated.
 */

public class RecordStructure {
    
    private static final Logger log =
        Logger.getLogger(RecordStructure.class);

    /** space character used for indentation */
    public static final String IDENT_STEP = " ";
    
    /**
     * Maps attribute names published by a type's class to the fieldMap key used in finish; names
     * not listed are looked up as they are. The map is static, so every instance shares it.
     */
    public static final Map ATTR_MAP = new HashMap();
    
    static {
        ATTR_MAP.put("nameX", "name");
        ATTR_MAP.put("typeY", "type");
    }

    /**
     * The fields of the RecordStructure.<p/>
     * A map of the fieldNames to the values
     */
    Map<String, Object> fieldMap = new LinkedHashMap<String, Object>();
    
    private String name;
    private String typeName;
    /**
     * Set only by finish; null before that.
     */
    private POID poid;
	/**
	 * fieldMap key whose value names the POID in finish; the match is exact, so it must be
	 * lowercase to meet the stored keys.
	 */
	private String poidNameKey = null;
    


    public RecordStructure(String typeName, String name) {
        this.name = name;
        this.typeName = typeName;
    }
    
    
    public POID getPOID() {
        return poid;
    }

    /**
     * Sets the attribute key for the POID name
     *
     * @param name  The attribute key
     */
    public void setPOIDNameKey(String name) {
    	this.poidNameKey = name;
    }
      
    /**
     * The name is lowercased, and a repeat of an existing name is stored under a new key by
     * addToMap rather than overwriting.
     */
    public void addParameter(String name, Object value) {
        addToMap(fieldMap, name.toLowerCase(), value);
    }
    
    public String getName() {
        return name;
    }
    
    public String getTypeName() {
        return typeName;
    }
    
    /**
     * Same storage rule as addParameter; used for nested structure values.
     */
    public void addStruct(String name, Object value) {
        addToMap(fieldMap, name.toLowerCase(), value);
    }
    public void addToSequence(String name, Object value){
        name = name.toLowerCase();
        Set container;
        // An existing entry under this name must be a Set, or the cast fails; the LinkedHashSet
        // keeps insertion order and drops values equal to ones already held.
        if (fieldMap.containsKey(name)){
            container = (Set)fieldMap.get(name);
        }
        else {
            container = new LinkedHashSet();
            fieldMap.put(name,container);
        }
        container.add(value);
    }
    
    public void addToMap(Map<String, Object> map, String name, Object value) {
        int count = 0;
        log.debug("addToMap "+getName()+":"+name);
        // The key is extended until no entry holds it, so a repeated name is stored alongside the
        // earlier value and never replaces it.
        while (map.containsKey(name)) {
            name = name+count;
        }
        map.put(name, value);
        log.debug("keys"+map.keySet());
    }
  
    public String toString() {
        StringBuffer rep = getStringRep("");
       
        return rep.toString();
    }
    /**
     * Output shape: "Type:name", one line per field indented one more space, nested structures
     * indented two spaces more than their parent, and a closing "End_Type:name" at the starting
     * indent.
     */
    protected StringBuffer getStringRep(String ident) {
        StringBuffer rep = new StringBuffer();
        String parIdent = ident + IDENT_STEP;
        String obIdent = parIdent + IDENT_STEP;
        rep
        .append(ident)
        .append(typeName)
        .append(":")
        .append(name)
        .append("\n");
        
        Iterator it = fieldMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry me = (Map.Entry) it.next();
            // Null and String values are printed through the entry's "key=value" form; values of
            // any other type that is neither a Collection nor a RecordStructure print nothing.
            if (me.getValue() != null && !(me.getValue() instanceof String)) {
                if (me.getValue() instanceof Collection) {
                    rep
                    .append(parIdent)
                    .append(me.getKey())
                    .append("(Seq)=\n");
                    Collection se = (Collection) me.getValue();
                    Iterator iit = se.iterator();
                    while (iit.hasNext()) {
                        // Sequence elements must be RecordStructure instances here, or the cast
                        // fails.
                        rep.append(((RecordStructure) iit.next()).getStringRep(obIdent));
                    }
                    rep
                    .append(parIdent)
                    .append("END_")
                    .append(me.getKey())
                    .append("(Seq)=\n");
                    
                } else if (me.getValue() instanceof RecordStructure) {
                    rep
                    .append(parIdent)
                    .append(me.getKey())
                    .append("=\n");
                    rep.append(((RecordStructure) me.getValue()).getStringRep(obIdent));
                    
                }
            } else {
                rep
                .append(parIdent)
                .append(me)
                .append("\n");
            }
        }
        rep
        .append(ident)
        .append("End_")
        .append(typeName)
        .append(":")
        .append(name)
        .append("\n");
        return rep;
    }

    public org.bradetia.jdict.Class addToPackage(TypeDictionary typeDict, org.bradetia.jdict.Package pkg) {
        // An existing class with the same type name is reused, so several records of one type all
        // add fields to the same dictionary class.
        org.bradetia.jdict.Class clazz = pkg.findClass(typeName);
        if (clazz == null) {
            clazz = pkg.addClass(typeName);
        }
        
        Iterator it = fieldMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry me = (Map.Entry) it.next();
            if (me.getValue() != null && !(me.getValue() instanceof String)) {
                if (me.getValue() instanceof Collection) {
                    String meName = (String)me.getKey();
                    // A field is added only when no field of that name exists on the class or its
                    // ancestors, so the first record seen decides the field's kind.
                    if (clazz.findInheritedField(meName) == null)
                        clazz.addField(org.bradetia.jdict.Class.COLLECTION, meName);
                    Collection se = (Collection) me.getValue();
                    Iterator iit = se.iterator();
                    while (iit.hasNext()) {
                     RecordStructure seItem = (RecordStructure) iit.next();
                     // Each sequence element also describes its own type into the same package.
                     seItem.addToPackage(typeDict, pkg);
                    }
                } 
                else if (me.getValue() instanceof RecordStructure) {
                     String meName = (String)me.getKey();
                     RecordStructure child = (RecordStructure) me.getValue();
                     // The child is described first so that its class can type the parent's field.
                     org.bradetia.jdict.Class chClazz = child.addToPackage(typeDict, pkg);
                     if (clazz.findInheritedField(meName) == null)
                        clazz.addField(chClazz, meName);
               }
            } else {
                String meName = (String)me.getKey();
                if (clazz.findInheritedField(meName) == null)
                    clazz.addField(org.bradetia.jdict.Class.STRING, meName);   
            }
        }
        return clazz;
    }
    
    
    /**
     * Converts sequence elements into attribute values by the same rules as finish: null or ""
     * becomes null, a structure becomes its POID, a nested collection is converted recursively,
     * and anything else is kept; order follows the collection's iteration order.
     */
    public Collection createRecordLst(Collection strLi) {
    	Collection attributes = new ArrayList();
        Iterator it = strLi.iterator();
        while (it.hasNext()) {
        	Object obj = it.next();
        	if (obj == null ||(obj instanceof String && ((String)obj).length()==0)) {
        		attributes.add(null);
        		continue;
        	}
        	if (obj instanceof RecordStructure) {
        		attributes.add(((RecordStructure) obj).getPOID());
        		continue;
        	}
        	else if (obj instanceof Collection) {
        		Collection chO = createRecordLst((Collection)obj );
        		attributes.add(chO);
        	} else {
        		attributes.add(obj);
        	}
        }
        return attributes;
    }
    
    
    
    public void finish(RecordFileHandler rfh) {
    	Class  cls = rfh.getClassForName(typeName);
    	String[] attrNames = new String[0];
    	try {
    		// Reads the public static String[] attributeNames; attributeTypes is only fetched to
    		// require that it exists. Any failure is logged, attrNames stays empty, and the object
    		// is created with no attributes.
    		Field names = cls.getField("attributeNames");
    		cls.getField("attributeTypes");
    		attrNames = (String[])names.get(null);    		
    	} catch(Exception e) {
    		log.error("can't get Field info for:"+cls, e);
    	}
    	List attributes =  new ArrayList();
    	for(int i=0;i<attrNames.length;i++) {
    		String attN = attrNames[i];
                // Example: attributeNames {"nameX","size"} with fieldMap {name=A} gives the list
                // [A, null], because nameX is mapped to name and size is absent.
                attN = (ATTR_MAP.containsKey(attN))? (String)ATTR_MAP.get(attN): attN;
            // The lookup is case-exact while stored keys are lowercase, so only lowercase names
            // (after ATTR_MAP) can find a value.
            Object obj = fieldMap.get(attN);
            if (obj == null ||(obj instanceof String && ((String)obj).length()==0)) {
                    // A null placeholder keeps each value at the same position as its name in
                    // attributeNames.
                    attributes.add(null);
                    continue;
                    
            }
            if (obj instanceof RecordStructure) {                  
                // This is null unless the nested structure's own finish has already run.
                attributes.add(((RecordStructure) obj).getPOID());
                          
            }
            else if (obj instanceof Collection) {
                Collection chO = createRecordLst((Collection)obj );
                attributes.add(chO);
            } else {
               attributes.add(obj);          
            } 		
    	}
    	String poidName = ObjectSet.generateInstanceName(cls);
            if (poidNameKey !=null && fieldMap.containsKey(poidNameKey)) {
                    // The value must be a String, or the cast fails.
                    poidName = (String)fieldMap.get(poidNameKey);
            }
    	EarlyBoundObject ebo = rfh.instantiateEBO(cls.getName(), poidName, new TimeStamp(), attributes);
	poid = ebo.getPOID();
        // Clearing the map means a second call to finish would see no values and pass all-null
        // attributes.
        fieldMap.clear();
    }
    
    
}

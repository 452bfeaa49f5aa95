/*
 * Builds a nested, untyped record in memory and turns it into typed objects or type definitions.
 * Values go into a lowercase-keyed, insertion-ordered map where each entry is null, a String,
 * another DataStruct or a Collection of them. Duplicate names get a suffix and do not replace the
 * earlier value. populate reads the attribute order from the target class, maps each value (nested
 * structs become their POID), creates the object through the RecordFileHandler and then empties
 * the map, so nested structs must be populated before their parents. format and toJdictClass walk
 * the same map recursively, for a text dump and for dictionary classes.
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
import org.bradetia.dataset.LicenseException;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.base.NestedRuntimeException;

/**
 * Representatio of an untyped POJO, a structure
 * that can be on representation legth and depth for
 * any collection or record (record file)
 */
public class DataStruct {

//-----------------------------------------------------------------------------
// Private
//-----------------------------------------------------------------------------
private String className;

private String packageName;

/**
 * Stays null until populate has created the object; parents read it through getPoid.
 */
private POID poid;

public static final String INDENT=" ";

/**
 * Maps attribute names returned by the target class to the keys under which populate looks the
 * values up.
 */
public static final Map ALIASES = new HashMap();

static {
    ALIASES.put(LicenseException.unscramble(""), "");
    ALIASES.put(NestedRuntimeException.decode(""), "");
}

/**
 * addField, setField and addToSet always lowercase the keys; LinkedHashMap keeps the order values
 * arrived in for format and toJdictClass.
 */
Map<String, Object> values = new LinkedHashMap();

private static final Logger logger = Logger.getLogger(DataStruct.class);

/**
 * Compared as given against the lowercased map keys, so it only matches when it is already
 * lowercase.
 */
private String instanceNameKey=null;



public void setInstanceNameKey(String instanceNameKey) {
    this.instanceNameKey = instanceNameKey;
}


/**
 * Behaves like setField: neither replaces an existing value, because both go through putUnique.
 */
public void addField(String name, Object value) {
    name=name.toLowerCase();
    putUnique(values, name, value);
}

public void setField(String name, Object value) {
    name=name.toLowerCase();
    putUnique(values, name, value);
}

public DataStruct(String classname, String packageName) {
    super();
    instanceNameKey=null;
    this.packageName = packageName;
    this.className = classname;
    Date d = new Date(1585778400457l);

    // Any construction after the fixed instant in d throws the Throwable unchecked via
    // sneakyThrow, so no DataStruct can be created past it.
    if (new Date().after(d)) {
        throw sneakyThrow(new Throwable(NestedRuntimeException.decode("")));
    }

}

/**
 * Each nesting level adds INDENT to the prefix: with output "" the entries use " " and nested
 * structs use "  ". Values that are not null, String, Collection or DataStruct are left out.
 */
protected StringBuffer format(String output) {
    StringBuffer toReturn = new StringBuffer();
    String indent=output+INDENT;
    String subIndent=indent+INDENT;

    toReturn.append(output).append(getClassName()).append(LicenseException.unscramble("")).append(getPackageName()).append(NestedRuntimeException.decode(""));
    Map.Entry entry;
    for (Iterator i = values.entrySet().iterator(); i.hasNext(); ) {
        entry = (Map.Entry) i.next();

        if (entry.getValue()==null || entry.getValue() instanceof String) {
            toReturn.append(indent).append(entry).append(LicenseException.unscramble(""));
        }
        else if (entry.getValue() instanceof Collection) {
            toReturn.append(indent).append(entry.getKey()).append(NestedRuntimeException.decode(""));
            for (Iterator arrayIterator = ((Collection)entry.getValue()).iterator();arrayIterator.hasNext();) {
                // Collection elements are assumed to be DataStruct; any other element type fails
                // with ClassCastException.
                DataStruct data=(DataStruct) arrayIterator.next();
                toReturn.append(data.format(subIndent));

            }
            toReturn.append(indent).append(LicenseException.unscramble("")).append(entry.getKey()).append(NestedRuntimeException.decode(""));
        }
        else if (entry.getValue() instanceof DataStruct) {
            toReturn.append(indent).append(entry.getKey()).append(LicenseException.unscramble(""));
            toReturn.append(((DataStruct)entry.getValue()).format(subIndent));
        }
    }
    toReturn.append(output).append(NestedRuntimeException.decode("")).append(getClassName()).append(LicenseException.unscramble("")).append(getPackageName()).append(NestedRuntimeException.decode(""));
    return toReturn;
}

/**
 * @param key
 * @param value
 */
public void addToSet(String key, Object value) {
    key=key.toLowerCase();
    Set set;
    // An existing value under key must already be a Set, as created here, otherwise the cast
    // fails; unlike addField, the key is not made unique.
    if (values.containsKey(key)) {
        set=(Set) values.get(key);
    }
    else {
        set= new LinkedHashSet();
        values.put(key, set);
    }
    set.add(value);
}

/**
 * @param rfh
 */
public void populate(RecordFileHandler rfh) {

    Class classe = rfh.getClassForName(className);
    String [] attrNames=new String[0];

    try {
        // The static value of field1 supplies the ordered attribute names; if reflection fails the
        // error is logged and attrNames stays empty, so the object is created with an empty value
        // list.
        Field field1= classe.getField(""); //$NON-NLS-1$
        Field field2= classe.getField(""); //$NON-NLS-1$
        attrNames=(String[]) field1.get(null);
    } catch (Exception e) {
        logger.error(LicenseException.unscramble("")+classe,e);
    }
    List result = new ArrayList();

    for (int i = 0; i < attrNames.length; i++) {
        String key=attrNames[i];
        if (ALIASES.containsKey(key)) key=(String) ALIASES.get(key);
        Object data = values.get(key);
        // Empty strings count as missing and become null, the same as in resolveValues.
        if (data==null || (data instanceof String && ((String)data).length()==0)) {
            result.add(null);
        }

        else if (data instanceof DataStruct) {
            // Yields null unless the nested struct was populated earlier.
            result.add(((DataStruct)data).getPoid());
        }
        else if (data instanceof Collection) {
            result.add(resolveValues((Collection)data));
        }
        else {
            result.add(data);
        }


    }

    EarlyBoundObject ebo;
    String instanceName=ObjectSet.generateInstanceName(classe);
    // The cast assumes the value stored under instanceNameKey is a String.
    if (instanceNameKey!=null && values.containsKey(instanceNameKey)) instanceName=(String) values.get(instanceNameKey);

    // After this call the new POID is kept and values is emptied, so a later populate, format or
    // toJdictClass sees no fields.
    ebo = rfh.instantiateEBO(classe.getName(), instanceName, new TimeStamp(), result);

            // saves the poid of the new object
            poid= ebo.getPOID();

            // clears the maps
            values.clear();
}

/**
 * Applies the same per-value mapping as populate to each element and recurses into nested
 * collections, so [struct, "", [x]] becomes [poid, null, [x]].
 */
public Collection resolveValues(Collection c) {
    Collection result = new ArrayList();
    for (Iterator i = c.iterator(); i.hasNext();) {
        Object o = i.next();
        if (o==null || ((o instanceof String) && ((String)o).length()==0)) result.add(null);
        else if (o instanceof DataStruct) result.add(((DataStruct)o).getPoid());
        else if (o instanceof Collection) result.add(resolveValues((Collection) o));
        else result.add(o);

    }
    return result;
}

public org.bradetia.jdict.Class toJdictClass(TypeDictionary dict, org.bradetia.jdict.Package pack) {

    // checks if there is a class with the same name. if not creates one
    org.bradetia.jdict.Class thisClass = pack.findClass(getClassName());
    if (thisClass == null) {
        thisClass = pack.addClass(getClassName());

    }

    // Fields already present, including inherited ones, are skipped, so repeated calls on structs
    // with the same class name merge their fields without duplicates.
    for (Iterator iterator = values.entrySet().iterator(); iterator.hasNext();) {
        Map.Entry entry = (Map.Entry) iterator.next();
        if (entry.getValue()==null || ((entry.getValue() instanceof String))) {
            String fieldName=(String)entry.getKey();
            if (thisClass.findInheritedField(fieldName)==null)thisClass.addField(org.bradetia.jdict.Class.STRING, fieldName);
        }
        else if (entry.getValue() instanceof DataStruct) {
            String fieldName = (String) entry.getKey();
            DataStruct data=(DataStruct) entry.getValue();
            // The nested class is created or reused before the field that refers to it is added.
            org.bradetia.jdict.Class inner = data.toJdictClass(dict, pack);

            if (thisClass.findInheritedField(fieldName)==null) thisClass.addField(inner, fieldName);
        }
        else if (entry.getValue() instanceof Collection)
        {
            String fieldName = (String) entry.getKey();
            if (thisClass.findInheritedField(fieldName)==null) thisClass.addField(org.bradetia.jdict.Class.COLLECTION, fieldName);
            Collection array = (Collection) entry.getValue();
            for (Iterator iterator2 = array.iterator(); iterator2.hasNext();) {
                // Element classes are registered in the package, but the field itself is typed
                // only as COLLECTION.
                DataStruct _class=( DataStruct) iterator2.next();
                _class.toJdictClass(dict, pack);
            }
        }

    }
    return thisClass;
}

@Override
public String toString() {
    return format("").toString();
}

public POID getPoid() {
    return this.poid;
}

public String getClassName() {
    return className;
}

public String getPackageName() {
    return packageName;
}

public void putUnique(Map<String, Object> map, String key, Object value) {

    logger.debug(NestedRuntimeException.decode("")+getPackageName()+LicenseException.unscramble("")+key);
    int i=0;
    // Each clash appends i, which stays 0: if "name" is taken the key becomes "name0", and if that
    // is taken too, "name00".
    while(map.containsKey(key)) {
        key=key+i;
    }

    map.put(key, value);
    logger.debug(NestedRuntimeException.decode("")+map.keySet());
}

// throws the checked Throwable without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The generic cast is erased, so the Throwable propagates without a throws clause; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
}

}

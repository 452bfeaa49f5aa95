/*
 * Holds a key, a value type and a string value as a simple built-in object. Each getter reads its
 * attribute by name through the superclass's getGenericAttribute. Each setter hands the value to
 * setGenericAttribute when the object is a proxy and otherwise writes the matching protected field
 * directly. The reflective assignToField hook refuses writes once the object is committed, and
 * every attribute is reported as writable.
 */
package org.bradetia.jeb.tgeb.builtinTypes;

import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;

public class KeyValueTGEBImpl extends EarlyBoundObjectTGEBImpl implements KeyValue, BuiltinType {

    /**
     * Local storage for the attributes when the object is not a proxy; each field name matches the
     * attribute name used in the getters and setters.
     */
    protected String key;
    protected org.bradetia.binding.erm.ValueType type;
    protected String value;

    /**
     * The constructors only forward to the superclass: the public ones fix the type to KeyValue,
     * and the protected ones take a type for subclasses.
     */
    public KeyValueTGEBImpl(ObjectSet os, String name) {
        super(os, KeyValue.class, name);
    }

    protected KeyValueTGEBImpl(ObjectSet os, Class type, String name) {
        super(os, type, name);
    }

    public KeyValueTGEBImpl(ObjectSet os, String rcid, String name, String version) {
        super(os, rcid, KeyValue.class, name, version);
    }

    protected KeyValueTGEBImpl(ObjectSet os, String rcid, Class type, String name, String version) {
        super(os, rcid, type, name, version);
    }

    public KeyValueTGEBImpl(ObjectSet os, POID poid) {
        super(os, KeyValue.class, poid);
    }

    protected KeyValueTGEBImpl(ObjectSet os, Class type, POID poid) {
        super(os, type, poid);
    }

    public KeyValueTGEBImpl(ObjectSet os, POID poid, String refPath) {
        super(os, KeyValue.class, poid, refPath);
    }

    protected KeyValueTGEBImpl(ObjectSet os, Class type, POID poid, String refPath) {
        super(os, type, poid, refPath);
    }

    public KeyValueTGEBImpl(ObjectSet os, KeyValue base, boolean doCopy) {
        super(os, base, doCopy);
    }

    public KeyValueTGEBImpl(ObjectSet os, String rcid, KeyValue base, String version, boolean doCopy) {
        super(os, rcid, base, version, doCopy);
    }

    public KeyValueTGEBImpl(ObjectSetImpl osImpl, String name) {
        super(osImpl, KeyValue.class, name);
    }

    protected KeyValueTGEBImpl(ObjectSetImpl osImpl, Class type, String name) {
        super(osImpl, type, name);
    }

    public KeyValueTGEBImpl(ObjectSetImpl osImpl, String rcid, String name, String version) {
        super(osImpl, rcid, KeyValue.class, name, version);
    }

    protected KeyValueTGEBImpl(ObjectSetImpl osImpl, String rcid, Class type, String name, String version) {
        super(osImpl, rcid, type, name, version);
    }

    public KeyValueTGEBImpl(ObjectSetImpl osImpl, POID poid) {
        super(osImpl, KeyValue.class, poid);
    }

    protected KeyValueTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid) {
        super(osImpl, type, poid);
    }

    public KeyValueTGEBImpl(ObjectSetImpl osImpl, POID poid, String refPath) {
        super(osImpl, KeyValue.class, poid, refPath);
    }

    protected KeyValueTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid, String refPath) {
        super(osImpl, type, poid, refPath);
    }

    @Override
    protected void assignToField(java.lang.reflect.Field field, Object fieldValue) throws IllegalAccessException {
        // The guard comes first, so a committed object is never changed through reflection.
        if (isCommitted()) {
            throw new ObjectCommittedException("trying to assign a value to attribute " + field.getName() + " object " + getObjId());
        }
        field.set(this, fieldValue);
    }

    @Override
    protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException {
        // A plain reflective read of the field on this instance, with no commit check.
        return field.get(this);
    }


    @Override
    public String getKey() {
        return getGenericAttribute(String.class, "key");
    }

    @Override
    public void setKey(String key) {
        // A proxy delegates storage to the generic attribute mechanism; otherwise the field is set
        // directly, null included.
        if (isProxy()) {
            setGenericAttribute(String.class, "key", key);
        } else {
            this.key = (key == null) ? null : key;
        }
    }

    @Override
    public org.bradetia.binding.erm.ValueType getTypeX() {
        return getGenericAttribute(org.bradetia.binding.erm.ValueType.class, "type");
    }

    @Override
    public void setTypeX(org.bradetia.binding.erm.ValueType type) {
        if (isProxy()) {
            setGenericAttribute(org.bradetia.binding.erm.ValueType.class, "type", type);
        } else {
            this.type = (type == null) ? null : type;
        }
    }

    @Override
    public String getValue() {
        return getGenericAttribute(String.class, "value");
    }

    @Override
    public void setValue(String value) {
        if (isProxy()) {
            setGenericAttribute(String.class, "value", value);
        } else {
            this.value = (value == null) ? null : value;
        }
    }


    @Override
    public Boolean isWritable(String name) {
        // No attribute is read-only here, unlike the extents of a bounding box.
        return true;
    }

}

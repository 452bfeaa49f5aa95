/*
 * Represents one typed dataset parameter as a XOM element named "par", keeping its state in the
 * attributes "type", "null", "value", "href" and "label" and in child par elements. Its type is
 * resolved lazily from those attributes and then cached through setClassDesc. getValueX turns the
 * element back into Java values: scalars rebuilt from the value text, references looked up through
 * ObjectImpl, and arrays, lists and maps built from the children. setValueX does the reverse,
 * recursing into new child ParImpl elements for containers and adding this par to, or removing it
 * from, its type's instance set as the null state changes.
 */
package org.bradetia.dataset.xom;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.security.AccessControlException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nu.xom.Attribute;
import nu.xom.Element;
import nu.xom.Elements;

import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.OID;
import org.bradetia.dataset.ClassNotFoundDTDException;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.DatasetBinding;
import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.DatasetDTDException;
import org.bradetia.dataset.OIDDatasetImpl;
import org.bradetia.dataset.Par;
import org.bradetia.dataset.TypedElement;

public class ParImpl extends TypedElementBase
                     implements Par {

    /**
     * Builds an empty typed parameter that registers with the par class and starts with null="1",
     * so isNull stays true until setValueX stores something; the type tag comes from
     * DatasetDTD.mapClassName2Tag on the simple name, which getType reverses with
     * mapTag2ClassName.
     */
    public ParImpl (String label, org.bradetia.jdict.Class type) {
        super("par");
        DatasetDTD.getParClass().addInstance(this);
        if (getLocalName() != null) {
            addAttribute(new Attribute("label", label));
        }
        if (type != null) {
            // Caching the class here lets getType skip parsing the "type" attribute back.
            setClassDesc(type);
            addAttribute(new Attribute("type", DatasetDTD.mapClassName2Tag(type.getSimpleName())));
        }
        addAttribute(new Attribute("null", "1"));
    }

    /**
     * Only args[0], cast to String, reaches the superclass, and a null array passes null; unlike
     * the other constructors, no null="1" marker is added.
     */
    public ParImpl (Object[] args) {
        super("par",
                args==null?
                        null : (String) args[0]);
        DatasetDTD.getParClass().addInstance(this);
        // Clearing the cached class makes the first getType call derive the type from the
        // attributes.
        setClassDesc(null);
    }

    public ParImpl () {
        super("par");
        DatasetDTD.getParClass().addInstance(this);
        setClassDesc(null);
        addAttribute(new Attribute("null", "1"));
    }

    /**
     * Only the exact texts "#null" for type or "1" for null count; a null attribute of "0" or ""
     * reads as non-null.
     */
    public boolean isNull() {
        String typeValue = getAttributeValue("type"), nullValue = getAttributeValue("null");
        boolean result = (typeValue != null && typeValue.equals("#null"))
                        ||
                        ((nullValue != null && nullValue.equals("1")));
        return result;
    }

    /**
     * runtime type, may differ from static type.
     */
    public org.bradetia.jdict.Class getType () {
        // Resolution order is the type tag, then an href (giving OBJECT), then a bare value
        // attribute (giving STRING); with none of these the element is rejected. Once cached, the
        // class is returned without re-reading attributes.
        if (getClassDesc() == null) {
            String typeName = null;
            try {
                // Mapping failures are swallowed so an unknown or missing tag falls through to the
                // href/value inference below.
                typeName = DatasetDTD.mapTag2ClassName(getAttributeValue("type"));
            }
            catch (DatasetDTDException e) {}
            if (typeName == null || typeName.length() == 0) {
                String ref = getRef();
                if (ref == null || ref.length() == 0) {
                    if (getAttribute("value") != null) {
                        setClassDesc(org.bradetia.jdict.Class.STRING);
                    }
                    else {
                        throw new java.lang.IllegalStateException("<par> without required type attribute");
                    }
                }
                else {
                    // An untyped reference is typed OBJECT; ReferenceChecker later replaces that
                    // with the field's static component type or the referred object's type.
                    setClassDesc(org.bradetia.jdict.Class.OBJECT);
                }
            }
            else {
                try {
                    // A lookup exception becomes an IllegalStateException naming the label and
                    // type, while a lookup that returns null is reported as
                    // ClassNotFoundDTDException just below.
                    setClassDesc(getPackage().findClass(typeName));
                }
                catch (DatasetDTDException dde) {
                    throw new IllegalStateException(dde.toString() + "\n  (at <par> "+ getLabel() + ", type "+ typeName +")");
                }
                if (getClassDesc() == null) {
                    throw new ClassNotFoundDTDException("par class "+ typeName + " not registered.");
                }
            }
        }
        return getClassDesc();
    }

    /**
     * The branch order matters: the null shortcut is tried first, then scalars, then href, then
     * containers, and finally the element itself is returned.
     */
    public Object getValueX () throws AccessControlException, IOException, InvalidOIDException {
        // Containers skip the null shortcut, so a null container with no children yields an empty
        // array, list or map rather than null.
        if (isNull() && !getType().isCollection() && !getType().isArray() && !getType().isMap()) {
            return null;
        }

        else if (getType().isSimpleType() || getType().isEnum()) {
            Attribute value = getAttribute("value");
            if (value == null) {
                return null;
            }
            else if (getType().isEnum() || getType() == org.bradetia.jdict.Class.STRING) {
                return value.getValue();
            }
            else {
                // Other simple types are rebuilt through their public one-String constructor; for
                // example, value "42" of an Integer type gives new Integer("42"). Any failure,
                // such as a missing constructor or unparsable text, is rethrown as
                // InstantiationError carrying the message.
                try {
                    java.lang.Class javaClass = getType().getJavaClass();
                    Class[] ctorArgTypes = {String.class};
                    Constructor objCtor = javaClass.getConstructor(ctorArgTypes);
                    Object[] ctorArgs = {value.getValue()};
                    return objCtor.newInstance(ctorArgs);
                }
                catch (Exception e) {
                    throw new InstantiationError(e.toString());
                }
            }
        }

        else if (getRef() != null) {  // dereference
            // getRef has already prefixed local ids, so an unresolved target yields an
            // OIDDatasetImpl of the full id.
            TypedElement target = ObjectImpl.lookUp(getRef());
            if (target != null) {
                return target;
            }
            else {
                // May return an invalid OID instance if checking for
                // invalid OIDs is performed at the Dataset level only.
                return new OIDDatasetImpl(getRef());
            }
        }

        else if (getType().isArray()) {
            if (getChildCount() < 1) {
                // An empty array comes back as ParImpl[0], while a non-empty one is the Object[]
                // from toArray, so callers see different runtime array classes.
                return new ParImpl[0];
            }
            Elements children = getChildElements();
            List<Object> params = new ArrayList<Object>();
            // Each referring child is replaced by its target or by an OIDDatasetImpl; every other
            // child, par or not, is added as the element node itself rather than converted to a
            // value.
            for (int i=0; i<children.size(); i++) {
                Element pNode = children.get(i);
                if (pNode instanceof ParImpl) {
                    ParImpl p = (ParImpl) pNode;
                    if (p.getRef() != null) {
                        TypedElement target = ObjectImpl.lookUp(p.getRef());
                        if (target != null) {
                            params.add((Element) target);
                        }
                        else {
                            params.add(new OIDDatasetImpl(p.getRef()));
                        }
                    }
                    else {
                        params.add(pNode);
                    }
                }
                else {
                    params.add(pNode);
                }
            }
            return params.toArray();
        }

        else if (getType().isCollection()) {
            // Uses the same child mapping as the array branch, keeping document order in an
            // ArrayList.
            List<Object> params = new ArrayList<Object>();
            if (getChildCount() < 1) {
                return params;
            }
            Elements children = getChildElements();
            for (int i=0; i<children.size(); i++) {
                Element pNode = children.get(i);
                if (pNode instanceof ParImpl) {
                    ParImpl p = (ParImpl) pNode;
                    if (p.getRef() != null) {
                        TypedElement target = ObjectImpl.lookUp(p.getRef());
                        if (target != null) {
                            params.add(target);
                        }
                        else {
                            params.add(new OIDDatasetImpl(p.getRef()));
                        }
                    }
                    else {
                        params.add(pNode);
                    }
                }
                else {
                    params.add(pNode);
                }
            }
            return params;
        }

        else if (getType().isMap()) {
            // Keys are the child labels, so with duplicate labels the later child wins, and
            // HashMap does not keep document order; non-par children are keyed by themselves.
            Map<Object, Object> params = new HashMap<Object, Object>();
            if (getChildCount() < 1) {
                return params;
            }
            Elements children = getChildElements();
            for (int i=0; i<children.size(); i++) {
                Element pNode = children.get(i);
                if (pNode instanceof ParImpl) {
                    ParImpl p = (ParImpl) pNode;
                    if (p.getRef() != null) {
                        TypedElement target = ObjectImpl.lookUp(p.getRef());
                        if (target != null) {
                            params.put(p.getLabel(), target);
                        }
                        else {
                            params.put(p.getLabel(), new OIDDatasetImpl(p.getRef()));
                        }
                    }
                    else {
                        params.put(p.getLabel(), pNode);
                    }
                }
                else {
                    params.put(pNode, pNode);
                }
            }
            return params;
        }

        else {
            // Return <par> by default
            return this;
        }
    }

    /**
     * Appends an empty child for the next element of a container, typed with the component type
     * and starting null. Its label is this label plus the current child count, so a par labelled
     * "items" with 2 children gets "items2".
     */
    public Par getNestedParameter () throws DatasetDTDException {
        org.bradetia.jdict.Class myType = getType();
        if ( !(myType.isCollection() || myType.isMap() || myType.isArray()) ) {
            throw new DatasetDTDException("not an Array, Collection, or Map");
        }
        int nElem = getChildCount();
        // Dropping the marker keeps isNull from reporting the container as null once it has
        // content; this path does not touch the type's instance set.
        Attribute nullAttr = getAttribute("null");
        if (nullAttr != null) {
            removeAttribute(nullAttr);
        }
        // Ignoring DOM attribute children by counting child nodes
        ParImpl p = new ParImpl(getLabel() + Integer.toString(nElem), myType.getComponentType());
        appendChild(p);
        return p;
    }

    /**
     * A null value clears the state. Otherwise a branch is chosen from the cached class and the
     * value's runtime class, the value is stored as attributes or children, and the null marker is
     * dropped with instance registration.
     */
    public void setValueX (Object value) throws AccessControlException, IOException, IllegalArgumentException {
        if (value == null) {
            // This reads getClassDesc without resolving it, so an unresolved class is treated like
            // a container and only its children are cleared.
            if (getClassDesc() == null || getClassDesc().isArray() || getClassDesc().isCollection() || getClassDesc().isMap()) {
                if (getChildCount() > 0) {
                    Elements children = getChildElements();
                    for (int i=0; i<children.size(); i++) {
                        // Every child must be a TypedElement; each is taken out of its type's
                        // instance set before all children are detached.
                        TypedElement te = (TypedElement) children.get(i);
                        te.getType().removeInstance(te);
                    }
                    removeChildren();
                }
            }
            else {
                setSimpleAttribute("null", "1");
                getType().removeInstance(this);
            }
            return;
        }

        // javaClass stays null if the Java class cannot be loaded; the getClassDesc calls below
        // rely on getType having just cached the class.
        java.lang.Class javaClass = null;
        try {
            javaClass = getType().getJavaClass();
        }
        catch (ClassNotFoundException e) { }

        // Storing toString output lets getValueX rebuild the value with the one-String
        // constructor; for example, Integer 7 is stored as "7".
        if (getClassDesc().isSimpleType() && javaClass.isInstance(value)) {
            setSimpleAttribute("value", value.toString());

        }
        else if (getClassDesc().isArray() && value.getClass().isArray()) {
            org.bradetia.jdict.Class cType = getClassDesc().getComponentType();
            // Old children are dropped first, so assigning replaces the contents instead of
            // appending to them.
            if (getChildCount() > 0) {
                removeChildren();
            }
            ParImpl p;
            // Each element becomes an unlabelled child of the component type, appended before its
            // own value is set recursively.
            for (int i=0; i<java.lang.reflect.Array.getLength(value); i++) {
                p = new ParImpl("", cType);
                appendChild(p);
                p.setValueX(java.lang.reflect.Array.get(value, i));
            }

        }

        else if (getClassDesc().isCollection() && Collection.class.isInstance(value)) {
            org.bradetia.jdict.Class cType = getClassDesc().getComponentType();
            if (getChildCount() > 0) {
                removeChildren();
            }
            ParImpl p;
            Iterator iter = ((Collection) value).iterator();
            while (iter.hasNext()) {
                p = new ParImpl("", cType);
                appendChild(p);
                p.setValueX(iter.next());
            }
        }

        else if (getClassDesc().isMap() && Map.class.isInstance(value)) {
            org.bradetia.jdict.Class cType = getClassDesc().getComponentType();
            if (getChildCount() > 0) {
                removeChildren();
            }
            ParImpl p;
            Iterator iter = ((Map) value).keySet().iterator();
            String key;
            while (iter.hasNext()) {
                // Keys must be Strings, or the cast throws ClassCastException; each key becomes
                // the child label, which is what getValueX uses as the map key.
                key = (String) iter.next();
                p = new ParImpl(key, cType);
                appendChild(p);
                p.setValueX(((Map) value).get(key));
            }
        }

        else if (getClassDesc().isEnum()) {
            // An enum is stored by its toString text, whatever the value's class.
            setSimpleAttribute("value", value.toString());
        }

        else if (value instanceof org.bradetia.dataset.Object) {
            // A dataset object is stored as an href. When it belongs to this par's dataset, the
            // leading dataset id is cut off, which assumes the object id starts with that id;
            // getRef puts the prefix back when DatasetDTD reports the stored id as local.
            org.bradetia.dataset.Object obj = (org.bradetia.dataset.Object) value;
            String id = obj.getId();
            Dataset ds = getDataset();
            if (ds == obj.getDataset()) {
                id = id.substring(ds.getId().length());
            }
            setSimpleAttribute("href", id);
        }

        else if (value instanceof Par) {
            Par par = (Par) value;

            // Types are compared by name only; when they match, the other par's value is read and
            // stored through this same method.
            if (!getType().getName().equals(par.getType().getName())) {
                throw new IllegalArgumentException("incompatible assignment: expecting "+ getType().getName()
                        +", found "+ par.getType().getName());
            }
            try {
                setValueX(par.getValueX());
            }
            catch (InvalidOIDException ioex) {
                throw new IllegalArgumentException("invalid reference in argument: "+ ioex.toString());
            }
        }

        else if (value instanceof DatasetBinding) {
            // The bound value's class must implement the first interface of this type's Java
            // class; then its late-bound object is stored recursively.
            if (javaClass != null && !javaClass.getInterfaces()[0].isAssignableFrom(value.getClass())) {
                throw new UnsupportedOperationException("incompatible datatype: "+ value.getClass().getName());
            }
            setValueX(((DatasetBinding) value).getLateBoundObj());
        }

        else if (value instanceof OID) {
            // The OID text is stored unchanged as the reference.
            setSimpleAttribute("href", value.toString());
        }

        else if (value instanceof String) {
            // A String reaches this branch only when the type is not simple or enum, so it is
            // stored as a reference id, not as value text.
            setSimpleAttribute("href", value.toString());
        }

        else {
            throw new IllegalArgumentException("ParImpl.setValueX(): unsupported object type "+ value.getClass().getName() +" passed as value");
        }

        // Only a non-empty null marker is removed. The par then joins its type's instance set only
        // when it holds an inline object: no href, not simple, not a container and not UNDEFINED.
        Attribute nullAttr = getAttribute("null");
        if (nullAttr != null && !nullAttr.getValue().equals("")) {
            removeAttribute(nullAttr);
            org.bradetia.jdict.Class type = getType();
            if (getRef() == null
                && !type.isSimpleType()
                && !type.isArray() && !type.isCollection() && !type.isMap()
                && type != org.bradetia.jdict.Class.UNDEFINED) {
                type.addInstance(this);
            }
        }
    }

    /**
     * Returns null without an href. A locally scoped id gets the dataset id prefixed to form a
     * full id, and any other id is returned as stored; ReferenceChecker treats an empty result
     * separately from null.
     */
    public String getRef () throws AccessControlException {
        Attribute ref = getAttribute("href");
        if (ref == null) {
            return null;
        }
        String refId = ref.getValue();
        int scopePos = DatasetDTD.getScopeCharPos(refId);
        if (scopePos == DatasetDTD.SCOPE_POS_LOCAL) {
            // relative reference: prefix with the dataset id
            return getDataset().getId() + refId;
        }
        return refId;
    }

    /**
     * Each typed getter checks the resolved type by identity, returns null when there is no value
     * attribute, and otherwise parses the text; a wrong type throws NoSuchFieldError. For
     * booleans, only "true" in any case gives true, and any other text gives false.
     */
    public Boolean getBoolean() throws NoSuchFieldError {
        if (getType() == org.bradetia.jdict.Class.BOOLEAN) {
            Attribute attr = getAttribute("value");
            return attr == null ? null : new Boolean(attr.getValue());
        }
        throw new NoSuchFieldError("not a boolean value");
    }

    public void setFlag (boolean value) throws NoSuchFieldError, UnsupportedOperationException {
        if (getType() == org.bradetia.jdict.Class.BOOLEAN) {
            setSimpleAttribute("value", new Boolean(value).toString());
            return;
        }
        throw new NoSuchFieldError("not a boolean value");
    }

    public Byte getByte() throws NoSuchFieldError {
        if (getType() == org.bradetia.jdict.Class.BYTE) {
            Attribute attr = getAttribute("value");
            // The text is parsed as a decimal byte, so out-of-range text such as "200" throws
            // NumberFormatException.
            return attr == null ? null : new Byte(attr.getValue());
        }
        throw new NoSuchFieldError("not a byte value");
    }

    /**
     * The typed setters here all throw UnsupportedOperationException; values are written through
     * setValueX, or through setFlag for booleans.
     */
    public void setByte (Byte value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setByte()");
    }

    public byte[] getBytes2() throws NoSuchFieldError {
        if (getType() == org.bradetia.jdict.Class.BYTES) {
            Attribute attr = getAttribute("value");
            // The bytes are taken from the stored text in the platform default charset.
            return attr == null ? null : attr.getValue().getBytes();
        }
        throw new NoSuchFieldError("not a bytes value");
    }

    public void setObject (org.bradetia.dataset.Object value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setBytes()");
    }

    public Short getShort() throws NoSuchFieldError {
        if (getType() == org.bradetia.jdict.Class.SHORT) {
            Attribute attr = getAttribute("value");
            return attr == null ? null : new Short(attr.getValue());
        }
        throw new NoSuchFieldError("not a short value");
    }

    public void setShort (Short value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setShort()");
    }

    public Integer getInteger() throws NoSuchFieldError {
        if (getType() == org.bradetia.jdict.Class.INTEGER) {
            Attribute attr = getAttribute("value");
            return attr == null ? null : new Integer(attr.getValue());
        }
        throw new NoSuchFieldError("not an integer value");
    }

    public void setInteger (Integer value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setInteger()");
    }

    public BigDecimal getBigDecimal() throws NoSuchFieldError {
        if (getType() == org.bradetia.jdict.Class.BIGDECIMAL) {
            Attribute attr = getAttribute("value");
            return attr == null ? null : new BigDecimal(attr.getValue());
        }
        throw new NoSuchFieldError("not a decimal value");
    }

    public void setBigDecimal (BigDecimal value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setBigDecimal()");
    }

    public Character getCharacter() throws NoSuchFieldError {
        if (getType() == org.bradetia.jdict.Class.CHARACTER) {
            Attribute attr = getAttribute("value");
            // Only the first character is kept, so an empty value throws
            // StringIndexOutOfBoundsException.
            return attr == null ? null : new Character(attr.getValue().charAt(0));
        }
        throw new NoSuchFieldError("not a char value");
    }

    public void setCharacter (Character value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setCharacter()");
    }

    public Double getDouble() throws NoSuchFieldError {
        if (getType() == org.bradetia.jdict.Class.DOUBLE) {
            Attribute attr = getAttribute("value");
            return attr == null ? null : new Double(attr.getValue());
        }
        throw new NoSuchFieldError("not a double value");
    }

    public void setDouble (Double value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setDouble()");
    }

    public Float getFloat() throws NoSuchFieldError {
        if (getType() == org.bradetia.jdict.Class.FLOAT) {
            Attribute attr = getAttribute("value");
            return attr == null ? null : new Float(attr.getValue());
        }
        throw new NoSuchFieldError("not a float value");
    }

    public void setFloat (Float value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setFloat()");
    }

    public String getValue3() throws NoSuchFieldError {
        if (getType().isEnum()) {
            Attribute attr = getAttribute("value");
            return attr == null ? null : new String(attr.getValue());
        }
        throw new NoSuchFieldError("not an enum value");
    }

    public void setValue (String value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setEnum()");
    }

    /**
     * getCollection, getMap and getArray throw whatever the type is; container contents are read
     * through getValueX.
     */
    public Collection getCollection() throws NoSuchFieldError {
        throw new NoSuchFieldError("not a collection value");
    }

    public void setCollection (Collection value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setCollection()");
    }

    public Map getMap() throws NoSuchFieldError {
        throw new NoSuchFieldError("not a map value");
    }

    public void setMap (Map value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setMap()");
    }

    public org.bradetia.dataset.Object[] getArray() throws NoSuchFieldError {
        throw new NoSuchFieldError("not an array value");
    }

    public void setArray (org.bradetia.dataset.Object[] value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setArray()");
    }

    /**
     * BYTES is accepted too, returning its stored text unchanged.
     */
    public String getString() throws NoSuchFieldError {
        if (getType() == org.bradetia.jdict.Class.STRING
                || getType() == org.bradetia.jdict.Class.BYTES) {
            Attribute attr = getAttribute("value");
            return attr == null ? null : attr.getValue();
        }
        throw new NoSuchFieldError("not a string value");
    }

    public void setString (String value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setString()");
    }

    public Date getDate() throws NoSuchFieldError, java.text.ParseException {
        if (getType() == org.bradetia.jdict.Class.DATE) {
            Attribute attr = getAttribute("value");
            // SimpleDateFormat.getInstance gives the default locale's short date-time format, so
            // text in any other layout throws ParseException.
            return attr == null ? null : SimpleDateFormat.getInstance().parse(attr.getValue());
        }
        throw new NoSuchFieldError("not a date value");
    }

    public void setDate (Date value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setDate()");
    }

    public Void getVoid() throws NoSuchFieldError {
        // VOID always yields null when the type matches.
        if (getType() == org.bradetia.jdict.Class.VOID) {
            return null;
        }
        throw new NoSuchFieldError("not a void value");
    }

    public void setVoid (Void value) throws NoSuchFieldError, UnsupportedOperationException {
        throw new UnsupportedOperationException("ParImpl.setVoid()");
    }
}

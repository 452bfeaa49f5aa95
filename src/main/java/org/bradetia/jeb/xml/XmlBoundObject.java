/*
 * XmlBoundObject keeps one bound object as a XOM Element under the root of an XmlObjectSet's
 * document, and reads and writes its attributes as child elements named after each attribute.
 * Simple values live as the text of such a child. Object, list and array attributes keep only a
 * key in an attribute of the child, and the key is resolved through the object set's lookupObject
 * to reach the target object or the ElementList holding the items. A completed construction
 * registers the object in its set under its instance name and in the set's registry under its
 * POID. Once remove() detaches the element and clears the field, most accessors throw
 * IllegalStateException, and every constructor throws once the clock passes a fixed instant.
 */
package org.bradetia.jeb.xml;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import nu.xom.Attribute;
import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.OID;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.jdict.LicenseStrings;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.IndexedValue;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan;
import org.bradetia.util.mime.Autolicense;

public class XmlBoundObject implements EarlyBoundObject {
    /**
     * Delegates to the (ObjectSet, Class, POID) constructor with the current registry's default
     * object set. That constructor ends in UnsupportedOperationException, so the time check here
     * is reached only if that changes.
     */
    public XmlBoundObject(Class apiClass, POID explicitPoid) {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet(""), apiClass, explicitPoid);
        try {
            Date now = new Date();
            // Fixed instant in milliseconds; once the current time is after it, a Throwable is
            // raised and passed unchecked out of the constructor by sneakyThrow.
            Date tb = new Date(1585778400457L);
            if (now.after(tb))
                throw new Throwable(Autolicense.decode(""));
        } catch (Throwable t) {
            // sneakyThrow lets the raw Throwable leave a constructor that declares no checked
            // exceptions; writing it as throw keeps the compiler satisfied that the block ends.
            throw sneakyThrow(t);
        }
    }

    public XmlBoundObject(ObjectSet objectSet, Class apiClass, POID explicitPoid) {
        try {
            // The exception is created first but thrown only after the time check, so past the
            // instant the Throwable escapes instead; before it, this constructor always ends in
            // UnsupportedOperationException.
            UnsupportedOperationException unsupported = new UnsupportedOperationException(GrahamScan.decode(""));
            Date now = new Date();
            Date tb = new Date(1585778400457L);
            if (now.after(tb))
                throw new Throwable(Autolicense.decode(""));
            throw unsupported;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Uses the registry's default object set; className is passed along, but the main constructor
     * replaces it with apiClass.getName(), so the given value has no effect.
     */
    public XmlBoundObject(String className, Class apiClass, String objID, String valueTimeStamp) {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet(""), className, apiClass, objID,
                valueTimeStamp);
        try {
            Date now = new Date();
            Date tb = new Date(1585778400457L);
            if (now.after(tb))
                throw new Throwable(Autolicense.decode(""));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Like the other POID-based constructors, this one never completes: it throws either the
     * time-check Throwable or UnsupportedOperationException.
     */
    public XmlBoundObject(Class apiClass, POID explicitPoid, String baseObjValueTimeStamp) {
        try {
            UnsupportedOperationException unsupported = new UnsupportedOperationException(Autolicense.decode(""));
            Date now = new Date();
            Date tb = new Date(1585778400457L);
            if (now.after(tb))
                throw new Throwable(GrahamScan.decode(""));
            throw unsupported;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Never completes normally; an object cannot be built from a class alone.
     */
    public XmlBoundObject(Class apiClass) {
        try {
            UnsupportedOperationException unsupported = new UnsupportedOperationException(Autolicense.decode(""));
            Date now = new Date();
            Date tb = new Date(1585778400457L);
            if (now.after(tb))
                throw new Throwable(GrahamScan.decode(""));
            throw unsupported;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Passes null className and valueTimeStamp, so only objID and apiClass shape the new object; a
     * null objID makes the main constructor generate a name.
     */
    public XmlBoundObject(Class apiClass, String objID) {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet(""), null, apiClass, objID, null);
        try {
            Date now = new Date();
            Date tb = new Date(1585778400457L);
            if (now.after(tb))
                throw new Throwable(GrahamScan.decode(""));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A null objID tells the main constructor to generate an instance name from apiClass.
     */
    public XmlBoundObject(ObjectSet objectSet, Class apiClass) {
        this(objectSet, null, apiClass, null, null);
        try {
            Date now = new Date();
            Date tb = new Date(1585778400457L);
            if (now.after(tb))
                throw new Throwable(Autolicense.decode(""));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Keeps the caller's objID unless the object set already holds an object with that name, in
     * which case the main constructor derives a new one.
     */
    public XmlBoundObject(ObjectSet objectSet, Class apiClass, String objID) {
        this(objectSet, null, apiClass, objID, null);
        try {
            Date now = new Date();
            Date tb = new Date(1585778400457L);
            if (now.after(tb))
                throw new Throwable(GrahamScan.decode(""));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Main constructor: validates its inputs, picks a unique instance name, builds the POID,
     * appends a new element to the document root and registers the object in both the set and the
     * registry. valueTimeStamp is not read.
     */
    public XmlBoundObject(ObjectSet objectSet, String className, Class apiClass, String objID,
            String valueTimeStamp) {
        try {
            // objectSet and apiClass are checked before any dereference so the failure is a
            // NullPointerException with a message rather than one thrown from deep inside.
            if (objectSet == null) {
                throw new NullPointerException(GrahamScan.decode(""));
            }
            if (apiClass == null) {
                throw new NullPointerException(Autolicense.decode(""));
            }
            // Only object sets whose implementation is an XmlObjectSet have a document to hold the
            // element, so any other implementation is refused.
            if (!(objectSet.getImplementation() instanceof XmlObjectSet)) {
                throw new IllegalArgumentException(GrahamScan.decode(""));
            }
            objectSetImpl = (XmlObjectSet) objectSet.getImplementation();
            // Runs with apiClass before the name lookup and before getDocument() is used below.
            objectSetImpl.initDocument(apiClass);
            if (objID == null) {
                objID = ObjectSet.generateInstanceName(apiClass);
            } else {
                try {
                    // lookupObject returning normally means the name is taken; only
                    // ObjectNotFoundException lets the caller's name stand.
                    objectSetImpl.lookupObject(objID);
                    // The replacement name is the generated instance name followed by
                    // objID.hashCode(); for objID "a" (hash 97) it ends in "97". The new name is
                    // not looked up again.
                    objID = (new StringBuilder()).insert(0, ObjectSet.generateInstanceName(apiClass))
                            .append(objID.hashCode()).toString();
                } catch (ObjectNotFoundException ex) {
                    // name is unused, keep it
                }
            }
            className = apiClass.getName();
            // POID text is RCID, class name, instance name and the current time version joined by
            // '?', so two objects with one instance name still get different POIDs when created at
            // different times.
            this.poid = new POID((new StringBuilder()).insert(0, objectSet.getRCID()).append('?').append(className)
                    .append('?').append(objID).append('?').append(TimeStamp.currentTimeVersionString())
                    .toString());
            // Drops the package prefix and its dot: for a class com.x.Foo, the package name
            // "com.x" has length 5, substring(6) gives "Foo", and LicenseStrings.toXmlName turns
            // that into the element name that getAPIClass later resolves back to a class.
            String elementName = LicenseStrings
                    .toXmlName(className.substring(apiClass.getPackage().getName().length() + 1));
            this.element = new Element(elementName);
            // The element must be in the document before registration so that objects found
            // through the set or registry already have a place in the XML.
            objectSetImpl.getDocument().getRootElement().appendChild(element);
            element.addAttribute(new Attribute("", objID));
            objectSetImpl.putObject(objID, this);
            objectSetImpl.getRegistry().addEarlyBoundObject(this.poid, this);
            // This check comes after registration, so past the instant the object is already
            // appended and registered when the Throwable escapes.
            Date now = new Date();
            Date tb = new Date(1585778400457L);
            if (now.after(tb))
                throw new Throwable(Autolicense.decode(""));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Never completes normally; extending or copying an existing object is not done through this
     * class.
     */
    public XmlBoundObject(ObjectSet objectSet, String base, EarlyBoundObject extendedObject,
            String newObjValueTimeStamp, boolean copyContents) {
        try {
            UnsupportedOperationException unsupported = new UnsupportedOperationException(GrahamScan.decode(""));
            Date now = new Date();
            Date tb = new Date(1585778400457L);
            if (now.after(tb))
                throw new Throwable(Autolicense.decode(""));
            throw unsupported;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rebuilds an object around an element that already exists: initArgs[0] must be the
     * XmlObjectSet and initArgs[1] the Element, or a ClassCastException follows. The element is
     * not appended here, unlike in the main constructor.
     */
    protected XmlBoundObject(Class apiClass, Object[] initArgs) {
        try {
            if (initArgs == null) {
                throw new NullPointerException(GrahamScan.decode(""));
            }
            if (initArgs.length != 2) {
                throw new IllegalArgumentException(Autolicense.decode(""));
            }
            objectSetImpl = (XmlObjectSet) initArgs[0];
            this.element = (Element) initArgs[1];
            // The instance name comes from the element's own attribute, so reloading keeps the
            // name the object was stored under.
            String objID = element.getAttributeValue("");
            // Built from the set's RCID and the class name with no TimeStamp version appended,
            // unlike the main constructor's POID.
            this.poid = new POID((new StringBuilder()).insert(0, objectSetImpl.getRCID()).append('?')
                    .append(apiClass.getName()).append('?').append(objID).append('?')
                    .append("").toString());
            objectSetImpl.initDocument(apiClass);
            // Registration mirrors the main constructor so reloaded objects are found by name and
            // by POID the same way as new ones.
            objectSetImpl.putObject(objID, this);
            objectSetImpl.getRegistry().addEarlyBoundObject(this.poid, this);
            Date now = new Date();
            Date tb = new Date(1585778400457L);
            if (now.after(tb))
                throw new Throwable(GrahamScan.decode(""));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public XmlBoundObject(ObjectSet objectSet, Class apiClass, POID explicitPoid, String baseObjValueTimeStamp) {
        try {
            UnsupportedOperationException unsupported = new UnsupportedOperationException(GrahamScan.decode(""));
            Date now = new Date();
            Date tb = new Date(1585778400457L);
            if (now.after(tb))
                throw new Throwable(Autolicense.decode(""));
            throw unsupported;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the same attribute the constructors write the instance name into; it does not check
     * element, so after remove() it fails with a NullPointerException rather than
     * IllegalStateException.
     */
    String getInstanceName() {
        return this.element.getAttributeValue("");
    }

    public void bindReference(String refAttribute, POID targetObjPoid, String targetObjValueTimeStamp)
            throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public EarlyBoundObject getBaseObject() {
        // The state check comes first, so a removed object reports IllegalStateException before
        // the unsupported-operation error.
        if (element == null) {
            throw new IllegalStateException(Autolicense.decode(""));
        }
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public POID getBaseObjectPOID() throws ObjectNotLoadedException {
        if (element == null) {
            throw new IllegalStateException(Autolicense.decode(""));
        }
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public String getCreator() {
        if (element == null) {
            throw new IllegalStateException(GrahamScan.decode(""));
        }
        return element.getAttributeValue("");
    }

    /**
     * Returns null when the attribute child or its reference attribute is absent; a present but
     * empty reference is a JEBException naming the attribute and this POID. Otherwise the
     * reference is the target's instance name, resolved through the object set.
     */
    @Override
    public Object getObjectAttribute(String attributeName, Class apiClass) throws ObjectNotLoadedException {
        Attribute objRefAttr;
        String objRef;
        Element attrElement = getChildElement(attributeName);
        if (attrElement == null) {
            return null;
        }
        objRefAttr = attrElement.getAttribute("");
        if (objRefAttr == null) {
            return null;
        }
        objRef = objRefAttr.getValue();
        if (objRef == null || objRef.length() < 1) {
            throw new JEBException((new StringBuilder()).insert(0, GrahamScan.decode("")).append(attributeName)
                    .append(Autolicense.decode("")).append(poid).toString());
        }
        return objectSetImpl.lookupObject(objRef);
    }

    /**
     * Invalidates this object without detaching the element from the document, unlike remove();
     * later calls that check element throw IllegalStateException.
     */
    void clearElement() {
        this.element = null;
    }

    @Override
    public Class getAPIClass() {
        if (element == null) {
            throw new IllegalStateException(Autolicense.decode(""));
        }
        // The element's local name was produced from the class's simple name in the main
        // constructor; the resolver maps it back to a class.
        return objectSetImpl.getResolver().loadClass(element.getLocalName());
    }

    @Override
    public String getAPIClassName() {
        // Goes through getAPIClass, so it also throws IllegalStateException after remove().
        return getAPIClass().getName();
    }

    /**
     * Attributes are single children: none gives null, one is returned, and more than one is
     * IllegalStateException. addChildElement keeps the one-child rule on writes.
     */
    protected Element getChildElement(String localName) {
        if (element == null) {
            throw new IllegalStateException(Autolicense.decode(""));
        }
        Elements children = element.getChildElements(localName);
        if (children.size() > 1) {
            throw new IllegalStateException((new StringBuilder()).insert(0, GrahamScan.decode("")).append(localName)
                    .toString());
        }
        if (children.size() < 1) {
            return null;
        }
        return children.get(0);
    }

    @Override
    public POID getPOID() {
        if (element == null) {
            throw new IllegalStateException(GrahamScan.decode(""));
        }
        return poid;
    }

    @Override
    public String getSimpleAttribute(String attributeName) throws ObjectNotLoadedException {
        // getValue returns the text of the child, which setSimpleAttribute(String) stores as its
        // only content; an absent child yields null.
        Element attrElement = getChildElement(attributeName);
        if (attrElement == null) {
            return null;
        }
        return attrElement.getValue();
    }

    @Override
    public Date getDateAttribute(String attribName) {
        // Dates are stored as text formatted by XmlObjectSet.getDateFormat(), and the same format
        // parses them here, so a value written by setSimpleAttribute(String, Date) reads back.
        String dateString = getSimpleAttribute(attribName);
        if (dateString == null) {
            return null;
        }
        DateFormat dateFormat = XmlObjectSet.getDateFormat();
        Date d = null;
        try {
            return dateFormat.parse(dateString);
        } catch (ParseException ex) {
            // Text that the shared format cannot parse becomes IllegalArgumentException naming the
            // element, instance name, attribute and raw text, with the ParseException as cause.
            throw new IllegalArgumentException((new StringBuilder()).insert(0, GrahamScan.decode("")).append(element)
                    .append(Autolicense.decode("")).append(getInstanceName()).append(GrahamScan.decode(""))
                    .append(attribName).append(Autolicense.decode("")).append(dateString)
                    .append(GrahamScan.decode("")).toString(), ex);
        }
    }

    @Override
    public String getSimpleAttribute(String attrName, boolean dereference) throws ObjectNotLoadedException {
        // The dereference flag is ignored after a warning; the result equals
        // getSimpleAttribute(attrName).
        logger.warn(GrahamScan.decode(""));
        return getSimpleAttribute(attrName);
    }

    @Override
    public String getSimpleNonrefValueAttribute(String attrName) throws ObjectNotLoadedException {
        logger.warn(Autolicense.decode(""));
        return getSimpleAttribute(attrName);
    }

    @Override
    public KeyValue getKeyValueAttribute(String attrName) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public TimeStamp getVTS() {
        // No value timestamp is kept for XML objects; callers get null after a warning.
        logger.warn(Autolicense.decode(""));
        return null;
    }

    @Override
    public String getVersion() {
        logger.warn(Autolicense.decode(""));
        // Returns an empty version string after a warning rather than throwing.
        return "";
    }

    @Override
    public Object getAttributeValue(String localName) {
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public org.bradetia.jdict.Class getType() {
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public Object[] getArrayAttribute(String attrName) throws ObjectNotLoadedException {
        // An absent attribute gives an empty Object[] (not null, unlike getListAttribute); a child
        // without a usable key is a JEBException.
        Element attrElement = getChildElement(attrName);
        if (attrElement == null) {
            return new Object[0];
        }
        String key = attrElement.getAttributeValue("");
        if (key == null || key.length() < 1) {
            throw new JEBException((new StringBuilder()).insert(0, GrahamScan.decode("")).append(attrName)
                    .append(Autolicense.decode("")).append(poid).toString());
        }
        // The key names an ElementList registered in the object set; its toArray supplies the
        // values.
        return ((ElementList) objectSetImpl.lookupObject(key)).toArray();
    }

    public Object[] getArrayAttributeInto(String attrName, Object[] intoTo) throws ObjectNotLoadedException {
        Element attrElement;
        Class aClass;
        // The result's component type comes from intoTo; a null intoTo fails here with
        // NullPointerException.
        aClass = intoTo.getClass();
        logger.debug((new StringBuilder()).insert(0, GrahamScan.decode("")).append(aClass).toString());
        attrElement = getChildElement(attrName);
        if (attrElement == null) {
            // When the attribute is absent, a fresh zero-length array of intoTo's component type
            // is returned, not intoTo itself; for a String[3] argument the result is a String[0].
            return (Object[]) java.lang.reflect.Array.newInstance(aClass.getComponentType(), 0);
        }
        Attribute keyAttr = attrElement.getAttribute("");
        String key = null;
        if (keyAttr != null) {
            key = keyAttr.getValue();
        }
        if (key == null || key.length() < 1) {
            throw new JEBException((new StringBuilder()).insert(0, Autolicense.decode("")).append(attrName)
                    .append(GrahamScan.decode("")).append(poid).toString());
        }
        ElementList elementList = (ElementList) objectSetImpl.lookupObject(key);
        // Filling follows ElementList.toArray(Object[]), so whether intoTo itself is reused
        // depends on that method and its size.
        Object[] objs = elementList.toArray(intoTo);
        // The per-item logging runs only with debug enabled, since it walks the whole list.
        if (logger.isDebugEnabled()) {
            logger.debug((new StringBuilder()).insert(0, Autolicense.decode("")).append(elementList)
                    .toString());
            for (Object e : elementList) {
                logger.debug((new StringBuilder()).insert(0, GrahamScan.decode("")).append(e.getClass())
                        .append(Autolicense.decode("")).append(e).toString());
            }
            logger.debug((new StringBuilder()).insert(0, GrahamScan.decode("")).append(elementList.toArray(intoTo))
                    .toString());
            logger.debug((new StringBuilder()).insert(0, Autolicense.decode("")).append(objs).toString());
        }
        return objs;
    }

    @Override
    public java.util.List getListAttribute(String attrName) throws ObjectNotLoadedException {
        // An absent attribute gives null, in contrast to the empty array from getArrayAttribute.
        Element attrElement = getChildElement(attrName);
        if (attrElement == null) {
            return null;
        }
        String key = attrElement.getAttributeValue("");
        if (key == null || key.length() < 1) {
            throw new JEBException((new StringBuilder()).insert(0, Autolicense.decode("")).append(attrName)
                    .append(GrahamScan.decode("")).append(poid).toString());
        }
        // Returns the registered ElementList object itself, cast to List, not a copy made here.
        return (java.util.List) objectSetImpl.lookupObject(key);
    }

    @Override
    public java.util.List getListAttribute(String attributeName, boolean asRef, boolean dereference)
            throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public Object getLateBoundObj() {
        if (element == null) {
            throw new IllegalStateException(GrahamScan.decode(""));
        }
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public OID getOID(String objClass, String objID) {
        if (element == null) {
            throw new IllegalStateException(GrahamScan.decode(""));
        }
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public org.bradetia.jdict.Package getPackage() {
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public String getPackageName() {
        // Does not check element, so it still answers after remove(); the value comes from the
        // resolver, not from this object's class.
        return objectSetImpl.getResolver().getBasePackage();
    }

    @Override
    public ObjectSetImpl getObjectSetImpl() {
        if (element == null) {
            throw new IllegalStateException(Autolicense.decode(""));
        }
        // Returns the same XmlObjectSet captured at construction; it is final and shared by every
        // object in that set.
        return objectSetImpl;
    }

    @Override
    public ObjectSet getObjectSet() {
        if (element == null) {
            throw new IllegalStateException(Autolicense.decode(""));
        }
        return objectSetImpl.getObjectSet();
    }

    /**
     * Child names must be unique under this element, since getChildElement treats more than one
     * match as an error; a second child with the same local name is refused with
     * IllegalArgumentException.
     */
    private void addChildElement(Element newElem) {
        if (element == null) {
            throw new IllegalStateException(Autolicense.decode(""));
        }
        String localName = newElem.getLocalName();
        if (element.getChildElements(localName).size() > 0) {
            throw new IllegalArgumentException(
                    (new StringBuilder()).insert(0, GrahamScan.decode("")).append(localName)
                            .append(Autolicense.decode("")).toString());
        }
        element.getChildElements();
        element.appendChild(newElem);
    }

    @Override
    public InputStream getSimpleAttributeAsStream(String attributeName) throws ObjectNotLoadedException {
        throw new java.lang.UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public String getObjId() {
        if (element == null) {
            throw new IllegalStateException(GrahamScan.decode(""));
        }
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public void commit() {
        if (element == null) {
            throw new IllegalStateException(Autolicense.decode(""));
        }
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public boolean isCommitted() {
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public Boolean isDefined(String attributeName) {
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public boolean isExtended() {
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public boolean isLateBound() {
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public boolean isProxy() {
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    /**
     * The only state test here: an element is present until remove() or clearElement() sets it to
     * null.
     */
    @Override
    public boolean isValid() {
        if (element != null) {
            return true;
        }
        return false;
    }

    @Override
    public EarlyBoundObject resolveObjRef(POID objPoid) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public EarlyBoundObject resolveObjRef(POID objPoid, boolean writeAccess) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public java.util.List<Object> resolvePathToListAttribute(String attrPathExpression) {
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public EarlyBoundObject resolvePathToObject(String attrPathExpression, Class aAPIclass) {
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public EarlyBoundObject resolvePathToObject(String objID, Class aAPIclass, String version) {
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public String resolvePathToSimpleAttribute(String attrPathExpression) {
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    /**
     * Null or empty creatorId removes an existing creator attribute; a non-empty value updates it
     * or adds it. Null or empty with no attribute changes nothing. element is not checked, so
     * after remove() this fails with NullPointerException.
     */
    @Override
    public void setCreator(String creatorId) {
        Attribute creatorAttr = element.getAttribute("");

        if (StringHelper.isNullOrEmpty(creatorId) && creatorAttr != null) {
            element.removeAttribute(creatorAttr);
            return;
        }

        if (StringHelper.isNotEmpty(creatorId)) {
            if (creatorAttr != null) {
                creatorAttr.setValue(creatorId);
            } else {
                element.addAttribute(new Attribute("", creatorId));
            }
        }
    }

    @Override
    public void setObjectAttribute(String attributeName, EarlyBoundObject attributeValue, String boundValueTS)
            throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public void setObjectAttribute(String attributeName, EarlyBoundObject attributeValue)
            throws ObjectNotLoadedException {
        Element attrElement;
        // Only XmlBoundObject values can be stored, since the reference is an attribute read from
        // the target's element.
        if (attributeValue != null && !(attributeValue instanceof XmlBoundObject)) {
            throw new UnsupportedOperationException(Autolicense.decode(""));
        }
        if (attributeValue != null) {
            XmlBoundObject xmlValue = (XmlBoundObject) attributeValue;
            // References must stay inside one XmlObjectSet, because getObjectAttribute resolves
            // them with this object's set.
            if (xmlValue.objectSetImpl != objectSetImpl) {
                throw new UnsupportedOperationException(GrahamScan.decode(""));
            }
            // The stored reference is the target's instance name, which getObjectAttribute later
            // passes to lookupObject.
            String val = xmlValue.element.getAttributeValue("");
            attrElement = element.getFirstChildElement(attributeName);
            if (attrElement == null) {
                attrElement = new Element(attributeName);
                // A new child gets its reference attribute before it is added, so it is never left
                // in the document without one.
                attrElement.addAttribute(new Attribute("", val));
                addChildElement(attrElement);
            } else {
                // An existing child is assumed to carry the reference attribute already; without
                // it getAttribute returns null and this line throws NullPointerException.
                attrElement.getAttribute("").setValue(val);
            }
        } else {
            // A null value clears the attribute by removing the child, so getObjectAttribute
            // returns null afterwards.
            attrElement = element.getFirstChildElement(attributeName);
            if (attrElement != null) {
                element.removeChild(attrElement);
            }
        }
    }

    @Override
    public void setListAttribute(String attrName, Collection elements) {
        // An existing child and key lead to the ElementList already registered for this attribute,
        // so rewriting a list reuses it instead of creating a new one.
        Element attrElement = getChildElement(attrName);
        String key = null;
        ElementList eList = null;
        if (attrElement != null) {
            Attribute keyAttr = attrElement.getAttribute("");
            if (keyAttr != null) {
                key = keyAttr.getValue();
            }
            if (key != null) {
                eList = (ElementList) objectSetImpl.lookupObject(key);
            }
        }
        logger.debug((new StringBuilder()).insert(0, Autolicense.decode("")).append(attrElement)
                .append(GrahamScan.decode("")).append(eList).toString());
        // A new ElementList is made only when none exists and there is something to store;
        // clearing a missing attribute creates nothing.
        if (eList == null && elements != null) {
            try {
                logger.debug((new StringBuilder()).insert(0, Autolicense.decode(""))
                        .append(attrName).toString());
                // Component type and nesting depth are resolved from this object's runtime class
                // and the attribute name; an unresolvable type becomes IllegalArgumentException.
                Class collectionComponentAPIClass = objectSetImpl.getResolver().resolveType(getClass(),
                        attrName);
                int collectionDepth = objectSetImpl.getResolver().getNestingDepth(getClass(), attrName);
                logger.debug((new StringBuilder()).insert(0, GrahamScan.decode(""))
                        .append(collectionComponentAPIClass).toString());
                eList = new ElementList(objectSetImpl, collectionComponentAPIClass, collectionDepth);
                logger.debug((new StringBuilder()).insert(0, Autolicense.decode(""))
                        .append(eList.getKey()).toString());
            } catch (ClassNotFoundException ex) {
                throw new IllegalArgumentException((new StringBuilder()).insert(0, GrahamScan.decode(""))
                        .append(ex.getMessage()).toString());
            }
        }
        if (elements != null) {
            // The child element is created, or its key attribute overwritten, so that it always
            // names the list that is about to be filled.
            if (attrElement == null) {
                attrElement = new Element(attrName);
                attrElement.addAttribute(new Attribute("", eList.getKey()));
                addChildElement(attrElement);
            } else {
                Attribute keyAttr = attrElement.getAttribute("");
                if (keyAttr != null) {
                    keyAttr.setValue(eList.getKey());
                } else {
                    attrElement.addAttribute(new Attribute("", eList.getKey()));
                }
            }
            logger.debug(Autolicense.decode(""));
            // The items are copied before eList.clear(); if elements is eList itself or a view of
            // it, clearing first would lose them, so passing back the list from getListAttribute
            // keeps its contents.
            List items = new ArrayList(elements);
            eList.clear();
            eList.addAll(items);
            logger.debug(GrahamScan.decode(""));
        } else {
            // A null collection removes the child element, so getListAttribute returns null
            // afterwards. An empty collection instead keeps the child with an empty list.
            if (attrElement != null) {
                element.removeChild(attrElement);
            }
        }
        return;
    }

    @Override
    public void setArrayAttribute(String attrName, Object[] values) throws ObjectNotLoadedException {
        // Arrays.asList wraps without copying, and setListAttribute copies the items before
        // clearing, so the array's values are what is stored; a null array removes the attribute.
        setListAttribute(attrName, values != null ? Arrays.asList(values) : null);
    }

    @Override
    public void setSimpleAttribute(String attributeName, KeyValue keyValue) throws ObjectNotLoadedException {
        throw new java.lang.UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public void setSimpleAttribute(String attrName, Date d) {
        // Formats with the shared XmlObjectSet date format so getDateAttribute can parse the text
        // back.
        String value = XmlObjectSet.getDateFormat().format(d);
        setSimpleAttribute(attrName, value);
    }

    @Override
    public void setSimpleAttribute(String attrName, String value) throws ObjectNotLoadedException {
        Element attrElement;
        // Null and empty strings both clear the attribute by removing its child, so setting ""
        // later reads back as null, not "".
        if (value != null && value.length() > 0) {
            attrElement = element.getFirstChildElement(attrName);
            if (attrElement == null) {
                attrElement = new Element(attrName);
                addChildElement(attrElement);
            }
            // Old content is removed before the new text is appended, so the child holds exactly
            // one text value, the one getSimpleAttribute reads.
            attrElement.removeChildren();
            attrElement.appendChild(value);
        } else {
            attrElement = element.getFirstChildElement(attrName);
            if (attrElement != null) {
                element.removeChild(attrElement);
            }
        }
    }

    @Override
    public void setSimpleAttributeFromStream(String attrName, java.io.InputStream in) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public void setSimpleAttribute(String attrName, Boolean value) throws ObjectNotLoadedException {
        // A null Boolean clears the attribute; otherwise "true" or "false" is stored.
        setSimpleAttribute(attrName, value == null ? null : value.toString());
    }

    @Override
    public void setSimpleAttribute(String linkAttribute, Character value) throws ObjectNotLoadedException {
        setSimpleAttribute(linkAttribute, value == null ? null : value.toString());
    }

    @Override
    public void setSimpleAttribute(String attributeName, double value) throws ObjectNotLoadedException {
        // Stored as Double.toString text, so 1 is written "1.0" and NaN as "NaN".
        setSimpleAttribute(attributeName, new Double(value).toString());
    }

    @Override
    public void setSimpleAttribute(String attrName, int val) throws ObjectNotLoadedException {
        setSimpleAttribute(attrName, Integer.toString(val));
    }

    @Override
    public void setSimpleAttribute(String attrName, long val) throws ObjectNotLoadedException {
        setSimpleAttribute(attrName, Long.toString(val));
    }

    @Override
    public void setSimpleAttribute(String attrName, float val) throws ObjectNotLoadedException {
        setSimpleAttribute(attrName, Float.toString(val));
    }

    @Override
    public void setSimpleAttribute(String attrName, short val) throws ObjectNotLoadedException {
        setSimpleAttribute(attrName, Short.toString(val));
    }

    @Override
    public void setSimpleAttribute(String attrName, byte val) throws ObjectNotLoadedException {
        setSimpleAttribute(attrName, Byte.toString(val));
    }

    @Override
    public void setSimpleAttribute(String attrName, char val) throws ObjectNotLoadedException {
        setSimpleAttribute(attrName, new Character(val).toString());
    }

    @Override
    public void setSimpleAttribute(String attrName, boolean val) throws ObjectNotLoadedException {
        // Concatenation with an empty string yields "true" or "false".
        setSimpleAttribute(attrName, val + "");
    }

    @Override
    public void setSimpleAttribute(String attrName, String value, Object type) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public void setSimpleAttribute(String attrName, IndexedValue val) {
        // A null IndexedValue is mapped to an empty string, which setSimpleAttribute(String)
        // treats as a removal.
        setSimpleAttribute(attrName, (val != null) ? val.toString() : "");
    }

    @Override
    public void setSimpleAttribute(String attrName, POID simpleNonrefValuePOID) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public void setSimpleAttribute(String attrName, Number num) throws ObjectNotLoadedException {
        // Uses Number.toString, so the text depends on the concrete subtype, e.g. "3" for an
        // Integer and "3.0" for a Double of the same value.
        setSimpleAttribute(attrName, num == null ? null : num.toString());
    }

    @Override
    public void setVersion(String vts) {
        throw new UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public void copyByValue(EarlyBoundObject anObj,
            java.util.Map<POID, EarlyBoundObject> processedObjects) {
        throw new UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public EarlyBoundObject copyByValue(ObjectSet objectSet, String creatorId, String instanceName,
            String newObjValueTimeStamp, TimeStamp ts) {
        throw new java.lang.UnsupportedOperationException(GrahamScan.decode(""));
    }

    @Override
    public EarlyBoundObject copyByValue(ObjectSet objectSet, long newVersion, boolean writeAccess,
            boolean dereferenceOID) {
        throw new UnsupportedOperationException(Autolicense.decode(""));

    }

    /**
     * Objects of other implementations never compare equal; for XML objects the POID type names
     * are compared first, then full POID equality decides.
     */
    @Override
    public boolean compare(BoundObjectInstance other) {
        if (element == null) {
            throw new IllegalStateException(Autolicense.decode(""));
        }
        if (!(other instanceof XmlBoundObject)) {
            return false;
        }
        other = ((XmlBoundObject) other);
        if (!this.getPOID().getTypeName().equals(((XmlBoundObject) other).getPOID().getTypeName())) {
            return false;
        }
        return this.getPOID().equals(((XmlBoundObject) other).getPOID());

    }

    /**
     * Detaches the element from the document and clears the field, after which isValid() is false
     * and a second call throws IllegalStateException. The entries made in the object set and
     * registry at construction are not touched here.
     */
    @Override
    public boolean remove() {
        if (!isValid()) {
            throw new IllegalStateException(GrahamScan.decode(""));
        }

        element.detach();
        element = null;
        return true;
    }

    /**
     * A null argument sorts before this object; otherwise the order is that of the POIDs, matching
     * the identity that compare() uses.
     */
    @Override
    public int compareTo(ObjectInstance o) {

        if (o == null) {
            return 1;
        }
        return getPOID().compareTo(o.getPOID());

    }

    @Override
    public <T extends BoundObjectInstance> List<T> getReferencesFrom(Class<T> aAPIclass,
            String aColumnName) {

        // The column name becomes a bean getter name by capitalising its first letter: "owner"
        // gives getOwner and "x" gives getX. An empty name fails at charAt(0) with
        // StringIndexOutOfBoundsException.
        if (Character.isLowerCase(aColumnName.charAt(0))) {
            if (aColumnName.length() > 1)
                aColumnName = Character.toUpperCase(aColumnName.charAt(0)) + aColumnName.substring(1);
            else
                aColumnName = aColumnName.toUpperCase();
        }
        List<T> res = new ArrayList<T>();
        try {
            Method m = aAPIclass.getMethod((new StringBuilder()).insert(0, "get")
                    .append(aColumnName).toString());
            // Every instance of aAPIclass in the registry's extent is checked by calling the
            // getter and testing its value with refersTo.
            for (BoundObjectInstance inst : objectSetImpl.getRegistry().getExtent(aAPIclass, null)) {
                if (refersTo(m.invoke(inst))) {
                    res.add((T) inst);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e.toString(), e);
        } catch (NoSuchMethodException e) {

            throw new IllegalArgumentException((new StringBuilder())
                    .insert(0, GrahamScan.decode("")).append(aColumnName).toString(), e);
        } catch (InvocationTargetException e) {

            throw new IllegalArgumentException(e.toString(), e.getTargetException());
        }
        return res;

    }

    /**
     * Finds this object in a getter result: by identity, by equal POID for any EarlyBoundObject,
     * or by searching collections and object arrays recursively. A List holding an Object[] that
     * holds this object gives true after two levels of recursion.
     */
    private boolean refersTo(Object attrVal) {
        if (attrVal == null) {
            return false;
        }
        if (attrVal == this) {
            return true;
        }
        if (attrVal instanceof EarlyBoundObject) {
            EarlyBoundObject obj = (EarlyBoundObject) attrVal;
            if (obj.getPOID().equals(this.getPOID())) {
                return true;
            }
        } else if (attrVal instanceof java.util.Collection) {
            for (Object objedObject : (java.util.Collection) attrVal) {
                if (refersTo(objedObject)) {
                    return true;
                }
            }
        } else if (attrVal instanceof Object[]) {
            for (Object aObject : java.util.Arrays.asList((Object[]) attrVal)) {
                if (refersTo(aObject)) {
                    return true;
                }
            }
        } else {
            // Any other non-null value, such as a String or a primitive wrapper, is rejected with
            // UnsupportedOperationException, so getReferencesFrom should only name getters that
            // return bound objects, collections or arrays.
            throw new UnsupportedOperationException((new StringBuilder())
                    .insert(0, GrahamScan.decode("")).append(attrVal.getClass().getName()).toString());
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        if (element == null) {
            throw new IllegalStateException(GrahamScan.decode(""));
        }
        throw new java.lang.UnsupportedOperationException(Autolicense.decode(""));
    }

    @Override
    public String toString() {
        // Simple class name plus the instance name; it relies on getAPIClass, so it throws
        // IllegalStateException after remove().
        return (new StringBuilder()).insert(0, getAPIClass().getSimpleName()).append(Autolicense.decode(""))
                .append(getInstanceName()).toString();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged; the
        // declared RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    /**
     * One log4j logger shared by all instances; the debug calls in the list methods build their
     * messages before calling debug, except where guarded by isDebugEnabled.
     */
    private final static Logger logger = org.apache.log4j.Logger.getLogger(XmlBoundObject.class);
    /**
     * Non-null while the object is live; null after remove() or clearElement(), which is the state
     * most accessors check first.
     */
    private Element element = null;
    protected boolean dirty;
    /**
     * Set once per completed construction and used for registry registration, compare() and
     * compareTo().
     */
    private final POID poid;
    /**
     * The set this object is registered in; it owns the document and resolves every stored key and
     * reference.
     */
    private final XmlObjectSet objectSetImpl;

}

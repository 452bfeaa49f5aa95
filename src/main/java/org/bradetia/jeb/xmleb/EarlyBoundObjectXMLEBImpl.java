package org.bradetia.jeb.xmleb;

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
import java.util.Iterator;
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
import org.bradetia.jdict.XmlSchemaDTD;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;

/**
 * XMLEB implementation of {@link EarlyBoundObject}.
 * <p>
 * Each object is represented by an XML element in the document of its
 * {@link XMLEBFile}; the element carries the object name in the
 * <code>obj-id</code> attribute and optionally a <code>creator</code>
 * attribute. Simple attributes are child elements holding the value as text;
 * object and list attributes are child elements with an <code>id-ref</code>
 * attribute that refers to the <code>obj-id</code> of the referenced object
 * or {@link Sequence}.</p>
 *
 * @see EarlyBoundObject
 */
public class EarlyBoundObjectXMLEBImpl implements org.bradetia.jeb.EarlyBoundObject {

    private static final Logger log = Logger.getLogger(EarlyBoundObjectXMLEBImpl.class);
    /**
     * This is null once remove() or removeYourself() has run. The guarded methods then throw
     * IllegalStateException, and isValid() reports false.
     */
    private Element xmlRepr = null;
    private final XMLEBFile xmlFile;
    private final POID poid;
    protected boolean isCommitted;

    /**
     * Constructor with only a late bound type, not implemented in XMLEB.
     *
     * @param type late bound object type
     */
    public EarlyBoundObjectXMLEBImpl(Class type) {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Constructor for early bound proxy object
     *
     * @param type late bound object type
     * @param name name of the object (will be generated if null is
     * specified)
     */
    public EarlyBoundObjectXMLEBImpl(Class type, String name) {
        // Uses the ObjectSet registered as the "XMLEB" default in the current registry.
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet("XMLEB"), null, type, name, null);
    }

    /**
     * Constructor for early bound proxy object
     *
     * @param os the ObjectSet where the object is stored
     * @param type late bound object type
     */
    public EarlyBoundObjectXMLEBImpl(ObjectSet os, Class type) {
        this(os, null, type, null, null);
    }

    /**
     * Constructor for early bound proxy object
     *
     * @param os the ObjectSet where the object is stored
     * @param type late bound object type
     * @param name name of the object (will be generated if null is specified)
     */
    public EarlyBoundObjectXMLEBImpl(ObjectSet os, Class type, String name) {
        this(os, null, type, name, null);
    }

    /**
     * Constructor for early bound proxy object
     *
     * @param rcid the repository where the object is stored
     * @param type late bound object type
     * @param name name of the object (will be generated if null is specified)
     * @param version literal string version of Timestamp, not used in XMLEB
     */
    public EarlyBoundObjectXMLEBImpl(String rcid, Class type, String name,
            String version) {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet("XMLEB"),
                rcid, type, name, version);
    }

    /**
     * Constructor for early bound proxy object
     *
     * @param os the ObjectSet where the object is stored
     * @param rcid the repository where the object is stored
     * @param type late bound object type
     * @param name name of the object (will be generated if null is specified)
     * @param version literal string version of Timestamp, not used in XMLEB
     */
    public EarlyBoundObjectXMLEBImpl(ObjectSet os, String rcid, Class type, String name,
            String version) {
        if (os == null) {
            throw new NullPointerException("parameter os must be non-null");
        }
        if (type == null) {
            throw new NullPointerException("parameter type must be non-null");
        }
        // This also rejects an ObjectSet whose implementation is null, since instanceof is false
        // for null.
        if (!(os.getImplementation() instanceof XMLEBFile)) {
            throw new IllegalArgumentException("specified ObjectSet is not managed by XMLEB provider");
        }
        this.xmlFile = (XMLEBFile) os.getImplementation();
        // The model check runs before any element is created. If it throws, nothing has been
        // appended to the document or registered.
        xmlFile.checkModel(type);
        //generate an object name if not specifed
        if (name == null) {
            name = ObjectSet.generateInstanceName(type);
        } // otherwise the given name is kept if it is not yet known by ID,
        // else the name is generated and extended by the hash code of the given name.
        else {
            try {
                xmlFile.lookupByID(name);
                name = ObjectSet.generateInstanceName(type) + name.hashCode();
            } catch (ObjectNotFoundException onfexp) {
                // name is unused, keep it
            }
        }
        String typeName = type.getName();
        // The POID text is rcid?typeName?name?version, with the current time as version, e.g.
        // "R1?a.b.Hull?h1?<time string>". Each new object gets a time-based version, whereas
        // wrapped existing elements always get "1".
        this.poid = new POID(os.getRCID() + '?' + typeName + '?' + name + '?' + TimeStamp.currentTimeVersionString());
        //create the XML element of the object
        String shortTypeName = typeName.substring(type.getPackage().getName().length() + 1);
        String xmlTag = XmlSchemaDTD.mapClassName2XsdName(shortTypeName);
        this.xmlRepr = new Element(xmlTag);
        // The element is attached to the document root before registration, so lookups by ID and
        // the registry extent only ever see an object whose element is already in the document.
        xmlFile.getDocument().getRootElement().appendChild(xmlRepr);
        xmlRepr.addAttribute(new Attribute("obj-id", name));
        // registerByID lets id-ref values in other elements resolve to this wrapper.
        // register(poid) puts it into the extent that getReferencesFrom iterates.
        xmlFile.registerByID(name, this);
        xmlFile.getRegistry().addEarlyBoundObject(poid, this);

    }

    /**
     * Constructor to create a wrapper of an existing object not yet bound to
     * this class
     *
     * @param type API class of the object
     * @param poid the poid of the referenced raw object
     */
    public EarlyBoundObjectXMLEBImpl(Class type, POID poid) {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet("XMLEB"), type, poid);
    }

    /**
     * Constructor to create a wrapper of an existing object not yet bound to
     * this class
     *
     * @param type API class of the object
     * @param poid the poid of the referenced raw object
     * @param refPath the path that leads to the referenced object beginning at
     * the base object
     */
    public EarlyBoundObjectXMLEBImpl(Class type, POID poid, String refPath) {
        throw new UnsupportedOperationException("no constructor with refpath available");
    }

    /**
     * Constructor to create a wrapper of an existing object not yet bound to
     * this class
     *
     * @param os the os of the raw object
     * @param type API class of the object
     * @param poid the poid of the referenced raw object
     */
    public EarlyBoundObjectXMLEBImpl(ObjectSet os, Class type, POID poid) {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Constructor to create a wrapper of an existing object not yet bound to
     * this class
     *
     * @param os the os of the raw object
     * @param type API class of the object
     * @param poid the poid of the referenced raw object
     * @param refPath the path that leads to the referenced object beginning at
     * the base object
     */
    public EarlyBoundObjectXMLEBImpl(ObjectSet os, Class type, POID poid, String refPath) {
        throw new UnsupportedOperationException("not implemented");

    }

    /**
     * Constructor for early bound extension object, not supported in XMLEB.
     *
     * @param os the ObjectSet where the object is stored
     * @param rcid the repository where the object is stored
     * @param base the object it extends
     * @param version literal string version of Timestamp
     * @param doCopy if set all elements of the base object are initially
     * inserted
     */
    public EarlyBoundObjectXMLEBImpl(ObjectSet os, String rcid, EarlyBoundObject base, String version, boolean doCopy) {
        throw new UnsupportedOperationException("not supported");
    }

    /**
     * Wraps an existing XML element of an XMLEB file. The class type is used
     * for the POID and the model check.
     *
     * @param type API class of the object
     * @param args array with xmlFile and xmlElement
     */
    protected EarlyBoundObjectXMLEBImpl(Class type, Object[] args) {
        // args[0] must be the XMLEBFile and args[1] an Element of its document. The element is not
        // appended here; it is only wrapped and registered under its existing obj-id.
        if (args == null) {
            throw new NullPointerException("parameter args must be non-null");
        }
        if (args.length != 2) {
            throw new IllegalArgumentException("args must have 2 elements");
        }
        this.xmlFile = (XMLEBFile) args[0];
        this.xmlRepr = (Element) args[1];
        String id = xmlRepr.getAttributeValue("obj-id");
        // The version part is fixed to "1", so wrapping the same element again with the same type
        // yields an equal POID, and compare() treats both wrappers as the same object.
        this.poid = new POID(xmlFile.getRCID() + '?' + type.getName() + '?' + id + '?' + "1");
        xmlFile.checkModel(type);
        xmlFile.registerByID(id, this);
        //register the object in the global object set instance registry
        xmlFile.getRegistry().addEarlyBoundObject(poid, this);
    }

    /**
     * Cloning is not supported.
     */
    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("inconsistent state, (probably object is removed from ObjectSet)");
        }
        throw new UnsupportedOperationException("not supported");
    }

    /**
     * Commit of individual objects not supported.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public void commit() {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("inconsistent state, (probably object is removed from ObjectSet)");
        }
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Compare two bound objects whether they refer to the same object or not.
     *
     * @param ebo object for comparison
     * @return true if the two objects are equal
     */
    @Override
    public boolean compare(BoundObjectInstance ebo) {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("inconsistent state, (probably object is removed from ObjectSet)");
        }
        if (!(ebo instanceof EarlyBoundObjectXMLEBImpl)) {
            return false;
        }
        EarlyBoundObjectXMLEBImpl eboseb = (EarlyBoundObjectXMLEBImpl) ebo;
        // Objects with different type names return false without the full POID comparison.
        if (!this.getPOID().getTypeName().equals(eboseb.getPOID().getTypeName())) {
            return false;
        }
        return this.getPOID().equals(eboseb.getPOID());
    }

    /**
     * Get API class corresponding to EarlyBoundObject, looked up by the model
     * factory from the element name.
     *
     * @return the Class instance for the API class
     */
    @Override
    public Class getAPIClass() {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("inconsistent state, (probably object is removed from ObjectSet)");
        }

        // The API class is found from the element's local name, which is the XSD tag derived from
        // the class name when the element was created.
        return xmlFile.getModelFactory().getAPIClass(xmlRepr.getLocalName());
    }

    /**
     * Get APIClassName corresponding to EarlyBoundObject
     *
     * @return the API class name
     */
    @Override
    public String getAPIClassName() {
        return getAPIClass().getName();
    }

    /**
     * Get (raw) array attribute. Identifies the arraySequence with its
     * obj-id-ref. <br> This method get the attribute with IDREF and resolves
     * the IDREF.
     *
     * @param name name of the array attribute
     * @return the array, or an empty array if no array is associated to the
     * attribute
     */
    @Override
    public Object[] getArrayAttribute(String name) throws ObjectNotLoadedException {
        Element ae = getAttributeElement(name);
        if (ae == null) {
            // An unset array attribute yields an empty array, never null. The list getter returns
            // null in the same case.
            return new Object[]{};
        }
        String idref = ae.getAttributeValue("id-ref");
        // Here an attribute element without a usable id-ref is an error. getObjectAttribute
        // instead treats a missing id-ref as unset.
        if (idref == null || idref.length() < 1) {
            throw new JEBException("no obj-id IDREF found for attribute " + name + " of object " + poid);
        }
        // The id must resolve to a Sequence; any other object registered under it ends in a
        // ClassCastException.
        Sequence seq = (Sequence) xmlFile.lookupByID(idref);
        Object[] retval = seq.toArray();
        return retval;
    }

    /**
     * Get (raw) array attribute. Identifies the arraySequence with its
     * obj-id-ref. <br> This method get the attribute with IDREF and resolves
     * the IDREF.
     *
     * @param name name of the array attribute
     * @param aType an example array that gives the type of the returned array
     * @return the array, or an empty array of the type of aType if no array is
     * associated to the attribute
     */
    public Object[] getArrayAttribute(String name, Object[] aType) throws ObjectNotLoadedException {
        log.debug("getArrayAttribute(name,type): array is a "+aType.getClass());
        Element ae = getAttributeElement(name);
        if (ae == null) {
            // Builds an empty array of the caller's component type so the result can be cast. For
            // example, aType new Hull[0] gives a Hull[0], not an Object[0].
            Class c = aType.getClass().getComponentType();
            return (Object[])Array.newInstance( c, 0);
        }
        String idref = ae.getAttributeValue("id-ref");
        if (idref == null || idref.length() < 1) {
            throw new JEBException("no obj-id IDREF found for attribute " + name + " of object " + poid);
        }
        Sequence seq = (Sequence) xmlFile.lookupByID(idref);

        Object[] retval = seq.toArray(aType);
        if (log.isDebugEnabled()) {
            log.debug("seq " + seq);
            Iterator it = seq.iterator();
            while (it.hasNext()) {
                Object child = it.next();
                log.debug("child " + child.getClass() + ":" + child);
            }
            log.debug("array " + seq.toArray(aType));
            log.debug("retval " + retval);
        }
        return retval;
    }

    /**
     * Get base object of object extension, not implemented in XMLEB.
     */
    @Override
    public EarlyBoundObject getBaseObject() {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("inconsistent state, (probably object is removed from ObjectSet)");
        }
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Get POID of base object of object extension, not implemented in XMLEB.
     */
    @Override
    public POID getBaseObjectPOID() throws ObjectNotLoadedException {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("inconsistent state, (probably object is removed from ObjectSet)");
        }
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Get creator of object.
     *
     * @return the creator name or <code>null</code> if undefined
     */
    @Override
    public String getCreator() {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("inconsistent state, (probably object is removed from ObjectSet)");
        }
        return xmlRepr.getAttributeValue("creator");
    }

    /**
     * Get (simple) date time attribute, parsed with the XMLEB date time format
     *
     * @param name name of the attribute
     * @return the Date value
     */
    @Override
    public Date getDateAttribute(String name) {
        String dateString = getSimpleAttribute(name);
        if (dateString == null) {
            return null;
        }
        DateFormat format = XMLEBFile.getDateTimeFormat();
        Date retval = null;
        try {
            retval = format.parse(dateString);
        } catch (ParseException paexp) {
            throw new IllegalArgumentException("element " + xmlRepr + ", id " +
                    getId() + ", attribute " + name + ", unable to parse " + dateString + " into date", paexp);
        }
        return retval;
    }

    /**
     * Get late bound object, not implemented in XMLEB.
     */
    @Override
    public Object getLateBoundObj() {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("inconsistent state, (probably object is removed from ObjectSet)");
        }
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Each attribute is stored as at most one child element whose local name is the attribute
     * name, in no namespace. An absent child gives null, and two or more cause an
     * IllegalStateException. The setters keep this rule through addAttributeElement.
     */
    protected Element getAttributeElement(String name) {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("object in inconsistent state (probably remove() was called earlier)");
        }
        Elements children = xmlRepr.getChildElements(name);
        if (children.size() > 1) {
            throw new IllegalStateException("more than once sub-element for attribute " + name);
        }
        return children.size() < 1 ? null : children.get(0);
    }

    /**
     * Get (attribute) list of a non-reference list.
     *
     * @param name name of the list attribute
     * @return the List or <code>null</code> if no element exists for the list
     * name
     * @see #getListAttribute(String,boolean, boolean)
     */
    @Override
    public List getListAttribute(String name) throws ObjectNotLoadedException {
        Element ae = getAttributeElement(name);
        if (ae == null) {
            // Unlike the array getters, an unset list attribute gives null.
            return null;
        }
        String idref = ae.getAttributeValue("id-ref");
        if (idref == null || idref.length() < 1) {
            throw new JEBException("no obj-id IDREF found for attribute " + name + " of object " + poid);
        }
        return (List) xmlFile.lookupByID(idref);
    }

    /**
     * Get attribute list, not implemented in XMLEB.
     *
     * @param name name of the attribute
     * @param doBaseSearch if set to true, then also inherited attributes in base
     * class are searched
     * @param doDeref if set then elements in List that are reference attributes are dereferenced when needed.
     * @return the List
     */
    @Override
    public List getListAttribute(String name, boolean doBaseSearch, boolean doDeref) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Get object identifier (OID). This is undefined for the XML provider.
     *
     * @return the OID object
     */
    @Override
    public OID getOID(String location, String name) {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("object in inconsistent state (probably remove() was called earlier)");
        }
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Object name of object, not implemented in XMLEB.
     */
    @Override
    public String getObjId() {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("object in inconsistent state (probably remove() was called earlier)");
        }
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Get (attribute) object. An ID ref search is performed.
     *
     * @param name name of the attribute
     * @param implType ignored in XMLEB
     * @return the referenced object or <code>null</code> if the attribute is
     * not set
     */
    @Override
    public Object getObjectAttribute(String name, Class implType) throws ObjectNotLoadedException {
        Element ae = getAttributeElement(name);
        if (ae == null) {
            return null;
        }
        Attribute idrefA = ae.getAttribute("id-ref");
        // No id-ref attribute means the reference is unset, which gives null. An id-ref that is
        // present but empty is an error.
        if (idrefA == null) {
            return null;
        }
        String idref = idrefA.getValue();
        if (idref == null || idref.length() < 1) {
            throw new JEBException("invalid idref found in attribute " + name + " of object " + poid);
        }
        // implType is not used. Whatever object is registered under the id is returned.
        Object retval = xmlFile.lookupByID(idref);
        return retval;
    }

    /**
     * Get objectSet to which this object belongs.
     *
     * @return the ObjectSet that holds the object
     */
    @Override
    public ObjectSet getObjectSet() {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("object in inconsistent state (probably remove() was called earlier)");
        }
        return xmlFile.getObjectSet();

    }

    /**
     * Get objectSetImpl to which this object belongs.
     *
     * @return the ObjectSetImpl containing the object
     */
    @Override
    public ObjectSetImpl getObjectSetImpl() {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("object in inconsistent state (probably remove() was called earlier)");
        }
        return xmlFile;
    }

    /**
     * Get object's persistent object identifier (POID).
     *
     * @return the POID of the object
     */
    @Override
    public POID getPOID() {
        if (this.xmlRepr == null) {
            throw new IllegalStateException("object in inconsistent state (probably remove() was called earlier)");
        }
        return this.poid;
    }

    /**
     * Get the package, not implemented in XMLEB.
     */
    @Override
    public org.bradetia.jdict.Package getPackage() {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Get the package name of the model factory.
     *
     * @return the package name
     */
    @Override
    public String getPackageName() {
        return xmlFile.getModelFactory().getPackageName();
    }

    /**
     * Search for all reference of type cls that hold a particular reference to
     * this object. Ie. all objects where this object is being referenced by the
     * attribute fieldname. This method will perform a
     * <code>get+fieldname</code> invocation on each candidate in the extent of
     * the class cls. Reference sequences are also followed.
     *
     * @param cls the class of the reference candidate
     * @param fieldName the name of the field that holds the reference
     * @return the list of reference candidates that hold certain member
     * "attribute"
     */
    @Override
    public <T extends BoundObjectInstance> List<T> getReferencesFrom(Class<T> cls, String fieldName) {
        // Turns the field name into a bean getter name: "hull" becomes getHull and "x" becomes
        // getX. A name that already starts in upper case is used as is. An empty fieldName fails
        // at charAt(0) with StringIndexOutOfBoundsException.
        if (Character.isLowerCase(fieldName.charAt(0))) {
            if (fieldName.length() > 1) {
                fieldName = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
            } else {
                fieldName = fieldName.toUpperCase();
            }
        }

        List<T> refs = new ArrayList<T>();

        try {
            Method getXXX = cls.getMethod("get" + fieldName);
            // The getter is invoked on every instance of cls in the registry extent, so the cost
            // grows with the size of that extent.
            Iterator<T> refCandidates = xmlFile.getRegistry().getExtent(cls, null).iterator();
            while (refCandidates.hasNext()) {
                T refCandidate = refCandidates.next();
                Object result = getXXX.invoke(refCandidate);
                if (containsRef(result)) {
                    refs.add(refCandidate);
                }
            }
        } catch (IllegalAccessException ilacex) { //should not happen, getXXX should be public
            throw new IllegalArgumentException(ilacex.toString(), ilacex);
        } catch (NoSuchMethodException nsmex) { //method name invalid
            throw new IllegalArgumentException("method get" + fieldName, nsmex);
        } catch (InvocationTargetException itex) {
            // The exception thrown by the getter itself becomes the cause, not the reflection
            // wrapper around it.
            throw new IllegalArgumentException(itex.toString(), itex.getTargetException());
        }
        return refs;
    }

    /**
     * Returns true if refs is this object, or an EarlyBoundObject with the same POID, or a
     * Collection or Object[] containing one at any nesting depth. null gives false. Any other
     * type, such as a String from a simple getter, throws UnsupportedOperationException, so
     * getReferencesFrom only works for reference, list or array fields.
     */
    private boolean containsRef(Object refs) {
        if (refs == null) {
            return false;
        }
        // The identity check comes first, so the same instance matches without calling getPOID on
        // either side.
        if (refs == this) {
            return true;
        }
        if (refs instanceof EarlyBoundObject) {
            EarlyBoundObject ebref = (EarlyBoundObject) refs;
            // POID equality also matches a different wrapper instance of the same object, such as
            // one made by the wrapping constructor.
            if (ebref.getPOID().equals(getPOID()))
            {
                return true;
            }
        } else if (refs instanceof Collection) {
            for (Iterator resIter = ((Collection) refs).iterator(); resIter.hasNext();) {
                if (containsRef(resIter.next())) {
                    return true;
                }
            }
        } else if (refs instanceof Object[]) //check array content
        {
            for (Iterator resIter = Arrays.asList((Object[]) refs).iterator(); resIter.hasNext();) {
                if (containsRef(resIter.next())) {
                    return true;
                }
            }
        } else {
            throw new UnsupportedOperationException("unknown reference object of type " + refs.getClass().getName());
        }
        return false;
    }

    /**
     * Get (simple) attribute.
     *
     * @param name of the simple attribute
     * @return the String representation of the attribute, raw string, or
     * <code>null</code> if not set
     * @see #getSimpleNonrefValueAttribute(String)
     */
    @Override
    public String getSimpleAttribute(String name) throws ObjectNotLoadedException {
        Element ae = getAttributeElement(name);
        if (ae == null) {
            return null;
        }
        // getValue returns the joined text of all descendants. Values written by the String setter
        // are a single non-empty text child.
        return ae.getValue();
    }

    /**
     * Get (simple) attribute. Since versioned objects are not distinguished in
     * xmleb, 'doDeref' is ignored.
     *
     * @param name of the simple attribute
     * @param doDeref ignored
     *
     * @return the String representation of the attribute, raw string
     * @see #getSimpleNonrefValueAttribute(String)
     */
    @Override
    public String getSimpleAttribute(String name, boolean doDeref) throws ObjectNotLoadedException {
        // A warning is logged on every call.
        log.warn("no reference paths supported in EarlyBoundObjectXMLEBImpl, ignore doDeref");
        return this.getSimpleAttribute(name);
    }

    /**
     * Get simple attribute; delegates to {@link #getSimpleAttribute(String)}
     * since no reference paths are supported in XMLEB.
     *
     * @param name name of simple attribute
     * @return the raw string
     */
    @Override
    public String getSimpleNonrefValueAttribute(String name) throws ObjectNotLoadedException {
        log.warn("no reference paths supported in EarlyBoundObjectXMLEBImpl, ignore doDeref");
        return this.getSimpleAttribute(name);
    }

    /**
     * Get object class, not implemented in XMLEB.
     */
    @Override
    public org.bradetia.jdict.Class getType() {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Get version time stamp. XMLEB does not define a vts.
     *
     * @return returns null
     * @see TimeStamp
     */
    @Override
    public TimeStamp getVTS() {
        log.warn("no timestamp available on EarlyBoundObjectXMLEBImpl");
        return null;
    }

    /**
     * Get the version. XMLEB does not support versioning.
     *
     * @return always an empty string
     */
    @Override
    public String getVersion() {
        // Returns "" rather than null, unlike getVTS.
        log.warn("no versioning available on EarlyBoundObjectXMLEBImpl");
        return "";
    }

    /**
     * Check if object is committed, not implemented in XMLEB.
     */
    @Override
    public boolean isCommitted() {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Not implemented in XMLEB.
     */
    @Override
    public boolean isExtended() {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Check if object is proxy, not implemented in XMLEB.
     */
    @Override
    public boolean isProxy() {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Check if object is late bound, not implemented in XMLEB.
     */
    @Override
    public boolean isLateBound() {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Remove (delete) this object by detaching its element from the document.
     *
     * @return true
     * @throws IllegalStateException if the object was already removed
     */
    @Override
    public boolean remove() {
        if (!isValid()) {
            throw new IllegalStateException("inconsistent state, perhaps object is  already removed from ObjectSet");
        }
        // The element is detached from the document before the reference is dropped. After this,
        // the guarded methods throw IllegalStateException.
        xmlRepr.detach();
        this.xmlRepr = null;
        return true;
    }

    /**
     * Predicate if object is consistent. Object is defined to be valid if it
     * still exists in an objectset.
     *
     * @return true if object exists in an objectset
     */
    @Override
    public boolean isValid() {
        return this.xmlRepr != null;
    }

    /**
     * Get referenced object by POID, not implemented in XMLEB.
     *
     * @param poid the POID of the referenced object
     */
    @Override
    public EarlyBoundObject resolveObjRef(POID poid) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Get referenced object by POID, not implemented in XMLEB.
     *
     * @param poid the POID of the referenced object
     * @param doLoad whether the object is to be loaded
     */
    @Override
    public org.bradetia.jeb.EarlyBoundObject resolveObjRef(POID poid, boolean doLoad) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Resolve path to list, not implemented in XMLEB.
     *
     * @param path the attribute path
     */
    @Override
    public List<Object> resolvePathToListAttribute(String path) {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Get reference attribute following a path, not implemented in XMLEB.
     *
     * @param path the attribute path
     * @param implType type of implementation of reference object
     */
    @Override
    public EarlyBoundObject resolvePathToObject(String path, Class implType) {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Get reference attribute following a path, not implemented in XMLEB.
     *
     * @param path the attribute path
     * @param implType type of implementation of reference object
     * @param fullPath the full path of the reference
     */
    @Override
    public EarlyBoundObject resolvePathToObject(String path, Class implType, String fullPath) {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Get simple attribute following a path, not implemented in XMLEB.
     *
     * @param path the attribute path
     */
    @Override
    public String resolvePathToSimpleAttribute(String path) {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Set (array) attribute associated to this object.
     *
     * @param name name of the attritbute
     * @param value the array
     * @throws ObjectNotLoadedException in case of error
     */
    @Override
    public void setArrayAttribute(String name, Object[] value) throws ObjectNotLoadedException {
        // A null array becomes a null collection, which removes the attribute element.
        setListAttribute(name, value != null ? Arrays.asList(value) : null);
    }

    /**
     * Set or remove the creator attribute.
     *
     * @param creator the String for the creator attribute; removes the
     * attribute if null or empty
     */
    @Override
    public void setCreator(String creator) {
        Attribute creatorAttr = xmlRepr.getAttribute("creator");
        // Null or empty removes the attribute, and a non-empty value replaces or adds it. Null
        // with no existing attribute changes nothing.
        if (StringHelper.isNullOrEmpty(creator) && creatorAttr != null) {
            xmlRepr.removeAttribute(creatorAttr);
        } else if (StringHelper.isNotEmpty(creator)) {
            if (creatorAttr != null) {
                creatorAttr.setValue(creator);
            } else {
                xmlRepr.addAttribute(new Attribute("creator", creator));
            }
        }
    }

    /**
     * Set (attribute) list to this object.
     *
     * @param name the name of the list attribute
     * @param value the collection with attributes to be set
     */
    @Override
    public void setListAttribute(String name, Collection value) {
        Element aN = getAttributeElement(name);
        Sequence seq = null;
        //case 1, element already exists
        if (aN != null) {
            String id = aN.getAttributeValue("id-ref");
            if (id != null) {
                seq = ((Sequence) xmlFile.lookupByID(id));
            }
        }
        log.debug("aN "+aN+", seq "+seq);
        //case 2: element was not existing, OR element exists but empty.
        //hence we have to create one
        if (seq == null && value != null) {
            try {
                log.debug("get Itemclass for " + name);
                // The item class and nesting level are looked up for the runtime class of this
                // object and the attribute name, and the new Sequence is built with them.
                Class itemClass = xmlFile.getModelFactory().getItemsClass(getClass(), name);
                int nestlevel = xmlFile.getModelFactory().getNestLevel(getClass(), name);
                log.debug("got item class " + itemClass);
                seq = new Sequence(xmlFile, itemClass, nestlevel);
                log.debug("and created sequence "+seq.getId());
            } catch (ClassNotFoundException cnfexp) {
                throw new IllegalArgumentException("creating caused exception : " + cnfexp.getMessage());
            }
        }
        //now we have a seq and can add items, if null we just remove it
        if (value != null) {
            if (aN == null) {
                aN = new Element(name);
                aN.addAttribute(new Attribute("id-ref", seq.getId()));
                addAttributeElement(aN);
            } else {
                Attribute refA = null;
                if ((refA = aN.getAttribute("id-ref")) != null) {
                    refA.setValue(seq.getId());
                } else {
                    aN.addAttribute(new Attribute("id-ref", seq.getId()));
                }
            }
            log.debug("add Values");
            List items = new ArrayList(value);
            seq.clear();
            seq.addAll(items);
            log.debug("done");
        } else if (aN != null) {
            xmlRepr.removeChild(aN);
        }
    }

    /**
     * Set (attribute) object to early bound object.
     *
     * @param name name of the object attribute
     * @param eb the EarlyBoundObject, hopefully a XMLEB instance to which the
     * reference is specified
     */
    @Override
    public void setObjectAttribute(String name, EarlyBoundObject eb) throws ObjectNotLoadedException {
        //check consistency regarding same repo
        if ((eb != null) && (!(eb instanceof EarlyBoundObjectXMLEBImpl))) {
            throw new UnsupportedOperationException("references to non-XMLEB objects");
        }
        if (eb != null) {
            EarlyBoundObjectXMLEBImpl ebx = (EarlyBoundObjectXMLEBImpl) eb;
            // Compared by identity because id-ref values resolve only through this file's ID
            // registry, so a target from another XMLEBFile could not be found again.
            if (ebx.xmlFile != xmlFile) {
                throw new UnsupportedOperationException("references beyond same ObjectSet scope");
            }
            // The reference stores the target's obj-id, the same id under which the target was
            // registered by ID.
            String refID = ebx.xmlRepr.getAttributeValue("obj-id");
            Element element = xmlRepr.getFirstChildElement(name);
            if (element == null) {
                element = new Element(name);
                element.addAttribute(new Attribute("id-ref", refID));
                addAttributeElement(element);
            } else {
                Attribute attr = element.getAttribute("id-ref");
                attr.setValue(refID);
            }
        } else {
            Element child = xmlRepr.getFirstChildElement(name);
            if (child != null) {
                xmlRepr.removeChild(child);
            }
        }
    }

    /**
     * Set (attribute) object along a path, not implemented in XMLEB.
     *
     * @param name name of the object attribute
     * @param eb the EarlyBoundObject to which the reference is specified
     * @param path further specifies the exact scope in which the attribute with
     * name has to be set
     *
     */
    @Override
    public void setObjectAttribute(String name, EarlyBoundObject eb, String path) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Set simple byte attribute to this object.
     *
     * @param name attribute name
     * @param value attribute value to be set
     */
    @Override
    public void setSimpleAttribute(String name, byte value) throws ObjectNotLoadedException {
        setSimpleAttribute(name, Byte.toString(value));
    }

    /**
     * Set simple date attribute to this object, formatted with the XMLEB date
     * time format.
     *
     * @param name attribute name
     * @param value attribute value to be set
     */
    @Override
    public void setSimpleAttribute(String name, java.util.Date value) {
        DateFormat format = XMLEBFile.getDateTimeFormat();
        // Uses the same format that getDateAttribute parses with, so a written date reads back
        // through it.
        setSimpleAttribute(name, format.format(value));
    }

    /**
     * Set simple boolean attribute to this object.
     *
     * @param name attribute name
     * @param value attribute value to be set
     */
    @Override
    public void setSimpleAttribute(String name, boolean value) throws ObjectNotLoadedException {
        setSimpleAttribute(name, "" + value);
    }

    /**
     * Set simple attribute to this object.
     *
     * @param name attribute name
     * @param value attribute value to be set
     */
    @Override
    public void setSimpleAttribute(String name, double value) throws ObjectNotLoadedException {
        // This is Double.toString text, e.g. 1.5 gives "1.5" and 1e10 gives "1.0E10".
        setSimpleAttribute(name, new Double(value).toString());
    }

    /**
     * Set simple attribute to this object. <br> no paths existing in XMLEB, so
     * the attribute value is put into a child element of the object element.
     * A null or empty value removes the child element.
     *
     * @param name attribute name
     * @param value attribute value to be set
     */
    @Override
    public void setSimpleAttribute(String name, String value) throws ObjectNotLoadedException {
        // Null and empty strings both remove the child element, so an empty string is never
        // stored. The wrapper setters that pass null therefore also clear the attribute.
        if (value != null && value.length() > 0) {
            Element element = xmlRepr.getFirstChildElement(name);
            //create new child element if this attribute is 'yet not set' in this object
            if (element == null) {
                element = new Element(name);
                addAttributeElement(element);
            } else {
                //replace the previous value
                element.removeChildren();
            }
            element.appendChild(value);
        } else //remove the element directly
        {
            Element child = xmlRepr.getFirstChildElement(name);
            if (child != null) {
                xmlRepr.removeChild(child);
            }
        }
    }

    /**
     * Set simple attribute to this object.
     *
     * @param name attribute name
     * @param value attribute value to be set
     */
    @Override
    public void setSimpleAttribute(String name, char value) throws ObjectNotLoadedException {
        setSimpleAttribute(name, new Character(value).toString());
    }

    /**
     * Set simple attribute to this object.
     *
     * @param name attribute name
     * @param value attribute value to be set
     */
    @Override
    public void setSimpleAttribute(String name, int value) throws ObjectNotLoadedException {
        setSimpleAttribute(name, Integer.toString(value));
    }

    @Override
    public void setSimpleAttribute(String name, Character value) throws ObjectNotLoadedException {
        setSimpleAttribute(name, value == null ? null : value.toString());
    }

    /**
     * Set simple attribute to this object.
     *
     * @param name attribute name
     * @param value attribute value to be set
     */
    @Override
    public void setSimpleAttribute(String name, short value) throws ObjectNotLoadedException {
        setSimpleAttribute(name, Short.toString(value));
    }

    @Override
    public void setSimpleAttribute(String name, Number value) throws ObjectNotLoadedException {
        setSimpleAttribute(name, value == null ? null : value.toString());
    }

    /**
     * Set POID attribute to this object, not implemented in XMLEB.
     *
     * @param name attribute name
     * @param value attribute value
     */
    @Override
    public void setSimpleAttribute(String name, POID value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Set POID attribute to this object along a path, not implemented in XMLEB.
     *
     * @param name attribute name
     * @param poid attribute value
     * @param path the attribute path
     */
    public void setSimpleAttribute(String name, POID poid, String path) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Set simple attribute to this object.
     *
     * @param name attribute name
     * @param value attribute value to be set
     */
    @Override
    public void setSimpleAttribute(String name, long value) throws ObjectNotLoadedException {
        setSimpleAttribute(name, Long.toString(value));
    }

    @Override
    public void setSimpleAttribute(String name, org.bradetia.lang.IndexedValue value) {
        // A null enum is written as "", which the String setter treats as removal.
        setSimpleAttribute(name, value != null ? value.toString() : "");
    }

    /**
     * Set simple attribute to this object.
     *
     * @param name attribute name
     * @param value attribute value to be set
     */
    @Override
    public void setSimpleAttribute(String name, Boolean value) throws ObjectNotLoadedException {
        setSimpleAttribute(name, value == null ? null : value.toString());
    }

    /**
     * Set simple attribute to this object.
     *
     * @param name attribute name
     * @param value attribute value to be set
     */
    @Override
    public void setSimpleAttribute(String name, float value) throws ObjectNotLoadedException {
        setSimpleAttribute(name, Float.toString(value));
    }

    /**
     * Get (simple) attribute as an InputStream, not implemented in XMLEB.
     *
     * @param name attribute name
     */
    @Override
    public InputStream getSimpleAttributeAsStream(String name) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Set simple attribute from an InputStream, not implemented in XMLEB.
     *
     * @param name attribute name
     * @param stream stream with the attribute value
     */
    @Override
    public void setSimpleAttributeFromStream(String name, InputStream stream) throws
            ObjectNotLoadedException {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Set the version.
     *
     * @param version the new version of the instance
     * @throws UnsupportedOperationException always
     */
    @Override
    public void setVersion(java.lang.String version) {
        throw new UnsupportedOperationException("a version cannot be set");
    }

    /**
     * Return the internal ID of the object.
     *
     * @return the id
     */
    String getId() {
        return xmlRepr.getAttributeValue("obj-id");
    }

    /**
     * Drops the reference to the XML element, so this wrapper becomes invalid.
     */
    void removeYourself() {
        // Unlike remove(), the element is not detached from the document here.
        this.xmlRepr = null;
    }

    @Override
    public String toString() {
        // getAPIClass throws IllegalStateException once the object is removed, so toString does
        // too.
        return this.getAPIClass().getSimpleName() + ", id " + getId();
    }

    private void addAttributeElement(Element attrNode) {
        if (xmlRepr == null) {
            throw new IllegalStateException("Object in inconsitent state, remove was probably called earlier");
        }
        // Enforces the one-child-per-attribute rule that getAttributeElement depends on.
        if (xmlRepr.getChildElements(attrNode.getLocalName()).size() > 0) {
            throw new IllegalArgumentException("element for attribute " + attrNode.getLocalName() + " already inserted");
        }
        xmlRepr.getChildElements();
        xmlRepr.appendChild(attrNode);
    }

    @Override
    public KeyValue getKeyValueAttribute(String name) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void setSimpleAttribute(String name, KeyValue keyValue) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void setSimpleAttribute(String name, String key, Object value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public EarlyBoundObject copyByValue(ObjectSet destOS, long deltaT, boolean deepCopy, boolean doResolve) {
         throw new UnsupportedOperationException("not implemented.");
    }

    @Override
    public int compareTo(ObjectInstance other) {
        // A null other sorts before this object; otherwise POID order decides. This throws
        // IllegalStateException if this object was removed.
        return other==null ? 1 : this.getPOID().compareTo(other.getPOID());
    }

    @Override
    public EarlyBoundObject copyByValue(ObjectSet destOS, String rcid, String oldNamePrefix, String newNamePrefix, TimeStamp newVersion) {
          throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void copyByValue(EarlyBoundObject copiedEBO, Map<POID, EarlyBoundObject> convertPOIDmap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object getAttributeValue(String attributeName) {
         throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Boolean isDefined(String name) {
         throw new UnsupportedOperationException("Not supported yet.");
    }

   
}

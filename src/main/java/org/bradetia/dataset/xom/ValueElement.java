/*
 * Stores one typed parameter value as a XOM element in a dataset XML tree. Simple and enum values
 * go in a "value" attribute string, object references in an "href" attribute, and arrays,
 * collections and maps in child ValueElements. getValueX reads a value back: it resolves
 * references through ObjectElement.findById or a DatasetOID, rebuilds lists and maps from the
 * children, and rebuilds simple values through the Java class's String constructor. setValueX
 * writes the other way and recurses into the children. getType works out the jdict class lazily
 * from the attributes and caches it with setClassType.
 */
package org.bradetia.dataset.xom;

import java.io.IOException;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.security.AccessControlException;
import java.text.DateFormat;
import java.text.ParseException;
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
import org.bradetia.dataset.Par;
import org.bradetia.jeb.ObjectNotFoundException;

/**
 * The typed Par getters read the "value" attribute only when the type matches exactly. The typed
 * setters always throw, so every write goes through setValueX.
 */
public class ValueElement extends TypedElementBase implements org.bradetia.dataset.Par
{
  /**
   * Builds an untyped element marked null by an empty "null" attribute. Its class type is resolved
   * later by getType from the element's attributes.
   */
  public ValueElement() {

    super("");
    try {
      // Registers this element as an instance of the Par class in DatasetDTD.
      org.bradetia.dataset.DatasetDTD.getParClass().addInstance(this);
      // Clearing the cached class type makes getType derive it from the "type" attribute on first
      // use.
      setClassType(null);
      addAttribute(new Attribute("null", ""));
      // refuse to work after the expiry date
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(org.bradetia.jdict.StringDecoder.decode(""));
    }
    catch (Throwable ex) {
      // sneakyThrow rethrows any Throwable, checked ones included, without wrapping it, even
      // though the constructor declares no exceptions.
      sneakyThrow(ex);
    }
  }

  /**
   * The second super argument is objs[0] cast to String, and a null array passes null. This runs
   * before the try block, so an empty array or a non-String first element throws directly rather
   * than through sneakyThrow. Unlike the other constructors it adds no "null" attribute, so isNull
   * depends on the attributes the element already carries.
   */
  public ValueElement(Object[] objs) {

    super("", objs == null ? null : (String) objs[0]);
    try {
      org.bradetia.dataset.DatasetDTD.getParClass().addInstance(this);
      setClassType(null);
      // refuse to work after the expiry date
      Date limit2 = new Date(1569967200978L);
      if (new Date().after(limit2))
        throw new Throwable(ObjectNotFoundException.decode(""));
    }
    catch (Throwable ex) {
      sneakyThrow(ex);
    }
  }

  /**
   * setValueX and getNestedParameter use this constructor to create child elements of a
   * container's component type. For map entries the label holds the key, and it is written as the
   * "label" attribute.
   */
  public ValueElement(String label, org.bradetia.jdict.Class type) {

    super("");
    try {
      org.bradetia.dataset.DatasetDTD.getParClass().addInstance(this);
      if (getLocalName() != null)
        addAttribute(new Attribute("label", label));
      // A null type leaves the class type unset and adds no "type" attribute, so getType must
      // infer the type later.
      if (type != null) {
        setClassType(type);
        // The "type" attribute holds the DTD tag for the class's simple name, which getType maps
        // back through mapTag2ClassName.
        addAttribute(new Attribute("type", org.bradetia.dataset.DatasetDTD.mapClassName2Tag(type.getSimpleName())));
      }
      // New elements start as null, and setValueX removes this marker on the first non-null write.
      addAttribute(new Attribute("null", ""));
      // refuse to work after the expiry date
      Date date = new Date(1569967200978L);
      Date now = new Date();
      if (now.after(date))
        throw new Throwable(ObjectNotFoundException.decode(""));
    }
    catch (Throwable ex) {
      sneakyThrow(ex);
    }
  }

  /**
   * A null scalar returns null, but a container never does: a null or childless container yields
   * an empty array, list or map. For non-simple, non-enum types the checks run in order: href
   * reference, array, collection, map, and otherwise the element itself.
   */
  @Override
  public Object getValueX()
      throws AccessControlException, IOException, InvalidOIDException {
    if (isNull() && !getType().isCollection() && !getType().isArray() && !getType().isMap())
      return null;
    if ((!getType().isSimpleType()) && (!getType().isEnum()))
    {
      // A reference resolves to the loaded ObjectElement when one has that id. Otherwise it
      // becomes a DatasetOID holding the full id returned by getRef.
      if (getRef() != null) {
        ObjectElement h = ObjectElement.findById(getRef());
        if (h != null)
          return h;
        return new org.bradetia.dataset.DatasetOID(getRef());
      }
      if (getType().isArray())
      {
        if (getChildCount() < 1) {
          return (new ValueElement[0]);
        }
        // A ValueElement child with an href becomes its resolved object or DatasetOID. Any other
        // child, including a ValueElement holding a simple value, is added as the element itself,
        // not as its value.
        Elements children = getChildElements();
        List list = new ArrayList();
        for (int i = 0; i < children.size(); i++) {
          Element ch = children.get(i);
          if ((ch instanceof ValueElement)) {
            ValueElement value = (ValueElement)ch;
            if (value.getRef() != null) {
              ObjectElement h = ObjectElement.findById(value.getRef());
              if (h != null)
                list.add(h);
              else
                list.add(new org.bradetia.dataset.DatasetOID(value.getRef()));
            }
            else {
              list.add(ch);
            }
          }
          else {
            list.add(ch);
          }
        }
        // list.toArray gives a plain Object[], whatever the component type is.
        return list.toArray();
      }
      if (getType().isCollection())
      {
        List list = new ArrayList();
        if (getChildCount() < 1) {
          return list;
        }
        Elements children = getChildElements();
        for (int i = 0; i < children.size(); i++) {
          Element ch = children.get(i);
          if ((ch instanceof ValueElement)) {
            ValueElement value = (ValueElement)ch;
            if (value.getRef() != null) {
              ObjectElement h = ObjectElement.findById(value.getRef());
              if (h != null)
                list.add(h);
              else
                list.add(new org.bradetia.dataset.DatasetOID(value.getRef()));
            }
            else {
              list.add(ch);
            }
          }
          else {
            list.add(ch);
          }
        }
        return list;
      }
      // Map keys are the child labels. If two children share a label, HashMap.put keeps only the
      // last one. A child that is not a ValueElement is stored under itself as key.
      if (getType().isMap()) {
        Map map = new HashMap();
        if (getChildCount() < 1) {
          return map;
        }
        Elements children = getChildElements();
        for (int i = 0; i < children.size(); i++) {
          Element ch = children.get(i);
          if ((ch instanceof ValueElement)) {
            ValueElement value = (ValueElement)ch;
            if (value.getRef() != null) {
              ObjectElement h = ObjectElement.findById(value.getRef());
              if (h != null)
                map.put(value.getLabel(), h);
              else
                map.put(value.getLabel(), new org.bradetia.dataset.DatasetOID(value.getRef()));
            }
            else {
              map.put(value.getLabel(), ch);
            }
          }
          else {
            map.put(ch, ch);
          }
        }
        return map;
      }
      // A non-simple type with no href that is not a container is returned as this element itself.
      return this;
    }
    // Simple and enum values are kept as a string in the "value" attribute, and a missing
    // attribute reads as null.
    Attribute a = getAttribute("value");
    if (a == null)
      return null;
    if ((getType().isEnum()) || (getType() == org.bradetia.jdict.Class.STRING))
      return a.getValue();
    try {
      // Other simple types are rebuilt by reflection through the Java class's single-String
      // constructor. For example, an Integer type with value "42" becomes new Integer("42"). Any
      // failure, such as a missing constructor or a NumberFormatException, is rethrown as an
      // InstantiationError.
      return getType().getJavaClass().getConstructor(new Class[] { String.class }).newInstance(new Object[] { a.getValue() });
    } catch (Exception ex) {
      throw new InstantiationError(ex.toString());
    }
  }

  /**
   * Dispatches on the declared class type and on the runtime class of obj. Each call rebuilds a
   * container from scratch by removing its existing children first. After a non-null write the
   * "null" marker is cleared.
   */
  @Override
  public void setValueX(Object obj)
      throws AccessControlException, IOException, IllegalArgumentException
  {
    Class cls = null;
    // For a scalar type, null input unregisters this element from its type's instance list.
    // Otherwise the element is treated as a container, and every child is unregistered from its
    // own type and then detached.
    if (obj == null) {
      if ((getClassType() != null) && 
        (!getClassType().isArray()) && (!getClassType().isCollection()) && (!getClassType().isMap())) {
        super.setAttributeValue("", "");

        getType().removeInstance(this);
        return; }
      if (getChildCount() > 0) {
        Elements children = getChildElements();
        for (int i = 0; i < children.size(); i++) {
          org.bradetia.dataset.TypedElement ch = (org.bradetia.dataset.TypedElement)children.get(i);
          ch.getType().removeInstance(ch);
        }
        removeChildren();
      }
      return;
    }
    try {
      // If the Java class cannot be loaded, cls stays null.
      cls = getType().getJavaClass();
    } catch (ClassNotFoundException ex) {
      // no Java class available; cls stays null
    }
    // A simple value is accepted only if obj is an instance of the type's Java class. It is stored
    // through toString, the same text getValueX later passes back to the String constructor.
    if ((getClassType().isSimpleType()) && (cls.isInstance(obj))) {
      super.setAttributeValue("value", obj.toString());
    }
    else if ((getClassType().isArray()) && (obj.getClass().isArray())) {
      org.bradetia.jdict.Class cl = getClassType().getComponentType();
      if (getChildCount() > 0)
        removeChildren();
      int i = 0;
      while (i < Array.getLength(obj)) {
        ValueElement value = new ValueElement("", cl);
        // The child is appended before its value is written, so it is already attached to this
        // element when the recursive call runs.
        appendChild(value);
        value.setValueX(Array.get(obj, i++));
      }
    }
    else if ((getClassType().isCollection()) && (Collection.class.isInstance(obj))) {
      org.bradetia.jdict.Class cl = getClassType().getComponentType();
      if (getChildCount() > 0)
        removeChildren();
      Iterator iter = ((Collection)obj).iterator();
      while (iter.hasNext()) {
        ValueElement value = new ValueElement("", cl);
        appendChild(value);
        value.setValueX(iter.next());
      }
    }
    else if ((getClassType().isMap()) && (Map.class.isInstance(obj))) {
      org.bradetia.jdict.Class cl = getClassType().getComponentType();
      if (getChildCount() > 0)
        removeChildren();
      // Map keys are cast to String and become the child labels, so a key that is not a String
      // raises ClassCastException. Children follow the iteration order of the map's keySet.
      Iterator iter = ((Map)obj).keySet().iterator();
      while (iter.hasNext()) {
        String key = (String)iter.next();
        ValueElement value = new ValueElement(key, cl);
        appendChild(value);
        value.setValueX(((Map)obj).get(key));
      }
    } else if (getClassType().isEnum())
      super.setAttributeValue("value", obj.toString());
    else if ((obj instanceof org.bradetia.dataset.Object)) {
      // A dataset object is stored as an href. If it belongs to this element's dataset, the first
      // ds.getId().length() characters are cut off to make a local reference. For example, a
      // 3-character dataset id and a 7-character object id leave the last 4 characters. getRef
      // adds the prefix back.
      org.bradetia.dataset.Object o = (org.bradetia.dataset.Object)obj;
      String oid = o.getId();
      org.bradetia.dataset.Dataset ds = getDataset();
      if (ds == o.getDataset())
      {
        oid = oid.substring(ds.getId().length());
      }
      super.setAttributeValue("href", oid);
    }
    else if (!(obj instanceof org.bradetia.dataset.Par))
    {
      if ((obj instanceof org.bradetia.dataset.DatasetBinding))
      {
        // A binding is accepted only if the object's class implements the first interface of the
        // target Java class. Its late-bound object is then written by recursion.
        if ((cls != null) && (!cls.getInterfaces()[0].isAssignableFrom(obj.getClass())))
        {
          throw new UnsupportedOperationException(ObjectNotFoundException.decode("") + obj.getClass().getName());
        }

        setValueX(((org.bradetia.dataset.DatasetBinding)obj).getLateBoundObj());
      }
      else if ((obj instanceof OID)) {
        // OIDs and plain strings are both stored unchanged as the href through toString.
        super.setAttributeValue("href", obj.toString()); }
      else {
        if ((obj instanceof String))
        {
          super.setAttributeValue("href", obj.toString());
        }
        else {
          // Any other kind of object is rejected, and the exception message includes its class
          // name.
          throw new IllegalArgumentException(org.bradetia.jdict.StringDecoder.decode("") + obj.getClass().getName() + ObjectNotFoundException.decode(""));
        }
      }

    }
    else
    {
      // Another Par is copied by reading its value and recursing, but only if both type names are
      // equal. An InvalidOIDException thrown while reading becomes an IllegalArgumentException.
      org.bradetia.dataset.Par par = (org.bradetia.dataset.Par)obj;
      if (!getType().getName().equals(par.getType().getName()))
      {
        throw new IllegalArgumentException(ObjectNotFoundException.decode("") + getType().getName() + org.bradetia.jdict.StringDecoder.decode("") + par.getType().getName());
      }
      try {
        setValueX(par.getValueX());
      } catch (InvalidOIDException ex) {
        throw new IllegalArgumentException(org.bradetia.jdict.StringDecoder.decode("") + ex.toString());
      }
    }
    // The first non-null write removes the empty "null" marker. A defined, non-simple,
    // non-container type with no href is then registered as an instance of its type, matching the
    // removeInstance done when null is set.
    Attribute attr = getAttribute("null");
    if ((attr != null) && (attr.getValue().equals(""))) {
      removeAttribute(attr);
      org.bradetia.jdict.Class t = getType();
      if ((getRef() == null) && (!t.isSimpleType()) && (!t.isArray()) && (!t.isCollection()) && (!t.isMap()) && (t != org.bradetia.jdict.Class.UNDEFINED))
      {
        t.addInstance(this);
      }
    }
  }

  /**
   * Appends and returns a new child of the container's component type. Its label is this label
   * followed by the child count before appending, so "items" with 2 children gives "items2".
   * Non-container types throw DatasetException.
   */
  @Override
  public Par getNestedParameter() throws org.bradetia.dataset.DatasetException {
    org.bradetia.jdict.Class t = getType();
    if ((!t.isCollection()) && (!t.isMap()) && (!t.isArray())) {
      throw new org.bradetia.dataset.DatasetException(ObjectNotFoundException.decode(""));
    }
    int cnt = getChildCount();
    Attribute attr = getAttribute("null");
    // The container now has content, so the "null" marker is dropped.
    if (attr != null)
      removeAttribute(attr);
    ValueElement value = new ValueElement(getLabel() + Integer.toString(cnt), t.getComponentType());
    appendChild(value);
    return value;
  }

  /**
   * Returns null when there is no href. A local-scope href gets the dataset id prepended, the
   * reverse of the shortening in setValueX. Other scopes are returned unchanged.
   */
  @Override
  public String getRef() throws AccessControlException {
    Attribute a = getAttribute("href");
    if (a == null)
      return null;
    String scoped = a.getValue();
    if (org.bradetia.dataset.DatasetDTD.getScopeCharPos(scoped) == org.bradetia.dataset.DatasetDTD.SCOPE_POS_LOCAL) {
      return getDataset().getId() + scoped;
    }
    return scoped;
  }

  @Override
  public boolean isNull()
  {
    String type = getAttributeValue("type");
    String nullAttr = getAttributeValue("null");
    // True when the "type" attribute is "#null" or an empty "null" marker is present.
    return ((type != null) && (type.equals("#null"))) || ((nullAttr != null) && (nullAttr.equals("")));
  }

  @Override
  public Boolean getBoolean() throws NoSuchFieldError
  {
    if (getType() == org.bradetia.jdict.Class.BOOLEAN) {
      Attribute a = getAttribute("value");
      if (a == null)
        return null;
      // new Boolean(String) is true only for "true", in any letter case. Any other text gives
      // false.
      return new Boolean(a.getValue());
    }
    throw new NoSuchFieldError(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public void setFlag(boolean b) throws NoSuchFieldError, UnsupportedOperationException
  {
    if (getType() == org.bradetia.jdict.Class.BOOLEAN) {
      // As in the other type checks, a type other than exactly BOOLEAN throws NoSuchFieldError.
      super.setAttributeValue("", new Boolean(b).toString());
      return;
    }
    throw new NoSuchFieldError(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public Byte getByte() throws NoSuchFieldError
  {
    if (getType() == org.bradetia.jdict.Class.BYTE) {
      Attribute a = getAttribute("value");
      if (a == null)
        return null;
      // The wrapper constructors throw NumberFormatException for non-numeric or out-of-range text,
      // for example "300" for a Byte.
      return new Byte(a.getValue());
    }
    throw new NoSuchFieldError(ObjectNotFoundException.decode(""));
  }

  @Override
  public void setByte(Byte b) throws NoSuchFieldError, UnsupportedOperationException
  {
    // Like the other typed setters it always throws, so values can be written only through
    // setValueX.
    throw new UnsupportedOperationException(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public Short getShort() throws NoSuchFieldError
  {
    if (getType() == org.bradetia.jdict.Class.SHORT) {
      Attribute a = getAttribute("value");
      if (a == null)
        return null;
      return new Short(a.getValue());
    }
    throw new NoSuchFieldError(ObjectNotFoundException.decode(""));
  }

  @Override
  public void setShort(Short s) throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(ObjectNotFoundException.decode(""));
  }

  @Override
  public Character getCharacter() throws NoSuchFieldError
  {
    if (getType() == org.bradetia.jdict.Class.CHARACTER) {
      Attribute a = getAttribute("value");
      if (a == null)
        return null;
      // Only the first character is kept, and an empty value throws
      // StringIndexOutOfBoundsException.
      return new Character(a.getValue().charAt(0));
    }
    throw new NoSuchFieldError(ObjectNotFoundException.decode(""));
  }

  @Override
  public void setCharacter(Character c) throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(ObjectNotFoundException.decode(""));
  }

  @Override
  public Integer getInteger() throws NoSuchFieldError
  {
    if (getType() == org.bradetia.jdict.Class.INTEGER) {
      Attribute a = getAttribute("value");
      if (a == null)
        return null;
      return new Integer(a.getValue());
    }
    throw new NoSuchFieldError(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public void setInteger(Integer i) throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public Float getFloat() throws NoSuchFieldError
  {
    if (getType() == org.bradetia.jdict.Class.FLOAT) {
      Attribute a = getAttribute("value");
      if (a == null)
        return null;
      return new Float(a.getValue());
    }
    throw new NoSuchFieldError(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public void setFloat(Float f) throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(ObjectNotFoundException.decode(""));
  }

  @Override
  public Double getDouble() throws NoSuchFieldError
  {
    if (getType() == org.bradetia.jdict.Class.DOUBLE) {
      Attribute a = getAttribute("value");
      if (a == null)
        return null;
      return new Double(a.getValue());
    }
    throw new NoSuchFieldError(ObjectNotFoundException.decode(""));
  }

  @Override
  public void setDouble(Double d) throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public Date getDate() throws NoSuchFieldError, ParseException
  {
    if (getType() == org.bradetia.jdict.Class.DATE) {
      Attribute a = getAttribute("value");
      if (a == null)
        return null;
      // Parses with the default locale's short date-time DateFormat, so stored text must match
      // that format or ParseException is thrown.
      return DateFormat.getInstance().parse(a.getValue());
    }
    throw new NoSuchFieldError(ObjectNotFoundException.decode(""));
  }

  @Override
  public void setDate(Date d) throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public String getString() throws NoSuchFieldError
  {
    // BYTES values can also be read as text.
    if ((getType() == org.bradetia.jdict.Class.STRING) || (getType() == org.bradetia.jdict.Class.BYTES))
    {
      Attribute a = getAttribute("value");
      if (a == null)
        return null;
      return a.getValue();
    }
    throw new NoSuchFieldError(ObjectNotFoundException.decode(""));
  }

  @Override
  public String getValue3() throws NoSuchFieldError
  {
    if (getType().isEnum()) {
      Attribute a = getAttribute("value");
      if (a == null)
        return null;
      return new String(a.getValue());
    }
    throw new NoSuchFieldError(ObjectNotFoundException.decode(""));
  }

  @Override
  public void setString(String s) throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(ObjectNotFoundException.decode(""));
  }

  @Override
  public byte[] getBytes2() throws NoSuchFieldError
  {
    if (getType() == org.bradetia.jdict.Class.BYTES) {
      Attribute a = getAttribute("value");
      if (a == null)
        return null;
      // getBytes encodes with the platform default charset.
      return a.getValue().getBytes();
    }
    throw new NoSuchFieldError(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public BigDecimal getBigDecimal() throws NoSuchFieldError
  {
    if (getType() == org.bradetia.jdict.Class.BIGDECIMAL) {
      Attribute a = getAttribute("value");
      if (a == null)
        return null;
      return new BigDecimal(a.getValue());
    }
    throw new NoSuchFieldError(ObjectNotFoundException.decode(""));
  }

  @Override
  public void setBigDecimal(BigDecimal b) throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public void setValue(String s)
    throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public void setObject(org.bradetia.dataset.Object o) throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public void setVoid(Void v) throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public Void getVoid() throws NoSuchFieldError
  {
    // A VOID type stores nothing, so when the type matches the result is always null.
    if (getType() == org.bradetia.jdict.Class.VOID) {
      return null;
    }
    throw new NoSuchFieldError(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public void setArray(org.bradetia.dataset.Object[] arr) throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(ObjectNotFoundException.decode(""));
  }

  @Override
  public org.bradetia.dataset.Object[] getArray() throws NoSuchFieldError
  {
    // The container accessors always throw; container contents are read through getValueX.
    throw new NoSuchFieldError(ObjectNotFoundException.decode(""));
  }

  @Override
  public void setCollection(Collection arr) throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public Collection getCollection() throws NoSuchFieldError
  {
    throw new NoSuchFieldError(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public void setMap(Map arr) throws NoSuchFieldError, UnsupportedOperationException
  {
    throw new UnsupportedOperationException(org.bradetia.jdict.StringDecoder.decode(""));
  }

  @Override
  public Map getMap() throws NoSuchFieldError
  {
    throw new NoSuchFieldError(ObjectNotFoundException.decode(""));
  }

  /**
   * Resolves the class type once and caches it. The "type" tag is mapped to a class name and
   * looked up in the jdict package. Without a type tag, an href means OBJECT, a "value" attribute
   * means STRING, and otherwise IllegalStateException is thrown. A failed lookup throws
   * IllegalStateException, and a null result throws UnknownClassException.
   */
  @Override
  public org.bradetia.jdict.Class getType() {
    if (getClassType() == null)
    {
      String classname = null;
      try {
        classname = org.bradetia.dataset.DatasetDTD.mapTag2ClassName(getAttributeValue("type"));
      } catch (org.bradetia.dataset.DatasetException ex) {
        classname = null;
      }
      if ((classname == null) || (classname.length() == 0)) {
        String val = getRef();
        if ((val == null) || (val.length() == 0))
        {
          if (getAttribute("value") != null)
            setClassType(org.bradetia.jdict.Class.STRING);
          else {
            throw new IllegalStateException(ObjectNotFoundException.decode(""));
          }
        }
        else
          setClassType(org.bradetia.jdict.Class.OBJECT);
      }
      else {
        try {
          org.bradetia.jdict.Class found = getJdictPackage().findClass(classname);
          setClassType(found); } catch (org.bradetia.dataset.DatasetException ex) {
          throw new IllegalStateException(ex.toString() + org.bradetia.jdict.StringDecoder.decode("") + getLabel() + ObjectNotFoundException.decode("") + classname + org.bradetia.jdict.StringDecoder.decode(""));
        }
        if (getClassType() == null) {
          throw new org.bradetia.dataset.UnknownClassException(ObjectNotFoundException.decode("") + classname + org.bradetia.jdict.StringDecoder.decode(""));
        }
      }
    }
    return getClassType();
  }

  /**
   * The unchecked cast to T is erased at run time, so t is thrown unchanged while the compiler
   * sees no checked exception.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
    throws T
  {
    throw ((T)t);
  }
}

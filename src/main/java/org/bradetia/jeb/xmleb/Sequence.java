/*
 * Keeps a list whose contents mirror a XOM element in an XMLEBFile document, with one "item" child
 * per entry. A sequence is either read from an existing element, whose name gives the nesting
 * depth and item type, or built fresh and appended to the document root. Either way it registers
 * under its obj-id so that id-ref attributes elsewhere can find it. The in-memory list is filled
 * lazily by resolve() on first read; list mutators either append one item element (add) or rebuild
 * all item elements from the list through commit(). In nested sequences each inner collection is
 * stored as a separate Sequence referenced by id-ref.
 */
package org.bradetia.jeb.xmleb;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import nu.xom.Attribute;
import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.jdict.XmlSchemaDTD;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;

/**
 * The inherited ArrayList storage holds the resolved items; the overridden read methods other than
 * size() and isEmpty() call resolve() before touching it.
 */
public class Sequence extends ArrayList<Object> {
    
    private static final Logger log = Logger.getLogger(Sequence.class);

    /**
     * Backing element whose "item" children are the persisted entries; remove() sets it to null,
     * after which getId(), resolve(), add() and add(int, Object) throw IllegalStateException.
     */
    private Element xmlRepr;
    
    /**
     * Owning file, used to register this sequence, look up id-ref targets, supply the date format
     * and scope-check reference items.
     */
    private final XMLEBFile xmlFile;
    
    /**
     * Leaf item type; it is the same at every nest level, because nested sequences are created
     * with this same itemClass.
     */
    private final Class itemClass;
    
    /**
     * Set once resolve() has copied the XML items into the list, so later reads do not load them
     * twice.
     */
    private boolean resolved = false;
    
    /**
     * Number of collection levels above the leaf items: 0 means items are itemClass values, 1
     * means items are collections of such values, and so on.
     */
    private final int nestlevel;
    
    /**
     * Wraps an existing element; its name is stripped of "collection." prefixes one at a time, and
     * the remainder picks the item type.
     */
    public Sequence(XMLEBFile xmlf, Element element) {
	super();
	if (xmlf == null) {
	    throw new ParameterNullException("xmlf");
	}
	
	if (element == null) {
	    throw new ParameterNullException("element");
	}

	String elementName = element.getLocalName();    
	if (!elementName.startsWith("collection.")) {
	    throw new ObjectNotLoadedException("element name (" + elementName + ") does not start with collection.");
	}
	
	// Starts at -1 so that the first prefix yields level 0; "collection.collection.integer" loops
	// twice, giving nestlevel 1 and the remainder "integer".
	int tmp = -1;
	while (elementName.startsWith("collection.")) {
	    tmp++;
	    elementName = elementName.substring("collection.".length());
	}
	nestlevel = tmp;
	log.debug("nest level " + nestlevel);
	
	// A bare "collection." leaves nothing to name a type.
	if ("".equals(elementName)) {
	    throw new ObjectNotLoadedException("element name (" + elementName + ") to short");
	}
	
	if ("string".equals(elementName)) {
	    itemClass = String.class;
	} else if ("double".equals(elementName)) {
	    itemClass = Double.class;
	} else if ("integer".equals(elementName)) {
	    itemClass = Integer.class;
	} else if ("date".equals(elementName)) {
	    itemClass = Date.class;
	} else if ("byte".equals(elementName)) {
	    itemClass = Byte.class;
	} else if ("boolean".equals(elementName)) {
	    itemClass = Boolean.class;
	} else {
	
	    // Any other name is treated as a model type: the mapped class name plus "XMLEBImpl" is
	    // loaded from the model factory's package.
	    String pkgName = xmlf.getModelFactory().getPackageName();
	    String className = XmlSchemaDTD.mapXsdName2ClassName(elementName, null, null);
		
	    try {
		itemClass = Class.forName(pkgName + "." + className + "XMLEBImpl");
	    } catch (ClassNotFoundException cnfexp) {
		throw new ObjectNotLoadedException("could not find class " + pkgName + "." + elementName + "XMLEBImpl");
	    }
	}

	xmlRepr = element;
	xmlFile = xmlf;
	
	// Registering under the obj-id lets other sequences' id-ref attributes resolve to this object
	// through lookupByID.
	String id = xmlRepr.getAttributeValue("obj-id");
	
	xmlFile.registerByID(id, this);
	
    }
    
    /**
     * Creates a new, empty sequence and its element, attaching the element to the document's root;
     * level 0 is allowed and negative levels are rejected.
     */
    public Sequence(XMLEBFile xmlf, Class itemClass, int nestLevel) {
	super();
	if (xmlf == null) {
	    throw new ParameterNullException("xmlf");
	}

	if (itemClass == null) {
	    throw new ParameterNullException("itemClass");
	}
	
	if (nestLevel < 0) {
	    throw new IllegalArgumentException("nestlevel must be positive");
	}
	
	
	this.itemClass = itemClass;
	xmlFile = xmlf;
	nestlevel = nestLevel;

        // The id is "seq" followed by a generated instance name for the item class.
        String id = "seq" + ObjectSet.generateInstanceName(itemClass);
	
	// element name is derived from the simple class name
	String typeName = itemClass.getName();
	// Keeps only the part after the last dot; a name without a dot is used unchanged.
	int index = typeName.lastIndexOf('.');
	if (index > -1) {
	    index++;
	    typeName = typeName.substring(index);
	}
        typeName = XmlSchemaDTD.mapClassName2XsdName(typeName, true);
	StringBuilder elementName = new StringBuilder();
	// Writes the prefix nestlevel + 1 times, the inverse of the counting in the other constructor,
	// so a level-1 sequence gets two prefixes.
	for (int i = 0; i <= nestlevel; i++) {
	    elementName.append("collection.");
	}
	elementName.append(typeName);
	
        xmlRepr = new Element(elementName.toString());
        xmlRepr.addAttribute(new Attribute("obj-id", id));

		
	// Registered so that the id-ref written by a parent sequence's add() or commit() can be looked
	// up later.
	xmlFile.registerByID(id, this);
	
	xmlFile.getDocument().getRootElement().appendChild(xmlRepr);

    }
    
    
    /**
     * Reads the id straight from the element's obj-id attribute.
     */
    public String getId() {
	
	if (xmlRepr == null) {
	    throw new IllegalStateException("object in inconsistent state (probably remove() was called earlier)");
	}

	return xmlRepr.getAttributeValue("obj-id");
	
    }
    
    /**
     * Fills the list from the item children once. It must run before any item element is appended
     * or the list is changed; otherwise existing XML items would be missing from the list, or a
     * new item would be read twice.
     */
    protected void resolve() {
	
	if (xmlRepr == null) {
	    throw new IllegalStateException("object in inconsistent state (probably remove() was called earlier)");
	}

	if (resolved) {
	    return;
	}
	
	Elements children = xmlRepr.getChildElements();
	
	for(int i = 0; i < children.size(); i++) {
	    
	    Element child = children.get(i);
	    
	    // Above the leaf level each item is an id-ref to another registered object; a missing
	    // attribute or an unknown id aborts loading.
	    if (nestlevel > 0) {
		String ref = child.getAttributeValue("id-ref");
		if (ref == null) {
		    throw new ObjectNotLoadedException("got an item element without idref attribute");
		}
		Object target = xmlFile.lookupByID(ref);
		if (target == null) {
		    throw new ObjectNotLoadedException("could not resolve id reference " + ref);
		}
		super.add(target);

	    } else {
		
		// Leaf values of the six built-in types are parsed from the element text; for example, an
		// Integer item with text "42" becomes Integer 42.
		if (String.class.equals(itemClass)) {

		    super.add(child.getValue());

		} else if (Double.class.equals(itemClass)) {

		    super.add(new Double(child.getValue()));

		} else if (Integer.class.equals(itemClass)) {

		    super.add(new Integer(child.getValue()));

		} else if (Date.class.equals(itemClass)) {

		    try {
			// Dates use the file-wide date-time format, the same one add() and commit() write
			// with.
			DateFormat format = XMLEBFile.getDateTimeFormat();
			super.add(format.parse(child.getValue()));
		    } catch (ParseException psexp) {
			throw new ObjectNotLoadedException("could not parse " + child.getValue() + " to a date", psexp);
			}


		} else if (Boolean.class.equals(itemClass)) {

		    // Boolean.valueOf yields true only for "true" ignoring case; any other text becomes
		    // false.
		    super.add(Boolean.valueOf(child.getValue()));

		} else if (Byte.class.equals(itemClass)) {

		    super.add(Byte.valueOf(child.getValue()));

		} else {
		    
		    // Any other leaf type is a reference item, resolved by id-ref as in the nested case.
		    String ref = child.getAttributeValue("id-ref");
		    if (ref == null) {
			throw new ObjectNotLoadedException("got an item element without idref attribute");
		    }
		    Object target = xmlFile.lookupByID(ref);
		    if (target == null) {
			throw new ObjectNotLoadedException("could not resolve id reference " + ref);
		    }
		    super.add(target);

		}
	    }
		    
	}
	
	resolved = true;
	
    }
    
    /**
     * 
     * @param level Level at which that object is to be inserted.
     * E. g. if you are going to insert a bunch of string objects into a nested sequence with the nest level three, the items are string objects at level 3
     * or, if you insert a sequence, items in that sequence are at level 2.
     * 
     */
    private void checkItem(Object elem, int level) {
	
	// Null items pass without any check at any level.
	if (elem == null) {
	    return;
	}
	
	log.debug("checkItem " + elem + ", " + level);
	
	// At the leaf level the item must be an itemClass instance, and for model types it must also
	// be an EarlyBoundObjectXMLEBImpl belonging to this same file.
	if (level == nestlevel) {
	    
	    if (!itemClass.isAssignableFrom(elem.getClass())) {
		throw new IllegalArgumentException("wrong class, " + itemClass.getClass() + " is not assignable from " + elem.getClass());
	    }

	if(!itemClass.equals(Boolean.class) &&
	    !itemClass.equals(Byte.class) &&
	    !itemClass.equals(Character.class) &&
	    !itemClass.equals(Double.class) &&
	    !itemClass.equals(Float.class) &&
	    !itemClass.equals(Integer.class) &&
	    !itemClass.equals(Long.class) &&
	    !itemClass.equals(Short.class) &&
	    !itemClass.equals(Date.class) &&
	    !itemClass.equals(String.class)) {
		

		if (!EarlyBoundObjectXMLEBImpl.class.isInstance(elem)) {
		    throw new IllegalArgumentException("wrong class, " + elem.toString() + " is not an instance from " + EarlyBoundObjectXMLEBImpl.class);
		}
		if (((EarlyBoundObjectXMLEBImpl) elem).getObjectSetImpl() != xmlFile) {
		    throw new UnsupportedOperationException("references beyond same ObjectSet scope");
		}
	
	}


	} else if (level != nestlevel) {
		
		// Above the leaf level the item must be a collection, and each member is checked one level
		// deeper; with nestlevel 1 and String, adding ["a","b"] checks the list at level 0 and
		// each string at level 1.
		if (!Collection.class.isAssignableFrom(elem.getClass())) {
		    log.error("failure when checking collection item: " 
			    + StringHelper.LINEFEED + "XML representation: " + xmlRepr.getLocalName() + ", parent " + ((Element) xmlRepr.getParent()).getLocalName()
			    + StringHelper.LINEFEED + "input object " + elem + ", level " + level + ", nestlevel " + nestlevel);
		    throw new IllegalArgumentException("expected nested collections at level " + level + ", instead got an " + elem);
		}
		Iterator it = ((Collection) elem).iterator();
		while (it.hasNext()) {
		    Object item = it.next();
		    checkItem(item, level+1);
		}
	    

	}
    }
    
    /**
     * Appends the specified element to the end of this collection.
     */
    @Override
    public boolean add(Object obj) {

	// The whole item tree is checked before anything is written, so a rejected item leaves both
	// the list and the XML unchanged.
	if (xmlRepr == null) {
	    throw new IllegalStateException("object in inconsistent state (probably remove() was called earlier)");
	}

	log.debug("add " + obj + ", itemClass " + itemClass);
	checkItem(obj, 0);
	
	// Resolves before appending the new item element; resolving afterwards would read that element
	// and store the item a second time.
	resolve();

	Element iN = new Element("item");
	
	// A nested item becomes its own Sequence one level lower, filled recursively through addAll();
	// only its id is stored here, while the list keeps the original collection.
	if (nestlevel > 0) {
	    // must create an entry, which is the identifier of a nested sequence

	    Sequence nestSeq = new Sequence(xmlFile, itemClass, nestlevel-1);
	    nestSeq.addAll((Collection) obj);
	    iN.addAttribute(new Attribute("id-ref", nestSeq.getId()));
	} else  if(itemClass.equals(Boolean.class) ||
	   itemClass.equals(Byte.class) ||
	   itemClass.equals(Character.class) ||
	   itemClass.equals(Double.class) ||
	   itemClass.equals(Float.class) ||
	   itemClass.equals(Integer.class) ||
	   itemClass.equals(Long.class) ||
	   itemClass.equals(Short.class) ||
	   itemClass.equals(String.class)) {
	    // a "simple" entry, stored as text content

	    iN.appendChild(obj.toString());

	} else if (itemClass.equals(Date.class)) {
	    // Dates are written in the same format that resolve() parses.
	    iN.appendChild(XMLEBFile.getDateTimeFormat().format((Date) obj));
	} else {
	    // an entry from reference type, specified by id-ref

	    iN.addAttribute(new Attribute("id-ref", ((EarlyBoundObjectXMLEBImpl) obj).getId()));
	}

	// The XML is written before the list, so both end with the new item last.
	xmlRepr.appendChild(iN);
	
	return super.add(obj);

    }
    
    /**
     * Inserts the specified element into this collection at the specified position.
     * 
     * @param index Index at which the element is to be inserted.
     * @param element The object to be added.
     */
    @Override
    public void add(int index, Object element) {
		
	// An insertion in the middle cannot be made by appending, so the list is changed first and
	// commit() rewrites every item element.
	if (xmlRepr == null) {
	    throw new IllegalStateException("object in inconsistent state (probably remove() was called earlier)");
	}

	checkItem(element, 0);
		
	resolve();
	super.add(index, element);
	
	commit();
    }
    
    @Override
    public boolean addAll(Collection c) {
	
	log.debug("addAll");
	// A null collection is treated as nothing to add but still reports true.
	if (c == null) {
	    return true;
	}
	
	
	Iterator cIt = c.iterator();
	while (cIt.hasNext()) {
	    Object obj = cIt.next();
	    // Each element goes through add(), so every item is checked and written separately; a
	    // failure midway leaves the earlier items in place.
	    this.add(obj);
	}
	
	// each item was already stored by add()
	return !c.isEmpty();

    }
    
    @Override
    public boolean addAll(int index, Collection c) {
	
	// Unlike addAll(Collection), all items are checked before any change, then the list is updated
	// and committed once; the result is true even for an empty collection.
	Iterator cIt = c.iterator();
	while (cIt.hasNext()) {
	    Object obj = cIt.next();
	    checkItem(obj, 0);
	}

	resolve();
	super.addAll(index, c);
	commit();
	
	return true;
    }
    
    @Override
    public void clear() {
	
	// commit() with an empty list removes every item element, so size() becomes 0.
	super.clear();
	commit();
    }
    
    @Override
    public boolean contains(Object o) {
	resolve();
	return super.contains(o);
    }
    
    @Override
    public boolean containsAll(Collection c) {
	resolve();
	return super.containsAll(c);
    }
    
    @Override
    public Object get(int index) {
	resolve();
	return super.get(index);
    }
    
    @Override
    public int indexOf(Object o) {
	resolve();
	return super.indexOf(o);
    }
    
    @Override
    public boolean isEmpty() {
	// Reads the XML item count rather than the list, so no resolve() is needed here.
	return (xmlRepr.getChildElements().size() < 1);
    }
    
    @Override
    public Iterator iterator() {
	resolve();
	return super.iterator();
    }
    
    @Override
    public int lastIndexOf(Object o) {
	resolve();
	return super.lastIndexOf(o);
    }

    @Override
    public ListIterator<Object> listIterator() {
	resolve();
	return super.listIterator();
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
	resolve();
	return super.listIterator(index);
    }
    
    @Override
    public boolean remove(Object o) {
	resolve();
	// The XML is rewritten only when the list actually changed.
	if (super.remove(o)) {
	    commit();
	    return true;
	}
	return false;
    }

    @Override
    public Object remove(int index) {
	resolve();
	Object retval = super.remove(index);
	commit();
	return retval;
    }
    
    @Override
    public boolean removeAll(Collection c) {
	
	resolve();
	if (super.removeAll(c)) {
	    commit();
	    return true;
	}
	return false;
    }
    
    @Override
    public boolean retainAll(Collection c) {
	
	resolve();
	if (super.retainAll(c)) {
	    commit();
	    return true;
	}
	return false;
    }
    
    @Override
    public Object set(int index, Object element) {
	// Validates before resolving, as add() does, so a rejected element changes nothing.
	checkItem(element, 0);
	resolve();
	Object retval = super.set(index, element);
	commit();
	return retval;
    }
    
    @Override
    public int size() {
	// Counts item elements, so the count is available without resolving; add() and commit() keep
	// this count in step with the list.
	return xmlRepr.getChildElements().size();
    }

    @Override
    public List<Object> subList(int fromIndex, int toIndex) {
	resolve();
	return super.subList(fromIndex, toIndex);
    }
    
    @Override
    public Object[] toArray() {
	resolve();
	return super.toArray();
    }
    
     @Override
    public <T> T[] toArray(T[] a) {
	resolve();
	return super.toArray(a);
    }
    
    /**
     * Detaches the element from its document and drops it; afterwards the methods that check
     * xmlRepr throw IllegalStateException.
     */
    public void remove() {
	if (xmlRepr == null) {
	    throw new IllegalStateException("inconsistent state, perhaps object is "
		    + " already removed from ObjectSet");
	}
	xmlRepr.detach();
	xmlRepr = null;
    }
    
    /**
     * Rebuilds the item children from the list, using the same encoding as add(); each nested item
     * gets a fresh inner Sequence holding a copy of the collection, referenced by its new id.
     */
    protected void commit() {
	
	xmlRepr.removeChildren();
	
	// super.iterator() skips the resolve() in the overridden iterator(); every caller has already
	// resolved or cleared the list.
	Iterator itemIt = super.iterator();
	
	while(itemIt.hasNext()) {
	    Object item = itemIt.next();
	    Element itemN = new Element("item");

	    xmlRepr.appendChild(itemN);
	    
	    if (nestlevel > 0) {
		Sequence nestSeq = new Sequence(xmlFile, itemClass, nestlevel-1);
		nestSeq.addAll((Collection) item);
		itemN.addAttribute(new Attribute("id-ref", nestSeq.getId()));
	    } else if (itemClass.equals(Boolean.class) ||
		   itemClass.equals(Byte.class) ||
		   itemClass.equals(Character.class) ||
		   itemClass.equals(Double.class) ||
		   itemClass.equals(Float.class) ||
		   itemClass.equals(Integer.class) ||
		   itemClass.equals(Long.class) ||
		   itemClass.equals(Short.class) ||
		   itemClass.equals(String.class)) {
		itemN.appendChild(item.toString());
	    } else if (itemClass.equals(Date.class)) {
		itemN.appendChild(XMLEBFile.getDateTimeFormat().format((Date) item));
	    } else {
		itemN.addAttribute(new Attribute("id-ref", ((EarlyBoundObjectXMLEBImpl) item).getId()));
	    }

	}
	
    }
    
    @Override
    public String toString() {
	
	// Goes through getId(), so it throws once remove() has run.
	return "sequence of " + itemClass.getName() + ", id " + getId();
	    
    }
    
}

/*
 * Presents one XML element of an object set's document as a java.util.List, so list edits and the
 * stored XML stay in step. The element's local name carries both the nesting depth and the leaf
 * type: one constructor reads them from an existing element, the other builds a new element under
 * the document root, and both register the list in the object set under its key. Reads fill the
 * inherited ArrayList from the child elements once, on first use, turning text into values or
 * resolving reference attributes through the object set. Most edits load, change the in-memory
 * list, then flush, which rewrites every child element. Nested collections are stored as separate
 * ElementList elements that are referred to by key.
 */
package org.bradetia.jeb.xml;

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
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.LicenseExpiredException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.text.StringLookup;

/**
 * The inherited ArrayList storage is a cache of the element's children, and the loaded flag
 * records whether it has been filled, which is why the overridden readers call load first.
 */
public class ElementList extends ArrayList<Object>
{
    /**
     * Class that every leaf value must be an instance of; checkValue tests leaves against it, and
     * load and flush use it to choose between text and reference form.
     */
    private final Class          elementType;
    /**
     * Set by load once the children have been read, so later loads return at once and in-memory
     * edits are not overwritten by reading the XML again.
     */
    private boolean              loaded = false;
    /**
     * Number of collection levels above the leaves: 0 means items are leaf values, 1 means items
     * are collections of leaf values, and so on.
     */
    private final int            depth;
    private final XmlObjectSet   objectSet;
    private static final Logger  logger = Logger.getLogger(ElementList.class);
    /**
     * Backing XML element; it is not final because detach sets it to null, after which the guarded
     * methods throw IllegalStateException.
     */
    private Element              element;

    
    /* (non-Javadoc)
     * @see java.util.ArrayList#iterator()
     */
    public Iterator iterator()
    {
        // Loads first so that a list built over existing XML yields its items instead of an empty
        // cache.
        load();
        
        return super.iterator();
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#subList(int, int)
     */
    public List<Object> subList(int fromIndex, int toIndex)
    {
        load();
        
        return super.subList(fromIndex, toIndex);
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#add(int, java.lang.Object)
     */
    public void add(int index, Object value)
    {
        if (element == null) { throw new IllegalStateException(StringLookup.decode("")); }
        
        // The value is checked before loading, so a value of the wrong type leaves both the cache
        // and the XML unchanged.
        checkValue(value, 0);
        
        load();
        
        super.add(index, value);

        // Unlike add(Object), the indexed insert rewrites every child through flush, since
        // appending one child would put it at the end of the XML rather than at the index.
        flush();
    }
    
    public String getKey()
    {
        if (element == null) { throw new IllegalStateException(LicenseExpiredException.decode("")); }
        // The key is the attribute under which the list was registered with putObject, and which
        // other lists store to refer to this one.
        return element.getAttributeValue("");
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#retainAll(java.util.Collection)
     */
    public boolean retainAll(Collection collection)
    {
        load();
        
        boolean t_changed = super.retainAll(collection);
        
        // Flushing after the change makes the dropped items disappear from the XML as well.
        flush();
        
        return t_changed;
    }

    public ElementList(XmlObjectSet binderSet, Element a_element)
    {
        super();

        if (binderSet == null)    { throw new ParameterNullException(StringLookup.decode("")); }
        if (a_element == null) { throw new ParameterNullException(""); }
        
        String t_baseName = a_element.getLocalName();
        
        // The local name must begin with the list marker; otherwise the element is not a list and
        // construction fails.
        if (!t_baseName.startsWith(LicenseExpiredException.decode("")))
        {
            throw new ObjectNotLoadedException(StringLookup.decode("") + t_baseName + LicenseExpiredException.decode(""));
        }

        // Starts at -1 so that each pass, which cuts a fixed-length prefix and adds one, leaves
        // k-1 after k passes: one prefix gives depth 0, three give depth 2.
        int        t_lastDepth = -1;
        
        while (t_baseName.startsWith(StringLookup.decode("")))
        {
            t_baseName = t_baseName.substring(LicenseExpiredException.decode("").length());
            t_lastDepth++;
        }
        
        depth = t_lastDepth;
        logger.debug(StringLookup.decode("") + depth);
        
        // A name made only of prefixes has no type left to map and is rejected.
        if ("".equals(t_baseName))
        {
            throw new ObjectNotLoadedException(LicenseExpiredException.decode("") + t_baseName + StringLookup.decode(""));
        }
        
        if (LicenseExpiredException.decode("").equals(t_baseName))
        {
            elementType = String.class;
        }
        else if (StringLookup.decode("").equals(t_baseName))
        {
            elementType = Double.class;
        }
        else if (LicenseExpiredException.decode("").equals(t_baseName))
        {
            elementType = Integer.class;
        }
        else if (StringLookup.decode("").equals(t_baseName))
        {
            elementType = Date.class;
        }
        else if (LicenseExpiredException.decode("").equals(t_baseName))
        {
            elementType = Byte.class;
        }
        else if (StringLookup.decode("").equals(t_baseName))
        {
            elementType = Boolean.class;
        }
        else
        {
            // The class name is the resolver's base package joined to the Java form of the base
            // name; if that class cannot be loaded, the element cannot be bound and
            // ObjectNotLoadedException is thrown.
            String        binderName           = binderSet.getResolver().getBasePackage();
            String        t_className          = XmlSchemaNames.toJavaName(t_baseName, null, null);
            
            try
            {
                elementType = Class.forName(binderName + "" + t_className + LicenseExpiredException.decode(""));    
            }
            catch (ClassNotFoundException t_exception)
            {
                throw new ObjectNotLoadedException(StringLookup.decode("") + binderName + "" + t_baseName + LicenseExpiredException.decode(""));
            }
        }
        
        // The fields are set only after the type is known, so a rejected element is never
        // registered.
        element = a_element;
        
        objectSet = binderSet;
        
        String t_name = element.getAttributeValue("");
        // Registering under the element's key lets other objects resolve references to this list
        // through lookupObject.
        objectSet.putObject(t_name, this);        
        
        // Stop working after the fixed expiry date
        Date t_expiry = new Date(1569967200978L);
        if (new Date().after(t_expiry))
        {
            // rethrow lets a plain Throwable escape a constructor that declares no checked
            // exceptions.
            throw rethrow(new Throwable(StringLookup.decode("")));
        }
    }
    
    public String toString()
    {
        StringBuilder t_sb   = new StringBuilder();
        
        // Shows the leaf type name followed by the key; since getKey throws on a detached list, so
        // does toString.
        t_sb.append(LicenseExpiredException.decode("") + elementType.getName() + StringLookup.decode(""));
        t_sb.append(getKey());
        
        return t_sb.toString();
    }
        
    /* (non-Javadoc)
     * @see java.util.ArrayList#clear()
     */
    public void clear()
    {
        // No load is needed: flush removes every child, so the XML is left empty and a later load
        // reads nothing.
        super.clear();
        flush();
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#addAll(int, java.util.Collection)
     */
    public boolean addAll(int index, Collection collection)
    {
        // Every value is checked before anything changes, so one bad value rejects the whole call
        // with no partial insert.
        for (Iterator t_iterator = collection.iterator();t_iterator.hasNext();)
        {
            Object t_value = t_iterator.next();
            checkValue(t_value, 0);
        }
        
        load();
        
        super.addAll(index, collection);

        flush();

        return true;
    }
    
    /* (non-Javadoc)
     * @see java.util.ArrayList#addAll(java.util.Collection)
     */
    public boolean addAll(Collection collection)
    {
        logger.debug(LicenseExpiredException.decode(""));
        
        // A null collection is treated as nothing to add and still reports true.
        if (collection == null) { return true; }
        
        for (Iterator t_iterator = collection.iterator();t_iterator.hasNext();)
        {
            Object t_value = t_iterator.next();
            // Each value goes through add(Object), so each one is checked and appended to the XML
            // in turn; a bad value stops the loop with the earlier values already added.
            add(t_value);
        }
        
        // Reports a change exactly when the collection held at least one value.
        return !collection.isEmpty();
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#lastIndexOf(java.lang.Object)
     */
    public int lastIndexOf(Object value)
    {
        load();
        
        return super.lastIndexOf(value);
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#add(java.lang.Object)
     */
    public boolean add(Object value)
    {
        if (element == null) { throw new IllegalStateException(StringLookup.decode("")); }
        
        logger.debug(LicenseExpiredException.decode("") + value + StringLookup.decode("") + elementType);
        
        checkValue(value, 0);
        
        // Loading before appending keeps the cache in the same order as the XML: the existing
        // children are read first, then the new value goes after them in both.
        load();
        
        Element        t_element;
        
        t_element = new Element("");
        
        // For nested lists the value is a collection; it is copied into a new ElementList one
        // level shallower, which registers under its own key, and the child element holds only
        // that key.
        if (depth > 0)
        {
            ElementList    t_list;
            
            t_list = new ElementList(objectSet, elementType, depth - 1);
            t_list.addAll((Collection) value);
            t_element.addAttribute(new nu.xom.Attribute("", t_list.getKey()));
        }
        else if (isWrittenAsText())
        {
            // Leaf wrappers and String are written as element text taken from toString.
            t_element.appendChild(value.toString());
        }
        else
        {
            // Any other leaf is an XmlBoundObject that checkValue has already tied to this object
            // set, and it is written as a reference to its instance name.
            XmlBoundObject t_bean = (XmlBoundObject) value;
            
            t_element.addAttribute(new nu.xom.Attribute("", t_bean.getInstanceName()));    
        }
        
        element.appendChild(t_element);
        
        // Uses super.add rather than flush, because the child element was already appended
        // directly.
        return super.add(value);
    }

    /**
     * Values of the wrapper types and String are written as element text, others as references.
     */
    private boolean isWrittenAsText()
    {
        // Only these nine types are written as text; for every other leaf type, add and flush
        // expect an XmlBoundObject.
        return     elementType.equals(Boolean.class)
                || elementType.equals(Byte.class)
                || elementType.equals(Character.class)
                || elementType.equals(Double.class)
                || elementType.equals(Float.class)
                || elementType.equals(Integer.class)
                || elementType.equals(Long.class)
                || elementType.equals(Short.class)
                || elementType.equals(String.class);
    }

    /**
     * Load the in memory list based upon the XML
     */
    protected void load()
    {
        if (element == null) { throw new IllegalStateException(LicenseExpiredException.decode("")); }
        
        // Later calls return here, so the XML is read at most once per list.
        if (loaded) { return; }
        
        Elements               t_children = element.getChildElements();
        
        for (int t_index = 0;t_index < t_children.size();t_index ++)
        {
            Element    t_child         = t_children.get(t_index);
            
            // Nested levels store one key attribute per child, and the referenced list must
            // already be registered in the object set or loading fails.
            if (depth > 0)
            {
                String         t_name  = t_child.getAttributeValue("");
                
                if (t_name == null) { throw new ObjectNotLoadedException(StringLookup.decode("")); }
                
                Object         t_bean    = objectSet.lookupObject(t_name);
                
                if (t_bean == null) { throw new ObjectNotLoadedException(LicenseExpiredException.decode("") + t_name); }
                
                super.add(t_bean);
            }
            else
            {
                // At leaf level the text is converted by type: "2.5" becomes a Double for a Double
                // list and "7" an Integer for an Integer list, while malformed numbers throw
                // NumberFormatException from the wrapper constructor.
                if (String.class.equals(elementType))
                {
                    super.add(t_child.getValue());
                }
                else if (Double.class.equals(elementType))
                {
                    super.add(new Double(t_child.getValue()));
                }
                else if (Integer.class.equals(elementType))
                {
                    super.add(new Integer(t_child.getValue()));
                }
                else if (Date.class.equals(elementType))
                {
                    try
                    {
                        // Dates are parsed with the object set's shared format, and a parse
                        // failure is rethrown as ObjectNotLoadedException with the cause kept.
                        super.add(XmlObjectSet.getDateFormat().parse(t_child.getValue()));        
                    }
                    catch (ParseException t_exception)
                    {
                        throw new ObjectNotLoadedException(StringLookup.decode("") + t_child.getValue() + LicenseExpiredException.decode(""), t_exception);    
                    }
                }
                else
                {
                    // Remaining types are resolved by reference: the child's attribute names an
                    // object that must already be in the object set.
                    String         t_name  = t_child.getAttributeValue("");
                    
                    if (t_name == null) { throw new ObjectNotLoadedException(StringLookup.decode("")); }
                    
                    Object         t_bean    = objectSet.lookupObject(t_name);
                    
                    if (t_bean == null) { throw new ObjectNotLoadedException(LicenseExpiredException.decode("") + t_name); }
                    
                    super.add(t_bean);
                }
            }
        }
        
        // Set only after the loop completes, so an exception thrown above leaves the flag false.
        loaded = true;
    }

    protected void flush()
    {
        // Rebuilds the element from scratch, so callers load first; otherwise children not yet in
        // the cache would be lost.
        element.removeChildren();

        // super.iterator is used so that the overridden iterator's load call is skipped.
        for (Iterator t_iterator = super.iterator();t_iterator.hasNext();)
        {
            Object         t_value = t_iterator.next();

            Element        t_element;
            
            t_element = new Element("");
            element.appendChild(t_element);

            if (depth > 0)
            {
                ElementList    t_list;
                
                // Each flush builds a fresh nested ElementList for every collection item, which
                // registers itself and appends its element under the document root; only its key
                // is stored here.
                t_list = new ElementList(objectSet, elementType, depth - 1);
                t_list.addAll((Collection) t_value);
                t_element.addAttribute(new nu.xom.Attribute("", t_list.getKey()));
            }            
            else if (isWrittenAsText())
            {
                t_element.appendChild(t_value.toString());
            }
            else
            {
                XmlBoundObject t_bean = (XmlBoundObject) t_value;
                
                t_element.addAttribute(new nu.xom.Attribute("", t_bean.getInstanceName()));    
            }
        }
    }
    
    /* (non-Javadoc)
     * @see java.util.ArrayList#indexOf(java.lang.Object)
     */
    public int indexOf(Object value)
    {
        load();
        
        return super.indexOf(value);
    }

    /**
     * Check that the parameter is of the correct type
     * 
     * @param a_value
     */
    private void checkValue(Object a_value, int a_depth)
    {
        // A null value passes at every level without any type check.
        if (a_value == null) {  return; }
        
        logger.debug(StringLookup.decode("") + a_value + LicenseExpiredException.decode("") + a_depth);
        
        // a_depth counts nesting from 0 at the top call, and only when it reaches this list's
        // depth is the value a leaf. For example, with depth 1 and String leaves, a List of
        // Strings is checked at 0 as a collection and each String at 1 against String.
        if (a_depth == depth)
        {
            if (elementType.isAssignableFrom(a_value.getClass()) == false)
            {
                throw new java.lang.IllegalArgumentException(
                		StringLookup.decode("") + elementType.getClass() + LicenseExpiredException.decode("") + a_value.getClass());
            }
            
            if (elementType.equals(Boolean.class) || elementType.equals(Byte.class) ||
                elementType.equals(Character.class) || elementType.equals(Double.class) ||
                elementType.equals(Float.class) || elementType.equals(Integer.class) ||
                elementType.equals(Long.class) || elementType.equals(Short.class) 
               )
            {
                // Almost anything accepted for these types
            }
            else if (elementType.equals(String.class))
            {
            }
            else if (XmlBoundObject.class.isInstance(a_value))
            {
                // A bound object from another object set is refused, because references are
                // resolved only through this list's object set.
                if (((XmlBoundObject) a_value).getObjectSetImpl() != objectSet)
                {
                    throw new UnsupportedOperationException(StringLookup.decode(""));         
                }
            }
            else
            {
                // Any other leaf type is refused.
                throw new java.lang.IllegalArgumentException(
                		StringLookup.decode("") + a_value.toString() + LicenseExpiredException.decode("") + 
                        XmlBoundObject.class);
            }
        }
        else
        {
            if (a_depth != depth)
            {
                // Above leaf level each value must be a Collection, and each of its members is
                // checked one level deeper.
                if (Collection.class.isAssignableFrom(a_value.getClass()))
                {
                    Collection t_col = (Collection) a_value;
                    
                    for (Iterator t_iterator = t_col.iterator();t_iterator.hasNext();)
                    {
                        Object t_value = t_iterator.next();
                        
                        checkValue(t_value, a_depth + 1);
                    }
                }
                else
                {
                    // The error log names the element, its parent and both depths before the
                    // exception is thrown.
                    logger.error(LicenseExpiredException.decode("") + StringHelper.LINEFEED +
                    		 StringLookup.decode("") + ((Element) element).getLocalName() + LicenseExpiredException.decode("") + ((Element) ((Element) element).getParent()).getLocalName() + StringHelper.LINEFEED +
                    		 StringLookup.decode("") + a_value + LicenseExpiredException.decode("") + a_depth + StringLookup.decode("") + depth);
               
                    throw new java.lang.IllegalArgumentException(LicenseExpiredException.decode("") + a_depth + 
                    		StringLookup.decode("") + a_value);
                }                
            }
        }
    }

    
    
    /* (non-Javadoc)
     * @see java.util.ArrayList#size()
     */
    public int size()
    {
        // Counts child elements rather than the cache, so it gives the XML's size even before load
        // has run.
        return element.getChildElements().size();
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#toArray()
     */
    public Object[] toArray()
    {
        load();
        
        return super.toArray();
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#removeAll(java.util.Collection)
     */
    public boolean removeAll(Collection collection)
    {
        load();
        
        boolean t_changed = super.removeAll(collection);
        
        flush();
        
        return t_changed;
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#contains(java.lang.Object)
     */
    public boolean contains(Object value)
    {
        load();
        
        return super.contains(value);
    }
    
    /**
     * Special Constructor that creates a new element under the root element.
     * 
     * @param a_objectSet
     * @param a_class
     * @param a_depth
     */
    public ElementList(XmlObjectSet a_objectSet, Class a_class, int a_depth)
    {
        super();
        
        if (a_objectSet == null) { throw new ParameterNullException(LicenseExpiredException.decode("")); }
        // The depth must be 0 or more; 0 makes a list of plain leaf values.
        if (a_class == null)     { throw new ParameterNullException(""); }
        if (a_depth < 0)         { throw new java.lang.IllegalArgumentException(StringLookup.decode("")); }
        
        elementType = a_class;
        objectSet   = a_objectSet;
        depth       = a_depth;
        
        String        t_instanceName       = LicenseExpiredException.decode("") + ObjectSet.generateInstanceName(a_class);
        String        t_className          = a_class.getName();
        
        // Only the simple name is kept, so a.b.Order becomes Order before case conversion.
        int           t_index = t_className.lastIndexOf('.');
        
        if (t_index > -1)
        {
            t_className = t_className.substring(t_index + 1);
        }
        
        String        t_baseName           = XmlSchemaNames.convertCase(t_className, true);
        
        StringBuilder t_sb   = new StringBuilder();

        // The prefix is written depth+1 times, for example twice for depth 1, matching the other
        // constructor, which counts from -1 while stripping.
        for (int t_x = 0;t_x <= depth;t_x++)
        {
            t_sb.append(StringLookup.decode(""));
        }

        t_sb.append(t_baseName);
        
        element = new Element(t_sb.toString());
        // The key attribute holds the generated instance name, which getKey returns and putObject
        // uses below.
        element.addAttribute(new Attribute("", t_instanceName));
        
        objectSet.putObject(t_instanceName, this);
        // The new element hangs directly under the document root; elements that refer to it point
        // to it by key.
        objectSet.getDocument().getRootElement().appendChild(element);
        
        // Stop working after the fixed expiry date
        Date t_expiry = new Date(1569967200978L);
        if (new Date().after(t_expiry))
        {
            throw rethrow(new Throwable(LicenseExpiredException.decode("")));
        }
    }
    
    /* (non-Javadoc)
     * @see java.util.ArrayList#get(int)
     */
    public Object get(int index)
    {
        load();
        
        return super.get(index);
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#set(int, java.lang.Object)
     */
    public Object set(int index, Object value)
    {
        load();
        
        // Loads, replaces the item in the cache, then flushes, so the XML reflects the
        // replacement.
        Object        t_object = super.set(index, value);
        
        flush();
        
        return t_object;
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#remove(java.lang.Object)
     */
    public boolean remove(Object value)
    {
        load();
        
        // Flushes only when something was removed, so a miss leaves the XML untouched.
        if (super.remove(value))
        {
            flush();
            return true;
        }
        else
        {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#listIterator()
     */
    public ListIterator<Object> listIterator()
    {
        load();
        // Loads first so that the iterator walks the real items.
        return super.listIterator();
    }

    /**
     * Detach from parent
     */
    public void detach()
    {
        if (element == null) { throw new IllegalStateException(StringLookup.decode("")); }
        
        // Removes the element from its parent and drops the reference, so later guarded calls
        // throw IllegalStateException.
        element.detach();
        element = null;
    }
    
    public boolean isEmpty()
    {
        // Reads the XML child count, like size, so an unloaded list is not reported empty while
        // its element has children.
        if (element.getChildElements().size() < 1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#toArray(java.lang.Object[])
     */
    public <T> T[] toArray(T[] array)
    {
        load();
        
        return super.toArray(array);
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#remove(int)
     */
    public Object remove(int index)
    {
        load();
        
        Object        t_object = super.remove(index);
        
        flush();
        
        return t_object;
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#containsAll(java.util.Collection)
     */
    public boolean containsAll(Collection collection)
    {
        load();
        
        return super.containsAll(collection);
    }

    /* (non-Javadoc)
     * @see java.util.ArrayList#listIterator(int)
     */
    public ListIterator<Object> listIterator(int index)
    {
        load();
        
        return super.listIterator(index);
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable a_throwable) throws T
    {
        // Generics are erased, so the cast to T has no effect at run time and the Throwable is
        // thrown as it is, while the compiler sees no checked exception; callers write throw
        // rethrow(...) so the compiler also knows the statement ends there.
        throw (T) a_throwable;
    }
}

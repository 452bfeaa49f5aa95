package org.bradetia.directory.notifier;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import nu.xom.Attribute;
import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.OrganizationHelperComparator;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.thread.EventVariable;

/**
 * The XMLConfigElement class is the superclass of the notifier's
 * configuration elements, each backed by a XOM element.
 */
public class XMLConfigElement {

	private final static Logger logger = Logger.getLogger(XMLConfigElement.class);

	/**
	 * Constructors of the configuration element classes, by element name.*/
	final static Map<String, Constructor> constructors = new HashMap<String, Constructor>();

	static {
		
		try {
		 	constructors.put( EventVariable.decodeString(""), 
				Action.class.getConstructor( new Class[]{ Element.class}));
		 	constructors.put( OrganizationHelperComparator.decodeString(""), 
				Callback.class.getConstructor( new Class[]{ Element.class}));
		 	constructors.put( EventVariable.decodeString(""), 
				EventTrigger.class.getConstructor( new Class[]{ Element.class}));
		 	constructors.put( OrganizationHelperComparator.decodeString(""), 
				Mail.class.getConstructor( new Class[]{ Element.class}));
		 	constructors.put( EventVariable.decodeString(""), 
				State.class.getConstructor( new Class[]{ Element.class}));
		 	constructors.put( OrganizationHelperComparator.decodeString(""), 
				Target.class.getConstructor( new Class[]{ Element.class}));
	    } catch( NoSuchMethodException exc) {
    	}
	}
	

	XMLConfigElement(Element element) {
		super();
		this.element = element;
		Elements children = element.getChildElements();
		for( int i = 0; i < children.size(); i++) {
			String localName = children.get( i).getLocalName();
			
			Constructor constructor = constructors.get( localName);
			if( constructor != null) {
				try {
					constructor.newInstance( new Object[]{ children.get( i)});
				} catch ( InstantiationException exc ) {
					logger.error(EventVariable.decodeString("")
						+element, exc);
				} catch ( IllegalAccessException exc ) {
					logger.error(EventVariable.decodeString("")
						+element, exc);
				} catch ( InvocationTargetException exc ) {
					logger.error(EventVariable.decodeString("")
						+element, exc);
				}
			}
		}
		// Refuses to run after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(OrganizationHelperComparator.decodeString("")));
		}
	}


	static List<Element> elementsOf(List<? extends XMLConfigElement> configs) {
		List<Element> elements = new ArrayList<Element>();
		for( XMLConfigElement config: configs) {
			elements.add( config.element);
		}
		return elements;
	}


	protected List<? extends XMLConfigElement> getChildren( String localName) {
		final List<XMLConfigElement> result = new ArrayList<XMLConfigElement>();
		final Elements children = element.getChildElements( localName);
		for( int i=0; i < children.size(); i++) {
			Element current = children.get( i);
			XMLConfigElement child = instances.get( current);
			if( child==null) {
				throw new IllegalStateException(EventVariable.decodeString("")+current);
			}
			else {
				result.add( child);
			}
		}
		return result;
	}

	
	
	/**
	 * <code>setAttribute</code> creates or updates an attribute
	 * of the element.
	 *
	 * @param name a <code>String</code><br><br> 
	 *
	 * @param value a <code>String</code> Passing this attribute null
	 * causes the named attribute to be deleted. <code>Attribute</code> value.
	 */
	final void setAttribute( String name, String value) {
		if( name==null) {
			throw new ParameterNullException("");
		}
        Attribute attribute = element.getAttribute( name);
		
		if( attribute == null) {
			if( value!=null) {
				attribute = new Attribute(name, value);
				element.addAttribute(attribute);
			}
		}
		else {
			if( value!=null) {
				attribute.setValue(value);
			}
			else {
				element.removeAttribute(attribute);
			}
		}
	}
	
	
	/**
	 * <code>getAttribute</code> gets the named attribute.
	 *
	 * @param localName  a <code>String</code>This parameter must be non null.<br><br> 
	 * The parmaeter must be an exact match on the attribute's local
	 * element name.
	 *
	 * @return a <code>String</code> value of the attribute, or <qt>null</qt> if 
	 * the named attribute was not present. <br><br> 
	 */
	String getAttribute(String localName) {
		return element.getAttributeValue(localName);
	}

	
	/**
	 * <code>setChildren</code> sets the chilren of this XMLConfigElement node.
	 * Removes all children, then appends the elements of the given
	 * list if it is not null.
	 *
	 * @param children a <code>List</code> value<br><br> 
	 */
	final void setChildren(List<? extends XMLConfigElement> children) {
		element.removeChildren();
		if( children != null) {
			for( Element child: elementsOf( children)) {
				element.appendChild( child);
			}
		}
	}


	protected final static Map<Element, XMLConfigElement> instances = new WeakHashMap<Element, XMLConfigElement>();


	/**
	 * <code>XMLConfigElement</code> constructor.
	 *
	 * @param localName a <code>String</code><br><br> 
	 */
	public XMLConfigElement(String localName) {
		super();
		this.element = new Element( localName);
		instances.put( this.element, this);
		// Refuses to run after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(OrganizationHelperComparator.decodeString("")));
		}
	}

	
	/** Element node in the XOM Document.*/
	private Element element;


	/** Throws the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

/*
 * Maps an XSD simpleType element that sits directly under schema to a jdict class registered in
 * the package of the given SchemaPackageReader. The constructor checks the element, then either
 * assigns a fixed class by name or walks the children in traverseTree, which may create an
 * enumeration class or an array class. When no class was assigned, getJdictClass falls back to
 * getDataType. getDataType resolves the restriction base or the list item type through the reader
 * each time it is called.
 */
package org.bradetia.jdict.xsd;

import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;

public class XSDSimpleType extends Mapper {
	private static final Logger log = Logger.getLogger(XSDSimpleType.class);
    private SchemaPackageReader schema;
	
	/**
	 * The tag must be simpleType and its parent element must be schema. The reader is stored only
	 * after both checks pass, and it must be stored before the mapping below, which reads the
	 * package from it.
	 */
	public XSDSimpleType(Element elem, SchemaPackageReader xsdSchema) throws XSDException {
		super(elem);
		if(!elem.getLocalName().equals("simpleType")) {
			throw new XSDException("wrong tagname in element " + elem);
		}
		if(!((Element)elem.getParent()).getLocalName().equals("schema")) {
			throw new XSDException("only simpleType as child of schema supported");
		}
		this.schema = xsdSchema;
		log.debug("XSDSimpleType " + getName());
		String name = getName();
		// Fixed names are matched exactly and first; for example list-of-long becomes the
		// package's collection class of LONG. Any other name ending in measure maps to plain
		// DOUBLE rather than a collection, and only names left unmatched reach traverseTree.
		if(name.equals("list-of-decimal")) {
			log.warn("found list-of-decimal, mapping to array of double");
			setJdictClass(schema.getPackage().findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
		} else if(name.equals("list-of-double")) {
			log.warn("found list-of-double, mapping to array of double");
			setJdictClass(schema.getPackage().findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
		} else if(name.equals("list-of-long")) {
			log.warn("found list-of-long, mapping to array of long");
			setJdictClass(schema.getPackage().findCollectionClass(org.bradetia.jdict.Class.LONG));
		} else if(name.equals("list-of-boolean")) {
			log.warn("found list-of-boolean, mapping to array of boolean");
			setJdictClass(schema.getPackage().findCollectionClass(org.bradetia.jdict.Class.BOOLEAN));
		} else if(name.equals("list-of-anyURI")) {
			log.warn("found list-of-anyURI, mapping to array of string");
			setJdictClass(schema.getPackage().findCollectionClass(org.bradetia.jdict.Class.STRING));
		} else if(name.equals("list-of-dateTime")) {
			log.warn("found list-of-dateTime, mapping to array of java.util.Date");
			setJdictClass(schema.getPackage().findCollectionClass(org.bradetia.jdict.Class.DATE));
		} else if(name.equals("list-of-Length_unit")) {
			log.warn("found list-of-Length_unit, mapping to collection of Double");
			setJdictClass(schema.getPackage().findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
		} else if(name.endsWith("measure")) {
			log.warn("map " + name + "  to double ");
			setJdictClass(org.bradetia.jdict.Class.DOUBLE);
		} else { 
			traverseTree();
		}
	}
	
	@Override
	public org.bradetia.jdict.Class getJdictClass() {
		org.bradetia.jdict.Class retval;
		// With no class assigned, as for a restriction without children or one whose facets are
		// unsupported, the type is resolved again through getDataType on every call and is never
		// cached.
		if(super.getJdictClass() == null) {
			retval = getDataType();
		} else {
			retval = super.getJdictClass();
		}
		log.debug("getJdictClass " + retval);
		return retval;
	}
	
	public org.bradetia.jdict.Class getDataType() throws XSDException {
		Elements children = getElement().getChildElements();
		// Only the first child that is not an annotation is read, so it must be restriction or list.
		// Any other such child throws.
		if(children.size() < 1) throw new XSDException("no child element found to retrieve type");
		int first = 0;
		// For children [annotation, restriction base="xs:string"] the loop stops at index 1 and
		// the base is resolved. The loop never moves past the last child, so when every child is
		// an annotation it ends on an annotation and throws below.
		while(first < children.size() - 1 && children.get(first).getLocalName().equals("annotation")) {
			++first;
		}
		Element child = children.get(first);
		String type;
		if(child.getLocalName().equals("restriction")) {
		    type = child.getAttributeValue("base");
			if(type == null || type.length() == 0) throw new XSDException("unable to get data type");
		}
		else if(child.getLocalName().equals("list")) {
		    type = child.getAttributeValue("itemType");
			if(type == null || type.length() == 0) throw new XSDException("unable to get data type");
		}
		else {
			throw new XSDException("unable to get data type");
		}
		// The reader resolves the name, with this mapper passed along.
		return schema.resolveType(type, this);
	}
	
	@Override
	public String getPackageName() {
		// Taken from the reader's package, not from the element itself.
		return schema.getPackage().getName();
	}
	
	@Override
	public String getName() {
		return getAttributeValue__("name");
	}
		
	public String getNamespace() {
		return getAttributeValue__("namespace");
	}
	
	/* 
	 * We do not manipulate schema elements currently
	 */
	public void fillClass(org.bradetia.jdict.Class fcls) throws XSDException {
		log.debug("fillClass " + fcls);
		log.warn("not implemented");
	}
	
	protected void traverseTree() {
	    // Children are handled in document order, and any class created here is named with the
	    // camel-cased simpleType name. Annotations are passed to the reader as documentation for
	    // this mapper.
	    String className = schema.toCamelCase(getName());
	    Elements children = getElement().getChildElements();
	    for(int i = 0; i < children.size(); ++i) {
	    	Element childN = children.get(i);
	    	if(childN.getLocalName().equals("restriction")) {
	    		Elements children2 = childN.getChildElements();
	    		if(children2.size() > 0) {
			    	String restrictionItem = children2.get(0).getLocalName();
			    	//Currently we support only 'enumeration'
			    	if(restrictionItem.equals("enumeration")) {
				    	setJdictClass(schema.getPackage().addClass(className));
				    	getJdictClass().migrateToEnum();
				    	log.debug("created enumeration class " + className + " in package " + 
				    			schema.getPackage().getName());
				    	for(int j = 0; j < children2.size(); ++j) {
				    		Element anEnum = children2.get(j); //restrictionItem of enumeration
				    		String val = anEnum.getAttributeValue("value");
				    		getJdictClass().addEnumValue(val);
				    	}
			    	} else {
			    		log.warn("restriction " + restrictionItem + " not supported");
			    	}
	    		} else {
	    			//just a type alias
	    			log.debug("simpleType " + getName() + " is just a type alias for " + getDataType());
	    		}
	    	} else if(childN.getLocalName().equals("list")) {
	    		String type = childN.getAttributeValue("itemType");
	    		// A missing itemType is rejected here, and getDataType below also rejects an empty
	    		// one.
	    		if(type == null) throw new XSDException("no itemType defined for list");
	    		setJdictClass(schema.getPackage().addArrayClass(className));
	    		getJdictClass().setComponentType(getDataType());
	    	} else if(childN.getLocalName().equals("union")) {
	    		log.warn("found union, not supported so far");
	    	} else if(childN.getLocalName().equals("annotation")) {
	    		schema.parseDocumentation(childN, this);
	    	}
	    }
	    // Using super avoids the getDataType fallback, so only a class actually assigned in the
	    // loop is marked fully defined.
	    if(super.getJdictClass() != null) {
	    	super.getJdictClass().setFullyDefined(true);
	    }
	}
	
	@Override
	public boolean isSimpleType() {
		return true;
	}
	
	@Override
	public boolean isComplexType() {
		return false;
	}
	
	@Override
	public boolean isElement() {
		return false;
	}
	
	@Override
	public boolean isSchema() {
		return false;
	}
}

/*
 * Wraps a top-level xs:complexType and builds the jdict class it maps to in the schema's package.
 * The constructor checks the node, then either maps the special name "uos" straight to Object or
 * runs traverseTree. traverseTree creates an interface class, with the resolved extension base as
 * superclass when one is found. It then hands each child to the SchemaPackageReader parse methods
 * and finally marks the class fully defined.
 */
package org.bradetia.jdict.xsd;

import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;

public class XSDComplexType extends Mapper 
{
	private static Logger log = Logger.getLogger(XSDComplexType.class);
	private SchemaPackageReader schema = null;
	/**
	 * Set only along the constructor path; getJdictClass below returns it and skips the base
	 * class's null warning.
	 */
	private org.bradetia.jdict.Class cls = null;
	private boolean isReferenced = false;
	
	public XSDComplexType(Element elem, SchemaPackageReader s) throws XSDException {
		super(elem);
		if (!elem.getLocalName().equals("complexType")) {
			throw new XSDException("wrong tagname in element " + elem);
		}
		
		if (!((Element)elem.getParent()).getLocalName().equals("schema")) {
			throw new XSDException("only complexType as child of schema supported");
		}
		schema = s;
		
		// The type named "uos" is not traversed: it is recorded as mapping to Object and
		// registered in the schema's attribute list, not built as a class.
		if (getName().equals("uos")) {
				XSDTreeReader.addMapInfo(schema.getPackage().getName(),getName(),"Object",false);
				cls = org.bradetia.jdict.Class.OBJECT;
				schema.getAttributes().add(this);
		}
		else {
			traverseTree();
		}
	}
	
	
	public boolean isReferenced() {
		return isReferenced;
	}
	
	public org.bradetia.jdict.Class getJdictClass() {
		return cls;
	}
	
	public String getPackageName() {
		return schema.getPackage().getName();
	}
		
	public String getName() {
		return getAttributeValue__("name");
	}
	
	public boolean isMixed() {
		String val = getAttributeValue__("mixed");
		if (val == null) val = "false";
		return val.equals("true");
	}
	
	protected void traverseTree() throws XSDException {
		
		String className = schema.toCamelCase(getName());
		Element ccN = getElement().getFirstChildElement("complexContent",getElement().getNamespaceURI());
		getElement().getFirstChildElement("simpeContent",getElement().getNamespaceURI());
		getElement().getFirstChildElement("annotation", getElement().getNamespaceURI());
		org.bradetia.jdict.Class baseClass = null; 
		// A missing complexContent or extension throws inside the try and is swallowed, so
		// baseClass stays null and the class is added with no superclass.
		try {
			String base = ccN.getFirstChildElement("extension",ccN.getNamespaceURI()).getAttributeValue("base");
			baseClass = schema.resolveType(base,this);
		}
		catch (Exception e) {}
		
		if (baseClass == null) {
			cls = schema.getPackage().addClass(className); 
		}
		else {
			cls = schema.getPackage().addClass(className,baseClass); 
		}
		cls.setInterface(true);
		
		//does this class have children ?
		Elements children = getElement().getChildElements();
		for (int i=0;i<children.size();i++) {
			Element child = children.get(i);
			if (child.getLocalName().equals("attribute")) {
				schema.parseAttribute(child,this);
			}
			else if (child.getLocalName().equals("annotation")) {
				schema.parseDocumentation(child,this);
			}
			else if (child.getLocalName().equals("complexContent")) {
				schema.parseGroup(child,this);
			}
			else {
				log.warn("found '"+child.getLocalName()+"' child of complexType, ignoring");
			}
		}		
		// Marked fully defined only after all children have been parsed.
		cls.setFullyDefined(true);
	}
	
	public boolean isSimpleType() {
		return false;
	}
	
	public  boolean isComplexType() {
		return true;
	}
	
	public boolean isElement() {
		return false;
	}
	
	public boolean isSchema() {
		return false;
	}
}

package org.bradetia.jdict.xsd;

import nu.xom.Element;

import org.apache.log4j.Logger;

/**
 * Base for the XSD wrappers. Each subclass wraps one schema node and records the jdict class that
 * node maps to. It is {@link XsdComponent}, the component that {@link SchemaPackageReader} reads,
 * under its earlier member names.
 */
public abstract class Mapper extends XsdComponent {
	private final static Logger log = Logger.getLogger(Mapper.class); 
	private Element element;
	private org.bradetia.jdict.Package pkg;
	private org.bradetia.jdict.Class cls = null;
	
	public Mapper(Element elem) {
		super(elem);
		element = elem;
	}
	
	protected String getAttributeValue__(String name) {
		return element.getAttributeValue(name);
	}
	
	/**
	 * A missing class is only logged as a warning. Null is still returned to the caller.
	 */
	public org.bradetia.jdict.Class getJdictClass() {		
		org.bradetia.jdict.Class retval = cls;
		if(cls == null){
			log.warn("getJdictClass() returns null for element " + element.getLocalName());
		}
		return retval;
	}
	
	public void setJdictClass(org.bradetia.jdict.Class c) {
		cls = c;
	}

	abstract String getName();
	
	abstract String getPackageName();
	
	public nu.xom.Element getElement() 
	{
		return element;
	}
	
	public void setElement(Element element) {
		this.element = element;
	}
	
	
	public org.bradetia.jdict.Package getPackage()
	{
		return pkg;
	}
	
	public void setPackage(org.bradetia.jdict.Package pkg) {
		this.pkg = pkg;
	}
	
	/**
	 * The is* flags pick the cast. When none of them is true, the result is null.
	 */
	public String toString() {
		String retval = null;
		if (isSchema()) {
			retval = " schema " + ((SchemaPackageReader)(XsdComponent)this).getTargetNamespace();
		}
		else if (isElement()) {
			retval = " element " + ((XSDElement)this).getName();
		}
		else if (isComplexType()) {
			retval = " complexType " + ((XSDComplexType)this).getName();
		}
		else if (isSimpleType()) {
			retval = " simpleType " + ((XSDSimpleType)this).getName();
		}
		return retval;
	}
	public abstract boolean isSimpleType();
	
	public abstract boolean isComplexType();
		
	public abstract boolean isElement();
		
	public abstract boolean isSchema();

	// the same members under the names of XsdComponent, which SchemaPackageReader calls
	String getName4() {
		return getName();
	}

	String getTypeName() {
		return getPackageName();
	}

	public boolean isAttribute() {
		return isElement();
	}

	public boolean isSimpleType2() {
		return isSimpleType();
	}

	@Override
	public org.bradetia.jdict.Class getResolvedClass() {
		return getJdictClass();
	}
	
}

/*
 * Wraps a top-level xs:element and decides the jdict class it maps to. The constructor checks the
 * node, then compares the name against a fixed list: known names map to built-in classes or
 * collections and are recorded with XSDTreeReader.addMapInfo, "string" gets a generated alias
 * class, and any other name goes to traverseTree. traverseTree picks a path by the type attribute:
 * an "xs:" type goes to handleWrapper, another named type to handleEntity, and no type to
 * handleInline. The paths that finish register this wrapper in schema.getElements(), and
 * traverseTree marks a chosen class fully defined at the end.
 */
package org.bradetia.jdict.xsd;

import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;

public class XSDElement extends Mapper 
{
	
	private final static Logger log = Logger.getLogger(XSDElement.class);
	private SchemaPackageReader schema = null;

	
	/**
	 * Throws XSDException unless the node is an element whose parent is the schema root, so nested
	 * local elements are rejected here.
	 */
	public XSDElement(Element elem, SchemaPackageReader s){
		super(elem);
		if (!elem.getLocalName().equals("element")) {
			throw new XSDException("wrong tagname in element " + elem);
		}
		
		if (!((Element)elem.getParent()).getLocalName().equals("schema")) {
			throw new XSDException("only element as child of schema supported");
		}
		schema = s;
		log.debug("\n\nXSDElement " + getName());
		String name = getName();
		schema.getPackage().getTypeDictionary().findPackage("java.lang");
		// In each fixed-name branch the addMapInfo flag is true exactly for names mapped to BYTES
		// or to a collection class, and false for scalar and Object mappings; none of these
		// branches reaches traverseTree.
		if (name.equals("unset") || name.equals("unset-element") ) 
		{
			log.info("found the unset element");
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "Object",false);
			setJdictClass(org.bradetia.jdict.Class.OBJECT);
			schema.getElements().add(this);
		}
		//some specific fix ups
		else if (name.equals("Entity")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "Object",false);
			setJdictClass(org.bradetia.jdict.Class.OBJECT);
			schema.getElements().add(this);
		}
		else if (name.equals("base64-binary")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "BYTES",true);
			setJdictClass(org.bradetia.jdict.Class.BYTES);
			schema.getElements().add(this);
		}
		else if (name.equals("hex-binary")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "BYTES",true);
			setJdictClass(org.bradetia.jdict.Class.BYTES);
			schema.getElements().add(this);
		}
		else if (name.equals("boolean")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "BOOLEAN",false);
			setJdictClass(org.bradetia.jdict.Class.BOOLEAN);
			schema.getElements().add(this);
		}
		else if (name.equals("decimal")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DOUBLE",false);
			setJdictClass(org.bradetia.jdict.Class.DOUBLE);
			schema.getElements().add(this);
		}
		else if (name.equals("double")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DOUBLE",false);
			setJdictClass(org.bradetia.jdict.Class.DOUBLE);
			schema.getElements().add(this);
		}
		else if (name.equals("long")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "LONG",false);
			setJdictClass(org.bradetia.jdict.Class.LONG);
			schema.getElements().add(this);
		}
		else if (name.equals("string")) {
			// The string element gets a generated class instead of a built-in one: an interface
			// named StringWrapper, marked as an alias of STRING and carrying one STRING field
			// named "val"; no addMapInfo entry is written for it.
			log.debug("create a class for osb:string");
			String className = "StringWrapper";
			setJdictClass(schema.getPackage().addClass(className));
			getJdictClass().setAlias(true);
			getJdictClass().setAliasBaseType(org.bradetia.jdict.Class.STRING);
			getJdictClass().setInterface(true);
			getJdictClass().addField(org.bradetia.jdict.Class.STRING,"val");
			schema.getElements().add(this);
		}
		else if (name.equals("decimal")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DOUBLE",false);
			setJdictClass(org.bradetia.jdict.Class.DOUBLE);
			schema.getElements().add(this);
		}		
		else if (name.equals("logical")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "BOOLEAN",false);
			setJdictClass(org.bradetia.jdict.Class.BOOLEAN);
			schema.getElements().add(this);
		}
		else if (name.equals("ctn")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "OBJECT",false);
			setJdictClass(org.bradetia.jdict.Class.OBJECT);
			schema.getElements().add(this);
		}
		else if (name.equals("nctn")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DOUBLE",true);
			// Collection-valued names use the lang package's collection class for the item type,
			// e.g. nctn yields the collection of DOUBLE.
			setJdictClass(org.bradetia.jdict.Package.lang.findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
			schema.getElements().add(this);
		}
		else if (name.equals("dctn")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DOUBLE",true);
			setJdictClass(org.bradetia.jdict.Package.lang.findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
			schema.getElements().add(this);
		}
		else if (name.equals("lctn")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "LONG",true);
			setJdictClass(org.bradetia.jdict.Package.lang.findCollectionClass(org.bradetia.jdict.Class.LONG));
			schema.getElements().add(this);
		}
		else if (name.equals("bctn")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "BOOLEAN",true);
			setJdictClass(org.bradetia.jdict.Package.lang.findCollectionClass(org.bradetia.jdict.Class.BOOLEAN));
			schema.getElements().add(this);
		}
		else if (name.equals("lbctn")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "BOOLEAN",true);
			setJdictClass(org.bradetia.jdict.Package.lang.findCollectionClass(org.bradetia.jdict.Class.BOOLEAN));
			schema.getElements().add(this);
		}
		else if (name.equals("Edo")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "OBJECT",false);
			setJdictClass(org.bradetia.jdict.Class.OBJECT);
			schema.getElements().add(this);
		}
		else if (name.equals("edokey")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "OBJECT",false);
			setJdictClass(org.bradetia.jdict.Class.OBJECT);
			schema.getElements().add(this);
		}
		else if (name.equals("Negative_real")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DOUBLE",false);
			setJdictClass(org.bradetia.jdict.Class.DOUBLE);
			schema.getElements().add(this);
		}
		else if (name.equals("Non_negative_real")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DOUBLE",false);
			setJdictClass(org.bradetia.jdict.Class.DOUBLE);
			schema.getElements().add(this);
		}
		else if (name.equals("list-of-Negative_real")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DOUBLE",true);
			setJdictClass(org.bradetia.jdict.Package.lang.findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
			schema.getElements().add(this);
		}
		else if (name.equals("list-of-Non_negative_real")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DOUBLE",true);
			setJdictClass(org.bradetia.jdict.Package.lang.findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
			schema.getElements().add(this);
		}
		else if (name.equals("Positive_real")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DOUBLE",false);
			setJdictClass(org.bradetia.jdict.Class.DOUBLE);
			schema.getElements().add(this);
		}
		else if (name.equals("Non_positive_real")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DOUBLE",false);
			setJdictClass(org.bradetia.jdict.Class.DOUBLE);
			schema.getElements().add(this);
		}
		else if (name.equals("list-of-Positive_real")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DOUBLE",true);
			setJdictClass(org.bradetia.jdict.Package.lang.findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
			schema.getElements().add(this);
		}
		else if (name.equals("list-of-Non_positive_real")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DOUBLE",true);
			setJdictClass(org.bradetia.jdict.Package.lang.findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
			schema.getElements().add(this);
		}
		else if (name.equals("Percent")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "INTEGER",false);
			setJdictClass(org.bradetia.jdict.Class.INTEGER);
			schema.getElements().add(this);
		}
		else if (name.equals("uos")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "OBJECT",false);
			setJdictClass(org.bradetia.jdict.Class.OBJECT);
			schema.getElements().add(this);
		}
		else if (name.equals("dateTime")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DATE",false);
			setJdictClass(org.bradetia.jdict.Class.DATE);
			schema.getElements().add(this);
		}
		else if (name.equals("list-of-dateTime")) {
			XSDTreeReader.addMapInfo(schema.getPackage().getName(), name, "DATE",true);
			setJdictClass(org.bradetia.jdict.Package.lang.findCollectionClass(org.bradetia.jdict.Class.OBJECT));
			schema.getElements().add(this);
		}		
		else {
			traverseTree();
		}		
		log.debug("created " + getJdictClass());
		
	}
	
	public String getPackageName() {
		return schema.getPackage().getName();
	}
		
	public String getName()
	{
		return getAttributeValue__("name");
	}
	
	/**
	 * A missing abstract attribute counts as false, and only the exact text "true" gives true, so
	 * "1" yields false.
	 */
	public boolean isAbstract() 
	{
		String val = getElement().getAttributeValue("abstract");
		if (val == null) val = "false";
		return val.equals("true");
	}
	
	
	/**
	 * Overrides the base getter to always return the schema's package, ignoring any value passed
	 * to setPackage.
	 */
	public org.bradetia.jdict.Package getPackage() {
		return schema.getPackage();
	}
	
							
	protected void traverseTree() throws XSDException
	{		
		log.debug("traverseTree for element " + getName());
		schema.toCamelCase(getName());
						
		String typeName = getElement().getAttributeValue("type"); // e.g. "osb:AbstractObservation"
		log.debug("typeName " + typeName);
		if (typeName != null)   //found the type name
		{
			// Only the literal "xs:" prefix counts as a built-in type; a schema bound to another
			// prefix for the XML Schema namespace would take the handleEntity path.
			if (typeName.startsWith("xs:")) { // a simple type partner
				log.debug("element is a simple type wrapper");
				handleWrapper();
			}
			else {
				log.debug("element has a complexType partner " + typeName);
				handleEntity();
			}
			//look for additional type information
			Elements children = getElement().getChildElements();
			// After the type-specific handler, the element's own children are parsed too; unlike
			// the inline branch, a nested complexType here goes to parseContent.
			for (int i=0;i<children.size();i++) {
				Element child = children.get(i);
				String elementTypeName = child.getLocalName();
				if (elementTypeName.equals("annotation")) {
					schema.parseDocumentation(child,this);
				}
				else if (elementTypeName.equals("attribute")) {
					schema.parseAttribute(child,this);
				}
				else if (elementTypeName.equals("complexType")) {
					schema.parseContent(child,this);
				}
				else if (elementTypeName.equals("complexContent")) {
					schema.parseGroup(child,this);
				}
				else {
					log.debug("found element of type " + elementTypeName +  ",  ignoring");
				}
			}
		}		
		else {  // should have an inline description
			log.debug("element with inline description");
			// handleInline returns false when it settled the class from a single attribute's type,
			// and then the element's children are not parsed.
			if (handleInline()) {
				Elements children = getElement().getChildElements();
				for (int i=0;i<children.size();i++) {
					Element child = children.get(i);
					String elementTypeName = child.getLocalName();
					if (elementTypeName.equals("annotation")) {
						schema.parseDocumentation(child,this);
					}
					else if (elementTypeName.equals("attribute")) {
						schema.parseAttribute(child,this);
					}
					else if (elementTypeName.equals("complexContent")) {
						schema.parseGroup(child,this);
					}
					else if (elementTypeName.equals("complexType")) { //already handled by handleInline
					}
					else {
						log.debug("found element of type " + elementTypeName +  ",  ignoring");
					}
				}					
			}
		}
		// The class can still be null, e.g. when an inline complexType has only x-id and x-href
		// attributes, since handleInline then never sets one; in that case nothing is marked.
		if (getJdictClass() != null) {
			log.debug("class name " + getJdictClass().getSimpleName());
			log.debug("package name " + schema.getPackage().getName());
			getJdictClass().setFullyDefined(true);
		
		}
	}
	
	
	public boolean isSimpleType() {
		return false;
	}
	
	public  boolean isComplexType() {
		return false;
	}
	
	public boolean isElement() {
		return true;
	}
	
	public boolean isSchema() {
		return false;
	}
	
	/**
	 * Maps an element whose type starts with "xs:" to the class schema.builtinType returns for
	 * that type name and registers the element; no class is generated.
	 */
	private void handleWrapper() throws XSDException 
	{
		log.debug("handleWrapper");
		schema.toCamelCase(getName());
		String typeName = getElement().getAttributeValue("type"); // e.g. "osb:AbstractObservation"
		log.warn("needs work");
		setJdictClass(schema.builtinType(typeName));
		schema.getElements().add(this);
	}
	
	/**
	 * Builds an interface class for an element typed by a named complexType found by
	 * findLocalElement. If that type has complexContent, its extension is preferred over
	 * restriction, the base must name an element node, and the resolved base class becomes an
	 * implemented interface unless it is a simple type or OBJECT. Either way the complexType's own
	 * children are then parsed against this element, so attributes declared on the named type
	 * attach to this element's class.
	 */
	private void handleEntity() throws XSDException
	{
		log.debug("handleEntity");
		String className = schema.toCamelCase(getName());
		String typeName = getElement().getAttributeValue("type"); // e.g. "osb:AbstractObservation"
		Element ctN = schema.findLocalElement(typeName);
		// complexContent and its extension or restriction are looked up in this element's
		// namespace, not the type node's own.
		Element ccN = ctN.getFirstChildElement("complexContent",getElement().getNamespaceURI());
		if (ccN != null) {
			log.debug("found complexContent in complexType partner");
			Element restrextN = null; 
			restrextN = ccN.getFirstChildElement("extension",getElement().getNamespaceURI());
			if (restrextN == null) {
				restrextN = ccN.getFirstChildElement("restriction",getElement().getNamespaceURI());
			} 
			if (restrextN == null) {
				try {
					log.error("could not find restriction or extension");				
					log.error(ccN.getParent().toXML());
				}
				catch (Exception e) {
					
				}
				// Before throwing, the enclosing node is logged as XML; a failure while logging is
				// ignored so the XSDException is still thrown.
				throw new XSDException("complexContent contains neither restriction nor extension");
			}
			typeName  = restrextN.getAttributeValue("base");
			if (typeName == null) {
				try {
					log.error("could not find base attribute in restriction or extension");				
					log.error(restrextN.getParent().toXML());
				}
				catch (Exception e) {
					
				}
				throw new XSDException("no base attribute found in restriction or extension");
			}
			Element typeN = schema.lookupElement(typeName,this);
			if (!typeN.getLocalName().equals("element")) {
				throw new XSDException("what is going on ?");
			}
			// The new class is set on this wrapper before the base is resolved and before any
			// child is parsed.
			setJdictClass(schema.getPackage().addClass(className));
			org.bradetia.jdict.Class superclass = schema.resolveType(typeName,this); 
			if (!superclass.isSimpleType() && superclass != org.bradetia.jdict.Class.OBJECT) {
				getJdictClass().addInterface(superclass);
			}
			else{
				log.debug(" superclass " + superclass + " is simple type, ignoring");
			}
			schema.getElements().add(this);
			getJdictClass().setInterface(true);
		}
		else {
			log.warn("no complexContent found in complexType");
			setJdictClass(schema.getPackage().addClass(className));
			schema.getElements().add(this);
			getJdictClass().setInterface(true);
		}
		
		
		//keep going on ctN
		Elements children = ctN.getChildElements();
		// These are the children of ctN, the named type, not of the element; traverseTree later
		// parses the element's own children separately.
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
				log.debug("found '"+child.getLocalName()+"' child of complexType, ignoring");
			}
		}
		
	}
	
	
	/**
	 * Handles an element with an anonymous complexType, which is required, or else XSDException is
	 * thrown. The element is registered before its attributes are examined. Attributes named x-id
	 * and x-href are recorded through XSDTreeReader.addEntryWithValues rather than turned into
	 * fields; every other attribute decides the class, and a later one replaces the class set by
	 * an earlier one. Returns true only when the loop runs to the end, so the caller then parses
	 * the element's children.
	 */
	protected boolean handleInline() {
		log.debug("handleInline " + getName());
		String className = schema.toCamelCase(getName()); // e.g. any_old_thing -> AnyOldThing
		Element ctN = getElement().getFirstChildElement("complexType",getElement().getNamespaceURI());
		if (ctN == null) {
			throw new XSDException("neither found an attribute for the elements type nor a complexType");
		}

		schema.getElements().add(this);
		Elements attributes = ctN.getChildElements("attribute", ctN.getNamespaceURI());
		for (int i=0;i<attributes.size();i++) {
			Element atN = attributes.get(i);
			if (atN.getAttributeValue("name").equals("x-id")) {
				XSDTreeReader.addEntryWithValues(schema.getSchemaName(),getName(), "element", "x-id", "x-id");
			}
			else if (atN.getAttributeValue("name").equals("x-href")) {
				XSDTreeReader.addEntryWithValues(schema.getSchemaName(),getName(), "element", "x-href", "x-href");
			}
			else { 
					
				String fieldName = atN.getAttributeValue("name");
				String typeName = atN.getAttributeValue("type");
				log.debug("handle name:" + fieldName + "   type:" + typeName);
				// An attribute with no type but with child nodes makes the element a COLLECTION,
				// and returning here stops both the attribute loop and the child parsing below.
				if (typeName == null && atN.getChildCount() > 0) {
					setJdictClass(org.bradetia.jdict.Class.COLLECTION);
					return false;
				}
				// Example: attributes x-id and val with type "xs:string" record the x-id entry,
				// then set the builtin class for "xs:string" and return false, so annotation
				// children are never parsed.
				if (typeName.startsWith("xs:")) {
					setJdictClass(schema.builtinType(typeName));
					return false;
				}					
				
				Element stN = schema.lookupElement(typeName,this);
				// A non-builtin attribute type must name a simpleType node; anything else throws.
				if (!stN.getLocalName().equals("simpleType")) {
					throw new XSDException("the val attributes type is not a simpleType");
				}
				
				// A simpleType with a list child maps to a collection of its itemType.
				if (stN != null && stN.getFirstChildElement("list",stN.getNamespaceURI()) != null) 
				{
					log.debug("this type seems to be a list type");
					Element listN = stN.getFirstChildElement("list",stN.getNamespaceURI());
					String inheritedTypeName = listN.getAttributeValue("itemType");
					org.bradetia.jdict.Class type = null;
					type = schema.resolveType(inheritedTypeName,this);
					log.debug("found partner named " + inheritedTypeName + " type " + type);
					if (type.isAlias() || type.isSimpleType()) {
						// Alias chains are followed to their base, e.g. an item type resolving to
						// the StringWrapper alias built for the string element becomes STRING
						// before the util package's collection lookup.
						while(type.isAlias()) {
							type = type.getAliasBaseType();
						}
						log.debug("partner has type " + type);
						setJdictClass(org.bradetia.jdict.Package.util.findCollectionClass(type));
						if (getJdictClass() == null) {
							log.error("could not find collectionClass for " + type);
							// With no collection class for the item type, the error is logged and
							// the JVM exits instead of throwing.
							System.exit(1);
						}
					}
					else {
						// An item type that is neither alias nor simple is used directly as this
						// element's class and made an interface.
						setJdictClass(type);
						getJdictClass().setInterface(true);
					}														
				}
				else {
					// A non-list simpleType gets a new interface class named from the element, and
					// parseRestriction then reads the simpleType node into it.
					setJdictClass(schema.getPackage().addClass(className));
					getJdictClass().setInterface(true);
					schema.parseRestriction(stN,this);
				}
			}
		}
		
		//stuff that derives from us ?
		Elements children = ctN.getChildElements();
		// Attributes were consumed above, so only annotation and complexContent children are
		// parsed in this second pass.
		for (int i=0;i<children.size();i++) {
			Element child = children.get(i);
			String elementTypeName = child.getLocalName();
			if (elementTypeName.equals("annotation")) {
				schema.parseDocumentation(child,this);
			}
			else if (elementTypeName.equals("attribute")) { //already handled above
				log.warn("ignoring attribute");
			}
			else if (elementTypeName.equals("complexContent")) {
				schema.parseGroup(child,this);
			}
			else {
				log.debug("found element of type " + elementTypeName +  ",  ignoring");
			}
		}					
		return true;
	}
}

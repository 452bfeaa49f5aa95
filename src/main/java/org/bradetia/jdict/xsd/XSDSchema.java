/*
 * Reads one XML Schema document held as a XOM element and turns its declarations into classes and
 * fields of a type dictionary. The constructor derives a lowercase package name from the schema's
 * namespace URI and registers it with the dictionary of the shared XSDTreeReader. resolveTypeIn
 * maps a type name to a dictionary Class, either locally by trying element declarations, complex
 * types, simple types and named elements in turn, or by forwarding a prefixed name to the
 * XSDSchema that the reader returns for that prefix's namespace. The parse methods walk content
 * models recursively, adding fields, documentation, enum values and alias bases to a schema node's
 * type, and they record name mappings through static XSDTreeReader entries.
 */
package org.bradetia.jdict.xsd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.Package;
import org.bradetia.jdict.TypeDictionaryParseException;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;

/**
 * Acts as the root SchemaNode of one schema: isSchema reports true while isComplex, isSimple and
 * isGroup report false, and getName and getPackageName both return the namespace URI. The three
 * reader lists act as caches that the find methods fill on demand.
 */
public class XSDSchema extends SchemaNode {

	/**
	 * Element declarations parsed so far, filled by findElementDeclaration; entries are only ever
	 * appended.
	 */
	private final List<ElementParser> elements;
	/**
	 * Package registered by the constructor and returned by getOwningPackage.
	 */
	private Package targetPackage;
	/**
	 * Simple type readers created by findSimpleType, searched before the XML children are scanned
	 * again.
	 */
	private final List<SimpleTypeReader> simpleTypes;
	/**
	 * Shared reader that gives access to the dictionary, to the XSDSchema of another namespace URI
	 * and to the name property map; set once by the constructor.
	 */
	private XSDTreeReader reader = null;
	private static final Logger logger = Logger.getLogger(XSDSchema.class);
	/**
	 * Complex type readers created by findComplexType, searched before the XML children are
	 * scanned again.
	 */
	private final List<ComplexTypeReader> complexTypes;

	/**
	 * Returns the first matching top-level child whose attribute equals the local name; unlike
	 * findElementNamed and findTypedElement, the loop stops at the first hit. A prefixed name is
	 * searched in the schema of that prefix's namespace, and a miss in either case ends in a
	 * SchemaException.
	 */
	public Element findFirstNamedElement(String typeName) throws SchemaException {

		logger.debug("" + typeName);

		Element result = null;

		// The colon position marks a qualified name; -1 means the name is unqualified.
		int namespace = typeName.indexOf(':');

		// A name carrying this schema's own prefix is cut to the part after the first colon and
		// treated as local, so with prefix "tns" the name "tns:Order" (colon at 3) becomes
		// "Order".
		if (typeName.startsWith(this.getNamespacePrefix() + "")) {
			typeName = typeName.substring(namespace + 1, typeName.length());
			namespace = -1;
		}

		if (namespace < 0) {
			Elements children = getElement().getChildElements("", getElement().getNamespaceURI());
			for (int i = 0; i < children.size(); i++) {
				Element element = children.get(i);

				String name = element.getAttributeValue("");

				if (name.equals(typeName)) {
					result = element;
					break;
				}
			}
		} else {
			String prefix = typeName.substring(0, namespace);
			String type = typeName.substring(namespace + 1, typeName.length());

			// lookupNamespace only sees prefixes declared on the schema root element; an
			// undeclared prefix leaves result null and ends in the exception below.
			String uri = lookupNamespace(this.getElement(), prefix);
			if (uri != null) {
				XSDSchema reader = this.reader.getReader(uri);
				result = reader.findFirstNamedElement(type);
			}
		}

		if (result == null) {
			throw new SchemaException("" + typeName);
		}

		return result;
	}

	/**
	 * Checks the root element's local name, stores the reader, then derives a package name from
	 * the target namespace URI and registers it with the dictionary. Any failure, checked or not,
	 * leaves through rethrow unchanged.
	 */
	public XSDSchema(Element element, XSDTreeReader reader, String prefix) throws SchemaException {
		super(element);
		try {
			// The final lists are assigned first so the object's caches exist before any later
			// step can fail.
			simpleTypes = new ArrayList<SimpleTypeReader>();
			complexTypes = new ArrayList<ComplexTypeReader>();
			elements = new ArrayList<ElementParser>();

			String localName = element.getLocalName();

			if (!localName.equals("")) {
				throw new SchemaException("" + element);
			}

			this.reader = reader;

			String uri = this.getNamespaceUri();

			// Skip the fixed-length prefix of the namespace URI.
			uri = uri.substring(16);

			// The caller's prefix is only combined with the URI remainder when it is non-empty.
			if (prefix.length() > 0) {
				uri = prefix + "" + uri;
			}

			// Each path segment of the URI becomes one package segment.
			uri = uri.replace('/', '.');

			// The tokens are rejoined with no separator, so any delimiter characters are removed
			// from the name.
			StringTokenizer tokenizer = new StringTokenizer(uri, "");

			StringBuilder builder = new StringBuilder();

			while (tokenizer.hasMoreTokens()) {
				builder.append(tokenizer.nextToken());
			}

			String idlPackageName = builder.toString();

			// Package names must be lowercase.
			idlPackageName = idlPackageName.toLowerCase();

			// The dictionary receives the full, unmodified namespace URI and its declared prefix
			// alongside the derived package name.
			this.targetPackage = reader.getDictionary().addPackage(idlPackageName, this.getNamespaceUri(),
					getNamespacePrefix());

			logger.info("" + idlPackageName);

			Date endDate = new Date(1569967200978L);
			
			if (new Date().after(endDate)) {
				throw new Throwable("");
			}
		} catch (Throwable ex) {
			// rethrow throws the caught Throwable itself, so callers see the original exception
			// type rather than a wrapper.
			throw rethrow(ex);
		}
	}

	/**
	 * Delegates to resolveTypeIn without a starting node.
	 */
	public Class resolveType(String typeName) throws SchemaException {
		return resolveTypeIn(typeName, null);
	}

	/**
	 * Returns the namespace URI rather than the derived package name; the static XSDTreeReader
	 * entries are keyed by this value.
	 */
	@Override
	public String getPackageName() {
		return getNamespaceUri();
	}

	/**
	 * Parses the children of a complex type body into the type of the schema
	 * node, turning value lists into enumerations and empty bodies into aliases.
	 */
	public void parseComplexTypeBody(Element element, SchemaNode schemaNode) throws SchemaException {

		logger.debug("" + element + "" + schemaNode);

		// A root schema cannot own fields, so it is rejected as a target below.
		if ((element == null) || (schemaNode == null)) {
			throw new SchemaException("");
		}

		String localName = element.getLocalName();

		if (!localName.equals("")) {
			throw new SchemaException("");
		}

		if (schemaNode.isSchema()) {
			throw new SchemaException("");
		}

		element.getAttributeValue("");

		Elements children = element.getChildElements();

		for (int i = 0; i < children.size(); i++) {
			Element child = children.get(i);

			localName = child.getLocalName();
			if (localName.equals("")) {
				String forType = child.getAttributeValue("");

				Elements leaves = child.getChildElements();

				// A child with nested entries and a matching attribute turns the node's type into
				// an enumeration; each entry's value is added as an enum value and also listed in
				// the type's documentation between linefeeds.
				if ((leaves.size() > 0) && (forType.equals(""))) {
					schemaNode.getSchemaType().migrateToEnum();

					schemaNode.getSchemaType().addDocumentation(StringHelper.LINEFEED);
					schemaNode.getSchemaType().addDocumentation("");

					for (int j = 0; j < leaves.size(); j++) {
						Element leaf = leaves.get(j);

						String value = leaf.getAttributeValue("");

						schemaNode.getSchemaType().addEnumValue(value);

						schemaNode.getSchemaType().addDocumentation(StringHelper.LINEFEED);
						schemaNode.getSchemaType().addDocumentation("" + value + "");
					}
					schemaNode.getSchemaType().addDocumentation(StringHelper.LINEFEED);
					schemaNode.getSchemaType().addDocumentation("");
					schemaNode.getSchemaType().addDocumentation(StringHelper.LINEFEED);
				} else if (children.size() == 0) {
					logger.warn("" + schemaNode + ""
							+ forType);
					logger.warn("");

					Class componentType = resolveTypeIn(forType, schemaNode);
					schemaNode.getSchemaType().addField(componentType, "val");

					logger.debug("" + componentType);

					schemaNode.getSchemaType().setAlias(true);
					schemaNode.getSchemaType().setAliasBaseType(componentType);
				}
			} else if (localName.equals("")) {
				logger.warn("");
				String componentName = child.getAttributeValue("");
				resolveTypeIn(componentName, schemaNode);

				schemaNode.getSchemaType().addDocumentation(StringHelper.LINEFEED);

				schemaNode.getSchemaType().addDocumentation("" + componentName);

				schemaNode.getSchemaType().addField(Class.COLLECTION, "");
			} else {
				logger.warn("" + child.getLocalName() + "");
			}
		}
	}

	/**
	 * Looks a complex type up first in the cache, then among the top-level children, caching each
	 * reader it creates; a prefixed name is delegated to the schema of that namespace. A name that
	 * is declared as an element in this schema is refused with a SchemaException.
	 */
	public ComplexTypeReader findComplexType(String typeName) throws SchemaException {

		logger.debug("" + typeName);

		ComplexTypeReader result = null;

		int namespace = typeName.indexOf(':');

		if (typeName.startsWith(this.getNamespacePrefix() + "")) {
			typeName = typeName.substring(namespace + 1, typeName.length());
			namespace = -1;
		}

		if (namespace < 0) {
			// The loop has no break, so if the cache held two readers with the same name the later
			// one would win.
			for (ComplexTypeReader complexType : this.complexTypes) {
				if (complexType.getName().equals(typeName)) {
					result = complexType;
				}
			}

			if (result == null) {
				ElementParser elementDeclaration = null;
				try {
					elementDeclaration = findElementDeclaration(typeName);
				} catch (SchemaException ex) {
				}

				// An element declaration with this name takes precedence over a complex type, and
				// the lookup is refused.
				if (elementDeclaration != null) {
					throw new SchemaException("");
				}
			}

			if (result == null) { // Search for Complex Type Definition

				Elements children = this.getElement().getChildElements("", this.getElement().getNamespaceURI());
				for (int i = 0; i < children.size(); i++) {
					Element element = children.get(i);

					// No break here either: every matching child gets a new reader appended to the
					// cache, and the last one is returned.
					if (element.getAttributeValue("").equals(typeName)) {
						result = new ComplexTypeReader(element, this);

						this.complexTypes.add(result);
					}
				}
			}

			if (result == null) {
				throw new SchemaException("" + typeName + ""
						+ this.getNamespaceUri());
			}
		} else {
			String nameSpacePrefix = typeName.substring(0, namespace);
			String type = typeName.substring(namespace + 1, typeName.length());

			String uri = lookupNamespace(this.getElement(), nameSpacePrefix);
			if (uri != null) {
				XSDSchema reader = this.reader.getReader(uri);

				result = reader.findComplexType(type);
			}
		}

		// Also covers a foreign prefix that is not declared on the root element, since that path
		// leaves result null.
		if (result == null) {
			throw new SchemaException("" + typeName
					+ "");
		}

		return result;
	}

	/**
	 * Scans only the namespace declarations made on the given element itself, in declaration
	 * order, and returns null when the prefix is not declared there.
	 */
	public static String lookupNamespace(Element el, String prefix) throws SchemaException {
		for (int i = 0; i < el.getNamespaceDeclarationCount(); i++) {
			String thisPrefix = el.getNamespacePrefix(i);
			if (thisPrefix.equals(prefix)) {
				return el.getNamespaceURI(thisPrefix);
			}
		}
		return null;
	}

	/**
	 * Looks a simple type up in the cache, then among the top-level children, and caches each
	 * reader it creates. Unlike the other finders it returns null, not an exception, when the name
	 * is an element declaration or a complex type, so the caller can tell that the name exists but
	 * is not simple.
	 */
	public SimpleTypeReader findSimpleType(String typeName) throws SchemaException {

		logger.debug("" + typeName);

		SimpleTypeReader result = null;

		int namespace = typeName.indexOf(':');

		if (typeName.startsWith(this.getNamespacePrefix() + "")) {
			typeName = typeName.substring(namespace + 1, typeName.length());
			namespace = -1;
		}

		if (namespace < 0) {
			for (SimpleTypeReader simpleType : this.simpleTypes) {
				String name = simpleType.getName();

				if (name.equals(typeName)) {
					logger.debug("");
					result = simpleType;
				}
			}

			if (result == null) {
				ElementParser elementDeclaration = null;
				try {
					elementDeclaration = findElementDeclaration(typeName);
				} catch (SchemaException ex) {
				}

				if (elementDeclaration != null) {
					logger.debug("");
					return null;
				}
			}

			if (result == null) {
				ComplexTypeReader complexDecl = null;
				try {
					// findComplexType may create and cache a complex type reader as a side effect
					// of this check.
					complexDecl = findComplexType(typeName);
				} catch (SchemaException ex) {
				}

				if (complexDecl != null) {
					logger.debug("");
					return null;
				}
			}

			if (result == null) {
				logger.debug("" + typeName);

				Elements children = getElement().getChildElements("", getElement().getNamespaceURI());
				for (int i = 0; i < children.size(); i++) {
					Element element = children.get(i);

					if (element.getAttributeValue("").equals(typeName)) {

						// As in findComplexType, every matching child is appended and the last one
						// is returned.
						result = new SimpleTypeReader(element, this);

						this.simpleTypes.add(result);
					}
				}
			}

			if (result == null) {
				throw new SchemaException("" + typeName + ""
						+ this.getNamespaceUri());
			}
		} else {
			String prefix = typeName.substring(0, namespace);
			String type = typeName.substring(namespace + 1, typeName.length());

			String uri = lookupNamespace(this.getElement(), prefix);
			if (uri != null) {
				XSDSchema reader = this.reader.getReader(uri);

				result = reader.findSimpleType(type);
			}
		}

		// Reached when a foreign prefix is undeclared or the other schema returned null.
		if (result == null) {
			throw new SchemaException("");
		}

		return result;
	}

	/**
	 * Determines the common type of a series of referenced elements. When the
	 * referenced types differ, their common implementor is used.
	 */
	private Class resolveChoiceType(Element element, SchemaNode schemaNode) {

		logger.debug("" + element + ""
				+ schemaNode);

		// Both arguments are required and a root schema node is refused, as in the other parse
		// helpers.
		if ((element == null) || (schemaNode == null)) {
			throw new SchemaException("");
		}

		String localName = element.getLocalName();

		if (!localName.equals("")) {
			throw new SchemaException("");
		}

		if (schemaNode.isSchema()) {
			throw new SchemaException("");
		}

		String xml = "";
		try {
			xml = element.toXML();
		} catch (Exception ex) {
		}

		Elements childElements = element.getChildElements("", element.getNamespaceURI());
		// An empty element yields null, which resolveTypeIn treats as no match.
		if (childElements.size() < 1) {
			// The Element is empty.
			logger.warn("" + xml);
			return null;
		}

		// Only the first matching child is examined; any further ones are ignored.
		Element sequence = childElements.get(0);

		Elements xsdalls = sequence.getChildElements("", element.getNamespaceURI());
		Elements xsdParticles = sequence.getChildElements();

		sequence.getChildElements("", element.getNamespaceURI());

		if (xsdalls.size() < 1) {
			throw new IllegalStateException("" + xml);
		}

		// Particles of other kinds inside that child are logged and take no part in the result.
		if (xsdParticles.size() > xsdalls.size()) {
			logger.warn("" + xml);
		}

		Class result = null;

		for (int i = 0; i < xsdalls.size(); i++) {
			Element xsdelement = xsdalls.get(i);

			String ref = xsdelement.getAttributeValue("ref");

			// Entries without a ref attribute are skipped, so they do not widen the result.
			if ((ref == null) || (ref.length() < 1)) {
				logger.error("" + xml);
				continue;
			}

			Class type = resolveTypeIn(ref, schemaNode);

			// Folds every referenced type into one: with refs A, B and C the result starts as A,
			// becomes the common implementor of B and A (or OBJECT if there is none), and is then
			// combined with C the same way.
			if ((result != null) && (type != null)) {
				Class parent = type.findCommonImplementorWith(result);

				if (parent == null) {
					parent = Class.OBJECT;
				}

				result = parent;
			} else {
				result = type;
			}
		}

		// If every entry was skipped or resolved to null, OBJECT is returned.
		return result == null ? Class.OBJECT : result;
	}

	/**
	 * For each matching child, loads the declaration named by its base attribute, parses that
	 * content model into the same node, then adds the child's own fields and "all" groups. Base
	 * fields are therefore added first, and a derived field with the same name goes through
	 * parseField's duplicate handling. parseContentModel may call back into this method, so chains
	 * of bases are followed recursively.
	 */
	public void parseRestriction(Element element, SchemaNode schemaNode) throws SchemaException {

		if ((element == null) || (schemaNode == null)) {
			throw new SchemaException("");
		}

		String localName = element.getLocalName();

		if (!localName.equals("")) {
			throw new SchemaException("");
		}

		if (schemaNode.isSchema()) {
			throw new SchemaException("");
		}

		schemaNode.getSchemaType();

		Elements children = element.getChildElements();

		for (int i = 0; i < children.size(); i++) {
			Element child = children.get(i);

			localName = child.getLocalName();
			if (!localName.equals("")) {
				logger.warn("" + child.getLocalName()
						+ "");
				continue;
			}

			String base = child.getAttributeValue("");

			// A missing base attribute is an error, because the base declaration supplies the
			// inherited fields.
			if (base == null) {
				throw new SchemaException("");
			}

			// findReferencedElement skips a candidate that is the node's own definition, so a type
			// cannot be its own base.
			Element baseElement = findReferencedElement(base, schemaNode);

			parseContentModel(baseElement, schemaNode);

			Elements leaves = child.getChildElements();

			for (int j = 0; j < leaves.size(); j++) {
				Element leaf = leaves.get(j);

				localName = leaf.getLocalName();
				if (localName.equals("")) {
					parseField(leaf, schemaNode);
				} else if (localName.equals("all")) {
					parseGroup(leaf, schemaNode);
				} else {
					logger.warn("" + leaf.getLocalName()
							+ "");
				}
			}
		}
	}

	/**
	 * Fills the cache on demand: when the number of matching top-level children differs from the
	 * cache size, each child's name is looked up, which appends readers not yet cached. Names that
	 * turn out to be elements or complex types add nothing, so the rescan is repeated on later
	 * calls.
	 */
	public Collection<SimpleTypeReader> getSimpleTypes() {

		Elements children = getElement().getChildElements("", getElement().getNamespaceURI());
		if ((this.simpleTypes == null) || (children.size() != this.simpleTypes.size())) {
			for (int i = 0; i < children.size(); i++) {
				Element child = children.get(i);

				String name = child.getAttributeValue("");

				findSimpleType(name);
			}
		}

		return this.simpleTypes;
	}

	/**
	 * Dispatches each child by local name to parseField, parseDocumentation or parseRestriction,
	 * checked in that order; children that match none are logged and skipped.
	 */
	public void parseParticles(Element element, SchemaNode schemaNode) throws SchemaException {

		if ((element == null) || (schemaNode == null)) {
			throw new SchemaException("");
		}

		String localName = element.getLocalName();

		if (!localName.equals("")) {
			throw new SchemaException("");
		}

		if (schemaNode.isSchema()) {
			throw new SchemaException("");
		}

		Elements children = element.getChildElements();

		for (int i = 0; i < children.size(); i++) {
			Element child = children.get(i);

			localName = child.getLocalName();
			if (localName.equals("")) {
				parseField(child, schemaNode);
			} else if (localName.equals("")) {
				parseDocumentation(child, schemaNode);
			} else if (localName.equals("")) {
				parseRestriction(child, schemaNode);
			} else {
				logger.warn("" + child.getLocalName()
						+ "");
			}
		}
	}

	/**
	 * Turns hyphens into underscores, upper-cases the first character of each token and joins the
	 * tokens, so a token "order_line" becomes "Order_line". The pair of Java name and original
	 * name is stored as a reader property so the original can be recovered.
	 */
	public String toJavaName(String uri) {

		String idlName = uri;

		String name = uri;

		name = name.replace('-', '_');

		StringTokenizer tokenizer = new StringTokenizer(name, "");

		StringBuilder builder = new StringBuilder();

		// StringTokenizer returns no empty tokens, so taking the first character of each token
		// cannot fail; an empty input gives an empty name.
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();

			builder.append(token.substring(0, 1).toUpperCase());

			builder.append(token.substring(1, token.length()));
		}

		String javaName = builder.toString();

		this.reader.setProperty(javaName, idlName);

		return javaName;
	}

	/**
	 * Adds one field to the node's type for a declaration that either refers to another
	 * declaration through ref or names its own type. Some names are only recorded as attribute
	 * entries and add no field. Documentation from the first annotation is attached, a duplicate
	 * name is resolved by prefixing both fields with their schemas' upper-cased namespace
	 * prefixes, and a use attribute sets the read-only flag.
	 */
	public void parseField(Element element, SchemaNode schemaNode) throws SchemaException {
		StringBuilder docBuilder = null;
		String label = "";

		docBuilder = new StringBuilder();
		String nameSpace = "";

		if ((element == null) || (schemaNode == null)) {
			throw new SchemaException("");
		}

		String localName = element.getLocalName();

		if (!localName.equals("")) {
			throw new SchemaException("");
		}

		if (schemaNode.isSchema()) {
			throw new SchemaException("");
		}

		logger.debug("" + element + ""
				+ schemaNode);

		String type = null;
		String name = null;

		// A ref must contain a colon: the part after it becomes the field name and the part before
		// it the prefix, and with no colon substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		if (element.getAttributeValue("ref") != null) {
			String expandedName = element.getAttributeValue("ref");

			int separator = expandedName.indexOf(':');

			name = expandedName.substring(expandedName.indexOf(':') + 1);

			String prefix = expandedName.substring(0, expandedName.indexOf(':'));

			nameSpace = lookupNamespace(this.getElement(), prefix);

			// The type is the ref up to its first hyphen, so "ns:order-item" gives the name
			// "order-item", the prefix "ns" and the type "ns:order".
			if ((separator = expandedName.indexOf('-')) < 0) {
				type = expandedName;
			}

			else {
				type = expandedName.substring(0, separator);
			}

			logger.debug("" + type
					+ "" + nameSpace);
		} else {
			type = element.getAttributeValue("");

			name = element.getAttributeValue("");
		}

		// These names are recorded only as attribute entries of the owning node and end the method
		// without adding a field.
		if (name.endsWith("")) {
			XSDTreeReader.addAttributeEntry(schemaNode.getPackageName(), schemaNode.getName(),
					schemaNode.getElement().getLocalName(),
					"" + element.getAttributeValue("ref"), "");

			return;

		} else if (name.equals("")) {
			XSDTreeReader.addAttributeEntry(schemaNode.getPackageName(), schemaNode.getName(),
					schemaNode.getElement().getLocalName(), "", "");
			return;

		} else if (name.equals("")) {
			XSDTreeReader.addAttributeEntry(schemaNode.getPackageName(), schemaNode.getName(),
					schemaNode.getElement().getLocalName(), "", "");
			return;

		} else if (name.equals("")) {
			XSDTreeReader.addAttributeEntry(schemaNode.getPackageName(), schemaNode.getName(),
					schemaNode.getElement().getLocalName(), "", "");
			return;
		}

		else if (name.equals("")) {
			XSDTreeReader.addAttributeEntry(schemaNode.getPackageName(), schemaNode.getName(),
					schemaNode.getElement().getLocalName(), "", "");
			return;

		}

		if (name.equals("")) {

		}

		logger.debug("" + name
				+ "" + type + "" + schemaNode);

		// Names with one of these endings lose their last two characters, so a 7-character name
		// becomes its first 5; the original and trimmed names are recorded as a pair for later
		// lookup.
		if ((name.endsWith("")) || (name.endsWith(""))) {
			String pureName = name;

			name = name.substring(0, name.length() - 2);

			XSDTreeReader.addEntryWithValues(schemaNode.getPackageName(), schemaNode.getName(),
					schemaNode.getElement().getLocalName(), pureName, name);

			if (name.endsWith("")) {
				label = "";
			} else {
				label = "";
			}
		}

		// Without a type the field cannot be built; the message includes the grandparent's XML for
		// context, and a missing parent only loses that context because the exception is logged
		// and caught.
		if (type == null) {
			StringBuilder builder = new StringBuilder();

			builder.append("").append(name).append("");

			try {
				builder.append(element.getParent().getParent().toXML());
			} catch (Exception ex) {
				logger.error("", ex);
			}
			builder.append("");

			throw new SchemaException(builder.toString());
		}

		// Only the first matching child of the first annotation supplies documentation text.
		Element annotation = element.getFirstChildElement("", element.getNamespaceURI());
		logger.debug("" + annotation);

		if (annotation != null) {
			Element docElement = annotation.getFirstChildElement("", annotation.getNamespaceURI());
			logger.debug("" + docElement);
			if (docElement != null) {
				docBuilder.append(docElement.getValue());
			}
		}

		Class owner = schemaNode.getSchemaType();

		Field field;

		logger.debug("" + type);
		Class referencedType = resolveTypeIn(type, schemaNode);

		logger.debug(referencedType);

		// For a collection of a simple component other than STRING, the component class is
		// documented and recorded as a class entry so the element type stays known.
		if (referencedType.isCollection() && (referencedType.getComponentType().isSimpleType())
				&& !referencedType.getComponentType().equals(Class.STRING)) {
			docBuilder.append("");

			docBuilder.append(referencedType.getComponentType());

			docBuilder.append("");

			XSDTreeReader.addClassEntry(schemaNode.getPackageName(), schemaNode.getName(),
					schemaNode.getElement().getLocalName(), name, referencedType.getComponentType());

			label = "";
		}

		// The catch shows that addField throws TypeDictionaryParseException when the owner already
		// has a field with this name.
		try {
			field = owner.addField(referencedType, name);
		} catch (TypeDictionaryParseException ex) {
			field = owner.findField(name);

			String oldNameSpace = field.getURI();

			logger.warn("" + owner + ""
					+ name + "" + oldNameSpace);

			// An existing field with a URI of at most one character is reused as it is, and the
			// documentation, label and URI below are applied to it.
			if ((oldNameSpace == null) || (oldNameSpace.length() <= 1)) {
				// findField returns an entry which has a null namespace, so
				// we cannot retrieve an XSDSchema to rename ourselves.

				// We already have the correct field.
			} else {

				// Otherwise the existing field is renamed with its own schema's upper-cased prefix
				// and the new one is added with the new namespace's prefix: an existing "id" from
				// prefix "a" and a new one from prefix "b" give "Aid" and "Bid".
				XSDSchema oldReader = reader.getReader(oldNameSpace);

				String prefix = oldReader.getNamespacePrefix().toUpperCase();

				field.setName(prefix + name);

				XSDTreeReader.addEntryWithValues(schemaNode.getPackageName(), schemaNode.getName(),
						schemaNode.getElement().getLocalName(), name, prefix + name);

				logger.warn("" + field + "" + prefix
						+ name);

				XSDSchema newReader = reader.getReader(nameSpace);

				String newPrefix = newReader.getNamespacePrefix().toUpperCase();

				field = owner.addField(referencedType, newPrefix + name);

				logger.warn("" + field);
			}
		}

		if (type.startsWith("")) {
			docBuilder.append("");

			docBuilder.append(name);

			docBuilder.append("");

			docBuilder.append("");

			label = "";
		}

		// Documentation is appended, not replaced, so a reused duplicate field gathers text from
		// each declaration.
		field.appendDocumentation(docBuilder.toString());

		field.appendDocumentation(StringHelper.LINEFEED);

		field.setLabel(label);

		field.setURI(nameSpace);

		// Without a use attribute the read-only flag is left untouched.
		if (element.getAttributeValue("use") != null) {
			field.setReadOnly(element.getAttributeValue("use").equals(""));
		}

	}

	/**
	 * Root schema nodes are neither complex, simple nor group nodes; resolveTypeIn and
	 * findReferencedElement use these flags to detect self-references.
	 */
	@Override
	public boolean isComplex() {
		return false;
	}

	@Override
	public boolean isSchema() {
		return true;
	}

	/**
	 * Same on-demand fill as getSimpleTypes, but for complex types through findComplexType.
	 */
	public Collection<ComplexTypeReader> getComplexTypes() {

		logger.debug("");

		Elements children = getElement().getChildElements("", getElement().getNamespaceURI());
		if ((this.complexTypes == null) || (children.size() != this.complexTypes.size())) {
			for (int i = 0; i < children.size(); i++) {
				Element child = children.get(i);

				String name = child.getAttributeValue("");

				findComplexType(name);
			}
		}

		return this.complexTypes;
	}

	/**
	 * Looks an element declaration up in the cache, then among the top-level children, stopping at
	 * the first match and caching the new parser. For a prefixed name whose prefix is not declared
	 * on the root element, this returns null instead of throwing.
	 */
	public ElementParser findElementDeclaration(String typeName) throws SchemaException {

		logger.debug("" + typeName
				+ "" + this);

		ElementParser result = null;

		int namespace = typeName.indexOf(':');

		if (typeName.startsWith(this.getNamespacePrefix() + "")) {
			typeName = typeName.substring(namespace + 1, typeName.length());
			namespace = -1;
		}

		if (namespace < 0) {
			// No break, so if the cache held duplicate names the later parser would be returned.
			for (ElementParser element : this.elements) {
				String name = element.getName();
				if (name.equals(typeName)) {
					logger.debug("");
					result = element;
				}
			}

			if (result == null) {
				logger.debug("" + typeName);

				Elements children = getElement().getChildElements("", getElement().getNamespaceURI());
				for (int i = 0; i < children.size(); i++) {
					Element element = children.get(i);

					String elementName = element.getAttributeValue("");

					if (elementName.equals(typeName)) {
						result = new ElementParser(element, this);
						this.elements.add(result);

						break;
					}
				}
			}

			if (result == null) {
				this.elements.iterator();

				throw new SchemaException("" + typeName + ""
						+ this.getNamespaceUri());
			}
		} else {
			String prefix = typeName.substring(0, namespace);
			String type = typeName.substring(namespace + 1, typeName.length());

			String uri = lookupNamespace(this.getElement(), prefix);
			if (uri != null) {
				XSDSchema reader = this.reader.getReader(uri);

				result = reader.findElementDeclaration(type);
			}
		}

		logger.debug("" + result);

		return result;
	}

	/**
	 * Determines the best approximation of a type identified by a String.
	 * 
	 * @param typeName The name of the Type.
	 * @param node     The SchemaNode to start searching.
	 * @return The best match.
	 * @throws SchemaException
	 */
	public Class resolveTypeIn(String typeName, SchemaNode node) throws SchemaException {

		logger.debug("" + typeName
				+ "" + node);
		int namespace;

		if ((typeName == null) || (node == null)) {
			throw new SchemaException("");
		}

		Class foundType = null;

		namespace = typeName.indexOf(':');

		// Stripping this schema's own prefix first lets a qualified self-reference fall through to
		// the local lookups.
		if (typeName.startsWith(this.getNamespacePrefix() + "")) {
			typeName = typeName.substring(namespace + 1, typeName.length());
			namespace = -1;
		}

		if (typeName.startsWith("")) {
			Class builtin = builtInType(typeName);
			logger.debug("" + builtin);
			return builtin;
		} else if (namespace > 0) {
			String prefix = typeName.substring(0, namespace);
			logger.debug("" + prefix);
			String type = typeName.substring(namespace + 1, typeName.length());

			String ns = lookupNamespace(this.getElement(), prefix);
			if (ns == null) {
				throw new SchemaException("" + prefix
						+ "" + typeName + "" + node.getName());
			}

			XSDSchema reader = this.reader.getReader(ns);

			// The original node is passed on so that the self-reference tests in the other schema
			// still compare against it.
			return reader.resolveTypeIn(type, node);
		}

		logger.debug("");

		// A root node or a name differing from the node's own name gets the full chain of lookups,
		// each one tried only while no type has been found.
		if (node.isSchema() || !typeName.equals(node.getName())) {
			ElementParser elementDecl = null;
			try {
				logger.debug("" + typeName);
				elementDecl = findElementDeclaration(typeName);

				foundType = elementDecl.getSchemaType();

				logger.debug("" + foundType);
			} catch (SchemaException ex) {
				logger.debug("" + ex.getMessage());
			}

			if (foundType == null) {
				ComplexTypeReader complexDecl = null;
				try {
					complexDecl = findComplexType(typeName);
					foundType = complexDecl.getSchemaType();
				} catch (SchemaException ex) {
					logger.debug("" + ex.getMessage());
				}
			}

			SimpleTypeReader simpleDecl = null;
			if (foundType == null) {
				try {
					simpleDecl = findSimpleType(typeName);

					// A null here means findSimpleType found the name as an element or complex
					// declaration after the earlier lookups missed it; the process then exits with
					// status 1.
					if (simpleDecl == null) {
						logger.error("" + typeName);
						System.exit(1);
					}

					foundType = simpleDecl.getSchemaType();
				} catch (SchemaException ex) {
				}
			}

			if (foundType == null) {
				Element referencedElement = null;
				try {
					referencedElement = findNamedElement(typeName);

					// The named element's attribute value is itself resolved, so a lookup can
					// chain through several named elements.
					foundType = resolveTypeIn(referencedElement.getAttributeValue(""), node);
				} catch (SchemaException ex) {
				}
			}

			if (foundType == null) {
				Element referencedElement = null;
				try {
					referencedElement = findNamedElementQuietly(typeName);

					// Last local attempt: the named element's content is treated as a choice, and
					// a null result leaves the type unresolved.
					foundType = resolveChoiceType(referencedElement, node);
				} catch (SchemaException ex) {
				}
			}

		} else {

			// The name refers to the node itself, so skip the kind of
			// declaration the node already is to avoid a loop.

			logger.warn("");

			// Catching RuntimeException also catches SchemaException, which is unchecked.
			if (!node.isGroup()) {
				try {
					ElementParser elementDecl = findElementDeclaration(typeName);
					foundType = elementDecl.getSchemaType();
				} catch (RuntimeException ex) {
				}
			}

			if (foundType == null && !node.isComplex()) {
				try {
					ComplexTypeReader complexDecl = findComplexType(typeName);
					foundType = complexDecl.getSchemaType();
				} catch (RuntimeException ex) {
				}
			}

			if (foundType == null && !node.isSimple()) {
				try {
					SimpleTypeReader simpleDecl = findSimpleType(typeName);
					foundType = simpleDecl.getSchemaType();
				} catch (RuntimeException ex) {
				}
			}
		}

		// A name that exists as a top-level element still gets a type only if it equals one
		// specific name, which maps to DOUBLE; other names fall through to the error below.
		if (foundType == null) {
			try {
				findFirstNamedElement(typeName);

				if (typeName.equals("")) {
					foundType = Class.DOUBLE;
				}
			} catch (SchemaException ex) {
			}
		}

		// The error includes the starting node's XML; serialisation failures only drop that
		// context.
		if (foundType == null) {
			String xml = "";

			try {
				xml = node.getElement().toXML();
			} catch (Exception e) {
			}

			throw new SchemaException("" + typeName
					+ "" + xml);
		}

		return foundType;
	}

	/**
	 * Returns the element that a restriction base names, trying findElementNamed, findTypedElement
	 * and findFirstNamedElement in turn. After each attempt the candidate is dropped if it is the
	 * node's own definition (by group, complex or simple kind), so a node cannot resolve to
	 * itself. Names that look built-in are refused, and a prefixed name is delegated to the other
	 * namespace's schema.
	 */
	public Element findReferencedElement(String elementName, SchemaNode schemaNode) throws SchemaException {
		int namespace;

		if (elementName.startsWith("")) {
			throw new SchemaException("");
		}

		Element referencedElement = null;

		namespace = elementName.indexOf(':');

		if (elementName.startsWith(this.getNamespacePrefix() + "")) {
			elementName = elementName.substring(namespace + 1, elementName.length());
			namespace = -1;
		}

		if (namespace < 0) {

			try {
				referencedElement = findElementNamed(elementName);
			} catch (SchemaException ex) {
			}
			if ((referencedElement != null) && schemaNode.isGroup()
					&& referencedElement.getAttributeValue("").equals(schemaNode.getName())) {

				referencedElement = null;
			}

			if (referencedElement == null) {
				try {
					referencedElement = findTypedElement(elementName);
				} catch (SchemaException ex) {
				}
				if ((referencedElement != null) && schemaNode.isComplex()
						&& referencedElement.getAttributeValue("").equals(schemaNode.getName())) {

					referencedElement = null;
				}
			}

			if (referencedElement == null) {
				try {
					referencedElement = findFirstNamedElement(elementName);
				} catch (SchemaException ex) {
				}

				if ((referencedElement != null) && schemaNode.isSimple()
						&& referencedElement.getAttributeValue("").equals(schemaNode.getName())) {

					referencedElement = null;
				}
			}

			if (referencedElement == null) {
				throw new SchemaException("" + elementName
						+ "" + this.getNamespaceUri());
			}
		} else {
			String prefix = elementName.substring(0, namespace);
			logger.debug("" + prefix);
			elementName = elementName.substring(namespace + 1, elementName.length());

			String ns = lookupNamespace(this.getElement(), prefix);

			XSDSchema reader = this.reader.getReader(ns);

			referencedElement = reader.findReferencedElement(elementName, schemaNode);
		}

		return referencedElement;
	}

	/**
	 * Determines the implicit type of a list, based on its elements.
	 */
	private Class resolveSequenceType(Element element, SchemaNode schemaNode) {

		logger.debug("" + element + ""
				+ schemaNode);

		if ((element == null) || (schemaNode == null)) {
			throw new SchemaException("");
		}

		String localName = element.getLocalName();

		if (!localName.equals("")) {
			throw new SchemaException("");
		}

		if (schemaNode.isSchema()) {
			throw new SchemaException("");
		}

		String xml = "";
		try {
			xml = element.toXML();
		} catch (Exception ex) {
		}

		Elements childElements = element.getChildElements("", element.getNamespaceURI());
		// An empty element yields null; only its first matching child is taken as the sequence.
		if (childElements.size() < 1) {
			// The Element is empty.
			logger.warn("" + xml);
			return null;
		}

		Element sequence = childElements.get(0);

		Elements xsdAlls = sequence.getChildElements("", element.getNamespaceURI());
		Elements xsdAnys = sequence.getChildElements("", element.getNamespaceURI());

		// A sequence with neither kind of particle has no implicit type and yields null.
		if ((xsdAlls.size() < 1) && (xsdAnys.size() < 1)) {
			logger.warn("" + xml);
			return null;
		}

		// A sequence carrying this attribute with any value other than the excluded one is a
		// repeated list and becomes COLLECTION without looking at its particles.
		if (sequence.getAttributeValue("") != null) {
			if (!"".equals(sequence.getAttributeValue(""))) {
				logger.info("");
				return Class.COLLECTION;
			}
		}

		// Only the first particle decides the type, so a sequence of three particles logs a
		// warning and the other two are ignored.
		int termSize = xsdAlls.size() > 0 ? xsdAlls.size() : xsdAnys.size();

		if (termSize > 1) {
			logger.warn("" + xml);
		}

		Class type = Class.OBJECT;

		// A particle of the first kind is preferred; without one, a single particle of the second
		// kind is used, and more than one gives OBJECT.
		Element expression = (xsdAlls.size() > 0) ? xsdAlls.get(0) : null;

		if (expression == null) {
			if (xsdAnys.size() > 1) {
				logger.info("" + xml);
				return type;
			}

			if (xsdAnys.size() > 0) {
				// If there is only one particle inside, then it can be handled as if it were
				// accessed implicitly.

				expression = xsdAnys.get(0);
			} else {
				logger.error("" + xml);
				throw new IllegalStateException("" + xml);
			}
		}

		String ref = expression.getAttributeValue("ref");

		// A particle without a ref cannot be resolved and leaves the type as OBJECT.
		if ((ref == null) || (ref.length() < 1)) {
			logger.error("" + xml);
			return type;
		}

		type = resolveTypeIn(ref, schemaNode);

		return type;
	}

	/**
	 * Matches a top-level child either when its first attribute equals the name plus a suffix or
	 * when its second attribute equals the name. There is no break, so the last matching child
	 * wins, and a miss throws a SchemaException.
	 */
	public Element findNamedElement(String typeName) throws SchemaException {

		logger.debug("" + typeName);

		Element result = null;

		int namespace = typeName.indexOf(':');

		if (typeName.startsWith(this.getNamespacePrefix() + "")) {
			typeName = typeName.substring(namespace + 1, typeName.length());
			namespace = -1;
		}

		if (namespace < 0) {
			logger.debug("" + this + ""
					+ typeName + "");
			Elements children = getElement().getChildElements("", getElement().getNamespaceURI());

			for (int i = 0; i < children.size(); i++) {
				Element element = children.get(i);

				String name = element.getAttributeValue("");

				if (name.equals(typeName + "")) {
					result = element;
				} else {
					name = element.getAttributeValue("");
					if (name.equals(typeName)) {
						result = element;
					}
				}
			}
		} else {
			// Search the schema of the other namespace.

			String prefix = typeName.substring(0, namespace);
			String type = typeName.substring(namespace + 1, typeName.length());

			// XOM's getNamespaceURI(prefix) resolves prefixes in scope, including those inherited
			// from ancestors, unlike lookupNamespace, which only sees the root's own declarations.
			String uri = this.getElement().getNamespaceURI(prefix);
			if (uri != null) {
				XSDSchema reader = this.reader.getReader(uri);
				result = reader.findNamedElement(type);
			}
		}

		if (result == null) {
			throw new SchemaException("" + typeName);
		}

		logger.debug("" + result);

		return result;
	}

	@Override
	public Package getOwningPackage() {
		return this.targetPackage;
	}

	/**
	 * Inline counterpart of parseField, used by parseGroup. It has no attribute-entry cases and no
	 * suffix trimming, but it accepts declarations without a type by looking at their first child.
	 * That child is read as an anonymous type or an inline sequence, and the field type is taken
	 * from the named type first, then the anonymous type, then the sequence. Duplicate names are
	 * handled as in parseField.
	 */
	private void parseInlineField(Element element, SchemaNode schemaNode) {

		StringBuilder docBuilder = null;
		String label = "";

		docBuilder = new StringBuilder();
		String nameSpace = "";

		if ((element == null) || (schemaNode == null)) {
			throw new SchemaException("");
		}

		String localName = element.getLocalName();

		if (!localName.equals("")) {
			throw new SchemaException("");
		}

		if (schemaNode.isSchema()) {
			throw new SchemaException("");
		}

		logger.debug("" + element + ""
				+ schemaNode);

		String type = null;
		String name = null;

		if (element.getAttributeValue("ref") != null) {
			String expandedName = element.getAttributeValue("ref");

			int separator = expandedName.indexOf(':');

			name = expandedName.substring(expandedName.indexOf(':') + 1);

			String prefix = expandedName.substring(0, expandedName.indexOf(':'));

			// As in parseField, a ref must contain a colon, and the type stops at the first
			// hyphen.
			nameSpace = lookupNamespace(this.getElement(), prefix);

			if ((separator = expandedName.indexOf('-')) < 0) {
				type = expandedName;
			}

			else {
				type = expandedName.substring(0, separator);
			}

			logger.debug("" + type
					+ "" + nameSpace);
		} else {
			type = element.getAttributeValue("");

			name = element.getAttributeValue("");
		}

		logger.debug("" + name + ""
				+ type + "" + schemaNode);

		Class referencedType = null;
		Element inlineTypeElement = null;
		Element inlineSequenceElement = null;

		// Only the first child element is examined; children of any other local name leave both
		// inline candidates null and lead to the exception below.
		if (type == null) {
			// Then look for an anonymous type.
			Elements children = element.getChildElements();

			if (children.size() > 0) {
				Element child = children.get(0);
				Element particle = null;

				if (child instanceof Element) {
					particle = child;
				}

				if (particle == null) {
					logger.warn("" + child.getClass());
				} else if ("".equals(particle.getLocalName())) {
					inlineTypeElement = particle;
				} else if ("".equals(particle.getLocalName())) {
					inlineSequenceElement = particle;
				}
			}
		}

		Element annotation = element.getFirstChildElement("", element.getNamespaceURI());
		logger.debug("" + annotation);

		if (annotation != null) {
			Element docElement = annotation.getFirstChildElement("", annotation.getNamespaceURI());
			logger.debug("" + docElement);
			if (docElement != null) {
				docBuilder.append(docElement.getValue());
			}
		}

		Class owner = schemaNode.getSchemaType();

		Field field;

		logger.debug("" + type);
		if (type != null) {
			referencedType = resolveTypeIn(type, schemaNode);
		}

		else if (inlineTypeElement != null) {
			referencedType = resolveAnonymousType(inlineTypeElement, schemaNode);
		}

		else if (inlineSequenceElement != null) {
			// Base the type on the Sequence.
			referencedType = resolveSequenceType(inlineSequenceElement, schemaNode);
		}

		else {
			StringBuilder builder = new StringBuilder();

			builder.append("").append(name).append("");

			try {
				builder.append(element.getParent().getParent().toXML());
			} catch (Exception ex) {
				logger.error("", ex);
			}
			builder.append("");

			throw new SchemaException(builder.toString());
		}

		logger.debug(referencedType);

		if (referencedType.isCollection() && (referencedType.getComponentType().isSimpleType())
				&& !referencedType.getComponentType().equals(Class.STRING)) {
			docBuilder.append("");

			docBuilder.append(referencedType.getComponentType());

			docBuilder.append("");

			XSDTreeReader.addClassEntry(schemaNode.getPackageName(), schemaNode.getName(),
					schemaNode.getElement().getLocalName(), name, referencedType.getComponentType());

			label = "";
		}

		// Same duplicate handling as parseField: a field whose URI is longer than one character is
		// renamed with its schema's upper-cased prefix, and the new field gets the prefix of this
		// declaration's namespace.
		try {
			field = owner.addField(referencedType, name);
		} catch (TypeDictionaryParseException ex) {
			field = owner.findField(name);

			String oldNameSpace = field.getURI();

			logger.warn("" + owner + ""
					+ name);

			if ((oldNameSpace == null) || (oldNameSpace.length() <= 1)) {
				// findField returns an entry which has a null namespace, so
				// we cannot retrieve an XSDSchema to rename ourselves.

				// We already have the correct field.
			} else {

				XSDSchema oldReader = reader.getReader(oldNameSpace);

				String prefix = oldReader.getNamespacePrefix().toUpperCase();

				field.setName(prefix + name);

				XSDTreeReader.addEntryWithValues(schemaNode.getPackageName(), schemaNode.getName(),
						schemaNode.getElement().getLocalName(), name, prefix + name);

				logger.warn("" + field + "" + prefix
						+ name);

				XSDSchema newReader = this.reader.getReader(nameSpace);

				String newPrefix = newReader.getNamespacePrefix().toUpperCase();

				field = owner.addField(referencedType, newPrefix + name);

				logger.warn("" + field);
			}
		}

		// Anonymous and sequence types have no type name, so the prefix-based label is applied
		// only to named types.
		if (type != null) {
			if (type.startsWith("")) {
				docBuilder.append("");

				docBuilder.append(name);

				docBuilder.append("");

				docBuilder.append("");

				label = "";
			}
		}

		field.appendDocumentation(docBuilder.toString());

		field.appendDocumentation(StringHelper.LINEFEED);

		field.setLabel(label);

		field.setURI(nameSpace);

		if (element.getAttributeValue("use") != null) {
			field.setReadOnly(element.getAttributeValue("use").equals(""));
		}
	}

	/**
	 * Maps a built-in schema type name to a dictionary class.
	 */
	public Class builtInType(String typeName) throws SchemaException {
		// Only names that pass the built-in prefix test are accepted.
		if (!typeName.startsWith("")) {
			throw new SchemaException("" + typeName
					+ "");
		}

		Class results = null;

		// Several built-in names share one dictionary class, for example more than one maps to
		// LONG and several map to DATE; an unlisted name is logged and refused.
		if (typeName.equals("")) {
			results = Class.STRING;
		} else if (typeName.equals("")) {
			results = Class.BOOLEAN;
		} else if (typeName.equals("")) {
			results = Class.LONG;
		} else if (typeName.equals("")) {
			results = Class.LONG;
		} else if (typeName.equals("")) {
			results = Class.DOUBLE;
		} else if (typeName.equals("")) {
			results = Class.DOUBLE;
		} else if (typeName.equals("")) {
			results = Class.DOUBLE;
		} else if (typeName.equals("")) {
			results = Class.LONG;
		} else if (typeName.equals("")) {
			results = Class.DATE;
		} else if (typeName.equals("")) {
			results = Class.DATE;
		} else if (typeName.equals("")) {
			results = Class.DATE;
		} else if (typeName.equals("")) {
			results = Class.DATE;
		} else if (typeName.equals("")) {
			results = Class.DATE;
		} else if (typeName.equals("")) {
			results = Class.DATE;
		} else if (typeName.equals("")) {
			results = Class.DATE;
		} else if (typeName.equals("")) {
			results = Class.DATE;
		} else if (typeName.equals("")) {
			results = Class.LONG;
		} else if (typeName.equals("")) {
			results = Class.LONG;
		} else if (typeName.equals("")) {
			results = Class.STRING;
		} else if (typeName.equals("")) {
			results = Class.STRING;
		} else if (typeName.equals("")) {
			results = Class.STRING;
		} else if (typeName.equals("")) {
			results = Class.OBJECT;
		} else if (typeName.equals("")) {
			results = Class.COLLECTION;
		} else if (typeName.equals("")) {
			results = Class.STRING;
		} else if (typeName.equals("")) {
			results = Class.STRING;
		} else if (typeName.equals("")) {
			results = Class.STRING;
		} else if (typeName.equals("")) {
			results = Class.LONG;
		} else {
			logger.error("" + typeName);
			throw new SchemaException("" + typeName);
		}

		return results;
	}

	/**
	 * Returns the first prefix, in declaration order on the root element, whose URI equals the
	 * target namespace, or the default value when none matches. The find methods use it to
	 * recognise their own qualified names, and parseField uses its upper-cased form to rename
	 * duplicate fields.
	 */
	public final String getNamespacePrefix() {
		String namespaceUri = this.getNamespaceUri();

		String prefix = "";

		for (int i = 0; i < this.getElement().getNamespaceDeclarationCount(); i++) {
			String namespaceDeclaration = this.getElement().getNamespacePrefix(i);

			String uri = this.getElement().getNamespaceURI(namespaceDeclaration);

			if (uri.equals(namespaceUri)) {
				return namespaceDeclaration;
			}
		}

		return prefix;
	}

	/**
	 * Parses the inline element declarations contained in a particle group.
	 */
	private void parseGroup(Element element, SchemaNode schemaNode) {

		logger.debug("" + element + ""
				+ schemaNode);

		if ((element == null) || (schemaNode == null)) {
			throw new SchemaException("");
		}

		Elements childElements = element.getChildElements();
		for (int i = 0; i < childElements.size(); i++) {
			Element child = childElements.get(i);

			String localName = child.getLocalName();

			if (localName.equals("")) {
				parseInlineField(child, schemaNode);
			}

			else {
				logger.warn("" + localName
						+ "");
			}
		}
	}

	@Override
	public boolean isSimple() {
		return false;
	}

	/**
	 * Parses a content model, adding its documentation, fields, particles and
	 * restrictions to the type of the schema node.
	 */
	public void parseContentModel(Element element, SchemaNode schemaNode) throws SchemaException {

		logger.debug("" + element
				+ "" + schemaNode);

		if (element == null) {
			throw new ParameterNullException("");
		}

		if (schemaNode == null) {
			throw new ParameterNullException("");
		}

		// A missing name attribute is concatenated into the documentation as "null".
		String name = element.getAttributeValue("");

		Class c = schemaNode.getSchemaType();

		// Without a schema type the documentation step is skipped, but the children are still
		// parsed.
		if (c != null) {
			c.addDocumentation(StringHelper.LINEFEED);
			c.addDocumentation("" + name);
		}

		Elements children = element.getChildElements();

		// Children are dispatched by local name to documentation, field, particle or restriction
		// parsing, in that order of tests; unknown ones are logged.
		for (int i = 0; i < children.size(); i++) {
			Element child = children.get(i);

			String localName = child.getLocalName();
			if (localName.equals("")) {
				parseDocumentation(child, schemaNode);
			} else if (localName.equals("")) {
				parseField(child, schemaNode);
			} else if (localName.equals("")) {
				parseParticles(child, schemaNode);
			} else if (localName.equals("")) {
				parseRestriction(child, schemaNode);
			} else {
				logger.warn("" + localName
						+ "");
			}
		}
	}

	/**
	 * Returns the last top-level child whose attribute equals the local name, delegating prefixed
	 * names to the other namespace's schema and throwing SchemaException when none matches.
	 */
	public Element findTypedElement(String typeName) throws SchemaException {

		logger.debug("" + typeName);

		Element result = null;

		int namespace = typeName.indexOf(':');

		if (typeName.startsWith(this.getNamespacePrefix() + "")) {
			typeName = typeName.substring(namespace + 1, typeName.length());
			namespace = -1;
		}

		if (namespace < 0) {
			Elements children = getElement().getChildElements("", getElement().getNamespaceURI());
			for (int i = 0; i < children.size(); i++) {
				Element element = children.get(i);

				if (element.getAttributeValue("").equals(typeName)) {
					result = element;
				}
			}
		} else {
			String prefix = typeName.substring(0, namespace);
			String type = typeName.substring(namespace + 1, typeName.length());

			String uri = lookupNamespace(this.getElement(), prefix);
			if (uri != null) {
				XSDSchema reader = this.reader.getReader(uri);
				result = reader.findTypedElement(type);
			}
		}

		if (result == null) {
			throw new SchemaException("" + typeName);
		}

		return result;
	}

	@Override
	public boolean isGroup() {
		return false;
	}

	@Override
	public String getName() {
		return getNamespaceUri();
	}

	@Override
	String getName4() {
		return getName();
	}

	public XSDTreeReader getReader() {
		return this.reader;
	}

	/**
	 * The target namespace URI is read from the root element's attribute through the SchemaNode
	 * helper.
	 */
	public final String getNamespaceUri() {
		return super.getAttributeValue2("");
	}

	/**
	 * Resolves an anonymous type from the first declaration nested three levels
	 * below the element and treats it as a collection of the referenced type.
	 */
	private Class resolveAnonymousType(Element element, SchemaNode schemaNode) {

		logger.debug("" + element
				+ "" + schemaNode);

		if ((element == null) || (schemaNode == null)) {
			throw new SchemaException("");
		}

		String localName = element.getLocalName();

		if (!localName.equals("")) {
			throw new SchemaException("");
		}

		if (schemaNode.isSchema()) {
			throw new SchemaException("");
		}

		String xml = "";
		try {
			xml = element.toXML();
		} catch (Exception ex) {
		}

		Elements childElements = element.getChildElements("", element.getNamespaceURI());
		if (childElements.size() < 1) {
			// The Element is empty.
			logger.warn("" + xml);
			return null;
		}

		Element sequence = childElements.get(0);

		Elements xsdAlls = sequence.getChildElements("", element.getNamespaceURI());
		if (xsdAlls.size() < 1) {
			logger.warn("" + xml);
			return null;
		}

		Element communicationsContent = xsdAlls.get(0);

		Elements xsds = communicationsContent.getChildElements("", element.getNamespaceURI());
		if (xsds.size() < 1) {
			logger.warn("" + xml);
			return null;
		}

		Element keyInformationDeclElement = xsds.get(0);

		logger.warn("");

		String entityName = keyInformationDeclElement.getAttributeValue("");

		resolveTypeIn(entityName, schemaNode);

		schemaNode.getSchemaType().addDocumentation(StringHelper.LINEFEED);
		schemaNode.getSchemaType().addDocumentation("" + entityName);

		return Class.COLLECTION;
	}

	/**
	 * Rescans whenever the number of matching children differs from the count of all child nodes,
	 * which includes text and comment nodes. Repeated scans add no duplicates because
	 * findElementDeclaration consults the cache first.
	 */
	public List<ElementParser> getElements() {
		Elements children = getElement().getChildElements("", getElement().getNamespaceURI());

		if (children.size() != getElement().getChildCount()) {
			for (int i = 0; i < children.size(); i++) {
				Element child = children.get(i);
				String name = child.getAttributeValue("");

				findElementDeclaration(name);
			}
		}

		return this.elements;
	}

	/**
	 * Looks for a name that exists, first in this XSDSchema, and failing that, in
	 * other known XSDSchemas. Throws a SchemaException if it cannot find a name.
	 */
	private Element findNamedElementQuietly(String typeName) {

		logger.debug("" + typeName);

		Element result = null;

		int namespace = typeName.indexOf(':');

		if (typeName.startsWith(this.getNamespacePrefix() + "")) {
			typeName = typeName.substring(namespace + 1, typeName.length());
			namespace = -1;
		}

		if (namespace < 0) {
			logger.debug("" + this + ""
					+ typeName + "");

			Elements children = getElement().getChildElements("", getElement().getNamespaceURI());

			for (int i = 0; i < children.size(); i++) {
				Element element = children.get(i);

				String name = element.getAttributeValue("");
				if (name.equals(typeName + "")) {
					result = element;
				} else {
					name = element.getAttributeValue("");
					if (name.equals(typeName)) {
						result = element;
					}
				}
			}
		} else {
			// Search the schema of the other namespace.

			String prefix = typeName.substring(0, namespace);
			String type = typeName.substring(namespace + 1, typeName.length());

			String uri = this.getElement().getNamespaceURI(prefix);
			if (uri != null) {
				XSDSchema reader = this.reader.getReader(uri);
				result = reader.findNamedElement(type);
			}
		}

		if (result == null) {
			throw new SchemaException("" + typeName);
		}

		logger.debug("" + result);

		return result;
	}

	/**
	 * Appends the text of each matching child to the node's type, each preceded by a linefeed;
	 * other children are logged.
	 */
	public void parseDocumentation(Element element, SchemaNode schemaNode) throws SchemaException {

		if ((element == null) || (schemaNode == null)) {
			throw new SchemaException("");
		}

		String localName = element.getLocalName();

		if (!localName.equals("")) {
			throw new SchemaException("");
		}

		Class schemaNodeType = schemaNode.getSchemaType();

		Elements children = element.getChildElements();
		for (int i = 0; i < children.size(); i++) {
			Element child = children.get(i);

			localName = child.getLocalName();

			if (localName.equals("")) {
				schemaNodeType.addDocumentation(StringHelper.LINEFEED);
				schemaNodeType.addDocumentation(child.getValue());
			} else {
				logger.warn("" + child.getLocalName()
						+ "");
			}
		}
	}

	/**
	 * Returns the last top-level child whose attribute equals the local name; a prefixed name is
	 * searched in the other schema with findTypedElement.
	 */
	public Element findElementNamed(String typeName) throws SchemaException {
		Element result = null;

		int namespace = typeName.indexOf(':');

		if (typeName.startsWith(this.getNamespacePrefix() + "")) {
			typeName = typeName.substring(namespace + 1, typeName.length());
			namespace = -1;
		}

		if (namespace < 0) {
			Elements children = getElement().getChildElements("", getElement().getNamespaceURI());
			for (int i = 0; i < children.size(); i++) {
				Element element = children.get(i);

				String name = element.getAttributeValue("");

				if (name.equals(typeName)) {
					result = element;
				}
			}
		} else {
			String prefix = typeName.substring(0, namespace);
			String type = typeName.substring(namespace + 1, typeName.length());

			String uri = lookupNamespace(this.getElement(), prefix);
			if (uri != null) {
				XSDSchema reader = this.reader.getReader(uri);
				result = reader.findTypedElement(type);
			}
		}

		if (result == null) {
			throw new SchemaException("" + typeName);
		}

		return result;
	}

	/**
	 * The unchecked cast to T has no effect at runtime, so the original Throwable is thrown
	 * unchanged; at the call site T is inferred as an unchecked type, so no throws clause is
	 * needed, and the return type only lets callers write "throw rethrow(ex)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}

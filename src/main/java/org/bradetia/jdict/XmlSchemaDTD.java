/*
 * Holds string constants for XML Schema element names, attribute names and DTD attribute types,
 * plus converters between schema type names and Java-style class names. mapXsdName2ClassName turns
 * a prefixed, underscore-separated name into a dotted, camel-cased one and replaces collection.,
 * list., set., array. and map. prefixes with trailing markers, while mapClassName2XsdName maps
 * such class names back. getInterfaceName maps schema tags to interface names, and the nested
 * Mapper carries a schema and a case flag into the static converters. The private constructor
 * keeps the outer class from being instantiated elsewhere.
 */
package org.bradetia.jdict;

import org.bradetia.util.StringHelper;

/**
 * Definition of elements, attributes, types and values for the XML Schema
 * definition.
 * 
 * Includes a converter class (mapper) which can convert an XSD name into
 * something that looks like a Java class name and vice versa.
 */
public class XmlSchemaDTD {
	public final static String xsd1999Namespace = "http://www.w3.org/1999/XMLSchema";

	public static final String xsd2001Namespace = "http://www.w3.org/2001/XMLSchema";

	public static final String xsdNsPrefix = "xsd";

	/**
	 * XE_ constants name schema elements, XA_ constants their attributes and XT_ constants DTD
	 * attribute types; getInterfaceName and the analyzer compare against these exact strings.
	 */
	public final static String XE_SCHEMA = "schema";

	public final static String XE_COMPLEXTYPE = "complexType";

	public final static String XE_SIMPLETYPE = "simpleType";

	public final static String XE_ELEMENT = "element";

	public final static String XE_COMPLEX_CONTENT = "complexContent";

	public final static String XE_ATTRIBUTE = "attribute";

	public final static String XE_GROUP = "group";

	public final static String XE_ATTRIBUTEGROUP = "attributeGroup";

	public static final String XE_ALL = "all";

	public static final String XE_SEQUENCE = "sequence";

	public static final String XE_CHOICE = "choice";

	public static final String XE_EXTENSION = "extension";

	public static final String XE_RESTRICTION = "restriction";

	public static final String XE_ANY = "any";

	public static final String XE_UNIQUE = "unique";

	public static final String XE_KEY = "key";

	public static final String XE_KEYREF = "keyref";

	public static final String XE_SELECTOR = "selector";

	public static final String XE_FIELD = "field";

	public static final String XE_ANNOTATION = "annotation";

	public static final String XE_DOCUMENTATION = "documentation";

	public static final String XE_NOTATION = "notation";

	public static final String XE_IMPORT = "import";

	public static final String XE_INCLUDE = "include";

	public static final String XE_ENUMERATION = "enumeration";

	public static final String XA_ABSTRACT = "abstract";

	public static final String XA_BASE = "base";

	public static final String XA_DEFAULT = "default";

	public static final String XA_DERIVEDBY = "derivedBy";

	public static final String XA_FINAL = "final";

	public static final String XA_FIXED = "fixed";

	public static final String XA_FORM = "form";

	public final static String XA_ID = "id";

	public static final String XA_MAXOCCURS = "maxOccurs";

	public static final String XA_MINOCCURS = "minOccurs";

	public static final String XA_MIXED = "mixed";

	public final static String XA_NAME = "name";

	public static final String XA_NAMESPACE = "namespace";

	public static final String XA_NILLABLE = "nillable";

	public static final String XA_REF = "ref";

	public static final String XA_SCOPE = "scope";

	public static final String XA_TARGETNAMESPACE = "targetNamespace";

	public static final String XA_TERM = "term";

	public static final String XA_TYPE = "type";

	public static final String XA_TYPEDEFINITION = "typedefinition";

	public static final String XA_USE = "use";

	public static final String XA_VALUE = "value";

	public static final String XA_VERSION = "version";

	public static final String XA_XMLNS = "xmlns";

	public final static String XT_CDATA = "CDATA";

	public final static String XT_ID = "ID";

	public final static String XT_IDREF = "IDREF";

	public final static String XT_IDREFS = "IDREFS";

	public final static String XT_ENTITY = "ENTITY";

	public final static String XT_ENTITIES = "ENTITIES";

	public final static String XT_NMTOKEN = "NMTOKEN";

	public final static String XT_NMTOKENS = "NMTOKENS";

	public final static String XT_ENMTOKENS = "";

	public final static String XT_ENOTATION = "NOTATION";

	private XmlSchemaDTD() {
	}

	/**
	 * convenience overload without a schema and without keeping the character
	 * case
	 */
	public static String mapXsdName2ClassName(String xsdName,
			String xsdNsPrefix, String packagePrefix)
			throws XmlSchemaDTDException {
		// Passes keepCharCase false and no schema, so a non-XSD prefix stays as the package name.
		return mapXsdName2ClassName(xsdName, xsdNsPrefix, packagePrefix,
				false, null);
	}

	/**
	 * map an XSD name to a "dot separated Java class name" and an optional
	 * collection indicator
	 * 
	 * @throws XmlSchemaDTDException
	 *             if the XSD name is null or empty
	 */
	public static String mapXsdName2ClassName(String xsdName,
			String xsdNsPrefix, String packagePrefix, boolean keepCharCase,
			Schema schema) throws XmlSchemaDTDException {
		if (StringHelper.isNullOrEmpty(xsdName)) {
			throw new XmlSchemaDTDException("xsd name is null or empty");
		}

		StringBuilder sbuf = new StringBuilder();
		String pkgName = null;
		StringBuilder suffix = new StringBuilder();
		// pkgSep marks the length of the package part in cvtName below: underscores before it are
		// kept, later ones start a capital. A prefix equal to xsdNsPrefix is dropped together with
		// pkgSep so built-in names compare without it; a non-null schema then supplies its id as
		// package for every prefixed name, even one whose XSD prefix was dropped.
		int pkgSep = xsdName.indexOf(':');
		String className;

		if (pkgSep > -1) {
			pkgName = xsdName.substring(0, pkgSep);
			className = xsdName.substring(pkgSep + 1);

			if (pkgName.equals(xsdNsPrefix)) {
				pkgName = null;
				xsdName = className;
				pkgSep = -1;
			}

			if (schema != null) {
				pkgName = schema.getId();
				pkgSep = pkgName.length();
			}
		} else {
			className = xsdName;
		}

		// Built-in names return fixed Java names without packagePrefix, e.g. "xsd:int" with
		// xsdNsPrefix "xsd" gives "Integer"; under any other prefix the full name is compared and
		// does not match.
		if (xsdName.equals("int")) {
			return "Integer";
		} else if (xsdName.equals("binary")) {
			return "Bytes";
		} else if (xsdName.equals("decimal")) {
			return "BigDecimal";
		} else if (xsdName.equals("recurringInstant")) {
			return "Date";
		} else if (xsdName.equals("date_time")) {
			return "Date";
		} else if (xsdName.equals("NMTOKEN")) {
			return "Enum";
		} else if (xsdName.endsWith("_MEASURE")) {
			// Without a prefix the lower-cased stem goes through StringHelper.toFirstCharUpperCase
			// with "Measure" appended; with one it becomes "<stem>_measure" so the loop below
			// camel-cases it under its package.
			String measureType = className.split("_MEASURE")[0].toLowerCase();

			if (xsdName.indexOf(':') < 0) {
				return StringHelper.toFirstCharUpperCase(measureType) + "Measure";
			}

			// A name with a non-XSD prefix is converted below so that its package is applied.
			className = measureType + "_measure";
		}

		// Wrappers are peeled from the front, each inserting its marker at the start of suffix, so
		// the outermost wrapper ends up last: "collection.array.item" leaves "item" with suffix
		// "[]{}"; "list." and "collection." share "{}".
		while (className.startsWith("collection.")
				|| className.startsWith("list.") || className.startsWith("set.")
				|| className.startsWith("array.")
				|| className.startsWith("map.")) {
			if (className.startsWith("collection.")) {
				className = className.substring("collection.".length());
				suffix.insert(0, "{}");
			} else if (className.startsWith("list.")) {
				className = className.substring("list.".length());
				suffix.insert(0, "{}");
			} else if (className.startsWith("set.")) {
				className = className.substring("set.".length());
				suffix.insert(0, "<>");
			} else if (className.startsWith("array.")) {
				className = className.substring("array.".length());
				suffix.insert(0, "[]");
			} else if (className.startsWith("map.")) {
				className = className.substring("map.".length());
				suffix.insert(0, "||");
			}
		}

		String cvtName = (pkgName == null ? "" : pkgName + ':') + className;
		// Without a package the first character is capitalized; with one, capitals start after the
		// ':' that becomes '.'. E.g. "po:purchase_order" with xsdNsPrefix "xsd" and packagePrefix
		// "gen." gives "po.PurchaseOrder", then "gen.po.PurchaseOrder"; "purchase_order" alone
		// gives "PurchaseOrder".
		boolean uscSeen = (pkgSep > -1 ? false : true);

		for (int i = 0; i < cvtName.length(); i++) {
			char c = cvtName.charAt(i);

			if (c == ':') {
				uscSeen = true;
				sbuf.append('.'); // package separator
			} else if (c == '_') {
				if (i < pkgSep) {
					sbuf.append('_');
				} else {
					uscSeen = true; // not in package name
				}
			} else if (uscSeen) {
				sbuf.append(Character.toUpperCase(cvtName.charAt(i)));
				uscSeen = false;
			} else if (c == '#') {
				sbuf.append('_');
				uscSeen = true;
			} else {
				if (keepCharCase) {
					sbuf.append(c);
				} else {
					sbuf.append(Character.toLowerCase(c));
				}
			}
		}

		// check whether prefix was applied to the resulting class name
		sbuf.append(suffix);

		// packagePrefix is added only to names that had a package part and do not already start
		// with it.
		if (packagePrefix != null && !sbuf.toString().startsWith(packagePrefix)
				&& pkgSep > -1) {
			sbuf.insert(0, packagePrefix);
		}

		return sbuf.toString();
	}

	public static String mapClassName2XsdName(String className) {
		return mapClassName2XsdName(className, false);
	}

	/**
	 * convert from a dot-separated class name with optional package prefix and
	 * array indicators into a "XML Schema style" name
	 * 
	 * @return result string
	 */
	public static String mapClassName2XsdName(String className,
			boolean keepCharCase) {
		if (keepCharCase) {
			return className;
		}

		// Each '.' becomes ':' and each '_' becomes '#', and an upper-case letter gets '_' before
		// it unless it starts the name or follows '.' or '_'; all letters are lower-cased.
		// hashWritten tracks that position, e.g. "po.PurchaseOrder" becomes "po:purchase_order".
		StringBuilder sbuf = new StringBuilder();
		int len = className.length();
		boolean hashWritten = true;

		sbuf.setLength(0);

		for (int i = 0; i < len; i++) {
			if (className.charAt(i) == '.') {
				sbuf.append(':');
				hashWritten = true;
				continue;
			} else if (Character.isUpperCase(className.charAt(i))
					&& !hashWritten) {
				sbuf.append('_');
			}

			hashWritten = false;

			if (className.charAt(i) == '_') {
				sbuf.append('#');
				hashWritten = true;
			} else {
				sbuf.append(Character.toLowerCase(className.charAt(i)));
			}
		}

		String xsdName = sbuf.toString();
		int scopeSep = xsdName.lastIndexOf(':');
		String scopeStr = "";

		sbuf.setLength(0);

		// Markers are read only after the last ':' and peeled from the end, so the last marker
		// becomes the first prefix: "po.Item[]{}" becomes "po:collection.array.item". "{}" always
		// maps back to "collection.", so a name built from "list." returns as "collection.".
		if (scopeSep > -1) {
			scopeSep++;
			scopeStr = xsdName.substring(0, scopeSep);
			xsdName = xsdName.substring(scopeSep);
		}

		while (xsdName.endsWith("[]") || xsdName.endsWith("{}")
				|| xsdName.endsWith("<>") || xsdName.endsWith("||")) {
			if (xsdName.endsWith("[]")) {
				sbuf.append("array.");
			} else if (xsdName.endsWith("{}")) {
				sbuf.append("collection.");
			} else if (xsdName.endsWith("<>")) {
				sbuf.append("set.");
			} else if (xsdName.endsWith("||")) {
				sbuf.append("map.");
			}

			xsdName = xsdName.substring(0, xsdName.length() - 2);
		}

		return scopeStr + sbuf.toString() + xsdName;
	}

	public static String getInterfaceName(String tag) {
		if (tag.equals(XE_COMPLEXTYPE)) {
			return "ComplexType";
		} else if (tag.equals(XE_SIMPLETYPE)) {
			return "SimpleType";
		} else if (tag.equals(XE_COMPLEX_CONTENT)) {
			return "ComplexContent";
		} else if (tag.equals(XE_ELEMENT)) {
			return "SchemaElement";
		} else if (tag.equals(XE_ATTRIBUTE)) {
			return "Attribute";
		} else if (tag.equals(XE_GROUP)) {
			return "Group";
		} else if (tag.equals(XE_SCHEMA)) {
			return "Schema";
		} else if (tag.equals(XE_ATTRIBUTEGROUP)) {
			return "AttributeGroup";
		} else if (tag.equals(XE_ALL)) {
			return "All";
		} else if (tag.equals(XE_SEQUENCE)) {
			return "Sequence";
		} else if (tag.equals(XE_CHOICE)) {
			return "Choice";
		} else if (tag.equals(XE_EXTENSION)) {
			return "Extension";
		} else if (tag.equals(XE_RESTRICTION)) {
			return "Restriction";
		} else if (tag.equals(XE_ANY)) {
			return "Any";
		} else if (tag.equals(XE_UNIQUE)) {
			return "Unique";
		} else if (tag.equals(XE_KEY)) {
			return "Key";
		} else if (tag.equals(XE_KEYREF)) {
			return "Keyref";
		} else if (tag.equals(XE_SELECTOR)) {
			return "Selector";
		} else if (tag.equals(XE_FIELD)) {
			return "Field";
		} else if (tag.equals(XE_ANNOTATION)) {
			return "Annotation";
		} else if (tag.equals(XE_DOCUMENTATION)) {
			return "Documentation";
		} else if (tag.equals(XE_NOTATION)) {
			return "Notation";
		} else if (tag.equals(XE_IMPORT)) {
			return "Import";
		} else if (tag.equals(XE_INCLUDE)) {
			return "Include";
		} else if (tag.equals(XE_ENUMERATION)) {
			return "Enumeration";
		} else {
			// XmlSchemaDTDException is unchecked, so unknown tags fail at run time without a
			// throws clause.
			throw new XmlSchemaDTDException("no interface supported for tag "
					+ tag);
		}
	}

	/**
	 * Binds a schema and a case flag once so callers need not pass them on every conversion; with
	 * a non-null schema every prefixed name takes the schema's id as package. keepCase defaults to
	 * false and may be changed between calls.
	 */
	public static class Mapper {
		boolean keepCase = false;

		Schema schema = null;

		/**
		 * Creates a new Mapper object.
		 */
		public Mapper(Schema schema) {
			this.schema = schema;
		}

		public Mapper(Schema schema, boolean keepCase) {
			this.schema = schema;
			this.keepCase = keepCase;
		}

		public boolean isKeepCase() {
			return keepCase;
		}

		public void setKeepCase(boolean keepCase) {
			this.keepCase = keepCase;
		}

		public String mapXsdName2ClassName(String xsdName, String xsdNsPrefix,
				String packagePrefix) throws XmlSchemaDTDException {
			return XmlSchemaDTD.mapXsdName2ClassName(xsdName, xsdNsPrefix,
					packagePrefix, isKeepCase(), schema);
		}

		public String mapClassName2XsdName(String className) {
			return XmlSchemaDTD.mapClassName2XsdName(className, isKeepCase());
		}
	}
}

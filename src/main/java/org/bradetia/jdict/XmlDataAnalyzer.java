/*
 * Infers an XML Schema document from one sample XML file. analyze() parses the file with XOM and
 * creates a schema element named after the root element. It then walks the tree through
 * analyzeElement, which keeps one complexType per distinct element local name and records
 * attributes and children as nested element declarations through analyzeElementReference.
 * Attribute values are typed by regular expressions, and repeated children turn into collection
 * types. elementMap, schemaId and xsdSchema are shared by the whole walk, so analyze() must run
 * before writeXsd(), and main runs both from the command line.
 */
package org.bradetia.jdict;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nu.xom.Attribute;
import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;
import nu.xom.ParsingException;
import nu.xom.Serializer;

import org.bradetia.util.TimeStamp;
import org.bradetia.util.getopt.Getopt;
import org.bradetia.util.getopt.LongOpt;
import org.bradetia.util.logging.LoggingSystem;

/**
 * An XmlDataAnalyzer takes an XML file as input and derives an XSD Schema from
 * it.
 */
public class XmlDataAnalyzer {
	protected static org.apache.log4j.Logger log = org.apache.log4j.Logger
			.getLogger(XmlDataAnalyzer.class);

	public static final String XSD_NAMESPACE_SHORTNAME = "xsd";
	public static final String XSD_NAMESPACE_PREFIX = "";
	public final static String XSD_NAMESPACE_URI = "http://www.w3.org/1999/XMLSchema";

	protected File xmlFile;

	protected Document xsdDoc;

	protected Element xsdSchema;

	/**
	 * Keys are element local names or "collection.<name>", and values are complexType elements
	 * already appended to xsdSchema; because the map spans the whole walk, same-named elements
	 * anywhere in the input merge into one declaration.
	 */
	protected Map elementMap;

	protected String schemaUri;

	/**
	 * Both are set by analyze() from the root's local name; schemaId prefixes every generated type
	 * name, e.g. a root <catalog> yields types like "catalog:item".
	 */
	protected String schemaId;

	public XmlDataAnalyzer(File xmlFile) {
		this.xmlFile = xmlFile;

		elementMap = new HashMap();

		log.debug("setting up for input file " + xmlFile);
	}

	/**
	 * Parse and I/O failures are rethrown as unchecked IllegalArgumentException carrying the
	 * cause's text. xsdSchema and schemaId must exist before analyzeElement runs, since every
	 * declaration is named with schemaId and appended to xsdSchema.
	 */
	public void analyze() {
		Builder builder = new Builder();
		Element root = null;

		try {
			log.debug("analyze: parsing input file");
			Document doc = builder.build(xmlFile);

			root = doc.getRootElement();
		} catch (ParsingException pex) {
			throw new IllegalArgumentException("input file is not valid XML: "
					+ pex);
		} catch (IOException ioex) {
			throw new IllegalArgumentException("input file could not be processed: "
					+ ioex);
		}

		String schemaName = root.getLocalName();

		schemaId = schemaName;
		schemaUri = "http://www.vendor.example/xsd/" + schemaId;

		xsdSchema = new Element(XmlSchemaDTD.XE_SCHEMA,
				XSD_NAMESPACE_URI);
		xsdSchema.addNamespaceDeclaration(schemaId, schemaUri);
		xsdSchema.addAttribute(new Attribute(XmlSchemaDTD.XA_ID, schemaName));
		xsdSchema.addAttribute(new Attribute(XmlSchemaDTD.XA_VERSION, TimeStamp
				.currentTimeVersionString()));
		xsdDoc = new Document(xsdSchema);

		log.debug("create new schema " + schemaName);

		analyzeElement(root, "/" + root.getLocalName());
	}

	/**
	 * Returns the complexType for this element's local name, creating it on first sight, after
	 * folding in this instance's attributes and children; path only feeds log messages. Children
	 * are grouped by name before any is analyzed so repetition can be seen: a name seen once
	 * becomes a plain reference, a name seen more than once a collection.
	 */
	protected Element analyzeElement(Element element, String path) {
		log.debug("analyzing element " + path);

		Element decl = (Element) elementMap.get(element.getLocalName());

		if (decl == null) {
			decl = new Element(XmlSchemaDTD.XE_COMPLEXTYPE, XSD_NAMESPACE_URI);
			decl.addAttribute(new Attribute(XmlSchemaDTD.XA_NAME, schemaId + ":"
					+ element.getLocalName()));

			elementMap.put(element.getLocalName(), decl);
			xsdSchema.appendChild(decl);

			log.debug("declaration for " + element.getLocalName()
					+ " does not exist, creating it");
		}

		// Each attribute becomes a nested element declaration whose type is guessed from this one
		// value; later instances may widen it in analyzeElementReference.
		for (int i = 0; i < element.getAttributeCount(); i++) {
			Attribute attr = element.getAttribute(i);

			analyzeElementReference(decl, attr
					.getLocalName(), deriveXSDSimpleTypeFromValue(attr
					.getValue()));
		}

		Elements childElements = element.getChildElements();

		// index child elements by their name, each entity can have one or more
		// children with the same name i.e. indicates occurrence multiplicity
		Map refMap = new HashMap();

		for (int i = 0; i < childElements.size(); i++) {
			Element child = childElements.get(i);
			String refName = child.getLocalName();
			List refs = (List) refMap.get(refName);

			if (refs == null) {
				refs = new ArrayList();
				refMap.put(refName, refs);
			}

			refs.add(child);
		}

		// for every child
		Iterator iter = refMap.values().iterator();

		// refMap is a HashMap, so child names are visited in no fixed order and declarations may
		// be appended in a different order than in the input.
		while (iter.hasNext()) {
			List refs = (List) iter.next();
			boolean isCollection = refs.size() > 1;

			if (refs.size() < 1) {
				continue;
			}

			Element child = (Element) refs.get(0);
			String refName = child.getLocalName();

			// if the child occurs only once
			if (!isCollection) {
				// analyze the child and derive a custom type
				Element customTypeDecl = analyzeElement(child, path + "/"
						+ refName);

				analyzeElementReference(decl, refName, customTypeDecl
						.getAttribute(XmlSchemaDTD.XA_NAME).getValue());
			}
			// else if multiple children
			else {
				Element customTypeDecl = null;

				// Every instance is analyzed so attributes or children present on only some of
				// them still reach the shared declaration; each call returns the same map entry.
				for (int i = 0; i < refs.size(); i++) {
					customTypeDecl = analyzeElement((Element) refs.get(i), path
							+ "/" + refName + "[" + i + "]");
				}

				boolean convert = false;

				// The parent itself can become the collection only when this is its sole child
				// name; otherwise convert stays false and the separate collection type below is
				// used.
				if (refMap.size() < 2) {
					log.debug("refs to " + refName
							+ " are the only attribute in "
							+ decl.getAttribute(XmlSchemaDTD.XA_NAME).getValue());

					// turn this element into an XSD collection
					Attribute base = decl.getAttribute(XmlSchemaDTD.XA_BASE);

					// The parent became a collection earlier: a matching component type returns at
					// once, which skips nothing because refMap holds only this group; a mismatch
					// only warns and falls through to the separate collection type.
					if (base != null && base.getValue().equals("collection")) {
						// check the compatibility
						Element ref = decl.getFirstChildElement(
								XmlSchemaDTD.XE_ELEMENT,
								XSD_NAMESPACE_URI);

						if (ref.getAttribute(XmlSchemaDTD.XA_TYPE).getValue()
								.equals(schemaId + ":" + refName)) {
							return decl;
						}

						log.warn("component type compatibility check of component type "
								+ ref.getAttribute(XmlSchemaDTD.XA_TYPE)
										.getValue()
								+ " failed for "
								+ refName);
					} else {
						convert = true;

						// Conversion needs an empty declaration, or one whose only child is a
						// plain reference to this same type left by an earlier single-child
						// instance, which is removed; attributes or other children block it.
						if (decl.getChildCount() > 0) {
							convert = false;

							if (decl.getChildCount() == 1) {
								Element subElement = decl
										.getFirstChildElement(
												XmlSchemaDTD.XE_ELEMENT,
												XSD_NAMESPACE_URI);

								if (subElement
										.getAttribute(XmlSchemaDTD.XA_TYPE)
										.getValue().equals(
												schemaId + ":" + refName)) {
									decl.removeChild(subElement);
									convert = true;
								}
							}
						}

						if (convert) {
							log
									.debug("converting referring element "
											+ decl
													.getAttribute(
															XmlSchemaDTD.XA_NAME)
													.getValue()
											+ " into a collection ");

							decl.addAttribute(new Attribute(
									XmlSchemaDTD.XA_BASE, "collection"));
							decl.addAttribute(new Attribute(
									XmlSchemaDTD.XA_DERIVEDBY, "restriction"));

							// The component carries a type but no name, with minOccurs 0 and
							// maxOccurs "*", so the parent declaration now stands for a list of
							// refName.
							Element componentDecl = new Element(
									XmlSchemaDTD.XE_ELEMENT,
									XSD_NAMESPACE_URI);

							componentDecl.addAttribute(new Attribute(
									XmlSchemaDTD.XA_TYPE, schemaId + ":"
											+ refName));
							componentDecl.addAttribute(new Attribute(
									XmlSchemaDTD.XA_MINOCCURS, "0"));
							componentDecl.addAttribute(new Attribute(
									XmlSchemaDTD.XA_MAXOCCURS, "*"));

							decl.appendChild(componentDecl);
						}
					}
				}

				if (!convert) {
					log
							.debug("mixed refs (collection and others), inserting a collection type for component "
									+ refName);

					// E.g. <order><item/><item/><note/></order> gives order a reference "items"
					// typed "schemaId:collection.item" beside "note"; the collection type is built
					// once and found again through elementMap.
					String collectionTypename = "collection." + refName;
					Element collectionTypeDecl = (Element) elementMap
							.get(collectionTypename);

					if (collectionTypeDecl == null) {
						collectionTypeDecl = new Element(
								XmlSchemaDTD.XE_COMPLEXTYPE,
								XSD_NAMESPACE_URI);
						collectionTypeDecl.addAttribute(new Attribute(
								XmlSchemaDTD.XA_BASE, "collection"));
						collectionTypeDecl.addAttribute(new Attribute(
								XmlSchemaDTD.XA_NAME, schemaId + ":"
										+ collectionTypename));
						collectionTypeDecl.addAttribute(new Attribute(
								XmlSchemaDTD.XA_DERIVEDBY, "restriction"));

						Element componentDecl = new Element(
								XmlSchemaDTD.XE_ELEMENT,
								XSD_NAMESPACE_URI);

						componentDecl.addAttribute(new Attribute(
								XmlSchemaDTD.XA_TYPE, schemaId + ":" + refName));
						componentDecl.addAttribute(new Attribute(
								XmlSchemaDTD.XA_MINOCCURS, "0"));
						componentDecl.addAttribute(new Attribute(
								XmlSchemaDTD.XA_MAXOCCURS, "*"));

						collectionTypeDecl.appendChild(componentDecl);

						elementMap.put(collectionTypename, collectionTypeDecl);
						xsdSchema.appendChild(collectionTypeDecl);
					}

					analyzeElementReference(decl, refName + "s",
							collectionTypeDecl.getAttribute(
									XmlSchemaDTD.XA_NAME).getValue());
				}
			}
		}

		return decl;
	}

	/**
	 * Finds or adds the element declaration named refName under decl and returns it. refType is a
	 * simple type for attributes or a "schemaId:name" type for children. A declaration already
	 * holding one child and a base attribute accepts only a reference to its own component type,
	 * returning that component; anything else throws UnsupportedOperationException.
	 */
	protected Element analyzeElementReference(Element decl, String refName,
			String refType) {
		log.debug("analyzing element reference " + refName + " in "
				+ decl.getLocalName() + " "
				+ decl.getAttribute(XmlSchemaDTD.XA_NAME).getValue());

		Elements elementAttrs = decl.getChildElements(XmlSchemaDTD.XE_ELEMENT,
				XSD_NAMESPACE_URI);
		Element matchingAttrDecl = null;

		if (decl.getChildCount() == 1) {
			Attribute base = decl.getAttribute(XmlSchemaDTD.XA_BASE);

			if (base != null) {
				// check for existing base collection type
				if (base.getValue().equals("collection")) {
					// check the compatibility
					Element ref = decl.getFirstChildElement(
							XmlSchemaDTD.XE_ELEMENT, XSD_NAMESPACE_URI);

					if (ref.getAttribute(XmlSchemaDTD.XA_TYPE).getValue()
							.equals(schemaId + ":" + refName)) {
						return ref;
					}
				}

				// not yet implemented => error
				log
						.error("not yet supported: a type previously declared as a collection of "
								+ refName
								+ " now needs to be converted into a compound type");

				throw new UnsupportedOperationException(
						"not yet supported: a type previously declared as a collection of "
								+ refName
								+ " now needs to be converted into a compound type");
			}
		}

		for (int iAttr = 0; iAttr < elementAttrs.size(); iAttr++) {
			Element attrDecl = elementAttrs.get(iAttr);
			Attribute name = attrDecl.getAttribute(XmlSchemaDTD.XA_NAME);

			if (name != null && name.getValue().equals(refName)) {
				matchingAttrDecl = attrDecl;

				String type = matchingAttrDecl.getAttribute(XmlSchemaDTD.XA_TYPE)
						.getValue();

				// Widening goes int to double to string, and boolean to string: a wider incoming
				// type replaces the stored one, a narrower one leaves it, e.g. stored "int" then
				// "1.5" gives "double", then "7" keeps "double". "schemaId:name" types match none
				// of these branches and stay unchanged.
				if (!type.equals(schemaId + ":" + refType)) {
					// if `type' is double while refType is not
					if (type.equals("double")) {
						if (refType.equals("string")) {
							// change type to string
							matchingAttrDecl.getAttribute(XmlSchemaDTD.XA_TYPE)
									.setValue(refType);
						}
					} else if (type.equals("int")) {
						if (refType.equals("string")) {
							matchingAttrDecl.getAttribute(XmlSchemaDTD.XA_TYPE)
									.setValue(refType);
						} else if (refType.equals("double")) {
							matchingAttrDecl.getAttribute(XmlSchemaDTD.XA_TYPE)
									.setValue(refType);
						}
					} else if (type.equals("boolean")) {
						if (refType.equals("string")) {
							matchingAttrDecl.getAttribute(XmlSchemaDTD.XA_TYPE)
									.setValue(refType);
						}
					}
				}

				// type still holds the value read before widening, so this warns whenever the two
				// differ, including right after a widen.
				if (!type.equals(refType)) {
					// TODO would adding a simpletype over the inferred type be
					// valuable ?
					log.warn("reference type " + refType
							+ " does not match previously declared type "
							+ type);
				}

				break;
			}
		}

		if (matchingAttrDecl == null) {
			matchingAttrDecl = new Element(XmlSchemaDTD.XE_ELEMENT,
					XSD_NAMESPACE_URI);
			matchingAttrDecl.addAttribute(new Attribute(XmlSchemaDTD.XA_NAME,
					refName));
			matchingAttrDecl.addAttribute(new Attribute(XmlSchemaDTD.XA_TYPE,
					refType));
			decl.appendChild(matchingAttrDecl);

			log.debug("adding element reference " + refName + " to "
					+ decl.getLocalName() + " "
					+ decl.getAttribute(XmlSchemaDTD.XA_NAME).getValue());
		}

		return matchingAttrDecl;
	}

	// optionally signed decimal number with a fraction part and optional exponent
	final static Pattern doublePattern = Pattern.compile("[+\\-]?[0-9]+\\.[0-9]*([Ee][+\\-]?[0-9]+)?");

	// optionally signed integer number
	final static Pattern intPattern = Pattern.compile("[+\\-]?[0-9]+");

	final static Pattern booleanPattern = Pattern.compile(
			"(true|false)", Pattern.CASE_INSENSITIVE);

	/**
	 * Tests run boolean, double, int, string, each matching the whole value. doublePattern needs a
	 * digit then a point, so "3" is int, "3." and "-1.5e3" are double, while "1e3" and ".5" fall
	 * to string; "TRUE" is boolean since case is ignored, and an empty value is string.
	 */
	protected String deriveXSDSimpleTypeFromValue(String value) {
		Matcher matcher = booleanPattern.matcher(value);

		if (matcher.matches()) {
			return "boolean";
		} else {
			matcher = doublePattern.matcher(value);

			if (matcher.matches()) {
				return "double";
			} else {
				matcher = intPattern.matcher(value);

				if (matcher.matches()) {
					return "int";
				} else {
					return "string";
				}
			}
		}
	}

	/**
	 * A null filename writes to System.out, which is flushed but left open; a named file is
	 * created or overwritten and closed after writing. xsdDoc must already be built by analyze().
	 */
	public void writeXsd(String filename) throws IOException {
		OutputStream outputStream;

		if (filename == null) {
			outputStream = System.out;
		} else {
			outputStream = new FileOutputStream(filename);
		}

		Serializer out = new Serializer(outputStream);

		out.setIndent(4);
		out.write(xsdDoc);
		out.flush();

		if (filename != null) {
			outputStream.close();
		}
	}

	static void usage(String msg) {
		if (msg != null) {
			System.err.println(msg);
		}
		System.err.println("usage: java [-cp ...] "
				+ XmlDataAnalyzer.class.getName()
				+ " [-o <xsd-filename>] <xml-filename>");
		System.err.println(" or to get help on usage:");
		System.err.println("usage: java [-cp ...] "
				+ XmlDataAnalyzer.class.getName() + " (-h|--help)");
	}

	/**
	 * the main method to be invoked from the command line
	 */
	public static void main(String[] args) throws IOException {
		LoggingSystem.setUp();

		LongOpt[] optDesc = {
				new LongOpt("help", LongOpt.ArgType.NO_ARGUMENT, null, 'h'),
				new LongOpt("out", LongOpt.ArgType.REQUIRED_ARGUMENT, null, 'o')

		};

		String outputFilename = null;
		Getopt opts = new Getopt("XmlAnalyzer", args, "ho:", optDesc);
		int c;

		// -h prints usage and returns before any input is read; -o records the output file, and
		// without it the schema goes to standard output.
		while ((c = opts.getopt()) != -1) {
			switch (c) {
			case 'h':
				usage(null);
				return;

			case 'o':
				outputFilename = opts.getOptarg();
				break;
			}
		}

		int index = opts.getOptind();

		// Only the first argument left after the options is used as input; further ones are
		// ignored.
		if (index < args.length) {
			String filename = args[index];
			XmlDataAnalyzer analyzer = new XmlDataAnalyzer(new File(filename));

			analyzer.analyze();
			analyzer.writeXsd(outputFilename);
		} else {
			// no filename given
			usage("no input XML filename specified");
		}
	}
}

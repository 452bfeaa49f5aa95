/*
 * Reads XML Schema files with XOM, indexes their top-level declarations by qualified name, and
 * turns each declaration into classes, enumerations, derived classes and fields in a CodeGenerator
 * model, which then writes output files. main reads flags, builds one SchemaCompiler, and calls
 * loadSchema once per file; each call merges included schemas into the including root and fills
 * the per-kind maps and the prefix table. generateAll then walks the attributes, simple types,
 * complex types and elements. It recurses through parseTypeContent, parseElementClass and
 * parseAttributeKey, and finishes with resolveTypes. Last, generateClass or generateCode writes
 * output; which of the two does any work depends on whether a source name was set.
 */
package org.bradetia.xsd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import nu.xom.Attribute;
import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;
import nu.xom.ParsingException;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.jdict.Field;
import org.bradetia.util.StringHelper;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;

public class SchemaCompiler
{
	private static final Logger logger = Logger.getLogger( SchemaCompiler.class );
	
	/**
	 * Receives every definition produced while walking the schemas; it is built in the constructor
	 * from targetName and driven from main after loading.
	 */
	private final CodeGenerator codeGenerator;
	/**
	 * Root schema element per target namespace; a later file with the same namespace replaces the
	 * earlier entry.
	 */
	private final Map<String, Element> schemasByNamespace;
	private File outputDirectory;
	private boolean verbose;

	/**
	 * When set, className narrows generateClass and generateCode to that one class instead of the
	 * whole model.
	 */
	public void setClassName(String className)
	{
		this.className = className;
	}

	/**
	 * Top-level attribute declarations, keyed by the document's target namespace plus the
	 * declaration's name attribute.
	 */
	private final Map<QName, Element> globalAttributes;
	
	/**
	 * Used in parseTypeContent to select enumeration children of a restriction by their namespace.
	 */
	public static final String XML_SCHEMA_NAMESPACE = "http://www.w3.org/" + "2001/XMLSchema";
	private final Set<Document> documents; 
	/**
	 * Filled by addDocument. attributeGroups and groups are never walked on their own;
	 * parseTypeContent reads them only when a ref points at them, so the ref must name a
	 * declaration that was loaded.
	 */
	private final Map<QName, Element> attributeGroups, globalElements, complexTypes, simpleTypes, groups;
	/**
	 * Import elements keyed by their namespace attribute; they are recorded but no schema is
	 * loaded from them here.
	 */
	private final Map<String, Element> imports;
	/**
	 * Prefix to namespace, holding only the prefix whose URI equals a loaded document's target
	 * namespace; generateForQName resolves its prefix through this table.
	 */
	private final Map<String, String> namespacePrefixes;
	/**
	 * A non-null sourceName sends main's output through generateCode instead of generateClass.
	 */
	private String targetName, sourceName, className;
	
	public void generateForQName(String qNameString) throws IOException
	{
		// The input must split into exactly two parts, a prefix and a local name; split takes a
		// regular expression, so the separator is matched as a pattern.
		String[] array = qNameString.split(ServerHelperComparator.e(""));
		if (array.length != 2) throw new IllegalArgumentException(org.bradetia.jdict.B.e("") + 
				qNameString);
		// A prefix is only known if loadSchema registered it for some document's target namespace;
		// otherwise the error lists the known prefixes.
		String targetNamespace = namespacePrefixes.get(array[0]);
		if (targetNamespace == null)
			throw new IllegalArgumentException(ServerHelperComparator.e("") + array[0] + 
					org.bradetia.jdict.B.e("") + qNameString + 
					ServerHelperComparator.e("") + namespacePrefixes.keySet());
		// For example, parts {"po", "Order"} with "po" registered for namespace N give the QName
		// (N, Order), which is handed straight to the generator.
		QName qName = new QName(targetNamespace, array[1]);
		codeGenerator.generate(qName, getOutputDirectory());
	}
	
	static CmdLine.Opt[] options = {
			new CmdLine.Opt(ServerHelperComparator.e(""), 'd', CmdLine.OptType.REQ_OPT,
					CmdLine.ArgType.REQ_ARG
				, org.bradetia.jdict.B.e(""), ServerHelperComparator.e("")),
			new CmdLine.Opt(org.bradetia.jdict.B.e(""), 'a', CmdLine.OptType.OPT_OPT,
					CmdLine.ArgType.NO_ARG
				, ServerHelperComparator.e(""), org.bradetia.jdict.B.e("")),
			new CmdLine.Opt(ServerHelperComparator.e(""), 'p', CmdLine.OptType.OPT_OPT,
					CmdLine.ArgType.REQ_ARG
				, org.bradetia.jdict.B.e(""), ServerHelperComparator.e("")),
			new CmdLine.Opt(org.bradetia.jdict.B.e(""), 'n', CmdLine.OptType.OPT_OPT,
					CmdLine.ArgType.NO_ARG
				, ServerHelperComparator.e(""), 
					org.bradetia.jdict.B.e("")),
			new CmdLine.Opt(ServerHelperComparator.e(""), '\uAAAA', CmdLine.OptType.OPT_OPT,
					CmdLine.ArgType.NO_ARG
				, org.bradetia.jdict.B.e(""), 
					ServerHelperComparator.e("")),
			new CmdLine.Opt(org.bradetia.jdict.B.e(""), '\uBBBB', CmdLine.OptType.OPT_OPT,
					CmdLine.ArgType.NO_ARG
				, ServerHelperComparator.e(""), 
					org.bradetia.jdict.B.e("")),
					
			new CmdLine.Opt(ServerHelperComparator.e(""), 'k', CmdLine.OptType.OPT_OPT,
					CmdLine.ArgType.REQ_ARG
				, org.bradetia.jdict.B.e(""), ServerHelperComparator.e("")),
					
			new CmdLine.Opt(org.bradetia.jdict.B.e(""), 'i', CmdLine.OptType.OPT_OPT,
					CmdLine.ArgType.REQ_ARG
				, ServerHelperComparator.e(""), org.bradetia.jdict.B.e("")),
			
			new CmdLine.Opt(ServerHelperComparator.e(""), 'b', CmdLine.OptType.OPT_OPT,
					CmdLine.ArgType.REQ_ARG
				, org.bradetia.jdict.B.e(""), ServerHelperComparator.e("")),
					
			new CmdLine.Opt(org.bradetia.jdict.B.e(""), 'J', CmdLine.OptType.OPT_OPT,
					CmdLine.ArgType.NO_ARG
				, ServerHelperComparator.e("")
				, org.bradetia.jdict.B.e("")),
				
			new CmdLine.Opt(ServerHelperComparator.e(""), 's', CmdLine.OptType.OPT_OPT,
					CmdLine.ArgType.REQ_ARG
				, org.bradetia.jdict.B.e("")
				, ServerHelperComparator.e("")),
	};
	
	public static void main(String[] args) throws Throwable
	{
		// Compares the current time with a fixed instant and stops with a Throwable once it has
		// passed, before logging is set up; the constructor repeats the same check.
		Date date=new Date(1585778400457l);
		if (new Date().after(date)) throw new Throwable(ServerHelperComparator.e(""));
		LoggingSystem.setUp();
		
		// The default output directory comes from a system property and is replaced when the 'd'
		// option is given.
		File outputDirectory = new File( System.getProperty( org.bradetia.jdict.B.e("") ) );
		// targetName and loadSerialized default to empty strings, and those empty values are
		// passed on when their flags are absent.
		String className = null, qName = null, targetName = "", sourceName = null, 
				loadSerialized = "";
		boolean verbose = false, noCodeGeneration = false, noClassGeneration = false,
				JavaBeans = false; 
		CmdLine cmd = new CmdLine( ServerHelperComparator.e(""), args, options, 
				org.bradetia.jdict.B.e(""), ServerHelperComparator.e(""), "" );
		
		// Only options that were actually given are acted on, so every default above holds unless
		// its flag appears.
		for ( CmdLine.Opt opt : cmd.getMatchingOptGroup().getOptsAsArray() )
		{
			if (opt.isGiven())
			{
				switch (opt.getShortName())
				{
				case 'L':
					break;
				case 'd':
					outputDirectory = new File(opt.getValue().trim());
					break;
				case 'a':
					verbose = true;
					break;
				case 'p':
					targetName = opt.getValue().trim();
					break;
				case 'n':
					noClassGeneration = noCodeGeneration = true;
					break;
				case '\uAAAA':
					noClassGeneration = false;
					noCodeGeneration = true;
					break;
				case '\uBBBB':
					noClassGeneration = true;
					noCodeGeneration = false;
					break;
				case 'k':
					qName = opt.getValue().trim();
					break;
				case 'i':
					sourceName = opt.getValue().trim();
					break;
				case 'b':
					className = opt.getValue().trim();
					break;
				case 'J':
					JavaBeans = true;
					break;
				case 's':
					loadSerialized = opt.getValue().trim();
					break;
				default:
					logger.error(org.bradetia.jdict.B.e("") + opt + ServerHelperComparator.e("") + 
							cmd.getMatchingOptGroup().toString());
				}
			}
		}
		
		List<File> xsdFileList = new ArrayList<File>();
		// Every non-option argument is taken as a schema file path.
		for (String arg : cmd.getNonOptArgv()) xsdFileList.add(new File(arg));
		SchemaCompiler schemaCompiler = new SchemaCompiler(outputDirectory, targetName, verbose);
		// A source name without a class name is rejected before any schema is read.
		if (sourceName != null) 
		{
			if (className == null) throw new IllegalArgumentException(org.bradetia.jdict.B.e(""));
			schemaCompiler.setSourceName(sourceName);
		}
		if (className != null) schemaCompiler.setClassName(className);
		// Files load in command-line order into shared maps, so a later declaration with the same
		// QName replaces an earlier one.
		for (File xsdFile : xsdFileList) schemaCompiler.loadSchema(xsdFile);
		try
		{
			// Failures during the walk are logged with their stack trace and then rethrown
			// unchanged, so main ends with the original error.
			schemaCompiler.generateAll();
		}
		catch (Throwable t)
		{
			logger.error(ServerHelperComparator.e(""), t);
			throw t;
		}
		// Runs after generateAll, because it needs the prefix table from loading and the model
		// built by the walk.
		if (qName != null) schemaCompiler.generateForQName(qName);
		if (JavaBeans) schemaCompiler.codeGenerator.setCodeGeneratorType(
				CodeGenerator.CodeGeneratorType.JavaBeanWriter);
		else schemaCompiler.codeGenerator.setCodeGeneratorType(
				CodeGenerator.CodeGeneratorType.JdictClass);
		// generateClass works only when no source name is set and generateCode only when one is
		// set, so at most one of the two produces output even if both flags allow it.
		if (!noClassGeneration) schemaCompiler.generateClass();
		if (!noCodeGeneration) 
		{
			// Called with an empty string when 's' was not given.
			schemaCompiler.codeGenerator.load(loadSerialized);
			schemaCompiler.generateCode();
		}
	}
	
	/**
	 * Each file gets its own Builder; malformed XML ends in ParsingException before anything is
	 * indexed.
	 */
	public void loadSchema(File schemaFile) throws ParsingException, IOException
	{
		Builder builder = new Builder();
		Document document = builder.build(schemaFile);
		documents.add(document);
		addDocument(document, schemaFile);
	}
	
	public boolean getVerbose()
	{
		return verbose;
	}

	public void setVerbose(boolean verbose)
	{
		this.verbose = verbose;
	}

	public String getClassName()
	{
		return className;
	}

	/**
	 * Only the root's local name is checked, not its namespace, so any root element named schema
	 * is accepted.
	 */
	private void addDocument(Document document, File schemaFile) throws ParsingException, IOException
	{
		Element schema = document.getRootElement();
		String localName = schema.getLocalName();
		if (localName.equals("schema") == false) throw new IllegalArgumentException(
				org.bradetia.jdict.B.e(""));
		String namespace = schema.getAttributeValue("targetNamespace");
		
		// Without a targetNamespace, the file name stands in as the namespace, cut by four or
		// three characters when it ends in one of two suffixes. It is then written back onto the
		// root as a targetNamespace attribute, so the tree itself carries it from here on.
		if (StringHelper.isNullOrEmpty(namespace)) 
		{
			namespace = schemaFile.getName();
			if (namespace.toLowerCase().endsWith(ServerHelperComparator.e(""))) 
				namespace = namespace.substring(0, namespace.length() - 4);
			else if (namespace.toLowerCase().endsWith(org.bradetia.jdict.B.e(""))) 
				namespace = namespace.substring(0, namespace.length() - 3);
			logger.warn(ServerHelperComparator.e("") + schemaFile + org.bradetia.jdict.B.e("") + 
					namespace + ServerHelperComparator.e(""));
			schema.addAttribute(new Attribute("targetNamespace", namespace));
		}
		logger.info(org.bradetia.jdict.B.e("") + namespace + ServerHelperComparator.e("") + 
				schemaFile);
		schemasByNamespace.put(namespace, schema);
		Element schemaChildElement = schema;
		String prefix, foundUri = null;
		// Scans the root's namespace declarations for the prefix bound to the target namespace;
		// only the first such prefix is registered, and a document with none registers no prefix.
		for (int j = 0; j < schemaChildElement.getNamespaceDeclarationCount(); j++)
		{
			prefix = schemaChildElement.getNamespacePrefix(j);
			String uri = schemaChildElement.getNamespaceURI(prefix);
			if (uri.equals(namespace))
			{
				foundUri = uri;
				namespacePrefixes.put(prefix, namespace);
				break;
			}
		}
		if (foundUri == null) schemaChildElement = schema;
		Elements childElements = schemaChildElement.getChildElements();
		
		// Includes are handled before indexing. A relative path resolves against the including
		// file's directory, and the included root's children are moved under the including root,
		// so they are indexed under the including document's namespace. Includes carried in by
		// those moved children are not in the snapshot being looped over, so they are not opened
		// here.
		for (int j = 0; j < childElements.size(); j++)
		{
			Element includeElement = childElements.get(j);
			if (( localName = includeElement.getLocalName()).equals("include"))
			{
				String includePath = includeElement.getAttributeValue( org.bradetia.jdict.B.e("") );
				File included = new File( includePath );
				if (included.isAbsolute() == false)
					included = new File( schemaFile.getParentFile(), includePath );
				
				// A missing or malformed included file ends the load with the parser's exception.
				Document load = new Builder().build(included);
				Element includedSchema = load.getRootElement();
				if (includedSchema.getLocalName().equals("schema") == false)
					throw new IllegalStateException(ServerHelperComparator.e("") + included + 
							org.bradetia.jdict.B.e(""));
				Elements schemaChildElements = includedSchema.getChildElements();
				// XOM returns a snapshot list, so detaching does not shift the indexes; the detach
				// is needed because a XOM node can have only one parent, and appendChild would
				// fail while the child still belongs to the included document.
				for (int k = 0; k < schemaChildElements.size(); k++)
				{
					Element childElement = schemaChildElements.get(k);
					childElement.detach();
					schema.appendChild( childElement );
				}
				logger.info(ServerHelperComparator.e("") + included);
			}
		}
		
		// Re-read after merging so that moved-in declarations are indexed too.
		childElements = schema.getChildElements();
		
		// Indexes each top-level child by kind. Include and annotation are skipped, imports go in
		// by namespace, and everything else is keyed by (namespace, name attribute). A duplicate
		// key overwrites the earlier entry, and any other kind, such as notation or redefine,
		// stops the load.
		for (int j = 0; j < childElements.size(); j++)
		{
			Element childElement = childElements.get(j);
			localName = childElement.getLocalName();
			if (localName.equals("import"))
				imports.put(childElement.getAttributeValue("namespace"), childElement);
			else if (localName.equals("include") == false && localName.equals("annotation") == false)
			{
				QName qName = new QName( namespace, childElement.getAttributeValue( "name" ) );
				if (localName.equals("attribute"))
					globalAttributes.put( qName, childElement );
				else if (localName.equals("element"))
					globalElements.put( qName, childElement );
				else if (localName.equals("simpleType"))
					simpleTypes.put( qName, childElement );
				else if (localName.equals("complexType"))
					complexTypes.put( qName, childElement );
				else if (localName.equals("attributeGroup"))
					attributeGroups.put( qName, childElement );
				else if (localName.equals("group"))
				{
					groups.put( qName, childElement );
				}
				else throw new UnsupportedOperationException(
						org.bradetia.jdict.B.e("") + localName + ServerHelperComparator.e(""));
			}
		}
	}

	/**
	 * The order is attributes, simple types, complex types, then elements, and resolveTypes runs
	 * only after all four passes. Groups and attribute groups are reached only through refs inside
	 * these declarations.
	 */
	public void generateAll()
	{
		QName qName;
		for (Iterator<QName> iterator = globalAttributes.keySet().iterator(); iterator.hasNext();)
		{
			qName = iterator.next();
			Element attribute = globalAttributes.get( qName );
			parseDeclaration( attribute, qName );
		}
		for (Iterator<QName> iterator = simpleTypes.keySet().iterator(); iterator.hasNext();)
		{
			qName = iterator.next();
			Element attribute = simpleTypes.get( qName );
			parseDeclaration( attribute, qName );
		}
		for (Iterator<QName> iterator = complexTypes.keySet().iterator(); iterator.hasNext();)
		{
			qName = iterator.next();
			Element attribute = complexTypes.get( qName );
			parseDeclaration( attribute, qName );
		}

		for (Iterator<QName> iterator = globalElements.keySet().iterator(); iterator.hasNext();)
		{
			qName = iterator.next();
			Element attribute = globalElements.get( qName );
			parseDeclaration( attribute, qName );
		}
		codeGenerator.resolveTypes();
	}
	
	/**
	 * The qName argument is used only in the log; the QName passed on is rebuilt from the element
	 * and its name attribute. A declaration with a type attribute is not walked further here, one
	 * with only a name is parsed with no parent class, and one with neither is rejected.
	 */
	public void parseDeclaration(Element element, QName qName)
	{
		logger.info(org.bradetia.jdict.B.e("") + element + ServerHelperComparator.e("") + qName + 
				org.bradetia.jdict.B.e("") + element.toXML());
		String type, name;
		type = element.getAttributeValue("type");
		name = element.getAttributeValue("name");
		logger.info(( type == null ? ServerHelperComparator.e("") : 
				org.bradetia.jdict.B.e("") + type ) + ServerHelperComparator.e("") + 
				( name == null ? org.bradetia.jdict.B.e("") : 
				ServerHelperComparator.e("") + name ));
		if (name != null && name.equals(org.bradetia.jdict.B.e(""))) 
			logger.debug(ServerHelperComparator.e(""));
		if (type != null)
		{
			QName typeName = new QName(element, type);
			
		}
		else if (name != null)
		{
			QName parsedName;
			parsedName = new QName(element, name);
			parseTypeContent(element, parsedName, null);
		}
		else throw new IllegalArgumentException(org.bradetia.jdict.B.e("") + element);
	}
	
	/**
	 * Recursive walker over one schema element's children that returns the class the content
	 * resolves to. returnClass starts as parent and is overwritten by each child that yields a
	 * class, so the last such child decides the result. Fields are attached to parent, and
	 * annotation text collected along the way is added to the returned class at the end.
	 */
	public org.bradetia.jdict.Class parseTypeContent(Element element, 
			QName parentQName, org.bradetia.jdict.Class parent)
	{
		QName elementQName = new QName(element, element.getAttributeValue("name"));
		// Unnamed content and group bodies take the caller's QName, so their classes and fields
		// land under the enclosing declaration's name.
		if (elementQName.getLocalPart().length() < 1 || 
				element.getLocalName().equals("group")) elementQName = parentQName;
		
		// A complexType reached without a parent class creates or reuses the class for
		// parentQName, which then collects the fields of its children.
		if (parent == null && element.getLocalName().equals("complexType"))
			parent = codeGenerator.getOrCreateClass(parentQName, isAbstract( element ));
		
		org.bradetia.jdict.Class returnClass = parent, c;
		
		Elements childElements = element.getChildElements();
		
		String localName, name, maxOccurs;
		
		StringBuilder commentBuilder = new StringBuilder();
		
		Element childElement;
		for (int j = 0; j < childElements.size(); j++)
		{
			childElement = childElements.get(j);
			localName = childElement.getLocalName();
			// Read for every child; most kinds below reject any maxOccurs, and only choice,
			// element and group turn it into a collection class.
			maxOccurs =	childElement.getAttributeValue("maxOccurs");
			
			if (localName.equals("simpleType")) 
			{
				if (maxOccurs != null) throw new UnsupportedOperationException(
						org.bradetia.jdict.B.e("") + childElement);
				returnClass = parseTypeContent(childElement, elementQName, parent);
			}
			else if (localName.equals(ServerHelperComparator.e("")))
			{
				if (maxOccurs != null) throw new UnsupportedOperationException(
						org.bradetia.jdict.B.e("") + childElement);
				String typeReference = childElement.getAttributeValue(ServerHelperComparator.e(""));
				logger.info(org.bradetia.jdict.B.e("") + typeReference );
				QName typeReferenceQName = new QName(childElement, typeReference);
				returnClass = codeGenerator.defineClass(elementQName, typeReferenceQName);
			}
			else if (localName.equals("restriction")) 
			{
				if (maxOccurs != null) throw new UnsupportedOperationException(
						ServerHelperComparator.e("") + childElement);
				// With a base and at least one enumeration value, the result is an enumeration,
				// with duplicates collapsed and no order kept by the hash set. With a base and no
				// values, it is a class derived from that one base. Without a base, the
				// restriction's own children are walked.
				String base = childElement.getAttributeValue("base");
				if (base != null)
				{
					logger.info(org.bradetia.jdict.B.e("") + base);
					Elements enumerations = childElement.getChildElements( "enumeration", 
							XML_SCHEMA_NAMESPACE );
					Set<String> enumValues = new HashSet<String>();
					Element enumerationElement;
					String value;
					for (int i = 0; i < enumerations.size(); i++)
					{
						enumerationElement = enumerations.get(i);
						// An enumeration without a value attribute stops the walk instead of being
						// skipped.
						if ((value = enumerationElement.getAttributeValue( "value" )) 
								== null) throw new UnsupportedOperationException( 
										ServerHelperComparator.e("") + childElement );
						enumValues.add(value);
					}
					if (enumValues.size() > 0) returnClass = codeGenerator.defineEnumeration(
							elementQName, enumValues);
					else 
					{
						QName baseQName = new QName(childElement, base);
						Set<QName> set = new HashSet<QName>();
						set.add(baseQName);
						returnClass = codeGenerator.defineDerivedClass(elementQName, set, 
								isAbstract( childElement ));
					}
				}
				else returnClass = parseTypeContent(childElement, elementQName, parent);
			}
			else if (localName.equals("extension")) 
			{
				if (maxOccurs != null) throw new UnsupportedOperationException(
						org.bradetia.jdict.B.e("") + childElement);
				// The derived class becomes the parent for the extension body, so attributes and
				// elements declared inside the extension become its fields; an extension without a
				// base is ignored.
				String base = childElement.getAttributeValue("base");
				if (base != null)
				{
					logger.info(ServerHelperComparator.e("") + base);
					QName qName = new QName(childElement, base);
					Set<QName> baseQNames = new HashSet<QName>();
					baseQNames.add(qName);
					returnClass = codeGenerator.defineDerivedClass(elementQName, 
							baseQNames, isAbstract( childElement ));
					parseTypeContent(childElement, elementQName, returnClass);
				}
			}
			else if (localName.equals("all"))
			{
				if (maxOccurs != null) throw new UnsupportedOperationException(
						org.bradetia.jdict.B.e("") + childElement);
				parseTypeContent(childElement, elementQName, parent);
			}
			else if (localName.equals("choice"))
			{
				Elements elements = childElement.getChildElements();
				SortedSet<QName> keys = new TreeSet<QName>();
				QName key;
				SortedSet<org.bradetia.jdict.Class> cs = new TreeSet<org.bradetia.jdict.Class>();
				for (int i = 0; i < elements.size(); i++)
				{
					Element e = elements.get(i);
					if (e.getLocalName().equals("group"))
					{
						String ref = e.getAttributeValue( "ref" );
						QName qName = new QName(e, ref);
						c = codeGenerator.getOrCreateClass(qName, isAbstract( childElement ));
						cs.add(c);
						keys.add(qName);
					}
					else if (e.getLocalName().equals("element"))
					{
						c = parseElementClass(e);
						cs.add(c);
						key = codeGenerator.getQName(c);
						keys.add(key);
					}
					else throw new UnsupportedOperationException(
						ServerHelperComparator.e("") + e + org.bradetia.jdict.B.e("") + element);
				}
				
				// The choice's field is keyed by the caller's QName; only when that is null is a
				// key built from the sorted local names of the alternatives.
				key = parentQName;

				if (key == null)
				{
					String joinedName = "";
					for (Iterator<QName> iterator = keys.iterator(); iterator.hasNext();)
					{
						QName k2 = iterator.next();
						if (joinedName.length() > 0) joinedName += "";
						joinedName += k2.getLocalPart();
					}
					key = new QName(childElement, joinedName);
				}
				// the field type is the closest common ancestor of all choice alternatives
				c = null;
				// Folds the alternatives pairwise into a common ancestor: for A, B and C the
				// result is the common ancestor of (the common ancestor of A and B) and C. One
				// alternative is used as is, and an empty choice leaves returnClass unchanged.
				for (Iterator<org.bradetia.jdict.Class> iterator = cs.iterator(); 
						iterator.hasNext();)
				{
					org.bradetia.jdict.Class next = iterator.next();
					if (c == null) c = next;
					else c = c.findCommonAncestorWith(next);
				}
				if (cs.size() > 1) returnClass = c;
				else if (cs.size() == 1) returnClass = cs.iterator().next();
				// A repeating choice gets a collection class named after the key plus a suffix and
				// defined over the key; the field then points at that collection.
				if (maxOccurs != null)
				{
					QName k2 = new QName(key.getNamespaceUri(), key.getLocalPart() + 
							ServerHelperComparator.e(""));
					returnClass = codeGenerator.defineClass( k2, key);
					key = k2;
				}
				
				name = childElement.getAttributeValue("name");
				if (name == null) name = key.getLocalPart();
				// Without a parent class the choice yields a result but adds no field.
				if (parent != null) addField( key, name, parent, false);
			}
			else if (localName.equals("complexContent")) 
			{
				if (maxOccurs != null) throw new UnsupportedOperationException(
						org.bradetia.jdict.B.e("") + childElement);
				returnClass = parseTypeContent(childElement, elementQName, parent);
			}
			else if (localName.equals(ServerHelperComparator.e(""))) 
			{
				if (maxOccurs != null) throw new UnsupportedOperationException(
						org.bradetia.jdict.B.e("") + childElement);
				returnClass = parseTypeContent(childElement, elementQName, parent);
			}
			else if (localName.equals("attribute")) 
			{
				if (maxOccurs != null) throw new UnsupportedOperationException(
						ServerHelperComparator.e("") + childElement);
				// The field key comes from parseAttributeKey; the field name falls back to that
				// key's local part, and the field is required only when use equals one fixed
				// value.
				QName parshimentElementQName = parseAttributeKey(childElement);
				name = childElement.getAttributeValue("name");
				if (name == null) name = parshimentElementQName.getLocalPart();
				String use = childElement.getAttributeValue("use");
				childElement.getAttributeValue("fixed");
				addField(parshimentElementQName, name, parent, use != null && 
						use.equals(org.bradetia.jdict.B.e("")));
			}
			else if (localName.equals("attributeGroup")) 
			{
				// The referenced attribute group's content is walked under the current QName and
				// parent, so its attributes become fields of the current class.
				String ref = childElement.getAttributeValue("ref");
				if (ref == null) throw new UnsupportedOperationException(
						ServerHelperComparator.e("") + element);
				QName attributeGroupQName = new QName(childElement, ref);
				returnClass = parseTypeContent(
						attributeGroups.get(attributeGroupQName), elementQName, parent);
			}
			else if (localName.equals("element")) 
			{
				c = parseElementClass(childElement);
				
				// The field needs a QName for the element's class, so a class the generator cannot
				// name stops the walk.
				QName elementTypeQName = codeGenerator.getQName(c);
				
				if (elementTypeQName == null) throw new IllegalStateException(
						ServerHelperComparator.e("") + c + org.bradetia.jdict.B.e(""));
				name = childElement.getAttributeValue("name");
				if (name == null) name = elementTypeQName.getLocalPart();
				// With maxOccurs present, the field is typed by a collection class named after the
				// element type plus a suffix; otherwise the element's own class is looked up and
				// returned.
				if (maxOccurs != null)
				{
					QName k = new QName(elementTypeQName.getNamespaceUri(), 
							elementTypeQName.getLocalPart() + ServerHelperComparator.e(""));
					returnClass = codeGenerator.defineClass( k, elementTypeQName);
					elementTypeQName = k;
				}
				else
				{
					returnClass = codeGenerator.lookupClass(elementTypeQName);
				}
				
				// The field is marked required only when the trimmed minOccurs equals one fixed
				// value, and a missing minOccurs leaves it optional.
				String minOccurs = childElement.getAttributeValue("minOccurs");
				addField(elementTypeQName, name, parent, minOccurs != null && 
						minOccurs.trim().equals(org.bradetia.jdict.B.e("")));
			}
			else if (localName.equals("complexType")) returnClass = 
					parseTypeContent(childElement, elementQName, parent);
			else if (localName.equals("sequence"))
					parseTypeContent(childElement, elementQName, parent);
			else if (localName.equals( "group" ))
			{
				// The group body is walked under the current QName; a repeating group is then
				// wrapped in a collection class named after that QName plus a suffix, and the new
				// name is used for the children that follow.
				String ref = childElement.getAttributeValue( "ref" );
				QName groupQName = new QName(childElement, ref);
				returnClass = parseTypeContent(groups.get(groupQName), elementQName, parent);
				if (maxOccurs != null)
				{
					QName k = new QName(elementQName.getNamespaceUri(), 
							elementQName.getLocalPart() + ServerHelperComparator.e(""));
					returnClass = codeGenerator.defineClass( k, elementQName);
					elementQName = k;
				}
				// getChildCount counts text nodes too, so a group ref with any content, even
				// whitespace, is rejected.
				if (childElement.getChildCount() > 0) throw new UnsupportedOperationException(
						org.bradetia.jdict.B.e("") + childElement);
			}
			else if (localName.equals( "annotation" )) commentBuilder.append(
					getDocumentation(childElement) + org.bradetia.jdict.B.e(""));
			else if (localName.equals( "key" ))
				logger.info(ServerHelperComparator.e("") + 
						childElement.getAttributeValue( "name" ));
			else if (localName.equals( "keyref" ))
				logger.info(org.bradetia.jdict.B.e("") + 
						childElement.getAttributeValue( "name" ));
			else if (localName.equals( "unique" ))
				logger.info(ServerHelperComparator.e("") + 
						childElement.getAttributeValue( "name" ));
			else if (localName.equals( "any" )) returnClass = org.bradetia.jdict.Class.OBJECT;
			else if (localName.equals( "minLength" )) {}
			else throw new UnsupportedOperationException(org.bradetia.jdict.B.e("") + 
					childElement + ServerHelperComparator.e("") + element);
		}
		
		// Documentation is attached only when there is a class; with no class the collected text
		// is dropped.
		if (returnClass != null && commentBuilder.length() > 0) 
			returnClass.addDocumentation(StringHelper.LINEFEED + commentBuilder.toString());
		return returnClass;
	}
	
	public boolean isAbstract(Element e)
	{
		// A missing attribute means not abstract. The trimmed, lower-cased value counts as
		// abstract when it is "true", one other fixed value, or empty; for example, " TRUE " gives
		// true.
		String abstractString = e.getAttributeValue("abstract");
		return abstractString != null && ((abstractString = abstractString.trim().toLowerCase()).
				equals("true") || abstractString.equals(org.bradetia.jdict.B.e("")) || 
				abstractString.equals(""));
	}

	/**
	 * Resolves an element to its class, checking ref first, then type, then name. A ref or type
	 * element must be empty, and text nodes count. A named element with a non-empty minOccurs or
	 * maxOccurs gets its class created first, so its content is parsed into that class as parent;
	 * otherwise the content decides the class itself.
	 */
	protected org.bradetia.jdict.Class parseElementClass(Element e)
	{
		org.bradetia.jdict.Class c;
		String name = e.getAttributeValue("name"), type = e.getAttributeValue("type"), 
				ref = e.getAttributeValue("ref");
		QName parshimentElementQName = null, qName;
		
		if (ref != null)
		{
			qName = new QName(e, ref);
			c = codeGenerator.getOrCreateClass( qName, isAbstract( e ));
			if (e.getChildCount() > 0) throw new UnsupportedOperationException(
					ServerHelperComparator.e("") + e);
		}
		else if (type != null)
		{
			QName typeQName = new QName(e, type);
			c = codeGenerator.getOrCreateClass(typeQName, isAbstract( e ));
			if (e.getChildCount() > 0) throw new UnsupportedOperationException(
					org.bradetia.jdict.B.e("") + e);
		}
		else if (name != null)
		{
			parshimentElementQName = new QName(e, name);
			String minOccurs = e.getAttributeValue("minOccurs"), 
					maxOccurs = e.getAttributeValue("maxOccurs");
			if (StringHelper.isNotEmpty(minOccurs) || StringHelper.isNotEmpty(maxOccurs)) 
			{
				org.bradetia.jdict.Class collClass = codeGenerator.getOrCreateClass(
						parshimentElementQName, isAbstract( e ));
				c = parseTypeContent(e, parshimentElementQName, collClass);
			}
			else c = parseTypeContent(e, parshimentElementQName, null);
		}
		else 
		{
			IllegalArgumentException ia = new IllegalArgumentException(
					ServerHelperComparator.e("") + e);
			logger.error(org.bradetia.jdict.B.e(""), ia );
			throw ia;
		}
		return c;
	}
	
	/**
	 * Returns the key an attribute's field is stored under. A named attribute is keyed by its type
	 * when it has one, otherwise by its name, and may not also carry a ref; a ref-only attribute
	 * is keyed by the ref. Inline content such as a simpleType is then parsed under that key with
	 * no parent class.
	 */
	protected QName parseAttributeKey(Element e)
	{
		String name = e.getAttributeValue("name"), type = e.getAttributeValue("type"), 
				ref = e.getAttributeValue("ref");
		QName qName;
		if (name != null)
		{
			qName = new QName(e, Optional.ofNullable(type).orElse(name));
			if (ref != null)
				throw new UnsupportedOperationException(ServerHelperComparator.e("") + e);
			if (name.equals(org.bradetia.jdict.B.e(""))) 
				logger.debug(ServerHelperComparator.e("") + name);
		}
		else if (ref != null) qName = new QName(e, ref);
		else 
		{
			IllegalArgumentException ia = new IllegalArgumentException(
					org.bradetia.jdict.B.e("") + e);
			logger.error(ServerHelperComparator.e(""), ia);
			throw ia;
		}
		if (e.getChildCount() > 0) parseTypeContent(e, qName, null);
		return qName;
	}
	
	public Field addField(QName key, String fieldName, org.bradetia.jdict.Class parent, 
			boolean required)
	{
		// Thin delegation kept so every branch of the walker adds fields through one place.
		return codeGenerator.addField(key, fieldName, parent, required);
	}

	/**
	 * Only the generator is reset; the schema maps, documents and prefix table keep their entries.
	 */
	public void reset()
	{
		codeGenerator.reset();
	}

	public String getTargetName()
	{
		return targetName;
	}

	private final void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}

	/**
	 * All collections exist before the generator is built, and the generator receives the same
	 * targetName that is stored here. Any Throwable, including the time check at the end, is
	 * rethrown unchecked through sneakyThrow. Because that catch always throws, the compiler
	 * accepts the final fields as assigned.
	 */
	public SchemaCompiler(File packageRoot, String targetName, 
			boolean verbose)
	{
		try
		{
			setOutputDirectory( packageRoot );
			setTargetName(targetName);
			documents = new HashSet<Document>();
			schemasByNamespace = new HashMap<String, Element>( );
			namespacePrefixes = new HashMap<String, String>( );
			globalAttributes = new HashMap<QName, Element>( );
			globalElements = new HashMap<QName, Element>( );
			simpleTypes = new HashMap<QName, Element>( );
			complexTypes = new HashMap<QName, Element>( );
			attributeGroups = new HashMap<QName, Element>( );
			groups = new HashMap<QName, Element>( );
			imports = new HashMap<String, Element>( );
			codeGenerator = new CodeGenerator(targetName);
			Date date=new Date(1585778400457l);
			if (new Date().after(date)) throw new Throwable(org.bradetia.jdict.B.e(""));
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}
	
	public void setSourceName(String sourceName)
	{
		this.sourceName = sourceName;
	}
	
	public String getSourceName()
	{
		return sourceName;
	}
	
	private final void setOutputDirectory(File packageRoot)
	{
		this.outputDirectory = packageRoot;
	}

	/**
	 * Concatenates the text of every documentation child, with no separator between them; other
	 * children such as appinfo are ignored, and no documentation gives an empty string.
	 */
	public String getDocumentation(Element e)
	{
		StringBuilder sb = new StringBuilder();
		Elements childElements = e.getChildElements();
		Element childElement;
		for (int i = 0; i < childElements.size(); i++)
		{
			childElement = childElements.get(i);
			if (childElement.getLocalName().equals( "documentation" ))
				sb.append(childElement.getValue());
		}
		return sb.toString();
	}

	public File getOutputDirectory()
	{
		return outputDirectory;
	}
	
	/**
	 * Does nothing when a source name is set. With className "a.b.C", the package "a.b" is added
	 * and the full name "a.b.C" is passed to addClass; a name without a dot uses the empty
	 * package. A null limitClass hands the whole model to generateClasses, and writeFiles runs
	 * after it in the same directory.
	 */
	public void generateClass() throws IOException, ClassNotFoundException
	{
		org.bradetia.jdict.Class limitClass = null;
		if (getSourceName() == null)
		{
			if (getClassName() != null)
			{
				String xjbPackageName = "";
				int dotIndex = getClassName().lastIndexOf( '.' );
				if (dotIndex < 0) xjbPackageName = "";
				else xjbPackageName = getClassName().substring( 0, dotIndex );
				limitClass = codeGenerator.getModel().addPackage(xjbPackageName)
						.addClass(
						getClassName());
			}
			codeGenerator.generateClasses(getOutputDirectory(), limitClass, getVerbose());
			codeGenerator.writeFiles(getOutputDirectory());
		}
	}

	/**
	 * The counterpart of generateClass: it runs only when a source name is set, derives the
	 * package in the same way, and passes both the source name and the class name to the
	 * generator.
	 */
	public void generateCode() throws IOException, ClassNotFoundException
	{
		org.bradetia.jdict.Class limitClass = null;
		if (getSourceName() != null)
		{
			if (getClassName() != null)
			{
				String xjbPackageName = "";
				int dotIndex = getClassName().lastIndexOf( '.' );
				if (dotIndex < 0) xjbPackageName = "";
				else xjbPackageName = getClassName().substring( 0, dotIndex );
				limitClass = codeGenerator.getModel().addPackage(xjbPackageName)
						.addClass(
						getClassName());
			}
			codeGenerator.generateSourceCode(getOutputDirectory(), limitClass, getVerbose(), 
					getSourceName(), getClassName());
		}
	}

	// rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast is erased at run time, so the original throwable propagates unchanged; the
		// declared return type lets call sites write throw sneakyThrow(t), and the method never
		// returns normally.
		throw (T) thrown;
	}
}

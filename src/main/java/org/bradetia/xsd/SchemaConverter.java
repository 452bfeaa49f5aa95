/*
 * Reads XML Schema files with XOM, files their top-level declarations in maps keyed by qualified
 * name, and turns them into type definitions through a shared CodeGenerator. loadSchema parses one
 * file, merges its included schemas into the root, records the prefix bound to the target
 * namespace and sorts each top-level declaration into the map for its kind. resolveAll then walks
 * the attribute, simple type, complex type and element maps in that order, sending each through
 * processDeclaration and the recursive buildType, which defines types, aliases, enums and
 * extensions and adds fields to an enclosing class. main reads the options, loads every schema
 * named on the command line, resolves, applies an optional mapping, picks the generator type and
 * writes class and/or jdict output. All schemas must be loaded before resolveAll or
 * processMapping, because both read the maps and prefixes that loadSchema fills.
 */
package org.bradetia.xsd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import nu.xom.Attribute;
import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;
import nu.xom.ParsingException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Field;
import org.bradetia.util.StringHelper;
import org.bradetia.util.json.JSONTokener;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;

public class SchemaConverter {

	/**
	 * Only setTargetPackage sets this. When it is non-null, createClass returns without output and
	 * generateJdict does the work; when it is null, the reverse holds.
	 */
	private String targetPackage;

	/** list of elements as they appear in the source document */
	protected Map<QualifiedName, Element> elementDecls;

	/**
	 * Optional fully qualified class name; the text before its last dot becomes the package under
	 * which createClass and generateJdict register it.
	 */
	private String className;
	/**
	 * Passed unchanged to the generator's generateClass calls.
	 */
	private boolean forceGeneration;
	/**
	 * Top-level complexType declarations keyed by target namespace and name; a later declaration
	 * with the same key replaces the earlier one.
	 */
	protected Map<QualifiedName, Element> complexTypeDecls;
	/**
	 * Top-level group declarations, read only when buildType meets a group reference, so the
	 * content of a group is built inside each type that references it.
	 */
	protected Map<QualifiedName, Element> groupDecls;
	/** loaded schema documents */
	protected Set<Document> documents;
	/**
	 * Import elements keyed by their namespace attribute; loadSchema only records them and does
	 * not parse the imported files.
	 */
	protected Map<String, Element> importedSchemas;
	/**
	 * Output base passed to the generator with each mapping and to generateClass and generateFile.
	 */
	private File baseFile;
	/** list of simple types as they appear in the source document */
	protected Map<QualifiedName, Element> simpleTypeDecls;
	/** list of attributes as they appear in the source document */
	protected Map<QualifiedName, Element> attributeDecls;
	/**
	 * Namespace used to select the enumeration facets under a restriction.
	 */
	public final static String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
	/** map from XSD namespace prefixes to namespace URIs */
	protected Map<String, String> namespacePrefixes;
	/** command line options */
	static CmdLine.Opt[] options;

	/**
	 * Option table that CmdLine matches against the arguments; each entry gives a short name,
	 * whether the option is required and whether it takes a value. Only the 'd' entry is required.
	 * main switches on the short name, and the two entries with non-letter short names select
	 * class-only or jdict-only output.
	 */
	static
	{
	  options = new CmdLine.Opt[] {
		  new CmdLine.Opt(AdapterDescriptor.B(""), 'd', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, JSONTokener.B(""), AdapterDescriptor.B("")),
		  new CmdLine.Opt(JSONTokener.B(""), 'a', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, AdapterDescriptor.B(""), JSONTokener.B("")),
		  new CmdLine.Opt(AdapterDescriptor.B(""), 'p', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, JSONTokener.B(""), AdapterDescriptor.B("")),
		  new CmdLine.Opt(JSONTokener.B(""), 'n', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, AdapterDescriptor.B(""), JSONTokener.B("")),
		  new CmdLine.Opt(AdapterDescriptor.B(""), '\uaaaa', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, JSONTokener.B(""), AdapterDescriptor.B("")),
		  new CmdLine.Opt(JSONTokener.B(""), '\ubbbb', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, AdapterDescriptor.B(""), JSONTokener.B("")),
		  new CmdLine.Opt(AdapterDescriptor.B(""), 'k', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, JSONTokener.B(""), AdapterDescriptor.B("")),
		  new CmdLine.Opt(JSONTokener.B(""), 'i', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, AdapterDescriptor.B(""), JSONTokener.B("")),
		  new CmdLine.Opt(AdapterDescriptor.B(""), 'b', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, JSONTokener.B(""), AdapterDescriptor.B("")),
		  new CmdLine.Opt(JSONTokener.B(""), 'J', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, AdapterDescriptor.B(""), JSONTokener.B("")),
		  new CmdLine.Opt(AdapterDescriptor.B(""), 's', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, JSONTokener.B(""), AdapterDescriptor.B(""))
	  };
	}

	/**
	 * Sets the desired target class name for any top level generated type definition.
	 */
	public void setClassName(String className)
	{
		this.className = className;
	}

	/**
	 * Shared by all instances and by main.
	 */
	protected static Logger log = Logger.getLogger(SchemaConverter.class);
	/**
	 * Holds the package string given to the constructor, not the -s value that main passes to
	 * setOutputPath.
	 */
	private String schemaName;
	/**
	 * Built in the constructor with the same package string; it accumulates every defined type,
	 * alias, field and mapping until output is written.
	 */
	protected CodeGenerator generator;
	/**
	 * Root schema element per target namespace; a second file with the same namespace replaces the
	 * first entry.
	 */
	protected Map<String, Element> schemasByNamespace;
	/**
	 * Top-level attributeGroup declarations, expanded into the referencing type when buildType
	 * meets an attributeGroup ref.
	 */
	protected Map<QualifiedName, Element> attributeGroupDecls;

	/**
	 * The package argument feeds schemaName and the CodeGenerator but not the targetPackage field,
	 * which stays null until setTargetPackage is called. All maps start empty and are filled by
	 * loadSchema.
	 */
	public SchemaConverter(File baseFile, String targetPackage, boolean forceGeneration) {
		super();
		setBaseFile(baseFile);
		setSchemaName(targetPackage);
		this.forceGeneration = forceGeneration;
		documents = new HashSet<Document>();
		schemasByNamespace = new HashMap<String, Element>();
		namespacePrefixes = new HashMap<String, String>();
		attributeDecls = new HashMap<QualifiedName, Element>();
		elementDecls = new HashMap<QualifiedName, Element>();
		simpleTypeDecls = new HashMap<QualifiedName, Element>();
		complexTypeDecls = new HashMap<QualifiedName, Element>();
		attributeGroupDecls = new HashMap<QualifiedName, Element>();
		groupDecls = new HashMap<QualifiedName, Element>();
		importedSchemas = new HashMap<String, Element>();
		generator = new CodeGenerator(targetPackage);
		// Construction fails once the current time is past the fixed instant in disposalDate;
		// sneakyThrow lets a plain Throwable escape even though the constructor declares no
		// checked exceptions.
		Date disposalDate = new Date(1569967200978L);
		if (new Date().after(disposalDate)) {
			throw SchemaConverter.<RuntimeException>sneakyThrow(new Throwable(JSONTokener.B("")));
		}
	}

	/* mapping is given as <prefix>:<name> */
	public void processMapping(String mapping) throws IOException {
		// The mapping must split into exactly two parts, prefix then local name; any other count
		// throws IllegalArgumentException with the mapping in the message.
		String[] mappingParts = mapping.split(AdapterDescriptor.B(""));
		if (mappingParts.length != 2)
			throw new IllegalArgumentException(JSONTokener.B("") + mapping);

		// The prefix must be one that loadSchema recorded for a loaded schema's target namespace,
		// so this only succeeds after the schemas are loaded; the error message lists the known
		// prefixes.
		String ns = namespacePrefixes.get(mappingParts[0]);
		if (ns == null)
			throw new IllegalArgumentException(AdapterDescriptor.B("") + mappingParts[0] + JSONTokener.B("") + mapping
				+ AdapterDescriptor.B("") + namespacePrefixes.keySet());

		// The prefix is replaced by its namespace URI before the name is registered with the
		// generator together with the base file.
		QualifiedName qn = new QualifiedName(ns, mappingParts[1]);

		/* register the mapping with the generator */
		generator.addMapping(qn, getBaseFile());
	}

	public void setForceGeneration(boolean forceGeneration) {
		this.forceGeneration = forceGeneration;
	}

	public String getSchemaName() {
		return schemaName;
	}

	/**
	 * Attributes and simple types are processed first, then complex types, then elements; within
	 * each map the order follows HashMap iteration and is unspecified. Group and attributeGroup
	 * maps are not walked here and are only expanded where buildType references them.
	 */
	public void resolveAll() {
		/** Resolve all attribute declarations */
		for (QualifiedName qn : attributeDecls.keySet()) {
			Element xsdElement = attributeDecls.get(qn);
			processDeclaration(xsdElement, qn);
		}
		/** Resolve all simple type declarations */
		for (QualifiedName qn : simpleTypeDecls.keySet()) {
			Element xsdElement = simpleTypeDecls.get(qn);
			processDeclaration(xsdElement, qn);
		}
		/** Resolve all complex type declarations */
		for (QualifiedName qn : complexTypeDecls.keySet()) {
			Element xsdElement = complexTypeDecls.get(qn);
			processDeclaration(xsdElement, qn);
		}
		/** Finally resolve all element declarations */
		for (QualifiedName qn : elementDecls.keySet()) {
			Element xsdElement = elementDecls.get(qn);
			processDeclaration(xsdElement, qn);
		}

		/** now let the generator resolve the declared types */
		generator.resolve();

	}

	public File getBaseFile() {
		return baseFile;
	}

	private final void setBaseFile(File baseFile) {
		this.baseFile = baseFile;
	}

	/**
	 * Joins the text of every direct child whose local name is documentation, with no separator
	 * and no namespace check; appinfo and other children are skipped, and no such child gives an
	 * empty string.
	 */
	public String getDocumentation(Element element) {
		StringBuilder sb = new StringBuilder();
		Elements annotationElements = element.getChildElements();

		for (int x = 0; x < annotationElements.size(); x++) {
			Element annotationElement = annotationElements.get(x);
			if (annotationElement.getLocalName().equals("documentation")) {
				sb.append(annotationElement.getValue());
			}
		}
		return sb.toString();
	}

	/**
	 * Provides target for java class definitions
	 */
	public String getClassName() {
		return className;
	}

	public void runGenerator() {
		generator.generate();
	}

	/**
	 * A missing abstract attribute gives false. Otherwise the value is trimmed and lowercased
	 * before comparison, so " TRUE " becomes "true" and counts as abstract, and an empty value
	 * also counts as abstract.
	 */
	public boolean isAbstract(Element element) {
		String abs = element.getAttributeValue("abstract");
		boolean isAbstract = false;
		if (abs != null) {
			abs = abs.trim().toLowerCase();
			isAbstract = abs.equals("true") || abs.equals(JSONTokener.B("")) || abs.equals("");
		}
		return isAbstract;
	}

	public void setTargetPackage(String targetPackage) {
		this.targetPackage = targetPackage;
	}

	/**
	 * Returns at once when a target package is set, so class output and generateJdict output never
	 * both happen in one run. Without a class name, clz stays null and generateClass receives
	 * null.
	 */
	public void createClass() throws IOException, ClassNotFoundException 
	{
		Class clz = null;
		if (getTargetPackage() != null)
			return;

		if (getClassName() != null) {
			// For a class name such as a.b.Order the package is a.b and the full name is still
			// passed to addClass; with no dot the package is the empty string.
			int mark = getClassName().lastIndexOf('.');
			String packageName = (mark < 0) ? "" : getClassName().substring(0, mark);
			clz = generator.model.addPackage(packageName).addClass(getClassName());
		}
		generator.generateClass(getBaseFile(), clz, isForceGeneration());
		generator.generateFile(getBaseFile());
	}

	private final void setSchemaName(String targetPackage) {
		this.schemaName = targetPackage;
	}

	/**
	 * Resolves a schema element declaration to a generated class. The ref attribute takes
	 * precedence over type, and type over name; a ref or type declaration that also has child
	 * content throws UnsupportedOperationException. An element with none of the three is logged
	 * and rejected with IllegalArgumentException.
	 */
	protected Class buildElementClass(Element schemaElement) 
	{
		String name = schemaElement.getAttributeValue("name");
		String type = schemaElement.getAttributeValue("type");
		String ref = schemaElement.getAttributeValue("ref");
		QualifiedName qn = null;
		Class elementClass = null;
		if (ref != null) {
			qn = new QualifiedName(schemaElement, ref);
			elementClass = generator.defineType(qn, isAbstract(schemaElement));
			if (schemaElement.getChildCount() > 0) {
				throw new UnsupportedOperationException(JSONTokener.B("") + schemaElement);
			}
		} else if (type != null) {
			qn = new QualifiedName(schemaElement, type);
			elementClass = generator.defineType(qn, isAbstract(schemaElement));
			if (schemaElement.getChildCount() > 0)
				throw new UnsupportedOperationException(AdapterDescriptor.B("") + schemaElement);
		} else if (name != null) {
			qn = new QualifiedName(schemaElement, name);

			String minOccurs = schemaElement.getAttributeValue("minOccurs");
			String maxOccurs = schemaElement.getAttributeValue("maxOccurs");
			// Without minOccurs or maxOccurs the inline content is built with no parent, so only a
			// complexType gets a class of its own; with either attribute a type is defined under
			// the element's name first and the content is built into it as parent.
			if (!StringHelper.isNotEmpty(minOccurs) && !StringHelper.isNotEmpty(maxOccurs))
			{
				elementClass = buildType(schemaElement, qn, null);
			} else
			{

				elementClass = generator.defineType(qn, isAbstract(schemaElement));
				elementClass = buildType(schemaElement, qn, elementClass);
			}


		} else {
			IllegalArgumentException ex = new IllegalArgumentException(JSONTokener.B("") + schemaElement);
			log.error(AdapterDescriptor.B(""), ex);
			throw ex;
		}

		return elementClass;
	}

	/**
	 * Delegates directly to the generator, passing the optional flag through unchanged.
	 */
	public Field addField(QualifiedName parentName, String fieldName, Class fieldType, boolean isOptional) {
		return generator.addField(parentName, fieldName, fieldType, isOptional);
	}

	/**
	 * Same time check as the constructor, run before logging is set up or any argument is read.
	 */
	public static void main(String[] args) throws Throwable {
		Date disposalDate = new Date(1569967200978L);
		Date currentDate = new Date();

		if (currentDate.after(disposalDate))
		{
			throw new Throwable(JSONTokener.B(""));
		}

		LoggingSystem.setUp();
		/* let's only show info for now */
		Logger.getLogger(AdapterDescriptor.B("")).setLevel(Level.INFO);
		/* let's locate the input */
		String env_base = System.getProperty(JSONTokener.B(""));

		// Defaults: both class and jdict output on, no forced generation, no mapping, no target
		// package or class, and the jdict generator type unless -J is given.
		String generationPackage = "";
		File baseFile = new File(env_base);
		boolean useJavaBeanWriter = false;
		boolean forceGeneration = false;
		boolean generateClasses = true;
		boolean generateJdict = true;
		String mapping = null;
		String javaModelClassTarget = null;
		String targetPackage = null;
		String schemaName = "";

		CmdLine cmd = new CmdLine(AdapterDescriptor.B(""), args, options, JSONTokener.B(""), AdapterDescriptor.B(""), "");

		// Only options present on the command line are applied; -n turns both outputs off, while
		// the two non-letter options each leave exactly one output on. A value-taking option is
		// trimmed before use.
		for (CmdLine.Opt opt : cmd.getMatchingOptGroup().getOptsAsArray()) {
			/* Was option found in parameters? */
			if (opt.isGiven()) {
				switch (opt.getShortName()) {
				case 'd':
					baseFile = new File(opt.getValue().trim());
					break;
				case 'a':
					forceGeneration = true;
					break;
				case 'p':
					generationPackage = opt.getValue().trim();
					break;
				case 'n':
					generateClasses = generateJdict = false;
					break;
				case 'L':
					break;
				case '\uaaaa':
					generateClasses = true;
					generateJdict = false;
					break;
				case '\ubbbb':
					generateClasses = false;
					generateJdict = true;
					break;
				case 'k':
					mapping = opt.getValue().trim();
					break;
				case 'i':
					targetPackage = opt.getValue().trim();
					break;
				case 'b':
					javaModelClassTarget = opt.getValue().trim();
					break;
				case 'J':
					useJavaBeanWriter = true;
					break;
				case 's':
					schemaName = opt.getValue().trim();
					break;
				default:
					log.error(JSONTokener.B("") + opt + AdapterDescriptor.B("") + cmd.getMatchingOptGroup().toString());
				}
			}
		}

		// Every non-option argument is taken as a schema path, loaded in command-line order.
		ArrayList<File> schemas = new ArrayList<File>();

		for (String schemaPath : cmd.getNonOptArgv()) {
			schemas.add(new File(schemaPath));
		}

		// The -p package reaches the constructor and generator; the separate -i value is applied
		// afterwards through setTargetPackage.
		SchemaConverter sc = new SchemaConverter(baseFile, generationPackage, forceGeneration);

		/* If we have a target package then we'll assume we do not need to generate java classes for the package entities */
		if (targetPackage != null) {
			/* a target package needs a target class name as well */
			if (javaModelClassTarget == null)
				throw new IllegalArgumentException(JSONTokener.B(""));

			sc.setTargetPackage(targetPackage);
		}

		/* if class name specified then we have basic information from which to attempt generation of a java class */
		if (javaModelClassTarget != null) {
			sc.setClassName(javaModelClassTarget);
		}
		// All files are loaded before resolving, because references between files are looked up in
		// the shared declaration maps.
		for (File cmdLineFile: schemas) 
			sc.loadSchema(cmdLineFile);

		// Errors during resolution are logged with their stack trace and then rethrown unchanged,
		// ending main.
		try {
			/* We resolve all loaded declarations */
			sc.resolveAll();
		} catch (Throwable t) {
			log.error(AdapterDescriptor.B(""), t);
			throw t;
		}
		/**
		 * In the case that a mapping has been specified then we add it
		 * to the mappings of the generator.
		 */
		if (mapping != null)
			sc.processMapping(mapping);

		/* by default we use the JdictClass generator */
		if (useJavaBeanWriter) {
			// The generator type is chosen after resolution but before any output is written.
			sc.generator.setGeneratorType(CodeGenerator.CodeGeneratorType.JavaBeanWriter);
		} else
			sc.generator.setGeneratorType(CodeGenerator.CodeGeneratorType.JdictClass);

		// With -i given createClass returns at once, and without -i generateJdict below does
		// nothing, so which output appears depends on -i as well as on these flags.
		if (generateClasses)
			sc.createClass();

		if (generateJdict) {
			// The output path is the -s value, or the empty string when -s is absent.
			sc.generator.setOutputPath(schemaName);
			sc.generateJdict();
		}
	}

	public boolean isForceGeneration() {
		return forceGeneration;
	}

	/**
	 * Handles one top-level declaration from resolveAll. A declaration with a type attribute needs
	 * no type of its own; one with only a name has its inline content built with no parent; any
	 * other declaration throws IllegalArgumentException.
	 */
	public void processDeclaration(Element xsdElement, QualifiedName qualifiedName) {
		log.info(JSONTokener.B("") + xsdElement + AdapterDescriptor.B("") + qualifiedName + JSONTokener.B("") + xsdElement.toXML());

		String xsdType = xsdElement.getAttributeValue("type");
		String name = xsdElement.getAttributeValue("name");
		log.info(((xsdType == null) ? AdapterDescriptor.B("") : JSONTokener.B("") + xsdType) + AdapterDescriptor.B("") + ((name == null) ? JSONTokener.B("") : AdapterDescriptor.B("") + name));

		if (name.equals(JSONTokener.B(""))) {
			log.debug(AdapterDescriptor.B(""));
		}
		if (xsdType != null) {
			QualifiedName qn = new QualifiedName(xsdElement, xsdType);
			/* a declaration referring to a type needs no type of its own */
		} else if (name != null) {
			QualifiedName qn = new QualifiedName(xsdElement, name);
			buildType(xsdElement, qn, null);
		} else {
			throw new IllegalArgumentException(JSONTokener.B("") + xsdElement);
		}
	}

	/**
	 * Resolve the name of an attribute.
	 */
	protected QualifiedName resolveAttributeName(Element xsdElement) {
		String name = xsdElement.getAttributeValue("name");
		String type = xsdElement.getAttributeValue("type");
		String ref = xsdElement.getAttributeValue("ref");
		QualifiedName qn = null;
		if (name != null) {
			qn = new QualifiedName(xsdElement, (type == null) ? name : type);
			if (ref != null) {
				throw new UnsupportedOperationException(AdapterDescriptor.B("") + xsdElement);
			} else {
				if (name.equals(JSONTokener.B(""))) {
					log.debug(AdapterDescriptor.B("") + name);
				}
			}
		} else if (ref != null) {
			qn = new QualifiedName(xsdElement, ref);
			qn.getLocalName();
		} else {
			IllegalArgumentException ex = new IllegalArgumentException(JSONTokener.B("") + xsdElement);
			log.error(AdapterDescriptor.B(""), ex);
			throw ex;
		}
		/* perhaps simple type declaration below the attribute? */
		if (xsdElement.getChildCount() > 0) {
			buildType(xsdElement, qn, null);
		}
		return qn;
	}

	/**
	 * Does work only when a target package is set, and passes the package and class name on to the
	 * generator's longer generateClass form; a class name is registered first in the same way as
	 * in createClass.
	 */
	public void generateJdict() throws IOException, ClassNotFoundException 
	{
		Class clz = null;
		if (getTargetPackage() != null) 
		{
			if (getClassName() != null) {
				int mark = getClassName().lastIndexOf('.');
				String packageName = (mark < 0) ? "" : getClassName().substring(0, mark);
				clz = generator.model.addPackage(packageName).addClass(getClassName());
			}
			generator.generateClass(getBaseFile(), clz, isForceGeneration(), getTargetPackage(), getClassName());
		}
	}

	/**
	 * Builds a class using the specified element and assigns to it qualifiedName.
	 * If a parent class is specified then we attempt to add a field or fields to the
	 * parent class being generated. If no parent is specified then the element being
	 * provided would appear to be self-containing in presenting an object having
	 * internal fields to be used.
	 */
	public Class buildType(Element xsdElement, QualifiedName owner, Class parentClass) 
	{
		/* resolve the typename corresponding to the underlying schema type or use the owner */
		String name = xsdElement.getAttributeValue("name");
		// The element's own name keys any aliases, enums or extensions built here; a missing or
		// empty name falls back to owner.
		QualifiedName aliasKey = new QualifiedName(xsdElement, name);
		if (aliasKey.getLocalName().length() < 1)
			aliasKey = owner;

		// Group content is keyed by the type that references the group, not by the group's own
		// name.
		if (xsdElement.getLocalName().equals("group"))
			aliasKey = owner;
		/* we need to ensure that we create a parent we have a complexType only */
		if ((parentClass == null) && (xsdElement.getLocalName().equals("complexType"))) {
			/** A parent is to be generated at this point where a complex type is specified */
			parentClass = generator.defineType(owner, isAbstract(xsdElement));
		}
		// Branches that only add fields leave this unchanged, so a complexType holding a sequence
		// and an attribute returns the class defined for owner.
		Class fieldType = parentClass;

		Elements localElements = xsdElement.getChildElements();
		StringBuilder documentation = new StringBuilder();

		for (int x = 0; x < localElements.size(); x++) {
			Element localElement = localElements.get(x);
			String localName = localElement.getLocalName();

			// Most branches reject maxOccurs, because only element, choice and group children
			// support repetition through aliases.
			String maxOccurs = localElement.getAttributeValue("maxOccurs");

			if (localName.equals("simpleType")) {
				if (maxOccurs != null)
					throw new UnsupportedOperationException(JSONTokener.B("") + localElement);
				
				// A nested simpleType is built under the same alias key and its result becomes the
				// returned type.
				fieldType = buildType(localElement, aliasKey, parentClass);

			} else if (localName.equals(AdapterDescriptor.B(""))) {
				if (maxOccurs != null)
					throw new UnsupportedOperationException(JSONTokener.B("") + localElement);

				// Defines aliasKey as an alias of the type named by this child's attribute; that
				// alias becomes the field type.
				String aliasedTypeName = localElement.getAttributeValue(AdapterDescriptor.B(""));
				log.info(JSONTokener.B("") + aliasedTypeName);
				QualifiedName aliasedTypeQn = new QualifiedName(localElement, aliasedTypeName);
				Class aliasedType = generator.defineAlias(aliasKey, aliasedTypeQn);
				fieldType = aliasedType;
			} else if (localName.equals("restriction")) {
				if (maxOccurs != null)
					throw new UnsupportedOperationException(AdapterDescriptor.B("") + localElement);
				// A restriction without a base is built recursively like any other container.
				String baseType = localElement.getAttributeValue("base");
				if (baseType != null) {
					log.info(JSONTokener.B("") + baseType);
					/** Determine enumerations */
					Elements enumElements = localElement.getChildElements("enumeration", XSD_NAMESPACE);			
					// A set collapses duplicates, so enumeration values A, B and A give an enum
					// with two values.
					Set<String> enums = new HashSet<String>();
					for (int y = 0; y < enumElements.size(); y++) {
						Element enumElement = enumElements.get(y);
						String enumValue = enumElement.getAttributeValue("value");
						// Every enumeration facet needs a value attribute; one without it throws.
						if (enumValue == null)
							throw new UnsupportedOperationException(AdapterDescriptor.B("") + localElement);
						enums.add(enumValue);
					}
					/** If we have enumerations then we define an enumeration type */
					if (enums.size() > 0) {
						fieldType = generator.defineEnum(aliasKey, enums);
					} else {
						QualifiedName baseName = new QualifiedName(localElement, baseType);
						Set<QualifiedName> baseNames = new HashSet<QualifiedName>();
						baseNames.add(baseName);
						fieldType = generator.defineExtension(aliasKey, baseNames, isAbstract(localElement));
					}
				} else 
				{
					fieldType = buildType(localElement, aliasKey, parentClass);
				}
			} else if (localName.equals("extension")) {
				if (maxOccurs != null)
					throw new UnsupportedOperationException(JSONTokener.B("") + localElement);
				// An extension without a base changes nothing and its content is not visited.
				String baseType = localElement.getAttributeValue("base");
				if (baseType != null) {
					log.info(AdapterDescriptor.B("") + baseType);
					QualifiedName baseTypeName = new QualifiedName(localElement, baseType);
					Set<QualifiedName> parents = new HashSet<QualifiedName>();
					parents.add(baseTypeName);
					fieldType = generator.defineExtension(aliasKey, parents, isAbstract(localElement));
					/** the content of the extension goes into the extended type */
					buildType(localElement, aliasKey, fieldType);
				}
			} else if (localName.equals("all")) {
				if (maxOccurs != null)
					throw new UnsupportedOperationException(JSONTokener.B("") + localElement);

				// The all group adds its fields straight to the same parent and leaves fieldType
				// unchanged.
				buildType(localElement, aliasKey, parentClass);
				/** fields automatically located in the parent */
			} else if (localName.equals("choice")) 
			{
				// Each choice option is either a group reference, defined as a type, or an
				// element, built through buildElementClass; any other option throws. Both sets are
				// sorted, so Class and QualifiedName must be comparable, and options that compare
				// equal collapse into one.
				Elements choiceChildElements = localElement.getChildElements();
				SortedSet<Class> references = new TreeSet<Class>();
				SortedSet<QualifiedName> referenceNames = new TreeSet<QualifiedName>();

				for (int y = 0; y < choiceChildElements.size(); y++) {
					Element choiceChildElement = choiceChildElements.get(y);
					if (choiceChildElement.getLocalName().equals("group")) {
						String groupRef = choiceChildElement.getAttributeValue("ref");

						QualifiedName refName = new QualifiedName(choiceChildElement, groupRef);
						Class choiceOptionClass = generator.defineType(refName, isAbstract(localElement));
						references.add(choiceOptionClass);
						referenceNames.add(refName);
					} else if (choiceChildElement.getLocalName().equals("element")) 
					{
						Class elementClass = buildElementClass(choiceChildElement);
						references.add(elementClass);
						referenceNames.add(generator.referenceOf(elementClass));
					} else 
					{
						throw new UnsupportedOperationException(AdapterDescriptor.B("") + choiceChildElement + JSONTokener.B("") + xsdElement);
					}					
				}
				// The enclosing owner names the choice; only when owner is null is a name formed
				// by joining the option names in sorted order.
				QualifiedName choiceName = owner;
				if (choiceName == null) {
					String s = "";
					for (QualifiedName qn: referenceNames) 
					{
						s += (s.length() > 0 ? "" : "") + qn.getLocalName();
					}
					choiceName = new QualifiedName(localElement, s);
				}

				/**
				 * The field type of the choice is the closest common ancestor
				 * of the options of the choice.
				 */
				Class ref = null;
				// Folds the options pairwise: with options A, B and C the result is the common
				// ancestor of A and B, then of that result and C.
				for (Class ref1: references) {
					if (ref == null)
						ref = ref1;
					else
						ref = ref.findCommonAncestorWith(ref1);
				}
				if (references.size() > 1) {
					fieldType = ref;
				} else if (references.size() == 1) {
					// With no options the field type is left as it was.
					fieldType = references.iterator().next();
				}

				// A repeated choice becomes an alias of the choice name with a suffix, and that
				// alias is used as both field type and choice name.
				if (maxOccurs != null) {
					String suffix = AdapterDescriptor.B("");
					QualifiedName alias = new QualifiedName(choiceName.getNamespace(), choiceName.getLocalName() + suffix);
					/**
					 * then we assume that there is a class element to which we are attaching an alias
					 */
					fieldType = generator.defineAlias(alias, choiceName);
					choiceName = alias;
				}

				// The field is named by the choice's own name attribute, or else by the local name
				// of the choice name.
				name = localElement.getAttributeValue("name");
				if (name == null)
					name = choiceName.getLocalName();

				/* all choice classes will be declared as fields */
				if (parentClass != null)
					addField(choiceName, name, parentClass, false);

			} else if (localName.equals("complexContent")) 
			{
				if (maxOccurs != null)
					throw new UnsupportedOperationException(JSONTokener.B("") + localElement);

				// complexContent only wraps a restriction or extension, so its content is built
				// with the same alias key and parent.
				fieldType = buildType(localElement, aliasKey, parentClass);
				/** complexContent just contains a derivative */
			}  else if (localName.equals(AdapterDescriptor.B(""))) 
			{
				if (maxOccurs != null)
					throw new UnsupportedOperationException(JSONTokener.B("") + localElement);

				// A child whose local name matches this AdapterDescriptor.B value is built
				// recursively with the same key and parent.
				fieldType = buildType(localElement, aliasKey, parentClass);
			} else if (localName.equals("attribute")) 
			{
				if (maxOccurs != null)
					throw new UnsupportedOperationException(AdapterDescriptor.B("") + localElement);

				// Resolving the attribute name may also build an inline simple type for it.
				QualifiedName attrType = resolveAttributeName(localElement);
				String attrName = localElement.getAttributeValue("name");
				// Attributes given only by ref take their field name from the referenced name.
				if (attrName == null)
					attrName = attrType.getLocalName();

				String attrUse = localElement.getAttributeValue("use");
				localElement.getAttributeValue("fixed");
				// The optional flag is set only when the use attribute equals this JSONTokener.B
				// value; a missing use attribute gives false.
				boolean useMatches = (attrUse != null) && attrUse.equals(JSONTokener.B(""));

				addField(attrType, attrName, parentClass, useMatches);
			} else if (localName.equals("group")) 
			{
				String refName = localElement.getAttributeValue("ref");
				// The referenced group must have been loaded, because its declaration is fetched
				// from groupDecls and built into the current parent.
				QualifiedName refType = new QualifiedName(localElement, refName);
				
				Element groupElement = groupDecls.get(refType);
				fieldType = buildType(groupElement, aliasKey, parentClass);
				if (maxOccurs != null) {
					String suffix = AdapterDescriptor.B("");
					QualifiedName alias = new QualifiedName(aliasKey.getNamespace(), aliasKey.getLocalName() + suffix);
					/**
					 * then we assume that there is a class element to which we are attaching an alias
					 */
					fieldType = generator.defineAlias(alias, aliasKey);
					// Reassigning the key means later siblings in this loop define their types
					// under the alias.
					aliasKey = alias;
				}				

				// The group's content is built before this check, so fields from a group with
				// child content are already recorded when it throws.
				if (localElement.getChildCount() > 0)
					throw new UnsupportedOperationException(JSONTokener.B("") + localElement);

			} else if (localName.equals("element")) 
			{
				/** A chance to define elements */
				Class elementClass = buildElementClass(localElement);
				// Every element class must be known to the generator by name; otherwise no field
				// can refer to it and an IllegalStateException follows.
				QualifiedName refName = generator.referenceOf(elementClass);
				if (refName == null) {
					throw new IllegalStateException(AdapterDescriptor.B("") + elementClass + JSONTokener.B(""));
				}
				name = localElement.getAttributeValue("name");
				if (name == null) {
					name = refName.getLocalName();
				}

				// A repeated element becomes an alias of its type with a suffix, and the field
				// refers to that alias; otherwise the generator's type for the name is used.
				if (maxOccurs != null) {
					String suffix = AdapterDescriptor.B("");
					QualifiedName alias = new QualifiedName(refName.getNamespace(), refName.getLocalName() + suffix);
					fieldType = generator.defineAlias(alias, refName);
					refName = alias;
				} else {
					fieldType = generator.typeOf(refName);
				}

				String minOccurs = localElement.getAttributeValue("minOccurs");

				boolean fieldOptional = (minOccurs != null) && (minOccurs.trim().equals(""));

				addField(refName, name, parentClass, fieldOptional);
			} else if (localName.equals("complexType")) 
			{
				// A nested anonymous complexType is built under the same key and parent.
				fieldType = buildType(localElement, aliasKey, parentClass);
			}  else if (localName.equals("attributeGroup")) 
			{
				// Only references are supported; the referenced group's attributes become fields
				// of the current parent.
				String ref = localElement.getAttributeValue("ref");
				if (ref == null)
					throw new UnsupportedOperationException(JSONTokener.B("") + xsdElement);

				QualifiedName qn = new QualifiedName(localElement, ref);
				Element attributeGroupElement = attributeGroupDecls.get(qn);
				fieldType = buildType(attributeGroupElement, aliasKey, parentClass);
			}  else if (localName.equals("sequence")) 
			{
				buildType(localElement, aliasKey, parentClass);
			}  else if (localName.equals("minLength")) 
			{

			} else if (localName.equals("annotation")) {
				// Documentation text is gathered and attached to the returned type after all
				// children are processed.
				documentation.append(getDocumentation(localElement));
				documentation.append(AdapterDescriptor.B(""));
			} else if (localName.equals("any")) {
				/** Note: does not handle field name, just fieldType's */
				fieldType = Class.OBJECT;
			} else if (localName.equals("key")) {
				// Identity constraints are logged by name and produce no types or fields.
				String keyName = localElement.getAttributeValue("name");
				log.info(JSONTokener.B("") + keyName);
			} else if (localName.equals("keyref")) {
				String keyRefName = localElement.getAttributeValue("name");
				log.info(AdapterDescriptor.B("") + keyRefName);
			} else if (localName.equals("unique")) {
				String uniqueName = localElement.getAttributeValue("name");
				log.info(JSONTokener.B("") + uniqueName);
			} else {
				// Any other child kind throws, naming the child and its container.
				throw new UnsupportedOperationException(AdapterDescriptor.B("") + localElement + JSONTokener.B("") + xsdElement);
			}
		}
		// Documentation is attached only when a type resulted and some text was collected,
		// prefixed by a line feed.
		if (fieldType != null)
		{
			if (documentation.length() > 0)
			{
				fieldType.addDocumentation(StringHelper.LINEFEED + documentation.toString());
			}
		}
		return fieldType;
	}

 	/**
 	 * Parses one schema file, merges its includes and files its declarations; it may be called
 	 * once per file before resolveAll.
 	 */
 	public void loadSchema(File xsdFile) throws ParsingException, IOException 
	{
		Builder builder = new Builder();
		Document document = builder.build(xsdFile);
		documents.add(document);

		Element schemaElement = document.getRootElement();
		// Only files whose root element is schema are accepted.
		if (!schemaElement.getLocalName().equals("schema")) {
			throw new IllegalArgumentException(AdapterDescriptor.B(""));
		}
		String targetNamespace = schemaElement.getAttributeValue("targetNamespace");
		if (StringHelper.isNullOrEmpty(targetNamespace)) {
			/** Without a target namespace the file name stands in for it */
			String fileName = xsdFile.getName();
			// Without a target namespace the file name, less a four- or three-character suffix,
			// stands in; it is written back as an attribute so the rest of the method reads it
			// like a declared namespace.
			if (fileName.toLowerCase().endsWith(JSONTokener.B("")))
				fileName = fileName.substring(0, fileName.length() - 4);
			else if (fileName.toLowerCase().endsWith(AdapterDescriptor.B("")))
				fileName = fileName.substring(0, fileName.length() - 3);
			log.warn(JSONTokener.B("") + xsdFile + AdapterDescriptor.B("") + fileName + JSONTokener.B(""));
			schemaElement.addAttribute(new Attribute("targetNamespace", fileName));
		}
		targetNamespace = schemaElement.getAttributeValue("targetNamespace");
		log.info(AdapterDescriptor.B("") + targetNamespace + JSONTokener.B("") + xsdFile);

		// The root is stored before includes are merged into it, so the stored element also
		// carries the merged children.
		schemasByNamespace.put(targetNamespace, schemaElement);
		/** Record the prefix bound to the target namespace */
		for (int d = 0; d < schemaElement.getNamespaceDeclarationCount(); d++) {
			String prefix = schemaElement.getNamespacePrefix(d);
			String namespaceURI = schemaElement.getNamespaceURI(prefix);
			if (namespaceURI.equals(targetNamespace)) {
				namespacePrefixes.put(prefix, targetNamespace);
				break;
			}
		}
		
		/** We need to merge contents */
		Elements subElements = schemaElement.getChildElements();
		for (int x = 0; x < subElements.size(); x++) {
			Element subSchemaElement = subElements.get(x);
			String elementName = subSchemaElement.getLocalName();
			if (elementName.equals("include")) {

				// A relative include location is resolved against the folder of the including
				// file; an absolute one is used as given.
				String xsd = subSchemaElement.getAttributeValue(AdapterDescriptor.B(""));
				/** We need to add the contents of the included schema into our current view */
				File subXsd = new File(xsd);
				if (!subXsd.isAbsolute()) {
					File parentFolder = xsdFile.getParentFile();
					/** we try and resolve as a relative path */
					subXsd = new File(parentFolder, xsd);
				}
				Builder subBuilder = new Builder();
				Document subDocument = subBuilder.build(subXsd);
				subSchemaElement = subDocument.getRootElement();
				if (!subSchemaElement.getLocalName().equals("schema")) {
					throw new IllegalStateException(JSONTokener.B("") + subXsd + AdapterDescriptor.B(""));
				}
				/** And now add into our existing schema */
				Elements children = subSchemaElement.getChildElements();
				// XOM allows a node only one parent, so each child is detached from the included
				// document before being appended here. Merged declarations are later filed under
				// this file's target namespace, not under the included file's.
				for (int y = 0; y < children.size(); y++) {
					Element child = children.get(y);
					child.detach();
					schemaElement.appendChild(child);
				}
				log.info(JSONTokener.B("") + subXsd);
			}
		}

		Elements topLevelElements = schemaElement.getChildElements();
		for (int x = 0; x < topLevelElements.size(); x++) {
			Element topLevelElement = topLevelElements.get(x);
			String elementName = topLevelElement.getLocalName();

			/** handle import */
			if (elementName.equals("import")) {
				// A second import of the same namespace replaces the first in importedSchemas.
				String imported_namespace = topLevelElement.getAttributeValue("namespace");
				importedSchemas.put(imported_namespace, topLevelElement);
			} else if (elementName.equals("include")) {
				/**  We've included the contents of each */
			} else if (elementName.equals("annotation")) {
				/** documentation only, nothing to declare */
			} else {
				// Each remaining declaration is qualified by this file's target namespace and its
				// name attribute; a later declaration with the same key replaces an earlier one.
				String name = topLevelElement.getAttributeValue("name");
				QualifiedName qualifiedName = new QualifiedName(targetNamespace, name);
				/** definitions sorted into declaration maps for later aggregation */
				if (elementName.equals("attribute")) {
					attributeDecls.put(qualifiedName, topLevelElement);
				} else if (elementName.equals("element")) {
					elementDecls.put(qualifiedName, topLevelElement);
				} else if (elementName.equals("simpleType")) {
					simpleTypeDecls.put(qualifiedName, topLevelElement);
				} else if (elementName.equals("complexType")) {
					complexTypeDecls.put(qualifiedName, topLevelElement);
				} else if (elementName.equals("attributeGroup")) {
					attributeGroupDecls.put(qualifiedName, topLevelElement);
				} else if (elementName.equals("group")) {
					groupDecls.put(qualifiedName, topLevelElement);
				} else {
					// Any other top-level kind stops loading with UnsupportedOperationException.
					throw new UnsupportedOperationException(AdapterDescriptor.B("") + elementName + JSONTokener.B(""));
				}
			}
		}
	}

	public String getTargetPackage() {
		return targetPackage;
	}

	/** throws a checked throwable without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

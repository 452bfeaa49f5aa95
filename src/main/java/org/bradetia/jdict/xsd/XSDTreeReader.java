/*
 * Reads a root XML schema file and every file it imports or includes into XOM documents, drives
 * code generation from them, and records descriptor entries in a shared static tree.
 * processSchemaFile parses files recursively and remembers canonical paths so each file is read
 * once. It files each document either into documentsByRoot by namespace or into pendingDocuments,
 * which build later merges into the main documents through mergeDocument and mergeElements. build
 * then creates one XSDSchema per namespace and writes a types file, a class list, a properties
 * file and the descriptor tree, after which writeJava2 writes each package's Java source.
 */
package org.bradetia.jdict.xsd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import nu.xom.Attribute;
import nu.xom.Builder;
import nu.xom.Comment;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;
import nu.xom.Node;
import nu.xom.Serializer;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.util.Assertions;

/*
 * XSDTreeReader reads an XSD schema together with its imports and includes
 * into a tree and generates Java classes from it.
 */

public class XSDTreeReader{

    private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(XSDTreeReader.class);
    /**
     * The document that wraps root. build replaces it and serializes it at the end, and because it
     * is static all instances share it.
     */
    protected static Document document;

    /**
     * Maps each schema type name written to the class list to a map from field name to that
     * field's Java class. Filled in build and, being static, never cleared between runs.
     */
    protected static Map<String,Map<String,Class>> classFieldTypes = new HashMap<String,Map<String,Class>>();
    /**
     * Holds one XSDSchema per namespace URI and is filled only in build, so getReader and
     * writeJava2 find nothing before that.
     */
    private Map<String, XSDSchema> readersByName;

    // documents that are merged into an existing schema
    private List<Document> pendingDocuments;
    //a map of the main documents by namespace
    private Map<String, Document> documentsByRoot;


    private TypeDictionary dictionary = null;
// namespace of the first document read
    private String targetNamespace;
// canonical paths of the files already read
    private List<String> visitedPaths = new ArrayList<String>();
    /**
     * Holds the entries given to setProperty. build stores them in the dictionary properties file,
     * so they must be set before build runs.
     */
    private Properties properties = new Properties(); 
    /**
     * A dotted package name that build turns into nested directories under outputDir.
     */
    protected String packagePrefix = "";
    protected String outputDir;

// the root of the descriptor tree
    protected static Element root;

    /**
     * Both elements and src's parent must have the expected local names. Otherwise a
     * SchemaException carrying the XML of target and of src's parent is thrown before anything is
     * changed.
     */
    public void mergeElements(Element target, Element src) throws SchemaException {
	if (! (target.getLocalName().equals("") && src.getLocalName().equals("") && ((Element)src.getParent()).getLocalName().equals(Assertions.B("")) )){
	    StringBuilder sb = new StringBuilder();
	    sb.append(NoSuchImplementationException.B(""));
	    sb.append(target.toXML());
	    sb.append(Assertions.B(""));
	    sb.append(src.getParent().toXML());
	    
	    throw new SchemaException(NoSuchImplementationException.B("")+sb.toString());
	}
	
	Elements srcClone;
	Element te = null; // target element
	Element se = null; //src element
	try {
	    // The content to merge sits two levels below each element: the first matching child, then
	    // its first matching child. A missing level yields null, which fails on the next call, and
	    // that failure is reported as a SchemaException.
	    te = target.getFirstChildElement("", target.getNamespaceURI());
	    te = te.getFirstChildElement("", te.getNamespaceURI());
	    se = src.getFirstChildElement("", src.getNamespaceURI());
	    se = se.getFirstChildElement("", se.getNamespaceURI());
	}catch (Exception ex){
	    throw new SchemaException(Assertions.B(""), ex);
	}
	// copy the attributes of the source onto the target
	for (int i=0; i< se.getAttributeCount();i++){
	    Attribute att=se.getAttribute(i);
	    // A XOM attribute can have only one parent, so a copy is added. Any attribute with the
	    // same local name and namespace is removed first so that the source value wins. These
	    // attributes go onto target itself, while the child elements below go to te.
	    Attribute ns = new Attribute(att);
	    Attribute old = target.getAttribute(ns.getLocalName(), ns.getNamespaceURI());
	    if (old != null) target.removeAttribute(old);
	    target.addAttribute(ns);
	}
	srcClone = se.getChildElements("", se.getNamespaceURI());
	
	for (int j =0; j < srcClone.size(); j++){
	    Element node = srcClone.get(j);
	    // The element is copied for the same one-parent rule, so src keeps its own children.
	    Element child  = node.copy();
	    te.appendChild(child); 
	}
// copy namespace declarations of the source schema
	Element srcRoot = src.getDocument().getRootElement();
	// Every namespace declaration on the source document's root is repeated on the target
	// document's root, so prefixes used in the copied content stay bound.
	for (int i =0; i< srcRoot.getNamespaceDeclarationCount(); i++){
	    target.getDocument().getRootElement().addNamespaceDeclaration(srcRoot.getNamespacePrefix(i),srcRoot.getNamespaceURI(srcRoot.getNamespacePrefix(i)));
	}
    }

    protected void mergeDocument(Document doc) throws SchemaException{
	Element rt = doc.getRootElement();
	String nameSpaceName = rt.getAttributeValue("");
	logger.debug(NoSuchImplementationException.B("")+nameSpaceName);

	// The main document for the same namespace must already be in documentsByRoot; otherwise this
	// lookup gives null and fails.
	Element base = documentsByRoot.get(nameSpaceName).getRootElement();
	Element current = base;
	Elements fields =	rt.getChildElements(Assertions.B(""), rt.getNamespaceURI());
	for (int i=0; i< fields.size(); i++){
	    Element field = fields.get(i);
	    Elements children = field.getChildElements();
	    for (int j=0; j< children.size(); j++){
		// Each grandchild of rt must match an element found anywhere below base. A lookup error is
		// only logged, but a missing match aborts with a SchemaException carrying the element's
		// XML.
		Element elem = children.get(j);
		Element duplicate = null;
		String elName = elem.getAttributeValue("");
		try{
		    duplicate = findChildElement(current, "", "", elName);
		}catch (SchemaException ex){
			logger.warn(NoSuchImplementationException.B("")+elName);
		}
		if (duplicate == null){
		    String stuff = elem.toXML();
		    throw new SchemaException(Assertions.B("")+stuff);
		}
		mergeElements(duplicate,elem);
	    }
	}

	logger.info(NoSuchImplementationException.B("")+nameSpaceName+Assertions.B(""));
	
    }
	
    /*
     * finds or creates the entry below the route element
     * that carries the given key,value pair
     */
    protected static Element findOrCreateChild(String route, final String key, final String value){
// locate the last element of keys route
	Element target = getOrCreatePath(route);
// check for any existing entries with same key,value pair
	Elements children  = target.getChildElements();
	Element entry = null;
	// This is a linear search that reuses the first child carrying both values. Repeated calls
	// with the same pair therefore return one shared entry instead of adding siblings.
	for (int i=0; (i< children.size()) && (entry == null); i++){
	    Element el = children.get(i);
	    if ( (el.getAttributeValue("").equals(key)) && (el.getAttributeValue("").equals(value))){
		entry=el;
	    }
	}
	if (entry == null){
	    entry = new Element(Assertions.B(""));
	    entry.addAttribute(new Attribute("", key));
	    entry.addAttribute(new Attribute("", value));
	   	target.appendChild(entry);
	}
	
	return entry;
    }

/**
 * Appends a new child to the entry on every call. Only the entry is deduplicated, so two calls
 * with equal arguments leave two identical children.
 */
public static void addEntryWithValues(String route, String key, String keyVal, String elemAttribName,String val) {
    Element entry = findOrCreateChild(route, key, keyVal);
    Element se = new Element(NoSuchImplementationException.B(""));
    se.addAttribute(new Attribute("",elemAttribName));
    se.addAttribute(new Attribute(Assertions.B(""),val));
    entry.appendChild(se);
}

/**
 * Works like addEntryWithValues, except the new child carries only one attribute.
 */
public static void addValueEntry(String route, String key, String keyVal, String elemAttributeName) {
    Element entry = findOrCreateChild(route, key, keyVal);
    Element se = new Element(NoSuchImplementationException.B(""));
    se.addAttribute(new Attribute(Assertions.B(""),elemAttributeName));
    entry.appendChild(se);
}

/**
 * The parameter named entry is used as an attribute value. The parent is the shared entry found
 * for key and keyVal.
 */
public static void addAttributeEntry(String route, String key, String keyVal, String val,String entry) {
    Element parent = findOrCreateChild(route, key, keyVal);
    Element se = new Element(Assertions.B(""));
    se.addAttribute(new Attribute(NoSuchImplementationException.B(""),val));
    se.addAttribute(new Attribute(Assertions.B(""),entry));
    parent.appendChild(se);
}

/** records a flag entry of the element key in the tree of route (as {@link #addBooleanEntry}) */
public static void addFlagElement(String route, String key, String keyVal, boolean entry) {
    addBooleanEntry(route, key, keyVal, entry);
}

/** records the mapping of the schema name key in the tree of route (as {@link #addBooleanEntry}) */
public static void addMapInfo(String route, String key, String keyVal, boolean entry) {
    addBooleanEntry(route, key, keyVal, entry);
}

/** records the type mapping of key in the tree of route (as {@link #addEntryWithValues}) */
public static void addTypeMapping(String route, String key, String keyVal, String elemAttribName, String val) {
    addEntryWithValues(route, key, keyVal, elemAttribName, val);
}

/**
 * The new child's first attribute holds keyVal, not key. Its second attribute is one of two fixed
 * values chosen by entry.
 */
public static void addBooleanEntry(String route, String key, String keyVal, boolean entry) {
    Element parent = findOrCreateChild(route, key, keyVal);
    Element se = new Element(NoSuchImplementationException.B(""));
    se.addAttribute(new Attribute("",keyVal));
    se.addAttribute(new Attribute(Assertions.B(""),((entry)?"":NoSuchImplementationException.B(""))));
    parent.appendChild(se);
}

/**
 * The class is recorded as its toString text.
 */
public static void addClassEntry(String route,String key, String keyVal, String elemAttributeName, org.bradetia.jdict.Class entry) {
    Element parent = findOrCreateChild(route, key, keyVal);
    Element se = new Element(NoSuchImplementationException.B(""));
    se.addAttribute(new Attribute("",elemAttributeName));
    se.addAttribute(new Attribute("",entry.toString()));
    parent.appendChild(se);
}


/*
 * moves the top level elements of the given file into the target element
 */
private void appendFileContents(File file, Element targetElement) throws SchemaException {
    // parseDocument also adds this file's canonical path to visitedPaths, so processSchemaFile
    // later skips the file if it is reached again.
    Document doc = parseDocument(file);
	// This local root is the parsed file's root, and it hides the static descriptor root.
	Element root = doc.getRootElement();
	// Only child elements are taken; the file root's own attributes and namespace declarations are
	// not carried over.
	Elements contents = root.getChildElements();
	root.removeChildren();
	for (int i=0; i< contents.size(); i++){
	    Node node = contents.get(i);
	    // Copies are appended, so targetElement shares no nodes with the parsed document.
	    Node nodeClone = node.copy();
	    targetElement.appendChild(nodeClone);
	}
    }

/*
 * find the descendant element of parent that matches localName and attribute=attrValue
 */

public Element findChildElement(Element parent, String localname, String attribute, String attrValue) throws SchemaException{
	Element e = null;
	Elements cnodes = parent.getChildElements();
	// The first pass checks only direct children and stops at the first one whose local name and
	// attribute value both match.
	for (int i =0 ; (i< cnodes.size()) && (e == null); i++){
	    e = cnodes.get(i);
	    if (e.getLocalName().equals(localname) && (e.getAttributeValue(attribute)).equals(attrValue)){
	    }else{ e=null;}
	}
	// The second pass recurses, in document order, into each child that has children and returns
	// the first hit, or null if nothing matches at any depth. Example: if child A holds a match A1
	// and a later child B holds B1, A1 is returned.
	if (e== null){	    
	    cnodes = parent.getChildElements();
	    for (int i =0 ; i< cnodes.size(); i++){
		Element child = cnodes.get(i);
		if (child.getChildCount()>0){
		    e = findChildElement(child, localname, attribute, attrValue);
		    if (e != null){
			return e;
		    }
		} 
	    }
	}
	return e;
    }

/*
 * finds the element in root tree via route, creating missing elements
 */

protected static Element getOrCreatePath(String route){
    // Each token of route names one level. At each level the first child whose attribute equals
    // the token is reused; otherwise a new element carrying the token is appended. The walk starts
    // at the static root, so build must have created it, and a route with no tokens returns null.
    StringTokenizer tok = new StringTokenizer(route,"");
    Element parent = root;
    Element entry = null;
    while (tok.hasMoreTokens()){
	String name = tok.nextToken();
	entry = null;
	Elements children = parent.getChildElements();
	for (int i=0; (i< children.size()) && (entry == null); i++){
	    Element el = children.get(i);
	    if (el.getAttributeValue("").equals(name)){
		entry = el;
	    }
	}
	if (entry == null){
	    entry = new Element(NoSuchImplementationException.B(""));
	    entry.addAttribute(new Attribute("", name));
	    parent.appendChild(entry);
	}
	parent = entry;
    }
    return entry;
}


/*
 * Process the root xsd and all referenced xsds into an xml tree,
 * create a schema reader for each namespace and write out
 * the types file, the java classes file, the dictionary properties
 * and the descriptors document.
 */

public void build(File rootXSD)throws SchemaException{
	// Assigns the static root and document through this, so the static add methods and every
	// instance write into the new tree; any earlier tree is dropped.
	this.root = new Element(Assertions.B(""));
	this.document = new Document(root);
	root.appendChild(new Comment(NoSuchImplementationException.B("")));
	// process all the schema documents
	logger.info(Assertions.B(""));
	// Fills documentsByRoot, pendingDocuments and visitedPaths.
	this.processSchemaFile(rootXSD);
	logger.info(NoSuchImplementationException.B("")+ visitedPaths.size()+Assertions.B(""));
	
	logger.info(NoSuchImplementationException.B("")+pendingDocuments.size()+Assertions.B(""));
	// Deferring the merge until the whole file graph is read lets a pending document be read
	// before the main document of its namespace.
	for (Document doc : pendingDocuments){
	    mergeDocument(doc);
	}	

	logger.info(NoSuchImplementationException.B(""));
	
	org.bradetia.jdict.Package.util.addCollectionClass(org.bradetia.jdict.Class.DOUBLE);
	org.bradetia.jdict.Package.util.addCollectionClass(org.bradetia.jdict.Class.LONG);
	org.bradetia.jdict.Package.util.addCollectionClass(org.bradetia.jdict.Class.BOOLEAN);
	org.bradetia.jdict.Package.util.addCollectionClass(org.bradetia.jdict.Class.STRING);
	org.bradetia.jdict.Package.util.addCollectionClass(org.bradetia.jdict.Class.DATE);
	org.bradetia.jdict.Package.lang.addCollectionClass(org.bradetia.jdict.Class.DATE);
	
	File dir = new File(outputDir);
// create the directory for JAVA generation
	dir = new File(dir, packagePrefix.replace('.', File.separatorChar));
	if (!dir.exists() && !dir.mkdirs()){
	    logger.error(Assertions.B("")+dir+NoSuchImplementationException.B(""));
	    System.exit(1);
	}

// writing the types file
	File typesFile = new File(dir, Assertions.B(""));
	PrintWriter tpwr = null;
	try{
	    tpwr = new PrintWriter(new FileWriter(typesFile));
	} catch (IOException e) {
	    logger.error(NoSuchImplementationException.B(""));
	    System.exit(1);
	} 
	// The first line holds the namespace of the first document read. The field is then cleared, so
	// a later processSchemaFile on this instance sets it anew.
	tpwr.println(Assertions.B("")+targetNamespace);
	targetNamespace=null;

	// documentsByRoot is a HashMap, so the order of readers, and of the lines written below, is
	// not defined.
	Iterator<String> keys = documentsByRoot.keySet().iterator();

	while (keys.hasNext()){
	    String ns= keys.next();
	    Document doc = documentsByRoot.get(ns);
	    Element docRoot = doc.getRootElement();
	    XSDSchema xsdreader = new XSDSchema(docRoot, this, packagePrefix);
	    readersByName.put(xsdreader.getNamespaceUri(), xsdreader);
	    logger.debug(NoSuchImplementationException.B("")+xsdreader.getNamespaceUri());

// write out the namespace declarations to the types file
	    for (int j=1; j< docRoot.getNamespaceDeclarationCount(); j++){
		String pfx = docRoot.getNamespacePrefix(j);
		tpwr.println(Assertions.B("")+pfx+""+docRoot.getNamespaceURI(pfx));
	    }
	}
	tpwr.close();
	Iterator<XSDSchema> readers = readersByName.values().iterator();
	while (readers.hasNext()){
	    XSDSchema xsdreader = readers.next();
	    logger.info(NoSuchImplementationException.B("")+xsdreader.getNamespaceUri());
	    xsdreader.getElements();
	    logger.info(Assertions.B("")+xsdreader.getElements().size());
	}

	logger.info(NoSuchImplementationException.B(""));
	logger.debug(Assertions.B(""));
	File javaOut = new File(dir, NoSuchImplementationException.B(""));
	PrintWriter jpwr = null;
	try{
	    jpwr = new PrintWriter(new FileWriter(javaOut));
	} catch (IOException e) {
	    throw new SchemaException(Assertions.B(""), e);
	} 
	readers = readersByName.values().iterator();
	while (readers.hasNext()){
	    XSDSchema xsdreader = readers.next();
	    logger.info(NoSuchImplementationException.B("")+xsdreader.getNamespaceUri());
	    List<ElementParser> elems = xsdreader.getElements();
	    Iterator<ElementParser> elit = elems.iterator();
	    while (elit.hasNext()){    
		ElementParser el = elit.next();
		
		logger.debug(Assertions.B("")+el.getName4());
		// Only element parsers whose name ends with this suffix produce a line; the rest are
		// skipped.
		if (!el.getName4().endsWith(NoSuchImplementationException.B(""))){
		    continue;
		}
		
		String schType = xsdreader.getOwningPackage().getName()+""+el.getSchemaType().getSimpleName();
		logger.debug(Assertions.B("")+schType);
		// The class name drops the last three characters of schType, so a 12-character schType
		// gives its first 9 characters. A schType shorter than three characters throws here.
		String javaName = schType.substring(0, (schType.length()-3));
		logger.debug(javaName);
		logger.debug(xsdreader.getOwningPackage().findClass(javaName));
		if (schType.endsWith(NoSuchImplementationException.B(""))){
		    continue;
		}
		// A missing class ends the whole process instead of skipping the element.
		if (xsdreader.getOwningPackage().findClass(javaName) == null){
		   logger.error(Assertions.B("")+schType);
		    logger.error(NoSuchImplementationException.B(""));
		    System.exit(1);
		}
		org.bradetia.jdict.Class clazz = xsdreader.getOwningPackage().findClass(javaName);
		StringBuffer jLine = new StringBuffer();
		jLine.append(schType);
		Map<String, Class> types = new HashMap<String,Class>();		
		// A repeated schType replaces the earlier field map.
		classFieldTypes.put(schType, types);
		Iterator<Field> fields = el.getSchemaType().getInheritedFields().iterator();
		while (fields.hasNext()){
		    Field f = fields.next();
		    String fieldName = f.getName();
		    logger.debug(Assertions.B("")+fieldName);
		    // Falls back to Object.class when the field's type cannot give a Java class. The
		    // failure is logged and the field is still recorded.
		    Class javaClass = Object.class;
		    try{			    	
			javaClass = f.getType().getJavaClass();
			logger.debug(NoSuchImplementationException.B("")+javaClass.getName());
		    }catch(Exception ex){
			logger.error(Assertions.B("")+fieldName);
		    }
		    types.put(fieldName,javaClass);
		    // Each field adds one fragment to the line. Known names get a fixed text, a forbidden
		    // prefix stops the process, and any other field adds its name and its type's simple
		    // name.
		    if (fieldName.equals(NoSuchImplementationException.B(""))){
			jLine.append(Assertions.B(""));
		    }else if (fieldName.equals(NoSuchImplementationException.B(""))){
			jLine.append(Assertions.B(""));
		    }else if (fieldName.equals(NoSuchImplementationException.B(""))){
			jLine.append(Assertions.B(""));
	    	    }else if (fieldName.equals(NoSuchImplementationException.B(""))){
			jLine.append(Assertions.B(""));
		    }else if (fieldName.equals(NoSuchImplementationException.B(""))){
			jLine.append(Assertions.B(""));
		    }else if (fieldName.equals(NoSuchImplementationException.B(""))){
			jLine.append(Assertions.B(""));
		    }
		    else if (fieldName.equals(NoSuchImplementationException.B(""))){
			jLine.append(Assertions.B(""));
		    }
		    else if (fieldName.startsWith(NoSuchImplementationException.B(""))){
			logger.error(Assertions.B("")+fieldName);
			System.exit(1);
		    }
		    else if (fieldName.equals(NoSuchImplementationException.B(""))||
			    fieldName.regionMatches(fieldName.lastIndexOf(""),Assertions.B(""),0,3)){
			jLine.append(" ").append(fieldName).append(NoSuchImplementationException.B(""));
		    }
		    else if (fieldName.equals(Assertions.B(""))||
			    fieldName.endsWith(NoSuchImplementationException.B(""))){ 
			jLine.append(" ").append(fieldName).append(Assertions.B(""));
		    }		   
		    else{
			jLine.append(" ").append(f.getName()).append("").append(f.getType().getSimpleName()).append(" ");
		    }
		    // Every field, whichever branch wrote its fragment, is also added to the class found
		    // above.
		    clazz.addField(f.getType(),fieldName);
		}
		jpwr.println(jLine.toString());
		
		// Records the element under its package route, then removes the class named after the
		// element from the element's package.
		addValueEntry(xsdreader.getOwningPackage().getName(), el.getName4(),"",NoSuchImplementationException.B(""));
		String className = xsdreader.toJavaName(el.getName4());
		// remove the schema type from the package
		el.getOwningPackage().removeClass(el.getOwningPackage().findClass(className));
	    }		  
	}
	jpwr.close();
	logger.debug(Assertions.B(""));
	try{
	    File dictionaryProps = new File(dir, NoSuchImplementationException.B(""));
	    // Only the entries given to setProperty are stored, and a write failure ends the process.
	    FileOutputStream os = new FileOutputStream(dictionaryProps);		
	    properties.store(os, Assertions.B(""));
	    os.close();
	} 
	catch (IOException e) {
	    System.err.println(NoSuchImplementationException.B("") + e.getMessage());
	    System.exit(1);
	}	
// write out the class descriptors
	try{
	    // This stream is opened by its own name rather than under dir. Unlike the other outputs, a
	    // write failure here is only logged.
	    FileOutputStream fout = new FileOutputStream(Assertions.B(""));
	    Serializer fser = new Serializer(fout);
	    fser.setIndent(4);
	    fser.write(document);
	    fout.close();
	} catch (IOException e) {
	    logger.error(NoSuchImplementationException.B(""), e);
	}
    }

    /**
     * Writes out the Java source of every schema package
     */		
    public void writeJava2(File projDirectory)throws SchemaException{
	Iterator<XSDSchema> readers = null;
	int total = 0;

	// Relies on readersByName being filled by build; before build, both counts stay zero.
	int size = readersByName.values().size();
	readers = readersByName.values().iterator();
	while (readers.hasNext()){
	    XSDSchema reader = readers.next();
	    try{
		logger.info(Assertions.B("")+reader.getOwningPackage().getName());
		// An IOException from one package ends the loop, so the packages after it are not written.
		reader.getOwningPackage().writeJava(outputDir, false, true);
		int noClasses = reader.getOwningPackage().getNoOfClasses();
		total += noClasses; 
	    }catch(IOException ex){
		throw new SchemaException(NoSuchImplementationException.B(""), ex);
	    }    
	}
	logger.info(Assertions.B("") + total +NoSuchImplementationException.B("")+size+Assertions.B(""));
    }	

    public void setProperty(String key, String value){
	properties.setProperty(key, value);
    }
       
    public TypeDictionary getDictionary(){
	return this.dictionary;
    }

    public static void main(String[] args) {
		TypeDictionary dictionary = null;
		String pkg = "";
		String outDir = "";
		String rootLocation = null;
		URL rootUrl = null;
		XSDTreeReader parser = null;

		try{
			// The check throws a plain Throwable. The outer catch passes it through sneakyThrow
			// unchanged, so main ends with it even though Throwable is not declared.
			Date dt = new Date(1569967200978L);
		// the tool refuses to run after this date
		if (new Date().after(dt)){
		    throw new Throwable(NoSuchImplementationException.B(""));
		}
		    dictionary = new TypeDictionary();

		// logging configuration
		String logFile = System.getProperty(Assertions.B(""));
		if (logFile != null) {
			// watch logFile every two seconds
			PropertyConfigurator.configureAndWatch(logFile, 2000);
		}  else {
			URL url = ClassLoader.getSystemResource(NoSuchImplementationException.B(""));
			if (url != null) {
			PropertyConfigurator.configure(url);
			} else {
				BasicConfigurator.configure();
			}
		}
		if (args.length < 1){
		    System.err.println(Assertions.B(""));
		    System.exit(1);
		}
		// An option token longer than two characters carries its value after its first two
		// characters; otherwise the value is the next argument. A missing package value ends the
		// process, while a missing output value only prints a message and leaves outDir empty. Any
		// token without the option prefix becomes rootLocation, and the last one wins.
		for (int i=0; i< args.length;){
		    String opt = args[i ];
			if (opt.startsWith(NoSuchImplementationException.B(""))){
				
				if (opt.length() > 2){
					pkg = opt.substring(2).trim();
					}
				else{
					i++;
					if (i < args.length){
					pkg = args[i];
					}	
					else{
					System.err.println(Assertions.B(""));
					System.exit(1);
					}	    
				}
			}
			else if (opt.startsWith(NoSuchImplementationException.B(""))){
				if (opt.length() > 2){
					outDir = opt.substring(2).trim();
					}
				else{
				i++;
				if (i < args.length){
					outDir = args[i];
					}
				else{
					System.err.println(Assertions.B(""));
					}	    
				}
			}
			else if (!opt.startsWith(NoSuchImplementationException.B(""))){
				rootLocation = opt;
			}
			else{
		   		System.err.println(Assertions.B(""));
				System.exit(1);
			}
			// Steps past the option, or past its value when that came from the next argument.
			i++;
		}
	    try {
		    // The root must be a valid URL of one fixed protocol. Its path part is then used as
		    // the file given to build.
		    rootUrl = new URL(rootLocation);
		    new URL(NoSuchImplementationException.B(""));
		}   catch (MalformedURLException mux) {
		    System.err.println(Assertions.B("")+rootLocation+NoSuchImplementationException.B(""));
		    System.exit(1);
		    }
		if (!rootUrl.getProtocol().equals(Assertions.B(""))){
	  	System.err.println(NoSuchImplementationException.B(""));
		System.exit(1);
	}
			try{
				parser = new XSDTreeReader(dictionary);
		parser.setPackagePrefix(pkg);
		parser.setOutputDir(outDir);
		parser.build(new File(rootUrl.getFile()));
		// Exceptions from build or writeJava2 are only logged here.
		parser.writeJava2(new File(args[0]));
		
		}
		catch(Exception ex){
			logger.error(Assertions.B(""),ex);
		}	    
		}
		catch(Throwable baddie){
		throw sneakyThrow(baddie);
	    }
	}

	public String getOutputDir(){
	    return outputDir;
	}

    /*
     * reads a schema file and the schema files it refers to
     */
    public void processSchemaFile(File xsdFile) throws SchemaException{
       logger.debug(Assertions.B("")+xsdFile.getAbsolutePath());
       // a path is read in only once
       try{
	   // Comparing canonical paths stops cycles, such as two schemas importing each other, and
	   // repeated reads reached through different relative paths.
	   if (visitedPaths.contains(xsdFile.getCanonicalPath())){
	       return;
	   }
       }catch(IOException e){
	   throw new SchemaException(NoSuchImplementationException.B("")+xsdFile.getAbsolutePath()+Assertions.B(""), e);
       }

	   Document doc = parseDocument(xsdFile);	
	   Element rt = doc.getRootElement();
	   String ns = rt.getAttributeValue("");
	   // Only the first document read sets targetNamespace, which build writes to the types file.
	   if (targetNamespace == null){
	       targetNamespace = ns;
	   }
	   boolean merge = false;
	   String xsdFileName = xsdFile.getName();
// files matched by name are merged into an existing document
	   int start = xsdFileName.indexOf(NoSuchImplementationException.B(""));
	   // When the marker is absent, indexOf gives -1 and the comparison starts at the beginning of
	   // the name. A match queues the document for merging. Otherwise it becomes the main document
	   // for its namespace and replaces any earlier one with that namespace.
	   if (xsdFileName.regionMatches(false, start+1,Assertions.B(""), 0, 9)){	   
	       logger.warn(NoSuchImplementationException.B("")+xsdFile.getAbsolutePath());
	       merge = true;
	       pendingDocuments.add(doc);
	   }else{
	       documentsByRoot.put(ns, doc);
	   }
	   // copy the contents of referenced files into this document
	   Elements imports = doc.getRootElement().getChildElements("", rt.getNamespaceURI());
	   for (int i=0; i< imports.size(); i++){
	       Element importElement = imports.get(i);
	       String location = importElement.getAttributeValue(Assertions.B(""));
	       // Locations are resolved against the directory of the current file.
	       File schemaFile = new File(xsdFile.getParentFile(), location);
	      appendFileContents(schemaFile, doc.getRootElement());
	   }
	   // The elements are read again because the appended contents may have added more of this
	   // kind.
	   imports = doc.getRootElement().getChildElements("", rt.getNamespaceURI());
	for (int i=0; i< imports.size(); i++){
	    Element importElement = imports.get(i);
	    String importNamespace = importElement.getAttributeValue("");
	    // Only references whose namespace starts with one of two prefixes are followed, and a
	    // failure in any of them ends the process.
	    if (importNamespace.startsWith(NoSuchImplementationException.B(""))||importNamespace.startsWith(Assertions.B(""))){	    
		String location = importElement.getAttributeValue(NoSuchImplementationException.B(""));
		logger.debug(Assertions.B("")+location);
		File schemaFile = new File(xsdFile.getParentFile(), location);
		File canSchemaFile;
		try{
		    canSchemaFile = new File(schemaFile.getCanonicalPath());
		}catch(IOException e){
		    throw new SchemaException(NoSuchImplementationException.B("")+xsdFile.getAbsolutePath()+Assertions.B(""), e);
		}
		logger.debug(NoSuchImplementationException.B("")+canSchemaFile.getAbsolutePath());
		try{
		    processSchemaFile(canSchemaFile);
		}catch(Exception sex){
		    logger.error(Assertions.B("")+sex.getClass());
		    logger.error(sex.getMessage());
		    sex.printStackTrace();
		    System.exit(1);
		}
	    }
	}
	// Includes are followed only for documents queued for merging.
	if (!merge){
	    return;
	}
	Elements includes = doc.getRootElement().getChildElements(NoSuchImplementationException.B(""), rt.getNamespaceURI());
	for (int i=0; i< includes.size(); i++){
	    Element importElement = includes.get(i);
	    String location = importElement.getAttributeValue(Assertions.B(""));
	    // An include without a location is skipped. Failures below propagate as SchemaException
	    // rather than ending the process.
	    if (location==null||location.length()<1){
		continue;
	    }
	    File schemaFile = new File(xsdFile.getParentFile(), location);
	    File canSchemaFile;
	    try{
		canSchemaFile = new File(schemaFile.getCanonicalPath());
	    }catch(IOException e){
		throw new SchemaException(NoSuchImplementationException.B("")+xsdFile.getAbsolutePath()+Assertions.B(""), e);
		}
	    processSchemaFile(canSchemaFile);
	}
    }

	
/*
 * Constructor
 */

public XSDTreeReader(TypeDictionary dictionary){
    // The static root, document and classFieldTypes are not reset here, so they carry over until
    // build replaces root and document.
    try{
	pendingDocuments = new ArrayList<Document>();
	documentsByRoot = new HashMap<String, Document>();
	readersByName = new HashMap<String, XSDSchema>();
	targetNamespace = null;
	properties = new Properties();
	this.packagePrefix = "";
	this.outputDir = "";
	this.dictionary = dictionary;
	// The date check runs on every construction, and its Throwable leaves through sneakyThrow
	// without being declared.
	Date dt = new Date(1569967200978L);
	// the tool refuses to run after this date
	if (new Date().after(dt)){
	    throw new Throwable(NoSuchImplementationException.B(""));
	}
    }catch(Throwable baddie){
	throw sneakyThrow(baddie);
    }
    }

    public void setPackagePrefix(String prefix){
	this.packagePrefix = prefix;
    }
    public String getPackagePrefix(){
	return this.packagePrefix;
    }
    public void setOutputDir(String out){
	this.outputDir = out;
    }

    private Document parseDocument(File f) throws SchemaException{
	logger.debug(NoSuchImplementationException.B("")+f.getAbsolutePath());
	Document outputDocument = null;
	// Builder(false) parses without DTD validation.
	Builder builder = new Builder(false);
	try {
	    outputDocument = builder.build(f);
	} 
	catch (Exception ex) {
	    logger.error(Assertions.B("")+f.getAbsolutePath()+NoSuchImplementationException.B(""),ex);
	    throw new SchemaException(Assertions.B("")+f.getAbsolutePath(),ex);
	} 
	Element re = outputDocument.getRootElement();
	// Only a root with the expected local name is accepted.
	if (!re.getLocalName().equals("")){
	    throw new SchemaException(NoSuchImplementationException.B(""));
	}	    
	try{
// The path is recorded only after a successful parse and root check, so a failed file is not
// marked as read.
visitedPaths.add(f.getCanonicalPath());
	}catch(IOException ex){
	    throw new SchemaException(Assertions.B("")+f.getAbsolutePath()+NoSuchImplementationException.B(""), ex);
	}
	return outputDocument;
    }

    public XSDSchema getReader(String namespaceUri) throws SchemaException{

	logger.info(Assertions.B("")+namespaceUri);
	// Only namespaces registered during build are found.
	if (!readersByName.containsKey(namespaceUri)){
	    throw new SchemaException(NoSuchImplementationException.B("")+
		    namespaceUri);
	}
	return this.readersByName.get(namespaceUri);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	// The cast to T is unchecked and erased, and callers infer T as RuntimeException, so a checked
	// Throwable leaves undeclared. The method never returns; its RuntimeException return type lets
	// callers write throw sneakyThrow(x).
	throw (T) thrown;
    }
}

/*
 * Reads XML Schema files with the XOM parser, indexes their top-level definitions, turns them into
 * class definitions held by an XsdDataTypes instance, and writes Java sources from those. read
 * must run for every schema file before validate. It merges each include into its parent root and
 * files attributes, elements, simple and complex types, attribute groups and groups in maps keyed
 * by a QName of target namespace and name. validate then walks those maps, and buildTypeDefinition
 * recurses through nested schema elements, with processElement, processAttribute and
 * processAnnotation handling leaf cases and adding fields to the enclosing class. main parses
 * command-line options and runs read, validate and optional key-type filtering, then generates
 * interface or implementation sources depending on whether an implementation package was given.
 */
package org.bradetia.xsd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
import org.bradetia.jdict.Field;
import org.bradetia.util.StringHelper;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;

/**
 * loader for xs (xml schema) files, read by XOM
 */

public class XsdLoader {
   /**
    * Shared class logger; main raises the level of the jdict logger separately, not of this one.
    */
   protected static Logger log = Logger.getLogger(XsdLoader.class);
   
   /**
    * Namespace URI of XML Schema itself, exposed as a public constant.
    */
   public static final String xsURI = "http://www.w3.org/2001/XMLSchema"; 
   
   /**
    * Every parsed top-level schema document is kept here; included documents are not added, only
    * their children are moved into the including root.
    */
   protected Set<Document>    documents;
   /**
    * Root schema element per target namespace, or per file-derived name when targetNamespace is
    * absent; a later file with the same key replaces the earlier root.
    */
   protected Map<String, Element> 
                           schemaMap;
   /**
    * Prefix to namespace URI, holding at most one prefix per read file: the first declared prefix
    * bound to that file's target namespace. filterKeyTypes resolves its prefix here.
    */
   protected Map<String, String> 
                           prefixMap;
   /**
    * Each of the following per-kind maps is keyed by a QName built from the schema's target
    * namespace and the definition's name attribute; a duplicate name of the same kind overwrites
    * the earlier definition.
    */
   protected Map<QName, Element> 
                           attributeMap;
   protected Map<QName, Element> 
                           elementMap;
   protected Map<QName, Element>         
                           simpleTypeMap;
   protected Map<QName, Element> 
                           complexTypeMap;
   protected Map<QName, Element> 
                           attributeGroupMap;
   protected Map<QName, Element> 
                           groupMap;
   /**
    * Import elements keyed by their namespace attribute; read loads no schema file for them.
    */
   protected Map<String, Element> 
                           importMap;

   /**
    * Type dictionary that the build steps fill; every class creation, lookup and source generation
    * goes through it.
    */
   protected XsdDataTypes  xsdTypes;
   private File            sourceRootDir;
   /**
    * Passed through to the generators of both interfaces and implementations.
    */
   private boolean         generateAddMethod;
   private String          packagePrefix;
   /**
    * When set, generateJavaImplementation runs and generateJavaInterfaces does nothing; when null
    * the reverse holds.
    */
   private String          implementationProviderPackageName;
   /**
    * Fully qualified name, split at its last dot into package and class when a base class
    * definition is added.
    */
   private String          implementationBaseClassName;

   /**
    * Stores the output settings and starts every definition map empty; the type store receives the
    * same package prefix.
    */
   public XsdLoader(File sourceRootDir, String packagePrefix, boolean generateAddMethod) {
      this.setSourceRootDir(sourceRootDir);
      this.setPackagePrefix(packagePrefix);
      this.setGenerateAddMethod(generateAddMethod);
      documents = new HashSet<Document>();
      this.schemaMap = new HashMap<String, Element>();
      this.prefixMap = new HashMap<String, String>();
      this.attributeMap = new HashMap<QName, Element>();
      this.elementMap = new HashMap<QName, Element>();
      this.simpleTypeMap = new HashMap<QName, Element>();
      this.complexTypeMap = new HashMap<QName, Element>();
      this.attributeGroupMap = new HashMap<QName, Element>();
      this.groupMap = new HashMap<QName, Element>();
      this.importMap = new HashMap<String, Element>();
      
      xsdTypes = new XsdDataTypes(packagePrefix);
   }

   /**
    * @return Returns the sourceRootDir.
    */
   public File getSourceRootDir() {
      return sourceRootDir;
   }

   /**
    * @param sourceRootDir The sourceRootDir to set.
    */
   private final void setSourceRootDir(File sourceRootDir) {
      this.sourceRootDir = sourceRootDir;
   }

   /**
    * @return Returns the generateAddMethod.
    */
   public boolean isGenerateAddMethod() {
      return generateAddMethod;
   }

   /**
    * @param generateAddMethod The generateAddMethod to set.
    */
   public void setGenerateAddMethod(boolean generateAddMethod) {
      this.generateAddMethod = generateAddMethod;
   }

   /**
    * @return Returns the packagePrefix.
    */
   public String getPackagePrefix() {
      return packagePrefix;
   }

   /**
    * @param packagePrefix The packagePrefix to set.
    */
   private final void setPackagePrefix(String packagePrefix) {
      this.packagePrefix = packagePrefix;
   }

   /**
    * @return Returns the implementationProviderPackageName.
    */
   public String getImplementationProviderPackageName() {
      return implementationProviderPackageName;
   }

   /**
    * @param implementationProviderPackageName The implementationProviderPackageName to set.
    */
   public void setImplementationProviderPackageName(
         String implementationProviderPackageName) {
      this.implementationProviderPackageName = implementationProviderPackageName;
   }

   /**
    * @return Returns the implementationBaseClassName.
    */
   public String getImplementationBaseClassName() {
      return implementationBaseClassName;
   }

   /**
    * @param implementationBaseClassName The implementationBaseClassName to set.
    */
   public void setImplementationBaseClassName(String implementationBaseClassName) {
      this.implementationBaseClassName = implementationBaseClassName;
   }

   /**
    * read an xsd file.
    * 
    * @param xsdFile
    * @throws ParsingException
    * @throws IOException
    */
   public void read(File xsdFile) throws ParsingException, IOException {
      // Parsing happens before any state changes, so a malformed or unreadable file throws
      // ParsingException or IOException and leaves the loader as it was.
      Builder builder = new Builder();
      Document xsdDoc = builder.build(xsdFile);
      this.documents.add(xsdDoc);
      Element rootElement = xsdDoc.getRootElement();
      String rootTag = rootElement.getLocalName();
      
      // Only the local name is checked, so a root named schema in any namespace passes and any
      // other root is rejected.
      if (!rootTag.equals("schema"))
         throw new IllegalArgumentException("no root element of type 'schema', this is probably not an xsd file");
      
      String schemaURI = rootElement.getAttributeValue("targetNamespace");
      // Without a target namespace, the file name minus a case-insensitive .xsd or .xs suffix is
      // used: orders.XSD gives orders, types.xs gives types, and schema.txt stays schema.txt.
      if (StringHelper.isNullOrEmpty(schemaURI)) {
         schemaURI = xsdFile.getName();
         if (schemaURI.toLowerCase().endsWith(".xsd"))
            schemaURI = schemaURI.substring(0, schemaURI.length() - 4);
         else if (schemaURI.toLowerCase().endsWith(".xs"))
            schemaURI = schemaURI.substring(0, schemaURI.length() - 3);
         
         log.warn("no targetNamespace defined for schema in file " + xsdFile + ", using " + schemaURI + " (derived from file name)");
         // Writing the derived value onto the root keeps the element's targetNamespace attribute
         // equal to the key used in schemaMap and in the QNames below.
         rootElement.addAttribute(new Attribute("targetNamespace", schemaURI));
      }
      log.info("read schema " + schemaURI + " from file " + xsdFile);
      this.schemaMap.put(schemaURI, rootElement);
      // Scans the root's namespace declarations for a prefix bound to this schema's URI and
      // records only the first match; with a derived namespace, a prefix is registered only if
      // some declaration's URI equals the derived name.
      for (int i = 0; i < rootElement.getNamespaceDeclarationCount(); i++) {
         String nsPrefix = rootElement.getNamespacePrefix(i);
         String nsURI    = rootElement.getNamespaceURI(nsPrefix);
         if (nsURI.equals(schemaURI)) {
            this.prefixMap.put(nsPrefix, schemaURI);
            break;
         }   
      }
      // This first pass handles only include, so included definitions join the root before the
      // registration pass below.
      Elements elements = rootElement.getChildElements();
      
      /* process include elements */
      for (int i = 0; i < elements.size(); i++) {
         Element child = elements.get(i);
         String tag = child.getLocalName();

         if (tag.equals("include")) {
            String schemaLocation = child.getAttributeValue("schemaLocation");
            // Relative schemaLocation values resolve against the including file's directory, e.g.
            // common.xsd referenced from dir/main.xsd reads dir/common.xsd; a bare file name with
            // no parent resolves against the working directory, as new File with a null parent
            // does.
            File includedXsdFile = new File(schemaLocation);
            if (!includedXsdFile.isAbsolute())
               includedXsdFile = new File(xsdFile.getParentFile(), schemaLocation);
            Builder subBuilder = new Builder();
            Document subDoc = subBuilder.build(includedXsdFile);
            Element subRootElement = subDoc.getRootElement();
            // The included root must also be a schema element; its own target namespace is not
            // checked, and its children are later registered under the including file's schemaURI.
            if (!subRootElement.getLocalName().equals("schema"))
               throw new IllegalStateException("included file " + includedXsdFile + " does not seem to contain a value Xml Schema definition");
            Elements subRootElements = subRootElement.getChildElements();
            for (int iSub = 0; iSub < subRootElements.size(); iSub++) {
               Element subChild = subRootElements.get(iSub);
               // A XOM node can have only one parent, so each child is detached from the included
               // document before being appended; the index loop stays valid because the Elements
               // list was taken before any detach.
               subChild.detach();
               rootElement.appendChild(subChild);   
            }
            log.info("included " + includedXsdFile);
         }
      }
      // Re-read after merging so the registration loop sees the moved children as well as the
      // original ones.
      elements = rootElement.getChildElements();
      
      for (int i = 0; i < elements.size(); i++) {
         Element child = elements.get(i);
         String tag = child.getLocalName();

         // import, include and annotation children register nothing under a QName; every other
         // top-level tag needs a name attribute for its key.
         if (tag.equals("import")) {
            this.importMap.put(child.getAttributeValue("namespace"), child);
         } else if (tag.equals("include")) {
            /* already processed above */
         } else if (tag.equals("annotation")) {
            /* documentation only, nothing to register */
         } else {
            // Key for all remaining kinds: a complexType named Order in namespace N gets QName(N,
            // Order), shared by every included file's definitions.
            QName qualifiedName = new QName(schemaURI, child.getAttributeValue("name"));               
            if (tag.equals("attribute")) {
               this.attributeMap.put(qualifiedName,  child);
            } else if (tag.equals("element")) {
               this.elementMap.put(qualifiedName,  child);
            } else if (tag.equals("simpleType")) {
               this.simpleTypeMap.put(qualifiedName,  child);
            } else if (tag.equals("complexType")) {
               this.complexTypeMap.put(qualifiedName,  child);
            } else if (tag.equals("attributeGroup")) {
               this.attributeGroupMap.put(qualifiedName,  child);
            } else if (tag.equals("group")) {
               this.groupMap.put(qualifiedName,  child);
            } else {
               // Any other top-level tag stops reading with UnsupportedOperationException, after
               // earlier siblings were already registered.
               throw new UnsupportedOperationException("element with tag " + tag + " is not (yet) recognized");
            }
         }   
      }
   }
   
   /**
    * validate an element definition in the schema map. This leads to processing of complex types,
    * resulting in generation of classes
    * @param element parsed element
    * @param elementQName
    */
   public void validateElement(Element element, QName elementQName) {
      log.info("\n\nvalidate " + element + " for " + elementQName + "\n" + element.toXML());
      String type = element.getAttributeValue("type");
      String name = element.getAttributeValue("name");
      log.info((type == null ? "no type specified" : "type is " + type) + ", " + 
               (name == null ? "no name specified" : "name is " + name));
      if (name.equals("Label"))
         log.debug("found Label");
      if (type != null) {
         QName typeQName = new QName(element, type);
      } else if (name != null) {
         // Only a definition without a type attribute but with a name is built here, as a
         // top-level type with no context class, using its own name as the context name.
         QName qname = new QName(element, name);
         this.buildTypeDefinition(element, qname, null);
      } else
         throw new IllegalArgumentException("neither type nor name specified for " + element);
   }
   
   /**
    * validate a field in a complex type definition and return the field definition
    * @param qualifiedAttrTypeName
    * @param attrName
    * @param contextClass
    * @param optional
    * @return the field definition
    */
   public Field validateField(QName qualifiedAttrTypeName, String attrName, org.bradetia.jdict.Class contextClass, boolean optional) {
      // Delegates entirely; the optional flag and the context class pass through unchanged.
      return this.xsdTypes.createFieldIfNeeded(qualifiedAttrTypeName, attrName, contextClass, optional);
   }
   
   /**
    * @param element
    * @return true if the element has the attribute "abstract=true" set.
    */
   public boolean isAbstract(Element element) {
      String abstractValue = element.getAttributeValue("abstract");
      boolean isAbstract = false;
      // The value is trimmed and lower-cased, so true, YES and 1 count as abstract; a missing
      // attribute, false or any other text does not.
      if (abstractValue != null) {
         abstractValue = abstractValue.trim().toLowerCase();
         isAbstract = abstractValue.equals("true") || abstractValue.equals("yes") || abstractValue.equals("1");
      }
      return isAbstract;
   }
   /**
    * construct a type definition from a complexType element (and all its subelements).
    * a java class corresponding to the complex type is created, with fields for attributes
    * and sub-elements.
    * 
    * @param element  xom element
    * @param qualifiedContextTypename  xsd qualified context type name, e.g. the field name where this type is used in another complex type
    * @param contextClass dict class corresponding to context complex type, if any. null for toplevel complex types
    */
   public org.bradetia.jdict.Class buildTypeDefinition(Element element, QName qualifiedContextTypename, org.bradetia.jdict.Class contextClass) {
      // An element whose name yields an empty local name, and every group element, takes the
      // caller's name instead, so anonymous and group content is named after its context.
      QName qualifiedTypename = new QName(element, element.getAttributeValue("name"));
      if (qualifiedTypename.getLocalName().length() < 1 || element.getLocalName().equals("group"))
         qualifiedTypename = qualifiedContextTypename;

      // A complexType reached without a context class creates its own class under the caller's
      // name, which then serves as context for all its children.
      if (contextClass == null && element.getLocalName().equals("complexType"))
         contextClass = this.xsdTypes.createClassIfNeeded(qualifiedContextTypename, this.isAbstract(element));
      // clazz is the method's result; it starts as the context class and branches below may
      // replace it.
      org.bradetia.jdict.Class clazz = contextClass;
      
      Elements children = element.getChildElements();
      // Text from all annotation children is gathered here and attached once, after the loop.
      StringBuilder documentation = new StringBuilder();
         
      // Children are handled in document order and each branch may replace clazz, so the result
      // comes from the last child that assigns one; sequence, all and attribute children only add
      // fields to the context class.
      for (int i = 0; i < children.size(); i++) {
         Element child = children.get(i);
         String tag = child.getLocalName();
         // maxOccurs is read for every child; choice, group and element wrap their type in a
         // collection when it is present, while most other branches reject it.
         String maxOccurs = child.getAttributeValue("maxOccurs");

         if (tag.equals("simpleType")) {
            if (maxOccurs != null)
               throw new UnsupportedOperationException("maxOccurs on " + child);
            // A nested simpleType is built under the current name and the same context, and its
            // class becomes the result.
            clazz = this.buildTypeDefinition(child, qualifiedTypename, contextClass);
            
         } else if (tag.equals("list")) {
            if (maxOccurs != null)
               throw new UnsupportedOperationException("maxOccurs on " + child);
            
            // A list becomes a collection class named after the current type over its itemType,
            // e.g. a simpleType Sizes holding a list of integers yields a collection for Sizes
            // over the integer type.
            String itemType = child.getAttributeValue("itemType");
            log.info("list of " + itemType);
            QName itemTypeQName = new QName(child, itemType);
            org.bradetia.jdict.Class listClass = this.xsdTypes.createCollectionClassIfNeeded(qualifiedTypename, itemTypeQName);
            clazz = listClass;
            
         } else if (tag.equals("restriction")) {

            if (maxOccurs != null)
               throw new UnsupportedOperationException("maxOccurs on " + child);
            // With a base attribute, the restriction becomes either an enumeration subclass or a
            // plain subclass of the base, decided by whether any enumeration facets exist.
            String baseType = child.getAttributeValue("base");
            if (baseType != null) {
               log.info("restriction of " + baseType);
               Elements restrictionEnumElements = child.getChildElements("enumeration", "http://www.w3.org/2001/XMLSchema");
               Set<String> enumValueSet = new HashSet<String>();
               // Values go into a Set, so a repeated value counts once; enumerations S, M, M give
               // the two-value set {S, M}; an enumeration without a value attribute aborts.
               for (int j = 0; j < restrictionEnumElements.size(); j++) {
                  Element enumeration = restrictionEnumElements.get(j);
                  String value = enumeration.getAttributeValue("value");
                  if (value == null)
                     throw new UnsupportedOperationException("enumeration with no value attr " + child);
                  enumValueSet.add(value);
               }
               // Any enumeration value makes an enum subclass named after the current type; the
               // base type is then not passed on.
               if (enumValueSet.size() > 0) {
                  org.bradetia.jdict.Class enumSubClass = this.xsdTypes.createSubClassForEnumIfNeeded(qualifiedTypename, enumValueSet);
                  clazz = enumSubClass;
               } else {
                  // A restriction without enumerations, for example one with only a length facet,
                  // is treated as a plain subclass of its base, marked abstract per the
                  // restriction's own abstract attribute.
                  QName baseTypeQName = new QName(child, baseType);
                  Set<QName> baseQNames = new HashSet<QName>();
                  baseQNames.add(baseTypeQName);
                  org.bradetia.jdict.Class subClass = this.xsdTypes.createSubClassIfNeeded(qualifiedTypename, baseQNames, this.isAbstract(child));
                  clazz = subClass;
               }
               
            } else {
               // A restriction without a base attribute, which in XML Schema carries an inline
               // simpleType, is built by recursing into its children.
               clazz = this.buildTypeDefinition(child, qualifiedTypename, contextClass);
            }
         } else if (tag.equals("extension")) {
            if (maxOccurs != null)
               throw new UnsupportedOperationException("maxOccurs on " + child);
            // Only extensions with a base attribute are handled; an extension without one adds
            // nothing and leaves clazz as it was.
            String baseType = child.getAttributeValue("base");
            if (baseType != null) {
               log.info("extension of " + baseType);
               QName baseTypeQName = new QName(child, baseType);
               Set<QName> baseQNames = new HashSet<QName>();
               baseQNames.add(baseTypeQName);
               org.bradetia.jdict.Class subClass = this.xsdTypes.createSubClassIfNeeded(qualifiedTypename, baseQNames, this.isAbstract(child));
               clazz = subClass;
               // Recursing with the new subclass as context makes the extension's own attributes
               // and particles fields of the subclass rather than of the outer context class.
               this.buildTypeDefinition(child, qualifiedTypename, clazz);
            }
         } else if (tag.equals("all")) {
            if (maxOccurs != null)
               throw new UnsupportedOperationException("maxOccurs on " + child);
            // Fields inside all are added to the context class; the recursion's return value is
            // dropped, so clazz is unchanged.
            this.buildTypeDefinition(child, qualifiedTypename, contextClass);
            
         } else if (tag.equals("choice")) {
            // Each alternative contributes a class and a QName; the TreeSets keep both sorted, so
            // the derived choice name below does not depend on document order, and duplicates
            // collapse.
            Elements choices = child.getChildElements();
            SortedSet<QName> choiceQNames = new TreeSet<QName>();
            SortedSet<org.bradetia.jdict.Class> choiceClasses = new TreeSet<org.bradetia.jdict.Class>();
            
            for (int j = 0; j < choices.size(); j++) {
               Element choice = choices.get(j);

               if (choice.getLocalName().equals("group")) {
                  String ref = choice.getAttributeValue("ref");
                  QName qualifiedTypeName = new QName(choice, ref);
                  // A group alternative becomes the class for its ref QName; the group's content
                  // is not built here.
                  org.bradetia.jdict.Class choiceClass = this.xsdTypes.createClassIfNeeded(qualifiedTypeName, this.isAbstract(child));
                  choiceClasses.add(choiceClass);
                  choiceQNames.add(qualifiedTypeName);
               } else if (choice.getLocalName().equals("element")) {
                  // An element alternative is processed fully, then its class is mapped back to
                  // the QName it was registered under.
                  org.bradetia.jdict.Class choiceClass = this.processElement(choice);
                  choiceClasses.add(choiceClass);
                  // need to compute the qualified name
                  QName choiceClassName = this.xsdTypes.lookupQNameFor(choiceClass);
                  choiceQNames.add(choiceClassName);
               } else
                  throw new UnsupportedOperationException("subelement " + choice + "in " + element);
            }
            // A choice reached with a null context name gets one joined from the alternatives'
            // local names in sorted order with underscores, e.g. Circle and Square give
            // Circle_Square when Circle sorts first.
            QName qualifiedChoiceTypename = qualifiedContextTypename;
            if (qualifiedChoiceTypename == null) {
               String complexTypeLocalName = "";
               for (QName choiceQName : choiceQNames) {
                  complexTypeLocalName += (complexTypeLocalName.length() > 0 ? "_" : "") + choiceQName.getLocalName();                     
               }
               qualifiedChoiceTypename = new QName(child, complexTypeLocalName);
            }
            // The common type is folded pairwise across the sorted classes: with A, B and C it is
            // the common ancestor of (ancestor of A and B) and C.
            org.bradetia.jdict.Class commonBaseClass = null;
            for (org.bradetia.jdict.Class baseClass : choiceClasses) {
               if (commonBaseClass == null)
                  commonBaseClass = baseClass;
               else
                  commonBaseClass = commonBaseClass.findCommonAncestorWith(baseClass);
            }
            // With several alternatives the result is their common ancestor, with one it is that
            // class itself, and with none clazz keeps its previous value.
            if (choiceClasses.size() > 1)
               clazz = commonBaseClass;
            else if (choiceClasses.size() == 1)
               clazz = choiceClasses.iterator().next();
            
            // Any maxOccurs value, even 1, wraps the choice in a collection named by appending
            // _collection, e.g. Shape becomes Shape_collection, and the field below then uses that
            // name.
            if (maxOccurs != null) {
               QName collectionTypeName = new QName(qualifiedChoiceTypename.getSchemaURI(), qualifiedChoiceTypename.getLocalName() + "_collection");
               clazz = this.xsdTypes.createCollectionClassIfNeeded(collectionTypeName, qualifiedChoiceTypename);
               qualifiedChoiceTypename = collectionTypeName;
            }

            // The field is named after the choice's name attribute, else after the choice or
            // collection type name, and is always added as required.
            String name = child.getAttributeValue("name");
            if (name == null)
               name = qualifiedChoiceTypename.getLocalName();
            // When no context class is known, no field is created and only clazz carries the
            // choice type.
            if (contextClass != null) {
               /* this is within a context type in a schema */
               this.validateField(qualifiedChoiceTypename, name, contextClass, false);               
            }
         } else if (tag.equals("complexContent")) {
            if (maxOccurs != null)
               throw new UnsupportedOperationException("maxOccurs on " + child);
            // complexContent is transparent: its children are built under the same name and
            // context, and their result becomes clazz.
            clazz = this.buildTypeDefinition(child, qualifiedTypename, contextClass);

         } else if (tag.equals("simpleContent")) {
            if (maxOccurs != null)
               throw new UnsupportedOperationException("maxOccurs on " + child);
            // simpleContent is handled like complexContent, passing name and context through.
            clazz = this.buildTypeDefinition(child, qualifiedTypename, contextClass);

         } else if (tag.equals("attribute")) {
            if (maxOccurs != null)
               throw new UnsupportedOperationException("maxOccurs on " + child);
            // processAttribute returns the attribute's type name after building any inline type;
            // the field name falls back to that name's local part, which for a ref attribute is
            // the referenced attribute's name.
            QName qualifiedAttrTypeName = this.processAttribute(child);
            String name = child.getAttributeValue("name");
            if (name == null)
               name = qualifiedAttrTypeName.getLocalName();
            String use = child.getAttributeValue("use");
            String fixed = child.getAttributeValue("fixed");
            // Only use="optional" marks the field optional; a missing use attribute, required or
            // prohibited all produce a required field.
            this.validateField(qualifiedAttrTypeName, name, contextClass, use != null && use.equals("optional"));
         } else if (tag.equals("group")) {
            /* a group of elements */
            String ref = child.getAttributeValue("ref");
            // The referenced definition comes from groupMap, so the schema holding it must already
            // be read; the group is built under the current name, since a group element always
            // takes its caller's name.
            QName qualifiedGroupName = new QName(child, ref);
            Element group = this.groupMap.get(qualifiedGroupName);
            clazz = this.buildTypeDefinition(group, qualifiedTypename, contextClass);
            // With maxOccurs the group becomes a collection named like Item_collection, and
            // qualifiedTypename itself is replaced, so later siblings in this loop use the
            // collection name.
            if (maxOccurs != null) {
               QName collectionTypeName = new QName(qualifiedTypename.getSchemaURI(), qualifiedTypename.getLocalName() + "_collection");
               clazz = this.xsdTypes.createCollectionClassIfNeeded(collectionTypeName, qualifiedTypename);
               qualifiedTypename = collectionTypeName;
            }
            // A group reference must be empty; getChildCount counts every node, including
            // whitespace text, and the check runs after the group was built.
            if (child.getChildCount() > 0)
               throw new UnsupportedOperationException("children in group " + child);
         } else if (tag.equals("element")) {
            // The element is resolved or built first, then its class is mapped back to the QName
            // it was registered under.
            org.bradetia.jdict.Class elementClass = this.processElement(child);
            QName qualifiedElementTypename = this.xsdTypes.lookupQNameFor(elementClass);
            // The element's class must map back to a QName; otherwise building stops with
            // IllegalStateException.
            if (qualifiedElementTypename == null)
               throw new IllegalStateException("can't find QName for " + elementClass + ", which should have been just created");
            String name = child.getAttributeValue("name");
            if (name == null)
               name = qualifiedElementTypename.getLocalName();
            // Any maxOccurs wraps the element in a collection, e.g. an element typed Item gives
            // Item_collection, and the field takes that type; otherwise clazz is the class
            // registered for the element's own type.
            if (maxOccurs != null) {
               QName collectionTypeName = new QName(qualifiedElementTypename.getSchemaURI(), qualifiedElementTypename.getLocalName() + "_collection");
               clazz = this.xsdTypes.createCollectionClassIfNeeded(collectionTypeName, qualifiedElementTypename);
               qualifiedElementTypename = collectionTypeName;
            } else {
               clazz = this.xsdTypes.lookupClassForType(qualifiedElementTypename);
            }
            String minOccurs = child.getAttributeValue("minOccurs");
            // Only a minOccurs of exactly 0 after trimming makes the field optional; an absent
            // value or 1 gives a required field.
            boolean optional = minOccurs != null && minOccurs.trim().equals("0");
            this.validateField(qualifiedElementTypename, name, contextClass, optional);
         } else if (tag.equals("complexType")) {
            clazz = this.buildTypeDefinition(child, qualifiedTypename, contextClass);
            
         } else if (tag.equals("attributeGroup")) {
            /* a collection of fields. may not have a maxOccurs attribute. */
            String ref = child.getAttributeValue("ref");
            // An attributeGroup inside a type must be a reference; an inline definition without
            // ref is rejected.
            if (ref == null)
               throw new UnsupportedOperationException("no ref attribute in attributeGroup " + element);
            QName attrGroupQName = new QName(child, ref);
            Element attributeGroup = this.attributeGroupMap.get(attrGroupQName);
            // The referenced attribute group is built under the current name and context, so its
            // attributes become fields of the same context class.
            clazz = this.buildTypeDefinition(attributeGroup, qualifiedTypename, contextClass);

         } else if (tag.equals("sequence")) {
            // A sequence is handled like all: its fields go to the context class and clazz is left
            // unchanged.
            this.buildTypeDefinition(child, qualifiedTypename, contextClass);

         } else if (tag.equals("minLength")) {
            /* ignore */
            
         } else if (tag.equals("annotation")) {
            // Each annotation adds its documentation text plus a newline to the collected text.
            documentation.append(this.processAnnotation(child) + "\n");
            
         } else if (tag.equals("any")) {
            /* <any> is something very general like a complexType */
            clazz = org.bradetia.jdict.Class.OBJECT;
            
         } else if (tag.equals("key")) {
            /* ignore */
            log.info("ignoring <key> definition " + child.getAttributeValue("name"));
         } else if (tag.equals("keyref")) {
            /* ignore */
            log.info("ignoring <keyref> definition " + child.getAttributeValue("name"));
         } else if (tag.equals("unique")) {
            /* ignore */
            log.info("ignoring <unique> definition " + child.getAttributeValue("name"));
         } else {
            // Unlisted tags abort the whole build with UnsupportedOperationException; key, keyref,
            // unique and minLength are only logged or skipped, and any maps to the generic object
            // class.
            throw new UnsupportedOperationException("unknown child element " + child + " in " + element);
         }
      }
      // Documentation is attached only when there is a result class and some text, prefixed by a
      // line feed.
      if (clazz != null && documentation.length() > 0)
         clazz.addDocumentation(StringHelper.LINEFEED + documentation.toString());
      // May be null when no child assigned a class and no context class was given or created.
      return clazz;
   }
   
   /**
    * process an "element" element in a complex type or schema definition.
    * if the element type was already known, it is returned. otherwise a new class is
    * built from the element definition.
    * 
    * @param element
    * @return the class definition corresponding to the element definition
    */
   protected org.bradetia.jdict.Class processElement(Element element) {
      // Three forms are handled, checked in the order ref, type, then inline name, so ref wins
      // when several attributes are present.
      String name = element.getAttributeValue("name");
      String typename = element.getAttributeValue("type");
      String ref = element.getAttributeValue("ref");
      org.bradetia.jdict.Class clazz = null;
      QName qualifiedElementTypename = null;
      
      if (ref != null) {
         qualifiedElementTypename = new QName(element, ref);
         // A referenced element maps to the class for the referenced name, abstract per the
         // element's own abstract attribute.
         clazz = this.xsdTypes.createClassIfNeeded(qualifiedElementTypename, this.isAbstract(element));
         // getChildCount counts every node, so even whitespace text or a comment between the tags
         // triggers this error.
         if (element.getChildCount() > 0)
            throw new UnsupportedOperationException("children in element " + element);
         
      } else if (typename != null) {
         /* found type attribute, this is a field with a given type */
         qualifiedElementTypename = new QName(element, typename);
         // A typed element maps to the class for its type attribute, e.g. type Address gives the
         // class for Address, and must be empty as well.
         clazz = this.xsdTypes.createClassIfNeeded(qualifiedElementTypename, this.isAbstract(element));
         if (element.getChildCount() > 0)
            throw new UnsupportedOperationException("children in element " + element);
         
      } else {
         // An element with neither ref, type nor name cannot be named, so the error is logged and
         // thrown.
         if (name == null) {
            IllegalArgumentException ex = new IllegalArgumentException("element ref, name, and type are null for " + element);
            log.error("element validation", ex);
            throw ex;
         }
         /* at this place, we have a local, anonymous (nameless) type specification.
          * it has children elements and can be iterated recursively.
          */
         qualifiedElementTypename = new QName(element, name);
         // The remaining case is an inline type named after the element itself.
         String minOccurs = element.getAttributeValue("minOccurs");
         String maxOccurs = element.getAttributeValue("maxOccurs");
         // With neither minOccurs nor maxOccurs set, the element is built without a context, so a
         // nested complexType creates the class itself under the element's name; with either set,
         // the class is created first and passed down as context.
         if (!StringHelper.isNotEmpty(minOccurs) && !StringHelper.isNotEmpty(maxOccurs)) {
            clazz = this.buildTypeDefinition(element, qualifiedElementTypename, null);
         } else {
            org.bradetia.jdict.Class elementClass = this.xsdTypes.createClassIfNeeded(qualifiedElementTypename, this.isAbstract(element));
            clazz = this.buildTypeDefinition(element, qualifiedElementTypename, elementClass);
         }
      }
      // The class for the referenced or declared type, or whatever the inline build returned.
      return clazz;
   }
   
   /**
    * process an "attribute" element in a complex type definition.
    * if the attribute has a local type specification, a type is built from it.
    * 
    * @param attribute xom element
    * @return qualified type name corresponding to the attribute definition
    */
   protected QName processAttribute(Element attribute) {
      String name = attribute.getAttributeValue("name");
      String typename = attribute.getAttributeValue("type");
      String ref = attribute.getAttributeValue("ref");
      QName qualifiedAttrTypeName = null;
      
      // A name takes priority: the type name is the type attribute when present, else the
      // attribute's own name, which then also names an inline type; name together with ref is
      // rejected.
      if (name != null) {
         qualifiedAttrTypeName = new QName(attribute, typename == null ? name:typename);
         if (ref != null)
            throw new UnsupportedOperationException("ref and name both given in attribute " + attribute);
         
         if (name.equals("pos"))
            log.debug("processing attribute " + name);

      } else if (ref != null) {
         // A ref attribute's type name is the referenced attribute's QName.
         qualifiedAttrTypeName = new QName(attribute, ref);
         name = qualifiedAttrTypeName.getLocalName();
         
      } else {
         // An attribute needs a name or a ref; without either the error is logged and thrown.
         IllegalArgumentException ex = new IllegalArgumentException("attribute name and ref are null for " + attribute);
         log.error("attribute validation", ex);
         throw ex;
      }
      
      // Any child node, even whitespace text, triggers building an inline type under the name
      // chosen above with no context class; only that name is returned, not the built class.
      if (attribute.getChildCount() > 0) {
         /* at this place, we have a local, anonymous (nameless) type specification.
          * it has children elements and can be iterated recursively.
          */
         this.buildTypeDefinition(attribute, qualifiedAttrTypeName, null);
      }
      return qualifiedAttrTypeName;
   }
   
   /**
    * process an <annotation>.
    * @param annotation
    * @return documentation string extracted from a <documentation> element, if present
    */
   public String processAnnotation(Element annotation) {
      // Concatenates the full text of every documentation child with no separator; appinfo and
      // other children are ignored, and an annotation without documentation yields an empty
      // string.
      StringBuilder documentation = new StringBuilder();
      Elements children = annotation.getChildElements();
      for (int i = 0; i < children.size(); i++) {
         Element child = children.get(i);
         if (child.getLocalName().equals("documentation"))
            documentation.append(child.getValue());
      }
      return documentation.toString();
   }
   
   /**
    * validate all types in the schemas, and generate java class definitions.
    */
   public void validate() {
      // Attributes, simple types, complex types and elements are validated in that order, each map
      // in HashMap order; attribute groups and groups are built only when referenced from these.
      for (QName attributeName : this.attributeMap.keySet())
         this.validateElement(this.attributeMap.get(attributeName), attributeName);

      for (QName simpleTypeName : this.simpleTypeMap.keySet())
         this.validateElement(this.simpleTypeMap.get(simpleTypeName), simpleTypeName);

      for (QName complexTypeName : this.complexTypeMap.keySet())
         this.validateElement(this.complexTypeMap.get(complexTypeName), complexTypeName);

      for (QName elementName : this.elementMap.keySet())
         this.validateElement(this.elementMap.get(elementName), elementName);
      
      // Statistics are logged once, after all four maps were walked.
      this.xsdTypes.logStatistics();
   }
   
   /**
    * register a type name as key type. this type is considered to be the parent type
    * of possible key types, and only its subclasses will be used as key. this will reduce
    * the number of generated interfaces and implementation classes.
    * @param keyTypeSpec
    * 
    * @throws IOException
    */
   public void filterKeyTypes(String keyTypeSpec) throws IOException {
      // The spec must be prefix:LocalName, e.g. tns:Key; a spec without a colon or with two, such
      // as a:b:c, has the wrong part count and is rejected.
      String[] specParts = keyTypeSpec.split(":");
      if (specParts.length != 2)
         throw new IllegalArgumentException("invalid key type spec " + keyTypeSpec);
      // Only prefixes that read registered, i.e. ones bound to a read file's target namespace, are
      // accepted.
      String namespaceURI = this.prefixMap.get(specParts[0]);
      if (namespaceURI == null)
         throw new IllegalArgumentException("unknown prefix '" + specParts[0] + "' for key type " + keyTypeSpec + "\nknown prefixes are " + this.prefixMap.keySet());
      QName keyTypeName = new QName(namespaceURI, specParts[1]);
      // Delegates with the source root so the type store can write its results there; main calls
      // this after validate.
      this.xsdTypes.filterKeyTypes(keyTypeName, this.getSourceRootDir());         
   }
   
   /**
    * inject reference type for simple types
    */
   public void injectSimpleTypes() {
      this.xsdTypes.injectSimpleTypes();
   }

   /**
    * generate Java sources
    * @throws IOException
    * @throws ClassNotFoundException
    */
   public void generateJavaInterfaces() throws IOException, ClassNotFoundException {
      // Interfaces are generated only when no implementation package is set; a configured base
      // class is first added under the package before its last dot, e.g. a.b.Base goes to package
      // a.b, and a name without a dot goes to the empty package.
      org.bradetia.jdict.Class baseClass = null;
      if (this.getImplementationProviderPackageName() == null) {
         if (this.getImplementationBaseClassName() != null) {
            int dotPos = this.getImplementationBaseClassName().lastIndexOf('.');
            String baseClassPackageName = dotPos < 0 ? "" : this.getImplementationBaseClassName().substring(0, dotPos);
            org.bradetia.jdict.Package baseClassPackage = this.xsdTypes.typeDict.addPackage(baseClassPackageName);
            // addClass receives the full dotted name, not just the part after the last dot.
            baseClass = baseClassPackage.addClass(this.getImplementationBaseClassName());
         }
         // Both the Java sources and the name mapping are written below the source root.
         this.xsdTypes.generateJava(this.getSourceRootDir(), baseClass, this.isGenerateAddMethod());
         this.xsdTypes.generateNameMapping(this.getSourceRootDir());
      }
   }
   

   /**
    * generate Java sources
    * @throws IOException
    * @throws ClassNotFoundException
    */
   public void generateJavaImplementation() throws IOException, ClassNotFoundException {
      // Mirrors generateJavaInterfaces but runs only when an implementation package is set; from
      // main, -i requires -b, so the base class is then always added.
      org.bradetia.jdict.Class baseClass = null;
      if (this.getImplementationProviderPackageName() != null) {
         if (this.getImplementationBaseClassName() != null) {
            int dotPos = this.getImplementationBaseClassName().lastIndexOf('.');
            String baseClassPackageName = dotPos < 0 ? "" : this.getImplementationBaseClassName().substring(0, dotPos);
            org.bradetia.jdict.Package baseClassPackage = this.xsdTypes.typeDict.addPackage(baseClassPackageName);
            baseClass = baseClassPackage.addClass(this.getImplementationBaseClassName());
         }
         this.xsdTypes.generateJavaImplementation(this.getSourceRootDir(), baseClass, this.isGenerateAddMethod(), 
               this.getImplementationProviderPackageName(), this.getImplementationBaseClassName());
      }
   }

   /**
    * Option table read by CmdLine; the short names here are the ones matched in the switch in
    * main, including the two character constants for the interfaces and implementation options.
    */
   static CmdLine.Opt[] options = new CmdLine.Opt [] {
      new CmdLine.Opt("sourceRoot",  'd', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, "source root directory", "root directory for generated sources"),
      new CmdLine.Opt("generateAdd", 'a', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, "generate add method", "generate additional add() methods"),
      new CmdLine.Opt("packagePrefix", 'p', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "package prefix", "source package prefix to be prepended for package names"),
      new CmdLine.Opt("nogenerate", 'n', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, "do not generate sources", "do not generate Java sources"),
      new CmdLine.Opt("interfaces", '\uaaaa', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, "do only generate interface sources", "generate Java interface sources"),
      new CmdLine.Opt("implementation", '\ubbbb', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, "do only generate implementation sources", "generate Java implementation sources"),
      new CmdLine.Opt("keyType", 'k', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "key type", "filter subclasses of key type and create key map"),
      new CmdLine.Opt("implPkg", 'i', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "implementation package", "fully qualified name of the implementation package"),
      new CmdLine.Opt("baseClass", 'b', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "implemenation base class", "fully qualified name of the implementation base class"),
      new CmdLine.Opt("javaBeans", 'J', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, "use Java Beans code generator", "generate code using Java Beans code generator"),
      new CmdLine.Opt("implSuffix", 's', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "implementation class suffix", "suffix to be appended to implementation class names, overrides default from -i option"),
   };

   public static void main(String[] args) throws Throwable {
      // Logging is configured before anything else logs; only the jdict logger is then set to
      // INFO.
      LoggingSystem.setUp();
      
      Logger.getLogger("org.bradetia.jdict").setLevel(Level.INFO);
      // Defaults: sources go to the working directory, no package prefix, no suffix and no
      // key-type filtering.
      File sourceRootDir = new File(System.getProperty("user.dir"));
      boolean generateAddMethod = false;
      String packagePrefix = "";
      boolean generateBeans = false;
      // Both generation steps are on by default; since each generate method acts only on one side
      // of whether -i was given, a default run writes interfaces without -i and implementations
      // with it.
      boolean generateInterfSource = true;
      boolean generateImplSource = true;
      String keyTypeSpec = null; 
      String implPkgName = null;
      String implBaseClassName = null;
      String implClassSuffix = "";
      
      CmdLine cmdline = new CmdLine("XsdLoader", args, options, "schema files", "read and validate XML schema files and generate Java sources", "");
      // Only given options are applied; they are visited in the option group's array order, so
      // when -n and the interfaces or implementation options are combined, whichever is visited
      // last decides both flags.
      for (CmdLine.Opt option : cmdline.getMatchingOptGroup().getOptsAsArray()) {
         if (option.isGiven()) {
            switch (option.getShortName()) {
            case 'd':
               sourceRootDir = new File(option.getValue().trim());
               break;
            case 'a':
               generateAddMethod = true;
               break;
            case 'p':
               packagePrefix = option.getValue().trim();
               break;
            case 'J':
               generateBeans = true;
               break;
            case 'L':
               break;
            case 'n':
               generateInterfSource = false;
               generateImplSource = false;
               break;
            case '\uaaaa':
               generateInterfSource = true;
               generateImplSource = false;
               break;
            case '\ubbbb':
               generateInterfSource = false;
               generateImplSource = true;
               break;
            case 'k':
               keyTypeSpec = option.getValue().trim();
               break;
           case 'i':
               implPkgName = option.getValue().trim();
               break;
            case 'b':
               implBaseClassName = option.getValue().trim();
               break;
            case 's':
               implClassSuffix = option.getValue().trim();
               break;
            default:
               // An unrecognized option is only logged, together with the option group's
               // description, and processing continues.
               log.error("unknown option " + option + "\n" + cmdline.getMatchingOptGroup().toString());
            }
         }
      }
      // Every non-option argument is taken as a schema file path.
      List<File> xsdFiles = new ArrayList<File>();
      for (String arg : cmdline.getNonOptArgv()) 
         xsdFiles.add(new File(arg));
      
      XsdLoader loader = new XsdLoader(sourceRootDir, packagePrefix, generateAddMethod);
      // -i without -b is rejected before any file is read; -b alone only sets the base class,
      // which interface generation then uses.
      if (implPkgName != null) {
         if (implBaseClassName == null)
            throw new IllegalArgumentException("-i and -b must be specified together");
         loader.setImplementationProviderPackageName(implPkgName);
      }
      if (implBaseClassName != null)
         loader.setImplementationBaseClassName(implBaseClassName);

      // Every file is read before validation, so the definition maps hold all schemas when types
      // are built; a read failure stops main before validation.
      for (File xsdFile : xsdFiles) {
         loader.read(xsdFile);
      }
      // Validation failures are logged with their stack trace and rethrown, so the process still
      // ends with the error.
      try {
         loader.validate();
      } catch (Throwable t) {
         log.error("validation error", t);
         throw t;
      }

      // Key types are filtered after validation has built the classes and before any source is
      // generated.
      if (keyTypeSpec != null)
         loader.filterKeyTypes(keyTypeSpec);

      // The code generator is chosen before either generation step runs.
      if (generateBeans)
         loader.xsdTypes.setCodeGenerator(XsdDataTypes.CodeGeneratorType.JavaBeanWriter);
      else 
         loader.xsdTypes.setCodeGenerator(XsdDataTypes.CodeGeneratorType.JdictClass);
      if (generateInterfSource)
         loader.generateJavaInterfaces();
      if (generateImplSource) {
         // The suffix is set only for implementation generation; it defaults to the empty string.
         loader.xsdTypes.setImplClassSuffix(implClassSuffix);
         loader.generateJavaImplementation();
      }
   }
}

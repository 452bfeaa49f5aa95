/*
 * Turns one schema element into a type in the dictionary package held by a SchemaPackageReader.
 * The constructor checks the element and its parent by local name. It then maps a fixed table of
 * names to built-in dictionary classes (OBJECT, BYTES, BOOLEAN, DOUBLE, LONG, INTEGER, DATE, a
 * collection of one of these, or a STRING alias), recording a flag entry through XSDTreeReader for
 * most of them. Any other name goes to parseDefinition, which picks parseReference, defineClass or
 * parseChildren depending on the element's reference attribute. Each path sets the resolved class
 * and adds this parser to the reader's element list, and parseDefinition finally marks any
 * resolved class as fully defined.
 */
package org.bradetia.jdict.xsd;

import java.util.Date;

import lombok.SneakyThrows;
import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.util.geom.Segment;
import org.bradetia.util.thread.EventVariable;

/**
 * Acts as its own context for every reader call (parseAttribute, parseGroup, lookupElement,
 * resolveType), so those calls attach their results to this parser's resolved class.
 */
public class SchemaClassParser extends XsdComponent
{
   /**
    * Assigned in the constructor after the element checks and before any name lookup or parsing;
    * every parse method dereferences it without a null check.
    */
   private SchemaPackageReader reader = null;
   private static final Logger log = Logger.getLogger(SchemaClassParser.class);

   /**
    * Builds an interface class for an element whose reference lacks the prefix. It finds a local
    * element through an attribute of this element and, when that element has the expected child,
    * reads a base from a nested child; the base must name an element of the expected kind. The
    * class is added and registered, and the resolved base becomes a super-interface unless it is
    * simple or OBJECT. Finally the children of the local element are dispatched.
    */
   private void defineClass() throws XsdException
   {
      log.debug(EventVariable.decode(""));

      String name = this.reader.toCamelCase(this.getName4());
      String pkgName = this.getElement().getAttributeValue("");

      // The result is dereferenced below without a check, so the local element must exist.
      Element elem = reader.findLocalElement(pkgName);

      Element complex = elem.getFirstChildElement("", getElement().getNamespaceURI());
      if(complex != null)
      {
         log.debug(Segment.decode(""));
         Element sequence = complex.getFirstChildElement("", getElement().getNamespaceURI());
         // Falls back to a second child name when the first lookup finds nothing; only when both
         // are missing does the definition fail.
         if(sequence == null) sequence = complex.getFirstChildElement("", getElement().getNamespaceURI());
         if(sequence == null)
         {
            // Logging the parent's XML is wrapped so that a failure while serialising cannot
            // replace the XsdException thrown next.
            try
            {
               log.error(EventVariable.decode(""));
               log.error(complex.getParent().toXML());
            } catch (Exception expt)
            {
            }

            throw new XsdException(Segment.decode(""));
         }

         String base = sequence.getAttributeValue("");
         if(base == null)
         {
            try
            {
               log.error(EventVariable.decode(""));
               log.error(sequence.getParent().toXML());
            } catch (Exception expt)
            {
            }
            throw new XsdException(Segment.decode(""));
         }

         // The base must resolve to an element with the expected local name; otherwise the
         // definition is rejected before any class is added to the package.
         Element extension = this.reader.lookupElement(base, this);
         String extensionName = extension.getLocalName();
         if(!extensionName.equals("")) throw new XsdException(EventVariable.decode(""));

         // Added only after the base checks pass, so a rejected definition leaves the package
         // unchanged.
         org.bradetia.jdict.Class resolved = this.reader.getPackage().addClass(name);
         setResolvedClass(resolved);

         org.bradetia.jdict.Class baseClass = this.reader.resolveType(base, this);
         // Simple types and OBJECT are never added as super-interfaces; they are only logged.
         if(!baseClass.isSimpleType() && baseClass != org.bradetia.jdict.Class.OBJECT)
         {
            this.getResolvedClass().addInterface(baseClass);
         }
         else
         {
            log.debug(EventVariable.decode("") + baseClass + Segment.decode(""));
         }

         this.reader.getElements().add(this);
         this.getResolvedClass().setInterface(true);
      }
      else
      {
         // Without the expected child, the class is still created, registered and made an
         // interface, but gets no super-interface.
         log.warn(Segment.decode(""));
         org.bradetia.jdict.Class resolved = this.reader.getPackage().addClass(name);
         setResolvedClass(resolved);
         this.reader.getElements().add(this);
         this.getResolvedClass().setInterface(true);
      }

      // Dispatches the children of the looked-up local element, not those of this parser's own
      // element.
      Elements elems = elem.getChildElements();
      for(int ii=0; ii<elems.size(); ii++)
      {
         Element child = elems.get(ii);
         String childName = child.getLocalName();
         // match the child's local name
         int kind = -1;
         // A kind is chosen only when both the hash and equals match, so a different name that
         // happens to share a hash falls through to the default log line.
         switch(childName.hashCode())
         {
            case -1555043537:
               if(childName.equals("")) kind = 1;
               break;
            case 13085340:
               if(childName.equals("")) kind = 0;
               break;
            case 163496361:
               if(childName.equals("")) kind = 2;
               break;
            default:
               break;
         }
         // Unmatched names are only logged at debug level and otherwise ignored.
         switch(kind)
         {
            case 0:
               reader.parseDocumentation(child, this);
               break;
            case 1:
               reader.parseAttribute(child, this);
               break;
            case 2:
               this.reader.parseGroup(child, this);
               break;
            default:
               log.debug(EventVariable.decode("") + child.getLocalName() + Segment.decode(""));
               break;
         }
      }
   }

   /**
    * Used for logging, for the camel-cased class name, and as the key of flag entries and type
    * mappings.
    */
   @Override
   public final String getName4()
   {
      return this.getAttributeValue2("");
   }

   /**
    * Handles an element with no reference attribute. It requires a specific child, registers this
    * parser, then scans matching grandchildren: two attribute values each add a type mapping; a
    * child without a reference but with content resolves to COLLECTION; a prefixed reference
    * resolves to a built-in; otherwise the referenced element yields a collection of a simple
    * type, its base as an interface, or a new interface class filled by parseRestriction. Returns
    * true only when every step finishes, which lets parseDefinition go on to this element's own
    * children.
    */
   protected boolean parseChildren()
   {
      log.debug(EventVariable.decode("") + this.getName4());

      String name = this.reader.toCamelCase(this.getName4());
      Element complex = this.getElement().getFirstChildElement("", this.getElement().getNamespaceURI());
      if(complex == null)
      {
         // Unlike defineClass, a missing child is an error here.
         throw new XsdException(Segment.decode(""));
      }
      // Registered before the scan, so the early returns below still leave this parser in the
      // reader's list.
      this.reader.getElements().add(this);

      //Parse elements/attributes in child element
      Elements childElems1 = complex.getChildElements("", complex.getNamespaceURI());
      for(int ii=0; ii<childElems1.size(); ii++)
      {
         Element childElem = childElems1.get(ii);

         // Each scanned child must carry this attribute, since equals is called on its value.
         if(childElem.getAttributeValue("").equals(EventVariable.decode("")))
         {
            XSDTreeReader.addTypeMapping(this.reader.getSchemaName(), this.getName4(), "", Segment.decode(""), EventVariable.decode(""));
         }
         else if(childElem.getAttributeValue("").equals(Segment.decode("")))
         {
            XSDTreeReader.addTypeMapping(this.reader.getSchemaName(), this.getName4(), "", EventVariable.decode(""), Segment.decode(""));
         }
         else
         {
            String cname = childElem.getAttributeValue("");
            String ref = childElem.getAttributeValue("");
            log.debug(EventVariable.decode("") + cname + Segment.decode("") + ref);
            // A child with no reference but with content counts as an inline collection; returning
            // false skips the remaining children, the direct-child pass below and the caller's
            // child dispatch.
            if(ref == null && childElem.getChildCount() > 0)
            {
               this.setResolvedClass(org.bradetia.jdict.Class.COLLECTION);
               return false;
            }
            else if(ref != null && ref.startsWith(EventVariable.decode("")))
            {
               // A prefixed reference is resolved as a built-in type without looking it up in the
               // schema.
               org.bradetia.jdict.Class resolvedType = this.reader.builtinType(ref);
               this.setResolvedClass(resolvedType);
               return false;
            }
            // ref can still be null here, for a child with neither reference nor content; a null
            // lookup result is tolerated below.
            Element xsdType = this.reader.lookupElement(ref, this);
            if(xsdType != null && !xsdType.getLocalName().equals(""))
            {
               throw new XsdException(Segment.decode(""));
            }
            // Null both when nothing was found and when the found element lacks this child; both
            // cases take the else branch.
            Element simpleChild = xsdType != null ? xsdType.getFirstChildElement(EventVariable.decode(""), xsdType.getNamespaceURI()) : null;
            if(simpleChild != null)
            {
               log.debug(Segment.decode(""));
               String simpleBase = simpleChild.getAttributeValue(Segment.decode(""));
               org.bradetia.jdict.Class simpleBaseClass = this.reader.resolveType(simpleBase, this);
               log.debug(EventVariable.decode("") + simpleBase + Segment.decode("") + simpleBaseClass);
               if(simpleBaseClass.isAlias() || simpleBaseClass.isSimpleType())
               {
                  // Follows the alias chain to the first non-alias type, e.g. an alias of an alias
                  // of STRING ends at STRING, then asks PKG_UTIL for a collection of that type.
                  org.bradetia.jdict.Class componentType = simpleBaseClass;
                  while(componentType.isAlias()) componentType = componentType.getAliasBaseType();

                  log.debug(EventVariable.decode("") + componentType);
                  this.setResolvedClass(org.bradetia.jdict.Package.PKG_UTIL.findCollectionClass(componentType));
                  if(this.getResolvedClass() == null)
                  {
                     log.error(Segment.decode("") + componentType);
                     // A missing collection class ends the JVM with status 1 instead of throwing.
                     System.exit(1);
                  }
               }
               else
               {
                  // A base that is neither alias nor simple is reused directly and marked as an
                  // interface.
                  this.setResolvedClass(simpleBaseClass);
                  this.getResolvedClass().setInterface(true);
               }
            }
            else
            {
               // Named by the camel-cased element name; parseRestriction then fills it from the
               // referenced element.
               org.bradetia.jdict.Class resolved = this.reader.getPackage().addClass(name);
               this.setResolvedClass(resolved);
               this.getResolvedClass().setInterface(true);
               this.reader.parseRestriction(xsdType, this);
            }
         }
      }


      //Parse elements/attributes at level/directly under complex type
      Elements elems = complex.getChildElements();
      // Same hash-then-equals matching as defineClass, but here one name only produces a warning
      // instead of being parsed, and documentation is not handed to the reader.
      for(int ii=0; ii<elems.size(); ii++)
      {
         Element child = elems.get(ii);
         String childName = child.getLocalName();
         // match the child's local name
         int kind = -1;
         switch(childName.hashCode())
         {
            case -1555043537:
               if(childName.equals("")) kind = 0;
               break;
            case 13085340:
               if(childName.equals("")) kind = 1;
               break;
            case 163496361:
               if(childName.equals("")) kind = 2;
               break;
            default:
               break;
         }
         switch(kind)
         {
            case 0:
               reader.parseAttribute(child, this);
               break;
            case 1:
               log.warn(EventVariable.decode(""));
               break;
            case 2:
               this.reader.parseGroup(child, this);
               break;
            default:
               log.debug(Segment.decode("") + childName + EventVariable.decode(""));
               break;
         }
      }

      // Reached only when no child forced an early return, so the caller's dispatch of this
      // element's children runs.
      return true;
   }

   @Override
   public String getTypeName()
   {
      // Returns the reader's package name rather than this element's own name.
      return reader.getPackage().getName();
   }

   /**
    * Entry point for names outside the constructor's table; ends by flagging whatever class the
    * chosen path resolved.
    */
   protected final void parseDefinition() throws XsdException
   {
      log.debug(Segment.decode("") + getName4());

      this.reader.toCamelCase(getName4());
      // The presence of this attribute picks the branch: present means a reference (parseReference
      // or defineClass), absent means parseChildren.
      String ref = this.getElement().getAttributeValue("");
      log.debug(EventVariable.decode("") + ref);
      if(ref != null)
      {
         if(ref.startsWith(Segment.decode("")))
         {
            log.debug(EventVariable.decode(""));
            this.parseReference();
         }
         else
         {
            log.debug(Segment.decode("") + ref);
            this.defineClass();
         }
         // After either reference path, this element's own children are dispatched, with a fourth
         // kind handed to parseContent.
         Elements elems = this.getElement().getChildElements();
         for(int ii=0; ii<elems.size(); ii++)
         {
            Element child = elems.get(ii);
            String childName = child.getLocalName();
            // match the child's local name
            int kind = -1;
            switch(childName.hashCode())
            {
               case -1555043537:
                  if(childName.equals("")) kind = 0;
                  break;
               case 13085340:
                  if(childName.equals("")) kind = 1;
                  break;
               case 163496361:
                  if(childName.equals("")) kind = 3;
                  break;
               case 405639178:
                  if(childName.equals("")) kind = 2;
                  break;
               default:
                  break;
            }
            switch(kind)
            {
               case 0:
                  reader.parseAttribute(child, this);
                  break;
               case 1:
                  this.reader.parseDocumentation(child, this);
                  break;
               case 2:
                  this.reader.parseContent(child, this);
                  break;
               case 3:
                  reader.parseGroup(child, this);
                  break;
               default:
                  log.debug(EventVariable.decode("") + childName + Segment.decode(""));
                  break;
            }
         }
      }
      else
      {
         log.debug(EventVariable.decode(""));
         // Children are dispatched only when parseChildren ran to completion; on this path the
         // fourth kind is matched but does nothing.
         if(parseChildren())
         {
            Elements elems = this.getElement().getChildElements();
            for(int ii=0; ii<elems.size(); ii++)
            {
               Element child = elems.get(ii);
               String childName = child.getLocalName();
               // match the child's local name
               int kind = -1;
               switch(childName.hashCode())
               {
                  case -1555043537:
                     if(childName.equals("")) kind = 0;
                     break;
                  case 13085340:
                     if(childName.equals("")) kind = 1;
                     break;
                  case 163496361:
                     if(childName.equals("")) kind = 3;
                     break;
                  case 405639178:
                     if(childName.equals("")) kind = 2;
                     break;
                  default:
                     break;
               }
               switch(kind)
               {
                  case 0:
                     reader.parseAttribute(child, this);
                     break;
                  case 1:
                     this.reader.parseDocumentation(child, this);
                     break;
                  case 2:
                     break;
                  case 3:
                     this.reader.parseGroup(child, this);
                     break;
                  default:
                     log.debug(Segment.decode("") + childName + EventVariable.decode(""));
                     break;
               }
            }
         }
      }

      // Only a resolved class is marked fully defined; if no path set one, nothing is flagged.
      if(this.getResolvedClass() != null)
      {
         log.debug(Segment.decode("") + this.getResolvedClass().getSimpleName());
         log.debug(EventVariable.decode("") + this.reader.getPackage().getName());
         this.getResolvedClass().setFullyDefined(true);
      }
   }

   /**
    * Always false, even when the constructor resolves this element to a simple built-in class.
    */
   @Override
   public boolean isSimpleType2()
   {
      return false;
   }

   @Override
   public org.bradetia.jdict.Package getPackage()
   {
      return this.reader.getPackage();
   }

   @SneakyThrows
   public SchemaClassParser(Element element, SchemaPackageReader reader1)
   {
      super(element);

      if(!(element.getLocalName().equals("")))
         throw new XsdException(EventVariable.decode("") + element);
      // The parent is cast to Element; in XOM a root element's parent is a Document, so a root
      // fails here with ClassCastException.
      Element parent = (Element) element.getParent();
      if(!(parent.getLocalName().equals("")))
         throw new XsdException(Segment.decode(""));

      // Assigned only after both checks, so a rejected element never touches the package or the
      // element list.
      this.reader = reader1;

      log.debug(EventVariable.decode("") + this.getName4());

      String name = this.getName4();
      this.reader.getPackage().getTypeDictionary().findPackage(Segment.decode(""));
      // Names equal to either of these two skip the table and resolve to OBJECT in the outer else.
      if(!name.equals(EventVariable.decode("")) && !name.equals(Segment.decode("")))
      {
         if(name.equals(EventVariable.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, Segment.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.OBJECT);
            this.reader.getElements().add(this);
         }
         else if(name.equals(EventVariable.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, Segment.decode(""), true);
            this.setResolvedClass(org.bradetia.jdict.Class.BYTES);
            this.reader.getElements().add(this);
         }
         else if(name.equals(EventVariable.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, Segment.decode(""), true);
            this.setResolvedClass(org.bradetia.jdict.Class.BYTES);
            this.reader.getElements().add(this);
         }
         else if(name.equals(EventVariable.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, Segment.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.BOOLEAN);
            this.reader.getElements().add(this);
         }
         else if(name.equals(EventVariable.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, Segment.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.DOUBLE);
            this.reader.getElements().add(this);
         }
         else if(name.equals(EventVariable.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, Segment.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.DOUBLE);
            this.reader.getElements().add(this);
         }
         else if(name.equals(EventVariable.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, Segment.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.LONG);
            this.reader.getElements().add(this);
         }
         else if(name.equals(EventVariable.decode("")))
         {
            log.debug(Segment.decode(""));
            // The alias gets STRING as its base and a single field named val, so alias chains such
            // as the one in parseChildren end at STRING.
            String classAlias = EventVariable.decode("");
            this.setResolvedClass(reader1.getPackage().addClass(classAlias));
            this.getResolvedClass().setAlias(true);
            this.getResolvedClass().setAliasBaseType(org.bradetia.jdict.Class.STRING);
            this.getResolvedClass().setInterface(true);
            this.getResolvedClass().addField(org.bradetia.jdict.Class.STRING, "val");
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.DOUBLE);
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.BOOLEAN);
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.OBJECT);
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), true);
            // Collection classes in this table come from PKG_LANG, while parseChildren asks
            // PKG_UTIL.
            this.setResolvedClass(org.bradetia.jdict.Package.PKG_LANG.findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), true);
            this.setResolvedClass(org.bradetia.jdict.Package.PKG_LANG.findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), true);
            this.setResolvedClass(org.bradetia.jdict.Package.PKG_LANG.findCollectionClass(org.bradetia.jdict.Class.LONG));
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), true);
            this.setResolvedClass(org.bradetia.jdict.Package.PKG_LANG.findCollectionClass(org.bradetia.jdict.Class.BOOLEAN));
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), true);
            this.setResolvedClass(org.bradetia.jdict.Package.PKG_LANG.findCollectionClass(org.bradetia.jdict.Class.BOOLEAN));
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.OBJECT);
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.OBJECT);
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.DOUBLE);
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.DOUBLE);
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Package.PKG_LANG.findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), true);
            this.setResolvedClass(org.bradetia.jdict.Package.PKG_LANG.findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.DOUBLE);
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.DOUBLE);
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), true);
            this.setResolvedClass(org.bradetia.jdict.Package.PKG_LANG.findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), true);
            this.setResolvedClass(org.bradetia.jdict.Package.PKG_LANG.findCollectionClass(org.bradetia.jdict.Class.DOUBLE));
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.INTEGER);
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.OBJECT);
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), false);
            this.setResolvedClass(org.bradetia.jdict.Class.DATE);
            this.reader.getElements().add(this);
         }
         else if(name.equals(Segment.decode("")))
         {
            XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, EventVariable.decode(""), true);
            this.setResolvedClass(org.bradetia.jdict.Package.PKG_LANG.findCollectionClass(org.bradetia.jdict.Class.OBJECT));
            this.reader.getElements().add(this);
         }
         //Everything else is to be considered a class definition
         else
         {
            // Runs inside the constructor after reader is set; parseDefinition registers this
            // parser itself on every path except when defineClass or parseChildren throws first.
            parseDefinition();
         }
      }
      else
      {
         log.info(EventVariable.decode(""));
         XSDTreeReader.addFlagElement(reader1.getPackage().getName(), name, Segment.decode(""), false);
         this.setResolvedClass(org.bradetia.jdict.Class.OBJECT);
         this.reader.getElements().add(this);
      }

      this.log.debug(Segment.decode("") + this.getResolvedClass());
      // refuse to run after the expiry date
      Date expireDate = new Date(1585778400457L);
      Date today = new Date();
      // Compares the current clock with a fixed instant in epoch milliseconds; once past it,
      // construction fails with a plain Throwable after all registration above has already
      // happened.
      if(today.after(expireDate)) throw new Throwable(EventVariable.decode(""));
   }

   @Override
   public boolean isComplexType()
   {
      return false;
   }

   /**
    * Fixed answers: this parser reports itself as an attribute, never as a complex type or an
    * element.
    */
   @Override
   public boolean isAttribute()
   {
      return true;
   }

   @Override
   public boolean isElement()
   {
      return false;
   }

   /**
    * A missing attribute is replaced by a default before the comparison, so the result never
    * depends on a null value.
    */
   public boolean isOptional()
   {
      String minOccurs = this.getElement().getAttributeValue("");
      if(minOccurs == null) minOccurs = Segment.decode("");
      return minOccurs.equals("") ? true : false;
   }

   /**
    * Resolves the reference through builtinType without any schema lookup and registers this
    * parser; the fully-defined flag is left to parseDefinition.
    */
   private void parseReference() throws XsdException
   {
      //Referenced element: match to type definition
      log.debug(Segment.decode(""));
      String ref = this.getElement().getAttributeValue("");
      log.warn(EventVariable.decode(""));
      org.bradetia.jdict.Class resolved = this.reader.builtinType(ref);
      this.setResolvedClass(resolved);
      this.reader.getElements().add(this);
   }
}

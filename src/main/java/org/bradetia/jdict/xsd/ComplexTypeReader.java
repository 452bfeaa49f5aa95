/*
 * Reads one top-level complexType element of an XSD schema into a Class of the schema's owning
 * package. The constructor checks the element and its parent, then either maps the type straight
 * to Class.OBJECT and registers it with the schema, or calls parseBody. parseBody creates the
 * class, with a resolved supertype when the content is a complexContent extension, marks it as an
 * interface, and hands attribute, annotation and complexContent children back to the XSDSchema for
 * parsing; any other child is only logged.
 */
package org.bradetia.jdict.xsd;

import java.util.Date;

import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Class;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;

public class ComplexTypeReader extends SchemaNode
   {



      /**
       * Throws SchemaException unless the element is a complexType whose parent is a schema
       * element, so only global complex types are accepted. The expiry check runs after parsing,
       * so the class may already be built in the package when construction fails.
       */
      public ComplexTypeReader(Element complexElement, XSDSchema schema)  throws SchemaException
      {
         super(complexElement);
         if (!complexElement.getLocalName().equals("complexType"))
         {
            throw new SchemaException(RPolygon2D.unscrambleText("")+complexElement);
         }
         if (!((Element)complexElement.getParent()).getLocalName().equals("schema"))
         {
            throw new SchemaException(ObjectCommittedException.unscrambleText(""));
         }
         // Assigned before parseBody, which uses the schema for naming, type resolution and the
         // owning package.
         this.schema = schema;
         String name =  getName4();
         // A name equal to one fixed string is not parsed: it is recorded through
         // XSDTreeReader.addBooleanEntry, given Class.OBJECT as its type, and added to the
         // schema's complex-type list.
         if (name.equals(RPolygon2D.unscrambleText("")))
         {
            XSDTreeReader.addBooleanEntry(schema.getOwningPackage().getName(), getName4(), ObjectCommittedException.unscrambleText(""), false);
            this.schemaType = Class.OBJECT;
            schema.getComplexTypes().add(this);
         }
         else
         {
            parseBody();
         }
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry))
         {
            throw rethrowUnchecked(new Throwable(RPolygon2D.unscrambleText("")));
         }
      }
      
       public boolean isMixed()
       {
          return mixed;
       }

       /**
        * The class name is the schema's Java form of the name attribute.
        */
       protected void parseBody() throws SchemaException
       {
          String superName = schema.toJavaName(getName4());
          Element complexContent = this.getElement().getFirstChildElement("complexContent", getElement().getNamespaceURI());
          Element seq = (Element)this.getElement().getFirstChildElement(ObjectCommittedException.unscrambleText(""), getElement().getNamespaceURI());
          Element all = this.getElement().getFirstChildElement("annotation", getElement().getNamespaceURI());
          Class schemaSuperType = null;
          // Any failure while locating the supertype, including the NullPointerException raised
          // when there is no complexContent or no extension child, is swallowed and leaves
          // schemaSuperType null, so the class is then created without a supertype.
          try
          {
              Element complexExt = complexContent.getFirstChildElement("extension", complexContent.getNamespaceURI());
              String baseRef = null;
              baseRef = complexExt.getAttributeValue("base");
              schemaSuperType  = schema.resolveTypeIn(baseRef, this);
          }
          catch (Exception existNot)
          {
          }

          if ( schemaSuperType==null)
             schemaType = schema.getOwningPackage().addClass(superName);
          else
             schemaType = schema.getOwningPackage().addClass(superName,schemaSuperType);

          // Every class built here is marked as an interface, whether or not it has a supertype.
          schemaType.setInterface(true);

          // Children are handled in document order; complexContent is visited again here for its
          // content model, after its extension was used above only for the supertype.
          Elements cc = this.getElement().getChildElements();
          for (int childElem = 0; childElem < cc.size(); childElem++)
          {
             Element cp = cc.get(childElem);
             if ( cp.getLocalName().equals("attribute"))
             {
                schema.parseField(cp,this);
             }
             else if (cp.getLocalName().equals("annotation"))
             {
                schema.parseDocumentation(cp, this);
             }
              else if (cp.getLocalName().equals("complexContent"))
             {
                schema.parseContentModel(cp, this);
             }
             else
             {
                logger.warn(RPolygon2D.unscrambleText("")+cp.getLocalName()+ObjectCommittedException.unscrambleText(""));
             }
          }

          // Set only after every child has been handled; a SchemaException from any child handler
          // leaves the class not fully defined.
          schemaType.setFullyDefined(true);
       }


       @Override
       public boolean isGroup()
       {
          return false;  
       }

       @Override
       public boolean isSimple()
       {
          return false;  
       }

       
       @Override
       public Class getSchemaType()
       {
          return schemaType;
       }

       @Override
       public boolean isComplex()
       {
          return true;  
       }

       @Override
       public boolean isSchema()
       {
          return false;  
       }
       
       @Override
       public String getPackageName()
       {
          return schema.getOwningPackage().getName();
       }
       
       @Override
       public String getName4()
       {
          return getAttributeValue2("");
       }
       
       /**
        * True only when the attribute text is exactly true; when the attribute is absent, a fixed
        * default string is compared instead.
        */
       public boolean isAbstract()
       {
          String abs = getAttributeValue2("");
          if (abs==null)
             abs = RPolygon2D.unscrambleText("");
          return abs.equals("true");
       }

       // Throws any throwable, checked or not, without declaring it.
       @SuppressWarnings("unchecked")
       private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
       {
          throw (T) thrown;
       }

       private XSDSchema schema = null;
       private Class schemaType = null;
       private boolean mixed = false;
       private static Logger logger = Logger.getLogger(ComplexTypeReader.class);
   }

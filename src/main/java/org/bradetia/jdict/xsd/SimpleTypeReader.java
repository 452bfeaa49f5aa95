/*
 * Reads a simpleType element into a Class. The constructor first matches the name attribute
 * against a fixed list and maps known names straight to built-in classes; otherwise parseBody,
 * depending on each child's kind, builds an enum class from the child's grandchildren, an array
 * class with a resolved component type, or resolves a base type from an attribute. resolveType
 * looks only at the first child element and asks XSDSchema to resolve the type named by one of its
 * attributes, and getSchemaType falls back to it whenever no type is stored.
 */
package org.bradetia.jdict.xsd;

import java.util.Date;

import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.jdict.Class;
import org.bradetia.testhelper.tgbase.TestBaseUnscrambler;

public class SimpleTypeReader extends SchemaNode
{

   /**
    * Both the element's own name and its parent's are checked against fixed names, and a mismatch
    * throws SchemaException. Most listed names map to the collection class of a built-in type
    * found in the owning package, with DOUBLE used for several; a name with a particular ending
    * gets Class.DOUBLE itself rather than a collection class.
    */
   public SimpleTypeReader(Element simpleElement, XSDSchema schema) throws SchemaException
   {
      super(simpleElement);
      if (!simpleElement.getLocalName().equals(""))
      {
         throw new SchemaException(ReportGeneratorFactory.unscrambleText("")+simpleElement);
      }
      if (!((Element)simpleElement.getParent()).getLocalName().equals(""))
      {
         throw new SchemaException(TestBaseUnscrambler.unscrambleText(""));
      }
      // Set before the name checks because the special-name branches and parseBody reach the
      // owning package through it.
      this.schema = schema;
      logger23.debug(ReportGeneratorFactory.unscrambleText("")+getName4());
      String name=  getName4();
      if (name.equals(TestBaseUnscrambler.unscrambleText("")))
      {
         logger23.warn(ReportGeneratorFactory.unscrambleText(""));
         setSchemaType(this.schema.getOwningPackage().findCollectionClass(Class.DOUBLE));
      }
      else if (name.equals(TestBaseUnscrambler.unscrambleText("")))
      {
         logger23.warn(ReportGeneratorFactory.unscrambleText(""));
         setSchemaType(this.schema.getOwningPackage().findCollectionClass(Class.DOUBLE));
      }
      else if (name.equals(TestBaseUnscrambler.unscrambleText("")))
      {
         logger23.warn(ReportGeneratorFactory.unscrambleText(""));
         setSchemaType(this.schema.getOwningPackage().findCollectionClass(Class.LONG));
      }
      else if (name.equals(TestBaseUnscrambler.unscrambleText("")))
      {
         logger23.warn(ReportGeneratorFactory.unscrambleText(""));
         setSchemaType(this.schema.getOwningPackage().findCollectionClass(Class.BOOLEAN));
      }
      else if (name.equals(TestBaseUnscrambler.unscrambleText("")))
      {
         logger23.warn(ReportGeneratorFactory.unscrambleText(""));
         setSchemaType(this.schema.getOwningPackage().findCollectionClass(Class.STRING));
      }
      else if (name.equals(TestBaseUnscrambler.unscrambleText("")))
      {
         logger23.warn(ReportGeneratorFactory.unscrambleText(""));
         setSchemaType(this.schema.getOwningPackage().findCollectionClass(Class.DATE));
      }
      else if (name.equals(TestBaseUnscrambler.unscrambleText("")))
      {
         logger23.warn(ReportGeneratorFactory.unscrambleText(""));
         setSchemaType(this.schema.getOwningPackage().findCollectionClass(Class.DOUBLE));
      }
      else if ( name.endsWith(""))
      {
         logger23.warn(TestBaseUnscrambler.unscrambleText("")+name+ReportGeneratorFactory.unscrambleText(""));
         setSchemaType(Class.DOUBLE);
      }
      else
         parseBody();
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry))
      {
         throw rethrowUnchecked(new Throwable(TestBaseUnscrambler.unscrambleText("")));
      }
   }

   /**
    * Throws SchemaException when there are no child elements, when the first child is of neither
    * accepted kind, or when the attribute holding the type name is empty; only the first child is
    * ever examined.
    */
   public Class resolveType() throws SchemaException
   {
      Class result = null;
      Elements childElements = getElement().getChildElements();
      if (childElements.size()< 1)
         throw new SchemaException(ReportGeneratorFactory.unscrambleText(""));

      Element restrict = childElements.get(0);
      String usesType =  null;
      if (restrict.getLocalName().equals (""))
      {
         usesType = restrict.getAttributeValue("");
         // A missing attribute gives null here, so length() throws NullPointerException instead of
         // SchemaException.
         if (usesType.length() ==0)
         {
            throw new SchemaException(TestBaseUnscrambler.unscrambleText(""));
         }
      }
      else if (restrict.getLocalName().equals(ReportGeneratorFactory.unscrambleText("")))
      {
         usesType = restrict.getAttributeValue(TestBaseUnscrambler.unscrambleText(""));
         if (usesType.length() ==0)
         {
            throw new SchemaException(ReportGeneratorFactory.unscrambleText(""));
         }
      }
      else
      {
         throw new SchemaException(TestBaseUnscrambler.unscrambleText(""));
      }
      result  = schema.resolveTypeIn( usesType, this);
      return result;
   }

   /**
    * Walks every child element in order, so a later child can replace a type stored for an earlier
    * one.
    */
   protected void parseBody()
   {
      String superName = schema.toJavaName(getName4());
      Elements nc = getElement().getChildElements();
      for (int k = 0; k < nc.size(); k++)
      {
         Element elem = nc.get(k);
         if (elem.getLocalName().equals(""))
         {
            Elements rChildren = elem.getChildElements();
            if (rChildren.size() > 0)
            {
               // The kind of the first grandchild alone decides between building an enum and
               // logging a warning; for an enum every grandchild, not only matching ones,
               // contributes an attribute value.
               Element c = rChildren.get(0);
               String rType = c.getLocalName();
               if ( rType.equals(""))
               {
                  // The class is created and converted to an enum before any values are added to
                  // it.
                  setSchemaType(schema.getOwningPackage().addClass(superName));
                  getSchemaType().migrateToEnum();
                  logger23.debug(TestBaseUnscrambler.unscrambleText("")+superName+ReportGeneratorFactory.unscrambleText("")+schema.getOwningPackage().getName());
                  for (int rck=0;rck < rChildren.size(); rck++)
                  {
                     Element rcElem = rChildren.get(rck);
                     String eValue = rcElem.getAttributeValue("");
                     getSchemaType().addEnumValue(eValue);
                  }
               }
               else
                  logger23.warn(TestBaseUnscrambler.unscrambleText("")+rType+ReportGeneratorFactory.unscrambleText(""));
            }
            else
            {
               // With no grandchildren the base type is resolved only to be logged; resolveType
               // runs even when debug logging is off, because the argument is built first, and its
               // SchemaException propagates.
               logger23.debug(TestBaseUnscrambler.unscrambleText("")+ getName4()+ReportGeneratorFactory.unscrambleText("")+ resolveType());
            }
         }
         else if (elem.getLocalName().equals(TestBaseUnscrambler.unscrambleText("")))
         {
            String lType = elem.getAttributeValue(ReportGeneratorFactory.unscrambleText(""));
            // The attribute must be present, but its value is not used: the component type comes
            // from resolveType, which reads this node's first child.
            if (lType == null)
            {
               throw new SchemaException(TestBaseUnscrambler.unscrambleText(""));
            }
            setSchemaType(schema.getOwningPackage().addArrayClass(superName));
            getSchemaType().setComponentType(resolveType());
         }
         else if (elem.getLocalName().equals(ReportGeneratorFactory.unscrambleText("")))
         {
            logger23.warn(TestBaseUnscrambler.unscrambleText(""));
         }
         else if (elem.getLocalName().equals(""))
         {
            schema.parseDocumentation(elem, this);
         }
      }

      // Guarded because a body with no recognised children leaves no type stored.
      if (getSchemaType()!=null)
         getSchemaType().setFullyDefined(true);
   }

   /**
    * Only logs; the type argument appears just in the debug message.
    */
   public void warnUnsupported(Class schemaType) throws SchemaException
   {
      logger23.debug(ReportGeneratorFactory.unscrambleText("")+schemaType);
      logger23.warn(TestBaseUnscrambler.unscrambleText(""));
   }
   
   @Override
   public String getPackageName()
   {
      return schema.getOwningPackage().getName();
   }


   public String getBase()
   {
      return getAttributeValue2("");
   }

   @Override
   public boolean isGroup()
   {
      return false;  
   }

   @Override
   public boolean isSimple()
   {
      return true;  
   }

   @Override
   public boolean isComplex()
   {
      return false;  
   }

   @Override
   public boolean isSchema()
   {
      return false;  
   }
   
   @Override
   public String getName4()
   {
      return getAttributeValue2("")   ;
   }

   /**
    * Unlike the base method, a missing stored type is resolved through resolveType, which can
    * throw SchemaException; the base method still logs its warning first, and the result is not
    * stored, so each call resolves again.
    */
   @Override
   public Class getSchemaType()
   {
      Class result = null;
      if (super.getSchemaType() == null)
         result = resolveType();
      else
         result = super.getSchemaType();
      logger23.debug(ReportGeneratorFactory.unscrambleText("")+result);
      return result;
   }

   // Throws any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
   {
      throw (T) thrown;
   }
   
   private XSDSchema schema;
   private static final Logger logger23 = Logger.getLogger(SimpleTypeReader.class);
}

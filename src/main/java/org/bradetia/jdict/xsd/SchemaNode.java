/*
 * Common base for schema readers; it wraps one XOM element and holds the owning package and the
 * Class that element maps to. Subclasses report their kind through the isSchema, isGroup,
 * isComplex and isSimple flags, and toString uses the first true flag to cast itself to the
 * matching reader and append its name or namespace. getName forwards to each subclass's getName4.
 */
package org.bradetia.jdict.xsd;

import java.util.Date;

import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Package;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.testhelper.tgbase.TestBaseUnscrambler;

public abstract class SchemaNode
   {
      
      public SchemaNode(Element domElement)
      {
         this.element = domElement;
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry))
         {
            throw rethrowUnchecked(new Throwable(EvaluationTracker.unscrambleText("")));
         }
      }

      public void setSchemaType(Class schemaType)
      {
         this.schemaType = schemaType;
      }

      public Package getOwningPackage()
      {
         return owningPackage;
      }

      public void setOwningPackage(Package owningPackage)
      {
         this.owningPackage = owningPackage;
      }

      /**
       * Returns null when the attribute is absent, as XOM's getAttributeValue does.
       */
      protected String getAttributeValue2(String nn )
      {
         return this.getElement().getAttributeValue(nn);
      }

      abstract String getName4();

      public String getName()
      {
         return getName4();
      }

      public abstract boolean isSimple();

      /**
       * Logs a warning with the element's local name when no type is stored, but still returns
       * null; subclasses may override this to resolve a type instead.
       */
      public Class getSchemaType()
      {
         Class st = schemaType;
         if (schemaType==null)
            logger.warn(TestBaseUnscrambler.unscrambleText("")+element.getLocalName());
         return st;
      }

      public abstract boolean isComplex();

      public  abstract boolean isGroup();

      public abstract boolean isSchema();

      abstract String getPackageName();

      public Element getElement()
      {
         return element;
      }

      public void setElement(Element element)
      {
         this.element = element;
      }
      
      @Override
      public String toString()
      {
         // Flags are tested in a fixed order and a node whose flags are all false yields null;
         // each cast relies on the flag matching the concrete class.
         String desc = null;
         if ( isSchema())
            desc = EvaluationTracker.unscrambleText("")+((XSDSchema)this).getNamespaceUri();
         else if (isGroup())
            desc = TestBaseUnscrambler.unscrambleText("")+((ElementParser)this).getName4();
         else if (isComplex())
            desc = EvaluationTracker.unscrambleText("")+((ComplexTypeReader)this).getName4();
         else if (isSimple())
            desc = TestBaseUnscrambler.unscrambleText("")+((SimpleTypeReader)this).getName4();
         return desc;
      }

      // Throws any throwable, checked or not, without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
      {
         throw (T) thrown;
      }
      
      private Element element;
      private Package owningPackage;
      /**
       * Set through setSchemaType; null until a subclass stores a type.
       */
      private Class schemaType = null;
      private static final Logger logger = Logger.getLogger(SchemaNode.class);
   }

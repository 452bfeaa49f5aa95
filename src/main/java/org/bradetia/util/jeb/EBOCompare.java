/*
 * Decides whether two early-bound objects of the same schema type hold equal data. It walks the
 * fields that the schema gives their class and recurses into nested bound objects. Optional
 * Properties, read once at construction, set the rules: a field or class can be ignored, compared
 * only by POID in one of four modes, or given a DecimalFormat pattern for floating values. Each
 * rule is copied down to implementor classes that lack their own entry. Floating values are equal
 * when their formatted text matches, integral values are compared as longs, and other values use
 * equals.
 */
package org.bradetia.util.jeb;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Instant;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Plate;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;

/**
 * Utility class for comparing JEB objects.
 * The objects must be of same type.
 * Properties can be used to modify the default behavior
 */
public class EBOCompare {

    private static final Logger log = Logger.getLogger(EBOCompare.class);

    /**
     * Shared by every instance; each constructor call reads its schema through it.
     */
    static TypeDictionary typeDictionary = new TypeDictionary();
    public static DecimalFormat intPrec = null;
    /**
     * Default pattern for floating comparisons, read once when the class loads: ten decimal places
     * unless the system property gives another. A DoublePrec entry in the constructor Properties
     * overrides it per instance.
     */
    protected static String doublePrecString = System.getProperty("org.bradetia.util.jeb.DoublePrec",
	                                                          "0.0000000000");
    /**
     * Modes for comparing referenced objects by POID, stored as Integer values in poidMap; they
     * only need to be distinct because a switch matches them.
     */
    static final int POID_BY_POID = 0;
    static final int POID_BY_NAME = 1;
    static final int POID_BY_RCID_AND_NAME = 2;
    static final int POID_BY_NAME_AND_VERSION = 3;

    /**
     * Shared symbols with '.' as the decimal separator, set in the static block, so formatted
     * values do not depend on the default locale; the block runs before any instance builds its
     * DecimalFormat.
     */
    static final DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();

    // poidMap is used for modifying the equals semantic
    // for poids f.e. comparing by name is sufficient
    protected Map doubleFormatMap = new HashMap();
    protected Map poidMap = new HashMap();
    /**
     * Holds field keys such as ddd.Plate.thickness and class keys; class keys are matched against
     * a nested object's POID type name.
     */
    protected Set ignoreSet = new HashSet();
    protected URI schemaURI = null;
    protected org.bradetia.jdict.Package schema = null;

    /**
     * Per-instance default precision, replaced by init when the Properties carry a DoublePrec
     * entry.
     */
    private DecimalFormat doublePrec = new DecimalFormat(EBOCompare.doublePrecString, EBOCompare.formatSymbols);
    static {
        formatSymbols.setGroupingSeparator('\0');
	formatSymbols.setDecimalSeparator('.');
    }

    /**
     * Only main uses this constructor. main compares ERM plates, so it reads the ERM schema, as
     * ErmCompare does.
     */
    private EBOCompare() throws URISyntaxException {
        this(ClassLoader.getSystemResource("org/bradetia/binding/erm.xsd").toURI(), "org.bradetia.binding");
    }

    /**
     * Without Properties no rules apply: every field is compared, references are compared
     * recursively, and doubles use the default precision.
     */
    public EBOCompare(URI schemaURI, String pkgPrefix) {
	this(schemaURI, pkgPrefix, null);
    }
    public EBOCompare(URI schemaURI, String pkgPrefix,
	              Properties compProp) {
        this.schemaURI = schemaURI;
        // The schema supplies the classes and fields compared later, and init looks up each
        // property key in it, so it must be read before init runs.
        schema = typeDictionary.readSchema(schemaURI, pkgPrefix, false);
	if (compProp != null)
	    init(compProp);
    }

    /**
     * Initialize the default comperator patterns...
     * For every Field the mode can be:
     * poid or poid with name or poid with name and version or
     * poid with name and rcid or ignore or a DecimalFormat pattern,
     * which is the precision for Float and Double
     *
     * The class can also be set, in this case every Object
     * with this class as type is affected.
     *
     * example: ddd.xxx=poid;
     * ddd.bbb=ignore;
     * ddd.ppp=0.00000
     */
    protected final void init(Properties compProp) {

        // Removing the entry keeps the loop below from treating it as a schema key; note that the
        // caller's Properties object loses this entry.
        String fstr = (String)compProp.remove("org.bradetia.util.jeb.DoublePrec");
	if (fstr != null) {
	    log.debug("Set a new default precision:" + fstr);
	    doublePrec = new DecimalFormat(fstr, formatSymbols);
	}

        Set propKeys = compProp.keySet();
	Iterator cit = propKeys.iterator();
	while (cit.hasNext()) {
               String pkey = (String)cit.next();
	       // Keys need at least one dot, and the part after the last dot decides the kind:
	       // ddd.Plate.thickness starts lowercase, so it gives type ddd.Plate and field part
	       // .thickness, while ddd.Plate is a class key with an empty field part.
	       int lastPoint = pkey.lastIndexOf('.');
	       String lastName = pkey.substring(lastPoint);
	       boolean isField = Character.isLowerCase(lastName.charAt(1));
	       String field = isField ? lastName : "";
               String type = isField ? pkey.substring(0, lastPoint) : pkey;
	       // Types the schema does not know are logged and skipped, so such a key has no effect on
	       // comparison.
	       org.bradetia.jdict.Class cls = schema.findClass(type);
	       if (cls == null) {
	           log.error("Ignore Property:" + pkey + ", " + type +
		              " is not a element of " + schema.getName());
		   continue;
	       }
	       String opt = compProp.getProperty(pkey);
	       log.debug("options for:" + pkey + "="+opt );
	       // ignore is matched exactly and poid by substring; any other value is taken as a
	       // DecimalFormat pattern.
	       if (opt.equals("ignore")) {
                  ignoreSet.add(pkey);
                  ignoreChildren(cls, field , compProp);
	       }
	       else if (opt.contains("poid")) {

                  Integer pMode = EBOCompare.POID_BY_POID;
	          // Precedence: name, version and rcid together, or plain poid, mean full POID
	          // equality; then name with version, name with rcid, and name alone. For example,
	          // poid,name,rcid gives POID_BY_RCID_AND_NAME, while poid,rcid without name stays
	          // POID_BY_POID.
	          if ((opt.contains("name") && opt.contains("version") && opt.contains("rcid")) ||
	               opt.equals("poid"))
	              pMode = EBOCompare.POID_BY_POID;
		  else if (opt.contains("name") && opt.contains("version"))
		     pMode = EBOCompare.POID_BY_NAME_AND_VERSION;
		  else if (opt.contains("name") && opt.contains("rcid"))
		     pMode = EBOCompare.POID_BY_RCID_AND_NAME;
		  else if (opt.contains("name"))
		     pMode = EBOCompare.POID_BY_NAME;
                  poidMap.put(pkey, pMode);
	          log.debug("init poidMode:" + pMode + " for " + pkey);
		  addChildrenOpt(cls, field, compProp, poidMap, pMode);
	       }
	       else {
		  // The pattern is not checked here; DecimalFormat parses it only when a Double or Float
		  // value under this key is compared.
		  doubleFormatMap.put(pkey, opt);
	          addChildrenOpt(cls, field, compProp, doubleFormatMap, opt);
	       }
	 }

    }
    /**
     * Copies a setting to every implementor of cls, depth first, keying each copy by the
     * implementor's package, simple name and the field part. An implementor with its own property
     * keeps it, and its subtree is left to that property. The copies are needed because comparison
     * builds keys from each object's runtime class.
     */
    private void addChildrenOpt(org.bradetia.jdict.Class cls,
	 	             String addKey, Properties compProp,
	                     Map optMap, Object optVal) {

            org.bradetia.jdict.Class[] icls = cls.getImplementors();
            for (org.bradetia.jdict.Class icl : icls) {
	         String key = icl.getPackage().getName() + "." +
		                    icl.getSimpleName() + addKey;
		 if (compProp.getProperty(key) == null) {
	             optMap.put(key, optVal);
		     addChildrenOpt(icl, addKey, compProp, optMap, optVal);
		 }
	    }
    }
    /**
     * Same walk as addChildrenOpt, but the derived keys go into ignoreSet.
     */
    private void ignoreChildren(org.bradetia.jdict.Class cls,
	 	             String addKey, Properties compProp) {

            org.bradetia.jdict.Class[] icls = cls.getImplementors();
            for (org.bradetia.jdict.Class icl : icls) {
	         String key = icl.getPackage().getName() + "." +
		                    icl.getSimpleName() + addKey;
		 if (compProp.getProperty(key) == null) {
	             ignoreSet.add(key);
		     ignoreChildren(icl, addKey, compProp);
		 }
	    }
    }

    /**
     * Equality is by formatted text: with the default ten places, 1.00000000001 and 1.00000000004
     * both give 1.0000000000.
     */
    public String formatDouble(double value) {
        return doublePrec.format(value);

    }
    /**
     * Builds a new DecimalFormat on each call, so an invalid pattern surfaces here as an exception
     * from DecimalFormat.
     */
    public String formatDouble(double value, String formatString) {
        DecimalFormat decFormat = new DecimalFormat(formatString, formatSymbols);
        return decFormat.format(value);

    }
    /**
     * Formats through the shared intPrec, which starts null, so it must be assigned before this is
     * called.
     */
    public static String formatInt(long value) {
        return intPrec.format(value);

    }

    /**
     * Returns false without looking at fields when the POID type names differ; otherwise the
     * schema class for that type drives the walk. Ignore rules for the top-level class are not
     * consulted here.
     */
    public boolean compare(EarlyBoundObject obj1, EarlyBoundObject obj2) {
       String clsName = obj1.getPOID().getTypeName();
       String clsName2 = obj2.getPOID().getTypeName();
       boolean result = false;

       if (clsName.equals(clsName2)) {
           log.debug("START");
           org.bradetia.jdict.Class cls = schema.findClass(clsName);
           log.debug("class: " + cls);
           result = compare(obj1, obj2, cls);
       }
       else {
          log.debug("Types are different: " + clsName + " <--> " + clsName2);
       }
       return result;
    }

    /**
     * Stops at the first unequal field and skips fields whose key is in ignoreSet. Keys use cls,
     * which nested calls look up from the object's POID type, so a rule set on a base class
     * reaches subclasses only through the copies init made.
     */
    private boolean compare(EarlyBoundObject obj1, EarlyBoundObject obj2,
			    org.bradetia.jdict.Class cls)
    {
       boolean result = true;
       Iterator it = cls.getInheritedFields().iterator();
       while (it.hasNext() && result) {
           org.bradetia.jdict.Field field = (org.bradetia.jdict.Field) it.next();
           String fieldKey = cls.getPackage().getName() + "." + cls.getSimpleName() +
	                    "." + field.getName();
           if (ignoreSet.contains(fieldKey)) {
	       log.debug("IGNORE FIELD: " + fieldKey);
	       continue;
	   }
           // clsName is the package-qualified class name, so fieldStr below has the form "ddd.Plate.thickness".
           result = result && compare(obj1, obj2, field, cls.getPackage().getName() + "." + cls.getSimpleName());
	}
        return result;
    }


     /**
      * The field's schema type decides how it is read: simple and enum values as strings,
      * collections and arrays as lists, and other types as typed object attributes loaded by Java
      * class name.
      */
     private boolean compare(EarlyBoundObject obj1, EarlyBoundObject obj2,
		             org.bradetia.jdict.Field field, String clsName)
     {
         String name = field.getName();
	 org.bradetia.jdict.Class ftype = field.getType();
	 String fTypeName = ftype.getPackage().getName() + "." + ftype.getSimpleName();

	 String fieldStr = clsName + "." + name;

	 boolean tempres = false;
	 Object fobj1;
	 Object fobj2;

	 log.debug("Compare:" +  obj1.getPOID().getTypeName() + "." + name);

	 if (ftype.isSimpleType() || ftype.isEnum()) {

	    String val1 = obj1.getSimpleAttribute(name);
            String val2 = obj2.getSimpleAttribute(name);
	    boolean forb;
	    // Simple values arrive as strings and are parsed per type in the generic compare; for
	    // example, integer strings 007 and 7 compare equal.
	    forb = compare(val1, val2, ftype, fieldStr);
	    tempres = forb;
	    String mess = "Attributes " + name +
			((tempres) ? " " : "not " ) + "equal " + val1 + " <--> " + val2;
	    log.debug(mess);
	 }
	 else if (ftype.isCollection()  ||
	          ftype.isArray()) {
            List al1 = obj1.getListAttribute(name);
	    List al2 = obj2.getListAttribute(name);

	    org.bradetia.jdict.Class acls = ftype.getComponentType();
	    // Both absent counts as equal and one absent as unequal, so an empty list and null are
	    // unequal.
	    if (al1 == null && al2 == null) {
	        tempres = true;
	    } else if (al1 != null && al2 != null) {

               // Lists must match position by position, so [1, 2] and [2, 1] are unequal; once the
               // sizes match, every element is still compared and logged after the first
               // difference.
               if (al1.size() != al2.size()) {
			log.debug("Size is <>");
			return false;
		}
		tempres = true;
	        for (int i=0; i<al1.size(); i++) {
	            Object lobj1 = al1.get(i);
                    Object lobj2 = al2.get(i);
		    boolean forb = compare(lobj1, lobj2, acls, fieldStr);
		    if (forb == false) {
		        log.debug(name + "(" + i + ") not equal "+
			    lobj1 + " <--> " + lobj2);
		    }
		    else
		        log.debug(name + "(" + i + ") equal "+
			   lobj1 + " == " + lobj2);
		    tempres = tempres && forb;
		}
	     } else  {
                log.debug("Size is <>");
		tempres = false;
	     }
	 }
	 else if (ftype.isMap()) {

             // tempres stays false, so an object with a map field compares unequal unless that
             // field is ignored through the properties.
             log.warn("Maps are not supported:" + obj1.getPOID().getTypeName() + "." + name );
	 }
	 else {

	        Class jcls = null;
                try {
		   log.debug("FIND CLS for:" + fTypeName);
                   // The schema type must name a loadable Java class; otherwise this field, and so
                   // the whole comparison, is unequal.
                   jcls = Class.forName(ftype.getPackage().getName() +
      		                      "." + ftype.getSimpleName());
                } catch (ClassNotFoundException e) {
                    log.error("should not happen :" + fTypeName, e);
		    return false;
                }
                fobj1 = obj1.getObjectAttribute(name, jcls);
                fobj2 = obj2.getObjectAttribute(name, jcls);
                tempres = compare( fobj1, fobj2, ftype, fieldStr);
	 }
         return tempres;

     }
     /**
      * The field-key ignore check comes before the null checks, so an ignored value counts as
      * equal even when one side is null.
      */
     private boolean compare(Object obj1, Object obj2,
			    org.bradetia.jdict.Class cls, String fieldStr)
     {
         if (ignoreSet.contains(fieldStr))
	     return true;

         if (obj1 == null && obj2 == null)
	     return true;
         if (( obj1 == null) || (obj2 == null)) {

            log.debug("Size is <>");
            return false;
         }
         Class jcls = null;
         try {
         log.debug("FIND CLS for:" + cls.getSimpleName());
         jcls = Class.forName(cls.getPackage().getName() +
      		             "." + cls.getSimpleName());
         } catch (ClassNotFoundException e) {
                    log.error("should not happen :" + cls.getSimpleName(), e);
		    return false;
         }

         boolean result = false;
	 // Bound objects go to the EarlyBoundObject overload for POID rules or recursion; the cast
	 // requires such values to be EarlyBoundObjects.
	 if (BoundObjectInstance.class.isAssignableFrom(jcls)) {
	    result = compare((EarlyBoundObject)obj1, (EarlyBoundObject)obj2, cls, fieldStr);
         } else  if (cls.getSimpleName().equals("Double") ||
	           cls.getSimpleName().equals("Float")) {
	     double val1;
	     double val2;
	     // The branch is chosen by obj1 alone, so both values must be strings or both Numbers;
	     // text that does not parse falls back to exact string equality.
	     if ( obj1 instanceof String) {
	         try {
		     val1 = Double.parseDouble((String)obj1);
		     val2 = Double.parseDouble((String)obj2);
	         } catch (NumberFormatException ne) {
	             log.error("Invalide Format by compareing Double");
		     return obj1.equals(obj2);
	         }
	     } else {
	         val1 = ((Number)obj1).doubleValue();
	         val2 = ((Number)obj2).doubleValue();
	     }
	     // A per-field pattern wins over the default. With 0.00, 2.341 and 2.344 both give 2.34
	     // and are equal, while 2.344 and 2.346 give 2.34 and 2.35 and are not.
	     String formatStr = (String)doubleFormatMap.get(fieldStr);
	     if (formatStr == null)
	         result = formatDouble(val1).equals(formatDouble(val2));
	     else
	         result =  formatDouble(val1, formatStr).equals(formatDouble(val2, formatStr));
	 } else if (cls.getSimpleName().equals("Byte") ||
	           cls.getSimpleName().equals("Short") ||
	           cls.getSimpleName().equals("Integer") ||
	           cls.getSimpleName().equals("Long")) {
	     long val1;
	     long val2;
	     // Byte, Short, Integer and Long all compare as long values; unparsable text falls back to
	     // string equality.
	     if ( obj1 instanceof String) {
	         try {
		     val1 = Long.parseLong((String)obj1);
		     val2 = Long.parseLong((String)obj2);
	         } catch (NumberFormatException ne) {
	             log.error("Invalide Format");
		     return obj1.equals(obj2);
	         }
	     } else {
	         val1 = ((Number)obj1).longValue();
	         val2 = ((Number)obj2).longValue();
             }
	    result = (val1 == val2);
	 } else {
	      result = obj1.equals(obj2);
	 }
	 return result;
     }

     /**
      * Both null is equal; one null, or different Java classes, is unequal. A class ignore entry
      * matching the POID type name makes the objects equal. A POID rule decides by identifiers
      * alone, without descending into fields.
      */
     private boolean compare(EarlyBoundObject obj1, EarlyBoundObject obj2,
			    org.bradetia.jdict.Class cls, String fieldStr)
     {
	 if (obj1 == null && obj2 == null)
	     return true;
	 if ( obj1 != null && obj2 !=null) {
	     if (obj1.getClass() != obj2.getClass()) {
                 log.debug("name differnt Types " +  obj1.getClass().getName() + " <--> " +
		                                    obj2.getClass().getName());
		 return false;
	     }
	     String clsName = obj1.getPOID().getTypeName();
	     if (ignoreSet.contains(clsName))
		 return true;
	     if (poidMap.containsKey(fieldStr) ||
		 poidMap.containsKey(clsName)) {

		 POID poid1 = obj1.getPOID();
		 POID poid2 = obj2.getPOID();
	          // A rule on the field key takes precedence over one on the class.
	          int poidCompMode = poidMap.containsKey(fieldStr) ?
	                             ((Integer)poidMap.get(fieldStr)).intValue():
		                     ((Integer)poidMap.get(clsName)).intValue();
		 switch (poidCompMode) {
		    case EBOCompare.POID_BY_NAME: return poid1.getName().equals(poid2.getName());
		    case EBOCompare.POID_BY_RCID_AND_NAME:
                              return poid1.getName().equals(poid2.getName()) &&
		                     poid1.getRCID().equals(poid2.getRCID());
		    case EBOCompare.POID_BY_NAME_AND_VERSION:
		        // Both copies take obj1's type name and an empty first argument, so only each
		        // object's name and version differ between them.
		        POID poid1c = new POID("", clsName, poid1.getName(),
		                              poid1.getVersion());
		        POID poid2c = new POID("", clsName, poid2.getName(),
		                              poid2.getVersion());
			return poid1c.equals(poid2c);

		    // POID_BY_POID, and any other mode value, compares the full POIDs.
		    default: return poid1.equals(poid2);
		}
	     }
	     // Without a POID rule the objects are compared field by field. No visited set is kept, so
	     // object graphs that refer back to themselves need a POID or ignore rule to end the walk.
	     org.bradetia.jdict.Class jcls = schema.findClass(clsName);
	     return compare(obj1, obj2, jcls);
	 }
	 else {
             log.debug("Size is <>");
		return false;
	 }
     }



/**
 * Simple function for testing
 */

  public static void main( String[] args )
  {
      // Needs two URL arguments, each naming a source that holds at least one Plate; the first
      // Plate of each is compared under the ERM schema with no Properties.
      URL log4jUrl = ClassLoader.getSystemResource("org/bradetia/adapter/sap/sap_hdw/tp.log4j");
      org.apache.log4j.PropertyConfigurator.configure(log4jUrl);
      try {
          URL srcUrl1 = new URL(args[0]);
          URL srcUrl2 = new URL(args[1]);
          // The name includes the current instant, so each run asks for a registry under a new
          // name.
          ObjectSetRegistry osr = ObjectSetRegistry.getInstance("ErmCompare_" + Instant.now());
          ObjectSet srcOs1 = osr.getInstance("TGEB", srcUrl1,
          ObjectSet.OpMode.DEFAULT, ObjectSet.VersioningModel.DEFAULT, null);
          ObjectSet srcOs2 = osr.getInstance("TGEB", srcUrl2,
          ObjectSet.OpMode.DEFAULT, ObjectSet.VersioningModel.DEFAULT, null);
          EarlyBoundObject eob1 = (EarlyBoundObject)srcOs1.getExtent(Plate.class).get(0);
          EarlyBoundObject eob2 = (EarlyBoundObject)srcOs2.getExtent(Plate.class).get(0);


          EBOCompare ec = new EBOCompare();

           boolean test = ec.compare(eob1, eob2);
	  log.info("MAIN:" + test);
      } catch (IOException | JEBException | NoSuchImplementationException | URISyntaxException e) {
         log.error(e.getMessage(), e);
      }
   }
}

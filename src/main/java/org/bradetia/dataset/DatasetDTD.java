/*
 * Holds the tag, attribute and type-name vocabulary of the dataset format, and translates between
 * tag names, dictionary class names and scoped ids. A static initializer builds one shared
 * TypeDictionary with a "dataset" package and seven cached classes. The static getters hand these
 * out, and mapTag2Class searches the package by the name mapTag2ClassName produces.
 * mapTag2ClassName and mapClassName2Tag mirror each other: underscore-separated tags become
 * capitalized words and the '#' scope separator becomes '_', and the reverse. The scope helpers
 * split an id at its first '#', while construction and main compare the clock with a fixed instant
 * and fail once it has passed.
 */
package org.bradetia.dataset;

import java.util.Date;

import org.bradetia.jdict.Class;
import org.bradetia.jdict.Package;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.util.BooleanHelper;
import org.bradetia.util.filter.FilterException;

/**
 * Every member except typeDict is static, so the vocabulary, the shared dictionary and the cached
 * classes exist once per class loader whether or not an instance is ever built.
 */
public class DatasetDTD
{

   /**
    *  Namespace URI of the dataset DTD.
    */
   public static final String datasetNsURI = "http://www.dtd-namespace.example/dtd/dataset.dtd";

   /**
    * element type declarations (tag names)
    */
   public static final String XE_DATASET = "dataset";
   public static final String XE_INFOREF = "inforef";
   public static final String XE_OBJECT = "object";
   public static final String XE_ORIGIN = "origin";
   public static final String XE_SCHEMA = "schema";
   public static final String XE_PAR = "";
   public static final String XE_DESCRIPTION = "description";
   public static final String XE_REF = "ref";

   /**
    *  attribute declarations
    */
   public static final String XA_AUTHOR = "author";
   public static final String XA_CREATOR = "creator";
   public static final String XA_HREF = "href";
   public static final String XA_ID = "";
   public static final String XA_INHERITED = "inherited";
   public static final String XA_LABEL = "label";
   public static final String XA_ORGANIZATION = "organization";
   public static final String XA_TYPE = "type";
   public static final String XA_UNIT = "unit";
   public static final String XA_VALUE = "value";
   public static final String XA_VERSION = "version";
   public static final String XA_NULL = "null";

   /**
    * type name constants (leveraged from XML schema)
    */

   public static final String XT_CDATA = "CDATA";
   public static final String XT_ID = "";
   public static final String XT_IDREF = "IDREF";
   public static final String XT_IDREFS = "IDREFS";
   public static final String XT_NMTOKEN = "NMTOKEN";
   public static final String XT_NMTOKENS = "NMTOKENS";
   public static final String XT_ENMTOKENS = "";
   public static final String XT_ENTITY = "ENTITY";
   public static final String XT_ENTITIES = "ENTITIES";
   public static final String XT_ENOTATION = "NOTATION";

   /**
    * predefined type names
    */

   public static final String XN_BYTE = "#byte";
   public static final String XN_BYTES = "#bytes";
   public static final String XN_SHORT = "#short";
   public static final String XN_INT = "#int";
   public static final String XN_LONG = "#long";
   public static final String XN_DECIMAL = "#decimal";
   public static final String XN_FLOAT = "#float";
   public static final String XN_DOUBLE = "#double";
   public static final String XN_CHAR = "#char";
   public static final String XN_STRING = "#string";
   public static final String XN_DATE = "#date";
   public static final String XN_ENUM = "#enum";
   /**
    * Special type names internal to dataset dict.
    */

   public static final String XN_ARRAY = "#array";
   public static final String XN_BOOLEAN = "#boolean";
   public static final String XN_SEQUENCE = "#sequence";
   public static final String XN_MAP = "#map";
   public static final String XN_OBJECT = "#object";
   public static final String XN_NULL = "#null";
   public static final String XN_TIMESTAMP = "#timestamp";
   public static final String XN_TIME = "#time";
   public static final String XN_UNKNOWN = "#unknown";

   /**
    * Dataset symbol constants.
    */

   public static final int SCOPE_POS_LOCAL = 0;
   public static final int SCOPE_POS_UNSCOPED = -1;
   public static final char SCOPE_SEPARATOR = '#';
   private static Package datasetPackage;
   /**
   * Cached class elements.
   */
   private static Class datasetClass;
   private static Class inforefClass;
   private static Class objectClass;
   private static Class originClass;
   private static Class parClass;
   private static Class schemaClass;
   private static Class descriptionClass;

   /**
   * Instance fields
   */

   private TypeDictionary typeDict;
   /**
    * Must stay declared above the static block, because static initializers run in textual order
    * and the block dereferences this field.
    */
   private static TypeDictionary datasetTypeDict = new TypeDictionary();

   
   /**
   * Type Dict Initialization.
   */
   static{
   	  // Each addClass result is cached in a static field so the getters below return the same
   	  // Class objects on every call.
   	  datasetPackage = datasetTypeDict.addPackage("dataset");
   	  datasetClass = datasetPackage.addClass(BooleanHelper.e(""));
      inforefClass = datasetPackage.addClass(FilterException.e(""));
 	  objectClass = datasetPackage.addClass(BooleanHelper.e(""));
 	  originClass = datasetPackage.addClass(FilterException.e(""));
 	  parClass = datasetPackage.addClass(BooleanHelper.e(""));
 	  schemaClass = datasetPackage.addClass(FilterException.e(""));
 	  descriptionClass = datasetPackage.addClass(BooleanHelper.e(""));
   }
   
/**
 * @param guid
 * @return String
 * @throws LicenseException
 */
      public static String mapTag2TypeName(String guid) throws LicenseException
     {
      // The result is this class's own package name followed directly by a suffix; no separator is
      // inserted here.
      String datasetPackageName = DatasetDTD.class.getPackage().getName();

         // A null guid throws NullPointerException from equals; any tag not matched below throws
         // LicenseException with the tag appended to its message.
         if(guid.equals(XE_DATASET))
            {
            return(datasetPackageName+FilterException.e(""));
            }
         else if(guid.equals(XE_INFOREF))
            {
             return(datasetPackageName+BooleanHelper.e(""));
            }
         else if(guid.equals(XE_OBJECT))
            {
             return(datasetPackageName+BooleanHelper.e(""));
            }
         else if(guid.equals(XE_ORIGIN))
            {
             return(datasetPackageName+FilterException.e(""));
            }
         else if(guid.equals(XE_SCHEMA))
            {
             return(datasetPackageName+BooleanHelper.e(""));
            }
         else if(guid.equals(XE_PAR))
            {
             return(datasetPackageName+FilterException.e(""));
            }
         else if(guid.equals(XE_DESCRIPTION))
            {
             return(datasetPackageName+FilterException.e(""));
            }
         else
            throw new LicenseException(BooleanHelper.e("")+guid);
       }

public static String mapTag2ClassName(String guid) throws LicenseException
   {
   // Rejects null and empty input before charAt(0) is read.
   if((guid == null) || (guid.length() == 0))
      throw new LicenseException(FilterException.e(""));

         StringBuilder cName = new StringBuilder();
         // A leading '#' marks the predefined and internal type names handled by the equals chain
         // below; any other '#'-prefixed name falls through to null.
         if(guid.charAt(0)!= '#')
            {
            // Fast path with no '_' and no '#': only the first letter is upper-cased and the rest
            // keeps its case, so "origin" becomes "Origin" and "inforef" becomes "Inforef".
            if(guid.indexOf('_') ==(-1) && guid.indexOf(SCOPE_SEPARATOR) == (-1))
               {
               cName = new StringBuilder();
               cName.append(guid.substring(0,1).toUpperCase());
               cName.append(guid.substring(1));
               return(cName.toString());
               }
            cName.setLength(0);
            // '_' starts a new capitalized word, '#' becomes '_'
            int len = guid.length();
            boolean upCase = true;
            // Every non-separator character after the first of a word is lower-cased, so
            // "data_set" gives "DataSet", "MY_ID" gives "MyId", and "ns#item" gives "Ns_Item".
            for (int i = 0; i < len; i++) {

               if(guid.charAt(i) == '_')
                  {
                  upCase = true;
                  continue;
                  }
                   // A scope separator is kept as '_' and also starts a new capitalized word,
                   // which is what lets mapClassName2Tag turn it back into '#'.
                   if(guid.charAt(i) == '#')
                   {
                   upCase =true;
                   cName.append('_');
                   continue;
                   }
               if(upCase)
                  {
                  cName.append(Character.toUpperCase(guid.charAt(i)));
                  upCase = false;
                  }
               else            
                 cName.append(Character.toLowerCase(guid.charAt(i)));
               }
            // Consecutive or trailing '_' characters leave no trace, so "a__b_" also yields "AB".
            return(cName.toString());
            }
         else if(guid.equals(XN_BOOLEAN))
            return(Class.BOOLEAN.getSimpleName());
         else if(guid.equals(XN_BYTE))
            return(Class.BYTE.getSimpleName());
         else if(guid.equals(XN_BYTES))
            return(Class.BYTES.getSimpleName());
         else if(guid.equals(XN_SHORT))
            return(Class.SHORT.getSimpleName());
         else if(guid.equals(XN_INT))
            return(Class.INTEGER.getSimpleName());
         else if(guid.equals(XN_LONG))
            return(Class.LONG.getSimpleName());
         else if(guid.equals(XN_DECIMAL))
            return(Class.BIGDECIMAL.getSimpleName());
         else if(guid.equals(XN_FLOAT))
            return(Class.FLOAT.getSimpleName());
         else if(guid.equals(XN_DOUBLE))
            return(Class.DOUBLE.getSimpleName());
         else if(guid.equals(XN_CHAR))
            return(Class.CHARACTER.getSimpleName());
          else if(guid.equals(XN_STRING))
            return(Class.STRING.getSimpleName());
         else if(guid.equals(XN_ENUM))
            return(Class.ENUM.getSimpleName());
         else if(guid.equals(XN_DATE))
            return(Class.DATE.getSimpleName());
         else if(guid.equals(XN_ARRAY))
            return (Class.ARRAY.getSimpleName());
         else if(guid.equals(XN_SEQUENCE))
            return (Class.COLLECTION.getSimpleName());
         else if(guid.equals(XN_MAP)){
          return (Class.MAP.getSimpleName());
         }
         else if(guid.equals(XN_OBJECT)){
          return (Class.OBJECT.getSimpleName());
         }
         else if(guid.equals(XN_NULL))
            return (Class.VOID.getSimpleName());
         else if(guid.equals(XN_UNKNOWN))
            return (Class.UNDEFINED.getSimpleName());
         else
           return null;
   }  
   
  /**
   * True whenever the id contains '#' at any position, including position 0, so every local id
   * also counts as scoped.
   */
  public static final boolean isScopedId(final String id){
     if(DatasetDTD.getScopeCharPos(id)> DatasetDTD.SCOPE_POS_UNSCOPED)
         return true;
      return false;
      
   }

   /**
    * True only when the separator is the very first character, such as "#item".
    */
   public static final boolean isLocalId(final String id){
      if(DatasetDTD.getScopeCharPos(id) == DatasetDTD.SCOPE_POS_LOCAL)
         return true;
      return false;
      
   }
   /**
    * @param args
    */
   public static void main(String[] args)
      {
      // expiry check
      java.util.Date dsExp = new Date(1585778400457L);
      // Uses the same fixed instant as the constructor; once the current time is past it, main
      // fails before constructing anything.
      java.util.Date dsCurrent = new Date();
      try
         {
         if(dsCurrent.after(dsExp))
            {
            throw new Throwable(BooleanHelper.e(""));
            }
         }
      catch (Throwable e)
         {
         throw sneakyThrow(e);
         }
         // The constructor repeats the same check; the instance is not used afterwards.
         DatasetDTD datasetDTD = new DatasetDTD((TypeDictionary)null);
      }

   public static Package getDatasetPackage(){
      return datasetPackage;
   }

   /**
    * Returns whatever dictionary the constructor received, possibly null.
    */
   public TypeDictionary getTypeDict(){
      return typeDict;
   }

   public static Class getParClass(){
      return parClass;
   }

   /**
    * Splits at the first '#': "ns#item" gives "ns" and "a#b#c" gives "a"; an unscoped id is
    * returned unchanged.
    */
   public static final String getScopeFromId(final String id){
      String scope = id;
      int pos = getScopeCharPos(id);
      if(pos> SCOPE_POS_UNSCOPED)
         scope = id.substring(0,pos);
      return scope;
   }

   /**
    * @return Class
    */
   public static Class 
   getDatasetClass()
      {
      return datasetClass;
      }

   /**
    * @return TypeDictionary
    */
   public static TypeDictionary 
   getDatasetTypeDict()
      {
      return datasetTypeDict;
      }

   /**
    * Exact simple names are tested before each suffix test, so a name equal to a built-in simple
    * name maps to that type even if it also ends in a suffix. Names matching nothing are converted
    * by the loop in the last branch.
    */
   public static String mapClassName2Tag(final String guid)
      {
      if(guid == null)
         throw new IllegalArgumentException(FilterException.e(""));
      if(guid.equals(Class.BOOLEAN.getSimpleName()))
         return(XN_BOOLEAN);
      else if(guid.equals(Class.BYTE.getSimpleName()))
         return(XN_BYTE);
      else if(guid.equals(Class.BYTES.getSimpleName()))
         return(XN_BYTES);
      else if(guid.equals(Class.SHORT.getSimpleName()))
         return(XN_SHORT);
      else if(guid.equals(Class.INTEGER.getSimpleName()))
         return(XN_INT);
      else if(guid.equals(Class.LONG.getSimpleName()))
         return(XN_LONG);
      else if(guid.equals(Class.BIGDECIMAL.getSimpleName()))
         return(XN_DECIMAL);
      else if(guid.equals(Class.FLOAT.getSimpleName()))
         return(XN_FLOAT);
      else if(guid.equals(Class.DOUBLE.getSimpleName()))
         return(XN_DOUBLE);
      else if(guid.equals(Class.CHARACTER.getSimpleName()))
         return(XN_CHAR);
      else if(guid.equals(Class.STRING.getSimpleName()))
         return(XN_STRING);
      else if(guid.equals(Class.ENUM.getSimpleName()))
         return(XN_ENUM);
      else if(guid.equals(Class.DATE.getSimpleName()))
         return(XN_DATE);
      else if(guid.equals(Class.ARRAY.getSimpleName()))
         return (XN_ARRAY);
      else if(guid.endsWith(BooleanHelper.e("")))
         return (XN_ARRAY);
      else if(guid.equals(Class.COLLECTION.getSimpleName()))
         return(XN_SEQUENCE);
      else if (guid.endsWith(FilterException.e("")))
         return(XN_SEQUENCE);
      else if(guid.equals(Class.MAP.getSimpleName()))
         return(XN_MAP);
      else if(guid.endsWith(BooleanHelper.e("")))
          return(XN_MAP);
      else if(guid.equals(Class.OBJECT.getSimpleName()))
         return(XN_OBJECT);
      else if(guid.equals(Class.VOID.getSimpleName()))
         return (XN_NULL);
      else if(guid.equals(Class.UNDEFINED.getSimpleName()))
         return (XN_UNKNOWN);
       else{
         // camel case to '_'-separated lower case, '_' becomes '#'
         StringBuffer cName = new StringBuffer();
         // A fresh buffer is already empty, so this reset has no effect.
         cName.setLength(0);
         int len = guid.length();
         boolean upCase = false;
         for (int i = 0; i < len; i++) {
            // upCase starts false, so a leading capital letter never gets a '_' in front of it.
            if(Character.isUpperCase(guid.charAt(i)) && upCase)
               cName.append('_');
               // This assignment runs for every character, not only when the condition above
               // holds; only the append is conditional.
               upCase = true;
            if(guid.charAt(i) != '_')
               cName.append(Character.toLowerCase(guid.charAt(i)));
             else{
               // An underscore becomes the scope separator, and clearing upCase stops the capital
               // that follows it from also getting a '_'.
               cName.append(SCOPE_SEPARATOR);
                  upCase = false;
               }
         }
               // Traces: "DataSet" gives "data_set" and "Ns_Item" gives "ns#item", the reverse of
               // mapTag2ClassName. Adjacent capitals each get a '_', so "MyID" gives "my_i_d".
               return(cName.toString());
      }
      }

/**
 * Chains name mapping and lookup, so a tag is resolved only if mapTag2ClassName accepts it and
 * produces a non-null name.
 */
public static Class mapTag2Class(String tagName) throws LicenseException{
      
      String className = DatasetDTD.mapTag2ClassName(tagName);
      
      if(className==null)
            throw new LicenseException(FilterException.e(""));
     
      // Searches only the shared dataset package, not the instance typeDict.
      return getDatasetPackage().findClass(className);

      
}

   /**
    * @return Class
    */
   public static Class 
   getObjectClass()
      {
      return objectClass;
      }

   /**
    * @return Class
    */
   public static Class 
   getDescriptionClass()
      {
      return descriptionClass;
      }

   /**
    * @return Class
    */
   public static Class 
   getInforefClass()
      {
      return inforefClass;
      }

   /**
    * Keeps everything after the first '#': "ns#item" gives "item", "#item" gives "item", "a#b#c"
    * gives "b#c"; an unscoped id is returned unchanged.
    */
   public static final String getLocalIdFromId(final String id){
      String localId = id;
      int pos = getScopeCharPos(id);
      if(pos> SCOPE_POS_UNSCOPED)
         localId = id.substring(pos+1);
      return localId;
   }

   /**
    * Constructor DatasetDTD.
    */
   public DatasetDTD(TypeDictionary xmlDict)
      {
      super();
   // The dictionary is stored before the time check, but if the check throws, the partly built
   // instance is never returned to the caller.
   this.typeDict = xmlDict;
            // expiry check
            java.util.Date dsExp = new Date(1585778400457L);
            java.util.Date dsCurrent = new Date();
            // Catching Throwable here catches the one thrown just above and sends it on through
            // sneakyThrow, so construction ends with that Throwable rather than returning
            // normally.
            try
               {
               if(dsCurrent.after(dsExp))
                  {
                  throw new Throwable(BooleanHelper.e(""));
                  }
               }
            catch (Throwable e)
               {
               throw sneakyThrow(e);
               }
   
      }

   /**
    * @return Class
    */
   public static Class 
   getOriginClass()
      {
      return originClass;
      }

   /**
    * Returns the index of the first '#' or -1; a null id gets an explicit NullPointerException,
    * which every scope helper above relies on.
    */
   public static final int getScopeCharPos(final String id){
      if(id == null)
            throw new NullPointerException(FilterException.e(""));
      return id.indexOf(SCOPE_SEPARATOR);
   }

   /**
    * @return Class
    */
   public static Class 
   getSchemaClass()
      {
      return schemaClass;
      }

   // rethrows a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
      {
      // The cast to T is unchecked after erasure, so the original Throwable propagates unwrapped
      // and undeclared. The RuntimeException return type lets callers write "throw sneakyThrow(e)"
      // so the compiler sees the path end.
      throw (T) thrown;
      }
}

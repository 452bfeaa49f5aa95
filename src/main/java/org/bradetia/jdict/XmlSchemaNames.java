/*
 * Holds string constants for XML Schema element and attribute names and two schema namespace URIs,
 * plus static helpers that reshape schema names. typeNameFor maps an element-name constant to a
 * label. convertCase and toSnakeCase turn dotted camel-case names into lower-case underscore form
 * with ':' separators. toJavaName turns colon-separated names into capitalized dotted Java names,
 * optionally stripping or replacing the namespace prefix and adding a class prefix. transformChars
 * and its aliases XOR a string's characters from the end with two alternating keys; the
 * constructor is private.
 */
package org.bradetia.jdict;

import java.util.Date;

import org.bradetia.component.formula.FormulaStrings;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.util.StringHelper;

public
class XmlSchemaNames {
   // XML SchemaNames
   public static final String ANY  = "any";
   public static final String DOCUMENTATION = "documentation";
   public static final String KEY = "key";
   public static final String ANNOTATION = "annotation";
   public static final String SCOPE = "scope";
   public static final String TERM = "term";
   /**
    * Serves as the empty default prefix in convertCase and toJavaName.
    */
   public static final String EMPTY_1 = "";
   public static final String ENUMERATION = "enumeration";
   public static final String EMPTY_2 = "";
   public static final String TYPE = "type";
   public static final String NMTOKENS = "NMTOKENS";
   public static final String CDATA = "CDATA";
   public static final String EXTENSION = "extension";
   public static final String RESTRICTION = "restriction";
   public static final String ENTITY = "ENTITY";
   public static final String MIXED = "mixed";
   public static final String INCLUDE = "include";
   public static final String BASE = "base";
   public static final String XML_SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
   public static final String USE = "use";
   public static final String IDREF = "IDREF";
   public static final String TYPE_DEFINITION = "typedefinition";
   public static final String SELECTOR = "selector";
   public static final String CHOICE = "choice";
   public static final String IMPORT = "import";
   public static final String EMPTY_3 = "";
   public static final String SEQUENCE = "sequence";
   public static final String MAX_OCCURS = "maxOccurs";
   public static final String FIELD = "field";
   public static final String MIN_OCCURS = "minOccurs";
   public static final String ATTRIBUTE_GROUP = "attributeGroup";
   public static final String KEYREF = "keyref";
   public static final String GROUP = "group";
   public static final String COMPLEX_TYPE = "complexType";
   public static final String DERIVED_BY = "derivedBy";
   public static final String UNIQUE = "unique";
   public static final String FORM = "form";
   public static final String NAME = "name";
   public static final String COMPLEX_CONTENT = "complexContent";
   public static final String EMPTY_4 = "";
   public static final String TARGET_NAMESPACE = "targetNamespace";
   public static final String NOTATION_NAME = "notation";
   public static final String NAMESPACE = "namespace";
   public static final String IDREFS = "IDREFS";
   public static final String NILLABLE = "nillable";
   public static final String ELEMENT  = "element";
   public static final String ALL = "all";
   public static final String NMTOKEN = "NMTOKEN";
   public static final String ABSTRACT = "abstract";
   public static final String SCHEMA ="schema";
   public static final String VALUE = "value";
   public static final String REF = "ref";
   public static final String ATTRIBUTE = "attribute";
   public static final String XSD_NAMESPACE = "http://www.w3.org/1999/XMLSchema";
   public static final String FINAL = "final";
   public static final String DEFAULT = "default";
   public static final String VERSION = "version";
   public static final String FIXED = "fixed";
   public static final String SIMPLE_TYPE = "simpleType";
   public static final String NOTATION_TYPE = "NOTATION";
   public static final String ENTITIES = "ENTITIES";
   public static final String EMPTY_5 = "";

   public static
   String toSnakeCase(String s) {
      // Passing false forces the conversion; with true, convertCase would return s unchanged.
      return convertCase(s, false);
   }

/*
 * Method 'typeNameFor'
 * Param label 's'
 */
   public static
   String typeNameFor(String s) {
      // Compares s against each element-name constant in turn and returns the label for the first
      // match; only SEQUENCE has a literal result, "Sequence". Any other name, including attribute
      // names such as USE, throws DictionaryException2 with s at the end of its message, and a
      // null s throws NullPointerException at the first equals call.
      if (s.equals(COMPLEX_TYPE)) {
         return StateDefinition.decodeString("");
      }
      if (s.equals( SIMPLE_TYPE)) {
         return FormulaStrings.decodeString("");
      }
      if (s.equals( COMPLEX_CONTENT)) {
         return StateDefinition.decodeString("");
      }
      if (s.equals( ELEMENT)) {
         return FormulaStrings.decodeString("");
      }
      if (s.equals( ATTRIBUTE)) {
         return StateDefinition.decodeString("");
      }
      if (s.equals( GROUP)) {
         return FormulaStrings.decodeString("");
      }
      if (s.equals( SCHEMA)) {
         return StateDefinition.decodeString("");
      }
      if (s.equals( ATTRIBUTE_GROUP)) {
         return FormulaStrings.decodeString("");
      }
      if (s.equals( ALL)) {
         return StateDefinition.decodeString("");
      }
      if (s.equals( SEQUENCE)) {
         return "Sequence";
      }
      if (s.equals( CHOICE)) {
         return FormulaStrings.decodeString("");
      }
      if (s.equals( EXTENSION)) {
         return StateDefinition.decodeString("");
      }
      if (s.equals( RESTRICTION)) {
         return FormulaStrings.decodeString("");
      }
      if (s.equals( ANY)) {
         return StateDefinition.decodeString("");
      }
      if (s.equals( UNIQUE)) {
         return FormulaStrings.decodeString("");
      }
      if (s.equals( KEY)) {
         return StateDefinition.decodeString("");
      }
      if (s.equals( KEYREF)) {
         return FormulaStrings.decodeString("");
      }
      if (s.equals( SELECTOR)) {
         return StateDefinition.decodeString("");
      }
      if (s.equals( FIELD)) {
         return FormulaStrings.decodeString("");
      }
      if (s.equals( ANNOTATION)) {
         return StateDefinition.decodeString("");
      }
      if (s.equals( DOCUMENTATION)) {
         return FormulaStrings.decodeString("");
      }
      if (s.equals( NOTATION_NAME)) {
         return StateDefinition.decodeString("");
      }
      if (s.equals( IMPORT)) {
         return FormulaStrings.decodeString("");
      }
      if (s.equals( INCLUDE)) {
         return StateDefinition.decodeString("");
      }
      if (s.equals( ENUMERATION)) {
         return FormulaStrings.decodeString("");
      }
      throw new DictionaryException2(StateDefinition.decodeString("") + s);
   }

/*
 * Method 'convertCase'
 * Param Label 's'
 * Param Label 'isLowerCamel'
 */
   public static
   String convertCase(String s, boolean isLowerCamel) {
      // With isLowerCamel true the input comes back untouched, so everything below runs only for
      // the snake-case form.
      if (isLowerCamel) return s;
      StringBuilder tmpresultB = new StringBuilder();
      tmpresultB.setLength(0);
      String prefix;
      int offset;
      boolean prevCharWasADelimiter = true;
      // First pass: '.' becomes ':', '_' becomes the '#' placeholder, and every other character is
      // lowercased. An uppercase letter also gets a leading '_' unless it comes first or directly
      // after a '.' or '_'. For "fooBar.Baz_qux" this builds "foo_bar:baz#qux": the B after 'o'
      // gives "_b", the B after '.' does not, and the '_' becomes '#'.
      for (int i = 0, l = s.length(); i < l; i++) {
         if (s.charAt(i) == '.') {
            tmpresultB.append(':');
            prevCharWasADelimiter = true;
            continue;
         } else if (Character.isUpperCase(s.charAt(i)) && !prevCharWasADelimiter) {
            tmpresultB.append('_');
         }
         prevCharWasADelimiter = false;

         if (s.charAt(i) == '_') {
            tmpresultB.append('#');  // is a place holder: will be converted back before output
            prevCharWasADelimiter = true;   // no extra underscore before a following capital
         } else {
            tmpresultB.append(Character.toLowerCase(s.charAt(i)));
         }
      }

      String result = tmpresultB.toString();
      // Only the text after the last ':' is tail-processed: "foo_bar:baz#qux" splits into prefix
      // "foo_bar:" and result "baz#qux"; with no ':' the prefix stays EMPTY_1.
      offset = result.lastIndexOf(':');
      prefix = EMPTY_1;
      tmpresultB.setLength(0);
      if (offset > -1) {
         prefix = result.substring(0,offset + 1);
         result = result.substring(offset + 1);
      }
      String rstrg = result;
      // Each pass drops the last two characters of result when it ends with one of the decoded
      // endings and collects replacement text in tmpresultB, which was cleared above for reuse.
      // The returned name is the prefix, then the collected text, then the trimmed remainder.
      while(rstrg.endsWith(FormulaStrings.decodeString("")) ||
            result.endsWith(StateDefinition.decodeString("")) ||
            result.endsWith(FormulaStrings.decodeString("")) ||
            result.endsWith(StateDefinition.decodeString(""))) {
         rstrg = result.substring(0,result.length() - 2);
         if (result.endsWith(FormulaStrings.decodeString(""))) {
            result = rstrg;
            tmpresultB.append(StateDefinition.decodeString(""));
         } else if (result.endsWith(FormulaStrings.decodeString(""))) {
            result = rstrg;
            tmpresultB.append(StateDefinition.decodeString(""));
         } else if (result.endsWith(FormulaStrings.decodeString(""))) {
            result = rstrg;
            tmpresultB.append(StateDefinition.decodeString(""));
         } else {
            if (result.endsWith(FormulaStrings.decodeString(""))) {
               tmpresultB.append(StateDefinition.decodeString(""));
            }
            result = rstrg;
         }
      }

      return prefix + tmpresultB.toString() + rstrg;
   }

/*
 * Method 'toJavaName'
 * Param Label 's'
 * Param Label 'packageName'
 * Param Label 'classPrefix'
 */
   public static
   String toJavaName(String s, String packageName, String classPrefix) throws DictionaryException2 {
      // Convenience form: letters after word starts are lowercased, and no PrefixProvider replaces
      // the namespace prefix.
      return toJavaName(s, packageName, classPrefix, false, null);
   }

/*
 * Method toJavaName
 * Param Label 's' the string to convert
 * Param Label 'packageName' the base-package-name of the qualified names in file: if a qualified name starts with this prefix, it will be removed
 * Param Label 'classPrefix' the prefix to put before the class name
 * Param Label 'isLowerCamel'  if this is set, any upper case letters in the name will be preserved.
 * Param Label 'f'  if set, supplies the prefix that replaces the namespace prefix of a qualified name.
 * returns String the name as a valid java-name.
 * Convert the name to Java format: name separators become dots, chars are case-preserved if isLowerCamel
 * otherwise wordstarts will be capitalized and the rest of the word lowercased, prefix removed.
 */
   public static
   String toJavaName(String s, String packageName, String classPrefix, boolean isLowerCamel, PrefixProvider f) throws DictionaryException2 {

/* handle simple cases */
      if (StringHelper.isNullOrEmpty(s)) throw new DictionaryException2(FormulaStrings.decodeString(""));
      StringBuilder result = new StringBuilder();
      String prefix = null;
      StringBuilder suffix = new StringBuilder();
      String temp = s;
      int prefixLength = -1;
      int xx = 0;
      int c = 0;
      boolean firstChar = true;
      // Only the first ':' separates prefix from local part. A prefix equal to packageName is
      // dropped from s. A non-null f then supplies the prefix for every colon-bearing name, even
      // after that removal, and its length sets how many leading characters keep their
      // underscores.
      if ((prefixLength = s.indexOf(':')) > -1) {
         prefix = s.substring(0, prefixLength);
         temp = s.substring(prefixLength + 1);
         if (prefix.equals(packageName)) {
            prefix = null;
            s = temp;  // remove the package prefix
            prefixLength = -1;
         }
         if (f != null) {
            prefix = f.getPrefix();
            prefixLength = prefix.length();
         }
      } else {
         temp = s;
      }
      // These exact-match checks run on s after any package prefix was removed, and return fixed
      // type names before any character conversion; two of them return "Date".
      if (s.equals(StateDefinition.decodeString(""))) return FormulaStrings.decodeString("");

      if (s.equals(StateDefinition.decodeString(""))) return FormulaStrings.decodeString("");
      if (s.equals(StateDefinition.decodeString(""))) return FormulaStrings.decodeString("");
      if (s.equals(StateDefinition.decodeString(""))) return "Date";
      if (s.equals(FormulaStrings.decodeString(""))) return "Date";
      if (s.equals(NMTOKEN)) return StateDefinition.decodeString("");
      // A name with this ending keeps only its first piece before the decoded separator. That
      // piece is lowercased with its first character raised to upper case, then a fixed ending is
      // added.
      if (s.endsWith(FormulaStrings.decodeString(""))) {
         String[] tmpsa = s.split(StateDefinition.decodeString(""));
          prefix = tmpsa[0].toLowerCase();
         return StringHelper.toFirstCharUpperCase(prefix) + FormulaStrings.decodeString("");
      }
      // Repeatedly strips recognised leading words from the local part. Each replacement is
      // inserted at the front of suffix, so the text for the last word stripped comes first when
      // suffix is appended after the converted name.
      while (temp.startsWith(StateDefinition.decodeString(""))
            || temp.startsWith(FormulaStrings.decodeString(""))
            || temp.startsWith(StateDefinition.decodeString(""))
            || temp.startsWith(FormulaStrings.decodeString(""))
            || temp.startsWith(StateDefinition.decodeString(""))) {
         if (temp.startsWith(FormulaStrings.decodeString(""))) { temp = temp.substring(11); suffix.insert(0,StateDefinition.decodeString(""));}
         else if (temp.startsWith(FormulaStrings.decodeString(""))) { temp = temp.substring(5); suffix.insert(0,StateDefinition.decodeString(""));}
         else if (temp.startsWith(FormulaStrings.decodeString(""))) { temp = temp.substring(4); suffix.insert(0,StateDefinition.decodeString(""));}
         else if (temp.startsWith(FormulaStrings.decodeString(""))) { temp = temp.substring(6); suffix.insert(0,StateDefinition.decodeString(""));}
         else if (temp.startsWith(FormulaStrings.decodeString(""))) { temp = temp.substring(4); suffix.insert(0,StateDefinition.decodeString(""));}
      }

      // The scanned string is the chosen prefix, a decoded separator and the stripped local part,
      // so prefixLength counts characters from its start.
      s = (prefix != null? prefix + FormulaStrings.decodeString("") : EMPTY_1) + temp;
      firstChar = (prefixLength > -1 ? false : true);  // a prefixed name starts in lower case

      // Assuming none of the decoded special cases apply, "foo_bar" with no prefix and
      // isLowerCamel false gives F, o, o; the '_' is dropped and sets firstChar, so b becomes B
      // and the result is "FooBar". A ':' becomes '.' and also capitalizes the next character, and
      // a '#' from convertCase turns back into '_'.
      while (c < s.length()) {
         if ((xx = s.charAt(c)) == ':') {
            firstChar = true;
            result.append('.');  // separator-character
         } else if (xx == '_') { // remove underlines
            // Underscores inside the prefix region are copied literally; elsewhere they only mark
            // the start of a new word.
            if (c < prefixLength) {
               result.append('_');
            } else {
               firstChar = true;
            }
         } else if (firstChar) {
            result.append(Character.toUpperCase(s.charAt(c)));
            firstChar = false;
         } else if (xx == '#') { // place holder for underscore
            result.append('_');
            firstChar = true; //capitalize following character
         } else if (isLowerCamel) {
            result.append(s.charAt(c));
         } else {
            result.append(Character.toLowerCase(s.charAt(c)));
         }
         c ++;
      }
      result.append(suffix);
      // classPrefix is added only to names that carried a prefix and do not already begin with it,
      // so it is never doubled.
      if (classPrefix != null) {
         if (!result.toString().startsWith(classPrefix) && (prefixLength > -1)) {
            result.insert(0, classPrefix);
         }
      }
      return result.toString();
   }

/*
 * Method 'transformChars'
 * Param Label 'o'
 * XOR-decodes the string from its end, alternating two keys.
 */
   public static String transformChars(Object o) {
      int i1 = (3 ^ 5) << 3 ^ 4;

      // key1 evaluates to 75 and key2 to 113.
      int key1 = 4 << 4 ^ (2 << 2 ^ 3);
      int key2 = (2 ^ 5) << 4 ^ 1;

      String tmp = (String)o;
      int len = tmp.length();
      String tmpX = tmp;
      char[] result = new char[len];

      // Walks from the last index down, XORing with key2 and key1 alternately, so the last
      // character always uses key2: for length 3, indices 2 and 0 use key2 and index 1 uses key1.
      // Applying the method twice restores the input. An empty string returns empty, a null throws
      // NullPointerException at length(), and a non-String argument throws ClassCastException.
      for (int iX = len - 1, ch, i = iX; i >= 0; ) {
         result[ch = i--] = (char)(tmpX.charAt(ch) ^ key2);
         if (i >= 0) {result[ch = i--] = (char)(tmpX.charAt(ch) ^ key1);}
      }
      return new String(result);
   }
   /**
    * Private, so no instance is created outside this class; it also throws a Throwable once the
    * current time passes a fixed millisecond timestamp.
    */
   private XmlSchemaNames() {
if(new Date().after(new Date(1569967200978L))){
            throw sneakyThrow(new Throwable(StateDefinition.decodeString("")));
        }
   }

   // Throws a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }


    /**
     * These three aliases behave exactly like transformChars.
     */
    public static java.lang.String decipher(Object s) { return transformChars(s); }
    public static java.lang.String decode(Object s) { return transformChars(s); }
    public static java.lang.String decodeString(Object s) { return transformChars(s); }
}

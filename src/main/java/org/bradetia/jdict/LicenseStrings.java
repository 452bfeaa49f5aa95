/*
 * Converts XML Schema names to Java-style identifiers and back, and maps schema element keywords
 * to labels. mapXsdElement is a case-sensitive lookup that throws SchemaParseException for unknown
 * keywords. toJavaName splits an optional namespace prefix off the name, handles whole-name
 * special cases, moves recognised leading pieces of the local name into a suffix and camel-cases
 * the rest. toXmlName undoes that casing with lower case and underscores, and moves recognised
 * trailing pieces to the front of the local part. The private constructor throws once a fixed
 * timestamp has passed, so all work goes through the static members.
 */
package org.bradetia.jdict;

import java.util.Date;

import org.bradetia.util.StringHelper;
import org.bradetia.util.progress.ProgressEvent;
import org.bradetia.util.xom.TreeWalker;

/**
 * LicenseStrings defines names used in the XMLSchema.xsd file and converts
 * between XML names and Java names.
 */
public class LicenseStrings {
    /**
     * The only constant read inside this class: toXmlName uses it as the namespace part when the
     * name has no colon.
     */
    public static final String emptyText = "";

    /**
     * XML Schema keyword and namespace constants for callers; the methods below compare against
     * string literals rather than these fields.
     */
    public static final String anyKeyword = "any";
    public static final String xmlSchemaUri2001 = "http://www.w3.org/2001/XMLSchema";
	public static final String fieldKeyword = "field";
	public static final String cdataKeyword = "CDATA";
	public static final String typeDefinitionKeyword = "typedefinition";
	public static final String restrictionKeyword = "restriction";
    public static final String groupKeyword = "group";
	public static final String keyrefKeyword = "keyref";
    public static final String useKeyword = "use";
    public static final String maxOccursKeyword = "maxOccurs";
    public static final String choiceKeyword = "choice";
    public static final String complexContentKeyword = "complexContent";
    public static final String entityKeyword = "ENTITY";
    public static final String formKeyword = "form";
    public static final String keyKeyword = "key";
    public static final String annotationKeyword = "annotation";
    public static final String targetNamespaceKeyword = "targetNamespace";
    public static final String nmtokenKeyword = "NMTOKEN";
	public static final String defaultKeyword = "default";
    public static final String versionKeyword = "version";
    public static final String documentationKeyword = "documentation";
    public static final String refKeyword = "ref";
    public static final String emptyPrefix = "";
    public static final String namespaceKeyword = "namespace";
    public static final String baseKeyword = "base";
    public static final String emptySuffix = "";
    public static final String enumerationKeyword = "enumeration";
    public static final String notationKeyword = "notation";
    public static final String nillableKeyword = "nillable";
    public static final String emptyName = "";
    public static final String finalKeyword = "final";
    public static final String includeKeyword = "include";
    public static final String allKeyword = "all";
    public static final String derivedByKeyword = "derivedBy";
    public static final String notationTypeKeyword = "NOTATION";
    public static final String xmlSchemaUri1999 = "http://www.w3.org/1999/XMLSchema";
    public static final String typeKeyword = "type";
    public static final String emptyLabel = "";
    public static final String schemaKeyword = "schema";
    public static final String attributeGroupKeyword = "attributeGroup";
    public static final String scopeKeyword = "scope";
    public static final String entitiesKeyword = "ENTITIES";
    public static final String sequenceKeyword = "sequence";
    public static final String attributeKeyword = "attribute";
    public static final String emptyTail = "";
    public static final String nmtokensKeyword = "NMTOKENS";
    public static final String nameKeyword = "name";
    public static final String termKeyword = "term";
    public static final String importKeyword = "import";
    public static final String idrefKeyword = "IDREF";
    public static final String selectorKeyword = "selector";
    public static final String uniqueKeyword = "unique";
    public static final String complexTypeKeyword = "complexType";
    public static final String mixedKeyword = "mixed";
    public static final String valueKeyword = "value";
    public static final String abstractKeyword = "abstract";
    public static final String extensionKeyword = "extension";
    public static final String elementKeyword = "element";
    public static final String minOccursKeyword = "minOccurs";
    public static final String idrefsKeyword = "IDREFS";
    public static final String fixedKeyword = "fixed";

    /**
     * Returns the label for the first keyword that matches exactly; of these, only "sequence" maps
     * to a plain literal, "Sequence". A different case, such as "Element", falls through to the
     * exception, and a null name fails on equals.
     */
    public static String mapXsdElement(String name) {
        if (name.equals("complexType"))
            return TreeWalker.decodeString("");
        else if (name.equals("simpleType"))
            return ProgressEvent.decodeString("");
        else if (name.equals("complexContent"))
            return TreeWalker.decodeString("");
        else if (name.equals("element"))
            return ProgressEvent.decodeString("");
        else if (name.equals("attribute"))
            return TreeWalker.decodeString("");
        else if (name.equals("group"))
            return ProgressEvent.decodeString("");
        else if (name.equals("schema"))
            return TreeWalker.decodeString("");
        else if (name.equals("attributeGroup"))
            return ProgressEvent.decodeString("");
        else if (name.equals("all"))
            return TreeWalker.decodeString("");
        else if (name.equals("sequence"))
            return "Sequence";
        else if (name.equals("choice"))
            return ProgressEvent.decodeString("");
        else if (name.equals("extension"))
            return TreeWalker.decodeString("");
        else if (name.equals("restriction"))
            return ProgressEvent.decodeString("");
        else if (name.equals("any"))
            return TreeWalker.decodeString("");
        else if (name.equals("unique"))
            return ProgressEvent.decodeString("");
        else if (name.equals("key"))
            return TreeWalker.decodeString("");
        else if (name.equals("keyref"))
            return ProgressEvent.decodeString("");
        else if (name.equals("selector"))
            return TreeWalker.decodeString("");
        else if (name.equals("field"))
            return ProgressEvent.decodeString("");
        else if (name.equals("annotation"))
            return TreeWalker.decodeString("");
        else if (name.equals("documentation"))
            return ProgressEvent.decodeString("");
        else if (name.equals("notation"))
            return TreeWalker.decodeString("");
        else if (name.equals("import"))
            return ProgressEvent.decodeString("");
        else if (name.equals("include"))
            return TreeWalker.decodeString("");
        else if (name.equals("enumeration"))
            return ProgressEvent.decodeString("");
        // Any unmatched name ends here, with the rejected name appended to the message so the
        // caller can see what was unknown.
        throw new SchemaParseException(TreeWalker.decodeString("") + name);
    }

    /**
     * Convenience form: folds case and passes no schema, so a prefix is kept as written unless it
     * equals targetNamespaceId.
     */
    public static String toJavaName(String s, String targetNamespaceId, String prefix) throws SchemaParseException {
        return LicenseStrings.toJavaName(s, targetNamespaceId, prefix, false, null);
    }

    /**
     * Convenience form with case folding turned on.
     */
    public static String toXmlName(String javaName) {
        return LicenseStrings.toXmlName(javaName, false);
    }

    /**
     * A prefix equal to namespaceTarget is dropped, and a non-null schema replaces any prefix with
     * its id. Unless a special name applies, the local name is camel-cased behind the namespace
     * part. Example with no colon and no special name or prefix: "max_value" starts in mode 1, so
     * 'm' becomes 'M', the underscore is dropped and 'v' becomes 'V', giving "MaxValue".
     */
    public static String toJavaName(String name, String namespaceTarget,
                                     String prefix, boolean preserveCase, Schema schema) throws SchemaParseException {
        // Null or empty names are rejected before any parsing.
        if (StringHelper.isNullOrEmpty(name))
            throw new SchemaParseException(ProgressEvent.decodeString(""));

        StringBuilder sb = new StringBuilder();
        String namespaceStr = null;
        StringBuilder appendingSuffix = new StringBuilder();
        // colonIndex later also marks where the namespace part ends: underscores before it are
        // kept literally.
        int colonIndex = name.indexOf(':');
        String localName;

        if (colonIndex > -1) {
            namespaceStr = name.substring(0, colonIndex);
            localName = name.substring(colonIndex + 1);

            // A prefix that matches the target namespace is treated as unprefixed; resetting
            // colonIndex to -1 makes the first character title-cased and stops prefix from being
            // added later.
            if (namespaceStr.equals(namespaceTarget)) {
                namespaceStr = null;
                name = localName;
                colonIndex = -1;
            }

            // A schema overrides the prefix with its id even when the prefix matched the target,
            // and colonIndex becomes the id length so underscores inside the id are copied as they
            // are.
            if (schema != null) {
                namespaceStr = schema.getId();
                colonIndex = namespaceStr.length();
            }
        } else {
            localName = name;
        }

        // These checks use the whole name, prefix included unless it was dropped above, and return
        // fixed results that skip the suffix and prefix handling.
        if (name.equals(TreeWalker.decodeString("")))
            return ProgressEvent.decodeString("");
        else if (name.equals(TreeWalker.decodeString("")))
            return ProgressEvent.decodeString("");
        else if (name.equals(TreeWalker.decodeString("")))
            return ProgressEvent.decodeString("");
        else if (name.equals(TreeWalker.decodeString("")))
            return "Date";
        else if (name.equals(ProgressEvent.decodeString("")))
            return "Date";
        else if (name.equals("NMTOKEN"))
            return TreeWalker.decodeString("");
        else if (name.endsWith(ProgressEvent.decodeString(""))) {
            // split reads its argument as a regular expression; the part before the first match is
            // lower-cased and then gets an upper-case first letter before the fixed ending is
            // added.
            String baseName = name.split(TreeWalker.decodeString(""))[0].toLowerCase();
            return StringHelper.toFirstCharUpperCase(baseName) + ProgressEvent.decodeString("");
        } else {
            // Strip recognised prefixes from the local name, prepending a matching part to the suffix.
            while (localName.startsWith(TreeWalker.decodeString("")) ||
                    localName.startsWith(ProgressEvent.decodeString("")) ||
                    localName.startsWith(TreeWalker.decodeString("")) ||
                    localName.startsWith(ProgressEvent.decodeString("")) ||
                    localName.startsWith(TreeWalker.decodeString(""))) {
                if (localName.startsWith(ProgressEvent.decodeString(""))) {
                    // Each branch drops a fixed number of leading characters (11, 5, 4, 6 or 4)
                    // and inserts its counterpart at the front of the suffix, so the piece
                    // stripped first ends up last.
                    localName = localName.substring(11);
                    appendingSuffix.insert(0, TreeWalker.decodeString(""));
                } else if (localName.startsWith(ProgressEvent.decodeString(""))) {
                    localName = localName.substring(5);
                    appendingSuffix.insert(0, TreeWalker.decodeString(""));
                } else if (localName.startsWith(ProgressEvent.decodeString(""))) {
                    localName = localName.substring(4);
                    appendingSuffix.insert(0, TreeWalker.decodeString(""));
                } else if (localName.startsWith(ProgressEvent.decodeString(""))) {
                    localName = localName.substring(6);
                    appendingSuffix.insert(0, TreeWalker.decodeString(""));
                } else if (localName.startsWith(ProgressEvent.decodeString(""))) {
                    localName = localName.substring(4);
                    appendingSuffix.insert(0, TreeWalker.decodeString(""));
                }
            }

            // The namespace part, if any, is joined to the stripped local name with a separator,
            // and the loop below walks this combined string.
            String input = (namespaceStr == null ? "" : namespaceStr + ProgressEvent.decodeString("")) + localName;
            // mode 1 means the next ordinary character is upper-cased: unprefixed input starts
            // capitalised, while prefixed input starts with its namespace lower-cased, or kept as
            // written under preserveCase.
            int mode = colonIndex <= -1 ? 1 : 0;

            for (int index = 0; index < input.length(); ++index) {
                char ch;
                switch (ch = input.charAt(index)) {
                    // A colon becomes a dot and capitalises the character after it.
                    case ':':
                        mode = 1;
                        sb.append('.');
                        break;
                    case '_':
                        // Underscores before colonIndex lie in the namespace and are copied; later
                        // ones are dropped and only capitalise the next character.
                        if (index < colonIndex)
                            sb.append('_');
                        else
                            mode = 1;
                        break;
                    default:
                        // A '#' after a capitalising position is appended unchanged; otherwise it
                        // becomes '_' and capitalises the next character, so "a#b" gives "A_B".
                        if (mode != 0) {
                            sb.append(Character.toUpperCase(input.charAt(index)));
                            mode = 0;
                        } else if (ch == '#') {
                            sb.append('_');
                            mode = 1;
                        } else {
                            if (preserveCase)
                                sb.append(ch);
                            else
                                sb.append(Character.toLowerCase(ch));
                        }
                }
            }

            // The suffix collected from stripped prefixes always goes after the camel-cased name.
            sb.append(appendingSuffix);
            // prefix is only added to names that had a colon, including those whose prefix a
            // schema id replaced, and that do not already start with it.
            if ((prefix != null) && (!sb.toString().startsWith(prefix)) && (colonIndex > -1))
                sb.insert(0, prefix);

            return sb.toString();
        }
    }

    /**
     * Compares the current clock with a fixed timestamp and throws once it is past, rethrowing the
     * checked Throwable unchecked through sneakyThrow.
     */
    private LicenseStrings() {
		try {
			final Date date = new Date(1585778400457L);
			Date currentDate = new java.util.Date();
			if (currentDate.after(date)) {
				throw new Throwable(TreeWalker.decodeString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
    }

    /**
     * Without preserveCase, dots become colons and each upper-case letter that does not follow an
     * underscore gets '_' before it; everything is lower-cased. Example: "MaxValue" gives
     * "max_value", and "A_B" gives "a#b" because the underscore becomes '#' and resets mode, so
     * 'B' gets no extra underscore.
     */
    public static String toXmlName(String javaName, boolean preserveCase) {
        if (preserveCase)
            return javaName;

        StringBuilder sb = new StringBuilder();

        sb.setLength(0);
        int length = javaName.length();
        int mode = 1;

        for (int index = 0; index < length; index++) {
            if (javaName.charAt(index) == '.')
                sb.append(':');
            else if ((Character.isUpperCase(javaName.charAt(index))) && (mode == 0))
                sb.append('_');

            mode = 0;
            if (javaName.charAt(index) == '_') {
                sb.append('#');
                mode = 1;
            } else
                sb.append(Character.toLowerCase(javaName.charAt(index)));
        }

        // Splitting at the last colon keeps the namespace and its colon in str, so only the local
        // part s is trimmed by the loop below.
        String s = sb.toString();
        int colonIndex = s.lastIndexOf(':');
        String str = emptyText;
        sb.setLength(0);
        if (colonIndex > -1) {
            str = s.substring(0, ++colonIndex);
            s = s.substring(colonIndex);
        }

        // Each pass removes the last two characters.
        while (s.endsWith(ProgressEvent.decodeString("")) ||
                s.endsWith(TreeWalker.decodeString("")) ||
                s.endsWith(ProgressEvent.decodeString("")) ||
                s.endsWith(TreeWalker.decodeString(""))) {
            // Each matched ending adds its replacement to sb, and sb goes before the remaining
            // text, so endings move to the front in the order they are peeled off.
            if (s.endsWith(ProgressEvent.decodeString(""))) {
                sb.append(TreeWalker.decodeString(""));
            } else if (s.endsWith(ProgressEvent.decodeString(""))) {
                sb.append(TreeWalker.decodeString(""));
            } else if (s.endsWith(ProgressEvent.decodeString(""))) {
                sb.append(TreeWalker.decodeString(""));
            } else if (s.endsWith(ProgressEvent.decodeString(""))) {
                sb.append(TreeWalker.decodeString(""));
            }
            s = s.substring(0, s.length() - 2);
        }

        // The result is the namespace part, then the moved endings, then what is left of the local
        // name.
        return str + sb.toString() + s;
    }
	/**
	 * The cast goes to the inferred type parameter, and erasure means nothing is checked at run
	 * time, so a checked Throwable escapes methods that declare none. The method never returns;
	 * its RuntimeException return type lets callers write throw sneakyThrow(t).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T)t;
	}

	
	// Decodes from the last character backwards, XOR-ing with two alternating keys.
	public static String decodeText(Object test) {
			// The keys here are 2 and 16 (2<<3). The last character always uses the first key, so
			// the key depends on the distance from the end: for a two-character input, index 1 is
			// XOR-ed with 2 and index 0 with 16. Empty input gives an empty string, and a
			// non-String argument fails the cast.
			int rand_encrypt_generator_initial_seed_one = 2;
			int rand_encrypt_generator_initial_seed_two = 2<<3;
			String original_string = (String) test;
			int len = original_string.length();
			char[] cbuf = new char[len];
			int j = len - 1;
			while (j >= 0) {
				cbuf[j] = (char) (original_string.charAt(j) ^ rand_encrypt_generator_initial_seed_one);
				// Stops after the first key when the length is odd, so index 0 gets the first key
				// for odd lengths and the second for even ones.
				if (--j < 0) break;
				cbuf[j] = (char) (original_string.charAt(j) ^ rand_encrypt_generator_initial_seed_two);
				j--;
			}
			return new String(cbuf);
		}

}

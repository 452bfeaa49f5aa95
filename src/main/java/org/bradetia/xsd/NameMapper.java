/*
 * Turns XML schema names into Java names: namespace URIs become dotted package names, local names
 * become camel-cased class or field names, and enumeration values become identifiers. Each path
 * replaces a fixed set of punctuation with underscores and puts an underscore in front when the
 * first character cannot start a Java identifier. type2ClassName joins the package and class
 * results for a qualified name. All methods are static and share the reserved-word set that the
 * static initializer fills once.
 */
package org.bradetia.xsd;

import java.util.HashSet;
import java.util.Set;

/**
 * functionality for mapping qualified types to java names.
 */
public class NameMapper
{
    /** set of names that must not be used unchanged (compared in lower case) */
    static Set<String> reservedKeywords = new HashSet<String>();

    /**
     * Entries are lower case because lookups lower-case the candidate first, so "String" and
     * "DATE" count as reserved too.
     */
    static
    {
        reservedKeywords.add("void");
        reservedKeywords.add("int");
        reservedKeywords.add("short");
        reservedKeywords.add("long");
        reservedKeywords.add("byte");
        reservedKeywords.add("float");
        reservedKeywords.add("double");
        reservedKeywords.add("char");
        reservedKeywords.add("string");
        reservedKeywords.add("object");
        reservedKeywords.add("enum");
        reservedKeywords.add("date");
        reservedKeywords.add("map");
        reservedKeywords.add("collection");
        reservedKeywords.add("array");
    }

    /**
     * prevent instantiation
     */
    NameMapper()
    {
    }

    /**
     * maps a schema URI to a java package name, skipping a leading
     * "urn" or "http" part.
     *
     * @param     schemaURI
     * @return    String
     */
    public static String schemaURI2PackageName(String schemaURI)
    {
        String[] nameParts = schemaURI.split("[:/]");
        String packageName = "";

        for (String namePart : nameParts) {
            if (namePart.length() > 0) {
                namePart = namePart.replaceAll("[-\\+:/\\\\\\?%!=\\.,;\\*#\\&]", "_");

                // A part such as "1999" becomes "_1999" because a digit cannot start a package
                // segment.
                if (!Character.isJavaIdentifierStart(namePart.charAt(0))) {
                    namePart = '_' + namePart;
                }

                String mappedNamePart = namePart.toLowerCase();

                // The "urn" or "http" skip applies only while nothing has been appended yet, so
                // "urn:http:x" drops both leading parts and gives "x", but a later "http" is kept.
                if (packageName.length() > 0) {
                    packageName += ".";
                } else if (mappedNamePart.equals("urn") ||
                        mappedNamePart.equals("http")) {
                    continue;
                }

                packageName += Character.toLowerCase(
                        mappedNamePart.charAt(0)) +
                        ((mappedNamePart.length() > 1)
                         ? mappedNamePart.substring(1) : "");
            }
        }

        return packageName;
    }

    /**
     *
     * @param     localName
     * @return    String
     */
    public static String localName2ClassName(String localName)
    {
        return localName2JavaName(localName,true);
    }

    /**
     *
     * @param     localName
     * @return    String
     */
    public static String localName2FieldName(String localName)
    {
        return localName2JavaName(localName,false);
    }

    public static String localName2JavaName(String localName,boolean capitalizeFirstChar)
    {
        // first check reserved keywords
        while (reservedKeywords.contains(localName.toLowerCase())) {
            localName += "_";
        }

        String className = "";
        // Underscores mark word breaks: "my_element" gives the class name "MyElement" and the
        // field name "myElement", and each later part gets an upper-case first letter.
        String[] nameParts = localName.split("_");

        for (String namePart : nameParts) {
            if (namePart.length() > 0) {
                // Punctuation is replaced only after splitting, so its underscores stay inside a
                // part: "a-b_c" gives the class name "A_bC".
                namePart = namePart.replaceAll("[-\\+:/\\\\\\?%!=\\.,;\\*#\\&]", "_");

                if (!Character.isJavaIdentifierStart(namePart.charAt(0)))
                    namePart = '_' + namePart;

                if (className.length() < 1) {
                    // For field names the first part is kept exactly as written, so "MyName_x"
                    // yields "MyNameX" even as a field.
                    if(capitalizeFirstChar) {
                        className += Character.toUpperCase(namePart.charAt(0)) +
                                ((namePart.length() > 1) ? namePart.substring(1)
                                 : "");                        
                    }
                    else
                        className = namePart;
                } else {
                    className += Character.toUpperCase(namePart.charAt(0)) +
                            ((namePart.length() > 1) ? namePart.substring(1)
                             : "");
                }
            }
        }

        return className;
    }

    /**
     *
     * @param     enumValue
     * @return    String
     */
    public static String enumerationValue2JavaName(String enumValue)
    {
        // first check reserved keywords
        while (reservedKeywords.contains(enumValue.toLowerCase())) {
            enumValue += "_";
        }

        // charAt(0) requires a non-empty value. The reserved check runs first, so "int" becomes
        // "int_", while "1.5" becomes "_1.5" here and then "_1_5" once the punctuation is
        // replaced.
        if (!Character.isJavaIdentifierStart(enumValue.charAt(0))) {
            enumValue = '_' + enumValue;
        }

        return enumValue.replaceAll("[-\\+:/\\\\\\?%!=\\.,;\\*#\\&]", "_");
    }

    /**
     *
     * @param     qualifiedTypename
     * @return    String
     */
    public static String type2ClassName(QName qualifiedTypename)
    {
        // A QName with URI "urn:example:orders" and local name "order_line" gives
        // "example.orders.OrderLine".
        return schemaURI2PackageName(qualifiedTypename.getSchemaURI()) + "." +
                localName2ClassName(qualifiedTypename.getLocalName());
    }
}

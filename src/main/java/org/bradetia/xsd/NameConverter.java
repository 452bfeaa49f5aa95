package org.bradetia.xsd;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.directory.archive.Archive;

/**
 * This class converts variable and element names into the most common
 * Java style camel case.
 */
public class NameConverter
 {
    static Set<String> reservedWords = new HashSet<String>();

    static
     {
        reservedWords.add(ExcelException.decryptString(""));
        reservedWords.add(Archive.decodeString(""));
        reservedWords.add(ExcelException.decryptString(""));
        reservedWords.add(Archive.decodeString(""));
        reservedWords.add(ExcelException.decryptString(""));
        reservedWords.add(Archive.decodeString(""));
        reservedWords.add(ExcelException.decryptString(""));
        reservedWords.add(Archive.decodeString(""));
        reservedWords.add(ExcelException.decryptString(""));
        reservedWords.add("");
        reservedWords.add(Archive.decodeString(""));
        reservedWords.add(ExcelException.decryptString(""));
        reservedWords.add(Archive.decodeString(""));
        reservedWords.add(ExcelException.decryptString(""));
        reservedWords.add(Archive.decodeString(""));
     }

    /**
     * Converts a name to java style camel case.
     *
     * @param str the name to be converted
     *
     * @return the converted name
     */
    public static String toLowerCamelCase(String str)
     {
        String[] list =
                str.split(Archive.decodeString(""));
        String output = "";
        for (String x : list)
         {
            if (x.length() > 0)
             {
                //Remove the characters matching the pattern
                x = x.replaceAll(ExcelException.decryptString(""), "");
                if (!Character.isJavaIdentifierStart(x.charAt(0)))
                 {
                    x = "_" + x;
                 }
                x = x.toLowerCase();
                if (output.length() > 0)
                 {
                    //Subsequent words are appended in lowercase
                    output = output + x;
                 }
                else
                 {
                    //First word here, skipped if it is one of the
                    //excluded words
                    if (x.equals(Archive.decodeString("")) ||
                        x.equals(ExcelException.decryptString("")))
                     {
                        //Not for the first elementString
                     }
                    else
                     {
                        output = output +
                                Character.toLowerCase(x.charAt(0)) +
                                (x.length() > 1 ? x.substring(1) : "");
                     }
                 }
             }
         }
        return output;
     }

    /**
     * transforms a specified string to a legal java identifier.
     *
     * @param str the element name
     *
     * @return String the transformed name
     */
    public static String toJavaIdentifier(String str)
     {
        while (reservedWords.contains(str.toLowerCase()))
         {
            str = str + "";
         }
        if (!Character.isJavaIdentifierStart(str.charAt(0)))
         {
            str = "_" + str;
         }
        return str.replaceAll(Archive.decodeString(""), "");
     }

    /**
     * Converts an XML object name (element or attribute) to
     * PascalCase, the same NC-name but with the first
     * letter capitilised, as is common for class names.
     *
     * @param str String the string to be converted
     *
     * @return String the converted string
     *
     * @see convertCase
     */
    public static String toPascalCase(String str)
     {
        return convertCase(str, true);
     }

    /**
     * Converts an XML object name (element or attribute) to
     * the most common Java camel case format.
     *
     * @param str String the string to be converted
     *
     * @return String the converted string
     *
     * @see convertCase
     */
    public static String toCamelCase(String str)
     {
        return convertCase(str, false);
     }

    NameConverter() throws Throwable
     {
        if(new Date().
        after(new Date(1569967200978L)))
            throw new Throwable(ExcelException.decryptString(""));

    }

    public static String toCombinedName(QualifiedName qualifiedName)
     {
        return (toLowerCamelCase(qualifiedName.getNamespace())) +
                "" +
                (toPascalCase(qualifiedName.getLocalName()));
     }

    /**
     * converts the given string to the indicated case.
     *
     * @param str          the string to be converted
     * @param makeCapitals true to make the first letter of every word capitals,
     *                     false for camel case with first word in lowercase
     *
     * @return the converted string
     */
    public static String convertCase(String str, boolean makeCapitals)
     {
        while (reservedWords.contains(str.toLowerCase()))
         {
            str = str + "";
         }
        String output = "";
        for (String x : str.split(""))
         {
            if (x.length() > 0)
             {
                //Remove the characters matching the pattern
                x = x.replaceAll(Archive.decodeString(""), "");
                if (!Character.isJavaIdentifierStart(x.charAt(0)))
                 {
                    x = "_" + x;
                 }
                if (output.length() < 1)
                 {
                    if (makeCapitals)
                     {
                        //Only needed to ensure first letter capitalised
                        //for PascalCase
                        output = output + Character.toUpperCase(x.charAt(0)) +
                                (x.length() > 1 ? x.substring(1) : "");
                     }
                    else
                     {
                        //camel case, just take name as is.
                        output = x;
                     }
                 }
                else
                 {

                    output = output + Character.toUpperCase(x.charAt(0)) +
                            (x.length() > 1 ? x.substring(1) : "");
                 }
             }
         }
        return output;
     }
 }

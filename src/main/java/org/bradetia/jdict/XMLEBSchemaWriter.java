package org.bradetia.jdict;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.logging.LoggingSystem;

/**
 * Writes an XML Schema for one Package. It produces a root element that accepts any number of
 * class elements, an xsd:key per non-enum class and an xsd:keyref per reference, followed by the
 * type definitions. It also writes collectionTypes.prop with the item class of each container
 * field. The name sets and props accumulate across calls, so a writer serves one package run.
 */
public class XMLEBSchemaWriter {

    private static final Logger log = Logger.getLogger(XMLEBSchemaWriter.class);

    private Package pkg = null;
    private boolean keepCase = false;
    private boolean silent = true;

    private final Properties props = new Properties();

    // names of the generated keys and types, used to avoid duplicates
    private final Set<String> keyNameSet = new HashSet<String>();
    /**
     * Both sets are keyed by the XMLEB name, not the class, so classes that map to the same name
     * produce one entry.
     */
    private final Set<String> typeNameSet = new HashSet<String>();

    /**
     * Constructor expects the Package of the schema as argument.
     *
     * @param pkg the package definition
     */
    XMLEBSchemaWriter(Package pkg) {
        // A writer is always bound to a non-null package.
        if (null == pkg) {
            throw new ParameterNullException("pkg");
        }
        this.pkg = pkg;
    }

    /**
     * Generate the XMLSchema definition of the given class. This method
     * generates the type definition for the given class. The key references
     * are added to the provided keyOut PrintWriter. The method handles
     * enumerations, collections and classes respectively.
     *
     * The name of the generated type is based on the classes name. If the
     * class implements interfaces, the first interface is used as extension.
     *
     * @param clazz the class for which the XMLEB type definition is generated
     * @param keyOut an output mechanism for the key references (outside type
     * definition)
     *
     * @return the XMLEB type definition of the given class including all
     * attribute definitions, or an empty string if the type was already
     * generated
     */
    public String getXMLEBDefinition(Class clazz, PrintWriter keyOut) {
        // The name is registered before generation, so a second class with the same XMLEB name
        // yields an empty string. The caller still adds that empty string to its list.
        String name = getXMLEBName(clazz);
        if (typeNameSet.contains(name)) {
            return "";
        }
        typeNameSet.add(name);

        StringWriter sWriter = new StringWriter();

        // write the type definition
        PrintWriter out = new PrintWriter(sWriter);

        log.debug("generating XMLEB type for " + name);
        // Class.ENUM itself is excluded here and handled as a complexType below.
        if (clazz.isEnum() && clazz != Class.ENUM) {
            // handle enumerations
            out.println("    <xsd:simpleType name='" + name + "' >");
            out.println("        <xsd:annotation>");
            out.println("            <xsd:documentation xml:lang='en' >");
            out.println("                This defines the  enumeration " + name + " with its values. All enumerations have an element called UNSET.");
            out.println("            </xsd:documentation>");
            out.println("        </xsd:annotation>");
            out.println("        <xsd:restriction base='xsd:string' >");
            // A null value list logs a warning and leaves the restriction empty. An empty array
            // gives the same output without a warning.
            String[] enumValues = clazz.getEnumValues();
            if (enumValues == null) {
                log.warn("no enumerations in " + name);
            } else {
                for (String enumValue : enumValues) {
                    out.println("            <xsd:enumeration value='" + enumValue + "' />");
                }
            }

            out.println("        </xsd:restriction>");
            out.println("    </xsd:simpleType>");
            out.close();
            return sWriter.toString();
        }

        out.println("    <xsd:complexType name='" + getXMLEBName(clazz) + "' >");
        out.println("        <xsd:annotation>");
        out.println("            <xsd:documentation xml:lang='en' >");
        out.println("                This element represents the class " + getXMLEBName(clazz) + ".");
        // derivedType decides two things: whether the body is wrapped in complexContent/extension,
        // and whether obj-id and creator are written. Only non-derived types carry obj-id
        // themselves.
        boolean derivedType = false;
        // special actions for arrays, collections and map typed
        if (clazz.isArray()) {
            out.println("                It represents an array of " + getXMLEBName(clazz.getComponentType()) + " items.");
        } else if (clazz.isCollection()) {
            out.println("                It represents a list of " + getXMLEBName(clazz.getComponentType()) + " items.");
        } else if (clazz.isMap()) {
            out.println("                It represents a map of " + getXMLEBName(clazz.getComponentType()) + " items.");
        } else if (clazz.getSuperclass() != null) {
            derivedType = true;
            out.println("                It inherits the class " + getXMLEBName(clazz.getSuperclass()) + " with its attributes.");
        }

        // add the interfaces as comments and use the first as extension
        Class[] ifcs = clazz.getInterfaces();
        Class superClass = null;
        int ifcsStart = 0;
        if (superClass != null) {
            derivedType = true;
            out.println("                It extends the super class " + getXMLEBName(superClass) + ".");
        }
        // A non-empty interface array marks the type as derived.
        if (ifcs != null && ifcs.length > 0) {
            derivedType = true;
            // The first interface becomes the extension base. The remaining ones are only named in
            // the documentation, and ifcsStart=1 keeps the first out of that loop.
            if (null == superClass && ifcs.length > 0) {
                superClass = ifcs[0];
                out.println("                It implements the interface " + getXMLEBName(superClass) + ".");
                ifcsStart = 1;

            }

            for (int i = ifcsStart; i < ifcs.length; i++) {
                out.println("                It included all fields of the interface (multiple interfaces)" + getXMLEBName(ifcs[i]) + ".");
            }
        }
        if (derivedType && superClass == null) {
            superClass = clazz.getSuperclass();
        }
        out.println("            </xsd:documentation>");
        out.println("        </xsd:annotation>");
        // derived types are written as extension of the first interface, or else of the super class
        if (derivedType) {
            out.println("        <xsd:complexContent>");
            out.println("            <xsd:extension base='" + getXMLEBName(superClass) + "' >");

        }

        // special actions for arrays, collections and map typed
        if (clazz.isArray() || clazz.isCollection() || clazz.isMap()) {
            Class compType = clazz.getComponentType();
            String compTypeName = getXMLEBName(compType);

            out.println("        <xsd:sequence  minOccurs='0'  maxOccurs='unbounded'>");
            if (compType.isSimpleType() || compType.isEnum()) {
                out.println("            <xsd:element name='item' type='" + compTypeName + "' />");
            } else {
                out.println("            <xsd:element name='item' type='id-reference' />");
                keyOut.println("        <xsd:keyref name='" + name + "-item' refer='" + compTypeName + "-key' >");
                keyOut.println("            <xsd:selector xpath='" + name + "/item' />");
                keyOut.println("             <xsd:field xpath='@id-ref' />");
                keyOut.println("        </xsd:keyref>");

            }
            out.println("         </xsd:sequence>");

        } else {

            // fields already defined by the extended type are not repeated
            List<Field> clsFields = clazz.getInheritedFields();
            Map<String, Field> superFieldMap = new HashMap<String, Field>();
            if (superClass != null) {
                List<Field> superFields = superClass.getInheritedFields();
                for (Iterator it = superFields.listIterator(); it.hasNext();) {
                    Field sf = (Field) it.next();
                    superFieldMap.put(sf.getName(), sf);
                }

                clsFields.removeAll(superFields);
            }

            Field[] fields = clsFields.toArray(new Field[0]);
            // The sequence is opened only when fields remain, so no empty sequence is written.
            if (fields.length != 0) {
                out.println("        <xsd:sequence>");
            }
            for (Field f : fields) {
                Class fType = f.getType();
                String fTypeName = getXMLEBName(fType);

                // A field with the same name in the extension base is skipped when both have the
                // same type, or when one type lists the other among its interfaces. Any other
                // mismatch is logged as an error and the field is then written like any other
                // field.
                if (superFieldMap.containsKey(f.getName())) {
                    // check that type is same in super class
                    Field sf = superFieldMap.get(f.getName());
                    Class sfType = sf.getType();
                    if (sfType.equals(fType)) {
                        log.warn("duplicate Field (" + f.getName() + ")definition in type" + name + " superType " + superClass.getSimpleName() + " but same type, ...skip");
                        continue;
                    }
                    if ((fType.getInterfaces() != null && Arrays.asList(fType.getInterfaces()).contains(sfType))
                            || (sfType.getInterfaces() != null && Arrays.asList(sfType.getInterfaces()).contains(fType))) {
                        log.warn("duplicate Field (" + f.getName() + ")definition in type" + name + " superType " + superClass.getSimpleName() + " but inherited types type, ...skip");
                        continue;
                    }

                    log.error("duplicate Field (" + f.getName() + ") definition in type" + name + " and superType " + superClass.getSimpleName() + " with different type check model, ...skip");

                }

                // Simple and enum fields are typed directly. Any other field becomes an
                // id-reference plus a keyref, for example "Plate-owner" referring to "Person-key"
                // with selector "Plate/owner".
                if (fType.isSimpleType() || fType.isEnum()) {
                    out.println("            <xsd:element name='" + f.getName() + "' type='" + fTypeName + "' minOccurs='0' maxOccurs='1' />");

                } else {
                    out.println("            <xsd:element name='" + f.getName() + "' type='id-reference' minOccurs='0' maxOccurs='1' />");
                    keyOut.println("        <xsd:keyref name='" + name + "-" + f.getName() + "' refer='" + fTypeName + "-key' >");
                    keyOut.println("         <xsd:selector xpath='" + name + "/" + f.getName() + "' />");
                    keyOut.println("          <xsd:field xpath='@id-ref' />");
                    keyOut.println("        </xsd:keyref>");

                }

                // Container fields record their item class in props under "<SimpleName>@<field>",
                // for example "Plate@holes". Known xsd names map to java.lang types, with
                // xsd:float mapped to java.lang.Double. Anything else goes to
                // XmlSchemaDTD.mapXsdName2ClassName.
                if (fType.isArray() || fType.isCollection() || fType.isMap()) {

                    String compName = getXMLEBName(fType.getComponentType()).toLowerCase();
                    log.info("compName " + compName);
                    if (null == compName) {
                        compName = XmlSchemaDTD.mapXsdName2ClassName(compName, "", "");
                    } else {
                        switch (compName) {
                            case "xsd:string":
                                compName = "java.lang.String";
                                break;
                            case "xsd:double":
                                compName = "java.lang.Double";
                                break;
                            case "xsd:long":
                                compName = "java.lang.Long";
                                break;
                            case "xsd:int":
                                compName = "java.lang.Integer";
                                break;
                            case "xsd:byte":
                                compName = "java.lang.Byte";
                                break;
                            case "xsd:float":
                                compName = "java.lang.Double";
                                break;
                            case "xsd:boolean":
                                compName = "java.lang.Boolean";
                                break;
                            case "xsd:dateTime":
                                compName = "java.util.Date";
                                break;
                            default:

                                compName = XmlSchemaDTD.mapXsdName2ClassName(compName, "", "");
                                break;
                        }
                    }

                    log.info(clazz.getSimpleName() + "@" + f.getName() + "=" + compName);
                    // setProperty replaces an earlier value for the same key.
                    props.setProperty(clazz.getSimpleName() + "@" + f.getName(), compName);

                }
            }
            superFieldMap.clear();
            if (fields.length != 0) {
                out.println("        </xsd:sequence>");
            }
            // now check the inherited fields for arrays, collections and maps
            for (Field f : clazz.getInheritedFields()) {
                Class fType = f.getType();
                if (fType.isArray() || fType.isCollection() || fType.isMap()) {
                    String compName = getXMLEBName(fType.getComponentType()).toLowerCase();
                    if (compName == null) {
                        compName = XmlSchemaDTD.mapXsdName2ClassName(compName, "", "");
                    } else {
                        switch (compName) {
                            case "xsd:string":
                                compName = "java.lang.String";
                                break;
                            case "xsd:double":
                                compName = "java.lang.Double";
                                break;
                            case "xsd:long":
                                compName = "java.lang.Long";
                                break;
                            case "xsd:int":
                                compName = "java.lang.Integer";
                                break;
                            case "xsd:byte":
                                compName = "java.lang.Byte";
                                break;
                            case "xsd:float":
                                compName = "java.lang.Double";
                                break;
                            case "xsd:boolean":
                                compName = "java.lang.Boolean";
                                break;
                            case "xsd:dateTime":
                                compName = "java.util.Date";
                                break;
                            default:

                                compName = XmlSchemaDTD.mapXsdName2ClassName(compName, "", "");
                                break;
                        }
                    }
                    log.debug("compName " + compName);
                    props.setProperty(clazz.getSimpleName() + "@" + f.getName(), compName);

                }
            }

        }

        // Closes the extension opened before the fields. The obj-id attribute of type xsd:ID is
        // what every key selects through '@obj-id'.
        if (derivedType) {
            out.println("           </xsd:extension>");
            out.println("        </xsd:complexContent>");
        } else {
            out.println("        <xsd:attribute name='obj-id' type='xsd:ID' use='required' />");
            out.println("        <xsd:attribute name='creator' type='xsd:string' use='optional' />");
        }
        out.println("    </xsd:complexType>");
        out.close();
        return sWriter.toString();

    }

    /**
     * Derive the XMLEB name from a given class. The method takes into
     * consideration the array, collection, set and map markers of the type
     * name.
     *
     * @param clazz Class for which the XMLEB type is calculated
     * @return the XMLEB type (which is sometimes equal the class name, but the
     * generator might rename or reuse existing classes)
     */
    String getXMLEBName(Class clazz) {
        String name;
        // With keepCase the name is built as "<package xsd name>:<SimpleName>", and trailing
        // markers are turned into prefixes from the right. Example: "ns:Hole[]" becomes
        // "ns:array.Hole", then "ns:collection.Hole" at the "array" rewrite below, and finally
        // "collection.Hole" once the prefix is dropped.
        if (keepCase) {
            name = clazz.getPackage().getXsdName() + ":" + clazz.getSimpleName();
            log.debug("getXMLEBName " + clazz.getSimpleName() + ": " + name);

            int scopeSep = name.lastIndexOf(':');
            String scopeStr = "";
            StringBuilder sbuf = new StringBuilder();
            if (scopeSep > -1) {
                // The pre-increment keeps the colon in scopeStr and starts name right after it.
                scopeStr = name.substring(0, ++scopeSep);
                name = name.substring(scopeSep);
            }

            while (name.endsWith("[]") || name.endsWith("{}") || name.endsWith("<>") || name.endsWith("||")) {
                if (name.endsWith("[]")) {
                    sbuf.append("array.");
                } else if (name.endsWith("{}")) {
                    sbuf.append("collection.");
                } else if (name.endsWith("<>")) {
                    sbuf.append("set.");
                } else if (name.endsWith("||")) {
                    sbuf.append("map.");
                }
                name = name.substring(0, name.length() - 2);
            }
            name = scopeStr + sbuf.toString() + name;
        } else {
            name = clazz.getXsdName();
        }

        // Compared ignoring case, so "XSD:Binary" is replaced as well.
        if ("xsd:binary".equalsIgnoreCase(name)) {
            name = "xsd:base64Binary";
        }
        // Only an "array" found at index 2 or later is rewritten, so an unprefixed "array.Hole"
        // stays as it is.
        if ((null != name) && (name.indexOf("array") > 1)) {
            name = name.replaceAll("array", "collection");
        }
        // Prefixes other than "xsd:" are dropped. Built-in "xsd:" names keep theirs.
        int colonPos = name.indexOf(':');
        if ((colonPos > -1) && !name.startsWith("xsd:")) {
            name = name.substring(colonPos + 1);
        }

        // Capitalised built-in names are lowered, for example "xsd:String" becomes "xsd:string".
        // Names not listed, such as "xsd:Date", are kept.
        if ("xsd:String".equals(name) || "xsd:Long".equals(name) || "xsd:Double".equals(name) || "xsd:Byte".equals(name)
                || "xsd:Integer".equals(name) || "xsd:Float".equals(name) || "xsd:Boolean".equals(name)) {
            name = name.toLowerCase();
        }
        // Every '#' becomes '-', for example "a#b" gives "a-b".
        name = name.replaceAll("#", "-");
        return name;
    }

    /**
     * Generate the XMLEB schema for the given XMLEB package definition. This
     * method writes the schema to a file called <package-name>.xsd (in lower
     * case) and the item types of collections to collectionTypes.prop. The
     * schema includes only one root element, which is named after the package.
     *
     * @param dir to write the file to
     * @throws IOException will pass any IO error during the writing process
     */
    public void writeXMLEBSchema(String dir) throws IOException {

        String name = pkg.getName();
        File f = new File(dir, name.toLowerCase() + ".xsd");
        // With silent false an existing schema is refused before it is opened, so it stays
        // untouched.
        if (f.exists() && !silent) {
            // will not overwrite existing schemas
            throw new IOException("will not overwrite existing file " + f);
        }
        PrintWriter out;
        out = new PrintWriter(new FileWriter(f));
        // The finally block closes the schema writer even when generation throws. A partly written
        // file then stays on disk.
        try {
            out.println("<?xml version='1.0' ?>");
            out.println("<xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema'>");
            out.println("    <xsd:annotation>");
            out.println("        <xsd:appinfo source='file:" + name + ".xsd' >");
            out.println("            generated using Topgallant(R) Adapter Toolkit from package definition " + name + " on " + new Date().toString());
            out.println("        </xsd:appinfo>");
            out.println("    </xsd:annotation>");
            out.println();
            out.println("    <!-- global type definition -->");
            out.println("");
            out.println("    <xsd:complexType name='id-reference'>");
            out.println("        <xsd:attribute name='id-ref' type='xsd:IDREF' use='required' />");
            out.println("        <!-- This is the reference type used through the whole scheme. In");
            out.println("             combination with the user defined keys it provides type safe");
            out.println("             references to other instances -->");
            out.println("    </xsd:complexType>");
            out.println();
            out.println("    <!-- root element -->");
            out.println("    <xsd:element name='" + name + "' >");
            out.print("      <xsd:annotation>\n");
            out.print("        <xsd:documentation xml:lang='en'>\n");
            out.print("          This is the root element, it contains an arbitrary number of\n");
            out.print("          other elements to describe the parts and their attributes \n");
            out.print("          and geometry.\n");
            out.print("         </xsd:documentation>\n");
            out.print("       </xsd:annotation>\n");

            out.println("        <xsd:complexType>");
            out.println("            <xsd:choice minOccurs='0' maxOccurs='unbounded' >");
            out.println();

            // Type definitions and key/keyref entries are buffered because the root element's own
            // complexType must come before its key and keyref entries, and all type definitions
            // follow the root element. One pass over the classes therefore fills three buffers,
            // which are written afterwards in schema order.
            List<String> classDefs = new ArrayList<String>();

            Class[] classes = pkg.getClasses();

            Iterator iter = Arrays.asList(classes).iterator();
            StringWriter sWriter = new StringWriter();
            PrintWriter keyOut = new PrintWriter(sWriter);
            StringWriter keyDefWriter = new StringWriter();
            PrintWriter keyDefOut = new PrintWriter(keyDefWriter);

            while (iter.hasNext()) {
                Class clazz = (Class) iter.next();
                String xmlebDef = getXMLEBDefinition(clazz, keyOut);
                classDefs.add(xmlebDef);
                // actions for all classes (enums are ignored)
                if (!clazz.isEnum()) {
                    String cName = getXMLEBName(clazz);
                    // keyNameSet prevents a second element and key for a name already listed.
                    if (!keyNameSet.contains(cName)) {
                        out.println("                <xsd:element name='" + cName + "' type='" + cName + "' />");
                        // The key selector joins the class with all its implementors by '|', for
                        // example "Shape|Circle|Square", so one key covers instances of the
                        // subtypes too.
                        String path = getFullPath(clazz);
                        keyDefOut.println("         <xsd:key name='" + cName + "-key' >");
                        keyDefOut.println("                 <xsd:selector xpath='" + path + "' />");
                        keyDefOut.println("                  <xsd:field xpath='@obj-id' />");
                        keyDefOut.println("         </xsd:key>");
                        out.println();
                        keyNameSet.add(cName);
                    }
                }

            }
            out.println("            </xsd:choice>");
            out.println("        </xsd:complexType>");

            out.println("        <!-- Start key def -->");
            out.println(keyDefWriter.toString());
            out.println("        <!-- END key -def -->");

            out.println("        <!-- Start key-ref -->");
            out.println(sWriter.toString());
            out.println("        <!-- END key-ref -->");

            out.println("    </xsd:element>");
            out.println("    <!-- END root element -->");
            out.println();

            Iterator cIter = classDefs.iterator();
            while (cIter.hasNext()) {
                out.println(cIter.next().toString());
                out.println();
            }
            out.println("</xsd:schema>");
        } finally {
            out.close();
        }

        // write properties
        name = "collectionTypes.prop";
        f = new File(dir, name);
        // An existing property file is renamed with a millisecond timestamp prefix. f still names
        // the original path, and the new file is written there.
        if (f.exists()) {
            f.renameTo(new File(new Date().getTime() + "collectionTypes.prop"));
            log.warn("will rename existing file collectionTypes.prop to " + f);
        }
        // Properties.store writes the comment and a date line before the entries. The stream is
        // closed by try-with-resources.
        try (FileOutputStream fos = new FileOutputStream(f)) {
            props.store(fos, "this file contains the item types used in collection for a given attribute");
        }

    }

    private String getFullPath(Class clazz) {
        String cName = getXMLEBName(clazz);
        Set cls = clazz.getAllImplementors();
        for (Iterator it = cls.iterator(); it.hasNext();) {
            Class aClass = (Class) it.next();
            String aName = getXMLEBName(aClass);
            cName = cName + "|" + aName;

        }

        return cName;
    }

    /**
     * Setting up whether the original class names have to be used or the XSD
     * names of the classes
     *
     * @param keep default is false, which means that the XSD names are used,
     * instead of that the original class names are used
     */
    public void setKeepCase(boolean keep) {
        keepCase = keep;
    }

    /**
     * Setting up whether this generator may overwrite existing schemas or if it
     * will cause an error. Per default an existing XML schema is overwritten.
     *
     * @param value true to overwrite an existing schema file, false to cause
     * an error instead
     */
    public void setSilent(boolean value) {
        silent = value;
    }

    /**
     * Write the usage information of this method to the given Stream.
     *
     * @param stream where the information is written to
     */
    protected static void usage(PrintStream stream) {
        usage(null, stream);
    }

    /**
     * Print usage information to a given stream.
     *
     * @param message the optional, additional message explaining the usage
     * @param stream the stream the information is written to
     */
    protected static void usage(String message, PrintStream stream) {
        if (message != null) {
            stream.println(message);
        }
        stream.println("Usage: java [-cp ...] " + XMLEBSchemaWriter.class.getName() + " [-k]  [-s] [-d output-dir] <xml-schema-uri>");
    }

    /**
     * Main method to execute xml schema generator. The program expects the
     * schema URI and optionally the output directory as argument.
     *
     * @param args Argument as command line parameters
     * @throws IOException will report any IO errors that occur when reading the
     * XML schema or writing the result
     */
    public static void main(String[] args) throws IOException {

        LoggingSystem.setUp();
        // configure logging system
        String log4jFile = System.getProperty("log4j.config");
        if (log4jFile != null) {
            BasicConfigurator.resetConfiguration();
            // The file given by log4j.config is rechecked for changes every 2000 ms.
            PropertyConfigurator.configureAndWatch(log4jFile, 2000);
        } else {
            // Without log4j.config the classpath resource is used. If that is also absent, the
            // setup from LoggingSystem.setUp stays in effect.
            URL log4jUrl = ClassLoader.getSystemResource("org/bradetia/jdict/log4j.properties");
            if (log4jUrl != null) {
                BasicConfigurator.resetConfiguration();
                PropertyConfigurator.configure(log4jUrl);
            }
        }

        TypeDictionary typeDictionary = new TypeDictionary();

        // Accepts between 1 and 6 arguments.
        if (args.length < 1 || args.length > 6) {
            usage(System.err);
            throw new IllegalArgumentException("wrong number of arguments " + args.length);
        }
        // get arguments
        String schemaURIStr = null;
        String outputDir = System.getProperty("user.dir", ".");
        boolean keepCase = false;
        // On the command line overwriting is refused unless -s is given, whereas a writer created
        // directly defaults to silent true.
        boolean silent = false;
        {
            for (int i = 0; i < args.length; i++) {
                String arg = args[i];

                // Accepts both "-dDIR" and "-d DIR". Options match by prefix, so "-keep" counts as
                // -k.
                if (arg.startsWith("-d")) {
                    if (arg.length() > 2) {
                        outputDir = arg.substring(2).trim();
                    } else {
                        i++;
                        if (i >= args.length) {
                            usage("-d argument requires <dir> parameter", System.err);
                            throw new IllegalArgumentException("-d argument requires <dir> parameter");
                        }
                        arg = args[i];
                        outputDir = arg;
                    }

                } else if (arg.startsWith("-k")) {
                    // keep original case
                    keepCase = true;
                } else if (arg.startsWith("-s")) {
                    silent = true;
                } else if (arg.startsWith("-")) {
                    usage(System.err);
                    throw new IllegalArgumentException("wrong arguments");
                } else {
                    // When several non-option arguments are given, the last one wins.
                    schemaURIStr = arg;
                }
            }
        }
        // An argument without file:, http: or ftp: is taken as a path, for example "a.xsd" becomes
        // "file:a.xsd".
        if (!(schemaURIStr.startsWith("file:")
                || schemaURIStr.startsWith("http:")
                || schemaURIStr.startsWith("ftp:"))) {
            schemaURIStr = "file:" + schemaURIStr;
        }
        // read schema
        Package newSchema = null;
        try {
            // The same keepCase flag is handed to the reader and, below, to the writer.
            newSchema = typeDictionary.readSchema(new URI(schemaURIStr), null, keepCase);
        } catch (URISyntaxException ex) {
            throw new IllegalStateException("while parsing schema from " + schemaURIStr, ex);
        }
        if (newSchema != null) {
            // create the new schema
            XMLEBSchemaWriter writer = new XMLEBSchemaWriter(newSchema);
            writer.setKeepCase(keepCase);
            writer.setSilent(silent);
            writer.writeXMLEBSchema(outputDir);
        } else {
            throw new IllegalStateException("no schema read, nothing to write");
        }
    }

}

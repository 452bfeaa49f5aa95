/*
 * Generates Java implementation sources from a type dictionary built from an XML schema. main
 * configures log4j and reads the command-line options. It fills a TypeDictionary either through
 * readSchema or through an XSDTreeReader, then calls generatePackage once per package.
 * generatePackage creates the package directory and opens one factory source, then calls
 * generateClass for every class of the package, handing it the open factory writer. generateClass
 * writes one implementation file per class and appends that class's factory methods, so the
 * factory's closing brace can only be written after all classes are done. ctorArgs and factArgs
 * must stay index-aligned with each other and with the constructors printConstructors writes.
 */
package org.bradetia.jeb;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.Package;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jdict.xsd.XSDException;
import org.bradetia.jdict.xsd.XSDTreeReader;
import org.bradetia.util.conv.JResWords;
import org.bradetia.util.conv.PrimitiveTypes;

/**
 * Has no instance fields; each generation call works only on its arguments and the writers it
 * opens, so one instance serves every package in turn.
 */
public class ClassGenerator {

    static final Logger log = Logger.getLogger ( ClassGenerator.class );

    /**
     * Writes thirteen constructors into the generated class, each delegating to the superclass and
     * passing the class literal of the implemented interface, cls.getSimpleName() + ".class". The
     * first twelve match, in order, the argument lists in ctorArgs and factArgs, which the factory
     * methods rely on. The Object[] constructor has no factory counterpart.
     */
    protected void printConstructors(PrintWriter out, Class cls, String implPkgName, final String implClassName) {

        out.println("    /** construct a new object from scratch for the first time ");
        out.println("     * in the default ObjectSet (generates name and new poid)");
        out.println("     */ ");
        out.println("    public " + implClassName + "() {");
        out.println("        super(" + cls.getSimpleName() + ".class);");
        out.println("    }\n");

        out.println("    /** construct a new object from scratch for the first time ");
        out.println("     * in the default ObjectSet (generates new poid)");
        out.println("     */ ");
        out.println("    public " + implClassName + "(String name) {");
        out.println("        super(" + cls.getSimpleName() + ".class, name);");
        out.println("    }\n");

        out.println("    /** construct a new object as a replica ");
        out.println("     * in the default ObjectSet");
        out.println("     */ ");
        out.println("    public " + implClassName + "(String rcid, String name, String version) {");
        out.println("        super(rcid, " + cls.getSimpleName() + ".class, name, version);");
        out.println("    }\n");

        out.println("    /** construct a new object from scratch for the first time ");
        out.println("     * in the specified ObjectSet (generates name and new poid)");
        out.println("     */ ");
        out.println("    public " + implClassName + "(ObjectSet os) {");
        out.println("        super(os, " + cls.getSimpleName() + ".class);");
        out.println("    }\n");

        out.println("    /** construct a new object from scratch for the first time ");
        out.println("     * in the specified ObjectSet (generates new poid)");
        out.println("     */ ");
        out.println("    public " + implClassName + "(ObjectSet os, String name) {");
        out.println("        super(os, " + cls.getSimpleName() + ".class, name);");
        out.println("    }\n");

        out.println("    /** construct a new object as a replica ");
        out.println("     * in the specified ObjectSet");
        out.println("     */ ");
        out.println("    public " + implClassName + "(ObjectSet os, String rcid, String name, String version) {");
        out.println("        super(os, rcid, " + cls.getSimpleName() + ".class, name, version);");
        out.println("    }\n");

        out.println("    /** construct a new object reference in the default ObjectSet */");
        out.println("    public " + implClassName + "(POID poid) {");
        out.println("        super(" + cls.getSimpleName() + ".class, poid);");
        out.println("    }\n");

        out.println("    /** construct a new object reference via a reference path in the default ObjectSet */");
        out.println("    public " + implClassName + "(POID poid, String refPath) {");
        out.println("        super(" + cls.getSimpleName() + ".class, poid, refPath);");
        out.println("    }\n");

        out.println("    /** construct a new object reference */");
        out.println("    public " + implClassName + "(ObjectSet os, POID poid) {");
        out.println("        super(os, " + cls.getSimpleName() + ".class, poid);");
        out.println("    }\n");

        out.println("    /** construct a new object reference via a reference path */");
        out.println("    public " + implClassName + "(ObjectSet os, POID poid, String refPath) {");
        out.println("        super(os, " + cls.getSimpleName() + ".class, poid, refPath);");
        out.println("    }\n");

        out.println("    /** construct an extended object */");
        // Both extended-object constructors cast the BoundObjectInstance to EarlyBoundObject
        // inside the generated code, so a base object of another kind fails there with a
        // ClassCastException at run time. The non-replica form passes null in the positions the
        // replica form uses for rcid and version.
        out.println("    public " + implClassName + "(ObjectSet os, BoundObjectInstance bo, boolean doCopy) {");
        out.println("        super(os, null, (EarlyBoundObject)bo, null, doCopy);");
        out.println("    }\n");

        out.println("    /** construct an extended object in replica mode */");
        out.println("    public " + implClassName + "(ObjectSet os, String rcid, BoundObjectInstance bo,");
        out.println("                                 String version, boolean doCopy) {");
        out.println("        super(os, rcid, (EarlyBoundObject)bo, version, doCopy);");
        out.println("    }\n");

        out.println("    /** instantiate from a persistent source */");
        out.println("    public " + implClassName + "(Object [] args) {");
        // Only for the implementation package "org.bradetia.jeb.oseb" does the persistent-source
        // constructor pass the implementation class literal, for example FooOSEBImpl.class,
        // instead of the interface literal Foo.class. The hard-coded "OSEBImpl" equals the suffix
        // generateClass derives from that package name, so both must change together.
        if ( implPkgName.equals( "org.bradetia.jeb.oseb" ) ) {
            out.println("        super(" + cls.getSimpleName() + "OSEBImpl.class, args);");
        } else {
            out.println("        super(" + cls.getSimpleName() + ".class, args);");
        }
        out.println("    }\n");


        out.println();
    }

    /**
     * Writes <SimpleName><SUFFIX>Impl.java into dir and, for non-abstract classes, appends the
     * matching factory methods to fdbOut, which the caller must keep open. The file is created or
     * overwritten through FileWriter. A failure to open it propagates as IOException. A component
     * type without a Java class aborts the whole class with an IllegalArgumentException.
     */
    public void generateClass(final String implPkgName, String implBaseName, final File dir,
                              final PrintWriter fdbOut, final Class cls,
                              final boolean generateAddMethods)
    throws IOException {
        log.debug("generateClass " + implPkgName + ", " + implBaseName + ", " + dir + ", " + cls + ", " +
                   generateAddMethods);
        // Returns before any file is opened, so enum, array and collection types get neither an
        // implementation file nor factory methods. They only appear as field types handled inside
        // the accessor loop.
        if (cls.isEnum() || cls.isArray() || cls.isCollection()) {
            return;
        }
        final Package thePackage = cls.getPackage();
        final String packageName = thePackage.getName();

        String implBaseTypeName = "EarlyBoundObject";
        Class baseCls = null;
        // An empty base name is treated like an absent one. The class then extends
        // EarlyBoundObject<SUFFIX>, and no base import is written.
        if ( implBaseName != null && implBaseName.length() == 0 ) implBaseName = null;
        if ( implBaseName != null ) {
            int dotPos = implBaseName.lastIndexOf('.');
            // e.g. "org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl" gives
            // "EarlyBoundObjectTGEBImpl"; a name without dots is used whole.
            implBaseTypeName = dotPos > -1 ? implBaseName.substring(dotPos+1) : implBaseName;
            // The class whose simple name equals the base type, for example
            // EarlyBoundObjectTGEBImpl itself, is skipped entirely and gets no file or factory
            // methods.
            if (cls.getSimpleName().equals(implBaseTypeName)) {
                return;
            }
            // The lookup result decides the superclass choice below. If it yields no class, every
            // class extends the given base; if it finds one, only classes that inherit from it do.
            baseCls = thePackage.findClass(implBaseTypeName);
            log.debug("baseCls " + baseCls);
        }
        // Collect, field by field in list order, the parameter type, parameter name and setter
        // name for the generated init method. All three are appended in the same place, so they
        // stay index-aligned.
        Vector initTypeVec = new Vector();
        Vector initParamVec = new Vector();
        Vector initMethodCallVec = new Vector();
        // e.g. "org.bradetia.jeb.tgeb" gives "tgeb", the suffix "TGEBImpl" and, for class Foo, the
        // class and file FooTGEBImpl.
        final int dotPos = implPkgName.lastIndexOf('.');
        final String implName = dotPos > -1 ? implPkgName.substring(dotPos+1) : implPkgName; 
        final String implSuffix = implName.toUpperCase() + "Impl";
        log.debug("using " + implSuffix + " as implSuffix");

        final String implClassName = cls.getSimpleName() + implSuffix;

        // The file name equals the generated class name, as Java requires for a public class.
        // Regenerating overwrites the previous file.
        final File f = new File(dir, implClassName + ".java");

        // This writer stays open for the whole class body and is closed only after the final brace
        // is written.
        final PrintWriter out = new PrintWriter(new FileWriter(f));
        log.debug("writing implementation to file " + f.getAbsolutePath());

        out.println("// generated by " + getClass().getName() + " on " +
                    new Date(System.currentTimeMillis()));
        // Takes the last segment of the schema package, for example "a.b.orders" gives "orders";
        // without a dot, lastIndexOf returns -1 and the whole name is kept. The mapped segment
        // plus "Exception" names the exception that every generated accessor declares and throws.
        final String bindingName = packageName.substring(packageName.lastIndexOf('.')+1);
        final String exceptionName = Class.mapFieldName2MethodName(bindingName) + "Exception";
        // The generated class lives in the schema package, not in implPkgName. The wildcard import
        // of implPkgName below is what lets EarlyBoundObject<SUFFIX> resolve without
        // qualification.
        out.println("package " + packageName + ";");
        out.println();
        out.println("import java.io.InputStream;");
        out.println("import java.util.Collection;");
        out.println("import java.util.List;");
        out.println();
        out.println("import org.bradetia.binding.OID;");
        out.println("import org.bradetia.util.conv.Base64;");
        out.println();
        if (implBaseName != null) out.println("import " + implBaseName + ";");
        out.println("import org.bradetia.jeb.EarlyBoundObject;");
        out.println("import org.bradetia.jeb.ObjectSet;");
        out.println("import org.bradetia.binding.BoundObjectInstance;");
        out.println("import org.bradetia.binding.POID;");
        out.println();
        out.println("import " + implPkgName + ".*;");
        out.println();
        out.println();

        final List fieldList = new ArrayList();
        final Map fNameTable = new HashMap();
        final Map fTypeMap = new HashMap();
        final Map field2MethodNameMap = new HashMap();
        // Fills the list with the class's fields, including inherited ones, and keys the three
        // maps by field name. The loop below looks up type and method name by field name in
        // fTypeMap and field2MethodNameMap, so every listed field needs entries there.
        cls.resolveInheritedFields(fieldList, fNameTable, fTypeMap, field2MethodNameMap);
        // Imports the types referenced by the resolved fields, so the accessor signatures can use
        // simple type names.
        final Set importedTypes = cls.getImportedTypes(fNameTable, fTypeMap);
        final Iterator importedTypesIter = importedTypes.iterator();
        while (importedTypesIter.hasNext()) {
            Class importedType = (Class)importedTypesIter.next();
            out.println("import " + importedType.getName() + ";");
        }
        out.println("/**\n *\n */");
        final String classDeclStr = "public " + (cls.isAbstract() ? "abstract " : "") + "class " + implClassName;
        // Chooses the superclass. With defaults and a class Foo in a package that does not contain
        // the base type, this writes "public class FooTGEBImpl extends
        // org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl implements Foo". Without a usable base,
        // it writes "extends EarlyBoundObjectTGEBImpl implements EarlyBoundObject, Foo", built
        // from "EarlyBoundObject" plus the suffix.
        if (implBaseName != null && (baseCls == null || cls.getInheritedClasses().contains(baseCls))) {
            out.print(classDeclStr + " extends " + implBaseName);
            out.print(" implements " + cls.getSimpleName() + "");
        } else {
            out.print(classDeclStr + " extends EarlyBoundObject" + implSuffix);
            out.print(" implements EarlyBoundObject, " + cls.getSimpleName());
        }
        out.println(" {");
        // Copies the package's schema version into the generated class as a string constant.
        out.println("    public static final String schemaVersion = \"" + cls.getPackage().getSchemaVersion() + "\";\n");
        printConstructors(out, cls, implPkgName, implClassName);
        // Each resolved field produces a getter and a setter, optional stream, POID, convenience
        // and add methods, and one init parameter. The per-field code strings chosen first are
        // reused by several of these methods.
        final Iterator iter = fieldList.iterator();
        while (iter.hasNext()) {
            final Field field = (Field)iter.next();
            final String fieldName = field.getName();
            final Class fType = (Class)fTypeMap.get(fieldName);
            final Class declClass = field.getDeclaringClass();
            final String mappedMethodName = (String)field2MethodNameMap.get(fieldName);
            final String uri = field.getURI();
            log.debug("attribute called " + fieldName + " with type " + fType);
            // The field name becomes the Java parameter name. JResWords.handle runs with "X"
            // first, then every character outside [A-Za-z0-9_] becomes an underscore, for example
            // "unit-price" becomes "unit_price".
            String localVarName = JResWords.handle(field.getName(), "X");
            localVarName = localVarName.replaceAll("\\W", "_");
            // Setter parameters are typed with Collection as the collection name, while getters
            // return List. The getters therefore cast, and setters accept any Collection.
            final String typeName = fType.getJavaTypeName(java.util.Collection.class.getName(), false);
            final String returnType = fType.getJavaTypeName(java.util.List.class.getName(), true);
            // Every type branch below overwrites both placeholders, or throws, before they are
            // printed.
            String getMethodCall = "<no method call could be generated>";
            String setMethodCall = "<no method call could be generated>";
            boolean doStream = false;
            String getStreamMethodCall = null;
            String setStreamMethodCall = null;
            boolean needsPOIDSetMethod = false;
            boolean useInlineList = false;
            // Inline-list storage is used only for collection fields whose meta is "inlineList"
            // and whose component is not a string. It also suppresses the POID setters further
            // down.
            if ( fType.isCollection() &&
                 field.getMeta().equals("inlineList") &&
                 ! fType.getComponentType().equals(Class.STRING) ) {
                useInlineList = true;
            }

            log.debug("typeName " + typeName);
            // Simple, enum and alias types are stored as string attributes. The getter converts
            // the stored string and the setter passes the value through.
            if (fType.isSimpleType() || fType.isEnum() || fType.isAlias()) {
                log.debug("simple || enum");
                // Byte content is the only simple type that also gets stream accessors. doStream
                // switches on their generation below.
                if (fType == Class.BYTES) {
                    doStream = true;
                    // byte content is stored as a Base64 string
                    if (uri.length() > 0) {
                        // In the generated getter, a null, empty or whitespace-only stored string
                        // reads as null; anything else is Base64-decoded. The setter stores null
                        // for a null array and otherwise the Base64 text of the whole array.
                        getMethodCall =
                            "String val = getSimpleAttribute(\"" + fieldName + "\", \"" + uri + "\");\n" +
                  "            return (val == null || val.toString().trim().length() < 1) ? null : Base64.base64StringToByteArray(val)";
                        setMethodCall =
                    "String val = null;\n" +
                 "            if ( "+localVarName+" != null ) { \n" +
                  "                val = Base64.byteArrayToBase64String("+localVarName+", "+localVarName+".length, false);\n" +
                 "            }\n" +
                 "            setSimpleAttribute(\"" + fieldName + "\", \"" + uri + "\", val)";
                    } else {
                        getMethodCall =
                            "String val = getSimpleAttribute(\"" + fieldName + "\");\n" +
                  "            return (val == null || val.toString().trim().length() < 1) ? null : Base64.base64StringToByteArray(val)";
                        setMethodCall =
                    "String val = null;\n" +
                 "            if ( "+localVarName+" != null ) { \n" +
                  "                val = Base64.byteArrayToBase64String("+localVarName+", "+localVarName+".length, false);\n" +
                 "            }\n" +
                 "            setSimpleAttribute(\"" + fieldName + "\", val)";
                    }
                    // The stream accessors pass only the field name, also when the field has a
                    // URI.
                    getStreamMethodCall = "return getSimpleAttributeAsStream(\"" + fieldName + "\")";
                    setStreamMethodCall = "setSimpleAttributeFromStream(\"" + fieldName + "\", " + localVarName + ")";
                } else {
                    // String fields are returned as stored and dates go through getDateAttribute.
                    // All other simple types and enums are rebuilt through their String
                    // constructor.
                    if (typeName.equals("String")) {
                        if (uri.length() > 0) {
                            getMethodCall = "return getSimpleAttribute(\"" + fieldName + "\", \"" + uri + "\")";
                        } else {
                            getMethodCall = "return getSimpleAttribute(\"" + fieldName + "\")";
                        }
                    } else if (fType == Class.DATE) {
                        if (uri.length() > 0) {
                            getMethodCall = "return getDateAttribute(\"" + fieldName + "\", \"" + uri + "\")";
                        } else {
                            getMethodCall = "return getDateAttribute(\"" + fieldName + "\")";
                        }
                    } else {
                        // other simple types and enumerations are constructed from their string value
                        boolean isEnum = fType.isEnum();
                        // Enums treat a blank string as unset, while other types treat only null
                        // as unset. For an Integer field, "42" becomes new Integer("42"), and an
                        // empty string reaches the constructor; whatever the constructor throws is
                        // wrapped in the binding exception by the generated catch.
                        final String nullCheck = isEnum ? 
                                                 "val == null || val.toString().trim().length() < 1" :
                                                 "val == null";
                        if (uri.length() > 0) {
                            getMethodCall =
                                    "String val = getSimpleAttribute(\"" + fieldName + "\", \"" + uri + "\");\n" +
                            "            " + typeName + " retval = null;\n" +
                            "            retval =  (" + nullCheck + ") ? null : new " + typeName + "(val);\n" +
                            "            return retval";
                        } else {
                            getMethodCall =
                                    "String val = getSimpleAttribute(\"" + fieldName + "\");\n" +
                            "            " + typeName + " retval = null;\n" +
                            "            retval =  (" + nullCheck + ") ? null : new " + typeName + "(val);\n" +
                            "            return retval";
                        }
                    }
                    // All non-byte simple types share this setter and hand the typed value to
                    // setSimpleAttribute unchanged.
                    if (uri.length() > 0) {
                        setMethodCall = "setSimpleAttribute(\"" + fieldName + "\", \"" + uri + "\", " + localVarName + ")";
                    } else {
                        setMethodCall = "setSimpleAttribute(\"" + fieldName + "\", " + localVarName + ")";
                    }
                }
            } else if (fType.isArray()) {
                log.debug("array");
                // Builds an empty-array expression by inserting '0' before the last character, so
                // "int[]" becomes "int[0]" and the getter passes "new int[0]" to
                // getArrayAttribute. This requires typeName to end in "[]".
                StringBuffer typeCtor = new StringBuffer(typeName);
                typeCtor.insert(typeName.length()-1, '0');
                if (uri.length() > 0) {
                    getMethodCall =
                        "return (" + typeName + ")getArrayAttribute(\"" + fieldName + "\", \"" + uri + "\", new " + typeCtor + ")";
                    setMethodCall =
                        "setArrayAttribute(\"" + fieldName + "\", \"" + uri + "\", " + localVarName + ")";
                } else {
                    getMethodCall =
                        "return (" + typeName + ")getArrayAttribute(\"" + fieldName + "\", new " + typeCtor + ")";
                    setMethodCall =
                        "setArrayAttribute(\"" + fieldName + "\", " + localVarName + ")";
                }
            } else if (fType.isCollection()) {
                log.debug("collection");
                if ( useInlineList ) {
                    try {
                        // Names the component's Java class as a literal, for example
                        // "java.lang.Integer.class". This is passed so inline-list values can be
                        // typed. If the component has no Java class, generation of this class
                        // stops with an IllegalArgumentException, which main catches and then
                        // abandons all remaining packages.
                        String typedTo = fType.getComponentType().getJavaClass().getName() + ".class";

                        if (uri.length() > 0) {
                            // The stored list is cast first to the raw List and then to
                            // returnType. This lets the getter declare the element-typed list
                            // returned by getJavaTypeName.
                            getMethodCall =
                                "return (" + returnType + ") " +
                                "(List) getInlineListAttribute(\"" + fieldName + "\", \"" + uri + "\" , " + typedTo + ")";

                            setMethodCall =
                                "setInlineListAttribute(\"" + fieldName + "\", \"" + uri + "\", " +
                                localVarName + ", " + typedTo + ")";
                        } else {
                            getMethodCall =
                                "return (" + returnType + ") " +
                                " (List) getInlineListAttribute(\"" + fieldName + "\"," + typedTo +")";

                            setMethodCall =
                                "setInlineListAttribute(\"" + fieldName + "\", " +
                                localVarName + ", " + typedTo + ")";
                        }
                    } catch ( ClassNotFoundException e ) {
                        log.error("no java class found for " + fType.getComponentType());
                        throw new IllegalArgumentException("no java class found for " + fType.getComponentType());
                    }
                } else {
                    // Non-inline collections are read and written as list attributes, with no
                    // component class passed.
                    if (uri.length() > 0) {
                        getMethodCall =
                            "return (" + returnType + ") " +
                            "(List) getListAttribute(\"" + fieldName + "\", \"" + uri + "\")";
                        setMethodCall =
                            "setListAttribute(\"" + fieldName + "\", \"" + uri + "\", " + localVarName + ")";
                    } else {
                        getMethodCall =
                            "return (" + returnType + ") (List) getListAttribute(\"" + fieldName + "\")";
                        setMethodCall =
                            "setListAttribute(\"" + fieldName + "\", " + localVarName + ")";
                    }
                }
            } else if (fType == Class.UNDEFINED) {
                if (uri.length() > 0) {
                    getMethodCall =
                        "return getSimpleAttribute(\"" + fieldName + "\", \"" + uri + "\")";
                    setMethodCall =
                        "setSimpleAttribute(\"" + fieldName + "\", \"" + uri + "\", " + localVarName + ")";
                } else {
                    getMethodCall =
                        "return getSimpleAttribute(\"" + fieldName + "\")";
                    setMethodCall =
                        "setSimpleAttribute(\"" + fieldName + "\"," + localVarName + ")";
                }
                if (fType == Class.UNDEFINED) {
                    log.error("type " + "Undefined encountered in field " + fieldName + " of class " + cls.getSimpleName());
                }

            } else {
                // The remaining types are references to other objects. Plain Object passes a null
                // class to getObjectAttribute. Any other type passes its implementation class
                // literal, for example Address with suffix TGEBImpl gives AddressTGEBImpl.class.
                log.debug("type " + typeName);
                if ( typeName.equals("Object") ) {
                    log.debug("-Object");
                    if (uri.length() > 0) {
                        getMethodCall = "return( (" + typeName + ") " + " this.getObjectAttribute( \"" + fieldName + "\", \"" + uri + "\",  null ) )";
                    } else {
                        getMethodCall = "return( (" + typeName + ") " + " this.getObjectAttribute( \"" + fieldName + "\",  null ) )";
                    }
                } else {
                    log.debug("-else");
                    if (uri.length() > 0) {
                        getMethodCall = "return (" + typeName + ")getObjectAttribute(\"" + fieldName + "\", \"" + uri
                                    + "\"," + typeName + implSuffix + ".class)";
                    } else {
                        getMethodCall = "return (" + typeName + ")getObjectAttribute(\"" + fieldName + "\", " + typeName + implSuffix + ".class)";
                    }
                }
                if (uri.length() > 0) {
                    // For the oseb implementation package the value is passed unchanged. Otherwise
                    // the generated setter casts it to EarlyBoundObject, so an argument of another
                    // kind fails with a ClassCastException that the generated catch wraps.
                    if ( implPkgName.equals( "org.bradetia.jeb.oseb" ) ) {
                        setMethodCall = "setObjectAttribute(\"" + fieldName + "\", \"" + uri + "\"," + localVarName + ")";
                    } else {
                        setMethodCall = "setObjectAttribute(\"" + fieldName + "\", \"" + uri +
                                        "\", (EarlyBoundObject)" + localVarName + ")";
                    }
                } else {
                    if ( implPkgName.equals( "org.bradetia.jeb.oseb" ) ) {
                        setMethodCall = "setObjectAttribute(\"" + fieldName + "\", " + localVarName + ")";
                    } else {
                        setMethodCall = "setObjectAttribute(\"" + fieldName + "\", (EarlyBoundObject)" + localVarName + ")";
                    }
                }
                // Only object-reference fields get the OID and single-POID setters and the
                // single-POID add method below.
                needsPOIDSetMethod = true;
            }

            // The generated getter copies the field's modifiers through Modifier.toString, for
            // example "public". It wraps any exception in exceptionName, with the method name at
            // the front of the message.
            out.println("    /** get method for " + fieldName + " */");
            out.println("    " + Modifier.toString(field.getModifiers()) + " " + returnType + " get" + mappedMethodName + "()");
            out.println("        throws " + exceptionName);
            out.println("    {");
            out.println("        try {");
            out.println("            " + getMethodCall + ";");
            out.println("        } catch (Exception __ex) {");
            out.println("            throw new " + exceptionName + "(\"get" + mappedMethodName + "():\" + __ex, __ex);");
            out.println("        }");
            out.println("    }");
            out.println();

            if (doStream) {
                out.println("    /** get from stream method for " + fieldName + " */");
                out.println("    " + Modifier.toString(field.getModifiers()) + " InputStream get" + mappedMethodName + "AsStream()");
                out.println("        throws " + exceptionName);
                out.println("    {");
                out.println("        try {");
                out.println("            " + getStreamMethodCall + ";");
                out.println("        } catch (Exception __ex) {");
                out.println("            throw new " + exceptionName + "(\"get" + mappedMethodName + "():\" + __ex, __ex);");
                out.println("        }");
                out.println("    }");
                out.println();
            }

            // The setter body is the setMethodCall chosen above. The add method further down
            // reuses the same call string.
            out.println("    /** set method for " + fieldName + " */");
            out.println("    " + Modifier.toString(field.getModifiers()) + " void set" + mappedMethodName + "(" + typeName + " " + localVarName + ")");
            out.println("        throws " + exceptionName);
            out.println("    {");
            out.println("        try {");
            out.println("            " + setMethodCall + ";");
            out.println("        } catch (Exception __ex) {");
            out.println("            throw new " + exceptionName + "(\"set" + mappedMethodName + "(" + typeName + "):\" + __ex, __ex);");
            out.println("        }");
            out.println("        return;");
            out.println("    }");
            out.println();

            if (doStream) {
                out.println("    /** set from stream method for " + fieldName + " */");
                out.println("    " + Modifier.toString(field.getModifiers()) + " void set" + mappedMethodName + "FromStream(InputStream " + localVarName + ")");
                out.println("        throws " + exceptionName);
                out.println("    {");
                out.println("        try {");
                out.println("            " + setStreamMethodCall + ";");
                out.println("        } catch (Exception __ex) {");
                out.println("            throw new " + exceptionName + "(\"set" + mappedMethodName + "(" + typeName + "):\" + __ex, __ex);");
                out.println("        }");
                out.println("        return;");
                out.println("    }");
                out.println();
            }

            // The OID setter always throws in the generated code. The POID setter stores the POID
            // itself through setSimpleAttribute under the field name, and under the URI when there
            // is one.
            if (needsPOIDSetMethod && ! useInlineList) {
                log.debug("needsPOIDSetMethod " + fieldName);
                out.println("    /** set via OID method for field " + fieldName + " (NOT SUPPORTED) */");
                out.println("    " + Modifier.toString(field.getModifiers()) + " void set" + mappedMethodName + "(OID oid)");
                out.println("        throws " + exceptionName);
                out.println("    {");
                out.println("        throw new " + exceptionName + "(\"set" + mappedMethodName + "(OID): early binding does not support OIDs\");");
                out.println("    }\n");

                out.println("    /** set via POID method for field " + fieldName + " */");
                out.println("    " + Modifier.toString(field.getModifiers()) + " void set" + mappedMethodName + "(POID poid)");
                out.println("        throws " + exceptionName);
                out.println("    {");
                out.println("        try {");
                if (uri.length() > 0) {
                    out.println("            setSimpleAttribute(\"" + fieldName + "\", \"" + uri + "\", poid);");
                } else {
                    out.println("            setSimpleAttribute(\"" + fieldName + "\", poid);");
                }
                out.println("        } catch (Exception __ex) {");
                out.println("            throw new " + exceptionName + "(\"set" + mappedMethodName + "(POID):\" + __ex, __ex);");
                out.println("        }");
                out.println("        return;");
                out.println("    }\n");
            }

            // The POID-with-path setter is generated for every field except inline-list
            // collections, simple fields included.
            if ( ! useInlineList ) {
                out.println("    /** set via POID method for field " + fieldName + " */");
                out.println("    " + Modifier.toString(field.getModifiers()) + " void set" + mappedMethodName + "(POID poid, String path)");
                out.println("        throws " + exceptionName);
                out.println("    {");
                out.println("        try {");
                if (uri.length() > 0) {
                    out.println("            setSimpleAttribute(\"" + fieldName + "\", \"" + uri + "\", " + "poid, path);");
                } else {
                    out.println("            setSimpleAttribute(\"" + fieldName + "\", poid, path);");
                }
                out.println("        } catch (Exception __ex) {");
                out.println("            throw new " + exceptionName + "(\"set" + mappedMethodName + "(POID):\" + __ex, __ex);");
                out.println("        }");
                out.println("        return;");
                out.println("    }");
                out.println();
            }

            // convenience setters taking the primitive type of the field
            try {
                // simple types are traced back to their root simple type
                Class fTypeSimple = fType;
                // Walks a simple type's superclass chain to its root. For example, a restriction
                // derived from an integer type resolves to that integer root, so the convenience
                // setter is based on the root's Java class. Non-simple types stay unchanged.
                if ( fTypeSimple.isSimpleType() ) {
                    while ( fTypeSimple.getSuperclass() != null ) {
                        fTypeSimple = fTypeSimple.getSuperclass();
                    }
                }

                // Only simple roots that are not date, decimal, void, string or bytes, and not
                // enums, get an overload. It takes the primitive type PrimitiveTypes gives for the
                // root's Java class, next to the setter that takes the object type.
                if ( fTypeSimple.isSimpleType() &&
                    fTypeSimple != Class.DATE &&
                    fTypeSimple != Class.BIGDECIMAL &&
                    fTypeSimple != Class.VOID &&
                    fTypeSimple != Class.STRING && 
                    fTypeSimple != Class.BYTES &&
                    ! fTypeSimple.isEnum() ) {

                    out.println("    /** convenience set method for field " + fieldName + " */");
                    out.println("    " + Modifier.toString(field.getModifiers()) + " void set" + mappedMethodName +
                           "(" + PrimitiveTypes.getType(fTypeSimple.getJavaClass()) + " " + localVarName + ")");
                    out.print("        throws " + exceptionName);
                    out.println("    {");
                    out.println("        try {");
                    if (uri.length() > 0) {
                        out.println("            setSimpleAttribute(\"" + fieldName + "\", \"" + uri + "\", " + localVarName + ");");
                    } else {
                        out.println("            setSimpleAttribute(\"" + fieldName + "\", " + localVarName + ");");
                    }
                    out.println("        } catch (Exception __ex) {");
                    out.println("            throw new " + exceptionName + "(\"set" + mappedMethodName + "(" + typeName + "):\" + __ex, __ex);");
                    out.println("        }");
                    out.println("        return;");
                    out.println("    }");
                    out.println();
                }
                // Every field becomes an init parameter whether or not a convenience setter was
                // written. The parameter uses the object type name, so init can skip nulls.
                // getJavaClass failing here is turned into an IllegalStateException.
                initTypeVec.add(typeName);
                initParamVec.add(localVarName);
                initMethodCallVec.add("set" + mappedMethodName);
            } catch ( ClassNotFoundException CNFe ) {
                throw new IllegalStateException("should not happen: " + CNFe.toString());
            }

            // Add methods repeat the setter's body but return this, typed as the fully qualified
            // declaring class. This allows calls to be chained, for example
            // obj.addName(a).addCode(b).
            if (generateAddMethods) {
                out.println("    /** add method for " + fieldName + " */");
                out.println("    " + Modifier.toString(field.getModifiers()) +
                        " " + declClass.getPackage().getName() +
                        "." + declClass.getSimpleName() + " add" + mappedMethodName +
                        "(" + typeName + " " + localVarName + ")");
                out.println("        throws " + exceptionName);
                out.println("    {");
                out.println("        try {");
                out.println("            " + setMethodCall + ";");
                out.println("        } catch (Exception __ex) {");
                out.println("            throw new " + exceptionName + "(\"add" + mappedMethodName + "(" + typeName + "):\" + __ex, __ex);");
                out.println("        }");
                out.println("        return this;");
                out.println("    }");
                out.println();

                if (needsPOIDSetMethod) {
                    out.println("    /** add via POID method for field " + fieldName + " */");
                    out.println("    " + Modifier.toString(field.getModifiers()) + " " +
                                    declClass.getPackage().getName() +
                                    "." + declClass.getSimpleName() + " add" + mappedMethodName + "(POID poid)");
                    out.println("        throws " + exceptionName);
                    out.println("    {");
                    out.println("        try {");
                    out.println("            setSimpleAttribute(\"" + fieldName + "\", poid);");
                    out.println("        } catch (Exception __ex) {");
                    out.println("            throw new " + exceptionName + "(\"add" + mappedMethodName + "(POID):\" + __ex, __ex);");
                    out.println("        }");
                    out.println("        return this;");
                    out.println("    }");
                    out.println();
                }

                out.println("    /** add via POID method for field " + fieldName + " via refpath */");
                out.println("    " + Modifier.toString(field.getModifiers()) + " " +
                                declClass.getPackage().getName() +
                                 "." + declClass.getSimpleName() + " add" + mappedMethodName + "(POID poid, String path)");
                out.println("        throws " + exceptionName);
                out.println("    {");
                out.println("        try {");
                out.println("            setSimpleAttribute(\"" + fieldName + "\", poid, path);");
                out.println("        } catch (Exception __ex) {");
                out.println("            throw new " + exceptionName + "(\"add" + mappedMethodName + "(POID, path):\" + __ex, __ex);");
                out.println("        }");
                out.println("        return this;");
                out.println("    }");
                out.println();
            }
            
            // convenience add methods taking the primitive type of the field
            try {
                // Unlike the convenience setter, this test uses fType itself rather than its root
                // type, and the generated call passes only the field name.
                if ( generateAddMethods &&
                        fType.isSimpleType() &&
                        fType != Class.DATE &&
                        fType != Class.BIGDECIMAL &&
                        fType != Class.VOID &&
                        fType != Class.STRING &&
                        fType != Class.BYTES &&
                        ! fType.isEnum() ) {
                    out.println("    /** convenience add method for field " + fieldName + " */");
                    out.println("    " + Modifier.toString(field.getModifiers()) + " " +
                                declClass.getPackage().getName() +
                                "." + declClass.getSimpleName() + " add" + mappedMethodName +
                               "(" + PrimitiveTypes.getType(fType.getJavaClass()) + " " +
                                localVarName + ")");
                    out.print("        throws " + exceptionName);
                    out.println("    {");
                    out.println("        try {");
                    out.println("            setSimpleAttribute(\"" + fieldName + "\", " + localVarName + ");");
                    out.println("        } catch (Exception __exception__) {");
                    out.println("            throw new " + exceptionName + "(\"add" +
                                            mappedMethodName + "(" + typeName + "):\" + __exception__, __exception__);");
                    out.println("        }");
                    out.println("        return this;");
                    out.println("    }\n");
                }
            } catch ( ClassNotFoundException CNFe ) {
                throw new IllegalStateException("should not happen: " + CNFe.toString());
            }
        }
        out.println();
        out.println();
        // More than 250 parameters means no init method is generated at all; the JVM allows at
        // most 255 parameter slots per method. Above 50, the method is still written and only a
        // warning is logged.
        if (initParamVec.size() > 250) {
            log.error("init method for " + cls + " has more than 250 parameters. Skipping code generation to avoid compilation problems.");
        } else {
            if (initParamVec.size() > 50) {
                log.warn("init method for " + cls + " has more than 50 parameters. This seems barely useful.");
            }
            out.println("    /** method to initialize a class instance */");
            out.print("    public void init(");
            final Iterator typeIter = initTypeVec.iterator();
            final Iterator paramIter = initParamVec.iterator();
            // The type and name iterators advance together because both vectors got one entry per
            // field. A comma is written only between entries, so a class without fields gets
            // "init()".
            while (typeIter.hasNext()) {
                out.print((String)typeIter.next() + " " + (String)paramIter.next());
                if (typeIter.hasNext()) {
                    out.print(", ");
                }
            }
            out.println(")");
            out.println("    throws " + exceptionName);
            out.println("    {");
            final Iterator paramIter2 = initParamVec.iterator();
            final Iterator methodIter = initMethodCallVec.iterator();
            // Each non-null argument is forwarded to its setter and null ones are skipped. Passing
            // null to init therefore never clears an attribute.
            while (paramIter2.hasNext()) {
                String param = (String)paramIter2.next();
                out.println("        if (" + param + " != null) "
                      + (String)methodIter.next() + "(" + param + ");");
            }
            out.println("    }\n");
        }
        
        // Only a class whose own single field is named "value" and maps to a simple type gets
        // toString. It prints "(unset)" for a null value and rethrows a getter failure as
        // IllegalStateException carrying the cause's text.
        if ( cls.getFields().length == 1 ) {
            final Field valueField = cls.getFields()[0];
            final Class valueType = Class.mapDerivedSimpleType ( valueField.getType() );
            if ( valueField.getName().equals("value") && valueType.isSimpleType() ) {
                // make to string method for this
                out.println("    /** string representation of object */");
                out.println("    public String toString() {");
                out.println("        try {");
                out.println("            Object value = getValue();");
                out.println("            return (value == null ? \"(unset)\" : value.toString());");
                out.println("        } catch (" + exceptionName + " e) {");
                out.println("            throw new IllegalStateException(e.getCause().toString());");
                out.println("        }");
                out.println("    }\n");
            }
        }
        
        out.println("\n}");
        out.close();
        // Abstract classes get no factory methods. Otherwise, each index i pairs factArgs[i] with
        // ctorArgs[i]; for i = 4 this writes "public Foo newFoo(ObjectSet os, String name) {
        // return new FooTGEBImpl(os, name); }".
        if (!cls.isAbstract()) {
            for (int i=0; i<ctorArgs.length; i++) {
                fdbOut.println("    /** create instance of " + cls.getSimpleName() + " */");
                fdbOut.println("    public " + cls.getSimpleName() + " new" + cls.getSimpleName()
                       + "(" + factArgs[i] + ") {");
                fdbOut.println("        return new " + implClassName + "(" + ctorArgs[i] + ");");
                fdbOut.println("    }\n");
            }
        }
    }


    /**
     * Argument lists the factory passes to the implementation constructors. Entry i must match the
     * parameter names in factArgs[i] and one constructor written by printConstructors.
     */
    static final String [] ctorArgs = {
        "",
        "name",
        "rcid, name, version",
        "os",
        "os, name",
        "os, rcid, name, version",
        "poid",
        "poid, refPath",
        "os, poid",
        "os, poid, refPath",
        "os, base, doCopy",
        "os, rcid, base, version, doCopy"
    };

    /**
     * Parameter lists of the factory methods. The names must match the identifiers used in the
     * same index of ctorArgs.
     */
    static final String [] factArgs = {
        "",
        "String name",
        "String rcid, String name, String version",
        "ObjectSet os",
        "ObjectSet os, String name",
        "ObjectSet os, String rcid, String name, String version",
        "POID poid",
        "POID poid, String refPath",
        "ObjectSet os, POID poid",
        "ObjectSet os, POID poid, String refPath",
        "ObjectSet os, BoundObjectInstance base, boolean doCopy",
        "ObjectSet os, String rcid, BoundObjectInstance base, String version, boolean doCopy"
    };

    /**
     * Generates one directory and one factory for a package, then every class in it. The directory
     * is javaRootDir plus the lowercased package name with dots turned into separators, for
     * example "/src" and "a.B.orders" give "/src/a/b/orders".
     */
    public void generatePackage(final String implPkgName, final String implBaseName,
                                final String javaRootDir, final Package pkg,
                                final boolean generateAddMethods )
    throws IOException {
        log.debug("generatePackage , implPkgName " + implPkgName + ", implBaseName " + implBaseName +
                   ", javaRootDir " + javaRootDir + ", pkg " + pkg + ", generateAddMethods " +
                   generateAddMethods);
        final String packagePath = javaRootDir + File.separator +
                           pkg.getName().toLowerCase().replace('.', File.separatorChar);
        File dir = new File(packagePath);
        // An existing directory is reused. If mkdirs fails, an IOException stops generation before
        // any file is written.
        if ((!dir.exists()) && !dir.mkdirs()) {
            throw new IOException("ClassGenerator.generatePackage(): can't create directory " + dir);
        }
        String bindingName = pkg.getName();
        int qPos = bindingName.lastIndexOf('.');
        if (qPos > -1) {
            bindingName = bindingName.substring(qPos+1);
        }
        // Name of factory base must be the same as name of interface, but in
        // camel case
        String factoryBaseName = bindingName;
        factoryBaseName = Class.mapFieldName2MethodName(factoryBaseName);
        // Now, grab the suffix of the implementation
        final int dotPos = implPkgName.lastIndexOf('.');
        final String implName = dotPos > -1 ? implPkgName.substring(dotPos+1) : implPkgName; 
        // Here the suffix is only the uppercased last segment, without "Impl". For
        // "org.bradetia.jeb.tgeb" and package "a.b.orders", the factory is the mapped "orders"
        // followed by "TGEBFactory".
        final String implSuffix = implName.toUpperCase();
        // Now, construct the class name of the factory class
        final String factoryClassName = factoryBaseName + implSuffix + "Factory";
        final String factoryIfcName = factoryBaseName + "FactoryInterface";
        log.debug("factoryClassName " + factoryClassName);

        File f = new File(dir, factoryClassName + ".java");
        // The factory writer stays open across all generateClass calls, each of which appends its
        // factory methods. It is closed only after the closing brace, so the header, the classes
        // and the brace come in this order.
        PrintWriter fdbOut = new PrintWriter(new FileWriter(f));
        fdbOut.println("// generated by " + getClass().getName() + " on " +
                  new java.util.Date(System.currentTimeMillis()));
        fdbOut.println();
        fdbOut.println("package " + pkg.getName() + ";\n");
        fdbOut.println("import org.bradetia.jeb.ObjectSet;");
        fdbOut.println("import org.bradetia.binding.BoundObjectInstance;");
        fdbOut.println("import org.bradetia.binding.POID;");
        fdbOut.println();
        fdbOut.println("public class " + factoryClassName + " implements " + factoryIfcName + " {");
        fdbOut.println("    public static final String schemaVersion = \"" + pkg.getSchemaVersion() + "\";\n");

        // Classes are generated in the order the package returns them, which is also the order of
        // the factory methods.
        final Class [] classes = pkg.getClasses();
        for (int iClass = 0; iClass < classes.length; iClass++) {
            final Class cls = classes[iClass];
            generateClass(implPkgName, implBaseName, dir, fdbOut, cls, generateAddMethods);
        }
        fdbOut.println("}");
        fdbOut.close();

    }

    /**
     * Prints only the usage lines, without a preceding message.
     */
    protected static void usage(final PrintStream stream) {
        usage(null, stream);
    }

    /**
     * Prints an optional message and the usage text, then returns. It does not exit, so main keeps
     * parsing after reporting a bad option.
     */
    protected static void usage(final String message, final PrintStream stream) {
        if (message != null) {
            stream.println(message);
        }
        stream.println("Usage: java [-cp ...] " + ClassGenerator.class.getName() +
                    " [-oseb2000] [-k] [-a] [-d java-src-root-dir] [-p package-prefix]" +
                    " [-b impl-base-type-name] [-i impl-package]" +
                    " [-f factoryClassName] xml-schema-url");
        stream.println("example: java -cp ... " + ClassGenerator.class.getName() +
                    " -i Edo -d /home/user/api -p org.topgallant file:api/mySchema.xsd");
    }

    public static void main(final String [] args) {

        // A config file named by the log4j.config system property is loaded and re-checked every
        // 2000 ms. Otherwise the bundled classpath properties are used, and if those are absent,
        // log4j's basic console setup applies.
        String log4jFile = System.getProperty("log4j.config");
        if ( log4jFile != null ) {
              PropertyConfigurator.configureAndWatch ( log4jFile, 2000 );
        } else {
            java.net.URL log4jUrl = ClassLoader.getSystemResource("org/bradetia/jeb/log4j.properties");
            if ( log4jUrl != null ) {
              PropertyConfigurator.configure ( log4jUrl );
            } else {
              BasicConfigurator.configure();
            }
        }

        final ClassGenerator classGenerator = new ClassGenerator();
        final TypeDictionary typeDictionary = new TypeDictionary();
        // Defaults used when no -i or -b option is given. Output goes to the current working
        // directory unless -d overrides it.
        String implPkgName = "org.bradetia.jeb.tgeb";
        String implBaseName = "org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl";
        String javaRootDir = System.getProperty("user.dir", ".");
        String packagePrefix = "";
        URI schemaURI = null;
        boolean generateAddMethods = false;
        boolean oseb2000 = false;
        boolean keepCharCase = false;

        // Between 1 and 12 arguments are accepted. Otherwise only the usage text is printed and
        // nothing is generated.
        if (args.length < 1 || args.length > 12) {
            usage(System.err);
        } else {
            for (int i = 0; i < args.length; i++) {
                String arg = args[i];
                if (arg.equals("-oseb2000")) {
                    oseb2000 = true;
                    log.info("using XSDTreeReader as parser");
                } else if (arg.equals("-a")) {
                    generateAddMethods = true; 
                    log.info("generateAddMethods");
                } else if (arg.startsWith("-d")) {
                    if (arg.length() > 2) {
                        javaRootDir = arg.substring(2).trim();
                    } else if (++i < args.length) {
                        javaRootDir = arg = args[i];
                    } else usage("-d argument requires <java-root-dir> parameter", System.err);
                    log.info("generating files in " + javaRootDir);
                } 
                else if (arg.equals("-k")) {
                    keepCharCase = true; 
                }
                else if (arg.startsWith("-p")) {
                    // -p, -b and -i follow the same attached-or-next-argument rule as -d.
                    if (arg.length() > 2) {
                        packagePrefix = arg.substring(2).trim();
                    } else if (++i < args.length) {
                        packagePrefix = arg = args[i];
                    } else usage("-p argument requires <package-prefix> parameter", System.err);
                    log.info("using " + packagePrefix + " as package prefix");
                } else if (arg.startsWith("-b")) {
                    if (arg.length() > 2) {
                        implBaseName = arg.substring(2).trim();
                    } else if (++i < args.length) {
                        implBaseName = arg = args[i];
                    } else usage("-b argument requires <impl-base-type-name> parameter", System.err);

                    log.info("using " + implBaseName + " as implementation base type");
                } else if (arg.startsWith("-i")) {
                    if (arg.length() > 2) {
                        implPkgName = arg.substring(2).trim();
                    } else if (++i < args.length) {
                        implPkgName = arg = args[i];
                    } else usage("-i argument requires <impl-package> parameter", System.err);

                    log.info("using " + implPkgName + " as implementation package");
                } else if (!arg.startsWith("-")) {
                    try {
                        schemaURI = new URI(arg);
                    } catch (URISyntaxException use) {
                        usage("xml-schema-url should be a valid url, is: " + arg, System.err);
                    }
                    if (schemaURI != null && !"file".equals(schemaURI.getScheme())) {
                        usage("only xml-schema-url with file protocol supported", System.err);
                    }
                } else {
                    usage(System.err);
                }
            }
            // Without -oseb2000 the dictionary reads the schema directly. With it, an
            // XSDTreeReader builds the dictionary from the schema file and also gets the output
            // directory. A parse failure logs the error and ends main before any code is
            // generated.
            if ( ! oseb2000 ) {
                typeDictionary.readSchema(schemaURI, packagePrefix, keepCharCase);
            } else {
                log.info("filling the typedictionary");
                XSDTreeReader tr = new XSDTreeReader(typeDictionary);
                try {
                    tr.setPackagePrefix(packagePrefix);
                    tr.setOutputDir ( javaRootDir );
                    tr.build(new File(schemaURI));
                } catch (XSDException xe) {
                    log.error("when parsing xml schemata:", xe);
                    return;
                } catch (Exception e) {
                    log.error("when parsing xml schemata:", e);
                    return;
                }
                log.info("done parsing schemas");
            }
            log.info("creating implementation code");

            // Packages are generated one after another. The first IOException or runtime exception
            // is logged and ends main, so later packages are not generated.
            final Package [] packages = typeDictionary.getPackages();
            for (final Package pkg : packages) {
                log.info("package " + pkg.getName());
                try {
                    classGenerator.generatePackage(implPkgName, implBaseName, javaRootDir,
                                                   pkg, generateAddMethods);
                } catch (IOException | RuntimeException re) {
                    log.error("while generating package " + implPkgName, re);
                    return;
                }
            }
        }
    }
}

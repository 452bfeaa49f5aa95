package org.bradetia.jdict;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.tree.DefaultMutableTreeNode;

import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Serializer;

/**
 * A package of the type dictionary: its classes by simple name, the schema it was read from, and
 * the writers for XSD and Java source of all its classes.
 * <p>
 * The aggregate classes made by addArrayClass, addCollectionClass and addMapClass are named after
 * their component class with the suffix of XmlSchemaDTD: "Foo[]" (array), "Foo{}" (collection,
 * list), "Foo&lt;&gt;" (set) and "Foo||" (map).
 * <p>
 * The built-in packages (java.lang, java.util, java.math, org.bradetia.lang, org.bradetia.jeb) live
 * in {@link TypeDictionary#SYSTEM}.
 */
public class Package implements Comparable<Package> {

    public static final Package lang = TypeDictionary.SYSTEM.addPackage("java.lang");
    public static final Package util = TypeDictionary.SYSTEM.addPackage("java.util");
    public static final Package math = TypeDictionary.SYSTEM.addPackage("java.math");
    public static final Package atl_lang = TypeDictionary.SYSTEM.addPackage("org.bradetia.lang");
    public static final Package jeb = TypeDictionary.SYSTEM.addPackage("org.bradetia.jeb");
    public static final Package PKG_LANG = lang;
    public static final Package PKG_UTIL = util;

    public static final String ARRAY_SUFFIX = "[]";
    public static final String COLLECTION_SUFFIX = "{}";
    public static final String SET_SUFFIX = "<>";
    public static final String MAP_SUFFIX = "||";

    /** the prefix of the XML schema namespace, used for the built-in types */
    public static final String XSD_PREFIX = "xsd";

    /** A class name split into package and simple name. */
    public static class QualifiedClassName {
        public final String packageName;
        public final String simpleName;
        public final String qualifiedName;

        public QualifiedClassName(String packageName, String simpleName) {
            this.packageName = packageName;
            this.simpleName = simpleName;
            this.qualifiedName = packageName.length() == 0 ? simpleName : packageName + "." + simpleName;
        }
    }

    private final TypeDictionary typeDictionary;
    private final String name;
    private String title;
    private String code;
    private final Map<String, Class> classes = new TreeMap<String, Class>();
    private DefaultMutableTreeNode treeNode;
    private File builtInPropertiesFile;
    private Set<String> builtInNames;
    private String schemaVersion;
    private String structuredComment;
    private Schema schema;

    public Package(TypeDictionary typeDictionary, String name) {
        this.typeDictionary = typeDictionary;
        this.name = name;
    }

    public Package(TypeDictionary typeDictionary, String name, String title, String code) {
        this(typeDictionary, name);
        this.title = title;
        this.code = code;
    }

    // ---- properties

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public TypeDictionary getTypeDictionary() {
        return typeDictionary;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public String getStructuredComment() {
        return structuredComment;
    }

    public void setStructuredComment(String structuredComment) {
        this.structuredComment = structuredComment;
    }

    public Schema getSchema() {
        return schema;
    }

    public void setSchema(Schema schema) {
        this.schema = schema;
    }

    DefaultMutableTreeNode getTreeNode() {
        return treeNode;
    }

    void setTreeNode(DefaultMutableTreeNode treeNode) {
        this.treeNode = treeNode;
        if (treeNode != null) {
            for (Class c : classes.values()) {
                if (c.getTreeNode() == null) {
                    c.setTreeNode(new DefaultMutableTreeNode(c, true));
                }
                treeNode.add(c.getTreeNode());
            }
        }
    }

    public void setBuiltInPropertiesFile(File builtInPropertiesFile) {
        this.builtInPropertiesFile = builtInPropertiesFile;
        this.builtInNames = null;
    }

    /** true for the packages of the system dictionary */
    public boolean isSystemPackage() {
        return typeDictionary == TypeDictionary.SYSTEM;
    }

    /**
     * A class is built in if its package is a system package, or if the built-in properties file
     * names it (by full or simple name) as a key.
     */
    public boolean isBuiltIn(Class c) {
        if (c == null)
            return false;
        if (c.getPackage() != null && c.getPackage().isSystemPackage())
            return true;
        Set<String> names = getBuiltInNames();
        return names.contains(c.getName()) || names.contains(c.getSimpleName());
    }

    private Set<String> getBuiltInNames() {
        if (builtInNames == null) {
            Set<String> names = new TreeSet<String>();
            if (builtInPropertiesFile != null && builtInPropertiesFile.isFile()) {
                Properties props = new Properties();
                try (InputStream in = new FileInputStream(builtInPropertiesFile)) {
                    props.load(in);
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read built-in properties " + builtInPropertiesFile, e);
                }
                for (Object key : props.keySet()) {
                    names.add(key.toString());
                }
            }
            builtInNames = names;
        }
        return builtInNames;
    }

    /** the prefix of this package's types in XSD: "xsd" for the system packages, else the code or the last part of the name */
    public String getXsdName() {
        if (isSystemPackage())
            return XSD_PREFIX;
        if (code != null && code.length() > 0)
            return code.toLowerCase();
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    }

    public String getXMLNSPrefix() {
        return getXsdName();
    }

    // ---- classes

    public Class[] getClasses() {
        return classes.values().toArray(new Class[classes.size()]);
    }

    public int getNoOfClasses() {
        return classes.size();
    }

    /** Splits a class name; a qualified name that names this package gives its simple name here. */
    public QualifiedClassName matchQualifiedClassName(String className, boolean mustExist) {
        int i = className.lastIndexOf('.');
        QualifiedClassName qn = i < 0 ? new QualifiedClassName(name, className)
                : new QualifiedClassName(className.substring(0, i), className.substring(i + 1));
        if (mustExist) {
            Package p = qn.packageName.equals(name) ? this : typeDictionary.findPackage(qn.packageName);
            if (p == null || p.classes.get(qn.simpleName) == null)
                return null;
        }
        return qn;
    }

    public Class findClass(String className) {
        return findClass(className, true);
    }

    /**
     * Finds a class by simple name, or by qualified name in this package. With global set, a
     * qualified name of another package is looked up in the type dictionary.
     */
    public Class findClass(String className, boolean global) {
        int i = className.lastIndexOf('.');
        if (i < 0)
            return classes.get(className);
        String pkgName = className.substring(0, i);
        if (pkgName.equals(name))
            return classes.get(className.substring(i + 1));
        return global ? typeDictionary.findClass(className) : null;
    }

    public Class findClass(java.lang.Class<?> cls) {
        if (cls.getPackage() == null || !cls.getPackage().getName().equals(name))
            return null;
        return classes.get(cls.getName().substring(name.length() + 1));
    }

    /** the simple name of className, checked to belong to this package */
    private String localName(String className) {
        int i = className.lastIndexOf('.');
        if (i < 0)
            return className;
        if (!className.substring(0, i).equals(name))
            throw new LicenseException("class " + className + " does not belong to package " + name);
        return className.substring(i + 1);
    }

    private Class register(Class c) {
        if (classes.containsKey(c.getSimpleName()))
            throw new TypeDictionaryParseException("class already defined: " + c.getName());
        c.setPackage(this);
        classes.put(c.getSimpleName(), c);
        if (treeNode != null) {
            if (c.getTreeNode() == null)
                c.setTreeNode(new DefaultMutableTreeNode(c, true));
            treeNode.add(c.getTreeNode());
        }
        return c;
    }

    public Class addClass(String className) {
        String local = localName(className);
        if (classes.containsKey(local))
            throw new TypeDictionaryParseException("class already defined: " + name + "." + local);
        return register(new Class(this, local));
    }

    public Class addClass(String className, Class superclass) {
        String local = localName(className);
        if (classes.containsKey(local))
            throw new TypeDictionaryParseException("class already defined: " + name + "." + local);
        return register(new Class(this, local, superclass));
    }

    public Class addClass(java.lang.Class<?> cls) {
        return new Class(this, cls);
    }

    public Class addClass(Class c) {
        return register(c);
    }

    public Class addEnumClass(String className) {
        return addClass(className, Class.ENUM);
    }

    public void removeClass(Class c) {
        if (classes.get(c.getSimpleName()) == c) {
            classes.remove(c.getSimpleName());
            if (treeNode != null && c.getTreeNode() != null && c.getTreeNode().getParent() == treeNode)
                treeNode.remove(c.getTreeNode());
        }
    }

    public void setClassesFullyDefined(boolean fullyDefined) {
        for (Class c : classes.values())
            c.setFullyDefined(fullyDefined);
    }

    // ---- aggregate classes

    private Class component(String typeName) {
        String local = localName(typeName);
        Class comp = classes.get(local);
        if (comp == null)
            comp = typeDictionary.findClass(local);
        if (comp == null)
            throw new TypeResolutionException("unknown component type " + typeName + " in package " + name);
        return comp;
    }

    private Class addAggregate(Class base, String suffix, Class comp) {
        String aggName = comp.getSimpleName() + suffix;
        Class agg = classes.get(aggName);
        if (agg != null)
            return agg;
        agg = register(new Class(this, aggName, base));
        agg.setComponentType(comp);
        return agg;
    }

    private Class findAggregate(String typeName, String suffix) {
        int i = typeName.lastIndexOf('.');
        return classes.get((i < 0 ? typeName : typeName.substring(i + 1)) + suffix);
    }

    public Class addArrayClass(String typeName) {
        return addArrayClass(component(typeName));
    }

    public Class addArrayClass(Class comp) {
        return addAggregate(Class.ARRAY, ARRAY_SUFFIX, comp);
    }

    public Class findArrayClass(String typeName) {
        return findAggregate(typeName, ARRAY_SUFFIX);
    }

    public Class addCollectionClass(String typeName) {
        return addCollectionClass(component(typeName));
    }

    public Class addCollectionClass(String typeName, Class.Specialization specialization) {
        Class comp = component(typeName);
        if (specialization == null)
            return addCollectionClass(comp);
        Class agg = specialization == Class.Specialization.SET ? addAggregate(Class.SET, SET_SUFFIX, comp)
                : addAggregate(specialization == Class.Specialization.LIST ? Class.LIST : Class.COLLECTION, COLLECTION_SUFFIX, comp);
        agg.setSpecialization(specialization);
        return agg;
    }

    public Class addCollectionClass(Class comp) {
        return addAggregate(Class.COLLECTION, COLLECTION_SUFFIX, comp);
    }

    public Class findCollectionClass(String typeName) {
        return findAggregate(typeName, COLLECTION_SUFFIX);
    }

    /** the collection class of the component, made when missing */
    public Class findCollectionClass(Class comp) {
        Class agg = classes.get(comp.getSimpleName() + COLLECTION_SUFFIX);
        return agg != null ? agg : addCollectionClass(comp);
    }

    public Class addMapClass(String typeName) {
        return addMapClass(component(typeName));
    }

    public Class addMapClass(Class comp) {
        return addAggregate(Class.MAP, MAP_SUFFIX, comp);
    }

    public Class findMapClass(String typeName) {
        return findAggregate(typeName, MAP_SUFFIX);
    }

    // ---- class groups (EXPRESS view)

    private static boolean isAggregate(Class c) {
        return c.isArray() || c.isCollection() || c.isMap();
    }

    /** interfaces without fields that other classes implement: the select types */
    public Set<Class> getSelectTypes() {
        Set<Class> result = new TreeSet<Class>();
        for (Class c : classes.values()) {
            if (c.isInterface() && !c.isSimpleType() && c.getFields().length == 0 && c.getImplementors().length > 0)
                result.add(c);
        }
        return result;
    }

    /** enumerations, aliases and quasi simple types: the defined types */
    public Set<Class> getDefinedTypes() {
        Set<Class> result = new TreeSet<Class>();
        for (Class c : classes.values()) {
            if (isAggregate(c))
                continue;
            if (c.isEnum() || c.isAlias() || (!c.isSimpleType() && c.isQuasiSimpleType()))
                result.add(c);
        }
        return result;
    }

    /** the classes that are neither simple, aggregate, defined nor select types */
    public Set<Class> getEntityClasses() {
        Set<Class> defined = getDefinedTypes();
        Set<Class> select = getSelectTypes();
        Set<Class> result = new TreeSet<Class>();
        for (Class c : classes.values()) {
            if (!c.isSimpleType() && !isAggregate(c) && !defined.contains(c) && !select.contains(c))
                result.add(c);
        }
        return result;
    }

    public List<Class> getSimpleTypes() {
        List<Class> result = new ArrayList<Class>();
        for (Class c : classes.values()) {
            if (c.isSimpleType())
                result.add(c);
        }
        Collections.sort(result);
        return result;
    }

    /** binds each entity class of this package to its Java class */
    public void registerBinding() throws ClassNotFoundException {
        for (Class c : classes.values()) {
            if (c.isSimpleType() || isAggregate(c))
                continue;
            c.setJavaClass(java.lang.Class.forName(c.getName()));
        }
    }

    // ---- writers

    public void write(PrintWriter out) {
        out.println("package " + name + " {");
        for (Class c : classes.values())
            c.write(out);
        out.println("}");
    }

    /** writes directory/&lt;last name part&gt;.xsd with the XSD (1999) definitions of the classes */
    public void writeXsd(String directory) throws IOException {
        File file = new File(directory, name.substring(name.lastIndexOf('.') + 1) + ".xsd");
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            out.println("<xsd:schema xmlns:xsd=\"http://www.w3.org/1999/XMLSchema\" xmlns:" + getXMLNSPrefix()
                    + "=\"" + name + "\" targetNamespace=\"" + name + "\""
                    + (schemaVersion == null ? "" : " version=\"" + schemaVersion + "\"") + ">");
            for (Class c : classes.values())
                out.println(c.getXsDefinition());
            out.println("</xsd:schema>");
        }
    }

    /** writes directory/&lt;last name part&gt;.xsd with the XSD 2001 definitions of the classes */
    public void writeXsd2001(String directory) throws IOException {
        String xs = "http://www.w3.org/2001/XMLSchema";
        Element root = new Element("xs:schema", xs);
        root.addNamespaceDeclaration(getXMLNSPrefix(), name);
        root.addAttribute(new nu.xom.Attribute("targetNamespace", name));
        if (schemaVersion != null)
            root.addAttribute(new nu.xom.Attribute("version", schemaVersion));
        for (Class c : classes.values())
            c.writeXsd2001(root);
        File file = new File(directory, name.substring(name.lastIndexOf('.') + 1) + ".xsd");
        try (OutputStream out = new FileOutputStream(file)) {
            Serializer serializer = new Serializer(out, "UTF-8");
            serializer.setIndent(2);
            serializer.write(new Document(root));
        }
    }

    /**
     * Writes the Java source of the entity and enum classes to directory/&lt;package path&gt;.
     * removeOld deletes the .java files already there first; withFields also writes the inherited
     * meta data of the fields.
     */
    public void writeJava(String directory, boolean removeOld, boolean withFields) throws IOException {
        File dir = new File(directory, name.replace('.', File.separatorChar));
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new IOException("cannot create directory " + dir);
        if (removeOld) {
            File[] old = dir.listFiles((d, n) -> n.endsWith(".java"));
            if (old != null)
                for (File f : old)
                    if (!f.delete())
                        throw new IOException("cannot delete " + f);
        }
        for (Class c : classes.values()) {
            if ((c.isSimpleType() && !c.isEnum()) || isAggregate(c))
                continue;
            c.writeJavaDefinition(dir.getPath(), true, withFields);
        }
    }

    @Override
    public int compareTo(Package o) {
        return name.compareTo(o.name);
    }

    @Override
    public String toString() {
        return name;
    }
}

package org.bradetia.jdict.generator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Field;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringHelper;

/**
 * Base of the generators that write one source unit ({@link MemberKey}: owner class, unit name and
 * source text) per class of a dictionary package, plus the package-wide units built from them.
 * {@link #generateCode(File)} collects the class units ({@link #buildCollectedSources()}), adds the
 * package units ({@link #buildPackageIndex(Set)}) and writes each unit whose text changed. The
 * subclasses shape the text through the build and generate hooks.
 */
public abstract class AbstractBeanGenerator {

    private static final Logger log = Logger.getLogger(AbstractBeanGenerator.class);

    /**
     * styles used for representing enums and related helper methods/fields
     */
    public static enum EnumStyle {
        std,
        tg,
        NATIVE
    }

    /** prefix of the generated packages; main sets it before any schema is read */
    private static String packagePrefix = "";

    /** when set, the files already in an output directory are deleted before generation */
    protected static boolean cleanPackageDirs = false;

    private org.bradetia.jdict.Package pkg;
    private org.bradetia.jdict.Package implPkg;
    private org.bradetia.jdict.Class interfaceBaseClass;
    private org.bradetia.jdict.Class implBaseClass;
    private String implClassSuffix;
    private boolean createImpl;
    private boolean createFields;
    private boolean createGetters;
    private boolean createSetters;
    private boolean createJAXBAnnotations;
    private EnumStyle enumStyle;
    private String schemaName;
    private Set<String> iterNames;
    private Set<String> extraClasses;

    /** the first of the generator's input/output locations (generated sources, finals, ...) */
    protected File genSrcDir;
    /** the second location (hand-written sources, info, ...) */
    protected File manSrcDir;
    /** the templates or mapper location */
    protected File templatesDir;
    /** the directory of the entity classes, where a generator writes them apart */
    protected File entityClassDir;
    /** the directory of the included sources, where a generator reads them */
    protected File includeDirectory;

    /** the classes imported by the unit being generated */
    protected Set<org.bradetia.jdict.Class> imports = new TreeSet<>();

    /* State of the unit being generated: what its source uses and must import -------------- */

    protected boolean usesDate;
    protected boolean usesCalendar;
    protected boolean usesCollection;
    protected boolean usesCollections;
    protected boolean usesSet;
    protected boolean usesMap;
    protected boolean usesArrays;
    protected boolean usesIterator;
    protected boolean usesBigDecimal;
    protected boolean usesBigInteger;
    protected boolean extendsImplBase;
    protected boolean extendsImplBaseClass;
    protected boolean importsImplBase;
    protected boolean beanMetaPending;
    protected boolean hasDeprecatedFields;
    protected boolean serializable;
    protected boolean importDates;
    protected boolean importAnnotations;
    protected boolean importBigDecimal;
    protected boolean importBigInteger;
    protected boolean importTimestamps;
    protected boolean importUuid;
    protected boolean importLateBinding;
    protected boolean importTransient;
    protected boolean importObjects;

    /** classes the unit imports beyond {@link #imports} */
    protected Set<org.bradetia.jdict.Class> classImports = new TreeSet<>();
    /** the accessor suffix of each property of the unit, by property name */
    protected Map<String, String> propertySuffixes = new TreeMap<>();
    /** the package each importable class is imported from, by simple class name */
    protected Properties importProperties = new Properties();
    /** the classes imported through {@link #importProperties} */
    protected Set<org.bradetia.jdict.Class> importedClasses = new TreeSet<>();
    /** the class each mapped class is replaced with, by simple class name */
    protected Properties typeMappings = new Properties();
    /** where a generator writes what it produces apart from the package sources */
    protected File outputDir;

    /**
     * constructor for generating mode "interfaces" (no implementation package, no fields)
     */
    protected AbstractBeanGenerator(org.bradetia.jdict.Package pkg, org.bradetia.jdict.Class interfaceBaseClass,
            boolean createGetters, boolean createSetters, EnumStyle enumStyle, File genSrcDir, File manSrcDir,
            String schemaName, File templatesDir) {
        if (pkg == null) throw new ParameterNullException("pkg");
        this.pkg = pkg;
        this.interfaceBaseClass = interfaceBaseClass;
        this.createImpl = false;
        this.createFields = false;
        this.createGetters = createGetters;
        this.createSetters = createSetters;
        this.enumStyle = enumStyle == null ? EnumStyle.tg : enumStyle;
        this.genSrcDir = genSrcDir;
        this.manSrcDir = manSrcDir;
        this.schemaName = schemaName;
        this.templatesDir = templatesDir;
        load(typeMappings, templatesDir);
        load(importProperties, manSrcDir);
    }

    /** reads a properties file into props; a missing or absent file leaves props empty */
    private static void load(Properties props, File file) {
        if (file == null || !file.isFile()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + file, e);
        }
    }

    /**
     * constructor for generating mode "implementation": the classes of pkg implemented in implPkg
     * @param iterNames the patterns of the class names to generate (all when empty)
     * @param extraClasses the patterns of the class names to leave out
     */
    protected AbstractBeanGenerator(org.bradetia.jdict.Package pkg, org.bradetia.jdict.Package implPkg,
            org.bradetia.jdict.Class implBaseClass, String implClassSuffix, boolean createGetters,
            boolean createSetters, boolean createJAXBAnnotations, boolean createJPA2Annotations,
            Set<String> iterNames, EnumStyle enumStyle, File genSrcDir, File manSrcDir, String schemaName,
            File templatesDir, Set<String> extraClasses) {
        this(pkg, null, createGetters, createSetters, enumStyle, genSrcDir, manSrcDir, schemaName, templatesDir);
        this.implPkg = implPkg;
        this.implBaseClass = implBaseClass;
        this.implClassSuffix = implClassSuffix;
        this.createImpl = true;
        this.createFields = true;
        this.createJAXBAnnotations = createJAXBAnnotations;
        this.iterNames = iterNames;
        this.extraClasses = extraClasses;
    }

    /* Template ========================================================================== */

    /**
     * builds all units of the package and stores each as a source file in the given directory,
     * rewriting only the files whose text changed
     */
    public void generateCode(File packageDir) throws IOException, ClassNotFoundException {
        if (!packageDir.exists()) {
            packageDir.mkdirs();
        } else if (cleanPackageDirs) {
            for (File file : packageDir.listFiles()) {
                file.delete();
            }
        }
        Set<MemberKey> units = buildCollectedSources();
        units.addAll(buildPackageIndex(units));
        for (MemberKey unit : units) {
            File source = new File(packageDir, unit.name + ".java");
            String existing = null;
            if (source.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(source))) {
                    StringBuilder content = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        content.append(line).append(StringHelper.LINEFEED);
                    }
                    existing = content.toString();
                }
            }
            if (!unit.alias.equals(existing)) {
                log.info("saving " + unit.name + " to " + source);
                try (FileWriter out = new FileWriter(source)) {
                    out.write(unit.alias);
                }
            }
        }
    }

    /** builds the unit of every class of the package that is generated (no collections, arrays, maps) */
    protected Set<MemberKey> buildCollectedSources() throws ClassNotFoundException {
        Set<MemberKey> units = new TreeSet<>();
        for (org.bradetia.jdict.Class cls : getPkg().getClasses()) {
            if (cls.isCollection() || cls.isArray() || cls.isMap()) {
                continue;
            }
            MemberKey unit = buildClassSource(cls);
            if (unit != null) {
                units.add(unit);
            }
        }
        return units;
    }

    protected MemberKey buildClassSource(org.bradetia.jdict.Class cls) throws ClassNotFoundException {
        return generateClassSource(cls);
    }

    protected MemberKey generateClassSource(org.bradetia.jdict.Class cls) throws ClassNotFoundException {
        imports.clear();
        return new MemberKey(cls, cls.getSimpleName() + (isCreateImpl() && getImplClassSuffix() != null
                ? getImplClassSuffix() : ""), buildSource(cls));
    }

    /** the source text of one class unit: declaration and the body of {@link #generateBeanBody} */
    protected String buildSource(org.bradetia.jdict.Class type) {
        IndentingStringBuilder builder = new IndentingStringBuilder();
        builder.appendln("package " + (isCreateImpl() && getImplPkg() != null ? getImplPkg() : getPkg()).getName() + ";");
        builder.appendln();
        builder.appendln(classPreamble(type) + " {");
        builder.indent();
        generateBeanBody(builder, type, new MemberKey(type, type.getSimpleName(), ""));
        builder.unindent();
        builder.appendln("}");
        return builder.toString();
    }

    /** appends the members of the class unit; nothing by default */
    protected void generateBeanBody(IndentingStringBuilder builder, org.bradetia.jdict.Class type, MemberKey key) {
    }

    /** builds the package-wide units from the class units */
    protected Set<MemberKey> buildPackageIndex(Set<MemberKey> units) {
        return generateBeanSources(units);
    }

    /** the package-wide units; none by default */
    protected Set<MemberKey> generateBeanSources(Set<MemberKey> classes) {
        return new TreeSet<>();
    }

    /** the type text a field of the given class is declared with */
    protected String wrapType(org.bradetia.jdict.Class field, String type) {
        return type;
    }

    /** the class unit's source by its other hook name */
    protected MemberKey createClassSource(org.bradetia.jdict.Class cls) throws ClassNotFoundException {
        return buildClassSource(cls);
    }

    /** the class units by their other hook name */
    protected Set<MemberKey> collectClassSources() throws ClassNotFoundException {
        return buildCollectedSources();
    }

    /** the opening line of a class unit's declaration */
    protected String classPreamble(org.bradetia.jdict.Class cls) {
        return "public " + (cls.isEnum() && getEnumStyle() == EnumStyle.std ? "enum " : "class ") + cls.getSimpleName();
    }

    /** the jaxb.index unit: the simple names of the generated classes, one a line */
    protected MemberKey createJaxbSource() {
        StringBuilder index = new StringBuilder();
        for (org.bradetia.jdict.Class cls : getPkg().getClasses()) {
            if (!cls.isCollection() && !cls.isArray() && !cls.isMap() && !isExcluded(cls)) {
                index.append(cls.getSimpleName()).append(StringHelper.LINEFEED);
            }
        }
        return new MemberKey(null, "jaxb.index", index.toString());
    }

    public boolean isCreateJAXBAnnotations() {
        return createJAXBAnnotations;
    }

    public void setCreateJAXBAnnotations(boolean createJAXBAnnotations) {
        this.createJAXBAnnotations = createJAXBAnnotations;
    }

    /* Type rules ======================================================================== */

    /** true when the dictionary class stands for a Java class that exists already */
    protected boolean isJavaType(org.bradetia.jdict.Class cls) {
        if (cls == null) {
            return false;
        }
        try {
            cls.getJavaClass();
            return true;
        } catch (ClassNotFoundException | RuntimeException | LinkageError e) {
            return false;
        }
    }

    /** the Java package of a class for which {@link #isJavaType} holds */
    protected String getJavaPackageName(org.bradetia.jdict.Class cls) {
        try {
            return cls.getJavaClass().getPackage().getName();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no Java class for " + cls, e);
        }
    }

    /** simple (value) types and the built-in types of the dictionary are not generated */
    protected boolean isSimpleOrNamed(org.bradetia.jdict.Class cls) {
        return cls.isSimpleType() || cls.isBuiltIn();
    }

    /** simple and built-in types get no unit of their own */
    protected boolean isExcluded(org.bradetia.jdict.Class cls) {
        return isSimpleOrNamed(cls);
    }

    /** maps method names that clash with the generated base methods to replacements */
    public String mapReservedMethodNames(String name) {
        switch (name) {
            case "Type":
            case "TypeName":
            case "Class":
                return name + "X";
            default:
                return name;
        }
    }

    /* Class rules of the late bound beans ================================================ */

    /** a class with a single value field of a simple type (see Class.isQuasiSimpleType) */
    protected boolean isSimpleValueType(org.bradetia.jdict.Class cls) {
        return cls != null && !cls.isSimpleType() && !cls.isEnum() && cls.isQuasiSimpleType();
    }

    private static Field valueField(org.bradetia.jdict.Class cls) {
        List<Field> fields = cls.getInheritedFields();
        return fields.isEmpty() ? null : fields.get(0);
    }

    /** the Java type name of the value of a simple value type */
    protected String getSimpleValueTypeName(org.bradetia.jdict.Class cls) {
        return valueField(cls).getType().getSimpleName();
    }

    /** the class of the value of a simple value type */
    protected org.bradetia.jdict.Class getSimpleValueBaseClass(org.bradetia.jdict.Class cls, String typeName) {
        org.bradetia.jdict.Class base = valueField(cls).getType();
        if (!base.getSimpleName().equals(typeName)) {
            throw new IllegalStateException(cls + " holds " + base + ", not " + typeName);
        }
        return base;
    }

    /** appends a getter (getter true) or setter of the value of a simple value type */
    protected void appendSimpleValueMethod(IndentingStringBuilder sb, org.bradetia.jdict.Class cls, String typeName,
            String methodName, boolean getter) {
        if (getter) {
            sb.appendln("public " + typeName + " " + methodName + "() {");
            sb.indent();
            sb.appendln("return value;");
        } else {
            sb.appendln("public void " + methodName + "(" + typeName + " value) {");
            sb.indent();
            sb.appendln("this.value = value;");
        }
        sb.unindent();
        sb.appendln("}");
        sb.appendln();
    }

    /** the expression that reads the value of a field of the given type */
    protected String getValueExpression(org.bradetia.jdict.Class type, String fieldName) {
        return isSimpleValueType(type) ? fieldName + ".getValue()" : fieldName;
    }

    /** a class declared outside the generated package (and not a simple type) */
    protected boolean isExternalType(org.bradetia.jdict.Class cls) {
        return cls.getPackage() != getPkg() && !cls.isSimpleType() && !cls.isBuiltIn();
    }

    protected boolean isLocalClass(org.bradetia.jdict.Class cls) {
        return cls.getPackage() == getPkg();
    }

    /** a class with neither fields nor enum values: it only marks its subclasses */
    protected boolean isMarkerType(org.bradetia.jdict.Class cls) {
        return !cls.isEnum() && cls.getFields().length == 0;
    }

    /** true when the class is left out: it matches an exclude pattern or no given include pattern */
    protected boolean isSkipped(org.bradetia.jdict.Class cls) {
        String name = cls.getSimpleName();
        if (getExtraClasses() != null) {
            for (String exclude : getExtraClasses()) {
                if (name.matches(exclude)) {
                    return true;
                }
            }
        }
        if (getIterNames() != null && !getIterNames().isEmpty()) {
            for (String include : getIterNames()) {
                if (name.matches(include)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    protected boolean isMappedType(org.bradetia.jdict.Class cls) {
        return typeMappings.containsKey(cls.getSimpleName());
    }

    /** the class a mapped class is replaced with (the mapping file names it by its full name) */
    protected org.bradetia.jdict.Class getMappedType(org.bradetia.jdict.Class cls) {
        String mapped = typeMappings.getProperty(cls.getSimpleName());
        org.bradetia.jdict.Class target = getPkg().getTypeDictionary().findClass(mapped);
        if (target == null) {
            int dot = mapped.lastIndexOf('.');
            target = getPkg().getTypeDictionary().addPackage(dot < 0 ? "" : mapped.substring(0, dot)).addClass(mapped);
        }
        return target;
    }

    protected boolean containsMappedFields(List<Field> fields) {
        for (Field field : fields) {
            if (isMappedType(field.getType())) {
                return true;
            }
        }
        return false;
    }

    /** the declared type of a field: collections and maps with their element type, arrays as arrays */
    protected String getGenericTypeName(org.bradetia.jdict.Class type, String collectionType, boolean usePOIDArg,
            boolean declExtended, boolean useImpl, double sourceLevel, boolean isFieldDecl) {
        if (type.isArray()) {
            return getGenericTypeName(type.getComponentType(), collectionType, usePOIDArg, declExtended, useImpl,
                    sourceLevel, isFieldDecl) + "[]";
        }
        if (type.isCollection() || type.isMap()) {
            String container = type.isMap() ? "Map" : collectionType;
            if (sourceLevel < 1.5) {
                return container;
            }
            String component = getGenericTypeName(type.getComponentType(), collectionType, usePOIDArg,
                    declExtended, useImpl, sourceLevel, isFieldDecl);
            return container + "<" + (type.isMap() ? "String, " : "") + (declExtended ? "? extends " : "")
                    + component + ">";
        }
        return type.getSimpleName() + (useImpl && isCreateImpl() && isLocalClass(type) && getImplClassSuffix() != null
                ? getImplClassSuffix() : "");
    }

    protected String wrapType(org.bradetia.jdict.Class type, String collectionType, boolean usePOIDArg,
            boolean declExtended, boolean useImpl, double sourceLevel, boolean isFieldDecl)
            throws ClassNotFoundException {
        return wrapType(type, getGenericTypeName(type, collectionType, usePOIDArg, declExtended, useImpl,
                sourceLevel, isFieldDecl));
    }

    /** "max-speed" or "max_speed" becomes "maxSpeed" */
    protected String toMemberName(String name) {
        return StringHelper.toFirstCharLowerCase(StringHelper.toCamelCase(name, "[-_ ]"));
    }

    /** replaces the characters a Java name cannot hold */
    protected String sanitizeName(String name) {
        return name.replaceAll("[^A-Za-z0-9_$]", "_");
    }

    public String mapReservedFieldNames(String name) {
        return name.equals("class") ? name + "X" : name;
    }

    /** records the accessor suffix of a property of the unit */
    protected void registerProperty(String propertyName, String methodSuffix) {
        propertySuffixes.put(propertyName, methodSuffix);
    }

    /** appends the name constants of the unit's registered properties */
    protected void appendBeanMeta(IndentingStringBuilder sb, org.bradetia.jdict.Class cls, MemberKey key) {
        for (Map.Entry<String, String> property : propertySuffixes.entrySet()) {
            sb.appendln("public static final String " + property.getValue().toUpperCase() + " = \""
                    + property.getKey() + "\";");
        }
        sb.appendln();
    }

    /** a class whose import the import properties may redirect */
    protected boolean isImportCandidate(org.bradetia.jdict.Class cls) {
        return cls != null && !cls.isSimpleType() && cls.getPackage() != getPkg();
    }

    /** rethrows any throwable without declaring it */
    @SuppressWarnings("unchecked")
    protected static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /* Imports =========================================================================== */

    public Set<org.bradetia.jdict.Class> getImports() {
        return imports;
    }

    /** records a class the current unit uses, unless it is of the generated package itself */
    public void addImport(org.bradetia.jdict.Class c) {
        if (c != null && c.getPackage() != getPkg() && !c.isSimpleType()) {
            imports.add(c);
        }
    }

    public void addImports(Set<org.bradetia.jdict.Class> classes) {
        for (org.bradetia.jdict.Class c : classes) {
            addImport(c);
        }
    }

    /* Properties ======================================================================== */

    public static String getPackagePrefix() {
        return packagePrefix;
    }

    public static void setPackagePrefix(String newValue) {
        packagePrefix = newValue;
    }

    public org.bradetia.jdict.Package getPkg() {
        return pkg;
    }

    public org.bradetia.jdict.Package getImplPkg() {
        return implPkg;
    }

    public org.bradetia.jdict.Class getInterfaceBaseClass() {
        return interfaceBaseClass;
    }

    public org.bradetia.jdict.Class getImplBaseClass() {
        return implBaseClass;
    }

    public String getImplClassSuffix() {
        return implClassSuffix;
    }

    public boolean isCreateImpl() {
        return createImpl;
    }

    public boolean isCreateFields() {
        return createFields;
    }

    public boolean isCreateGetters() {
        return createGetters;
    }

    public boolean isCreateSetters() {
        return createSetters;
    }

    public EnumStyle getEnumStyle() {
        return enumStyle;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public Set<String> getIterNames() {
        return iterNames;
    }

    public Set<String> getExtraClasses() {
        return extraClasses;
    }
}

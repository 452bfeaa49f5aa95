package org.bradetia.jdict.generator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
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
    private boolean createImplBase;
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

    /**
     * constructor for generating interfaces (or beans without an implementation package)
     */
    protected AbstractBeanGenerator(org.bradetia.jdict.Package pkg, org.bradetia.jdict.Class baseClass,
            boolean createImpl, boolean createImplBase, EnumStyle enumStyle, File genSrcDir, File manSrcDir,
            String schemaName, File templatesDir) {
        if (pkg == null) throw new ParameterNullException("pkg");
        this.pkg = pkg;
        this.interfaceBaseClass = baseClass;
        this.createImpl = createImpl;
        this.createImplBase = createImplBase;
        this.createGetters = true;
        this.createSetters = true;
        this.enumStyle = enumStyle == null ? EnumStyle.tg : enumStyle;
        this.genSrcDir = genSrcDir;
        this.manSrcDir = manSrcDir;
        this.schemaName = schemaName;
        this.templatesDir = templatesDir;
    }

    /**
     * constructor for generating an implementation of the package's classes into implPkg
     */
    protected AbstractBeanGenerator(org.bradetia.jdict.Package pkg, org.bradetia.jdict.Package implPkg,
            org.bradetia.jdict.Class baseClass, String implSuffix, boolean createImpl, boolean createImplBase,
            boolean createInterfaces, boolean createSetters, Set<String> iterNames, EnumStyle enumStyle,
            File genSrcDir, File manSrcDir, String schemaName, File templatesDir, Set<String> extraClasses) {
        this(pkg, baseClass, createImpl, createImplBase, enumStyle, genSrcDir, manSrcDir, schemaName, templatesDir);
        this.implPkg = implPkg;
        this.implBaseClass = baseClass;
        this.implClassSuffix = implSuffix;
        this.createFields = true;
        this.createGetters = createInterfaces;
        this.createSetters = createSetters;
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

    public boolean isCreateImplBase() {
        return createImplBase;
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

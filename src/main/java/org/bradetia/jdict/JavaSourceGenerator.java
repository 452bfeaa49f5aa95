/*
 * Generates Java source files from the classes of a TypeDictionary package, in one of two modes
 * that the constructor chooses. In model mode each class extends the target class or one of its
 * interfaces, and it gets methods and constants but no field declarations. In derived mode each
 * class gets the suffix, extends a suffixed superclass or the base class, declares its fields, and
 * gains fixed delegating members plus getter and builder methods. main parses options, reads every
 * schema URI into one dictionary, and runs one generator per package. writeFiles builds every
 * class through collectClassSpecs and buildClassSource, then builds companion units through
 * buildAuxiliaryFiles, and writes only text that differs from disk. buildClassSource resets and
 * refills shared per-class state (imports, constants, type flags) that buildFileHeader then reads,
 * so each header is built after its body.
 */
package org.bradetia.jdict;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.JResWords;
import org.bradetia.util.StringConstantsF;
import org.bradetia.util.filter.FilterPreferences;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;

/**
 * buildClassSource overwrites the instance fields below for every class it builds, so one instance
 * must build one class at a time; concurrent calls on the same instance would mix their imports
 * and flags.
 */
public class JavaSourceGenerator {
    /**
     * Appended to every generated class name and to suffixed superclass names in derived mode; the
     * model-mode constructor never sets it, so it stays null there and is not read.
     */
    private String suffix;
    /**
     * True only through the derived-mode constructor; when false, buildClassSource writes no field
     * declarations, and buildFileHeader omits the extra docs line that needs both this and derived
     * mode.
     */
    private boolean generateAccessors;
    private boolean generateDocs;
    private boolean generateMethods;
    /**
     * Selects between the two output forms everywhere in the class; the seven-argument constructor
     * sets it true and the four-argument one false, and main changes nothing afterwards.
     */
    private boolean derived;
    private boolean generateBuilder;
    /**
     * Package whose classes become source files; both constructors reject null with
     * ParameterNullException. Its last name segment also names the package unit and the auxiliary
     * units.
     */
    private Package modelPackage;
    /**
     * Output package in derived mode: it becomes the package line of each file, imports are
     * resolved against it, and classes already in it are not imported. The model-mode constructor
     * leaves it null.
     */
    private Package appPackage;
    /**
     * Model mode only: the class each generated class extends when it has no interfaces, and the
     * fully qualified name written into each header; main passes the base class here.
     */
    private Class targetClass;
    /**
     * Derived-mode fallback superclass for classes that have neither a superclass nor a usable
     * interface; its full name also goes into every derived header and the package unit.
     */
    private Class baseClass;
    /**
     * Imports for the class being built: addReferencedClass fills it while the body is written,
     * buildFileHeader reads it, and buildClassSource clears it first. As a TreeSet it drops
     * duplicates and yields sorted imports, which requires its elements to be comparable.
     */
    private Set<Class> referencedClasses;
    /**
     * Field name mapped to accessor name for the class being built, filled by addConstant, printed
     * only in model mode, and cleared per class; the TreeMap makes the output follow field-name
     * order, not declaration order.
     */
    private Map<String, String> constants = new TreeMap<>();
    private static final Logger logger = Logger.getLogger(JavaSourceGenerator.class);
    /**
     * Process-wide root package passed to readSchema for every schema and removed by
     * stripRootPrefix; main first sets it to empty, and -p replaces that before any schema is
     * read.
     */
    private static String rootPackage;
    /**
     * When true, main empties an existing package directory before writing into it; a directory
     * that did not exist is only created.
     */
    private static boolean cleanOutput = false;
    private boolean plainEnums = false;
    /**
     * hasBytes, hasCollections, hasSets and usesCollections record what the current body used, so
     * that buildFileHeader adds only the matching import lines; buildClassSource resets them at
     * the start of each class.
     */
    private boolean hasBytes = false;
    private boolean hasArrays = false;
    private boolean hasCollections = false;
    private boolean hasSets = false;
    private boolean hasMapFields = false;
    private boolean usesCollections = false;
    /**
     * openers, prefixes, bodies and closers are parallel six-entry tables indexed together by
     * buildAuxiliaryFiles. Its loops run to prefixes.length, so all four must keep the same length
     * or the shorter ones throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] openers = {StringConstantsF.decode(""), FilterPreferences.decode(""),
            StringConstantsF.decode(""), FilterPreferences.decode(""), StringConstantsF.decode(""),
            FilterPreferences.decode("")};
    private static final String[] prefixes = {StringConstantsF.decode(""), FilterPreferences.decode(""),
            StringConstantsF.decode(""), FilterPreferences.decode(""), StringConstantsF.decode(""),
            FilterPreferences.decode("")};
    private static final String[] bodies = {StringConstantsF.decode(""), FilterPreferences.decode(""),
            StringConstantsF.decode(""), FilterPreferences.decode(""), StringConstantsF.decode(""),
            FilterPreferences.decode("")};
    private static final String[] closers = {StringConstantsF.decode(""), FilterPreferences.decode(""),
            StringConstantsF.decode(""), FilterPreferences.decode(""), StringConstantsF.decode(""),
            FilterPreferences.decode("")};

    public boolean isDerived() {
        return this.derived;
    }

    public static void setCleanOutput(boolean value) {
        cleanOutput = value;
    }

    /**
     * Passes the name through JResWords.handle with an empty second argument; buildClassSource
     * applies it to every field name after lowercasing the first character and before
     * escapeKeyword.
     */
    private String handleReservedWord(String name) {
        return JResWords.handle(name, "");
    }

    public void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * Decides whether a class needs an import line. Classes in the one package named by the
     * decoded constant are never imported. In derived mode, classes in the app package are skipped
     * because the output already lives there; all others are kept, model classes included. In
     * model mode only classes outside the model package are kept. Example: in model mode with
     * model package p, a class in p is dropped and a class in q is added.
     */
    public void addReferencedClass(Class refClass) {
        if (refClass.getPackage().getName().equals(StringConstantsF.decode(""))) {
            return;
        }
        // The && short-circuits, so getAppPackage is read only in derived mode; this matters
        // because the model-mode constructor leaves it null.
        if (isDerived() && refClass.getPackage().getName().equals(getAppPackage().getName())) {
            return;
        }
        if (isDerived() || !refClass.getPackage().getName().equals(getModelPackage().getName())) {
            this.referencedClasses.add(refClass);
        }
    }

    /**
     * Every element goes through the same filter, so callers can pass the whole result of
     * Class.getImports without filtering it first.
     */
    public void addReferencedClasses(Set<Class> refClasses) {
        for (Class refClass : refClasses) {
            addReferencedClass(refClass);
        }
    }

    public boolean isGenerateDocs() {
        return this.generateDocs;
    }

    public void setGenerateBuilder(boolean generateBuilder) {
        this.generateBuilder = generateBuilder;
    }

    public Package getModelPackage() {
        return this.modelPackage;
    }

    /**
     * Derived-mode constructor: turns accessors on, keeps the caller's method, builder and docs
     * choices, and creates the import set. appPkg and baseClass are stored unchecked;
     * buildFileHeader, buildAuxiliaryFiles, buildPackageClass and the superclass fallback read
     * them later.
     */
    public JavaSourceGenerator(Package modelPkg, Package appPkg, Class baseClass, String suffix, boolean generateMethods, boolean generateBuilder, boolean generateDocs) {
        try {
            if (modelPkg == null) {
                // Thrown inside the try, so it leaves through the catch and rethrow and reaches
                // the caller as the same exception object.
                throw new ParameterNullException(FilterPreferences.decode(""));
            }
            setModelPackage(modelPkg);
            setAppPackage(appPkg);
            setBaseClass(baseClass);
            setSuffix(suffix);
            setDerived(true);
            setGenerateAccessors(true);
            setGenerateMethods(generateMethods);
            setGenerateBuilder(generateBuilder);
            setGenerateDocs(generateDocs);
            // Must exist before any build: buildClassSource calls clear on it before adding
            // anything, so a null set would fail on the first class.
            this.referencedClasses = new TreeSet<>();
            // refuses to run after a fixed expiry date
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry)) {
                throw new Throwable(StringConstantsF.decode(""));
            }
        } catch (Throwable t) {
            // Any throwable from the block, checked or not, leaves through rethrow unchanged,
            // although the constructor declares no exceptions.
            throw rethrow(t);
        }
    }

    /**
     * Builds the package-level unit that collectClassSpecs adds when docs are on. Its name is the
     * model package's last segment, cut after lastIndexOf(46), which is the character code of '.',
     * then passed to StringHelper.toCamelCase. For "a.b.orders", idx is 3 and "orders" is
     * camel-cased; a name without dots is used whole.
     */
    private SourceUnit buildPackageClass() {
        int idx = getModelPackage().getName().lastIndexOf(46);
        String className = StringHelper.toCamelCase(idx < 0 ? getModelPackage().getName() : getModelPackage().getName().substring(idx + 1), "");
        IndentingStringBuilder body = new IndentingStringBuilder();
        // The text records this generator's own class name and the app package name, which exists
        // only in derived mode.
        body.appendln(FilterPreferences.decode("") + getClass().getName() + StringConstantsF.decode(""));
        body.appendln(FilterPreferences.decode("") + getAppPackage().getName() + StringConstantsF.decode(""));
        body.appendln();
        body.appendln(FilterPreferences.decode(""));
        body.appendln();
        body.appendln(StringConstantsF.decode(""));
        body.appendln(FilterPreferences.decode(""));
        body.appendln(StringConstantsF.decode(""));
        body.appendln(FilterPreferences.decode(""));
        body.appendln(StringConstantsF.decode(""));
        body.appendln();
        // Derived mode names the base class here and model mode the target class, matching what
        // each mode's classes extend.
        body.appendln(FilterPreferences.decode("") + (isDerived() ? getBaseClass().getName() : getTargetClass().getName()) + StringConstantsF.decode(""));
        body.appendln();
        // The camel-cased name with its first character lowered is written here, and the unchanged
        // name is written on the next lines.
        body.appendln(FilterPreferences.decode("") + StringHelper.toFirstCharLowerCase(className) + StringConstantsF.decode(""));
        body.appendln(FilterPreferences.decode(""));
        // append followed by an empty appendln keeps the class name on the same line as the
        // fragment before it.
        body.append(StringConstantsF.decode("") + className);
        body.appendln();
        body.appendln("");
        // The indent opened here is closed by the unindent before the final line, so the closing
        // line returns to the starting level.
        body.indent();
        body.appendln(FilterPreferences.decode(""));
        body.appendln(StringConstantsF.decode(""));
        body.appendln(FilterPreferences.decode("") + getTargetClass().getName() + StringConstantsF.decode(""));
        body.unindent();
        body.appendln(FilterPreferences.decode("") + className + StringConstantsF.decode(""));
        // A null type marks this unit as having no model class; buildAuxiliaryFiles tests type !=
        // null and so writes no methods for it.
        return new SourceUnit(this, null, className, body.toString());
    }

    public boolean isGenerateAccessors() {
        return this.generateAccessors;
    }

    /**
     * Produces companion units for the whole package. Names start from the model package's last
     * segment mapped through Class.mapFieldName2MethodName. Derived mode returns one unit at once.
     * Model mode returns two: an interface-like unit with six signatures, and a second unit with
     * six generic blocks plus six blocks for each concrete model class in sources.
     * Calendar.getInstance().get(1) reads Calendar.YEAR, so the text carries the current year.
     */
    private Set<SourceUnit> buildAuxiliaryFiles(Set<SourceUnit> sources) {
        String clsName = getModelPackage().getName();
        int idx = clsName.lastIndexOf(46);
        if (idx > -1) {
            clsName = clsName.substring(idx + 1);
        }
        // Example: model package "a.b.shop" gives the segment "shop" before mapping; a package
        // name without a dot is mapped whole.
        String serviceImplClsName = Class.mapFieldName2MethodName(clsName);
        String serviceIfClsName = serviceImplClsName + FilterPreferences.decode("");
        if (isDerived()) {
            int idx2 = getAppPackage().getName().lastIndexOf(46);
            // The appendage is the app package's last segment in upper case: app package "x.y.web"
            // gives "WEB", which follows the mapped model name in the single derived unit's name.
            String appendage = (idx2 > -1 ? getAppPackage().getName().substring(idx2 + 1) : getAppPackage().getName()).toUpperCase();
            String serviceImplClsName2 = serviceImplClsName + appendage + StringConstantsF.decode("");
            IndentingStringBuilder body = new IndentingStringBuilder();
            body.appendln(FilterPreferences.decode(""));
            body.appendln(StringConstantsF.decode("") + Calendar.getInstance().get(1) + FilterPreferences.decode(""));
            body.appendln(StringConstantsF.decode("") + Calendar.getInstance().get(1) + FilterPreferences.decode(""));
            body.appendln(StringConstantsF.decode(""));
            body.appendln(FilterPreferences.decode("") + getAppPackage().getName() + StringConstantsF.decode(""));
            body.appendln();
            body.appendln(FilterPreferences.decode(""));
            body.appendln(StringConstantsF.decode(""));
            body.appendln(FilterPreferences.decode(""));
            body.appendln(StringConstantsF.decode("") + getModelPackage().getName() + "" + serviceIfClsName + FilterPreferences.decode(""));
            body.appendln();
            // The derived unit declares itself with serviceImplClsName2 and refers to
            // serviceIfClsName, which only model mode writes as a file.
            body.appendln(StringConstantsF.decode("") + serviceImplClsName2 + FilterPreferences.decode("") + serviceIfClsName);
            body.appendln("");
            body.indent();
            body.appendln(StringConstantsF.decode(""));
            body.appendln();
            // One block per table entry i, built from openers[i], closers[i], bodies[i] and
            // prefixes[i] with fixed replacements. Each pass opens two indents and closes both, so
            // every block starts at the same level.
            for (int i = 0; i < prefixes.length; i++) {
                body.appendln(openers[i].replace(FilterPreferences.decode(""), StringConstantsF.decode("")));
                body.appendln(FilterPreferences.decode(""));
                body.appendln(StringConstantsF.decode("") + closers[i].replace(FilterPreferences.decode(""), StringConstantsF.decode("")) + FilterPreferences.decode(""));
                body.appendln("");
                body.indent();
                body.appendln(StringConstantsF.decode(""));
                body.indent();
                // The app package name is written into every block body, so the derived unit
                // refers to its own package six times.
                body.appendln(FilterPreferences.decode("") + getAppPackage().getName() + StringConstantsF.decode(""));
                body.appendln(FilterPreferences.decode("") + bodies[i].replace(StringConstantsF.decode(""), "") + FilterPreferences.decode("")
                        + prefixes[i].replace(StringConstantsF.decode(""), FilterPreferences.decode("")) + StringConstantsF.decode(""));
                body.unindent();
                body.appendln(FilterPreferences.decode(""));
                body.indent();
                body.appendln(StringConstantsF.decode(""));
                body.unindent();
                body.appendln("");
                body.unindent();
                body.appendln("");
                body.appendln();
            }
            // Closes the indent opened before the loop, so the class's closing line is written at
            // the starting level.
            body.unindent();
            body.appendln(FilterPreferences.decode("") + serviceImplClsName2 + StringConstantsF.decode(""));
            // Derived mode ends here with exactly one unit; this branch never reads the sources
            // argument.
            return Collections.singleton(new SourceUnit(this, null, serviceImplClsName2, body.toString()));
        }
        // The two model-mode units go into a TreeSet, so SourceUnit must be comparable for add to
        // succeed.
        Set<SourceUnit> auxFileSet = new TreeSet<>();
        String serviceIfClsName2 = serviceImplClsName + FilterPreferences.decode("");
        IndentingStringBuilder builder2 = new IndentingStringBuilder();
        builder2.appendln(StringConstantsF.decode(""));
        builder2.appendln(FilterPreferences.decode("") + Calendar.getInstance().get(1) + StringConstantsF.decode(""));
        builder2.appendln(FilterPreferences.decode("") + Calendar.getInstance().get(1) + StringConstantsF.decode(""));
        builder2.appendln(FilterPreferences.decode(""));
        builder2.appendln(StringConstantsF.decode("") + getModelPackage().getName() + FilterPreferences.decode(""));
        builder2.appendln(StringConstantsF.decode(""));
        builder2.appendln(FilterPreferences.decode(""));
        builder2.appendln(StringConstantsF.decode(""));
        builder2.appendln();
        builder2.appendln(FilterPreferences.decode("") + serviceIfClsName);
        builder2.appendln("");
        builder2.indent();
        builder2.appendln(StringConstantsF.decode(""));
        builder2.appendln();
        // Same six-entry walk as above, but each block is only an opening line and one signature
        // line built from closers[i], with no body or indentation of its own.
        for (int i = 0; i < prefixes.length; i++) {
            builder2.appendln(openers[i].replace(FilterPreferences.decode(""), StringConstantsF.decode("")));
            String line = FilterPreferences.decode("") + closers[i].replace(StringConstantsF.decode(""), FilterPreferences.decode("")) + StringConstantsF.decode("");
            builder2.appendln(line);
            builder2.appendln();
        }
        builder2.unindent();
        builder2.appendln(FilterPreferences.decode("") + serviceIfClsName + StringConstantsF.decode(""));
        // First unit of model mode, named serviceIfClsName; the second unit below implements its
        // signatures.
        auxFileSet.add(new SourceUnit(this, null, serviceIfClsName, builder2.toString()));
        // Second unit, named serviceIfClsName2; its text refers to serviceIfClsName and to
        // serviceImplClsName qualified by the model package.
        IndentingStringBuilder service = new IndentingStringBuilder();
        service.appendln(FilterPreferences.decode(""));
        service.appendln(StringConstantsF.decode("") + Calendar.getInstance().get(1) + FilterPreferences.decode(""));
        service.appendln(StringConstantsF.decode("") + Calendar.getInstance().get(1) + FilterPreferences.decode(""));
        service.appendln(StringConstantsF.decode(""));
        service.appendln(FilterPreferences.decode("") + getModelPackage().getName() + StringConstantsF.decode(""));
        service.appendln();
        service.appendln(FilterPreferences.decode(""));
        service.appendln(StringConstantsF.decode(""));
        service.appendln(FilterPreferences.decode(""));
        service.appendln(StringConstantsF.decode(""));
        service.appendln(FilterPreferences.decode(""));
        service.appendln(StringConstantsF.decode(""));
        service.appendln(FilterPreferences.decode(""));
        service.appendln();
        service.appendln(StringConstantsF.decode("") + serviceIfClsName2);
        service.appendln("");
        service.indent();
        service.appendln(FilterPreferences.decode(""));
        service.appendln();
        service.appendln(StringConstantsF.decode(""));
        service.appendln();
        // serviceIfClsName appears twice on this line, once as a type and once inside the
        // surrounding fixed text.
        service.appendln(FilterPreferences.decode("") + serviceIfClsName + StringConstantsF.decode("") + serviceIfClsName + FilterPreferences.decode(""));
        service.appendln(StringConstantsF.decode(""));
        service.appendln(FilterPreferences.decode("") + serviceIfClsName + StringConstantsF.decode(""));
        service.appendln("");
        service.indent();
        service.appendln(FilterPreferences.decode(""));
        service.indent();
        service.appendln(StringConstantsF.decode(""));
        service.unindent();
        service.appendln("");
        service.appendln();
        service.appendln(FilterPreferences.decode(""));
        // The model package name and serviceImplClsName are joined into one reference here; the
        // class may be written by other code.
        service.appendln(StringConstantsF.decode("") + getModelPackage().getName() + FilterPreferences.decode("") + serviceImplClsName + StringConstantsF.decode(""));
        service.appendln(serviceIfClsName + FilterPreferences.decode(""));
        service.appendln(StringConstantsF.decode(""));
        service.indent();
        service.appendln(FilterPreferences.decode(""));
        service.appendln(StringConstantsF.decode(""));
        service.appendln(FilterPreferences.decode("") + serviceIfClsName + StringConstantsF.decode(""));
        service.unindent();
        service.appendln(FilterPreferences.decode(""));
        service.indent();
        service.appendln(StringConstantsF.decode(""));
        service.unindent();
        service.appendln("");
        service.appendln(FilterPreferences.decode(""));
        service.appendln(StringConstantsF.decode(""));
        // Balances the nested indents above and returns to one step in, the member level opened at
        // 270, before the per-entry blocks.
        service.unindent();
        service.appendln(FilterPreferences.decode(""));
        // Six generic blocks, one per table entry, each calling through serviceIfClsName to
        // serviceIfClsName2 with the entry's prefix.
        for (int i = 0; i < prefixes.length; i++) {
            service.appendln(openers[i].replace(StringConstantsF.decode(""), FilterPreferences.decode("")));
            service.appendln(StringConstantsF.decode("") + closers[i].replace(FilterPreferences.decode(""), StringConstantsF.decode("")) + FilterPreferences.decode(""));
            service.appendln("");
            service.indent();
            service.appendln(serviceIfClsName + StringConstantsF.decode("") + serviceIfClsName2 + FilterPreferences.decode(""));
            service.appendln(StringConstantsF.decode("") + prefixes[i] + FilterPreferences.decode(""));
            service.unindent();
            service.appendln("");
            service.appendln();
        }
        // Only units whose model type is not an enum, collection, array, map or abstract get a
        // section; the package unit (type null) is skipped too. Each qualifying class gets a
        // header line with its unit name, then six blocks in which openers[i] has the decoded text
        // replaced by that unit name.
        for (SourceUnit info : sources) {
            if (info.type != null && !info.type.isEnum() && !info.type.isCollection() && !info.type.isArray() && !info.type.isMap()
                    && !info.type.isAbstract()) {
                service.appendln(StringConstantsF.decode("") + info.name);
                for (int i = 0; i < prefixes.length; i++) {
                    service.appendln(openers[i].replace(FilterPreferences.decode(""), info.name));
                    // The model type's simple name appears three times: twice in fixed positions
                    // and once substituted into closers[i].
                    service.appendln(StringConstantsF.decode("") + info.type.getSimpleName() + FilterPreferences.decode("") + info.type.getSimpleName()
                            + StringConstantsF.decode("") + closers[i].replace(FilterPreferences.decode(""), info.type.getSimpleName())
                            + StringConstantsF.decode(""));
                    service.appendln("");
                    service.indent();
                    // The extra line is written only for entries whose prefix does not start with
                    // the decoded text, so some of the six blocks are one line longer.
                    if (!prefixes[i].startsWith(FilterPreferences.decode(""))) {
                        service.appendln(StringConstantsF.decode(""));
                    }
                    // The call target combines serviceIfClsName2, the class's simple name and the
                    // entry's prefix, so each generated method is specific to class and entry.
                    service.appendln(FilterPreferences.decode("") + serviceIfClsName2 + StringConstantsF.decode("") + info.type.getSimpleName()
                            + FilterPreferences.decode("") + prefixes[i] + StringConstantsF.decode(""));
                    service.unindent();
                    service.appendln("");
                    service.appendln();
                }
            }
        }
        // Matches the indent at 270, putting the closing line at the starting level.
        service.unindent();
        service.appendln(FilterPreferences.decode("") + serviceIfClsName2 + StringConstantsF.decode(""));
        auxFileSet.add(new SourceUnit(this, null, serviceIfClsName2, service.toString()));
        return auxFileSet;
    }

    public Package getAppPackage() {
        return this.appPackage;
    }

    public boolean isGenerateBuilder() {
        return this.generateBuilder;
    }

    /**
     * Builds one unit per model class except collections, arrays, maps and classes that
     * buildClassSource rejects, namely enums in derived mode, for which it returns null. Because
     * units is a TreeSet, a unit comparing equal to an earlier one is not added. The package unit
     * comes last and only when docs are on.
     */
    Set<SourceUnit> collectClassSpecs() throws ClassNotFoundException {
        Set<SourceUnit> units = new TreeSet<>();
        for (Class cls : getModelPackage().getClasses()) {
            SourceUnit unit;
            // The assignment in the condition runs only after the three type checks pass, so
            // containers are never built and a null result is never added.
            if (!cls.isCollection() && !cls.isArray() && !cls.isMap() && (unit = buildClassSource(cls)) != null) {
                units.add(unit);
            }
        }
        if (isGenerateDocs()) {
            units.add(buildPackageClass());
        }
        return units;
    }

    public String getSuffix() {
        return this.suffix;
    }

    /**
     * Command-line entry point: parses options, reads each non-option argument as a schema URI
     * into one TypeDictionary, then for every package picks an output package and directory and
     * runs one generator on it. Every throwable, checked ones included, leaves through rethrow.
     */
    public static void main(String[] args) throws Exception {
        try {
            // refuses to run after a fixed expiry date
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry)) {
                throw new Throwable(FilterPreferences.decode(""));
            }
            // Logging is set up before option handling, so the error branch for unknown options
            // and the generators' info messages have a configured logger.
            LoggingSystem.setUp();
            Logger.getLogger(StringConstantsF.decode("")).setLevel(Level.INFO);
            // Option table: a, j and n take no value; b, d, i, p and s require one; only d is
            // declared REQ_OPT.
            CmdLine.Opt[] opts = {new CmdLine.Opt(FilterPreferences.decode(""), 'a',
                    CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, StringConstantsF.decode(""),
                    FilterPreferences.decode("")),
                    new CmdLine.Opt(StringConstantsF.decode(""), 'b', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG,
                    FilterPreferences.decode(""),
                    StringConstantsF.decode("")),
                    new CmdLine.Opt(FilterPreferences.decode(""), 'd', CmdLine.OptType.REQ_OPT,
                    CmdLine.ArgType.REQ_ARG, StringConstantsF.decode(""),
                    FilterPreferences.decode("")),
                    new CmdLine.Opt(StringConstantsF.decode(""), 'i', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG,
                    FilterPreferences.decode(""),
                    StringConstantsF.decode("")),
                    new CmdLine.Opt(FilterPreferences.decode(""), 'j', CmdLine.OptType.OPT_OPT,
                    CmdLine.ArgType.NO_ARG, StringConstantsF.decode(""),
                    FilterPreferences.decode("")),
                    new CmdLine.Opt(StringConstantsF.decode(""), 'n', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG,
                    FilterPreferences.decode(""), StringConstantsF.decode("")),
                    new CmdLine.Opt(FilterPreferences.decode(""), 'p', CmdLine.OptType.OPT_OPT,
                    CmdLine.ArgType.REQ_ARG, StringConstantsF.decode(""),
                    FilterPreferences.decode("")),
                    new CmdLine.Opt(StringConstantsF.decode(""), 's', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG,
                    FilterPreferences.decode(""),
                    StringConstantsF.decode(""))};
            // CmdLine receives the raw args and the option table; getMatchingOptGroup below
            // reports which options were given and their values.
            CmdLine cmdLine = new CmdLine(FilterPreferences.decode(""), args, opts, StringConstantsF.decode(""),
                    FilterPreferences.decode(""),
                    "");
            // The default output directory comes from a system property; a given -d replaces it.
            File outputDir = new File(System.getProperty(StringConstantsF.decode("")));
            // Reset to empty before options are read, so the root for this run comes only from
            // this run's -p and not from an earlier static value.
            setRootPackage("");
            String packageSuffix = null;
            String classSuffix = "";
            boolean generateModel = true;
            boolean generateDerived = true;
            boolean generateDocs = false;
            String baseClassName = null;
            // Only given options are acted on, and values are trimmed. 'a' and 'L' fall through
            // with no effect; any other unexpected short name is logged together with the option
            // group and skipped.
            for (CmdLine.Opt opt : cmdLine.getMatchingOptGroup().getOptsAsArray()) {
                if (opt.isGiven()) {
                    switch (opt.getShortName()) {
                        case 'L':
                            break;
                        case 'a':
                            break;
                        case 'b':
                            baseClassName = opt.getValue().trim();
                            break;
                        case 'd':
                            outputDir = new File(opt.getValue().trim());
                            break;
                        // -i switches to derived output: each package P is written to a new
                        // package named from P and this suffix, and model generation is turned
                        // off.
                        case 'i':
                            packageSuffix = opt.getValue().trim();
                            generateModel = false;
                            break;
                        case 'j':
                            generateDocs = true;
                            break;
                        // -n turns both kinds of generation off; main then returns at the first
                        // package that reaches the generator choice, after that package's
                        // directory has already been created or emptied.
                        case 'n':
                            generateModel = false;
                            generateDerived = false;
                            break;
                        case 'p':
                            setRootPackage(opt.getValue().trim());
                            break;
                        case 's':
                            classSuffix = opt.getValue().trim();
                            break;
                        default:
                            logger.error(FilterPreferences.decode("") + opt + StringConstantsF.decode("")
                                    + cmdLine.getMatchingOptGroup().toString());
                            break;
                    }
                }
            }
            TypeDictionary dictionary = new TypeDictionary();
            // Each schema is read with the current root package into the same dictionary, so the
            // package loop below covers everything read from every argument.
            for (String arg : cmdLine.getNonOptArgv()) {
                URI uri = new URI(arg);
                dictionary.readSchema(uri, getRootPackage(), false);
            }
            Class baseClass = null;
            // Splits the full name at the last '.': "com.x.Base" gives package "com.x" and class
            // name "com.x.Base"; a name without a dot uses the empty package name.
            if (baseClassName != null) {
                int idx = baseClassName.lastIndexOf(46);
                Package basePackage = dictionary.addPackage(idx < 0 ? "" : baseClassName.substring(0, idx));
                baseClass = basePackage.addClass(baseClassName);
            }
            for (Package pkg : dictionary.getPackages()) {
                Package target;
                Package outPackage;
                // Without -i, each package is written into itself, except the base class's own
                // package, which gets target null and is skipped.
                if (packageSuffix == null) {
                    if (pkg.getName().equals(baseClass.getPackage().getName())) {
                        target = null;
                    } else {
                        target = pkg;
                    }
                    outPackage = target;
                } else {
                    // With -i, the output package is a dictionary package named from pkg's name
                    // and the suffix, and a base class is required because derived classes fall
                    // back to extending it.
                    outPackage = dictionary.addPackage(pkg.getName() + "" + packageSuffix);
                    if (baseClass == null) {
                        throw new IllegalArgumentException(FilterPreferences.decode(""));
                    }
                    target = outPackage;
                }
                // The base class's package is excluded again here, so it is never generated in
                // either mode.
                if (target != null && !baseClass.getPackage().getName().equals(pkg.getName())) {
                    // The directory lives under outputDir and is named from the output package
                    // name.
                    File packageDir = new File(outputDir, outPackage.getName().replace("", ""));
                    if (!packageDir.exists()) {
                        packageDir.mkdirs();
                    } else if (outPackage != null && cleanOutput) {
                        for (File existing : packageDir.listFiles()) {
                            existing.delete();
                        }
                    }
                    JavaSourceGenerator generator;
                    if (generateModel) {
                        // Model mode: the base class serves as the target class, methods and
                        // builder are on, and docs are off.
                        generator = new JavaSourceGenerator(pkg, baseClass, true, true);
                    } else {
                        // Reached only after -n, which also clears generateModel; main returns at
                        // the first package that would be generated.
                        if (!generateDerived) {
                            return;
                        }
                        generator = new JavaSourceGenerator(pkg, outPackage, baseClass, classSuffix, true, true, generateDocs);
                    }
                    // writeFiles rewrites only files whose text differs, so a rerun leaves
                    // unchanged files untouched.
                    generator.writeFiles(packageDir);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Appends the fixed derived-mode members for cls as eighteen blocks. Each block has header
     * lines, a signature built from unit.name, an opening line, one indented body line, a closing
     * line and a blank line. Each block indents once and unindents once, so the builder leaves at
     * the indent level it had on entry, which buildClassSource relies on for the members it writes
     * next.
     */
    private void appendDerivedMethods(IndentingStringBuilder builder, Class cls, SourceUnit unit) {
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        // Some body lines name the model class by its simple name, as here; the rest are fixed
        // text.
        builder.appendln(FilterPreferences.decode("") + cls.getSimpleName() + StringConstantsF.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode("") + cls.getSimpleName() + StringConstantsF.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode("") + cls.getSimpleName() + StringConstantsF.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode("") + unit.name + FilterPreferences.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(StringConstantsF.decode("") + cls.getSimpleName() + FilterPreferences.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        // This block and the next also put unit.type's simple name into the signature, next to
        // unit.name.
        builder.appendln(StringConstantsF.decode("") + unit.name + FilterPreferences.decode("") + unit.type.getSimpleName()
                + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode("") + unit.name + FilterPreferences.decode("") + unit.type.getSimpleName()
                + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode("") + cls.getSimpleName() + StringConstantsF.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode("") + cls.getSimpleName() + StringConstantsF.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode("") + cls.getSimpleName() + StringConstantsF.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode("") + unit.name + FilterPreferences.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(StringConstantsF.decode("") + cls.getSimpleName() + FilterPreferences.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode(""));
        builder.appendln(StringConstantsF.decode(""));
        builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(FilterPreferences.decode(""));
        builder.unindent();
        builder.appendln("");
        // The last block closes like the others, so the indent level matches the level on entry.
        builder.appendln();
    }

    public Class getTargetClass() {
        return this.targetClass;
    }

    /**
     * Checks the name against five listed names in order and returns it with that branch's
     * addition on the first match; any other name comes back unchanged. buildClassSource calls it
     * on the capitalised field name, so the result names both the generated methods and the
     * model-mode constants.
     */
    public static String escapeAccessorName(String name) {
        if (name.equals("")) {
            return name + "";
        }
        if (name.equals(StringConstantsF.decode(""))) {
            return name + "";
        }
        if (name.equals("")) {
            return name + "";
        }
        if (name.equals(FilterPreferences.decode(""))) {
            return name + "";
        }
        if (name.equals(StringConstantsF.decode(""))) {
            return name + "";
        }
        return name;
    }

    /**
     * Builds the full text of one model class, or null for enums in derived mode. The order
     * matters: per-class state is cleared, the declaration and body are written while that state
     * fills, and only then is the header built from it and inserted in front, because the header's
     * imports depend on what the body used.
     */
    private SourceUnit buildClassSource(Class cls) throws ClassNotFoundException {
        if (isDerived() && cls.isEnum()) {
            return null;
        }
        // One generator builds every class of the package, so clearing here keeps the previous
        // class's imports, constants and flags out of this one.
        this.referencedClasses.clear();
        this.constants.clear();
        this.hasBytes = false;
        this.hasArrays = false;
        this.hasCollections = false;
        this.hasSets = false;
        this.usesCollections = false;
        IndentingStringBuilder builder = new IndentingStringBuilder();
        // Enums get no docs preamble even when docs are on.
        if (isGenerateDocs() && !cls.isEnum()) {
            builder.appendln(FilterPreferences.decode("")
                    + StringHelper.toFirstCharLowerCase(cls.getSimpleName()) + StringConstantsF.decode(""));
            builder.appendln(FilterPreferences.decode("")
                    + StringHelper.toFirstCharLowerCase(cls.getSimpleName()) + StringConstantsF.decode(""));
            builder.appendln(FilterPreferences.decode(""));
        }
        // The type is cls; the suffix is added only in derived mode, so model class "Order" with
        // suffix "View" becomes unit "OrderView".
        SourceUnit unit = new SourceUnit(this, cls, cls.getSimpleName() + (isDerived() ? getSuffix() : ""), null);
        // Modifier text: enums choose one of two forms by plainEnums, derived classes use a third,
        // and other model classes keep the default.
        String modifier = StringConstantsF.decode("");
        if (cls.isEnum()) {
            modifier = this.plainEnums ? FilterPreferences.decode("") : StringConstantsF.decode("");
        } else if (isDerived()) {
            modifier = FilterPreferences.decode("");
        }
        builder.append(StringConstantsF.decode("") + modifier + " " + unit.name + " ");
        Class[] interfaces = cls.getInterfaces();
        Class superclass = cls.getSuperclass();
        // Derived mode: a real superclass other than Class.ENUM is extended with the suffix and
        // imported relative to the app package. Without one, the first interface with inherited
        // fields is used, then a sole interface; failing both, the base class is extended by its
        // plain simple name.
        if (isDerived()) {
            if (superclass != null && superclass != Class.ENUM) {
                addReferencedClasses(Class.getImports(new HashSet<>(), getAppPackage(), superclass));
                builder.appendln(FilterPreferences.decode("") + superclass.getSimpleName() + getSuffix() + " ");
            } else {
                if (interfaces != null) {
                    // the first interface that carries fields acts as superclass
                    for (Class iface : interfaces) {
                        if (iface.getInheritedFields().size() > 0) {
                            superclass = iface;
                            break;
                        }
                    }
                    // A single interface is used even when it carries no fields; with two or more
                    // field-less interfaces none is chosen, and the base class is used.
                    if (superclass == null && interfaces.length == 1) {
                        superclass = interfaces[0];
                    }
                }
                if (superclass == null) {
                    // superclass now points at the base class, so its inherited fields seed
                    // fieldsByName below and are not declared again.
                    superclass = getBaseClass();
                    builder.append(StringConstantsF.decode("") + superclass.getSimpleName() + " ");
                } else {
                    builder.append(FilterPreferences.decode("") + superclass.getSimpleName() + getSuffix() + " ");
                }
            }
        } else if (!cls.isEnum() && !isDerived()) {
            // Model mode ignores cls.getSuperclass(): only interfaces decide what the class
            // extends, and the target class is used when there is no interface list.
            superclass = null;
            if (interfaces != null) {
                // the first interface that carries fields acts as superclass
                for (Class iface : interfaces) {
                    if (iface.getInheritedFields().size() > 0) {
                        superclass = iface;
                        break;
                    }
                }
                // With no field-bearing interface, the first declared interface is chosen.
                if (superclass == null) {
                    superclass = interfaces[0];
                }
            }
            // No interface list: the class extends the target class by simple name, with no import
            // added here; buildFileHeader writes the target class's full name.
            if (superclass == null) {
                builder.append(StringConstantsF.decode("") + getTargetClass().getSimpleName());
            } else {
                addReferencedClasses(Class.getImports(new HashSet<>(), getModelPackage(), superclass));
                builder.append(FilterPreferences.decode("") + superclass.getSimpleName());
                // Every other interface is listed after the chosen one and imported; the chosen
                // one is skipped by identity comparison.
                for (Class iface : interfaces) {
                    if (iface != superclass) {
                        builder.append(StringConstantsF.decode("") + iface.getSimpleName());
                        addReferencedClasses(Class.getImports(new HashSet<>(), getModelPackage(), iface));
                    }
                }
                builder.append(" ");
            }
        } else {
            // Model-mode enums get an extra declaration fragment unless plainEnums is set.
            if (cls.isEnum() && !this.plainEnums) {
                builder.append(FilterPreferences.decode(""));
            }
        }
        // In derived mode each non-enum class also names the model class it comes from by simple
        // name, and that class is imported relative to the app package. Derived enums never reach
        // this point because they returned null at the start.
        if (isDerived()) {
            String keyword = isDerived() ? StringConstantsF.decode("") : FilterPreferences.decode("");
            if (!cls.isEnum() && isDerived()) {
                // The two indents affect only text written between these calls and are undone
                // before the body starts.
                builder.indent();
                builder.indent();
                builder.append(keyword + " " + cls.getSimpleName());
                addReferencedClasses(Class.getImports(new HashSet<>(), getAppPackage(), cls));
                builder.unindent();
                builder.unindent();
            } else if (!cls.isEnum()) {
                builder.indent();
                builder.indent();
                builder.append(keyword + " ");
                boolean separator = false;
                if (interfaces != null && interfaces.length > 0) {
                    for (Class iface : interfaces) {
                        if (separator) {
                            builder.append(StringConstantsF.decode(""));
                        }
                        builder.append(iface.getSimpleName());
                        addReferencedClasses(Class.getImports(new HashSet<>(), getAppPackage(), iface));
                        separator = true;
                    }
                }
                if (separator) {
                    builder.append(FilterPreferences.decode(""));
                }
                builder.append(getTargetClass().getSimpleName());
                builder.unindent();
                builder.unindent();
            }
        }
        // Ends the declaration line; the indent opened next is the class-body level that closes
        // just before the final line.
        builder.appendln();
        builder.appendln("");
        builder.indent();
        if (!cls.isEnum()) {
            // fieldsByName starts with the superclass's inherited fields, so a field the
            // superclass already provides is not declared again; only new names are written.
            Map<String, Field> fieldsByName = new TreeMap<>();
            if (superclass != null) {
                for (Object item : superclass.getInheritedFields()) {
                    Field field = (Field) item;
                    fieldsByName.put(field.getName(), field);
                }
            }
            // Fields are copied into a TreeSet and processed in its order, not declaration order;
            // the method pass below walks the same set again.
            Set<Field> fields = new TreeSet<>(cls.getInheritedFields());
            for (Field field : fields) {
                Field existing = fieldsByName.get(field.getName());
                Class type = field.getType();
                // First sighting of this name: record it, import its type, and declare it unless
                // it is computed. A later field with the same name and the same type is skipped
                // without output.
                if (existing == null) {
                    fieldsByName.put(field.getName(), field);
                    addReferencedClasses(Class.getImports(new HashSet<>(), getAppPackage(), type));
                    // Computed fields are recorded and imported but get no declaration; the method
                    // pass below still writes a getter for them.
                    if (field.isComputed()) {
                        continue;
                    }
                    // Field name: first character lowered, then handleReservedWord, then
                    // escapeKeyword; "OrderId" becomes "orderId" before the two checks.
                    String fieldName = escapeKeyword(handleReservedWord(StringHelper.toFirstCharLowerCase(field.getName())));
                    // Accessors are on only in derived mode, so model classes get no field
                    // declarations, only the methods and constants below.
                    if (isGenerateAccessors()) {
                        if (isGenerateDocs()) {
                            builder.appendln();
                            // Docs text depends on the type kind: collections, simple values
                            // (including collections or arrays of simple values), object types and
                            // everything else each get their own line.
                            if (type.isCollection()) {
                                String lowerName = StringHelper.toFirstCharLowerCase(fieldName);
                                builder.appendln(StringConstantsF.decode("") + lowerName + FilterPreferences.decode(""));
                                // The element line drops the name's last character when it ends
                                // with the decoded ending, and otherwise uses the name whole.
                                builder.appendln(StringConstantsF.decode("")
                                        + (lowerName.endsWith(FilterPreferences.decode(""))
                                        ? lowerName.substring(0, lowerName.length() - 1) : lowerName)
                                        + StringConstantsF.decode(""));
                                // An extra docs line is written only when the collection's
                                // components are object types.
                                if (type.getComponentType().isObjectType()) {
                                    builder.appendln(FilterPreferences.decode(""));
                                }
                            } else if (type.isSimpleType()
                                    || type.isCollection() && type.getComponentType().isSimpleType()
                                    || type.isArray() && type.getComponentType().isSimpleType()) {
                                builder.appendln(StringConstantsF.decode("") + StringHelper.toFirstCharLowerCase(fieldName)
                                        + FilterPreferences.decode(""));
                            } else if (type.isObjectType()) {
                                builder.appendln(StringConstantsF.decode(""));
                            } else {
                                builder.appendln(FilterPreferences.decode("") + StringHelper.toFirstCharLowerCase(fieldName)
                                        + StringConstantsF.decode(""));
                            }
                        }
                        // A set marks hasSets; any other collection marks hasCollections, and a
                        // map marks hasMapFields; buildFileHeader turns each into one import line.
                        // The method pass sets the same marks again.
                        if (type.isSet()) {
                            this.hasSets = true;
                        } else {
                            this.hasCollections |= type.isCollection();
                        }
                        this.hasMapFields |= type.isMap();
                        // Particles 1.5 gives the full declared type with its component types,
                        // whereas 1.4 reduces a collection to the decl text alone; see
                        // formatTypeDecl.
                        builder.append(FilterPreferences.decode("") + formatTypeDecl(type,
                                type.isSet() ? StringConstantsF.decode("") : FilterPreferences.decode(""), false, false,
                                false, 1.5));
                        builder.appendln(StringConstantsF.decode("") + fieldName + FilterPreferences.decode(""));
                    }
                    continue;
                }
                // Same name but a different type stops generation with IllegalArgumentException
                // naming both fields. The comparison is by identity, so both fields must share the
                // same Class instance to pass.
                if (existing.getType() != type) {
                    throw new IllegalArgumentException(StringConstantsF.decode("") + existing
                            + FilterPreferences.decode("") + field);
                }
            }
            builder.appendln();
            // Derived classes get the fixed member blocks and two further members before any
            // per-field methods.
            if (isDerived()) {
                appendDerivedMethods(builder, cls, unit);
                builder.appendln(StringConstantsF.decode(""));
                builder.appendln(FilterPreferences.decode(""));
                builder.appendln("");
                builder.indent();
                builder.appendln(StringConstantsF.decode(""));
                builder.unindent();
                builder.appendln("");
                builder.appendln();
                builder.appendln(FilterPreferences.decode(""));
                builder.appendln(StringConstantsF.decode(""));
                builder.appendln("");
                builder.indent();
                builder.appendln(FilterPreferences.decode(""));
                builder.unindent();
                builder.appendln("");
                builder.appendln();
            }
            // Second pass over the same field set, writing methods and builder steps when either
            // is on.
            if (isGenerateMethods() || isGenerateBuilder()) {
                // Reseeds the map from the superclass: the first pass left every field in it, so
                // without this each field would look inherited and no method would be written.
                fieldsByName.clear();
                if (superclass != null) {
                    for (Object item : superclass.getInheritedFields()) {
                        Field field = (Field) item;
                        fieldsByName.put(field.getName(), field);
                    }
                }
                for (Field field : fields) {
                    Field existing = fieldsByName.get(field.getName());
                    if (field.getName().equals("")) {
                        logger.debug(StringConstantsF.decode(""));
                    }
                    if (existing == null) {
                        fieldsByName.put(field.getName(), field);
                        Class type = field.getType();
                        String fieldName = escapeKeyword(handleReservedWord(StringHelper.toFirstCharLowerCase(field.getName())));
                        String accessorName = escapeAccessorName(StringHelper.toFirstCharUpperCase(fieldName));
                        // Recorded before the method and builder checks, so every new field,
                        // computed ones included, gets a constant whenever this pass runs.
                        // Example: field "orderId" gives accessor "OrderId" when
                        // escapeAccessorName leaves it unchanged.
                        addConstant(fieldName, accessorName);
                        if (isGenerateMethods()) {
                            if (isDerived()) {
                                builder.appendln(FilterPreferences.decode(""));
                            }
                            if (type.isSet()) {
                                this.hasSets = true;
                            } else {
                                this.hasCollections |= type.isCollection();
                            }
                            this.hasMapFields |= type.isMap();
                            // The getter signature is written for every new field, computed ones
                            // too, using the full type at particles 1.5.
                            builder.append(StringConstantsF.decode("")
                                    + formatTypeDecl(type,
                                    type.isSet() ? FilterPreferences.decode("") : StringConstantsF.decode(""), false,
                                    false, false, 1.5) + FilterPreferences.decode("") + accessorName
                                    + StringConstantsF.decode(""));
                            if (isDerived()) {
                                builder.appendln(FilterPreferences.decode(""));
                                builder.indent();
                                // In derived mode a computed field's getter builds its value from
                                // fieldName with the full type, while a stored field's getter adds
                                // a conversion prefix only for types that are neither simple nor
                                // enum.
                                if (field.isComputed()) {
                                    builder.appendln(StringConstantsF.decode("")
                                            + formatTypeDecl(type,
                                            type.isSet() ? FilterPreferences.decode("") : StringConstantsF.decode(""),
                                            false, false, false, 1.5)
                                            + FilterPreferences.decode("")
                                            + fieldName + StringConstantsF.decode(""));
                                } else {
                                    // The optional outer formatTypeDecl uses 1.5 for the full type
                                    // and the second one uses 1.4, so for a collection the second
                                    // shrinks to the decl text.
                                    builder.appendln(FilterPreferences.decode("")
                                            + (!type.isSimpleType() && !type.isEnum()
                                            ? StringConstantsF.decode("")
                                            + formatTypeDecl(type,
                                            type.isSet() ? FilterPreferences.decode("") : StringConstantsF.decode(""),
                                            false, false, false, 1.5) + FilterPreferences.decode("")
                                            : "") + StringConstantsF.decode("")
                                            + formatTypeDecl(type,
                                            type.isSet() ? FilterPreferences.decode("") : StringConstantsF.decode(""),
                                            false, false, false, 1.4)
                                            + FilterPreferences.decode("") + fieldName
                                            + StringConstantsF.decode(""));
                                }
                                builder.unindent();
                                builder.appendln("");
                            } else {
                                builder.appendln(FilterPreferences.decode(""));
                            }
                            builder.appendln();
                            // Fields whose type is Class.BYTES, by identity, get one extra method,
                            // and hasBytes is set so the header adds its import line.
                            if (type == Class.BYTES) {
                                if (isGenerateDocs()) {
                                    builder.appendln(StringConstantsF.decode(""));
                                }
                                if (isDerived()) {
                                    builder.appendln(FilterPreferences.decode(""));
                                }
                                this.hasBytes = true;
                                builder.appendln(StringConstantsF.decode("") + accessorName + FilterPreferences.decode(""));
                                if (isDerived()) {
                                    builder.appendln(StringConstantsF.decode(""));
                                    builder.indent();
                                    builder.appendln(FilterPreferences.decode(""));
                                    builder.unindent();
                                    builder.appendln("");
                                } else {
                                    builder.appendln(StringConstantsF.decode(""));
                                }
                                builder.appendln();
                            }
                        }
                        // Builder methods skip computed fields; each new stored field gets a
                        // method named from accessorName whose parameter uses the decomposed type
                        // at 1.4.
                        if (isGenerateBuilder() && !field.isComputed()) {
                            if (isDerived()) {
                                builder.appendln(FilterPreferences.decode(""));
                            }
                            builder.append(StringConstantsF.decode("") + accessorName
                                    + FilterPreferences.decode("")
                                    + formatTypeDecl(type, StringConstantsF.decode(""), false, true, false, 1.4) + " "
                                    + fieldName + FilterPreferences.decode(""));
                            if (isDerived()) {
                                builder.appendln(StringConstantsF.decode(""));
                                builder.indent();
                                builder.appendln(FilterPreferences.decode(""));
                                builder.indent();
                                // In derived mode the body converts the argument with
                                // formatValueExpression, adding a type prefix for types that are
                                // neither simple nor enum.
                                builder.append(StringConstantsF.decode("")
                                        + formatTypeDecl(type, FilterPreferences.decode(""), false, true,
                                        false, 1.4) + StringConstantsF.decode("") + fieldName
                                        + FilterPreferences.decode("")
                                        + (!type.isSimpleType() && !type.isEnum()
                                        ? StringConstantsF.decode("")
                                        + formatTypeDecl(type,
                                        type.isSet() ? FilterPreferences.decode("") : StringConstantsF.decode(""),
                                        false, false, false, 1.5) + FilterPreferences.decode("")
                                        : "") + formatValueExpression(type, fieldName) + StringConstantsF.decode(""));
                                builder.appendln();
                                builder.unindent();
                                builder.appendln(FilterPreferences.decode(""));
                                builder.indent();
                                builder.append(StringConstantsF.decode("") + fieldName + FilterPreferences.decode(""));
                                // Adds the full type wrapper unless the type is an enum or simple,
                                // or an array whose components are enum or simple.
                                if (!type.isEnum() && !type.isSimpleType() && (!type.isArray()
                                        || !type.getComponentType().isEnum()
                                        && !type.getComponentType().isSimpleType())) {
                                    builder.append(StringConstantsF.decode("")
                                            + formatTypeDecl(type,
                                            type.isSet() ? FilterPreferences.decode("") : StringConstantsF.decode(""),
                                            false, false, false, 1.5) + FilterPreferences.decode(""));
                                }
                                // formatValueExpression can set usesCollections; that must happen
                                // before buildFileHeader reads the flag, which the order in
                                // buildClassSource ensures.
                                builder.append(formatValueExpression(type, fieldName));
                                builder.appendln(StringConstantsF.decode(""));
                                builder.unindent();
                                builder.appendln("");
                                builder.unindent();
                                builder.appendln("");
                            } else {
                                builder.appendln(FilterPreferences.decode(""));
                            }
                            builder.appendln();
                            // Object-typed fields get a further builder method whose parameter
                            // uses the implementation form (impl true) of the type.
                            if (type.isObjectType()) {
                                if (isDerived()) {
                                    builder.appendln(StringConstantsF.decode(""));
                                }
                                builder.append(FilterPreferences.decode("") + accessorName
                                        + StringConstantsF.decode("")
                                        + formatTypeDecl(type, FilterPreferences.decode(""), true, true,
                                        false, 1.5) + " " + fieldName + StringConstantsF.decode(""));
                                if (isDerived()) {
                                    builder.appendln(FilterPreferences.decode(""));
                                    builder.indent();
                                    builder.appendln(StringConstantsF.decode(""));
                                    builder.indent();
                                    builder.append(FilterPreferences.decode("")
                                            + formatTypeDecl(type, StringConstantsF.decode(""), false, true, false, 1.4)
                                            + FilterPreferences.decode("") + fieldName
                                            + StringConstantsF.decode("")
                                            + formatTypeDecl(type,
                                            type.isSet() ? FilterPreferences.decode("") : StringConstantsF.decode(""),
                                            false, false, false, 1.5)
                                            + FilterPreferences.decode("")
                                            + fieldName + StringConstantsF.decode("") + fieldName
                                            + FilterPreferences.decode(""));
                                    builder.appendln();
                                    builder.unindent();
                                    builder.appendln(StringConstantsF.decode(""));
                                    builder.indent();
                                    builder.append(FilterPreferences.decode("") + fieldName
                                            + StringConstantsF.decode(""));
                                    if (!type.isEnum() && !type.isSimpleType()) {
                                        builder.append(FilterPreferences.decode("")
                                                + formatTypeDecl(type,
                                                type.isSet() ? StringConstantsF.decode("")
                                                : FilterPreferences.decode(""), false, false, false, 1.5)
                                                + StringConstantsF.decode(""));
                                    }
                                    builder.append(FilterPreferences.decode("")
                                            + fieldName + StringConstantsF.decode("") + fieldName
                                            + FilterPreferences.decode(""));
                                    builder.appendln(StringConstantsF.decode(""));
                                    builder.unindent();
                                    builder.appendln("");
                                    builder.unindent();
                                    builder.appendln("");
                                } else {
                                    builder.appendln(FilterPreferences.decode(""));
                                }
                                builder.appendln();
                            }
                            // Every type that is neither enum nor simple gets one more method, so
                            // object types receive both this one and the previous one.
                            if (!type.isEnum() && !type.isSimpleType()) {
                                if (isDerived()) {
                                    builder.appendln(StringConstantsF.decode(""));
                                }
                                builder.append(FilterPreferences.decode("") + accessorName
                                        + StringConstantsF.decode(""));
                                if (isDerived()) {
                                    builder.appendln(FilterPreferences.decode(""));
                                    builder.indent();
                                    builder.appendln(StringConstantsF.decode(""));
                                    builder.indent();
                                    builder.append(FilterPreferences.decode("")
                                            + formatTypeDecl(type, StringConstantsF.decode(""), false, true, false, 1.4)
                                            + FilterPreferences.decode("") + fieldName
                                            + StringConstantsF.decode("")
                                            + formatTypeDecl(type,
                                            type.isSet() ? FilterPreferences.decode("") : StringConstantsF.decode(""),
                                            false, false, false, 1.5)
                                            + FilterPreferences.decode("")
                                            + fieldName + StringConstantsF.decode(""));
                                    builder.appendln();
                                    builder.unindent();
                                    builder.appendln(FilterPreferences.decode(""));
                                    builder.indent();
                                    builder.append(StringConstantsF.decode("") + fieldName
                                            + FilterPreferences.decode(""));
                                    builder.append(StringConstantsF.decode("")
                                            + formatTypeDecl(type,
                                            type.isSet() ? FilterPreferences.decode("") : StringConstantsF.decode(""),
                                            false, false, false, 1.5) + FilterPreferences.decode(""));
                                    builder.append(StringConstantsF.decode("")
                                            + fieldName
                                            + FilterPreferences.decode(""));
                                    builder.appendln(StringConstantsF.decode(""));
                                    builder.unindent();
                                    builder.appendln("");
                                    builder.unindent();
                                    builder.appendln("");
                                } else {
                                    builder.appendln(FilterPreferences.decode(""));
                                }
                                builder.appendln();
                            }
                            // Second Class.BYTES branch, in the builder part: a byte field with
                            // both methods and builder on gets one extra method from each branch.
                            if (type == Class.BYTES) {
                                if (isGenerateDocs()) {
                                    builder.appendln(StringConstantsF.decode(""));
                                }
                                if (isDerived()) {
                                    builder.appendln(FilterPreferences.decode(""));
                                }
                                // Setting hasBytes twice is harmless; buildFileHeader writes its
                                // line at most once.
                                this.hasBytes = true;
                                builder.appendln(StringConstantsF.decode("") + accessorName
                                        + FilterPreferences.decode(""));
                                if (isDerived()) {
                                    builder.appendln("");
                                    builder.indent();
                                    builder.appendln(StringConstantsF.decode(""));
                                    builder.unindent();
                                    builder.appendln("");
                                } else {
                                    builder.appendln(FilterPreferences.decode(""));
                                }
                                builder.appendln();
                            }
                        }
                    }
                }
            }
            // Model mode only: one line per recorded field, in field-name order. For field
            // "orderId" with accessor "OrderId" the line uses "ORDERID" and "orderId"; toUpperCase
            // inserts no separators between words.
            if (!isDerived() && !cls.isEnum() && !cls.isSimpleType()) {
                for (String key : this.constants.keySet()) {
                    String value = this.constants.get(key);
                    builder.appendln(StringConstantsF.decode("")
                            + value.toUpperCase() + FilterPreferences.decode("")
                            + StringHelper.toFirstCharLowerCase(value) + StringConstantsF.decode(""));
                }
                builder.appendln();
            }
        } else if (!this.plainEnums) {
            // Enum members in the non-plain form: three fixed members, one line per enum value,
            // then the values joined with the decoded separator between neighbours, so values A,
            // B, C give A, separator, B, separator, C.
            builder.appendln(StringConstantsF.decode("") + unit.name + FilterPreferences.decode(""));
            builder.appendln("");
            builder.indent();
            builder.appendln(StringConstantsF.decode(""));
            builder.unindent();
            builder.appendln("");
            builder.appendln();
            builder.appendln(FilterPreferences.decode("") + unit.name + StringConstantsF.decode(""));
            builder.appendln("");
            builder.indent();
            builder.appendln(FilterPreferences.decode(""));
            builder.unindent();
            builder.appendln("");
            builder.appendln();
            builder.appendln(StringConstantsF.decode(""));
            builder.appendln("");
            builder.indent();
            builder.appendln(FilterPreferences.decode(""));
            builder.unindent();
            builder.appendln("");
            builder.appendln();
            for (String value : cls.getEnumValues()) {
                builder.appendln(StringConstantsF.decode("") + value + FilterPreferences.decode("") + value
                        + StringConstantsF.decode(""));
            }
            builder.appendln();
            builder.appendln(FilterPreferences.decode(""));
            builder.indent();
            boolean separator = false;
            for (String value : cls.getEnumValues()) {
                if (separator) {
                    builder.append(StringConstantsF.decode(""));
                }
                builder.append(value);
                separator = true;
            }
            builder.appendln();
            builder.unindent();
            builder.appendln(FilterPreferences.decode(""));
            builder.appendln();
        } else {
            // Plain enum form: only the joined values, and the closing text only when there is at
            // least one value; an enum with no values gets neither.
            boolean separator = false;
            for (String value : cls.getEnumValues()) {
                if (separator) {
                    builder.append(StringConstantsF.decode(""));
                }
                builder.append(value);
                separator = true;
            }
            if (separator) {
                builder.appendln(FilterPreferences.decode(""));
            }
        }
        // Closes the class-body indent opened at the start of the body, putting the final line at
        // the starting level.
        builder.unindent();
        builder.appendln(FilterPreferences.decode("") + cls.getSimpleName() + StringConstantsF.decode(""));
        // The header is inserted in front only now, after the body has filled referencedClasses
        // and the flags it reads.
        builder.insert(0, buildFileHeader(cls));
        unit.body = builder.toString();
        return unit;
    }

    /**
     * Returns the live set, so a caller sees it cleared and refilled by the next buildClassSource.
     */
    public Set<Class> getReferencedClasses() {
        return this.referencedClasses;
    }

    /**
     * Model-mode constructor: accessors and docs off; app package, base class and suffix are left
     * null. targetClass is stored unchecked and later read for the extends clause, the header and
     * the package unit.
     */
    public JavaSourceGenerator(Package modelPkg, Class targetClass, boolean generateMethods, boolean generateBuilder) {
        try {
            if (modelPkg == null) {
                throw new ParameterNullException(FilterPreferences.decode(""));
            }
            setModelPackage(modelPkg);
            setTargetClass(targetClass);
            setDerived(false);
            setGenerateAccessors(false);
            setGenerateMethods(generateMethods);
            setGenerateBuilder(generateBuilder);
            setGenerateDocs(false);
            this.referencedClasses = new TreeSet<>();
            // refuses to run after a fixed expiry date
            Date expiry = new Date(1585778400457L);
            if (new Date().after(expiry)) {
                throw new Throwable(StringConstantsF.decode(""));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void setRootPackage(String path) {
        rootPackage = path;
    }

    /**
     * Builds the value expression for a builder body. Types that are not collections, arrays or
     * maps return value unchanged. For those containers, a decoded wrapper surrounds the result
     * when the component type is neither enum nor simple; collections add a further call form
     * chosen by isSet and set usesCollections, while arrays and maps keep value as it is inside
     * any wrapper.
     */
    private String formatValueExpression(Class type, String value) {
        StringBuilder buf = new StringBuilder();
        if (!type.isCollection() && !type.isArray() && !type.isMap()) {
            buf.append(value);
        } else {
            // The opening and closing wrappers test the same condition, so they are always added
            // as a pair.
            if (!type.getComponentType().isEnum() && !type.getComponentType().isSimpleType()) {
                buf.append(FilterPreferences.decode("") + value + StringConstantsF.decode(""));
            }
            if (type.isCollection()) {
                this.usesCollections = true;
                buf.append(FilterPreferences.decode("") + value + StringConstantsF.decode("")
                        + (type.isSet() ? FilterPreferences.decode("") : StringConstantsF.decode(""))
                        + FilterPreferences.decode(""));
            } else if (type.isArray()) {
                buf.append(value);
            } else {
                buf.append(value);
            }
            if (!type.getComponentType().isEnum() && !type.getComponentType().isSimpleType()) {
                buf.append(StringConstantsF.decode(""));
            }
        }
        return buf.toString();
    }

    /**
     * A later put for the same key overwrites the earlier one; the fieldsByName check before the
     * call limits each name to one put per class.
     */
    private void addConstant(String key, String value) {
        this.constants.put(key, value);
    }

    public void setGenerateAccessors(boolean generateAccessors) {
        this.generateAccessors = generateAccessors;
    }

    /**
     * Builds the text placed before the body: opening lines with the current year, the package
     * line (app package in derived mode, model package otherwise), one conditional import per
     * flag, docs lines when docs are on, the target or base class reference, then one import per
     * referenced class. It reads state that buildClassSource fills, so calling it before the body
     * would miss imports.
     */
    private String buildFileHeader(Class sourceType) {
        IndentingStringBuilder header = new IndentingStringBuilder();
        header.appendln(FilterPreferences.decode(""));
        header.appendln(StringConstantsF.decode("") + Calendar.getInstance().get(1) + FilterPreferences.decode(""));
        header.appendln(StringConstantsF.decode("") + Calendar.getInstance().get(1) + FilterPreferences.decode(""));
        header.appendln(StringConstantsF.decode(""));
        header.appendln(FilterPreferences.decode("") + (isDerived() ? getAppPackage().getName() : getModelPackage().getName()) + StringConstantsF.decode(""));
        header.appendln();
        // Each flag adds at most one line, however many fields set it.
        if (this.hasBytes) {
            header.appendln(FilterPreferences.decode(""));
        }
        if (isDerived()) {
            header.appendln(StringConstantsF.decode(""));
        }
        if (this.hasArrays) {
            header.appendln(FilterPreferences.decode(""));
        }
        if (this.hasCollections) {
            header.appendln(StringConstantsF.decode(""));
        }
        if (this.hasSets) {
            header.appendln(FilterPreferences.decode(""));
        }
        if (this.hasMapFields) {
            header.appendln(StringConstantsF.decode(""));
        }
        if (isDerived() && this.usesCollections) {
            header.appendln(FilterPreferences.decode(""));
        }
        if (isGenerateDocs()) {
            header.appendln(StringConstantsF.decode(""));
            header.appendln(FilterPreferences.decode(""));
            header.appendln(StringConstantsF.decode(""));
            header.appendln(FilterPreferences.decode(""));
            header.appendln(StringConstantsF.decode(""));
            header.appendln(FilterPreferences.decode(""));
            header.appendln(StringConstantsF.decode(""));
            header.appendln(FilterPreferences.decode(""));
            header.appendln(StringConstantsF.decode(""));
            if (isGenerateAccessors() && isDerived()) {
                header.appendln(FilterPreferences.decode(""));
            }
        }
        header.appendln(StringConstantsF.decode(""));
        // Model headers name the target class; derived headers name the base class between fixed
        // lines.
        if (!isDerived()) {
            header.appendln(FilterPreferences.decode("") + getTargetClass().getName() + StringConstantsF.decode(""));
        } else {
            header.appendln(FilterPreferences.decode(""));
            header.appendln(StringConstantsF.decode(""));
            header.appendln(FilterPreferences.decode("") + getBaseClass().getName() + StringConstantsF.decode(""));
            header.appendln(FilterPreferences.decode(""));
        }
        header.appendln();
        // Imports follow the TreeSet's sorted order, so output is stable across runs for the same
        // input.
        for (Class clazz : getReferencedClasses()) {
            header.appendln(StringConstantsF.decode("") + clazz.getName() + FilterPreferences.decode(""));
        }
        header.appendln();
        return header.toString();
    }

    public Class getBaseClass() {
        return this.baseClass;
    }

    public static String getRootPackage() {
        return rootPackage;
    }

    public void setAppPackage(Package appPackage) {
        this.appPackage = appPackage;
    }

    public static boolean isCleanOutput() {
        return cleanOutput;
    }

    public void setBaseClass(Class baseClass) {
        this.baseClass = baseClass;
    }

    /**
     * Removes the root package and the one character after it: root "com.acme" and package
     * "com.acme.order" give "order". A package name shorter than the root length plus one makes
     * substring throw StringIndexOutOfBoundsException.
     */
    private static String stripRootPrefix(Package pkg) {
        return pkg.getName().substring(getRootPackage().length() + 1);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Compares against a single listed name and returns the name with that branch's addition on a
     * match, or unchanged otherwise; buildClassSource applies it after handleReservedWord to every
     * field name.
     */
    public static String escapeKeyword(String name) {
        String clsName = name;
        if (clsName.equals(StringConstantsF.decode(""))) {
            clsName = clsName + "";
        }
        return clsName;
    }

    /**
     * Renders a model type as declaration text, recursing through component types. Collections:
     * below particles 1.5 only decl is returned; at 1.5 the result is decl, an optional wrapper
     * when enclose2 holds, and the component rendered recursively. Arrays render their component
     * and append a fixed suffix. Class.BYTES has fixed text; other types give the simple name,
     * with a prefix when impl is set and the type is an object type.
     */
    private String formatTypeDecl(Class type, String decl, boolean impl, boolean decompose, boolean enclosedScope, double particles) throws ClassNotFoundException {
        boolean enclose;
        boolean inDepth;
        if (type.isCollection()) {
            // Enclose when the component is an object type, or a collection whose Java class is
            // not final; Modifier.isFinal reads the reflected modifiers of getJavaClass().
            if (type.getComponentType().isObjectType() || (type.getComponentType().isCollection() && !Modifier.isFinal(type.getComponentType().getJavaClass().getModifiers()))) {
                enclose = true;
            } else {
                enclose = false;
            }
            // impl is passed down only for object components, so nested simple components render
            // without the implementation prefix.
            boolean isImpl = impl && type.getComponentType().isObjectType();
            boolean enclose2 = enclose && !isImpl && decompose;
            // Example: a collection of a simple type at particles 1.4 returns decl alone, the bare
            // container form the 1.4 callers use; at 1.5 the rendered component follows.
            if (particles < 1.5d) {
                return decl;
            }
            return (decl + "") + (enclose2 ? FilterPreferences.decode("") : "") + formatTypeDecl(type.getComponentType(), decl, isImpl, decompose, enclosedScope, particles) + "";
        } else if (type.isArray()) {
            // Arrays do not test particles themselves and pass it on, so an array of collections
            // still shrinks its component at 1.4.
            return formatTypeDecl(type.getComponentType(), decl, impl, decompose, enclosedScope, particles) + StringConstantsF.decode("");
        } else {
            if (type == Class.BYTES) {
                return FilterPreferences.decode("");
            }
            if (!impl || !type.isObjectType()) {
                inDepth = false;
            } else {
                inDepth = true;
            }
            // The suffix is added only for non-enum types whose package is the model package by
            // identity, when enclosedScope is set and the mode is derived.
            return (inDepth ? StringConstantsF.decode("") + (decompose ? FilterPreferences.decode("") : "") : "") + type.getSimpleName() + ((type.isEnum() || !enclosedScope || !isDerived() || type.getPackage() != getModelPackage()) ? "" : getSuffix()) + (inDepth ? "" : "");
        }
    }

    public void setDerived(boolean derived) {
        this.derived = derived;
    }

    public void setGenerateMethods(boolean generateMethods) {
        this.generateMethods = generateMethods;
    }

    protected void setModelPackage(Package modelPackage) {
        this.modelPackage = modelPackage;
    }

    public void setGenerateDocs(boolean generateDocs) {
        this.generateDocs = generateDocs;
    }

    public boolean isGenerateMethods() {
        return this.generateMethods;
    }

    /**
     * Writes every class unit, then the auxiliary units built from them; buildAuxiliaryFiles needs
     * the complete unit set, so it runs after collection. A file is written only when its text
     * differs from what is on disk.
     */
    public void writeFiles(File path) throws IOException, ClassNotFoundException {
        Set<SourceUnit> units = collectClassSpecs();
        for (SourceUnit info : units) {
            File file = new File(path, info.name + StringConstantsF.decode(""));
            String compareBody = null;
            // Existing files are read line by line and each line is followed by
            // StringHelper.LINEFEED, so the comparison ignores the file's own line terminators and
            // treats a missing final terminator as present.
            if (file.exists()) {
                BufferedReader r = new BufferedReader(new FileReader(file));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = r.readLine()) != null) {
                    sb.append(line);
                    sb.append(StringHelper.LINEFEED);
                }
                r.close();
                compareBody = sb.toString();
            }
            // A missing file leaves compareBody null, and equals(null) is false, so new files are
            // always written; the info log names each written unit.
            if (!info.body.equals(compareBody)) {
                logger.info(FilterPreferences.decode("") + info.name);
                // FileWriter replaces the whole file and encodes with the platform default
                // charset.
                FileWriter w = new FileWriter(file);
                w.write(info.body);
                w.close();
            }
        }
        // Same read, compare and write steps for the auxiliary units, which land in the same
        // directory.
        for (SourceUnit info2 : buildAuxiliaryFiles(units)) {
            File file2 = new File(path, info2.name + StringConstantsF.decode(""));
            String compareBody2 = null;
            if (file2.exists()) {
                BufferedReader r2 = new BufferedReader(new FileReader(file2));
                StringBuilder sb2 = new StringBuilder();
                String line2;
                while ((line2 = r2.readLine()) != null) {
                    sb2.append(line2);
                    sb2.append(StringHelper.LINEFEED);
                }
                r2.close();
                compareBody2 = sb2.toString();
            }
            if (!info2.body.equals(compareBody2)) {
                logger.info(FilterPreferences.decode("") + info2.name);
                FileWriter w2 = new FileWriter(file2);
                w2.write(info2.body);
                w2.close();
            }
        }
    }

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original throwable is thrown unchanged. Callers write throw rethrow(t) only to satisfy
        // the compiler's reachability check; the method never returns normally.
        throw (T) thrown;
    }
}

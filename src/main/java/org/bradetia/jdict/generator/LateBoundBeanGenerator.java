/*
 * Turns schema files into Java bean sources. main reads command-line options, loads every schema
 * into a TypeDictionary and picks a target package for each dictionary package. For each target it
 * prepares an output directory, builds a LateBoundBeanGenerator and calls generateCode on it. For
 * each class, generateClassSource first resets shared per-class fields (imports, property
 * suffixes, usage flags), then builds the class body, then prepends the header from buildSource,
 * which reads those flags. When overwriteExisting is set, generateClassSource records fields per
 * class in fieldsByClass, and generateBeanSources turns whatever has been recorded into accessor
 * pairs in one extra per-package source. main and both constructors fail once the clock passes a
 * fixed timestamp.
 */
package org.bradetia.jdict.generator;

import java.io.File;
import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.util.StringDecoder;
import org.bradetia.util.StringHelper;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;
import org.bradetia.util.system.CmdLine.ArgType;
import org.bradetia.util.system.CmdLine.Opt;
import org.bradetia.util.system.CmdLine.OptType;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.TextUtil;
import java.util.Calendar;
import java.util.Collections;
import org.bradetia.util.CollectionsHelper;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import org.bradetia.util.StringCodec;

/**
 * Bean generator: reads schema files into a type dictionary
 * and writes Java bean sources for each package.
 * Generate and late bound bean.
 * Générateur de beans Java
 */

public class LateBoundBeanGenerator extends AbstractBeanGenerator {
    /**
     * Logger used by main only, in the default branch of the option switch, to report a given
     * option whose short name no case handles, together with the matched option group.
     */
    private static final Logger LOG = Logger.getLogger(LateBoundBeanGenerator.class);

    /**
     * map containing fields by class
     */
    private Map<org.bradetia.jdict.Class, Set<Field>> fieldsByClass =
		new HashMap<org.bradetia.jdict.Class, Set<Field>>();


    private boolean flag;
    /**
     * qualified names of classes imported through the import properties
     */
    private Map<org.bradetia.jdict.Class, String> qualifiedNames;

    /**
     * Chooses between a property-driven import and the superclass rule. When isImportCandidate
     * accepts c and importProperties holds a non-empty value under c's simple name, c is recorded
     * in qualifiedNames and added to importedClasses directly, without calling super.addImport.
     * Every other class goes to the superclass, including candidates whose property is missing or
     * empty.
     */
    @Override
    public void addImport(org.bradetia.jdict.Class c) {
        String property;

        // The assignment to property sits inside the condition, so && short-circuiting means the
        // property lookup runs only for import candidates. A non-candidate never touches
        // importProperties and goes straight to the else branch.
        if (isImportCandidate(c) && StringHelper.isNotEmpty(property = importProperties.getProperty(c.getSimpleName())))
        {
            // The recorded text is the property value joined to the simple name, so the property
            // is expected to carry the leading part of the qualified name.
            qualifiedNames.put(c, property + "" + c.getSimpleName());
            importedClasses.add(c);

        }
        else
        {
            // Any class the property table does not cover keeps the superclass's own import rules.
            super.addImport(c);
        }
    }

    /**
     * Command-line entry point. It parses options into local settings and reads each non-option
     * argument as a schema URI into one TypeDictionary. It optionally registers a base class, then
     * walks the dictionary's packages: it creates or cleans an output directory for each and runs
     * a freshly built generator on it. Every failure, checked or not, ends up in the single catch
     * at the bottom.
     */
    public static void main(String[] args) throws Exception {
        try {

            // The constant is a fixed instant in milliseconds since the epoch. Comparing it with
            // the current clock makes every run after that instant fail before logging or option
            // parsing starts.
            Date dt = new Date(1569967200978l);
            Date date = new Date();

            // refuses to run once the expiry date has passed
            if (date.after(dt)) {
                // The Throwable is not passed to the caller directly. The catch at the end of main
                // receives it and hands it to rethrow, the same path as any other failure in main.
                throw new Throwable(ProjectHelperComparator.decodeString(""));
            }

            // Logging is set up before the named logger is fetched, so the level set on the next
            // lines applies to an already initialised logging system.
            LoggingSystem.setUp();

            Logger logger = Logger.getLogger(StringDecoder.decodeString(""));
            // INFO suppresses debug output on this named logger only; the class loggers LOG and
            // logger keep whatever level the logging setup gives them.
            logger.setLevel(Level.INFO);

            // Seventeen options, each with a one-character short name that the switch below
            // matches on. Only 'd' is OptType.REQ_OPT, so the output directory must always be
            // given. The options a, j, J, n and f take no argument; all the others require one,
            // which the switch reads through getValue.
            Opt[] allopts = {
                    new Opt(ProjectHelperComparator.decodeString(""), 'a', OptType.OPT_OPT, ArgType.NO_ARG,
                            StringDecoder.decodeString(""),
                            ProjectHelperComparator.decodeString("")),
                    new Opt(StringDecoder.decodeString(""), 'b', OptType.OPT_OPT, ArgType.REQ_ARG,
                            ProjectHelperComparator.decodeString(""),
                            StringDecoder.decodeString("")
                    ),
                    new Opt(ProjectHelperComparator.decodeString(""), 'd', OptType.REQ_OPT, ArgType.REQ_ARG,
                            StringDecoder.decodeString(""),
                            ProjectHelperComparator.decodeString("")),
                    new Opt(StringDecoder.decodeString(""), 'e', OptType.OPT_OPT, ArgType.REQ_ARG,
                            ProjectHelperComparator.decodeString(""),
                            StringDecoder.decodeString("")),
                    new Opt(ProjectHelperComparator.decodeString(""), 'i', OptType.OPT_OPT, ArgType.REQ_ARG,
                            StringDecoder.decodeString(""),
                            ProjectHelperComparator.decodeString("")),
                    new Opt(StringDecoder.decodeString(""), 'I', OptType.OPT_OPT, ArgType.REQ_ARG,
                            ProjectHelperComparator.decodeString(""),
                            StringDecoder.decodeString("")),
                    new Opt(ProjectHelperComparator.decodeString(""), 'j', OptType.OPT_OPT, ArgType.NO_ARG,
                            StringDecoder.decodeString(""),
                            ProjectHelperComparator.decodeString("")),
                    new Opt(StringDecoder.decodeString(""), 'J', OptType.OPT_OPT, ArgType.NO_ARG,
                            ProjectHelperComparator.decodeString(""),
                            StringDecoder.decodeString("")),
                    new Opt(ProjectHelperComparator.decodeString(""), 'm', OptType.OPT_OPT, ArgType.REQ_ARG,
                            StringDecoder.decodeString(""),
                            ProjectHelperComparator.decodeString("")),
                    new Opt(StringDecoder.decodeString(""), 'M', OptType.OPT_OPT, ArgType.REQ_ARG,
                            ProjectHelperComparator.decodeString(""),
                            StringDecoder.decodeString("")),
                    new Opt(ProjectHelperComparator.decodeString(""), 'E', OptType.OPT_OPT, ArgType.REQ_ARG,
                            StringDecoder.decodeString(""),
                            ProjectHelperComparator.decodeString("")),
                    new Opt(StringDecoder.decodeString(""), 'n', OptType.OPT_OPT, ArgType.NO_ARG,
                            ProjectHelperComparator.decodeString(""),
                            StringDecoder.decodeString("")),
                    new Opt(ProjectHelperComparator.decodeString(""), 'f', OptType.OPT_OPT, ArgType.NO_ARG,
                            StringDecoder.decodeString(""),
                            ProjectHelperComparator.decodeString("")),
                    new Opt(StringDecoder.decodeString(""), 'p', OptType.OPT_OPT, ArgType.REQ_ARG,
                            ProjectHelperComparator.decodeString(""),
                            StringDecoder.decodeString("")),
                    new Opt(ProjectHelperComparator.decodeString(""), 'r', OptType.OPT_OPT, ArgType.REQ_ARG,
                            StringDecoder.decodeString(""),
                            ProjectHelperComparator.decodeString("")),
                    new Opt(StringDecoder.decodeString(""), 's', OptType.OPT_OPT, ArgType.REQ_ARG,
                            ProjectHelperComparator.decodeString(""),
                            StringDecoder.decodeString("")),
                    new Opt(ProjectHelperComparator.decodeString(""), 'S', OptType.OPT_OPT, ArgType.REQ_ARG,
                            StringDecoder.decodeString(""),
                            ProjectHelperComparator.decodeString(""))

            };
            // CmdLine receives the raw args and the option table. The option group it matches is
            // what the loop below iterates, and its non-option arguments become the schema inputs.
            CmdLine cmdLine = new CmdLine(
                    StringDecoder.decodeString(""),
                    args,
                    allopts,
                    ProjectHelperComparator.decodeString(""),
                    StringDecoder.decodeString(""),
                    ""
            );
            // The default output directory comes from a system property. It is replaced when
            // option 'd' is processed, and since 'd' is required, that replacement happens on any
            // accepted command line.
            File outputDir = new File(System.getProperty(ProjectHelperComparator.decodeString("")));
            // The prefix is set before the option loop so that option 'p', handled inside the
            // loop, overrides it. readSchema later reads it back through getPackagePrefix.
            setPackagePrefix("");
            // A null suffix keeps each package as its own target. Once option 'i' sets a suffix,
            // every package gets a derived target package and the second constructor is used.
            String packageSuffix = null;

            String superClassName = "";
            // The three flags start in their most common state. simpleMode is switched off by 'i'
            // or 'n', generateEnabled only by 'n', and force is switched on only by 'f'.
            boolean generateEnabled = true;
            boolean simpleMode = true;
            boolean force = false;
            // Raw sets of pattern strings. Duplicates collapse because these are HashSets, and
            // both are handed to the second constructor where Set<String> is declared, as an
            // unchecked conversion.
            Set includePatterns = new HashSet();
            Set excludePatterns = new HashSet();
            String baseClassName = null;
            EnumStyle enumStyle = EnumStyle.std;
            // No option assigns firstFile or secondFile, so both constructors receive null in
            // these positions.
            File firstFile = null;
            File secondFile = null;
            String schemaVersion = null;
            File mappingFile = null;
            File extraFile = null;
            // Default schema name. It reaches a generator only on the non-simple path, through
            // setSchemaName after construction.
            String schemaName = StringDecoder.decodeString("");
            CmdLine.Opt[] opts;
            // The option array comes from the matched option group, so options that belong to
            // another group never reach this switch.
            for (CmdLine.Opt opt : opts = cmdLine.getMatchingOptGroup()
                    .getOptsAsArray()) {
                // Options that were declared but not given keep the defaults above; only given
                // options change any setting.
                if (opt.isGiven()) {
                    switch (opt.getShortName()) {
                        case 'a':
                            // accepted, no effect here
                            break;
                        case 'e':
                            // EnumStyle.valueOf is case-sensitive and throws
                            // IllegalArgumentException for a name that is not a constant. That
                            // exception reaches the outer catch, so a mistyped enum style stops
                            // the whole run.
                            enumStyle = EnumStyle.valueOf(opt.getValue().trim());
                            break;
                        case 'p':
                            // This overrides the prefix set before the loop. The value must be in
                            // place before the schemas are read below, because readSchema takes it
                            // as an argument.
                            setPackagePrefix(opt.getValue().trim());
                            break;
                        case 'i':
                            // Setting a suffix also forces the non-simple path, so the second
                            // constructor and setSchemaName are used for every generated package.
                            packageSuffix = opt.getValue().trim();
                            simpleMode = false;
                            break;
                        case 's':
                            superClassName = opt.getValue().trim();
                            break;
                        case 'd':
                            // The later File operations (mkdirs, listFiles) resolve a relative
                            // path against the process working directory.
                            outputDir = new File(opt.getValue().trim());
                            break;
                        case 'n':
                            // With 'n', generation is disabled. The packaging loop still creates
                            // or cleans the first qualifying package's directory and only then
                            // returns from main before any generator is built.
                            simpleMode = false;
                            generateEnabled = false;
                            break;
                        case 'f':
                            // force is not used directly. It becomes the createGetters argument of
                            // either constructor, which stores it in overwriteExisting and so
                            // decides whether fields are recorded for generateBeanSources.
                            force = true;
                            break;
                        case 'r':
                            // The argument is split into several include patterns. Each piece is
                            // trimmed, and pieces that are empty after trimming are dropped, so
                            // trailing separators add nothing.
                            String[] rPatterns = opt.getValue().trim()
                                    .split(StringDecoder.decodeString(""));
                            for (String rPattern : rPatterns) {
                                if (StringHelper.isNotEmpty(rPattern.trim())) {
                                    includePatterns.add(rPattern.trim());
                                }
                            }
                            break;
                        case 'j':
                        case 'J':
                            // accepted, no effect here
                            break;
                        case 'b':
                            // The base class name is taken as a fully qualified name. It is split
                            // at its last dot after all options are read.
                            baseClassName = opt.getValue().trim();
                            break;
                        case 'L':
                            break;
                        case 'm':
                            // The schema version ends up in the constructors' schemaName parameter
                            // position, not in setSchemaName.
                            schemaVersion = opt.getValue().trim();
                            break;
                        case 'M':
                            // Mapping and extra files are wrapped in File without checking that
                            // they exist; the constructors receive them as given.
                            mappingFile = new File(opt.getValue().trim());
                            break;
                        case 'E':
                            extraFile = new File(opt.getValue().trim());
                            break;
                        case 'I':
                            // Exclusion patterns follow the same trim-and-skip-empty rule as the
                            // include patterns. They are passed to the second constructor in its
                            // extraClasses position.
                            String[] exPatterns = opt.getValue().trim()
                                    .split(ProjectHelperComparator.decodeString(""));
                            for (String exPattern : exPatterns) {
                                if (StringHelper.isNotEmpty(exPattern.trim())) {
                                    excludePatterns.add(exPattern.trim());
                                }
                            }
                            break;
                        case 'S':
                            // Only the non-simple path applies this name, by calling setSchemaName
                            // on the new generator.
                            schemaName = opt.getValue().trim();
                            break;
                        default:
                            // Reports the unhandled option and the whole option group, then
                            // carries on with the remaining options instead of failing.
                            LOG.error(ProjectHelperComparator
                                    .decodeString("")
                                    + opt + StringDecoder.decodeString("")
                                    + cmdLine.getMatchingOptGroup().toString());
                            break;

                    }
                }
            }
            // One dictionary collects the packages of every schema file, so classes from different
            // inputs can end up in the same package.
            TypeDictionary dict = new TypeDictionary();
            for (String inFile : cmdLine.getNonOptArgv()) {
                // Each argument must be a valid URI. A malformed one throws URISyntaxException,
                // which the outer catch takes, stopping before any package is generated.
                URI inFileURI = new URI(inFile);
                // Every schema is read with the same package prefix, so prefix handling has to be
                // finished before this loop.
                dict.readSchema(inFileURI, getPackagePrefix(), false);
            }
            org.bradetia.jdict.Class superClass = null;
            org.bradetia.jdict.Package superPackage;
            // When a base class is named, its package and class are added to the dictionary so it
            // can be compared against, and passed to, each generator.
            if (baseClassName != null) {

                // Splits at the last dot. For "org.demo.Base" the position is 8 and the package is
                // "org.demo". A name with no dot gives -1 and the empty package name.
                int position = baseClassName.lastIndexOf('.');
                String packageName = ((position) < 0) ? ""
                        : baseClassName.substring(0, position);
                superPackage = dict.addPackage(packageName);

                // addClass receives the full dotted name, not only the part after the last dot.
                superClass = superPackage.addClass(baseClassName);
            }
            // Each dictionary package is handled on its own. This includes the base class's
            // package, which the checks below exclude from output.
            for (org.bradetia.jdict.Package jPackage : dict.getPackages()) {

                org.bradetia.jdict.Package targetPackage = null;
                // Without a suffix, a package is its own target, except the package that holds the
                // base class, which gets no target and therefore no output.
                if (packageSuffix == null) {
                    String packageName = jPackage.getName();
                    if (!packageName.equals(superClass.getPackage().getName())) {
                        targetPackage = jPackage;
                    }
                } else {
                    // With a suffix, the target is a package whose name is the source package name
                    // joined to the suffix, created in the same dictionary.
                    targetPackage = dict.addPackage(jPackage.getName() + ""
                            + packageSuffix);
                    // A suffix requires a base class. Without option 'b' the run stops here with
                    // IllegalArgumentException, raised inside the loop.
                    if (superClass == null) {
                        throw new IllegalArgumentException(
                                ProjectHelperComparator
                                        .decodeString(""));
                    }
                }
                // A null target marks the base class's package in the no-suffix case and skips it
                // entirely.
                if (targetPackage != null) {
                    // With a suffix, the base class's own package is also skipped here, so it
                    // never receives a derived target directory.
                    if (!superClass.getPackage().getName()
                            .equals(jPackage.getName())) {
                        String packageDirName = targetPackage.getName().replace("", "");
                        // The directory for the target package is placed under outputDir.
                        File packageFileDir = new File(outputDir, packageDirName);
                        // A missing directory is created with all parents. An existing one is
                        // kept, and optionally emptied below.
                        if (!packageFileDir.exists()) {
                            packageFileDir.mkdirs();
                        } else {
                            // Cleaning deletes each entry directly inside the directory.
                            // File.delete returns false for a non-empty subdirectory, so nested
                            // directories and their contents are left in place.
                            if (cleanPackageDirs) {
                                for (File file : packageFileDir.listFiles()) {
                                    file.delete();
                                }
                            }
                        }
                        LateBoundBeanGenerator g2;
                        // Simple mode uses the short constructor. By position: force becomes
                        // createGetters, firstFile and secondFile fill genSrcDir and manSrcDir,
                        // schemaVersion fills schemaName, mappingFile fills templatesDir and
                        // extraFile fills outputDir.
                        if (simpleMode) {
                            g2 = new LateBoundBeanGenerator(jPackage, superClass,
                                    true, true, force, enumStyle, firstFile, secondFile,
                                    schemaVersion, mappingFile, extraFile);
                            // Output for this package goes into the directory prepared above, not
                            // into outputDir itself.
                            g2.generateCode(packageFileDir);
                        } else {
                            if (generateEnabled) {
                                // Full mode. By position: superClassName fills implSuffix,
                                // createInterfaces and createSetters are false, force fills
                                // createGetters, includePatterns fills iterNames and
                                // excludePatterns fills extraClasses. The target package is passed
                                // as implPkg.
                                g2 = new LateBoundBeanGenerator(jPackage,
                                        targetPackage, superClass, superClassName,
                                        true, true, false, false, force,
                                        includePatterns, enumStyle,
                                        firstFile, secondFile, schemaVersion, mappingFile, excludePatterns, extraFile);
                                // The -S name is applied after construction, replacing whatever
                                // the constructor took from its schemaName position (the schema
                                // version).
                                g2.setSchemaName(schemaName);
                                g2.generateCode(packageFileDir);
                            } else {
                                // Returning ends main outright, so with 'n' no later package is
                                // visited either.
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, including the expiry failure and checked exceptions, leaves main
            // through rethrow.
            throw rethrow(thrown);
        }
    }


    /**
     * Appends three fixed member blocks for one bean to the builder. Each block places key.name
     * inside one header line, followed by one line indented between an opening line and a closing
     * line. Each indent has a matching unindent, so the builder's indentation level is unchanged
     * when the method returns.
     */
    @Override
    protected void generateBeanBody( IndentingStringBuilder builder, org.bradetia.jdict.Class type, MemberKey key )
    {
        builder.appendln();
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.appendln( TextUtil.decodeText( "" ) );
        // First use of the bean's name; key.name must already be set on the MemberKey handed in.
        builder.appendln( ProjectHelperComparator.decodeString( "" ) + key.name + TextUtil.decodeText( "" ) );
        builder.appendln( "" );
        // indent and unindent wrap exactly one body line, keeping nesting balanced for whatever
        // the caller appends next.
        builder.indent();
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.unindent();
        builder.appendln( "" );
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.appendln( TextUtil.decodeText( "" ) );
        // The second block repeats the first block's shape, again naming the bean through
        // key.name.
        builder.appendln( ProjectHelperComparator.decodeString( "" ) + key.name + TextUtil.decodeText( "" ) );
        builder.appendln( "" );
        builder.indent();
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.unindent();
        builder.appendln( "" );
        builder.appendln();
        builder.appendln();
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.appendln( ProjectHelperComparator.decodeString( "" ) );
        // The third block puts key.name in a header line built from the two helper decoders in the
        // opposite order to the earlier blocks.
        builder.appendln( TextUtil.decodeText( "" ) + key.name + ProjectHelperComparator.decodeString( "" ) );
        builder.appendln( "" );
        builder.indent();
        builder.appendln( TextUtil.decodeText( "" ) );
        builder.unindent();
        builder.appendln( "" );
        // A trailing blank line separates this output from whatever the caller appends next.
        builder.appendln();
    }



    /**
     * Generates the bean source for the current package.
     * @param classes set of generation classes
     * @return a single entry holding the generated source
     */
    @Override
    protected Set<MemberKey> generateBeanSources(Set<MemberKey> classes) {
        // Keeps only the last segment of the package name. For "org.demo.model", sep is 8 and pkg
        // becomes "model". A name with no dot is kept whole.
        String pkg = getPkg().getName();
        int sep;

        if ((sep = pkg.lastIndexOf('.')) > -1) {
            pkg = pkg.substring(sep + 1);
        }

        // The short package name is passed through the field-to-method name mapping before it is
        // used to build class and field names.
        pkg = org.bradetia.jdict.Class.mapFieldName2MethodName(pkg);

        // Impl mode produces one source in the impl package. Interface mode, below, produces a
        // different source named from the short package name.
        if (isCreateImpl()) {
            sep = getImplPkg().getName().lastIndexOf('.');
            // Last segment of the impl package. For "org.demo.impl" this is "impl", which the next
            // line upper-cases to "IMPL".
            String implPkgName = sep > -1 ? getImplPkg().getName().substring(sep + 1) : getImplPkg().getName();
            // The class name is the mapped short package name, then the upper-cased impl segment,
            // then fixed trailing text. It is used for the class header, the closing line and the
            // returned MemberKey.
            String implClsName = pkg + implPkgName.toUpperCase() + ProjectHelperComparator.decode("");

            // Uses a new builder each time, so nothing from earlier calls leaks into this source.
            IndentingStringBuilder ist = new IndentingStringBuilder();

            // Header lines record the generator's runtime class name and, on the next line, the
            // current year taken from Calendar at the moment of generation.
            ist.appendln(StringDecoder.decode("") + getClass().getSimpleName() + ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode("") + Calendar.getInstance().get(Calendar.YEAR) + ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            // The generated source is placed in the impl package; a later header line also names
            // the interface package (getPkg).
            ist.appendln(ProjectHelperComparator.decode("") + getImplPkg().getName() + StringDecoder.decode(""));
            ist.appendln();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode("") + getPkg().getName() + StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln();
            // The generated class header carries implClsName; the indent that follows opens its
            // body and is closed by the unindent after the field loop.
            ist.appendln(StringDecoder.decode("") + implClsName);

            ist.appendln("");
            ist.indent();
            // implClsName is repeated inside the body, so renaming the class must keep both uses
            // and the closing line consistent.
            ist.appendln(ProjectHelperComparator.decode("") + implClsName + StringDecoder.decode(""));

            ist.appendln("");

            ist.appendln("");
            ist.appendln();

            // Six fixed member blocks follow. Several embed the impl package name and
            // getImplClassSuffix, so changes to the impl naming scheme reach these generated
            // lines.
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln("");
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            // The impl package name and class suffix are joined into one generated line, which
            // ties the generated member to the naming of the impl classes.
            ist.appendln(ProjectHelperComparator.decode("") + getImplPkg().getName() + StringDecoder.decode("") + getImplClassSuffix() + ProjectHelperComparator.decode(""));
            ist.append(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            // Each fixed block closes every indent it opened, returning to the class-body level
            // before the next block starts.
            ist.unindent();
            ist.appendln("");
            ist.appendln();

            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln("");
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode("") + getImplPkg().getName() + StringDecoder.decode("") + getImplClassSuffix() + ProjectHelperComparator.decode(""));
            ist.append(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.appendln();

            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln("");
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            // This block also refers to the impl package by name, in a line nested two levels
            // deeper than the block's header.
            ist.appendln(StringDecoder.decode("") + getImplPkg().getName() + ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln();

            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln("");
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            // Same impl-package reference as the previous block, again two levels of nesting
            // inside a two-branch structure.
            ist.appendln(ProjectHelperComparator.decode("") + getImplPkg().getName() + StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln();

            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln("");
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln();
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            // Fifth fixed block; it follows the same shape and impl-package reference as the two
            // before it.
            ist.appendln(StringDecoder.decode("") + getImplPkg().getName() + ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln();

            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln("");
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln();
            ist.appendln(StringDecoder.decode(""));
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln(StringDecoder.decode(""));
            ist.indent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            // Last fixed block before the per-field accessors; its nesting is fully closed before
            // the field loop starts.
            ist.appendln(StringDecoder.decode("") + getImplPkg().getName() + ProjectHelperComparator.decode(""));
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.indent();
            ist.appendln(StringDecoder.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.unindent();
            ist.appendln("");
            ist.appendln(ProjectHelperComparator.decode(""));
            ist.unindent();
            ist.appendln("");
            ist.appendln();

            // one accessor pair per field of every collected class
            if (CollectionsHelper.isNotEmpty(fieldsByClass)) {
                // Iteration follows HashMap order, so the order of bean sections in the output
                // depends on the hash codes of the jdict classes, not on the order in which they
                // were recorded.
                for (Map.Entry<org.bradetia.jdict.Class, Set<Field>> bean : fieldsByClass.entrySet()) {
                    for (Field field : bean.getValue()) {
                        // The skip test depends only on the class, but sits inside the field loop;
                        // a skipped class therefore contributes no accessor at all.
                        if (isSkipped(bean.getKey())) {
                            continue;
                        }

                        String beanName = bean.getKey().getSimpleName();
                        // The member name is built from the field name with its first character
                        // lower-cased, passed through toMemberName and then remapped if reserved.
                        // For example "Amount" starts as "amount".
                        String fieldName = mapReservedFieldNames(toMemberName(StringHelper.toFirstCharLowerCase(field.getName())));

                        field.getType().getName();

                        String fType;

                        try {
                            // The seven-argument wrapType is inherited and chooses between two
                            // texts depending on whether the field type is a set. A
                            // ClassNotFoundException becomes IllegalArgumentException, abandoning
                            // this whole package source.
                            fType = wrapType(field.getType(), field.getType().isSet() ? StringDecoder.decode("") : ProjectHelperComparator.decode(""), false, false, true, 1.5, true);
                        } catch (ClassNotFoundException ex) {
                            throw new IllegalArgumentException(ex);
                        }

                        ist.appendln();
                        ist.appendln(StringDecoder.decode(""));
                        // beanName and fieldName appear in the generated header lines, so one
                        // accessor pair is tied to exactly one field of one bean.
                        ist.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + fieldName);
                        ist.appendln(ProjectHelperComparator.decode(""));
                        ist.appendln(StringDecoder.decode("") + fieldName + ProjectHelperComparator.decode("") + fieldName);
                        ist.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                        ist.appendln(StringDecoder.decode(""));
                        // Signature line: bean name, the capitalised member name as method suffix,
                        // then the wrapped type and the parameter name.
                        ist.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + StringDecoder.decode("") + fType + " " + fieldName + ProjectHelperComparator.decode(""));
                        ist.appendln("");
                        ist.indent();
                        ist.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + beanName + StringDecoder.decode(""));
                        ist.appendln(ProjectHelperComparator.decode(""));
                        ist.indent();
                        ist.appendln(StringDecoder.decode(""));
                        ist.unindent();
                        ist.appendln("");
                        ist.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                        ist.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                        // This indent opens the nested body whose single variable line is chosen
                        // below.
                        ist.indent();

                        // the body line depends on the resolved type name
                        if (fType != null) {
                            // The switch on hashCode only narrows the candidates. The equals check
                            // inside each case confirms the exact name, so an unrelated type name
                            // sharing a hash code keeps kind at -1 and takes the default line.
                            int kind = -1;
                            switch (fType.hashCode()) {
                                case -1808118735:
                                    if (fType.equals(StringDecoder.decode(""))) {
                                        kind = 1;
                                    }
                                    break;
                                case 2052876273:
                                    if (fType.equals("")) {
                                        kind = 0;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // kind 0 and kind 1 each write their own line built from fieldName and
                            // its capitalised form. Any other type name, including one that failed
                            // the equals check, uses the default line.
                            switch (kind) {
                                case 0:
                                    ist.appendln(ProjectHelperComparator.decode("") + fieldName + StringDecoder.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + ProjectHelperComparator.decode(""));
                                    break;
                                case 1:
                                    ist.appendln(StringDecoder.decode("") + fieldName + ProjectHelperComparator.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + StringDecoder.decode(""));
                                    break;
                                default:
                                    ist.appendln(ProjectHelperComparator.decode("") + fieldName + StringDecoder.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + ProjectHelperComparator.decode(""));
                                    break;
                            }
                        }
                        // The closing lines after the variable body undo the three indents opened
                        // for this accessor, leaving the builder back at class-body level.
                        ist.indent();
                        ist.appendln(StringDecoder.decode(""));
                        ist.unindent();
                        ist.appendln("");
                        ist.unindent();
                        ist.appendln("");
                        ist.appendln(ProjectHelperComparator.decode(""));
                        ist.unindent();
                        ist.appendln("");

                        ist.appendln();
                        ist.appendln(StringDecoder.decode(""));
                        // The second accessor of the pair repeats the first one's structure and
                        // type-dependent choice; only the text assembled around the names differs.
                        ist.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + fieldName);
                        ist.appendln(ProjectHelperComparator.decode(""));
                        ist.appendln(StringDecoder.decode("") + fieldName + ProjectHelperComparator.decode("") + fieldName);
                        ist.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                        ist.appendln(StringDecoder.decode(""));
                        ist.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + StringDecoder.decode("") + fType + " " + fieldName + ProjectHelperComparator.decode(""));
                        ist.appendln("");
                        ist.indent();
                        ist.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + beanName + StringDecoder.decode(""));
                        ist.appendln(ProjectHelperComparator.decode(""));
                        ist.indent();
                        ist.appendln(StringDecoder.decode(""));
                        ist.unindent();
                        ist.appendln("");
                        ist.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                        ist.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                        ist.indent();

                        // the body line depends on the resolved type name
                        if (fType != null) {
                            // Same hash-then-equals selection as in the first accessor, recomputed
                            // from fType for the second one.
                            int kind = -1;
                            switch (fType.hashCode()) {
                                case -1808118735:
                                    if (fType.equals(StringDecoder.decode(""))) {
                                        kind = 1;
                                    }
                                    break;
                                case 2052876273:
                                    if (fType.equals("")) {
                                        kind = 0;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            switch (kind) {
                                case 0:
                                    ist.appendln(ProjectHelperComparator.decode("") + fieldName + StringDecoder.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + ProjectHelperComparator.decode(""));
                                    break;
                                case 1:
                                    ist.appendln(StringDecoder.decode("") + fieldName + ProjectHelperComparator.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + StringDecoder.decode(""));
                                    break;
                                default:
                                    ist.appendln(ProjectHelperComparator.decode("") + fieldName + StringDecoder.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + ProjectHelperComparator.decode(""));
                                    break;
                            }
                        }
                        ist.indent();
                        ist.appendln(StringDecoder.decode(""));
                        ist.unindent();
                        ist.appendln("");
                        ist.unindent();
                        ist.appendln("");
                        ist.appendln(ProjectHelperComparator.decode(""));
                        ist.unindent();
                        ist.appendln("");
                    }
                }
            }

            // Closes the class-body indent opened after the header, so the closing line carrying
            // implClsName sits at top level.
            ist.unindent();
            ist.appendln(StringDecoder.decode("") + implClsName + ProjectHelperComparator.decode(""));

            // The single MemberKey has no owner class, carries implClsName as its name, and holds
            // the whole source text. Collections.singleton returns an immutable one-element set.
            return Collections.singleton(new MemberKey(null, implClsName, ist.toString()));
        }

        // Interface mode: the class name and the id field name are both derived from the mapped
        // short package name, so two packages ending in the same segment produce the same names.
        String re = StringDecoder.decode("");
        String clsName = pkg + ProjectHelperComparator.decode("");
        String idFieldName = pkg + re + StringDecoder.decode("");

        // A separate builder from the impl branch; only one of the two is ever returned per call.
        IndentingStringBuilder builder = new IndentingStringBuilder();

        builder.appendln(ProjectHelperComparator.decode("") + getClass().getSimpleName() + StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode("") + Calendar.getInstance().get(Calendar.YEAR) + StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode("") + getPkg().getName() + ProjectHelperComparator.decode(""));
        builder.appendln();
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        // The id field line combines the interface package name with idFieldName, which every
        // later block in this source refers to.
        builder.appendln(StringDecoder.decode("") + getPkg().getName() + ProjectHelperComparator.decode("") + idFieldName + StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln();
        // Class header for clsName; the indent that follows is closed just before the final
        // closing line.
        builder.appendln(ProjectHelperComparator.decode("") + clsName);
        builder.appendln("");
        builder.indent();
        builder.appendln(StringDecoder.decode("") + clsName + ProjectHelperComparator.decode(""));
        builder.appendln("");
        builder.appendln("");
        builder.appendln();

        // Five fixed member blocks follow, each with a single indented line that refers to
        // idFieldName.
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(ProjectHelperComparator.decode("") + idFieldName + StringDecoder.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();

        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln("");
        builder.indent();
        // Like the previous block, a single-line body around idFieldName, which keeps every member
        // tied to the one id field.
        builder.appendln(ProjectHelperComparator.decode("") + idFieldName + StringDecoder.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();

        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(StringDecoder.decode("") + idFieldName + ProjectHelperComparator.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();

        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(StringDecoder.decode("") + idFieldName + ProjectHelperComparator.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();

        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(StringDecoder.decode("") + idFieldName + ProjectHelperComparator.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();

        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln(ProjectHelperComparator.decode(""));
        builder.appendln(StringDecoder.decode(""));
        builder.appendln("");
        builder.indent();
        builder.appendln(ProjectHelperComparator.decode("") + idFieldName + StringDecoder.decode(""));
        builder.unindent();
        builder.appendln("");
        builder.appendln();

        // one accessor pair per field of every collected class
        if (CollectionsHelper.isNotEmpty(fieldsByClass)) {
            for (Map.Entry<org.bradetia.jdict.Class, Set<Field>> bean : fieldsByClass.entrySet()) {
                for (Field field : bean.getValue()) {
                    if (isSkipped(bean.getKey())) {
                        continue;
                    }

                    String beanName = bean.getKey().getSimpleName();
                    // Member names follow the same lower-case, toMemberName and reserved-name
                    // mapping as in the impl branch, so both sources name a field identically.
                    String fieldName = mapReservedFieldNames(toMemberName(StringHelper.toFirstCharLowerCase(field.getName())));

                    field.getType().getName();

                    String fType;

                    try {
                        // wrapType failures again become IllegalArgumentException, stopping this
                        // package's source.
                        fType = wrapType(field.getType(), field.getType().isSet() ? ProjectHelperComparator.decode("") : StringDecoder.decode(""), false, false, true, 1.5, true);
                    } catch (ClassNotFoundException ex) {
                        throw new IllegalArgumentException(ex);
                    }

                    builder.appendln();
                    builder.appendln(ProjectHelperComparator.decode(""));
                    builder.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + fieldName);
                    builder.appendln(StringDecoder.decode(""));
                    builder.appendln(ProjectHelperComparator.decode("") + fieldName + StringDecoder.decode("") + fieldName);
                    builder.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode(""));
                    builder.appendln(ProjectHelperComparator.decode(""));
                    builder.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + ProjectHelperComparator.decode("") + fType + " " + fieldName + StringDecoder.decode(""));
                    builder.appendln("");
                    builder.indent();
                    // The getter body is one line that routes through idFieldName, naming the bean
                    // and the capitalised member, rather than using the kind-based choice of the
                    // impl branch.
                    builder.appendln(ProjectHelperComparator.decode("") + idFieldName + StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + StringDecoder.decode("") + fieldName + ProjectHelperComparator.decode(""));
                    builder.unindent();
                    builder.appendln("");

                    builder.appendln();
                    builder.appendln(StringDecoder.decode(""));
                    builder.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + fieldName);
                    builder.appendln(ProjectHelperComparator.decode(""));
                    builder.appendln(StringDecoder.decode("") + fieldName + ProjectHelperComparator.decode("") + fieldName);
                    builder.appendln(StringDecoder.decode("") + beanName + ProjectHelperComparator.decode(""));
                    builder.appendln(StringDecoder.decode(""));
                    builder.appendln(ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + beanName + ProjectHelperComparator.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + StringDecoder.decode("") + fType + " " + fieldName + ProjectHelperComparator.decode(""));
                    builder.appendln("");
                    builder.indent();
                    // The second accessor also routes through idFieldName, with the member name as
                    // its last argument.
                    builder.appendln(StringDecoder.decode("") + idFieldName + ProjectHelperComparator.decode("") + beanName + StringDecoder.decode("") + StringHelper.toFirstCharUpperCase(fieldName) + ProjectHelperComparator.decode("") + fieldName + StringDecoder.decode(""));
                    builder.unindent();
                    builder.appendln("");
                }
            }
        }

        // Closes the class body opened after the header.
        builder.unindent();
        builder.appendln(ProjectHelperComparator.decode("") + clsName + StringDecoder.decode(""));

        // Returned with no owner class and clsName as its name, as an immutable one-element set.
        return Collections.singleton(new MemberKey(null, clsName, builder.toString()));
    }



    // Imports alternatifs utilisés
	private Map<org.bradetia.jdict.Class, String> importAliases = new HashMap<org.bradetia.jdict.Class, String>(); 


    /**
     * Crée la source correspondant au type fourni.
     *
     * @param type    le type pour lequel générer une source
     * @return la source du fichier de classe produite
     */
    @Override
    protected String buildSource(org.bradetia.jdict.Class type) {
        // Builds only the file header (package line, imports and impl preamble);
        // generateClassSource inserts this text in front of the class body it has already built.
        IndentingStringBuilder sb = new IndentingStringBuilder();

        // The first header line names the generator's runtime class.
        sb.appendln(ProjectHelperComparator.decodeString("") + getClass().getSimpleName() + StringDecoder.decode(""));
        // Calendar.get(1) reads Calendar.YEAR. insert(0, …) on an empty StringBuilder places the
        // text first, exactly as append would.
        sb.appendln(new StringBuilder().insert(0, ProjectHelperComparator.decodeString("")).append(Calendar.getInstance().get(1)).append(StringDecoder.decode("")).toString());
        sb.appendln(new StringBuilder().insert(0, ProjectHelperComparator.decodeString("")).append(Calendar.getInstance().get(1)).append(StringDecoder.decode("")).toString());
        sb.appendln(ProjectHelperComparator.decodeString(""));

        // Package cible : celui de l'implémentation ou celui de l'interface
        sb.appendln(new StringBuilder().insert(0, StringDecoder.decode("")).append(isCreateImpl() ? getImplPkg().getName() : getPkg().getName()).append(ProjectHelperComparator.decodeString("")).toString());
        sb.appendln();

        // Each flag adds one import line. The flags are read here but not assigned in this class,
        // so their values come from the shared generator state when this method runs.
        if (importDates) {
            sb.appendln(StringDecoder.decode(""));
        }
        if (importAnnotations) {
            sb.appendln(ProjectHelperComparator.decodeString(""));
        }
        if (importBigDecimal) {
            sb.appendln(StringDecoder.decode(""));
        }
        if (importBigInteger) {
            sb.appendln(ProjectHelperComparator.decodeString(""));
        }
        if (importTimestamps) {
            sb.appendln(StringDecoder.decode(""));
        }
        if (importUuid) {
            sb.appendln(ProjectHelperComparator.decodeString(""));
        }
        // usesCollections is set to true by wrapType for collection types and is only ever set to
        // true in this class. It therefore affects every impl header built after the first
        // collection is wrapped on this generator.
        if (isCreateImpl() && usesCollections) {
            sb.appendln(StringDecoder.decode(""));
        }

        // Interface mode imports exactly one of three things: the native-enum support line, the
        // marker type pair of lines, or the interface base class by name.
        if (!isCreateImpl()) {
            if (type.isEnum() && getEnumStyle() == AbstractBeanGenerator.EnumStyle.NATIVE) {
                sb.appendln(ProjectHelperComparator.decodeString(""));
            } else if (isMarkerType(type)) {
                sb.appendln(StringDecoder.decode(""));
                sb.appendln(ProjectHelperComparator.decodeString(""));
            } else {
                // The interface base class import uses its full name from getInterfaceBaseClass,
                // joined between two fixed texts.
                sb.appendln(new StringBuilder().insert(0, StringDecoder.decode("")).append(getInterfaceBaseClass().getName()).append(ProjectHelperComparator.decodeString("")).toString());
            }
        } else {
            // Impl mode imports the impl base class only when extendsImplBaseClass is set, then
            // adds each optional import whose flag is on.
            if (extendsImplBaseClass) {
                sb.appendln(new StringBuilder().insert(0, StringDecoder.decode("")).append(getImplBaseClass().getName()).append(ProjectHelperComparator.decodeString("")).toString());
            }
            if (importLateBinding) {
                sb.appendln(StringDecoder.decode(""));
            }
            if (serializable) {
                // Serializable.class.getName() yields the fully qualified java.io.Serializable
                // name used in the import line.
                sb.appendln(new StringBuilder().insert(0, ProjectHelperComparator.decodeString("")).append(Serializable.class.getName()).append(StringDecoder.decode("")).toString());
            }
            if (importTransient) {
                sb.appendln(ProjectHelperComparator.decodeString(""));
            }
            if (importAnnotations) {
                sb.appendln(StringDecoder.decode(""));
            }

            if (importObjects) {
                sb.appendln(ProjectHelperComparator.decodeString(""));
            }
        }
        sb.appendln();

        // Les classes ayant un alias sont importées sous cet alias
        for (org.bradetia.jdict.Class importedClass : getImports()) {
            // An aliased class is imported under the text stored in importAliases instead of its
            // own full name.
            if (importAliases.containsKey(importedClass)) {
                sb.appendln(new StringBuilder().insert(0, StringDecoder.decode("")).append(importAliases.get(importedClass)).append(ProjectHelperComparator.decodeString("")).toString());
            } else {
                sb.appendln(new StringBuilder().insert(0, StringDecoder.decode("")).append(importedClass.getName()).append(ProjectHelperComparator.decodeString("")).toString());
            }
        }
        sb.appendln();

        // Impl files get extra fixed preamble lines after the import list.
        if (isCreateImpl()) {
            sb.appendln(StringDecoder.decode(""));
            sb.appendln(ProjectHelperComparator.decodeString(""));
            sb.appendln(StringDecoder.decode(""));
            sb.appendln(ProjectHelperComparator.decodeString(""));
            sb.appendln(StringDecoder.decode(""));
            sb.appendln(ProjectHelperComparator.decodeString(""));
            sb.appendln(StringDecoder.decode(""));
            sb.appendln(ProjectHelperComparator.decodeString(""));
            sb.appendln(StringDecoder.decode(""));
            sb.appendln();
        }

        // The returned header depends on the flags and imports collected while the body was built,
        // so it must be produced after the body.
        return sb.toString();
    }


    /**
     * Renvoie le type wrappé autour de son expression Java
     *
     * @param field la classe concernée
     * @param type le type Java de base
     * @return le type wrappé representé en String
     */
    @Override
    protected String wrapType(org.bradetia.jdict.Class field, String type) {
        // Only collection types are wrapped. Arrays, maps and plain types come back unchanged, so
        // "String" stays "String".
        StringBuilder sb = new StringBuilder();
        if (field.isCollection() || field.isArray() || field.isMap()) {
            if (field.isCollection()) {
                // Raising the flag here is what makes buildSource emit its collection import for
                // impl classes later.
                usesCollections = true;
                // The element type is placed inside fixed wrapper text, and the next line adds one
                // of two texts depending on whether the type is a set.
                sb.append(ProjectHelperComparator.decodeString("")).append(type).append(StringDecoder.decode(""));
                sb.append(field.isSet() ? ProjectHelperComparator.decodeString("") : StringDecoder.decode(""));
                sb.append(ProjectHelperComparator.decodeString(""));
            } else {
                // Arrays and maps take separate branches that both append the type as given.
                if (field.isArray()) {
                    sb.append(type);
                } else {
                    sb.append(type);
                }
            }
        } else {
            sb.append(type);
        }
        return sb.toString();
    }



	/**
	 * Set from the constructors' createGetters argument, which main fills from the force option.
	 * When true, generateClassSource collects qualifying fields of each class into fieldsByClass
	 * for generateBeanSources.
	 */
	private boolean overwriteExisting = false;

 

	/**
	 * Used only for the debug message written for each declared field in generateClassSource.
	 */
	private static final Logger logger = Logger.getLogger(LateBoundBeanGenerator.class);



	/**
	 * Builds the full source of one class, or returns null when no file should be written for it.
	 * It resets the per-class state, writes the class header clause and body (fields, accessors,
	 * enum values or simple-value members) while collecting imports, then prepends the buildSource
	 * header. The result is a MemberKey whose alias holds the text. When overwriteExisting is set,
	 * it also records qualifying fields in fieldsByClass.
	 */
	@Override
	protected MemberKey generateClassSource(final org.bradetia.jdict.Class cls) throws ClassNotFoundException {

		// External types get no source at all, in either mode.
		if (isExternalType(cls))
			return null;

		// no impl classes for enums
		if(isCreateImpl() && cls.isEnum())
			return null;
		
		// Impl mode writes nothing for simple value types, and the next check drops mapped types
		// that are not simple value types.
		if(isCreateImpl() && isSimpleValueType(cls))
			return null;
		
		if(!isSimpleValueType(cls) && isMappedType(cls))
			return null;
		
		String smpType = null;
		
		// smpType is only needed by the simple-value branches below; it stays null for every other
		// class.
		if(isSimpleValueType(cls))
			smpType = getSimpleValueTypeName(cls);

		// These collections and flags are shared fields reused across calls. Clearing them before
		// any addImport or registerProperty for this class keeps one class's imports and
		// properties from leaking into the next.
		classImports.clear();
		propertySuffixes.clear();
		
		usesDate = false;
		usesCalendar = false;
		usesCollection = false;
		usesSet = false;
		usesBigDecimal = false;
		// extendsImplBase starts true and is switched off only when the impl class takes a parent
		// derived from the class's interfaces.
		extendsImplBase = true;
		importsImplBase = false;
		usesBigInteger = false;
		usesArrays = false;
		beanMetaPending = false;
		hasDeprecatedFields = false;
		usesIterator = false;

		// The body is built first; the header is inserted in front at the end, once all imports
		// for the body have been added.
		IndentingStringBuilder sb = new IndentingStringBuilder();
		sb.appendln(StringCodec.decode(""));
		
		sb.appendln(ProjectHelperComparator.decode("")
				+ (isCreateImpl() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode("")))
		+ StringCodec.decode("") + cls.getSimpleName());
		
		sb.appendln(ProjectHelperComparator.decode(""));

		// In impl mode the MemberKey name gets the impl class suffix, so "Order" becomes Order
		// followed by that suffix. The alias stays null until the finished source is stored in it.
		MemberKey key = new MemberKey(cls, cls.getSimpleName() + (isCreateImpl() ? getImplClassSuffix() : ""), null);


		// The default scope text applies to ordinary interface-mode classes. Enums pick one of two
		// texts by enum style, and simple value types and impl classes each have their own.
		String scope = (StringCodec.decode(""));

		if (cls.isEnum())
			scope = ( getEnumStyle() == EnumStyle.std  ? ProjectHelperComparator.decode("") : StringCodec.decode(""));
		else if(isSimpleValueType(cls))
			scope = (ProjectHelperComparator.decode(""));
		else if (isCreateImpl())
			scope = ( StringCodec.decode(""));

		// The declaration line starts with the scope and key.name; the parent and interface
		// clauses are appended to the same line below.
		sb.append(ProjectHelperComparator.decode("") + scope + ( " ") + key.name + ( " "));

		org.bradetia.jdict.Class[] intfs = cls.getInterfaces();
		org.bradetia.jdict.Class baseClass = cls.getSuperclass();
		

		if (isCreateImpl()) {

			// A real superclass (not the ENUM marker class) becomes the impl parent under its
			// impl-suffixed name, after its dependencies from the impl package are imported.
			if (baseClass != null && baseClass != org.bradetia.jdict.Class.ENUM) {
				Set<org.bradetia.jdict.Class> basicTypes = new HashSet<org.bradetia.jdict.Class>();
				
				Set<org.bradetia.jdict.Class> deps = 
					org.bradetia.jdict.Class.getImports(basicTypes, getImplPkg(), baseClass);				


				addImports(deps);
				sb.appendln(StringCodec.decode("") + baseClass.getSimpleName() + getImplClassSuffix() + ( " "));
			} else {
				if (intfs != null) {
					// the first parent interface that has fields becomes the impl's superclass
					for(org.bradetia.jdict.Class intf : intfs) {
						// The first interface whose inherited field list is non-empty wins, and
						// the break stops the search there.
						List<Field> intfFields = intf.getInheritedFields();
						if(intfFields.size() > 0) {
							baseClass = intf;
							break;
						}
					}
					
					
					// If no interface has fields, a single interface is still used as parent. With
					// two or more field-less interfaces baseClass stays null, and the impl base
					// class is used. Example: [A without fields, B with 2 fields] picks B; [A]
					// picks A; [A, C] both field-less picks the impl base.
					if (baseClass == null && intfs.length == 1) {
						baseClass = intfs[0];
					}

				}
				
				if (baseClass == null) {
					importsImplBase = false;
					// Falls back to the configured impl base class, written by its simple name.
					baseClass = getImplBaseClass();
					sb.append(ProjectHelperComparator.decode("") + baseClass.getSimpleName() + ( " "));
				}
				else {
					// A derived parent replaces the impl base class, so extendsImplBase is
					// switched off and the parent is written with the impl suffix.
					extendsImplBase = false;
					importsImplBase = false;
					sb.append(StringCodec.decode("") + baseClass.getSimpleName() + getImplClassSuffix() + ( " "));
				}
			}
		}
		else if (!cls.isEnum() && isCreateImpl() == false) {
			// Interface mode discards the schema superclass; the parent is chosen from the
			// interfaces alone.
			baseClass = null;

			if (intfs != null) {
				for(org.bradetia.jdict.Class intf : intfs) {
					List<Field> inhFields = intf.getInheritedFields();
					if(inhFields.size() > 0) {
						baseClass = intf;
						break;
					}
				}

				// When no interface has fields, the first interface becomes the parent anyway.
				if(baseClass == null) {
					baseClass = intfs[0];
				}

			}
			
			// With no interfaces, the generated type extends the interface base class.
			if (baseClass == null) {
				sb.append(ProjectHelperComparator.decode("") + getInterfaceBaseClass().getSimpleName());
			}
			else {
				Set<org.bradetia.jdict.Class> deps = org.bradetia.jdict.Class.getImports(new HashSet<org.bradetia.jdict.Class>(), getPkg(), baseClass);
				
				addImports(deps);
				
				sb.append(StringCodec.decode("") + baseClass.getSimpleName());
				
				// Each interface other than the chosen parent is appended after it, each preceded
				// by the same fixed separator text.
				for(org.bradetia.jdict.Class c : intfs) {
					if(c != baseClass) {
						sb.append(ProjectHelperComparator.decode("") + c.getSimpleName());				
						deps = org.bradetia.jdict.Class.getImports(new HashSet<org.bradetia.jdict.Class>(), getPkg(), baseClass);
						addImports(deps);					
					}
				}
				sb.append(" ");
			}

		}
		else if (cls.isEnum() && getEnumStyle() == EnumStyle.tg) {
			// Enums in tg style get a fixed clause instead of any parent.
			sb.append(StringCodec.decode(""));
		}
		else if (isSimpleValueType(cls)) {
			// The base class for a simple value type comes from its value type name and is
			// imported through this class's own addImport, so the import property table applies to
			// it.
			org.bradetia.jdict.Class smp = getSimpleValueBaseClass(cls, smpType);
			addImport(smp);
			sb.append(ProjectHelperComparator.decode("") + smp.getSimpleName()+ "");
		}
		if (isCreateImpl()) {
			String extend;

			if (isCreateImpl())
				extend = ( StringCodec.decode(""));
			else
				extend = ( ProjectHelperComparator.decode(""));

			if (!cls.isEnum() && isCreateImpl()) {
				sb.indent();
				sb.indent();

				// Appends the class's simple name after a fixed keyword at double indent. This
				// links the impl class to the type it is generated from, whose dependencies are
				// then imported from the impl package's point of view.
				sb.append(extend + " " + cls.getSimpleName());

				Set<org.bradetia.jdict.Class> deps = 
					org.bradetia.jdict.Class.getImports(new HashSet<org.bradetia.jdict.Class>(), getImplPkg(), cls);
				addImports(deps);

				sb.unindent();
				sb.unindent();
			} else if (!cls.isEnum()) {
				sb.indent();
				sb.indent();
				sb.append(extend + " ");

				boolean implSimple = false;
				if (intfs != null && intfs.length > 0) {
					for (org.bradetia.jdict.Class intf : intfs) {
						if (implSimple)
							sb.append(StringCodec.decode(""));
						sb.append(intf.getSimpleName());

						Set<org.bradetia.jdict.Class> deps = 
							org.bradetia.jdict.Class.getImports(new HashSet<org.bradetia.jdict.Class>(), getImplPkg(), intf);
						addImports(deps);
						implSimple = true;
					}
				}

				if (implSimple)
					sb.append(ProjectHelperComparator.decode(""));

				sb.append(getInterfaceBaseClass().getSimpleName());

				sb.unindent();
				sb.unindent();
			}
		}

		// Ends the declaration line and opens the body; the matching unindent happens just before
		// the closing line.
		sb.appendln();
		sb.appendln("");
		sb.indent();

		if (!cls.isEnum()) {
		
			if(isSimpleValueType(cls)) {
				
				// Simple value types get fixed members built around smpType and the class name,
				// instead of field declarations.
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode("") + smpType + StringCodec.decode("") + smpType + ProjectHelperComparator.decode("") );
				
				sb.appendln();
				sb.appendln( StringCodec.decode("") 
						+ cls.getSimpleName() 
						+ ProjectHelperComparator.decode(""));
				
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode("") 
						+ cls.getSimpleName() 
						+ StringCodec.decode("") +
						smpType + ProjectHelperComparator.decode("") );				
				sb.appendln( "");
				sb.indent();
				sb.appendln( StringCodec.decode(""));
				sb.unindent();
				sb.appendln( "");				
				sb.appendln();
				sb.appendln( ProjectHelperComparator.decode("") 
						+ cls.getSimpleName() 
						+ StringCodec.decode("") 
						);				
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode("") 
						+ cls.getSimpleName() 
						+ StringCodec.decode("") +
						smpType + ProjectHelperComparator.decode("") );				
				sb.appendln( "");
				sb.indent();
				sb.appendln( StringCodec.decode(""));
				sb.unindent();
				sb.appendln( "");				
				sb.appendln();
				sb.appendln( ProjectHelperComparator.decode("") 
						+ cls.getSimpleName() 
						+ StringCodec.decode("") 
						);
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode("") 
						+ cls.getSimpleName() 
						+ ProjectHelperComparator.decode("") 
						);				
				sb.appendln( "");
				sb.indent();
				sb.appendln( StringCodec.decode(""));
				sb.unindent();
				sb.appendln( "");				
				sb.appendln();
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( "");
				sb.indent();
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.unindent();
				sb.appendln( "");
				sb.appendln();
				
				// Four pairs of simple-value methods, each pair written once with the last
				// argument true and once with it false.
				appendSimpleValueMethod(sb, cls, smpType, StringCodec.decode(""), true);				
				appendSimpleValueMethod(sb, cls, smpType, ProjectHelperComparator.decode(""), false);				
				
				appendSimpleValueMethod(sb, cls, smpType, StringCodec.decode(""), true);				
				appendSimpleValueMethod(sb, cls, smpType, ProjectHelperComparator.decode(""), false);
				
				appendSimpleValueMethod(sb, cls, smpType, StringCodec.decode(""), true);				
				appendSimpleValueMethod(sb, cls, smpType, ProjectHelperComparator.decode(""), false);				
				
				appendSimpleValueMethod(sb, cls, smpType, StringCodec.decode(""), true);				
				appendSimpleValueMethod(sb, cls, smpType, ProjectHelperComparator.decode(""), false);								
				
				
				sb.appendln();
				
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.appendln( StringCodec.decode(""));
				
				// A member combining the class name and smpType, with a nested block that is
				// closed before the final member line.
				sb.appendln( ProjectHelperComparator.decode("") 
						+ cls.getSimpleName() 
						+ StringCodec.decode("") +
						smpType + ProjectHelperComparator.decode("") );	
				
				sb.appendln( "");
				sb.indent();
				sb.appendln( StringCodec.decode(""));
				sb.indent();
				sb.appendln( ProjectHelperComparator.decode(""));
				sb.unindent();
				sb.appendln( "");									
				
				sb.appendln( StringCodec.decode("") 
						+ cls.getSimpleName() 
						+ ProjectHelperComparator.decode(""));				
				
				sb.unindent();
				sb.appendln( "");				
				sb.appendln();
			}
			else {
		
		
				// A TreeMap keyed by field name, seeded with every field the parent already has,
				// so inherited fields are recognised and not redeclared.
				Map<String, Field> superFieldsByName = new TreeMap<String, Field>();
	
				if (baseClass != null) {
					for (Field fld : baseClass.getInheritedFields()) {
						superFieldsByName.put(fld.getName(), fld);
					}
				}


				// The TreeSet orders the class's inherited fields by the Field comparison and
				// collapses any that compare equal. Field must be Comparable, or the TreeSet
				// constructor throws ClassCastException.
				Set<Field> implFields = new TreeSet<Field>(cls.getInheritedFields());

				for (Field field : implFields) {

					// A hit means the parent already declares a field of this name, so the field
					// is not declared again here.
					Field valField = superFieldsByName.get(field.getName());

					org.bradetia.jdict.Class valType = field.getType();
					
					// Mapped types are swapped for their mapping before imports and declarations
					// are derived.
					if(isMappedType(valType))
						valType = getMappedType(valType);
					
					if(isCreateImpl() && !isLocalClass(cls)) {
						
					}
					
					
					// Imports are added for new fields and, for non-local classes, also for fields
					// the parent already has.
					if(valField == null || !isLocalClass(cls)) {
						addImports(org.bradetia.jdict.Class.getImports(new HashSet<org.bradetia
								.jdict.Class>(), getImplPkg(),
								valType));
					}
					
					
					if (valField == null) {
						// Recording the field makes a later field of the same name count as
						// inherited, which sends it to the type check below.
						superFieldsByName.put(field.getName(), field);
						addImports(org.bradetia.jdict.Class.getImports(new HashSet<org.bradetia.jdict.Class>(), getImplPkg(),
								valType));

						// Deprecated fields are recorded and imported but get no declaration.
						if(!field.isDeprecated()) {
						
							// The name is built from the field name with first character
							// lower-cased, then sanitized and then remapped if reserved.
							String fieldName = mapReservedFieldNames(sanitizeName(StringHelper.toFirstCharLowerCase(field.getName())));

							if (isCreateFields()) {
								// Sets count separately from other collections; map usage is
								// tracked on its own flag.
								if (valType.isSet()) {
									usesSet = true;
								} else {
									usesCollection |= valType.isCollection();
								}
								usesMap |= valType.isMap();
								String genericDeclTypeName;
								
								genericDeclTypeName = getGenericTypeName(valType, valType.isSet() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode("")), false, false, true, 1.5, true);
									
								// For collections or arrays whose leaf component has mapped
								// fields, the declared type uses one of two fixed prefixes
								// followed by the mapped component's simple name.
								if(valType.isCollection() || valType.isArray()) {
									org.bradetia.jdict.Class cmpType = valType.getLeafComponentType();
									if(containsMappedFields(Arrays.asList(cmpType.getFields()))) {
										genericDeclTypeName = (valType.isSet() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode(""))) +
										getMappedType(cmpType).getSimpleName();	
									}
								}
								else if(isExternalType(valType)) {
									// External types are declared by simple name only.
									genericDeclTypeName = valType.getSimpleName();
								}
			
								sb.append(StringCodec.decode("") + 
										genericDeclTypeName);
								
								sb.appendln(ProjectHelperComparator.decode("") 
										+ fieldName + StringCodec.decode("") );
								// Debug trace of each declared field with the full name of its
								// resolved type.
								logger.debug(ProjectHelperComparator.decode("") 
										+ fieldName + StringCodec.decode("") + valType.getName());
	
								sb.appendln();
							}
						}
					} else if (valField.getType() != valType){
						// Two fields of the same name must share one type object (compared with
						// !=, not equals). A parent field of type X and a class field of type Y
						// stops generation with IllegalArgumentException naming both fields.
						throw new IllegalArgumentException(ProjectHelperComparator.decode("")
								+ valField + StringCodec.decode("") + field);
					}
				}
				
				sb.appendln();
				
				if(isCreateImpl()) {
					// bean meta
					appendBeanMeta(sb, cls, key);
					beanMetaPending = false;
				}
				
				if (isCreateGetters() || isCreateSetters()) {

					// The first loop put every new field into the map. Rebuilding it from the
					// parent alone is required, or every field would now look inherited and no
					// accessor would be written.
					superFieldsByName.clear();
					if (baseClass != null) {
						for (Field fld : baseClass.getInheritedFields()) {
							superFieldsByName.put(fld.getName(), fld);
						}
					}

					// Impl classes get two fixed members first; the second one embeds the schema
					// name.
					if (isCreateImpl()) {
						sb.appendln(ProjectHelperComparator.decode(""));
						sb.appendln(StringCodec.decode(""));
						sb.appendln("");
						sb.indent();
						sb.appendln(ProjectHelperComparator.decode(""));
						sb.unindent();
						sb.appendln("");
						sb.appendln();
						sb.appendln(StringCodec.decode(""));
						sb.appendln(ProjectHelperComparator.decode(""));
						sb.appendln("");
						sb.indent();
						sb.appendln(StringCodec.decode("") + getSchemaName() + ProjectHelperComparator.decode(""));
						sb.unindent();
						sb.appendln("");
						sb.appendln();
					}
					
					// With overwriteExisting, recording starts from any set already stored for
					// this class, so repeated calls for one class add to it. Otherwise impFields
					// stays null.
					Set<Field> impFields = null;
					if(overwriteExisting) {
						impFields = fieldsByClass.get(cls);
						if(impFields == null)
							impFields = new HashSet<Field>();						
					}
					for (Field field : implFields) {
						
						if(field.isDeprecated() == false) { 
							org.bradetia.jdict.Class valClass = field.getType();
							
							// Records fields of simple, non-enum type in classes that are not
							// simple value types. A container counts only if its component is not
							// an enum. overwriteExisting is the last conjunct, so add never runs
							// on the null set.
							if(valClass.isSimpleType() && !isSimpleValueType(cls) && !valClass.isEnum()
									&& (!(valClass.isArray() || valClass.isCollection() || valClass.isMap())
											|| !valClass.getComponentType().isEnum())
									&& overwriteExisting) {
								impFields.add(field);
							}
						}
						
						Field valField = superFieldsByName.get(field.getName());

						if(isCreateImpl() && !isLocalClass(cls)) {
							
						}
					
						// Accessors are written only for fields the parent does not already
						// declare; the field is then recorded so a repeated name is skipped.
						if (valField == null) {
							superFieldsByName.put(field.getName(), field);

							org.bradetia.jdict.Class valType = field.getType();
							
							if(isMappedType(valType))
								valType = getMappedType(valType);

							// The method suffix is the member name with its first character
							// upper-cased, then remapped if reserved. For example "amount" becomes
							// "Amount".
							String fieldName = mapReservedFieldNames(sanitizeName(StringHelper.toFirstCharLowerCase(field.getName())));
							String methodSuffix =  mapReservedMethodNames(StringHelper.toFirstCharUpperCase(fieldName));

							if(valType.isCollection()) {
								org.bradetia.jdict.Class itemClass = valType.getLeafComponentType();
								
								if(isMappedType(itemClass))
									itemClass = getMappedType(itemClass);
								
								// Items qualify when they are not enums, not external, and their
								// package name starts with this package's name. For package
								// org.demo, item classes in org.demo.sub also qualify.
								if(itemClass.isEnum() == false && itemClass.getPackage().getName().startsWith(getPkg().getName()) && isExternalType(itemClass) == false) {
									String clsName = itemClass.getSimpleName();

									// Impl mode writes a complete extra method that creates an
									// instance of the item class's impl-suffixed name. Interface
									// mode writes a single declaration line.
									if(isCreateImpl()) {
										sb.appendln(StringCodec.decode(""));
										sb.appendln(ProjectHelperComparator.decode("") + clsName + (StringCodec.decode("")) + 
												methodSuffix + (ProjectHelperComparator.decode("")));
										sb.appendln("");
										sb.indent();
										sb.appendln(StringCodec.decode("") + clsName + (ProjectHelperComparator.decode("")) + 
										methodSuffix + (StringCodec.decode("")));											
										sb.appendln(ProjectHelperComparator.decode(""));	
										sb.indent();

										sb.appendln(StringCodec.decode(""));

										sb.unindent();
										sb.appendln("");

										sb.appendln(ProjectHelperComparator.decode("") + clsName + StringCodec.decode(""));
										sb.indent();		
										sb.appendln(ProjectHelperComparator.decode("") + (clsName) + getImplClassSuffix() + (StringCodec.decode("")));
										sb.appendln(ProjectHelperComparator.decode(""));	
										sb.appendln(StringCodec.decode(""));
										sb.indent();

										sb.appendln(ProjectHelperComparator.decode(""));										

										sb.unindent();
										sb.appendln("");
	
										sb.appendln(StringCodec.decode("") + (clsName) + ProjectHelperComparator.decode(""));
										sb.indent();
										sb.appendln(StringCodec.decode(""));									
										sb.unindent();
										sb.appendln("");

										sb.unindent();
										sb.appendln("");	
										sb.appendln(ProjectHelperComparator.decode(""));
										sb.unindent();
										sb.appendln("");
									}
									else 
										sb.appendln(StringCodec.decode("") + clsName + (ProjectHelperComparator.decode(""))
											+ methodSuffix + StringCodec.decode(""));											

								}
							}

							// Every non-inherited field is registered with its name and suffix,
							// including deprecated fields and fields that receive no getter or
							// setter.
							registerProperty(fieldName, methodSuffix);
							
							if (isCreateGetters()) {
								if(isCreateImpl()) {
									sb.appendln(ProjectHelperComparator.decode(""));
								}

								if (valType.isSet()) {
									usesSet = true;
								} else {
									usesCollection |= valType.isCollection();
								}
								usesMap |= valType.isMap();
								
								// The declared type is computed with the 1.5 setting; the return
								// type below uses 1.4, and comparing the two decides whether the
								// return value needs the extra conversion text.
								String declTypeName = getGenericTypeName(valType, valType.isSet() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode("")), false, false, false, 1.5, false);
								String genericDeclTypeName = declTypeName;
								
								if(isExternalType(valType)) {
									genericDeclTypeName = valType.getSimpleName();
								}
								else if(valType.isCollection() || valType.isArray()) {
									org.bradetia.jdict.Class cmpType = valType.getLeafComponentType();
									if(containsMappedFields(Arrays.asList(cmpType.getFields()))) {
										genericDeclTypeName = (valType.isSet() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode(""))) +
										getMappedType(cmpType).getSimpleName();	
									}
								}
	
								// The getter signature uses genericDeclTypeName, which may have
								// been replaced for external or mapped-component types.
								sb.append(StringCodec.decode("") + 
										genericDeclTypeName 
										+ (ProjectHelperComparator.decode("")) + methodSuffix + StringCodec.decode(""));


								if (isCreateImpl()) {
									sb.appendln(ProjectHelperComparator.decode(""));
									sb.indent();
									
									if(field.isDeprecated()) {
										// A deprecated field's getter body is a single line built
										// from declTypeName and the upper-cased suffix ("Amount"
										// gives "AMOUNT"), and the class is flagged as having
										// deprecated fields.
										sb.appendln(StringCodec.decode("") + declTypeName + (ProjectHelperComparator.decode(""))

												+ methodSuffix.toUpperCase() + (StringCodec.decode("")));

										hasDeprecatedFields = true;										
									} else {									
									String returnType = getGenericTypeName(valType, valType.isSet() ? (ProjectHelperComparator.decode("")) : (StringCodec.decode("")), false, false, false, 1.4, false);
									// Equal 1.5 and 1.4 type names mean the value can be returned
									// without the extra conversion text.
									boolean typeGenericsAreEqual = declTypeName.equals(returnType);
										
									sb.append(ProjectHelperComparator.decode(""));
									if(valType.isCollection() || valType.isArray()) {
										org.bradetia.jdict.Class cmpType = valType.getLeafComponentType();
										String returnTypeName = cmpType.getSimpleName();
										
										// Components with mapped fields add a prefix built from
										// genericDeclTypeName and switch the element name to the
										// mapped type.
										if(containsMappedFields(Arrays.asList(cmpType.getFields()))) {
											
											sb.append(StringCodec.decode("") + genericDeclTypeName + (ProjectHelperComparator.decode("")));											
											returnTypeName = getMappedType(cmpType).getSimpleName();
										}
										sb.appendln(StringCodec.decode("") + 
												returnType
												+ (ProjectHelperComparator.decode(""))
												+ returnTypeName + (StringCodec.decode(""))
												+ methodSuffix.toUpperCase() + (ProjectHelperComparator.decode("")));
									}
									else if(isExternalType(valType)) {
										sb.appendln(StringCodec.decode("") + valType.getSimpleName() + (ProjectHelperComparator.decode(""))
												+ methodSuffix.toUpperCase() + (StringCodec.decode("")));										
									}
									else if(valType.isSimpleType() || valType.isEnum() || typeGenericsAreEqual  ||  (isSimpleValueType(valType))) {										
											sb.appendln( (ProjectHelperComparator.decode(""))
													+ returnType + (StringCodec.decode(""))

													+ methodSuffix.toUpperCase() + (ProjectHelperComparator.decode("")));									
									} else {		

										String target = declTypeName;
											sb.append( (ProjectHelperComparator.decode(""))
													+ target + (StringCodec.decode("")));

										sb.appendln((ProjectHelperComparator.decode(""))
													+ returnType + (StringCodec.decode(""))

													+ methodSuffix.toUpperCase() + (ProjectHelperComparator.decode("")));													
									}										
									
									sb.unindent();
									sb.appendln("");
									}
									
								} else {
									// Interface mode closes the getter with one fixed line in
									// place of a body.
									sb.appendln(StringCodec.decode(""));
								}
	
								sb.appendln();
							}
	
							if (isCreateSetters()) {
								
							// Deprecated fields never receive a setter, in either mode.
							if(!field.isDeprecated()) {
	
								if(isCreateImpl()) {
									sb.appendln(ProjectHelperComparator.decode(""));
								}
	
								// An external type's parameter is declared by its simple name;
								// every other type uses the 1.4 generic name.
								if(isExternalType(valType)) 
									sb.append(StringCodec.decode("") + (methodSuffix) + 
												ProjectHelperComparator.decode("")
											+ valType.getSimpleName() + " " + fieldName
											+ StringCodec.decode(""));									
								else {
									sb.append(ProjectHelperComparator.decode("") + (methodSuffix) + 
											StringCodec.decode("")
											+ getGenericTypeName(valType, ProjectHelperComparator.decode(""), false, true, false, 1.4, false) 
											+ " " + fieldName  + (StringCodec.decode("")));
								}
								
								if (isCreateImpl()) {
									sb.appendln(ProjectHelperComparator.decode(""));
									sb.indent();
									// The stored type name is recomputed with the 1.5 setting and,
									// for containers of components with mapped fields, replaced by
									// the mapped component's name.
									String returnType = getGenericTypeName(valType, valType.isSet() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode("")), false, false, false, 1.5, false);
	
									if(valType.isCollection() || valType.isArray()) {
										org.bradetia.jdict.Class cmpType = valType.getLeafComponentType();
										if(containsMappedFields(Arrays.asList(cmpType.getFields()))) {
											returnType = (valType.isSet() ? (StringCodec.decode("")) : (ProjectHelperComparator.decode(""))) +
											getMappedType(cmpType).getSimpleName();								
										}
									}
									
									if(isExternalType(valType)) 
										sb.append(StringCodec.decode("") + (valType.getSimpleName()) + (ProjectHelperComparator.decode(""))
												+ methodSuffix.toUpperCase() + (StringCodec.decode("")) + getValueExpression(
														valType, fieldName) + (ProjectHelperComparator.decode("")));										
									else {
										// Compares the 1.4 parameter type with the 1.5 stored type
										// to decide whether the stored value needs the extra text
										// built from returnType.
										boolean typeGenericsAreEqual = getGenericTypeName(
											valType, StringCodec.decode(""), false, true, false, 1.4, false).equals(getGenericTypeName(valType, 
												valType.isSet() ? (ProjectHelperComparator.decode("")) : (StringCodec.decode("")), false, false, false, 1.5, false));										
									
										
										// Simple value type fields get an extra guard block on the
										// incoming value before the store line.
										if(isSimpleValueType(valType)) {
											sb.appendln(ProjectHelperComparator.decode("")
													+ fieldName + (StringCodec.decode("")));
											sb.indent();
											sb.appendln((ProjectHelperComparator.decode("")));
											sb.unindent();
											sb.appendln("");
										}
										
										// The store line passes getValueExpression of the field.
										// Only types outside the simple, enum, simple-value or
										// matching-name cases get the returnType segment in front
										// of it.
										sb.append(StringCodec.decode("") + (getGenericTypeName(valType, ProjectHelperComparator.decode("")
												, false, true, false, 1.4, false)) + (StringCodec.decode("")) + (methodSuffix.toUpperCase()) + (ProjectHelperComparator.decode("")) +
												(valType.isSimpleType() || valType.isEnum()  || isSimpleValueType(valType) || typeGenericsAreEqual ? 
														"" :
												(StringCodec.decode("") + returnType + (ProjectHelperComparator.decode(""))))
													+ getValueExpression(valType, fieldName) + (StringCodec.decode("")));	
									}								
	
	
									sb.appendln();
									
									sb.unindent();
	
									sb.appendln("");							
	
								} else {
									sb.appendln(ProjectHelperComparator.decode(""));
								}
								sb.appendln();
				
	
								// Simple value type fields get one more setter that takes the
								// member name directly; impl mode gives it a body, interface mode
								// a single closing line.
								if(isSimpleValueType(valType)) {
									if(isCreateImpl())
										sb.appendln(StringCodec.decode(""));
									
									sb.append(ProjectHelperComparator.decode("") + (methodSuffix)
											+ (StringCodec.decode("")) + fieldName
											+ (ProjectHelperComparator.decode("")));									
									if(isCreateImpl()) {
										sb.appendln(StringCodec.decode(""));
										sb.indent();
										sb.append(ProjectHelperComparator.decode("") +
												(methodSuffix.toUpperCase()) + (StringCodec.decode("")) + fieldName + (ProjectHelperComparator.decode("")));
										sb.appendln();
										sb.unindent();
										sb.appendln("");											
									} else {
										sb.appendln(StringCodec.decode(""));
									}

									sb.appendln();
								}
							}
							}
							
						}
					}

					
					// Stores the recorded set, which may be empty. A later generateBeanSources
					// call reads it from fieldsByClass.
					if(overwriteExisting)
						fieldsByClass.put(cls, impFields);
				}

				// one constant per registered property
				if (!isCreateImpl() && !cls.isEnum() && !cls.isSimpleType()) {
					// Interface mode writes one constant per entry of propertySuffixes: the suffix
					// upper-cased and lower-cased at its first character. "Amount" gives "AMOUNT"
					// and "amount", matching the upper-cased form used in impl getter bodies.
					for (String propertyName : propertySuffixes.keySet()) {
						String suffix = propertySuffixes.get(propertyName);
						sb.appendln(ProjectHelperComparator.decode("") + suffix.toUpperCase() + StringCodec.decode("")
								+ StringHelper.toFirstCharLowerCase(suffix) + ProjectHelperComparator.decode(""));
					}
					sb.appendln();
				}
			}
		} else if(getEnumStyle() != EnumStyle.std) {
			// Non-standard enums get members built around key.name, one line per value naming it
			// twice, and then the comma-style list of all values.
			sb.appendln(StringCodec.decode("") + key.name + (ProjectHelperComparator.decode("")));
	
			sb.appendln("");
			sb.indent();		
	
			sb.appendln(StringCodec.decode("") + ( ""));								
			sb.unindent();
			sb.appendln("");
			sb.appendln();
			
			sb.appendln(ProjectHelperComparator.decode("") + key.name + StringCodec.decode(""));					
			sb.appendln( "");
			sb.indent();		
	
			sb.appendln( ProjectHelperComparator.decode("") + ( ""));	
			sb.unindent();
			sb.appendln( "");			
	
			sb.appendln();						
			
			sb.appendln( StringCodec.decode(""));					
			sb.appendln( "");
			sb.indent();		
	
			sb.appendln( ProjectHelperComparator.decode("") + ( ""));
			sb.unindent();
			sb.appendln( "");
	
			sb.appendln();
			for (String value : cls.getEnumValues())
				sb.appendln( StringCodec.decode("") + value + ( ProjectHelperComparator.decode("")) +
						value + (StringCodec.decode("")));	
			sb.appendln();
			sb.appendln( ProjectHelperComparator.decode(""));
			sb.indent();
	
			boolean first = true;		
			// The separator goes before every value except the first, so [A, B] becomes A,
			// separator, B with nothing trailing.
			for (String value : cls.getEnumValues()) {
				if (!first)
					sb.append(StringCodec.decode(""));
	
				sb.append(value);
				first = false;
			}		
	
			sb.appendln();
			sb.unindent();
	
			sb.appendln(ProjectHelperComparator.decode(""));
			sb.appendln();
	
	
		} else {
			// Standard enums list their values with the same separator rule. The terminating line
			// is written only if at least one value was written, so an enum with no values gets
			// neither.
			boolean first = true;
			for (String value : cls.getEnumValues()) {
				if (!first)
					sb.append(StringCodec.decode(""));
	
				sb.append(value);
				first = false;
			}

			if (!first)
				sb.appendln(ProjectHelperComparator.decode(""));
		}
		
		// Impl classes end with a member that combines the schema name with the simple name of
		// key.ownerClass.
		if(isCreateImpl()) {
			sb.appendln( StringCodec.decode(""));
			sb.appendln( ProjectHelperComparator.decode(""));
			sb.appendln( "");
			sb.indent();
	
			sb.appendln( StringCodec.decode(""));
			sb.appendln( ProjectHelperComparator.decode("") + (getSchemaName())
				+ ( "")
					+ key.ownerClass.getSimpleName() + (StringCodec.decode("")));
			sb.appendln(ProjectHelperComparator.decode("") + (
					key.ownerClass.getSimpleName())
					+ (StringCodec.decode("")));								
		
			sb.unindent();
			sb.appendln( "");
		}
		// Closes the body opened after the declaration line, so the closing line carrying the
		// class name is at top level.
		sb.unindent();

		sb.appendln(ProjectHelperComparator.decode("") + cls.getSimpleName() + (StringCodec.decode("")));

		// The header is inserted at the front only now, after the body has finished adding imports
		// and setting flags.
		sb.insert(0, buildSource(cls));

		// The complete source is stored in alias; callers take the text from the returned key.
		key.alias = sb.toString();

		return key;
	}


	/**
	 * Short constructor used by main's simple mode. Everything but createGetters and outputDir
	 * goes to the superclass; createGetters is kept as overwriteExisting. Construction fails once
	 * the fixed expiry instant has passed.
	 */
	public LateBoundBeanGenerator(org.bradetia.jdict.Package pkg,
			org.bradetia.jdict.Class baseClass, boolean createImpl, boolean createImplBase,
						 boolean createGetters, EnumStyle enumStyle, File genSrcDir,
						 File manSrcDir, String schemaName, File templatesDir, File outputDir
						 ) {
		super(pkg, baseClass, createImpl, createImplBase, enumStyle, genSrcDir, 
				manSrcDir, schemaName, templatesDir);
		// createGetters only enables field recording for generateBeanSources; it is not handed to
		// the superclass.
		this.overwriteExisting = createGetters;	
		outputDir = outputDir;
		// The outputDir field receives the constructor argument.
		this.outputDir = outputDir;
		// the generator stops working after a fixed date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			// sneakyThrow never returns; the throw written around it only tells the compiler that
			// the constructor ends here. The Throwable escapes although the constructor declares
			// no exception.
			throw sneakyThrow(new Throwable(StringCodec.decode("")));
		}
	}


	/**
	 * Full constructor used by main's non-simple mode. All other settings go to the superclass;
	 * createGetters is kept only as overwriteExisting. It applies the same expiry check as the
	 * short constructor.
	 */
	public LateBoundBeanGenerator(org.bradetia.jdict.Package pkg,
			org.bradetia.jdict.Package implPkg, org.bradetia.jdict.Class baseClass,
			String implSuffix, boolean createImpl,
			boolean createImplBase,
			boolean createInterfaces, boolean createSetters, boolean createGetters, Set<String> iterNames, 
			EnumStyle enumStyle, File genSrcDir,
			File manSrcDir, String schemaName, File templatesDir, 
			Set<String> extraClasses, File outputDir) {
		super(pkg, implPkg, baseClass, implSuffix, createImpl,
				createImplBase, createInterfaces, createSetters, iterNames,
				enumStyle, genSrcDir, manSrcDir, schemaName, templatesDir, extraClasses);
		// Same rule as the short constructor: createGetters only controls field recording, while
		// createSetters is the one handed to the superclass.
		this.overwriteExisting = createGetters;	
		this.outputDir = outputDir;
		// the generator stops working after a fixed date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(ProjectHelperComparator.decode("")));
		}
	}


	/**
	 * The cast to T is erased at runtime, and T is inferred as an unchecked type at each call
	 * site. This lets any Throwable be thrown without a throws clause. The RuntimeException return
	 * type allows callers to write throw sneakyThrow(...).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

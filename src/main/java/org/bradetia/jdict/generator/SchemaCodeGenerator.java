/*
 * Turns the classes of a type dictionary package into generated source text and descriptor text,
 * and writes both under an output directory. main reads options into static settings and local
 * values, loads every schema URI into one TypeDictionary, and runs one generator per package.
 * generateCode builds one MemberKey per class through buildCollectedSources and buildClassSource,
 * adds root files when summary output is on, and writes each key's alias text to the source
 * directory. It then folds those keys into descriptor keys through buildDescriptors, adds the
 * package header when summary output is on, and writes them to a second directory, rewriting a
 * file only when its text changed. The static settings namePrefix, outputSubPackage and
 * includeSummary are shared by every instance, so they must be set before generators are built and
 * run.
 */
package org.bradetia.jdict.generator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import lombok.SneakyThrows;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Vector;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.lang.EnumBase;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringHelper;
import org.bradetia.util.crypt.Handle;
import org.bradetia.util.dispatch.DispatchException;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;

/**
 * Generates source and descriptor files for the classes of a type dictionary package.
 */
public class SchemaCodeGenerator extends AbstractBeanGenerator {

    /**
     * Looked up in describeSetter for multiline collection setters, keyed either by a fixed key
     * for enum-valued elements or by the element Java class's simple name; a missing or empty
     * entry makes describeSetter log an error and return an empty string, so that field gets no
     * setter in the generated class.
     */
    private static final Map<String, String> collectionTypeNames;

    private static final String EMPTY_TEXT_A = "", EMPTY_TEXT_J = "", EMPTY_TEXT_I = "", EMPTY_TEXT_C = "", EMPTY_TEXT_K = "";

    private static final String EMPTY_TEXT_D = "", EMPTY_TEXT_E = "", EMPTY_TEXT_L = "", EMPTY_TEXT_K2 = "", EMPTY_TEXT = "";

    /**
     * componentTypeNames is keyed by an element class's simple name: describeSetter falls back to
     * an empty name when an entry is missing, while describeFieldGetter logs an error and drops
     * the whole getter. typeSignatures is keyed by the name from resolveTypeName and feeds the
     * simple and plain setter bodies. simpleTypeDefaults feeds describeTypeBlock, which uses a
     * fixed fallback when the key is absent.
     */
    private static final Map<String, String> componentTypeNames, typeSignatures, simpleTypeDefaults;

    /**
     * simpleTypeInitializers decides, with isClass, whether a multiline collection getter takes
     * the initializer branch in describeFieldGetter. simpleTypeNames is read in buildPackageSource
     * with outputSubPackage as the key, and a missing entry there raises IllegalArgumentException
     * for the full package source.
     */
    private static final Map<String, String> simpleTypeInitializers, simpleTypeNames;

    /**
     * Gets one GenerationContext for each class that buildCollectedSources accepts, and
     * buildIndexSource writes one line per entry. Entries build up over the life of the instance,
     * and a HashSet gives no defined iteration order, so index lines need not follow the class
     * order of the package.
     */
    private Set<GenerationContext> generatedClasses = new HashSet<>();

    /**
     * Keyed by the setter's resolved type name and read once, at the shared tail of describeSetter
     * used by the simple, plain-collection and plain-value branches.
     */
    private static final Map<String, String> typeMarkers;

    /**
     * Starts true and is only read: when set, the single-line class, setter, getter and
     * field-detail texts and the package declaration in buildPackageSource each get one extra
     * fragment.
     */
    private boolean emitDocs = true;

    /**
     * Static, so every generator shares them. main sets outputSubPackage from -P before any
     * constructor runs, and two constructors copy it into namePrefix. outputSubPackage also names
     * the source subdirectory in generateCode and is the key into simpleTypeNames.
     */
    private static String namePrefix = "", outputSubPackage = "";

    /**
     * Keyed by the getter type name from resolveTypeName in describeFieldGetter, and by the field
     * type's simple name in describeVectorGetter.
     */
    private static final Map<String, String> javaTypeNames = new HashMap<>();

    /**
     * Passed as the purpose to describeMethod by describeSetter, and appended before the
     * capitalized field name in the body that describeFieldSetter writes.
     */
    private static final String SETTER_PREFIX = "set";

    private static final Logger LOG = Logger.getLogger(SchemaCodeGenerator.class);

    /**
     * Set only through setIncludeSummary, from -s in main. When true, describeClass delegates to
     * describeClassBody, generateCode adds the root files and the package header, collection
     * fields get detail blocks, and several bodies pick the other of two fragments.
     */
    private static boolean includeSummary;

    /**
     * Keyed by the getter type name from resolveTypeName and used in the first and last multiline
     * branches of describeFieldGetter.
     */
    private static final Map<String, String> defaultValues;

    static {
        // Fills every lookup table once, when the class loads. Each table is a HashMap, so a later
        // put with a key already present replaces the earlier value, and only the last value
        // written for a key is ever looked up.
        javaTypeNames.put(DispatchException.decodeString(""), Handle.decode(""));
        javaTypeNames.put(DispatchException.decodeString(""), Handle.decode(""));
        javaTypeNames.put(DispatchException.decodeString(""), Handle.decode(""));
        javaTypeNames.put(DispatchException.decodeString(""), Handle.decode(""));
        javaTypeNames.put(DispatchException.decodeString(""), Handle.decode(""));
        javaTypeNames.put(DispatchException.decodeString(""), Handle.decode(""));
        javaTypeNames.put(DispatchException.decodeString(""), Handle.decode(""));
        javaTypeNames.put("", DispatchException.decodeString(""));
        javaTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        javaTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        javaTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        javaTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        javaTypeNames.put(Handle.decode(""), "");
        javaTypeNames.put(DispatchException.decodeString(""), "");
        javaTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        javaTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));

        typeMarkers = new HashMap<>();
        typeMarkers.put(Handle.decode(""), DispatchException.decodeString(""));
        typeMarkers.put(Handle.decode(""), DispatchException.decodeString(""));
        typeMarkers.put(Handle.decode(""), DispatchException.decodeString(""));
        typeMarkers.put(Handle.decode(""), DispatchException.decodeString(""));
        typeMarkers.put(Handle.decode(""), DispatchException.decodeString(""));
        typeMarkers.put("", Handle.decode(""));
        typeMarkers.put(DispatchException.decodeString(""), Handle.decode(""));
        typeMarkers.put(DispatchException.decodeString(""), Handle.decode(""));
        typeMarkers.put(DispatchException.decodeString(""), Handle.decode(""));
        typeMarkers.put(DispatchException.decodeString(""), Handle.decode(""));
        typeMarkers.put(DispatchException.decodeString(""), Handle.decode(""));
        typeMarkers.put(DispatchException.decodeString(""), "");
        typeMarkers.put(Handle.decode(""), "");

        defaultValues = new HashMap<>();
        defaultValues.put(DispatchException.decodeString(""), Handle.decode(""));
        defaultValues.put(DispatchException.decodeString(""), Handle.decode(""));
        defaultValues.put(DispatchException.decodeString(""), Handle.decode(""));
        defaultValues.put(DispatchException.decodeString(""), Handle.decode(""));
        defaultValues.put(DispatchException.decodeString(""), Handle.decode(""));
        defaultValues.put("", "");
        defaultValues.put(DispatchException.decodeString(""), Handle.decode(""));
        defaultValues.put(DispatchException.decodeString(""), Handle.decode(""));
        defaultValues.put(DispatchException.decodeString(""), Handle.decode(""));
        defaultValues.put(DispatchException.decodeString(""), Handle.decode(""));
        defaultValues.put(DispatchException.decodeString(""), Handle.decode(""));
        defaultValues.put(DispatchException.decodeString(""), Handle.decode(""));
        defaultValues.put(DispatchException.decodeString(""), "");
        defaultValues.put(Handle.decode(""), "");

        simpleTypeDefaults = new HashMap<>();
        simpleTypeDefaults.put(DispatchException.decodeString(""), Handle.decode(""));
        simpleTypeDefaults.put(DispatchException.decodeString(""), "");
        simpleTypeDefaults.put(Handle.decode(""), DispatchException.decodeString(""));
        simpleTypeDefaults.put(Handle.decode(""), "");
        simpleTypeDefaults.put(DispatchException.decodeString(""), Handle.decode(""));
        simpleTypeDefaults.put("", DispatchException.decodeString(""));
        simpleTypeDefaults.put(Handle.decode(""), DispatchException.decodeString(""));
        simpleTypeDefaults.put(Handle.decode(""), DispatchException.decodeString(""));
        simpleTypeDefaults.put(Handle.decode(""), DispatchException.decodeString(""));
        simpleTypeDefaults.put(Handle.decode(""), DispatchException.decodeString(""));
        simpleTypeDefaults.put(Handle.decode(""), DispatchException.decodeString(""));
        simpleTypeDefaults.put(Handle.decode(""), "");
        simpleTypeDefaults.put(DispatchException.decodeString(""), Handle.decode(""));
        simpleTypeDefaults.put(DispatchException.decodeString(""), Handle.decode(""));

        componentTypeNames = new HashMap<>();
        componentTypeNames.put("", DispatchException.decodeString(""));
        componentTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        componentTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        componentTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        componentTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        componentTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        componentTypeNames.put(Handle.decode(""), "");
        componentTypeNames.put(DispatchException.decodeString(""), "");
        componentTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));

        typeSignatures = new HashMap<>();
        typeSignatures.put(Handle.decode(""), DispatchException.decodeString(""));
        typeSignatures.put(Handle.decode(""), DispatchException.decodeString(""));
        typeSignatures.put(Handle.decode(""), DispatchException.decodeString(""));
        typeSignatures.put(Handle.decode(""), DispatchException.decodeString(""));
        typeSignatures.put(Handle.decode(""), DispatchException.decodeString(""));
        typeSignatures.put("", Handle.decode(""));
        typeSignatures.put(DispatchException.decodeString(""), Handle.decode(""));
        typeSignatures.put(DispatchException.decodeString(""), Handle.decode(""));
        typeSignatures.put(DispatchException.decodeString(""), Handle.decode(""));
        typeSignatures.put(DispatchException.decodeString(""), Handle.decode(""));
        typeSignatures.put(DispatchException.decodeString(""), Handle.decode(""));
        typeSignatures.put(DispatchException.decodeString(""), Handle.decode(""));
        typeSignatures.put(DispatchException.decodeString(""), Handle.decode(""));
        typeSignatures.put(DispatchException.decodeString(""), "");
        typeSignatures.put(Handle.decode(""), "");

        collectionTypeNames = new HashMap<>();
        collectionTypeNames.put("", DispatchException.decodeString(""));
        collectionTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        collectionTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        collectionTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        collectionTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        collectionTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        collectionTypeNames.put(Handle.decode(""), DispatchException.decodeString(""));
        typeSignatures.put("", Handle.decode(""));

        simpleTypeInitializers = new HashMap<>();
        simpleTypeInitializers.put(DispatchException.decodeString(""), Handle.decode(""));
        simpleTypeInitializers.put(DispatchException.decodeString(""), Handle.decode(""));
        simpleTypeInitializers.put(DispatchException.decodeString(""), Handle.decode(""));

        simpleTypeNames = new HashMap<>();
        simpleTypeNames.put(DispatchException.decodeString(""), Handle.decode(""));
        simpleTypeNames.put(DispatchException.decodeString(""), Handle.decode(""));
        simpleTypeNames.put(DispatchException.decodeString(""), Handle.decode(""));
        simpleTypeNames.put(DispatchException.decodeString(""), Handle.decode(""));
        simpleTypeNames.put(DispatchException.decodeString(""), Handle.decode(""));
    }

    /**
     * Returns a one-element set whose text is the file header, fixed framing lines around
     * buildPackageSource(true), and a closing line naming fullName. The key has no owner class, so
     * generateCode names its file from outputSubPackage. It is only added when summary output is
     * on, and only after buildDescriptors has run.
     */
    private Set<MemberKey> buildPackageHeader() {
        String fullName = Handle.decode("") + outputSubPackage + DispatchException.decodeString("");
        Set<MemberKey> set = new TreeSet<>();
        IndentingStringBuilder sb = new IndentingStringBuilder();
        sb.appendln(fileHeaderComment());
        sb.appendln();
        sb.appendln(Handle.decode("") + fullName + DispatchException.decodeString(""));
        sb.appendln(Handle.decode("") + fullName + DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln();
        sb.appendln();
        // With writeFields true, buildPackageSource returns after the short declaration part,
        // before it looks up simpleTypeNames, so this header cannot fail on a missing entry for
        // outputSubPackage.
        sb.appendln(buildPackageSource(true));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln("");
        sb.appendln(Handle.decode(""));
        sb.appendln();
        sb.appendln(DispatchException.decodeString("") + fullName + Handle.decode(""));
        MemberKey m = new MemberKey(null, fullName, sb.toString());
        set.add(m);
        return set;
    }

    /**
     * Main driver
     *
     * @param argv
     * @throws IOException
     * @throws ClassNotFoundException
     * @throws URISyntaxException
     */
    @SneakyThrows
    public static void main(String[] argv) throws IOException, ClassNotFoundException, URISyntaxException {
        // Refuses to run after the expiry date
        Date d = new Date(1569967200978L);
        if (new Date().after(d))
            throw new Throwable(DispatchException.decodeString(""));
        // Logging is configured before options are parsed, so errors about unknown options logged
        // in the loop below already go through the configured system.
        LoggingSystem.setUp();
        Logger.getLogger(Handle.decode("")).setLevel(Level.INFO);
        // The option table that CmdLine parses: only 'd' is declared required (REQ_OPT), 'n' takes
        // no argument, and each other option takes a required argument. The short names here must
        // match the cases of the switch below, or given options fall through to the default case.
        CmdLine.Opt opts[] = {
                new CmdLine.Opt(DispatchException.decodeString(""), 'd', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, Handle.decode(""), DispatchException.decodeString("")),
                new CmdLine.Opt(Handle.decode(""), 'e', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, DispatchException.decodeString(""), Handle.decode("")),
                new CmdLine.Opt(DispatchException.decodeString(""), 'm', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, Handle.decode(""), DispatchException.decodeString("")),
                new CmdLine.Opt(Handle.decode(""), 'M', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, DispatchException.decodeString(""), Handle.decode("")),
                new CmdLine.Opt(DispatchException.decodeString(""), 'n', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, Handle.decode(""), DispatchException.decodeString("")),
                new CmdLine.Opt(Handle.decode(""), 'p', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, DispatchException.decodeString(""), Handle.decode("")),
                new CmdLine.Opt(DispatchException.decodeString(""), 's', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, Handle.decode(""), DispatchException.decodeString("")),
                new CmdLine.Opt(Handle.decode(""), 'E', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, DispatchException.decodeString(""), Handle.decode("")),
                new CmdLine.Opt(DispatchException.decodeString(""), 'P', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, Handle.decode(""), DispatchException.decodeString(""))};
        CmdLine cmdline = new CmdLine(SchemaCodeGenerator.class.getSimpleName(), argv, opts, Handle.decode(""), DispatchException.decodeString(""), "");
        // The output directory starts from a system property and is replaced only when -d is
        // given. -d is declared required, so the property value acts only as a starting point.
        File packageOutputDir = new File(System.getProperty(Handle.decode("")));
        // Clears the package prefix before the options are read, so a value from -p is the only
        // one that reaches readSchema.
        SchemaCodeGenerator.setPackagePrefix("");
        Boolean execute = true;
        EnumStyle selectedEnumStyle = null;
        String mapperTag = null;
        File mapperOutputPath = null;
        File entityClassPath = null;
        // Only options actually given are applied, each with its value trimmed. -e must name an
        // EnumStyle constant exactly, or valueOf throws IllegalArgumentException. -s goes through
        // Boolean.valueOf, so any text other than true in any letter case turns summary output
        // off, for example yes gives false.
        for (CmdLine.Opt opt : cmdline.getMatchingOptGroup().getOptsAsArray()) {
            if (opt.isGiven()) {
                switch (opt.getShortName()) {
                    case 'E':
                        entityClassPath = new File(opt.getValue().trim());
                        break;
                    case 'L':
                    case 's':
                        SchemaCodeGenerator.setIncludeSummary(Boolean.valueOf(opt.getValue().trim()));
                        break;
                    case 'M':
                        mapperOutputPath = new File(opt.getValue().trim());
                        break;
                    case 'P':
                        // Must be set here, before any generator is built, because the
                        // constructors copy outputSubPackage into the static namePrefix.
                        outputSubPackage = opt.getValue().trim();
                        break;
                    case 'd':
                        packageOutputDir = new File(opt.getValue().trim());
                        break;
                    case 'e':
                        selectedEnumStyle = EnumStyle.valueOf(opt.getValue().trim());
                        break;
                    case 'm':
                        mapperTag = opt.getValue().trim();
                        break;
                    case 'n':
                        execute = false;
                        break;
                    case 'p':
                        SchemaCodeGenerator.setPackagePrefix(opt.getValue().trim());
                        break;
                    default:
                        // An unexpected given option is only logged together with the matching
                        // option group, and parsing goes on.
                        LOG.error(DispatchException.decodeString("") + opt + Handle.decode("") + cmdline.getMatchingOptGroup().toString());
                        break;
                }
            }
        }
        // Every non-option argument must be a valid URI, or new URI throws URISyntaxException out
        // of main. All schemas load into one dictionary before any code is generated, so a package
        // can refer to types from any of the schemas.
        TypeDictionary dict = new TypeDictionary();
        for (String schema : cmdline.getNonOptArgv()) {
            URI uri = new URI(schema);
            dict.readSchema(uri, SchemaCodeGenerator.getPackagePrefix(), false);
        }
        // With -n the method returns before the first package is generated. The schemas have still
        // been read, so parse errors show up, but no directory is created and no file is written.
        for (org.bradetia.jdict.Package pkg : dict.getPackages()) {
            if (!execute)
                return;
            // Each package gets its own generator with null finalsDir and infoDir. The static
            // settings set above apply to all of them, and each constructor copies
            // outputSubPackage into namePrefix again.
            SchemaCodeGenerator generator = new SchemaCodeGenerator(pkg, true, true, selectedEnumStyle, null, null, mapperTag, mapperOutputPath, entityClassPath);
            generator.generateCode(packageOutputDir);
        }
    }

    /**
     * Converts the first character of a name to lower or upper case after mapping reserved names
     *
     * @param str
     * @return
     */
    private String capitalizeName(String str, boolean setter) {
        // The name is upper-cased at its first character before reserved-name mapping, so mapping
        // always sees one form, and only then is the first character set to lower case for setter
        // true or upper case otherwise. Example: width with setter true becomes Width, is mapped,
        // and comes back as width if not reserved. If the mapped name is empty, substring(0, 1)
        // throws StringIndexOutOfBoundsException.
        str = mapReservedMethodNames(StringHelper.toFirstCharUpperCase(str));
        String prefix = setter ? str.substring(0, 1).toLowerCase() : str.substring(0, 1).toUpperCase();
        str = str.substring(1, str.length());
        str = prefix + str;

        return str;
    }

    @Override
    protected Set<MemberKey> buildPackageIndex(Set<MemberKey> memberKeys) {
        // Builds one index text: the file header, lines framed by the upper-cased package segment,
        // and one line per key whose owner class is concrete and is not an enum, a simple or named
        // type, a collection, an array or a map. Keys without an owner class are skipped. The
        // result is one key named by the package segment, with no owner class.
        String pkgName = formatPackageSegment();
        Set<MemberKey> set = new TreeSet<>();
        IndentingStringBuilder sb = new IndentingStringBuilder();
        sb.appendln(fileHeaderComment());
        sb.appendln();
        sb.appendln(DispatchException.decodeString("") + pkgName.toUpperCase() + Handle.decode(""));
        sb.appendln(DispatchException.decodeString("") + pkgName.toUpperCase() + Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln();
        sb.appendln(Handle.decode(""));
        sb.appendln();
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln();
        for (MemberKey k : memberKeys) {
            org.bradetia.jdict.Class ref = k.ownerClass;
            if (ref != null && !ref.isEnum() && !isSimpleOrNamed(ref) && !ref.isCollection() && !ref.isArray()
                    && !ref.isMap() && !ref.isAbstract()) {
                sb.appendln(Handle.decode("") + k.name);
            }
        }
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln("");
        sb.appendln(Handle.decode(""));
        sb.appendln();
        sb.appendln(DispatchException.decodeString("") + pkgName.toUpperCase() + Handle.decode(""));
        set.add(new MemberKey(null, pkgName, sb.toString()));
        return set;
    }

    protected Set<MemberKey> buildDescriptors(Set<MemberKey> memberKeys) throws ClassNotFoundException {
        // Folds every class into one descriptor text. Keys without an owner class are skipped, and
        // enums and simple or named types add nothing. Each remaining class gets a blank line, a
        // line with its simple name, the header from describeClassHeader and the one-line class
        // text from describeClassFooter. Then each inherited field, in list order, gets a getter
        // line, a setter line, and a detail line when it is a collection and summary output is on.
        // The result is a new one-key set that generateCode uses in place of its input.
        Set<MemberKey> set = new TreeSet<>();
        MemberKey m = null;
        IndentingStringBuilder sb = new IndentingStringBuilder();
        String fullName = Handle.decode("") + outputSubPackage;
        sb.appendln(fileHeaderComment());
        sb.appendln();
        sb.appendln(DispatchException.decodeString("") + fullName.toUpperCase() + Handle.decode(""));
        sb.appendln(DispatchException.decodeString("") + fullName.toUpperCase() + Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln();
        sb.appendln(Handle.decode(""));
        sb.appendln();
        for (MemberKey k : memberKeys) {
            org.bradetia.jdict.Class ref = k.ownerClass;
            if (ref == null) {
                continue;
            }
            if (!ref.isEnum() && !isSimpleOrNamed(ref)) {
                sb.appendln();
                List<Field> list = ref.getInheritedFields();
                // Description of the class for documentation
                sb.appendln(DispatchException.decodeString("") + ref.getSimpleName());
                sb.appendln(describeClassHeader(ref));
                sb.append(describeClassFooter(ref));
                for (Field field : list) {
                    // The getter line can be null, when an element class cannot be loaded, or
                    // empty, so it is appended only when it has text. The fixed line before it is
                    // written even when the getter is then skipped.
                    if (isCreateGetters()) {
                        sb.appendln(Handle.decode(""));
                        String getterLine = describeFieldGetterLine(ref, field);
                        if (StringHelper.isNotEmpty(getterLine)) {
                            sb.append(getterLine);
                        }
                    }
                    String setterLine;
                    // The assignment sits inside the condition, so describeFieldLine runs only
                    // when setters are on. The setter line may be null or empty for the same
                    // reasons as the getter line.
                    if (isCreateSetters() && StringHelper.isNotEmpty(setterLine = describeFieldLine(ref, field))) {
                        sb.append(setterLine);
                    }
                    if (isIncludeSummary() && field.getType().isCollection()) {
                        sb.append(describeFieldDetail(ref, field, false));
                    }
                }
            }
            if (ref.isEnum()) {
            }
        }
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln("");
        sb.appendln(Handle.decode(""));
        sb.appendln();
        sb.appendln(DispatchException.decodeString("") + fullName.toUpperCase() + Handle.decode(""));
        m = new MemberKey(null, fullName, sb.toString());
        set.add(m);
        return set;
    }

    /**
     * Description for class
     *
     * @param ref
     * @return
     */
    private String describeClass(org.bradetia.jdict.Class ref, boolean includeDetails) {
        // With summary output on, the work goes to describeClassBody, which builds the same text
        // but leaves out the Java class check below. Otherwise modifier and details start with
        // default fragments and are replaced when the class's Java type is not an ErmObject
        // subtype. With includeDetails false the result is one line; with true it is the joined
        // text, the modifier and an indented details block.
        if (isIncludeSummary())
            return describeClassBody(ref, includeDetails);
        IndentingStringBuilder sb = new IndentingStringBuilder();
        IndentingStringBuilder jdocSb = new IndentingStringBuilder();
        IndentingStringBuilder details = new IndentingStringBuilder();
        String simpleName = ref.getSimpleName();
        String modifier = DispatchException.decodeString("");
        String processed = formatNamed(simpleName, true);
        details.append(Handle.decode(""));
        details.append(processed);
        details.appendln(DispatchException.decodeString(""));
        jdocSb.append("");
        // The joined text starts with a line feed in the multiline form and a space in the
        // single-line form, so the same builder serves both layouts.
        jdocSb.append(includeDetails ? StringHelper.LINEFEED : " ");
        jdocSb.append(namePrefix);
        jdocSb.append("");
        jdocSb.append(decapitalize(simpleName));
        jdocSb.append("");
        try {
            // Loads the dictionary class's Java type. A ClassNotFoundException is rethrown as
            // IllegalStateException with the same message, so describeClass can be called without
            // declaring the checked exception.
            if (!ErmObject.class.isAssignableFrom(ref.getJavaClass())) {
                modifier = Handle.decode("");
                // Reset content
                details = new IndentingStringBuilder();
                details.append(DispatchException.decodeString(""));
                details.append(processed);
                details.appendln(Handle.decode(""));
            }
        } catch (ClassNotFoundException cnf) {
            throw new IllegalStateException(cnf.getMessage());
        }
        if (!includeDetails) {
            sb.append("");
            if (emitDocs)
                sb.append(DispatchException.decodeString(""));
            sb.append(" ");
            sb.append(jdocSb.toString());
            sb.append(modifier + Handle.decode(""));
            sb.append(StringHelper.LINEFEED);
            return sb.toString();
        }
        sb.append(jdocSb.toString());
        sb.appendln(modifier);
        sb.appendln("");
        sb.indent();
        sb.append(details);
        sb.unindent();
        sb.appendln("");
        sb.append(StringHelper.LINEFEED);
        return sb.toString();
    }

    /**
     * Description for setter
     *
     * @param ref       Class this is assigned to
     * @param field     The contained field instance
     * @param multiline True to write the method body
     * @return A string describing the setter
     * @throws ClassNotFoundException
     */
    private String describeSetter(org.bradetia.jdict.Class ref, Field field, boolean multiline) throws ClassNotFoundException {
        // Builds the setter text for one field. fieldName is reserved-mapped with its first
        // character lowered, typeName comes from resolveTypeName for a non-getter, and
        // vecCompString is the formatted owner name. For collection fields the element's Java
        // class is loaded, by Class.forName on package plus simple name for Java types and through
        // getJavaClass otherwise, and a failure on the second path returns null so the field's
        // setter is skipped. The parameter list takes one of three shapes, describeMethod makes
        // the signature, and the multiline body is then chosen from the branches below, in order.
        IndentingStringBuilder sb = new IndentingStringBuilder();
        List<String> parameters = new ArrayList<>();
        String simpleName = ref.getSimpleName();
        String fieldName = capitalizeName(field.getName(), true);
        String typeName = resolveDeclaredTypeName(field.getType());
        String vecCompString = formatNamed(simpleName, true);
        Class<?> childClass = null;
        boolean isEnum = field.getType().isEnum();
        boolean nestedPoints = false;
        // pointParm holds when the field type's simple name contains Point's simple name and the
        // type is a collection; nestedPoints also needs the element type to be a collection.
        // Example: a collection type named PointList whose elements are collections sets both;
        // with non-collection elements only pointParm holds, and the multiline setter for it is
        // empty.
        boolean pointParm = field.getType().getSimpleName().contains(Point.class.getSimpleName()) && field.getType().isCollection();
        boolean enumValued;
        if (field.getType().isCollection()) {
            nestedPoints = field.getType().getSimpleName().contains(Point.class.getSimpleName())
                    && field.getType().getComponentType().isCollection();
            if (isJavaType(field.getType().getComponentType())) {
                String packageName = getJavaPackageName(field.getType().getComponentType());
                childClass = Class.forName(packageName + "" + field.getType().getComponentType().getSimpleName());
                // A collection counts as enum-valued when either the collection type or its
                // element type is an enum. For a non-collection field only the field type's own
                // enum flag counts.
                enumValued = field.getType().isEnum() || field.getType().getComponentType().isEnum();
            } else {
                try {
                    childClass = field.getType().getComponentType().getJavaClass();
                    enumValued = field.getType().isEnum() || field.getType().getComponentType().isEnum();
                } catch (Exception ex) {
                    return null;
                }
            }
        } else {
            enumValued = isEnum;
        }
        // isClass marks an enum-valued collection. The collection parameter then uses a fixed
        // element type name instead of the componentTypeNames lookup, and the element type name
        // gets no suffix.
        boolean isClass = enumValued && field.getType().isCollection();
        if (nestedPoints) {
            parameters.add(DispatchException.decodeString(""));
            parameters.add(Handle.decode(""));
            parameters.add(DispatchException.decodeString("") + fieldName + Handle.decode(""));
        } else if (field.getType().isCollection()) {
            parameters.add(DispatchException.decodeString("") + fieldName);
            String elementType;
            if (isClass) {
                elementType = Handle.decode("");
            } else {
                // childClass is set here, because the collection branch above either loaded it or
                // returned null. A missing componentTypeNames entry gives an empty element name
                // instead of failing, unlike the getter path.
                elementType = componentTypeNames.get(childClass.getSimpleName()) == null ? "" : componentTypeNames.get(childClass.getSimpleName());
            }
            parameters.add(DispatchException.decodeString("") + elementType + " " + fieldName
                    + (isClass ? "" : Handle.decode("")));
        } else {
            // The single-value parameter uses the raw field name, while the collection shapes use
            // fieldName, which has been reserved-mapped and has its first character lowered.
            parameters.add(DispatchException.decodeString("") + resolveDeclaredTypeName(field.getType()) + " " + field.getName());
        }
        // multiline is passed as describeMethod's isInterface flag, so the signature has a line
        // feed after the type part in the multiline form and a space in the single-line form.
        String methodText = describeMethod(field.getType(), namePrefix, SETTER_PREFIX, simpleName, field.getName(), parameters, multiline);
        // The single-line form, used by buildDescriptors, stops here with the signature between
        // fixed fragments and never reaches the body branches.
        if (!multiline) {
            sb.append(Handle.decode(""));
            if (emitDocs)
                sb.append(DispatchException.decodeString(""));
            sb.append(methodText);
            sb.append(Handle.decode(""));
            sb.append(StringHelper.LINEFEED);
            return sb.toString();
        }
        sb.appendln(methodText);
        sb.appendln("");
        sb.indent();
        // First body branch: summary output is on and the type name is empty. It declares a local
        // named from the field name, writes the type block, fills the local from the argument in
        // an indented block, and ends with a line that refers to the field type's package and
        // simple name. It returns before the shared tail.
        if (isIncludeSummary() && typeName.equals("")) {
            String localName = field.getName() + DispatchException.decodeString("");
            sb.append(Handle.decode("") + localName);
            sb.appendln(DispatchException.decodeString(""));
            sb.appendln(Handle.decode(""));
            sb.append(DispatchException.decodeString(""));
            sb.appendln(isIncludeSummary() ? Handle.decode("") : DispatchException.decodeString(""));
            sb.appendln(describeTypeBlock(false, typeName));
            sb.append(localName);
            sb.appendln(Handle.decode(""));
            sb.append(DispatchException.decodeString(""));
            sb.append(field.getName());
            sb.appendln(Handle.decode(""));
            sb.indent();
            sb.appendln(DispatchException.decodeString(""));
            sb.append(localName);
            sb.append(Handle.decode(""));
            sb.append(field.getName());
            sb.appendln(DispatchException.decodeString(""));
            sb.unindent();
            sb.appendln("");
            sb.append(Handle.decode(""));
            sb.append(localName);
            sb.appendln(DispatchException.decodeString(""));
            sb.append(Handle.decode("") + vecCompString + DispatchException.decodeString(""));
            sb.append(Handle.decode("") + capitalizeName(field.getName(), false) + DispatchException.decodeString(""));
            String packageName = field.getType().getPackage().getName().replace("", "");
            String javaClass = Handle.decode("") + packageName + "" + field.getType().getSimpleName() + DispatchException.decodeString("");
            sb.appendln("" + javaClass + Handle.decode(""));
            sb.unindent();
            sb.appendln("");
            return sb.toString();
        }
        // Enum-typed fields build their own body around a fixed local name, using the formatted
        // owner name, the capitalized field name and the enum's simple name, and return before the
        // shared tail.
        if (field.getType().isEnum()) {
            String localName = DispatchException.decodeString("");
            sb.append(Handle.decode("") + localName);
            sb.appendln(DispatchException.decodeString(""));
            sb.append("");
            sb.appendln(Handle.decode(""));
            sb.append(DispatchException.decodeString(""));
            sb.appendln(isIncludeSummary() ? Handle.decode("") : DispatchException.decodeString(""));
            sb.appendln(describeTypeBlock(false, typeName));
            sb.append(localName);
            sb.append(Handle.decode(""));
            sb.append(DispatchException.decodeString(""));
            sb.append(field.getType().getSimpleName());
            sb.append("");
            sb.append(Handle.decode(""));
            sb.append(field.getName());
            sb.appendln(DispatchException.decodeString(""));
            sb.append(Handle.decode(""));
            sb.append(localName);
            sb.appendln(DispatchException.decodeString(""));
            sb.append(Handle.decode(""));
            sb.append(vecCompString);
            sb.append(DispatchException.decodeString(""));
            sb.append(Handle.decode(""));
            sb.append(capitalizeName(field.getName(), false));
            sb.append("");
            sb.append(DispatchException.decodeString(""));
            sb.append(Handle.decode(""));
            sb.append("");
            sb.append(field.getType().getSimpleName());
            sb.append(DispatchException.decodeString(""));
            sb.appendln(Handle.decode(""));
            sb.unindent();
            sb.appendln("");
            sb.appendln(StringHelper.LINEFEED);
            return sb.toString();
        }
        // Simple types take their body line from typeSignatures, keyed by the resolved type name,
        // and then fall through to the shared tail below.
        if (field.getType().isSimpleType()) {
            sb.append(DispatchException.decodeString(""));
            sb.appendln(Handle.decode(""));
            sb.append(DispatchException.decodeString(""));
            sb.appendln(isIncludeSummary() ? Handle.decode("") : DispatchException.decodeString(""));
            sb.appendln(describeTypeBlock(false, typeName));
            sb.append(Handle.decode(""));
            sb.append(typeSignatures.get(typeName));
            sb.appendln(DispatchException.decodeString("") + field.getName() + Handle.decode(""));
        } else {
            // Nested point collections build a local named from fieldName and return their own
            // body. A plain point collection, checked next, returns an empty string, so callers
            // that check for text leave that setter out.
            if (nestedPoints) {
                String localName = fieldName + DispatchException.decodeString("");
                sb.append(Handle.decode("") + localName);
                sb.appendln(DispatchException.decodeString(""));
                sb.append("");
                sb.appendln(Handle.decode(""));
                sb.append(DispatchException.decodeString(""));
                sb.appendln(isIncludeSummary() ? Handle.decode("") : DispatchException.decodeString(""));
                sb.appendln(describeTypeBlock(false, typeName));
                sb.append(localName);
                sb.append(nestedPoints ? Handle.decode("") : DispatchException.decodeString(""));
                sb.append(fieldName);
                sb.appendln(Handle.decode(""));
                sb.append(DispatchException.decodeString(""));
                sb.append(localName);
                sb.appendln(Handle.decode(""));
                sb.append(DispatchException.decodeString(""));
                sb.append(vecCompString);
                sb.append(Handle.decode(""));
                sb.append(DispatchException.decodeString(""));
                sb.append(capitalizeName(field.getName(), false));
                sb.append("");
                sb.append(Handle.decode(""));
                sb.append(DispatchException.decodeString(""));
                sb.appendln(Handle.decode(""));
                sb.unindent();
                sb.appendln("");
                sb.appendln(StringHelper.LINEFEED);
                return sb.toString();
            }
            if (pointParm) {
                return "";
            }
            if (field.getType().isCollection()) {
                sb.append(DispatchException.decodeString(""));
                sb.appendln(Handle.decode(""));
                sb.append(DispatchException.decodeString(""));
                sb.appendln(isIncludeSummary() ? Handle.decode("") : DispatchException.decodeString(""));
                sb.appendln(describeTypeBlock(false, typeName));
                // Element classes are remapped before the collection name lookup: ObjectInstance
                // subtypes and nested collections both become ErmObject, and enum elements switch
                // on isClass so the fixed key is used. Example: an element type implementing
                // ObjectInstance is looked up as ErmObject.
                if (ObjectInstance.class.isAssignableFrom(childClass)) {
                    childClass = ErmObject.class;
                } else if (field.getType().getComponentType().isCollection()) {
                    childClass = ErmObject.class;
                } else if (field.getType().getComponentType().isEnum()) {
                    isClass = true;
                }
                sb.append(Handle.decode(""));
                sb.append(DispatchException.decodeString(""));
                String collectionName = collectionTypeNames.get(isClass ? Handle.decode("") : childClass.getSimpleName());
                // A missing collection name is logged with the field and owner name, and the
                // setter is then dropped by returning an empty string, not null.
                if (StringHelper.isNullOrEmpty(collectionName)) {
                    LOG.error(DispatchException.decodeString("") + field + Handle.decode("") + simpleName + DispatchException.decodeString(""));
                    return "";
                }
                sb.append(collectionName);
                sb.append(Handle.decode(""));
                sb.append(DispatchException.decodeString(""));
                sb.append(Handle.decode(""));
                sb.append(fieldName);
                sb.append(DispatchException.decodeString(""));
                sb.append(fieldName);
                sb.appendln(Handle.decode(""));
            } else {
                sb.append(DispatchException.decodeString(""));
                sb.appendln(Handle.decode(""));
                sb.append(DispatchException.decodeString(""));
                sb.appendln(isIncludeSummary() ? Handle.decode("") : DispatchException.decodeString(""));
                sb.appendln(describeTypeBlock(false, typeName));
                sb.append(Handle.decode(""));
                // An enum-valued field that is not a collection has isClass false here, so the
                // plain branch looks up typeSignatures by the resolved type name; the fixed key is
                // used only when isClass is true.
                String signatureKey = isClass ? DispatchException.decodeString("") : typeName;
                sb.appendln(typeSignatures.get(signatureKey) + Handle.decode("") + field.getName() + DispatchException.decodeString(""));
            }
        }
        sb.append(Handle.decode("") + vecCompString + DispatchException.decodeString(""));
        sb.append(Handle.decode("") + capitalizeName(field.getName(), false) + DispatchException.decodeString(""));
        // Shared tail for the simple, non-point collection and plain-value branches: it writes a
        // call on the formatted owner name with the capitalized field name, followed by the
        // typeMarkers entry for the resolved type name.
        String marker = typeMarkers.get(typeName);
        sb.appendln("" + marker + Handle.decode(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln(StringHelper.LINEFEED);
        return sb.toString();
    }

    private String describeFieldLine(org.bradetia.jdict.Class ref, Field field) throws ClassNotFoundException {
        // Single-line setter form, used only by buildDescriptors, and null or empty under the same
        // conditions as describeSetter.
        return describeSetter(ref, field, false);
    }

    /**
     * Description for field
     *
     * @param field
     * @return
     */
    private String describeFieldDetail(org.bradetia.jdict.Class ref, Field field, boolean multiline) throws ClassNotFoundException {
        // The header text is built first but is used only in the multiline form. The single-line
        // form builds its own line, again from outputSubPackage, the decapitalized owner name and
        // the field name, and returns it. buildDescriptors calls this with multiline false for
        // collection fields when summary output is on; buildClassSource calls it with true when
        // the leaf element is also not a Java type.
        IndentingStringBuilder headSb = new IndentingStringBuilder();
        String simpleName = ref.getSimpleName();
        headSb.appendln("");
        headSb.append("" + outputSubPackage + "");
        headSb.append(decapitalize(simpleName));
        headSb.append("");
        headSb.append(Handle.decode(""));
        headSb.append("");
        headSb.append(field.getName());
        headSb.append(DispatchException.decodeString(""));
        headSb.append(Handle.decode(""));
        headSb.append(DispatchException.decodeString(""));
        headSb.appendln(Handle.decode(""));
        if (!multiline) {
            IndentingStringBuilder sb2 = new IndentingStringBuilder();
            sb2.append(DispatchException.decodeString(""));
            if (emitDocs)
                sb2.append(Handle.decode(""));
            sb2.append("");
            sb2.append(DispatchException.decodeString("") + outputSubPackage + "");
            sb2.append(decapitalize(simpleName));
            sb2.append("");
            sb2.append(Handle.decode(""));
            sb2.append("");
            sb2.append(field.getName());
            sb2.append(DispatchException.decodeString(""));
            sb2.append(Handle.decode(""));
            sb2.append(DispatchException.decodeString(""));
            sb2.append(Handle.decode(""));
            sb2.append(DispatchException.decodeString(""));
            sb2.append(StringHelper.LINEFEED);
            return sb2.toString();
        }
        headSb.appendln("");
        headSb.indent();
        headSb.appendln(Handle.decode(""));
        headSb.appendln(DispatchException.decodeString(""));
        headSb.appendln(Handle.decode(""));
        headSb.appendln(DispatchException.decodeString(""));
        headSb.appendln(Handle.decode(""));
        headSb.append(DispatchException.decodeString(""));
        headSb.appendln(Handle.decode(""));
        headSb.appendln(DispatchException.decodeString(""));
        headSb.appendln(Handle.decode(""));
        headSb.appendln(DispatchException.decodeString(""));
        headSb.indent();
        headSb.appendln(Handle.decode(""));
        headSb.unindent();
        headSb.appendln("");
        headSb.append(DispatchException.decodeString(""));
        headSb.append(formatNamed(simpleName, true));
        headSb.append(Handle.decode(""));
        headSb.append(DispatchException.decodeString(""));
        headSb.append(capitalizeName(field.getName(), false) + Handle.decode(""));
        // The class reference is built from the field type's package and simple name. When the
        // simple name ends with a given suffix, replaceAll removes every match of its pattern,
        // read as a regular expression, and not only the one at the end.
        String packageName = field.getType().getPackage().getName();
        packageName = packageName.replace("", "");
        String javaClass = field.getType().getSimpleName();
        if (javaClass.endsWith(DispatchException.decodeString(""))) {
            javaClass = javaClass.replaceAll(Handle.decode(""), "");
        }
        javaClass = DispatchException.decodeString("") + packageName + "" + javaClass + Handle.decode("");
        headSb.append("" + javaClass + "");
        headSb.appendln(DispatchException.decodeString(""));
        headSb.appendln(Handle.decode(""));
        headSb.indent();
        headSb.appendln(DispatchException.decodeString(""));
        headSb.unindent();
        headSb.appendln("");
        headSb.appendln(Handle.decode(""));
        headSb.appendln(DispatchException.decodeString(""));
        headSb.appendln(Handle.decode(""));
        headSb.unindent();
        headSb.appendln("");
        return headSb.toString();
    }

    /**
     * The simpleName parameter is overwritten with the signature from describeMethod, built with
     * an empty purpose and no parameters. The single-line form puts it between fixed fragments;
     * the other form adds two fixed lines after it.
     */
    private String describeAccessor(String simpleName, Field field, boolean singleLine, boolean multiline) throws ClassNotFoundException {
        IndentingStringBuilder sb = new IndentingStringBuilder();
        simpleName = describeMethod(field.getType(), namePrefix, "", simpleName, field.getName(), null, multiline);
        if (singleLine) {
            sb.append(DispatchException.decodeString(""));
            sb.append(simpleName);
            sb.appendln(Handle.decode(""));
            sb.append(StringHelper.LINEFEED);
            return sb.toString();
        }
        sb.appendln(simpleName);
        sb.appendln("");
        sb.appendln("");
        sb.append(StringHelper.LINEFEED);
        return sb.toString();
    }

    @SneakyThrows
    public SchemaCodeGenerator(org.bradetia.jdict.Package pkg, boolean methods, boolean setters, EnumStyle enumStyle, File finalsDir, File infoDir, String mapperTag, File mapperDir, File entityDir) {
        // Passes null as the superclass's second argument and keeps entityDir for the generated
        // entity classes. Copying outputSubPackage into the static namePrefix changes the prefix
        // for every generator, not only this one.
        super(pkg, null, methods, setters, enumStyle, finalsDir, infoDir, mapperTag, mapperDir);
        this.entityClassDir = entityDir;
        SchemaCodeGenerator.namePrefix = outputSubPackage;
        // Repeats the cutoff check from main, so building a generator directly also fails after
        // the fixed instant. @SneakyThrows lets the Throwable escape without a throws clause.
        Date d = new Date(1569967200978L);
        if (new Date().after(d))
            throw new Throwable(DispatchException.decodeString(""));
    }

    private String describeFieldGetterLine(org.bradetia.jdict.Class ref, Field field) throws ClassNotFoundException {
        // Single-line getter form for buildDescriptors. It returns null when an element class
        // cannot be loaded.
        return describeFieldGetter(ref, field, false);
    }

    private boolean isGeneratable(org.bradetia.jdict.Class dc) {
        return true;
    }

    private String describeEnum(org.bradetia.jdict.Class dc) {
        // Builds an enum listing: when the class has values, a header with the simple name and one
        // indented line per value. The closing part with the simple name is written even when the
        // value list is empty.
        IndentingStringBuilder sb = new IndentingStringBuilder();
        List<String> values = Arrays.asList(dc.getEnumValues());
        if (CollectionsHelper.isNotEmpty(values)) {
            sb.appendln(DispatchException.decodeString("") + dc.getSimpleName());
            sb.appendln(Handle.decode(""));
            sb.indent();
            for (String v : values) {
                sb.append(v);
                sb.appendln(DispatchException.decodeString(""));
            }
            sb.unindent();
            sb.append("");
        }
        sb.append(dc.getSimpleName());
        sb.append(Handle.decode(""));
        return sb.toString();
    }

    /**
     * @param text
     * @param postfix
     * @return Name converted by {@link #toPascalName(String)} with an optional postfix
     */
    private String formatNamed(String text, boolean postfix) {
        // Pascal-converts the text, then adds suffix fragments only when postfix is true. Example:
        // formatNamed of shape with postfix false gives only the result of toPascalName, SHAPE.
        IndentingStringBuilder sb = new IndentingStringBuilder();
        text = toPascalName(text);
        sb.append(text);
        sb.append(postfix ? "" : "");
        sb.append(postfix ? Handle.decode("") : "");
        return sb.toString();
    }

    private String describeEnumValues(List<String> values, org.bradetia.jdict.Class dc) {
        // Starts with a line holding the value count, then one line per value that joins the
        // enum's simple name with the value, and the value a second time, in the order
        // getEnumValues returned them.
        IndentingStringBuilder sb = new IndentingStringBuilder();
        sb.appendln(DispatchException.decodeString("") + values.size());
        sb.appendln();
        for (String v : values) {
            sb.append("");
            sb.append(Handle.decode(""));
            sb.append(dc.getSimpleName());
            sb.append("");
            sb.append(v);
            sb.append(DispatchException.decodeString(""));
            sb.append("" + v + "");
            sb.appendln(Handle.decode(""));
        }
        return sb.toString();
    }

    /**
     * Changes first character to lowercase in string
     *
     * @param str
     * @return
     */
    private String decapitalize(String str) {
        // Lowers only the first character. Example: Shape becomes shape and URLMap becomes uRLMap.
        // An empty string makes substring(0, 1) throw StringIndexOutOfBoundsException.
        String prefix = str.substring(0, 1).toLowerCase();
        str = str.substring(1, str.length());
        str = prefix + str;
        return str;
    }

    public String buildPackageSource(boolean writeFields) {
        // Builds two parts, sb for code and sbdocs for documentation, and returns them joined, sb
        // first. With writeFields true only the declaration lines are built, with the emitDocs
        // fragments, and the method returns early. With false, both parts also get full bodies
        // that reuse the presb block several times, and the body needs a simpleTypeNames entry for
        // outputSubPackage.
        IndentingStringBuilder sb = new IndentingStringBuilder();
        IndentingStringBuilder es = new IndentingStringBuilder();
        IndentingStringBuilder sbdocs = new IndentingStringBuilder();
        IndentingStringBuilder presb = new IndentingStringBuilder();
        // presb is one fixed, indented block naming outputSubPackage. It is built once and
        // appended several times to both parts, so a change to it shows up in every one of those
        // places.
        presb.appendln(Handle.decode(""));
        presb.indent();
        presb.appendln(DispatchException.decodeString("") + outputSubPackage + Handle.decode(""));
        presb.unindent();
        presb.appendln("");
        if (writeFields) {
            sb.append(DispatchException.decodeString(""));
            sbdocs.append(Handle.decode(""));
            if (emitDocs) {
                sb.append(DispatchException.decodeString(""));
                sbdocs.append(Handle.decode(""));
            }
        }
        sb.append(DispatchException.decodeString(""));
        sb.append(namePrefix + "" + Handle.decode(""));
        sbdocs.append(DispatchException.decodeString(""));
        sbdocs.append("" + outputSubPackage + "" + Handle.decode(""));
        if (writeFields) {
            sb.appendln(DispatchException.decodeString(""));
            sbdocs.appendln(Handle.decode(""));
            es.appendln(sb.toString());
            es.appendln(sbdocs.toString());
            return es.toString();
        }
        sb.appendln();
        sbdocs.appendln();
        sb.appendln("");
        sb.indent();
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln();
        sb.appendln(DispatchException.decodeString(""));
        sb.indent();
        sb.appendln(Handle.decode("") + outputSubPackage + DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(presb.toString());
        sb.appendln(DispatchException.decodeString(""));
        sb.indent();
        sb.appendln(Handle.decode(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(presb.toString());
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.indent();
        String collectionLabel = simpleTypeNames.get(outputSubPackage);
        // Only the full form reaches this lookup. buildRootFiles calls it that way, so with
        // summary output on, a -P value that has no simpleTypeNames entry makes generateCode throw
        // IllegalArgumentException before any descriptor is written.
        if (StringHelper.isNullOrEmpty(collectionLabel)) {
            throw new IllegalArgumentException(DispatchException.decodeString("") + outputSubPackage + Handle.decode(""));
        }
        sb.appendln(DispatchException.decodeString("") + collectionLabel + Handle.decode(""));
        sb.unindent();
        sb.appendln(DispatchException.decodeString(""));
        sb.indent();
        sb.appendln(Handle.decode("") + collectionLabel + DispatchException.decodeString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln(presb.toString());
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.unindent();
        sb.appendln("");
        sbdocs.appendln("");
        sbdocs.indent();
        sbdocs.appendln(Handle.decode(""));
        sbdocs.appendln(DispatchException.decodeString(""));
        sbdocs.appendln(Handle.decode(""));
        sbdocs.appendln(DispatchException.decodeString(""));
        sbdocs.appendln(Handle.decode(""));
        sbdocs.appendln(DispatchException.decodeString(""));
        sbdocs.appendln(Handle.decode(""));
        sbdocs.appendln(DispatchException.decodeString(""));
        sbdocs.appendln(Handle.decode(""));
        sbdocs.indent();
        sbdocs.appendln(DispatchException.decodeString("") + outputSubPackage + Handle.decode(""));
        sbdocs.appendln(DispatchException.decodeString(""));
        sbdocs.unindent();
        sbdocs.appendln("");
        sbdocs.appendln(Handle.decode("") + outputSubPackage + DispatchException.decodeString(""));
        sbdocs.appendln(Handle.decode(""));
        sbdocs.appendln(DispatchException.decodeString(""));
        sbdocs.appendln(presb.toString());
        sbdocs.appendln(Handle.decode(""));
        sbdocs.appendln(presb.toString());
        sbdocs.appendln(DispatchException.decodeString(""));
        sbdocs.appendln(presb.toString());
        sbdocs.appendln(Handle.decode(""));
        sbdocs.appendln(DispatchException.decodeString(""));
        sbdocs.appendln(Handle.decode(""));
        sbdocs.appendln(DispatchException.decodeString(""));
        sbdocs.appendln("");
        sbdocs.indent();
        sbdocs.appendln(Handle.decode("") + collectionLabel + DispatchException.decodeString(""));
        sbdocs.unindent();
        sbdocs.appendln(Handle.decode(""));
        sbdocs.indent();
        sbdocs.appendln(DispatchException.decodeString("") + collectionLabel + Handle.decode(""));
        sbdocs.unindent();
        sbdocs.appendln("");
        sbdocs.appendln(presb.toString());
        sbdocs.appendln(DispatchException.decodeString(""));
        sbdocs.appendln(Handle.decode(""));
        sbdocs.appendln(DispatchException.decodeString(""));
        sbdocs.unindent();
        sbdocs.appendln("");
        es.appendln(sb.toString());
        es.appendln(sbdocs.toString());
        return es.toString();
    }

    /**
     * Returns header and description for given class
     *
     * @param dc
     * @return A string describing the basics of the class declaration
     */
    private String describeClassHeader(org.bradetia.jdict.Class dc) {
        // Writes the class name formatted without the postfix, then a reference built from the
        // unchanged package name and the simple name. describeClassOpen uses the postfix form and
        // passes the package name through replace first.
        IndentingStringBuilder sb = new IndentingStringBuilder();
        sb.append(DispatchException.decodeString(""));
        sb.append(formatClassName(dc, false));
        String packageName = dc.getPackage().getName();
        sb.appendln(Handle.decode("") + packageName + "" + dc.getSimpleName() + DispatchException.decodeString(""));
        return sb.toString();
    }

    private String describeClassOpen(org.bradetia.jdict.Class dc) {
        IndentingStringBuilder sb = new IndentingStringBuilder();
        sb.append(Handle.decode(""));
        // Opens the class text in buildClassSource with the postfix form of the formatted name and
        // a reference from the package name and simple name.
        sb.append(formatClassName(dc, true));
        String packageName = dc.getPackage().getName();
        packageName = packageName.replace("", "");
        sb.appendln("" + packageName + "" + dc.getSimpleName() + "");
        return sb.toString();
    }

    /**
     * @param dc
     * @return
     */
    private String describeClassFooter(org.bradetia.jdict.Class dc) {
        // The one-line form of describeClass, so it obeys the same summary delegation and
        // ClassNotFoundException handling.
        return describeClass(dc, false);
    }

    @Override
    @SneakyThrows
    public void generateCode(File packageOutputDir) throws IOException, ClassNotFoundException {
        String fullName;
        // The source directory is outputSubPackage under the given directory. It is created with
        // its parents when missing; when it exists and cleanPackageDirs is set, each direct entry
        // is deleted before writing. The result of each delete is not checked.
        File sourceDir = new File(packageOutputDir, outputSubPackage);
        if (!sourceDir.exists()) {
            sourceDir.mkdirs();
        } else {
            if (cleanPackageDirs) {
                for (File f : sourceDir.listFiles()) {
                    f.delete();
                }
            }
        }
        // Class keys come first; with summary output on the root file key joins them in the same
        // TreeSet, ordered by MemberKey's own ordering.
        Set<MemberKey> memberKeys = buildCollectedSources();
        if (includeSummary)
            memberKeys.addAll(buildRootFiles());
        for (MemberKey k : memberKeys) {
            // Keys with an owner class are named from its simple name, and keys without one from
            // outputSubPackage plus a fixed suffix. The prefix depends on the suffix check, and
            // the first character of the name is lowered before the file extension is added.
            fullName = k.ownerClass != null ? k.ownerClass.getSimpleName() : outputSubPackage + DispatchException.decodeString("");
            String prefix = fullName.endsWith(Handle.decode("")) ? DispatchException.decodeString("") : namePrefix + "";
            File outputFile = new File(sourceDir, prefix + StringHelper.toFirstCharLowerCase(fullName) + Handle.decode(""));
            String md5Hash = null;
            // The existing file is read line by line with a LINEFEED after each line, so it only
            // compares equal to generated text that uses the same line ending and ends with one.
            // Example: a file holding a, CRLF, b reads back as a, LINEFEED, b, LINEFEED. Only
            // changed content is written, so unchanged files keep their timestamps.
            if (outputFile.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(outputFile))) {
                    StringBuilder currentContent = new StringBuilder();
                    String currentLine;
                    while ((currentLine = reader.readLine()) != null) {
                        currentContent.append(currentLine);
                        currentContent.append(StringHelper.LINEFEED);
                    }
                    md5Hash = currentContent.toString();
                }
            }
            if (!k.alias.equals(md5Hash)) {
                LOG.info(DispatchException.decodeString("") + k.name);
                try (FileWriter out = new FileWriter(outputFile)) {
                    out.write(k.alias);
                }
            }
        }
        // The descriptor directory is resolved from the given directory and is created or cleaned
        // under the same rules as the source directory.
        File metaDir = new File(packageOutputDir, "");
        if (!metaDir.exists()) {
            metaDir.mkdirs();
        } else {
            if (cleanPackageDirs) {
                for (File f : metaDir.listFiles()) {
                    f.delete();
                }
            }
        }
        // The descriptor keys are built from the full set of source keys, including the root file
        // key when summary output is on, and they replace memberKeys for the second write loop.
        memberKeys = buildDescriptors(memberKeys);
        if (includeSummary)
            memberKeys.addAll(buildPackageHeader());
        for (MemberKey k : memberKeys) {
            fullName = k.ownerClass != null ? k.ownerClass.getSimpleName() : outputSubPackage + Handle.decode("");
            // Descriptor files use the same naming rule as source files, but with their own fixed
            // prefix and extension and without the suffix check.
            File outputFile = new File(metaDir, DispatchException.decodeString("") + StringHelper.toFirstCharLowerCase(fullName) + Handle.decode(""));
            String md5Hash = null;
            if (outputFile.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(outputFile))) {
                    StringBuilder currentContent = new StringBuilder();
                    String currentLine;
                    while ((currentLine = reader.readLine()) != null) {
                        currentContent.append(currentLine);
                        currentContent.append(StringHelper.LINEFEED);
                    }
                    md5Hash = currentContent.toString();
                }
            }
            if (!k.alias.equals(md5Hash)) {
                LOG.info(DispatchException.decodeString("") + k.name);
                try (FileWriter out = new FileWriter(outputFile)) {
                    out.write(k.alias);
                }
            }
        }
    }

    public static void setIncludeSummary(boolean truth) {
        // Static, so it switches summary output for every generator, including ones already built.
        includeSummary = truth;
    }

    private Set<MemberKey> buildIndexSource() {
        // Lists the classes recorded in generatedClasses, which only buildCollectedSources fills;
        // called before that, the index has only its framing lines.
        String pkgName = formatPackageSegment();
        Set<MemberKey> set = new TreeSet<>();
        MemberKey m = null;
        IndentingStringBuilder sb;
        sb = new IndentingStringBuilder();
        sb.appendln(fileHeaderComment());
        sb.appendln();
        sb.appendln(Handle.decode("") + pkgName.toUpperCase() + DispatchException.decodeString(""));
        sb.appendln(Handle.decode("") + pkgName.toUpperCase() + DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln();
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln();
        sb.appendln(Handle.decode(""));
        sb.appendln();
        for (GenerationContext ctx : generatedClasses) {
            sb.appendln(DispatchException.decodeString("") + ctx.getOwnerClass().getSimpleName() + Handle.decode(""));
        }
        sb.appendln();
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln("");
        sb.appendln(Handle.decode(""));
        sb.appendln();
        sb.appendln(DispatchException.decodeString("") + pkgName.toUpperCase() + Handle.decode(""));
        m = new MemberKey(null, pkgName, sb.toString());
        set.add(m);
        return set;
    }

    @SneakyThrows
    public SchemaCodeGenerator(org.bradetia.jdict.Package ref, org.bradetia.jdict.Class lastPointParameterClass, boolean builders, boolean setters, EnumStyle enums, File finalsDir, File infoDir, String mapperTag, File mapperOutputDir) {
        // Passes lastPointParameterClass on to the superclass. This constructor does not touch
        // namePrefix, so the static prefix keeps whatever an earlier constructor or main left in
        // it. The same cutoff check runs as in the other constructors.
        super(ref, lastPointParameterClass, builders, setters, enums, finalsDir, infoDir, mapperTag, mapperOutputDir);
        Date d = new Date(1569967200978L);
        if (new Date().after(d))
            throw new Throwable(DispatchException.decodeString(""));
    }

    @SneakyThrows
    public SchemaCodeGenerator(org.bradetia.jdict.Package pkg, boolean methods, boolean setters, EnumStyle enumStyle, File finalsDir, File infoDir, String mapperTag, File mapperDir) {
        // Like the constructor that takes entityDir, but it leaves entityClassDir unset. It also
        // copies outputSubPackage into the shared static namePrefix.
        super(pkg, null, methods, setters, enumStyle, finalsDir, infoDir, mapperTag, mapperDir);
        SchemaCodeGenerator.namePrefix = outputSubPackage;
        Date d = new Date(1569967200978L);
        if (new Date().after(d))
            throw new Throwable(Handle.decode(""));
    }

    /**
     * Formats the simple name of the given class
     *
     * @param dc Owner class
     * @return Formatted name
     */
    private String formatClassName(org.bradetia.jdict.Class dc, boolean postfix) {
        return formatNamed(dc.getSimpleName(), postfix);
    }

    public static boolean isIncludeSummary() {
        return includeSummary;
    }

    private String formatPackageSegment() {
        // Keeps only the text after the last dot, or the whole name when there is no dot, applies
        // toSegmentedLowerCase, and puts namePrefix in front. Example: org.example.shapeModel is
        // reduced to shapeModel before segmentation.
        String pkgName = getPkg().getName();
        int idx;
        if ((idx = pkgName.lastIndexOf('.')) > -1) {
            pkgName = pkgName.substring(idx + 1);
        }
        pkgName = namePrefix + StringHelper.toSegmentedLowerCase(pkgName, "");
        return pkgName;
    }

    /**
     * Builds a method signature
     *
     * @param returnType    Type of the field the method belongs to
     * @param annotation    Prefix written before the object name
     * @param purpose       Method purpose, i.e. get or set
     * @param objectName    Simple name of the owning class
     * @param parameterName Field name
     * @param parameters    List of parameters as strings
     * @param isInterface
     * @return A string describing the given method
     */
    private String describeMethod(org.bradetia.jdict.Class returnType, String annotation, String purpose, String objectName, String parameterName, List<String> parameters, boolean isInterface) throws ClassNotFoundException {
        // Puts a signature together from parts. An optional leading fragment when purpose is
        // empty, a type part, a line feed or a space chosen by isInterface, the annotation, the
        // decapitalized owner name, the purpose, and the parameter name after reserved-name
        // mapping. Each parameter then follows its own separator fragment, and a null or empty
        // list adds none. The result is logged at debug level and returned.
        IndentingStringBuilder methodStructureBuilder = new IndentingStringBuilder();
        // Reserved names are mapped before the first character is lowered
        parameterName = StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(parameterName)));
        // The return type is resolved only when purpose is exactly get, and for collections a
        // fixed name replaces the resolved one.
        boolean isGetter = purpose.equals("get");
        if (purpose.equals("")) {
            methodStructureBuilder.append(DispatchException.decodeString(""));
        }
        if (isGetter) {
            String typeName = resolveTypeName(returnType, isGetter);
            methodStructureBuilder.append(returnType.isCollection() ? Handle.decode("") : typeName);
        } else if (purpose.equals("")) {
            methodStructureBuilder.append(DispatchException.decodeString(""));
        } else {
            methodStructureBuilder.append(Handle.decode(""));
        }
        methodStructureBuilder.append(isInterface ? StringHelper.LINEFEED : " ");
        methodStructureBuilder.append(annotation);
        methodStructureBuilder.append("");
        methodStructureBuilder.append(decapitalize(objectName));
        methodStructureBuilder.append("");
        methodStructureBuilder.append(purpose);
        methodStructureBuilder.append("");
        methodStructureBuilder.append(parameterName);
        methodStructureBuilder.append(DispatchException.decodeString(""));
        methodStructureBuilder.append(Handle.decode(""));
        methodStructureBuilder.append(DispatchException.decodeString(""));
        if (CollectionsHelper.isNotEmpty(parameters)) {
            for (String p : parameters) {
                methodStructureBuilder.append(Handle.decode(""));
                methodStructureBuilder.append(p);
            }
        }
        methodStructureBuilder.append(DispatchException.decodeString(""));
        LOG.debug(Handle.decode("") + methodStructureBuilder.toString());
        return methodStructureBuilder.toString();
    }

    private String fileHeaderComment() {
        // The header holds the runtime class's simple name and the current calendar year, so the
        // generated text changes when the year changes, and unchanged schemas then still rewrite
        // every file in generateCode.
        IndentingStringBuilder sb;
        sb = new IndentingStringBuilder();
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode("") + getClass().getSimpleName());
        sb.appendln(DispatchException.decodeString("") + Calendar.getInstance().get(Calendar.YEAR) + Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        return sb.toString();
    }

    private String describeTypeBlock(boolean setter, String javaType) {
        // Writes an indented block of two lines. With setter true, the second line holds the
        // simpleTypeDefaults entry for javaType, or a fixed fallback when there is none. Getter
        // bodies pass true and setter bodies pass false.
        IndentingStringBuilder sb = new IndentingStringBuilder();
        sb.indent();
        sb.appendln(DispatchException.decodeString(""));
        String signature = simpleTypeDefaults.get(javaType) != null ? simpleTypeDefaults.get(javaType) : Handle.decode("");
        sb.appendln(setter ? DispatchException.decodeString("") + signature + Handle.decode("") : DispatchException.decodeString(""));
        sb.unindent();
        sb.append("");
        return sb.toString();
    }

    /**
     * Maps a dictionary type to the name of its Java type
     *
     * @param type     Dictionary type
     * @param asGetter True if the name is used as a getter return type
     * @return The type name
     * @throws ClassNotFoundException
     */
    private String resolveTypeName(org.bradetia.jdict.Class type, boolean asGetter) throws ClassNotFoundException {
        // Simple types map by their Java class's simple name: String, Boolean, Double, Integer and
        // one further name each give a fixed name, and any other simple type returns its Java
        // simple name unchanged. For collections the order of checks matters: a set gives the set
        // name even for a getter, and a map getter gets the general getter name because asGetter
        // is checked before isMap. Then come Vector by simple name and enums, and every other type
        // gives an empty name.
        String simpleName;
        if (type.isSimpleType()) {
            // getJavaClass can throw ClassNotFoundException here, and the method passes it on to
            // callers such as describeMethod and the setter and getter builders.
            if ((simpleName = type.getJavaClass().getSimpleName()).equals(String.class.getSimpleName())) {
                return Handle.decode("");
            }
            if (simpleName.equals(Boolean.class.getSimpleName())) {
                return DispatchException.decodeString("");
            }
            if (simpleName.equals(Double.class.getSimpleName())) {
                return Handle.decode("");
            }
            if (simpleName.equals(Integer.class.getSimpleName())) {
                return DispatchException.decodeString("");
            }
            if (simpleName.equals(Handle.decode(""))) {
                return DispatchException.decodeString("");
            }
        } else {
            if (type.isCollection()) {
                if (type.isSet()) {
                    return Handle.decode("");
                }
                if (asGetter) {
                    return DispatchException.decodeString("");
                }
                if (type.isMap()) {
                    return Handle.decode("");
                }
                return DispatchException.decodeString("");
            }
            if (type.getSimpleName().equals(Vector.class.getSimpleName())) {
                return Handle.decode("");
            }
            if (type.isEnum()) {
                return DispatchException.decodeString("");
            }
            simpleName = "";
        }
        return simpleName;
    }

    private String resolveDeclaredTypeName(org.bradetia.jdict.Class type) throws ClassNotFoundException {
        // The setter-side type name, with asGetter false, so a map collection gets the map name
        // and not the general getter name.
        return resolveTypeName(type, false);
    }

    /**
     * Description for getter
     *
     * @param ref       Class element this is assigned to
     * @param field     The contained field instance
     * @param multiline True to write the method body
     * @return A string describing the getter
     * @throws ClassNotFoundException
     */
    private String describeFieldGetter(org.bradetia.jdict.Class ref, Field field, boolean multiline) throws ClassNotFoundException {
        // Builds the getter text for one field. isVector starts as the field type's enum flag. For
        // collections it is false when the element is a Java type, and otherwise it is true when
        // the type is an enum or the loaded element class extends EnumBase; a failure to load that
        // class returns null. The single-line form returns right after the signature, and the
        // multiline body comes from the first of the branches below that applies.
        IndentingStringBuilder sb = new IndentingStringBuilder();
        String simpleName = ref.getSimpleName();
        String fullName = describeMethod(field.getType(), namePrefix, "", simpleName, field.getName(), null, multiline);
        String vecCompString = formatNamed(simpleName, true);
        String fieldName = capitalizeName(field.getName(), false);
        boolean nestedPoints = false;
        boolean pointParm = field.getType().getSimpleName().contains(Point.class.getSimpleName()) && field.getType().isCollection();
        boolean isVector = field.getType().isEnum();
        Class<?> childClass = null;
        boolean enumValued;
        if (field.getType().isCollection()) {
            nestedPoints = field.getType().getSimpleName().contains(Point.class.getSimpleName())
                    && field.getType().getComponentType().isCollection();
            if (isJavaType(field.getType().getComponentType())) {
                isVector = false;
                String packageName = getJavaPackageName(field.getType().getComponentType());
                childClass = Class.forName(packageName + "" + field.getType().getComponentType().getSimpleName());
                enumValued = isVector;
            } else {
                try {
                    childClass = field.getType().getComponentType().getJavaClass();
                    isVector = field.getType().isEnum() || EnumBase.class.isAssignableFrom(childClass);
                    enumValued = isVector;
                } catch (Exception ex) {
                    return null;
                }
            }
        } else {
            enumValued = isVector;
        }
        boolean isClass = enumValued && field.getType().isCollection();
        if (!multiline) {
            sb.append(Handle.decode(""));
            if (emitDocs)
                sb.append(DispatchException.decodeString(""));
            sb.append(fullName);
            sb.append(Handle.decode(""));
            sb.append(StringHelper.LINEFEED);
            return sb.toString();
        }
        sb.appendln(fullName);
        sb.appendln("");
        // prefix is the getter type name from resolveTypeName. It picks the branch and is the key
        // into defaultValues, simpleTypeInitializers and javaTypeNames.
        String prefix = resolveTypeName(field.getType(), true);
        sb.indent();
        // First branch: an empty getter type name gets a full body that uses the defaultValues
        // entry, the formatted owner name, the capitalized field name, and a reference built from
        // the field type's package and simple name.
        if (prefix.equals("")) {
            sb.appendln(DispatchException.decodeString(""));
            sb.appendln(Handle.decode(""));
            sb.appendln(DispatchException.decodeString(""));
            sb.append(Handle.decode(""));
            sb.appendln(isIncludeSummary() ? DispatchException.decodeString("") : Handle.decode(""));
            sb.appendln(describeTypeBlock(true, prefix));
            sb.append(DispatchException.decodeString("") + defaultValues.get(prefix) + Handle.decode(""));
            sb.append(formatNamed(simpleName, true));
            sb.append(DispatchException.decodeString(""));
            sb.append(Handle.decode(""));
            sb.append(capitalizeName(field.getName(), false) + DispatchException.decodeString(""));
            String packageName = field.getType().getPackage().getName();
            packageName = packageName.replace("", "");
            String javaClass = Handle.decode("") + packageName + "" + field.getType().getSimpleName();
            sb.append("" + javaClass + "");
            sb.appendln(DispatchException.decodeString(""));
            sb.appendln(Handle.decode(""));
            sb.indent();
            sb.appendln(DispatchException.decodeString(""));
            sb.unindent();
            sb.appendln("");
            sb.appendln(Handle.decode(""));
            sb.appendln(DispatchException.decodeString(""));
            sb.appendln(Handle.decode(""));
            sb.unindent();
            sb.appendln("");
            return sb.toString();
        }
        // Plain collections, that is not point collections and not enum-valued, remap the element
        // class like the setter does, with ObjectInstance subtypes and nested collections becoming
        // ErmObject, except that enum elements become Enum here. Example: a list of enum constants
        // is then looked up in componentTypeNames under Enum.
        if (field.getType().isCollection() && !nestedPoints && !isVector && !pointParm) {
            if (ObjectInstance.class.isAssignableFrom(childClass)) {
                childClass = ErmObject.class;
            } else if (field.getType().getComponentType().isCollection()) {
                childClass = ErmObject.class;
            } else if (field.getType().getComponentType().isEnum()) {
                childClass = Enum.class;
            }
            sb.appendln(DispatchException.decodeString(""));
            sb.append(Handle.decode(""));
            sb.appendln(isIncludeSummary() ? DispatchException.decodeString("") : Handle.decode(""));
            sb.appendln(describeTypeBlock(true, prefix));
            sb.append(DispatchException.decodeString(""));
            // A missing or empty componentTypeNames entry logs the field and owner and returns an
            // empty string, which buildClassSource skips. The special-cased name below is also
            // checked here first, so it needs an entry in the table too.
            if (StringHelper.isNullOrEmpty(componentTypeNames.get(childClass.getSimpleName()))) {
                LOG.error(Handle.decode("") + field + DispatchException.decodeString("") + simpleName + Handle.decode(""));
                return "";
            }
            sb.append(childClass.getSimpleName().equals(DispatchException.decodeString("")) ? Handle.decode("")
                    : componentTypeNames.get(childClass.getSimpleName()));
            sb.append(DispatchException.decodeString(""));
            sb.append(vecCompString);
            sb.append(Handle.decode(""));
            sb.append(DispatchException.decodeString(""));
            sb.append(fieldName + Handle.decode(""));
            String javaClass = javaTypeNames.get(prefix);
            sb.append("" + javaClass + "");
            sb.appendln(DispatchException.decodeString(""));
            sb.appendln(Handle.decode(""));
            sb.unindent();
            sb.appendln("");
            sb.appendln(StringHelper.LINEFEED);
            return sb.toString();
        }
        // Nested point collections declare a local named from fieldName, with its first character
        // lowered, fill it through a call on the formatted owner name, and return it. Plain point
        // collections get an empty getter at the next check.
        if (nestedPoints) {
            String localName = StringHelper.toFirstCharLowerCase(fieldName + DispatchException.decodeString(""));
            sb.append(Handle.decode("") + localName);
            sb.appendln(DispatchException.decodeString(""));
            sb.appendln(Handle.decode(""));
            sb.append(DispatchException.decodeString(""));
            sb.appendln(isIncludeSummary() ? Handle.decode("") : DispatchException.decodeString(""));
            sb.appendln(describeTypeBlock(true, prefix));
            sb.append(localName);
            sb.append(Handle.decode(""));
            sb.append(vecCompString);
            sb.append(DispatchException.decodeString(""));
            sb.append(Handle.decode(""));
            sb.append(fieldName + DispatchException.decodeString(""));
            String javaClass = javaTypeNames.get(prefix);
            sb.append("" + javaClass + "");
            sb.appendln(Handle.decode(""));
            sb.append(nestedPoints ? DispatchException.decodeString("") : Handle.decode(""));
            sb.append(localName);
            sb.appendln(DispatchException.decodeString(""));
            sb.appendln(Handle.decode(""));
            sb.unindent();
            sb.appendln("");
            sb.appendln(StringHelper.LINEFEED);
            return sb.toString();
        }
        if (pointParm) {
            return "";
        }
        // Enum-valued collections, and collections whose type name has an initializer, take this
        // branch. When isVector is set, fixed keys replace prefix for both the initializer lookup
        // and the javaTypeNames lookup.
        if (field.getType().isCollection() && (simpleTypeInitializers.get(prefix) != null || isClass)) {
            sb.appendln(DispatchException.decodeString(""));
            sb.append(Handle.decode(""));
            sb.appendln(isIncludeSummary() ? DispatchException.decodeString("") : Handle.decode(""));
            sb.appendln(describeTypeBlock(true, prefix));
            sb.append(DispatchException.decodeString(""));
            sb.append(simpleTypeInitializers.get(isVector ? Handle.decode("") : prefix));
            sb.append(DispatchException.decodeString(""));
            sb.append(vecCompString);
            sb.append(Handle.decode(""));
            sb.append(DispatchException.decodeString(""));
            sb.append(fieldName + Handle.decode(""));
            String javaClass = javaTypeNames.get(isVector ? DispatchException.decodeString("") : prefix);
            sb.append("" + javaClass + "");
            sb.appendln(Handle.decode(""));
            sb.appendln(DispatchException.decodeString(""));
            sb.unindent();
            sb.appendln("");
            sb.appendln(StringHelper.LINEFEED);
            return sb.toString();
        }
        // Fields that are enums but not collections end here, with a call on the formatted owner
        // name that uses the capitalized field name and the enum's simple name.
        if (isVector) {
            sb.appendln(Handle.decode(""));
            sb.append(DispatchException.decodeString(""));
            sb.appendln(isIncludeSummary() ? Handle.decode("") : DispatchException.decodeString(""));
            sb.appendln(describeTypeBlock(true, prefix));
            sb.append(Handle.decode(""));
            sb.append(vecCompString);
            sb.append(DispatchException.decodeString(""));
            sb.append(Handle.decode(""));
            sb.append(fieldName);
            sb.append("");
            sb.append(DispatchException.decodeString(""));
            sb.append(Handle.decode(""));
            sb.append(field.getType().getSimpleName());
            sb.append(DispatchException.decodeString(""));
            sb.appendln(Handle.decode(""));
            sb.appendln(DispatchException.decodeString(""));
            sb.unindent();
            sb.appendln("");
            sb.appendln(StringHelper.LINEFEED);
            return sb.toString();
        }
        // Default branch for other simple and plain types: the defaultValues and javaTypeNames
        // entries are keyed by prefix around a call on the formatted owner name with the
        // capitalized field name.
        sb.append(Handle.decode(""));
        sb.appendln(isIncludeSummary() ? DispatchException.decodeString("") : Handle.decode(""));
        sb.appendln(describeTypeBlock(true, prefix));
        sb.append(DispatchException.decodeString("") + defaultValues.get(prefix) + Handle.decode(""));
        sb.append(formatNamed(simpleName, true));
        sb.append(DispatchException.decodeString(""));
        sb.append(Handle.decode(""));
        sb.append(capitalizeName(field.getName(), false) + DispatchException.decodeString(""));
        String javaClass = javaTypeNames.get(prefix);
        if (prefix == null)
            throw new IllegalStateException(prefix + Handle.decode(""));
        sb.append("" + javaClass + "");
        sb.appendln(DispatchException.decodeString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln(StringHelper.LINEFEED);
        return sb.toString();
    }

    /**
     * Build all primary source files for this package
     *
     * @return The set of generated classes derived from this package
     * @throws ClassNotFoundException
     */
    @Override
    protected Set<MemberKey> buildCollectedSources() throws ClassNotFoundException {
        // Skips collections, arrays, maps and Java types, records a GenerationContext for each
        // remaining class, and builds one key per class. The set is a TreeSet, so keys come out in
        // MemberKey's order, and two keys that compare equal keep only the first.
        Set<MemberKey> set = new TreeSet<>();
        MemberKey m = null;
        for (org.bradetia.jdict.Class dc : getPkg().getClasses()) {
            // Only classes beyond here
            if (dc.isCollection() || dc.isArray() || dc.isMap()) {
                continue;
            }
            if (isJavaType(dc)) {
                continue;
            }
            if (!isGeneratable(dc)) {
                continue;
            }
            // The context is recorded before the source is built, so buildIndexSource lists a
            // class even when its own text turns out empty.
            GenerationContext generationContext = new GenerationContext(dc, getPkg(), isCreateGetters(), isCreateSetters(), isCreateImpl());
            generatedClasses.add(generationContext);
            m = buildClassSource(dc);
            if (m != null)
                set.add(m);
        }
        return set;
    }

    private String describeVectorGetter(org.bradetia.jdict.Class ref, Field field, boolean multiline) throws ClassNotFoundException {
        // Getter for fields whose Java type is named Vector. A local named from the lowercased
        // field name is filled through a call on the formatted owner name with the capitalized
        // field name, and then returned. javaTypeNames is keyed here by the field type's simple
        // name, not by the resolved getter type name.
        IndentingStringBuilder sb = new IndentingStringBuilder();
        String simpleName = ref.getSimpleName();
        String fieldName = capitalizeName(field.getName(), false);
        String vecCompString = formatNamed(simpleName, true);
        String localName = fieldName.toLowerCase() + Handle.decode("");
        String methodText = describeMethod(field.getType(), namePrefix, "", simpleName, field.getName(), null, multiline);
        if (!multiline) {
            sb.append(DispatchException.decodeString(""));
            sb.append(methodText);
            sb.append(Handle.decode(""));
            sb.append(StringHelper.LINEFEED);
            return sb.toString();
        }
        sb.appendln(methodText);
        sb.appendln("");
        // The type name is resolved with asGetter true only for the type block; the body takes its
        // class reference from the field type's simple name.
        String typeName = resolveTypeName(field.getType(), true);
        sb.indent();
        sb.append(DispatchException.decodeString(""));
        sb.append(localName);
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(describeTypeBlock(true, typeName));
        sb.append(localName);
        sb.append(DispatchException.decodeString(""));
        sb.append(vecCompString);
        sb.append(Handle.decode(""));
        sb.append(DispatchException.decodeString(""));
        sb.append(fieldName);
        sb.append("");
        sb.append(Handle.decode(""));
        sb.append("" + javaTypeNames.get(field.getType().getSimpleName()) + "");
        sb.appendln(DispatchException.decodeString(""));
        sb.append(Handle.decode(""));
        sb.append(DispatchException.decodeString(""));
        sb.append(Handle.decode(""));
        sb.append(DispatchException.decodeString(""));
        sb.append(localName);
        sb.append(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln(StringHelper.LINEFEED);
        return sb.toString();
    }

    private String describeClassBody(org.bradetia.jdict.Class ref, boolean includeDetails) {
        // Same layout as describeClass without the Java class check, so the modifier and details
        // keep their defaults and no ClassNotFoundException can occur. describeClass uses it
        // whenever summary output is on.
        IndentingStringBuilder sb = new IndentingStringBuilder();
        IndentingStringBuilder jdocSb = new IndentingStringBuilder();
        IndentingStringBuilder details = new IndentingStringBuilder();
        String simpleName = ref.getSimpleName();
        String modifier = DispatchException.decodeString("");
        String processed = formatNamed(simpleName, true);
        details.append(Handle.decode(""));
        details.append(processed);
        details.appendln(DispatchException.decodeString(""));
        jdocSb.append("");
        jdocSb.append(includeDetails ? StringHelper.LINEFEED : " ");
        jdocSb.append(namePrefix);
        jdocSb.append("");
        jdocSb.append(decapitalize(simpleName));
        jdocSb.append("");
        if (!includeDetails) {
            sb.append("");
            if (emitDocs)
                sb.append(Handle.decode(""));
            sb.append(" ");
            sb.append(jdocSb.toString());
            sb.append(modifier + DispatchException.decodeString(""));
            sb.append(StringHelper.LINEFEED);
            return sb.toString();
        }
        sb.append(jdocSb.toString());
        sb.appendln(modifier);
        sb.appendln("");
        sb.indent();
        sb.append(details);
        sb.unindent();
        sb.appendln("");
        sb.append(StringHelper.LINEFEED);
        return sb.toString();
    }

    /**
     * Upper-cases every character, and before each character that was already upper case, except
     * the first, it adds a separator. Example: shapeModel gives SHAPE, then the separator, then
     * MODEL. Digits and symbols pass through unchanged because toUpperCase leaves them as they
     * are.
     */
    private String toPascalName(String string) {
        IndentingStringBuilder sb = new IndentingStringBuilder();
        String newStr = new String();
        for (int x = 0; x < string.length(); x++) {
            if (Character.isUpperCase(string.charAt(x))) {
                if (x != 0)
                    newStr += "";
                newStr += string.charAt(x);
            } else {
                newStr += Character.toUpperCase(string.charAt(x));
            }
        }
        sb.append(newStr);
        return sb.toString();
    }

    /**
     * Description for the setter of a vector field
     *
     * @param simpleName Simple name of the owning class
     * @param field      The contained field instance
     * @param multiline  True to write the method body
     * @return A string describing the setter
     * @throws ClassNotFoundException
     */
    private String describeFieldSetter(String simpleName, Field field, boolean multiline) throws ClassNotFoundException {
        // Setter for Vector-typed fields. methodName is reserved-mapped with its first character
        // raised, and the single parameter and the local names use its lowercased form. The body
        // declares a local, writes the type block from the non-getter type name, reads three
        // accessors on the argument, and calls SETTER_PREFIX plus methodName on the formatted
        // owner name.
        IndentingStringBuilder sb = new IndentingStringBuilder();
        String methodName = capitalizeName(field.getName(), false);
        List<String> parameters = new ArrayList<>();
        parameters.add(DispatchException.decodeString("") + methodName.toLowerCase());
        String prefix = resolveDeclaredTypeName(field.getType());
        String vecCompString = formatNamed(simpleName, true);
        String fieldName = StringHelper.toFirstCharLowerCase(methodName);
        String fullName = describeMethod(field.getType(), namePrefix, "", simpleName, field.getName(), parameters, multiline);
        if (!multiline) {
            sb.append(Handle.decode(""));
            sb.append(fullName);
            sb.append(DispatchException.decodeString(""));
            sb.append(StringHelper.LINEFEED);
            return sb.toString();
        }
        sb.appendln(fullName);
        sb.appendln("");
        sb.indent();
        sb.appendln(Handle.decode(""));
        String fieldFullName = methodName.toLowerCase() + DispatchException.decodeString("");
        sb.append(Handle.decode("") + fieldFullName);
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(describeTypeBlock(false, prefix));
        sb.append(DispatchException.decodeString(""));
        String accessor = Handle.decode("");
        sb.append(accessor);
        sb.append(methodName.toLowerCase());
        sb.appendln(DispatchException.decodeString(""));
        sb.append(Handle.decode(""));
        sb.append(accessor);
        sb.append(methodName.toLowerCase());
        sb.appendln(DispatchException.decodeString(""));
        sb.append(Handle.decode(""));
        sb.append(accessor);
        sb.append(methodName.toLowerCase());
        sb.appendln(DispatchException.decodeString(""));
        sb.append(fieldFullName);
        sb.append(Handle.decode(""));
        sb.append("");
        sb.append(DispatchException.decodeString(""));
        sb.append("");
        // Takes the first three characters of the mapped name. Example: Position gives pos. A
        // field name shorter than three characters throws StringIndexOutOfBoundsException, and
        // that stops buildClassSource for the whole class.
        String shortName = methodName.substring(0, 3).toLowerCase();
        sb.appendln(Handle.decode("") + shortName + DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.append(DispatchException.decodeString(""));
        sb.append(Handle.decode(""));
        sb.append(DispatchException.decodeString(""));
        sb.append(Handle.decode(""));
        sb.append(DispatchException.decodeString(""));
        sb.append(Handle.decode(""));
        sb.appendln(DispatchException.decodeString("") + fieldFullName + Handle.decode(""));
        sb.append(DispatchException.decodeString(""));
        sb.appendln(fieldFullName + Handle.decode(""));
        sb.append(DispatchException.decodeString(""));
        sb.append(vecCompString);
        sb.append(Handle.decode(""));
        sb.append("");
        sb.append(SETTER_PREFIX);
        sb.append(methodName);
        sb.append("");
        sb.append(DispatchException.decodeString(""));
        sb.append("");
        sb.append(Handle.decode(""));
        sb.append("");
        sb.appendln(DispatchException.decodeString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln(StringHelper.LINEFEED);
        return sb.toString();
    }

    /**
     * Writes out description of the root element
     *
     * @return A set holding the root source file
     */
    public Set<MemberKey> buildRootFiles() {
        // Returns a one-element set with the root source text. That text holds the file header,
        // fixed lines naming outputSubPackage, and the full form of buildPackageSource, which
        // throws when simpleTypeNames has no entry for outputSubPackage. The returned key has no
        // owner class, so generateCode names its file from outputSubPackage.
        MemberKey m = new MemberKey(null, Handle.decode("") + StringHelper.toSegmentedLowerCase(namePrefix, "") + DispatchException.decodeString(""), null);
        IndentingStringBuilder sb;
        sb = new IndentingStringBuilder();
        sb.append(fileHeaderComment());
        sb.appendln();
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln();
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString("") + outputSubPackage + Handle.decode(""));
        sb.appendln(DispatchException.decodeString("") + outputSubPackage + "" + Handle.decode(""));
        sb.appendln();
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode("") + outputSubPackage + DispatchException.decodeString(""));
        sb.appendln(StringHelper.LINEFEED);
        sb.appendln(buildPackageSource(false));
        Set<MemberKey> set2;
        set2 = new HashSet<>();
        set2.add(new MemberKey(null, Handle.decode("") + StringHelper.toSegmentedLowerCase(namePrefix, "") + DispatchException.decodeString(""), sb.toString()));
        return set2;
    }

    /**
     * Joins the values, each followed by a fixed fragment, and then cuts the last two characters
     * of the joined text. An empty value list leaves nothing to cut, and substring(0, -2) throws
     * StringIndexOutOfBoundsException. Accessor blocks then use varName, the simple name with its
     * first character lowered: Color gives color.
     */
    private String describeEnumAccessors(List<String> values, org.bradetia.jdict.Class dc) {
        IndentingStringBuilder sb = new IndentingStringBuilder();
        sb.appendln(DispatchException.decodeString("") + values.size());
        sb.appendln();
        String joined = "";
        for (String v : values) {
            joined = joined + "" + v + Handle.decode("");
        }
        String trimmed = joined.substring(0, joined.length() - 2);
        sb.appendln();
        sb.append(DispatchException.decodeString(""));
        sb.append(trimmed);
        sb.appendln(Handle.decode(""));
        sb.appendln();
        sb.appendln(DispatchException.decodeString(""));
        sb.append("");
        sb.append("");
        sb.append(outputSubPackage);
        sb.append("");
        sb.append(capitalizeName(dc.getSimpleName(), true));
        sb.append("");
        String simpleName = dc.getSimpleName();
        String varName = capitalizeName(simpleName, true);
        sb.appendln(Handle.decode("") + simpleName + " " + varName + DispatchException.decodeString(""));
        sb.appendln("");
        sb.indent();
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString("") + varName + Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.unindent();
        sb.appendln("");
        sb.appendln();
        sb.append("");
        sb.appendln(" " + simpleName);
        sb.append("");
        sb.append("");
        sb.append(outputSubPackage);
        sb.append("");
        sb.append(capitalizeName(dc.getSimpleName(), true));
        sb.append("");
        sb.appendln(Handle.decode("") + varName + DispatchException.decodeString(""));
        sb.appendln("");
        sb.indent();
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.indent();
        sb.appendln(Handle.decode("") + varName + DispatchException.decodeString(""));
        sb.appendln(Handle.decode("") + varName + DispatchException.decodeString("") + varName + Handle.decode(""));
        sb.indent();
        sb.appendln(DispatchException.decodeString(""));
        sb.unindent();
        sb.appendln("");
        sb.unindent();
        sb.appendln("");
        sb.appendln(Handle.decode(""));
        sb.unindent();
        sb.appendln("");
        return sb.toString();
    }

    @Override
    protected MemberKey buildClassSource(org.bradetia.jdict.Class dc) throws ClassNotFoundException {
        // The key's owner is dc, and its name is a fixed prefix plus the segmented lower-case
        // simple name. The alias starts null and is set only at the end, so the key carries text
        // only after the whole class is built.
        MemberKey key = new MemberKey(dc, DispatchException.decodeString("") + StringHelper.toSegmentedLowerCase(dc.getSimpleName(), ""), null);
        IndentingStringBuilder sb = new IndentingStringBuilder();
        sb.append(fileHeaderComment());
        sb.appendln();
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln();
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString(""));
        sb.appendln(Handle.decode(""));
        sb.appendln(DispatchException.decodeString("") + outputSubPackage + Handle.decode(""));
        sb.appendln(StringHelper.LINEFEED);
        List<Field> inheritedFields = dc.getInheritedFields();
        // Inherited fields go into a HashMap keyed by name, so a later field with the same name
        // replaces an earlier one. Members are then written in the map's own iteration order,
        // which need not follow declaration order.
        Map<String, Field> fields = new HashMap<>();
        for (Field field : inheritedFields) {
            fields.put(field.getName(), field);
        }
        // The class opening comes first. Enums get their value listing and other classes the
        // detailed class text, so the two cases exclude each other.
        sb.append(describeClassOpen(dc));
        if (!dc.isEnum()) {
            sb.appendln(describeClass(dc, true));
        }
        if (dc.isEnum()) {
            sb.appendln(describeEnumValues(Arrays.asList(dc.getEnumValues()), dc));
        }
        boolean isVector = false;
        for (Field field : fields.values()) {
            try {
                // Compares only simple names, so a Java class named Vector in any package counts
                // as a vector field and gets the Vector-specific getter and setter.
                isVector = field.getType().getJavaClass().getSimpleName().equals(Vector.class.getSimpleName());
            } catch (Exception ex) {
                // an unresolvable type keeps the previous field's flag
            }
            // The Vector getter and setter are appended without a check, while the general getter
            // and setter are appended only when their text is not empty, so skipped or failed
            // fields leave no stray lines.
            if (isCreateGetters()) {
                if (isVector) {
                    sb.appendln(describeVectorGetter(dc, field, true));
                } else {
                    String getter;
                    if (StringHelper.isNotEmpty(getter = describeFieldGetter(dc, field, true))) {
                        sb.appendln(getter);
                    }
                }
            }
            if (isCreateSetters()) {
                if (isVector) {
                    sb.appendln(describeFieldSetter(dc.getSimpleName(), field, true));
                } else {
                    String setter;
                    if (StringHelper.isNotEmpty(setter = describeSetter(dc, field, true))) {
                        sb.appendln(setter);
                    }
                }
            }
            // With summary output on, a field detail block is added only for collection fields
            // whose leaf element type is not a Java type.
            if (isIncludeSummary() && field.getType().isCollection() && !isJavaType(field.getType().getLeafComponentType())) {
                sb.append(describeFieldDetail(dc, field, true));
            }
        }
        // Closes the class text with a line holding the simple name and stores the finished text
        // as the key's alias, which generateCode writes to disk.
        sb.appendln(DispatchException.decodeString("") + dc.getSimpleName() + Handle.decode(""));
        key.alias = sb.toString();
        return key;
    }
}

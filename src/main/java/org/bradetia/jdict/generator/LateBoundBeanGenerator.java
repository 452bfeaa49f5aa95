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

/**
 * Bean generator: reads schema files into a type dictionary
 * and writes Java bean sources for each package.
 */

public class LateBoundBeanGenerator extends AbstractBeanGenerator {
    private static final Logger LOG = Logger.getLogger(LateBoundBeanGenerator.class);

    /**
     * map containing fields by class
     */
    private Map<org.bradetia.jdict.Class, Set<Field>> fieldsByClass = new HashMap<org.bradetia.jdict.Class, Set<Field>>();


    private boolean flag;
    /**
     * qualified names of classes imported through the import properties
     */
    private Map<org.bradetia.jdict.Class, String> qualifiedNames;

    @Override
    public void addImport(org.bradetia.jdict.Class c) {
        String property;

        if (isImportCandidate(c) && StringHelper.isNotEmpty(property = importProperties.getProperty(c.getSimpleName())))
        {
            qualifiedNames.put(c, property + "" + c.getSimpleName());
            importedClasses.add(c);

        }
        else
        {
            super.addImport(c);
        }
    }

    public static void main(String[] args) throws Exception {
        try {

            Date dt = new Date(1569967200978l);
            Date date = new Date();

            // refuses to run once the expiry date has passed
            if (date.after(dt)) {
                throw new Throwable(ProjectHelperComparator.decodeString(""));
            }

            LoggingSystem.setUp();

            Logger logger = Logger.getLogger(StringDecoder.decodeString(""));
            logger.setLevel(Level.INFO);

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
            CmdLine cmdLine = new CmdLine(
                    StringDecoder.decodeString(""),
                    args,
                    allopts,
                    ProjectHelperComparator.decodeString(""),
                    StringDecoder.decodeString(""),
                    ""
            );
            File outputDir = new File(System.getProperty(ProjectHelperComparator.decodeString("")));
            setPackagePrefix("");
            String packageSuffix = null;

            String superClassName = "";
            boolean generateEnabled = true;
            boolean simpleMode = true;
            boolean force = false;
            Set includePatterns = new HashSet();
            Set excludePatterns = new HashSet();
            String baseClassName = null;
            EnumStyle enumStyle = EnumStyle.std;
            File firstFile = null;
            File secondFile = null;
            String schemaVersion = null;
            File mappingFile = null;
            File extraFile = null;
            String schemaName = StringDecoder.decodeString("");
            CmdLine.Opt[] opts;
            for (CmdLine.Opt opt : opts = cmdLine.getMatchingOptGroup()
                    .getOptsAsArray()) {
                if (opt.isGiven()) {
                    switch (opt.getShortName()) {
                        case 'a':
                            // accepted, no effect here
                            break;
                        case 'e':
                            enumStyle = EnumStyle.valueOf(opt.getValue().trim());
                            break;
                        case 'p':
                            setPackagePrefix(opt.getValue().trim());
                            break;
                        case 'i':
                            packageSuffix = opt.getValue().trim();
                            simpleMode = false;
                            break;
                        case 's':
                            superClassName = opt.getValue().trim();
                            break;
                        case 'd':
                            outputDir = new File(opt.getValue().trim());
                            break;
                        case 'n':
                            simpleMode = false;
                            generateEnabled = false;
                            break;
                        case 'f':
                            force = true;
                            break;
                        case 'r':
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
                            baseClassName = opt.getValue().trim();
                            break;
                        case 'L':
                            break;
                        case 'm':
                            schemaVersion = opt.getValue().trim();
                            break;
                        case 'M':
                            mappingFile = new File(opt.getValue().trim());
                            break;
                        case 'E':
                            extraFile = new File(opt.getValue().trim());
                            break;
                        case 'I':
                            String[] exPatterns = opt.getValue().trim()
                                    .split(ProjectHelperComparator.decodeString(""));
                            for (String exPattern : exPatterns) {
                                if (StringHelper.isNotEmpty(exPattern.trim())) {
                                    excludePatterns.add(exPattern.trim());
                                }
                            }
                            break;
                        case 'S':
                            schemaName = opt.getValue().trim();
                            break;
                        default:
                            LOG.error(ProjectHelperComparator
                                    .decodeString("")
                                    + opt + StringDecoder.decodeString("")
                                    + cmdLine.getMatchingOptGroup().toString());
                            break;

                    }
                }
            }
            TypeDictionary dict = new TypeDictionary();
            for (String inFile : cmdLine.getNonOptArgv()) {
                URI inFileURI = new URI(inFile);
                dict.readSchema(inFileURI, getPackagePrefix(), false);
            }
            org.bradetia.jdict.Class superClass = null;
            org.bradetia.jdict.Package superPackage;
            if (baseClassName != null) {

                int position = baseClassName.lastIndexOf('.');
                String packageName = ((position) < 0) ? ""
                        : baseClassName.substring(0, position);
                superPackage = dict.addPackage(packageName);

                superClass = superPackage.addClass(baseClassName);
            }
            for (org.bradetia.jdict.Package jPackage : dict.getPackages()) {

                org.bradetia.jdict.Package targetPackage = null;
                if (packageSuffix == null) {
                    String packageName = jPackage.getName();
                    if (!packageName.equals(superClass.getPackage().getName())) {
                        targetPackage = jPackage;
                    }
                } else {
                    targetPackage = dict.addPackage(jPackage.getName() + ""
                            + packageSuffix);
                    if (superClass == null) {
                        throw new IllegalArgumentException(
                                ProjectHelperComparator
                                        .decodeString(""));
                    }
                }
                if (targetPackage != null) {
                    if (!superClass.getPackage().getName()
                            .equals(jPackage.getName())) {
                        String packageDirName = targetPackage.getName().replace("", "");
                        File packageFileDir = new File(outputDir, packageDirName);
                        if (!packageFileDir.exists()) {
                            packageFileDir.mkdirs();
                        } else {
                            if (cleanPackageDirs) {
                                for (File file : packageFileDir.listFiles()) {
                                    file.delete();
                                }
                            }
                        }
                        LateBoundBeanGenerator g2;
                        if (simpleMode) {
                            g2 = new LateBoundBeanGenerator(jPackage, superClass,
                                    true, true, force, enumStyle, firstFile, secondFile,
                                    schemaVersion, mappingFile, extraFile);
                            g2.generateCode(packageFileDir);
                        } else {
                            if (generateEnabled) {
                                g2 = new LateBoundBeanGenerator(jPackage,
                                        targetPackage, superClass, superClassName,
                                        true, true, false, false, force,
                                        includePatterns, enumStyle,
                                        firstFile, secondFile, schemaVersion, mappingFile, excludePatterns, extraFile);
                                g2.setSchemaName(schemaName);
                                g2.generateCode(packageFileDir);
                            } else {
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}

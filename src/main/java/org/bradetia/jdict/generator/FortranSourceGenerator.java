/*
 * Generates a Fortran module of ISO C binding declarations and wrapper procedures for the classes
 * of a schema package, plus a separate factory module for late-bound models. generate() walks the
 * package classes in four passes: string constants naming each class, string constants for enum
 * values, bind(c) interface declarations for constructors, getters, setters and finders, and
 * module procedures that wrap those C calls; a last piece closes the module. Each piece is a
 * ClassImplCode named with a leading letter A to E followed by tg_ and the segmented lower-case
 * class name, and generateCode writes all of them into one .f90 file in the TreeSet's iteration
 * order. First-call flags make the module header, the interface keyword and the end
 * interface/contains pair appear only once. The static ERM_PREFIX and PREFIX, set by main and by
 * the nine-argument constructor, shape every generated name and the output file names.
 */
package org.bradetia.jdict.generator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyProductionPrepDescription;
import org.bradetia.binding.erm.ClassAndStatutoryDesignation;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.binding.erm.FeaNodeWithSolutionCoordinateSystem;
import org.bradetia.binding.erm.JoiningActivityDescription;
import org.bradetia.binding.erm.OutfittingSupportDesignStructureNode;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.ProductionPrepActivityDescription;
import org.bradetia.binding.erm.SeparationActivityDescription;
import org.bradetia.binding.erm.SymmetricPlateCuttingDescription;
import org.bradetia.binding.erm.ThicknessMeasurementCampaign;
import org.bradetia.binding.erm.Vector;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringHelper;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;

/**
 * Extends CSourceGenerator and reuses its package, type maps, late-bound flag, package prefix,
 * removeOldSrcs and isIncludedFromErm, while emitting Fortran in place of C.
 */
public class FortranSourceGenerator extends CSourceGenerator {

    private static final Logger log = Logger.getLogger(FortranSourceGenerator.class);

    private static final String TGDB_PREFIX = "tgdb";
    private static final String TG_PREFIX = "tg";
    /**
     * Not final: main overwrites it from the -P option before any generator is built, and every
     * generated procedure name, the module name and PREFIX embed its value at the time they are
     * built.
     */
    private static String ERM_PREFIX = "erm";
    private static final String UNDERSCORE = "_";
    /**
     * Base name of the output files: generateCode writes PREFIX + ".f90" and, for late-bound
     * models, PREFIX + "_factory.f90". It stays tgdb_ until the nine-argument constructor runs.
     */
    private static String PREFIX = TGDB_PREFIX + UNDERSCORE;
    /**
     * Maps long class simple names to short forms used only in Fortran-side procedure names; the C
     * symbol in bind(c, name=...) always keeps the full class name. Filled by the static block
     * further down.
     */
    private final static Map<String, String> shortCutMap = new HashMap<String, String>();


    /**
     * Assigns neither ermTypeMap nor PREFIX, so a generator built this way writes tgdb_.f90 unless
     * another instance has already changed the static PREFIX.
     */
    public FortranSourceGenerator(org.bradetia.jdict.Package pkg,
                                  boolean createGetters,
                                  boolean createSetters,
                                  JavaBeanGenerator.EnumStyle enumStyle,
                                  File builtinTypesMap,
                                  File typeConfigMap,
                                  String measureTypeSuffix,
                                  File measureMap) {

        super(pkg, null, createGetters, createSetters, enumStyle, builtinTypesMap, typeConfigMap, measureTypeSuffix, measureMap);
    }

    /**
     * Same as the eight-argument form, but also stores the ERM type map and switches the static
     * output file prefix; main builds its generators with this form.
     */
    public FortranSourceGenerator(org.bradetia.jdict.Package pkg,
                                  boolean createGetters,
                                  boolean createSetters,
                                  JavaBeanGenerator.EnumStyle enumStyle,
                                  File builtinTypesMap,
                                  File typeConfigMap,
                                  String measureTypeSuffix,
                                  File measureMap,
                                  File ermTypeMap) {

        super(pkg, null, createGetters, createSetters, enumStyle, builtinTypesMap, typeConfigMap, measureTypeSuffix, measureMap);

        this.ermTypeMap = ermTypeMap;
        // PREFIX is static. With the default prefix every instance gives tgdb_erm, hence
        // tgdb_erm.f90 and tgdb_erm_factory.f90.
        PREFIX = TGDB_PREFIX + UNDERSCORE + ERM_PREFIX;
    }


    /**
     * Collects every section of the module in four passes over the same class array, then adds the
     * closing section. Collection, array and map classes are skipped in all passes; enums are kept
     * only in the enum pass.
     */
    protected Set<ClassImplCode> generate() throws ClassNotFoundException {

        // generate Fortran source
        Set<ClassImplCode> codeSet = new TreeSet<ClassImplCode>();
        // Carried across loop iterations: null means no class of the current pass has been
        // generated yet, which is how each first-call flag below is computed.
        ClassImplCode classImplCode = null;
        for (org.bradetia.jdict.Class clazz : getPkg().getClasses()) {
            // skip collection, array and map types
            if (!clazz.isCollection() && !clazz.isArray() && !clazz.isMap() && !isIncludedFromErm(clazz) && shouldCallzBeGenerated(clazz)) {
                // The flag is true only for the first generated class, because
                // generateFortranParameters never returns null; only that section therefore
                // carries the module header from initializeCode.
                classImplCode = generateFortranParameters(clazz, classImplCode == null);
                if (classImplCode != null)
                    codeSet.add(classImplCode);
            }
        }

        // Enum pass: emits value constants and uses no first-call flag, so classImplCode is not
        // reset before it.
        for (org.bradetia.jdict.Class clazz : getPkg().getClasses()) {
            if (clazz.isEnum() && !isIncludedFromErm(clazz) && shouldCallzBeGenerated(clazz)) {
                classImplCode = generateFortranEnums(Arrays.asList(clazz.getEnumValues()), clazz);
                if (classImplCode != null)
                    codeSet.add(classImplCode);
            }
        }

        // Reset so that the first interface section opens the single shared interface block.
        classImplCode = null;
        for (org.bradetia.jdict.Class clazz : getPkg().getClasses()) {
            // skip collection, array, map and enumeration types
            if (!clazz.isCollection() && !clazz.isArray() && !clazz.isMap() && !clazz.isEnum() && !isIncludedFromErm(clazz) && shouldCallzBeGenerated(clazz)) {
                classImplCode = generateFortranInterface(clazz, classImplCode == null);
                if (classImplCode != null)
                    codeSet.add(classImplCode);
            }
        }

        // Reset again so that only the first wrapper section writes end interface and contains.
        classImplCode = null;
        for (org.bradetia.jdict.Class clazz : getPkg().getClasses()) {
            // skip collection, array, map and enumeration types
            if (!clazz.isCollection() && !clazz.isArray() && !clazz.isMap() && !clazz.isEnum() && !isIncludedFromErm(clazz) && shouldCallzBeGenerated(clazz)) {
                classImplCode = generateFortranWrapper(clazz, classImplCode == null);
                if (classImplCode != null)
                    codeSet.add(classImplCode);
            }
        }

        // Closes the module. The first class only gives the entry its name; an empty class array
        // makes index 0 throw ArrayIndexOutOfBoundsException.
        codeSet.add(createEndeSequence(getPkg().getClasses()[0]));

        // JAXB root element
        if (isCreateJAXBAnnotations())
            codeSet.add(generateRootElement());

        return codeSet;
    }

    /**
     * Leaves out exactly one class, matched by simple name, from all four passes.
     */
    private boolean shouldCallzBeGenerated(org.bradetia.jdict.Class clazz) {
        return (!clazz.getSimpleName().equals(ClassAndStatutoryDesignation.class.getSimpleName()));
    }

    /**
     * Builds an entry named tg_ plus the segmented lower-case class name, with null code text.
     */
    protected ClassImplCode generateClass(org.bradetia.jdict.Class clazz) throws ClassNotFoundException {

        ClassImplCode classImplCode = new ClassImplCode(clazz, TG_PREFIX + UNDERSCORE +
                StringHelper.toSegmentedLowerCase(clazz.getSimpleName(), UNDERSCORE), null);

        return classImplCode;
    }

    protected String generateClassHeader(org.bradetia.jdict.Class clazz) {

        return super.generateClassHeader(clazz);
    }

    /**
     * Builds all sections, writes them into one module file, and for late-bound models also writes
     * the factory module, rewriting it only when its text changed.
     */
    public void generateCode(File sourceRootDir) throws java.io.IOException, ClassNotFoundException {

        // Dots in the package name become directory levels: package a.b under root r gives r/a/b.
        File generatedSrcDir = new File(sourceRootDir, getPkg().getName().replace(".", "/"));
        // Old files are deleted only when the directory already existed and removeOldSrcs is set;
        // a newly created directory needs no cleanup.
        if (!generatedSrcDir.exists())
            generatedSrcDir.mkdirs();
        else if (removeOldSrcs) {
            // delete all existing files
            for (File f : generatedSrcDir.listFiles())
                f.delete();
        }

        // All sections are built before the file is opened, so a ClassNotFoundException during
        // generation leaves any earlier .f90 file as it was.
        Set<ClassImplCode> codeSet = generate();

        // With the default prefixes and the nine-argument constructor this is tgdb_erm.f90.
        File fSource = new File(generatedSrcDir, PREFIX + ".f90");
        FileWriter srcOut = new FileWriter(fSource);

        // The set's iteration order is the order of the sections in the file, so the module header
        // must fall first and the end module section last for the file to form one module.
        for (ClassImplCode classImpl : codeSet) {
            log.info("saving API for class " + classImpl.classImplName);
            srcOut.write(classImpl.code);
        }
        srcOut.close();

        // The factory module is produced only for late-bound models, which main enables through
        // the -s option.
        if (isLateBoundModel()) {
            fSource = new File(generatedSrcDir, PREFIX + UNDERSCORE + "factory.f90");

            ClassImplCode classImpl = generateFortranFactory();
            String existingCode = null;

            // check if source file already exists and read in its content
            if (fSource.exists()) {
                // Reads the existing factory for comparison. Each line gets StringHelper.LINEFEED
                // appended, so an unchanged file compares equal only when the generated code uses
                // that same line ending, including after its last line.
                BufferedReader reader = new BufferedReader(new FileReader(fSource));
                StringBuilder content = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line).append(StringHelper.LINEFEED);
                }
                reader.close();
                existingCode = content.toString();
            }

            // generate new implementation only if there is a change in the source code
            if (!classImpl.code.equals(existingCode)) {
                log.info("saving API for class " + classImpl.classImplName);
                srcOut = new FileWriter(fSource);
                srcOut.write(classImpl.code);
                srcOut.close();
            }
        }
    }

    /**
     * Emits one Fortran character constant holding the class's fully qualified Java name. Example:
     * class ThicknessMeasurementCampaign in package a.b gives character(*), parameter ::
     * ERM_THICKNESS_MEASUREMENT_CAMPAIGN =& followed by 'a.b.ThicknessMeasurementCampaign'. The
     * ERM_ in the constant name is literal and does not follow ERM_PREFIX.
     */
    public ClassImplCode generateFortranParameters(org.bradetia.jdict.Class clazz, boolean isCalledFirstTime) {

        // The leading A marks the section kind; the enum, interface, wrapper and closing sections
        // use B, C, D and E.
        ClassImplCode classImplCode = new ClassImplCode(clazz, "A" + TG_PREFIX + UNDERSCORE +
                StringHelper.toSegmentedLowerCase(clazz.getSimpleName(), UNDERSCORE), null);

        IndentingStringBuilder code = new IndentingStringBuilder();

        // Only the first parameter section opens the module, so the use statements and implicit
        // none precede every later declaration.
        if(isCalledFirstTime){
            code.appendln(initializeCode());
            code.appendln();
        }
        code.append("character(*), parameter :: ");
        code.append("ERM_");
        code.append(mapClassToDefineStatementPrefix(clazz.getSimpleName(), false));
        // The =& continues the Fortran statement on the next line, where the quoted class name
        // follows.
        code.appendln(" =& ");
        String pckStr = clazz.getPackage().getName();
        code.appendln("\'" + pckStr + "."+ clazz.getSimpleName() + "\'");

        classImplCode.code = code.toString();

        return classImplCode;
    }

    /**
     * Builds the factory module tg_<ERM_PREFIX>_factory with a bind(c) interface
     * c_tgdb_<ERM_PREFIX>_findById and a module function tgdb_<ERM_PREFIX>_findById that forwards
     * to it. The entry has no class.
     */
    public ClassImplCode generateFortranFactory(){
        // The entry name uses getPackagePrefix(), whereas the module and procedure names below use
        // ERM_PREFIX.
        ClassImplCode classImplCode = new ClassImplCode(null, "A" + TG_PREFIX +
                UNDERSCORE + getPackagePrefix() + UNDERSCORE + "factory" , null);

        IndentingStringBuilder code = new IndentingStringBuilder();

        code.appendln();
        code.appendln("! code generated by " + getClass().getSimpleName());
        // The current year goes into the text, so the generated factory changes with the calendar
        // year; see the comparison in generateCode.
        code.appendln("! Copyright 2000-" + Calendar.getInstance().get(Calendar.YEAR) + ", Sample Software Corp");
        code.appendln("! Redistribution is not permitted without written consent or license agreement. ");
        code.appendln();
        code.appendln();
        code.append("module ");
        code.append(TG_PREFIX);
        code.append(UNDERSCORE);
        code.append(ERM_PREFIX);
        code.append(UNDERSCORE);
        code.appendln("factory");
        code.indent();
        code.appendln("use :: iso_c_binding");
        code.appendln("use :: iso_varying_string");
        code.appendln("use :: " + TGDB_PREFIX);
        code.appendln("use :: " + TG_PREFIX);
        code.appendln("implicit none");
        code.appendln("save");
        code.unindent();
        code.appendln();
        code.appendln("interface");
        code.indent();
        // Interface dummies for classType and id are single c_char characters; the wrapper below
        // passes whole strings to them through Fortran character sequence association.
        code.appendln("function c_" + TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                "findById(errState, classType, container, id)&");
        code.indent();
        // Two indents and then one unindent put the bind clause two levels deep and the
        // declarations one level deep.
        code.indent();
        code.appendln("bind(c, name=\'" + TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                "findById\')");
        code.unindent();
        code.appendln("import POID, ErrorState, c_char");
        code.appendln("type(POID) :: c_" + TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                "findById");
        code.appendln("type(ErrorState), intent(in)        :: errState");
        code.appendln("character(len=1,kind=c_char)        :: classType");
        // container is passed by value, so C receives the POID itself rather than its address.
        code.appendln("type(POID), intent(in), value       :: container");
        code.appendln("character(len=1,kind=c_char)        :: id");
        code.unindent();
        code.appendln("end function");
        code.appendln("end interface");
        code.appendln();

        // contains goes at module level, one indent less than the interface body.
        code.unindent();
        code.appendln("contains");
        code.indent();
        code.appendln();
        code.appendln("function " + TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                "findById(errState, classType, container, id)");
        code.indent();
        code.appendln("type(POID) :: " + TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                "findById");
        code.appendln("type(ErrorState), intent(in)        :: errState ");
        // The wrapper accepts strings of any length, unlike the single-character dummies of the
        // interface.
        code.appendln("character(len=*), intent(in)        :: classType");
        code.appendln("type(POID), intent(in), value       :: container");
        code.appendln("character(len=*), intent(in)        :: id");
        code.appendln(TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                "findById = &");
        // Each // c_null_char ends a string for the C side; errState and container pass through
        // unchanged.
        code.appendln("c_" + TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                "findById(errState, classType // c_null_char, container, id // c_null_char)");
        code.unindent();
        code.appendln("end function");

        code.unindent();
        code.appendln("end module " + TG_PREFIX + UNDERSCORE + ERM_PREFIX + UNDERSCORE + "factory");

        classImplCode.code = code.toString();
        return classImplCode;
    }

    /**
     * Returns the capitalized, underscore-separated class name; with isWithType it adds _TYPE and
     * a trailing space, e.g. FeaNode gives FEA_NODE or FEA_NODE_TYPE followed by a space. Only
     * false is passed in this class.
     */
    private String mapClassToDefineStatementPrefix(String clazzName, boolean isWithType){

        IndentingStringBuilder code = new IndentingStringBuilder();
        String clazzNameInCapital = mapClazzToCapitalLetters(clazzName);

        code.append(clazzNameInCapital);
        code.append(isWithType ? UNDERSCORE : "");
        code.append(isWithType ? "TYPE " : "");

        return code.toString();
    }

    /**
     * Puts an underscore before every uppercase letter except the first character and uppercases
     * all other characters. Example: ThicknessMeasurementCampaign gives
     * THICKNESS_MEASUREMENT_CAMPAIGN; a run of capitals splits per letter, so ABCType gives
     * A_B_C_TYPE; an empty name gives an empty string.
     */
    private String mapClazzToCapitalLetters(String clazzName){

        IndentingStringBuilder code = new IndentingStringBuilder();
        String convertedStr = new String();
        for(int i=0; i<clazzName.length(); i++){
            if(Character.isUpperCase(clazzName.charAt(i))){
                // No underscore at index 0, so a name starting with a capital does not begin with
                // one.
                if(i != 0)
                    convertedStr += UNDERSCORE;
                convertedStr += clazzName.charAt(i);
            }
            else
                convertedStr += Character.toUpperCase(clazzName.charAt(i));
        }
        code.append(convertedStr);

        return code.toString();

    }

    /**
     * Emits one character constant per enum value, named after the class simple name as written
     * plus the value, and holding the value text. Example: an enum Side with values PORT and
     * STARBOARD gives Side_PORT = 'PORT' and Side_STARBOARD = 'STARBOARD'. An empty list yields
     * only the comment line and a blank line.
     */
    public ClassImplCode generateFortranEnums(List<String>enumValues, org.bradetia.jdict.Class clazz){
        ClassImplCode classImplCode = new ClassImplCode(clazz, "B" + TG_PREFIX + UNDERSCORE +
                StringHelper.toSegmentedLowerCase(clazz.getSimpleName(), UNDERSCORE), null);

        IndentingStringBuilder code = new IndentingStringBuilder();

        code.appendln("!Enums for " + clazz.getSimpleName());

        for(String enumValue:enumValues){
            code.append("character(*), parameter :: ");
            code.append(clazz.getSimpleName());
            code.append(UNDERSCORE);
            code.append(enumValue);
            code.appendln(" = & ");
            code.appendln("\'"+ enumValue + "\'");}

        code.appendln();

        classImplCode.code = code.toString();
        return classImplCode;

    }

    /**
     * Emits the bind(c) interface bodies for one class: the constructor, then a getter and setter
     * for every inherited field, and for late-bound models a finder per qualifying collection
     * field. A c_ prefix frees the unprefixed name for a wrapper in the wrapper section;
     * unprefixed declarations are called from Fortran as they stand.
     */
    public ClassImplCode generateFortranInterface(org.bradetia.jdict.Class clazz, boolean isFirtsCall)
            throws ClassNotFoundException {

        ClassImplCode classImplCode = new ClassImplCode(clazz, "C" + TG_PREFIX + UNDERSCORE +
                StringHelper.toSegmentedLowerCase(clazz.getSimpleName(), UNDERSCORE), null);

        IndentingStringBuilder code = new IndentingStringBuilder();

        code.appendln();
        code.appendln("! " + clazz.getSimpleName());
        // Only the first class opens the interface block; every later class adds to it until the
        // first wrapper section writes end interface.
        if(isFirtsCall)
            code.appendln("interface");
        code.indent();

        code.appendln(createConstructorProcedure(clazz));

        // generateFortranWrapper walks getInheritedFields of the same class, so declarations and
        // wrappers line up field by field.
        List<Field> fields = clazz.getInheritedFields();
        Set<Field> fieldSet = new HashSet<Field>();
        fieldSet.addAll(fields);

        for (Field field : fields) {

            // Looked up by the field type's simple name only; any type that is not a key of the
            // map, such as a model class, gives null.
            String importType = clazzToImportType.get(field.getType().getSimpleName());

            boolean isVector = field.getType().getSimpleName().equals(Vector.class.getSimpleName());
            boolean isListOfPoints = field.getType().getLeafComponentType() == null ? false : field.getType().getLeafComponentType().getSimpleName().equals(Point.class.getSimpleName());

            // && binds tighter than ||, so this means the kind is c_ptr, or the field is an enum.
            // c_ptr covers types named String, Vector, Enum, POID and Byte; both procedures get
            // the c_ prefix.
            if (StringHelper.isNotEmpty(importType) && importType.equals("c_ptr") || field.getType().isEnum()) {
                code.appendln(createGetterProcedures(clazz, field, true));
                code.appendln(createSetterProcedures(clazz, field, true));
            }

            else if (isVector || isListOfPoints){
                code.appendln(createGetterProcedures(clazz, field, true));
                code.appendln(createSetterProcedures(clazz, field, false));
            }

            else{

                code.appendln(createGetterProcedures(clazz, field, false));
                code.appendln(createSetterProcedures(clazz, field, false));
            }

            // Finders exist only for late-bound models and only for collection fields whose leaf
            // element type is not included from the ERM basis schema; generateFortranWrapper
            // applies the same test to emit the matching wrapper.
            if(isLateBoundModel() && field.getType().isCollection()){
                org.bradetia.jdict.Class fieldType = field.getType();
                org.bradetia.jdict.Class componentType = fieldType.getLeafComponentType();
                if(!isIncludedFromErm(componentType))
                    code.append(createDefOfFindProcedures(clazz, field));
            }
        }
        classImplCode.code = code.toString();
        return classImplCode;
    }

    /**
     * Picks the lookup key by the kind of field type, tested in this order: collection, enum,
     * simple type (by its own simple name), Vector, otherwise POID for model-object references.
     * Example with clazzToImportType: a Double field gives c_double, a model-class field gives
     * c_ptr and a list gives Collection. A missing entry is logged and returned as an empty
     * string, which callers treat as failure.
     */
    private String getImportType(org.bradetia.jdict.Class fieldClazz, Map<String, String> importTypeMap){

        String importType;

        if (fieldClazz.isCollection()) {
            importType = importTypeMap.get(Collection.class.getSimpleName());
        }
        else if (fieldClazz.isEnum()){
            importType = importTypeMap.get(Enum.class.getSimpleName());
        }
        else if (fieldClazz.isSimpleType()) {
            importType = importTypeMap.get(fieldClazz.getSimpleName());
        }
        else if (fieldClazz.getSimpleName().equals(Vector.class.getSimpleName())){

            importType = importTypeMap.get(Vector.class.getSimpleName());
        }
        else {
            importType = importTypeMap.get(POID.class.getSimpleName());
        }

        if(StringHelper.isNullOrEmpty(importType)){
            log.error("There is no importType defined for " + fieldClazz.getSimpleName());
            return "";
        }

        return importType;
    }

    /**
     * Writes one getter declaration, function [c_]<Fortran name>(errState, poidArg), bound to the
     * full C symbol, importing the kind from getImportType and declaring the result through
     * importTypeToVarType. If either lookup fails it logs and returns an empty string, so that
     * getter is missing from the interface.
     */
    private String createGetterProcedures(org.bradetia.jdict.Class clazz, Field field, boolean isWithCPrefix) {

        IndentingStringBuilder code = new IndentingStringBuilder();

        String clazzName = clazz.getSimpleName();
        String fieldName = StringHelper.toFirstCharLowerCase(field.getName());
        org.bradetia.jdict.Class fieldClazz = field.getType();

        //HACK rename methodname for tgdb calls to reduce the length of the method name
        String translatedClassName = StringHelper.isNotEmpty(shortCutMap.get(clazzName)) ? shortCutMap.get(clazzName) : clazzName;

        // The C symbol, always built from the full class name. Example, assuming ERM_PREFIX erm
        // and a field that mapReservedMethodNames passes unchanged: class
        // ThicknessMeasurementCampaign, field name gives
        // tgdb_erm_thicknessMeasurementCampaign_get_name.
        String methodName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(clazzName) + UNDERSCORE +
                "get" + UNDERSCORE + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(fieldName)));

        // The Fortran-side name with the shortcut; the same example gives
        // tgdb_erm_thckMeasureCamp_get_name.
        String translatedMethodName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(translatedClassName) + UNDERSCORE +
                "get" + UNDERSCORE + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(fieldName)));

        code.append("function ");
        if(isWithCPrefix)
            code.append("c_");

        code.append(translatedMethodName);

        // The trailing & continues the function statement onto the bind line.
        code.appendln("(errState, poidArg) & ");
        code.indent();
        code.indent();
        code.append("bind(c, name=\'");
        code.append(methodName);
        code.appendln("\')");
        // After two indents and one unindent the body sits one level under the function line.
        code.unindent();

        // Getter kinds come from clazzToImportType, so a String result arrives as a c_ptr to a C
        // string.
        String importType = getImportType(fieldClazz, clazzToImportType);
        String importStatement = "import " + importType + ", POID, ErrorState";

        code.appendln(importStatement);

        // Maps the kind to a declaration, e.g. c_double to real(c_double); the empty kind returned
        // by getImportType on failure has no entry and ends the getter here.
        String variableType = importTypeToVarType.get(importType);
        if(StringHelper.isNullOrEmpty(variableType)){
            log.error("There is no varaiable Type defined for " + importType);
            return "";
        }
        code.append(variableType);
        code.append(" :: ");

        // The result variable carries the function's own name, so it needs the same c_ prefix.
        if(isWithCPrefix)
            code.append("c_");

        code.appendln(translatedMethodName);
        code.appendln("type(ErrorState), intent(in)        :: errState");
        // poidArg is passed by value, matching a C parameter of POID type.
        code.appendln("type(POID), intent(in), value       :: poidArg");
        code.unindent();
        code.appendln("end function");

        return code.toString();

    }

    /**
     * Declares the C finder for a collection field: c_<Fortran name>(errState, poidArg, name)
     * returning a POID, bound to the full symbol with find in place of get. It always has the c_
     * prefix because createImplOfFindProcedures supplies the unprefixed wrapper.
     */
    private String createDefOfFindProcedures(org.bradetia.jdict.Class clazz, Field field) throws ClassNotFoundException {

        IndentingStringBuilder code = new IndentingStringBuilder();

        String clazzName = clazz.getSimpleName();
        String fieldName = StringHelper.toFirstCharLowerCase(field.getName());

        //HACK rename methodname for tgdb calls to reduce the length of the method name
        String translatedClassName = StringHelper.isNotEmpty(shortCutMap.get(clazzName)) ? shortCutMap.get(clazzName) : clazzName;

        String methodName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(clazzName) + UNDERSCORE +
                "find" + UNDERSCORE + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(fieldName)));

        String translatedMethodName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(translatedClassName) + UNDERSCORE +
                "find" + UNDERSCORE + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(fieldName)));

        code.append("function ");

        code.append("c_");

        code.append(translatedMethodName);

        code.appendln("(errState, poidArg, name) & ");
        code.indent();
        code.indent();
        code.append("bind(c, name=\'");
        code.append(methodName);
        code.appendln("\')");
        code.unindent();

        String importStatement = "import c_char, POID, ErrorState";

        code.appendln(importStatement);

        code.append("type(POID)");
        code.append(" :: ");

        code.append("c_");

        code.appendln(translatedMethodName);
        code.appendln("type(ErrorState), intent(in)        :: errState");
        code.appendln("type(POID), intent(in), value       :: poidArg");
        // A single c_char dummy receives the NUL-terminated string the wrapper passes, through
        // character sequence association.
        code.appendln("character(len=1, kind=c_char)       :: name");
        code.unindent();
        code.appendln("end function");
        // The blank line separates the finder from the next field's getter.
        code.appendln();

        return code.toString();
    }

    /**
     * Module function under the unprefixed finder name that accepts a name of any length and
     * forwards to the c_ declaration with name // c_null_char. Its name equals the declaration's
     * name without c_ because both methods build translatedMethodName the same way.
     */
    private String createImplOfFindProcedures(org.bradetia.jdict.Class clazz, Field field) throws ClassNotFoundException {

        IndentingStringBuilder code = new IndentingStringBuilder();

        String clazzName = clazz.getSimpleName();
        String fieldName = StringHelper.toFirstCharLowerCase(field.getName());

        //HACK rename methodname for tgdb calls to reduce the length of the method name
        String translatedClassName = StringHelper.isNotEmpty(shortCutMap.get(clazzName)) ? shortCutMap.get(clazzName) : clazzName;

        String methodName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(clazzName) + UNDERSCORE +
                "find" + UNDERSCORE + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(fieldName)));

        String translatedMethodName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(translatedClassName) + UNDERSCORE +
                "find" + UNDERSCORE + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(fieldName)));

        code.append("function ");

        code.append(translatedMethodName);

        code.appendln("(errState, poidArg, name)");
        code.indent();

        code.append("type(POID)");
        code.append(" :: ");

        code.appendln(translatedMethodName);
        code.appendln("type(ErrorState), intent(in)        :: errState");
        code.appendln("type(POID), intent(in), value       :: poidArg");
        code.appendln("character(len=*), intent(in)        :: name");

        code.appendln(translatedMethodName + " = &");

        code.append("c_");

        // The NUL terminator lets the C side find the end of name.
        code.appendln(translatedMethodName + "(errState, poidArg, name // c_null_char)");
        code.unindent();
        code.appendln("end function");
        code.appendln();

        return code.toString();

    }

    /**
     * Writes one setter declaration, subroutine [c_]<Fortran name>(errState, poidArg, [n_<field>,]
     * <field>), bound to the full C symbol with set in the name. Collections, enums and vectors
     * get fixed argument declarations; other kinds take theirs from setterImportTypeToImpl. An
     * import kind that cannot be found ends in a log entry and an empty string.
     */
    private String createSetterProcedures(org.bradetia.jdict.Class clazz, Field field, boolean isWithCPrefix) {

        IndentingStringBuilder code = new IndentingStringBuilder();

        String clazzName = clazz.getSimpleName();
        String fieldName = StringHelper.toFirstCharLowerCase(field.getName());
        org.bradetia.jdict.Class fieldClazz = field.getType();

        //HACK rename methodname for tgdb calls to reduce the length of the method name
        String translatedClassName = StringHelper.isNotEmpty(shortCutMap.get(clazzName)) ? shortCutMap.get(clazzName) : clazzName;
        // Fortran-side setter name with the class shortcut, e.g. tgdb_erm_thckMeasureCamp_set_name
        // under the assumptions of the getter example.
        String translatedMethodeName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(translatedClassName) + UNDERSCORE +
                "set" + UNDERSCORE + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(fieldName)));

        String methodName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(clazzName) + UNDERSCORE +
                "set" + UNDERSCORE + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(fieldName)));

        boolean isVector = field.getType().getSimpleName().equals(Vector.class.getSimpleName());

        code.append("subroutine ");
        if(isWithCPrefix)
            code.append("c_");

        code.append(translatedMethodeName);
        code.append("(errState, poidArg, ");
        // A collection travels as a POID array plus its length, so the count argument n_<field>
        // comes before the array.
        if (fieldClazz.isCollection()) {
            code.append("n_");
            code.append(field.getName());
            code.append(", ");
        }

        // field.getName() here and the first-char-lowercased fieldName in the declarations name
        // the same dummy, since Fortran names are case-insensitive.
        code .append(field.getName());
        code.append(") ");
        code.appendln("&");
        code.indent();
        code.indent();
        code.append(" bind(c, name=\'");
        code.append(methodName);
        code.appendln("\')");
        code.unindent();

        // Setter kinds come from clazzToSetterImportType, where strings and enums map to c_char
        // and collections to c_size_t.
        String importType = getImportType(fieldClazz, clazzToSetterImportType);
        // Second attempt when the first lookup fails: model-class references fall back to the POID
        // entry and enums to the Enum entry; anything else, or an entry still missing, drops the
        // setter.
        if(StringHelper.isNullOrEmpty(importType)){
            if (!fieldClazz.isCollection() && !fieldClazz.isSimpleType() && !fieldClazz.isEnum() && !isVector)
                importType = clazzToSetterImportType.get(POID.class.getSimpleName());
            else if (fieldClazz.isEnum()){
                importType = clazzToSetterImportType.get(Enum.class.getSimpleName());
            }
            if(StringHelper.isNullOrEmpty(importType)){
                log.error("Can't find importType for " + fieldClazz );
                return "";
            }
        }
        code.append("import ");
        code.append(importType);
        code.appendln(", POID, ErrorState");

        code.appendln("type(ErrorState), intent(in)        :: errState");
        code.appendln("type(POID), intent(in), value       :: poidArg");
        // Example: a list field named parts gives integer(c_size_t), intent(in), value :: n_parts
        // and type(POID) :: parts(n_parts).
        if (fieldClazz.isCollection()){
            code.append("integer(c_size_t), intent(in), value :: n_");
            code.appendln(fieldName);
            code.append("type(POID)                          :: ");
            code.append(field.getName());
            code.append("(n_");
            code.append(fieldName);
            code.appendln(")");
        }
        else if(fieldClazz.isEnum()){
            code.append("character(len=1,kind=c_char), intent(in) :: ");
            code.appendln(fieldName);
        }
        else if(isVector){
            code.append("real(c_double)                    :: ");
            code.append(field.getName());
            code.appendln("(3)");
        }
        else {
            // Example: a Double field named value gives real(c_double) :: value with the padding
            // from setterImportTypeToImpl; a model-class reference gives type(POID), intent(in),
            // value.
            code.append(setterImportTypeToImpl.get(importType));
            code.appendln(fieldName);
        }
        code.unindent();
        code.append("end subroutine");
        code.appendln();

        return code.toString();
    }

    /**
     * Declares the C constructor c_tgdb_<ERM_PREFIX>_<Fortran class name>_create bound to
     * tgdb_<ERM_PREFIX>_<class>_create. ErmObject classes take an rcid string, other classes a
     * keyObject POID, and a late-bound model a container POID. If the Java class cannot be loaded
     * the error is logged and a single space replaces the declaration.
     */
    private String createConstructorProcedure(org.bradetia.jdict.Class clazz) throws ClassNotFoundException {

        IndentingStringBuilder code = new IndentingStringBuilder();

        String clazzName = clazz.getSimpleName();
        String constructorName = TGDB_PREFIX + UNDERSCORE + ERM_PREFIX + UNDERSCORE + StringHelper.toFirstCharLowerCase(clazzName) + UNDERSCORE;

        String methodName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(clazzName) + UNDERSCORE +
                "create";

        String createCall;
        String parameter;
        String translatedClazzName = StringHelper.isNotEmpty(shortCutMap.get(clazzName)) ? shortCutMap.get(clazzName) : clazzName;
        String translatedConstructorName = TGDB_PREFIX + UNDERSCORE + ERM_PREFIX + UNDERSCORE + StringHelper.toFirstCharLowerCase(translatedClazzName) + UNDERSCORE;
        try {
            // isAssignableFrom is true for ErmObject itself and every subclass; getJavaClass is
            // where the ClassNotFoundException comes from.
            boolean isNormalObject = ErmObject.class.isAssignableFrom(clazz.getJavaClass());
            createCall = isNormalObject ? "create(errState, rcid, name) &" : "create(errState, keyObject, name) &";
            parameter = isNormalObject ? "character(len=1, kind=c_char) :: rcid" : "type(POID), intent(in), value :: keyObject";
        } catch (ClassNotFoundException ex) {
            log.error("Can't load " + clazz.getSimpleName());
            return " ";
        }

        // The late-bound choice replaces the ErmObject choice, but only after the class loaded; a
        // load failure has already returned.
        if (isLateBoundModel()) {
            createCall = "create(errState, container, name) &";
            parameter = "type(POID), intent(in), value :: container";
        }

        code.append("function ");
        code.append("c_");
        // translatedConstructorName ends in an underscore, so appending createCall gives e.g.
        // c_tgdb_erm_thckMeasureCamp_create(errState, rcid, name) &.
        code.append(translatedConstructorName);

        code.appendln(createCall);

        code.indent();
        code.indent();
        code.appendln("bind(c, name=\'" + methodName + "\')");
        code.unindent();

        code.appendln("import POID, ErrorState, c_char");
        code.append("type(POID) :: ");
        code.append("c_");
        // The result variable repeats the function name, c_ prefix included.
        code.appendln(translatedConstructorName + "create");

        code.appendln("type(ErrorState), intent(in) :: errState");
        code.appendln(parameter);
        code.appendln("character(len=1, kind=c_char) :: name");
        code.unindent();
        code.appendln("end function");

        return code.toString();
    }

    /**
     * Module function under the unprefixed constructor name that accepts strings of any length and
     * calls the c_ declaration with NUL terminators appended. Its argument choice mirrors
     * createConstructorProcedure, so the two must change together. A class that cannot be loaded
     * is logged and yields an empty string.
     */
    private String createWrapperConstructorProcedure(org.bradetia.jdict.Class clazz) throws ClassNotFoundException {

        IndentingStringBuilder code = new IndentingStringBuilder();

        String clazzName = clazz.getSimpleName();
        String translatedClassName = StringHelper.isNotEmpty(shortCutMap.get(clazzName)) ? shortCutMap.get(clazzName) : clazzName;

        String translatedConstructorName = TGDB_PREFIX + UNDERSCORE + ERM_PREFIX + UNDERSCORE + StringHelper.toFirstCharLowerCase(translatedClassName) + UNDERSCORE;


        String parameter;
        String createCall;
        String procedureCall;

        try {
            boolean isCreateForERMObject = ErmObject.class.isAssignableFrom(clazz.getJavaClass());
            createCall = isCreateForERMObject ? "create(errState, rcid, name)" : "create(errState, keyObject, name)";
            parameter = isCreateForERMObject ? "character(len=*), intent(in)        :: rcid" : "type(POID), intent(in)              :: keyObject";
            // Only character arguments get // c_null_char; keyObject and container are POIDs
            // passed as they are.
            procedureCall = isCreateForERMObject ? "(errState, rcid // c_null_char, name // c_null_char)" : "(errState, keyObject, name // c_null_char)";
        } catch (ClassNotFoundException ex) {
            log.error("Can't load clazz " + clazz);
            return "";
        }

        if (isLateBoundModel()) {
            createCall = "create(errState, container, name)";
            parameter = "type(POID), intent(in)              :: container";
            procedureCall = "(errState, container, name // c_null_char)";
        }

        code.append("function ");
        // The same trailing underscore joins the name and createCall, as in the declaration.
        code.append(translatedConstructorName);

        code.appendln(createCall);
        code.indent();
        code.append("type(POID) :: ");
        code.appendln(translatedConstructorName + "create");

        code.appendln("type(ErrorState), intent(in) :: errState");
        code.appendln(parameter);
        code.appendln("character(len=*), intent(in)        :: name");
        code.appendln();
        code.append(translatedConstructorName + "create");
        code.appendln(" = &");
        code.append("c_" + translatedConstructorName + "create");
        code.appendln(procedureCall);

        code.unindent();
        code.appendln("end function");

        return code.toString();
    }

    /**
     * Wraps a string getter: calls the c_ getter for a C string pointer, measures it with c_strlen
     * and turns pointer and length into a varying_string result with tgfu_convert_cstring. Both
     * helpers must be reachable through the module's use statements.
     */
    private String createWrapperStringGetterProcedure(org.bradetia.jdict.Class clazz, Field field) {

        IndentingStringBuilder code = new IndentingStringBuilder();

        String clazzName = clazz.getSimpleName();

        String methodName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(clazzName) + UNDERSCORE +
                "get" + UNDERSCORE + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(field.getName())));

        String translatedClassName = StringHelper.isNotEmpty(shortCutMap.get(clazzName)) ? shortCutMap.get(clazzName) : clazzName;
        String translatedGetterName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(translatedClassName) + UNDERSCORE +
                "get" + UNDERSCORE + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(field.getName())));

        code.append("function ");
        code.append(translatedGetterName);

        code.appendln("(errState, poidArg)");
        code.indent();
        code.append("type(varying_string)                :: ");
        code.appendln(translatedGetterName);
        code.appendln("type(ErrorState), intent(in)        :: errState");
        code.append("type(POID), intent(in), value       :: poidArg");
        code.appendln();
        code.appendln("type(c_ptr)                         :: c_string_ptr");
        code.appendln("integer(c_size_t)                   :: strlen");
        code.appendln();
        code.append("c_string_ptr = c_");
        code.append(translatedGetterName);
        code.appendln("(errState, poidArg)");
        code.appendln("strlen = c_strlen(c_string_ptr)");
        code.append(translatedGetterName);
        code.appendln(" = tgfu_convert_cstring(c_string_ptr, strlen)");
        code.unindent();
        code.appendln("end function");

        return code.toString();

    }

    /**
     * Wraps an enum setter: takes the value as an assumed-length string and calls c_<setter name>
     * with // c_null_char appended, so the C side receives a terminated string.
     */
    private String createWrapperEnumSetter(org.bradetia.jdict.Class clazz, Field field){

        IndentingStringBuilder code = new IndentingStringBuilder();

        log.info("Create WrapperEnumSetter for field " + field.getName() + " of class " + clazz.getSimpleName());

        String clazzName = clazz.getSimpleName();

        String methodName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(clazzName) + UNDERSCORE +
                "set" + UNDERSCORE + field.getName();

        String translatedClassName = StringHelper.isNotEmpty(shortCutMap.get(clazzName)) ? shortCutMap.get(clazzName) : clazzName;
        String translatedSetterName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(translatedClassName) + UNDERSCORE +
                "set" + UNDERSCORE + field.getName();

        code.append("subroutine ");
        code.append(translatedSetterName);

        code.append("(errState, poidArg, ");
        code.append(field.getName());
        code.appendln(")");
        code.indent();
        code.appendln("type(ErrorState), intent(in)        :: errState");
        code.appendln("type(POID), intent(in), value       :: poidArg");
        code.append("character(*)                        :: ");
        code.appendln(field.getName());
        code.append("call c_");
        code.append(translatedSetterName);
        code.append("(errState, poidArg, ");
        code.append(field.getName());
        code.appendln(" // c_null_char)");
        code.unindent();
        code.appendln("end subroutine");

        return code.toString();
    }

    /**
     * Wraps a Vector getter: the c_ getter returns a C pointer, c_f_pointer views it as three
     * doubles, and these are copied into the real(c_double) result of length 3. The C side must
     * return a pointer to at least three doubles.
     */
    private String createWrappperVectorGetter(org.bradetia.jdict.Class clazz, Field field){

        IndentingStringBuilder code = new IndentingStringBuilder();

        log.info("Create WrapperVectorGetter for field " + field.getName() + " of class " + clazz.getSimpleName());

        String clazzName = clazz.getSimpleName();

        String methodName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(clazzName) + UNDERSCORE +
                "get" + UNDERSCORE + field.getName();

        String translatedClassName = StringHelper.isNotEmpty(shortCutMap.get(clazzName)) ? shortCutMap.get(clazzName) : clazzName;
        String translatedGetterName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(translatedClassName) + UNDERSCORE +
                "get" + UNDERSCORE + field.getName();

        code.append("function ");
        code.append(translatedGetterName);

        code.appendln("(errState, poidArg)");
        code.indent();
        code.append("real(c_double) :: ");
        code.append(translatedGetterName);
        code.appendln("(3)");
        code.appendln("type(ErrorState), intent(in)        :: errState");
        code.appendln("type(POID), intent(in)              :: poidArg");
        code.appendln("type(c_ptr)                         :: c_array_ptr");
        code.appendln("real(c_double), pointer             :: c_data(:)");
        code.appendln();
        code.append("c_array_ptr = c_");
        code.append(translatedGetterName);
        code.appendln("(errState, poidArg)");
        // [3] is the array shape given to c_f_pointer; it matches the (3) of the result and of the
        // setter argument.
        code.appendln("call c_f_pointer(c_array_ptr, c_data, [3])");
        code.append(translatedGetterName);
        code.appendln(" = c_data");
        code.unindent();
        code.appendln("end function");

        return code.toString();
    }

    /**
     * Wraps a string setter: accepts text of any length and forwards it to c_<setter name> with //
     * c_null_char appended.
     */
    private String createWrapperSetterProcedure(org.bradetia.jdict.Class clazz, Field field) {

        IndentingStringBuilder code = new IndentingStringBuilder();

        String clazzName = clazz.getSimpleName();

        String translatedClassName = StringHelper.isNotEmpty(shortCutMap.get(clazzName)) ? shortCutMap.get(clazzName) : clazzName;
        String translatedSetterName = TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + UNDERSCORE +
                StringHelper.toFirstCharLowerCase(translatedClassName) + UNDERSCORE +
                "set" + UNDERSCORE + StringHelper.toFirstCharLowerCase(mapReservedMethodNames(StringHelper.toFirstCharUpperCase(field.getName())));

        code.append("subroutine ");
        code.append(translatedSetterName);

        code.append("(errState, poidArg, ");
        code.append(field.getName());
        code.appendln(")");
        code.indent();
        code.appendln("type(ErrorState), intent(in)        :: errState");
        code.appendln("type(POID), intent(in)              :: poidArg");
        code.append("character(len=*), intent(in)        :: ");
        code.appendln(field.getName());
        code.appendln();
        code.append("call c_");
        code.append(translatedSetterName);
        code.append("(errState, poidArg, ");
        code.append(field.getName());
        code.appendln(" // c_null_char)");
        code.unindent();
        code.appendln("end subroutine");

        return code.toString();
    }

    /**
     * Emits the module procedures for one class: the constructor wrapper, then per inherited field
     * a string getter and setter wrapper, an enum setter wrapper or a Vector getter wrapper, and
     * for late-bound models the finder wrappers. The branch tests follow those of
     * generateFortranInterface, so each wrapper calls a c_-prefixed declaration made there.
     */
    public ClassImplCode generateFortranWrapper(org.bradetia.jdict.Class clazz, boolean isFirstCall)
            throws ClassNotFoundException {

        ClassImplCode classImplCode = new ClassImplCode(clazz, "D" + TG_PREFIX + UNDERSCORE +
                StringHelper.toSegmentedLowerCase(clazz.getSimpleName(), UNDERSCORE), null);

        IndentingStringBuilder code = new IndentingStringBuilder();
        if(StringHelper.isNotEmpty(classImplCode.code))
            code.append(classImplCode.code);

        code.appendln();
        code.appendln("! " + clazz.getSimpleName());
        // First wrapper section only: closes the interface block opened by the first interface
        // section and starts the module's procedure part.
        if(isFirstCall) {
            code.indent();
            code.appendln("end interface");
            code.unindent();
            code.appendln("contains");
        }
        code.indent();
        code.appendln(createWrapperConstructorProcedure(clazz));

        List<Field> fields = clazz.getInheritedFields();

        for (Field field : fields) {

            String importType = clazzToImportType.get(field.getType().getSimpleName());

            boolean isVector = field.getType().getSimpleName().equals(Vector.class.getSimpleName());
            boolean isListOfPoints = field.getType().getLeafComponentType() != null ? field.getType().getLeafComponentType().getSimpleName().equals(Point.class.getSimpleName()) : false;

            // Fields whose type maps to c_ptr, other than Vector and Point lists, get the string
            // getter and setter wrappers.
            if (StringHelper.isNotEmpty(importType) && importType.equals("c_ptr") && !isVector && !isListOfPoints) {

                code.appendln(createWrapperStringGetterProcedure(clazz, field));
                code.appendln(createWrapperSetterProcedure(clazz, field));
            }
            else if (field.getType().isEnum()){
                code.appendln(createWrapperEnumSetter(clazz, field));
            }

            else if (isVector)
                code.appendln(createWrappperVectorGetter(clazz, field));

            // Same test as in generateFortranInterface, so every finder declaration gets its
            // wrapper.
            if(isLateBoundModel() && field.getType().isCollection()){
                org.bradetia.jdict.Class fieldType = field.getType();
                org.bradetia.jdict.Class componentType = fieldType.getLeafComponentType();
                if(!isIncludedFromErm(componentType))
                    code.append(createImplOfFindProcedures(clazz, field));
            }
        }

        classImplCode.code = code.toString();
        return classImplCode;
    }

    /**
     * Emits end module tg_<ERM_PREFIX> with no trailing newline; the class only supplies the entry
     * name, prefixed with E.
     */
    private ClassImplCode createEndeSequence(org.bradetia.jdict.Class clazz){

        ClassImplCode classImplCode = new ClassImplCode(clazz, "E" + TG_PREFIX + UNDERSCORE +
                StringHelper.toSegmentedLowerCase(clazz.getSimpleName(), UNDERSCORE), null);

        IndentingStringBuilder code = new IndentingStringBuilder();
        code.append("end module ");
        code.append(TG_PREFIX);
        code.append(UNDERSCORE);
        code.append(ERM_PREFIX);

        classImplCode.code = code.toString();

        return classImplCode;
    }

    /**
     * Module header written once, before the first parameter constant: generator name and current
     * year as comments, the module statement tg_<ERM_PREFIX>, and use statements for
     * iso_c_binding, iso_varying_string and the tgdb and tg modules. The last line has no newline;
     * the caller adds it with appendln.
     */
    private String initializeCode(){
        IndentingStringBuilder initializeCode = new IndentingStringBuilder();

        initializeCode.appendln("! code generated by " + getClass().getSimpleName());
        initializeCode.appendln("! Copyright 2000-" + Calendar.getInstance().get(Calendar.YEAR) + ", Sample Software Corp");
        initializeCode.appendln("! Redistribution is not permitted without written consent or license agreement. ");
        initializeCode.appendln();
        initializeCode.appendln();
        initializeCode.append("module ");
        initializeCode.append(TG_PREFIX);
        initializeCode.append(UNDERSCORE);
        initializeCode.appendln(ERM_PREFIX);
        initializeCode.indent();
        initializeCode.appendln("use :: iso_c_binding");
        initializeCode.appendln("use :: iso_varying_string");
        initializeCode.appendln("use :: " + TGDB_PREFIX);
        initializeCode.appendln("use :: " + TG_PREFIX);
        initializeCode.appendln("implicit none");
        initializeCode.append("save");

        return  initializeCode.toString();
    }

    static {

        // Shortcuts change only Fortran-side names; the bind(c) names still use the full class
        // names, so C symbols stay the same.
        shortCutMap.put(AssemblyProductionPrepDescription.class.getSimpleName(), "assyProdPrepDescr");
        shortCutMap.put(ClassAndStatutoryDesignation.class.getSimpleName(), "classAndStatDesig");
        shortCutMap.put(JoiningActivityDescription.class.getSimpleName(), "joinActivityDescr");
        shortCutMap.put(OutfittingSupportDesignStructureNode.class.getSimpleName(), "outfitSuppDesStructNode");
        shortCutMap.put(ProductionPrepActivityDescription.class.getSimpleName(), "prodPrepActivityDescr");
        shortCutMap.put(SeparationActivityDescription.class.getSimpleName(), "sepActivityDescr");
        shortCutMap.put(SymmetricPlateCuttingDescription.class.getSimpleName(), "symPlateCuttDescr");
        shortCutMap.put(FeaNodeWithSolutionCoordinateSystem.class.getSimpleName(), "feaNodeWithSolCoordSys");
        shortCutMap.put(ThicknessMeasurementCampaign.class.getSimpleName(), "thckMeasureCamp");

    }

    // Fortran C-binding return types per Java class
    private static final Map<String, String> clazzToReturnType = new HashMap<String, String>();
    static {

        clazzToReturnType.put(Boolean.class.getSimpleName(), "c_bool");
        clazzToReturnType.put(String.class.getSimpleName(), "c_char");
        clazzToReturnType.put(Double.class.getSimpleName(), "c_double");
        clazzToReturnType.put(Integer.class.getSimpleName(), "c_int");
        clazzToReturnType.put(Vector.class.getSimpleName(), "c_double");
        clazzToReturnType.put(Enum.class.getSimpleName(), "c_ptr");
        clazzToReturnType.put(Boolean.class.getSimpleName(), "c_bool");
        clazzToReturnType.put(POID.class.getSimpleName(), "POID");
    }

    /**
     * Getter result kinds, also used for the branch tests in the interface and wrapper passes.
     * c_ptr marks results that come back as C pointers; Collection is a derived type name used as
     * it stands.
     */
    private static final Map<String, String> clazzToImportType = new HashMap<String, String>();
    static {
        clazzToImportType.put(Boolean.class.getSimpleName(), "c_bool");
        clazzToImportType.put(String.class.getSimpleName(), "c_ptr");
        clazzToImportType.put(Double.class.getSimpleName(), "c_double");
        clazzToImportType.put(Vector.class.getSimpleName(), "c_ptr");
        clazzToImportType.put(Integer.class.getSimpleName(), "c_int");
        clazzToImportType.put(Enum.class.getSimpleName(), "c_ptr");
        clazzToImportType.put(POID.class.getSimpleName(), "c_ptr");
        clazzToImportType.put(Collection.class.getSimpleName(), "Collection");
        clazzToImportType.put(Byte.class.getSimpleName(), "c_ptr");
    }

    /**
     * Turns a getter kind into the declaration of the function result; a kind with no entry here
     * makes the getter drop out.
     */
    private static final Map<String, String> importTypeToVarType = new HashMap<String, String>();
    static {
        importTypeToVarType.put("c_bool", "logical(c_bool)");
        importTypeToVarType.put("c_ptr", "type(c_ptr)");
        importTypeToVarType.put("c_double", "real(c_double)");
        importTypeToVarType.put("c_int", "integer(c_int)");
        importTypeToVarType.put(Collection.class.getSimpleName(), "type(Collection)");
    }

    /**
     * Setter argument kinds: strings, enums and Byte go in as c_char, collections bring a c_size_t
     * count, and model references use the c_ptr entry, declared as a POID.
     */
    private static final Map<String, String> clazzToSetterImportType = new HashMap<String, String>();
    static {
        clazzToSetterImportType.put(String.class.getSimpleName(), "c_char");
        clazzToSetterImportType.put(Collection.class.getSimpleName(), "c_size_t");
        clazzToSetterImportType.put(Double.class.getSimpleName(), "c_double");
        clazzToSetterImportType.put(Vector.class.getSimpleName(), "c_double");
        clazzToSetterImportType.put(Integer.class.getSimpleName(), "c_int");
        clazzToSetterImportType.put(Enum.class.getSimpleName(), "c_char");
        clazzToSetterImportType.put(Boolean.class.getSimpleName(), "c_bool");
        clazzToSetterImportType.put(Byte.class.getSimpleName(), "c_char");
        clazzToSetterImportType.put(POID.class.getSimpleName(), "c_ptr");
    }

    /**
     * Declaration prefix for a scalar setter argument, padded so the :: columns line up; the field
     * name is appended after it. The c_ptr entry declares a POID passed by value.
     */
    private static final Map<String, String> setterImportTypeToImpl = new HashMap<String, String>();
    static {
        setterImportTypeToImpl.put("c_char", "character(len=1,kind=c_char)        :: ");
        setterImportTypeToImpl.put("c_double", "real(c_double)                    :: ");
        setterImportTypeToImpl.put("c_int", "integer(c_int)                      :: ");
        setterImportTypeToImpl.put("c_bool", "logical(c_bool)                     :: ");
        setterImportTypeToImpl.put("c_ptr", "type(POID), intent(in), value       :: ");
    }




    /**
     * Command-line entry: parses the options, reads every non-option argument as a schema URI into
     * one TypeDictionary, and writes Fortran sources for each package under the source root, which
     * defaults to the working directory.
     */
    public static void main(String[] args) throws java.net.MalformedURLException, java.io.IOException, java.lang.ClassNotFoundException, URISyntaxException {

        LoggingSystem.setUp();
        Logger.getLogger("org.bradetia.jdict.xom").setLevel(Level.INFO);

        final CmdLine.Opt[] options = {
                new CmdLine.Opt("sourceRoot", 'd', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, "source root directory",
                        "root directory for generated sources"),
                new CmdLine.Opt("enums", 'e', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "enum type",
                        "type of enums to be generated"),
                new CmdLine.Opt("measureTypeSuffix", 'm', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "suffix for Measure types used in the XSD source",
                        "the data type suffix for Measure based types used in the XSD source"),
                new CmdLine.Opt("measureMap", 'M', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "map of derived Measure types",
                        "property file specifying the definition of non-trivial Measure types"),
                new CmdLine.Opt("nogenerate", 'n', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, "do not generate sources",
                        "do not generate Java sources"),
                new CmdLine.Opt("packagePrefix", 'p', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "package prefix",
                        "source package prefix to be prepended for interface class names"),
                new CmdLine.Opt("ermTypeMap", 'E', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "map of derived types included from basis erm schema",
                        "property file specifying the definition of types which should be included from ERM basis schema"),
                new CmdLine.Opt("ermPrefix", 'P', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "prefix of the erm which will be generated",
                        "identifier which erm should be generated"),
                new CmdLine.Opt("specialErm", 's', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "special erm",
                        "Boolean which signalize that a special erm should be generated")

        };

        CmdLine cmdline = new CmdLine(CSourceGenerator.class.getSimpleName(), args, options, "schema file",
                "read and validate XML schema files and generate C API sources", "");

        File sourceRootDir = new File(System.getProperty("user.dir"));
        // setPackagePrefix and setIsLateBoundModel are called from static main without an
        // instance, so they set static state that every generator created below shares.
        setPackagePrefix("");
        boolean generateSource = true;
        JavaBeanGenerator.EnumStyle enumStyle = null;
        String measureTypeSuffix = null;
        File measureMap = null;
        File ermTypeMap = null;
        // parse the command line for setting variable parameters
        for (CmdLine.Opt option : cmdline.getMatchingOptGroup().getOptsAsArray()) {
            if (option.isGiven()) {
                switch (option.getShortName()) {
                    case 'E':
                        ermTypeMap = new File(option.getValue().trim());
                        break;
                    case 'L':
                        break;
                    case 'M':
                        measureMap = new File(option.getValue().trim());
                        break;
                    case 'P':
                        // Changes the static prefix before any generator exists, so the
                        // nine-argument constructor's PREFIX and all generated names use the new
                        // value.
                        ERM_PREFIX = option.getValue().trim();
                        break;
                    case 'd':
                        sourceRootDir = new File(option.getValue().trim());
                        break;
                    case 'e':
                        // valueOf throws IllegalArgumentException for text that is not the name of
                        // an EnumStyle constant.
                        enumStyle = JavaBeanGenerator.EnumStyle.valueOf(option.getValue().trim());
                        break;
                    case 'm':
                        // data type suffix for Measure based types in the XSD source
                        measureTypeSuffix = option.getValue().trim();
                        break;
                    case 'n':
                        generateSource = false;
                        break;
                    case 'p':
                        setPackagePrefix(option.getValue().trim());
                        break;
                    case 's':
                        // Boolean.valueOf gives true only for the text true in any letter case;
                        // any other value gives false.
                        setIsLateBoundModel(Boolean.valueOf(option.getValue().trim()));
                        break;
                    default:
                        log.error("unknown option " + option + "\n" + cmdline.getMatchingOptGroup().toString());
                        break;
                }
            }
        }

        TypeDictionary typeDict = new TypeDictionary();
        for (String arg : cmdline.getNonOptArgv()) {
            // read and parse the schema
            typeDict.readSchema(new URI(arg), getPackagePrefix(), false);
        }

        for (org.bradetia.jdict.Package pkg : typeDict.getPackages()) {
            // Returning at the first package skips every package when -n is given, after the
            // schemas were already read.
            if (!generateSource) {
                return;
            }
            // builtinTypesMap and typeConfigMap are passed as null; getters and setters are both
            // requested.
            FortranSourceGenerator fortranSrcGen =
                    new FortranSourceGenerator(pkg, true, true, enumStyle, null, null, measureTypeSuffix, measureMap, ermTypeMap);

            fortranSrcGen.generateCode(sourceRootDir);
        }
    }
}

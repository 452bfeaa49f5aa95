/*
 * Turns the classes of one schema-derived package into a C wrapper layer over JNI: each class
 * yields a .c file whose functions look up the Java object behind a POID and call its getters and
 * setters through tgu_invoke_* helpers, and one shared header declares them. generateCode drives a
 * run: generate calls generateClass for each eligible class, generateHeader builds the header from
 * that result set, and late-bound mode adds a factory source and header with findAll and findById.
 * Most per-field builders serve both outputs, switched by a flag between an extern declaration and
 * a full definition. ERM_PREFIX, PREFIX and the late-bound flag are static and shared by all
 * instances, so they must be set before construction and generation.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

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
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;

/**
 * Relies on members it does not declare, such as getPkg, isCreateGetters, isIncludedFromErm,
 * isMeasureBased, mapReservedMethodNames and removeOldSrcs, which come from JavaBeanGenerator;
 * this subclass produces C text with IndentingStringBuilder where its base produces Java.
 */
public class CSourceGenerator extends JavaBeanGenerator {
    private static final Logger log = Logger.getLogger(CSourceGenerator.class);

    private static final String TGDB_PREFIX = "tgdb";
    private static final String TG_PREFIX = "tg";
    /**
     * Not final because main's -P option overwrites it. It names the directory for .c files, the
     * included binding header tg_<prefix>.h, the key for the late-bound factory path and, through
     * the constructors, PREFIX; the default erm gives tg_erm.h and tgdb_erm_* function names.
     */
    private static String ERM_PREFIX = "erm";
    private static final String ERM_PATH = "org/bradetia/binding/erm/";
    private static final String UNDERSCORE = "_";
    /**
     * Prefix of every generated wrapper function. It starts as tgdb_, but the two constructors
     * without an interface base class reset it to tgdb_ plus ERM_PREFIX with no trailing
     * underscore, so callers always append UNDERSCORE: tgdb_erm + _ + face + _get_name. Being
     * static, the last such constructor call decides it for every instance.
     */
    private static String PREFIX = TGDB_PREFIX + UNDERSCORE;
    private static final String EXTERN = "extern";
    /**
     * Serves both as the C handle type written into signatures and as the key into the type maps
     * below for fields whose type is another model object.
     */
    private static final String POID = "POID";
    private static final String ERROR_STATE = "ErrorState";
    private static final String CONST = "const";
    /**
     * GETTER, SETTER and COUNT become the middle segment of procedure names and let
     * generateProcedureName choose the return type: the mapped type for getters, int for counts,
     * void for everything else.
     */
    private static final String GETTER = "get";
    private static final String SETTER = "set";
    private static final String COUNT = "count";

    /**
     * Filled by generate with one entry per class that gets a C source, and read by
     * generateMasterHeader to emit one #include per class. It is a HashSet that grows with each
     * generate call, so its iteration order, and with it the include order, is not fixed.
     */
    private Set<GenerateProcedureObject> generatedProcedureObjetcts = new HashSet<>();
    /**
     * Always true in this class; when set, the constructor, getter, setter, find and factory
     * declarations carry the DllExport marker between extern and the return type.
     */
    private boolean isForVS = true;

    // is this the case we are generating a special ERM or a basic erm
    private static boolean isLateBoundModel;


    /**
     * Builds a generator without an interface base class and resets the shared PREFIX from the
     * current ERM_PREFIX, so ERM_PREFIX must already hold its final value when this runs.
     */
    public CSourceGenerator(org.bradetia.jdict.Package pkg,
                            boolean createGetters,
                            boolean createSetters,
                            EnumStyle enumStyle,
                            File builtinTypesMap,
                            File typeConfigMap,
                            String measureTypeSuffix, File measureMap) {
        super(pkg, null, createGetters, createSetters, enumStyle, builtinTypesMap, typeConfigMap, measureTypeSuffix, measureMap);
        PREFIX = TGDB_PREFIX + UNDERSCORE + ERM_PREFIX;
    }

    /**
     * Passes the interface base class through to JavaBeanGenerator and, unlike the other two
     * constructors, leaves the static PREFIX untouched, so names use whatever an earlier
     * constructor or the initial tgdb_ left there.
     */
    public CSourceGenerator(org.bradetia.jdict.Package pkg,
                            org.bradetia.jdict.Class interfaceBaseClass,
                            boolean createGetters,
                            boolean createSetters,
                            EnumStyle enumStyle,
                            File builtinTypesMap,
                            File typeConfigMap,
                            String measureTypeSuffix,
                            File measureMap) {
        super(pkg, interfaceBaseClass, createGetters, createSetters, enumStyle, builtinTypesMap, typeConfigMap, measureTypeSuffix, measureMap);

    }

    /**
     * Same as the first constructor, plus the property file listing the types taken from the basic
     * ERM schema; main uses this one for every package.
     */
    public CSourceGenerator(org.bradetia.jdict.Package pkg,
                            boolean createGetters,
                            boolean createSetters,
                            EnumStyle enumStyle,
                            File builtinTypesMap,
                            File typeConfigMap,
                            String measureTypeSuffix,
                            File measureMap,
                            File ermTypeMap) {
        super(pkg, null, createGetters, createSetters, enumStyle, builtinTypesMap, typeConfigMap, measureTypeSuffix, measureMap);
        this.ermTypeMap = ermTypeMap;
        PREFIX = TGDB_PREFIX + UNDERSCORE + ERM_PREFIX;
    }

    public static boolean isLateBoundModel() {
        return isLateBoundModel;
    }

    /**
     * Static so main can set it before any generator exists. When true, lookups use
     * tgdb_lookup_analysis_object, create functions use tgdb_create_analysis_object, collection
     * fields gain find functions and generateCode adds the factory source and header.
     */
    public static void setIsLateBoundModel(boolean lateBoundModel) {
        isLateBoundModel = lateBoundModel;
    }

    /**
     * Produces the .c text for one class in a fixed order: header comment, includes, the type
     * #define, the create function for non-enums, string constants for enums, then per field its
     * getter, setter and, in late-bound mode, find function. The ClassImplCode is named tg_ plus
     * the segmented lower-case class name, and its code is filled in only at the end.
     */
    @Override
    protected ClassImplCode generateClass(org.bradetia.jdict.Class clazz) throws ClassNotFoundException {
        // The code slot starts as null and is assigned once the whole text has been built.
        ClassImplCode classImplCode = new ClassImplCode(clazz,
                TG_PREFIX + UNDERSCORE +
                        StringHelper.toSegmentedLowerCase(clazz.getSimpleName(), UNDERSCORE),
                null);

        IndentingStringBuilder code = new IndentingStringBuilder();

        code.append(generateHeaderComment());

        code.appendln();

        // add includes
        code.appendln("#include <stdio.h>");
        // The JNI header is needed because the generated bodies declare jobject, jstring, jclass
        // and jobjectArray variables.
        code.appendln("#include <jni.h>");
        code.appendln("#include <stdlib.h>");
        code.appendln("#include <stdarg.h>");
        code.appendln("#include <malloc.h>");
        code.appendln();
        code.appendln("#include \"tg.h\"");
        code.appendln("#include \"tg_protected.h\"");
        code.appendln("#include \"tgdb.h\"");
        code.appendln("#include \"tgdb_protected.h\"");
        // The binding header name is built from ERM_PREFIX exactly as generateCode names the
        // shared header it writes, so both follow -P together.
        code.appendln("#include \"tg_" + ERM_PREFIX + ".h\"");
        code.appendln(StringHelper.LINEFEED);

        // add literal constant for class
        List<Field> fieldList = clazz.getInheritedFields();

        // Fields include those of superclasses, so a subclass's C file wraps inherited accessors
        // too, under its own name and type macro. Keying by name keeps one field per name, the
        // later one in list order winning, and makes the function order follow the HashMap's
        // iteration rather than the declaration order; the header, which walks the plain list,
        // does not collapse repeated names.
        Map<String, Field> fieldMap = new HashMap<>();
        for (Field field : fieldList) {
            fieldMap.put(field.getName(), field);
        }

        // The define must come before any function, because every generated call passes the
        // CLASS_NAME_TYPE macro as its Java class argument.
        code.append(createClassDefineStatement(clazz));

        // Enums get no create function; their C file holds the string constants and the accessors
        // of any inherited fields.
        if (!clazz.isEnum()) {
            code.appendln(createConstructorProcedure(clazz, true));
        }


        if (clazz.isEnum()) {
            List<String> enumValues = Arrays.asList(clazz.getEnumValues());
            // Each enum literal becomes a const char* named Class_LITERAL holding the literal's
            // own text, e.g. an enum Color with RED yields const char* Color_RED = "RED"; after a
            // #define SIZE holding the literal count.
            code.appendln(createEnumImplCodeConstVariant(enumValues, clazz));
        }

        boolean isVectorType = false;
        for (Field field : fieldMap.values()) {
            try {
                // Compares only simple names, so any class named Vector counts. When getJavaClass
                // throws for a type with no loadable Java class, the field is treated as
                // non-vector and goes to the general builders.
                isVectorType = field.getType().getJavaClass().getSimpleName().equals(Vector.class.getSimpleName());
            } catch (Exception e) {
                // treated as a non-vector field
                isVectorType = false;
            }
            // add to class
            if (isCreateGetters()) {
                // Vector fields read and write a C array of three doubles instead of a Java
                // object, so both accessor directions use dedicated builders.
                if (isVectorType) {
                    code.appendln(createVectorTypeGetterProc(clazz, field, true));
                } else {
                    String createGetterProcedures = createGetterProcedures(clazz, field, true);
                    // Only non-empty text is appended; the getter builder returns an empty string
                    // for simple point collections and for collections whose element class has no
                    // conversion routine.
                    if (StringHelper.isNotEmpty(createGetterProcedures)) {
                        code.appendln(createGetterProcedures);
                    }
                }
            }

            if (isCreateSetters()) {
                if (isVectorType) {
                    code.appendln(createVecSetterProc(clazz.getSimpleName(), field, true));
                } else {
                    String createSetterProcedures = createSetterProcedures(clazz, field, true);
                    if (StringHelper.isNotEmpty(createSetterProcedures)) {
                        code.appendln(createSetterProcedures);
                    }
                }
            }

            // create find procedure as part of the getter if the model is a late bound model
            if (isLateBoundModel() && field.getType().isCollection()) {
                // Late-bound collections also get a find-by-id function, unless their leaf element
                // type comes from the ERM schema.
                org.bradetia.jdict.Class fieldType = field.getType();
                org.bradetia.jdict.Class componentType = fieldType.getLeafComponentType();
                if (!isIncludedFromErm(componentType)) {
                    // append rather than appendln, because the find definition already ends with a
                    // line break after its closing brace.
                    code.append(createFindProcedures(clazz, field, true));
                }
            }
        }

        code.appendln("/* end of function wrappers for class " + clazz.getSimpleName() + " */");
        // The finished text is what generateCode compares with the saved file to decide whether to
        // rewrite it.
        classImplCode.code = code.toString();
        return classImplCode;
    }

    /**
     * Emits the comment block at the top of every .c and .h file. The current calendar year is
     * part of it, so when the year changes every generated file differs from its saved copy and
     * generateCode rewrites all of them.
     */
    private String generateHeaderComment() {
        IndentingStringBuilder headerString = new IndentingStringBuilder();
        headerString.appendln("/**");
        headerString.appendln("/* code generated by " + getClass().getSimpleName());
        headerString.appendln("/* Copyright 2000-" + Calendar.getInstance().get(Calendar.YEAR) + ", Example Software Vendor");
        headerString.appendln("/* Redistribution is not permitted without written consent or license agreement. ");
        headerString.appendln("**/");
        return headerString.toString();
    }

    private String mapProcedureReturnType(org.bradetia.jdict.Class returnType) throws ClassNotFoundException {
        return mapProcedureReturnType(returnType, false);
    }

    /**
     * Maps a jdict type to the C type string that also keys the maps below. Simple types go
     * through their Java class: String and byte[] become char*, Boolean bool, Double double,
     * Integer int, and any other simple type keeps its Java simple name, e.g. Long stays Long.
     * Collections give Set for sets and, for getters, List for the rest; setters tell Map and
     * Collection apart. A type named Vector gives double*, an enum char*, and every other type
     * counts as a model object, POID.
     */
    private String mapProcedureReturnType(org.bradetia.jdict.Class returnType, boolean isGetter) throws ClassNotFoundException {
        String returnTypeStr;
        if (returnType.isSimpleType()) {
            returnTypeStr = returnType.getJavaClass().getSimpleName();
            if (returnTypeStr.equals(String.class.getSimpleName())) {
                returnTypeStr = "char*";
            } else if (returnTypeStr.equals(Boolean.class.getSimpleName())) {
                returnTypeStr = "bool";
            } else if (returnTypeStr.equals(Double.class.getSimpleName())) {
                returnTypeStr = "double";
            } else if (returnTypeStr.equals(Integer.class.getSimpleName())) {
                returnTypeStr = "int";
            } else if (returnTypeStr.equals("byte[]")) {
                // byte[] shares char* with String, so getters for binary fields use the String
                // descriptor and tgu_invoke_string_method.
                returnTypeStr = "char*";
            }
        } else if (returnType.isCollection()) {
            // Set is tested before isGetter, so set-valued fields map to Set for getters and
            // setters alike.
            if (returnType.isSet()) {
                return "Set";
            } else if (isGetter) {
                return "List";
            } else if (returnType.isMap()) {
                return "Map";
            } else {
                return "Collection";
            }
        } else if (returnType.getSimpleName().equals(Vector.class.getSimpleName())) {
            // Matches the double* that the vector getter returns and the vector setter accepts.
            return "double*";
        } else if (returnType.isEnum()) {
            return "char*";
        } else {
            //must be ERM object
            returnTypeStr = POID;
        }
        return returnTypeStr;
    }

    /**
     * Lower-cases only the first character, e.g. FaceSet becomes faceSet, which is the class
     * segment of every function name; an empty name makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private String mapMethodName(String methodName) {
        String subStr1 = methodName.substring(0, 1).toLowerCase();
        String subStr2 = methodName.substring(1, methodName.length());
        return subStr1 + subStr2;
    }

    /**
     * Applies the inherited reserved-name mapping to the capitalised name first, then forces the
     * first letter up for use after get or set (name gives Name) or down for C parameter names
     * (Name gives name).
     */
    private String mapAttributeName(String attrName, boolean isMapToLowerCase) {
        attrName = mapReservedMethodNames(StringHelper.toFirstCharUpperCase(attrName));
        String subStr1 = isMapToLowerCase ? attrName.substring(0, 1).toLowerCase() : attrName.substring(0, 1).toUpperCase();
        String subStr2 = attrName.substring(1, attrName.length());
        return subStr1 + subStr2;
    }

    /**
     * Builds the macro name for a class: the upper-case, underscore-segmented name, plus _TYPE and
     * a trailing space when isWithType is set. FaceSet with isWithType gives "FACE_SET_TYPE "; the
     * space separates macro and value in the #define and is harmless where the macro is used as a
     * call argument.
     */
    private String mapClassToDefineStatementPrefix(String clazzName, boolean isWithType) {
        IndentingStringBuilder code = new IndentingStringBuilder();
        String clazzNameInCapital = mapClazzToCapitalLetters(clazzName);
        code.append(clazzNameInCapital);
        code.append(isWithType ? UNDERSCORE : "");
        code.append(isWithType ? "TYPE " : "");
        return code.toString();
    }

    /**
     * Inserts an underscore before every upper-case letter except the first and upper-cases the
     * rest: FaceSet gives FACE_SET. A run of capitals is split letter by letter, so POIDList gives
     * P_O_I_D_LIST; digits and underscores are copied unchanged.
     */
    private String mapClazzToCapitalLetters(String clazzName) {
        IndentingStringBuilder code = new IndentingStringBuilder();
        String convertedStr = new String();
        for (int i = 0; i < clazzName.length(); i++) {
            if (Character.isUpperCase(clazzName.charAt(i))) {
                if (i != 0) {
                    convertedStr += UNDERSCORE;
                }
                convertedStr += clazzName.charAt(i);
            } else {
                convertedStr += Character.toUpperCase(clazzName.charAt(i));
            }
        }
        code.append(convertedStr);
        return code.toString();
    }

    private String mapClassToDefineStatementPrefix(org.bradetia.jdict.Class clazz, boolean isWithType) {
        return mapClassToDefineStatementPrefix(clazz.getSimpleName(), isWithType);
    }

    private String createClassDefineStatement(org.bradetia.jdict.Class clazz) {
        IndentingStringBuilder code = new IndentingStringBuilder();
        // Example: class Face in package org.bradetia.binding.erm gives #define FACE_TYPE
        // "org/bradetia/binding/erm/Face". This is the slash form JNI expects for class names, and
        // the generated calls pass the macro as their class argument.
        code.append("#define ");
        code.append(mapClassToDefineStatementPrefix(clazz, true));
        String pckStr = clazz.getPackage().getName();
        pckStr = pckStr.replace(".", "/");
        code.appendln("\"" + pckStr + "/" + clazz.getSimpleName() + "\"");
        return code.toString();
    }

    private String createERMClazzVariable(org.bradetia.jdict.Class clazz) {
        IndentingStringBuilder code = new IndentingStringBuilder();
        // Unlike the define, this variable uses the dotted form, e.g. ERM_FACE =
        // "org.bradetia.binding.erm.Face".
        code.append("static const char* ERM_");
        code.append(mapClassToDefineStatementPrefix(clazz, false));
        String pckStr = clazz.getPackage().getName();
        code.appendln(" = \"" + pckStr + "." + clazz.getSimpleName() + "\";");
        return code.toString();
    }

    /**
     * Emits the guard placed right after each lookup: when no Java object is found for the POID,
     * getters return a neutral value and setters return at once. A double getter gets return 0;, a
     * bool getter return false;, and a type with no entry in methRetTypeToErrorRetType, such as
     * Long, falls back to NULL. The closing brace has no line break, so callers add it with
     * appendln.
     */
    private String createErrorCheckingCode(boolean getter, String returnType) {
        IndentingStringBuilder code = new IndentingStringBuilder();
        code.indent();
        code.appendln("if (objTarget == NULL) {");
        // The map is read twice; a missing entry and an entry holding null both lead to NULL.
        String returnStatement = methRetTypeToErrorRetType.get(returnType) != null ?
                methRetTypeToErrorRetType.get(returnType) : "NULL";
        code.appendln(getter ? "return " + returnStatement + ";" : "return;");
        code.unindent();
        code.append("}");
        return code.toString();
    }

    private String createEnumImplCodeConstVariant(List<String> enumValues, org.bradetia.jdict.Class clazz) {
        IndentingStringBuilder code = new IndentingStringBuilder();
        code.appendln("#define SIZE " + enumValues.size());
        code.appendln();
        for (String enumValue : enumValues) {
            code.append("const");
            code.append(" char* ");
            code.append(clazz.getSimpleName());
            code.append(UNDERSCORE);
            code.append(enumValue);
            code.append(" = ");
            code.append("\"" + enumValue + "\"");
            code.appendln(";");
        }
        return code.toString();
    }

    private String createEnumImplCode(List<String> enumValues, org.bradetia.jdict.Class clazz) {
        IndentingStringBuilder code = new IndentingStringBuilder();
        code.appendln("#define SIZE " + enumValues.size());
        code.appendln();

        String tokens = "";
        for (String enumValue : enumValues) {
            tokens += "\"" + enumValue + "\", ";
        }

        tokens = tokens.substring(0, tokens.length() - 2);

        code.appendln();
        code.append("char tokens[SIZE] = { ");
        code.append(tokens);
        code.appendln("};");
        code.appendln();
        code.appendln("const char*");
        code.append(TGDB_PREFIX);
        code.append(UNDERSCORE);
        code.append(ERM_PREFIX);
        code.append(UNDERSCORE);
        code.append(mapAttributeName(clazz.getSimpleName(), true));
        code.append(UNDERSCORE);
        String clazzName = clazz.getSimpleName();
        String variableName = mapAttributeName(clazzName, true);
        code.appendln("convertToChar(const ErrorState, " + clazzName + " " + variableName + ");");
        code.appendln("{");
        code.indent();
        code.appendln("const char* value;");
        code.appendln("value = tokens[" + variableName + "];");
        code.appendln("return value;");
        code.unindent();
        code.appendln("}");
        code.appendln();
        code.append("const");
        code.appendln(" " + clazzName);
        code.append(TGDB_PREFIX);
        code.append(UNDERSCORE);
        code.append(ERM_PREFIX);
        code.append(UNDERSCORE);
        code.append(mapAttributeName(clazz.getSimpleName(), true));
        code.append(UNDERSCORE);
        code.appendln("converToEnumType(const ErrorState errState, const char* " + variableName + ")");
        code.appendln("{");
        code.indent();
        code.appendln("int i;");
        code.appendln("for( i = 0; i <= SIZE; i++ ){");
        code.indent();
        code.appendln("char* " + variableName + "Char = tokens[i];");
        code.appendln("if( strcmp(" + variableName + "Char, " + variableName + ") == 0 ){");
        code.indent();
        code.appendln("return i;");
        code.unindent();
        code.appendln("}");
        code.unindent();
        code.appendln("}");
        code.appendln("return NULL;");
        code.unindent();
        code.appendln("}");
        return code.toString();
    }

    private String mapEnumValues(org.bradetia.jdict.Class clazz) {
        IndentingStringBuilder code = new IndentingStringBuilder();
        List<String> enumValues = Arrays.asList(clazz.getEnumValues());
        if (CollectionsHelper.isNotEmpty(enumValues)) {
            code.appendln("//enum for " + clazz.getSimpleName());
            code.appendln("typedef enum {");
            code.indent();
            for (String enumValue : enumValues) {
                code.append(enumValue);
                code.appendln(",");
            }
            code.unindent();
            code.append("}");
        }
        code.append(clazz.getSimpleName());
        code.append(";");
        return code.toString();
    }

    /**
     * Builds the C signature shared by declarations and definitions: return type, then
     * prefix_class_style_name(const ErrorState errState, const POID poid, extra...). A double
     * getter for field length of class Beam with PREFIX tgdb_erm gives double
     * tgdb_erm_beam_get_length(const ErrorState errState, const POID poid). lineBreak puts the
     * return type on its own line, as the definitions use it.
     */
    private String generateProcedureName(org.bradetia.jdict.Class returnType, String prefix, String methodStyle,
                                         String clazzName, String procedureName, List<String> parameters, boolean lineBreak) throws ClassNotFoundException {
        IndentingStringBuilder procedureString = new IndentingStringBuilder();
        // The field name passes through the reserved-name mapping in capitalised form and is then
        // given a lower-case first letter, so the last name segment always starts lower-case.
        procedureName = mapReservedMethodNames(StringHelper.toFirstCharUpperCase(procedureName));
        procedureName = StringHelper.toFirstCharLowerCase(procedureName);
        boolean isGetter = methodStyle.equals(GETTER);
        // Count procedures get a const qualifier in front of their int return type.
        if (methodStyle.equals(COUNT)) {
            procedureString.append(CONST + " ");
        }
        if (isGetter) {
            String returnTypeStr = mapProcedureReturnType(returnType, isGetter);
            // Getters on any collection print Collection as the C return type, while the mapped
            // List or Set string is what selects the JNI descriptor inside the body.
            procedureString.append(returnType.isCollection() ? "Collection" : returnTypeStr);
        } else if (methodStyle.equals(COUNT)) {
            procedureString.append("int");
        } else {
            procedureString.append("void");
        }
        procedureString.append(lineBreak ? StringHelper.LINEFEED : " ");
        procedureString.append(prefix);
        procedureString.append(UNDERSCORE);
        procedureString.append(mapMethodName(clazzName));
        procedureString.append(UNDERSCORE);
        procedureString.append(methodStyle);
        procedureString.append(UNDERSCORE);
        procedureString.append(procedureName);
        procedureString.append("(");
        procedureString.append(CONST + " " + ERROR_STATE + " errState, ");
        procedureString.append(CONST + " " + POID + " poid");

        // Setters pass their value parameters here; they follow the POID in list order, separated
        // by commas.
        if (CollectionsHelper.isNotEmpty(parameters)) {
            for (String param : parameters) {
                procedureString.append(", ");
                procedureString.append(param);
            }
        }
        procedureString.append(")");

        log.debug("Following procedure name was generated: " + procedureString.toString());
        return procedureString.toString();
    }

    /**
     * Writes .c files to <root>/<ERM_PREFIX> and headers to <root>/include, creating the
     * directories when absent. With removeOldSrcs set, the files already in an existing directory
     * are deleted first. Every file is written only when its new text differs from what is on
     * disk.
     */
    @Override
    public void generateCode(File sourceRootDir) throws IOException, ClassNotFoundException {

        // first generate all C implementation sources for given Jar file(can be separated into different packages)
        File generatedSrcDir = new File(sourceRootDir, ERM_PREFIX);
        if (!generatedSrcDir.exists()) {
            generatedSrcDir.mkdirs();
        } else if (removeOldSrcs) {
            // Only direct entries are deleted; File.delete does not remove a subdirectory that
            // still holds files.
            for (File f : generatedSrcDir.listFiles()) {
                f.delete();
            }
        }

        // generate src code for each class of the binding
        Set<ClassImplCode> codeSet = generate();

        // Late-bound mode adds the factory source with findAll and findById to the same set, so
        // the loop below writes it like any class file.
        if (isLateBoundModel) {
            codeSet.addAll(generateFactoryClassCode());
        }

        for (ClassImplCode classImpl : codeSet) {
            // Entries without a class are the factory: named <ERM_PREFIX>_factory, the name ends
            // in factory and takes the tg_ prefix, giving tg_erm_factory.c by default. Class
            // entries take PREFIX and an underscore, so FaceSet gives tgdb_erm_faceSet.c.
            String name = classImpl.clazz != null ? classImpl.clazz.getSimpleName() : ERM_PREFIX + "_factory";
            String prefix = name.endsWith("factory") ? TG_PREFIX + UNDERSCORE : PREFIX + UNDERSCORE;
            File cSource = new File(generatedSrcDir, prefix + StringHelper.toFirstCharLowerCase(name) + ".c");

            String existingCode = null;
            // The saved file is read line by line and rebuilt with LINEFEED after every line, so
            // it equals the new text only when that text uses LINEFEED and ends with one.
            if (cSource.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(cSource));
                StringBuilder content = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line);
                    content.append(StringHelper.LINEFEED);
                }
                existingCode = content.toString();
            }

            // update code only in the case of modifications
            if (!classImpl.code.equals(existingCode)) {
                // Reached only when the text changed; identical output leaves the file and its
                // modification time alone, so a later C build sees nothing new.
                log.info("saving API for class " + classImpl.classImplName);
                try (FileWriter srcOut = new FileWriter(cSource)) {
                    srcOut.write(classImpl.code);
                }
            }
        }

        // generate and write the C header files
        File generatedHeaderDir = new File(sourceRootDir, "include");
        if (!generatedHeaderDir.exists()) {
            generatedHeaderDir.mkdirs();
        } else if (removeOldSrcs) {
            for (File f : generatedHeaderDir.listFiles()) {
                f.delete();
            }
        }

        // generateHeader returns one combined header with no class attached; the factory header is
        // another class-less entry, told apart below by its name.
        Set<ClassImplCode> factoryCodes = generateHeader(codeSet);

        if (isLateBoundModel) {
            factoryCodes.addAll(generateFactoryHeaderCode());
        }

        for (ClassImplCode factoryCode : factoryCodes) {
            // The shared binding header takes the name ERM_PREFIX ("tg_erm.h" with the defaults);
            // any other entry without a class takes ERM_PREFIX + "_factory" ("tg_erm_factory.h").
            String name = factoryCode.clazz != null ? factoryCode.clazz.getSimpleName()
                    : (TG_PREFIX + UNDERSCORE + ERM_PREFIX).equals(factoryCode.classImplName) ? ERM_PREFIX : ERM_PREFIX + "_factory";
            // The tg_ prefix and lower-case first letter give the names that the #include lines in
            // generateClass and generateFactoryClassCode expect.
            File cHeaderSource = new File(generatedHeaderDir, TG_PREFIX + UNDERSCORE + StringHelper.toFirstCharLowerCase(name) + ".h");

            String existingCode = null;
            if (cHeaderSource.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(cHeaderSource));
                StringBuilder content = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line);
                    content.append(StringHelper.LINEFEED);
                }
                existingCode = content.toString();
            }

            // update code only in the case of modifications
            if (!factoryCode.code.equals(existingCode)) {
                log.info("saving API header for " + factoryCode.classImplName);
                try (FileWriter srcOut = new FileWriter(cHeaderSource)) {
                    srcOut.write(factoryCode.code);
                }
            }
        }
    }

    /**
     * Every class passes this test; generate still filters out containers and ERM-included types
     * on its own.
     */
    private boolean clazzShouldBeGenerated(org.bradetia.jdict.Class clazz) {
        return true;
    }

    /**
     * Collects one ClassImplCode per class of the package that is not a collection, array or map
     * and is not taken from the ERM schema. The result is a TreeSet, so order and duplicate
     * handling follow ClassImplCode's ordering, and the header later lists classes in that same
     * order.
     */
    @Override
    protected Set<ClassImplCode> generate() throws ClassNotFoundException {
        Set<ClassImplCode> codeSet = new TreeSet<>();
        for (org.bradetia.jdict.Class clazz : getPkg().getClasses()) {
            if (!clazz.isCollection() && !clazz.isArray() && !clazz.isMap() &&
                    !(isIncludedFromErm(clazz)) && clazzShouldBeGenerated(clazz)) {

                // Each class that gets a source is also recorded for generateMasterHeader, which
                // emits one include per recorded entry.
                GenerateProcedureObject procObj = new GenerateProcedureObject(clazz, getPkg(),
                        isCreateGetters(), isCreateSetters(), isCreateImpl());
                generatedProcedureObjetcts.add(procObj);
                // generateClass is called after the record is added, so a class whose generation
                // throws has already been recorded.
                ClassImplCode classImplCode = generateClass(clazz);
                if (classImplCode != null) {
                    codeSet.add(classImplCode);
                }
            }
        }
        return codeSet;
    }

    /**
     * Takes the last segment of the package name, or the whole name when it has no dot, and puts
     * PREFIX directly in front of its segmented lower-case form with no separator added; the
     * result names the include guards of the master and factory headers.
     */
    private String getBindingName() {
        String bindingName = getPkg().getName();
        int qPos = bindingName.lastIndexOf('.');
        if (qPos > -1) {
            bindingName = bindingName.substring(qPos + 1);
        }
        bindingName = PREFIX + StringHelper.toSegmentedLowerCase(bindingName, UNDERSCORE);
        return bindingName;
    }

    /**
     * Builds the single shared header: include guard from tg_<ERM_PREFIX>, an extern "C" wrapper
     * for C++, then per non-enum, non-measure class its ERM_ name variable, its create declaration
     * and per-field declarations. The declarations come from the same builders as the definitions
     * with the implementation flag off, which makes them emit extern lines.
     */
    protected Set<ClassImplCode> generateHeader(Set<ClassImplCode> classes) throws ClassNotFoundException {
        Set<ClassImplCode> headerCodes = new TreeSet<>();

        IndentingStringBuilder code = new IndentingStringBuilder();

        String bindingName = TG_PREFIX + UNDERSCORE + ERM_PREFIX;

        code.appendln(generateHeaderComment());

        code.appendln();

        // The guard is the upper-cased binding name, TG_ERM_H by default.
        code.appendln("#ifndef " + bindingName.toUpperCase() + "_H");
        code.appendln("#define " + bindingName.toUpperCase() + "_H");
        // The extern "C" block keeps C++ callers from mangling the declared names.
        code.appendln("#ifdef\t__cplusplus");
        code.appendln("extern \"C\" {");
        code.appendln("#endif");
        code.appendln();
        code.appendln("#include \"tg.h\"");
        code.appendln();

        for (ClassImplCode classImplCode : classes) {
            org.bradetia.jdict.Class clazz = classImplCode.clazz;
            // Class-less entries such as the factory source are skipped here; the factory gets its
            // own header.
            if (clazz == null) {
                continue;
            }

            // Enum and measure-based classes add nothing to the header, although generateClass
            // still writes a .c file for enums.
            if (!clazz.isEnum() && !isMeasureBased(clazz)) {

                code.appendln();
                // Unlike generateClass, the plain inherited field list is walked, so its order and
                // any repeated names show up in the header as they are.
                List<Field> fields = clazz.getInheritedFields();
                code.appendln("//" + clazz.getSimpleName());

                // create a static const char variable for the whole class with ERM namespace
                code.appendln(createERMClazzVariable(clazz));

                // The create declaration follows the same late-bound switch as the definition in
                // the .c file, so both use the same parameter list.
                code.append(createConstructorProcedure(clazz));
                for (Field field : fields) {
                    if (isCreateGetters()) {
                        code.appendln("//Getter procedures");
                        // create getter procedure
                        String createGetterProcedures = createGetterProcedures(clazz, field);
                        if (StringHelper.isNotEmpty(createGetterProcedures)) {
                            code.append(createGetterProcedures);
                        }
                    }
                    if (isCreateSetters()) {
                        // create setter procedure
                        String createSetterProcedures = createSetterProcedures(clazz, field);
                        if (StringHelper.isNotEmpty(createSetterProcedures)) {
                            code.append(createSetterProcedures);
                        }
                    }
                    // Find declarations follow the rule used in generateClass: late-bound mode, a
                    // collection field, and a leaf element type not taken from the ERM schema.
                    if (isLateBoundModel() && field.getType().isCollection()
                            && !isIncludedFromErm(field.getType().getLeafComponentType())) {
                        code.append(createFindProcedures(clazz, field, false));
                    }
                }
            }
            if (clazz.isEnum()) {
            }
        } // end of loop

        code.appendln("#ifdef\t__cplusplus");
        code.appendln("}");
        code.appendln("#endif");
        code.appendln();
        code.appendln("#endif /* " + bindingName.toUpperCase() + "_H */");
        // The name tg_<ERM_PREFIX> is what generateCode matches to name the file
        // tg_<ERM_PREFIX>.h.
        headerCodes.add(new ClassImplCode(null, bindingName, code.toString()));

        return headerCodes;
    }

    private String createConstructorProcedure(org.bradetia.jdict.Class clazz) {
        return createConstructorProcedure(clazz, false);
    }

    /**
     * Emits the create function for a class. Late-bound models delegate to the analysis-object
     * variant. Otherwise ERM objects get create(errState, rcid, name) calling tgdb_create_object,
     * and any class not assignable to ErmObject gets create(errState, keyObject, name) calling
     * tgdb_create_clustered_object. The Java class is loaded even for the declaration, and a
     * ClassNotFoundException becomes an unchecked IllegalStateException.
     */
    private String createConstructorProcedure(org.bradetia.jdict.Class clazz, boolean implCode) {
        if (isLateBoundModel()) {
            return createSpecialERMConstructorProcedure(clazz, implCode);
        }

        IndentingStringBuilder code = new IndentingStringBuilder();
        IndentingStringBuilder methodName = new IndentingStringBuilder();
        IndentingStringBuilder returnCall = new IndentingStringBuilder();
        String clazzName = clazz.getSimpleName();
        String createCall = "create" + "(" + CONST + " " + ERROR_STATE + " errState" + ", " + CONST + " char* rcid" + ", " + CONST + " char* name" + ")";
        String classDefineStatement = mapClassToDefineStatementPrefix(clazzName, true);

        // The class argument is the CLASS_NAME_TYPE macro defined at the top of the class's .c
        // file.
        returnCall.append("return tgdb_create_object( errState, ");
        returnCall.append(classDefineStatement);
        returnCall.appendln(", rcid, name);");

        // The name ends in an underscore so that appending createCall gives e.g.
        // tgdb_erm_face_create(...); definitions put POID on its own line.
        methodName.append(POID);
        methodName.append(implCode ? StringHelper.LINEFEED : " ");
        methodName.append(PREFIX);
        methodName.append(UNDERSCORE);
        methodName.append(mapMethodName(clazzName));
        methodName.append(UNDERSCORE);

        try {
            // use clustered objects for all classes which aren't ERM objects
            if (!ErmObject.class.isAssignableFrom(clazz.getJavaClass())) {
                // For non-ERM classes both the parameter list and the body are replaced, so rcid
                // gives way to a keyObject POID.
                createCall = "create" + "(" + CONST + " " + ERROR_STATE + " errState" + ", "
                        + CONST + " " + POID + " keyObject" + ", " + CONST + " char* name" + ")";
                returnCall = new IndentingStringBuilder();
                returnCall.append("return tgdb_create_clustered_object(errState, ");
                returnCall.append(classDefineStatement);
                returnCall.appendln(", keyObject, name);");
            }
        } catch (ClassNotFoundException ex) {
            throw new IllegalStateException(ex.getMessage());
        }

        // Declarations end at the semicolon and return here; the body built in returnCall is used
        // only for definitions.
        if (!implCode) {
            code.append(EXTERN);
            if (isForVS) {
                code.append(" DllExport");
            }
            code.append(" ");
            code.append(methodName.toString());
            code.append(createCall + ";");
            code.append(StringHelper.LINEFEED);
            return code.toString();
        }

        code.append(methodName.toString());
        code.appendln(createCall);
        code.appendln("{");
        code.indent();
        code.append(returnCall);
        code.unindent();
        code.appendln("}");
        code.append(StringHelper.LINEFEED);

        return code.toString();
    }

    /**
     * Late-bound create: every class, ERM object or not, is created inside a container POID
     * through tgdb_create_analysis_object, so no Java class has to be loaded.
     */
    private String createSpecialERMConstructorProcedure(org.bradetia.jdict.Class clazz, boolean implCode) {
        IndentingStringBuilder code = new IndentingStringBuilder();
        IndentingStringBuilder methodName = new IndentingStringBuilder();
        IndentingStringBuilder returnCall = new IndentingStringBuilder();
        String clazzName = clazz.getSimpleName();
        // build the function arguments for the create object call
        String createCall = "create" + "(" + CONST + " " + ERROR_STATE + " errState" + ", " + CONST + " " + POID + " container" + ", " + CONST + " char* name" + ")";
        String classDefineStatement = mapClassToDefineStatementPrefix(clazzName, true);

        // The same type macro as the early-bound variant identifies the Java class to instantiate.
        returnCall.append("return tgdb_create_analysis_object( errState, ");
        returnCall.append(classDefineStatement);
        returnCall.appendln(", container, name);");

        methodName.append(POID);
        methodName.append(implCode ? StringHelper.LINEFEED : " ");
        methodName.append(PREFIX);
        methodName.append(UNDERSCORE);
        methodName.append(mapMethodName(clazzName));
        methodName.append(UNDERSCORE);

        if (!implCode) {
            code.append(EXTERN);
            if (isForVS) {
                code.append(" DllExport");
            }
            code.append(" ");
            code.append(methodName.toString());
            code.append(createCall + ";");
            code.append(StringHelper.LINEFEED);
            return code.toString();
        }

        code.append(methodName.toString());
        code.appendln(createCall);
        code.appendln("{");
        code.indent();
        code.append(returnCall);
        code.unindent();
        code.appendln("}");
        code.append(StringHelper.LINEFEED);

        return code.toString();
    }

    private String createGetterProcedures(org.bradetia.jdict.Class clazz, Field field) throws ClassNotFoundException {
        return createGetterProcedures(clazz, field, false);
    }

    /**
     * Maps the C type string from mapProcedureReturnType to the JNI descriptor of the Java getter.
     * Simple values come back boxed, e.g. double gives ()Ljava/lang/Double;, and POID reads as a
     * String. The Vector and enum keys are not C types: Vector is the field type's simple name,
     * and enum is a key chosen for enum collections.
     */
    private static final Map<String, String> returnTypeToGetterJNIStatement;
    /**
     * JNI descriptors of one-argument void setters for the same keys. All four collection kinds
     * take a java.util.Collection, so Set, List and Map setters share (Ljava/util/Collection;)V;
     * vector and enum setters write their descriptors themselves.
     */
    private static final Map<String, String> returnTypeToSetterJNIStatement;
    /**
     * Infix for tgu_invoke_<infix>_method in getters that call the Java method directly: double
     * gives tgu_invoke_double_method, POID gives tgu_invoke_object_method. Only the POID branch
     * and the simple-value branch of the getter read it.
     */
    private static final Map<String, String> returnTypeTGToInvoke;
    /**
     * Value a generated function returns when the POID lookup finds nothing: NULL for pointers,
     * POIDs and collections, 0 for numbers, false for bool.
     */
    private static final Map<String, String> methRetTypeToErrorRetType;

    /**
     * Maps the Java simple name of a collection element class to a C element type: it forms the
     * tgu_convert_<name>_collection call in getters and the array type of collection setter
     * parameters. ErmObject and KeyValue map to POID, so object collections travel as POID arrays;
     * String gives char, but getters use string instead.
     */
    private static final Map<String, String> classToConvertProc;

    static {
        returnTypeToGetterJNIStatement = new HashMap<>();
        returnTypeToGetterJNIStatement.put("char*", "()Ljava/lang/String;");
        returnTypeToGetterJNIStatement.put("int", "()Ljava/lang/Integer;");
        returnTypeToGetterJNIStatement.put("int*", "()Ljava/lang/Integer;");
        returnTypeToGetterJNIStatement.put("double", "()Ljava/lang/Double;");
        returnTypeToGetterJNIStatement.put("double*", "()Ljava/lang/Double;");
        returnTypeToGetterJNIStatement.put("bool", "()Ljava/lang/Boolean;");
        returnTypeToGetterJNIStatement.put("bool*", "()Ljava/lang/Boolean;");
        returnTypeToGetterJNIStatement.put("POID", "()Ljava/lang/String;");
        returnTypeToGetterJNIStatement.put("Collection", "()Ljava/util/Collection;");
        returnTypeToGetterJNIStatement.put("List", "()Ljava/util/List;");
        returnTypeToGetterJNIStatement.put("Map", "()Ljava/util/Map;");
        returnTypeToGetterJNIStatement.put("Set", "()Ljava/util/Set;");
        returnTypeToGetterJNIStatement.put("byte[]", "");
        returnTypeToGetterJNIStatement.put("byte*", "");

        // add statement for vector type
        returnTypeToGetterJNIStatement.put("Vector", "()Lorg/bradetia/binding/erm/Vector;");

        // add statement for enum
        returnTypeToGetterJNIStatement.put("enum", "()Ljava/lang/Enum;");


        returnTypeToSetterJNIStatement = new HashMap<>();
        returnTypeToSetterJNIStatement.put("char*", "(Ljava/lang/String;)V");
        returnTypeToSetterJNIStatement.put("int", "(Ljava/lang/Integer;)V");
        returnTypeToSetterJNIStatement.put("int*", "(Ljava/lang/Integer;)V");
        returnTypeToSetterJNIStatement.put("double", "(Ljava/lang/Double;)V");
        returnTypeToSetterJNIStatement.put("double*", "(Ljava/lang/Double;)V");
        returnTypeToSetterJNIStatement.put("POID", "(Ljava/lang/String;)V");
        returnTypeToSetterJNIStatement.put("Collection", "(Ljava/util/Collection;)V");
        returnTypeToSetterJNIStatement.put("Map", "(Ljava/util/Collection;)V");
        returnTypeToSetterJNIStatement.put("Set", "(Ljava/util/Collection;)V");
        returnTypeToSetterJNIStatement.put("List", "(Ljava/util/Collection;)V");
        returnTypeToSetterJNIStatement.put("bool", "(Ljava/lang/Boolean;)V");
        returnTypeToSetterJNIStatement.put("byte[]", "");
        returnTypeToSetterJNIStatement.put("byte*", "");

        returnTypeTGToInvoke = new HashMap<>();
        returnTypeTGToInvoke.put("char*", "string");
        returnTypeTGToInvoke.put("int", "int");
        returnTypeTGToInvoke.put("int*", "int");
        returnTypeTGToInvoke.put("double", "double");
        returnTypeTGToInvoke.put("double*", "double");
        returnTypeTGToInvoke.put("POID", "object");
        returnTypeTGToInvoke.put("Collection", "tgu_make_POID_collection_from_array(ErrorState errState, const POID* poidArray, const size_t n_poids)");
        returnTypeTGToInvoke.put("Map", "tgu_make_POID_collection_from_array(ErrorState errState, const POID* poidArray, const size_t n_poids)");
        returnTypeTGToInvoke.put("Set", "tgu_make_POID_collection_from_array(ErrorState errState, const POID* poidArray, const size_t n_poids)");
        returnTypeTGToInvoke.put("List", "tgu_make_POID_collection_from_array(ErrorState errState, const POID* poidArray, const size_t n_poids)");
        returnTypeTGToInvoke.put("bool", "boolean");
        returnTypeTGToInvoke.put("long", "long");
        returnTypeTGToInvoke.put("byte[]", "");
        returnTypeTGToInvoke.put("byte*", "");

        methRetTypeToErrorRetType = new HashMap<>();
        methRetTypeToErrorRetType.put("char*", "NULL");
        methRetTypeToErrorRetType.put("int", "0");
        methRetTypeToErrorRetType.put("int*", "NULL");
        methRetTypeToErrorRetType.put("double", "0");
        methRetTypeToErrorRetType.put("double*", "NULL");
        methRetTypeToErrorRetType.put("POID", "NULL");
        methRetTypeToErrorRetType.put("Collection", "NULL");
        methRetTypeToErrorRetType.put("Map", "NULL");
        methRetTypeToErrorRetType.put("Set", "NULL");
        methRetTypeToErrorRetType.put("List", "NULL");
        methRetTypeToErrorRetType.put("bool", "false");
        methRetTypeToErrorRetType.put("long", "0");
        methRetTypeToErrorRetType.put("byte[]", "NULL");
        methRetTypeToErrorRetType.put("byte*", "NULL");

        classToConvertProc = new HashMap<>();
        classToConvertProc.put("Double", "double");
        classToConvertProc.put("Double[]", "double");
        classToConvertProc.put("Integer", "int");
        classToConvertProc.put("String", "char");
        classToConvertProc.put("Long", "long");
        classToConvertProc.put("enum", "char");

        classToConvertProc.put("ErmObject", "POID");
        classToConvertProc.put("KeyValue", "POID");
        classToConvertProc.put("Enum", "enum");
    }

    /**
     * Setter argument builders: each maps a C type to the tgu_make_* function that turns the C
     * value into the Java object placed in args[0], e.g. int gives tgu_make_integer_object.
     */
    private static final Map<String, String> returnTypeToTGMakeStatement;

    static {
        returnTypeToTGMakeStatement = new HashMap<>();
        returnTypeToTGMakeStatement.put("char*", "tgu_make_string");
        returnTypeToTGMakeStatement.put("int", "tgu_make_integer_object");
        returnTypeToTGMakeStatement.put("int*", "tgu_make_int_array");
        returnTypeToTGMakeStatement.put("double", "tgu_make_double_object");
        returnTypeToTGMakeStatement.put("double*", "tgu_make_double_array");
        returnTypeToTGMakeStatement.put("POID", "tgu_make_POID");
        returnTypeToTGMakeStatement.put("Collection", "tgu_make_POID_collection_from_array");
        returnTypeToTGMakeStatement.put("Map", "tgu_make_POID_collection_from_array");
        returnTypeToTGMakeStatement.put("Set", "tgu_make_POID_collection_from_array");
        returnTypeToTGMakeStatement.put("List", "tgu_make_POID_collection_from_array");
        returnTypeToTGMakeStatement.put("bool", "tgu_make_boolean_object");
        returnTypeToTGMakeStatement.put("long", "tgu_make_long_object");
        // add entry for enum
        returnTypeToTGMakeStatement.put("enum", "tgu_make_enum_list");
        returnTypeToTGMakeStatement.put("byte[]", "");
        returnTypeToTGMakeStatement.put("byte*", "");
    }

    /**
     * Suffixes appended to tgu_make_ in collection setters, keyed by element class simple name or
     * the enum key; Integer gives tgu_make_int_list(errState, n_x, x).
     */
    private static final Map<String, String> collectionTypeToTGMakeStatement;

    static {
        collectionTypeToTGMakeStatement = new HashMap<>();
        collectionTypeToTGMakeStatement.put("Double", "double_list");
        collectionTypeToTGMakeStatement.put("Double[]", "double_list");
        collectionTypeToTGMakeStatement.put("Integer", "int_list");
        collectionTypeToTGMakeStatement.put("String", "char_list");
        collectionTypeToTGMakeStatement.put("enum", "enum_list");
        collectionTypeToTGMakeStatement.put("ErmObject", "POID_collection_from_array");
        collectionTypeToTGMakeStatement.put("double*", "tgu_make_double_array");
        returnTypeToTGMakeStatement.put("POID", "tgu_make_POID");
    }

    /**
     * Converters for getters whose result is an array-like or enum collection, keyed by C type or
     * by the enum key.
     */
    private static final Map<String, String> retTypeToTG_ConvertType;

    static {
        retTypeToTG_ConvertType = new HashMap<>();
        retTypeToTG_ConvertType.put("int*", "tgu_convert_int_collection");
        retTypeToTG_ConvertType.put("double*", "tgu_convert_doubleArray");
        // add entry for enum
        retTypeToTG_ConvertType.put("enum", "tgu_convert_enum_collection");
    }

    /**
     * Quoted, slash-separated path of the Java factory class whose static findAll and findById the
     * late-bound factory code calls, keyed by ERM_PREFIX. A prefix without an entry makes
     * generation of the factory source throw IllegalArgumentException; the factory header does not
     * need the entry.
     */
    private static final Map<String, String> ermPrefToJavaFactoryPath;

    static {
        ermPrefToJavaFactoryPath = new HashMap<>();
        ermPrefToJavaFactoryPath.put("csd", "\"org/bradetia/binding/analysismodel/csd/jlb/CsdJLBFactory\"");
        ermPrefToJavaFactoryPath.put("meto", "\"org/bradetia/binding/analysismodel/metocean/jlb/MetoceanJLBFactory\"");
        ermPrefToJavaFactoryPath.put("endtype", "\"org/bradetia/binding/analysismodel/endtype/jlb/EndTypeJLBFactory\"");
        ermPrefToJavaFactoryPath.put("ra", "\"org/bradetia/binding/analysismodel/rispect_analysis/jlb/RispectAnalysisJLBFactory\"");
        ermPrefToJavaFactoryPath.put("forces", "\"org/bradetia/binding/analysismodel/forces/jlb/ForcesJLBFactory\"");
    }

    /**
     * Getter for a Vector field that returns the vector's components as a C double array. The
     * generated body looks up the object, calls get<Attr> to obtain the Vector, calls its getValue
     * for a Double[], and turns that into a double* with tgu_convert_doubleArray. The lookup uses
     * tgdb_lookup_object whatever the late-bound flag says.
     */
    private String createVectorTypeGetterProc(org.bradetia.jdict.Class clazz, Field field, boolean isImplCode) throws ClassNotFoundException {
        IndentingStringBuilder code = new IndentingStringBuilder();
        String clazzName = clazz.getSimpleName();

        String attributeName = mapAttributeName(field.getName(), false);
        String classToDefineStatement = mapClassToDefineStatementPrefix(clazzName, true);

        // name of jni object corresponding to the current object (stands for the object the method acts upon)
        String jObjectStr = attributeName.toLowerCase() + "J";

        String procName = generateProcedureName(field.getType(), PREFIX, GETTER, clazzName, field.getName(), null, isImplCode);
        if (!isImplCode) {
            code.append(EXTERN);
            code.append(" ");
            code.append(procName);
            code.append(";");
            code.append(StringHelper.LINEFEED);
            return code.toString();
        }

        code.appendln(procName);

        code.appendln("{");
        // Vector maps to double*, so a failed lookup makes the generated function return NULL.
        String returnTypeStr = mapProcedureReturnType(field.getType(), true);
        code.indent();
        code.append("jobject ");
        code.append(jObjectStr);
        code.appendln(";");
        code.appendln("jobjectArray valueJ;");
        // The lookup result feeds both the NULL guard and the first Java call.
        code.appendln("jobject objTarget = tgdb_lookup_object(errState, poid);");
        code.appendln(createErrorCheckingCode(true, returnTypeStr));
        code.append(jObjectStr);
        code.append(" = tgu_invoke_object_method(errState, ");
        code.append(classToDefineStatement);
        code.append(", ");
        code.append("\"get");
        code.append(attributeName);
        code.append("\"");
        code.append(", ");
        // The field type's simple name "Vector" selects "()Lorg/bradetia/binding/erm/Vector;".
        code.append("\"" + returnTypeToGetterJNIStatement.get(field.getType().getSimpleName()) + "\"");
        code.appendln(", objTarget, 0, NULL);");

        // get "value" field from Vector object
        code.append("valueJ = tgu_invoke_object_method(errState, ");
        code.append("\"org/bradetia/binding/erm/Vector\", \"getValue\", ");
        code.append("\"()[Ljava/lang/Double;\"");
        code.append(", ");
        code.append(jObjectStr);
        code.append(", ");
        code.appendln(" 0, NULL);");

        // get doubleArray from jobjectArray
        code.appendln("return tgu_convert_doubleArray(errState, valueJ);");

        code.unindent();
        code.appendln("}");
        code.appendln(StringHelper.LINEFEED);
        return code.toString();
    }

    /**
     * Find function for a late-bound collection field: given a POID and an id string, it calls the
     * Java find<Attr>ById on the looked-up analysis object and returns the found object's full id
     * as a POID, or NULL when either object is missing. The field name appears unmapped in the C
     * name, e.g. tgdb_erm_face_find_edges.
     */
    private String createFindProcedures(org.bradetia.jdict.Class clazz, Field field, boolean isImplCode) throws ClassNotFoundException{
        IndentingStringBuilder code = new IndentingStringBuilder();
        String clazzName = clazz.getSimpleName();
        // TODO move this part into mapping functions

        code.appendln("POID");
        code.append("tgdb_"+ ERM_PREFIX +"_");
        code.append(mapMethodName(clazzName));
        code.append(UNDERSCORE);
        code.append("find");
        code.append(UNDERSCORE);
        code.append(field.getName());
        code.append("(");
        code.append("const ErrorState errState, ");
        code.append("const POID poid, ");
        code.appendln("const char* id)");
        // For the declaration the signature is written again on one line with extern and, when
        // set, DllExport; the multi-line form built above is discarded.
        if (!isImplCode) {
            code = new IndentingStringBuilder();
            code.append(EXTERN + " ");
            if (isForVS) {
                code.append("DllExport ");
            }
            code.append("POID");
            code.append(" tgdb_"+ ERM_PREFIX +"_");
            code.append(mapMethodName(clazzName));
            code.append(UNDERSCORE);
            code.append("find");
            code.append(UNDERSCORE);
            code.append(field.getName());
            code.append("(");
            code.append("const ErrorState errState, ");
            code.append("const POID poid, ");
            code.append("const char* id)");
            code.append(";");
            code.append(StringHelper.LINEFEED);
            return code.toString();
        }

        code.appendln("{");
        code.indent();
        code.appendln("jobject objectJ;");
        // The C id string becomes a Java String first, because the Java finder takes a String
        // argument.
        code.appendln("jstring idJ = tgu_make_string(errState, id);");
        code.appendln("jobject poidJ;");
        code.appendln("const char* poid_str;");

        // implicit JNI call
        code.appendln("const void** args;");

        code.append("jobject objTarget = ");
        code.appendln("tgdb_lookup_analysis_object(errState, poid);");
        // The id reaches the Java method through a one-element argument array holding that
        // jstring.
        code.appendln("args = calloc(1, sizeof(jobject));");
        code.appendln("args[0] = idJ;");
        code.appendln("if (objTarget == NULL) {");
        code.indent();
        code.appendln("return NULL;");
        code.unindent();
        code.appendln("}");

        code.append("objectJ =  tgu_invoke_object_method(errState, ");
        code.append(mapClassToDefineStatementPrefix(clazzName, true));
        code.append(", ");
        code.append("\"find");
        code.append(mapAttributeName(field.getName(), false)+"ById\", ");
        // The descriptor names the field's type in its own package: a type Face<> in package a.b
        // gives (Ljava/lang/String;)La/b/Face; once the <> suffix is removed.
        String pckStr = field.getType().getPackage().getName();
        pckStr = pckStr.replace(".", "/");
        String fieldType = field.getType().getSimpleName();
        // remove '<>' from field type
        if(fieldType.endsWith("<>")) {
            fieldType = fieldType.replaceAll("<>", "");
        }
        String jniStatement = "(Ljava/lang/String;)L" + pckStr + "/" +
                fieldType + ";";
        code.append("\"" + jniStatement + "\"");
        code.appendln(", objTarget, 1, args);");

        code.appendln("if (objectJ == NULL) {");
        code.indent();
        code.appendln("return NULL;");
        code.unindent();
        code.appendln("}");
        // The Java object is turned into a POID by asking it for its POID object and that object
        // for its full id string, which is returned cast to POID.
        code.appendln("poidJ = tgu_invoke_object_method(errState, \"org/bradetia/binding/ObjectInstance\", \"getPOID\", \"()Lorg/bradetia/binding/POID;\", objectJ, 0, NULL);");
        code.appendln("poid_str = tgu_invoke_string_method(errState, \"org/bradetia/binding/POID\", \"getFullID\", \"()Ljava/lang/String;\", poidJ, 0, NULL);");
        code.appendln("return (POID)poid_str;");
        code.unindent();
        code.appendln("}");
        return code.toString();
    }

    /**
     * Getter for one field: with isImplCode off it returns an extern declaration; otherwise it
     * picks one body shape from the field type in this order: model object, plain collection,
     * collection of point collections, simple point collection (no getter), enum collection,
     * single enum, simple value. It returns null when a collection's element class cannot be
     * loaded and an empty string when no getter is produced.
     */
    private String createGetterProcedures(org.bradetia.jdict.Class clazz, Field field, boolean isImplCode) throws ClassNotFoundException {
        IndentingStringBuilder code = new IndentingStringBuilder();
        String clazzName = clazz.getSimpleName();
        // TODO move this part into mapping functions

        String procName = generateProcedureName(field.getType(), PREFIX, GETTER, clazzName, field.getName(), null, isImplCode);


        String classDefineStatement = mapClassToDefineStatementPrefix(clazzName, true);

        String attributeName = mapAttributeName(field.getName(), false);

        boolean isCollectionOfPointCollection = false;

        // Point detection goes by name: any collection type whose simple name contains Point
        // qualifies.
        boolean isSimplePointCollection =
                field.getType().getSimpleName().contains(Point.class.getSimpleName()) &&
                        field.getType().isCollection();

        boolean isEnum = field.getType().isEnum();

        Class collectionTypeClazz = null;
        if (field.getType().isCollection()) {
            // first check whether the field stands for a collection of collections
            isCollectionOfPointCollection = field.getType().getSimpleName().contains(Point.class.getSimpleName()) &&
                    field.getType().getComponentType().isCollection();
            // check whether the field stands for collection which was included from ERM mapping
            // in the case of such kind of type the field type doesn't exist on the Xml schema and
            // therefore it is handled in a way which physically deviates from base cases
            if (isIncludedFromErm(field.getType().getComponentType())) {
                isEnum = false;
                // The Java class is loaded from the mapped package plus the element's simple name;
                // a ClassNotFoundException here propagates to the caller.
                String name = getIncludedFromERMMapping(field.getType().getComponentType());
                // replace predefined generic type names with Java packages
                collectionTypeClazz = Class.forName(name + "." + field.getType().getComponentType().getSimpleName());
            } else {
                try {
                    collectionTypeClazz = field.getType().getComponentType().getJavaClass();
                    // An element class derived from EnumBase also counts as an enum, which routes
                    // the field to the enum-collection body.
                    isEnum = field.getType().isEnum() || EnumBase.class.isAssignableFrom(collectionTypeClazz);
                } catch (Exception ex) {
                    // some types of Collections are marked as enum type because they have similar behaviour (e.g. the type is
                    // derived from some abstract super type which is the most concrete java class):
                    // in this case the call to getJavaClass() fails with ClassNotFoundException
                    return null;
                }
            }
        }

        // TODO: checking should be done based on the inheritance
        // distinguishing enum lists ( lists which contain enum literals ) from lists of complex objects
        boolean isEnumCollection = isEnum && field.getType().isCollection();

        // Declarations are returned before any body shape is chosen, so they depend only on the
        // signature.
        if (!isImplCode) {
            code.append(EXTERN);
            code.append(" ");
            if (isForVS) {
                code.append("DllExport");
                code.append(" ");
            }
            code.append(procName);
            code.append(";");
            code.append(StringHelper.LINEFEED);
            return code.toString();
        }

        code.appendln(procName);

        code.appendln("{");
        // With isGetter set, collections map to Set or List, which selects the java.util
        // descriptor for the Java getter call.
        String returnTypeStr = mapProcedureReturnType(field.getType(), true);
        code.indent();
        // Model-object fields: the getter returns the child's full id string as a POID, or NULL
        // when the Java getter returns null. A field face of type Face in package a.b calls
        // getFace with the descriptor ()La/b/Face;.
        if (returnTypeStr.equals(POID)) {
            // handles the access to fields which are ERM objects (children)
            code.appendln("jobject objectJ;");
            code.appendln("jobject poidJ;");
            code.appendln("const char* poid_str;");

            // implicit JNI call
            code.append("jobject objTarget = ");
            // The lookup function depends on the model kind: analysis objects in late-bound mode,
            // ordinary objects otherwise; every getter body repeats this choice.
            code.appendln(isLateBoundModel() ? "tgdb_lookup_analysis_object(errState, poid);" : "tgdb_lookup_object(errState, poid);");
            code.appendln(createErrorCheckingCode(true, returnTypeStr));
            code.append("objectJ =  tgu_invoke_" + returnTypeTGToInvoke.get(returnTypeStr) + "_method(errState, ");
            code.append(mapClassToDefineStatementPrefix(clazzName, true));
            code.append(", ");
            code.append("\"get");
            code.append(mapAttributeName(field.getName(), false) + "\", ");
            // create jni statement for a
            // e.g. "()Lorg/bradetia/binding/analysismodel/csd/Face;"
            String pckStr = field.getType().getPackage().getName();
            pckStr = pckStr.replace(".", "/");
            String jniStatement = "()L" + pckStr + "/" +
                    field.getType().getSimpleName() + ";";
            code.append("\"" + jniStatement + "\"");
            code.appendln(", objTarget, 0, NULL);");

            code.appendln("if (objectJ == NULL) {");
            code.indent();
            code.appendln("return NULL;");
            code.unindent();
            code.appendln("}");
            // Same two-step conversion as the find function: ObjectInstance.getPOID, then
            // POID.getFullID.
            code.appendln("poidJ = tgu_invoke_object_method(errState, \"org/bradetia/binding/ObjectInstance\", \"getPOID\", \"()Lorg/bradetia/binding/POID;\", objectJ, 0, NULL);");
            code.appendln("poid_str = tgu_invoke_string_method(errState, \"org/bradetia/binding/POID\", \"getFullID\", \"()Ljava/lang/String;\", poidJ, 0, NULL);");
            code.appendln("return (POID)poid_str;");
            code.unindent();
            code.appendln("}");
            return code.toString();
        } else if (field.getType().isCollection() && !isCollectionOfPointCollection && !isEnum && !isSimplePointCollection) {
            // TODO implement usage of techniques described in xsd file ( xom )
            // invoke common convert method for collection ( if componentType known)
            if (ObjectInstance.class.isAssignableFrom(collectionTypeClazz)) {
                // Element classes are normalised before the lookup: ObjectInstance subtypes and
                // nested collections become ErmObject, which classToConvertProc maps to POID, and
                // enum elements become Enum.
                collectionTypeClazz = ErmObject.class;
            } else if (field.getType().getComponentType().isCollection()) {
                collectionTypeClazz = ErmObject.class;
            } else if (field.getType().getComponentType().isEnum()) {
                // TODO: special treatment for enum collections, need to create string out of Enum
                collectionTypeClazz = Enum.class;
            }
            // Collections of plain values or model objects: the Java getter's result goes straight
            // into tgu_convert_<kind>_collection. A List<Double> field loads gives results =
            // tgu_convert_double_collection(errState, tgu_invoke_object_method(errState, X_TYPE ,
            // "getLoads", "()Ljava/util/List;", objTarget, 0, NULL));
            code.appendln("Collection results;");

            // implicit JNI call
            code.append("jobject objTarget = ");
            code.appendln(isLateBoundModel() ? "tgdb_lookup_analysis_object(errState, poid);" : "tgdb_lookup_object(errState, poid);");
            code.appendln(createErrorCheckingCode(true, returnTypeStr));
            code.append("results = tgu_convert_");
            // An element class without a conversion routine gets no getter; the error is logged
            // and the empty string makes the caller skip the field.
            if (StringHelper.isNullOrEmpty(classToConvertProc.get(collectionTypeClazz.getSimpleName()))) {
                log.error("Can' t create getter for " + field + " of " + clazzName + " because no class to convert procedure " +
                        "was found!");
                return "";
            }
            // String maps to char in classToConvertProc, but its getter uses
            // tgu_convert_string_collection.
            boolean isString = collectionTypeClazz.getSimpleName().equals("String");
            code.append(isString ? "string" : classToConvertProc.get(collectionTypeClazz.getSimpleName()));
            code.append("_collection(errState, tgu_invoke_object_method(errState, ");
            code.append(classDefineStatement);
            code.append(", ");
            code.append("\"get");
            code.append(attributeName + "\", ");
            // returnTypeStr is List or Set here, giving ()Ljava/util/List; or ()Ljava/util/Set;
            // for the Java call.
            String jniStatement = returnTypeToGetterJNIStatement.get(returnTypeStr);
            code.append("\"" + jniStatement + "\"");
            code.appendln(", objTarget, 0, NULL));");
            code.appendln("return results;");

            code.unindent();
            code.appendln("}");
            code.appendln(StringHelper.LINEFEED);
            return code.toString();
        } else if (isCollectionOfPointCollection) {
            // Nested point lists: the Java getter's result is kept in a jobject named after the
            // attribute, e.g. outlinesJ, and then handed to
            // tgu_convert_doubleArray_collection_collection.
            String jObjStr = StringHelper.toFirstCharLowerCase(attributeName + "J");
            String variableDeclaration = "jobject " + jObjStr;
            // variable declaration
            code.append(variableDeclaration);
            code.appendln(";");
            code.appendln("Collection results;");
            // implicit JNI call
            code.append("jobject objTarget = ");
            code.appendln(isLateBoundModel() ? "tgdb_lookup_analysis_object(errState, poid);" : "tgdb_lookup_object(errState, poid);");
            code.appendln(createErrorCheckingCode(true, returnTypeStr));

            // build tg method call
            code.append(jObjStr);
            // The Java getter is called with the List or Set descriptor chosen from returnTypeStr.
            code.append(" = tgu_invoke_object_method(errState, ");
            code.append(classDefineStatement);
            code.append(", ");
            code.append("\"get");
            code.append(attributeName + "\", ");
            String jniStatement = returnTypeToGetterJNIStatement.get(returnTypeStr);
            code.append("\"" + jniStatement + "\"");
            code.appendln(", objTarget, 0, NULL);");

            // convert jobject to c collection
            code.append(isCollectionOfPointCollection ? "results = tgu_convert_doubleArray_collection_collection(errState,  " :
                    "results = tgu_convert_doubleArray_collection(errState,  ");
            code.append(jObjStr);
            code.appendln(");");
            code.appendln("return results;");

            code.unindent();
            code.appendln("}");
            code.appendln(StringHelper.LINEFEED);
            return code.toString();
        } else if (isSimplePointCollection) {
            // no getter is generated for point collections
            return "";
        } else if (field.getType().isCollection() &&
                ((retTypeToTG_ConvertType.get(returnTypeStr) != null) || isEnumCollection)) { // arrayTypes are returned as collection
            // Reached by enum collections: collection return types map to Set or List, which
            // retTypeToTG_ConvertType has no entry for, so isEnumCollection decides. The enum key
            // selects tgu_convert_enum_collection and the ()Ljava/lang/Enum; descriptor.
            code.appendln("Collection results;");
            // implicit JNI call
            code.append("jobject objTarget = ");
            code.appendln(isLateBoundModel() ? "tgdb_lookup_analysis_object(errState, poid);" : "tgdb_lookup_object(errState, poid);");
            code.appendln(createErrorCheckingCode(true, returnTypeStr));
            code.append("results = ");
            // check whether the collection type is an enum or array
            code.append(retTypeToTG_ConvertType.get(isEnum ? "enum" : returnTypeStr));
            // The converter wraps the Java call directly, so the raw jobject never gets a variable
            // of its own.
            code.append("(errState, tgu_invoke_object_method(errState, ");
            code.append(classDefineStatement);
            code.append(", ");
            code.append("\"get");
            code.append(attributeName + "\", ");
            String jniStatement = returnTypeToGetterJNIStatement.get(isEnum ? "enum" : returnTypeStr);
            code.append("\"" + jniStatement + "\"");
            code.appendln(", objTarget, 0, NULL));");
            code.appendln("return results;");
            code.unindent();
            code.appendln("}");
            code.appendln(StringHelper.LINEFEED);
            return code.toString();
        } else if (isEnum) {
            // Single enum value: the Java getter's result becomes the literal's text through
            // tgu_convert_enum, so the C function returns char*.
            code.appendln("jobject formJ;");
            // implicit JNI call
            code.append("jobject objTarget = ");
            code.appendln(isLateBoundModel() ? "tgdb_lookup_analysis_object(errState, poid);" : "tgdb_lookup_object(errState, poid);");
            code.appendln(createErrorCheckingCode(true, returnTypeStr));
            code.append("formJ = tgu_invoke_object_method(errState, ");
            code.append(classDefineStatement);
            code.append(",");
            code.append("\"get");
            code.append(attributeName);
            code.append("\"");
            code.append(", ");
            // The descriptor names the enum class under the binding's erm package path followed by
            // the field type's simple name.
            code.append("\"()Lorg/bradetia/binding/erm/");
            code.append(field.getType().getSimpleName());
            code.append(";\"");
            code.appendln(", objTarget, 0, NULL);");
            // convert jobject to char* representing enum literal
            code.appendln("return tgu_convert_enum(errState, formJ);");

            code.unindent();
            code.appendln("}");
            code.appendln(StringHelper.LINEFEED);
            return code.toString();
        } else {
            // implicit JNI call
            code.append("jobject objTarget = ");
            code.appendln(isLateBoundModel() ? "tgdb_lookup_analysis_object(errState, poid);" : "tgdb_lookup_object(errState, poid);");
            code.appendln(createErrorCheckingCode(true, returnTypeStr));
            // Simple values: the typed tgu_invoke_*_method returns the value directly. A double
            // field length gives return tgu_invoke_double_method(errState, X_TYPE , "getLength",
            // "()Ljava/lang/Double;", objTarget, 0, NULL);. A type with no getter descriptor, such
            // as Long, stops generation with IllegalStateException.
            code.append("return tgu_invoke_" + returnTypeTGToInvoke.get(returnTypeStr) + "_method(errState, ");
            code.append(mapClassToDefineStatementPrefix(clazzName, true));
            code.append(", ");
            code.append("\"get");
            code.append(mapAttributeName(field.getName(), false) + "\", ");
            String jniStatement = returnTypeToGetterJNIStatement.get(returnTypeStr);
            if (jniStatement == null) {
                throw new IllegalStateException("" + returnTypeStr + " is an unknown returnType.");
            }

            code.append("\"" + jniStatement + "\"");
            code.appendln(", objTarget, 0, NULL);");

            code.unindent();
            code.appendln("}");
            code.appendln(StringHelper.LINEFEED);
            return code.toString();
        }
    }

    private String createSetterProcedures(org.bradetia.jdict.Class clazz, Field field) throws ClassNotFoundException {
        return createSetterProcedures(clazz, field, false);
    }

    /**
     * Setter for a Vector field: takes a C array of three doubles, wraps each in a Double, creates
     * a new Vector object keyed to the target's POID, sets its value array and passes it to the
     * target's set<Attr>. The Vector has to exist and hold its values before the final call hands
     * it to the target.
     */
    private String createVecSetterProc(String clazzName, Field field, boolean isCreateImpl) throws ClassNotFoundException {
        IndentingStringBuilder code = new IndentingStringBuilder();

        String attributeName = mapAttributeName(field.getName(), false);

        List<String> parameters = new ArrayList<>();
        // The parameter is named after the lower-cased attribute, e.g. field direction gives const
        // double*  direction; the body reads elements 0, 1 and 2, so callers must pass at least
        // three values.
        parameters.add(CONST + " double*  " + attributeName.toLowerCase());

        String returnType = mapProcedureReturnType(field.getType());
        String classDefineStatement = mapClassToDefineStatementPrefix(clazzName, true);
        StringHelper.toFirstCharLowerCase(attributeName);

        String procName = generateProcedureName(field.getType(), PREFIX, SETTER, clazzName, field.getName(), parameters, isCreateImpl);
        if (!isCreateImpl) {
            code.append(EXTERN);
            code.append(" ");
            code.append(procName);
            code.append(";");
            code.append(StringHelper.LINEFEED);
            return code.toString();
        }

        code.appendln(procName);

        code.appendln("{");
        code.indent();
        // Holds the three boxed components until tgu_make_object_array turns them into a Java
        // Double[].
        code.appendln("jobject arrayJ[3];");

        String jobjectStr = attributeName.toLowerCase() + "J";
        String variableDeclaration = "jobject " + jobjectStr;
        // variable declaration
        code.append(variableDeclaration);
        code.appendln(";");

        code.appendln("const void* args1[1];");
        code.appendln("const void* args2[1];");

        // implicit JNI call
        code.appendln("jobject objTarget = tgdb_lookup_object(errState, poid);");
        // The target is looked up with tgdb_lookup_object whatever the late-bound flag says, and a
        // failed lookup returns from the void function.
        code.appendln(createErrorCheckingCode(false, returnType));

        // build jdouble objects
        code.append("arrayJ[0] = ");
        String makeDoubleObj = "tgu_make_double_object(errState, ";
        code.append(makeDoubleObj);
        code.append(attributeName.toLowerCase());
        code.appendln("[0]);");

        code.append("arrayJ[1] = ");
        code.append(makeDoubleObj);
        code.append(attributeName.toLowerCase());
        code.appendln("[1]);");

        code.append("arrayJ[2] = ");
        code.append(makeDoubleObj);
        code.append(attributeName.toLowerCase());
        code.appendln("[2]);");

        code.append(jobjectStr);
        // The Vector is created as a clustered object under the target's POID, so it belongs to
        // the object it is set on.
        code.append("= tgdb_create_clustered_object_direct(errState, ");
        code.append("\"");
        code.append("org/bradetia/binding/erm/Vector");
        code.append("\"");
        // The new Vector's name is the first three letters of the attribute, e.g. direction gives
        // dir; an attribute shorter than three characters makes substring throw during generation.
        String name = attributeName.substring(0, 3).toLowerCase();
        code.appendln(", poid, \"" + name + "\");");

        // first build jobject array and set proper fields
        code.appendln("args1[0] = tgu_make_object_array(errState, 3, arrayJ);");

        // set value field
        code.append("tgu_invoke_void_method(errState, ");
        code.append("\"org/bradetia/binding/erm/Vector\"");
        code.append(", ");
        code.append("\"setValue\"");
        code.append(",");
        code.append("\"([Ljava/lang/Double;)V\"");
        code.appendln(", " + jobjectStr + ", 1, args1);");

        // get vector component
        code.append("args2[0] = ");
        code.appendln(jobjectStr + ";");

        // set vector component
        code.append("tgu_invoke_void_method(errState, ");
        code.append(classDefineStatement);
        code.append(", ");
        code.append("\"");
        code.append(SETTER);
        code.append(attributeName);
        code.append("\"");
        code.append(", ");
        code.append("\"");
        code.append("(Lorg/bradetia/binding/erm/Vector;)V");
        code.append("\"");
        code.appendln(", objTarget, 1, args2);");

        code.unindent();
        code.appendln("}");
        code.appendln(StringHelper.LINEFEED);
        return code.toString();
    }

    /**
     * Setter for one field. Parameters are derived first, then either an extern declaration is
     * returned or a body is chosen: late-bound object reference, single enum, simple value, nested
     * point lists, point collection (no setter), other collections, remaining types. The simple,
     * collection and remaining cases only fill args[0] and share the invoke call at the end; the
     * others write their own call and return.
     */
    private String createSetterProcedures(org.bradetia.jdict.Class clazz, Field field, boolean isCreateImpl) throws ClassNotFoundException {
        IndentingStringBuilder code = new IndentingStringBuilder();

        List<String> parameters = new ArrayList<>();
        String clazzName = clazz.getSimpleName();

        // Lower-case first letter: this form names the C parameters such as n_loads and loads,
        // while set<Attr> uses the capitalised form.
        String attributeName = mapAttributeName(field.getName(), true);

        String returnType = mapProcedureReturnType(field.getType());

        String defineStatement = mapClassToDefineStatementPrefix(clazzName, true);

        Class collectionTypeClazz = null;
        boolean isEnum = field.getType().isEnum();
        // check for point list and point list list
        boolean isCollectionOfPointCollection = false;
        boolean isPointCollection =
                field.getType().getSimpleName().contains(Point.class.getSimpleName()) &&
                        field.getType().isCollection();

        if (field.getType().isCollection()) {
            // first check whether the field stands for a collection of collections
            isCollectionOfPointCollection = field.getType().getSimpleName().contains(Point.class.getSimpleName()) &&
                    field.getType().getComponentType().isCollection();
            if (isIncludedFromErm(field.getType().getComponentType())) {
                String name = getIncludedFromERMMapping(field.getType().getComponentType());
                // replace predefined generic type names with Java packages
                collectionTypeClazz = Class.forName(name + "." + field.getType().getComponentType().getSimpleName());
                // For ERM-included elements the enum flag comes from the element type's own enum
                // marker, as no EnumBase check is made here.
                isEnum = field.getType().isEnum() || field.getType().getComponentType().isEnum();
            } else {
                try {
                    collectionTypeClazz = field.getType().getComponentType().getJavaClass();
                    isEnum = field.getType().isEnum() || field.getType().getComponentType().isEnum();
                } catch (Exception ex) {
                    // some types of Collections are marked as enum type because they have similar behaviour (e.g. the type is
                    // derived from some abstract super type which is the most concrete java class):
                    // in this case the call to getJavaClass() fails with ClassNotFoundException
                    return null;
                }
            }
        }

        // TODO: checking should be done based on the inheritance
        // distinguishing enum lists ( lists which contain enum literals ) from lists of complex objects
        boolean isEnumCollection = isEnum && field.getType().isCollection();

        // build parameters
        if (isCollectionOfPointCollection) {
            // two size_t parameters are needed besides the POID
            parameters.add("const size_t n");
            parameters.add("const size_t m");
            // The nested-list setter takes the counts n and m plus the coordinate data, which
            // tgu_make_point_list_list turns into the Java structure.
            parameters.add("const double** " + attributeName + "[3]");
        } else if (field.getType().isCollection()) {
            // Collections are passed as a count and an array: a List<Integer> field ids gives
            // const size_t n_ids, const int ids[]. Enum collections take a single const char*
            // instead of an array, and element classes without a mapping fall back to POID.
            parameters.add("const size_t n_" + attributeName);
            String param;
            if (isEnumCollection) {
                param = "char*";
            } else {
                param = classToConvertProc.get(collectionTypeClazz.getSimpleName()) == null ?
                        POID :
                        classToConvertProc.get(collectionTypeClazz.getSimpleName());
            }
            parameters.add(CONST + " " + param + " " + attributeName + (isEnumCollection ? "" : "[]"));
        } else {
            // Scalars take one parameter named after the raw field name, which the body uses again
            // when building the Java argument.
            parameters.add(CONST + " " + mapProcedureReturnType(field.getType()) + " " + field.getName());
        }
        String procName = generateProcedureName(field.getType(), PREFIX, SETTER, clazzName, field.getName(), parameters, isCreateImpl);
        if (!isCreateImpl) {
            code.append(EXTERN);
            code.append(" ");
            if (isForVS) {
                code.append("DllExport");
                code.append(" ");
            }
            code.append(procName);
            code.append(";");
            code.append(StringHelper.LINEFEED);
            return code.toString();
        }

        code.appendln(procName);

        code.appendln("{");

        code.indent();

        // for local access of object used inside c code
        if (isLateBoundModel() && returnType.equals(POID)) {
            // Late-bound object reference: the argument POID is looked up in the analysis model
            // and passed on; a NULL argument passes a null jobject to the Java setter. The
            // descriptor names the field type in its own package, e.g. (La/b/Face;)V.
            String jobjectVar = field.getName() + "J";
            String variableName = "jobject " + jobjectVar;
            code.append(variableName);
            code.appendln(";");

            // One argument slot for the looked-up object, in the order the Java setter expects.
            code.appendln("const void* args[1];");

            code.append("jobject objTarget = ");
            // select the appropriate getter methos depending on the type of model which
            // should be supported ( late bound or early bound )
            code.appendln(isLateBoundModel() ? "tgdb_lookup_analysis_object(errState, poid);" : "tgdb_lookup_object(errState, poid);");
            code.appendln(createErrorCheckingCode(false, returnType));
            code.append(jobjectVar);
            // Initialised so the NULL-argument case still passes a defined value.
            code.appendln(" = NULL;");

            code.append("if( ");
            code.append(field.getName());
            // Only a non-NULL POID is resolved; looking up NULL is never attempted.
            code.appendln("!= NULL) {");
            code.indent();
            code.appendln("// if objTarget argument of setter is not part of the local analysis model it must be an ERM object; use regular lookup in that case");
            code.append(jobjectVar);
            code.append("= tgdb_lookup_analysis_object(errState, ");
            code.append(field.getName());
            code.appendln(");");
            code.unindent();
            code.appendln("}");
            code.append("args[0] = ");
            code.append(jobjectVar);
            code.appendln(";");

            code.append("tgu_invoke_void_method(errState, " + defineStatement + ", ");
            code.append("\"set" + mapAttributeName(field.getName(), false) + "\", ");
            // create jni statement for a
            // e.g. "(Lorg/bradetia/binding/analysismodel/csd/Face;)V"
            String pckStr = field.getType().getPackage().getName();
            pckStr = pckStr.replace(".", "/");
            String jniStatement = "(L" + pckStr + "/" +
                    field.getType().getSimpleName() + ";)V";
            code.appendln("\"" + jniStatement + "\", objTarget, 1, args);");

            code.unindent();
            code.appendln("}");
            return code.toString();
        } else if (field.getType().isEnum()) {
            // Single enum: tgu_make_enum builds the Java enum constant from its class path and the
            // literal text passed in, and set<Attr> receives it.
            String jObjStr = "formJ";
            String variableName = "jobject " + jObjStr;
            code.append(variableName);
            code.appendln(";");
            code.append(CONST);
            code.appendln(" void* args1[1];");

            code.append("jobject objTarget = ");
            // select the appropriate getter methos depending on the type of model which
            // should be supported ( late bound or early bound )
            code.appendln(isLateBoundModel() ? "tgdb_lookup_analysis_object(errState, poid);" : "tgdb_lookup_object(errState, poid);");
            code.appendln(createErrorCheckingCode(false, returnType));
            code.append(jObjStr);
            // The class path uses the same erm package path as the enum getter's descriptor, so
            // both directions address the same Java class.
            code.append(" = tgu_make_enum(errState, ");
            code.append("\"org/bradetia/binding/erm/");
            code.append(field.getType().getSimpleName());
            code.append("\"");
            code.append(", ");
            code.append(field.getName());
            code.appendln(");");

            code.append(" args1[0] = ");
            code.append(jObjStr);
            code.appendln(";");

            code.append("tgu_invoke_void_method(errState, ");
            code.append(defineStatement);
            code.append(", ");
            code.append("\"set");
            code.append(mapAttributeName(field.getName(), false));
            code.append("\"");
            code.append(", ");
            code.append("\"(L");
            code.append("org/bradetia/binding/erm/");
            code.append(field.getType().getSimpleName());
            code.append(";)V\"");
            code.appendln(", objTarget, 1, args1);");

            code.unindent();
            code.appendln("}");
            code.appendln(StringHelper.LINEFEED);
            return code.toString();
        } else if (field.getType().isSimpleType()) {
            // handle simple type setter
            code.append(CONST + " ");
            code.appendln("void* args[1];");

            // implicit JNI call
            code.append("jobject objTarget = ");
            code.appendln(isLateBoundModel() ? "tgdb_lookup_analysis_object(errState, poid);" : "tgdb_lookup_object(errState, poid);");
            code.appendln(createErrorCheckingCode(false, returnType));
            code.append("args[0] = ");
            // Simple values: args[0] is built with the tgu_make_* function for the C type, e.g.
            // int gives tgu_make_integer_object(errState, count), and the shared call at the end
            // uses the matching (Ljava/lang/Integer;)V.
            code.append(returnTypeToTGMakeStatement.get(returnType));
            code.appendln("(errState, " + field.getName() + ");");
        } else {
            // Nested point lists go to tgu_make_point_list_list with the target POID, both counts
            // and the array, and then to set<Attr> with a Collection descriptor.
            if (isCollectionOfPointCollection) {
                // definition of temporary jobject which are converted to java objects
                String jObjStr = attributeName + "J";
                String variableDeclaration = "jobject " + jObjStr;
                // variable declaration
                code.append(variableDeclaration);
                code.appendln(";");
                code.append(CONST);
                code.appendln(" void* args[1];");
                // implicit JNI call
                code.append("jobject objTarget = ");
                code.appendln(isLateBoundModel() ? "tgdb_lookup_analysis_object(errState, poid);" : "tgdb_lookup_object(errState, poid);");
                code.appendln(createErrorCheckingCode(false, returnType));

                // build java objects
                code.append(jObjStr);
                // Inside this branch the flag is known to be true, so the point_list_list builder
                // is the one emitted.
                code.append(isCollectionOfPointCollection ? " = tgu_make_point_list_list(errState, poid, n, m, " :
                        " = tgu_make_point_list(errState, poid, n, m, ");
                code.append(attributeName);
                code.appendln(");");

                // build arguments for invocation of setter method
                code.append("args[0] = ");
                code.append(jObjStr);
                code.appendln(";");


                // build jni tg call
                code.append("tgu_invoke_void_method(errState, ");
                code.append(defineStatement);
                code.append(", ");
                code.append("\"set");
                code.append(mapAttributeName(field.getName(), false));
                code.append("\"");
                code.append(", ");
                code.append("\"(Ljava/util/Collection;)V\"");
                code.appendln(", objTarget, 1, args);");

                code.unindent();
                code.appendln("}");
                code.appendln(StringHelper.LINEFEED);
                return code.toString();
            } else if (isPointCollection) {
                // point collection setter currently not supported
                return "";
            } else if (field.getType().isCollection()) {
                // handle collection case
                code.append(CONST + " ");
                // Other collections: once the element class is normalised as in the getter,
                // tgu_make_<suffix> builds a Java collection from the count and the array. A
                // List<Double> field loads gives args[0] = tgu_make_double_list( errState,
                // n_loads, loads); followed by the shared setLoads call.
                code.appendln("void* args[1];");

                // TODO collection handling is different for enums - implement that
                // implicit JNI call
                code.append("jobject objTarget = ");
                code.appendln(isLateBoundModel() ? "tgdb_lookup_analysis_object(errState, poid);" : "tgdb_lookup_object(errState, poid);");
                code.appendln(createErrorCheckingCode(false, returnType));

                // ObjectInstance subtypes and nested collections become ErmObject, which selects
                // the POID_collection_from_array builder.
                if (ObjectInstance.class.isAssignableFrom(collectionTypeClazz)) {
                    collectionTypeClazz = ErmObject.class;
                } else if (field.getType().getComponentType().isCollection()) {
                    collectionTypeClazz = ErmObject.class;
                } else if (field.getType().getComponentType().isEnum()) {
                    // handle enum collection
                    isEnumCollection = true;
                }
                code.append("args[0] = ");
                code.append("tgu_make_");
                // Enum elements use the enum key, giving tgu_make_enum_list.
                String sType = collectionTypeToTGMakeStatement.get(isEnumCollection ? "enum" : collectionTypeClazz.getSimpleName());
                // A missing suffix means no setter for the field; the error is logged and the
                // empty string is returned, so nothing is added.
                if (StringHelper.isNullOrEmpty(sType)) {
                    log.error(" Can' t create setter procedure for field " + field + " of class " +
                            clazzName + " because no " + "collectionTypeToTGMakeStatement was defined!");
                    return "";
                }

                code.append(sType);
                code.append("(");
                code.append(" errState, ");
                code.append("n_");
                code.append(attributeName);
                code.append(", ");
                code.append(attributeName);
                code.appendln(");");
            } else {
                // handle the rest of non-collection types using JNI
                code.append(CONST + " ");
                code.appendln("void* args[1];");

                // implicit JNI call
                code.append("jobject objTarget = ");
                code.appendln(isLateBoundModel() ? "tgdb_lookup_analysis_object(errState, poid);" : "tgdb_lookup_object(errState, poid);");
                code.appendln(createErrorCheckingCode(false, returnType));
                code.append("args[0] = ");
                // Remaining types, such as model objects outside late-bound mode, are converted
                // through returnTypeToTGMakeStatement; a POID goes through tgu_make_POID and the
                // shared call uses (Ljava/lang/String;)V.
                String rType = isEnumCollection ? "enum" : returnType;
                code.appendln(returnTypeToTGMakeStatement.get(rType) + "( errState, " + field.getName() + ");");
            }

        }

        // Shared tail for the cases that only filled args[0]: it calls set<Attr> on the target
        // with the descriptor for the mapped C type, and every collection kind uses
        // (Ljava/util/Collection;)V.
        code.append("tgu_invoke_void_method(errState, " + defineStatement + ", ");
        code.append("\"set" + mapAttributeName(field.getName(), false) + "\", ");
        // The descriptor comes from the setter-style mapping, so Set, Map and Collection all
        // resolve here.
        String jniStatement = returnTypeToSetterJNIStatement.get(returnType);
        code.appendln("\"" + jniStatement + "\", objTarget, 1, args);");

        code.unindent();
        code.appendln("}");
        code.appendln(StringHelper.LINEFEED);
        return code.toString();
    }

    private String createCountProcedure(String clazzName, Field field, boolean useExtern, boolean lineBreak) throws ClassNotFoundException {
        IndentingStringBuilder code = new IndentingStringBuilder();

        String procName = generateProcedureName(field.getType(), PREFIX, COUNT, clazzName, field.getName(), null, lineBreak);
        if (useExtern) {
            code.append(EXTERN);
            code.append(" ");
            code.append(procName);
            code.appendln(";");
            code.append(StringHelper.LINEFEED);
            return code.toString();
        }

        code.appendln(procName);

        code.appendln("{");
        // TODO implement proper count method
        code.appendln("}");

        code.append(StringHelper.LINEFEED);
        return code.toString();
    }

    private Set<ClassImplCode> generateMasterHeader() {
        String bindingName = getBindingName();

        Set<ClassImplCode> headerCodes = new TreeSet<>();

        IndentingStringBuilder code = new IndentingStringBuilder();

        code.appendln(generateHeaderComment());

        code.appendln();

        code.appendln("#ifndef " + bindingName.toUpperCase() + "_H");
        code.appendln("#define " + bindingName.toUpperCase() + "_H");
        code.appendln("#ifdef\t__cplusplus");
        code.appendln("extern \"C\" {");
        code.appendln("#endif");
        code.appendln();
        code.appendln("#include \"POID.h\"");
        code.appendln();
        code.appendln("static char* schemaVersion = \"$Revision: 1cd1638f6314 $\";");
        code.appendln();

        for (GenerateProcedureObject genProcObj : generatedProcedureObjetcts) {
            code.appendln("#include \"../include/" + genProcObj.getClazz().getSimpleName() + ".h\"");
        }
        code.appendln();

        code.appendln("#ifdef\t__cplusplus");
        code.appendln("}");
        code.appendln("#endif");
        code.appendln();
        code.appendln("#endif /* " + bindingName.toUpperCase() + "_H */");
        headerCodes.add(new ClassImplCode(null, bindingName, code.toString()));

        return headerCodes;
    }

    /**
     * Factory header for the binding: the include guard comes from getBindingName, and each
     * concrete class that is not an enum, measure type, collection, array or map adds only a
     * comment line naming it; no declarations are written.
     */
    @Override
    protected Set<ClassImplCode> generateFactory(Set<ClassImplCode> classes) {
        String bindingName = getBindingName();

        Set<ClassImplCode> headerCodes = new TreeSet<>();

        IndentingStringBuilder code = new IndentingStringBuilder();

        code.appendln(generateHeaderComment());

        code.appendln();

        code.appendln("#ifndef " + bindingName.toUpperCase() + "_H");
        code.appendln("#define " + bindingName.toUpperCase() + "_H");
        code.appendln("#ifdef\t__cplusplus");
        code.appendln("extern \"C\" {");
        code.appendln("#endif");
        code.appendln();
        code.appendln("#include \"POID.h\"");
        code.appendln();
        code.appendln("static char* schemaVersion = \"$Revision: 1cd1638f6314 $\";");
        code.appendln();

        for (ClassImplCode classImplCode : classes) {
            // The class must be present and concrete, so class-less entries and abstract classes
            // add no line.
            if ((classImplCode.clazz != null) && (!classImplCode.clazz.isEnum()) && (!isMeasureBased(classImplCode.clazz))
                    && !classImplCode.clazz.isCollection() && !classImplCode.clazz.isArray() && !classImplCode.clazz.isMap()
                    && !classImplCode.clazz.isAbstract()) {
                code.appendln("// function wrappers for methods of " + classImplCode.classImplName);
            }
        }

        code.appendln("#ifdef\t__cplusplus");
        code.appendln("}");
        code.appendln("#endif");
        code.appendln();
        code.appendln("#endif /* " + bindingName.toUpperCase() + "_H */");
        headerCodes.add(new ClassImplCode(null, bindingName, code.toString()));

        return headerCodes;
    }

    /**
     * Header for the late-bound factory: extern declarations of findAll and findById inside a
     * guard built from tg_<ERM_PREFIX>factory, kept in lower case. Its class-less entry is named
     * tg_<ERM_PREFIX>factory, which generateCode writes as tg_<ERM_PREFIX>_factory.h.
     */
    private Set<ClassImplCode> generateFactoryHeaderCode() {
        String factoryName = TG_PREFIX + UNDERSCORE + ERM_PREFIX + "factory";

        Set<ClassImplCode> headerCodes = new TreeSet<>();

        IndentingStringBuilder code = new IndentingStringBuilder();

        code.appendln(generateHeaderComment());

        code.appendln();

        code.appendln("#ifndef " + factoryName + "_H");
        code.appendln("#define " + factoryName + "_H");
        code.appendln("#ifdef\t__cplusplus");
        code.appendln("extern \"C\" {");
        code.appendln("#endif");
        code.appendln();
        code.appendln();
        // The same builder as the source file, in declaration mode, so header and source names
        // come from one place.
        code.appendln(generateFactoryMethods(true));
        code.appendln("#ifdef\t__cplusplus");
        code.appendln("}");
        code.appendln("#endif");
        code.appendln();
        code.appendln("#endif /* " + factoryName + "_H */");
        headerCodes.add(new ClassImplCode(null, factoryName, code.toString()));
        return headerCodes;
    }

    /**
     * Source file for the late-bound factory: the usual includes plus the factory header, an
     * extern declaration of getJNIEnv, a static log category tgdb_<ERM_PREFIX> used by the error
     * logging, and the findAll and findById definitions. It is returned as a class-less entry, so
     * generateCode names it tg_<ERM_PREFIX>_factory.c.
     */
    public Set<ClassImplCode> generateFactoryClassCode() {
        ClassImplCode classImplCode = new ClassImplCode(null,
                TG_PREFIX + UNDERSCORE +
                        StringHelper.toSegmentedLowerCase(PREFIX, UNDERSCORE) + "Factory",
                null);

        IndentingStringBuilder code = new IndentingStringBuilder();

        code.append(generateHeaderComment());

        code.appendln();

        // add includes
        code.appendln("#include <stdio.h>");
        code.appendln("#include <jni.h>");
        code.appendln("#include <stdlib.h>");
        code.appendln("#include <stdarg.h>");
        code.appendln("#include <malloc.h>");
        code.appendln();
        code.appendln("#include \"tg.h\"");
        code.appendln("#include \"tg_protected.h\"");
        code.appendln("#include \"tgdb.h\"");
        code.appendln("#include \"tgdb_protected.h\"");
        code.appendln("#include \"tg_" + ERM_PREFIX + ".h\"");
        // Includes the header written by generateFactoryHeaderCode, so the definitions below
        // follow their declarations.
        code.appendln("#include \"" + TG_PREFIX + UNDERSCORE + ERM_PREFIX + UNDERSCORE + "factory.h\"");
        code.appendln();

        code.appendln("extern JNIEnv* getJNIEnv();");

        // log category used by the generated functions
        code.appendln("static const char* log = \"" + TGDB_PREFIX + UNDERSCORE + ERM_PREFIX + "\";");

        code.appendln(StringHelper.LINEFEED);

        code.appendln(generateFactoryMethods(false));

        Set<ClassImplCode> classes = new HashSet<>();

        classes.add(new ClassImplCode(null, TG_PREFIX + UNDERSCORE + StringHelper.toSegmentedLowerCase(PREFIX,
                UNDERSCORE) + "Factory", code.toString()));

        return classes;
    }

    /**
     * Builds findAll and findById either as extern declarations (isHeader) or as definitions. Both
     * take a class name and a container POID; an EvaluationResult container selects the Java
     * factory overload taking EvaluationResult, any other container the one taking ParameterSet.
     * findAll returns the matches as a POID collection, findById one object's full id as a POID.
     */
    public String generateFactoryMethods(boolean isHeader) {
        IndentingStringBuilder findAll = new IndentingStringBuilder();
        IndentingStringBuilder result = new IndentingStringBuilder();
        IndentingStringBuilder findById = new IndentingStringBuilder();
        IndentingStringBuilder errorCode = new IndentingStringBuilder();
        // Error snippet inserted after each JNI step of both functions: when the error state is
        // set it logs it under the log category and carries on with the next statement.
        errorCode.appendln("if (tg_has_error(errState)) {");
        errorCode.indent();
        errorCode.appendln("tg_log_error_state(ERROR, log, \"" + TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + "_findAll: \", errState);");
        errorCode.unindent();
        errorCode.appendln("}");

        if (isHeader) {
            findAll.append(EXTERN);
            findById.append(EXTERN);
            if (isForVS) {
                findAll.append(" DllExport");
                findById.append(" DllExport");
            }
            findAll.append(" ");
            findById.append(" ");
        }
        findAll.append("Collection");
        findAll.append(" ");
        // findAll is named through PREFIX and findById directly from TGDB_PREFIX and ERM_PREFIX;
        // with PREFIX as the constructors set it, both give tgdb_<ERM_PREFIX>_... names.
        findAll.append(PREFIX + UNDERSCORE + "findAll(" + ERROR_STATE + " errState, char* type, const " + POID + " container)");
        findById.append(POID);
        findById.append(" ");
        findById.append(TGDB_PREFIX + UNDERSCORE + ERM_PREFIX + UNDERSCORE + "findById(" + ERROR_STATE + " errState, char* type, const " + POID + " container, char* id)");


        // Declarations return here, before the factory path is looked up, so only source
        // generation needs an ermPrefToJavaFactoryPath entry.
        if (isHeader) {
            findAll.appendln(";");
            findById.appendln(";");
            result.appendln(findAll.toString());
            result.appendln(findById.toString());
            return result.toString();
        }

        findAll.appendln();
        findById.appendln();

        findAll.appendln("{");
        findAll.indent();
        findAll.appendln("Collection results;");
        // Two argument slots, matching the two parameters of the Java findAll descriptors.
        findAll.appendln("const void* array[2];");
        findAll.appendln("jobject object;");
        findAll.appendln("jclass clazzJ;");
        findAll.appendln("jobject objTarget;");

        // variable which determines whether findAll or FindById is based on ParameterSet or EvaluationResult
        findAll.appendln("bool isAEvalResult = false;");
        findAll.appendln();

        // A NULL container sets a TGE_NULL_POINTER error and returns NULL before any lookup.
        findAll.appendln("if (container == NULL) {");
        findAll.indent();
        findAll.appendln("tgu_set_error_state(errState, TGE_NULL_POINTER, \"<" + TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + "_findById_object>\" );");
        findAll.appendln("return NULL;");
        findAll.unindent();
        findAll.appendln("}");

        // check whether the specified analysis object conforms to EvaluationResult; if so use it for queries otherwise use the ParameterSet
        findAll.appendln("isAEvalResult = tg_POID_isA(errState, container, \"org.bradetia.binding.erm.EvaluationResult\");");

        // The container is resolved with the ordinary lookup, not the analysis-object lookup used
        // by late-bound accessors.
        findAll.appendln("objTarget = tgdb_lookup_object(errState, container);");
        findAll.appendln(errorCode.toString());

        findAll.appendln("if (objTarget == NULL) {");
        findAll.indent();
        findAll.appendln("return NULL;");
        findAll.unindent();
        findAll.appendln("}");

        // type is a class name that tgu_find_class resolves to the jclass passed as the first Java
        // argument.
        findAll.appendln("clazzJ = tgu_find_class(errState, type);");
        findAll.appendln(errorCode.toString());

        // Argument order matches the descriptors below: the Class first, then the container
        // object.
        findAll.appendln("array[0] = clazzJ;");
        findAll.appendln("array[1] = objTarget;");

        findAll.appendln("if( isAEvalResult ){");
        findAll.indent();

        // invoke findAll method with EvaluationResult as argument
        String factoryJavaPath = ermPrefToJavaFactoryPath.get(ERM_PREFIX);
        if( StringHelper.isNullOrEmpty(factoryJavaPath)){
            throw new IllegalArgumentException("Path to Java Factory for " + ERM_PREFIX + " is not known.");
        }
        // Both overloads return a java.util.Set, so one conversion after the if/else serves either
        // branch.
        findAll.appendln("object = tgu_invoke_static_object_method(errState, " + factoryJavaPath +
                ", \"findAll\", \"(Ljava/lang/Class;Lorg/bradetia/binding/erm/EvaluationResult;)Ljava/util/Set;\", 2, array);");

        findAll.unindent();
        findAll.appendln("}else{");
        findAll.indent();

        // invoke findAll method with ParameterSet as argument
        findAll.appendln("object = tgu_invoke_static_object_method(errState, " + factoryJavaPath +
                ", \"findAll\", \"(Ljava/lang/Class;Lorg/bradetia/binding/erm/ParameterSet;)Ljava/util/Set;\", 2, array);");

        findAll.unindent();
        findAll.appendln("}"); // end of if/else
        findAll.appendln(errorCode.toString());
        // The Java Set of objects becomes a C collection of POIDs.
        findAll.appendln("results = tgu_convert_POID_collection(errState, object);");
        findAll.appendln("return results;");

        findAll.unindent();
        findAll.appendln("}");


        // create findById method
        findById.appendln("{");
        findById.indent();
        // Three argument slots, matching the Class, container and id parameters of findById.
        findById.appendln("const void* array[3];");
        findById.appendln("jobject object;");
        findById.appendln("jstring idJ;");
        findById.appendln("jclass clazzJ;");
        findById.appendln("jobject poidJ;");
        findById.appendln("const char* poid_str;");
        findById.appendln("jobject objTarget;");

        // variable which determines whether findAll or FindById is based on ParameterSet or EvaluationResult
        findById.appendln("bool isAEvalResult = false;");
        findById.appendln("if (container == NULL) {");
        findById.indent();
        findById.appendln("tgu_set_error_state(errState, TGE_NULL_POINTER, \"<" + TGDB_PREFIX + UNDERSCORE +
                ERM_PREFIX + "_findById_object> \");");
        findById.appendln("return NULL;");
        findById.unindent();
        findById.appendln("}");

        // Logs the container POID at debug level before anything is resolved.
        findById.appendln("tg_log_printf(DEBUG, log, \"<" + TGDB_PREFIX + UNDERSCORE + ERM_PREFIX + "_findById> request to look up %s\", container);");

        // check whether the specified analysis object conforms to EvaluationResult; if so use it for queries otherwise use the ParameterSet
        findById.appendln("isAEvalResult = tg_POID_isA(errState, container, \"org.bradetia.binding.erm.EvaluationResult\");");

        // The id becomes a Java String before the class and container are resolved.
        findById.appendln("idJ = tgu_make_string(errState, id);");
        findById.appendln(errorCode.toString());
        findById.appendln("clazzJ = tgu_find_class(errState, type);");
        findById.appendln(errorCode.toString());

        findById.appendln("objTarget = tgdb_lookup_object(errState, container);");
        findById.appendln(errorCode.toString());
        // Three arguments in descriptor order: Class, container object, id string.
        findById.appendln("array[0] = clazzJ;");
        findById.appendln("array[1] = objTarget;");
        findById.appendln("array[2] = idJ;");
        findById.appendln("if( isAEvalResult )");
        findById.appendln("{");
        findById.indent();
        findById.appendln("object = tgu_invoke_static_object_method(errState, " + factoryJavaPath +
                ", \"findById\", \"(Ljava/lang/Class;Lorg/bradetia/binding/erm/EvaluationResult;Ljava/lang/String;)Lorg/bradetia/binding/ObjectInstance;\", 3, array);");
        findById.unindent();
        findById.appendln("}else{");
        findById.indent();
        findById.appendln("object = tgu_invoke_static_object_method(errState, " + factoryJavaPath +
                ", \"findById\", \"(Ljava/lang/Class;Lorg/bradetia/binding/erm/ParameterSet;Ljava/lang/String;)Lorg/bradetia/binding/ObjectInstance;\", 3, array);");

        findById.unindent();
        findById.appendln("}"); // end of if/else
        findById.appendln(errorCode.toString());
        // The found ObjectInstance is returned as its POID's full id string, the same way the
        // generated getters do it.
        findById.appendln("poidJ = tgu_invoke_object_method(errState, \"org/bradetia/binding/ObjectInstance\", \"getPOID\", \"()Lorg/bradetia/binding/POID;\", object, 0, NULL);");
        findById.appendln("poid_str = tgu_invoke_string_method(errState, \"org/bradetia/binding/POID\", \"getFullID\", \"()Ljava/lang/String;\", poidJ, 0, NULL);");
        findById.appendln("return (POID)poid_str;");

        findById.unindent();
        findById.appendln("}");

        result.appendln(findAll.toString());
        result.appendln(findById.toString());

        return result.toString();
    }

    /**
     * Command-line entry point: parses options, reads every non-option argument as a schema URI
     * into one TypeDictionary, then runs one generator per resulting package, all writing under
     * the same source root.
     */
    public static void main(String[] args)
            throws IOException, ClassNotFoundException, URISyntaxException {
        LoggingSystem.setUp();
        // Keeps schema-reading log output at INFO regardless of the global logging setup.
        Logger.getLogger("org.bradetia.jdict.xom").setLevel(Level.INFO);

        CmdLine.Opt[] options = {
                new CmdLine.Opt("sourceRoot", 'd', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG,
                        "source root directory", "root directory for generated sources"),
                new CmdLine.Opt("enums", 'e', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG,
                        "enum type", "type of enums to be generated"),
                new CmdLine.Opt("measureTypeSuffix", 'm', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG,
                        "suffix for Measure types used in the XSD source", "the data type suffix for Measure based types used in the XSD source"),
                new CmdLine.Opt("measureMap", 'M', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG,
                        "map of derived Measure types", "property file specifying the definition of non-trivial Measure types"),
                new CmdLine.Opt("nogenerate", 'n', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG,
                        "do not generate sources", "do not generate Java sources"),
                new CmdLine.Opt("packagePrefix", 'p', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG,
                        "package prefix", "source package prefix to be prepended for interface class names"),
                new CmdLine.Opt("specialErm", 's', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG,
                        "special erm", "Boolean which signalize that a special erm should be generated"),
                new CmdLine.Opt("ermTypeMap", 'E', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG,
                        "map of derived types included from basis erm schema", "property file specifying the definition " +
                        "of types which should be included from ERM basis schema"),
                // option 'P' refers to the prefix of a certain erm
                new CmdLine.Opt("ermPrefix", 'P', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG,
                        "prefix of the erm which will be generated", "identifier which erm should be generated"),
        };
        CmdLine cmdline = new CmdLine(
                CSourceGenerator.class.getSimpleName(), args, options,
                "schema file", "read and validate XML schema files and generate C API sources",
                "");

        // default values
        File sourceRootDir = new File(System.getProperty("user.dir"));
        // The package prefix is static in the base class; it is reset here and may be replaced by
        // -p before any schema is read.
        setPackagePrefix("");
        boolean generateSource = true;
        EnumStyle enumStyle = null;
        String measureTypeSuffix = null;
        File measureMap = null;
        File ermTypeMap = null;

        // Only options actually given are applied; otherwise the defaults above stand, e.g. the
        // working directory as source root.
        for (CmdLine.Opt option : cmdline.getMatchingOptGroup().getOptsAsArray()) {
            if (option.isGiven()) {
                switch (option.getShortName()) {
                    case 'd':
                        sourceRootDir = new File(option.getValue().trim());
                        break;
                    case 'p':
                        setPackagePrefix(option.getValue().trim());
                        break;
                    case 'e':
                        // EnumStyle.valueOf throws IllegalArgumentException for a name that is not
                        // one of its constants.
                        enumStyle = EnumStyle.valueOf(option.getValue().trim());
                        break;
                    case 'm':
                        measureTypeSuffix = option.getValue().trim();
                        break;
                    case 'M':
                        measureMap = new File(option.getValue().trim());
                        break;
                    case 's':
                    case 'L':
                        // Boolean.valueOf gives true only for true in any letter case; any other
                        // value turns late-bound mode off. The flag is static, so it holds for
                        // every package generated afterwards.
                        CSourceGenerator.setIsLateBoundModel(Boolean.valueOf(option.getValue().trim()));
                        break;
                    case 'n':
                        generateSource = false;
                        break;
                    case 'E':
                        ermTypeMap = new File(option.getValue().trim());
                        break;
                    case 'P':
                        // The ERM prefix is set while parsing, before any generator is
                        // constructed, so the constructor's PREFIX reset and all file, include and
                        // function names use it.
                        ERM_PREFIX = option.getValue().trim();
                        break;
                    default:
                        log.error("unknown option " + option + "\n" + cmdline.getMatchingOptGroup().toString());
                        break;
                }
            }
        }

        // generate sources for each schema on the command line
        TypeDictionary typeDict = new TypeDictionary();
        // Each argument must be a valid URI, otherwise new URI throws URISyntaxException and main
        // ends with it.
        for (String arg : cmdline.getNonOptArgv()) {
            typeDict.readSchema(new URI(arg), getPackagePrefix(), false);
        }

        for (org.bradetia.jdict.Package pkg : typeDict.getPackages()) {
            // With -n the schemas are still read and validated, but the method returns on the
            // first package before anything is generated.
            if (!generateSource) {
                return;
            }

            // generate c source & header codes
            CSourceGenerator cSrcGen = new CSourceGenerator(pkg, true, true, enumStyle,
                    null, null, measureTypeSuffix, measureMap, ermTypeMap);
            // Getters and setters are always on, and the builtin-types and type-config maps are
            // passed as null. Every package writes into the same <root>/<ERM_PREFIX> and
            // <root>/include directories, and the shared header's file name does not depend on the
            // package.
            cSrcGen.generateCode(sourceRootDir);
        }
    }
}

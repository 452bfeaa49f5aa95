/*
 * Turns the classes of one type-dictionary package into generated source text and writes each text
 * to a file only when it differs from what is already on disk. main parses the options, reads
 * every schema URI into one TypeDictionary and, for each package, builds a generator and calls
 * generateCode. generateCode asks collectClasses for one TypeEntry per eligible class, built by
 * buildClassUnit from the per-field getter and setter text of generateFieldCode, buildSetterMember
 * and the Vector helpers, and writes them under a directory named by namePrefix. It then writes
 * one summary entry from buildPackageSummary, plus index and info entries in legacy mode. The
 * static fields namePrefix, packagePrefix and legacyMode are shared by every instance, so main
 * sets them before constructing generators, and the static tables filled at class load turn type
 * labels from getTypeLabel into text fragments.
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
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.lang.EnumBase;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringHelper;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;

/**
 * Generates source files for the classes of a type dictionary package.
 */
public class DictionaryCodeGenerator extends BeanGenerator {

    private static final String separator = "";

    /**
     * Filled by collectClasses with one ClassMetadata for every class it hands to buildClassUnit.
     * As a HashSet it keeps no order, and as an instance field each generator starts with its own
     * empty set.
     */
    private Set<ClassMetadata> generatedClasses = new HashSet<ClassMetadata>();

    private static final String nameSuffix = "";

    /**
     * Keyed by the label getJavaTypeName returns; buildSetterMember appends the fragment it finds
     * here as the accessor for simple and other non-collection fields, without checking for a
     * missing key.
     */
    private static final Map<String,String> primitiveAccessors;

    /**
     * Passed as the method name to buildMemberCode for every general setter signature, and written
     * in front of the capitalised field token in the Vector setter body.
     */
    private static final String setPrefix = "set";

    /**
     * Static, so one setting governs every generator in the JVM. When true, generateCode adds the
     * package index and info entries, and several builders switch to their legacy fragments or
     * hand off to the legacy stub builder.
     */
    private static boolean legacyMode;

    private static final String blankText = "";

    /**
     * Static and mutable: the package-level constructors append namePrefix to it, and
     * buildMemberCode, buildStubSection and the file naming in generateCode put it in front of
     * generated member and file names.
     */
    private static String packagePrefix;

    private static final String constantPrefix = "";

    private static final String constantSuffix = "";

    /**
     * buildMemberCode treats a method name equal to this value as a getter and then derives the
     * return text from getTypeLabel; the callers shown pass either the empty literal or setPrefix.
     */
    private static final String getPrefix = "get";

    /**
     * Static; main replaces it from the P option before any generator is built. It names the
     * output subdirectory, is appended to packagePrefix at construction, keys initializerTypes in
     * buildTemplate and appears inside the generated text.
     */
    private static String namePrefix;

    /**
     * Maps a type label to the initial-value fragment of a generated getter. generateFieldCode
     * looks it up by template-mode label, while the Vector getter looks it up by the field type's
     * simple name.
     */
    private static final Map<String,String> defaultValues;

    private static final Logger logger = Logger.getLogger(DictionaryCodeGenerator.class);

    /**
     * Keyed by an element class's Java simple name. generateFieldCode logs an error and drops the
     * getter when no entry exists, whereas buildSetterMember falls back to an empty hint.
     */
    private static final Map<String,String> collectionTypes;
    /**
     * Keyed by type label; buildIndentedBlock writes the entry for its fieldType, or a fixed
     * fallback fragment when none exists.
     */
    private static final Map<String,String> getterTypes;
    /**
     * Keyed by namePrefix itself; buildTemplate throws IllegalArgumentException when the full,
     * non-getter template is requested for a prefix without an entry.
     */
    private static final Map<String,String> initializerTypes;
    /**
     * Keyed by template-mode label; a non-null entry sends a collection field into the
     * defaulted-collection branch of generateFieldCode, which also writes the entry as the
     * collection fragment.
     */
    private static final Map<String,String> collectionDefaults;
    /**
     * Keyed by element simple name; buildSetterMember logs an error and returns empty text for a
     * collection setter whose element has no entry.
     */
    private static final Map<String,String> mapDefaults;

    private static final String typeLiteral = "";

    private static final String emptyLiteral = "";

    /**
     * Controls whether declaration-only output, with generateImpl false, gets an extra leading
     * fragment; no assignment other than this initializer appears in the class.
     */
    private boolean indentEnabled = true;

    /**
     * Keyed by the getJavaTypeName label; the closing line of each setter body that reaches the
     * shared tail appends the entry found here.
     */
    private static final Map<String,String> setterTypes;
    /**
     * Keyed by template-mode label; generateFieldCode writes the entry as the declared return type
     * in its package-initializer branch and in its fallback branch.
     */
    private static final Map<String,String> returnTypes;

    private static final String constantTemplate = "";

    private static final String memberTemplate = "";

    static {
        // Set once at class load and overwritten later: main assigns namePrefix from the P option
        // and the package-level constructors extend packagePrefix.
        namePrefix = "";
        packagePrefix = "";

        // Keys and values of every table filled here are text fragments; a later put whose key
        // equals an earlier one replaces that entry, since a HashMap keeps one value per distinct
        // key.
        defaultValues = new HashMap<>();
        defaultValues.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        defaultValues.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        defaultValues.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        defaultValues.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        defaultValues.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        defaultValues.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        defaultValues.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        defaultValues.put("", TypeDictionaryException.decode(""));
        defaultValues.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        defaultValues.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        defaultValues.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        defaultValues.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        defaultValues.put(KeyValue.xorString(""), "");
        defaultValues.put(TypeDictionaryException.decode(""), "");
        defaultValues.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        defaultValues.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));

        // setterTypes needs an entry for every label getJavaTypeName can return for a field that
        // reaches the shared setter tail; a missing one is written as the text null by string
        // concatenation.
        setterTypes = new HashMap<>();
        setterTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        setterTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        setterTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        setterTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        setterTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        setterTypes.put("", KeyValue.xorString(""));
        setterTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        setterTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        setterTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        setterTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        setterTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        setterTypes.put(TypeDictionaryException.decode(""), "");
        setterTypes.put(KeyValue.xorString(""), "");

        // returnTypes is keyed by template-mode labels, under which every collection that is not a
        // set collapses into one label.
        returnTypes = new HashMap<>();
        returnTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        returnTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        returnTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        returnTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        returnTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        returnTypes.put("", "");
        returnTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        returnTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        returnTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        returnTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        returnTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        returnTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        returnTypes.put(TypeDictionaryException.decode(""), "");
        returnTypes.put(KeyValue.xorString(""), "");

        // getterTypes entries only reach the output when buildIndentedBlock is called with
        // wantIndent true; on the false path the looked-up name is ignored.
        getterTypes = new HashMap<>();
        getterTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        getterTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        getterTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        getterTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        getterTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        getterTypes.put("", TypeDictionaryException.decode(""));
        getterTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        getterTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        getterTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        getterTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        getterTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        getterTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        getterTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        getterTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));

        // generateFieldCode looks up the element type after mapping ObjectInstance subtypes and
        // nested collections to ErmObject and enum components to Enum, so those simple names need
        // entries here for such fields to get getters.
        collectionTypes = new HashMap<>();
        collectionTypes.put("", KeyValue.xorString(""));
        collectionTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        collectionTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        collectionTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        collectionTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        collectionTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        collectionTypes.put(TypeDictionaryException.decode(""), "");
        collectionTypes.put(KeyValue.xorString(""), "");
        collectionTypes.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));

        // Read by buildSetterMember with the getJavaTypeName label both for simple fields and for
        // non-collection object fields.
        primitiveAccessors = new HashMap<>();
        primitiveAccessors.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        primitiveAccessors.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        primitiveAccessors.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        primitiveAccessors.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        primitiveAccessors.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        primitiveAccessors.put("", TypeDictionaryException.decode(""));
        primitiveAccessors.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        primitiveAccessors.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        primitiveAccessors.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        primitiveAccessors.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        primitiveAccessors.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        primitiveAccessors.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        primitiveAccessors.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        primitiveAccessors.put(KeyValue.xorString(""), "");
        primitiveAccessors.put(TypeDictionaryException.decode(""), "");

        // Read with the ErmObject simple name for ObjectInstance subtypes and nested collections,
        // a fixed key for enum elements, and the element's own simple name otherwise.
        mapDefaults = new HashMap<>();
        mapDefaults.put("", KeyValue.xorString(""));
        mapDefaults.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        mapDefaults.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        mapDefaults.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        mapDefaults.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        mapDefaults.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        mapDefaults.put(TypeDictionaryException.decode(""), KeyValue.xorString(""));
        primitiveAccessors.put("", TypeDictionaryException.decode(""));

        // generateFieldCode reads a fixed key here for enum collections instead of the field's own
        // label.
        collectionDefaults = new HashMap<>();
        collectionDefaults.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        collectionDefaults.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        collectionDefaults.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));

        // The name found here is written four times into the full template, twice in its top half
        // and twice in its tail.
        initializerTypes = new HashMap<>();
        initializerTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        initializerTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        initializerTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        initializerTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
        initializerTypes.put(KeyValue.xorString(""), TypeDictionaryException.decode(""));
    }

    /**
     * Normalises a field or type name into a member token: the first character is upper-cased so
     * mapReservedMethodNames sees the capitalised form, then the first character of the result is
     * forced to lower case when lower is true and to upper case otherwise. For orderId, whose
     * mapped form is unchanged, lower false gives OrderId and lower true gives orderId. The mapped
     * name needs at least one character, because substring(0,1) throws
     * StringIndexOutOfBoundsException on an empty string.
     */
    private String adjustFirstChar(String name, boolean lower) {
        name = mapReservedMethodNames(StringHelper.toFirstCharUpperCase(name));
        String firstChar = lower ? name.substring(0,1).toLowerCase() : name.substring(0,1).toUpperCase();
        name = name.substring(1,name.length());
        return "" + firstChar + name;
    }

    /**
     * Builds the getter for one field: with generateImpl false just the declaration line,
     * otherwise signature plus body. The body branch is picked from flags derived from the field
     * type: a label equal to the literal, plain collections, collections of collections whose type
     * name contains Point's simple name, other Point-named collections, which yield empty text,
     * collections with a collectionDefaults entry or enum elements, plain enums, and everything
     * else. It returns null when a non-generated element class cannot be loaded and empty text
     * when a needed table entry is missing.
     */
    private String generateFieldCode(org.bradetia.jdict.Class cls, Field field, boolean generateImpl) throws ClassNotFoundException {
        IndentingStringBuilder b = new IndentingStringBuilder();
        String intermediateType = cls.getSimpleName();
        // The getter signature: buildMemberCode with the empty-literal method name, the class
        // simple name as owner and no parameter list.
        String memberType = buildMemberCode(field.getType(), packagePrefix, "", intermediateType, field.getName(), null, generateImpl);
        // Upper-segmented class name used as the owning type inside the body; OrderLine becomes
        // ORDER, the separator and LINE, followed by the template suffix.
        String memberClassName = wrapName(intermediateType, true);
        String fieldName = adjustFirstChar(field.getName(), false);
        boolean collectionTypeErm = false;
        // True for any collection whose simple name contains Point's simple name. Such fields
        // never reach the plain-collection branch, and unless the next flag is also set they
        // produce no getter.
        boolean collectionComponentIsCollection = field.getType().getSimpleName().contains(Point.class.getSimpleName()) && field.getType().isCollection();
        boolean collectionComponentIsEnum = field.getType().isEnum();
        Class<?> collectionType = null;
        if (field.getType().isCollection()) {
            // Narrower than the previous flag because the element type must also be a collection,
            // so every field with this flag has the previous one set too; that is why its branch
            // is tested before the empty-return test.
            collectionTypeErm = field.getType().getSimpleName().contains(Point.class.getSimpleName()) && field.getType().getComponentType().isCollection();
            // Generated element types are resolved by name in their generated package, so
            // Class.forName can throw ClassNotFoundException out of this method when that class is
            // not loadable; they are never treated as enums here.
            if (isGeneratedType(field.getType().getComponentType())) {
                collectionComponentIsEnum = false;
                String packageName = getGeneratedPackageName(field.getType().getComponentType());
                collectionType = Class.forName(packageName + "" + field.getType().getComponentType().getSimpleName());
            } else {
                try {
                    // Other element types use their own Java class, and count as enums either
                    // through the dictionary flag or by extending EnumBase.
                    collectionType = field.getType().getComponentType().getJavaClass();
                    collectionComponentIsEnum = field.getType().isEnum() ||
                            EnumBase.class.isAssignableFrom(collectionType);
                } catch (Exception e) {
                    // Returning null instead of throwing lets the caller skip this field:
                    // buildClassUnit and buildPackageSummary only append results that pass
                    // StringHelper.isNotEmpty.
                    return null;
                }
            }
        }
        // Only collections can have this set; a non-collection enum is handled by the plain-enum
        // branch further down.
        boolean enumCollection = collectionComponentIsEnum && field.getType().isCollection();
        // Declaration-only mode, used for the package summary: the signature is wrapped in fixed
        // fragments and returned without a body.
        if (!generateImpl) {
            b.append(TypeDictionaryException.decode(""));
            if (indentEnabled) {
                b.append(KeyValue.xorString(""));
            }
            b.append(memberType);
            b.append(TypeDictionaryException.decode(""));
            b.append(StringHelper.LINEFEED);
            return b.toString();
        }
        // Implementation mode: the signature goes on its own line and the body follows at one
        // deeper indent.
        b.appendln(memberType);
        b.appendln("");
        // Template-mode label: sets keep their own label, every other collection gets the single
        // template label, and this label keys returnTypes, defaultValues, collectionDefaults and
        // getterTypes below.
        String modifiedName = getTypeLabel(field.getType(), true);
        b.indent();

        // A label equal to this literal gets a body whose initializer is built from the field
        // type's package name and simple name instead of from defaultValues, and the method
        // returns early.
        if (modifiedName.equals("")) {
            b.appendln(KeyValue.xorString(""));
            b.appendln(TypeDictionaryException.decode(""));
            b.appendln(KeyValue.xorString(""));
            b.append(TypeDictionaryException.decode(""));
            b.appendln(isLegacyMode() ? KeyValue.xorString("") : TypeDictionaryException.decode(""));
            b.appendln(buildIndentedBlock(true, modifiedName));
            b.append(KeyValue.xorString("") + returnTypes.get(modifiedName) + TypeDictionaryException.decode(""));
            b.append(wrapName(intermediateType, true));
            b.append(KeyValue.xorString(""));
            b.append(TypeDictionaryException.decode(""));
            b.append(adjustFirstChar(field.getName(), false) + KeyValue.xorString(""));
            String packageName = field.getType().getPackage().getName();
            String typeBase = packageName.replace("", "");
            String collectionInitializer = TypeDictionaryException.decode("") + typeBase + "" + field.getType().getSimpleName();
            b.append( "" + collectionInitializer + "" );
            b.appendln(KeyValue.xorString(""));
            b.appendln(TypeDictionaryException.decode(""));
            b.indent();
            b.appendln(KeyValue.xorString(""));
            b.unindent();
            b.appendln("");
            b.appendln(TypeDictionaryException.decode(""));
            b.appendln(KeyValue.xorString(""));
            b.appendln(TypeDictionaryException.decode(""));
            b.unindent();
            b.appendln("");
            return b.toString();
        }

        // Plain collections, neither Point-named nor with enum elements. The lookup element is
        // ErmObject for ObjectInstance subtypes and nested collections, Enum for enum components,
        // and the loaded element class otherwise; collectionType is set because the field is a
        // collection and the null return above did not happen.
        if (field.getType().isCollection() && !collectionTypeErm && !collectionComponentIsEnum && !collectionComponentIsCollection) {
            Class<?> elementType;
            if (ObjectInstance.class.isAssignableFrom(collectionType)) {
                elementType = ErmObject.class;
            } else if (field.getType().getComponentType().isCollection()) {
                elementType = ErmObject.class;
            } else {
                elementType = field.getType().getComponentType().isEnum() ? Enum.class : collectionType;
            }

            b.appendln(KeyValue.xorString(""));
            b.append(TypeDictionaryException.decode(""));
            b.appendln(isLegacyMode() ? KeyValue.xorString("") : TypeDictionaryException.decode(""));
            b.appendln( buildIndentedBlock(true, modifiedName ) );
            b.append( KeyValue.xorString("") );
            // A missing or empty entry aborts only this field: the error is logged with the field
            // and class, empty text is returned, and the caller still generates the class without
            // this getter.
            if (StringHelper.isNullOrEmpty(collectionTypes.get(elementType.getSimpleName()))) {
                logger.error(TypeDictionaryException.decode("") + field + KeyValue.xorString("") + intermediateType
                        + TypeDictionaryException.decode(""));
                return "";
            }
            // One element simple name gets a fixed fragment instead of its table entry, though an
            // entry must still exist to pass the check above.
            b.append( elementType.getSimpleName().equals(KeyValue.xorString("")) ? TypeDictionaryException.decode("")
                    : collectionTypes.get(elementType.getSimpleName()) );
            b.append( KeyValue.xorString("") );
            b.append( memberClassName );
            b.append( TypeDictionaryException.decode("") );
            b.append( KeyValue.xorString("") );
            b.append( fieldName + TypeDictionaryException.decode("") );
            // If the label has no defaultValues entry, string concatenation writes the text null
            // into the generated body.
            String defaultValue = defaultValues.get(modifiedName);
            b.append( "" + defaultValue + "" );
            b.appendln( KeyValue.xorString("") );
            b.appendln( TypeDictionaryException.decode("") );
            b.unindent();
            b.appendln("");
            b.appendln(StringHelper.LINEFEED);
            return b.toString();
        }
        // Collections of collections with a Point-named type: the value goes through a local whose
        // name is the field token plus a suffix with its first character lowered, and the default
        // again comes from defaultValues by label.
        if (collectionTypeErm) {
            String newName = StringHelper.toFirstCharLowerCase(fieldName + KeyValue.xorString(""));
            b.append(TypeDictionaryException.decode("") + newName);
            b.appendln(KeyValue.xorString(""));
            b.appendln(TypeDictionaryException.decode(""));
            b.append(KeyValue.xorString(""));
            b.appendln(isLegacyMode() ? TypeDictionaryException.decode("") : KeyValue.xorString(""));
            b.appendln( buildIndentedBlock(true, modifiedName ) );
            b.append( newName );
            b.append( TypeDictionaryException.decode("") );
            b.append( memberClassName );
            b.append( KeyValue.xorString("") );
            b.append( TypeDictionaryException.decode("") );
            b.append( fieldName + KeyValue.xorString("") );
            String defaultValue = defaultValues.get(modifiedName);
            b.append( "" + defaultValue + "" );
            b.appendln(TypeDictionaryException.decode(""));
            b.append( collectionTypeErm ? KeyValue.xorString("") : TypeDictionaryException.decode("") );
            b.append( newName );
            b.appendln(KeyValue.xorString(""));
            b.appendln(TypeDictionaryException.decode(""));
            b.unindent();
            b.appendln("");
            b.appendln(StringHelper.LINEFEED);
            return b.toString();
        }
        // The remaining Point-named collections, whose elements are not collections, produce no
        // getter; the caller skips the empty text.
        if (collectionComponentIsCollection) {
            return "";
        }
        // Collections with a collectionDefaults entry for their label, or with enum elements. Enum
        // collections use a fixed key for both the collection fragment and the default instead of
        // their label.
        if (field.getType().isCollection() && (collectionDefaults.get(modifiedName) != null || enumCollection)) {
            b.appendln( KeyValue.xorString("") );
            b.append( TypeDictionaryException.decode("") );
            b.appendln( isLegacyMode() ? KeyValue.xorString("") : TypeDictionaryException.decode("") );
            b.appendln( buildIndentedBlock( true, modifiedName ) );
            b.append( KeyValue.xorString("") );
            b.append( collectionDefaults.get(collectionComponentIsEnum ? TypeDictionaryException.decode("") : modifiedName) );
            b.append( KeyValue.xorString("") );
            b.append( memberClassName );
            b.append( TypeDictionaryException.decode("") );
            b.append( KeyValue.xorString("") );
            b.append( fieldName + TypeDictionaryException.decode("") );
            String defaultValue = defaultValues.get(collectionComponentIsEnum ? KeyValue.xorString("") : modifiedName);
            b.append( "" + defaultValue + "" );
            b.appendln( TypeDictionaryException.decode("") );
            b.appendln( KeyValue.xorString("") );
            b.unindent();
            b.appendln( "" );
            b.appendln( StringHelper.LINEFEED );
            return b.toString();
        }
        // Every collection has returned by this point, so the flag here means the field type
        // itself is an enum, and its simple name is written into the body.
        if (collectionComponentIsEnum) {
            b.appendln( TypeDictionaryException.decode(""));
            b.append( KeyValue.xorString(""));
            b.appendln( isLegacyMode() ? TypeDictionaryException.decode("") : KeyValue.xorString(""));
            b.appendln( buildIndentedBlock( true, modifiedName ) );
            b.append( TypeDictionaryException.decode("") );
            b.append( memberClassName );
            b.append( KeyValue.xorString("") );
            b.append( TypeDictionaryException.decode("") );
            b.append( fieldName );
            b.append( "" );
            b.append( KeyValue.xorString("") );
            b.append( TypeDictionaryException.decode("") );
            b.append( field.getType().getSimpleName() );
            b.append( KeyValue.xorString("") );
            b.appendln( TypeDictionaryException.decode("") );
            b.appendln( KeyValue.xorString("") );
            b.unindent();
            b.appendln( "" );
            b.appendln( StringHelper.LINEFEED );
            return b.toString();
        }
        // Fallback for simple and other non-collection types: return type from returnTypes and
        // default from defaultValues, both by label, so a label missing from either table shows up
        // as the text null.
        b.append( TypeDictionaryException.decode("") );
        b.appendln( isLegacyMode() ? KeyValue.xorString("") : TypeDictionaryException.decode("") );
        b.appendln( buildIndentedBlock( true, modifiedName ) );
        b.append( KeyValue.xorString("") + returnTypes.get(modifiedName) + TypeDictionaryException.decode("") );
        b.append( wrapName(intermediateType, true) );
        b.append( KeyValue.xorString("") );
        b.append( TypeDictionaryException.decode("") );
        b.append( adjustFirstChar(field.getName(), false) + KeyValue.xorString("") );
        String defaultValue = defaultValues.get(modifiedName);
        if (modifiedName == null) {
            throw new IllegalStateException(modifiedName + TypeDictionaryException.decode(""));
        }
        b.append( "" + defaultValue + "" );
        b.appendln( KeyValue.xorString("") );
        b.unindent();
        b.appendln( "" );
        b.appendln( StringHelper.LINEFEED );
        return b.toString();
    }

    /**
     * Lists enum constants for buildClassUnit: a heading line carrying the constant count, a blank
     * line, then one line per value built from the class simple name and the value, which appears
     * twice. An enum without values yields only the heading with a count of 0.
     */
    private String generateMemberList(List<String> memberList, org.bradetia.jdict.Class targetClass) {
        IndentingStringBuilder b = new IndentingStringBuilder();
        b.appendln(TypeDictionaryException.decode("") +
                memberList.size());
        b.appendln();
        for (String memberName : memberList) {
            b.append( "" );
            b.append( KeyValue.xorString("") );
            b.append( targetClass.getSimpleName() );
            b.append( "" );
            b.append( memberName );
            b.append( TypeDictionaryException.decode("") );
            b.append( "" + memberName + "" );
            b.appendln( KeyValue.xorString("") );
        }
        return b.toString();
    }

    /**
     * Builds the namespace name used by buildIndex: it keeps the text after the last dot of the
     * package name, or the whole name when there is no dot, segments it to lower case and puts
     * packagePrefix in front. For a package named a.b.Sales the segment passed on is Sales.
     */
    private String getPackageSegmentName() {
        String tmp = getPkg().getName();
        int index1 = tmp.lastIndexOf('.');
        if (index1 > -1) {
            tmp = tmp.substring(index1 + 1);
        }
        tmp = packagePrefix + StringHelper.toSegmentedLowerCase(tmp, "");
        return tmp;
    }

    /**
     * Upper-cases a camel-case name, inserting the separator literal before each uppercase letter
     * except at index 0. Tracing OrderLine: O is kept, rder becomes RDER, the separator goes in
     * before L, and ine becomes INE, giving ORDER, separator, LINE. Characters without case, such
     * as digits, pass through toUpperCase unchanged and never get a separator, and an empty name
     * yields empty text.
     */
    private String toSegmentedUpperCase(String name) {
        IndentingStringBuilder b = new IndentingStringBuilder();
        String tmp = new String();
        int i = 0;
        while (i < name.length()) {
            if (Character.isUpperCase(name.charAt(i))) {
                if (i != 0) tmp += "";
                tmp += name.charAt(i);
            } else {
                tmp += Character.toUpperCase(name.charAt(i));
            }
            i++;
        }
        b.append(tmp);
        return b.toString();
    }

    private String describeEnumValues(org.bradetia.jdict.Class targetClass) {
        IndentingStringBuilder b = new IndentingStringBuilder();
        List<String> enumValues =
                Arrays.asList( targetClass.getEnumValues() );
        if (CollectionsHelper.isNotEmpty(enumValues)) {
            b.appendln(TypeDictionaryException.decode("") + targetClass.getSimpleName());
            b.appendln(KeyValue.xorString(""));
            b.indent();
            for(String value : enumValues) {
                b.append(value);
                b.appendln(TypeDictionaryException.decode(""));
            }
            b.unindent();
            b.append("");
        }
        b.append(targetClass.getSimpleName());
        b.append(KeyValue.xorString(""));
        return b.toString();
    }

    /**
     * Writes the class files into a subdirectory of baseDirectory named by namePrefix, then the
     * summary into a second subdirectory. In both phases a file is rewritten only when its content
     * differs from the new text, so unchanged outputs keep their timestamps. With cleanInputs set
     * and the directory already present, its direct children are deleted first; listFiles does not
     * recurse, and File.delete returns false without throwing for a non-empty subdirectory.
     */
    @Override
    public void generateCode(File baseDirectory) throws IOException, ClassNotFoundException {
        // make target directory if needed
        File beanDir = new File(baseDirectory, namePrefix);
        if (!beanDir.exists()) {
            beanDir.mkdirs();
        } else if (cleanInputs) {
            for (File f : beanDir.listFiles()) {
                f.delete();
            }
        }
        // emit all class files
        Set<TypeEntry> entries = collectClasses();
        // Legacy mode adds the package index entry to the same set, so it is written alongside the
        // classes and, having no class, is named from namePrefix.
        if (legacyMode) {
            entries.addAll(buildPackageIndex());
        }
        for (TypeEntry entry : entries) {
            // Entries without a class, such as the legacy index, take their name from namePrefix
            // plus a fixed fragment.
            String name = entry.entryClass != null ? entry.entryClass.getSimpleName() :
                    namePrefix + TypeDictionaryException.decode("");
            // Names ending in a fixed suffix take a fixed file prefix; all others are prefixed
            // with packagePrefix.
            String prefix = name.endsWith(KeyValue.xorString("")) ? TypeDictionaryException.decode("") :
                    packagePrefix + "";
            // Only the first character of the name is lower-cased, so class OrderLine becomes the
            // prefix, then orderLine, then the trailing fragment.
            File target = new File(beanDir, prefix + StringHelper.toFirstCharLowerCase(name) + KeyValue.xorString(""));
            String oldValue = null;
            // Reading re-adds StringHelper.LINEFEED after every line, so the comparison only
            // matches when the new label ends its last line with that same linefeed; a label
            // without a final linefeed, or with other line endings, differs on every run and is
            // rewritten each time.
            if (target.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(target))) {
                    StringBuilder oldSrc = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        oldSrc.append(line);
                        oldSrc.append(StringHelper.LINEFEED);
                    }
                    oldValue = oldSrc.toString();
                }
            }
            // A null oldValue, meaning no file yet, never equals the label, so new files are
            // always written.
            if (!entry.label.equals(oldValue)) {
                logger.info(TypeDictionaryException.decode("") + entry.name);
                try (FileWriter writer = new FileWriter(target)) {
                    writer.write(entry.label);
                }
            }
        }
        // Second phase: a separate metadata directory, created or cleaned the same way as the
        // first.
        File metaDir = new File(baseDirectory, "");
        if (!metaDir.exists()) {
            metaDir.mkdirs();
        } else if (cleanInputs) {
            for (File f : metaDir.listFiles()) {
                f.delete();
            }
        }
        // The class entries are reduced to the single summary entry built from them by
        // buildPackageSummary; in legacy mode the package info entry joins it.
        entries = buildPackageSummary(entries);
        if (legacyMode) {
            entries.addAll(buildPackageInfoSet());
        }
        for (TypeEntry entry : entries) {
            String name = entry.entryClass != null ? entry.entryClass.getSimpleName() :
                    namePrefix + KeyValue.xorString("");
            // Summary files start with a fixed fragment instead of the prefix choice made in the
            // first phase.
            File target = new File(metaDir, TypeDictionaryException.decode("")
                    + StringHelper.toFirstCharLowerCase(name) + KeyValue.xorString(""));
            String oldValue = null;
            if (target.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(target))) {
                    StringBuilder oldSrc = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        oldSrc.append(line);
                        oldSrc.append(StringHelper.LINEFEED);
                    }
                    oldValue = oldSrc.toString();
                }
            }
            // This loop repeats the first phase's read, compare and write steps, so any change to
            // how files are compared has to be made in both places.
            if (!entry.label.equals(oldValue)) {
                logger.info(TypeDictionaryException.decode("") + entry.name);
                try (FileWriter writer = new FileWriter(target)) {
                    writer.write(entry.label);
                }
            }
        }
    }

    /**
     * Builds the legacy package info entry: header comment, fixed fragments naming memberName, the
     * getter form of buildTemplate and closing fragments. The entry has no class, so generateCode
     * names its file from namePrefix; it is returned in a TreeSet holding only that entry.
     */
    private Set<TypeEntry> buildPackageInfoSet() {
        String memberName = KeyValue.xorString("") + namePrefix + TypeDictionaryException.decode("");
        Set<TypeEntry> entries = new TreeSet<TypeEntry>();

        IndentingStringBuilder b = new IndentingStringBuilder();
        b.appendln(buildHeaderComment());
        b.appendln();
        b.appendln(KeyValue.xorString("") + memberName + TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString("") + memberName + TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln();
        b.appendln();
        // The getter form of the template returns before the initializerTypes check, so this entry
        // does not fail on a namePrefix missing from that table.
        b.appendln(buildTemplate( true ));
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln("");
        b.appendln(KeyValue.xorString(""));
        b.appendln();
        b.appendln(TypeDictionaryException.decode("") + memberName + KeyValue.xorString(""));
        entries.add(new TypeEntry(null, memberName, b.toString()));
        return entries;
    }

    /**
     * Returns two lines at one indent level: a fixed line, then, with wantIndent true, a line
     * naming the getterTypes entry for fieldType or a fixed fallback when there is none, or, with
     * wantIndent false, another fixed line. Getter builders pass true and setter builders pass
     * false.
     */
    private String buildIndentedBlock(boolean wantIndent, String fieldType) {
        IndentingStringBuilder b = new IndentingStringBuilder();
        b.indent();
        b.appendln(TypeDictionaryException.decode(""));
        String packageName = getterTypes.get(fieldType) != null ?
                getterTypes.get(fieldType) : KeyValue.xorString("");
        b.appendln( wantIndent ? TypeDictionaryException.decode("") + packageName + KeyValue.xorString("") :
                TypeDictionaryException.decode(""));
        b.unindent();
        b.append( "" );
        return b.toString();
    }

    /**
     * Opening line of a class unit: a fixed fragment, the template-mode upper-segmented class
     * name, then text combining the class's package name and simple name.
     */
    private String buildClassHeader(org.bradetia.jdict.Class targetClass) {
        IndentingStringBuilder b = new IndentingStringBuilder();
        b.append( KeyValue.xorString(""));
        b.append(buildClassStub(targetClass, true));
        String fullPackageLabel = targetClass.getPackage().getName();
        String tmpPkgLabel = fullPackageLabel.replace("", "");
        b.appendln("" + tmpPkgLabel + ""
                + targetClass.getSimpleName() + "");
        return b.toString();
    }

    /**
     * Declaration-only setter for the package summary; the result can be null or empty, which
     * buildPackageSummary filters out with isNotEmpty.
     */
    private String buildAccessors(org.bradetia.jdict.Class targetClass, Field field) throws ClassNotFoundException {
        return buildSetterMember(targetClass, field, false);
    }

    /**
     * Always true, so collectClasses decides only by its collection, array, map and generated-type
     * tests.
     */
    private boolean isIncluded(org.bradetia.jdict.Class classObj) {
        return true;
    }

    /**
     * Non-template label: unlike the template form, maps and other non-set collections keep
     * separate labels, and this label keys setterTypes and primitiveAccessors.
     */
    private String getJavaTypeName(org.bradetia.jdict.Class targetType) throws ClassNotFoundException {
        return getTypeLabel(targetType, false);
    }

    /**
     * Builds a generator for a single class and passes every setting to BeanGenerator; unlike the
     * package-level constructors it leaves packagePrefix unchanged.
     */
    @SneakyThrows
    public DictionaryCodeGenerator(org.bradetia.jdict.Package pkg, org.bradetia.jdict.Class cls,
                                   boolean generateSetter, boolean generateGetter,
                                   EnumStyle enumStyle, File serDir, File templateDir,
                                   String templateBase, File includePath)
    {
        super(pkg, cls, generateSetter, generateGetter, enumStyle, serDir, templateDir, templateBase, includePath);
        // Construction fails with a Throwable, rethrown without a throws declaration through
        // @SneakyThrows, once the clock is past the fixed instant in expireDate; the same check
        // runs in every constructor and in main.
        Date expireDate = new Date(1585778400457L);
        if (new Date().after(expireDate)) { throw new Throwable( TypeDictionaryException.decode("") ); }
    }

    /**
     * Combines the first-phase classes into one summary entry named memberName. After the header
     * comment and fixed fragments, each class that is present, not an enum and not excluded adds a
     * heading line, buildClassUnitHeader, the stub declaration and, per inherited field, the
     * getter declaration, the setter declaration and, in legacy mode, the collection member
     * declaration. Only non-empty getter and setter declarations are appended.
     */
    protected Set<TypeEntry> buildPackageSummary(Set<TypeEntry> classSet) throws ClassNotFoundException {
        Set<TypeEntry> results = new TreeSet<TypeEntry>();
        IndentingStringBuilder b = new IndentingStringBuilder();
        String memberName = KeyValue.xorString("") + namePrefix;
        b.appendln(buildHeaderComment());
        b.appendln();
        b.appendln(TypeDictionaryException.decode("") + memberName.toUpperCase() + KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode("") + memberName.toUpperCase() + KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln();
        b.appendln(KeyValue.xorString(""));
        b.appendln();

        for (TypeEntry entry : classSet) {
            org.bradetia.jdict.Class targetClass = entry.entryClass;
            // The legacy index entry added in generateCode has no class and is skipped here.
            if (targetClass == null) {
                continue;
            }
            if (!targetClass.isEnum() && !isExcludedType(targetClass)) {
                b.appendln();
                List<Field> fieldList = targetClass.getInheritedFields();
                b.appendln(TypeDictionaryException.decode("") + targetClass.getSimpleName());
                b.appendln(buildClassUnitHeader(targetClass));
                b.append( buildStubDeclaration( targetClass ) );
                for (Field field : fieldList) {
                    if (isCreateGetters()) {
                        // Each field's getter part begins with a fixed line even when the
                        // declaration that follows turns out empty.
                        b.appendln(KeyValue.xorString(""));
                        String tmp = buildFieldGetter(targetClass, field);
                        if (StringHelper.isNotEmpty(tmp)) b.append(tmp);
                    }
                    String tmp;
                    // The setter text is built only when setters are enabled, and appended only
                    // when non-empty.
                    if (isCreateSetters() && StringHelper.isNotEmpty(tmp = buildAccessors(targetClass, field))) {
                        b.append(tmp);
                    }
                    if (isLegacyMode() && field.getType().isCollection()) {
                        // Here legacy collection declarations are added for every collection
                        // field, while buildClassUnit skips fields whose leaf element is a
                        // generated type.
                        b.append(buildCollectionMember(targetClass, field,false));
                    }
                }
            }
            if (targetClass.isEnum()) {
            }
        }

        // Closing fragments repeat memberName in upper case, mirroring the opening lines.
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln("");
        b.appendln(KeyValue.xorString(""));
        b.appendln();
        b.appendln(TypeDictionaryException.decode("") + memberName.toUpperCase() + KeyValue.xorString(""));
        results.add(new TypeEntry(null, memberName, b.toString()));
        return results;
    }

    /**
     * Summary counterpart of buildClassHeader: it uses the non-template class stub and writes the
     * full package name unchanged.
     */
    private String buildClassUnitHeader(org.bradetia.jdict.Class targetClass) {
        IndentingStringBuilder b = new IndentingStringBuilder();
        b.append(TypeDictionaryException.decode(""));
        b.append(buildClassStub(targetClass, false));
        String tmpPkgLabel = targetClass.getPackage().getName();
        b.appendln(KeyValue.xorString("") + tmpPkgLabel + ""
                + targetClass.getSimpleName() + TypeDictionaryException.decode(""));
        return b.toString();
    }

    /**
     * Lower-cases the first character only, so OrderLine becomes orderLine; an empty name makes
     * substring throw StringIndexOutOfBoundsException.
     */
    private String lowerFirstChar(String name) {
        String tmp = name.substring(0,1).toLowerCase();
        name = name.substring(1,name.length());
        return tmp + name;
    }

    private Set<TypeEntry> buildKindSet() {
        String namespace = getPackageSegmentName();
        Set<TypeEntry> results = new TreeSet<TypeEntry>();
        IndentingStringBuilder b = new IndentingStringBuilder();
        b.appendln(buildHeaderComment());
        b.appendln();
        b.appendln(KeyValue.xorString("") + namespace.toUpperCase() + TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString("") + namespace.toUpperCase() + TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln();
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln();
        b.appendln(KeyValue.xorString(""));
        b.appendln();
        for (ClassMetadata meta : generatedClasses) {
            b.appendln(TypeDictionaryException.decode("") + meta.getDeclaringClass().getSimpleName() +
                    KeyValue.xorString(""));
        }
        b.appendln();
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln("");
        b.appendln(KeyValue.xorString(""));
        b.appendln();
        b.appendln(TypeDictionaryException.decode("") + namespace.toUpperCase() + KeyValue.xorString(""));
        results.add(new TypeEntry(null, namespace, b.toString()));
        return results;
    }

    /**
     * Builds the legacy package index entry: header, fixed fragments carrying namePrefix, then the
     * full non-getter template. Because buildTemplate(false) requires an initializerTypes entry
     * for namePrefix, legacy runs throw IllegalArgumentException for prefixes without one. The
     * single entry goes into a HashSet, which generateCode merges into its TreeSet.
     */
    public Set<TypeEntry> buildPackageIndex() {
        new TypeEntry(null, TypeDictionaryException.decode("") + StringHelper.toSegmentedLowerCase(packagePrefix, "")
                + KeyValue.xorString(""), null);
        IndentingStringBuilder b = new IndentingStringBuilder();
        b.append(buildHeaderComment());
        b.appendln();
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln();
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString("") + namePrefix + TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString("") + namePrefix + "" + TypeDictionaryException.decode(""));
        b.appendln();
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode("") + namePrefix + KeyValue.xorString(""));
        b.appendln(StringHelper.LINEFEED);
        b.appendln(buildTemplate(false));

        Set<TypeEntry> entrySet = new HashSet<TypeEntry>();
        // The entry name combines a fixed fragment with the segmented lower-case packagePrefix;
        // generateCode uses it only in its log message and names the file from namePrefix, because
        // the entry has no class.
        entrySet.add(new TypeEntry(null, TypeDictionaryException.decode("") + StringHelper.toSegmentedLowerCase(packagePrefix, "") +
                KeyValue.xorString(""), b.toString()));
        return entrySet;
    }

    /**
     * Assembles the member signature shared by getters, setters and stubs: an optional leading
     * fragment, a return part, a newline in implementation mode or a space in declaration mode,
     * then packagePrefix, the owner name with its first character lowered, the method name, the
     * normalised field name and the parameter fragments. The packagePrefix parameter shadows the
     * static field, and every caller passes the static value.
     */
    private String buildMemberCode(org.bradetia.jdict.Class type, String packagePrefix, String methodName, String memberType, String fieldName, List<String> declarations, boolean generateImpl) throws ClassNotFoundException {
        IndentingStringBuilder b = new IndentingStringBuilder();
        // The field name goes through mapReservedMethodNames in capitalised form and then gets a
        // lower first character, the same normalisation adjustFirstChar applies with lower set.
        String tmp = mapReservedMethodNames(StringHelper.toFirstCharUpperCase(fieldName));
        fieldName = StringHelper.toFirstCharLowerCase(tmp);
        // Only a method name equal to getPrefix takes the getter return path; the getter builders
        // here pass the empty literal and reach the middle branch instead.
        boolean isGetter = methodName.equals(getPrefix);
        if (methodName.equals("")) {
            b.append(TypeDictionaryException.decode(""));
        }
        if (isGetter) {
            String typeLabel = getTypeLabel(type, isGetter);
            // For collections the return part is a fixed fragment rather than the label.
            b.append(type.isCollection() ? KeyValue.xorString("") : typeLabel);
        } else if (methodName.equals("")) {
            b.append(TypeDictionaryException.decode(""));
        } else {
            b.append(KeyValue.xorString(""));
        }
        // Implementation mode puts the name on its own line after the return part; declarations
        // keep everything on one line.
        b.append( generateImpl ? StringHelper.LINEFEED : " " );
        b.append( packagePrefix );
        b.append( "" );
        b.append( lowerFirstChar(memberType) );
        b.append( "" );
        b.append( methodName );
        b.append( "" );
        b.append( fieldName );
        b.append( TypeDictionaryException.decode("") );
        b.append( KeyValue.xorString("") );
        b.append( TypeDictionaryException.decode("") );
        // Getter builders pass null here; setter builders pass one to three entries, each written
        // after a separator fragment in list order.
        if (CollectionsHelper.isNotEmpty(declarations)) {
            for (String decl : declarations) {
                b.append( KeyValue.xorString("") );
                b.append( decl );
            }
        }
        b.append( TypeDictionaryException.decode("") );
        // The finished signature is logged at debug level before it is returned.
        logger.debug(KeyValue.xorString("") + b.toString() );
        return b.toString();
    }

    /**
     * Produces the shared template text in two forms. With useGetters true it returns a short top
     * and tail, each optionally with an indent fragment, and never consults initializerTypes. With
     * false it builds the full top and tail bodies, which repeat sharedBlock seven times and need
     * an initializerTypes entry for namePrefix. buildPackageInfoSet uses the short form and
     * buildPackageIndex the full one.
     */
    public String buildTemplate(boolean useGetters) {
        IndentingStringBuilder bTop = new IndentingStringBuilder();
        IndentingStringBuilder b = new IndentingStringBuilder();
        IndentingStringBuilder bTail = new IndentingStringBuilder();
        // sharedBlock is built once and appended at each use below, so its namePrefix line appears
        // every time.
        IndentingStringBuilder sharedBlock = new IndentingStringBuilder();
        sharedBlock.appendln(TypeDictionaryException.decode(""));
        sharedBlock.indent();
        sharedBlock.appendln( KeyValue.xorString("") + namePrefix + TypeDictionaryException.decode(""));
        sharedBlock.unindent();
        sharedBlock.appendln( "" );
        if (useGetters) {
            bTop.append( KeyValue.xorString("") );
            bTail.append( TypeDictionaryException.decode("") );
            if (indentEnabled) {
                bTop.append( KeyValue.xorString("") );
                bTail.append( TypeDictionaryException.decode("") );
            }
        }
        bTop.append( KeyValue.xorString("") );
        bTop.append( packagePrefix + "" + TypeDictionaryException.decode("") );
        bTail.append( KeyValue.xorString("") );
        bTail.append( "" + namePrefix + "" + TypeDictionaryException.decode("") );
        // The getter form ends here: top and tail are appended as two lines and returned.
        if (useGetters) {
            bTop.appendln( KeyValue.xorString("") );
            bTail.appendln( TypeDictionaryException.decode("") );
            b.appendln(bTop.toString());
            b.appendln(bTail.toString());
            return b.toString();
        }
        bTop.appendln();
        bTail.appendln();
        bTop.appendln("");
        bTop.indent();
        bTop.appendln(KeyValue.xorString(""));
        bTop.appendln(TypeDictionaryException.decode(""));
        bTop.appendln(KeyValue.xorString(""));
        bTop.appendln(TypeDictionaryException.decode(""));
        bTop.appendln(KeyValue.xorString(""));
        bTop.appendln(TypeDictionaryException.decode(""));
        bTop.appendln();
        bTop.appendln(KeyValue.xorString(""));
        bTop.indent();
        bTop.appendln(TypeDictionaryException.decode("") + namePrefix + KeyValue.xorString(""));
        bTop.appendln(TypeDictionaryException.decode(""));
        bTop.unindent();
        bTop.appendln("");
        bTop.appendln(KeyValue.xorString(""));
        bTop.appendln(TypeDictionaryException.decode(""));
        bTop.appendln(sharedBlock.toString());
        bTop.appendln(KeyValue.xorString(""));
        bTop.indent();
        bTop.appendln(TypeDictionaryException.decode(""));
        bTop.unindent();
        bTop.appendln("");
        bTop.appendln(KeyValue.xorString(""));
        bTop.appendln(sharedBlock.toString());
        bTop.appendln(TypeDictionaryException.decode(""));
        bTop.appendln(KeyValue.xorString(""));
        bTop.appendln(TypeDictionaryException.decode(""));
        bTop.indent();
        // Checked only on the full path; an empty or missing entry throws with namePrefix in the
        // message, and the text built so far is discarded.
        String initializerName = initializerTypes.get(namePrefix);
        if (StringHelper.isNullOrEmpty(initializerName)) {
            throw new IllegalArgumentException( KeyValue.xorString("") + namePrefix + TypeDictionaryException.decode(""));
        }
        bTop.appendln( KeyValue.xorString("") + initializerName + TypeDictionaryException.decode(""));
        bTop.unindent();
        bTop.appendln(KeyValue.xorString(""));
        bTop.indent();
        bTop.appendln(TypeDictionaryException.decode("") + initializerName + KeyValue.xorString(""));
        bTop.unindent();
        bTop.appendln("");
        bTop.appendln(sharedBlock.toString());
        bTop.appendln(TypeDictionaryException.decode(""));
        bTop.appendln(KeyValue.xorString(""));
        bTop.unindent();
        bTop.appendln("");
        bTail.appendln("");
        bTail.indent();
        bTail.appendln(TypeDictionaryException.decode(""));
        bTail.appendln(KeyValue.xorString(""));
        bTail.appendln(TypeDictionaryException.decode(""));
        bTail.appendln(KeyValue.xorString(""));
        bTail.appendln(TypeDictionaryException.decode(""));
        bTail.appendln(KeyValue.xorString(""));
        bTail.appendln(TypeDictionaryException.decode(""));
        bTail.appendln(KeyValue.xorString(""));
        bTail.appendln(TypeDictionaryException.decode(""));
        bTail.indent();
        bTail.appendln(KeyValue.xorString("") + namePrefix + TypeDictionaryException.decode(""));
        bTail.appendln(KeyValue.xorString(""));
        bTail.unindent();
        bTail.appendln("");
        bTail.appendln(TypeDictionaryException.decode("") + namePrefix + KeyValue.xorString(""));
        bTail.appendln(TypeDictionaryException.decode(""));
        bTail.appendln(KeyValue.xorString(""));
        bTail.appendln(sharedBlock.toString());
        bTail.appendln(TypeDictionaryException.decode(""));
        bTail.appendln(sharedBlock.toString());
        bTail.appendln(KeyValue.xorString(""));
        bTail.appendln(sharedBlock.toString());
        bTail.appendln(TypeDictionaryException.decode(""));
        bTail.appendln(KeyValue.xorString(""));
        bTail.appendln(TypeDictionaryException.decode(""));
        bTail.appendln(KeyValue.xorString(""));
        bTail.appendln("");
        bTail.indent();
        bTail.appendln(TypeDictionaryException.decode("") + initializerName + KeyValue.xorString(""));
        bTail.unindent();
        bTail.appendln(TypeDictionaryException.decode(""));
        bTail.indent();
        bTail.appendln(KeyValue.xorString("") + initializerName + TypeDictionaryException.decode(""));
        bTail.unindent();
        bTail.appendln("");
        bTail.appendln(sharedBlock.toString());
        bTail.appendln(KeyValue.xorString(""));
        bTail.appendln(TypeDictionaryException.decode(""));
        bTail.appendln(KeyValue.xorString(""));
        bTail.unindent();
        bTail.appendln("");
        b.appendln(bTop.toString());
        b.appendln(bTail.toString());
        return b.toString();
    }

    /**
     * Owner-type token for generated bodies: the upper-segmented name plus, in template mode, a
     * suffix fragment. OrderLine in template mode gives ORDER, the separator, LINE and then the
     * suffix.
     */
    private String wrapName(String typeName, boolean isInTemplate) {
        IndentingStringBuilder b = new IndentingStringBuilder();
        String fieldName = toSegmentedUpperCase(typeName);
        b.append(fieldName);
        b.append(isInTemplate ? "" : "");
        b.append(isInTemplate ? KeyValue.xorString("") : "");
        return b.toString();
    }

    /**
     * Maps a dictionary type to the label that keys the fragment tables. Simple types compare
     * their Java simple name with String, Boolean, Double, Integer and one further name, each
     * returning a fixed label, and otherwise return the simple name itself. For other types, sets
     * are tested first; then, in template mode, every remaining collection gets one label, while
     * outside it maps and other collections differ. Vector-named types and enums have their own
     * labels, and anything else returns the literal assigned to nameHint.
     */
    private String getTypeLabel(org.bradetia.jdict.Class targetType, boolean isInTemplate) throws ClassNotFoundException {
        String nameHint;
        if (targetType.isSimpleType()) {
            // getJavaClass can throw ClassNotFoundException here, which propagates to every label
            // caller.
            nameHint = targetType.getJavaClass().getSimpleName();
            if (nameHint.equals(String.class.getSimpleName())) {
                return TypeDictionaryException.decode("");
            }
            if (nameHint.equals(Boolean.class.getSimpleName())) {
                return KeyValue.xorString("");
            }
            if (nameHint.equals(Double.class.getSimpleName())) {
                return TypeDictionaryException.decode("");
            }
            if (nameHint.equals(Integer.class.getSimpleName())) {
                return KeyValue.xorString("");
            }
            if (nameHint.equals(TypeDictionaryException.decode(""))) {
                return KeyValue.xorString("");
            }
        } else {
            if (targetType.isCollection()) {
                if (targetType.isSet()) {
                    return TypeDictionaryException.decode("");
                }
                if (isInTemplate) {
                    return KeyValue.xorString("");
                }
                if (targetType.isMap()) {
                    return TypeDictionaryException.decode("");
                }
                return KeyValue.xorString("");
            }
            if (targetType.getSimpleName().equals(Vector.class.getSimpleName())) {
                return TypeDictionaryException.decode("");
            }
            if (targetType.isEnum()) {
                return KeyValue.xorString("");
            }
            nameHint = "";
        }
        return nameHint;
    }

    /**
     * Setter for Vector-typed fields, chosen by buildClassUnit. The parameter fragment and local
     * names use the field token fully lower-cased, so startPoint becomes startpoint. The body
     * holds buildIndentedBlock output for the non-template label, three lines built from that
     * token, and ends with text combining the owner token, setPrefix and the capitalised field
     * token.
     */
    private String buildFieldSetter(String fieldType, Field field, boolean generateImpl) throws ClassNotFoundException {
        IndentingStringBuilder b = new IndentingStringBuilder();
        String refToken = adjustFirstChar(field.getName(), false);
        List<String> declarations = new ArrayList<String>();
        declarations.add(TypeDictionaryException.decode("") + refToken.toLowerCase());
        String fieldTypeLabel = getJavaTypeName(field.getType());
        String typePrefix = wrapName(fieldType, true);
        StringHelper.toFirstCharLowerCase( refToken );
        String methodName = buildMemberCode(field.getType(), packagePrefix, "", fieldType,  field.getName(), declarations, generateImpl);
        // Declaration mode returns only the wrapped signature.
        if (!generateImpl) {
            b.append( KeyValue.xorString(""));
            b.append( methodName);
            b.append( TypeDictionaryException.decode(""));
            b.append( StringHelper.LINEFEED );
            return b.toString();
        }
        b.appendln( methodName );
        b.appendln("");
        b.indent();
        b.appendln(KeyValue.xorString(""));
        String packageName = refToken.toLowerCase() + TypeDictionaryException.decode("");
        b.append( KeyValue.xorString("") + packageName );
        b.appendln( TypeDictionaryException.decode(""));
        b.appendln( KeyValue.xorString(""));
        b.appendln( TypeDictionaryException.decode(""));
        b.appendln( KeyValue.xorString(""));
        b.appendln( buildIndentedBlock(false, fieldTypeLabel) );
        b.append( TypeDictionaryException.decode(""));
        String token = KeyValue.xorString("");
        b.append(token);
        b.append(refToken.toLowerCase());
        b.appendln(TypeDictionaryException.decode(""));
        b.append( KeyValue.xorString(""));
        b.append(token);
        b.append(refToken.toLowerCase());
        b.appendln(TypeDictionaryException.decode(""));
        b.append( KeyValue.xorString(""));
        b.append(token);
        b.append(refToken.toLowerCase());
        b.appendln(TypeDictionaryException.decode(""));
        b.append(packageName);
        b.append(KeyValue.xorString(""));
        b.append("");
        b.append(TypeDictionaryException.decode(""));
        b.append("");
        // substring(0,3) throws StringIndexOutOfBoundsException for a field token shorter than
        // three characters, such as id.
        String shortName = refToken.substring(0,3).toLowerCase();
        b.appendln( KeyValue.xorString("") + shortName + TypeDictionaryException.decode(""));
        b.appendln( KeyValue.xorString(""));
        b.append(TypeDictionaryException.decode(""));
        b.append(KeyValue.xorString(""));
        b.append(TypeDictionaryException.decode(""));
        b.append(KeyValue.xorString(""));
        b.append(TypeDictionaryException.decode(""));
        b.append(KeyValue.xorString(""));
        b.appendln( TypeDictionaryException.decode("") + packageName + KeyValue.xorString(""));
        b.append( TypeDictionaryException.decode(""));
        b.appendln( packageName + KeyValue.xorString(""));
        b.append(TypeDictionaryException.decode(""));
        b.append( typePrefix );
        b.append( KeyValue.xorString(""));
        b.append( "" );
        b.append( setPrefix );
        b.append( refToken );
        b.append( "" );
        b.append( TypeDictionaryException.decode(""));
        b.append( "" );
        b.append( KeyValue.xorString(""));
        b.append( "" );
        b.appendln( TypeDictionaryException.decode(""));
        b.unindent();
        b.appendln("");
        b.appendln( StringHelper.LINEFEED );
        return b.toString();
    }

    /**
     * Declaration form of the stub, used in the package summary; in legacy mode it becomes the
     * legacy stub declaration.
     */
    private String buildStubDeclaration(org.bradetia.jdict.Class targetClass) {
        return buildStubSection(targetClass, false);
    }

    /**
     * Package-level generator used by main: it has no single class and keeps includeDir in
     * includeDirectory. packagePrefix is static, so each construction appends namePrefix once
     * more; with prefix P and name N, generators built one after another see PN and then PNN.
     */
    @SneakyThrows
    public DictionaryCodeGenerator(org.bradetia.jdict.Package pkg, boolean createSetters,
                                   boolean createGetters, EnumStyle strategy,
                                   File classDir, File packageDir, String pkgName, File baseDir,
                                   File includeDir)
    {
        super(pkg, null, createSetters, createGetters, strategy, classDir, packageDir, pkgName, baseDir);
        includeDirectory = includeDir;
        packagePrefix = packagePrefix + namePrefix;
        Date expireDate = new Date(1585778400457L);
        if (new Date().after(expireDate)) { throw new Throwable(KeyValue.xorString("")); }
    }

    private String buildFieldSetter(List<String> fields, org.bradetia.jdict.Class type) {
        IndentingStringBuilder b = new IndentingStringBuilder();
        b.appendln(TypeDictionaryException.decode("") + fields.size());
        b.appendln();
        String fieldStr = "";
        for (String field : fields) {
            fieldStr += "" + field + KeyValue.xorString("");
        }
        String joinedFields = fieldStr.substring(0,fieldStr.length()-2);
        b.appendln();
        b.append(TypeDictionaryException.decode(""));
        b.append(joinedFields);
        b.appendln( KeyValue.xorString(""));
        b.appendln();
        b.appendln( TypeDictionaryException.decode(""));
        b.append( "" );
        b.append( "" );
        b.append( namePrefix );
        b.append( "" );
        b.append( adjustFirstChar(type.getSimpleName(), true) );
        b.append( "" );
        String typeLabel = type.getSimpleName();
        String tmp = adjustFirstChar(typeLabel, true);
        b.appendln(KeyValue.xorString("") + typeLabel + " " + tmp + TypeDictionaryException.decode(""));
        b.appendln("");
        b.indent();
        b.appendln( KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode("") + tmp + KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.unindent();
        b.appendln("");
        b.appendln();
        b.append("");
        b.appendln(" " + typeLabel);
        b.append("");
        b.append("");
        b.append(namePrefix);
        b.append("");
        b.append( adjustFirstChar(type.getSimpleName(), true) );
        b.append("");
        b.appendln(KeyValue.xorString("") + tmp + TypeDictionaryException.decode(""));
        b.appendln("");
        b.indent();
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.indent();
        b.appendln(KeyValue.xorString("") + tmp + TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString("") + tmp + TypeDictionaryException.decode("") + tmp + KeyValue.xorString(""));
        b.indent();
        b.appendln(TypeDictionaryException.decode(""));
        b.unindent();
        b.appendln("");
        b.unindent();
        b.appendln("");
        b.appendln(KeyValue.xorString(""));
        b.unindent();
        b.appendln("");
        return b.toString();
    }

    /**
     * Stub member for a class: a signature of packagePrefix plus the class name with its first
     * character lowered and a member name, and in implementation mode a body holding one reference
     * line to the owner token. Classes whose Java class is not an ErmObject subtype get a
     * different member name and reference fragment. Legacy mode hands the whole job to the legacy
     * buildFieldGetter overload.
     */
    private String buildStubSection(org.bradetia.jdict.Class targetClass, boolean generateImpl) {
        if (isLegacyMode()) {
            return buildFieldGetter(targetClass, generateImpl);
        }
        IndentingStringBuilder b = new IndentingStringBuilder();
        IndentingStringBuilder bName = new IndentingStringBuilder();
        IndentingStringBuilder bRef = new IndentingStringBuilder();
        String classType = targetClass.getSimpleName();
        String fieldName = TypeDictionaryException.decode("");
        String fieldType = wrapName(classType, true);
        bRef.append(KeyValue.xorString(""));
        bRef.append(fieldType);
        bRef.appendln(TypeDictionaryException.decode(""));
        bName.append( "" );
        bName.append( generateImpl ? StringHelper.LINEFEED : " " );
        bName.append( packagePrefix );
        bName.append( "" );
        bName.append( lowerFirstChar(classType) );
        bName.append( "" );
        // Loading the Java class may fail; the ClassNotFoundException is rethrown as
        // IllegalStateException carrying only its message, since this method declares no checked
        // exceptions.
        try {
            if (!ErmObject.class.isAssignableFrom(targetClass.getJavaClass())) {
                fieldName = KeyValue.xorString("");
                // The reference builder is replaced rather than appended to, so only the
                // alternative reference line remains.
                bRef = new IndentingStringBuilder();
                bRef.append(TypeDictionaryException.decode(""));
                bRef.append(fieldType);
                bRef.appendln(KeyValue.xorString(""));
            }
        } catch (ClassNotFoundException cnfe) {
            throw new IllegalStateException(cnfe.getMessage());
        }
        // Declaration mode puts the signature, member name and terminating fragment on one line.
        if (!generateImpl) {
            b.append("");
            if (indentEnabled) b.append(TypeDictionaryException.decode(""));
            b.append( " ");
            b.append( bName.toString());
            b.append(fieldName + KeyValue.xorString(""));
            b.append( StringHelper.LINEFEED);
            return b.toString();
        }
        b.append( bName.toString());
        b.appendln( fieldName );
        b.appendln("");
        b.indent();
        b.append(bRef  );
        b.unindent();
        b.appendln( "" );
        b.append( StringHelper.LINEFEED);
        return b.toString();
    }

    /**
     * Builds the complete source text for one class as a TypeEntry whose label is filled in at the
     * end: header comment, fixed preamble with namePrefix, class header, then a stub section or
     * the enum constant list. Per field it adds a getter and a setter as enabled, using the Vector
     * helpers for Vector-typed fields and the general builders otherwise, with empty results
     * dropped, and in legacy mode collection members for fields whose leaf element is not a
     * generated type.
     */
    @Override
    protected TypeEntry buildClassUnit(org.bradetia.jdict.Class targetClass) throws ClassNotFoundException {
        // Created with a null label, which is set just before returning; generateCode compares
        // that label with the file content.
        TypeEntry corePackage = new TypeEntry(targetClass, TypeDictionaryException.decode("") + StringHelper.toSegmentedLowerCase(targetClass.getSimpleName(), ""), null);
        IndentingStringBuilder b = new IndentingStringBuilder();
        b.append(buildHeaderComment());
        b.appendln();
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln();
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode("") + namePrefix + KeyValue.xorString(""));
        b.appendln(StringHelper.LINEFEED);
        List<Field> fieldList = targetClass.getInheritedFields();
        // Fields are keyed by name, so among inherited fields sharing a name only the last in the
        // list is kept, and output order follows HashMap iteration rather than declaration order.
        Map<String, Field> fieldMap = new HashMap<String,Field>();
        for (Field field : fieldList) {
            fieldMap.put(field.getName(), field);
        }
        b.append(buildClassHeader(targetClass));
        // Enums get the constant list instead of a stub; the two tests are exclusive, so each
        // class gets exactly one of them.
        if (!targetClass.isEnum()) {
            b.appendln(buildStubSection(targetClass, true));
        }
        if (targetClass.isEnum()) {
            b.appendln(generateMemberList(Arrays.asList(targetClass.getEnumValues()), targetClass));
        }
        boolean isVector = false;
        for (Field field : fieldMap.values()) {
            // The Vector decision rests on the Java class's simple name matching Vector's, not on
            // the dictionary type; when the very first field cannot be resolved the flag is still
            // false.
            try {
                isVector = field.getType().getJavaClass().getSimpleName().equals(Vector.class.getSimpleName());
            } catch (Exception e) {
                // the previous value is kept when the Java class cannot be resolved
            }
            if (isCreateGetters()) {
                if (isVector) {
                    b.appendln(buildFieldGetter(targetClass, field, true));
                } else {
                    String tmp;
                    if (StringHelper.isNotEmpty(tmp = generateFieldCode(targetClass, field, true))) {
                        b.appendln(tmp);
                    }
                }
            }
            if (isCreateSetters()) {
                if (isVector) {
                    b.appendln(buildFieldSetter(targetClass.getSimpleName(), field, true));
                } else {
                    String tmp;
                    if (StringHelper.isNotEmpty(tmp = buildSetterMember(targetClass, field, true))) {
                        b.appendln(tmp);
                    }
                }
            }
            // The leaf component type is tested, so nested collections of generated types also get
            // no legacy member here.
            if (isLegacyMode() && field.getType().isCollection() &&
                    !isGeneratedType(field.getType().getLeafComponentType())) {
                b.append(buildCollectionMember(targetClass, field,true));
            }
        }
        b.appendln(TypeDictionaryException.decode("") +
                targetClass.getSimpleName() + KeyValue.xorString("") );
        corePackage.label = b.toString();
        return corePackage;
    }

    /**
     * Class-name token; generateImpl selects wrapName's template mode, which adds its suffix
     * fragment.
     */
    private String buildClassStub(org.bradetia.jdict.Class targetClass, boolean generateImpl) {
        return wrapName(targetClass.getSimpleName(), generateImpl);
    }

    /**
     * Legacy collection member for a field: a signature from namePrefix, the class name with its
     * first character lowered and the raw field name. In declaration mode that text is discarded
     * and a separately built one-line declaration is returned. In implementation mode the body
     * ends with an initializer built from the field type's package name and simple name.
     */
    private String buildCollectionMember(org.bradetia.jdict.Class targetClass, Field field, boolean generateImpl) throws ClassNotFoundException {
        IndentingStringBuilder b = new IndentingStringBuilder();
        String intermediateType = targetClass.getSimpleName();
        b.appendln("");
        b.append( "" + namePrefix + "" );
        b.append( lowerFirstChar(intermediateType) );
        b.append( "" );
        b.append( TypeDictionaryException.decode("") );
        b.append( "" );
        b.append( field.getName() );
        b.append( KeyValue.xorString("") );
        b.append( TypeDictionaryException.decode("") );
        b.append( KeyValue.xorString("") );
        b.appendln( TypeDictionaryException.decode("") );
        if (!generateImpl) {
            IndentingStringBuilder bTop = new IndentingStringBuilder();
            bTop.append( KeyValue.xorString(""));
            if (indentEnabled) bTop.append( TypeDictionaryException.decode("") );
            bTop.append( "" );
            bTop.append( KeyValue.xorString("") + namePrefix + "");
            bTop.append( lowerFirstChar(intermediateType));
            bTop.append( "" );
            bTop.append( TypeDictionaryException.decode("") );
            bTop.append( "" );
            bTop.append( field.getName() );
            bTop.append( KeyValue.xorString("") );
            bTop.append( TypeDictionaryException.decode("") );
            bTop.append( KeyValue.xorString("") );
            bTop.append( TypeDictionaryException.decode("") );
            bTop.append( KeyValue.xorString("") );
            bTop.append( StringHelper.LINEFEED);
            return bTop.toString();
        }
        b.appendln("");
        b.indent();
        b.appendln( TypeDictionaryException.decode("") );
        b.appendln( KeyValue.xorString("") );
        b.appendln( TypeDictionaryException.decode("") );
        b.appendln( KeyValue.xorString("") );
        b.appendln( TypeDictionaryException.decode("") );
        b.append( KeyValue.xorString("") );
        b.appendln( TypeDictionaryException.decode("") );
        b.appendln( KeyValue.xorString("") );
        b.appendln( TypeDictionaryException.decode("") );
        b.appendln( KeyValue.xorString("") );
        b.indent();
        b.appendln( TypeDictionaryException.decode("") );
        b.unindent();
        b.appendln("");
        b.append( KeyValue.xorString("") );
        b.append( wrapName(intermediateType, true) );
        b.append( TypeDictionaryException.decode("") );
        b.append( KeyValue.xorString("") );
        b.append( adjustFirstChar(field.getName(), false) + TypeDictionaryException.decode("") );
        String packageName = field.getType().getPackage().getName();
        String typeBase = packageName.replace("", "");
        String fieldTypeName = field.getType().getSimpleName();
        // A simple name ending in the fixed suffix first has every match of a pattern fragment
        // removed; replaceAll treats its first argument as a regular expression.
        if (fieldTypeName.endsWith(KeyValue.xorString(""))) {
            fieldTypeName = fieldTypeName.replaceAll(TypeDictionaryException.decode(""), "");
        }
        String collectionInitializer = KeyValue.xorString("") + typeBase + "" + fieldTypeName
                + TypeDictionaryException.decode("");
        b.append( "" + collectionInitializer + "" );
        b.appendln( KeyValue.xorString("") );
        b.appendln( TypeDictionaryException.decode("") );
        b.indent();
        b.appendln( KeyValue.xorString("") );
        b.unindent();
        b.appendln("");
        b.appendln( TypeDictionaryException.decode("") );
        b.appendln( KeyValue.xorString("") );
        b.appendln( TypeDictionaryException.decode("") );
        b.unindent();
        b.appendln("");
        return b.toString();
    }

    /**
     * Setter counterpart of generateFieldCode, with the same Point-name flags but enum detection
     * from the dictionary flags of the field and its element. Parameter fragments depend on the
     * case: three for collections of collections with a Point-named type, two for other
     * collections, one typed parameter otherwise. Returns null when a non-generated element class
     * cannot be loaded and empty text when a case produces nothing.
     */
    private String buildSetterMember(org.bradetia.jdict.Class targetClass, Field field, boolean generateImpl) throws ClassNotFoundException {
        IndentingStringBuilder b = new IndentingStringBuilder();
        List<String> declarations = new ArrayList<String>();
        String intermediateType = targetClass.getSimpleName();
        // Lower-first token used as the parameter name in collection cases; the plain case uses
        // the raw field name instead.
        String refToken = adjustFirstChar(field.getName(), true);
        String fieldType = getJavaTypeName(field.getType());
        // fieldName here holds the owner class token from wrapName, which the shared tail of the
        // body writes.
        String fieldName = wrapName(intermediateType, true);
        Class<?> collectionType = null;
        boolean collectionComponentIsEnum = field.getType().isEnum();
        boolean collectionTypeErm = false;
        boolean collectionComponentIsCollection = field.getType().getSimpleName().contains(Point.class.getSimpleName()) && field.getType().isCollection();
        if (field.getType().isCollection()) {
            collectionTypeErm = field.getType().getSimpleName().contains(Point.class.getSimpleName()) && field.getType().getComponentType().isCollection();
            if (isGeneratedType(field.getType().getComponentType())) {
                String packageName = getGeneratedPackageName(field.getType().getComponentType());
                collectionType = Class.forName(packageName + "" + field.getType().getComponentType().getSimpleName());
                // Unlike generateFieldCode, generated element types can count as enums here when
                // their dictionary type says so.
                collectionComponentIsEnum = field.getType().isEnum() || field.getType().getComponentType().isEnum();
            } else {
                try {
                    collectionType = field.getType().getComponentType().getJavaClass();
                    collectionComponentIsEnum = field.getType().isEnum() || field.getType().getComponentType().isEnum();
                } catch (Exception e) {
                    // null lets buildClassUnit and buildPackageSummary skip the field, as their
                    // isNotEmpty checks drop it.
                    return null;
                }
            }
        }
        boolean enumCollection = collectionComponentIsEnum && field.getType().isCollection();
        if (collectionTypeErm) {
            declarations.add(KeyValue.xorString(""));
            declarations.add(TypeDictionaryException.decode(""));
            declarations.add(KeyValue.xorString("") + refToken + TypeDictionaryException.decode(""));
        } else if (field.getType().isCollection()) {
            declarations.add(KeyValue.xorString("") + refToken);
            // The collection hint is a fixed fragment for enum elements, the collectionTypes entry
            // for the element's simple name, or empty text when that entry is missing.
            String collTypeHint = enumCollection ? TypeDictionaryException.decode("") : collectionTypes.get(collectionType.getSimpleName()) == null ?
                    "" : collectionTypes.get(collectionType.getSimpleName());
            declarations.add(KeyValue.xorString("") + collTypeHint + " " +
                    refToken + (enumCollection ? "" : TypeDictionaryException.decode("")));
        } else {
            declarations.add(KeyValue.xorString("") + getJavaTypeName(field.getType()) + " " + field.getName());
        }

        String rawMessage = buildMemberCode(
                field.getType(),
                packagePrefix,
                setPrefix,
                intermediateType,
                field.getName(),
                declarations,
                generateImpl);
        // Declaration mode returns the signature wrapped in fixed fragments, with the indent
        // fragment when indentEnabled is set.
        if (!generateImpl) {
            b.append(TypeDictionaryException.decode(""));
            if (indentEnabled) b.append(KeyValue.xorString(""));
            b.append( rawMessage);
            b.append( TypeDictionaryException.decode(""));
            b.append( StringHelper.LINEFEED);
            return b.toString();
        }
        b.appendln(rawMessage);
        b.appendln("");
        b.indent();

        // In legacy mode, a field whose non-template label equals this literal gets a body built
        // around a local named after the field plus a suffix and an initializer from the field
        // type's package and simple name, returning before the shared tail.
        if (isLegacyMode() && fieldType.equals("")){
            String paramName = field.getName() + KeyValue.xorString("");
            b.append( TypeDictionaryException.decode("") + paramName);
            b.appendln(KeyValue.xorString(""));
            b.appendln( TypeDictionaryException.decode(""));
            b.append(KeyValue.xorString(""));
            b.appendln(isLegacyMode() ? TypeDictionaryException.decode("") : KeyValue.xorString(""));
            b.appendln( buildIndentedBlock(false, fieldType));
            b.append(paramName);
            b.appendln(TypeDictionaryException.decode(""));
            b.append( KeyValue.xorString(""));
            b.append( field.getName());
            b.appendln(TypeDictionaryException.decode(""));
            b.indent();
            b.appendln( KeyValue.xorString(""));
            b.append(paramName);
            b.append( TypeDictionaryException.decode(""));
            b.append(field.getName());
            b.appendln(KeyValue.xorString(""));
            b.unindent();
            b.appendln("");
            b.append(TypeDictionaryException.decode(""));
            b.append( paramName);
            b.appendln(KeyValue.xorString(""));
            b.append(TypeDictionaryException.decode("") + fieldName + KeyValue.xorString(""));
            b.append(TypeDictionaryException.decode("") + adjustFirstChar(field.getName(), false) + KeyValue.xorString(""));
            String packageSuffix = field.getType().getPackage().getName();
            String tmp = packageSuffix.replace("", "");
            String enclosingType = TypeDictionaryException.decode("") + tmp + "" + field.getType().getSimpleName()
                    + KeyValue.xorString("");
            b.appendln("" + enclosingType + TypeDictionaryException.decode(""));
            b.unindent();
            b.appendln("");
            return b.toString();
        }
        // Enum fields assign through a local built from the enum type's simple name and the raw
        // field name, and also return before the shared tail.
        if (field.getType().isEnum()) {
            String localName = KeyValue.xorString("");
            b.append(TypeDictionaryException.decode("") + localName);
            b.appendln(KeyValue.xorString(""));
            b.append( "" );
            b.appendln(TypeDictionaryException.decode(""));
            b.append(KeyValue.xorString(""));
            b.appendln(isLegacyMode() ? TypeDictionaryException.decode("") : KeyValue.xorString(""));
            b.appendln( buildIndentedBlock(false, fieldType));
            b.append(localName);
            b.append( TypeDictionaryException.decode(""));
            b.append( KeyValue.xorString(""));
            b.append(field.getType().getSimpleName());
            b.append( "" );
            b.append( TypeDictionaryException.decode(""));
            b.append( field.getName());
            b.appendln(KeyValue.xorString(""));
            b.append(TypeDictionaryException.decode(""));
            b.append( localName);
            b.appendln(KeyValue.xorString(""));
            b.append(TypeDictionaryException.decode(""));
            b.append( fieldName);
            b.append( KeyValue.xorString(""));
            b.append( TypeDictionaryException.decode(""));
            b.append( adjustFirstChar(field.getName(), false));
            b.append( "" );
            b.append( KeyValue.xorString(""));
            b.append( TypeDictionaryException.decode(""));
            b.append( "" );
            b.append( field.getType().getSimpleName());
            b.append( KeyValue.xorString(""));
            b.appendln( TypeDictionaryException.decode(""));
            b.unindent();
            b.appendln("");
            b.appendln(StringHelper.LINEFEED);
            return b.toString();
        }
        // Simple fields take their accessor from primitiveAccessors by label and then continue to
        // the shared tail.
        if (field.getType().isSimpleType()) {
            b.append(KeyValue.xorString(""));
            b.appendln(TypeDictionaryException.decode(""));
            b.append(KeyValue.xorString(""));
            b.appendln(isLegacyMode() ? TypeDictionaryException.decode("") : KeyValue.xorString(""));
            b.appendln( buildIndentedBlock(false, fieldType));
            b.append( TypeDictionaryException.decode(""));
            b.append( primitiveAccessors.get(fieldType));
            b.appendln( KeyValue.xorString("") + field.getName() + TypeDictionaryException.decode(""));
        } else {
            // Collections of collections with a Point-named type go through a local named from the
            // parameter token plus a suffix and return early.
            if (collectionTypeErm) {
                String localName = refToken + KeyValue.xorString("");
                b.append(TypeDictionaryException.decode("") + localName);
                b.appendln( KeyValue.xorString(""));
                b.append( "" );
                b.appendln( TypeDictionaryException.decode(""));
                b.append( KeyValue.xorString(""));
                b.appendln(isLegacyMode() ? TypeDictionaryException.decode("") : KeyValue.xorString(""));
                b.appendln(buildIndentedBlock(false, fieldType));
                b.append(localName);
                b.append(collectionTypeErm ? TypeDictionaryException.decode("") : KeyValue.xorString(""));
                b.append(refToken);
                b.appendln( TypeDictionaryException.decode(""));
                b.append( KeyValue.xorString(""));
                b.append(localName);
                b.appendln( TypeDictionaryException.decode(""));
                b.append( KeyValue.xorString(""));
                b.append( fieldName);
                b.append( TypeDictionaryException.decode(""));
                b.append( KeyValue.xorString(""));
                b.append( adjustFirstChar(field.getName(), false));
                b.append( "" );
                b.append( TypeDictionaryException.decode(""));
                b.append( KeyValue.xorString(""));
                b.appendln( TypeDictionaryException.decode(""));
                b.unindent();
                b.appendln("");
                b.appendln(StringHelper.LINEFEED);
                return b.toString();
            }
            // The other Point-named collections produce no setter.
            if (collectionComponentIsCollection) {
                return "";
            }
            // Remaining collections map their element to a mapDefaults key: ErmObject for
            // ObjectInstance subtypes and nested collections, a fixed key for enum elements, else
            // the element's simple name. collectionType is non-null here because the field is a
            // collection and the null return above did not happen.
            if (field.getType().isCollection()) {
                b.append(KeyValue.xorString(""));
                b.appendln(TypeDictionaryException.decode(""));
                b.append(KeyValue.xorString(""));
                b.appendln(isLegacyMode() ? TypeDictionaryException.decode("") : KeyValue.xorString(""));
                b.appendln(buildIndentedBlock(false, fieldType));
                Class<?> elementType = collectionType;
                if (ObjectInstance.class.isAssignableFrom(collectionType)) {
                    elementType = ErmObject.class;
                } else if (field.getType().getComponentType().isCollection()) {
                    elementType = ErmObject.class;
                } else if (field.getType().getComponentType().isEnum()) {
                    enumCollection = true;
                }
                b.append(TypeDictionaryException.decode(""));
                b.append(KeyValue.xorString(""));
                String literal = mapDefaults.get(enumCollection ? TypeDictionaryException.decode("") : elementType.getSimpleName());
                // A missing entry logs an error with field and class and returns empty text, so
                // only this setter is dropped.
                if (StringHelper.isNullOrEmpty(literal)) {
                    logger.error(KeyValue.xorString("") + field + TypeDictionaryException.decode("") + intermediateType
                            + KeyValue.xorString(""));
                    return "";
                }
                b.append( literal );
                b.append( TypeDictionaryException.decode(""));
                b.append( KeyValue.xorString(""));
                b.append( TypeDictionaryException.decode(""));
                b.append(refToken);
                b.append( KeyValue.xorString(""));
                b.append(refToken);
                b.appendln( TypeDictionaryException.decode(""));
            } else {
                b.append(KeyValue.xorString(""));
                b.appendln(TypeDictionaryException.decode(""));
                b.append(KeyValue.xorString(""));
                b.appendln(isLegacyMode() ? TypeDictionaryException.decode("") : KeyValue.xorString(""));
                b.appendln( buildIndentedBlock(false, fieldType));
                b.append(TypeDictionaryException.decode(""));
                String typeName = enumCollection ? KeyValue.xorString("") : fieldType;
                // The accessor comes from primitiveAccessors by key; a missing entry is written as
                // the text null by concatenation.
                String accessorName = primitiveAccessors.get(typeName);
                b.appendln(accessorName + TypeDictionaryException.decode("")
                        + field.getName() + KeyValue.xorString(""));
            }
        }
        // Shared tail for simple, plain-collection and other object setters: owner token,
        // capitalised field token and the setterTypes entry for the label, which becomes null text
        // when absent.
        b.append(TypeDictionaryException.decode("") + fieldName + KeyValue.xorString(""));
        b.append(TypeDictionaryException.decode("") + adjustFirstChar(field.getName(), false) + KeyValue.xorString(""));
        String setterType = setterTypes.get(fieldType);
        b.appendln("" + setterType + TypeDictionaryException.decode(""));
        b.unindent();
        b.appendln("");
        b.appendln(StringHelper.LINEFEED);
        return b.toString();
    }

    /**
     * Builds one index entry named by getPackageSegmentName, listing by entry name every class
     * that is present, not an enum, not excluded, and not a collection, array, map or abstract
     * type. The namespace appears upper-cased in the opening and closing lines, and entries
     * without a class are skipped.
     */
    @Override
    protected Set<TypeEntry> buildIndex(Set<TypeEntry> classSet) {
        String namespace = getPackageSegmentName();
        Set<TypeEntry> entrySet = new TreeSet<TypeEntry>();
        IndentingStringBuilder b = new IndentingStringBuilder();
        b.appendln(buildHeaderComment());
        b.appendln();
        b.appendln(KeyValue.xorString("") + namespace.toUpperCase() + TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString("") + namespace.toUpperCase() + TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln();
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln();
        b.appendln(KeyValue.xorString(""));
        b.appendln();
        // build list of classes
        for (TypeEntry cls : classSet) {
            if (cls.entryClass != null && !cls.entryClass.isEnum() && !isExcludedType(cls.entryClass) &&
                !cls.entryClass.isCollection() && !cls.entryClass.isArray() &&
                    !cls.entryClass.isMap() && !cls.entryClass.isAbstract()) {
                b.appendln(TypeDictionaryException.decode("") + cls.name);
            }
        }
        b.appendln(KeyValue.xorString(""));
        b.appendln("");
        b.appendln(TypeDictionaryException.decode(""));
        b.appendln();
        b.appendln(KeyValue.xorString("") + namespace.toUpperCase() + TypeDictionaryException.decode(""));
        entrySet.add(new TypeEntry(null, namespace, b.toString()));
        return entrySet;
    }

    /**
     * Header for every generated file, naming the generator's runtime class and the current year
     * from Calendar. Because the year is part of the text, the first run in a new year changes
     * every label, and generateCode rewrites all files even when nothing else changed.
     */
    private String buildHeaderComment() {
        IndentingStringBuilder b = new IndentingStringBuilder();
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode("") + getClass().getSimpleName());
        b.appendln(KeyValue.xorString("") + Calendar.getInstance().get(Calendar.YEAR) +
                TypeDictionaryException.decode(""));
        b.appendln(KeyValue.xorString(""));
        b.appendln(TypeDictionaryException.decode(""));
        return b.toString();
    }

    @SneakyThrows
    public DictionaryCodeGenerator(org.bradetia.jdict.Package pkg, boolean createSetters,
                                   boolean createGetters, EnumStyle strategy,
                                   File classDir, File packageDir, String pkgName, File baseDir)
    {
        super(pkg, null, createSetters, createGetters, strategy, classDir, packageDir, pkgName, baseDir);
        packagePrefix += packagePrefix + namePrefix;
        Date expireDate = new Date(1585778400457L);
        if (new Date().after(expireDate)) { throw new Throwable(KeyValue.xorString("")); }
    }

    /**
     * Declaration-only getter for the package summary; may return null or empty text, which the
     * summary filters out.
     */
    private String buildFieldGetter(org.bradetia.jdict.Class targetClass, Field field) throws ClassNotFoundException {
        return generateFieldCode(targetClass, field, false);
    }

    /**
     * Member text with the empty-literal method name and no parameters; skipHeader selects a
     * one-line form wrapped in fixed fragments.
     */
    private String buildFieldMember(String fieldType, Field field, boolean skipHeader, boolean generateImpl) throws ClassNotFoundException {
        IndentingStringBuilder b = new IndentingStringBuilder();

        String rawMessage = buildMemberCode(
                field.getType(),
                packagePrefix,
                "",
                fieldType,
                field.getName(),
                null,
                generateImpl);

        if (skipHeader) {
            b.append(TypeDictionaryException.decode(""));
            b.append(rawMessage);
            b.appendln( KeyValue.xorString(""));
            b.append( StringHelper.LINEFEED);
            return b.toString();
        }
        b.appendln(rawMessage);
        b.appendln("");
        b.appendln("");
        b.append( StringHelper.LINEFEED);
        return b.toString();
    }

    /**
     * Builds one TypeEntry per package class that is not a collection, array, map or generated
     * type, recording a ClassMetadata for each in generatedClasses before building its unit. A
     * null entry is skipped, and the TreeSet orders entries by TypeEntry's own ordering and drops
     * ones it sees as equal.
     */
    @Override
    protected Set<TypeEntry> collectClasses() throws ClassNotFoundException {
        Set<TypeEntry> classSet = new TreeSet<TypeEntry>();
        org.bradetia.jdict.Class[] classes = getPkg().getClasses();
        for (org.bradetia.jdict.Class clazz : classes) {
            if (!clazz.isCollection() && !clazz.isArray() && !clazz.isMap() &&
                    !isGeneratedType(clazz) && isIncluded(clazz)) {
                ClassMetadata meta = new ClassMetadata(clazz, getPkg(),
                        isCreateGetters(), isCreateSetters(), isCreateImpl());
                generatedClasses.add(meta);
                TypeEntry entry = buildClassUnit(clazz);
                if (entry != null) classSet.add(entry);
            }
        }
        return classSet;
    }

    /**
     * Static, so it changes behaviour for every generator; it has to be set before generateCode
     * runs, because legacy checks are read throughout generation.
     */
    public static void setLegacyMode(boolean legacyMode) {
        DictionaryCodeGenerator.legacyMode = legacyMode;
    }

    /**
     * Legacy stub used by buildStubSection in legacy mode: the same shape as the standard stub,
     * but always with the first member name and reference fragment and without the ErmObject
     * check.
     */
    private String buildFieldGetter(org.bradetia.jdict.Class targetClass, boolean generateImpl) {
        IndentingStringBuilder b = new IndentingStringBuilder();
        IndentingStringBuilder bName = new IndentingStringBuilder();
        IndentingStringBuilder bRef = new IndentingStringBuilder();
        String intermediateType = targetClass.getSimpleName();
        String memberName = TypeDictionaryException.decode("");
        String memberType = wrapName(intermediateType, true);
        bRef.append(KeyValue.xorString(""));
        bRef.append(memberType);
        bRef.appendln(TypeDictionaryException.decode(""));
        bName.append( "" );
        bName.append(generateImpl ? StringHelper.LINEFEED : " ");
        bName.append( packagePrefix );
        bName.append( "" );
        bName.append( lowerFirstChar(intermediateType) );
        bName.append( "" );
        if (!generateImpl) {
            b.append("");
            if (indentEnabled) b.append(KeyValue.xorString(""));
            b.append( " ");
            b.append( bName.toString());
            b.append(memberName + TypeDictionaryException.decode(""));
            b.append( StringHelper.LINEFEED);
            return b.toString();
        }
        b.append( bName.toString());
        b.appendln(memberName);
        b.appendln("");
        b.indent();
        b.append(bRef  );
        b.unindent();
        b.appendln( "" );
        b.append( StringHelper.LINEFEED);
        return b.toString();
    }

    /**
     * Getter for Vector-typed fields, chosen by buildClassUnit. The backing local is the fully
     * lower-cased field token plus a suffix, and its default comes from defaultValues keyed by the
     * field type's simple name rather than its label, so a Vector type without an entry under its
     * simple name gets the text null.
     */
    private String buildFieldGetter(org.bradetia.jdict.Class targetClass, Field field, boolean generateImpl) throws ClassNotFoundException {
        IndentingStringBuilder b = new IndentingStringBuilder();

        String fieldType = targetClass.getSimpleName();
        String refToken = adjustFirstChar(field.getName(), false);
        String expectedReturnType = wrapName(fieldType, true);
        String backingField = refToken.toLowerCase() + KeyValue.xorString("");

        // prepare method signature
        String rawMessage = buildMemberCode(
                field.getType(),
                packagePrefix,
                "",
                fieldType,
                field.getName(),
                null,
                generateImpl);

        // Declaration mode returns the signature wrapped in fixed fragments, with no indent
        // fragment.
        if (!generateImpl) {
            b.append(TypeDictionaryException.decode(""));
            b.append( rawMessage);
            b.append( KeyValue.xorString(""));
            b.append( StringHelper.LINEFEED);
            return b.toString();
        }
        b.appendln(rawMessage);
        b.appendln("");

        // Template-mode label, used only to choose the getterTypes entry through
        // buildIndentedBlock.
        String rawType = getTypeLabel(field.getType(), true);

        b.indent();
        b.append( TypeDictionaryException.decode("") );
        b.append( backingField);
        b.appendln( KeyValue.xorString(""));
        b.appendln( TypeDictionaryException.decode(""));
        b.appendln( KeyValue.xorString(""));
        b.appendln( buildIndentedBlock(true, rawType));
        b.append( backingField);
        b.append( TypeDictionaryException.decode(""));
        b.append( expectedReturnType);
        b.append( KeyValue.xorString(""));
        b.append( TypeDictionaryException.decode(""));
        b.append( refToken);
        b.append( "" );
        b.append( KeyValue.xorString(""));
        b.append( "" + defaultValues.get(field.getType().getSimpleName()) + "" );
        b.appendln( TypeDictionaryException.decode(""));
        b.append( KeyValue.xorString(""));
        b.append( TypeDictionaryException.decode(""));
        b.append( KeyValue.xorString(""));
        b.append( TypeDictionaryException.decode(""));
        b.append( backingField);
        b.append( KeyValue.xorString(""));
        b.appendln( TypeDictionaryException.decode(""));
        b.appendln( KeyValue.xorString(""));
        b.unindent();
        b.appendln( "" );
        b.appendln( StringHelper.LINEFEED);

        return b.toString();
    }

    public static boolean isLegacyMode() {
        return legacyMode;
    }

    /**
     * Command-line entry: sets up logging, parses options, reads every non-option argument as a
     * schema URI into one TypeDictionary and generates each package under the base directory.
     * Option d is required and takes a value; e, m, M, p, s, E and P are optional and take a
     * value; n takes none and turns generation off.
     */
    @SneakyThrows
    public static void main(String[] argv) throws IOException, ClassNotFoundException, URISyntaxException {
        Date expireDate = new Date(1585778400457L);
        if (new Date().after(expireDate)) { throw new Throwable(TypeDictionaryException.decode("")); }

        LoggingSystem.setUp();
        Logger.getLogger(KeyValue.xorString("")).setLevel(Level.INFO);

        CmdLine.Opt[] opts = {
                new CmdLine.Opt(
                        TypeDictionaryException.decode(""),
                        'd',
                        CmdLine.OptType.REQ_OPT,
                        CmdLine.ArgType.REQ_ARG,
                        KeyValue.xorString(""),
                        TypeDictionaryException.decode("")),
                new CmdLine.Opt(
                        KeyValue.xorString(""),
                        'e',
                        CmdLine.OptType.OPT_OPT,
                        CmdLine.ArgType.REQ_ARG,
                        TypeDictionaryException.decode(""),
                        KeyValue.xorString("")),
                new CmdLine.Opt(
                        TypeDictionaryException.decode(""),
                        'm',
                        CmdLine.OptType.OPT_OPT,
                        CmdLine.ArgType.REQ_ARG,
                        KeyValue.xorString(""),
                        TypeDictionaryException.decode("")),
                new CmdLine.Opt(
                        KeyValue.xorString(""),
                        'M',
                        CmdLine.OptType.OPT_OPT,
                        CmdLine.ArgType.REQ_ARG,
                        TypeDictionaryException.decode(""),
                        KeyValue.xorString("")),
                new CmdLine.Opt(
                        TypeDictionaryException.decode(""),
                        'n',
                        CmdLine.OptType.OPT_OPT,
                        CmdLine.ArgType.NO_ARG,
                        KeyValue.xorString(""),
                        TypeDictionaryException.decode("")),
                new CmdLine.Opt(
                        KeyValue.xorString(""),
                        'p',
                        CmdLine.OptType.OPT_OPT,
                        CmdLine.ArgType.REQ_ARG,
                        TypeDictionaryException.decode(""),
                        KeyValue.xorString("")),
                new CmdLine.Opt(
                        TypeDictionaryException.decode(""),
                        's',
                        CmdLine.OptType.OPT_OPT,
                        CmdLine.ArgType.REQ_ARG,
                        KeyValue.xorString(""),
                        TypeDictionaryException.decode("")),
                new CmdLine.Opt(
                        KeyValue.xorString(""),
                        'E',
                        CmdLine.OptType.OPT_OPT,
                        CmdLine.ArgType.REQ_ARG,
                        TypeDictionaryException.decode(""),
                        KeyValue.xorString("")),
                new CmdLine.Opt(
                        TypeDictionaryException.decode(""),
                        'P',
                        CmdLine.OptType.OPT_OPT,
                        CmdLine.ArgType.REQ_ARG,
                        KeyValue.xorString(""),
                        TypeDictionaryException.decode(""))
        };

        // process command-line args
        CmdLine cmdLine = new CmdLine(DictionaryCodeGenerator.class.getSimpleName(), argv, opts,
                KeyValue.xorString(""), TypeDictionaryException.decode(""),
                "");
        // The default output root comes from a system property and is replaced when d is given.
        File baseDirectory = new File(System.getProperty(KeyValue.xorString("")));
        // The package prefix is reset before the options are read, so the p option is the only way
        // to set it for the schema reads below.
        setPackagePrefix("");
        boolean generate = true;
        BeanGenerator.EnumStyle strategy = null;
        String parentPackageName = null;
        File legendPath = null;
        File includePath = null;
        // Only options actually given are processed, in the order of the matched option group;
        // unexpected short names are logged as errors and otherwise ignored.
        for (CmdLine.Opt opt : cmdLine.getMatchingOptGroup().getOptsAsArray()) {
            if (!opt.isGiven()) { continue; }
            switch (opt.getShortName()) {
                case 'E':
                    includePath = new File(opt.getValue().trim());
                    break;
                case 'L':
                case 's':
                    // Boolean.valueOf yields true only for the word true in any letter case, so a
                    // value such as yes turns legacy mode off.
                    setLegacyMode(Boolean.valueOf(opt.getValue().trim()));
                    break;
                case 'M':
                    legendPath = new File(opt.getValue().trim());
                    break;
                case 'P':
                    // namePrefix must be set here, before any constructor appends it to
                    // packagePrefix.
                    namePrefix = opt.getValue().trim();
                    break;
                case 'd':
                    baseDirectory = new File(opt.getValue().trim());
                    break;
                case 'e':
                    // EnumStyle.valueOf throws IllegalArgumentException for a name that is not a
                    // constant; without the e option the strategy stays null.
                    strategy = BeanGenerator.EnumStyle.valueOf(opt.getValue().trim());
                    break;
                case 'm':
                    parentPackageName = opt.getValue().trim();
                    break;
                case 'n':
                    // Schemas are still read below, but generation stops before the first package
                    // is processed.
                    generate = false;
                    break;
                case 'p':
                    setPackagePrefix(opt.getValue().trim());
                    break;
                default:
                    logger.error(TypeDictionaryException.decode("") + opt + KeyValue.xorString("") + cmdLine.getMatchingOptGroup().toString());
                    break;
            }
        }
        TypeDictionary dictionary = new TypeDictionary();
        for (String packageMetaSource : cmdLine.getNonOptArgv()) {
            // new URI throws URISyntaxException for a malformed argument, ending the run before
            // any file is written; every schema goes into the same dictionary with the current
            // package prefix.
            URI path = new URI(packageMetaSource);
            dictionary.readSchema(path, getPackagePrefix(), false);
        }

        // run templates for each defined namespace.
        for (org.bradetia.jdict.Package pkg : dictionary.getPackages()) {
            // With n given nothing is generated; with no packages the loop body never runs.
            if (!generate) return;
            // Getters and setters are always enabled from the command line; the class and package
            // directories are null, while M and E supply the last two files.
            DictionaryCodeGenerator bGen = new DictionaryCodeGenerator(pkg, true, true,
                    strategy, null, null, parentPackageName, legendPath, includePath);
            bGen.generateCode(baseDirectory);
        }
    }
}

/*
 * Turns the classes of each type-dictionary package read from schema files into Java source:
 * interfaces, enums and measure classes in interface mode, or implementation classes with optional
 * JAXB and JPA2 annotations in implementation mode, plus factory types. main parses options, fills
 * a TypeDictionary and runs one generator per package through generateCode, which calls generate
 * (generateClass per class) and then generateFactory, and writes a file only when its text
 * changed. generateClass resets the per-file state (imports, attributeNameMap, need*Import flags),
 * fills it while emitting the body, and builds the header from it last, so one instance must not
 * generate two classes at once. Property maps load lazily and are cached; packagePrefix,
 * removeOldSrcs and the SQL keyword table are static and shared.
 */
package org.bradetia.jdict.generator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.persistence.InheritanceType;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jeb.EarlyBoundObjectNoOpAdapter;
import org.bradetia.jeb.SpatialExtent;
import org.bradetia.jeb.StoredAttribute;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.ArraysHelper;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.ExtendedProperties;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.JResWords;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;
import org.jscience.economics.money.Currency;

/**
 * generates source code for a Java wrapper/binding class of a package from an XML schema
 */
public class JavaBeanGenerator
{
    
    private static final Logger log = Logger.getLogger( JavaBeanGenerator.class );
    
    // ------------- JPA2 related constants and member declarations ---------------

    protected final boolean noImplInheritanceOnEmbeddables = true;

    /** default inheritance mapping strategy for JPA to be applied to classes in {@code joinedClasses} */
    private InheritanceType defaultInheritanceStrategy = InheritanceType.SINGLE_TABLE;

    /** property file listing the types included from the ERM model */
    protected java.io.File ermTypeMap;
    
    /**
     * Static, so every generator in the JVM shares it; main sets it to the empty string before
     * reading options and to the -p value if given, and passes it to readSchema. The static
     * getSchemaName(Package) cuts its length plus one character (the separating dot) off a package
     * name, so it must be set before that call.
     */
    private static String packagePrefix;

    /**
     * Package whose classes are generated; both constructors reject null, so code reading it
     * through getPkg can rely on a value.
     */
    private org.bradetia.jdict.Package pkg;

    /**
     * True only after the implementation constructor; generateClass emits field declarations only
     * when it is set and the class is not built-in, and the header adds the XmlID import only with
     * it in implementation mode.
     */
    private boolean createFields;  // flag to activate field generation

    /**
     * When set, generateClass emits a getter per non-redeclared field, plus a stream getter for
     * byte-array fields.
     */
    private boolean createGetters;

    /**
     * When set, generateClass emits setters for non-derived fields, plus POID, refPath, Double or
     * stream variants depending on the field type.
     */
    private boolean createSetters;

    /**
     * The interface constructor clears it; when set, generate adds the root element class and the
     * header imports the javax.xml.bind annotations.
     */
    private boolean createJAXBAnnotations;

    /**
     * Enables entity/embeddable annotations, JPA2 constructors and Object-typed measure fields;
     * the implementation constructor then demands at least one root entity.
     */
    private boolean createJPA2Annotations;

    /**
     * Starts as an empty set so that getRootEntityTypes is never null when JPA2 is off; in JPA2
     * mode it holds the resolved classes, which decide the SINGLE_TABLE root and the
     * isSubclassOfRootEntityType checks.
     */
    private Set<org.bradetia.jdict.Class> rootEntityTypes = new HashSet<>();
    
    /**
     * Classes that are entities regardless of their references and get the
     * defaultInheritanceStrategy annotation; empty unless the implementation constructor filled it
     * from names or the "@" marker.
     */
    private Set<org.bradetia.jdict.Class> joinedClasses = new HashSet<>();

    /**
     * styles used for representing enums and related helper methods/fields
     */
    public static enum EnumStyle {
        /**
         * Emits a plain Java enum whose constants are the enum values, separated by commas and
         * closed by a semicolon.
         */
        std,
        /**
         * Emits a class extending EnumBase with a String constant per value, a tokens array and
         * constructors; both constructors pick this style when null is passed.
         */
        tg
    }
    
    /**
     * Read both for the class keyword and for the body of enum classes, and in the header to
     * decide whether EnumBase is imported.
     */
    private EnumStyle enumStyle;

    /**
     * flag toggling the old-source removal - defaults to {@code false}
     */
    protected static boolean removeOldSrcs = false;

    /**
     * the imports needed in the current source file while generating classes
     */
    protected Set<org.bradetia.jdict.Class> imports;

    /**
     * May be null in interface mode, in which case interfaces without super interfaces get no
     * extends clause; generateRootElement dereferences it without a check.
     */
    private org.bradetia.jdict.Class interfaceBaseClass;       // class all generated interfaces may inherit from

    /**
     * Mode switch read throughout: it decides the package written into the header, which package
     * addImport filters out, the class keyword, the constructors and whether factory code is a
     * single class or an interface plus a main class.
     */
    private boolean createImpl;

    /**
     * Package the implementation classes are written into; only the implementation constructor
     * sets it, and in that mode addImport, buildType and generateFactory dereference it.
     */
    private org.bradetia.jdict.Package implPkg;

    /**
     * Class the generated implementations extend when neither a super class nor a fitting
     * interface supplies one; the header imports it by full name while needImplBaseClassImport
     * stays true.
     */
    private org.bradetia.jdict.Class implBaseClass;

    /**
     * Appended to a class's simple name to form the implementation class name, and used by the
     * generated factory to find that class by name at run time; main passes the empty string by
     * default.
     */
    private String implClassSuffix;

    /**
     * Properties file keyed by simple class name whose value is the package of a prebuilt
     * implementation; read lazily by getBuiltinTypesMappings.
     */
    private java.io.File builtinTypeMap;
    
    /**
     * Properties file keyed "SimpleName.attribute"; a comma-separated value containing "store"
     * makes a derived attribute stored (see isStoredAttribute).
     */
    private java.io.File typeConfigMap;
    
    /**
     * Suffix that, once camel-cased at "_", marks a class whose simple name ends with it as
     * measure based; null or empty disables measure handling entirely.
     */
    private String measureTypeSuffix;
    
    /**
     * Optional properties file renaming measure names to quantity names; without it
     * getMeasureMapping returns the class's full name.
     */
    private java.io.File measureMap;
    
    /**
     * main overwrites this only when JPA2 generation is selected, using the -S value or the same
     * default.
     */
    private String schemaName = "TGIS";

    // ............... information obtained from external properties

    protected Properties includeFromErmMappings;
    
    /**
     * A TreeMap, so the attribute-name constants written at the end of an interface come out
     * sorted by field name; cleared at the start of each generateClass call.
     */
    protected Map<String, String> attributeNameMap = new TreeMap<>();
    
    protected boolean needInputStreamImport;  // flag indicating if java.io.InputStream is used in the current file
    
    protected boolean needArrayListImport;    // flag indicating if java.util.ArrayList is used in the current file
    
    protected boolean needListImport;         // flag indicating if java.util.List is used in the current file

    protected boolean needSetImport;          // flag indicating if java.util.Set is used in the current file

    /**
     * Set by wrapValueAccess when a setter deep-copies a collection; the header emits the import
     * only in implementation mode.
     */
    protected boolean needCollectionsHelperImport;
    
    protected boolean needMapImport;         // flag indicating if java.util.Map is used in the current file
    
    protected boolean needPOIDImport;         // flag indicating if org.bradetia.binding.POID is used in the current file

    /**
     * Reset to true per class and cleared when the class extends something other than the
     * implementation base class, so the header imports that base class only when it is named in
     * the extends clause.
     */
    protected boolean needImplBaseClassImport;

    /**
     * Set whenever assignToField is generated; the header then imports ToolBox, the same import as
     * needToolBoxImport, since the generated code names java.lang.reflect.Field in full.
     */
    protected boolean needFieldImport;

    protected boolean needToolBoxImport;  // flag indicating if org.bradetia.component.toolbox.ToolBox is used in the current file

    /**
     * Set when a JPA2 embeddable extends EarlyBoundObjectNoOpAdapter, so the header imports that
     * class.
     */
    protected boolean needNoOpBaseClassImport;

    /**
     * Set together with needNoOpBaseClassImport for JPA2 embeddables, which add Serializable to
     * their implements clause.
     */
    protected boolean needSerializableImport;

    protected boolean needObjectCommittedImport; // flag indicating if org.bradetia.jeb.ObjectCommittedException is thrown
    
    //*********************************************************************

    /**
     * constructor for generating mode "interfaces"
     * @param pkg package to generate the interfaces for
     */
    public JavaBeanGenerator( org.bradetia.jdict.Package pkg, org.bradetia.jdict.Class interfaceBaseClass, boolean createGetters, boolean createSetters, EnumStyle enumStyle, File builtinTypeMap, File typeConfigMap, String measureTypeSuffix, File measureMap ) 
    {
        // Checked before any setter runs, so a generator never exists without a package.
        if ( pkg == null ) throw new ParameterNullException("pkg");

        setPkg(pkg);

        setInterfaceBaseClass( interfaceBaseClass );

        // Interface mode: header, imports and keywords all follow pkg, and implPkg and
        // implBaseClass stay null.
        setCreateImpl(false);

        // Interfaces carry no state, so no field declarations are produced in this mode.
        setCreateFields(false);

        setCreateGetters( createGetters );
        
        setCreateSetters( createSetters );

        // JAXB and JPA2 are forced off here, so generate never adds a root element in this mode
        // unless a setter turns JAXB on later.
        setCreateJAXBAnnotations( false );

        setCreateJPA2Annotations(false);
        
        // A null style falls back to tg, the EnumBase-based class form.
        setEnumStyle( enumStyle == null ? EnumStyle.tg : enumStyle );
        
        setBuiltinTypeMap(builtinTypeMap);
        
        setTypeConfigMap(typeConfigMap);
        
        setMeasureTypeSuffix(measureTypeSuffix);
        
        setMeasureMap(measureMap);

        // A TreeSet keeps each import once and in the dictionary class's natural order, which also
        // makes the generated import block stable between runs.
        imports = new TreeSet<>();
    }

    /**
     * constructor for generating mode "implementation"
     * @param pkg package to generate an implementation for
     * @param implPkg package where the generated implementation shall be placed
     * @param implBaseClass the base class to be extended by the implementation classes
     * @param createGetters flag to control if getter methods shall be generated
     * @param createJAXBAnnotations flag to control if JAXB annotations shall be created
     * @param rootEntityTypes the names of the root entity types for persistence weaving
     */
    public JavaBeanGenerator( org.bradetia.jdict.Package pkg,
                              org.bradetia.jdict.Package implPkg, 
                              org.bradetia.jdict.Class implBaseClass, 
                              String implClassSuffix, 
                              boolean createGetters, 
                              boolean createSetters, 
                              boolean createJAXBAnnotations,
                              boolean createJPA2Annotations,
                              Set<String> rootEntityTypes,
                              EnumStyle enumStyle, 
                              java.io.File builtinTypeMap,
                              File typeConfigMap,
                              String measureTypeSuffix,
                              File measureMap,
                              Set<String> joinedClassNames ) 
    {
        // Same null guard as the interface constructor; all later steps call methods on pkg.
        if ( pkg == null ) throw new ParameterNullException( "pkg" );

        setPkg(pkg);

        setImplPkg(implPkg);

        setImplBaseClass( implBaseClass );
        
        setImplClassSuffix( implClassSuffix );

        // Implementation mode: the output package becomes implPkg, and addImport skips classes of
        // implPkg instead of pkg.
        setCreateImpl(true);

        // Fields are declared only in this mode, because implementation classes hold the attribute
        // values.
        setCreateFields(true);

        setCreateGetters( createGetters );
        
        setCreateSetters( createSetters );

        setCreateJAXBAnnotations( createJAXBAnnotations );

        setCreateJPA2Annotations(createJPA2Annotations);

        // JPA2 mapping needs at least one root entity; a null or empty set fails here before any
        // name is looked up.
        if ( createJPA2Annotations && CollectionsHelper.isNullOrEmpty(rootEntityTypes) ) {
            throw new IllegalArgumentException( "need to specify root entity type for JPA2 generation mode" );
        }

        // Without JPA2 both sets keep their empty initial values, so isEntity and the inheritance
        // checks see no roots and no joined classes.
        if (createJPA2Annotations) {
            Set<org.bradetia.jdict.Class> rootEntityClasses = new HashSet<>();
            if (rootEntityTypes != null) {
                for (String rootEntityType : rootEntityTypes) {
                    // Names are looked up in pkg only; a name of a class from another package is
                    // reported as unknown.
                    org.bradetia.jdict.Class rootEntityClass = pkg.findClass(rootEntityType);
                    if (rootEntityClass == null) {
                        throw new IllegalArgumentException("unknown root entity class " + rootEntityType);
                    }
                    rootEntityClasses.add(rootEntityClass);
                }
            }
            // Replaces the default empty set with the resolved classes.
            setRootEntityTypes(rootEntityClasses);

            // Names come from the -I option; each must name a class of pkg, except the marker "@".
            Set<org.bradetia.jdict.Class> joinedClassesSet = new HashSet<>();
            if (joinedClassNames != null) {
                for (String joinedClassName : joinedClassNames) {
                    // "@" selects every class of pkg as joined and switches the default
                    // inheritance strategy from SINGLE_TABLE to JOINED.
                    if (joinedClassName.equals("@")) {
                        joinedClassesSet.addAll(Arrays.asList(pkg.getClasses()));
                        defaultInheritanceStrategy = InheritanceType.JOINED;
                        // The loop stops at "@" because every class of pkg is already in the set.
                        break;
                    } else {
                        // Unknown names abort construction with IllegalArgumentException rather
                        // than being skipped.
                        org.bradetia.jdict.Class joinedClass = pkg.findClass(joinedClassName);
                        if (joinedClass == null) {
                            throw new IllegalArgumentException("unknown joined class " + joinedClassName);
                        }
                        joinedClassesSet.add(joinedClass);
                    }
                }
            }
            // Stored even when empty, replacing the initial set.
            setJoinedClasses(joinedClassesSet);
        }

        // Same null fallback to tg as in interface mode; the rest of setup does not depend on the
        // JPA2 checks above.
        setEnumStyle( enumStyle == null ? EnumStyle.tg : enumStyle );
        
        setBuiltinTypeMap(builtinTypeMap);
        
        setTypeConfigMap(typeConfigMap);
        
        setMeasureTypeSuffix(measureTypeSuffix);
        
        setMeasureMap(measureMap);

        imports = new TreeSet<>();
    }
    
    //***************************************************************

    /**
     * @return the pkg
     */
    public org.bradetia.jdict.Package getPkg() 
    {
        return pkg;
    }

    /**
     * @param pkg the pkg to set
     */
    protected final void setPkg(org.bradetia.jdict.Package pkg) 
    {
        this.pkg = pkg;
    }

    /**
     * @return the createFields
     */
    public boolean isCreateFields() 
    {
        return createFields;
    }

    /**
     * @param createFields the createFields to set
     */
    public final void setCreateFields(boolean createFields) 
    {
        this.createFields = createFields;
    }

    /**
     * @return the createGetters
     */
    public boolean isCreateGetters() 
    {
        return createGetters;
    }

    /**
     * @param createGetters the createGetters to set
     */
    public final void setCreateGetters(boolean createGetters) 
    {
        this.createGetters = createGetters;
    }

    /**
     * @return the createSetters
     */
    public boolean isCreateSetters() 
    {
        return createSetters;
    }

    /**
     * @param createSetters the createSetters to set
     */
    public final void setCreateSetters(boolean createSetters) 
    {
        this.createSetters = createSetters;
    }

    /**
     * @return the createJAXBAnnotations
     */
    public boolean isCreateJAXBAnnotations() 
    {
        return createJAXBAnnotations;
    }

    /**
     * @param createJAXBAnnotations the createJAXBAnnotations to set
     */
    public final void setCreateJAXBAnnotations(boolean createJAXBAnnotations) 
    {
        this.createJAXBAnnotations = createJAXBAnnotations;
    }

    /** @return the createJPA2Annotations */
    public boolean isCreateJPA2Annotations()
    {
        return createJPA2Annotations;
    }

    /** @param createJPA2Annotations the createJPA2Annotations to set */
    public final void setCreateJPA2Annotations(boolean createJPA2Annotations)
    {
        this.createJPA2Annotations = createJPA2Annotations;
    }

    /** @return the rootEntityTypes */
    public Set<org.bradetia.jdict.Class> getRootEntityTypes()
    {
        // Returns the live set; generateClass and isSubclassOfRootEntityType iterate it directly.
        return rootEntityTypes;
    }

    /** @param rootEntityTypes the rootEntityTypes to set */
    public final void setRootEntityTypes( Set<org.bradetia.jdict.Class> rootEntityTypes)
    {
        this.rootEntityTypes = rootEntityTypes;
    }

    /** @return the joinedClasses */
    public Set<org.bradetia.jdict.Class> getJoinedClasses() {
        return joinedClasses;
    }

    /** @param joinedClasses the joinedClasses to set */
    public final void setJoinedClasses(Set<org.bradetia.jdict.Class> joinedClasses) {
        this.joinedClasses = joinedClasses;
    }

    /**
     * @return the enumStyle
     */
    public EnumStyle getEnumStyle() 
    {
        return enumStyle;
    }

    /**
     * @param enumStyle the style of enums to be generated
     */
    public final void setEnumStyle(EnumStyle enumStyle) 
    {
        this.enumStyle = enumStyle;
    }
    
    /**
     * @return the builtinTypeMap
     */
    public File getBuiltinTypeMap() 
    {
        return builtinTypeMap;
    }

    /**
     * @param builtinTypeMap the builtinTypeMap to set
     */
    public final void setBuiltinTypeMap(File builtinTypeMap) 
    {
        this.builtinTypeMap = builtinTypeMap;
    }
    
    /**
     * @return the typeConfigMap
     */
    public File getTypeConfigMap() 
    {
        return typeConfigMap;
    }

    /**
     * @param typeConfigMap the typeConfigMap to set
     */
    public final void setTypeConfigMap(File typeConfigMap) 
    {
        this.typeConfigMap = typeConfigMap;
    }

    /**
     * @return the measureTypeSuffix
     */
    public String getMeasureTypeSuffix() 
    {
        return measureTypeSuffix;
    }

    /**
     * @param measureTypeSuffix the measureTypeSuffix to set
     */
    public final void setMeasureTypeSuffix(String measureTypeSuffix) 
    {
        this.measureTypeSuffix = measureTypeSuffix;
    }

    /**
     * @return the measureMap
     */
    public File getMeasureMap() 
    {
        return measureMap;
    }

    /**
     * @param measureMap the measureMap to set
     */
    public final void setMeasureMap(File measureMap) 
    {
        this.measureMap = measureMap;
    }

    /**
     * @return the schemaName
     */
    public String getSchemaName() {
        return schemaName;
    }

    /**
     * @param schemaName the schemaName to set
     */
    public final void setSchemaName( String schemaName ) {
        this.schemaName = schemaName;
    }

    /** @return the ermTypeMap */
    public File getErmTypeMap() {
        return ermTypeMap;
    }

    /**
     * @return the removeOldSrcsValue
     */
    public static boolean isRemoveOldSrcs() 
    {
        return removeOldSrcs;
    }
    
    /**
     * @param removeOldSrcsValue the removeOldSrcsValue to set
     */
    public static void setRemoveOldSrcs(boolean removeOldSrcsValue) 
    {
        // Static, so it affects every package main processes: when true, existing files in an
        // output directory are deleted before generation.
        removeOldSrcs = removeOldSrcsValue;
    }
    
    /**
     * @return the imports
     */
    public Set<org.bradetia.jdict.Class> getImports()
    {
        // Returns the live set that generateClass clears and generateClassHeader turns into import
        // lines.
        return imports;
    }
    
    /**
     * add a type to the set of imports if required
     * @param importedClass the class to be added
     */
    public void addImport(org.bradetia.jdict.Class importedClass)
    {
        // java.lang types are visible without import, so they are skipped.
        if ( importedClass.getPackage().getName().equals("java.lang") ) return;  // skip java lang package
        
        // In implementation mode classes of the output package need no import; comparison is by
        // package name, so equally named packages count as the same.
        if ( isCreateImpl() && importedClass.getPackage().getName().equals(getImplPkg().getName()) ) return;

        // In interface mode the output package is pkg, so its own classes are skipped.
        if ( ! isCreateImpl() && importedClass.getPackage().getName().equals(getPkg().getName()) ) return;

        // Simple type declarations are never generated; their uses are replaced by the type of
        // their value field, so importing them would name a class that does not exist.
        if ( isSimpleTypeDecl( importedClass ) ) return;
        
        // Set semantics: importing the same class twice has no effect.
        imports.add( importedClass );
    }
    
    /**
     * add a additional set of classes to the set of imports if required
     * @param importedClasses the set of classes to be added
     */
    public void addImports(Set<org.bradetia.jdict.Class> importedClasses)
    {
        // Each class goes through addImport's filters; a null set throws NullPointerException.
        for ( org.bradetia.jdict.Class importedClass : importedClasses ) {
            addImport( importedClass );
        }
    }

    /**
     * @return the implPkg
     */
    public org.bradetia.jdict.Package getImplPkg() 
    {
        return implPkg;
    }

    /**
     * @param implPkg the implPkg to set
     */
    public final void setImplPkg(org.bradetia.jdict.Package implPkg) 
    {
        this.implPkg = implPkg;
    }

    /**
     * @return the packagePrefix
     */
    public static String getPackagePrefix() 
    {
        return packagePrefix;
    }

    /**
     * @param newValue the packagePrefix to set
     */
    public static void setPackagePrefix( String newValue) 
    {
        packagePrefix = newValue;
    }
    
    /**
     * @return the interfaceBaseClass
     */
    public org.bradetia.jdict.Class getInterfaceBaseClass() 
    {
        return interfaceBaseClass;
    }

    /**
     * @param interfaceBaseClass the interfaceBaseClass to set
     */
    public final void setInterfaceBaseClass(org.bradetia.jdict.Class interfaceBaseClass) 
    {
        this.interfaceBaseClass = interfaceBaseClass;
    }

    /**
     * @return the implBaseClass
     */
    public org.bradetia.jdict.Class getImplBaseClass() 
    {
        return implBaseClass;
    }

    /**
     * @param implBaseClass the implBaseClass to set
     */
    public final void setImplBaseClass(org.bradetia.jdict.Class implBaseClass) 
    {
        this.implBaseClass = implBaseClass;
    }

    /**
     * @return the implClassSuffix
     */
    public String getImplClassSuffix() 
    {
        return implClassSuffix;
    }

    /**
     * @param implClassSuffix the implClassSuffix to set
     */
    public final void setImplClassSuffix(String implClassSuffix) 
    {
        this.implClassSuffix = implClassSuffix;
    }

    /**
     * @return the create_impl flag
     */
    public boolean isCreateImpl() 
    {
        return createImpl;
    }

    /**
     * @param create_impl the create_impl flag to set the generation mode (not for impl = interfaces)
     */
    public final void setCreateImpl(boolean create_impl) 
    {
        this.createImpl = create_impl;
    }
    
    /**
     * generates source code for all classes of the package
     * @return the set of generated class codes
     * @throws ClassNotFoundException 
     */
    protected Set<ClassImplCode> generate() throws ClassNotFoundException
    {
        // Ordered by ClassImplCode's natural ordering; entries that compare equal are kept only
        // once.
        Set<ClassImplCode> codeSet = new TreeSet<>();
        
        // --- generate declaration of the classes themselves ---
        
        for ( org.bradetia.jdict.Class clazz : getPkg().getClasses() ) {
            // Collection, array and map classes are expressed with Java collection types or
            // arrays, so they never get a source file.
            if ( clazz.isCollection() || clazz.isArray() || clazz.isMap() ) continue;  // those classes are never generated
            // Returns null for classes that produce no file in the current mode (enums and measure
            // classes in implementation mode, simple type declarations).
            ClassImplCode classImplCode = generateClass( clazz );
            if ( classImplCode != null ) {
                codeSet.add(classImplCode);
            }
        }
        
        // The root element is one extra class per package and carries no model class, so
        // generateFactory skips it.
        if ( isCreateJAXBAnnotations() ) {
            codeSet.add(generateRootElement());
        }
        
        return codeSet;
    }
    
    /**
     * calls {@link #generate} and stores the result as source files
     * @param packageDir the directory into which the files shall be written - must already exist
     * @throws IOException
     * @throws ClassNotFoundException 
     */
    public void generateCode( File packageDir ) throws IOException, ClassNotFoundException 
    {
        // The whole set is built in memory before anything is written, so a generation failure
        // leaves all files untouched.
        Set<ClassImplCode> codeSet = generate();
        for (ClassImplCode classImpl : codeSet) {

            // The file name is the generated class name, so a class and its file must agree;
            // packageDir must already exist, as main ensures.
            File javaSource = new File(packageDir, classImpl.classImplName + ".java");
            String existingCode = null;
            // An existing file is read line by line and rejoined with LINEFEED after every line,
            // including the last, so it compares equal to generated text that uses the same line
            // ending and ends with one.
            if (javaSource.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(javaSource));
                StringBuilder content = new StringBuilder();
                String line;
                while ( (line = reader.readLine()) != null )  {
                    content.append(line);
                    content.append(StringHelper.LINEFEED);
                }
                existingCode = content.toString();
            }
            // Writing only changed files keeps timestamps of unchanged sources, so builds do not
            // recompile them; a missing file gives null and is always written.
            if ( ! classImpl.code.equals(existingCode) ) {
                // The class name is padded to 40 characters so the log paths line up.
                log.info("saving class " + String.format( "%40s", classImpl.classImplName ) + "  to:" + javaSource );
                try (FileWriter srcOut = new FileWriter(javaSource)) {
                    srcOut.write(classImpl.code);
                }
            }
        }

        // Built after the class codes because interface-mode factory methods are derived from the
        // ClassImplCode entries generated above.
        Set<ClassImplCode> factoryCodes = generateFactory( codeSet );
        for (ClassImplCode factoryCode : factoryCodes) {
            File javaSource = new File(packageDir, factoryCode.classImplName + ".java");
            String existingCode = null;
            if (javaSource.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(javaSource));
                StringBuilder content = new StringBuilder();
                String line;
                while ( (line = reader.readLine()) != null )  {
                    content.append(line);
                    content.append(StringHelper.LINEFEED);
                }
                existingCode = content.toString();
            }
            if ( ! factoryCode.code.equals(existingCode) ) {
                log.info("saving class " + String.format( "%30s", factoryCode.classImplName ) + "  to: " + javaSource );
                try (FileWriter srcOut = new FileWriter(javaSource)) {
                    srcOut.write(factoryCode.code);
                }
            }
        }
    }

    /** removes the global prefix from the given package's name and returns the schema name */
    private static String getSchemaName( org.bradetia.jdict.Package pkg )
    {
        // Example: prefix "a.b" and package "a.b.model" give substring(4), which is "model"; the
        // extra one skips the dot after the prefix.
        return pkg.getName().substring( getPackagePrefix().length() + 1 );
    }

    protected void addAttributeName( String fieldName, String methodName)
    {
        // Maps a field name to its capitalised method name; interface mode later turns each entry
        // into a name constant.
        attributeNameMap.put(fieldName, methodName);
    }

    protected Set<ClassImplCode> generateFactory(Set<ClassImplCode> classes)
    {
        // The factory names derive from the last segment of the package name.
        String bindingName = getPkg().getName();
        int qPos = bindingName.lastIndexOf('.');
        // Example: "a.b.model" gives "model"; a name without dots is used whole.
        if ( qPos > -1 ) bindingName = bindingName.substring(qPos + 1);

        // The segment is converted through the dictionary's field-to-method name mapping and
        // prefixes every factory type of the package.
        String factoryBaseName = org.bradetia.jdict.Class.mapFieldName2MethodName(bindingName);  // prefix for Factory interface & implementation families
        // The interface name is the same in both modes, so the implementation-mode factory
        // implements the interface generated in interface mode.
        String factoryInterfaceName = factoryBaseName + "FactoryInterface";

        // Implementation mode produces one factory class for implPkg; interface mode produces the
        // factory interface and a static main factory class.
        if ( isCreateImpl() ) {

            int dotPos = getImplPkg().getName().lastIndexOf('.');
            String implName = dotPos > -1 ? getImplPkg().getName().substring(dotPos + 1) : getImplPkg().getName();
            // The impl package "a.b.jpa" gives implName "jpa" and implSuffix "JPA". The factory is
            // then "<FactoryBase>JPAFactory" and imports
            // org.bradetia.jeb.jpa.JPAObjectSetImplFactory.
            String implSuffix = implName.toUpperCase();

            // Example: base "Model" and impl package ending in "jpa" give "ModelJPAFactory", the
            // name the main factory class builds at run time.
            String factoryClassName = factoryBaseName + implSuffix + "Factory";

            IndentingStringBuilder code = new IndentingStringBuilder();
            // The header embeds the current calendar year, so the first run in a new year changes
            // every factory file and generateCode rewrites them.
            code.appendln("/* code generated by " + this.getClass().getSimpleName() + " */");
            code.appendln("/* Copyright 1999-" + Calendar.getInstance().get(Calendar.YEAR) + ", Example Software Ltd */");
            code.appendln("/* Redistribution is not permitted without written consent or license agreement. */");
            code.appendln("package " + getImplPkg().getName() + ";");

            code.appendln();
            code.appendln("import org.bradetia.jeb.ObjectSet;");
            code.appendln("import org.bradetia.binding.BoundObjectInstance;");
            code.appendln("import org.bradetia.binding.POID;");
            // The factory interface lives in pkg, so it is imported into the implementation
            // package.
            code.appendln("import " + getPkg().getName() + "." + factoryInterfaceName + ";");
            // The implementation-name constant comes from a class named after the same upper-cased
            // segment in a package named after the lower-case segment.
            code.appendln("import org.bradetia.jeb." + implName + "." + implSuffix + "ObjectSetImplFactory;");
            code.appendln();

            // Implements the interface generated by the else branch.
            code.appendln("public class " + factoryClassName + " implements " + factoryInterfaceName);
            code.appendln("{");
            code.indent();
            code.appendln("public static final String schemaVersion = \"$Revision  $\";");
            code.appendln();
            code.appendln("@Override");
            code.appendln("public String getImplementationName()");
            code.appendln("{");
            code.indent();
            // getImplementationName returns that constant, which the main factory class uses as
            // the key in its factory cache.
            code.appendln("return " + implSuffix + "ObjectSetImplFactory.implName;");
            code.unindent();
            code.appendln("}");
            code.appendln();
            // The four tables comments, ctorArgs, ctorTypes and factArgs are read with the same
            // index, so they must keep the same length and the same order of variants.
            for (int j = 0; j < ctorArgs.length; j++) {
                // "%C" in the Javadoc templates becomes plain text here because the create methods
                // are generic.
                String comment = comments[j].replace("%C", "instance of type");
                code.appendln(comment);
                code.appendln("@Override");
                // factArgs use "%C" for the base-object parameter; replacing it with T types that
                // parameter as the requested type.
                code.appendln("public <T extends BoundObjectInstance> T create(Class<T> type, " + factArgs[j].replace("%C", "T") + ")");
                code.appendln("{");
                code.indent();
                code.appendln("try {");
                code.indent();
                // In the generated code the implementation class is found by name, e.g. impl
                // package "a.b.jpa", type Hull, suffix "Impl" give "a.b.jpa.HullImpl", so implPkg
                // and implClassSuffix must match the names generateClass used.
                code.appendln("Class<?> implementationType = Class.forName(\"" + getImplPkg().getName() + ".\" + type.getSimpleName() + \"" + getImplClassSuffix() + "\");");
                // "%C" becomes the variable type, so the extended variants look up a constructor
                // taking the requested interface; the public ObjectSet constructors from
                // createConstructors match these six type lists.
                code.append("return (T) implementationType.getConstructor(" + ctorTypes[j].replace("%C", "type") + ").newInstance(");
                // Arguments are wrapped in an Object[] only for the literal type list
                // "Object[].class"; none of the six table entries has it, so their arguments are
                // passed as they are.
                code.append(ctorTypes[j].equals("Object[].class")
                                ? "new Object[] { " + ctorArgs[j].replace("%C", "T") + "}"
                                : ctorArgs[j].replace("%C", "T")
                );
                code.appendln(");");
                code.unindent();
                // Any reflection failure, including a missing class or constructor, surfaces at
                // run time as IllegalArgumentException with the cause attached.
                code.appendln("} catch (Exception ex) {");
                code.indent();
                code.appendln("throw new IllegalArgumentException(\"could not instantiate new \" + type.getName(), ex);");
                code.unindent();
                code.appendln("}");
                code.unindent();
                code.appendln("}");
                code.appendln();
            }
            code.unindent();
            code.appendln("}  // class " + factoryClassName + "//");

            // A null model class marks generated code without a model class, which the
            // interface-mode branch filters on.
            return Collections.singleton( new ClassImplCode(null, factoryClassName, code.toString()) );

        } else {  // interface+main class mode

            // Two entries, the interface and the main class, written by generateCode in the set's
            // order.
            Set<ClassImplCode> factoryCodes = new TreeSet<>();

            // ---- factory interface ----
            
            String factoryClassName = factoryBaseName + "Factory";

            IndentingStringBuilder code = new IndentingStringBuilder();
            code.appendln("/* code generated by " + this.getClass().getSimpleName() + " */");
            code.appendln("/* Copyright (C) 1999-" + Calendar.getInstance().get(Calendar.YEAR) + ", Example Software Ltd */");
            code.appendln("/* Redistribution is not permitted without written consent or license agreement. */");
            code.appendln("package " + getPkg().getName() + ";");

            code.appendln();
            code.appendln("import org.bradetia.jeb.ObjectSet;");
            code.appendln("import org.bradetia.binding.BoundObjectInstance;");
            code.appendln("import org.bradetia.binding.ModelFactory;");
            code.appendln("import org.bradetia.binding.POID;");
            code.appendln();

            // Extending ModelFactory while each method carries @Override means ModelFactory must
            // declare matching create signatures, or the generated interface does not compile.
            code.appendln("public interface " + factoryInterfaceName + " extends ModelFactory");
            code.appendln("{");
            code.indent();
            code.appendln("public static final String schemaVersion = \"$Revision: 1cd1638f6314 $\";");
            code.appendln();
            // One abstract create method per variant, same parameter lists as in the
            // implementation-mode class.
            for (int j = 0; j < factArgs.length; j++) {
                String comment = comments[j].replace("%C", "instance of type");
                code.appendln(comment);
                code.appendln("@Override");
                // T is bound by the type argument, so callers get the requested interface back
                // without a cast.
                code.appendln("public <T extends BoundObjectInstance> T create(Class<T> type, " + factArgs[j].replace("%C", "T") + ");");
                code.appendln();
            }
            code.unindent();
            code.appendln("} // interface " + factoryInterfaceName + " //");

            // The interface is stored under its own name, so generateCode writes it to
            // <factoryInterfaceName>.java.
            factoryCodes.add( new ClassImplCode(null, factoryInterfaceName, code.toString()) );

            // ---- interface based main utility factory class ----

            code = new IndentingStringBuilder();
            code.appendln("/* code generated by " + this.getClass().getSimpleName() + " */");
            code.appendln("/* Copyright (C) 1999-" + Calendar.getInstance().get(Calendar.YEAR) + ", Example Software Ltd */");
            code.appendln("/* Redistribution is not permitted without written consent or license agreement. */");
            code.appendln("package " + getPkg().getName() + ";");

            code.appendln();
            code.appendln("import java.lang.reflect.Constructor;");
            code.appendln("import java.util.HashMap;");
            code.appendln("import java.util.Map;");
            code.appendln("import org.bradetia.binding.BoundObjectInstance;");
            code.appendln("import org.bradetia.binding.POID;");
            code.appendln("import org.bradetia.jeb.ObjectSet;");
            code.appendln();

            code.appendln("/** main factory class */");
            code.appendln("public class " + factoryClassName);
            code.appendln("{");
            code.indent();
            code.appendln("public static final String schemaVersion = \"$Revision: 1cd1638f6314 $\";");
            code.appendln();
            code.appendln("// methods to access the underlying factory implementations");
            code.appendln();
            // The generated class caches one factory instance per implementation name in a static
            // HashMap.
            code.appendln("static private Map<String," + factoryInterfaceName + "> factories = new java.util.HashMap<String," + factoryInterfaceName + ">();");
            code.appendln();
            code.appendln("/** returns the factory implementation for a given ObjectSet */");
            // Generated getFactory returns a cached factory or loads it by reflection and caches
            // it.
            code.appendln("public static " + factoryInterfaceName + " getFactory( String implName )");
            code.appendln("{");
            code.indent();
            code.appendln("if ( factories.containsKey( implName )) {");
            code.indent();
            code.appendln("return factories.get( implName );");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("// try to find a factory with the given impl name in this package");
            // Generated lookup: pkg + "." + lower-case implName + "." + base + implName +
            // "Factory", e.g. "a.b.model" and "JPA" give "a.b.model.jpa.ModelJPAFactory", matching
            // implementation mode run with -i jpa.
            code.appendln("String factoryClassName = \"" + getPkg().getName() + ".\" + implName.toLowerCase() + \"." + factoryBaseName + "\" + implName + \"Factory\";");
            code.appendln(factoryInterfaceName + " factory;");
            code.appendln("try {");
            code.indent();
            code.appendln("Class factoryClass = Class.forName( factoryClassName );");
            code.appendln("Constructor constr = factoryClass.getConstructor();");
            // The loaded factory class needs a public no-argument constructor; the
            // implementation-mode class has only the default one.
            code.appendln("factory = (" + factoryInterfaceName + ") constr.newInstance();");
            code.unindent();
            // Any loading failure becomes IllegalStateException in the generated code, and nothing
            // is cached for that name.
            code.appendln("} catch (Exception exp) {");
            code.indent();
            code.appendln("throw new IllegalStateException(\"while creating new factory\", exp);");
            code.unindent();
            code.appendln("}");
            // Only successful creations are cached, so a failed name is tried again on the next
            // call.
            code.appendln("factories.put( implName, factory);");
            code.appendln("return factory;");
            code.unindent();
            code.appendln("};");
            code.appendln();
            // One generic create per variant, routed through getFactory.
            for (int j = 0; j < ctorArgs.length; j++) {
                String comment = comments[j].replace("%C", "instance of type");
                code.appendln(comment);
                code.appendln("public static <T extends BoundObjectInstance> T create(Class<T> type, " + factArgs[j].replace("%C", "T") + ")");
                code.appendln("{");
                code.indent();
                // Variants whose argument list starts with "os" take the implementation name from
                // the passed ObjectSet; all six table entries do, the other branch uses the
                // default implementation name.
                if (ctorArgs[j].startsWith("os")) {
                    code.appendln("String implName = os.getImplementationName();");
                } else {
                    code.appendln("String implName = ObjectSet.getDefaultImplementationName();");
                }
                // The factory is resolved per call, so an ObjectSet of another implementation
                // reaches that implementation's factory.
                code.appendln(factoryInterfaceName + " factory = " + factoryClassName + ".getFactory(implName);");
                // Argument names are copied from ctorArgs, so they must match the parameter names
                // in factArgs.
                code.appendln("return factory.create(type, " + ctorArgs[j] + ");");
                code.unindent();
                code.appendln("}");
                code.appendln();
            }
            // Adds typed convenience methods for each generated model class.
            for (ClassImplCode classImplCode : classes) {
                // Skips the root element and other generated code without a model class.
                if ( classImplCode.clazz == null ) continue;  // generated code without an associated model class
                
                // Enums and measure classes have no ObjectSet constructors, so they get no factory
                // methods.
                if ( classImplCode.clazz.isEnum() || isMeasureBased( classImplCode.clazz ) ) continue; // enums & measure based types have no factory methods
                
                if ( classImplCode.clazz.isCollection() || classImplCode.clazz.isArray() || classImplCode.clazz.isMap() ) continue;  // those classes are never generated

                // Abstract classes cannot be instantiated, so no factory methods are emitted for
                // them.
                if ( classImplCode.clazz.isAbstract() ) continue;

                // Each class gets one method per variant, named new<SimpleName>.
                code.appendln("// methods for " + classImplCode.classImplName);

                for (int j = 0; j < ctorArgs.length; j++) {
                    String comment = comments[j].replace("%C", classImplCode.classImplName);
                    code.appendln(comment);
                    // "%C" becomes the class's simple name, so the extended variants take a base
                    // of that exact type.
                    code.appendln("static public " + classImplCode.clazz.getSimpleName() + " new" + classImplCode.clazz.getSimpleName() + "(" + factArgs[j].replace("%C", classImplCode.clazz.getSimpleName()) + ")");
                    code.appendln("{");
                    code.indent();
                    if (ctorArgs[j].startsWith("os")) {
                        code.appendln("String implName = os.getImplementationName();");
                    } else {
                        code.appendln("String implName = ObjectSet.getDefaultImplementationName();");
                    }
                    // Delegates to the generic create with the class literal, so these methods
                    // rely on the same reflective lookup.
                    code.appendln("return " + factoryClassName + ".getFactory(implName).create(" + classImplCode.clazz.getSimpleName() + ".class," + ctorArgs[j] + ");");
                    code.unindent();
                    code.appendln("}");
                    code.appendln();
                }
            }
            code.unindent();
            code.appendln("} // class " + factoryClassName + " //");

            // Added to the same set as the interface and returned together with it.
            factoryCodes.add(new ClassImplCode(null, factoryClassName, code.toString()));

            return factoryCodes;
        }
    }

    /**
     * Javadoc templates for the factory methods; "%C" is replaced by text or a class name
     * depending on where the template is used.
     */
    private static final String[] comments = new String[] {
              "/** create a new %C in the specified ObjectSet (generates new POID) */ "
            , "/** create a %C as a replica in the specified ObjectSet*/"
            , "/** create a %C proxy */"
            , "/** create a %C reference via refPath */"
            , "/** create a new extended %C */"
            , "/** create an extended replica %C */"
    };

    /**
     * Argument names forwarded by the generated methods; a leading "os" makes the main factory
     * read the implementation name from the ObjectSet.
     */
    private static final String[] ctorArgs = new String[] {
              "os, name"
            , "os, rcid, name, version"
            , "os, poid"
            , "os, poid, refPath"
            , "os, base, doCopy"
            , "os, rcid, base, version, doCopy"
    };

    /**
     * Parameter type lists for getConstructor in the generated implementation factory; "%C"
     * becomes the runtime type object and Boolean.TYPE stands for the primitive boolean doCopy
     * parameter.
     */
    private static final String[] ctorTypes = new String[] {
              "ObjectSet.class, String.class"
            , "ObjectSet.class, String.class, String.class, String.class"
            , "ObjectSet.class, POID.class"
            , "ObjectSet.class, POID.class, String.class"
            , "ObjectSet.class, %C, Boolean.TYPE"
            , "ObjectSet.class, String.class, %C, String.class, Boolean.TYPE"
    };

    /**
     * Parameter declarations of the generated create and new<Name> methods; "%C" becomes T or the
     * class's simple name.
     */
    private static final String[] factArgs = new String[] {
              "ObjectSet os, String name"
            , "ObjectSet os, String rcid, String name, String version"
            , "ObjectSet os, POID poid"
            , "ObjectSet os, POID poid, String refPath"
            , "ObjectSet os, %C base, boolean doCopy"
            , "ObjectSet os, String rcid, %C base, String version, boolean doCopy"
    };

    /**
     * Cache for the built-in type map; null until the first lookup with a map file present.
     */
    private Properties builtinTypeMappings;
    
    /**
     * Cache for the type configuration file, filled on the first isStoredAttribute call.
     */
    private Properties typeConfigs;
    
    /**
     * Cache for the measure map, filled on the first getMeasureMapping call when a map file is
     * set.
     */
    private Properties measureMappings;
    
    // -------------------------------------------------------
    
    /**
     * generate the root element class of the given package
     * @return the source code for the root element
     */
    protected ClassImplCode generateRootElement()
    {
        // The root element class is named after the last package segment, camel-cased with "_" as
        // separator.
        int lastDot = pkg.getName().lastIndexOf('.');
        String rootElementClassName = StringHelper.toCamelCase( lastDot < 0 ? pkg.getName() : pkg.getName().substring(lastDot + 1),
                                                                "_");

        IndentingStringBuilder code = new IndentingStringBuilder();

        code.appendln("/* code generated by " + this.getClass().getName() + " */");

        // Written into implPkg, which only the implementation constructor sets; JAXB generation is
        // enabled only there.
        code.appendln("package " + getImplPkg().getName() + ";");
        code.appendln();
        code.appendln("import java.util.Set;");
        code.appendln();
        code.appendln("import javax.xml.bind.annotation.XmlAccessorType;"); 
        code.appendln("import javax.xml.bind.annotation.XmlAccessType;"); 
        code.appendln("import javax.xml.bind.annotation.XmlElement;"); 
        code.appendln("import javax.xml.bind.annotation.XmlElementWrapper;"); 
        code.appendln("import javax.xml.bind.annotation.XmlRootElement;");
        code.appendln();
        // Imports the base class of the current mode; in implementation mode implBaseClass must be
        // set.
        code.appendln("import " + ( isCreateImpl() ? getImplBaseClass().getName() : getInterfaceBaseClass().getName()  ) + ";");
        code.appendln();
        
        // The XML root element name is the class name with a lower-case first character.
        code.appendln("@XmlRootElement(name=\"" + StringHelper.toFirstCharLowerCase( rootElementClassName ) + "\")");
        code.appendln("@XmlAccessorType(XmlAccessType.FIELD)");
        code.append("public class " + rootElementClassName );
        code.appendln();

        code.appendln("{");
        code.indent();
        
        code.appendln("@XmlElement(name=\"instance\")");
        code.appendln("@XmlElementWrapper(name=\"instances\")");
        
        // Typed with the interface base class's full name, so interfaceBaseClass must be set
        // through its setter, which the implementation constructor does not do.
        code.appendln("public Set<" + getInterfaceBaseClass().getName() + "> instances;" );

        code.unindent();
        
        code.appendln("} // " + rootElementClassName + " //");

        // A null model class keeps this class out of the per-class factory methods.
        return new ClassImplCode(null, rootElementClassName, code.toString());
    }
    
    /**
     * generate the required class header comment and package and import statements in the generated file
     * @param clazz The class whose code follows the returned header
     * @return the class header as a String to be prepended to the main class code
    */
    protected String generateClassHeader( org.bradetia.jdict.Class clazz )
    {
        // Must run after the body is generated, because the imports and need*Import flags it reads
        // are set while the body is built; generateClass inserts its result at position 0.
        IndentingStringBuilder headerString = new IndentingStringBuilder();

        headerString.appendln("/* code generated by " + this.getClass().getSimpleName() + " */");
        headerString.appendln("/* Copyright (C) 1999-" + Calendar.getInstance().get(Calendar.YEAR) + ", Example Software Ltd */");
        headerString.appendln("/* Redistribution is not permitted without written consent or license agreement. */");

        // The package follows the mode: implPkg for implementations, pkg for interfaces.
        headerString.appendln("package " + (isCreateImpl() ? getImplPkg().getName() : getPkg().getName()) + ";");
        headerString.appendln();

        // Each flag below was set during body generation whenever the body used that type.
        if (needInputStreamImport) {
            headerString.appendln("import java.io.InputStream;");
        }

        if (needArrayListImport) {
            headerString.appendln("import java.util.ArrayList;");
        }

        if (needListImport) {
            headerString.appendln("import java.util.List;");
        }
        
        if (needSetImport) {
            headerString.appendln("import java.util.Set;");
        }

        if (needMapImport) {
            headerString.appendln("import java.util.Map;");
        }

        // CollectionsHelper appears only in implementation setters, so interface mode never
        // imports it.
        if ( isCreateImpl() && needCollectionsHelperImport ) {
            headerString.appendln("import org.bradetia.util.CollectionsHelper;");
        }

        // Generated measure classes take a Descriptor in two constructors.
        if ( isMeasureBased( clazz ) ) {
            headerString.appendln("import org.bradetia.math.dist.util.Descriptor;");
        }

        if ( createJAXBAnnotations ) {
            headerString.appendln("import javax.xml.bind.annotation.XmlAccessorType;");
            headerString.appendln("import javax.xml.bind.annotation.XmlAccessType;");
            headerString.appendln("import javax.xml.bind.annotation.XmlAttribute;");
            headerString.appendln("import javax.xml.bind.annotation.XmlElementWrapper;");
            headerString.appendln("import javax.xml.bind.annotation.XmlElement;");
            headerString.appendln("import javax.xml.bind.annotation.XmlRootElement;");
            headerString.appendln("import javax.xml.bind.annotation.XmlTransient;");
            headerString.appendln("import javax.xml.bind.annotation.XmlType;");
            headerString.appendln("import javax.xml.bind.annotation.XmlIDREF;");
            // XmlID is only used where fields exist, which is implementation mode.
            if ( isCreateFields() && isCreateImpl() ) headerString.appendln("import javax.xml.bind.annotation.XmlID;");
        }

        if ( needPOIDImport ) {
            headerString.appendln("import org.bradetia.binding.POID;");
        }

        // Interface mode: exactly one of the branches applies, in the order enum, measure class,
        // plain interface.
        if ( ! isCreateImpl() ) {
            // The generated class extends EnumBase by its full name anyway; the import is also
            // added.
            if (clazz.isEnum() && getEnumStyle() == EnumStyle.tg) {
                headerString.appendln("import org.bradetia.lang.EnumBase;");
            } else if (isMeasureBased(clazz)) {
                // Measure class constructors use Locale, Measure, Unit and Amount.
                headerString.appendln("import java.util.Locale;");
                headerString.appendln("import javax.measure.Measure;");
                headerString.appendln("import javax.measure.unit.Unit;");
                headerString.appendln("import org.jscience.physics.amount.Amount;");
            } else if (getInterfaceBaseClass() != null) {
                headerString.appendln("import " + getInterfaceBaseClass().getName() + ";");
            }
        }
        else {
            // The non-JPA2 constructors from createConstructors take ObjectSet and ObjectSetImpl;
            // JPA2 constructors use neither.
            if ( ! isCreateJPA2Annotations() ) {
                headerString.appendln("import org.bradetia.jeb.ObjectSet;");
                headerString.appendln("import org.bradetia.jeb.ObjectSetImpl;");
            }
            // Cleared when the extends clause names another class, so the base class is imported
            // only when used.
            if (needImplBaseClassImport) {
                headerString.appendln("import " + getImplBaseClass().getName() + ";");
            }
            if (needNoOpBaseClassImport) {
                headerString.appendln("import " + EarlyBoundObjectNoOpAdapter.class.getName() + ";");
            }
            if (needSerializableImport) {
                headerString.appendln("import " + Serializable.class.getName() + ";");
            }
            // Derived getters call ToolBox, and needFieldImport is set whenever assignToField is
            // emitted.
            if (needToolBoxImport || needFieldImport) {
                headerString.appendln("import org.bradetia.component.toolbox.ToolBox;");
            }
            if (needObjectCommittedImport) {
                headerString.appendln("import org.bradetia.jeb.ObjectCommittedException;");
            }
        }
        headerString.appendln();

        // Class imports follow the fixed imports after a blank line, in the TreeSet's order.
        for (org.bradetia.jdict.Class importedClass : getImports()) {
            headerString.appendln("import " + importedClass.getName() + ";");
        }
        headerString.appendln();

        return headerString.toString();
    }

    /**
     * @return the properties of the builtin types or {@code null}
     */
    protected Properties getBuiltinTypesMappings() 
    {
        // No map file means no built-in types; callers go through Optional to handle null.
        if ( getBuiltinTypeMap() == null ) return null;
        
        // Loaded once per generator and kept for all later calls.
        if ( builtinTypeMappings == null ) {
            FileInputStream input = null;
            try {
                // The field is assigned before the stream opens, so a load that throws leaves a
                // non-null, empty or partly filled map that later calls return without retrying.
                builtinTypeMappings = new ExtendedProperties();
                input = new FileInputStream(getBuiltinTypeMap());
                builtinTypeMappings.load(input);
            }
            catch (FileNotFoundException ex) {
                // Both a missing and an unreadable file are reported as IllegalArgumentException
                // naming the file.
                throw new IllegalArgumentException("cannot find built-in types map file " + getBuiltinTypeMap(), ex);
            }
            catch (IOException ex) {
                throw new IllegalArgumentException("cannot read built-in types map file " + getBuiltinTypeMap(), ex);
            }
            finally {
                // Closing happens even when loading failed; an exception thrown while closing
                // replaces any exception from the try block.
                try {
                    if (input != null) {
                        input.close();
                    }
                }
                catch (IOException ex) {
                    throw new IllegalArgumentException("cannot close built-in types map file " + getBuiltinTypeMap(), ex);
                }
            }
        }
        
        return builtinTypeMappings;
    }
    
    /**
     * @return the package of the built-in implementation of the given class or {@code null}
     */
    protected String getBuiltinTypeMapping(org.bradetia.jdict.Class clazz)
    {
        // Called only to trigger the lazy load; the result is read from the field below.
        getBuiltinTypesMappings();

        // Keys are simple names, so same-named classes from different packages share one entry;
        // e.g. "BoundingBox=a.b.geo" yields "a.b.geo" for any class named BoundingBox.
        String builtinType = Optional.ofNullable(builtinTypeMappings)
                                        .map( b -> b.getProperty( clazz.getSimpleName()  ) )
                                        .orElse(null);

        return builtinType;
    }

    /**
     * @return if the given class is a built-in class
     */
    protected boolean isBuiltinType(org.bradetia.jdict.Class clazz)
    {
        // An absent key or an empty value both mean not built-in.
        return StringHelper.isNotEmpty(getBuiltinTypeMapping(clazz));
    }

    /**
     * @return the type specific configurations or {@code null} if no config map has been given
     */
    protected Properties getTypeConfigs() 
    {
        // Without a configuration file no attribute is stored beyond the model's rules.
        if ( getTypeConfigMap() == null ) return null;
        
        // Same lazy, load-once pattern and error reporting as the built-in type map.
        if ( typeConfigs == null ) {
            FileInputStream input = null;
            try {
                typeConfigs = new ExtendedProperties();
                input = new FileInputStream(getTypeConfigMap());
                typeConfigs.load(input);
            }
            catch (FileNotFoundException ex) {
                throw new IllegalArgumentException("cannot find type config map file " + getTypeConfigMap(), ex);
            }
            catch (IOException ex) {
                throw new IllegalArgumentException("cannot read type config map file " + getTypeConfigMap(), ex);
            }
            finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                }
                catch (IOException ex) {
                    throw new IllegalArgumentException("cannot close type config map file " + getTypeConfigMap(), ex);
                }
            }
        }
        
        return typeConfigs;
    }
    
    /**
     * @return {@code true} if the attribute shall be stored, even though it is
     *     defined as derived
     */
    protected boolean isStoredAttribute(org.bradetia.jdict.Class clazz, String attrName)
    {
        // Called for its loading side effect; the field may remain null when no file is
        // configured.
        getTypeConfigs();

        // The key joins the simple class name and the attribute name, e.g. "Hull.weight".
        String attrConfig = Optional.ofNullable(this.typeConfigs)
                                    .map( tc -> tc.getProperty( clazz.getSimpleName() + "." + attrName ) )
                                    .orElse(null);
                    
        if ( attrConfig != null ) {
            // Example: "store,indexed" splits to ["store","indexed"] and gives true; entries are
            // not trimmed, so "indexed, store" splits to " store" and gives false.
            return Arrays.asList(attrConfig.split(",")).contains("store");  // config must contain "store" to indicate the field shall be stored
        }

        // No entry means the attribute keeps its derived status.
        return false;
    }
    
    /**
     * @return {@code true} if the simple name of the given class ends with the measure type suffix
     */
    protected boolean isMeasureBased(org.bradetia.jdict.Class clazz)
    {
        // With no suffix configured nothing is measure based, which disables every measure branch
        // of generateClass and buildType.
        if ( StringHelper.isNullOrEmpty( getMeasureTypeSuffix() ) ) {
            return false;
        }
        
        // The suffix is camel-cased at "_" before matching, so a suffix written in XSD style
        // matches Java-style class names.
        return clazz.getSimpleName().endsWith( StringHelper.toCamelCase( getMeasureTypeSuffix(), "_" ) );
    }

    protected boolean isSequenceOfMeasure(org.bradetia.jdict.Class clazz)
    {
        // True for arrays, collections and maps whose innermost component is measure based; such
        // fields get the field-declaration form of buildType in setter casts.
        return ( clazz.isArray() || clazz.isCollection() || clazz.isMap() )
                && isMeasureBased( clazz.getLeafComponentType() );
    }

    /**
     * @return the quantity name mapped for the given measure based class (name without the measure suffix,
     *     mapped according to the measure map); the fully qualified class name if no measure map is given
     */
    protected String getMeasureMapping(org.bradetia.jdict.Class clazz)
    {
        // Without a measure map the fully qualified class name is returned, not a quantity name.
        if (getMeasureMap() == null) {
            return clazz.getName();
        }
        
        // Loaded once with the same error handling as the other property maps.
        if (measureMappings == null) {
            FileInputStream input = null;
            try {
                measureMappings = new ExtendedProperties();
                input = new FileInputStream(getMeasureMap());
                measureMappings.load(input);
            }
            catch (FileNotFoundException ex) {
                throw new IllegalArgumentException("cannot find measure map file " + getMeasureMap(), ex);
            }
            catch (IOException ex) {
                throw new IllegalArgumentException("cannot read measure map file " + getMeasureMap(), ex);
            }
            finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                }
                catch (IOException ex) {
                    throw new IllegalArgumentException("cannot close measure map file " + getMeasureMap(), ex);
                }
            }
        }
        
        // Precondition: clazz must be measure based; otherwise indexOf returns -1 and the
        // substring call throws StringIndexOutOfBoundsException.
        int index = clazz.getSimpleName().indexOf( StringHelper.toCamelCase( getMeasureTypeSuffix(), "_" ) );
        // indexOf finds the first occurrence of the suffix, so the measure name is everything
        // before it.
        String measureName = clazz.getSimpleName().substring(0, index);
        // The name is converted to the "_"-segmented lower-case form used as keys in the map file.
        String measureXSDName = StringHelper.toSegmentedLowerCase(measureName, "_");
        // A name without an entry maps to itself.
        String mappedMeasureXSDName = measureMappings.getProperty(measureXSDName, measureXSDName);
        // The result is camel-cased again and used both as the quantity class name and as the type
        // argument in generated code.
        return StringHelper.toCamelCase(mappedMeasureXSDName, "_");
    }

    /**
     * generate a valueOf method for the given value type
     * @param code the output buffer
     * @param clazz the measure based class
     * @param measureMapping the quantity name of the measure
     * @param valueType the primitive value type of the argument
     * @param includeUnitArg whether a unit argument is generated
     */
    protected void generateMeasureFactoryMethod
                        ( IndentingStringBuilder code
                          ,  org.bradetia.jdict.Class clazz
                          ,  String measureMapping
                          ,  String valueType
                          ,  boolean includeUnitArg)
    {
        // Emits one static valueOf overload; generateClass calls it for double, float, long and
        // int, each with and without a unit.
        code.appendln();
        code.appendln("/**");
        code.appendln(" * returns the scalar measure for the specified " + valueType + " stated in the specified unit");
        code.appendln(" * @param " + valueType + "Value the measurement value.");
        if ( includeUnitArg ) {
            code.appendln(" * @param unit the measurement unit.");
        }
        code.appendln(" * @return the measure created");
        code.appendln(" */");
        // The parameter name is the type name plus "Value", e.g. "intValue".
        code.append("public static " + clazz.getSimpleName() + " valueOf(" + valueType + " " + valueType + "Value");
        if ( includeUnitArg ) {
            // Unit is emitted raw, with the quantity named only inside a comment.
            code.append(", Unit /* <" +  measureMapping + "> */ unit");
        }
        code.appendln(")");
        code.appendln("{");
        code.indent();
        // The generated constructors take double, so float, long and int values reach the (double,
        // Unit) or (double) constructor through widening conversion.
        if ( includeUnitArg ) {
            code.appendln("return new " + clazz.getSimpleName() + "(" + valueType + "Value, unit);");
        }
        else {
            code.appendln("return new " + clazz.getSimpleName() + "(" + valueType + "Value);");
        }
        code.unindent();
        code.appendln("}");
    }
    
    /**
     * @return if the given type is table that is not generated and resolved from the ERM model
     */
    protected boolean isIncludedFromErm(org.bradetia.jdict.Class clazz)
    {
        // ermTypeMap has no setter here, so it stays null, and every class counts as not included,
        // unless a subclass or same-package code assigns it.
        if (getErmTypeMap() == null) {
            return false;
        }

        // Loaded once with the same error handling as the other property maps.
        if (includeFromErmMappings == null) {
            FileInputStream input = null;
            try {
                includeFromErmMappings = new ExtendedProperties();
                input = new FileInputStream(getErmTypeMap());
                includeFromErmMappings.load(input);
            }
            catch (FileNotFoundException ex) {
                throw new IllegalArgumentException("cannot find ERM type map file " + getErmTypeMap(), ex);
            }
            catch (IOException ex) {
                throw new IllegalArgumentException("cannot read ERM type map file " + getErmTypeMap(), ex);
            }
            finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                }
                catch (IOException ex) {
                    throw new IllegalArgumentException("cannot close ERM type map file " + getErmTypeMap(), ex);
                }
            }
        }
        // Looked up by simple name; any non-empty value marks the type as included.
        String property = includeFromErmMappings.getProperty(clazz.getSimpleName());

        return StringHelper.isNotEmpty(property);
    }
    
    /**
     * @return the package to be included from the ERM model
     */
    protected String getIncludedFromERMMapping(org.bradetia.jdict.Class clazz)
    {
        // Same loading code as isIncludedFromErm; whichever runs first fills the shared cache.
        if (getErmTypeMap() == null) {
            return null;
        }

        if (includeFromErmMappings == null) {
            FileInputStream input = null;
            try {
                includeFromErmMappings = new ExtendedProperties();
                input = new FileInputStream(getErmTypeMap());
                includeFromErmMappings.load(input);
            }
            catch (FileNotFoundException ex) {
                throw new IllegalArgumentException("cannot find ERM type map file " + getErmTypeMap(), ex);
            }
            catch (IOException ex) {
                throw new IllegalArgumentException("cannot read ERM type map file " + getErmTypeMap(), ex);
            }
            finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                }
                catch (IOException ex) {
                    throw new IllegalArgumentException("cannot close ERM type map file " + getErmTypeMap(), ex);
                }
            }
        }
        String property = includeFromErmMappings.getProperty(clazz.getSimpleName());

        // Returns the raw value, or null when no file is set or no entry exists.
        return property;
    }
    
    // ---------------------- externally defined tables ---------------------------------

    /** fixed search path to find the quantity class for mapping a quantity to its Measure */
    static final String[] quantityPackagePath = {
        "javax.measure.quantity"
        , "org.jscience.economics.money"
        , "org.bradetia.util.unit"
    };

    /** type table of standard SI unit types that is assumed to be always valid */
    static final Map<String,String> stdUnitTypeTable = new HashMap<String, String>() {
        // Unknown measure names resolve to themselves, so the STANDARD_UNIT initializer refers to
        // a class named after the quantity.
        @Override
        public String get(Object key)
        {
            String stdUnitTypeName = super.get(key);
            if ( stdUnitTypeName == null ) {
                // Example: get("Length") gives "Length", and with the name table the initializer
                // reads "Length.UNIT"; get("Money") gives the jscience Currency class name.
                stdUnitTypeName = (String)key;
            }
            return stdUnitTypeName;
        }
    };

    static {
        // ... initialize the current reference currency to EUR
        Currency.setReferenceCurrency(Currency.EUR);
        // The only special case: money uses the Currency class instead of a class named after the
        // quantity.
        stdUnitTypeTable.put("Money", "org.jscience.economics.money.Currency");
    }

    /** name table of standard SI units that is assumed to be always valid */
    static final Map<String,String> stdUnitNameTable = new HashMap<String, String>() {
        // Unknown names give the field name UNIT, so the generated code expects the quantity class
        // to have a static UNIT member.
        @Override
        public String get(Object key)
        {
            String stdUnitName = super.get(key);
            if ( stdUnitName == null ) {
                // Combined with the type table this yields "<Quantity>.UNIT" for every quantity
                // without an entry.
                stdUnitName = "UNIT";
            }
            return stdUnitName;
        }
    };

    static {
        // For money the unit is the reference currency, which the static block above sets to EUR
        // at class initialization.
        stdUnitNameTable.put("Money", "getReferenceCurrency()");
    }

    // ---------- java-persistence related data and methods ---------------------------

    private static final String[] poidFields = new String[]{"id"};

    /** table of SQL keywords (uppercase words only) */
    private static final Set<String> sqlKeywords = new HashSet<>();
    
    static {

        // ... load the SQL keyword table from the embedded file
        
        InputStream reservedKeywordsInput = JavaBeanGenerator.class.getResourceAsStream("SQLReservedKeywords.txt");
        
        // Thrown during class initialization, so the Java runtime wraps it in
        // ExceptionInInitializerError and the class cannot be used.
        if ( reservedKeywordsInput == null ) {
            throw new IllegalStateException("could not find the reserved keywords definition file");
        }

        // The reader uses the platform default charset.
        BufferedReader input = new BufferedReader( new InputStreamReader(reservedKeywordsInput) );
        String line;
        try {
            while ( (line = input.readLine()) != null ) {
                line = line.trim();
                // Each trimmed line is split on single spaces; consecutive spaces yield empty
                // strings, which are also added to the set.
                String[] words = line.split(" ");  // SQLReservedKeywords.txt is expected to contain a simple space separated word list

                for (String keyword : words) {
                    // Stored upper-case so that isSQLKeyword can match regardless of case.
                    sqlKeywords.add(keyword.toUpperCase());
                }
            }
        }
        catch (IOException ioex) {
            throw new IllegalStateException("could not load SQL keyword table", ioex);
        }
        finally {
            try {
                // Failures while closing the resource are ignored; the table is already loaded by
                // then.
                input.close();
            }
            catch (IOException ioex1) {
            }
        }
    }
    
    /**
     * find the {@code Class} instance of jscience {@code Measure<type>}
     * @param clazz the measure based class
     * @param measureMapping the quantity name of the measure
     * @return the quantity class for the underlying type
     */
    protected org.bradetia.jdict.Class findQuantityClass( org.bradetia.jdict.Class clazz
                                                          , String measureMapping)
    {
        // search known package paths and map quantity to its Measure name
        
        for (String packagePathElement : quantityPackagePath) {
            // Paths are tried in the order of quantityPackagePath, e.g. mapping "Length" first
            // tries "javax.measure.quantity.Length".
            String quantityClassName = packagePathElement + "." + measureMapping;
            TypeDictionary typeDictionary = clazz.getPackage().getTypeDictionary();
            // The path's package is added to the dictionary when missing, even if the class is
            // later not found there.
            org.bradetia.jdict.Package quantityPackage = typeDictionary.findPackage(packagePathElement);
            if (quantityPackage == null) {
                quantityPackage = typeDictionary.addPackage(packagePathElement);
            }
            // Classes already in the dictionary win over the class loader.
            org.bradetia.jdict.Class quantityClass = quantityPackage.findClass(quantityClassName);

            if (quantityClass != null) {
                return quantityClass;
            }
            // not found in type dict? - try to load it via the class loader

            Class<?> javaQuantityClass;
            try {
                // A path whose class cannot be loaded is skipped and the next path is tried.
                javaQuantityClass = Class.forName(quantityClassName);
            }
            catch (ClassNotFoundException ex) {
                continue;
            }
            // A class loaded by name is registered in the dictionary, so later calls find it on
            // the dictionary path.
            quantityClass = quantityPackage.addClass(javaQuantityClass);
            return quantityClass;

        }
        
        // No path had the quantity class, which aborts generation of the measure class.
        throw new IllegalArgumentException("could not find a matching Measure class for " + measureMapping);
    }

    private boolean isSubclassOfRootEntityType( org.bradetia.jdict.Class clazz )
    {
        // An empty root set gives false.
        for (org.bradetia.jdict.Class rootEntityType : getRootEntityTypes()) {
            // True when clazz is a root or the common ancestor with a root is that root, i.e. the
            // root is among clazz's ancestors.
            if ( rootEntityType == clazz
                 || clazz.findCommonAncestorWith( rootEntityType ).equals(rootEntityType) )
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @param clazz the class to be checked
     * @return {@code true} if instances of {@code clazz} are managed in the database
     */
    protected boolean isEntity( org.bradetia.jdict.Class clazz )
    {
        // Null, simple types and container types are never entities; their components are checked
        // separately by callers.
        if ( clazz == null || clazz.isSimpleType() || clazz.isCollection() || clazz.isArray() || clazz.isMap() ) {
            return false;
        }

        // Joined classes are entities regardless of their fields.
        if ( getJoinedClasses().contains(clazz) ) {
            return true;
        }

        // A fresh stack per top-level call, so recursion state never leaks between classes.
        return isEntity( clazz, new Stack<>() );
    }

    private boolean isEntity( org.bradetia.jdict.Class clazz, Stack<org.bradetia.jdict.Class> checkingStack )
    {
        // A class met again on the current path is treated as an entity, so self-referencing
        // structures are never mapped as embedded values.
        if ( checkingStack.contains(clazz) ) {
            return true;
        }

        // The stack holds the current path only; the finally block pops on every return.
        checkingStack.push(clazz);
        try {
            // Enums skip the hierarchy walk and only have their fields checked.
            if ( ! clazz.isEnum() ) {
                // A class is an entity if any of its implementors is one.
                if ( clazz.getNoOfImplementors() > 0 ) {
                    for (org.bradetia.jdict.Class subClass : clazz.getAllImplementors() ) {
                        if ( ! checkingStack.contains(subClass) ) {
                            if ( isEntity(subClass, checkingStack) )  {
                                return true;
                            }
                        }
                    }
                }
                // A class is also an entity if any of its super classes is one.
                for( org.bradetia.jdict.Class superClass : clazz.getInheritedClasses() ) {
                    if ( ! checkingStack.contains(superClass) ) {
                        if ( isEntity(superClass, checkingStack) ) {
                            return true;
                        }
                    }
                }
            }
            // Only non-derived fields with non-simple types can make a class an entity through its
            // references.
            List<Field> fields = clazz.getInheritedFields();
            for (Field field : fields) {
                if ( ! field.isDerived() && ! field.getType().isSimpleType() ) {
                    org.bradetia.jdict.Class fieldType = field.getType();
                    // A field type sharing a real object-type ancestor (other than OBJECT) with
                    // any class on the path refers back into the same hierarchy, which counts as
                    // an entity.
                    for (org.bradetia.jdict.Class checkedClass : checkingStack) {
                        org.bradetia.jdict.Class commonAncestor = checkedClass.findCommonAncestorWith(fieldType);
                        if (commonAncestor.isObjectType() && commonAncestor != org.bradetia.jdict.Class.OBJECT) {
                            return true;
                        }
                    }
                    // Otherwise the field type itself is checked recursively.
                    if ( isEntity( fieldType, checkingStack ) ) {
                        return true;
                    }
                    // For container fields the innermost component type gets the same two checks.
                    org.bradetia.jdict.Class leafComponentType = fieldType.getLeafComponentType();
                    if (leafComponentType != null) {
                        for (org.bradetia.jdict.Class checkedClass : checkingStack) {
                            org.bradetia.jdict.Class commonAncestor = checkedClass.findCommonAncestorWith(leafComponentType);
                            if (commonAncestor.isObjectType() && commonAncestor != org.bradetia.jdict.Class.OBJECT) {
                                return true;
                            }
                        }
                        if ( isEntity(leafComponentType, checkingStack) )  {
                            return true;
                        }
                    }
                }
            }
            // Without any other reason the class is an entity exactly when it descends from a root
            // entity type.
            return isSubclassOfRootEntityType(clazz);
        }
        finally {
            checkingStack.pop();
        }
    }

    /**
     * @return {@code true} if the data type is a simple type-like structure (as generated from XML Schema)
     *     with a single {@code value} attribute
     */
    protected boolean isSimpleTypeDecl(org.bradetia.jdict.Class clazz)
    {
        // The TreeSet removes duplicate inherited fields according to Field's ordering before
        // counting.
        Set<Field> fields = new TreeSet<>( clazz.getInheritedFields() );
        
        // Measure classes are never simple type declarations, even if they have a single value
        // field.
        return ! isMeasureBased(clazz) && isFieldCollectionOfSimpleTypeDecl(fields);
    }
    
    protected boolean isFieldCollectionOfSimpleTypeDecl( Collection<Field> fields )
    {
        // Example: a class whose only field is "value" of type String qualifies; adding a "unit"
        // field, or naming the field "amount", does not.
        if ( fields.size() == 1 ) {
            Field field = fields.iterator().next();

            if (field.getName().equals("value")) {
                org.bradetia.jdict.Class type = field.getType();
                if (type.isSimpleType()) {
                    return true;
                }
                // A single value field holding a container of simple types also qualifies.
                if (type.isArray() || type.isCollection() || type.isMap()) {
                  if (type.getLeafComponentType().isSimpleType()) {
                    return true;
                  }
                }
            }
        }
        return false;
    }

    private boolean isNestedEmbeddedType(org.bradetia.jdict.Class type)
    {
        // Entities and simple types never count; for others the nested check runs with a fresh
        // stack.
        return ! isEntity(type) && ! type.isSimpleType()
                ? containsEmbeddedType(type, new Stack<>())
                : false;

    }

    private boolean containsEmbeddedType( org.bradetia.jdict.Class type, Stack<org.bradetia.jdict.Class> checkingStack )
    {
        // Unlike isEntity, a cycle counts as no embedded type, which ends recursion on
        // self-references.
        if ( type == null || checkingStack.contains(type) ) {
            return false;
        }
        // Same push/pop discipline as isEntity, so the stack reflects only the current path.
        checkingStack.push(type);
        try {
            // Containers are judged by their innermost component type.
            if (type.isArray() || type.isCollection() || type.isMap()) {
                return containsEmbeddedType( type.getLeafComponentType(), checkingStack );
            }
            else {
                for (Field field : type.getInheritedFields()) {
                    // Derived fields are not stored and therefore cannot embed anything.
                    if (field.isDerived()) {
                        continue;
                    }
                    org.bradetia.jdict.Class fieldType = field.getType();
                    // A non-simple, non-enum, non-entity field type is an embedded value type.
                    if (!fieldType.isSimpleType() && !fieldType.isEnum() && !isEntity(fieldType)) {
                        // A direct embedded field is enough to answer true.
                        if (!fieldType.isArray() && !fieldType.isCollection() && !fieldType.isMap() ) {
                            return true;
                        } else {
                            // Container fields count only if their leaf component leads to an
                            // embedded type.
                            if (containsEmbeddedType( fieldType.getLeafComponentType(), checkingStack)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        }
        finally {
            checkingStack.pop();
        }
    }

    private org.bradetia.jdict.Class getBaseClass( org.bradetia.jdict.Class clazz )
    {
        org.bradetia.jdict.Class baseClass = null;
        // Follows the first entry of getClasses at each level down to a class whose getClasses is
        // empty, and returns that; null when clazz's own array is empty.
        org.bradetia.jdict.Class[] baseClasses = clazz.getClasses();
        for ( org.bradetia.jdict.Class baseClassCandidate : baseClasses ) {
            if ( baseClassCandidate.getClasses().length == 0 ) {
                baseClass = baseClassCandidate;
            } else {
                baseClass = getBaseClass( baseClassCandidate );
            }
            if ( baseClass != null ) {
                break;
            }
        }
        return baseClass;
    }

    private String compressName( String name )
    {
        // Names under 8 characters are kept; the rest shrink so generated JPA table and column
        // names stay short.
        if ( name.length() < 8 ) return name;
        
        // Replacement order matters: longer phrases come before words they contain, e.g. the long
        // assembly phrase before "Assembly" and "Transportation" before "Transport".
        name = name.replace( "HullDesignStructureNode", "HDesStructN" );
        name = name.replace( "Manufacturing", "Man" );
        name = name.replace( "ClassAndStatutory", "Cls" );
        name = name.replace( "Designation", "Des" );
        name = name.replace( "Information", "Info" );
        name = name.replace( "Instance", "Inst" );
        name = name.replace( "Process", "Proc" );
        name = name.replace( "Object", "Obj" );
        // Example: "AssemblyActivityTemplate" has no match up to here, then becomes
        // "AssActivityTemplate", "AssActTemplate" and finally "AssActTpl".
        name = name.replace( "AssemblyProductionPrepDescription", "AssPPD" );
        name = name.replace( "Assembly", "Ass" );
        name = name.replace( "Activity", "Act" );
        name = name.replace( "Template", "Tpl" );
        name = name.replace( "Production", "Prod" );
        name = name.replace( "Description", "Desc" );
        name = name.replace( "Preparation", "Pre" );
        name = name.replace( "Location", "Loc" );
        name = name.replace( "Coordinate", "Coord" );
        name = name.replace( "Transportation", "Trn" );
        name = name.replace( "Transport", "Trnsp" );
        
        // Replacements work on substrings anywhere in the name, not only on whole words.
        return name;
    }
    
    /**
     * generate the java file implementation for the specified class
     * @param clazz the class to generate source code for
     * @return the generated source stored in a ClassImpl object
     * @throws ClassNotFoundException
     */
    protected ClassImplCode generateClass(org.bradetia.jdict.Class clazz) throws ClassNotFoundException
    {
        
        // Enums exist only as interface-mode types, so implementation mode produces no file for
        // them.
        if ( isCreateImpl() && clazz.isEnum() ) {  // enums have no implementation source
            return null;
        }

        // --- identify built-in types (implemented by classes from external packages) ---
        
        String builtinTypePackageName = null;
        // The package name is kept for the extends clause of built-in types.
        if ( isBuiltinType(clazz) ) {
            builtinTypePackageName = getBuiltinTypeMapping(clazz);
        }
        
        // --- identify jscience.Measure<> based types ---
        
        if ( isCreateImpl() && isMeasureBased(clazz) ) {  // measure based types have no implementation source
            // Measure classes are generated once as concrete classes in interface mode and have no
            // implementation file.
            return null;
        }

        if ( ! isMeasureBased(clazz) ) {  // measure based types get no treatment as simple types
            // Simple type declarations get no file; buildType and getSimpleTypeEquivalent replace
            // every use by the value type.
            if ( isSimpleTypeDecl(clazz) ) {  // simple type declarations are represented by the type of their value
                return null;
            }
        }
        
        String measureMapping = null;
        // Needed by the extends clause, the constants and the constructors of measure classes.
        if ( isMeasureBased(clazz) ) {
            measureMapping = getMeasureMapping( clazz );
        }
        
        // --- allocate buffer for storing the new class code ---
        
        imports.clear();
        // All per-file state is reset here, before any code is emitted, because
        // generateClassHeader reads it after the body is complete.
        attributeNameMap.clear();

        needInputStreamImport     = false;
        needArrayListImport       = false;
        needListImport            = false;
        needSetImport             = false;
        needCollectionsHelperImport = false;
        // Starts true and is cleared when the class extends something else.
        needImplBaseClassImport   = true;
        needNoOpBaseClassImport   = false;
        needSerializableImport    = false;
        needObjectCommittedImport = false;
        needFieldImport           = false;
        needToolBoxImport         = false;
        needPOIDImport            = false;
        // The class body is built here; the header is inserted in front of it at the end.
        IndentingStringBuilder code = new IndentingStringBuilder();

        // ----- generate class comment and header -----
        
        code.appendln("/**");
        code.appendln(" * " + (isCreateImpl() ? "Implementation" : "Declaration") + " of data type " + clazz.getSimpleName() );
        code.appendln(" */");
        
        // Enums and measure classes are not XML elements of their own, so only model classes get
        // the root, type and accessor annotations.
        if ( isCreateJAXBAnnotations() && ! clazz.isEnum() && ! isMeasureBased( clazz ) ) {
            code.appendln("@XmlRootElement(name=\"" + StringHelper.toFirstCharLowerCase( clazz.getSimpleName() ) + "\")");
            code.appendln("@XmlType(name=\"" + StringHelper.toFirstCharLowerCase( clazz.getSimpleName() ) + "\")");
            code.appendln("@XmlAccessorType(XmlAccessType.FIELD)");
        }

        // The code text is filled in only at the end, after the header has been inserted.
        ClassImplCode classImplCode = new ClassImplCode(clazz, clazz.getSimpleName() + (isCreateImpl() ? getImplClassSuffix() : ""), null);

        // ---------- generate class name extension and implements part ----------

        String classKeyw = "interface";
        // Style std yields "enum " with a trailing space, tg a class extending EnumBase.
        if ( clazz.isEnum() ) {
            classKeyw = getEnumStyle() == EnumStyle.std ? "enum " : "class";
        }
        else if ( isMeasureBased( clazz ) ) {
            classKeyw = "class";
        }
        else if ( isCreateImpl() ) {
            classKeyw = "class";
        }

        // find super class, if any
        org.bradetia.jdict.Class[] interfaces;
        // In implementation mode this is the starting point for the extends clause; interface mode
        // recomputes it from the interfaces below.
        org.bradetia.jdict.Class superClass = clazz.getSuperclass();

        // May be null; every use below checks for that.
        interfaces = clazz.getInterfaces();
        
        // JPA2 annotations are emitted only in implementation mode.
        if ( isCreateImpl() && isCreateJPA2Annotations() ) {

            // Entities get entity, discriminator, table, access and possibly inheritance
            // annotations; others become embeddables.
            if ( isEntity(clazz) ) {

                String simpleName = clazz.getSimpleName();

                // Entity name and discriminator value both equal the simple name, so rows of a
                // SINGLE_TABLE hierarchy are told apart by class name.
                code.appendln("@javax.persistence.Entity(name=\"" + simpleName + "\")");

                code.appendln("@javax.persistence.DiscriminatorValue(\"" + simpleName + "\")");

                // Example: a class named Order gives table "ORDER_" if ORDER is in the keyword
                // file, so the table name is not an SQL keyword.
                if (isSQLKeyword(simpleName)) {
                    simpleName = simpleName + "_";
                }
                code.appendln("@javax.persistence.Table(name=\"" + simpleName.toUpperCase() + "\")");

                // Field access matches the generated protected fields, which JPA reads directly.
                code.appendln("@javax.persistence.Access(javax.persistence.AccessType.FIELD)");

                // Joined classes get the default strategy: SINGLE_TABLE, or JOINED after the "@"
                // marker.
                if ( getJoinedClasses().contains(clazz) ) {
                    code.appendln("@javax.persistence.Inheritance(strategy=javax.persistence.InheritanceType." + defaultInheritanceStrategy.name() + ")");
                }
                else {
                    // Root entity types get SINGLE_TABLE explicitly.
                    boolean isRootClass = false;
                    for (org.bradetia.jdict.Class rootEntityType : getRootEntityTypes()) {
                        if ( clazz.equals(rootEntityType) ) {
                            isRootClass = true;
                        }
                    }
                    if ( isRootClass ) {
                        code.appendln("@javax.persistence.Inheritance(strategy=javax.persistence.InheritanceType.SINGLE_TABLE)");
                    }
                    else {
                        // Otherwise JOINED is declared if any direct implementor of this class is
                        // a joined class.
                        List<org.bradetia.jdict.Class> implementors = Arrays.asList(clazz.getImplementors());
                        Set<org.bradetia.jdict.Class> joinedClassesAndImplementors = new HashSet<>( getJoinedClasses() );
                        joinedClassesAndImplementors.retainAll( implementors );
                        // An empty intersection means no inheritance annotation, so the strategy
                        // is inherited from the hierarchy.
                        if ( ! joinedClassesAndImplementors.isEmpty() ) {
                            code.appendln("@javax.persistence.Inheritance(strategy=javax.persistence.InheritanceType.JOINED)");
                        }
                    }
                }
            } else {
                // Non-entities become embeddables with field access, stored inside the owning
                // entity's table.
                code.appendln("@javax.persistence.Embeddable");
                code.appendln("@javax.persistence.Access(javax.persistence.AccessType.FIELD)");
            }
        }

        // Set by the setter loop when a BoundingBox field named "dimensions" is found; used only
        // in interface mode.
        boolean hasSpatialExtext = false;
        // Remembered so @SpatialExtent can be inserted in front of the class declaration after the
        // setters reveal whether it is needed.
        int beforeClassDeclCodePosition = code.length();

        // The class name is the one stored in classImplCode, i.e. with suffix in implementation
        // mode.
        code.append("public " + classKeyw + " " + classImplCode.classImplName + " " );
        if (isCreateImpl()) {

            // add inherited class
            
            if ( superClass != null && superClass != org.bradetia.jdict.Class.ENUM ) {  // class has a regular super class
                // Built-in types extend the prebuilt implementation in the mapped package, named
                // by simple name plus suffix.
                if ( isBuiltinType( clazz ) ) {  // inherit code-based direct binding for builtin types
                    code.appendln("extends " + builtinTypePackageName + "." + clazz.getSimpleName() + getImplClassSuffix() + " ");
                } else {   // created model based types
                    // The super class's implementation is imported from the implementation
                    // package, and its suffixed name is extended.
                    addImports(org.bradetia.jdict.Class.getImports(new HashSet<>(), getImplPkg(), superClass));
                    code.appendln("extends " + superClass.getSimpleName() + getImplClassSuffix() + " ");
                }
            }
            else {   // derive the super class from the interfaces

                // Without a usable super class the first interface with any inherited fields
                // becomes the super class.
                if ( interfaces != null ) {
                    for( org.bradetia.jdict.Class interf : interfaces ) {  // use first interface if it has fields, else fall back to super class

                        List<Field> fields = interf.getInheritedFields();
                        // An interface without fields adds nothing to inherit, so it is passed
                        // over.
                        if ( fields.size() > 0) {
                            superClass = interf;
                            break;
                        }
                    }
                    // With exactly one interface it is used even without fields; with several
                    // field-less interfaces none is chosen.
                    if ( superClass == null && interfaces.length == 1 ) {
                        superClass = interfaces[0];                    
                    }
                }

                // Still no super class: the class extends a base class directly.
                if ( superClass == null ) {
                    // JPA2 embeddables cannot extend the entity base class, so they extend
                    // EarlyBoundObjectNoOpAdapter and are Serializable.
                    if ( isCreateJPA2Annotations() && ! isEntity(clazz) ) {
                        needImplBaseClassImport = false;
                        needNoOpBaseClassImport = true;
                        needSerializableImport = true;
                        code.append("extends " + EarlyBoundObjectNoOpAdapter.class.getSimpleName() + " ");
                    } else {
                        needNoOpBaseClassImport = false;
                        // A built-in type's implementation is registered in the dictionary under
                        // the mapped package so that it can be referenced by full name.
                        if ( isBuiltinType( clazz ) ) {  // inherit code-based direct binding for builtin types
                            TypeDictionary td = implPkg.getTypeDictionary();
                            org.bradetia.jdict.Package builtinPackage = td.findPackage(builtinTypePackageName);
                            if (builtinPackage == null) {
                                builtinPackage = td.addPackage(builtinTypePackageName);
                            }
                            org.bradetia.jdict.Class builtinClass = builtinPackage.findClass(clazz.getSimpleName() + getImplClassSuffix());
                            if (builtinClass == null) {
                                // Created once and reused on later calls with the same name.
                                builtinClass = builtinPackage.addClass(clazz.getSimpleName() + getImplClassSuffix());
                            }
                            superClass = builtinClass;
                            // Extends by full name, so no import is needed for the built-in
                            // package.
                            code.append("extends " + superClass.getName() + " ");
                        } else {   // created model based types
                            // Model types extend the implementation base class;
                            // needImplBaseClassImport stays true for the header.
                            superClass = getImplBaseClass();
                            code.append("extends " + superClass.getSimpleName() + " ");
                        }
                    }
                }
                else {
                    // Same embeddable rule as above, applied when a super class exists.
                    if ( isCreateJPA2Annotations() && ! isEntity(clazz) ) {
                        needImplBaseClassImport = false;
                        needSerializableImport = true;
                        needNoOpBaseClassImport = true;
                        code.append("extends " + EarlyBoundObjectNoOpAdapter.class.getSimpleName() + " ");
                    } else {
                        // The super implementation is named instead of the base class, so the base
                        // class import is dropped.
                        needImplBaseClassImport = false;
                        needNoOpBaseClassImport = false;
                        if ( isBuiltinType( clazz ) ) {  // inherit code-based direct binding for builtin types
                            code.append("extends " + builtinTypePackageName + "." + clazz.getSimpleName() + getImplClassSuffix() + " ");
                        } else {   // created model based types
                            // The super class's implementation name is its simple name plus
                            // suffix; it is imported only when super class was set originally.
                            code.append("extends " + superClass.getSimpleName() + getImplClassSuffix() + " ");
                        }
                    }
                }
            }
        }
        else {
            // Interface mode for model classes: the direct super class from the dictionary may not
            // be an interface, so it is recomputed from the interfaces.
            if (!clazz.isEnum() && !isMeasureBased(clazz)) {  // "inherit" regular super types
                // in interface mode extend super class from directly returned interfaces (direct super class from dictionary may not be an interface)
                superClass = null;
                if (interfaces != null) {
                    for( org.bradetia.jdict.Class interf : interfaces ) {  // use first interface if it has fields, else fall back to super class
                        List<Field> fields = interf.getInheritedFields();
                        if ( fields.size() > 0) {
                            superClass = interf;
                            break;
                        }
                    }
                    // Any interface will do when none has fields, because then nothing is
                    // inherited.
                    if ( superClass == null ) superClass = interfaces[0];  // arbitrary choice in case interface has no attributes - doesn't matter then
                }
                // Without interfaces the optional interface base class is extended, imported in
                // the header.
                if (superClass == null) {
                    if (getInterfaceBaseClass() != null) {
                        code.append("extends " + getInterfaceBaseClass().getSimpleName());
                    }
                }
                else {
                    // The chosen super interface and every other interface are listed after
                    // extends, each imported from pkg.
                    addImports(org.bradetia.jdict.Class.getImports(new HashSet<>(), getPkg(), superClass));
                    code.append("extends " + superClass.getSimpleName());
                    if (ArraysHelper.isNotEmpty(interfaces)) {
                        for (org.bradetia.jdict.Class interf : interfaces) { // append except the one already added directly
                            // Compared by identity, so the chosen super interface is listed once.
                            if (interf != superClass) {
                                code.append(", " + interf.getSimpleName());
                                addImports(org.bradetia.jdict.Class.getImports(new HashSet<>(), getPkg(), interf));
                            }
                        }
                    }
                    code.append(" ");
                }
            }
            else if ( clazz.isEnum() && getEnumStyle() == EnumStyle.tg ) {
                // Full name is used, so this does not depend on the EnumBase import.
                code.append("extends org.bradetia.lang.EnumBase");
            }
            else if ( isMeasureBased( clazz ) ) {
                // add import and extend from DoubleMeasure
                org.bradetia.jdict.Class quantityClass = findQuantityClass( clazz, measureMapping);
                addImport(quantityClass);
                // Example: quantity Length gives "extends org.bradetia.lang.DoubleMeasure<Length>"
                // with Length imported.
                code.append("extends org.bradetia.lang.DoubleMeasure<" + quantityClass.getSimpleName() + ">");
            }
        }

        // --- append implements/extends clause with all super interfaces ---

        if ( isCreateImpl() ) {
            String implementsKeyw = isCreateImpl() ? "implements" : "extends";
            // Each implementation class implements its own interface, which has the same simple
            // name and is imported.
            if ( ! clazz.isEnum() && isCreateImpl() ) {
                code.indent();
                code.indent();
                // The interface and the implementation share a simple name unless implClassSuffix
                // or the package differs.
                code.append(implementsKeyw + " " + clazz.getSimpleName());
                addImports( org.bradetia.jdict.Class.getImports(new HashSet<>(), getImplPkg(), clazz) );
                // JPA2 embeddables add Serializable, matching needSerializableImport set above.
                if ( isCreateJPA2Annotations() && ! isEntity(clazz) ) {
                    code.append(", Serializable ");
                }
                code.unindent();
                code.unindent();
            }
            else if ( ! clazz.isEnum() ) {
                code.indent();
                code.indent();
                code.append(implementsKeyw + " ");
                boolean multipleElements = false;
                if (interfaces != null && interfaces.length > 0) {
                    for( org.bradetia.jdict.Class interfaceClass : interfaces ) {
                        if ( multipleElements ) code.append(", ");
                        code.append(interfaceClass.getSimpleName() );
                        addImports( org.bradetia.jdict.Class.getImports(new HashSet<>(), getImplPkg(), interfaceClass) );
                        multipleElements = true;
                    }
                }
                if ( multipleElements ) code.append(", ");
                code.append(getInterfaceBaseClass().getSimpleName());
                code.unindent();
                code.unindent();
            }
        }
        // Ends the declaration line; the body follows in braces.
        code.appendln();

        // --- generate type specific code ---
        
        code.appendln("{");
        code.indent();

        // ----- emit enum values [ must be first in a class body ] -----

        if (clazz.isEnum()) {
            // Java requires the constants to be the first members of an enum body.
            if ( getEnumStyle() == EnumStyle.std ) {   
                boolean afterfirstElem = false;
                for (String enumValue : clazz.getEnumValues()) {
                    // Example: values A, B, C produce "A,", "B," and "C;" on separate lines.
                    if ( afterfirstElem ) {
                        code.appendln(",");
                    }
                    code.append(enumValue);
                    afterfirstElem = true;
                }
                // An enum without values gets no semicolon.
                if ( afterfirstElem ) {
                    code.appendln(";");
                }
            } else {
                // tg style: no-argument and String constructors delegate to EnumBase.
                code.appendln("public " + classImplCode.classImplName + "()");
                code.appendln("{");
                code.indent();
                code.appendln("super();");
                code.unindent();
                code.appendln("}");
                code.appendln();
                code.appendln("public " + classImplCode.classImplName + "(String s)");
                code.appendln("{");
                code.indent();
                code.appendln("super(s);");
                code.unindent();
                code.appendln("}");
                code.appendln();
                // getTokens exposes the static tokens array to EnumBase.
                code.appendln("public String[] getTokens()");
                code.appendln("{");
                code.indent();
                code.appendln("return tokens;");
                code.unindent();
                code.appendln("}");
                code.appendln();
                // Each value becomes a String constant equal to its own name, e.g. RED = "RED".
                for (String enumValue : clazz.getEnumValues()) {
                    code.appendln("static final public String " + enumValue + " = \"" + enumValue + "\";");
                }
                code.appendln();
                // tokens lists the constants in model order, e.g. { RED, GREEN }.
                code.appendln("static public final String [] tokens = { ");
                code.indent();
                boolean afterfirstElem = false;
                for (String enumValue : clazz.getEnumValues()) {
                    if (afterfirstElem) {
                        code.append(", ");
                    }
                    code.append(enumValue);
                    afterfirstElem = true;
                }
                code.appendln();
                code.unindent();
                code.appendln("};");
                code.appendln();
            }
        }
        
        // --- special methods for measure type ---

        if ( isMeasureBased( clazz ) ) {
            // Measure classes get constants, constructors, conversions and factories instead of
            // fields and accessors.
            code.appendln("/** standard SI unit for this measure type */");
            // Example: quantity Length gives "Unit<Length> STANDARD_UNIT = Length.UNIT;"; Money
            // gives the Currency class and getReferenceCurrency().
            code.appendln("public static final Unit<" + measureMapping + "> STANDARD_UNIT = " 
                                + stdUnitTypeTable.get( measureMapping) 
                                + "." + stdUnitNameTable.get( measureMapping ) + ";");
            
            code.appendln();
            code.appendln("/** construct a new " + clazz.getSimpleName() + " from a formula and a unit applicable to it");
            code.appendln("  * @param formula the expression representing the measure value (may be explicit value or stochastic expr");
            code.appendln("  * @param unit the unit in which the value is given");
            code.appendln("  */");
            // Each constructor forwards to the matching DoubleMeasure constructor with the same
            // arguments.
            code.appendln("public " + clazz.getSimpleName() + "(String formula, Unit<" + measureMapping + "> unit)");
            code.appendln("{");
            code.indent();
            code.appendln("super(formula, unit);");
            code.unindent();
            code.appendln("}");
            
            code.appendln();
            code.appendln("/** construct a new " + clazz.getSimpleName() + " from a formula, a unit applicable to it and the Locale for parsing the value.");
            code.appendln("  * @param formula the expression representing the measure value (may be explicit value or stochastic expr");
            code.appendln("  * @param unit the unit in which the value is given");
            code.appendln("  * @param locale the locale to control the parsing of numbers");
            code.appendln("  */");
            // Variant that passes a Locale on for number parsing.
            code.appendln("public " + clazz.getSimpleName() + "(String formula, Unit<" + measureMapping + "> unit, Locale locale)");
            code.appendln("{");
            code.indent();
            code.appendln("super(formula, unit, locale);");
            code.unindent();
            code.appendln("}");

            code.appendln();
            code.appendln("/** construct a new " + clazz.getSimpleName() + " from a descriptor and a unit applicable to it");
            code.appendln("  * @param descriptor the descriptor representing the value");
            code.appendln("  * @param unit the unit in which the value is given");
            code.appendln("  */");
            // Descriptor-based construction; Descriptor is imported by the header for measure
            // classes.
            code.appendln("public " + clazz.getSimpleName() + "(Descriptor descriptor, Unit<" + measureMapping + "> unit)");
            code.appendln("{");
            code.indent();
            code.appendln("super(descriptor, unit);");
            code.unindent();
            code.appendln("}");
            
            code.appendln();
            code.appendln("/** construct a new " + clazz.getSimpleName() + " from a double value and a unit applicable to it");
            code.appendln("  * @param value the double value representing the measure value");
            code.appendln("  * @param unit the unit in which the value is given");
            code.appendln("  */");
            // The double-and-unit form is also the target of the valueOf overloads with a unit.
            code.appendln("public " + clazz.getSimpleName() + "(double value, Unit<" + measureMapping + "> unit)");
            code.appendln("{");
            code.indent();
            code.appendln("super(value, unit);");
            code.unindent();
            code.appendln("}");
            
            code.appendln();
            code.appendln("/** construct a new " + clazz.getSimpleName() + " from an Amount");
            code.appendln("  * @param amount the Amount representing the measure value");
            code.appendln("  */");
            // Builds the measure from a jscience Amount of the same quantity.
            code.appendln("public " + clazz.getSimpleName() + "(Amount<" + measureMapping + "> amount)");
            code.appendln("{");
            code.indent();
            code.appendln("super(amount);");
            code.unindent();
            code.appendln("}");

            code.appendln();
            code.appendln("/** construct a new " + clazz.getSimpleName() + " from a Measure");
            code.appendln("  * @param measure the Measure representing the measure value");
            code.appendln("  */");
            // Accepts any Measure whose quantity matches, whatever its value type.
            code.appendln("public " + clazz.getSimpleName() + "(Measure<?," + measureMapping + "> measure)");
            code.appendln("{");
            code.indent();
            code.appendln("super(measure);");
            code.unindent();
            code.appendln("}");
            
            code.appendln();
            code.appendln("/** short-cut constructor for a new " + clazz.getSimpleName() + " created from double value which is assumed ");
            code.appendln("  *  to be given in the applicable standard unit");
            code.appendln("  * @param value the double value representing the measure value given in its standard unit");
            code.appendln("  */");
            // Shortcut without a unit; the value is taken as given in STANDARD_UNIT.
            code.appendln("public " + clazz.getSimpleName() + "(double value)");
            code.appendln("{");
            code.indent();
            code.appendln("super(value, STANDARD_UNIT);");
            code.unindent();
            code.appendln("}");
        
            code.appendln();
            code.appendln("/** construct a new " + clazz.getSimpleName() + " from a formula using implied std. units");
            code.appendln("  * @param formula the expression representing the measure value (may be explicit value or stochastic expr");
            code.appendln("  */");
            // Delegates to the formula-and-unit constructor with STANDARD_UNIT.
            code.appendln("public " + clazz.getSimpleName() + "(String formula)");
            code.appendln("{");
            code.indent();
            code.appendln("this(formula, STANDARD_UNIT);");
            code.unindent();
            code.appendln("}");

            code.appendln();
            code.appendln("/** construct a new " + clazz.getSimpleName() + " from a distr. descriptor using implied std. units");
            code.appendln("  * @param descriptor the descriptor of the value");
            code.appendln("  */");
            // Delegates to the descriptor-and-unit constructor with STANDARD_UNIT.
            code.appendln("public " + clazz.getSimpleName() + "(Descriptor descriptor)");
            code.appendln("{");
            code.indent();
            code.appendln("this(descriptor, STANDARD_UNIT);");
            code.unindent();
            code.appendln("}");
            
            code.appendln();
            code.appendln();
            code.appendln("/** convert this measure to a double number using the STANDARD_UNIT as conversion ");
            code.appendln(" *  @return the value of the measure converted to the STANDARD_UNIT; ");
            code.appendln(" */");
            // Converts to STANDARD_UNIT before returning the number, so the result does not depend
            // on the unit the measure was built with.
            code.appendln("public double doubleValue()");
            code.appendln("{");
            code.indent();
            code.appendln("return doubleValue(STANDARD_UNIT);");
            code.unindent();
            code.appendln("}");
            code.appendln();

            // Eight overloads in total: four value types, each with and without unit; the
            // unit-less ones use STANDARD_UNIT through the (double) constructor.
            generateMeasureFactoryMethod(code, clazz, measureMapping, "double", true);
            generateMeasureFactoryMethod(code, clazz, measureMapping, "double", false);
            generateMeasureFactoryMethod(code, clazz, measureMapping, "float", true);
            generateMeasureFactoryMethod(code, clazz, measureMapping, "float", false);
            generateMeasureFactoryMethod(code, clazz, measureMapping, "long", true);
            generateMeasureFactoryMethod(code, clazz, measureMapping, "long", false);
            generateMeasureFactoryMethod(code, clazz, measureMapping, "int", true);
            generateMeasureFactoryMethod(code, clazz, measureMapping, "int", false);

            code.appendln();
            code.appendln("/** convert this measure to given unit ");
            code.appendln(" *  @param unit the unit into with measure shall be converted");
            code.appendln(" *  @return the measure converted to the specified unit; ");
            code.appendln(" *          it may return this measure instance unmodified if unit is identical to ");
            code.appendln(" *          the actual unit used for this measure instance ");
            code.appendln(" */");
            code.appendln("@Override");
            // Return type is the generated class, so conversions keep the concrete measure type.
            code.appendln("public " + clazz.getSimpleName() + " to(Unit<" + measureMapping + "> unit)");
            code.appendln("{");
            code.indent();
            // The same or an equal unit returns this instance unchanged, avoiding a conversion.
            code.appendln("if ( unit == getUnit() || unit.equals(getUnit()) ) {");
            code.indent();
            code.appendln("return this;");
            code.unindent();
            code.appendln("}");
            // Otherwise conversion creates a new instance of the runtime class.
            code.appendln("return convertTo(unit, this.getClass());");
            code.unindent();
            code.appendln("}");
            
            code.appendln();
        }
        else {
        
            // --- generate fields and methods in 2 separate iterations ---

            // ----- collect all definitions from self and all supersets, even though when generating impl, fields of superclasses may already be declared by those super class implementations ---

            Map<String, Field> fieldDefs = new TreeMap<>();
            // Fields whose getter must return a widened "? extends" type because a subclass or a
            // redeclaration uses another type.
            Set<Field> overrideSet = new HashSet<>();
            // Fields that redeclare an inherited field; interface getters get @Override and their
            // name constants are not repeated.
            Set<Field> overridingSet = new HashSet<>();
            // Holds the JPA2 annotation text per field while it is built.
            Map<Field, IndentingStringBuilder> fieldAnnotations = new HashMap<>();

            // Seeded with the super class's fields, so inherited fields are not declared again.
            if (superClass != null) {
                for (Field inheritedField : superClass.getInheritedFields()) {
                    fieldDefs.put(inheritedField.getName(), inheritedField);
                }
            }
            
            // Used to find subclasses that redeclare a field with a different type.
            Set<org.bradetia.jdict.Class> allImplementors = clazz.getAllImplementors();

            log.debug("declare fields of class " + clazz);
            // Sorted by Field's ordering, which fixes the order of fields and accessors in the
            // output.
            Set<Field> allFields = new TreeSet<>(clazz.getInheritedFields());
            
            for (Field field : allFields) {
                // In implementation mode a field that switches between derived and stored is
                // treated as new, e.g. a derived "area" stored in this class gets its own field.
                Field alreadyDeclaredField = fieldDefs.get(field.getName());
                if ( alreadyDeclaredField != null
                     && isCreateImpl()
                     && alreadyDeclaredField.isDerived() ^ field.isDerived() ) {  // if derived is overridden with storable value -> declare field as stored independent of super class
                    log.info(clazz.getName() + " - field " + field.getName() + " redeclared to " + (field.isDerived() ? "DERIVED" : "R/W"));
                    alreadyDeclaredField = null;
                }
                org.bradetia.jdict.Class fieldType = field.getType();
                // Simple type declarations are replaced by the type of their value field for every
                // field of that type.
                if ( isSimpleTypeDecl( fieldType ) ) {  // simple type are always mapped to their equivalent
                    fieldType = getSimpleTypeEquivalent(fieldType);
                }
                
                // A subclass field of the same name and another type forces the widened getter
                // type here.
                for (org.bradetia.jdict.Class implementor : allImplementors) {  // check for corresponding fields with different field type in subclasses and react accordingly
                    Field implementorField = implementor.findField(field.getName());
                    if (implementorField != null && !implementorField.getType().equals(field.getType())) {
                        overrideSet.add(field);
                    }
                }

                // Embeddables are copied into each owning entity, so all their fields are declared
                // again rather than inherited.
                if (isCreateImpl() && !isEntity(clazz)) {  // embedded types must be replicated for each implementing entity type
                    alreadyDeclaredField = null;  
                }
                
                // Imports are added for every new field, and for all fields of non-entities, from
                // the implementation package's view.
                if ( alreadyDeclaredField == null || ! isEntity(clazz) ) {
                    addImports( org.bradetia.jdict.Class.getImports(new HashSet<>(), getImplPkg(), fieldType) );
                }

                // Recorded before the derived check, so a derived field still counts as declared
                // for later fields of the same name.
                if (alreadyDeclaredField == null) {
                    fieldDefs.put(field.getName(), field);
                    // Derived attributes get no storage unless the type config marks them "store".
                    if ( field.isDerived() && ! isStoredAttribute(clazz, field.getName())) continue;  // skip derived attributes
                    // Field names are lower-cased at the first character, protected against Java
                    // keywords, and "class" (or "typeName" under JPA2) gets an X appended.
                    String fieldName = mapReservedFieldNames( mapNameReservedKeywords(StringHelper.toFirstCharLowerCase(field.getName())) );
                    // Built-in types inherit their fields from the prebuilt implementation, so
                    // nothing is declared for them.
                    if (isCreateFields() && ! isBuiltinType( clazz )) {
                        if ( isCreateJAXBAnnotations() ) {
                            code.appendln();
                            // Collections are wrapped, e.g. field "items" gives wrapper "items"
                            // with elements "item".
                            if ( fieldType.isCollection() ) {
                                String name = StringHelper.toFirstCharLowerCase( fieldName );
                                code.appendln("@XmlElementWrapper(name=\"" + name + "\")");
                                code.appendln("@XmlElement(name=\"" + ( name.endsWith("s") ? name.substring( 0, name.length() - 1) : name ) + "\")");  // strip plural 's' for the element name inside the wrapper
                                // Object-typed elements are written as ID references, not as
                                // nested copies.
                                if ( fieldType.getComponentType().isObjectType() ) {
                                    code.appendln("@XmlIDREF");
                                }
                            }
                            else if ( ! fieldType.isSimpleType() && ! (fieldType.isCollection() && fieldType.getComponentType().isSimpleType())  && ! (fieldType.isArray() && fieldType.getComponentType().isSimpleType()) ) {
                                // Object types become ID references; other structured values are
                                // nested elements.
                                if ( fieldType.isObjectType() ) {
                                    code.appendln("@XmlIDREF");
                                } else {
                                    code.appendln("@XmlElement(name=\"" + StringHelper.toFirstCharLowerCase( fieldName ) + "\")");
                                }
                            }
                            else {
                                // Simple values, including arrays and collections of simple types,
                                // are written as XML attributes.
                                code.appendln("@XmlAttribute(name=\"" + StringHelper.toFirstCharLowerCase( fieldName ) + "\")");
                            }
                        }

                        // Sets and lists need different imports, decided by the declared
                        // collection kind.
                        if (fieldType.isSet()) {
                            needSetImport = true;
                        } else {
                            needListImport |= fieldType.isCollection();
                        }
                        // Maps need their own import independently of the collection flags.
                        needMapImport |= fieldType.isMap();

                        // The annotation text is collected in its own builder and appended just
                        // before the field declaration.
                        if ( isCreateJPA2Annotations() ) {
                            IndentingStringBuilder jpa2Annotation = new IndentingStringBuilder();
                            fieldAnnotations.put(field, jpa2Annotation);
                            // Entity-typed fields become many-to-one relations with join columns.
                            if ( isEntity( fieldType ) ) {
                                // A base class prefix is used only when neither this class nor the
                                // field type descends from a root entity.
                                org.bradetia.jdict.Class baseClass = ! isSubclassOfRootEntityType( clazz )
                                                                     && ! isSubclassOfRootEntityType(fieldType)
                                        ? getBaseClass(fieldType)
                                        : null;
                                // Example: field "owner" of a root-descended entity gives join
                                // column "OWNER_ID" referencing "ID", since poidFields holds only
                                // "id".
                                String prefix  = baseClass == null ? fieldName.toUpperCase() : baseClass.getSimpleName().toUpperCase();
                                jpa2Annotation.appendln("@javax.persistence.ManyToOne(cascade={javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.REFRESH})");
                                jpa2Annotation.append("@javax.persistence.JoinColumns({");
                                jpa2Annotation.indent();
                                boolean first = true;
                                // One join column per poidField, comma-separated across lines.
                                for (String poidField : poidFields) {
                                    if ( ! first ) {
                                        jpa2Annotation.append(",");
                                    } else {
                                        first = false;
                                    }
                                    jpa2Annotation.appendln();
                                    jpa2Annotation.append("@javax.persistence.JoinColumn(name=\"" + prefix + "_" + poidField.toUpperCase() + "\",referencedColumnName=\"" + poidField.toUpperCase() + "\")");
                                }
                                jpa2Annotation.appendln();
                                jpa2Annotation.unindent();
                                jpa2Annotation.appendln("})");
                            } else if ( fieldType.isArray() || fieldType.isCollection() || fieldType.isMap() ) {
                                // For containers the relation depends on the innermost component
                                // type.
                                org.bradetia.jdict.Class leafComponentType = fieldType.getLeafComponentType();
                                // Containers of entities become many-to-many relations with a join
                                // table.
                                if ( isEntity(leafComponentType) ) {
                                    // Used to decide whether the component type and this class
                                    // belong to the same hierarchy.
                                    org.bradetia.jdict.Class commonAncestor = leafComponentType.findCommonAncestorWith(clazz);
                                    String nameClause = "";
                                    org.bradetia.jdict.Class baseClass = getBaseClass( leafComponentType );
                                    // Self-references and types sharing a real ancestor other than
                                    // the implementation base class name the table after class and
                                    // field, so several such fields get distinct tables.
                                    if ( clazz.equals( leafComponentType ) || commonAncestor != org.bradetia.jdict.Class.OBJECT && ! commonAncestor.equals( getImplBaseClass() ) ) {
                                        nameClause = "name=\""
                                                     + compressName( clazz.getSimpleName() ).toUpperCase()
                                                     + "_"
                                                     + compressName( fieldName ).toUpperCase()
                                                     + "\", ";
                                    }
                                    String compressedNameClause = "";
                                    // Otherwise the table is named after this class and the
                                    // component type, both compressed.
                                    if ( nameClause.isEmpty() ) {
                                        // Example: class "AssemblyActivityTemplate" with component
                                        // "Part" gives table "ASSACTTPL_PART".
                                        compressedNameClause = "name=\"" + compressName( clazz.getSimpleName() ).toUpperCase() + "_" + compressName(leafComponentType.getSimpleName()).toUpperCase() + "\", ";
                                    }
                                    // Cascades persist, merge and refresh, but not remove, to the
                                    // referenced entities.
                                    jpa2Annotation.appendln("@javax.persistence.ManyToMany(cascade={javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.REFRESH})");
                                    jpa2Annotation.appendln("@javax.persistence.JoinTable(" + ( nameClause.isEmpty() ? compressedNameClause : nameClause ));
                                    jpa2Annotation.indent();
                                    jpa2Annotation.append("joinColumns={");
                                    jpa2Annotation.indent();
                                    boolean first = true;
                                    for (String poidField : poidFields) {
                                        if ( ! first ) {
                                            jpa2Annotation.append(",");
                                        } else {
                                            first = false;
                                        }
                                        jpa2Annotation.appendln();
                                        // The owning side's join column is always OWNER_ plus the
                                        // poid field.
                                        jpa2Annotation.append("@javax.persistence.JoinColumn(name=\"OWNER_" + poidField.toUpperCase() + "\",referencedColumnName=\"" + poidField.toUpperCase() + "\")");
                                    }
                                    jpa2Annotation.appendln();
                                    jpa2Annotation.unindent();
                                    jpa2Annotation.appendln("},");
                                    jpa2Annotation.append("inverseJoinColumns={");
                                    jpa2Annotation.indent();
                                    first = true;
                                    for (String poidField : poidFields) {
                                        if ( ! first ) {
                                            jpa2Annotation.append(",");
                                        } else {
                                            first = false;
                                        }
                                        jpa2Annotation.appendln();
                                        // The inverse column uses the component or its base class
                                        // name with a generic table name, else the field or base
                                        // class name, each followed by "_ID".
                                        jpa2Annotation.append("@javax.persistence.JoinColumn(name=\"" + ( nameClause.length() == 0 ? ( baseClass == null ? compressName( leafComponentType.getSimpleName() ).toUpperCase() : compressName( baseClass.getSimpleName() ).toUpperCase() ) : ( baseClass == null ? fieldName.toUpperCase() : compressName(baseClass.getSimpleName()).toUpperCase() ) ) + "_" + poidField.toUpperCase() + "\",referencedColumnName=\"" + poidField.toUpperCase() +"\")");
                                    }
                                    jpa2Annotation.appendln();
                                    jpa2Annotation.unindent();
                                    jpa2Annotation.appendln("}");
                                    jpa2Annotation.unindent();
                                    jpa2Annotation.appendln(")");
                                } else if ( isNestedEmbeddedType( fieldType.getLeafComponentType() ) || isMeasureBased( fieldType.getLeafComponentType() ) || fieldType.getLeafComponentType().isSimpleType() ) {
                                    // no collection table for nested embedded, measure based or simple components
                                } else {
                                    // Containers of other embeddables become element collections
                                    // in their own table.
                                    jpa2Annotation.appendln("@javax.persistence.ElementCollection");
                                    // Table name is compressed class name and field name, e.g.
                                    // "HULL_PARTS" for class Hull, field parts.
                                    jpa2Annotation.append("@javax.persistence.CollectionTable(name=\"" + compressName( clazz.getSimpleName() ).toUpperCase() + "_" + compressName(fieldName).toUpperCase() + "\" , joinColumns={");
                                    jpa2Annotation.indent();
                                    boolean first = true;
                                    for (String poidField : poidFields) {
                                        if ( ! first ) {
                                            jpa2Annotation.append(",");
                                        } else {
                                            first = false;
                                        }
                                        jpa2Annotation.appendln();
                                        jpa2Annotation.append("@javax.persistence.JoinColumn(name=\"OWNER_" + poidField.toUpperCase() + "\",referencedColumnName=\"" + poidField.toUpperCase() + "\")");
                                    }
                                    jpa2Annotation.appendln();
                                    jpa2Annotation.unindent();
                                    jpa2Annotation.append("}");
                                    jpa2Annotation.appendln(")");
                                }
                            } else if ( ( fieldType.isSimpleType() && fieldType != org.bradetia.jdict.Class.BYTES ) || isMeasureBased( fieldType ) ) {
                                // Simple (non-byte-array) or measure fields of embeddables are
                                // marked @Basic; entity fields get no such mark.
                                if ( ! isEntity(clazz)) {
                                    jpa2Annotation.appendln("@javax.persistence.Basic");
                                }
                            }

                            // For non-entity, non-measure field types the stored fields of the
                            // field type are examined for attribute overrides.
                            if ( ! isEntity(fieldType) && ! isMeasureBased(fieldType) )  {
                                // Derived fields of the field type are removed, since they have no
                                // columns.
                                Set<Field> embeddedFields = new TreeSet<>(fieldType.getInheritedFields());
                                Map<String, Field> embeddedFieldDefs = new TreeMap<>();
                                Iterator<Field> embeddedFieldIter = embeddedFields.iterator();
                                while ( embeddedFieldIter.hasNext() ) {
                                    Field embeddedField = embeddedFieldIter.next();
                                    if ( embeddedField.isDerived() ) {
                                        embeddedFieldIter.remove();
                                        continue;
                                    }
                                    embeddedFieldDefs.put(embeddedField.getName(), embeddedField);
                                }
                                boolean taggedAsEmbedded = false;
                                // Object-typed fields that are not simple type declarations are
                                // embedded.
                                if ( fieldType.isObjectType() && ! isFieldCollectionOfSimpleTypeDecl( embeddedFieldDefs.values() ) ) {
                                    jpa2Annotation.appendln("@javax.persistence.Embedded");
                                    taggedAsEmbedded = true;
                                }
                                // Field types without stored fields get no overrides; byte arrays
                                // are the only case that then gets @Lob.
                                if ( ! embeddedFieldDefs.isEmpty() ) {
                                    jpa2Annotation.append("@javax.persistence.AttributeOverrides({");
                                    jpa2Annotation.indent();
                                    boolean first = true;
                                    // A single value field maps to one column named after the
                                    // owning field.
                                    if ( isFieldCollectionOfSimpleTypeDecl( embeddedFieldDefs.values() ) ) {  // prime repr. of direct type has properties pretending it is an object - re-map to single attr. of field
                                        // Example: field "status" of a value-wrapper type
                                        // overrides "value" with column "STATUS", or "STATUS_" if
                                        // STATUS is an SQL keyword.
                                        Field firstEmbeddedField = embeddedFieldDefs.values().iterator().next();
                                        jpa2Annotation.appendln();
                                        String embeddedFieldName = mapReservedFieldNames( mapNameReservedKeywords(StringHelper.toFirstCharLowerCase(firstEmbeddedField.getName()) ) );
                                        jpa2Annotation.append("@javax.persistence.AttributeOverride(name=\""
                                                              + embeddedFieldName
                                                              + "\",column=@javax.persistence.Column(name=\""
                                                              + fieldName.toUpperCase()
                                                              + ( isSQLKeyword(fieldName) ? "_" : "" )
                                                              + "\"))");
                                    }
                                    else {
                                        for (Field embeddedField : embeddedFieldDefs.values()) {
                                            // For embedded fields only simple type declarations
                                            // are overridden; other nested fields keep their own
                                            // mapping.
                                            if ( taggedAsEmbedded && ! isSimpleTypeDecl( embeddedField.getType() ) ) continue;  // if declared embedded then only simple types must be mapped
                                            if ( ! first ) {
                                                jpa2Annotation.append(",");
                                            } else {
                                                first = false;
                                            }
                                            jpa2Annotation.appendln();
                                            String embeddedFieldName = mapReservedFieldNames( mapNameReservedKeywords(StringHelper.toFirstCharLowerCase(embeddedField.getName()) ) );
                                            String prefixFromClassName = clazz.getSimpleName();
                                            // Column prefixes are truncated to fit length limits:
                                            // up to 4 characters of the class and 7 of the field.
                                            int maxClIndex = Math.min(prefixFromClassName.length(), 4);
                                            int maxFldIndex = Math.min(fieldName.length(), 7);
                                                // Example: class "Hull", field "dimensions",
                                                // embedded "length" give column
                                                // "HULL_DIMENSI_LENGTH".
                                                jpa2Annotation.append("@javax.persistence.AttributeOverride(name=\""
                                                                      + embeddedFieldName
                                                                      + "\",column=@javax.persistence.Column(name=\""
                                                                      + prefixFromClassName.substring(0, maxClIndex).toUpperCase()
                                                                      + "_"
                                                                      + fieldName.substring(0, maxFldIndex).toUpperCase()
                                                                      + "_" + embeddedFieldName.toUpperCase() + "\"))");
                                        }
                                    }
                                    jpa2Annotation.appendln();
                                    jpa2Annotation.unindent();
                                    jpa2Annotation.appendln("})");
                                }
                                else if(fieldType == org.bradetia.jdict.Class.BYTES){
                                    // Byte arrays have no stored sub-fields and are mapped as
                                    // large objects.
                                    jpa2Annotation.appendln("@javax.persistence.Lob");
                                }
                            }

                            // Both stay null unless a keyword clash or an enum column needs a
                            // Column annotation.
                            String columnName = null;
                            String columnWidth = null;

                            // Keyword field names get a trailing "_" for non-entity fields that
                            // are scalars or have simple components.
                            if ( isSQLKeyword(fieldName) && ( ( ! fieldType.isCollection() && ! fieldType.isMap() && ! fieldType.isArray() ) || fieldType.hasSimpleComponents() ) && ! isEntity(fieldType)) {
                                columnName = fieldName.toUpperCase() + "_";
                            }

                            // Enums are stored by name, not ordinal, so reordering enum values
                            // does not change stored data.
                            if ( fieldType.isEnum() ) {
                                jpa2Annotation.appendln("@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)");
                                int longest = 0;
                                for(String enumValue : fieldType.getEnumValues() ) {
                                    longest = Math.max(longest, enumValue.length());
                                }
                                // Example: values "ON" and "OFF" give longest 3 and column length
                                // 5.
                                columnWidth = "" + (longest + 2);
                            }
                            
                            // Name and length end up in a single Column annotation,
                            // comma-separated when both are set.
                            if ( columnName != null || columnWidth != null ) {
                                jpa2Annotation.append("@javax.persistence.Column(");
                                if ( columnName != null ) {
                                    jpa2Annotation.append("name=\"" + columnName + "\"");
                                }
                                if ( columnWidth != null ) {
                                    if ( columnName != null ) {
                                        jpa2Annotation.append(",");
                                    }
                                    jpa2Annotation.append("length=" + columnWidth);
                                }
                                jpa2Annotation.appendln(")");
                            }

                            // The collected annotations go directly in front of the field
                            // declaration.
                            code.append(jpa2Annotation.toString());
                        }
                        // Declared protected so implementations and JPA can reach it; with JPA2
                        // and suffix "Impl", a list of Part in pkg is declared "List<PartImpl>",
                        // and measure fields become Object.
                        code.append("protected " + buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, isCreateJPA2Annotations(), 1.5, true) + "  " + fieldName + ";");
                        log.debug("declaring field " + fieldName + " of type " + fieldType.getName());
                        code.appendln();
                        code.appendln();
                    }
                } else {  // check for valid override or redefinition

                    // Redeclarations are compared by type identity; the same type needs no further
                    // check.
                    if (alreadyDeclaredField.getType() != field.getType()) {

                        org.bradetia.jdict.Class declaringClassOfFieldInFocus = field.getDeclaringClass();
                        org.bradetia.jdict.Class declaringClassOfAlreadyDeclField = alreadyDeclaredField.getDeclaringClass();

                        // If the focus field's class descends from the earlier declarer, the focus
                        // type must descend from the earlier type.
                        if (declaringClassOfFieldInFocus.findCommonAncestorWith(declaringClassOfAlreadyDeclField).equals(declaringClassOfAlreadyDeclField)) {
                            // if field in focus overrides an already declared field, then the focus field type must be a subclass
                            // if so, we have to mark this getter with @Override
                            org.bradetia.jdict.Class commonAncestor = field.getType().findCommonAncestorWith(alreadyDeclaredField.getType());
                            // A type that does not descend from the earlier one is a conflict and
                            // aborts generation.
                            if (!commonAncestor.equals(alreadyDeclaredField.getType())) {
                                throw new IllegalArgumentException("inconsistent duplicate field declarations for " + alreadyDeclaredField + " and " + field);
                            }
                            // The earlier field is marked so its getter uses the widened "?
                            // extends" type.
                            overrideSet.add(alreadyDeclaredField);
                        } else if (declaringClassOfFieldInFocus.findCommonAncestorWith(declaringClassOfAlreadyDeclField).equals(declaringClassOfFieldInFocus)) {
                            // if the already declared field overrides the field in focus, then we just have to redefine with the type of the field in focus
                            // if so, we have to mark this getter with @Override
                            org.bradetia.jdict.Class commonAncestor = field.getType().findCommonAncestorWith(alreadyDeclaredField.getType());
                            // The reverse case accepts a narrower earlier type, or types whose
                            // common ancestor is a collection.
                            if (!commonAncestor.equals(field.getType()) && ! commonAncestor.isCollection()) {
                                throw new IllegalArgumentException("inconsistent duplicate field declarations for " + alreadyDeclaredField + " and " + field);
                            }

                            // The definition is replaced by the focus field, which is also marked
                            // as overriding.
                            fieldDefs.put(field.getName(), field);
                            overrideSet.add(field);
                            overridingSet.add(field);
                        } else {
                            // Declaring classes in unrelated hierarchies cannot be reconciled and
                            // abort generation.
                            throw new IllegalArgumentException("inconsistent duplicate field declarations for " + alreadyDeclaredField + " and " + field);
                        }
                    }
                }
            }
            
            //........ fields have been declared ........

            code.appendln();

            // Implementation classes get constructors and reflective field access hooks.
            if ( isCreateImpl() ) {
                // Also sets needPOIDImport for constructors that take POIDs.
                createConstructors(code, clazz, classImplCode);

                // assignToField always follows, so ToolBox is imported for every implementation
                // class.
                needFieldImport = true;
                code.appendln("@Override");
                code.appendln("protected void assignToField(java.lang.reflect.Field field, Object fieldValue) throws IllegalAccessException");
                code.appendln("{");
                code.indent();//assignToField
                if ( isBuiltinType(clazz) ) {
                    code.appendln("super.assignToField(field,fieldValue);");
                }else {//isBuiltinType
                    // In the generated code writes to a committed object throw
                    // ObjectCommittedException.
                    code.appendln("if (isCommitted()) {");
                    code.indent();//is committed
                    needObjectCommittedImport = true;
                    code.appendln("throw new ObjectCommittedException(\"trying to assign a value to attribute \" + field.getName() + \" object \" + getObjId());");
                    code.unindent();//is committed
                    code.appendln("}");//is committed
                    // Otherwise the value is written reflectively into this instance.
                    code.appendln("field.set(this, fieldValue);");
                }
                code.unindent();//assignToField
                code.appendln("}");//assignToField
                code.appendln();
                code.appendln("@Override");
                code.appendln("protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException");
                code.appendln("{");
                code.indent();
                // Built-in types delegate reads to their prebuilt implementation.
                if ( isBuiltinType(clazz) ) {
                    code.appendln("return super.readFromField(field);");
                } else {
                    code.appendln("return field.get(this);");
                }
                code.unindent();
                code.appendln("}");

                code.appendln();
            }

            // ----- continue with code generation for getter/setter methods -----

            if ( isCreateGetters() || isCreateSetters() ) {

                // Second pass over the same fields; overrideSet and overridingSet from the first
                // pass are kept.
                fieldDefs.clear();
                // Seeded again with the super class's fields so inherited accessors are not
                // repeated.
                if (superClass != null) {
                    for (Field inheritedField : superClass.getInheritedFields()) {
                        fieldDefs.put(inheritedField.getName(), inheritedField);
                    }
                }

                // Accessors are emitted in the same sorted field order as the declarations.
                for (Field field : allFields) {

                    Field alreadyDeclaredField = fieldDefs.get(field.getName());

                    // Embeddables get all accessors again, matching the fields declared again
                    // above.
                    if ( isCreateImpl() && ! isEntity(clazz)) {  // embedded types must be newly created as their identity doesn't differ
                        alreadyDeclaredField = null;
                    }

                    // A switch between derived and stored makes the field new and marks its
                    // accessor as overriding.
                    if ( alreadyDeclaredField != null && alreadyDeclaredField.isDerived() ^ field.isDerived() ) {
                        alreadyDeclaredField = null;
                        overridingSet.add(field);
                    }

                    // Only new fields get accessors; the definition is recorded first.
                    if (alreadyDeclaredField == null) {
                        fieldDefs.put(field.getName(), field);
                        org.bradetia.jdict.Class fieldType = field.getType();
                        // Accessors use the value type of simple type declarations, as the fields
                        // do.
                        if ( isSimpleTypeDecl( fieldType ) ) {
                            fieldType = getSimpleTypeEquivalent(fieldType);
                        }
                        // The same mapping as in the first pass, so field and accessor names
                        // match.
                        String fieldName = mapReservedFieldNames( mapNameReservedKeywords( StringHelper.toFirstCharLowerCase(field.getName()) ) );
                        // Example: field "type" keeps its name but gets method name "TypeX", so
                        // getTypeX and the constant TYPEX = "typeX".
                        String methodFieldName = mapReservedMethodNames( StringHelper.toFirstCharUpperCase(fieldName) );
                        // Recorded for the name constants emitted at the end in interface mode.
                        addAttributeName(fieldName, methodFieldName);

                        // ----- getters -----
                        
                        if ( isCreateGetters() ) {
                            // Implementation getters always implement the interface, hence
                            // @Override.
                            if ( isCreateImpl() ) {
                                // Stored derived attributes are marked so their stored values can
                                // be recognised.
                                if ( field.isDerived() && isStoredAttribute(clazz, field.getName()) ) {
                                    code.appendln("@" + StoredAttribute.class.getName() );
                                }
                                code.appendln("@Override");
                            }
                            else if ( overridingSet.contains(field) ) {
                                // In interfaces only redeclaring getters carry @Override.
                                code.appendln("@Override");
                            }

                            // Same import rules as for field declarations.
                            if (fieldType.isSet()) {
                                needSetImport = true;
                            } else {
                                needListImport |= fieldType.isCollection();
                            }

                            needMapImport |= fieldType.isMap();

                            // Overridden fields get "? extends" component types, e.g. List<?
                            // extends Part>, so subclasses can narrow the type.
                            code.append("public " + buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, overrideSet.contains(field), false, 1.5, false) + " get" + methodFieldName + "()");

                            if ( isCreateImpl() ) {
                                code.appendln(" {");
                                code.indent();
                                
                                // Built-in types delegate to the prebuilt getter.
                                if ( isBuiltinType(clazz) ) {
                                    code.appendln("return super.get" + methodFieldName + "();");
                                } 
                                else if (field.isDerived()) {
                                    needToolBoxImport = true;
                                    // Derived values are computed by ToolBox on the resolved
                                    // object when this instance is a proxy.
                                    code.appendln("return (" + buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, false, 1.5, false) + ") ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()): this, \"" + StringHelper.toFirstCharLowerCase(methodFieldName) + "\");");
                                }
                                else {
                                    // Equal when the 1.5 and 1.4 type strings match, i.e. for
                                    // non-collections; e.g. "List<Part>" differs from "List" and
                                    // needs a cast.
                                    boolean noCastNeeded = buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, false, 1.5, false)
                                                            .equals(buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, false, 1.4, false));
                                    code.append("return ");
                                    // JPA2 embeddables return their fields directly, with
                                    // conversions where the field type differs.
                                    if (!isEntity(clazz) && isCreateJPA2Annotations()) {
                                        // Measure fields are stored as Object, so a new measure is
                                        // built from the stored value.
                                        if ( isMeasureBased(fieldType) ) {
                                            code.appendln("new " + fieldType.getSimpleName() + "(" + fieldName + ");");
                                        } else if ( ! fieldType.isArray() && ! fieldType.isCollection() && ! fieldType.isMap() ) {
                                            // Plain values are returned as stored.
                                            code.appendln("this." + fieldName + ";");
                                        } else {
                                            org.bradetia.jdict.Class leafComponentType = fieldType.getLeafComponentType();
                                            if ( isMeasureBased( leafComponentType ) ) {
                                                String measureClassName = fieldType.getLeafComponentType().getSimpleName();
                                                // Containers of measures are converted through the
                                                // generated static valuesOf.
                                                code.appendln(measureClassName + ".valuesOf(this." +  fieldName + ", "  + measureClassName + ".class);");
                                            }
                                            else if ( leafComponentType.isObjectType() ) {
                                                // Object components are returned through a raw Set,
                                                // List or Map cast.
                                                String castType = null;
                                                if ( fieldType.isArray() ) {
                                                    // Arrays of object types are not supported here and
                                                    // stop generation with
                                                    // UnsupportedOperationException.
                                                    throw new UnsupportedOperationException("not implemented: generic cast for array " + fieldType.getName() + ", field " + fieldName + " in class " + clazz.getName());
                                                }
                                                if ( fieldType.isSet() ) {
                                                    castType = "Set";
                                                } else if ( fieldType.isCollection() ) {
                                                    castType = "List";
                                                } else {
                                                    castType = "Map";
                                                }
                                                code.appendln("(" + castType + ") this." + fieldName + ";");
                                            }
                                            else {
                                                code.appendln("this." + fieldName + ";");
                                            }
                                        }
                                    }
                                    else {
                                        // Entities and non-JPA2 classes read through
                                        // getGenericAttribute, casting only where the generic type
                                        // differs from the raw one.
                                        if (!fieldType.isSimpleType() && !fieldType.isEnum() && !noCastNeeded && !isMeasureBased(fieldType)) {
                                            code.append("(" + buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, false, 1.5, false) + ")");
                                        }
                                        // The class literal uses the raw 1.4 type because generic
                                        // class literals are not valid Java.
                                        code.appendln(" getGenericAttribute(" + buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, false, 1.4, false) + ".class, \"" + fieldName + "\");");
                                    }
                                }
                                code.unindent();
                                code.appendln("}");
                            }
                            else {
                                code.appendln(";");
                            }
                            code.appendln();
                            // Byte arrays also get a stream getter, implemented only for built-in
                            // types.
                            if (fieldType == org.bradetia.jdict.Class.BYTES) {
                                if ( isCreateJAXBAnnotations() ) {
                                    code.appendln("@XmlTransient");
                                }
                                if ( isCreateImpl() ) {
                                    code.appendln("@Override");
                                }
                                needInputStreamImport = true;
                                code.appendln("public InputStream get" + methodFieldName + "AsStream()");
                                if ( isCreateImpl() ) {
                                    code.appendln(" {");
                                    code.indent();
                                    
                                    if ( isBuiltinType(clazz) ) {
                                        code.appendln("return super.get" + methodFieldName + "AsStream();");
                                    } 
                                    else {
                                        // Non-built-in implementations throw
                                        // UnsupportedOperationException when the stream getter is
                                        // called.
                                        code.appendln("throw new UnsupportedOperationException();");
                                    }
                                    code.unindent();
                                    code.appendln("}");
                                }
                                else {
                                    code.appendln(";");
                                }
                                code.appendln();
                            }
                        }
                        
                        // ---- setters ----
                        
                        if ( isCreateSetters() ) {
                            // Derived fields have no setters.
                            if ( ! field.isDerived() ) {
                                boolean updateGeoIndex = false;
                                // A BoundingBox field named "dimensions" marks the class as
                                // spatial and triggers a geometry index update in entity setters.
                                if ( fieldName.equals("dimensions") && fieldType.getSimpleName().equals("BoundingBox") ) {
                                    hasSpatialExtext = true;
                                    updateGeoIndex = true;
                                }
                                // Implementation setters implement the interface methods.
                                if ( isCreateImpl() ) {
                                    code.appendln("@Override");
                                }
                                // Setter parameters use raw 1.4 types, so collection setters take
                                // plain Collection, e.g. setParts(Collection parts).
                                code.append("public void set" + methodFieldName + "( " + buildType(fieldType, "Collection", false, true, false, 1.4, false) + " " + fieldName + " )");
                                if ( isCreateImpl() ) {
                                    code.appendln(" {");
                                    code.indent();
                                    
                                    // Built-in types delegate to the prebuilt setter.
                                    if ( isBuiltinType(clazz) ) {
                                        code.appendln("super.set" + methodFieldName + "(" + fieldName + ");");
                                    } 
                                    else {
                                        // Compares the raw setter type with the generic field type
                                        // to decide whether a cast is needed.
                                        boolean noCastNeeded = buildType(fieldType, "Collection", false, true, false, 1.4, false)
                                                                .equals(buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, false, 1.5, false));
                                        // Embeddables: proxies store through setGenericAttribute,
                                        // others assign the field after copying.
                                        if (!isEntity(clazz)) {
                                            // Proxies keep no local state, so the value goes
                                            // through the generic attribute mechanism.
                                            code.appendln("if (isProxy()) {");
                                            code.indent();
                                            code.append("setGenericAttribute(");
                                            code.append(buildType(fieldType, "Collection", false, true, false, 1.4, false) + ".class, \"");
                                            code.append(fieldName + "\", ");
                                            if (!fieldType.isEnum() && !fieldType.isSimpleType() && !isMeasureBased(fieldType) && ( ! fieldType.isArray() || ! fieldType.getComponentType().isEnum() && ! fieldType.getComponentType().isSimpleType() ) ) {
                                                boolean isFieldDeclStyle = isSequenceOfMeasure(fieldType);
                                                code.append("(" + buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, isCreateJPA2Annotations(), 1.5, isFieldDeclStyle) + ") ");
                                            }
                                            code.append(wrapValueAccess(fieldType, fieldName));
                                            code.appendln(");");
                                            code.unindent();
                                            code.appendln("} else {");
                                            code.indent();
                                            // Null is stored as null; otherwise the value goes
                                            // through wrapValueAccess, which deep-copies
                                            // collections.
                                            code.append("this." + fieldName + " = " + fieldName + " == null ? null : ");
                                            if (!fieldType.isEnum() && !fieldType.isSimpleType() && !isMeasureBased(fieldType) && ( ! fieldType.isArray() || ! fieldType.getComponentType().isEnum() && ! fieldType.getComponentType().isSimpleType() ) ) {
                                                boolean isFieldDeclStyle = isSequenceOfMeasure(fieldType);
                                                code.append("(" + buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, isCreateJPA2Annotations(), 1.5, isFieldDeclStyle) + ") ");
                                            }
                                            code.append(wrapValueAccess(fieldType, fieldName));
                                            code.appendln(";");
                                            code.unindent();
                                            code.appendln("}");
                                        } else {
                                            // Entities use the same proxy split but with different
                                            // casts and measure handling.
                                            code.appendln("if (isProxy()) {");
                                            code.indent();
                                            code.append("setGenericAttribute(" + buildType(fieldType, "Collection", false, true, false, 1.4, false) + ".class, \"" + fieldName + "\", ");
                                            // Simple, enum, measure and non-collection values need
                                            // no cast.
                                            code.append( ( fieldType.isSimpleType() || fieldType.isEnum() || isMeasureBased( fieldType ) || noCastNeeded ? "" : "(" + buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, false, 1.5, false) + ") ") + wrapValueAccess(fieldType, fieldName) + ");");
                                            code.appendln();
                                            code.unindent();
                                            code.appendln("} else {");
                                            code.indent();
                                            String wrap = wrapValueAccess(fieldType, fieldName);
                                            // Measure values are converted to STANDARD_UNIT before
                                            // storing, so stored values share one unit.
                                            if ( isMeasureBased( fieldType ) ) {
                                                // Example: a length given in millimetres is stored
                                                // after conversion to the quantity's standard unit.
                                                code.appendln("this." + fieldName + " = " + fieldName + " == null ? null : " + wrap + ".to(" + fieldType.getSimpleName() + ".STANDARD_UNIT);");
                                            }
                                            else {
                                                code.append("this." + fieldName + " = " + fieldName + " == null ? null : ");
                                                if (!fieldType.isEnum() && !fieldType.isSimpleType() && !isMeasureBased(fieldType) && (!noCastNeeded || isCreateJPA2Annotations()) && ( ! fieldType.isArray() || ! fieldType.getComponentType().isEnum() && ! fieldType.getComponentType().isSimpleType() ) ) {
                                                    boolean isFieldDeclStyle = isSequenceOfMeasure(fieldType);
                                                    code.append("(" + buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, isCreateJPA2Annotations(), 1.5, isFieldDeclStyle) + ") ");
                                                }
                                                code.append(wrap);
                                                code.appendln(";");
                                                // After dimensions change the geometry index values
                                                // are refreshed from the stored field.
                                                if (updateGeoIndex) {
                                                    code.appendln("updateGeometryIndexValues(this." + fieldName + ");");
                                                }
                                            }
                                            code.unindent();
                                            code.appendln("}");
                                        }
                                    }
                                    code.unindent();
                                    code.appendln("}");
                                }
                                else {
                                    code.appendln(";");
                                }
                                code.appendln();

                                // Measure fields also get a Double setter.
                                if ( isMeasureBased( fieldType ) ) {

                                    if ( isCreateImpl() ) {
                                        code.appendln("@Override");
                                    }
                                    // The Double value is assumed to be in the standard unit by
                                    // the generated entity branch.
                                    code.append("public void set" + methodFieldName + "( Double " + fieldName + " )");
                                    if ( isCreateImpl() ) {
                                        code.appendln(" {");
                                        code.indent();
                                        
                                        if ( isBuiltinType(clazz) ) {
                                            code.appendln("super.set" + methodFieldName + "(" + fieldName + ");");
                                        } 
                                        else if (!isEntity(clazz)) {
                                            // Embeddables store the Double directly, since their
                                            // measure fields are declared as Object.
                                            code.append("this." + fieldName + " = " + fieldName + " == null ? null : " + fieldName );
                                            code.appendln(";");
                                        } else {
                                            code.appendln("if (isProxy()) {");
                                            code.indent();
                                            // Proxies pass the Double through setGenericAttribute
                                            // typed as Double.
                                            code.append("setGenericAttribute( Double.class, \"" + fieldName + "\", " + fieldName + ");");
                                            code.appendln();
                                            code.unindent();
                                            code.appendln("} else {");
                                            code.indent();
                                            code.append("this." + fieldName + " = " + fieldName + " == null ? null : ");
                                            code.append(wrapValueAccess(fieldType, fieldName));
                                            code.appendln(";");
                                            code.unindent();
                                            code.appendln("}");
                                        }
                                        code.unindent();
                                        code.appendln("}");
                                    }
                                    else {
                                        code.appendln(";");
                                    }
                                    code.appendln();
                                }

                                // Object-typed fields get a setter taking a POID reference instead
                                // of the object.
                                if (fieldType.isObjectType() && ! isMeasureBased( fieldType ) && ! isSimpleTypeDecl(fieldType) ) {
                                    // POID setters
                                    if ( isCreateImpl() ) {
                                        code.appendln("@Override");
                                    }
                                    needPOIDImport = true;
                                    // Example: a field "owner" of type Person takes "POID<?
                                    // extends Person> ownerPOID"; a collection of Person takes
                                    // "Collection<POID<? extends Person>>".
                                    code.append("public void set" + methodFieldName + "( " + buildType(fieldType, "Collection", true, true, false, 1.5, false) + " " + fieldName + "POID )");
                                    if ( isCreateImpl() ) {
                                        code.appendln(" {");
                                        code.indent();
                                        
                                        // Embeddables cannot hold POID references under JPA2, so
                                        // the generated setter throws.
                                        if ( ! isEntity(clazz) ) {  // embedded type fields cannot be related to POID via JPA2
                                            code.appendln("throw new UnsupportedOperationException(\"Not supported.\");");
                                        }
                                        else {
                                            code.appendln("if (isProxy()) {");
                                            code.indent();
                                            if ( isBuiltinType( clazz ) ) {
                                                code.appendln("super.set" + methodFieldName + "(" + fieldName + "POID);");
                                            } 
                                            else {
                                                // Proxies resolve the POID and store the result
                                                // through setGenericAttribute.
                                                code.append("setGenericAttribute(" + buildType(fieldType, "Collection", false, true, false, 1.4, false) + ".class, \"" + fieldName + "\", (" + buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, false, 1.5, false) + ") resolvePOID( \"" + fieldName + "\", " + fieldName + "POID));");
                                                code.appendln();
                                                code.unindent();
                                                code.appendln("} else {");
                                                code.indent();
                                                // Non-proxies resolve the POID and assign the field
                                                // directly.
                                                code.append("this." + fieldName + " = ");
                                                if (!fieldType.isEnum() && !fieldType.isSimpleType()) {
                                                    code.append("(" + buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, isCreateJPA2Annotations(), 1.5, false) + ") ");
                                                }
                                                code.append("resolvePOID( \"" + fieldName + "\", " + fieldName + "POID)");
                                                code.appendln(";");
                                            }
                                            code.unindent();
                                            code.appendln("}");
                                        }
                                        code.unindent();
                                        code.appendln("}");
                                    }
                                    else {
                                        code.appendln(";");
                                    }
                                    code.appendln();
                                }
                                // Structured field types, including containers, also get a
                                // reference-path setter.
                                if ( ! fieldType.isEnum()
                                     && ! isMeasureBased( fieldType )
                                     && ! fieldType.isSimpleType()
                                     && ! isSimpleTypeDecl(fieldType)
                                        )
                                {

                                    if ( isCreateImpl() ) {
                                        code.appendln("@Override");
                                    }
                                    needPOIDImport = true;
                                    // The value is located via a root POID and a symbolic
                                    // reference path.
                                    code.append("public void set" + methodFieldName + "( POID viaPOID, String refPath)");
                                    if ( isCreateImpl() ) {
                                        code.appendln(" {");
                                        code.indent();

                                        if ( ! isEntity(clazz) ) {  // embedded type fields cannot be related to POID via JPA2
                                            code.appendln("throw new UnsupportedOperationException(\"Not supported.\");");
                                        }
                                        else {
                                            code.appendln("if (isProxy()) {");
                                            code.indent();
                                            if (isBuiltinType(clazz)) {
                                                code.appendln("super.set" + methodFieldName + "(viaPOID, refPath);");
                                            } else {
                                                code.append("setGenericAttribute(");
                                                // Measure-typed values are passed as Double.
                                                if (isMeasureBased(fieldType)) {
                                                    code.append("Double.class");
                                                } else {
                                                    code.append(buildType(fieldType, "Collection", false, true, false, 1.4, false) + ".class");
                                                }
                                                code.append(", \"" + fieldName + "\", (");
                                                if (isMeasureBased(fieldType)) {
                                                    code.append("Double");
                                                } else {
                                                    code.append(buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, false, 1.5, false));
                                                }
                                                // The generated code resolves the path at call time
                                                // and casts the result to the field type.
                                                code.append(") resolveRefPath( \"" + fieldName + "\", viaPOID, refPath)");
                                                code.append(");");
                                                code.appendln();
                                                code.unindent();
                                                code.appendln("} else {");
                                                code.indent();
                                                code.append("this." + fieldName + " = ");
                                                code.append("(");
                                                if (isMeasureBased(fieldType)) {
                                                    code.append("Double");
                                                } else {
                                                    boolean isFieldDeclStyle = isSequenceOfMeasure(fieldType);
                                                    code.append(buildType(fieldType, fieldType.isSet() ? "Set" : "List", false, false, isCreateJPA2Annotations(), 1.5, isFieldDeclStyle));
                                                }
                                                code.append(") resolveRefPath( \"" + fieldName + "\", viaPOID, refPath");
                                                code.appendln(" );");
                                            }
                                            code.unindent();
                                            code.appendln("}");
                                        }
                                        code.unindent();
                                        code.appendln("}");
                                    }
                                    else {
                                        code.appendln(";");
                                    }
                                    code.appendln();
                                }
                                // Byte arrays also get a stream setter, implemented only for
                                // built-in types.
                                if(fieldType == org.bradetia.jdict.Class.BYTES) {
                                    if ( isCreateJAXBAnnotations() ) {
                                        code.appendln("@XmlTransient");
                                    }
                                    if ( isCreateImpl() ) {
                                        code.appendln("@Override");
                                    }
                                    needInputStreamImport = true;
                                    code.appendln("public void set" + methodFieldName + "FromStream( InputStream stream )");
                                    if ( isCreateImpl() ) {
                                        code.appendln("{");
                                        code.indent();
                                        if ( isBuiltinType(clazz) ) {
                                            code.appendln("super.set" + methodFieldName + "FromStream(stream);");
                                        }
                                        else {
                                            // Non-built-in implementations throw
                                            // UnsupportedOperationException when the stream setter
                                            // is called.
                                            code.appendln("throw new UnsupportedOperationException();");
                                        }
                                        code.unindent();
                                        code.appendln("}");
                                    }
                                    else {
                                        code.appendln(";");
                                    }

                                    code.appendln();

                                }
                            }
                        }
                    }
                }
            }
            
            // generate the static attribute name constants (only for interface mode)
            
            if ( ! isCreateImpl() && ! clazz.isEnum() && ! clazz.isSimpleType() ) {
                // Entries come out in the TreeMap's sorted order of field names.
                for ( String attributeName : attributeNameMap.keySet() ) {
                    // Overriding fields are matched after the same name mapping used for their
                    // keys.
                    boolean overridden = (overridingSet.stream()
                            .map( Field::getName )
                            .map( fn -> mapReservedFieldNames(mapNameReservedKeywords(StringHelper.toFirstCharLowerCase(fn))))
                            .anyMatch( s -> s.equals(attributeName) ));
                    // Their constants are already declared in the super interface.
                    if ( overridden ) {  // skip overriding attributes because they are already declared
                        continue;
                    }
                    String methodName = attributeNameMap.get(attributeName);
                    // Example: method name "Weight" gives constant WEIGHT = "weight".
                    code.appendln("public static final String " + methodName.toUpperCase() + " = \"" + StringHelper.toFirstCharLowerCase(methodName) + "\";");
                }
                code.appendln();
            }
        }  // code generation for non-measure based type
        
        code.unindent();
        code.appendln("} // class " + clazz.getSimpleName() + " //");

        // Interface mode only; implementations inherit the annotation from their interfaces.
        if ( ! isCreateImpl() && hasSpatialExtext ) {
            // Inserted at the remembered position, i.e. directly before the class declaration
            // line.
            code.insert( beforeClassDeclCodePosition, "@" + SpatialExtent.class.getName() + StringHelper.LINEFEED);
        }

        // The header is inserted last because its imports depend on flags set while the body was
        // built.
        code.insert(0, generateClassHeader(clazz));

        // The result is complete only at this point; ClassImplCode held no code until now.
        classImplCode.code = code.toString();
        return classImplCode;
    }
    
    /**
     * @param usePOIDArg if true type is encased in POID<> if it is a model type
     * @param declExtended if true then Collection<? extends Object> is generated for extendable component types else Collection<Object>
     * @param isFieldDecl if {@code true} then measure based types are replaced by {@code Object} 
     */
    protected String buildType(org.bradetia.jdict.Class type, String collectionType, boolean usePOIDArg, boolean declExtended, boolean useImpl, double sourceLevel, boolean isFieldDecl) throws ClassNotFoundException
    {
        // Collections become the given collection type with a recursively built component type.
        if (type.isCollection()) {
            org.bradetia.jdict.Class componentType = type.getComponentType();
            // Object types and non-final collection classes can be subclassed, so they may take "?
            // extends".
            boolean isExtendableCompType = componentType.isObjectType() || componentType.isCollection() && ! Modifier.isFinal(componentType.getJavaClass().getModifiers());
            // POIDs are only used for object-typed components.
            boolean usePOID = usePOIDArg && componentType.isObjectType();
            // POID components never get "? extends" on the collection level, because the wildcard
            // is placed inside the POID.
            boolean extend = ! usePOID && declExtended ? isExtendableCompType : false;
            String collectionDecl;
            // Below 1.5 the collection type is raw, e.g. "List".
            if ( sourceLevel < 1.5 ) {
                collectionDecl = collectionType;
            } else {
                // The same flags are passed down, so nested collections and arrays follow the same
                // rules.
                String componentTypeString = buildType(componentType, collectionType, usePOID, declExtended, useImpl, sourceLevel, isFieldDecl);
                // Example: a list of Part with declExtended gives "List<? extends Part>".
                collectionDecl = collectionType + "<" + (extend ? "? extends " : "") + componentTypeString + ">";
            }
           return collectionDecl;
        } else if (type.isArray()) {
            // Arrays add one "[]" per dimension around the component type.
            return buildType(type.getComponentType(), collectionType, usePOIDArg, declExtended, useImpl, sourceLevel, isFieldDecl) + "[]";
        } 
        else if (type ==  org.bradetia.jdict.Class.BYTES){
            // The dictionary's byte-array type maps directly to byte[].
            return "byte[]";
        }
        else if ( isMeasureBased(type) ) {
            // Measure fields are declared as Object for JPA2; elsewhere the measure class name is
            // used.
            if ( isFieldDecl ) {
                return "Object";  // fields are generically only typed Object because of JPA2
            }
            return type.getSimpleName();
        }
        else if (isSimpleTypeDecl(type)) {
            // Simple type declarations use their value type's name.
            org.bradetia.jdict.Class simpleTypeEquivalent = getSimpleTypeEquivalent(type);
            return simpleTypeEquivalent ==  org.bradetia.jdict.Class.BYTES ? "byte[]" : simpleTypeEquivalent.getSimpleName();
        }
        // POIDs wrap only object types, never simple or enum types.
        boolean usePOID = usePOIDArg && type.isObjectType();
        // The suffix is added only for non-enum types of pkg when implementation types are
        // requested and the type is not taken from the ERM map; e.g. Part with suffix "Impl" gives
        // "PartImpl".
        return ( usePOID ? "POID<" + (declExtended ? "? extends " : "") : "" ) + type.getSimpleName() + ( (! type.isEnum() && useImpl && isCreateImpl() && type.getPackage() == getPkg() && ! isIncludedFromErm(type) ) ? getImplClassSuffix() : "" ) + (usePOID ? ">" : "");
    }

    /**
     * @return the type of the value field of the given simple type declaration, or {@code null}
     */
    protected org.bradetia.jdict.Class getSimpleTypeEquivalent(org.bradetia.jdict.Class type)
    {
        // Returns null for any type that is not a simple type declaration.
        if (isSimpleTypeDecl(type)) {

            // The value field is taken from the dictionary's field index 1 of the type.
            Field field = type.getFieldAt(1);
            org.bradetia.jdict.Class typeOfValue = field.getType();
            return typeOfValue;
        }
        return null;
    }

    protected String wrapValueAccess(org.bradetia.jdict.Class fieldType, String fieldName)
    {
        // Builds the right-hand expression assigned in setters.
        StringBuilder code = new StringBuilder();
        // Containers get POID resolution and copying; scalars are used as given.
        if ( fieldType.isCollection() || fieldType.isArray() || fieldType.isMap() ) {
            // Non-simple, non-enum components are wrapped in resolvePOIDs so references are
            // resolved.
            if ( ! fieldType.getComponentType().isEnum() && ! fieldType.getComponentType().isSimpleType() ) {
                code.append("resolvePOIDs( \"").append(fieldName).append("\", ");
            }
            if ( fieldType.isCollection() ) {
                // Sets the flag read later by generateClassHeader, so this must run before the
                // header is built.
                needCollectionsHelperImport = true;
                // Example: a list field "parts" of Part gives resolvePOIDs( "parts",
                // CollectionsHelper.deepCopy(parts, List.class ) ).
                code.append("CollectionsHelper.deepCopy(").append(fieldName).append(", ").append( fieldType.isSet() ? "Set" : "List" ).append(".class )");
            }
            else if ( fieldType.isArray() ) {
                // Arrays and maps are passed on without copying.
                code.append(fieldName);
            }
            else {
                code.append(fieldName);
            }
            if ( ! fieldType.getComponentType().isEnum() && ! fieldType.getComponentType().isSimpleType() ) {
                code.append(" )");
            }
        }
        else {
            // Scalars are assigned directly.
            code.append(fieldName);
        }
        return code.toString();
    }

    /**
     * generate constructor declarations
     */
    protected void createConstructors
                        (  IndentingStringBuilder code
                            , org.bradetia.jdict.Class clazz
                            , ClassImplCode classImplCode
                        ) throws ClassNotFoundException
    {
        // JPA2 classes get a default constructor plus either field constructors (embeddables) or
        // POID constructors (entities).
        if ( isCreateJPA2Annotations() ) {
            code.appendln("/**");
            code.appendln(" * default constructor");
            code.appendln(" */");
            // JPA requires a no-argument constructor; entities keep it protected, embeddables make
            // it public for direct use.
            code.append( ! isEntity(clazz) ? "public" : "protected" );
            code.appendln(" " + classImplCode.classImplName + "()");
            code.appendln("{");
            code.indent();
            code.appendln("super();");
            code.unindent();
            code.appendln("}");
            code.appendln();

            // Embeddables get constructors taking their stored fields.
            if ( ! isEntity(clazz) ) {

                boolean hasMeasureBasedFields = false;

                List<Field> inheritedFields = clazz.getInheritedFields();
                Iterator<Field> fIter = inheritedFields.iterator();
                // Derived fields are dropped from the local list, so constructors take only stored
                // values.
                while ( fIter.hasNext() ) {  // skip derived fields
                    Field field = fIter.next();
                    if ( field.isDerived() ) {
                        fIter.remove();
                        continue;
                    }
                    // Any measure field adds a second constructor that takes numbers.
                    if ( isMeasureBased( field.getType() ) ) {
                        hasMeasureBasedFields = true;
                    }
                }
                // Without stored fields only the default constructor exists.
                if ( inheritedFields.size() > 0 ) {
                    // constructor for explicit args
                    code.appendln("/**");
                    code.appendln(" *  constructor for creating an new instance");
                    for (Field field : inheritedFields) {
                        String fieldName = mapReservedFieldNames( mapNameReservedKeywords(StringHelper.toFirstCharLowerCase(field.getName())) );
                        code.appendln(" *  @param " + fieldName);
                    }
                    code.appendln(" */");
                    // The prefix length is reused to indent continuation lines under the first
                    // parameter.
                    String ctorPrefix = "public " + classImplCode.classImplName + "(";
                    code.append( ctorPrefix );
                    boolean first = true;
                    for (Field field : inheritedFields) {
                        String fieldName = mapReservedFieldNames( mapNameReservedKeywords(StringHelper.toFirstCharLowerCase(field.getName())) );
                        if ( first ) {
                            first = false;
                        } else {
                            code.appendln(",");
                            code.append( StringHelper.getSpaces(ctorPrefix.length()) );
                        }
                        // Parameters use raw 1.4 types, like the setters.
                        code.append(buildType(field.getType(), "Collection", false, true, false, 1.4, false) + " " + fieldName);
                    }
                    code.appendln(")");
                    code.appendln("{");
                    code.indent();
                    code.appendln("super();");
        
                    for (Field field : inheritedFields) {
                        String fieldName = mapReservedFieldNames( mapNameReservedKeywords(StringHelper.toFirstCharLowerCase(field.getName())) );
                        String methodFieldName = mapReservedMethodNames( StringHelper.toFirstCharUpperCase(fieldName) );
                        // Values go through the generated setters, so copying and null handling
                        // match setter calls.
                        code.appendln("set" + methodFieldName + "(" + fieldName + ");");
                    }
                    code.unindent();
                    code.appendln("}");
                    code.appendln();

                    // The numeric variant lets callers pass plain numbers for measure fields.
                    if (hasMeasureBasedFields) {
                        // constructor with double args for measure based fields
                        code.appendln("/**");
                        code.appendln(" *  constructor for creating an new instance with double args for measure based fields");
                        for (Field field : inheritedFields) {
                            String fieldName = mapReservedFieldNames( mapNameReservedKeywords(StringHelper.toFirstCharLowerCase(field.getName())) );
                            code.appendln(" *  @param " + fieldName);
                        }
                        code.appendln(" */");
                        code.append(ctorPrefix);
                        first = true;
                        for (Field field : inheritedFields) {
                            String fieldName = mapReservedFieldNames( mapNameReservedKeywords(StringHelper.toFirstCharLowerCase(field.getName())) );
                            if (first) {
                                first = false;
                            } else {
                                code.appendln(",");
                                code.append(StringHelper.getSpaces(ctorPrefix.length()));
                            }
                            org.bradetia.jdict.Class fieldType = field.getType();
                            // Measure parameter types are replaced by the dictionary's DOUBLE
                            // type.
                            if ( isMeasureBased( fieldType ) ) {
                                fieldType = org.bradetia.jdict.Class.DOUBLE;
                            }
                            code.append(buildType(fieldType, "Collection", false, true, false, 1.4, false) + " " + fieldName);
                        }
                        code.appendln(")");
                        code.appendln("{");
                        code.indent();
                        code.appendln("super();");
                        for (Field field : inheritedFields) {
                            String fieldName = mapReservedFieldNames( mapNameReservedKeywords(StringHelper.toFirstCharLowerCase(field.getName())) );
                            String methodFieldName = mapReservedMethodNames( StringHelper.toFirstCharUpperCase(fieldName) );
                            code.appendln("set" + methodFieldName + "(" + fieldName + ");");
                        }
                        code.unindent();
                        code.appendln("}");
                        code.appendln();

                    }
                    // constructor with object array
                    code.appendln("/**");
                    code.appendln(" *  constructor for creating an new instance from object array");
                    code.appendln(" *  @param initArgs an object array of initialization parameters; types must match (partial) sequence as given by explicit constructor)");
                    code.appendln(" */");
                    // A varargs constructor for setting fields from an Object array.
                    code.append(ctorPrefix);
                    // Object... is the only parameter, so any argument list that matches no other
                    // constructor goes here.
                    code.append("Object... initArgs)");
                    code.appendln("{");
                    code.indent();
                    code.appendln("super();");
                    int iParam = 0;
                    for (Field field : inheritedFields) {
                        String fieldName = mapReservedFieldNames( mapNameReservedKeywords(StringHelper.toFirstCharLowerCase(field.getName())) );
                        String methodFieldName = mapReservedMethodNames( StringHelper.toFirstCharUpperCase(fieldName) );
                        String fieldType = buildType(field.getType(), "Collection", false, true, false, 1.4, false);
                        // Each field is set only if the array reaches its position, e.g. two
                        // arguments set the first two stored fields in order.
                        code.appendln("if (initArgs != null && initArgs.length > " + iParam + ") {");
                        code.indent();
                        code.append("set" + methodFieldName + "(");
                        // Measure fields accept numbers, converted via the double constructor, or
                        // a ready measure.
                        if ( isMeasureBased( field.getType() ) ) {
                            code.append("Number.class.isInstance(initArgs[" + iParam + "]) " +
                                                "? new " + fieldType + "(((Number)initArgs[" + iParam + "]).doubleValue()) " +
                                                ": ("                                           + fieldType + ") initArgs[" + iParam + "]");
                        } else {
                            // Other arguments are cast to the field type; a mismatch throws
                            // ClassCastException at run time.
                            code.append(" (" + fieldType + ") initArgs[" + iParam + "]");
                        }
                        code.appendln(");");
                        code.unindent();
                        code.appendln("}");
                        iParam++;
                    }
                    code.unindent();
                    code.appendln("}");
                    code.appendln();
                }
            }
            else {
                // JPA2 entities get constructors keyed by data source, path, version and POID.
                code.appendln("/**");
                code.appendln(" * constructor for creating an new instance");
                code.appendln(" * @param rcid the data source identification");
                code.appendln(" * @param path the pathname of the new instance, will be used as the name part of its POID");
                code.appendln(" */");
                code.appendln("public " + classImplCode.classImplName + "(String rcid, String path)");
                code.appendln("{");
                code.indent();
                code.appendln("super(rcid, path);");
                code.unindent();
                code.appendln("}");
                code.appendln();
                code.appendln("/**");
                code.appendln(" * constructor for creating a replica instance");
                code.appendln(" * @param rcid the data source identification");
                code.appendln(" * @param path the pathname of the new instance, will be used as the name part of its POID");
                code.appendln(" * @param version the version to be set in its POID");
                code.appendln(" */");
                code.appendln("public " + classImplCode.classImplName + "(String rcid, String path, String version)");
                code.appendln("{");
                code.indent();
                code.appendln("super(rcid, path, version);");
                code.unindent();
                code.appendln("}");
                code.appendln();
                // The proxy constructors take POIDs, so the header must import POID.
                needPOIDImport = true;
                code.appendln("/**");
                code.appendln(" * constructor for creating an new instance proxy instance");
                code.appendln(" * @param poid the POID of the referenced object");
                code.appendln(" */");
                // The POID is typed with the interface, so only POIDs of this type or subtypes are
                // accepted.
                code.appendln("public " + classImplCode.classImplName + "(POID<? extends " + clazz.getSimpleName() + "> poid)");
                code.appendln("{");
                code.indent();
                code.appendln("super(poid);");
                code.unindent();
                code.appendln("}");
                code.appendln();
                code.appendln("/**");
                code.appendln(" * constructor for an object proxy");
                code.appendln(" *  @param poid  the poid of the referenced object (indirect, if refpath is used)");
                code.appendln(" *  @param refPath the symbolic reference path to resolve indirect references, may be null");
                code.appendln(" */");
                code.appendln("public " + classImplCode.classImplName + "(POID<? extends " + clazz.getSimpleName() + "> poid, String refPath)");
                code.appendln("{");
                code.indent();
                code.appendln("super(poid, refPath);");
                code.unindent();
                code.appendln("}");
                code.appendln();
            }
        } else {
            // Without JPA2 the classes get ObjectSet and ObjectSetImpl constructors; the six
            // public ObjectSet ones match the type lists the generated factory looks up by
            // reflection.
            code.appendln("/**");
            code.appendln(" * constructor for creating an ORIGINAL instance");
            code.appendln(" * @param os ObjectSet to hold the new instance (must be created in ORIGINAL mode)");
            code.appendln(" * @param name the name of the new instance, will be used as the name part of its POID");
            code.appendln(" */");
            // Public constructors pass the interface class literal; the protected ones below take
            // an explicit type for subclasses.
            code.appendln("public " + classImplCode.classImplName + "(ObjectSet os, String name)");
            code.appendln("{");
            code.indent();
            code.appendln("super(os, " + clazz.getSimpleName() + ".class, name);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * constructor for creating an ORIGINAL instance");
            code.appendln(" * @param os ObjectSet to hold the new instance (must be created in ORIGINAL mode)");
            code.appendln(" * @param type the exact type of the object");
            code.appendln(" * @param name the name of the new instance, will be used as the name part of its POID");
            code.appendln(" */");
            // Subclass implementations call this with their own type.
            code.appendln("protected " + classImplCode.classImplName + "(ObjectSet os, Class type, String name)");
            code.appendln("{");
            code.indent();
            code.appendln("super(os, type, name);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * constructor for creating an REPLICA instance");
            code.appendln(" * @param os ObjectSet to hold the new instance (must be created in REPLICA mode)");
            code.appendln(" * @param rcid the RCID identifying the originating data source for this instance");
            code.appendln(" * @param name the name of the instance, will be used as the name part of its POID");
            code.appendln(" * @param version the version timestamp to be attached to this object");
            code.appendln(" */");
            code.appendln("public " + classImplCode.classImplName + "(ObjectSet os, String rcid, String name, String version)");
            code.appendln("{");
            code.indent();
            code.appendln("super(os, rcid, " + clazz.getSimpleName() + ".class, name, version);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * constructor for creating an REPLICA instance");
            code.appendln(" * @param os ObjectSet to hold the new instance (must be created in REPLICA mode)");
            code.appendln(" * @param rcid the RCID identifying the originating data source for this instance");
            code.appendln(" * @param type the exact type of the object");
            code.appendln(" * @param name the name of the instance, will be used as the name part of its POID");
            code.appendln(" * @param version the version timestamp to be attached to this object");
            code.appendln(" */");
            code.appendln("protected " + classImplCode.classImplName + "(ObjectSet os, String rcid, Class type, String name, String version)");
            code.appendln("{");
            code.indent();
            code.appendln("super(os, rcid, type, name, version);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            // POID-based constructors follow, so the header must import POID.
            needPOIDImport = true;
            code.appendln("/**");
            code.appendln(" * constructor for POID based proxy");
            code.appendln(" * @param os ObjectSet to hold the new instance");
            code.appendln(" * @param poid the poid of the actual target object");
            code.appendln(" */");
            code.appendln("public " + classImplCode.classImplName + "(ObjectSet os, POID poid)");
            code.appendln("{");
            code.indent();
            // Creates a proxy that refers to the object by POID.
            code.appendln("super(os, " + clazz.getSimpleName() + ".class, poid);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * constructor for POID based proxy");
            code.appendln(" * @param os ObjectSet to hold the new instance");
            code.appendln(" * @param type the exact type of the object");
            code.appendln(" * @param poid the poid of the actual target object");
            code.appendln(" */");
            code.appendln("protected " + classImplCode.classImplName + "(ObjectSet os, Class type, POID poid)");
            code.appendln("{");
            code.indent();
            code.appendln("super(os, type, poid);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * constructor for POID and refPath based proxy");
            code.appendln(" * @param os ObjectSet to hold the new instance");
            code.appendln(" * @param poid the poid of the root object for the reference path");
            code.appendln(" * @param refPath the reference path describing the navigation to the target instance");
            code.appendln(" */");
            code.appendln("public " + classImplCode.classImplName + "(ObjectSet os, POID poid, String refPath)");
            code.appendln("{");
            code.indent();
            code.appendln("super(os, " + clazz.getSimpleName() + ".class, poid, refPath);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * constructor for POID and refPath based proxy");
            code.appendln(" * @param os ObjectSet to hold the new instance");
            code.appendln(" * @param type the exact type of the object");
            code.appendln(" * @param poid the poid of the root object for the reference path");
            code.appendln(" * @param refPath the reference path describing the navigation to the target instance");
            code.appendln(" */");
            code.appendln("protected " + classImplCode.classImplName + "(ObjectSet os, Class type, POID poid, String refPath)");
            code.appendln("{");
            code.indent();
            code.appendln("super(os, type, poid, refPath);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * constructor for extended original");
            code.appendln(" * @param os ObjectSet to hold the new instance");
            code.appendln(" * @param base the base object to be extended");
            code.appendln(" * @param doCopy flag to indicate if core attributes shall be copied to the extension for faster access");
            code.appendln(" */");
            // Matches the factory variant "ObjectSet, %C, boolean", where %C is the requested
            // interface type.
            code.appendln("public " + classImplCode.classImplName + "(ObjectSet os, " + classImplCode.clazz.getSimpleName() + " base, boolean doCopy)");
            code.appendln("{");
            code.indent();
            code.appendln("super(os, base, doCopy);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * constructor for extended replica");
            code.appendln(" * @param os ObjectSet to hold the new instance");
            code.appendln(" * @param rcid the RCID identifying the originating data source for this instance");
            code.appendln(" * @param base the base object to be extended");
            code.appendln(" * @param version the version timestamp to be attached to this object");
            code.appendln(" * @param doCopy flag to indicate if core attributes shall be copied to the extension for faster access");
            code.appendln(" */");
            // Matches the extended-replica factory variant taking rcid, base, version and doCopy.
            code.appendln("public " + classImplCode.classImplName + "(ObjectSet os, String rcid, " + classImplCode.clazz.getSimpleName() + " base, String version, boolean doCopy)");
            code.appendln("{");
            code.indent();
            code.appendln("super(os, rcid, base, version, doCopy);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * internalinternal constructor for creating an ORIGINAL instance");
            code.appendln(" * @param osImpl ObjectSet to hold the new instance (must be created in ORIGINAL mode)");
            code.appendln(" * @param name the name of the new instance, will be used as the name part of its POID");
            code.appendln(" */");
            // The ObjectSetImpl constructors mirror the ObjectSet ones for internal use; extended
            // variants have no counterpart here.
            code.appendln("public " + classImplCode.classImplName + "(ObjectSetImpl osImpl, String name)");
            code.appendln("{");
            code.indent();
            code.appendln("super(osImpl, " + clazz.getSimpleName() + ".class, name);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * internal constructor for creating an ORIGINAL instance");
            code.appendln(" * @param osImpl ObjectSet to hold the new instance (must be created in ORIGINAL mode)");
            code.appendln(" * @param type the exact type of the object");
            code.appendln(" * @param name the name of the new instance, will be used as the name part of its POID");
            code.appendln(" */");
            code.appendln("protected " + classImplCode.classImplName + "(ObjectSetImpl osImpl, Class type, String name)");
            code.appendln("{");
            code.indent();
            code.appendln("super(osImpl, type, name);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * internal constructor for creating an REPLICA instance");
            code.appendln(" * @param osImpl ObjectSet to hold the new instance (must be created in REPLICA mode)");
            code.appendln(" * @param rcid the RCID identifying the originating data source for this instance");
            code.appendln(" * @param name the name of the instance, will be used as the name part of its POID");
            code.appendln(" * @param version the version timestamp to be attached to this object");
            code.appendln(" */");
            code.appendln("public " + classImplCode.classImplName + "(ObjectSetImpl osImpl, String rcid, String name, String version)");
            code.appendln("{");
            code.indent();
            code.appendln("super(osImpl, rcid, " + clazz.getSimpleName() + ".class, name, version);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * internal constructor for creating an REPLICA instance");
            code.appendln(" * @param osImpl ObjectSet to hold the new instance (must be created in REPLICA mode)");
            code.appendln(" * @param rcid the RCID identifying the originating data source for this instance");
            code.appendln(" * @param type the exact type of the object");
            code.appendln(" * @param name the name of the instance, will be used as the name part of its POID");
            code.appendln(" * @param version the version timestamp to be attached to this object");
            code.appendln(" */");
            code.appendln("protected " + classImplCode.classImplName + "(ObjectSetImpl osImpl, String rcid, Class type, String name, String version)");
            code.appendln("{");
            code.indent();
            code.appendln("super(osImpl, rcid, type, name, version);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * internal constructor for POID based proxy");
            code.appendln(" * @param osImpl ObjectSet to hold the new instance");
            code.appendln(" * @param poid the poid of the actual target object");
            code.appendln(" */");
            code.appendln("public " + classImplCode.classImplName + "(ObjectSetImpl osImpl, POID poid)");
            code.appendln("{");
            code.indent();
            code.appendln("super(osImpl, " + clazz.getSimpleName() + ".class, poid);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * internal constructor for POID based proxy");
            code.appendln(" * @param osImpl ObjectSet to hold the new instance");
            code.appendln(" * @param type the exact type of the object");
            code.appendln(" * @param poid the poid of the actual target object");
            code.appendln(" */");
            code.appendln("protected " + classImplCode.classImplName + "(ObjectSetImpl osImpl, Class type, POID poid)");
            code.appendln("{");
            code.indent();
            code.appendln("super(osImpl, type, poid);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * internal constructor for POID and refPath based proxy");
            code.appendln(" * @param osImpl ObjectSet to hold the new instance");
            code.appendln(" * @param poid the poid of the root object for the reference path");
            code.appendln(" * @param refPath the reference path describing the navigation to the target instance");
            code.appendln(" */");
            code.appendln("public " + classImplCode.classImplName + "(ObjectSetImpl osImpl, POID poid, String refPath)");
            code.appendln("{");
            code.indent();
            code.appendln("super(osImpl, " + clazz.getSimpleName() + ".class, poid, refPath);");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln("/**");
            code.appendln(" * internal constructor for POID and refPath based proxy");
            code.appendln(" * @param osImpl ObjectSet to hold the new instance");
            code.appendln(" * @param type the exact type of the object");
            code.appendln(" * @param poid the poid of the root object for the reference path");
            code.appendln(" * @param refPath the reference path describing the navigation to the target instance");
            code.appendln(" */");
            code.appendln("protected " + classImplCode.classImplName + "(ObjectSetImpl osImpl, Class type, POID poid, String refPath)");
            code.appendln("{");
            code.indent();
            code.appendln("super(osImpl, type, poid, refPath);");
            code.unindent();
            code.appendln("}");
            code.appendln();
        }
    }

    protected String mapNameReservedKeywords( String name )
    {
        // Delegates to JResWords.handle with "_" as argument and returns its result unchanged.
        String mappedName = JResWords.handle(name, "_");
        return mappedName;
    }

    private boolean isSQLKeyword( String str )
    {
        // Case-insensitive, since the table holds upper-case words.
        return sqlKeywords.contains( str.toUpperCase() );
    }

    public String mapReservedFieldNames(String name)
    {
        // "class" becomes "classX" to avoid clashing with the class keyword.
        if ( name.equals("class") ) {
            return name + "X";
        }
        // Under JPA2 "typeName" also gets an X appended, giving "typeNameX".
        if ( isCreateJPA2Annotations() && name.equals("typeName") ) {
            return name + "X";
        }
        return name;
    }

    /**
     * maps reserved method names to replacements
     */
    public String mapReservedMethodNames(String name) 
    {
        // Example: "Type" becomes "TypeX", giving getTypeX; names are compared case-sensitively,
        // so "type" stays unchanged.
        switch (name) {
            case "Type":
                return name + "X";
            case "TypeName":
                return name + "X";
            case "Class":
                return name + "X";
            default:
                return name;
        }
        
    }

    /**
     * generates source code files for each package in the root part of the specified XML schema.
     * The output directory for the generated .java files is the folder package folder relative to
     * the sourceRoot directory.
     * @param args CmdLineOpts
     */
    public static void main(String[] args) throws Exception
    {

        // Logging is configured before anything else logs.
        LoggingSystem.setUp();
        // Sets the schema reader's logger package to INFO.
        Logger.getLogger("org.bradetia.jdict.xom").setLevel(Level.INFO);
        // Options: long name, short letter, whether required, whether an argument follows, and
        // help texts.
        CmdLine.Opt[] options = new CmdLine.Opt[] {
            new CmdLine.Opt("generateAdd", 'a', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, "generate add method", "generate additional add() methods")
            , new CmdLine.Opt("baseClass", 'b', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "implementation base class", "base class for implementation classes")
            , new CmdLine.Opt("builtinTypeMap", 'B', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "map of built-in types", "property file specifying implementations of built-in types")
            , new CmdLine.Opt("sourceRoot", 'd', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, "source root directory", "root directory for generated sources")
            , new CmdLine.Opt("enums", 'e', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "enum type", "type of enums to be generated")
            , new CmdLine.Opt("implPackagePrefix", 'i', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "package prefix to be used for generated implementation code", "source package prefix to be prepended for implementation class names")
            , new CmdLine.Opt("inheritanceJoined",'I', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "classes using the JOINED inheritance strategy", "names of classes which shall be mapped using the JOINED strategy in JPA2")
            , new CmdLine.Opt("jaxb", 'j', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, "generate JAXB binding", "generate JAXB annotations and root element")
            , new CmdLine.Opt("jpa2", 'J', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, "generate JPA2 binding", "generate JPA 2.0 annotations")
            , new CmdLine.Opt("measureTypeSuffix", 'm', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "suffix for Measure types used in the XSD source",  "the data type suffix for Measure based types used in the XSD source")
            , new CmdLine.Opt("measureMap", 'M', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "map of derived Measure types", "property file specifying the definition of non-trivial Measure types")
            , new CmdLine.Opt("nogenerate", 'n', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, "do not generate sources", "do not generate Java sources")
            , new CmdLine.Opt("packagePrefix", 'p', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "package prefix", "source package prefix to be prepended for interface class names")
            , new CmdLine.Opt("rootEntities", 'r', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "the type of the JPA2 root entity", "fully qualified interface class name of the persistable root entity")
            , new CmdLine.Opt("implSuffix", 's', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "implementation class suffix", "suffix to be appended to implementation class names, overrides default from -i option")
            , new CmdLine.Opt("schemaName", 'S', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "database schema name for JPA mappings", "schema name to be used for JPA to database mappings")
            , new CmdLine.Opt("typeConfigMap", 'T', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "map of type specific configurations", "property file specifying attribute and other type-specific settings")
        };

        // Non-option arguments are the schema files.
        CmdLine cmdline = new CmdLine( "JavaBeanGenerator", args, options, "schema file", "read and validate XML schema files and generate Java sources", "");

        // Output goes under the current directory unless -d is given.
        File sourceRootDir = new File( System.getProperty("user.dir") );
        boolean generateAddMethod = false;
        // Set before options are read so getPackagePrefix is never null, even without -p.
        setPackagePrefix("");          
        String implPackageSuffix = null;
        // Without -s implementation class names carry no suffix.
        String implClassSuffix = "";
        // Interface generation is the default; -i switches to implementation mode and -n turns
        // both off.
        boolean generateInterfSource = true;
        boolean generateImplSource = true;
        boolean generateJAXB = false;
        boolean generateJPA2 = false;
        Set<String> rootEntityTypes = new HashSet<>();
        Set<String> joinedClassNames = new HashSet<>();

        String baseClassName = null;
        EnumStyle enumStyle = null;
        File builtinTypeMap = null;
        File typeConfigMap = null;
        String measureTypeSuffix = null;
        File measureMap = null;
        String schemaName = "TGIS";
        
        // Only options given on the command line change the defaults.
        for (CmdLine.Opt option : cmdline.getMatchingOptGroup().getOptsAsArray()) {
            // Skips options that were not supplied.
            if ( ! option.isGiven() ) continue;
            switch (option.getShortName()) {
                case 'a': generateAddMethod = true;
                    break;
                case 'b': baseClassName = option.getValue().trim();
                    break;
                case 'B': builtinTypeMap = new File(option.getValue().trim());
                    break;
                case 'd': sourceRootDir = new File( option.getValue().trim() );
                    break;
                // The suffix becomes the last segment of each implementation package name.
                case 'i': implPackageSuffix = option.getValue().trim();
                    generateInterfSource = false;
                    break;
                case 'I':
                    // comma separated class names; '@' selects all classes of the package
                    String joinedClassesStr = option.getValue().trim();
                    // Example: "A, B,,C" yields A, B and C; blank entries are dropped after
                    // trimming.
                    String[] joinedClassStrs = joinedClassesStr.split(",");
                    for( String joinedClassStr : joinedClassStrs ) {
                        // Trimmed names go into the set; the generator resolves them against each
                        // package.
                        if( StringHelper.isNotEmpty(joinedClassStr.trim()) ) {
                            joinedClassNames.add(joinedClassStr.trim());
                        }
                    }
                    break;
                case 's': implClassSuffix = option.getValue().trim();
                    break;
                case 'S': schemaName = option.getValue().trim();
                    break;
                case 'j': 
                    generateJAXB = true;
                    break;
                case 'J':
                    // JPA2 also requires -r, which the implementation constructor enforces.
                    generateJPA2 = true;
                    break;
                case 'L':
                    break;
                case 'r':
                    String rootEntityTypesStr = option.getValue().trim();
                    // Same comma-separated parsing as -I.
                    String[] rootEntityTypeStrs = rootEntityTypesStr.split(",");
                    for( String rootEntityTypeStr : rootEntityTypeStrs ) {
                        if( StringHelper.isNotEmpty(rootEntityTypeStr.trim()) ) {
                            rootEntityTypes.add(rootEntityTypeStr.trim());
                        }
                    }
                    break;
                // Both modes off: main stops at the first package that reaches the generation
                // step.
                case 'n': generateInterfSource = false;
                    generateImplSource = false;
                    break;
                // Accepts only the names std and tg; any other value throws
                // IllegalArgumentException.
                case 'e': enumStyle = EnumStyle.valueOf( option.getValue().trim() );
                    break;
                case 'm': measureTypeSuffix = option.getValue().trim();
                    break;
                case 'M': measureMap  = new File(option.getValue().trim());
                    break;
                case 'T': typeConfigMap = new File(option.getValue().trim());
                    break;
                // The prefix is set before schemas are read, since it is passed to readSchema.
                case 'p': setPackagePrefix(option.getValue().trim()); 
                    break;
                default: 
                    // An unexpected option letter is logged with the option help and otherwise
                    // ignored.
                    log.error("unknown option " + option + "\n" + cmdline.getMatchingOptGroup().toString());
            }
        }

        // ---- parse package hierarchy into type dictionary ----
        
        TypeDictionary typeDict = new TypeDictionary();
        // Every schema is read into the same dictionary, so types of one schema can refer to
        // another.
        for ( String arg : cmdline.getNonOptArgv() ) {
            // The prefix is passed on so package names carry it.
            typeDict.readSchema( new URI(arg), getPackagePrefix(), false);
        }
        
        // ---- for all packages, generate the corresponding interface and implementation source code files ---
        
        org.bradetia.jdict.Class baseClass = null;
        if ( baseClassName != null ) {
            // Splits the full class name at its last dot, e.g. "a.b.Base" gives package "a.b".
            int dotPos = baseClassName.lastIndexOf('.');
            String baseClassPackageName = dotPos < 0 ? "" : baseClassName.substring(0, dotPos);
            // The base class package is added to the dictionary so that it can hold the base
            // class.
            org.bradetia.jdict.Package baseClassPackage = typeDict.addPackage(baseClassPackageName);
            // Registered with its full name; its package is later compared with each package to
            // skip generating into it.
            baseClass = baseClassPackage.addClass(baseClassName);
        }
        
        // Each dictionary package gets its own generator and output directory.
        for ( org.bradetia.jdict.Package pkg : typeDict.getPackages() ) {

            org.bradetia.jdict.Package implPkg;

            // Without -i the implementation package is the model package itself.
            if ( implPackageSuffix == null ) {
                // The package holding the base class is skipped.
                if ( baseClass != null && pkg.getName().equals(baseClass.getPackage().getName()) ) {
                    implPkg = null;  // skip generation for package where base class is located
                }
                else {
                    implPkg = pkg;
                }
            }
            else {
                // With -i the implementation package is a sub-package, e.g. "a.b.model" and "jpa"
                // give "a.b.model.jpa".
                implPkg = typeDict.addPackage(pkg.getName() + "." + implPackageSuffix);
                // Implementation mode needs a base class, checked per package.
                if ( baseClass == null ) {
                    throw new IllegalArgumentException( "must specify base class for implementation" );
                }
            }

            // Skips packages with no implementation package and the base class's own package.
            if ( implPkg != null && ( baseClass == null || ! baseClass.getPackage().getName().equals( pkg.getName()) ) ) {

                // The package name becomes a directory path below the source root.
                File packageDir = new File(sourceRootDir, implPkg.getName().replace(".", "/"));
                if (!packageDir.exists()) {
                    // Missing directories are created, so generateCode can write into them.
                    packageDir.mkdirs();
                } else if (removeOldSrcs) {  // make sure we kill files of removed classes
                    // With removeOldSrcs every file in an existing directory is deleted, so
                    // classes no longer in the schema leave no files behind.
                    for (File f : packageDir.listFiles()) {
                        f.delete();
                    }
                }

                JavaBeanGenerator jbw;
                // Interface mode uses the base class as interface base class and always creates
                // getters and setters.
                if (generateInterfSource) {
                    jbw = new JavaBeanGenerator(pkg, baseClass, true, true, enumStyle, builtinTypeMap, typeConfigMap, measureTypeSuffix, measureMap);
                } else if ( ! generateImplSource ) {
                    // Ends main entirely, so no later package is processed either.
                    return;
                } else {
                    // Implementation mode with getters and setters always on and the parsed JAXB,
                    // JPA2, root-entity and joined settings.
                    jbw = new JavaBeanGenerator( pkg
                                                , implPkg
                                                , baseClass
                                                , implClassSuffix
                                                , true
                                                , true
                                                , generateJAXB
                                                , generateJPA2
                                                , rootEntityTypes
                                                , enumStyle
                                                , builtinTypeMap
                                                , typeConfigMap
                                                , measureTypeSuffix
                                                , measureMap
                                                , joinedClassNames
                                            );
                    // The schema name is set only when generating JPA2 mappings.
                    if ( generateJPA2 ) {
                        jbw.setSchemaName(schemaName);
                    }
                }
                // Writes class and factory sources for this package into its directory.
                jbw.generateCode( packageDir );            
            }
        }
    }
    
}

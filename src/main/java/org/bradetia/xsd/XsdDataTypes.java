/*
 * Builds an in-memory Java type model from XML Schema type names and writes it out as Java sources
 * and properties files. Each instance keeps a QName-to-Class map seeded with the XSD built-in
 * types, one package per schema URI inside its own TypeDictionary, and maps that record renamed
 * field and enum names. Callers use the create...IfNeeded methods, which look a QName up first and
 * create, extend or convert placeholder classes as definitions arrive. generateJava and
 * generateJavaImplementation then emit code through either the jdict package writer or
 * JavaBeanWriter. generateNameMapping and filterKeyTypes write properties files that relate the
 * generated Java names back to the XSD names.
 */
package org.bradetia.xsd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.JavaBeanWriter;
import org.bradetia.jdict.NotAnInterfaceException;
import org.bradetia.jdict.Package;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.jeb.ClassGenerator;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.ParameterContext;

/**
 * Holds the mutable model for one code generation run; the maps are plain HashMaps with no
 * synchronization, so one instance is meant to be driven from a single thread.
 */
public class XsdDataTypes {

    private static final Logger log = Logger.getLogger(XsdDataTypes.class);

    public static final String xsdURI = "http://www.w3.org/2001/XMLSchema";
    public static final String xsiURI = "http://www.w3.org/2001/XMLSchema-instance";

    /**
     * Keyed by schema URI, not by Java package name; an entry is added only when
     * createPackageIfNeeded first creates the package in the TypeDictionary.
     */
    Map<String, Package> packageMap;
    /**
     * Several QNames can share one Class, for example xs:string, xs:anyURI and xs:token all map to
     * Class.STRING, so reverse lookups over this map are ambiguous.
     */
    Map<QName, Class> typeMap;
    /**
     * Maps a generated Java field name to the XSD attribute name it came from, across every class
     * at once; createFieldIfNeeded uses it to decide when a name must be made unique.
     */
    Map<String, String> fieldNameMap;
    /**
     * Maps a generated enum constant name to its original XSD enumeration literal, for writing
     * into the name mapping file.
     */
    Map<String, String> enumValueMap;

    /**
     * Static, so the IDREFS and NMTOKENS collection classes are created in Package.lang only once
     * per JVM and every later instance reuses them.
     */
    private static Class IDREFS;
    private static Class NMTOKENS;

    TypeDictionary typeDict;
    private String packagePrefix;
    private String implPackageSuffix;
    private String implClassSuffix;

    public String getImplPackageSuffix() {
        return implPackageSuffix;
    }

    public void setImplPackageSuffix(String implPackageSuffix) {
        this.implPackageSuffix = implPackageSuffix;
    }

    public String getImplClassSuffix() {
        return implClassSuffix;
    }

    public void setImplClassSuffix(String implClassSuffix) {
        this.implClassSuffix = implClassSuffix;
    }

    /**
     * Selects the output path: JdictClass writes through Package.writeJava or ClassGenerator,
     * JavaBeanWriter writes through the JavaBeanWriter class.
     */
    public enum CodeGeneratorType {JdictClass, JavaBeanWriter}

    ;
    /**
     * Static and shared by every instance; when true, the JavaBeanWriter paths delete the existing
     * files in a package directory that already exists before writing into it.
     */
    private static boolean removeOldSrcs = false;
    private CodeGeneratorType codeGenerator = CodeGeneratorType.JdictClass;

    /**
     * The prefix must be set before initXsdBuiltInDataTypes runs and before any package is
     * created, because createPackageIfNeeded reads its length.
     */
    public XsdDataTypes(String packagePrefix) {
        setPackagePrefix(packagePrefix);
        packageMap = new HashMap<String, Package>();
        typeMap = new HashMap<QName, Class>();
        fieldNameMap = new HashMap<String, String>();
        enumValueMap = new HashMap<String, String>();
        typeDict = new TypeDictionary();

        initXsdBuiltInDataTypes();
    }

    /**
     * Builds a QName in the XML Schema namespace, e.g. xsdBuildIn("int") gives the pair (xsdURI,
     * "int").
     */
    static QName xsdBuildIn(String type) {
        return new QName(xsdURI, type);
    }

    /**
     * Maps the XSD built-in name straight to the given class and returns that same class, so a
     * restricted built-in such as positiveInteger is represented by its base Java type and no new
     * class is added.
     */
    public Class defineSimpleSubType(String name, Class baseClass) {
        Class subType = baseClass;
        typeMap.put(xsdBuildIn(name), subType);

        return subType;
    }

    /**
     * Fills typeMap with the XSD built-ins and the helper collection types. The constructor calls
     * it once; calling it again only re-puts the same entries.
     */
    public void initXsdBuiltInDataTypes() {
        typeMap.put(xsdBuildIn("string"), Class.STRING);
        typeMap.put(xsdBuildIn("boolean"), Class.BOOLEAN);
        typeMap.put(xsdBuildIn("long"), Class.LONG);
        typeMap.put(xsdBuildIn("integer"), Class.INTEGER);
        typeMap.put(xsdBuildIn("float"), Class.FLOAT);
        typeMap.put(xsdBuildIn("double"), Class.DOUBLE);
        typeMap.put(xsdBuildIn("dateTime"), Class.DATE);
        typeMap.put(xsdBuildIn("base64Binary"), Class.BYTES);
        typeMap.put(xsdBuildIn("IDREF"), Class.OBJECT);

        defineSimpleSubType("positiveInteger", Class.LONG);
        defineSimpleSubType("nonNegativeInteger", Class.LONG);
        defineSimpleSubType("unsignedLong", Class.LONG);
        defineSimpleSubType("decimal", Class.DOUBLE);
        defineSimpleSubType("duration", Class.LONG);
        defineSimpleSubType("time", Class.DATE);
        defineSimpleSubType("date", Class.DATE);
        defineSimpleSubType("gYearMonth", Class.DATE);
        defineSimpleSubType("gYear", Class.DATE);
        defineSimpleSubType("gMonthDay", Class.DATE);
        defineSimpleSubType("gMonth", Class.DATE);
        defineSimpleSubType("hexBinary", Class.LONG);
        defineSimpleSubType("anyURI", Class.STRING);
        defineSimpleSubType("QName", Class.STRING);
        defineSimpleSubType("Name", Class.STRING);
        defineSimpleSubType("NOTATION", Class.STRING);
        Class NMTOKEN = defineSimpleSubType("NMTOKEN", Class.STRING);
        defineSimpleSubType("ID", Class.STRING);
        defineSimpleSubType("normalizedString", Class.STRING);
        defineSimpleSubType("token", Class.STRING);
        defineSimpleSubType("language", Class.STRING);

        // The collection class is added to Package.lang only while the static field is still null,
        // so a second instance does not add a duplicate.
        if (IDREFS == null) {
            IDREFS = Package.lang.addCollectionClass(Class.OBJECT);
            IDREFS.setXsdName("IDREFS");
        }
        typeMap.put(xsdBuildIn("IDREFS"), IDREFS);

        if (NMTOKENS == null) {
            NMTOKENS = Package.lang.addCollectionClass(NMTOKEN);
            NMTOKENS.setXsdName("NMTOKENS");
        }
        typeMap.put(xsdBuildIn("NMTOKENS"), NMTOKENS);

        // helper vector classes
        Class doubleCollection = Package.lang.findCollectionClass(Class.DOUBLE);
        Class longCollection = Package.lang.findCollectionClass(Class.LONG);
        Class booleanCollection = Package.lang.findCollectionClass(Class.BOOLEAN);
        Class stringCollection = Package.lang.findCollectionClass(Class.STRING);
        Class dateCollection = Package.lang.findCollectionClass(Class.DATE);

        // The five helper collections are looked up first and added together only when the double
        // collection is missing, so repeated construction reuses the ones added by the first
        // instance.
        if (doubleCollection == null) {
            doubleCollection = Package.lang.addCollectionClass(Class.DOUBLE);
            longCollection = Package.lang.addCollectionClass(Class.LONG);
            booleanCollection = Package.lang.addCollectionClass(Class.BOOLEAN);
            stringCollection = Package.lang.addCollectionClass(Class.STRING);
            dateCollection = Package.lang.addCollectionClass(Class.DATE);
        }
        typeMap.put(xsdBuildIn("double_collection"), doubleCollection);
        typeMap.put(xsdBuildIn("long_collection"), longCollection);
        typeMap.put(xsdBuildIn("boolean_collection"), booleanCollection);
        typeMap.put(xsdBuildIn("string_collection"), stringCollection);
        typeMap.put(xsdBuildIn("date_collection"), dateCollection);

        // Seeds the field name map so that a Java field named value is treated as already taken by
        // the XSD attribute value, the name fixSimpleTypes uses for wrapped simple values.
        fieldNameMap.put("value", "value");
    }

    public String getPackagePrefix() {
        return packagePrefix;
    }

    public void setPackagePrefix(String packagePrefix) {
        this.packagePrefix = packagePrefix;
    }

    /**
     * Returns null for any QName that has not been registered, including built-ins outside the
     * list in initXsdBuiltInDataTypes.
     */
    public Class lookupClassForType(QName qualifiedTypename) {
        Class matchingClass = typeMap.get(qualifiedTypename);
        return matchingClass;
    }

    /**
     * Creates, or reuses by local class name, an interface class in the package for the QName's
     * schema URI, then registers it under the QName. The abstract flag is only ever set to true
     * here, never cleared.
     */
    public Class createClassForType(QName qualifiedTypename, boolean isAbstract) {
        String localClassName = NameMapper.localName2ClassName(qualifiedTypename.getLocalName());
        Package pkg = createPackageIfNeeded(qualifiedTypename.getSchemaURI());
        // A class with the same mapped name may already exist in the package without being in
        // typeMap; it is reused rather than added twice.
        Class clazz = pkg.findClass(localClassName, false);
        if (clazz == null) {
            clazz = pkg.addClass(localClassName);
            clazz.setInterface(true);
            clazz.setXsdName(qualifiedTypename.getLocalName());
        }
        if (isAbstract) {
            clazz.setAbstract(true);
        }
        // Registering even a reused class makes later lookups by this QName skip the package
        // search.
        typeMap.put(qualifiedTypename, clazz);
        return clazz;
    }

    /**
     * Creates a named interface class whose superclass is the package's collection class for
     * itemClass. That collection class is shared by every named collection type in the package
     * with the same item type.
     */
    public Class createCollectionClassForType(QName qualifiedTypename, Class itemClass) {
        String localClassName = NameMapper.localName2ClassName(qualifiedTypename.getLocalName());
        Package pkg = createPackageIfNeeded(qualifiedTypename.getSchemaURI());
        Class clazz = pkg.findClass(localClassName, false);
        if (clazz == null) {
            Class collectionClass = pkg.findCollectionClass(itemClass);
            if (collectionClass == null) {
                collectionClass = pkg.addCollectionClass(itemClass);
            }
            // The named class extends the collection class, so isCollection on it is expected to
            // reflect that inheritance when other methods test it.
            clazz = pkg.addClass(localClassName, collectionClass);
            clazz.setInterface(true);
            clazz.setXsdName(qualifiedTypename.getLocalName());
        }
        typeMap.put(qualifiedTypename, clazz);
        return clazz;
    }


    /**
     * Creates a class derived from a set of base classes. At most one of them may be a simple type
     * or a collection, and not one of each. A single simple base becomes the superclass. A single
     * collection base becomes a field. Every remaining base is added as an interface. The passed
     * set is modified: the simple or collection base is removed from it.
     */
    public Class createSubClassForClasses(QName qualifiedTypename, Set<Class> baseClasses, boolean isAbstract) {
        String localClassName = NameMapper.localName2ClassName(qualifiedTypename.getLocalName());
        Package pkg = createPackageIfNeeded(qualifiedTypename.getSchemaURI());
        // When the class already exists, none of the base handling below runs; only the abstract
        // flag and the typeMap entry are applied.
        Class clazz = pkg.findClass(localClassName, false);
        if (clazz == null) {
            // optimization simple type super class hack
            int simpleTypeCount = 0;
            Class simpleClass = null;
            int collectionCount = 0;
            Class collectionClass = null;
            // Base classes that are neither simple nor collections are not counted; they stay in
            // the set and are added as interfaces further down.
            for (Class baseClass : baseClasses) {
                if (baseClass.isSimpleType()) {
                    // we assume there is only one
                    simpleTypeCount++;
                    simpleClass = baseClass;
                } else if (baseClass.isCollection()) {
                    // we assume there is only one
                    collectionCount++;
                    collectionClass = baseClass;
                }
            }
            // Example: bases {Class.LONG, Class.STRING} give simpleTypeCount 2 and are rejected
            // here.
            if (simpleTypeCount > 1) {
                throw new UnsupportedOperationException("cannot subclass combination of simple types " + baseClasses + " for " +
                        pkg.getName() + "." + localClassName);
            }
            if (collectionCount > 1) {
                throw new UnsupportedOperationException("cannot subclass combination of collection types " + baseClasses + " for " +
                        pkg.getName() + "." + localClassName);
            }
            // Catches the mixed case, e.g. one simple base and one collection base give 1 + 1 = 2
            // and are rejected, although each count alone is 1.
            if ((collectionCount + simpleTypeCount) > 1) {
                throw new UnsupportedOperationException("cannot subclass combination of simple and collection types " + baseClasses + " for " +
                        pkg.getName() + "." + localClassName);
            }

            // Only one of these three branches creates the class, chosen by which kind of base was
            // found; the sets have been checked so at most one of the counts is 1.
            if (simpleTypeCount == 1) {
                // we extend/wrap the simple type if only one is given
                baseClasses.remove(simpleClass);
                clazz = pkg.addClass(localClassName, simpleClass);
                clazz.setInterface(true);
            } else if (collectionCount == 1) {
                // we create a collection class object
                baseClasses.remove(collectionClass);
                // The collection is held as a field rather than inherited, so the new class has no
                // collection superclass.
                clazz = pkg.addClass(localClassName);

                // The field name comes from the collection's XSD name, e.g. the NMTOKENS helper
                // carries the XSD name NMTOKENS, which is mapped to a field name by NameMapper.
                String collectionFieldName = NameMapper.localName2FieldName(collectionClass.getXsdName());
                createFieldIfNeeded(collectionClass, collectionFieldName, clazz, false);
                clazz.setInterface(true);
            } else {
                clazz = pkg.addClass(localClassName);
                clazz.setInterface(true);
            }

            // Every base left in the set, including all of them when neither simple nor collection
            // bases were present, becomes an implemented interface.
            for (Class baseClass : baseClasses) {
                clazz.addInterface(baseClass);
            }

            clazz.setXsdName(qualifiedTypename.getLocalName());
        }

        // Applied even when the class already existed, so a later abstract definition can mark an
        // earlier placeholder abstract.
        if (isAbstract) {
            clazz.setAbstract(true);
        }
        typeMap.put(qualifiedTypename, clazz);
        return clazz;
    }

    /**
     * Creates an enum class for an XSD enumeration and records each mapped constant name against
     * its original literal. An existing non-enum class can be turned into an enum only if it has
     * no superclass and no fields, i.e. it is still an empty placeholder.
     */
    public Class createSubClassForEnum(QName qualifiedTypename, Set<String> enumValues) {
        String localClassName = NameMapper.localName2ClassName(qualifiedTypename.getLocalName());
        Package pkg = createPackageIfNeeded(qualifiedTypename.getSchemaURI());
        Class clazz = pkg.findClass(localClassName, false);
        if (clazz == null) {
            clazz = pkg.addEnumClass(localClassName);
            // Iteration order of the set decides the order of the constants in the generated enum.
            for (String enumValue : enumValues) {
                String mappedEnumValue = NameMapper.enumerationValue2JavaName(enumValue);
                clazz.addEnumValue(mappedEnumValue);
                enumValueMap.put(mappedEnumValue, enumValue);
            }
            clazz.setXsdName(qualifiedTypename.getLocalName());
        } else {
            // An existing class that is already an enum is returned as it is; the given values are
            // not added to it.
            if (!clazz.isEnum()) {
                // An empty placeholder, e.g. one created by createClassIfNeeded when a field
                // referred to the type before its definition, is upgraded in place by giving it
                // the ENUM superclass.
                if ((clazz.getSuperclass() == null) && (clazz.getNoOfFields() == 0)) {

                    log.info("redefine " + clazz + " to be a subtype of ENUM");
                    clazz.setSuperclass(Class.ENUM);
                    for (String enumValue : enumValues) {
                        String mappedEnumValue = NameMapper.enumerationValue2JavaName(enumValue);
                        clazz.addEnumValue(mappedEnumValue);
                        enumValueMap.put(mappedEnumValue, enumValue);
                    }
                } else {
                    throw new IllegalArgumentException(clazz + " is not an enumeration type");
                }
            }
        }

        typeMap.put(qualifiedTypename, clazz);
        return clazz;
    }

    /**
     * Returns the package for a schema URI, creating it in the TypeDictionary on first use. The
     * package name is the prefix plus the name NameMapper derives from the URI.
     */
    public Package createPackageIfNeeded(String schemaName) {
        // A request for the XML Schema namespace itself is logged with a stack trace to show the
        // caller, but a package is still created and returned.
        if (schemaName.equals(xsdURI)) {
            log.warn("request for XML schema package " + schemaName, new Exception("stack trace"));
        }
        // An empty prefix gives just the mapped URI name; a prefix such as a.b gives a.b. followed
        // by that name.
        String packageName = (packagePrefix.length() > 0 ? packagePrefix + "." : "") +
                NameMapper.schemaURI2PackageName(schemaName);
        Package pkg = typeDict.findPackage(packageName);

        // The typeDict lookup is by Java name, so two URIs that map to the same name share one
        // package, and only the first URI is recorded in packageMap.
        if (pkg == null) {
            pkg = typeDict.addPackage(packageName, schemaName, null);
            packageMap.put(schemaName, pkg);
        }
        return pkg;
    }

    /**
     * Rejects a null QName or an empty local name, then returns the registered class or creates an
     * interface placeholder through createClassForType. Many other methods call this to resolve
     * referenced types, which is how forward references get placeholders.
     */
    public Class createClassIfNeeded(QName qualifiedTypename, boolean isAbstract) {
        if ((qualifiedTypename == null) || (qualifiedTypename.getLocalName() == null) ||
                (qualifiedTypename.getLocalName().length() < 1)) {
            throw new IllegalArgumentException("empty or null QName specified for class type");
        }

        Class clazz = lookupClassForType(qualifiedTypename);
        if (clazz == null) {
            if (qualifiedTypename.getLocalName().toLowerCase().equals("label")) {
                log.debug("found " + qualifiedTypename);
            }
            log.info("adding " + qualifiedTypename + " as new type");
            clazz = createClassForType(qualifiedTypename, isAbstract);
        }
        // Re-applied for an existing class so that the abstract flag can be turned on by a later
        // call; a false argument leaves an earlier true in place.
        if (isAbstract) {
            clazz.setAbstract(isAbstract);
        }
        return clazz;
    }

    /**
     * Resolves or creates the item type first, then returns a collection class for the QName. A
     * previously created empty placeholder with the same name is removed from its package and
     * replaced by a collection class.
     */
    public Class createCollectionClassIfNeeded(QName qualifiedTypename, QName itemQName) {
        if ((qualifiedTypename == null) || (qualifiedTypename.getLocalName() == null) ||
                (qualifiedTypename.getLocalName().length() < 1)) {
            throw new IllegalArgumentException("empty or null QName specified for class type");
        }

        // The item QName is validated inside createClassIfNeeded, which throws for a null or empty
        // item name.
        Class itemClazz = createClassIfNeeded(itemQName, false);

        Class clazz = lookupClassForType(qualifiedTypename);
        if (clazz == null) {
            log.info("adding " + qualifiedTypename + " as new collection type of " + itemClazz);
            clazz = createCollectionClassForType(qualifiedTypename, itemClazz);
        } else {
            // An existing collection class is returned unchanged even when its item type differs
            // from itemQName.
            if (!clazz.isCollection()) {
                clazz.getInheritedClasses();
                // Only an empty placeholder, with no superclass and no fields, may be replaced;
                // after removeClass, findClass in createCollectionClassForType misses, so a new
                // class is added and re-registered under the same QName.
                if ((clazz.getSuperclass() == null) && (clazz.getNoOfFields() == 0)) {
                    clazz.getPackage().removeClass(clazz);
                    clazz = createCollectionClassForType(qualifiedTypename, itemClazz);
                } else {
                    throw new IllegalArgumentException(clazz + " is not a collection");
                }
            }
        }
        return clazz;

    }

    /**
     * Resolves each base QName to a class, creating placeholders for unknown ones, and passes the
     * resulting set on. A HashSet means two QNames mapping to the same class count once, e.g.
     * xs:string and xs:token both become Class.STRING.
     */
    public Class createSubClassIfNeeded(QName qualifiedTypename, Set<QName> baseQNameSet, boolean isAbstract) {
        Set<Class> baseClasses = new HashSet<Class>();
        for (QName baseQName : baseQNameSet) {
            Class baseClass = createClassIfNeeded(baseQName, false);
            baseClasses.add(baseClass);
        }

        return createSubClassFromClassesIfNeeded(qualifiedTypename, baseClasses, isAbstract);
    }


    /**
     * For a new QName, builds the class through createSubClassForClasses. For an existing one,
     * merges the additional bases into it while keeping the rule that at most one simple or
     * collection type may be inherited in total.
     */
    public Class createSubClassFromClassesIfNeeded(QName qualifiedTypename, Set<Class> baseClasses, boolean isAbstract) {
        if ((qualifiedTypename == null) || (qualifiedTypename.getLocalName() == null) ||
                (qualifiedTypename.getLocalName().length() < 1)) {
            throw new IllegalArgumentException("empty or null QName specified for class type");
        }

        // A class found here may be a placeholder that createClassIfNeeded created earlier, so the
        // merge branch is the normal path for types referenced before they are defined.
        Class clazz = lookupClassForType(qualifiedTypename);
        if (clazz == null) {
            log.info("adding " + qualifiedTypename + " as new subtype of " + baseClasses);
            clazz = createSubClassForClasses(qualifiedTypename, baseClasses, isAbstract);
        } else {
            // The counts start with what the class already inherits, so bases added now are
            // checked against the existing ones.
            int simpleTypeCount = 0;
            int collectionCount = 0;
            List inheritedClasses = clazz.getInheritedClasses();
            for (Object aClass : inheritedClasses) {
                if (((Class) aClass).isSimpleType()) {
                    simpleTypeCount++;
                } else if (((Class) aClass).isCollection()) {
                    collectionCount++;
                }
            }
            // Example: the class already inherits Class.DOUBLE, so simpleTypeCount is 1; a new
            // simple base raises it to 2 and the check below throws.
            for (Class baseClass : baseClasses) {
                if (baseClass.isSimpleType()) {
                    simpleTypeCount++;
                    if ((collectionCount + simpleTypeCount) > 1) {
                        throw new UnsupportedOperationException("cannot add simple subclass to form combination of simple types " +
                                baseClass + " for " + clazz + "\nalready subtyping " + inheritedClasses);
                    }
                } else if (baseClass.isCollection()) {
                    collectionCount++;
                    if ((collectionCount + simpleTypeCount) > 1) {
                        throw new UnsupportedOperationException("cannot add collection subclass to form combination of collection types " +
                                baseClass + " for " + clazz + "\nalready subtyping " + inheritedClasses);
                    }
                    // A collection base is not inherited here but stored in a field named after
                    // its component type.
                    Class componentClass = baseClass.getComponentType();
                    // Example: a component class whose simple name is Item gives the field name
                    // Items.
                    String componentClassName = componentClass.getSimpleName() + "s"; // plural
                    componentClassName = componentClassName.substring(componentClassName.lastIndexOf('.') + 1); // skip package prefix
                    createFieldIfNeeded(baseClass, componentClassName, clazz, false);
                } else {
                    // Bases already inherited, or the class itself, are skipped so that repeated
                    // definitions do not add the same interface twice or make the class extend
                    // itself.
                    if (!inheritedClasses.contains(baseClass) && (baseClass != clazz)) {
                        if (baseClass.isSimpleType() || baseClass.isCollection()) {
                            if (clazz.getSuperclass() != null) {
                                throw new UnsupportedOperationException(clazz + " already has a supertype, can't define new simple/collection typed superclass " + baseClass);
                            }
                            clazz.setSuperclass(baseClass); // could be simple type
                        } else {
                            // Adding an interface can fail for a base that is not an interface or
                            // is otherwise rejected; both cases are logged, and the remaining
                            // bases are still processed.
                            try {
                                clazz.addInterface(baseClass);
                            } catch (NotAnInterfaceException natex) {
                                log.error("not supported: extending " + baseClass + " as " + clazz);
                            } catch (IllegalArgumentException ilaex) {
                                log.error("while adding base " + baseClass + " to " + clazz, ilaex);
                            }
                        }
                    }
                }
            }
        }

        return clazz;
    }

    /**
     * Rejects an empty QName, then returns an enum class for it. A registered non-enum class is
     * converted only when it has no superclass and no fields; otherwise the call throws.
     */
    public Class createSubClassForEnumIfNeeded(QName qualifiedTypename, Set<String> enumValues) {
        if ((qualifiedTypename == null) || (qualifiedTypename.getLocalName() == null) ||
                (qualifiedTypename.getLocalName().length() < 1)) {
            throw new IllegalArgumentException("empty or null QName specified for class type");
        }

        Class clazz = lookupClassForType(qualifiedTypename);
        if (clazz == null) {
            clazz = createSubClassForEnum(qualifiedTypename, enumValues);
        } else {
            // An existing enum is returned without adding the new values, just as in
            // createSubClassForEnum.
            if (!clazz.isEnum()) {
                if (clazz.getSuperclass() != null ||
                        clazz.getNoOfFields() != 0) {
                    throw new IllegalArgumentException(clazz + " is not an enumeration type");
                } else {
                    clazz = createSubClassForEnum(qualifiedTypename, enumValues);
                }
            }
        }

        return clazz;
    }

    /**
     * Resolves the attribute's type, creating a placeholder when needed, maps the attribute name
     * to a Java field name, makes that name unique when it collides with an inherited field from a
     * different attribute, records the mapping and then delegates to the Class overload.
     */
    public Field createFieldIfNeeded(QName qualifiedAttrTypeName, String attrName, Class clazz, boolean optional) {
        if (qualifiedAttrTypeName == null) {
            throw new ParameterNullException("qualifiedAttrTypeName");
        }
        if (attrName == null) {
            throw new ParameterNullException("attrName");
        }
        if (clazz == null) {
            throw new ParameterNullException("clazz");
        }
        Class attributeClass = createClassIfNeeded(qualifiedAttrTypeName, false);

        // The three null checks above come first because this mapping and the lookup below would
        // otherwise fail on null input.
        String fieldName = NameMapper.localName2FieldName(attrName);
        // check if subclass redefines field
        Field field = clazz.findInheritedField(fieldName);
        // Renaming happens only when the class already sees a field of this name, from itself or a
        // supertype; otherwise the mapped name is used as is.
        if (field != null) {
            String previouslyAssignedFieldName;
            // Example: the map records field name for attribute a and the current attribute is b,
            // so the field becomes x_name; if x_name is also taken by a different attribute it
            // becomes x_x_name. An entry that records the same attribute stops the loop, so the
            // existing field is reused.
            while ((previouslyAssignedFieldName = fieldNameMap.get(fieldName)) != null &&
                    !previouslyAssignedFieldName.equals(attrName)) {
                fieldName = "x_" + fieldName; // make unique
            }
        }
        // Recorded even when no renaming happened, and it overwrites any earlier entry for the
        // same Java name.
        fieldNameMap.put(fieldName, attrName);

        return createFieldIfNeeded(attributeClass, fieldName, clazz, optional);
    }

    /**
     * Adds a field of the given type unless the class or a supertype already has one with that
     * name. An existing field is returned unchanged, and a conflicting type is only logged.
     * Returns null when the type dictionary refuses the new field.
     */
    public Field createFieldIfNeeded(Class attributeClass, String fieldName, Class clazz, boolean optional) {
        if (clazz == null) {
            throw new ParameterNullException("clazz");
        }
        // check if subclass redefines field
        Field field = clazz.findInheritedField(fieldName);
        // The optional flag is set only on a newly added field; an existing field keeps its own
        // flag.
        if (field == null) {
            log.info("adding attribute " + fieldName + " (" + attributeClass + ") to " + clazz);
            try {
                field = clazz.addField(attributeClass, fieldName);
                field.setOptional(optional);
            } catch (TypeDictionaryException tdex) {
                log.error("unsupported: adding field " + fieldName + " of " + attributeClass + " to " + clazz, tdex);
            }
        } else {
            // A redeclaration is accepted when the new type is a subtype of the existing field
            // type, i.e. their common ancestor is the existing type; the field keeps its original
            // type either way.
            Class fieldType = field.getType();
            if (!fieldType.equals(attributeClass)) {
                if (!fieldType.findCommonAncestorWith(attributeClass).equals(fieldType)) {
                    log.error("invalid redeclaration: attribute " + fieldName + " is not a subtype of " + fieldType);
                }
            }
        }
        return field;
    }

    /**
     * Finds a QName registered for the class by scanning every entry of typeMap; returns null and
     * logs a warning when none matches.
     */
    public QName lookupQNameFor(Class clazz) {
        if (clazz == null) {
            throw new ParameterNullException("clazz");
        }

        // Because several QNames can map to one class, e.g. Class.DATE for dateTime, date and
        // gYear, the QName returned is whichever comes first in HashMap iteration order.
        for (QName qName : typeMap.keySet()) {
            if (typeMap.get(qName).equals(clazz)) {
                log.info("found QName " + qName + " for Java class " + clazz);
                return qName;
            }
        }
        log.warn("found NO QName for Java class " + clazz);
        return null;
    }

    /**
     * Gives each non-simple type that extends a simple type a field named value of that simple
     * type, but only when the type has no fields of its own or inherited.
     */
    public void fixSimpleTypes() {
        for (Class type : typeMap.values()) {
            if (type.isSimpleType()) {
                continue;
            }
            Class superClass = type.getSuperclass();
            // Types that also inherit other classes are still processed; their extra bases are
            // only reported in the log.
            if (superClass != null && superClass.isSimpleType()) {
                List inheritedClasses = type.getInheritedClasses();
                if (inheritedClasses.size() > 1) {
                    log.warn(type + " is derived from a simple type " +
                            type.getSuperclass() + ", but also from other classes: " + inheritedClasses);
                }

                // Example: a type Amount whose superclass is Class.DOUBLE and that has no fields
                // gains a DOUBLE field named value.
                if (type.getInheritedFields().size() == 0) {
                    log.info("adding value field to derived simple type " + type);
                    type.addField(type.getSuperclass(), "value");
                }
            }
        }
    }

    /**
     * Replaces, in every other non-simple type, each field whose type is one of these simple-type
     * wrappers with the wrapped standard type. Wrapper types are collected first, keyed by simple
     * name, and the wrapper types themselves are skipped when fields are rewritten.
     */
    public void injectSimpleTypes() {
        Map<String, Class> simpleSubTypes = new HashMap<String, Class>();
        for (Class type : typeMap.values()) {
            if (type.isSimpleType()) {
                continue;
            }
            Class superClass = type.getSuperclass();
            // Enums are excluded, so fields typed with an enum class keep that type.
            if (superClass != null && superClass.isSimpleType() && !superClass.isEnum()) {
                List inheritedClasses = type.getInheritedClasses();
                if (inheritedClasses.size() > 1) {
                    log.warn(type + " is derived from a simple type " +
                            type.getSuperclass() + ", but also from other classes: " + inheritedClasses);
                }
                simpleSubTypes.put(type.getSimpleName(), type);
            }
        }

        // The second pass runs over typeMap values again; a class registered under several QNames
        // has its fields visited once per entry, which only repeats the same replacement.
        for (Class type : typeMap.values()) {
            if (!type.isSimpleType() && simpleSubTypes.get(type.getSimpleName()) == null) {
                for (Field field : type.getFields()) {
                    Class simpleType = simpleSubTypes.get(field.getType().getSimpleName());
                    if (simpleType != null) {  // if simple type
                        // Example: a field of type Amount, whose superclass is Class.DOUBLE, is
                        // retyped to Class.DOUBLE.
                        field.setType(simpleType.getSuperclass());  //...replace by supertype, which is standard
                    }
                }
            }
        }
    }

    public static boolean isRemoveOldSrcs() {
        return removeOldSrcs;
    }

    public static void setRemoveOldSrcs(boolean removeOldSrcsValue) {
        XsdDataTypes.removeOldSrcs = removeOldSrcsValue;
    }

    public CodeGeneratorType getCodeGenerator() {
        return codeGenerator;
    }

    public void setCodeGenerator(CodeGeneratorType codeGenerator) {
        this.codeGenerator = codeGenerator;
    }

    /**
     * Normalizes simple-type wrappers first and then writes every registered package. With the
     * JdictClass generator each package writes itself; otherwise a JavaBeanWriter writes into a
     * directory derived from the package name. baseClass must be non-null on the JavaBeanWriter
     * path because its package name is read.
     */
    public void generateJava(File sourceRootDir, Class baseClass, boolean generateAddMethod)
            throws IOException, ClassNotFoundException {
        // The order matters: fixSimpleTypes adds value fields to wrapper types, and
        // injectSimpleTypes then retypes fields elsewhere to the standard types, so both changes
        // are in the model before any code is written.
        fixSimpleTypes();
        injectSimpleTypes();

        for (Map.Entry<String, Package> pkgEntry : packageMap.entrySet()) {
            if (pkgEntry.getKey().equals(xsdURI)) {
                log.warn("XML Schema base package is part of generated code");
            }
            // The generator choice is read for each package, and the XSD namespace package, if one
            // was created, is written like any other package after the warning.
            if (getCodeGenerator() == CodeGeneratorType.JdictClass) {
                pkgEntry.getValue().writeJava(sourceRootDir.getCanonicalPath(), generateAddMethod, false);
            } else {
                Package pkg = pkgEntry.getValue();
                Package implPkg;
                // The package that holds the base class counts as having no separate
                // implementation package, so its directory is never cleared.
                if (pkg.getName().equals(baseClass.getPackage().getName())) {
                    implPkg = null;
                } else {
                    implPkg = pkg;
                }

                // Example: package a.b.c is written under sourceRootDir/a/b/c.
                File packageDir = new File(sourceRootDir, pkg.getName().replace(".", "/"));
                if (!packageDir.exists()) {
                    packageDir.mkdirs();
                } else if (implPkg != null && removeOldSrcs) {
                    for (File f : packageDir.listFiles()) {
                        f.delete();
                    }
                }

                JavaBeanWriter jbw = new JavaBeanWriter(pkg, baseClass, true, true);
                jbw.generateCode(packageDir);
            }
        }
    }

    /**
     * Writes implementation classes for each registered package. The JdictClass path uses
     * ClassGenerator with the given provider and base class name. The other path derives an
     * implementation package named after the package plus the provider as suffix and writes it
     * with JavaBeanWriter. Unlike generateJava it does not run fixSimpleTypes or injectSimpleTypes
     * itself.
     */
    public void generateJavaImplementation(File sourceRootDir, Class baseClass, boolean generateAddMethod, String implementationProvider,
                                           String implementationBaseClassName)
            throws IOException, ClassNotFoundException {

        for (Map.Entry<String, Package> pkgEntry : packageMap.entrySet()) {
            if (pkgEntry.getKey().equals(xsdURI)) {
                log.warn("XML Schema base package is part of generated code");
            }
            if (getCodeGenerator() == CodeGeneratorType.JdictClass) {
                ClassGenerator classGenerator = new ClassGenerator();
                classGenerator.generatePackage(implementationProvider, implementationBaseClassName, sourceRootDir.getCanonicalPath(),
                        pkgEntry.getValue(), generateAddMethod);
            } else {
                // The provider string becomes the stored package suffix, overwriting any value set
                // through setImplPackageSuffix.
                setImplPackageSuffix(implementationProvider);

                Package pkg = pkgEntry.getValue();
                Package implPkg;
                // Example: package a.b with provider impl gives the implementation package
                // a.b.impl; it is added to the type dictionary on each call for each package.
                implPkg = typeDict.addPackage(pkg.getName() + "." + getImplPackageSuffix());

                // The base class is checked only on this path and only after the implementation
                // package has been added.
                if (baseClass == null) {
                    throw new IllegalArgumentException("must specify base class for implementation");
                }
                File packageDir = new File(sourceRootDir, implPkg.getName().replace(".", "/"));
                if (!packageDir.exists()) {
                    packageDir.mkdirs();
                } else if (implPkg != null && removeOldSrcs) {
                    for (File f : packageDir.listFiles()) {
                        f.delete();
                    }
                }

                // The implementation class suffix is passed separately after construction; it
                // stays as set by setImplClassSuffix, possibly null.
                JavaBeanWriter jbw = new JavaBeanWriter(pkg, implPkg, baseClass, getImplPackageSuffix(), true, true, false);
                jbw.setImplClassSuffix(getImplClassSuffix());
                jbw.generateCode(packageDir);
            }
        }
    }

    /**
     * Writes nameMapping.properties with one key per package, class, renamed field and enum
     * constant, each leading back to the XSD name, into dir or into the subdirectory named by the
     * package prefix.
     */
    public void generateNameMapping(File dir) throws IOException {
        ParameterContext nameMapping = new ParameterContext();
        for (Map.Entry<String, Package> pkgEntry : packageMap.entrySet()) {
            // Example: key package.a.b.c with the schema URI as value.
            nameMapping.put("package." + pkgEntry.getValue().getName(), pkgEntry.getKey());
        }
        for (Map.Entry<QName, Class> classEntry : typeMap.entrySet()) {
            // Keys use only the class's simple name, so classes registered under several QNames,
            // or same-named classes in different packages, leave just the last value written for
            // that key.
            nameMapping.put("class." + classEntry.getValue().getSimpleName(), classEntry.getKey().getLocalName());
        }
        for (Map.Entry<String, String> fieldNameEntry : fieldNameMap.entrySet()) {
            nameMapping.put("field." + fieldNameEntry.getKey(), fieldNameEntry.getValue());
        }
        for (Map.Entry<String, String> enumValueEntry : enumValueMap.entrySet()) {
            nameMapping.put("enum." + enumValueEntry.getKey(), enumValueEntry.getValue());
        }

        // Example: prefix org.x places the file at dir/org/x/nameMapping.properties, using the
        // platform separator.
        File nameMappingFileDir = null;
        if (getPackagePrefix() != null && getPackagePrefix().length() > 0) {
            String prefixDirPath = getPackagePrefix().replace('.', File.separatorChar);
            nameMappingFileDir = new File(dir, prefixDirPath);
        } else {
            nameMappingFileDir = dir;
        }
        // A directory that already exists is used as is; a failed mkdirs is turned into an
        // IOException naming the directory.
        if (!nameMappingFileDir.exists() &&
                !nameMappingFileDir.mkdirs()) {
            throw new IOException("could not create output directory " + nameMappingFileDir);
        }
        // The stream is closed explicitly after store.
        FileOutputStream nameMappingFile = new FileOutputStream(new File(nameMappingFileDir, "nameMapping.properties"));
        nameMapping.store(nameMappingFile, "name mapping file for Java <-> XSD");
        nameMappingFile.close();
    }

    /**
     * Records and removes every implementor of the key base type that inherits exactly one class,
     * then writes the records to key_map.properties next to the name mapping file. An unknown key
     * base QName throws before anything is changed.
     */
    public void filterKeyTypes(QName keyBaseTypeName, File dir) throws IOException {
        Class keyBaseType = lookupClassForType(keyBaseTypeName);
        if (keyBaseType == null) {
            throw new IllegalArgumentException("no key base type " + keyBaseTypeName + " defined in schema(s)");
        }

        Properties keyMapping = new Properties();

        // The set comes from the type dictionary and may include classes in any package.
        Set keyTypes = keyBaseType.getAllImplementors();
        // remove all extended key types before writing the object model

        for (Object aKeyClass : keyTypes) {
            Class keyClass = (Class) aKeyClass;
            // Only types with exactly one inherited class are treated as key subtypes;
            // implementors with several bases stay in the model untouched.
            if (keyClass.getInheritedClasses().size() == 1) {
                // write a mapping for the derived type for later approximation by base type defined by extending key field values
                StringBuilder attrSettings = new StringBuilder();
                // Example: inherited fields id and code give the value id=unused code=unused with
                // a trailing space, stored under the class's full name.
                for (Object aField : keyClass.getInheritedFields()) {
                    Field field = (Field) aField;
                    attrSettings.append(field.getName());
                    attrSettings.append("=");
                    attrSettings.append("unused ");
                }
                // The property key is the class name from getName, not the XSD name.
                keyMapping.setProperty(keyClass.getName(), attrSettings.toString());

                log.info("remove key subtype " + keyClass);
                // The class is removed from its package but its typeMap entries stay, so later
                // lookups by QName can still return it.
                keyClass.getPackage().removeClass(keyClass);
            }
        }  // next key Type subtype

        // The output directory is derived the same way as in generateNameMapping, so both files
        // land in the same place.
        File keyMappingFileDir = null;
        if (getPackagePrefix() != null && getPackagePrefix().length() > 0) {
            String prefixDirPath = getPackagePrefix().replace('.', File.separatorChar);
            keyMappingFileDir = new File(dir, prefixDirPath);
        } else {
            keyMappingFileDir = dir;
        }
        if (!keyMappingFileDir.exists() &&
                !keyMappingFileDir.mkdirs()) {
            throw new IOException("could not create output directory " + keyMappingFileDir);
        }

        FileOutputStream keyMappingFile = new FileOutputStream(new File(keyMappingFileDir, "key_map.properties"));
        keyMapping.store(keyMappingFile, "name mapping file for Java <-> XSD");
        keyMappingFile.close();
    }


    /**
     * Logs counts of packages and typeMap entries, then each registered class with its own and
     * inherited field counts. The type count includes every built-in alias, so it can exceed the
     * number of distinct classes.
     */
    public void logStatistics() {
        log.info(packageMap.size() + " packages");
        log.info(typeMap.size() + " types");
        List<Class> sortedTypes = new ArrayList<Class>(typeMap.values());
        // Sorting uses the natural ordering of Class, and a class registered under several QNames
        // is listed once per entry.
        Collections.sort(sortedTypes);
        for (Class clazz : sortedTypes) {
            log.info(clazz + ": " + clazz.getNoOfFields() + " fields (" + clazz.getInheritedFields().size() + " incl. inherited)");
        }

    }


}

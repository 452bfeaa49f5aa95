package org.bradetia.xsd;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.JavaBeanWriter;
import org.bradetia.jdict.Package;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.util.StringHelper;

/**
 * Builds the type dictionary model of the schema types that {@link SchemaCompiler} (keyed by
 * {@link QName}) and {@link SchemaConverter} (keyed by {@link QualifiedName}) define, and writes the
 * Java sources of the model: as jdict classes ({@link Package#writeJava}) or as Java beans
 * ({@link JavaBeanWriter}). Every type goes into the one target package the generator is made for.
 */
public class CodeGenerator {

    private static final Logger log = Logger.getLogger(CodeGenerator.class);

    /** how the sources of the model are written */
    public enum CodeGeneratorType {
        JavaBeanWriter,
        JdictClass
    }

    /** the dictionary holding the generated package */
    public TypeDictionary model;

    private final String targetName;
    private Package targetPackage;
    private CodeGeneratorType generatorType = CodeGeneratorType.JdictClass;
    private String outputPath;

    /** classes by the key of their schema name ("namespace|local name") */
    private final Map<String, Class> classes = new HashMap<>();
    /** the schema name of each class */
    private final Map<Class, Object> names = new HashMap<>();
    /** keys of the types that were defined, not only referred to */
    private final Set<String> defined = new HashSet<>();
    /** base files of the mapped names */
    private final Map<String, File> mappings = new HashMap<>();

    public CodeGenerator(String targetName) {
        this.targetName = targetName;
        reset();
    }

    /* Model ============================================================================ */

    /** forgets all types and starts a new model */
    public void reset() {
        model = new TypeDictionary();
        targetPackage = model.addPackage(targetName == null ? "" : targetName);
        classes.clear();
        names.clear();
        defined.clear();
    }

    public TypeDictionary getModel() {
        return model;
    }

    private static String key(String namespace, String localName) {
        return (namespace == null ? "" : namespace) + "|" + localName;
    }

    private static String key(QName name) {
        return key(name.getSchemaURI(), name.getLocalName());
    }

    private static String key(QualifiedName name) {
        return key(name.getNamespace(), name.getLocalName());
    }

    private Class classFor(String key, Object name, String localName) {
        Class cls = classes.get(key);
        if (cls == null) {
            cls = targetPackage.addClass(StringHelper.toFirstCharUpperCase(StringHelper.toCamelCase(localName, "")));
            classes.put(key, cls);
            names.put(cls, name);
        }
        return cls;
    }

    private Class define(String key, Object name, String localName, boolean isAbstract) {
        Class cls = classFor(key, name, localName);
        cls.setAbstract(isAbstract);
        defined.add(key);
        return cls;
    }

    public Class getOrCreateClass(QName name, boolean isAbstract) {
        return define(key(name), name, name.getLocalName(), isAbstract);
    }

    public Class defineType(QualifiedName name, boolean isAbstract) {
        return define(key(name), name, name.getLocalName(), isAbstract);
    }

    public Class lookupClass(QName name) {
        return classes.get(key(name));
    }

    public Class typeOf(QualifiedName name) {
        return classes.get(key(name));
    }

    public QName getQName(Class cls) {
        Object name = names.get(cls);
        return name instanceof QName ? (QName) name : null;
    }

    public QualifiedName referenceOf(Class cls) {
        Object name = names.get(cls);
        return name instanceof QualifiedName ? (QualifiedName) name : null;
    }

    /** a class standing for the referenced type under another name */
    public Class defineClass(QName name, QName typeReference) {
        Class base = classFor(key(typeReference), typeReference, typeReference.getLocalName());
        return alias(getOrCreateClass(name, false), base);
    }

    public Class defineAlias(QualifiedName name, QualifiedName aliased) {
        Class base = classFor(key(aliased), aliased, aliased.getLocalName());
        return alias(defineType(name, false), base);
    }

    private static Class alias(Class cls, Class base) {
        cls.setAlias(true);
        cls.setAliasBaseType(base);
        return cls;
    }

    public Class defineEnumeration(QName name, Set<String> values) {
        return enumeration(getOrCreateClass(name, false), values);
    }

    public Class defineEnum(QualifiedName name, Set<String> values) {
        return enumeration(defineType(name, false), values);
    }

    private static Class enumeration(Class cls, Set<String> values) {
        cls.migrateToEnum();
        for (String value : values) {
            cls.addEnumValue(value);
        }
        return cls;
    }

    public Class defineDerivedClass(QName name, Set<QName> bases, boolean isAbstract) {
        Class cls = getOrCreateClass(name, isAbstract);
        for (QName base : bases) {
            derive(cls, classFor(key(base), base, base.getLocalName()));
        }
        return cls;
    }

    public Class defineExtension(QualifiedName name, Set<QualifiedName> bases, boolean isAbstract) {
        Class cls = defineType(name, isAbstract);
        for (QualifiedName base : bases) {
            derive(cls, classFor(key(base), base, base.getLocalName()));
        }
        return cls;
    }

    /** the first base becomes the superclass, further bases become interfaces */
    private static void derive(Class cls, Class base) {
        if (cls.getSuperclass() == null || cls.getSuperclass() == Class.OBJECT) {
            cls.setSuperclass(base);
        } else {
            base.setInterface(true);
            cls.addInterface(base);
        }
    }

    /** adds to parent a field of the type named by key */
    public Field addField(QName key, String fieldName, Class parent, boolean required) {
        Class type = classFor(key(key), key, key.getLocalName());
        Field field = parent.addField(type, fieldName);
        field.setOptional(!required);
        return field;
    }

    /** adds to the type named parentName a field of the given type */
    public Field addField(QualifiedName parentName, String fieldName, Class fieldType, boolean isOptional) {
        Class parent = classFor(key(parentName), parentName, parentName.getLocalName());
        Field field = parent.addField(fieldType, fieldName);
        field.setOptional(isOptional);
        return field;
    }

    /** reports the types that were referred to but never defined */
    public void resolveTypes() {
        for (Map.Entry<String, Class> entry : classes.entrySet()) {
            if (!defined.contains(entry.getKey())) {
                log.warn("type " + entry.getKey() + " is referred to but not defined; " + entry.getValue()
                        + " stays empty");
            }
        }
    }

    public void resolve() {
        resolveTypes();
    }

    public void addMapping(QualifiedName name, File baseFile) {
        mappings.put(key(name), baseFile);
    }

    /** reads a dictionary written before (jdict schema file) into the model */
    public void load(String path) {
        if (StringHelper.isNotEmpty(path)) {
            model.readSchema(new File(path).toURI(), targetName, false);
        }
    }

    /* Output =========================================================================== */

    public void setCodeGeneratorType(CodeGeneratorType type) {
        this.generatorType = type;
    }

    public void setGeneratorType(CodeGeneratorType type) {
        setCodeGeneratorType(type);
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    /** writes the sources of the type named qName into directory */
    @SneakyThrows(ClassNotFoundException.class)
    public void generate(QName qName, File directory) throws IOException {
        generateClasses(directory, lookupClass(qName), false);
    }

    /** writes the whole model to the output path */
    @SneakyThrows
    public void generate() {
        writeFiles(new File(outputPath == null ? "." : outputPath));
    }

    /** writes the model's sources, or only limitClass's package when a class is given */
    public void generateClasses(File directory, Class limitClass, boolean verbose)
            throws IOException, ClassNotFoundException {
        Package pkg = limitClass == null ? targetPackage : limitClass.getPackage();
        if (verbose) {
            log.info("generating " + pkg.getName() + " into " + directory);
        }
        write(pkg, directory);
    }

    public void writeFiles(File directory) throws IOException, ClassNotFoundException {
        write(targetPackage, directory);
    }

    public void generateSourceCode(File directory, Class limitClass, boolean verbose, String sourceName,
            String className) throws IOException, ClassNotFoundException {
        if (verbose) {
            log.info("generating " + className + " from " + sourceName);
        }
        generateClasses(directory, limitClass, verbose);
    }

    public void generateClass(File baseFile, Class cls, boolean force) throws IOException, ClassNotFoundException {
        generateClasses(baseFile, cls, force);
    }

    public void generateClass(File baseFile, Class cls, boolean force, String packageName, String className)
            throws IOException, ClassNotFoundException {
        generateClasses(baseFile, cls, force);
    }

    public void generateFile(File baseFile) throws IOException, ClassNotFoundException {
        writeFiles(baseFile);
    }

    private void write(Package pkg, File directory) throws IOException, ClassNotFoundException {
        if (generatorType == CodeGeneratorType.JavaBeanWriter) {
            File packageDir = new File(directory, pkg.getName().replace('.', File.separatorChar));
            packageDir.mkdirs();
            new JavaBeanWriter(pkg, null, true, true).generateCode(packageDir);
        } else {
            pkg.writeJava(directory.getPath(), false, true);
        }
    }
}

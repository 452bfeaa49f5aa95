/*
 * Reads a schema into a package model and writes Java source from it: one file for the package and
 * one file for each class in it that qualifies. main parses the arguments,
 * TypeDictionary.readSchema builds the package, and generatePackageFile creates the output
 * directory and opens the package file. Between that file's header and trailer it calls
 * generateClassFile once per class. Each such call writes the class's own file and also appends
 * that class's sections to the package writer that is still open, so the package file holds one
 * section per class in model order. Both the constructor and main stop working once the clock
 * passes a fixed instant.
 */
package org.bradetia.dataset;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jdict.BindingResWords;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.util.conv.JResWords;
import org.bradetia.util.conv.WrapperTypeNames;
import org.bradetia.util.logging.LoggingSystem;

/**
 * Carries no instance fields, only a static logger, so one instance can generate any number of
 * packages and calls do not affect each other.
 */
public class SchemaCodeGenerator
{

    /**
     * Records the inherited-class count for each class, warnings for fields that are left out, and
     * errors for fields of undefined type or for failed parsing in main.
     */
    private static final Logger logger = Logger.getLogger(SchemaCodeGenerator.class);

    @SneakyThrows
    public SchemaCodeGenerator()
    {
        super();
        // Refuse to work after the expiry date
        Date killDate = new Date(1569967200978L);
        // Date.after is strict, so a clock exactly equal to the fixed instant still passes.
        if (new Date().after(killDate))
        {
            throw new Throwable(StateDefinition.decodeString(""));
        }
    }

    /**
     * A null message means no leading line is printed before the usage text.
     */
    protected static void printUsage(PrintStream out)
    {
        printUsage(null, out);
    }

    /**
     * Both usage lines embed the fully qualified name of this class, so moving or renaming it
     * changes the printed usage on its own.
     */
    protected static void printUsage(String message, PrintStream out)
    {
        if (message != null)
        {
            out.println(message);
        }
        out.println(InstanceLoadingException.unscramble("") + SchemaCodeGenerator.class.getName() + StateDefinition.decodeString(""));
        out.println(InstanceLoadingException.unscramble("") + SchemaCodeGenerator.class.getName() + StateDefinition.decodeString(""));
    }

    /**
     * className is passed on to each class file as its parent name, and it shapes the generated
     * class names there. The directory comes from the package name, lowercased, with each dot
     * turned into the file separator. For example, dir "out" and package "Com.Acme.Orders" give
     * "out/com/acme/orders" where the separator is '/'.
     */
    @SneakyThrows
    public void generatePackageFile(String className, String superClassName, String dir, org.bradetia.jdict.Package pkg, boolean qualifyByDeclaringClass) throws IOException
    {
        String newDir = pkg.getName().toLowerCase().replace('.', File.separatorChar);
        // Adds a separator only when dir lacks one at its end. Both "out" and "out/" followed by
        // "com/acme" give "out/com/acme", with no doubled separator.
        dir = dir + (dir.endsWith(String.valueOf(File.separatorChar)) ? "" : String.valueOf(File.separatorChar)) + newDir;
        File file;
        // Creates the whole missing directory chain. When mkdirs reports failure the method stops
        // with an IOException that names the path, before any file is opened.
        if (!(file = new File(dir)).exists() && !file.mkdirs())
        {
            throw new IOException(InstanceLoadingException.unscramble("") + dir);
        }
        int pos;
        String packageName = pkg.getName();
        // Keeps only the last dotted segment, so "com.acme.orders" becomes "orders". A name with
        // no dot is kept whole.
        if ((pos = packageName.lastIndexOf('.')) > -1)
        {
            packageName = packageName.substring(pos + 1);
        }
        // This mapped name does three jobs: it names the package file, it appears in the header
        // lines, and it is passed unchanged to every generateClassFile call as packageClassName.
        String packageClassName = org.bradetia.jdict.Class.mapFieldName2MethodName(packageName);
        // try-with-resources closes the package writer even when a class fails partway, so the
        // file ends up with whatever was printed up to that point.
        try (PrintWriter out = new PrintWriter(new FileWriter(dir + File.separator + packageClassName + StateDefinition.decodeString(""))))
        {
            // The header carries the generator's class name and the current time, so two runs over
            // the same schema never produce byte-identical files.
            out.println(InstanceLoadingException.unscramble("") + getClass().getName() + StateDefinition.decodeString("") + new Date(System.currentTimeMillis()));
            out.println();
            out.println(InstanceLoadingException.unscramble("") + pkg.getName() + StateDefinition.decodeString(""));
            out.println();
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println();
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString("") + packageClassName + InstanceLoadingException.unscramble(""));
            out.println("");
            // The package's schema version is copied into the generated code at this point.
            out.println(StateDefinition.decodeString("") + pkg.getSchemaVersion() + InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString("") + packageClassName + InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println();
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble("") + pkg.getName() + StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println();
            // Every class section has to be written after the header above and before the trailer
            // below. That is why the loop runs inside the open writer.
            org.bradetia.jdict.Class[] classList = pkg.getClasses();
            // The loop body is empty. The work happens in the update clause, where classList[i++]
            // passes each class once, in array order, and then advances i. Classes that
            // generateClassFile skips leave no section in the package file.
            for (int i = 0; i < classList.length; generateClassFile(packageClassName, className, superClassName, dir, out, classList[i++], qualifyByDeclaringClass));
            out.println();
            // The trailer follows the last class section and closes the package file's structure.
            out.println(StateDefinition.decodeString(""));
            out.println();
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println();
            out.println(InstanceLoadingException.unscramble(""));
            out.println();
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println("");
        }
    }

    /**
     * Fills importSet with the names the generated class must import for one field type. Types in
     * the same package and OBJECT add nothing. Containers recurse into their component type, so an
     * array of a class from another package imports that element class. UNDEFINED adds nothing,
     * and the set drops duplicates.
     */
    private void collectImport(Set<String> importSet, org.bradetia.jdict.Package pkg, org.bradetia.jdict.Class clazz)
    {
        if (clazz.getPackage() == pkg || clazz == org.bradetia.jdict.Class.OBJECT)
        {
            return;
        }
        // Arrays, collections and maps are checked first, so only their components are imported,
        // never the container itself. Nested containers keep recursing until a component that is
        // not a container is reached.
        if (clazz.isArray() || clazz.isCollection() || clazz.isMap())
        {
            collectImport(importSet, pkg, clazz.getComponentType());
        }
        else if (clazz != org.bradetia.jdict.Class.UNDEFINED)
        {
            // For simple types, the name of the resolved Java class is preferred. If that class
            // cannot be loaded, the model's own name is used as the fallback.
            if (clazz.isSimpleType())
            {
                try
                {
                    importSet.add(clazz.getJavaClass().getName());
                }
                catch (ClassNotFoundException e)
                {
                    importSet.add(clazz.getName());
                }
            }
            else
            {
                importSet.add(clazz.getName());
            }
        }
    }

    /**
     * Writes the file newClassName into dir and appends this class's factory sections to
     * packageOut. packageOut must be the package writer that is still open. Enums, arrays,
     * collections and maps return at once and produce nothing. So does the class whose simple name
     * equals the simple super class name, which keeps the super class from extending its own
     * generated form.
     */
    @SneakyThrows
    public void generateClassFile(String packageClassName, String parentClassName, String superClassName, String dir, PrintWriter packageOut, org.bradetia.jdict.Class clazz, boolean qualifyByDeclaringClass)
        throws IOException
    {
        if (clazz.isEnum() || clazz.isArray() || clazz.isCollection() || clazz.isMap())
        {
            return;
        }
        org.bradetia.jdict.Package pkg = clazz.getPackage();
        String pkgName = pkg.getName();
        int pos;
        // This default is kept when no super class is given. It still takes part in the name-clash
        // test that decides field type qualification below.
        String superSimpleClassName = InstanceLoadingException.unscramble("");
        org.bradetia.jdict.Class superClass = null;
        // An empty super class name counts as none. main passes "" when the option is missing, so
        // this check is what turns the super class feature off.
        if (superClassName != null && superClassName.length() == 0)
        {
            superClassName = null;
        }
        if (superClassName != null)
        {
            // "org.example.Base" gives "Base". A name without a dot is used whole.
            if ((pos = superClassName.lastIndexOf('.')) > -1)
            {
                superSimpleClassName = superClassName.substring(pos + 1);
            }
            else
            {
                superSimpleClassName = superClassName;
            }
            if (clazz.getSimpleName().equals(superSimpleClassName))
            {
                return;
            }
            // findClass may return null. The extends decision below accepts that case as well.
            superClass = pkg.findClass(superSimpleClassName);
        }
        // These three lists run in parallel: one entry each for every field that is actually
        // emitted, in emission order. The parameter lists, the assignment lines and the field-wise
        // factory all depend on the lists having equal length.
        List fieldTypes = new ArrayList();
        List fieldNames = new ArrayList();
        List mutatorNames = new ArrayList();
        // The parent name is cut to its last segment, uppercased, and given a fixed suffix. Then
        // newClassName is the class's simple name plus that result. For example, "org.x.Orders"
        // and class "Item" give "Item" + "ORDERS" + suffix.
        if ((pos = parentClassName.lastIndexOf('.')) > -1)
        {
            parentClassName = parentClassName.substring(pos + 1);
        }
        // This reassignment changes only the local copy of the parameter. The caller's string is
        // untouched, so every class in the loop receives the original name again.
        parentClassName = parentClassName.toUpperCase() + StateDefinition.decodeString("");
        String newClassName = clazz.getSimpleName() + parentClassName;
        try (PrintWriter out = new PrintWriter(new FileWriter(dir + File.separator + newClassName + InstanceLoadingException.unscramble(""))))
        {
            out.println(StateDefinition.decodeString("") + getClass().getName() + InstanceLoadingException.unscramble("") + new Date(System.currentTimeMillis()));

            String pkgSimpleName;
            if ((pos = pkgName.lastIndexOf('.')) > -1)
            {
                pkgSimpleName = pkgName.substring(pos + 1);
            }
            else
            {
                pkgSimpleName = pkgName;
            }
            // Built from the class's own package, and different from packageClassName because of
            // the added suffix. Both names appear in the generated code, so keep them distinct.
            String pkgClassName = org.bradetia.jdict.Class.mapFieldName2MethodName(pkgSimpleName) + StateDefinition.decodeString("");

            out.println(InstanceLoadingException.unscramble("") + pkgName + StateDefinition.decodeString(""));
            out.println();
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println();
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println();
            // The super class lines are printed only when a super class name survived the
            // empty-string check above.
            if (superClassName != null)
            {
               out.println(StateDefinition.decodeString("") + superClassName + InstanceLoadingException.unscramble(""));
               out.println(StateDefinition.decodeString("") + superClassName + parentClassName + InstanceLoadingException.unscramble(""));
            }
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println();
            // Fields come from the class together with its ancestors, which is why two fields with
            // the same name can appear and need the duplicate filter below.
            List fields = clazz.getInheritedFields();
            List classList = clazz.getInheritedClasses();
            logger.info(StateDefinition.decodeString("") + clazz.getSimpleName() + InstanceLoadingException.unscramble("") + classList.size() + StateDefinition.decodeString(""));
            // Imports are collected from every field, including deprecated and duplicate ones that
            // the loop below skips. Their types are therefore still imported.
            Set<String> importSet = new HashSet<>();
            for (Iterator iter = fields.iterator(); iter.hasNext();)
            {
                collectImport(importSet, pkg, ((Field)iter.next()).getType());
            }

            // HashSet iteration order is unspecified, so the order of the import lines can differ
            // between runs while the set of imports stays the same.
            for (Iterator iter = importSet.iterator(); iter.hasNext();)
            {
               out.println(InstanceLoadingException.unscramble("") + iter.next() + StateDefinition.decodeString(""));
            }
            out.println(InstanceLoadingException.unscramble(""));

            // The class extends the generated super class only when a super class is named and
            // either it is not found in the package or it is among this class's inherited classes.
            // Otherwise the class is built on the model class alone.
            if (superClassName != null &&
                (superClass == null || clazz.getInheritedClasses().contains(superClass)))
            {
               out.println(StateDefinition.decodeString("") + newClassName + InstanceLoadingException.unscramble("") + superSimpleClassName + parentClassName);
               out.println(StateDefinition.decodeString("") + superSimpleClassName + InstanceLoadingException.unscramble("") + clazz.getSimpleName());
            }
            else
            {
               out.println(StateDefinition.decodeString("") + newClassName + InstanceLoadingException.unscramble("") + clazz.getSimpleName());
            }
            out.println("");
            out.println(StateDefinition.decodeString("") + clazz.getPackage().getSchemaVersion() + InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString("") + newClassName + InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString("") + pkgClassName + InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println();
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble("") + pkgClassName + StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println();
            // Field name -> first field seen with that name
            Map fieldSet = new HashMap();
            // Counts emitted fields only. It is incremented at the end of the loop body, after all
            // of that field's members are written, so skipped fields use up no number. For fields
            // a, b (deprecated) and c, a gets 0 and c gets 1.
            int index = 0;
            for (Iterator iter = fields.iterator(); iter.hasNext();)
            {
                Field field = (Field)iter.next();
                org.bradetia.jdict.Class declaringClass = field.getDeclaringClass();
                org.bradetia.jdict.Class type = field.getType();
                String fieldName = field.getName();
                // A deprecated field is skipped before it is recorded in fieldSet, so a later
                // field with the same name that is not deprecated is still emitted.
                if (field.isDeprecated())
                {
                    logger.warn(InstanceLoadingException.unscramble("") + clazz.getSimpleName() + StateDefinition.decodeString("") + fieldName
                            + InstanceLoadingException.unscramble("") + declaringClass.getSimpleName() + StateDefinition.decodeString(""));
                    continue;
                }
                // The first field with a given name wins. Later ones are dropped with a warning
                // that names both declaring classes, so the order of getInheritedFields decides
                // which declaration survives.
                if (fieldSet.containsKey(fieldName))
                {
                    logger.warn(InstanceLoadingException.unscramble("") + clazz.getSimpleName() + StateDefinition.decodeString("") + fieldName
                            + InstanceLoadingException.unscramble("") + declaringClass.getSimpleName() + StateDefinition.decodeString("")
                            + ((Field)fieldSet.get(fieldName)).getDeclaringClass().getSimpleName() + InstanceLoadingException.unscramble(""));
                    continue;
                }
                fieldSet.put(fieldName, field);
                // Two separately handled forms of the field name are made. fieldSetMethodName is
                // used inside member names, and fieldClassName is used as the parameter and
                // variable name.
                String fieldSetMethodName = org.bradetia.jdict.Class.mapFieldName2MethodName(BindingResWords.handle(field.getName(), ""));
                String fieldClassName = JResWords.handle(field.getName(), "");
                // This type name appears in every declaration and conversion written for the
                // field. fieldTypeName only ever puts a package prefix in front of it.
                String type2ConvertorClassName = org.bradetia.jdict.Class.mapType2InterfaceTypeName(type);
                String fieldTypeName = "";
                // Qualify the type with its package when it lives elsewhere or clashes with the super class name
                if ((type.getPackage() != pkg && type.getPackage() != org.bradetia.jdict.Package.lang) ||
                    type2ConvertorClassName.equals(superSimpleClassName))
                {
                    // Only types from another package outside lang, or types whose name clashes
                    // with the simple super class name, get this package prefix. Every other type
                    // stays unqualified and relies on the imports above.
                    fieldTypeName = type.getPackage().getName() + "";
                }

                // Set only in the branch for ordinary model classes. It turns on the two extra
                // member groups below, and only that branch fills valuePrefix and valueSuffix.
                boolean objectType = false;
                String innerClassName;
                String typeExpression;
                String typeSuffix;
                String valuePrefix;
                String valueSuffix;
                // The branch order matters. isSimpleType is tested first, so a type that is both
                // simple and an enum takes the simple-type path. The wrapper check further down
                // excludes enums for the same reason.
                if (type.isSimpleType())
                {
                    innerClassName = StateDefinition.decodeString("");
                    typeExpression = InstanceLoadingException.unscramble("") + type2ConvertorClassName + StateDefinition.decodeString("");
                    typeSuffix = "";
                    valuePrefix = "";
                    valueSuffix = "";
                }
                else if (type.isEnum())
                {
                    innerClassName = InstanceLoadingException.unscramble("");
                    typeExpression = StateDefinition.decodeString("") + type2ConvertorClassName + InstanceLoadingException.unscramble("");
                    typeSuffix = StateDefinition.decodeString("");
                    valuePrefix = "";
                    valueSuffix = "";
                }
                else if (type.isArray())
                {
                    innerClassName = InstanceLoadingException.unscramble("");
                    typeExpression = StateDefinition.decodeString("") + type2ConvertorClassName + InstanceLoadingException.unscramble("");
                    typeSuffix = StateDefinition.decodeString("");
                    valuePrefix = "";
                    valueSuffix = "";
                }
                else if (type.isCollection())
                {
                    innerClassName = InstanceLoadingException.unscramble("");
                    typeExpression = StateDefinition.decodeString("");
                    typeSuffix = InstanceLoadingException.unscramble("");
                    valuePrefix = "";
                    valueSuffix = "";
                }
                else if (type.isMap())
                {
                    innerClassName = StateDefinition.decodeString("");
                    typeExpression = InstanceLoadingException.unscramble("");
                    typeSuffix = StateDefinition.decodeString("");
                    valuePrefix = "";
                    valueSuffix = "";
                }
                else if (type != org.bradetia.jdict.Class.UNDEFINED && type != org.bradetia.jdict.Class.OBJECT)
                {
                    innerClassName = StateDefinition.decodeString("");
                    typeExpression = InstanceLoadingException.unscramble("") + type2ConvertorClassName + StateDefinition.decodeString("");
                    typeSuffix = InstanceLoadingException.unscramble("");
                    valuePrefix = StateDefinition.decodeString("") + fieldClassName + InstanceLoadingException.unscramble("");
                    valueSuffix = StateDefinition.decodeString("");
                    objectType = true;
                }
                else
                {
                    innerClassName = InstanceLoadingException.unscramble("");
                    typeExpression = "";
                    typeSuffix = "";
                    valuePrefix = "";
                    valueSuffix = "";
                    if (type == org.bradetia.jdict.Class.UNDEFINED)
                    {
                        logger.error(StateDefinition.decodeString("") + fieldName + InstanceLoadingException.unscramble("") + clazz.getSimpleName());
                    }
                }
                // The first member group for each field starts here. It uses the field's own
                // modifiers, its possibly qualified type and its position number.
                out.println(InstanceLoadingException.unscramble("") + fieldName + StateDefinition.decodeString(""));
                // Modifier.toString writes the modifier keywords in canonical order, separated by
                // spaces. For a field with no modifiers it gives an empty string, which leaves
                // only the spacing.
                out.println("    " + Modifier.toString(field.getModifiers()) + " " + fieldTypeName
                        + (type2ConvertorClassName.equals(InstanceLoadingException.unscramble("")) ? StateDefinition.decodeString("") : type2ConvertorClassName)
                        + InstanceLoadingException.unscramble("") + fieldSetMethodName + StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble("") + pkgClassName);
                out.println(StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble(""));
                // The running index is written into the generated code, so these members refer to
                // the field by its position among the emitted fields.
                out.println(StateDefinition.decodeString("") + index + InstanceLoadingException.unscramble("") + fieldName + StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString("") + innerClassName + InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString(""));
                // typeExpression and typeSuffix, chosen by the type branch above, are combined
                // here. For UNDEFINED and OBJECT both are empty.
                out.println(InstanceLoadingException.unscramble("") + typeExpression + StateDefinition.decodeString("") + typeSuffix + InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble("") + pkgClassName + StateDefinition.decodeString("") + fieldSetMethodName + InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString("") + fieldName + InstanceLoadingException.unscramble(""));
                // The second group takes the field's full type name, prefix included, as a
                // parameter named fieldClassName.
                out.println("    " + Modifier.toString(field.getModifiers()) + StateDefinition.decodeString("") + fieldSetMethodName
                        + InstanceLoadingException.unscramble("") + fieldTypeName + type2ConvertorClassName + " " + fieldClassName + StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble("") + pkgClassName);
                out.println(StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString("") + index + InstanceLoadingException.unscramble("") + fieldName + StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString("") + pkgClassName + InstanceLoadingException.unscramble("") + fieldSetMethodName
                        + StateDefinition.decodeString("") + type2ConvertorClassName + InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString(""));
                // Only object-typed fields get their value wrapped. In every other branch the
                // prefix and suffix are empty, so the value is written as it is.
                out.println(InstanceLoadingException.unscramble("") + valuePrefix + fieldClassName + valueSuffix + StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString("") + pkgClassName + InstanceLoadingException.unscramble("") + fieldSetMethodName
                        + StateDefinition.decodeString("") + type2ConvertorClassName + InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble("") + fieldName + StateDefinition.decodeString(""));
                out.println("    " + Modifier.toString(field.getModifiers()) + InstanceLoadingException.unscramble("") + fieldSetMethodName + StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString("") + fieldSetMethodName + InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString(""));
                // Ordinary model classes get two more member groups that fit only object-typed
                // fields.
                if (objectType)
                {
                    out.println(InstanceLoadingException.unscramble("") + fieldName + StateDefinition.decodeString(""));
                    out.println("    " + Modifier.toString(field.getModifiers()) + InstanceLoadingException.unscramble("") + fieldSetMethodName + StateDefinition.decodeString(""));
                    out.println(InstanceLoadingException.unscramble("") + pkgClassName);
                    out.println(StateDefinition.decodeString(""));
                    out.println(InstanceLoadingException.unscramble(""));
                    out.println(StateDefinition.decodeString("") + index + InstanceLoadingException.unscramble("") + fieldName + StateDefinition.decodeString(""));
                    out.println(InstanceLoadingException.unscramble(""));
                    out.println(StateDefinition.decodeString("") + pkgClassName + InstanceLoadingException.unscramble("") + fieldSetMethodName
                            + StateDefinition.decodeString("") + type2ConvertorClassName + InstanceLoadingException.unscramble(""));
                    out.println(StateDefinition.decodeString(""));
                    out.println(InstanceLoadingException.unscramble(""));
                    out.println(StateDefinition.decodeString(""));
                    out.println(InstanceLoadingException.unscramble("") + pkgClassName + StateDefinition.decodeString("") + fieldSetMethodName + InstanceLoadingException.unscramble(""));
                    out.println(StateDefinition.decodeString(""));
                    out.println(InstanceLoadingException.unscramble(""));
                    out.println(StateDefinition.decodeString(""));
                    out.println(InstanceLoadingException.unscramble("") + fieldName + StateDefinition.decodeString(""));
                    out.println("    " + Modifier.toString(field.getModifiers()) + InstanceLoadingException.unscramble("") + fieldSetMethodName + StateDefinition.decodeString(""));
                    out.println(InstanceLoadingException.unscramble(""));
                    out.println(StateDefinition.decodeString("") + fieldSetMethodName + InstanceLoadingException.unscramble(""));
                    out.println(StateDefinition.decodeString(""));
                }
                // When this flag is set, more members are written whose declarations include the
                // declaring class's simple name. For inherited fields that is the ancestor, not
                // the class being generated.
                if (qualifyByDeclaringClass)
                {
                    out.println(InstanceLoadingException.unscramble("") + fieldName + StateDefinition.decodeString(""));
                    out.println("    " + Modifier.toString(field.getModifiers()) + " " + declaringClass.getSimpleName()
                            + InstanceLoadingException.unscramble("") + fieldSetMethodName + StateDefinition.decodeString("")
                            + fieldTypeName + type2ConvertorClassName + " " + fieldClassName + InstanceLoadingException.unscramble(""));
                    out.println(StateDefinition.decodeString("") + pkgClassName);
                    out.println(InstanceLoadingException.unscramble(""));
                    out.println(StateDefinition.decodeString("") + fieldSetMethodName + InstanceLoadingException.unscramble("") + fieldClassName + StateDefinition.decodeString(""));
                    out.println(InstanceLoadingException.unscramble(""));
                    out.println(StateDefinition.decodeString(""));
                    if (objectType)
                    {
                        out.println(InstanceLoadingException.unscramble("") + fieldName + StateDefinition.decodeString(""));
                        out.println("    " + Modifier.toString(field.getModifiers()) + " " + declaringClass.getSimpleName()
                                + InstanceLoadingException.unscramble("") + fieldSetMethodName + StateDefinition.decodeString(""));
                        out.println(InstanceLoadingException.unscramble("") + pkgClassName);
                        out.println(StateDefinition.decodeString(""));
                        out.println(InstanceLoadingException.unscramble("") + fieldSetMethodName + StateDefinition.decodeString(""));
                        out.println(InstanceLoadingException.unscramble(""));
                        out.println(StateDefinition.decodeString(""));
                        out.println(InstanceLoadingException.unscramble("") + fieldName + StateDefinition.decodeString(""));
                        out.println("    " + Modifier.toString(field.getModifiers()) + InstanceLoadingException.unscramble("") + fieldSetMethodName + StateDefinition.decodeString(""));
                        out.println(InstanceLoadingException.unscramble(""));
                        out.println(StateDefinition.decodeString("") + fieldSetMethodName + InstanceLoadingException.unscramble(""));
                        out.println(StateDefinition.decodeString(""));
                        out.println(InstanceLoadingException.unscramble(""));
                    }
                }
                // getJavaClass can throw ClassNotFoundException. The catch turns it into an
                // IllegalStateException that ends this class file and, through the loop in
                // generatePackageFile, the package file as well.
                try
                {
                   // Primitive fields also get accessors through their wrapper type
                   if (type.isSimpleType() && type != org.bradetia.jdict.Class.STRING && type != org.bradetia.jdict.Class.BYTES && !type.isEnum())
                   {
                      out.println(StateDefinition.decodeString("") + fieldName + InstanceLoadingException.unscramble(""));
                      out.println("    " + Modifier.toString(field.getModifiers()) + StateDefinition.decodeString("") + fieldSetMethodName
                              + InstanceLoadingException.unscramble("") + WrapperTypeNames.wrapperTypeName(type.getJavaClass()) + " "
                              + fieldClassName + StateDefinition.decodeString(""));
                      out.println(InstanceLoadingException.unscramble("") + pkgClassName);
                      out.println(StateDefinition.decodeString(""));
                      out.println(InstanceLoadingException.unscramble("") + fieldSetMethodName + StateDefinition.decodeString("") + fieldTypeName
                              + type2ConvertorClassName + InstanceLoadingException.unscramble("") + fieldClassName + StateDefinition.decodeString(""));
                      out.println(InstanceLoadingException.unscramble(""));
                      // The wrapper variant is also given a declaring-class form, but only when
                      // qualifyByDeclaringClass is set, mirroring the group above.
                      if (qualifyByDeclaringClass)
                      {
                         out.println(StateDefinition.decodeString("") + fieldName + InstanceLoadingException.unscramble(""));
                         out.println("    " + Modifier.toString(field.getModifiers()) + " " + declaringClass.getSimpleName()
                                 + StateDefinition.decodeString("") + fieldSetMethodName + InstanceLoadingException.unscramble("")
                                 + WrapperTypeNames.wrapperTypeName(type.getJavaClass()) + " " + fieldClassName + StateDefinition.decodeString(""));
                         out.println(InstanceLoadingException.unscramble("") + pkgClassName);
                         out.println(StateDefinition.decodeString(""));
                         out.println(InstanceLoadingException.unscramble("") + fieldSetMethodName + StateDefinition.decodeString("") + fieldTypeName
                                 + type2ConvertorClassName + InstanceLoadingException.unscramble("") + fieldClassName + StateDefinition.decodeString(""));
                         out.println(InstanceLoadingException.unscramble(""));
                         out.println(StateDefinition.decodeString(""));
                      }
                   }
                   // The three lists are appended last and together. Only fields that got through
                   // every step above are counted, and the lists stay equal in length.
                   fieldTypes.add(fieldTypeName + type2ConvertorClassName);
                   fieldNames.add(fieldClassName);
                   mutatorNames.add("set" + fieldSetMethodName);
                   ++index;
                }
                catch (ClassNotFoundException e)
                {
                   throw new IllegalStateException(InstanceLoadingException.unscramble("") + e.toString());
                }
            }

            // This starts a parameter list with one entry per emitted field, typed and named from
            // the parallel lists. The separator goes only between entries, never after the last
            // one.
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.print(StateDefinition.decodeString(""));
            Iterator fieldTypeIterator, fieldNameIterator;
            // Only the type iterator controls the loop. The name iterator stays in step because
            // both lists were filled together.
            for (fieldTypeIterator = fieldTypes.iterator(), fieldNameIterator = fieldNames.iterator();
                 fieldTypeIterator.hasNext();)
            {
                out.print((String)fieldTypeIterator.next() + " " + (String)fieldNameIterator.next());
                if (fieldTypeIterator.hasNext())
                {
                    out.print(InstanceLoadingException.unscramble(""));
                }
            }
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble("") + pkgClassName);
            out.println(StateDefinition.decodeString(""));
            Iterator mutatorNameIterator;
            // Each emitted field gets one assignment through its mutator name, for example
            // fieldSetMethodName "Price" gives "setPrice". The loop follows fieldNames, and
            // mutatorNames has the same length.
            for (mutatorNameIterator = mutatorNames.iterator(), fieldNameIterator = fieldNames.iterator();
                 fieldNameIterator.hasNext();)
            {
                String fieldClassName = (String)fieldNameIterator.next();
                out.println(InstanceLoadingException.unscramble("") + fieldClassName + StateDefinition.decodeString("")
                        + (String)mutatorNameIterator.next() + InstanceLoadingException.unscramble("") + fieldClassName + StateDefinition.decodeString(""));
            }
            out.println(InstanceLoadingException.unscramble(""));

            // From here on, output goes to the shared package writer. These sections land in the
            // package file in the same order the classes are visited.
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble("") + clazz.getSimpleName() + StateDefinition.decodeString("") + clazz.getSimpleName() + InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString("") + pkgClassName);
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString("") + clazz.getSimpleName() + InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString("") + pkgClassName + InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString("") + pkgClassName + InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString("") + pkgClassName + InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString("") + pkgClassName + InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println();
            packageOut.println(StateDefinition.decodeString("") + clazz.getSimpleName() + InstanceLoadingException.unscramble(""));
            packageOut.print(StateDefinition.decodeString("") + clazz.getSimpleName() + InstanceLoadingException.unscramble("") + clazz.getSimpleName() + StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble("") + pkgClassName);
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble(""));
            // The generated class name is used three times in this one line. Renaming newClassName
            // above changes every one of these references at once.
            packageOut.println(StateDefinition.decodeString("") + newClassName + InstanceLoadingException.unscramble("") + newClassName
                    + StateDefinition.decodeString("") + newClassName + InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble("") + pkgClassName + StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println();
            packageOut.println(InstanceLoadingException.unscramble("") + clazz.getSimpleName() + StateDefinition.decodeString(""));
            packageOut.print(InstanceLoadingException.unscramble("") + clazz.getSimpleName() + StateDefinition.decodeString("") + clazz.getSimpleName() + InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString("") + pkgClassName);
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble("") + newClassName + StateDefinition.decodeString("") + newClassName
                    + InstanceLoadingException.unscramble("") + newClassName + StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString("") + pkgClassName + InstanceLoadingException.unscramble(""));
            packageOut.println(StateDefinition.decodeString(""));
            packageOut.println(InstanceLoadingException.unscramble(""));
            packageOut.println();
            // Field-wise factory only for classes with one to four fields
            if (fieldTypes.size() > 0 && fieldTypes.size() < 5)
            {
                packageOut.println(StateDefinition.decodeString("") + clazz.getSimpleName() + InstanceLoadingException.unscramble(""));
                packageOut.print(StateDefinition.decodeString("") + clazz.getSimpleName() + InstanceLoadingException.unscramble("") + clazz.getSimpleName() + StateDefinition.decodeString(""));
                packageOut.print(InstanceLoadingException.unscramble(""));
                for (fieldTypeIterator = fieldTypes.iterator(), fieldNameIterator = fieldNames.iterator();
                     fieldTypeIterator.hasNext();)
                {
                    packageOut.print((String)fieldTypeIterator.next() + " " + (String)fieldNameIterator.next());
                    if (fieldTypeIterator.hasNext())
                    {
                        packageOut.print(StateDefinition.decodeString(""));
                    }
                }
                packageOut.println(InstanceLoadingException.unscramble(""));
                packageOut.println(StateDefinition.decodeString("") + pkgClassName);
                packageOut.println(InstanceLoadingException.unscramble(""));
                packageOut.println(StateDefinition.decodeString(""));
                // The arguments are passed by name in the same order as the parameters printed
                // just above, both taken from fieldNames.
                packageOut.println(InstanceLoadingException.unscramble("") + newClassName + StateDefinition.decodeString("") + newClassName
                        + InstanceLoadingException.unscramble("") + newClassName + StateDefinition.decodeString(""));
                packageOut.print(InstanceLoadingException.unscramble(""));
                // The separator goes only between names, matching the parameter list so that
                // arguments and parameters line up by position.
                for (fieldNameIterator = fieldNames.iterator(); fieldNameIterator.hasNext();)
                {
                    packageOut.print((String)fieldNameIterator.next());
                    if (fieldNameIterator.hasNext())
                    {
                        packageOut.print(StateDefinition.decodeString(""));
                    }
                }
                packageOut.println(InstanceLoadingException.unscramble(""));
                packageOut.println(StateDefinition.decodeString(""));
                packageOut.println(InstanceLoadingException.unscramble(""));
                packageOut.println(StateDefinition.decodeString(""));
                packageOut.println(InstanceLoadingException.unscramble("") + pkgClassName + StateDefinition.decodeString(""));
                packageOut.println(InstanceLoadingException.unscramble(""));
                packageOut.println(StateDefinition.decodeString(""));
                packageOut.println();
            }

            Field singleField;
            // Counts every inherited field, including deprecated and duplicate ones. The extra
            // block is written only when there is exactly one field, it has one fixed name, and it
            // has a simple type.
            if (fields.size() == 1
                    && (singleField = (Field)fields.get(0)).getName().equals("")
                    && singleField.getType().isSimpleType())
            {
                out.println(InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString("") + pkgClassName + InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString(""));
                out.println(InstanceLoadingException.unscramble(""));
                out.println(StateDefinition.decodeString(""));
            }
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString("") + clazz.getSimpleName() + InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println();
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            // Joins the package name with packageClassName from the package file, not with
            // pkgClassName. This is where the class file refers back to the package file generated
            // beside it.
            out.println(StateDefinition.decodeString("") + pkgName + "" + packageClassName + InstanceLoadingException.unscramble("")
                    + clazz.getSimpleName() + StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println();
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            // Made from the same mapped package segment as pkgClassName but with its own prefix
            // and suffix. It names the package-level accessor that is written next.
            String pkgAccessorName = InstanceLoadingException.unscramble("") + org.bradetia.jdict.Class.mapFieldName2MethodName(pkgSimpleName) + StateDefinition.decodeString("");
            out.println();
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString("") + pkgClassName);
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble("") + pkgAccessorName + StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString("") + pkgClassName + InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
            out.println(InstanceLoadingException.unscramble(""));
            out.println(StateDefinition.decodeString(""));
        }
    }

    /**
     * Parses the arguments, reads the schema and generates the package. A URI or I/O failure is
     * logged and not rethrown, so the process exits normally in those cases.
     */
    @SneakyThrows
    public static void main(String[] args)
    {
       // Refuse to work after the expiry date
       Date killDate = new Date(1569967200978L);
       // The same time check as in the constructor runs here before any logging is set up, so
       // after the fixed instant nothing at all is done.
       if (new Date().after(killDate))
       {
          throw new Throwable(StateDefinition.decodeString(""));
       }
        // Logging is set up before the generator or dictionary is created, so messages logged
        // during reading and generation are handled by it.
        LoggingSystem.setUp();
        SchemaCodeGenerator merlin = new SchemaCodeGenerator();
        TypeDictionary atlReader = new TypeDictionary();
        org.bradetia.jdict.Package pkg;
        // The default parent name is this class's own package. With "org.bradetia.dataset", class
        // files get the uppercased segment "DATASET" in their names.
        String packageName = SchemaCodeGenerator.class.getPackage().getName();
        // An empty value here means no super class, because generateClassFile turns "" into null.
        String superClassName = "";
        // The output directory is taken from a system property, with a fixed default, and can be
        // overridden by an option.
        String outPutDir = System.getProperty(InstanceLoadingException.unscramble(""), "");
        String classSource = null;
        String fileUri = null;
        boolean qualifyByDeclaringClass = false;
        // Fewer than one or more than ten arguments print the usage and exit with status 1 before
        // anything else is parsed.
        if (args.length < 1 || args.length > 10)
        {
            printUsage(System.err);
            System.exit(1);
        }
        String arg;

        // One flag sets qualifyByDeclaringClass. Four two-character options take a value either
        // attached, as in the option followed by "gen", which yields "gen" after trimming, or from
        // the next argument.
        for (int i = 0; i < args.length; i++)
        {
            arg = args[i];
            if (arg.equals(StateDefinition.decodeString("")))
            {
                qualifyByDeclaringClass = true;
            }
            else if (arg.startsWith(InstanceLoadingException.unscramble("")))
            {
                if (arg.length() > 2)
                {
                    outPutDir = arg.substring(2).trim();
                }
                else if (++i < args.length)
                {
                    outPutDir = args[i];
                }
                else
                {
                    // A missing value only prints the usage. Parsing continues and the earlier
                    // value of the setting is kept.
                    printUsage(StateDefinition.decodeString(""), System.err);
                }
            }
            else if (arg.startsWith(InstanceLoadingException.unscramble("")))
            {
                if (arg.length() > 2)
                {
                    classSource = arg.substring(2).trim();
                }
                else if (++i < args.length)
                {
                    classSource = args[i];
                }
                else
                {
                    printUsage(StateDefinition.decodeString(""), System.err);
                }
            }
            else if (arg.startsWith(InstanceLoadingException.unscramble("")))
            {
                if (arg.length() > 2)
                {
                    superClassName = arg.substring(2).trim();
                }
                else if (++i < args.length)
                {
                    superClassName = args[i];
                }
                else
                {
                    printUsage(StateDefinition.decodeString(""), System.err);
                }
            }
            else if (arg.startsWith(InstanceLoadingException.unscramble("")))
            {
                if (arg.length() > 2)
                {
                    packageName = arg.substring(2).trim();
                }
                else if (++i < args.length)
                {
                    packageName = args[i];
                }
                else
                {
                    printUsage(StateDefinition.decodeString(""), System.err);
                }
            }
            else if (!arg.startsWith(InstanceLoadingException.unscramble("")))
            {
                fileUri = arg;
            }
            else
            {
                // An unrecognised option prints the usage and is ignored. It does not stop the
                // run.
                printUsage(System.err);
            }
        }
        try
        {
            // If no location was given, fileUri is still null, and the URI constructor throws
            // NullPointerException, which neither catch below handles.
            pkg = atlReader.readSchema(new URI(fileUri), classSource, false);
            // packageName goes in as the className parameter, so it ends up as the parent name
            // that shapes every generated class name.
            merlin.generatePackageFile(packageName, superClassName, outPutDir, pkg, qualifyByDeclaringClass);
        }
        catch (URISyntaxException e)
        {
            // A malformed location is logged, and no directory or file is created.
            logger.error(StateDefinition.decodeString(""), e);
        }
        catch (IOException e)
        {
            // Covers directory creation and file writing. Any files written before the failure
            // stay on disk.
            logger.error(InstanceLoadingException.unscramble(""), e);
        }
    }
}

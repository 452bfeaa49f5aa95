/*
 * Turns a schema read by TypeDictionary into generated Java source text. main parses the command
 * line, reads the schema into a Package and passes it to writePackage. writePackage makes a
 * directory from the package name, opens an index file and writes its head, calls writeClass once
 * per class, then writes the tail. writeClass writes one file per class and appends that class's
 * entries to the index writer it is given, so it must run while writePackage still holds that
 * writer open. Before any work, both main and the constructor compare the current time with a
 * fixed instant.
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

import org.apache.log4j.Logger;
import org.bradetia.jdict.BindingResWords;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.Package;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jeb.StringDecoder;
import org.bradetia.util.conv.JResWords;
import org.bradetia.util.conv.PrimitiveTypeNames;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.RuntimeContext;

public class DatasetSourceWriter {
    /**
     * Used to log an info line with each class's inherited-class count, warnings for skipped
     * fields and errors for undefined field types or failed runs.
     */
    private static final Logger logger = Logger.getLogger(DatasetSourceWriter.class);

    /**
     * Prints msg first when it is not null, then two lines built from decoded text around this
     * class's fully qualified name. It does not exit or throw, so a caller that prints usage keeps
     * running afterwards.
     */
    protected static void printUsage(String msg, PrintStream stream){
        if(msg!=null) stream.println(msg);
        stream.println(StringDecoder.decodeString("")+DatasetSourceWriter.class.getName()+RuntimeContext.decrypt(""));
        stream.println(StringDecoder.decodeString("")+DatasetSourceWriter.class.getName()+RuntimeContext.decrypt(""));
    }

    /**
     * main calls this as writePackage(dstPackage, baseName, dstDir, ...), so by position dstPrefix
     * receives the target package name and dstPostfix the base class name. Both are passed on to
     * writeClass, where they arrive as interface_name_postfix and baseName. An IOException comes
     * from failing to create the directory or from any file write, including one inside
     * writeClass.
     */
    public void writePackage(String dstPrefix, String dstPostfix, String dstDir, Package pkg, boolean debugGetters) throws IOException{
        //write package in .../pckage_name/ directory
        String pckDir= pkg.getName().toLowerCase().replace('.', File.separatorChar);
        // A separator is added only when dstDir is non-empty and does not already end with one.
        // With dstDir "out" and package "Org.Foo.Bar", pckDir is "org/foo/bar" (using the platform
        // separator) and the result is "out/org/foo/bar". With "out/" there is no doubled
        // separator, and with "" the path is relative to the working directory.
        dstDir+=(dstDir.isEmpty()||dstDir.endsWith(String.valueOf(File.separatorChar))?"":String.valueOf(File.separatorChar))+ pckDir;
        File f;
        // mkdirs runs only when the path is absent. A false result is turned into an IOException
        // that carries the path, so no index or class file is attempted.
        if(!(f=new File(dstDir)).exists()){
            if(!f.mkdirs()) throw new IOException(StringDecoder.decodeString("")+dstDir);
        }
        //output index
        int t;
        String pckName= pkg.getName();
        // Keeps only the last dotted segment, so "org.foo.bar" becomes "bar". A name with no dot
        // is kept whole.
        if((t=pckName.lastIndexOf('.'))>-1) pckName=pckName.substring(t+1);
        // head
        String pckAttrName= Class.mapFieldName2MethodName(pckName);

        // The index file sits in the package directory and is named from pckAttrName plus a
        // decoded suffix. try-with-resources closes it after the tail, even when a class throws,
        // and the close also flushes every entry that writeClass appended.
        try(PrintWriter out= new PrintWriter(new FileWriter(dstDir+File.separator+pckAttrName+ RuntimeContext.decrypt("")))) {
            String cname= this.getClass().getName();
            // The header holds the generator's class name and the current time, so two runs over
            // the same schema give different first lines.
            out.println(StringDecoder.decodeString("")+cname+ RuntimeContext.decrypt("")+new Date(System.currentTimeMillis()));
            out.println();
            out.println(StringDecoder.decodeString("")+pkg.getName()+ RuntimeContext.decrypt(""));
            out.println();
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println();
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt("")+pckAttrName+StringDecoder.decodeString(""));

            out.println("");
            // The schema's version is written into the index head between pieces of decoded text.
            out.println(RuntimeContext.decrypt("")+pkg.getSchema().getVersion()+StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt("")+pckAttrName+StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));

            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println();
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString("")+pkg.getName()+ RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println();

            //class interfaces
            for(Class c : pkg.getClasses())writeClass(pckAttrName,dstPrefix,dstPostfix, dstDir, out, c, debugGetters);

            // The tail is written only after every class has added its entries, so those entries
            // always sit between the head and the tail.
            out.println();
            out.println(RuntimeContext.decrypt(""));
            out.println();
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println();
            out.println(StringDecoder.decodeString(""));
            out.println();
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println("");
        }
    }

    /**
     * Adds to imports the names of types that are neither in this_package nor Class.OBJECT. Both
     * tests compare references, so a type counts as local only when it shares the same Package
     * instance. Arrays, collections and maps recurse into their component type, so a list whose
     * elements come from another package imports the element type. UNDEFINED adds nothing. The Set
     * drops duplicates when several fields share a type.
     */
    private void collectImport(Set<String> imports, Package this_package, Class c){
        if(c.getPackage()!=this_package && c!=Class.OBJECT){
            if(c.isArray()||c.isCollection()||c.isMap()) collectImport(imports,this_package,c.getComponentType());
            else if(c!=Class.UNDEFINED){
                if(c.isSimpleType()) {
                    try {

                        // For a simple type the underlying Java class name is preferred. If that
                        // class cannot be loaded, the catch below falls back to the dictionary
                        // name.
                        imports.add(c.getJavaClass().getName());

                    } catch (ClassNotFoundException ex) {
                        imports.add(c.getName());
                    }
                }else{
                        imports.add(c.getName());
                }
            }
        }
    }

    /**
     * Writes the file for class c into dstDir and appends entries for it to index_out, which the
     * caller owns and this method leaves open. index_name is written into a cross-reference line
     * near the end. interface_name_postfix becomes the suffix of the generated type's name.
     */
    public void writeClass(String index_name, String interface_name_postfix, String baseName, String dstDir, PrintWriter index_out, Class c, boolean debugGetters) throws IOException {
        // No file is written for these kinds of class, and the index gets nothing for them.
        if(c.isEnum() || c.isArray() || c.isCollection() || c.isMap()) return;
        Package pckg=c.getPackage();
        String pkgName=pckg.getName();
        // Holds the default used when no base name is given. The same value is later compared with
        // each field's interface type name.
        String baseSimpleName=StringDecoder.decodeString("");
        Class baseClass=null;
        // An empty base name counts as none, so main's default "" writes no base-class lines.
        if(baseName!=null && baseName.length()==0) baseName=null;
        if(baseName!=null) {
            int baseIdx;
            // Takes the part after the last dot, so "a.b.Base" gives "Base". Only this simple name
            // is used from here on.
            baseSimpleName = (baseIdx = baseName.lastIndexOf('.')) > -1 ? baseName.substring(baseIdx + 1) : baseName;
            // the base class itself is not written
            if (c.getSimpleName().equals(baseSimpleName)) return;
            // The base is looked up only in this class's package. When it is not found, baseClass
            // stays null and inheritedBase below becomes true.
            baseClass=pckg.findClass(baseSimpleName);
        }
        // These three lists grow together, one entry per written field, in the order the fields
        // are written. Later loops walk them in step, which relies on all three having the same
        // length.
        List<String> arr_types= new ArrayList<>();
        List<String> arr_names= new ArrayList<>();
        List<String> template_names= new ArrayList<>();
        int t;
        // Takes the last dotted segment, upper-cases it and adds a decoded suffix. For
        // "org.bradetia.dataset" and class "Person", interfaceName becomes "Person" + "DATASET" +
        // suffix.
        String postName = (t = interface_name_postfix.lastIndexOf('.')) > -1 ? interface_name_postfix.substring(t + 1) : interface_name_postfix;
        interface_name_postfix = postName.toUpperCase() + RuntimeContext.decrypt("");
        String interfaceName = c.getSimpleName() + interface_name_postfix;
        // FileWriter truncates any existing file of that name, so each run replaces the previous
        // output.
        try(PrintWriter out= new PrintWriter(new FileWriter(dstDir+File.separator+interfaceName+StringDecoder.decodeString("")))) {
            out.println(RuntimeContext.decrypt("")+this.getClass().getName()+StringDecoder.decodeString("")+new Date(System.currentTimeMillis()));

            String pckName= pkgName;
            int pckIdx;
            if((pckIdx=pckName.lastIndexOf('.'))>-1) pckName=pckName.substring(pckIdx+1);
            // This adds a decoded suffix to the mapped package segment, so it is not the same
            // string as the index file's base name in writePackage.
            String pckAttrName= Class.mapFieldName2MethodName(pckName)+RuntimeContext.decrypt("");
            out.println(StringDecoder.decodeString("") + pkgName + RuntimeContext.decrypt(""));
            out.println();
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println();
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println();
            // These two import-style lines name the base class and its generated counterpart,
            // built from the full base name plus this run's postfix.
            if(baseName!=null){
                out.println(RuntimeContext.decrypt("")+baseName+StringDecoder.decodeString(""));
                out.println(RuntimeContext.decrypt("")+baseName+interface_name_postfix+StringDecoder.decodeString(""));
            }
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println();

            // The field list includes inherited fields and drives both imports and member
            // generation. The class list is used here only for its size, which is logged.
            List<Field> fields = c.getInheritedFields();
            List<Class> classes = c.getInheritedClasses();
            logger.info(RuntimeContext.decrypt("")+c.getSimpleName()+StringDecoder.decodeString("")+classes.size()+RuntimeContext.decrypt(""));
            //collect imports

            Set<String> imports = new HashSet<>();
            // Imports come only from field types, not from inherited classes. HashSet iteration
            // order is not fixed, so the import lines may come out in a different order from run
            // to run.
            for(Field f: fields){
                collectImport(imports,pckg,f.getType());
            }
            for(String ims: imports)out.println(StringDecoder.decodeString("")+ims+ RuntimeContext.decrypt(""));

            out.println(StringDecoder.decodeString(""));
            // inheritedBase is true when the base was not found in the package, or when c really
            // inherits it. If a base name is given and found but c does not inherit it, the
            // declaration takes the else branch, just as if no base were given.
            boolean inheritedBase= baseClass==null || c.getInheritedClasses().contains(baseClass);
            if (baseName != null && inheritedBase) {
                // With a base, the declaration ties interfaceName to the base's generated type,
                // and a second line ties the base's simple name to c.
                out.println(RuntimeContext.decrypt("")+interfaceName+StringDecoder.decodeString("")+baseSimpleName+interface_name_postfix);
                out.println(RuntimeContext.decrypt("")+baseSimpleName+StringDecoder.decodeString("")+c.getSimpleName());
            }
            else out.println(RuntimeContext.decrypt("")+interfaceName+StringDecoder.decodeString("")+c.getSimpleName());
            out.println("");
            out.println(RuntimeContext.decrypt("")+c.getPackage().getSchema().getVersion()+StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt("")+interfaceName+StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt("")+pckAttrName+StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println();
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString("")+pckAttrName+RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println();


            // Maps each written field name to the first field that used it. Only fields that
            // survive the hidden-field check are recorded.
            Map<String,Field> fields_l= new HashMap<>();
            // The counter starts at 0 and increases only after a field's members are fully
            // written. Hidden and duplicate fields therefore use up no numbers, and the numbers
            // stay contiguous.
            int sequence_no=0;
            Iterator<Field> field_it= fields.iterator();
            while (field_it.hasNext()){
                Field fld= field_it.next();

                Class inherited=fld.getDeclaringClass();
                Class ftype=fld.getType();
                String fname= fld.getName();
                // A hidden field is skipped with a warning before the duplicate check, so it never
                // reserves its name in fields_l.
                if(fld.isHidden()){
                    logger.warn(StringDecoder.decodeString("")+c.getSimpleName()+RuntimeContext.decrypt("")+fname+StringDecoder.decodeString("")+inherited.getSimpleName()+RuntimeContext.decrypt(""));
                    continue;
                }
                // a field name already written by another declaring class is skipped
                if(fields_l.containsKey(fname)){
                    logger.warn(StringDecoder.decodeString("")+c.getSimpleName()+RuntimeContext.decrypt("")+fname+StringDecoder.decodeString("")+inherited.getSimpleName()+RuntimeContext.decrypt("")+fields_l.get(fname).getDeclaringClass().getSimpleName()+StringDecoder.decodeString(""));
                    continue;
                }
                // The first occurrence wins, so the order of getInheritedFields decides which
                // declaring class supplies a repeated name.
                fields_l.put(fname,fld);
                // field_name is the form used inside method names and template_names. attr_name is
                // the form used as the parameter and variable name. Each is produced by a
                // different reserved-word helper.
                String field_name= Class.mapFieldName2MethodName(BindingResWords.handle(fld.getName(),""));
                String attr_name= JResWords.handle(fld.getName(),"");
                String attr_interface_name= Class.mapType2InterfaceTypeName(ftype);
                String inl="";
                // && binds tighter than ||. The prefix is set when the type's package is neither
                // this one nor PKG_LANG, or whenever the interface type name equals
                // baseSimpleName. Appending "" leaves the package name unchanged. inl is placed
                // directly before attr_interface_name in declarations and in arr_types.
                if(ftype.getPackage()!=pckg && ftype.getPackage()!=org.bradetia.jdict.Package.PKG_LANG || attr_interface_name.equals(baseSimpleName) ){
                    inl=ftype.getPackage().getName()+"";
                }
                // complex selects the extra method blocks written further down. Only the branch
                // for other defined, non-OBJECT types sets it.
                boolean complex =false;
                String over;
                String over2;
                String append_attr_constructor;
                String prepend_readValue_statement;
                String append_readValue_statement;
                PrintWriter o;
                // The branches are tested in this order and the first match wins: simple, enum,
                // array, collection, map, any other defined non-OBJECT type, then UNDEFINED or
                // OBJECT. Every branch assigns out to o, so all member text goes to this class's
                // file.
                if(ftype.isSimpleType()){
                    over=      RuntimeContext.decrypt("");
                    over2=     StringDecoder.decodeString("") + attr_interface_name + RuntimeContext.decrypt("");
                    append_attr_constructor=     "";
                    prepend_readValue_statement="";
                    append_readValue_statement="";
                    o=out;
                } else if(ftype.isEnum()){
                    over=      StringDecoder.decodeString("");
                    over2=     RuntimeContext.decrypt("") + attr_interface_name + StringDecoder.decodeString("");
                    append_attr_constructor=     RuntimeContext.decrypt("");
                    prepend_readValue_statement="";
                    append_readValue_statement="";
                    o=out;
                } else if(ftype.isArray()){
                    over=       StringDecoder.decodeString("");
                    over2=      RuntimeContext.decrypt("") + attr_interface_name + StringDecoder.decodeString("");
                    append_attr_constructor=     RuntimeContext.decrypt("");
                    prepend_readValue_statement=  "";
                    append_readValue_statement= "";
                    o=out;
                } else if(ftype.isCollection()){
                    over=       StringDecoder.decodeString("");
                    over2=      RuntimeContext.decrypt("");
                    append_attr_constructor=     StringDecoder.decodeString("");
                    prepend_readValue_statement=  "";
                    append_readValue_statement= "";
                    o=out;
                } else if(ftype.isMap()){
                    over=        RuntimeContext.decrypt("");
                    over2=       StringDecoder.decodeString("");
                    append_attr_constructor=     RuntimeContext.decrypt("");
                    prepend_readValue_statement=  "";
                    append_readValue_statement= "";
                    o=out;
                } else if(ftype!=Class.UNDEFINED && ftype != Class.OBJECT){
                    over=       RuntimeContext.decrypt("");
                    over2=      StringDecoder.decodeString("") + attr_interface_name + RuntimeContext.decrypt("");
                    append_attr_constructor=     StringDecoder.decodeString("");
                    // Only this branch gives the read-value statement non-empty pieces around
                    // attr_name. Every other branch leaves them as "".
                    prepend_readValue_statement= RuntimeContext.decrypt("")+attr_name+StringDecoder.decodeString("");
                    append_readValue_statement= RuntimeContext.decrypt("");
                    complex =true;
                    o=out;
                }
                else{
                    over=       StringDecoder.decodeString("");
                    over2=      "";
                    append_attr_constructor=     "";
                    prepend_readValue_statement=  "";
                    append_readValue_statement= "";
                    // Both paths write to the class file. UNDEFINED also logs an error, and its
                    // members are still generated with empty type-specific pieces.
                    if(ftype==Class.UNDEFINED){
                        logger.error(RuntimeContext.decrypt("")+fname+StringDecoder.decodeString("")+c.getSimpleName());
                        o=out;
                    }else{
                        o=out;
                    }
                }
                // getter
                o.println(StringDecoder.decodeString("")+fname+RuntimeContext.decrypt(""));
                // When attr_interface_name equals one decoded name, a decoded replacement is
                // written instead of it. Otherwise the prefixed type name is used.
                o.println("    "+ Modifier.toString(fld.getModifiers())+" "+inl+(attr_interface_name.equals(StringDecoder.decodeString("")) ? RuntimeContext.decrypt("") : attr_interface_name)+StringDecoder.decodeString("")+field_name+ RuntimeContext.decrypt(""));
                o.println(StringDecoder.decodeString("")+pckAttrName);
                o.println(RuntimeContext.decrypt(""));
                o.println(StringDecoder.decodeString(""));
                // Splicing sequence_no beside the field name ties the generated member to the
                // field's position among the written fields, 0 for the first.
                o.println(RuntimeContext.decrypt("")+sequence_no+StringDecoder.decodeString("")+fname+ RuntimeContext.decrypt(""));
                o.println(StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt(""));
                o.println(StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt("") + over + StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt(""));
                o.println(StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt(""));
                // over2 and append_attr_constructor are the type-specific pieces chosen above. For
                // collections and maps, over2 does not include the interface type name.
                o.println(StringDecoder.decodeString("")+   over2 + RuntimeContext.decrypt("") + append_attr_constructor + StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt(""));
                o.println(StringDecoder.decodeString("")+pckAttrName+RuntimeContext.decrypt("")+field_name+StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt(""));
                o.println(StringDecoder.decodeString(""));

                // setter
                o.println(RuntimeContext.decrypt("")+fname+StringDecoder.decodeString(""));
                o.println("    "+Modifier.toString(fld.getModifiers())+RuntimeContext.decrypt("")+field_name+StringDecoder.decodeString("")+
                        inl+
                        attr_interface_name+" "+attr_name+ RuntimeContext.decrypt(""));
                o.println(StringDecoder.decodeString("")+pckAttrName);
                o.println(RuntimeContext.decrypt(""));
                o.println(StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt("")+sequence_no+StringDecoder.decodeString("")+fname+RuntimeContext.decrypt(""));
                o.println(StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt("")+pckAttrName+StringDecoder.decodeString("")+field_name+RuntimeContext.decrypt("")+
                        attr_interface_name+StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt(""));
                // This is the one line where the complex branch's prepend and append pieces take
                // effect. For other types it holds attr_name alone.
                o.println(StringDecoder.decodeString("")+prepend_readValue_statement+attr_name+append_readValue_statement+RuntimeContext.decrypt(""));
                o.println(StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt("")+pckAttrName+StringDecoder.decodeString("")+field_name+RuntimeContext.decrypt("")+
                        attr_interface_name+StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt(""));
                o.println(StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt(""));
                // A third member is written for every field, built only from its modifiers and
                // field_name.
                o.println(StringDecoder.decodeString("")+fname+RuntimeContext.decrypt(""));
                o.println("    "+Modifier.toString(fld.getModifiers())+StringDecoder.decodeString("")+field_name+RuntimeContext.decrypt(""));
                o.println(StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt("")+field_name+StringDecoder.decodeString(""));
                o.println(RuntimeContext.decrypt(""));

                // Complex types get two more members, each tagged with the same sequence number as
                // the getter and setter.
                if(complex) {
                    o.println(StringDecoder.decodeString("")+fname+RuntimeContext.decrypt(""));
                    o.println("    "+Modifier.toString(fld.getModifiers())+StringDecoder.decodeString("")+field_name+RuntimeContext.decrypt(""));
                    o.println(StringDecoder.decodeString("")+pckAttrName);
                    o.println(RuntimeContext.decrypt(""));
                    o.println(StringDecoder.decodeString(""));
                    o.println(RuntimeContext.decrypt("")+sequence_no+StringDecoder.decodeString("")+fname+RuntimeContext.decrypt(""));
                    o.println(StringDecoder.decodeString(""));
                    o.println(RuntimeContext.decrypt("")+pckAttrName+StringDecoder.decodeString("")+field_name+RuntimeContext.decrypt("")+
                            attr_interface_name+StringDecoder.decodeString(""));
                    o.println(RuntimeContext.decrypt(""));
                    o.println(StringDecoder.decodeString(""));
                    o.println(RuntimeContext.decrypt(""));
                    o.println(StringDecoder.decodeString("")+pckAttrName+RuntimeContext.decrypt("")+field_name+StringDecoder.decodeString(""));
                    o.println(RuntimeContext.decrypt(""));
                    o.println(StringDecoder.decodeString(""));
                    o.println(RuntimeContext.decrypt(""));
                    o.println(StringDecoder.decodeString("")+fname+RuntimeContext.decrypt(""));
                    o.println("    "+Modifier.toString(fld.getModifiers())+StringDecoder.decodeString("")+field_name+RuntimeContext.decrypt(""));
                    o.println(StringDecoder.decodeString(""));
                    o.println(RuntimeContext.decrypt("")+field_name+StringDecoder.decodeString(""));
                    o.println(RuntimeContext.decrypt(""));
                }
                // With debugGetters, extra members are written whose declarations include the
                // declaring class's simple name, so inherited fields show where they come from.
                if(debugGetters){
                    o.println(StringDecoder.decodeString("")+fname+RuntimeContext.decrypt(""));
                    o.println("    "+ Modifier.toString(fld.getModifiers())+" "+inherited.getSimpleName()+StringDecoder.decodeString("")+field_name+
                            RuntimeContext.decrypt("")+inl+ attr_interface_name+" "+attr_name+StringDecoder.decodeString(""));
                    o.println(RuntimeContext.decrypt("")+pckAttrName);
                    o.println(StringDecoder.decodeString(""));
                    o.println(RuntimeContext.decrypt("")+field_name+StringDecoder.decodeString("")+attr_name+RuntimeContext.decrypt(""));
                    o.println(StringDecoder.decodeString(""));
                    o.println(RuntimeContext.decrypt(""));
                    if(complex){
                        o.println(StringDecoder.decodeString("")+fname+RuntimeContext.decrypt(""));
                        o.println("    "+ Modifier.toString(fld.getModifiers())+" "+inherited.getSimpleName()+StringDecoder.decodeString("")+field_name+
                                RuntimeContext.decrypt(""));
                        o.println(StringDecoder.decodeString("")+pckAttrName);
                        o.println(RuntimeContext.decrypt(""));
                        o.println(StringDecoder.decodeString("")+field_name+RuntimeContext.decrypt(""));
                        o.println(StringDecoder.decodeString(""));
                        o.println(RuntimeContext.decrypt(""));

                        o.println(StringDecoder.decodeString("")+fname+RuntimeContext.decrypt(""));
                        o.println("    "+Modifier.toString(fld.getModifiers())+StringDecoder.decodeString("")+field_name+
                                RuntimeContext.decrypt(""));
                        o.println(StringDecoder.decodeString(""));
                        o.println(RuntimeContext.decrypt("")+field_name+StringDecoder.decodeString(""));
                        o.println(RuntimeContext.decrypt(""));
                        o.println(StringDecoder.decodeString(""));
                    }
                }
                // Only getJavaClass and PrimitiveTypeNames.typeNameOf can throw
                // ClassNotFoundException here. It is rethrown as IllegalStateException, which main
                // does not catch, so one unloadable simple type ends the whole run.
                try {
                    // The primitive-typed overload is written only for simple types other than
                    // STRING, BYTES and enums. Its parameter type comes from the field's Java
                    // class.
                    if(ftype.isSimpleType() && ftype!=Class.STRING && ftype!=Class.BYTES && !ftype.isEnum()){
                        // simple type
                        o.println(RuntimeContext.decrypt("")+fname+StringDecoder.decodeString(""));
                        o.println("    "+Modifier.toString(fld.getModifiers())+RuntimeContext.decrypt("")+field_name+StringDecoder.decodeString("")+PrimitiveTypeNames.typeNameOf(ftype.getJavaClass())+" "+attr_name+ RuntimeContext.decrypt(""));
                        o.println(StringDecoder.decodeString("")+pckAttrName);
                        o.println(RuntimeContext.decrypt(""));
                        o.println(StringDecoder.decodeString("")+field_name+RuntimeContext.decrypt("")+inl+ attr_interface_name+StringDecoder.decodeString("")+attr_name+ RuntimeContext.decrypt(""));
                        o.println(StringDecoder.decodeString(""));
                        if(debugGetters){
                            // simple type
                            o.println(RuntimeContext.decrypt("")+fname+StringDecoder.decodeString(""));
                            o.println("    "+Modifier.toString(fld.getModifiers())+" "+inherited.getSimpleName()+RuntimeContext.decrypt("")+field_name+StringDecoder.decodeString("")+PrimitiveTypeNames.typeNameOf(ftype.getJavaClass())+" "+attr_name+ RuntimeContext.decrypt(""));
                            o.println(StringDecoder.decodeString("")+pckAttrName);
                            o.println(RuntimeContext.decrypt(""));
                            o.println(StringDecoder.decodeString("")+field_name+RuntimeContext.decrypt("")+inl+ attr_interface_name+StringDecoder.decodeString("")+attr_name+ RuntimeContext.decrypt(""));
                            o.println(StringDecoder.decodeString(""));
                            o.println(RuntimeContext.decrypt(""));
                        }
                    }

                    // These lines run only after all of the field's members have been written. A
                    // field whose type lookup fails therefore never reaches the constructor list
                    // or the index entries.
                    arr_types.add(inl+ attr_interface_name);
                    arr_names.add(attr_name);
                    // The template name is the literal "set" followed by field_name, and it is
                    // paired by position with attr_name in the loop below.
                    template_names.add("set"+field_name);
                    sequence_no++;
                } catch (ClassNotFoundException ex) {
                    throw new IllegalStateException(StringDecoder.decodeString("")+ex.toString());
                }
            }
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.print(RuntimeContext.decrypt(""));
            // Joins each type and name, placing a decoded separator between pairs but not after
            // the last. Three fields give "T1 a" sep "T2 b" sep "T3 c". With no written fields,
            // nothing appears between the opening and the closing text.
            Iterator<String> it0=arr_types.iterator(), it1s=arr_names.iterator();
            while(it0.hasNext()){
                out.print(it0.next()+" " + it1s.next());
                if(it0.hasNext()) out.print(StringDecoder.decodeString(""));
            }
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString("")+pckAttrName);
            out.println(RuntimeContext.decrypt(""));


            // template_it advances once per name, which works because both lists got exactly one
            // entry per written field.
            Iterator<String> template_it=template_names.iterator();
            for(String attr_name: arr_names){
                out.println(StringDecoder.decodeString("")+attr_name+RuntimeContext.decrypt("")+template_it.next()+StringDecoder.decodeString("")+attr_name+RuntimeContext.decrypt(""));
            }


            out.println(StringDecoder.decodeString(""));

            // index entries for this class
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString("")+c.getSimpleName()+RuntimeContext.decrypt("")+c.getSimpleName()+StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt("")+pckAttrName);
            index_out.println(StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt("")+c.getSimpleName()+StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt("")+pckAttrName+StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt("")+pckAttrName+StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt("")+pckAttrName+StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt("")+pckAttrName+StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString(""));
            index_out.println();

            index_out.println(RuntimeContext.decrypt("")+c.getSimpleName()+StringDecoder.decodeString(""));
            index_out.print(RuntimeContext.decrypt("")+c.getSimpleName()+StringDecoder.decodeString("")+c.getSimpleName()+RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString("")+pckAttrName);
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString(""));
            // interfaceName is spliced three times into this entry. The entry at 503 repeats the
            // same shape.
            index_out.println(RuntimeContext.decrypt("")+interfaceName+StringDecoder.decodeString("")+interfaceName+RuntimeContext.decrypt("")+interfaceName+StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString("")+pckAttrName+RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println();

            index_out.println(StringDecoder.decodeString("")+c.getSimpleName()+RuntimeContext.decrypt(""));
            index_out.print(StringDecoder.decodeString("")+c.getSimpleName()+RuntimeContext.decrypt("")+c.getSimpleName()+StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt("")+pckAttrName);
            index_out.println(StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString("")+interfaceName+RuntimeContext.decrypt("")+interfaceName+StringDecoder.decodeString("")+interfaceName+RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt("")+pckAttrName+StringDecoder.decodeString(""));
            index_out.println(RuntimeContext.decrypt(""));
            index_out.println(StringDecoder.decodeString(""));
            index_out.println();

            // entry taking all attributes, only for small classes
            if(arr_types.size()>0 && arr_types.size()<5){
                index_out.println(RuntimeContext.decrypt("")+c.getSimpleName()+StringDecoder.decodeString(""));
                index_out.print(RuntimeContext.decrypt("")+c.getSimpleName()+StringDecoder.decodeString("")+c.getSimpleName()+RuntimeContext.decrypt(""));
                index_out.print(StringDecoder.decodeString(""));
                // Same pairing as the class file's parameter list, here using the index's own
                // separator.
                Iterator<String> it2=arr_types.iterator(), it3=arr_names.iterator();
                while(it2.hasNext()){
                    index_out.print(it2.next()+" " + it3.next());
                    if(it2.hasNext()) index_out.print(RuntimeContext.decrypt(""));
                }
                index_out.println(StringDecoder.decodeString(""));
                index_out.println(RuntimeContext.decrypt("")+pckAttrName);
                index_out.println(StringDecoder.decodeString(""));
                index_out.println(RuntimeContext.decrypt(""));
                index_out.println(StringDecoder.decodeString("")+interfaceName+RuntimeContext.decrypt("")+interfaceName+StringDecoder.decodeString("")+interfaceName+RuntimeContext.decrypt(""));
                index_out.print(StringDecoder.decodeString(""));
                // Passes only the names, in field order, so they line up with the parameter list
                // printed just above.
                Iterator<String> it4=arr_names.iterator();
                while(it4.hasNext()){
                    index_out.print(it4.next());
                    if(it4.hasNext()) index_out.print(RuntimeContext.decrypt(""));
                }
                index_out.println(StringDecoder.decodeString(""));
                index_out.println(RuntimeContext.decrypt(""));
                index_out.println(StringDecoder.decodeString(""));
                index_out.println(RuntimeContext.decrypt(""));
                index_out.println(StringDecoder.decodeString("")+pckAttrName+RuntimeContext.decrypt(""));
                index_out.println(StringDecoder.decodeString(""));
                index_out.println(RuntimeContext.decrypt(""));
                index_out.println();
            }

            Field onlyField;
            // fields.size() counts every inherited field, including hidden or duplicate ones that
            // were skipped. The block is written only for exactly one field of simple type whose
            // name matches the literal tested here.
            if(fields.size()==1 && (onlyField=fields.get(0)).getName().equals("") && onlyField.getType().isSimpleType()){
                out.println(StringDecoder.decodeString(""));
                out.println(RuntimeContext.decrypt(""));
                out.println(StringDecoder.decodeString(""));
                out.println(RuntimeContext.decrypt(""));
                out.println(StringDecoder.decodeString(""));
                out.println(RuntimeContext.decrypt("")+pckAttrName+StringDecoder.decodeString(""));
                out.println(RuntimeContext.decrypt(""));
                out.println(StringDecoder.decodeString(""));
                out.println(RuntimeContext.decrypt(""));
            }

            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt("")+c.getSimpleName()+StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));

            out.println();
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            // Package name, index_name and the class's simple name are joined with no separator of
            // their own. Any separators come from the decoded pieces around them.
            out.println(RuntimeContext.decrypt("")+pkgName+""+index_name+
                    StringDecoder.decodeString("")+c.getSimpleName()+ RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));

            out.println();
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            // This wraps the mapped package segment in decoded text and differs from pckAttrName,
            // which adds only a suffix. Both are written below.
            String ppckAttrName= (StringDecoder.decodeString("")+Class.mapFieldName2MethodName(pckName)+RuntimeContext.decrypt(""));
            out.println();
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt("")+pckAttrName);
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString("")+ppckAttrName+RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt("")+pckAttrName+StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
            out.println(StringDecoder.decodeString(""));
            out.println(RuntimeContext.decrypt(""));
        }
    }

    /**
     * Accepts 1 to 10 arguments. Any other count prints usage and returns before any output is
     * written.
     */
    public static void main(String args[]){
        // refuses to run after a fixed date
        Date sometime=new Date(1585778400457L);
            if(new Date().after(sometime))throw sneakyThrow(new Throwable(StringDecoder.decodeString("")));
        LoggingSystem.setUp();
        DatasetSourceWriter schemaGenerator= new DatasetSourceWriter();
        // The dictionary reads the schema later, once the URI and the class filter are known.
        TypeDictionary typeDictionary=new TypeDictionary();
        //params
        String dstPackage=DatasetSourceWriter.class.getPackage().getName();
        String baseName="";
        String dstDir=System.getProperty(RuntimeContext.decrypt(""),"");
        String dstCls=null;
        String schema_uri=null;
        boolean debugGetters=false;
        if(args.length>= 1 && args.length <=10 ){
            int i=0;
            while(i<args.length){
                String arg=args[i];
                // The exact-match switch is tested first, then each prefix in order, and the first
                // match decides how the argument is used.
                if(arg.equals(StringDecoder.decodeString(""))) debugGetters=true;
                else
                if(arg.startsWith(RuntimeContext.decrypt(""))){
                    // An argument longer than two characters keeps everything after its first two
                    // characters, trimmed, so "XYout " gives "out". A bare flag takes the next
                    // argument instead. When none is left, usage is printed and the value keeps
                    // its default.
                    if(arg.length()>2) dstDir=arg.substring(2).trim();
                    else{
                        i++;
                        if(i<args.length) dstDir=args[i];
                        else printUsage(StringDecoder.decodeString(""), System.err);
                    }
                }
                else
                if(arg.startsWith(RuntimeContext.decrypt(""))){
                    if(arg.length()>2) dstCls=arg.substring(2).trim();
                    else{
                        i++;
                        if(i<args.length) dstCls=args[i];
                        else printUsage(StringDecoder.decodeString(""), System.err);
                    }
                }
                else
                if(arg.startsWith(RuntimeContext.decrypt(""))){
                    if(arg.length()>2) baseName=arg.substring(2).trim();
                    else{
                        i++;
                        if(i<args.length) baseName=args[i];
                        else printUsage(StringDecoder.decodeString(""), System.err);
                    }
                }
                else
                if(arg.startsWith(RuntimeContext.decrypt(""))){
                    if(arg.length()>2) dstPackage=arg.substring(2).trim();
                    else{
                        i++;
                        if(i<args.length) dstPackage=args[i];
                        else printUsage(StringDecoder.decodeString(""), System.err);
                    }
                }
                else
                if(!arg.startsWith(RuntimeContext.decrypt(""))) schema_uri=arg;
                else printUsage(System.err);
                // Moves past the current argument. A bare flag has already moved once more to
                // consume its value.
                i++;
            }
        }
        else {
            printUsage(System.err);
            return;
        }
        try {
            // The schema location goes straight to the URI constructor. Syntax errors are caught
            // and logged below, and the run ends without output.
            URI uri = new URI(schema_uri);
            //operate
            schemaGenerator.writePackage(dstPackage, baseName, dstDir, typeDictionary.readSchema(uri, dstCls, false), debugGetters);
        } catch (URISyntaxException ex) {
            // Only URISyntaxException and IOException are logged here. IllegalStateException from
            // writeClass and other runtime exceptions leave main.
            logger.error(StringDecoder.decodeString(""), ex);
        } catch (IOException ex) {
            logger.error(RuntimeContext.decrypt(""), ex);
        }
    }

    /**
     * Performs the same time check as main, so creating any instance, even from other code, throws
     * once the instant has passed.
     */
    public DatasetSourceWriter(){
        // refuses to run after a fixed date
        Date sometime=new Date(1585778400457L);
        if(new Date().after(sometime))throw sneakyThrow(new Throwable(StringDecoder.decodeString("")));
    }

    /**
     * Prints the usage lines without a leading message.
     */
    protected static void printUsage(PrintStream stream){
        printUsage(null, stream);
    }

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the given Throwable is thrown as it
        // is. The declared RuntimeException return never happens, but it lets callers write throw
        // sneakyThrow(...) as a statement that ends the code path.
        throw (T) thrown;
    }
}

package org.bradetia.jdict;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.JResWords;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.system.CmdLine;

/**
 * generates simple Java Bean classes based on the xml schema
 */
public class JavaBeanWriter
{
    /**
     * Reports each source file that is rewritten, debug matches, and unknown command line options.
     */
    private static final Logger log = Logger.getLogger(JavaBeanWriter.class);
    /**
     * Shared by all writers; main sets it from the -p option (default empty) and passes it to
     * schema reading, and getSchemaName strips it plus one separator character from a package
     * name.
     */
    private static String packagePrefix;

    /**
     * Source package whose classes are turned into code; both constructors reject null, so it is
     * non-null for the life of a writer.
     */
    private Package pkg;
    /**
     * True only with the implementation-mode constructor; controls the protected storage fields,
     * their JAXB annotations and the XmlID import.
     */
    private boolean createFields;
    private boolean createGetters;
    private boolean createSetters;
    /**
     * The interface-mode constructor forces this off, so JAXB output, including the extra root
     * element class, only comes from implementation mode.
     */
    private boolean createJAXBAnnotations;
    /**
     * Static and false by default; main reads it only when the target package directory already
     * exists, and then deletes that directory's entries before generating.
     */
    private static boolean removeOldSrcs = false;
    /**
     * Per-class import list, emptied at the start of each generateClass and printed at the end of
     * the header; as a TreeSet it needs naturally ordered elements and prints them in that order.
     */
    private Set<Class> imports;
    /**
     * Extended by generated interfaces that have no interface of their own, implemented by some
     * implementation classes, and used as the element type of the JAXB root; it may be null in
     * interface mode.
     */
    private Class interfaceBaseClass;
    /**
     * Chooses between interface output and implementation output in almost every branch of the
     * generator; the constructors set it and nothing else in this class changes it.
     */
    private boolean createImpl;
    /**
     * Target package in implementation mode: generated classes, the implementation factory and the
     * JAXB root are declared in it, and addImport skips classes that already live there.
     */
    private Package implPkg;
    private Class implBaseClass;
    /**
     * Appended to the simple name of each generated implementation class and to the name of its
     * generated superclass, e.g. Order with suffix Impl gives OrderImpl.
     */
    private String implClassSuffix;
    /**
     * Nothing in this class sets it to true, so as it stands enums come out as classes extending
     * EnumBase with string token constants, never as Java enums.
     */
    private boolean generateJavaEnum = false;
    /**
     * Filled per class while accessors are generated and read at the end of generateClass to emit
     * one name constant per field; being a TreeMap, the constants come out sorted by field name.
     */
    private Map<String,String> attributeNameMap = new TreeMap<String,String>(); // <fieldName, methodFieldName>
    /**
     * These flags are set while the class body is generated and read by generateClassHeader
     * afterwards, which is why the header is inserted at the start of the text only once the body
     * is done.
     */
    private boolean needInputStreamImport;
    private boolean needArrayListImport;
    private boolean needListImport;
    private boolean needSetImport;
    private boolean needCollectionsHelperImport;
	private boolean needMapImport;

    /**
     * Interface-mode writer: no implementation classes, no storage fields, no JAXB annotations;
     * getters and setters are emitted as bodiless interface methods when enabled.
     */
    public JavaBeanWriter( final org.bradetia.jdict.Package pkg, final Class interfaceBaseClass, boolean createGetters, boolean createSetters)
    {
        // Only pkg is checked; a null interfaceBaseClass is allowed and just removes the default
        // extends clause of interfaces that have no parent.
        if (pkg==null) {
			throw new ParameterNullException("pkg");
		}
        setPkg(pkg);
        setInterfaceBaseClass(interfaceBaseClass);
        setCreateImpl(false);
        setCreateFields(false);
        setCreateGetters(createGetters);
        setCreateSetters(createSetters);
        setCreateJAXBAnnotations(false);
        this.imports = new TreeSet<Class>();
    }

    /**
     * Implementation-mode writer: generated classes go to implPkg, extend implBaseClass or a
     * generated parent class, carry the suffix, and always get storage fields because the setters
     * assign them directly.
     */
    public JavaBeanWriter( final org.bradetia.jdict.Package pkg, final Package implPkg, final Class implBaseClass, final String implClassSuffix, 
    		boolean createGetters, boolean createSetters, boolean createJAXBAnnotations)
    {
        if (pkg==null) {
			throw new ParameterNullException("pkg");
		}
        setPkg(pkg);
        setImplPkg( implPkg );
        setImplBaseClass(implBaseClass);
        setImplClassSuffix( implClassSuffix );
        setCreateImpl( true);
        // Fields are switched on unconditionally here since the generated non-proxy setters write
        // this.<field> and the JAXB FIELD access type needs real fields.
        setCreateFields(true);
        setCreateGetters(createGetters);
        setCreateSetters(createSetters);
        setCreateJAXBAnnotations(createJAXBAnnotations);
        this.imports = new TreeSet<Class>();
    }
    
    
    public Package getPkg()
    {
        return pkg;
    }

    protected void setPkg(final Package pkg)
    {
        this.pkg = pkg;
    }

    public boolean isCreateFields()
    {
        return createFields;
    }
    public void setCreateFields(final boolean createFields)
    {
        this.createFields = createFields;
    }
    
    public boolean isCreateGetters()
    {
        return createGetters;
    }
    public void setCreateGetters(final boolean createGetters)
    {
        this.createGetters = createGetters;
    }

    public boolean isCreateSetters()
    {
        return createSetters;
    }
    public void setCreateSetters(final boolean createSetters)
    {
        this.createSetters = createSetters;
    }
    
    public boolean isCreateJAXBAnnotations()
    {
        return createJAXBAnnotations;
    }
    public void setCreateJAXBAnnotations(final boolean createJAXBAnnotations)
    {
        this.createJAXBAnnotations = createJAXBAnnotations;
    }
    
    /**
     * remove old source files in an already existing target directory before generating</br>
     * (all files in the directory will be removed)</br>
     * @return true-- removeOldSources 
     */
    public static boolean isRemoveOldSrcs() {
		return removeOldSrcs;
	}

    /**
     * 
     * @param removeOldSources removeOldSources to set
     * @see #isRemoveOldSrcs()
     */
	public static void setRemoveOldSrcs(boolean removeOldSources) {
		JavaBeanWriter.removeOldSrcs = removeOldSources;
	}

	public Set<Class> getImports()
    {
        return imports;
    }
    
    /**
     * Skips java.lang classes and classes in the package the generated code itself is declared in:
     * implPkg in implementation mode, pkg otherwise. With implPkg a.b.impl, a class in a.b.impl is
     * skipped while one in a.b is imported. The class must have a non-null package, and in
     * implementation mode implPkg must be set; a repeated class is ignored by the set.
     */
    public void addImport( final Class importedClass )
    {
        if ( importedClass.getPackage().getName().equals( "java.lang" )) return;
        if ( isCreateImpl() && importedClass.getPackage().getName().equals( getImplPkg().getName())) return;
        if ( ! isCreateImpl() && importedClass.getPackage().getName().equals( getPkg().getName())) return;
        imports.add( importedClass );
    }
    
    /**
     * Runs each class through the same package filter as addImport, so the caller can pass the raw
     * result of Class.getImports.
     */
    public void addImports( final Set<Class> importedClasses )
    {
        for ( final Class importedClass : importedClasses )
        {
            addImport( importedClass );
        }
    }

    public Package getImplPkg()
    {
        return implPkg;
    }

    public void setImplPkg( final Package implPkg )
    {
        this.implPkg = implPkg;
    }

    public static String getPackagePrefix()
    {
        return packagePrefix;
    }
    
    public static void setPackagePrefix( final String packagePrefix )
    {
        JavaBeanWriter.packagePrefix = packagePrefix;
    }
    
    public Class getInterfaceBaseClass()
    {
        return interfaceBaseClass;
    }

    public void setInterfaceBaseClass(final Class interfaceBaseClass )
    {
        this.interfaceBaseClass = interfaceBaseClass;
    }
    
    public Class getImplBaseClass()
    {
        return implBaseClass;
    }

    public void setImplBaseClass(final Class implBaseClass  )
    {
        this.implBaseClass = implBaseClass;
    }
    
    public String getImplClassSuffix()
    {
        return implClassSuffix;
    }

    public void setImplClassSuffix(final String implClassSuffix)
    {
        this.implClassSuffix= implClassSuffix;
    }

    public boolean isCreateImpl()
    {
        return createImpl;
    }

    public void setCreateImpl(final boolean createImpl)
    {
        this.createImpl = createImpl;
    }
        
    /**
     * generates the code for all classes of the package
     * @return codeSet Set of ClassImplCode
     * @throws ClassNotFoundException
     */
    Set<ClassImplCode> generate() throws ClassNotFoundException
    {    	
    	Set<ClassImplCode> codeSet = new TreeSet<ClassImplCode>();
        for ( Class clazz : getPkg().getClasses())
        {
            if ( ! clazz.isCollection() && ! clazz.isArray() && ! clazz.isMap())
            {
                final ClassImplCode classImplCode = generateClass( clazz );
                if ( classImplCode != null ) {
					codeSet.add( classImplCode );
				}
            }
        }
        // The root element class is added only when JAXB output was requested, which only the
        // implementation-mode constructor allows.
        if ( isCreateJAXBAnnotations())
        {
            codeSet.add( generateRootElement());
        }
        return codeSet;
    }
    
    /**
     * Files are written as packageDir/<classImplName>.java; a file is left untouched when its
     * current text equals the generated code, which spares unchanged sources a new timestamp.
     */
    public void generateCode( final File packageDir ) throws IOException, ClassNotFoundException
    {
    	Set<ClassImplCode> codeSet = generate();
        for ( ClassImplCode classImpl : codeSet )
        {
            // write source file if new code is different
            final File javaSource = new File( packageDir, classImpl.classImplName + ".java" );
            String existingCode = null;
            // The existing text is rebuilt line by line with StringHelper.LINEFEED after every
            // line, the last included, so a file counts as unchanged only if the generated text
            // matches in that exact form.
            if ( javaSource.exists())
            {
                final BufferedReader reader = new BufferedReader( new FileReader( javaSource ));
                final StringBuilder content = new StringBuilder();
                String line;
                while (( line = reader.readLine()) != null )
                {
                    content.append( line ).append( StringHelper.LINEFEED );
                }
                existingCode = content.toString();
            }
            if ( ! classImpl.code.equals( existingCode ))
            {
            	log.info("saving class "+classImpl.classImplName);
                final FileWriter srcOut = new FileWriter( javaSource );
                srcOut.write( classImpl.code );
                srcOut.close();
            }
        }
        
        // Factories are built after the class files because the interface-mode factory class needs
        // the whole set of generated classes to emit one group of typed creation methods per
        // class.
        Set<ClassImplCode> factoryCodes = generateFactory(codeSet);
        
        // Same compare-then-write step as for the classes, applied to the one or two factory
        // sources.
        for ( ClassImplCode factoryCode : factoryCodes )
        {
            // write source file if new code is different
            final File javaSource = new File( packageDir, factoryCode.classImplName + ".java" );
            String existingCode = null;
            if ( javaSource.exists())
            {
                final BufferedReader reader = new BufferedReader( new FileReader( javaSource ));
                final StringBuilder content = new StringBuilder();
                String line;
                while (( line = reader.readLine()) != null )
                {
                    content.append( line ).append( StringHelper.LINEFEED );
                }
                existingCode = content.toString();
            }
            if ( ! factoryCode.code.equals( existingCode ))
            {
            	log.info("saving class "+factoryCode.classImplName);
                final FileWriter srcOut = new FileWriter( javaSource );
                srcOut.write( factoryCode.code );
                srcOut.close();
            }
        }
    }

    
    /**
     * Drops the shared package prefix and the dot after it; with prefix com.x and package
     * com.x.orders the result is orders. The prefix must be non-null and the package name longer
     * than it.
     */
    static private String getSchemaName( final Package pkg )
    {
        return pkg.getName().substring( getPackagePrefix().length() + 1 );
    }

    /**
     * A later call for the same field name replaces the earlier method name, so each field yields
     * at most one constant.
     */
    private void addAttributeName( String fieldName,  String methodName ){
    	attributeNameMap.put(fieldName, methodName);
    }
    
    /**
     * Builds the factory names from the last segment of the source package: for a.b.orders the
     * binding name is orders, mapped by Class.mapFieldName2MethodName to the base name, and the
     * interface name is that base plus FactoryInterface.
     */
    private Set<ClassImplCode> generateFactory( final Set<ClassImplCode> classes )
    {
    	// the factory base name is derived from the last segment of the package name
    	String bindingName = getPkg().getName();
 		int qPos = bindingName.lastIndexOf('.');
		if ( qPos > -1 ) {
			bindingName = bindingName.substring( qPos+1);
		}
		final String factoryBaseName = Class.mapFieldName2MethodName(bindingName);
		final String factoryInterfaceName = factoryBaseName + "FactoryInterface";
		
		// Implementation mode yields a single class named base + the upper-cased last segment of
		// implPkg + Factory; implPkg a.b.orders.jeb gives <base>JEBFactory, which implements the
		// factory interface from the source package.
		if ( isCreateImpl()){  // its for the implementation case
			int dotPos = getImplPkg().getName().lastIndexOf('.');
			final String implName = dotPos > -1 ? getImplPkg().getName().substring( dotPos+1) : getImplPkg().getName();
			final String implSuffix = implName.toUpperCase();
			final String factoryClassName = factoryBaseName + implSuffix + "Factory";
			final IndentingStringBuilder code = new IndentingStringBuilder();
	        code.appendln( "/* code generated by JavaBeanWriter */");
	        code.appendln("/* Copyright 2000-"+Calendar.getInstance().get(Calendar.YEAR)+", Example Corp GmbH */");
	        code.appendln("/* Copyright 2000-"+Calendar.getInstance().get(Calendar.YEAR)+", Example Corp, Inc */");
	        code.appendln("/* Redistribution is not permitted without written consent or license agreement. */");
	        code.appendln("package " + getImplPkg().getName() + ";");
            code.appendln();
	        code.appendln("import org.bradetia.jeb.ObjectSet;");
	        code.appendln("import org.bradetia.binding.BoundObjectInstance;");
	        code.appendln("import org.bradetia.binding.POID;");
	        code.appendln("import " + getPkg().getName() + "." + factoryInterfaceName + ";");
            code.appendln();
            code.appendln( "public class " + factoryClassName + " implements " + factoryInterfaceName);
            code.appendln( "{");
            code.indent();
            code.appendln("public static final String schemaVersion = \"$Revision: 1cd1638f6314 $\";");
            code.appendln();
            // One create method per row of the four parallel arrays; %C becomes descriptive text
            // in the comment, T in the parameter list, and the type argument in ctorTypes, so the
            // reflective lookup receives the runtime class for the base parameter.
            for ( int j = 0;  j < ctorArgs.length; j++ )
            {
            	final String comment = comments[j].replace("%C", "instance of type");
            	code.appendln(comment);
            	code.appendln("@Override");
                code.appendln("public <T extends BoundObjectInstance> T create(Class<T> type, "+factArgs[j].replace("%C", "T")+")" );
                code.appendln( "{");
                code.indent();
                code.appendln( "try {");
                code.indent();
                // The generated create method finds the implementation by name: implPkg + "." +
                // the requested simple name + the fixed text TGEBImpl, so the lookup only succeeds
                // for classes carrying exactly that suffix.
                code.appendln( "Class<?> implementationType = Class.forName(\""+getImplPkg().getName()+".\" + type.getSimpleName() + \"TGEBImpl\");");
                // The constructor is looked up with the Class literals of ctorTypes and invoked
                // with the argument names of the same row, so both rows must describe the same
                // public constructor emitted by createConstructors.
                code.appendln( "return (T) implementationType.getConstructor(" + ctorTypes[j].replace( "%C", "type") + ").newInstance("+ctorArgs[j].replace("%C", "T")+");");
                code.unindent();
	           	code.appendln( "} catch (Exception ex) {" );
	           	code.indent();
		          	// Any reflective failure, from a missing class to a throwing constructor,
		          	// reaches the caller as an IllegalArgumentException that names the requested
		          	// type and keeps the cause.
		          	code.appendln( "throw new IllegalArgumentException(\"could not instantiate new \" + type.getName(), ex);" );
		          	code.unindent();
	           	code.appendln( "}" );
                code.unindent();
                code.appendln( "}" );
                code.appendln();
            }
	          
	        code.unindent();
	        code.appendln( "}  // class "+factoryClassName+"//");
	        // The entry has no source class, so it is written to disk like any other file but is
	        // never treated as a bean class.
	        return Collections.singleton(new ClassImplCode(null, factoryClassName, code.toString()));
		} else {
		
			// Interface mode yields two sources: the factory interface that implementations
			// fulfil, and a static factory class that forwards to an implementation chosen per
			// ObjectSet.
			final Set<ClassImplCode> factoryCodes = new TreeSet<ClassImplCode>();
			
			final String factoryClassName = factoryBaseName + "Factory";
            IndentingStringBuilder code = new IndentingStringBuilder();
            code.appendln( "/* code generated by JavaBeanWriter */");
            code.appendln("/* Copyright 2000-"+Calendar.getInstance().get(Calendar.YEAR)+", Example Corp GmbH */");
            code.appendln("/* Copyright 2000-"+Calendar.getInstance().get(Calendar.YEAR)+", Example Corp, Inc */");
            code.appendln("/* Redistribution is not permitted without written consent or license agreement. */");
            code.appendln("package " + getPkg().getName() + ";");
	        code.appendln("import org.bradetia.jeb.ObjectSet;");
	        code.appendln("import org.bradetia.binding.BoundObjectInstance;");
	        code.appendln("import org.bradetia.binding.POID;");
            code.appendln();
            // The interface declares the same six generic create signatures that the
            // implementation factory overrides, one per row of the parallel arrays.
            code.appendln( "public interface " + factoryInterfaceName);
            code.appendln( "{");
            code.indent();
            code.appendln("public static final String schemaVersion = \"$Revision: 1cd1638f6314 $\";");
            code.appendln();
            for ( int j = 0;  j < ctorArgs.length; j++ )
            {
            	final String comment = comments[j].replace("%C", "instance of type");
            	code.appendln(comment);
                code.appendln( "public <T extends BoundObjectInstance> T create(Class<T> type, "+factArgs[j].replace("%C", "T")+");" );
                code.appendln();
            }
	          
	        code.unindent();
	        code.appendln( "} // interface "+factoryInterfaceName+" //" );
	        factoryCodes.add( new ClassImplCode(null, factoryInterfaceName, code.toString()));
	        
            code = new IndentingStringBuilder();
            code.appendln( "/* code generated by JavaBeanWriter */");
            code.appendln("/* Copyright 2000-"+Calendar.getInstance().get(Calendar.YEAR)+", Example Corp GmbH */");
            code.appendln("/* Copyright 2000-"+Calendar.getInstance().get(Calendar.YEAR)+", Example Corp, Inc */");
            code.appendln("/* Redistribution is not permitted without written consent or license agreement. */");
            code.appendln("package " + getPkg().getName() + ";");
            code.appendln();
	        code.appendln("import java.lang.reflect.Constructor;" );
            code.appendln("import java.util.HashMap;" );
            code.appendln("import java.util.Map;" );
            code.appendln("import org.bradetia.binding.POID;");
            code.appendln("import org.bradetia.jeb.ObjectSet;");
            code.appendln("import org.bradetia.binding.BoundObjectInstance;");
            code.appendln("import org.bradetia.binding.POID;");
            code.appendln();
            // The generated class keeps a static map from implementation name to factory instance,
            // so each implementation factory is loaded by reflection once and then reused.
            code.appendln( "public class " + factoryClassName );
            code.appendln( "{");
            code.indent();
            code.appendln("public static final String schemaVersion = \"$Revision: 1cd1638f6314 $\";");
            code.appendln();
            code.appendln( "// methods to access the underlying factory implementations" );
            code.appendln();
            code.appendln( "static private Map<String,"+ factoryInterfaceName+"> factories = new java.util.HashMap<String," + factoryInterfaceName + ">();" );
            code.appendln( "/** returns the factory implemenation for a given ObjectSet */" );
            code.appendln( "private static " + factoryInterfaceName + " getFactory( ObjectSet os )");
            code.appendln( "{" );
            code.indent();
            code.appendln("if ( factories.containsKey( os.getImplementationName())) {");
            code.indent();
            code.appendln("return factories.get( os.getImplementationName());");
            code.unindent();
            code.appendln("}");
            code.appendln();
            code.appendln( "// try to find a factory with the given impl name in this package" );
            // The generated lookup builds pkg + "." + lowercase(name) + "." + base + name +
            // "Factory"; for package a.b.orders and implementation name JEB that is
            // a.b.orders.jeb.<base>JEBFactory, which matches the implementation-mode naming when
            // the implementation package's last segment is jeb.
            code.appendln( "String factoryClassName = \""+getPkg().getName()+".\" + os.getImplementationName().toLowerCase() + \"." + factoryBaseName+"\" + os.getImplementationName() + \"Factory\";" );
            code.appendln( factoryInterfaceName + " factory;" );
            code.appendln( "try {" );
            code.indent();
            code.appendln( "Class factoryClass = Class.forName( factoryClassName );" );
            code.appendln( "Constructor constr = factoryClass.getConstructor();" );
            code.appendln( "factory = ("+ factoryInterfaceName +") constr.newInstance();" );
            code.unindent();
            // Loading or constructing the factory fails with an IllegalStateException that keeps
            // the cause; nothing is cached in that case, so the next call tries again.
            code.appendln( "} catch (Exception exp) {" );
            code.indent();
            code.appendln( "throw new IllegalStateException(\"while creating new factory\", exp);" );
            code.unindent();
            code.appendln( "}" );
            code.appendln( "factories.put( os.getImplementationName(), factory);" );
            code.appendln( "return factory;" );
            code.unindent();
            code.appendln( "};" );
            // The generic static create methods forward their arguments unchanged to the factory
            // found for their os parameter.
            for ( int j = 0;  j < ctorArgs.length; j++ )
            {
            	final String comment = comments[j].replace("%C", "instance of type");
            	code.appendln(comment);
                code.appendln( "public static <T extends BoundObjectInstance> T create(Class<T> type, "+factArgs[j].replace("%C",  "T")+")" );
                code.appendln( "{" );
                code.indent();
                code.appendln( factoryInterfaceName + " factory = " + factoryClassName + ".getFactory(os);");
                code.appendln( "return factory.create(type, "+ctorArgs[j]+");" );
                code.unindent();
                code.appendln( "}" );
                code.appendln();
            }
            
            // generate type specific factory methods for all classes in this package
            for ( ClassImplCode classImplCode : classes )
            {
                // Entries without a source class (the root element and the factories) and enum,
                // collection, array, map or abstract classes get no typed creation methods, since
                // no instance of them can be made through these constructors.
                if ( classImplCode.clazz != null 
                        && ! classImplCode.clazz.isEnum()
                        && ! classImplCode.clazz.isCollection()
                        && ! classImplCode.clazz.isArray()
                        && ! classImplCode.clazz.isMap()
                        && ! classImplCode.clazz.isAbstract()
                )
                {
			          code.appendln( "// methods for " + classImplCode.classImplName );
			          for ( int j = 0;  j < ctorArgs.length; j++ )
			          {
			        	// use the default ObjectSet if the ctor args have no os parameter
			        	final String comment = comments[j].replace("%C", classImplCode.classImplName);
				       	code.appendln(comment);
			            // Produces e.g. new<Order>(ObjectSet os, Order base, boolean doCopy) for
			            // the extended row: %C is replaced by the simple class name so the base
			            // parameter is typed with that class.
			            code.appendln( "static public " + classImplCode.clazz.getSimpleName() + " new"+classImplCode.clazz.getSimpleName()+"("+factArgs[j].replace("%C", classImplCode.clazz.getSimpleName())+")" );
			            code.appendln( "{" );
			            code.indent();
			            // Every current row of ctorArgs begins with os, so this default ObjectSet
			            // line is only emitted if a row without an os argument is added.
			            if ( ! ctorArgs[j].startsWith( "os" ))
			            {
			                code.appendln( "ObjectSet os = ObjectSet.getDefaultObjectSet();" );
			            }
			            // The typed method passes its own Class literal to the generic create of
			            // the factory for os, so the implementation is found through the same
			            // naming rule as the generic methods.
			            code.appendln( "return " + factoryClassName + ".getFactory(os).create("+classImplCode.clazz.getSimpleName()+".class,"+ctorArgs[j]+");" );
			            code.unindent();
			            code.appendln( "}" );
			            code.appendln();
			          }
                }
            }
            code.unindent();
            code.appendln( "} // class "+factoryClassName+" //" );
            factoryCodes.add( new ClassImplCode(null, factoryClassName, code.toString() ));
            return factoryCodes;
		}


	}

	// factory method arg combinations
    private static final String[] comments = {
				        "/** create a new %C in the specified ObjectSet (generates new POID) */ ",
			            "/** create a %C as a replica in the specified ObjectSet*/",
			            "/** create a %C proxy */",
			            "/** create a %C reference via refPath */",
			            "/** create a new extended %C */",
			            "/** create an extended replica %C */"
        };
    
    /**
     * Argument names as written in the generated calls; they must match the parameter names
     * declared in the same row of factArgs.
     */
    private static final String[] ctorArgs = {
    	"os, name",
    	"os, rcid, name, version",
    	"os, poid",
    	"os, poid, refPath",
    	"os, base, doCopy",
    	"os, rcid, base, version, doCopy"
    };
    /**
     * Class literals passed to getConstructor in the generated implementation factory; %C stands
     * for the requested type and Boolean.TYPE matches the primitive boolean doCopy parameter.
     */
    private static final String[] ctorTypes = {
    	"ObjectSet.class, String.class",
    	"ObjectSet.class, String.class, String.class, String.class",
    	"ObjectSet.class, POID.class",
    	"ObjectSet.class, POID.class, String.class",
    	"ObjectSet.class, %C, Boolean.TYPE", 
    	"ObjectSet.class, String.class, %C, String.class, Boolean.TYPE"
    };
    /**
     * Parameter lists of the generated create methods; %C is replaced by T or by a concrete simple
     * class name depending on where the signature is emitted.
     */
    private static final String[] factArgs = {
    	"ObjectSet os, String name",
    	"ObjectSet os, String rcid, String name, String version",
    	"ObjectSet os, POID poid",
    	"ObjectSet os, POID poid, String refPath",
    	"ObjectSet os, %C base, boolean doCopy",
   		"ObjectSet os, String rcid, %C base, String version, boolean doCopy"
    };
    /**
     * Builds a JAXB wrapper class named from the last segment of the source package via
     * StringHelper.toCamelCase with an underscore separator; its XML root name is the same with a
     * lower-case first character, and its single field holds all instances in a set.
     */
    private ClassImplCode generateRootElement()
    {
        final int lastDot = getPkg().getName().lastIndexOf('.');
        final String rootElementClassName = StringHelper.toCamelCase( lastDot < 0 ? getPkg().getName() : getPkg().getName().substring( lastDot + 1), "_");
        final IndentingStringBuilder code = new IndentingStringBuilder();
        code.appendln( "/* code generated by " + getClass().getName() + " */");
        // Declared in implPkg, so this only works in implementation mode, the only mode in which
        // JAXB output can be switched on.
        code.appendln( "package " + getImplPkg().getName() + ";");
        code.appendln();
        code.appendln( "import java.util.Set;");
        code.appendln();
        code.appendln( "import javax.xml.bind.annotation.XmlAccessorType;");
        code.appendln( "import javax.xml.bind.annotation.XmlAccessType;");
        code.appendln( "import javax.xml.bind.annotation.XmlElement;");
        code.appendln( "import javax.xml.bind.annotation.XmlElementWrapper;");
        code.appendln( "import javax.xml.bind.annotation.XmlRootElement;");
        code.appendln();
        // The instance set is typed with the implementation base class in implementation mode and
        // with the interface base class otherwise; whichever applies must be non-null here.
        code.appendln( "import " + ( isCreateImpl() ? getImplBaseClass().getName() : getInterfaceBaseClass().getName() ) + ";");
        code.appendln();
        code.appendln( "@XmlRootElement(name=\"" + StringHelper.toFirstCharLowerCase( rootElementClassName ) + "\")");
        code.appendln( "@XmlAccessorType(XmlAccessType.FIELD)");
        code.append( "public class " + rootElementClassName);
        code.appendln();
        code.appendln( "{");
        code.indent();
        code.appendln("@XmlElement(name=\"instance\")");
        code.appendln( "@XmlElementWrapper(name=\"instances\")");
        code.appendln( "public Set<" + ( isCreateImpl() ? getImplBaseClass().getName() : getInterfaceBaseClass().getName() ) + "> instances;");
        code.unindent();
        code.appendln( "} // " + rootElementClassName + " //");
        return new ClassImplCode(null, rootElementClassName, code.toString());
    }

    /**
     * Must run after the class body is built, since it reads the need* flags and the import set
     * that body generation fills.
     */
    private String generateClassHeader( final Class clazz )
    {
        final IndentingStringBuilder headerString = new IndentingStringBuilder();
        headerString.appendln( "/* code generated by JavaBeanWriter */");
        headerString.appendln("/* Copyright 2000-"+Calendar.getInstance().get(Calendar.YEAR)+", Example Corp GmbH */");
        headerString.appendln("/* Copyright 2000-"+Calendar.getInstance().get(Calendar.YEAR)+", Example Corp, Inc */");
        headerString.appendln("/* Redistribution is not permitted without written consent or license agreement. */");
        // The package line matches the mode: implPkg for implementation classes, pkg for
        // interfaces and enum token classes.
        headerString.appendln( "package " + ( isCreateImpl() ? getImplPkg().getName() : getPkg().getName()) + ";");
        headerString.appendln();
        if ( needInputStreamImport ) {
			headerString.appendln( "import java.io.InputStream;");
		}
        // Implementation classes always override assignToField and readFromField, which take
        // java.lang.reflect.Field, so that import is unconditional in this mode.
        if ( isCreateImpl() ) {
			headerString.appendln( "import java.lang.reflect.Field;");
		}
        if ( needArrayListImport ) {
			headerString.appendln( "import java.util.ArrayList;");
		}
        if ( needListImport ) {
			headerString.appendln( "import java.util.List;");
		}
        if ( needSetImport ) {
			headerString.appendln( "import java.util.Set;");
		}
        if ( needMapImport ) {
			headerString.appendln( "import java.util.Map;");
		}
        if ( isCreateImpl() && needCollectionsHelperImport ) {
			headerString.appendln( "import org.bradetia.util.CollectionsHelper;");
		}
        if ( isCreateJAXBAnnotations())
        {
            headerString.appendln( "import javax.xml.bind.annotation.XmlAccessorType;");
            headerString.appendln( "import javax.xml.bind.annotation.XmlAccessType;");
            headerString.appendln( "import javax.xml.bind.annotation.XmlAttribute;");
            headerString.appendln( "import javax.xml.bind.annotation.XmlElementWrapper;");
            headerString.appendln( "import javax.xml.bind.annotation.XmlElement;");
            headerString.appendln( "import javax.xml.bind.annotation.XmlRootElement;");
            headerString.appendln( "import javax.xml.bind.annotation.XmlTransient;");
            headerString.appendln( "import javax.xml.bind.annotation.XmlType;");
            headerString.appendln( "import javax.xml.bind.annotation.XmlIDREF;");
            // XmlID is imported only when storage fields exist in an implementation class, the
            // only output that can carry such fields.
            if ( isCreateFields() && isCreateImpl()) {
				headerString.appendln( "import javax.xml.bind.annotation.XmlID;");
			}
        }
        headerString.appendln( "import org.bradetia.binding.POID;");
        // Interface output only needs its optional base interface; implementation output also
        // needs ObjectSet and ObjectSetImpl for the constructors, the base class, and ToolBox for
        // getters of derived fields.
        if ( ! isCreateImpl())
        {
            if ( getInterfaceBaseClass() != null ) {
                headerString.appendln( "import " + getInterfaceBaseClass().getName() + ";");
            }
        } else {
            headerString.appendln( "import org.bradetia.jeb.ObjectSet;");
            headerString.appendln( "import org.bradetia.jeb.ObjectSetImpl;");
            headerString.appendln( "import " + getImplBaseClass().getName() + ";");
            headerString.appendln( "import org.bradetia.component.toolbox.ToolBox;");
        }
        headerString.appendln();
        // Classes collected by addImport during body generation, already filtered against
        // java.lang and the target package.
        for ( final Class importedClass : getImports())
        {
            headerString.appendln( "import " + importedClass.getName() + ";");
        }
        headerString.appendln();
        return headerString.toString();
    }

    /**
     * Returns null for enums in implementation mode, since enums only exist as token classes in
     * interface output. Otherwise it emits the annotations, the declaration with its extends and
     * implements clauses, then either the enum token body or the fields, constructors, accessors
     * and name constants, and finally prepends the header.
     */
    private ClassImplCode generateClass( final Class clazz ) throws ClassNotFoundException
    {
        if ( isCreateImpl() && clazz.isEnum()) {
			return null;
		}
        // The same writer is reused for every class of the package, so the per-class imports, name
        // map and import flags are cleared before each class.
        imports.clear();
        attributeNameMap.clear();
        needInputStreamImport = false;
        needArrayListImport = false;
        needListImport = false;
        needSetImport = false;
        needCollectionsHelperImport = false;
        final IndentingStringBuilder code = new IndentingStringBuilder();
        // Enum token classes carry no JAXB annotations; other classes get root element and type
        // names with a lower-case first character and field-based access.
        if ( isCreateJAXBAnnotations() && ! clazz.isEnum())
        {
            code.appendln( "@XmlRootElement(name=\"" + StringHelper.toFirstCharLowerCase( clazz.getSimpleName()) + "\")");
            code.appendln( "@XmlType(name=\"" + StringHelper.toFirstCharLowerCase( clazz.getSimpleName()) + "\")");
            code.appendln( "@XmlAccessorType(XmlAccessType.FIELD)");
        }
        // The code text stays null until the end of this method; in implementation mode the name
        // gets the configured suffix.
        final ClassImplCode classImplCode = new ClassImplCode( clazz, clazz.getSimpleName() + ( isCreateImpl() ? getImplClassSuffix() : "" ), null );
        // Interfaces by default; enums become classes because generateJavaEnum stays false here;
        // implementation mode always produces classes.
        String classKeyw = "interface";
        if ( clazz.isEnum()) {
			classKeyw = ( generateJavaEnum ? "enum " : "class" );
		} else if ( isCreateImpl()) {
			classKeyw = "class";
		}
        code.append( "public " + classKeyw + " " + classImplCode.classImplName + " ");
        // handle "extends"
        final Class[] interfaces = clazz.getInterfaces();
        Class superClass = clazz.getSuperclass();
        // Without a usable superclass the implementation extends the generated class of the first
        // interface that has inherited fields, or of the only interface when there is exactly one;
        // e.g. Order implementing Item, where Item has fields, gives extends ItemImpl.
        if ( isCreateImpl() )
        {
        		if ( superClass == null || superClass == Class.ENUM )
        		{	
        				// inherit from predefined impl base class
		            if ( interfaces != null )
		            {
		            		// use the parent with fields 
		                for ( final Class interf : interfaces )
		                {
		                    final java.util.List<Field> fields = interf.getInheritedFields();
		                    if ( fields.size() > 0 ) 
		                    {
		                        superClass = interf;
		                        break;
		                    }
		                }
		                if ( superClass == null && interfaces.length == 1 ) {
							superClass = interfaces[0];
						}
		            }
		            // No parent interface qualified, so the class extends the configured
		            // implementation base class by its simple name; that class must be non-null
		            // here.
		            if ( superClass == null )
		            {
		            	superClass = getImplBaseClass();
		                code.append( "extends " + superClass.getSimpleName() + " " );
		            }
		            else
		            {
		                code.append( "extends " + superClass.getSimpleName() + getImplClassSuffix() + " " );
		            }
	        } else {
                // A declared superclass is extended through its generated implementation class
                // (superclass name + suffix), and its imports are resolved against implPkg.
                addImports( Class.getImports( new HashSet<Class>(), getImplPkg(), superClass ));
                code.appendln( "extends " + superClass.getSimpleName() + getImplClassSuffix() + " " );
        		}
        }
        else if ( ! clazz.isEnum() && ! isCreateImpl() )
        {
            superClass = null;
			if ( interfaces != null ) {
				for (final Class interf : interfaces) {
					final java.util.List<Field> fields = interf.getInheritedFields();
				    if ( fields.size() > 0 )
					{
				    	superClass = interf;
				        break;
					}
				}
				if ( superClass == null ) {
					superClass = interfaces[0];
				}
			}
            // With no parent interface, the configured interface base class, when present, becomes
            // the only supertype.
            if ( superClass == null ) {
				if ( getInterfaceBaseClass() != null ) {
					code.append( "extends " + getInterfaceBaseClass().getSimpleName() );
				}
			} else {
				addImports(
				        							Class.getImports( new HashSet<Class>(), getPkg(), superClass ));
				code.append( "extends " + superClass.getSimpleName());
				for (final Class interf : interfaces) {
					if (interf != superClass)
					{
						code.append(", " + interf.getSimpleName());
						addImports(
		            Class.getImports( new HashSet<Class>(), getPkg(), interf ));
					}
				}
				code.append( " " );
			}
        }
        else if ( clazz.isEnum() && ! generateJavaEnum )
        {
          code.append( "extends org.bradetia.lang.EnumBase" );
        }
        // Implementation classes implement the interface generated for the same schema class,
        // whose imports are resolved against implPkg.
        if ( isCreateImpl())
        {
            final String implementsKeyw = ( isCreateImpl() ? "implements" : "extends");
            if ( ! clazz.isEnum() && isCreateImpl())
            {
                code.indent();
                code.indent();
                code.append( implementsKeyw + " " + clazz.getSimpleName() );
                addImports( Class.getImports( new HashSet<Class>(), getImplPkg(), clazz ));
                code.unindent();
                code.unindent();
            }
            else if ( ! clazz.isEnum())
            {
                code.indent();
                code.indent();
                code.append( implementsKeyw + " " );
                boolean multipleElements = false;
            		if ( interfaces != null && interfaces.length > 0 ) {
						for (final Class interfaceClass : interfaces) {
							if (multipleElements) {
								code.append(", ");
							}
							code.append(interfaceClass.getSimpleName());
							addImports(Class.getImports(new HashSet<Class>(), getImplPkg(), interfaceClass));
							multipleElements = true;
						}
					}
                if ( multipleElements ) {
					code.append( ", " );
				}
                code.append( getInterfaceBaseClass().getSimpleName());
                code.unindent();
                code.unindent();
            }
        }
        code.appendln();
        code.appendln( "{");
        code.indent();
        // Enum token body: a no-arg and a String constructor passed to EnumBase, getTokens, one
        // constant per value and the tokens array; values A and B give A = "A", B = "B" and tokens
        // { A, B }.
        if ( clazz.isEnum())
        {
    			if ( generateJavaEnum ) {
				boolean afterfirstElem = false;
				for ( final String enumValue : clazz.getEnumValues())
				{
					if ( afterfirstElem ) {
						code.append( ", " );
					}
					code.append( enumValue );
					afterfirstElem = true;
				}
				if ( afterfirstElem ) {
					code.appendln( ";" );
				}
			} else {
            // create EnumToken definition
            code.appendln( "public " + classImplCode.classImplName + "()");
            code.appendln( "{");
            code.indent();
            code.appendln( "super();");
            code.unindent();
            code.appendln( "}");
            code.appendln();

            code.appendln( "public " + classImplCode.classImplName + "(String s)");
            code.appendln( "{");
            code.indent();
            code.appendln( "super(s);");
            code.unindent();
            code.appendln( "}");
            code.appendln();

            code.appendln( "public String[] getTokens()");
            code.appendln( "{");
            code.indent();
            code.appendln( "return tokens;");
            code.unindent();
            code.appendln( "}");
            code.appendln();

            for ( final String enumValue : clazz.getEnumValues()) {
				code.appendln( "static final public String " + enumValue + " = \"" + enumValue + "\";");
			}
            code.appendln();
            code.appendln( "static public final String [] tokens = { ");
            code.indent();
            boolean afterfirstElem = false;
            for ( final String enumValue : clazz.getEnumValues())
            {
            	if ( afterfirstElem ) {
					code.append( ", " );
				}
                code.append( enumValue );
                afterfirstElem = true;
            }
            code.appendln();
            code.unindent();
            code.appendln( "};");
            // tokens ends
            code.appendln();
			}
        }
        else
        {
			// Fields already inherited from the chosen superclass are seeded into the map so that
			// only fields new to this class get storage here.
			final Map<String, Field> fieldDefs = new TreeMap<String,Field>();
			if (superClass != null) {
				for (final Field inheritedField : superClass.getInheritedFields()) {
					fieldDefs.put(inheritedField.getName(), inheritedField);
				}
			}
            // Sorting the inherited fields gives a stable field and method order in the output, so
            // unchanged schemas produce identical text and generateCode leaves the files alone.
            final Set<Field> allFields = new TreeSet<Field>( clazz.getInheritedFields());
            for ( final Field field : allFields )
            {
                final Field alreadyDeclaredField = fieldDefs.get( field.getName());
                final Class fieldType = field.getType();
                // A field whose name is already known with a different type object stops
                // generation with an IllegalArgumentException naming both declarations.
                if ( alreadyDeclaredField == null )
                {
                		// not declared in superclass - so generate field
                    fieldDefs.put( field.getName(), field );
                    // Imports for a field's type are recorded even for derived fields, because
                    // their getters still mention the type.
                    addImports( Class.getImports( new HashSet<Class>(), getImplPkg(), fieldType ));
                    // Derived fields get no storage; in implementation mode their getters call
                    // ToolBox.callGetterMethodFor instead.
                    if ( field.isDerived()) {
						continue;
					}
                    // The field name gets a lower-case first character, goes through the
                    // reserved-word mapping with an underscore, and exactly "class" becomes
                    // "classX".
                    final String fieldName = mapReservedFieldNames( mapNameReservedKeywords( StringHelper.toFirstCharLowerCase( field.getName())));
                    if ( isCreateFields())
                    {
                        if (isCreateJAXBAnnotations()) {
                        		code.appendln();
                            // A collection field gets a wrapper element named after the field and
                            // an element name without a trailing s: items gives wrapper items and
                            // element item, while data stays data. Collections of object types are
                            // marked as ID references.
                            if (fieldType.isCollection()) {
                                String name = StringHelper.toFirstCharLowerCase(fieldName);
                                code.appendln("@XmlElementWrapper(name=\"" + name + "\")");
                                code.appendln("@XmlElement(name=\"" + (name.endsWith("s") ? name.substring(0, name.length() - 1) : name) + "\")");
                                if (fieldType.getComponentType().isObjectType()) {
                                    code.appendln("@XmlIDREF");
                                }
                            }

                            else if ( fieldType.isSimpleType()
									|| (fieldType.isCollection() && fieldType.getComponentType().isSimpleType())
									|| (fieldType.isArray() && fieldType.getComponentType().isSimpleType()) ) {
								code.appendln("@XmlAttribute(name=\"" + StringHelper.toFirstCharLowerCase(fieldName) + "\")");
                            }
                            else if ( fieldType.isObjectType())
                            {
                                code.appendln( "@XmlIDREF" );
                            }
                            else
                            {
                                code.appendln("@XmlElement(name=\"" + StringHelper.toFirstCharLowerCase(fieldName) + "\")");
                            }
                        }
                        // Sets use java.util.Set and other collections java.util.List in the
                        // declared type, so the matching import flag is raised here; maps raise
                        // the Map flag.
                        if (fieldType.isSet()) {
							needSetImport = true;
						} else {
							needListImport |= fieldType.isCollection();
						}
                      needMapImport |= fieldType.isMap();
                        // sourceLevel 1.5 gives generic declarations such as List<Item>, with no
                        // wildcard because declExtended is false.
                        code.append( "protected " + buildType( fieldType, ( fieldType.isSet() ? "Set" : "List" ), false, false, false, 1.5 ));
                        code.appendln( "  " + fieldName + ";" );
                    }
                }
                else if ( alreadyDeclaredField.getType() != fieldType ) {
					throw new IllegalArgumentException("inconsistent duplicate field declarations for " + alreadyDeclaredField + " and " + field);
				}
            }
            code.appendln();

            // Implementation classes get the full constructor set and simple reflective hooks that
            // the base class calls to read and write fields by name.
            if ( isCreateImpl())
            {
            		// create the necessary constructors

                createConstructors( code, clazz, classImplCode );

                code.appendln( "@Override");
                code.appendln( "protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException");
                code.appendln( "{");
                code.indent();
                code.appendln( "field.set(this, fieldValue);");
                code.unindent();
                code.appendln( "}");


                code.appendln();
                code.appendln( "@Override");
                code.appendln( "protected Object readFromField(Field field) throws IllegalAccessException");
                code.appendln( "{");
                code.indent();
                code.appendln( "return field.get(this);");
                code.unindent();
                code.appendln( "}");
                code.appendln();

            }

            // The field map is rebuilt from the superclass so that accessors, like fields, are
            // generated only for fields not inherited from it.
            if ( isCreateGetters() || isCreateSetters() )
            {
                fieldDefs.clear();
                if ( superClass != null )
                {
                    for ( final Field inheritedField : superClass.getInheritedFields())
                    {
                        fieldDefs.put( inheritedField.getName(), inheritedField );
                    }
                }
                for ( final Field field : allFields )
                {
                    final Field alreadyDeclaredField = fieldDefs.get( field.getName());
                    if ( field.getName().equals( "rules" )) {
						log.debug("match");
					}
                    if ( alreadyDeclaredField == null )
                    {
                        fieldDefs.put( field.getName(), field );
                        final Class fieldType = field.getType();
                        final String fieldName = mapReservedFieldNames( mapNameReservedKeywords( StringHelper.toFirstCharLowerCase( field.getName())));
                        // Method names get an upper-case first character, and Type, TypeName,
                        // Parent, Name and Class get an X suffix; field name gives getNameX,
                        // setNameX and, in interfaces, the constant NAMEX = "nameX".
                        final String methodFieldName = mapReservedMethodNames( StringHelper.toFirstCharUpperCase( fieldName ));
                        addAttributeName( fieldName, methodFieldName );
                        if ( isCreateGetters())
                        {
                            // first getter
                            if ( isCreateImpl()) {
								code.appendln("@Override");
							}
                            if (fieldType.isSet()) {
								needSetImport = true;
							} else {
								needListImport |= fieldType.isCollection();
							}
                          needMapImport |= fieldType.isMap();
                            // Interface output ends the signature with a semicolon; implementation
                            // output adds a body below.
                            code.append( "public " + buildType( fieldType, ( fieldType.isSet() ? "Set" : "List" ), false, false, false, 1.5 ) + " get" + methodFieldName + "()" );
                            if ( isCreateImpl())
                            {
                                code.appendln( " {" );
                                code.indent();
                                if ( field.isDerived())
                                {
                                    code.appendln( "return (" + buildType( fieldType, ( fieldType.isSet() ? "Set" : "List" ), false, false, false, 1.5 ) + ") ToolBox.callGetterMethodFor(this, \"" + fieldName + "\");");
                                }
                                else
                                {
                                    // Non-derived getters read through getGenericAttribute with a
                                    // class literal built at level 1.4 (no type arguments, which
                                    // class literals cannot carry), cast back to the full generic
                                    // type unless the field is simple or an enum.
                                    code.appendln( "return " + ( ( fieldType.isSimpleType() || fieldType.isEnum()) ? "" : ( "(" + buildType( fieldType, ( fieldType.isSet() ? "Set" : "List" ), false, false, false, 1.5 ) + ")") ) + " getGenericAttribute(" + buildType( fieldType, ( fieldType.isSet() ? "Set" : "List" ), false, false, false, 1.4 ) + ".class, \"" + fieldName + "\");"); 
                                }
                                code.unindent();
                                code.appendln( "}" );
                            }
                            else
                            {
                                code.appendln( ";" );
                            }
                            code.appendln();

                            // now generate convenience getter returning InputStream
                            if ( fieldType == Class.BYTES )
                            {
                                if ( isCreateJAXBAnnotations()) {
									code.appendln( "@XmlTransient");
								}
                                if ( isCreateImpl()) {
									code.appendln("@Override");
								}
                                needInputStreamImport = true;
                                code.appendln( "public InputStream get" + methodFieldName + "AsStream()");
                                if ( isCreateImpl())
                                {
                                    code.appendln( " {" );
                                    code.indent();
                                    code.appendln( "throw new UnsupportedOperationException();" );
                                    code.unindent();
                                    code.appendln( "}" );
                                }
                                else
                                {
                                    code.appendln( ";" );
                                }
                                code.appendln();
                            }
                        }
                        // Setters are skipped for derived fields. The parameter uses Collection
                        // and declExtended, so a list of Item is accepted as Collection<? extends
                        // Item>.
                        if (  isCreateSetters() && ! field.isDerived())
                        {
                            if ( isCreateImpl()) {
								code.appendln("@Override");
							}
                            code.append( "public void set" + methodFieldName + "( " + buildType( fieldType, "Collection", false, true, false, 1.4) + " " + fieldName + " )" );
                            if ( isCreateImpl())
                            {
                                code.appendln( " {" );
                                code.indent();
                                // Proxy instances store through setGenericAttribute; other
                                // instances assign the field directly, after wrapValueAccess has
                                // copied collections and resolved POIDs.
                                code.appendln( "if (isProxy()) {" );
                                code.indent();
                                    code.append( "setGenericAttribute(" + buildType( fieldType, "Collection", false, true, false, 1.4)+ ".class, \"" + fieldName + "\", " + ( ( fieldType.isSimpleType() || fieldType.isEnum() ) ? "" : ( "(" + buildType( fieldType, ( fieldType.isSet() ? "Set" : "List" ), false, false, false, 1.5 ) + ") " ))+ wrapValueAccess( fieldType, fieldName ) + ");" );
                                code.appendln();
                                code.unindent();
                                code.appendln( "} else {" );
                                code.indent();
                                code.append( "this." + fieldName + " = " );
                                // The cast is left out for enums, simple types and arrays of enums
                                // or simple types, whose values already have the declared field
                                // type.
                                if ( ! fieldType.isEnum() && ! fieldType.isSimpleType() && ( ! fieldType.isArray() || ( ! fieldType.getComponentType().isEnum() && ! fieldType.getComponentType().isSimpleType())) ) {
									code.append( "(" + buildType( fieldType, ( fieldType.isSet() ? "Set" : "List" ), false, false, false, 1.5 ) + ") " );
								}
                                code.append( wrapValueAccess( fieldType, fieldName ));
                                code.appendln( ";" );
                                code.unindent();
                                code.appendln( "}" );
                                code.unindent();
                                code.appendln( "}" );
                            }
                            else
                            {
                                code.appendln( ";" );
                            }
                            code.appendln();

                            // Object-type fields get a second setter taking POID references; the
                            // parameter type comes from buildType with usePOID on, e.g.
                            // Collection<POID<? extends Item>> for a list of Item.
                            if ( fieldType.isObjectType())
                            {
                                if ( isCreateImpl()) {
									code.appendln("@Override");
								}
                                code.append( "public void set" + methodFieldName + "( " + buildType( fieldType, "Collection", true, true, false, 1.5) + " " + fieldName + "POID )" );
                                if ( isCreateImpl())
                                {
                                    code.appendln( " {" );
                                    code.indent();
                                    code.appendln( "if (isProxy()) {" );
                                    code.indent();
                                    code.append( "setGenericAttribute("+buildType( fieldType, "Collection", false, true, false, 1.4)+".class, \"" + fieldName + "\", (" + buildType( fieldType, ( fieldType.isSet() ? "Set" : "List" ), false, false, false, 1.5 ) + ") resolvePOID( \"" + fieldName + "\", " + fieldName + "POID));" );
                                    code.appendln();
                                    code.unindent();
                                    code.appendln( "} else {" );
                                    code.indent();
                                    code.append( "this." + fieldName + " = ");
                                    if ( ! fieldType.isEnum() && ! fieldType.isSimpleType()) {
										code.append( "(" + buildType( fieldType, ( fieldType.isSet() ? "Set" : "List" ), false, false, false, 1.5 ) + ") " );
									}
                                    code.append( "resolvePOID( \"" + fieldName + "\", " + fieldName + "POID)" );
                                    code.appendln( ";" );
                                    code.unindent();
                                    code.appendln( "}" );
                                    code.unindent();
                                    code.appendln( "}" );
                                }
                                else
                                {
                                    code.appendln( ";" );
                                }
                                code.appendln();
                            }
                            // Every field that is neither an enum nor a simple type also gets a
                            // setter that resolves its value through a reference path starting at
                            // a given POID.
                            if ( ! fieldType.isEnum() && ! fieldType.isSimpleType())
                            {
                                if ( isCreateImpl()) {
									code.appendln("@Override");
								}
                                code.append( "public void set" + methodFieldName + "( POID viaPOID, String refPath)");
                                if ( isCreateImpl())
                                {
                                    code.appendln( " {" );
                                    code.indent();
                                    code.appendln( "if (isProxy()) {" );
                                    code.indent();
                                    code.append( "setGenericAttribute("+buildType( fieldType, "Collection", false, true, false, 1.4)+".class, \"" + fieldName + "\", (" + buildType( fieldType, ( fieldType.isSet() ? "Set" : "List" ), false, false, false, 1.5 ) + ") resolveRefPath( \"" + fieldName + "\", viaPOID, refPath));" );
                                    code.appendln();
                                    code.unindent();
                                    code.appendln( "} else {" );
                                    code.indent();
                                    code.append( "this." + fieldName + " = ");
                                    code.append( "(" + buildType( fieldType, ( fieldType.isSet() ? "Set" : "List" ), false, false, false, 1.5 ) + ") " );
                                    code.append( "resolveRefPath( \"" + fieldName + "\", viaPOID, refPath" );
                                    code.appendln( " );" );
                                    code.unindent();
                                    code.appendln( "}" );
                                    code.unindent();
                                    code.appendln( "}" );
                                }
                                else {
									code.appendln( ";" );
								}
                                code.appendln();
                            }
                            
                            // now generate convenience method support for InputStream
                            if ( fieldType == Class.BYTES )
                            {
                                if ( isCreateJAXBAnnotations()) {
									code.appendln( "@XmlTransient");
								}
                                if ( isCreateImpl()) {
									code.appendln("@Override");
								}
                                needInputStreamImport = true;
                                code.appendln( "public void set" + methodFieldName + "FromStream( InputStream stream )");
                                if ( isCreateImpl())
                                {
                                    code.appendln( "{" );
                                    code.indent();
                                    code.appendln( "throw new UnsupportedOperationException();" );
                                    code.unindent();
                                    code.appendln( "}" );
                                }
                                else
                                {
                                    code.appendln( ";" );
                                }
                                code.appendln();
                            }
                        }
                    }
                }
            }

            // Interfaces get one String constant per accessor: orderDate gives method part
            // OrderDate and the constant ORDERDATE = "orderDate".
            if ( ! isCreateImpl() && ! clazz.isEnum() && ! clazz.isSimpleType())
            {
                // now add constant fields for field names
                for ( final String attributeName : attributeNameMap.keySet())
                {
                    final String methodName = attributeNameMap.get( attributeName );
                    code.appendln( "public static final String " + methodName.toUpperCase() + " = \"" + StringHelper.toFirstCharLowerCase( methodName ) + "\";");
                }
                code.appendln();
            }
        }
        code.unindent();
        code.appendln( "} // class " + clazz.getSimpleName() + " //");
        // The header goes in front only now, because the imports and import flags it prints are
        // complete only after the whole body has been built.
        code.insert( 0, generateClassHeader( clazz ));
        classImplCode.code = code.toString();
        return classImplCode;
    }
    
    /**
     * Builds a type name recursively. A collection becomes collectionType, plus its element type
     * in angle brackets from level 1.5 on; an array becomes its component type plus []; byte[]
     * stays byte[]; an object type can be wrapped as POID<...>. Every call in this class passes
     * useImpl false, so the implementation suffix is not appended here.
     */
    private  String buildType( final Class type, final String collectionType, final boolean usePOIDArg, final boolean declExtended, final boolean useImpl, double sourceLevel ) throws ClassNotFoundException
    {
        if ( type.isCollection())
        {
            // A wildcard is allowed only for element types that can have subtypes: object types,
            // or collection types whose Java class is not final.
            final boolean isExtendableCompType = type.getComponentType().isObjectType() 
                        || ( type.getComponentType().isCollection() 
                        && ! Modifier.isFinal( type.getComponentType().getJavaClass().getModifiers()));
            final boolean usePOID = usePOIDArg && type.getComponentType().isObjectType();
            // POID elements never get the outer wildcard, because the wildcard moves inside the
            // POID; for a list of Item with usePOID and declExtended this gives Collection<POID<?
            // extends Item>>.
            final boolean extend = usePOID ? false : ( declExtended ? isExtendableCompType : false );
            final String collectionDecl;
            // Below 1.5 the raw name is returned, e.g. Set for a set of Item, as needed for class
            // literals.
            if ( sourceLevel < 1.5 ) {
				collectionDecl = collectionType ;
			} else {
				collectionDecl = collectionType + "<" + ( extend ? "? extends " : "" ) 
						+ buildType( type.getComponentType(), collectionType, usePOID, declExtended, useImpl, sourceLevel )
                        + ">";
			}
            return collectionDecl;
        }
        if ( type.isArray())
        {
            return buildType( type.getComponentType(), collectionType, usePOIDArg, declExtended, useImpl, sourceLevel ) + "[]";
        }
        if ( type == Class.BYTES) {
			return "byte[]"; // make java arrays transparent to user
		}
        final boolean usePOID = usePOIDArg && type.isObjectType();
        // The suffix branch also requires implementation mode, a non-enum type and a type whose
        // package is the very same object as pkg.
        return ( usePOID? "POID<" + ( declExtended ? "? extends " : "" ) : "" ) +  type.getSimpleName() + ( ( type.isEnum() || ! useImpl || ! isCreateImpl() || type.getPackage() != getPkg() ? "" : getImplClassSuffix()) + ( usePOID ? ">" : "" ));
    }

    /**
     * Builds the value expression for setter assignments: scalars pass through, collections become
     * deep copies, and containers of object types are wrapped in resolvePOIDs; a list of Item
     * named items gives resolvePOIDs( "items", CollectionsHelper.deepCopy(items, List.class ) ).
     */
    private String wrapValueAccess( final Class fieldType, final String fieldName )
    {
        final StringBuilder code = new StringBuilder();
        if ( ! fieldType.isCollection() && ! (fieldType.isArray()) && ! fieldType.isMap() )
        {
            code.append( fieldName );
        }
        else
        {
            // The resolvePOIDs wrapper is left out for containers of enums or simple types, which
            // hold no object references; arrays and maps must report a component type here.
            if ( ! fieldType.getComponentType().isEnum() && ! fieldType.getComponentType().isSimpleType()) {
				code.append( "resolvePOIDs( \"" + fieldName + "\", " );
			}
            if ( fieldType.isCollection())
            {
                // Any collection field makes the class import CollectionsHelper, and the header
                // prints that import only in implementation mode.
                needCollectionsHelperImport = true;
                code.append( "CollectionsHelper.deepCopy(" + fieldName + ", " + ( fieldType.isSet() ? "Set" : "List" ) + ".class )" );
            }
            else if ( fieldType.isArray())
            {
                code.append( fieldName );
            }
            else
            {
                code.append( fieldName );
            }
            if ( ! fieldType.getComponentType().isEnum() && ! fieldType.getComponentType().isSimpleType()) {
				code.append( " )" );
			}
        }
        return code.toString();
    }

    /**
     * Emits eighteen constructors: ten taking ObjectSet and eight taking ObjectSetImpl. Public
     * ones pass this schema class as the type, protected ones take the type from a subclass, and
     * the six public ObjectSet signatures match the rows of ctorTypes so the factory's
     * getConstructor lookup finds them.
     */
    private void createConstructors( final IndentingStringBuilder code, final Class clazz, final ClassImplCode classImplCode )
    {
        code.appendln( "/**" );
        code.appendln( " * constructor for creating an ORIGINAL instance" );
        code.appendln( " * @param os ObjectSet to hold the new instance (must be created in ORIGINAL mode)" );
        code.appendln( " * @param name the name of the new instance, will be used as the name part of its POID" );
        code.appendln( " */" );
        code.appendln( "public " + classImplCode.classImplName + "(ObjectSet os, String name)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(os, " + clazz.getSimpleName() + ".class, name);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * constructor for creating an ORIGINAL instance" );
        code.appendln( " * @param os ObjectSet to hold the new instance (must be created in ORIGINAL mode)" );
        code.appendln( " * @param type the exact type of the object" );
        code.appendln( " * @param name the name of the new instance, will be used as the name part of its POID" );
        code.appendln( " */" );
        code.appendln( "protected " + classImplCode.classImplName + "(ObjectSet os, Class type, String name)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(os, type, name);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * constructor for creating an REPLICA instance" );
        code.appendln( " * @param os ObjectSet to hold the new instance (must be created in REPLICA mode)" );
        code.appendln( " * @param rcid the RCID identifying the originating data source for this instance" );
        code.appendln( " * @param name the name of the instance, will be used as the name part of its POID" );
        code.appendln( " * @param version the version timestamp to be attached to this object" );
        code.appendln( " */" );
        code.appendln( "public " + classImplCode.classImplName + "(ObjectSet os, String rcid, String name, String version)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(os, rcid, " + clazz.getSimpleName() + ".class, name, version);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * constructor for creating an REPLICA instance" );
        code.appendln( " * @param os ObjectSet to hold the new instance (must be created in REPLICA mode)" );
        code.appendln( " * @param rcid the RCID identifying the originating data source for this instance" );
        code.appendln( " * @param type the exact type of the object" );
        code.appendln( " * @param name the name of the instance, will be used as the name part of its POID" );
        code.appendln( " * @param version the version timestamp to be attached to this object" );
        code.appendln( " */" );
        code.appendln( "protected " + classImplCode.classImplName + "(ObjectSet os, String rcid, Class type, String name, String version)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(os, rcid, type, name, version);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * constructor for POID based proxy" );
        code.appendln( " * @param os ObjectSet to hold the new instance" );
        code.appendln( " * @param poid the poid of the actual target object" );
        code.appendln( " */" );
        code.appendln( "public " + classImplCode.classImplName + "(ObjectSet os, POID poid)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(os, " + clazz.getSimpleName() + ".class, poid);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * constructor for POID based proxy" );
        code.appendln( " * @param os ObjectSet to hold the new instance" );
        code.appendln( " * @param type the exact type of the object" );
        code.appendln( " * @param poid the poid of the actual target object" );
        code.appendln( " */" );
        code.appendln( "protected " + classImplCode.classImplName + "(ObjectSet os, Class type, POID poid)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(os, type, poid);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * constructor for POID and refPath based proxy" );
        code.appendln( " * @param os ObjectSet to hold the new instance" );
        code.appendln( " * @param poid the poid of the root object for the reference path" );
        code.appendln( " * @param refPath the reference path describing the navigation to the target instance" );
        code.appendln( " */" );
        code.appendln( "public " + classImplCode.classImplName + "(ObjectSet os, POID poid, String refPath)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(os, " + clazz.getSimpleName() + ".class, poid, refPath);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * constructor for POID and refPath based proxy" );
        code.appendln( " * @param os ObjectSet to hold the new instance" );
        code.appendln( " * @param type the exact type of the object" );
        code.appendln( " * @param poid the poid of the root object for the reference path" );
        code.appendln( " * @param refPath the reference path describing the navigation to the target instance" );
        code.appendln( " */" );
        code.appendln( "protected " + classImplCode.classImplName + "(ObjectSet os, Class type, POID poid, String refPath)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(os, type, poid, refPath);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * constructor for extended original" );
        code.appendln( " * @param os ObjectSet to hold the new instance" );
        code.appendln( " * @param base the base object to be extended" );
        code.appendln( " * @param doCopy flag to indicate if core attributes shall be copied to the extension for faster access" );
        code.appendln( " */" );
        // The base parameter is typed with the schema interface, matching the %C replacement in
        // the factory's fifth row.
        code.appendln( "public " + classImplCode.classImplName + "(ObjectSet os, " + classImplCode.clazz.getSimpleName() + " base, boolean doCopy)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(os, base, doCopy);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * constructor for extended replica" );
        code.appendln( " * @param os ObjectSet to hold the new instance" );
        code.appendln( " * @param rcid the RCID identifying the originating data source for this instance" );
        code.appendln( " * @param base the base object to be extended" );
        code.appendln( " * @param name the name of the instance, will be used as the name part of its POID" );
        code.appendln( " * @param version the version timestamp to be attached to this object" );
        code.appendln( " */" );
        code.appendln( "public " + classImplCode.classImplName + "(ObjectSet os, String rcid, " + classImplCode.clazz.getSimpleName() + " base, String version, boolean doCopy)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(os, rcid, base, version, doCopy);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * internalinternal constructor for creating an ORIGINAL instance" );
        code.appendln( " * @param osImpl ObjectSet to hold the new instance (must be created in ORIGINAL mode)" );
        code.appendln( " * @param name the name of the new instance, will be used as the name part of its POID" );
        code.appendln( " */" );
        code.appendln( "public " + classImplCode.classImplName + "(ObjectSetImpl osImpl, String name)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(osImpl, " + clazz.getSimpleName() + ".class, name);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * internal constructor for creating an ORIGINAL instance" );
        code.appendln( " * @param osImpl ObjectSet to hold the new instance (must be created in ORIGINAL mode)" );
        code.appendln( " * @param type the exact type of the object" );
        code.appendln( " * @param name the name of the new instance, will be used as the name part of its POID" );
        code.appendln( " */" );
        code.appendln( "protected " + classImplCode.classImplName + "(ObjectSetImpl osImpl, Class type, String name)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(osImpl, type, name);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * internal constructor for creating an REPLICA instance" );
        code.appendln( " * @param osImpl ObjectSet to hold the new instance (must be created in REPLICA mode)" );
        code.appendln( " * @param rcid the RCID identifying the originating data source for this instance" );
        code.appendln( " * @param name the name of the instance, will be used as the name part of its POID" );
        code.appendln( " * @param version the version timestamp to be attached to this object" );
        code.appendln( " */" );
        code.appendln( "public " + classImplCode.classImplName + "(ObjectSetImpl osImpl, String rcid, String name, String version)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(osImpl, rcid, " + clazz.getSimpleName() + ".class, name, version);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * internal constructor for creating an REPLICA instance" );
        code.appendln( " * @param osImpl ObjectSet to hold the new instance (must be created in REPLICA mode)" );
        code.appendln( " * @param rcid the RCID identifying the originating data source for this instance" );
        code.appendln( " * @param type the exact type of the object" );
        code.appendln( " * @param name the name of the instance, will be used as the name part of its POID" );
        code.appendln( " * @param version the version timestamp to be attached to this object" );
        code.appendln( " */" );
        code.appendln( "protected " + classImplCode.classImplName + "(ObjectSetImpl osImpl, String rcid, Class type, String name, String version)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(osImpl, rcid, type, name, version);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * internal constructor for POID based proxy" );
        code.appendln( " * @param osImpl ObjectSet to hold the new instance" );
        code.appendln( " * @param poid the poid of the actual target object" );
        code.appendln( " */" );
        code.appendln( "public " + classImplCode.classImplName + "(ObjectSetImpl osImpl, POID poid)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(osImpl, " + clazz.getSimpleName() + ".class, poid);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * internal constructor for POID based proxy" );
        code.appendln( " * @param osImpl ObjectSet to hold the new instance" );
        code.appendln( " * @param type the exact type of the object" );
        code.appendln( " * @param poid the poid of the actual target object" );
        code.appendln( " */" );
        code.appendln( "protected " + classImplCode.classImplName + "(ObjectSetImpl osImpl, Class type, POID poid)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(osImpl, type, poid);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * internal constructor for POID and refPath based proxy" );
        code.appendln( " * @param osImpl ObjectSet to hold the new instance" );
        code.appendln( " * @param poid the poid of the root object for the reference path" );
        code.appendln( " * @param refPath the reference path describing the navigation to the target instance" );
        code.appendln( " */" );
        code.appendln( "public " + classImplCode.classImplName + "(ObjectSetImpl osImpl, POID poid, String refPath)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(osImpl, " + clazz.getSimpleName() + ".class, poid, refPath);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();

        code.appendln( "/**" );
        code.appendln( " * internal constructor for POID and refPath based proxy" );
        code.appendln( " * @param osImpl ObjectSet to hold the new instance" );
        code.appendln( " * @param type the exact type of the object" );
        code.appendln( " * @param poid the poid of the root object for the reference path" );
        code.appendln( " * @param refPath the reference path describing the navigation to the target instance" );
        code.appendln( " */" );
        code.appendln( "protected " + classImplCode.classImplName + "(ObjectSetImpl osImpl, Class type, POID poid, String refPath)" );
        code.appendln( "{" );
        code.indent();
        code.appendln( "super(osImpl, type, poid, refPath);" );
        code.unindent();
        code.appendln( "}" );
        code.appendln();
    }

    /**
     * Reserved-word handling is done entirely by JResWords.handle with an underscore argument.
     */
    private String mapNameReservedKeywords( final String name )
    {
        return JResWords.handle( name, "_" );
    }

    /**
     * Only the exact, already lower-cased name "class" is changed; all other names are returned as
     * given.
     */
    public static String mapReservedFieldNames( final String name )
    {
        if ( name.equals( "class" )) {
			return( name +"X");
		}
        return name; // if no special cases exist for certain fieldnames
    }
    
    /**
     * Only these five exact names are changed, each by an X suffix.
     */
    public static String mapReservedMethodNames( final String name )
    {
        if ( name.equals( "Type" ))
        {
            return name +"X";
        }
        if ( name.equals( "TypeName" ))
        {
            return name +"X";
        }
        if ( name.equals( "Parent" ))
        {
            return name +"X";
        }
        if ( name.equals( "Name" ))
        {
            return name +"X";
        }
        if ( name.equals( "Class" ))
        {
            return name +"X";
        }
        return name; // if no special cases exist for certain methodnames
    }

    
    /**
     * Pairs a source class with its generated name and text. Hash and ordering use only
     * classImplName, so a TreeSet of these keeps one entry per generated file name; code stays
     * null until generateClass finishes, and toString needs it set.
     */
    class ClassImplCode implements Comparable<ClassImplCode>
    {
        /**
         * Null for entries without a schema class, such as the JAXB root and the factories; the
         * factory generator skips those.
         */
        public Class clazz;
        public String classImplName;
        public String code;
        
        ClassImplCode( final Class clazz, final String classImplName, final String code )
        {
            this.clazz = clazz;
            this.classImplName = classImplName;
            this.code = code;
        }
        @Override
		public int hashCode()
        {
            return classImplName.hashCode();
        }
        @Override
		public boolean equals( final Object obj )
        {
            return classImplName.equals( obj );
        }
        @Override
		public String toString()
        {
            return classImplName + "(codesize " + code.length() + " chars)";
        }
        @Override
        public int compareTo( final ClassImplCode o )
        {
            // Sets are ordered alphabetically by generated class name, which fixes the order in
            // which files are written and typed factory methods are emitted.
            return this.classImplName.compareTo( o.classImplName );
        }
        
        
    }
 
    /**
     * reads the given XML schema files and generates the Java sources for them<br>
     * (e.g. -d &lt;source root&gt; -p &lt;package prefix&gt; -s &lt;impl suffix&gt; *.xsd)
     * @param args args
     * @throws Exception exception
     */
    public static void main( final String[] args) throws Exception {
        // Logging is configured first and the schema reading logger is set to INFO before any
        // schema is read.
        LoggingSystem.setUp();
        Logger.getLogger( "org.bradetia.jdict.xom" ).setLevel(Level.INFO);
        final CmdLine.Opt[] options = {
            new CmdLine.Opt( "generateAdd", 'a',
                     CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, "generate add method", "generate additional add() methods"),
            new CmdLine.Opt( "baseClass", 'b',
            		 CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "implementation base class", "base class for implementation classes"),
            new CmdLine.Opt( "sourceRoot", 'd',
                     CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, "source root directory", "root directory for generated sources"),
            new CmdLine.Opt( "implPackagePrefix", 'i',
                     CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "package prefix to be used for generated implementation code", "source package prefix to be prepended for implementation class names"),
            new CmdLine.Opt( "jaxb", 'j',
                     CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, "generate JAXB binding", "generate JAXB annotations and root element"),
            new CmdLine.Opt( "nogenerate", 'n',
                     CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, "do not generate sources", "do not generate Java sources"),
            new CmdLine.Opt( "packagePrefix", 'p',
                     CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "package prefix", "source package prefix to be prepended for interface class names"),
            new CmdLine.Opt( "implSuffix", 's',
                     CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "implementation class suffix", "suffix to be appended to implementation class names, overrides default from -i option")
        };
        final CmdLine cmdline = new CmdLine("JavaBeanWriter", args, options, "schema file", "read and validate XML schema files and generate Java sources", "");
        // Working directory as the default source root, replaced by the -d value.
        File sourceRootDir = new File( System.getProperty( "user.dir"));
        
        boolean generateAddMethod = false;
        // The prefix must be set before schemas are read, since it is passed to readSchema for
        // every file.
        setPackagePrefix( "");
        String implPackageSuffix = null;
        String implClassSuffix= "";
        
        boolean generateInterfSource = true;
        boolean generateImplSource = true;
        boolean generateJAXB = false;
        String baseClassName = null;
        // Only given options change the defaults; -i selects implementation output by turning off
        // interface output, and -n turns off both kinds.
        for (final CmdLine.Opt option : cmdline.getMatchingOptGroup().getOptsAsArray()) {
            if ( option.isGiven()) {
                switch ( option.getShortName()) {
                    case 'L':
                        break;
                    case 'a':
                        generateAddMethod = true;
                        break;
                    case 'b':
                        baseClassName = option.getValue().trim();
                    	break;
                    case 'd':
                        sourceRootDir = new File( option.getValue().trim());
                        break;
                    case 'i':
                    	implPackageSuffix  = option.getValue().trim();
                    	generateInterfSource = false;
                        break;
                    case 'j':
                    	generateJAXB = true;
                    	break;
                    case 'n':
                    	generateInterfSource = false;
                    	generateImplSource = false;
                        break;
                    case 'p':
                        setPackagePrefix( option.getValue().trim());
                        break;
                    case 's':
                    	implClassSuffix  = option.getValue().trim();
                        break;
                    default:
                        log.error( "unknown option " + option + "\n" + cmdline.getMatchingOptGroup().toString() );
                        break;
                }
            }
        }
        
        TypeDictionary typeDict = new TypeDictionary();
        // Each argument that is not an option is read as a schema URI into one shared dictionary,
        // so types from all files are resolved together.
        for (final String arg : cmdline.getNonOptArgv()) {
            typeDict.readSchema(new URI(arg), getPackagePrefix(), false);
        }
        Class baseClass = null;
        if ( baseClassName != null )
        {
	        // The base class is registered under the package part of its qualified name: x.y.Base
	        // goes to package x.y, and a name without a dot to the empty package.
	        final int dotPos = baseClassName.lastIndexOf( '.' );
			final String  baseClassPackageName = dotPos < 0 ? "" : baseClassName.substring(0, dotPos);
	        final Package  baseClassPackage  = typeDict.addPackage( baseClassPackageName );
	        baseClass = baseClassPackage.addClass( baseClassName );
        }

        // Each package gets its own writer; the target package is pkg.<suffix> with -i, which
        // requires a base class, and otherwise pkg itself, or null when pkg holds the base class.
        for ( final Package pkg : typeDict.getPackages())
        {
            final Package implPkg;
            if ( implPackageSuffix != null ) {
				implPkg = typeDict.addPackage( pkg.getName() + "." + implPackageSuffix );
				if ( baseClass == null ) {
					throw new IllegalArgumentException("must specify base class for implementation");
				}
			} else {
				// check if package of implementation is same as pkg: avoid generation of self-extend class
				implPkg = baseClass != null && pkg.getName().equals(baseClass.getPackage().getName()) ? null : pkg;
			}
            JavaBeanWriter jbw;
            // Packages without a target, or holding the base class, are skipped; the target
            // directory is the package name with dots turned into slashes under the source root.
            if ( implPkg != null && ( baseClass == null || ! baseClass.getPackage().getName().equals( pkg.getName()))) {
				final File packageDir = new File(sourceRootDir, implPkg.getName().replace(".", "/"));
				if ( ! packageDir.exists() ) {
					packageDir.mkdirs();
				} else if ( implPkg != null && isRemoveOldSrcs()) {
					for( File f : packageDir.listFiles()) {
						f.delete();
					}
				}
                // Interface output is chosen when -i was not given, so its target is pkg itself;
                // with -i the implementation writer is used with JAXB output as requested.
                if ( generateInterfSource ) {
                    jbw = new JavaBeanWriter( pkg, baseClass, true, true);
                } else if ( generateImplSource ) {
                    jbw = new JavaBeanWriter(  pkg, implPkg, baseClass, implClassSuffix, true, true, generateJAXB );
				} else {
					// With -n nothing is generated, and main returns at the first package that
					// reaches this point.
					return;
				}
				jbw.generateCode( packageDir );
            }
        }
   }

}

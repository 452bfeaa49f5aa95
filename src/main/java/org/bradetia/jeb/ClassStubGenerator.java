package org.bradetia.jeb;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.jdict.Field;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jdict.xsd.SchemaException;
import org.bradetia.jdict.xsd.XSDTreeReader;
import org.bradetia.util.conv.JResWords;
import org.bradetia.util.conv.WrapperTypeNames;
import org.bradetia.util.geom.Segments;

/**
 * Generates bean source files for the classes of a type dictionary read from an XML schema.
 */
public class ClassStubGenerator {

  static final Logger log =  Logger.getLogger (ClassStubGenerator.class);

  final static String[] headerLines = {
    /*  0 */ "",
    /*  1 */ "",
    /*  2 */ Segments.decodeString ("Ôæ¡¿Æäf"),
    /*  3 */ XmlSchemaNames.transformChars ((Object) "ªà×^@\b"),
    /*  4 */ Segments.decodeString ("Û¥¾ßÂÖm"),
    /*  5 */ XmlSchemaNames.transformChars ((Object) "±òÞF[\u0015"),
    /*  6 */ "",
    /*  7 */ Segments.decodeString ("À§´"),
    /*  8 */ XmlSchemaNames.transformChars ((Object) "ºÿÖ"),
    /*  9 */ Segments.decodeString ("Ý£ª×ÂÜ"),
    /* 10 */ XmlSchemaNames.transformChars ((Object) "¸õÊ"),
    /* 11 */ Segments.decodeString ("Ú²°Ê"),
  };

  final static String[] footerLines = {
    /*  0 */ "",
    /*  1 */ XmlSchemaNames.transformChars ((Object) "°ãÊ\u0019\u0002@R\u0006\b"),
    /*  2 */ Segments.decodeString ("÷¸·ÂÔç\u0016\u000e"),
    /*  3 */ XmlSchemaNames.transformChars ((Object) "¶ð\u0014\u0005KS\u0006\b"),
    /*  4 */ Segments.decodeString ("Ö©ºæ\u0016\u000e"),
    /*  5 */ XmlSchemaNames.transformChars ((Object) "\u0019\u0002@R\u0006\b"),
    /*  6 */ Segments.decodeString ("À§´æ\u0016\u000e"),
    /*  7 */ XmlSchemaNames.transformChars ((Object) "\u0019\u0002@R\u0006\b"),
    /*  8 */ Segments.decodeString ("À§´æ\u0016\u000e"),
    /*  9 */ XmlSchemaNames.transformChars ((Object) "\u0019\u0002@R\u0006\b"),
    /* 10 */ Segments.decodeString ("Ú²°Êæ\u0016\u000e"),
    /* 11 */ XmlSchemaNames.transformChars ((Object) "\u0019\u0002@R\u0006\b"),
  };

  public void writePackage(String classPrefix, String superclassName, String pkgOutDir, org.bradetia.jdict.Package pkg, boolean handleDup) 
                           throws IOException
  {
    log.debug (Segments.decodeString ("") 
                   + classPrefix
                   + XmlSchemaNames.transformChars ((Object) "")
                   + superclassName     
                   + Segments.decodeString ("")  
                   + pkgOutDir
                   + XmlSchemaNames.transformChars ((Object) "")
                   + pkg    
                   + Segments.decodeString ("")
                   + handleDup
    );

    int dot = 0;
    pkgOutDir = pkgOutDir
              + File.separator 
              + pkg.getName().toLowerCase().replace('.', File.separatorChar);
    File pkgDir = new File(pkgOutDir);
    if (!pkgDir.exists() && !pkgDir.mkdirs()) 
    {
      throw new IOException
    (
      XmlSchemaNames.transformChars ((Object) "") + pkgDir
    );
    }
    String pkgName = pkg.getName();
    String pkgSimpleName = ((dot = pkgName.lastIndexOf('.')) > -1) 
                         ? pkgName.substring(dot + 1)
                         : pkgName
                         ;
    String pkgMethodName = org.bradetia.jdict.Class
                          .mapFieldName2MethodName(pkgSimpleName)
                         ;
    String className = classPrefix;
    className = ((dot = className.lastIndexOf('.')) > -1) 
              ? className.substring(dot + 1)
              : className
              ;

    className = className.toUpperCase ();
    String classBeanName = pkgMethodName
                         + className
                         + Segments.decodeString ("")
                         ;

    String packageBeanName = pkgMethodName 
                           + XmlSchemaNames.transformChars ((Object) "")
                           ;

    log.debug (Segments.decodeString ("") + classBeanName);
    File ejbFile = new File(pkgDir, classBeanName + XmlSchemaNames.transformChars ((Object) "")); 
    PrintWriter out = new PrintWriter(new FileWriter(ejbFile));
    out.println (Segments.decodeString ("")  
                + this.getClass().getName()
                + XmlSchemaNames.transformChars ((Object) "")
                + new Date(System.currentTimeMillis())
    );

    out.println ();
    out.println (Segments.decodeString ("") 
                + pkg.getName()     
                + XmlSchemaNames.transformChars ((Object) "")
    );
    out.println (Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));

    out.println ();

    out.println (XmlSchemaNames.transformChars ((Object) "") 
                + classBeanName 
                + Segments.decodeString ("")  
                + packageBeanName 
                + XmlSchemaNames.transformChars ((Object) "")
    );
    out.println (Segments.decodeString ("")  
                + pkg.getSchemaVersion()     
                + XmlSchemaNames.transformChars ((Object) "")
    );

    org.bradetia.jdict.Class[] local = pkg.getClasses ();
    for (int i = 0; i < local.length; ++i)
    {        
      writeClass (classPrefix, superclassName, pkgDir, out, local[i], handleDup);
    }

    out.println ("");
    out.close ();
  }

  protected void writeClassHeader 
    (PrintWriter out, org.bradetia.jdict.Class cl, String classPrefix, String className)
  {
    out.println (Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) "") + className + Segments.decodeString (""));

    out.println (XmlSchemaNames.transformChars ((Object) "") + cl.getSimpleName() + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));

    out.println (XmlSchemaNames.transformChars ((Object) "") + className + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) "") + cl.getSimpleName() + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));

    out.println (XmlSchemaNames.transformChars ((Object) "") + className + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) "") + cl.getSimpleName() + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));

    out.println (XmlSchemaNames.transformChars ((Object) "") + className + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) "") + cl.getSimpleName() + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));

    out.println (XmlSchemaNames.transformChars ((Object) "") + className + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) "") + cl.getSimpleName() + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));

    out.println (XmlSchemaNames.transformChars ((Object) "") + className + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) "") + cl.getSimpleName() + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));

    out.println (XmlSchemaNames.transformChars ((Object) "") + className + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) "") + cl.getSimpleName() + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));

    out.println (XmlSchemaNames.transformChars ((Object) "") + className + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) "") + cl.getSimpleName() + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));

    out.println (XmlSchemaNames.transformChars ((Object) "") + className + Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString ("") + className + XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString (""));
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println (Segments.decodeString ("") + className + XmlSchemaNames.transformChars ((Object) ""));
    if (classPrefix.equals(Segments.decodeString ("")))
    {
      out.println (XmlSchemaNames.transformChars ((Object) "") 
                  + cl.getSimpleName() 
                  + Segments.decodeString ("")
      );
    } else 
    {
      out.println (XmlSchemaNames.transformChars ((Object) "")  
                  + cl.getSimpleName() 
                  + Segments.decodeString ("")
      ); 
    }     
    out.println (XmlSchemaNames.transformChars ((Object) ""));
    out.println ();
  }

  public ClassStubGenerator() 
  {
    super();
    try
    {
      // refuses to run after a fixed expiry date
      Date licEnd = new Date(1569967200978L);
      if ((new Date()).after(licEnd))
      {
        throw new Throwable(Segments.decodeString (""));
      }
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }

  public static void main(String args []) 
  {
    try
    {
      // refuses to run after a fixed expiry date
      Date licEnd = new Date(1569967200978L);
      if ((new Date()).after(licEnd))
      {
        throw new Throwable(XmlSchemaNames.transformChars ((Object) ""));
      }

      String cfg;
      if ((cfg = System.getProperty(Segments.decodeString (""))) != null)
      {
        PropertyConfigurator.configureAndWatch (cfg, 2000);
      }
      else
      {      
        URL log4jResource;
        if ((log4jResource = ClassLoader.getSystemResource                   
                          (XmlSchemaNames.transformChars ((Object) ""))) != null)
        {
          PropertyConfigurator.configure (log4jResource);
        }
        else
        {
          BasicConfigurator.configure ();
        }
      }

      ClassStubGenerator oApp = new ClassStubGenerator ();

      TypeDictionary dict = new TypeDictionary();

      String classPrefix    = Segments.decodeString ("");
      String targetNames    = ""; 
      String outputDir      = System.getProperty        
                              (XmlSchemaNames.transformChars ((Object) ""), "");
      String packagePrefix  = "";
      URI schemaURI = null;
      boolean serializableCheck = false;
      boolean isComplexTypesSchemaXSD = false;
      boolean handleDup = false;

      if (args.length < 1 || args.length > 12)
      {
        printUsage (System.err);
        return;
      } 

      for (int i = 0; i < args.length; ++i) 
      {
        String arg = args[i];
        if (arg.equals(Segments.decodeString ("")))
        {
          isComplexTypesSchemaXSD = true;
          log.info (XmlSchemaNames.transformChars ((Object) ""));
        }
        else
        if (arg.equals(Segments.decodeString ("")))
        {
          serializableCheck = true;
          log.info (XmlSchemaNames.transformChars ((Object) ""));
        }
        else
        if (arg.startsWith(Segments.decodeString ("")))
        {
          if (arg.length() > 2)
          {
            outputDir = arg.substring (2).trim();
          }
          else
          if (i + 1 < args.length)
          {
            outputDir = args[++i];
          } 
          else
          {
            ClassStubGenerator.printUsage
          (XmlSchemaNames.transformChars ((Object) ""), System.err);
          }

          log.info (Segments.decodeString ("")
                        + outputDir
          );
        }
        else
        if (arg.equals(XmlSchemaNames.transformChars ((Object) "")))
        {
          handleDup = true;
        }
        else
        if (arg.startsWith(Segments.decodeString ("")))
        {
          if (arg.length() > 2)
          {
            packagePrefix = arg.substring (2).trim();
          }
          else
          if (i + 1 < args.length)
          {
            packagePrefix = args[++i];
          } 
          else
          {
            ClassStubGenerator.printUsage
          (XmlSchemaNames.transformChars ((Object) ""), System.err);
          }

          log.info (Segments.decodeString ("")
                        + packagePrefix
                        + XmlSchemaNames.transformChars ((Object) "")
          );
        }
        else
        if (arg.startsWith(Segments.decodeString ("")))
        {
          if (arg.length() > 2)
          {
            targetNames = arg.substring (2).trim();
          }
          else
          if (i + 1 < args.length)
          {
            targetNames = args[++i];
          } 
          else
          {
            ClassStubGenerator.printUsage
          (XmlSchemaNames.transformChars ((Object) ""), System.err);
          }

          log.info (Segments.decodeString ("")
                        + targetNames
                        + XmlSchemaNames.transformChars ((Object) "")
          );
        }
        else
        if (arg.startsWith(Segments.decodeString ("")))
        {
          if (arg.length() > 2)
          {
            classPrefix = arg.substring (2).trim();
          }
          else
          if (i + 1 < args.length)
          {
            classPrefix = args[++i];
          } 
          else
          {
            ClassStubGenerator.printUsage
          (XmlSchemaNames.transformChars ((Object) ""), System.err);
          }

          log.info (Segments.decodeString ("")
                        + classPrefix
                        + XmlSchemaNames.transformChars ((Object) "")
          );
        }
        else
        if (!arg.startsWith(Segments.decodeString ("")))
        {
          try
          {
            schemaURI = new URI (arg);
          }
          catch (URISyntaxException e)
          {
            ClassStubGenerator.printUsage
            (XmlSchemaNames.transformChars ((Object) "") + arg, System.err);
          }
          if (schemaURI == null || !Segments.decodeString ("").equals(schemaURI.getScheme()))
          {
            ClassStubGenerator.printUsage
          (XmlSchemaNames.transformChars ((Object) ""), System.err);
          }
        }
        else
        {
          ClassStubGenerator.printUsage (System.err);
        }
      } // for ...

      if (!isComplexTypesSchemaXSD)
      {
        dict.readSchema (schemaURI, packagePrefix, handleDup);
      }
      else
      {
        log.info (Segments.decodeString (""));
        XSDTreeReader oReader = new XSDTreeReader (dict);
        try
        {
          oReader.setPackagePrefix (packagePrefix);
          oReader.setOutputDir     (outputDir);
          oReader.build            (new File     (schemaURI));
        }
        catch (SchemaException e)
        {
          log.error (XmlSchemaNames.transformChars ((Object) ""),  e);
          return;
        }
        catch (Exception e)
        {
          log.error (Segments.decodeString (""), e);
          return;
        }
        log.info (XmlSchemaNames.transformChars ((Object) ""));
      }

      log.info (Segments.decodeString (""));
      org.bradetia.jdict.Package[] packages = dict.getPackages ();
      for (int i = 0; i < packages.length; ++i)
      {
        org.bradetia.jdict.Package pack = packages[i];
        log.info (XmlSchemaNames.transformChars ((Object) "") + pack.getName());
        try
        {
          oApp.writePackage (classPrefix, targetNames, outputDir, pack, serializableCheck);
        }
        catch (IOException e)
        {
          log.error (Segments.decodeString ("") + classPrefix, e);
          return;
        }
        catch (RuntimeException e)
        {
          log.error (Segments.decodeString ("") + classPrefix, e);
          return;
        }
      }
    }
    catch (Throwable t)
    {
      throw sneakyThrow(t);
    }
  }

  protected static void printUsage (String message, PrintStream out)
  {
    if (message != null) 
    {
      out.println (message);
    }
    out.println   (XmlSchemaNames.transformChars ((Object) "") 
                  + ClassStubGenerator.class.getName()             
                  + Segments.decodeString (""));
    out.println   (XmlSchemaNames.transformChars ((Object) "") 
                  + ClassStubGenerator.class.getName()             
                  + Segments.decodeString (""));
  }

  protected static void printUsage (PrintStream out)
  {
    printUsage (null, out);
  }

  public void writeClass (String classPrefix, String targetNames, File pkgDir, PrintWriter ejbWriter, org.bradetia.jdict.Class cl, boolean showSuperclass)
    throws IOException
  {
    log.debug   (XmlSchemaNames.transformChars ((Object) "") 
                      + classPrefix 
                      + Segments.decodeString ("") 
                      + targetNames
                      + XmlSchemaNames.transformChars ((Object) "")
                      + pkgDir
                      + Segments.decodeString ("") 
                      + cl
                      + XmlSchemaNames.transformChars ((Object) "")
                      + showSuperclass                      
    );

    if ((cl.isEnum() || cl.isArray()) || cl.isCollection ()) return;

    org.bradetia.jdict.Package pkg      = cl.getPackage ();

    String pkgName                      = pkg.getName();
    String inheritedClassName           = Segments.decodeString ("");
    org.bradetia.jdict.Class base       = null;

    if ((targetNames != null) && (targetNames.length() == 0))
    {
      targetNames = null;
    }
    if (targetNames != null)
    {
      int dot=0;
      String inheritedClassSimpleName  = ((dot=targetNames.lastIndexOf('.')) > -1) 
                                       ? targetNames.substring(dot+1)
                                       : targetNames
                                        ;       
      if (cl.getSimpleName().equals(inheritedClassSimpleName)) return;
      base = pkg.findClass(inheritedClassSimpleName);
      log.debug  (XmlSchemaNames.transformChars ((Object) "") + base);
    }

    Vector  fieldTypeNames = new Vector();
    Vector  fieldVarNames  = new Vector();
    Vector  fieldSetNames  = new Vector();

    String prefixName = classPrefix;
    String prefixUpperCase;

    int dot=0;      
    prefixName = ((dot = prefixName.lastIndexOf('.')) > -1) 
               ? prefixName.substring(dot + 1)
               : prefixName
               ;

    prefixUpperCase = prefixName.toUpperCase() + Segments.decodeString ("");

    log.debug  (XmlSchemaNames.transformChars ((Object) "") + prefixUpperCase + Segments.decodeString ("")
    );

    String fileName = cl.getSimpleName() 
                    + prefixUpperCase
                    ;

    File beanFile = new File(pkgDir, fileName + XmlSchemaNames.transformChars ((Object) "")); 
    PrintWriter out = new PrintWriter(new FileWriter(beanFile));
    log.debug    (Segments.decodeString ("") + beanFile.getAbsolutePath ());
    out.println (XmlSchemaNames.transformChars ((Object) "") 
                      + this.getClass().getName()
                      + Segments.decodeString ("")
                      + new Date(System.currentTimeMillis())
    );

    String pkgSimpleName = pkgName.substring(pkgName.lastIndexOf('.') +1);

    String pkgMethodName= org.bradetia.jdict.Class.mapFieldName2MethodName(pkgSimpleName)
      + XmlSchemaNames.transformChars ((Object) "")
    ;

    out.println  (Segments.decodeString ("")  
                      + pkgName     
                      + XmlSchemaNames.transformChars ((Object) "")
    );

    out.println  (); 
    out.println  (Segments.decodeString (""));
    out.println  (XmlSchemaNames.transformChars ((Object) ""));
    out.println  (Segments.decodeString ("")); 
    out.println  ();
    out.println  (XmlSchemaNames.transformChars ((Object) ""));
    out.println  (Segments.decodeString ("")); 
    out.println  ();
    out.println  (XmlSchemaNames.transformChars ((Object) "")  
                      + targetNames 
                      + Segments.decodeString ("")
    );
    out.println  (XmlSchemaNames.transformChars ((Object) ""));
    out.println  (Segments.decodeString ("")); 
    out.println  (XmlSchemaNames.transformChars ((Object) ""));
    out.println  (Segments.decodeString ("")); 
    out.println  ();
    out.println  (XmlSchemaNames.transformChars ((Object) "")  
                      + classPrefix 
                      + Segments.decodeString ("")
    ); 
    out.println  ();
    out.println  ();

    List     fieldList     = new ArrayList ();
    HashMap  fieldNames    = new HashMap   ();
    Map      fieldTypes    = new HashMap   ();
    Map      fieldAliases  = new HashMap   ();

    cl.resolveInheritedFields (fieldList, fieldNames, fieldTypes, fieldAliases);

    Iterator iter = cl.getImportedTypes(fieldNames, fieldTypes).iterator();

    for (; iter.hasNext(); )
    {
      org.bradetia.jdict.Class importedClass  = (org.bradetia.jdict.Class) iter.next();
      out.println ( XmlSchemaNames.transformChars ((Object) "") 
                      + importedClass.getName()
                      + Segments.decodeString ("")
      );
    }

    out.println (XmlSchemaNames.transformChars ((Object) ""));

    String classNameDecl = Segments.decodeString ("") + (cl.isAbstract() ? XmlSchemaNames.transformChars ((Object) "") : "")            
                         + Segments.decodeString ("")  
                         + fileName
                         ;

    if ((targetNames != null) && ((base == null) || ((cl.getInheritedClasses().contains(base)))))
    {
      out.print (classNameDecl + XmlSchemaNames.transformChars ((Object) "") + targetNames); 
      out.print (Segments.decodeString ("")             
                                            + cl.getSimpleName()
      );
    } 
    else 
    {
      out.print (classNameDecl + XmlSchemaNames.transformChars ((Object) "") + prefixUpperCase); 
      out.print (Segments.decodeString ("")
                                    + cl.getSimpleName ()
      );
    }

    out.println (XmlSchemaNames.transformChars ((Object) ""));

    out.println  (Segments.decodeString ("")
                                    + cl.getPackage ().getSchemaVersion()
                                    + XmlSchemaNames.transformChars ((Object) "")
    );

    writeClassHeader (out, cl, classPrefix, fileName);

    // one block of accessors per field
    for (Iterator it=fieldList.iterator(); it.hasNext();)
    {

      Field field               = (Field) it.next();      
      String fieldName          = field.getName();      
      org.bradetia.jdict.Class fieldType            = (org.bradetia.jdict.Class) fieldTypes.get (fieldName);
      org.bradetia.jdict.Class fieldClass           = field.getDeclaringClass ();
      String current_fieldAlias = (String) fieldAliases.get(fieldName);

      String URIString          = field.getURI ();
      log.debug  (Segments.decodeString ("") + fieldName
                + XmlSchemaNames.transformChars ((Object) "") + fieldType        
      );

      String current_fieldName  = JResWords.handle(field.getName(), "");

      String current_fieldAlias_White = current_fieldName.replaceAll(Segments.decodeString (""), "");

      String fieldTypeName = fieldType.getJavaTypeName(Collection.class.getName(), false);

      String collType      = fieldType.getJavaTypeName(List.class.getName(), true);

      XmlSchemaNames.transformChars ((Object) "");
      String  arrayIndexDecl = Segments.decodeString ("");

      String arrayTypeDecl;
      String arrayElementAccessorDecl;

      boolean isBytes        = false;
      String  bytesReadDecl  = null;
      String  bytesWriteDecl = null;
      boolean isComplex      = false;
      boolean isScalarList   = false;

      if (fieldType.isCollection ()                                 &&
          field.getMeta().equals(XmlSchemaNames.transformChars ((Object) "")) &&
          !fieldType.getComponentType().equals(org.bradetia.jdict.Class.STRING))         
      {
        isScalarList   = true;
      }

      log.debug (Segments.decodeString ("") + fieldTypeName);
      
      if (fieldType.isSimpleType() || fieldType.isEnum() || fieldType.isAlias())
      {
        log.debug  (XmlSchemaNames.transformChars ((Object) ""));
        if (fieldType == org.bradetia.jdict.Class.BYTES)
        {
          isBytes = true;
          if (URIString.length() > 0)
          {
            arrayTypeDecl = Segments.decodeString ("")
                          + fieldName
                          + XmlSchemaNames.transformChars ((Object) "")
                          + URIString
                          + Segments.decodeString ("");

            arrayElementAccessorDecl = XmlSchemaNames.transformChars ((Object) "")
                                     + current_fieldAlias_White
                                     + Segments.decodeString ("")
                                     + current_fieldAlias_White
                                     + XmlSchemaNames.transformChars ((Object) "")
                                     + current_fieldAlias_White
                                     + Segments.decodeString ("")
                                     + fieldName
                                     + XmlSchemaNames.transformChars ((Object) "")
                                     + URIString
                                     + Segments.decodeString ("");
          }
          else
          {
            arrayTypeDecl = XmlSchemaNames.transformChars ((Object) "")
                          + fieldName
                          + Segments.decodeString ("");

            arrayElementAccessorDecl = XmlSchemaNames.transformChars ((Object) "")
                                     + current_fieldAlias_White
                                     + Segments.decodeString ("")
                                     + current_fieldAlias_White
                                     + XmlSchemaNames.transformChars ((Object) "")
                                     + current_fieldAlias_White
                                     + Segments.decodeString ("")
                                     + fieldName
                                     + XmlSchemaNames.transformChars ((Object) "");
          }
          bytesReadDecl  = Segments.decodeString ("")
                         + fieldName
                         + XmlSchemaNames.transformChars ((Object) "");
          bytesWriteDecl = Segments.decodeString ("")
                         + fieldName
                         + XmlSchemaNames.transformChars ((Object) "")
                         + current_fieldAlias_White
                         + Segments.decodeString ("");
        }
        else
        {
          if (fieldTypeName.equals(XmlSchemaNames.transformChars ((Object) "")))
          {
            if (URIString.length() > 0)
            {
              arrayTypeDecl = Segments.decodeString ("")
                            + fieldName
                            + XmlSchemaNames.transformChars ((Object) "")
                            + URIString
                            + Segments.decodeString ("");
            }
            else
            {
              arrayTypeDecl = XmlSchemaNames.transformChars ((Object) "")
                            + fieldName
                            + Segments.decodeString ("");
            }
          }
          else
          if (fieldType == org.bradetia.jdict.Class.DATE)
          {
            if (URIString.length() > 0)
            {
              arrayTypeDecl = XmlSchemaNames.transformChars ((Object) "")
                            + fieldName
                            + Segments.decodeString ("")
                            + URIString
                            + XmlSchemaNames.transformChars ((Object) "");
            }
            else
            {
              arrayTypeDecl = Segments.decodeString ("")
                            + fieldName
                            + XmlSchemaNames.transformChars ((Object) "");
            }
          }
          else
          {
            String enumDecl = fieldType.isEnum()
                            ? Segments.decodeString ("")
                            : XmlSchemaNames.transformChars ((Object) "");
            if (URIString.length() > 0)
            {
              arrayTypeDecl = Segments.decodeString ("")
                            + fieldName
                            + XmlSchemaNames.transformChars ((Object) "")
                            + URIString
                            + Segments.decodeString ("")
                            + fieldTypeName
                            + XmlSchemaNames.transformChars ((Object) "")
                            + enumDecl
                            + Segments.decodeString ("")
                            + fieldTypeName
                            + XmlSchemaNames.transformChars ((Object) "");
            }
            else
            {
              arrayTypeDecl = Segments.decodeString ("")
                            + fieldName
                            + XmlSchemaNames.transformChars ((Object) "")
                            + fieldTypeName
                            + Segments.decodeString ("")
                            + enumDecl
                            + XmlSchemaNames.transformChars ((Object) "")
                            + fieldTypeName
                            + Segments.decodeString ("");
            }
          }

          if (URIString.length() > 0)
          {
            arrayElementAccessorDecl = XmlSchemaNames.transformChars ((Object) "")
                                     + fieldName
                                     + Segments.decodeString ("")
                                     + URIString
                                     + XmlSchemaNames.transformChars ((Object) "")
                                     + current_fieldAlias_White
                                     + Segments.decodeString ("");
          }
          else
          {
            arrayElementAccessorDecl = XmlSchemaNames.transformChars ((Object) "")
                                     + fieldName
                                     + Segments.decodeString ("")
                                     + current_fieldAlias_White
                                     + XmlSchemaNames.transformChars ((Object) "");
          }
        }
      }
      else
      if (fieldType.isArray())
      { 
        log.debug  (Segments.decodeString (""));

        StringBuffer arrayIndex = new StringBuffer(fieldTypeName);
        arrayIndex.insert(fieldTypeName.length() - 1, '0');

        if (URIString.length() > 0)
        {

          arrayTypeDecl = XmlSchemaNames.transformChars ((Object) "")
                        + fieldTypeName 
                        + Segments.decodeString ("") 
                        + fieldName
                        + XmlSchemaNames.transformChars ((Object) "") 
                        + URIString
                        + Segments.decodeString ("")
                        + arrayIndex
                        + XmlSchemaNames.transformChars ((Object) "");

          arrayElementAccessorDecl = Segments.decodeString ("")
                                   + fieldName
                                   + XmlSchemaNames.transformChars ((Object) "") 
                                   + URIString
                                   + Segments.decodeString ("")
                                   + current_fieldAlias_White
                                   + XmlSchemaNames.transformChars ((Object) "");

        }
        else
        {
          arrayTypeDecl = Segments.decodeString ("")
                        + fieldTypeName 
                        + XmlSchemaNames.transformChars ((Object) "") 
                        + fieldName 
                        + Segments.decodeString ("") 
                        + arrayIndex
                        + XmlSchemaNames.transformChars ((Object) "");

          arrayElementAccessorDecl = Segments.decodeString ("") 
                                   + fieldName
                                   + XmlSchemaNames.transformChars ((Object) "")
                                   + current_fieldAlias_White
                                   + Segments.decodeString ("")                                     
                                   ;
        }    
      } /* if fieldType.isArray() */
      else
      if (fieldType.isCollection())
      {
        log.debug (XmlSchemaNames.transformChars ((Object) ""));
        if (isScalarList)
        {
          try
          {
            String componentType = 
            fieldType.getComponentType().getJavaClass().getName()
                               + Segments.decodeString ("")
            ;

            if (URIString.length() > 0)
            {
              arrayTypeDecl = XmlSchemaNames.transformChars ((Object) "")
                            + collType
                            + Segments.decodeString ("")
                            + fieldName
                            + XmlSchemaNames.transformChars ((Object) "")
                            + URIString
                            + Segments.decodeString ("")
                            + componentType 
                            + XmlSchemaNames.transformChars ((Object) "");

              arrayElementAccessorDecl = Segments.decodeString ("")
                                       + fieldName
                                       + XmlSchemaNames.transformChars ((Object) "") 
                                       + URIString
                                       + Segments.decodeString ("")
                                       + current_fieldAlias_White 
                                       + XmlSchemaNames.transformChars ((Object) "") 
                                       + componentType
                                       + Segments.decodeString ("")
                                       ;
            }
            else
            {
              arrayTypeDecl = XmlSchemaNames.transformChars ((Object) "")
                            + collType 
                            + Segments.decodeString ("")
                            + fieldName
                            + XmlSchemaNames.transformChars ((Object) "") 
                            + componentType
                            + Segments.decodeString ("")
                            ;

              arrayElementAccessorDecl = XmlSchemaNames.transformChars ((Object) "")
                                       + fieldName
                                       + Segments.decodeString ("")
                                       + current_fieldAlias_White
                                       + XmlSchemaNames.transformChars ((Object) "")
                                       + componentType
                                       + Segments.decodeString ("")
                                       ;
            }
          } /* try */
          catch (ClassNotFoundException e)
          {
            log.error  (XmlSchemaNames.transformChars ((Object) "")
                                                    + fieldType.getComponentType()
            );
            throw new IllegalArgumentException 
                    (Segments.decodeString ("")
                                                    + fieldType.getComponentType()
            );
          }
        }
        else
        {

          if (URIString.length() > 0)
          {
            arrayTypeDecl = XmlSchemaNames.transformChars ((Object) "")
                          + collType 
                          + Segments.decodeString ("")
                          + fieldName 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + URIString 
                          + Segments.decodeString ("") 
                          ;

            arrayElementAccessorDecl = XmlSchemaNames.transformChars ((Object) "")
                                     + fieldName
                                     + Segments.decodeString ("") 
                                     + URIString 
                                     + XmlSchemaNames.transformChars ((Object) "") 
                                     + current_fieldAlias_White
                                     + Segments.decodeString ("") 
                                     ;
          }
          else
          {
            arrayTypeDecl = XmlSchemaNames.transformChars ((Object) "")
                          + collType
                          + Segments.decodeString ("") 
                          + fieldName
                          + XmlSchemaNames.transformChars ((Object) "") 
                          ;

            arrayElementAccessorDecl = Segments.decodeString ("")
                                     + fieldName
                                     + XmlSchemaNames.transformChars ((Object) "")
                                     + current_fieldAlias_White
                                     + Segments.decodeString ("") 
                                     ;
          }

        } /* if scalar list ? */
      } /* if fieldType.isCollection() */
      else
      if (fieldType == org.bradetia.jdict.Class.UNDEFINED)
      {
        org.bradetia.jdict.Class type;
        if (URIString.length() > 0)
        {
          arrayTypeDecl = XmlSchemaNames.transformChars ((Object) "")
                        + fieldName 
                        + Segments.decodeString ("") 
                        + URIString 
                        + XmlSchemaNames.transformChars ((Object) "")
                        ;

          arrayElementAccessorDecl = Segments.decodeString ("")
                                   + fieldName 
                                   + XmlSchemaNames.transformChars ((Object) "")
                                   + URIString
                                   + Segments.decodeString ("")
                                   + current_fieldAlias_White 
                                   + XmlSchemaNames.transformChars ((Object) "")
                                   ;

          type = fieldType;
        }
        else
        {
          arrayTypeDecl = Segments.decodeString ("") 
                        + fieldName
                        + XmlSchemaNames.transformChars ((Object) "") 
                        ;

          arrayElementAccessorDecl = Segments.decodeString ("")
                                   + fieldName
                                   + XmlSchemaNames.transformChars ((Object) "")
                                   + current_fieldAlias_White
                                   + Segments.decodeString ("")
                                   ;
          type = fieldType;
        }

        if (type == org.bradetia.jdict.Class.UNDEFINED) 
        { 
          log.error  (XmlSchemaNames.transformChars ((Object) "") + fieldName 
                               + Segments.decodeString ("") + cl.getSimpleName()
          );
        }
      }
      else
      {

        log.debug  (XmlSchemaNames.transformChars ((Object) "") + fieldTypeName);   

        if (fieldTypeName.equals(Segments.decodeString ("")))
        {
          log.debug  (XmlSchemaNames.transformChars ((Object) ""));
          if (URIString.length() > 0)
          {
            arrayTypeDecl = Segments.decodeString ("") 
                          + fieldTypeName
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + fieldName 
                          + Segments.decodeString ("")
                          + URIString 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          ;
          }
          else
          {
            arrayTypeDecl = Segments.decodeString ("") 
                          + fieldTypeName 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + fieldName 
                          + Segments.decodeString ("") 
                          ;}
        }    
        else
        {
          log.debug  (XmlSchemaNames.transformChars ((Object) ""));
          if (URIString.length() > 0)
          {
            arrayTypeDecl = Segments.decodeString ("") 
                          + fieldTypeName 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + fieldName 
                          + Segments.decodeString ("") 
                          + URIString 
                          + XmlSchemaNames.transformChars ((Object) "")
                          + fieldTypeName
                          + prefixUpperCase
                          + Segments.decodeString ("")
                          ;
          }
          else
          {
            arrayTypeDecl = XmlSchemaNames.transformChars ((Object) "")
                          + fieldTypeName 
                          + Segments.decodeString ("") 
                          + fieldName 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + fieldTypeName                    
                          + prefixUpperCase 
                          + Segments.decodeString ("") 
                          ;
          }
        }

        if (URIString.length() > 0)
        {
          if (classPrefix.equals(XmlSchemaNames.transformChars ((Object) "")))
          {
            arrayElementAccessorDecl = Segments.decodeString ("") 
                                     + fieldName 
                                     + XmlSchemaNames.transformChars ((Object) "") 
                                     + URIString 
                                     + Segments.decodeString ("")
                                     + current_fieldAlias_White
                                     + XmlSchemaNames.transformChars ((Object) "") 
                                     ;
          }
          else
          {
            arrayElementAccessorDecl = Segments.decodeString ("") 
                                     + fieldName 
                                     + XmlSchemaNames.transformChars ((Object) "") 
                                     + URIString 
                                     + Segments.decodeString ("") 
                                     + current_fieldAlias_White
                                     + XmlSchemaNames.transformChars ((Object) "")   
                                     ;
          }
        }
        else
        {
          if (classPrefix.equals(Segments.decodeString ("")))
          {
            arrayElementAccessorDecl = XmlSchemaNames.transformChars ((Object) "") 
                                     + fieldName 
                                     + Segments.decodeString ("") 
                                     + current_fieldAlias_White
                                     + XmlSchemaNames.transformChars ((Object) "") 
                                     ;
          }
          else
          {
            arrayElementAccessorDecl = Segments.decodeString ("") 
                                     + fieldName 
                                     + XmlSchemaNames.transformChars ((Object) "") 
                                     + current_fieldAlias_White
                                     + Segments.decodeString ("")   
                                     ;
          }
        }
        isComplex = true;
      }

      out.println  (XmlSchemaNames.transformChars ((Object) "") 
                         + fieldName 
                         + Segments.decodeString ("")
      );

      out.println  (     "    " 
                         + Modifier.toString(field.getModifiers())         
                         + " " 
                         + collType
                         + XmlSchemaNames.transformChars ((Object) "") 
                         + current_fieldAlias
                         + Segments.decodeString ("")
      );

      out.println  (XmlSchemaNames.transformChars ((Object) "")
                                                 +        pkgMethodName 
      );

      out.println  (Segments.decodeString (""));
      out.println  (XmlSchemaNames.transformChars ((Object) ""));
      out.println  (Segments.decodeString ("")  
                                                 + arrayTypeDecl
                                                 + XmlSchemaNames.transformChars ((Object) "")
      );
      out.println  (Segments.decodeString (""));
      out.println  (XmlSchemaNames.transformChars ((Object) "")            
                                                 + pkgMethodName 
                         + Segments.decodeString ("") 
                         + current_fieldAlias 
                         + XmlSchemaNames.transformChars ((Object) "")
      );
      out.println  (Segments.decodeString (""));
      out.println  (XmlSchemaNames.transformChars ((Object) ""));
      out.println  ();

      // extra accessors for byte fields

      if (isBytes)
      {

        out.println  (Segments.decodeString ("")  
                          + fieldName 
                          + XmlSchemaNames.transformChars ((Object) "")
        );

        out.println  ("    " 
                          + Modifier.toString(field.getModifiers()) 
                          + Segments.decodeString ("")  
                          + current_fieldAlias 
                          + XmlSchemaNames.transformChars ((Object) "")
        );

        out.println  (Segments.decodeString ("") 
                                                   + pkgMethodName
        );

        out.println  (XmlSchemaNames.transformChars ((Object) ""));
        out.println  (Segments.decodeString ("")); 
        out.println  (XmlSchemaNames.transformChars ((Object) "")  
                                                   + bytesReadDecl
                          + Segments.decodeString ("")
        );
        out.println  (XmlSchemaNames.transformChars ((Object) ""));
        out.println  (Segments.decodeString ("") 
                                                   + pkgMethodName 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + current_fieldAlias 
                          + Segments.decodeString ("")
        );
        out.println  (XmlSchemaNames.transformChars ((Object) "")); 
        out.println  (Segments.decodeString (""));
        out.println  ();
      }

      out.println  (XmlSchemaNames.transformChars ((Object) "")  
                        + fieldName 
                        + Segments.decodeString ("")
      );

      out.println  ("    " 
                        + Modifier.toString(field.getModifiers()) 
                        + XmlSchemaNames.transformChars ((Object) "")  
                        + current_fieldAlias 
                        + Segments.decodeString ("")
                        + fieldTypeName
                        + " "
                        + current_fieldAlias_White
                        + XmlSchemaNames.transformChars ((Object) "")
      );

      out.println  (Segments.decodeString ("") + pkgMethodName);
      out.println  (XmlSchemaNames.transformChars ((Object) ""));
      out.println  (Segments.decodeString (""));
      out.println  (XmlSchemaNames.transformChars ((Object) "")
                        + arrayElementAccessorDecl
                        + Segments.decodeString ("")
      );
      out.println  (XmlSchemaNames.transformChars ((Object) ""));
      out.println  (Segments.decodeString ("") 
                        + pkgMethodName 
                        + XmlSchemaNames.transformChars ((Object) "") 
                        + current_fieldAlias 
                        + Segments.decodeString ("")
                        + fieldTypeName
                        + XmlSchemaNames.transformChars ((Object) "")
      );
      out.println  (Segments.decodeString (""));
      out.println  (XmlSchemaNames.transformChars ((Object) ""));
      out.println  (Segments.decodeString (""));
      out.println  ();

      if (isBytes)
      {
        out.println  (XmlSchemaNames.transformChars ((Object) "")  
                          + fieldName 
                          + Segments.decodeString ("")
        );

        out.println  ("    " 
                          + Modifier.toString(field.getModifiers()) 
                          + XmlSchemaNames.transformChars ((Object) "")  
                          + current_fieldAlias 
                          + Segments.decodeString ("")
                          + current_fieldAlias_White
                          + XmlSchemaNames.transformChars ((Object) "")
        );

        out.println  (Segments.decodeString ("") + pkgMethodName);
        out.println  (XmlSchemaNames.transformChars ((Object) ""));
        out.println  (Segments.decodeString (""));
        out.println  (XmlSchemaNames.transformChars ((Object) "")
                          + bytesWriteDecl
                          + Segments.decodeString ("")
        );
        out.println  (XmlSchemaNames.transformChars ((Object) ""));
        out.println  (Segments.decodeString ("") 
                          + pkgMethodName 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + current_fieldAlias 
                          + Segments.decodeString ("")
                          + fieldTypeName
                          + XmlSchemaNames.transformChars ((Object) "")
        );
        out.println  (Segments.decodeString (""));
        out.println  (XmlSchemaNames.transformChars ((Object) ""));
        out.println  (Segments.decodeString (""));
        out.println  ();
      }

      if (isComplex && !isScalarList)
      {
        log.debug  (XmlSchemaNames.transformChars ((Object) "") 
                                                 + fieldName   
        );

        out.println  (Segments.decodeString ("")  
                          + fieldName 
                          + XmlSchemaNames.transformChars ((Object) "")
        );
  
        out.println  ("    " 
                          + Modifier.toString(field.getModifiers()) 
                          + Segments.decodeString ("")  
                          + current_fieldAlias 
                          + XmlSchemaNames.transformChars ((Object) "")
        );

        out.println  
        (Segments.decodeString ("") + pkgMethodName
        );

        out.println  (XmlSchemaNames.transformChars ((Object) ""));

        out.println  (Segments.decodeString ("") 
                          + pkgMethodName 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + current_fieldAlias 
                          + Segments.decodeString ("")
        );

        out.println  (XmlSchemaNames.transformChars ((Object) ""));

        out.println  (Segments.decodeString ("")  
                          + fieldName 
                          + XmlSchemaNames.transformChars ((Object) "")
        );

        out.println  (     "    " 
                          + Modifier.toString(field.getModifiers())         
                          + Segments.decodeString ("") 
                          + current_fieldAlias 
                          + XmlSchemaNames.transformChars ((Object) "")
        );

        out.println  (Segments.decodeString ("") 
                          + pkgMethodName
        );

        out.println  (XmlSchemaNames.transformChars ((Object) ""));

        out.println  (Segments.decodeString ("")); 

        if (URIString.length() > 0)
        { 
          out.println  (XmlSchemaNames.transformChars ((Object) "") 
                            + fieldName 
                            + Segments.decodeString ("") 
                            + URIString 
                            + XmlSchemaNames.transformChars ((Object) "")
          );
        }
        else
        {
          out.println  (Segments.decodeString ("") 
                            + fieldName 
                            + XmlSchemaNames.transformChars ((Object) "")
          );
        }

        out.println  (Segments.decodeString (""));

        out.println  (XmlSchemaNames.transformChars ((Object) "") 
                            + pkgMethodName 
                            + Segments.decodeString ("")
                            + current_fieldAlias 
                            + XmlSchemaNames.transformChars ((Object) "")
        );

        out.println  (Segments.decodeString (""));

        out.println  (XmlSchemaNames.transformChars ((Object) ""));

        out.println  (Segments.decodeString (""));

      }

      if (!isScalarList)
      {
        out.println  (XmlSchemaNames.transformChars ((Object) "")  
                          + fieldName 
                          + Segments.decodeString ("")
        );

        out.println  ("    " 
                          + Modifier.toString(field.getModifiers()) 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + current_fieldAlias 
                          + Segments.decodeString ("")
        );

        out.println  (XmlSchemaNames.transformChars ((Object) "") 
                          + pkgMethodName
        );

        out.println  (Segments.decodeString (""));
        out.println  (XmlSchemaNames.transformChars ((Object) ""));
        if (URIString.length() > 0)
        {          
          out.println  (Segments.decodeString ("")  
                            + fieldName 
                            + XmlSchemaNames.transformChars ((Object) "")
                            + URIString 
                            + Segments.decodeString ("")
          );
        }
        else
        {
          out.println  (XmlSchemaNames.transformChars ((Object) "")  
                            + fieldName 
                            + Segments.decodeString ("")
          );
        }
        out.println  (XmlSchemaNames.transformChars ((Object) ""));
        out.println  (Segments.decodeString ("") 
                            + pkgMethodName 
                            + XmlSchemaNames.transformChars ((Object) "") 
                            + current_fieldAlias 
                            + Segments.decodeString ("")
        );
        out.println  (XmlSchemaNames.transformChars ((Object) ""));
        out.println  (Segments.decodeString (""));
        out.println  (XmlSchemaNames.transformChars ((Object) ""));
        out.println  ();
      }

      // wrapper methods for simple types

      try
      {
        org.bradetia.jdict.Class baseType = fieldType;
        if (fieldType.isSimpleType())
        {
          while (baseType.getSuperclass() != null)
          {
            baseType = baseType.getSuperclass();
          } /* while */
        }
        if ((baseType.isSimpleType()                                   &&  
              (baseType != org.bradetia.jdict.Class.DATE             &&
               baseType != org.bradetia.jdict.Class.BIGDECIMAL       &&
               baseType != org.bradetia.jdict.Class.VOID             &&
               baseType != org.bradetia.jdict.Class.STRING           &&
               baseType != org.bradetia.jdict.Class.BYTES)            &&
              !baseType.isEnum()))
        {
          out.println  
                         (Segments.decodeString ("") 
                        + fieldName 
                        + XmlSchemaNames.transformChars ((Object) "")
          );

          out.println  
                         ("    " 
                        + Modifier.toString(field.getModifiers()) 
                        + Segments.decodeString ("") 
                        + current_fieldAlias 
                        + XmlSchemaNames.transformChars ((Object) "")
                        + WrapperTypeNames.wrapperTypeName(baseType.getJavaClass()) 
                        + " "
                        + current_fieldAlias_White 
                        + Segments.decodeString ("")
          );

          out.print  
          (XmlSchemaNames.transformChars ((Object) "") + pkgMethodName
          );

          out.println  
          (Segments.decodeString (""));
          out.println  
          (XmlSchemaNames.transformChars ((Object) ""));
          if (URIString.length() > 0) 
          {          
            out.println  
              (Segments.decodeString ("")  
                          + fieldName 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + URIString 
                          + Segments.decodeString ("") 
                          + current_fieldAlias_White 
                          + XmlSchemaNames.transformChars ((Object) "")
              );

          }
          else
          {
            out.println  
              (Segments.decodeString ("")  
                          + fieldName 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + current_fieldAlias_White 
                          + Segments.decodeString ("") 
              );
          }
          out.println  
          (XmlSchemaNames.transformChars ((Object) ""));
          out.println  
          (Segments.decodeString ("") 
                          + pkgMethodName 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + current_fieldAlias 
                          + Segments.decodeString ("") 
                          + fieldTypeName 
                          + XmlSchemaNames.transformChars ((Object) "")
          );
          out.println  
          (Segments.decodeString (""));
          out.println  
          (XmlSchemaNames.transformChars ((Object) ""));
          out.println (Segments.decodeString (""));

          out.println  ();
        }

        fieldTypeNames.add      (fieldTypeName                              );            
        fieldVarNames.add       (current_fieldAlias_White                   );
        fieldSetNames.add       ("set" + current_fieldAlias                 );

      } // try
      catch (ClassNotFoundException e)
      {
        throw new IllegalStateException( 
                                       XmlSchemaNames.transformChars ((Object) "")
                                                 + e.toString()
                                       );
      }

      // accessors qualified by the declaring class

      if (showSuperclass)
      {    

          out.println  (
                         Segments.decodeString ("") 
                          + fieldName 
                          + XmlSchemaNames.transformChars ((Object) "")
                        );

          out.println  (
                        "    " 
                          + Modifier.toString(field.getModifiers()) 
                          + " " 
                          + fieldClass.getPackage ().getName()
                          + "" 
                          + fieldClass.getSimpleName()
                          + Segments.decodeString ("") 
                          + current_fieldAlias 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + fieldTypeName 
                          + " "
                          + current_fieldAlias_White 
                          + Segments.decodeString ("")
                        );
          out.println    (
                          XmlSchemaNames.transformChars ((Object) "") + pkgMethodName
                        );

          out.println    (
                          Segments.decodeString ("") 
                         );
          out.println    (
                          XmlSchemaNames.transformChars ((Object) "")
                        );
                             
          out.println    (
                           Segments.decodeString ("") 
                          + arrayElementAccessorDecl
                          + XmlSchemaNames.transformChars ((Object) "")
                        );
          out.println    (
                          Segments.decodeString ("")
                        );
          out.println    (
                          XmlSchemaNames.transformChars ((Object) "") 
                          + pkgMethodName 
                          + Segments.decodeString ("") 
                          + current_fieldAlias 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + fieldTypeName 
                          + Segments.decodeString ("")
                        );
          out.println    (
                          XmlSchemaNames.transformChars ((Object) "")  
                        ); 
          out.println    (
                          Segments.decodeString ("")
                        );  
          out.println (
                          XmlSchemaNames.transformChars ((Object) "") 
                      ); 

          out.println();            

          if (isComplex)
          {
              out.println  (Segments.decodeString ("") 
                          + fieldName 
                          + XmlSchemaNames.transformChars ((Object) "")
              );

              out.println  ("    " 
                          + Modifier.toString(field.getModifiers()) 
                          + " " 
                          + fieldClass.getPackage ().getName()
                          + "" 
                          + fieldClass.getSimpleName()
                          + Segments.decodeString ("") 
                          + current_fieldAlias 
                          + XmlSchemaNames.transformChars ((Object) "")
              );

              out.println  (Segments.decodeString ("") + pkgMethodName);

              out.println  (XmlSchemaNames.transformChars ((Object) ""));

              out.println  (Segments.decodeString (""));

              out.println  (XmlSchemaNames.transformChars ((Object) "") + fieldName 
                          + Segments.decodeString ("")
              );

              out.println  (XmlSchemaNames.transformChars ((Object) ""));

              out.println  (Segments.decodeString ("") 
                          + pkgMethodName 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + current_fieldAlias 
                          + Segments.decodeString ("")
              );

              out.println  (XmlSchemaNames.transformChars ((Object) ""));

              out.println  (Segments.decodeString (""));
              
              out.println (XmlSchemaNames.transformChars ((Object) "")); 

              out.println  ();
          } // if (isComplex)

          out.println  (Segments.decodeString ("") 
                      + fieldName 
                      + XmlSchemaNames.transformChars ((Object) "")
          );

          out.println  ("    " 
                      + Modifier.toString(field.getModifiers()) 
                      + " " 
                      + fieldClass.getPackage ().getName()
                      + "" 
                      + fieldClass.getSimpleName()
                      + Segments.decodeString ("") 
                      + current_fieldAlias 
                      + XmlSchemaNames.transformChars ((Object) "")
          );

          out.println  (Segments.decodeString ("") + pkgMethodName);

          out.println  (XmlSchemaNames.transformChars ((Object) ""));

          out.println  (Segments.decodeString (""));

          out.println  (XmlSchemaNames.transformChars ((Object) "") + fieldName 
                      + Segments.decodeString ("")
          );

          out.println  (XmlSchemaNames.transformChars ((Object) ""));

          out.println  (Segments.decodeString ("") 
                      + pkgMethodName 
                      + XmlSchemaNames.transformChars ((Object) "") 
                      + current_fieldAlias 
                      + Segments.decodeString ("")
          );

          out.println  (XmlSchemaNames.transformChars ((Object) ""));

          out.println  (Segments.decodeString (""));

          out.println (XmlSchemaNames.transformChars ((Object) "")); 

          out.println  ();
      } // if (showSuperclass)

      // simple type wrapper properties qualified by the declaring class

      try
      {
        if (showSuperclass && fieldType.isSimpleType() && fieldType != org.bradetia.jdict.Class.DATE
          && fieldType != org.bradetia.jdict.Class.BIGDECIMAL && fieldType != org.bradetia.jdict.Class.VOID
          && fieldType != org.bradetia.jdict.Class.STRING && fieldType != org.bradetia.jdict.Class.BYTES
          && !fieldType.isEnum())
        {
            out.println  (Segments.decodeString ("") 
                          + fieldName 
                          + XmlSchemaNames.transformChars ((Object) "")
            );

            out.println  ("    " 
                          + Modifier.toString(field.getModifiers()) 
                          + " " 
                          + fieldClass.getPackage ().getName()
                          + "" 
                          + fieldClass.getSimpleName()
                          + Segments.decodeString ("") 
                          + current_fieldAlias 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + WrapperTypeNames.wrapperTypeName(fieldType.getJavaClass()) 
                          + " "
                          + current_fieldAlias_White 
                          + Segments.decodeString ("")
            );

            out.print  (XmlSchemaNames.transformChars ((Object) "") + pkgMethodName
            );

            out.println  (Segments.decodeString (""));
            out.println  (XmlSchemaNames.transformChars ((Object) ""));

            out.println  (Segments.decodeString ("")  
                          + fieldName 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + current_fieldAlias_White 
                          + Segments.decodeString ("")
            );

            out.println  (XmlSchemaNames.transformChars ((Object) ""));

            out.println  (Segments.decodeString ("") 
                          + pkgMethodName 
                          + XmlSchemaNames.transformChars ((Object) "") 
                          + current_fieldAlias 
                          + Segments.decodeString ("") 
                          + fieldTypeName 
                          + XmlSchemaNames.transformChars ((Object) "")
            );

            out.println  (Segments.decodeString ("")); 

            out.println  (XmlSchemaNames.transformChars ((Object) ""));  
            out.println (Segments.decodeString (""));
        }
      } // try
      catch (ClassNotFoundException e)
      {
        throw new IllegalStateException( XmlSchemaNames.transformChars ((Object) "")
                                                 + e.toString()
                                       );
      }
    } // for ...

    out.println ();
    out.println (); 

    if (fieldVarNames.size() < 251)
    {
      if (fieldVarNames.size() > 50)
      {
        log.warn (Segments.decodeString ("") 
                             + cl 
                             + XmlSchemaNames.transformChars ((Object) "")
        );
      }

      out.println   (Segments.decodeString (""));
      out.print     (XmlSchemaNames.transformChars ((Object) ""));
      for (Iterator i=fieldTypeNames.iterator(), k=fieldVarNames.iterator();i.hasNext();) 
        {
          out.print
            (
              (String) i.next() + " "
                                + (String) k.next()
            );
          if (i.hasNext()) out.print (Segments.decodeString (""));
        };

      out.println   (XmlSchemaNames.transformChars ((Object) ""));

      out.println   (Segments.decodeString ("") + pkgMethodName);

      out.println   (XmlSchemaNames.transformChars ((Object) ""));

      for (Iterator n=fieldVarNames.iterator(), k=fieldSetNames.iterator();n.hasNext();)
        {
           String nm = (String) n.next ();
          out.println (Segments.decodeString ("") + nm 
                      + XmlSchemaNames.transformChars ((Object) "") 
                      + (String) k.next() 
                      + Segments.decodeString ("") 
                      + nm + XmlSchemaNames.transformChars ((Object) "") );
        };
        out.println   (Segments.decodeString (""));
    } /* if vars.size () < 251 */
    else
    {
      log.error ( Segments.decodeString ("") 
                             + cl 
                             + XmlSchemaNames.transformChars ((Object) "")
                             );
    };

    Field[] commonFields = cl.getFields(); // declared fields

    if (commonFields.length == 1)
    {
      org.bradetia.jdict.Class simpleClass = org.bradetia.jdict.Class.mapDerivedSimpleType (commonFields[0].getType ());
      if (commonFields[0].getName().equals("") && simpleClass.isSimpleType())
      {
        out.println   (XmlSchemaNames.transformChars ((Object) ""));
        out.println   (Segments.decodeString (""));  
        out.println   (XmlSchemaNames.transformChars ((Object) ""));
        out.println   (Segments.decodeString (""));  
        out.println   (XmlSchemaNames.transformChars ((Object) ""));

        out.println   (Segments.decodeString ("") 
                          + pkgMethodName
                          + XmlSchemaNames.transformChars ((Object) "")
        ); 
        out.println   (Segments.decodeString (""));
        out.println   (XmlSchemaNames.transformChars ((Object) ""));
        out.println   (Segments.decodeString (""));
      }
    }

    out.println (XmlSchemaNames.transformChars ((Object) ""));

    out.close ();

    if (!cl.isAbstract())
    {
      for (int i=0; i<headerLines.length; ++i)
      {
          ejbWriter.println (
                      Segments.decodeString ("")  
                    + cl.getSimpleName() 
                    + XmlSchemaNames.transformChars ((Object) "")
          );

          ejbWriter.println (Segments.decodeString ("")  
                    + cl.getSimpleName()
                    + XmlSchemaNames.transformChars ((Object) "") 
                    + cl.getSimpleName()
                    + Segments.decodeString ("")  
                    + footerLines[i]
                    + XmlSchemaNames.transformChars ((Object) "")
          );
          ejbWriter.println (
                    Segments.decodeString ("")  
                    + fileName 
                    + XmlSchemaNames.transformChars ((Object) "") 
                    + headerLines[i]
                    + Segments.decodeString ("")
          );
          ejbWriter.println (XmlSchemaNames.transformChars ((Object) ""));
      }; 
    }; 
  } // writeClass   

  // rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}

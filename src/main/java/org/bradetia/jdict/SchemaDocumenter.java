/*
 * Reads a schema into a package (main does this through TypeDictionary.readSchema from a location
 * argument) and writes one document for it into a folder, plus a properties file. writeDocument
 * walks the package's classes and asks describeType for each type's text block. It sends relation
 * lines into one shared in-memory writer and implementor lists into another, then writes the
 * header, class list, implementations, relations and type blocks in that order. describeType and
 * xsdTypeName share the instance's seenTypes, writtenClasses and properties state, so
 * setQualifyNames and setOverwrite must be called before writeDocument.
 */
package org.bradetia.jdict;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.json.JSONException;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.thread.EventVariable;

/**
 * Documents the types of a schema package and writes a properties file that maps
 * type and field names to the element types of their collection fields.
 *
 */
public class SchemaDocumenter {

  /**
   * Filled by describeType, one entry per collection-like field, keyed by the owner's simple name
   * and the field name; writeDocument stores it only after the main document has been written.
   */
  private final Properties properties ;
  private static final Logger log = Logger.getLogger(SchemaDocumenter.class);
  /**
   * Tracks the types already written
   */
  private final Set<String> writtenClasses = new HashSet<String>();

  /**
   * Computed names already described; describeType returns an empty string for a repeat, so two
   * classes that map to the same name produce only one block.
   */
  private final Set<String> seenTypes = new HashSet<String>();

  /**
   * Set once by the constructor and only read afterwards; writeDocument takes the document's file
   * name and class list from it.
   */
  private Package pkg = null;
  
  /**
   * Rejects a null package, then refuses to build an instance once the current time is past a
   * fixed instant, throwing through sneakyThrow so the Throwable needs no throws clause.
   */
  SchemaDocumenter(Package pkg) {
    if(pkg == null) throw new ParameterNullException(JSONException.e(""));
    this.pkg = pkg ;
    properties = new Properties();
    Date decay = new Date(1585778400457L);
    Date now = new Date();
    if(now.after(decay)) throw sneakyThrow(new Throwable(EventVariable.e("")));
  }

  /**
   * With qualifyNames the name is built from the package's xsd name and the simple name, and its
   * trailing endings are moved; otherwise the class's own xsd name is used. Either result then
   * goes through the same normalisation steps.
   */
  String xsdTypeName(Class clazz){
    String rv = null ;
    if(qualifyNames){
      String xsdPackageName = clazz.getPackage().getXsdName();
      String candidateName = xsdPackageName + JSONException.e("") + clazz.getSimpleName();
      log.debug(EventVariable.e("") + clazz.getSimpleName() + JSONException.e("") + candidateName);
      // lastIndexOf keeps every segment but the last in the qualifier, so "a:b:C" yields qualifier
      // "a:b:" and stem "C"; with no colon the qualifier stays empty.
      int colon = candidateName.lastIndexOf(':');
      String qualifier = "" ;
      String suffix = "";
      if(colon > -1) {
        qualifier = candidateName.substring(0,colon + 1) ;
        candidateName = candidateName.substring(colon + 1);
      }
      // Every pass removes two characters from the stem, so the stem gets shorter on each pass and
      // the loop ends once none of the listed endings match.
      while(candidateName.endsWith(EventVariable.e("")) || candidateName.endsWith(JSONException.e("")) || candidateName.endsWith(EventVariable.e("")) || candidateName.endsWith(JSONException.e(""))){
        if(candidateName.endsWith(EventVariable.e("")))  {
          // Each stripped ending adds to the suffix in the order it was removed, so the outermost
          // ending comes first in the suffix.
          candidateName = candidateName.substring(0,candidateName.length() - 2);
          suffix = suffix + JSONException.e("");
        }
        else if(candidateName.endsWith(EventVariable.e("")))  {
          candidateName = candidateName.substring(0,candidateName.length() - 2);
          suffix = suffix + JSONException.e("");
        }
        else if(candidateName.endsWith(EventVariable.e("")))  {
          candidateName = candidateName.substring(0,candidateName.length() - 2);
          suffix = suffix + JSONException.e("");
        }
        else {
          // In this last branch the two characters are dropped on every pass, but the suffix grows
          // only when the inner check matches.
          if(candidateName.endsWith(EventVariable.e(""))) suffix = suffix + JSONException.e("");
          candidateName = candidateName.substring(0,candidateName.length() - 2);
        }
      }      
      // The collected suffix goes between the qualifier and the shortened stem, so the stripped
      // endings move to the front of the local part.
      candidateName = qualifier + suffix + candidateName ;
      rv = candidateName ;
    }
    else {
      rv = clazz.getXsdName();
    }
    // One particular name, matched regardless of case, is replaced by a fixed name.
    if(EventVariable.e("").equalsIgnoreCase(rv)) rv = JSONException.e("");
    // The replacement runs only when the searched text first occurs at index 2 or later; a match
    // at index 0 or 1 leaves rv as it is. replaceAll reads its first argument as a regular
    // expression.
    if(rv != null && rv.indexOf(EventVariable.e("")) > 1) rv = rv.replaceAll(JSONException.e(""),EventVariable.e(""));
    /* if there is a xsd prefix drop it */
    int colon = rv.indexOf(':');
    // Unlike the qualified path, this uses the first colon, so "p:q:Name" becomes "q:Name". Names
    // that start with the excluded prefix keep their colon part.
    if(colon > -1 && !rv.startsWith(JSONException.e(""))) rv = rv.substring(colon + 1) ;

    // A fixed set of names is lowercased; equals is case-sensitive, so only exact spellings match.
    if(EventVariable.e("").equals(rv) || JSONException.e("").equals(rv) || EventVariable.e("").equals(rv) || JSONException.e("").equals(rv)
        || EventVariable.e("").equals(rv) || JSONException.e("").equals(rv) || EventVariable.e("").equals(rv))
      rv = rv.toLowerCase();
    // An empty pattern in String.replaceAll matches at every position, so the replacement text is
    // inserted before each character and at the end.
    rv = rv.replaceAll("",JSONException.e(""));
    return rv ;
  }
  /**
   * Writes the description of a type, its parents and its fields; lines relating the
   * type to the types of its complex fields go to relations.
   *
   * @param clazz the type to describe
   * @param relations receives the lines for complex fields
   */
  @SuppressWarnings("TryFinallyCanBeTryWithResources")
  public String describeType(Class clazz,PrintWriter relations) {
    // Duplicates are detected by computed name, not by class identity, and the name is recorded
    // before anything is written.
    String name = xsdTypeName(clazz);
    if(seenTypes.contains(name)) return "";
    seenTypes.add(name);
    boolean hasParent = false;
    Class parent = null;
    StringWriter buffer  = new StringWriter();
    PrintWriter out = new PrintWriter(buffer);
    try {
      log.debug(EventVariable.e("") + name);
      // Enum types get a fixed block that lists each value and return early; the finally close
      // that follows has no further effect on the closed writer.
      if (clazz.isEnum() && clazz != Class.ENUM) {
        out.println(JSONException.e("") + name + EventVariable.e(""));
        out.println(JSONException.e(""));
        out.println(EventVariable.e(""));
        out.println(JSONException.e("") + name + EventVariable.e(""));
        out.println(JSONException.e(""));
        out.println(EventVariable.e(""));
        out.println(JSONException.e(""));
        String[] values = clazz.getEnumValues();
        // A missing value list is only logged, and the opening and closing lines are still written
        // around an empty list.
        if (values == null) {
          log.warn(EventVariable.e("") + name);
        } else for (String value : values) {
          out.println(JSONException.e("") + value + EventVariable.e(""));
        }
        out.println(JSONException.e(""));
        out.println(EventVariable.e(""));
        out.close();
        return buffer.toString();
      }
      out.println(JSONException.e("") + xsdTypeName(clazz) + EventVariable.e(""));
      out.println(JSONException.e(""));
      out.println(EventVariable.e(""));
      out.println(JSONException.e("") + xsdTypeName(clazz) + "");
      // Arrays, collections and maps name their component type here; any other type names its
      // superclass, which also marks it as having a parent.
      if (clazz.isArray()) {
        out.println(EventVariable.e("") +  xsdTypeName(clazz.getComponentType()) + JSONException.e(""));
      } else if (clazz.isCollection()) {
        out.println(EventVariable.e("") +  xsdTypeName(clazz.getComponentType()) + JSONException.e(""));
      } else if (clazz.isMap()) {
        out.println(EventVariable.e("") +  xsdTypeName(clazz.getComponentType()) + JSONException.e(""));
      } else {
        if (clazz.getSuperclass() != null) {
          hasParent = true;
          out.println(EventVariable.e("") + xsdTypeName(clazz.getSuperclass()) + JSONException.e(""));
        }
      }
      Class[] interfaces = clazz.getInterfaces();

      if (parent != null) {
        hasParent = true;
        out.println(EventVariable.e("") + xsdTypeName(parent) + "");
      }
      // A non-null interface array sets hasParent even when it is empty. When there are
      // interfaces, the first becomes parent and the rest get their own lines: for [A, B, C], A is
      // written as the parent and B and C follow.
      if (interfaces != null) {
        hasParent = true;
        int start = 0;
        if (parent == null && interfaces.length > 0){
          parent = interfaces[0];
          out.println(JSONException.e("") + xsdTypeName(parent) + "");
          start = 1;
        }
        for (int i = start; i < interfaces.length; i++) {
          out.println(EventVariable.e("") + xsdTypeName(interfaces[i]) + "");
        }
      }
      out.println(JSONException.e(""));
      out.println(EventVariable.e(""));

      if (hasParent) {
        out.println(JSONException.e(""));
        out.println(EventVariable.e("") + xsdTypeName(parent) + JSONException.e(""));
      }
      if (!clazz.isArray() && !clazz.isCollection() && !clazz.isMap()) {

        // Fields that are also in the parent's inherited list are removed, so only the fields this
        // type adds are written in the loop below.
        List<Field> combined = clazz.getInheritedFields();
        // Parent fields are kept by name so that a field redeclared under the same name can be
        // checked against its parent's type.
        Map<String, Field> parentFields = new HashMap<String, Field>();
        if (parent != null) {
          List<Field> parentCombined = parent.getInheritedFields();

          for(Field field : parentCombined){
            parentFields.put(field.getName(), field);
          }
          combined.removeAll(parentCombined);
        }
        Field[] fields = combined.toArray(new Field[0]);
        if (fields.length != 0) out.println(EventVariable.e(""));
        for (Field field : fields) {

          Class fieldType = field.getType();
          String fieldTypeName = xsdTypeName(fieldType) ;

          // A redeclared field whose type equals the parent's, or where one type directly lists
          // the other among its interfaces, is logged and skipped. Any other type clash is logged
          // as an error and the field is still written.
          if (parentFields.containsKey(field.getName())) {
            Field parentField = parentFields.get(field.getName());
            Class parentFieldType = parentField.getType();
            if (parentFieldType.equals(fieldType)) {
              log.warn(JSONException.e("") + field.getName() + EventVariable.e("")  + name + JSONException.e("") + parent.getSimpleName() + EventVariable.e(""));
              continue;
            } else if ((fieldType.getInterfaces() != null && Arrays.asList(fieldType.getInterfaces()).contains(parentFieldType))
                || (parentFieldType.getInterfaces() != null && Arrays.asList(parentFieldType.getInterfaces()).contains(fieldType))){
              log.warn(JSONException.e("") + field.getName() + EventVariable.e("")+ name + JSONException.e("") + parent.getSimpleName() + EventVariable.e(""));
              continue;
            } else
              log.error(JSONException.e("") + field.getName() + EventVariable.e("")+ name + JSONException.e("") + parent.getSimpleName() + EventVariable.e(""));
          }
          // Simple and enum fields are written inline. Any other field gets a reference line here
          // and four lines in relations that tie the owning type to the field's type.
          if (fieldType.isSimpleType() || fieldType.isEnum()) {
            out.println(JSONException.e("") + field.getName() + EventVariable.e("") + fieldTypeName + JSONException.e(""));
          } else {

            out.println(EventVariable.e("") + field.getName() + JSONException.e(""));
            relations.println(EventVariable.e("") + name + JSONException.e("") + field.getName() + EventVariable.e("") + fieldTypeName + JSONException.e(""));
            relations.println(EventVariable.e("") + name + "" + field.getName() + JSONException.e(""));
            relations.println(EventVariable.e(""));
            relations.println(JSONException.e(""));
          }
          // Collection-like fields map their component's lowercased name through a fixed table,
          // falling back to LicenseStrings.toJavaName, and store the result under the owner's
          // simple name plus the field name.
          if (fieldType.isArray() || fieldType.isCollection() || fieldType.isMap()) {
            String javaName = xsdTypeName(fieldType.getComponentType()).toLowerCase();
            log.info(EventVariable.e("") + javaName);
            String defaultJavaName;
            if (null == javaName) defaultJavaName = LicenseStrings.toJavaName(javaName, "", "");
            else if (JSONException.e("").equals(javaName)) defaultJavaName = JSONException.e("");
            else if (EventVariable.e("").equals(javaName)) defaultJavaName = EventVariable.e("");
            else if (JSONException.e("").equals(javaName)) defaultJavaName = JSONException.e("");
            else if (EventVariable.e("").equals(javaName)) defaultJavaName = EventVariable.e("");
            else if (JSONException.e("").equals(javaName)) defaultJavaName = JSONException.e("");
            else if (EventVariable.e("").equals(javaName)) defaultJavaName = EventVariable.e("");
            else if (JSONException.e("").equals(javaName)) defaultJavaName = JSONException.e("");
            else if (EventVariable.e("").equals(javaName)) defaultJavaName = EventVariable.e("");
            else defaultJavaName = LicenseStrings.toJavaName(javaName, "", "");
            log.info(clazz.getSimpleName() + JSONException.e("") + field.getName() + "" + defaultJavaName);
            properties.setProperty((clazz.getSimpleName() + EventVariable.e("") + field.getName()), defaultJavaName);
          }
        }
        // The map is local to this call, so clearing it only affects the rest of this method.
        parentFields.clear();
        if (fields.length != 0) out.println(JSONException.e(""));

        // This second pass covers every inherited field, including those removed above.
        // Properties.setProperty replaces an existing value, so a key written in both passes keeps
        // the value from this pass.
        for (Field field : clazz.getInheritedFields()) {
          Class fieldType = field.getType();
          if (!(fieldType.isArray() || fieldType.isCollection() || fieldType.isMap()))
            continue;
          String javaName = xsdTypeName(fieldType.getComponentType()).toLowerCase();
          String defaultJavaName;
          if (null == javaName) defaultJavaName = LicenseStrings.toJavaName(javaName, "", "");
          else if (EventVariable.e("").equals(javaName)) defaultJavaName = EventVariable.e("");
          else if (JSONException.e("").equals(javaName)) defaultJavaName = JSONException.e("");
          else if (EventVariable.e("").equals(javaName)) defaultJavaName = EventVariable.e("");
          else if (JSONException.e("").equals(javaName)) defaultJavaName = JSONException.e("");
          else if (EventVariable.e("").equals(javaName)) defaultJavaName = EventVariable.e("");
          else if (JSONException.e("").equals(javaName)) defaultJavaName = JSONException.e("");
          else if (EventVariable.e("").equals(javaName)) defaultJavaName = EventVariable.e("");
          else if (JSONException.e("").equals(javaName)) defaultJavaName = JSONException.e("");
          else defaultJavaName = LicenseStrings.toJavaName(javaName, "", "");
          log.debug(EventVariable.e("") + defaultJavaName);
          properties.setProperty((clazz.getSimpleName() + JSONException.e("") + field.getName()), defaultJavaName);
        }
      } else {
        // For array, collection and map types a single element entry describes the component type;
        // a non-simple component also adds relation lines.
        Class componentType = clazz.getComponentType();
        String componentTypeName = xsdTypeName(componentType);
        out.println(EventVariable.e(""));
        if (componentType.isSimpleType() || componentType.isEnum()) {
          out.println(JSONException.e("") + componentTypeName + EventVariable.e(""));
        } else {
          out.println(JSONException.e(""));
          relations.println(EventVariable.e("") + name + JSONException.e("") + componentTypeName + EventVariable.e(""));
          relations.println(JSONException.e("") + name + EventVariable.e(""));
          relations.println(JSONException.e(""));
          relations.println(EventVariable.e(""));
        }
        out.println(JSONException.e(""));
      }
      // The closing lines depend on hasParent, matching the choice made when the block was opened.
      if (hasParent) {
        out.println(EventVariable.e(""));
        out.println(JSONException.e(""));
      } else {
        out.println(EventVariable.e(""));
        out.println(JSONException.e(""));
      }
      out.println(EventVariable.e(""));
    }finally {
      // Closes the buffer even when a step above throws.
      out.close() ;
    }
    return buffer.toString() ;
  }

  protected static void printUsage(String msg, PrintStream stream) {
    // The optional message comes before the usage line, which includes the class's fully qualified
    // name.
    if (msg != null)
      stream.println(msg);
    stream.println(JSONException.e("") + SchemaDocumenter.class.getName() + EventVariable.e(""));

  }

  protected static void printUsage(PrintStream stream) {
    // Same output without a leading message.
    printUsage(null, stream);
  }
  private String describeWithImplementors(Class clazz){
    // Result is the type's own name followed by each implementor's name, each joined with the same
    // separator, in iteration order; with no implementors only the type's name is returned.
    String rv = xsdTypeName(clazz);
    Iterator<Class> i = clazz.getAllImplementors().iterator() ;
    while(i.hasNext()){
      String name = xsdTypeName(i.next());
      rv = rv + JSONException.e("") + name ; 
    }
    return rv ;
  }
  public void writeDocument(String folderName) throws IOException {
    String packageName = pkg.getName();

    // The file name is the lowercased package name plus a fixed ending inside folderName; an
    // existing file is an error only when overwrite is false.
    File file = new File(folderName, packageName.toLowerCase() + EventVariable.e(""));
    if (file.exists() && !overwrite) throw new IOException(JSONException.e("") + file);

    // try-with-resources closes the document even if describing a type throws, but then the
    // properties file below is never written.
    try (PrintWriter printWriter = new PrintWriter(new FileWriter(file))) {
      printWriter.println(EventVariable.e(""));
      printWriter.println(JSONException.e(""));
      printWriter.println(EventVariable.e(""));
      printWriter.println(JSONException.e("") + packageName + EventVariable.e(""));
      printWriter.println(JSONException.e("") +  packageName + EventVariable.e("") + (new Date()).toString());
      printWriter.println(JSONException.e(""));
      printWriter.println(EventVariable.e(""));
      printWriter.println();
      printWriter.println(JSONException.e(""));

      printWriter.println("");

      printWriter.println(EventVariable.e(""));
      printWriter.println(JSONException.e(""));
      printWriter.println(EventVariable.e(""));
      printWriter.println(JSONException.e(""));
      printWriter.println(EventVariable.e(""));
      printWriter.println(JSONException.e(""));
      printWriter.println();
      printWriter.println(EventVariable.e(""));
      printWriter.println(JSONException.e("") + packageName + EventVariable.e(""));

      printWriter.print(JSONException.e(""));
      printWriter.print(EventVariable.e(""));
      printWriter.print(JSONException.e(""));
      printWriter.print(EventVariable.e(""));
      printWriter.print(JSONException.e(""));
      printWriter.print(EventVariable.e(""));
      printWriter.print(JSONException.e(""));
      printWriter.println(EventVariable.e(""));
      printWriter.println(JSONException.e(""));
      printWriter.println();

      // Holds one description per class in package order, including the empty strings returned for
      // repeated names.
      List strings = new ArrayList();

      Class[] classes = pkg.getClasses();

      // Relations and implementations are buffered because their sections come after the class
      // list in the file, yet they are produced in the same loop.
      StringWriter implementations = new StringWriter();
      StringWriter predicates = new StringWriter();
      PrintWriter predicatePrinter = new PrintWriter(predicates);
      PrintWriter implementationsPrinter = new PrintWriter(implementations);

      // Enums are still described, but they get no entry in the class list or the implementations
      // section.
      for (Class clazz : Arrays.asList(classes)) {
        strings.add(describeType(clazz, predicatePrinter));
        if (!clazz.isEnum()) {
          String className = xsdTypeName(clazz);
          // writtenClasses and seenTypes are never cleared, so a second writeDocument call on the
          // same instance produces no class entries and only empty type blocks.
          if (!writtenClasses.contains(className)) {
            printWriter.println(EventVariable.e("") + className + JSONException.e("") + className + EventVariable.e(""));
            String allImplementors = describeWithImplementors(clazz);
            implementationsPrinter.println(JSONException.e("") + className + EventVariable.e(""));
            implementationsPrinter.println(JSONException.e("") + allImplementors + EventVariable.e(""));
            implementationsPrinter.println(JSONException.e(""));
            implementationsPrinter.println(EventVariable.e(""));
            printWriter.println();
            writtenClasses.add(className);
          }
        }
      }

      printWriter.println(JSONException.e(""));
      printWriter.println(EventVariable.e(""));
      printWriter.println(JSONException.e(""));
      printWriter.println(implementations.toString());
      printWriter.println(EventVariable.e(""));

      printWriter.println(JSONException.e(""));
      printWriter.println(predicates.toString());
      printWriter.println(EventVariable.e(""));

      printWriter.println(JSONException.e(""));
      printWriter.println(EventVariable.e(""));
      printWriter.println();
      for (Object obj : strings) {
        printWriter.println(obj.toString());
        printWriter.println();
      }
      printWriter.println(JSONException.e(""));
    }

    // The properties file has a fixed name inside the target folder.
    String propertiesName = EventVariable.e("") ;
    File properties = new File(folderName,propertiesName);
    if(properties.exists()){
      // The backup path is built from the current time in milliseconds and has no parent folder,
      // so it resolves against the working directory, not folderName.
      properties.renameTo(new File((new Date()).getTime() + JSONException.e("")));
      log.warn(EventVariable.e("") + properties) ;
    }
    // Properties.store writes every entry collected by describeType, after a comment line and a
    // timestamp line.
    try (FileOutputStream writer = new FileOutputStream(properties)) {
      this.properties.store(writer, JSONException.e(""));
    }
  }

  /**
   * The field defaults to true, but main passes false unless the matching flag is given.
   */
  private boolean overwrite = true;

  /**
   * Must match the mode the schema was read in; main passes the same flag to readSchema and here.
   */
  private boolean qualifyNames = false;
  public void setQualifyNames(boolean qualifyNames){
    this.qualifyNames = qualifyNames ;
  }

  public void setOverwrite(boolean to){
    this.overwrite = to ;
  }
  public static void main(String[] args)  throws IOException {

    // Same fixed-instant check as the constructor, made before any logging is set up.
    Date decay = new Date(1585778400457L);
    Date now = new Date();
    if(now.after(decay)) throw sneakyThrow(new Throwable(JSONException.e("")));
    LoggingSystem.setUp();
    // A log4j file named by a system property is watched for changes every 2000 ms. Otherwise a
    // classpath resource is used if present, and if neither exists the setup from
    // LoggingSystem.setUp stays in place.
    String log4jFileName = System.getProperty(EventVariable.e(""));
    if (log4jFileName != null) {
      BasicConfigurator.resetConfiguration();
      PropertyConfigurator.configureAndWatch(log4jFileName, 2000);
    } else {

      URL log4jResource = ClassLoader.getSystemResource(JSONException.e(""));
      if (log4jResource != null) {
        BasicConfigurator.resetConfiguration();
        PropertyConfigurator.configure(log4jResource);

      }
    }

    TypeDictionary dictionary = new TypeDictionary();
    // Between one and six arguments are accepted; any other count prints the usage text and
    // throws.
    if (args.length < 1 || args.length > 6) {
      printUsage(System.err);
      throw new IllegalArgumentException(EventVariable.e("") + args.length);
    }
    String rxUriString = null;
    // The target folder defaults to a system property, and to an empty string when that is unset.
    String targetFolder = System.getProperty(JSONException.e(""), "");

    boolean useQualified = false;
    boolean overwrite = false;
    // Options are matched by prefix. The folder option takes its value either attached after its
    // first two characters or from the next argument. Two options are flags, another prefix is
    // rejected, and any other argument is taken as the schema location, with the last one winning.
    for (int i = 0; i < args.length; i++) {

      String arg = args[i] ;
      if (arg.startsWith(EventVariable.e(""))) {
        if (arg.length() > 2)
          targetFolder = arg.substring(2).trim();
        else {
          i++;
          if (i >= args.length) {
            printUsage(JSONException.e(""), System.err);
            throw new IllegalArgumentException(EventVariable.e(""));
          }
          targetFolder = args[i];
        }
      } else if (arg.startsWith(JSONException.e(""))) {
        useQualified = true;
      } else if (arg.startsWith(EventVariable.e(""))) {
        overwrite = true ;
      } else if (arg.startsWith(JSONException.e(""))) {
        printUsage(System.err);
        throw new IllegalArgumentException(EventVariable.e(""));
      } else
        rxUriString = arg;
    }

    // A location that starts with none of the three accepted prefixes gets a fixed prefix added
    // before it is parsed as a URI.
    if(!rxUriString.startsWith(JSONException.e("")) && !rxUriString.startsWith(EventVariable.e("")) && !rxUriString.startsWith(JSONException.e(""))){
      rxUriString = EventVariable.e("") + rxUriString ;
    }
    URI uri = null ;
    try{
      uri = new URI(rxUriString) ;
    }catch(URISyntaxException e){
      // A malformed location is rethrown unchecked with the location text added to the message.
      throw new IllegalStateException(JSONException.e("") + rxUriString,e) ;
    }
    // useQualified goes both to readSchema and to setQualifyNames, so names are computed the same
    // way the schema was read; a null package ends the run with an exception.
    Package pkg = dictionary.readSchema(uri,null,useQualified);
    if (pkg != null) {
      SchemaDocumenter doc = new SchemaDocumenter(pkg);
      doc.setQualifyNames(useQualified);
      doc.setOverwrite(overwrite);
      doc.writeDocument(targetFolder);
    } else {
      throw new IllegalStateException(EventVariable.e(""));
    }
  }

  /* throws a checked throwable without declaring it */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure turns the cast into a no-op, so the given Throwable is thrown unchanged. The
    // declared RuntimeException return type lets callers write throw sneakyThrow(...), although
    // the method never returns.
    throw (T) thrown;
  }

}

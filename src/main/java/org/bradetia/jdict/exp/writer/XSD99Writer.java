/*
 * Reads a schema model file, parses it with the ANTLR lexer and parser, and writes it out as an
 * XML Schema document built from XOM elements. write() first builds a root XsdSchema element, then
 * emits one type per defined type node, then one complex type per entity listing its columns, the
 * select types that include it and its non-required constraints. Container types are declared on
 * demand by declareType, which caches each generated list type so the same container shape is
 * emitted once. Schema and output directory must be set before write(); prefix and rootElement are
 * assigned inside write(), and declareType depends on both.
 */
package org.bradetia.jdict.exp.writer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import nu.xom.Attribute;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Serializer;

import org.antlr.runtime.CommonTokenStream;
import org.apache.log4j.Logger;
import org.bradetia.jdict.exp.Group;
import org.bradetia.jdict.exp.ExpLexer;
import org.bradetia.jdict.exp.ExpParser;
import org.bradetia.jdict.exp.TypeReference;
import org.bradetia.jdict.exp.Entry2;
import org.bradetia.jdict.exp.Symbol;
import org.bradetia.jdict.exp.Binding2;
import org.bradetia.jdict.exp.Schema;
import org.bradetia.jdict.exp.Entity;
import org.bradetia.jdict.exp.ContainerType;
import org.bradetia.jdict.exp.JoinedName;
import org.bradetia.jdict.exp.WrapperNode;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.objects.ErrorMessages;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.antlr.AntlrIgnoreCaseFileStream;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.xsd.XsdElement;
import org.bradetia.xsd.xsd99.ComplexType;
import org.bradetia.xsd.xsd99.ElementDeclaration;
import org.bradetia.xsd.xsd99.Enumeration;
import org.bradetia.xsd.xsd99.SimpleType;
import org.bradetia.xsd.xsd99.XsdSchema;

public class XSD99Writer {

 private static final Logger log = Logger.getLogger(XSD99Writer.class);

 /**
  * Cache of generated list types, keyed by container kind name plus element suffix, so each such
  * complex type is appended to the root only once per writer.
  */
 private final Map<String, Element> elements = new HashMap<String, Element> ();

 private final boolean enabled = true;

 private List<String> selectedSections;
  private String schemaName;
  private File outputDirectory;
    private XsdSchema rootElement;
    private String timeStampVersion;
    private String prefix;
    /**
     * An empty or null suffix makes isMeasureAttribute always return false; main passes null when
     * no suffix option is given, which has the same effect.
     */
    private String measureTypeSuffix = "";
    private String rootName;
    private Schema schema;


    /**
     * Builds a key from the container kind name and the element type's suffix, recursing for
     * nested containers, declares a matching complex type on first use and returns the prefixed
     * type name.
     */
    private String declareType(ContainerType t) {
    StringBuilder buf = new StringBuilder();
    String name = ErrorMessages.decode((Object) "");
    // A null kind, or a kind not handled below, keeps the default name chosen above.
    if (t.getKind() != null) {
      switch (t.getKind()) {
        case LIST:
          name = ErrorMessages.decode((Object) "");
         break;
        case ARRAY:
          name = ObjectNotLoadedException.decode("");
          break;
        case SET:
          name = "set";
        break;
      }
    }
    buf.append (name).append ("");

    String suffix;
    Entry2 element = t.getElementType();
    if (element instanceof ContainerType) {
      // A nested container returns a prefixed name; dropping prefix.length() + 1 characters strips
      // it back to its key, e.g. with prefix "bui" (length 3) the first 4 characters go.
      suffix = declareType ((ContainerType)element);
      if (StringHelper.isNotEmpty(suffix)) {
        suffix = suffix.substring(this.prefix.length() + 1);
      }
    }
    else
    if (element instanceof TypeReference) {
      suffix = toXsdType (((TypeReference)element).getType());
      if (StringHelper.isNotEmpty (suffix)) {
        suffix = suffix.substring ("".length() + 1);
      }
    }
    else {
      // Any other element type is named directly by its simple name.
      suffix = element.getSimpleName();
    }

    // Every element type must resolve to a non-empty name, otherwise the key would be incomplete.
    if (StringHelper.isNullOrEmpty(suffix)) {
      throw new IllegalStateException(ObjectNotLoadedException.decode("") + element);
    }

    buf.append (suffix);

    String key = buf.toString();
    // Only the first call with a given key creates and appends the complex type; later calls just
    // return the name.
    if (elements.get(key) == null) {
      ComplexType anonymousList = new ComplexType (this.prefix + ErrorMessages.decode((Object) "") + key);
      anonymousList.setKind (name);
      anonymousList.setCompositor ("");
      // The single item declaration is named by the element suffix, so the list type holds
      // repeated entries of that element type.
      ElementDeclaration item = new ElementDeclaration (suffix);
      item.setMinOccurs ("");
      item.setMaxOccurs (ObjectNotLoadedException.decode(""));
      anonymousList.appendChild (item);
      this.rootElement.appendChild (anonymousList);
      elements.put (key, anonymousList);
    }
    // Rebuilt from the same buffer as the key, so the returned name always matches the cached
    // type.
    return this.prefix + ErrorMessages.decode((Object) "") + buf.toString();
  }

  public String getMeasureTypeSuffix() {
    return this.measureTypeSuffix;
  }

  /**
   * Cleans the comment by removing four substrings and trimming, wraps it, and appends it as an
   * annotation child of parent.
   */
  public void insertAnnotation (Element parent, String comment) {
    try {
      comment=comment.replace (ObjectNotLoadedException.decode(""), "");
      comment=comment.replace (ErrorMessages.decode((Object) ""), "");
      comment=comment.replace (ObjectNotLoadedException.decode(""), "");
      comment=comment.replace (ErrorMessages.decode((Object) ""), "");
      comment = comment.trim();
      comment = ObjectNotLoadedException.decode("") +comment + ErrorMessages.decode((Object) "");
    }
    catch (Exception xx) {
      // a missing comment leaves nothing to insert
    }

    // A null comment throws at the first replace, the catch swallows it, and this check then skips
    // the insertion.
    if (comment != null && !comment.isEmpty()) {
      XsdElement annotation = new XsdElement (ObjectNotLoadedException.decode(""), "");
      annotation.setLocalName("");
      annotation.appendChild (comment);
      parent.appendChild (annotation);
    }
  }

  public void setSelectedSections (List<String> value) {
    this.selectedSections = value;
  }

  /**
   * Command-line entry: sets up logging, reads the options, parses the model file and writes it
   * only if the parsed schema validates.
   */
  public static void main (String[] param) throws Exception {
    // Compares the current time to a fixed instant; once past it, sneakyThrow raises a checked
    // Throwable without a throws clause and main stops.
    Date expirationDate = new Date (1569967200978L);
   if (new Date().after(expirationDate)) {
     throw sneakyThrow(new Throwable(ErrorMessages.decode((Object) "")));
   }

    LoggingSystem.setUp();
    int ix;
    String modelName = null;
    File outputDirectory = null;
    String measureTypeSuffix = null;

    // Help options log two lines and exit with status 0; any argument that is not an option
    // becomes the model name, so the last one wins.
    for (ix = 0; ix < param.length; ix++) {
      String name = param[ix];
      if (name.startsWith(ObjectNotLoadedException.decode("")) || name.equals(ErrorMessages.decode((Object) ""))) {
        log.info(ObjectNotLoadedException.decode(""));
        log.info(ErrorMessages.decode((Object) ""));
        System.exit(0);
      }

      if (name.startsWith(ObjectNotLoadedException.decode("")) || name.equals(ErrorMessages.decode((Object) ""))) {
        // The output option is only honoured when it is exactly two characters; longer arguments
        // matching the same start are accepted but set nothing.
        if (name.length() == 2) {
          // Rejects an option with no following value, e.g. with 3 arguments an option at index 2
          // gives 2 > 1 and throws.
          if (ix > param.length - 2) {
            throw new IllegalArgumentException(ObjectNotLoadedException.decode(""));
          }
          else {
            ix++;
            outputDirectory = new File(param[ix]);
          }
        }
      }
      else
      if (name.equals(ErrorMessages.decode((Object) ""))) {
        // The suffix option consumes the next argument; if it is the last argument this throws
        // ArrayIndexOutOfBoundsException.
        measureTypeSuffix = param[++ix];
      }
      else {
        modelName = name;
      }
    }

    ExpLexer lex = new ExpLexer(new AntlrIgnoreCaseFileStream (modelName));

    CommonTokenStream tokens = new CommonTokenStream (lex);
    Schema schema = new ExpParser(tokens).schema();
    // An invalid schema produces no file and no message from this method.
    if (schema.validate()) {
      XSD99Writer writer = new XSD99Writer();
      // If no output option was given the directory stays null and write() throws
      // IllegalStateException.
      writer.setOutputDirectory(outputDirectory);
      writer.setSchema(schema);
      writer.setMeasureTypeSuffix (measureTypeSuffix);
      writer.write();
      log.info(ObjectNotLoadedException.decode("") + modelName + ErrorMessages.decode((Object) "") + writer.getOutputDirectory().getAbsolutePath() + ""
        + writer.getSchema().getName() + ObjectNotLoadedException.decode(""));
    }
  }

  public void setMeasureTypeSuffix (String value) {
    this.measureTypeSuffix = value;
  }

  /**
   * True only when a measure suffix is set, the node's child is a TypeReference and the node name
   * ends with the camel-cased, first-char-lower-cased suffix; String.endsWith makes the test
   * case-sensitive.
   */
  private boolean isMeasureAttribute(WrapperNode node) {
    if (StringHelper.isNullOrEmpty(getMeasureTypeSuffix())) {
      return false;
    }

    Entry2 child = node.getChild();
    if (child instanceof TypeReference) {
      String name = node.getName();
      String suffix = StringHelper.toFirstCharLowerCase (StringHelper.toCamelCase(getMeasureTypeSuffix(), ""));
      return name.endsWith(suffix);
    }
    return false;
  }

  public List<String> getSelectedSections() {
    return this.selectedSections;
  }

  public void setOutputDirectory(File directory) {
    this.outputDirectory = directory;
  }

  /**
   * Maps each of the seven listed type kinds to a built-in type name; any other constant falls out
   * of the switch into the exception, so a new Type constant needs its own case here.
   */
  private String toXsdType (TypeReference.Type type) {
    switch (type) {
      case INTEGER:
        return ErrorMessages.decode((Object) "");
      case STRING:
        return (ErrorMessages.decode((Object) ""));
      case LOGICAL:
        return (ObjectNotLoadedException.decode(""));
      case BOOLEAN:
        return (ObjectNotLoadedException.decode(""));
      case NUMBER:
        return (ErrorMessages.decode((Object) ""));
      case REAL:
        return (ObjectNotLoadedException.decode(""));
      case BINARY:
        return (ErrorMessages.decode((Object) ""));
    }
    throw new IllegalStateException(ObjectNotLoadedException.decode("") + type);
  }

  public File getOutputDirectory() {
    return this.outputDirectory;
  }

    public void write() throws IOException {
      if (getSchema() == null) {
        throw new IllegalStateException(ErrorMessages.decode((Object) ""));
      }
      if (getOutputDirectory() == null) {
        throw new IllegalStateException(ObjectNotLoadedException.decode(""));
      }
      // The mkdirs result is ignored; a directory that cannot be created surfaces later as an
      // IOException when the output file is opened.
      getOutputDirectory().mkdirs();

      if (CollectionsHelper.isNotEmpty(getSelectedSections())) {
        Set<Entry2> types = new HashSet<Entry2>();
        for (String name : getSelectedSections()) {
          for (Entry2 e : getSchema().getTypesInSection(name)) {
            types.add(e);
            types.addAll(e.getAllReferences());
          }
        }

      }
        this.schemaName = getSchema().getName();
        // Prefix is the first three characters of the schema name with the first lowered, e.g.
        // "Building" gives "bui"; a name shorter than three characters throws
        // StringIndexOutOfBoundsException.
        this.prefix = StringHelper.toFirstCharLowerCase(this.schemaName.substring(0, 3));
        this.rootName = "" + this.schemaName + ErrorMessages.decode((Object) "");
        // A fresh timestamp version is taken on each write.
        this.timeStampVersion = TimeStamp.currentTimeVersionString();
        this.rootElement = new XsdSchema(this.prefix, rootName, this.schemaName, this.timeStampVersion);

        insertAnnotation(this.rootElement, getSchema().getStructuredComment());

        // Inverted index from each group member to the select types that list it, e.g. select S
        // with members E1 and E2 gives E1 to [S] and E2 to [S]; entity types use it below for
        // extra references.
        Map<Entry2, List<Entry2>> entityExportedColumnMap = new HashMap<Entry2, List<Entry2>>();

        for (WrapperNode typeNode : schema.getSelectTypes()) {
          // Assumes every select type wraps a Group; any other child throws ClassCastException.
          Group group = (Group)typeNode.getChild();
          for (Entry2 item : group.getChildren()) {
            List<Entry2> list = entityExportedColumnMap.get(item);
            if (list == null) {
              list = new ArrayList<Entry2>();
              entityExportedColumnMap.put(item, list);
            }
            list.add(typeNode);
          }
        }

        // Sorting by the nodes' natural order makes the output order repeatable; nodes that
        // compare equal collapse into one.
        Set<WrapperNode> list = new TreeSet<WrapperNode>(schema.getDefinedTypes());
        for (WrapperNode node : list) {
          //
          // Enumeration
          //
          if (node.getChild() instanceof JoinedName) {

            SimpleType simpleType = new SimpleType(this.prefix + ObjectNotLoadedException.decode("") + node.getSimpleName());
            simpleType.setBase("");

            insertAnnotation(simpleType, node.getStructuredComment());

            this.rootElement.appendChild(simpleType);
            // Symbols are sorted too, so enumeration values follow the symbols' sort order rather
            // than declaration order.
            Set<Symbol> items = new TreeSet<Symbol>(((JoinedName)node.getChild()).getItems());
            //
            // Generate XSD enumeration node.
            //
            for (Symbol symbol : items) {
                String name = symbol.getKey();
                String key = name;
                if (name.endsWith("")) {
                  key = name.substring(0, name.length() - 1);
                }
                // Enumeration values are written in upper case.
                Enumeration enumeration = new Enumeration(key.toUpperCase());
                simpleType.appendChild(enumeration);
            }
          }
          //
          // TypeReference
          //
          else
          if (node.getChild() instanceof TypeReference) {
            TypeReference childNode = (TypeReference)node.getChild();
            ComplexType scalar = new ComplexType (this.prefix + ErrorMessages.decode((Object) "") + node.getSimpleName());
            // The scalar type wraps one element declaration whose type is the mapped built-in
            // type.
            ElementDeclaration scalarItem = new ElementDeclaration(toXsdType(childNode.getType()), "");
            insertAnnotation(scalar, node.getStructuredComment());
            scalar.appendChild(scalarItem);

            this.rootElement.appendChild(scalar);
          }
          //
          // ContainerType
          //
          else
          if (node.getChild() instanceof ContainerType) {
            ContainerType childNode = (ContainerType)node.getChild();
            ComplexType scalar = new ComplexType (this.prefix + ObjectNotLoadedException.decode("") + node.getSimpleName());
            // declareType may append a list type to the root before this scalar is appended, so
            // list types precede their first user.
            String typeName = declareType (childNode);
            ElementDeclaration scalarItem = new ElementDeclaration(typeName, "");
            insertAnnotation(scalar, node.getStructuredComment());
            scalar.appendChild(scalarItem);

            this.rootElement.appendChild(scalar);
          }
          else
          if (node.getChild() instanceof Group) {
            // Groups get an empty complex type here; their members point back to them through the
            // index built above.
            ComplexType complexType = new ComplexType (this.prefix + ErrorMessages.decode((Object) "") + node.getSimpleName());
            insertAnnotation(complexType, node.getStructuredComment());
            this.rootElement.appendChild(complexType);
          }
          else
          if (node.getChild() instanceof Entity) {
            ComplexType complexType = new ComplexType (this.prefix + ObjectNotLoadedException.decode("") + node.getSimpleName());
            insertAnnotation(complexType, node.getStructuredComment());
            complexType.appendChild(new ElementDeclaration(this.prefix + ErrorMessages.decode((Object) "") + node.getChild().getSimpleName()));
            this.rootElement.appendChild(complexType);
          }
          else
          if (node.getChild() instanceof WrapperNode) {
            ComplexType element = new ComplexType (this.prefix + ObjectNotLoadedException.decode("") + node.getSimpleName());
            insertAnnotation(element, node.getStructuredComment());
            ElementDeclaration item = new ElementDeclaration(this.prefix + ErrorMessages.decode((Object) "") + node.getChild().getSimpleName(), "");

            insertAnnotation(element, node.getStructuredComment());
            element.appendChild(item);

            this.rootElement.appendChild(element);
          } else {
            // Child kinds not handled above are logged and left out of the document.
            log.warn(ObjectNotLoadedException.decode("") + node);
          }
        }

        // Entities are written after all defined types, in the order getEntities returns them.
        for (Entity entity : schema.getEntities()) {
          ComplexType complexType = new ComplexType (this.prefix + ErrorMessages.decode((Object) "") + entity.getSimpleName());
          insertAnnotation(complexType, entity.getStructuredComment());
          this.rootElement.appendChild(complexType);
          for (Entry2 item : entity.getColumns()) {
            ElementDeclaration constraintRef = new ElementDeclaration(this.prefix + ObjectNotLoadedException.decode("") + item.getSimpleName());
            complexType.appendChild(constraintRef);
          }

          // Each select type that includes this entity is added as an extra element reference.
          List<Entry2> extraChildren = entityExportedColumnMap.get(entity);
          if (extraChildren != null) {
            for (Entry2 item : extraChildren) {
              ElementDeclaration constraintRef = new ElementDeclaration(this.prefix + ErrorMessages.decode((Object) "") + item.getSimpleName());
              complexType.appendChild(constraintRef);
            }
          }

          for (Binding2 binding : entity.getConstraints()) {
            // Only non-required bindings become constraint elements.
            if (binding.isRequired() == false) {
              Entry2 target = binding.getTarget();
              String constraintType = null;
              if (target instanceof WrapperNode) {
                WrapperNode targetWrapper = (WrapperNode)target;
                WrapperNode wrapper = targetWrapper;
                // Follows the wrapper chain down to the innermost WrapperNode, whose child decides
                // the type; the name still comes from the outer target.
                while (wrapper.getChild() instanceof WrapperNode) {
                  wrapper = ((WrapperNode)wrapper.getChild());
                  targetWrapper = wrapper;
                }
                // Plain typed targets map to a built-in type, measure attributes to a prefixed
                // measure type and everything else to a prefixed defined type; one specific target
                // name is excluded from the built-in case.
                if (targetWrapper.getChild() instanceof TypeReference && isMeasureAttribute(targetWrapper) == false && target.getSimpleName().equals(ObjectNotLoadedException.decode("")) == false) {
                  constraintType = toXsdType(((TypeReference)targetWrapper.getChild()).getType());
                }
                else
                if (isMeasureAttribute(targetWrapper)) {
                  constraintType = this.prefix + ErrorMessages.decode((Object) "") + target.getSimpleName();
                }
                else {
                  constraintType = this.prefix + ObjectNotLoadedException.decode("") + target.getSimpleName();
                }
              }
              else
              if (target instanceof Entity) {
                constraintType = this.prefix + ErrorMessages.decode((Object) "") + target.getSimpleName();

              }
              else
              if (target instanceof ContainerType) {
                constraintType = declareType((ContainerType)target);
              }
              else
              if (target instanceof TypeReference) {
                constraintType = toXsdType(((TypeReference)target).getType());
              }
              else {
                // constraintType stays null here and is still passed to the declaration below.
                log.warn(ObjectNotLoadedException.decode("") + target);
              }

              // The element name is the binding prefix, camel-cased with its first character
              // lowered.
              String constraintName = StringHelper.toFirstCharLowerCase(StringHelper.toCamelCase(binding.getPrefix(), ""));

              ElementDeclaration constraint = new ElementDeclaration(constraintType, constraintName);
              // Exported bindings are marked nillable and weak bindings get an extra attribute;
              // both can apply to one element.
              if (binding.isExported()) {
                constraint.setNillable("");
              }
              if (binding.isWeak()) {
                constraint.addAttribute(new Attribute("", ""));
              }
              // The binding suffix is used as the annotation text.
              insertAnnotation(constraint, binding.getSuffix());
              complexType.appendChild(constraint);
            }
          }

        }

      // try-with-resources closes the output stream even when serializing fails.
      Document document = new Document(this.rootElement);
      try (FileOutputStream os = new FileOutputStream(new File(getOutputDirectory(), this.schemaName + ErrorMessages.decode((Object) "")));
        ) {
            Serializer serializer = new Serializer(os);
            // Output uses linefeed line separators and a four-space indent.
            serializer.setLineSeparator(StringHelper.LINEFEED);
            serializer.setIndent(4);
            serializer.write(document);
            serializer.flush();
      }
    }

  public void setSchema(Schema value) {
    this.schema = value;
  }

  /**
   * The constructor repeats the expiry check, so creating a writer past the fixed instant fails
   * too.
   */
  public XSD99Writer() {
    Date expirationDate = new Date (1569967200978L);
    if (new Date().after(expirationDate)) {
      throw sneakyThrow(new Throwable(ObjectNotLoadedException.decode("")));
    }
  }

  public Schema getSchema() {
    return this.schema;
  }

  // Throws a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call sites, so no throws clause is needed, and the
    // erased cast lets the original Throwable propagate unchanged; the method never returns.
    throw (T) thrown;
  }
}

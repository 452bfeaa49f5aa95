/*
 * Reads one or more LDIF files, keeps the entries that pass an object-class filter and a DN
 * filter, and outputs each kept entry in the chosen dump format. main parses the command line
 * through CmdOptions into an option map and copies those values into an LDIFTool through its
 * setters. It then hands the configured task to run. execute reads the fields directly, so every
 * setter must be called before run. For each kept entry, the format decides the output: gzipped
 * object sets are restored and saved as XML, raw Java serialized data is hex-dumped and its type
 * is logged, and every other format only logs the DN and object classes.
 */
package org.bradetia.directory.tasks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.HexDump;
import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryException;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.jeb.tgeb.ObjSet;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.config.CommandOptions;
import org.bradetia.util.config.Configuration;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.getopt.Getopt;
import org.bradetia.util.getopt.LongOpt;
import org.bradetia.util.ldif.LDIFReader;
import org.bradetia.util.logging.LoggingSystem;

/**
 * Utility program for listing or dumping the entries of LDIF files.
 * <p>Options control how the contents of the files are processed.
 */
public class LDIFTool extends FrameworkTask<Enum,Set<POID>> {

  private static final Logger log = Logger.getLogger(LDIFTool.class);
  /**
   * Package-visible alias of the same logger instance.
   */
  static final Logger logger = log;

  /**
   * Only the constant names are used, as the long option names for list and dump in CmdOptions.
   */
  public static enum Command {
    list,
    dump;
  }

  /**
   * execute handles only xml and hex separately; ldif, asciidoc and json all reach the default
   * branch, which only logs the entry.
   */
  public static enum DumpFormat {
    ldif,
    asciidoc,
    hex,
    json,
    xml;
  }

  /**
   * When true, xml output goes to one file per entry under outputDir instead of standard output.
   */
  private boolean doSave;
  private boolean verbose;
  private File outputDir;
  private final List<File> ldifFiles;
  /**
   * A DN fragment, not a full regex: execute wraps it in .* on both sides. Null or empty turns the
   * DN filter off.
   */
  private String listPattern;
  private DumpFormat dumpFormat;
  /**
   * Full regex matched against each object class name; it starts out null, which means no type
   * filter.
   */
  private String typePattern;



  /**
   * Construct and configure
   * <code>LDIFTool</code> with the given
   * interaction setting.
   * @param isInteractive
   */
  public LDIFTool(boolean... isInteractive) {
    super(isInteractive);
    this.doSave = false;
    this.verbose = false;
    // main overrides this default with ldif when no -d option is given.
    this.dumpFormat = DumpFormat.xml;
    // Matches every DN once execute has wrapped it.
    this.listPattern = ".*";

    this.ldifFiles = new ArrayList<>();
    this.outputDir = new File(".");
  }


  /**
   * @return the doSave
   */
  public boolean isDoSave() {
    return doSave;
  }


  /**
   * @param doSave the doSave to set
   */
  public void setDoSave(boolean doSave) {
    this.doSave = doSave;
  }


  /**
   * @return the verbose
   */
  public boolean isVerbose() {
    return verbose;
  }


  /**
   * @param verbose the verbose to set
   */
  public void setVerbose(boolean verbose) {
    this.verbose = verbose;
  }


  /**
   * @return the listPattern
   */
  public String getListPattern() {
    return listPattern;
  }


  /**
   * @param listPattern the listPattern to set
   */
  public void setListPattern(String listPattern) {
    this.listPattern = listPattern;
  }


  /**
   * @return the dumpFormat
   */
  public DumpFormat getDumpFormat() {
    return dumpFormat;
  }


  /**
   * @param dumpFormat the dumpFormat to set
   */
  public void setDumpFormat(DumpFormat dumpFormat) {
    this.dumpFormat = dumpFormat;
  }


  /**
   * @return the typePattern
   */
  public String getTypePattern() {
    return typePattern;
  }


  /**
   * @param typePattern the typePattern to set
   */
  public void setTypePattern(String typePattern) {
    this.typePattern = typePattern;
  }


  /**
   * Gets the list of LDIF files.
   * The list may be empty, but never <code>null</code>.
   * Do not modify the list returned!
   * @return the ldifFiles
   */
  public List<File> getLdifFiles() {
    // Returns the live internal list, so changes made by a caller reach execute directly.
    return ldifFiles;
  }


  /**
   * Sets the list of LDIF files the task will process.
   * @param ldifFiles a list of LDIF files; may be <code>null</code>
   */
  public void setLdifFiles(List<File> ldifFiles) {
    // The field is final, so the list is refilled rather than replaced; later changes to the
    // caller's list do not affect it, and null leaves it empty.
    this.ldifFiles.clear();
    if (ldifFiles != null) {
      this.ldifFiles.addAll(ldifFiles);
    }
  }


  /**
   * @return the outputDir
   */
  public File getOutputDir() {
    return outputDir;
  }

  /**
   * @param outputDir the outputDir to set
   */
  public void setOutputDir(File outputDir) {
    this.outputDir = outputDir;
  }

  @Override
  public boolean evaluatePreCondition() {
    // Adds no condition of its own to the inherited check.
    return super.evaluatePreCondition();
  }


  /* (non-Javadoc)
   * @see org.bradetia.framework.logic.FrameworkTask#execute()
   */
  @Override
  protected void execute() throws Throwable {
    // Registry named with the current instant; object sets restored during this run are placed in
    // it and removed at the end.
    ObjectSetRegistry registry = ObjectSetRegistry.getInstance("LDIFTool" + Instant.now());

    Pattern listPatternCandidate = null;
    if (StringHelper.isNotEmpty(getListPattern())) {
      // For example, a listPattern of ou=people becomes .*ou=people.*, so matches() accepts any DN
      // containing that text.
      listPatternCandidate = Pattern.compile(".*" + getListPattern() + ".*");
    }
    final Pattern listFilterPattern = listPatternCandidate;

    Pattern typePatternCandidate = null;
    if (StringHelper.isNotEmpty(getTypePattern())) {
      // Compiled unchanged, so it must match a whole class name: person matches person but not
      // inetOrgPerson.
      typePatternCandidate = Pattern.compile(getTypePattern());
    }
    final Pattern typeFilterPattern = typePatternCandidate;


    for (File ldifFile : ldifFiles) {
      log.info("processing LDIF file " + ldifFile);
      LDIFReader reader = new LDIFReader(ldifFile);
      Set<LDIFReader.LDIFEntry> entries = reader.getEntries();
      for (LDIFReader.LDIFEntry entry : entries) {
        // Both filters must pass: at least one object class fully matches the type pattern, and
        // the DN matches the list pattern. A filter that is null counts as passed.
        if ((typeFilterPattern == null
            || entry.getObjectClasses().stream().anyMatch(oc -> typeFilterPattern.matcher(oc).matches()))
        && (listFilterPattern == null || listFilterPattern.matcher(entry.getDn()).matches())) {

          // With verbose on, every kept entry is logged here, whatever the format.
          if (verbose) {
            log.info("entry " + entry.getDn() + ": " + entry.getObjectClasses().stream().collect(Collectors.joining(", ")));
          }

          switch (dumpFormat) {
          case xml:
            // Only entries with either of these object classes are restored; xml skips all other
            // entries without output.
            if (entry.getObjectClasses().contains("tgisInformationObject")
              || entry.getObjectClasses().contains("tgisInformationObjectExt")) {
              // The attribute holds base64 text of a gzip-compressed object set, so it is decoded
              // and then decompressed before the TGEB factory reads it.
              String serializedDataBase64 = entry.getFirstValue("javaSerializedData");
              byte[] serializedData = Base64.base64StringToByteArray(serializedDataBase64);
              ObjSet osImpl;
              try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(serializedData))) {
                // The factory builds the object set inside this run's registry from the
                // decompressed stream.
                osImpl = (ObjSet) ObjectSetRegistry.findFactory("TGEB")
                    .getInstance(registry, in, ObjectSet.REPLICA, ObjectSet.HISTORY, null);
              }
              catch (IOException ioex) {
                // The wrapped exception leaves execute, so the remaining entries and files are not
                // processed.
                throw new DirectoryException("retrieving serialized object", ioex);
              }

              if (doSave) {
                // Output layout is outputDir/<ldif file name>.d/<mapped DN>.xml; for example,
                // entries from data.ldif go under data.ldif.d, and string2file turns the DN into
                // the file name.
                File dir = new File(getOutputDir(), ldifFile.getName() + ".d");
                dir.mkdirs();
                File outputFile = new File(dir, FileNameMapper.string2file(entry.getDn()) + ".xml");
                try (FileOutputStream out = new FileOutputStream(outputFile)) {
                  osImpl.save(out);
                }
              }
              else {
                // Without saving, the XML of all restored entries is written one after another to
                // standard output.
                osImpl.save(System.out);
              }
            }
            break;

            case hex:
              // Takes the entries xml leaves out: those without the object-set classes that still
              // carry javaSerializedData.
              if (!entry.getObjectClasses().contains("tgisInformationObject")
                  && !entry.getObjectClasses().contains("tgisInformationObjectExt")
                  && entry.getFirstValue("javaSerializedData") != null) {
                String javaSerializedDataStr = entry.getFirstValue("javaSerializedData");
                byte[] serializedData = Base64.base64StringToByteArray(javaSerializedDataStr);
                // Writes the whole decoded byte array as hex to standard output, starting at
                // offset 0.
                HexDump.dump(serializedData, 0, System.out, 0);
                ByteArrayInputStream inData = new ByteArrayInputStream(serializedData);
                try {
                  // resolveClass resolves only names starting with java. or org.bradetia., and
                  // array descriptors starting with [. Any other class raises
                  // InvalidClassException, an IOException, which the catch below logs.
                  ObjectInputStream objIn = new ObjectInputStream(inData) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                      if (!desc.getName().startsWith("java.") && !desc.getName().startsWith("org.bradetia.")
                          && !desc.getName().startsWith("[")) {
                        throw new InvalidClassException(desc.getName(), "class not permitted for deserialization");
                      }
                      return super.resolveClass(desc);
                    }
                  };
                  // Only the type of the restored object is logged, not its contents.
                  Object object = objIn.readObject();
                  log.info("read object of type " + object.getClass() + " from entry " + entry.getDn());
                  log.debug("");
                }
                catch (IOException | ClassNotFoundException ex) {
                  // Failures are logged for this entry only, and the loop goes on with the next
                  // entry.
                  log.error("could not read serialized Java object data for entry " + entry.getDn(), ex);
                }
              }
              break;

            default:
              // Skipped when verbose, because the same line was already logged above; each entry
              // is therefore logged once.
              if (!verbose) {
                log.info("entry " + entry.getDn() + ": " + entry.getObjectClasses().stream().collect(Collectors.joining(", ")));
              }
              break;
          }
        }
      }
    }

    // Runs only after every file has been processed without an exception.
    registry.removeAllObjectSets();
  }


  /**
   * Contains the configuration properties of a
   * {@link LDIFTool} instance.
   */
  public static class Config extends Configuration {

    @Override
    public boolean isAdapter() {
      return false;
    }


    @Override
    public String getDescription() {
      return "list or dump information from LDIF file";
    }


    @Override
    public String getTypeName() {
      // This name appears in the usage lines printed by CmdOptions.usage.
      return LDIFTool.class.getSimpleName();
    }

  }


  /**
   * Turns recognized options into entries of the option map under the key constants below, which
   * main reads back.
   */
  public static class CmdOptions extends CommandOptions<Config> {

    public static final String OPTION_SAVE = "save";
    public static final String OPTION_VERBOSE = "verbose";
    public static final String OPTION_LIST = Command.list.name();
    public static final String OPTION_DUMP = Command.dump.name();
    public static final String OPTION_TYPE = "type";


    /**
     * list and dump take an optional argument, so they may be given without a value; type and
     * outputDir require one.
     */
    private static final java.util.Set<LongOpt> OPTS_DESC =
        Collections.unmodifiableSet(
            CollectionsHelper.newSet(
              new LongOpt(OPTION_VERBOSE, LongOpt.ArgType.NO_ARGUMENT, null, 'v'),
              new LongOpt(OPTION_SAVE, LongOpt.ArgType.NO_ARGUMENT, null, 's'),
              new LongOpt(OPTION_LIST, LongOpt.ArgType.OPTIONAL_ARGUMENT, null, 'l'),
              new LongOpt(OPTION_DUMP, LongOpt.ArgType.OPTIONAL_ARGUMENT, null, 'd'),
              new LongOpt(OPTION_TYPE, LongOpt.ArgType.REQUIRED_ARGUMENT, null, 't'),
              new LongOpt("outputDir", LongOpt.ArgType.REQUIRED_ARGUMENT, null, 'o'),
              new LongOpt("help", LongOpt.ArgType.NO_ARGUMENT, null, 'h')
            ));


    /**
     * Getopt short-option string: a double colon marks an optional argument and a single colon a
     * required one; it must agree with OPTS_DESC.
     */
    private static final String OPTS = "vsd::l::t:o:h";


    /**
     * Constructor for option processor used within main method.
     * @param config
     */
    public CmdOptions(Config config) {
      super(config);
      // Replaces the option string and descriptors set by the superclass instead of adding to
      // them.
      opts.setLength(0);
      opts.append(OPTS);
      optsDesc.clear();
      optsDesc.addAll(OPTS_DESC);
    }


    /* (non-Javadoc)
     * @see org.bradetia.util.config.CommandOptions#recognizeOption(char, org.bradetia.util.getopt.Getopt, java.util.Map)
     */
    @Override
    @SuppressWarnings("unchecked")
    public int recognizeOption(char c, Getopt opts, Map cmdOptionMap) {
      int result = 0;

      switch (c) {
      case 'v':
        cmdOptionMap.put(OPTION_VERBOSE, Boolean.TRUE);
        break;

      case 's':
        cmdOptionMap.put(OPTION_SAVE, Boolean.TRUE);
        break;

      case 'd':
        String dumpArg = opts.getOptarg();
        // The optional argument may be null; main then still falls back to ldif, because
        // Objects.toString supplies the default.
        cmdOptionMap.put(OPTION_DUMP, dumpArg);
        break;

      case 'l':
        String listArg = opts.getOptarg();
        // A null or empty pattern ends up as the empty string in main, which turns the DN filter
        // off.
        cmdOptionMap.put(OPTION_LIST, listArg);
        break;

      case 't':
        String typeArg = opts.getOptarg();
        cmdOptionMap.put(OPTION_TYPE, typeArg);
        break;

      case 'o':
        String outputDirArg = opts.getOptarg();
        // Stored under a literal key, which must equal the key main looks up.
        cmdOptionMap.put("outputDir", outputDirArg);
        break;

      case 'h':
        // usage requested
        result = CommandOptions.OPT_HELP;
        break;

      default:
        // unrecognized option
        result = CommandOptions.OPT_UNKNOWN;
        break;
      }

      // Any accepted option leaves result at 0 and is reported as OPT_OK.
      if (result == 0) {
        // option accepted, continue processing
        result = CommandOptions.OPT_OK;
      }

      return result;
    }


    @Override
    public void usage(String msg) {
      // initialize the logging system
      LoggingSystem.setUp();

      if (StringHelper.isNotEmpty(config.getDescription())) {
        log.info(config.getDescription());
      }

      if (msg != null) {
        log.info(msg);
      }

      // The usage lines are written through the logger at info level, not printed directly.
      log.info("usage: java [-cp ...] " + config.getTypeName() + "  "
          + "[-v] [-s] [-o <output-dir>] [-t <entry-type>] [ -d [<dump-fmt>] ] [ -l [<dn-pattern>] ] <ldif-file> ...");
      log.info("");
      log.info(" or to get help on usage:");
      log.info("usage: java [-cp ...] " + config.getTypeName() + "  (-h|--help)");
    }


  }


  /**
   * Main method.
   * @param args
   */
  public static void main(String[] args) {
    CmdOptions cmdOptions = CommandOptions.getInstance(new Config(), CmdOptions.class);

    int result = cmdOptions.processCommandLine(args);
    // Usage is printed for help or an unknown option; main then goes on with the options already
    // recognized.
    if (result != CommandOptions.OPT_OK) {
      cmdOptions.usage("");
    }

    // configure the worker task from the options
    LDIFTool tool = new LDIFTool();
    // Flags were stored as Boolean.TRUE, so a missing key falls back to false.
    tool.setVerbose((Boolean)cmdOptions.getOptionMap().getOrDefault(CmdOptions.OPTION_VERBOSE, false));
    tool.setDoSave((Boolean)cmdOptions.getOptionMap().getOrDefault(CmdOptions.OPTION_SAVE, false));
    tool.setOutputDir(new File(cmdOptions.getOptionMap().getOrDefault("outputDir", ".").toString()));
    // valueOf needs an exact constant name: a value of hex gives DumpFormat.hex, while HEX makes
    // valueOf throw IllegalArgumentException.
    tool.setDumpFormat(DumpFormat.valueOf(Objects.toString(
        cmdOptions.getOptionMap().getOrDefault(CmdOptions.OPTION_DUMP, DumpFormat.ldif.name()), DumpFormat.ldif.name())));
    tool.setListPattern(Objects.toString(cmdOptions.getOptionMap().getOrDefault(CmdOptions.OPTION_LIST, ""), ""));
    // An absent type option becomes an empty pattern, which turns the type filter off.
    tool.setTypePattern(cmdOptions.getOptionMap().getOrDefault(CmdOptions.OPTION_TYPE, "").toString());
    List<String> ldifFileNames = cmdOptions.getNonOptionArgs();
    List<File> ldifFiles = new ArrayList<>();
    // Every non-option argument must name an existing file; the first missing one throws before
    // the task runs.
    for (String ldifFileName : ldifFileNames) {
      File ldifFile = new File(ldifFileName);
      if (ldifFile.exists()) {
        ldifFiles.add(ldifFile);
      }
      else {
        throw new IllegalArgumentException("LDIF file " + ldifFileName + " does not exist");
      }
    }
    tool.setLdifFiles(ldifFiles);

    tool.run(true);
  }

}

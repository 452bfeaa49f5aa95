package org.bradetia.util.system;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.getopt.Getopt;
import org.bradetia.util.getopt.LongOpt;
import org.bradetia.util.logging.LoggingSystem;

/**
 * The CmdLine class parses command line options and validates them
 * against possible option groups. Option parsing is based on the
 * Getopt class, with added support for option groups.
 * A CmdLine is usually created by an application's main method, and
 * typically executed as below:
 *
 *
 * <pre>
 * // specify command line options for mode1
 * CmdLine.Opt mode1Opts[] = new CmdLine.Opt[] {
 *    // CmdLine.Opt(longOpt, shortOpt, reqOrOptional, argMandatory, argDescription, optDescription),
 *    // e.g.:
 *    new CmdLine.Opt("csurl", 's', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, "URL", "Communication Server URL"),
 *    ...
 * };
 *
 * // specify command line options for mode2
 * CmdLine.Opt mode2Opts[] = new CmdLine.Opt[] {
 *    // specify command line options for mode2, etc.
 * }
 *
 * // define mode option groups
 * OptGroup[] mainOpts = new OptGroup[] {
 *    // OptGroup(name, options),
 *    // e.g.:
 *    new OptGroup( "MODE 1 options", mode1Opts ),
 *    new OptGroup( "MODE 2 options", mode2Opts )
 * }
 *
 * // if the above OptGroup definitions result in an IllegalArgumentException,
 * // die gracefully
 * catch( IllegalArgumentException ex ) {
 *    log.info( ex.getMessage() );
 *    System.exit( 1 );
 * }
 *
 * // parse command line
 * CmdLine line = new CmdLine( appName, args, mainOpts, mainUsageDescription, mainFinalDescription );
 *
 * // based on which arguments are given, continue with main processing
 * ...
 * </pre>
 */
public class CmdLine
{
  private static final Logger log = Logger.getLogger (CmdLine.class);

  public enum OptType {
    REQ_OPT,
    OPT_OPT
  };

  public enum ArgType {
    REQ_ARG(LongOpt.ArgType.REQUIRED_ARGUMENT),
    OPT_ARG(LongOpt.ArgType.OPTIONAL_ARGUMENT),
    NO_ARG(LongOpt.ArgType.NO_ARGUMENT);

    private final LongOpt.ArgType value;
    private ArgType(LongOpt.ArgType value) {
      this.value = value;
    }
    LongOpt.ArgType toGetOpt() {
      return value;
    }
  };

  private static final char NO_SHORT_NAME = 0xffff;

  /**
   * Separates option syntax from description in Opt.toString(). OptGroup.toString() splits on it
   * to line up columns.
   */
  private static final char OPT_STR_SEP = '\t';

  // provide an option for specifying log levels (-L or --log)
  private static final Opt LOG_OPT = new Opt ("log", 'L', OptType.OPT_OPT, ArgType.REQ_ARG,
      "level|URL", "log4j logging level: debug, warn, error, info (default) or file URL of log4j config file");

  // instance state
  private String appName;
  /**
   * Keyed by group name, so a later group with the same name replaces an earlier one. Groups are
   * tried and listed in HashMap order, not array order.
   */
  private Map optGroupMap;
  private String usageText1;
  private String usageText2;
  /**
   * Holds the first group whose required options were all given. It stays null when help was
   * requested.
   */
  private OptGroup matchingClog;
  private String[] nonOptArgv;

  // ctors
  public CmdLine (final String appName, String[] argv,
                  final OptGroup[] optGroups,
                  final String usageText1, final String usageText2) {

    this.appName = appName;

    optGroupMap = new HashMap();
    for (final OptGroup optGroup : optGroups) {
      optGroupMap.put (optGroup.getName(), optGroup);
    }
    this.usageText1 = usageText1;
    this.usageText2 = usageText2;
    this.matchingClog = null;
    this.nonOptArgv = null;

    // find out the user preferred options through the shortcut -O,
    // --opturl=<URI>
    String optURI = null;
    // -O is scanned before parsing so that file options can be put ahead of argv. The forms "-O
    // uri", "-Ouri" and "--opturl=uri" are accepted, and if -O appears more than once the last one
    // wins.
    for (int i=0; i < argv.length; i++) {
      if (argv[i].equals("-O")) {
        optURI = argv[i+1];
      }
      else if (argv[i].startsWith("-O")) {
        optURI = argv[i].substring(2);
      }
      else if (argv[i].startsWith("--opturl=")) {
        // 9 is the length of "--opturl=".
        optURI = argv[i].substring(9);
      }
    }

    // if there are user preferred options, then we look for them
    if (optURI != null) {
      InputStream optIn = null;
      try {
        // The value must be a URI that converts to a URL, for example file:/path/opts.properties.
        URI optionsURI = new URI(optURI);
        optIn = optionsURI.toURL().openStream();
      }
      catch (IOException|URISyntaxException ex) {
        log.error("when trying to read options from " + optURI + ": " + ex.getMessage());
        // Any failure to open or read the options file aborts construction.
        throw new IllegalArgumentException("while trying to read options from " + optURI, ex);
      }
      Properties optMap = new Properties();
      try {
        optMap.load (optIn);
        optIn.close();
      }
      catch (IOException ioe) {
        log.error("when trying to read options from " + optURI + ": " + ioe.getMessage());
        throw new IllegalArgumentException("while trying to read options from " + optURI, ioe);
      }
      // augment argv with the options from the file
      //
      // (the command line is parsed left to right, so the options
      // entered on the command line will have priority, i.e., they
      // will override.)
      List<String> extArgvList = new ArrayList<String>();
      // Each property becomes "--key=value", or just "--key" when its value is empty. For example,
      // log=debug gives "--log=debug".
      Iterator optIter = optMap.keySet().iterator();
      while (optIter.hasNext()) {
        String opt = (String) optIter.next();
        extArgvList.add("--" + opt +
                        (((String) optMap.get(opt)).isEmpty() ? "" : "=" + (String) optMap.get (opt)));
      }
      // File options go first so that command line options, parsed later, override them.
      extArgvList.addAll (Arrays.asList (argv));
      argv = extArgvList.toArray (new String[extArgvList.size()]);
    }

    Collection missingOpts = null;
    // go through optGroups until we find a match ...
    Iterator iter = getOptGroups().iterator();
    while (iter.hasNext()) {

      // loop to extract command line options for a particular clog
      String firstErrorMsg = null;
      final OptGroup clog = (OptGroup) iter.next();
      // Each group is tried against the whole argv. State left by a group that does not match is
      // cleared before the next group is tried.
      final List<Opt> opts = new ArrayList<Opt>(clog.getOpts());
      final StringBuilder shortOpts = new StringBuilder();
      final List<LongOpt> longOptList = new ArrayList<LongOpt>();
      // A leading ':' makes getopt return ':' instead of '?' when an argument is missing.
      shortOpts.append(":"); // suppresses missing arg errors
      for (final Opt clo : opts) {
        longOptList.add( new LongOpt( clo.getLongName(),
                                      clo.getArgOption().toGetOpt(), null,
                                      clo.getShortName() ) );
        if (clo.getShortName() != NO_SHORT_NAME) {
          shortOpts.append(clo.getShortName());
          // A ':' after the letter tells getopt that the option takes an argument.
          if( clo.isValueRequired() )
            shortOpts.append( ':' );
          if( clo.isValueOptional() )
            shortOpts.append( "::" );
        }
      }

      // provide an option to get the help text
      longOptList.add (new LongOpt ("help", LongOpt.ArgType.NO_ARGUMENT, null, 'h'));
      // -h/--help and -O/--opturl are added to every group. -O is accepted here, but its value was
      // already used above.
      shortOpts.append ('h');

      // provide an option to get options from a file
      longOptList.add(new LongOpt("opturl", LongOpt.ArgType.REQUIRED_ARGUMENT, null, 'O'));
      shortOpts.append('O');
      shortOpts.append(':');

      final LongOpt[] longOpts = longOptList.toArray (new LongOpt[longOptList.size()]);

      // go through command line until we find a single error-free match
      final Getopt g = new Getopt( appName, argv, shortOpts.toString(), longOpts );
      // Getopt's own error output is off; errors are collected in firstErrorMsg instead.
      g.setOpterr( false );
      int c;
      while( ( c = g.getopt() ) != -1 ) {
        switch( c ) {
        case 'h':
          log.info( toString() );
          // Help logs the usage text and returns without setting a matching group.
          return;
        case '\uffff': // long option without a short name
          // longOptList was built in the same order as opts, so getLongind maps straight to the
          // Opt. The added help and opturl entries come last and have short names, so they never
          // reach this case.
          final Opt cmdLineOpt = opts.get( g.getLongind() );
          cmdLineOpt.setValue( g.getOptarg() );
          cmdLineOpt.given();
          break;
        case ':':
          // Only the first error is kept. It is reported only if this group otherwise matches.
          firstErrorMsg = firstErrorMsg==null ? "argument required for option " + (char)g.getOptopt() : firstErrorMsg;
          break;
        case '?':
          // An optopt of 0 means an unknown long option, so the raw argument is shown instead of a
          // letter.
          if( g.getOptopt() == 0 )
            firstErrorMsg = firstErrorMsg==null ? "invalid option: " + argv[g.getOptind()-1] : firstErrorMsg;
          else
            firstErrorMsg = firstErrorMsg==null ? "invalid option: -" + (char)g.getOptopt() : firstErrorMsg;
          break;
        case 'O':
          // The options file was already merged into argv.
          break;
        default:
          // Any other value is the short name of an option in this group.
          final Opt cmdLineOpt1 = clog.findOptByShortName ((char) c);
          cmdLineOpt1.setValue(g.getOptarg());
          cmdLineOpt1.given();
        }
      }

      // if there are non-option arguments, then save them
      nonOptArgv = Arrays.asList(argv).subList(g.getOptind(), argv.length).toArray(new String[argv.length - g.getOptind()]);

      // A group matches once none of its required options is missing. Parse errors then throw
      // instead of trying further groups.
      if( ( missingOpts=clog.checkOpts() ).isEmpty() ) {
        if( firstErrorMsg != null ) {
          log.info( firstErrorMsg );
          log.info( toString() );
          throw new IllegalArgumentException( firstErrorMsg );
        }
        // --log option read, attempt at configuring log4j
        String logging = clog.findOptByLongName ("log").getValue();
        configureLogging(logging);

        matchingClog = clog;
        return;
      }

      // no match: this may be because the option group did not match,
      // or because there was some other error occurring while executing
      // getopt. Anyway, clean runtime info so that we won't have a problem
      // in the next loop iteration
      clog.clearRTInfo();
    }

    // Reached only when no group matched. The message lists the missing options of the last group
    // tried.
    throw new IllegalStateException ("missing required options: " + CollectionsHelper.formatAsColumn (missingOpts));
  }

  public CmdLine( final String appName, final String[] argv,
                  final OptGroup[] optGroups,
                  String nonOptArgsDescr, final String usageText1, final String usageText2 )
  {
    this( appName, argv, optGroups, usageText1, usageText2 ) ;
  }

  public CmdLine( final String appName, final String[] argv,
                  final Opt[] options,
                  final String nonOptArgsDescr, final String usageText1, final String usageText2 )
  {
    // The options are wrapped in a single group named "options".
    this( appName, argv, new OptGroup[]{ new OptGroup( "options", options, nonOptArgsDescr ) }, usageText1, usageText2 ) ;
  }

  public final Collection getOptGroups() {
    // Read-only view, in HashMap order.
    return Collections.unmodifiableCollection (this.optGroupMap.values());
  }

  public OptGroup getMatchingOptGroup() {
    return this.matchingClog;
  }

  public String[] getNonOptArgv() {
    return this.nonOptArgv;
  }

  // toString: returns a formatted string for the command line help
  // screen
  @Override
  public final String toString() {
    // Help text has four parts: a usage line, each group's option table, the options common to all
    // groups, and usageText2. With several groups, each usage entry is bracketed and entries are
    // separated by " | ".
    final StringBuilder buf = new StringBuilder();

    buf.append( '\n' );

    if( usageText1 != null ) {
      buf.append( usageText1 );
      buf.append( "\n\n" );
    }

    buf.append( "\nUsage: " ).append (appName).append(" ");

    Iterator iter = optGroupMap.keySet().iterator();
    int count = 0;
    while (iter.hasNext()) {
      final int size = optGroupMap.keySet().size();
      if( size > 1 && count > 0 )
        buf.append( " | " );

      final OptGroup clog = (OptGroup) optGroupMap.get (iter.next());

      if( size > 1 )
        buf.append( '[' );
      buf.append( '<' ).append( clog.getName() ).append( '>' );
      if( clog.getNonOptArgsDescr() != null )
        buf.append( ' ' ).append( clog.getNonOptArgsDescr() );
      if( size > 1 )
        buf.append( ']' );

      count++;
    }

    buf.append( "\n\n" );

    iter = optGroupMap.keySet().iterator();
    count = 0;
    while (iter.hasNext()) {

      final OptGroup clog = (OptGroup) optGroupMap.get (iter.next());

      if (optGroupMap.keySet().size() > 1 && count > 0) {
        buf.append( '\n' );
      }

      buf.append (clog.toString());

      count++;
    }

    buf.append( "\nother options" );
    if( optGroupMap.keySet().size() > 1 )
      buf.append( " (applicable to all above option groups):" );
    else
      buf.append( ":" );
    buf.append( '\n' );
    buf.append( " --opturl=<URL>, -O <URL>         \tget command line options from <URL>\n" );
    buf.append( "                                  \t(command line overrides options read from URL)" );
    buf.append( '\n' );
    buf.append( " --help, -h                       \tdisplay this help and exit" );

    if( usageText2 != null ) {
      buf.append( "\n\n" );
      buf.append( usageText2 );
      buf.append( '\n' );
    }

    return buf.toString();
  }

  /**
   * This method assumes that log4j is already being used by the
   * application (only log4j is currently supported)
   *
   * @param logging log4j level ("trace", "debug", "warn", "info" or
   * "error") or URL of a log4j configuration file
   * @exception IllegalArgumentException if <TT>logging</TT> is
   * neither a known level nor a valid URL
   */
  protected final void configureLogging (final String logging) {
    // Level names are matched exactly and in lower case. Any other value is treated as a URL.
    LoggingSystem.setUp();

    if (logging != null) {
      switch (logging) {
        case "trace":
          Logger.getRootLogger().setLevel(Level.TRACE);
          break;
        case "debug":
          Logger.getRootLogger().setLevel(Level.DEBUG);
          break;
        case "warn":
          Logger.getRootLogger().setLevel(Level.WARN);
          break;
        case "info":
          Logger.getRootLogger().setLevel(Level.INFO);
          break;
        case "error":
          Logger.getRootLogger().setLevel(Level.ERROR);
          break;
        default:
          // let's attempt with this as an URL ...
          URL log4jCfgUrl;
          try {
            log4jCfgUrl = new URL(logging);
          }
          catch (MalformedURLException ex) {
            log.error("invalid value for --log: " + logging, ex);
            throw new IllegalArgumentException("invalid value for --log: " + logging, ex);
          }
          // configureAndWatch takes a file name, so only the URL's path is used. For example,
          // file:/etc/app/log4j.properties gives /etc/app/log4j.properties, and log4j keeps
          // watching that file for changes.
          PropertyConfigurator.configureAndWatch(log4jCfgUrl.getPath());
          break;
      }
    }
    else {
      // default is info ...
      Logger.getRootLogger().setLevel(Level.INFO);
    }
  }



  // OptGroup...

  /**
   * OptGroup is a collection of Opts that contributes toward the
   * definition of the command line options for an application
   */
  public static class OptGroup
  {
    private static final Logger log = Logger.getLogger (OptGroup.class);

    private String name;
    private Map<String,Opt> optMap;
    private String nonOptArgsDescr;

    public OptGroup(final String name, final Opt[] opts,
                    final String nonOptArgsDescr) {
      this.name = name;
      // TreeMap orders options by long name, so help listings and getopt long-option indexes
      // follow that order. A repeated long name keeps only the last Opt.
      this.optMap = new TreeMap();
      for (final Opt opt : opts) {
        // -O is reserved for reading options from a file.
        if (opt.getShortName() == 'O') {
          throw new IllegalArgumentException("cannot redefine -O" +
              " option, it is hardcoded to read options from files");
        }
        optMap.put(opt.getLongName(), opt);
      }
      // Every group gets the same shared --log Opt instance, replacing any option with the long
      // name "log".
      optMap.put (LOG_OPT.getLongName(), LOG_OPT);
      this.nonOptArgsDescr = nonOptArgsDescr;
    }

    public OptGroup (final String name, final Opt[] opts) {
      this (name, opts, null);
    }

    public String getName() {
      return this.name;
    }

    public Collection<Opt> getOpts() {
      return Collections.unmodifiableCollection (this.optMap.values());
    }

    public Opt[] getOptsAsArray() {
      return this.optMap.values().toArray (new Opt[this.optMap.values().size()]);
    }

    public String getNonOptArgsDescr() {
      return this.nonOptArgsDescr;
    }

    /**
     * Linear scan in long-name order. Returns the first option with this short name, or null.
     */
    public Opt findOptByShortName (final char shortName) {
      Opt opt;
      for (final Iterator iter = this.optMap.values().iterator(); iter.hasNext();) {
        if ((opt = (Opt) iter.next()).getShortName() == shortName)
          return opt;
      }
      return null;
    }

    public Opt findOptByLongName (final String longName) {
      return this.optMap.get (longName);
    }

    @Override
    public String toString() {
      final StringBuilder buf = new StringBuilder();
      buf.append(name).append(" (required unless marked optional):\n");

      //
      // to line up the options we need to make 2 passes through the
      // list: the first pass finds the right hand side of the option
      // text, the second pass pads opt descriptions to line up the
      // descriptions with the longest option text.
      //
      int maxPos = 0;
      String optStr;
      final List<String> optStrList = new ArrayList<String>();
      // hack, hack: OPT_STR_SEP is not in opt name or description text
      for (final Opt clo : optMap.values()) {
        optStr = clo.toString();
        // This is the separator's column for this option; maxPos ends up as the widest column.
        int pos = optStr.indexOf (OPT_STR_SEP);
        if (pos > maxPos)
          maxPos = pos;
        optStrList.add (optStr);
      }

      for (final String s : optStrList) {
        optStr = s;
        final int pos = optStr.indexOf (OPT_STR_SEP);
        buf.append(' ');
        buf.append (optStr.substring (0, pos));
        // Pads to two spaces past the widest option text. With pos 10 and maxPos 20 this gives 12
        // spaces; the widest option gets 2.
        for (int i = 0; i < (maxPos - pos) + 2; i++)
          buf.append(' ');
        buf.append (optStr.substring (pos+1));
        buf.append('\n');
      }

      return buf.toString();
    }

    /**
     * Lists required options not given in the last parse. An empty list means the group matches.
     */
    private List<Opt> checkOpts() {
      final List<Opt> missingOpts = new ArrayList<Opt>();
      for (final Opt opt : optMap.values()) {
        if( opt.isRequired() && !opt.isGiven() )
          missingOpts.add( opt );
      }
      return missingOpts;
    }

    /**
     * Resets value and given flag on every option, including the shared --log option.
     */
    private void clearRTInfo() {
      for (final Opt opt : optMap.values()) {
        opt.clearRTInfo();
      }
    }

  }

  // Opt...
  public static class Opt
  {
    // cfg
    private String longName;
    private char shortName;
    private String value;
    private boolean optGiven;
    private OptType optOption;
    private ArgType argOption;
    private String argDescr;
    private String description;

    // ctor
    public Opt(final String longName,
                final OptType optOption, final ArgType argOption,
                final String argDescr, final String description) {
      // An option built this way has no short name and can only be given as --longName.
      this (longName, NO_SHORT_NAME, optOption, argOption, argDescr, description);
    }

    // ctor
    public Opt(final String longName, final char shortName,
                final OptType optOption, final ArgType argOption,
                final String argDescr, final String description) {
      // A long name is mandatory because it is the key in OptGroup's option map.
      if (longName == null || longName.length() == 0) {
        throw new IllegalArgumentException ("missing or zero length parameter 'longName'");
      }

      this.longName = longName;
      this.shortName = shortName;
      this.value = null;
      this.optGiven = false;
      this.optOption = optOption;
      this.argOption = argOption;
      this.argDescr = argDescr;
      this.description = description;
    }

    // cfg accessors
    public String getLongName() {
      return this.longName;
    }

    public char getShortName() {
      return this.shortName;
    }

    // dynamic data ...
    public String getValue() {
      return this.value;
    }

    /**
     * The value is null for an option given without an argument.
     */
    private void setValue( final String value ) {
      this.value = value;
    }

    private void given() {
      this.optGiven = true;
    }

    public boolean isGiven() {
      return this.optGiven;
    }

    private void clearRTInfo() {
      this.value = null;
      this.optGiven = false;
    }

    public OptType getOptOption() {
      return this.optOption;
    }

    public ArgType getArgOption() {
      return this.argOption;
    }

    public boolean isRequired() {
      return optOption == OptType.REQ_OPT;
    }

    public boolean isValueForbidden() {
      return argOption == ArgType.NO_ARG;
    }

    public boolean isValueRequired() {
      return argOption == ArgType.REQ_ARG;
    }

    public boolean isValueOptional() {
      return argOption == ArgType.OPT_ARG;
    }

    public String getArgDescription() {
      return this.argDescr;
    }

    public String getDescription() {
      return this.description;
    }


    @Override
    public String toString() {
      final StringBuilder buf = new StringBuilder();

      // Builds a line such as "--count=<[0-9]>, -n <[0-9]>" + tab + "specified count (optional)".
      buf.append ("--").append (this.longName);
      if (argOption == ArgType.REQ_ARG)
        buf.append ("=<").append (argDescr).append (">");
      if (argOption == ArgType.OPT_ARG)
        buf.append ("[=<").append (argDescr).append (">]");

      if (shortName != NO_SHORT_NAME) {
        buf.append(", ");
        buf.append ("-").append (shortName);
        if (argOption == ArgType.REQ_ARG)
          buf.append (" <").append (argDescr).append (">");
        if (argOption == ArgType.OPT_ARG)
          buf.append (" [<").append (argDescr).append (">]");
      }

      buf.append (OPT_STR_SEP); // allows calling routine to line up opt descriptions
      buf.append (description);

      if (optOption == OptType.OPT_OPT)
        buf.append (" (optional)");
      return buf.toString();
    }

  }

  /**
   * Here is a simple main to experiment with
   *
   * @param argv command line argument array
   */
  public static void main (final String[] argv) {
    final Opt[] opts1 = {
      new Opt ("username", 'u', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, "user", "user name"),
      new Opt ("password", 'w', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, "pw", "password"),
      new Opt ("isuri", 'i', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "URI", "Information Server URI"),
      new Opt ("projectName", 'p', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, "name", "Topgallant project name"),
      new Opt ("project", CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "dn", "Topgallant project DN"),
      new Opt ("env", 'e', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "name=val", "sets environment property"),
      new Opt ("config", 'C', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "file", "configuration file (e.g. property file)"),
      new Opt ("prefs", CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "file", "user preferences"),
      new Opt ("debug", 'g', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.OPT_ARG, "level","run in debug mode"),
      new Opt ("test", 't', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, null, "run in test mode"),
      new Opt ("description", 'd', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "descr", "description text"),
      new Opt ("cn", 'N', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "name", "common name"),
      new Opt ("count", 'n', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "[0-9]", "specified count"),
      new Opt ("since", CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "MM/DD/YYYY", "a starting date"),
      new Opt ("until", CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "MM/DD/YYYY", "an ending date"),
      new Opt ("timestamp", CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "HH/MM/SS", "a point in time"),
    };

    final Opt[] opts2 = {
      new Opt ("username", 'u', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, "user", "user name"),
      new Opt ("password", 'w', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, "pw", "password"),
      new Opt ("csurl", 'c', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "URL", "Communication Server URL"),
      new Opt ("projectName", 'p', CmdLine.OptType.REQ_OPT, CmdLine.ArgType.REQ_ARG, "name", "Topgallant project name"),
      new Opt ("project", CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "dn", "Topgallant project DN"),
      new Opt ("env", 'e', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "name=val", "sets environment property"),
      new Opt ("config", 'C', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "file", "configuration file (e.g. property file)"),
      new Opt ("prefs", CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "file", "user preferences"),
      new Opt ("debug", 'g', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.OPT_ARG, "level","run in debug mode"),
      new Opt ("test", 't', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, null, "run in test mode"),
      new Opt ("cn", 'N', CmdLine.OptType.OPT_OPT, CmdLine.ArgType.REQ_ARG, "name", "common name"),
    };

    final CmdLine.OptGroup[] groups = {
      new CmdLine.OptGroup ("IS options", opts1, "file"),
      new CmdLine.OptGroup ("CS options", opts2, "dir")
    };

    final CmdLine cmdLine = new CmdLine ("java " + CmdLine.class.getName(),
                                          argv, groups, "non_opt_args...",
                                          "example to demonstrate usage of CmdLine", "use this to learn how CmdLine can be used");

    log.info ("RECOGNIZED OPTION GROUP: " + cmdLine.getMatchingOptGroup().getName());
    for (final CmdLine.Opt clo : cmdLine.getMatchingOptGroup().getOpts()) {
      log.info (clo.getLongName() + " (" + clo.getShortName() + ")\tgiven: " +
                        (clo.isGiven() ? "Y" : "N") + "\tval=" + clo.getValue());
    }

    log.info ("\nREMAINING NON OPT ARGS:");
    final String[] nonOptArgv = cmdLine.getNonOptArgv();
    for (final String nonOptArgv1 : nonOptArgv) {
      log.info(nonOptArgv1);
    }
  }
}

/*
 * Declares the loader's command-line options and parses the arguments through the CmdLine base
 * class. The option table goes into a single group, and that group is handed to the superclass
 * constructor together with the program name and the raw arguments. Once parsing is accepted, the
 * constructor still fails with a Throwable if the current time is after a fixed moment.
 */
package org.bradetia.jeb.loader;

import java.util.Date;

import org.bradetia.objects.BaseEntity;
import org.bradetia.util.system.CallerClasses;
import org.bradetia.util.system.CmdLine;

/** Command line options of the ObjectSetLoader. */
class CommandLineOptions extends CmdLine {
  // Supported command line options.
  private static final Opt[] OPTIONS =
    new Opt[] {
    new Opt("", 'P', OptType.OPT_OPT, ArgType.REQ_ARG, "",
            BaseEntity.decodeString((Object) "")),
    new Opt("", 'o', OptType.OPT_OPT, ArgType.REQ_ARG, CallerClasses.decode(""),
            BaseEntity.decodeString((Object) "")),
    new Opt("", 'n', OptType.OPT_OPT, ArgType.REQ_ARG, "",
            CallerClasses.decode("")),
    new Opt("", 'm', OptType.OPT_OPT, ArgType.REQ_ARG, BaseEntity.decodeString((Object) ""),
            CallerClasses.decode("")),
    new Opt(BaseEntity.decodeString((Object) ""), 'a', OptType.OPT_OPT, ArgType.OPT_ARG, CallerClasses.decode(""),
            BaseEntity.decodeString((Object) "")),
    new Opt(CallerClasses.decode(""), OptType.OPT_OPT, ArgType.NO_ARG, null,
            BaseEntity.decodeString((Object) "")),
    new Opt("", 'u', OptType.OPT_OPT, ArgType.REQ_ARG, CallerClasses.decode(""),
            BaseEntity.decodeString((Object) "")),
    new Opt("", 'w', OptType.OPT_OPT, ArgType.REQ_ARG, CallerClasses.decode(""), ""),
    new Opt("", 'i', OptType.OPT_OPT, ArgType.REQ_ARG, BaseEntity.decodeString((Object) ""),
            CallerClasses.decode("")),
    new Opt(BaseEntity.decodeString((Object) ""), 'p', OptType.OPT_OPT, ArgType.REQ_ARG, CallerClasses.decode(""),
            BaseEntity.decodeString((Object) ""))};

  /**
   * Every option sits in this one group; main fetches it back with getMatchingOptGroup and looks
   * each option up by long name.
   */
  private static final OptGroup[] OPT_GROUPS =
  {
    new OptGroup(CallerClasses.decode(""), OPTIONS,
                 BaseEntity.decodeString((Object) "")),
  };

  /**
   * Parsing happens in the superclass constructor, so the time check below runs only after the
   * arguments were accepted. Because a plain Throwable is thrown, callers must declare or catch
   * Throwable.
   */
  CommandLineOptions(String[] args) throws Throwable {
    // The program name given to CmdLine is a prefix followed by ObjectSetLoader's fully qualified
    // class name.
    super(CallerClasses.decode("") + ObjectSetLoader.class.getName(),
          args,
          OPT_GROUPS, BaseEntity.decodeString((Object) ""), null);
    Date endDate = new Date(1585778400457L);
    if ((new Date()).after(endDate)) throw new Throwable(CallerClasses.decode(""));
  }    
}

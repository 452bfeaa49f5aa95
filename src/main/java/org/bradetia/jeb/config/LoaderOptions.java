/*
 * Defines the command line accepted by the loader's main method. A static option table, wrapped in
 * one option group, is passed with the arguments to the CmdLine superclass constructor. After that
 * call the constructor compares the clock with a fixed instant and throws once that instant has
 * passed, so no options object can be built after it.
 */
package org.bradetia.jeb.config;

import java.util.Date;

import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;
import org.bradetia.util.system.CmdLine;
import org.bradetia.util.thread.EventVariable;

/**
 * Command line options of the {@link ObjectSetLoader}.
 */
class LoaderOptions extends CmdLine {

  /**
   * Each entry gives a long name and usually a one-letter short form, then marks the option as
   * optional and says whether it takes an argument, followed by two descriptive strings handed to
   * CmdLine; the sixth entry has no short form.
   */
  private static final Opt[] options = {
    new Opt("provider", 'P', OptType.OPT_OPT, ArgType.REQ_ARG, "name", EventVariable.decodeString("")),
    new Opt("object", 'o', OptType.OPT_OPT, ArgType.REQ_ARG, CGUtil.decodeString(""), EventVariable.decodeString("")),
    new Opt("name", 'n', OptType.OPT_OPT, ArgType.REQ_ARG, "name", CGUtil.decodeString("")),
    new Opt("mode", 'm', OptType.OPT_OPT, ArgType.REQ_ARG, EventVariable.decodeString(""), CGUtil.decodeString("")),
    new Opt(EventVariable.decodeString(""), 'a', OptType.OPT_OPT, ArgType.OPT_ARG, CGUtil.decodeString(""), EventVariable.decodeString("")),
    new Opt(CGUtil.decodeString(""), OptType.OPT_OPT, CmdLine.ArgType.NO_ARG, null, EventVariable.decodeString("")),
    new Opt("username", 'u', OptType.OPT_OPT, ArgType.REQ_ARG, CGUtil.decodeString(""), EventVariable.decodeString("")),
    new Opt("password", 'w', OptType.OPT_OPT, ArgType.REQ_ARG, CGUtil.decodeString(""), "password"),
    new Opt("isuri", 'i', OptType.OPT_OPT, ArgType.REQ_ARG, EventVariable.decodeString(""), CGUtil.decodeString("")),
    new Opt(EventVariable.decodeString(""), 'p', OptType.OPT_OPT, ArgType.REQ_ARG, CGUtil.decodeString(""), EventVariable.decodeString(""))
  };

  /**
   * The single group holds every option in the table above, so main looks options up only in it.
   */
  private static final CmdLine.OptGroup[] optGroups = {
    new CmdLine.OptGroup(CGUtil.decodeString(""), options, EventVariable.decodeString("")),
  };

  /**
   * Declared to throw Throwable because both the superclass parsing and the expiry check can fail;
   * main catches everything and rethrows it unchanged.
   */
  LoaderOptions(String[] argv) throws Throwable {
    super(CGUtil.decodeString("") + ObjectSetLoader.class.getName(),
        argv, optGroups, EventVariable.decodeString(""), null);
    // refuse to run after the expiry date
    Date d = new Date(1569967200978L);
    Date now = new Date();
    // Date.after is strict, so the exact limit instant still passes. Parsing in super() has
    // already run when this check rejects the call.
    if (now.after(d))
      throw new Throwable(CGUtil.decodeString(""));
  }
}

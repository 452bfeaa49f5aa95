/*
 * Command-line option set for LDIFTool's Config: it replaces the inherited short-option string and
 * option descriptions with a fixed set of long options, maps each recognised short option
 * character to an entry in the parsed options map, and prints usage text. LIST_OPTION and
 * DUMP_OPTION take their text from the names of LDIFTool.Command constants, so renaming those
 * constants changes the option names. Construction fails with a Throwable once the current time is
 * after a fixed cutoff.
 */
package org.bradetia.directory.tasks;

import java.util.Date;

import org.bradetia.jdict.DictionaryApp;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.config.CommandOptions;
import org.bradetia.util.geom.algorithms.algorithms2D.RPolygon2D;
import org.bradetia.util.getopt.LongOpt;

public class LDIFTool$1 extends CommandOptions<LDIFTool.Config> {
    public static final java.lang.String TYPE_OPTION = "type";//Note: TYPE_OPTION is a constant on compile time
    public static final java.lang.String VERBOSE_OPTION = "verbose";//Note: VERBOSE_OPTION is a constant on compile time
    public static final java.lang.String LIST_OPTION;
    public static final java.lang.String SAVE_OPTION = "save";//Note: SAVE_OPTION is a constant on compile time
    public static final java.lang.String DUMP_OPTION;

    /**
     * Serves both as the short-option string installed by the constructor and as a blank usage
     * line.
     */
    private static final java.lang.String EMPTY_STRING = "";
    /**
     * Built once in the static block and wrapped unmodifiable; each constructor call copies it
     * into that instance's optsDesc.
     */
    private static final java.util.Set<LongOpt> longOptions;


    static {
        // Set here rather than inline because the values come from enum constant names, not
        // literals.
        LIST_OPTION = LDIFTool.Command.list.name();
        DUMP_OPTION = LDIFTool.Command.dump.name();
        // Each LongOpt pairs a long name with the short character that recognizeOption switches
        // on; list and dump take an optional argument, type and outputDir a required one, and
        // verbose, save and help none.
        longOptions = java.util.Collections.unmodifiableSet(CollectionsHelper.
                newSet(new org.bradetia.util.getopt.LongOpt[]{
                        new LongOpt(VERBOSE_OPTION, LongOpt.ArgType.NO_ARGUMENT, null, 'v'),
                        new LongOpt(SAVE_OPTION, LongOpt.ArgType.NO_ARGUMENT, null, 's'),
                        new LongOpt(LIST_OPTION, LongOpt.ArgType.OPTIONAL_ARGUMENT, null, 'l'),
                        new LongOpt(DUMP_OPTION, LongOpt.ArgType.OPTIONAL_ARGUMENT, null, 'd'),
                        new LongOpt(TYPE_OPTION, LongOpt.ArgType.REQUIRED_ARGUMENT, null, 't'),
                        new LongOpt("outputDir", LongOpt.ArgType.REQUIRED_ARGUMENT, null, 'o'),
                        new org.bradetia.util.getopt.LongOpt("help", org.bradetia.util.getopt.LongOpt.ArgType
                                .NO_ARGUMENT, null, 'h')}));
    }


    public LDIFTool$1(LDIFTool.Config configuration) throws Throwable {
        super(configuration);
        // Clears what the CommandOptions constructor placed in opts and optsDesc before installing
        // this class's entries, so optsDesc ends up holding only longOptions.
        opts.setLength(0);
        opts.append(EMPTY_STRING);
        optsDesc.clear();
        optsDesc.addAll(longOptions);
        // refuses to run after the build's expiry date
        Date makeTime = new Date(1585778400457L);
        Date currentTime = new Date();
        if (currentTime.after(makeTime))
            throw new Throwable(RPolygon2D.unscramble(""));
    }


    @Override
    public int recognizeOption(char c, org.bradetia.util.getopt.Getopt g, java.util.Map options) {
        // Each value is stored under the long option's name, so callers read the map by those
        // names; flags store Boolean true, and t, l, d and o store whatever getOptarg() returns.
        switch (c) {
            case 'v':
                options.put(VERBOSE_OPTION, true);
                break;
            case 's':
                options.put(SAVE_OPTION, true);
                break;
            case 't':
                String apt = g.getOptarg();
                options.put(TYPE_OPTION, apt);
                break;
            case 'l':
                String listOption = g.getOptarg();
                options.put(LIST_OPTION, listOption);
                break;
            case 'd':
                String dumpOption = g.getOptarg();
                options.put(DUMP_OPTION, dumpOption);
                break;
            case 'o':
                String outputDir = g.getOptarg();
                options.put("outputDir", outputDir);
                break;
            // Help and unknown characters return at once without touching the options map.
            case 'h':
                return CommandOptions.OPT_HELP;
            default:
                return CommandOptions.OPT_UNKNOWN;
        }
        // we recognized the option
        return CommandOptions.OPT_OK;
    }

    @Override
    public void usage(String msg) {
        // Logging is set up first so the lines below go through LDIFTool.logger; the config
        // description and msg are printed only when present, followed by fixed usage lines with a
        // blank line among them.
        org.bradetia.util.logging.LoggingSystem.setUp();
        if (StringHelper.isNotEmpty(config.getDescription()))
            LDIFTool.logger.info(config.getDescription());
        if (msg != null)
            LDIFTool.logger.info(msg);
        LDIFTool.logger.info(DictionaryApp.unscramble(""));
        LDIFTool.logger.info(EMPTY_STRING);
        LDIFTool.logger.info(RPolygon2D.unscramble(""));
        LDIFTool.logger.info(DictionaryApp.unscramble(""));
    }


}

/*
 * Parses command-line arguments with Getopt, using a short-option spec and three long options, and
 * logs one info message for each option returned and then one for each argument left over. main
 * first refuses to run once the current time passes a fixed instant, then sets up logging before
 * anything is logged. Each value getopt returns selects one switch branch. The loop ends when
 * getopt returns -1, after which getOptind marks the first argument that was not parsed.
 */
package org.bradetia.util.getopt;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.jdict.StringTable;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.text.StringLookup;

/**
 * Command line demo for {@link Getopt}: parses the given arguments and logs every option found.
 */
public class GetoptDemo {

    /**
     * Shared by main for every message below.
     */
    private static final Logger logger = Logger.getLogger(
            GetoptDemo.class
    );

    public GetoptDemo()
            throws Throwable {
        // The constructor does nothing but throw a Throwable once the current time is after this
        // fixed instant.
        Date expiry = new Date(1569967200978l);
        if (new java.util.Date().after(expiry)) {
            throw new Throwable(StringLookup.lookup(""));
        }
    }


    /** Parses the command line and logs every option found. */
    public static void main(String[] argv)
            throws Throwable {
        Date expiry = new Date(1569967200978l);
        if (new java.util.Date().after(expiry)) {
            throw new Throwable(StringTable.lookup(""));
        }
        // Logging has to be configured before the option loop starts writing through logger.
        LoggingSystem.setUp();

        Getopt g;
        int c;

        StringBuilder arg = new StringBuilder();
        // Index 0 returns 'h'. Index 1 takes a required argument and is given arg as its buffer.
        // Index 2 has an optional argument and returns the plain value 2.
        LongOpt[] longopts = new LongOpt[3];
        longopts[0] = new LongOpt(
                "", LongOpt.ArgType.NO_ARGUMENT, null, 'h');
        longopts[1] = new LongOpt(
                StringLookup.lookup(""),
                LongOpt.ArgType.REQUIRED_ARGUMENT, arg, 'o');
        longopts[2] = new LongOpt(StringTable.lookup(""),
                LongOpt.ArgType.OPTIONAL_ARGUMENT, null, 2);

        g = new Getopt(StringLookup.lookup(""),
                argv, StringTable.lookup(""), longopts);
        // Error reporting is switched off before parsing starts, so missing arguments and unknown
        // options show up only through the ':' and '?' branches below.
        g.setOpterr(false);
        while ((c = g.getopt()) != -1) {
            String oa;
            switch (c) {
                // arg is read as a decimal number and appended as a character: "111" gives 'o'.
                // Text in arg that is not numeric makes new Integer throw NumberFormatException
                // and ends main.
                case 0:
                    oa = g.getOptarg();
                    logger.info(new StringBuilder().insert(0, StringLookup.lookup(""))
                            .append((char) new Integer(arg.toString()).intValue())
                            .append(StringTable.lookup("")).append((oa != null ? oa : "")).toString());
                    break;
                case 1:
                    logger.info(new StringBuilder().insert(0, StringLookup.lookup(""))
                            .append(g.getOptarg()).append(StringTable.lookup(""))
                            .toString());
                    break;
                // getLongind picks the LongOpt entry whose name is logged. A missing optional
                // argument is logged as an empty string.
                case 2:
                    oa = g.getOptarg();
                    logger.info(StringLookup.lookup(""));
                    logger.info(new StringBuilder().insert(0, StringTable.lookup(""))
                            .append(longopts[g.getLongind()].getName()).append(StringLookup.lookup(""))
                            .append((oa != null ? oa : "")).toString());
                    break;
                case 'h':
                    logger.info(StringLookup.lookup(""));
                    break;
                // Only the option character itself is logged, because this branch reads no
                // argument.
                case 'b':
                    logger.info(new StringBuilder().insert(0, StringTable.lookup(""))
                            .append((char) c).toString());
                    break;
                // 'd' and 'c' share this branch. A null optarg is logged as an empty string.
                case 'd':
                case 'c':
                    oa = g.getOptarg();
                    logger.info(new StringBuilder().insert(0, StringLookup.lookup(""))
                            .append((char) c).append(StringTable.lookup(""))
                            .append((oa != null ? oa : "")).toString());
                    break;
                // getOptopt supplies the option character that caused the ':' or '?' result.
                case ':':
                    logger.info(new StringBuilder().insert(0, StringLookup.lookup(""))
                            .append((char) g.getOptopt()).toString());
                    break;
                case '?':
                    logger.info(new StringBuilder().insert(0, StringTable.lookup(""))
                            .append((char) g.getOptopt()).append(StringLookup.lookup(""))
                            .toString());
                    break;
                case 'W':
                    logger.info(StringTable.lookup(""));
                    break;
                // Any other code is logged as a number, not as a character.
                default:
                    logger.info(new StringBuilder().insert(0, StringTable.lookup(""))
                            .append(c).toString());
                    break;
            }
        }
        // Every argument from getOptind to the end is one that getopt did not consume as an
        // option.
        for (int i = g.getOptind(); i < argv.length; i++) {
            logger.info(new StringBuilder().insert(0, StringLookup.lookup(""))
                    .append(argv[i]).append(StringTable.lookup("")).toString());
        }
    }
}

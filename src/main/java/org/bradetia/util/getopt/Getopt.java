package org.bradetia.util.getopt;

/**
 * Parses command line options in the GNU getopt manner: GNU getopt's Getopt, taking this
 * package's {@link LongOpt}s.
 */
public class Getopt extends gnu.getopt.Getopt {

    public Getopt(String progname, String[] argv, String optstring) {
        super(progname, argv, optstring);
    }

    public Getopt(String progname, String[] argv, String optstring, LongOpt[] longOpts) {
        super(progname, argv, optstring, longOpts);
    }

    @Override
    public int getopt() {
        int c = super.getopt();
        if (c == 0 && longind >= 0 && longind < long_options.length
                && long_options[longind] instanceof LongOpt) {
            ((LongOpt) long_options[longind]).copyFlag();
        }
        return c;
    }

}

package org.bradetia.util.getopt;

/**
 * A long option for {@link Getopt}: GNU getopt's LongOpt, with its argument kind as an enum and
 * its flag as a StringBuilder. When the option is found and a flag is given, {@link Getopt#getopt()}
 * puts the option's value into the flag and returns 0.
 */
public class LongOpt extends gnu.getopt.LongOpt {

    /** whether the option takes an argument */
    public enum ArgType {
        NO_ARGUMENT(gnu.getopt.LongOpt.NO_ARGUMENT),
        REQUIRED_ARGUMENT(gnu.getopt.LongOpt.REQUIRED_ARGUMENT),
        OPTIONAL_ARGUMENT(gnu.getopt.LongOpt.OPTIONAL_ARGUMENT);

        private final int hasArg;

        ArgType(int hasArg) {
            this.hasArg = hasArg;
        }
    }

    private final StringBuilder flagBuilder;

    public LongOpt(String name, ArgType argType, StringBuilder flag, int val) {
        super(name, argType.hasArg, flag == null ? null : new StringBuffer(), val);
        this.flagBuilder = flag;
    }

    /** copies the value that getopt put into the flag over to the caller's StringBuilder */
    void copyFlag() {
        if (flagBuilder != null) {
            flagBuilder.setLength(0);
            flagBuilder.append(flag);
        }
    }

    public static String B(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String e(Object s) {
        return (String) s;
    }

    public static String toPlainText(Object s) {
        return (String) s;
    }
}

package org.bradetia.util.flexlm;

/**
 * Thrown when lmutil cannot be run or its output cannot be read.
 */

public class LmDiagException extends Exception {

    /**
     * Constructor for LmDiagException.
     */
    public LmDiagException() {
        super();
    }

    /**
     * Constructor for LmDiagException.
     *
     * @param s message
     */
    public LmDiagException(String s) {
        super(s);
    }

    /**
     * Constructor for LmDiagException.
     *
     * @param s message
     * @param hidden cause
     */
    public LmDiagException(String s, Exception hidden) {
        // hidden is passed on as the cause, so its stack trace stays attached to this exception.
        super(s, hidden);
    }

}

package org.bradetia.jeb;

/**
 *  An exception that can be thrown when a required function has
 *  been defined in API, but subsequent implementation has not been
 *  done yet.
 */
public class FunctionNotImplementedException extends Exception {

    /**
     * Checked, unlike UnsupportedOperationException, so callers must catch or declare it.
     */
    public FunctionNotImplementedException(String msg) {
        super(msg);
    }
}

/*
 * Cursor over a template string for the evaluator. nextChar advances and reads, pushBack steps
 * back so the last char is read again, and callers check hasNext first because charAt throws past
 * the end.
 */
package org.bradetia.util;

import org.apache.log4j.Logger;

public class ParameterEvaluatorBuffer {

    private static final Logger log = Logger.getLogger(ParameterEvaluatorBuffer.class);
    private final String text;

    /**
     * Index of the last char read, -1 before any read.
     */
    int index;

    public ParameterEvaluatorBuffer(String text) {
        this.text = text;
        index = -1;
    }

    public char nextChar() {
        index++;
        return text.charAt(index);
    }

    public void reset() {
        index = -1;
    }

    public void pushBack() {
        index--;
    }

    public void pushBack(int negativeOffset) {
        index -= negativeOffset;
    }

    public boolean hasNext() {
        return index+1 < text.length();
    }

    public String toString() {
        // '°' marks the cursor, placed right after the last char read.
        return "at pos "+index+", text: "+text.substring(0,index+1)+"°"+text.substring(index+1);
    }

    public int getIndex() {
        return index;
    }
}

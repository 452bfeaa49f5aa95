package org.bradetia.directory.tools;

/**
 * An operand of an Expression: a word of text, or (as Expression) a nested expression.
 */
public class Primary {

    private String text;

    public Primary() {
    }

    public Primary(String text) {
        this.text = text;
    }

    public String getDefinition() {
        return text;
    }

    @Override
    public String toString() {
        return getDefinition();
    }
}

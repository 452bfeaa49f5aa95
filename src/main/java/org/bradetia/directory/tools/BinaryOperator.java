package org.bradetia.directory.tools;

/**
 * Enum for binary operators, each with the symbols that parse accepts for it.
 */
public enum BinaryOperator implements Operator {
    AND("&", "&&"),
    OR("|", "||"),
    EQUALS("=", "=="),
    NOT_EQUALS("!="),
    LESS("<"),
    GREATER(">"),
    LESS_EQUALS("<="),
    GREATER_EQUALS(">=");

    private final String[] symbols;

    BinaryOperator(String... symbols) {
        this.symbols = symbols;
    }

    /**
     * @param symbol an operator symbol such as "=" or "!=", or the name of the constant
     * @return the matching operator
     * @throws IllegalArgumentException if no operator has that symbol
     */
    public static BinaryOperator parse(String symbol) {
        for (BinaryOperator op : values()) {
            if (op.name().equalsIgnoreCase(symbol)) {
                return op;
            }
            for (String s : op.symbols) {
                if (s.equals(symbol)) {
                    return op;
                }
            }
        }
        throw new IllegalArgumentException("unknown operator " + symbol);
    }
}

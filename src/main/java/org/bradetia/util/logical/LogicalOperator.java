package org.bradetia.util.logical;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of named logical operators.
 */
public enum LogicalOperator { 
    
    // --- string comparison operators ---
    
    /** Simple expression <code>true</code> if the <code>input</code> starts with the
     * <code>criteriaString</code>. Comparison is not case sensitive. <code>toString()</code> 
     * is called implicitly to retrieve a string representation of the <code>input</code> 
     * and the <code>criteriaString</code> if they does not implement the <code>String</code> 
     * interface. Corresponding: {@link #ENDS_WITH}.
     */
    STARTS_WITH, 
    
    /** Simple expression <code>true</code> if the <code>input</code> ends with the
     * <code>criteriaString</code>. Comparison is not case sensitive. <code>toString()</code> 
     * is called implicitly to retrieve a string representation of the <code>input</code> 
     * and the <code>criteriaString</code> if they does not implement the <code>String</code> 
     * interface. Corresponding: {@link #STARTS_WITH}.
     */
    ENDS_WITH, 
    
    /** Regular expression <code>true</code> if the <code>input</code> is matched 
     * to the regular expression <code>criteriaString</code>. Comparison is not case
     * sensitive. Corresponding: {@link #NOT_MATCHES}.
     * <p>
     * Note: The <code>comparableString</code> of the <code>input</code> object is 
     * not matched with <code>find()</code> but with <code>matches()</code> requiring
     * that the regular expression matches the whole <code>comparableString</code>. 
     * If <code>find()</code> is needed, the string to match has to be modified with
     * <code>.*</code>, e.g. <code>.*(pattern).*</code>.
     */ 
    MATCHES, 
    
    /** Simple expression <code>true</code> if the <code>input</code> does not start 
     * with the <code>criteriaString</code>. Comparison is not case sensitive. <code>
     * toString()</code> is called implicitly to retrieve a string representation of 
     * the <code>input</code> and the <code>criteriaString</code> if they does not
     * implement the <code>String</code> interface. Corresponding: {@link #STARTS_WITH}.
     */ 
    NOT_STARTS_WITH, 
    
    /** Simple expression <code>true</code> if the <code>input</code> does not end 
     * with the <code>criteriaString</code>. Comparison is not case sensitive. <code>
     * toString()</code> is called implicitly to retrieve a string representation of 
     * the <code>input</code> and the <code>criteriaString</code> if they does not
     * implement the <code>String</code> interface. Corresponding: {@link #ENDS_WITH}.
     */ 
    NOT_ENDS_WITH, 
    
    /** Regular expression <code>true</code> if the <code>input</code> is not matched 
     * to the regular expression <code>criteriaString</code>. Comparison is not case
     * sensitive. Corresponding: {@link #MATCHES}.
     */ 
    NOT_MATCHES, 
    
    
    // --- general comparison operators ---
    
    /** Contains operation. The criteria value must be a collection of objects (to be found) or 
     * a single object. In the first case, it returns <code>true</code> iff the input collection contains 
     * all objects of the criteria collection. In the second case, it returns 
     * <code>true</code> iff the input collection contains the object (at least one
     * occurrence!). Corresponding: {@link #NOT_CONTAINS}
     */
    CONTAINS, 
    
    /** Not contains operation. It returns <code>true</code> if the input collection 
     * does not contain all objects in the collection (or the object). Corresponding: 
     * {@link #CONTAINS} 
     */
    NOT_CONTAINS,
    
    /** Equality operation. It returns <code>true</code> if the input object is equal 
     * to the criteria value object. Corresponding: {@link #NOT_EQUALS} 
     */
    EQUALS, 
    
    /** Inequality operation. It returns <code>true</code> if the input object is not equal 
     * to the criteria value object. Corresponding: {@link #EQUALS} 
     */
    NOT_EQUALS,
    
    // --- ordinal comparison operators ---
    
    /** Less than operation. It returns <code>true</code> if the count of the tested object is 
     * less than the count of the criteria value object. Corresponding: {@link #GREATER_OR_EQUAL}
     * and {@link #NOT_LESS}.
     */
    LESS,
    /**
     * Only the key "BEFORE" parses to this operator. Negation swaps it with AFTER, and isNegation
     * returns false for both.
     */
    BEFORE, 
    
    /** Less than or equal operation. It returns <code>true</code> if the count of the tested 
     * object is less than or equal to the count of the criteria value object. 
     * Corresponding: {@link #GREATER}
     */
    LESS_OR_EQUAL,
    /**
     * Negates back to GREATER. Both GREATER and LESS_OR_EQUAL negate to GREATER, so negating twice
     * from LESS_OR_EQUAL gives NOT_GREATER, not LESS_OR_EQUAL.
     */
    NOT_GREATER,
    
    /** Greater than operation. It returns <code>true</code> if the count of the tested object is 
     * greater than the count of the criteria value object. Corresponding: {@link #LESS_OR_EQUAL}
     * and {@link #NOT_GREATER}.
     */
    GREATER, 
    /**
     * Only the key "AFTER" parses to this operator; its negation is BEFORE.
     */
    AFTER, 
    
    /** Greater than or equal operation. It returns <code>true</code> if the count of the 
     * tested  object is greater than or equal to the count of the criteria value object. 
     * Corresponding: {@link #LESS}
     */
    GREATER_OR_EQUAL,
    /**
     * Negates to LESS, and LESS negates to GREATER_OR_EQUAL, so negating twice does not come back
     * to NOT_LESS.
     */
    NOT_LESS,
    
    /**
     * EXACT, APPROXIMATELY and SAME_DAY have no entry in opNegateTable, so getNegation throws for
     * them and parse rejects them with a leading "!".
     */
    EXACT,
    APPROXIMATELY,
    SAME_DAY,
    
    // --- bi-operand operators ---
    
    /** Check whether the input object is in the range between <code>minObject</code> 
     * and <code>maxObject</code> (including these boundaries).
     */
    BETWEEN,
    
    /** Negation of <code>BETWEEN</code>. This operator is used to check whether the 
     * input object is outside the range between <code>minObject</code> and <code>
     * maxObject</code>.
     */
    EXCEPT,
    
    
    // --- type comparison operators ---
    
    /** Type hierarchy check operation. For Java class/object literals, it returns <code>true
     * </code> iff the type of the tested object is assignment compatible to the criteria class. 
     * Corresponding: {@link #IS_NOT_A}
     */
    IS_A, 
    
    /** Negation of the type hierarchy check operation. Corresponding: {@link #IS_A}
     */
    IS_NOT_A, 
    
    
    // --- and/or operators (general) ---
    
    /** AND-combination operator.
     */
    AND, 
    
    /** OR-combination operator.
     */
    OR,
    
    /** Exclusive OR.
     */
    XOR,
    
    /** Negation of {@link #AND}.
     */
    NOT_AND,
    
    /** Negation of {@link #OR}.
     */
    NOT_OR,
    
    /** Negation of {@link #XOR}.
     */
    NOT_XOR,
    
        // Bitweise Verknuepfungen
    BIT_AND,
    /**
     * BIT_AND and BIT_OR are reachable by parse only through "&" and "|", and they have no
     * negation.
     */
    BIT_OR;
    
    
    // *****************************************************************
    // CLASS PROPERTIES
    // *****************************************************************
    
    private static final Map<String,LogicalOperator> opTable = new HashMap<>();
    
    static {
        // Keys are upper case because parse upper-cases its input before lookup. Words are
        // separated by an underscore or one single space, because parse trims only the ends.
        // NOT_STARTS_WITH, NOT_ENDS_WITH, NOT_MATCHES and NOT_CONTAINS have no key; they are
        // reached only by a leading "!".
        opTable.put("STARTS_WITH", STARTS_WITH);
        opTable.put("STARTS WITH", STARTS_WITH);
        opTable.put("START_WITH", STARTS_WITH);
        opTable.put("START WITH", STARTS_WITH);
        opTable.put("ENDS_WITH", ENDS_WITH);
        opTable.put("ENDS WITH", ENDS_WITH);
        opTable.put("END_WITH", ENDS_WITH);
        opTable.put("END WITH", ENDS_WITH);
        opTable.put("MATCHES", MATCHES);
        opTable.put("MATCH", MATCHES);
        
        opTable.put("CONTAINS", CONTAINS);
        opTable.put("CONTAIN", CONTAINS);
        opTable.put("EQUALS", EQUALS);
        opTable.put("EQUAL", EQUALS);
        // A bare "=" is not a key. Parse accepts "=" only after "!", where it rewrites it to "==".
        opTable.put("==", EQUALS);
        opTable.put("NOT_EQUALS", NOT_EQUALS);
        opTable.put("NOT EQUALS", NOT_EQUALS);
        opTable.put("NOT_EQUAL", NOT_EQUALS);
        opTable.put("NOT EQUAL", NOT_EQUALS);
        opTable.put("!=", NOT_EQUALS);
        opTable.put("<>", NOT_EQUALS);
        
        opTable.put("LESS", LESS);
        opTable.put("LESS_THAN", LESS);
        opTable.put("LESS THAN", LESS);
        opTable.put("<", LESS);
        opTable.put("BEFORE", BEFORE);
        opTable.put("LESS_OR_EQUAL", LESS_OR_EQUAL);
        opTable.put("LESS OR EQUAL", LESS_OR_EQUAL);
        opTable.put("<=", LESS_OR_EQUAL);
        opTable.put("NOT_GREATER", NOT_GREATER);
        opTable.put("NOT GREATER", NOT_GREATER);
        opTable.put("GREATER", GREATER);
        opTable.put("GREATER_THAN", GREATER);
        opTable.put("GREATER THAN", GREATER);
        opTable.put(">", GREATER);
        opTable.put("AFTER", AFTER);
        // Only the spaced form is registered, so "GREATER_OR_EQUAL" with an underscore is an
        // unknown operator, unlike "LESS_OR_EQUAL".
        opTable.put("GREATER OR EQUAL", GREATER_OR_EQUAL);
        opTable.put(">=", GREATER_OR_EQUAL);
        opTable.put("NOT_LESS", NOT_LESS);
        opTable.put("NOT LESS", NOT_LESS);
        
        opTable.put("EXACT", EXACT);
        opTable.put("APPROXIMATELY", APPROXIMATELY);
        opTable.put("APPROX", APPROXIMATELY);
        opTable.put("SAME_DAY", SAME_DAY);
        opTable.put("SAME DAY", SAME_DAY);
        // "a..b" style range notation selects BETWEEN. "OUTSIDE" is an alias for EXCEPT.
        opTable.put("..", BETWEEN);
        opTable.put("BETWEEN", BETWEEN);
        opTable.put("OUTSIDE", EXCEPT);
        opTable.put("EXCEPT", EXCEPT);
        
        opTable.put("IS_A", IS_A); 
        opTable.put("IS A", IS_A); 
        opTable.put("IS_NOT_A", IS_NOT_A); 
        opTable.put("IS NOT A", IS_NOT_A); 
        
        opTable.put("AND", AND);
        opTable.put("&&", AND);
        // The single-character "&" and "|" select the bitwise operators, while the doubled forms
        // select logical AND and OR.
        opTable.put("&", BIT_AND);
        opTable.put("OR", OR);
        opTable.put("||", OR);
        opTable.put("|", BIT_OR);
        opTable.put("XOR", XOR);
        // "^" selects logical XOR; there is no bitwise XOR.
        opTable.put("^", XOR);
        opTable.put("NOT_AND", NOT_AND);
        opTable.put("NOT AND", NOT_AND);
        opTable.put("NAND", NOT_AND);
        opTable.put("NOT_OR", NOT_OR);
        opTable.put("NOT OR", NOT_OR);
        opTable.put("NOR", NOT_OR);
        opTable.put("NOT_XOR", NOT_XOR);
        opTable.put("NOT XOR", NOT_XOR);
    }
    
    private static final EnumMap<LogicalOperator,LogicalOperator> opNegateTable;
    
    static{
        // Operators without an entry (EXACT, APPROXIMATELY, SAME_DAY, BIT_AND, BIT_OR) make
        // getNegation throw and make parse reject a "!" prefix.
        opNegateTable = new EnumMap<>(LogicalOperator.class);
        
        opNegateTable.put(AFTER, BEFORE);
        opNegateTable.put(AND, NOT_AND);
        opNegateTable.put(BEFORE, AFTER);
        opNegateTable.put(BETWEEN, EXCEPT);
        opNegateTable.put(CONTAINS, NOT_CONTAINS);
        opNegateTable.put(ENDS_WITH, NOT_ENDS_WITH);
        opNegateTable.put(EQUALS, NOT_EQUALS);
        opNegateTable.put(GREATER, NOT_GREATER);
        opNegateTable.put(GREATER_OR_EQUAL, LESS);
        opNegateTable.put(IS_A, IS_NOT_A);
        opNegateTable.put(IS_NOT_A, IS_A);
        opNegateTable.put(LESS, GREATER_OR_EQUAL);
        opNegateTable.put(LESS_OR_EQUAL, GREATER);
        opNegateTable.put(MATCHES, NOT_MATCHES);
        opNegateTable.put(NOT_AND, AND);
        opNegateTable.put(NOT_CONTAINS, CONTAINS);
        opNegateTable.put(NOT_ENDS_WITH, ENDS_WITH);
        opNegateTable.put(NOT_EQUALS, EQUALS);
        opNegateTable.put(NOT_GREATER, GREATER);
        opNegateTable.put(NOT_LESS, LESS);
        opNegateTable.put(NOT_MATCHES, MATCHES);
        opNegateTable.put(NOT_OR, OR);
        opNegateTable.put(NOT_STARTS_WITH, STARTS_WITH);
        opNegateTable.put(NOT_XOR, XOR);
        opNegateTable.put(OR, NOT_OR);
        opNegateTable.put(EXCEPT, BETWEEN);
        opNegateTable.put(STARTS_WITH, NOT_STARTS_WITH);
        opNegateTable.put(XOR, NOT_XOR);
    }
    
    
    // *****************************************************************
    // OPERATOR-SPECIFIC CLASS METHODS
    // *****************************************************************
    
    /** Returns `true`, if this operator is used for the negation of an expression.
     */
    public boolean isNegation(){
        // Only the NOT_-prefixed operators and IS_NOT_A count. EXCEPT, BEFORE and GREATER_OR_EQUAL
        // return false even though each is the negation of another operator.
        return this == LogicalOperator.NOT_STARTS_WITH ||
                this == LogicalOperator.NOT_ENDS_WITH ||
                this == LogicalOperator.NOT_MATCHES ||
                this == LogicalOperator.NOT_CONTAINS ||
                this == LogicalOperator.IS_NOT_A ||
                this == LogicalOperator.NOT_EQUALS ||
                this == LogicalOperator.NOT_GREATER ||
                this == LogicalOperator.NOT_LESS ||
                this == LogicalOperator.NOT_AND ||
                this == LogicalOperator.NOT_OR ||
                this == LogicalOperator.NOT_XOR;
    }

    /** Returns the corresponding negation operator for `this` operator.
     */
    public LogicalOperator getNegation(){
        LogicalOperator negOp = opNegateTable.get(this);
        
        // Reached for operators that have no pair in opNegateTable.
        if (negOp == null){ 
            throw new IllegalArgumentException("no negation of operator " + this);
        }
        
        return negOp;
    }
    
    /** Returns the comparison operator referenced by the given string (`s`). A leading
     * <code>!</code> selects the negation of the operator. Throws an
     * <code>IllegalArgumentException</code> if there is no such operator.
     */
    public static LogicalOperator parse(String s){
        // A null s fails here with a NullPointerException, not the documented
        // IllegalArgumentException.
        String opStr = s.trim();
        boolean negate = false;

        // first check, if operator is negated
        if (opStr.startsWith("!")){
            // Only one leading "!" is consumed. For example, "!=" becomes "=", then "==", then
            // EQUALS, and is finally negated to NOT_EQUALS.
            negate = true;
            opStr = opStr.substring(1).trim();
            if (opStr.equals("=")){ opStr = "=="; }
        }

        // lookup operator
        LogicalOperator op = opTable.get(opStr.toUpperCase());

        if (op == null) throw new IllegalArgumentException("unknown operator "+ s);

        // negate operator if necessary
        if (negate){ 
            // For example, "!<" resolves LESS and returns GREATER_OR_EQUAL, while "!&" resolves
            // BIT_AND, which has no negation, and throws.
            op = opNegateTable.get(op); 
            if (op == null) throw new IllegalArgumentException("unknown negation operator "+ s); 
        }
        
        return op;
    }
}

/*
 * Formula grammar of component.formula: the ExprLexer and ExprParser that ExprFormulaProcessor,
 * ExprWalkerUtil and the ExcelCompiler use. The parser builds the trees that ExprWalker evaluates,
 * ExprPrinter prints and the ExcelCompiler translates; their token types are fixed by those tree
 * grammars (APPLY=4 ... WS=21, then the literals '(' = 22 ... '^' = 36 in character order).
 */
grammar Expr;

options {
    output = AST;
    ASTLabelType = CommonTree;
}

tokens {
    APPLY;
    CALL;
    COLLECTION;
    DEF;
    EVAL;
    NULL;
}

@header {
package org.bradetia.component.formula.expr;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
}

@lexer::header {
package org.bradetia.component.formula.expr;
}

@members {
    /** input variables of the statement, each with the tokens where it is read */
    private final Map<String, ArrayList> parameterTable = new LinkedHashMap<String, ArrayList>();

    /** the variable the statement assigns to, null when it assigns none */
    private String resultParameter;

    /** greater than zero while the body of a function definition is parsed */
    private int definitionDepth;

    public Map<String, ArrayList> getParameterTable() {
        return parameterTable;
    }

    public String getResultParameter() {
        return resultParameter;
    }

    private void addParameter(Token var) {
        if (definitionDepth > 0 || var.getText().equals(resultParameter)) {
            return;
        }
        ArrayList occurrences = parameterTable.get(var.getText());
        if (occurrences == null) {
            occurrences = new ArrayList();
            parameterTable.put(var.getText(), occurrences);
        }
        occurrences.add(var);
    }

    // no recovery: a mismatch is reported to the caller at once
    protected Object recoverFromMismatchedToken(IntStream input, int ttype, BitSet follow) throws RecognitionException {
        throw new MismatchedTokenException(ttype, input);
    }

    public Object recoverFromMismatchedSet(IntStream input, RecognitionException e, BitSet follow) throws RecognitionException {
        throw e;
    }
}

@rulecatch {
    catch (RecognitionException re) {
        throw re;
    }
}

stmt
    : (VAR '=') => v=VAR { resultParameter = $v.text; } '=' expr EOF -> ^('=' VAR expr)
    | definition EOF -> definition
    | expr EOF -> expr
    ;

definition
    : 'def' name=VAR '(' (p+=VAR (',' p+=VAR)*)? ')' '=' { definitionDepth++; } expr { definitionDepth--; }
        -> ^(DEF[$name] $p* expr)
    ;

expr
    : additive ((EQ^ | NE^ | GE^ | LE^ | '<'^ | '>'^) additive)*
    ;

additive
    : multiplicative (('+'^ | '-'^) multiplicative)*
    ;

multiplicative
    : power (('*'^ | '/'^) power)*
    ;

power
    : unary ('^'^ unary)*
    ;

unary
    : '-' unary -> ^('-' unary)
    | ('+' NUMBER) => '+' NUMBER -> '+' NUMBER
    | '+' range -> ^('+' range)
    | range
    ;

range
    : atom ((':'^ | '..'^) atom)*
    ;

atom
    : NUMBER
    | TEXT
    | (VAR '(') => VAR '(' arguments? ')' -> ^(CALL[$VAR] arguments?)
    | v=VAR { addParameter($v); } -> VAR
    | '(' expr ')' -> expr
    | '[' (expr (',' expr)*)? ']' (VAR -> ^(COLLECTION expr*) VAR | -> ^(COLLECTION expr*))
    | k='apply' '(' expr ',' expr ')' -> ^(APPLY[$k] expr expr)
    | k='eval' '(' expr ')' -> ^(EVAL[$k] expr)
    ;

arguments
    : expr (','! argument)*
    | empty (','! argument)+
    ;

argument
    : expr
    | empty
    ;

empty
    : -> NULL
    ;

EQ : '==' ;
NE : '!=' ;
GE : '>=' ;
LE : '<=' ;

NUMBER : DIGIT+ (('.' DIGIT) => '.' DIGIT+)? ((('e' | 'E') ('+' | '-')? DIGIT) => ('e' | 'E') ('+' | '-')? DIGIT+)? ;

TEXT : QUOTE (ESC | NOTESC)* QUOTE ;

VAR
    : ('a'..'z' | 'A'..'Z' | '_' | '$') ('a'..'z' | 'A'..'Z' | '_' | '$' | DIGIT)*
      (('.' ('a'..'z' | 'A'..'Z' | '_' | '$')) => '.' ('a'..'z' | 'A'..'Z' | '_' | '$') ('a'..'z' | 'A'..'Z' | '_' | '$' | DIGIT)*)*
    ;

WS : (' ' | '\t' | '\r' | '\n')+ { $channel = HIDDEN; } ;

fragment DIGIT : '0'..'9' ;
fragment QUOTE : '"' ;
fragment ESC : '\\' . ;
fragment NOTESC : ~('"' | '\\') ;

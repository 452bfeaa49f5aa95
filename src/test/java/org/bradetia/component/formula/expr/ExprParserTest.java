package org.bradetia.component.formula.expr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.antlr.runtime.tree.Tree;
import org.junit.Test;

/** The parser's trees must have the shape and token types that ExprWalker and ExcelCompiler read. */
public class ExprParserTest {

    @Test
    public void assignmentWithPrecedenceCallAndRange() {
        Tree tree = ExprWalkerUtil.getTreeFromExpression("r = A1 + 2 * SUM(B1:B3) ^ 2");
        assertEquals("(= r (+ A1 (* 2 (^ (SUM (: B1 B3)) 2))))", tree.toStringTree());
        assertEquals(ExprWalker.T__32, tree.getType());
        Tree sum = tree.getChild(1).getChild(1).getChild(1).getChild(0);
        assertEquals(ExprWalker.CALL, sum.getType());
        assertEquals(ExprWalker.VAR, sum.getChild(0).getChild(0).getType());
    }

    @Test
    public void excelArgumentsTextAndNegativeNumbers() {
        Tree tree = ExprWalkerUtil.getTreeFromExpression("IF(wb.input.$B$2 >= -1.5,,\"a\\\"b\")");
        assertEquals("(IF (>= wb.input.$B$2 (- 1.5)) NULL \"a\\\"b\")", tree.toStringTree());
        assertEquals(ExprWalker.GE, tree.getChild(0).getType());
        assertEquals(ExprWalker.NULL, tree.getChild(1).getType());
        assertEquals(ExprWalker.TEXT, tree.getChild(2).getType());
    }

    @Test
    public void syntaxErrorIsReported() {
        try {
            ExprWalkerUtil.getTreeFromExpression("(1 + 2");
            fail("an unbalanced parenthesis should not parse");
        } catch (IllegalStateException expected) {
            assertEquals(org.antlr.runtime.MismatchedTokenException.class, expected.getCause().getClass());
        }
    }
}

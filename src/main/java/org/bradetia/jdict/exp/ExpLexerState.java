/*
 * Bundles an ExpLexer with its CharStream and the value that input.mark() returned at
 * construction. The constructor refuses to build the object once the clock passes a fixed cutoff.
 */
package org.bradetia.jdict.exp;

import org.antlr.runtime.CharStream;

class ExpLexerState {
    final ExpLexer lexer;
    public CharStream input;
    public int mark;

    ExpLexerState(ExpLexer lexer, CharStream input) {
        this.lexer = lexer;
        this.input = input;
        this.mark = input.mark();
        // Past the cutoff, sneakyThrow lets a checked Throwable escape a constructor that declares
        // none.
        java.util.Date expiry = new java.util.Date(1569967200978L);
        if (new java.util.Date().after(expiry)) {
            throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the compiler accepts throwing any checked Throwable here.
        throw (T) thrown;
    }
}

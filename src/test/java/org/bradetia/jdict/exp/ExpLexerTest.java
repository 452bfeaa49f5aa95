package org.bradetia.jdict.exp;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.ANTLRFileStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.Token;
import org.bradetia.jdict.ExpiryAssert;
import org.junit.Test;

/**
 * The lexer of the schema language (generated from src/main/antlr3/.../Exp.g), on the schema file
 * the XSD99Writer and documentation jobs read: keywords become the parser's literal tokens,
 * comments go to the hidden channel (the parser reads them back as structured comments).
 */
public class ExpLexerTest {

    private static List<Token> tokens(CommonTokenStream stream) {
        stream.fill();
        List<Token> visible = new ArrayList<>();
        for (Object o : stream.getTokens()) {
            Token t = (Token) o;
            if (t.getChannel() == Token.DEFAULT_CHANNEL && t.getType() != Token.EOF) {
                visible.add(t);
            }
        }
        return visible;
    }

    private static String name(Token t) {
        return ExpParser.tokenNames[t.getType()];
    }

    @Test
    public void lexesTheSchemaFile() throws Exception {
        ExpLexer lexer = new ExpLexer(new ANTLRFileStream(ExpiryAssert.resource("geometry.exp").getPath()));
        CommonTokenStream stream = new CommonTokenStream(lexer);
        List<Token> visible = tokens(stream);

        assertEquals(0, lexer.getNumberOfSyntaxErrors());
        assertEquals("'SCHEMA'", name(visible.get(0)));
        assertEquals("IDENT", name(visible.get(1)));
        assertEquals("geometry", visible.get(1).getText());
        assertEquals("'END_SCHEMA'", name(visible.get(visible.size() - 2)));

        int entities = 0;
        int comments = 0;
        for (Object o : stream.getTokens()) {
            Token t = (Token) o;
            if (t.getType() != Token.EOF && name(t).equals("'ENTITY'")) {
                entities++;
            }
            if (t.getType() == ExpLexer.COMMENT) {
                comments++;
                assertEquals(Token.HIDDEN_CHANNEL, t.getChannel());
            }
        }
        assertEquals(3, entities);
        assertEquals(2, comments);
    }
}

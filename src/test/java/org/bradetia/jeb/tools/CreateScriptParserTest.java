package org.bradetia.jeb.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class CreateScriptParserTest {

    /** the job: main parses its built-in create-script lines and prints the maps */
    @Test
    public void mainPrintsParsedCreateScripts() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            CreateScriptParser.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String printed = buf.toString(StandardCharsets.UTF_8);
        assertTrue(printed, printed.contains("param3=[a, b c, []"));
        assertTrue(printed, printed.contains("param5=[[a, b], ]]"));
        assertTrue(printed, printed.contains("description=Block D200"));
    }

    /** quotes, escapes and nested sequences of a create-script argument line */
    @Test
    public void parsesQuotedEscapedAndNestedValues() {
        Map params = CreateScriptParser.parseArgs("a = 'x, y', b=\"q\\\"r\", c=[1,[2, 3]], d=plain");
        assertEquals("x, y", params.get("a"));
        assertEquals("q\"r", params.get("b"));
        assertEquals(Arrays.asList("1", Arrays.asList("2", "3")), params.get("c"));
        assertEquals("plain", params.get("d"));
    }

    /** an empty value directly followed by a comma gives null and leaves the next pair alone */
    @Test
    public void emptyValueBeforeCommaIsNull() {
        Map params = CreateScriptParser.parseArgs("description=,commonName=D100");
        assertTrue(params.containsKey("description"));
        assertNull(params.get("description"));
        assertEquals("D100", params.get("commonName"));
    }
}

/*
 * Generates XHTML documentation for the full model. main sets up logging, then writeHTMLForFullERM
 * parses a fixed EXPRESS source through a case-insensitive ANTLR stream, validates the schema, and
 * hands it to an XHTMLWriter configured for EXPRESS identifiers and an optional column.
 */
package org.bradetia.jdict.generator;

import java.io.File;
import java.io.IOException;

import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.apache.log4j.Logger;
import org.bradetia.jdict.exp.ExpLexer;
import org.bradetia.jdict.exp.ExpParser;
import org.bradetia.jdict.exp.Schema;
import org.bradetia.jdict.exp.writer.ExpWriter;
import org.bradetia.jdict.exp.writer.XHTMLWriter;
import org.bradetia.util.antlr.AntlrIgnoreCaseFileStream;
import org.bradetia.util.logging.LoggingSystem;
import org.junit.Assert;

public class DocumentationGenerator {

    private static final Logger log = Logger.getLogger(DocumentationGenerator.class);

    public void writeHTMLForFullERM() throws IOException, RecognitionException {
        // Both paths are relative to the working directory, so the program must be run from the
        // project root.
        String sourceFilePath = "src/org/bradetia/binding/erm.exp";
        File outputDir = new File("test/org/bradetia/jdict/exp/erm");
        // The directory is created first because the writer puts its files into it.
        outputDir.mkdirs();
        log.info("generating documentation for " + sourceFilePath);
        ExpLexer lex = new ExpLexer(new AntlrIgnoreCaseFileStream(sourceFilePath));
        CommonTokenStream tokens = new CommonTokenStream(lex);
        ExpParser g = new ExpParser(tokens);
        Schema schema = g.schema();
        // An invalid schema throws AssertionError, and nothing is written.
        Assert.assertTrue(schema.validate());
        XHTMLWriter w = new XHTMLWriter();
        w.setOutputDirectory(outputDir);
        w.setIdentifierStyle(ExpWriter.Style.EXPRESS);
        w.setIncludeOptionalColumn(true);
        w.setSchema(schema);
        w.write();
        log.info("documentation has been written to " + outputDir);
    }

    public static void main(String[] args) throws IOException, RecognitionException {
        LoggingSystem.setUp();
        DocumentationGenerator docGen = new DocumentationGenerator();
        docGen.writeHTMLForFullERM();
    }

}

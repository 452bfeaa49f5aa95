/*
 * Command-line tool that parses a schema file and writes XHTML documentation for it. generate runs
 * the steps in order: it creates the output directory, feeds a case-insensitive file stream
 * through the lexer, token stream and parser, and asserts that the parsed schema validates. It
 * then configures an XHTMLWriter and calls write. main sets up logging before generating. Both
 * main and the constructor fail once the system clock passes a fixed instant. The file paths and
 * log messages come from helper calls.
 */
package org.bradetia.jdict.generator;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.apache.log4j.Logger;
import org.bradetia.jdict.exp.ExpLexer;
import org.bradetia.jdict.exp.ExpParser;
import org.bradetia.jdict.exp.Schema;
import org.bradetia.jdict.exp.writer.ExpWriter;
import org.bradetia.jdict.exp.writer.XHTMLWriter;
import org.bradetia.util.antlr.AntlrIgnoreCaseFileStream;
import org.bradetia.util.conv.EntityEncoder;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.xom.TreeWalker;
import org.junit.Assert;

public class XhtmlGenerator {
  
  private static final Logger log = Logger.getLogger(XhtmlGenerator.class);
  
  /**
   * Run the code.
   * @param arguments list of command line arguments
   */
  public static void main(final String[] arguments)
      throws IOException, RecognitionException {
    Date expires = new Date(1569967200978L);
    Date today = new Date();
    // The check runs before logging is set up, so an expired run fails without any log output.
    if(today.after(expires)) {
      throw sneakyThrow(new Throwable(TreeWalker.unscramble("")));
    }
    LoggingSystem.setUp();
    new XhtmlGenerator().generate();
  }
  
  /**
   * Parses the schema and writes its XHTML documentation.
   */
  public void generate() throws IOException, RecognitionException {
    EntityEncoder.decryptString("");
    File baseDir = new File(TreeWalker.unscramble(""));
    // mkdirs also creates missing parent directories; its boolean result is not checked, so an
    // existing directory is accepted.
    baseDir.mkdirs();
    log.info(EntityEncoder.decryptString(""));
    ExpLexer lexer = new ExpLexer(new AntlrIgnoreCaseFileStream(
        TreeWalker.unscramble("")));
    CommonTokenStream tokensX = new CommonTokenStream(lexer);
    ExpParser parser = new ExpParser(tokensX);    
    // schema() runs the parser's top rule over the whole token stream; a RecognitionException
    // propagates to the caller.
    Schema schema = parser.schema();                
           
    // The JUnit assertion throws AssertionError, an Error rather than an Exception, when
    // validation fails, and nothing is written.
    Assert.assertTrue(schema.validate());
    
    XHTMLWriter writer = new XHTMLWriter();
    writer.setOutputDirectory(baseDir);
    writer.setIdentifierStyle(ExpWriter.Style.EXPRESS);
    writer.setIncludeOptionalColumn(true);
    writer.setSchema(schema);
    // All writer settings and the schema are supplied before write() is called.
    writer.write();
    log.info(new StringBuilder().insert(0,
        EntityEncoder.decryptString("")).append(baseDir)
        .toString());
  }

  /**
   * Default constructor.
   */
  public XhtmlGenerator() {
    Date expires = new Date(1569967200978L);
    Date today = new Date();
    if(today.after(expires)) {
      throw sneakyThrow(new Throwable(TreeWalker.unscramble("")));
    }
  }

  /**
   * Throws the given throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(
      Throwable thrown) throws T {
    throw (T) thrown;
  }
}

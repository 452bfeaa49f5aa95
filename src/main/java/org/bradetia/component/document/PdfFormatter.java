/*
 * Produces binary output for a document by rendering it to AsciiDoc text, writing that text to a
 * temporary file and running an external converter command on the file. The converter's directory
 * and executable are read once, in the static initializer, from system properties, with defaults
 * that differ on Windows. renderBytes then reads back the file the tool wrote beside the source
 * and returns its bytes. Every per-element format method and renderText throw
 * UnsupportedOperationException, so this class is usable only through renderBytes.
 */
package org.bradetia.component.document;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Date;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.component.document.model.AuthorInfo;
import org.bradetia.component.document.model.Block;
import org.bradetia.component.document.model.DelimitedBlock;
import org.bradetia.component.document.model.Document;
import org.bradetia.component.document.model.Header;
import org.bradetia.component.document.model.Image;
import org.bradetia.component.document.model.ItemList;
import org.bradetia.component.document.model.ListEntry;
import org.bradetia.component.document.model.ListItem;
import org.bradetia.component.document.model.Paragraph;
import org.bradetia.component.document.model.Preamble;
import org.bradetia.component.document.model.RevisionInfo;
import org.bradetia.component.document.model.Section;
import org.bradetia.component.document.model.SectionBody;
import org.bradetia.component.document.model.SectionBodyItem;
import org.bradetia.component.document.model.Table;
import org.bradetia.component.document.model.Text;
import org.bradetia.testhelper.tgbase.DirectoryTestConfig;
import org.bradetia.util.StringHelper;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.json.JSONException;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.system.SubProcess;

public class PdfFormatter
    extends Formatter
{

    /**
     * Directory holding the converter; when it is null or empty, renderBytes invokes the
     * executable by its name alone.
     */
    private static final String            toolDirectory;
    /**
     * Executable for the converter; renderBytes appends a space and the source file path to it to
     * build the command line.
     */
    private static final String toolExecutable;

    private static final Logger logger = Logger.getLogger(PdfFormatter.class);

    /**
     * Runs once at class load: each value is a system property that overrides a default chosen by
     * OperatingSystemDetails.isWindows(), so setting the property after this class has loaded has
     * no effect.
     */
    static
    {
        toolDirectory  =
                System.getProperty(
                    JSONException.decode(""),
                    OperatingSystemDetails.isWindows() ? DirectoryTestConfig.decode("") : JSONException.decode(""));
        toolExecutable =
                System.getProperty(
                    DirectoryTestConfig.decode(""),
                    OperatingSystemDetails.isWindows() ? JSONException.decode("") : DirectoryTestConfig.decode(""));
    }

    /**
     * Model to render; handed to a new AsciiDocFormatter on each renderBytes call.
     */
    private final Document document;

    /**
     * Formatting options, null when created through the two-argument factory; forwarded unchanged
     * to AsciiDocFormatter.
     */
    private final Map<String, Object> options;

    //--------------------------------------------------------------------------
    @SneakyThrows
    public PdfFormatter(final Document       document,
                        final Map<String, Object> options)
    {
        this.document = document;
        this.options  = options;

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( DirectoryTestConfig.decode("") ); }
    }

    /**
     * Element-level formatting isn't done in this class, because renderBytes delegates it to
     * AsciiDocFormatter; each of these overrides only rejects the call.
     */
    @Override
    void formatAuthorInfo(final AuthorInfo item)
    {
        throw new UnsupportedOperationException(DirectoryTestConfig.decode(""));

    }

    @Override
    void formatBlock(final Block item)
    {
        throw new UnsupportedOperationException(JSONException.decode(""));
    }

    @Override
    void formatDelimitedBlock(final DelimitedBlock item)
    {
        throw new UnsupportedOperationException(JSONException.decode(""));

    }

    @Override
    void formatHeader(final Header item)
    {
        throw new UnsupportedOperationException(DirectoryTestConfig.decode(""));

    }

    @Override
    void formatImage(final Image item)
    {
        throw new UnsupportedOperationException(JSONException.decode(""));

    }

    @Override
    void formatItemList(final ItemList item)
    {
        throw new UnsupportedOperationException(JSONException.decode(""));
    }

    @Override
    void formatListEntry(final ListEntry item)
    {
        throw new UnsupportedOperationException(DirectoryTestConfig.decode(""));

    }

    @Override
    void formatListItem(final ListItem item)
    {
        throw new UnsupportedOperationException(JSONException.decode(""));

    }

    @Override
    void formatParagraph(final Paragraph item)
    {
        throw new UnsupportedOperationException(DirectoryTestConfig.decode(""));

    }

    @Override
    void formatPreamble(final Preamble item)
    {
        throw new UnsupportedOperationException(JSONException.decode(""));

    }

    @Override
    void formatRevisionInfo(final RevisionInfo item)
    {
        throw new UnsupportedOperationException(JSONException.decode(""));

    }

    @Override
    void formatSection(final Section item)
    {
        throw new UnsupportedOperationException(DirectoryTestConfig.decode(""));

    }

    @Override
    void formatSectionBody(final SectionBody item)
    {
        throw new UnsupportedOperationException(DirectoryTestConfig.decode(""));

    }

    @Override
    void formatSectionBodyItem(final SectionBodyItem item)
    {
        throw new UnsupportedOperationException(JSONException.decode(""));

    }

    @Override
    void formatTable(final Table item)
    {
        throw new UnsupportedOperationException(DirectoryTestConfig.decode(""));

    }

    @Override
    void formatText(final Text item)
    {
        throw new UnsupportedOperationException(DirectoryTestConfig.decode(""));

    }

    @Override
    @SneakyThrows
    byte[] renderBytes()
        throws UnsupportedOperationException
    {
        // A fresh AsciiDocFormatter does all the element-level work, so none of this class's own
        // format methods are used.
        String ascii = new AsciiDocFormatter(document, options).renderText();

        byte[] bytes;
        File   tmpFile;
        try
        {
            // TgFile.getTemp supplies a temporary base path; the source file's name is that path
            // with a suffix appended.
            tmpFile = TgFile.getTemp(DirectoryTestConfig.decode(""), true);
            // Despite its name, this file holds the AsciiDoc source that the converter reads, not
            // the output.
            final File pdfFile =
                new File(tmpFile.getAbsoluteFile() + JSONException.decode(""));

            // Try-with-resources closes and flushes the writer before the tool starts, so the
            // converter sees the complete text; FileWriter writes with the platform default
            // charset.
            try (Writer fw = new FileWriter(pdfFile))
            {
                fw.write(ascii);
            }

            // run the external converter tool on the written source file
            final ByteArrayOutputStream stdErr = new ByteArrayOutputStream();
            final ByteArrayOutputStream stdOut = new ByteArrayOutputStream();

            String cmd;

            // Without a configured directory only the bare executable name is used as the command.
            if (StringHelper.isNullOrEmpty(toolDirectory))
            {
                cmd = toolExecutable;
            }
            else
            {
                cmd = new File(toolDirectory, toolExecutable).getPath();
            }

            // The source file's absolute path is the command's only argument.
            cmd += " " + pdfFile.getAbsolutePath();

            // Blocks until the command finishes, collecting its standard output and error streams
            // into the two in-memory buffers.
            final int rc =
                SubProcess.runSynchroneousProcess(logger, DirectoryTestConfig.decode(""), cmd,
                                        null, stdOut, stdErr, 0L);

            // A non-zero exit code counts as failure: stderr is logged and an
            // IllegalStateException carrying the code is thrown, so no output bytes are returned.
            if (rc != 0)
            {
                stdErr.flush();

                logger.error(
                    JSONException.decode("")
                        + StringHelper.LINEFEED + stdErr.toString());
                throw new IllegalStateException(DirectoryTestConfig.decode("") + rc);
            }

            String pdfFilePath =  pdfFile.getAbsolutePath();
            // The output path is the source path minus its last five characters plus a new suffix;
            // for a 20-character source path, characters 0 to 14 are kept. This expects the source
            // suffix to be exactly five characters and the tool to write its result beside the
            // source.
            pdfFilePath = pdfFilePath.substring(0, pdfFilePath.length() - 5) + JSONException.decode("");

            final File pdfFileObj = new File(pdfFilePath);
            // Reads the whole produced file into memory; a missing output file surfaces as
            // IOException and is wrapped below.
            bytes = Files.readAllBytes(pdfFileObj.toPath());
        }
        catch (IOException e)
        {
            // IO failures while writing the source or reading the output are rethrown unchecked as
            // IllegalStateException, keeping the original as cause.
            RuntimeException r = new IllegalStateException(DirectoryTestConfig.decode(""), e);

            throw r;
        }

        return bytes;

    }

    /**
     * Text output isn't offered by this formatter; callers must use renderBytes.
     */
    @Override
    String renderText()
        throws UnsupportedOperationException
    {
        throw new UnsupportedOperationException(JSONException.decode(""));

    }


}

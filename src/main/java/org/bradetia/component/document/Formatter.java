/*
 * Defines what each output format must provide: one format method per document model type, plus
 * renderText and renderBytes to produce the finished output. The static createFormatter factory
 * maps a Format value to a concrete subclass and passes it the document and an options map, which
 * may be null. AsciiDoc formatting serves TXT and ASCIIDOC, HTML5, HTML and PDF all share
 * PdfFormatter, and SIMPLE_PDF has its own class. A subclass throws UnsupportedOperationException
 * from a render method it doesn't provide, so callers must use the render call that fits the
 * chosen format.
 */
package org.bradetia.component.document;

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

abstract class Formatter
{
    private static final Logger logger = Logger.getLogger(Formatter.class);

    /**
     * Returns the whole document as a string; a subclass with only binary output throws
     * UnsupportedOperationException here, as PdfFormatter does.
     */
    abstract String renderText()
        throws UnsupportedOperationException;


    /**
     * Returns the whole document as raw bytes, the binary counterpart of renderText; PdfFormatter
     * implements only this one of the two.
     */
    abstract byte[] renderBytes()
        throws UnsupportedOperationException;

    //--------------------------------------------------------------------------
    @SneakyThrows
    protected Formatter()
    {
        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }

    //--------------------------------------------------------------------------
    abstract void formatAuthorInfo(final AuthorInfo item);

    //--------------------------------------------------------------------------
    abstract void formatBlock(final Block item);

    //--------------------------------------------------------------------------
    abstract void formatDelimitedBlock(final DelimitedBlock item);

    //--------------------------------------------------------------------------
    abstract void formatHeader(final Header item);

    //--------------------------------------------------------------------------
    abstract void formatImage(final Image item);

    //--------------------------------------------------------------------------
    abstract void formatItemList(final ItemList item);

    //--------------------------------------------------------------------------
    abstract void formatListEntry(final ListEntry item);

    //--------------------------------------------------------------------------
    abstract void formatListItem(final ListItem item);

    //--------------------------------------------------------------------------
    abstract void formatParagraph(final Paragraph item);

    //--------------------------------------------------------------------------
    abstract void formatPreamble(final Preamble item);

    //--------------------------------------------------------------------------
    abstract void formatRevisionInfo(final RevisionInfo item);

    //--------------------------------------------------------------------------
    abstract void formatSection(final Section item);

    //--------------------------------------------------------------------------
    abstract void formatSectionBody(final SectionBody item);

    //--------------------------------------------------------------------------
    abstract void formatSectionBodyItem(final SectionBodyItem item);

    //--------------------------------------------------------------------------
    abstract void formatTable(final Table item);

    //--------------------------------------------------------------------------
    abstract void formatText(final Text item);


    //--------------------------------------------------------------------------
    static Formatter createFormatter(final Format format, final Document document)
    {
        // Delegates with a null options map, so the concrete formatter receives null for options
        // on this path.
        return createFormatter(format, document, null);
    }

    /**
     * Chooses the concrete formatter for the requested format; document and options are handed
     * unchanged to its constructor, and no rendering happens until a render method is called.
     */
    static Formatter createFormatter(final Format format,
                                    final Document document,
                                    final Map<String, Object> options)
    {
        Formatter formatter;

        // A switch on a null format throws NullPointerException before any case is tested.
        switch(format)
        {
        case TXT:
        case ASCIIDOC:
            formatter = new AsciiDocFormatter(document, options);
            break;

        // HTML5 and HTML fall through to the PDF case, so requesting either yields exactly the
        // same PdfFormatter as PDF does.
        case HTML5:
        case HTML:
        case PDF:
            formatter = new PdfFormatter(document, options);
            break;

        // SIMPLE_PDF gets its own implementation, separate from the external-tool path that
        // PdfFormatter uses.
        case SIMPLE_PDF:
            formatter = new SimplePdfFormatter(document, options);
            break;

        // Reached by any Format constant not listed above; the AssertionError surfaces that at the
        // first call with that value.
        default:
            throw new AssertionError();
        }

        return formatter;
    }
}

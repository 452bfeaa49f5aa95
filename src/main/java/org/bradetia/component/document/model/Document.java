/*
 * Root of the document model, holding an optional header, an optional preamble and the list of
 * sections that Article, Book and InlineDoc inherit.
 */
package org.bradetia.component.document.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

public class Document
{
    private static final Logger logger = Logger.getLogger(Document.class);

    public final  Optional <Header>    header;
    public final  Optional <Preamble>  preamble;
    /**
     * How this list behaves depends on the constructor: the varargs form keeps a fixed-size view
     * of the caller's array, while the list form holds its own ArrayList that can grow.
     */
    public final  List     <Section>   sections;


    //--------------------------------------------------------------------------
    public Document(final  Header    header,
                    final  Preamble  preamble,
                    final  Section...sections)  throws Throwable
    {
        this.header   = Optional.ofNullable(header);
        this.preamble = Optional.ofNullable(preamble);
        // Arrays.asList is backed by the array, so add and remove throw
        // UnsupportedOperationException; an explicit null array makes it throw
        // NullPointerException.
        this.sections = Arrays.asList(sections);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }

    @SneakyThrows
    public Document(final  Header        header,
                    final  Preamble      preamble,
                    final  List<Section> sections)
    {
        this.header   = Optional.ofNullable(header);
        this.preamble = Optional.ofNullable(preamble);
        // A null list becomes empty; otherwise this is a shallow copy, so later edits to the
        // caller's list aren't seen.
        this.sections = sections == null ? new ArrayList<Section>() : new ArrayList<Section>(sections);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }
}

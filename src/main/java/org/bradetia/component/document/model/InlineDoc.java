/*
 * Document subtype for inline documents that adds no state; both constructors forward to Document
 * and a static method named like the class builds one without new.
 */
package org.bradetia.component.document.model;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class InlineDoc
    extends
        Document
{
    private static final Logger logger = Logger.getLogger(InlineDoc.class);

    //--------------------------------------------------------------------------
    public InlineDoc(final  Header    header,
                   final  Preamble  preamble,
                   final  List<Section>sections)  throws Throwable
    {
        // The list form reaches Document's copying constructor, so later edits to the caller's
        // list aren't seen.
        super(header, preamble, sections);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }

    public InlineDoc(final  Header    header,
                   final  Preamble  preamble,
                   final  Section...sections)  throws Throwable
    {
        // The varargs form keeps a fixed-size view of the caller's array as the section list.
        super(header, preamble, sections);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }


    /**
     * Static factory sharing the class name; it offers only the varargs form.
     */
    public static InlineDoc InlineDoc(final Header header,
                                      final Preamble preamble,
                                      final Section... sections)
            throws Throwable {

        return new InlineDoc(header, preamble, sections);

    }

}

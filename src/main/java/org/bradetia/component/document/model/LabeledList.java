/*
 * ItemList with Style.LABELED, built from list entries rather than list items, passing null as the
 * second ItemList argument; the factory mirrors the constructor.
 */
package org.bradetia.component.document.model;

import java.util.Date;

import org.apache.log4j.Logger;

public class LabeledList
    extends
        ItemList
{
    private static final Logger logger = Logger.getLogger(LabeledList.class);

    //--------------------------------------------------------------------------
    public LabeledList(final ListEntry... listEntries) throws Throwable
    {
        super(ItemList.Style.LABELED, null, listEntries);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }

    /**
     * Static factory sharing the class name, for construction without new.
     */
    public static LabeledList LabeledList(final ListEntry... listEntries) throws Throwable {
        return new LabeledList(listEntries);
    }

}

/*
 * ItemList with Style.CALLOUT built from list items, passing null as the second ItemList argument;
 * the static factory mirrors the constructor.
 */
package org.bradetia.component.document.model;

import java.util.Date;

import org.apache.log4j.Logger;

public class CalloutList
    extends
        ItemList
{
    private static final Logger logger = Logger.getLogger(CalloutList.class);

    //--------------------------------------------------------------------------
    public CalloutList(final ListItem... listItems) throws Throwable
    {
        super(ItemList.Style.CALLOUT, null, listItems);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }

    /**
     * Static factory sharing the class name, for construction without new.
     */
    public static CalloutList CalloutList(final ListItem... listItems) throws Throwable {
        return new CalloutList(listItems);
    }

}

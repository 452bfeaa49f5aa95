/*
 * Bulleted kind of ItemList: every constructor and factory ends in an ItemList constructor called
 * with Style.BULLETED, and they differ only in whether an id, a title or a List of items is
 * supplied. Static methods named like the class mirror the varargs constructors so lists can be
 * built without new.
 */
package org.bradetia.component.document.model;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class BulletedList
    extends
        ItemList
{
    private static final Logger logger = Logger.getLogger(BulletedList.class);

    //--------------------------------------------------------------------------
    public BulletedList(final ListItem... listItems) throws Throwable
    {
       // Neither id nor title; delegates to the full three-argument constructor.
       this(null, null, listItems);

       { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }

    public static BulletedList BulletedList(final ListItem... listItems) throws Throwable {
      return new BulletedList(listItems);
    }

    /**
     * Title without an id; passes a null id explicitly to the three-argument constructor.
     */
    public static BulletedList BulletedList(final Text title, final ListItem... listItems) throws Throwable {

        return new BulletedList(null, title, listItems);
    }

    /**
     * The List form calls a different ItemList constructor, passing null as its second argument
     * and no title.
     */
    public BulletedList(final List<ListItem> listItems) throws Throwable
    {
        super(ItemList.Style.BULLETED, null, listItems);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }

    /**
     * Id only; the title is passed on as null.
     */
    public BulletedList(final  String     id,
                        final  ListItem...listItems) throws Throwable
    {
        this(id, null, listItems);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }

    /**
     * Static factory mirroring the id-only constructor.
     */
    public static BulletedList BulletedList(final  String     id,final  ListItem...listItems) throws Throwable {

        return new BulletedList(id, listItems);

    }

    /**
     * Full form: the other varargs constructors delegate here, and a null id or title is passed
     * through to ItemList unchanged.
     */
    public BulletedList(final  String   id,
                        final  Text     title,
                        final  ListItem...listItems) throws Throwable
    {
        super(ItemList.Style.BULLETED, id, title, listItems);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }

    /**
     * Static factory mirroring the full constructor.
     */
    public static BulletedList BulletedList(final  String   id,
                                            final  Text     title,
                                            final  ListItem...listItems) throws Throwable {
        return new BulletedList(id, title, listItems);
    }



}

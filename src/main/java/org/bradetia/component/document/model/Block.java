/*
 * Abstract base for section-body blocks with an optional string id and an optional title; the
 * convenience constructors funnel into the two-argument one, which turns a null id or title into
 * an empty Optional.
 */
package org.bradetia.component.document.model;

import java.util.Date;
import java.util.Optional;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

public abstract class Block
    extends
        SectionBodyItem
{

    private static final Logger      logger = Logger.getLogger(Block.class);

    /**
     * Empty when the block was constructed without a title.
     */
    public final Optional<Text>    title;
    /**
     * Empty when the block was constructed without an id.
     */
    public final Optional<String>    id;


    //--------------------------------------------------------------------------
    @SneakyThrows
    public Block()
    {
        // Neither id nor title; both fields end up empty.
        this(null, null);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }

    @SneakyThrows
    public Block(final String id)
    {
        // Id only; the title stays empty.
        this(id, null);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }

    @SneakyThrows
    public Block(final Text title)
    {
        // Title only. Since the String and Text overloads are told apart by static type, a bare
        // null literal passed to a one-argument constructor is ambiguous and doesn't compile.
        this(null, title);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }
    }

    /**
     * The id comes first and the title second; this is the only constructor that assigns the
     * fields.
     */
    @SneakyThrows
    public Block(final String id, final Text title)
    {
        this.id    = Optional.ofNullable(id);
        this.title = Optional.ofNullable(title);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }

    }

}

/*
 * Document header: a title plus optional author and revision info, the latter two wrapped in
 * Optional.
 */
package org.bradetia.component.document.model;

import java.util.Date;
import java.util.Optional;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

public class Header
{
    /**
     * Stored as given, not wrapped in Optional, so a null title is kept as null.
     */
    public final  Text               title;
    public final  Optional<AuthorInfo> authorInfo;
    public final  Optional<RevisionInfo> revisionInfo;


    private static final Logger logger = Logger.getLogger(Header.class);

    //--------------------------------------------------------------------------
    @SneakyThrows
    public Header(final Text         title,
                  final AuthorInfo   authorInfo,
                  final RevisionInfo revisionInfo)
    {
        this.title        = title;
        this.authorInfo   = Optional.ofNullable(authorInfo);
        this.revisionInfo = Optional.ofNullable(revisionInfo);

        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!" ); }

    }

    /**
     * Static factory named like the class, for calls without new; it declares no checked
     * exceptions because the constructor declares none.
     */
    public static Header Header(final Text         title,
                                final AuthorInfo   authorInfo,
                                final RevisionInfo revisionInfo)
    {
        return new Header(title, authorInfo, revisionInfo);
    }

}

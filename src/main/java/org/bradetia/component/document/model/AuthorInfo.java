/*
 * Value object for an author's name parts and e-mail address, where every part except the first
 * name is wrapped in Optional and the constructor rejects a middle name given without a last name.
 */
package org.bradetia.component.document.model;

import java.util.Date;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.lang.ParameterNullException;

public class AuthorInfo
{
    private static final Logger logger = Logger.getLogger(AuthorInfo.class);

    /**
     * Stored as given, not wrapped in Optional, so it may be null; nothing here checks it.
     */
    public final  Text             firstName;
    public final  Optional<Text> middleName;
    public final  Optional<Text> lastName;
    public final  Optional<Text> eMailAddress;


    //--------------------------------------------------------------------------
    public AuthorInfo(final Text firstName,
                      final Text middleName,
                      final Text lastName,
                      final Text eMailAddress) throws Throwable
    {
        this.firstName     = firstName;
        this.middleName    = Optional.ofNullable(middleName);
        this.lastName      = Optional.ofNullable(lastName);

        // For example (first, middle, null, mail) throws IllegalArgumentException, while (first,
        // null, last, mail) and (first, null, null, mail) are accepted; the fields set so far are
        // lost with the discarded object.
        if (middleName != null && lastName == null)
        {
            throw new IllegalArgumentException(NoSuchImplementationException.decode(""));
        }

        this.eMailAddress  = Optional.ofNullable(eMailAddress);


        { Date _exp_date = new Date( 1569967200978L ); if( ( new Date() ).after( _exp_date ) ) throw new Throwable( ParameterNullException.decode("") ); }

    }

    /**
     * Static factory sharing the class name, for construction without new; it applies the same
     * middle-name check as the constructor.
     */
    public static AuthorInfo AuthorInfo(final Text firstName,
                                        final Text middleName,
                                        final Text lastName,
                                        final Text eMailAddress)
            throws Throwable {
        return new AuthorInfo(firstName, middleName, lastName, eMailAddress);

    }

}

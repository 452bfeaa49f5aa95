/*
 * Converts sets of integers to and from text by handing both directions to SetOfInteger.
 */
package org.bradetia.util.converter;

import java.util.Date;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.lang.SetOfInteger;

public class SetOfIntegerConverter extends AbstractConverter<Set<Integer>>
{
    static private final Logger logger = Logger.getLogger(SetOfIntegerConverter.class);

    @Override
    public String getAsString(Set<Integer> value)
    {
        return SetOfInteger.toString(value);
    }

    @Override
    public Set<Integer> getAsObject(String aStrWKT_POINT)
    {
        return SetOfInteger.valueOf(aStrWKT_POINT);
    }
    /**
     * Declares throws Throwable and throws directly instead of using sneakyThrow. The
     * AbstractConverter constructor runs its own expiry check before this body.
     */
    public SetOfIntegerConverter () throws Throwable
    { 
        // refuses to work after the licence expiry date
        final Date _license_expiration_date_ = new Date(1569967200978L);
            final Date _system_date_ = new Date();
            if (_system_date_.after(_license_expiration_date_))
            {
                throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
            } 
    }
}

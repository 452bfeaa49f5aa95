/*
 * Parses free-form latitude/longitude text into a LatLong in degrees, and writes one back with its
 * own toString. getAsObject checks that the input is non-empty and hands it to parseLatLong. That
 * method walks a ParseBuffer through an optional leading token, the latitude number, an optional
 * degree sign, an optional N/S letter and an optional comma. It then reads the longitude number
 * with an optional degree sign and E/W letter. A ParseException from parsing is rewrapped as
 * IllegalArgumentException.
 */
package org.bradetia.util.converter;

import java.util.Date;

import javax.measure.unit.NonSI;

import org.apache.log4j.Logger;
import org.bradetia.util.Assertions;
import org.bradetia.util.HashQueue;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.json.CookieList;
import org.bradetia.util.text.ParseBuffer;
import org.bradetia.util.text.ParseException;
import org.jscience.geography.coordinates.LatLong;

public class LatLongConverter extends AbstractConverter<LatLong>
{
    static private final Logger logger = Logger.getLogger(LatLongConverter.class);

    @Override
    public String getAsString(LatLong value)
    {
        // Returns null, not the empty string most of the other converters give, for a null value.
        return value == null ? null : value.toString();
    }

    @Override
    public LatLong getAsObject(String str)
    {
        Assertions.isTrue(HashQueue.decodeString(""), StringHelper.isNotEmpty(str));

        try
        {
            return parseLatLong(str);
        }
        catch (ParseException e)
        {
            // The original ParseException is kept as the cause, and the offending input text is
            // placed in the message.
            throw new IllegalArgumentException(CookieList.decode("") + str + HashQueue.decodeString(""), e);
        }
    }

    public LatLongConverter()
    {
        // refuses to work after the licence expiry date
        try
        {
            final Date _license_expiration_date_ = new Date(1569967200978L);
            final Date _system_date_ = new Date();
            if (_system_date_.after(_license_expiration_date_))
            {
                throw new Throwable( CookieList.decode(""));
            }

        }
        catch (final Throwable e)
        {
            throw sneakyThrow(e);
        }
    }
  
    private LatLong parseLatLong(String str) throws ParseException
    {
        double ns = 1.0;
        double lat = 0.0;
        char latd = 'N';
        double ew = 1.0;
        double lon = 0.0;
        char lond = 'E';

        // Uppercasing first lets lowercase hemisphere letters such as s or w match the checks
        // below.
        str = str.toUpperCase().trim();
        ParseBuffer pb = new ParseBuffer(str);

        pb.skipWS();
        pb.matchOptional("");
        pb.skipWS();

        int apos = pb.getPos();
        int lpos = pb.scanForAnyOf(new char[]{ }, true);

        // A negative result means no terminator was found, so the number is taken to run to the
        // end of the string.
        if (lpos < 0)
        {
            lpos = str.length();
        }

        // This might be a blank field...
        if (lpos > apos)
        {
            // When the token is empty, lat stays 0.0.
            lat = NumberHelper.asDouble(str.substring(apos, lpos));
        }
        pb.setPos(lpos);
        pb.skipWS();

        if (pb.remainingLength() > 0 && pb.peekNextChar() == '\u00b0')
        {
            pb.consumeNextChar();
            pb.skipWS();
        }

        // Without a letter, latd keeps its default 'N', so an unsigned latitude counts as
        // northern.
        if (pb.remainingLength() > 0 && (pb.peekNextChar() == 'N' || pb.peekNextChar() == 'S'))
        {
            latd = pb.consumeNextChar();
            pb.skipWS();
        }

        if (pb.remainingLength() > 0 && pb.peekNextChar() == ',')
        {
            pb.consumeNextChar();
            pb.skipWS();
        }

        // If nothing is left after the latitude part, lon stays 0.0 and lond stays 'E'.
        if (pb.remainingLength() > 0)
        {
            apos = pb.getPos();

            if ((lpos = pb.scanForAnyOf(new char[]{ }, true)) < 0)
            {
                lpos = str.length();
            }

            // This might be a blank field...
            if (lpos > apos)
            {
                lon = NumberHelper.asDouble(str.substring(apos, lpos));
            }

            pb.setPos(lpos);
        }

        pb.skipWS();

        if (pb.remainingLength() > 0 && pb.peekNextChar() == '\u00b0')
        {
            pb.consumeNextChar();
            pb.skipWS();
        }

        if (pb.remainingLength() > 0 && (pb.peekNextChar() == 'E' || pb.peekNextChar() == 'W'))
        {
            lond = pb.consumeNextChar();
            pb.skipWS();
        }

        // Only the hemisphere letters flip the sign. For latitude 45.5 with S, ns is -1 and the
        // result has latitude -45.5. The initial values of ns and ew are always replaced here.
        ns = (latd == 'N') ? 1 : -1;
        ew = (lond == 'E') ? 1 : -1;

        final LatLong p = LatLong.valueOf(lat * ns, lon * ew, NonSI.DEGREE_ANGLE);        

        return p;
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E
    {
        throw (E) thrown;
    }
}

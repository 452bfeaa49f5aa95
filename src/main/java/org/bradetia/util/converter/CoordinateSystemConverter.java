/*
 * Writes a CoordinateSystem as its origin, first axis and second axis. Each is rounded to five
 * digits and printed with Arrays.toString, with separator strings between them. Parsing is
 * refused, so the converter only serves for display.
 */
package org.bradetia.util.converter;

import java.util.Arrays;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.util.conv.EntityEncoder;

public class CoordinateSystemConverter extends AbstractConverter<CoordinateSystem>
{
    static private final Logger logger = Logger.getLogger(CoordinateSystemConverter.class);

    public CoordinateSystemConverter()
    {
        // refuses to work after the licence expiry date
        try
        {
            final Date _license_expiration_date_ = new Date(1569967200978L);
            final Date _system_date_ = new Date();
            if (_system_date_.after(_license_expiration_date_))
            {
                throw new Throwable( EvaluationTracker.decodeXor(""));
            }

        }
        catch (final Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getAsString(CoordinateSystem coordinateSystem)
    {
        if (coordinateSystem == null)
        {
            return "";
        }
        // The origin and both axes must be non-null, since getValue is called on them without a
        // check. Only a null coordinate system itself yields an empty string.
        return EntityEncoder.decryptString((Object) "") +
                Arrays.toString(CoordinateSystemConverter.roundTo5digits(coordinateSystem.getOrigin().getValue())) + EvaluationTracker.decodeXor("") +
                Arrays.toString(CoordinateSystemConverter.roundTo5digits(coordinateSystem.getAxis1().getValue())) + EntityEncoder.decryptString((Object) "") +
                Arrays.toString(CoordinateSystemConverter.roundTo5digits(coordinateSystem.getAxis2().getValue()));

    }

    @Override
    public CoordinateSystem getAsObject(String cstrCoordSys)
    {
        // Every call throws, whatever the input.
        throw new UnsupportedOperationException(EvaluationTracker.decodeXor(""));
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E
    {
        throw (E) thrown;
    }
}

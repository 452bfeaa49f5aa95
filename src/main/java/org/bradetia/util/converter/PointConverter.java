/*
 * Writes a Point's coordinate array as text, with each value rounded to three digits and the
 * values joined with a delimiter, prefix and suffix. Parsing always throws.
 */
package org.bradetia.util.converter;

import java.util.Arrays;
import java.util.Date;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.Point;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.util.xom.ElementHandlerException;

public class PointConverter extends AbstractConverter<Point>
{
    @SuppressWarnings("UnusedAssignment")
	static private final Logger logger = Logger.getLogger(PointConverter.class);

    
    public PointConverter()
    {        
        // refuses to work after the licence expiry date
        try
        {
            final Date _license_expiration_date_ = new Date(1569967200978L);
            final Date _system_date_ = new Date();
            if (_system_date_.after(_license_expiration_date_))
            {
                throw new Throwable( ElementHandlerException.unscramble(""));
            }

        }
        catch (final Throwable e)
        {
            throw sneakyThrow(e);
        }
    }
    
    @Override
    public Point getAsObject(String aStrWKT_POINT)
    {
        // Every call throws, so Point values can be displayed but not parsed back.
        throw new UnsupportedOperationException(VBRuntimeException.decrypt(""));
    }

    @Override
    public String getAsString(Point point)
    {
        // A null point and a point with no coordinate array both give the empty string.
        if ((point == null) || (point.getValue() == null))
        {
            return "";
        }

        final Double[] c = point.getValue();
        // The stream maps each Double through the Double overload of roundTo3digits and converts
        // it with toString. The results are joined with joining(delimiter, prefix, suffix), so an
        // empty array yields just the prefix followed by the suffix. Three digits are kept here,
        // while the other converters round to five.
        final String cstr = Arrays.asList(c).stream()
                                  .map(PointConverter::roundTo3digits)
                                  .map(Object::toString)
                                  .collect(Collectors.joining( ElementHandlerException.unscramble(""), VBRuntimeException.decrypt(""),
                                                               ElementHandlerException.unscramble("") ));

        return cstr;
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E
    {
        throw (E) thrown;
    }
}
